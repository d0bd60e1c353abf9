// A stand-in for the web page framework's LabeledFieldLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class LabeledFieldLayoutBean extends MarlinBean
{
  public LabeledFieldLayoutBean()
  {
    super("labeledFieldLayout");
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }

  public void setFieldWidth(String value)
  {
    setAttributeValue(FIELD_WIDTH_ATTR, value);
  }

  public void setLabelWidth(String value)
  {
    setAttributeValue(LABEL_WIDTH_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }
}

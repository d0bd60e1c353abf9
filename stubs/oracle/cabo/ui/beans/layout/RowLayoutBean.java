// A stand-in for the web page framework's RowLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
    super("rowLayout");
  }

  public RowLayoutBean(String width)
  {
    this();
    setWidth(width);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }
}

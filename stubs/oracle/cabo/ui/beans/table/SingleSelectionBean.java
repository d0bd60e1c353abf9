// A stand-in for the web page framework's SingleSelectionBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataSet;

public class SingleSelectionBean extends MarlinBean
{
  public SingleSelectionBean()
  {
    super("singleSelection");
  }

  public void setDisabled(Boolean value)
  {
    setAttributeValue(DISABLED_ATTR, value);
  }

  public void setDisabledBinding(Object select)
  {
    setAttributeValue(DISABLED_ATTR, bindingOf(select));
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }

  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  /** The row the client selected in the table that sent the data set; -1 for none. */
  public static int getSelectedIndex(DataSet tableData)
  {
    return SelectionUtils.getSelectedIndex(tableData);
  }
}

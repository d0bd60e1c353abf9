// A stand-in for the web page framework's AddTableRowBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

public class AddTableRowBean extends MarlinBean
{
  public AddTableRowBean()
  {
    super("addTableRow");
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setRows(int value)
  {
    setAttributeValue(ROWS_ATTR, Integer.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}

// A stand-in for the web page framework's TotalRowBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

public class TotalRowBean extends MarlinBean
{
  public TotalRowBean()
  {
    super("totalRow");
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setReadOnly(boolean value)
  {
    setAttributeValue(READ_ONLY_ATTR, Boolean.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}

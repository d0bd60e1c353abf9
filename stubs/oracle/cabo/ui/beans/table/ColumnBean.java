// A stand-in for the web page framework's ColumnBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;

public class ColumnBean extends MarlinBean
{
  public ColumnBean()
  {
    super("column");
  }

  public void setColumnFormat(DataObject value)
  {
    setAttributeValue(COLUMN_FORMAT_ATTR, value);
  }

  public void setColumnHeader(UINode child)
  {
    setNamedChild(COLUMN_HEADER_CHILD, child);
  }
}

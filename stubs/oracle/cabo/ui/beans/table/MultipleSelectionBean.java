// A stand-in for the web page framework's MultipleSelectionBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataSet;

public class MultipleSelectionBean extends MarlinBean
{
  public MultipleSelectionBean()
  {
    super("multipleSelection");
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  /** The rows the client selected in the table that sent the data set. */
  public static int[] getSelectedIndices(DataSet tableData)
  {
    return SelectionUtils.getSelectedIndices(tableData);
  }
}

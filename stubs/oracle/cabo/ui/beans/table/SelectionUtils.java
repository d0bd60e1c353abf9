// A stand-in for the web page framework's SelectionUtils, written from its callers here.
package oracle.cabo.ui.beans.table;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.data.DataSet;

/**
 * Reads a table's selection from the data the table form sent: a single selection is the
 * table's "selected" value (the row index), a multiple selection the rows whose "selected"
 * value was sent.
 */
public class SelectionUtils
{
  public static final String SELECTED_KEY = "selected";

  /** The selected row, or -1 when there is none. */
  public static int getSelectedIndex(DataSet tableData)
  {
    Object selected = tableData.selectValue(null, SELECTED_KEY);
    if (selected == null)
      return -1;
    try
    {
      return Integer.parseInt(selected.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /** The selected rows in order, or null when there are none. */
  public static int[] getSelectedIndices(DataSet tableData)
  {
    List rows = new ArrayList();
    for (int i = 0, n = tableData.getLength(); i < n; i++)
    {
      Object selected = tableData.getItem(i).selectValue(null, SELECTED_KEY);
      if (selected != null && !"false".equals(selected.toString()))
        rows.add(Integer.valueOf(i));
    }
    if (rows.isEmpty())
      return null;
    int[] indices = new int[rows.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = ((Integer) rows.get(i)).intValue();
    return indices;
  }

  private SelectionUtils()
  {
  }
}

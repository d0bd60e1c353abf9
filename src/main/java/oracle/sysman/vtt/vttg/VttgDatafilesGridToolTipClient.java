package oracle.sysman.vtt.vttg;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 *  renderer to render tooltip in Datafiles Mcw for Vtas database.
 */
public class VttgDatafilesGridToolTipClient extends GridToolTipClient
{

  public static ToolTipClient getToolTipClient()
  {
    return _sToolTipClient;
  }

  /**
   * Gets the value for a particular cell
   * Override this for customized values
   *
   * @param grid The grid whose properties are to be checked for
   * @param row The row whose value is to be returned
   * @param column The column to be checked for
   * @return the value
   */
  protected Object getCellToolTipValue(Grid grid, int row, int column)
  {
    Object value = grid.getDataSource().getData(row, column);
    // The usage column is row 4 when tablespace columns are included and row 3 otherwise; it must
    // match setIncludingTS.
    if (bIncludingTS)
    {
      if (row == 4)
      {
        // The cell must look like "used/max[/flag]"; with no "/" the second nextToken throws.
        StringTokenizer st = new StringTokenizer(value.toString(), "/", false);
        String usedBytes = st.nextToken();
        String maxBytes = st.nextToken();
        String data = "";

        if (st.hasMoreTokens())
          data = st.nextToken();

        // For example, "750/1000" gives 0.75, shown as "75"; if max is 0 the result is Infinity or
        // NaN.
        double percentUsed =
          Double.valueOf(usedBytes).doubleValue() /
          Double.valueOf(maxBytes).doubleValue();

        // The used bytes may exceed the maximum size; such
        // numbers are capped at 100%.
        if (percentUsed > 1)
        {
          percentUsed = 1;
        }

        percentUsed *= 100;

        String retVal;
        DecimalFormat df = new DecimalFormat("###0.##");
        // Any 'Y' in the optional third field adds message 3036 after the percentage.
        if (data.indexOf('Y') >= 0)
        {
          retVal = new String(df.format(percentUsed) +
            m_msgBundle.getMessage("3038", false) +
            m_msgBundle.getMessage("3036", false));
        }
        else
        {
          retVal = new String(df.format(percentUsed) +
            m_msgBundle.getMessage("3038", false));
        }

        return retVal;
      }

    }
    else
    {
      // single tablespace selected
      if (row == 3)
      {
        StringTokenizer st = new StringTokenizer(value.toString(), "/", false);
        String usedBytes = st.nextToken();
        String maxBytes = st.nextToken();
        String data = "";

        if (st.hasMoreTokens())
          data = st.nextToken();

        double percentUsed =
          Double.valueOf(usedBytes).doubleValue() /
          Double.valueOf(maxBytes).doubleValue();

        // The used bytes may exceed the maximum size; such
        // numbers are capped at 100%.
        if (percentUsed > 1)
        {
          percentUsed = 1;
        }

        percentUsed *= 100;

        String retVal;
        DecimalFormat df = new DecimalFormat("###0.##");
        if (data.indexOf('Y') >= 0)
        {
          retVal = new String(df.format(percentUsed) +
            m_msgBundle.getMessage("3038", false) +
            m_msgBundle.getMessage("3036", false));
        }
        else
        {
          retVal = new String(df.format(percentUsed) +
            m_msgBundle.getMessage("3038", false));
        }

        return retVal;
      }
    }
    return super.getCellToolTipValue(grid, row, column);
  }

    /**
     * Determines if a tool tip should be displayed for a particular cell
     * Override this for customized values
     *
     * @param grid The grid whose properties are to be checked for
     * @param row The row whose value is to be returned
     * @param column The column to be checked for
     * @return true if tooltip should be displayed
     */
  protected boolean shouldDisplay(Grid grid, int row, int column)
  {
    // Row 0 always shows a tooltip, in both layouts.
    if (row == 0)
      return true;

    if (bIncludingTS)
    {
      if (row == 4)
        return true;
    }
    else
    {
      if (row == 3)
        return true;
    }

    return super.shouldDisplay(grid, row, column);
  }

  /**
   * Protected so that callers go through the shared instance from getToolTipClient.
   */
  protected VttgDatafilesGridToolTipClient()
  {
  }

  public void  setIncludingTS (boolean bIncludingTS)
  {
    // This changes the single shared instance, so the setting affects every grid using it.
    this.bIncludingTS = bIncludingTS;
  }

  // ToolTipClient
  private static ToolTipClient _sToolTipClient = new
    VttgDatafilesGridToolTipClient();

  private static MessageBundle m_msgBundle = new MessageBundle("Vttg");

  private boolean bIncludingTS = false;
}

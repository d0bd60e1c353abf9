package oracle.sysman.vtt.vttg;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Tooltip client that shows, for the used-space column, the percentage used, and always shows
 * tooltips for column 0.
 */
public class VttgTablespacesGridToolTipClient extends GridToolTipClient {

  /**
   * getToolTipClient
   *
   * @return instance of ToolTipClient
   */
  public static ToolTipClient getToolTipClient() {
    return _sToolTipClient;
  }

  /**
   * getCellToolTipValue
   *
   * @param grid Grid
   * @param col column
   * @param row row
   * @return the tool tip string or icon
   */
  protected Object getCellToolTipValue(Grid grid, int col, int row) {
    Object obj = grid.getDataSource().getData(col,row);
    // The cell text must be "used/total"; with fewer than two tokens nextToken throws, and a
    // non-numeric token makes Double.valueOf throw.
    if(col == _colIdUsedM) {
      StringTokenizer st = new StringTokenizer(obj.toString(), "/", false);
      String used = st.nextToken();
      String total = st.nextToken();

      double valUsed = Double.valueOf(used).doubleValue();
      double valTotal = Double.valueOf(total).doubleValue();
      double dblPct = valUsed / valTotal;
      // Capped at 100 percent, e.g. 150/100 shows 100. A total of 0 gives Infinity, which the cap
      // also turns into 100, or NaN when used is also 0.
      if(dblPct > 1) dblPct = 1;
      dblPct = dblPct * 100;

      // At most two decimals, with no trailing zeros, e.g. 12.5/50 gives 25 and 1/3 gives 33.33.
      DecimalFormat df = new DecimalFormat ("###0.##");
      String strPct = df.format(dblPct);

      String toolTip = strPct + m_msgBundle.getMessage("3038", false);
      return new String(toolTip);
    } else {
      return super.getCellToolTipValue(grid, col, row);
    }
  }

  /**
   * shouldDisplay
   *
   * @param grid Grid
   * @param col column
   * @param row row
   * @return true to display, false to not display
   */
  protected boolean shouldDisplay(Grid grid, int col, int row) {
    // While setColIdUsedM has not been called, _colIdUsedM is -1, so only column 0 is forced on.
    if(col == 0 || col == _colIdUsedM) {
      return true;
    } else {
      return super.shouldDisplay(grid, col, row);
    }
  }

  public void setColIdUsedM(int col) {
    _colIdUsedM = col;
  }

  /**
   * Protected constructor
   */
  protected VttgTablespacesGridToolTipClient() {
    super();
  }

  /**
   * A single shared instance; setColIdUsedM on it affects every grid that uses getToolTipClient.
   */
  private static ToolTipClient _sToolTipClient = new VttgTablespacesGridToolTipClient();
  private static MessageBundle m_msgBundle = new MessageBundle("Vttg");
  private int _colIdUsedM = -1;

}

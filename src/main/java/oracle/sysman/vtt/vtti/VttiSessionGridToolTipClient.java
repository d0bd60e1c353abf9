/*
 * Shared tooltip client for a session grid. It shows a tooltip for every cell whose first index is
 * 0 and leaves every other cell to the GridToolTipClient rules. The constructor is protected, so
 * other classes get the single instance through getToolTipClient.
 */
package oracle.sysman.vtt.vtti;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;

public class VttiSessionGridToolTipClient extends GridToolTipClient
{

    public static ToolTipClient getToolTipClient()
    {
        return _sToolTipClient;
    }

    protected boolean shouldDisplay(Grid grid, int i, int j)
    {
        if(i == 0)
            return true;
        else
            return super.shouldDisplay(grid, i, j);
    }

    protected VttiSessionGridToolTipClient()
    {
    }

    private static ToolTipClient _sToolTipClient = new VttiSessionGridToolTipClient();

}

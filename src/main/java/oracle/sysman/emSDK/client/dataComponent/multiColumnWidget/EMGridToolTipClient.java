package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import oracle.ewt.grid.GridToolTipClient;

/**
 * The tool tip of the EM grids: a cell's whole value where the cell cuts it short.
 */
public class EMGridToolTipClient extends GridToolTipClient
{
    /**
     * One shared instance: every grid given it uses the same tool tip client.
     */
    private static final EMGridToolTipClient s_instance = new EMGridToolTipClient();

    public static EMGridToolTipClient getEMGridToolTipClient()
    {
        return s_instance;
    }
}

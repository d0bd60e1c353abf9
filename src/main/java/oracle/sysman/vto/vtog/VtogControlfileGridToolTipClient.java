package oracle.sysman.vto.vtog;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/**
 * This class is an implementation of grid tool tip client for the
 * control file image gen page.
 *<p>
 * USAGE <br>
 * This class simply uses the ewt version of the class and
 * implements a method that gets the value for the tool tip.  For the
 * intial controlfile gen page, it is only used for the status col
 * but may be used in other columns with minor changes.
 */
public class VtogControlfileGridToolTipClient extends GridToolTipClient
{
    // msg bundle
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
    /**
     * Index 0 is the tooltip for VALID and index 1 for any other status, the same order as the
     * data source's status images.
     */
    private final static String[] statusTooltips =
    {
        m_msgBundle.getMessage("3112", false),
        m_msgBundle.getMessage("3113", false)
    };

    protected VtogControlfileGridToolTipClient()
    {
    }

	/**
	 * This implementation of GridToolTipClient.getCellToolTipValue()
	 * returns the correct text for the status cell value.
     *
	 * @param aTable the table object
	 * @param aCol  the column index
	 * @param aRow  the row index
	 *
	 * @return the tool tip string or an object to be drawn
	 *
	 */
    protected java.lang.Object getCellToolTipValue(Grid aTable, int aCol, int aRow)
    {
		VtogControlfileGenDataSource ds = (VtogControlfileGenDataSource)aTable.getDataSource();
        // For columns other than STATUS, the cell value itself is returned; shouldDisplay hides
        // those anyway.
        Object val = ds.getData(aCol, aRow);

		if(aCol == VtogControlfileGenDataSource.STATUS)
		{
			// judgement on the image data
			VbogControlfileImage vi = (VbogControlfileImage)ds.getImages().elementAt(aRow);
			if(vi.status.equalsIgnoreCase("VALID"))
				val = statusTooltips[0];
			else
				val = statusTooltips[1];
		}

		return val;
    }

	/**
	 * Indicates whether a tool tip should be shown for this cell.
	 *
	 * @see #getCellToolTipValue
	 */
    protected boolean shouldDisplay(Grid aTable, int aCol, int aRow)
	{
        // This builds the value a second time. Only String values with the STATUS column get a
        // tooltip.
        if (getCellToolTipValue(aTable, aCol, aRow) instanceof String == false)
            return false;

		if(aCol == VtogControlfileGenDataSource.STATUS)
			return true;
		else
            return false;
	}

	/**
	 * Returns the singleton instance of this class
	 */
    public static ToolTipClient getToolTipClient()
    {
        return _sToolTipClient;
    }

    /**
     * A single instance is shared by every grid that calls getToolTipClient.
     */
    private static ToolTipClient _sToolTipClient = new VtogControlfileGridToolTipClient();
}

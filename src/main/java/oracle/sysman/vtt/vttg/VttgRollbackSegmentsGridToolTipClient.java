/*
 * Tooltip client for rollback segment grids that always shows the tooltip on row 0 and uses the
 * base rule for other rows; one shared instance is built at class load and returned by
 * getToolTipClient.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.popup.ToolTipClient;

public class VttgRollbackSegmentsGridToolTipClient extends GridToolTipClient{

	
	/**
	 * @return the shared tooltip client instance
	 */
	public static ToolTipClient getToolTipClient(){
				
		return _sToolTipClient;
	}
	
	protected boolean shouldDisplay(Grid grid, int rowIndex, int colIndex){
		if (rowIndex == 0) 
	      return true;  
		else
			return super.shouldDisplay(grid, rowIndex, colIndex);
	}
	/**
	 * protected constructor.
	 */
	protected VttgRollbackSegmentsGridToolTipClient(){
		
	}
	
	private static ToolTipClient _sToolTipClient = new VttgRollbackSegmentsGridToolTipClient();
}

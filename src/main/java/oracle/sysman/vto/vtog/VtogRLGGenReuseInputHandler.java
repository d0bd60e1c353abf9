/*
 * Cell input handler that keeps the data source and creation flag it is given and ignores mouse
 * clicks on cells.
 */
package oracle.sysman.vto.vtog;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;

class VtogRLGGenReuseInputHandler extends CellInputHandler
{
	public VtogRLGGenReuseInputHandler(
	VtogRedoLogGroupGenDataSource ds, boolean creating)
	{

		_ds = ds;
		_creating = creating;
	}

	public synchronized void mouseClicked(MouseEvent me, Grid g, int row,
	int col)
	{
	}

	private VtogRedoLogGroupGenDataSource _ds;

	private boolean _creating;

}

/*
 * A shared, one-shot resize listener: on a SpreadTable's first resize it fits all columns through
 * VtxSTableUtil and then detaches itself, so later resizes leave the column widths alone.
 */
package oracle.sysman.vtx;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import oracle.ewt.table.SpreadTable;

public class VtxTableColResizer extends ComponentAdapter {
	private static VtxTableColResizer _sInstance = null;

	private VtxTableColResizer() {
	}

	public static final VtxTableColResizer getInstance() {
		if (_sInstance == null)
			_sInstance = new VtxTableColResizer();
		return _sInstance;
	}

	public void componentResized(ComponentEvent e) {
		SpreadTable table = (SpreadTable) e.getSource();
		VtxSTableUtil.autoResizeAllColumns(table, true);
		table.removeComponentListener(this);
	}
}

/*
 * Resize listener for the lock list panel's grid: on each resize it auto-sizes every table column,
 * then fixes the first column's width at 120.
 */
package oracle.sysman.vtt.vtti;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import oracle.sysman.vtx.VtxSTableUtil;

class VttiLockListPanelClosure2 extends ComponentAdapter
{

	private final VttiLockListPanel panel;

	VttiLockListPanelClosure2(VttiLockListPanel panel)
	{
		this.panel = panel;
	}

	public void componentResized(ComponentEvent componentevent)
	{
		VtxSTableUtil.autoResizeAllColumns(panel.m_HGridMCW.getTable(), true);
		// This runs after the auto-size so that the fixed first-column width is not overwritten.
		panel.m_HGridMCW.getTable().setColumnWidth(0, 120);
	}
}

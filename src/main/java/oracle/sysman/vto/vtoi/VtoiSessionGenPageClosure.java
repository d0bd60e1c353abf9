/*
 * Re-fits every column of the page's m_mcw table to its content each time the component this
 * adapter listens to is resized.
 */
package oracle.sysman.vto.vtoi;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import oracle.sysman.vtx.VtxSTableUtil;

class VtoiSessionGenPageClosure extends ComponentAdapter {

	private final VtoiSessionGenPage page;

	VtoiSessionGenPageClosure(VtoiSessionGenPage genPage) {
		page = genPage;
	}

	public void componentResized(ComponentEvent e) {
		VtxSTableUtil.autoResizeAllColumns(page.m_mcw.getTable(), true);
	}
}

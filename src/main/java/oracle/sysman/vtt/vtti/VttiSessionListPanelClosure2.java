/*
 * Component listener that, on every resize, re-fits all columns of the panel's table through
 * VtxSTableUtil.autoResizeAllColumns.
 */
package oracle.sysman.vtt.vtti;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import oracle.sysman.vtx.VtxSTableUtil;

class VttiSessionListPanelClosure2 extends ComponentAdapter
{
    private final VttiSessionListPanel panel;

    VttiSessionListPanelClosure2(VttiSessionListPanel vttisessionlistpanel)
    {
        panel = vttisessionlistpanel;
    }

    public void componentResized(ComponentEvent componentevent)
    {
        // Reads panel.m_mcw when the event arrives, so that field must be set before the first
        // resize.
        VtxSTableUtil.autoResizeAllColumns(panel.m_mcw.getTable(), true);
    }
}

/*
 * Shows a plain Canvas as the detail panel's client component. getPanel by the client name must
 * then give null, getClientPanel the same Canvas, and the grid card must still be reachable by its
 * name.
 */
package oracle.sysman.vtaGallery.detailPanel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Canvas;

import org.junit.Test;

/** The detail panel's cards. */
public class VTADetailPanelTest
{
    @Test
    public void plainClientComponentIsNoContainerOfThePanel()
    {
        VTADetailPanel detail = new VTADetailPanel();
        Canvas client = new Canvas();
        detail.showClientPanel(client);
        assertNull(detail.getPanel(VTADetailPanel._CLIENT_PANEL_NAME));
        assertSame(client, detail.getClientPanel());
        assertSame(detail.getGridPanel(), detail.getPanel(VTADetailPanel._GRID_PANEL_NAME));
    }
}

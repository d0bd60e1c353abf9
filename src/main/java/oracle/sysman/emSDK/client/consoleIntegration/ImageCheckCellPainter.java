package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints the status column of the blackout list: a check box image for the Boolean status. The
 * inherited rows (the inherit column of the data source) are read only: the dialog refuses their
 * edits.
 */
class ImageCheckCellPainter extends AbstractPainter
{
    /**
     * One shared check painter gives the size and does all the drawing. This painter adds nothing
     * of its own to either.
     */
    private final Painter m_check = CheckPainter.getPainter();

    ImageCheckCellPainter(int inheritColumn, TwoDDataSource dataSource)
    {
    }

    public Dimension getMinimumSize(PaintContext context)
    {
        return m_check.getMinimumSize(context);
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
        m_check.paint(context, g, x, y, width, height);
    }
}

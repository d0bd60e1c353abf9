/*
 * Draws a legend for a ChartData, with one row per datum holding a square in the datum's color and
 * its label. It listens to the data, so any change triggers a new layout and a repaint. The
 * preferred size comes from the widest label and the row height, and painting uses the same row
 * height.
 */
package oracle.sysman.charts;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The legend of a bar or pie chart: a color swatch and the label of each datum, one a line.
 */
public class ChartLegend extends JComponent implements ChangeListener
{
    private static final int SWATCH = 10;
    private static final int GAP = 4;

    private final ChartData data;

    public ChartLegend(ChartData data)
    {
        this.data = data;
        data.addChangeListener(this);
    }

    public void stateChanged(ChangeEvent e)
    {
        // Labels or the datum count may have changed, so the preferred size is asked for again.
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        FontMetrics fm = getFontMetrics(getFont());
        int w = 0;
        for (int i = 0; i < data.getDatumCount(); i++)
            w = Math.max(w, fm.stringWidth(String.valueOf(data.getDatum(i).getLabel())));
        // A row is the taller of the font and the swatch, plus the gap. For example, a font height
        // of 15 gives a row of 19.
        int line = Math.max(fm.getHeight(), SWATCH) + GAP;
        return new Dimension(SWATCH + GAP + w, data.getDatumCount() * line);
    }

    protected void paintComponent(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics(getFont());
        int line = Math.max(fm.getHeight(), SWATCH) + GAP;
        for (int i = 0; i < data.getDatumCount(); i++)
        {
            ChartDatum d = data.getDatum(i);
            int y = i * line;
            g.setColor(d.getColor());
            // This centers the swatch in the row without the gap. For a 19-pixel row that is (19 -
            // 4 - 10) / 2 = 2.
            g.fillRect(0, y + (line - GAP - SWATCH) / 2, SWATCH, SWATCH);
            g.setColor(getForeground());
            g.drawString(String.valueOf(d.getLabel()), SWATCH + GAP, y + fm.getAscent());
        }
    }
}

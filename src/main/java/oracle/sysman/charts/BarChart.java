package oracle.sysman.charts;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Bars of the chart data, each datum a bar in its color, with optional marks (lines at the
 * values of the mark data). The appearance controller lays out and paints them; a bar's tool
 * tip is its datum's.
 */
public class BarChart extends JComponent implements ChangeListener
{
    private final ChartData data;
    private final ChartData markData;
    private BarChartAppearanceController controller;

    public BarChart(ChartData data)
    {
        this(data, null);
    }

    public BarChart(ChartData data, ChartData markData)
    {
        this.data = data;
        this.markData = markData;
        // The chart listens to both data sets, so a change in either repaints it.
        data.addChangeListener(this);
        if (markData != null)
            markData.addChangeListener(this);
        controller = new DefaultBarChartAppearanceController(this);
        // Without registration the tool tip manager would never ask getToolTipText(MouseEvent).
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public ChartData getChartData()
    {
        return data;
    }

    /** The marks, or null when there are none. */
    public ChartData getMarkData()
    {
        return markData;
    }

    public BarChartAppearanceController getAppearanceController()
    {
        return controller;
    }

    public void setAppearanceController(BarChartAppearanceController controller)
    {
        this.controller = controller;
        repaint();
    }

    public void stateChanged(ChangeEvent e)
    {
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        // The font is set first so the controller's font metrics match the component's font.
        g.setFont(getFont());
        controller.paint(g);
    }

    public String getToolTipText(MouseEvent e)
    {
        // Bars are checked in order, and the first whose front face holds the mouse gives the tip.
        // The top and side faces do not count.
        for (int i = 0; i < data.getDatumCount(); i++)
        {
            if (controller.getBarBounds(i).contains(e.getX(), e.getY()))
                return data.getDatum(i).getToolTipText();
        }
        return null;
    }
}

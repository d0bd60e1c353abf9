package oracle.sysman.charts;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A pie of the chart data: each datum a slice in its color, the slices in order clockwise from
 * twelve o'clock, each as large as its share of the sum of the values. A slice's tool tip is its
 * datum's.
 */
public class PieChart extends JComponent implements ChangeListener
{
    private final ChartData data;

    public PieChart(ChartData data)
    {
        this.data = data;
        // Listens to the data so that any change repaints the pie. Registering with the tool tip
        // manager makes Swing ask getToolTipText.
        data.addChangeListener(this);
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public ChartData getChartData()
    {
        return data;
    }

    public void stateChanged(ChangeEvent e)
    {
        repaint();
    }

    private long total()
    {
        // The sum is a long so that many large int values cannot overflow it. Negative values
        // count as zero, so they never take a slice.
        long sum = 0;
        for (int i = 0; i < data.getDatumCount(); i++)
            sum += Math.max(data.getDatum(i).getValue(), 0);
        return sum;
    }

    /** The square the pie is drawn in: x, y, diameter. */
    private int[] pieBounds()
    {
        Insets in = getInsets();
        // The -1 makes the oval fit the space, because drawOval covers width + 1 by height + 1
        // pixels.
        int w = getWidth() - in.left - in.right - 1;
        int h = getHeight() - in.top - in.bottom - 1;
        // Clamped to 0 when the insets are larger than the component. The square is centred in the
        // space: for w = 200 and h = 100, d = 100 and x = in.left + 50.
        int d = Math.max(Math.min(w, h), 0);
        return new int[] { in.left + (w - d) / 2, in.top + (h - d) / 2, d };
    }

    protected void paintComponent(Graphics g)
    {
        int[] b = pieBounds();
        long total = total();
        if (b[2] <= 0)
            return;
        // With no positive value there is nothing to share out, so only a grey outline is drawn.
        if (total <= 0)
        {
            g.setColor(Color.lightGray);
            g.drawOval(b[0], b[1], b[2], b[2]);
            return;
        }
        // fillArc measures angles counterclockwise from three o'clock. Starting at 90 puts the
        // first slice at twelve, and subtracting makes the slices run clockwise.
        double start = 90;
        long sum = 0;
        for (int i = 0; i < data.getDatumCount(); i++)
        {
            ChartDatum d = data.getDatum(i);
            int v = Math.max(d.getValue(), 0);
            // angles from the running sum, so the slices close the circle exactly
            int from = (int)Math.round(start - 360.0 * sum / total);
            sum += v;
            int to = (int)Math.round(start - 360.0 * sum / total);
            g.setColor(d.getColor());
            g.fillArc(b[0], b[1], b[2], b[2], from, to - from);
        }
        g.setColor(getForeground());
        g.drawOval(b[0], b[1], b[2], b[2]);
    }

    /** The index of the datum whose slice holds the point, or -1. */
    public int getDatumAt(int x, int y)
    {
        int[] b = pieBounds();
        long total = total();
        double r = b[2] / 2.0;
        double dx = x - (b[0] + r);
        // Flipped so that up is positive, as atan2 below expects.
        double dy = (b[1] + r) - y;
        if (total <= 0 || dx * dx + dy * dy > r * r)
            return -1;
        // clockwise angle from twelve o'clock, 0..360
        double angle = Math.toDegrees(Math.atan2(dx, dy));
        if (angle < 0)
            angle += 360;
        long sum = 0;
        for (int i = 0; i < data.getDatumCount(); i++)
        {
            sum += Math.max(data.getDatum(i).getValue(), 0);
            // The test is <=, so a point exactly on a boundary belongs to the earlier slice.
            if (angle <= 360.0 * sum / total)
                return i;
        }
        return -1;
    }

    public String getToolTipText(MouseEvent e)
    {
        int i = getDatumAt(e.getX(), e.getY());
        // Null means no tip outside the slices.
        return (i < 0) ? null : data.getDatum(i).getToolTipText();
    }
}

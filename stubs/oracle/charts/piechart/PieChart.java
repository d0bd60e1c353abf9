// A stand-in for the charting library's PieChart, written from its callers here.
package oracle.charts.piechart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import oracle.charts.Chart;
import oracle.charts.types.ChartException;

/**
 * A pie of the first y series: one slice per x entry, labeled, counter-clockwise from the start
 * angle (degrees, 0 at three o'clock).
 */
public class PieChart extends Chart
{
  public void setStartAngle(double degrees)
  {
    _startAngle = degrees;
  }

  protected void drawPlot(Graphics2D g, int x, int y, int width, int height)
    throws ChartException
  {
    if (getSeriesNames().isEmpty())
      throw new ChartException("The chart has no data");
    double[] values = getSeries((String) getSeriesNames().get(0));
    double total = 0;
    for (int i = 0; i < values.length; i++)
      total += Math.max(0, values[i]);
    if (total <= 0)
      throw new ChartException("The chart's values add up to nothing");
    FontMetrics fm = g.getFontMetrics();
    int legendWidth = 0;
    for (int i = 0; i < values.length; i++)
      legendWidth = Math.max(legendWidth, fm.stringWidth(getXLabel(i)) + fm.getHeight() + 8);
    int d = Math.min(width - legendWidth, height);
    if (d <= 0)
      throw new ChartException("The chart is too small");
    double angle = _startAngle;
    for (int i = 0; i < values.length; i++)
    {
      double extent = 360.0 * Math.max(0, values[i]) / total;
      g.setColor(getSeriesColor(getXLabel(i), i));
      g.fillArc(x, y + (height - d) / 2, d, d, (int) Math.round(angle),
                (int) Math.round(extent));
      angle += extent;
      // the legend: a swatch and the slice's label
      int ly = y + i * (fm.getHeight() + 2);
      g.fillRect(x + d + 8, ly, fm.getAscent(), fm.getAscent());
      g.setColor(Color.black);
      g.drawString(getXLabel(i), x + d + 8 + fm.getHeight(), ly + fm.getAscent());
    }
  }

  private double _startAngle;
}

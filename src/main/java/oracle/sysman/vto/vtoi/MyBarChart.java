/*
 * Bar chart on vector data whose preferred size is fixed at 100 by 100 pixels.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.charts.BarChart;
import oracle.sysman.charts.VectorChartData;

class MyBarChart extends BarChart
{
  MyBarChart(VectorChartData chartData)
  {
    super(chartData);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(100,100);
  }
}

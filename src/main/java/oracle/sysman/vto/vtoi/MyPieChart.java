/*
 * Pie chart on vector data that reports a fixed preferred size of 100 by 100 pixels.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.charts.PieChart;
import oracle.sysman.charts.VectorChartData;

class MyPieChart extends PieChart
{
  MyPieChart(VectorChartData chartData)
  {
    super(chartData);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(100,100);
  }
}

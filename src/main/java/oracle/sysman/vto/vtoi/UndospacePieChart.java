/*
 * Pie chart on vector data that reports a fixed preferred size of 150 by 150 pixels.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.charts.PieChart;
import oracle.sysman.charts.VectorChartData;

class UndospacePieChart extends PieChart
{
  UndospacePieChart(VectorChartData chartData)
  {
    super(chartData);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(150,150);
  }
}

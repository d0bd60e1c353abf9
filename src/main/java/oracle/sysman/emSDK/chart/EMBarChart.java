/*
 * Builds a library AxisChart from the data source's rows grouped by key. Key labels form the X
 * series, and each non-null column becomes one bar series whose values come from
 * getDataByObjectsColumn, indexed by the column's chart index and then by key. The series names in
 * build order are kept for getLegend.
 */
package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;

/**
 * A bar chart: one group of bars a key (labelled by the key), one bar a column.
 */
public class EMBarChart extends EMChart
{
    private List m_series = new ArrayList();

    public EMBarChart(ChartDataSource dataSource)
    {
        super(dataSource);
    }

    /** Bars of one key side by side; the library does not stack them. */
    public void setStacked(String stacked)
    {
    }

    /** The bars' share of their slot; the library sizes them itself. */
    public void setBarWidthFraction(String fraction)
    {
    }

    protected Chart createChart(Vector dataByKey) throws Exception
    {
        ChartDataSource ds = getDataSource();
        AxisChart chart = new AxisChart();
        // Cleared on each build so the legend and the color fallback index describe only the chart
        // built last.
        m_series.clear();
        if (dataByKey == null)
            dataByKey = new Vector();
        String[] labels = new String[dataByKey.size()];
        for (int k = 0; k < labels.length; k++)
            labels[k] = String.valueOf(((ChartDataByKey)dataByKey.elementAt(k)).getKey());
        chart.setXSeries(labels);
        Double[][] values = ds.getDataByObjectsColumn(dataByKey);
        for (int c = 0; c < ds.getColumnCount(); c++)
        {
            ChartColumn column = ds.getColumn(c);
            // Null columns are skipped and use no position, so the next column's fallback color
            // does not shift.
            if (column == null)
                continue;
            String series = seriesName("", column.getName());
            // The column's color applies only when none has been set for that series already.
            if (column.getColor() != null && !hasSeriesColor(series))
                setSeriesColor(series, column.getColor());
            double[] ys = new double[labels.length];
            for (int k = 0; k < ys.length; k++)
            {
                Double v = values[column.getChartColumnIndex()][k];
                // A missing value draws as a zero-height bar.
                ys[k] = (v == null) ? 0 : v.doubleValue();
            }
            String label = getSeriesLabel(series);
            chart.setYSeries(label, ys);
            chart.setSeriesGraphType(label, AxisChart.BAR_GRAPH);
            chart.setSeriesColor(label, getSeriesColor(series, m_series.size()));
            m_series.add(series);
        }
        return chart;
    }

    protected List getLegend()
    {
        // While the legend is hidden, a fresh empty list is returned.
        return isLegendShown() ? m_series : new ArrayList();
    }
}

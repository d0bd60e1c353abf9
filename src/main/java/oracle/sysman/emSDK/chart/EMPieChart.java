/*
 * Builds a library PieChart with one slice for each key, in the order of dataByKey. Each slice's
 * size comes from the first row that getDataByObjectsColumn returns, and its color from
 * setSliceColor for that position, or else from the shared series color.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

import oracle.charts.Chart;
import oracle.charts.piechart.PieChart;

/**
 * A pie chart: one slice a key (labelled by the key), sized by the key's first column; the
 * library's pie shows the slices' labels beside it.
 */
public class EMPieChart extends EMChart
{
    /**
     * Keys are positions in dataByKey, not keys' values, so a reordered data vector moves the
     * colors with it.
     */
    private Hashtable m_sliceColors = new Hashtable();

    public EMPieChart(ChartDataSource dataSource)
    {
        super(dataSource);
    }

    /** The color of the slice of the index'th key. */
    public void setSliceColor(int index, Color color)
    {
        m_sliceColors.put(Integer.valueOf(index), color);
    }

    /** Labels outside the slices (and their values); the library's pie lists the labels beside it. */
    public void setExternalLabel(boolean labels, boolean values)
    {
    }

    protected Chart createChart(Vector dataByKey) throws Exception
    {
        PieChart chart = new PieChart();
        if (dataByKey == null)
            dataByKey = new Vector();
        String[] labels = new String[dataByKey.size()];
        double[] values = new double[labels.length];
        Double[][] data = getDataSource().getDataByObjectsColumn(dataByKey);
        for (int k = 0; k < labels.length; k++)
        {
            labels[k] = String.valueOf(((ChartDataByKey)dataByKey.elementAt(k)).getKey());
            // With no columns at all, every slice gets size 0 instead of failing on the index.
            Double v = (data.length > 0) ? data[0][k] : null;
            values[k] = (v == null) ? 0 : v.doubleValue();
            Color c = (Color)m_sliceColors.get(Integer.valueOf(k));
            // Colors are set per slice label before the series exist; two keys with the same label
            // share one color setting, and the later one wins.
            chart.setSeriesColor(labels[k], c != null ? c : getSeriesColor(labels[k], k));
        }
        chart.setXSeries(labels);
        chart.setYSeries("", values);
        return chart;
    }
}

package oracle.sysman.emSDK.chart;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import oracle.charts.Chart;
import oracle.charts.axischart.AxisChart;

/**
 * A chart of values over time: one line (or bar) a key's column, the times on the x axis labelled
 * at the granularity (a Calendar field: HOUR, MINUTE and SECOND label the time of day, others the
 * date and time).
 */
public class EMTimeSeriesChart extends EMChart
{
    private int m_granularity;
    private boolean m_bars = false;
    /**
     * Charts are vertical unless setOrientation says otherwise.
     */
    private int m_orientation = AxisChart.VERTICAL;
    private List m_series = new ArrayList();
    private boolean m_cumulative = false;

    public EMTimeSeriesChart(ChartDataSource dataSource, int granularity)
    {
        super(dataSource);
        m_granularity = granularity;
    }

    /** "timeSeriesBarChart" draws bars instead of lines. */
    public void setChartType(String type)
    {
        m_bars = "timeSeriesBarChart".equals(type);
    }

    /** 0 vertical, 1 horizontal (AxisChart's orientations). */
    public void setOrientation(int orientation)
    {
        m_orientation = orientation;
    }

    /**
     * "cumulative": each series is drawn on top of the ones before it (its values added to
     * theirs), so the top line is the total; otherwise each on its own.
     */
    public void setFill(String fill)
    {
        m_cumulative = "cumulative".equalsIgnoreCase(fill);
    }

    /** The width of the lines; the library draws them one pixel wide. */
    public void setLineWidth(int width)
    {
    }

    /** Bars of one time side by side; the library does not stack them. */
    public void setStacked(String stacked)
    {
    }

    /** The bars' share of their slot; the library sizes them itself. */
    public void setBarWidthFraction(String fraction)
    {
    }

    public void setSeriesLineAttributes(String key, String column, java.awt.Color color, int width)
    {
        setSeriesColor(key, column, color, false);
    }

    protected Chart createChart(Vector dataByKey) throws Exception
    {
        ChartDataSource ds = getDataSource();
        AxisChart chart = new AxisChart();
        chart.setChartOrientation(m_orientation);
        // The legend is cleared so it lists only the series of this drawing.
        m_series.clear();
        // a period without values (the data source gives no keys): an empty chart
        if (dataByKey == null)
            dataByKey = new Vector();
        ArrayList rows = ds.get2DTimeSeries(dataByKey);
        if (rows == null)
            rows = new ArrayList();
        Date[] times = ds.getTimes(rows);
        // Calendar.HOUR, MINUTE and SECOND are 10, 12 and 13. They label by time of day only.
        DateFormat format = (m_granularity == 10 || m_granularity == 12 || m_granularity == 13)
            ? DateFormat.getTimeInstance(DateFormat.SHORT, getLocale())
            : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, getLocale());
        EMTimeSeriesFormatter formatter = new EMTimeSeriesFormatter(format);
        String[] labels = new String[times.length];
        for (int i = 0; i < times.length; i++)
            labels[i] = formatter.getTimeString(times[i]);
        chart.setXSeries(labels);
        int perKey = ds.getColumnCount();
        // These are running totals per time across every series, in key order and then column
        // order. Only cumulative fill uses them.
        double[] below = new double[times.length];
        for (int k = 0; k < dataByKey.size(); k++)
        {
            Object key = ((ChartDataByKey)dataByKey.elementAt(k)).getKey();
            for (int c = 0; c < perKey; c++)
            {
                ChartColumn column = ds.getColumn(c);
                // A missing column is skipped, and its slot in the rows is not read.
                if (column == null)
                    continue;
                String series = seriesName(key, column.getName());
                // A column's own color applies only when the series has none yet, so a color set
                // earlier, for example by setSeriesLineAttributes, is kept.
                if (column.getColor() != null && !hasSeriesColor(series))
                    setSeriesColor(series, column.getColor());
                double[] ys = new double[times.length];
                for (int i = 0; i < ys.length; i++)
                {
                    // each time's row holds the columns of every key, those of key k from k * perKey
                    int slot = k * perKey + column.getChartColumnIndex();
                    Object[] row = ((ChartTimeRow)rows.get(i)).getData();
                    Object v = (slot < row.length) ? row[slot] : null;
                    // A missing slot or null value plots as 0, so a gap is drawn at zero rather
                    // than broken.
                    ys[i] = (v == null) ? 0 : ChartDataSource.toDouble(v);
                    // For example, series A [1, 2] and B [3, 4] are drawn as A [1, 2] and B [4,
                    // 6].
                    if (m_cumulative)
                    {
                        ys[i] += below[i];
                        below[i] = ys[i];
                    }
                }
                addSeries(chart, series, ys, true);
            }
        }
        // Thresholds are added after the data as flat lines. They take no part in the cumulative
        // totals.
        for (int t = 0; t < getThresholds().size(); t++)
        {
            Object[] threshold = (Object[])getThresholds().get(t);
            double[] ys = new double[times.length];
            // Element 0 is the line's name and element 1 its Double value.
            java.util.Arrays.fill(ys, ((Double)threshold[1]).doubleValue());
            addSeries(chart, (String)threshold[0], ys, areThresholdsInLegend());
        }
        return chart;
    }

    private void addSeries(AxisChart chart, String series, double[] ys, boolean inLegend)
    {
        // Series are registered by label, so two series with the same label overwrite each other.
        chart.setYSeries(getSeriesLabel(series), ys);
        chart.setSeriesGraphType(getSeriesLabel(series), m_bars ? AxisChart.BAR_GRAPH : AxisChart.LINE_GRAPH);
        // The color index is the number of legend entries so far, so a series kept out of the
        // legend does not advance it.
        chart.setSeriesColor(getSeriesLabel(series), getSeriesColor(series, m_series.size()));
        if (inLegend)
            m_series.add(series);
    }

    protected List getLegend()
    {
        // A hidden legend yields a new empty list. Otherwise the live list of this drawing is
        // returned.
        return isLegendShown() ? m_series : new ArrayList();
    }
}

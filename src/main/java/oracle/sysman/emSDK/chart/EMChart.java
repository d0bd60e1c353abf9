package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.Chart;

/**
 * A chart of a ChartDataSource, drawn by the charting library: getData reads the data source
 * and builds the library's chart (getChart), which a ChartRenderer draws into an image. A series
 * is a column of a key of the data (named by both); its color, label and line can be set. Lines
 * of a fixed value (thresholds) are series of their own. The legend (the series' labels with
 * their colors) is drawn below the plot.
 */
public abstract class EMChart
{
    /** The directory of the chart's images (the web application's root). */
    public static String GIF_DIRECTORY = "";

    private ChartDataSource m_dataSource;
    private Chart m_chart = null;
    private int m_width = 400;
    private int m_height = 200;
    private String m_title = null;
    private boolean m_titleVisible = true;
    private Color m_background = Color.white;
    private boolean m_showLegend = true;
    private Locale m_locale = Locale.getDefault();
    private boolean m_seriesColorsAutomatic = true;
    /**
     * Both tables are keyed by series name ("key|column").
     */
    private Hashtable m_colors = new Hashtable();
    private Hashtable m_labels = new Hashtable();
    private List m_thresholds = new ArrayList();
    private boolean m_thresholdsInLegend = true;
    private List m_legendAreas = new ArrayList();
    private boolean m_showKeyInLegend = true;
    private boolean m_empty = false;

    protected EMChart(ChartDataSource dataSource)
    {
        m_dataSource = dataSource;
    }

    public ChartDataSource getDataSource()
    {
        return m_dataSource;
    }

    /** The library's chart, made by getData (null before). */
    public Chart getChart()
    {
        return m_chart;
    }

    /** Reads the data source and builds the library's chart of it. */
    public void getData() throws Exception
    {
        Vector data = m_dataSource.getData();
        Chart chart = createChart(data);
        // This is set after createChart, so createChart never sees the new value. Null data counts
        // as empty.
        m_empty = (data == null || data.isEmpty());
        // Size, background and title are applied after the subclass builds the chart, replacing
        // whatever it set.
        chart.setSize(m_width, m_height);
        chart.setBackgroundColor(m_background);
        if (m_title != null && m_titleVisible)
            chart.getTitle().setText(m_title);
        m_chart = chart;
    }

    /** The library's chart of the data (a Vector of ChartDataByKey; null: no values). */
    protected abstract Chart createChart(Vector dataByKey) throws Exception;

    /** Whether the data read by getData has no values (the chart is drawn without its plot). */
    public boolean isEmpty()
    {
        return m_empty;
    }

    /** A renderer of the chart; the chart is built first when getData was not called. */
    public ChartRenderer getRenderer(String mapFileName) throws Exception
    {
        // The chart is built only when none exists yet; an existing chart is not re-read.
        if (m_chart == null)
            getData();
        return new ChartRenderer(this);
    }

    /** Draws the chart, and its legend below the plot when it has one. */
    void draw(Graphics2D g) throws Exception
    {
        List legend = getLegend();
        FontMetrics fm = g.getFontMetrics();
        // A legend row is the font height plus 2 pixels.
        int rowHeight = fm.getHeight() + 2;
        if (!legend.isEmpty())
            m_chart.setBorderBottom(rowHeight * legend.size() + 4);
        if (!m_empty)
            m_chart.drawBuffer(g);
        else
        {
            // no values (a period without any): the chart's area, title and frame
            g.setColor(m_background);
            g.fillRect(0, 0, m_width, m_height);
            g.setColor(Color.black);
            // The title takes one row at the top, only when it is set and visible, as in getData.
            int top = (m_title != null && m_titleVisible) ? rowHeight : 0;
            if (top > 0)
                g.drawString(m_title, Math.max(0, (m_width - fm.stringWidth(m_title)) / 2), fm.getAscent());
            // The frame keeps a 4-pixel margin; the width minus 9 puts the right edge at width −
            // 5. Example: at 400 × 200 with a 17-pixel title row and 3 legend rows, the height is
            // 200 − 17 − 9 − 55 = 119.
            g.drawRect(4, top + 4, m_width - 9, m_height - top - 9 - (legend.isEmpty() ? 0 : rowHeight * legend.size() + 4));
        }
        // Areas are rebuilt on every draw, and the image map uses the last draw's areas. So the
        // map must be made after drawing.
        m_legendAreas.clear();
        // Legend rows fill the bottom of the image. Example: 3 rows of 17 at height 200 start at y
        // = 149.
        int y = m_height - rowHeight * legend.size();
        for (int i = 0; i < legend.size(); i++, y += rowHeight)
        {
            String name = (String)legend.get(i);
            g.setColor(getSeriesColor(name, i));
            g.fillRect(4, y, fm.getAscent(), fm.getAscent());
            g.setColor(Color.black);
            g.drawString(getLegendLabel(name), 8 + fm.getAscent(), y + fm.getAscent());
            // The rectangle is left, top, right, bottom, with the right edge past the chip, the
            // gap and the label.
            m_legendAreas.add(new int[] { 4, y, 8 + fm.getAscent() + fm.stringWidth(getLegendLabel(name)), y + rowHeight });
        }
    }

    /**
     * The image map of the drawn chart: an area a legend entry, leading to the legend item of the
     * data source at its place.
     */
    public String substituteImageMap(EmChartImageMapBean imageMap, EmChartImageMapDataSource dataSource,
                                     ServletContext context, HttpServletRequest request)
    {
        // The map is named "emChartMap" when the bean has no id.
        return getLegendImageMap(imageMap.getID() != null ? imageMap.getID() : "emChartMap",
                                 (dataSource == null) ? null : dataSource.getLegendItems());
    }

    /**
     * The image map of the drawn chart under the name: an area a legend entry, leading to the
     * item at its place (entries without an item get no area).
     */
    public String getLegendImageMap(String name, EmChartImageMapItem[] items)
    {
        StringBuffer text = new StringBuffer();
        EmChartImageMapBean.startMap(text, name);
        for (int i = 0; i < m_legendAreas.size(); i++)
            EmChartImageMapBean.addArea(text, (int[])m_legendAreas.get(i), EmChartImageMapBean.getImageMapShape(0), items, i);
        return EmChartImageMapBean.endMap(text);
    }

    /** Whether the legend names a series with its key as well as its column (the default). */
    public void setShowKeyInLegend(boolean show)
    {
        m_showKeyInLegend = show;
    }

    /** The series' text in the legend: its label, or only its column's when keys are not shown. */
    protected String getLegendLabel(String series)
    {
        int bar = series.lastIndexOf('|');
        // The full label is used when keys are shown, a label was set, there is no '|', or the
        // column is empty. Otherwise only the text after the last '|' is used; for example,
        // "db1|CPU" gives "CPU".
        if (m_showKeyInLegend || m_labels.get(series) != null || bar < 0 || bar == series.length() - 1)
            return getSeriesLabel(series);
        return series.substring(bar + 1);
    }

    /** Legend items still holding their default description take their series' label. */
    public void substituteSeriesDesc(EmChartImageMapBean imageMap, EmChartImageMapDataSource dataSource,
                                     ServletContext context, HttpServletRequest request)
    {
        EmChartImageMapItem[] items = (dataSource == null) ? null : dataSource.getLegendItems();
        List legend = getLegend();
        // Items and legend entries are paired by index; the loop stops at the shorter of the two.
        for (int i = 0; items != null && i < items.length && i < legend.size(); i++)
            if (items[i] != null && items[i].isDefaultDescription())
                items[i].setDescription(getSeriesLabel((String)legend.get(i)));
    }

    /** The series the legend shows; none when the legend is off. */
    protected List getLegend()
    {
        return new ArrayList();
    }

    /** The name of the series of a key's column. */
    protected static String seriesName(Object key, String column)
    {
        // A null key gives "|column", the same as an empty key. Example: key "db1" and column
        // "CPU" give "db1|CPU". The split uses the last '|', so a '|' inside the key stays in the
        // key.
        return (key == null ? "" : key.toString()) + "|" + column;
    }

    protected String getSeriesLabel(String series)
    {
        String label = (String)m_labels.get(series);
        if (label != null)
            return label;
        int bar = series.lastIndexOf('|');
        if (bar < 0)
            return series;
        String key = series.substring(0, bar);
        String column = series.substring(bar + 1);
        // Examples: "|CPU" gives "CPU", "db1|" gives "db1", and "db1|CPU" gives "db1 CPU".
        return key.length() == 0 ? column : (column.length() == 0 ? key : key + " " + column);
    }

    /** The series' color: set for it, else the palette's (black when not automatic). */
    protected Color getSeriesColor(String series, int index)
    {
        Color c = (Color)m_colors.get(series);
        if (c != null)
            return c;
        // The palette color depends on the series' position, not its name.
        return m_seriesColorsAutomatic ? ChartColorTable.getDefault().peek(index) : Color.black;
    }

    protected boolean hasSeriesColor(String series)
    {
        return m_colors.containsKey(series);
    }

    protected boolean isLegendShown()
    {
        return m_showLegend;
    }

    protected Locale getLocale()
    {
        return m_locale;
    }

    protected List getThresholds()
    {
        return m_thresholds;
    }

    protected boolean areThresholdsInLegend()
    {
        return m_thresholdsInLegend;
    }

    public void setSize(int width, int height)
    {
        m_width = width;
        m_height = height;
    }

    public void setTitle(String title)
    {
        setTitle(title, true);
    }

    /** The title, drawn above the plot when visible. */
    public void setTitle(String title, boolean visible)
    {
        m_title = title;
        m_titleVisible = visible;
    }

    public void setBackgroundColor(Color color)
    {
        m_background = color;
    }

    /** The legend's place; the library's charts have it below the plot wherever it is asked. */
    public void setLegendPosition(int position)
    {
    }

    public void setShowLegend(boolean show)
    {
        m_showLegend = show;
    }

    public void setDisableLegend()
    {
        m_showLegend = false;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /** A chart for a small screen: no legend. */
    public void setPdaDisplay(boolean pda)
    {
        // False leaves the legend as it was; it does not turn the legend back on.
        if (pda)
            m_showLegend = false;
    }

    /** Whether series without a color of their own take the palette's colors (else black). */
    public void setSeriesColorsAutomatic(boolean automatic)
    {
        m_seriesColorsAutomatic = automatic;
    }

    /** The color of the series of the key's column (the boolean is kept for the callers). */
    public void setSeriesColor(String key, String column, Color color, boolean unused)
    {
        // The key is a String here, and a null key names the same series as an empty one.
        m_colors.put(seriesName(key, column), color);
    }

    public void setSeriesLabel(String key, String column, String label)
    {
        m_labels.put(seriesName(key, column), label);
    }

    protected void setSeriesColor(String series, Color color)
    {
        m_colors.put(series, color);
    }

    /** A line at the value across the plot, in the color, labelled in the legend. */
    public void addThresholdLine(String label, double value, Color color, int width)
    {
        // The key is empty, so the label shown is the given label. The color is set outright,
        // replacing any earlier color for that name.
        String series = seriesName("", label);
        // Kept as a {series name, Double value} pair.
        m_thresholds.add(new Object[] { series, Double.valueOf(value) });
        m_colors.put(series, color);
    }

    public void disableThresholdsInLegend()
    {
        m_thresholdsInLegend = false;
    }
}

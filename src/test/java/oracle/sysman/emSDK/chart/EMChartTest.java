/*
 * Each chart is filled from a SimpleChartDataSource or SQLChartDataSource, loaded with getData,
 * and drawn to GIF bytes that ImageIO decodes back into an image. The checks look only at the
 * image's size and whether the requested colors occur anywhere in its pixels. The bean test goes
 * through the static getChartImage path instead, then parses the bean's XML description with a SAX
 * handler. The SQL test needs a database listening on localhost port 1521.
 */
package oracle.sysman.emSDK.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * The console's charts: a time series of a data source with a threshold line, and a pie with its
 * slice colors, come out as GIFs of the chart's size holding the colors asked for; a chart bean of
 * a page draws its data source's data in the chart type and size of its attributes, and its text
 * description reads back with its title and rows.
 */
public class EMChartTest
{
    /**
     * Compares only the low 24 bits, so alpha is ignored. It returns at the first matching pixel,
     * so the worst case scans every pixel: 300 × 150 = 45000 for the line chart.
     */
    private static boolean has(BufferedImage image, Color c)
    {
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xffffff) == (c.getRGB() & 0xffffff))
                    return true;
        return false;
    }

    private static BufferedImage render(EMChart chart) throws Exception
    {
        // The chart's data is loaded first, then the renderer's GIF bytes are decoded so the
        // caller can inspect pixels.
        chart.getData();
        return ImageIO.read(new ByteArrayInputStream(chart.getRenderer("x.gif").getChartGIF().toByteArray()));
    }

    @Test
    public void timeSeriesAndPieAsGif() throws Exception
    {
        // Three points one minute (60000 ms) apart starting now, with values 1, 3 and 2.
        long t = System.currentTimeMillis();
        SimpleChartDataSource ts = new SimpleChartDataSource(new Object[][] {
            { new Date(t), "1" }, { new Date(t + 60000), "3" }, { new Date(t + 120000), "2" } });
        ts.setTimeSeriesColumn(0, "Time", "String", null);
        ts.addColumn(1, "Load", "Number");
        EMTimeSeriesChart line = new EMTimeSeriesChart(ts, 12);
        line.setSize(300, 150);
        line.setSeriesColor("", "Load", Color.blue, false);
        // 2.5 lies between the values 2 and 3, inside the plotted range, so the red threshold
        // should land in the image next to the blue series.
        line.addThresholdLine("Critical", 2.5, Color.red, 2);
        BufferedImage image = render(line);
        assertEquals(300, image.getWidth());
        assertEquals(150, image.getHeight());
        assertTrue(has(image, Color.blue) && has(image, Color.red));

        // Two slices, 90 and 10. Each gets its own color below, and both colors must appear in the
        // pie.
        SimpleChartDataSource pieData = new SimpleChartDataSource(new Object[][] { { "Up", "90" }, { "Down", "10" } });
        pieData.setKey(0, "Label", "String");
        pieData.addColumn(1, "", "Number");
        EMPieChart pie = new EMPieChart(pieData);
        pie.setSize(200, 100);
        pie.setSliceColor(0, new Color(0, 204, 0));
        pie.setSliceColor(1, new Color(103, 103, 103));
        image = render(pie);
        assertTrue(has(image, new Color(0, 204, 0)) && has(image, new Color(103, 103, 103)));
        // The color chip comes back as an inline base64 GIF data URL.
        assertTrue(ChartRenderer.getColorChip(Color.red).startsWith("data:image/gif;base64,"));
    }

    /** A data source with no values for the period gives null: the bar chart comes out empty. */
    @Test
    public void barChartOfAPeriodWithoutValues() throws Exception
    {
        // getData is overridden to return null, which stands for a period without values.
        SimpleChartDataSource none = new SimpleChartDataSource(new Object[0][])
        {
            protected java.util.Vector getData(boolean refresh, javax.servlet.ServletContext context,
                                               javax.servlet.http.HttpServletRequest request)
            {
                return null;
            }
        };
        none.setKey(0, "Target", "String");
        none.addColumn(1, "Sessions", "Number");
        EMBarChart bar = new EMBarChart(none);
        bar.getData();
        assertTrue(bar.isEmpty());
    }

    @Test
    public void chartBeanDrawsAndDescribesItsData() throws Exception
    {
        SimpleChartDataSource data = new SimpleChartDataSource(new Object[][] { { "db1", "4" }, { "db2", "6" } });
        data.setKey(0, "Target", "String");
        // The column's color, green, is the one the bean's image must then contain.
        data.addColumn(1, "Sessions", "Number", Color.green);
        EmChartBoundDataSourceBean source = new EmChartBoundDataSourceBean();
        source.setResolvedChartDataSource(data);
        EmChartBean bean = new EmChartBean();
        bean.setDataSource(source);
        bean.setChartType("barChart");
        bean.setTitle("Sessions");
        // Width and height are given to the bean as strings. The decoded image's width must match
        // 250.
        bean.setWidth("250");
        bean.setHeight("120");

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(
            EmChartBean.getChartImage(bean, null, null, null, null).toByteArray()));
        assertEquals(250, image.getWidth());
        assertTrue(has(image, Color.green));

        java.io.ByteArrayOutputStream desc = new java.io.ByteArrayOutputStream();
        // The description is written to a byte stream and parsed with an English-locale handler,
        // whose table exposes the title and dataAvailable values.
        bean.getDetailedChartDescription(bean.getChart(), desc);
        EmChartBeanContentHandler handler = new EmChartBeanContentHandler(java.util.Locale.ENGLISH);
        javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(
            new ByteArrayInputStream(desc.toByteArray()), handler);
        oracle.cabo.ui.data.DictionaryData table = handler.getChartDescTable();
        assertEquals("Sessions", table.selectValue(null, "title"));
        assertEquals("true", table.selectValue(null, "dataAvailable"));
    }

    /** A page's own statement or result set is read once: a forced refresh gives its rows again. */
    @Test
    public void sqlSourceOfAPageStatementRefreshes() throws Exception
    {
        java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:charttest", "SYSMAN", "x");
        java.sql.PreparedStatement stmt = c.prepareStatement("SELECT 'db1', 4 FROM dual");
        // One source wraps an unexecuted prepared statement with a target. The other wraps a
        // result set that is already executed.
        SQLChartDataSource[] sources = { new SQLChartDataSource(new SQLChartTarget(null), stmt, null),
            new SQLChartDataSource(null, null, c.prepareStatement("SELECT 'db1', 4 FROM dual").executeQuery()) };
        for (SQLChartDataSource sql : sources)
        {
            sql.setKey(0, "Target", "String");
            sql.addColumn(1, "Sessions", "Number");
            assertEquals(1, sql.getData().size());
            // A forced refresh must return the row again. The key 'db1' is held apart, so
            // getData()[0] is the Sessions value "4".
            assertEquals("4", ((ChartDataByKey)sql.getData(true, null, null).get(0)).getData()[0]);
        }
        c.close();
    }
}

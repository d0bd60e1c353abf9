/*
 * The first test builds two rows of five columns and names column 0 as time, column 1 as key, and
 * columns 3, 4 and 2 as values in that order. It renders the image through EmChartBean with no
 * request objects, decodes it and checks its size. It then checks the description's headers and
 * data. The second test adds image map items and renders the layout into a proxied response. It
 * then finds the generated map name and checks its area tags.
 */
package oracle.sysman.eml.webapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;

import org.junit.Test;

/**
 * The correlate page's chart of rows: the columns named by their index in the rows (time, key,
 * values) become the chart's series, and the chart image comes out at the bean's size; with image
 * map items the page shows the image with a map whose legend entries lead to their items.
 */
public class WebappCorrelateChartDataTest
{
    @Test
    public void chartsTheRowsByColumnIndex() throws Exception
    {
        // The two rows are one minute apart.
        long t = System.currentTimeMillis();
        ArrayList rows = new ArrayList();
        // Values are strings; addColumn names a value column by its index as a string.
        rows.add(new Object[] { new Date(t), "/shop", "5", "1.5", "2" });
        rows.add(new Object[] { new Date(t + 60000), "/shop", "7", "2.5", "1" });
        WebappCorrelateChartData chart = new WebappCorrelateChartData(null, null);
        chart.setFill("cumulative");
        chart.setShowKeyInLegend("false");
        chart.setTimeSeriesColumn(0, "Time");
        chart.setKeyColumn(1, "URL");
        chart.addColumn("3", "Servlet");
        chart.addColumn("4", "JSP");
        chart.addColumn("2", "Hits", true);
        chart.setWidth("320");
        chart.setHeight("160");
        chart.setCorrelateChartData(rows);

        // getChartImage returns the encoded image bytes, and ImageIO decodes them to measure the
        // size.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(
            EmChartBean.getChartImage(chart, null, null, null, null).toByteArray()));
        assertEquals(320, image.getWidth());
        assertEquals(160, image.getHeight());

        ByteArrayOutputStream desc = new ByteArrayOutputStream();
        chart.getDetailedChartDescription(chart.getChart(), desc);
        String text = desc.toString("UTF-8");
        // Headers follow the addColumn order, not the column index order.
        assertTrue(text, text.contains("displayLabel=\"Servlet\"/>\n<columnHeader displayLabel=\"JSP\"/>\n<columnHeader displayLabel=\"Hits\""));
        // For the first row, column 3 gives 1.5, column 4 gives 2 and column 2 gives 5, so the
        // data comes out in the headers' order.
        assertTrue(text, text.contains("<columnData value=\"1.5\"/>\n<columnData value=\"2\"/>\n<columnData value=\"5\"/>"));
    }

    @Test
    public void legendEntriesLeadToTheirItems() throws Exception
    {
        ArrayList rows = new ArrayList();
        rows.add(new Object[] { new Date(0), "/shop", "1.5", "2" });
        rows.add(new Object[] { new Date(60000), "/shop", "2.5", "1" });
        WebappCorrelateChartData chart = new WebappCorrelateChartData(null, null);
        chart.setTimeSeriesColumn(0, "Time");
        chart.setKeyColumn(1, "URL");
        chart.addColumn("2", "Servlet");
        chart.addColumn("3", "JSP");
        ArrayList items = new ArrayList();
        items.add(new EmChartImageMapItem("Servlet time", "/em/console/servlet"));
        items.add(new EmChartImageMapItem("JSP time", "/em/console/jsp"));
        chart.setImageMapItems(items);
        chart.setCorrelateChartData(rows);

        StringWriter html = new StringWriter();
        final PrintWriter out = new PrintWriter(html);
        // getWriter returns the shared writer and encode* methods return their URL unchanged;
        // every other method answers null, so one with a primitive result would fail if rendering
        // called it.
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class },
            (p, m, a) -> m.getName().equals("getWriter") ? out : m.getName().startsWith("encode") ? a[0] : null);
        // The rendering context gets only the response; the request and servlet config are null.
        RenderingContext context = new ServletRenderingContext(null, response, (ServletConfig)null);
        chart.constructLayout(context).render(context);
        // The page is read only after flushing, or buffered output would be missing.
        out.flush();
        String page = html.toString();
        // Pulls out the generated map name from usemap, so the check need not know it; with no
        // usemap the whole page stays and the match fails.
        String map = page.replaceAll("(?s).*usemap=\"#([^\"]+)\".*", "$1");
        // One rect area per item, in the order of the items list; coordinates may be any digits
        // and commas.
        assertTrue(page, page.matches("(?s).*<map name=\"" + map + "\"><area shape=rect coords=[0-9,]+ alt=\"Servlet time\"  href=\"/em/console/servlet\" >"
                                      + "<area shape=rect coords=[0-9,]+ alt=\"JSP time\"  href=\"/em/console/jsp\" ></map>.*"));
    }
}

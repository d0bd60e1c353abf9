package oracle.sysman.eml.webapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import oracle.sysman.emSDK.chart.EmChartBean;

import org.junit.Test;

/**
 * The correlate page's chart of rows: the columns named by their index in the rows (time, key,
 * values) become the chart's series, and the chart image comes out at the bean's size.
 */
public class WebappCorrelateChartDataTest
{
    @Test
    public void chartsTheRowsByColumnIndex() throws Exception
    {
        long t = System.currentTimeMillis();
        ArrayList rows = new ArrayList();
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

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(
            EmChartBean.getChartImage(chart, null, null, null, null).toByteArray()));
        assertEquals(320, image.getWidth());
        assertEquals(160, image.getHeight());

        ByteArrayOutputStream desc = new ByteArrayOutputStream();
        chart.getDetailedChartDescription(chart.getChart(), desc);
        String text = desc.toString("UTF-8");
        assertTrue(text, text.contains("displayLabel=\"Servlet\"/>\n<columnHeader displayLabel=\"JSP\"/>\n<columnHeader displayLabel=\"Hits\""));
        assertTrue(text, text.contains("<columnData value=\"1.5\"/>\n<columnData value=\"2\"/>\n<columnData value=\"5\"/>"));
    }
}

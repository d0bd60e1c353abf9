package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import oracle.charts.Chart;
import oracle.charts.codec.GIFEncoder;

/**
 * Draws a chart into an image: a GIF of the chart's size. Also makes the color chips of the
 * legends (a square of a color, or of one color with another inside) as inline GIF images.
 */
public class ChartRenderer
{
    /**
     * A chip is 12 by 12 pixels. The inner square starts at 12/4 = 3 and is 12/2 = 6 pixels wide,
     * so it covers pixels 3 to 8.
     */
    private static final int CHIP_SIZE = 12;

    private EMChart m_chart;

    ChartRenderer(EMChart chart)
    {
        m_chart = chart;
    }

    /** The chart as a GIF. */
    public ByteArrayOutputStream getChartGIF() throws Exception
    {
        Chart chart = m_chart.getChart();
        // TYPE_INT_RGB has no alpha. The image starts black, so pixels the chart does not paint
        // stay black.
        BufferedImage image = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try
        {
            m_chart.draw(g);
        }
        finally
        {
            // Dispose runs in finally, so the graphics is released even when drawing throws.
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GIFEncoder(out).encode(image);
        return out;
    }

    /** The source of a chip of the color (an image's URL). */
    public static String getColorChip(Color color) throws Exception
    {
        // The same color inside and out gives a plain square.
        return getColorChip(color, color);
    }

    /** The source of a chip of the outer color with a square of the inner color in its middle. */
    public static String getColorChip(Color outer, Color inner) throws Exception
    {
        BufferedImage image = new BufferedImage(CHIP_SIZE, CHIP_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(outer);
        g.fillRect(0, 0, CHIP_SIZE, CHIP_SIZE);
        g.setColor(inner);
        g.fillRect(CHIP_SIZE / 4, CHIP_SIZE / 4, CHIP_SIZE / 2, CHIP_SIZE / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GIFEncoder(out).encode(image);
        // The GIF is returned as a base64 data URL, so the chip needs no image file.
        return "data:image/gif;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}

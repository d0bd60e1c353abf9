/*
 * Checks two VtaTicker cases in plain AWT: layout gives a ticker with no size yet a height, and
 * painting before any items are set fills its interior black.
 */
package oracle.sysman.vtaGallery.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The ticker tape laid out in its container. */
public class VtaTickerTest
{
    @Test
    public void tickerNotYetSizedGetsHeightFromLayout()
    {
        Panel panel = new Panel(new BorderLayout());
        VtaTicker ticker = new VtaTicker();
        panel.add(ticker, BorderLayout.NORTH);
        // In the NORTH slot of a BorderLayout the ticker's height comes only from its preferred
        // size. A positive height therefore shows that the ticker reports one.
        panel.setSize(600, 400);
        panel.doLayout();
        assertTrue(String.valueOf(ticker.getSize()), ticker.getSize().height > 0);
    }

    @Test
    public void tickerPaintedBeforeItsItemsAreSetPaintsItsBackground()
    {
        Frame frame = new Frame();
        VtaTicker ticker = new VtaTicker();
        frame.add(ticker);
        frame.pack();
        try
        {
            // Pixel (10, 10) lies within the 100 by 20 image that the interior is painted into.
            BufferedImage screen = new BufferedImage(100, 20, BufferedImage.TYPE_INT_ARGB);
            ticker.paintCanvasInterior(screen.getGraphics());
            assertEquals(Color.black.getRGB(), screen.getRGB(10, 10));
        }
        finally
        {
            frame.dispose();
        }
    }
}

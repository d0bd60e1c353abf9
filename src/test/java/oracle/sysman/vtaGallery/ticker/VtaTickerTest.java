package oracle.sysman.vtaGallery.ticker;

import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Panel;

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
        panel.setSize(600, 400);
        panel.doLayout();
        assertTrue(String.valueOf(ticker.getSize()), ticker.getSize().height > 0);
    }
}

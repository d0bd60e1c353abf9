package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.vtaDbApp.VtaQuickTourProvider;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Shows the Quick Tours: HTML presentations under a base location, each in its own window.
 */
public class QuickTourImpl implements VtaQuickTourProvider
{
    private final URL m_base;

    /** The tours are pages relative to the base location. */
    public QuickTourImpl(URL base)
    {
        m_base = base;
    }

    /** The tour that starts at the base location. */
    public void showQuickTour()
    {
        // The token of the default tour is not returned.
        showQuickTour("index.html");
    }

    /** Opens the named tour; the window it shows in is the launch token (null when none). */
    public Object showQuickTour(String quickTourName)
    {
        URL url;
        try
        {
            // The name resolves relative to the base: base ".../tours/" and "db.html" give
            // ".../tours/db.html"; a base without a trailing "/" loses its last segment.
            url = new URL(m_base, quickTourName);
        }
        catch (MalformedURLException e)
        {
            VxxtTRACE.out(e);
            // A name that cannot form a URL opens no window.
            return null;
        }
        final BufferedFrame frame = new BufferedFrame(quickTourName);
        IceBrowserComponent browser = new IceBrowserComponent(quickTourName);
        browser.setHtmlBrowserResource(null, url.toString());
        frame.setLayout(new BorderLayout());
        frame.add(browser.getICEBrowserPanel(), BorderLayout.CENTER);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window disposes it; the frame is not reused.
                frame.dispose();
            }
        });
        frame.setSize(640, 480);
        frame.setVisible(true);
        return frame;
    }
}

package oracle.sysman.emSDK.client.appContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the application frame exits the application (when its component allows it).
 */
public class AppFrameAdapter extends WindowAdapter
{
    private final WebApplication m_app;

    public AppFrameAdapter(WebApplication app)
    {
        m_app = app;
    }

    public void windowClosing(WindowEvent e)
    {
        // exit decides whether the component allows it; this adapter never closes the frame
        // itself.
        m_app.exit();
    }
}

package oracle.sysman.emSDK.client.guiComponent.util;

import java.applet.AppletContext;
import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;
import java.net.URL;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Shows a file (a written report or extract) in the web browser: through the applet's context when
 * running in a browser, else with the desktop's browser. When neither can, the file's place is
 * told in an alert.
 */
public class BrowserLauncher
{
    public static boolean showFileInBrowser(Frame parent, AppletContext context, String fileName)
    {
        // A relative name resolves against the working directory; the absolute file gives the URL
        // and the path shown in the alert.
        File file = new File(fileName);
        try
        {
            URL url = file.getAbsoluteFile().toURI().toURL();
            // The applet's context is tried first, and the desktop only when there is no context.
            if (context != null)
            {
                context.showDocument(url, "_blank");
                return true;
            }
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                Desktop.getDesktop().browse(file.getAbsoluteFile().toURI());
                return true;
            }
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
        // Reached when neither viewer took the file or either one threw; without a parent frame
        // nothing is shown.
        if (parent != null)
            new AppAlert(parent, file.getAbsolutePath(), 2, 1).runAlert();
        // True only when the file was handed to the applet's context or the desktop.
        return false;
    }
}

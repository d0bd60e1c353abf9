package oracle.sysman.emSDK.client.guiComponent.splashScreen;

import java.awt.Window;

/**
 * The splash window an application shows while it starts (registered with setSplashWindow); the
 * logon dialog hides it while it is open.
 */
public class EMSplashRenderer
{
    private static Window s_splash = null;

    public static synchronized void setSplashWindow(Window splash)
    {
        s_splash = splash;
    }

    public static synchronized void setVisible(boolean visible)
    {
        // Does nothing before a splash window is registered.
        if (s_splash != null)
            s_splash.setVisible(visible);
    }
}

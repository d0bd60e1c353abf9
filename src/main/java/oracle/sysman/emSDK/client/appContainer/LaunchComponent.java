package oracle.sysman.emSDK.client.appContainer;

import java.util.Vector;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Starts applications by class name in this process, handing each the launch context that is set
 * at the time, and keeps the list of the applications it started until they exit.
 */
public class LaunchComponent
{
    /**
     * getDefault makes one shared instance on first use, under the class lock.
     */
    private static LaunchComponent s_default = null;

    private Object m_launchContext = null;
    private final Vector m_launched = new Vector();

    public static synchronized LaunchComponent getDefault()
    {
        if (s_default == null)
            s_default = new LaunchComponent();
        return s_default;
    }

    public void setLaunchContext(Object launchContext)
    {
        // Only applications launched after this call get the new context.
        m_launchContext = launchContext;
    }

    public Object getLaunchContext()
    {
        return m_launchContext;
    }

    /**
     * Makes the application (a Launchable with a public no-argument constructor) and launches it.
     */
    public Launchable launchApplication(String className)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // The class must be a Launchable with a public no-argument constructor; otherwise this
        // throws ClassCastException or a declared exception.
        Launchable app = (Launchable)Class.forName(className).newInstance();
        // Context and launcher are handed over before launch, so the application can read them as
        // it starts.
        app.setLaunchContext(m_launchContext);
        app.setLaunchComponent(this);
        // The application is listed before launch runs, so one that exits during launch can
        // already remove itself.
        m_launched.addElement(app);
        VxxtTRACE.out("LaunchComponent: launching " + className);
        app.launch();
        return app;
    }

    /** Called by an application that exits. */
    public void removeLaunchedApp(Launchable app)
    {
        m_launched.removeElement(app);
    }

    public Launchable[] getLaunchedApps()
    {
        // Returns a copy; changing the array leaves the list unchanged.
        Launchable[] apps = new Launchable[m_launched.size()];
        m_launched.copyInto(apps);
        return apps;
    }
}

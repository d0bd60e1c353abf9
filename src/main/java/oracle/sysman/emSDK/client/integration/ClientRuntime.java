package oracle.sysman.emSDK.client.integration;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * The services a desktop client shares, as named resources (the navigator tree, the command
 * adapter, the selection managers, the image loader, the connection to the management server ...).
 * The console registers them; components look them up by name.
 */
public class ClientRuntime
{
    private static ClientRuntime s_default = null;

    private final Hashtable m_resources = new Hashtable();

    /**
     * Made on first use and shared from then on.
     */
    public static synchronized ClientRuntime getDefault()
    {
        if (s_default == null)
            s_default = new ClientRuntime();
        return s_default;
    }

    /** The resource registered under the name, or null. */
    public Object getResource(String name)
    {
        // A null name finds nothing.
        return (name == null) ? null : m_resources.get(name);
    }

    /** Registers a resource under a name; null removes it. */
    public void setResource(String name, Object resource)
    {
        // Registering null removes any earlier resource of that name.
        if (resource == null)
            m_resources.remove(name);
        else
            m_resources.put(name, resource);
    }

    /** True once the client to the management server is registered (after logon). */
    public boolean isConnectedToOMS()
    {
        // The client resource is registered only once logged on, so its presence is the test.
        return getResource("EMSDK_CLIENT_RSC") != null;
    }

    /** The title of the application's frame. */
    public String getApplicationName()
    {
        Object frame = getResource("EMSDK_APP_FRM_RSC");
        // Null when no frame is registered under EMSDK_APP_FRM_RSC.
        return (frame instanceof Frame) ? ((Frame)frame).getTitle() : null;
    }
}

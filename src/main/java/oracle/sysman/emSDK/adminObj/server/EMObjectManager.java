package oracle.sysman.emSDK.adminObj.server;

import java.util.Vector;

/**
 * The server objects an application server has handed out and not yet released.
 */
public class EMObjectManager
{
    private static final EMObjectManager s_instance = new EMObjectManager();

    /**
     * A Vector, so its calls are synchronized; register skips an object already held (by equals),
     * and deregistering an unknown one does nothing.
     */
    private final Vector m_objects = new Vector();

    private EMObjectManager()
    {
    }

    public static EMObjectManager instance()
    {
        return s_instance;
    }

    public void register(ServerObject obj)
    {
        if (!m_objects.contains(obj))
            m_objects.addElement(obj);
    }

    public void deregister(ServerObject obj)
    {
        m_objects.removeElement(obj);
    }
}

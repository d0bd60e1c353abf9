package oracle.sysman.emSDK.common.corba;

import org.omg.CORBA.ORB;

/**
 * The ORB of this process: made once, on first use, from the system properties (for example
 * org.omg.CORBA.ORBClass and the initial host and port), and shared after that.
 */
public class InitORBHelper
{
    private static ORB s_orb = null;

    /**
     * Not instantiated; only the static method is used.
     */
    private InitORBHelper()
    {
    }

    public static synchronized ORB initORB()
    {
        // Synchronized so two threads arriving first at once never make two ORBs.
        if (s_orb == null)
            s_orb = ORB.init(new String[0], System.getProperties());
        return s_orb;
    }
}

package oracle.sysman.vdkt.tem;

import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.vbo.VboDBServer;

/**
 * What the console hands the tablespace extent map when it launches it: besides the selection
 * (the tablespace, its target, the session in data, the frame and client), the object server the
 * tablespace is read through.
 */
public class vdktTEMLaunchContext extends LaunchContext
{
    /**
     * Stays null unless the launcher sets it; the tablespace is read through this object server.
     */
    public VboDBServer vboDbServer = null;

    public vdktTEMLaunchContext()
    {
    }
}

package oracle.sysman.emSDK.client.omsClient;

/**
 * The console's client of the management server (the runtime's EMSDK_CLIENT_RSC).
 */
public class EMClient extends Client
{
    /** A client of the process's connection, under the application name it has. */
    public EMClient()
    {
        super();
    }

    public EMClient(ApplicationName appName)
    {
        super(appName);
    }

    /** Whether the logged on administrator is a super administrator. */
    public boolean isSuperUser()
    {
        // Delegates to the connection held by Client; this class adds no state.
        return s_connection.isSuperUser();
    }
}

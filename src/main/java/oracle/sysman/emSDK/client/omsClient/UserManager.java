package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvUserManager;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * The administrators of the management server.
 */
public class UserManager
{
    private final Client m_client;

    UserManager(Client client)
    {
        m_client = client;
    }

    VxxOEMKey getSessionKey()
    {
        return m_client.getSessionKey();
    }

    ApplicationName getAppName()
    {
        return m_client.getAppName();
    }

    /** The user service that hands out (and takes back) the user objects. */
    VdvUserManager getServer()
    {
        // The service comes from Client statically, not from this manager's client, so every
        // manager gets the same one.
        return Client.getBackendUserManager();
    }

    public User getUser(String name) throws BadParameterException, AuthorizationException, InternalException
    {
        // A new User on each call; two calls with one name give two objects.
        return new User(this, name);
    }
}

package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdv.VdvPreferredCredential;

/**
 * A user's preferred credential for a target: user, password and role, kept on the management
 * server in the credentials' byte form.
 */
public class PreferredCredential
{
    private final Target m_target;
    private final DatabaseCredentials m_credentials = new DatabaseCredentials();
    private final boolean m_isDefault;

    public PreferredCredential(Target target, String username, String password, String role)
    {
        m_target = target;
        m_credentials.setUsername(username);
        m_credentials.setPassword(password);
        // A null role is stored as an empty string; user and password are stored as given.
        m_credentials.setRole((role == null) ? "" : role);
        // Credentials made on the client are never marked default.
        m_isDefault = false;
    }

    /** From the management server's form, its credential already decrypted. */
    PreferredCredential(VdvPreferredCredential cred)
    {
        // The server form names the target by service name and type.
        m_target = new Target(cred.serviceName, cred.serviceType);
        m_credentials.setCredential(cred.credential);
        m_isDefault = cred.isDefault;
    }

    /** The management server's form, its credential in clear: the caller encrypts it. */
    VdvPreferredCredential toVdv()
    {
        // The target's name and type map back to the service name and type.
        return new VdvPreferredCredential(m_target.name, m_target.type, m_credentials.getCredential(), m_isDefault);
    }
}

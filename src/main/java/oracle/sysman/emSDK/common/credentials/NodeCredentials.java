package oracle.sysman.emSDK.common.credentials;

/**
 * The credentials of a node (host) target: the operating system user and password. The byte
 * form is a serialized String[] {user, password}.
 */
public class NodeCredentials
{
    private String m_username = "";
    private String m_password = "";

    public String getUsername()
    {
        return m_username;
    }

    public String getPassword()
    {
        return m_password;
    }

    public byte[] getCredential()
    {
        // Same byte form as DatabaseCredentials, with two entries: user, then password.
        return DatabaseCredentials.toBytes(new String[] { m_username, m_password });
    }

    public void setCredential(byte[] credential)
    {
        // Missing or unreadable fields become "", replacing the old values.
        String[] fields = DatabaseCredentials.fromBytes(credential, 2);
        m_username = fields[0];
        m_password = fields[1];
    }
}

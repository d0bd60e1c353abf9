package oracle.sysman.emSDK.common.credentials;

/**
 * The credentials of a listener target: its password only. The byte form is a serialized
 * String[] {password}.
 */
public class ListenerCredentials
{
    private String m_password = "";

    public String getPassword()
    {
        return m_password;
    }

    public void setCredential(byte[] credential)
    {
        // Only the first entry is read; null or unreadable bytes give "".
        m_password = DatabaseCredentials.fromBytes(credential, 1)[0];
    }
}

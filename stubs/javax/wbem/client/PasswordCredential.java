// Stand-in (data-net-security) for the WBEM client library: javax.wbem.client.PasswordCredential, written from its callers here.
package javax.wbem.client;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.client.PasswordCredential: the user's password for the CIM server. */
public class PasswordCredential
{
    final String m_password;

    public PasswordCredential(String password)
    {
        m_password = password;
    }
}

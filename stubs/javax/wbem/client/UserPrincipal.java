// Stand-in (data-net-security) for the WBEM client library: javax.wbem.client.UserPrincipal, written from its callers here.
package javax.wbem.client;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.client.UserPrincipal: the user a client signs in to the CIM server as. */
public class UserPrincipal
{
    final String m_name;

    public UserPrincipal(String name)
    {
        m_name = name;
    }
}

// Stand-in (data-net-security) for the WBEM client library: javax.wbem.cim.CIMNameSpace, written from its callers here.
package javax.wbem.cim;

/** Stand-in (data-net-security) for the WBEM client API's javax.wbem.cim.CIMNameSpace: a host (with its port, when not the default) and a namespace on it, e.g. root\cimv2. */
public class CIMNameSpace
{
    private final String m_host;
    private final String m_namespace;

    public CIMNameSpace(String host, String namespace)
    {
        m_host = host;
        m_namespace = namespace;
    }

    public String getHost()
    {
        return m_host;
    }

    public String getNameSpace()
    {
        return m_namespace;
    }

    public String toString()
    {
        return "//" + m_host + "/" + m_namespace.replace('\\', '/');
    }
}

// Stand-in (data-net-security) for the network configuration library: oracle.net.ldap.NNFLUpdateParam, written from its callers here.
package oracle.net.ldap;

/** Stand-in (data-net-security) for the net kit's oracle.net.ldap.NNFLUpdateParam: an attribute of a directory entry with its values (texts, or one binary value). */
public class NNFLUpdateParam
{
    final String m_name;
    final Object[] m_values;

    public NNFLUpdateParam(String name, String[] values)
    {
        m_name = name;
        m_values = values.clone();
    }

    public NNFLUpdateParam(String name, byte[] value)
    {
        m_name = name;
        m_values = new Object[] {value};
    }
}

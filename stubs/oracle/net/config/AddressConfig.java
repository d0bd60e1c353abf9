// Stand-in (data-net-security) for the network configuration library: oracle.net.config.AddressConfig, written from its callers here.
package oracle.net.config;

import oracle.net.nl.NVPair;

/** Stand-in (data-net-security) for the net kit's oracle.net.config.AddressConfig: an ADDRESS: its protocol and the protocol's parameters (HOST, PORT, KEY ...). */
public class AddressConfig extends SchemaObjectConfig
{
    public String prot;
    private final NVPair m_pair;

    AddressConfig(NVPair p)
    {
        m_pair = p;
        prot = getProtocolParam("PROTOCOL");
    }

    public int isA()
    {
        return 0;
    }

    /** The parameter's value, or null. */
    public String getProtocolParam(String name)
    {
        for (int i = 0; i < m_pair.getListSize(); i++)
            if (m_pair.getListElement(i).getName().equalsIgnoreCase(name))
                return m_pair.getListElement(i).getAtom();
        return null;
    }
}

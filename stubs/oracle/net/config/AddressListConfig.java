// Stand-in (data-net-security) for the network configuration library: oracle.net.config.AddressListConfig, written from its callers here.
package oracle.net.config;

import java.util.Vector;

import oracle.net.nl.NVPair;

/** Stand-in (data-net-security) for the net kit's oracle.net.config.AddressListConfig: a ADDRESS_LIST and the endpoints in it. */
public class AddressListConfig extends SchemaObjectConfig
{
    public Vector<SchemaObjectConfig> children;

    AddressListConfig(NVPair p)
    {
        children = children(p);
    }

    public int isA()
    {
        return 1;
    }
}

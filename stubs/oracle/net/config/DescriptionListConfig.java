// Stand-in (data-net-security) for the network configuration library: oracle.net.config.DescriptionListConfig, written from its callers here.
package oracle.net.config;

import java.util.Vector;

import oracle.net.nl.NVPair;

/** Stand-in (data-net-security) for the net kit's oracle.net.config.DescriptionListConfig: a DESCRIPTION_LIST and the endpoints in it. */
public class DescriptionListConfig extends SchemaObjectConfig
{
    public Vector<SchemaObjectConfig> children;

    DescriptionListConfig(NVPair p)
    {
        children = children(p);
    }

    public int isA()
    {
        return 3;
    }
}

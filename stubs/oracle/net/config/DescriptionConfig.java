// Stand-in (data-net-security) for the network configuration library: oracle.net.config.DescriptionConfig, written from its callers here.
package oracle.net.config;

import java.util.Vector;

import oracle.net.nl.NVPair;

/** Stand-in (data-net-security) for the net kit's oracle.net.config.DescriptionConfig: a DESCRIPTION and the endpoints in it. */
public class DescriptionConfig extends SchemaObjectConfig
{
    public Vector<SchemaObjectConfig> children;

    DescriptionConfig(NVPair p)
    {
        children = children(p);
    }

    public int isA()
    {
        return 2;
    }
}

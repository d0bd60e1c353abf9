// Stand-in (data-net-security) for the network configuration library: oracle.net.config.SchemaObjectConfig, written from its callers here.
package oracle.net.config;

import java.util.Vector;

import oracle.net.nl.NVPair;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.config.SchemaObjectConfig: an
 * endpoint of the network configuration: an address (isA 0), an address list (1), a description
 * (2) or a description list (3).
 */
public abstract class SchemaObjectConfig
{
    public abstract int isA();

    /** The endpoint of a pair named ADDRESS, ADDRESS_LIST, DESCRIPTION or DESCRIPTION_LIST, else null. */
    static SchemaObjectConfig of(NVPair p)
    {
        String n = p.getName().toUpperCase();
        if (n.equals("ADDRESS"))
            return new AddressConfig(p);
        if (n.equals("ADDRESS_LIST"))
            return new AddressListConfig(p);
        if (n.equals("DESCRIPTION"))
            return new DescriptionConfig(p);
        if (n.equals("DESCRIPTION_LIST"))
            return new DescriptionListConfig(p);
        return null;
    }

    /** The endpoints among the pair's list. */
    static Vector<SchemaObjectConfig> children(NVPair p)
    {
        Vector<SchemaObjectConfig> v = new Vector<SchemaObjectConfig>();
        for (int i = 0; i < p.getListSize(); i++)
        {
            SchemaObjectConfig c = of(p.getListElement(i));
            if (c != null)
                v.add(c);
        }
        return v;
    }
}

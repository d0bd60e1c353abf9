// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NVFactory, written from its callers here.
package oracle.net.nl;

/** Stand-in (data-net-security) for the net kit's oracle.net.nl.NVFactory: reads a name-value pair from its text, "(NAME=value)". */
public class NVFactory
{
    public NVPair createNVPair(String text) throws NLException
    {
        NVReader r = new NVReader(text);
        r.skipSpace();
        NVPair p = r.pair();
        r.skipSpace();
        if (!r.atEnd())
            throw new InvalidSyntaxException("text after the pair: " + text.substring(r.pos()));
        return p;
    }
}

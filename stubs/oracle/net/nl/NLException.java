// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NLException, written from its callers here.
package oracle.net.nl;

/** Stand-in (data-net-security) for the net kit's oracle.net.nl.NLException: a network parameter file or value that cannot be read. */
public class NLException extends Exception
{
    public NLException(String message)
    {
        super(message);
    }
}

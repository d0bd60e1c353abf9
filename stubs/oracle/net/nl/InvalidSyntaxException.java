// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.InvalidSyntaxException, written from its callers here.
package oracle.net.nl;

/** Stand-in (data-net-security) for the net kit's oracle.net.nl.InvalidSyntaxException: a name-value text that is not well formed. */
public class InvalidSyntaxException extends NLException
{
    public InvalidSyntaxException(String message)
    {
        super(message);
    }
}

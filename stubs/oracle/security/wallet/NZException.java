// Stand-in (data-net-security) for the security library: oracle.security.wallet.NZException, written from its callers here.
package oracle.security.wallet;

/** Stand-in (data-net-security) for the wallet kit's oracle.security.wallet.NZException: a wallet that cannot be opened, read or stored. */
public class NZException extends Exception
{
    public NZException(String message)
    {
        super(message);
    }

    public NZException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

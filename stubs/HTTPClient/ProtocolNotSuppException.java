// Stand-in (data-net-security) for the HTTP client library: HTTPClient.ProtocolNotSuppException, written from its callers here.
package HTTPClient;

/** A protocol the client does not speak (it speaks http and https). */
public class ProtocolNotSuppException extends java.io.IOException
{
    public ProtocolNotSuppException(String message)
    {
        super(message);
    }
}

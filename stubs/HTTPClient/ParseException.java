// Stand-in (data-net-security) for the HTTP client library: HTTPClient.ParseException, written from its callers here.
package HTTPClient;

/** A URI, host or header value that cannot be read. */
public class ParseException extends Exception
{
    public ParseException(String message)
    {
        super(message);
    }
}

// Stand-in (data-net-security) for the HTTP client library: HTTPClient.ModuleException, written from its callers here.
package HTTPClient;

/** A request that a module of the client (redirection, authorization, cookies) could not handle. */
public class ModuleException extends Exception
{
    public ModuleException(String message)
    {
        super(message);
    }
}

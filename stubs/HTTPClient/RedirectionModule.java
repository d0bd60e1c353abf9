// Stand-in (data-net-security) for the HTTP client library: HTTPClient.RedirectionModule, written from its callers here.
package HTTPClient;

/**
 * The module by which redirects are followed. Callers name it only to switch it off
 * (HTTPConnection.removeModule(Class.forName("HTTPClient.RedirectionModule"))); the connection does the work.
 */
class RedirectionModule
{
    private RedirectionModule()
    {
    }
}

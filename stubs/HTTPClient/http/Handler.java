// Stand-in (data-net-security) for the HTTP client library: HTTPClient.http.Handler, written from its callers here.
package HTTPClient.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/** Stand-in (data-net-security) for the HTTP client's HTTPClient.http.Handler: opens http URLs as HTTPClient.HttpURLConnection. */
public class Handler extends URLStreamHandler
{
    protected URLConnection openConnection(URL url) throws IOException
    {
        return new HTTPClient.HttpURLConnection(url);
    }

    protected int getDefaultPort()
    {
        return 80;
    }
}

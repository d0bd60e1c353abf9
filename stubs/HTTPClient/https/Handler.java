// Stand-in (data-net-security) for the HTTP client library: HTTPClient.https.Handler, written from its callers here.
package HTTPClient.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/** Stand-in (data-net-security) for the HTTP client's HTTPClient.https.Handler: opens https URLs as HTTPClient.HttpURLConnection. */
public class Handler extends URLStreamHandler
{
    protected URLConnection openConnection(URL url) throws IOException
    {
        return new HTTPClient.HttpURLConnection(url);
    }

    protected int getDefaultPort()
    {
        return 443;
    }
}

// Stand-in (data-net-security) for the HTTP client library: HTTPClient.URI, written from its callers here.
package HTTPClient;

import java.net.URISyntaxException;

/** An absolute URI as the client's connections take it: scheme, host, port (-1 when none is given), path and query. */
public class URI
{
    private final java.net.URI m_uri;

    public URI(String uri) throws ParseException
    {
        try
        {
            m_uri = new java.net.URI(uri == null ? "" : uri.trim());
        }
        catch (URISyntaxException use)
        {
            throw new ParseException(use.getMessage());
        }
        if (m_uri.getScheme() == null)
            throw new ParseException("no scheme in \"" + uri + "\"");
    }

    public String getScheme()
    {
        return m_uri.getScheme();
    }

    public String getHost()
    {
        return m_uri.getHost();
    }

    public int getPort()
    {
        return m_uri.getPort();
    }

    /** The path, "/" when it is empty. */
    public String getPath()
    {
        String p = m_uri.getRawPath();
        return p == null || p.isEmpty() ? "/" : p;
    }

    /** The path with the query, as a request line sends them. */
    public String getPathAndQuery()
    {
        String q = m_uri.getRawQuery();
        return q == null ? getPath() : getPath() + "?" + q;
    }

    public String toString()
    {
        return m_uri.toString();
    }
}

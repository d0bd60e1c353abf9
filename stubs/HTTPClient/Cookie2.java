// Stand-in (data-net-security) for the HTTP client library: HTTPClient.Cookie2, written from its callers here.
package HTTPClient;

import java.util.Date;

/** Stand-in (data-net-security) for the HTTP client's HTTPClient.Cookie2 (see Cookie): a cookie of RFC 2965, which may name its ports. */
public class Cookie2 extends Cookie
{
    private final int[] m_ports;

    public Cookie2(String name, String value, String domain, int[] ports, String path, Date expires, boolean discard,
                   boolean secure, String comment, URI commentUrl)
    {
        super(name, value, domain, path, expires, secure);
        m_ports = ports == null ? null : ports.clone();
    }

    boolean sendsTo(String host, int port, String path, boolean secure)
    {
        if (m_ports != null)
        {
            boolean any = false;
            for (int p : m_ports)
                any |= p == port;
            if (!any)
                return false;
        }
        return sendsTo(host, path, secure);
    }
}

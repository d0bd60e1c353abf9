// Stand-in (data-net-security) for the HTTP client library: HTTPClient.Cookie, written from its callers here.
package HTTPClient;

import java.util.Date;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.Cookie (see HTTPConnection): a
 * cookie with the host (or domain), path and lifetime it is sent for.
 */
public class Cookie
{
    final String m_name;
    final String m_value;
    final String m_domain;
    final String m_path;
    final Date m_expires;
    final boolean m_secure;

    protected Cookie(String name, String value, String domain, String path, Date expires, boolean secure)
    {
        m_name = name;
        m_value = value;
        m_domain = domain.toLowerCase();
        m_path = path == null ? "/" : path;
        m_expires = expires;
        m_secure = secure;
    }

    /** Whether it goes with a request to this host and path. */
    boolean sendsTo(String host, String path, boolean secure)
    {
        host = host.toLowerCase();
        boolean domain = host.equals(m_domain) || (m_domain.startsWith(".") ? host.endsWith(m_domain) : host.endsWith("." + m_domain));
        return domain && path.startsWith(m_path) && (secure || !m_secure) && !hasExpired();
    }

    boolean hasExpired()
    {
        return m_expires != null && m_expires.before(new Date());
    }

    /** The same cookie: name, domain and path. */
    boolean sameAs(Cookie c)
    {
        return c.m_name.equals(m_name) && c.m_domain.equals(m_domain) && c.m_path.equals(m_path);
    }

    public String toString()
    {
        return m_name + "=" + m_value;
    }
}

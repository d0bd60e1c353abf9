package oracle.sysman.util.jdk;

import java.util.StringTokenizer;

import HTTPClient.AuthorizationInfo;
import HTTPClient.HTTPConnection;
import HTTPClient.ParseException;

/**
 * The HTTP proxy the HTTPClient connections of this process go through: its host and port, the
 * realm, user and password it asks for, and the hosts reached without it.
 */
public class HTTPProxyUtil
{
    private String m_host;
    private int m_port;
    private String m_realm;
    private String m_user;
    private String m_password;

    public HTTPProxyUtil(String host, int port, String realm, String user, String password)
    {
        m_host = host;
        m_port = port;
        m_realm = realm;
        m_user = user;
        m_password = password;
    }

    /**
     * Sets the proxy held by the object; nothing when it or its host is null.
     */
    public static void setProxyInfo(HTTPProxyUtil proxy)
    {
        // No hosts are exempted on this path: dontProxyFor is always passed as null.
        if (proxy != null)
            setProxyInfo(proxy.m_host, proxy.m_port, proxy.m_realm, proxy.m_user,
                         proxy.m_password, null);
    }

    /**
     * Makes every HTTPClient connection go through the proxy, with basic authentication when a
     * user is given, except to the hosts in dontProxyFor (separated by '|', ',' or ';').
     */
    public static void setProxyInfo(String host, int port, String realm, String user,
                                    String password, String dontProxyFor)
    {
        if (host == null)
            return;
        // A static setting, so it applies to every HTTPClient connection in the process, not only
        // to one connection.
        HTTPConnection.setProxyServer(host, port);
        // The credentials are keyed by the proxy host and port. A null realm or password is sent
        // as an empty string.
        if (user != null)
            AuthorizationInfo.addBasicAuthorization(host, port, realm == null ? "" : realm, user,
                                                    password == null ? "" : password, null);
        if (dontProxyFor != null)
        {
            // A space also separates entries. Empty tokens never come back, so "a,,b" gives two
            // hosts.
            StringTokenizer st = new StringTokenizer(dontProxyFor, "|,; ");
            while (st.hasMoreTokens())
            {
                try
                {
                    HTTPConnection.dontProxyFor(st.nextToken());
                }
                catch (ParseException e)
                {
                    // a host that is no host or address is left out
                }
            }
        }
    }
}

// Stand-in (data-net-security) for the HTTP client library: HTTPClient.AuthorizationInfo, written from its callers here.
package HTTPClient;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.AuthorizationInfo (see
 * HTTPConnection): the Basic credentials of each context, by host, port and realm, answered to
 * a server's challenge. No handler is asked interactively.
 */
public class AuthorizationInfo
{
    private static final Map<String, String> s_basic = new HashMap<String, String>();

    private static String key(String host, int port, String realm, Object context)
    {
        return host.toLowerCase() + ":" + port + "|" + realm + "|" + context;
    }

    public static synchronized void addBasicAuthorization(String host, int port, String realm, String user, String password,
                                                          Object context)
    {
        s_basic.put(key(host, port, realm, context),
                    "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
    }

    public static synchronized void removeAuthorization(String host, int port, String scheme, String realm, Object context)
    {
        if (scheme.equalsIgnoreCase("Basic"))
            s_basic.remove(key(host, port, realm, context));
    }

    /** Removes the credentials of the default context (that of a connection given none). */
    public static void removeAuthorization(String host, int port, String scheme, String realm)
    {
        removeAuthorization(host, port, scheme, realm, HTTPConnection.DEFAULT_CONTEXT);
    }

    /** Removes all the credentials of the context. */
    public static synchronized void removeAuthorization(Object context)
    {
        s_basic.keySet().removeIf(k -> k.endsWith("|" + context));
    }

    /** Only null is taken: no one is asked for credentials. */
    public static void setAuthHandler(Object handler)
    {
        // A non-null handler throws in this stub, unlike HTTPClient, which installs it.
        if (handler != null)
            throw new IllegalArgumentException("this HTTP client asks no authorization handler");
    }

    /** The Authorization header for a challenge of that realm, or null. */
    static synchronized String basic(String host, int port, String realm, Object context)
    {
        return s_basic.get(key(host, port, realm, context));
    }
}

// Stand-in (data-net-security) for the HTTP client library: HTTPClient.HTTPConnection, written from its callers here.
package HTTPClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.HTTPConnection. The served
 * HTTPClient 0.3-3 jar has no SSL and lacks trust points, socket factories and connection timeouts
 * that the callers set, so it is not used: this one (with the other classes of this folder) sends
 * each request over the JDK's sockets (Exchange): http and https, proxies, timeouts, the cookies and
 * Basic credentials of the connection's context, redirects unless removed.
 */
public class HTTPConnection
{
    private static int s_defaultTimeout;
    private static String s_proxyHost;
    private static int s_proxyPort;
    private static final Set<String> s_noProxy = new HashSet<String>();

    private final String m_prot;
    private final String m_host;
    private final int m_port;
    /** The context of a connection that is given none. */
    static final Object DEFAULT_CONTEXT = "default";

    private Object m_context = DEFAULT_CONTEXT;
    private int m_timeout = s_defaultTimeout;
    private int m_connTimeout;
    private NVPair[] m_defaultHeaders = new NVPair[0];
    private SSLSocketFactory m_ssl;
    private final List<Certificate> m_trust = new ArrayList<Certificate>();
    private boolean m_redirects = true;
    private boolean m_cookies = true;
    private boolean m_auth = true;
    private String m_proxyHost = s_proxyHost;
    private int m_proxyPort = s_proxyPort;
    private final List<HttpURLConnection> m_open = new ArrayList<HttpURLConnection>();

    public HTTPConnection(String host, int port)
    {
        m_prot = "http";
        m_host = host;
        m_port = port <= 0 ? 80 : port;
    }

    public HTTPConnection(String protocol, String host, int port) throws ProtocolNotSuppException
    {
        m_prot = protocol.toLowerCase();
        if (!m_prot.equals("http") && !m_prot.equals("https"))
            throw new ProtocolNotSuppException("unsupported protocol " + protocol);
        m_host = host;
        m_port = port > 0 ? port : m_prot.equals("https") ? 443 : 80;
    }

    public HTTPConnection(URL url) throws ProtocolNotSuppException
    {
        this(url.getProtocol(), url.getHost(), url.getPort());
    }

    public HTTPConnection(URI uri) throws ProtocolNotSuppException
    {
        this(uri.getScheme(), uri.getHost(), uri.getPort());
    }

    public static void setDefaultTimeout(int millis)
    {
        s_defaultTimeout = millis;
    }

    /** The proxy of the connections made from now on. */
    public static synchronized void setProxyServer(String host, int port)
    {
        s_proxyHost = host;
        s_proxyPort = port;
    }

    public static synchronized void dontProxyFor(String host) throws ParseException
    {
        if (host == null || host.trim().isEmpty())
            throw new ParseException("no host");
        s_noProxy.add(host.trim().toLowerCase());
    }

    public static void dontProxyFor(String[] hosts) throws ParseException
    {
        for (String h : hosts)
            dontProxyFor(h);
    }

    public static synchronized void doProxyFor(String host) throws ParseException
    {
        if (host == null || host.trim().isEmpty())
            throw new ParseException("no host");
        s_noProxy.remove(host.trim().toLowerCase());
    }

    public void setCurrentProxy(String host, int port)
    {
        m_proxyHost = host;
        m_proxyPort = port;
    }

    public String getProxyHost()
    {
        return m_proxyHost;
    }

    public int getProxyPort()
    {
        return m_proxyPort;
    }

    public String getProtocol()
    {
        return m_prot;
    }

    public String getHost()
    {
        return m_host;
    }

    public int getPort()
    {
        return m_port;
    }

    public void setContext(Object context)
    {
        m_context = context;
    }

    public Object getContext()
    {
        return m_context;
    }

    /** The read timeout, in milliseconds (0: none). */
    public void setTimeout(int millis)
    {
        m_timeout = millis;
    }

    public int getTimeout()
    {
        return m_timeout;
    }

    /** The connect timeout, in milliseconds (0: none). */
    public void setConnectionTimeout(int millis)
    {
        m_connTimeout = millis;
    }

    public int getConnectionTimeout()
    {
        return m_connTimeout;
    }

    /** Whether someone may be asked (for credentials, about certificates); no one is asked here either way. */
    public void setAllowUserInteraction(boolean allow)
    {
    }

    public void setDefaultHeaders(NVPair[] headers)
    {
        m_defaultHeaders = headers == null ? new NVPair[0] : headers.clone();
    }

    public void setSSLSocketFactory(SSLSocketFactory factory)
    {
        m_ssl = factory;
    }

    /** Trusts the certificate (a CA's or the server's own) for this connection's https requests. */
    public void addTrustPoint(Certificate cert) throws CertificateEncodingException
    {
        cert.getEncoded();
        m_trust.add(cert);
        m_ssl = null;
    }

    /**
     * Stops what the module did: the redirection module (no redirects are followed), the cookie
     * module (no cookies are kept or sent), the authorization module (no challenge is answered).
     */
    public void removeModule(Class<?> module)
    {
        String n = module.getName();
        // Only these three module classes are acted on and any other is ignored, where the library
        // takes whatever module it is given out of the connection's module list.
        if (n.equals("HTTPClient.RedirectionModule"))
            m_redirects = false;
        else if (n.equals("HTTPClient.CookieModule"))
            m_cookies = false;
        else if (n.equals("HTTPClient.AuthorizationModule"))
            m_auth = false;
    }

    public void addBasicAuthorization(String realm, String user, String password)
    {
        AuthorizationInfo.addBasicAuthorization(m_host, m_port, realm, user, password, m_context);
    }

    public HTTPResponse Get(String file) throws IOException, ModuleException
    {
        return Get(file, (String)null, null);
    }

    public HTTPResponse Get(String file, NVPair[] form) throws IOException, ModuleException
    {
        return Get(file, query(form), null);
    }

    public HTTPResponse Get(String file, String query) throws IOException, ModuleException
    {
        return Get(file, query, null);
    }

    public HTTPResponse Get(String file, String query, NVPair[] headers) throws IOException, ModuleException
    {
        return send("GET", query == null ? file : file + "?" + query, headers, null, null);
    }

    public HTTPResponse Post(String file, String data) throws IOException, ModuleException
    {
        return Post(file, data, null);
    }

    public HTTPResponse Post(String file, String data, NVPair[] headers) throws IOException, ModuleException
    {
        return send("POST", file, headers, data == null ? new byte[0] : data.getBytes(StandardCharsets.ISO_8859_1), null);
    }

    /** Posts a body the caller writes to the stream afterwards; the response is read once the stream is closed. */
    public HTTPResponse Post(String file, HttpOutputStream body, NVPair[] headers) throws IOException, ModuleException
    {
        return send("POST", file, headers, null, body);
    }

    private static String query(NVPair[] form)
    {
        if (form == null)
            return null;
        StringBuilder q = new StringBuilder();
        for (NVPair p : form)
            q.append(q.length() > 0 ? "&" : "").append(URLEncoder.encode(p.getName(), StandardCharsets.UTF_8))
             .append('=').append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
        return q.toString();
    }

    /** Stops the requests under way. */
    public void stop()
    {
        synchronized (m_open)
        {
            for (HttpURLConnection c : m_open)
                c.disconnect();
            m_open.clear();
        }
    }

    private SSLSocketFactory sslFactory() throws IOException
    {
        if (m_ssl == null && !m_trust.isEmpty())
        {
            try
            {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                for (int i = 0; i < m_trust.size(); i++)
                    ks.setCertificateEntry("trust" + i, m_trust.get(i));
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, tmf.getTrustManagers(), null);
                m_ssl = ctx.getSocketFactory();
            }
            catch (GeneralSecurityException e)
            {
                throw new IOException("cannot use the trust points: " + e.getMessage(), e);
            }
        }
        return m_ssl;
    }

    /** Opens one request of the exchange, its headers set. */
    HttpURLConnection open(String method, String file, NVPair[] headers, String authorization) throws IOException
    {
        URL url = new URL(m_prot, m_host, m_port, file.startsWith("/") ? file : "/" + file);
        // A host bypasses the proxy here only when its name matches an entry given to dontProxyFor
        // exactly, case aside. The library there also takes domains beginning with a dot, IP
        // addresses and subnets.
        boolean proxied = m_proxyHost != null && !s_noProxy.contains(m_host.toLowerCase());
        HttpURLConnection c = new Exchange(url,
            proxied ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(m_proxyHost, m_proxyPort)) : Proxy.NO_PROXY,
            m_prot.equals("https") ? sslFactory() : null);
        c.setConnectTimeout(m_connTimeout);
        c.setReadTimeout(m_timeout);
        c.setInstanceFollowRedirects(m_redirects);
        c.setUseCaches(false);
        c.setAllowUserInteraction(false);
        c.setRequestMethod(method);
        for (NVPair h : m_defaultHeaders)
            c.setRequestProperty(h.getName(), h.getValue());
        for (int i = 0; headers != null && i < headers.length; i++)
            c.setRequestProperty(headers[i].getName(), headers[i].getValue());
        if (m_cookies)
        {
            String cookie = CookieModule.header(m_context, m_host, m_port, url.getPath(), m_prot.equals("https"));
            if (cookie != null)
                c.setRequestProperty("Cookie", cookie);
        }
        if (authorization != null)
            c.setRequestProperty("Authorization", authorization);
        synchronized (m_open)
        {
            m_open.add(c);
        }
        return c;
    }

    private HTTPResponse send(String method, String file, NVPair[] headers, byte[] body, HttpOutputStream stream)
        throws IOException
    {
        HttpURLConnection c = open(method, file, headers, null);
        if (stream != null)
        {
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(stream.m_length);
            stream.attach(c.getOutputStream());
            return new HTTPResponse(this, c, 1);
        }
        write(c, body);
        int tries = 1;
        // a request that can't be sent or answered throws its I/O error here, to the caller
        int status = c.getResponseCode();
        String challenge = c.getHeaderField("WWW-Authenticate");
        // Only a Basic challenge is answered, and only once, with the credentials stored for that
        // realm. The library's authorization module also answers Digest challenges.
        if (m_auth && status == 401 && challenge != null && challenge.trim().regionMatches(true, 0, "Basic", 0, 5))
        {
            String realm = challenge.replaceFirst("(?i).*realm=\"([^\"]*)\".*", "$1");
            String credentials = AuthorizationInfo.basic(m_host, m_port, realm, m_context);
            if (credentials != null)
            {
                received(c);
                InputStream refused = c.getErrorStream();
                if (refused != null)
                    refused.close();
                c = open(method, file, headers, credentials);
                write(c, body);
                tries++;
            }
        }
        return new HTTPResponse(this, c, tries);
    }

    private static void write(HttpURLConnection c, byte[] body) throws IOException
    {
        if (body == null)
            return;
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream())
        {
            o.write(body);
        }
    }

    /** Keeps the cookies the response set. */
    void received(HttpURLConnection c)
    {
        if (m_cookies)
            for (java.util.Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet())
                if ("Set-Cookie".equalsIgnoreCase(h.getKey()))
                    CookieModule.received(m_context, m_host, h.getValue());
        synchronized (m_open)
        {
            m_open.remove(c);
        }
    }
}

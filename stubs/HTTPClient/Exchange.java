// Stand-in (data-net-security) for the HTTP client library: HTTPClient.Exchange, written from its callers here.
package HTTPClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in (data-net-security): one HTTP/1.1 exchange over the JDK's sockets (javax.net.ssl for
 * https), as a java.net.HttpURLConnection. The stand-in's requests do not go through URL handlers:
 * once java.protocol.handler.pkgs names HTTPClient, a URL's handler is the stand-in's own. The
 * request is sent, its body buffered, when the response is first asked for (an I/O error is thrown
 * to that call and to each later one that can throw it); redirects of the same
 * protocol are followed unless turned off (a POST answered by 301, 302 or 303 goes on as a GET, as
 * with the JDK's connection); each exchange is a connection of its own ("Connection: close").
 */
final class Exchange extends java.net.HttpURLConnection
{
    private static final int MAX_REDIRECTS = 5;

    private final Proxy m_proxy;
    private final SSLSocketFactory m_ssl;
    private ByteArrayOutputStream m_body;
    private Socket m_socket;
    private boolean m_done;
    /** Why the request failed (thrown again to each later call), or null. */
    private IOException m_failed;
    /** The status line, then the header lines as {name, value}. */
    private final List<String[]> m_headers = new ArrayList<String[]>();
    private InputStream m_in;
    private Map<String, List<String>> m_properties;

    Exchange(URL url, Proxy proxy, SSLSocketFactory ssl)
    {
        super(url);
        m_proxy = proxy == null ? Proxy.NO_PROXY : proxy;
        m_ssl = ssl;
    }

    /**
     * Only marks the connection as connected. The JDK's HttpURLConnection opens its connection in
     * connect, but here nothing is sent until the response's status, headers or stream are first
     * asked for.
     */
    public void connect()
    {
        connected = true;
    }

    public void disconnect()
    {
        Socket s = m_socket;
        if (s != null)
        {
            try
            {
                s.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    public boolean usingProxy()
    {
        return m_proxy.type() == Proxy.Type.HTTP;
    }

    public OutputStream getOutputStream() throws IOException
    {
        if (m_done)
            throw new IOException("the request was sent");
        if (m_body == null)
            m_body = new ByteArrayOutputStream();
        return m_body;
    }

    /** Sends the request (following redirects) and reads the response's status and headers. */
    private synchronized void exchange() throws IOException
    {
        if (m_failed != null)
            throw m_failed;
        if (m_done)
            return;
        m_done = true;
        try
        {
            send();
        }
        catch (IOException e)
        {
            m_failed = e;
            disconnect();
            throw e;
        }
    }

    private void send() throws IOException
    {
        connected = false;
        m_properties = getRequestProperties();
        connected = true;
        URL target = url;
        String method = this.method;
        byte[] body = m_body == null ? null : m_body.toByteArray();
        for (int hop = 0; ; hop++)
        {
            once(target, method, body);
            String location = header("Location");
            // At most MAX_REDIRECTS (five) redirects are followed here, where the JDK's connection
            // follows up to 20 by default.
            if (!getInstanceFollowRedirects() || location == null || hop >= MAX_REDIRECTS
                || (responseCode < 301 || responseCode > 308 || responseCode == 304 || responseCode == 305 || responseCode == 306))
                return;
            URL next = new URL(target, location);
            if (!next.getProtocol().equalsIgnoreCase(target.getProtocol()))
                return;
            m_in.close();
            m_socket.close();
            if (responseCode != 307 && responseCode != 308 && method.equals("POST"))
            {
                method = "GET";
                body = null;
            }
            target = next;
        }
    }

    private void once(URL target, String method, byte[] body) throws IOException
    {
        boolean https = target.getProtocol().equalsIgnoreCase("https");
        String host = target.getHost();
        int port = target.getPort() > 0 ? target.getPort() : target.getDefaultPort();
        boolean proxied = m_proxy.type() == Proxy.Type.HTTP;
        Socket s = new Socket();
        m_socket = s;
        s.connect(proxied ? m_proxy.address() : new InetSocketAddress(host, port), getConnectTimeout());
        s.setSoTimeout(getReadTimeout());
        if (https)
        {
            if (proxied)
                tunnel(s, host, port);
            SSLSocketFactory f = m_ssl != null ? m_ssl : (SSLSocketFactory)SSLSocketFactory.getDefault();
            SSLSocket ssl = (SSLSocket)f.createSocket(s, host, port, true);
            // the server's certificate must name the host, as with the JDK's https connection
            SSLParameters params = ssl.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(params);
            ssl.startHandshake();
            s = ssl;
            m_socket = s;
        }
        String file = target.getFile().isEmpty() ? "/" : target.getFile();
        StringBuilder req = new StringBuilder(method).append(' ')
            .append(proxied && !https ? new URL(target.getProtocol(), host, port, file).toExternalForm() : file)
            .append(" HTTP/1.1\r\n");
        req.append("Host: ").append(host).append(port == target.getDefaultPort() ? "" : ":" + port).append("\r\n");
        for (Map.Entry<String, List<String>> h : m_properties.entrySet())
            if (h.getKey() != null && !h.getKey().equalsIgnoreCase("Host") && !h.getKey().equalsIgnoreCase("Content-Length")
                && !h.getKey().equalsIgnoreCase("Connection"))
                for (String v : h.getValue())
                    req.append(h.getKey()).append(": ").append(v).append("\r\n");
        if (body != null || method.equals("POST") || method.equals("PUT"))
            req.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\n");
        req.append("Connection: close\r\n\r\n");
        OutputStream out = s.getOutputStream();
        out.write(req.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (body != null)
            out.write(body);
        out.flush();
        InputStream in = new BufferedInputStream(s.getInputStream());
        readHeaders(in);
        String length = header("Content-Length");
        if (method.equals("HEAD") || responseCode / 100 == 1 || responseCode == 204 || responseCode == 304)
            m_in = new ByteArrayInputStream(new byte[0]);
        else if ("chunked".equalsIgnoreCase(String.valueOf(header("Transfer-Encoding")).trim()))
            m_in = new ByteArrayInputStream(chunks(in));
        else if (length != null)
            m_in = new ByteArrayInputStream(in.readNBytes(Integer.parseInt(length.trim())));
        else
            m_in = in;
    }

    /** Opens a tunnel to host:port through the proxy that s is connected to. */
    private static void tunnel(Socket s, String host, int port) throws IOException
    {
        String req = "CONNECT " + host + ":" + port + " HTTP/1.1\r\nHost: " + host + ":" + port + "\r\n\r\n";
        s.getOutputStream().write(req.getBytes(StandardCharsets.ISO_8859_1));
        s.getOutputStream().flush();
        InputStream in = s.getInputStream();
        String status = line(in);
        while (!line(in).isEmpty())
        {
        }
        String[] parts = status.split(" ", 3);
        if (parts.length < 2 || !parts[1].startsWith("2"))
            throw new IOException("the proxy refused the tunnel: " + status);
    }

    /** A line of the response's head, without its CRLF (bytes read one by one, not past it). */
    private static String line(InputStream in) throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n')
            if (c != '\r')
                b.write(c);
        if (c < 0 && b.size() == 0)
            throw new IOException("the server closed the connection");
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private void readHeaders(InputStream in) throws IOException
    {
        m_headers.clear();
        String status = line(in);
        String[] parts = status.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("HTTP/"))
            throw new IOException("not an HTTP response: " + status);
        responseCode = Integer.parseInt(parts[1].trim());
        responseMessage = parts.length > 2 ? parts[2] : "";
        m_headers.add(new String[] {null, status});
        for (String l = line(in); !l.isEmpty(); l = line(in))
        {
            if ((l.startsWith(" ") || l.startsWith("\t")) && m_headers.size() > 1)
            {
                String[] last = m_headers.get(m_headers.size() - 1);
                last[1] = last[1] + " " + l.trim();
                continue;
            }
            int colon = l.indexOf(':');
            if (colon > 0)
                m_headers.add(new String[] {l.substring(0, colon).trim(), l.substring(colon + 1).trim()});
        }
    }

    private static byte[] chunks(InputStream in) throws IOException
    {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (;;)
        {
            String size = line(in).replaceFirst(";.*", "").trim();
            int n = Integer.parseInt(size, 16);
            if (n == 0)
                break;
            b.write(in.readNBytes(n));
            line(in);
        }
        while (!line(in).isEmpty())
        {
        }
        return b.toByteArray();
    }

    private String header(String name)
    {
        String v = null;
        for (int i = 1; i < m_headers.size(); i++)
            if (m_headers.get(i)[0].equalsIgnoreCase(name))
                v = m_headers.get(i)[1];
        return v;
    }

    public int getResponseCode() throws IOException
    {
        exchange();
        return responseCode;
    }

    public String getResponseMessage() throws IOException
    {
        exchange();
        return responseMessage;
    }

    public String getHeaderField(String name)
    {
        try
        {
            exchange();
        }
        catch (IOException e)
        {
            return null;
        }
        return header(name);
    }

    public String getHeaderField(int n)
    {
        try
        {
            exchange();
        }
        catch (IOException e)
        {
            return null;
        }
        return n >= 0 && n < m_headers.size() ? m_headers.get(n)[1] : null;
    }

    public String getHeaderFieldKey(int n)
    {
        try
        {
            exchange();
        }
        catch (IOException e)
        {
            return null;
        }
        return n > 0 && n < m_headers.size() ? m_headers.get(n)[0] : null;
    }

    public Map<String, List<String>> getHeaderFields()
    {
        try
        {
            exchange();
        }
        catch (IOException e)
        {
            return Collections.emptyMap();
        }
        Map<String, List<String>> all = new LinkedHashMap<String, List<String>>();
        for (String[] h : m_headers)
            all.computeIfAbsent(h[0], k -> new ArrayList<String>()).add(h[1]);
        return Collections.unmodifiableMap(all);
    }

    public InputStream getInputStream() throws IOException
    {
        exchange();
        // Every status of 400 or more throws FileNotFoundException here. The JDK's connection
        // throws it only for 404 and 410, and a plain IOException for other error statuses; both
        // are IOExceptions, so a catch of IOException sees either.
        if (responseCode >= 400)
            throw new FileNotFoundException(url + " answered " + responseCode);
        return m_in;
    }

    public InputStream getErrorStream()
    {
        return m_done && responseCode >= 400 ? m_in : null;
    }
}

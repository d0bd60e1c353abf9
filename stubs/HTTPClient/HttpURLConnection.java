// Stand-in (data-net-security) for the HTTP client library: HTTPClient.HttpURLConnection, written from its callers here.
package HTTPClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.HttpURLConnection (see
 * HTTPConnection): a java.net.HttpURLConnection for a URL, handing each call on to an exchange
 * over the JDK's sockets (not to the URL's handler, which may be this stand-in's own).
 */
public class HttpURLConnection extends java.net.HttpURLConnection
{
    /**
     * Each overridden call goes to the second connection m_c, not to this object, so inherited
     * getters left as they are, such as getDoOutput, getUseCaches or getConnectTimeout, keep their
     * defaults after the matching setter, unlike the library's class, whose getters return what
     * was set.
     */
    private final java.net.HttpURLConnection m_c;

    public HttpURLConnection(URL url) throws IOException
    {
        super(url);
        m_c = new Exchange(url, java.net.Proxy.NO_PROXY, null);
    }

    public void connect() throws IOException
    {
        m_c.connect();
    }

    public void disconnect()
    {
        m_c.disconnect();
    }

    public boolean usingProxy()
    {
        return m_c.usingProxy();
    }

    public void setRequestMethod(String method) throws java.net.ProtocolException
    {
        m_c.setRequestMethod(method);
    }

    public String getRequestMethod()
    {
        return m_c.getRequestMethod();
    }

    public void setRequestProperty(String key, String value)
    {
        m_c.setRequestProperty(key, value);
    }

    public void addRequestProperty(String key, String value)
    {
        m_c.addRequestProperty(key, value);
    }

    public String getRequestProperty(String key)
    {
        return m_c.getRequestProperty(key);
    }

    public void setDoOutput(boolean on)
    {
        m_c.setDoOutput(on);
    }

    public void setDoInput(boolean on)
    {
        m_c.setDoInput(on);
    }

    public void setUseCaches(boolean on)
    {
        m_c.setUseCaches(on);
    }

    public void setConnectTimeout(int millis)
    {
        m_c.setConnectTimeout(millis);
    }

    public void setReadTimeout(int millis)
    {
        m_c.setReadTimeout(millis);
    }

    public void setInstanceFollowRedirects(boolean on)
    {
        m_c.setInstanceFollowRedirects(on);
    }

    public OutputStream getOutputStream() throws IOException
    {
        return m_c.getOutputStream();
    }

    public InputStream getInputStream() throws IOException
    {
        return m_c.getInputStream();
    }

    public InputStream getErrorStream()
    {
        return m_c.getErrorStream();
    }

    public int getResponseCode() throws IOException
    {
        return m_c.getResponseCode();
    }

    public String getResponseMessage() throws IOException
    {
        return m_c.getResponseMessage();
    }

    public String getHeaderField(String name)
    {
        return m_c.getHeaderField(name);
    }

    public String getHeaderField(int n)
    {
        return m_c.getHeaderField(n);
    }

    public String getHeaderFieldKey(int n)
    {
        return m_c.getHeaderFieldKey(n);
    }

    public Map<String, List<String>> getHeaderFields()
    {
        return m_c.getHeaderFields();
    }
}

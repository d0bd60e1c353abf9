// Stand-in (data-net-security) for the HTTP client library: HTTPClient.HTTPResponse, written from its callers here.
package HTTPClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.HTTPResponse (see
 * HTTPConnection): the response to a request: status, headers and body (the body of an error
 * status as well).
 */
public class HTTPResponse
{
    private final HTTPConnection m_conn;
    private final HttpURLConnection m_c;
    private final int m_connections;
    private boolean m_received;
    private byte[] m_data;

    HTTPResponse(HTTPConnection conn, HttpURLConnection c, int connections)
    {
        m_conn = conn;
        m_c = c;
        m_connections = connections;
    }

    private void receive() throws IOException
    {
        if (!m_received)
        {
            m_c.getResponseCode();
            m_conn.received(m_c);
            m_received = true;
        }
    }

    public int getStatusCode() throws IOException, ModuleException
    {
        receive();
        return m_c.getResponseCode();
    }

    public String getReasonLine() throws IOException, ModuleException
    {
        receive();
        return m_c.getResponseMessage();
    }

    /** The header's value, or null. */
    public String getHeader(String name) throws IOException, ModuleException
    {
        receive();
        return m_c.getHeaderField(name);
    }

    public int getHeaderAsInt(String name) throws IOException, ModuleException, NumberFormatException
    {
        String v = getHeader(name);
        // A missing header throws here, where the library's HTTPResponse gives -1.
        if (v == null)
            throw new NumberFormatException("no header " + name);
        return Integer.parseInt(v.trim());
    }

    public InputStream getInputStream() throws IOException, ModuleException
    {
        if (m_data != null)
            return new ByteArrayInputStream(m_data);
        receive();
        InputStream in = m_c.getResponseCode() >= 400 ? m_c.getErrorStream() : m_c.getInputStream();
        return in != null ? in : new ByteArrayInputStream(new byte[0]);
    }

    public byte[] getData() throws IOException, ModuleException
    {
        if (m_data == null)
        {
            try (InputStream in = getInputStream())
            {
                m_data = in.readAllBytes();
            }
        }
        return m_data;
    }

    /** The body as text, in the charset the Content-Type names (ISO-8859-1 when it names none). */
    public String getText() throws IOException, ModuleException, ParseException
    {
        String type = getHeader("Content-Type");
        Charset cs = StandardCharsets.ISO_8859_1;
        if (type != null && type.toLowerCase().contains("charset="))
        {
            String name = type.substring(type.toLowerCase().indexOf("charset=") + 8).replaceAll("[\";].*|\"", "").trim();
            try
            {
                cs = Charset.forName(name);
            }
            catch (IllegalArgumentException e)
            {
                throw new ParseException("unknown charset " + name);
            }
        }
        return new String(getData(), cs);
    }

    /** The connections the request took (two when it answered an authorization challenge). */
    public int getNumberOfPhysicalConnections()
    {
        return m_connections;
    }
}

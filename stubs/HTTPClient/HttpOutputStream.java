// Stand-in (data-net-security) for the HTTP client library: HTTPClient.HttpOutputStream, written from its callers here.
package HTTPClient;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in (data-net-security) for the HTTP client's HTTPClient.HttpOutputStream (see
 * HTTPConnection): the body of a request, of a length known beforehand, written after the
 * request is posted with it; the response is there once it is closed.
 */
public class HttpOutputStream extends OutputStream
{
    final int m_length;
    private OutputStream m_out;

    public HttpOutputStream(int length)
    {
        m_length = length;
    }

    void attach(OutputStream out)
    {
        m_out = out;
    }

    private OutputStream out() throws IOException
    {
        if (m_out == null)
            throw new IOException("the stream is not posted yet");
        return m_out;
    }

    public void write(int b) throws IOException
    {
        out().write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        out().write(b, off, len);
    }

    public void flush() throws IOException
    {
        out().flush();
    }

    public void close() throws IOException
    {
        out().close();
    }
}

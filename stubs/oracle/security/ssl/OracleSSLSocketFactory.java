// Stand-in (data-net-security) for the security library: oracle.security.ssl.OracleSSLSocketFactory, written from its callers here.
package oracle.security.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in (data-net-security) for the security kit's oracle.security.ssl.OracleSSLSocketFactory:
 * makes SSL client sockets by the JDK's JSSE, with the protocol version and credentials set on
 * it; protocols and cipher suites the JDK refuses give way to its defaults, and no credentials
 * make an anonymous channel (see SSLProtocols).
 */
public class OracleSSLSocketFactory extends SSLSocketFactory
{
    private SSLSocketFactory m_factory = SSLProtocols.context(null).getSocketFactory();
    private String m_protocol;

    public static SSLSocketFactory getDefault()
    {
        return new OracleSSLSocketFactory();
    }

    /** The one protocol version the sockets speak (0x0300 SSL 3.0, 0x0301 TLS 1.0 ...). */
    public void setSSLProtocolVersion(int version)
    {
        m_protocol = SSLProtocols.name(version);
    }

    /** The key material the sockets authenticate with; null for none (an anonymous channel). */
    public void setSSLCredentials(KeyManager[] credentials)
    {
        m_factory = (credentials == null ? SSLProtocols.anonymous() : SSLProtocols.context(credentials)).getSocketFactory();
    }

    private Socket set(Socket s)
    {
        return new SSLSocketAdapter((SSLSocket)s, m_protocol);
    }

    public String[] getDefaultCipherSuites()
    {
        return m_factory.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return m_factory.getSupportedCipherSuites();
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        return set(m_factory.createSocket(s, host, port, autoClose));
    }

    public Socket createSocket(String host, int port) throws IOException
    {
        return set(m_factory.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return set(m_factory.createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return set(m_factory.createSocket(host, port));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return set(m_factory.createSocket(address, port, localAddress, localPort));
    }
}

// Stand-in (data-net-security) for the security library: oracle.security.ssl.OracleSSLServerSocketFactory, written from its callers here.
package oracle.security.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * Stand-in (data-net-security) for the security kit's
 * oracle.security.ssl.OracleSSLServerSocketFactory: makes SSL server sockets by the JDK's JSSE,
 * with the protocol version and credentials set on it; protocols and cipher suites the JDK
 * refuses give way to its defaults, and no credentials make an anonymous channel (see
 * SSLProtocols).
 */
public class OracleSSLServerSocketFactory extends SSLServerSocketFactory
{
    private SSLServerSocketFactory m_factory = SSLProtocols.context(null).getServerSocketFactory();
    private String m_protocol;

    public static SSLServerSocketFactory getDefault()
    {
        return new OracleSSLServerSocketFactory();
    }

    /** The one protocol version the sockets speak (0x0300 SSL 3.0, 0x0301 TLS 1.0 ...). */
    public void setSSLProtocolVersion(int version)
    {
        m_protocol = SSLProtocols.name(version);
    }

    /** The key material the server authenticates with; null for none (an anonymous channel). */
    public void setSSLCredentials(KeyManager[] credentials)
    {
        m_factory = (credentials == null ? SSLProtocols.anonymous() : SSLProtocols.context(credentials)).getServerSocketFactory();
    }

    private ServerSocket set(ServerSocket s) throws IOException
    {
        return new SSLServerSocketAdapter((SSLServerSocket)s, m_protocol);
    }

    public String[] getDefaultCipherSuites()
    {
        return m_factory.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return m_factory.getSupportedCipherSuites();
    }

    public ServerSocket createServerSocket(int port) throws IOException
    {
        return set(m_factory.createServerSocket(port));
    }

    public ServerSocket createServerSocket(int port, int backlog) throws IOException
    {
        return set(m_factory.createServerSocket(port, backlog));
    }

    public ServerSocket createServerSocket(int port, int backlog, InetAddress ifAddress) throws IOException
    {
        return set(m_factory.createServerSocket(port, backlog, ifAddress));
    }
}

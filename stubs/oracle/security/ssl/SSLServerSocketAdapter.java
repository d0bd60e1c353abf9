// Stand-in (data-net-security) for the security library: oracle.security.ssl.SSLServerSocketAdapter, written from its callers here.
package oracle.security.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.ssl.SSLServerSocket;

/**
 * Stand-in (data-net-security): a server socket of OracleSSLServerSocketFactory: the JDK's SSL
 * server socket, taking the kit's protocol and cipher suite names as SSLProtocols.keep says.
 */
final class SSLServerSocketAdapter extends SSLServerSocket
{
    private final SSLServerSocket m_socket;
    private final String[] m_defaultProtocols;
    private final String[] m_defaultSuites;

    SSLServerSocketAdapter(SSLServerSocket socket, String protocol) throws IOException
    {
        m_socket = socket;
        m_defaultProtocols = socket.getEnabledProtocols();
        m_defaultSuites = socket.getEnabledCipherSuites();
        if (protocol != null)
            setEnabledProtocols(new String[] {protocol});
    }

    /**
     * Unsupported suite names are dropped instead of being rejected with IllegalArgumentException
     * as in the JDK, and if none are left the suites enabled at creation return.
     */
    public void setEnabledCipherSuites(String[] suites)
    {
        m_socket.setEnabledCipherSuites(SSLProtocols.keep(suites, m_socket.getSupportedCipherSuites(), m_defaultSuites));
    }

    /**
     * Unlike the JDK, which throws IllegalArgumentException for an unsupported protocol, a name
     * not enabled when the socket was made is dropped here, and if none remain the protocols first
     * enabled stay.
     */
    public void setEnabledProtocols(String[] protocols)
    {
        m_socket.setEnabledProtocols(SSLProtocols.keep(protocols, m_defaultProtocols, m_defaultProtocols));
    }

    public String[] getSupportedCipherSuites()
    {
        return m_socket.getSupportedCipherSuites();
    }

    public String[] getEnabledCipherSuites()
    {
        return m_socket.getEnabledCipherSuites();
    }

    public String[] getSupportedProtocols()
    {
        return m_socket.getSupportedProtocols();
    }

    public String[] getEnabledProtocols()
    {
        return m_socket.getEnabledProtocols();
    }

    public void setNeedClientAuth(boolean need)
    {
        m_socket.setNeedClientAuth(need);
    }

    public boolean getNeedClientAuth()
    {
        return m_socket.getNeedClientAuth();
    }

    public void setWantClientAuth(boolean want)
    {
        m_socket.setWantClientAuth(want);
    }

    public boolean getWantClientAuth()
    {
        return m_socket.getWantClientAuth();
    }

    public void setUseClientMode(boolean mode)
    {
        m_socket.setUseClientMode(mode);
    }

    public boolean getUseClientMode()
    {
        return m_socket.getUseClientMode();
    }

    public void setEnableSessionCreation(boolean flag)
    {
        m_socket.setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation()
    {
        return m_socket.getEnableSessionCreation();
    }

    public Socket accept() throws IOException
    {
        return m_socket.accept();
    }

    public void setSoTimeout(int timeout) throws SocketException
    {
        m_socket.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws IOException
    {
        return m_socket.getSoTimeout();
    }

    public InetAddress getInetAddress()
    {
        return m_socket.getInetAddress();
    }

    public int getLocalPort()
    {
        return m_socket.getLocalPort();
    }

    public SocketAddress getLocalSocketAddress()
    {
        return m_socket.getLocalSocketAddress();
    }

    public boolean isBound()
    {
        return m_socket.isBound();
    }

    public boolean isClosed()
    {
        return m_socket.isClosed();
    }

    public void close() throws IOException
    {
        m_socket.close();
    }

    public String toString()
    {
        return m_socket.toString();
    }
}

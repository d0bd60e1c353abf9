// Stand-in (data-net-security) for the security library: oracle.security.ssl.SSLSocketAdapter, written from its callers here.
package oracle.security.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in (data-net-security): a client socket of OracleSSLSocketFactory: the JDK's SSL socket,
 * taking the kit's protocol and cipher suite names as SSLProtocols.keep says.
 */
final class SSLSocketAdapter extends SSLSocket
{
    /**
     * Methods not overridden here, such as connect and setTcpNoDelay, act on this object's own
     * unconnected socket, not on the wrapped one.
     */
    private final SSLSocket m_socket;
    private final String[] m_defaultProtocols;
    private final String[] m_defaultSuites;

    SSLSocketAdapter(SSLSocket socket, String protocol)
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

    public SSLSession getSession()
    {
        return m_socket.getSession();
    }

    public void addHandshakeCompletedListener(HandshakeCompletedListener listener)
    {
        m_socket.addHandshakeCompletedListener(listener);
    }

    public void removeHandshakeCompletedListener(HandshakeCompletedListener listener)
    {
        m_socket.removeHandshakeCompletedListener(listener);
    }

    public void startHandshake() throws IOException
    {
        m_socket.startHandshake();
    }

    public void setUseClientMode(boolean mode)
    {
        m_socket.setUseClientMode(mode);
    }

    public boolean getUseClientMode()
    {
        return m_socket.getUseClientMode();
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

    public void setEnableSessionCreation(boolean flag)
    {
        m_socket.setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation()
    {
        return m_socket.getEnableSessionCreation();
    }

    public InputStream getInputStream() throws IOException
    {
        return m_socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException
    {
        return m_socket.getOutputStream();
    }

    public void setSoTimeout(int timeout) throws SocketException
    {
        m_socket.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws SocketException
    {
        return m_socket.getSoTimeout();
    }

    public InetAddress getInetAddress()
    {
        return m_socket.getInetAddress();
    }

    public int getPort()
    {
        return m_socket.getPort();
    }

    public InetAddress getLocalAddress()
    {
        return m_socket.getLocalAddress();
    }

    public int getLocalPort()
    {
        return m_socket.getLocalPort();
    }

    public boolean isConnected()
    {
        return m_socket.isConnected();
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

package oracle.sysman.vxx.vxxd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;

import javax.net.ssl.SSLSocket;

import oracle.security.ssl.OracleSSLSocketFactory;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The client end of a crypto session with the management server's crypto server
 * (VxxdCryptoServer): on creation it asks the server, over the anonymous SSL channel, for a
 * session key for the client id (REQUEST_KEY); then it encrypts what the client sends and decrypts
 * what the server encrypted for it, with the header the server writes and checks. When no key can
 * be had and the client need not be secure, data passes unencrypted.
 */
public class VxxdClientCryptoContext
{
    private int m_keyId = 0;
    private byte[] m_key = null;

    public VxxdClientCryptoContext(InetAddress host, int port, String clientId, boolean secureOnly)
        throws VxxdCryptoSessionException
    {
        SSLSocket socket = null;
        try
        {
            socket = getSSLClientSocket(host, port);
            OutputStream out = socket.getOutputStream();
            new VxxdProtocolPacket(VxxdProtocolPacket.REQUEST_KEY, clientId.toLowerCase().getBytes(), null).sendPacket(out);
            out.flush();
            VxxdProtocolPacket response = VxxdProtocolPacket.readPacket(new BufferedInputStream(socket.getInputStream()));
            if (response == null || response.m_type != VxxdProtocolPacket.SERVER_RESPONSE)
                throw new IOException("no key from the crypto server");
            m_keyId = response.m_keyId;
            m_key = response.m_data;
        }
        catch (IOException e)
        {
            VxxtTRACE.out("VxxdClientCryptoContext: no session key for (" + clientId + "): " + e, 3);
            if (secureOnly)
                throw new VxxdCryptoSessionException(VxxdCryptoSessionException.SESSION_UNAVAILABLE);
        }
        finally
        {
            try
            {
                if (socket != null)
                    socket.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    public byte[] encrypt(byte[] buffer) throws VxxdCryptoSessionException
    {
        if (m_key == null)
            return buffer;
        try
        {
            return new VxxdCryptoHeader(m_keyId, VxxdCryptoUtils.getMessageDigest(m_key))
                .appendTo(VxxdCryptoUtils.encrypt(m_key, buffer));
        }
        catch (IOException e)
        {
            throw new VxxdCryptoOperationException(4);
        }
    }

    public byte[] decrypt(byte[] buffer) throws VxxdCryptoSessionException
    {
        if (m_key == null)
            return buffer;
        VxxdCryptoHeader header;
        try
        {
            header = new VxxdCryptoHeader(buffer);
        }
        catch (IOException e)
        {
            throw new VxxdCryptoOperationException(5);
        }
        if (!header.isValid(m_keyId, VxxdCryptoUtils.getMessageDigest(m_key)))
            throw new VxxdCryptoSessionException(VxxdCryptoSessionException.SESSION_INVALID);
        return VxxdCryptoUtils.decrypt(m_key, VxxdCryptoHeader.stripFrom(buffer));
    }

    private static SSLSocket getSSLClientSocket(InetAddress host, int port) throws IOException
    {
        OracleSSLSocketFactory factory = (OracleSSLSocketFactory) OracleSSLSocketFactory.getDefault();
        factory.setSSLProtocolVersion(771);
        factory.setSSLCredentials(null);
        SSLSocket socket = (SSLSocket) factory.createSocket(host, port);
        socket.setEnabledCipherSuites(new String[] { "TLS_DH_anon_WITH_AES_128_GCM_SHA256",
                                                     "TLS_DH_anon_WITH_AES_256_GCM_SHA384" });
        socket.startHandshake();
        return socket;
    }
}

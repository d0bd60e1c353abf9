package oracle.security.ssl;

import java.security.GeneralSecurityException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

/** Stand-in (data-net-security): what the two SSL socket factories share: the protocol by its version number and the JSSE context. */
final class SSLProtocols
{
    private SSLProtocols()
    {
    }

    /** The JSSE name of an SSL/TLS version number (0x0300 SSLv3, 0x0301 TLSv1 ... 0x0304 TLSv1.3). */
    static String name(int version)
    {
        switch (version)
        {
            case 0x0300:
                return "SSLv3";
            case 0x0301:
                return "TLSv1";
            case 0x0302:
                return "TLSv1.1";
            case 0x0303:
                return "TLSv1.2";
            case 0x0304:
                return "TLSv1.3";
            default:
                throw new IllegalArgumentException("unknown SSL protocol version " + version);
        }
    }

    /** A TLS context with the key material (none for anonymous connections) and the JDK's trust. */
    static SSLContext context(KeyManager[] credentials)
    {
        try
        {
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(credentials, null, null);
            return c;
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }
}

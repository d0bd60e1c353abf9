// Stand-in (data-net-security) for the security library: oracle.security.ssl.SSLProtocols, written from its callers here.
package oracle.security.ssl;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Stand-in (data-net-security): what the two SSL socket factories share: the protocol by its
 * version number, the kit's names of protocols and suites as the JDK takes them, and the JSSE
 * contexts. The JDK refuses SSL 3.0 (and TLS 1.0, 1.1), the export suites and, by its
 * jdk.tls.disabledAlgorithms, the anonymous ones: a protocol or suite it refuses gives way to
 * its defaults, and an anonymous channel (no credentials) is a TLS one whose server shows a
 * throwaway self-signed certificate that the client does not check, so that, as with the
 * anonymous suites, no one is authenticated.
 */
final class SSLProtocols
{
    private static SSLContext s_anonymous;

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

    /** The names asked for that the JDK takes; its defaults when it takes none of them. */
    static String[] keep(String[] asked, String[] taken, String[] defaults)
    {
        List<String> kept = new ArrayList<String>(Arrays.asList(asked));
        kept.retainAll(Arrays.asList(taken));
        return kept.isEmpty() ? defaults : kept.toArray(new String[0]);
    }

    /** A TLS context with the key material and the JDK's trust. */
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

    /** The context of anonymous channels: a throwaway self-signed key, and no check of the server. */
    static synchronized SSLContext anonymous()
    {
        if (s_anonymous != null)
            return s_anonymous;
        try
        {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(256);
            KeyPair kp = g.generateKeyPair();
            X500Principal name = new X500Principal("CN=anonymous");
            Date now = new Date();
            X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, new BigInteger(64, new SecureRandom()), now,
                    new Date(now.getTime() + 24L * 3600 * 1000), name, kp.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withECDSA").build(kp.getPrivate())));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("anonymous", kp.getPrivate(), new char[0], new Certificate[] {cert});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, new char[0]);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), new TrustManager[] {new Unchecked()}, null);
            return s_anonymous = c;
        }
        catch (GeneralSecurityException | IOException | OperatorCreationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The trust of an anonymous channel: the peer is not authenticated. */
    private static final class Unchecked extends X509ExtendedTrustManager
    {
        public void checkClientTrusted(X509Certificate[] chain, String authType)
        {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType)
        {
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
        {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
        {
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
        {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
        {
        }

        public X509Certificate[] getAcceptedIssuers()
        {
            return new X509Certificate[0];
        }
    }
}

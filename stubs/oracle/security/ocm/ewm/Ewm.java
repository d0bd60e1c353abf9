// Stand-in (data-net-security) for the security library: oracle.security.ocm.ewm.Ewm, written from its callers here.
package oracle.security.ocm.ewm;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.LdapName;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Stand-in (data-net-security) for the wallet manager's oracle.security.ocm.ewm.Ewm: makes an
 * enterprise user's wallet: checks the user's password with the directory server (a host, by the
 * JDK's LDAP client), then issues the user a key and certificate signed by the CA and hands them
 * back as a PKCS #12 wallet protected by that password. Settings, as system properties:
 * oracle.security.ocm.ewm.caWallet (the CA's PKCS #12 wallet, opened with the CA password) and
 * oracle.security.ocm.ewm.ldapURL (the directory, e.g. ldap://host:389).
 */
public class Ewm
{
    private static final long YEAR = 365L * 24 * 3600 * 1000;

    private final PrivateKey m_caKey;
    private final X509Certificate m_caCert;

    public Ewm(String caPassword) throws EwmWalletNotFoundException, EwmWalletFormatException, EwmInvalidPasswordException
    {
        String file = System.getProperty("oracle.security.ocm.ewm.caWallet");
        if (file == null)
            throw new EwmWalletNotFoundException("oracle.security.ocm.ewm.caWallet is not set");
        try (InputStream in = new FileInputStream(file))
        {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, caPassword.toCharArray());
            for (String alias : Collections.list(ks.aliases()))
            {
                if (ks.isKeyEntry(alias))
                {
                    m_caKey = (PrivateKey)ks.getKey(alias, caPassword.toCharArray());
                    m_caCert = (X509Certificate)ks.getCertificate(alias);
                    return;
                }
            }
            throw new EwmWalletFormatException("the CA wallet " + file + " holds no key");
        }
        catch (FileNotFoundException e)
        {
            throw new EwmWalletNotFoundException("no CA wallet " + file);
        }
        catch (IOException e)
        {
            if (e.getCause() instanceof UnrecoverableKeyException)
                throw new EwmInvalidPasswordException("wrong password for the CA wallet " + file);
            throw new EwmWalletFormatException("the CA wallet " + file + ": " + e.getMessage());
        }
        catch (GeneralSecurityException e)
        {
            throw new EwmWalletFormatException("the CA wallet " + file + ": " + e.getMessage());
        }
    }

    /** The user's new wallet: PKCS #12 bytes protected by the user's directory password. */
    public byte[] getWallet(String userDN, String password)
        throws EwmInvalidDNException, EwmURLNotFoundException, EwmConnectionException, EwmUnknownException
    {
        try
        {
            new LdapName(userDN);
        }
        catch (InvalidNameException e)
        {
            throw new EwmInvalidDNException("not a distinguished name: " + userDN);
        }
        String url = System.getProperty("oracle.security.ocm.ewm.ldapURL");
        if (url == null)
            throw new EwmURLNotFoundException("oracle.security.ocm.ewm.ldapURL is not set");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, userDN);
        env.put(Context.SECURITY_CREDENTIALS, password);
        try
        {
            new InitialDirContext(env).close();
        }
        catch (NamingException e)
        {
            throw new EwmConnectionException("the directory " + url + " refused " + userDN + ": " + e.getMessage());
        }
        try
        {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            Date now = new Date();
            X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(m_caCert, new BigInteger(64, new SecureRandom()), now,
                    new Date(now.getTime() + YEAR), new X500Principal(userDN), kp.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256with" + m_caKey.getAlgorithm()).build(m_caKey)));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("user", kp.getPrivate(), password.toCharArray(), new Certificate[] {cert, m_caCert});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ks.store(out, password.toCharArray());
            return out.toByteArray();
        }
        catch (GeneralSecurityException | IOException | OperatorCreationException e)
        {
            throw new EwmUnknownException("cannot make the wallet of " + userDN + ": " + e.getMessage());
        }
    }
}

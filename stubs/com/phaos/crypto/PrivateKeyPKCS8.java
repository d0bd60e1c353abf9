// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.PrivateKeyPKCS8, written from its callers here.
package com.phaos.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcaPKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.PrivateKeyPKCS8: a
 * private key protected by a password, written and read as a DER encrypted PKCS #8 key (PBES2
 * with AES-256, on Bouncy Castle's PKCS #8).
 */
public class PrivateKeyPKCS8
{
    /** Bouncy Castle's provider, for the PBES2 ciphers the JDK's EncryptedPrivateKeyInfo does not name. */
    private static final Provider BC = new BouncyCastleProvider();

    private final String m_password;
    private final PrivateKey m_key;

    public PrivateKeyPKCS8(String password, PrivateKey key)
    {
        m_password = password;
        m_key = key;
    }

    /** Reads an encrypted PKCS #8 key and decrypts it with the password. */
    public PrivateKeyPKCS8(String password, InputStream der) throws IOException, GeneralSecurityException
    {
        m_password = password;
        try
        {
            PKCS8EncryptedPrivateKeyInfo info = new PKCS8EncryptedPrivateKeyInfo(der.readAllBytes());
            m_key = new PrivateKey(new JcaPEMKeyConverter().getPrivateKey(
                info.decryptPrivateKeyInfo(new JcePKCSPBEInputDecryptorProviderBuilder().setProvider(BC).build(password.toCharArray()))));
        }
        catch (PKCSException | PEMException e)
        {
            throw new GeneralSecurityException("cannot decrypt the key (a wrong password?): " + e.getMessage(), e);
        }
    }

    public PrivateKey getKey()
    {
        return m_key;
    }

    /** Writes the key encrypted with the password. */
    public void output(OutputStream out) throws IOException
    {
        try
        {
            out.write(new JcaPKCS8EncryptedPrivateKeyInfoBuilder(m_key.toJCA())
                .build(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC).setProvider(BC).build(m_password.toCharArray()))
                .getEncoded());
        }
        catch (OperatorCreationException e)
        {
            throw new IOException("cannot encrypt the key: " + e.getMessage(), e);
        }
    }
}

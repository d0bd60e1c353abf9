// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.PKCS12KeyBag, written from its callers here.
package com.phaos.cert;

import java.io.IOException;

import com.phaos.crypto.PrivateKey;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS12SafeBagBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.PKCS12KeyBag: a private key in a PKCS #12 safe, encrypted with the PKCS #12 password. */
public class PKCS12KeyBag extends PKCS12Bag
{
    private final PrivateKey m_key;

    public PKCS12KeyBag(PKCS12Safe safe, PrivateKey key)
    {
        super(safe);
        m_key = key;
    }

    PKCS12SafeBagBuilder builder(char[] password) throws IOException
    {
        try
        {
            return new JcaPKCS12SafeBagBuilder(m_key.toJCA(),
                new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC).setProvider(Signing.BC).build(password));
        }
        catch (OperatorCreationException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }
}

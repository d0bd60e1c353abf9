// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.Signing, written from its callers here.
package com.phaos.cert;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/** Stand-in (data-net-security): what the certificate, the request and PKCS #12 share: signing (SHA-256 with the key's algorithm), keys and the provider. */
final class Signing
{
    /** Bouncy Castle's provider, for the PBE ciphers of PKCS #12 that the JDK's JCE does not have. */
    static final Provider BC = new BouncyCastleProvider();

    private Signing()
    {
    }

    static ContentSigner signer(PrivateKey key) throws GeneralSecurityException
    {
        try
        {
            return new JcaContentSignerBuilder("SHA256with" + key.getAlgorithm()).build(key);
        }
        catch (OperatorCreationException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    static PublicKey publicKey(SubjectPublicKeyInfo info) throws GeneralSecurityException
    {
        try
        {
            return new JcaPEMKeyConverter().getPublicKey(info);
        }
        catch (org.bouncycastle.openssl.PEMException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.RSAPrivateKey, written from its callers here.
package com.phaos.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.RSAPrivateKey: an RSA private key read from its PKCS #8 encoding. */
public class RSAPrivateKey extends PrivateKey
{
    public RSAPrivateKey(byte[] pkcs8) throws GeneralSecurityException
    {
        super(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8)));
    }
}

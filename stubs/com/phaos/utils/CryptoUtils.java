// Stand-in (data-net-security) for the crypto toolkit: com.phaos.utils.CryptoUtils, written from its callers here.
package com.phaos.utils;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.utils.CryptoUtils: key identifiers. */
public class CryptoUtils
{
    /** The key identifier of RFC 5280 (4.2.1.2, method 1): the SHA-1 digest of the public key's bits. */
    public static byte[] generateKeyID(PublicKey key) throws NoSuchAlgorithmException
    {
        byte[] bits = SubjectPublicKeyInfo.getInstance(key.getEncoded()).getPublicKeyData().getBytes();
        return java.security.MessageDigest.getInstance("SHA-1").digest(bits);
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.MessageDigest, written from its callers here.
package com.phaos.crypto;

import java.security.NoSuchAlgorithmException;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.MessageDigest: a digest by the JDK's java.security.MessageDigest. */
public class MessageDigest
{
    private final java.security.MessageDigest m_digest;

    private MessageDigest(java.security.MessageDigest digest)
    {
        m_digest = digest;
    }

    public static MessageDigest getInstance(AlgID alg) throws AlgorithmIdentifierException
    {
        try
        {
            return new MessageDigest(java.security.MessageDigest.getInstance(alg.m_jca));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new AlgorithmIdentifierException(alg + " is no digest algorithm");
        }
    }

    public byte[] computeDigest(byte[] data)
    {
        return m_digest.digest(data);
    }
}

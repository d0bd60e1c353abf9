// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.KeyPairGenerator, written from its callers here.
package com.phaos.crypto;

import java.security.NoSuchAlgorithmException;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.KeyPairGenerator: key pairs by the JDK's java.security.KeyPairGenerator. */
public class KeyPairGenerator
{
    private final java.security.KeyPairGenerator m_gen;

    private KeyPairGenerator(java.security.KeyPairGenerator gen)
    {
        m_gen = gen;
    }

    public static KeyPairGenerator getInstance(AlgID alg) throws AlgorithmIdentifierException
    {
        try
        {
            return new KeyPairGenerator(java.security.KeyPairGenerator.getInstance(alg.m_jca));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new AlgorithmIdentifierException(alg + " is no key pair algorithm");
        }
    }

    public void initialize(int bits, RandomBitsSource random)
    {
        m_gen.initialize(bits, random.m_random);
    }

    public KeyPair generateKeyPair()
    {
        return new KeyPair(m_gen.generateKeyPair());
    }
}

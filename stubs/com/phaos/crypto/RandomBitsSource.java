// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.RandomBitsSource, written from its callers here.
package com.phaos.crypto;

import java.security.SecureRandom;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.RandomBitsSource: the source of random bits, the JDK's SecureRandom. */
public class RandomBitsSource
{
    private static final RandomBitsSource DEFAULT = new RandomBitsSource(new SecureRandom());

    final SecureRandom m_random;

    private RandomBitsSource(SecureRandom random)
    {
        m_random = random;
    }

    public static RandomBitsSource getDefault()
    {
        return DEFAULT;
    }
}

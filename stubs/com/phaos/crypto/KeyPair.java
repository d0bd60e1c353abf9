// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.KeyPair, written from its callers here.
package com.phaos.crypto;

import java.security.PublicKey;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.KeyPair: a public key and its private key. */
public class KeyPair
{
    private final java.security.KeyPair m_pair;

    KeyPair(java.security.KeyPair pair)
    {
        m_pair = pair;
    }

    public PublicKey getPublic()
    {
        return m_pair.getPublic();
    }

    public PrivateKey getPrivate()
    {
        return new PrivateKey(m_pair.getPrivate());
    }
}

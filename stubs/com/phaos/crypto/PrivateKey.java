// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.PrivateKey, written from its callers here.
package com.phaos.crypto;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.PrivateKey: a private key, a JDK java.security.PrivateKey; its encoding is PKCS #8. */
public class PrivateKey implements java.security.PrivateKey
{
    final java.security.PrivateKey m_key;

    PrivateKey(java.security.PrivateKey key)
    {
        m_key = key;
    }

    public java.security.PrivateKey toJCA()
    {
        return m_key;
    }

    public String getAlgorithm()
    {
        return m_key.getAlgorithm();
    }

    public String getFormat()
    {
        return m_key.getFormat();
    }

    public byte[] getEncoded()
    {
        return m_key.getEncoded();
    }
}

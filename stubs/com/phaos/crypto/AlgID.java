// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.AlgID, written from its callers here.
package com.phaos.crypto;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.AlgID: an algorithm, by its name in the JDK's java.security. */
public class AlgID
{
    public static final AlgID rsaEncryption = new AlgID("RSA");
    public static final AlgID dsa = new AlgID("DSA");
    public static final AlgID sha_1 = new AlgID("SHA-1");

    final String m_jca;

    private AlgID(String jca)
    {
        m_jca = jca;
    }

    public String toString()
    {
        return m_jca;
    }
}

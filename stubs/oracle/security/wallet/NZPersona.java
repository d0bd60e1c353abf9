// Stand-in (data-net-security) for the security library: oracle.security.wallet.NZPersona, written from its callers here.
package oracle.security.wallet;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/** Stand-in (data-net-security) for the wallet kit's oracle.security.wallet.NZPersona: an identity of a wallet: its certificate chain, the user's own first. */
public class NZPersona
{
    private final Certificate[] m_chain;

    NZPersona(Certificate[] chain)
    {
        m_chain = chain == null ? new Certificate[0] : chain;
    }

    public int getCertificateCount()
    {
        return m_chain.length;
    }

    public NZCertificate getCertificate(int index)
    {
        return new NZCertificate((X509Certificate)m_chain[index]);
    }
}

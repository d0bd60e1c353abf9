// Stand-in (data-net-security) for the security library: oracle.security.wallet.NZCertificate, written from its callers here.
package oracle.security.wallet;

import java.security.cert.X509Certificate;

/** Stand-in (data-net-security) for the wallet kit's oracle.security.wallet.NZCertificate: a certificate of a wallet persona. */
public class NZCertificate
{
    private final X509Certificate m_cert;

    NZCertificate(X509Certificate cert)
    {
        m_cert = cert;
    }

    /** The subject's distinguished name (RFC 2253, most significant part last). */
    public String getSubName()
    {
        return m_cert.getSubjectX500Principal().getName();
    }
}

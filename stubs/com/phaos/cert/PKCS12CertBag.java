// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.PKCS12CertBag, written from its callers here.
package com.phaos.cert;

import java.io.IOException;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.PKCS12CertBag: a certificate in a PKCS #12 safe. */
public class PKCS12CertBag extends PKCS12Bag
{
    private final X509 m_cert;

    public PKCS12CertBag(PKCS12Safe safe, X509 cert)
    {
        super(safe);
        m_cert = cert;
    }

    PKCS12SafeBagBuilder builder(char[] password) throws IOException
    {
        return new PKCS12SafeBagBuilder(new X509CertificateHolder(m_cert.getEncoded()));
    }
}

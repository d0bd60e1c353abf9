// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.X509Extension, written from its callers here.
package com.phaos.cert;

import java.io.IOException;

import com.phaos.cert.extension.BasicConstraintsExtension;
import com.phaos.cert.extension.KeyUsageExtension;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.X509Extension: an extension of a certificate or request (on Bouncy Castle's). */
public class X509Extension
{
    private final Extension m_ext;

    protected X509Extension(ASN1ObjectIdentifier oid, boolean critical, ASN1Encodable value)
    {
        try
        {
            m_ext = new Extension(oid, critical, value.toASN1Primitive().getEncoded());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    protected X509Extension(Extension ext)
    {
        m_ext = ext;
    }

    public Extension toBC()
    {
        return m_ext;
    }

    /** The extension read from a certificate or request: of its own class where this stand-in has one. */
    static X509Extension of(Extension e)
    {
        if (e.getExtnId().equals(Extension.keyUsage))
            return new KeyUsageExtension(e);
        if (e.getExtnId().equals(Extension.basicConstraints))
            return new BasicConstraintsExtension(e);
        return new X509Extension(e);
    }

    public String toString()
    {
        return m_ext.getExtnId().getId() + (m_ext.isCritical() ? " (critical)" : "");
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.extension.SubjectKeyIDExtension, written from its callers here.
package com.phaos.cert.extension;

import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.Extension;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.extension.SubjectKeyIDExtension: the identifier of the subject's key. */
public class SubjectKeyIDExtension extends X509Extension
{
    public SubjectKeyIDExtension(byte[] keyID)
    {
        super(Extension.subjectKeyIdentifier, false, new DEROctetString(keyID));
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.extension.SubjectAltNameExtension, written from its callers here.
package com.phaos.cert.extension;

import com.phaos.cert.GeneralName;
import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralNames;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.extension.SubjectAltNameExtension: another name of the subject. */
public class SubjectAltNameExtension extends X509Extension
{
    public SubjectAltNameExtension(GeneralName name, boolean critical)
    {
        super(Extension.subjectAlternativeName, critical, new GeneralNames(name.toBC()));
    }
}

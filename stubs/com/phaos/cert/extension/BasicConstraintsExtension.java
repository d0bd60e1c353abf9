// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.extension.BasicConstraintsExtension, written from its callers here.
package com.phaos.cert.extension;

import java.math.BigInteger;

import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.extension.BasicConstraintsExtension: whether the subject is a CA, and how deep below it. */
public class BasicConstraintsExtension extends X509Extension
{
    public BasicConstraintsExtension(boolean ca, boolean critical)
    {
        super(Extension.basicConstraints, critical, new BasicConstraints(ca));
    }

    /** A CA with at most pathLen CAs below it. */
    public BasicConstraintsExtension(BigInteger pathLen, boolean critical)
    {
        super(Extension.basicConstraints, critical, new BasicConstraints(pathLen.intValue()));
    }

    public BasicConstraintsExtension(Extension read)
    {
        super(read);
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.extension.KeyUsageExtension, written from its callers here.
package com.phaos.cert.extension;

import com.phaos.cert.X509Extension;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.extension.KeyUsageExtension:
 * what the key may be used for, by the bit numbers of RFC 5280 (0 digitalSignature, 1
 * nonRepudiation, 2 keyEncipherment, 3 dataEncipherment, 4 keyAgreement, 5 keyCertSign, 6 cRLSign,
 * 7 encipherOnly, 8 decipherOnly).
 */
public class KeyUsageExtension extends X509Extension
{
    public KeyUsageExtension(int[] bits, boolean critical)
    {
        super(Extension.keyUsage, critical, new KeyUsage(mask(bits)));
    }

    public KeyUsageExtension(Extension read)
    {
        super(read);
    }

    private static int mask(int[] bits)
    {
        int m = 0;
        for (int i = 0; bits != null && i < bits.length; i++)
            m |= mask(bits[i]);
        return m;
    }

    private static int mask(int bit)
    {
        if (bit < 0 || bit > 8)
            throw new IllegalArgumentException("no key usage bit " + bit);
        return 1 << (bit < 8 ? 7 - bit : 15);
    }

    public boolean hasUsageFlag(int bit)
    {
        return KeyUsage.getInstance(toBC().getParsedValue()).hasUsages(mask(bit));
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.ASN1.ASN1String, written from its callers here.
package com.phaos.ASN1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.DERUTF8String;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.ASN1.ASN1String: a string of
 * one of the ASN.1 string types, by its universal tag: 12 UTF8String, 19 PrintableString, 20
 * T61String, 22 IA5String, 30 BMPString.
 */
public class ASN1String extends ASN1Object
{
    private final String m_value;
    private final int m_tag;

    public ASN1String(String value, int tag)
    {
        if (tag != 12 && tag != 19 && tag != 20 && tag != 22 && tag != 30)
            throw new IllegalArgumentException("not an ASN.1 string tag: " + tag);
        m_value = value;
        m_tag = tag;
    }

    public ASN1Encodable toBC()
    {
        switch (m_tag)
        {
            case 19:
                return new DERPrintableString(m_value);
            case 20:
                return new DERT61String(m_value);
            case 22:
                return new DERIA5String(m_value);
            case 30:
                return new DERBMPString(m_value);
            default:
                return new DERUTF8String(m_value);
        }
    }

    public String toString()
    {
        return m_value;
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.X500Name, written from its callers here.
package com.phaos.cert;

import com.phaos.ASN1.ASN1Object;
import com.phaos.ASN1.ASN1ObjectID;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.X500Name: a
 * distinguished name built component by component, the first added the most significant (on
 * Bouncy Castle's X.500 names).
 */
public class X500Name extends ASN1Object
{
    private final X500NameBuilder m_builder = new X500NameBuilder(BCStyle.INSTANCE);
    private org.bouncycastle.asn1.x500.X500Name m_name;

    public X500Name()
    {
    }

    X500Name(org.bouncycastle.asn1.x500.X500Name name)
    {
        m_name = name;
    }

    public void addComponent(ASN1ObjectID type, com.phaos.ASN1.ASN1String value)
    {
        if (m_name != null)
            throw new IllegalStateException("the name is read from a certificate");
        m_builder.addRDN(type.toBC(), value.toBC());
    }

    org.bouncycastle.asn1.x500.X500Name toBC()
    {
        return m_name != null ? m_name : m_builder.build();
    }

    /** The value of the first component of that type, or null. */
    public ASN1Object getAttributeValue(ASN1ObjectID type)
    {
        for (RDN rdn : toBC().getRDNs(type.toBC()))
        {
            AttributeTypeAndValue tv = rdn.getFirst();
            String v = tv.getValue() instanceof ASN1String ? ((ASN1String)tv.getValue()).getString() : tv.getValue().toString();
            return new com.phaos.ASN1.ASN1String(v, 12);
        }
        return null;
    }

    public String toString()
    {
        return toBC().toString();
    }
}

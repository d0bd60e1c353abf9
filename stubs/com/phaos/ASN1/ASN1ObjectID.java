// Stand-in (data-net-security) for the crypto toolkit: com.phaos.ASN1.ASN1ObjectID, written from its callers here.
package com.phaos.ASN1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.ASN1.ASN1ObjectID: an object identifier (on Bouncy Castle's ASN.1). */
public class ASN1ObjectID extends ASN1Object
{
    private final ASN1ObjectIdentifier m_oid;

    public ASN1ObjectID(String dotted)
    {
        m_oid = new ASN1ObjectIdentifier(dotted);
    }

    public ASN1ObjectIdentifier toBC()
    {
        return m_oid;
    }

    public boolean equals(Object o)
    {
        return o instanceof ASN1ObjectID && ((ASN1ObjectID)o).m_oid.equals(m_oid);
    }

    public int hashCode()
    {
        return m_oid.hashCode();
    }

    public String toString()
    {
        return m_oid.getId();
    }
}

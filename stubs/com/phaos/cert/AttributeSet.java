// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.AttributeSet, written from its callers here.
package com.phaos.cert;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.phaos.ASN1.ASN1ObjectID;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.AttributeSet: the attributes of a certificate request, by type. */
public class AttributeSet
{
    private final List<ASN1ObjectID> m_types;

    AttributeSet(List<ASN1ObjectID> types)
    {
        m_types = types;
    }

    public Enumeration<ASN1ObjectID> types()
    {
        return Collections.enumeration(m_types);
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.PKCS12Bag, written from its callers here.
package com.phaos.cert;

import java.io.IOException;

import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCS12SafeBagBuilder;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.PKCS12Bag: an item of a PKCS #12 safe, with its local key ID and friendly name. */
public abstract class PKCS12Bag
{
    final PKCS12Safe m_safe;
    private byte[] m_localKeyID;
    private String m_friendlyName;

    PKCS12Bag(PKCS12Safe safe)
    {
        m_safe = safe;
    }

    public void setLocalKeyID(byte[] id)
    {
        m_localKeyID = id.clone();
    }

    public void setFriendlyName(String name)
    {
        m_friendlyName = name;
    }

    abstract PKCS12SafeBagBuilder builder(char[] password) throws IOException;

    PKCS12SafeBag toBC(char[] password) throws IOException
    {
        PKCS12SafeBagBuilder b = builder(password);
        if (m_friendlyName != null)
            b.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName, new DERBMPString(m_friendlyName));
        if (m_localKeyID != null)
            b.addBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId, new DEROctetString(m_localKeyID));
        return b.build();
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.X509ExtensionSet, written from its callers here.
package com.phaos.cert;

import java.util.ArrayList;
import java.util.List;

import com.phaos.ASN1.ASN1Object;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.X509ExtensionSet: extensions, one of each kind, in order. */
public class X509ExtensionSet extends ASN1Object
{
    final List<X509Extension> m_list = new ArrayList<X509Extension>();

    public X509ExtensionSet()
    {
    }

    X509ExtensionSet(Extensions exts)
    {
        for (org.bouncycastle.asn1.ASN1ObjectIdentifier oid : exts.getExtensionOIDs())
            m_list.add(X509Extension.of(exts.getExtension(oid)));
    }

    /** Adds the extension, in place of one of its kind already there. */
    public void addExtension(X509Extension ext)
    {
        put(m_list, ext);
    }

    static void put(List<X509Extension> list, X509Extension ext)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).toBC().getExtnId().equals(ext.toBC().getExtnId()))
            {
                list.set(i, ext);
                return;
            }
        }
        list.add(ext);
    }

    Extensions toBC()
    {
        Extension[] e = new Extension[m_list.size()];
        for (int i = 0; i < e.length; i++)
            e[i] = m_list.get(i).toBC();
        return new Extensions(e);
    }
}

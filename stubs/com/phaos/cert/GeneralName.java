// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.GeneralName, written from its callers here.
package com.phaos.cert;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.GeneralName: a name of RFC 5280 (an e-mail address, a DNS name, a URI). */
public class GeneralName
{
    /** The kinds of name. */
    public static final class Type
    {
        public static final Type RFC822_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.rfc822Name);
        public static final Type DNS_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.dNSName);
        public static final Type URI = new Type(org.bouncycastle.asn1.x509.GeneralName.uniformResourceIdentifier);

        final int m_tag;

        private Type(int tag)
        {
            m_tag = tag;
        }
    }

    private final org.bouncycastle.asn1.x509.GeneralName m_name;

    public GeneralName(Type type, String value)
    {
        m_name = new org.bouncycastle.asn1.x509.GeneralName(type.m_tag, value);
    }

    public org.bouncycastle.asn1.x509.GeneralName toBC()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name.getName().toString();
    }
}

// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.CertificateRequest, written from its callers here.
package com.phaos.cert;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.phaos.ASN1.ASN1Object;
import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.crypto.KeyPair;

import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.CertificateRequest: a
 * PKCS #10 certificate request (on Bouncy Castle's), made and signed with a key pair, or read from
 * its DER encoding. Of the attributes, the extension request carries extensions.
 */
public class CertificateRequest
{
    private final X500Name m_subject;
    private final PublicKey m_public;
    private final KeyPair m_pair;
    private final Map<ASN1ObjectID, ASN1Object> m_attrs = new LinkedHashMap<ASN1ObjectID, ASN1Object>();
    private byte[] m_der;

    public CertificateRequest(X500Name subject, KeyPair pair)
    {
        m_subject = subject;
        m_public = pair.getPublic();
        m_pair = pair;
    }

    public CertificateRequest(InputStream der) throws IOException, GeneralSecurityException
    {
        this(der.readAllBytes());
    }

    public CertificateRequest(byte[] der) throws IOException, GeneralSecurityException
    {
        PKCS10CertificationRequest r = new PKCS10CertificationRequest(der);
        m_subject = new X500Name(r.getSubject());
        m_public = Signing.publicKey(r.getSubjectPublicKeyInfo());
        m_pair = null;
        for (Attribute a : r.getAttributes())
        {
            ASN1ObjectID type = new ASN1ObjectID(a.getAttrType().getId());
            // In this stub only the extension request keeps its value; any other attribute is
            // stored with its own type in place of its value, so only its type can be read back.
            m_attrs.put(type, a.getAttrType().equals(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest)
                ? new X509ExtensionSet(Extensions.getInstance(a.getAttrValues().getObjectAt(0))) : type);
        }
        m_der = der;
    }

    /** Adds an attribute: the extension request (PKIX.extensionRequest) with an X509ExtensionSet. */
    public void addAttribute(ASN1ObjectID type, ASN1Object value)
    {
        // This stub takes only the extension request with an X509ExtensionSet and throws
        // IllegalArgumentException for any other attribute. A general PKCS #10 request can carry
        // other attributes too.
        if (!type.equals(PKIX.extensionRequest) || !(value instanceof X509ExtensionSet))
            throw new IllegalArgumentException("only an extension request is taken: " + type);
        m_attrs.put(type, value);
        m_der = null;
    }

    public void sign() throws GeneralSecurityException
    {
        if (m_pair == null)
            throw new GeneralSecurityException("a request read from its encoding has no key to sign with");
        PKCS10CertificationRequestBuilder b = new JcaPKCS10CertificationRequestBuilder(m_subject.toBC(), m_public);
        X509ExtensionSet ext = getExtensions();
        if (ext != null)
            b.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, ext.toBC());
        try
        {
            m_der = b.build(Signing.signer(m_pair.getPrivate().toJCA())).getEncoded();
        }
        catch (IOException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    public void output(OutputStream out) throws IOException
    {
        if (m_der == null)
            throw new IOException("the request is not signed");
        out.write(m_der);
    }

    public AttributeSet getAttributes()
    {
        return new AttributeSet(new ArrayList<ASN1ObjectID>(m_attrs.keySet()));
    }

    /** The extensions the request asks for, or null. */
    public X509ExtensionSet getExtensions()
    {
        return (X509ExtensionSet)m_attrs.get(PKIX.extensionRequest);
    }

    X500Name getSubject()
    {
        return m_subject;
    }

    PublicKey getPublicKey()
    {
        return m_public;
    }
}

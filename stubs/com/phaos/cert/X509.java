// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.X509, written from its callers here.
package com.phaos.cert;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import com.phaos.crypto.PrivateKey;
import com.phaos.utils.Utils;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.X509: an X.509 v3
 * certificate (on Bouncy Castle's): made from its parts or from a certificate request and signed
 * by the issuer's key (again after each change), or read from its DER encoding.
 */
public class X509
{
    private X500Name m_subject;
    private X500Name m_issuer;
    private PublicKey m_public;
    private PrivateKey m_signer;
    private BigInteger m_serial;
    private Date m_notBefore;
    private Date m_notAfter;
    private final List<X509Extension> m_exts = new ArrayList<X509Extension>();
    private byte[] m_der;

    public X509(X500Name subject, PublicKey subjectKey, X500Name issuer, PrivateKey issuerKey, BigInteger serial,
                Date notBefore, Date notAfter)
    {
        m_subject = subject;
        m_public = subjectKey;
        m_issuer = issuer;
        m_signer = issuerKey;
        m_serial = serial;
        m_notBefore = notBefore;
        m_notAfter = notAfter;
    }

    /** The certificate of the request's subject and key, issued by the CA for that many days from now. */
    public X509(CertificateRequest request, X509 caCert, PrivateKey caKey, BigInteger serial, int validDays)
    {
        this(request.getSubject(), request.getPublicKey(), caCert.getSubject(), caKey, serial, new Date(),
             Utils.daysFrom(new Date(), validDays));
    }

    public X509(InputStream der) throws IOException, GeneralSecurityException
    {
        this(der.readAllBytes());
    }

    public X509(byte[] der) throws IOException, GeneralSecurityException
    {
        X509CertificateHolder h = new X509CertificateHolder(der);
        m_subject = new X500Name(h.getSubject());
        m_issuer = new X500Name(h.getIssuer());
        m_public = Signing.publicKey(h.getSubjectPublicKeyInfo());
        m_serial = h.getSerialNumber();
        m_notBefore = h.getNotBefore();
        m_notAfter = h.getNotAfter();
        Extensions e = h.getExtensions();
        if (e != null)
            m_exts.addAll(new X509ExtensionSet(e).m_list);
        m_der = der;
    }

    /** Adds the extension, in place of one of its kind already there. */
    public void addExtension(X509Extension ext)
    {
        X509ExtensionSet.put(m_exts, ext);
        m_der = null;
    }

    public void setExtensions(X509ExtensionSet exts)
    {
        m_exts.clear();
        m_exts.addAll(exts.m_list);
        m_der = null;
    }

    public Vector<X509Extension> getExtensions()
    {
        return new Vector<X509Extension>(m_exts);
    }

    public void setNotBeforeDate(Date d)
    {
        m_notBefore = d;
        m_der = null;
    }

    public X500Name getSubject()
    {
        return m_subject;
    }

    public PublicKey getPublicKey()
    {
        return m_public;
    }

    /** Signs the certificate as it now is with the issuer's key. */
    public void sign() throws GeneralSecurityException
    {
        if (m_signer == null)
            throw new GeneralSecurityException("a certificate read from its encoding has no issuer key to sign with");
        X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(m_issuer.toBC(), m_serial, m_notBefore,
            m_notAfter, m_subject.toBC(), m_public);
        try
        {
            for (X509Extension e : m_exts)
            {
                Extension x = e.toBC();
                b.addExtension(x.getExtnId(), x.isCritical(), x.getParsedValue());
            }
            m_der = b.build(Signing.signer(m_signer.toJCA())).getEncoded();
        }
        catch (IOException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    /** The DER encoding, signed first when it has changed since. */
    public byte[] getEncoded()
    {
        if (m_der == null)
        {
            try
            {
                sign();
            }
            catch (GeneralSecurityException e)
            {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        return m_der.clone();
    }

    public void output(OutputStream out) throws IOException
    {
        out.write(getEncoded());
    }

    public String toString()
    {
        return "X509[subject=" + m_subject + ", issuer=" + m_issuer + ", serial=" + m_serial + "]";
    }
}

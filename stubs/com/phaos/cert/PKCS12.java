// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.PKCS12, written from its callers here.
package com.phaos.cert;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS12PfxPduBuilder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcePKCS12MacCalculatorBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.PKCS12: a PKCS #12 file
 * (on Bouncy Castle's), its safes in order, sealed with the password (a SHA-256 MAC).
 */
public class PKCS12
{
    private String m_password;
    private final List<PKCS12Safe> m_safes = new ArrayList<PKCS12Safe>();

    public void setPassword(String password)
    {
        m_password = password;
    }

    public void addAuthSafe(PKCS12Safe safe)
    {
        m_safes.add(safe);
    }

    public void output(OutputStream out) throws IOException
    {
        if (m_password == null)
            throw new IOException("the PKCS #12 password is not set");
        char[] pw = m_password.toCharArray();
        try
        {
            PKCS12PfxPduBuilder pfx = new PKCS12PfxPduBuilder();
            for (PKCS12Safe safe : m_safes)
            {
                PKCS12SafeBag[] bags = new PKCS12SafeBag[safe.m_bags.size()];
                for (int i = 0; i < bags.length; i++)
                    bags[i] = safe.m_bags.get(i).toBC(pw);
                if (safe.m_mode == 0)
                    for (PKCS12SafeBag b : bags)
                        pfx.addData(b);
                else
                    pfx.addEncryptedData(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC).setProvider(Signing.BC).build(pw), bags);
            }
            out.write(pfx.build(new JcePKCS12MacCalculatorBuilder(NISTObjectIdentifiers.id_sha256).setProvider(Signing.BC), pw).getEncoded());
        }
        catch (OperatorCreationException | PKCSException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }
}

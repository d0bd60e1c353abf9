/*
 * Has GenRootCert create a CA in a temporary directory. It then makes a 2048-bit RSA key pair and
 * a PKCS#10 request for it signed with SHA256withRSA, using Bouncy Castle. The request is written
 * as PEM under a NEW CERTIFICATE REQUEST header and signed with WalletUtil -gencert. The result is
 * checked for subject, issuer, signature and public key.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * WalletUtil -gencert REQUEST CERT KEYPWD with -DrootKeyDir signs a PEM certificate request with
 * the CA that GenRootCert wrote into that directory.
 */
public class WalletUtilTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void signsARequestWithTheRootKey() throws Exception
    {
        File caDir = tmp.newFolder("ca");
        String[] esm = { "emConsoleMode=STANDALONE", "esm.DC=com", "esm.COUNTRY=US", "esm.STATE=CA",
                         "esm.LOC=Redwood", "esm.ORG=Example", "esm.ORGUNIT=Sec", "esm.HOSTNAME=oms.example",
                         "esm.EMAIL=admin@oms.example" };
        // The key password given here is the one -gencert must be given to unlock the CA key.
        assertEquals(0, ToolRun.run(GenRootCert.class, esm, caDir.getPath(), "keypwd1").exit);

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        // The request is signed with its own private key, and the DER bytes are kept for the PEM
        // file.
        byte[] req = new JcaPKCS10CertificationRequestBuilder(new X500Principal("CN=agent1.example, O=Example"), kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
        File reqFile = new File(tmp.getRoot(), "agent.req");
        FileWriter w = new FileWriter(reqFile);
        // The MIME encoder breaks the base64 into lines of 76 characters, as PEM bodies usually
        // are.
        w.write("-----BEGIN NEW CERTIFICATE REQUEST-----\n" + Base64.getMimeEncoder().encodeToString(req)
                + "\n-----END NEW CERTIFICATE REQUEST-----\n");
        w.close();

        File certFile = new File(tmp.getRoot(), "agent.crt");
        ToolRun r = ToolRun.run(WalletUtil.class, new String[] { "rootKeyDir=" + caDir },
                                "-gencert", reqFile.getPath(), certFile.getPath(), "keypwd1");
        assertEquals(r.out, 0, r.exit);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate)cf.generateCertificate(new FileInputStream(certFile));
        X509Certificate ca = (X509Certificate)cf.generateCertificate(new FileInputStream(new File(caDir, GenRootCert.CERT_NAME)));
        assertEquals(new X500Principal("CN=agent1.example, O=Example"), cert.getSubjectX500Principal());
        assertEquals(ca.getSubjectX500Principal(), cert.getIssuerX500Principal());
        // verify throws if the certificate was not signed by the CA's key, which fails the test.
        cert.verify(ca.getPublicKey());
        // Shows that the issued certificate carries the request's public key and not a new one.
        assertEquals(kp.getPublic(), cert.getPublicKey());
    }
}

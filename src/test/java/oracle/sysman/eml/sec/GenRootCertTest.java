/*
 * Runs GenRootCert in standalone console mode, with esm.* properties naming the certificate, and
 * reads back what it wrote into the temporary folder. The DER file must parse as an X.509
 * certificate whose subject carries the esm.HOSTNAME value as CN and equals its issuer. Its
 * signature must verify with its own public key, and it must be marked as a CA. The PEM text file
 * must begin with CERT_START, and the encrypted key file must not be empty.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GenRootCert DIR KEYPWD (standalone console) writes a self-signed CA certificate for the esm.*
 * name (DER and PEM) and its password-encrypted private key into DIR.
 */
public class GenRootCertTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesASelfSignedCa() throws Exception
    {
        File dir = tmp.getRoot();
        String[] sys = { "emConsoleMode=STANDALONE", "esm.DC=com", "esm.COUNTRY=US", "esm.STATE=CA",
                         "esm.LOC=Redwood", "esm.ORG=Example", "esm.ORGUNIT=Sec", "esm.HOSTNAME=oms.example",
                         "esm.EMAIL=admin@oms.example" };
        ToolRun r = ToolRun.run(GenRootCert.class, sys, dir.getPath(), "keypwd1");
        assertEquals(r.out, 0, r.exit);
        X509Certificate cert = (X509Certificate)CertificateFactory.getInstance("X.509")
            .generateCertificate(new FileInputStream(new File(dir, GenRootCert.CERT_NAME)));
        // The subject name is the failure message, so a wrong name is shown when the check fails.
        assertTrue(cert.getSubjectX500Principal().getName(), cert.getSubjectX500Principal().getName().contains("CN=oms.example"));
        assertEquals(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
        // Throws if the signature was not made with the key matching this certificate, which
        // proves it is self-signed.
        cert.verify(cert.getPublicKey());
        // getBasicConstraints returns -1 for a certificate that is not a CA.
        assertTrue(cert.getBasicConstraints() >= 0);
        assertTrue(new String(Files.readAllBytes(new File(dir, "b64certificate.txt").toPath())).startsWith(GenRootCert.CERT_START));
        assertTrue(new File(dir, GenRootCert.ENC_KEY_NAME).length() > 0);
    }
}

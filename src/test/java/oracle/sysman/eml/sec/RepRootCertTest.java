/*
 * Runs RepRootCert in standalone mode with rootKeyDir set to an empty directory, then again after
 * GenRootCert has filled it. It then has RepRootCert save the certificate to a file. The saved
 * file and the one GenRootCert wrote are both parsed as X.509 and compared.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RepRootCert -saveCert FILE (standalone console, -DrootKeyDir) saves the root certificate that
 * GenRootCert wrote; with no argument it exits 0 only when there is one.
 */
public class RepRootCertTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savesTheStoredRootCertificate() throws Exception
    {
        File caDir = tmp.newFolder("ca");
        String[] root = { "emConsoleMode=STANDALONE", "rootKeyDir=" + caDir };
        // The directory is still empty here, so no root certificate exists yet.
        assertEquals(1, ToolRun.run(RepRootCert.class, root).exit);

        String[] esm = { "emConsoleMode=STANDALONE", "esm.DC=com", "esm.COUNTRY=US", "esm.STATE=CA",
                         "esm.LOC=Redwood", "esm.ORG=Example", "esm.ORGUNIT=Sec", "esm.HOSTNAME=oms.example",
                         "esm.EMAIL=admin@oms.example" };
        // GenRootCert takes the directory and the key password as arguments, and builds the
        // subject from the esm.* properties.
        assertEquals(0, ToolRun.run(GenRootCert.class, esm, caDir.getPath(), "keypwd1").exit);
        assertEquals(0, ToolRun.run(RepRootCert.class, root).exit);

        File saved = new File(tmp.getRoot(), "root.pem");
        assertEquals(0, ToolRun.run(RepRootCert.class, root, "-saveCert", saved.getPath()).exit);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate cert = cf.generateCertificate(new FileInputStream(saved));
        // X.509 certificate equality compares the encoded forms, so the check passes only if both
        // files hold the same certificate.
        assertEquals(cf.generateCertificate(new FileInputStream(new File(caDir, GenRootCert.CERT_NAME))), cert);
    }
}

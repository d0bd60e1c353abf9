/*
 * Runs the root certificate tool into a fresh temporary directory and then reads back both of its
 * output files. The subject names are supplied as esm.* system properties, and the key password is
 * fed through a replaced standard input. The certificate is checked as a self-signed CA issued to
 * the given host name. The key file is decrypted with the same password and parsed as an RSA
 * private key.
 */
package oracle.sysman.vd.euser.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.Test;

public class GenRootCertTest
{
    /**
     * The root certificate tool: a self-signed CA certificate for the esm.* names in the given
     * directory, and its private key encrypted under the password read from standard input.
     */
    @Test
    public void writesASelfSignedCertificateAndTheEncryptedKey() throws Exception
    {
        File dir = Files.createTempDirectory("ca").toFile();
        String[][] names = {{"esm.DC", "com"}, {"esm.COUNTRY", "US"}, {"esm.STATE", "CA"},
            {"esm.LOC", "Redwood"}, {"esm.ORG", "Acme"}, {"esm.ORGUNIT", "IT"},
            {"esm.HOSTNAME", "ca.example.com"}, {"esm.EMAIL", "ca@example.com"}};
        for (String[] n : names)
            System.setProperty(n[0], n[1]);
        InputStream in = System.in;
        // The password must match the one used below to decrypt the key file.
        System.setIn(new ByteArrayInputStream("keypwd1\n".getBytes()));
        try
        {
            GenRootCert.main(new String[] {dir.getPath()});
        }
        finally
        {
            System.setIn(in);
        }
        X509Certificate cert;
        try (InputStream c = new FileInputStream(new File(dir, GenRootCert.CERT_NAME)))
        {
            cert = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(c);
        }
        // Equal subject and issuer, together with the verify call against the certificate's own
        // public key, show that it is self-signed.
        assertEquals(cert.getSubjectX500Principal(), cert.getIssuerX500Principal());
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=ca.example.com"));
        // getBasicConstraints returns -1 for a non-CA certificate, so any value of zero or more
        // means the CA flag is set.
        assertTrue(cert.getBasicConstraints() >= 0);
        cert.verify(cert.getPublicKey());

        EncryptedPrivateKeyInfo key = new EncryptedPrivateKeyInfo(
                Files.readAllBytes(new File(dir, GenRootCert.ENC_KEY_NAME).toPath()));
        String alg = key.getAlgParameters().toString();
        Cipher cipher = Cipher.getInstance(alg);
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(alg)
                .generateSecret(new PBEKeySpec("keypwd1".toCharArray())), key.getAlgParameters());
        // getKeySpec decrypts the key bytes with the initialised cipher into a PKCS#8 spec, which
        // the RSA key factory must accept.
        assertEquals("RSA", java.security.KeyFactory.getInstance("RSA")
                .generatePrivate(key.getKeySpec(cipher)).getAlgorithm());
    }
}

/*
 * Runs ConfigManager.main against a temporary ORACLE_HOME whose sysman/config/emoms.properties
 * holds a repository password. The file is then read in two ways: raw with java.util.Properties,
 * and through processProperties, which is expected to give back the clear text. ORACLE_HOME and
 * System.in are process-wide, so both are saved and restored in a finally block.
 */
package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

/**
 * ConfigManager -encryptPasswd and -setPasswd on an emoms.properties under ORACLE_HOME.
 */
public class ConfigManagerTest
{
    private static final String PWD = "oracle.sysman.eml.mntr.emdRepPwd";

    /**
     * Loads the file as plain properties, with no decryption, to see what is actually stored on
     * disk.
     */
    private static Properties read(File f) throws Exception
    {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f))
        {
            p.load(in);
        }
        return p;
    }

    @Test
    public void encryptsAndSetsThePassword() throws Exception
    {
        File oh = Files.createTempDirectory("oh").toFile();
        File conf = new File(oh, "sysman/config");
        conf.mkdirs();
        File props = new File(conf, "emoms.properties");
        try (FileWriter w = new FileWriter(props))
        {
            // The password starts in clear with the Encrypted flag set to FALSE, which is the
            // state -encryptPasswd acts on.
            w.write("oracle.sysman.eml.mntr.emdRepUser=SYSMAN\n" + PWD + "=secret\n"
                    + "oracle.sysman.eml.mntr.emdRepPwdEncrypted=FALSE\n");
        }
        String oldHome = System.getProperty("ORACLE_HOME");
        InputStream oldIn = System.in;
        // ConfigManager finds the home through the ORACLE_HOME system property, so it is pointed
        // at the temporary directory.
        System.setProperty("ORACLE_HOME", oh.getPath());
        try
        {
            ConfigManager.main(new String[] { "-encryptPasswd" });
            Properties p = read(props);
            assertEquals("TRUE", p.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted"));
            assertFalse("secret".equals(p.getProperty(PWD)));
            // reading the file back gives the clear password
            assertEquals("secret", ConfigManager.processProperties(props.getPath(), null).getProperty(PWD));

            // -setPasswd reads the new password from standard input, so a single line "newpw" is
            // supplied before the call.
            System.setIn(new ByteArrayInputStream("newpw\n".getBytes()));
            ConfigManager.main(new String[] { "-setPasswd" });
            assertFalse("newpw".equals(read(props).getProperty(PWD)));
            assertEquals("newpw", ConfigManager.processProperties(props.getPath(), null).getProperty(PWD));
        }
        finally
        {
            System.setIn(oldIn);
            // The property is cleared when it was unset before, since System.setProperty rejects a
            // null value.
            if (oldHome == null)
                System.clearProperty("ORACLE_HOME");
            else
                System.setProperty("ORACLE_HOME", oldHome);
        }
    }

    @Test
    public void readsProxyCredentialsWithoutARepositoryUser() throws Exception
    {
        // The file has no repository user entry. processProperties is still expected to return
        // proxyPwd in clear, while the file on disk no longer holds "tiger", so the read also
        // rewrites the file.
        File props = File.createTempFile("emoms", ".properties");
        try (FileWriter w = new FileWriter(props))
        {
            w.write("proxyUser=scott\nproxyPwd=tiger\n");
        }
        Properties p = ConfigManager.processProperties(props.getPath(), null);
        assertEquals("tiger", p.getProperty("proxyPwd"));
        assertFalse("tiger".equals(read(props).getProperty("proxyPwd")));
    }
}

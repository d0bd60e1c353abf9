package oracle.sysman.eml.sec.pwd;

import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.sysman.eml.sec.ToolRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SecurePasswordRead HASHFILE PWD checks a password against the MD5 file that SecurePasswordWrite
 * PWD writes under EMDROOT (sysman/j2ee/config/password.md5): exit 0 for it, 2 for another.
 */
public class SecurePasswordReadTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void checksAgainstTheHashFile() throws Exception
    {
        // The write tool is given only EMDROOT and writes into sysman/j2ee/config under it. The
        // test makes that directory before the write.
        File config = new File(tmp.getRoot(), "sysman/j2ee/config");
        config.mkdirs();
        // The write's exit code is not asserted. If the write fails, the two reads below fail
        // instead.
        ToolRun.run(SecurePasswordWrite.class, new String[] { "EMDROOT=" + tmp.getRoot() }, "welcome1");
        String hash = new File(config, "password.md5").getPath();
        // No system properties here: the read gets only the hash file's path and the password (the
        // HASHFILE PWD form).
        String[] none = {};
        assertEquals(0, ToolRun.run(SecurePasswordRead.class, none, hash, "welcome1").exit);
        // A different password against the same file must exit 2, not 0.
        assertEquals(2, ToolRun.run(SecurePasswordRead.class, none, hash, "welcome2").exit);
    }
}

package oracle.sysman.eml.sec.pwd;

import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.sysman.eml.sec.ToolRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SecurePasswordWrite REALM USER PWD changes a user's password: afterwards SecurePasswordRead
 * accepts the new one (exit 0) and refuses the old one (exit 2).
 */
public class SecurePasswordWriteTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void changesTheRealmPassword() throws Exception
    {
        // The realm store lives in this test's own temporary folder, so ias_admin does not exist
        // yet.
        String[] sys = { "oracle.security.jazn.data=" + new File(tmp.getRoot(), "jazn-data.properties") };
        // The user must exist before its password can be changed.
        assertEquals(0, ToolRun.run(CreateAdminUser.class, sys, "welcome1").exit);
        // The exit code is not asserted. The effect is checked by the two reads that follow.
        ToolRun.run(SecurePasswordWrite.class, sys, "enterprise-manager", "ias_admin", "changed2");
        assertEquals(0, ToolRun.run(SecurePasswordRead.class, sys, "enterprise-manager", "ias_admin", "changed2").exit);
        // After the change, the old password must be refused with exit 2.
        assertEquals(2, ToolRun.run(SecurePasswordRead.class, sys, "enterprise-manager", "ias_admin", "welcome1").exit);
    }
}

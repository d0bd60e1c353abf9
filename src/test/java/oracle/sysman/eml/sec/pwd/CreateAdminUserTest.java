package oracle.sysman.eml.sec.pwd;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import oracle.sysman.eml.sec.ToolRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CreateAdminUser PWD creates ias_admin in the enterprise-manager realm with the administrators
 * role (exit 0), and refuses a second time (exit 2); SecurePasswordRead then accepts the password.
 */
public class CreateAdminUserTest
{
    /**
     * A fresh folder per test, so the realm file named below never exists before the first
     * CreateAdminUser run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createsTheAdministratorOnce() throws Exception
    {
        File realms = new File(tmp.getRoot(), "jazn-data.properties");
        // System properties for the tool's run, as name=value. This one points the realm store at
        // the temporary file.
        String[] sys = { "oracle.security.jazn.data=" + realms };
        // The first run must create ias_admin and exit 0.
        assertEquals(0, ToolRun.run(CreateAdminUser.class, sys, "welcome1").exit);
        Properties p = new Properties();
        p.load(new FileInputStream(realms));
        // The administrators role of the enterprise-manager realm is stored under the key
        // realm.role.role and lists the user that holds it.
        assertEquals("ias_admin", p.getProperty("enterprise-manager.role.administrators"));
        // A second run exits 2 even with a different password. The read that follows still accepts
        // welcome1, so the refused run left the stored password as it was.
        assertEquals(2, ToolRun.run(CreateAdminUser.class, sys, "other").exit);
        // REALM USER PWD form: three arguments, with the same system property so the same realm
        // file is read.
        assertEquals(0, ToolRun.run(SecurePasswordRead.class, sys, "enterprise-manager", "ias_admin", "welcome1").exit);
    }
}

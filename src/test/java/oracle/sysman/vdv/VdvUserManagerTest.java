/*
 * Tests the user manager service ("vdv") on the running test server. Each test starts the server,
 * logs a user on through VdsTestLogon and seeds that user's rows over a direct JDBC connection to
 * the same repository. It then calls the service with the returned key and checks the answer or
 * the stored rows. The key must exist before any call, because each call presents it.
 */
package oracle.sysman.vdv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vds.VdsTestLogon;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VdvUserManagerTest
{
    /**
     * A logged-on client asks the user manager ("vdv") for its locale: the one stored for the
     * user comes back; a user the manager does not know is refused.
     */
    @Test
    public void loggedOnUserGetsItsLocale() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            // The principal id doubles as the vdv user_id of the rows below, and logOn stores the
            // name upper-cased, so those rows say VDVUSER.
            VxxOEMKey key = VdsTestLogon.logOn(s, 43, "vdvuser", "SECRET");
            // MERGE with KEY updates the row when a test in this VM has already written it,
            // instead of failing on a duplicate id.
            s.execute("MERGE INTO smp_vdv_user (user_id, user_name) KEY (user_id) VALUES (43, 'VDVUSER')");
            s.execute("MERGE INTO smp_vdv_user_locale (user_id, language, country, variant) KEY (user_id) "
                      + "VALUES (43, 'de', 'CH', '')");
            VdvUserManager vdv = VdvUserManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdv")));
            VdvLocale locale = vdv.getUserLocale(key);
            assertEquals("de", locale.language);
            assertEquals("CH", locale.country);
            try
            {
                // "nobody" has no smp_vdv_user row, so the manager must throw
                // VdvNoSuchUserException rather than return a user.
                vdv.getUser(key, "nobody");
                fail("unknown user found");
            }
            catch (VdvNoSuchUserException expected)
            {
            }
        }
    }

    /**
     * A logged-on user changes its own settings as the console's user commits them (display name,
     * description through the user object, then its data source update): they are stored.
     */
    @Test
    public void userSettingsAreSaved() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 49, "setuser", "SECRET");
            s.execute("MERGE INTO smp_vdv_user (user_id, user_name) KEY (user_id) VALUES (49, 'SETUSER')");
            // The name is looked up as stored, upper-case, matching the merged row for id 49.
            VdvUser user = VdvUserManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdv")))
                .getUser(key, "SETUSER");
            user.setDisplayName(key, "Night Operator");
            user.setDescription(key, "night shift");
            // updateDataSource(true) writes the two settings, and a failure's reason becomes the
            // assertion message.
            try { user.updateDataSource(true); }
            catch (VboDataSourceUpdateException e) { throw new AssertionError(e.reason); }
            // The display name lives in smp_vdv_user and the description in smp_vdv_general, so
            // both are read with one join on user_id.
            ResultSet r = s.executeQuery("SELECT u.display_name, g.description FROM smp_vdv_user u "
                                         + "JOIN smp_vdv_general g ON g.user_id = u.user_id WHERE u.user_id = 49");
            assertTrue(r.next());
            assertEquals("Night Operator", r.getString(1));
            assertEquals("night shift", r.getString(2));
        }
    }
}

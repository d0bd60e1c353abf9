package oracle.sysman.vdv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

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
            VxxOEMKey key = VdsTestLogon.logOn(s, 43, "vdvuser", "SECRET");
            s.execute("MERGE INTO smp_vdv_user (user_id, user_name) KEY (user_id) VALUES (43, 'VDVUSER')");
            s.execute("MERGE INTO smp_vdv_user_locale (user_id, language, country, variant) KEY (user_id) "
                      + "VALUES (43, 'de', 'CH', '')");
            VdvUserManager vdv = VdvUserManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdv")));
            VdvLocale locale = vdv.getUserLocale(key);
            assertEquals("de", locale.language);
            assertEquals("CH", locale.country);
            try
            {
                vdv.getUser(key, "nobody");
                fail("unknown user found");
            }
            catch (VdvNoSuchUserException expected)
            {
            }
        }
    }
}

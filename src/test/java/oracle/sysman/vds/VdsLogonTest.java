package oracle.sysman.vds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vdu.Vdu;
import oracle.sysman.vdu.VduHelper;
import oracle.sysman.vxa.Vxa;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaHelper;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VdsLogonTest
{
    /**
     * A user logs on to the running server's session service ("VDS") as the OMS client does (user,
     * application name, version): a session opens for the user, and the key the client builds from
     * the session's token (VdsTestLogon) opens the server's calls (its status) until the user logs
     * out; an unknown user is refused.
     */
    @Test
    public void userLogsOnToTheSessionService() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 42, "logonuser", "SECRET");
            ResultSet r = s.executeQuery("SELECT principal_name FROM smp_vds_sessions_table WHERE session_id = "
                                         + key.sessionId);
            assertTrue(r.next());
            assertEquals("LOGONUSER", r.getString(1));
            VxaServiceStatusSeqHolder status = new VxaServiceStatusSeqHolder();
            Vxa vxa = VxaHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VXA")));
            assertTrue(vxa.status(key, status));
            assertTrue(status.value.length > 3);
            Vds vds = VdsHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDS")));
            assertTrue(vds.logout(key));
            try
            {
                vxa.status(key, status);
                fail("the key of a closed session opened the server's calls");
            }
            catch (VxxInvalidOEMKeyException expected)
            {
            }
            try
            {
                vds.secureLogonEx("nobody", "oemutil", VxxVersion.getProductVersion());
                fail("unknown user logged on");
            }
            catch (VdsInvalidPrincipalException expected)
            {
            }
        }
    }

    /**
     * A client that gives only the user name and sends the key it gets back unchanged (its token
     * not decrypted and re-encrypted with the password) does not pass as the user.
     */
    @Test
    public void theKeyOfALogonWithoutThePasswordOpensNoCall() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            VdsTestLogon.logOn(c.createStatement(), 43, "namedonly", "SECRET");
            Vds vds = VdsHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDS")));
            VxxOEMKey key = vds.secureLogonEx("namedonly", "oemutil", VxxVersion.getProductVersion());
            Vdu vdu = VduHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("Vdu")));
            try
            {
                vdu.getCurrentPrincipalDetails(key);
                fail("the key of a logon without the password opened the server's calls");
            }
            catch (VxxInvalidOEMKeyException expected)
            {
            }
            vds.logout(key);
        }
    }
}

package oracle.sysman.vds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaHelper;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxEMSession;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.junit.Test;

public class VdsLogonTest
{
    /**
     * A user logs on to the running server's session service ("VDS") as the OMS client does (user,
     * application name, version): a session opens for the user, and its token decrypts under the
     * user's password, and the key the client builds from it opens the server's calls (its status);
     * an unknown user is refused. (The
     * repository's function SMP_VDU.getUserDetail is the test's engine alias.)
     */
    @Test
    public void userLogsOnToTheSessionService() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            s.execute("CREATE SCHEMA IF NOT EXISTS smp_vdu");
            // The driver calls a function with OUT parameters with all its arguments and reads
            // parameter i from column i: found, the user, super user, job and event access, type,
            // password. (vdu/repository.sql's alias still takes the user alone: needs.txt.)
            s.execute("DROP ALIAS IF EXISTS smp_vdu.getUserDetail");
            s.execute("CREATE ALIAS smp_vdu.getUserDetail AS $$ java.sql.ResultSet f("
                      + "java.sql.Connection c, String user, String su, String job, String event, String type, "
                      + "String password) throws java.sql.SQLException {"
                      + " java.sql.PreparedStatement p = c.prepareStatement(\"SELECT COUNT(*), MAX(principal_name), 0, 1, 1, "
                      + "MAX(type), MAX(password) FROM smp_vdu_principals_table WHERE principal_name = ?\");"
                      + " p.setString(1, user); return p.executeQuery(); } $$");
            s.execute("MERGE INTO smp_vdu_principals_table (principal_id, type, principal_name, password) KEY (principal_id) "
                      + "VALUES (42, 'OEM_USER', 'LOGONUSER', 'SECRET')");

            Vds vds = VdsHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDS")));
            VxxOEMKey key = vds.secureLogonEx("logonuser", "oemutil", VxxVersion.getProductVersion());
            VxxdCrypt crypt = new VxxdCrypt();
            String token = VxxxString.toString(crypt.decryptAsByteArray(key.perSessionToken.keyDetails,
                                                                        crypt.getKeyHash("SECRET")));
            assertTrue(token, token.startsWith("LOGONUSER:" + key.sessionId + ":"));
            ResultSet r = s.executeQuery("SELECT principal_name FROM smp_vds_sessions_table WHERE session_id = "
                                         + key.sessionId);
            assertTrue(r.next());
            assertEquals("LOGONUSER", r.getString(1));
            // The key the client builds from the token (OMSConnection.getEMKey) opens the server's
            // calls: its status, as the control tool asks it.
            String[] t = token.trim().split(":");
            byte[] proof = crypt.encryptAsByteArray(VxxxString.getBytes(t[1] + ":" + t[0] + ":" + t[2] + ":" + t[6]),
                                                    crypt.getKeyHash("SECRET"));
            VxxOEMKey clientKey = new VxxOEMKey("logonuser", key.sessionId, 0, "",
                                                new VxxEMSession(proof, Integer.parseInt(t[6])), key.repositoryUser);
            VxaServiceStatusSeqHolder status = new VxaServiceStatusSeqHolder();
            assertTrue(VxaHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VXA"))).status(clientKey, status));
            assertTrue(status.value.length > 3);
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
}

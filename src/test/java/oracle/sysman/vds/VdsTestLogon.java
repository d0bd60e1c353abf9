package oracle.sysman.vds;

import java.sql.Statement;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxEMSession;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * A logged-on client's key for the tests of the services on the running VxaTestServer, built as
 * VdsLogonTest builds it (OMSConnection.getEMKey: sessionId:user:type:refId under the password hash).
 */
public class VdsTestLogon
{
    /** Adds the user (principal id given) and logs it on to "VDS"; returns the client's key. */
    public static VxxOEMKey logOn(Statement s, int principalId, String user, String password) throws Exception
    {
        s.execute("CREATE SCHEMA IF NOT EXISTS smp_vdu");
        // vdu/repository.sql's alias still takes the user alone; the driver passes six arguments.
        s.execute("DROP ALIAS IF EXISTS smp_vdu.getUserDetail");
        s.execute("CREATE ALIAS smp_vdu.getUserDetail AS $$ java.sql.ResultSet f("
                  + "java.sql.Connection c, String user, String su, String job, String event, String type, "
                  + "String password) throws java.sql.SQLException {"
                  + " java.sql.PreparedStatement p = c.prepareStatement(\"SELECT COUNT(*), MAX(principal_name), 0, 1, 1, "
                  + "MAX(type), MAX(password) FROM smp_vdu_principals_table WHERE principal_name = ?\");"
                  + " p.setString(1, user); return p.executeQuery(); } $$");
        s.execute("MERGE INTO smp_vdu_principals_table (principal_id, type, principal_name, password) KEY (principal_id) "
                  + "VALUES (" + principalId + ", 'OEM_USER', '" + user.toUpperCase() + "', '" + password + "')");
        Vds vds = VdsHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDS")));
        VxxOEMKey key = vds.secureLogonEx(user, "oemutil", VxxVersion.getProductVersion());
        VxxdCrypt crypt = new VxxdCrypt();
        String token = VxxxString.toString(crypt.decryptAsByteArray(key.perSessionToken.keyDetails,
                                                                    crypt.getKeyHash(password)));
        String[] t = token.trim().split(":");
        byte[] proof = crypt.encryptAsByteArray(VxxxString.getBytes(t[1] + ":" + t[0] + ":" + t[2] + ":" + t[6]),
                                                crypt.getKeyHash(password));
        return new VxxOEMKey(user, key.sessionId, 0, "", new VxxEMSession(proof, Integer.parseInt(t[6])),
                             key.repositoryUser);
    }
}

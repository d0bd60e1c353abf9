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
 * A logged-on client's key for the tests of the services on the running VxaTestServer: the user
 * logs on to "VDS" as the OMS client does, and the key is built from the session's token as
 * OMSConnection.getEMKey builds it (sessionId:user:type:refId under the password hash).
 */
public class VdsTestLogon
{
    /** Adds the user (principal id given) and logs it on to "VDS"; returns the client's key. */
    public static VxxOEMKey logOn(Statement s, int principalId, String user, String password) throws Exception
    {
        // MERGE keyed on principal_id lets the tests of one VM log on again without a duplicate
        // key. The name is upper-cased, and both values go into the statement as literal text.
        s.execute("MERGE INTO smp_vdu_principals_table (principal_id, type, principal_name, password) KEY (principal_id) "
                  + "VALUES (" + principalId + ", 'OEM_USER', '" + user.toUpperCase() + "', '" + password + "')");
        Vds vds = VdsHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDS")));
        VxxOEMKey key = vds.secureLogonEx(user, "oemutil", VxxVersion.getProductVersion());
        VxxdCrypt crypt = new VxxdCrypt();
        // The server returns the token encrypted under the hash of the password, so the same
        // password has to be given here.
        String token = VxxxString.toString(crypt.decryptAsByteArray(key.perSessionToken.keyDetails,
                                                                    crypt.getKeyHash(password)));
        // Blanks around the decrypted text are dropped before the split on ':'.
        String[] t = token.trim().split(":");
        // The proof reorders the token's fields as t[1], t[0], t[2], t[6]; a token with fewer than
        // seven fields throws ArrayIndexOutOfBoundsException here.
        byte[] proof = crypt.encryptAsByteArray(VxxxString.getBytes(t[1] + ":" + t[0] + ":" + t[2] + ":" + t[6]),
                                                crypt.getKeyHash(password));
        // t[6] must parse as an integer; the key's other fields are left at 0 and empty.
        return new VxxOEMKey(user, key.sessionId, 0, "", new VxxEMSession(proof, Integer.parseInt(t[6])),
                             key.repositoryUser);
    }
}

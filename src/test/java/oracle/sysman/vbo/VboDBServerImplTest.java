package oracle.sysman.vbo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyRole;
import oracle.sysman.vbo.vboy.VboyRoleHelper;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

/**
 * The database server object as the management server starts it ("VboDBServer" in the naming
 * service): a client asks it for a role servant made for creation on a database (the data
 * stand-in's engine) and works the role through the ORB.
 */
public class VboDBServerImplTest
{
    @Test
    public void clientGetsAServantFromTheRegisteredServer() throws Exception
    {
        VxaTestServer.start();
        VboDBServer server = VboDBServerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VboDBServer")));
        VxxTargetCredentials credentials =
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbodbserver", "NORMAL", Locale.US.toString());
        VboyRole role = VboyRoleHelper.narrow(
            server.getObjectForCreate("oracle.sysman.vbo.vboy.VboyRole", credentials));
        role.setName("CLERK");
        role.grantSysPriv(new VboySysPriv("CREATE SESSION", false));
        assertEquals("CREATE ROLE \"CLERK\"  NOT IDENTIFIED;\nGRANT CREATE SESSION TO \"CLERK\"\n", role.getSQLText());
        assertTrue(role.isCreating());
        server.release(role);
    }

    /**
     * A job wizard's intro page setting, kept in the repository per UI type and user: changing
     * one user's setting leaves the other users' rows as they were.
     */
    @Test
    public void introPageSettingChangesOnlyThatUsersRow() throws Exception
    {
        VxaTestServer.start();
        VboDBServerImpl server = (VboDBServerImpl) VxaAppServer.m_appServer.getReference("VboDBServer");
        VdbAutoCommitSession session = server.getRepositorySession(false);
        try
        {
            session.executeDDL("CREATE TABLE SMP_VBO_JOB_CONFIG_TABLE"
                               + " (UITYPE VARCHAR2(64), USERNAME VARCHAR2(64), SHOWINTROPAGE VARCHAR2(3))");
            VboDBJobObjectImpl job = new VboDBJobObjectImpl(server);
            job.initCreating(Locale.US, session);
            job.setShowIntroPage("backup", "ADAMS", false);
            job.setShowIntroPage("backup", "SCOTT", false);
            job.setShowIntroPage("backup", "SCOTT", true);
            assertArrayEquals(new String[][] {{"backup", "ADAMS", "NO"}, {"backup", "SCOTT", "YES"}},
                session.executeQuery("SELECT * FROM SMP_VBO_JOB_CONFIG_TABLE ORDER BY USERNAME"));
        }
        finally
        {
            session.executeDDL("DROP TABLE SMP_VBO_JOB_CONFIG_TABLE");
            server.releaseRepositorySession(session);
        }
    }
}

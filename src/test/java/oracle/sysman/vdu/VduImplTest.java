package oracle.sysman.vdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;

import org.junit.Test;

/**
 * The security service as the management server runs it, on the repository with the vdu tables
 * and functions of repository.sql: the super administrators, the check of a principal, and an
 * administrator's authentication and rights as the logon asks for them.
 */
public class VduImplTest
{
    @Test
    public void knowsTheSuperAdministrators() throws Exception
    {
        VxaTestServer.start();
        VdsImpl vds = (VdsImpl) VxaAppServer.m_appServer.getReference("vds");
        VdbAutoCommitSession session = vds.getAutoCommitSession();
        try
        {
            // the script's own function (another test of this VM may have put its alias in place)
            session.executeDDL("DROP ALIAS IF EXISTS smp_vdu.getuserdetail");
            session.executeDDL("RUNSCRIPT FROM 'classpath:/oracle/sysman/vdu/repository.sql'");
        }
        finally
        {
            vds.releaseSession(session);
        }
        VduImpl vdu = (VduImpl) VxaAppServer.m_appServer.getReference("vdu");
        assertArrayEquals(new String[] {"SYSMAN"}, vdu.getAllSuperusers());
        vdu.isValidPrincipal("SYSMAN");
        try
        {
            vdu.isValidPrincipal("NOBODY");
            fail("a principal that does not exist");
        }
        catch (VduNoPrincipalException expected)
        {
        }

        // the logon's view of SYSMAN: password (the repository user's, given at the start), type,
        // super administrator, job and event access
        assertArrayEquals(new String[] {"SYSMAN", "OEM_USER", "t", "f", "f"}, vdu.authenticate("SYSMAN"));
        assertTrue(vdu.isAuthorized("SYSMAN", "JOB"));
        try
        {
            vdu.authenticate("NOBODY");
            fail("authenticated a principal that does not exist");
        }
        catch (VduNoPrincipalException expected)
        {
        }
    }

    /** A principal's system privileges printed (as a trace does) are still there to read. */
    @Test
    public void printingSystemPrivilegesKeepsThem()
    {
        VduSystemPrivilege privileges = new VduSystemPrivilege("SCOTT");
        privileges.setSystemPrivilege("VIEW", "DB1");
        privileges.setSystemPrivilege("MODIFY", "DB2");
        assertEquals("VIEW:DB1-::-MODIFY:DB2-::-", privileges.toString());
        VduSystemPrivilegeObject[] held = privileges.getSystemPrivileges();
        assertEquals(2, held.length);
        assertEquals("MODIFY", held[1].getSystemPrivilege());
    }
}

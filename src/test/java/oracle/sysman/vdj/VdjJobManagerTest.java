package oracle.sysman.vdj;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vds.VdsTestLogon;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VdjJobManagerTest
{
    /**
     * A logged-on (not super) user lists the job library through the job manager ("vdj"): it sees
     * its own library job, not another owner's, nor its own non-library job.
     */
    @Test
    public void loggedOnUserListsItsLibraryJobs() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 44, "vdjuser", "SECRET");
            // access to the job system (object 2, JOB_SYSTEM, of the vdu script)
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (44, 'USE', 2)");
            s.execute("INSERT INTO smp_vdj_job (job_id, job_name, owner, description, is_lib) VALUES "
                      + "(1, 'BACKUP', 'VDJUSER', 'nightly', 1), (2, 'OTHERS', 'SYSMAN', NULL, 1), "
                      + "(3, 'RUNNING', 'VDJUSER', NULL, 0)");
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdbCachedResultSet rs;
            try { rs = vdj.getJobLibResultSet(key); }
            catch (VdjJobManagerException e) { throw new AssertionError(e.reason); }
            assertEquals(1, rs.getNumRows());
            assertEquals("BACKUP", rs.getItem(0, 0));
            assertEquals("VDJUSER", rs.getItem(0, 1));
            assertEquals("nightly", rs.getItem(0, 2));
            vdj.releaseJobLibResultSet(key, rs);
        }
    }
}

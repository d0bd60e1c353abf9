package oracle.sysman.vdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.Schedule;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vds.VdsTestLogon;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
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
                      + "(101, 'BACKUP', 'VDJUSER', 'nightly', 1), (102, 'OTHERS', 'SYSMAN', NULL, 1), "
                      + "(103, 'RUNNING', 'VDJUSER', NULL, 0)");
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

    /**
     * A logged-on user with job access submits a job on a node as the console does (a new job from
     * the job manager's object server, its name, type, target and schedule set, committed to be
     * submitted): the job, its target and its per-target state (scheduled) are in the repository,
     * and a "SubmitJob" operation for the node waits in the reliable operation queue.
     */
    @Test
    public void loggedOnUserSubmitsAJob() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 45, "jobuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (45, 'USE', 2)");
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdiMasServer server = vdj.getMasObjectServer("JOB");
            VdjJob job = VdjJobHelper.narrow(server.getObjectForCreate("oracle.sysman.vdj.VdjJob", key));
            job.setDisplayName("CLEANUP");
            job.setTargetType("oracle_sysman_node");
            job.setTargetList(new VdnTarget[] {new VdnTarget("node1", "oracle_sysman_node")});
            job.setSchedule(new Schedule(new ImmediateScheduleDetails()).getScheduleToken());
            job.setSaveToLib(false);
            job.setToSubmit(true);
            try { job.updateDataSource(true); }
            catch (VboDataSourceUpdateException e) { throw new AssertionError(e.reason); }
            int id = job.getJobID();
            ResultSet r = s.executeQuery("SELECT j.job_name, j.owner, j.is_lib, p.target_name, p.status "
                                         + "FROM smp_vdj_job j JOIN smp_vdj_job_per_target p ON p.job_id = j.job_id "
                                         + "WHERE j.job_id = " + id);
            assertTrue(r.next());
            assertEquals("CLEANUP", r.getString(1));
            assertEquals("JOBUSER", r.getString(2));
            assertEquals(0, r.getInt(3));
            assertEquals("node1", r.getString(4));
            assertEquals(1, r.getInt(5));
            r = s.executeQuery("SELECT request_subtype, node FROM smp_vdd_operations_table WHERE request_id = " + id);
            assertTrue(r.next());
            assertEquals("SubmitJob", r.getString(1));
            assertEquals("node1", r.getString(2));
            server.release(job);
        }
    }

    /** A logged-on user without access to the job system gets no new job from the object server. */
    @Test
    public void userWithoutJobAccessIsRefusedANewJob() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            VxxOEMKey key = VdsTestLogon.logOn(c.createStatement(), 46, "nojobuser", "SECRET");
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            try
            {
                vdj.getMasObjectServer("JOB").getObjectForCreate("oracle.sysman.vdj.VdjJob", key);
                fail("a user without job access created a job");
            }
            catch (VxxSecurityException expected)
            {
            }
        }
    }
}

package oracle.sysman.vdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.Schedule;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiTaskNode;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vds.VdsTestLogon;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniNameValuePair;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.BeforeClass;
import org.junit.Test;

public class VdjJobManagerTest
{
    /** The nodes' agents, as the gateway reaches them: they record the jobs they are sent ("badnode" refuses them). */
    static class Agents extends VdgAgentGatewayImpl
    {
        /**
         * Vector is synchronized: agent calls come from the queue's background threads while the
         * tests read the list.
         */
        final Vector<String> sent = new Vector<String>();

        public void submitJobEx(VdbTransactionSession session, VdbReadWriteTransaction txn, byte[] jobId,
                                String node, byte[] credentials, String jobOwner, String jobType,
                                VniTargetInfo target, String jobTag, VniControllerInstruction[] instructions,
                                VniTaskInfo[] tasks, boolean enabled, int jobTimeout)
            throws VniAgentException
        {
            // Agent error 4002 for "badnode" gives jobTheAgentRefusesFails its refused job.
            if (node.equals("badnode"))
                throw new VniAgentException(4002, "no agent");
            // Entry format "jobType@node parameter"; the tests match the jobType part against the
            // job id and expect the first task's parameter as plain text, though newJob encrypts
            // it.
            sent.addElement(jobType + "@" + node + " " + new String(tasks[0].parameter));
        }

        /** The job manager hands the job's id where the owner stands. */
        public void cancelJobEx(VdbTransactionSession session, VdbReadWriteTransaction txn, byte[] user,
                                String node, boolean force, String jobId, VniTargetInfo target)
        {
            // The removal test waits for exactly this "cancel id@node" string.
            sent.addElement("cancel " + jobId + "@" + node);
        }
    }

    /**
     * One instance for the whole class: entries pile up across tests, so lookups go by job id and
     * node.
     */
    private static final Agents s_agents = new Agents();

    /**
     * The running server, with a management region (as the configuration tool assigns it), its
     * nodes, and their agents.
     */
    @BeforeClass
    public static void startServer() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            // MERGE keyed on oms_name keeps a single region row for the server however often this
            // runs.
            s.execute("MERGE INTO smp_vdn_oms_region (oms_name, region_name) KEY (oms_name) "
                      + "VALUES ('" + server.getServerName() + "', 'R1')");
            // the nodes of the region, up (as the ping service finds them): the queue hands their agents' operations out
            s.execute("INSERT INTO smp_vdp_nodes (node, region_name) VALUES ('node1', 'R1'), ('badnode', 'R1')");
            s.execute("INSERT INTO smp_vdp_node_info_vdd VALUES ('node1', 'Y'), ('badnode', 'Y')");
        }
        // The job manager's calls to the agents are expected to reach s_agents under this name.
        server.registerService("vdgGateway", s_agents);
    }

    /** Waits until the job reached the node's agent (the queue hands it on in the background). */
    private static String sentToAgent(int id, String node) throws Exception
    {
        // Up to 300 rounds of 100 ms, about 30 seconds, for the background queue.
        for (int i = 0; i < 300; i++)
        {
            // toArray takes a snapshot, so agents adding entries meanwhile cannot disturb the
            // loop.
            for (String job : s_agents.sent.toArray(new String[0]))
                if (job.startsWith(id + "@" + node + " "))
                    return job;
            Thread.sleep(100);
        }
        throw new AssertionError("job " + id + " did not reach the agent of " + node + ": " + s_agents.sent);
    }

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
            // The principal id given to logOn is the one the privilege row grants to; each test
            // has its own id and user so their rows and jobs stay apart.
            VxxOEMKey key = VdsTestLogon.logOn(s, 44, "vdjuser", "SECRET");
            // access to the job system (object 2, JOB_SYSTEM, of the vdu script)
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (44, 'USE', 2)");
            // Job 11 is the user's library job; 12 belongs to SYSMAN and 13 is not in the library
            // (is_lib 0), so only 11 may be listed.
            s.execute("INSERT INTO smp_vdj_job (job_id, job_name, owner, description, is_lib) VALUES "
                      + "(11, 'BACKUP', 'VDJUSER', 'nightly', 1), (12, 'OTHERS', 'SYSMAN', NULL, 1), "
                      + "(13, 'RUNNING', 'VDJUSER', NULL, 0)");
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdbCachedResultSet rs;
            // The manager's reason becomes the assertion message.
            try { rs = vdj.getJobLibResultSet(key); }
            catch (VdjJobManagerException e) { throw new AssertionError(e.reason); }
            assertEquals(1, rs.getNumRows());
            assertEquals("BACKUP", rs.getItem(0, 0));
            assertEquals("VDJUSER", rs.getItem(0, 1));
            assertEquals("nightly", rs.getItem(0, 2));
            // Each cached result set is handed back through its matching release call.
            vdj.releaseJobLibResultSet(key, rs);
        }
    }

    /**
     * A logged-on user with job access submits a job on a node as the console does (a new job from
     * the job manager's object server, its name, type, target and schedule set, committed to be
     * submitted): the job, its target and its per-target state (scheduled) are in the repository,
     * the queue hands it to the job manager, which sends it to the node's agent with its task's
     * parameter as the client set it, and it is among the user's active jobs.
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
            VdjJob job = commitNewJob(key, "CLEANUP", true, "node1");
            int id = job.getJobID();
            // The job is joined to its per-target row; with one target there is one row.
            ResultSet r = s.executeQuery("SELECT j.job_name, j.owner, j.is_lib, p.target_name, p.status "
                                         + "FROM smp_vdj_job j JOIN smp_vdj_job_per_target p ON p.job_id = j.job_id "
                                         + "WHERE j.job_id = " + id);
            assertTrue(r.next());
            assertEquals("CLEANUP", r.getString(1));
            // The owner is stored upper-case although the user logged on as "jobuser".
            assertEquals("JOBUSER", r.getString(2));
            assertEquals(0, r.getInt(3));
            assertEquals("node1", r.getString(4));
            // 1 is the scheduled state of a freshly submitted job.
            assertEquals(1, r.getInt(5));
            assertEquals(id + "@node1 echo done", sentToAgent(id, "node1"));
            // the user's active jobs, as the console lists them
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdbCachedResultSet rs;
            try { rs = vdj.getJobResultSet(key); }
            catch (VdjJobManagerException e) { throw new AssertionError(e.reason); }
            // Only this user's job: the other tests log on as other users.
            assertEquals(1, rs.getNumRows());
            assertEquals("CLEANUP", rs.getItem(0, 0));
            assertEquals("node1", rs.getItem(0, 1));
            vdj.releaseJobResultSet(key, rs);
        }
    }

    /** A job that its node's agent refuses fails: its owner's queue and history show the failure. */
    @Test
    public void jobTheAgentRefusesFails() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 51, "baduser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (51, 'USE', 2)");
            // Agents refuses every job for "badnode".
            int id = commitNewJob(key, "NOAGENT", true, "badnode").getJobID();
            // The failure must appear both as a notification addressed to BADUSER and as a job log
            // row with the same status, 11.
            String failed = "SELECT COUNT(*) FROM smp_vdm_notification n JOIN smp_vdm_address a ON a.sequence_num = n.sequence_num "
                            + "JOIN smp_vdj_job_log l ON l.job_id = n.notification_id AND l.status = n.subtype "
                            + "WHERE n.notification_id = " + id + " AND n.subtype = 11 AND a.username = 'BADUSER'";
            // Polls up to 30 seconds, since the refusal comes back through the queue.
            for (int i = 0; i < 300 && count(s, failed) == 0; i++)
                Thread.sleep(100);
            assertEquals(1, count(s, failed));
        }
    }

    private static int count(Statement s, String sql) throws Exception
    {
        ResultSet r = s.executeQuery(sql);
        r.next();
        return r.getInt(1);
    }

    /** A logged-on user without access to the job system gets no new job from the object server. */
    @Test
    public void userWithoutJobAccessIsRefusedANewJob() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            // No privilege row is inserted for principal 46, so creating a job must throw
            // VxxSecurityException.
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

    /**
     * A job saved to the library as the console saves it (commit mode "save", not submit) is a
     * library job, with no state on its target and no operation queued; committed again to be
     * submitted (the console's "save in library and submit") it is submitted as a new job and
     * reaches the agent, the library job staying.
     */
    @Test
    public void jobIsSavedToTheLibraryThenSubmitted() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 47, "libuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (47, 'USE', 2)");
            VdjJob job = commitNewJob(key, "WEEKLY", false, "node1");
            int id = job.getJobID();
            // The subqueries count per-target rows and operations queued for this job id; a saved
            // library job has neither.
            ResultSet r = s.executeQuery("SELECT is_lib, (SELECT COUNT(*) FROM smp_vdj_job_per_target p WHERE p.job_id = j.job_id), "
                                         + "(SELECT COUNT(*) FROM smp_vdd_operations_table o WHERE o.request_id = j.job_id) "
                                         + "FROM smp_vdj_job j WHERE job_id = " + id);
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
            assertEquals(0, r.getInt(2));
            assertEquals(0, r.getInt(3));
            // Flipping both flags and committing again submits the job as a new one.
            job.setSaveToLib(false);
            job.setToSubmit(true);
            job.updateDataSource(true);
            // The job now reports the submitted job's id; the library row keeps the earlier id,
            // which the two counts below check.
            int submitted = job.getJobID();
            sentToAgent(submitted, "node1");
            assertEquals(1, count(s, "SELECT COUNT(*) FROM smp_vdj_job WHERE job_name = 'WEEKLY' AND is_lib = 1"));
            assertEquals(1, count(s, "SELECT COUNT(*) FROM smp_vdj_job WHERE job_name = 'WEEKLY' AND is_lib = 0 AND job_id = " + submitted));
        }
    }

    /**
     * The agent's reports on a submitted job, started and then completed with its output, as the
     * agent gateway's job callback hands them to the job manager, set the job's state on its target,
     * reach the owner's notification queue and become the owner's job history, the run's progress
     * and output with it.
     */
    @Test
    public void agentReportsBecomeTheJobHistory() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 48, "histuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (48, 'USE', 2)");
            int id = commitNewJob(key, "REPORT", true, "node1").getJobID();
            sentToAgent(id, "node1");
            // 4 is the started report and 9 the completed one carrying the output.
            report(server, id, 4, 9);
            ResultSet r = s.executeQuery("SELECT status FROM smp_vdj_job_per_target WHERE job_id = " + id);
            assertTrue(r.next());
            assertEquals(9, r.getInt(1));
            r = s.executeQuery("SELECT COUNT(*) FROM smp_vdm_notification n JOIN smp_vdm_address a ON a.sequence_num = n.sequence_num "
                               + "WHERE n.notification_id = " + id + " AND n.subtype = 9 AND a.username = 'HISTUSER'");
            r.next();
            assertEquals(1, r.getInt(1));
            VdjJobManager client = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdbCachedResultSet rs;
            try { rs = client.getJobLogResultSet(key, false); }
            catch (VdjJobManagerException e) { throw new AssertionError(e.reason); }
            assertEquals(1, rs.getNumRows());
            assertEquals("REPORT", rs.getItem(0, 1));
            // Column 5 holds the status as text.
            assertEquals("9", rs.getItem(0, 5));
            client.releaseJobLogResultSet(key, rs);
            try { rs = client.getJobProgressResultSet(key, id, "node1", 1); }
            catch (VdjJobManagerException e) { throw new AssertionError(e.reason); }
            // Two progress rows, newest first: 9 then 4.
            assertEquals(2, rs.getNumRows());
            assertEquals("9", rs.getItem(0, 1));
            assertEquals("4", rs.getItem(1, 1));
            client.releaseJobProgressResultSet(key, rs);
            // The run is named by job id, owner, target and run number 1.
            assertEquals("done", client.getJobOutput(key, new VdiObjectExecID(String.valueOf(id), "HISTUSER",
                                                                               new VdnTarget("node1", "oracle_sysman_node"), 1)));
        }
    }

    /**
     * The node's agent reports on the job's run on node1 (9: completed, with its output), as the
     * agent gateway's job callback hands them to the job manager.
     */
    public static void report(VxaAppServer server, int id, int... statuses) throws Exception
    {
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdbTransactionSession session = vds.getTransactionSession();
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        VdjJobManagerImpl vdj = (VdjJobManagerImpl)server.getReference("vdj");
        // Each report is stamped t plus its status (4 at t+4, 9 at t+9), so the completed report
        // is always the later one.
        long t = System.currentTimeMillis();
        for (int status : statuses)
            vdj.NotifyEx(session, txn, new VdiAddressedNotification(new VdiNotification(id, 1, status,
                    "node1", "node1", "oracle_sysman_node", t + status, 0, false, new VdiNameValuePair[] {
                    new VdiNameValuePair("output", status == 9 ? "done" : ""), new VdiNameValuePair("error", "")}),
                    new VdiAddress[0], ""));
        // All reports are committed together.
        txn.executeCommit();
        vds.releaseSession(session);
    }

    private static void waitFor(Statement s, int expected, String sql) throws Exception
    {
        // Polls up to 30 seconds until the count matches, then asserts it.
        for (int i = 0; i < 300 && count(s, sql) != expected; i++)
            Thread.sleep(100);
        assertEquals(expected, count(s, sql));
    }

    /**
     * The owner removes a run's history and then all its history, as the console's job history
     * does: the runs leave the job log and the owner's job history, and the queue's follow-up
     * removes their outputs; another user's history is not the owner's to remove, and stays.
     */
    @Test
    public void jobHistoryIsRemoved() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 53, "clearuser", "SECRET");
            // A second user whose job and history must survive the first user's removals.
            VxxOEMKey other = VdsTestLogon.logOn(s, 54, "keepuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (53, 'USE', 2), "
                      + "(54, 'USE', 2)");
            int first = commitNewJob(key, "FIRST", true, "node1").getJobID();
            int second = commitNewJob(key, "SECOND", true, "node1").getJobID();
            int kept = commitNewJob(other, "KEPT", true, "node1").getJobID();
            // Each job is started and completed so it has log rows and stored output.
            for (int id : new int[] {first, second, kept})
            {
                sentToAgent(id, "node1");
                report(server, id, 4, 9);
            }
            // The output query is built now, while the first job still has log rows to take
            // output_id from.
            String output = "SELECT COUNT(*) FROM smp_vdj_job_output WHERE blob_id = "
                            + count(s, "SELECT MAX(output_id) FROM smp_vdj_job_log WHERE job_id = " + first);
            assertEquals(1, count(s, output));
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            vdj.removeJobLogs(key, new VdjJobLogItem[] {new VdjJobLogItem(new VdjActiveJobItem(
                    new VdjJobItem(String.valueOf(first), "CLEARUSER"), "node1"), 1)});
            // The log rows go at once; the outputs go through the queue, hence waitFor.
            assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vdj_job_log WHERE job_id = " + first));
            waitFor(s, 0, output);
            VdbCachedResultSet rs = vdj.getJobLogResultSet(key, false);
            assertEquals(1, rs.getNumRows());
            assertEquals("SECOND", rs.getItem(0, 1));
            vdj.releaseJobLogResultSet(key, rs);
            try
            {
                // Expected to throw because another user's run is in the way, while still removing
                // the caller's own runs, as the checks after it show.
                vdj.removeAllJobLogs(key);
                fail("another user's history was the user's to remove");
            }
            catch (VdjIncompleteRemovalException expected)
            {
            }
            assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vdj_job_log WHERE job_id = " + second));
            assertEquals(0, vdj.getJobLogResultSet(key, false).getNumRows());
            // Both reports, 4 and 9, of the other user's job stay.
            assertEquals(2, count(s, "SELECT COUNT(*) FROM smp_vdj_job_log WHERE job_id = " + kept));
            assertEquals(1, vdj.getJobLogResultSet(other, false).getNumRows());
        }
    }

    /**
     * The owner removes its active job against its target, as the console's active jobs do: the
     * job is being deleted there (13) and its agent is told to delete it; the agent's report
     * (14) takes it off the owner's active jobs. Another user's job is not the user's to remove.
     */
    @Test
    public void activeJobIsRemovedAgainstItsTarget() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 55, "stopuser", "SECRET");
            VxxOEMKey other = VdsTestLogon.logOn(s, 56, "runuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (55, 'USE', 2), "
                      + "(56, 'USE', 2)");
            // Only the first job's delivery is waited for; the second only needs to exist.
            int id = commitNewJob(key, "ENDLESS", true, "node1").getJobID();
            int others = commitNewJob(other, "OTHERS", true, "node1").getJobID();
            sentToAgent(id, "node1");
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            vdj.removeActiveJobs(key, new VdjActiveJobItem[] {new VdjActiveJobItem(
                    new VdjJobItem(String.valueOf(id), "STOPUSER"), "node1")});
            // 13 is the being-deleted state named in the method comment.
            assertEquals(13, count(s, "SELECT status FROM smp_vdj_job_per_target WHERE job_id = " + id));
            // The cancel reaches the agent through the background queue.
            for (int i = 0; i < 300 && !s_agents.sent.contains("cancel " + id + "@node1"); i++)
                Thread.sleep(100);
            assertTrue(s_agents.sent.contains("cancel " + id + "@node1"));
            // The agent's 14 report takes the job off the owner's active jobs.
            report(server, id, 14);
            assertEquals(0, vdj.getJobResultSet(key).getNumRows());
            try
            {
                // The other user's job id must come back in failedKeys.
                vdj.removeActiveJobsAgainstAllTargets(key, new String[] {String.valueOf(others)});
                fail("another user's job was the user's to remove");
            }
            catch (VdjIncompleteRemovalException e)
            {
                assertEquals(others, e.failedKeys[0]);
            }
            assertEquals(1, vdj.getJobResultSet(other).getNumRows());
        }
    }

    /**
     * A logged-on user finds its job by name and owner as the console's job manager does (the
     * job's ids); a name no job has is refused.
     */
    @Test
    public void jobIsFoundByName() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 50, "finduser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (50, 'USE', 2)");
            int id = commitNewJob(key, "NIGHTLY", true, "node1").getJobID();
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            // The lower-case name finds the job stored as "NIGHTLY"; the owner is given
            // upper-case.
            VdiObjectID[] ids = vdj.getIDs(key, "nightly", "FINDUSER");
            assertEquals(1, ids.length);
            assertEquals(String.valueOf(id), ids[0].name);
            try
            {
                // A name no job has throws VdiInvalidNameException rather than returning no ids.
                vdj.getIDs(key, "NO SUCH JOB", "FINDUSER");
                fail("a job name that no job has was found");
            }
            catch (VdiInvalidNameException expected)
            {
            }
        }
    }

    /**
     * A stored library job opens as the console opens it (the job manager's object server, the
     * job's id, owner and access list loaded) and its owner removes it from the library.
     */
    @Test
    public void libraryJobIsOpenedAndRemoved() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 52, "rmuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (52, 'USE', 2)");
            int id = commitNewJob(key, "MONTHLY", false, "node1").getJobID();
            VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
            VdjJob job = VdjJobHelper.narrow(vdj.getMasObjectServer("JOB").getExistingObject(
                    "oracle.sysman.vdj.VdjJob", key, String.valueOf(id), 3, "RMUSER"));
            assertEquals("MONTHLY", job.getDisplayName());
            vdj.removeLibJobs(key, new VdjJobItem[] {new VdjJobItem(String.valueOf(id), "RMUSER")});
            assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vdj_job WHERE job_id = " + id));
        }
    }

    /** A new job committed as the console commits it (see newJob). */
    private static VdjJob commitNewJob(VxxOEMKey key, String name, boolean submit, String node) throws Exception
    {
        VdjJob job = newJob(key, name, submit, node);
        // The update exception's reason becomes the assertion message.
        try { job.updateDataSource(true); }
        catch (VboDataSourceUpdateException e) { throw new AssertionError(e.reason); }
        return job;
    }

    /**
     * A new job on the node from the job manager's object server, with one task (its parameter
     * encrypted for the session, as the client sends it), to be submitted or saved to the library.
     */
    public static VdjJob newJob(VxxOEMKey key, String name, boolean submit, String node) throws Exception
    {
        VdjJobManager vdj = VdjJobManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("vdj")));
        VdjJob job = VdjJobHelper.narrow(vdj.getMasObjectServer("JOB").getObjectForCreate("oracle.sysman.vdj.VdjJob", key));
        job.setDisplayName(name);
        job.setTargetType("oracle_sysman_node");
        job.setTargetList(new VdnTarget[] {new VdnTarget(node, "oracle_sysman_node")});
        job.setSchedule(new Schedule(new ImmediateScheduleDetails()).getScheduleToken());
        // Encrypted for this logon's session id, the way a client of that session sends the
        // parameter.
        VxxdClientCryptoContext crypto = new VxxdClientCryptoContext(InetAddress.getByName("127.0.0.1"),
                VxxPortComputer.getCryptoPort(), String.valueOf(key.sessionId), true);
        job.setTasks(new VniTaskInfo[] {new VniTaskInfo(new VniTaskName("oracle", "sysman", "node", "tcl"),
                new VniNameValuePair[0], crypto.encrypt("echo done".getBytes()), 1)});
        // One root task (parent -1), without halt on failure.
        job.setTaskTree(new VdiTaskTree(new VdiTaskNode[] {new VdiTaskNode(1, true, -1, 1)}, false));
        // Save and submit are opposites here; jobIsSavedToTheLibraryThenSubmitted flips them
        // later.
        job.setSaveToLib(!submit);
        job.setToSubmit(submit);
        return job;
    }
}

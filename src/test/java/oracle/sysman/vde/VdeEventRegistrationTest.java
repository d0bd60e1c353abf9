package oracle.sysman.vde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiTaskNode;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdn.VdnTarget;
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

public class VdeEventRegistrationTest
{
    /** The nodes' agents, as the gateway reaches them: they record what they are sent. */
    static class Agents extends VdgAgentGatewayImpl
    {
        final Vector sent = new Vector();

        public void registerEventEx(byte[] user, String node, String tag, String eventId,
                                    VniTargetInfo target, String schedule,
                                    VniControllerInstruction[] controller, VniTaskInfo[] tests,
                                    int[] testIds, int fixitJob, int trapFlag)
            throws VniAgentException
        {
            if (node.equals("badnode"))
                throw new VniAgentException(4002, "no such test");
            sent.addElement("register " + eventId + "@" + node + " " + Arrays.toString(testIds));
        }

        public void modifyEvent(byte[] user, String node, String tag, String eventId,
                                VniTargetInfo target, String schedule,
                                VniControllerInstruction[] controller, VniTaskInfo[] tests,
                                int[] testIds, int[] operations, int fixitJob, int trapFlag)
        {
            sent.addElement("modify " + eventId + "@" + node + " " + Arrays.toString(testIds)
                            + Arrays.toString(operations) + " " + new String(tests[0].parameter));
        }

        /** The agents of the nodes reported down do not answer either. */
        public boolean pingAgent(byte[] user, String node)
        {
            return false;
        }

        public void unRegisterEventEx(VdbTransactionSession session, VdbReadWriteTransaction txn, byte[] user,
                                      String node, String eventId, VniTargetInfo target)
        {
            sent.addElement("deregister " + eventId + "@" + node);
        }
    }

    private static VxxOEMKey s_key;
    private static VdiMasServer s_mas;
    private static Agents s_agents = new Agents();
    private static Statement s_sql;
    /** The session's crypto context, one for the session as the console keeps it. */
    private static VxxdClientCryptoContext s_crypto;

    @BeforeClass
    public static void logOn() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest", "SYSMAN", "SYSMAN");
        s_sql = c.createStatement();
        s_key = VdsTestLogon.logOn(s_sql, 45, "vdeuser", "SECRET");
        s_crypto = new VxxdClientCryptoContext(InetAddress.getByName("127.0.0.1"), VxxPortComputer.getCryptoPort(),
                                               String.valueOf(s_key.sessionId), true);
        // access to the event system (object 3, EVENT_SYSTEM, of the vdu script)
        s_sql.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (45, 'USE', 3)");
        s_sql.execute("MERGE INTO smp_vdn_oms_region (oms_name, region_name) KEY (oms_name) VALUES ('"
                      + server.getServerName() + "', 'R1')");
        server.registerService("vdgGateway", s_agents);
        s_mas = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE"))).getMasObjectServer("EVENT");
    }

    private static int count(String sql) throws Exception
    {
        ResultSet r = s_sql.executeQuery(sql);
        r.next();
        return r.getInt(1);
    }

    private static void waitFor(String sql) throws Exception
    {
        for (int i = 0; i < 100 && count(sql) == 0; i++)
            Thread.sleep(100);
        assertEquals(1, count(sql));
    }

    /** A test, its parameter encrypted for the session as the console's JobAndEventBase.setTasks does. */
    private static VniTaskInfo test(String fileName, int id, String parameter) throws Exception
    {
        return new VniTaskInfo(new VniTaskName("oracle", "host", "fault", fileName), new VniNameValuePair[0],
                               s_crypto.encrypt(parameter.getBytes()), id);
    }

    private static void commit(VdeEvent event)
    {
        try
        {
            event.updateDataSource(true);
        }
        catch (Exception e)
        {
            throw new AssertionError(e instanceof VboDataSourceUpdateException ? ((VboDataSourceUpdateException)e).reason : e);
        }
    }

    /** Creates and submits an up/down event on the node as the console's Event does. */
    private static VdeEvent submit(String name, String... nodes) throws Exception
    {
        VdnTarget[] targets = new VdnTarget[nodes.length];
        for (int i = 0; i < nodes.length; i++)
            targets[i] = new VdnTarget(nodes[i], "oracle_sysman_node");
        VdeEvent event = VdeEventHelper.narrow(s_mas.getObjectForCreate("oracle.sysman.vde.VdeEvent", s_key));
        event.setDisplayName(name);
        event.setTargetType("oracle_sysman_node");
        event.setTargetList(targets);
        event.setTasks(new VniTaskInfo[] {test("updown", 1, "")});
        event.setTaskTree(new VdiTaskTree(new VdiTaskNode[] {new VdiTaskNode(1, true, -1, 1)}, false));
        event.setSaveToLib(false);
        event.setToSubmit(true);
        commit(event);
        return event;
    }

    /**
     * The node's agent reports the event's up/down test in alert (25), as the gateway's event callback hands it on;
     * more messages are more results of the test.
     */
    private static void alert(int id, String node, String... more) throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdbTransactionSession session = vds.getTransactionSession();
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        VniEventTestResult[] tests = new VniEventTestResult[1 + more.length];
        for (int i = 0; i < tests.length; i++)
            tests[i] = new VniEventTestResult(new String[] {"oracle", "host", "fault", "updown"},
                                              new String[] {i == 0 ? "node down" : more[i - 1]}, 25);
        String results = VdeEventTestResult.toString(tests);
        ((VdeEventManagerImpl)server.getReference("vde")).Notify(session, txn, new VdiAddressedNotification(
                new VdiNotification(id, 2, 15, node, node, "oracle_sysman_node",
                                    System.currentTimeMillis(), 0, false, new VdiNameValuePair[] {
                                        new VdiNameValuePair("event_name", "/oracle/host/fault/updown"),
                                        new VdiNameValuePair("message", "node down"),
                                        new VdiNameValuePair("test_results", results),
                                        new VdiNameValuePair("event_test_id", "1")}),
                new VdiAddress[0], ""));
        txn.executeCommit();
        vds.releaseSession(session);
    }

    /**
     * A logged-on user with access to events submits an up/down event on a node: the event and
     * its target are written and the registration goes through the reliable queue to the node's
     * agent; the target is then registered (205) and its owner told.
     */
    @Test
    public void eventIsRegisteredWithTheAgent() throws Exception
    {
        int id = submit("NODE DOWN", "evnode").getID();
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vde_event WHERE id = " + id + " AND owner = 'VDEUSER'"));
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        assertEquals(true, s_agents.sent.contains("register " + id + "@evnode [1]"));
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_notification n, smp_vdm_address a WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 205 "
                              + "AND n.notification_id = " + id));
    }

    /**
     * The console opens a submitted event from the repository and changes it: one test changed, one added, one of its two targets
     * dropped. The kept target is re-registered with its agent with each test's change
     * (VniOperation MODIFY 2, ADD 0), then registered as modified (211), its tests' changes
     * cleared; the dropped target is deregistered from its agent (208).
     */
    @Test
    public void changedEventIsReRegisteredAndDroppedTargetDeregistered() throws Exception
    {
        VdeEvent event = submit("NODE DOWN 2", "modnode", "dropnode");
        int id = event.getID();
        waitFor("SELECT COUNT(*) / 2 FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        // opened from the repository as the console's Event opens a stored event, and committed to be submitted
        event = VdeEventHelper.narrow(s_mas.getExistingObject("oracle.sysman.vde.VdeEvent", s_key, String.valueOf(id), 3, "VDEUSER"));
        event.setSaveToLib(false);
        event.setToSubmit(true);
        event.setTasks(new VniTaskInfo[] {test("updown", 1, "every 5 minutes"), test("cpu", 2, "")});
        event.setTargetList(new VdnTarget[] {new VdnTarget("modnode", "oracle_sysman_node")});
        commit(event);
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 211");
        assertEquals(true, s_agents.sent.contains("modify " + id + "@modnode [1, 2][2, 0] every 5 minutes"));
        assertEquals(0, count("SELECT COUNT(*) FROM smp_vde_event_target_details WHERE event_id = " + id
                              + " AND operation >= 0"));
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND target_name = 'dropnode' "
                + "AND agent_status = 208");
        assertEquals(true, s_agents.sent.contains("deregister " + id + "@dropnode"));
    }

    /**
     * The node's agent reports the event's test in alert (25) as the gateway's event callback
     * hands it on: the event manager opens an occurrence on the target, tells the owner, and the
     * owner's occurrence summary lists it; the owner acknowledges it (recorded, users told: 103).
     */
    @Test
    public void agentAlertOpensAnOccurrence() throws Exception
    {
        int id = submit("NODE DOWN 3", "alertnode").getID();
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        alert(id, "alertnode");
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_notification n, smp_vdm_address a WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 25 "
                              + "AND n.notification_id = " + id));
        VdeEventManager vde = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE")));
        VdbCachedResultSet summary = vde.getEventOccurrenceSummary(s_key);
        assertEquals(1, summary.getNumRows());
        assertEquals("25", summary.getItem(0, 1));
        assertEquals("NODE DOWN 3", summary.getItem(0, 2));
        assertEquals("alertnode", summary.getItem(0, 3));
        vde.acknowledgeEventOccurrences(s_key, new VdiObjectExecID[] {new VdiObjectExecID(String.valueOf(id), "VDEUSER",
                new VdnTarget("alertnode", "oracle_sysman_node"), Integer.parseInt(summary.getItem(0, 0)))});
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vde_event_target_ack WHERE event_id = " + id
                              + " AND userid = 'VDEUSER'"));
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_address a, smp_vdm_notification n WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 103"));
    }

    /** The agent reports two results of the event's test at once: the occurrence's log holds both. */
    @Test
    public void eachResultOfAnAlertIsLogged() throws Exception
    {
        int id = submit("NODE DOWN 10", "lognode").getID();
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        alert(id, "lognode", "node unreachable");
        assertEquals(2, count("SELECT COUNT(*) FROM smp_vde_event_log l, smp_vde_event_occurrence o WHERE "
                              + "l.event_occurrence_id = o.event_occurrence_id AND o.event_id = " + id));
    }

    /** The owner moves an open occurrence to history: it leaves the open ones for the event history. */
    @Test
    public void occurrenceMovedToHistoryShowsInTheHistory() throws Exception
    {
        int id = submit("NODE DOWN 5", "histnode").getID();
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        alert(id, "histnode");
        ResultSet r = s_sql.executeQuery("SELECT event_occurrence_id FROM smp_vde_event_occurrence WHERE event_id = " + id);
        r.next();
        int occurrence = r.getInt(1);
        VdeEventManager vde = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE")));
        vde.moveEventOccurrencesToHistory(s_key, new int[] {occurrence});
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vde_event_occurrence WHERE event_occurrence_id = " + occurrence
                              + " AND status = 0"));
        VdbCachedResultSet history = vde.getEventHistorySummary(s_key);
        assertEquals(1, history.getNumRows());
        assertEquals(String.valueOf(occurrence), history.getItem(0, 0));
        assertEquals("NODE DOWN 5", history.getItem(0, 1));
    }

    /**
     * The owner removes its active events against all their targets, as the console's registered
     * events do: each target is deregistered from its agent (208) and the event, on no target any
     * more, is removed. An event with an open occurrence is refused unless the removal is forced,
     * which moves the occurrence to history.
     */
    @Test
    public void activeEventsAreRemovedAgainstTheirTargets() throws Exception
    {
        int id = submit("NODE DOWN 7", "rmnode").getID();
        int open = submit("NODE DOWN 8", "opennode").getID();
        for (int e : new int[] {id, open})
            waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + e + " AND agent_status = 205");
        alert(open, "opennode");
        VdeEventManager vde = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE")));
        vde.removeActiveEventsAgainstAllTargets(s_key, new String[] {String.valueOf(id)});
        waitFor("SELECT 1 - COUNT(*) FROM smp_vde_event WHERE id = " + id);
        assertEquals(true, s_agents.sent.contains("deregister " + id + "@rmnode"));
        try
        {
            vde.removeActiveEventsAgainstAllTargets(s_key, new String[] {String.valueOf(open)});
            fail("an event with an open occurrence was removed");
        }
        catch (VdeOccurrenceExistsException expected)
        {
            assertEquals(open, expected.occurrences[0].eventId);
        }
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + open + " AND agent_status = 205"));
        vde.forceRemoveActiveEventsAgainstAllTargets(s_key, new String[] {String.valueOf(open)});
        waitFor("SELECT 1 - COUNT(*) FROM smp_vde_event WHERE id = " + open);
        VdbCachedResultSet registered = vde.getRegisteredEventSummary(s_key);
        for (int i = 0; i < registered.getNumRows(); i++)
            assertEquals(false, Arrays.asList(String.valueOf(id), String.valueOf(open)).contains(registered.getItem(i, 0)));
    }

    /**
     * A queued removal whose read of the queue fails (its transaction already ended) is reported
     * as failed, and the event's lock is free again: the next removal of the event runs.
     */
    @Test
    public void removalAfterAFailedOneRuns() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdeEventManagerImpl vde = (VdeEventManagerImpl)server.getReference("vde");
        VdiOperation op = new VdiOperation(987001, "VDE", Vde.TRY_REMOVE_EVENT_OP, "", "", "");
        VdbTransactionSession session = vds.getTransactionSession();
        VdbReadWriteTransaction ended = session.startReadWriteTransaction();
        ended.executeCommit();
        assertEquals(false, new VdeTryRemoveEventCmd(session, ended, op, vde).execute());
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        FutureTask<Boolean> again = new FutureTask<Boolean>(() -> new VdeTryRemoveEventCmd(session, txn, op, vde).execute());
        Thread t = new Thread(again);
        t.setDaemon(true);
        t.start();
        assertEquals(true, again.get(10, TimeUnit.SECONDS));
        txn.executeCommit();
        vds.releaseSession(session);
    }

    /**
     * The owner moves two acknowledged occurrences to history in one call (both closed, their
     * acknowledgments dropped), then clears one from its event history, then all its history, as
     * the console's event history does: they leave the owner's history.
     */
    @Test
    public void eventHistoryIsCleared() throws Exception
    {
        int[] occurrences = new int[2];
        VdiObjectExecID[] execs = new VdiObjectExecID[2];
        for (int i = 0; i < 2; i++)
        {
            int id = submit("NODE DOWN CLEAR " + i, "clearnode" + i).getID();
            waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
            alert(id, "clearnode" + i);
            occurrences[i] = count("SELECT event_occurrence_id FROM smp_vde_event_occurrence WHERE event_id = " + id);
            execs[i] = new VdiObjectExecID(String.valueOf(id), "VDEUSER", new VdnTarget("clearnode" + i, "oracle_sysman_node"),
                                           occurrences[i]);
        }
        VdeEventManager vde = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE")));
        vde.acknowledgeEventOccurrences(s_key, execs);
        assertEquals(2, count("SELECT COUNT(*) FROM smp_vde_event_target_ack WHERE target_name LIKE 'clearnode_'"));
        vde.moveEventOccurrencesToHistory(s_key, occurrences);
        assertEquals(2, count("SELECT COUNT(*) FROM smp_vde_event_occurrence WHERE status = 0 AND event_occurrence_id IN ("
                              + occurrences[0] + ", " + occurrences[1] + ")"));
        assertEquals(0, count("SELECT COUNT(*) FROM smp_vde_event_target_ack WHERE target_name LIKE 'clearnode_'"));
        vde.clearHistory(s_key, new VdiObjectExecID[] {execs[0]});
        VdbCachedResultSet history = vde.getEventHistorySummary(s_key);
        java.util.List<String> listed = new java.util.ArrayList<String>();
        for (int i = 0; i < history.getNumRows(); i++)
            listed.add(history.getItem(i, 0));
        assertEquals(false, listed.contains(String.valueOf(occurrences[0])));
        assertEquals(true, listed.contains(String.valueOf(occurrences[1])));
        vde.clearAllHistory(s_key);
        assertEquals(0, vde.getEventHistorySummary(s_key).getNumRows());
    }

    /**
     * A node watched by an up/down event is reported down (as the ping service reports it) and its
     * agent does not answer: the event manager opens a node-down occurrence (303) of the event on
     * the node and tells its owner; the node back up clears it (15, to history) and tells the owner.
     */
    @Test
    public void nodeDownAndUpOpenAndClearTheUpDownEventsOccurrence() throws Throwable
    {
        int id = submit("NODE DOWN 6", "downnode2").getID();
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 205");
        VxaAppServer server = VxaTestServer.start();
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdbTransactionSession session = vds.getTransactionSession();
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        ((VdeEventManagerImpl)server.getReference("vde")).nodeDown("downnode2", session, txn);
        txn.executeCommit();
        vds.releaseSession(session);
        waitFor("SELECT COUNT(*) FROM smp_vde_event_occurrence WHERE event_id = " + id + " AND severity = 303");
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_notification n, smp_vdm_address a WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 303 "
                              + "AND n.notification_id = " + id));
        session = vds.getTransactionSession();
        txn = session.startReadWriteTransaction();
        ((VdeEventManagerImpl)server.getReference("vde")).nodeUp("downnode2", session, txn);
        txn.executeCommit();
        vds.releaseSession(session);
        waitFor("SELECT COUNT(*) FROM smp_vde_event_occurrence WHERE event_id = " + id + " AND severity = 15 "
                + "AND status = 0");
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_notification n, smp_vdm_address a WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 15 "
                              + "AND n.notification_id = " + id));
    }

    /**
     * An event the console saves to the library (commit mode: save, no submit) is a library event:
     * listed in the owner's event library, registered on no target. Committed to be submitted (as
     * OemUtil's registerEventFromLibrary does), it is registered as a new event beside it, with
     * the empty task tree it was saved with.
     */
    @Test
    public void eventSavedToTheLibraryIsNotRegistered() throws Exception
    {
        VdeEvent event = VdeEventHelper.narrow(s_mas.getObjectForCreate("oracle.sysman.vde.VdeEvent", s_key));
        event.setDisplayName("LIBRARY UPDOWN");
        event.setTargetType("oracle_sysman_node");
        event.setTargetList(new VdnTarget[] {new VdnTarget("libnode", "oracle_sysman_node")});
        event.setTasks(new VniTaskInfo[] {test("updown", 1, "")});
        event.setSaveToLib(true);
        event.setToSubmit(false);
        commit(event);
        assertEquals(0, count("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + event.getID()));
        assertEquals(0, count("SELECT COUNT(*) FROM smp_vdd_operations_table WHERE target LIKE 'libnode%'"));
        VdbCachedResultSet library = VdeEventManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDE")))
            .getEventLibraries(s_key);
        assertEquals(1, library.getNumRows());
        assertEquals("LIBRARY UPDOWN", library.getItem(0, 0));

        int libraryId = event.getID();
        event.setToSubmit(true);
        commit(event);
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + event.getID()
                + " AND agent_status = 205 AND event_id <> " + libraryId);
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vde_event WHERE id = " + libraryId + " AND is_library = 'Y'"));
    }

    /**
     * Refusals: a logged-on user without access to events may not create one; an event the
     * node's agent refuses is recorded as failed (206) with the agent's message, and its owner is
     * told (206).
     */
    @Test
    public void refusalsAreReported() throws Exception
    {
        int id = submit("NODE DOWN 4", "badnode").getID();
        waitFor("SELECT COUNT(*) FROM smp_vde_event_target_info WHERE event_id = " + id + " AND agent_status = 206 "
                + "AND error_code = 4002 AND error_message LIKE '%no such test%'");
        assertEquals(1, count("SELECT COUNT(*) FROM smp_vdm_notification n, smp_vdm_address a WHERE "
                              + "a.sequence_num = n.sequence_num AND a.username = 'VDEUSER' AND n.subtype = 206 "
                              + "AND n.notification_id = " + id));

        VxxOEMKey key = VdsTestLogon.logOn(s_sql, 46, "noevents", "SECRET");
        try
        {
            s_mas.getObjectForCreate("oracle.sysman.vde.VdeEvent", key);
            fail("a user without access to events created one");
        }
        catch (VxxSecurityException expected)
        {
        }
    }
}

/*
 * Tests the notification manager bound as "VdmNotificationManager" against a running test server
 * and a database reached over a separate JDBC connection. Each test starts the server, logs
 * consoles on to get their keys, and registers the keys' interest in the notification types. It
 * then makes notifications, either directly through the event manager or by job reports, and
 * checks what each key's fetch returns. SQL counts on the manager's tables show which
 * registrations and queued notifications exist.
 */
package oracle.sysman.vdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.client.omsClient.OmsConst;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeEventManagerImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdj.VdjJob;
import oracle.sysman.vdj.VdjJobManagerTest;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vds.VdsTestLogon;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VdmNotificationTest
{
    /**
     * Returns the first column of the first row; the next() result is not checked, so the query
     * must yield a row, as every COUNT(*) used here does.
     */
    private static int count(Statement s, String sql) throws Exception
    {
        ResultSet r = s.executeQuery(sql);
        r.next();
        return r.getInt(1);
    }

    /**
     * Two logged-on users' consoles fetch a notification the event manager addressed to both (an
     * acknowledgment, as VdeAcknowledgeOccurrencesCmd sends it) from the notification manager
     * ("VdmNotificationManager"), as the client's notification thread does: each gets it once
     * with its attributes; it stays queued until the last recipient has it.
     */
    @Test
    public void consolesFetchTheirUsersNotifications() throws Exception
    {
        // The server is started anew in each test before any ORB binding or logon, since both go
        // through it.
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            // Two different users are logged on, so the notification addressed to both has two
            // recipients; each key's sessionId selects that session's rows in the SQL below.
            VxxOEMKey user = VdsTestLogon.logOn(s, 47, "vdmuser", "SECRET");
            VxxOEMKey peer = VdsTestLogon.logOn(s, 48, "vdmpeer", "SECRET");
            VdmManager vdm = VdmManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VdmNotificationManager")));
            vdm.registerNotifInterest(user, OmsConst.NOTIFICATION_LIST);
            vdm.registerNotifInterest(peer, OmsConst.NOTIFICATION_LIST);
            // Registration stores one row per type per session, so registering the whole list
            // gives a count equal to its length.
            assertEquals(OmsConst.NOTIFICATION_LIST.length, count(s, "SELECT COUNT(*) FROM "
                         + "smp_vdm_session_notiftype_pair WHERE session_id = " + user.sessionId));
            // Dropping only the first type removes just its row, so one fewer remains.
            vdm.deRegisterNotifInterest(user, new int[] {OmsConst.NOTIFICATION_LIST[0]});
            assertEquals(OmsConst.NOTIFICATION_LIST.length - 1, count(s, "SELECT COUNT(*) FROM "
                         + "smp_vdm_session_notiftype_pair WHERE session_id = " + user.sessionId));

            VdsImpl vds = (VdsImpl)server.getReference("vds");
            VdbTransactionSession session = vds.getTransactionSession();
            // The event manager's Notify takes the server's own transaction session and a
            // read-write transaction, so the notification is queued inside that transaction.
            VdbReadWriteTransaction txn = session.startReadWriteTransaction();
            ((VdeEventManagerImpl)server.getReference("vde")).Notify(session, txn, new VdiAddressedNotification(
                    new VdiNotification(77, 2, 103, "n", "t", "oracle_sysman_node", 0L, 0, false,
                                        new VdiNameValuePair[] {new VdiNameValuePair("name", "NODE DOWN")}),
                    new VdiAddress[] {new VdiAddress("VDMUSER", "", false), new VdiAddress("VDMPEER", "", false)}, ""));
            // Committing makes the queued rows visible to the fetches and to the count queries,
            // which read over a different connection. The session is then handed back.
            txn.executeCommit();
            vds.releaseSession(session);

            // A fetch from sequence 0 returns the notification with the first and third
            // constructor values as notificationId and subtype, and the name-value pair as its
            // attribute.
            VdmNotification got = vdm.fetchNotification(user, new int[] {0});
            assertEquals(1, got.notifications.length);
            assertEquals(77, got.notifications[0].notificationId);
            assertEquals(103, got.notifications[0].subtype);
            assertEquals("NODE DOWN", got.notifications[0].attrs[0].value);
            // Fetching again from the returned lastNotificationSeq yields nothing, so a console
            // gets each notification once.
            assertEquals(0, vdm.fetchNotification(user, got.lastNotificationSeq).notifications.length);
            String queued = "SELECT COUNT(*) FROM smp_vdm_notification WHERE notification_id = 77";
            // The row is still queued after the first recipient's fetch because the peer has not
            // fetched yet.
            assertEquals(1, count(s, queued));
            assertEquals(1, vdm.fetchNotification(peer, new int[] {0}).notifications.length);
            // The peer's fetch is the last one, so the notification row and its name-value rows
            // are gone afterwards.
            assertEquals(0, count(s, queued));
            assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vdm_notification_nvpairs WHERE value = 'NODE DOWN'"));
        }
    }

    /**
     * Two consoles of one user register their interest in the notification types, as the client's
     * fetcher does, and one drops them all: the job it submits reports its run (4, 9), and its
     * notifications reach the other console only; the first one's fetch leaves them queued.
     */
    @Test
    public void consoleGetsOnlyTheTypesItRegistered() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            // The same principal and user logged on twice gives two keys, one for each console of
            // one user.
            VxxOEMKey dropped = VdsTestLogon.logOn(s, 58, "twoconsoles", "SECRET");
            VxxOEMKey kept = VdsTestLogon.logOn(s, 58, "twoconsoles", "SECRET");
            // A USE privilege row is inserted for the principal before a job is submitted, as the
            // third test also does.
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (58, 'USE', 2)");
            VdmManager vdm = VdmManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VdmNotificationManager")));
            vdm.registerNotifInterest(dropped, OmsConst.NOTIFICATION_LIST);
            vdm.registerNotifInterest(kept, OmsConst.NOTIFICATION_LIST);
            // Dropping the whole list leaves this console with no registered types.
            vdm.deRegisterNotifInterest(dropped, OmsConst.NOTIFICATION_LIST);
            VdjJob job = VdjJobManagerTest.newJob(dropped, "TWICE", true, "node1");
            job.updateDataSource(true);
            int id = job.getJobID();
            VdjJobManagerTest.report(server, id, 4, 9);
            // The console with no types gets nothing, while the other console's fetch holds both
            // reports, matched by job id and subtype.
            assertEquals(0, vdm.fetchNotification(dropped, new int[] {0}).notifications.length);
            VdiNotification[] got = vdm.fetchNotification(kept, new int[] {0}).notifications;
            assertEquals(true, Arrays.stream(got).anyMatch(n -> n.notificationId == id && n.subtype == 4));
            assertEquals(true, Arrays.stream(got).anyMatch(n -> n.notificationId == id && n.subtype == 9));
        }
    }

    /**
     * A logged-on user's console submits a job with immediate notifications (as the OMS client's
     * Job does) and fetches its notifications: the fetch waits until the notification manager's
     * poller finds the job changed (its agent's report that it completed), then hands the job's
     * notification on and tells the console to keep fetching fast; the job done, the next fetch
     * is a normal one.
     */
    @Test
    public void consoleWatchingAnImmediateJobIsWokenByThePoller() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            VxxOEMKey key = VdsTestLogon.logOn(s, 57, "watchuser", "SECRET");
            s.execute("INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (57, 'USE', 2)");
            VdjJob job = VdjJobManagerTest.newJob(key, "WATCHED", true, "node1");
            // Immediate mode is set before updateDataSource so that it is stored with the job.
            job.setImmediateNotificationMode(true);
            job.updateDataSource(true);
            int id = job.getJobID();
            VdmManager vdm = VdmManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VdmNotificationManager")));
            vdm.registerNotifInterest(key, OmsConst.NOTIFICATION_LIST);
            // The fetch runs on its own thread because it blocks until the poller finds a change.
            FutureTask<VdmNotification> fetch = new FutureTask<VdmNotification>(() -> vdm.fetchNotification(key, new int[] {0}));
            new Thread(fetch).start();
            // The loop waits until some thread's stack is in checkStateWait, so the report arrives
            // only once the fetch is parked. Without it the report could come first and the
            // wake-up would not be tested. It polls every 50 ms and has no upper bound.
            while (!Thread.getAllStackTraces().values().stream().anyMatch(
                       t -> Arrays.toString(t).contains("VdmSessionJobPair.checkStateWait")))
                Thread.sleep(50);
            VdjJobManagerTest.report(server, id, 9);
            // If the poller never wakes the fetch, get throws a TimeoutException after 30 seconds.
            VdmNotification got = fetch.get(30, TimeUnit.SECONDS);
            // resumeNormalFetch false is the signal to keep fetching fast while the job is
            // watched.
            assertEquals(false, got.resumeNormalFetch);
            assertEquals(true, Arrays.stream(got.notifications).anyMatch(n -> n.notificationId == id && n.subtype == 9));
            // With the job done, a fetch from the last sequence reports a normal fetch again.
            assertEquals(true, vdm.fetchNotification(key, got.lastNotificationSeq).resumeNormalFetch);
        }
    }

    /** A console whose key is no logged-on session gets no notifications. */
    @Test
    public void keyOfNoSessionIsRefused() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            VxxOEMKey key = VdsTestLogon.logOn(c.createStatement(), 49, "vdmother", "SECRET");
            // The key comes from a real logon, but its sessionId is overwritten, so it names a
            // session this test never logged on.
            key.sessionId = 99999;
            VdmManager vdm = VdmManagerHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VdmNotificationManager")));
            try
            {
                // The fetch must throw VxxInvalidOEMKeyException; if it returns, fail ends the
                // test, and the empty catch accepts the expected exception.
                vdm.fetchNotification(key, new int[] {0});
                fail("a key of no session fetched notifications");
            }
            catch (VxxInvalidOEMKeyException expected)
            {
            }
        }
    }
}

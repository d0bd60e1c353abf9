/*
 * Tests that a down node, and operations handed out by the reliable operation queue, pass through
 * that queue against a running test server and its database. Both tests first map the server's
 * name to region R1, then start work through the server. The first test reports the node down
 * inside a read-write transaction and commits it. The second test inserts two unallocated
 * operations that name two registered services as their callbacks. Each test then polls the tables
 * over a plain JDBC connection, at most 100 times 100 ms apart (about ten seconds), before
 * asserting what is left.
 */
package oracle.sysman.vde;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiExecutable;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaTestServer;

import org.junit.Test;

public class VdeNodeDownTest
{
    /**
     * Returns the first column of the first row, so the query must always yield exactly one row,
     * as a COUNT(*) without GROUP BY does.
     */
    private static int count(Statement s, String sql) throws Exception
    {
        ResultSet r = s.executeQuery(sql);
        r.next();
        return r.getInt(1);
    }

    /**
     * A node reported down to the running event manager (as the ping service reports it) goes
     * through the reliable operation queue: the queue hands the node's operation back to the event
     * manager, which takes the node's down report off its queue (no up/down event watches the
     * node), and the operation leaves the queue.
     */
    @Test
    public void nodeDownRunsThroughTheOperationQueue() throws Throwable
    {
        VxaAppServer server = VxaTestServer.start();
        Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest", "SYSMAN", "SYSMAN");
        Statement s = c.createStatement();
        // The server's management region, as the configuration tool assigns it: the queue hands
        // out the operations of the servers of a region.
        s.execute("MERGE INTO smp_vdn_oms_region (oms_name, region_name) KEY (oms_name) VALUES ('" + server.getServerName() + "', 'R1')");
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdbTransactionSession session = vds.getTransactionSession();
        // The transaction comes from the same session that is handed to nodeDown. Only the commit
        // that follows makes the down report visible to the queue, and the session goes back to
        // the data service after that commit.
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        ((VdeEventManagerImpl)server.getReference("vde")).nodeDown("downnode", session, txn);
        txn.executeCommit();
        vds.releaseSession(session);

        String queued = "SELECT COUNT(*) FROM smp_vdd_operations_table WHERE node = 'downnode'";
        // Stops polling as soon as no operation of the node remains, or after 100 tries; the
        // assert that follows then catches an operation still queued.
        for (int i = 0; i < 100 && count(s, queued) > 0; i++)
            Thread.sleep(100);
        assertEquals(0, count(s, queued));
        // The event manager's own up/down queue must hold nothing for the node either.
        assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vde_node_updown_queue WHERE node = 'downnode'"));
        c.close();
    }

    /** A service of the server that runs the queue's operations named for it, or refuses them. */
    static class Service implements VxaMASService, VdiExecutable
    {
        /**
         * Targets of the operations Execute ran, in the order it ran them. A Vector is used
         * because it is synchronized, so the test thread sees what the queue's thread adds.
         */
        final Vector ran = new Vector();
        final boolean refuses;

        Service(boolean refuses)
        {
            this.refuses = refuses;
        }

        public boolean initializeService(VxaAppServer app, String domainName) { return true; }
        public boolean startService() { return true; }
        public boolean exportServices() { return true; }
        public void stopService() { }
        public void killService() { }
        public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus) { return true; }
        public String displayableName(Locale locale) { return "vddTest"; }

        public void Execute(VdiOperation operation) throws Exception
        {
            // A refusing service throws before recording anything, so its operation never shows up
            // in ran.
            if (refuses)
                throw new IllegalStateException("refused");
            ran.addElement(operation.getTarget());
        }
    }

    /**
     * A service refuses the first of two operations that the queue hands out at once: the queue
     * gives it back and hands the second one to its own service.
     */
    @Test
    public void anOperationRefusedLeavesTheNextToItsService() throws Throwable
    {
        VxaAppServer server = VxaTestServer.start();
        Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest", "SYSMAN", "SYSMAN");
        Statement s = c.createStatement();
        s.execute("MERGE INTO smp_vdn_oms_region (oms_name, region_name) KEY (oms_name) VALUES ('" + server.getServerName() + "', 'R1')");
        Service recording = new Service(false);
        server.registerService("vddRefusing", new Service(true));
        server.registerService("vddRecording", recording);
        // Both inserts commit together, so the queue finds the two operations at once rather than
        // one after the other.
        c.setAutoCommit(false);
        // The first %s is the target, the second is the callback, the name under which a service
        // was registered. Owner OP_UNALLOCATED leaves both rows free for the queue to hand out.
        String insert = "INSERT INTO smp_vdd_operations_table (sequence_num, request_id, request_subtype, request_type, "
            + "target, node, user_name, callback, timestamp, outgoing, owner) VALUES (smp_vdd_op_seq.nextval, 1, '1', "
            + "'Op', '%s', 'opnode', 'SYSMAN', '%s', 0, 'N', 'OP_UNALLOCATED')";
        s.execute(String.format(insert, "first", "vddRefusing"));
        s.execute(String.format(insert, "second", "vddRecording"));
        c.commit();
        c.setAutoCommit(true);
        // Waits for at most about ten seconds until the recording service has run anything.
        for (int i = 0; i < 100 && recording.ran.isEmpty(); i++)
            Thread.sleep(100);
        // The node's rows are deleted before asserting, so a failed run does not leave operations
        // that a later run would pick up.
        s.execute("DELETE FROM smp_vdd_operations_table WHERE node = 'opnode'");
        c.close();
        // Exactly one element is expected: the refused first operation must never reach the
        // recording service, and the second must run once.
        assertEquals("[second]", recording.ran.toString());
    }
}

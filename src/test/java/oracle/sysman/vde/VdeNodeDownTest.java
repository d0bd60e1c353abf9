package oracle.sysman.vde;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;

import org.junit.Test;

public class VdeNodeDownTest
{
    /**
     * Reads the first column of the first row; a COUNT(*) query always returns exactly one row, so
     * the unchecked next() holds for the queries used here.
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
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        ((VdeEventManagerImpl)server.getReference("vde")).nodeDown("downnode", session, txn);
        // Commit before polling: the check below reads over a separate connection, which only sees
        // committed rows.
        txn.executeCommit();
        vds.releaseSession(session);

        String queued = "SELECT COUNT(*) FROM smp_vdd_operations_table WHERE node = 'downnode'";
        // The queue works in the background, so this polls up to 100 times at 100 ms (about 10
        // seconds) and stops as soon as the operation is gone.
        for (int i = 0; i < 100 && count(s, queued) > 0; i++)
            Thread.sleep(100);
        // Asserting again after the loop turns a timeout into a test failure.
        assertEquals(0, count(s, queued));
        assertEquals(0, count(s, "SELECT COUNT(*) FROM smp_vde_node_updown_queue WHERE node = 'downnode'"));
        c.close();
    }
}

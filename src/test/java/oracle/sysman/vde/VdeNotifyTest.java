/*
 * Calls the event manager's Notify directly inside one repository transaction, then reads the
 * notification and address tables over a separate JDBC connection to see what was queued. The
 * server's session service supplies the transaction session. Both notifications share one
 * read-write transaction, which is committed before the session is released and before any query
 * runs.
 */
package oracle.sysman.vde;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;

import org.junit.Test;

public class VdeNotifyTest
{
    /**
     * A notification its command addressed (an acknowledgment, as VdeAcknowledgeOccurrencesCmd
     * sends it) goes from the running event manager to the notification manager's queue for its
     * recipient; a status notification with neither addresses nor owner goes nowhere.
     */
    @Test
    public void addressedNotificationReachesTheQueue() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        VdsImpl vds = (VdsImpl)server.getReference("vds");
        VdeEventManagerImpl vde = (VdeEventManagerImpl)server.getReference("vde");
        VdbTransactionSession session = vds.getTransactionSession();
        VdbReadWriteTransaction txn = session.startReadWriteTransaction();
        // Notification id -1, subtype 103, placeholder strings and no name-value pairs, with user
        // ACKUSER as its single address and an empty final string.
        vde.Notify(session, txn, new VdiAddressedNotification(
                new VdiNotification(-1, 2, 103, "DONT CARE", "DONT CARE", "DONT CARE", 0L, 0, false,
                                    new VdiNameValuePair[0]),
                new VdiAddress[] {new VdiAddress("ACKUSER", "", false)}, ""));
        vde.Notify(session, txn, new VdiAddressedNotification(
                new VdiNotification(7, 2, 205, "n", "t", "oracle_sysman_node", 0L, 0, false,
                                    new VdiNameValuePair[0]),
                new VdiAddress[0], ""));
        // The JDBC queries below use their own connection, so the rows must be committed first or
        // that connection would not see them.
        txn.executeCommit();
        vds.releaseSession(session);

        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            // Joining on sequence_num pairs each stored notification with its address rows, and
            // the ACKUSER filter keeps only the first notification's row.
            ResultSet r = c.createStatement().executeQuery(
                    "SELECT n.subtype, n.num_clients FROM smp_vdm_notification n, smp_vdm_address a "
                    + "WHERE a.sequence_num = n.sequence_num AND a.username = 'ACKUSER'");
            r.next();
            assertEquals(103, r.getInt(1));
            // The test expects one client for the one address that was passed in.
            assertEquals(1, r.getInt(2));
            Statement s = c.createStatement();
            // The count covers the whole table, so any subtype 205 row already in the database
            // would also make this assertion fail.
            ResultSet none = s.executeQuery("SELECT COUNT(*) FROM smp_vdm_notification WHERE subtype = 205");
            none.next();
            assertEquals(0, none.getInt(1));
        }
    }
}

/*
 * Checks that a node gateway's availability report, sent through the ping service bound as "VDP",
 * marks a down node up again. The test seeds the node as down in three tables, sends one report,
 * and then reads the node's status and times back through a join.
 */
package oracle.sysman.vdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VdpPingServiceTest
{
    /**
     * The ping service of the running server: a gateway's report of a node that was down stamps
     * its last ping and brings it up again, for the ping service and the operation queue.
     */
    @Test
    public void reportedNodeComesBackUp() throws Exception
    {
        VxaTestServer.start();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            // The node is seeded as down: status 'N' in both info tables and a down time of
            // SYSDATE.
            s.execute("INSERT INTO smp_vdp_nodes (node, region_name) VALUES ('pingnode', 'R1')");
            s.execute("INSERT INTO smp_vdp_node_info VALUES ('pingnode', 'N', SYSDATE, 0, NULL)");
            s.execute("INSERT INTO smp_vdp_node_info_vdd VALUES ('pingnode', 'N')");

            // The report is sent through the ORB binding of the running server, not by a direct
            // call.
            VdpPingServiceHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VDP")))
                .reportAvailNodes(new VdpNodeInfo[] {new VdpNodeInfo("agent", "pingnode", 0)});

            // The three tables are joined on the node. Both statuses must now be 'Y', the down
            // time must be cleared to NULL, and the node's timestamp must be set.
            ResultSet r = s.executeQuery("SELECT i.status, i.down_time, v.status, n.timestamp "
                    + "FROM smp_vdp_node_info i, smp_vdp_node_info_vdd v, smp_vdp_nodes n "
                    + "WHERE i.node = 'pingnode' AND v.node = i.node AND n.node = i.node");
            r.next();
            assertEquals("Y", r.getString(1));
            assertNull(r.getTimestamp(2));
            assertEquals("Y", r.getString(3));
            assertNotNull(r.getTimestamp(4));
        }
    }
}

package oracle.sysman.vdp;

import java.sql.Timestamp;

/**
 * A node as the ping service records it (smp_vdp_node_info): its status ("Y" up, "N" down) and,
 * for a node that went down, when and in which time zone.
 */
public class VdpNode
{
    public String name = null;
    public String status = null;
    /**
     * Null while the node is up: nodeAnswered clears down_time when a node comes back.
     */
    public Timestamp downTime = null;
    public int downTimezone = 0;

    public VdpNode(String name, String status, Timestamp downTime, int downTimezone)
    {
        this.name = name;
        this.status = status;
        this.downTime = downTime;
        this.downTimezone = downTimezone;
    }
}

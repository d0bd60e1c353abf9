/*
 * Holds one row read from the node UP/DOWN queue: its sequence number, node, UP/DOWN value, event
 * time and time zone value.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;

public class VdeNodeUpDownQueueItem {
    int seqNum;
    String node;
    String updown;
    Timestamp time;
    int timezone;
    public VdeNodeUpDownQueueItem(int seqNum, String node, String up, Timestamp time, int zone)
    {
        this.seqNum = seqNum;
        this.node = node;
        this.updown = up;
        this.time = time;
        this.timezone = zone;
    }
}

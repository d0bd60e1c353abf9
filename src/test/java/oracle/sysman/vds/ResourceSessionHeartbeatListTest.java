package oracle.sysman.vds;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import org.junit.Test;

public class ResourceSessionHeartbeatListTest
{
    /**
     * A heartbeat moves a session to the tail (dequeue, append), so the time-out scan, which
     * stops at the first session still in time, always meets the oldest heartbeat first; a
     * logged-out session leaves the list.
     */
    @Test
    public void heartbeatsKeepTheListInTimeOrder()
    {
        ResourceSessionHeartbeatList list = new ResourceSessionHeartbeatList();
        ResourceListNode a = new ResourceListNode(), b = new ResourceListNode(), c = new ResourceListNode();
        list.appendNode(a);
        list.appendNode(b);
        list.appendNode(c);
        // Dequeue then append is the heartbeat: a moves behind c.
        list.dequeueNode(a);
        list.appendNode(a);
        // c leaves from the tail, as a logged-out session does.
        list.dequeueNode(c);
        Enumeration e = list.elements();
        // What is left runs from the oldest heartbeat: b, then a.
        assertSame(b, e.nextElement());
        assertSame(a, e.nextElement());
        assertTrue(!e.hasMoreElements());
        list.dequeueNode(b);
        list.dequeueNode(a);
        assertTrue(list.isEmpty());
    }
}

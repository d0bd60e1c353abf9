/*
 * Stores node UP/DOWN events as database rows and hands them back one node at a time. enqueue
 * inserts one row stamped with the current GMT time and time zone. dequeue takes a per-node lock
 * from the shared VxxOneWaiterLock and then reads that node's rows. cleanUp runs DML limited to
 * the dequeued sequence numbers, and release frees the lock. Each statement comes from a named SQL
 * item in VdeEventImpl.sqlList and runs in the caller's transaction; nothing here commits. A
 * consumer calls dequeue, then cleanUp with the returned items, then release for the same node.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxOneWaiterLock;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

/* Queue of node UP/DOWN events.
   Dequeuing is serialized on the node name.
*/
public class VdeNodeUpDownQueue {

    /* API to enqueue a node UP/DOWN event */
    static void enqueue(
        String node,
        String updown,
        VdbTransactionSession sess,
        VdbReadWriteTransaction trans
    ) throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
        VxxTimeStamp now = VxxxDate.getCurrentGMTTimeStamp();
        Timestamp timestamp = new Timestamp(now.TimeStamp);
        VdbStatement stmt = null;
        try {
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("NodeUpDownQueueEnqueue").getStatement());
            stmt.clearParameters();
            // Bind order (node, updown, timestamp, time zone) must match the placeholders of the
            // NodeUpDownQueueEnqueue statement.
            stmt.bindParameter(node);
            stmt.bindParameter(updown);
            stmt.bindParameter(timestamp);
            stmt.bindParameter(now.TimeZone);
            trans.executeDML(stmt);
            // stmt is set to null after the normal close, so the forced close in finally only
            // matters when an exception skipped that close.
            stmt.close();
            stmt = null;
        }
        finally { Vdb.forceStatementClose(stmt); }
    }

    /**
     * Shared across all threads; dequeue and release both pass the node name as the key.
     */
    private static VxxOneWaiterLock lock = new VxxOneWaiterLock();

    /* API to dequeue a node UP/DOWN event */
    static VdeNodeUpDownQueueItem[] dequeue(
        String node,
        VdbTransactionSession sess,
        VdbReadWriteTransaction trans
    ) throws VdeTooManyWaitersException, VdbSQLException, VdbTransactionException, VdbLostConnectionException {

        // A false answer means this request may not wait, so dequeue fails with
        // VdeTooManyWaitersException before touching the database. Past this check the node's lock
        // counts as held.
        if (!lock.shouldThisRequestBlock(node)) {
            VxxtTRACE.out("VdeNodeUpDownQueue shouldThisRequestBlock returns false");
            throw new VdeTooManyWaitersException();
        }
        VxxtTRACE.out("VdeNodeUpDownQueue lock acquired");

        VdbStatement stmt = null;
        Vector v = new Vector();
        // seq only feeds the trace line; for sequence numbers 4 and 9 it becomes "4,9," with a
        // trailing comma.
        String seq = "";

        try {
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("NodeUpDownQueueDequeue").getStatement());
            stmt.clearParameters();
            stmt.bindParameter(node);
            final VdbResultSet rs = trans.executeQuery(stmt);

            VxxtTRACE.out("VdeNodeUpDownQueue waiting for database...");
            int seqCol = rs.findColumn("SEQUENCE_NUM");
            int updownCol = rs.findColumn("UPDOWN");
            int timestampCol = rs.findColumn("TIMESTAMP");
            int tzCol = rs.findColumn("TIMEZONE");
            for (; rs.next();) {
                int seqNum = rs.getInt(seqCol);
                seq = seq + seqNum + ",";
                v.addElement(new VdeNodeUpDownQueueItem(
                     seqNum,
                     node,
                     rs.getString(updownCol),
                     rs.getTimestamp(timestampCol),
                     rs.getInt(tzCol)));
            }
            VxxtTRACE.out("VdeNodeUpDownQueue finished waiting for database...");
            stmt.close();
            stmt = null;
        }
        finally { Vdb.forceStatementClose(stmt); }
        // An empty result set yields a zero-length array, never null. The lock stays held in that
        // case too.
        VdeNodeUpDownQueueItem[] result = new VdeNodeUpDownQueueItem[v.size()];
        v.copyInto(result);

        if (result.length > 0) {
            VxxtTRACE.out("VdeNodeUpDownQueue.dequeue::node=" + node + ",sequence=" + seq);
        }
        else {
            VxxtTRACE.out("VdeNodeUpDownQueue.dequeue::node=" + node + ",sequence=<none>");
        }
        return result;
    }

    static void cleanUp(
        VdeNodeUpDownQueueItem[] items,
        VdbTransactionSession sess,
        VdbReadWriteTransaction trans
    ) throws VdbSQLException, VdbTransactionException, VdbLostConnectionException {
        // An empty array returns without running any SQL; a null array throws NullPointerException
        // here.
        if (items.length <= 0) {
            VxxtTRACE.out("VdeNodeUpDownQueue.cleanUp::<none>");
            return;
        }
        String seq = "";

        // predicate split into IN lists of at most 254 sequence numbers each
        StringBuffer pred = new StringBuffer();
        pred.append("sequence_num IN (");
        // The outer loop has no increment: the inner loop advances i, and each outer pass emits
        // one IN group of up to Vde.MAXITEMS numbers.
        for (int i = 0;  i < items.length;) {
            boolean first = true;
            for (int j = 0; i < items.length && j < Vde.MAXITEMS; i++, j++) {
                seq = seq + items[i].seqNum + ",";
                // first is reset on each outer pass, so every group starts without a leading
                // comma.
                if (!first) { pred.append(","); }else { first = false; }
                pred.append(items[i].seqNum);
            }
            // With three items numbered 5, 6 and 7, and Vde.MAXITEMS at least three, pred ends as
            // "sequence_num IN (5,6,7)". Any items beyond Vde.MAXITEMS open a further group joined
            // by OR.
            if (i < items.length) { pred.append(") OR sequence_num IN ("); }
            else { pred.append(")"); }
        }

        // Only the first item's node is logged; items built by one dequeue call all carry the node
        // passed to it.
        VxxtTRACE.out("VdeNodeUpDownQueue.cleanUp::node=" + items[0].node + ",sequence=" + seq);

        VdbParamList subs = new VdbParamList();
        // The predicate is substituted as text into the NodeUpDownQueueCleanUp SQL item rather
        // than bound as a parameter.
        subs.addItem(pred.toString());

        VdbStatement stmt = null;
        try {
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("NodeUpDownQueueCleanUp").doSubs(subs));
            trans.executeDML(stmt);
            stmt.close();
            stmt = null;
        }
        finally { Vdb.forceStatementClose(stmt); }
    }

    /**
     * Frees the node's lock taken by a successful dequeue; dequeue never calls it, so the caller
     * must.
     */
    static void release(String node) {
        lock.releaseLock(node);
        VxxtTRACE.out("VdeNodeUpDownQueue lock released");
    }
}

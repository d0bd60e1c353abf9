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
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//
// This class is used for logging up/down notifications into a queue
// table so that they can later be retrieved by other code
// for reconciliation
//
// This class also uses the one waiter lock class for avoiding
// other threads to get into database waiting state if they
// do not have to.
//
// Steps for using this class:
// 1. Enqueue notification item
// 2. Dequeue the individual items.
//    NOTE: This call can throw VdeTooManyWaitersException.
// 3. Release the lock.
// 4. Reconcile.
// 5. Clean up the queue table with individual items
//
// DESIGN NOTES: dequeue tries to acquire the one waiter lock. If it fails,
//               then another thread is already assigned to do the
//               reconciling job for the same event and target.
//

public class VdeEventUpDownQueue {

  //
  // internal one waiter lock.
  //
  private static VxxOneWaiterLock lock = new VxxOneWaiterLock();

  //
  // Enqueue a notification item into the FIFO queue.
  //
  static void enqueue(VdeEventUpDownQueueItem item,  VdbTransactionSession sess,
                          VdbReadWriteTransaction tr)
                          throws VdbSQLException, VdbTransactionException,
                                 VdbLostConnectionException {
    VdbStatement stmt = null;
    try {
      stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("EventUpDownQueueEnqueue")
                 .getStatement());
      stmt.clearParameters();
      // This variant binds an explicit sequence number; the variant below leaves the sequence to
      // its SQL item.
      stmt.bindParameter(item.seqNum);
      stmt.bindParameter(item.eventID);
      stmt.bindParameter(item.target);
      stmt.bindParameter(item.targetType);
      stmt.bindParameter(item.updown);
      stmt.bindParameter(item.time);
      stmt.bindParameter(item.timeZone);
      tr.executeDML(stmt);
      stmt.close();
      stmt = null;
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }
  }

  static void enqueue(int eventID, String targetName, String targetType,
		String dataVal, Timestamp time, int timeZone, VdbTransactionSession sess,
		VdbReadWriteTransaction tr) throws VdbSQLException,
		VdbTransactionException, VdbLostConnectionException {
    VdbStatement stmt = null;
    try {
      stmt = sess.createStatement(VdeEventImpl.sqlList.
             getSQLItem("EventUpDownQueueEnqueue2").getStatement());

      stmt.clearParameters();
      stmt.bindParameter(eventID);
      stmt.bindParameter(targetName);
      stmt.bindParameter(targetType);
      stmt.bindParameter(dataVal);
      stmt.bindParameter(time);
      stmt.bindParameter(timeZone);
      tr.executeDML(stmt);
      stmt.close();
      stmt = null;
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }
  }

  //
  // Dequeue the notification item corresponding to the eventID, target and
  // target type that was enqueued. In the process, the lock is held until
  // release method is called.
  //
  // NOTE: This method throws VdeTooManyWaitersException if
  // VdeEventUpDownQueue.lock.shouldThisRequestBlock returns false.
  //
  static VdeEventUpDownQueueItem[] dequeue(int eventID, String target,
                    String targetType, VdbTransactionSession sess,
                    VdbReadWriteTransaction tr)
                    throws VdeTooManyWaitersException, VdbSQLException,
			           VdbTransactionException,
			           VdbLostConnectionException {

    // The key format must match release() exactly, or the lock taken here is never freed.
    if (!lock.shouldThisRequestBlock(String.valueOf(eventID)+"|"
                  +target+"|"+targetType))
    {
      VxxtTRACE.out("VdeEventUpDownQueue shouldThisRequestBlock returns false");
      // No lock is held when this is thrown, so the caller must not call release for this request.
      throw new VdeTooManyWaitersException();
    }
    else {
      VxxtTRACE.out("VdeEventUpDownQueue one waiter lock acquired");
    }

    VdbStatement stmt = null;
    Vector v = new Vector();
    String strVal = "";
    try {
      stmt = sess.createStatement(VdeEventImpl.sqlList.
             getSQLItem("EventUpDownQueueDequeue").getStatement());
      stmt.clearParameters();
      stmt.bindParameter(eventID);
      stmt.bindParameter(target);
      stmt.bindParameter(targetType);
      // The lock is already held here; any exception from this point on leaves it held until the
      // caller calls release.
      VdbResultSet rs = tr.executeQuery(stmt);
      VxxtTRACE.out("VdeEventUpDownQueue waiting to dequeue...");
      int colIdx1 = rs.findColumn("SEQUENCE_NUM");
      int colIdx2 = rs.findColumn("UPDOWN");
      int colIdx3 = rs.findColumn("TIMESTAMP");
      int colIdx4 = rs.findColumn("TIMEZONE");
      // Items follow the query's row order, and the sequence numbers are gathered only for the
      // trace line.
      while (rs.next()) {
        int seqNum = rs.getInt(colIdx1);
        strVal = strVal + seqNum +",";
        v.addElement(new VdeEventUpDownQueueItem(seqNum,
                                                 eventID, target, targetType,
                                                 rs.getString(colIdx2),
                                                 rs.getTimestamp(colIdx3),
                                                 rs.getInt(colIdx4)));
      }
      VxxtTRACE.out("VdeEventUpDownQueue finish dequeue");
      stmt.close();
      stmt = null;
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }
    VdeEventUpDownQueueItem[] vduqi = new VdeEventUpDownQueueItem[v.size()];
    v.copyInto(vduqi);
    String vClc = "<none>";
    if (vduqi.length > 0) vClc = strVal;
    VxxtTRACE.out("VdeEventUpDownQueue.dequeue::id="+eventID+",target="+target
              +",type="+targetType+",sequence="+vClc);
    return vduqi;
  }

  //
  // Clean up the queue database table. This removes the entries that was
  // just dequeued.
  //
  static void cleanUp(VdeEventUpDownQueueItem[] vduqi, VdbTransactionSession sess,
                          VdbReadWriteTransaction tr)
                          throws VdbSQLException, VdbTransactionException,
                                 VdbLostConnectionException {
    VdbStatement stmt = null;
    String vClc = "";
    // An empty array returns early, so no DELETE with an empty IN list is ever built.
    if (vduqi.length <= 0) {
      VxxtTRACE.out("VdeEventUpDownQueue.cleanUp::<none>");
      return;
    }
    String strVal = "";
    StringBuffer orBuffer = new StringBuffer(
        "(sequence_num, event_id, target_name, target_type) IN (");

    // Each IN list holds at most 254 tuples; further tuples go into OR-ed lists.
    int idx = 0;
    // Example: 300 items give one IN list of 254 tuples and a second OR-ed list of 46.
    while (idx < vduqi.length) {
      int count = 0;
      while (idx < vduqi.length && count < Vde.MAXITEMS) {
        strVal = strVal + vduqi[idx].seqNum +",";
        if (count != 0) orBuffer.append(",");
        orBuffer.append("(");
        orBuffer.append(vduqi[idx].seqNum);
        orBuffer.append(",");
        orBuffer.append(vduqi[idx].eventID);
        orBuffer.append(",'");
        // Target names are inlined into the SQL text, so embedded quotes are doubled. A null name
        // would become the text null inside quotes.
        orBuffer.append(escapeLiteral(vduqi[idx].target));
        orBuffer.append("','");
        orBuffer.append(escapeLiteral(vduqi[idx].targetType));
        orBuffer.append("')");
        count++;
        idx++;
      }
      if (idx < vduqi.length) {
        orBuffer.append(") OR (sequence_num, event_id, target_name, target_type) IN (");
      }
      else {
        orBuffer.append(")");
      }
    }
    vClc = strVal;
    VxxtTRACE.out("VdeEventUpDownQueue.cleanUp::id="+vduqi[0].eventID+",target="
              +vduqi[0].target+",type="+vduqi[0].targetType+",sequence="+vClc);
    VdbParamList params = new VdbParamList();
    params.addItem(orBuffer.toString());
    try {
      // The built condition replaces a placeholder in the SQL item through doSubs, not a bind
      // parameter.
      stmt = sess.createStatement(
        VdeEventImpl.sqlList.getSQLItem("EventUpDownQueueCleanUp")
                 .doSubs(params));
      tr.executeDML(stmt);
      stmt.close();
      stmt = null;
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }
  }

  //
  // Double single quotes so the value can be placed inside a SQL string literal.
  //
  private static String escapeLiteral(String value) {
    // Only single quotes are doubled; a null value is returned as null.
    return value == null ? null : value.replace("'", "''");
  }

  //
  // Release the one waiter lock.
  //
  static void release(int eventID, String target, String targetType) {
    // The key must be built exactly as in dequeue for the same lock entry to be released.
    lock.releaseLock(String.valueOf(eventID)+"|"+target+"|"+targetType);
    VxxtTRACE.out("VdeEventUpDownQueue lock released");
  }
}

package oracle.sysman.vde;

import java.util.StringTokenizer;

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

/**
 * Helper class that maintains all the databases operations to manage TRY_REMOVE_EVENT_QUEUE.
 */

public class VdeTryRemoveEventQueue {
	
	/**
	 * One lock per event id, keyed by the id as a string; at most one extra request waits.
	 */
	private static VxxOneWaiterLock lock = new VxxOneWaiterLock();
	/**
	 * Puts an event id in the queue.
	 * @param evID event id to be enqueued.
	 * @param sess the sesson to execute SQL againt.
	 * @param tr the transaction to be committed.
	 * @throws VdbSQLException
	 * @throws VdbTransactionException
	 * @throws VdbLostConnectionException
	 */
	static void enqueue(int evID, VdbTransactionSession sess, VdbReadWriteTransaction tr)
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
	{
		VdbStatement enqueueStmt = null;
		
		try {	
			enqueueStmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("TryRemoveEventQueueEnqueue").getStatement());
			enqueueStmt.clearParameters();
			enqueueStmt.bindParameter(evID);
			tr.executeDML(enqueueStmt);
			enqueueStmt.close();
			enqueueStmt = null;
		} finally {
			Vdb.forceStatementClose(enqueueStmt);	
		}
	}

	/**
	 *  Fetches all the sequence numbers associated with an event id.
	 * @param evId the event id.
	 * @param sess session to execute SQL against.
	 * @param tr the transaction to be commited.
	 * @return an array of int containing all the sequence numbers.
	 * @throws VdeTooManyWaitersException
	 * @throws VdbSQLException
	 * @throws VdbTransactionException
	 * @throws VdbLostConnectionException
	 */
	static int[] dequeue(int evId, VdbTransactionSession sess, VdbReadWriteTransaction tr)
		throws VdeTooManyWaitersException,
			VdbSQLException, 
			VdbTransactionException, 
			VdbLostConnectionException
	{
		VdbStatement dequeueStmt = null;
		int rvalue[] = new int[0];
		
		VxxtTRACE.out("VdeTryRemoveEventQueue.dequeue: entry eventID= " + evId);
		// Returns false when a waiter for this id already exists; the caller must call release
		// only after this returns normally.
		if (!lock.shouldThisRequestBlock(String.valueOf(evId))) {
			VxxtTRACE.out("VdeTryRemoveEventQueue shouldThisRequestBlock returns false");
			throw new VdeTooManyWaitersException(); //no block if more than one request is waiting 
		} else {
			VxxtTRACE.out("VdeTryRemoveEventQueue.dequeue: lock acquired for eventID =" + evId);
		}
		try {
			dequeueStmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("TryRemoveEventQueueDequeue")
					.getStatement());
			dequeueStmt.clearParameters();
			dequeueStmt.bindParameter(evId);
			VdbResultSet rs = tr.executeQuery(dequeueStmt);
			// Values go through a pipe-joined buffer and are parsed back into an array of exactly
			// i slots.
			int i = 0;
			StringBuffer sb = new StringBuffer();
			int index = rs.findColumn("SEQUENCE_NUM");
			while (rs.next()) {
				sb.append(rs.getString(index));
				sb.append("|");
				i++;
			}
			VxxtTRACE.out("VdeTryRemoveEventQueue.dequeue: Seqs for eventID -" + evId
					+ " is -" + sb.toString() + "-");
			dequeueStmt.close();
			dequeueStmt = null;
			StringTokenizer st = new StringTokenizer(sb.toString(), "|");
			rvalue = new int[i];
			// Fills from the end, so the array holds the rows in reverse order of the result set.
			while ( i > 0) {
				i--;
				try {
					rvalue[i] = Integer.parseInt(st.nextToken());
				} catch (NumberFormatException e) {
					// An unparsable value leaves 0 in its slot.
					VxxtTRACE.out(e.toString(), 16);
				}
			}
		} finally {
			Vdb.forceStatementClose(dequeueStmt);
		}
		VxxtTRACE.out("VdeTryRemoveEventQueue.dequeue: Exit with rvalue cnt = "
				+ rvalue.length);
		return rvalue;
	}

	/**
	 * Removes all the entries identified by their sequence numbers in the queue.
	 * @param seqs account for sequence numbers to be removed from the queue. 
	 * @param sess the session to execute SQL against.
	 * @param tr the transaction to be committed.
	 * @throws VdbSQLException
	 * @throws VdbTransactionException
	 * @throws VdbLostConnectionException
	 */
	static void cleanUp(int seqs[], VdbTransactionSession sess, VdbReadWriteTransaction tr)
		throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
	{
		// An empty array issues no SQL; an IN list must not be empty.
		if (seqs.length <= 0)
			return;
		String sr = "sequence_num IN (";
		int i = 0;

		// at most 254 values per IN list, the lists are joined with OR
		while (i < seqs.length) {
			int j = 0;
			while (i < seqs.length && j < Vde.MAXITEMS) {
				i++;j++;
				if (j == 1){
					sr = sr + seqs[i-1];
				}
				else {
					sr = sr + "," + seqs[i-1];
				}
			}
			if (i < seqs.length) {
				sr = sr + ") OR sequence_num IN (";
			} else {
				sr = sr + ")";
			}
		}
	    VdbParamList params = new VdbParamList();

		params.addItem(sr);
		VdbStatement cleanUpStmt = null;
		
		try {
			// The condition text is substituted into the SQL, not bound; the values are ints.
			cleanUpStmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("TryRemoveEventQueueCleanUp").doSubs(params));
			tr.executeDML(cleanUpStmt);
			cleanUpStmt.close();
			cleanUpStmt = null;
		} finally {
			Vdb.forceStatementClose(cleanUpStmt);
		}
	}
	
	/**
	 * Must run only after a dequeue that acquired the lock for the same id.
	 */
	static void release(int evId) {
		lock.releaseLock(String.valueOf(evId));
		VxxtTRACE.out("VdeTryRemoveEventQueue lock released");
	}
}

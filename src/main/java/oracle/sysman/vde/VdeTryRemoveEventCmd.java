/*
 * Handles one queued removal request for the event whose id comes from the VdiOperation. Under a
 * per-event lock, it dequeues that event's pending sequence numbers. If any exist, it removes the
 * event through the event removal handler and deletes those queue rows. Only a lock that dequeue
 * actually took is released. All work uses the caller's session and transaction, and there is no
 * commit or rollback here. Storage, transaction and connection errors, and SQL errors other than
 * 20000, are logged and turn into a false return instead of propagating.
 */
package oracle.sysman.vde;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *	This command removes an event whose removal was queued.
 */
public class VdeTryRemoveEventCmd
{
    private VdeEventManagerImpl myManager = null;
    private VdiOperation op = null;
    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;

    /**
     *	Ctor.
     */
    VdeTryRemoveEventCmd(VdbTransactionSession sess,
                         VdbReadWriteTransaction tr,
                         VdiOperation op,
                         VdeEventManagerImpl myManager)
    {
        this.sess = sess;
        this.tr = tr;
        this.op = op;
        this.myManager = myManager;
    }
    
    /**
     *	Execute the command.
     */
    boolean execute()
	throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
		VxxtTRACE.out("VdeTryRemoveEventCmd.execute: entry id=" + op.getId());
		int eventId = -99;
		// Starts empty so that a cleanUp in a catch block before dequeue returns does nothing,
		// since cleanUp returns at once for an empty array.
		int seqs[] = new int[0];
		// Set before dequeue and cleared when it throws VdeTooManyWaitersException, so that call never
		// releases a lock it did not take, while a database error after dequeue took it still does.
		boolean entered = false; //the queue lock is released only if dequeue acquired it
        // Stays true unless a failure is caught below; an event that no longer exists, or another
        // waiter already queued for it, still returns true.
        boolean rvalue = true;
        try {
			eventId = op.getId();
			entered = true;
			seqs = VdeTryRemoveEventQueue.dequeue(eventId, sess, tr);
			VxxtTRACE.out("VdeTryRemoveEventCmd.execute: seq got = " + seqs.length);
			// An empty result means no requests are queued for this event, so nothing is removed
			// or cleaned.
			if (seqs.length > 0) {
				//event needs to be removed
				myManager.getEventRemovalHandler().prepareRemove(eventId, sess, tr).commitAction();
				// Queue rows are deleted only after the removal action has run, in the same
				// transaction.
				VdeTryRemoveEventQueue.cleanUp(seqs, sess, tr);
			}
        } catch (VdeTooManyWaitersException e) {
        	entered = false;
        	//no need to remove the event again
        	VxxtTRACE.out("There's already a waiter in VdeTryRemoveEventQueue");
        } catch (VdiMasStorageException ex2) {
            VxxtTRACE.out("Couldn't remove event tests from BLOBs",
                          16);
            VxxtTRACE.out(ex2.toString(),
                          16);
            rvalue = false;
        } catch (VdeEventNotExistsException e) {
        	// The event is already gone, so the dequeued rows are still deleted; the result
        	// becomes false only if that cleanup fails.
        	VxxtTRACE.out(e.toString());
            try {
				VdeTryRemoveEventQueue.cleanUp(seqs, sess, tr);
			} catch (VdbSQLException e1) {
            	VxxtTRACE.out(e1.toString(), 16);
            	rvalue = false;
			} catch (VdbTransactionException e2) {
            	VxxtTRACE.out(e2.toString(), 16);
				rvalue = false;
			} catch (VdbLostConnectionException e3) {
            	VxxtTRACE.out(e3.toString(), 16);
				rvalue = false;
			}
        } catch (VdbSQLException e2) {
        	VxxtTRACE.out("Couldn't remove event ..." + e2.oracleError);
			e2.printStackTrace();
			// Only error 20000 is handled like a missing event, by cleaning the dequeued rows; any
			// other SQL error makes the result false and leaves the rows in place.
			if (e2.oracleError != 20000) {
	        	VxxtTRACE.out(e2.toString(), 16);
				rvalue = false;
			} else {
	            try {
					VdeTryRemoveEventQueue.cleanUp(seqs, sess, tr);
				} catch (VdbSQLException e1) {
	            	VxxtTRACE.out(e1.toString(), 16);
	            	rvalue = false;
				} catch (VdbTransactionException e2a) {
	            	VxxtTRACE.out(e2a.toString(), 16);
					rvalue = false;
				} catch (VdbLostConnectionException e3) {
	            	VxxtTRACE.out(e3.toString(), 16);
					rvalue = false;
				}
			}
        } catch (VdbTransactionException e3) {
        	VxxtTRACE.out(e3.toString(), 16);
			rvalue = false;
        } catch (VdbLostConnectionException e4) {
        	VxxtTRACE.out(e4.toString(), 16);
			rvalue = false;
        } finally {
			if (entered)
				VdeTryRemoveEventQueue.release(eventId);
		}
		VxxtTRACE.out("VdeTryRemoveEventCmd.execute: exit");
        // Tells the caller whether this attempt succeeded, with no exception escaping for the
        // cases caught above.
        return rvalue;
    }
}

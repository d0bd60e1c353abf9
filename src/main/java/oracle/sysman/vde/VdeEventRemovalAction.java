package oracle.sysman.vde;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Represents an action related to removing an event
 */
public class VdeEventRemovalAction {
	
	static final int NO_ACTION = 0;
	static final int TRY_REMOVE_FROM_REP = 1;

	// The event to be removed	
	private VduEMOID event = null;

	// The action reqested for this event
	private int action = NO_ACTION;

	// A reference to myManager
	private VdeEventManagerImpl myManager = null;

	// A reference to sess
	private VdbTransactionSession sess = null;

	// A reference to tr
	private VdbReadWriteTransaction tr = null;

	/**
	 * Constructor
	 * @param event The event to be deleted
	 * @param action The action requestion to be performed on this event
	 * @param myManager A reference to myManager
	 * @param sess A reference to sess
	 * @param tr A reference to tr
	 */
	VdeEventRemovalAction(
		VduEMOID event,
		int action,
		VdeEventManagerImpl myManager,
		VdbTransactionSession sess,
		VdbReadWriteTransaction tr) {
		this.event = event;
		this.action = action;
		this.myManager = myManager;
		this.sess = sess;
		this.tr = tr;
	}

	/**
	 * Returns the event to be removed by this remove event action
	 * @return The event to be removed
	 */
	VduEMOID getEvent() {
		return event;
	}

	/**
	 * Returns the action to be performed on the removed event
	 * @return The action to be performed on the removed event (see constants in this class)
	 */
	int getAction() {
		return action;
	}

	/**
	 * Commit the action.
	 * @throws VdbLostConnectionException
	 * @throws VdbTransactionException
	 * @throws VdbSQLException
	 * @throws VdiMasStorageException
	 */
	void commitAction()
		throws
			VdiMasStorageException,
			VdbSQLException,
			VdbTransactionException,
			VdbLostConnectionException {
		switch (action) {
			case NO_ACTION :
				break;
			case TRY_REMOVE_FROM_REP :
				tryRemoveEventFromRep();
				break;
		}

	}

	/**
	  Abort the action.
	**/
	void abortAction() {
		// nothing much we can do here...just reset the action info
		reset();
	}

	/**
	  Try to remove an event from the repository
	  @throws VdiMasStorageException, failed to delete data from the repository
	**/
	private void tryRemoveEventFromRep()
		throws
			VdiMasStorageException,
			VdbSQLException,
			VdbTransactionException,
			VdbLostConnectionException {
		VdbStatement stmt = null;
		int eventID = -1;
		try {
			// A name that is not numeric leaves eventID at -1, so the delete and removals below
			// run against id -1 rather than failing here.
			eventID = new Integer(event.getName()).intValue();
		}
		catch (NumberFormatException nfe) {
		}

		VxxtTRACE.out(
			"VdeEventRemovalAction.tryRemoveEventFromRep: entry eventID = "
				+ eventID);

		try {
			stmt =
				sess.createStatement(
					VdeEventImpl
						.sqlList
						.getSQLItem("RemoveOneEvent")
						.getStatement());
			// Parameters are bound by position; RemoveOneEvent takes the event id as its only bind
			// value.
			stmt.clearParameters();
			stmt.bindParameter(eventID);
			int nRowsChanged = tr.executeDML(stmt);
			VxxtTRACE.out(
				"VdeEventRemovalAction.tryRemoveEventFromRep: RemoveOneEvent  returns "
					+ nRowsChanged);
			// Closed and nulled on success so the finally block does not close it a second time.
			stmt.close();
			stmt = null;

			// remove the event object from POS for both task ids
			VdiMasPOKey key = new VdiMasPOKey();
			key.id = eventID;
			key.type = "EVENT";
			key.taskId = 0;
			// The event is stored under both task ids 0 and 1, so both entries must be removed or
			// one is left behind.
			VdiMasAgentObjectImpl.remove(sess, tr, key);

			key.taskId = 1;
			VdiMasAgentObjectImpl.remove(sess, tr, key);
			VxxtTRACE.out("Event object removed from POS");

			// Every step shares the same transaction, so a failure in any later step is thrown out
			// and the caller can roll back the whole removal.
			myManager.getSecurityService().deleteObject(sess, tr, event);
			VxxtTRACE.out("Event object removed from security system");

			// remove the notification state

			VdiMasAgentObjectImpl.removeNotificationState(event, sess, tr);
			VxxtTRACE.out("Notification State removed");

			// remove the event properties from the data source
			VdiMasAgentObjectImpl.removePropertiesFromDataSource(
				sess,
				tr,
				eventID,
				"EVENT");
		}
		catch (VdbTransactionException te) {
			VxxtTRACE.out(te.toString(), 16);
			te.printStackTrace();
			throw te;
		}
		catch (VdbSQLException se) {
			// 20000: event history not empty
			if (se.oracleError == 20000) {
				VxxtTRACE.out(
					"VdeEventRemovalAction: event history not empty");
			}
			else {
				VxxtTRACE.out(se.toString(), 16);
				se.printStackTrace();
			}
			throw se;
		}
		catch (VdbLostConnectionException dbe) {
			VxxtTRACE.out(dbe.toString());
			dbe.printStackTrace();
			throw dbe;
		} finally {
			// Closes a statement left open when an exception interrupted the block; stmt is null
			// after a normal run.
			Vdb.forceStatementClose( stmt );
		}

	}

	/**
	  Reset all the internal state
	**/
	private void reset() {
		event = null;
		myManager = null;
		sess = null;
		tr = null;
		// Leaves the action inert: a later commitAction falls into NO_ACTION and touches nothing.
		action = NO_ACTION;
	}

}

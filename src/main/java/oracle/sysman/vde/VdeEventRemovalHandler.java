package oracle.sysman.vde;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Handles the intricacies of removing events
 */
public class VdeEventRemovalHandler {

	/**
	 * A reference to myManager
	 */
	private VdeEventManagerImpl myManager = null;

	/**
	 * Creates a VdeEventRemovalHandler object and initializes the state
	 */
	VdeEventRemovalHandler(VdeEventManagerImpl myManager) {
		this.myManager = myManager;
	}

	/**
	 * Prepare to remove an event
	 * @param eventID The id of the event to be removed
	 * @param sess A reference to sess
	 * @param tr A reference to tr
	 * @throws VdeEventNotExistsException
	 * @throws VdbLostConnectionException
	 * @throws VdbTransactionException
	 * @throws VdbSQLException
	 */
	VdeEventRemovalAction prepareRemove(
		int eventID,
		VdbTransactionSession sess,
		VdbReadWriteTransaction tr)
		throws
			VdeEventNotExistsException,
			VdbSQLException,
			VdbTransactionException,
			VdbLostConnectionException {
		VxxtTRACE.out("Entering VdeEventRemovalHandler.prepareRemove");

		// Holds the values read from the repository until determineAction picks the action.
		VdeEventRemovalHandlerState state = new VdeEventRemovalHandlerState();
		state.eventID = eventID;
		// Get the state of this event
		getEventState(state, sess, tr);

		// Determine the action
		determineAction(state);

		// The EMOID name is the decimal form of the id, which tryRemoveEventFromRep parses back
		// into an integer.
		VduEMOID emoid =
			new VduEMOID("EVENT", state.owner, String.valueOf(state.eventID));
		VxxtTRACE.out("Leaving VdeEventRemovalHandler.prepareRemove");
		// The returned action keeps sess and tr, so it must be committed or aborted before that
		// transaction ends.
		return (new VdeEventRemovalAction(emoid, state.action, myManager, sess, tr));
	}

	/**
	 * Query the state of the event from the repository
	 * @param state The event state to fill in
	 * @param sess A reference to sess
	 * @param tr A reference to tr
	 * @throws VdeEventNotExistsException
	 * @throws VdbLostConnectionException
	 * @throws VdbTransactionException
	 * @throws VdbSQLException
	 */
	private void getEventState(
		VdeEventRemovalHandlerState state,
		VdbTransactionSession sess,
		VdbReadWriteTransaction tr)
		throws
			VdeEventNotExistsException,
			VdbSQLException,
			VdbTransactionException,
			VdbLostConnectionException {		
		VxxtTRACE.out("Entering VdeEventRemovalHandler.getEventState");

		VdbStatement stmt = null;
		VdbResultSet rs;
		String owner;
		int numTargets, numDeregistered;
		try {
			// Get the owner of this event
			stmt =
				sess.createStatement(
					VdeEventImpl
						.sqlList
						.getSQLItem("PrepareRemoveStep1")
						.getStatement());
			stmt.clearParameters();
			stmt.bindParameter(state.eventID);
			rs = tr.executeQuery(stmt);
			// No owner row means the event is gone, so removal stops here with
			// VdeEventNotExistsException.
			if (!rs.next()) {
				// Event does not exist
				throw new VdeEventNotExistsException();
			}
	
			owner = rs.getString(rs.findColumn("OWNER"));
			// Closed and nulled before the next statement is created; the finally block covers
			// only the statement still open.
			stmt.close();
			stmt = null;
	
			// Lock the associated target info records
			VdeEventManagerImpl.lockAllTargetInfo(state.eventID, sess, tr);
	
			// Get target and deregistered targets counts (after locking the records
			// in the target_info table, to make sure we get an accurate count)
			stmt =
				sess.createStatement(
					VdeEventImpl
						.sqlList
						.getSQLItem("PrepareRemoveStep2")
						.getStatement());
			stmt.clearParameters();
			stmt.bindParameter(state.eventID);
			rs = tr.executeQuery(stmt);
			// Checked again because the event could be deleted between the first query and taking
			// the lock.
			if (!rs.next()) {
				// Event does not exist
				throw new VdeEventNotExistsException();
			}
			
			numTargets = rs.getInt(rs.findColumn("NUM_TARGETS"));
			numDeregistered = rs.getInt(rs.findColumn("NUM_DEREGISTERED"));
			stmt.close();
			stmt = null;
			
			// The state is filled only after both queries succeed, so a thrown exception leaves it
			// untouched.
			state.owner = owner;
			state.numTargets = numTargets;
			state.numDeregistered = numDeregistered;
			VxxtTRACE.out(
				"owner="
					+ state.owner
					+ ",numTargets="
					+ state.numTargets
					+ ",numDeregistered="
					+ state.numDeregistered);
		} finally {
			Vdb.forceStatementClose( stmt );	
		}
		VxxtTRACE.out("Leaving VdeEventRemovalHandler.getEventState");
	}

	/**
	 * Determine the action to be taken
	 * @param state The event state
	 */
	private void determineAction(VdeEventRemovalHandlerState state) {
		VxxtTRACE.out("Entering VdeEventRemovalHandler.determineAction");

		// Removal is tried only once every target is deregistered, e.g. 3 of 3; with 2 of 3
		// nothing happens. Zero targets with zero deregistered also qualifies.
		if (state.numDeregistered == state.numTargets) {
			state.action = VdeEventRemovalAction.TRY_REMOVE_FROM_REP;
		}
		else {
			state.action = VdeEventRemovalAction.NO_ACTION;
		}

		VxxtTRACE.out("Leaving VdeEventRemovalHandler.determineAction");
	}

}

/*
 * Removes a chosen set of event occurrences, each given by event id, target and execution number,
 * through one stored procedure call in its own system session and read-write transaction. It first
 * sorts the requested entries with its own compare, then packs each one into a three-item object
 * row bound as a database array. After the call it commits and traces the removed count. It throws
 * VdeIncompleteRemovalException if the procedure reports items remaining. The finally block closes
 * the statement, rolls back if the commit was not reached and releases the session.
 */
package oracle.sysman.vde;

import java.math.BigDecimal;
import java.sql.Types;

import oracle.bali.share.sort.Comparator;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeClearHistorySubsetCmd implements Comparator {
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    private static final String[] EMPTY_STRING_LIST = new String[0];

    private VxxOEMKey key = null;
    private VdeEventManagerImpl myManager = null;

    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;

    /**
     * Supplied by the caller and sorted by execute before use.
     */
    private VdiObjectExecID[] toRemove = null;

    VdeClearHistorySubsetCmd(VxxOEMKey key_,
                            VdiObjectExecID[] toRemove_,
                            VdeEventManagerImpl myManager_) {
        key = key_;
        toRemove = toRemove_;
        myManager = myManager_;
    }

	/**
	 * Orders by name as a string, then by target name on a tie. For example "12" sorts before "9"
	 * because '1' is less than '9', and two entries named "12" are ordered by their target names.
	 */
	public int compare (Object one, Object two) {
	  VdiObjectExecID ai1 = (VdiObjectExecID)one;
	  VdiObjectExecID ai2 = (VdiObjectExecID)two;

	  if(ai1.name.equals(ai2.name))
		return (ai1.target.name.compareTo(ai2.target.name));
	  else
		return (ai1.name.compareTo(ai2.name));
	}

	private void sortLogItemsByEventIdAndTargetName (VdiObjectExecID [] varray) {
	  // Sorts the whole array with the compare method above.
	  VxxSortVector.quickSort(varray, varray.length, this);
	}

    void execute()
            throws VxxSecurityException, VdbSQLException, VdbLostConnectionException, VdeInternalException, VdeIncompleteRemovalException {
        MessageBundle mb = MessageBundle.getMessageBundle("Vd");

        VxxtTRACE.out("Entering VdeClearHistorySubsetCmd.execute");

        VxxTimeStamp currTS = null;

        VdbCallableStatement st = null;

        int i;
        boolean transactionCompleted = false;

	  // Runs before any session or transaction is taken.
	  sortLogItemsByEventIdAndTargetName(toRemove);

        try {
            sess = myManager.getSessionService().getSystemTransactionSession(false);
		    tr = sess.startReadWriteTransaction();

		    // An empty toRemove still makes the procedure call, with an empty array.
		    Object [][] objarray = new Object [toRemove.length] [];

		    // one (event id, target, exec number) entry per occurrence to remove
		    for (i = 0; i < toRemove.length; i++) {
                Object [] innerarray = new Object [3];

                // The name must parse as an int. If it does not, NumberFormatException leaves the
                // try, and the finally block still rolls back and releases the session.
                innerarray [0] = BigDecimal.valueOf(java.lang.Integer.parseInt(toRemove[i].name));

                innerarray [1] = toRemove[i].target.name;
                innerarray [2] = BigDecimal.valueOf(toRemove[i].execNum);

			    objarray[i] = innerarray;
		    }

            currTS = VxxxDate.getCurrentGMTTimeStamp();

            st = sess.createCallableStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("RemoveEventOccs").getStatement());

            st.registerOutParameter(4);                     /* SYS_REFCURSOR */

            st.bindParameter(key.username);            /* IN username VARCHAR2 */
            st.bindParameter(myManager.getSessionService().isSuperUser(key) ? 1 : 0); /* IN superuser INTEGER */
            st.bindParameter(currTS.TimeStamp);             /* IN current_time TIMESTAMP */
            st.bindParameter(currTS.TimeZone);              /* IN timezone VARCHAR2 */
            // Bound as an array of SMP_VDI_OBJ_OCC objects, in the sorted order.
            st.bindParameter("SMP_VDI_OBJ_OCC_ARRAY", "SMP_VDI_OBJ_OCC", objarray); /* IN event id, target, exec number */
            st.registerOutParameter(7, Types.ARRAY, "SMP_VD_INTEGERARRAY");     /* OUT remain INTEGER, removed INTEGER */

            tr.executeQuery(st);
            st.getInt(1);

            BigDecimal[] objArray = (BigDecimal[]) st.getArrayObject(7);
            // Committing before the counts are checked means removed occurrences stay removed even
            // when the incomplete-removal exception is thrown.
            tr.executeCommit();

            transactionCompleted = true;

            // get remaining and removed log item numbers

            int remainingLogItems = objArray[0].intValue();
            // Index 0 is the remaining count and index 1 the removed count. With [2, 5] it traces
            // 5 removed and 2 not removed, then throws with 2.
            int removedLogItems = objArray[1].intValue();

            VxxtTRACE.out("VDE: " + removedLogItems + " logs removed");
            if (remainingLogItems > 0) {
                VxxtTRACE.out("VDE: " + remainingLogItems + " logs not removed");

                String msgStr = mb.getMessage("1528", true);
                throw new VdeIncompleteRemovalException(remainingLogItems, msgStr,
                                                        EMPTY_INT_ARRAY, EMPTY_INT_ARRAY, EMPTY_INT_ARRAY, EMPTY_STRING_LIST, 
                                                        new VdePendingEventOccurrence[0]);
             }
        } catch (VxxInvalidOEMKeyException vike) {
            // An invalid key becomes a security failure with code 0 and the key error's reason.
            throw new VxxSecurityException(0,
                            vike.reason);
        } catch (VdbTransactionException vte) {
            VxxtTRACE.out(vte.toString(), 16);
            throw new VdeInternalException(vte.reason);
        } finally {
             Vdb.forceStatementClose(st);
             // Undoes the procedure's work whenever an exception came before the commit.
             if (!transactionCompleted) Vdb.forceTransactionRollback(tr);

             if (sess != null)
               myManager.getSessionService().releaseSession(sess);
        }

        VxxtTRACE.out("Leaving VdeClearHistorySubsetCmd.execute");
    }
}

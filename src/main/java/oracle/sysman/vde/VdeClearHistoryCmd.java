/*
 * Clears event history for the key's user through one stored procedure call in its own system
 * session and read-write transaction. It binds the user name, a super-user flag and the current
 * GMT time, then reads back the remaining and removed counts. It commits and then reports any
 * leftover items as a VdeIncompleteRemovalException. The finally block closes the statement, rolls
 * back only if the commit was not reached, and releases the session.
 */
package oracle.sysman.vde;

import java.math.BigDecimal;
import java.sql.Types;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeClearHistoryCmd
{
    private VxxOEMKey key = null;
    private VdeEventManagerImpl myManager = null;

    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;

    /**
     * Empty arrays handed to the incomplete-removal exception, which gets only a count and a
     * message from this command.
     */
    private static final int[] EMPTY_INT_ARRAY = new int[0];

    private static final String[] EMPTY_STRING_LIST = new String[0];

    VdeClearHistoryCmd(VxxOEMKey key_, VdeEventManagerImpl myManager_)
    {
        key = key_;

        myManager = myManager_;
    }

    void execute()
            throws VxxSecurityException, VdbSQLException, VdbLostConnectionException, VdeIncompleteRemovalException, VdeInternalException
    {
        VxxtTRACE.out("Entering VdeClearHistoryCmd.execute");

        MessageBundle mb = MessageBundle.getMessageBundle("Vd");

        VxxTimeStamp currTS = null;

        VdbCallableStatement st = null;

        boolean transactionCompleted = false;

        try
        {
            // A fresh system session is taken on each call and released in the finally block
            // whenever it was obtained.
            sess = myManager.getSessionService().getSystemTransactionSession(false);
            tr = sess.startReadWriteTransaction();

            currTS = VxxxDate.getCurrentGMTTimeStamp();

            st = sess.createCallableStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("RemoveEventHistory")
                    .getStatement());
            st.registerOutParameter(4); /* SYS_REFCURSOR */
            st.bindParameter(key.username); /* IN username VARCHAR2 */
            st.bindParameter(myManager.getSessionService().isSuperUser(key) ? 1 : 0); /*
																 * IN superuser
																 * INTEGER
																 */
            st.bindParameter(currTS.TimeStamp); /* IN current_time TIMESTAMP */
            st.bindParameter(currTS.TimeZone); /* IN timezone VARCHAR2 */
            st.registerOutParameter(6, Types.ARRAY, "SMP_VD_INTEGERARRAY"); /*
																 * OUT remain
																 * INTEGER,
																 * removed
																 * INTEGER
																 */

            tr.executeQuery(st);

            st.getInt(1);
            BigDecimal[] objArray = (BigDecimal[]) st.getArrayObject(6);
            // The commit comes before the remaining-count check, so removed items stay removed
            // even when the exception below is thrown.
            tr.executeCommit();

            // Marks the commit as done so the finally block skips the rollback.
            transactionCompleted = true;

            // get remaining and removed log item numbers

            int remainingLogItems = objArray[0].intValue();
            // The out array holds the remaining count first and the removed count second. For [3,
            // 10] it traces 10 removed and 3 not removed, then throws with 3.
            int removedLogItems = objArray[1].intValue();

            VxxtTRACE.out("VDE: " + removedLogItems + " logs removed");

            if (remainingLogItems > 0)
            {
                VxxtTRACE.out("VDE: " + remainingLogItems + " logs not removed");

                String msgStr = mb.getMessage("1528", true);
                throw new VdeIncompleteRemovalException(remainingLogItems, msgStr, EMPTY_INT_ARRAY, EMPTY_INT_ARRAY,
                        EMPTY_INT_ARRAY, EMPTY_STRING_LIST, new VdePendingEventOccurrence[0]);
            }
        }
        catch (VxxInvalidOEMKeyException vike)
        {
            // An invalid key is reported as a security failure with code 0 and the key error's
            // reason.
            throw new VxxSecurityException(0, vike.reason);
        }
        catch (VdbTransactionException vte)
        {
            VxxtTRACE.out(vte.toString(), 16);
            throw new VdeInternalException(vte.reason);
        }
        finally
        {
            Vdb.forceStatementClose(st);

            // Reached without a commit only when an exception came first, so whatever the
            // procedure did is undone.
            if (!transactionCompleted)
                Vdb.forceTransactionRollback(tr);

            if (sess != null)
                myManager.getSessionService().releaseSession(sess);
        }

        VxxtTRACE.out("Leaving VdeClearHistoryCmd.execute");
    }
}

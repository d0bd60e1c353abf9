/*
 * Removes a batch of event libraries for the caller identified by the OEM key, then sends one
 * notification addressed to the users linked to the removed libraries. execute first screens the
 * requested ids with a "FULL" authorization check and counts the refused ones. It then removes
 * each permitted library in its own committed read-write transaction. removeOneLibrary reuses a
 * statement held in a field and gathers each user's address into a shared table, which execute
 * later turns into the notification's address list. Refused libraries are reported only at the
 * end, by throwing VdeIncompleteRemovalException with their count.
 */
package oracle.sysman.vde;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

/**
 *	This class is responsible for event library removal in bulk mode.
 */
public class VdeRemoveLibrariesInBulkCmd {

    private VxxOEMKey key = null;
    private VdeEventManagerImpl myManager = null;
    /**
     * sess and tr are fields so the finally block in execute can release or roll back whatever is
     * still open; tr is reset to null after each commit, so it is non-null there only when work
     * was interrupted.
     */
    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;

    private VdiObjectID[] librariesToRemove = null;
    private VdiObjectID[] removable = new VdiObjectID[0];
    /**
     * Created once in execute and reused by removeOneLibrary for every library, which relies on it
     * being non-null when called.
     */
    private VdbStatement removeStmt = null;
    /**
     * Number of requested libraries refused by the authorization check; a non-zero value makes
     * execute throw after all other work is committed.
     */
    private int failToRemove = 0;
    /**
     * Keyed by username, holding the first VdiAddress seen for that user, so each user is
     * addressed at most once across all removed libraries.
     */
    private Hashtable users = new Hashtable();

    /**
     *	Ctor.
     */
    VdeRemoveLibrariesInBulkCmd(VdiObjectID[] librariesToRemove,
                                VxxOEMKey key, VdeEventManagerImpl myManager)
    {
        this.key = key;
        this.myManager = myManager;
        this.librariesToRemove = librariesToRemove;
    }

    /**
     *	Execute the command.
     */
    void execute()
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
               VdeIncompleteRemovalException, VdeInternalException
    {
        VxxtTRACE.out("Entering VdeRemoveLibrariesInBulkCmd.execute");
        // The session is obtained before the try block so the finally block always releases it,
        // whatever fails inside.
        sess = myManager.getSessionService().getSystemTransactionSession(false);

        try {
            getRemovableLibraries();
            if (removable.length > 0) {
                // The statement is prepared only when at least one library passed the
                // authorization check.
                removeStmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("RemoveOneEvent").getStatement());

                for (int i = 0; i < removable.length; i++) {
                    // One transaction per library: if the third of five fails, the first two stay
                    // committed and only the third is rolled back in finally.
                    tr = sess.startReadWriteTransaction();

                    removeOneLibrary(removable[i], tr);
                    tr.executeCommit();
                    tr = null;
                }
                removeStmt.close();
                removeStmt = null;
            }

            //  Now generate notification.
            tr = sess.startReadWriteTransaction();
            // The notification is built and sent even when no library was removed; in that case
            // users is empty and the address array has length 0.
            VdiAddress[] addresses = new VdiAddress[users.size()];

            Enumeration enumeration = users.elements();

            // The i < users.size() bound keeps the loop within the array sized from the same
            // table.
            for (int i = 0; enumeration.hasMoreElements() && (i < users.size()); i++) {
                addresses[i] = (VdiAddress)enumeration.nextElement();
            }

            VdiNotification noti = new VdiNotification();

            noti.notificationId = -99;
            noti.notificationType = 2;
            noti.subtype = 105;
            noti.nodeName = "";
            noti.serviceName = "";
            noti.serviceType = "";

            // One GMT timestamp is taken at send time and split into the notification's time and
            // zone fields.
            VxxTimeStamp currentTimeStamp = VxxxDate.getCurrentGMTTimeStamp();

            noti.timeStamp = currentTimeStamp.TimeStamp;
            noti.timeZone = currentTimeStamp.TimeZone;
            noti.attrs = new VdiNameValuePair[0];

            VdiAddressedNotification theNoti = new VdiAddressedNotification(noti, addresses, "");

            // The notification goes out in its own transaction, committed on the next line, after
            // all library removals are already committed.
            myManager.Notify(sess, tr, theNoti);
            tr.executeCommit();
            tr = null;
        } catch (VdbTransactionException ex) {
            VxxtTRACE.out(ex.toString(), 16);
            // Transaction failures are rethrown carrying their reason; storage failures below get
            // message 1514 in the caller's locale instead.
            throw new VdeInternalException(ex.reason); 
        } catch (VdiMasStorageException ex) {
            VxxtTRACE.out("Couldn't remove event tests from BLOBs", 16);
            MessageBundle mb = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));
            VxxtTRACE.out(ex.toString());
            throw new VdeInternalException(mb.getMessage("1514", true));
        } finally {
            // removeStmt and tr are null here after a normal run, so only a statement or
            // transaction left open by an exception is closed or rolled back.
            Vdb.forceStatementClose(removeStmt);
            Vdb.forceTransactionRollback(tr);
            myManager.getSessionService().releaseSession(sess);
        }

        // Checked only after cleanup, so permitted removals and the notification stand; e.g. 5
        // requested with 2 refused leaves 3 removed and throws with count 2.
        if (failToRemove > 0) {
            MessageBundle mb = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));
            VxxtTRACE.out("Fail to remove " + failToRemove + " event libraries.");
            throw new VdeIncompleteRemovalException(failToRemove, mb.getMessage("1524", true), new int[0], new int[0], new int[0], new String[0], new VdePendingEventOccurrence[0]);
        } 
        VxxtTRACE.out("Leaving VdeRemoveLibrariesInBulkCmd.execute");
    }

    /**
     *	Get the event libraries that the caller can remove.
     */
    private void getRemovableLibraries()
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeRemoveLibrariesInBulkCmd.getRemovableLibraries");

        Vector libs = new Vector();

        // Each requested id is checked as an EVENT object built from its owner and name; refused
        // ids are only counted, not reported individually.
        for (int i = 0; i < librariesToRemove.length; i++) {
            VduEMOID emoid = new VduEMOID("EVENT",
                                        librariesToRemove[i].owner,
                                        librariesToRemove[i].name);

            if (myManager.isAuthorized(key, emoid, "FULL")) {
                libs.addElement(librariesToRemove[i]);
            } else {
                failToRemove++;
            }
        }

        // copyInto keeps the authorized libraries in their original request order.
        removable = new VdiObjectID[libs.size()];
        libs.copyInto(removable);

        VxxtTRACE.out("Leaving VdeRemoveLibrariesInBuldCmd.getRemovableLibraries");
    }

    /**
     *	Remove a library
     */
    private void removeOneLibrary(VdiObjectID lib,
                                  VdbReadWriteTransaction tr)
        throws VdiMasStorageException, VdbSQLException, VdbTransactionException,
               VdbLostConnectionException
    {
        VduEMOID emoid = new VduEMOID("EVENT", lib.owner, lib.name);
        // Addresses are read before any deletion, in the same transaction as the removal.
        VdiAddress[] addrs = myManager.getAddresses(sess, tr, emoid, true);

        for (int i = 0; i < addrs.length; i++) {
            // A username already present keeps its first address; later duplicates are ignored.
            if (!users.containsKey(addrs[i].username)) {
                users.put(addrs[i].username, addrs[i]);
            }
        }

        // Parameters are cleared because the same statement is rebound for every library.
        removeStmt.clearParameters();
        removeStmt.bindParameter(lib.name);
        tr.executeDML(removeStmt);

        VdiMasPOKey retKey = new VdiMasPOKey();
        int eventID = -1;

        // A name that does not parse as an int leaves eventID at -1, and that value is used for
        // the removals below.
        try {
            eventID = Integer.parseInt(lib.name);
        } catch (NumberFormatException ex) {
        }

        retKey.id = eventID;
        retKey.type = "EVENT";
        retKey.taskId = 0;

        // Stored objects are removed for taskId 0 and then taskId 1 under the same id and type,
        // all inside the caller's transaction.
        VdiMasAgentObjectImpl.remove(sess, tr, retKey);
        retKey.taskId = 1;
        VdiMasAgentObjectImpl.remove(sess, tr, retKey);
        VdiMasAgentObjectImpl.removeNotificationState(emoid, sess, tr);
        VdiMasAgentObjectImpl.removePropertiesFromDataSource(sess, tr, eventID, "EVENT");
        // Deleting the security entry is the last step; the transaction is committed by execute,
        // not here.
        myManager.getSecurityService().deleteObject(sess, tr, new VduEMOID("EVENT", lib.owner, lib.name));
    }

}

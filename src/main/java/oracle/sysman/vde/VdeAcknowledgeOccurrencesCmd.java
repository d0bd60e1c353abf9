/*
 * Acknowledges a batch of event occurrences, named by execution ids, for the user behind an OEM
 * key, inside one read-write transaction on a system session. execute resolves the user, opens the
 * transaction and calls the helpers in a fixed order. getAcknowledgeable reads which requested
 * occurrences the GetAcknowledgeable query returns, and ackOccurrences runs AcknowledgeOneUser
 * once per returned row. createNotifications builds one notification addressed to that user, and
 * sendUINotifications hands it to the manager inside the same transaction before the commit. The
 * helpers depend on sess, tr and currentUser, which are set by execute, so they only work when
 * called from it.
 */
package oracle.sysman.vde;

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
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeAcknowledgeOccurrencesCmd {
    // attributes
    private VxxOEMKey key;
    private VdeEventManagerImpl myManager;
    private VdbTransactionSession sess;
    private VdbReadWriteTransaction tr;
    private VdiObjectExecID[] toAck;
    /**
     * Holds the rows found by getAcknowledgeable, a subset of toAck; it starts as an empty array
     * rather than null.
     */
    private VdeAcknowledgeableObj[] acknowledgeable;
    private VduEMOID currentUser;
    /**
     * Stays null unless at least one occurrence was acknowledged, and then sendUINotifications
     * does nothing.
     */
    private VdiAddressedNotification notifyObj;

    /**
     * Only stores its inputs; no user lookup or database work happens until execute.
     */
    VdeAcknowledgeOccurrencesCmd(VxxOEMKey key, VdiObjectExecID[] toAck, VdeEventManagerImpl myManager) {
        this.key = null;
        this.myManager = null;
        this.sess = null;
        this.tr = null;
        this.toAck = null;
        this.acknowledgeable = new VdeAcknowledgeableObj[0];
        currentUser = null;
        notifyObj = null;

        this.key = key;
        this.toAck = toAck;
        this.myManager = myManager;
    }

    void execute()
        throws VxxSecurityException,
               VdbSQLException,
               VdbLostConnectionException,
               VdeIncompleteAckException,
               VdeInternalException {
        VxxtTRACE.out("Entering VdeAcknowledgeOccurrencesCmd.execute");
        // An empty request returns before the user is looked up or a session is taken; a null
        // array throws NullPointerException here.
        if (toAck.length <= 0) 
            return;

        String logMessage = "Acknowledging: ";
        for (int i = 0; i < toAck.length; i++) {
            logMessage += toAck[i].execNum + ",";
        }
        VxxtTRACE.out(logMessage);

        // Resolved outside the try block and before a session is taken, so a failure here leaves
        // nothing to release.
        currentUser     = myManager.getUserOID(key);
        
        sess = myManager.getSessionService().getSystemTransactionSession(false);
        try {
            tr = sess.startReadWriteTransaction();

            acknowledgeable = getAcknowledgeable();

            if (acknowledgeable.length > 0) {
                ackOccurrences();

                createNotifications();
            }

            // Runs even when nothing was acknowledged; notifyObj is then null and nothing is sent.
            sendUINotifications();

            tr.executeCommit();
            // Clearing tr lets the finally block tell success from failure. After any exception tr
            // still holds the open transaction and is rolled back; after a commit it is null.
            tr = null;
        }
        catch (VdbTransactionException trex) {
            VxxtTRACE.out(trex.toString(), 16);
            // Only transaction failures are wrapped, keeping their reason; the other declared
            // exceptions pass through unchanged.
            throw new VdeInternalException(trex.reason);
        }
        finally {
            // The transaction is rolled back before its session is released, on success and on
            // failure alike.
            Vdb.forceTransactionRollback(tr);

            myManager.getSessionService().releaseSession(sess);
        }

        VxxtTRACE.out("Leaving VdeAcknowledgeOccurrencesCmd.execute");
        
        return;
    }

    private VdeAcknowledgeableObj[] getAcknowledgeable()
        throws VdbSQLException,
               VdbTransactionException,
               VdbLostConnectionException {
        VxxtTRACE.out("Entering VdeAcknowledgeOccurrencesCmd.getAcknowledgeable");

        VdbStatement stmt = null;
        Vector acks = new Vector();

        try {
            StringBuffer idBuffer = new StringBuffer("event_occurrence_id");
            idBuffer.append(" IN (");

            int counter = 0;
            int chunkCounter = 0;

            // Split the ids into IN clauses of at most MAXITEMS entries each
            while (counter < toAck.length) {
                chunkCounter = 0;
                while (counter < toAck.length && chunkCounter < Vde.MAXITEMS) {
                    if (chunkCounter != 0)
                        idBuffer.append(",");
                    idBuffer.append(toAck[counter].execNum);
                    counter++;
                    chunkCounter++;
                }
                idBuffer.append(")");
                if (counter < toAck.length) {
                    idBuffer.append(" OR ");
                    idBuffer.append("event_occurrence_id");
                    idBuffer.append(" IN (");
                }
            }

            VdbParamList params = new VdbParamList();
            params.addItem(idBuffer.toString(), false);
            // The id predicate is put into the GetAcknowledgeable text instead of being bound, so
            // each request builds its own statement; 300 ids give one IN list of 254 and one of
            // 46.
            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("GetAcknowledgeable").doSubs(params));
            VdbResultSet rs = tr.executeQuery(stmt);

            // Column positions are looked up once by name, so the order of columns in the query
            // does not matter.
            int finalColumn = rs.findColumn("EVENT_ID");
            int id0         = rs.findColumn("TARGET_NAME");
            int id1         = rs.findColumn("TARGET_TYPE");
            int id2         = rs.findColumn("NODE_NAME");
            while (rs.next()) {
                String eventID    = rs.getString(finalColumn);
                String targetName = rs.getString(id0);
                String targetType = rs.getString(id1);
                String nodeName   = rs.getString(id2);
                VdeAcknowledgeableObj ack;
                // Only the event id, the target name and type, and the node name come from the
                // row; ackOccurrences reads nothing else from these objects.
                ack = new VdeAcknowledgeableObj(new VdiObjectExecID(eventID,
                                                                    "",
                                                                    new VdnTarget(targetName,
                                                                                  targetType),
                                                                    -99),
                                                nodeName);
                acks.addElement(ack);
            }

            stmt.close();
            // Nulling stmt after a normal close means the finally block is handed an open
            // statement only when an exception skipped this close.
            stmt = null;
        } finally {
            Vdb.forceStatementClose(stmt);
        }

        // The array is empty when the query returned no rows, and execute then skips acknowledging
        // and notifying.
        VdeAcknowledgeableObj ret[] = new VdeAcknowledgeableObj[acks.size()];

        acks.copyInto(ret);

        VxxtTRACE.out("Leaving VdeAcknowledgeOccurrencesCmd.getAcknowledgeable");
            
        return ret;
    }

    private void ackOccurrences() 
        throws VdbSQLException,
               VdbTransactionException,
               VdbLostConnectionException {
        VxxtTRACE.out("Entering VdeAcknowledgeOccurrencesCmd.ackOccurrences");

        VdbStatement stmt = null;
        String log_user_name = currentUser.getName();

        try {
            // One statement is prepared for the whole batch and rebound on each pass after
            // clearParameters, so no values carry over from the previous row.
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("AcknowledgeOneUser").getStatement());            
            for (int i = 0; i < acknowledgeable.length; i++) {
                try {
                    stmt.clearParameters();
                    // The bind order (event id, target name, target type, node name, user name)
                    // has to match the placeholders of AcknowledgeOneUser.
                    stmt.bindParameter(acknowledgeable[i].execID.name);
                    stmt.bindParameter(acknowledgeable[i].execID.target.name);
                    stmt.bindParameter(acknowledgeable[i].execID.target.type);
                    stmt.bindParameter(acknowledgeable[i].nodeName);
                    stmt.bindParameter(log_user_name);
                    tr.executeDML(stmt);
                }
                catch (VdbSQLException sqlex) {
                    // ORA-00001 (unique constraint) is ignored
                    if (sqlex.oracleError != 1) {
                        throw sqlex;
                    }
                }
            }

            stmt.close();
            stmt = null;
        } finally {
            Vdb.forceStatementClose(stmt);
        }

        VxxtTRACE.out("Leaving VdeAcknowledgeOccurrencesCmd.ackOccurrences");
        
        return;
    }

    private void createNotifications() {
        VxxtTRACE.out("Entering VdeAcknowledgeOccurrencesCmd.createNotifications");

        VdiAddress recipients[] = new VdiAddress[1];
        
        // The acting user is the only recipient.
        recipients[0] = new VdiAddress(currentUser.getName(), "", false);

        VdiNotification notify = new VdiNotification();
        notify.notificationId = -1;
        notify.notificationType = 2;
        // 103 is the value of Vde.EVENT_ACKNOWLEDGE.
        notify.subtype = 103;
        notify.nodeName = "DONT CARE";
        notify.serviceName = "DONT CARE";
        notify.serviceType = "DONT CARE";
        // The time is taken in GMT when the notification is built, which is before the commit.
        VxxTimeStamp now = VxxxDate.getCurrentGMTTimeStamp();
        notify.timeStamp = now.TimeStamp;
        notify.timeZone = now.TimeZone;
        notify.verbose = false;
        // No attributes are attached, so the notification does not say which occurrences were
        // acknowledged.
        notify.attrs = new VdiNameValuePair[0];
        notifyObj = new VdiAddressedNotification(notify, recipients, "");

        VxxtTRACE.out("Leaving VdeAcknowledgeOccurrencesCmd.createNotifications");
        
        return;
    }

    private void sendUINotifications()
        throws VdbSQLException,
               VdbLostConnectionException,
               VdbTransactionException {
        VxxtTRACE.out("Entering VdeAcknowledgeOccurrencesCmd.sendUINotifications");

        if (notifyObj != null)
            myManager.Notify(sess, tr, notifyObj);

        VxxtTRACE.out("Leaving VdeAcknowledgeOccurrencesCmd.sendUINotifications");

        return;
    }
}

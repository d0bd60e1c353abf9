/*
 * Combines a VdiNotification with event data read from the database, the event owner's locale and
 * the test results carried in the notification's attributes. getNotificationObject creates the
 * object and fills aux from the ExtractEventInfoForNotification query. It then looks up the
 * locale, which needs the event owner from aux, so that order must be kept, and finally reads the
 * test results. Getters read either the notification fields directly or the aux fields. A
 * VdeRetryNotificationException from the lookup tells the caller that the notification cannot be
 * handled yet.
 */
package oracle.sysman.vde;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Locale;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** <p> This class is a wrapper class that provides access to the data of a
 *  {@link VdiNotification VdiNotification} object, together with the event
 *  information looked up from the database, the event owner's locale and the
 *  test results carried in its <code>attrs</code>.
 */

public class VdeNotificationObject {
    private VdiNotification notification = null;
    private VdeNotificationObjectAux aux = null;
    private Locale locale = null;
    /**
     * Starts as an empty array, but getNotificationObject replaces it with whatever
     * extractEventTestResult returns, which is null when no test_results attribute exists.
     */
    private VniEventTestResult[] testsFired = new VniEventTestResult[0];

    // the constructor is done internally only
    static VdeNotificationObject getNotificationObject(
        VdbTransactionSession sess,
        VdbReadWriteTransaction trans,
        VdeEventManagerImpl mgr,
        VdiNotification notification
    ) throws VdbSQLException, VdbTransactionException, VdbLostConnectionException, VdeInternalException, ClassNotFoundException, IOException, VdeRetryNotificationException {

        VxxtTRACE.out("Entering VdeEventNotificationObject.getNotificationObject");
        VdeNotificationObject N = new VdeNotificationObject(notification);

        N.aux = VdeNotificationObject.extractIntoAux(sess, trans, notification);
        N.locale = VdeNotificationObject.extractEventOwnerLocale(mgr, N.aux.eventOwner);
        N.testsFired = VdeNotificationObject.extractEventTestResult(notification);

        VxxtTRACE.out("Leaving VdeEventNotificationObject.getNotificationObject");
        return N;
    }/* end of getNotificationObject */

    /**
     * Only getNotificationObject creates instances, and it sets aux before returning, so aux is
     * never null on a returned object.
     */
    private VdeNotificationObject(VdiNotification notification) {
        this.notification = notification;
    }

    /**
     * Subtype, id, target name, node, time and time zone come straight from the notification; test
     * id, name, owner, target type and state come from aux.
     */
    int getNotificationSubtype() {
        return this.notification.subtype;
    }

    int getEventID() {
        return this.notification.notificationId;
    }

    int getEventTestID() {
        return this.aux.eventTestId;
    }

    String getEventName() {
        return this.aux.eventName;
    }

    String getEventOwner() {
        return this.aux.eventOwner;
    }

    String getTargetName() {
        return this.notification.serviceName;
    }

    String getNodeName() {
        return this.notification.nodeName;
    }

    String getTargetType() {
        return this.aux.targetType;
    }

    Timestamp getOccurDate() {
        // Builds a new Timestamp from the stored milliseconds on each call, so changing the
        // returned object does not affect the notification.
        return new Timestamp(this.notification.timeStamp);
    }

    int getTimeZone() {
        return this.notification.timeZone;
    }

    VniEventTestResult[] getTestsFired() {
        return testsFired;
    }

    Locale getLocale() {
        return locale;
    }

    VdeEventState getCurrentState() {
        return aux.currState;
    }

    /*======================================================
     *====  Private auxiliary funcs for this class
     *=====================================================*/

    private static VdeNotificationObjectAux extractIntoAux(
        VdbTransactionSession sess,
        VdbReadWriteTransaction trans,
        VdiNotification notification
    ) throws VdbSQLException, VdbTransactionException, VdbLostConnectionException,VdeRetryNotificationException {

        VxxtTRACE.out("Entering VdeEventNotificationObject.extractIntoAux");
        VdbStatement stmt = null;
        VdeNotificationObjectAux M = new VdeNotificationObjectAux();
        try {
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("ExtractEventInfoForNotification").getStatement());
            stmt.clearParameters();
            stmt.bindParameter(notification.notificationId);
            stmt.bindParameter(notification.serviceName);
            stmt.bindParameter(notification.nodeName);
            VdbResultSet rs = trans.executeQuery(stmt);
            // A missing row for this id, service and node is treated as retryable, not as an
            // error.
            if (!rs.next()) {
               throw new VdeRetryNotificationException();
            }
            int status = rs.getInt(rs.findColumn("AGENT_STATUS"));
            // we'll retry if the required status is not yet in the database
            if (status!=Vde.EVENT_TARGET_REGISTRATION_SUCCEED && status!=Vde.EVENT_TARGET_MODIFICATION_SUCCEED) {
               throw new VdeRetryNotificationException();
            }
            int seve;
            int node;
            M.eventName = rs.getString(rs.findColumn("NAME"));
            M.eventOwner = rs.getString(rs.findColumn("OWNER"));
            M.targetType = rs.getString(rs.findColumn("TARGET_TYPE"));
            seve = rs.getInt(rs.findColumn("AGENT_SEVERITY"));
            node = rs.getInt(rs.findColumn("NODE_STATE"));
            // The state keeps the severity and node state read from the row, alongside the
            // notification's own id, service and node.
            M.currState = new VdeEventState(
                notification.notificationId,
                notification.serviceName,
                M.targetType,
                notification.nodeName,
                seve,
                node);

            // Only the first attribute named exactly event_test_id is used; the loop breaks after
            // it whether or not parsing succeeds.
            for (int i = 0; i < notification.attrs.length; i++) {
                if (!notification.attrs[i].name.equals("event_test_id"))
                    continue;
                try {
                    M.eventTestId = Integer.parseInt(notification.attrs[i].value);
                }
                catch (NumberFormatException e) {
                    // On a bad number eventTestId keeps its default of -2, so the missing-id trace
                    // below also fires. For a value of "x1", both lines are logged.
                    VxxtTRACE.out("VDE: Invalid event id in notification: " + notification.attrs[i].value,
                            16);
                }
                break;
            }
            if (M.eventTestId == -2) {
                VxxtTRACE.out("VDE: NO test id in notification! ", 16);
            }
            VxxtTRACE.out("Event Name = [" + M.eventName + "] ");
            VxxtTRACE.out("Event Owner = [" + M.eventOwner + "] ");
            VxxtTRACE.out("Target Type = [" + M.targetType + "] ");
            VxxtTRACE.out("Original Severity = [" + seve + "] ");
            VxxtTRACE.out("Original Node State = [" + node + "] ");
            VxxtTRACE.out("Test ID = [" + M.eventTestId + "] ");

            stmt.close();
            stmt = null;
        }
        catch(VdbSQLException sqlExc) {
            // Retry exceptions thrown inside the try are not VdbSQLException, so they pass this
            // catch unchanged. Any SQL error other than 54 is traced and rethrown as is.
            if (sqlExc.oracleError == 54) {
               // Oracle error 54: retry the notification later
               throw new VdeRetryNotificationException();
            } else {
               VxxtTRACE.out(sqlExc.toString(), 16);
               throw sqlExc;
            }
        }
        finally { Vdb.forceStatementClose(stmt); }

        VxxtTRACE.out("Leaving VdeEventNotificationObject.extractIntoAux" +
           "(thread=" + Thread.currentThread().getName() + ")");
        return M;
    }/* end of extractIntoAux */

    private static VniEventTestResult[] extractEventTestResult(VdiNotification notification) throws IOException, ClassNotFoundException {
        VxxtTRACE.out("Entering VdeEventNotificationObject.extractEventTestResult" +
            "(thread=" + Thread.currentThread().getName() + ")");
        // Stays null unless an attribute matches, so a notification without test results yields
        // null, not an empty array.
        VniEventTestResult[] testResults = null;
        VdiNameValuePair[] attrs = notification.attrs;
        int len = attrs.length;
        for (int i = 0; i < len; i++) {
            // The name match ignores case and the loop does not stop, so when there are several
            // test_results attributes the last one wins. Exceptions from
            // VdeEventTestResult.fromString propagate to the caller.
            if (attrs[i].name.equalsIgnoreCase("test_results")) {
                testResults = VdeEventTestResult.fromString(attrs[i].value);
            }
        }
        VxxtTRACE.out("Leaving VdeEventNotificationObject.extractEventTestResult" +
            "(thread=" + Thread.currentThread().getName() + ")");
        return testResults;
    }

    private static Locale extractEventOwnerLocale(VdeEventManagerImpl mgr, String eventOwner) throws VdeInternalException
    {
        VxxtTRACE.out("Entering VdeEventNotificationObject.extractEventOwnerLocale" +
            "(thread=" + Thread.currentThread().getName() + ")");
        Locale locale = null;
        try {
            // The user service returns the owner's language, country and variant, which become a
            // java.util.Locale.
            VdvLocale usrLocale = mgr.getUserService().getUserLocale(eventOwner);
            locale =  new Locale(usrLocale.language, usrLocale.country, usrLocale.variant);
        }
        catch (VdvNoSuchUserException nsu) {
            VxxtTRACE.out(nsu.toString(), 16);
            nsu.printStackTrace();

            throw new VdeInternalException(nsu.toString());
        }
       VxxtTRACE.out("Leaving VdeEventNotificationObject.extractEventOwnerLocale" +
           "(thread=" + Thread.currentThread().getName() + ")");
       return locale;
    }

}/* end of VdeNotificationObject */

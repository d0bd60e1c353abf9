package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The Delivery class is used to wait for notifications to be placed
 * on the appropriate delivery method queue. It then
 * delivers the notification using the handler for the device type.
 *
 **/
public class Delivery implements Runnable {

    private boolean       m_bExit         = false;
    private String        m_qname         = null;
    private ServletContext        m_ctxt          = null;
    private NotificationMgr       m_nm            = null;
    private Notification          m_notification  = null;
    private ConnectionService     m_connSrc       = null;
    private Connection            m_conn          = null;
    private int           m_numDelivered       = 0;
    private long          m_totalHandlingTime  = 0;

    private static final int ADD_QUEUE = 1;
    private static final int REMOVE_QUEUE = 2;
    private static final int DISABLE_QUEUE = 3;

    static final Category s_log = Category.getInstance("em.notification");


    public Delivery(ServletContext sc, NotificationMgr nm, ConnectionService cs) {
        m_ctxt = sc;
        m_nm = nm;
        m_connSrc = cs;
    }


    // The deliver method waits on a queue for notifications. When one is
    // available, it is retrieved from the queue and an attempt is made to
    // deliver the notification to the target device.

    public void run() {

        // The connection is kept local so the catch block can roll back and close whatever is
        // still open.
        Connection conn = null;

        try {
            long startHandlingTime = System.currentTimeMillis();

            // Open the private connection and wait on the queue for a notification

            conn = m_connSrc.getPrivateConnectionWaitn();
            // Dequeue waits up to the queue timeout; a null result covers both a timeout and a
            // failed dequeue, since getNotification swallows SQL errors.
            m_notification = getNotification(conn);

            if (m_notification == null ) {
                // No notification could be dequeued.
                // Requeue ourselves and return.

                m_nm.addQueue(m_qname);
                JDBCUtil.close(conn);
                conn = null;
                return;
            }

            if (s_log.isInfoEnabled()) {
                s_log.info("Deliver to " + m_notification.getDeviceOwner() + "/" + m_notification.getDeviceName());
            }

            // We have a notification to process. Take action depending
            // on what the source of the notification is.

            int retValue = 1;
            // Only source type 1 builds a handler; device types 1 to 5 pick the long email, OS
            // command, SNMP trap, PL/SQL or short email handler.
            MetricSeverity sd = null;
            switch(m_notification.getSourceType()) {

                case(1):
                    // The source of the notification is a metric. Create a
                    // MetricSeverity object and call the deliver method to
                    // perform the appropriate handling.

                    switch(m_notification.getDeviceType()) {

                        case(1):
                            sd = new MetricSeverityLongEmail(m_ctxt, conn, m_notification);
                            retValue = sd.deliver();
                            break;

                        case(5):
                            sd = new MetricSeverityShortEmail(m_ctxt, conn, m_notification);
                            retValue = sd.deliver();
                            break;

                        case(3):
                            sd = new MetricSeveritySnmpTrap(m_ctxt, conn, m_notification);
                            retValue = sd.deliver();
                            break;

                        case(2):
                            sd = new MetricSeverityOSCommand(m_ctxt, conn, m_notification);
                            retValue = sd.deliver();
                            break;

                        case(4):
                            sd = new MetricSeverityPLSQL(m_ctxt, conn, m_notification);
                            retValue = sd.deliver();
                            break;
                    }
                    break;

                default:
                    s_log.error("Unknown source type: " + m_notification.getSourceType());
                    break;
            }

            // Each of the delivery handlers above returns 0 on success,
            // 1 on failure, or 2 or 3 when a retry should be set up.
            // Based on the returned value, take appropriate action.

            int qOp = -1;
            // Any value other than 0 to 3 leaves qOp at -1, so the queue is not re-registered for
            // this worker.
            switch(retValue) {
                case(0):
                    // The notification was successfully delivered. If the
                    // notification was a ping notification or the delivery
                    // came from a requeue job, clear the device of the
                    // previous error state. Also log the delivery time.

                    if (m_notification.isPing()) {
                        pingSucceeded(conn);
                    } else if (m_notification.getNotificationType() == 2) {
                        retrySucceeded(conn);
                    } else {
                        updateDeviceStatus(conn, 1, "");
                    }

                    qOp = ADD_QUEUE;

                    // Record the handling time and log the delivery time.

                    long timeNow = System.currentTimeMillis();
                    long handlingTime = timeNow - startHandlingTime;
                    notificationDelivered(handlingTime);

                    logDeliveryTimes(conn, sd);
                    break;

                case(1):
                    // The delivery failed. The corresponding delivery handler
                    // set the status message, so the only thing we need to do
                    // is update the status for the target device.

                    updateDeviceStatus(conn, 1, sd == null ? "Unknown notification source or device type" : sd.getError());
                    qOp = ADD_QUEUE;
                    break;

                case(2):
                    // Retry requested

                    setUpForRetry(conn, sd.getError());
                    qOp = ADD_QUEUE;
                    break;

                case(3):
                    // Retry requested

                    setUpForRetry(conn, sd.getError());
                    qOp = ADD_QUEUE;
                    break;
            }

            // All status, requeue and retry updates made above share this one transaction and
            // become visible only here.
            conn.commit();
            JDBCUtil.close(conn);
            conn = null;

            if (s_log.isInfoEnabled()) {
                s_log.info("Notification handled for " + m_notification.getDeviceOwner() + "/" + m_notification.getDeviceName());
            }

            // Cleared before requeueing so a later run cannot act on a stale notification.
            m_notification = null;

            // Requeue ourselves to wait for the next notification.

            if (qOp == ADD_QUEUE) {
                m_nm.addQueue(m_qname);
            }

        } catch (Exception e) {
            s_log.error("Delivery.run: "+e);
            if (conn != null) {
                // rollback the outstanding transaction

                JDBCUtil.forceTransactionRollback(conn);

                // close the connection

                JDBCUtil.close(conn);
            }

            // Requeue ourselves so this queue keeps being served.
            m_notification = null;
            m_nm.addQueue(m_qname);
        }

    }


    // Try to remove a message from the delivery queue

    private Notification getNotification(Connection conn) {
        OracleCallableStatement stmt = null;
        String sql = "BEGIN EMD_NOTIFICATION.DEQUEUE(?, ?, ?, ?); END;";

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.setString(1, m_qname);
            stmt.setInt(2, NotificationMgr.getQueueTimeout());
            stmt.registerOutParameter(3, OracleTypes.RAW);
            // The fourth parameter is bound as the database object type MGMT_NOTIFY_NOTIFICATION
            // and mapped into a Notification.
            stmt.registerOutParameter(4, Types.STRUCT, "MGMT_NOTIFY_NOTIFICATION");
            stmt.execute();

            RAW qid = stmt.getRAW(3);
            STRUCT n_struct = (STRUCT) stmt.getSTRUCT(4);
            Notification n = new Notification();
            n.init(n_struct, m_qname, qid);
            return n;

        } catch (SQLException e) {
            s_log.error("getNotification: "+e.getMessage());
            return null;

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // If the notification was a ping notification, report
    // the successful ping to the repository.

    private void pingSucceeded(Connection conn) {
        OracleCallableStatement stmt = null;
        String sql = "BEGIN EMD_NOTIFICATION.PING_SUCCEEDED(?); END;";

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(sql);

            // The notification attributes are rebuilt into the database object type so the
            // procedure receives the full notification.
            StructDescriptor d;
            d = StructDescriptor.createDescriptor("MGMT_NOTIFY_NOTIFICATION", conn);
            STRUCT s = new STRUCT(d, conn, m_notification.getAttributes());
            stmt.setSTRUCT(1, s);
            stmt.execute();

        } catch (SQLException e) {
            s_log.error("pingSucceeded: "+e.getMessage());

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // Update the status and the status message for the target device


    private void updateDeviceStatus(Connection  conn, int bDeviceUp, String status_msg) {
        OraclePreparedStatement stmt = null;
        String sql = "UPDATE MGMT_NOTIFY_DEVICES " +
                     "SET STATUS = ?, " +
                     "CONTACT_TIMESTAMP = SYSDATE, " +
                     "STATUS_MESSAGE = ? " +
                     "WHERE device_name = ? " +
                     "AND profile_name = ?";

        try {
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            // The same name is used as a 1/0 flag; every caller here passes 1.
            stmt.setInt(1, bDeviceUp);
            stmt.setString(2, status_msg);
            stmt.setString(3, m_notification.getDeviceName());
            // The device owner is matched against the profile_name column.
            stmt.setString(4, m_notification.getDeviceOwner());
            stmt.execute();

        } catch (SQLException e) {
            s_log.error("updateDeviceStatus: "+e.getMessage());

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // If the notification was a requeue notification, we need to
    // delete the corresponding entry from the MGMT_NOTIFY_REQUEUE
    // table and update the status message and status for the target
    // device

    private void retrySucceeded(Connection conn) {
        OraclePreparedStatement stmt = null;

         String sql = "DELETE FROM MGMT_NOTIFY_REQUEUE " +
                      "WHERE device_name = ? " +
                      "AND device_owner = ? " +
                      "AND source_guid = ? " +
                      "AND rule_name = ? " +
                      "AND rule_owner = ?";

        try {
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            stmt.setString(1, m_notification.getDeviceName());
            stmt.setString(2, m_notification.getDeviceOwner());
            stmt.setRAW(3, m_notification.getSourceGUID());
            stmt.setString(4, m_notification.getRuleName());
            stmt.setString(5, m_notification.getRuleOwner());
            stmt.execute();

            // Update the device status

            updateDeviceStatus(conn, 1, "");

        } catch (SQLException e) {
            s_log.error("retrySucceeded: "+e.getMessage());

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // If we had a failed delivery we need to invoke the protocol
    // for setting up retries.

    private void setUpForRetry(Connection conn, String error) {
        String sql = "BEGIN EMD_NOTIFICATION.SETUP_FOR_RETRY(?, ?); END;";
        OracleCallableStatement stmt = null;

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(sql);

            StructDescriptor d;
            d = StructDescriptor.createDescriptor("MGMT_NOTIFY_NOTIFICATION", conn);
            STRUCT s = new STRUCT(d, conn, m_notification.getAttributes());
            stmt.setSTRUCT(1, s);
            stmt.setString(2, error);
            stmt.execute();

        } catch (SQLException e) {
            s_log.error("setUpForRetry(new): "+e.getMessage());

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // Log the delivery times based on the values present in s.

    private void logDeliveryTimes(Connection conn, MetricSeverity s) {
        String sql = "BEGIN EMD_NOTIFICATION.LOG_DELIVERY_TIME(?, ?, ?, ?); END;";
        OracleCallableStatement stmt = null;

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.setString(1, s.getCollectionTimestamp());
            stmt.setString(2, s.getLoadTimestamp());
            stmt.setString(3, s.getTargetTimezone());
            stmt.setInt(4, m_notification.getDeviceType());
            stmt.execute();

        } catch (SQLException e) {

        } finally {
            JDBCUtil.close(stmt);
        }
    }


    // Set the queue name

    public void setQueueName(String qname) {
        m_qname = qname;
    }


    // Returns the name of the queue

    public String getQueueName() {
        return m_qname;
    }

    public void exit() {

    }

    private void notificationDelivered(long handlingTime) {
        // Guarded because getDeliveryCount reads and resets these counters from another thread.
        synchronized(this) {
            m_numDelivered++;
            m_totalHandlingTime += handlingTime;
        }
    }

    /**
     * Appends count then total time, and resets both, so each call reports only deliveries since
     * the previous call.
     */
    public void getDeliveryCount(ArrayList stats) {
        synchronized(this) {
            stats.add(new Integer(m_numDelivered));
            stats.add(new Long(m_totalHandlingTime));

            m_numDelivered = 0;
            m_totalHandlingTime = 0;
        }
    }
}

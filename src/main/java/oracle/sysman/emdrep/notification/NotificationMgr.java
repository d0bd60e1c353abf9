package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

/**
* The Notification Manager thread. This class waits until one of the
* notification queues has a message ready and dispatches a worker thread
* to deliver the notifications of that queue. Messages on the administrative
* queue start or stop the handling of delivery queues.
*/
public class NotificationMgr extends Thread 
					implements TaskCallback, Service
{
	private ServletContext m_ctxt = null;
	
	private ConnectionService m_connSrc = null;
	
	/**
	* The persistent database connection.
	*/
	private Connection m_conn = null;
	
	/**
	* The descriptor for the array of queue names.
	*/
	private ArrayDescriptor m_qnames_desc = null;
	
	/**
	* Logging category.
	*/
	static final Category s_log = Category.getInstance("em.notification");
	
	/**
	* The id of this OMS.
	*/
	private long m_omsID = 0;

	/**
	* The name of this OMS.
	*/
	private String m_omsName = "";

	/**
	* Task registry object for health monitor.
	*/
	private static TaskRegistration m_taskRegistry = null;
	
	/**
	* Health monitor timeout in milliseconds.
	*/
	private int m_health_mgr_timeout = 300;
	
	/**
	* Map of queue name to Delivery Thread Object.
	*/
	private HashMap m_dts = new HashMap();
	
	/**
	* The thread pool.
	*/
	private ThreadPoolManager m_threadPool = null;

	/**
	* Array of queue names for dequeue.
	*/
	private String[] m_qnames_for_dq = null;
	
	/**
	* Lock guarding m_qnames_for_dq and m_disabled_queues.
	*/
	private final Object m_qnames_lock = new Object();
	
	/**
	* Administrative queue name.
	*/
	private String m_admin_qname = null;
	
	/**
	* Disabled queues.
	*/
	private ArrayList m_disabled_queues = new ArrayList();
	
	/**
	* Flag indicating whether the maximum number of EMAIL notifications were exceeded.
	*/
	private boolean m_bNoMoreEmails = false;
	
	/**
	* Flag indicating whether the maximum number of OSCMD notifications were exceeded.
	*/
	private boolean m_bNoMoreOscmds = false;
	
	/**
	* Flag indicating whether the maximum number of PLSQL notifications were exceeded.
	*/
	private boolean m_bNoMorePlsql = false;
	
	/**
	* Flag indicating whether the maximum number of Snmp Traps were exceeded.
	*/
	private boolean m_bNoMoreTraps = false;
	
	/**
	* Number of EMAILs processed so far.
	*/
	private int m_nEmails = 0;
	
	/**
	* Number of OSCMDs processed so far.
	*/
	private int m_nOscmds = 0;
	
	/**
	* Number of PLSQL notifications processed so far.
	*/
	private int m_nPlsql = 0;
	
	/**
	* Number of Snmp Traps processed so far.
	*/
	private int m_nTraps = 0;
	
	/**
	* Start of current EMAIL accounting period (milliseconds).
	*/
	private long m_email_limit_start_time = 0;
	
	/**
	* End of the period in which EMAIL notifications are disabled (milliseconds).
	*/
	private long m_email_limit_end_time = 0;
	
	/**
	* Start of current OSCMD accounting period (milliseconds).
	*/
	private long m_oscmd_limit_start_time = 0;
	
	/**
	* End of the period in which OSCMD notifications are disabled (milliseconds).
	*/
	private long m_oscmd_limit_end_time = 0;
	
	/**
	* Start of current PLSQL accounting period (milliseconds).
	*/
	private long m_plsql_limit_start_time = 0;
	
	/**
	* End of the period in which PLSQL notifications are disabled (milliseconds).
	*/
	private long m_plsql_limit_end_time = 0;
	
	/**
	* Start of current SNMP accounting period (milliseconds).
	*/
	private long m_snmp_limit_start_time = 0;
	
	/**
	* End of the period in which SNMP notifications are disabled (milliseconds).
	*/
	private long m_snmp_limit_end_time = 0;
	
	/**
	* True when NotificationMgr destroy() has been called.
	*/
	private boolean m_bExit = false;
	
	/**
	* Short timeout value used after dispatching a notification.
	*/
	private final static int SHORT_QTIMEOUT = 1;
	
	/**
	* Limit on the number of short timeouts to wait before
	* going back to the default.
	*/
	private final static int SHORT_QTIMEOUT_LIMIT = 10;
	
	/**
	* Default queue timeout (seconds).
	*/
	private final static int DEFAULT_QTIMEOUT = 30;
	
	/**
	* Property for the em.notification.queue_timeout configuration parameter.
	*/
	private final static String QTIMEOUT_PROP = "em.notification.queue_timeout";
	
	/**
	* queue timeout.
	*/
	private static int m_qtimeout = DEFAULT_QTIMEOUT;
	
	/**
	* Default maximum number of emails per connection.
	*/
	private static final int DEFAULT_EMAILS_PER_CONN = 20;

	/**
	* Property for the em.notification.emails_per_connection configuration parameter.
	*/
	private static final String EMAILS_PER_CONN_PROP = 
					"em.notification.emails_per_connection";

	/**
	* E-mails per connection.
	*/
	private static int m_emails_per_conn = DEFAULT_EMAILS_PER_CONN;

	/**
	* Default maximum number of emails allowed in a minute.
	*/
	private static final int DEFAULT_EMAILS_PER_MINUTE = 250;

	/**
	* Property for the em.notification.emails_per_minute configuration parameter.
	*/
	private static final String EMAILS_PER_MINUTE_PROP = 
					"em.notification.emails_per_minute";
					
	/**
	* E-mails per minute.
	*/
	private static int m_emails_per_minute = DEFAULT_EMAILS_PER_MINUTE;
	
	/**
	* Default maximum number of OSCMDs allowed in a minute.
	*/
	private static final int DEFAULT_OSCMDS_PER_MINUTE = 100;

	/**
	* Property for the em.notification.cmds_per_minute configuration parameter.
	*/
	private static final String OSCMDS_PER_MINUTE_PROP = 
					"em.notification.cmds_per_minute";
					
	/**
	* OS Commands per minute.
	*/
	private static int m_oscmds_per_minute = DEFAULT_OSCMDS_PER_MINUTE;

	/**
	* Default OS command timeout.
	*/
	private static final int DEFAULT_OSCMD_TIMEOUT = 30;

	/**
	* Property for the em.notification.os_cmd_timeout configuration parameter.
	*/
	private static final String OSCMD_TIMEOUT_PROP = 
					"em.notification.os_cmd_timeout";
					
	/**
	* OS Command timeout (seconds).
	*/
	private static int m_oscmd_timeout = DEFAULT_OSCMD_TIMEOUT;
	
	/**
	* Default maximum number of PLSQLs allowed in a minute.
	*/
	private static final int DEFAULT_PLSQL_PER_MINUTE = 250;

	/**
	* Property for the em.notification.plsql_per_minute configuration parameter.
	*/
	private static final String PLSQL_PER_MINUTE_PROP = 
					"em.notification.plsql_per_minute";
					
	/**
	* PLSQLs per minute.
	*/
	private static int m_plsql_per_minute = DEFAULT_PLSQL_PER_MINUTE;
	
	/**
	* Default maximum number of Traps allowed in a minute.
	*/
	private static final int DEFAULT_TRAPS_PER_MINUTE = 250;

	/**
	* Property for the em.notification.traps_per_minute configuration parameter.
	*/
	private static final String TRAPS_PER_MINUTE_PROP = 
					"em.notification.traps_per_minute";
					
	/**
	* Traps per minute.
	*/
	private static int m_traps_per_minute = DEFAULT_TRAPS_PER_MINUTE;

	/**
	* Default minimum number of delivery threads.
	*/
	private static final int DEFAULT_MIN_THREADS = 6;

	/**
	* Property for the em.notification.min_delivery_threads configuration parameter.
	*/
	private static final String MIN_THREADS_PROP = "em.notification.min_delivery_threads";

	/**
	* minimum number of delivery threads.
	*/
	private static int m_min_threads = DEFAULT_MIN_THREADS;

	/**
	* Default maximum number of delivery threads.
	*/
	private static final int DEFAULT_MAX_THREADS = 24;
	
	/**
	* Property for the em.notification.max_delivery_threads configuration parameter.
	*/
	private static final String MAX_THREADS_PROP = "em.notification.max_delivery_threads";

	/**
	* maximum number of delivery threads.
	*/
	private static int m_max_threads = DEFAULT_MAX_THREADS;
	
	/**
	* Default short message length.
	*/
	private static final int DEFAULT_SHORT_FORMAT_LEN = 155;
	
	/**
	* Property for the em.notification.short_format_length configuration paramter.
	*/
	private static final String SHORT_FORMAT_LEN_PROP = "em.notification.short_format_length";
	
	/**
	* Short format maximum length.
	*/
	private static int m_short_format_len = DEFAULT_SHORT_FORMAT_LEN;
	
	/**
	* Short format property values.
	*/
	public final static int SHORT_FORMAT_BOTH = 0;

	public final static int SHORT_FORMAT_BODY = 1;

	public final static int SHORT_FORMAT_SUBJECT = 2;

	public final static String SHORT_FORMAT_BOTH_STR = "both";

	public final static String SHORT_FORMAT_BODY_STR = "body";

	public final static String SHORT_FORMAT_SUBJECT_STR = "subject";
	
	/**
	* Default short message setting. EMails contain both a subject and body.
	*/
	private static final String DEFAULT_SHORT_FORMAT =
					NotificationMgr.SHORT_FORMAT_BOTH_STR;
	
	/**
	* Property for the em.notification.short_format configuration paramter.
	*/
	private static final String SHORT_FORMAT_PROP = "em.notification.short_format";

	/**
	* short format property value obtained from config.
	*/
	private static String m_str_short_format = DEFAULT_SHORT_FORMAT;
	
	/**
	* short format property value converted for lookup.
	*/
	private static int m_short_format = SHORT_FORMAT_BOTH;
	
	/**
	* Error codes returned by the QUEUE_READY call.
	*/
	private static final int LISTEN_TIMEOUT = 25254;
	private static final int QUEUE_TIMEOUT = 25228;
	private static final int NOT_LOGGED_ON = 17430;
	
	/*
	* Name of local delivery module.
	*/
	private static final String DELIVERY_MODULE_NAME = 
	    "EMD_NOTIFICATION.NotificationDelivery Subsystem";
	
	/*
	* Type of notification.
	*/
	private static final String PERF_EMAIL_NOTIFICATIONS_DELIVERED = 
	    "EMAIL_NOTIFICATIONS";

	private static final String PERF_OSCMD_NOTIFICATIONS_DELIVERED = 
	    "OSCMD_NOTIFICATIONS";

	private static final String PERF_PLSQL_NOTIFICATIONS_DELIVERED = 
	    "PLSQL_NOTIFICATIONS";

	private static final String PERF_SNMP_NOTIFICATIONS_DELIVERED = 
	    "SNMP_NOTIFICATIONS";

	private static final int EMAIL_QUEUE = 1;
	private static final int OSCMD_QUEUE = 2;
	private static final int PLSQL_QUEUE = 3;
	private static final int SNMP_QUEUE = 4;
	
	/**
	* Indicates whether the queue is an e-mail queue.
	*/
	private static final boolean isEmailQueue(String qname)
	{
		return (qname.startsWith("EMAIL"));
	}

	/**
	* Indicates whether the queue is an OS Command queue.
	*/
	private static final boolean isOscmdQueue(String qname)
	{
		return (qname.startsWith("OSCMD"));
	}
	
	/**
	* Indicates whether the queue is an PLSQL queue.
	*/
	private static final boolean isPlsqlQueue(String qname)
	{
		return (qname.startsWith("PLSQL"));
	}
	
	/**
	* Indicates whether the queue is a Snmp queue.
	*/
	private static final boolean isSnmpQueue(String qname)
	{
		return (qname.startsWith("SNMP"));
	}

	private void getConnection()
	{
		// Retries every 5 seconds until a connection is obtained, with no limit on attempts.
		// Interrupts are ignored.
		while (m_conn == null)
		{
			try 
			{
				m_conn = m_connSrc.getSystemConnection();
			}
			catch (SQLException e)
			{
				if (s_log.isInfoEnabled())
				{
					s_log.info("Failed to get a connection " + e.getMessage());
				}
			}
			
			if (m_conn == null)
			{
				// Wait before retrying.
				try {Thread.sleep(5000);}
				catch (InterruptedException e) {}
			}
		}
	}
	
	private void closeConnection()
	{
		if (m_conn == null)
		{
			return;
		}
		
		// Close errors are ignored; the field is cleared whatever happens, so that getConnection
		// will open a new connection.
		try {m_conn.close();}
		catch (SQLException e) {}
		
		m_conn = null;
	}
	
	private void resetConnection()
	{
		closeConnection();
		getConnection();
	}
	
	/**
	 * Called by the health monitor when no ping arrives within the registered timeout; it asks for
	 * a restart.
	 */
	public int pingPastDue()
	{
		String errMsg = "Notification Manager timed out. OMS ID = " + m_omsID;
		HealthMonitor.restart("OMS Notification Manager", errMsg);
		return 0;
	}

	/**
	* Sets the id of this OMS. 
	*/
	public void setOMSId(long id)
	{
		m_omsID = id;
	}
	
	/** 
	* Adds a queue to the list of queues for dequeue. 
	* Synchronizes on m_qnames_lock. 
	*/
	public void addQueue(String qname)
	{
		// Only queues with a registered Delivery object are added. A queue whose type is currently
		// over its per-minute limit is parked in m_disabled_queues instead, to be restored by
		// enableQueueType.
		if (!m_dts.containsKey(qname))
		{
			return;
		}
		
		synchronized (m_qnames_lock)
		{
			if ((m_bNoMoreEmails && isEmailQueue(qname)) 
				|| (m_bNoMoreOscmds && isOscmdQueue(qname))
				|| (m_bNoMorePlsql && isPlsqlQueue(qname))
				|| (m_bNoMoreTraps && isSnmpQueue(qname)))
			{
				m_disabled_queues.add(qname);
				return;
			}
			
			// The array is replaced rather than grown in place so that an ARRAY built earlier from
			// the old reference stays unchanged. Duplicates are not checked for.
			int len = m_qnames_for_dq.length;
			String[] newlist = new String[len + 1];

			for (int i = 0; i < len; i++) {
				newlist[i] = m_qnames_for_dq[i];
			}
			newlist[len] = qname;
			m_qnames_for_dq = newlist;
		}
	}
	
	/* 
	* Removes a queue from the list of queues for dq. If reorder is true,
	* the entry following the administrative queue is moved to the end
	* of the list.
	*
	* Synchronizes on m_qnames_lock.
	*/
	public void removeQueue(String qname, boolean bReorder)
	{
		synchronized (m_qnames_lock)
		{
			int len = m_qnames_for_dq.length;

			// Don't use binarySearch. Queue name list is unordered.
			int pos = -1;
			for (int i = 0; i < len; i++)
			{
				if (qname.compareTo(m_qnames_for_dq[i]) == 0)
				{
					pos = i; break;
				}
			}

			// If qname isn't in list, return
			if (pos == -1) {return;}
			
			String newlist[] = new String[len-1];

			// Index 0 always holds the administrative queue and is kept first. Example: [A, q1,
			// q2, q3] with q2 removed becomes [A, q3, q1]; with q1 removed it becomes [A, q2, q3].
			// This assumes pos is at least 1 and len is at least 2.
			if (bReorder)
			{
				// New list keeps the admin queue first, then the entries
				// after index 1, then the entry that was at index 1.
				int j = 1;
				for (int i = 2; i < len; i++)
				{
					if (i == pos)
					{
						continue;
					}
					newlist[j++] = m_qnames_for_dq[i];
				}

				// If pos == 1 the entry at index 1 is the one removed
				if (pos != 1)
				{
					// len-2 is the last slot of the shrunk array, which receives the entry rotated
					// out of index 1.
					newlist[len-2] = m_qnames_for_dq[1];
				}
				newlist[0] = m_qnames_for_dq[0];
			}
			else
			{
				// Copy entries, excluding matching qname
				int j = 0;
				for (int i = 0; i < len; i++)
				{
					if (i == pos || qname.compareTo(m_qnames_for_dq[i]) == 0)
					{
						continue;
					}
					newlist[j++] = m_qnames_for_dq[i];
				}
			}

			m_qnames_for_dq = newlist;
		}
	}
		
	/** 
	* Disables getting notifications from the specified queue type.
	*/
	public void disableQueueType(int qtype)
	{
		// Matching queues move to m_disabled_queues, and the remaining queues keep their relative
		// order, so the admin queue stays first.
		synchronized (m_qnames_lock)
		{
			ArrayList newList = new ArrayList();
			int len = m_qnames_for_dq.length;
			for (int i = 0; i < len; i++)
			{
				if ((qtype == EMAIL_QUEUE && isEmailQueue(m_qnames_for_dq[i]))
					|| (qtype == OSCMD_QUEUE && isOscmdQueue(m_qnames_for_dq[i]))
					|| (qtype == PLSQL_QUEUE && isPlsqlQueue(m_qnames_for_dq[i]))
					|| (qtype == SNMP_QUEUE && isSnmpQueue(m_qnames_for_dq[i])))
				{
					m_disabled_queues.add(m_qnames_for_dq[i]);
					continue;
				}
				newList.add(m_qnames_for_dq[i]);
			}
			int newSize = newList.size();
			m_qnames_for_dq = new String[newSize];
			for (int i = 0; i < newSize; i++)
			{
				m_qnames_for_dq[i] = (String) newList.get(i);
			}
		}
	}
	
	/**
	* Enables getting notifications from specified queue type.
	*/
	public void enableQueueType(int qtype)
	{
		synchronized (m_qnames_lock)
		{
			int len = m_disabled_queues.size();
			ArrayList newList = new ArrayList();
			for (int i = 0; i < len; i++) 
			{
				String qname = (String) m_disabled_queues.get(i);
				
				if ((qtype == EMAIL_QUEUE && isEmailQueue(qname))
					|| (qtype == OSCMD_QUEUE && isOscmdQueue(qname))
					|| (qtype == PLSQL_QUEUE && isPlsqlQueue(qname))
					|| (qtype == SNMP_QUEUE && isSnmpQueue(qname)))
				{
					// addQueue re-enters the same monitor on m_qnames_lock, which Java allows
					// because monitors are reentrant. It must run after the limit flag for that
					// type has been cleared, or the queue would be parked again in
					// m_disabled_queues, the list being iterated here.
					addQueue(qname);
					continue;
				}
				newList.add(qname);
			}
			m_disabled_queues.clear();
			m_disabled_queues = newList;
		}
	}
	
	/** 
	* Called each time through the big loop to reset the delivery limits.
	*/
	public void resetDeliveryLimits()
	{
		long now = System.currentTimeMillis();

		// If limit end time has passed, re-enable notifications for that type.
		// If the accounting period has passed without reaching the limit,
		// reset the counter and start time.
		// Otherwise, nothing to do.

		if ((m_email_limit_end_time != 0 && m_email_limit_end_time < now))
		{
			m_bNoMoreEmails = false;
			m_nEmails = 0;
			m_email_limit_start_time = 0;
			m_email_limit_end_time = 0;
			enableQueueType(EMAIL_QUEUE);
		}
		else if (m_email_limit_start_time != 0 && m_email_limit_start_time + 60000 < now)
		{
			m_bNoMoreEmails = false;
			m_nEmails = 0;
			m_email_limit_start_time = 0;
			m_email_limit_end_time = 0;
		}
			
		if ((m_oscmd_limit_end_time != 0 && m_oscmd_limit_end_time < now))
		{
			m_bNoMoreOscmds = false;
			m_nOscmds = 0;
			m_oscmd_limit_start_time = 0;
			m_oscmd_limit_end_time = 0;
			enableQueueType(OSCMD_QUEUE);
		}
		else if (m_oscmd_limit_start_time != 0 && m_oscmd_limit_start_time + 60000 < now)
		{
			m_bNoMoreOscmds = false;
			m_nOscmds = 0;
			m_oscmd_limit_start_time = 0;
			m_oscmd_limit_end_time = 0;
		}
				
		if ((m_plsql_limit_end_time != 0 && m_plsql_limit_end_time < now))
		{
			m_bNoMorePlsql = false;
			m_nPlsql = 0;
			m_plsql_limit_start_time = 0;
			m_plsql_limit_end_time = 0;
			enableQueueType(PLSQL_QUEUE);
		}
		else if (m_plsql_limit_start_time != 0 && m_plsql_limit_start_time + 60000 < now)
		{
			m_bNoMorePlsql = false;
			m_nPlsql = 0;
			m_plsql_limit_start_time = 0;
			m_plsql_limit_end_time = 0;
		}
		
		if ((m_snmp_limit_end_time != 0 && m_snmp_limit_end_time < now))
		{
			m_bNoMoreTraps = false;
			m_nTraps = 0;
			m_snmp_limit_start_time = 0;
			m_snmp_limit_end_time = 0;
			enableQueueType(SNMP_QUEUE);
		}
		else if (m_snmp_limit_start_time != 0 && m_snmp_limit_start_time + 60000 < now)
		{
			m_bNoMoreTraps = false;
			m_nTraps = 0;
			m_snmp_limit_start_time = 0;
			m_snmp_limit_end_time = 0;
		}
	}
		
	/** 
	* Builds the array of queue names to listen on. 
	* Synchronizes on m_qnames_lock. 
	*/
	public ARRAY getQueueNamesForDQ()
					throws SQLException
	{
		ARRAY qnames ;
		synchronized (m_qnames_lock)
		{
			// The array is built while holding the lock, so it reflects a consistent snapshot of
			// the list.
			qnames = new ARRAY(m_qnames_desc, m_conn, m_qnames_for_dq);
		}
		return qnames;
	}
	
	/**
	* Handle a message on the administrative queue. Dequeue the
	* message and start or stop handling the queue it names.
	*/
	private void handleAdminNotification(Connection conn)
	{	
		String sql = "BEGIN EMD_NOTIFICATION.DEQUEUE(?, ?, ?, ?); END;";
		OracleCallableStatement stmt = null;
		
		try
		{
			stmt = (OracleCallableStatement)
				conn.prepareCall(sql);
			stmt.setString(1, m_admin_qname);
			stmt.setInt(2, 1);
			stmt.registerOutParameter(3, OracleTypes.RAW);
			stmt.registerOutParameter(4, OracleTypes.STRUCT, "MGMT_NOTIFY_NOTIFICATION");
						
			stmt.execute();
		
			RAW qid = stmt.getRAW(3);
			STRUCT n_struct = stmt.getSTRUCT(4);
			
			Notification n = new Notification();
			n.init(n_struct, m_admin_qname, qid);
			
			Delivery dt = null;
		
			switch (n.getNotificationType())
			{
			// Type 5 stops delivery for the named queue and type 6 starts it. Any other type is
			// dequeued and committed without further action.
			case 5:	// Stop handling the queue
				dt = (Delivery) m_dts.get(n.getDeviceName());
				if (dt != null)
				{
					dt.exit();
					removeQueue(n.getDeviceName(), false);
					m_dts.remove(n.getDeviceName());
					if (s_log.isInfoEnabled())
					{
						s_log.info("Stopped handling notifications for " 
									+ n.getDeviceName());
					}
				}
				break;
		
			case 6:	// Start handling the queue
				dt = (Delivery) m_dts.get(n.getDeviceName());
				if (dt == null)
				{
					dt = new Delivery(m_ctxt, this, m_connSrc);
					dt.setQueueName(n.getDeviceName());
					m_dts.put(n.getDeviceName(), dt);
					addQueue(n.getDeviceName());
					if (s_log.isInfoEnabled())
					{
						s_log.info("Handling notifications for " 
									+ n.getDeviceName());
					}
				}
				break;
		
			default:	// Ignore
			}
			// The commit makes the dequeue of the admin message permanent; on failure the rollback
			// leaves it on the queue.
			conn.commit();
		}
		catch (Exception e)
		{
			s_log.error("Error dequeuing administrative message: " + e);
			// The rollback uses m_conn rather than the connection passed in. At the only call site
			// these are the same object.
			JDBCUtil.forceTransactionRollback(m_conn);
			return;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	* Dispatch a worker thread to handle getting the notification.
	*/
	private void dispatchNotification(String qname)
	{
		Delivery dt = (Delivery) m_dts.get(qname);
		if (s_log.isInfoEnabled())
		{
			s_log.info("Notification ready on " + qname);
		}
		
		try
		{
			// The worker is obtained and given work before the queue is removed, so if no worker
			// is available the queue stays in the listen list and is reported ready again on the
			// next pass.
			Worker wt = m_threadPool.getWorker();
			wt.setWork(dt);
			wt.setThreadName("DeliveryThread-" + qname);
			// The queue is taken off the listen list while its worker delivers; it is expected to
			// be re-added through addQueue. Reordering moves the queue that was at index 1 to the
			// end, so the same first data queue is not always favoured by QUEUE_READY.
			removeQueue(qname, true);	// Remove from the dequeue list
		}
		catch (NoAvailabilityException e)
		{
			s_log.error("No available worker thread to handle notification." +
						" Consider increasing em.notification.max_delivery_threads - " 
						+ e.getMessage());
			return;
		}
		catch (WorkerBusyException e)
		{
			s_log.error("Worker thread already handling notification: " + e.getMessage());
			return;
		}
		
		// Increment delivery counter for this queue type and see
		// if we exceeded the limit in this accounting period.
		long now = System.currentTimeMillis();
		
		if (isEmailQueue(qname))
		{
			m_nEmails++;

			long diff = now - m_email_limit_start_time;
			// The limit triggers only on exact equality with the per-minute maximum, and only if
			// it is reached within 60 s of the period start. Example: start at t=0, the 250th
			// email at t=40000 disables email queues until t=60000, since end = now + (60000 -
			// 40000). Email uses a strict less-than here while the other types use
			// less-than-or-equal.
			if (m_nEmails == m_emails_per_minute && diff < 60000)
			{
				// Disable notifications until the end of this accounting period.
				m_bNoMoreEmails = true;
		
				disableQueueType(EMAIL_QUEUE);
		
				// End of accounting period is (60000 - diff) milliseconds later
				m_email_limit_end_time = now + (60000 - diff);
			}
		}
		else if (isOscmdQueue(qname))
		{
			m_nOscmds++;

			long diff = now - m_oscmd_limit_start_time;
			if (m_nOscmds == m_oscmds_per_minute && diff <= 60000)
			{
				// Disable notifications until the end of this accounting period.
				m_bNoMoreOscmds = true;
		
				disableQueueType(OSCMD_QUEUE);
		
				// End of accounting period is (60000 - diff) milliseconds later
				m_oscmd_limit_end_time = now + (60000 - diff);
			}
		}
		else if (isPlsqlQueue(qname))
		{
			m_nPlsql++;

			long diff = now - m_plsql_limit_start_time;
			if (m_nPlsql == m_plsql_per_minute && diff <= 60000)
			{
				// Disable notifications until the end of this accounting period.
				m_bNoMorePlsql = true;
		
				disableQueueType(PLSQL_QUEUE);
		
				// End of accounting period is (60000 - diff) milliseconds later
				m_plsql_limit_end_time = now + (60000 - diff);
			}
		}
		else if (isSnmpQueue(qname))
		{
			m_nTraps++;

			long diff = now - m_snmp_limit_start_time;
			if (m_nTraps == m_traps_per_minute && diff <= 60000)
			{
				// Disable notifications until the end of this accounting period.
				m_bNoMoreTraps = true;
		
				disableQueueType(SNMP_QUEUE);
		
				// End of accounting period is (60000 - diff) milliseconds later
				m_snmp_limit_end_time = now + (60000 - diff);
			}
		}
	}	

	/**
	* Logs the delivery counts and handling times per notification type
	* to the repository.
	*/
	private void logPerformance()
	{
	    if (m_dts == null)
	    {
		return;
	    }

	    int numEmails = 0;
	    int numOscmds = 0;
	    int numPlsql = 0;
	    int numTraps = 0;
	    
	    long emailDuration = 0;
	    long oscmdDuration = 0;
	    long plsqlDuration = 0;
	    long trapDuration = 0;

	    ArrayList stats = new ArrayList();
	    
	    Collection c = m_dts.values();
	    for (Iterator i = c.iterator(); i.hasNext(); )
	    {
		Delivery dt = (Delivery) i.next();
		stats.clear();
		dt.getDeliveryCount(stats);
		
		// getDeliveryCount is expected to fill index 0 with an Integer count and index 1 with a
		// Long total handling time.
		int numDelivered = ((Integer) stats.get(0)).intValue();
		long totalHandlingTime = ((Long) stats.get(1)).longValue();
		
		String qname = dt.getQueueName();
		
		if (isEmailQueue(qname))
		{
		    numEmails += numDelivered;
		    emailDuration += totalHandlingTime;
		}
		else if (isOscmdQueue(qname))
		{
		    numOscmds += numDelivered;
		    oscmdDuration += totalHandlingTime;
		}
		else if (isPlsqlQueue(qname))
		{
		    numPlsql += numDelivered;
		    plsqlDuration += totalHandlingTime;
		}
		else if (isSnmpQueue(qname))
		{
		    numTraps += numDelivered;
		    trapDuration += totalHandlingTime;
		}
	    }

	    String sql = "BEGIN MGMT_LOG.LOG_PERFORMANCE(?, ?, SYSDATE, ?, ?, ?," + 
		"NULL,NULL,NULL,?); END;";
	    
	    OracleCallableStatement stmt = null;
	    // A single statement is prepared and reused for every type that has a nonzero count.
	    // Parameters 1, 3 and 6 stay the same, and only the duration, the type name and the count
	    // change per execute.
	    if ((numEmails > 0) || (numOscmds > 0) || (numPlsql > 0) ||
		 (numTraps > 0))
	    {
		try
		{
		    stmt = (OracleCallableStatement) m_conn.prepareCall(sql);
		    stmt.setString(1, DELIVERY_MODULE_NAME);
		    stmt.setString(3, "Y");
		    stmt.setString(6, m_omsName);
		}
		catch (SQLException e)
		{
		    JDBCUtil.close(stmt);
		    return;
		}
	    }
	    
	    if (numEmails > 0)
	    {
		try
		{
		    stmt.setLong(2, emailDuration);
		    stmt.setString(4, PERF_EMAIL_NOTIFICATIONS_DELIVERED);
		    stmt.setInt(5, numEmails);

		    stmt.execute();
		}
		catch (SQLException e)
		{
		    JDBCUtil.close(stmt);
		    return;
		}		
	    }
	    
	    if (numOscmds > 0)
	    {
		try
		{
		    stmt.setLong(2, oscmdDuration);
		    stmt.setString(4, PERF_OSCMD_NOTIFICATIONS_DELIVERED);
		    stmt.setInt(5, numOscmds);

		    stmt.execute();
		}
		catch (SQLException e)
		{
		    JDBCUtil.close(stmt);
		    return;
		}
	    }
	    
	    if (numPlsql > 0)
	    {
		try
		{
		    stmt.setLong(2, plsqlDuration);
		    stmt.setString(4, PERF_PLSQL_NOTIFICATIONS_DELIVERED);
		    stmt.setInt(5, numPlsql);

		    stmt.execute();
		}
		catch (SQLException e)
		{
		    JDBCUtil.close(stmt);
		    return;
		}
	    }

	    if (numTraps > 0)
	    {
		try
		{
		    stmt.setLong(2, trapDuration);
		    stmt.setString(4, PERF_SNMP_NOTIFICATIONS_DELIVERED);
		    stmt.setInt(5, numTraps);

		    stmt.execute();
		}
		catch (SQLException e)
		{
		    JDBCUtil.close(stmt);
		    return;
		}
	    }
	    
	    if ((numEmails > 0) || (numOscmds > 0) || (numPlsql > 0) || (numTraps > 0))
	    {
		JDBCUtil.close(stmt);
	    }
	}
	
	public static int getMaxEmailsPerConnection()
	{
		return m_emails_per_conn;
	}
	
	public static int getMaxEmailsPerMinute()
	{
		return m_emails_per_minute;
	}
		
	public static int getMaxOsCmdsPerMinute()
	{
		return m_oscmds_per_minute;
	}
		
	public static int getOsCmdTimeout()
	{
		return m_oscmd_timeout;
	}
		
	public static int getMaxPlsqlProcsPerMinute()
	{
		return m_plsql_per_minute;
	}
		
	public static int getMaxSnmpTrapsPerMinute()
	{
		return m_traps_per_minute;
	}

	public static int getQueueTimeout()
	{
		return m_qtimeout;
	}

	public static int getShortFormatLen()
	{
		return m_short_format_len;
	}
	
	public static int getShortFormat()
	{
		return m_short_format;
	}
	
	/**
	* Unregister this OMS from the repository.
	*/
	private void unregisterOMS()
	{
		// Make sure we were registered at all.
		if (m_conn == null)
		{
			return;
		}
		
		String sql = "BEGIN EMD_NOTIFICATION.UNREGISTER_OMS(?); END;";
		OracleCallableStatement unreg_stmt = null;
		try
		{
			unreg_stmt = (OracleCallableStatement)
					m_conn.prepareCall(sql);
			unreg_stmt.setLong(1, m_omsID);
			unreg_stmt.execute();
			m_conn.commit();
		}
		catch (SQLException e)
		{
			s_log.error("Error unregistering: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(unreg_stmt);
		}
	}
	
	public void run()
	{	
		OracleCallableStatement qready_stmt = null;
		
		try
		{
			setName("NotificationMgrThread");
			// Runs at the highest thread priority.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	
			if (s_log.isInfoEnabled())
			{
				s_log.info("Waiting for connection to EM Repository..."); 
			}
			
			m_connSrc.blockUntilValid();
			getConnection();

			// Get the OMS Id of the OMS we're currently running on. 
			OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder)
				ServiceUtil.getService(m_ctxt, OMSHeartbeatRecorder.class.getName());
			m_omsID = recorder.getOMSId();
			m_omsName = Console.getOmsName(m_ctxt);
			
			long lastPing = 0;
			// The health task is registered once per class, because the registry is static. A
			// later instance reuses it, so its lastPing of 0 forces an immediate ping on the first
			// pass of the loop.
			if (m_taskRegistry == null)
			{
				/*
				* Wait a minimum of 5 minutes.
				*/
				m_health_mgr_timeout = 
					Math.max(300, m_qtimeout + 10) * 1000;
				
				m_taskRegistry = HealthMonitor.registerTask(
							m_health_mgr_timeout, true, this);
		
				// Start counting down on the timeout when we register.
				m_taskRegistry.ping();
				lastPing = System.currentTimeMillis();
			}
			
			if (s_log.isInfoEnabled())
			{
				s_log.info("Registering for Administrative Queue Name..."); 
			}
		
			/* Register for administrative notifications */

			String sql = "BEGIN EMD_NOTIFICATION.REGISTER_OMS(?, ?); END;";
			OracleCallableStatement stmt = null;
			m_admin_qname = null;

			try
			{
				stmt = (OracleCallableStatement)
					m_conn.prepareCall(sql);
				stmt.setLong(1, m_omsID);
				stmt.registerOutParameter(2, Types.VARCHAR);
				
				stmt.execute();
			
				m_admin_qname = stmt.getString(2);
				m_conn.commit();
			}
			catch (SQLException e)
			{
				JDBCUtil.forceTransactionRollback(m_conn);
				JDBCUtil.close(stmt);
				closeConnection();
				
				s_log.error("Unable to register, exiting "
				+ e.getMessage());
				// Registration failure ends the thread; the finally block still runs
				// unregisterOMS, which returns immediately because the connection is already
				// closed.
				return;
		    }
			finally
			{
				JDBCUtil.close(stmt);
			}
			
			if (s_log.isInfoEnabled())
			{
				s_log.info("Administrative Queue is " + m_admin_qname);
			}
					
			// The listen list starts with the administrative queue alone at index 0, and
			// removeQueue with reordering relies on it staying at index 0.
			m_qnames_for_dq = new String[1];
			m_qnames_for_dq[0] = m_admin_qname;

			sql = "BEGIN EMD_NOTIFICATION.QUEUE_READY(?, ?, ?); END;";
			
			
			if (s_log.isInfoEnabled())
			{

				s_log.info("Creating thread pool: min = " + m_min_threads 
						+ " max = " + m_max_threads);
			}
			m_threadPool = new ThreadPoolManager(m_min_threads, m_max_threads);

			/*
			* The big loop
			*/
			int qtimeout = m_qtimeout;
			int num_timeouts = 0;
			long lastPerformanceLog = 0;
			
			while (!m_bExit)
			{
				// If we're getting close to running past our timeout period,
				// ping the Health Monitor even if we don't have a notification.
				// Also, use a value that is smaller than the timeout period so 
				// that we don't miss it.
				//
				long ct = System.currentTimeMillis();
				// Pings early enough that a full QUEUE_READY wait plus 5 seconds still fits inside
				// the health monitor timeout. With the defaults: 300000 - 30000 - 5000 = 265000 ms
				// since the last ping. The queue timeout is in seconds and is converted here to
				// milliseconds.
				if (ct - lastPing >= m_health_mgr_timeout - m_qtimeout * 1000 - 5000)
				{
					m_taskRegistry.ping();
					lastPing = ct;
				}
				
				
				// Send performance data approx. every 5 minutes
				if (ct - lastPerformanceLog >= 300000)
				{
					logPerformance();
					lastPerformanceLog = ct;
				}
				
				
				try 
				{
					// Reset any delivery limits that have expired.
					// Do this here even if we have not detected any queue ready
					// to avoid the case where no incoming messages are detected
					// so that we cannot handle the reset.
					resetDeliveryLimits();
					
					// Prepare the QUEUE_READY callable statement
					if (qready_stmt == null)
					{
						try {
							qready_stmt = (OracleCallableStatement)
									m_conn.prepareCall(sql);
							m_qnames_desc = ArrayDescriptor.createDescriptor(
									"SMP_EMD_STRING_ARRAY", m_conn);
							
							qready_stmt.registerOutParameter(3, Types.VARCHAR);
						}
						catch (SQLException e)
						{
							JDBCUtil.forceTransactionRollback(m_conn);
							s_log.error("Unable to prepare QUEUE_READY statement, exiting "
							+ e.getMessage());
							return;
						}
					}
					
					ARRAY qnames = getQueueNamesForDQ();
					qready_stmt.setARRAY(1, qnames);
					qready_stmt.setInt(2, qtimeout);
					qready_stmt.execute();
					
					ct = System.currentTimeMillis();
					// An accounting period starts at the first QUEUE_READY return after the
					// counters were reset to zero, not at the first delivery, so the one-minute
					// window can begin before any notification of that type arrives.
					if (m_email_limit_start_time == 0)
					{
						m_email_limit_start_time = ct;
					}
					if (m_oscmd_limit_start_time == 0)
					{
						m_oscmd_limit_start_time = ct;
					}
					if (m_plsql_limit_start_time == 0)
					{
						m_plsql_limit_start_time = ct;
					}
					if (m_snmp_limit_start_time == 0)
					{
						m_snmp_limit_start_time = ct;
					}
						
                    String qname = qready_stmt.getString(3);	
					
					// An empty result from getString would make compareTo throw, and the outer
					// handler would then end the thread.
					if (qname.compareTo(m_admin_qname) == 0)
					{
						handleAdminNotification(m_conn);
						// After an admin message the short or default timeout is left unchanged,
						// and the loop restarts so that the ping and limit checks run again.
						continue;
					}
					else
					{
						dispatchNotification(qname);
						
						// Since we have more notifications waiting in the queue
						// set the timeout relatively short so we can get them quickly.
						qtimeout = SHORT_QTIMEOUT;
						num_timeouts = 0;
					}
					
				}
				catch (SQLException e)
				{
					switch (e.getErrorCode())
					{
						case LISTEN_TIMEOUT:
						
							/*
							 * If we're using the short timeout since we detected
							 * a queue ready call, count the number of consecutive
							 * timeouts and restore the default timeout if we've
							 * exceeded our limit.
							 */
							if (qtimeout == SHORT_QTIMEOUT)
							{
								// Only the short timeout is counted: after SHORT_QTIMEOUT_LIMIT
								// (10) consecutive empty one-second waits following a dispatch,
								// the wait goes back to m_qtimeout. A timeout while already on the
								// default changes nothing.
								if (++num_timeouts == SHORT_QTIMEOUT_LIMIT)
								{
									qtimeout = m_qtimeout;
									num_timeouts = 0;
								}
							}
							break;
		
						// Any other database error drops the prepared statement and the
						// connection; resetConnection blocks until a new system connection is
						// obtained, and the statement and array descriptor are rebuilt on the next
						// pass because qready_stmt is null.
						default:
							JDBCUtil.close(qready_stmt);
							resetConnection();
							qready_stmt = null;
					}
				}
			}
	
			if (s_log.isInfoEnabled())
			{
				s_log.info("Exiting");
			}
		}
		catch (Exception e)
		{
			s_log.error("NotificationMgr.run: " + e);
			JDBCUtil.forceTransactionRollback(m_conn);
			return;
		}
		finally 
		{	
			// Cleanup runs on every exit path, including the early returns. The OMS is
			// unregistered before the connection is closed, and then every delivery object is told
			// to exit.
			unregisterOMS();
			if (qready_stmt != null)
			{
				JDBCUtil.close(qready_stmt);
			}
			closeConnection();
			
			if (m_dts != null)
			{
				Collection c = m_dts.values();
				
				for (Iterator i = c.iterator(); i.hasNext(); )
				{
					Delivery dt = (Delivery) i.next();
					dt.exit();
				}
			}
		}
	}

	public void init(ServletContext ctxt)
	{
		m_ctxt = ctxt;
		ConfigManager cmgr = ConfigManager.getInstance(ctxt);
		
		// All limits are read into static fields, so every instance shares the latest values
		// loaded. Missing properties fall back to the defaults above.
		m_qtimeout =
				cmgr.getIntProperty(QTIMEOUT_PROP, DEFAULT_QTIMEOUT);
		m_emails_per_conn = 
				cmgr.getIntProperty(EMAILS_PER_CONN_PROP, DEFAULT_EMAILS_PER_CONN);
		m_emails_per_minute = 
				cmgr.getIntProperty(EMAILS_PER_MINUTE_PROP, DEFAULT_EMAILS_PER_MINUTE);
		m_oscmds_per_minute = 
				cmgr.getIntProperty(OSCMDS_PER_MINUTE_PROP, DEFAULT_OSCMDS_PER_MINUTE);
		m_oscmd_timeout = 
				cmgr.getIntProperty(OSCMD_TIMEOUT_PROP, DEFAULT_OSCMD_TIMEOUT);
		m_plsql_per_minute = 
				cmgr.getIntProperty(PLSQL_PER_MINUTE_PROP, DEFAULT_PLSQL_PER_MINUTE);
		m_traps_per_minute = 
				cmgr.getIntProperty(TRAPS_PER_MINUTE_PROP, DEFAULT_TRAPS_PER_MINUTE);
		m_min_threads = cmgr.getIntProperty(MIN_THREADS_PROP, DEFAULT_MIN_THREADS);
		m_max_threads = cmgr.getIntProperty(MAX_THREADS_PROP, DEFAULT_MAX_THREADS);
		m_short_format_len = 
				cmgr.getIntProperty(SHORT_FORMAT_LEN_PROP, DEFAULT_SHORT_FORMAT_LEN);
		m_str_short_format =
				cmgr.getProperty(SHORT_FORMAT_PROP, DEFAULT_SHORT_FORMAT);

		if (s_log.isInfoEnabled())
		{
			s_log.info("Short format maximum length is " + m_short_format_len);
		}
		
		// Perform string conversion here
		if (m_str_short_format.compareToIgnoreCase(SHORT_FORMAT_BODY_STR) == 0)
		{
			m_short_format = SHORT_FORMAT_BODY;
			if (s_log.isInfoEnabled())
			{
				s_log.info("Short format is set to body");
			}
		}
		else if (m_str_short_format.compareToIgnoreCase(SHORT_FORMAT_SUBJECT_STR) == 0)
		{
			m_short_format = SHORT_FORMAT_SUBJECT;
			if (s_log.isInfoEnabled())
			{
				s_log.info("Short format is set to subject");
			}
		}
		else
		{
			m_short_format = SHORT_FORMAT_BOTH;
			if (s_log.isInfoEnabled())
			{
				s_log.info("Short format is set to both subject and body");
			}
		}
		
		m_connSrc = (ConnectionService)
				ServiceUtil.getService(ctxt, ConnectionService.class.getName());
		// Daemon thread, so it does not keep the JVM alive.
		setDaemon(true);
	}
	
	public void destroy()
	{
		// Checked only at the top of the loop, so exit can take up to one queue timeout to happen.
		m_bExit = true;
	}
}

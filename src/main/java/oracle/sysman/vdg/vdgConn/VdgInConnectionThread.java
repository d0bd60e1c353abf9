/*
 * Runs the work for one incoming agent connection on a pooled thread: it either accepts a new
 * connection or drains every pending notification on it. init() must run first, because it loads
 * the pool and connection-manager singletons into static fields. processWork then takes the
 * manager's inbound lock on the connection and submits this object to the pool, and run()'s
 * finally block releases that lock. Each notification is sent by type to the job or event callback
 * and closed with its success flag before the connection is polled for the next one.
 */
package oracle.sysman.vdg.vdgConn;

import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgThreadPool;

public class VdgInConnectionThread implements Runnable
{
  /**
   * Shared by all instances and null until init() has run, so processWork before init() fails on
   * these references.
   */
  private static VdgThreadPool       threadPool_  = null;
  private static VdgConnectionManager connMgr_    = null;

  /**
   * Work-type codes compared against workType_ in both processWork and run().
   */
  static int NEWCONN_WORK = 1;
  static int NOTIF_WORK   = 2;

  private VdgConnection conn_ = null; // reference to the connection being used.
  /**
   * Set in processWork before submission and read by run() on the pool thread. Any value other
   * than the two codes makes run() only release the lock.
   */
  private int workType_       = -1;   // NEW_CONN or NOTIF

  /**
   * Each singleton is fetched once; later calls leave the existing references in place.
   */
  public static synchronized void init()
  {
    if  (threadPool_ == null) {
      threadPool_ = VdgThreadPool.instance();
    }
    if  (connMgr_ == null) {
      connMgr_ = VdgConnectionManager.instance();
    }
  }

  public VdgInConnectionThread(VdgConnection conn)
  {
    conn_ = conn;
  }

 /**
  * Locks the connection and hands this work to the thread pool.
  * @param workType - type of work, new conn or notif
  */
  void processWork(int workType) throws Exception 
  {
    // Stored before the lock and submission, because the worker reads it in run().
    workType_ = workType;
    String threadName = null;
    boolean bLock = false;
    
    connMgr_.lockInConn(conn_);
    // bLock is true while this thread still owns the duty to unlock.
    bLock = true;

    try {
      if  (workType_ == NEWCONN_WORK) {
        // For an unknown work type threadName stays null and the work is still submitted.
        threadName = new StringBuffer("VdgNewConnThread:").append(conn_.getConnectionNum()).toString();
      }
      else {
        if  (workType_ == NOTIF_WORK) {
          threadName = new StringBuffer("VdgNotifThread:").append(conn_.getConnectionNum()).append("::").append(conn_.getAgentName()).toString();
        }
      }

      // If executeWork throws, bLock is still true and the finally block here unlocks. Once it
      // returns, run()'s finally unlocks instead, so the two paths never both unlock.
      threadPool_.executeWork(threadName, this);
      // the worker thread releases the lock when it is done
      bLock = false;
    }
    catch (Exception e) {
      VdgDebug.error(new StringBuffer("VdgInConnectionThread::processWork() : ").append(e.getMessage()).toString());
      e.printStackTrace();
      // Rethrown after logging so the caller sees the submission failure.
      throw(e);
    }
    finally
    {
      if  (bLock == true)
        connMgr_.unlockInConn(conn_);
    }
  }

 /**
  * Do the work of the given type and release the connection lock.
  */
  public void run()
  {
    try
    {
      if  (workType_ == NEWCONN_WORK) {
        processNewConn_();
      }
      else {
        if  (workType_ == NOTIF_WORK) {
          processNotification_();
        }
      }
    }
    catch (Exception e) {
      VdgDebug.error(new StringBuffer("VdgInConnectionThread::run() : ").append(e.getMessage()).toString());
      e.printStackTrace();
    }
    finally
    {
      // Pairs with lockInConn in processWork. It runs whether the work succeeded, threw, or
      // matched no type.
      connMgr_.unlockInConn(conn_);
    }
  }

 /**
  * Accept the incoming connection request from an agent.
  */
  private void processNewConn_()
  {
    // let the connection do the accept
    try {
      // Failures are logged and swallowed here, so run() still reaches its unlock normally.
      conn_.acceptInConnection();
      VdgDebug.traceCode(new StringBuffer("VdgListenThread::processNewConn_() : Accepted conn request from ").append(conn_.getAgentName()).toString());
    }
    catch (Exception e){
      VdgDebug.error(new StringBuffer("VdgInConnectionThread::processNewConn_() : ").append(e.getMessage()).toString());
      e.printStackTrace();
    }
  }

 /**
  * Process all pending notifications on the connection.
  */
  private void processNotification_()
  {
    boolean bSuccess = false, bMoreNotif = true;
    long countNotif     = 0L;

    // process all notifications in channel
    long startTime = System.currentTimeMillis();
    // One pass reads a notification, dispatches it, closes it, then polls. A failure in reading,
    // dispatching or polling ends the loop.
    do
    {
      // Reset each pass so that an unknown type or a thrown dispatch closes the notification as
      // failed.
      bSuccess = false;
      try
      {
        conn_.processNotification();
      } catch (Exception e){
        VdgDebug.error(new StringBuffer("VdgInConnectionThread::processNotification_() : ").append(e.getMessage()).toString());
        e.printStackTrace();
        // This exits before the close step below, because that finally belongs to the next try.
        break;
      }

    	try
    	{
      	switch (conn_.getNotificationType())
      	{
      		case 1 : // job notification
      			try
      			{
      			  VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Job Header =").append(conn_.getJobNotifHeader()).toString());
      			  /* dont print ,if the property is not set */
      				if (Boolean.getBoolean("oms.vdg.job_output_trace"))      			  
      			    VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Job Output =").append(conn_.getJobNotifOutput()).toString());
      			  VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Job Mesg =").append(conn_.getJobNotifMesg()).toString());
      			}
      			catch (OutOfMemoryError e) {}
      			bSuccess = (new VdgJobCallback(conn_)).sendNotification();
      			break;
      			
      		case 2 : // event notification
      			VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Event Header =").append(conn_.getEventNotifHeader()).toString());
      			VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Event Results#=").append(conn_.getNoOfEventResults()).toString());
      			VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Event Results =").append(conn_.getEventNotifOutput()).toString());			      
      			VdgDebug.trace(new StringBuffer("VdgInConnectionThread::processNotification_() :Event Mesg =").append(conn_.getEventNotifMesg()).toString());
      			      			
      			bSuccess = (new VdgEventCallback(conn_)).sendAllNotifications();
      			break;
      			
      		default:
      			// bSuccess stays false, so the notification is closed as failed and polling
      			// continues.
      			VdgDebug.error(new StringBuffer("VdgInConnectionThread: processNotification_() : Unknown Notification type : ").append(conn_.getNotificationType()).toString());
      			break;
      	}
    	}
    	catch (Exception e) {
	      VdgDebug.error(new StringBuffer("VdgInConnectionThread::processNotification_ : ").append(e.getMessage()).toString());
      	e.printStackTrace();
      	// The finally still runs on this break, so the failed notification is closed and counted
      	// before the loop ends.
      	break;
    	}
    	finally
    	{
        conn_.processNotificationClose((bSuccess == true));
        countNotif++;
      }

      // look for more notifications
      try
      {
        bMoreNotif = conn_.pollForNotification();
        if  (bMoreNotif == false) {
          VdgDebug.trace("VdgInConnectionThread::processNotification_() : No more notifications to process");
        }
      } catch (Exception e){
        VdgDebug.error(new StringBuffer("VdgInConnectionThread::processNotification_() : ").append(e.getMessage()).toString());
        // A poll failure after a rejected notification is logged without its stack trace.
        if  (bSuccess == true) // print stack trace only if the last notification succeeded
          e.printStackTrace();
        break;
      }
    }
    while (bMoreNotif == true);

    // Covers every pass. countNotif counts the notifications that reached the close step.
    long timeElapsed = System.currentTimeMillis() - startTime;
    VdgDebug.traceCode(new StringBuffer("VdgInConnectionThread::processNotification_() NOTIF notifications#").append(countNotif).append(" in time#").append(timeElapsed).append(" ms").toString());
  }
}

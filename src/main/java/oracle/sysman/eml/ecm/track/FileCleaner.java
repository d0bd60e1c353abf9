/*
 * Session binding listener that, when it is unbound from an HTTP session, including when that
 * session ends, deletes the session's file-based snapshots from the repository. It uses the
 * connection service and session id given to its constructor. A null service, a failed connection
 * or any Throwable during deletion is logged, and valueUnbound then returns normally.
 */
package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.apache.log4j.Category;

/**
 * Class FileCleaner - 
 * This class blows away session-based snapshots from the database when
 * the session is ended.
 * The important thing to be careful of here is to not throw an exception
 * from the valueUnbound method; errors are only logged.
 */
class FileCleaner implements HttpSessionBindingListener
{
  private ConnectionService m_connectionService = null;
  private RAW m_sessionId = null;
  static Class fileCleanerClass;
  private static final Category s_log = Category.getInstance((fileCleanerClass == null ? (fileCleanerClass = classForName("oracle.sysman.eml.ecm.track.FileCleaner")) : fileCleanerClass).getName());


  /**
   * Both values are kept for the unbind callback. A null connection service makes valueUnbound log
   * and return without deleting anything.
   */
  public FileCleaner(ConnectionService pm_connectionService, RAW pm_sessionId)
  {
    m_connectionService = pm_connectionService;
    m_sessionId = pm_sessionId;    
  }

  /**
   * Binding does nothing; all work happens when the object is unbound.
   */
  public void valueBound(HttpSessionBindingEvent event) {}

  public void valueUnbound(HttpSessionBindingEvent event)
  {
    HttpSession  session = event.getSession();

    if (m_connectionService == null)
    {
      s_log.error("ECM: Internal Error: Connection Service is null. Thus, cannot clean out loaded configuration files from repository.");
      return;
    }
    OracleConnection dbConn = null;
    try
    {
      // The connection comes from the stored connection service rather than from a request, since
      // unbinding can occur when no request is active.
      dbConn = TrackUtilities.getConnection(m_connectionService, null);
    }
    catch (RepositoryOperationException roe)
    {
      s_log.error("ECM: Internal Error: Cannot clean out loaded configuration files from repository: Could not get connection to repository: " + TrackUtilities.getMessageAndStackTrace(roe));
      return;
    }
    
    // Locking the session object keeps the deletion from interleaving with other code that
    // synchronizes on the same session.
    synchronized(session){
      try
      {
        SnapshotFactory.deleteFileSnapshots(m_sessionId, dbConn, 0);
      }
      catch (Throwable t)
      {
        s_log.error("ECM: Error occurred while cleaning out files at the end of a session: " + TrackUtilities.getMessageAndStackTrace(t));
      }
    }

  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can be used in the logger's static initializer.
   */
  static Class classForName(String p0){
    try{
        return Class.forName(p0);
    }catch(ClassNotFoundException ex){
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}

package oracle.sysman.vtaGallery.dbConnect;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.thread.TaskScheduler;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtaDbSessionManager {

  /**
   * Buffer size passed to setSQLLoggingOn for every session added while SQL logging is on.
   */
  private static final short SQL_LOG_SIZE = 100;

  private Hashtable m_sessionTable = new Hashtable();

  private ListenerManager listenerManager = new ListenerManager();


  protected VdbIDLSessionFactory m_sqlEngine;

  private VdvUser m_vdvUser;

  private VxxOEMKeySource m_oemKeySource;

  protected BufferedFrame m_frame;

  protected ImageLoader m_imgLoader;

  private boolean m_checkSysPrivs = false;


  /**
   * This is a session to the repository.
   */
  private VdbIDLSession m_repositorySession = null;

  /**
   * cachedOEMKey is the OEM Key we currently have in the factory.  We keep hold
   * of this cached key to allow us to know if the OEM key has changed.  We also
   * use this cached oem key when returning the oem key.
   *
   */
  private VxxOEMKey cachedOEMKey = null;

  protected boolean m_connectingToDB = false;

  protected boolean m_SQLLoggingOn = false;

  protected boolean m_bAdd = true;

  protected boolean m_bAlwaysAdd = false;

  public VtaDbSessionManager(VdbIDLSessionFactory sqlEngine, VdvUser vdvUser, VxxOEMKeySource oemKeySource,
    BufferedFrame frame, ImageLoader imgLoader)
  {
    m_sqlEngine = sqlEngine;
    m_vdvUser = vdvUser;
    m_oemKeySource = oemKeySource;
    m_frame = frame;
    m_imgLoader = imgLoader;
  }

  public void setSQLLoggingOn(boolean on)
  {
    m_SQLLoggingOn = on;
  }

  public VdbIDLSession findSessionByTarget(String target)
  {
    // Table keys are always upper-cased service names, so lookups ignore case; a null target
    // throws NullPointerException.
    return ((VdbIDLSession)m_sessionTable.get(target.toUpperCase()));
  }

  public boolean isExistingSession(String target)
  {
    if (null == findSessionByTarget(target))
      return false;
    else
      return true;
  }

  public boolean getCheckSysPrivs()
  {
    return m_checkSysPrivs;
  }

  public void setCheckSysPrivs(boolean bCheck)
  {
    m_checkSysPrivs = bCheck;
  }

  public void setConnectingToDB(boolean connectingToDB)
  {
    m_connectingToDB = connectingToDB;
  }

  /**
   * This is a "modal" version of getTargetSession, i.e. it requires a modal
   * connection in case that there is no connection and any dialog is shown asking
   * for connect information.
   *
   * Should be used carefully of course.
   */
  synchronized public VdbIDLSession getTargetSessionModalConnect(String target)
  {
    VdbIDLSession session = findSessionByTarget(target);
    if (session != null)
    {
      return (session);
    }

    // need to connect to new target
    if (m_sqlEngine != null)
    {
      // While a connect is in progress further requests return null instead of opening a second
      // dialog; the flag is only set to true here, so it stays set until setConnectingToDB clears
      // it.
      if (!m_connectingToDB)
      {
        m_connectingToDB = true;

        VxxOEMKey key = null;

        if (m_oemKeySource != null)
        {
          key = m_oemKeySource.getOEMKey();
        }

        // get target session
        session = VtaDbConnectCommandHandler.doConnectModal(target, m_vdvUser, key, m_frame,
          m_imgLoader, m_sqlEngine, this, false);

        if (session != null)
        {
          addVdbSession(session);
        }
      }
    }
    return session;

  }

  synchronized public VdbIDLSession getTargetSession(String target, boolean isSysPrivs)
  {
    VdbIDLSession session = findSessionByTarget(target);
    if (session != null)
    {
      return (session);
    }
    // need to connect to new target
    else
    {
      if (m_sqlEngine != null)
      {
        if (!m_connectingToDB)
        {
          m_connectingToDB = true;

          VxxOEMKey key = null;

          if (m_oemKeySource != null)
          {
            key = m_oemKeySource.getOEMKey();
          }
          // get target session
          session = VtaDbConnectCommandHandler.doConnectModal(target, m_vdvUser, key, m_frame,
            m_imgLoader, m_sqlEngine, this, isSysPrivs);

          if (session != null)
          {
            addVdbSession(session);
          }
        }
      }
    }
    return session;
  }

  synchronized public VdbIDLSession getTargetSession(String target)
  {
    return getTargetSession(target, false);
  }


  synchronized public VdbIDLSession getNewTargetSession(String target)
  {
    return getNewTargetSession(target, false, m_frame);
  }


  synchronized public VdbIDLSession getNewTargetSession(String target, boolean isSysPrivs, BufferedFrame frame)
  {
    // Get the old session
    VdbIDLSession session = findSessionByTarget(target);

    if (m_sqlEngine == null)
      return null;

    VxxOEMKey key = null;

    if (m_oemKeySource != null)
    {
      key = m_oemKeySource.getOEMKey();
    }

    if (session != null)   // there was an existing session
        VtaDbConnectCommandHandler.setSession(session);


    // Sessions made here are not stored in the table and keep the existing table entry; any
    // existing session for the target is first handed to the connect handler through setSession.
    m_bAdd = false;
    setCheckSysPrivs(false);

    session = VtaDbConnectCommandHandler.doConnectModal(target, m_vdvUser, key, frame,
      m_imgLoader, m_sqlEngine, this, isSysPrivs);

    if (session != null)
    {
      session.setSQLTaggingOn(false);
    }

    // Restored after the connect so a later add is not skipped when the connect made no add call.
    m_bAdd = true;
    setCheckSysPrivs(true);

    return session;

  }

  public void setAlwaysAdd(boolean bAdd)
  {
    m_bAlwaysAdd = bAdd;
  }

  /**
   * This method will call close on all active VdbIDLSessions. It is intended to
   * do a proper shutdown the application by roping the VtaDbSessionManager.
   *
   */
  public void doCleanup()
  {

    try
    {
      // A failure to close one session is traced and the loop goes on to the rest.
      Enumeration enm = m_sessionTable.elements();
      VdbIDLSession session = null;

      while (enm.hasMoreElements())
      {
        try
        {
          session = (VdbIDLSession) enm.nextElement();
          session.close();
        }
        catch (Exception ignoredEx)
        {
          VxxtTRACE.out(ignoredEx);
          // Quietly ignore this.
        }
      }

      // Clear the table.
      m_sessionTable.clear();

      // The repository session is not in the table, so it is released separately, and only when
      // the engine is a VboDBServer.
      if (m_sqlEngine instanceof VboDBServer && m_repositorySession != null)
      {
        ((VboDBServer)m_sqlEngine).releaseRepositorySession(m_repositorySession.getCORBASession());
        m_repositorySession = null;
      }
    }
    catch (VdbSQLException se)
    {
      // ignore
    }
    catch (VdbLostConnectionException le)
    {
      // ignore
    }

  }

  public void addVtaDbSessionListener(VtaDbSessionListener l)
  {
    listenerManager.addListener(l);
  }

  public void removeVtaDbSessionListener(VtaDbSessionListener l)
  {
    listenerManager.removeListener(l);
  }

  public void addVdbSession(VdbIDLSession session)
  {

    // The flag skips exactly one add, then resets itself; getNewTargetSession clears it before
    // connecting so the fresh session stays out of the table, and sets it back to true afterwards
    // in case no add arrived.
    if (!m_bAdd)   // add on next call
    {
      m_bAdd = true;
      return;
    }

    if (session != null)
    {
      // A session whose service is already in the table is not added again
      // unless adding has been forced through setAlwaysAdd.
      if (m_bAlwaysAdd || !isExistingSession(session.getService().toUpperCase()))
      {
        // The forced add applies to one session only and is cleared once used.
        m_bAlwaysAdd = false;

    	if (m_SQLLoggingOn)
    	{
      		session.setSQLLoggingOn(SQL_LOG_SIZE);
    	}

    	if (session != null && m_vdvUser != null)
      		session.setOemUserName(m_vdvUser.getUserName());

        String service = session.getService();
        // Keyed by the upper-cased service, so a session for the same service replaces the older
        // one, which is then closed.
        Object oldSession = m_sessionTable.put(service.toUpperCase(), session);

        if (oldSession != null && oldSession instanceof VdbIDLSession)
        {
          try
          {
            ((VdbIDLSession)oldSession).close();
          }
          catch (Exception ignoredEx)
          {
            VxxtTRACE.out(ignoredEx);
            // Quietly ignore this, we have to get our new session in the table.
          }
        }

        VtaDbSessionEvent evt =  new VtaDbSessionEvent(this, service, session);


        Enumeration enm = listenerManager.getListeners();
        if (enm != null)
        {
          while (enm.hasMoreElements())
          {
            ((VtaDbSessionListener) enm.nextElement()).addVdbSession(evt);
          }
        }

        // Make the preferences tab save the user's configuration data.
        VtaDbBootstrapApp bootApp = null;


        // The image loader is used as the bootstrap app when it is one; otherwise the runtime
        // resource is looked up and may be null, in which case nothing is saved.
        if (m_imgLoader instanceof VtaDbBootstrapApp)
          bootApp = (VtaDbBootstrapApp)m_imgLoader;
        else
          bootApp = (VtaDbBootstrapApp)ClientRuntime.getDefault().getResource("DB_BOOTSTRAP_APP");

        if (bootApp != null)
        {
          SaveConfigTask sct = new SaveConfigTask(bootApp, session);
          TaskScheduler ts = TaskScheduler.getDefaultTaskScheduler();
          // Saving the configuration runs later on the scheduler with a delay of 50, not on the
          // caller's thread.
          ts.schedule(sct, 50);
        }
      }
    }
  }

  /**
   * This method sends a "removeVdbSession" event out to each listener.  It is
   * up to the listeners to determine if they should respond.  listeners should
   * check for a connectingTarget equal to the target, and a sessionName of null.
   * If both those conditions are true then the listener should remove the connecting
   * target from it's cache of connection targets.
   */
  public void cancelConnectingToDB(String target)
  {
    // Only fires when no session is stored for the target, so listeners drop a pending connect,
    // never a live session.
    if (null == findSessionByTarget(target))
    {
      sendMessageRemoveVdbSession(target);
    }
  }

  private void sendMessageRemoveVdbSession(String target)
  {
    VtaDbSessionEvent evt =  new VtaDbSessionEvent(this, target, null);

    Enumeration l = listenerManager.getListeners();
    if (l != null)
    {
      while (l.hasMoreElements())
      {
        ((VtaDbSessionListener) l.nextElement()).removeVdbSession(evt);
      }
    }
  }

  public void removeVdbSession(String target)
  {
    VdbIDLSession session = findSessionByTarget(target);
    if (session != null)
    {
      // First fire the event.
      sendMessageRemoveVdbSession(target);
      // Issue the close for the session.
      try
      {
         session.close();
      }
      catch (VdbSQLException se)
      {
        VxxtTRACE.out(se);
      }
      catch (VdbLostConnectionException le)
      {
        VxxtTRACE.out(le);
      }

      // Lastly remove from our cache.
      m_sessionTable.remove(target.toUpperCase());
        
    }
  }

  public void replaceVdbSession(VdbIDLSession session, String target)
  {
    // first remove and close the session previously mapped to the target.
    Object oldSession = m_sessionTable.remove(target.toUpperCase());
    if (oldSession != null)
    {
      if (!(oldSession instanceof VdbIDLSession))
      {
        VxxtTRACE.out(new Throwable("VtaDbSessionManager. Trying to remove invalid VdbIDLSession."));
      }
      else
      {
        try
        {
          ((VdbIDLSession)oldSession).close();
        }
        catch (VdbSQLException se)
        {
          VxxtTRACE.out(se);
        }
        catch (VdbLostConnectionException le)
        {
          VxxtTRACE.out(le);
        }
      }
    }

    if (m_SQLLoggingOn)
    {
      // The session must not be null here; getService below dereferences it either way.
      session.setSQLLoggingOn(SQL_LOG_SIZE);
    }

    if (session != null && m_vdvUser != null)
      session.setOemUserName(m_vdvUser.getUserName());

    String service = session.getService();
    m_sessionTable.put(service.toUpperCase(), session);

    VtaDbSessionEvent evt =  new VtaDbSessionEvent(this, service, session);


    Enumeration l = listenerManager.getListeners();
    if (l != null)
    {
      while (l.hasMoreElements())
      {
        ((VtaDbSessionListener) l.nextElement()).replaceVdbSession(evt, target);
      }
    }
  }

  public synchronized VdbIDLSession getRepositorySession()
  {
    // m_sqlEngine might not be a VboDBServer.
    if (m_oemKeySource == null || !(m_sqlEngine instanceof VboDBServer))
       return null;


    // A repository session is stale when the timestamp of the per-session token in the current key
    // differs from the one cached when the session was opened; a null cache (first call or after a
    // reset) never counts as stale.
    boolean staleSession = (cachedOEMKey != null && (cachedOEMKey.perSessionToken.timeStamp != m_oemKeySource.getOEMKey().perSessionToken.timeStamp));
    // re-key?
    if (staleSession)
    {
      if (m_repositorySession != null)
      {
        try
        {
          ((VboDBServer)m_sqlEngine).releaseRepositorySession(m_repositorySession.getCORBASession());
        }
        catch (VdbSQLException se)
        {
          // ignore
        }
        catch (VdbLostConnectionException le)
        {
          // ignore
        }
      }
      // Both are cleared even if the release threw, so the next branch always opens a new session
      // under the current key.
      m_repositorySession = null;
      cachedOEMKey = null;
    }

    // is this a session we already have?
    if (m_repositorySession != null)
      return m_repositorySession;
    else
    {
      try
      {
        // We have a valid OEM key source.  Get the repository session.
        VdbCORBASession repositorySession =
        ((VboDBServer)m_sqlEngine).getRepositorySession(m_oemKeySource.getOEMKey());
        if (repositorySession != null)
        {
          m_repositorySession = new VdbIDLSession(repositorySession);
        }

        // keep the current oem java key.
        cachedOEMKey = m_oemKeySource.getOEMKey();
      }
      catch (VxxInvalidOEMKeyException ie)
      {
        // Can't do the the repository session. Just return.
        VxxtTRACE.out("VxxInvalidOEMKeyException: " + ie);
        // The cached key and session are left unchanged here, so a later call tries again.
        return null;
      }
    }

    return m_repositorySession;
  }

  /**
   * Once cached the key is returned unchanged, even if the key source has since issued a new one.
   */
  protected VxxOEMKey getOEMKey()
  {
    if (cachedOEMKey != null)
      return cachedOEMKey;

    if (m_oemKeySource == null)
      return null;

    cachedOEMKey = m_oemKeySource.getOEMKey();

    return cachedOEMKey;
  }

  public static final VtaDbSessionManager getInstance(ClientRuntime clientRuntime)
  {
     VtaDbSessionManager dbSessionMgr = null;

     if(clientRuntime != null)
     {
      dbSessionMgr = (VtaDbSessionManager)clientRuntime.getResource("DB_SESSION_MGR_RSC");
     }

    return dbSessionMgr;
  }
}

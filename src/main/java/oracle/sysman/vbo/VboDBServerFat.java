/*
 * Serves database objects and database sessions from a single VdbSessionFactory that all instances
 * share. The first constructor call builds that factory under a lock, and a constructor may also
 * start SQL logging from the "SQLLOG" preferences. Session getters take a session from the
 * factory, clear its usingOrb flag and wrap it in a _tie_VdbCORBASession. The object factories
 * load the class named plus "Impl", attach this server and initialise it for create or for an
 * existing object. Credential variants open a fresh auto-commit session, while Sess variants
 * unwrap the caller's CORBA session.
 */
package oracle.sysman.vbo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdb._tie_VdbCORBASession;
import oracle.sysman.vtaDbApp.VtaLocalPrefRegistry;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSQLLogException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtSQLLOG;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboDBServerFat extends _VboDBServerImplBase
                            implements VboDBServerTemp
{
  /**
   * Static, so every instance draws sessions from the same factory; it stays null until the first
   * constructor runs.
   */
  private static VdbSessionFactory m_sqlEngine;
  private Locale m_locale = Locale.getDefault();
  /**
   * Static and lazily filled by getVboMsgBundle, so the locale of the first instance that asks is
   * cached for all later instances.
   */
  private static MessageBundle msgBundle;
  private static Object m_initLock = new Object();
  /**
   * Stays null until setRepositoryCredentials is called; the repository session methods check or
   * pass this value.
   */
  private VxxTargetCredentials m_repositoryCreds=null;

  public VboDBServerFat(boolean startLogging)
  {
    // The unlocked check skips the lock once the factory exists, and the second check inside the
    // lock means two racing constructors create only one factory.
    if(m_sqlEngine==null)
    {
      synchronized(m_initLock)
      {
        if(m_sqlEngine==null)
        {
          m_sqlEngine = new VdbSessionFactory(false,false);
          m_sqlEngine.setSessionPoolDepth(0);  //no session pooling
          // Boolean.getBoolean reads the system property "oms.vbo.share_sessions" and gives false
          // when it is unset or not "true".
          boolean bShareSession = Boolean.getBoolean("oms.vbo.share_sessions");
          m_sqlEngine.setSessionSharing(bShareSession);
          m_sqlEngine.allowOSAuthentication(true);
          VxxtTRACE.out("VBO - VboDBServerImpl session sharing is set to be " + bShareSession);
        }
      }
    }

    if (startLogging)
    {
      try
      {
        startSQLLogging();
      }
      catch (VxxSQLLogException e)
      {
        this.disableVdbSQLLogger();
        VtaPrefRegistry prefReg = getPrefRegistry();
        prefReg.setPreference("SQLLOGGING.ENABLED", String.valueOf(false));
        // Without flush the changed preference might not be stored for the next registry, because
        // getPrefRegistry builds a new registry on each call.
        prefReg.flush();
      }
    }
  }

  public VboDBServerFat()
  {
    this(true);
  }

  private MessageBundle getVboMsgBundle()
  {
    if(msgBundle==null)
    {
      msgBundle = MessageBundle.getMessageBundle("Vbo", m_locale);
    }
    return msgBundle;
  }

  public VdbCORBASession getRepositorySession(VxxOEMKey creds) throws VxxInvalidOEMKeyException
  {
    return null;
  }
  public VdbCORBASession getPrivateRepositorySession(VxxOEMKey creds) throws VxxInvalidOEMKeyException
  {
    return null;
  }

  /**
   * criticalTransaction is not read; the result is null when no repository credentials are set or
   * when the factory throws, and the exception is only traced.
   */
  public VdbAutoCommitSession getRepositorySession(boolean criticalTransaction)
  {
    VdbAutoCommitSession tieSess = null;
    if (m_repositoryCreds!=null)
    {
      try
      {
        tieSess = m_sqlEngine.getAutoCommitSession(m_repositoryCreds);
      }
      catch(Exception e)
      {
        VxxtTRACE.out("In VboDBServerFat.getRepositorySession() caught: " + e);
        return null;
      }
    }
    return tieSess;
  }

  public void setRepositoryCredentials(VxxTargetCredentials creds)
  {
    m_repositoryCreds=creds;
  }

  public void releaseRepositorySession(VdbCORBASession tieSess)
  {
    return;
  }

  /**
   * The session is closed only when repository credentials are set; any exception from close is
   * swallowed, and a null session is ignored.
   */
  public void releaseRepositorySession(VdbSession sess)
  {
    VxxtTRACE.out("In VboDBServerFat.releaseRepositorySession())");
    if (sess !=null)
    {
      if (m_repositoryCreds!=null)
      {
        try
        {
          sess.close();
        }
        catch(Exception e){}
      }
    }
    return;
  }

  public void releasePrivateRepositorySession(VdbCORBASession privateRepSess)
  {
    return;
  }

  public VdbCORBASession getValidSession(VxxOEMKey creds,VxxTargetCredentials targetCredentials, boolean usePrivCred)
                             throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
  {
    // The factory's result is cast to _tie_VdbCORBASession and its delegate to
    // VdbAutoCommitSession, so any other runtime type throws ClassCastException here.
    VdbCORBASession validSess = m_sqlEngine.getValidSession(creds,targetCredentials,usePrivCred);
    VdbAutoCommitSession s = (VdbAutoCommitSession) ((_tie_VdbCORBASession)validSess)._delegate();
    s.usingOrb=false;
    return validSess;
  }

  public VdbCORBASession getSession(VxxTargetCredentials creds) throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession sess = m_sqlEngine.getAutoCommitSession(creds);
    sess.usingOrb=false;
    return new _tie_VdbCORBASession(sess);
  }

  /**
   * creds is not used; the session is opened from targetCredentials alone, the same way getSession
   * does it.
   */
  public VdbCORBASession getManagedSession(VxxOEMKey creds, VxxTargetCredentials targetCredentials)
        throws VdbSQLException,VdbLostConnectionException
  {
    VdbAutoCommitSession sess = m_sqlEngine.getAutoCommitSession(targetCredentials);
    sess.usingOrb=false;
    return new _tie_VdbCORBASession(sess);
  }

  public VdbCORBASession getSessionDisconnected(VxxOEMKey creds, VxxTargetCredentials targetCredentials)
        throws VdbSQLException,VdbLostConnectionException
  {
    // Same as getManagedSession except that the factory's two-argument overload is called with
    // false.
    VdbAutoCommitSession sess = m_sqlEngine.getAutoCommitSession(targetCredentials,false);
    sess.usingOrb=false;
    return new _tie_VdbCORBASession(sess);
  }

  public VdbCORBASession getPrivateSession(VxxTargetCredentials creds) throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession sess = m_sqlEngine.getPrivateAutoCommitSession(creds);
    sess.usingOrb=false;
    return new _tie_VdbCORBASession(sess);
  }

  public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials creds) throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession sess = m_sqlEngine.getPrivateAutoCommitSession(creds,false);
    sess.usingOrb=false;
    return new _tie_VdbCORBASession(sess);
  }

  // Looks up the auto-commit session behind an IDL session by its id.
  public static VdbAutoCommitSession getACSessionFromIDLSession(VdbCORBASession idlSess)
  {
    // Static, so it needs an instance to have been constructed first; before that m_sqlEngine is
    // null and this line throws NullPointerException.
    VdbAutoCommitSession sess = (VdbAutoCommitSession)m_sqlEngine.getSessionFromId(idlSess.getSessionId());
    sess.usingOrb=false;
    return sess;
  }

  /**
   * key and dbid are not read, and the method returns null.
   */
  private VxxTargetCredentials getPreferredCreds(VxxOEMKey key, String dbid)
  {
    VxxTargetCredentials validCreds = null;

    // no preferred credentials are available
    return validCreds;
  }

  public VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String  dbid)
           throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
  {
    // A null credential result makes this method return null rather than open a session.
    VxxTargetCredentials creds = getPreferredCreds(key,dbid);
    if(creds==null) return null;
    return getSession(creds);
  }

  public VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey key,String  dbid)
           throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
  {
    VxxTargetCredentials creds = getPreferredCreds(key,dbid);
    if(creds==null) return null;
    return getPrivateSession(creds);
  }

  // VboServerOperations:
  public ServerObject getServerObjectForCreate(String className)
         throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
  {
    ServerObject idlObj = null;
    ServerObjectImpl tieObj = null;
    try
    {
      // The class actually loaded is className plus "Impl"; an init failure is rethrown as
      // InitFailureException carrying the same reason.
      tieObj = _instantiateObject(className);
    }
    catch(VboInitFailureException difx)
    {
      throw new InitFailureException(0, difx.reason, new String[0]);
    }
    if(tieObj instanceof VboDBObjectImpl)
    {
      try
      {
        ((VboObjectImpl)tieObj).initCreating(m_locale);
      }
      catch(VboInitFailureException difx)
      {
        throw new InitFailureException(0, difx.reason, new String[0]);
      }
      ((VboDBObjectImpl)tieObj).setDBServer(this);
      // Returns the IDL form of the object after it has been initialised for create and bound to
      // this server; null is returned when the check above fails.
      idlObj = tieObj.getIDLObject();
    }
    return idlObj;
  }

  public ServerObject getServerObjectForCreateLike(String className, String baseObjectName)
  throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,InitFailureException
  {
    ServerObject idlObj = null;
    // not supported
    throw new InitFailureException(0,"Invalid method, getServerObjectForCreateLike()",new String[0]);
  }

  public ServerObject getExistingServerObject(String className,String objName, int objType)
           throws VxxClassNotFoundException,VxxInstantiationException,VxxIllegalAccessException,InitFailureException
  {
    ServerObject idlObj = null;
    // not supported
    throw new InitFailureException(0,"Invalid method, getExistingServerObject()",new String[0]);
  }

  public VboDBObject getObjectForCreate(String className, VxxTargetCredentials targetCredentials)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // Opens its own auto-commit session from the credentials and sets release-on-cleanup, unlike
    // getSessObjectForCreate, which uses the caller's session and leaves that flag unset.
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.setReleaseSessOnCleanUp(true);

    d.initCreating(m_locale,m_sqlEngine.getAutoCommitSession(targetCredentials));

    return (VboDBObject)d.getTieObject();
  }


  public VboDBObject getSessObjectForCreate(String className, VdbCORBASession idlSess)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VboInitFailureException
  {
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.initCreating(m_locale,_findSession(idlSess));

    return (VboDBObject)d.getTieObject();
  }

  public VboDBObject getObjectForCreateLike(String className, String baseObjectName, VxxTargetCredentials targetCredentials)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // d2 is the base object, loaded as existing with type -1; d is then created like d2, and each
    // of the two gets its own new auto-commit session from the credentials.
    VboDBObjectImpl d2 = _instantiateObject(className); 
    d2.setDBServer(this);
    d2.setReleaseSessOnCleanUp(true);
    d2.initExisting(m_locale, m_sqlEngine.getAutoCommitSession(targetCredentials), baseObjectName, -1);
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.initCreating(m_locale, d2, m_sqlEngine.getAutoCommitSession(targetCredentials));
    d.setReleaseSessOnCleanUp(true);
    return (VboDBObject)d.getTieObject();
  }

  public VboDBObject getSessObjectForCreateLike(String className, String baseObjectName, VdbCORBASession idlSess)
         throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
                VboInitFailureException
  {
    // Both the base object and the new object share the single auto-commit session unwrapped from
    // idlSess, and neither is flagged for release on cleanup.
    VboDBObjectImpl d2 = _instantiateObject(className);
    d2.setDBServer(this);
    d2.initExisting(m_locale, _findSession(idlSess), baseObjectName, -1);

    // the new object is created like the existing base object d2
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.initCreating(m_locale,d2, _findSession(idlSess));

    return (VboDBObject)d.getTieObject();
  }

  public VboDBObject getExistingObject(String className,
                                       VxxTargetCredentials targetCredentials,
                                       String name,
                                       int type)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.setReleaseSessOnCleanUp(true);

    d.initExisting(m_locale,m_sqlEngine.getAutoCommitSession(targetCredentials),name,type);

    return (VboDBObject)d.getTieObject();
  }

  public VboDBObject getExistingSessObject(String className, VdbCORBASession idlSess, String name, int type)
    throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
           VboInitFailureException
  {
    VboDBObjectImpl d = _instantiateObject(className);
    d.setDBServer(this);
    d.initExisting(m_locale,_findSession(idlSess),name,type);

    return (VboDBObject)d.getTieObject();
  }

  /**
   * idlSess must be a _tie_VdbCORBASession wrapping a VdbAutoCommitSession, otherwise a
   * ClassCastException is thrown.
   */
  private VdbAutoCommitSession _findSession(VdbCORBASession idlSess)
  {
    VdbAutoCommitSession plangSess = null;
    _tie_VdbCORBASession tieSess = (_tie_VdbCORBASession)idlSess;
    plangSess = (VdbAutoCommitSession) tieSess._delegate();
    return plangSess;
  }

  public VdbAutoCommitSession findSession(int sessionId) throws VboInitFailureException
  {
    VdbAutoCommitSession vdbSess = null;
    if(m_sqlEngine!=null)
    {
      vdbSess  = (VdbAutoCommitSession) m_sqlEngine.getSessionFromId(sessionId);
    }
    // A missing factory and an unknown id both end here with a VboInitFailureException whose text
    // is message "1507" from the Vbo bundle.
    if  (vdbSess==null)
    {
      String msg = getVboMsgBundle().getMessage("1507", true);
      throw new VboInitFailureException(0,msg,new String[0]);
    }
    return vdbSess;
  }

  private VboDBObjectImpl _instantiateObject(String className)
  throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
         VboInitFailureException
  {
    try
    {
      VboDBObjectImpl otemp;
      // For example, className "a.b.VboX" loads "a.b.VboXImpl"; that class needs a public
      // no-argument constructor and must be a VboDBObjectImpl, otherwise the cast throws
      // ClassCastException.
      otemp = (VboDBObjectImpl) Class.forName(className+"Impl").newInstance();
      return otemp;
    }
    catch(ClassNotFoundException cnfx)
    {
      throw new VxxClassNotFoundException(cnfx.getMessage());
    }
    catch(InstantiationException iax)
    {
      throw new VxxInstantiationException(iax.getMessage());
    }
    catch(IllegalAccessException iax)
    {
      throw new VxxIllegalAccessException(iax.getMessage());
    }
  }

  public void release(VboObject vObj)
  {
    // do nothing
  }

  public final void releaseObject(ServerObject servObj)
  {
    // servObj must be a VboObject or the cast throws; release itself does nothing.
    release((VboObject)servObj);
  }

  public void addObjectToCleanUpList(VboDBObjectImpl vObj)
  {
    // do nothing
  }

  public void removeObjectFromCleanUpList(VboDBObjectImpl vObj)
  {
    // do nothing
  }

  public boolean isApplianceDatabase(String userMachine)
  {
    return false;
  }

  public void enableVdbSQLLogger(int logLevel, int logFormat) throws VxxSQLLogException
  {
    // level and format are ignored; settings come from the preferences
    this.startSQLLogging();
  }


  public void disableVdbSQLLogger()
  {
    VxxtSQLLOG.disableLogging();
  }

  /**
   * Returns true only when the SQLLOGGING.ENABLED preference is "true" and the logger has been
   * reconfigured; non-numeric MAX_SIZE or SQLTYPE values make Integer.valueOf throw an uncaught
   * NumberFormatException.
   */
  public boolean startSQLLogging() throws VxxSQLLogException
  {
    String defaultLogFileName = "oemsql.log";
    String oracleHome = System.getProperty("ORACLE_HOME");
    File logFileDir;
    File oemsqlLogFile = new File("");

    // With ORACLE_HOME set to /oh the default file is /oh/sysman/log/oemsql.log; without it the
    // default file is oemsql.log in the user.dir directory.
    if(oracleHome != null)
    {
      File sysmanDir = new File(oracleHome,"sysman" );
      logFileDir = new File(sysmanDir,"log" );
    }
    else
    {
      logFileDir = new File(System.getProperty("user.dir"));
    }

    oemsqlLogFile = new File(logFileDir, defaultLogFileName);
    try
    {
      // If the canonical path cannot be resolved, the default stays the bare name "oemsql.log".
      defaultLogFileName = oemsqlLogFile.getCanonicalPath();
    }
    catch (IOException e)
    {
      //do nothing
    }

    VtaPrefRegistry prefReg = getPrefRegistry();
    String trueValue = String.valueOf(true);
    // Unset preferences default to disabled, a maximum size of 50, an SQL type of 3, the default
    // file computed above, and keeping the previous log.
    String logFlag = prefReg.getPreference("SQLLOGGING.ENABLED", String.valueOf(false));
    String logFileSz = prefReg.getPreference("SQLLOGGING.MAX_SIZE", String.valueOf(50));
    String logFileName = prefReg.getPreference("SQLLOGGING.FILENAME", defaultLogFileName);
    String logFileSqlType = prefReg.getPreference("SQLLOGGING.SQLTYPE", String.valueOf(3));
    String savePrevLog = prefReg.getPreference("SQLLOGGING.SAVE_PREVIOUS_LOG",trueValue);

    if (Boolean.valueOf(logFlag))
    {
      // The logger is disabled before the new size, type and save settings are applied, and
      // configure with the file name comes last.
      this.disableVdbSQLLogger();
      VxxtSQLLOG.setMaxLogOutputSize(Integer.valueOf(logFileSz));
      VxxtSQLLOG.setSqlType(Integer.valueOf(logFileSqlType));
      VxxtSQLLOG.setSavePreviousLog(Boolean.valueOf(savePrevLog));
      VxxtSQLLOG.configure(logFileName);
      return true;
    }
    return false;
   }

   public boolean getSQLLogStatus()
   {
     return false;
   }

   private VtaPrefRegistry getPrefRegistry()
   {
     VtaPrefRegistry prefReg = null;
     // A new local registry for "SQLLOG" is built on each call, so a set preference reaches
     // another registry only through flush.
     prefReg = new VtaLocalPrefRegistry("SQLLOG");
     return prefReg;
   }

   public VdbTransactionSession getTransactionSession(boolean criticalTransaction)
   {
     VdbTransactionSession tieSess=null;
     try
     {
       // Uses m_repositoryCreds as it stands, even when it is null; on an SQL or lost-connection
       // error the details are traced and null is returned.
       tieSess=m_sqlEngine.getTransactionSession(m_repositoryCreds);
     }
     catch(VdbSQLException se)
     {
       VxxtTRACE.out("SQL Exception while obtaining a session");
       VxxtTRACE.out("Reason : "+se.reason);
       VxxtTRACE.out("Stmt   : "+se.sqlStmt);
       VxxtTRACE.out("error  : "+se.errorCode);
     }
     catch(VdbLostConnectionException lcx)
     {
       VxxtTRACE.out("Lost Connection");
     }
     return tieSess;
   }

   public void enableSessionSQLLogging(int i) throws VboInitFailureException
   {
   }
}

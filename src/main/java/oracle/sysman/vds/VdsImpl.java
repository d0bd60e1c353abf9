package oracle.sysman.vds;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.vbo.vboe.repmgr.RepositoryManager;
import oracle.sysman.vbo.vboe.repmgr.RepositoryValidationException;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdf.VdfMASFailOver;
import oracle.sysman.vdf.VdfMASFaultHandler;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduOID;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.WorkerBusyException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxEMSession;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;
import oracle.sysman.vxx.vxxx.VxxxUtility;

public class VdsImpl implements VxaMASService, VdsOperations, VdsInt, VdfMASFaultHandler, ResourceManager
{
  private VxxTargetCredentials m_RepCredentials = null;

  private VdbSessionFactory    m_sessionFactory = null;
  private VdbAutoCommitSession m_sessionAutoCommit = null;
  private VxaAppServer         appServer;
  private String               domainNameString;

  private String               m_strOmsHostName;

  // SQL generator
  private static VdsSQLList    sqlList = new VdsSQLList();
  private VduImpl              vdu = null;

  // ORB and Name objects
  private VxxoEMORB            m_orb;
  private Vds                  m_tieSessionService = null;
  private VxxoName             m_vxxoName = null;

  private int         m_nSessionHeadroom = 0;
  private Hashtable   m_SessionCache = null;

  private Object      m_monitorAutoCommitLock;
  private int         m_nAutoCommitRefCnt = 0;

  private int         m_ConsoleRetryInterval = 10;
  private int         m_ConsoleRetryCount = 3;
  private int         m_nIncompleteSessionTimeout = 60;

  private static final String  INITIAL_NOTIFICATION_REF             =  "CLIENT_NOTIFICATION_OBJECT_NOT_REGISTERED";

  // How long the OMS will wait before it decides a client is dead, and releases its resources.
  // The OMS requires that the client talk to it at least this often.
  public final static String   DEATH_DETECT_INTERVAL                =  "OMS.RESOURCE_MGR.DEATH_DETECT_INTERVAL";
  public final static int      DEFAULT_DEATH_DETECT_INTERVAL        =  180;  // In seconds

  private int                  m_nClientTimeoutInterval;  // In milliseconds

  private ResourceSessionHashtable      m_hashResourceSession;
  private ResourceSessionHeartbeatList  m_listResourceSessionHeartbeat;
  private Thread                        m_threadClientMonitor = null;

  private Vector                        m_genericResourceListeners = new Vector();
  /**
   * Constructor
    **/
  public VdsImpl()    {
    m_SessionCache = new Hashtable();
    m_monitorAutoCommitLock = new Object();
  } // end VdsImpl()


  public boolean initializeService(VxaAppServer server, String omsNameString)   {
    appServer = server;
    domainNameString = omsNameString;

    m_nSessionHeadroom = ((Integer)VxaAppServer.getOMSproperty("oms.vds.session_headroom",0)).intValue();
    m_nIncompleteSessionTimeout = ((Integer)VxaAppServer.getOMSproperty("oms.vds.session_init_timeout",60)).intValue();

    m_strOmsHostName = appServer.getServerName();

    m_nClientTimeoutInterval = ((Integer)VxaAppServer.getOMSproperty(DEATH_DETECT_INTERVAL, DEFAULT_DEATH_DETECT_INTERVAL)).intValue()
                               * 1000;   // In milliseconds
    m_listResourceSessionHeartbeat = new ResourceSessionHeartbeatList();
    m_hashResourceSession = new ResourceSessionHashtable();

    //*****************************************************************************************************
    // Connect to the repository with the OMS repository credentials
    try {
      getInitialRepSession(VxaAppServer.getRepositoryCredentials());
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.traceToStdOut(MessageBundle.getMessageBundle("Vd", Locale.getDefault()).getMessage("280",false,new Object[]{e.reason}));
      appServer.connectionLost();
      return false;
    }

    //*****************************************************************************************************
    // Start monitoring for client death
    ResourceSessionDeathDetect r = new ResourceSessionDeathDetect(this);
    m_threadClientMonitor = new Thread(r);
    m_threadClientMonitor.start();

    //*****************************************************************************************************
    return true;
  } // end initializeService()


  public boolean startService() throws VxaStartupException   {

    // Validate the repository
    try {
      validateRepository(new EMApplicationName("EMSystem"), 6);
    }
    catch (RepositoryActionException re) {
      String usrmsg = re.getUserMessage();
      if (usrmsg != null) {
        VxxtTRACE.out(usrmsg, 16);
      }
      VxxtTRACE.out(re.getMessage(), 16);
      return false;
    }
    // any other exception
    catch(Exception exc){
           System.out.println(" ");
           exc.printStackTrace();
           appServer.connectionLost();
    }   

    m_ConsoleRetryInterval = ((Integer)VxaAppServer.getOMSproperty("oms.vds.console_retry_interval",10)).intValue();
    m_ConsoleRetryCount = ((Integer)VxaAppServer.getOMSproperty("oms.vds.console_retry_count",3)).intValue();

    m_ConsoleRetryInterval *= 1000;

    try {
      // Cleanup the omssesseion table.
      String[] omslist = new String[] {m_strOmsHostName};

      releaseOMSSessions(null, null, omslist);
      ((VdfMASFailOver)appServer.getReference("vdf")).registerMASFaultHandler("vds");
    }
    catch (VdbLostConnectionException vle) {
      return false;
    }
    catch (VdbSQLException ve) {
    }
    catch (VdbTransactionException vte) {
    }

    return true;      // Service started successfully
  } // end startService()

  public boolean exportServices(){
    //*******************************************************************************************
    // Register the session service with the ORB
    try {
      m_orb = new VxxoEMORB(false,domainNameString);
      m_tieSessionService = new _tie_Vds(this);
      m_vxxoName = m_orb.register("VDS", m_tieSessionService);
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public boolean status(Locale locale, VxaServiceStatusSeqHolder statusHolder)
  {
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
    boolean serviceRunning = true;

    Vector statusVector = new Vector();

    VdbStatement stmt = null;
    int rowCount = 0;

    // Find the number of rows in smp_vds_sessions_table
    try {
      String sqlStatement = "Select count(*) from smp_vds_sessions_table";
      stmt = m_sessionAutoCommit.createStatement(sqlStatement);
      rowCount = m_sessionAutoCommit.executeSingletonIntQuery(stmt);
    }
    catch (VdbSQLException vse) {
      // Do nothing for now.  I don't think this should stop us
      // from returning status information.
    }
    catch (VdbLostConnectionException vle) {
      VxaServiceStatus[] serviceStatus = new VxaServiceStatus[1];

      serviceStatus[0] = new VxaServiceStatus(msgBundle.getMessage("5751", false));
      statusHolder.value = serviceStatus;
      return false;
    }
    finally {
      Vdb.forceStatementClose(stmt);
      stmt = null;
    }

    Object args[] = new Object[1];
    args[0] = new Integer(rowCount -1);

    statusVector.addElement(new VxaServiceStatus(msgBundle.getMessage("5761", false, args)));

    // Determine how many free sessions are in the session pool.
    args = new Object[1];
    args[0] = new Integer(m_sessionFactory.sessionPoolDepth());

    statusVector.addElement(new VxaServiceStatus(msgBundle.getMessage("5759", false, args)));

    int [] counts = m_sessionFactory.getSessionCounts();

    args = new Object[3];
    args[0] = new Integer(counts[0]);
    args[1] = new Integer(counts[1]);
    args[2] = new Float(m_sessionFactory.getSessionCacheHitRate());

    statusVector.addElement(new VxaServiceStatus(msgBundle.getMessage("5760", false, args)));

    VxxtTRACE.out("\nDumping out in-use session pool list\n====================================", 2);

    dumpSessionLists();

    // Transfer contents of return vector into a VxaServiceStatus sequence
    VxaServiceStatus[] serviceStatus = new VxaServiceStatus[statusVector.size()];
    statusVector.copyInto(serviceStatus);
    statusHolder.value = serviceStatus;

    return serviceRunning;

  } // end status()

  public String displayableName(Locale locale)
  {
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
    return msgBundle.getMessage("5750", false);
  }

  // Sets up the session factory and the shared autocommit session.
  // Threads waiting in getTransactionSession() for the session factory
  // are notified once this is done.
  private synchronized void getInitialRepSession(String strCredentials) throws VdbLostConnectionException {
    String dbUserName = null;
    String dbPassWord = null;
    String dbSIDName = null;

    StringTokenizer st = new StringTokenizer(strCredentials, "/@\t\n\r");
    dbUserName = st.nextToken();
    dbPassWord = st.nextToken();

    if (st.hasMoreTokens())    dbSIDName = st.nextToken();
    else dbSIDName = "";

    this.m_sessionFactory = new VdbSessionFactory(true, false);

    m_RepCredentials = new VxxTargetCredentials(dbUserName, dbPassWord,
                                                dbSIDName, "",
                                                Locale.getDefault().toString());

    m_sessionFactory.setRepCredentials(m_RepCredentials);
    m_sessionFactory.setAppServer(appServer);

    // released in stopService()
    this.m_sessionAutoCommit = getAutoCommitSession();

    notifyAll(); // wake threads waiting for the session factory
  } // End of getInitialRepSession()



  // Re-establishes the shared autocommit session after a lost connection.
  //
  private void resetSharedAutoCommitSession()
  {
    VdbAutoCommitSession session = this.m_sessionAutoCommit;
    releaseSession(session, false);

    synchronized(m_monitorAutoCommitLock) {
      try {
        if (m_sessionAutoCommit == session) m_sessionAutoCommit = null;
        m_sessionAutoCommit = getAutoCommitSession();
      }
      catch (VdbLostConnectionException e) {
        VxxtTRACE.out("Unable to re-establish connection to OMS repository\n" + e.reason);
        appServer.connectionLost();
      }
    }
  }



  /**
   * shutdown the session service
    **/
  public void stopService() {
    if (m_threadClientMonitor != null)
      m_threadClientMonitor.interrupt();
    try {
      if (m_vxxoName != null && m_tieSessionService != null)   m_orb.deregister(m_vxxoName, m_tieSessionService);
    }
    catch (VxxoNameNotFoundException e) {
    }

    // release the shared autocommit session
    releaseSession(this.m_sessionAutoCommit);
    m_RepCredentials = null;

  }


  public void killService()   {
    VxxtTRACE.out("Session Service : Performing Kamikaze");

    // drop the repository credentials
    m_RepCredentials = null;

    try {
      m_orb.deregister(m_vxxoName, m_tieSessionService);
    }
    catch (VxxoNameNotFoundException e) { }
  }  // end killService()

  /**
   * Returns the session count reported by the session factory
    **/
  public int getSessionCount() {
    if (this.m_sessionFactory != null)
      return this.m_sessionFactory.getSessionCount();
    return 0;
  }  // end getSessionCount()

  public void dumpSessionLists(){
    if (this.m_sessionFactory != null)
      this.m_sessionFactory.dumpSessionLists();
    else
      VxxtTRACE.out("Unable to return session list. Session factory has been released!", 2);
  } // end dumpSessionLists()

  /**
   * Waits until the session factory is initialized.
   * Returns a session from the factory, or null if none could be obtained
    **/
  public VdbTransactionSession getTransactionSession() {

    synchronized (this) {
      while (true) {
        if (this.m_sessionFactory==null) try {
            wait();
          } catch(InterruptedException e)  {
          }
        else break;
      }
    }

    VdbTransactionSession vdbSession = null;

    try {
      vdbSession = this.m_sessionFactory.getTransactionSession(getRepositoryCredentials());
      prefetchSession();
    }
    catch (VdbSQLException vse) {
      VxxtTRACE.out("SQL Exception while obtaining a session");
      VxxtTRACE.out("Reason : " + vse.reason);
      VxxtTRACE.out("Stmt   : " + vse.sqlStmt);
      VxxtTRACE.out("error  : " + vse.errorCode);
    }
    catch (VdbLostConnectionException vle) {
      VxxtTRACE.out("Lost Connection");
    }

    return vdbSession;
  } // End of getTransactionSession()


  public VdbAutoCommitSession getAutoCommitSession() throws VdbLostConnectionException {

    VdbAutoCommitSession session;
    synchronized(this.m_monitorAutoCommitLock) {
      if (this.m_sessionAutoCommit == null) {
        this.m_sessionAutoCommit = getSystemAutoCommitSession(true);
        m_nAutoCommitRefCnt = 0;
      }

      m_nAutoCommitRefCnt++;
      session = this.m_sessionAutoCommit;
    }

    return session;
  }

  public VdbAutoCommitSession getPrivateAutoCommitSession() throws VdbLostConnectionException {
    return getSystemAutoCommitSession(false);
  }

  public VdbTransactionSession getSystemTransactionSession(boolean fShared) {

    VdbTransactionSession vdbSession = null;

    try {
      vdbSession = this.m_sessionFactory.getTransactionSession(getRepositoryCredentials());
      prefetchSession();
    }
    catch (VdbSQLException vse) {
      VxxtTRACE.out("SQL Exception while obtaining a session");
      VxxtTRACE.out("Reason : " + vse.reason);
      VxxtTRACE.out("Stmt   : " + vse.sqlStmt);
      VxxtTRACE.out("error  : " + vse.errorCode);
    }
    catch (VdbLostConnectionException vle) {
      VxxtTRACE.out("Lost Connection");
    }

    return vdbSession;
  } // End of getSystemTransactionSession()

  /**
   * Get an autocommit session
    **/
  private VdbAutoCommitSession getSystemAutoCommitSession(boolean fShared) throws VdbLostConnectionException {
    VdbAutoCommitSession vdbSession = null;

    try {
      if (fShared) {
        vdbSession = this.m_sessionFactory.getAutoCommitSession(getRepositoryCredentials());
      }
      else {
        vdbSession = this.m_sessionFactory.getPrivateAutoCommitSession(getRepositoryCredentials());
      }
      prefetchSession();
    }
    catch (VdbSQLException vse) {
      VxxtTRACE.out("SQL Exception while obtaining a session");
      VxxtTRACE.out("Reason : " + vse.reason);
      VxxtTRACE.out("Stmt   : " + vse.sqlStmt);
      VxxtTRACE.out("error  : " + vse.errorCode);
      throw new VdbLostConnectionException("SQL Exception:" + vse.reason, vse.errorCode);
    }
    catch (VdbLostConnectionException vle) {
      VxxtTRACE.out("Unable to allocate an autoCommitSession", 16);
      vle.printStackTrace();
      throw vle;
    }

    return vdbSession;
  }

  /**
  * If fewer sessions are available than the session headroom property asks for,
  * another session is created in the background.
   **/
  private void prefetchSession(){

    // Check with the session factory to see if we have enough,
    // and if not, then request one.
    if (m_sessionFactory.getAvailableSessionCount() < m_nSessionHeadroom) {
      try {
        appServer.getAvailableWorker().setWork(new VdsSessionPrefetch(m_sessionFactory, getRepositoryCredentials()));
      }
      catch (NoAvailabilityException e1) {
        VxxtTRACE.out("Vds: Unable to prefetch session. " + e1.toString());
      }
      catch (WorkerBusyException e2) {
        // This is not really an error condition, we do not have to log it.
      }
    }
  }

  /**
   * Return the session to the session pool.
    **/
  public void releaseSession(VdbSession session){
        releaseSession(session, true);
  }

  private void releaseSession(VdbSession session, boolean fToPool)
  {
     if (this.m_sessionFactory==null)
       return;

    // Don't really relinquish the shared autocommitted session.
    if (session == m_sessionAutoCommit)
    {
      synchronized (m_monitorAutoCommitLock)
      {
        if (--m_nAutoCommitRefCnt <= 0)
        {
        }
      }
    }
    else if (fToPool)
      this.m_sessionFactory.releaseToPool(session);
    else
      this.m_sessionFactory.releaseSession(session);
  }

  public void releaseSession(VdbCORBASession session){
    if (this.m_sessionFactory==null) return;
    this.m_sessionFactory.releaseToPool(session);
  }

  private VxxOEMKey principalLogin(String em_user) throws VdsInvalidPrincipalException, VdbSQLException, VdbLostConnectionException {
    String vdu_Password = null;
    String db_user = null;
    String dbRole = null;
    String guid = null;
    String odbcUserName = null;
    String reposUser = null;
    String perSessionId = null;
    int time=0;

    VxxtTRACE.out("VDS: IN principalLogin");

    // Get reference to vdu
    vdu =  (VduImpl)(appServer.getReference("vdu"));

    // Call vdu to authenticate the user
      Locale locale  = Locale.getDefault();

      try {
        String[] attrs = vdu.authenticate(em_user.toUpperCase());
      if (attrs == null) {
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
        String errorMsg = new String(msgBundle.getMessage("5752", true));
        VduOID oid = new VduOID("","",em_user.toUpperCase());
          throw new VdsInvalidPrincipalException(errorMsg,oid);
      }

      // Get the password and the principal attributes
        vdu_Password = attrs[0];
        db_user = attrs[1];
        dbRole = attrs[2];
        guid = attrs[3];
        odbcUserName = attrs[4];

      // Must encrypt the password
      String password = vdu_Password.toUpperCase();

      // If the reports user tries to login, the temporary password is to be checked so that the console cannot be logged in with that password.
      if (em_user.equalsIgnoreCase("REPORTS_USER") && (password.regionMatches(true,0,"oem_temporary_password",0,8)))
      {
        String errorMsg = MessageBundle.getMessageBundle("Vd", locale).getMessage("5762",false);
        VduOID oid = new VduOID("","",em_user.toUpperCase());
          throw new VdsInvalidPrincipalException(errorMsg,oid);
      }

      // Insert the user/session into the SMP_VDS_SESSIONS_TABLE
      // and return the session_id.
        VdbCallableStatement stmt = null;
        int iSessionId;

        try {
                stmt = m_sessionAutoCommit.createCallableStatement("BEGIN ? := SMP_VDS.insertPrincipal(?, ?, ?, ?); END;");
                stmt.clearParameters();
                stmt.registerOutParameter(4);    // Register Return Value

                stmt.bindParameter(em_user.toUpperCase());
                stmt.bindParameter(db_user.toUpperCase());
                stmt.bindParameter(INITIAL_NOTIFICATION_REF);
                stmt.bindParameter(m_strOmsHostName);

                m_sessionAutoCommit.executeQuery(stmt);

                // This returns the database session id
                iSessionId = stmt.getInt(1);
        }
        catch (VdbSQLException vse) {
          VxxtTRACE.out("Session Service : " + "SQL Exception while inserting principal\n" + vse.reason);
          throw vse;
        }
        catch (VdbLostConnectionException vle) {
          VxxtTRACE.out("Lost Connection");
          resetSharedAutoCommitSession();
          throw vle;
        }
        finally {
                  Vdb.forceStatementClose(stmt);
                        stmt = null;
        }

      // Produce Per-Session Id.. tokenized String of "em_user:ses_id"
    time = (int)System.currentTimeMillis();
      perSessionId = new String (em_user + ":" + Integer.toString(iSessionId) + ":" + db_user + ":" + dbRole + ":" + guid + ":" + odbcUserName + ":" + Integer.toString(time));

    // compute a hashcode for the password and use this hashcode as key for encrypting the persession ID
    byte[] encryptedPerSessionId = null;
    VxxdCrypt cryptoService = new VxxdCrypt();
    try {
    encryptedPerSessionId = cryptoService.encryptAsByteArray(VxxxString.getBytes(perSessionId), cryptoService.getKeyHash(password)); }
    catch (IOException ioe) {
        VxxtTRACE.out(ioe);
        throw new RuntimeException("Unable to serialize password" + ioe.toString());
    }
    finally {
      cryptoService.close();
    }

        insertSession(iSessionId, em_user, attrs);

    // construct a per session token object
    VxxEMSession vxxPerSessionToken = new VxxEMSession(encryptedPerSessionId,time);

      int mustChange = 0;
      TimeZone tz = new GregorianCalendar().getTimeZone();
      int gmtoffset = tz.getRawOffset();
      String strLocale = locale.toString();

      if (strLocale == null) strLocale = "";

        reposUser = VxaAppServer.getReposUser();
        if (reposUser == null) reposUser = "";

      VxxOEMKey tmpkey;
      // create and return the OEM key
      tmpkey = new VxxOEMKey(em_user.toLowerCase(), iSessionId, gmtoffset, strLocale, vxxPerSessionToken, reposUser);
      VxxtTRACE.out("VDS: OUT principalLogin");
      return tmpkey;
    }
    catch(VduNoPrincipalException vdde){
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
        String errorMsg = new String(msgBundle.getMessage("5752", true));
        VduOID oid = new VduOID(vdde.principalOID.getType(),vdde.principalOID.getOwner(),vdde.principalOID.getName());

        throw new VdsInvalidPrincipalException(errorMsg, oid);
      }
      catch(VduException vduEx ) {
        VxxtTRACE.out("VDS: VduException caught : "+ vduEx.reason);

        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
      String errorMsg = new String(msgBundle.getMessage("2", true));
        VduOID oid = new VduOID("","","");
        throw new VdsInvalidPrincipalException(errorMsg, oid);
      }
  }  // end principalLogin()

    /**
     * Now obsoleted.
        **/
    public VxxOEMKey secureLogon(String password, String em_user) throws VdsInvalidPrincipalException {
      throw new RuntimeException("version mismatch");
    }

        /**
         * The user (the IDL's p_Username) logs on; the client (OMSConnection.getEMKey) passes its
         * application name second and never its password: it proves the password by decrypting
         * the per-session token, and getPrincipalForOEMKey checks the token it sends back.
         */
        public VxxOEMKey secureLogonEx(String em_user, String appName, String clientVersion) throws VdsInvalidPrincipalException, VdsVersionMismatchException {
                // Negotiate the version.
                try {
                        negotiateVersion(clientVersion);
                        VxxOEMKey key = principalLogin(em_user.toUpperCase());
                        VdsSessionDetails sd = (VdsSessionDetails)m_SessionCache.get(new Integer(key.sessionId));
                        if (sd == null || sd.getPassword() == null) {
                                principalLogout(key.sessionId);
                                String errorMsg = MessageBundle.getMessageBundle("Vd", Locale.getDefault()).getMessage("5752", true);
                                throw new VdsInvalidPrincipalException(errorMsg, new VduOID("", "", em_user.toUpperCase()));
                        }
                        registerResourceSession(key);
                        return key;
                }
                catch (VdbSQLException sqe) {
                        sqe.printStackTrace();
                        throw new RuntimeException(sqe.getMessage());
                }
        catch (VdbLostConnectionException le) {
          le.printStackTrace();
                throw new RuntimeException(le.getMessage());
        }
        catch(RuntimeException re) {
          re.printStackTrace();
                throw re;
        }
    }

    public boolean logout(VxxOEMKey em_Key){
      return principalLogout(em_Key);
  }  // end logout()

    // Checks that the repository is compliant with the given version of a plugin.
    public void validateProduct(VxxOEMKey key, String plugin, int version) throws VdsValidationFailedException   {

      Locale locale = VxxLocale.getLocale(key.locale);
      try {

        validateRepository(plugin, version);
      }
      catch(RepositoryValidationException re){
        throw new VdsValidationFailedException(re.getUserMessage(locale));
      }
      catch (Exception e) {
        // report this to the validator and return
        e.printStackTrace();
      throw new VdsValidationFailedException(e.toString());
      }
  }

    // Negotiates the binary compatability of the OMS and the client.
        private void negotiateVersion(String CONNECT_VERSION)  throws VdsVersionMismatchException {
      // the OMS major/minor version numbers.
                String omsVersion = appServer.getOMSVersion();

      StringTokenizer omsVersionTokenizer = new StringTokenizer(omsVersion, ".");
      omsVersion = omsVersionTokenizer.nextToken() + "." +
               omsVersionTokenizer.nextToken();

                StringTokenizer connectVersionTokenizer = new StringTokenizer(CONNECT_VERSION, ".");
      String connectVersion = connectVersionTokenizer.nextToken() + "." +
                            connectVersionTokenizer.nextToken();

      if (!omsVersion.equalsIgnoreCase(connectVersion)) {
        throw new VdsVersionMismatchException(appServer.getOMSVersion());
      }
    }

    public VxxOEMKey regenerateOEMKey(VxxOEMKey key, String newPassword) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException {

                String curPassword = null;

                VdsSessionDetails sd = getSessionDetails(key);
        if (sd != null) {
           curPassword = sd.getPassword().toUpperCase();
                }

                curPassword = curPassword.toUpperCase();
                newPassword = newPassword.toUpperCase();

        VxxdCrypt cryptoService = new VxxdCrypt();
      byte[] decryptedPerSessionId = null;
        try {
    decryptedPerSessionId = cryptoService.decryptAsByteArray(key.perSessionToken.keyDetails, cryptoService.getKeyHash(curPassword));
    key.perSessionToken.keyDetails = cryptoService.encryptAsByteArray(decryptedPerSessionId, cryptoService.getKeyHash(newPassword)); }
    finally {
      cryptoService.close();
    }
        return key;
        }

  public void removeSessionFromCache(VxxOEMKey key){
    Integer iSessionKey =  new Integer(key.sessionId);
    m_SessionCache.remove(iSessionKey);
  }

  public void validateSessionKey(VxxOEMKey key) throws VxxInvalidOEMKeyException ,VdbLostConnectionException {
        try {
      MessageBundle msgBundle = null;
          msgBundle = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));

      VdsSessionDetails sd = getSessionDetails(key);

      if (sd == null) {
        VxxtTRACE.out("VDS validateSessionKey - no session details returned ");
        throw new VxxInvalidOEMKeyException(msgBundle.getMessage("5753", true));
      }
      else { // verify that the user name passed in matches the user name in the session key
        String user = sd.getPrincipalName();
        if ((!user.equalsIgnoreCase(key.username))) {
          VxxtTRACE.out("VDS validateSessionKey - **** Username doesn't match Session key ****");
          throw new VxxInvalidOEMKeyException(msgBundle.getMessage("5753", true));
        }
        // and that the key carries the client's proof of the password
        getPrincipalForOEMKey(key);

      }

        } catch (VdbSQLException sqe) {
                sqe.printStackTrace();
                throw new RuntimeException(sqe.getMessage());
    }

    } // end validateSessionKey()


  public boolean isSuperUser(VxxOEMKey key) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException
  {
    // Check to see if the session is already in the cache.
    VdsSessionDetails sd = getSessionDetails(key);
        return sd.getIsSuperUser();
  }

  private VdsSessionDetails getSessionDetails(VxxOEMKey key) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException
  {
    Locale locale = VxxLocale.getLocale(key.locale);

    String principal = null;

    VdbStatement stmt = null;
    VdbResultSet result = null;

        // Check to see if the session is already in the cache.
        VdsSessionDetails sd = null;

    int sessionId = key.sessionId;
        Integer iSessionId = new Integer(sessionId);

        VdsSessionDetails vsd = (VdsSessionDetails)m_SessionCache.get(iSessionId);
        if (vsd != null) {
          sd = vsd;
          return sd;
        }

    try {
    // Look up the principal of the session.
                stmt = m_sessionAutoCommit.createStatement("select principal_name from smp_vds_sessions_table where session_id = ?");
        stmt.clearParameters();
        stmt.bindParameter(sessionId);

          result = m_sessionAutoCommit.executeQuery(stmt);

          if (result.next() != false) {
            principal = new String (result.getString(result.findColumn("PRINCIPAL_NAME")));
          }
      else {
        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
        VxxtTRACE.out("VDS getPrincipalDetails - no principal exception thrown ");
        throw new VxxInvalidOEMKeyException(msgBundle.getMessage("5753", true));
      }
    }

    catch (VdbSQLException sqe) {
          VxxtTRACE.out(" sql exception while querying for principal name");
      VxxtTRACE.out("Reason : " + sqe.reason);
      throw sqe;
    }
        finally {
              Vdb.forceStatementClose(stmt);
              stmt = null;
      }

    // Authenticate the session
    vdu =  (VduImpl)(appServer.getReference("vdu"));

    String attrs[] = null;

    try {
      attrs = vdu.authenticate(principal);
    }
    catch(VduNoPrincipalException vdde) {
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
      VxxtTRACE.out("VDS getPrincipalDetails - no principal exception thrown ");
      throw new VxxInvalidOEMKeyException(msgBundle.getMessage("5752", true));
    }
    catch(VduException vduEx ) {
      VxxtTRACE.out("VDS: VduException caught : "+ vduEx.reason);

      MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", locale);
      VxxtTRACE.out("VDS getPrincipalDetails - no principal exception thrown ");
    throw new VxxInvalidOEMKeyException(msgBundle.getMessage("2", true));
    }

    sd = insertSession(sessionId, principal, attrs);

        return sd;
  }


  public VduEMOID getPrincipalForOEMKey(VxxOEMKey key)
                    throws VxxInvalidOEMKeyException, VdbLostConnectionException
        {
    // see if the caller provided key has a hashcode that matches the hashcode of the password
    String principal = null;
    String principalType = null;

    String perSessionId = null;


    VdsSessionDetails sd = null;
    try {
      sd = getSessionDetails(key);
    }
    catch(VdbSQLException vse) {
      vse.printStackTrace();
      throw new RuntimeException(vse.getMessage());
    }

    principal = sd.getPrincipalName();
        String password = sd.getPassword().toUpperCase();

    // Now, get the per-session Id and crack into Per-Session Id as String
    byte[] decryptedPerSessionId = null;
    VxxdCrypt cryptoService = new VxxdCrypt();
    try {
    decryptedPerSessionId = cryptoService.decryptAsByteArray(key.perSessionToken.keyDetails, cryptoService.getKeyHash(password));
    perSessionId = VxxxString.toString(decryptedPerSessionId); }
    catch(IOException ioe) {
        VxxtTRACE.out(ioe);
        throw new RuntimeException("Unable to serialize or deserialize password" + ioe.toString());
    }
    catch(ClassNotFoundException e) {
        VxxtTRACE.out(e);
        throw new RuntimeException("Class not found" + e.toString());
    }
    finally {
      cryptoService.close();
    }
    perSessionId = perSessionId.trim();

    StringTokenizer st = new StringTokenizer(perSessionId,":");

    String tokenPrincipal = null;
    try {
    Integer.parseInt(st.nextToken());

    tokenPrincipal = st.nextToken();

    principalType = st.nextToken();
    Integer.parseInt(st.nextToken());
    }
    catch (NumberFormatException nfe) {
      // not the client's proof (session id first): the token as the logon returned it
      tokenPrincipal = null;
    }

    if (tokenPrincipal != null && tokenPrincipal.compareTo(principal) == 0) {
      return new VduEMOID(principalType.toUpperCase(), tokenPrincipal.toUpperCase(), tokenPrincipal.toUpperCase());
    }

    // throw InvalidKeyException
    MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", VxxLocale.getLocale(key.locale));
        String s = new String(msgBundle.getMessage("5754", true));
    throw new VxxInvalidOEMKeyException(s);

  } // end getPrincipalForOEMKey()


    public String getSessionUsername(VxxOEMKey key)
          throws VxxInvalidOEMKeyException, VdbLostConnectionException
  {
        VduEMOID oid = getPrincipalForOEMKey(key);
        return oid.getName();
  }

    public String getSessionApplicationName(VxxOEMKey key)
          throws VxxInvalidOEMKeyException, VdbLostConnectionException
  {
        EMApplicationName appName = null;
        try {
                appName = new EMApplicationName("Console");
        }
        catch (BadParameterException bpe)
        {
        }
          return appName.getName();
  }


  /*******************************************************************************************/
  // LOGOFF method
      // ********
      // Since we use connection pool, all we needto do is to remove the user from the VDS_SESSIONS
      // table so that we cannot validate the session until further notice!!!
  //    IN:
  //          OEM key
      //  OUT:
  //          false when failed
  //          true      when logoff success

  public boolean principalLogout(VxxOEMKey key) {
    boolean result = principalLogout(key.sessionId);
        deregisterResourceSession(key.sessionId);
    return result;
  }

  /*******************************************************************************************/
  private boolean principalLogout(int sessionId) {
    VxxtTRACE.out("Logging out principal at SessionId: " + sessionId);
    VdbStatement stmt = null;

    // Remove session from vds table on logout!!!!!
    try {
      stmt = m_sessionAutoCommit.createStatement("delete from SMP_VDS_SESSIONS_TABLE where session_id = UPPER(?)");

      stmt.clearParameters();
      stmt.bindParameter(sessionId);
      m_sessionAutoCommit.executeDML(stmt);

      // terminate the crypto session
      VxaAppServer.getCryptoServer().terminateSession(Integer.toString(sessionId));


    }


    catch(VdbSQLException vse){
      VxxtTRACE.out("Session Service : " + "SQL Exception while deleting principal");
      return false;
    }
    catch (VdbLostConnectionException vle) {
      VxxtTRACE.out("Lost Connection");
      resetSharedAutoCommitSession();
      return false;
    }
    finally {
             Vdb.forceStatementClose(stmt);
             stmt = null;
    }

    // Remove the entry from the session hash table
    Integer iSessionKey =  new Integer(sessionId);
    m_SessionCache.remove(iSessionKey);

    // Return success
    return true;
  }

  public VxxTargetCredentials getRepositoryCredentials()
  {
    return m_RepCredentials;
  }

  public boolean isLoggedIn(String name) throws VdbSQLException, VdbLostConnectionException {
    VdbStatement stmt = null;

    // Look for any session of this principal
    try {
      stmt = m_sessionAutoCommit.createStatement("select session_id FROM SMP_VDS_SESSIONS_TABLE where principal_name = ?");
      stmt.clearParameters();
      stmt.bindParameter(name.toUpperCase());
      VdbResultSet result = m_sessionAutoCommit.executeQuery(stmt);

      if (result.next() == false)
        return false;

      return true;
    }
    finally {
      Vdb.forceStatementClose(stmt);
      stmt = null;
    }
  }

  public Hashtable getLoggedInPrincipals()
  {
    Hashtable principals = new Hashtable();
    VdbStatement stmt = null;

    try {
      // Use of Distinct for the user (unique usernames)
      stmt = m_sessionAutoCommit.createStatement("select distinct principal_name from smp_vds_sessions_table");
      VdbResultSet result = m_sessionAutoCommit.executeQuery(stmt);

      while (result.next() == true) {
        String name = result.getString(result.findColumn("PRINCIPAL_NAME"));

        principals.put(name, name);
      }
    }
    catch (VdbSQLException sqe) {
      VxxtTRACE.out(" sql exception while querying for logged in principals");
      VxxtTRACE.out("Reason : " + sqe.reason);
      VxxtTRACE.out("Stmt   : " + sqe.sqlStmt);
      VxxtTRACE.out("error  : " + sqe.errorCode);
    }
    catch (VdbLostConnectionException le) {
      VxxtTRACE.out("Vds getLoggedInPrincipals - Lost Connection");
      resetSharedAutoCommitSession();
    }
    finally {
          Vdb.forceStatementClose(stmt);
                stmt = null;
    }

    return principals;
  }

  public void validateRepository(ApplicationName application, int majorVersion)
       throws RepositoryActionException, java.lang.InterruptedException
  {
    validateRepository(application.getName(), majorVersion);
  }

  // Validates the repository through RepositoryManager on a private
  // autocommit session, which is released right after validation.
  private void validateRepository(String plugin, int version) throws RepositoryActionException, java.lang.InterruptedException
  {
        VxxtTRACE.out("Validating repository : " + plugin + " Version: " + version, 2);

    VdbAutoCommitSession session = null;

    try {
      session = getPrivateAutoCommitSession();
      RepositoryManager.validateProduct(session, plugin, version, false);
    }
    catch (VdbLostConnectionException le) {
      VxxtTRACE.out("Lost Connection");
    }
    finally {
      if (session != null)
      {
        RepositoryManager.releaseSession(session);
        releaseSession(session);
        session = null;
      }
    }
  }

  //***********************************************************************************************************
  // Log User Out of All Sessions
  public void logoutAllSessions(String usrName)
  {
    VdbStatement stmt = null;

    try {
      stmt = m_sessionAutoCommit.createStatement("select session_id FROM SMP_VDS_SESSIONS_TABLE where principal_name = ?");
      stmt.clearParameters();
      stmt.bindParameter(usrName.toUpperCase());

      VdbResultSet result = m_sessionAutoCommit.executeQuery(stmt);

      while (result.next() == true) {
        int iSessionId = result.getInt(result.findColumn("SESSION_ID"));

        this.principalLogout(iSessionId);
        this.deregisterResourceSession(iSessionId);
      }
    }
    catch (VdbSQLException e) {
      VxxtTRACE.out(" sql exception in logoutAllSessions ");
      VxxtTRACE.out("Reason : " + e.reason);
      VxxtTRACE.out("Stmt   : " + e.sqlStmt);
      VxxtTRACE.out("error  : " + e.errorCode);
    }
    catch (VdbLostConnectionException e) {
      VxxtTRACE.out("Lost Connection");
      resetSharedAutoCommitSession();
    }
    finally {
      Vdb.forceStatementClose(stmt);
      stmt = null;
    }
  }

  // end logoutAllSessions()
  //***********************************************************************************************************
  // Heartbeat to the Console Client
  public void clientHeartbeat(VxxOEMKey key) throws VxxInvalidOEMKeyException
  {
    try {
      VxxtTRACE.out("ClientHeartbeat for " + key.username + "/" + key.sessionId, 2);

      // Does the session still exist, can we validate the key?
      validateSessionKey(key);

      // Take another marker for the client.  This is OMS time, NOT the client time.
      synchronized (m_listResourceSessionHeartbeat) {
        synchronized(m_hashResourceSession) {
          ResourceSession resSession = m_hashResourceSession.get(key);

          if (resSession == null) {
            VxxtTRACE.out("Heartbeat received by RM for an unknown client", 15);
            MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd", Locale.getDefault());
            throw new VxxInvalidOEMKeyException(msgBundle.getMessage("5753", true));
          }

          m_listResourceSessionHeartbeat.dequeueNode(resSession);          // Take the node out
          resSession.updateTimestamp();                                    // Update its timestamp
          m_listResourceSessionHeartbeat.appendNode(resSession);           // Insert the node once more, it should now be at the end, assuming the list is in order
        }
      }
    }
    catch (VdbLostConnectionException le) {
      le.printStackTrace();
      throw new RuntimeException(le.getMessage());
    }
  } // end clientHeartbeat()

  // Handles a fault that took place in one of the OMS hosts:
  // release the sessions established by the failed OMS hosts.
  //
  public void handleFault(VdbTransactionSession session, VdbReadWriteTransaction gxtrans, String[] failedOMSGuids)
          throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
    VxxtTRACE.out("VDS: handleFault Entered.");
        releaseOMSSessions(session, gxtrans, failedOMSGuids);
        VxxtTRACE.out("VDS: handleFault Exit.");
  }

  // Release the sessions established by the given OMS host.
  //
  private void releaseOMSSessions(VdbTransactionSession session, VdbReadWriteTransaction gxtrans, String[] omsguids) throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
          if (omsguids.length == 0) return;

          VdbStatement stmt = null;
          try {
                        String strGuids = VxxxUtility.quoteCommaSeparate(omsguids);
                        Object[] args =new String[] { strGuids };
                        String sql = MessageFormat.format("delete from smp_vds_sessions_table where oms in ({0})", args);
                        VxxtTRACE.out(sql);
                        if (gxtrans == null) {
                  stmt = m_sessionAutoCommit.createStatement(sql);
                            m_sessionAutoCommit.executeDML(stmt);
                        }
                        else {
                                  stmt = session.createStatement(sql);
                                  gxtrans.executeDML(stmt);
                        }
          } finally {
                        Vdb.forceStatementClose(stmt);
                        stmt = null;
          }
  }


  public ResourceId registerResource(VxxOEMKey key, ResourceListener gxoresourcelistener, Object data) throws VxxInvalidOEMKeyException, VdbLostConnectionException
  {
    // Add this resource and its listener and its data to the ResourceSession for this session.key
    this.validateSessionKey(key);

    VxxtTRACE.out("***Registering Resource: listener=" + gxoresourcelistener.getClass().getName() + ", object=" + (data==null ? "null" : data.getClass().getName()), 2);

    ResourceId resourceID = null;

    // Find the ResourceSession object that was created on the original registerResourceSession() and add our data
    ResourceSession resSession = m_hashResourceSession.get(key);

    if (resSession == null) {        // Most likely not a valid key
      throw new VxxInvalidOEMKeyException();
    }

    resourceID = resSession.registerResource(key, gxoresourcelistener, data);


    return resourceID;
  }

  public void registerResource(ResourceListener gxoresourcelistener)
  {
    m_genericResourceListeners.addElement(gxoresourcelistener);

  }

  public void deregisterResource(ResourceListener gxoresourcelistener)
  {
    m_genericResourceListeners.removeElement(gxoresourcelistener);

  }

  public void deregisterResource(ResourceId resid)
  {
    VxxtTRACE.out("***DeRegistering Resource: listener=" + resid.getListener().getClass().getName() + ", userData=" + (resid.getUserData()==null ? "null" : resid.getUserData().getClass().getName()), 2);

    // Remove the resourceData from this ResourceSession
    ResourceSession resSession = m_hashResourceSession.get(resid.getOEMKey());

    if (resSession != null) {        // Otherwise ResourceSession no longer exists
      resSession.deregisterResource(resid);
    }
  }

  private void registerResourceSession(VxxOEMKey key)
  {
    ResourceSession resSession = new ResourceSession(key);

    synchronized (m_listResourceSessionHeartbeat) {
      m_hashResourceSession.put(resSession);                          // Add it to the hash table
      resSession.updateTimestamp();                                   // Mark that a time has elapsed
      m_listResourceSessionHeartbeat.appendNode(resSession);          // Add it to the linked list.
    }
  }

  // This cancels the ResourceSession of the user.
  // It gets called when the user logs out.
  // clientSessionTerminated() is then called on the registered resource listeners
  // so that the resources used by the session are released.
  private void deregisterResourceSession(long lKey)
  {
    ResourceSession resSession = null;
    synchronized (m_listResourceSessionHeartbeat) {
      resSession = m_hashResourceSession.remove(lKey);                // Remove the hash table entry
      if (resSession == null) return;                                 // If it does not exist, return
      m_listResourceSessionHeartbeat.dequeueNode(resSession);         // Remove the entry from the linked list
    }

    releaseResources(resSession);
  }

  private void releaseResources(ResourceSession resSession)
  {
    // Iterate over all of the ResourceId's for this session and release them.
    Enumeration e = resSession.resourceElements();

    while (e.hasMoreElements() == true) {
      ResourceId resid = (ResourceId)e.nextElement();
      ResourceListener res = resid.getListener();

      try {
        VxxtTRACE.out("***Client terminated, releasing: listener=" + resid.getListener().getClass().getName() + ", userData=" + (resid.getUserData()==null ? "null" : resid.getUserData().getClass().getName()), 2);
        res.clientSessionTerminated(resid, resid.getUserData());
      }
      // Log this error condition, but do nothing
      catch(Exception e2) {
        VxxtTRACE.out("ResourceReleaseException when releasing resources for " + resid.getOEMKey(), 15);
        e2.printStackTrace();
      }
    }

    // Now release the resources for any resource listeners that registered as general listeners
    // Create a fake resource id for this operation (satisfy the listener that something was passed in)
    ResourceId resid = new ResourceId(resSession.getKey(), null, null);

    // Iterate through all of the generic resource listeners
    Enumeration e2 = m_genericResourceListeners.elements();

    while (e2.hasMoreElements() == true) {
      // Send these out blind
      ResourceListener res = (ResourceListener)e2.nextElement();
      res.clientSessionTerminated(resid, null);
    }
  }

  // Scans the heartbeat list for sessions whose last heartbeat is older than the
  // client timeout, then logs those sessions out and releases their resources.
  void detectClientDeath() {
    Vector vectorDeadSessions = new Vector();

        m_listResourceSessionHeartbeat.dumpList();

    synchronized (m_listResourceSessionHeartbeat) {
      for (Enumeration e = m_listResourceSessionHeartbeat.elements(); e.hasMoreElements() == true; ) {
        ResourceSession session = (ResourceSession)e.nextElement();
        // Compare with server time, not client since we have proof it came in at the given time
        if ((System.currentTimeMillis() - session.getTimestamp().getTime()) > m_nClientTimeoutInterval)
        {
          VxxtTRACE.out("Connection by " + session.getKey().username + "/" + session.getKey().sessionId + " has timed out!");
          if (m_hashResourceSession.remove(session.getKey().sessionId) == null) continue;   // If no longer in the hash table

          m_listResourceSessionHeartbeat.dequeueNode(session);           // Take the node out of the Heartbeat list
          vectorDeadSessions.addElement(session);                        // Add the element to a list of dead sessions which must have logout() called for them
        }
        else break;    // Stop scanning through the list; it is in time-stamp order!
      }
    }

    for (int i=0; i < vectorDeadSessions.size(); ++i)
    {
      ResourceSession resSession = (ResourceSession)vectorDeadSessions.elementAt(i);
      principalLogout(resSession.getKey().sessionId);    // Now log the user out completely and release the session
      releaseResources(resSession);

    }
  }


  private VdsSessionDetails insertSession(int sessionid, String user, String[] attrs) {
        boolean bSuper = attrs[2].equals("t");

        VdsSessionDetails sd = new VdsSessionDetails(user, attrs[0], attrs[1], bSuper);
    m_SessionCache.put(new Integer(sessionid), sd);
        return sd;
  }

} // END OF CLASS VdsImpl

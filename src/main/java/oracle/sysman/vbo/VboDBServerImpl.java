/*
 * Hands out database sessions and VBO database objects to clients through a CORBA-exported
 * factory, backed by the single VdbSessionFactory built in the constructor. The app server drives
 * the lifecycle: initializeService stores the app server and domain, startService loads the
 * SQL-logging settings and looks up the "vdv", "vds" and "vdu" services, exportServices registers
 * the factory as "VboDBServer", and stopService or killService deregisters it. Each
 * object-creation method instantiates a VboDBObjectImpl by class name, binds it to this server and
 * to an auto-commit session, then registers its tie object with the ORB. The SQL-logging fields
 * decide whether sessions looked up by id get a logger, and objects on the cleanup list are
 * cleaned up in stopService.
 */
package oracle.sysman.vbo;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.Factory;
import oracle.sysman.emSDK.adminObj.server.FactoryImpl;
import oracle.sysman.emSDK.adminObj.server.FactoryOperations;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbRepSessionPool;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLLogger;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdb._tie_VdbCORBASession;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetNamingService;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNameServiceException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Acts as VBO name space factory for allocating DB implementative objects. Also maintains the
 * VdbSessionFactory reference that is used to create and release sessions.
 * 
 */

public class VboDBServerImpl extends FactoryImpl
  implements VboDBServerOperations, VxaMASService, VboDBServerTemp, VdbRepSessionPool
{

  /**
   * Created once in the constructor and used by every credential-based or id-based session getter;
   * the repository getters use the "vds" service instead.
   */
  private VdbSessionFactory m_sqlEngine;
  /**
   * Set by startService from the app server's "vdv" reference and null before that;
   * getPreferredCreds depends on it.
   */
  private VdvUserManagerImpl m_userManager;
  /**
   * Set by startService from "vds"; the repository methods below look up "vds" again on each call
   * rather than reading this field.
   */
  private VdsImpl m_sessionManager;
  /**
   * Set by startService from "vdu"; isApplianceDatabase reads the superuser list through it.
   */
  private VduImpl m_securityManager;
  /**
   * Static, so every instance shares one bundle, loaded in the default locale by the first
   * constructor; it supplies message 1507 in findSession and 1504 in status.
   */
  private static MessageBundle msgBundle;
  /**
   * Assigned by initializeService and cleared by stopService; every method that calls getReference
   * on it needs initializeService to have run first.
   */
  private VxaAppServer m_appServer;
  private String m_domainName;
  /**
   * Created lazily by addObjectToCleanUpList; null means no object has ever been registered for
   * cleanup.
   */
  private Vector _objectsList  = null;
  /**
   * Together with m_maxRows and m_sqlType, decides what logger findSession attaches;
   * loadOMSSQLLogging restores the defaults 10000 and 3 when a property is empty.
   */
  private boolean m_isSqlLogEnabled = false;
  private int m_maxRows = 10000;
  private int m_sqlType = 3;
  /**
   * Holds only the logger most recently created by findSession or enableSessionSQLLogging; each
   * such call replaces it.
   */
  private VdbSQLLogger m_vdbSQLLogger = null;

  
  /**
    Creates the session factory with session pooling disabled.
   * */

  public VboDBServerImpl()
  {
    super();

    // Every session the factory hands out comes from this one VdbSessionFactory.
    m_sqlEngine = new VdbSessionFactory(true, false); 
    // A depth of 0 turns off pooling, so released sessions are not kept for reuse.
    m_sqlEngine.setSessionPoolDepth(0); // no session pooling

    /* Get share_sessions mode from system property. This allows for easy
     * toggling between shared and non shared connections.
     */
    boolean share_sessions = Boolean.getBoolean("oms.vbo.share_sessions");
    // Boolean.getBoolean is true only when the system property exists and equals "true", ignoring
    // case; an absent property gives false (non-shared).
    m_sqlEngine.setSessionSharing(share_sessions);
    VxxtTRACE.out("VBO - VboDBServerImpl session sharing is set to be " + Boolean.toString(share_sessions) );

    // Only the first instance loads the bundle; later instances reuse the static one.
    if (msgBundle==null)
        msgBundle = MessageBundle.getMessageBundle("Vbo",Locale.getDefault());
  }
  /**
    Creates the IDL tie object for the given operations.
   * */

  protected Factory createIDLObject(FactoryOperations operations)
  {
    // The cast throws ClassCastException unless operations implements VboDBServerOperations.
    return (new _tie_VboDBServer((VboDBServerOperations)operations));
  }

  /**
    Gets a valid session for the given key and VxxTargetCredentials from the
    VdbSessionFactory.
   * */
  public VdbCORBASession getValidSession(VxxOEMKey key, VxxTargetCredentials credentials,boolean isprivateSession)
  throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
  {
    // The factory gets the app server lazily; if this runs before initializeService, it is handed
    // null and the check succeeds again on the next call.
    if ( m_sqlEngine.getAppServer() == null )
    {
      m_sqlEngine.setAppServer(m_appServer);
    }
    // isprivateSession is passed through unchanged to choose the factory's private or shared path.
    return m_sqlEngine.getValidSession(key,credentials,isprivateSession);
  }
  
  /**
    Gets a session for the given credentials
   * */
  public VdbCORBASession getSession(VxxTargetCredentials credentials)
       throws VdbSQLException, VdbLostConnectionException
  {
    // Unlike getValidSession, this does not first give the factory the app server.
    return m_sqlEngine.getSession(credentials);
  }
  
  /**
   * Uses the same lazy app-server hand-off as getValidSession; getSessionPrefCreds reaches the
   * factory through this method.
   */
  public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials credentials)
  throws VdbSQLException, VdbLostConnectionException
  {
    if ( m_sqlEngine.getAppServer() == null ) 
    {
      m_sqlEngine.setAppServer(m_appServer);
    }
    return m_sqlEngine.getManagedSession(key, credentials);
  }
  /** Gets a disconnected session
  */
  public VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials credentials)
  throws VdbSQLException, VdbLostConnectionException
  {
    return m_sqlEngine.getSessionDisconnected(key, credentials);
  }
  /**
    Gets a private session
   * */
  public VdbCORBASession getPrivateSession(VxxTargetCredentials credentials)
  throws VdbSQLException, VdbLostConnectionException
  {
    return m_sqlEngine.getPrivateSession(credentials);
  }
  /**
    Gets a private, disconnected session
   * */
  public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials credentials)
  throws VdbSQLException, VdbLostConnectionException
  {
   return m_sqlEngine.getPrivateSessionDisconnected(credentials);
  }
  /**
    Gets an auto commit CORBA session to the repository for the session specified
    in the given VxxOEMKey.
  * */
  public VdbCORBASession getRepositorySession(VxxOEMKey key)
   throws VxxInvalidOEMKeyException
  {
    // The "vds" reference is looked up on every call, so m_appServer must be set.
    VdsImpl _s = (VdsImpl) m_appServer.getReference("vds");
    try 
    {
      // The key is validated before a session is taken, so an invalid key fails without using a
      // session.
      _s.validateSessionKey(key);
      // The caller receives the CORBA tie object, not the auto-commit session itself.
      return (_s.getPrivateAutoCommitSession()).getTieObject();
    }  
    catch (VdbLostConnectionException e)
    {
      // A lost connection is reported as an invalid key: message 280 from the "Vd" bundle in the
      // key's locale, with the exception's reason as its argument.
      MessageBundle mbVd = MessageBundle.getMessageBundle("Vd", 
      VxxLocale.getLocale(key.locale) );
      Object[] o = {e.reason};
      throw new VxxInvalidOEMKeyException ( mbVd.getMessage("280",true, o) );
    }
  }
  /**
   * Hands the session back to the "vds" service that issued it.
   */
  public void releaseRepositorySession(VdbCORBASession session)
  {
    VdsImpl _s = (VdsImpl) m_appServer.getReference("vds");
    _s.releaseSession(session);
  }
  /**
    Gets a private auto commit CORBA session to the repository for the session specified
    in the given VxxOEMKey.
  * */
  public VdbCORBASession getPrivateRepositorySession(VxxOEMKey key)
   throws VxxInvalidOEMKeyException
  {
    // Same steps as getRepositorySession(VxxOEMKey): validate the key, then return the tie of a
    // private auto-commit session.
    VdsImpl _s = (VdsImpl)  m_appServer.getReference("vds");
    try 
    {
      _s.validateSessionKey(key);
      return (_s.getPrivateAutoCommitSession()).getTieObject();
    }  
    catch (VdbLostConnectionException e)
    {
      MessageBundle mbVd = MessageBundle.getMessageBundle("Vd", 
      VxxLocale.getLocale(key.locale) );
      Object[] o = {e.reason};
      throw new VxxInvalidOEMKeyException ( mbVd.getMessage("280",true, o) );
    }
  }
  /**
   * Returns sessions from getPrivateRepositorySession to "vds".
   */
  public void releasePrivateRepositorySession(VdbCORBASession session)
  {
    VdsImpl _s = (VdsImpl) m_appServer.getReference("vds");
    _s.releaseSession(session);
  }
  /**
   *  Gets the preferred stored credentials for the given database target.
   *  Returns null if they cannot be obtained.
   */
  private VxxTargetCredentials getPreferredCreds(VxxOEMKey key, String targetName)
   throws VxxInvalidOEMKeyException
  {
    // Stays null unless every step below succeeds; callers treat null as "no preferred
    // credentials".
    VxxTargetCredentials vxxtc = null;
    try
    {
      // The lookup always asks for the "oracle_sysman_database" target type.
      VdvPreferredCredential vdvpc = 
       m_userManager.getPreferredCredential(key, targetName, "oracle_sysman_database"); 

      // Decrypt the incoming credentials; on failure they are left encrypted.
      try
      {
        // The session id in decimal is the crypto context; on a crypto-session failure the string
        // is left as stored and parsing goes on with it.
        vdvpc.credential = VxaAppServer.getCryptoServer().decrypt(Long.toString(key.sessionId), vdvpc.credential);
      }
      catch (VxxdCryptoSessionException cse)
      {
        VxxtTRACE.out(cse.toString());
      }
      // If it has come here, the credentials are now decrypted (or left encrypted)

      VdvLocale locale = m_userManager.getUserLocale(key);

      // Builds language_country_variant; for example "en", "US" and "" give "en_US_".
      String localeStr = locale.language + "_" + locale.country + "_" + locale.variant;


      // Create an appropriate DatabaseCredentials and have it parse and 
      // extract the contents of the credential string
      Object credentialsObj = Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials").newInstance();
      ((DatabaseCredentials)credentialsObj).setCredential(vdvpc.credential);

      // User, password and role come from the parsed credential string, the service name from the
      // stored preferred credential.
      vxxtc = new VxxTargetCredentials(((DatabaseCredentials)credentialsObj).getUsername(),
        ((DatabaseCredentials)credentialsObj).getPassword(),
        vdvpc.serviceName,
        ((DatabaseCredentials)credentialsObj).getRole(),
        localeStr);
    }
    catch (VxxCryptoException ce)
    {
      VxxtTRACE.out(ce.toString());
    }
    catch (VdvNoSuchUserException ve)
    {
      VxxtTRACE.out("VboDBServerImpl.java: getPreferredCreds(): VdvNoSuchUserException: " + ve.reason);
    }
    catch (VxxIllegalAccessException ae)
    {
      VxxtTRACE.out("VboDBServerImpl.java: getPreferredCreds(): VxxIllegalAccessException: " + ae.reason);
    }
    catch (Exception ee)
    {
      // Any other exception is only traced, so the method returns null.
      VxxtTRACE.out("VboDBServerImpl.java: getPreferredCreds(): Exception: " + ee.getMessage() );
    }

    return vxxtc;
  }

  public VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String targetName)
   throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
  {
    // No preferred credentials means null is returned instead of an exception.
    VxxTargetCredentials vxxtc = getPreferredCreds(key, targetName);
    if (vxxtc == null)
    {
      return null;
    }

    try
    {
      // Encrypt the outgoing credentials.
      vxxtc.password = VxxxString.byteArrayToAsciiString(
        VxaAppServer.getCryptoServer().encrypt(Long.toString(key.sessionId), vxxtc.password.getBytes("UTF8")));

    }
    catch (VxxdCryptoSessionException cse)
    {
      // Both encryption failures are traced at level 16 and rethrown unchecked, so the caller
      // receives a RuntimeException, not a checked exception.
      cse.printStackTrace();
      String exMsg = "VboDBServerImpl.java::getSessionPrefCreds() " + cse.getMessage();
      VxxtTRACE.out(exMsg, 16);
      throw new RuntimeException(exMsg);
    }
    catch (UnsupportedEncodingException ue)
    {
      ue.printStackTrace();
      String exMsg = "VboDBServerImpl.java::getSessionPrefCreds() " + ue.getMessage();
      VxxtTRACE.out(exMsg, 16);
      throw new RuntimeException(exMsg);
    }
    // The session comes from the managed path, keyed by the caller's OEM key.
    return getManagedSession(key, vxxtc); 
  }

  public VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey key, String targetName)
   throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
  {
    // Unlike getSessionPrefCreds, the password goes on exactly as getPreferredCreds returned it,
    // with no re-encryption.
    VxxTargetCredentials vxxtc = getPreferredCreds(key, targetName);
    if (vxxtc == null)
    {
      return null;
    }
    return getPrivateSession(vxxtc);
  }
  /**
    Gets a shared or private auto commit session to the repository 
   * */
  public VdbAutoCommitSession getRepositorySession(boolean isShared)
  {
    // Returns the local auto-commit session, not a CORBA tie; a lost connection yields null, which
    // callers must check.
    VdsImpl _s = (VdsImpl) m_appServer.getReference("vds");
    try 
    {
      VdbAutoCommitSession vacs;
      if (isShared)
      {
        vacs = _s.getAutoCommitSession();
      }
      else
      {
        vacs = _s.getPrivateAutoCommitSession();
      }
      return vacs;
    }
    catch (VdbLostConnectionException e)
    {
      return null;
    }
  }

  public void releaseRepositorySession(VdbSession session)
  {
    VdsImpl _s = (VdsImpl) m_appServer.getReference("vds");
    // Releases through "vds" just like the CORBA-session overload.
    _s.releaseSession((VdbSession) session);
  }
  /**
     Allocates a VBO object of the type class name. and initializes the object. Gets
     its corresponding idl object, registers with corba orb, and returns the object
     reference to the Client.  
   * */

  public VboDBObject getObjectForCreate(String className, VxxTargetCredentials credentials)
                              throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VdbSQLException,
                                     VdbLostConnectionException,
                                     VboInitFailureException
  {
 
    // _instantiateObject builds the class by name; the cast throws ClassCastException if the class
    // is not a VboDBObjectImpl.
    VboDBObjectImpl object = 
         (VboDBObjectImpl)_instantiateObject(className);
    
    object.setDBServer(this);
    // The session here is taken from m_sqlEngine by credentials inside this method, so the object
    // is told to release it on cleanup; the session-based variants leave this flag unset.
    object.setReleaseSessOnCleanUp(true);
    object.initCreating(VxxLocale.getLocale(credentials.strLocale),
      m_sqlEngine.getAutoCommitSession(credentials));
    VboDBObject idlObject = (VboDBObject)object.getTieObject();
    // The tie object is registered with the ORB before it goes back to the client.
    getOrb().register(idlObject);
    return idlObject;
  }
  /**
     Allocates a VBO object of the type class name. and initializes the object. Gets
     its corresponding idl object, registers with corba orb, and returns the object
     reference to the Client.  Session reference rather than session credentials is passed.
   * */
  public VboDBObject getSessObjectForCreate(String className, VdbCORBASession session)
                              throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VboInitFailureException
  {
 
    VboDBObjectImpl object = 
         (VboDBObjectImpl)_instantiateObject(className);
    
    object.setDBServer(this);
    // findSession maps the client's session id to the factory's auto-commit session, throws
    // VboInitFailureException if the id is unknown, and attaches or clears the SQL logger.
    VdbAutoCommitSession acSession=findSession(session.getSessionId());
    object.initCreating(acSession.getLocale(), acSession);
    VboDBObject idlObject = (VboDBObject)object.getTieObject();
    getOrb().register(idlObject);
    return idlObject;
  }
  /**
     initializes the VBO Object corresponding to the inputs and
     establishes a DB connection
   * */
  public VboDBObject getObjectForCreateLike(String className, String objectName,
                                   VxxTargetCredentials credentials)
                              throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VdbSQLException,
                                     VdbLostConnectionException,
                                     VboInitFailureException

    {

    // One session serves both the template object and the new object.
    VdbAutoCommitSession acSession=
      m_sqlEngine.getAutoCommitSession(credentials);
    
    // Initialize model object and IDL Object
    VboDBObjectImpl modelObject = 
        (VboDBObjectImpl)_instantiateObject(className);
    modelObject.setDBServer(this);
    // The template is loaded as an existing object by name alone; -1 is passed as the object id.
    modelObject.initExisting(
                             VxxLocale.getLocale(credentials.strLocale),
                             acSession,
                             objectName, -1);
    VboDBObjectImpl object = 
        (VboDBObjectImpl)_instantiateObject(className);
    object.setDBServer(this);
    object.setReleaseSessOnCleanUp(true);
    // The new object is initialized from the template's contents and shares its session.
    object.initCreating(
                             VxxLocale.getLocale(credentials.strLocale),
                             modelObject,acSession );
    VboDBObject idlObject = (VboDBObject)object.getTieObject();

    getOrb().register(idlObject);
    // The template is cleaned up only after the new object is built and registered.
    modelObject.cleanUp();                             
    return idlObject;
  }
  /**
  Creates like this object: session version.
 * */

   public VboDBObject getSessObjectForCreateLike(String className, String objectName,
                                   VdbCORBASession session)
                              throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VboInitFailureException

    {

    // Initialize model object and IDL Object
    VboDBObjectImpl modelObject =
        (VboDBObjectImpl)_instantiateObject(className);
    modelObject.setDBServer(this);
    // The session's own locale is used because this variant receives no credentials.
    VdbAutoCommitSession acSession = findSession(session.getSessionId());
    modelObject.initExisting(
                             acSession.getLocale(),
                             acSession,
                             objectName, -1);
    VboDBObjectImpl object =
        (VboDBObjectImpl)_instantiateObject(className);
    object.setDBServer(this);
    // The new object takes the template and the session found above.
    object.initCreating(acSession.getLocale(), modelObject,acSession );
    VboDBObject idlObject = (VboDBObject)object.getTieObject();
    getOrb().register(idlObject);
    return idlObject;
  }
  /**
    Gets an existing object using className, VxxtargetCredentials objectName and objectId
   * */

  public VboDBObject getExistingObject(String className, VxxTargetCredentials credentials,
                               String objectName, int objectId)throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VdbSQLException,
                                     VdbLostConnectionException,
                                     VboInitFailureException
  {
    VboDBObjectImpl object = 
         (VboDBObjectImpl)_instantiateObject(className);
    object.setDBServer(this);
    object.setReleaseSessOnCleanUp(true);
    // The object is loaded by both name and id over a new auto-commit session from the factory.
    object.initExisting(VxxLocale.getLocale(credentials.strLocale),
      m_sqlEngine.
      getAutoCommitSession(credentials),
                             objectName, objectId);

    VboDBObject idlObject = (VboDBObject)object.getTieObject();
    getOrb().register(idlObject);
    return idlObject;
  }
  /**
   * Get an existing object using className, session, objectName and objectId
   * */
  public VboDBObject getExistingSessObject(String className, VdbCORBASession session,
                               String objectName, int objectId)throws VxxClassNotFoundException,
                                     VxxInstantiationException,
                                     VxxIllegalAccessException,
                                     VboInitFailureException
  {
    VboDBObjectImpl object = 
         (VboDBObjectImpl)_instantiateObject(className);
    object.setDBServer(this);
    VdbAutoCommitSession acSession=findSession(session.getSessionId());
    // Locale and session both come from the looked-up auto-commit session.
    object.initExisting(acSession.getLocale(), acSession,
                             objectName, objectId);
    VboDBObject idlObject = (VboDBObject)object.getTieObject();
    getOrb().register(idlObject);
    return idlObject;
  }
  
  private VdbAutoCommitSession _findSession
    (VdbCORBASession session)
  {
    // Works only on a local tie whose delegate is a VdbAutoCommitSession; any other object fails
    // the cast.
    _tie_VdbCORBASession tvds = (_tie_VdbCORBASession)session;
    VdbAutoCommitSession sess = 
       (VdbAutoCommitSession)tvds._delegate();
    return sess;
  }
  /**
   * Both a null factory and an unknown id end in VboInitFailureException carrying message 1507.
   */
  public VdbAutoCommitSession findSession(int id) throws VboInitFailureException
  {
    VdbAutoCommitSession returnSession = null;

    if (m_sqlEngine != null)
    {
      returnSession = (VdbAutoCommitSession) m_sqlEngine.getSessionFromId(id);
    }
 
    if (returnSession == null)
    {
      String reason = msgBundle.getMessage("1507",true);
      throw new VboInitFailureException (0, reason,new String[0] );
    }

    // Logging is applied each time a session is looked up: when enabled, a new logger with the
    // current row limit and SQL type replaces m_vdbSQLLogger; when disabled, any logger on the
    // session is removed.
    if (m_isSqlLogEnabled == true)
    {
      m_vdbSQLLogger = new VdbSQLLogger(this,  m_maxRows, m_sqlType); 
      returnSession.setVdbSQLLogger(m_vdbSQLLogger);
    }
    else
    {
      returnSession.setVdbSQLLogger(null);
    }

    return returnSession;
  }

  /**
   * Same lookup and logger rule as findSession, without returning the session; when logging is
   * disabled it removes the session's logger.
   */
  public void enableSessionSQLLogging(int id) throws VboInitFailureException
  {
    VdbAutoCommitSession returnSession = null;

    if (m_sqlEngine != null)
    {
      returnSession = (VdbAutoCommitSession) m_sqlEngine.getSessionFromId(id);
    }

    if (returnSession == null)
    {
      String reason = msgBundle.getMessage("1507",true);
      throw new VboInitFailureException (0, reason,new String[0] );
    }

    if (m_isSqlLogEnabled == true)
    {
      m_vdbSQLLogger = new VdbSQLLogger(this,  m_maxRows, m_sqlType); 
      returnSession.setVdbSQLLogger(m_vdbSQLLogger);
    }
    else
    {
      returnSession.setVdbSQLLogger(null);
    }
  }
  /**
    Implementative release object call from the client; releases the object through the factory.
   * */
  public void release(VboObject object)
  {
    // Calls the superclass method directly, so the releaseObject override below does not loop back
    // here.
    super.releaseObject(object);
  }
  /**
   * cover method when user passes in type ServerObject.
   */
  public final void releaseObject(ServerObject obj)
  {
    // Throws ClassCastException unless obj is a VboObject.
    release((VboObject)obj);
  }
  /**
   * Implements the VxaMASService interface methods.
   */

  public boolean initializeService(VxaAppServer appServer, String domainName)
  {
    
    // Only stores the values and always returns true; startService needs this to have run, since
    // it calls getReference on m_appServer.
    this.m_appServer = appServer;
    this.m_domainName = domainName;
    
    return true;
  }
  
  /**
    Gets the other service references such as VDS, Vdv, Vdu, that are required for VboDBServer
    to work. 
   * */
  public boolean startService()
  {

    // The logging settings are loaded before the service references are fetched.
    loadOMSSQLLogging();
    m_userManager =
      (VdvUserManagerImpl)m_appServer.getReference("vdv");

    m_sessionManager = 
        (VdsImpl) m_appServer.getReference("vds");

    m_securityManager =
         (VduImpl) m_appServer.getReference("vdu");

    return true;
  }

  /**
   * Exports the service to the name space.
   */
  public boolean exportServices()
  {
    try
    {
      // Registers this factory under the name "VboDBServer" in the stored domain.
      initFactory(m_domainName, "VboDBServer");
    }
    catch (VxxoNameServiceException e)
    {
      // Failures are traced and reported as false instead of being thrown.
      VxxtTRACE.out("Could not find the COSNaming service.  Aborting.", 16);
      return false;
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace();
      return false;
    }
    
    return true;
  }
  /**
    Stops the service. All the registered objects are cleaned up and the service is de registered.
   * */
  public void stopService()
  {
    VxxtTRACE.out("VboDBServerImpl.stopService()", 2);
    
    try
    {
      // Deregisters only when a name and IDL object exist; a name that is not found is ignored.
      if (getRegisteredName() != null  && getIDLObject() != null)
      {
        getOrb().deregister(getRegisteredName(),getIDLObject());
      }
    }
    catch (VxxoNameNotFoundException e)
    {
    }
    
    // After this, methods that use m_appServer fail until initializeService runs again.
    m_appServer = null;
    m_domainName = null;
    
    if (_objectsList != null)
    {
      VxxtTRACE.out("VboDBServerImpl.stopService() cleaning objects. List size = " +_objectsList.size(), 2);
      // Each object is cleaned up in turn; an exception from one is swallowed so the rest are
      // still cleaned. The list itself is not emptied.
      Enumeration enumr = _objectsList.elements();
      while (enumr.hasMoreElements())
      {
        try
        {
          VboDBObjectImpl object = (VboDBObjectImpl)enumr.nextElement();
          object.cleanUp();
        }
        catch(Exception e)
        {
        }
      }
    }
  }
  /**
    Cleans the resources if the service crashes.
   * */
  public void killService()
  {
    VxxtTRACE.out("VboDBServerImpl.killService()", 2);

    try
    {
      // Only deregisters the factory; unlike stopService it leaves the cleanup list and stored
      // references untouched.
      getOrb().deregister(getRegisteredName(), getIDLObject());
    }
    catch (VxxoNameNotFoundException e)
    {
    }
  }

  /** 
   * gets information about the current status of the service.
   */
  public boolean status(Locale locale, VxaServiceStatusSeqHolder holder)
  {
    // Becomes false only when the bundle lookup throws; the holder then gets an empty array.
    boolean result = true;
    Vector vp = new Vector();
    MessageBundle messageBundle = null;


    try
    {
      messageBundle = MessageBundle.getMessageBundle("Vbo",locale);
    }
    catch (Exception e)
    {
      result = false;
    }
    
    if (messageBundle != null)
    {

      String sStatusMessage = "";
      String sShareSessionMode;

      // The share mode is read again from the system property, not from the factory.
      if (Boolean.getBoolean("oms.vbo.share_sessions"))
      {
        sShareSessionMode = messageBundle.getMessage("1502", false); // True
      }        
      else
      {
        sShareSessionMode = messageBundle.getMessage("1503", false); // False
      }

      // getSessionCount
      int iNumberOfConnections = 0;
      // The first entry of getSessionCounts is reported as the number of connections.
      int[] a_isesses = m_sqlEngine.getSessionCounts();
      iNumberOfConnections = a_isesses[0];

      Object a_[] = new Object[2];
      a_[0] = new Integer(iNumberOfConnections);
      a_[1] = sShareSessionMode;
 
      // Message 1504 comes from the static default-locale bundle, while the share-mode word was
      // taken from the requested locale.
      sStatusMessage = msgBundle.getMessage("1504",false,a_);

      vp.addElement(new VxaServiceStatus(sStatusMessage)); // Add status msg to vector

      // The object count is only traced at level 3 and is not part of the status.
      int iObjectCount = 0;
      if (_objectsList != null)
      {
        iObjectCount = _objectsList.size();
      }
      VxxtTRACE.out("VBO - count of objects registered for cleanup = " + iObjectCount, 
                    3);
    
    }
     
    // The array is sized to what was collected, one entry or none.
    holder.value= new VxaServiceStatus[vp.size()];
    vp.copyInto(holder.value);

    return result;    
  }

  public String displayableName(Locale locale)
  {
    // Returns message 1501 in the requested locale.
    return MessageBundle.getMessageBundle("Vbo",locale).getMessage("1501",false);
  }

  public void addObjectToCleanUpList(VboDBObjectImpl object)
  {
    VxxtTRACE.out("VboDBServerImpl.addObjectToCleanUpList(). " + object.getClass().toString(), 2);

    // addElement does not check for duplicates, so an object added twice is cleaned up twice in
    // stopService.
    if (_objectsList == null)
    {
        _objectsList = new Vector();
    }
     _objectsList.addElement(object);
  }
  public void removeObjectFromCleanUpList(VboDBObjectImpl object)
  {
    VxxtTRACE.out("VboDBServerImpl.removeObjectFromCleanUpList(). " + object.getClass().toString(), 2);

    // removeElement drops only the first occurrence; it does nothing if no object was ever added.
    if (_objectsList != null)
      _objectsList.removeElement(object);
  }
  
  public ServerObject getServerObjectForCreate(String className)
    throws VxxClassNotFoundException,
           VxxInstantiationException,
           VxxIllegalAccessException,
           InitFailureException
  {
    // Instantiated before the type check, so classes that are not VboDBObjectImpl are instantiated
    // once here and again by the superclass call below.
    ServerObjectImpl oImpl = this._instantiateObject(className);
    ServerObject serverObject = null;
    if (oImpl instanceof VboDBObjectImpl)
    { // Initialize and register this object locally
      try
      {
        ((VboObjectImpl) oImpl).initCreating( getLocale() );
      }
      catch (VboInitFailureException iex)
      {
        // The init failure's reason is carried into the InitFailureException that the caller sees.
        throw new InitFailureException(0, iex.reason, new String[0]);
      }
      ((VboDBObjectImpl) oImpl).setDBServer(this);
      // Local VBO objects get this server attached and their IDL object registered before it is
      // returned.
      serverObject = oImpl.getIDLObject();
      getOrb().register(serverObject);
    }
    else
    {
      serverObject = super.getServerObjectForCreate(className);
    }
    return serverObject;
  }

  public static void main(String args[])
  {
    VboDBServerImpl vfi = new VboDBServerImpl();
    try
    {
      // Builds one factory and registers it in the "SYSMAN" domain; failures are only
      // stack-traced.
      vfi.initFactory("SYSMAN","VboDBServer");
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace();
    }
  }
  /**
   * Checks whether the node of the given database target has any ORACLE_OLYMPIA
   * targets at its location.
   */
  public boolean isApplianceDatabase(String databaseName)
  {
    // Stays false unless the location lookup finds at least one target; each caught exception is
    // traced and leaves it false.
    boolean appId = false;
    VdnTargetNamingService tns = (VdnTargetNamingService)m_appServer.getReference("vdn");
    String nodeType = "oracle_sysman_node";
    String sid = "";

    VdnTarget target = new VdnTarget(databaseName, "oracle_sysman_database");

    try
    {
      // The lookup is done on behalf of the first superuser.
      String superUsername = this.m_securityManager.getAllSuperusers()[0];

      VdnTarget node = null;
      node = tns.getNode(target);
      // Targets are searched under the database's node, typed "oracle_sysman_node", not under the
      // database itself.
      VdnTarget root = new VdnTarget(node.name, nodeType);

      // Any returned target of type ORACLE_OLYMPIA marks the database as an appliance.
      VdnTarget[] targets = tns.getTargetsAtLocation(superUsername, "ORACLE_OLYMPIA", root, true);
      if (targets.length > 0) { 
        appId = true;
      }
    }
    catch (VdnException ve)
    {
      VxxtTRACE.out("VboDBServerImpl.java: isApplianceDatabase: VdnException: " + ve.reason);
    }
    catch (VduNoPrincipalException vu)
    {
      VxxtTRACE.out("VboDBServerImpl.java: isApplianceDatabase: VduNoPrincipalException: " + vu.reason);
    }
    catch (VduNoOIDException ouoid)
    {
      VxxtTRACE.out("VboDBServerImpl.java: isApplianceDatabase: VduNoOIDException: " + ouoid.reason);
    }
    catch (VduException ou)
    {
      VxxtTRACE.out("VboDBServerImpl.java: isApplianceDatabase: VduException: " + ou.reason);
    }

   return appId;
  }

  public void enableVdbSQLLogger(int iRowsToInsert, int iSQLType)
  {
    // Takes effect on the next findSession or enableSessionSQLLogging call; sessions that already
    // have a logger are not touched here.
    m_isSqlLogEnabled = true;
    m_maxRows = iRowsToInsert;
    m_sqlType = iSQLType;
  }

  public void disableVdbSQLLogger()
  {
    // Sessions that already received a logger keep it until they are looked up again through
    // findSession or enableSessionSQLLogging.
    m_isSqlLogEnabled = false;
    if (m_vdbSQLLogger != null)
    {
      m_vdbSQLLogger = null;
    }
  }

  public boolean getSQLLogStatus()
  {
    return m_isSqlLogEnabled;
  }

  /**
   * An empty property falls back to its default. A property stays empty when m_appServer is null
   * or when a lookup throws; for example, if the second lookup fails, logging follows the first
   * property while rows and type become 10000 and 3.
   */
  private void loadOMSSQLLogging()
  {

    String sqlLogEnabled = "";
    String sSQLLoggingTableMaxRows = "" ;
    String sSQLLoggingSQLType = "";
    try 
    {
      if (m_appServer != null)
      {
        sqlLogEnabled = m_appServer.getOmsSystemProperty("SQLLoggingEnabled");
        sSQLLoggingTableMaxRows = m_appServer.getOmsSystemProperty("SQLLoggingTableMaxRows");
        sSQLLoggingSQLType = m_appServer.getOmsSystemProperty("SQLLoggingSQLType");
      }
    }
    catch (VdvNameNotFoundException e)
    {
      // Ignore VdvNameNotFoundException.
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out(e.toString());
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out(e.toString());
    }

    if (!"".equals(sqlLogEnabled))
    {
       // Boolean.valueOf is true only for "true" ignoring case, so "yes" disables logging.
       m_isSqlLogEnabled = Boolean.valueOf(sqlLogEnabled).booleanValue();
    }
    else
    {
      m_isSqlLogEnabled = false;
    }

    if (!"".equals(sSQLLoggingTableMaxRows)) 
    {
      // A non-numeric value such as "10k" raises NumberFormatException, which this method does not
      // catch, so it propagates out of startService.
      m_maxRows = Integer.valueOf(sSQLLoggingTableMaxRows).intValue();
    }
    else
    {
      m_maxRows = 10000;
    }

    if (!"".equals(sSQLLoggingSQLType))
    {
      m_sqlType = Integer.valueOf(sSQLLoggingSQLType).intValue();
    }
    else
    {
      m_sqlType = 3;
    }
  }

  /**
   *
   * gets a System transaction session connection, invokes getSystemTransactionSession on VDS
   */

  public VdbTransactionSession getTransactionSession(boolean isPrivate)
  {
    // Looks up "vds" on each call and passes isPrivate straight through.
    VdsImpl vds = (VdsImpl) m_appServer.getReference("vds");
    VdbTransactionSession vtrs = vds.getSystemTransactionSession(isPrivate); 
    return vtrs;
  }

}

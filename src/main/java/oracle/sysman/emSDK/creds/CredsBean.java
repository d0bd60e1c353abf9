package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.eml.creds.RemoteCtrl;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * CredsBean encapsulates preferred credentials and provides logic to allow tags
 * to load, display and validate a username, password, and role.
 */

public abstract class CredsBean implements CredsBeanInterface {
  public final static Category m_log = Category.getInstance("eml.creds");

  private static ConnectionFactory  s_connFactory = new ConnectionFactory();

  // Target for which credentials apply
  private String    targetName;
  // Container target of targetName
  private String    containerTargetName;
  private String    userName;
  private String    mPassword;
  // Current validation error messages
  private String    userNameError;
  private String    passwordError;
  // Type of credentials to set (normalcreds, HostCreds, DBCreds, etc.)
  private String    credSet;
  // Type of role (controlled by CredsUtil)
  private int       selectedRole;
  private boolean   savePrefCreds;
  // Localized message bundle for credential validation errors
  protected ResourceBundle   msgBundle;
  // True if the user or password field was set via an HTML form
  private boolean   userSet;
  // True if the saveCreds field was set via an HTML form
  private boolean   saveSet;
  // True if the credential data is initially retrieved from the repository
  private boolean   repMode;
  // origRepMode tracks whether data can be retrieved from the repository
  private boolean   origRepMode;
  // True if this credential data should not set by a form (e.g., a jsp tag)
  private boolean   noForm;

  private boolean   roleDisabled;
  private boolean   userNameDisabled;
  private boolean   savePrefCredsDisabled;

  // Current rendering page information
  private PageInfo  pageInfo;
  // For retaining state in the case of a connection page
  private Connection  dbConn;
  private String    connectMsg;

  private String labelWidth = 
      (new StringBuffer(Integer.toString(CREDS_LABEL_WIDTH)).append("%")).toString();

  /**
   * Initialize CredsBean in an uninitialized state.
   * The caller should subsequently call initCreds().
   */
  public CredsBean () {
  }
  
  /**
   * Initialize CredsBean with information from the current page
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   */
  public CredsBean (PageInfo pageinfo, String target) {
    initCreds(pageinfo, target);
  }

  /**
   * Initialize CredsBean with information from the current page
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   * @param   ctarget  Container target for 'target'
   */
  public CredsBean (PageInfo pageinfo, String target, String ctarget) {
    initCreds(pageinfo, target, ctarget);
  }

  static Class prefCredsMsgClass;
  
  /**
   * Initialize the object, and load credential data
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   * @param   ctarget  Container target for 'target'
   */
  public void initCreds(PageInfo pageinfo, String target, String ctarget) {
    containerTargetName = ctarget;
    initCreds(pageinfo, target);
  }

  /**
   * Initialize the object, and load credential data
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   */
  public void initCreds(PageInfo pageinfo, String target) {
    targetName = target;
    msgBundle  = NLSUtil.getBundle(
            (prefCredsMsgClass == null ? (prefCredsMsgClass = loadClass("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName(),
            pageinfo.getServletRequest()
        );
    credSet = getDefaultCredSet();
    // Repository load and save are turned off for DB-admin-only users, and setRepMode can never
    // turn them back on.
    repMode = origRepMode = ! LoginUtil.isDBAdminOnly(pageinfo);
    // This runs after credSet and repMode are set, because loadCreds returns at once when repMode
    // is false and CredsUtil reads the cred set from this bean.
    loadCreds(pageinfo);
    savePrefCredsDisabled = false;
  }

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  public String getCredTarget () {
    return targetName;
  }

  public String getTargetTypeLC() {
    return null;
  }

  public void setCredTarget (String target) {
    targetName = target;
  }

  public String getCredContainerTarget () {
    return containerTargetName;
  }

  public String getCredSet () {
    return credSet;
  }

  public abstract String getDefaultCredSet();

  public void setCredSet (String val) {
    credSet = val;
  }

  public boolean getSavePrefCreds() {
    // If the form posted a user name or password but no save checkbox, the box was unchecked, so
    // saving is turned off. Both flags are then cleared, so this check applies once per form
    // submission.
    if (userSet && !saveSet)
      savePrefCreds = false;
    userSet = saveSet = false;
    return savePrefCreds;
  }

  public void setSavePrefCreds(boolean val) {
    saveSet = true;
    savePrefCreds = val;
  }

  public String getUserName () {
    return userName;
  }

  public void setUserName (String user) {
    // While loadCreds fills the bean from the repository, noForm is true, so a loaded user name is
    // not mistaken for form input.
    if (! noForm)
      userSet = true;
    userName = user;
  }

  public String getSecretPassword() {
    // A non-empty password is shown as a fixed mask. Null and empty values are returned as they
    // are, so an empty field stays empty.
    if (mPassword != null && ! mPassword.equals(""))
      return "**********";
    return mPassword;
  }

  public void setSecretPassword(String password) {
    // When the mask comes back unchanged from the form, the stored password is kept. A null value
    // is also ignored, so a password can never be cleared through this setter.
    if (password != null && ! password.equals("**********"))
      mPassword = password;
  }

  public String getPassword() {
    return mPassword;
  }

  public boolean getDBLogin() {
    return false;
  }

  public boolean getRepMode() {
    return repMode;
  }
  
  public void setRepMode(boolean newmode) {
    // The mode can only be lowered. It cannot be enabled when initCreds found repository access
    // unavailable.
    repMode = newmode && origRepMode;
  }

  public int getSelectedRole() {
    return selectedRole;
  }

  public void setSelectedRole (int val) {
    selectedRole = val;
  }

  public void setRole (String role) {
    // An unknown role name leaves selectedRole unchanged, and so does a null one, because
    // equalsIgnoreCase(null) is false.
    for(int j=0;j < CredsUtil.ROLES.length;j++)
      if(CredsUtil.ROLES[j].equalsIgnoreCase(role)) {
        setSelectedRole(j);
        break;
      }
  }

  public String getRole () {
    int index = getSelectedRole();
    // This throws if selectedRole was set outside the bounds of CredsUtil.ROLES.
    return CredsUtil.ROLES[index];
  }

  public void setConnectMsg (String val) {
    connectMsg = val;
  }

  public String getConnectMsg () {
    return connectMsg;
  }

  public boolean getShowConnMsg() {
    return (connectMsg != null);
  }

  public boolean getShowNormal() {
    return true;
  }

  /**
   * Return true if role select should be disabled
   * @return  True indicates role select should be disabled
   */
  public boolean getRoleDisabled () {
    return roleDisabled;
  }

  /**
   * Disable role select (or not)
   * @param   val  True indicates role select should be disabled
   */
  public void setRoleDisabled (boolean val) {
    roleDisabled = val;
  }

  /**
   * Return true if user name field should be disabled
   * @return  True indicates user name field should be disabled
   */
  public boolean getUserNameDisabled () {
    return userNameDisabled;
  }

  /**
   * Disable user name field (or not)
   * @param   val  True indicates user name field should be disabled
   */
  public void setUserNameDisabled (boolean val) {
    userNameDisabled = val;
  }

  /**
   * Return true if "remember credentials" field should be disabled
   * @return  True indicates "remember credentials" field should be disabled
   */
  public boolean getSavePrefCredsDisabled () {
    return savePrefCredsDisabled;
  }

  /**
   * Disable "remember credentials" field (or not)
   * @param   val  True indicates "remember credentials" field should be disabled
   */
  public void setSavePrefCredsDisabled (boolean val) {
    savePrefCredsDisabled = val;
  }

  public String getUserNameError() {
    return userNameError;
  }

  public void setUserNameError(String val) {
    userNameError = val;
  }

  public String getUserNameErrorType() {
    if (userNameError != null)
      return "error";
    return null;
  }

  public String getPasswordError() {
    return passwordError;
  }

  public void setPasswordError(String val) {
    passwordError = val;
  }

  public String getPasswordErrorType() {
    if (passwordError != null)
      return "error";
    return null;
  }

  public String getCredsLabelWidth() {
    return labelWidth;
  }

  public void setCredsLabelWidth(String val) {
    // The caller passes a bare number, for example "30", which is stored as "30%".
    labelWidth = new StringBuffer(val).append("%").toString();
  }
    
  /**
   * Get preferred credentials for this CredsBean object
   * @param   pageinfo Current rendering page information
   * @return  True if able to retrieve preferred credentials
   */
  public boolean getIsPrefCreds (PageInfo pageinfo) throws SQLException {
    pageInfo = pageinfo;
    return CredsUtil.matchCreds (this);
  }

  /**
   * Override this method to do type specific validation against current
   * user name, password, etc.
   */
  protected abstract void validateTypeCreds() throws CredsException;

  /**
   * Return true if this should skip validating credentials against the DB
   * @return True if validation should be skipped
   */
  public boolean getSkipDBValidation () {
    return false;
  }
  
  /**
   * Validate user name, password, etc. connecting to database as needed
   * @param   pageinfo Current rendering page information
   * @return  Error message to be displayed
   */
  public String validateCreds(PageInfo pageinfo) {
    pageInfo = pageinfo;
    // Errors from earlier runs are cleared first, so only this run's messages are displayed.
    userNameError = passwordError = null;
    
    // Return if username, password are empty
    String error = null;
    // If DB validation is skipped, an empty user name or password is passed to validateTypeCreds
    // unchecked.
    if (! getSkipDBValidation()) {
      if (userName == null || userName.equals("")) {
        userNameError = msgBundle.getString("userNameError");
        return userNameError;
      } else if (mPassword == null || mPassword.equals("")) {
        passwordError = msgBundle.getString("passwordError");
        return passwordError;
      }
    }

    try {
      // Null is returned on success. On failure the exception message is returned instead of being
      // thrown.
      validateTypeCreds();
    }
    catch (CredsException e) {
      error = e.getMessage();
    }
    return error;
  }

  /**
   * Load credentials from the database
   * @param   pageinfo Current rendering page information
   */
  public void loadCreds (PageInfo pageinfo) {
    if (! repMode) return;

    pageInfo = pageinfo;
    
    // Retrieve preferred credentials if they exist
    try {
      // Marks setter calls made by CredsUtil as repository data. The finally block resets the flag
      // even if loading fails.
      noForm = true;
      CredsUtil.loadCreds (this);
    }
    catch (SQLException e) {
      // A failed load is only logged, and the bean keeps whatever values it already had.
      m_log.error("CredsBean.loadCreds(): Error loading credentials: "+e.getMessage());
    }
    finally {
      noForm = false;
    }
  }

  /**
   * Save credentials into the database
   * @param   pageinfo Current rendering page information
   */
  public void saveCreds (PageInfo pageinfo) {
    if (! repMode) return;

    pageInfo = pageinfo;
    
    // Store preferred credentials
    try {
      CredsUtil.saveCreds (this);
    }
    catch (SQLException e) {
      // A failed save is only logged, so callers cannot tell whether the save succeeded.
      m_log.error("CredsBean.saveCreds(): Error saving credentials: "+e.getMessage());
    }
  }

  /**
   * Return connection data, if any (this could be off a retry error).
   * @return  DB connection data
   */
  public Connection getDBConnection () {
    return dbConn;
  }

  static Class connectionServiceClass;

  /**
   * Validate database credentials by attempting to establish a database
   * connection.
   * Override this if you have a different credential scheme.
   * @param saveconn true means don't close the new connection
   */
  protected void validateDBCreds (boolean saveconn) throws CredsException {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // A connection kept by an earlier validation is closed before a new one replaces it.
    if (dbConn != null)
      JDBCUtil.close (dbConn);
    
    Connection repconn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
            pageInfo.getServletContext(),
            (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()
        );
    
    try {
      String tnsaddr = null;
      repconn = connSrv.getConnection(request);

      // RAC targets need their own connect-address lookup.
      if(getCredType().equals("rac_database"))
        tnsaddr = CredsUtil.getRacTNSAddr(repconn, getCredTarget());
      else
        tnsaddr = CredsUtil.getTNSAddr(repconn, getCredTarget(), getCredType());
      
      // Can't get connect string
      if (tnsaddr == null) {
        Object args[] = new Object[] { getCredTarget(), getTargetTypeLC() };
        String msg = MessageFormat.format(msgBundle.getString("NO_CONNECT_DESC_ERROR"), args);
        throw new CredsException(msg);
      }
      
      int index = getSelectedRole();
      String role = CredsUtil.ROLES[index];

      // Both the repository connection and the user's credentials are needed here. The repository
      // connection only supplies the TNS address, and the new connection shows whether the
      // credentials are valid.
      dbConn = s_connFactory.createConnection(CredsUtil.formDescriptor(tnsaddr),
                                              getUserName(),
                                              getPassword(), role, false);
    }
    catch (SQLException e) {
      Object args[] = new Object[] { getTargetTypeLC(),
                                     getCredTarget(), getUserName() };
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"),
                                        args);
      throw new CredsException(msg+e.getMessage());
    }
    finally {
      // When saveconn is true, dbConn stays open for getDBConnection. The repository connection is
      // always closed.
      if (! saveconn)
	JDBCUtil.close(dbConn);
      JDBCUtil.close(repconn);
    }
  }
  
  /**
   * Validate host credentials.
   * Override this if you have some other means of validating credentials
   */
  protected boolean validateHostCreds(String [] creds) throws CredsException {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object args[] = new Object[] { msgBundle.getString(getCredType()),
				   getCredTarget(), creds[0] };
    // For database targets, the message names the host and leaves the target name blank.
    if (getCredType().equals("oracle_database") ||
        getCredType().equals("rac_database")) {
      args[0] = msgBundle.getString("host");
      args[1] = "";
    }
    
    OracleConnection repconn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
            pageInfo.getServletContext(),
            (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()
        );
    
    try {
      repconn = (OracleConnection)connSrv.getConnection(request);
      return RemoteCtrl.verifyDBACredentials(repconn, request,
					     getCredTarget(),
					     getCredType(), creds);
    }
    catch (SQLException e) {
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ATTEMPT_ERROR"), args);

      // In embedded DB console mode, the check is tried once more using the configured EMD_URL.
      // The URL is cleared again in finally, so other calls do not keep this override.
      if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
        ConfigManager mgr = ConfigManager.getInstance(pageInfo.getServletContext());
        // In Embedded mode, use the configured EMD_URL
        // for agent communication
        if (mgr != null && mgr.getProperty("EMD_URL") != null) {
          RemoteCtrl.setSAEmdUrl(mgr.getProperty("EMD_URL"));
          try {
            return RemoteCtrl.verifyDBACredentials(repconn, request,
                                                   getCredTarget(),
                                                   getCredType(), creds);
          } catch (SQLException exc) {
            throw new CredsException(msg+exc.getMessage());
          } catch (CredsException exc) {
            msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
            throw new CredsException(msg+exc.getMessage());
          } finally {
            RemoteCtrl.setSAEmdUrl(null);
          }
        }
      }
      // Can't connect
      throw new CredsException(msg+e.getMessage());
    }
    catch (CredsException e) {
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
      throw new CredsException(msg+e.getMessage());
    }
  }
  
  /**
   * Validate OracleHome credentials.
   */
  protected boolean validateOHCreds(String [] creds) throws CredsException {  
    HttpServletRequest request = pageInfo.getServletRequest();
    Object args[] = new Object[] { msgBundle.getString(getCredType()),
				   getCredTarget(), creds[0] };
    
    OracleConnection repconn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
            pageInfo.getServletContext(),
            (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()
        );
    
    try {
      repconn = (OracleConnection)connSrv.getConnection(request);
      return RemoteCtrl.verifyOHCredentials(repconn, request, getCredTarget(),
                                            getCredType(), getCredContainerTarget(), creds);

    }
    catch (SQLException e) {
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ATTEMPT_ERROR"), args);
      // Can't connect
      throw new CredsException(msg+e.getMessage());
    }
    catch (CredsException e) {
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
      throw new CredsException(msg+e.getMessage());
    }
  }

    static Class loadClass (String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is turned into an Error, so callers do not have to declare a checked
            // exception.
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
}

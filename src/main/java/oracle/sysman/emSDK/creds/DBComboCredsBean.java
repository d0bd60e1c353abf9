package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * This bean supports a combo box of database and host credentials
 */
public class DBComboCredsBean extends DBCredsBean {
  // DB host credentials
  private String  hostUserName;
  private String  hostPassword;
  
  // Current validation error messages
  private String  hostUserNameError;
  private String  hostPasswordError;

  // Skip host validation
  private boolean skipHostVal;

  // Skip DB validation
  private boolean skipDBVal;

  /**
   * Initialize CredsBean in an uninitialized state.
   * The caller should subsequently call initCreds().
   */
  public DBComboCredsBean () {
  }

  /**
   * Initialize CredsBean with information from the current page
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   */
  public DBComboCredsBean (PageInfo pageinfo, String target) {
    super(pageinfo, target);
  }

  /**
   * Initialize CredsBean with information from the current page
   * @param   pageinfo Current rendering page information
   * @param   target   Target name for which credentials are needed
   * @param   type     Target type
   */
  public DBComboCredsBean (PageInfo pageinfo, String target, String type) {
    super(pageinfo, target, type);
  }

  public void setUserName (String user) {
    // In the "DBHostCreds" cred set, user name and password access is routed to the host fields.
    // This lets CredsUtil load, save and match host credentials through the same accessors it uses
    // for database credentials.
    if (getCredSet().equals("DBHostCreds"))
      setHostUserName(user);
    else
      super.setUserName(user);
  }

  public String getUserName () {
    if (getCredSet().equals("DBHostCreds"))
      return getHostUserName();
    return super.getUserName();
  }

  public void setSecretPassword(String password) {
    if (getCredSet().equals("DBHostCreds"))
      setHostSecretPassword(password);
    else
      super.setSecretPassword(password);
  }

  public String getPassword () {
    if (getCredSet().equals("DBHostCreds"))
      return getHostPassword();
    return super.getPassword();
  }

  public String getHostUserName () {
    return hostUserName;
  }

  public void setHostUserName (String user) {
    hostUserName = user;
  }

  public String getHostUserNameError() {
    return hostUserNameError;
  }

  public void setHostUserNameError(String val) {
    hostUserNameError = val;
  }

  public String getHostUserNameErrorType() {
    if (hostUserNameError != null)
      return "error";
    return null;
  }

  public String getHostSecretPassword() {
    // This uses the same masking as the database password: a non-empty value is masked, and null
    // or empty is returned as it is.
    if (hostPassword != null && ! hostPassword.equals(""))
      return "**********";
    return hostPassword;
  }

  public void setHostSecretPassword(String password) {
    // Like setSecretPassword, this ignores null and the mask, so the stored host password is kept.
    if (password != null && ! password.equals("**********"))
      hostPassword = password;
  }

  public String getHostPassword() {
    return hostPassword;
  }

  public String getHostPasswordError() {
    return hostPasswordError;
  }

  public void setHostPasswordError(String val) {
    hostPasswordError = val;
  }

  public String getHostPasswordErrorType() {
    if (hostPasswordError != null)
      return "error";
    return null;
  }

  /**
   * Load credentials from the database
   * @param   pageinfo Current rendering page information
   */
  public void loadCreds (PageInfo pageinfo) {
    super.loadCreds(pageinfo);
    // Retrieve host preferred credentials if they exist
    String origset = getCredSet();
    // CredsUtil reads the cred set from this bean. It is switched to host credentials only for
    // this call and restored in finally, so later accessor calls reach the database fields again.
    setCredSet("DBHostCreds");
    try {
      CredsUtil.loadCreds (this);
    }
    catch (SQLException e) {
      // Unlike the base class, a host load failure is logged only at debug level.
      m_log.debug ("CredsBean.loadCreds(): Error loading credentials: "+e.getMessage());
    }
    finally {
      setCredSet(origset);
    }
  }
  
  /**
   * Save credentials into the database
   * @param   pageinfo Current rendering page information
   */
  public final void saveCreds (PageInfo pageinfo) {
    super.saveCreds(pageinfo);
    // Store host preferred credentials
    String origset = getCredSet();
    setCredSet("DBHostCreds");
    try {
      CredsUtil.saveCreds (this);
    }
    catch (SQLException e) {
      m_log.debug ("CredsBean.saveCreds(): Error saving credentials: "+e.getMessage());
    }
    finally {
      setCredSet(origset);
    }
  }

  public void setSkipHostValidation (boolean val) {
    skipHostVal = val;
  }

  public boolean getSkipHostValidation () {
    return skipHostVal;
  }

  public void setSkipDBValidation (boolean val) {
    skipDBVal = val;
  }

  public boolean getSkipDBValidation () {
    return skipDBVal;
  }

  /**
   * Override this method to do type specific validation against current
   * user name, password, etc.
   * @throws  CredsException Validation failed
   */
  protected void validateTypeCreds() throws CredsException {
    // Host fields are checked before any DB or host validation, so an empty host field is reported
    // without connecting anywhere.
    if (! skipHostVal) {
      if (hostUserName == null || hostUserName.equals("")) {
	hostUserNameError = msgBundle.getString("userNameError");
        throw new CredsException(hostUserNameError);
      } else if (hostPassword == null || hostPassword.equals("")) {
	hostPasswordError = msgBundle.getString("passwordError");
        throw new CredsException(hostPasswordError);
      }
    }
    if (! skipDBVal)
      super.validateTypeCreds();

    if (! skipHostVal) {
      String [] creds = { getHostUserName(), getHostPassword() };
      // If host validation returns false, an OSDBA message is recorded but no exception is thrown,
      // so validateCreds still reports success.
      if (! validateHostCreds (creds)) {
        dbaError = msgBundle.getString("OSDBA_REQUIRED");
      }
    }
  }
  
  /**
   * Get preferred database credentials for this DBCredsBean object
   * @param   pageinfo Current rendering page information
   * @return  True if able to retrieve preferred credentials
   */
  public boolean getIsPrefCreds (PageInfo pageinfo) throws SQLException {
    // Check for if there are pref creds for user - password
    boolean match = super.getIsPrefCreds(pageinfo);
    // Host credentials are checked only when the database credentials already match, and both must
    // match.
    if (! match)
      return false;
    
    // Check for if there are pref creds for hosts
    String origset = getCredSet();
    setCredSet("DBHostCreds");
    try {
      return CredsUtil.matchCreds(this);
    }
    finally {
      setCredSet(origset);
    }
  }
}

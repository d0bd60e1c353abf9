/*
 * Contract that credential tags read and write: target names, credential set, user name, real and
 * masked password, role index, save flag, repository mode, field errors, disable flags and connect
 * message; CredsBean implements all of it except getCredType.
 */
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * CredsBean encapsulates preferred credentials and provides logic to allow tags
 * to load, display and validate a username, password, and role.
 */

public interface CredsBeanInterface {
  public final static int CREDS_LABEL_WIDTH = 25;

  public final static String  CREDS_BEAN_JSP_NAME = "credsBean";

  public PageInfo getPageInfo();
  public String getCredTarget ();
  public String getCredType ();
  public String getCredContainerTarget ();
  public String getCredSet ();
  public void setCredSet (String val);
  public String getUserName ();
  public void setUserName (String user);
  public int getSelectedRole();
  public void setSelectedRole (int val);
  /**
   * CredsBean returns ten asterisks for any non-empty password, and setSecretPassword ignores that
   * mask, so a form echoing it back keeps the stored password.
   */
  public String getSecretPassword();
  public void setSecretPassword(String password);
  public String getPassword();
  public void setSavePrefCreds (boolean val);
  /**
   * In CredsBean this read clears the form-set flags, returning false when a user name was posted
   * without the save field.
   */
  public boolean getSavePrefCreds ();
  public boolean getDBLogin();
  public boolean getRepMode ();
  public String getUserNameError();
  public String getUserNameErrorType();
  public String getPasswordError();
  public String getPasswordErrorType();
  public boolean getRoleDisabled();
  public boolean getUserNameDisabled ();
  public boolean getSavePrefCredsDisabled ();
  public String getConnectMsg();
  public boolean getShowConnMsg();
  public boolean getShowNormal();
  /**
   * CredsBean appends "%", so the default width is "25%".
   */
  public String getCredsLabelWidth();
};

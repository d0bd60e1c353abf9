package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

/**
 * The texts of the logon and logoff pages (the base of the translated AuthResourceBundle_xx
 * bundles, with their keys). The {0} placeholders are filled by the caller.
 */
public class AuthResourceBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy.
    return (contents);
  }

  /**
   * The keys must match those of the translated AuthResourceBundle_xx bundles. A key missing from
   * a translation falls back to this English text through the parent bundle. The trailing comma is
   * legal in a Java array initialiser.
   */
  static final Object[][] contents = {
    { "USER_NAME", "User Name" },
    { "PASSWORD", "Password" },
    { "LOGON_HEADER", "Login to Oracle Enterprise Manager" },
    { "LOGON", "Login" },
    { "HELP", "Help" },
    { "LOGOFF_MSG", "You have logged out of Enterprise Manager." },
    { "CANNOT_LOGON_AS_SUPERUSER", "You cannot use Single Sign-On to access Enterprise Manager as the default super user. {0}" },
    { "EMPUBLIC_USER_NOT_FOUND", "There is no Enterprise Manager administrator set up to use Single Sign-On for {0}. You can:" },
    { "EMPUBLIC_USER_NOT_ENABLED", "Single Sign-On authentication is not configured for this OMS. {0}" },
    { "LOGOUT_SSO_LINK_TEXT", "Log in as another Single Sign-On user." },
    { "LOGIN_AS_LOCAL_USER", "Log in to Enterprise Manager using the Enterprise Manager repository authentication below." },
    { "LOGON_HEADER_EMBEDDED_DB", "Login to Database" },
    { "USER_ROLE", "Connect As" },
  };
}

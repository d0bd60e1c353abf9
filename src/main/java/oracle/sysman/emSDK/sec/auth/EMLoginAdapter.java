package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A login strategy for the servlet layer. login authenticates the request, logoff ends the session
 * it used, and isAuthenticationEnabled reports whether authentication is on. Both request methods
 * may throw IOException or ServletException.
 */
public interface EMLoginAdapter
  {
  /**
   * These property names are shared keys, so every implementation and caller must use the same
   * strings.
   */
  public static final String LOGON_USER_PROP = 
      "oracle.sysman.signon.username";
  public static final String USER_PRIV_PROP = 
      "oracle.sysman.signon.username.privilege";
  public static final String IS_EM_REPOSITORY_USER_PROP = 
      "oracle.sysman.signon.isEMRepositoryUser";
  public static final String USER_EMREP_VIEW_PROP = "emrep";
  public static final String USER_EMD_VIEW_PROP = "emd_view";
  /**
   * Three flags, all false. Every caller shares this one array instance.
   */
  public static final boolean[] DEFAULT_PRIV = { false, false, false };
  /**
   * An attribute name kept apart from the oracle.sysman.signon property keys above.
   */
  public static final String USER_ROLE_ATTR= "oracle.sysman.signon.userRole";
  
    /**
     * login: Attempts to authenticate the user of the request.
     * @param request
     * @param response
     * @return String
     * @throws IOException
     * @throws ServletException
     */
    public String login(HttpServletRequest request, 
                                             HttpServletResponse response) throws IOException, 
                                                                               ServletException;
    /**
     * logoff: Destroy the Session created/shared during login.
     * @param request
     * @param response
     * @throws IOException
     * @throws ServletException
     */
    public void logoff(HttpServletRequest request, HttpServletResponse response) throws IOException,
                                                                                  ServletException;
                                      
    /**
     * isAuthenticationEnabled: Tell if the Authentication is turned On
     * @return boolean turnedOn
     */
    public boolean isAuthenticationEnabled();             
}

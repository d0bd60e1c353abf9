/*
 * Drives the login page: doNull skips the form and redirects to the home URL when the session
 * already holds a user name, and getParams builds the DictionaryData the page renders. getParams
 * takes its prompts from the auth resource bundle for the request and adds a role choice and a
 * database-specific header in embedded DB console mode. It then overlays session state: an intro
 * message and its type, a remembered user name, and, for an SSO login with a recorded error, a
 * formatted error with logout and local-login links.
 */
package oracle.sysman.emSDK.sec.auth;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class Login {
  private static final Category m_log = Category.getInstance("em.sec.auth");
  private static final String USER_NAME_PROPERTY = "userName";
  private static final String USER_PASSWORD_PROPERTY = "userPassword";
  static final String USER_ROLE_PROPERTY = "userRole";
  /**
   * Session key whose value pre-fills the user name field.
   */
  public static final String USERNAME_STR_PARAM = "EM_userNameStr";
  /**
   * Session key for a Boolean marking the current attempt as an SSO login; it is read only when
   * SSO is enabled.
   */
  public static final String IS_SSO_LOGIN = "EM_isSSOLoginStr";

  public static EventResult doNull(BajaContext ctx, Page page, PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Login.doNull: IN");
    }

    String userName = LoginUtil.getUserName(ctx);
    // A non-empty session user name means login already happened, so the form is bypassed; null or
    // "" renders the login page.
    if (userName != null && userName.length() > 0) {
      String homeUrl = LoginUtil.getHomeUrl(ctx.getServletRequest());

      if (m_log.isDebugEnabled()) {
        m_log.debug("already logged in as " + userName + ", redirect to " + homeUrl);
        }
      return new EventResult(RedirectUtils.getRedirectPage(homeUrl));
    }

    return new EventResult(page);
  }

  public static DataObject getParams(RenderingContext context, String uri, String element) {
    try {
      if (m_log.isDebugEnabled()) {
        m_log.debug("IN Login.getParams()");
        }
      DictionaryData data = new DictionaryData();
      BajaContext baja = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest req = baja.getServletRequest();

      // All prompt texts below come from this bundle, resolved for this request.
      ResourceBundle rb = NLSUtil.getBundle(AuthResourceBundle.class.getName(), req);
      ServletContext servletCtx = (ServletContext)baja.getService(ServletContext.class, null);

      String userNameStr = null;
      String introStr = null;

      data.put("userNamePrompt", rb.getString("USER_NAME"));
      data.put("userPasswordPrompt", rb.getString("PASSWORD"));
      data.put("signOnText", rb.getString("LOGON_HEADER"));
      data.put("logonText", rb.getString("LOGON"));
      // Defaults to no intro text; replaced below when the session holds a message.
      data.put("introTextType", "none");
      data.put("userNamePrompt", rb.getString("USER_NAME"));
      data.put("userPasswordPrompt", rb.getString("PASSWORD"));
      data.put("userRolePrompt", rb.getString("USER_ROLE"));
      // Outside embedded DB console mode no role selector is rendered; in that mode the header
      // names the repository database and three role choices are offered, with the session's
      // previous role preselected when one is stored.
      if (!EMServletUtil.isEmbeddedDBConsoleMode(servletCtx)) {
        data.put("signOnText", rb.getString("LOGON_HEADER"));
        data.put("renderRole","false");
      } else {
        ConfigManager mgr = ConfigManager.getInstance(servletCtx);
        String dbName = mgr.getProperty("oracle.sysman.eml.mntr.emdRepDBName");
        String header = "";
        
        header = rb.getString("LOGON_HEADER_EMBEDDED_DB");
        
        // For example a header text H and dbName "orcl" give "H:orcl"; a null or empty name leaves
        // the header unchanged.
        if (dbName != null && !dbName.equals("")) {
          header = header + ":" + dbName;
          }
        data.put("signOnText", header);
        data.put("renderRole","true");
        data.put("NormalRole", "Normal");
        data.put("SYSOPERRole", "SYSOPER");
        data.put("SYSDBARole", "SYSDBA");
        String currentRole = LoginUtil.getLogonRole(req);
        if (currentRole != null)  {
          data.put("currentUserRole", currentRole);
          }
        }

      HttpSession session = req.getSession();

      if (session != null) {
        introStr = (String)session.getAttribute("EM_introStr");

        if (introStr != null)  {
          data.put("introText", introStr);

          String introStrType = (String)session.getAttribute("EM_introStrType");

          // A message stored without an explicit type is shown as an error.
          if (introStrType == null)  {
            introStrType = "error";
            }
          data.put("introTextType", introStrType);
          }

        if ((userNameStr = (String)session.getAttribute(USERNAME_STR_PARAM)) != null) {
          data.put("userName", userNameStr);
          }

        if (OSSOLogin.isOssoEnabled(context)) {
          Boolean b =(Boolean) session.getAttribute(IS_SSO_LOGIN);
          if (m_log.isDebugEnabled()) {
            m_log.debug("Login:getParams: IS_SSO_LOGIN=" + b);
            }
          // An SSO error replaces any intro text set above, since introText is put again further
          // down.
          if (b != null && b.booleanValue()) {
            data.put("isSsoLogin", "true");
            String err = OSSOLogin.getLoginError(session);

            if (m_log.isDebugEnabled()) {
              m_log.debug("Login: errcode=" + err);
              }

            if (err != null) {
              EMBaseLoginAdapterImpl ladapter =
                (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
              data.put("hasIntroText", "true");
              String logoutUrl = ladapter.getLogoutUrl(req) + "?event=load";

              data.put("ssoLogoutUrl", logoutUrl);
              data.put("ssoLogoutText", rb.getString("LOGOUT_SSO_LINK_TEXT"));
              data.put("LocalLoginText", rb.getString("LOGIN_AS_LOCAL_USER"));
              String errMsg;

              // Codes "1" to "3" map to bundle messages; any other code yields a fixed English
              // text.
              if (err.equals("1")) {
                errMsg = rb.getString("CANNOT_LOGON_AS_SUPERUSER");
              } else if (err.equals("2")) {
                errMsg = rb.getString("EMPUBLIC_USER_NOT_FOUND");
              } else if (err.equals("3")) {
                errMsg = rb.getString("EMPUBLIC_USER_NOT_ENABLED");

              } else {
                errMsg = "Error code not defined.";

                }
              // The SSO user name fills placeholder {0} of the chosen message, e.g. code "2" gives
              // the EMPUBLIC_USER_NOT_FOUND text with that name inserted.
              String ssoUser = OSSOLogin.getSSOUsername(session);
              String fmsg = MessageFormat.format(errMsg,
                  new String[] { ssoUser });

              if (m_log.isDebugEnabled()) {
                m_log.debug("errMsg=" + errMsg);
                m_log.debug("format msg=" + fmsg);
                }

              data.put("introText", fmsg);
          }
        }
        }
      }

      if (m_log.isDebugEnabled()) {
        m_log.debug("OUT Login.getParams()");
      }
      return data;
    } catch (RuntimeException e) {
      m_log.error(e.getMessage(), e);
      throw e;
    }
  }
}

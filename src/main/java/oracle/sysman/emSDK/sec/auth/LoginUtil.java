/*
 * Static helpers that read the signed-on user's state from the HTTP session. The getUserName and
 * isUserPrivileged overloads chain from RenderingContext to BajaContext to request to session, and
 * a null at any step yields "" or false instead of an exception. The Boolean flag readers treat a
 * missing attribute as false and call getSession(), which creates a session if none exists, while
 * getLogonRole uses getSession(false) and returns null without creating one.
 */
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.EMResponseWrapper;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

public class LoginUtil {
  /**
   * Get the Logged in username
   */
  public static String getUserName(RenderingContext pageCtx) {
    if (pageCtx == null) {
      return "";
    }
    BajaContext baja = BajaRenderingContext.getBajaContext(pageCtx);
    return getUserName(baja);
  }

  public static String getUserName(BajaContext ctx) {
    if (ctx == null) {
      return "";
    }
    HttpServletRequest request = ctx.getServletRequest();
    return getUserName(request);
  }

  public static String getUserName(HttpServletRequest request) {
    if (request == null) {
      return "";
    }
    return getUserName(request.getSession());
  }

  public static String getUserName(HttpSession session) {
    if (session == null) {
      return "";
    }
    // Can still be null when the session has no signed-on user, unlike the "" returned for null
    // inputs.
    return (String)session.getAttribute("oracle.sysman.signon.username");
  }

  public static String getClientId(HttpServletRequest req) {
    // Joins user name, remote host and user-agent header with "@"; a null user name or header
    // appears as the text null.
    return getUserName(req) + "@" + req.getRemoteHost() + "@" + req.getHeader("user-agent");
  }

  /**
   * Returns true only when the session marks the logged in user as privileged
   */
  public static boolean isUserPrivileged(RenderingContext pageCtx) {
    if (pageCtx == null) {
      return false;
    }
    BajaContext baja = BajaRenderingContext.getBajaContext(pageCtx);
    return isUserPrivileged(baja);
  }

  public static boolean isUserPrivileged(BajaContext ctx) {
    if (ctx == null) {
      return false;
    }
    HttpServletRequest request = ctx.getServletRequest();
    return isUserPrivileged(request);
  }

  public static boolean isUserPrivileged(HttpServletRequest request) {
    if (request == null) {
      return false;
    }

    Boolean privVal =(Boolean) request.getSession().getAttribute("oracle.sysman.signon.username.privilege");
    if (privVal == null) {
      return false;
    }
    return privVal;
  }


  /**
   * True only when the session holds Boolean TRUE under "emrep".
   */
  public static boolean isUserEmrepView(HttpServletRequest request) {
    if (request == null) {
      return false;
    }

    Boolean privVal =(Boolean) request.getSession().getAttribute("emrep");
    if (privVal == null) {
      return false;
    }
    return privVal;
  }
  
  
  
  /**
   * Returns true only when the session marks the logged in user
   * as having the emd view
   */
  public static boolean isUserEmdView(HttpServletRequest request) {
    if (request == null) {
      return false;
    }

    Boolean privVal =(Boolean) request.getSession().getAttribute("emd_view");
    if (privVal == null) {
      return false;
    }
    return privVal;
  }

  /**
   * returns the prefix for the redirect URL, or null if it cannot be computed
   */
  public static String getUrlPrefix(HttpServletRequest request) {
    // A ServletException from the prefix computation becomes null, so callers must handle a null
    // prefix.
    try {
      return
      EMResponseWrapper.computeRedirectPrefix(request);
    } catch (ServletException se) {
      return null;
    }
  }

  public static boolean isEMRepositoryUser(HttpServletRequest request) {
    if (request == null) {
      return false;
    }
    Boolean privVal = (Boolean)request.getSession().getAttribute("oracle.sysman.signon.isEMRepositoryUser");
    if (privVal == null) {
      return false;
    }
    return privVal;
  }

  public static boolean isDBAdminOnly(PageInfo pageInfo)  {
    return isDBAdminOnly(pageInfo.getServletContext(), pageInfo.getServletRequest());
  }

  public static boolean isDBAdminOnly(ServletContext sCtx, HttpServletRequest req)  {
    // Checked in order, so enterprise mode wins; the result is true only in DB standalone mode,
    // and embedded DB console or any other mode gives false.
    if (EMServletUtil.isEnterpriseMode(sCtx)) {
      return false;
      }
    if (EMServletUtil.isDBStandaloneMode(sCtx)) {
      return true;
      }
    if (EMServletUtil.isEmbeddedDBConsoleMode(sCtx)) {
      return false;
      }
    return false;
  }

  /**
   * Stores the role that getLogonRole returns and that the login page preselects as
   * currentUserRole.
   */
  public static void setLogonRole(HttpSession sess, String role)  {
    sess.setAttribute("oracle.sysman.signon.userRole", role);
  }

  /**
   * Get a user's logged in role
   * @param req
   * @return a user's login role, or null when there is no session
   */
  public static String getLogonRole(HttpServletRequest req)  {
    HttpSession sess = req.getSession(false);
    if (sess != null) {
      return (String)sess.getAttribute("oracle.sysman.signon.userRole");
    }
      return null;
  }

  /**
   * Get a user logged in home URL  
   * @param req
   * @return a user's login home URL
   */
  public static String getHomeUrl(HttpServletRequest req)  {
    // Delegates to the shared login adapter instance, the same source doIAgree falls back to when
    // no redirect URL is stored.
    EMBaseLoginAdapterImpl ladapter =
        (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
      return ladapter.getHomeUrl(req);
  }

}

package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.conf.ConfigManager;

/**
 * The console's side of external authentication: single sign-on (SSO) or the users of a
 * directory (EUSER). The sign-on and directory servers are hosts that this code does not hold;
 * the console is told of them in emoms.properties:
 * oracle.sysman.emSDK.sec.auth.externalAuthType (SSO or EUSER; none: only repository users),
 * .ssoChangePasswordUrl, .dasSearchUrl, .hostDomain and .reuseLogonPassword. The sign-on server's
 * answer (its user, or an error code) is kept in the session. User types: "1" repository, "2"
 * single sign-on, "3" directory.
 */
public class OSSOLogin
{
    private static final String PREFIX = "oracle.sysman.emSDK.sec.auth.";
    public static final String SSO_USER_ATTR = "EM_ssoUserName";
    public static final String SSO_ERROR_ATTR = "EM_ssoLoginError";
    public static final String LOGON_PASSWORD_ATTR = "EM_logonPassword";
    public static final String BACKDOOR_LOGIN_ATTR = "EM_backdoorLogin";

    /**
     * With a null context, the login servlet's context is used; before any init there is none, and
     * every property reads as null.
     */
    private static String property(ServletContext ctx, String name)
    {
        if (ctx == null)
        {
            EMLoginAdapter la = EMBaseLoginAdapterImpl.instance();
            if (la instanceof EMBaseLoginAdapterImpl)
                ctx = ((EMBaseLoginAdapterImpl)la).getAppServletContext();
        }
        return ctx == null ? null : ConfigManager.getInstance(ctx).getProperty(PREFIX + name);
    }

    private static ServletContext context(RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        return (ServletContext)bc.getService(ServletContext.class, null);
    }

    /**
     * SSO, EUSER, or "" (none).
     */
    public static String getExternalAuthType()
    {
        String t = property(null, "externalAuthType");
        // Trimmed and upper-cased, so " sso" in the file reads as "SSO".
        return t == null ? "" : t.trim().toUpperCase();
    }

    public static boolean isExternAuthEnabled()
    {
        return getExternalAuthType().length() > 0;
    }

    public static boolean isOssoEnabled(RenderingContext rc)
    {
        return isOssoEnabled(context(rc));
    }

    public static boolean isOssoEnabled(ServletContext ctx)
    {
        String t = property(ctx, "externalAuthType");
        // Compares on its own, case-insensitively, so it agrees with getExternalAuthType's
        // upper-casing.
        return t != null && t.trim().equalsIgnoreCase("SSO");
    }

    /**
     * "2" for the user that the sign-on server logged in to the request's session, "3" for it
     * with directory users; else "1".
     */
    public static String getUserType(HttpServletRequest request, String userName)
    {
        // getSession(false) so that asking for the type never creates a session.
        HttpSession session = request.getSession(false);
        String ssoUser = session != null ? getSSOUsername(session) : null;
        // Compared ignoring case because setUserInfo stores names upper-cased.
        if (ssoUser == null || userName == null || !ssoUser.equalsIgnoreCase(userName))
            return "1";
        // Any type other than SSO, including none, gives "3".
        return "SSO".equals(getExternalAuthType()) ? "2" : "3";
    }

    /**
     * The sign-on server's page for changing the password, coming back to returnUrl.
     */
    public static String getChangePasswordUrl(RenderingContext rc, String returnUrl)
    {
        String url = property(context(rc), "ssoChangePasswordUrl");
        if (url == null)
            return null;
        try
        {
            return url + (url.indexOf('?') < 0 ? "?" : "&") + "p_done_url="
                + java.net.URLEncoder.encode(returnUrl, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            // UTF-8 is always supported, so in practice this gives the URL without the return
            // parameter only if that guarantee fails.
            return url;
        }
    }

    public static String getDASSearchUrl(RenderingContext rc)
    {
        return property(context(rc), "dasSearchUrl");
    }

    public static String getHostDomain(RenderingContext rc)
    {
        return property(context(rc), "hostDomain");
    }

    public static String getSSOUsername(HttpSession session)
    {
        return (String)session.getAttribute(SSO_USER_ATTR);
    }

    /**
     * The sign-on error code of the session ("1" super user, "2" no such user, "3" user not
     * enabled), null when none.
     */
    public static String getLoginError(HttpSession session)
    {
        return (String)session.getAttribute(SSO_ERROR_ATTR);
    }

    public static boolean isReuseLogonPassword(ServletContext ctx)
    {
        // Only "true", in any case, enables it; a missing property means false.
        return "true".equalsIgnoreCase(property(ctx, "reuseLogonPassword"));
    }

    public static void setLogonPassword(HttpSession session, String password)
    {
        session.setAttribute(LOGON_PASSWORD_ATTR, password);
    }

    /**
     * Marks the session as logged on locally (by the repository), past the sign-on server.
     */
    public static void setBackdoorLogin(HttpServletRequest request)
    {
        // getSession() creates a session when there is none.
        request.getSession().setAttribute(BACKDOOR_LOGIN_ATTR, Boolean.TRUE);
    }
}

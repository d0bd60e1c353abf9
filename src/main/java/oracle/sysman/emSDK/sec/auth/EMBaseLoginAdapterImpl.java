/*
 * Authenticates console requests by the session first and a signed cookie second. login returns
 * the session's user or hands off to the subclass's doLogon with a reason, setUserInfo checks the
 * user against the repository and stores the user and privileges in the session, and setAppCookie
 * issues the cookie. The cookie is built by newAppCookie and bake as three dot-separated parts:
 * encoded value, seed and a digest of both keyed by a secret made at class load; unbakeCookie
 * reverses this. init must run first, because it stores the servlet context in static state that
 * setUserInfo, the page URLs and the configuration lookups read.
 */
package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The console's login servlet base (the login adapter, EMLoginAdapter): login answers the user of
 * a request's session, or starts the logon (doLogon) and answers null. A successful logon
 * (setUserInfo, setAppCookie) keeps the user in the session and gives the browser the
 * authentication cookie: the user name, a seed, and a digest of both with the servlet's secret,
 * so that a cookie of another server or an altered one is refused. A request whose session has
 * gone while its cookie is still valid has timed out (doLogon reason 3); one without a cookie is
 * not logged in (reason 1). The logon, logoff and home pages are the console's logon, logoff and
 * home pages (under EMServletUtil.getConsoleServletPath); the servlet itself answers at the logon
 * page's URL: a GET renders the logon page (the page file "logon"), a POST signs on.
 */
public abstract class EMBaseLoginAdapterImpl extends UIXServlet implements EMLoginAdapter
{
    protected static final Category s_log = Category.getInstance("em.sec.auth");

    /** Reasons for doLogon. */
    public static final int NOT_LOGGED_IN = 1;
    /**
     * unbakeCookie is the only source of BAD_COOKIE: a cookie of the right name that has the wrong
     * shape, fails the digest or fails base64 decoding.
     */
    public static final int BAD_COOKIE = 2;
    public static final int SESSION_TIMED_OUT = 3;

    /** The authentication cookie of the console. */
    public static final String AUTH_COOKIE = "EM_AUTH";
    /** emoms.properties: redirect requests of another host name to the canonical one. */
    public static final String CANONICAL_URL_PROP = "oracle.sysman.emSDK.sec.RedirectToCanonicalUrl";

    /**
     * Holds the servlet most recently initialized; instance() answers null until some init has
     * run.
     */
    private static EMLoginAdapter s_instance = null;
    /**
     * Shared by the secret and every cookie seed.
     */
    private static final SecureRandom s_random = new SecureRandom();
    /** The secret of this server's cookies. */
    private static final byte[] s_secret = new byte[32];

    /**
     * Runs once per class loading, so the secret lasts only as long as the loaded class; cookies
     * issued before a restart fail the digest and count as BAD_COOKIE.
     */
    static
    {
        s_random.nextBytes(s_secret);
    }

    /** The application's context, for every login of the application (the portlets' too). */
    private static ServletContext m_appContext = null;

    /**
     * The login servlet of the application.
     */
    public static EMLoginAdapter instance()
    {
        return s_instance;
    }

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
        // Static, so every later call of the class, including static ones, reads the context of
        // the last servlet initialized.
        m_appContext = config.getServletContext();
        s_instance = this;
    }

    public ServletContext getAppServletContext()
    {
        return m_appContext;
    }

    /**
     * Renders the logon page.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // The wrapper forces the path info to "/logon", so whatever path reached this servlet, the
        // UIX servlet renders the logon page.
        super.doGet(new HttpServletRequestWrapper(request)
        {
            public String getPathInfo()
            {
                return "/logon";
            }
        }, response);
    }

    /**
     * Starts the logon of the request's user; reason is NOT_LOGGED_IN, BAD_COOKIE or
     * SESSION_TIMED_OUT.
     */
    protected abstract void doLogon(HttpServletRequest request, HttpServletResponse response,
                                    int reason) throws IOException, ServletException;

    public boolean isAuthenticationEnabled()
    {
        return true;
    }

    /**
     * The user of the request's session; else starts the logon and answers null.
     */
    public String login(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // getSession() creates a session when none exists, so one exists after this call even when
        // the logon is only started.
        HttpSession session = request.getSession();
        String user = (String)session.getAttribute(LOGON_USER_PROP);
        if (user != null)
            return user;
        // One-element array used as an out parameter that unbakeCookie fills with its reason.
        int[] reason = new int[1];
        String cookieUser = unbakeCookie(request, AUTH_COOKIE, reason, true);
        // A valid cookie without a session user means the session expired, e.g. "SCOTT" decoded
        // gives reason 3; otherwise the reason is NOT_LOGGED_IN (1) or BAD_COOKIE (2).
        doLogon(request, response, cookieUser != null ? SESSION_TIMED_OUT : reason[0]);
        return null;
    }

    /**
     * Ends the session and the cookie, and sends the browser to the logon page.
     */
    public void logoff(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // getSession(false) avoids creating a session just to invalidate it.
        HttpSession session = request.getSession(false);
        if (session != null)
            session.invalidate();
        // With set false the value is empty and max age 0, which tells the browser to delete the
        // cookie; the seed is not used.
        Cookie c = newAppCookie(AUTH_COOKIE, "", false, new String[1]);
        // The path must equal the one setAppCookie used, or the browser would treat this as a
        // different cookie and keep the original.
        c.setPath(request.getContextPath().length() > 0 ? request.getContextPath() : "/");
        response.addCookie(c);
        response.sendRedirect(response.encodeRedirectURL(getLoginUrl(request)));
    }

    // ------------------------------------------------------------ the user

    /**
     * Keeps the user and the user's privileges in the session (super user, and the view of the
     * management repository's target, oracle_emrep). The user must be an Enterprise
     * Manager user of the repository (InvalidEMUserException); the database console lets in only
     * its super users (RuntimeException).
     */
    public void setUserInfo(HttpServletRequest request, String userName)
        throws InvalidEMUserException
    {
        // Upper-cased so the lookups, the session and setAppCookie all use the same form; a null
        // userName throws here.
        String user = userName.toUpperCase();
        boolean superUser = false;
        boolean emrepView = false;
        ConnectionService cs = (ConnectionService)ServiceUtil.getService(
            m_appContext, ConnectionService.class.getName());
        // Without a connection service no check runs: superUser and emrepView stay false.
        if (cs != null)
        {
            Connection conn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                conn = cs.getPrivateConnection();
                stmt = conn.prepareStatement(
                    "SELECT user_name FROM mgmt_created_users WHERE user_name = ?");
                stmt.setString(1, user);
                rs = stmt.executeQuery();
                // This exception is not an SQLException, so it leaves the method past the catch;
                // finally still closes the connection.
                if (!rs.next())
                    throw new InvalidEMUserException(user);
                // Closed before the variables are reused, since finally closes only the last
                // statement and result set.
                JDBCUtil.close(stmt, rs);
                stmt = conn.prepareStatement("SELECT MGMT_USER.HAS_PRIV(?, ?) FROM DUAL");
                stmt.setString(1, user);
                stmt.setString(2, "SUPER_USER");
                rs = stmt.executeQuery();
                // Counts as super user only when HAS_PRIV answers exactly 1; no row gives false.
                superUser = rs.next() && rs.getInt(1) == 1;
                JDBCUtil.close(stmt, rs);
                stmt = conn.prepareStatement("SELECT COUNT(*) FROM mgmt_targets WHERE target_type = "
                    + "'oracle_emrep' AND MGMT_USER.HAS_PRIV(?, 'VIEW_TARGET', RAWTOHEX(target_guid)) = 1");
                stmt.setString(1, user);
                rs = stmt.executeQuery();
                // True when at least one oracle_emrep target is viewable by the user.
                emrepView = rs.next() && rs.getInt(1) > 0;
            }
            catch (SQLException e)
            {
                // Database errors become unchecked and carry only the message.
                throw new RuntimeException("Cannot read the user " + user + ": " + e.getMessage());
            }
            finally
            {
                JDBCUtil.close(conn, stmt, rs);
            }
        }
        // With no connection service superUser is false, so the embedded database console refuses
        // every user in that case.
        if (!superUser && EMServletUtil.isEmbeddedDBConsoleMode(m_appContext))
            throw new RuntimeException(user + " is not a privileged user");
        HttpSession session = request.getSession();
        session.setAttribute(LOGON_USER_PROP, user);
        session.setAttribute(USER_PRIV_PROP, Boolean.valueOf(superUser));
        // Records whether the repository was available for the checks above.
        session.setAttribute(IS_EM_REPOSITORY_USER_PROP, Boolean.valueOf(cs != null));
        session.setAttribute(USER_EMREP_VIEW_PROP, Boolean.valueOf(emrepView));
    }

    /**
     * "Logged in as USER" for the page titles: the DataObject's userInfoStr.
     */
    public static DataObject getUserInfo(RenderingContext context, String namespaceURI,
                                         String name)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(context);
        String user = LoginUtil.getUserName(bc.getServletRequest());
        DictionaryData data = new DictionaryData();
        data.put("userName", user);
        // Empty rather than null so a title built from it never shows "null".
        data.put("userInfoStr", user != null ? user : "");
        return data;
    }

    // ------------------------------------------------------------ the cookie

    public void setAppCookie(HttpServletRequest request, HttpServletResponse response,
                             String userName)
    {
        // Upper-cased to match the name setUserInfo stores in the session.
        Cookie c = newAppCookie(AUTH_COOKIE, userName.toUpperCase(), true, new String[1]);
        c.setPath(request.getContextPath().length() > 0 ? request.getContextPath() : "/");
        response.addCookie(c);
    }

    /**
     * The cookie of the value (or, when not set, one that removes the cookie); seedValue[0]
     * receives the cookie's seed.
     */
    protected Cookie newAppCookie(String name, String value, boolean set, String[] seedValue)
    {
        // 12 random bytes encode to exactly 16 URL-safe characters without padding, so the seed
        // never contains a dot.
        byte[] seed = new byte[12];
        s_random.nextBytes(seed);
        seedValue[0] = Base64.getUrlEncoder().withoutPadding().encodeToString(seed);
        Cookie c = new Cookie(name, set ? bake(value, seedValue[0]) : "");
        // -1 keeps the cookie only until the browser closes; 0 deletes it.
        c.setMaxAge(set ? -1 : 0);
        return c;
    }

    private static String bake(String value, String seed)
    {
        // Encoding the value keeps dots or other characters in a user name from breaking the
        // three-part split in unbakeCookie.
        String v = Base64.getUrlEncoder().withoutPadding().encodeToString(utf8(value));
        // Gives value.seed.digest, and the digest covers the first two parts with the dot, exactly
        // as unbakeCookie recomputes it.
        return v + "." + seed + "." + digest(v + "." + seed);
    }

    private static byte[] utf8(String s)
    {
        return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The secret is hashed ahead of the text, so no one without it can produce a matching digest;
     * 32 hash bytes encode to 43 characters.
     */
    private static String digest(String text)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(s_secret);
            md.update(utf8(text));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(md.digest());
        }
        catch (java.security.NoSuchAlgorithmException e)
        {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * The value of the request's cookie of the name, null when it has none (reason[0]
     * NOT_LOGGED_IN) or it is not one of this server's (BAD_COOKIE, and only when checkDigest).
     */
    protected String unbakeCookie(HttpServletRequest request, String name, int[] reason,
                                  boolean checkDigest)
    {
        // Stays NOT_LOGGED_IN when no usable cookie of the name is found.
        reason[0] = NOT_LOGGED_IN;
        Cookie[] cookies = request.getCookies();
        for (int i = 0; cookies != null && i < cookies.length; i++)
        {
            // Empty values are skipped, such as the deleting cookie sent by logoff.
            if (!name.equals(cookies[i].getName()) || cookies[i].getValue().length() == 0)
                continue;
            // split drops trailing empty strings, so "a.b." yields two parts and is refused as
            // BAD_COOKIE.
            String[] parts = cookies[i].getValue().split("\\.");
            // With checkDigest false only the three-part shape is checked.
            if (parts.length != 3
                || (checkDigest && !digest(parts[0] + "." + parts[1]).equals(parts[2])))
            {
                reason[0] = BAD_COOKIE;
                return null;
            }
            try
            {
                // The first non-empty cookie of the name decides the result; later ones are never
                // looked at.
                return new String(Base64.getUrlDecoder().decode(parts[0]),
                                  java.nio.charset.StandardCharsets.UTF_8);
            }
            catch (IllegalArgumentException e)
            {
                reason[0] = BAD_COOKIE;
                return null;
            }
        }
        // No cookie of the name with a value: null, reason still NOT_LOGGED_IN.
        return null;
    }

    // ------------------------------------------------------------ URLs

    /**
     * protocol://host:port of the request (or of the console's configured redirect prefix).
     */
    public String getUrlPrefix(HttpServletRequest request)
    {
        return LoginUtil.getUrlPrefix(request);
    }

    /**
     * The request's URL with its query string.
     */
    public String getURLString(HttpServletRequest request)
    {
        String q = request.getQueryString();
        // Includes scheme, host and port; a request for /em/console/home with query a=1 gives its
        // full URL ending "/home?a=1".
        return request.getRequestURL().toString() + (q != null ? "?" + q : "");
    }

    /**
     * The request's URI with its query string.
     */
    public String getURIString(HttpServletRequest request)
    {
        String q = request.getQueryString();
        // Path only, without scheme, host or port.
        return request.getRequestURI() + (q != null ? "?" + q : "");
    }

    private String consolePage(String page)
    {
        // A console servlet path P gives "P/logon", "P/logoff" or "P/home"; the request is not
        // consulted.
        return EMServletUtil.getConsoleServletPath(m_appContext) + "/" + page;
    }

    public String getLoginUrl(HttpServletRequest request)
    {
        return consolePage("logon");
    }

    public String getLogoutUrl(HttpServletRequest request)
    {
        return consolePage("logoff");
    }

    public String getHomeUrl(HttpServletRequest request)
    {
        return consolePage("home");
    }

    /**
     * Whether requests of another host name go to the canonical host name (emoms.properties).
     */
    protected boolean redirectToCanonicalUrl()
    {
        // False before init has stored a context, or when the property is absent.
        return m_appContext != null && ConfigManager.getInstance(m_appContext)
            .getBooleanProperty(CANONICAL_URL_PROP, Boolean.FALSE).booleanValue();
    }

    protected boolean isOssoEnabled()
    {
        // Decided by OSSOLogin from the stored application context, so it depends on init having
        // run.
        return OSSOLogin.isOssoEnabled(m_appContext);
    }
}

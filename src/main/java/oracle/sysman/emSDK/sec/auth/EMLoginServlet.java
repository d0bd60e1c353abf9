/*
 * Runs the login flow of a web application. doLogon sends a user without a login to the login
 * page, first saving in the session the URL and HTTP method to return to and a message to show.
 * doPost reads the submitted credentials and checks them through a chain of login assistants,
 * which are loaded once from a database table. On success it sets an application cookie and
 * redirects back; on failure it returns to the login page with a message. The EM_ session
 * attributes carry state between these steps, and a cookie-check flag set on success lets the next
 * doLogon spot a browser that dropped the cookie. A second entry point serves external
 * applications through an EM_AUTH_USERID cookie.
 */
package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HostNameResolution;
import oracle.sysman.util.jdk.URLUtil;

/*******************************************************************************
 * Servlet that handles logging in to the application
 */
public class EMLoginServlet extends EMBaseLoginAdapterImpl
{

    /**
     * Request parameter naming an explicit post-login target. It wins over the URL saved in the
     * session, and it is never copied into the session with the other form fields.
     */
    private static final String REDIRECT_URL_PROPERTY = "redirectURL";

    /**
     * Username string used as session attribute.
     */
     static final String USERNAME_STR_ATTRIBUTE = "EM_userNameStr";

    /**
     * Cookie check attribute
     */
    private static final String COOKIE_CHECK_ATTRIBUTE = "EM_cookieCheck";

    /**
     * Introduction string (e.g. incorrect username/password) used as session attribute.
     */
     static final String INTRO_STR_ATTRIBUTE = "EM_introStr";

    /**
     * Type of the the introduction string (e.g. 'warn', 'error') to be used as session attribute
     */
     static final String INTRO_STR_TYPE = "EM_introStrType";

    /**
     * indicating that the intro string is of type error
     */
     static final String INTRO_STR_TYPE_ERROR = "error";

    /**
     * indicating that the intro string is of type warning
     */
     static final String INTRO_STR_TYPE_WARN  = "warn";

    /**
     * Compared to request.getMethod() by exact, case-sensitive match, as HTTP method names are
     * case-sensitive.
     */
    private static final String POST_REQUEST_METHOD =   "POST";

    /**
     * Login assistants in login_index order. The field is null until the first authenticate call
     * triggers loadLoginAssistants. After that it holds only the assistants that loaded and whose
     * init() returned true, which may be none.
     */
    private static LoginAssistant[] s_loginAssistants = null;
    /**
     * Do the login.
     *
     * @param request
     * @param response
     * @param reason
     * @throws IOException
     * @throws ServletException
     */
    protected void doLogon(HttpServletRequest request,
                           HttpServletResponse response,
                           int reason)
            throws IOException, ServletException
    {
        s_log.info("EMLoginServlet.doLogon(): IN");

        try
        {
            // getSession() creates a session when none exists, so the attributes set below always
            // have a session to live in.
            HttpSession session = request.getSession();

            // if we have redirected from authenticate after finding that we are unable to set cookies, notify user
            // cookie won't be set and also request can't be redirected
            String checkCookie = (String) session.getAttribute(COOKIE_CHECK_ATTRIBUTE);
            // Only authenticateUser sets this flag, right after a successful login. Seeing it here
            // means the browser came back without a login straight after, so the cookie was not
            // kept. The flag is removed first so the message does not repeat on every later visit.
            if ((checkCookie != null) && (checkCookie.equals(Boolean.TRUE.toString())))
            {
                //remove the cookie check attribute
                session.removeAttribute(COOKIE_CHECK_ATTRIBUTE);

                // The message class is resolved once and cached in sdkUiMsgClass. NLSUtil picks
                // the bundle using the request.
                ResourceBundle rb = NLSUtil.getBundle(( sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass ).getName(), request);
                String msg = rb.getString("COOKIES_DISABLED");

                session.setAttribute(INTRO_STR_ATTRIBUTE,  msg);
                // This branch returns before the redirect URL and request type are saved. A later
                // successful login therefore falls back to values stored earlier, or to the home
                // page.
                response.sendRedirect(response.encodeRedirectURL(this.getLoginUrl(request)));
                s_log.info("EMLoginServlet.doLogon(): OUT");
                return;
            }
            else
            {
                // carry the intro string of the request over into the session
                session.setAttribute(INTRO_STR_ATTRIBUTE, request.getAttribute(INTRO_STR_ATTRIBUTE));
            }

            // authenticateUser redirects to this saved URL after success, unless a redirectURL
            // parameter overrides it or the saved method was POST.
            session.setAttribute("EM_redirectURL", this.getURLString(request));

            // remember the HTTP request type for the redirection after login
            String requestType = request.getMethod();
            // Stored so that authenticateUser can avoid replaying a POST whose body would be lost
            // in the redirect.
            session.setAttribute("EM_requestType", requestType);

            // session timed out
            if (reason == SESSION_TIMED_OUT)
            {
                // On a timeout the text depends on the method: a POST gets a separate message,
                // since its submitted data cannot be replayed after login.
                String msg = null;
                ResourceBundle rb = NLSUtil.getBundle(( sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass ).getName(), request);
                if(POST_REQUEST_METHOD.equals(request.getMethod()))
                {
                    msg = rb.getString("SESSION_EXPIRED_POST");
                }
                else
                {
                    msg = rb.getString("SESSION_EXPIRED");
                }
                session.setAttribute(INTRO_STR_ATTRIBUTE, msg);
                // Within this servlet, only the timeout path sets the intro type. The other
                // messages leave INTRO_STR_TYPE as it is.
                session.setAttribute(INTRO_STR_TYPE, INTRO_STR_TYPE_WARN );
            }

            String loginUrl = this.getLoginUrl(request);
            s_log.info("Redirecting the user to " + loginUrl);
            //redirect to the login page
            response.sendRedirect(response.encodeRedirectURL(loginUrl));
            s_log.info("EMLoginServlet.doLogon(): OUT");
        }
        catch (Exception e)
        {
            // Failures, including a failed redirect, are logged and written as plain text into the
            // response instead of being thrown. Only a failure to write that text becomes a
            // ServletException.
            s_log.error("Error logging on:", e);

            try
            {
                response.getWriter().println("Error " + e.toString());
            }
            catch (Exception e1)
            {
                throw new ServletException(e1.toString());
            }
        }
    }

    /**
     * Works out the post-login target, copies extra form fields into the session and runs the
     * assistant chain. Then it either sets the cookie and redirects to the target, or stores a
     * message and returns the user to the login page. It is called only from doPost, after the
     * request encoding is set.
     */
    private void authenticateUser(HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException
    {
        s_log.info("IN EMLoginServlet.authenticateUser");
        ResourceBundle rb = null;
        HttpSession session = request.getSession();

        // The adapter singleton supplies the home URL and the application's servlet context.
        EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();

        String userName = request.getParameter("userName");
        String password = request.getParameter("userPassword");

        // user role selection
        String role = request.getParameter("userRole");

        // setup the redirectURL
        String redirectURL = request.getParameter(REDIRECT_URL_PROPERTY);
        // Target precedence is the redirectURL parameter, then the saved EM_redirectURL, then the
        // home page. The POST check below can still override all three.
        if (redirectURL == null)
            redirectURL = (String) session.getAttribute("EM_redirectURL");
        if (redirectURL == null)
            redirectURL = ladapter.getHomeUrl(request);

        // POST request has a body that would be lost in redirection
        // so, redirect to home page instead of reloading the POST request
        // that does not contain a body (and hence probably represents an error)
        String requestType = (String) session.getAttribute("EM_requestType");
        if (s_log.isInfoEnabled())
        {
            s_log.info("Request type is " + requestType);
        }
        // Example: a session that timed out on a form POST stored requestType "POST". The user
        // then lands on the home page rather than on a URL that would arrive without its form
        // data.
        if ((requestType != null) && requestType.equals(POST_REQUEST_METHOD))
        {
            redirectURL = ladapter.getHomeUrl(request);
        }

        // redirect to the hostname from which the connection is made with the server (web or dbconsole)
        String redirectURI = null;

        if (redirectURL.startsWith("http:") || redirectURL.startsWith("https:"))
        {
            URL url = URLUtil.getURL(redirectURL);
            redirectURI = url.getFile();
        }
        else
            redirectURI = redirectURL;

        // A relative target such as "em/x" gets a leading slash so that joining it to the prefix
        // yields "prefix/em/x".
        if (!redirectURI.startsWith("/"))
            redirectURI = "/" + redirectURI;

        redirectURL = getUrlPrefix(request) + redirectURI;

        // set the passed attributes in the session
        Enumeration parameterNames = request.getParameterNames();
        // Every other form field, such as userRole or browserTimezoneOffset, becomes a session
        // attribute holding its string value. The credentials, the redirect target and the login
        // flow's own attribute names are skipped, so a form field cannot overwrite the flow's
        // state and the password is not copied here.
        while (parameterNames.hasMoreElements())
        {
            String key = (String) parameterNames.nextElement();
            if (!key.equals("userName") && !key.equals("userPassword") &&
                !key.equals(REDIRECT_URL_PROPERTY) && !isLoginStateAttribute(key))
            {
                String value = request.getParameter(key);
                session.setAttribute(key, value);
            }
        }

        try
        {
            // user role selection
            if (role != null)
            {
                // The role is stored in the session before authentication and is also passed to
                // each assistant.
                LoginUtil.setLogonRole(session, role);
            }

            getServletConfig();
            s_log.info("EMLoginServlet: Authenticating user " + userName);
            // One-element array used as an output parameter; an assistant may put a failure
            // message into slot 0.
            String[] errorMessage = new String[1];
            // True as soon as any assistant in the chain accepts the credentials.
            if (authenticate(userName, password, role, errorMessage))
            {
                s_log.info("authentication succeeded ...");

                // set the user information in the request if possible
                try
                {
                    // setUserInfo is a further check beyond the assistant chain. Its
                    // InvalidEMUserException sends the user back with the INVALID_EM_USER message
                    // and without a cookie.
                    setUserInfo(request, userName);
                }
                catch (InvalidEMUserException e)
                {
                    // since the login module returns success for any valid DB user,
                    // we have to do some additional check here to make sure the user
                    // is valid in EM repository
                    rb = NLSUtil.getBundle(( sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass ).getName(), request);
                    String msg = rb.getString("INVALID_EM_USER");
                    // The entered name is kept in the session for the login page, next to the
                    // message.
                    session.setAttribute(USERNAME_STR_ATTRIBUTE, userName);
                    session.setAttribute(INTRO_STR_ATTRIBUTE, msg);
                    response.sendRedirect(response.encodeRedirectURL(getLoginUrl(request)));
                    return;
                }
                catch (RuntimeException e)
                {
                    // in standalone installation we have to specifically disallow unpriviledged Database users from logging
                    // in to Dbconsole
                    ServletContext context = ladapter.getAppServletContext();

                    // Only in embedded DB console mode does this path store a message and
                    // redirect. In every case the method returns here without setting the app
                    // cookie.
                    if (EMServletUtil.isEmbeddedDBConsoleMode(context))
                    {
                        rb = NLSUtil.getBundle(( sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass ).getName(), request);
                        String msg = rb.getString("UN_PRIVILEGED_USER");

                        session.setAttribute(USERNAME_STR_ATTRIBUTE, userName);
                        session.setAttribute(INTRO_STR_ATTRIBUTE, msg);

                        response.sendRedirect(response.encodeRedirectURL(getLoginUrl(request)));
                    }
                    return;
                }

                // The cookie must be added before sendRedirect, because a header added after the
                // response is committed would be lost.
                setAppCookie(request, response, userName);

                // clear the login page messages after authentication success
                session.removeAttribute(INTRO_STR_ATTRIBUTE);
                session.removeAttribute(USERNAME_STR_ATTRIBUTE);

                // doLogon consumes this flag. If the browser comes back without a login, doLogon
                // reports that cookies are disabled.
                session.setAttribute(COOKIE_CHECK_ATTRIBUTE, Boolean.TRUE.toString());

                // The password is kept in the session only when the servlet context enables logon
                // password reuse.
                if (OSSOLogin.isReuseLogonPassword(getAppServletContext()))
                {
                    OSSOLogin.setLogonPassword(session, password);
                }

                if (redirectURL != null && redirectURL.length() > 0)
                {
                    // redirect after logon back to original target
                    response.sendRedirect(response.encodeRedirectURL(redirectURL));
                }
            }
            else
            {
                // Failure path: a message is chosen and the user goes back to the login page.
                s_log.info("authentication failed: " + errorMessage[0]);

                rb = NLSUtil.getBundle(( sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass ).getName(), request);

                String msg = rb.getString("INVALID_USERNAME_PASSWD");
                // The generic message is the default. An assistant's own message replaces it only
                // when it is non-empty and does not contain "1017": "x 1017 y" gives
                // INVALID_USERNAME_PASSWD, while "locked" is shown as is.
                if (errorMessage[0] != null && (!errorMessage[0].equals("")) &&
                    ((errorMessage[0].indexOf("1017")) == -1))
                    msg = errorMessage[0];

                // Mozilla and Netscape6 user agents get the login page rendered in this same
                // response through doGet. All others are redirected, and read these attributes on
                // the next request.
                session.setAttribute(USERNAME_STR_ATTRIBUTE, userName);
                session.setAttribute(INTRO_STR_ATTRIBUTE, msg );

                // Mozilla and Netscape 6 browsers get the login page directly instead of a redirect
                if (UserAgentUtil.getBrowserName(request).equalsIgnoreCase("MOZILLA") ||
                    UserAgentUtil.getBrowserName(request).equalsIgnoreCase("NETSCAPE6"))
                    doGet(request, response);
                else
                    response.sendRedirect(response.encodeRedirectURL(getLoginUrl(request)));
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from a redirect, is rethrown as an IOException carrying
            // only its message. doPost catches it.
            s_log.error("Error during authentication:", e);
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Whether the given name is a session attribute maintained by the login flow itself.
     */
    private static boolean isLoginStateAttribute(String key)
    {
        // Must list every session attribute that the login flow reads, because authenticateUser
        // relies on it to stop form fields with these names from being copied into the session.
        return key.equals(USERNAME_STR_ATTRIBUTE) || key.equals(COOKIE_CHECK_ATTRIBUTE) ||
               key.equals(INTRO_STR_ATTRIBUTE) || key.equals(INTRO_STR_TYPE) ||
               key.equals("EM_redirectURL") || key.equals("EM_requestType");
    }

    // override the doGet method to
    // redirect to the canonical URL if the auth response is generated by EM Console
    public void doGet(HttpServletRequest request,
                      HttpServletResponse response)
            throws IOException, ServletException
    {
        //If "redirect to canonical URL" flag is set, 
        //and if we are not already in canonical host name 
        //(as case may vary for cached local host) 
        //take the user to canonical host name
        if (redirectToCanonicalUrl() &&
           !request.getServerName().equalsIgnoreCase(HostNameResolution.GetCanonicalHostName()))
        {
            //rebuild the url with the canonical host name
            //and call the login servlet
            String newUrl = getUrlPrefix(request) + getURIString(request);
            // The redirect keeps the same URI with the canonical host, and returns before any
            // session is created. The session is therefore only created once the host matches.
            response.sendRedirect(response.encodeRedirectURL(newUrl));
            return;
        }

        // make sure a session exists
        request.getSession();

        // A session is made sure to exist before the base class handles the request.
        super.doGet(request, response);
    }

    /**
     * Login handler. Verifies user+password against the database.
     *
     * @param request
     * @param response
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest request,
                       HttpServletResponse response)
            throws IOException, ServletException
    {
        s_log.info("IN EMLoginServlet.doPost()");

        // Set Utf-8 encoding (incase it is not set yet)
        try
        {
            // Must come before the first getParameter call, since the encoding applies only to
            // parameters not yet read. Without it, non-ASCII names would be decoded with the
            // container default.
            request.setCharacterEncoding("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            s_log.error("UnsupportedEncodingException message: " + e.getMessage(), e);
        }

        // save passed svgVersion info if any 
        String svgVersion = request.getParameter("svgVersion");
        // svgVersion is stored only when posted, so an earlier value in the session survives a
        // login that omits it.
        if (svgVersion != null)
        {
            HttpSession session = request.getSession();
            session.setAttribute("svgVersion", svgVersion);
            if (s_log.isDebugEnabled())
                s_log.debug("Login: svgVersion = " + svgVersion);
        }

        // save browser timezone offset in the session
        // we will need it for timezone conversion during date display and entry
        UserAgentUtil.setBrowserTimezoneOffset(request.getSession(), request.
                getParameter("browserTimezoneOffset"));

        if (s_log.isDebugEnabled())
            s_log.debug("Login: browserTimezoneOffset = " + request.getParameter("browserTimezoneOffset"));

        // in SSO enabled mode the appliation can behave in a dual mode supporting both SSO and local (DB) logins
        // the purpose of this flag is to make local login possible
        if (isOssoEnabled())
            OSSOLogin.setBackdoorLogin(request);

        // Anything authenticateUser throws is reported as text in the response. A failure to write
        // that text becomes a ServletException.
        try
        {
            authenticateUser(request, response);
        }
        catch (Exception e)
        {
            try
            {
                s_log.error("Error during authentication: ", e);
                response.getWriter().println("Authentication failed!" + e.getMessage());
            }
            catch (Exception e1)
            {
                throw new ServletException(e1.toString());
            }
        }
        finally
        {
            // Runs whether authentication succeeded or failed. The request's connection goes back
            // to the pool whenever the connection service is registered in the servlet context.
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                                                                                   getServletContext(), ( connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass ).getName());

            s_log.info("EMLoginServlet.doPost(): connSrv==null: " + ((connSrv == null) ? "true" : "false"));

            if (connSrv != null)
            {
                s_log.info("Returning the connection back to the pool");
                ConnectionService.returnConnection(request);
            }
        }

        s_log.info("IN EMLoginServlet.doPost(): OUT");
    }

    /**********************************************************************************
     * Interfaces with Application Integration Framework
     *******************************************************************************/

    /**
     * Authenticate external application user.
     *
     * @param userName
     * @param userPassword
     * @param attributes receives the authentication seed
     * @return  array of cookies if the users are valid
     */
    public final Cookie[] getExtAppCookie(String userName,
                                          String userPassword,
                                          HashMap attributes)
            throws SQLException
    {
        // Checks the credentials and, on success, issues one EM_AUTH_USERID cookie and returns its
        // seed through attributes. Any other failure returns null.
        Cookie   appCookie = null;

        s_log.debug("EMLoginServlet.getExtAppCookie(): IN");

        try
        {
            authenticateExtAppUser(userName, userPassword);
        }
        catch (SQLException e)
        {
            s_log.error("EMLoginServlet.getExtAppCookie(): failed");
            // Only error code 1017 reaches the caller, as a new SQLException with the same
            // message, state and code. Every other SQL failure returns null.
            if (e.getErrorCode() == 1017)
            {
                throw new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
            }
            else
                return null;
        }

        String[]    seedValue = new String[1];
        appCookie = newExtAppCookie(userName, true, seedValue);
        // The caller must pass a non-null, mutable map; it receives the seed produced while the
        // cookie was created.
        attributes.put("AUTH_SEED", seedValue[0]);

        s_log.debug("EMLoginServlet.getExtAppCookie(): OUT");

        return new Cookie[]{appCookie};
    }

    /**
     * Try external application user name/password authentication.
     *
     * @param userName
     * @param userPassword
     * @exception SQLException
     */
    private final void authenticateExtAppUser(String userName,
                                              String userPassword)
            throws SQLException
    {
        String[] errorMessage = new String[1];
        // The three-argument authenticate passes a null role. A rejection becomes an SQLException
        // carrying the assistant's message, which may be null.
        if (!authenticate(userName, userPassword, errorMessage)) throw new SQLException(errorMessage[0]);
    }

    /**
     * Generate authorization cookie.
     *
     * @param userName The user name to be placed into cookie
     * @return The http cookie
     */
    private Cookie newExtAppCookie(String userName, boolean set, String [] seedValue)
    {
       Cookie  appCookie   = null;

       // Uses the same cookie name that extAppLogin later reads back through unbakeCookie.
       appCookie = newAppCookie("EM_AUTH_USERID", userName, set, seedValue );
       s_log.debug("EMLoginServlet.newExtAppCookie: " + appCookie.getName());

       return  appCookie;
    }

    /**
     * ExtAppLogin implementation
     * Returns the username on successful  cookie authentication
     *
     * @param request - servletRequest
     * @returns  String - the user name, or null if login failed
     */
    public final String extAppLogin(HttpServletRequest request)
    {
        String  userName = null;
        int[]   reason = new int[1];
        boolean cFlag = false;

        // Trigger the lookup at least once so that a new session can be created
        request.getSession();

        s_log.debug("EMLoginServlet.extAppLogin(): IN");

        try
        {
            // Reads the EM_AUTH_USERID cookie issued by getExtAppCookie. A null result means no
            // user name could be taken from it.
            if ((userName = unbakeCookie(request, "EM_AUTH_USERID", reason, true)) != null)
            {
                s_log.debug("EMLoginServlet.extAppLogin userName: " + userName + "  (from cookie)");

                setUserInfo(request, userName);
                s_log.debug("EMLoginServlet.extAppLogin(): OUT");
                return userName;
            }
            else
            {
                s_log.error("EMLoginServlet.extAppLogin: failed (no username)");
                return null;
            }
        }
        catch (Exception e)
        {
            // Any exception, for example from setUserInfo, also yields null, so callers cannot
            // tell it apart from a missing cookie.
            s_log.error("EMLoginServlet.extAppLogin: failed");
        }
        return null;
    }

    /**
     *  Load all the login assistants from MGMT_LOGIN_ASSISTANTS table.
     */
    private static synchronized void loadLoginAssistants()
    {

        Connection          conn            = null;
        PreparedStatement   stmt            = null;
        ResultSet           rs              = null;
        // Rows with login_index of 0 or less are left out; the rest are ordered so the assistants
        // are tried by ascending index.
        String              sql =
            "SELECT login_asst_name, login_asst_classname " +
            "FROM  MGMT_LOGIN_ASSISTANTS WHERE login_index > 0 ORDER BY login_index ";

        try
        {
            EMBaseLoginAdapterImpl ladapter =
                    (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();
            ConnectionService connSrv =
                              (ConnectionService) ServiceUtil.getService(ladapter.getAppServletContext(),
                                                                                     (connectionServiceClass == null
                                                                                                             ? (connectionServiceClass =
                                                                                                                classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                                                                                                             : connectionServiceClass).getName());

            // A private connection, released together with the statement and result set in the
            // finally block.
            conn = connSrv.getPrivateConnection();

            stmt = conn.prepareStatement(sql);
            rs   = stmt.executeQuery();

            Vector loginAssistants = new Vector();
            while(rs.next())
            {
                String loginAssistantName       = rs.getString(1);
                String loginAssistantClassName  = rs.getString(2);

                try
                {
                    // Each class is built through its no-argument constructor. A class that fails
                    // to load or initialize is logged and skipped, so the remaining assistants
                    // still load.
                    LoginAssistant la = (LoginAssistant) Class.forName(loginAssistantClassName).newInstance();
                    if (la.init())
                        loginAssistants.addElement(la);
                    else
                        s_log.warn("Could not initialize login assistant " + loginAssistantName );
                }
                catch( Exception e)
                {
                    s_log.warn("Could not load login assistant " + loginAssistantName + ":", e);
                }
            }

            // The array is assigned only after every row is read. If the query throws,
            // s_loginAssistants stays null and the next authenticate call tries the load again.
            s_loginAssistants = new LoginAssistant [loginAssistants.size()];
            loginAssistants.copyInto(s_loginAssistants);
        }
        catch( SQLException e)
        {
            s_log.warn("Could not load login assistant information", e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
    }

    /**
     * This method iterates over all the registered login assistants and attempts to walk them step by step
     * through the process of logging in the user.
     *
     * @param userName userName
     * @param password password
     * @param errorMessage errorMessage, to be returned if failed otherwise null
     * @return true when logged in successfully, false if not
     */
    private static boolean authenticate(String userName, String password, String[] errorMessage)
    {
        // Convenience form that passes a null role.
        return authenticate(userName, password, null, errorMessage);
    }

    /**
     * authenticate a user by walking a list of login assistants. These assintants are registered in the
     * MGMT_LOGIN_ASSISTANTS table.
     *
     * @param userName username
     * @param password password
     * @param role user role
     * @param errorMessage error message
     * @return true when login is successful or false if not
     */
    private static boolean authenticate(String userName, String password, String role, String[]
                                        errorMessage)
    {
        // The assistants are loaded on first use, so the table is read once per class loader after
        // a successful load.
        if (s_loginAssistants == null) loadLoginAssistants();

        // The first assistant that returns true ends the loop, and later ones are not consulted.
        // With assistants A and B, if A rejects and B accepts, the result is true. An empty array
        // rejects every login.
        for(int i=0; i<s_loginAssistants.length; i++)
        {
            if (s_loginAssistants[i].authenticate(userName, password, role, errorMessage))
                return true;
        }
        return false;
    }

    /**
     * Lazily filled caches of classForName results, used for the message bundle name and the
     * connection service lookup.
     */
    static Class sdkUiMsgClass;
    static Class connectionServiceClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it needs no handling
     * at the call sites inside expressions.
     */
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      } 
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}

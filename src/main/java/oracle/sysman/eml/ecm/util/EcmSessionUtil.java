package oracle.sysman.eml.ecm.util;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEngNotTransBundle;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.patch.ARUConnection;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  ECM BAJA Common Session Utilities
 */
public class EcmSessionUtil
{
    private static final Category s_log;

    private static final String S_RETURNURL = "ReturnToURL";

    // error message properties
    private static final String S_STATUS = "status";
    private static final String S_ERRHDR = "errHdr";
    private static final String S_ERRMSG = "errMsg";

    public static final String MSGTYPE_ERROR   = "error";
    public static final String MSGTYPE_INFO    = "info";
    public static final String MSGTYPE_WARNING = "warning";

    private static final String S_FAILURE = "failure";
    private static final String S_SUCCESS = "success";

    private static final String IS_SUPER_USER = "SELECT MGMT_USER.HAS_PRIV(?, ?) FROM DUAL";

    /**
     * This method returns the session object associated with
     * this servlet request.  If a session is not associated
     * with this request, null is returned.
     */
    public static HttpSession getHttpSession(RenderingContext rc)
    {
        return getHttpSession(rc, false);
    }

    /**
     * This method returns the session object associated with
     * this servlet request.
     * @param   doCreate    if true will create a session object if one doesn't already exist
     */
    public static HttpSession getHttpSession(RenderingContext rc, boolean doCreate)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        return getHttpSession(context, doCreate);
    }

    public static HttpSession getHttpSession(BajaContext context)
    {
        return getHttpSession(context, false);
    }

    public static HttpServletRequest getHttpServletRequest (RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        return getHttpServletRequest(bc);
    }



    public static HttpServletRequest getHttpServletRequest (BajaContext bc)
    {

        HttpServletRequest req = bc.getServletRequest();
        return req;
    }

    public static HttpServletResponse getHttpServletResponse (RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        HttpServletResponse resp =  bc.getServletResponse();
        return resp;
    }


    public static HttpServletResponse getHttpServletResponse (BajaContext bc)
    {
        HttpServletResponse resp = bc.getServletResponse();
        return resp;
    }

    public static DataObject getLoginTitle(RenderingContext rc,
                                           String namespaceURI, String name)
    {
        DictionaryData data = new DictionaryData();
        data.put("loginTitle", getOEMLoginTitle(rc));
        return data;
    }

    public static String getFullOEMPageTitle(RenderingContext rc, String s_pgTitle)
    {
        String fullPageTitle = getOEMLoginTitle(rc) + s_pgTitle;
        return fullPageTitle;
    }

    public static String getOEMLoginTitle(RenderingContext rc)
    {
        BajaContext context = (BajaContext)BajaRenderingContext.getBajaContext(rc);
        ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),context.getServletRequest());
        String repUser = LoginUtil.getUserName(context);
        Object[] s_args = new Object[] { "Oracle Enterprise Manager", repUser };
        String msg = rb.getString("FUNC_INTRO_TITLE");
        String oracleTitle = MessageFormat.format(msg, s_args);
        return oracleTitle;
    }

    public static String getPreviousPage(BajaContext bc, Page curPage)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        String curPageName = curPage.getName();

        return prevPageURL(req,curPageName);

    }

    public static String getFunctionsPage(HttpServletRequest req)
    {
        String path = getContextPath(req) + "/functions";
        return path;
    }

    public static String getSQLPage(HttpServletRequest req)
    {
        String path = getContextPath(req) + "/ecm/sql/sqlQueryResultDestination";
        return path;
    }

    /**
     * @param rc The rendering context
     * @param filename The filename as a string
     * @return The contextpath for the specified filename.
     */
    public static String getServletContextPath(RenderingContext rc, String filename)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        return getServletContextPath(bc, filename);
    }

    /**
     * @param bc The Baja context
     * @param filename The filename as a string
     * @return The contextpath for the specified filename.
     */
    public static String getServletContextPath (BajaContext bc, String filename)
    {

        HttpServletRequest req = bc.getServletRequest();
        return getServletContextPath(req,filename);
    }

    /**
     * @param req The servlet request
     * @param filename The filename as a string
     * @return The contextpath for the specified filename.
     */
    public static String getServletContextPath(HttpServletRequest req, String filename)
    {
        // Ensure a non-empty filename starts with "/", so "foo" and "/foo" map to the same path;
        // an empty filename is left empty and the result is just context path plus servlet path.
        if (!(filename.length() == 0 || filename.startsWith("/")))
            filename = "/" + filename;

        String contextPath = req.getContextPath();
        // A filename that already carries the context path is treated as a full path and returned
        // as given. The check is skipped for the root context (""), where every "/..." name would
        // otherwise match.
        if (contextPath.length() != 0 && filename.startsWith(contextPath + "/"))
            return filename;

        StringBuffer strBuf = new StringBuffer(contextPath);

        String servletPath = req.getServletPath();

        // add the servlet path unless the filename already starts with it
        if (servletPath.length() != 0 && !filename.startsWith(servletPath + "/"))
            strBuf.append(servletPath);

        strBuf.append(filename);
        return strBuf.toString();
    }

    public static String getContextPath(HttpServletRequest req)
    {

        // Joins context path and servlet path with no trailing slash, so callers add "/" before
        // the page name.
        return req.getContextPath() + req.getServletPath();

    }


    /**
     * @param rc The rendering context
     * @param img The path to the image as a string
     * @return The contextpath for the specified file.
     */
    public static String getImageContextPath(RenderingContext rc, String img)
    {
        HttpServletRequest req = getHttpServletRequest(rc);
        // Only the context path is prefixed; the servlet path is left out, and img must begin with
        // "/" itself.
        return req.getContextPath() + img;
    }

    public static String getJobsPage(HttpServletRequest req)
    {
        String path = getContextPath(req) + "/" + "jobs/results";
        return path;
    }

    public static String getJobsTablePage(HttpServletRequest req)
    {
        // The "$ctxType=ctxActive" suffix is part of the page name, so it is kept exactly as
        // written.
        String path = getContextPath(req) + "/" + "jobs/jobsTable$ctxType=ctxActive";
        return path;
    }

    public static String getFunctionsPage(BajaContext bc)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        return getFunctionsPage(req);
    }
    public static String getSQLPage(BajaContext bc)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        return getSQLPage(req);
    }
    public static String getJobsPage(BajaContext bc)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        return getJobsPage(req);
    }
    public static String getJobsTablePage(BajaContext bc)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        return getJobsTablePage(req);
    }

    public static String getPreviousPage(RenderingContext rc)
    {
        HttpServletRequest req = getHttpServletRequest(rc);
        Page curPage = BajaRenderingContext.getPage(rc);
        String curPageName = curPage.getName();

        return prevPageURL(req,curPageName);
    }

    /**
     * curPageURL is not used; only the Referer header decides the result.
     */
    public static String prevPageURL(HttpServletRequest req, String curPageURL)
    {
        String prevURL = req.getHeader("Referer");
        // With no Referer, or an empty one, the functions page is used, so this never returns
        // null.
        if (prevURL == null || prevURL.length() == 0)
            prevURL = getFunctionsPage(req);

        return prevURL;

    }

    public static String getFullPath(BajaContext bc)
    {
        return getFullPath (getHttpServletRequest(bc));
    }

    public static String getFullPath(HttpServletRequest req)
    {
        String fullPath = getContextPath(req) + "/";
        return fullPath;

    }

    /**
     * This method returns the session object associated with
     * this servlet request.
     * @param   doCreate    if true will create a session object if one doesn't already exist
     */
    public static HttpSession getHttpSession(BajaContext context, boolean doCreate)
    {
        // With doCreate false this returns null when no session exists, and callers that call
        // setAttribute or getAttribute on the result then throw NullPointerException.
        return context.getServletRequest().getSession(doCreate);
    }

    /**
     * Does nothing.
     * @param httpSess
     */
    public static void debugSession(HttpSession httpSess)
    {
    }

    /**
     * Create an error message dataobject with the information in the header, and a base
     * information string.  The exception message (if there is one) is appended to the
     * base information string and the exception is passed to the trace.
     * S_FAILURE is put into the status property.
     *
     * @param String errHdr -  header saying there's been an error
     * @param String infoMsg -  informative text describing the error
     * @param Throwable t - exception that caused the error, may be null
     * @return DataObject -  an object with the following properties are set into it:
     *                       errHdr, errMsg and status.
     */
    public static DictionaryData createErrorMessage(String errHdr, String infoMsg, Throwable t)
    {
        DictionaryData dataObj = new DictionaryData();

        dataObj.put(S_STATUS, S_FAILURE);

        dataObj.put(S_ERRHDR, errHdr);

        // A space always follows infoMsg, even with no exception, so the stored message ends in "
        // ".
        String msg = infoMsg + " ";

        if (t != null)
        {
            // The exception is traced before its message is used, so the stack is recorded even
            // when getMessage() is null.
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg = msg + t.getMessage();
        }
        // Embedded newlines are turned into spaces so the message shows on one line.
        dataObj.put(S_ERRMSG, strip_backslashn(msg));
        return dataObj;
    }

    public static UIEventResult createErrorMessage(BajaContext context, Page sourcePage, String errorMsg, Throwable t)
    {
        UIEventResult res = null;
        MessageData msgData = new MessageData();
        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            // Here getMessage() is not null-checked, so an exception with no message adds the text
            // "null".
            msg = msg + t.getMessage();
        }

        ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),context.getServletRequest());
        // The header comes from the ERRPREFIX key of the request-locale bundle, and the message is
        // attached with no link.
        msgData.addError(rb.getString("ERRPREFIX"),strip_backslashn(msg), null);

        res = new UIEventResult(sourcePage);
        res.setDataProvider(msgData.toDataProvider());
        return res;
    }

    public static UIEventResult createErrorMessage(Page sourcePage, String errorSelect, String errorMsgLinkText,
                                                   String errorMsg, Throwable t)
    {

        UIEventResult res = null;
        MessageData msgData = new MessageData();
        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg = msg + t.getMessage();
        }
        // errorSelect is passed where the header text goes, and errorMsgLinkText is given as the
        // link text with no link target.
        msgData.addError(errorSelect, strip_backslashn(msg), null, errorMsgLinkText, null);

        res = new UIEventResult(sourcePage);
        res.setDataProvider(msgData.toDataProvider());
        return res;
    }

    public static UIEventResult createErrorMessage(Page sourcePage, String errorSelect,
                                                   String errorLink, String errorMsgLinkText,
                                                   String errorMsg, Throwable t)
    {

        UIEventResult res = null;
        MessageData msgData = new MessageData();
        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg = msg + t.getMessage();
        }
        msgData.addError(errorSelect, strip_backslashn(msg), errorLink, errorMsgLinkText, null);

        res = new UIEventResult(sourcePage);
        res.setDataProvider(msgData.toDataProvider());
        return res;
    }


    public static UIEventResult createInfoMessage(Page sourcePage, String infoSelect, String infoMsgLinkText,
                                                   String infoMsg, Throwable t)
    {

        UIEventResult res = null;
        MessageData msgData = new MessageData();
        String msg = infoMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg = msg + t.getMessage();
        }
        msgData.addInfo(infoSelect, strip_backslashn(msg), null, infoMsgLinkText, null);

        res = new UIEventResult(sourcePage);
        res.setDataProvider(msgData.toDataProvider());
        return res;
    }



    /**
     * Create a UIEventResult with an ecmErrorPage instance as its Page.
     * @param String errMsg -  text for the page
     * @param String backPage -  name of the previous page (goBack button returns to here)
     * @param String newPage -  name of the destination page
     * @return UIEventResult object
     */
    public static UIEventResult createErrorPage(String errMsg, String backPage, String newPage)
    {
        // With no title, URL root, exception, labels or error list, the page shows errMsg as an
        // error and offers backPage.
        return createErrorPage(null, MSGTYPE_ERROR, errMsg, null, backPage, newPage, null, null, null);
    }

    public static UIEventResult createErrorPage(String errMsg, String backPage, String newPage,
                                                Throwable t)
    {
        return createErrorPage(null, MSGTYPE_ERROR, errMsg, null, backPage, newPage, t, null, null);
    }

    /**
     * Create a UIEventResult with an ecmErrorPage instance as its Page.
     * @param String title - page title, may be null
     * @param String errType - message type, defaults to MSGTYPE_ERROR
     * @param String hdrMsg -  text for the Header line, along with maybe an explanatory
     *                         sentence or two.
     * @param String urlRoot - prefix for newPage, may be null
     * @param String backPage - name of the previous page
     * @param String newPage - name of the destination page
     * @param Throwable t  - exception that caused the error
     * @param String labels - data input labels, string of " name= value," sets
     * @param String errMsgs - verbose listing of errors, one on a line, please
     * @return UIEventResult object
     */
    public static UIEventResult createErrorPage(String title, String errType, String hdrMsg, String urlRoot,
                                                String backPage, String newPage, Throwable t,
                                                String labels, String errMsgs)
    {

        // urlRoot is a plain string prefix; any separator between root and page name must already
        // be in one of them.
        if (urlRoot != null)
            newPage = urlRoot + newPage ;

        String pageName = "/ecm/ecmErrorPage";

        Page errorPage = new Page(pageName);

        if (t != null)
        {
            String msg = t.getMessage();
            // Exceptions with no message fall back to toString(), so the header always shows
            // something after " : ".
            if (msg == null)
                msg = t.toString();
            hdrMsg = hdrMsg + " : " + msg;
        }

        if (title != null)
            errorPage.setProperty("title", title);

        // A null errType means error; any other value is passed through unchecked.
        if (errType == null)
            errType = MSGTYPE_ERROR;

        errorPage.setProperty("messageType", errType);

        errorPage.setProperty("message", hdrMsg);

        // newPage is always set, even when null, while backPage, labels and errMsgs are set only
        // when non-null.
        errorPage.setProperty("newPage", newPage);

        if (backPage != null)
            errorPage.setProperty("backPage", backPage);

        if (labels != null)
            errorPage.setProperty("labels", labels);

        if (errMsgs != null)
            errorPage.setProperty("errMsgs", errMsgs);

        return new UIEventResult(errorPage);
    }

    public static void setReturnURL(RenderingContext rc)
    {
        HttpSession httpSess = getHttpSession(rc);
        Page page = BajaRenderingContext.getPage(rc);
        // The session key is "ReturnToURL" plus the page name, so each page keeps its own return
        // URL; getReturnURL and getPreviousPageURL must build the same key.
        String Attr = S_RETURNURL + page.getName();
        // Falls back to the functions page when the request has no Referer.
        String calledFromURL = getPreviousPage(rc);
        httpSess.setAttribute(Attr,calledFromURL);
    }

    public static String getReturnURL(RenderingContext rc)
    {
        HttpSession httpSess = getHttpSession(rc);
        Page page = BajaRenderingContext.getPage(rc);
        String Attr = S_RETURNURL + page.getName();
        // Returns null when setReturnURL was never called for this page in this session.
        String calledFromURL = (String)httpSess.getAttribute(Attr);
        return calledFromURL;
    }

    public static String getReturnURL(BajaContext context, Page page)
    {
        HttpSession httpSess = getHttpSession(context);
        String Attr = S_RETURNURL + page.getName();
        String calledFromURL = (String)httpSess.getAttribute(Attr);
        return calledFromURL;
    }


    /**
     * This method returns the URL that called the current page.
     * If the referring URL is the current page itself, the URL stored
     * in the session for this page is returned; otherwise the stored URL
     * is returned, and the referring URL is stored first if none was set.
     */
    public static  String getPreviousPageURL (BajaContext context, Page page)
    {
        String calledFromURL = getPreviousPage(context,page);
        String curPage = page.getName();

        HttpSession session = getHttpSession(context);
        String Attr = S_RETURNURL + curPage;

        // Uses "> 0", not ">= 0": the Referer is a full URL, so the page name never sits at index
        // 0. A Referer that contains this page's name means the page reloaded itself, so the first
        // stored caller is returned and not overwritten; this may be null if nothing was stored.
        if (calledFromURL.indexOf(curPage) > 0)
        {
            calledFromURL = (String)session.getAttribute(Attr);
            return calledFromURL;
        }

        String url = (String)session.getAttribute(Attr);
        // Only the first outside caller is stored. Later visits from other pages keep the original
        // return URL until the key is removed, as removeSessionPages does for the compare wizard.
        if (url == null || url.equals(""))
        {
            session.setAttribute(Attr,calledFromURL);
            url = calledFromURL ;
        }

        return (url);
    }

    /**
     * Get connection to repository.
     *
     * @return JDBC connection to repository
     */
    public static Connection getConnection(BajaContext context)
    {
        return getConnection(context, false);
    }

    /**
     * Get connection to repository.
     *
     * @param viewOnly If true, return connection for Management View.
     *      If false, return connection for repository schema.
     * @return JDBC connection to repository
     */
    public static Connection getConnection(BajaContext context, boolean viewOnly)
    {
        // A failed lookup is only traced, never thrown, so callers must check for a null
        // connection.
        Connection conn = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
            ConnectionService.class.getName());
        try
        {
            // viewOnly picks the Management View connection over the repository schema connection.
            if(viewOnly)
            {
                conn = connSrv.getViewConnection(context.getServletRequest());
            }
            else
            {
                conn = connSrv.getConnection(context.getServletRequest());
            }
            if (conn == null)
                Trace.diagnostic("DB connection is null");
        }
        catch(Exception e)
        {
            Trace.diagnostic("Failed to get connection. " + e.getMessage());
        }

        return conn;
    }

    public static Connection getConnection(RenderingContext rc, BajaContext context)
    {
        return getConnection(rc, context, false);
    }

    /**
     * Get connection to repository.
     *
     * @param viewOnly If true, return connection for Management View.
     *      If false, return connection for repository schema.
     * @return JDBC connection to repository
     */
    public static Connection getConnection(RenderingContext rc, BajaContext context, boolean viewOnly)
    {
        Connection conn = null;
        // The service is looked up through the rendering context, but the connection is built from
        // the servlet request of the BajaContext.
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(rc,
            ConnectionService.class.getName());
        try
        {
            if(viewOnly)
            {
                conn = connSrv.getViewConnection(context.getServletRequest());
            }
            else
            {
                conn = connSrv.getConnection(context.getServletRequest());
            }
            if (conn == null)
                Trace.diagnostic("DB connection is null");
        }
        catch(Exception e)
        {
            Trace.diagnostic("Failed to get connection. " + e.getMessage());
        }

        return conn;
    }

    public static String getJobsStatusPage(HttpServletRequest req)
    {
        String path = getContextPath(req) + "/" + "jobs/jobsTable";
        return path;
    }

    public static String getJobsStatusPage(BajaContext bc)
    {
        HttpServletRequest req = getHttpServletRequest(bc);
        return getJobsStatusPage(req);
    }

    /**
     * Checks if the logged in user is a Super User.
     * @param conn        A valid SQL Connection
     * @param context
     * @return            true if the logged in used is a Super User, false otherwise.
     * @throws            SQLException
     */
    public static boolean isSuperUser(Connection conn, BajaContext context) throws SQLException
    {
        String repUser = LoginUtil.getUserName(context);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = IS_SUPER_USER;
        // Stays 0 when the query returns no row, so a missing result is read as not a super user.
        int isSuper = 0;

        try
        {
            stmt = conn.prepareStatement(sql);

            // The first bind parameter is the logged-in user name and the second is the privilege
            // name checked by MGMT_USER.HAS_PRIV.
            stmt.setString(1, repUser);
            stmt.setString(2, "SUPER_USER");

            rs = stmt.executeQuery();

            if (rs.next())
            {
                isSuper = rs.getInt(1);
            }
        }
        finally
        {
            // Statement and result set are closed even on SQLException, but the connection is left
            // open for the caller.
            JDBCUtil.close(stmt,rs);
        }
        // Only exactly 1 counts as having the privilege; any other value means false.
        return (isSuper==1);
    }

    static
    {
         // The logger is set in a static block after the field declaration, so s_log must stay
         // final and be assigned only here.
         s_log = Category.getInstance(EcmSessionUtil.class.getName());
    }

    /**
     * Replaces the '\n' characters in a message with spaces;
     * each run of '\n' becomes one space and a space is appended
     * after the last part.
     *
     */
    public static String strip_backslashn(String msg)
    {
        String backslashn = "\n" ;
        String space = " ";

        // Null or newline-free input is returned as is, with no trailing space added.
        if (msg == null || msg.indexOf(backslashn) == -1 )
        {
            return msg;
        }
        else
        {
            StringBuffer resultMsg=  new StringBuffer();
            // StringTokenizer merges consecutive newlines and drops leading and trailing ones.
            // Example: "a\n\nb\n" gives "a b ", ending in a space.
            StringTokenizer st = new StringTokenizer(msg,backslashn);
            while (st.hasMoreTokens())
            {
                resultMsg.append(st.nextToken());
                resultMsg.append(space);
            }
            return resultMsg.toString();
        }


    }

    /** creates and returns an error UIEventResult with the default informative message for the 
     * situation the page is not valid anymore.
     */          
    public static UIEventResult showPageInvalid (BajaContext context)
    {
        ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                              context.getServletRequest());
        String title = rb.getString("MSGHDR_PAGEINVALID");
        String hdrMsg = rb.getString("MSG_PAGEINVALID");
        // Sends the user to the functions page; no back page is given, so only forward navigation
        // is offered.
        String contextPath = BajaUtil.getServletContextPath(context, "functions");
        return EcmSessionUtil.createErrorPage(title, MSGTYPE_WARNING, hdrMsg, null, null, contextPath, null, null, null);
    }

    /** returns a DictionaryData object with all the elements needed to control what and
     * how some text on the page will be displayed.
     */
    public static DataObject getConfigStatus(RenderingContext rc,
                                             String namespaceURI, String name)
    {

        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = (BajaContext)BajaRenderingContext.getBajaContext(rc);

        ResourceBundle eng_rb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(),
                                              bajaContext.getServletRequest());
        ResourceBundle eng_Non_Trans_RB =
             NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(),
                               bajaContext.getServletRequest());

        ResourceBundle patch_rb =
             NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                               bajaContext.getServletRequest());

        String msg = null;
        // configError holds a key set by getARUConnection on the same page.
        String errMsg = (String)page.getProperty("configError");
        if (errMsg != null)
        {
            if (errMsg.equals("ERR_GETSEARCHURL"))
            {
                msg = eng_rb.getString("ERR_GETSEARCHURL");
            }
            else if (errMsg.equals("ERR_MISSINGCREDS"))
            {
                msg = eng_rb.getString("ERR_MISSINGCREDS");
            }
            else if (errMsg.equals("ERR_AUTHFAILED"))
            {
                msg = patch_rb.getString("ERR_AUTHFAILED");
            }
            else
            {
                msg = eng_Non_Trans_RB.getString("ERR_ARUCONNECT");
            }

            String contextPath = BajaUtil.getServletContextPath(bajaContext,
                                                                "ecm/patch/patchConfigParams");
            data.put ("configError",Boolean.TRUE);
            data.put ("configMsg",msg);
            data.put ("configDest",contextPath);

            // The error is cleared after it is read so it shows only once; the next render reports
            // configError FALSE.
            page.setProperty("configError", null);
        }
        else
        {
             data.put ("configError",Boolean.FALSE);
        }

        return data;
    }

    public static ARUConnection getARUConnection(BajaContext context, Connection conn, Page page)
    {
        ARUConnection ARUconn = null;
        try
        {
            String[] cred = TargetsSql.getMetalinkCredentials(conn);

            // Missing user name or password stops here before the URL is read; the first element
            // is the user and the second the password.
            if( cred[0] == null || cred[1] == null )
               {
                   page.setProperty("configError", "ERR_MISSINGCREDS");
                             return ARUconn ;
               }

            String aruURL = ParametersSql.getParameterValue(conn, "Patch_Search_URL");

            if( aruURL == null )
            {
                page.setProperty("configError", "ERR_GETSEARCHURL");
                return ARUconn ;
            }

            try
            {
                // The URL is only parsed to check its form here; no connection is opened at this
                // step.
                new URL(aruURL);
            }
            catch( Exception e )
               {
                   page.setProperty("configError", "ERR_ARUCONNECT");
                   return ARUconn ;
               }

            ARUconn = new ARUConnection(aruURL, cred[0], cred[1],
                                        EcmSessionUtil.getHttpSession(context).getServletContext());

        }
        catch( Exception e )
        {
            page.setProperty("configError", "ERR_AUTHFAILED");
        }

        return ARUconn ;
    }

    /**
     * Clears the compare-wizard keys kept in the session: return URLs, back and cancel
     * destinations, and the stored data-handler results. The key strings must match exactly what
     * the wizard pages store.
     */
    public static void removeSessionPages(BajaContext context)
    {
        CommonUtility.removeSessionData(context, S_RETURNURL + "ecm/track/compare/compareWizardSelectSecondTarget" );
        CommonUtility.removeSessionData(context, S_RETURNURL + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, S_RETURNURL + "ecm/track/compareWizard/compareWiz_AddMultHosts");

        CommonUtility.removeSessionData(context, "fileComparisonCase");
        CommonUtility.removeSessionData(context, "firstCompareFile");
        CommonUtility.removeSessionData(context, "cancelTo");
        CommonUtility.removeSessionData(context, "calledFrom");

        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compare/compareWizardSelectFirstTarget");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compare/compareWizardSelectSecondTarget");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_AddMultHosts");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_Schedule");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_Review");

        // These keys are written out in full; the lines below build the same "dataHandlerResult" +
        // page-name form by concatenation.
        CommonUtility.removeSessionData(context, "dataHandlerResultecm/track/compare/compareWizardSelectFirstTarget");
        CommonUtility.removeSessionData(context, "dataHandlerResultecm/track/compare/compareWizardSelectSecondTarget");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_AddMultHosts");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_Schedule");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_Review");
    }

}

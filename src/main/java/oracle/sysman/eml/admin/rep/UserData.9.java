package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers and helpers for the repository user administration pages; state shared across
 * requests lives in the session cache stored under cacheStr.
 */
public class UserData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(UserData.class);

    private static String cacheStr = "user_cache";

    /**
     * Returns true only when dba_users holds a row whose username equals userName exactly; any
     * failure, including a null connection, yields false.
     */
    private static boolean isExistingDBUser(BajaContext context, String userName)
    {
        OraclePreparedStatement stmt = null;
        Connection conn = null;
        boolean found = false;
        ResultSet resultSet = null;

        // Messages collected here start from any "errMsg" held in the cache and are only ever
        // appended to; nothing in this method reads or returns them.
        String errMsg = "";

        HttpServletRequest request = context.getServletRequest();

        // Connect to the DB

        ConnectionService connSrc = (ConnectionService)
          ServiceUtil.getService(context, ConnectionService.class.getName());

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        // getCachedObject must not return null, since the next line calls get on it directly.
        Hashtable cacheData = getCachedObject(context);

        String cachedErrMgs = (String)cacheData.get("errMsg");

        if (cachedErrMgs != null)
            errMsg += cachedErrMgs;

        try
        {
            conn = connSrc.getConnection(context.getServletRequest());

            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString("NULL_CONNECTION");
                return found;
            }
            {
                // The name is compared without case folding, so callers must pass the stored form,
                // such as the upper-cased name that updateUser builds.
                stmt = (OraclePreparedStatement)conn.prepareStatement("select username from dba_users where username=?");

                stmt.clearParameters();

                stmt.setString(1, userName);

                resultSet = stmt.executeQuery();

                // Is existing DB user?

                if (resultSet.next())
                {
                    found = true;
                }
            }
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage());
            errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
        }
        finally // close Cursor
        {
            // Only the result set and statement are closed; the connection obtained from the
            // ConnectionService is left open.
            JDBCUtil.close(resultSet);
            if (stmt != null)
                JDBCUtil.close(stmt);
        }
        return found;
    }

    /**
     * Records the requested sort column and direction in the cache, then redisplays the page.
     */
    public static EventResult doSort(BajaContext context, Page page,
                                          PageEvent event)
                                          throws Throwable
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");

        Hashtable cacheData = getCachedObject(context);

        // setData runs before the page properties are decoded and before the cache is written
        // back.
        setData(context, page, event);

        PageUtil.decodePageProperties(page);

        String sortValue = event.getParameter("value");

        String sortState = event.getParameter("state");

        String ascending = "true";

        // The flag stored is the opposite of the column's current state: a column shown as
        // "ascending" is next sorted descending, and any other state, null included, sorts
        // ascending.
        if ("ascending".equals(sortState)) ascending = "false";

        cacheData.put("targetPrivSortIndex", sortValue);

        cacheData.put("targetPrivSortAscending", ascending);

        setCachedObject(context, cacheData);

        return doNull(context, page, event);
    }

    public static EventResult doBatch(BajaContext context, Page page,
                                          PageEvent event)
    {
        return RolePrivsData.doGenericBatch(context, page, event, cacheStr);
    }

    /**
     * Stores the trimmed search name from the event on the page.
     */

    public static EventResult doSearch(BajaContext context, Page page,
                                          PageEvent event)
    {
        // A missing event or parameter is stored as an empty string, so "searchName" is never null
        // on the page.
        if (m_log.isInfoEnabled()) m_log.info("Entry");

        String searchName = null;

        EventResult result = null;

        if (event != null)
        {
            searchName = event.getParameter("searchName");
        }

        if (searchName != null)
            searchName = searchName.trim();
        else
            searchName = "";

        page.setProperty("searchName", searchName);

        return doNull(context, page, event);
    }

    /**
     * Drops the whole user cache for this session so the next load rebuilds it from the database.
     */
    public static EventResult doRefresh(BajaContext context, Page page,
                                           PageEvent event)
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");

        HttpServletRequest request = context.getServletRequest();

        HttpSession session = request.getSession();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");

        cacheMgr.resetCachedObject(session, cacheStr);

        return doNull(context, page, event);
    }

    /**
     * Every handler finishes here so the help topic is set whenever the page is redisplayed.
     */
    public static EventResult doNull(BajaContext context, Page page,
                                          PageEvent event)
    {
        Help.setHelpTopic(context, "oem_admin_cs_cfg_admin");

        return new EventResult(page);
    }

    /**
     * Maps the tab index 1 to 6 to its page; unknown values fall back to the details page. value
     * must be non-null.
     */
    private static Page getDoGoToNewPage(String value, Hashtable cacheData)
        throws Throwable
    {
        if (m_log.isDebugEnabled()) m_log.debug("getDoGoToNewPage: value=" + value);

        Page newpage = null;

        if (value.equals("1")) // details tab
        {
            newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("2")) // privileges choice tab
        {
            newpage = new Page("admin/rep/editUserChoice");
        }
        else if (value.equals("3")) // system privileges tab
        {
            newpage = new Page("admin/rep/editUserSysPriv");
        }
        else if (value.equals("4")) // targets choice tab
        {
            newpage = new Page("admin/rep/editUserTargets");
        }
        else if (value.equals("5")) // target privileges tab
        {
            newpage = new Page("admin/rep/editUserTargetPrivs");

            // Super users have no target privileges page, so tab 5 leads to the details page for
            // them.
            String isSuper = (String)cacheData.get("isSuper");

            if ((isSuper != null) && (isSuper.equals("true")))
                newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("6")) // summary
        {
            newpage = new Page("admin/rep/editUserSummary");
        }
        else
        {
            newpage = new Page("admin/rep/editUser");
        }

        return newpage;
    }

    /**
     * Same as getDoGoToNewPage for the flow that opens with a database user selection step, which
     * moves each later tab up by one (details is 2, summary is 7).
     */
    private static Page getDoGoToNewPageEx(String value, Hashtable cacheData)
        throws Throwable
    {
        if (m_log.isDebugEnabled()) m_log.debug("getDoGoToNewPageEx: value=" + value);

        Page newpage = null;

        if (value.equals("1")) // database user selection
        {
            newpage = new Page("admin/rep/selectUser");
        }
        else if (value.equals("2")) // details tab
        {
            newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("3")) // privileges choice tab
        {
            newpage = new Page("admin/rep/editUserChoice");
        }
        else if (value.equals("4")) // system privileges tab
        {
            newpage = new Page("admin/rep/editUserSysPriv");
        }
        else if (value.equals("5")) // targets tab
        {
            newpage = new Page("admin/rep/editUserTargets");
        }
        else if (value.equals("6")) // target privileges tab
        {
            newpage = new Page("admin/rep/editUserTargetPrivs");

            // Tab 6 here matches tab 5 above, with the same super-user redirect.
            String isSuper = (String)cacheData.get("isSuper");

            if ((isSuper != null) && (isSuper.equals("true")))
                newpage = new Page("admin/rep/editUser");
        }
        else if (value.equals("7")) // review tab
        {
            newpage = new Page("admin/rep/editUserSummary");
        }
        else
        {
            newpage = new Page("admin/rep/editUser");
        }
        return newpage;
    }

        /**
         * Builds the URL that opens the edit page with the doLoad event for the given user and
         * operation.
         */
        private static String getAddUserUrl(BajaContext bajaContext, String userName, String operation)
    {
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext,
                              "admin/rep/editUser");

        userMap.put("userName", userName);
        userMap.put("operation", operation);

        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * The cancel target is the user list page, reloaded through the refresh event.
     */
    protected static String getCancelDest(BajaContext bajaContext)
    {
        ArrayMap userMap = new ArrayMap(0);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "refresh");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * A null page means the user list page. A null userName, operation or event is simply left out
     * of the URL.
     */
    protected static String getReturnUrl(BajaContext bajaContext,
        String page, String event, String userName, String operation)
    {
        ArrayMap eventParams = new ArrayMap(1);
        ArrayMap userMap = new ArrayMap(2);

        String pageName = "";

        if (page == null)
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
        }
        else
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, page);
        }

        if (m_log.isInfoEnabled()) m_log.info("pageName=" + pageName);

        if (userName != null)
        {
            userMap.put("userName", userName);
        }

        if (operation != null)
        {
            // Whatever operation value is non-null, the URL always carries "viewTargets".
            userMap.put("operation", "viewTargets");
        }

        if (event != null)
        {
            eventParams.put("event", event);
        }

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    /**
     * Creates the user when operation is "add" and otherwise modifies it. Returns an empty string
     * on success, or localized error text. userName and operation must be non-null.
     */
    public static String updateUser(
        String userName, String[] roleNames, String operation,
        String password, String verifyPassword, BajaContext bajaContext
        )
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry userName=" + userName + " operation=" + operation);

        // Password fields are cleaned by removeSplats before they are checked and sent to the
        // database.
        password = AdminUtil.removeSplats(password);
        verifyPassword = AdminUtil.removeSplats(verifyPassword);

        // Names are upper-cased before validation and storage, so the database sees the same form
        // that isExistingDBUser matches.
        userName = userName.toUpperCase();

        boolean finished = false;

        String errMsg = verifyUser(userName, operation,
                                   password, verifyPassword, bajaContext, "false");

        // The database is only touched when verifyUser reported no error.
        if (errMsg == null || errMsg.length() < 1)
        {
            ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

            Connection conn=null;

            OracleCallableStatement stmt = null;

            int i=0;
            int j=0;

            // Connect to the DB

            ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
            // Cleared so that later failures build a fresh message rather than adding to the
            // verify result.
            errMsg = "";

            try
            {
                conn  = connSrc.getConnection(bajaContext.getServletRequest());
                if (conn == null)
                {
                    m_log.error("Connection is null");
                    errMsg += rb.getString("NULL_CONNECTION");
                    return errMsg;
                }
                {
                    if (operation.equals("add"))
                        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.create_user(?,?,?); end; ");
                    else
                        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_user(?,?,?); end; ");

                    stmt.clearParameters();

                    stmt.setString(1, userName);
                    stmt.setString(2, password);

                    // A null role list becomes an empty array, because the database array type
                    // needs a real array value.
                    if (roleNames == null || roleNames.length < 1)
                        roleNames = new String[0];

                // The three bind parameters are the name, the password and the role collection, in
                // the order the procedure takes them.
                ArrayDescriptor rolesDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
                    ARRAY roleArray = new ARRAY(rolesDescriptor,conn,roleNames);
                    stmt.setARRAY(3,roleArray);

                    stmt.execute();

                    // Set only after execute returns, so the finally block commits just a
                    // completed call.
                    finished = true;
                }
            }
            catch (SQLException e)
            {
                m_log.error(e.getMessage());
                errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
            }
            finally //close cursor
            {
                // Commit or rollback happens only when a statement was prepared; a failure before
                // that leaves the connection untouched.
                if (stmt != null)
                {
                    // The statement is closed before the transaction is ended; a failed commit or
                    // rollback adds its own message to the return value.
                    JDBCUtil.close(stmt);

                    try
                    {
                        if (finished)
                            conn.commit();
                        else
                            conn.rollback();
                    }
                    catch (SQLException e)
                    {
                        m_log.error(e.getMessage());
                        errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] {e.getMessage()});
                    }
                    catch (Exception e)
                    {
                        m_log.error(e.getMessage(), e);
                        errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] {e.getMessage()});
                    }
                }
            }
        }

        return errMsg;
    }
}

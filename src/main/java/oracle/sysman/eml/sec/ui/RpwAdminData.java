package oracle.sysman.eml.sec.ui;

import java.sql.ResultSet;
import java.sql.Types;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.sec.SecConstants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  The class <code>RpwAdminData</code> supplies the data objects for the
 *  rpw administration pages.
 */
public class RpwAdminData
       implements SecConstants 
{
    //  trace enabler
    private static final Category s_log = Category.getInstance(
        (RpwAdminData.rpwAdminDataClass == null ?
        (rpwAdminDataClass = RpwAdminData.loadClass("oracle.sysman.eml.sec.ui.RpwAdminData")) :
        RpwAdminData.rpwAdminDataClass));
    
    /**
     * Retrieve the list of stored rpw entries
     * @param context       current render context
     * @param szNameSpace   name space for specified service
     * @param szFilter      requested data name
     */
    public static DataObject getRpwInfo(RenderingContext context, 
                                    String szNameSpace,
                                    String szFilter) throws Exception
    {
        //  get bajacontext
        BajaContext ctx     = BajaRenderingContext.getBajaContext(context);
        //  get ServletContext
        ServletContext servCtx = (ServletContext) ctx.getService(
            (servletContextClass == null ? 
            (servletContextClass = RpwAdminData.loadClass("javax.servlet.ServletContext")) :
            servletContextClass), null);
        //  getServletRequest
        HttpServletRequest req = ctx.getServletRequest();
        
        //  get list of stored rpw entries
        ArrayList alRpw = RpwAdminData.getRpwList(servCtx, req);
        //  if no stored rpw, return null, otherwise, return
        if (alRpw.isEmpty())
        {
            // Returning null instead of an empty DictionaryData lets the page treat "no entries"
            // as no data at all.
            return null;
        }
        else
        {
            // Each element is an RpwDataObject keyed rpwIdx, rpwDesc, rpwType and rpwDate, built
            // in getRpwList.
            return new DictionaryData("rows", alRpw);
        }
    }
    
    /**
     * Retrieve the details of the rpw selected by the page property "rpwIndex"
     * @param context       current render context
     * @param szNameSpace   name space for specified service
     * @param szFilter      requested data name
     */
    public static DataObject  getRpwRowData(RenderingContext context, 
                                            String szNameSpace,
                                            String szFilter) throws Exception
    {
        //  get bajacontext
        BajaContext ctx     = BajaRenderingContext.getBajaContext(context);
        //  getServletContext ctx
        ServletContext servCtx = (ServletContext) ctx.getService(
            (servletContextClass == null ? 
            (servletContextClass = RpwAdminData.loadClass("javax.servlet.ServletContext")) :
            servletContextClass), null);
        //  getServletRequest
        HttpServletRequest req = ctx.getServletRequest();

        //  getPageProperty
        Page page = BajaRenderingContext.getPage(context);
        // May be null when the page carries no "rpwIndex" property; retriveRpw then skips the call
        // and this method returns null.
        String  szIndex = page.getProperty("rpwIndex");
        
        s_log.debug("getRpwPowData:  rpwIndex = " + szIndex);
        //  get rpw detail info by rpwIndex
        ArrayList alRpw = RpwAdminData.retriveRpw(szIndex, servCtx, req);
        // A null list means either no connection, no index, or a failed call; the caller cannot
        // tell these cases apart.
        if (alRpw == null)
        {
            return null;
        }
        else
        {
            DictionaryData rpwData = new DictionaryData();
            // Indexes 1..3 are the description, type and formatted date that retriveRpw stores
            // after the index at position 0, so the order of its add calls must stay in step with
            // these reads.
            rpwData.put("pwdDesc", (String)alRpw.get(1));
            rpwData.put("pwdType", (String)alRpw.get(2));
            rpwData.put("pwdDate", (String)alRpw.get(3));
            return rpwData;
        }
    }
    
    /**
     * 
     * Retrive the list of rpw info which include rpw identity, description, type, expire date
     * @param ctx           current servlet context
     * @param req           current servlet request
     * @return              ArrayList object
     */
    private static ArrayList getRpwList(ServletContext ctx,
                                        HttpServletRequest req) throws Exception
    {
        //  define the arraylist for each row
        ArrayList alRpwRow = new ArrayList();
        RpwDataObject     alOneRow = null;
        
        //  locale
        ResourceBundle  myRes = NLSUtil.getBundle(
            (secResBundleClass == null ?
            (secResBundleClass = RpwAdminData.loadClass("oracle.sysman.eml.rsc.sec.SecResBundle")) :
            secResBundleClass).getName(), req);
            
        s_log.debug("getRpwList:  myRes = " + myRes);    
            
        OracleConnection conn           = null;
        OracleCallableStatement stmt    = null;
        ConnectionService connSrv       = null;
        ResultSet rSet                  = null;
         
        String szDate       = null;
        String rpwType      = null;
        try
        {
            //  get connection svc
            connSrv = (ConnectionService)ServiceUtil.getService(ctx,
                (connectionServiceClass == null ?
                (connectionServiceClass = RpwAdminData.loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());
            //  get DB connection
            conn = (OracleConnection)connSrv.getConnection(req);
            
            s_log.debug("getRpwList:  conn = " + conn);
            //  if not null, execute SP to get all stored rpw            
            if (conn != null) 
            {                
                stmt = (OracleCallableStatement) conn.prepareCall(
                    "BEGIN EM_SEC.GET_IPW_INFO(?); END;");
                s_log.debug("getRpwList:  stmt = " + stmt);
                //  if stmt not null, proceed
                if (stmt != null)
                {
                    // The out cursor must be registered before execute; getCursor(1) reads it
                    // afterwards.
                    stmt.clearParameters();
                    stmt.registerOutParameter(1, OracleTypes.CURSOR);
                    stmt.execute();
                    
                    //  get resultset
                    rSet = stmt.getCursor(1);

                    s_log.debug("getRpwList:  rSet:" + rSet);
                    //  loop and retrive 
                    while ((rSet != null) && rSet.next())
                    {
                        s_log.debug("getRpwList:  begin to collet");
                        
                        // Reset for each row so that no value from the previous row carries over
                        // into this one.
                        alOneRow = null;
                        szDate = null;
                        
                        //  get date
                        if (rSet.getDate(5) != null)
                        {
                            // Column 5 is read twice; the locale comes from the request, not from
                            // NLSUtil.getClientLocale as in retriveRpw.
                            szDate = NLSUtil.getFormattedDate(req.getLocale(), rSet.getDate(5),
                                                            2);
                        }
                        else if (myRes != null)
                        {
                            // With neither a date nor a bundle, szDate stays null for that row.
                            szDate = myRes.getString("NO_EXPIRE");
                        }
                        
                        //  process type
                        rpwType = rSet.getString(4);
                        // Any type other than "persistent", including null, is shown as one-time.
                        if ("persistent".equals(rpwType))
                        {
                            // Unlike the date branch, this has no null check on myRes, so a
                            // missing bundle ends in a NullPointerException that the catch
                            // rethrows.
                            rpwType = myRes.getString("PERSISTENT");
                        }
                        else 
                        {
                            rpwType = myRes.getString("ONE_TIME");
                        }
                        
                        //  retrive data
                        alOneRow = new RpwDataObject(
                            "rpwIdx",   rSet.getString(1),
                            "rpwDesc",  rSet.getString(3),
                            "rpwType",  rpwType,
                            "rpwDate",  szDate
                            );
                            
                        //  add the row to the list
                        alRpwRow.add(alOneRow);
                    }
                }
            }
        }        
        catch (Exception e)
        {
            s_log.debug("getRpwList:  exception:" + e.getMessage());
            // Rethrown after logging, so the page sees the failure; the finally block still closes
            // the resources.
            throw(e);
        }
        finally
        {
            //  close resultset
            JDBCUtil.close(rSet);
            //  close conn and stmt
            JDBCUtil.close(conn, stmt);
        } 
            
        s_log.debug("getRpwList:  alRpwRow size = " + alRpwRow.size());
        // Never null; an empty list means no connection, no statement, or no rows.
        return alRpwRow;
    }
    
    /**
     * retriveRpw
     * @param szIdx         index of the rpw to retrieve
     * @param ctx           current servlet context
     * @param req           current servlet request
     * @return              index, description, type and date of the rpw, or null
     */
    private static ArrayList retriveRpw(String szIdx, ServletContext ctx,
                                        HttpServletRequest req)
    {
        ArrayList alRpw = null;
        
        OracleConnection conn           = null;
        OracleCallableStatement stmt    = null;
        ConnectionService connSrv       = null;

        try
        {
            //  get connection svc
            connSrv = (ConnectionService)ServiceUtil.getService(ctx,
                (connectionServiceClass == null ?
                (connectionServiceClass = RpwAdminData.loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                connectionServiceClass).getName());
            //  get DB connection
            conn = (OracleConnection)connSrv.getConnection(req);
            
            //  if not null, execute SP to get the selected rpw
            if (conn != null) 
            {                
                stmt = (OracleCallableStatement) conn.prepareCall(
                    "BEGIN EM_SEC.GET_IPW(?,?,?,?,?); END;");
                
                //  if stmt and index not null, execute
                if (stmt != null && szIdx != null)
                {
                    s_log.debug("retriveRpw: begin exe sql...");
                    //  clear parameter
                    stmt.clearParameters();
                    //  set parameter
                    stmt.setString(1, szIdx);
                    stmt.registerOutParameter(2, Types.VARCHAR);
                    stmt.registerOutParameter(3, Types.VARCHAR);            // description
                    stmt.registerOutParameter(4, Types.VARCHAR);            // type
                    stmt.registerOutParameter(5, Types.DATE);               // date
                    stmt.execute();
                    
                    //  create arraylist
                    alRpw = new ArrayList();
                    
                    //  retrive data 
                    alRpw.add(szIdx);
                    // Out parameter 2 is registered but never read; the index in the list is the
                    // value passed in, not the one returned.
                    alRpw.add(stmt.getString(3));
                    alRpw.add(stmt.getString(4));
                    // An empty string rather than null stands for a missing date here, unlike
                    // getRpwList, which shows the NO_EXPIRE text.
                    String  szDate = "";
                    // The date is formatted in MEDIUM style with the client locale, so the detail
                    // page can show a different format from the list page.
                    DateFormat  df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));
                    if (stmt.getDate(5) != null)
                    {
                        szDate = df.format(stmt.getDate(5));
                    }
                    alRpw.add(szDate);
                }
            }
        }        
        catch (Exception e)
        {
            // Failures are swallowed and only logged at debug level, so an error reaches the page
            // as an empty detail view.
            s_log.debug("retriveRpw:  exception:" + e.getMessage());
            alRpw = null;
            return alRpw;
        }
        finally
        {
            //  close conn and stmt
            JDBCUtil.close(conn, stmt);
        } 
        return alRpw;
    }
    
    /**
     *  called by the other things to load class by the name of class
     *  @param classname    class name to load 
     *  @return             class object
     */
    static Class loadClass(String classname)
    {
        try
        {
            // Resolved with the caller's class loader; the result is cached in the static fields
            // below so the lookup runs once per name.
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so this can be used in static field
            // initializers and inline expressions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    //  static variables
    static Class servletContextClass;
    /**
     * These caches are filled lazily without synchronization; a race only repeats the lookup,
     * which returns the same class.
     */
    static Class secResBundleClass;
    static Class connectionServiceClass;
    static Class rpwAdminDataClass;
}

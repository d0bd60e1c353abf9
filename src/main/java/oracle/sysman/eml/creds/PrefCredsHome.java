/*
 * Builds the data behind the preferred-credentials summary page: one row per target type found in
 * the repository, with its target count, how many targets have credentials, whether a default is
 * set, and a link to the page that sets them. getPrefCredsData gets its rows from
 * getTargetTypeList. That method reads distinct target types and per-type counts from mgmt_targets
 * over a connection from ConnectionService. It then resets the CredsUtil cache and stores a
 * type-to-name map and the type list in it. Service and resource-bundle classes are loaded by name
 * on first use and kept in static Class fields.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PrefCredsHome implements Constants 
{
    /**
     * Logger for this class; the Class object is resolved through classForName the first time and
     * kept in prefCredsHomeClass.
     */
    private static final Category m_log = Category.getInstance(PrefCredsHome.prefCredsHomeClass == null
            ? (PrefCredsHome.prefCredsHomeClass = classForName("oracle.sysman.eml.creds.PrefCredsHome"))
            : PrefCredsHome.prefCredsHomeClass);
    
    /**
     * Retrieve the preferred credentials summary data
     *
     * @param context
     * @param namespaceURI
     * @param name
     */
    public static DataObject getPrefCredsData(RenderingContext context, String namespaceURI,
            String name)
    {
        // Kept as strings because they go straight into the dictionary; they stay "false" and ""
        // unless the SQLException branch runs.
        String errOccurred="false";
        String errMsg       = "";
        
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null
                ? (servletContextClass = classForName("javax.servlet.ServletContext"))
                : servletContextClass, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        
        DictionaryData data = new DictionaryData();

        ResourceBundle crb = null;
        ResourceBundle nrb = null;
 
        
        // crb supplies shared words (TITLE, YES, NO) and nrb this page's messages, both chosen by
        // the request's locale through NLSUtil.
        crb = NLSUtil.getBundle((commonResourceBundleClass == null
                ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle"))
                : commonResourceBundleClass).getName(), request);
        nrb = NLSUtil.getBundle((prefCredsMsgClass == null
                ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg"))
                : prefCredsMsgClass).getName(), request);

        String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
        String repositoryUser = NotifRulesPref.getRepositoryUser(bajaContext);
        // The comparison ignores case, so an owner and repository user that differ only in letter
        // case count as the repository user.
        if (currentOwner.equalsIgnoreCase(repositoryUser))
            data.put("isRepositoryUser","true");
        else data.put("isRepositoryUser","false");

        String generalMsg = nrb.getString("PREF_CREDS_TITLE");
        
        Object[] args = {generalMsg};
        String titleMsg =  crb.getString("TITLE");        
        // TITLE is a MessageFormat pattern whose first argument receives the PREF_CREDS_TITLE
        // text.
        data.put("title", MessageFormat.format(titleMsg,args));
        
        // One Page object is reused for every row; only its targetType property is overwritten
        // before each destination is built.
        Page newpage = new Page("pref/setCredentials");
        Help.setHelpTopic(bajaContext, "oem_admin_cs_pc_prefcred");

        // These four types are always listed; any other type is listed only if CredsUtil reports
        // at least one credential column for it.
        Vector coretypes = new Vector();
        coretypes.addElement("oracle_database");
        coretypes.addElement("rac_database");
        coretypes.addElement("host");
        coretypes.addElement("cluster");

        GenDataObjectList list = new GenDataObjectList(false);
        try
        {
                GenDataObjectList typelist = getTargetTypeList(context);
                for(int i = 0; i < typelist.getLength(); i++)
                {
                    DictionaryData typerow = (DictionaryData)typelist.getItem(i);
                    String type = (String)typerow.selectValue(null,"targetType");
                    if(!coretypes.contains(type))
                    {
                        if(CredsUtil.getCredSetCols(bajaContext, type, 
                                null).colVec.isEmpty()) continue;
                    }
                    //for core types, need to use specific dest to handle rac db, cluster
                    String dest = type;
                    String dtype = (String)typerow.selectValue(null, "displayType");
                    String count = (String)typerow.selectValue(null, "count");
                    DictionaryData oneRow = new DictionaryData();
                    oneRow.put("targetType", dtype);
                    oneRow.put("totalTargets", count);

                    // Shows NO unless isDefaultSet is true for this type and owner.
                    String defstr = crb.getString("NO");
                    boolean dset = CredsUtil.isDefaultSet(bajaContext, type, 
                            currentOwner);
                    if(dset)
                        defstr = crb.getString("YES");
                    // The defaultSet column and the showDefault flag below are both filled only in
                    // enterprise mode.
                    if(EMServletUtil.isEnterpriseMode(servletContext))
                        oneRow.put("defaultSet", defstr);

                    String credcount = CredsUtil.getCredCount(bajaContext, type, 
                        currentOwner);
                    oneRow.put("targetsWithCreds", credcount);
                    // Only the link target changes: rac_database rows open the oracle_database
                    // page and cluster rows the host page, while counts and the default flag above
                    // still use the row's own type.
                    if(type.equals("rac_database"))
                        dest =  "oracle_database";
                    else if(type.equals("cluster"))
                        dest = "host";
                    newpage.setProperty("targetType", dest);
                    String url = PageUtil.getDestination(newpage);
                    // Keeps what follows the first '/'; for example "a/b/c" gives "b/c", and with
                    // no '/' indexOf returns -1, so the whole URL is kept.
                    oneRow.put("dest", url.substring(url.indexOf('/')+1));
                    
                    oneRow.put("setIcon", request.getContextPath()+"/images/setcredentials.gif");
                    
                    list.addItem(oneRow);
                }
                // Put only when the whole loop finishes; after a SQLException the key is absent
                // and errorOccurred is "true".
                data.put("credsSummary", list);
        }
        catch(SQLException x)
        {
            m_log.error("SetPrefCreds.getSetCredsData(): SQLException: " +
                    x.getMessage());
            errOccurred="true";
            // The page text is the SQL_ERROR message followed directly by the driver's message,
            // with no separator.
            errMsg=nrb.getString("SQL_ERROR")+x.getMessage();
        }

       
        data.put("errorOccurred",   errOccurred);
        data.put("errorData",       errMsg);
        data.put("showDefault",String.valueOf( EMServletUtil.isEnterpriseMode(servletContext)));
        return data;
    }
    
 
    /**
     * Get the list of targetType to users
     * @exception java.sql.SQLException
     */
    static public GenDataObjectList getTargetTypeList(RenderingContext context)
            throws java.sql.SQLException
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        long   startTime=0;
        long   endTime=0;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (
                connectionServiceClass == null
                ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                : connectionServiceClass).getName());
        PreparedStatement stmt = null;
        PreparedStatement stmt2 = null;
        ResultSet result  = null;
        ResultSet result2 = null;
        Connection conn = null;

        HashMap targetTypeNameMap = new HashMap();
        GenDataObjectList list;
        list = new GenDataObjectList(false);

        try
        {
            // DISTINCT applies to the pair of columns, so a type stored with two different display
            // names yields two rows; sorting uses the repository name, not the localized label.
            String sqlString =
    " select distinct target_type, type_display_name " +
    " from mgmt_targets " +
    " order by type_display_name ";
        
            startTime=System.currentTimeMillis();
            // The connection must be an OracleConnection or the cast throws ClassCastException.
            conn = (OracleConnection)connSrv.getConnection(
                    bajaContext.getServletRequest());
            stmt = conn.prepareStatement(sqlString);
            result = stmt.executeQuery();

            while (result.next())
            {
                String tType = result.getString(result.findColumn("target_type"));
                String dName = result.getString(result.findColumn("type_display_name"));
                // Name precedence: the localized label if non-null, else the repository display
                // name, else the type code when that name is null or blank; for example type
                // "host" with a blank name and no label shows "host".
                if((dName == null) || (dName.trim().length()==0))
                {
                    dName = tType;
                }

                String nlsname = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),tType);
                if(nlsname != null)
                    dName = nlsname;
                targetTypeNameMap.put(tType,dName);

                //for each target type, get the number of targets to display
                DictionaryData rowData = new DictionaryData();
                rowData.put("displayType", dName);
                rowData.put("targetType", tType);

                // One count query per type; each statement is closed at the end of its iteration,
                // so at most one is open at a time.
                String countsql = "select count(target_name) from mgmt_targets where target_type = ?";

                stmt2 = conn.prepareStatement(countsql);
                stmt2.setString(1, tType);
                result2 = stmt2.executeQuery();
                if(result2.next())
                {
                    // COUNT returns a single row, so the count is read as a string; the "0" branch
                    // covers a query that returns no row.
                    String count = result2.getString(1);
                    rowData.put("count", count);
                }
                else rowData.put("count", "0");

                list.addItem(rowData);

                JDBCUtil.close(stmt2,result2);
            }

            endTime=System.currentTimeMillis();

        }
        finally
        {
            // Closes the count statement again in case an exception left it open mid-loop, then
            // the main statement, result and connection.
            JDBCUtil.close(stmt2,result2);
            JDBCUtil.close(conn,stmt,result);
        }

        // Runs only if the queries succeed: the cache is reset, then refilled with the
        // type-to-name map under prefCredtargetTypeNameMap and the list under targetTypeList.
        CredsUtil.resetCache(bajaContext);
        CredsUtil.putCacheData(bajaContext,"prefCredtargetTypeNameMap", targetTypeNameMap);
        CredsUtil.putCacheData(bajaContext,"targetTypeList", list);

        return(list);
    }

    /**
     * Filled lazily by the conditional expressions above; two threads racing only repeat the same
     * Class.forName lookup.
     */
    static Class prefCredsHomeClass;
    static Class servletContextClass;
    static Class commonResourceBundleClass;
    static Class prefCredsMsgClass;
    static Class connectionServiceClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so the static initializer
     * and callers need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

/*
 * Builds the data objects behind UIX pages that configure monitored targets: a host search list,
 * the add and edit page with instance properties and metric collection levels, delete
 * confirmation, discovered targets, removed metric thresholds, and lists and counts of targets
 * with a nonzero broken reason. Repository data comes over JDBC connections from
 * ConnectionService, and agent data comes from an EMDClient built from an agent URL.
 * getEmdConfigPageData loads one target into a DictionaryData, which the page methods store in the
 * session CacheManager under the page name for later requests. Request attributes choose the
 * branch, and results report their outcome through a "node" value such as "okNode" or "errNode".
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.Display;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All members are static and the constructor sets no state, so callers use the methods directly
 * and no instance is shared between requests.
 */
public class TargetConfigDataObject
{

    /**
     * One log category for every method here; errors are logged and usually turned into page data
     * rather than thrown.
     */
    private static final Category m_log;

    static 
    {
        // The ternary resolves this class's Class object once through loadClass, stores it in
        // targetConfigDataObjectClass, and reuses it afterwards; the same pattern supplies the
        // bundle and service class names used below.
        m_log = Category.getInstance(TargetConfigDataObject.targetConfigDataObjectClass == null ? (targetConfigDataObjectClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.TargetConfigDataObject")) : TargetConfigDataObject.targetConfigDataObjectClass);
    }

    public TargetConfigDataObject()
    {
    }

    /**
     * Builds the host search table from the agent rows in the repository. A cached result is
     * reused only when no host filter was typed. It fills in the type heading, sorts the rows,
     * adds any error data flagged in the request, and puts paging values and caches the result
     * only when the rows span more than one block.
     */
    public static DataObject getHostListData(RenderingContext context, String iDataSourceNS, String iDataSourceName)
    {
        ArrayMap oneRow = null;
        String intType = null;
        NamedStringComparator m_nameComparator = null;
        NamedStringComparator m_targetComparator = null;
        ResourceBundle mntrResourceBundle = null;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        String emdUrl = null;
        DictionaryData rowData = null;
        DictionaryData data = new DictionaryData();
        Exception ex = null;
        GenDataObjectList gdol = new GenDataObjectList(true);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();
        Page page = BajaRenderingContext.getPage(context);
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ResourceBundle sdkRB = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The target list cache is consulted only as a fallback source of type labels; cachedData
        // is this page's own earlier result, keyed by the page name.
        DictionaryData dataMap = EmdConfigTargetsData.getConfigCache(bajaContext, "tgtList_cache");
        DictionaryData cachedData = (DictionaryData)cacheManager.getCachedObject(session, page.getName());
        String hostname = "";
        String type = (String)request.getAttribute("type");
        String hostEntered = (String)request.getAttribute("hostEntered");
        if(hostEntered != null && hostEntered.trim().length() > 0)
        {
            // the host filter is bound as a parameter below
            hostname = "and host_name like ?";
            data.put("host", hostEntered);
        }
        // A typed filter always forces a new query, even when a cached result exists. Example:
        // with "hostEntered" set to "db", hostname is no longer empty, so the cache is bypassed.
        if(cachedData != null && hostname.equals(""))
            return cachedData;
        if(type != null)
        {
            Map TypeMap = null;
            // The overview flag is true only for the exact type "oracle_database"; every other
            // type, including null-safe comparisons, gets FALSE.
            if("oracle_database".equals(type))
                data.put("showOverview", Boolean.TRUE);
            else
                data.put("showOverview", Boolean.FALSE);
            TypeMap = TargetConfigUtil.getTypeMap(request);
            String objectString = (String)TypeMap.get(type);
            // When the type map has no label for the type, the label is looked up in the "types"
            // map held in the target list cache, when that cache is present.
            if(objectString == null && dataMap != null)
            {
                Object types = dataMap.selectValue(null, "types");
                HashMap map = (HashMap)types;
                objectString = (String)map.get(type);
            }
            // The type label is passed as argument 0 of the SEL_HOST_HEADER pattern, and the same
            // text serves as the table header and the formatted page title.
            String searchString = MessageFormat.format(bundle.getString("SEL_HOST_HEADER"), new Object[] {
                objectString
            });
            intType = type;
            data.put("type", intType);
            data.put("addTargetHeader", searchString);
            data.put("title", MntrUtil.getFormattedPageTitle(request, searchString));
            data.put("typeSel", objectString);
        }
        String returnUrl = (String)request.getAttribute("returnUrl");
        data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, sdkRB.getString("SEARCH_SELECT")));
        if(returnUrl != null)
            data.put("returnUrl", returnUrl);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        try
        {
            // Selects the host name and agent URL of every agent target; when a filter was typed,
            // the bound clause is appended right after the literal.
            String query = "select host_name, emd_url from mgmt_targets where target_type='oracle_emd'";
            query = (new StringBuffer()).append(query).append(hostname).toString();
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            if(m_log.isDebugEnabled())
                m_log.debug((new StringBuffer()).append("Calling pl/sql: ").append(query).toString());
            stmt.clearParameters();
            if(hostname.length() > 0)
                stmt.setString(1, (new StringBuffer()).append("%").append(hostEntered).append("%").toString());
            rs = stmt.executeQuery();
            // The update clause adds rowData after each body run, so every row is appended once,
            // just after it is built from the current result-set row.
            for(; rs.next(); gdol.addItem(rowData))
            {
                String host = rs.getString(rs.findColumn("host_name"));
                String emdURL = rs.getString(rs.findColumn("emd_url"));
                oneRow = new ArrayMap(2, 2);
                oneRow.put("emdUrl", emdURL);
                oneRow.put("hostName", host);
                rowData = new DictionaryData(oneRow);
            }

        }
        catch(SQLException e)
        {
            // The exception is kept rather than rethrown; rows read before the failure stay in
            // gdol, but the later ex check shows the error node instead of the table.
            ex = e;
            m_log.error("SQLException: Unable to get list of targets from repository");
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        data.put("node", "okNode");
        // Column 0 sorts rows by "hostName" and column 1 by "emdUrl", matching the index that
        // getSortColumn parses from the page's "value" property.
        ColumnInfo columns[] = new ColumnInfo[2];
        m_nameComparator = new NamedStringComparator("emdUrl");
        m_targetComparator = new NamedStringComparator("hostName");
        ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
        mntrResourceBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        columns[0] = new ColumnInfo(mntrResourceBundle.getString("NAME"), m_targetComparator, true);
        columns[1] = new ColumnInfo(rb.getString("AGENT"), m_nameComparator, true);
        gdol.setColumnInfo(columns);
        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        String from = page.getProperty("source");
        // Requested sorting applies only when the event came from "hostSearchTable". The stored
        // state is inverted: "ascending" gives ascending=false, so a click flips the order.
        // Example: value "1", state "ascending" sorts by agent URL descending; an empty state uses
        // the list's default order for that column.
        if(sortValue != null && from.equals("hostSearchTable"))
        {
            int index = getSortColumn(sortValue);
            boolean ascending = !getSortState(sortState);
            if(sortState == null || "".equals(sortState.trim()))
                gdol.sort(index);
            else
                gdol.sort(index, ascending);
        } else
        {
            // With no sort request the list is ordered by host name, ascending.
            gdol.sort(0, true);
        }
        data.put("column", gdol.getColumnData());
        Boolean multipleUrlError = (Boolean)request.getAttribute("multipleUrlError");
        Boolean noHostSelected = (Boolean)request.getAttribute("noHostSelected");
        Boolean hostNotFoundError = (Boolean)request.getAttribute("hostNotFoundError");
        boolean emptyHost = false;
        // The three request flags are checked independently and in this order; more than one may
        // be set, and each sets "node" to "errNode" and adds its own error entry.
        if(multipleUrlError != null && multipleUrlError.booleanValue())
        {
            data.put("node", "errNode");
            getMultipleURLErrorData(context, data);
        }
        if(noHostSelected != null && noHostSelected.booleanValue())
        {
            // Remembered so that, when exactly one host is found, that host can be filled in for
            // the user below.
            emptyHost = true;
            data.put("node", "errNode");
            getEmptyHostErrorData(context, data);
        }
        if(hostNotFoundError != null && hostNotFoundError.booleanValue())
        {
            String hostName = (String)request.getAttribute("hostEntered");
            if(hostName != null)
                data.put("hostEntered", hostName);
            else
                data.put("hostEntered", "");
            data.put("node", "errNode");
            getHostNotFoundErrorData(context, data);
        }
        // A repository failure reuses the host-not-found error data, and no "row" entry is put.
        if(ex != null)
        {
            data.put("node", "errNode");
            getHostNotFoundErrorData(context, data);
        } else
        {
            data.put("row", gdol);
            // Only when the empty-host flag was raised and the list reports a single row are that
            // row's host name and agent URL copied into the page, with null replaced by an empty
            // string.
            if(gdol.getMax() == 1 && emptyHost == true)
            {
                DictionaryData dd = (DictionaryData)gdol.getActualItem(0);
                String hostName = (String)dd.selectValue(null, "hostName");
                emdUrl = (String)dd.selectValue(null, "emdUrl");
                if(hostName != null)
                    data.put("hostEntered", hostName);
                else
                    data.put("hostEntered", "");
                if(emdUrl != null)
                    data.put("emdUrl", emdUrl);
                else
                    data.put("emdUrl", "");
            }
            // Paging values are decimal strings, and "value" is the one-based first row shown;
            // example: getStart() of 0 gives "1". Caching happens only here, so a list that fits
            // one block is requeried on every request.
            if(gdol.getMax() > gdol.getBlockSize())
            {
                data.put("blockSize", (new StringBuffer()).append("").append(gdol.getBlockSize()).toString());
                data.put("minValue", "1");
                data.put("maxValue", (new StringBuffer()).append("").append(gdol.getMax()).toString());
                data.put("value", (new StringBuffer()).append("").append(gdol.getStart() + 1).toString());
                cacheManager.setCachedObject(session, page.getName(), data);
            }
        }
        return data;
    }

    /**
     * Prepares the confirmation before a target is removed. A "priv" attribute of "error" returns
     * an error page at once. Otherwise the target is loaded; an unreachable agent or a target the
     * agent does not know switches to removal from the repository only, and any other failure
     * returns an error. The loaded data is cached under the page name with no practical expiry.
     */
    public static DataObject getConfirmDeleteData(RenderingContext context, String iDataSourceNS, String iDataSourceName)
    {
        Page page = BajaRenderingContext.getPage(context);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String text = "";
        DictionaryData dataMap = new DictionaryData();
        String priv = (String)request.getAttribute("priv");
        String errMsg = (String)request.getAttribute("errMsg");
        String returnUrl = (String)request.getAttribute("returnUrl");
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
        ResourceBundle sdkRB = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
        String intName = (String)request.getAttribute("target");
        String intType = (String)request.getAttribute("type");
        Object params[] = null;
        DictionaryData targetData = new DictionaryData();
        HashMap genInfoMap = null;
        boolean agentExp = false;
        boolean agentNotRegistered = false;
        if(priv != null && priv.equals("error"))
        {
            dataMap.put("priv", "error");
            dataMap.put("errMsg", errMsg);
            dataMap.put("returnUrl", returnUrl);
            dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                LoginUtil.getUserName(context), sdkRB.getString("ERROR")
            }));
            return dataMap;
        }
        try
        {
            // Agent failures do not abort: getEmdConfigPageData stores "genInfo" and "propInfo"
            // before it contacts the agent, so those entries are still present when these handlers
            // run.
            getEmdConfigPageData(context, intType, intName, targetData);
        }
        catch(CommException e)
        {
            agentExp = true;
            // Stored as the string "true", not a Boolean.
            dataMap.put("delFromRepOnly", Boolean.TRUE.toString());
            text = e.getMessage();
        }
        catch(NoSuchTargetException e)
        {
            agentNotRegistered = true;
            dataMap.put("delFromRepOnly", Boolean.TRUE.toString());
        }
        catch(Exception e)
        {
            // Other failures, such as an SQLException from the repository, return an error page
            // whose message is the exception's toString.
            dataMap.put("priv", "error");
            dataMap.put("errMsg", e.toString());
            dataMap.put("returnUrl", returnUrl);
            return dataMap;
        }
        genInfoMap = (HashMap)targetData.selectValue(null, "genInfo");
        // Reached only when the loader stored no "genInfo"; an empty map, from a target with no
        // repository row, passes this check and gives null name and type below.
        if(genInfoMap == null)
        {
            dataMap.put("priv", "error");
            dataMap.put("errMsg", bundle.getString("NO_TGT_ERR"));
            dataMap.put("returnUrl", returnUrl);
            return dataMap;
        }
        String targetName = (String)genInfoMap.get("targetName");
        String targetType = (String)genInfoMap.get("targetType");
        String message = null;
        String remMessage = "";
        // Name and type display label become arguments 0 and 1 of both REM_HEAD and DEL_TGT.
        params = (new Object[] {
            targetName, targetType
        });
        dataMap.put("browserHeader", MessageFormat.format(bundle.getString("REM_HEAD"), params));
        dataMap.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif"));
        dataMap.put("priv", "hasPriv");
        dataMap.put("returnUrl", returnUrl);
        // Cached with Long.MAX_VALUE as the expiry so the loaded target can be read back under
        // this page's name.
        cacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);
        // The else at the bottom belongs to this outer if. After an agent failure, host and agent
        // targets get the plain confirmation, while other types also get "agentErrText"; without
        // an agent failure the plain confirmation is used.
        if(agentExp)
            if(intType.equals("host") || intType.equals("oracle_emd"))
            {
                message = MessageFormat.format(bundle.getString("DEL_TGT"), params);
                dataMap.put("confirmText", message);
                dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                    LoginUtil.getUserName(context), message
                }));
            } else
            {
                message = MessageFormat.format(bundle.getString("DEL_TGT"), params);
                remMessage = bundle.getString("DEL_TGT_AGT_DN");
                dataMap.put("confirmText", message);
                dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                    LoginUtil.getUserName(context), message
                }));
                dataMap.put("agentErrText", remMessage);
            }
        else
        {
            message = MessageFormat.format(bundle.getString("DEL_TGT"), params);
            dataMap.put("confirmText", message);
            dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                LoginUtil.getUserName(context), message
            }));
        }
        return dataMap;
    }

    /**
     * Builds the add and edit page for one target. It checks privileges, handles error and
     * confirmation nodes, and sets up add mode when an agent URL is given or edit mode when a
     * target name and type are given. It then fills the property and metric sections from the
     * agent. Any agent or other failure in those sections yields "errNode".
     */
    public static DataObject getTargetData(RenderingContext context, String dataSourceNS, String DataSourceName)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest req = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();
        ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        DictionaryData dataMap = EmdConfigTargetsData.getConfigCache(bajaContext, "tgtList_cache");
        Page page = BajaRenderingContext.getPage(context);
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), req);
        ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), req);
        TargetInstance tgtInstance = null;
        boolean addMode = false;
        boolean editMode = false;
        HashMap generalInfo = null;
        HashMap propMap = null;
        DictionaryData data = new DictionaryData();
        String intName = (String)req.getAttribute("target");
        String intType = (String)req.getAttribute("type");
        String returnUrl = (String)req.getAttribute("returnUrl");
        String emdUrl = (String)req.getAttribute("emdUrl");
        String node = (String)req.getAttribute("node");
        String errMsg = (String)req.getAttribute("errMsg");
        String message = null;
        Exception ex = null;
        data.put("returnUrl", returnUrl);
        data.put("editMode", Boolean.FALSE);
        boolean hasPriv = false;
        if(intName != null && intType != null)
        {
            // Group types (composite, host_group, oracle_database_group) need MANAGE_TARGET_GROUP;
            // all other types need OPERATOR_TARGET. A failed check forces the error node with
            // CONF_NOPRIV, overriding any "node" attribute.
            if(intType.equals("composite") || intType.equals("host_group") || intType.equals("oracle_database_group"))
                hasPriv = TargetConfigEvents.hasPrivOnTarget(bajaContext, intName, intType, "MANAGE_TARGET_GROUP");
            else
                hasPriv = TargetConfigEvents.hasPrivOnTarget(bajaContext, intName, intType, "OPERATOR_TARGET");
            if(!hasPriv)
            {
                node = "errNode";
                errMsg = bundle.getString("CONF_NOPRIV");
            }
        }
        if(node != null)
        {
            // The error page carries only returnUrl, editMode false, node and errMsg.
            if(node.equals("errNode"))
            {
                data.put("node", "errNode");
                data.put("errMsg", errMsg);
                return data;
            }
            if(node.equals("confirmNode"))
            {
                data.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif"));
                data.put("returnUrl", returnUrl);
                data.put("node", "confirmNode");
                // Confirmation requires a "MsgID" attribute. ADD_OK is formatted with the
                // request's targetName and targetType, and MODIFY_OK is shown as is. Any other
                // MsgID falls through and the full page is built.
                String msgID = (String)req.getAttribute("MsgID");
                if(msgID.equals("ADD_OK"))
                {
                    String tgtName = (String)req.getAttribute("targetName");
                    String tgtType = (String)req.getAttribute("targetType");
                    Object arg[] = {
                        tgtName, tgtType
                    };
                    data.put("confirmText", MessageFormat.format(bundle.getString("ADD_OK"), arg));
                    return data;
                }
                if(msgID.equals("MODIFY_OK"))
                {
                    data.put("confirmText", bundle.getString("MODIFY_OK"));
                    return data;
                }
            }
        }
        Boolean tgtInputError = (Boolean)req.getAttribute("tgtInputError");
        Boolean propError = (Boolean)req.getAttribute("noPropError");
        // At most one of the two inline errors is added; a target input error wins over a missing
        // property error.
        if(tgtInputError != null && tgtInputError.booleanValue())
            getTargetInfoErrorData(context, data);
        else
        if(propError != null && propError.booleanValue())
        {
            data.put("propertyMessage", "errorProp");
            getTargetPropErrorData(context, data);
        }
        String targetName = null;
        String targetType = null;
        // Target data cached earlier under this page's name, the key under which edit mode stores
        // it at the end of this method.
        DictionaryData targetData = EmdConfigTargetsData.getConfigCache(bajaContext, page.getName());
        boolean targetDataInCache = true;
        // Add mode is chosen by a non-blank "emdUrl" attribute. The label comes first from the
        // localized type label, then from the type map, then from the "types" entry of the target
        // list cache.
        if(emdUrl != null && emdUrl.trim().length() > 0)
        {
            addMode = true;
            editMode = false;
            data.put("addMode", new Boolean(addMode));
            data.put("editMode", new Boolean(editMode));
            java.util.Map TypeMap = TargetConfigUtil.getTypeMap(req);
            String objectString = (String)TypeMap.get(intType);
            if(objectString == null && dataMap != null)
            {
                Object types = dataMap.selectValue(null, "types");
                HashMap map = (HashMap)types;
                objectString = (String)map.get(intType);
            }
            String type = intType;
            String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(req, intType);
            objectString = localizedType != null ? localizedType : objectString;
            targetType = objectString;
            data.put("type", type);
            data.put("targetType", objectString);
            data.put("emdUrl", emdUrl);
            message = MessageFormat.format(bundle.getString("ADD_HEAD"), new Object[] {
                objectString
            });
            data.put("headerText", message);
            data.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                LoginUtil.getUserName(context), message
            }));
            // In add mode an earlier cached load for this page, if any, supplies the instance,
            // general info and repository properties; a missing target name is shown as an empty
            // string.
            if(targetData != null)
            {
                Object targetInstance = targetData.selectValue(null, "tgtInstance");
                tgtInstance = (TargetInstance)targetInstance;
                Object genInfo = targetData.selectValue(null, "genInfo");
                generalInfo = (HashMap)genInfo;
                Object propInfo = targetData.selectValue(context, "propInfo");
                propMap = (HashMap)propInfo;
                targetName = (String)generalInfo.get("targetName");
                String name = targetName;
                data.put("targetName", targetName != null ? ((Object) (name)) : "");
            }
        }
        // Edit mode runs after the add block, so when both "emdUrl" and target/type are present it
        // overrides addMode and editMode to false and true and replaces the header.
        if(intName != null && intType != null)
        {
            // With no target list cache an empty DictionaryData is stored under "tgtList_cache"
            // with no practical expiry.
            if(dataMap == null)
                cacheMgr.setCachedObject(session, "tgtList_cache", new DictionaryData(), Long.MAX_VALUE);
            addMode = false;
            editMode = true;
            data.put("addMode", new Boolean(addMode));
            data.put("editMode", new Boolean(editMode));
            if(targetData != null)
            {
                Object targetInstance = targetData.selectValue(null, "tgtInstance");
                tgtInstance = (TargetInstance)targetInstance;
                // The cache is reused when its instance is null or matches both the requested name
                // and type. Example: a cache holding "db1"/"oracle_database" is discarded for a
                // request about "db2" and the target is reloaded.
                if(tgtInstance == null)
                    targetDataInCache = true;
                else
                if(!tgtInstance.getName().equals(intName) || !tgtInstance.getType().equals(intType))
                {
                    targetDataInCache = false;
                    targetData = null;
                }
            } else
            {
                targetDataInCache = false;
            }
            if(!targetDataInCache)
            {
                targetData = new DictionaryData();
                try
                {
                    getEmdConfigPageData(context, intType, intName, targetData);
                }
                catch(CommException e)
                {
                    // The target, type and return URL are put back as request attributes before
                    // returning the agent-down error, with the agent message as argument 0 of
                    // AGT_DOWN_ERR.
                    req.setAttribute("target", intName);
                    req.setAttribute("type", intType);
                    req.setAttribute("returnUrl", returnUrl);
                    data.put("editMode", Boolean.FALSE);
                    data.put("node", "errNode");
                    data.put("errMsg", MessageFormat.format(bundle.getString("AGT_DOWN_ERR"), new Object[] {
                        e.getMessage()
                    }));
                    m_log.error("Unable to contact the agent.  Agent might be down.");
                    m_log.error(e.getMessage());
                    return data;
                }
                catch(NoSuchTargetException e) { }
                catch(SQLException e)
                {
                    req.setAttribute("target", intName);
                    req.setAttribute("type", intType);
                    req.setAttribute("returnUrl", returnUrl);
                    data.put("node", "errNode");
                    data.put("errMsg", e.toString());
                    return data;
                }
            }
            // This assumes the loader stored "genInfo"; a repository failure inside the loader is
            // reported through the SQLException handler above.
            Object genInfo = targetData.selectValue(null, "genInfo");
            generalInfo = (HashMap)genInfo;
            // From here on the agent URL comes from the repository row for the target, replacing
            // any value from the request.
            emdUrl = (String)generalInfo.get("emdUrl");
            targetName = (String)generalInfo.get("targetName");
            targetType = (String)generalInfo.get("targetType");
            HashMap props = new HashMap();
            props.put("target", intName);
            props.put("type", intType);
            data.put("targetName", targetName);
            // Joins the type display label and the target name with a colon; example: "Host" and
            // "h1" give "Host:h1".
            data.put("targetHome", (new StringBuffer()).append(targetType).append(":").append(targetName).toString());
            data.put("targetHomeDest", IntegrationManager.getTargetHomepageURL(servletContext, req, intType, props));
            message = bundle.getString("EDT_HEADER");
            data.put("headerText", message);
            data.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
                LoginUtil.getUserName(context), message
            }));
            // Stored again under the page name whether freshly loaded or reused, so the next
            // request for the same target finds it.
            cacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);
            Object targetInstance = targetData.selectValue(context, "tgtInstance");
            tgtInstance = (TargetInstance)targetInstance;
            Object propInfo = targetData.selectValue(context, "propInfo");
            propMap = (HashMap)propInfo;
        }
        data.put("returnUrl", returnUrl);
        // Defaults assume something is editable; they are changed below only when both sections
        // report nothing editable.
        data.put("tgtRequired", "uiOnly");
        data.put("okEvent", "doFinish");
        data.put("showCancelBtn", Boolean.TRUE);
        boolean propEditable = true;
        boolean metricEditable = true;
        try
        {
            // The property section runs first; if it throws, the metric section is skipped and the
            // caught exception decides the error page.
            propEditable = getTargetPropertiesData(context, emdUrl, tgtInstance, propMap, data);
            metricEditable = getTargetMetricsData(context, emdUrl, tgtInstance, data);
        }
        catch(CommException e)
        {
            ex = e;
            m_log.error("CommException: Cannot contact the agent.");
            m_log.error(e, e);
        }
        catch(NoSuchTargetException e)
        {
            ex = e;
            m_log.error("NoSuchTargetException: Cannot find the target in the agent.");
            m_log.error(e, e);
        }
        catch(Exception e)
        {
            ex = e;
            m_log.error("Exception: error render the properties page.");
            m_log.error(e, e);
        }
        if(ex != null)
        {
            req.setAttribute("target", intName);
            req.setAttribute("type", intType);
            req.setAttribute("returnUrl", returnUrl);
            data.put("editMode", Boolean.FALSE);
            data.put("node", "errNode");
            data.put("errMsg", ex.toString());
            return data;
        }
        // With neither properties nor metric levels editable, OK fires doCancel and the Cancel
        // button is hidden.
        if(!propEditable && !metricEditable)
        {
            data.put("okEvent", "doCancel");
            data.put("showCancelBtn", Boolean.FALSE);
        }
        data.put("node", "okNode");
        return data;
    }

    /**
     * Adds the inline error for the target name field, keyed on the request flag "tgtInputError";
     * it does nothing when the context or data is null.
     */
    private static void getTargetInfoErrorData(RenderingContext context, DictionaryData data)
    {
        if(context == null || data == null)
            return;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String errorKeyArray[] = {
            "tgtInputError"
        };
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ErrorData inputError[] = {
            new ErrorData(false, bundle.getString("TGTNAME"), bundle.getString("TGT_ERR_INL"), "inputAnchor", "tgtName", "inputInline", bundle.getString("TGT_ERR_ACT"), "inputMsgType")
        };
        ErrorUtil.getErrorData(data, request, errorKeyArray, inputError, "errorData", "errorOccurred");
    }

    /**
     * Builds the property rows in "row" from the agent's metadata, deduplicated by name. Edit
     * mode, with propInRep given, takes values from the repository; add mode takes them from the
     * instance or the metadata default. Returns true when at least one property is not read-only.
     */
    public static boolean getTargetPropertiesData(RenderingContext context, String url, TargetInstance tgtInstance, HashMap propInRep, DictionaryData data)
        throws CommException, NoSuchTargetException
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest req = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        String propDisplayLabel = null;
        String propDisplayLabelNLSId = null;
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), req);
        // The "table" entry starts as "noTable" and switches to "okTable" once any row is added.
        data.put("table", "noTable");
        String node = (String)req.getAttribute("node");
        GenDataObjectList gdol = new GenDataObjectList(false);
        Vector propVector = null;
        TargetMetadata mdata = null;
        EMDClient emdClt = EMDClient.createRemoteEMDClient(url);
        String intName = (String)req.getAttribute("target");
        String intType = (String)req.getAttribute("type");
        // With an instance, metadata for that named target is requested; without one, only the
        // type's metadata is requested.
        if(tgtInstance != null)
            mdata = emdClt.getTargetMetadata(intType, intName);
        else
            mdata = emdClt.getTargetMetadata(intType);
        DictionaryData oneRow = null;
        Vector oldPropVector = mdata.getInstanceProperties();
        propVector = getUniqueInstanceProperties(oldPropVector);
        boolean isReadOnlyAll = true;
        if(propInRep != null)
        {
            for(int i = 0; propVector != null && i < propVector.size(); i++)
            {
                InstanceProperty iProp = (InstanceProperty)propVector.elementAt(i);
                oneRow = new DictionaryData();
                propDisplayLabel = iProp.getDisplayLabel();
                Display tmpDisplay = iProp.getDisplay();
                if(tmpDisplay != null && tmpDisplay.getLabel() != null)
                {
                    propDisplayLabelNLSId = tmpDisplay.getLabel().getNlsId();
                    propDisplayLabel = TargetMetricUtil.getLocalizedLabel(req, intType, propDisplayLabel, propDisplayLabelNLSId);
                }
                oneRow.put("dispName", propDisplayLabel);
                oneRow.put("propName", iProp.getName());
                // In edit mode a read-only property triggers a lookup of the target on the agent,
                // once for each such property. If the agent lacks the target, the row gets the tip
                // text; otherwise it is flagged isReadOnly.
                if(iProp.isReadOnly())
                {
                    boolean targetExists = true;
                    try
                    {
                        emdClt.getTarget(intType, intName);
                    }
                    catch(NoSuchTargetException e)
                    {
                        targetExists = false;
                    }
                    if(!targetExists)
                        oneRow.put("tipText", bundle.getString("READONLY_PROP_TIP"));
                    else
                        oneRow.put("isReadOnly", Boolean.TRUE);
                } else
                {
                    // isReadOnlyAll turns false as soon as one property is writable and never
                    // turns back.
                    isReadOnlyAll = false;
                }
                // Properties missing from the repository map fall back to the agent instance,
                // when there is one; credentials are masked with asterisks.
                if(!propInRep.containsKey(iProp.getName()))
                {
                    String propValue = tgtInstance != null ? tgtInstance.getProperty(iProp.getName()) : null;
                    if(propValue != null)
                    {
                        if(iProp.isCredential())
                            oneRow.put("propValue", "**********");
                        else
                            oneRow.put("propValue", propValue);
                    }
                } else
                {
                    // A repository entry wins even when its value is null, which is shown as an
                    // empty string.
                    Object objectValue = propInRep.get(iProp.getName());
                    String value = (String)objectValue;
                    oneRow.put("propValue", value != null ? ((Object) (value)) : "");
                }
                // Credential rows carry two flags: a Boolean "propSecret" and the string "true" as
                // "isSecret".
                if(iProp.isCredential())
                {
                    oneRow.put("propSecret", Boolean.TRUE);
                    oneRow.put("isSecret", Boolean.TRUE.toString());
                }
                // Optional properties get "no"; the rest get "uiOnly", the same marker this page
                // uses for "tgtRequired".
                if(iProp.isOptional())
                    oneRow.put("isRequired", "no");
                else
                    oneRow.put("isRequired", "uiOnly");
                gdol.addItem(oneRow);
                data.put("table", "okTable");
            }

        } else
        {
            // Add mode: read-only properties always get the tip text and are never flagged
            // isReadOnly.
            for(int i = 0; propVector != null && i < propVector.size(); i++)
            {
                oneRow = new DictionaryData();
                InstanceProperty iProp = (InstanceProperty)propVector.elementAt(i);
                propDisplayLabel = iProp.getDisplayLabel();
                Display tmpDisplay = iProp.getDisplay();
                if(tmpDisplay != null && tmpDisplay.getLabel() != null)
                {
                    propDisplayLabelNLSId = tmpDisplay.getLabel().getNlsId();
                    propDisplayLabel = TargetMetricUtil.getLocalizedLabel(req, intType, propDisplayLabel, propDisplayLabelNLSId);
                }
                oneRow.put("dispName", propDisplayLabel);
                oneRow.put("propName", iProp.getName());
                if(iProp.isCredential())
                {
                    oneRow.put("propSecret", Boolean.TRUE);
                    oneRow.put("isSecret", Boolean.TRUE.toString());
                }
                if(iProp.isReadOnly())
                    oneRow.put("tipText", bundle.getString("READONLY_PROP_TIP"));
                else
                    isReadOnlyAll = false;
                // Value priority is the instance's value, then the metadata default; when both are
                // null the row has no "propValue" key.
                String value = null;
                if(tgtInstance != null)
                    value = tgtInstance.getProperty(iProp.getName());
                if(value == null)
                    value = iProp.getdefaultValue();
                if(value != null)
                    oneRow.put("propValue", value);
                if(iProp.isOptional())
                    oneRow.put("isRequired", "no");
                else
                    oneRow.put("isRequired", "uiOnly");
                gdol.addItem(oneRow);
                data.put("table", "okTable");
            }

        }
        data.put("row", gdol);
        // getUniqueInstanceProperties never returns null, so an empty property list keeps
        // isReadOnlyAll true. Example: zero properties give the NO_EDITABLE_PROP_TEXT helper and a
        // result of false.
        if(propVector == null || isReadOnlyAll)
        {
            data.put("prop_helper_text", bundle.getString("NO_EDITABLE_PROP_TEXT"));
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Linear search returning the first property whose name equals iPropName; null when either
     * argument is null or no name matches.
     */
    public static InstanceProperty getInstanceProperty(Vector iProps, String iPropName)
    {
        if(iPropName == null || iProps == null)
            return null;
        for(int i = 0; i < iProps.size(); i++)
        {
            InstanceProperty iProp = (InstanceProperty)iProps.elementAt(i);
            if(iProp.getName().equals(iPropName))
                return iProp;
        }

        return null;
    }

    /**
     * Adds the page-level missing property error keyed on "noPropError"; its anchor and field
     * entries are empty strings, so it is not tied to an input field.
     */
    private static void getTargetPropErrorData(RenderingContext context, DictionaryData data)
    {
        if(context == null || data == null)
        {
            return;
        } else
        {
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            HttpServletRequest request = bajaContext.getServletRequest();
            ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
            String errorKey[] = {
                "noPropError"
            };
            ErrorData errObject[] = {
                new ErrorData(false, bundle.getString("MISPRO_HEAD"), bundle.getString("MISPRO"), "", "", "", "", "propValType")
            };
            ErrorUtil.getErrorData(data, request, errorKey, errObject, "errorData", "errorOccurred");
            return;
        }
    }

    /**
     * Loads repository info for one target into data as "genInfo", "propInfo" and "tgtInstance".
     * SQL failures are logged and rethrown to the caller.
     */
    protected static void getEmdConfigPageData(RenderingContext context, String intType, String intName, DictionaryData data)
        throws CommException, NoSuchTargetException, SQLException
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        ResultSet genInfoRS = null;
        ResultSet propInfoRS = null;
        try
        {
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            // Arguments 1 and 2 are the internal name and type; the five out cursors follow.
            query = "begin mgmt_target.get_target_info(?,?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, intName);
            stmt.setString(2, intType);
            // Out parameters 3 to 7 are registered as Oracle cursors; only cursors 3 and 4
            // are read.
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);
            stmt.registerOutParameter(7, OracleTypes.CURSOR);
            stmt.execute();
            genInfoRS = stmt.getCursor(3);
            propInfoRS = stmt.getCursor(4);
            HashMap genInfoMap = new HashMap();
            String emdURL = null;
            String targetName = null;
            String hostName = null;
            String typeDisplayName = null;
            // The update clause writes "intType" after each row; if several rows come back, the
            // last row's values win. With no rows the map stays empty and emdURL stays null, and
            // that null URL is then passed on to the agent lookup.
            for(; genInfoRS != null && genInfoRS.next(); genInfoMap.put("intType", intType))
            {
                emdURL = genInfoRS.getString(genInfoRS.findColumn("emd_url"));
                targetName = genInfoRS.getString(genInfoRS.findColumn("display_name"));
                hostName = genInfoRS.getString(genInfoRS.findColumn("host_name"));
                typeDisplayName = genInfoRS.getString(genInfoRS.findColumn("type_display_name"));
                genInfoMap.put("emdUrl", emdURL);
                genInfoMap.put("targetName", targetName);
                genInfoMap.put("intName", intName);
                genInfoMap.put("hostName", hostName);
                genInfoMap.put("targetType", typeDisplayName);
            }

            HashMap propInfoMap = new HashMap();
            String propName = null;
            String propValue = null;
            // Each row is put after it is read, so a repeated property name keeps its last value.
            for(; propInfoRS != null && propInfoRS.next(); propInfoMap.put(propName, propValue))
            {
                propName = propInfoRS.getString(propInfoRS.findColumn("property_name"));
                propValue = propInfoRS.getString(propInfoRS.findColumn("property_value"));
            }

            // Both maps are stored before the agent is contacted, so a CommException or
            // NoSuchTargetException from getTargetInstance leaves only "tgtInstance" missing.
            data.put("genInfo", genInfoMap);
            data.put("propInfo", propInfoMap);
            TargetInstance targetInstance = getTargetInstance(bajaContext, intType, intName, emdURL, typeDisplayName, targetName);
            data.put("tgtInstance", targetInstance);
        }
        catch(SQLException e)
        {
            m_log.error("error while getting target info from the repository");
            m_log.error(e, e);
            throw e;
        }
        finally
        {
            // Both cursors are closed before the connection and statement, on success and on
            // failure alike.
            JDBCUtil.close(genInfoRS);
            JDBCUtil.close(propInfoRS);
            JDBCUtil.close(conn, stmt);
        }
    }

    /**
     * Lists the metric collections marked for removal, read from the cache for
     * "admin/rep/emdConfig/targetConfig" under "delMetrics". It maps metric and column names to
     * labels for the cached instance's type. The confirmation text comes from the bundle key named
     * by the request's "MsgID".
     */
    public static DataObject getEmdDeleteMetricsData(RenderingContext context, String dataSourceNS, String DataSourceName)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        DictionaryData dataMap = EmdConfigTargetsData.getConfigCache(bajaContext, "admin/rep/emdConfig/targetConfig");
        Object delCollsVectObj = dataMap.selectValue(null, "delMetrics");
        Vector delCollsVect = (Vector)delCollsVectObj;
        Object editCollsVectObj = dataMap.selectValue(null, "editedMetrics");
        Vector editCollsVect = (Vector)editCollsVectObj;
        Object tgtInstanceObj = dataMap.selectValue(null, "tgtInstance");
        TargetInstance tgtInstance = (TargetInstance)tgtInstanceObj;
        Hashtable nameTable = getMetricNameByType(context, tgtInstance.getType());
        Hashtable colTable = getMetricColumnByType(context, tgtInstance.getType());
        ArrayMap oneRow = null;
        GenDataObjectList generalInfoList = new GenDataObjectList(false);
        // A collection with conditions gives one row per condition, and only the first row carries
        // "collName", because oneRow is reset to a fresh map after each add. Example: two
        // conditions give row 1 with collName and thresholds and row 2 with thresholds only.
        for(int i = 0; i < delCollsVect.size(); i++)
        {
            oneRow = new ArrayMap(3, 3);
            Object itemObj = delCollsVect.elementAt(i);
            CollectionItem item = (CollectionItem)itemObj;
            MetricColl metricColl = item.getMetricColl(item.getCollName());
            if(metricColl.getConditions() != null)
            {
                oneRow = new ArrayMap(2, 2);
                // The label from mgmt_metrics replaces the internal metric name when one exists;
                // otherwise the internal name is shown.
                String newMetName = (String)nameTable.get(metricColl.getMetricName());
                oneRow.put("collName", newMetName != null ? ((Object) (newMetName)) : metricColl.getMetricName());
                Vector conditionVector = metricColl.getConditions();
                for(int j = 0; j < conditionVector.size(); j++)
                {
                    if(oneRow == null)
                        oneRow = new ArrayMap(2, 2);
                    Condition cond = (Condition)conditionVector.elementAt(j);
                    String newColumnName = (String)colTable.get(cond.getColumnName());
                    oneRow.put("metricName", newColumnName != null ? ((Object) (newColumnName)) : cond.getColumnName());
                    // The operator and occurrence count are turned into strings by concatenation
                    // with an empty string.
                    oneRow.put("op", (new StringBuffer()).append("").append(cond.getOperator()).toString());
                    oneRow.put("warning", cond.getWarning());
                    oneRow.put("critical", cond.getCritical());
                    oneRow.put("occur", (new StringBuffer()).append("").append(cond.getOccurrence()).toString());
                    generalInfoList.addItem(new DictionaryData(oneRow));
                    oneRow = null;
                }

            } else
            {
                // A collection without conditions gives one row with the internal metric name and
                // no label lookup.
                oneRow = new ArrayMap(2, 2);
                oneRow.put("collName", metricColl.getMetricName());
                generalInfoList.addItem(new DictionaryData(oneRow));
                oneRow = null;
            }
        }

        DictionaryData data = new DictionaryData();
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        String msgID = (String)request.getAttribute("MsgID");
        data.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif"));
        data.put("confirmText", bundle.getString(msgID));
        data.put("row", generalInfoList);
        data.put("table", "okTable");
        String returnUrl = (String)request.getAttribute("returnUrl");
        data.put("returnUrl", returnUrl);
        return data;
    }

    /**
     * Maps each metric name to its label for the target type. Rows with a null name or label are
     * skipped, since Hashtable rejects null keys and values. On an SQLException the error is
     * logged and the rows read so far are returned.
     */
    public static Hashtable getMetricNameByType(RenderingContext context, String targetType)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        Hashtable ht = new Hashtable();
        try
        {
            String metricName = null;
            String metricLabel = null;
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            query = " select unique metric_name, metric_label from mgmt_metrics where target_type = ?";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, targetType);
            rs = stmt.executeQuery();
            while(rs.next()) 
            {
                metricName = rs.getString(rs.findColumn("metric_name"));
                metricLabel = rs.getString(rs.findColumn("metric_label"));
                if(metricName != null && metricLabel != null)
                    ht.put(metricName, metricLabel);
            }
        }
        catch(SQLException e)
        {
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            if(stmt != null)
                JDBCUtil.close(stmt, rs);
        }
        return ht;
    }

    /**
     * Same as the metric name lookup but for column names and labels, read by position: column 1
     * is the name and column 2 the label.
     */
    public static Hashtable getMetricColumnByType(RenderingContext context, String targetType)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        Hashtable ht = new Hashtable();
        try
        {
            String columnName = null;
            String columnLabel = null;
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            query = " select unique metric_column, column_label from mgmt_metrics where target_type = ?";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, targetType);
            rs = stmt.executeQuery();
            while(rs.next()) 
            {
                columnName = rs.getString(1);
                columnLabel = rs.getString(2);
                if(columnName != null && columnLabel != null)
                    ht.put(columnName, columnLabel);
            }
        }
        catch(SQLException e)
        {
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            if(stmt != null)
                JDBCUtil.close(stmt, rs);
        }
        return ht;
    }

    /**
     * Asks the agent named by the request's "emdUrl" to discover targets immediately and lists
     * them. A communication failure is logged and gives an empty table, still marked "okTable" and
     * "okNode". A target with no broken reason shows "Configured".
     */
    public static DataObject getEmdDiscoveredList(RenderingContext context, String dataSourceNS, String DataSourceName)
    {
        ArrayMap dataMap = new ArrayMap(5, 5);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String emdURL = (String)request.getAttribute("emdUrl");
        BajaRenderingContext.getPage(context);
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        String helpText = bundle.getString("DIS_HELP");
        dataMap.put("discover_helper_text", helpText);
        dataMap.put("table", "okTable");
        dataMap.put("node", "okNode");
        GenDataObjectList gdol = new GenDataObjectList(false);
        ArrayMap oneRow = new ArrayMap(5, 5);
        TargetInstance tgtList[] = null;
        EMDClient emdClient = EMDClient.createRemoteEMDClient(emdURL);
        try
        {
            tgtList = emdClient.discoverTargetsNow();
        }
        catch(CommException e)
        {
            m_log.error("CommException: Failed to discover Targets");
            m_log.error(e, e);
        }
        DictionaryData rowData = null;
        for(int i = 0; tgtList != null && i < tgtList.length; i++)
        {
            oneRow = new ArrayMap(5, 5);
            oneRow.put("targetName", tgtList[i].getDisplayName());
            oneRow.put("targetType", tgtList[i].getTypeDisplayName());
            oneRow.put("intName", tgtList[i].getName());
            oneRow.put("intType", tgtList[i].getType());
            String brknReason = tgtList[i].getWhyBroken();
            oneRow.put("brknReason", brknReason != null ? ((Object) (brknReason)) : "Configured");
            rowData = new DictionaryData(oneRow);
            gdol.addItem(rowData);
        }

        dataMap.put("row", gdol);
        ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
        String message = bundle.getString("DIS_HEAD");
        dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"), new Object[] {
            LoginUtil.getUserName(context), message
        }));
        DictionaryData data = new DictionaryData(dataMap);
        return data;
    }

    /**
     * Fills the metric section. For an existing instance it shows the active collection level as
     * "rdValue", or hides the section and returns false when the agent reports no active
     * collection. It then lists the type's collection levels, preselecting the first, and returns
     * false only when there are none. Agent errors are logged, and the section stays shown.
     */
    public static boolean getTargetMetricsData(RenderingContext context, String url, TargetInstance tgtInstance, DictionaryData data)
        throws CommException
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        HttpServletRequest req = bajaContext.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), req);
        String intName = (String)req.getAttribute("target");
        String intType = (String)req.getAttribute("type");
        EMDClient emdClt = EMDClient.createRemoteEMDClient(url);
        String collLevel[] = null;
        boolean isMetricColDefined = true;
        if(tgtInstance != null && intName != null && intType != null)
        {
            // The instance's own type replaces the request's type for the level lookup below.
            intType = tgtInstance.getType();
            try
            {
                TargetCollection tgtCollection = emdClt.getActiveTargetCollection(tgtInstance.getType(), tgtInstance.getName());
                String actCollLevel = null;
                if(tgtCollection != null)
                {
                    actCollLevel = tgtCollection.getLevelName();
                    if(actCollLevel != null)
                        data.put("rdValue", actCollLevel);
                } else
                {
                    isMetricColDefined = false;
                }
            }
            catch(NoSuchTargetException e)
            {
                m_log.error("NoSuchTargetException: Unable to get active collection - getEmdTargetMetricsData()");
                m_log.error(e, e);
            }
            catch(CommException e)
            {
                m_log.error("CommException: Unable to get active collection - getEmdTargetMetricsData()");
                m_log.error(e, e);
            }
        } else
        {
            intType = (String)req.getAttribute("type");
        }
        GenDataObjectList gdolData = new GenDataObjectList(false);
        ArrayMap oneRow = new ArrayMap(2, 2);
        if(!isMetricColDefined)
        {
            data.put("showMetricSection", Boolean.FALSE);
            return false;
        }
        data.put("showMetricSection", Boolean.TRUE);
        try
        {
            collLevel = emdClt.getCollectionLevels(intType);
            if(collLevel != null && collLevel.length > 0)
            {
                data.put("metric_helper_text", bundle.getString("MET_HELP"));
                // The first level returned preselects the radio group; each radio row uses the
                // level name as both text and value.
                data.put("levelSel", collLevel[0]);
                for(int i = 0; i < collLevel.length; i++)
                {
                    oneRow = new ArrayMap(2, 2);
                    oneRow.put("rdText", collLevel[i]);
                    oneRow.put("rdValue", (new StringBuffer()).append("").append(collLevel[i]).toString());
                    gdolData.addItem(new DictionaryData(oneRow));
                }

                data.put("key", gdolData);
            } else
            {
                data.put("metric_helper_text", bundle.getString("MET_DEF"));
                return false;
            }
        }
        catch(CommException e)
        {
            m_log.error(e.getMessage(), e);
        }
        catch(NoSuchTargetException e)
        {
            m_log.error(e.getMessage(), e);
        }
        return true;
    }

    /**
     * Counts repository targets with a broken reason greater than 0 and not equal to 256. Any
     * other targetType than "All Targets" restricts the count to the folder's target types, and an
     * empty or null type list means no filter. SQL errors are logged and give 0.
     */
    public static int getNumUnconfigTargets(BajaContext bajaContext, Page page, DictionaryData data, String targetType)
        throws SQLException
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        ServletContext applicationContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        int numRow = 0;
        try
        {
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            query = " select count(*) as num_config_targets from mgmt_targets where broken_reason > 0 and broken_reason != 256";
            if(targetType.equals("All Targets"))
            {
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                stmt.clearParameters();
            } else
            {
                String types[] = IntegrationManager.getFolderTargetTypes(applicationContext, targetType);
                if(types != null && types.length > 0)
                {
                    // The base query has no apostrophes, so MessageFormat changes only {0}; the
                    // quoted type list is inserted as an argument. Example: types host and
                    // oracle_emd give "and target_type in ('host','oracle_emd')".
                    query = (new StringBuffer()).append(query).append(" and target_type in ({0})").toString();
                    StringBuffer typesClause = new StringBuffer();
                    for(int i = 0; i < types.length; i++)
                    {
                        if(i > 0)
                            typesClause.append(",");
                        typesClause.append((new StringBuffer()).append("'").append(types[i]).append("'").toString());
                    }

                    query = MessageFormat.format(query, new Object[] {
                        typesClause.toString()
                    });
                }
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                stmt.clearParameters();
            }
            if(m_log.isDebugEnabled())
                m_log.debug((new StringBuffer()).append("Calling pl/sql: ").append(query).toString());
            rs = stmt.executeQuery();
            // The count query returns one row; the update clause stores its value, and numRow
            // stays 0 if no row is read.
            for(; rs.next(); numRow = rs.getInt(rs.findColumn("num_config_targets")));
        }
        catch(SQLException e)
        {
            m_log.error("SQLException: Unable to get list of targets from repository");
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        if(numRow < 0)
            numRow = 0;
        return numRow;
    }

    /**
     * Appends to the caller's gdol one row for each target whose broken reason is greater than 0
     * and not 256, filtered by folder types as in getNumUnconfigTargets. A null ctxOption counts
     * as "All Targets". Each row links to the target configuration page and passes the current
     * page name as returnUrl.
     */
    public static void getAllUnconfigTargets(RenderingContext context, GenDataObjectList gdol, String ctxOption)
        throws SQLException, CommException
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext applicationContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        Page page = BajaRenderingContext.getPage(context);
        String intType = null;
        String tgtName = null;
        String tgtType = null;
        String brknReason = null;
        String hostName = null;
        ArrayMap oneRow = null;
        DictionaryData rowData = null;
        HttpServletRequest request = bajaContext.getServletRequest();
        NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        try
        {
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            // display_name is target_name under an alias, so "targetName" and "intName" hold the
            // same value for each row.
            query = " select target_name, target_type, target_name as display_name, type_display_name, target_guid, emd_url, host_name, broken_str from mgmt_targets where broken_reason > 0 and broken_reason != 256";
            if(ctxOption == null || ctxOption.equals("All Targets"))
            {
                stmt = (OracleCallableStatement)conn.prepareCall(query);
            } else
            {
                String types[] = IntegrationManager.getFolderTargetTypes(applicationContext, ctxOption);
                if(types != null && types.length > 0)
                {
                    query = (new StringBuffer()).append(query).append(" and target_type in ({0})").toString();
                    StringBuffer typesClause = new StringBuffer();
                    for(int i = 0; i < types.length; i++)
                    {
                        if(i > 0)
                            typesClause.append(",");
                        typesClause.append((new StringBuffer()).append("'").append(types[i]).append("'").toString());
                    }

                    query = MessageFormat.format(query, new Object[] {
                        typesClause.toString()
                    });
                }
                stmt = (OracleCallableStatement)conn.prepareCall(query);
            }
            if(m_log.isDebugEnabled())
                m_log.debug((new StringBuffer()).append("Calling pl/sql: ").append(query).toString());
            stmt.clearParameters();
            rs = stmt.executeQuery();
            while(rs.next()) 
            {
                String intName = rs.getString(rs.findColumn("target_name"));
                intType = rs.getString(rs.findColumn("target_type"));
                tgtName = rs.getString(rs.findColumn("display_name"));
                tgtType = rs.getString(rs.findColumn("type_display_name"));
                hostName = rs.getString(rs.findColumn("host_name"));
                rs.getString(rs.findColumn("emd_url"));
                brknReason = rs.getString(rs.findColumn("broken_str"));
                oneRow = new ArrayMap(5, 5);
                oneRow.put("targetName", tgtName);
                oneRow.put("targetType", tgtType);
                oneRow.put("intType", intType);
                oneRow.put("intName", intName);
                oneRow.put("brknStr", brknReason);
                oneRow.put("hostName", hostName);
                // The last configuration time is always the literal "Unavailable".
                oneRow.put("lastConfigTime", "Unavailable");
                ArrayMap pageProperties = new ArrayMap(1, 1);
                pageProperties.put("intName", intName);
                pageProperties.put("intType", intType);
                pageProperties.put("returnUrl", page.getName());
                String destPageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/emdTargetConfig");
                oneRow.put("targetDest", PageUtil.getDestination(destPageName, pageProperties, null));
                rowData = new DictionaryData(oneRow);
                gdol.addItem(rowData);
            }
        }
        catch(SQLException e)
        {
            m_log.error("SQLException: Unable to get list of targets from repository");
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Asks the agent at emdUrl for the named target; CommException and NoSuchTargetException
     * propagate unchanged to the caller of getEmdConfigPageData.
     */
    private static TargetInstance getTargetInstance(BajaContext bajaContext, String intType, String intName, String emdUrl, String typeDisplayName, String displayName)
        throws CommException, NoSuchTargetException
    {
        EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
        TargetInstance tgtInstance = null;
        tgtInstance = emdClt.getTarget(intType, intName, true);
        return tgtInstance;
    }

    /**
     * Builds the generic error page. A page "errType" property gives the cache expired error with
     * a restart link: to the targets page with the same ctxType, or to the agent list when there
     * is none. Otherwise the message is the bundle entry named by the request's "errMsgID",
     * formatted for two known message IDs.
     */
    public static DataObject getTargetErrorData(RenderingContext context, String dataSourceNS, String DataSourceName)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        ServletContext applicationContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ResourceBundle adminBundle = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
        ResourceBundle commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
        String ctxOption = page.getProperty("ctxType");
        String errorType = page.getProperty("errType");
        if(errorType != null)
        {
            Hashtable properties = new Hashtable();
            data.put("errHeader", adminBundle.getString("CACHE_ERROR_HEADER"));
            data.put("errMsg", adminBundle.getString("CACHE_EXPIRED_MSG"));
            data.put("error", "true");
            data.put("errType", "cacheError");
            if(ctxOption != null)
            {
                properties.put("ctxType", ctxOption);
                data.put("restartDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "targets"), properties, null));
            } else
            {
                data.put("restartDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdList"), null, null));
            }
            return data;
        }
        String errorMsgID = (String)request.getAttribute("errMsgID");
        String returnUrl = (String)request.getAttribute("returnUrl");
        String type = (String)request.getAttribute("type");
        String intName = (String)request.getAttribute("target");
        String errorMsg = bundle.getString(errorMsgID);
        String hostName = (String)request.getAttribute("hostName");
        if("DEL_HOST_AGENT_ERR_MSG".equals(errorMsgID))
        {
            data.put("showTgtListLink", Boolean.TRUE);
            // type_str stays empty for types other than host and oracle_emd, so the message gets
            // an empty argument 0.
            String type_str = "";
            if("host".equals(type))
                type_str = commonBundle.getString("HOST");
            else
            if("oracle_emd".equals(type))
                type_str = bundle.getString("AGT");
            errorMsg = MessageFormat.format(errorMsg, new Object[] {
                type_str
            });
            HashMap params = new HashMap();
            params.put("type", "host");
            params.put("target", hostName);
            // The link is the console servlet path, a slash, and the UIX URL for
            // monitoring/hostTargetList with type "host" and the request's host name.
            String destination = (new StringBuffer()).append(EMServletUtil.getConsoleServletPath(applicationContext)).append("/").append(URLUtil.getUixURL(bajaContext, "monitoring/hostTargetList", params, null)).toString();
            data.put("tgtListDest", destination);
        } else
        if("NO_PRIV_ERR_MSG".equals(errorMsgID))
        {
            String errType = (String)request.getAttribute("errMsgType");
            // The no-privilege message gets the request's "errMsgType" as argument 0.
            errorMsg = MessageFormat.format(errorMsg, new Object[] {
                errType
            });
        }
        data.put("returnUrl", returnUrl);
        data.put("errMsg", errorMsg);
        return data;
    }

    /**
     * Adds the empty host error for the "hostEntered" field, keyed on "noHostSelected"; its texts
     * are fixed English strings, not bundle entries.
     */
    private static void getEmptyHostErrorData(RenderingContext context, DictionaryData data)
    {
        if(data == null)
            return;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String errorPropertyKeyArray[] = {
            "noHostSelected"
        };
        NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ErrorData validatorInfo[] = {
            new ErrorData(false, "Host", "Host is empty", "inputAnchor", "hostEntered", "inputInline", "Enter a host name or select a host from the drop down", "inputMsgType")
        };
        ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, validatorInfo, "errorData", "errorOccurred");
    }

    /**
     * Adds the error for a host matching several agents, keyed on "multipleUrlError"; MANY_EMD_ERR
     * is used as both the message and the action text.
     */
    private static void getMultipleURLErrorData(RenderingContext context, DictionaryData data)
    {
        if(data == null)
            return;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String errorPropertyKeyArray[] = {
            "multipleUrlError"
        };
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ErrorData validatorInfo[] = {
            new ErrorData(false, "Host", bundle.getString("MANY_EMD_ERR"), "inputAnchor", "hostEntered", "inputInline", bundle.getString("MANY_EMD_ERR"), "inputMsgType")
        };
        ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, validatorInfo, "errorData", "errorOccurred");
    }

    /**
     * Adds the error for a host with no agent, keyed on "hostNotFoundError"; getHostListData also
     * uses it after a repository failure.
     */
    private static void getHostNotFoundErrorData(RenderingContext context, DictionaryData data)
    {
        if(data == null)
            return;
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String errorPropertyKeyArray[] = {
            "hostNotFoundError"
        };
        ResourceBundle bundle = NLSUtil.getBundle((emdConfigMsgClass == null ? (emdConfigMsgClass = loadClass("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), request);
        ErrorData validatorInfo[] = {
            new ErrorData(false, "Host", bundle.getString("NO_EMD_ERR"), "inputAnchor", "hostEntered", "inputInline", bundle.getString("NO_EMD_ERR"), "inputMsgType")
        };
        ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, validatorInfo, "errorData", "errorOccurred");
    }

    /**
     * Returns the parsed column index, or 0 when the value is null or not a number, since
     * Integer.parseInt throws NumberFormatException for both. Example: "abc" gives 0; a negative
     * number is returned unchanged.
     */
    private static int getSortColumn(String value)
    {
        int index = 0;
        try
        {
            index = Integer.parseInt(value);
        }
        catch(NumberFormatException e)
        {
            index = 0;
        }
        return index;
    }

    /**
     * True only for the exact string "ascending"; null, "descending" or "Ascending" give false.
     */
    private static boolean getSortState(String value)
    {
        boolean state = false;
        if(value == null)
            return false;
        if("ascending".equals(value))
            state = true;
        return state;
    }

    /**
     * Keeps the first property for each name, in the original order; a null input gives an empty
     * Vector. Example: names a, b, a give a, b.
     */
    protected static Vector getUniqueInstanceProperties(Vector props)
    {
        Vector newProps = new Vector();
        Vector propNames = new Vector();
        for(int i = 0; props != null && i < props.size(); i++)
        {
            InstanceProperty iProp = (InstanceProperty)props.elementAt(i);
            if(!propNames.contains(iProp.getName()))
            {
                newProps.add(props.elementAt(i));
                propNames.add(iProp.getName());
            }
        }

        return newProps;
    }

    /**
     * Class objects cached on first use by the ternaries above; two threads may both load a class
     * the first time, but they store the same Class.
     */
    static Class targetConfigDataObjectClass;
    static Class emdConfigMsgClass;
    static Class sdkUIMsgClass;
    static Class connectionServiceClass;
    static Class adminResourceBundleClass;
    static Class mntrResourceBundleClass;
    static Class commonResourceBundleClass;
    static Class servletContextClass;

    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
     * callers need no checked exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Builds the data for a preferred-credentials page and handles its events. getSetCredsData fills a
 * DictionaryData with messages, an explicit table (one row per target of a type) and a default
 * table (one enterprise-wide row). doLoad passes each event to saveCreds and, when the name starts
 * with "test", also to testCreds. All state lives in the session cache behind CredsUtil: originals
 * cached during render are read by saveCreds, a CredsManager under "prefCredMgr" keeps pending
 * edits between events, and error, info and search entries carry messages across the redirect to
 * the next render. Credential columns are "set###column" strings split the same way everywhere.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members; nothing per request is kept in fields, so request state moves through
 * the BajaContext, the HttpServletRequest and the CredsUtil cache.
 */
public class SetPrefCreds implements Constants
{

	//LOGGER
	private static final org.apache.log4j.Category m_log
		= org.apache.log4j.Category.getInstance(SetPrefCreds.setPrefCredsClass == null ? (SetPrefCreds.setPrefCredsClass = classForName("oracle.sysman.eml.creds.SetPrefCreds")) : SetPrefCreds.setPrefCredsClass);

	/**
	 * Bound with the target type as its only parameter; getTargetList reads host_name from it as
	 * the host for oracle_database and osm_instance targets.
	 */
	private static String TARGETS_SQL_DB = "select target_name, target_guid, host_name from mgmt_targets where target_type=?";
    /**
     * Joins each target with its ClusterName property; getTargetList reads that value through the
     * column label property_value and uses it as the host of a rac_database row.
     */
    private static String TARGETS_SQL_RAC = "select p1.target_name, p1.target_guid, p2.property_value from mgmt_targets p1, mgmt_target_properties p2 where p1.target_type=? and p1.target_guid=p2.target_guid and p2.property_name = 'ClusterName'";
	/**
	 * Has no host column, so getTargetList uses the target name as host for host and cluster types
	 * and an empty string for any other type.
	 */
	private static String TARGETS_SQL_DEF = "select target_name, target_guid from mgmt_targets where target_type = ? ";
    /**
     * Same columns as TARGETS_SQL_DB; getTargetList reads host_name for oracle_ias as well.
     */
    private static String TARGETS_SQL_IAS = "select target_name, target_guid, host_name from mgmt_targets where target_type = ?";

    /**
     * Filled while m_log is initialised: the conditional sees null, calls classForName and stores
     * the result here.
     */
    static Class setPrefCredsClass;

    /**
     * These Class fields start null and are set on first use by the conditional expressions in the
     * methods below, then reused; a missing class surfaces as NoClassDefFoundError from
     * classForName.
     */
    static Class servletContextClass;
    static Class commonResourceBundleClass;
    static Class prefCredsMsgClass;
    static Class connectionServiceClass;

	/**
	 * Builds the data for the Set Preferred Credentials page.
	 * It performs the following functions:
     *
     * - determines which target type  the credential information is for.
     * - Gets column headers info and data to create the Explicit table.
     * - Gets column header info and data to populate the Default table.
     * - Gets target type-specific messages.
     * - Creates the Explicit table.
     * - Creates the Default table.
     * - Returns DataObject for use in the renderer JSP.
	 */
	public static DataObject getSetCredsData(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("SetPrefCreds.getSetCredsData(): IN");
		}

		// Flags are strings because they go straight into the DataObject for the renderer; a
		// cached error or a caught exception sets errOccurred, and only the catch blocks set
		// showcontents to "false".
		String errOccurred = "false";
		String showcontents = "true";
		String errMsg = "";
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		// The servlet context is needed later for the enterprise-mode checks that choose the
		// explicit intro text and the showDefault flag.
		ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);

		DictionaryData data = new DictionaryData();
		// Both bundles are looked up for this request, so messages follow its locale; crb supplies
		// only the page title pattern, nrb all other texts and error strings.
		ResourceBundle crb = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
		ResourceBundle nrb = NLSUtil.getBundle((prefCredsMsgClass == null ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName(), request);

        TargetImpl typeclass  = null;

        // The current owner is shown as userName and is later used to filter credential rows to
        // this user.
        String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    	data.put("userName", currentOwner);

        String repositoryUser = NotifRulesPref.getRepositoryUser(bajaContext);
        // The comparison ignores case, so owner names that differ only in case still mark the
        // repository user.
        if(currentOwner.equalsIgnoreCase(repositoryUser))
            data.put("isRepositoryUser", "true");
        else
            data.put("isRepositoryUser", "false");

	    try
	    {
	        // determine which target type the credential information is for
	        String type = (String) page.getProperty("targetType");
	        // A page without a targetType property ends in the CredsException handler below, which
	        // hides the contents and shows TYPE_ERROR.
	        if (type == null)
			{
	            throw new CredsException(nrb.getString("TYPE_ERROR"));
	        }
            // realtype keeps the posted value for impl lookup and cache keys, while type is used
            // for display, column titles and the target query. Example: "oracle_home" gives
            // realtype "oracle_home" and type "host", so cache keys read "oracle_homeerrorData"
            // but the targets listed are hosts.
            String realtype = type;
            if(type.equals("oracle_home"))
                type = "host";
	        data.put("targetType", type);

			// check if there's some error msg to display...
	        String error = (String) CredsUtil.getCacheData(bajaContext, realtype + "errorData");
	        if (error != null)
			{
	            errOccurred = "true";
	            errMsg = error;
	            CredsUtil.removeCacheData(bajaContext, realtype + "errorData");
	        }

			// check if there's some info msg to display...
	        String info = (String) CredsUtil.getCacheData(bajaContext, realtype + "infoData");
	        if (info != null)
			{
	            data.put("noData", "true");
	            data.put("infoData", info);
	            CredsUtil.removeCacheData(bajaContext, realtype + "infoData");
	        }

            // A search name in this request takes precedence; the cached one was put there by
            // saveCreds or testCreds before the redirect dropped the request parameters.
            String searchname = request.getParameter("searchName");
            if (searchname == null)
                searchname = (String) CredsUtil.getCacheData(bajaContext, "searchName");
            if (searchname != null && (!searchname.equals("")))
                data.put("search", searchname);

            // get impl for the type
            typeclass = TargetClassMap.getTargetImpl(realtype, request, currentOwner);
            if (typeclass == null)
				throw new CredsException(nrb.getString("TYPE_CLASS_ERROR"));

            // When the impl supplies no display name, the name comes from the type map that
            // PrefCredsHome.getTargetTypeList puts in the cache; that call is made only for its
            // side effect, and a map still missing afterwards aborts with TYPE_MAP_ERROR. The map
            // is keyed by type, not realtype.
            String dtype = typeclass.getTargetType();
            if (dtype == null)
			{
                HashMap targetTypeNameMap = (HashMap) CredsUtil.getCacheData(bajaContext, "prefCredtargetTypeNameMap");
                if (targetTypeNameMap == null)
                {
                    // call getTargetTypeList to fill targetTypeNameMap
                    PrefCredsHome.getTargetTypeList(context);
                    targetTypeNameMap = (HashMap) CredsUtil.getCacheData(bajaContext, "prefCredtargetTypeNameMap");
                    if(targetTypeNameMap == null)
					    throw new CredsException(nrb.getString("TYPE_MAP_ERROR"));
                }
                dtype = (String) targetTypeNameMap.get(type);
            }
            // Set on the request rather than in data, so the renderer reads it as a request
            // attribute.
            request.setAttribute("displayType", dtype);

            // Every entry is split on "###" into a set name and a column name by the code below,
            // so each entry must contain that separator or substring throws.
            Vector dcols = getCredSetCols(bajaContext, typeclass, type);
	        // With no credential sets the method returns here, before errorOccurred, showContents
	        // and showDefault are set and before the cached search name is removed.
	        if (dcols.isEmpty())
			{
	        	data.put("noData", "true");
	            data.put("infoData", nrb.getString("NO_CRED_SETS"));
                return data;
	        }

	        // get target type specific data
            GenDataObjectList list = getCredsData(bajaContext, page, typeclass, type, realtype, dtype, currentOwner, dcols);

            // create gen Objectlist with default values only
            // column header info and data to populate the Default Table
            Vector dcarray = new Vector();
			// Builds one header per credential column in dcols order, so header positions match
			// the text inputs that getDefaultTable adds in the same order; each header is sortable
			// with TargetNameComparator.
			for (int i = 0; i < dcols.size(); i++)
			{
	            String key = (String)dcols.get(i);
                String nlsname = typeclass.getDynamicColTitle(key, request, type);
                dcarray.addElement(
                    new ColumnInfo(nlsname, new TargetNameComparator(), true)
                    );
	        }
            // Copies the Vector into the array form that setColumnInfo takes.
            ColumnInfo[] defcolumnInfoArray = new ColumnInfo[dcarray.size()];
            for(int i = 0; i < dcarray.size(); i++)
            {
                defcolumnInfoArray[i] = (ColumnInfo) dcarray.get(i);
            }

            // add to GenDataObjectList
            GenDataObjectList dynamiclist = new GenDataObjectList(false);
            // getEntCredsData is passed realtype, so the default originals it caches are keyed the
            // same way as the explicit ones.
            dynamiclist.addItem(getEntCredsData(bajaContext, realtype, currentOwner, dcols));
            dynamiclist.setColumnInfo(defcolumnInfoArray);

            // build the explicit and default tables
            data.put("explicitTable", getExplicitTable(bajaContext, page, list, dcols, typeclass));

            // showDefault, set after the try block, tells the renderer whether this table is
            // shown; it is built here either way.
            data.put("defaultTable", getDefaultTable(bajaContext, page, dynamiclist, dcols, typeclass));

            // The impl may add its own entries, including displayName, which replaces dtype in
            // every message formatted below.
            typeclass.getTypeMsgs(data);

            // put msgs in DataObject for use in JSP
            String dt = (String)data.selectValue(null, "displayName");
            if (dt != null)
                dtype = dt;

			// Each message pattern takes the display type as argument {0}. Example: a display type
			// "Database" turns a pattern "Set {0} Credentials" into "Set Database Credentials".
			String generalMsg = nrb.getString("SET_CREDS_TITLE");
		    Object[] args = {dtype};
		    String formatmsg = MessageFormat.format(generalMsg, args);
		    data.put("header", formatmsg);

	        String mainmsg = nrb.getString("CREDS_INTRO");
		    String mainformmsg = MessageFormat.format(mainmsg, args);
	        data.put("credsIntro", mainformmsg);

	        String extitle = nrb.getString("TARGET_CREDS_TITLE");
		    String exformtitle = MessageFormat.format(extitle, args);
            data.put("explicitHeader", exformtitle);

            String defmsg = nrb.getString("DEFAULT_CREDS_INTRO");
		    Object[] args_lc = {dtype};
		    String defformatmsg = MessageFormat.format(defmsg, args_lc);
	        data.put("defaultIntro", defformatmsg);

	        String exmsg = nrb.getString("EXPLICIT_CREDS_INTRO");
			// Outside enterprise mode the explicit intro uses the key with the _SA suffix instead;
			// both patterns get the same display-type argument.
			if(!EMServletUtil.isEnterpriseMode(servletContext))
			    exmsg = nrb.getString("EXPLICIT_CREDS_INTRO_SA");
			String exformmsg = MessageFormat.format(exmsg, args_lc);
	        data.put("explicitIntro", exformmsg);

            // The window title wraps the already formatted header, so it holds the display type
            // twice removed: TITLE is formatted with the header as {0}.
            Object[] args2 = {formatmsg};
            String titleMsg = crb.getString("TITLE");
            data.put("title", MessageFormat.format(titleMsg, args2));


        } 
        catch (SQLException e) 
        {
            // A database failure hides the page contents and shows the localized SQL_ERROR prefix
            // followed by the driver's message.
            m_log.error("SetPrefCreds.getSetCredsData(): SQLException: " + e.getMessage());

            errOccurred = "true";
            showcontents = "false";
            errMsg = nrb.getString("SQL_ERROR") + e.getMessage();
        } 
        catch (CredsException e) 
        {
            // CredsException messages are already localized from nrb, so they are shown unchanged.
            m_log.error("SetPrefCreds.getSetCredsData(): CredsException: " + e.getMessage());

            errOccurred = "true";
            showcontents = "false";
            errMsg = e.getMessage();
        }

        // Reached on success and on both exception paths, so the renderer always finds these keys
        // unless the early return for no credential sets was taken.
        data.put("errorOccurred", errOccurred);
        data.put("errorData", errMsg);
        data.put("showContents", showcontents);
        // Written as the string "true" or "false" from the enterprise-mode check.
        data.put("showDefault", String.valueOf(EMServletUtil.isEnterpriseMode(servletContext)));

        // remove search name from cache (happens after it's been used for the FIRST time)
        String searchname = (String) CredsUtil.getCacheData(bajaContext, "searchName");
        if (searchname != null)
        {
            CredsUtil.removeCacheData(bajaContext, "searchName");
            // remove the type's proxy cache entry also
            if (typeclass != null)
                CredsUtil.removeCacheData(bajaContext, typeclass.getProxyCacheKey());
        }

        if (m_log.isDebugEnabled())
		{
			m_log.debug("SetPrefCreds.getSetCredsData(): OUT");
		}

		return data;
    }

	/**
	 * Helper method for creating the Explicit Credentials table. Creates a GenDataObjectList
     * with one row per target (filtered by the search name) holding its credential column values.
	 */
	public static GenDataObjectList getCredsData(BajaContext bajaContext, Page page, TargetImpl typeclass, String type, String realtype, String dtype, String owner, Vector dcols)
        throws SQLException
    {
        // Needed for the per-row target links built with TargetUtil.getTargetDest.
        HttpServletRequest request = bajaContext.getServletRequest();
        ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);

        // The explicit list is built as a GenDataObjectList with 10 as its second constructor
        // argument, unlike the single-row default list.
        GenDataObjectList list = new GenDataObjectList(true, 10);

        // Same precedence as in getSetCredsData: request parameter first, cached value otherwise.
        String searchname = request.getParameter("searchName");
        if (searchname == null)
            searchname = (String) CredsUtil.getCacheData(bajaContext, "searchName");

        // Targets are cached per type, so the query runs only when the entry is missing. Because
        // getSetCredsData passes type "host" for "oracle_home", those two share one cached target
        // list.
        String cachekey = "prefCredsTargetData" + type;
        GenDataObjectList targetlist = null;
        targetlist = (GenDataObjectList) CredsUtil.getCacheData(bajaContext, cachekey);
        if (targetlist == null)
        {
		    // The query must return the columns that getTargetList reads for this type; the type
		    // tests there and here have to stay in step.
		    String sql = TARGETS_SQL_DEF;
            if (type.equals("oracle_database") || type.equals("osm_instance"))
                sql = TARGETS_SQL_DB;
            else if (type.equals("rac_database"))
                sql = TARGETS_SQL_RAC;
            else if (type.equals("oracle_ias"))
                sql = TARGETS_SQL_IAS;

            // getTargetList returns a partial or empty list on SQLException, and that list is
            // cached like a full one.
            targetlist = getTargetList(bajaContext, type, sql);
        }
        // Stored again on every call, whether it came from the cache or from the query.
        CredsUtil.putCacheData(bajaContext, cachekey, targetlist);

        // get credentials for the targets
        // always filter credential values out for the logged-in user
        GenDataObjectList credslist = CredsUtil.getCredSetValues(bajaContext, type, owner, typeclass.getCredSetValsSql());
        // Cached under realtype so saveCreds can find these originals with its targetType
        // parameter instead of querying again.
        CredsUtil.putCacheData(bajaContext, "prefCredExplicitCredValues" + realtype, credslist);

        // A CredsManager is present only after saveCreds cached one; it carries the values the
        // user submitted but has not applied yet.
        CredsManager credsmgr = (CredsManager) CredsUtil.getCacheData(bajaContext, "prefCredMgr", 0);

	// For each target...
	for (int i = 0; i < targetlist.getLength(); i++)
	{
            // Each cached row holds targetName, targetGuid and targetHost as built by
            // getTargetList.
            DictionaryData targetrow = (DictionaryData) targetlist.getItem(i);
            String target = (String)targetrow.selectValue(null, "targetName");
            // Search is a case-insensitive substring match on the target name; a null or empty
            // search keeps every target. Example: search "DB" keeps "proddb1" but not "web2".
            if (searchname == null || searchname.equals("") || (target.toLowerCase().indexOf(searchname.toLowerCase()) != -1))
            {
	        // adding to the DataObjectList for the page.
                String guid = (String)targetrow.selectValue(null, "targetGuid");
                String host = (String)targetrow.selectValue(null, "targetHost");
	        // The keys targetName, targetType and targetHost must be present in the row because
	        // saveCreds and testCreds look for explicitTable fields with exactly those column
	        // names to identify each submitted row.
	        DictionaryData oneRow = new DictionaryData();
	        oneRow.put("targetName", target);
                oneRow.put("targetType", type);
                // This value becomes the event name of the row's test button. testCreds splits it
                // on '#' and requires exactly four tokens. Example:
                // "test###db1###oracle_database###host1". A target name containing '#' changes the
                // token count and makes testCreds fail with GENERAL_ERROR; an empty host leaves
                // three tokens, which testCreds accepts.
                oneRow.put("value", "test" + "###" + target + "###" + realtype + "###" + host);
                oneRow.put("targetGuid", guid);
                // Link to the target's page in the current navigation context.
                oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, target, type, ContextUtil.getContext(page)));
                oneRow.put("displayType", dtype);
                oneRow.put("targetHost", host);
                // Only impls that show a host column get a host link; for rac_database the "host"
                // is the cluster name, so the link targets the cluster type.
                if(typeclass.showHostCol())
                {
                    String hosttype = "host";
                    if(type.equals("rac_database"))
                       hosttype="cluster";

                    oneRow.put("hostDest", TargetUtil.getTargetDest(servletContext, request, page, host, hosttype, ContextUtil.getContext(page)));
                }

    	        // Each column value comes from the first of three sources that has one: a one-shot
    	        // cache entry for this target, type and column; the pending value in the
    	        // CredsManager; then the stored value from credslist.
    	        Enumeration enumeration = dcols.elements();
    	        while (enumeration.hasMoreElements())
				{
                    String colset = (String) enumeration.nextElement();
    	            // Example: colset "A###user" gives setname "A" and colname "user"; the cache
    	            // key then reads "db1###oracle_database###A###user" for target db1.
    	            String setname = colset.substring(0, colset.indexOf("###"));
		    String colname = colset.substring(colset.indexOf("###") + "###".length());
                    String tcachekey = target + "###" + realtype + "###" + colset;
                    // The one-shot entry is removed right after use, so it affects a single
                    // render.
                    String cacheval = (String) CredsUtil.getCacheData(bajaContext, tcachekey);
		    if (cacheval != null)
                    {
                        oneRow.put(colset, cacheval);
                        CredsUtil.removeCacheData(bajaContext, tcachekey);
                        continue;
                    }
                    else if (credsmgr != null)
                    {
                        // The CredsManager is asked with target, realtype, set and column; a null
                        // answer falls through to the stored values.
                        cacheval = credsmgr.getCredColumn(target, realtype, setname, colname);
                        if (cacheval != null)
                        {
                            oneRow.put(colset, cacheval);
                            continue;
                        }
                    }

                    // Scans every credential row for every column of every target; the target name
                    // must match exactly, while set and column names match ignoring case, and the
                    // first matching row wins.
                    for(int j = 0; j < credslist.getLength(); j++)
                    {
                        DictionaryData credsrow = (DictionaryData) credslist.getItem(j);
                        String ctarget = (String) credsrow.selectValue(null, "targetName");
                        if(ctarget.equals(target))
                        {
                            String set = (String) credsrow.selectValue(null, "set");
                            String col = (String) credsrow.selectValue(null, "colName");
                            String val = (String) credsrow.selectValue(null, "value");
			    // Without a match the column key is never put, so the cell has no bound value.
			    if (setname.equalsIgnoreCase(set) && colname.equalsIgnoreCase(col))
			    {
                                // Any column whose name contains "password" in any case is shown
                                // as eight asterisks instead of the stored value.
                                if (colname.toLowerCase().indexOf("password") != -1)
                                    val = "********";
                                oneRow.put(colset, val);
                                break;
                            }
                        }
                    }
                }
                // Rows excluded by the search are never added, so the paged list holds only
                // matching targets.
                list.addItem(oneRow);
            }
        }
        // The rows keep the order of the cached target list.
        return list;
    }

    /**
     * Builds the single default-table row for the owner and type, filling each column with the
     * same three-source order as getCredsData but without a target: the one-shot cache key is the
     * bare colset, and the CredsManager is asked by set and column only. It also caches the raw
     * enterprise credential rows for saveCreds.
     */
    public static DictionaryData getEntCredsData(BajaContext bajaContext, String type, String owner, Vector dcols)
        throws SQLException
    {
        // The query reads the owner's enterprise credential rows for this type, joined to their
        // values and ordered by type, set and column.
        GenDataObjectList credslist = CredsUtil.getCredSetValues(bajaContext, type, owner, "SELECT credential_set_name, credential_set_column, decrypt(credential_value) FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c WHERE ec.user_name = ? AND ec.target_type = ? AND ec.credential_guid=c.credential_guid ORDER BY target_type, credential_set_name, credential_set_column");
        // The key uses the type passed in, which getSetCredsData gives as realtype, matching the
        // key saveCreds reads.
        CredsUtil.putCacheData(bajaContext, "prefCredDefaultCredValues" + type, credslist);
        DictionaryData oneRow = new DictionaryData();
        // Same cached manager as in getCredsData, so pending default edits show up here before
        // apply.
        CredsManager credsmgr = (CredsManager) CredsUtil.getCacheData(bajaContext, "prefCredMgr", 0);

		// Every dcols entry must contain "###", as the substring calls below assume.
		Enumeration enumeration = dcols.elements();
        while (enumeration.hasMoreElements())
		{
            String colset = (String) enumeration.nextElement();
            // Example: colset "A###user" gives setname "A" and colname "user", and the one-shot
            // cache key is "A###user" itself.
            String setname = colset.substring(0, colset.indexOf("###"));
            String colname = colset.substring(colset.indexOf("###") + "###".length());
            String tcachekey = colset;
            // The one-shot entry is removed after use, so it affects only this render.
            String cacheval = (String) CredsUtil.getCacheData(bajaContext, tcachekey);
	    if (cacheval != null)
            {
                oneRow.put(colset, cacheval);
                CredsUtil.removeCacheData(bajaContext, tcachekey);
                continue;
            }
            else if (credsmgr != null)
            {
                // The two-argument getCredColumn asks for the default value of a set and column,
                // with no target.
                cacheval = credsmgr.getCredColumn(setname, colname);
                if (cacheval != null)
                {
                    oneRow.put(colset, cacheval);
                    continue;
                }
            }

            // The first row whose set and column match ignoring case supplies the value; with no
            // match the column stays absent from the row.
            for(int i = 0; i < credslist.getLength(); i++)
            {
                DictionaryData credsrow = (DictionaryData) credslist.getItem(i);
                String set = (String) credsrow.selectValue(null, "set");
                String col = (String) credsrow.selectValue(null, "colName");
                String val = (String) credsrow.selectValue(null, "value");
		// Password columns are masked with eight asterisks, as in the explicit table.
		if (setname.equalsIgnoreCase(set) && colname.equalsIgnoreCase(col))
		{
                    if (colname.toLowerCase().indexOf("password") != -1)
                        val = "********";
                    oneRow.put(colset, val);
                    break;
                }
            }
         }
         // The returned row is the only item of the default list built by getSetCredsData.
         return oneRow;
	}

    /**
     * Only delegates to the impl; the entries it returns are split on "###" by every caller in
     * this class.
     */
    private static Vector getCredSetCols(BajaContext bajaContext, TargetImpl typeclass, String type)
        throws SQLException
    {
        return typeclass.getCredSetCols(bajaContext, type);
    }

    /**
	 * Returns the targets of the given type with their name, guid and host.
     * @param bajaContext
	 * @return A list of target rows
	 */
	private static GenDataObjectList getTargetList(BajaContext bajaContext, String itemType, String sql)
	{
		// This unchecked exception is not caught by the SQLException or CredsException handlers of
		// the callers.
		if (itemType == null || itemType.trim().length() == 0)
			throw new RuntimeException("A valid target type needs to be selected");
		// The connection service supplies a repository connection tied to the servlet request.
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

		PreparedStatement stmt = null;
		ResultSet result = null;
		Connection conn = null;

		GenDataObjectList list = new GenDataObjectList(false);
		long startTime = 0l, endTime = 0l;
		try
		{
			startTime = System.currentTimeMillis();

            // The statement takes the SQL chosen by getCredsData, so the columns read below must
            // exist in it.
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            stmt  = conn.prepareStatement(sql);
			// Every query has one bind parameter, the target type.
			stmt.setString(1, itemType);

			result = stmt.executeQuery();

			String tName, guid, host;
			// findColumn resolves each label per row; a label missing from the chosen SQL throws
			// SQLException and ends the loop with the rows read so far.
			while (result.next())
			{
                // Null names and guids are turned into empty strings so later string calls on them
                // do not fail.
                tName = result.getString(result.findColumn("target_name"));
                if (tName == null)
                    tName = "";
                guid = result.getString(result.findColumn("target_guid"));
				if (guid == null)
					guid = "";
                
                // Host and cluster targets are their own host, so their name is used; other types
                // not listed here get an empty host, which gives a three-token test event name.
                if (itemType.equals("host") || itemType.equals("cluster"))
                    host = tName;
                else if (itemType.equals("oracle_database") || itemType.equals("osm_instance") || itemType.equals("oracle_ias"))
                    host = result.getString(result.findColumn("host_name"));
                else if (itemType.equals("rac_database"))
                    host = result.getString(result.findColumn("property_value"));
                else
                    host = "";

                DictionaryData rowData = new DictionaryData();
                rowData.put("targetName", tName);
                rowData.put("targetGuid", guid);
                rowData.put("targetHost", host);
                list.addItem(rowData);
            }
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			// The exception is logged with its stack trace, not rethrown.
			m_log.error(e.getMessage(), e);
			// Returns the rows collected before the failure; the finally block still closes the
			// resources first.
			return list;
		}
		finally
		{
			// Closes connection, statement and result set on every path, including the early
			// return above.
			JDBCUtil.close(conn, stmt, result);
		}

		return list;
	}

    //Get the UINode for the Explicit Credentials table
    private static UINode getExplicitTable(BajaContext bajaContext, Page page, GenDataObjectList list, Vector dcols, TargetImpl targetclass)
		throws SQLException
    {
        // Layout is left to the impl; saveCreds and testCreds only read submitted fields whose
        // names start with "explicitTable" and contain two colons.
        return targetclass.getExplicitTable(bajaContext, page, list, dcols);
    }

    /**
     * Builds the default table for the one-row list: paging controls only when needed, sortable
     * headers from the list's column data, one text input per credential column bound to its
     * colset key, secret inputs for password columns and a no-wrap format per column.
     */
    private static UINode getDefaultTable(BajaContext bajaContext, Page page, GenDataObjectList list,
                                          Vector dcols, TargetImpl targetclass)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        // Messages come from the same bundle as the page, for this request.
        ResourceBundle rb = NLSUtil.getBundle((prefCredsMsgClass == null ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName(), bajaContext.getServletRequest());

        // create table for default values
	TableBean table = new TableBean("defaultTable", list);

	// Table paging setup
	if (list.getMax() > list.getBlockSize())
	{
            // Paging is added only when the list's maximum exceeds its block size; the table value
            // is one-based, so list start 0 shows as 1.
            table.setBlockSize(list.getBlockSize());
            table.setMinValue(1);
            table.setMaxValue(list.getMax());
            // Paging links go back to the page's own destination under the servlet context path.
            table.setValue(list.getStart()+1);
            table.setDestination(BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)));
	}

	// saveCreds treats every submitted field whose name starts with "defaultTable" as a default
	// value, so this name has to stay in step with that prefix.
	table.setID("defaultTable");
	table.setTableFormat(TableStyle.getRowBandingFormat());
	// Shown when the list has no rows.
	table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
        table.setFormSubmitted(true);
        // Headers come from the ColumnInfo array set on the list in getSetCredsData.
        table.setColumnHeaderData(list.getColumnData());

        // create custom 'sortable' headers
        // custom beans for the headers
        SortableHeaderBean header = new SortableHeaderBean();
        // The header stamp reads each header's text and sortable flag from those ColumnInfo
        // entries.
        header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
        header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
        table.setColumnHeaderStamp(header);

        // one text input per credential column
        for (int i = 0; i < dcols.size(); i++)
        {
            // The input's name and binding are both the colset, so it shows the value
            // getEntCredsData put under that key and submits under it.
            TextInputBean dtext = new TextInputBean((String)dcols.get(i));
            // Each input is eight characters wide.
            dtext.setColumns(8);
            dtext.setTextBinding((String)dcols.get(i));
            // The title lookup here uses the page's raw targetType property, while getSetCredsData
            // passes the mapped type for the headers.
            dtext.setShortDesc(targetclass.getDynamicColTitle((String)dcols.get(i), request, (String)page.getProperty("targetType")));
            String colset = (String) dcols.elementAt(i);
            String setname = colset.substring(0, colset.indexOf("###"));
	    String colname = colset.substring(colset.indexOf("###") + "###".length());
            // Password columns become secret inputs, matching the asterisk masking of their
            // values.
            if(colname.toLowerCase().indexOf("password") != -1)
                dtext.setSecret(true);

	    table.addIndexedChild(dtext);
        }
        // One format row per column, in dcols order, so every cell is set to no-wrap.
        GenDataObjectList colFormats = new GenDataObjectList(false);
        for (int i = 0;i<dcols.size();i++)
        {
           DictionaryData colRow = new DictionaryData();
           colRow.put("cellNoWrapFormat", Boolean.TRUE);
           colFormats.addItem(colRow);
        }
        table.setColumnFormats(colFormats);

        // The table spans the full available width.
        table.setWidth("100%");

        return table;
    }


// Action handlers (doLoad, saveCreds, testCreds) ----------

	/**
	 * Handles the Set Preferred Credentials page events. Saves the submitted values and,
	 * for test events, runs testCreds.
	 */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
	{
		// A first load without an event skips saving and testing.
		if (event != null)
		{
            // The EventResult from saveCreds is discarded here; a test event returns the testCreds
            // result instead, and any other event returns the result built below.
            saveCreds(context, page, event);

            String eventname = event.getName();
            // Event names starting with "test" are the row values built in getCredsData, so they
            // also carry the target, type and host.
            if (eventname != null && eventname.startsWith("test"))
                return testCreds(context, page, event);
            // a "doload" event clears the cached CredsManager so values cached
            // by one user do not show up for another
            else if (eventname != null && eventname.equals("doload"))
                CredsUtil.removeCacheData(context, "prefCredMgr");
        }

        HttpServletRequest request = context.getServletRequest();
        // Renders the same page again.
        EventResult result = new EventResult(page);
        return result;
    }


	/**
	 * saveCreds: performs the following functions:
	 *
	 * - Uses getCacheData to get the original set of credentials (cached credentials).
	 *
	 * - Uses the event's parameter names to get the properties that correspond to credential columns,
	 *   and separates them into explicit and default lists.
     *
 	 * - Stores the submitted explicit and default values in the CredsManager, then the original values.
     *
     * - Saves the credentials when the event is "apply".
     *
     * @param context
     * @param page
     * @param event
     * @return An EventResult that returns to the Set Credentials page.
     */
    public static EventResult saveCreds(BajaContext context, Page page, PageEvent event)
	{
        if (m_log.isDebugEnabled())
		{
            m_log.debug("SetPrefCreds.saveCreds(): IN");
        }

        HttpServletRequest request = context.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle((prefCredsMsgClass == null ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName(), request);

        // The owner is used to create the CredsManager and to query original credential values.
        String emuser = NotifRulesPref.getCurrentOwner(context);
        // The posted targetType is the prefix for error and info cache keys and the key for cached
        // originals, so it has to equal the realtype that getSetCredsData used.
        String mtype = event.getParameter("targetType");
        String eventname = event.getName();

        // The page property tells getSetCredsData which type to render after this event.
        Page newpage = new Page("pref/setCredentials"); // the return page for initial event from table page
        newpage.setProperty("targetType", mtype);

        // get impl for the type
        TargetImpl typeclass = TargetClassMap.getTargetImpl(mtype, request, emuser);

        // Reusing the cached manager lets edits build up across paging, search and test events
        // until apply.
        CredsManager credsmgr = (CredsManager) CredsUtil.getCacheData(context, "prefCredMgr", 0);

        // Set by either catch block; it suppresses the success message after apply.
        boolean error = false;

        try
        {
            // A fresh connection is obtained for each event from the request.
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            Connection conn =  (OracleConnection)connSrv.getConnection(context.getServletRequest());
            // A new manager is created on the first event; a cached one is given this request's
            // connection with setRepConn.
            if (credsmgr == null)
                credsmgr = new CredsManager(mtype, emuser, conn, nrb);
            else
                credsmgr.setRepConn(conn);

            // the following statements use the cached values from the initial property list
            // *before* updating the list with the new values.
            GenDataObjectList exoriglist = (GenDataObjectList)CredsUtil.getCacheData(context, "prefCredExplicitCredValues" + mtype, 0);
            // Both original lists normally come from the render cache; they are queried again only
            // when missing.
            GenDataObjectList deforiglist = (GenDataObjectList)CredsUtil.getCacheData(context, "prefCredDefaultCredValues" + mtype, 0);

            // The fallback uses the impl's credential query, the same one getCredsData used.
            if(exoriglist == null)
                exoriglist = CredsUtil.getCredSetValues(context, mtype, emuser, typeclass.getCredSetValsSql());

            GenDataObjectList supplist = null;
            // For oracle_database the stored rac_database rows are added, and for host the cluster
            // rows, so the manager also receives originals for the related type; rows are appended
            // to the list object taken from the cache.
            if(mtype.equals("oracle_database"))
                  supplist = CredsUtil.getCredSetValues(context, "rac_database", emuser, typeclass.getCredSetValsSql());
            else if(mtype.equals("host"))
            {
                 supplist = CredsUtil.getCredSetValues(context, "cluster", emuser, typeclass.getCredSetValsSql());
            }
            // An empty supplementary list adds nothing.
            if(supplist != null && supplist.getMax() != 0)
            {
                for(int j = 0; j < supplist.getLength(); j++)
                {
                    DictionaryData row = (DictionaryData) supplist.getItem(j);
                    exoriglist.addItem(row);
                }
            }

            // The fallback repeats the enterprise credential query used by getEntCredsData.
            if(deforiglist == null)
                deforiglist = CredsUtil.getCredSetValues(context, mtype, emuser, "SELECT credential_set_name, credential_set_column, decrypt(credential_value) FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c WHERE ec.user_name = ? AND ec.target_type = ? AND ec.credential_guid=c.credential_guid ORDER BY target_type, credential_set_name, credential_set_column");

            // Submitted fields are sorted by name into target, type, host, explicit value and
            // default value keys.
            Enumeration parameterNames = event.getParameterNames();
            Vector exkeys = new Vector();
            Vector defkeys = new Vector();
            Vector targetkeys = new Vector();
            Vector typekeys = new Vector();
            Vector hostkeys = new Vector();

            // Each field name that matters has the form table:column:row.
            while (parameterNames.hasMoreElements())
                    {
                        String key = (String) parameterNames.nextElement();
                        // Only names with at least two colons are kept, since the first and last
                        // colon must differ. Example: "explicitTable:A###user:3" has column
                        // "A###user" and row "3".
                        if (key.indexOf(':') != -1 && key.indexOf(':') != key.lastIndexOf(':'))
                        {
                            // Explicit fields named targetName, targetType or targetHost describe
                            // a row; any other explicit column is a credential value.
                            if(key.startsWith("explicitTable"))
                            {
                                // The column is the text between the first and last colon.
                                String col = key.substring(key.indexOf(':') + 1, key.lastIndexOf(':'));
                                if(col.equals("targetName"))
                                    targetkeys.addElement(key);
                                else if(col.equals("targetType"))
                                    typekeys.addElement(key);
                                else if(col.equals("targetHost"))
                                    hostkeys.addElement(key);
                                else
                                    exkeys.addElement(key);
                            }
                            else if(key.startsWith("defaultTable"))
                                defkeys.addElement(key);
                        }
                    }

//  *********************************************************************************
//  ***** First loop through the Explicit parameters and store them in the CredsManager *****
//  *********************************************************************************

			String key, row, ctarget, ctype, chost;
			Enumeration targetenum;
			// Each explicit value is matched to its row's target name, type and, for OHCreds,
			// host, then stored in the manager.
			Enumeration exenum = exkeys.elements();
			while (exenum.hasMoreElements())
            {
                key = (String) exenum.nextElement();
				// The row number is the text after the last colon; row matching compares these
				// strings exactly.
				String tableid = key.substring(0, key.indexOf(':'));
				String colset = key.substring(key.indexOf(':') + 1, key.lastIndexOf(':'));
				row = key.substring(key.lastIndexOf(':') + 1, key.length());
	            String setname = colset.substring(0, colset.indexOf("###"));
		    String colname = colset.substring(colset.indexOf("###") + "###".length());

                // get target name
	    		ctarget = null;
                // Example: value key "explicitTable:A###user:3" matches the target key
                // "explicitTable:targetName:3", whose posted value is the target name.
                targetenum = targetkeys.elements();
                while (targetenum.hasMoreElements())
                {
                    String tkey = (String) targetenum.nextElement();
                    String tid = tkey.substring(0, tkey.indexOf(':'));
                    String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                    String target = event.getParameter(tkey);
                    // The first target key with the same row wins.
                    if(trow.equals(row))
                    {
	                    ctarget = target;
                        break;
                    }
                }
                // A value with no matching target row aborts the save with GENERAL_ERROR; keys
                // stored before it stay in the manager.
                if (ctarget == null)
    				throw new CredsException(nrb.getString("GENERAL_ERROR"));

                // get target type
                ctype = null;
                Enumeration typeenum = typekeys.elements();
                while (typeenum.hasMoreElements())
                {
                    String tkey = (String) typeenum.nextElement();
                    String tid = tkey.substring(0, tkey.indexOf(':'));
                    String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                    String type = event.getParameter(tkey);
                    if(trow.equals(row))
                    {
		            ctype = type;
                        break;
                    }
                }
                if (ctype == null)
    				throw new CredsException(nrb.getString("GENERAL_ERROR"));

                // get location of Oracle Home
                chost = null;
                // Only the OHCreds set needs the host; for other sets chost stays null and is
                // passed as null.
                if (setname.equals("OHCreds"))
                {
                    Enumeration hostenum = hostkeys.elements();
                    while (hostenum.hasMoreElements())
                    {
                        String tkey = (String) hostenum.nextElement();
                        String tid = tkey.substring(0, tkey.indexOf(':'));
                        String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                        String host = event.getParameter(tkey);
                        if(trow.equals(row))
                        {
		                chost = host;
                            break;
                        }
                    }
                    if (chost == null)
        				throw new CredsException(nrb.getString("GENERAL_ERROR"));
                }

				// The value is passed as posted, even if it is the eight-asterisk mask the page
				// rendered.
				String val = event.getParameter(key);
				// Submitted values are stored with true; the originals below use false.
				credsmgr.storeCredColumn(ctarget, ctype, chost, setname, colname, val, true);
			}


//  *************************************************************************************
//  ***** Next loop through the Default parameters and store them in the CredsManager *****
//  *************************************************************************************

			exenum = defkeys.elements();
			// Default fields need no row lookup: set and column come from the middle of the name,
			// and the row part is not used.
			while (exenum.hasMoreElements())
            {
                key = (String) exenum.nextElement();
				String tableid = key.substring(0, key.indexOf(':'));
				// Example: "defaultTable:A###user:0" gives set "A" and column "user".
				String colset = key.substring(key.indexOf(':') + 1, key.lastIndexOf(':'));
				row = key.substring(key.lastIndexOf(':') + 1, key.length());
	            String setname = colset.substring(0, colset.indexOf("###"));
		    String colname = colset.substring(colset.indexOf("###") + "###".length());
				String val = event.getParameter(key);
				// The two-argument form stores a default value with no target, as the render side
				// reads it.
				credsmgr.storeCredColumn(setname, colname, val, true);
            }


// **********************************************************************************
// ***** now update the properties from the initial credential list, if necessary *****
// **********************************************************************************

            for (int i = 0; i < exoriglist.getLength(); i++)
            {
                // Each original row supplies its own target, type and host, so the manager gets
                // the same key parts as the submitted values.
                DictionaryData credsrow = (DictionaryData) exoriglist.getItem(i);
                ctarget = (String) credsrow.selectValue(null, "targetName");
                ctype = (String) credsrow.selectValue(null, "targetType");
                chost = (String) credsrow.selectValue(null, "targetHost");
                String set = (String) credsrow.selectValue(null, "set");
                String prop = (String) credsrow.selectValue(null, "colName");
                String val = (String) credsrow.selectValue(null, "value");

				// Originals are stored only after all submitted values, with false.
				credsmgr.storeCredColumn(ctarget, ctype, chost, set, prop, val, false);
            }

            // ...and also for Default values
            for (int i = 0; i < deforiglist.getLength(); i++)
            {
                // Default originals carry only set, column and value.
                DictionaryData credsrow = (DictionaryData) deforiglist.getItem(i);
                String set = (String) credsrow.selectValue(null, "set");
                String prop = (String) credsrow.selectValue(null, "colName");
                String val = (String) credsrow.selectValue(null, "value");
				// Stored after the submitted defaults, with false.
				credsmgr.storeCredColumn(set, prop, val, false);
            }

			// Only the apply event writes the manager's contents through saveCreds; every other
			// event only records values.
			if (eventname != null && eventname.equals("apply"))
			    credsmgr.saveCreds(context);
        }
        catch (SQLException e)
        {
            // Any failure is stored under the type's errorData key, which getSetCredsData shows
            // once on the next render.
            error = true;

            m_log.error("SetPrefCreds.saveCreds(): SQLException: " + e.getMessage());

            // The raw driver message is cached, without the SQL_ERROR prefix that getSetCredsData
            // adds for its own failures.
            CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
        }
        catch (CredsException e) 
        {
            error = true;

            m_log.error("SetPrefCreds.saveCreds(): CredsException: " + e.getMessage());

            CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());

        }

        // The success message is cached only for an apply that raised no exception, and
        // getSetCredsData shows it once.
        if (eventname != null && eventname.equals("apply") && (!error))
        {
           String msg = nrb.getString("CREDS_SAVE_SUCCESS");
           CredsUtil.putCacheData(context, mtype+"infoData", msg);
        }

        if (m_log.isDebugEnabled())
		{
            m_log.debug("SetPrefCreds.saveCreds(): OUT");
		}

        // Apply drops the cached manager whether or not it failed; other events keep it so the
        // next render shows pending values.
        if (eventname != null && eventname.equals("apply"))
        {
            CredsUtil.removeCacheData(context, "prefCredMgr");
		}
		else if (credsmgr != null)
		{
            // cache the updated CredsManager object
            CredsUtil.putCacheData(context, "prefCredMgr", credsmgr);
		}
        // The search name is cached only when non-empty, for getSetCredsData to use after the
        // redirect.
        String searchname = request.getParameter("searchName");
        if (searchname != null && (!searchname.equals("")))
        {
            CredsUtil.putCacheData(context, "searchName", searchname);
        }

        // Browsers reported as MOZILLA or NETSCAPE6 get the page as the result directly; all
        // others get a redirect page built from it.
        if ((UserAgentUtil.getBrowserName(request).equalsIgnoreCase("MOZILLA")) || (UserAgentUtil.getBrowserName(request).equalsIgnoreCase("NETSCAPE6")))
            return new UIEventResult(newpage);
        else
            return new UIEventResult(RedirectUtils.getRedirectPage(context, newpage));
    }

	/**
	 * testCreds: performs the following functions:
	 *
	 * - Reads the target, type and host to test from the event name.
	 *
	 * - Uses the event's parameter names to find the credential columns of the tested target
	 *   and loads their values into the target class.
     *
     * - Calls testCreds on the target class.
     *
     * @param context
     * @param page
     * @param event
     * @return An EventResult that returns to the Set Credentials page.
     */

    public static EventResult testCreds(BajaContext context, Page page, PageEvent event)
	{
        if (m_log.isDebugEnabled())
		{
            m_log.debug("SetPrefCerds.testCreds(): IN");
        }

        HttpServletRequest request = context.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle((prefCredsMsgClass == null ? (prefCredsMsgClass = classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")) : prefCredsMsgClass).getName(), request);

        String emuser = NotifRulesPref.getCurrentOwner(context);
        // As in saveCreds, the targetType parameter prefixes the error and info cache keys read by
        // getSetCredsData.
        String mtype = event.getParameter("targetType");
        String eventname = event.getName();

        // The page property tells the next render which type to show.
        Page newpage = new Page("pref/setCredentials"); // the return page for initial event from table page
        newpage.setProperty("targetType", mtype);

        // get impl for the type
        TargetImpl typeclass = TargetClassMap.getTargetImpl(mtype, request, emuser);
        // testtarget stays null if a failure comes before the event name is parsed.
        boolean error = false;
        String testtarget = null;
        try
        {
            // Unlike saveCreds, a missing impl is caught here and reported as TYPE_CLASS_ERROR.
            if(typeclass == null)
                throw new CredsException(nrb.getString("TYPE_CLASS_ERROR"));

            // determine which target the user wants to test and its type and host (if there is one)
            StringTokenizer event_t = new StringTokenizer(eventname, "###", false);
            // The event name is the row value built in getCredsData. StringTokenizer treats each
            // '#' as a delimiter and drops empty tokens, so four tokens are required, or three
            // when the host is empty.
            if (event_t.countTokens() != 4 && event_t.countTokens() != 3)
                throw new CredsException(nrb.getString("GENERAL_ERROR"));
            // The first token is always the literal prefix of the event name.
            event_t.nextToken(); // skip the word "test"
	        // Tokens then follow the order used in getCredsData: target, realtype and host.
	        testtarget = event_t.nextToken();
            String testtype = event_t.nextToken();
            // With three tokens the host is empty, matching a row built with an empty host.
            String hosttype = event_t.hasMoreTokens() ? event_t.nextToken() : "";

            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            // The connection comes from the same service saveCreds uses, for this request.
            OracleConnection conn =  (OracleConnection)connSrv.getConnection(context.getServletRequest());

            // have the target class initialize the test
            typeclass.initTest(testtarget, testtype, hosttype, context, conn);

            // now loop through parameters to find cred set properties, store them in the initTest
            Enumeration parameterNames = event.getParameterNames();
            Vector exkeys = new Vector();
            Vector targetkeys = new Vector();
            Vector typekeys = new Vector();
            Vector hostkeys = new Vector();

            // Sorting follows saveCreds: only names with two distinct colons and the
            // "explicitTable" prefix are kept.
            while (parameterNames.hasMoreElements())
            {
                String key = (String) parameterNames.nextElement();
                // Example: "explicitTable:targetName:3" goes to targetkeys,
                // "explicitTable:A###user:3" to exkeys.
                if (key.indexOf(':') != -1 && key.indexOf(':') != key.lastIndexOf(':'))
                {
                    if(key.startsWith("explicitTable"))
                    {
                        String col = key.substring(key.indexOf(':') + 1, key.lastIndexOf(':'));
                        if(col.equals("targetName"))
                            targetkeys.addElement(key);
                        else if(col.equals("targetType"))
                            typekeys.addElement(key);
                        else if(col.equals("targetHost"))
                            hostkeys.addElement(key);
                        else
                            exkeys.addElement(key);
                    }
                }
            }

			String key, row, ctarget, ctype;
			Enumeration targetenum;
			Enumeration exenum = exkeys.elements();
			// Each value is matched to its row's target, type and, for OHCreds, host exactly as in
			// saveCreds.
			while (exenum.hasMoreElements())
            {
                key = (String) exenum.nextElement();
				String tableid = key.substring(0, key.indexOf(':'));
				String colset = key.substring(key.indexOf(':') + 1, key.lastIndexOf(':'));
				row = key.substring(key.lastIndexOf(':') + 1, key.length());
	            String setname = colset.substring(0, colset.indexOf("###"));
		        String colname = colset.substring(colset.indexOf("###") + "###".length());
    
                // get target name
				ctarget = null;
                // Example: value key row "3" matches "explicitTable:targetName:3"; exact string
                // comparison of row numbers.
                targetenum = targetkeys.elements();
                while (targetenum.hasMoreElements())
                {
                    String tkey = (String) targetenum.nextElement();
                    String tid = tkey.substring(0, tkey.indexOf(':'));
                    String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                    String target = event.getParameter(tkey);
                    // The first key with the same row wins.
                    if(trow.equals(row))
                    {
	                    ctarget = target;
                        break;
                    }
                }
                // A value with no target row aborts the test with GENERAL_ERROR before testCreds
                // runs.
                if (ctarget == null)
                    throw new CredsException(nrb.getString("GENERAL_ERROR"));

                // get target type
                ctype = null;
                Enumeration typeenum = typekeys.elements();
                while (typeenum.hasMoreElements())
                {
                    String tkey = (String) typeenum.nextElement();
                    String tid = tkey.substring(0, tkey.indexOf(':'));
                    String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                    String type = event.getParameter(tkey);
                    if(trow.equals(row))
                    {
		            ctype = type;
                        break;
                    }
                }
                if (ctype == null)
                    throw new CredsException(nrb.getString("GENERAL_ERROR"));

                // get location of Oracle Home
                String chost = null;
                // The host is required only for the OHCreds set, and its absence aborts the test.
                if (setname.equals("OHCreds"))
                {
                    Enumeration hostenum = hostkeys.elements();
                    while (hostenum.hasMoreElements())
                    {
                        String tkey = (String) hostenum.nextElement();
                        String tid = tkey.substring(0, tkey.indexOf(':'));
                        String trow = tkey.substring(tkey.lastIndexOf(':') + 1, tkey.length());
                        String host = event.getParameter(tkey);
                        if(trow.equals(row))
                        {
		            chost = host;
                            break;
                        }
                    }
                    if (chost == null)
                        throw new CredsException(nrb.getString("GENERAL_ERROR"));
                }

                // save the column value, but ONLY for the target that's being tested
                if(ctarget.equals(testtarget) && ctype.equals(testtype))
                {
	                // The value is passed as posted; it reaches the impl only when both the row's
	                // target name and its posted type equal those parsed from the event name.
	                String val = event.getParameter(key);
	                // Each matching column is loaded separately into the impl, which holds them
	                // until the test call below.
	                typeclass.loadTestCred(setname, colname, val);
                }
			}
			// A SQLException or CredsException thrown here is cached as the error message like any
			// earlier failure.
			typeclass.testCreds(); // this needs to occur outside the loop. please don't move up.
		}
		catch (SQLException e)
		{
            // Any failure skips the success message below.
            error = true;

            m_log.error("SetPrefCreds.testCreds(): SQLException: " + e.getMessage());

                // The driver message is cached as is under the type's errorData key.
                CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
			}
        catch (CredsException e)
			{
            error = true;

            m_log.error("SetPrefCreds.testCreds(): CredsException: " + e.getMessage());

                CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());

        }

        if (m_log.isDebugEnabled())
		{
            m_log.debug("SetPrefCreds.testCreds(): OUT");
        }

        // The success message names the tested target as argument {0}.
        if (!error)
		{
            Object[] args = {testtarget};
            // CREDS_VERIFIED2 is formatted with the target parsed from the event name.
            String msg = MessageFormat.format(nrb.getString("CREDS_VERIFIED2"), args);
            CredsUtil.putCacheData(context, mtype + "infoData", msg);
        }

        // The search name is cached for the next render only when non-empty.
        String searchname = request.getParameter("searchName");
        if (searchname != null && (!searchname.equals("")))
        {
            CredsUtil.putCacheData(context, "searchName", searchname);
        }

        // The same browser check as in saveCreds decides between the page and a redirect to it.
        if ((UserAgentUtil.getBrowserName(request).equalsIgnoreCase("MOZILLA")) || (UserAgentUtil.getBrowserName(request).equalsIgnoreCase("NETSCAPE6")))
            return new UIEventResult(newpage);
        else
            return new UIEventResult(RedirectUtils.getRedirectPage(context, newpage));

    }

    /**
     * Logs every request parameter name and each of its values at debug level; nothing runs unless
     * debug is enabled.
     */
    public static void printPropertiesFromRequest(HttpServletRequest request) {
        // The guard skips the whole parameter walk when debug is off.
        if (m_log.isDebugEnabled()) {
            for (Enumeration parameterNames = request.getParameterNames();
                 parameterNames.hasMoreElements();) {
                String paramName = (String) parameterNames.nextElement();
                m_log.debug("paramName=" + paramName);

                // password values are masked
                boolean secret = paramName.toLowerCase().indexOf("password") != -1;
                // Multi-valued parameters log one line per value.
                String[] paramValue = request.getParameterValues(paramName);
                // Values of parameters whose name contains "password" in any case are logged as
                // eight asterisks.
                for (int i = 0; i < paramValue.length; i++) {
                    m_log.debug("paramValue=" + (secret ? "********" : paramValue[i]));
                }
            }
        }
    }
    /**
     * Loads a class by name for the lazily filled Class fields; each call site calls it only while
     * its field is still null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException becomes NoClassDefFoundError, an Error, so the SQLException
            // and CredsException handlers above do not catch it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

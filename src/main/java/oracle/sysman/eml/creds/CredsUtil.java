/*
 * Session-cached lookups and repository queries behind the preferred-credentials pages, plus
 * helpers that save, load and compare one console user's credentials for a target and build Oracle
 * connect descriptors. The cache helpers share one DictionaryData stored in CacheManager under the
 * session key "prefCredsCache". Each write reads that whole dictionary, changes one entry and
 * stores it back. Query helpers that take a BajaContext borrow a connection from ConnectionService
 * for the call and close it in finally; helpers that take a Connection use the caller's and close
 * only their own statements and result sets. saveCreds resolves real column names through
 * getCredColNames, returns early when matchCreds finds identical stored values, and otherwise
 * writes through CredentialManager and commits.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.CredsBeanInterface;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All members are static and no instance state is kept; anything that must outlive one call lives
 * in the session cache or in the repository tables.
 */
public class CredsUtil implements CredsSql
{
	/**
	 * Logger used by isDefaultSet and getTargetCount when the count column cannot be parsed as an
	 * int.
	 */
	public static final Category m_log = Category.getInstance("eml.creds");
       
    /**
     * Credential set names compared with the bean's set. saveCreds picks DB_CREDS_NORMAL or
     * DB_CREDS_SYSDBA from the selected role unless the set is DB_CREDS_HOST. saveCreds and
     * getCreds(bean) give up on OHOME_CREDS_NORMAL when there is no container target.
     */
    public static final String DB_CREDS_NORMAL     = "DBCredsNormal";
    public static final String DB_CREDS_SYSDBA     = "DBCredsSYSDBA";
    public static final String DB_CREDS_HOST       = "DBHostCreds";
    public static final String HOST_CREDS_NORMAL   = "HostCredsNormal";
    public static final String HOST_CREDS_PRIV     = "HostCredsPriv";
    public static final String OHOME_CREDS_NORMAL  = "OHCreds";
    public static final String IAS_CREDS_NORMAL  = "IASOSCreds";
    
	/**
	 * Joins two parts into one key, for example set "S1" and column "C1" become "S1###C1" in
	 * getCredSetCols, and member "M" with guid "G" becomes "M###G" in getMemberList.
	 */
	public static final String SEP           = "###";
    public static final String SECRET_STRING = "********";
 
	
	/**
	 * Keys of entries inside the single "prefCredsCache" session dictionary; they must stay
	 * distinct because putCacheData overwrites whatever is already stored under the same key.
	 */
	public static final String OHOME_CACHEKEY       = "prefCredOhomeList";
	public static final String HOST_CACHEKEY        = "prefCredClusterHostList";
	public static final String INST_CACHEKEY        = "prefCredRacInstanceList";
	public static final String RAC_INST_HOST_CACHEKEY = "prefCredRacInstHostMap";
	public static final String HOST_MEMBER_CACHEKEY = "prefCredHostMemberList";
	public static final String INST_MEMBER_CACHEKEY = "prefCredInstMemberList";
	public static final String EX_CRED_SET_CACHEKEY = "prefCredExplicitCredValues";
	public static final String DEF_CRED_SET_CACHEKEY = "prefCredDefaultCredValues";
	public static final String HOST_HGRID_CACHEKEY = "prefCredHostHGrid";
	public static final String DB_HGRID_CACHEKEY = "prefCredDBHGrid";
	public static final String OH_HGRID_CACHEKEY = "prefCredOHHGrid";
	public static final String DEF_HGRID_CACHEKEY = "prefCredDefHGrid";
    public static final String IAS_HGRID_CACHEKEY = "prefCredIASHgrid";
    public static final String NAME_MAP_CACHEKEY = "prefCredtargetTypeNameMap";
	public static final String CREDS_MGR_CACHEKEY = "prefCredMgr";
	public static final String LIST_START_CACHEKEY = "liststart";
	public static final String SORT_STATE_CACHEKEY = "sortState";
	/**
	 * Serve both as the keys of the Hashtable built by getCredColNames and as lowercase substrings
	 * searched for in column names; a column "DBUserName" lowers to "dbusername", which contains
	 * "username", so it becomes the user column.
	 */
	public static final String USER               = "username";
	public static final String PASSWORD               = "password";
	public static final String ROLE               = "role";
	
    /**
     * The only values createTreeNode copies into a node's "expandable" entry.
     */
    public static final String COLLAPSED = "collapsed";
    public static final String NO = "no";
    public static final String EXPANDED = "expanded";
    
    /**
     * isDefaultSet rewrites this type to oracle_database and narrows its query to the 'DBOHCreds'
     * set.
     */
    public static final String ORACLE_HOME_TYPE = "oracle_home";
    
    /**
     * Indexed by the bean's selected role, so the order is part of the contract with
     * setSelectedRole and getSelectedRole. In saveCreds, index 0 maps to DB_CREDS_NORMAL and index
     * 2 maps to DB_CREDS_SYSDBA; index 1 makes it return without saving.
     */
    public static String[] ROLES = {"normal", "sysoper", "sysdba"};
    /*template string to build a SID based connect descriptor*/
	private static final String TNS_DESC_NO_OH = "(DESCRIPTION=" +
    		"(ADDRESS_LIST = (ADDRESS=" +
    		"(PROTOCOL=tcp)" +
    		"(HOST={0})" +
    		"(PORT={1})))" +
    		"(CONNECT_DATA=(SID={2})" +
    		"(SERVER=DEDICATED)))";


    /**
     * MessageFormat template chosen for osm_instance targets: {0} is the host, {1} the port, and
     * {2} fills both SERVICE_NAME and INSTANCE_NAME. Ports are passed as Strings, so they are
     * inserted verbatim rather than number-formatted with grouping separators.
     */
    private static final String TNS_DESC_ASM = "(DESCRIPTION=" +
        "(ADDRESS_LIST = (ADDRESS=" +
        "(PROTOCOL=tcp)" +
        "(HOST={0})" +
        "(PORT={1})))" +
        "(CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={2})(UR=A)" +
        "(SERVER=DEDICATED)))";
	
    public static final String NO_SAVE_MODE = "oracle.sysman.eml.creds.noSaveMode";
    
    public static final int ROOT = 0;
    public static final int LEAF = 1;
	
    
	/**
	 * Prepares a node for an HGrid tree. It always replaces the node's "nodes" entry with a fresh
	 * empty list, so existing children are dropped, and it sets expandAll to "false". "expandable"
	 * is written only for the three accepted values; null or any other value leaves the previous
	 * entry as it was. It returns the same parent instance for chaining.
	 */
	public static DictionaryData createTreeNode(DictionaryData parent, String expand, int type)
	{
	    GenDataObjectList list = new GenDataObjectList(false);
	    parent.put("expandAll","false");
	    parent.put("nodes", list);
	    if (expand != null)
	    {
	    	if (expand.equals(EXPANDED) || expand.equals(COLLAPSED) || expand.equals(NO))
	    		parent.put("expandable", expand);
	    }
	    return parent;
	} 
	
	/**
	 * Appends the child to the parent's "nodes" list in call order, creating that list when the
	 * parent has none. It returns false only when either argument is null.
	 */
	public static boolean addChildToParent(DictionaryData parent, DictionaryData child)
	{
		if (parent==null || child==null)
			return false;
		
		// The cast throws ClassCastException if "nodes" holds anything other than a
		// GenDataObjectList.
		GenDataObjectList list = (GenDataObjectList)parent.selectValue(null, "nodes");
		if (list == null)
		{
			list = new GenDataObjectList(false);
			parent.put("nodes", list);
		}
		
		list.addItem(child);
		
		return true;
	}

	/**
	 * Read-through cache of composite member GUIDs. On a hit the cached Vector under key is
	 * returned whatever type is passed; on a miss getChildList queries memberships for type.
	 * Either way the dictionary is written back, which also creates the session cache on first
	 * use.
	 */
	public static Vector getChildListCacheData(BajaContext bctx, String key, String type)throws SQLException
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		// Every cache helper uses this same literal key, so they all share one dictionary per
		// session.
		DictionaryData cacheData = (DictionaryData) cMgr.getCachedObject(session, "prefCredsCache");
		
		if (cacheData == null)
			cacheData = new DictionaryData();
		
		Vector data = (Vector) cacheData.selectValue(null, key);
		if (data == null)
		{
			data = getChildList(bctx, type);
		}
		
		// Storing even on a hit keeps the lifetime argument at Long.MAX_VALUE each time the
		// dictionary is touched.
		cacheData.put(key,data);
		
		cMgr.setCachedObject(session, "prefCredsCache", cacheData,Long.MAX_VALUE);
			
		return data;
	}

	/**
	 * Same read-through pattern as getChildListCacheData, but a miss runs the caller's SQL through
	 * getMemberList, giving a parent-to-members map.
	 */
	public static DictionaryData getCacheData(BajaContext bctx, String key, String sql)throws SQLException
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		DictionaryData cacheData = (DictionaryData) cMgr.getCachedObject(session, "prefCredsCache");
		
		if (cacheData == null)
			cacheData = new DictionaryData();
		
		DictionaryData data = (DictionaryData) cacheData.selectValue(null, key);
		if (data == null)
		{
			data = getMemberList(bctx, sql);
		}
		
		cacheData.put(key,data);
		
		cMgr.setCachedObject(session, "prefCredsCache", cacheData,Long.MAX_VALUE);
			
		return data;
	}
	
	/**
	 * Age 0 disables the staleness check in isDataTooOld, so a stored value is returned however
	 * old it is.
	 */
	public static Object getCacheData(BajaContext bctx, String key)
	{
		return getCacheData(bctx, key, 0);
	}
	
	/**
	 * Age is in seconds. When the key has a value and the whole cache is older than age, the
	 * entire session dictionary is reset, not just this key, and null is returned so the caller
	 * reloads. Example: age 300 and a cache created 400000 ms ago gives 400000 > 300000, so it
	 * resets.
	 */
	public static Object getCacheData(BajaContext bctx, String key, int age)
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		DictionaryData cacheData = (DictionaryData) cMgr.getCachedObject(session, "prefCredsCache");
		
		if (cacheData == null)
			cacheData = new DictionaryData();
		
		Object data = cacheData.selectValue(null, key);
		// A miss returns null without checking the age, so an old cache is kept until a key that
		// is present is read.
		if ( (data != null) && isDataTooOld(bctx, age) )
		{
			cMgr.resetCachedObject(session, "prefCredsCache");
			cacheData = new DictionaryData();
			data = null;
		}
		
		
		return data;
	}
	
	/**
	 * Drops every entry for the session at once, including cached HGrid proxies and query results.
	 */
	public static void resetCache(BajaContext bctx)
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		cMgr.resetCachedObject(session, "prefCredsCache");
	}
	
	
	/**
	 * Compares the current wall-clock time with the creation time of the whole "prefCredsCache"
	 * object, not of any single key. age*1000 is computed in int before widening, so age must stay
	 * at or below 2147483 seconds for the threshold to remain positive.
	 */
	public static boolean isDataTooOld(BajaContext bctx, int age)
	{
		if (age != 0)
		{
			CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
			HttpServletRequest req = bctx.getServletRequest();			
			HttpSession session = req.getSession();
			long cachetime = cMgr.getObjectCreationTime(session, "prefCredsCache");
			long currtime = System.currentTimeMillis();
			if ( (currtime-cachetime) > (age*1000))
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Overwrites any value already under key and stores the dictionary back with a Long.MAX_VALUE
	 * lifetime argument.
	 */
	public static void putCacheData(BajaContext bctx, String key, Object data)
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		DictionaryData cacheData = (DictionaryData) cMgr.getCachedObject(session, "prefCredsCache");
		
		if (cacheData == null)
			cacheData = new DictionaryData();
		
		cacheData.put(key,data);
		
		cMgr.setCachedObject(session, "prefCredsCache", cacheData, Long.MAX_VALUE);
	}
	
	/**
	 * Removes one key by copying every other entry into a new dictionary and storing that copy.
	 * When no session cache exists yet it does nothing.
	 */
	public static void removeCacheData(BajaContext bctx, String key)
	{
		CacheManager cMgr = (CacheManager) ServiceUtil.getService(bctx, CacheManager.class.getName());
		HttpServletRequest req = bctx.getServletRequest();			
		HttpSession session = req.getSession();
		
		DictionaryData cacheData = (DictionaryData) cMgr.getCachedObject(session, "prefCredsCache");
		
		if (cacheData == null)
			return;
		
		
		Enumeration enumeration = cacheData.keys(null);
		DictionaryData newdata = new DictionaryData();
		while (enumeration.hasMoreElements()) 
		{
			// Keys are cast to String, so a non-String key in the dictionary would throw
			// ClassCastException here.
			String ckey = (String)enumeration.nextElement();
			if (ckey.equals(key))
				continue;
			
			newdata.put(ckey, cacheData.selectValue(null,ckey));
			
	    }
		
		cMgr.setCachedObject(session, "prefCredsCache", newdata, Long.MAX_VALUE);
	}
	
	/**
	 * Runs the caller's SQL unchanged with no bind parameters and groups column 1 (member) under
	 * column 2 (parent), keeping row order within each parent. When the query also returns an
	 * "index" column with a non-null value, it is appended with SEP. Example: rows (A,P,g1) and
	 * (B,P,null) give P -> ["A###g1","B"].
	 */
	public static DictionaryData getMemberList(BajaContext bctx, String sqlString)
	throws SQLException 
	{
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		
		
		DictionaryData list = new DictionaryData();

		try
		{
			// The cast throws ClassCastException if the service hands back a connection that is
			// not an OracleConnection.
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
	
			result = stmt.executeQuery();		
			
			while(result.next()) 
			{			   			   	
				String member = result.getString(1);
				String parent = result.getString(2);
				try { 
					// findColumn throws SQLException when the query has no "index" column; the
					// empty catch treats that as "no GUID" and keeps the bare member name.
					String memguid = result.getString(result.findColumn("index"));
					if (memguid != null)
						member = member + SEP + memguid;
				} catch (SQLException e){}
				Vector memberlist = (Vector)list.selectValue(null, parent);
				if (memberlist == null)
					memberlist = new Vector();
				
				memberlist.addElement(member);
				list.put(parent, memberlist);
										
			}
		} 
		finally 
		{
			// Runs on both the normal and the exception path, so the connection, statement and
			// result set are always passed to JDBCUtil for closing.
			JDBCUtil.close(conn, stmt, result);
		}
		return list;
	}
	
	/**
	 * Uses the built-in column query, which excludes monitoring sets, container-context sets and
	 * the DBRole column.
	 */
	public static ColStruct getCredSetCols(BajaContext bctx, String type, Vector filter) 
	throws SQLException
	{
		return getCredSetCols(bctx, type, filter, null);
	}
	
	/**
	 * Returns a ColStruct whose colVec holds "set###column" strings grouped by set in query order
	 * and whose nlsMap maps the same strings to a display NLS id, or to "" when the id is null.
	 * filter lists set names to skip. A caller-supplied sql replaces the default query; it is run
	 * with no bind parameters and must return the set name first, the column name second and the
	 * NLS id fourth.
	 */
	public static ColStruct getCredSetCols(BajaContext bctx, String type, Vector filter, String sql) 
	throws SQLException 
	{

		String sqlString = "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND cs.set_name=csc.set_name AND cs.target_type=? AND cs.set_usage != 'MONITORING' AND cs.set_context_type != 'CONTAINER' AND tsc.TYPE_COLUMN_NAME != 'DBRole' AND csc.type_column_name = tsc.type_column_name AND cs.credential_type_name = tsc.type_name ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name";
		if (sql != null)
			sqlString = sql;

		
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		
		
		DictionaryData list = new DictionaryData();

		Vector cols = new Vector();
		Hashtable nlsmap = new Hashtable();
		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
			// Only the built-in query has the target-type placeholder, so binding is decided by
			// comparing the text with that exact literal.
			if (sqlString.equals("SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND cs.set_name=csc.set_name AND cs.target_type=? AND cs.set_usage != 'MONITORING' AND cs.set_context_type != 'CONTAINER' AND tsc.TYPE_COLUMN_NAME != 'DBRole' AND csc.type_column_name = tsc.type_column_name AND cs.credential_type_name = tsc.type_name ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name"))
				stmt.setString(1,type);
		
			result = stmt.executeQuery();		
			
			Vector colvec = new Vector();
			String prevset = null;
			while(result.next()) 
			{		   	
				String set = result.getString(1);
				// Skipped sets leave prevset unchanged, so a filtered row never triggers the flush
				// below.
				if (filter != null && filter.contains(set))
					continue;
				
				// Columns collect in colvec until the set name changes, and then the previous
				// set's columns are emitted with its prefix. This relies on the ORDER BY set name,
				// which keeps each set's rows contiguous. Example: rows (S1,a), (S1,b), (S2,c)
				// flush S1###a and S1###b when S2 arrives.
				if (prevset != null && !set.equals(prevset))
				{
					//save previous entries
					Enumeration enumeration = colvec.elements();
					while (enumeration.hasMoreElements())
					{
						cols.add(prevset + SEP + enumeration.nextElement());
					}
					colvec = new Vector();
				}
				
				String col = result.getString(2);
				String type_col = result.getString(3);
				String colnlsid = result.getString(4);
				if (colnlsid == null)
					colnlsid = "";
				colvec.addElement(col);				
				nlsmap.put(set+SEP+col,colnlsid);
				prevset = set;			
			}
			
			// Final flush for the last set; with no rows colvec is empty, so nothing is added and
			// the null prevset is never used.
			Enumeration enumeration = colvec.elements();
			while (enumeration.hasMoreElements())
			{
					cols.add(prevset + SEP + enumeration.nextElement());
			}
		
			
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}

		ColStruct ret = new ColStruct(cols, nlsmap);
		return ret;
	}
		/**
		 * Runs the caller's SQL with the user bound at parameter 1 and the type at parameter 2
		 * when the statement has one; setString on a missing index raises SQLException, which is
		 * ignored. Each row with no null among the values it reads becomes a DictionaryData with
		 * set, colName and value, plus targetName, targetType and containerName when those columns
		 * exist.
		 */
		public static GenDataObjectList getCredSetValues(BajaContext bctx, String type, String user, String sql) 
	throws SQLException 
	{

		String sqlString = sql;

		
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		
		
		GenDataObjectList list = new GenDataObjectList(false);

		Vector vals = new Vector();
		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1,user);
			try {
				stmt.setString(2,type);
			} catch (SQLException e){}
		
			result = stmt.executeQuery();		
			
			while(result.next()) 
			{		
				// index tracks how many optional leading columns were found, so that set, column
				// and value are read positionally after them. TARGET, TYPE and CONTAINER must
				// therefore come first and in that order. Example: with TARGET, TYPE and CONTAINER
				// present, set is column 4 and value column 6; with none of them, set is column 1
				// and value column 3.
				int index = 1;
				DictionaryData rowData = new DictionaryData();
				String target = null;
				String mtype = null;
				String container = null;
				try {
					target = result.getString(result.findColumn("TARGET"));
					if (target == null)
						continue;
					index++;
					rowData.put("targetName", target);
					mtype = result.getString(result.findColumn("TYPE"));
					if (mtype == null)
						continue;
					index++;
					rowData.put("targetType", mtype);
				} catch (SQLException e){}
				
	     		try {
			       	container = result.getString(result.findColumn("CONTAINER"));
					// index advances before the null test, because the CONTAINER column occupies a
					// position whether or not it has a value.
					index++;
					if (container == null)
						continue;
					rowData.put("containerName", container);
	     		} catch (SQLException e){}
				
				String set = result.getString(index);
				if (set == null)
					continue;
				index++;
				String col = result.getString(index);
				if (col == null)
					continue;
				index++;
				String val = result.getString(index);
				if (val == null)
					continue;
				
				rowData.put("set", set);
				rowData.put("colName", col);
				rowData.put("value", val);
				list.addItem(rowData);
			}
			
		
			
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}

		return list;
	} 

	/**
	 * Collects the member target GUIDs of every membership whose composite type equals type, in
	 * query order; it returns an empty Vector when there are none.
	 */
	private static Vector getChildList(BajaContext bctx, String type) 	throws SQLException 
	{
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		
		
		Vector list = new Vector();

		try
		{
			String sqlString = "select MEMBER_TARGET_GUID from mgmt_target_memberships where COMPOSITE_TARGET_TYPE = ?";
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
	
			result = stmt.executeQuery();		
			
			while(result.next()) 
			{			   			   	
				String guid = result.getString(1);
				list.addElement(guid);
			}
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}
		return list;
	} 

	/**
	 * Returns the value from the first matching row, decrypted in SQL by decrypt(), for one
	 * target, set column, console user and credential set. It returns null both when no row
	 * matches and when the stored value is null.
	 */
	public static String getCredVal(BajaContext bctx, String type, String target, String user, String set, String col) 	
	throws SQLException 
	{
		String sqlString = "SELECT decrypt(credential_value) FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t WHERE t.target_type = ? AND t.target_name = ? AND tc.user_name = ? AND t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid and tc.credential_set_name = ? and c.credential_set_column = ?";
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		

		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
			stmt.setString(2, target);
			stmt.setString(3, user);
			stmt.setString(4, set);
			stmt.setString(5, col);
			
			result = stmt.executeQuery();		
			
			
			if(!result.next()) return null;
			
			String val = result.getString(1);
		 
			
			return val;
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}
	}

	/**
	 * Maps the keys "username", "password" and "role" to the real column names of a credential
	 * set, using the caller's connection, which is left open. rac_database is looked up as
	 * oracle_database and cluster as host. Keys without a matching column are absent, which
	 * saveCreds treats as "cannot save".
	 */
	public static Hashtable getCredColNames(Connection conn, String type, String set) 	
	throws SQLException
	{
		String sqlString = "select set_column_name FROM MGMT_CREDENTIAL_SET_COLUMNS WHERE target_type = ? and set_name = ? and (UPPER(set_column_name) LIKE '%PASSWORD%' or UPPER(set_column_name) LIKE '%USER%' or UPPER(set_column_name) LIKE '%ROLE%') order by set_column_name";
		if (type.equals("rac_database"))
			type = "oracle_database";
		else if (type.equals("cluster"))
			type = "host";
		
		PreparedStatement stmt = null;
		ResultSet result = null;		
		

		try
		{
			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
			stmt.setString(2, set);
						
			result = stmt.executeQuery();		
			
			
			Hashtable ret = new Hashtable();
			while(result.next()) 
			{
				String val = result.getString(1);
			
				// Tests run in user, password, role order, so each column lands under its first
				// matching key. The SQL LIKE '%USER%' is broader than "username": a column
				// containing USER but not USERNAME, PASSWORD or ROLE is returned by the query but
				// dropped here. When two columns match the same key, the later one in name order
				// wins.
				if (val.toLowerCase().indexOf(USER.toLowerCase()) != -1)
					ret.put(CredsUtil.USER, val);
				else if (val.toLowerCase().indexOf(PASSWORD.toLowerCase()) != -1)
					ret.put(CredsUtil.PASSWORD, val);
				else if (val.toLowerCase().indexOf(ROLE.toLowerCase()) != -1)
					ret.put(CredsUtil.ROLE, val);
			}
			
			return ret;
		} 
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
	}

	/**
	 * Returns, as the raw text of the count column, how many distinct targets of the type have
	 * stored credentials for the user. An aggregate without GROUP BY yields one row, so the value
	 * is a digit string such as "0".
	 */
	public static String getCredCount(BajaContext bctx, String type, String user) 	
	throws SQLException 
	{
		String sqlString = "select count(unique(mt.target_guid)) from mgmt_target_credentials mt, mgmt_targets t where mt.target_guid = t.target_guid and t.target_type = ? and mt.user_name = ?";
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		

		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
			stmt.setString(2, user);
			
			result = stmt.executeQuery();		
			
			
			if(!result.next()) return null;
			
			String val = result.getString(1);
		 
			
			return val;
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}
	}

	/**
	 * True when the user has enterprise-level default credentials of any set for the type. For
	 * oracle_home it instead checks the 'DBOHCreds' set stored under oracle_database. An
	 * unparsable count is logged and yields false.
	 */
	public static boolean isDefaultSet(BajaContext bctx, String type, String user) 	
	throws SQLException 
	{
		String sqlString = "select count(credential_set_name) from mgmt_enterprise_credentials where target_type = ? and user_name = ?";
		if (type.equals(CredsUtil.ORACLE_HOME_TYPE))
		{
			sqlString = "select count(credential_set_name) from mgmt_enterprise_credentials where credential_set_name = 'DBOHCreds' and target_type = ? and user_name = ?";
			type = "oracle_database";
		}
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		

		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			
			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
			stmt.setString(2, user);
			
			result = stmt.executeQuery();		
			
			
			if(!result.next()) return false;
			
			String val = result.getString(1);
			int count = 0;
			try {
				count = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				m_log.error("CredsUtil.isDefaultSet(): NumberFormatException: "+e.getMessage());
				return false;
			}
			
			if (count > 0)
				return true;
			else
				return false;
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}
	}

	/**
	 * Counts targets of the given type; it returns 0 when there is no row or the count text cannot
	 * be parsed.
	 */
	public static int getTargetCount(BajaContext bctx, String type) 	
	throws SQLException 
	{
		String sqlString = "select count(target_name) from mgmt_targets where target_type = ?";
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bctx, ConnectionService.class.getName());
		PreparedStatement stmt = null;
		ResultSet result = null;		
		Connection conn = null;		

		try
		{
			conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());	

			
			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, type);
			
			result = stmt.executeQuery();		
			
			
			if(!result.next()) return 0;
			
			String val = result.getString(1);
			int count = 0;
			try {
				count = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				m_log.error("CredsUtil.isDefaultSet(): NumberFormatException: "+e.getMessage());
				return 0;
			}
			
			
				return count;
		} 
		finally 
		{
			JDBCUtil.close(conn, stmt, result);
		}
	}

	/**
	 * Returns the HGrid state proxy for one grid, cached in the session under tcachekey. Events
	 * other than expand, collapseAll and expandAll, including none, reuse a cached proxy when one
	 * exists. The focus branch below therefore only runs when nothing is cached yet. Each proxy
	 * built here has breadcrumbs disabled and replaces the cached one.
	 */
	public static ClientStateHGridDataProxy getProxy(BajaContext bctx, String tcachekey)
	{
		
		HttpServletRequest request = bctx.getServletRequest();
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		String root = request.getParameter("root");
		ClientStateHGridDataProxy hGridProxy = null;
		//see if there is a cached proxy and the event is not expand
		if (event == null ||  
				!(	event.equals("expand") ||
					event.equals("collapseAll") ||
					event.equals("expandAll")))
		{
			// getCacheData with no age never expires the entry; the cast throws ClassCastException
			// if something else is stored under this key.
			hGridProxy  = (ClientStateHGridDataProxy)CredsUtil.getCacheData(bctx, tcachekey);
			if (hGridProxy != null)
			{
				return hGridProxy;
			}
		}
	
	  
		// Falls back to the "_root" parameter when "root" is absent.
		if( root == null ) root = request.getParameter("_root");
		String node = request.getParameter("node");
		boolean hgridEvent = false;
		
		if( "collapseAll".equals(event) ){
			hgridEvent = true;
			hGridProxy = new ClientStateHGridDataProxy( state, root, false );  
		}
		else if( "expandAll".equals(event) ){
			hgridEvent = true;
			hGridProxy = new ClientStateHGridDataProxy( state, root, true );  
		}
		else if( "focus".equals(event) ){
			hgridEvent = true;
			hGridProxy = new ClientStateHGridDataProxy( state, root );  
		}
		else if( "expand".equals(event) ){
			hgridEvent = true;
			hGridProxy = new ClientStateHGridDataProxy( state, root, node );  
		}
		else{
			 hGridProxy = new ClientStateHGridDataProxy( );  
		}

	
		hGridProxy.setBreadCrumbsEnabled( false );
		CredsUtil.putCacheData(bctx, tcachekey, hGridProxy );
		
		return hGridProxy;
	}
	
	/**
	 * True only for the exact string "ascending"; null or any other value, including a different
	 * case, gives false.
	 */
	public static boolean getSortState(String sortState)
	{
		boolean ascending = false;
		if(sortState == null)
			return false;
		
		if( "ascending".equals(sortState) )
			ascending = true;  
		else
			ascending = false;
		
		return ascending;

	}

	/**
	 * Deletes one stored credential on the caller's connection without committing. A null target
	 * means the enterprise default for type, set and user; otherwise it deletes that target's
	 * credential. Values in mgmt_credentials2 are deleted first because their subquery finds the
	 * GUID through the link table; deleting the link row first would leave that subquery empty.
	 */
	public static void deleteCredentials(Connection conn, String target, String type, String set, String user)
	throws SQLException
	{
		PreparedStatement stmt = null;
		try {
			// The "= (subquery)" form needs at most one matching credential GUID; if the subquery
			// returns more than one row, the statement raises SQLException.
			if (target == null)
				stmt = conn.prepareStatement("delete from mgmt_credentials2 where credential_guid = (select credential_guid from mgmt_enterprise_credentials where target_type = ? and credential_set_name = ? and user_name = ?)");
			else
				stmt = conn.prepareStatement("delete from mgmt_credentials2 where credential_guid = (select credential_guid from mgmt_target_credentials tc, mgmt_targets t where t.target_guid = tc.target_guid and t.target_type = ? and tc.credential_set_name = ? and tc.user_name = ? and t.target_name= ?)");
			stmt.setString(1,type);
			stmt.setString(2,set);
			stmt.setString(3,user);
			if (target != null)
				stmt.setString(4,target);
			stmt.execute();
			// Closed before the variable is reassigned, so only the second statement is left for
			// the finally block.
			JDBCUtil.close(stmt);
			
			if (target == null)
				stmt = conn.prepareStatement("delete from mgmt_enterprise_credentials where credential_guid = (select credential_guid from mgmt_enterprise_credentials where target_type = ? and credential_set_name = ? and user_name = ?)");
			else 
				stmt = conn.prepareStatement("delete from mgmt_target_credentials where credential_guid = (select credential_guid from mgmt_target_credentials tc, mgmt_targets t where t.target_guid = tc.target_guid and t.target_type = ? and tc.credential_set_name = ? and tc.user_name = ? and t.target_name = ?)");
			stmt.setString(1,type);
			stmt.setString(2,set);
			stmt.setString(3,user);
			if (target != null)
				stmt.setString(4,target);
			stmt.execute();
		} finally 
		{
			JDBCUtil.close(stmt);
		}
		
	}
	
	/**
	 * Saves the bean's credentials as the user's preferred credentials for its target. It returns
	 * silently when saving is off, the user name or password is empty, the required columns are
	 * missing, the role is sysoper, OHCreds has no container target, or identical values are
	 * already stored. Otherwise it writes through CredentialManager and commits.
	 */
	public static void saveCreds(CredsBeanInterface bean) 
	throws SQLException
	{
		if (!bean.getSavePrefCreds())
			return;
		
		if (checkEmpty(bean.getUserName()) || checkEmpty(bean.getPassword()))
		{
			return;
		}
		
		String set = bean.getCredSet();
		
		HttpServletRequest request = bean.getPageInfo().getServletRequest();
		Connection conn = null;
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
				bean.getPageInfo().getServletContext(), ConnectionService.class.getName());

		try
		{
			conn = connSrv.getConnection(request);
			CredRowRecord[] rows;
			// For a database login the set comes from the role, not the bean, and needs user,
			// password and role columns; DBHostCreds and every other set take the two-column path.
			if (bean.getDBLogin() && !set.equals(CredsUtil.DB_CREDS_HOST))
			{
				rows = new CredRowRecord[3];
				
				// getSelectedRole must be 0 to 2, otherwise the ROLES lookup throws
				// ArrayIndexOutOfBoundsException.
				int index = bean.getSelectedRole();
				
				String role = ROLES[index];
				if (role.equalsIgnoreCase("sysdba"))
					set = CredsUtil.DB_CREDS_SYSDBA;
				else if (role.equalsIgnoreCase("normal"))
					set = CredsUtil.DB_CREDS_NORMAL;
				else
					return;
				
				Hashtable colnames = getCredColNames(conn, bean.getCredType(), set);
				if (!colnames.isEmpty() && colnames.containsKey(CredsUtil.USER) && colnames.containsKey(CredsUtil.PASSWORD) && colnames.containsKey(CredsUtil.ROLE))
				{
					rows[0] = new CredRowRecord((String)colnames.get(CredsUtil.USER), bean.getUserName());
					rows[1] = new CredRowRecord((String)colnames.get(CredsUtil.PASSWORD), bean.getPassword());
					rows[2] = new CredRowRecord((String)colnames.get(CredsUtil.ROLE), role);
					// Writing the chosen set back into the bean before matchCreds(bean) makes that
					// comparison, and the record built below, use the role's set rather than the
					// original one.
					bean.setCredSet(set);
				}
				else
					return;
			}
			else
			{
				Hashtable colnames = getCredColNames(conn, bean.getCredType(), set);
				if ( !colnames.isEmpty() && colnames.containsKey(CredsUtil.USER) && colnames.containsKey(CredsUtil.PASSWORD) )
				{
					rows = new CredRowRecord[2];
					rows[0] = new CredRowRecord((String)colnames.get(CredsUtil.USER), bean.getUserName());
					rows[1] = new CredRowRecord((String)colnames.get(CredsUtil.PASSWORD), bean.getPassword());
				}
				else
					return;

			}
			
			String ctarget = bean.getCredContainerTarget();
			// This check comes after getCredColNames, so the column query still runs in the case
			// where it then returns without saving.
			if (set.equals(CredsUtil.OHOME_CREDS_NORMAL) && ctarget == null)
				return;

			//check for existing stored creds
			if (CredsUtil.matchCreds(bean))
				return;

			//We have a target with input creds and no matching saved creds
			CredentialManager cmgr = CredentialManager.getInstance();
			// A container target stores a container-scoped record; otherwise a plain target record
			// is stored. Both are keyed by the console login user from the request.
			if (ctarget != null)
			{
				ContainerCredRecord creds = new ContainerCredRecord(bean.getCredTarget(), bean.getCredType(), bean.getCredContainerTarget(), LoginUtil.getUserName(request), set, rows);
				ContainerCredRecord[] credarray = {creds};
				cmgr.setContainerCredentials(conn, credarray);
			}
			else
			{
				TargetCredRecord creds = new TargetCredRecord(bean.getCredTarget(), bean.getCredType(), LoginUtil.getUserName(request), set, rows);
				TargetCredRecord[] credarray = {creds};
				cmgr.setTargetCredentials(conn, credarray);
			}
			// Commits on the connection the record was written on; if anything above throws, this
			// line is not reached and nothing is committed here.
			conn.commit();
		} 
		finally 
		{
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Fetches the stored record for the bean's target, type, set and console user, reading
	 * container credentials when a container target is set. It returns null for OHCreds without a
	 * container and when nothing is stored.
	 */
	public static CredRecord getCreds(CredsBeanInterface bean)
	throws SQLException
	{
		String target = bean.getCredTarget();
		String type = bean.getCredType();
		String set = bean.getCredSet();
		String ctarget = bean.getCredContainerTarget();
		if (set.equals(CredsUtil.OHOME_CREDS_NORMAL) && ctarget == null)
			return null;

		HttpServletRequest request = bean.getPageInfo().getServletRequest();
		CredentialManager cmgr = CredentialManager.getInstance();
		Connection conn = null;
		CredRecord rec = null;
		try 
		{
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
					bean.getPageInfo().getServletContext(), ConnectionService.class.getName());
			conn = connSrv.getConnection(request);
			if (ctarget != null)
			{
				rec = cmgr.getContainerCredentials(conn, target, type, ctarget, set, LoginUtil.getUserName(request));
			}
			else
			{
				rec = cmgr.getTargetCredentialsDefault(conn, target, type, set, LoginUtil.getUserName(request));				
			}
		} 
		finally
		{
			JDBCUtil.close(conn);
		}
		return rec;	
	}	
	
	
	/**
	 * Resolves the console user name from the request and delegates.
	 */
	public static String[] getCreds(Connection conn, String target, String type, String set, HttpServletRequest request) throws SQLException
	{
		return getCreds(conn, target, type, set, LoginUtil.getUserName(request));
	}
	/**
	 * Returns an array as long as the record's values: slot 0 holds the user value, slot 1 the
	 * password, and slot 2 any other column, but only when there are exactly three values. Slots
	 * are placed by column name, not record order. It returns null when there is no record, fewer
	 * than two values, or any empty value. A slot stays null when no column name matches it.
	 */
	public static String[] getCreds(Connection conn, String target, String type, String set, String userName) throws SQLException
	{
		CredentialManager cmgr = CredentialManager.getInstance();
		CredRecord rec = null;
		
		rec = cmgr.getTargetCredentialsDefault(conn, target, type, set, userName);
	
		if (rec == null || rec.m_values.length < 2)
			return null;
		
		String[] creds = new String[rec.m_values.length];
		for (int i=0; i<rec.m_values.length; i++) 
		{
			String col = rec.m_values[i].m_credentialSetColumn;
			String val = rec.m_values[i].m_credentialValue;
			if (val == null || val.equals(""))
				return null;
			
			if (col.toLowerCase().indexOf(USER.toLowerCase()) != -1)
				creds[0] = val;
			else if (col.toLowerCase().indexOf(PASSWORD.toLowerCase()) != -1)
				creds[1] = val;
			else if (creds.length == 3)
				creds[2] = val;
		}
		
		return creds;
	}
	/**
	 * True only when a stored record exists, has values, every value is non-empty, and each
	 * matches the bean: user name and password exactly, and every other column case-insensitively
	 * against ROLES at the bean's selected role. For a two-column host set only user and password
	 * are compared.
	 */
	public static boolean matchCreds(CredsBeanInterface bean)
	throws SQLException
	{
		CredRecord rec = getCreds(bean);
		if (rec == null)
			return false;
		
		if (rec.m_values.length == 0)
			return false;
		
		for (int i=0; i<rec.m_values.length; i++) 
		{
			String col = rec.m_values[i].m_credentialSetColumn;
			String val = rec.m_values[i].m_credentialValue;
			if (val == null || val.equals(""))
				return false;
			
			if (col.toLowerCase().indexOf(USER.toLowerCase()) != -1)
			{
				if (!val.equals(bean.getUserName()))
					return false;
			} 
			else if (col.toLowerCase().indexOf(PASSWORD.toLowerCase()) != -1)
			{
				if (!val.equals(bean.getPassword()))
					return false;
			} 
			else
			{
				int index = bean.getSelectedRole();					
				String role = ROLES[index];
				if (!val.equalsIgnoreCase(role))
					return false;
			}
		}
		
		return true;
	}
	
	/**
	 * All-or-nothing: if any stored value is empty, the bean is left untouched. Otherwise the user
	 * name, the password (through setSecretPassword) and the role are copied. The role is mapped
	 * to its ROLES position ignoring case; an unknown role leaves the selection unchanged.
	 */
	public static void loadCreds(CredsBeanInterface bean)
	throws SQLException
	{
		CredRecord rec = getCreds(bean);
		if (rec == null)
			return;
			
		for (int i=0; i<rec.m_values.length; i++) 
		{
		 	if (CredsUtil.checkEmpty(rec.m_values[i].m_credentialValue))
				return;
		}
		
		for (int i=0; i<rec.m_values.length; i++) 
		{
			String col = rec.m_values[i].m_credentialSetColumn;
			
			if (col.toLowerCase().indexOf(USER.toLowerCase()) != -1)
			{
				bean.setUserName(rec.m_values[i].m_credentialValue);
			}
			else if (col.toLowerCase().indexOf(PASSWORD.toLowerCase()) != -1)
			{
				bean.setSecretPassword(rec.m_values[i].m_credentialValue);
			}
			else 
			{
				String role = rec.m_values[i].m_credentialValue;
				for (int j = 0; j < ROLES.length; j++)
				{
					if (ROLES[j].equalsIgnoreCase(role))
					{
						bean.setSelectedRole(j);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Compares stored values with userCreds in getCreds order: the first two must be non-empty and
	 * equal exactly. The third slot is compared ignoring case, and only when both arrays have
	 * length 3. userCreds needs at least two elements. Example: stored {"u","p","SYSDBA"} and
	 * given {"u","p","sysdba"} returns true.
	 */
	public static boolean matchCreds(OracleConnection conn, String targetName, String targetType, String setName, String userName, String[] userCreds)
	throws SQLException
	{
		String[] prefCreds = getCreds(conn, targetName, targetType, setName, userName);
	
		if (prefCreds == null || userCreds == null || prefCreds.length == 0 || userCreds.length == 0)
			return false;
		
		int i = 0;
		for (i=0; i<2; i++)
		{
			if (prefCreds[i] == null || prefCreds[i].length() == 0 ||
				userCreds[i] == null || userCreds[i].length() == 0	)
				return false;
			
			if (!prefCreds[i].equals(userCreds[i]))
				return false;
		}	
		
		// After the loop i is 2, so the same variable addresses the role slot here.
		if (prefCreds.length == 3 && userCreds.length == 3)
		{
			if (prefCreds[i] == null || prefCreds[i].length() == 0 ||
					userCreds[i] == null || userCreds[i].length() == 0	)
					return false;
				
				if (!prefCreds[i].equalsIgnoreCase(userCreds[i]))
					return false;				
		}
		
		return true;
	}

	/**
	 * Fills the ASM template for osm_instance targets and the SID template for any other or null
	 * type. Example: ("h","p","s",null) gives a descriptor containing (HOST=h)(PORT=p) and
	 * (SID=s).
	 */
	private static String buildTNSAddress(String host, String port, String sid, String targetType)
	{
		String formatString;
		Object[] args = new Object[3];
		args[0] = host;
		args[1] = port;
		args[2] = sid;
		
		if (targetType!= null && targetType.equals("osm_instance")){
		    formatString = TNS_DESC_ASM;
		}else{
		    formatString = TNS_DESC_NO_OH;
		}

		return MessageFormat.format(formatString, args);		
	}

    /**
     * Turns "host:port/service" into a TCP descriptor with service_name and server=dedicated. The
     * input is returned unchanged when it has no "/" or fewer than two tokens before it. The
     * service is everything after the first "/", so "h:p/a/b" yields service "a/b".
     * StringTokenizer skips empty tokens and extra ones are ignored, so "h::p/s" and "h:p:x/s"
     * both use host h and port p. A null descriptor throws NullPointerException.
     */
    public  static String formDescriptor(String descriptor)
    {
            int index = 0;
            String ret = null;
			
			if ((index = descriptor.indexOf("/")) == -1)			
				return descriptor;

            String service = descriptor.substring(index + 1);

            StringTokenizer destTokenizer = new StringTokenizer (descriptor.substring(0, index), ":", false);
            // host and port are both needed
            if (destTokenizer.countTokens() < 2)
				return descriptor;

            String host = destTokenizer.nextToken ();
            String port = destTokenizer.nextToken();

            ret = "(description=" +
                  "(address=" +
                  "(host=" + host + ")" +
                  "(protocol=tcp)" +
                  "(port=" + port + "))" +
                  "(connect_data=(service_name=" + service + ")(server=dedicated)))";

            return ret;
    }

	/**
	 * Builds a descriptor from the target's MachineName, Port and SID properties, using the
	 * caller's connection, which stays open. It returns null when any of the three is missing; if
	 * a property appears twice, the later row wins.
	 */
	public final static String getTNSAddr(Connection conn, String target, String type)
	throws SQLException
	{
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try
		{
			pstmt = conn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where  tgt.target_name = ? and tgt.target_type = ? and  tgt.target_guid = prop.target_guid and  prop.property_name in ('MachineName','Port','SID')");
			pstmt.setString( 1, target );
			pstmt.setString( 2, type );
			rset = pstmt.executeQuery();

			String propname;
			String propval;
			String sid = null;
			String host = null;
			String port = null;

			while (rset.next())
			{
				propname = rset.getString(1);
				if (propname.equals("SID"))
				{
					propval = rset.getString(2);
					sid = propval;
					continue;
				}

				if (propname.equals("MachineName"))
				{
					propval = rset.getString(2);
					host = propval;
					continue;
				}

				if (propname.equals("Port"))
				{
					propval = rset.getString(2);
					port = propval;
					continue;
				}
	    	}
	    	
	    	if (host == null || port == null || sid == null)
			{
				return null;
			}
			
			String tnsaddr = buildTNSAddress(host, port, sid, type);
			
			return tnsaddr;		
		}
		finally
		{
			JDBCUtil.close(pstmt);
			JDBCUtil.close(rset);
		}
	}

    /**
     * Derives a service name for a rac_database target from its properties: ServiceName is
     * preferred and cut at its first comma, DBName is the fallback, and DBDomain is appended with
     * a dot unless the name already ends with it. Example: DBName "d" then DBDomain "x.y" gives
     * "d.x.y". It returns null when no property matches.
     */
    public final static String getServiceName(Connection conn, String target)
    throws SQLException
    {
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try {
			pstmt = conn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where tgt.target_name =? and tgt.target_type=? and tgt.target_guid=prop.target_guid");
			pstmt.setString(1,target);
			pstmt.setString(2,"rac_database");
			result = pstmt.executeQuery();			
			String servicename=null;
			String dbname=null;
			String dbdomain=null;
			while(result.next())
			{
				String prop= result.getString(1);
				String val= result.getString(2);
				if(prop != null && prop.equals("ServiceName"))
					servicename=val;	
				else if(prop != null && prop.equals("DBName"))
					dbname=val;	
				else if(prop != null && prop.equals("DBDomain"))
					dbdomain=val;
					
				// These adjustments run after every row, so the value can change as later rows
				// arrive; the endsWith test keeps a domain already appended from being added
				// again.
				if(servicename == null || servicename.equals(""))
					servicename=dbname;
				else
				{
					// if there are multiple services associated with this database, get the first one.
					int ind = servicename.indexOf(",");
					if (ind != -1)
						servicename = servicename.substring(0, ind);
				}
				
				if(servicename !=null && dbdomain != null)
				{
					if(!servicename.endsWith(dbdomain))
						servicename = servicename + "." + dbdomain;
				}

			}
					
			return servicename;
						
		}
		finally
		{
    		JDBCUtil.close(pstmt);
    		JDBCUtil.close(result);
       }
    }
	/**
	 * Builds one load-balanced descriptor listing an ADDRESS for each member of the rac_database
	 * whose oracle_database target has both a MachineName and a Port. Members missing either are
	 * skipped; with no usable member the list holds only LOAD_BALANCE. Concatenation writes the
	 * text "null" for SERVICE_NAME when getServiceName finds nothing. A null connection returns
	 * null.
	 */
	public final static String getRacTNSAddr(Connection conn, String target)
	throws SQLException
	{
		String[] hosts=null;
		String[] ports=null;
		String tnsAddress = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		Vector comps = new Vector();
		try
        {
			if(conn ==null)
				return tnsAddress;
			// first get the members of this cluster database
			stmt = conn.prepareStatement("select member_target_name, member_target_type from mgmt_target_memberships where composite_target_name = ? and composite_target_type = ?");
            stmt.setString(1,target);
            stmt.setString(2,"rac_database");
			result = stmt.executeQuery();
			
			while (result.next())
			{
			    String comp  = result.getString(1);				
				comps.addElement(comp);
            }
            // The membership statement is closed before the variable is reused for the per-member
            // queries; each member's statement is closed at the end of its own iteration.
            JDBCUtil.close(stmt, result);
			// now get the host and port for each of the members.
			hosts = new String[comps.size()];
			ports = new String[comps.size()];
			String serviceName= getServiceName(conn, target);
			for(int i=0; i<comps.size(); i++)
			{
			    stmt = conn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where  tgt.target_name = ? and tgt.target_type = ? and  tgt.target_guid = prop.target_guid and  prop.property_name in ('MachineName','Port','SID')");
			    stmt.setString(1,(String)comps.elementAt(i));
			    stmt.setString(2,"oracle_database");
				result = stmt.executeQuery();
				while(result.next())
				{
					String prop= result.getString(1);
					if(prop.equals("MachineName"))
						hosts[i] = result.getString(2);
					else if(prop.equals("Port"))
						ports[i] =result.getString(2);
				}
								
				JDBCUtil.close(stmt, result);
			}

			// now we have the host and ports, build the tns addresses
			tnsAddress ="(DESCRIPTION=(ADDRESS_LIST=";

			for (int i = 0; i < comps.size(); i++)
			{
				if( hosts[i] !=null && !hosts[i].equals("") && ports[i] !=null && !ports[i].equals(""))
					tnsAddress +="(ADDRESS=(PROTOCOL=TCP)(HOST="+ hosts[i] + ")(PORT=" +ports[i] + "))";
				
			}

			tnsAddress += "(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME="+serviceName+")))";

			return tnsAddress;		
		}
		finally
		{
    		JDBCUtil.close(stmt);
    		JDBCUtil.close(result);
		}
	}

	/**
	 * True for null or ""; a string of spaces counts as non-empty.
	 */
	private static boolean checkEmpty(String val)
	{
		if (val == null || val.equals(""))
			return true;
		
		return false;
	}

	/**
	 * Result of getCredSetCols: colVec lists "set###column" strings in query order and nlsMap maps
	 * each to its NLS id. The constructor stores the given objects themselves.
	 */
	public static class ColStruct
	{
		public Vector colVec;
		public Hashtable nlsMap;
		
		public ColStruct(Vector vec, Hashtable hash)
		{
			colVec = vec;
			nlsMap = hash;
		}
	}
}

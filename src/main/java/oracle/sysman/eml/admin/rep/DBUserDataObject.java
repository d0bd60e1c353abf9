/*
 * Builds the list of database users that exist in sys.dba_users but not in MGMT_CREATED_USERS,
 * shaped as a DictionaryData for a paged table. getDBUserListData first returns any copy already
 * cached in the session under the page name, and otherwise queries the repository and builds the
 * rows, column header and paging values. When the rows span more than one block, the result is
 * cached under the page name. doGoto then moves the start of that cached list when the user picks
 * another block. Both methods reach the cache through the CacheManager service looked up from the
 * BajaContext.
 */
package oracle.sysman.eml.admin.rep;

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
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBUserDataObject
  implements Constants, RepConstants
{
  /**
   * Filled on first use with the Class for this type; later uses read the field instead of calling
   * loadClass again.
   */
  static Class dbUserDataObjectClass;
  private static final Category m_log = Category.getInstance(dbUserDataObjectClass == null ? (dbUserDataObjectClass = loadClass("oracle.sysman.eml.admin.rep.DBUserDataObject")) : dbUserDataObjectClass);

  /**
   * Session cache key for a Hashtable that can carry an "errMsg" entry, separate from the per-page
   * key that getDBUserListData uses.
   */
  private static String cacheStr = "user_cache";
  static Class connectionServiceClass;
  static Class adminResourceBundleClass;

  /**
   * Returns a DictionaryData with "node" set to "okNode" or "errNode" and a "column" entry. On
   * success it also has "row", and it has "blockSize", "minValue", "maxValue" and "value" when
   * paging is needed. On a SQL error it has "errMsg" and no "row".
   */
  public static DataObject getDBUserListData(RenderingContext context, String namespaceURI, String name)
  {
    ArrayMap oneRow = null;
    String errMsg = "";
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context); 
    DictionaryData rowData = null;
    DictionaryData data = new DictionaryData();
    Exception ex = null;
    GenDataObjectList list = new GenDataObjectList(true);      
    
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();
    Page page = BajaRenderingContext.getPage(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The key is the page name, so a cached result is reused on every later request for the same
    // page in this session, including the start position set by doGoto.
    DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session, page.getName());
    String type = (String)request.getAttribute("type");
    if (cachedData != null)
    {
      return cachedData;
    }
    
    Hashtable cacheData = getCachedObject(context);

    // An error text already stored under user_cache is kept at the front of any SQL error text
    // added below.
    String cachedErrMgs = (String)cacheData.get("errMsg");
	if (cachedErrMgs != null)
	{
		errMsg += cachedErrMgs;
	}

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		try {
			conn = (OracleConnection) connSrv.getConnection(bajaContext
					.getServletRequest());
			
			// database users that were not created through the repository
			stmt = (OracleCallableStatement) conn
					.prepareCall("select username from sys.dba_users minus select user_name from MGMT_CREATED_USERS");
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Executing SQL:  select username from sys.dba_users minus select user_name from MGMT_CREATED_USERS");
			}
			// The query has no bind parameters.
			stmt.clearParameters();
			result = stmt.executeQuery();
                        
			
			while (result.next()) {
				String userName = result.getString(1);
                // Each row holds one entry, "userName", the key that the comparator and column
                // below sort on.
                oneRow = new ArrayMap(1,1);
                
                oneRow.put("userName",  userName);
				rowData = new DictionaryData(oneRow);
				list.addItem(rowData);
			}
			
		} catch (SQLException e) {

			ex = e;
		} finally {
			// Runs on success and on SQLException, so the statement and result set are closed
			// before the data object is built.
			JDBCUtil.close(stmt, result);
		}		
		// Default state; replaced with "errNode" below if the query failed.
		data.put("node", "okNode");
	    ColumnInfo[] columnInfoArray = new ColumnInfo[1];
		NamedStringComparator m_nameComparator;
		m_nameComparator = new NamedStringComparator("userName");
        // The column header and the SQL_ERROR text both come from this bundle, resolved against
        // the current request.
        ResourceBundle rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

		columnInfoArray[0] = new ColumnInfo(rb.getString("USER_NAME"),
				m_nameComparator, true);

		list.setColumnInfo(columnInfoArray);
		data.put("column", list.getColumnData());
        // The SQLException is held in ex rather than handled in the catch block, so the column
        // info is set before the error state is recorded.
        if(ex != null )
        {
        	m_log.error("SQLException: Unable to get list of database users from repository");
            m_log.error(ex.getMessage(), ex);
            data.put("node", "errNode");
      		// SQL_ERROR is formatted with the exception message as its argument and appended after
      		// any text taken from user_cache.
      		errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), ex.getMessage());
      		data.put("errMsg", errMsg);
        }        
        else
        { 
        data.put("row", list);
        
        if(list.getMax() == 1)
        {
            DictionaryData row = (DictionaryData)list.getActualItem(0);
            String userName = (String)row.selectValue(null, "userName");
        }   
        // Paging values are set only when the row count exceeds one block. For example, a block
        // size of 10 with 25 users gives minValue "1", maxValue "25" and, from the zero-based
        // start 0, value "1". Only this case is cached, so a list that fits one block is queried
        // again on each request.
        if(list.getMax() > list.getBlockSize())
        {
            data.put("blockSize", (new StringBuffer()).append("").append(list.getBlockSize()).toString());
            data.put("minValue", "1");
            data.put("maxValue", (new StringBuffer()).append("").append(list.getMax()).toString());
            data.put("value", (new StringBuffer()).append("").append(list.getStart() + 1).toString());
            cacheMgr.setCachedObject(session, page.getName(), data);
        }       
	}//else
return data;
}
	/**
	 * Never returns null: when nothing is cached under user_cache, it returns a new empty
	 * Hashtable without storing it.
	 */
	private static Hashtable getCachedObject(RenderingContext context)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		return getCachedObject(bajaContext);
	}

	private static Hashtable getCachedObject(BajaContext context)
	{
		Hashtable cacheData;
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheStr);
		if(cacheData == null)
		{
			cacheData = new Hashtable();
		}
		return cacheData;
	}	
	
	
	/**
	 * Stores the Hashtable under user_cache, passing the largest long value as the cache manager's
	 * last argument.
	 */
	private static void setCachedObject(RenderingContext context, Hashtable cachedData)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		setCachedObject(bajaContext, cachedData);
	}

	private static void setCachedObject(BajaContext context, Hashtable cachedData)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		cacheMgr.setCachedObject(session, cacheStr, cachedData, 9223372036854775807L);
	}
	
	/**
	 * Handles a block change. The "value" parameter is one-based, so "11" sets the list start to
	 * 10, and "value" is then set back to "11". The parse runs outside the try, so a non-numeric
	 * value throws out of this method. A value of 0 or below, a missing cache entry or a missing
	 * "row" list leaves everything unchanged. The cached DictionaryData is updated in place and
	 * not passed back to the cache manager, and the same page is always returned.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    throws Throwable
    {
        EventResult result = null;
        int start = Integer.parseInt(event.getParameter("value"));
        try
        {
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cacheName = page.getName();
            HttpSession session = context.getServletRequest().getSession();
            DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
            if(cachedData != null)
            {
                GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");
                if(list != null)
                {
                    if(start > 0)
                    {
                        list.setStart(start - 1);
                        cachedData.put("blockSize", (new StringBuffer()).append("").append(list.getBlockSize()).toString());
                        cachedData.put("minValue", "1");
                        cachedData.put("maxValue", (new StringBuffer()).append("").append(list.getMax()).toString());
                        cachedData.put("value", (new StringBuffer()).append("").append(list.getStart() + 1).toString());
                    }
                }
            }
        }
        catch(Throwable t)
        {
            // Any failure while reading or updating the cached entry is logged, and the page is
            // still returned.
            m_log.error(t.getMessage(), t);
        }
        result = new EventResult(page);
        return result;
    }

    /**
     * Wraps Class.forName so that the static field initializers can call it. A missing class
     * becomes a NoClassDefFoundError, an unchecked error, instead of the checked
     * ClassNotFoundException.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

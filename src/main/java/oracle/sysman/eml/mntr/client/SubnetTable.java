/*
 * Builds a seven-column table of per-group network statistics for one application and group type,
 * with each group's cell linked to an application overview page. init runs the base initialization
 * and then loads the rows. Rows come from a session cache entry when one exists. Otherwise a
 * stored procedure returns a cursor, which is copied row by row into the table, and the finished
 * table is cached in the session under a key made from the page file name, application and group
 * type.
 */
package oracle.sysman.eml.mntr.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class SubnetTable extends BaseTable
{
  /**
   * Get table header
   */
  public String getTableHeader()
  {
    return getPageHeader();
  }

  /**
   * Get column names
   */
  public String[] getColumnNames()
  {
    if (m_colNames == null)
    {
      // The array length comes from m_colTypes, so the seven bundle lookups below must stay in
      // step with its seven entries. The names are built on the first call and reused after that.
      m_colNames = new String[m_colTypes.length];
      int i = 0;
      m_colNames[i++] = getBundle().getString("COL_GROUP");
      m_colNames[i++] = getBundle().getString("COL_NET_LATENCY_AVG");
      m_colNames[i++] = getBundle().getString("COL_NET_LATENCY_STDDEV");
      m_colNames[i++] = getBundle().getString("COL_NET_LATENCY_MIN");
      m_colNames[i++] = getBundle().getString("COL_NET_LATENCY_MAX");
      m_colNames[i++] = getBundle().getString("COL_NET_THROUGHPUT_AVG");
      m_colNames[i++] = getBundle().getString("COL_CLIENT_COUNT");
    }
    return m_colNames;
  }

  /**
   * Get column types
   */
  public int[] getColumnTypes()
  {
    return m_colTypes;
  }

  /**
   * Initialization
   */
  public void init(PageInfo pageInfo)
  {
    // Rows are loaded only after the base class has been initialized with the page info.
    super.init(pageInfo);
    initSubnetData();
  }

  /**
   * Initialize subnet data from the database
   */
  private void initSubnetData()
  {
    String bndApplication = getApplicationBind(getApplication());
    String bndGroupType = getGroupType();

    // The key joins the page file name, a fixed suffix, the bound application and the group type.
    // Each application and group-type pair on each page therefore gets its own session entry.
    String cacheName = ClientUtil.getCleanFilename(
                new StringBuffer().append(getPageInfo().getFileName())
                .append("subnetTableCache").append(bndApplication)
                .append(bndGroupType).toString());

    // Get cache from servlet context
    ServletContext context = getPageInfo().getServletContext();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    HttpSession session = getRequest().getSession();
    TableUIDataSourceImpl cacheData = (TableUIDataSourceImpl) cacheMgr.getCachedObject(session,
                                                             cacheName);
    // On a cache hit the cached table object replaces the current one and the database is not
    // queried.
    if (cacheData != null)
    {
      setTable(cacheData);
      return;
    }

    // Get connection from the pool
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(getRequest().getSession().getServletContext(), 
                                                                           ConnectionService.class.getName());
    try
    {
      conn = connSrv.getConnection(getRequest());
      // Parameter 1 is the application, 2 is the group type and 3 is an out REF cursor holding one
      // row per group.
      String query = "begin em_client_config.getGroupByStats(?,?,?); end; ";
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      // setup query

      int iBind = 1;
      stmt.setString(iBind,bndApplication);   // application
      ++iBind;
      stmt.setString(iBind,bndGroupType);
      ++iBind;

      // iBind is 3 here, so the cursor is registered and read at the same position.
      stmt.registerOutParameter(iBind,OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(iBind);

      // Generate action link
      HttpServletRequest request = getRequest();

      String destPage = ClientUtil.getFullPath(request,
        "monitoring/client/appOverview");
      // This map is shared by all rows. group and clientCount are overwritten only when non-null,
      // so a row with a null value keeps the previous row's value in its link.
      Hashtable params = new Hashtable();
      params.put("statType", "IpStatType");
      params.put("application", getApplication());
      params.put("groupType", getGroupType());

      // Generate link for client overview page
      String clientActionLink = ClientUtil.getFullPath(request,
        "monitoring/client/clientOverview");
      Hashtable clientParams = new Hashtable();
      clientParams.put("group", getGroup());
      clientParams.put("groupType", getGroupType());
      clientParams.put("application", getApplication());
      clientParams.put("statType", "HostStatType");

      // Populate data
      int irow = 0;
      int idx = 1;
      String group;
      String avgLatencyVal, stddevLatencyVal, minLatencyVal, maxLatencyVal;
      String clientCount, throughputVal;

      // Result columns 1 to 7 map in order to table columns 0 to 6. addRows(1) creates row irow
      // before its cells are set.
      while (result.next())
      {
        getTable().addRows(1);

        idx = 1;
        group = result.getString(idx); ++idx;        // Group name
        avgLatencyVal = result.getString(idx); ++idx;        // Average Network Latency
        stddevLatencyVal = result.getString(idx); ++idx;     // Standard deviation Network Latency
        minLatencyVal = result.getString(idx); ++idx;        // Minimum Network Latency
        maxLatencyVal = result.getString(idx); ++idx;        // Maximum Network Latency
        throughputVal = result.getString(idx); ++idx;        // Average Network Throughput 
        clientCount = result.getString(idx); ++idx;          // Number of clients 

        // Stamp the cell with the destination page 
        if (group != null)
        {
          params.put("group", group);
        }


        if (clientCount != null)
        {
          // The trimmed count is used both in the link parameters and in the displayed cell.
          clientCount = clientCount.trim();
          params.put("clientCount", clientCount);
        }

        // Stamp group name with action link
        int colidx = 0;
        // Only column 0 gets a URL: the application overview page with the current params,
        // including statType IpStatType.
        getTable().setUrlAt(
          PageUtil.getDestination(destPage, null, params), irow, colidx);
        getTable().setDataAt(irow, colidx, group);
        ++colidx;

        getTable().setDataAt(irow, colidx, avgLatencyVal);
        ++colidx;
        getTable().setDataAt(irow, colidx, stddevLatencyVal);
        ++colidx;
        getTable().setDataAt(irow, colidx, minLatencyVal);
        ++colidx;
        getTable().setDataAt(irow, colidx, maxLatencyVal);
        ++colidx;
        getTable().setDataAt(irow, colidx, throughputVal);
        ++colidx;
        getTable().setDataAt(irow, colidx, clientCount);
        ++colidx;
        ++irow;
      }

      stmt.close();
    }
    catch (SQLException e)
    {
      // Errors are logged and the table is not cached. The table keeps whatever rows were added before the failure.
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SQLException:" + e.toString());
      return;
    }
    catch (Throwable e)
    {
      // Unlike the SQLException branch, this one does not return, so whatever rows the table holds
      // are still cached below.
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("Exception:" + e.toString());
    }
    finally
    {
      // This runs before the caching below.
      JDBCUtil.close(conn, stmt, result);
    }

    // Cache the Table for later use 
    cacheMgr.setCachedObject(session, cacheName, getTable(),
      ClientUtil.getCacheTimeoutMS(context));
  }

  // Private data members
  private String[] m_colNames = null;
  /**
   * Seven entries, one per column, in the same order as getColumnNames and the row loop. The
   * array's length fixes the column count.
   */
  private static final int[] m_colTypes = new int[]
  {
    100,
    1,
    1,
    1,
    1,
    1,
    1,
  };

  // Category initialization
  private static final Category m_log = 
   Category.getInstance("eml.mntr.client.SubnetTable");
}

/*
 * Builds chart data sources that summarize client hardware and usage across many clients by
 * calling stored procedures in em_client_config. Each distribution getter passes one procedure
 * call and its localized axis labels to getDistDataSource. That method gets a connection from the
 * ConnectionService found in the servlet context and binds six filter values taken from the
 * inherited page state. It reads the cursor returned in the last parameter into a
 * SQLChartDataSource. getUseDataSource follows the same steps, with an extra grouping argument
 * ahead of the cursor. Each call closes its own connection, statement and result set. On failure
 * the error is logged instead of being thrown.
 */
package oracle.sysman.eml.mntr.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartTarget;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

public class HWAnalysisBean extends BaseBean
{
  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category
    .getInstance("eml.mntr.client.HWAnalysisBean");

  public void init (PageInfo pageInfo)
  {
    // Only delegates to the base initialization.
    super.init(pageInfo);
  }

  public ChartDataSource getCPUDistDataSource()
  {
    String sql = "begin em_client_config.getCPUDistribution(?,?,?,?,?,?,?); end; ";
    // The first label names the key column (the buckets) and the second names the value column
    // (the client counts).
    return getDistDataSource(sql, getBundle().getString("COL_CLOCK_SPEED"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getMemoryDistDataSource()
  {
    String sql = "begin em_client_config.getMemoryDistribution(?,?,?,?,?,?,?); end; ";
    return getDistDataSource(sql, getBundle().getString("COL_TOTAL_MEMORY"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getTotalDiskDistDataSource()
  {
    String sql = "begin em_client_config.getTotalDiskDistribution(?,?,?,?,?,?,?); end; "; 
    return getDistDataSource(sql, getBundle().getString("COL_TOTAL_DISK_SPACE"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getFreeDiskDistDataSource()
  {
    String sql = "begin em_client_config.getFreeDiskDistribution(?,?,?,?,?,?,?); end; "; 
    return getDistDataSource(sql, getBundle().getString("COL_FREE_DISK_SPACE"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getPctFreeDiskDistDataSource()
  {
    String sql = "begin em_client_config.getPctFreeDiskDistribution(?,?,?,?,?,?,?); end; "; 
    // The percentage chart reuses the free-disk-space label for its key column.
    return getDistDataSource(sql, getBundle().getString("COL_FREE_DISK_SPACE"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getPctUsedDiskDistDataSource()
  {
    String sql = "begin em_client_config.getPctUsedDiskDistribution(?,?,?,?,?,?,?); end; "; 
    return getDistDataSource(sql, getBundle().getString("COL_USED_DISK_SPACE"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getNetLatencyDistDataSource()
  {
    String sql = "begin em_client_config.getNetLatencyDistribution(?,?,?,?,?,?,?); end; "; 
    return getDistDataSource(sql, getBundle().getString("COL_NET_LATENCY"), getBundle().getString("COL_NUM_CLIENTS")); 
  }

  public ChartDataSource getNetThroughputDistDataSource()
  {
    String sql = "begin em_client_config.getNetThroughputDistribution(?,?,?,?,?,?,?); end; "; 
    return getDistDataSource(sql, getBundle().getString("COL_NET_LATENCY"), getBundle().getString("COL_NUM_CLIENTS")); 
  }


  /**
   * query must be a procedure call with exactly six input placeholders followed by one cursor
   * output placeholder.
   */
  private ChartDataSource getDistDataSource(String query, String strType, String strUnits)
  {
    SQLChartDataSource dataSource = null;

    // The Class is resolved on first use and cached in connectionServiceClass. Only its name is
    // used, as the service lookup key.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(getRequest().getSession().getServletContext(), 
      ((connectionServiceClass == null) ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    try
    {
      conn = connSrv.getConnection(getRequest());
      SQLChartTarget target = new SQLChartTarget(conn);
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      // The bind order must match the procedure's parameter order: application, group, group type,
      // client node, OS user id, then IP address.
      int iBind = 1;
      stmt.setString(iBind++, getApplicationBind(getApplication()));
      stmt.setString(iBind++, getGroup());
      stmt.setString(iBind++, getGroupType());
      stmt.setString(iBind++, getSearchClientNode());
      stmt.setString(iBind++, getSearchOsUserid());
      stmt.setString(iBind++, getSearchIPAddress());
      // After six increments iBind is 7, the position of the cursor output placeholder.
      stmt.registerOutParameter(iBind, oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(iBind);
      // Create data source
      dataSource = new SQLChartDataSource(target, null, result);
      dataSource.setKey(0, strType, "String");
      dataSource.addColumn(1, strUnits, "Number");
      // get data
      dataSource.getData();
    }
    catch (SQLException e)
    {
      // Failures are only logged. The method then returns null, or a partly configured source if
      // construction had already succeeded.
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        m_log.error("SQLException generating image:");
      }
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        m_log.error("Exception encountered generating image:"+e.toString());
      }
    }
    finally
    {
      // Runs on both the success and the failure paths, so each call releases its own connection,
      // statement and cursor.
      JDBCUtil.close(conn, stmt, result);
    }

    return dataSource;
  }


  /**
   *   Return the data source for the Browser Use chart.
   */
  public ChartDataSource getBrowserUseDataSource()
  {
    return  getUseDataSource("byBrowser");
  }
  /**
   *   Return the data source for the OS Use chart.
   */
  public ChartDataSource getOSUseDataSource()
  {
    return getUseDataSource("byOS");
  }

  /**
   *   Return the data source for a use chart grouped by the given criterion.
   */
  public ChartDataSource getUseDataSource(String useBy)
  {
    SQLChartDataSource dataSource = null;
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(getRequest().getSession().getServletContext(), ((connectionServiceClass == null) ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    try
    {
      conn = connSrv.getConnection(getRequest());
      SQLChartTarget target = new SQLChartTarget(conn);
      String query = null;
      // Eight placeholders: the same six filters as the distribution queries, then useBy, then the
      // cursor output.
      query = "begin em_client_config.getUseBy(?,?,?,?,?,?,?,?); end; ";
      
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, getApplicationBind(getApplication()));
      stmt.setString(iBind++, getGroup());
      stmt.setString(iBind++, getGroupType());
      stmt.setString(iBind++, getSearchClientNode());
      stmt.setString(iBind++, getSearchOsUserid());
      stmt.setString(iBind++, getSearchIPAddress());
      stmt.setString(iBind++, useBy);
      // After seven increments iBind is 8, the cursor position.
      stmt.registerOutParameter(iBind, oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();
      result = stmt.getCursor(iBind);
      // Create data source
      dataSource = new SQLChartDataSource(target, null, result);
      // Both columns are left unlabeled, unlike the distribution charts.
      dataSource.setKey(0, "", "String");
      dataSource.addColumn(1, "","Number");
      // get data
      dataSource.getData();
    }
    catch (SQLException e)
    {
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        m_log.error("SQL Exception generating image");
      }
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
      {
        m_log.error("Exception encountered generating image"+e.toString());
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    
    return dataSource;
  }   
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error. The catch (Exception) blocks
   * above do not catch it, and the lookup at each call site runs outside the try anyway.
   */
  static Class classForName (String className)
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

  /**
   * Starts null and is filled by the first data-source call of either kind, then reused by both.
   */
  static Class connectionServiceClass;

}

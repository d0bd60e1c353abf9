/*
 * Builds chart data for a health page from the last day of repository metric samples, summed per
 * minute. getLoaderBacklog passes the type "loader" to getGraph. getGraph picks one of three
 * queries by graph type and server name, and binds the name only for the per-server query. It
 * wraps each row as a value/timestamp pair in a SimpleChartDataSource. Any failure is logged and
 * yields null instead of a data source.
 */
package oracle.sysman.eml.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthImageFactory implements Constants, HealthConstants
{

  /**
   * Cached Class for the logger category, filled by class$ the first time the initializer below
   * runs.
   */
  static Class class$oracle$sysman$eml$health$HealthImageFactory;
  private static final Category m_log = Category.getInstance(class$oracle$sysman$eml$health$HealthImageFactory == null ? (class$oracle$sysman$eml$health$HealthImageFactory = class$("oracle.sysman.eml.health.HealthImageFactory")) : class$oracle$sysman$eml$health$HealthImageFactory);

  /**
   * Shortcut for the loader-backlog graph. The omsName rule of getGraph applies: null, empty or
   * "all" sums across every server.
   */
  public static SimpleChartDataSource getLoaderBacklog(Connection conn, HttpServletRequest request, String omsName)
  {
    return getGraph(conn, request, omsName, "loader");
  }

  public static SimpleChartDataSource getGraph(Connection conn, HttpServletRequest request, String omsName, String graphType)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("Entry");
    
    // Default per-server loader backlog query. The inner select fixes the target and metric guids
    // and a cutoff of SYSDATE-1, one day back. The outer select sums raw values per minute after
    // that cutoff, for rows whose key_value equals the bound name, ordered by minute.
    String sql = "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +
    			" TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +
        		" FROM   "+
        		"(SELECT /*+ ORDERED USE_NL(m) */ " +
        		"   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp " +
        		"   FROM   mgmt_targets t, mgmt_metrics m " +
        		"   WHERE  t.target_type   = 'oracle_emrep' " +
        		"   AND  m.target_type   = t.target_type " +
        		"   AND  m.metric_name   = 'Management_Servlet_Status'" +
        		"   AND  m.metric_column = 'load_backlog') a, " +
        		" mgmt_metrics_raw b " +
        		" WHERE  b.target_guid   = a.target_guid " +
        		" AND b.metric_guid   = a.metric_guid " +
        		" and b.key_value = ? " +
        		" AND b.key_value > a.key_value " +
        		" AND b.collection_timestamp > a.timestamp " +
        		" GROUP BY TRUNC(b.collection_timestamp,'MI') " +
        		" ORDER BY 1";
      
    // True when the chosen query has no placeholder, so the bind is skipped.
    boolean all = false;
    Vector dataVector = new Vector();
    PreparedStatement stmt = null;
    ResultSet result = null;
    SimpleChartDataSource loaderChartData = null;

    try
    {
      // Any graphType other than "notif" takes the loader-backlog path.
      if (graphType.equals("notif"))
      {
        // Notification graph sums the waiting column over all keys with no server filter, so
        // nothing is bound.
        sql = "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +
              " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +
              " FROM   "+
              "(SELECT /*+ ORDERED USE_NL(m) */ " +
              "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp " +
              "   FROM   mgmt_targets t, mgmt_metrics m " +
              "   WHERE  t.target_type  = 'oracle_emrep' " +
              "   AND  m.target_type = t.target_type " +
              "   AND  m.metric_name = 'Notification_Performance'" +
              "   AND  m.metric_column = 'waiting') a, " +
              " mgmt_metrics_raw b " +
              " WHERE  b.target_guid = a.target_guid " +
              " AND b.metric_guid = a.metric_guid " +
              " AND b.collection_timestamp > a.timestamp " +
              " GROUP BY TRUNC(b.collection_timestamp,'MI') " +
              " ORDER BY 1";
        all = true;
      }
      else
      {
        if(m_log.isDebugEnabled())
          m_log.debug("omsName=" + omsName);
        // Null, empty or "all" picks the all-servers query, which drops the key_value = ? filter.
        // For example, "all" sums every server's backlog per minute.
        if ((omsName == null) || (omsName.length() < 1) || (omsName.equals("all")))
        {
          sql = "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +
                " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +
                " FROM   "+
                "(SELECT /*+ ORDERED USE_NL(m) */ " +
                "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp " +
                "   FROM   mgmt_targets t, mgmt_metrics m " +
                "   WHERE  t.target_type  = 'oracle_emrep' " +
                "   AND  m.target_type = t.target_type " +
                "   AND  m.metric_name = 'Management_Servlet_Status'" +
                "   AND  m.metric_column = 'load_backlog') a, " +
                " mgmt_metrics_raw b " +
                " WHERE  b.target_guid = a.target_guid " +
                " AND b.metric_guid = a.metric_guid " +
                " AND b.key_value > a.key_value " +
                " AND b.collection_timestamp > a.timestamp " +
                " GROUP BY TRUNC(b.collection_timestamp,'MI') " +
                " ORDER BY 1";
          all = true;
        }
      }

      stmt = conn.prepareStatement(sql);

      if(m_log.isDebugEnabled())
        m_log.debug("sql=" + sql);
      // Only the per-server query has a "?" placeholder, so binding on the other two would fail.
      if (all == false)
        stmt.setString(1, omsName);

      // A day holds 1440 minutes, so the per-minute result normally fits in a single fetch of 2000
      // rows.
      stmt.setFetchSize(2000);
      result = stmt.executeQuery();
      while (result.next())
      {
        Timestamp rawtimestamp = result.getTimestamp(1);
        // Copied into a plain java.util.Date, so the chart gets a Date rather than the Timestamp
        // subclass.
        Date timestamp = new Date(rawtimestamp.getTime());
        String value = result.getString(2);
        // Each row becomes {value, timestamp} in this order, with the sum read back as a string.
        Object dataObject[] =
        {
          value, timestamp
        };
        dataVector.addElement(dataObject);
        if(m_log.isDebugEnabled())
          m_log.debug("rawtimestamp = " + rawtimestamp + " timestamp = " + timestamp + " value = " + value);
      }
      // Built only after all rows are read. On any exception it stays null.
      loaderChartData = new SimpleChartDataSource(dataVector);
    }
    catch (Throwable e)
    {
      // Throwable is caught, so errors are logged here and the caller receives null.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Runs on both paths. stmt and result may still be null if prepareStatement or executeQuery
      // failed.
      JDBCUtil.close(stmt, result);
    }
    return loaderChartData;
  }

  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, an
   * unchecked error, so the static field initializer above can call it.
   */
  static Class class$(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}

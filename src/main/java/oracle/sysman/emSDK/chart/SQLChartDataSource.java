package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * SQLChartDataSource extends ChartDataSource to take a SQL
 * query ResultSet as its input.
 */
public class SQLChartDataSource extends ChartDataSource 
{
  /**
   * Create a SQLChartDataSource with the given SQL query result set.
   * Note that the SQL query is only actually executed when the 
   * getData() method is called.
   * @param sqlDataTarget SQL Target to obtain the connection (if we also have a SQL string)
   * @param stmt          PreparedStatement -or- EmChartPreparedStatement for use with this source
   * @param rs            SQL ResultSet for obtaining our data
   */
  public SQLChartDataSource(SQLChartTarget sqlDataTarget, Object stmt, ResultSet rs)
  {
    // The target is stored even when a result set is given; it only supplies a connection when
    // neither a result set nor an EmChartPreparedStatement is present.
    setTarget(sqlDataTarget);
    if (stmt != null)
    {
      // Any other statement type is silently ignored, which leaves both statement fields null.
      if (stmt instanceof PreparedStatement)
        m_preparedStatement = (PreparedStatement) stmt;
      else if (stmt instanceof EmChartPreparedStatement)
        m_chartPreparedStatement = (EmChartPreparedStatement) stmt;
    }
    m_resultSet = rs;
  }

  /**
   * The only method required for subclasses to implement.  The returned Vector is to contain
   * one element for each key found in the data source.  Each of these is a Vector of data
   * rows, where each row is of the type used by the requesting chart - that is, a ChartRow
   * for a non-time series chart or ChartTimeRow for a time series chart.
   */
  protected synchronized Vector getData(boolean doRefresh, ServletContext servContext,
                                        HttpServletRequest servRequest) throws Exception 
  {
    if (s_log.isDebugEnabled()) s_log.debug("SQLChartDataSource.getData");
    // Returns the cached Vector unless a refresh is forced on an EmChartPreparedStatement, the only
    // input that can be run again (a supplied statement or result set was closed after the first
    // load); a cached empty Vector is still returned, since only null triggers a reload.
    if ((!doRefresh || m_chartPreparedStatement == null) && (getCachedData() != null))
      return (getCachedData());
    // With no result set and no statement, there is nothing to query, so null is returned and the
    // chart stays empty.
    if (m_resultSet == null && m_preparedStatement == null && m_chartPreparedStatement == null)
    {
      // nothing on which to operate
      s_log.error("WARNING! no data attributes provided to SQLChartDataSource; chart will be empty.");
      return (null);
    }

    Connection conn = null;
    ResultSet result = null;
    Statement stmt = null;
    try
    {
      // A supplied result set takes precedence over any statement, and no connection is opened for
      // it.
      if (m_resultSet == null)
      {
        conn = getConnection(servContext, servRequest);
        result = executeQuery(conn);
      }
      else result = m_resultSet;
      // getData(ResultSet) also caches its result, so the cached data is set twice here with the
      // same Vector.
      setCachedData(getData(result));
    }
    finally
    {
      // close our prepared statement
      stmt = m_preparedStatement;
      // close the statement that opened this result if we don't have a separate prepared one
      if (stmt == null && m_resultSet != null)
        stmt = m_resultSet.getStatement();
      // The finally block runs even when the query or row reading throws, so the connection,
      // statement and result set are handed to JDBCUtil.close on every path; conn is null whenever
      // a result set was supplied.
      JDBCUtil.close(conn, stmt, result);
    }
    return (getCachedData());
  }

  /**
   * Obtain a connection for chart configurations that have not supplied one explicitly
   * @param servContext   ServletContext to obtain the connection service
   * @param servRequest   HttpServletRequest to obtain credentials
   */
  private Connection getConnection(ServletContext servContext, HttpServletRequest servRequest) throws Exception
  {
    // An EmChartPreparedStatement needs a connection from the servlet's ConnectionService; a plain
    // PreparedStatement falls through to the target's connection.
    if (m_chartPreparedStatement != null)
    {
      // obtain a connection from emSDK connection service
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(servContext, (connectionServiceClass == null ?
          (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      Connection conn = connSrv.getConnection(servRequest);
      // A null connection is only logged here; it is still returned and passed on to executeQuery.
      if (conn == null)
        s_log.error("ERROR! unable to obtain a repository connection to obtain chart data.  Chart will be empty.");
      return (conn);
    }
    // Throws ClassCastException if the target is not a SQLChartTarget, and NullPointerException if
    // none was set.
    return ((SQLChartTarget) getTarget()).getSQLConnection();
  }

  /**
   * Builds the per-key chart data from the rows of the given result set.
   */
  public Vector getData(ResultSet result) throws Exception
  {
    Vector data = new Vector();
    // First and last dates are reset so they reflect only the rows read in this pass.
    setFirstDate(null);
    setLastDate(null);
    boolean createKey = false;
    if (getKey() == null)
      createKey = true;

    // A null result set yields null rather than an empty Vector, after the dates are already
    // cleared.
    if (result == null)
      return (null);
    // Starts at -1 so the first row gets the generated key "0".
    int cnt = -1;
    while (result.next())
    {
      cnt++;
      ChartTimeRow timeRow = null;
      ChartDataByKey entry = null;
      if (createKey)
      {
        // Without a key column, a time series puts every row under the single key "", while other
        // charts get one key per row ("0", "1", ...).
        if (isTimeSeries())
          entry = getDataForKey("", data);
        else
          entry = getDataForKey(Integer.toString(cnt), data);
      }
      else
      {
        // Column indexes in ChartColumn are zero-based, while JDBC getters are one-based, so 1 is
        // added; source index 2 reads JDBC column 3.
        String k = result.getString(getKey().getSourceColumnIndex() + 1);
        entry = getDataForKey(k, data);
      }
      if (s_log.isDebugEnabled()) s_log.debug("  * key = " + entry.getKey());

      if (isTimeSeries())
      {
        Date date = result.getTimestamp(getTimeSeriesColumn().getSourceColumnIndex() + 1);
        // A null timestamp would throw NullPointerException here.
        if (getFirstDate() == null || date.before(getFirstDate()))
          setFirstDate(date);
        if (getLastDate() == null || date.after(getLastDate()))
          setLastDate(date);
        timeRow = new ChartTimeRow(date);
      }
      Object data1[] = new Object[getColumnTable().size()];

      Object min[] = null;
      Object max[] = null;
      for (Enumeration e = getColumnTable().elements(); e.hasMoreElements(); )
      {
        ChartColumn col = (ChartColumn) e.nextElement();
        data1[col.getChartColumnIndex()] = result.getString(col.getSourceColumnIndex() + 1);
        // Each value is read as a String whatever its SQL type.
        setYAxisValue((String) data1[col.getChartColumnIndex()]);
        // Get min and max values if get showMinMax() is true:
        if (col.showMinMax())
        {
          // Initialize the arrays:
          if (min == null)
          {
            // The min and max arrays are allocated only when some column asks for them, so rows
            // without min/max pass null to setData.
            min = new Object[getColumnTable().size()];
            max = new Object[getColumnTable().size()];
          }
          min[col.getChartColumnIndex()] = result.getString(col.getMinColIndex() + 1);
          max[col.getChartColumnIndex()] = result.getString(col.getMaxColIndex() + 1);
        }
      }
      if (isTimeSeries())
      {
        timeRow.setData(data1, min, max);
        entry.addTimeRow(timeRow);
      }
      else
        entry.setData(data1);
    }
    setCachedData(data);
    return (data);
  }

  private ResultSet executeQuery(Connection conn) throws Exception
  {
    // use the EmChartPreparedStatement to provide us the prepared statement for this connection
    if (m_chartPreparedStatement != null)
    {
      m_preparedStatement = m_chartPreparedStatement.prepareStatement(conn);
    }
    // execute the query
    return (m_preparedStatement.executeQuery());
  }
  
  static Class classForName(String className)
  {
    try
    {
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final Category s_log = Category.getInstance((SQLChartDataSource.sqlChartDataSourceClass == null ?
    (SQLChartDataSource.sqlChartDataSourceClass = classForName("oracle.sysman.emSDK.chart.SQLChartDataSource")) : SQLChartDataSource.sqlChartDataSourceClass));

  private ResultSet             m_resultSet;
  private PreparedStatement     m_preparedStatement;
  private EmChartPreparedStatement
                                m_chartPreparedStatement;

  // cached Class objects looked up by name
  static Class sqlChartDataSourceClass, connectionServiceClass;
}

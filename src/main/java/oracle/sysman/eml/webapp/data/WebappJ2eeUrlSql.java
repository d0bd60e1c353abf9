package oracle.sysman.eml.webapp.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.qsma.QsmaSql;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringEncoder;

/**
 * An SQL query component of a web application transaction.
 */
public class WebappJ2eeUrlSql extends WebappJ2eeUrlComponent
  implements WebappConstants
{
  /**
   * Running totals added to by each invocation through setSqlStats; they start at zero and only
   * grow when the deltas are non-negative.
   */
  private double execTime;
  private double execCount;
  private double fetchTime;
  private double fetchCount;
  private String formattedSql;

  // cached additional state
  private String databaseHome;
  /**
   * Null until resolveInvocationConnectDetails runs; afterwards it holds one entry per invocation,
   * so the same connection can appear more than once.
   */
  private ArrayList jdbcConnections;
  private String schema;
  private String connectString;

  private static final int FULL_DISPLAY_COLUMNS = 100;

  /** Constructor for a SQL component object bound to a
   * given transaction.
   * @param key a unique external identifier for this object
   * @param id a unique internal identifier for this object
   * @param type the component type
   * @param name the display name for this object
   * @param url the URL to which this object belongs
   */
  public WebappJ2eeUrlSql(String key, String id, String type, String name,
                          WebappJ2eeUrl url)
  {
    super(key, id, type, name, url);
  }

  /** Constructor for a SQL component object with a calling component.
   * @param url the URL to which this object belongs
   * @param parentJ2eeComp the J2EE-component that is this component's caller
   * @param key a unique external identifier for this object
   * @param id a unique internal identifier for this object
   * @param type the component type
   * @param totalTime the total (including sub-component time) accumulated in
   * this object
   * @param subTime the total (sub-component time) accumulated in this object
   * @param hits the total hit count associated with this object
   */
  public WebappJ2eeUrlSql(WebappJ2eeUrl url, WebappJ2eeUrlComponent parentJ2eeComp,
                          String key, String id, String type, double totalTime,
                          double subTime, double hits)
  {
    super(url, parentJ2eeComp, key, id, type, totalTime, subTime, hits);
  }

  /** Adds an SQL invocation link for this component.
   * @param invKey the invocation key
   * @param parKey used to resolve the invocation's parent invocation
   * @param totalTime the total (including sub-time) timing information
   * @param subTime the sub-time timing information
   * @param hits the total hit count
   */
  public WebappJ2eeUrlComponentInvocation addInvocation(String invKey,
                                                        String parKey,
                                                        double totalTime,
                                                        double subTime,
                                                        double hits)
  {
    return addInvocation(new WebappJ2eeUrlSqlInvocation(this, invKey, parKey,
                                                        totalTime, subTime, hits));
  }

  /** Returns the JDBC advice paragraphs. */
  public String[]
    getComponentAdvice(PageInfo pageInfo)
  {
    return (new String[] {WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA1"),
                          WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA2"),
                          WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA3"),
                          WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA4")});
  }  

  /**
   * Each component-specific display class overrides this if it has best-practices
   * links
   */
  public String[]
    getAdviceLink(PageInfo pageInfo)
  {
    return (new String[] {WebappStr.getMessage(pageInfo, "IAS_BEST_PRACTICES_TITLE"), 
                          "http://technet.oracle.com/products/ias/ohs/collateral/r2/bp-core-v2.PDF"});
  }

  /** Returns a shortened version of the SQL text, for inclusion in
   * narrow-column displays.
   */
  public String
    getShortSqlText(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    // A null here means the statement text could not be found, not that it is empty.
    String text = getSqlText(pageInfo);
    if (text == null)
      text = WebappStr.getMessage(pageInfo, "UNKNOWN_ITEM", new Object[] {getKey()});
    else if (text.length() > 60)
      return text.substring(0,60) + "...";

    return text;
  }

  /** Returns an displayable string to identify this component object.
   */
  public String
    getDisplayLabel(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    return getShortSqlText(pageInfo);
  }

  /** Returns the full text of the SQL statement associated with this SQL 
      query component. */
  public String
    getSqlText()
    {
      // Reads only the shared static cache and never queries the database, so it returns null
      // until getSqlText(PageInfo) has loaded this id.
      return (String)sqlTextTable.get(getId());
    }

  /** Returns the full text of the SQL statement associated with this component,
      indented for display. 
   */
  public String
    getFormattedSqlText()
  {
    // The formatted text is computed once per object and reused; the format width is fixed after
    // that.
    if (formattedSql != null)
      return formattedSql;
    
    // first try use Plugin's formatting, the native Oracle form
    String sql = getSqlText();
    int width = getFullDisplayColumns();
    try
    {
      // If prettyPrint throws for any reason, the fallback below is used. A null sql would also
      // throw at sql.length() in that fallback, so the text must be cached first.
      formattedSql = new QsmaSql().prettyPrint(sql, 0, width);
    }
    catch (Exception e)
    {
      // failed on Plugin processing, use SDK processing
      StringBuffer singleLine = new StringBuffer();
      int sqlLength = sql.length();
      // Newlines are dropped rather than turned into spaces, so tokens on either side of a line
      // break join together before the tokenizer rewraps the text.
      for (int i = 0; i < sqlLength; ++i)
      {
        char c = sql.charAt(i);
        if (c != '\n')
         singleLine.append(c);
      }
      formattedSql = StringEncoder.SQLStringTokenizer(singleLine.toString(), width, true);
    }
    return formattedSql;
  }

  public int
    getFullDisplayColumns()
  {
    return FULL_DISPLAY_COLUMNS;
  }

  /** Returns the database schema used for this SQL query.
    */
  public String
    getSchema(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    // A null schema starts a full resolve of all invocations. If that resolve still leaves it
    // null, for example when there are no invocations, every call resolves again.
    if (schema == null)
      resolveInvocationConnectDetails(pageInfo);
    return schema;
  }

  /** Returns the database schema used for this SQL query.
    */
  public String
    getSchema()
  {
    return schema;
  }

  /** Returns the short connect string used for this SQL query
    */
  public String
    getShortConnectString(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    String conn = getConnectString(pageInfo);
    if (conn == null)
      conn = WebappStr.getMessage(pageInfo, "NOT_AVAILABLE_MSG");
    else
      if (conn.length() > 120)
        return conn.substring(0,120) + "...";
      
    return conn;
  }

  /** Returns the connect string used for this SQL query */
  public String
    getConnectString(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    if (connectString == null)
      resolveInvocationConnectDetails(pageInfo);
    return connectString;
  }

  /** Returns the connect string used for this SQL query */
  public String
    getConnectString()
  {
    return connectString;
  }

  /** The JDBC connections used by the invocations of this SQL.
    */
  protected ArrayList
    getJDBCConnections(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    if (jdbcConnections == null)
      resolveInvocationConnectDetails(pageInfo);
    return jdbcConnections;
  }
  /**
   * Folds the schema and connect string of every invocation's parent JDBC connection into one
   * value each. If two values differ, the field becomes the localized VARIES_PER_INVOCATION text.
   * This resets jdbcConnections but not schema or connectString, so a second call compares against
   * the values left by the first.
   */
  protected void
    resolveInvocationConnectDetails(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    // go get all the invocation structures defined for this SQL
    ArrayList invocations = getInvocations(pageInfo, null);
    WebappJ2eeUrlJDBCConnection conn = null;

    // crawl though the invocation list to the JDBC connections
    jdbcConnections = new ArrayList();
    Iterator i = invocations.iterator();
    while (i.hasNext())
    {
      WebappJ2eeUrlSqlInvocation invoc = (WebappJ2eeUrlSqlInvocation)i.next();
      // Each SQL invocation must have a parent invocation whose component is a
      // WebappJ2eeUrlJDBCConnection, or this cast fails.
      conn = (WebappJ2eeUrlJDBCConnection)invoc.getParentInvocation(pageInfo).getComponent();
      jdbcConnections.add(conn);

      // set schema and connect string
      String invSchema = conn.getSchema(pageInfo);
      String invConnectString = conn.getConnectString(pageInfo);
      // compareTo throws if invSchema is null while schema is set. A null from the first
      // invocation leaves schema null, so the next invocation simply takes over.
      if ((schema == null) || (schema.compareTo(invSchema) == 0))
        schema = invSchema;
      else
        schema = WebappStr.getMessage(pageInfo, "VARIES_PER_INVOCATION");          
      if ((connectString == null) || (connectString.compareTo(invConnectString) == 0))
        connectString = invConnectString;
      else
        connectString = WebappStr.getMessage(pageInfo, "VARIES_PER_INVOCATION");          
    }
    
    // set the database home link, as needed
    if (conn == null || WebappStr.getMessage(pageInfo, "VARIES_PER_INVOCATION").equals(connectString) ||
        !conn.isManagedDatabase())
      databaseHome = null;
    else
      databaseHome = HomeUtil.getHomePageLink(pageInfo, conn.getConnectString(pageInfo),
                                           "oracle_database");
  }

  /** Returns the full text of the SQL statement associated with this SQL 
      query component. 
   */
  public String
    getSqlText(PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    // pull the SQL from the cache if possible
    String sqlText = (String)sqlTextTable.get(getId());
    if (sqlText != null)
      return sqlText;

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;
    // Errors are held in ex and thrown only after the finally block closes the connection,
    // statement and cursor.
    try
    {
      conn = HomeUtil.getConnection(pageInfo);
      String sql =
        "SELECT   stmt_text " +
        "FROM     mgmt_e2e_sql_stmt " +
        "WHERE    stmt_guid = HEXTORAW(?)";

      stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
      stmt.setString(1, getId());

      // execute the cursor
      cursor = stmt.executeQuery();
      // If several rows match, the last one wins. If none match, sqlText stays null and nothing is
      // cached, so the next call queries again.
      while (cursor.next())
        sqlText = cursor.getString(1);
    }
    catch (SQLException e)
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, cursor);
    }
    // defer report of exception(s) until connect is closed
    if (ex != null)
      throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_SQL_DETAILS",
                                            new Object[] {ex.toString()}));

    // cache the object if we got one
    if (sqlText != null)
      sqlTextTable.put(getId(), sqlText);

    return sqlText;
  }

  /** Returns the time accumulated on SQL-like threads that were not in
   * execution or fetch state.
   */
  public double
    getOtherTime()
  {
    // Time not spent in execution or fetch. The result is clamped at zero, so totalTime 10, exec 7
    // and fetch 5 gives 0 instead of -2.
    double other = totalTime - execTime - fetchTime;
    if (other < 0)
      other = 0;
    return other;
  }

  /** Returns the average sql time doing other operations (parse...etc.)
   */
  public double
    getAvgOtherTime()
  {
    // Divides by this component's own hit count; the *PerHit methods divide by the owning URL's
    // hits instead.
    return (totalHits > 0) ? getOtherTime()/totalHits : 0;
  }
  public double
    getAvgOtherTimePerHit()
  {
    // Averaged over the URL's hits, so with 20 URL hits and 40 other-time this gives 2.0. It is 0
    // when the URL has no hits.
    return (url.getTotalHits() > 0) ? getOtherTime()/url.getTotalHits() : 0;
  }

  /** Returns the time accumulated on SQL execution. */
  public double
    getExecTime()
    { return execTime; }

  /** Returns the average sql execution time */
  public double
    getAvgExecTime()
  { return (totalHits > 0) ? execTime/totalHits : 0; }
  /**
   * Replaces the total that setSqlStats has been adding to.
   */
  public void
    setExecTime(double time)
    { execTime = time; }
  public double
    getAvgExecTimePerHit()
    { return (url.getTotalHits() > 0) ? execTime/url.getTotalHits() : 0; }

  /** Returns the time accumulated on SQL rows fetch. */
  public double
    getFetchTime()
    { return fetchTime; }

  /** Returns the average sql fetch time */
  public double
    getAvgFetchTime()
  { return (totalHits > 0) ? fetchTime/totalHits : 0; }

  public void
    setFetchTime(double time)
    { fetchTime = time; }
  public double
    getAvgFetchTimePerHit()
  { return (url.getTotalHits() > 0) ? fetchTime/url.getTotalHits() : 0; }

  /** Returns the number of rows fetched. */
  public double
    getFetchCount()
    { return fetchCount; }

  /** Returns the average number of rows fetched */
  public double
    getAvgFetchCount()
  { return (totalHits > 0) ? fetchCount/totalHits : 0; }
  public void
    setFetchCount(double count)
    { fetchCount = count; }
  public double
    getAvgFetchCountPerHit()
  { return (url.getTotalHits() > 0) ? fetchCount/url.getTotalHits() : 0; }

  /** Returns the number of SQL executions. */
  public double
    getExecCount()
    { return execCount; }

  /** Returns the average number of SQL executions */
  public double
    getAvgExecCount()
  { return (totalHits > 0) ? execCount/totalHits : 0; }
  public void
    setExecCount(double count)
    { execCount = count; }
  public double
    getAvgExecCountPerHit()
  { return (url.getTotalHits() > 0) ? execCount/url.getTotalHits() : 0; }

  /** Returns the Database home for this SQL. Used to do drill downs to the 
      SQL details.
   */
  public String
    getDatabaseHome()
  {
    return databaseHome;
  }

  /** Accumulates the SQL stats reported by an invocation of this SQL. */
  protected void
    setSqlStats(double fetchCountDelta, double fetchTimeDelta,
                double execCountDelta, double execTimeDelta)
  {
    fetchCount += fetchCountDelta;
    fetchTime += fetchTimeDelta;
    execCount += execCountDelta;
    execTime += execTimeDelta;
  }


  /**
   * Cache shared by every instance and never cleared, so it grows with each distinct SQL id
   * loaded.
   */
  private static Hashtable sqlTextTable = new Hashtable();
}

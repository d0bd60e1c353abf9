/*
 * Builds the data for a page that lists pending metric-threshold jobs for one target, in two
 * tables: jobs sent from the current target to others and jobs sent to it from others. The
 * constructor takes the request, session, resource bundles and the target name and type from the
 * request. The page then calls getPendingJobsFromTarget and getPendingJobsToTarget. Each one
 * either re-sorts a list held in the session cache or runs a repository stored procedure and
 * builds rows through the matching create method. The other getters read the table data those
 * loaders leave behind, so they expect a loader to have run first. A failure switches the node
 * value to "errNode" and fills a localized error message.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsPendingChangesData implements Constants
{
  /**
   * The logger is created once per class. The class object comes from classForName and is kept in
   * a static field so later lookups reuse it.
   */
  private static final Category m_log = Category.getInstance(( MetricThresholdsPendingChangesData.metricThresholdsPendingChangesDataClass == null ? ( metricThresholdsPendingChangesDataClass = classForName("oracle.sysman.eml.mntr.metrics.MetricThresholdsPendingChangesData") ) : MetricThresholdsPendingChangesData.metricThresholdsPendingChangesDataClass ) );
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private HttpServletResponse m_response = null;
  private HttpSession m_session = null;
  private String m_contextPath = null;
  private String m_consoleServletPath = null;
  private Map m_properties = null;
  private Map m_queryParams = null;
  private Map m_map = null;
  private ResourceBundle m_mntrBundle = null;
  private ResourceBundle m_commonBundle = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_mode = null;
  private String m_pendingJobsToTargetTableHeader = null;
  private String m_pendingJobsFromTargetTableHeader = null;
  private String m_pendingJobsToTargetTableText = null;
  private String m_pendingJobsFromTargetTableText = null;
  /**
   * Node value the page reads to choose its view. The constructor sets it to "okNode", and it
   * becomes "errNode" when a repository call or a row read fails.
   */
  private String m_nodeValue = null;
  /**
   * Localized error text, always set together with "errNode". It stays null while loading
   * succeeds.
   */
  private String m_errorMessage = null;
  private String m_okButtonDestination = null;
  /**
   * Each of these fields wraps its table's GenDataObjectList under the key "tableDataKey". It
   * stays null until the matching loader sets it, and it also stays null if the database call
   * fails before the create method runs.
   */
  private DataObject m_pendingJobsToTargetTableData = null;
  private DataObject m_pendingJobsFromTargetTableData = null;
  /**
   * Both column-format getters share this field, and each call replaces it with a fresh list.
   */
  private GenDataObjectList m_columnFormatsData = null;
  /**
   * These are the keys into the per-target session cache map. The loader and create methods use
   * the same values as string literals, so a change here has to be made there as well.
   */
  protected static final String PENDING_JOBS_FROM_TARGET_KEY = "pendingJobsFromTarget";
  protected static final String PENDING_JOBS_TO_TARGET_KEY = "pendingJobsToTarget";
  protected static final String PENDING_JOBS_FROM_TARGET_SORT_VALUE_KEY = "sortValueFrom";
  protected static final String PENDING_JOBS_FROM_TARGET_SORT_STATE_KEY = "sortStateFrom";
  protected static final String PENDING_JOBS_TO_TARGET_SORT_VALUE_KEY = "sortValueTo";
  protected static final String PENDING_JOBS_TO_TARGET_SORT_STATE_KEY = "sortStateTo";
  /**
   * Class objects resolved lazily. Each stays null until the first expression that needs it calls
   * classForName.
   */
  static Class metricThresholdsPendingChangesDataClass;
  static Class mntrResourceBundleClass;
  static Class commonResourceBundleClass;
  static Class connectionServiceClass;

  /**
   * Everything is read from pageInfo. The request must be present, because the session is taken
   * from it at once, and getSession() creates a session if there is none.
   */
  public MetricThresholdsPendingChangesData(PageInfo pageInfo)
  {
    this.m_request = pageInfo.getServletRequest();
    this.m_context = pageInfo.getServletContext();
    this.m_response = pageInfo.getServletResponse();
    this.m_session = this.m_request.getSession();
    this.m_properties = pageInfo.getProperties();
    this.m_queryParams = pageInfo.getQueryParams();
    this.m_map = ContextUtil.getContext(this.m_properties);
    // Both paths end in "/", so relative paths such as "images/eyeglasses.gif" can be appended
    // directly.
    this.m_contextPath = (new StringBuffer().append(EMServletUtil.getContextPath(this.m_context)).append("/").toString());
    this.m_consoleServletPath = (new StringBuffer().append(EMServletUtil.getConsoleServletPath(this.m_context)).append("/").toString());
    this.m_mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), this.m_request);
    this.m_commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle") : commonResourceBundleClass).getName(), this.m_request);
    // The "target" and "type" request parameters may be absent, which leaves these fields null.
    // The public getters below turn null into "".
    this.m_targetName = this.m_request.getParameter("target");
    this.m_targetType = this.m_request.getParameter("type");
    // A new instance assumes success until a loader reports an error.
    this.m_nodeValue = "okNode";

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("PENDING CHANGES PAGE - m_targetName = ").append(this.m_targetName).toString());
      m_log.debug(new StringBuffer().append("PENDING CHANGES PAGE - m_targetType = ").append(this.m_targetType).toString());
      m_log.debug(new StringBuffer().append("PENDING CHANGES PAGE - m_mode = ").append(this.m_mode).toString());
    }
  }

  public String getNodeValue()
  {
    return this.m_nodeValue;
  }

  public String getErrorMessage()
  {
    return this.m_errorMessage;
  }

  /**
   * Returns "" instead of null, so callers never get a null name.
   */
  public String getTargetName()
  {
    if (this.m_targetName == null)
    {
      return "";
    }
    return this.m_targetName;
  }

  public String getTargetType()
  {
    if (this.m_targetType == null)
    {
      return "";
    }
    return this.m_targetType;
  }

  public String getMode()
  {
    if (this.m_mode == null)
    {
      return "";
    }
    return this.m_mode;
  }

  /**
   * Session cache key in the form "monitoring/metricThresholdsPendingChanges|" + name + "|" +
   * type. For target "t1" of type "host" the key is
   * "monitoring/metricThresholdsPendingChanges|t1|host", and a null name appends the text "null".
   * Both tables for one target share this key.
   */
  protected static String getCacheName(String targetName, String targetType)
  {
    return new StringBuffer().append("monitoring/metricThresholdsPendingChanges|").append(targetName).append("|").append(targetType).toString();
  }

  /**
   * Formats the current date and time on every call, using the servlet context and the request for
   * the locale settings.
   */
  public String getTimestamp()
  {
    return NLSUtil.getFormattedDate(this.m_context, this.m_request, new Date());
  }

  /**
   * The target name fills the {0} argument of the bundle pattern. MessageFormat prints a null name
   * as "null". The three getters that follow work the same way with their own keys.
   */
  public String getPendingJobsToTargetTableHeader()
  {
    return MessageFormat.format(this.m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_HEADER"), new Object[] { this.m_targetName });
  }

  public String getPendingJobsFromTargetTableHeader()
  {
    return MessageFormat.format(this.m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_HEADER"), new Object[] { this.m_targetName });
  }

  public String getPendingJobsToTargetTableText()
  {
    return MessageFormat.format(this.m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_TEXT"), new Object[] { this.m_targetName });
  }

  public String getPendingJobsFromTargetTableText()
  {
    return MessageFormat.format(this.m_mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_TEXT"), new Object[] { this.m_targetName });
  }

  /**
   * Builds the link back to the "monitoring/manageMetrics" page for the same target and type, with
   * event=doLoad, prefixed by the console servlet path. The result is also kept in
   * m_okButtonDestination.
   */
  public String getOKButtonDestination()
  {
    String pageName = "";
    HashMap pageProperties = new HashMap(2);
    pageProperties.put("target", this.m_targetName);
    pageProperties.put("type", this.m_targetType);
    HashMap queryParameters = new HashMap(1);
    queryParameters.put("event", "doLoad");
    this.m_okButtonDestination = (new StringBuffer().append(this.m_consoleServletPath).append(URLUtil.getUixURL(this.m_request, this.m_response, this.m_context, "monitoring/manageMetrics", pageProperties, queryParameters)).toString());

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("In MetricThresholdsPendingChangesData, m_okButtonDestination = ").append(this.m_okButtonDestination).toString());
    }
    return this.m_okButtonDestination;
  }

  /**
   * m_contextPath already ends in "/", so no separator is added here.
   */
  public String getViewDetailsIconSource()
  {
    return new StringBuffer().append(this.m_contextPath).append("images/eyeglasses.gif").toString();
  }

  /**
   * Defines the six columns of the from-target table. Each comparator names the row key that
   * createPendingJobsFromTargetTable writes through putData, so the two must stay in step.
   * START_DATE sorts on the raw Timestamp under "timeStamp", not on the formatted text under
   * "timeStampDate". The view-details column has no comparator, and a null list is ignored.
   */
  private void populateFromTargetTableHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }
    ColumnInfo[] columnInfoArray = new ColumnInfo[6];
    columnInfoArray[0] = new ColumnInfo(this.m_mntrBundle.getString("SUBMITTED_BY"), new NamedStringComparator("jobOwner"), false);
    columnInfoArray[1] = new ColumnInfo(this.m_mntrBundle.getString("DESTINATION_TARGET"), new NamedStringComparator("targetName"), true);
    columnInfoArray[2] = new ColumnInfo(this.m_mntrBundle.getString("AGENT"), new NamedStringComparator("agent"), true);
    columnInfoArray[3] = new ColumnInfo(this.m_mntrBundle.getString("START_DATE"), new TimestampComparator("timeStamp"), false);
    columnInfoArray[4] = new ColumnInfo(this.m_mntrBundle.getString("RUN_STATUS"), new NamedStringComparator("runStatus"), true);
    columnInfoArray[5] = new ColumnInfo(this.m_mntrBundle.getString("VIEW_DETAILS_HEADER"), null, false);
    tableData.setColumnInfo(columnInfoArray);
  }

  /**
   * Same layout as the from-target headers, with two differences: column 1 is labelled as the
   * source target, and the first column's flag is true instead of false.
   */
  private void populateToTargetTableHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }
    ColumnInfo[] columnInfoArray = new ColumnInfo[6];
    columnInfoArray[0] = new ColumnInfo(this.m_mntrBundle.getString("SUBMITTED_BY"), new NamedStringComparator("jobOwner"), true);
    columnInfoArray[1] = new ColumnInfo(this.m_mntrBundle.getString("SOURCE_TARGET"), new NamedStringComparator("targetName"), true);
    columnInfoArray[2] = new ColumnInfo(this.m_mntrBundle.getString("AGENT"), new NamedStringComparator("agent"), true);
    columnInfoArray[3] = new ColumnInfo(this.m_mntrBundle.getString("START_DATE"), new TimestampComparator("timeStamp"), false);
    columnInfoArray[4] = new ColumnInfo(this.m_mntrBundle.getString("RUN_STATUS"), new NamedStringComparator("runStatus"), true);
    columnInfoArray[5] = new ColumnInfo(this.m_mntrBundle.getString("VIEW_DETAILS_HEADER"), null, false);
    tableData.setColumnInfo(columnInfoArray);
  }

  /**
   * Returns the column headers of the list wrapped under "tableDataKey", or null while the table
   * data has not been set.
   */
  public DataObjectList getPendingJobsFromTargetTableColumnHeaders()
  {
    if (this.m_pendingJobsFromTargetTableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)this.m_pendingJobsFromTargetTableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    return null;
  }

  public DataObjectList getPendingJobsToTargetTableColumnHeaders()
  {
    if (this.m_pendingJobsToTargetTableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)this.m_pendingJobsToTargetTableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    return null;
  }

  /**
   * Six format entries, one per header column and in the same order: five text columns and a final
   * icon button for the view-details link. Each call rebuilds the shared m_columnFormatsData.
   */
  public DataObjectList getPendingJobsToTargetTableColumnFormats()
  {
    this.m_columnFormatsData = new GenDataObjectList(false);

    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    this.m_columnFormatsData.addItem(column);

    return this.m_columnFormatsData;
  }

  /**
   * Builds the same six formats as the to-target getter. Each call replaces the shared field with
   * its own new list.
   */
  public DataObjectList getPendingJobsFromTargetTableColumnFormats()
  {
    this.m_columnFormatsData = new GenDataObjectList(false);

    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    this.m_columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    this.m_columnFormatsData.addItem(column);

    return this.m_columnFormatsData;
  }

  /**
   * Lower bound of the table navigation. It is one-based, to match the values returned by the
   * start getters below.
   */
  public long getMinValue()
  {
    return 1L;
  }

  /**
   * Requires getPendingJobsFromTarget to have set the table data, because the field is used here
   * without a null check. getMax is also the bound the loaders use when they walk the cached rows.
   */
  public long getFromTargetTableMaxValue()
  {
    GenDataObjectList list = (GenDataObjectList)this.m_pendingJobsFromTargetTableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }

  /**
   * Turns the list's zero-based start into the one-based position shown by the navigation. With a
   * block size of 10, a start of 10 gives 11, the first row of the second page.
   */
  public long getFromTargetTableValue()
  {
    GenDataObjectList list = (GenDataObjectList)this.m_pendingJobsFromTargetTableData.selectValue(null, "tableDataKey");

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("in getFromTargetTableValue(), list.getStart() + 1 = ").append(list.getStart() + 1).toString());
    }
    return list.getStart() + 1;
  }

  /**
   * Same requirement as the from-target maximum: getPendingJobsToTarget must have set the table
   * data first.
   */
  public long getToTargetTableMaxValue()
  {
    GenDataObjectList list = (GenDataObjectList)this.m_pendingJobsToTargetTableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }

  /**
   * Same zero-based to one-based conversion as the from-target value. For example, a start of 0
   * gives 1.
   */
  public long getToTargetTableValue()
  {
    GenDataObjectList list = (GenDataObjectList)this.m_pendingJobsToTargetTableData.selectValue(null, "tableDataKey");

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("in getToTargetTableValue(), list.getStart() + 1 = ").append(list.getStart() + 1).toString());
    }
    return list.getStart() + 1;
  }

  public DataObject getPendingJobsToTargetTableData()
  {
    return this.m_pendingJobsToTargetTableData;
  }

  public DataObject getPendingJobsFromTargetTableData()
  {
    return this.m_pendingJobsFromTargetTableData;
  }

  /**
   * Fills m_pendingJobsFromTargetTableData. The cache key comes from the page's own target name
   * and type, while the parameters only bind the stored procedure. If the session cache holds a
   * from-target list, that list is re-sorted and reused with no database call; otherwise the
   * repository is queried.
   */
  protected void getPendingJobsFromTarget(String sourceTargetName, String sourceTargetType)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.getPendingJobsFromTarget: IN");
      m_log.debug(new StringBuffer().append("sourceTargetName: ").append(sourceTargetName).toString());
      m_log.debug(new StringBuffer().append("sourceTargetType: ").append(sourceTargetType).toString());
    }
    GenDataObjectList list = null;
    HashMap cacheData = null;
    int columnIndex = -1;
    String sortValueFrom = "";
    String sortStateFrom = "";
    String cacheName = getCacheName(this.m_targetName, this.m_targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("cacheName: ").append(cacheName).toString());
    }
    // The cache service is looked up by its class name through the servlet context on each call.
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(this.m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheData = (HashMap)cacheManager.getCachedObject(this.m_session, cacheName);
    // A cached map can hold the list plus the sort column index and sort state as strings. When no
    // map is cached, a new empty one is made and list stays null, which sends control to the
    // database path.
    if (cacheData != null)
    {
      list = (GenDataObjectList)cacheData.get("pendingJobsFromTarget");

      sortValueFrom = (String)cacheData.get("sortValueFrom");
      sortStateFrom = (String)cacheData.get("sortStateFrom");

      if (m_log.isDebugEnabled())
      {
        m_log.debug(new StringBuffer().append("sortValueFrom = ").append(sortValueFrom).toString());
        m_log.debug(new StringBuffer().append("sortStateFrom = ").append(sortStateFrom).toString());
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("cacheData is null!!");
      }
      cacheData = new HashMap();
    }

    if (list != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Using cached data for Pending Jobs From Target table");
      }
      // Walks every cached row only to log its target name. The rows are not changed.
      for (int i = 0; i < list.getMax(); i++)
      {
        DictionaryData data = (DictionaryData)list.getActualItem(i);
        String name = (String)data.selectValue(null, "targetName");
        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("targetName = ").append(name).toString());
        }
      }
      // sortValueFrom holds a column index as text, and if it does not parse, columnIndex stays -1
      // and is passed on as -1. Example: index "3" with state "ascending" calls sort(3, false).
      // Index "3" with any other non-blank state calls sort(3, true), and with a blank or null
      // state it calls sort(3).
      if (sortValueFrom != null)
      {
        try
        {
          columnIndex = Integer.parseInt(sortValueFrom);
        }
        catch (NumberFormatException e)
        {
        }
        if ((sortStateFrom == null) || (sortStateFrom.trim().equals("")))
        {
          list.sort(columnIndex);
        }
        else
        {
          boolean ascending = false;
          if (sortStateFrom.equals("ascending"))
          {
            ascending = true;
          }
          list.sort(columnIndex, !ascending);
        }
      }
      else
      {
        // With no stored column, the list is sorted on column 1, the target-name column in the
        // headers.
        list.sort(1);
      }

      // The list is wrapped under "tableDataKey", the key every table getter reads.
      this.m_pendingJobsFromTargetTableData = new DictionaryData("tableDataKey", list);
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Calling createPendingJobsFromTargetTable with DB connection");
      }
      OracleConnection connection = null;
      OracleCallableStatement stmt = null;
      ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(this.m_context, ( connectionServiceClass == null ? connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass ).getName());

      Exception ex = null;
      String errMsg = "";
      long startTime = 0L;
      long endTime = 0L;
      ResultSet resultData = null;
      try
      {
        // A repository connection is obtained for this request through the connection service.
        connection = (OracleConnection)connectionService.getConnection(this.m_request);
        startTime = System.currentTimeMillis();

        // Binds: 1 is the source target name, 2 its type, and 3 the cursor out-parameter.
        String query = "begin emd_mntr_baseline.get_pending_jobs_from_target(?,?,?); end; ";
        stmt = (OracleCallableStatement)connection.prepareCall(query);
        stmt.clearParameters();
        stmt.setString(1, sourceTargetName);
        stmt.setString(2, sourceTargetType);
        // The third bind returns the result
        // rows as a cursor, which getCursor(3) reads.
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.execute();
        resultData = stmt.getCursor(3);
        // The rows must be read here, inside the try block, because the finally block closes the
        // cursor, the statement and the connection.
        createPendingJobsFromTargetTable(resultData);
      }
      catch (Exception e)
      {
        // Any exception is logged and turned into "errNode" plus the ERR_GET_DATA_FROM_REPOS
        // message, filled with the target name and the exception text. That includes exceptions
        // from getting the connection and from building the table. If it happens before the create
        // method runs, the table data stays null.
        this.m_nodeValue = "errNode";
        String errorMessage = e.getMessage();
        m_log.error(errorMessage, e);
        this.m_errorMessage = MessageFormat.format(this.m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] { sourceTargetName, errorMessage });
      }
      finally
      {
        // The result set is closed first, then the statement and the connection together.
        JDBCUtil.close(resultData);
        JDBCUtil.close(connection, stmt);
      }
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsPendingChanges.getPendingJobsFromTarget: OUT");
      }
    }
  }

  /**
   * Turns each cursor row into a DictionaryData row, finding each column by name: job_owner,
   * target_name, agent_name, submission_timestamp, operation_guid and execution_status. A null
   * ResultSet gives an empty table that is still paged, sorted and cached.
   */
  private void createPendingJobsFromTargetTable(ResultSet resultData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.createPendingJobsFromTargetTable: IN");
    }
    GenDataObjectList tableData = new GenDataObjectList();
    DictionaryData rowData = null;
    populateFromTargetTableHeaderData(tableData);
    try
    {
      while ((resultData != null) && (resultData.next()))
      {
        rowData = new DictionaryData();
        String jobOwner = null;
        String destinationTargetName = null;
        String agent = null;
        Timestamp startDate = null;
        String operationGuid = null;
        int runStatus = -1;
        String startDateString = null;
        String viewDetailsIconDestination = null;
        Locale locale = null;

        jobOwner = resultData.getString(resultData.findColumn("job_owner"));
        destinationTargetName = resultData.getString(resultData.findColumn("target_name"));
        agent = resultData.getString(resultData.findColumn("agent_name"));
        startDate = resultData.getTimestamp(resultData.findColumn("submission_timestamp"));
        operationGuid = resultData.getString(resultData.findColumn("operation_guid"));
        runStatus = resultData.getInt(resultData.findColumn("execution_status"));

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("jobOwner: ").append(jobOwner).toString());
          m_log.debug(new StringBuffer().append("destinationTargetName: ").append(destinationTargetName).toString());
          m_log.debug(new StringBuffer().append("agent: ").append(agent).toString());
          m_log.debug(new StringBuffer().append("startDate: ").append(startDate).toString());
          m_log.debug(new StringBuffer().append("runStatus: ").append(runStatus).toString());
          m_log.debug(new StringBuffer().append("operationGuid: ").append(operationGuid).toString());
        }
        // Null column values are stored as "" by putData. The timestamp is stored raw for sorting
        // and again below as formatted text for display.
        putData(rowData, "jobOwner", jobOwner);
        putData(rowData, "targetName", destinationTargetName);
        putData(rowData, "agent", agent);
        putData(rowData, "timeStamp", startDate);
        // The client locale is read from the request for each row.
        locale = NLSUtil.getClientLocale(this.m_request);
        startDateString = NLSUtil.getFormattedDate(locale, startDate, 2);
        putData(rowData, "timeStampDate", startDateString);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("FORMATTED DATE = ").append(startDateString).toString());
        }
        // The numeric execution status is stored as its localized label. An unknown code is stored
        // as "".
        putData(rowData, "runStatus", getRunStatusLabel(runStatus));

        // In this table the current page target is the source and the row's target is the
        // destination. The mode value passed is "pendingChangesFrom".
        viewDetailsIconDestination = getViewDetailsIconDestination(operationGuid, this.m_targetName, destinationTargetName, agent, "pendingChangesFrom");
        putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);

        tableData.addItem(rowData);
      }
    }
    catch (SQLException e)
    {
      // If a SQLException occurs partway through the read, the rows already added are kept. The
      // table is still paged, sorted, stored and cached below, while "errNode" is set with the
      // ERR_QUERY_RESULTS message.
      this.m_nodeValue = "errNode";
      String errorMessage = e.getMessage();
      m_log.error(errorMessage, e);
      this.m_errorMessage = MessageFormat.format(this.m_mntrBundle.getString("ERR_QUERY_RESULTS"), new Object[] { errorMessage });
    }

    // Ten rows per block. The list is then sorted on column 1, the target name, with true as the
    // second argument.
    tableData.setBlockSize(10);
    tableData.sort(1, true);

    this.m_pendingJobsFromTargetTableData = new DictionaryData("tableDataKey", tableData);

    String cacheName = getCacheName(this.m_targetName, this.m_targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("cacheName = ").append(cacheName).toString());
    }
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(this.m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The new list is stored only into a map that is already cached under this key. So the
    // from-target list is cached only when an earlier call, such as
    // createPendingJobsToTargetTable, has placed a map there; otherwise the next request queries
    // again. The store passes Long.MAX_VALUE as the final argument.
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(this.m_session, cacheName);
    if (cacheData != null)
    {
      cacheData.put("pendingJobsFromTarget", tableData);
      cacheManager.setCachedObject(this.m_session, cacheName, cacheData, 9223372036854775807L);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.createPendingJobsFromTargetTable: OUT");
    }
  }

  /**
   * Mirror of getPendingJobsFromTarget for jobs whose destination is the current target. The
   * parameters bind the procedure, and the cache is still keyed by the page's own target.
   */
  protected void getPendingJobsToTarget(String destinationTargetName, String destinationTargetType)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.getPendingJobsToTarget: IN");
      m_log.debug(new StringBuffer().append("sourceTargetName: ").append(destinationTargetName).toString());
      m_log.debug(new StringBuffer().append("sourceTargetType: ").append(destinationTargetType).toString());
    }
    GenDataObjectList list = null;
    HashMap cacheData = null;
    int columnIndex = -1;
    String sortValueTo = "";
    String sortStateTo = "";
    String cacheName = getCacheName(this.m_targetName, this.m_targetType);

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(this.m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheData = (HashMap)cacheManager.getCachedObject(this.m_session, cacheName);
    // As on the from-target side, a missing map leaves list null, so the database is queried.
    if (cacheData != null)
    {
      list = (GenDataObjectList)cacheData.get("pendingJobsToTarget");

      sortValueTo = (String)cacheData.get("sortValueTo");
      sortStateTo = (String)cacheData.get("sortStateTo");

      if (m_log.isDebugEnabled())
      {
        m_log.debug(new StringBuffer().append("sortValueTo = ").append(sortValueTo).toString());
        m_log.debug(new StringBuffer().append("sortStateTo = ").append(sortStateTo).toString());
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("cacheData is null!!");
      }
      cacheData = new HashMap();
    }

    if (list != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Using cached data for Pending Jobs To Target table");
      }
      // Reads each cached row only to log its target name.
      for (int i = 0; i < list.getMax(); i++)
      {
        DictionaryData data = (DictionaryData)list.getActualItem(i);
        String name = (String)data.selectValue(null, "targetName");
        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("targetName = ").append(name).toString());
        }
      }
      // Same rules as the from-target sort. The stored index is parsed and becomes -1 if the text
      // is invalid. State "ascending" gives sort(i, false), any other non-blank state gives
      // sort(i, true), and a blank state gives sort(i). With no stored index the list is sorted on
      // column 1.
      if (sortValueTo != null)
      {
        try
        {
          columnIndex = Integer.parseInt(sortValueTo);
        }
        catch (NumberFormatException e)
        {
        }
        if ((sortStateTo == null) || (sortStateTo.trim().equals("")))
        {
          list.sort(columnIndex);
        }
        else
        {
          boolean ascending = false;
          if (sortStateTo.equals("ascending"))
          {
            ascending = true;
          }
          list.sort(columnIndex, !ascending);
        }
      }
      else
      {
        list.sort(1);
      }

      this.m_pendingJobsToTargetTableData = new DictionaryData("tableDataKey", list);
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Calling createPendingJobsToTargetTable with DB connection");
      }
      OracleConnection connection = null;
      OracleCallableStatement stmt = null;
      ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(this.m_context, ( connectionServiceClass == null ? connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass ).getName());

      Exception ex = null;
      String errMsg = "";
      long startTime = 0L;
      long endTime = 0L;
      ResultSet resultData = null;
      try
      {
        connection = (OracleConnection)connectionService.getConnection(this.m_request);
        startTime = System.currentTimeMillis();

        // Binds: 1 is the destination target name, 2 its type, and 3 the cursor out-parameter.
        String query = "begin emd_mntr_baseline.get_pending_jobs_to_target(?,?,?); end; ";
        stmt = (OracleCallableStatement)connection.prepareCall(query);
        stmt.clearParameters();
        stmt.setString(1, destinationTargetName);
        stmt.setString(2, destinationTargetType);
        // The third bind returns the result
        // rows as a cursor, which getCursor(3) reads.
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.execute();
        resultData = stmt.getCursor(3);
        // As in the from-target loader, rows are consumed before the finally block closes the
        // resources.
        createPendingJobsToTargetTable(resultData);
      }
      catch (Exception e)
      {
        // The failure handling matches the from-target loader. The error message carries the
        // destination target name.
        this.m_nodeValue = "errNode";
        String errorMessage = e.getMessage();
        m_log.error(errorMessage, e);
        this.m_errorMessage = MessageFormat.format(this.m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] { destinationTargetName, errorMessage });
      }
      finally
      {
        JDBCUtil.close(resultData);
        JDBCUtil.close(connection, stmt);
      }
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsPendingChanges.getPendingJobsToTarget: OUT");
      }
    }
  }

  /**
   * Builds the to-target rows from the same cursor columns. Here target_name is the source target
   * of each job.
   */
  private void createPendingJobsToTargetTable(ResultSet resultData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.createPendingJobsToTargetTable: IN");
    }
    GenDataObjectList tableData = new GenDataObjectList();
    DictionaryData rowData = null;
    populateToTargetTableHeaderData(tableData);
    try
    {
      while ((resultData != null) && (resultData.next()))
      {
        // This debug call runs for every row without the isDebugEnabled guard.
        m_log.debug("Getting data");
        rowData = new DictionaryData();
        String jobOwner = null;
        String sourceTargetName = null;
        String agent = null;
        Timestamp startDate = null;
        String operationGuid = null;
        int runStatus = -1;
        String startDateString = null;
        String viewDetailsIconDestination = null;
        Locale locale = null;

        jobOwner = resultData.getString(resultData.findColumn("job_owner"));
        sourceTargetName = resultData.getString(resultData.findColumn("target_name"));
        agent = resultData.getString(resultData.findColumn("agent_name"));
        startDate = resultData.getTimestamp(resultData.findColumn("submission_timestamp"));
        operationGuid = resultData.getString(resultData.findColumn("operation_guid"));
        runStatus = resultData.getInt(resultData.findColumn("execution_status"));

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("jobOwner: ").append(jobOwner).toString());
          m_log.debug(new StringBuffer().append("sourceTargetName: ").append(sourceTargetName).toString());
          m_log.debug(new StringBuffer().append("agent: ").append(agent).toString());
          m_log.debug(new StringBuffer().append("startDate: ").append(startDate).toString());
          m_log.debug(new StringBuffer().append("runStatus: ").append(runStatus).toString());
          m_log.debug(new StringBuffer().append("operationGuid: ").append(operationGuid).toString());
        }
        putData(rowData, "jobOwner", jobOwner);
        putData(rowData, "targetName", sourceTargetName);
        putData(rowData, "agent", agent);
        putData(rowData, "timeStamp", startDate);
        locale = NLSUtil.getClientLocale(this.m_request);
        startDateString = NLSUtil.getFormattedDate(locale, startDate, 2);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append("FORMATTED DATE = ").append(startDateString).toString());
        }
        putData(rowData, "timeStampDate", startDateString);
        putData(rowData, "runStatus", getRunStatusLabel(runStatus));

        // In this table the row's target is the source and the current page target is the
        // destination. The mode value passed is "pendingChangesTo".
        viewDetailsIconDestination = getViewDetailsIconDestination(operationGuid, sourceTargetName, this.m_targetName, agent, "pendingChangesTo");
        putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);

        tableData.addItem(rowData);
      }
    }
    catch (SQLException e)
    {
      this.m_nodeValue = "errNode";
      String errorMessage = e.getMessage();
      m_log.error(errorMessage, e);
      this.m_errorMessage = MessageFormat.format(this.m_mntrBundle.getString("ERR_QUERY_RESULTS"), new Object[] { errorMessage });
    }

    // Ten rows per block and the same initial sort on column 1 as the from-target table.
    tableData.setBlockSize(10);
    tableData.sort(1, true);
    this.m_pendingJobsToTargetTableData = new DictionaryData("tableDataKey", tableData);

    String cacheName = getCacheName(this.m_targetName, this.m_targetType);

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("cacheName = ").append(cacheName).toString());
    }
    // Unlike the from-target path, this writes a new map holding only the to-target list. It
    // replaces any map cached under this key, including one that held a from-target list or stored
    // sort state.
    HashMap cacheData = new HashMap();
    cacheData.put("pendingJobsToTarget", tableData);
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(this.m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheManager.setCachedObject(this.m_session, cacheName, cacheData, 9223372036854775807L);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.createPendingJobsToTargetTable: OUT");
    }
  }

  /**
   * Builds a link to "monitoring/thresholdDataDetails" with seven page properties: the page's
   * target and type, the operation GUID, the source and destination names, the agent and the mode.
   * It adds the query parameter event=doLoad and is prefixed by the console servlet path.
   */
  private String getViewDetailsIconDestination(String operationGuid, String sourceTargetName, String destinationTargetName, String agentName, String mode)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.getViewDetailsIconDestination: IN");
    }
    String viewDetailsIconDestination = "";

    HashMap pageProperties = new HashMap(7);
    pageProperties.put("target", this.m_targetName);
    pageProperties.put("type", this.m_targetType);
    pageProperties.put("operationGuid", operationGuid);
    pageProperties.put("sourceTargetName", sourceTargetName);
    pageProperties.put("destinationTargetName", destinationTargetName);
    pageProperties.put("agent", agentName);
    pageProperties.put("mode", mode);

    HashMap queryParameters = new HashMap(1);
    queryParameters.put("event", "doLoad");

    viewDetailsIconDestination = (new StringBuffer().append(this.m_consoleServletPath).append(URLUtil.getUixURL(this.m_request, this.m_response, this.m_context, "monitoring/thresholdDataDetails", pageProperties, queryParameters)).toString());

    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append("viewDetailsIconDestination = ").append(viewDetailsIconDestination).toString());
      m_log.debug("MetricThresholdsPendingChanges.getViewDetailsIconDestination: OUT");
    }
    return viewDetailsIconDestination;
  }

  /**
   * Maps execution_status codes to localized labels: 1 scheduled, 2 executing, 3 aborted, 4
   * failed, 5 completed and 6 suspended. For example, 4 yields the JOB_FAILED text. Any other code
   * returns "" and writes a debug line.
   */
  private String getRunStatusLabel(int runStatus)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsPendingChanges.getRunStatusLabel: IN");
    }
    String runStatusLabel = "";
    switch (runStatus)
    {
    case 1:
      runStatusLabel = this.m_mntrBundle.getString("JOB_SCHEDULED");
      break;
    case 2:
      runStatusLabel = this.m_mntrBundle.getString("JOB_EXECUTING");
      break;
    case 3:
      runStatusLabel = this.m_mntrBundle.getString("JOB_ABORTED");
      break;
    case 4:
      runStatusLabel = this.m_mntrBundle.getString("JOB_FAILED");
      break;
    case 5:
      runStatusLabel = this.m_mntrBundle.getString("JOB_COMPLETED");
      break;
    case 6:
      runStatusLabel = this.m_mntrBundle.getString("JOB_SUSPENDED");
      break;
    default:
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Invalid job status");
      }
      break;
    }
    return runStatusLabel;
  }

  /**
   * A null data object or null key is ignored. A null value is stored as "", so each row gets an
   * entry for every key. The debug line logs the original value, so a stored "" shows as "null".
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if ((data == null) || (key == null))
    {
      return;
    }
    if (value == null)
    {
      data.put(key, "");
    }
    else
    {
      data.put(key, value);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug(new StringBuffer().append(key).append(" = ").append(value).toString());
    }
  }

  // Loads a class by name, turning a missing class into a linkage error.
  static Class classForName(String className)
  {
    // NoClassDefFoundError is unchecked, so static field initializers and the inline ternary
    // lookups can call this without a try block.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

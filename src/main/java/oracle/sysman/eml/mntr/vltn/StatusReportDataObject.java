/*
 * Serves the current-alert and alert-history report pages for one target, or for the members of a
 * group target. Event handlers check page properties, record paging and sort requests for the
 * current request, and drop cached data. Data providers build the header, the refresh-period
 * choices and the table rows. On the first render the severity rows come from a SQL text chosen by
 * page type, membership mode and metric filters; they are wrapped in an AlertData and kept in the
 * session cache under a name built from the page properties. Later renders reuse and re-sort that
 * AlertData, and each render rebuilds only the visible block of up to 25 display rows.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StatusReportDataObject
{
  /**
   * Shared log4j category for the class. Debug messages are only built after an isDebugEnabled
   * check, so the StringBuffer work costs nothing when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(StatusReportDataObject.class);
  /**
   * Holds the same text as the "OpenAlerts" literal that getRefreshOptionList offers and
   * doRefreshToOption compares against, case-insensitively.
   */
  private static final String OPENALERT_PAGE_TYPE = "OpenAlerts";
  /**
   * Key in the returned data that getStatusReportData sets to "false" when alertType is "warning"
   * or "critical", and to "true" otherwise.
   */
  private static final String SHOW_ALERTS_COLUMN_PROPERTY = "showAlertsColumn";
  /**
   * Same key that getActualData uses for a history row's start time and that the start-time
   * comparator reads.
   */
  private static final String START_TIMESTAMP_DATE_KEY = "startTimeStampDate";
  /**
   * Same key that getActualData sets on every history row, open or closed, and that the end-time
   * comparator reads.
   */
  private static final String END_TIMESTAMP_DATE_KEY = "endTimeStampDate";
  /**
   * Row key for the duration string used only by the duration column's comparator; getActualData
   * stores "-1" there when a row has no duration.
   */
  public static final String SEVERITY_DURATION_SORT_KEY = "severityDurationSort";
  /**
   * Column name given to the type ColumnInfo; sortData checks for this name to fill the computed
   * type labels before it sorts that column.
   */
  private static final String TYPE_COLUMN = "typeName";
  /**
   * Column name given to the message ColumnInfo; sortData checks for this name to fill the full
   * localized message text before it sorts that column.
   */
  private static final String MESSAGE_COLUMN = "message";

  /**
   * Checks that the page has the properties its report needs before it renders. statusCurrent
   * needs target and type, and statusHistory also needs pageType. Either page needs metric as well
   * once keyValue or metricColumn is present, because the query variants that filter on metric
   * column or key value also filter on metric name. A failed check sends the event to the "error"
   * page, with the collected messages as its data provider; otherwise the requested page renders
   * unchanged.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    EventResult result = null;
    String[] params = null;
    String mCol = page.getProperty("metricColumn");
    String kValue = page.getProperty("keyValue");

    if (page.getName().equals("monitoring/statusCurrent")) {
      // Either filter is enough to require metric. For example, a statusCurrent page with only
      // metricColumn set is still checked for target, type and metric.
      if ((kValue != null) || (mCol != null))
        params = new String[] { "target", "type", "metric" };
      else {
        params = new String[] { "target", "type" };
      }
    }
    else if (page.getName().equals("monitoring/statusHistory")) {
      if ((kValue != null) || (mCol != null))
        params = new String[] { "target", "type", "metric", "pageType" };
      else {
        params = new String[] { "target", "type", "pageType" };
      }
    }
    MessageData msgData = new MessageData();
    // A true result means at least one required property failed the check, and msgData holds the
    // messages that the error page will show.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      if (m_log.isDebugEnabled()) {
        m_log.debug("Error occured in (violations)/(event cycle details) page property validation ");
      }
      // The error page receives its content only from msgData's data provider; none of the
      // report's own data is built on this path.
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      result = new EventResult(page);
    }
    return result;
  }

  /**
   * Records the table-navigation choice for this request only. A 1-based row number, or "all",
   * goes into the "tableNavValue" request attribute, which setupDisplayData reads to pick the
   * visible block. A blank or absent value leaves the attribute unset, so the table shows the
   * block that starts at the cached list's saved start.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    String value = event.getParameter("value");
    // The value is trimmed only for this blank test and is stored untrimmed, so " 26" reaches
    // setupDisplayData, fails Integer.parseInt and shows the first block.
    if ((value != null) && (value.trim().length() > 0)) {
      request.setAttribute("tableNavValue", value);
    }
    return new EventResult(page);
  }

  /**
   * Prepares a re-sort of the cached rows without querying again. Clearing _sorted stops sortData
   * from returning early on the next render, and resetting the start to 0 sends the table back to
   * its first block. The clicked column index and the state go into the request attributes "value"
   * and "state", which sortData reads. If nothing is cached yet, the next render queries fresh
   * rows, keeps the default order and ignores both attributes.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    // Must produce the same name that getStatusReportData uses for this page, otherwise the sort
    // flags would be cleared on a different entry or on none at all.
    String cacheName = getCachedSeverityDataName(context, page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null) {
      // The cache entry is a DictionaryData wrapper whose "alertData" value is the AlertData that
      // getStatusReportData stored.
      AlertData alertData = (AlertData)cacheData.selectValue(null, "alertData");
      if (alertData != null) {
        alertData._sorted = false;
        // Resetting the start here means the re-sorted table opens at its first 25 rows rather
        // than at the block the user was viewing.
        alertData._actualData.setStart(0);
      }
    }

    // Both attributes live only for this request; sortData reads them during the render that
    // follows this event.
    request.setAttribute("value", sortValue);
    request.setAttribute("state", sortState);

    return new EventResult(page);
  }

  /**
   * Drops the cached AlertData for this page, so the next getStatusReportData finds no entry,
   * queries the database again and returns to the default time order with the first block shown.
   * If no entry is cached, nothing happens.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    HttpSession session = context.getServletRequest().getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = getCachedSeverityDataName(context, page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null) {
      // Only the entry for this page's property set is reset; reports for other targets or filters
      // keep their cached rows.
      cacheMgr.resetCachedObject(session, cacheName);
    }
    return new EventResult(page);
  }

  /**
   * Switches between the open-alert view and a history period picked from the refresh-option list.
   * The value "OpenAlerts", in any case, removes pageType and targets statusCurrent. Any other
   * value is stored as pageType and targets statusHistory, keeping the page's other properties.
   * The new page then goes through doLoad, so the required-property checks for its page name apply
   * before it renders.
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    Dictionary properties = page.getProperties();
    String refOption = event.getParameter("refOptionChoice");

    if (!"OpenAlerts".equalsIgnoreCase(refOption))
      properties.put("pageType", refOption);
    else
    {
      // pageType is removed so the current page and its cache name no longer carry a history
      // period.
      String pgType = (String)properties.get("pageType");
      if (pgType != null) {
        properties.remove("pageType");
      }
    }

    Page newPage = null;
    if (("OpenAlerts".equalsIgnoreCase(refOption)) || (refOption == null))
      newPage = new Page("monitoring/statusCurrent", properties);
    else {
      newPage = new Page("monitoring/statusHistory", properties);
    }
    // doLoad's result decides whether the switched page renders or an error page is shown instead.
    return doLoad(context, newPage, event);
  }

  /**
   * Builds the four refresh-period choices under "refOption", in the order open alerts, last day,
   * last week, last month. Each choice has a localized name, the value that doRefreshToOption
   * expects and a "selected" flag. Only the choice whose value equals the page's pageType is
   * marked "true". On statusCurrent, where doRefreshToOption removes pageType, no choice is marked
   * unless the page carries pageType "OpenAlerts".
   */
  public static DataObject getRefreshOptionList(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled()) m_log.debug("StatusReportDataObject.getRefreshOptionList(): IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String pageType = page.getProperty("pageType");
    if (m_log.isDebugEnabled()) m_log.debug(new StringBuffer().append("pageType: ").append(pageType).toString());
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData data = new DictionaryData();
    // The list holds one DictionaryData for each choice, and each choice is a new object built
    // after the one before it.
    GenDataObjectList choiceList = new GenDataObjectList(false);

    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("OPEN_ALERTS"));
    choiceData.put("value", "OpenAlerts");
    if ("OpenAlerts".equals(pageType))
      choiceData.put("selected", "true");
    else {
      choiceData.put("selected", "false");
    }
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("LAST_DAY"));
    choiceData.put("value", "byDay");
    if ("byDay".equals(pageType))
      choiceData.put("selected", "true");
    else {
      choiceData.put("selected", "false");
    }
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");
    if ("byWeek".equals(pageType))
      choiceData.put("selected", "true");
    else {
      choiceData.put("selected", "false");
    }
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");
    if ("byMonth".equals(pageType))
      choiceData.put("selected", "true");
    else {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    // The list is exposed under "refOption", the same name that doRefreshToOption reads back as
    // "refOptionChoice" from the event.
    data.put("refOption", choiceList);
    if (m_log.isDebugEnabled()) m_log.debug("StatusReportDataObject.getRefreshOptionList(): OUT");
    return data;
  }

  /**
   * Supplies the refresh link and the refresh icon path. The link targets the current page with
   * all of its current properties plus event=refresh. The icon path is prefixed with the web
   * application's context path; for example, a context of "/app" gives "/app/images/refresh.gif".
   */
  public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();

    // A single extra event parameter, "refresh", is passed so that the destination keeps every
    // existing page property.
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "refresh");
    data.put("refreshUrl", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, page.getName()), page.getProperties(), eventParams));

    data.put("refreshIcon", new StringBuffer().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());

    return data;
  }

  /**
   * Main data provider for the report table. It reduces pageType to current or one history period,
   * builds the header and title, loads AlertData from the session cache or from the database,
   * sorts it, builds the visible block of display rows and adds the paging values. It then stores
   * the AlertData back in the cache. The "node" value is "errNode" on failure, "okMembersNode" in
   * member-status mode and "okNode" otherwise.
   */
  public static DataObject getStatusReportData(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    // Navigation context of the page; setupDisplayData copies it into the parameters of each
    // member target's home-page link.
    Map map = ContextUtil.getContext(page);

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Only memberStatus "true" and recursive "false" change behavior; any other text for either
    // property leaves the default.
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String mName = page.getProperty("metric");
    String mCol = page.getProperty("metricColumn");
    String kValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String memberStatus = page.getProperty("memberStatus");
    String recursive = page.getProperty("recursive");
    String alertType = page.getProperty("alertType");

    // Any pageType other than byDay, byWeek or byMonth, including "OpenAlerts" or none, is treated
    // as the current view. For example, "byYear" gets the current-alert query and columns.
    if ((pageType == null) || ((!pageType.equals("byDay")) && (!pageType.equals("byWeek")) && (!pageType.equals("byMonth"))))
    {
      pageType = "current";
    }
    DictionaryData data = new DictionaryData();

    String header = null;
    if (pageType.equals("current"))
      header = rb.getString("STATUS_REPORT");
    else {
      header = rb.getString("STATUS_HISTORY");
    }
    // Only the exact values "warning" and "critical" hide the alerts column and add a header
    // suffix; getQueryForStatusView narrows the severity filter for the same two values, so the
    // header and the rows agree.
    if ((alertType != null) && ((alertType.equals("warning")) || (alertType.equals("critical")))) {
      data.put("showAlertsColumn", "false");

      if (alertType.equals("warning"))
        header = new StringBuffer().append(header).append(" - ").append(rb.getString("WARNING_ALERTS")).toString();
      else
        header = new StringBuffer().append(header).append(" - ").append(rb.getString("CRITICAL_ALERTS")).toString();
    }
    else
    {
      data.put("showAlertsColumn", "true");
    }

    boolean bMemberStatus = false;

    // Member status takes precedence, so its header never gets a metric-column label, even when
    // metric and metricColumn are set and the query still filters on them.
    if ((memberStatus != null) && (memberStatus.equals("true")))
    {
      bMemberStatus = true;
    } else if ((mName != null) && (mName.trim().length() > 0) && (mCol != null) && (mCol.trim().length() > 0))
    {
      // The column metadata supplies the label that is appended after " : ", localized for the
      // target type through its NLS id, e.g. a header of "Status History : Label".
      MetricColumnMetadata col = MetricDetailUtil.getMetricColumnMetadata((ServletContext)bajaContext.getService(ServletContext.class, null), request, target, type, mName, mCol);

      String colLabel = col.getLabel();
      String colLabelNLSId = col.getLabelNLSId();
      colLabel = TargetMetricUtil.getLocalizedLabel(request, type, colLabel, colLabelNLSId);

      header = new StringBuffer().append(header).append(" : ").append(colLabel).toString();
    }

    // Recursion is on unless recursive is exactly "false". It only changes which membership table
    // the member-status queries join.
    boolean bRecursive = true;
    if ((recursive != null) && (recursive.equals("false"))) {
      bRecursive = false;
    }
    data.put("statusHeader", header);
    // The same header text is set as the request attribute "title" and, after MntrUtil formatting,
    // as "pageTitle" in the data.
    request.setAttribute("title", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    AlertData alertData = null;
    boolean dataRefresh = false;
    Exception ex = null;
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String cacheName = getCachedSeverityDataName(bajaContext, page);
    // A cache hit returns the AlertData stored by an earlier render, already sorted unless doSort
    // has cleared its flag. dataRefresh stays false, so sortData applies any requested re-sort.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null) {
      alertData = (AlertData)cacheData.selectValue(null, "alertData");
    }
    else {
      try {
        // dataRefresh marks rows that were just queried, which arrive in the query's descending
        // time order, so sortData records that order instead of sorting again.
        dataRefresh = true;
        alertData = getActualData(servletContext, request, target, type, mName, mCol, kValue, pageType, alertType, bMemberStatus, bRecursive);

        // The new cache wrapper is stored only at the end, after sorting and display setup have
        // run without error.
        cacheData = new DictionaryData();
        cacheData.put("alertData", alertData);
      }
      catch (Exception e) {
        // The exception is logged with its stack trace and kept so that the page can show its text
        // instead of a table.
        m_log.error(e.getMessage(), e);
        ex = e;
      }
    }
    // A failed query returns before anything is cached, so each later render tries the query again
    // until it succeeds.
    if (ex != null) {
      data.put("node", "errNode");
      data.put("errMsg", ex.toString());
      return data;
    }

    // The node name selects the page layout, and member mode needs the extra target and type
    // columns.
    if (bMemberStatus)
      data.put("node", "okMembersNode");
    else {
      data.put("node", "okNode");
    }

    // Sorting must come before setupDisplayData, because the visible block is taken by position
    // from the sorted full list and the display list copies the sorted column and direction.
    sortData(request, page, alertData, pageType, bMemberStatus, dataRefresh);

    setupDisplayData(servletContext, request, map, alertData, pageType, bMemberStatus);
    // actualList holds every fetched row, up to the row limit, while list holds only the block
    // built for this render.
    GenDataObjectList actualList = alertData._actualData;
    GenDataObjectList list = alertData._displayData;

    data.put("row", list);
    data.put("column", list.getColumnData());

    String anchor = "";
    // Paging controls appear only when there are more rows than one display block. The values are
    // 1-based: with 60 rows and a saved start of 25, value is "26", minValue "1" and maxValue
    // "60".
    if (actualList.getMax() > list.getBlockSize()) {
      data.put("blockSize", new StringBuffer().append(list.getBlockSize()).append("").toString());
      data.put("minValue", "1");
      data.put("maxValue", new StringBuffer().append(actualList.getMax()).append("").toString());
      data.put("value", new StringBuffer().append(actualList.getStart() + 1).append("").toString());
      anchor = "#table_top";
      data.put("anchor", "table_top");
    }
    // The table destination repeats the page and its properties and appends "#table_top" only when
    // paging controls are shown, so that paging returns the browser to the table anchor.
    data.put("tableDestination", new StringBuffer().append(BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null))).append(anchor).toString());

    // This is the time of the render in the client's format, not the time of the query; rows
    // served from the cache can be older.
    data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, new Date()));

    data.put("boldStyle", SeverityChartDataObject.getBoldStyle());
    // Set by getActualData when the query had more rows than the configured maximum. In that case
    // the list holds only the first maximum rows, and the page shows the limit message.
    if (alertData._exceededMaxNumRows) {
      data.put("exceededMaxNumRows", Boolean.TRUE);
      data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null, false));
    }

    // The data is stored on every successful render, including cache hits, so the sort flag and
    // the paging start set during this render carry over to the next one.
    cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);

    return data;
  }

  /**
   * Runs the report query and copies each result row into a DictionaryData, collecting the rows in
   * _actualData. Values are bound in the marker order of getQueryForStatusView: target or group
   * name, type, metric name if given, metric column if given, then the key value or each of its
   * ';'-separated parts. At most the configured maximum number of rows is kept. Any exception is
   * held until the connection, statement and result set have gone through JDBCUtil.close in
   * finally, and is then thrown again.
   */
  private static AlertData getActualData(ServletContext servletContext, HttpServletRequest request, String target, String type, String mName, String mCol, String kValue, String pageType, String alertType, boolean bMemberStatus, boolean bRecursive)
    throws Exception
  {
    AlertData alertData = new AlertData();
    // GenDataObjectList(false) is used for the full list, while setupDisplayData builds its block
    // with the true flag.
    GenDataObjectList list = new GenDataObjectList(false);
    int maxRows = SearchUtil.getMaxNumRows(servletContext);
    int count = 0;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Exception ex = null;
    try {
      conn = connSrv.getConnection(request);
      // The SQL text already has the severity filter, the day count and the key condition
      // formatted in; only the '?' markers are left to bind here.
      String query = getQueryForStatusView(pageType, kValue, mName, mCol, alertType, bMemberStatus, bRecursive);
      stmt = conn.prepareStatement(query);
      int idx = 1;
      // idx moves forward after each bind, so optional values fill the next free marker whatever
      // earlier filters were present.
      stmt.setString(idx, target);idx++;
      stmt.setString(idx, type);idx++;
      // Binding tests only whether mName, mCol and kValue are null, the same tests
      // getQueryForStatusView uses to pick its text, so the two methods must change together.
      if (mName != null) {
        stmt.setString(idx, mName);idx++;
      }
      if (mCol != null) {
        stmt.setString(idx, mCol);idx++;
      }
      if (kValue != null) {
        // Key values are split on ';' in the same way as in getQueryForStatusView: "a" binds once
        // against "= ?", while "a;b;c" binds three parts against an IN list with three markers.
        StringTokenizer st = new StringTokenizer(kValue, ";");
        if (st.countTokens() <= 1) {
          stmt.setString(idx, kValue);idx++;
        }
        else {
          // one bind value per key, matching the IN list placeholders
          while (st.hasMoreTokens()) {
            stmt.setString(idx, st.nextToken());idx++;
          }
        }
      }
      // The query is run once per data load; later sorts and paging work only on the rows held in
      // memory.
      result = stmt.executeQuery();
      // Current and history results have different column sets, so each branch looks up its own
      // column indexes once, before reading any rows.
      if (pageType.equals("current")) {
        int mnIndex = result.findColumn("metric_name");
        // The return value is discarded, but findColumn still throws SQLException if the column is
        // absent, so these calls check the select list.
        result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        result.findColumn("column_label");
        int cstIndex = result.findColumn("collection_timestamp");
        int sIndex = result.findColumn("severity_code");
        int kIndex = result.findColumn("key_value");
        result.findColumn("severity_guid");
        int aIndex = result.findColumn("message");
        int anIndex = result.findColumn("message_nlsid");
        int apIndex = result.findColumn("message_params");
        int tnIndex = 0;
        int ttIndex = 0;
        int ttdIndex = 0;
        // Only the member-status queries select target columns, so their indexes are looked up
        // only in that mode; otherwise they stay 0 and are never read.
        if (bMemberStatus) {
          tnIndex = result.findColumn("target_name");
          ttIndex = result.findColumn("target_type");
          ttdIndex = result.findColumn("type_display_name");
        }
        // count goes up only when a row exists, so it ends one above maxRows exactly when more
        // rows were available. With maxRows 3 and 5 rows, 3 rows are kept and count stops at 4;
        // with exactly 3 rows, count stays 3.
        while ((result.next()) && (++count <= maxRows)) {
          DictionaryData oneRow = new DictionaryData();
          // In a single-target report every row belongs to the requested target, and the type code
          // is also used as the row's display name.
          String memberTarget = target;
          String memberType = type;
          String memberTypeDisplay = type;

          if (bMemberStatus) {
            memberTarget = result.getString(tnIndex);
            memberType = result.getString(ttIndex);
            memberTypeDisplay = result.getString(ttdIndex);
          }
          String metricName = result.getString(mnIndex);
          String metricCol = result.getString(mcIndex);
          String keyValue = result.getString(kIndex);

          Timestamp timeStampDate = result.getTimestamp(cstIndex);

          // getInt returns 0 for SQL NULL, so every row gets an Integer severity code, which
          // setupDisplayData unboxes without a null check.
          int severityCode = result.getInt(sIndex);
          String statusMessage = result.getString(aIndex);
          String statusMessageNLSId = result.getString(anIndex);
          String statusMessageParams = result.getString(apIndex);

          oneRow.put("targetName", memberTarget);
          oneRow.put("targetType", memberType);
          oneRow.put("typeDisplayName", memberTypeDisplay);
          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricCol);
          // Optional values are stored only when they are non-null; setupDisplayData and
          // setupSortingColumn test each of them for null before using it.
          if (keyValue != null)
            oneRow.put("keyValue", keyValue);
          if (timeStampDate != null) {
            oneRow.put("timestamp", timeStampDate);
          }
          oneRow.put("severityCode", new Integer(severityCode));
          if (statusMessage != null)
            oneRow.put("message", statusMessage);
          if (statusMessageNLSId != null)
            oneRow.put("messageNLSId", statusMessageNLSId);
          if (statusMessageParams != null) {
            oneRow.put("messageParams", statusMessageParams);
          }
          // Rows are added in the query's order, descending collection timestamp, which sortData
          // records as the initial sort state.
          list.addItem(oneRow);
        }
      } else {
        // History texts alias their derived columns, so the start, end and duration names below
        // come from the select list of getQueryForStatusView.
        int mnIndex = result.findColumn("metric_name");
        result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        result.findColumn("column_label");
        int stdIndex = result.findColumn("start_timestamp_date");
        int etdIndex = result.findColumn("end_timestamp_date");
        // sev_duration_min is severity_duration times 60, rounded to two places, and is read as a
        // string so it can be shown unchanged.
        int sdIndex = result.findColumn("sev_duration_min");
        int sIndex = result.findColumn("severity_code");
        int kIndex = result.findColumn("key_value");
        result.findColumn("severity_guid");
        int aIndex = result.findColumn("message");
        int anIndex = result.findColumn("message_nlsid");
        int apIndex = result.findColumn("message_params");
        int tnIndex = 0;
        int ttIndex = 0;
        int ttdIndex = 0;
        if (bMemberStatus) {
          tnIndex = result.findColumn("target_name");
          ttIndex = result.findColumn("target_type");
          ttdIndex = result.findColumn("type_display_name");
        }
        // Same row limit as in the current branch: count ends above maxRows only when rows were
        // left over.
        while ((result.next()) && (++count <= maxRows)) {
          DictionaryData oneRow = new DictionaryData();
          String memberTarget = target;
          String memberType = type;
          // As in the current branch, the type code serves as the display name when rows are not
          // member rows.
          String memberTypeDisplay = type;

          if (bMemberStatus) {
            memberTarget = result.getString(tnIndex);
            memberType = result.getString(ttIndex);
            memberTypeDisplay = result.getString(ttdIndex);
          }
          String metricName = result.getString(mnIndex);
          String metricCol = result.getString(mcIndex);
          String keyValue = result.getString(kIndex);
          Timestamp startTS = result.getTimestamp(stdIndex);
          Timestamp endTS = result.getTimestamp(etdIndex);
          String sevDuration = result.getString(sdIndex);

          int severityCode = result.getInt(sIndex);
          String statusMessage = result.getString(aIndex);
          String statusMessageNLSId = result.getString(anIndex);
          String statusMessageParams = result.getString(apIndex);

          oneRow.put("targetName", memberTarget);
          oneRow.put("targetType", memberType);
          oneRow.put("typeDisplayName", memberTypeDisplay);
          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricCol);
          if (keyValue != null)
            oneRow.put("keyValue", keyValue);
          if (startTS != null) {
            // A null start leaves the key unset; the start-time comparator then meets a row
            // without a value.
            oneRow.put("startTimeStampDate", startTS);
          }
          // Closed alerts keep their real end under "endTimeStamp" for display. Every row also
          // gets "endTimeStampDate" for the end-time comparator. For an open alert this is 1.1
          // times the current epoch time (for example, a current time of 1,000,000 ms gives
          // 1,100,000 ms), which is later than every real end, so open alerts sort together at one
          // end of that column.
          if (endTS != null)
            oneRow.put("endTimeStamp", endTS);
          else {
            // still open: a future stand-in end time, used only for sorting
            endTS = new Timestamp(11L * System.currentTimeMillis() / 10L);
          }
          oneRow.put("endTimeStampDate", endTS);
          // A blank or null duration leaves "severityDuration" unset, which setupDisplayData shows
          // as currently open. The sort key becomes "-1", which is below any non-negative duration
          // when compared as a number.
          if ((sevDuration != null) && (sevDuration.trim().length() > 0))
            oneRow.put("severityDuration", sevDuration);
          else {
            sevDuration = "-1";
          }
          oneRow.put("severityDurationSort", sevDuration);

          oneRow.put("severityCode", new Integer(severityCode));
          if (statusMessage != null)
            oneRow.put("message", statusMessage);
          if (statusMessageNLSId != null)
            oneRow.put("messageNLSId", statusMessageNLSId);
          if (statusMessageParams != null) {
            oneRow.put("messageParams", statusMessageParams);
          }
          // The history row is complete here; the display step later reads only the keys set
          // above.
          list.addItem(oneRow);
        }
      }
      // Assigned only after every row has been read; on failure the exception below propagates and
      // no AlertData is returned.
      alertData._actualData = list;
    } catch (Exception e) {
      ex = e;
    } finally {
      // The close call runs on success and on failure, before the held exception is thrown again.
      JDBCUtil.close(conn, stmt, result);
    }
    if (ex != null) {
      throw ex;
    }
    // Set after the resources are closed; it is true only when the loop stopped because count
    // passed maxRows.
    alertData._exceededMaxNumRows = (count > maxRows);
    return alertData;
  }

  /**
   * Sets the column definitions on the full row list and sorts it when needed. Columns are
   * severity, then target and type in member mode, then open-since for current data or start, end
   * and duration for history, then message. Index 1 without members and 3 with members is
   * therefore the first time column, which the queries already order descending. Fresh rows only
   * record that state, cached rows that are already sorted return early, and otherwise the
   * requested column, or the default time column in descending order, is sorted.
   */
  private static void sortData(HttpServletRequest request, Page page, AlertData alertData, String pageType, boolean bMemberStatus, boolean dataRefresh)
  {
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    GenDataObjectList list = alertData._actualData;
    if (pageType.equals("current")) {
      // 5 columns with members (severity, target, type, open since, message) and 3 without; the
      // index increments below fill exactly that many slots.
      int colHeaderCount = bMemberStatus ? 5 : 3;

      ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
      int curHeaderCount = 0;
      // Severity uses the three-argument ColumnInfo without a column name, so getColumnName is not
      // expected to match "typeName" or "message" for it.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY"), new SeverityCodeComparator(), false);
      curHeaderCount++;

      if (bMemberStatus) {
        // Target and type columns exist only in member mode, which shifts every later column index
        // by two.
        columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
        curHeaderCount++;

        columnInfoArray[curHeaderCount] = new ColumnInfo("typeName", rb.getString("TYPE"), new TargetTypeComparator(), true);
        curHeaderCount++;
      }
      // Open-since compares the row key "timestamp", which getActualData fills from the collection
      // timestamp.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("OPEN_SINCE"), new TimestampComparator("timestamp"), false);
      curHeaderCount++;
      // Message sorts on the "comment" key, which setupSortingColumn fills with the full localized
      // text before such a sort.
      columnInfoArray[curHeaderCount] = new ColumnInfo("message", rb.getString("MESSAGE"), new NamedStringComparator("comment"), false);
      list.setColumnInfo(columnInfoArray);

      // Freshly queried rows are already in descending time order from the SQL, so column 1
      // (column 3 with members) is marked descending without sorting again.
      if (dataRefresh) {
        if (bMemberStatus)
          list.setSortState(3, false);
        else {
          list.setSortState(1, false);
        }
        alertData._sorted = true;
        return;
      }

      // A cached list that an earlier render sorted keeps its order; only doSort clears this flag.
      if (alertData._sorted) {
        return;
      }
      // value and state are the request attributes set by doSort in the same request. Without
      // value, the default time column is sorted in descending order.
      String sortValue = (String)request.getAttribute("value");
      String sortState = (String)request.getAttribute("state");
      if (sortValue != null) {
        int columnIndex = getSortColumn(sortValue, page);
        // getSortState is true only for "ascending", so a state of "ascending" sorts descending
        // and any other non-empty state, for example "descending", sorts ascending.
        boolean ascending = getSortState(sortState) ? false : true;
        String columnName = list.getColumnName(columnIndex);
        // The type and message columns compare values computed from the rows, so those values are
        // written into every row before the sort; other columns compare data already stored.
        if ((columnName != null) && ((columnName.equals("typeName")) || (columnName.equals("message"))))
        {
          setupSortingColumn(request, list, columnName);
        }
        // With an empty or absent state, the one-argument sort is called, and the list decides the
        // direction.
        if ((sortState != null) && (sortState.trim().length() > 0))
          list.sort(columnIndex, ascending);
        else
          list.sort(columnIndex);
      } else if (bMemberStatus) {
        list.sort(3, false);
      }
      else {
        list.sort(1, false);
      }
      // The flag makes later renders reuse this order until doSort or doRefresh intervenes.
      alertData._sorted = true;
    }
    else
    {
      // 7 columns with members and 5 without: severity, then target and type in member mode, then
      // start, end, duration in minutes and message.
      int colHeaderCount = bMemberStatus ? 7 : 5;

      ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
      int curHeaderCount = 0;
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY"), new SeverityCodeComparator(), false);
      curHeaderCount++;

      if (bMemberStatus) {
        columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
        curHeaderCount++;

        columnInfoArray[curHeaderCount] = new ColumnInfo("typeName", rb.getString("TYPE"), new TargetTypeComparator(), true);
        curHeaderCount++;
      }
      // Start time compares "startTimeStampDate", which getActualData sets only when the query
      // returned a start.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("START_TIME"), new TimestampComparator("startTimeStampDate"), false);
      curHeaderCount++;
      // End time compares "endTimeStampDate", which getActualData sets for every history row,
      // including open ones.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("END_TIME"), new TimestampComparator("endTimeStampDate"), false);
      curHeaderCount++;

      // Duration sorts on "severityDurationSort", which holds a string for every row and "-1" for
      // open alerts, rather than on the display value.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY_DURATION_MI"), new NamedNumericComparator("severityDurationSort"), false);

      curHeaderCount++;
      columnInfoArray[curHeaderCount] = new ColumnInfo("message", rb.getString("MESSAGE"), new NamedStringComparator("comment"), false);
      list.setColumnInfo(columnInfoArray);

      // As in the current branch, column 1 (column 3 with members) is the start time, the column
      // the history queries order by descending.
      if (dataRefresh) {
        if (bMemberStatus)
          list.setSortState(3, false);
        else {
          list.setSortState(1, false);
        }
        alertData._sorted = true;
        return;
      }

      if (alertData._sorted) {
        return;
      }
      String sortValue = (String)request.getAttribute("value");
      String sortState = (String)request.getAttribute("state");
      // Sort handling matches the current branch; only the column positions differ, so an index of
      // 5 means duration in member mode but message without members.
      if (sortValue != null) {
        int columnIndex = getSortColumn(sortValue, page);
        boolean ascending = getSortState(sortState) ? false : true;
        String columnName = list.getColumnName(columnIndex);
        if ((columnName != null) && ((columnName.equals("typeName")) || (columnName.equals("message"))))
        {
          setupSortingColumn(request, list, columnName);
        }
        if ((sortState != null) && (sortState.trim().length() > 0))
          list.sort(columnIndex, ascending);
        else
          list.sort(columnIndex);
      } else if (bMemberStatus) {
        list.sort(3, false);
      }
      else {
        list.sort(1, false);
      }
      alertData._sorted = true;
    }
  }

  /**
   * Writes the value that a computed sort column compares into every row of the full list, not
   * just the visible block, so the sort covers all rows. For "typeName", each row gets the
   * localized label of its target type, or the query's display name when no label exists. For
   * "message", each row's "comment" gets the full localized message, or the MESSAGE_NOT_DEFINED
   * text when the raw message is null or blank. The values stay in the cached rows.
   */
  private static void setupSortingColumn(HttpServletRequest request, GenDataObjectList actualDataList, String columnName)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String messageNotDefined = mntrRB.getString("MESSAGE_NOT_DEFINED");

    if (columnName.equals("typeName")) {
      HashMap typeDisplayNames = new HashMap();
      for (int i = 0; i < actualDataList.getMax(); i++) {
        DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);
        String memberType = (String)row.selectValue(null, "targetType");

        // Labels are looked up once for each type code and then reused, so 500 rows of two types
        // need only two label lookups.
        String memberTypeDisplay = (String)typeDisplayNames.get(memberType);
        if (memberTypeDisplay == null) {
          memberTypeDisplay = (String)row.selectValue(null, "typeDisplayName");
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = localizedType != null ? localizedType : memberTypeDisplay;
          typeDisplayNames.put(memberType, memberTypeDisplay);
        }
        // Written under the same "typeName" key that names the type column, so the column's rows
        // carry the label that is shown.
        row.put("typeName", memberTypeDisplay);
      }
    }
    else if (columnName.equals("message")) {
      for (int i = 0; i < actualDataList.getMax(); i++) {
        DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);

        String memberType = (String)row.selectValue(null, "targetType");
        String statusMessage = (String)row.selectValue(null, "message");
        String statusMessageNLSId = (String)row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String)row.selectValue(null, "messageParams");

        // Unlike the display rows, the sort text is not cut at 90 characters, so messages that
        // share their first 90 characters still sort by their full text.
        String message = messageNotDefined;
        if ((statusMessage != null) && (statusMessage.trim().length() > 0)) {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType, statusMessage, statusMessageNLSId, statusMessageParams);
        }
        row.put("comment", message);
      }
    }
  }

  /**
   * Builds the visible rows from the sorted full list into a new display list stored in
   * _displayData, copying the column info and sort state so the table shows the current sort. The
   * window is 25 rows from a 1-based position, taken from the "tableNavValue" attribute or,
   * without one, from the list's saved start; "all" shows every row. Each display row carries
   * formatted dates, a severity icon path, a message cut to 90 characters plus "...", a
   * metric-details link and, in member mode, the target name, localized type and home-page link.
   */
  private static void setupDisplayData(ServletContext servletContext, HttpServletRequest request, Map map, AlertData alertData, String pageType, boolean bMemberStatus)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String messageNotDefined = mntrRB.getString("MESSAGE_NOT_DEFINED");

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator metricDetailsURLG = null;

    GenDataObjectList actualDataList = alertData._actualData;

    // A new display list is made on every render, so rows from a previous block never remain in
    // it.
    GenDataObjectList displayList = new GenDataObjectList(true);
    alertData._displayData = displayList;
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null) {
      displayList.setColumnInfo(columnInfo);
    }
    // The display list reports the same sorted column and direction as the full list, so the table
    // headers show the active sort.
    displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

    // Window selection with 60 rows: no attribute and a saved start of 25 gives rows 26 to 50;
    // "51" gives rows 51 to 60 and saves start 50; "100" is past the end, so it gives rows 1 to 25
    // and saves start 0; "all" gives rows 1 to 60; a non-numeric value gives rows 1 to 25 without
    // changing the saved start.
    String value = (String)request.getAttribute("tableNavValue");
    int start = 0;
    boolean showAll = false;
    if (value == null) {
      // The saved start is 0-based, so 1 is added to match the 1-based navigation values.
      start = actualDataList.getStart() + 1;
    }
    else if (value.equals("all"))
    {
      showAll = true;
    } else {
      try {
        start = Integer.parseInt(value);
      } catch (NumberFormatException e) {
        start = 0;
      }
    }
    int listMaxSize = actualDataList.getMax();
    int counterStart = 0;
    // This default covers a start of 0 or less and a non-numeric value; an empty list gives
    // counterEnd 0, and no display rows are built.
    int counterEnd = listMaxSize > 25 ? 25 : listMaxSize;

    if (start > 0) {
      if (start > listMaxSize) {
        counterStart = 0;
        // setStart saves the window on the cached full list, so later renders without a navigation
        // value stay on this block.
        actualDataList.setStart(0);
      } else {
        counterStart = start - 1;
        actualDataList.setStart(start - 1);
      }

      // The window ends 25 rows after its start or at the last row, whichever comes first.
      if (listMaxSize > counterStart + 25)
        counterEnd = counterStart + 25;
      else {
        counterEnd = listMaxSize;
      }
    } else if (showAll) {
      // Show-all rows start at index 0, and the display list is flagged so it knows every row is
      // present.
      displayList.setShowAll(true);
      counterEnd = listMaxSize;
    }

    // propMap starts from the page's navigation context, and only its target and type change for
    // each member row.
    HashMap propMap = new HashMap();
    HashMap msgMap = new HashMap();
    ContextUtil.setContext(propMap, map);
    ContextUtil.setContext(msgMap, map);

    // Both loops read rows by position in the sorted full list, so the block follows the current
    // sort order.
    if (pageType.equals("current")) {
      for (int i = counterStart; i < counterEnd; i++) {
        DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);

        String memberTarget = (String)row.selectValue(null, "targetName");
        String memberType = (String)row.selectValue(null, "targetType");
        String memberTypeDisplay = (String)row.selectValue(null, "typeDisplayName");
        String metricName = (String)row.selectValue(null, "metricName");
        String metricCol = (String)row.selectValue(null, "metricColumn");
        String keyValue = (String)row.selectValue(null, "keyValue");
        Timestamp timeStampDate = (Timestamp)row.selectValue(null, "timestamp");
        // The severity code is always present as an Integer because getActualData stores it for
        // every row.
        int severityCode = ((Integer)row.selectValue(null, "severityCode")).intValue();
        String statusMessage = (String)row.selectValue(null, "message");
        String statusMessageNLSId = (String)row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String)row.selectValue(null, "messageParams");

        DictionaryData oneRow = new DictionaryData();

        // Target and type cells are filled only in member mode; single-target rows leave those
        // keys unset.
        if (bMemberStatus) {
          oneRow.put("targetName", memberTarget);

          // The localized type label takes precedence over the query's display name when one
          // exists.
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = localizedType != null ? localizedType : memberTypeDisplay;
          oneRow.put("typeName", memberTypeDisplay);

          propMap.put("target", memberTarget);
          propMap.put("type", memberType);
          // The home-page link is added only when a URL is returned for that target type; the
          // target name is shown either way.
          String memberTargetDest = IntegrationManager.getTargetHomepageURL(servletContext, request, memberType, propMap);

          if (memberTargetDest != null) {
            oneRow.put("targetDest", memberTargetDest);
          }

        }

        if (timeStampDate != null) {
          // collectionTSString is the open-since time formatted in the client locale; rows without
          // a timestamp show no time.
          oneRow.put("collectionTSString", NLSUtil.getFormattedDate(locale, timeStampDate));
        }

        oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severityCode));

        // Raw messages are localized with their NLS id and parameters, then cut to 90 characters
        // plus "...", so a 120-character message shows 93 characters. A null or blank raw message
        // shows the MESSAGE_NOT_DEFINED text, which is not cut.
        String message = messageNotDefined;
        if ((statusMessage != null) && (statusMessage.trim().length() > 0)) {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType, statusMessage, statusMessageNLSId, statusMessageParams);

          if (message.length() > 90) {
            message = new StringBuffer().append(message.substring(0, 90)).append("...").toString();
          }
        }
        oneRow.put("comment", message);

        // msgMap is cleared before each row so that a keyValue from one row never carries into the
        // next row's link.
        msgMap.clear();
        msgMap.put("target", memberTarget);
        msgMap.put("type", memberType);
        msgMap.put("metric", metricName);
        msgMap.put("metricColumn", metricCol);
        if (keyValue != null) {
          msgMap.put("keyValue", keyValue);
        }
        // Every message link opens metric details with pageType "byDay", whatever period this
        // report shows.
        msgMap.put("pageType", "byDay");
        metricDetailsURLG = im.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", msgMap);

        String messageUrl = metricDetailsURLG.getURL(servletContext, request, msgMap);

        // commentDest is added only when the generator returns a URL; the message text is shown
        // either way.
        if (messageUrl != null) {
          oneRow.put("commentDest", messageUrl);
        }

        displayList.addItem(oneRow);
      }
    }
    else
    {
      // History rows are built the same way, with start, end and duration in place of the
      // open-since time.
      for (int i = counterStart; i < counterEnd; i++) {
        DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);

        String memberTarget = (String)row.selectValue(null, "targetName");
        String memberType = (String)row.selectValue(null, "targetType");
        String memberTypeDisplay = (String)row.selectValue(null, "typeDisplayName");
        String metricName = (String)row.selectValue(null, "metricName");
        String metricCol = (String)row.selectValue(null, "metricColumn");
        String keyValue = (String)row.selectValue(null, "keyValue");
        Timestamp startTS = (Timestamp)row.selectValue(null, "startTimeStampDate");
        // Reads "endTimeStamp", which holds only real end times and not the sort key
        // "endTimeStampDate", so open alerts show no end time.
        Timestamp endTS = (Timestamp)row.selectValue(null, "endTimeStamp");
        String sevDuration = (String)row.selectValue(null, "severityDuration");

        int severityCode = ((Integer)row.selectValue(null, "severityCode")).intValue();
        String statusMessage = (String)row.selectValue(null, "message");
        String statusMessageNLSId = (String)row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String)row.selectValue(null, "messageParams");

        DictionaryData oneRow = new DictionaryData();

        if (bMemberStatus) {
          oneRow.put("targetName", memberTarget);

          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = localizedType != null ? localizedType : memberTypeDisplay;
          oneRow.put("typeName", memberTypeDisplay);

          propMap.put("target", memberTarget);
          propMap.put("type", memberType);
          String memberTargetDest = IntegrationManager.getTargetHomepageURL(servletContext, request, memberType, propMap);

          if (memberTargetDest != null) {
            oneRow.put("targetDest", memberTargetDest);
          }

        }

        // Start and end are formatted in the client locale, like the open-since time of current
        // rows.
        if (startTS != null) {
          oneRow.put("startTimeStamp", NLSUtil.getFormattedDate(locale, startTS));
        }
        if (endTS != null)
          oneRow.put("endTimeStamp", NLSUtil.getFormattedDate(locale, endTS));
        // A missing duration means getActualData found none, and the localized CURRENTLY_OPEN text
        // is shown in place of minutes.
        if (sevDuration != null) {
          oneRow.put("severityDuration", sevDuration);
        }
        else
        {
          oneRow.put("severityDuration", mntrRB.getString("CURRENTLY_OPEN"));
        }

        oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severityCode));

        // Same localization and 90-character cut as for current rows.
        String message = messageNotDefined;
        if ((statusMessage != null) && (statusMessage.trim().length() > 0)) {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType, statusMessage, statusMessageNLSId, statusMessageParams);

          if (message.length() > 90) {
            message = new StringBuffer().append(message.substring(0, 90)).append("...").toString();
          }
        }
        oneRow.put("comment", message);

        // Metric-details links are built as for current rows, again with pageType "byDay".
        msgMap.clear();
        msgMap.put("target", memberTarget);
        msgMap.put("type", memberType);
        msgMap.put("metric", metricName);
        msgMap.put("metricColumn", metricCol);
        if (keyValue != null) {
          msgMap.put("keyValue", keyValue);
        }
        msgMap.put("pageType", "byDay");
        metricDetailsURLG = im.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", msgMap);

        String messageUrl = metricDetailsURLG.getURL(servletContext, request, msgMap);

        if (messageUrl != null) {
          oneRow.put("commentDest", messageUrl);
        }

        displayList.addItem(oneRow);
      }
    }
  }

  /**
   * Collects the names of the page properties that identify a report and passes them, with the
   * page, to CacheUtil.getCachedObjectName. target and type are always listed, and every other
   * property only when it is non-blank. returnUrl is listed only when it points somewhere other
   * than the two status pages, so a return link to either page does not change the name list.
   * doSort, doRefresh and getStatusReportData all call this method and must see the same page
   * properties to reach the same entry.
   */
  protected static String getCachedSeverityDataName(BajaContext bajaContext, Page page)
  {
    // The paths of both status pages are computed only so that returnUrl can be compared against
    // them.
    String statusCurrentPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/statusCurrent");

    String statusHistoryPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/statusHistory");

    Vector cacheNameParam = new Vector();
    String metName = page.getProperty("metric");
    String metCol = page.getProperty("metricColumn");
    String key = page.getProperty("key");
    String kValue = page.getProperty("keyValue");
    String stTimeStamp = page.getProperty("startTimeStamp");
    String spTimeStamp = page.getProperty("endTimeStamp");
    String pgType = page.getProperty("pageType");
    String retUrl = page.getProperty("returnUrl");
    String memberStatus = page.getProperty("memberStatus");
    String recursive = page.getProperty("recursive");
    String alertType = page.getProperty("alertType");

    // The vector holds property names, not values; the list therefore differs between pages that
    // set different filters.
    cacheNameParam.addElement("target");
    cacheNameParam.addElement("type");
    if ((metName != null) && (metName.trim().length() > 0))
      cacheNameParam.addElement("metric");
    if ((metCol != null) && (metCol.trim().length() > 0))
      cacheNameParam.addElement("metricColumn");
    if ((key != null) && (key.trim().length() > 0))
      cacheNameParam.addElement("key");
    if ((kValue != null) && (kValue.trim().length() > 0))
      cacheNameParam.addElement("keyValue");
    if ((stTimeStamp != null) && (stTimeStamp.trim().length() > 0))
      cacheNameParam.addElement("startTimeStamp");
    if ((spTimeStamp != null) && (spTimeStamp.trim().length() > 0))
      cacheNameParam.addElement("endTimeStamp");
    if ((pgType != null) && (pgType.trim().length() > 0))
      cacheNameParam.addElement("pageType");
    // For example, a returnUrl equal to the statusHistory path is left out, while a link back to
    // any other page is listed.
    if ((retUrl != null) && (retUrl.trim().length() > 0) && (!retUrl.equals(statusCurrentPageName)) && (!retUrl.equals(statusHistoryPageName)))
    {
      cacheNameParam.addElement("returnUrl");
    }
    if ((memberStatus != null) && (memberStatus.trim().length() > 0))
      cacheNameParam.addElement("memberStatus");
    if ((recursive != null) && (recursive.trim().length() > 0))
      cacheNameParam.addElement("recursive");
    if ((alertType != null) && (alertType.trim().length() > 0))
      cacheNameParam.addElement("alertType");
    return CacheUtil.getCachedObjectName(page, cacheNameParam);
  }

  /**
   * Selects one of 30 SQL texts and formats its placeholders. The first choice is current or
   * history. The next is group members through mgmt$group_flat_memberships when recursive, group
   * members through mgmt_target_memberships otherwise, or a single target. The last is one of five
   * metric filters: none, metric, metric and key, metric and column, or metric, column and key.
   * MessageFormat fills {0} with the severity condition, {1} with the day count in history texts
   * or the key condition in current ones, and {2} with the history key condition.
   */
  protected static String getQueryForStatusView(String pageType, String kValue, String mName, String mCol, String alertType, boolean bMemberStatus, boolean bRecursive)
  {
    String query = "";

    // Severity filter defaults are codes 20 and 25 for current data, plus 15 for history.
    // alertType "warning" narrows the filter to 20 and "critical" to 25; any other alertType keeps
    // the default.
    String alertTypeClause = " IN (20, 25 ) ";
    if (!pageType.equals("current"))
      alertTypeClause = " IN (15, 20, 25 ) ";
    if (alertType != null)
    {
      if (alertType.equals("warning"))
        alertTypeClause = " = 20";
      else if (alertType.equals("critical")) {
        alertTypeClause = " = 25";
      }
    }
    boolean hasKeyValue = false;
    String keyClause = "";
    // The key condition has one '?' for each ';'-separated part: "a" gives " = ? " and "a;b;c"
    // gives " IN ( ? ,? ,? )", matching the binds in getActualData.
    if (kValue != null) {
      hasKeyValue = true;
      StringTokenizer st = new StringTokenizer(kValue, ";");
      if (st.countTokens() <= 1) {
        keyClause = " = ? ";
      }
      else {
        // one bind placeholder per key value
        StringBuffer sb = new StringBuffer();
        sb.append(" IN ( ");
        for (int i = 0; st.hasMoreTokens(); i++) {
          if (i > 0) sb.append(",");
          st.nextToken();
          sb.append("? ");
        }
        sb.append(")");
        keyClause = sb.toString();
      }
    }

    // Current texts read the current-severity table and order by collection_timestamp descending.
    if (pageType.equals("current")) {
      if (bMemberStatus) {
        if (bRecursive) {
          if (mName == null) {
            // Recursive member text with no metric filter, binding the group name and type. The
            // DISTINCT subquery keeps each target whose guid equals the member guid or the
            // composite guid of a membership row, so the group's own alerts appear with its
            // members' alerts. In the category conditions, '' '' becomes ' ' after MessageFormat,
            // so a metric whose category property is a single space matches every target.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt$group_flat_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
          }
          else if ((mCol == null) && (kValue == null)) {
            // Adds met.metric_name = ?, which binds the metric name as the third value.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt$group_flat_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
          }
          else if ((mCol == null) && (kValue != null)) {
            // Metric and key filter: binds the metric name and then each key part into the {1}
            // condition; no metric-column filter applies.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt$group_flat_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        s.key_value {1}").append("     AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
          }
          else if ((mCol != null) && (kValue == null)) {
            // Metric and column filter: binds the metric name and then the metric column.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt$group_flat_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
          }
          else {
            // All filters: binds metric name, metric column and then the key parts, in that order.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt$group_flat_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?  and").append("        s.key_value {1}").append("     AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
          }
        }
        else if (mName == null) {
          // Non-recursive member texts are the same as the recursive ones but join
          // mgmt_target_memberships instead of mgmt$group_flat_memberships.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt_target_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
        }
        else if ((mCol == null) && (kValue == null)) {
          // Non-recursive member text with the metric filter, binding the metric name third.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt_target_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
        }
        else if ((mCol == null) && (kValue != null)) {
          // Non-recursive member text with metric and key filters, the key condition going into
          // {1}.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt_target_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        s.key_value {1}").append("     AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
        }
        else if ((mCol != null) && (kValue == null)) {
          // Non-recursive member text with metric and column filters.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt_target_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
        }
        else {
          // Non-recursive member text with metric, column and key filters.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from ( SELECT DISTINCT t.target_name, t.target_type,").append("                 t.type_display_name, t.target_guid,").append("                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                 t.category_prop_3, t.category_prop_4, t.category_prop_5").append("            FROM mgmt_targets t, mgmt_target_memberships m").append("           WHERE m.composite_target_name = ? and").append("                 m.composite_target_type = ? and").append("                 (m.member_target_guid = t.target_guid or").append("                  m.composite_target_guid = t.target_guid) ) tgt,").append("        mgmt_current_severity s, mgmt_metrics met").append("  where tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?  and").append("        s.key_value {1}").append("     AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
        }
      }
      else if (mName == null) {
        // Single-target text: the target is matched by name and type directly in mgmt_targets, and
        // no target columns are selected, so getActualData takes the target values from its
        // arguments. SELECT DISTINCT removes duplicate rows from the joins.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s").append("  where tgt.target_name= ? and tgt.target_type= ? and").append("        tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
      }
      else if ((mCol == null) && (kValue == null)) {
        // Single target with the metric filter.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s").append("  where tgt.target_name= ? and tgt.target_type= ? and").append("        tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
      }
      else if ((mCol == null) && (kValue != null)) {
        // Single target with metric and key filters, the key condition going into {1}.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s").append("  where tgt.target_name= ? and tgt.target_type= ? and").append("        tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        s.key_value {1}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
      }
      else if ((mCol != null) && (kValue == null)) {
        // Single target with metric and column filters.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s").append("  where tgt.target_name= ? and tgt.target_type= ? and").append("        tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
      }
      else {
        // Single target with metric, column and key filters.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        s.collection_timestamp, s.severity_code, s.key_value,").append("        s.severity_guid, s.message, s.message_nlsid, s.message_params,").append("       met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s").append("  where tgt.target_name= ? and tgt.target_type= ? and").append("        tgt.target_guid = s.target_guid and").append("        s.severity_code {0} and").append("        met.metric_guid = s.metric_guid and").append("        met.metric_name = ?  and").append("        met.metric_column = ?  and").append("        s.key_value {1}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append(" order by collection_timestamp desc").toString();
      }
      // Only the key variants contain {1}. MessageFormat still runs without a key, because it also
      // replaces {0} and turns '' '' into ' '.
      if (hasKeyValue) {
        query = MessageFormat.format(query, new Object[] { alertTypeClause, keyClause });
      }
      else {
        query = MessageFormat.format(query, new Object[] { alertTypeClause });
      }
    }
    else
    {
      // Day count for the history window: byDay gives 1, byWeek 7, and any other value 31. From
      // getStatusReportData, any other value can only be byMonth, because "current" never reaches
      // this branch.
      String pageIntVal = "1";
      if (pageType.equals("byDay"))
        pageIntVal = "1";
      else if (pageType.equals("byWeek"))
        pageIntVal = "7";
      else
        pageIntVal = "31";
      if (bMemberStatus) {
        if (bRecursive) {
          if (mName == null) {
            // History texts read mgmt_severity and keep a row when its start lies in the last {1}
            // days, its end (start plus severity_duration/24 days) lies in that window, or it
            // started earlier and has no duration yet. For example, byWeek keeps an alert that
            // began ten days ago and is still open, and one that began ten days ago and ended
            // three days ago.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt$group_flat_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
          }
          else if ((mCol == null) && (kValue == null)) {
            // Recursive member history with the metric filter, binding the metric name third.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt$group_flat_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
          }
          else if ((mCol == null) && (kValue != null)) {
            // In history texts the key condition is {2}, because {1} already holds the day count.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt$group_flat_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and s.key_value {2}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
          }
          else if ((mCol != null) && (kValue == null)) {
            // Recursive member history with metric and column filters.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt$group_flat_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
          }
          else {
            // Recursive member history with metric, column and key filters, binding the key parts
            // last.
            query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt$group_flat_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    and s.key_value {2}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
          }
        }
        else if (mName == null) {
          // Non-recursive member history joins mgmt_target_memberships; otherwise it matches the
          // recursive texts.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt_target_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
        }
        else if ((mCol == null) && (kValue == null)) {
          // Non-recursive member history with the metric filter.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt_target_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
        }
        else if ((mCol == null) && (kValue != null)) {
          // Non-recursive member history with metric and key filters, the key condition going into
          // {2}.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt_target_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and s.key_value {2}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
        }
        else if ((mCol != null) && (kValue == null)) {
          // Non-recursive member history with metric and column filters.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt_target_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
        }
        else {
          // Non-recursive member history with metric, column and key filters.
          query = new StringBuffer().append("  select tgt.target_name, tgt.target_type, tgt.type_display_name,").append("        met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from (select distinct t.target_guid, t.target_name,").append("                t.target_type, t.type_display_name,").append("                t.type_meta_ver, t.category_prop_1, t.category_prop_2,").append("                t.category_prop_3, t.category_prop_4, t.category_prop_5").append("           from mgmt_targets t, mgmt_target_memberships m").append("          where m.composite_target_name= ?").append("            and m.composite_target_type= ?").append("            and (m.member_target_guid = t.target_guid").append("             or m.composite_target_guid = t.target_guid)) tgt,").append("        mgmt_metrics met, mgmt_severity s").append("  where tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    and s.key_value {2}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
        }
      }
      else if (mName == null) {
        // Single-target history matches the target by name and type and uses SELECT DISTINCT; its
        // window conditions are the same as in the member texts.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s").append("  where tgt.target_name= ? and tgt.target_type= ?").append("    and tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
      }
      else if ((mCol == null) && (kValue == null)) {
        // Single-target history with the metric filter.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s").append("  where tgt.target_name= ? and tgt.target_type= ?").append("    and tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
      }
      else if ((mCol == null) && (kValue != null)) {
        // Single-target history with metric and key filters, the key condition going into {2}.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s").append("  where tgt.target_name= ? and tgt.target_type= ?").append("    and tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and s.key_value {2}").append("     AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
      }
      else if ((mCol != null) && (kValue == null)) {
        // Single-target history with metric and column filters.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s").append("  where tgt.target_name= ? and tgt.target_type= ?").append("    and tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
      }
      else {
        // Single-target history with metric, column and key filters.
        query = new StringBuffer().append("  select distinct met.metric_name, met.metric_column,").append("        round(s.severity_duration*60, 2) AS sev_duration_min,").append("       s.collection_timestamp AS start_timestamp_date,").append("        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,").append("        s.severity_code, s.key_value, s.severity_guid,").append("        s.message, s.message_nlsid, s.message_params,").append("        met.metric_label, met.column_label").append("   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s").append("  where tgt.target_name= ? and tgt.target_type= ?").append("    and tgt.target_guid = s.target_guid").append("    and s.severity_code {0}").append("    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)").append("    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))").append("    and met.metric_guid = s.metric_guid").append("    and met.metric_name = ?").append("    and met.metric_column = ?").append("    and s.key_value {2}").append("    AND met.type_meta_ver = tgt.type_meta_ver").append("   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')").append("   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')").append("   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')").append("   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')").append("   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')").append("  order by start_timestamp_date desc").toString();
      }
      // The day count is passed as a string and inserted unchanged, e.g. "sysdate - 7" for byWeek;
      // the key condition fills {2} only in the key variants.
      if (hasKeyValue) {
        query = MessageFormat.format(query, new Object[] { alertTypeClause, pageIntVal, keyClause });
      }
      else {
        query = MessageFormat.format(query, new Object[] { alertTypeClause, pageIntVal });
      }
    }
    if (m_log.isDebugEnabled()) m_log.debug(new StringBuffer().append("getQueryForStatusView query=\n").append(query).toString());
    return query;
  }

  /**
   * Parses the clicked column index. A non-numeric value falls back to the default time column, 1,
   * or 3 when memberStatus is "true". For example, "2" returns 2, and "x" on a member page returns
   * 3. The index is not range-checked here.
   */
  private static int getSortColumn(String sortValue, Page page)
  {
    int columnIndex = 0;

    String memberStatus = page.getProperty("memberStatus");
    boolean bMemberStatus = false;
    if ((memberStatus != null) && (memberStatus.equals("true"))) {
      bMemberStatus = true;
    }
    if (bMemberStatus)
      columnIndex = 3;
    else {
      columnIndex = 1;
    }
    // The parse failure is swallowed so that the default index set above remains the result.
    try {
      columnIndex = Integer.parseInt(sortValue);
    } catch (NumberFormatException e) {
    }
    return columnIndex;
  }

  /**
   * Returns true only for the exact text "ascending"; null and any other text, including
   * "Ascending", return false.
   */
  private static boolean getSortState(String sortState)
  {
    boolean ascending = false;

    if (sortState == null) {
      return false;
    }
    if ("ascending".equals(sortState)) {
      ascending = true;
    }
    return ascending;
  }
}

/*
 * Builds the data behind an end-to-end trace results page: a sortable per-URL table of server,
 * servlet/JSP, EJB and JDBC times with a stacked cigar per row, two aggregate pie charts, and
 * drill-down links to detail pages. Callers set the target name, type and non-target flag first,
 * because setTraceResults reads them when it validates the results, builds the shared link
 * parameters and component detail links, and flags invalid or truncated traces with an error
 * message. prepareUIData then builds the table, cigars and chart data, after which the table
 * getters, sort and chart accessors have data to return. Totals are read from the trace results
 * and returned as decimal strings.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/** This is main class which feeds all the data for the e2e main result page.
 */
public class TraceResultsOverview
{
  /**
   * Debug messages go to this shared logging category; each debug call is guarded by
   * isDebugEnabled so its message strings are built only when debugging is on.
   */
  private static final Category m_log = Category.getInstance( "console.csm.target");
  private String txnName = null;

  private static final Double zero = new Double(0.0);

  /**
   * Maximum length passed to truncURL for the table's URL column; truncURL also falls back to it
   * when given a length of zero or less.
   */
  private static final int TABLE_URL_TRUNC_SIZE = 180;

  /**
   * Wraps the row list under the key tableDataKey; stays null until populateData runs, and
   * getColumnHeaderData and sort read the rows back through that key.
   */
  private DataObject urlE2ETableData = null;
  private UINode e2eUrlTableLegend;

  /**
   * Built on the first call to getColumnFormats and reused afterwards.
   */
  private GenDataObjectList columnFormatsData = null;
  /**
   * Cached by getTableDestination after its first call, so later changes to the transaction name
   * or target do not reach it.
   */
  private String tableDest = null;

  private String header = null;

  private HttpServletRequest request;
  /**
   * Shared by all instances and created lazily by getRowStyle.
   */
  private static CSSStyle s_warningStyle = null;
  private static CSSStyle s_criticalStyle = null;
  private String colorTipText = null;
  /**
   * Extra pixels per URL beyond the first in getUrlChartHeight.
   */
  private final int PER_URL_CHART_HEIGHT = 30;
  private final int TOTAL_RESP_CHART_HT = 200;
  /**
   * Base height of the server time pie chart; prepareTotalSrvTimeAggChart subtracts 20 for each
   * component whose total time is zero.
   */
  private final int SRV_RESP_CHART_HT = 220;
  private int srvTimeHeight = SRV_RESP_CHART_HT;
  private int totalRespChartHeight = TOTAL_RESP_CHART_HT;
  private int otherTimeIndicator = 0;
  private String basePath = "";

  private String svltDetailsLink = null;
  private String ejbDetails = null;
  private String jdbcDetails = null;
  private String detailPageUrl = null;
  /**
   * Shared query parameters for detail links: filled by setTraceResults, then changed in place by
   * populateData, which sets urlIndex and j2eecomp before each per-URL link is built.
   */
  private HashMap params = null;


  /**
   * Set only through setTraceResults; while it is null the totals getters return empty strings.
   */
  TraceResults traceResults = null;
  ArrayList browserTimingData = null;
  /**
   * Rows of label and value pairs for the two pie charts, rebuilt on each prepareUIData.
   */
  private Vector  totRespChData = null;
  private Vector  totSrvTimeChData = null;
  /**
   * Selects which message node the page shows; okNode until setErrorMsg or setWarnMsg replaces it,
   * and the latest call wins.
   */
  private String nodeValue = "okNode";
  private String errorMessage = null;
  private String warnMessage = null;
  private TxnPlayBackResults browserDataBean = null;
  private String tgtName, tgtType;
  private boolean isNonTgtTxn = false;
  DecimalFormat fmt = new DecimalFormat("#####");

  /**
   * Row key under which each table row holds its cigar.
   */
  protected static final String CIGAR = "cigar";
  /**
   * Filled by classForName on first use in init and reused by later instances.
   */
  static Class websiteResourceBundleClass;


  /**
   * The request supplies the locale for the resource bundle in init and for the messages built
   * later.
   */
  public TraceResultsOverview(HttpServletRequest request)
  {
    this.request = request;
    init();
  }


  /**
   * The base path is put in front of every link this class builds; with the other constructor it
   * stays empty.
   */
  public TraceResultsOverview(String txnName, String basePath,
                              HttpServletRequest request)
  {
    this.txnName = txnName;
    this.request = request;
    this.basePath = basePath;
    init();
  }


  private void init()
  {
    // Loads the website resource bundle in the request's locale, resolving the bundle class only
    // once and keeping it in the static field.
    ResourceBundle wsRb = ResourceBundle.getBundle((websiteResourceBundleClass == null ? websiteResourceBundleClass = classForName("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(),request.getLocale());
    colorTipText = wsRb.getString("PB_COLOR_TIP_TEXT");
  }


  /**
   * Sets seven column headers in the same order as getColumnFormats and getColumnKey; the URL
   * column at index 1 gets no comparator, which matches sort refusing that column.
   */
  private void populateColHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
      return;
    String[] colNames = new String[] {
      WebappStr.getMessage(request, "EXEC_SEQ_HDR"), // Seq. No.
      WebappStr.getMessage(request, "URL_HDR"), // URL
      WebappStr.getMessage(request, "SERVER_TIME_HDR"), // Server Time
      WebappStr.getMessage(request, "SVLT_JSP_TIME_HDR"), // SVLT/JSP Time
      WebappStr.getMessage(request, "EJB_TIME_HDR"), // EJB Time(ms)
      WebappStr.getMessage(request, "JDBC_TIME_HDR"), // JDBC Time(ms)
      WebappStr.getMessage(request, "PROCESSING_TIME_BREAKDOWN"), // Process Time Brkdown
    };
    ColumnInfo[] columnInfoArray = new ColumnInfo[colNames.length];
    for (int i = 0; i < colNames.length; i++) {
      if (i == 1) {
        columnInfoArray[i] = new ColumnInfo(colNames[i], null, false);
      }
      else {
        // Columns 2 and 6 both compare on totalServRespKey, so sorting the breakdown column orders
        // rows by total server time.
        columnInfoArray[i] = new ColumnInfo(colNames[i], new ResponseTimeComparator(getColumnKey(i)), false);
      }
    }
    tableData.setColumnInfo(columnInfoArray);
  }


  /**
   * Returns null until prepareUIData has built the table.
   */
  public DataObjectList getColumnHeaderData()
  {
    if (urlE2ETableData != null) {
      GenDataObjectList tableData = (GenDataObjectList)urlE2ETableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    return null;
  }


  /**
   * Maps a column index to the row key its comparator reads; index 1 and anything outside 0 to 6
   * yield null.
   */
  private String getColumnKey(int colIndex)
  {
    switch (colIndex) {
    case 0:
      return "execSeqKey";
    case 2:
      return "totalServRespKey";
    case 3:
      return "svltJSPTimeKey";
    case 4:
      return "ejbTimeKey";
    case 5:
      return "jdbcTimeKey";
    case 6:
      return "totalServRespKey";
    default:
      return null;
    }
  }


  /**
   * The seven entries line up with the column headers; their widths of 5, 38, four times 8, and 25
   * percent add up to 100.
   */
  public DataObjectList getColumnFormats()
  {
    if (columnFormatsData == null) {
      columnFormatsData = new GenDataObjectList(false);

      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "5%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "38%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "8%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "8%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "8%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "8%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "25%");
      columnFormatsData.addItem(column);
    }
    return columnFormatsData;
  }

  /**
   * Builds the main results URL from the transaction, the trace ECID and either the target or the
   * non-target flag; it reads the ECID, so setTraceResults must have run before the first call.
   */
  public String getTableDestination()
  {
    if (tableDest == null) {
      HashMap params = new HashMap();
      params.put("txnName", txnName);
      params.put("ecid", traceResults.getECID());
      if (!getNonTgtTxn()) {
        params.put("target", tgtName);
        params.put("type", tgtType);
        params.put("ctxType", "Web Applications");
      }
      else
      {
        params.put("isNonTgtTxn", "true");
      }
      String mainPage = new StringBuffer().append(basePath).
        append("webapp/e2e/trace/mainresults").toString();
      tableDest = URLUtil.getDestination(mainPage, params);
    }
    return tableDest;
  }


  public void setPageHeader(String inHeader)
  {
    header = inHeader;
  }

  public TraceResults getTraceResults()
  {
    return traceResults;
  }

  public ArrayList getBrowserDataList()
  {
    return browserTimingData;
  }

  public void setBrowserDataList(ArrayList browserData)
  {
    browserTimingData = browserData;
  }

  public TableUIDataSourceImpl getBrowserDataBean()
  {
    if (browserDataBean != null) {
      return browserDataBean.getTableData();
    }
    return null;
  }

  public String getTipText()
  {
    if (browserDataBean != null)
      return browserDataBean.getColorTipText();
    return "";
  }

  public void setBrowserDataBean(TxnPlayBackResults inPBResults)
  {
    browserDataBean = inPBResults;
  }

  /**
   * Rejects null results or results without an ECID before storing anything, so an earlier valid
   * state is kept when it throws.
   */
  public void setTraceResults(TraceResults results)
                                                            throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Inside setTraceResults ");
    if (results == null || results.getECID() == null) {
      throw new
        Exception("Invalid Arguments: Trace Results Object ");
    }
    traceResults = results;


    // A new map on each call, holding the parameters every detail link shares; populateData later
    // adds to this same map.
    params = new HashMap();
    params.put("txnName", txnName);
    params.put("ecid", traceResults.getECID());

    if (!getNonTgtTxn()) {
      params.put("target", tgtName);
      params.put("type", tgtType);
      params.put("ctxType", "Web Applications");
    }
    else
    {
      params.put("isNonTgtTxn", "true");
    }
    detailPageUrl = new StringBuffer().append(basePath).
      append("webapp/e2e/trace/tracedetails").toString();

    // One map serves three links by overwriting j2eecomp each time; each URL string is built right
    // away, so later changes to the map do not alter it.
    params.put("j2eecomp", "svltjsp");
    svltDetailsLink = URLUtil.getDestination(detailPageUrl, params);

    params.put("j2eecomp", "ejb");
    ejbDetails = URLUtil.getDestination(detailPageUrl, params);

    params.put("j2eecomp", "jdbc");
    jdbcDetails = URLUtil.getDestination(detailPageUrl, params);

    if (m_log.isDebugEnabled())
      m_log.debug("*****Calling populateData ");

    // Invalid or truncated traces switch the page to the error node; when incomplete URLs are
    // known they become message arguments, and the invalid-data message wins when both flags hold.
    if (traceResults.getIsInvalidData() ||
        traceResults.getIsTraceTruncated()) {
      String errMsg = null;
      ArrayList incompleteUrls = traceResults.getIncompleteURLList();
      if ((incompleteUrls == null) || (incompleteUrls.size() == 0)) {
        errMsg = WebappStr.getMessage(request, "INVALID_TRACE_DATA_MSG1");
      }
      else {
        String[] args = new String[incompleteUrls.size()];
        for (int i = 0; i < incompleteUrls.size(); i++) {
          args[i] =
              ((URLDataItem)incompleteUrls.get(i)).getURL();
        }
        if (traceResults.getIsInvalidData()) {
          errMsg =
              WebappStr.getMessage(request, "INVALID_TRACE_DATA_MSG2", args);
        }
        else {
          errMsg =
              WebappStr.getMessage(request, "TRUNCATED_TRACE_DATA_MSG", args);
        }
      }
      setErrorMsg(errMsg);
    }
  }

  // The data prep is done as a separate operation from setTraceResults,
  // using the given request when one is passed
  public void prepareUIData(HttpServletRequest request)
  {
    if ( request != null)
      this.request = request;
    // populateData reads traceResults and params, so this must follow a successful
    // setTraceResults.
    populateData();
  }


  public String getSvltDetailsLink()
  {
    return svltDetailsLink;
  }

  public String getEjbDetailsLink()
  {
    return ejbDetails;
  }

  public String getJdbcDetailsLink()
  {
    return jdbcDetails;
  }

  public String getTxnPlayBackResultsHeader()
  {
    if (header == null) {
      return "";
    }
    return header;
  }

  public DataObject getTableData()
  {
    return urlE2ETableData;
  }

  public UINode getE2eUrlTableLegend()
  {
    return e2eUrlTableLegend;
  }

  /**
   * Returns a display form of a URL that begins with three dots: path and query when they fit in
   * maxLength, otherwise the path cut back at slashes until it fits, followed by three dots. Null
   * or empty input gives null, and a string that fails to parse but already fits comes back
   * unchanged.
   */
  public static String truncURL(String urlStr, int maxLength)
  {
    if (urlStr == null || urlStr.equals(""))
      return null;

    if (maxLength <= 0)
        maxLength =  TABLE_URL_TRUNC_SIZE;

    String path = null;
    try {
      if (!urlStr.startsWith("http://") && !urlStr.startsWith(
          "https://")) {
        urlStr = new StringBuffer().append("http://").
          append(urlStr).
          toString();
      }
      URL urlObj = URLUtil.getURL(urlStr);
      // getFile keeps the query string; an empty result becomes a single slash.
      path = urlObj.getFile();
      if (path == null || path.equals("")) {
        path = "/";
      }
      // Too long: switch to getPath, which drops the query, then cut at the last slash repeatedly.
      // For the path /abc/defg/h and maxLength 5 this gives /abc/defg, then /abc, so the result is
      // .../abc...
      if (path.length() > maxLength) { // add "..." to the
        path = urlObj.getPath(); // end of string
        if (path == null || path.equals("")) {
          path = "/";
        }
        while (path.length() > maxLength) {
          int lastIndex = path.lastIndexOf("/");
          // A slash only at position 0, or none at all, leaves no segment to drop, so the path is
          // cut to maxLength characters instead.
          if (lastIndex <= 0) {
            path = path.substring(0, maxLength);
            break;
          }
          path = path.substring(0, lastIndex);
        }
        path = new StringBuffer().append(path).
          append("...").
          toString();
      }
    }
    catch (Exception e) {
      int begIndex = urlStr.length() - maxLength;
      if (begIndex <= 0) { // url String being dealt with is not longer
        return urlStr; // than maxLength characters
      }
      else {
        path = urlStr.substring(begIndex);
      }
    }
    // Reached by every successful parse, so even untruncated paths get the leading dots.
    path = new StringBuffer().append("...").
      append(path).
      toString();
    return path;

  }

  /**
   * Builds one row per URL in trace order together with three cigar segment descriptors per row,
   * then both aggregate charts; the charts are prepared even when the trace has no URL list, in
   * which case the table stays null.
   */
  private void populateData()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("*****Inside populateData ");

    // populate the data required for display
    GenDataObjectList tableData = new GenDataObjectList();
    populateColHeaderData(tableData);

    ArrayList urlList = traceResults.getURLList();
    if ( urlList != null) {
      int numUrls = urlList.size();
      // The rows and cigar values are kept in lists while the rows are
      // built; the cigars are assigned to their rows at the end of this
      // method, so each cigar stays with its row when the table is sorted.
      ArrayList cigarData = new ArrayList();
      ArrayList tmpData = new ArrayList();

  	  //assuming there would be 3 component cigar
      EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[numUrls][3];
      for (int i = 0; i < numUrls; i++) {
        DictionaryData rowData = new DictionaryData();
        tmpData.add(rowData);
        URLDataItem urlData = (URLDataItem)urlList.get(i);
        String urlStr = urlData.getURL().trim();
        // Sequence numbers are 1-based, while urlIndex in the links below is 0-based.
        putData(rowData, "execSeqKey",
                Integer.toString(i + 1));
        // urlKey holds the shortened text for display and urlDesc the full URL.
        putData(rowData, "urlKey",
                truncURL(urlStr, TABLE_URL_TRUNC_SIZE));
        putData(rowData, "urlDesc", urlStr);
        if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(
              "Adding Results for URL = ").append(urlStr).toString());

        putData(rowData, "totalServRespKey",
                Long.toString(urlData.getTotalServerTime()));
        if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(
              "Total Server Time = ").append(
              urlData.getTotalServerTime()).toString());

        // Set once per row on the shared params map; every component link of this row is built
        // from it before the next row replaces it.
        params.put("urlIndex", Integer.toString(i));

        putData(rowData, "svltJSPTimeKey",
                Long.toString(urlData.getTotalSvltJSPTime()));
        // A component with no time gets neither a link key nor a segment descriptor, so its entry
        // in cigarDescriptor stays null.
        if ( urlData.getTotalSvltJSPTime() > 0L) {
	  	   params.put("j2eecomp", "url_svltjsp");
           String linkStr = URLUtil.getDestination(detailPageUrl, params);
           putData(rowData, "svltJSPCompDestKey", linkStr);

  		  //cigar Data
          cigarDescriptor[i][0] = new EmChartImageMapItem(
              WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR") +
              ": "
              + WebappUtil.formatNumber(request.getLocale(), urlData.getTotalSvltJSPTime()) +
              WebappStr.getMessage(request, "UNIT_MS"), linkStr);
 	    }

        if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(
              "Total Servlet/JSP Time = ").append(
              urlData.getTotalSvltJSPTime()).toString());

        putData(rowData, "ejbTimeKey",
                Long.toString(urlData.getTotalEJBTime()));
        if ( urlData.getTotalEJBTime() > 0L) {
	  	   params.put("j2eecomp", "url_ejb");
           String linkStr = URLUtil.getDestination(detailPageUrl, params);
           putData(rowData, "ejbCompDestKey", linkStr);

		   cigarDescriptor[i][1] = new EmChartImageMapItem(
		 	  WebappStr.getMessage(request, "EJB_TIME_LEG_HDR") + ": "
		      + WebappUtil.formatNumber(request.getLocale(), urlData.getTotalEJBTime()) +
		      WebappStr.getMessage(request, "UNIT_MS"), linkStr);
        }

        if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(
              "Total EJB Time = ").append(
              urlData.getTotalEJBTime()).toString());

        putData(rowData, "jdbcTimeKey",
                Long.toString(urlData.getTotalJDBCTime()));
        if ( urlData.getTotalJDBCTime() > 0L) {
	  	  params.put("j2eecomp", "url_jdbc");
          String linkStr = URLUtil.getDestination(detailPageUrl, params);
          putData(rowData, "jdbcCompDestKey", linkStr);

		  cigarDescriptor[i][2] = new EmChartImageMapItem(
		  	  WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR") + ": "
		      + WebappUtil.formatNumber(request.getLocale(), urlData.getTotalJDBCTime()) +
		  	  WebappStr.getMessage(request, "UNIT_MS"), linkStr);
        }

        if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(
              "Total JDBC Time = ").append(
              urlData.getTotalJDBCTime()).toString());

        // Segment values in the order servlet/JSP, EJB, JDBC, matching the descriptor columns and
        // the legend entries below.
        double[] cigarRow =

           {urlData.getTotalSvltJSPTime(), urlData.getTotalEJBTime(),
            urlData.getTotalJDBCTime()};
        cigarData.add(cigarRow);
        tableData.addItem(rowData);
      }

      // One StackedCigar is built from every row's values; getCigar(n) below returns the cigar for
      // row n.
      StackedCigar cigar = new StackedCigar(cigarData);
      ArrayList colList = new ArrayList();
      colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR"),
                  null, null));

      colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "EJB_TIME_LEG_HDR"),
                  null, null));

      colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR"),
                  null, null));

      cigar.setColumns(colList);

      cigar.setSegmentDescriptors(cigarDescriptor);
      cigar.setColumnWidth(250);
      int n = 0;
      // tmpData holds the rows in the same order as cigarData, so index n pairs each row with its
      // own cigar.
      for (Iterator i = tmpData.iterator(); i.hasNext(); n++)
      {
        DictionaryData rowData = (DictionaryData) i.next();
        rowData.put(CIGAR, cigar.getCigar(n));
      }

      // tableDataKey is the key getColumnHeaderData and sort look up.
      urlE2ETableData = new
        DictionaryData("tableDataKey", tableData);
      e2eUrlTableLegend = cigar.getLegend();
    }
    // These set the server chart height and the label and value rows that the chart getters wrap.
    prepareTotalSrvTimeAggChart();
    prepareTotalRespAggChart();
  }


  /**
   * A null row or key is ignored; a null value is stored as an empty string, so a null from
   * truncURL shows as blank.
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if (data == null || key == null) {
      return;
    }
    if (value == null) {
      data.put(key, "");
    }
    else {
      data.put(key, value);
    }
    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append(key).append(
          " = ").append(value).
          toString());
  }


  /**
   * Ignores an unparsable index, the URL column 1 and indexes above 6; otherwise it sorts the rows
   * held in urlE2ETableData, which needs prepareUIData to have run.
   */
  public void sort(String colIndexStr, String currSortState)
  {
    int colIndex = -1;
    try {
      colIndex = Integer.parseInt(colIndexStr);
    }
    catch (Exception e) {}
    if ((colIndex < 0) || (colIndex == 1) || (colIndex > 6)) {
      return;
    }
    GenDataObjectList tableData = (GenDataObjectList)urlE2ETableData.selectValue(null,
      "tableDataKey");
    boolean ascending = getIsAscendingRequired(currSortState);
    tableData.sort(colIndex, ascending);
  }


  /**
   * Flips the current state: ascending gives false, so the next sort is descending; any other
   * non-null state gives true; null gives false, so the first sort is descending.
   */
  public static boolean getIsAscendingRequired(String currSortState)
  {
    if (currSortState == null) {
      return false;
    }
    if ("ascending".equals(currSortState)) {
      return false;
    }
    return true;
  }

  /**
   * Two slices: total server time and network time, the latter labelled as other time; values are
   * the decimal strings from the getters.
   */
  private void prepareTotalRespAggChart()
  {
    /*** For Aggr Total Response time half pie chart ***/
    totRespChData = new Vector(1);
    Object[] respTimeData = new Object[2];
    respTimeData[0] = WebappStr.getMessage(request, "TOTAL_SERVER_TIME_LEG_HDR");
    respTimeData[1] = getTotalServerTime();
    totRespChData.add(respTimeData);

    respTimeData = new Object[2];
    respTimeData[0] = WebappStr.getMessage(request, "OTHER_TIME_LEG_HDR");
    respTimeData[1] = getTotalNetworkTime();
    totRespChData.add(respTimeData);
  }

  // Adjust the chart heights appropriately if there is no data for some J2EE components
  private void prepareTotalSrvTimeAggChart()
  {
    int count = 0;
  	// Counts components with zero total time; with EJB and JDBC both zero, count is 2 and the
  	// height is 220 - 40 = 180.
  	if(  traceResults.getTotalSvltJSPTime() == 0L)
	    count++;
    if(  traceResults.getTotalEJBTime() == 0L)
	    count++;
    if(  traceResults.getTotalJDBCTime() == 0L)
	  	count++;

   	srvTimeHeight=SRV_RESP_CHART_HT-20*count;
    // Resets the response chart height to its fixed value on every preparation.
    totalRespChartHeight = TOTAL_RESP_CHART_HT;


    // Three slices in the same component order as the cigar segments.
    totSrvTimeChData = new Vector();

    /*** for Serveractual response time full pie chart ***/
    Object[] srvTimeData = new Object[2];
    srvTimeData[0] = WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR");
    srvTimeData[1] = getTotalSvltJSPTime();
    totSrvTimeChData.add(srvTimeData);

    srvTimeData = new Object[2];
    srvTimeData[0] = WebappStr.getMessage(request, "EJB_TIME_LEG_HDR");
    srvTimeData[1] = getTotalEJBTime();
    totSrvTimeChData.add(srvTimeData);

    srvTimeData = new Object[2];
    srvTimeData[0] = WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR");
    srvTimeData[1] = getTotalJDBCTime();
    totSrvTimeChData.add(srvTimeData);
  }


  /**
   * Any exception from building the data source is swallowed and null is returned.
   */
  public SimpleChartDataSource getTotalRespAggChartData()
  {
    SimpleChartDataSource chartDS = null;
    try {
      chartDS = new SimpleChartDataSource(totRespChData);
    }
    catch (Exception e) {}
    return chartDS;
  }

  /**
   * Height as a string for the page; 220 until populateData adjusts it.
   */
  public String getSrvTimeChHeight()
  {
    return Integer.toString(srvTimeHeight);
  }

  public String getTotalTimeChHeight()
  {
    return Integer.toString(totalRespChartHeight);
  }

  public SimpleChartDataSource getSrvRespAggChartData()
  {
    SimpleChartDataSource chartDS = null;
    try {
      chartDS = new SimpleChartDataSource(totSrvTimeChData);
    }
    catch (Exception e) {}
    return chartDS;
  }

  /**
   * Maps a match code to a text color style: code 1 gets the warning style, code 2 the critical
   * style, and null, 0 or any other code get no style. Each style is created once and shared
   * through a static field.
   */
  public static CSSStyle getRowStyle(String recMatchCode)
  {
    if (recMatchCode == null) {
      return null;
    }
    if (recMatchCode.equals("0")) {
      return null;
    }
    if (recMatchCode.equals("1")) {
      if (s_warningStyle == null) {
        s_warningStyle = new CSSStyle();
        s_warningStyle.setProperty("color", "#0000CC"); // FIXME - need
                                                // to
                                                // replace
                                                // hardcoded
                                                // constants
      }
      return s_warningStyle;
    }
    if (recMatchCode.equals("2")) {
      if (s_criticalStyle == null) {
        s_criticalStyle = new CSSStyle();
        s_criticalStyle.setProperty("color", "#FF0000");
      }
      return s_criticalStyle;
    }
    return null;
  }


  public String getColorTipText()
  {
    return colorTipText;
  }

  /**
   * The name replaces the current txnName. A null or empty name is ignored.
   */
  public void setTxnName(String name)
  {
    if ( name != null && name.length() > 0)
      txnName = name;
  }

  /**
   * Each totals getter returns an empty string without results, otherwise the value as a decimal
   * string.
   */
  public String getTotalOtherTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalOtherTime());
  }

  public String getTotalJDBCTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalJDBCTime());
  }

  public String getTotalEJBTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalEJBTime());
  }

  public String getTotalSvltJSPTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalSvltJSPTime());
  }

  public String getTotalServerTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalServerTime());
  }

  public String getTotalNetworkTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalNetworkTime());
  }

  public String getMaxResponseTime()
  {
    if (traceResults == null)
    {
      return "";
    }
    return Long.toString(traceResults.getMaxResponseTime());

  }

  public String getAvgRespTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getAvgResponseTime());
  }


  public String getNumberOfUrls()
  {
    if (traceResults == null) {
      return "";
    }
    return Integer.toString(traceResults.getURLList().size());
  }

  /**
   * 20 pixels when there are no URLs, 100 for one, then 30 more per further URL; 4 URLs give 100 +
   * 3 * 30 = 190.
   */
  public String getUrlChartHeight()
  {
    if ((traceResults == null) || (traceResults.getURLList().size() == 0) )
    {
      return "20";
    }

    int height = 100;
    int numUrls = traceResults.getURLList().size();
    if (numUrls == 1) {
      return Integer.toString(height);
    }
    height +=  (numUrls - 1) * PER_URL_CHART_HEIGHT;
    return Integer.toString(height);
  }

  public String getTotalRespTime()
  {
    if (traceResults == null) {
      return "";
    }
    return Long.toString(traceResults.getTotalResponseTime());
  }

  public String getTxnName()
  {
    return txnName;
  }

  /**
   * Switches the page to the error node; a null message is stored as an empty string.
   */
  public void setErrorMsg(String errMsg)
  {
    nodeValue = "errNode"; // FIXME - need to replace hardcoded constants
    if (errMsg == null) {
      errorMessage = "";
    }
    else {
      errorMessage = errMsg;
    }
  }

  /**
   * Works like setErrorMsg but for warnings, and it replaces any earlier node value, an error
   * included.
   */
  public void setWarnMsg(String warnMsg)
  {
    nodeValue = "warnNode"; // FIXME - need to replace hardcoded constants
    if (warnMsg == null) {
      warnMessage = "";
    }
    else {
      warnMessage = warnMsg;
    }
  }

  public String getNodeValue()
  {
    return nodeValue;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public String getTargetName()
  {
    return tgtName;
  }

  public void setTargetName(String tgt)
  {
    tgtName = tgt;
  }

  public String getTargetType()
  {
    return tgtType;
  }

  public void setTargetType(String type)
  {
    tgtType = type;
  }

  public String getWarnMessage()
  {
    return warnMessage;
  }

  /**
   * Read when setTraceResults and getTableDestination build links: true replaces the target
   * parameters with isNonTgtTxn=true.
   */
  public void setNonTgtTxn(boolean nonTgtTxn)
  {
    isNonTgtTxn = nonTgtTxn;
  }

  public boolean getNonTgtTxn()
  {
    return isNonTgtTxn;
  }


  //Test method to test the truncation of URL
  public static void main(String[] args)
  {
    // Runs truncURL on the first argument and discards the result; needs at least one argument.
    String urlStr = args[0];
    truncURL(urlStr, TABLE_URL_TRUNC_SIZE);
  }


    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
     * need not handle the checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

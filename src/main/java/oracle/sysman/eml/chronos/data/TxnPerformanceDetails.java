/*
 * Loads one web application target's transaction performance for a console page and turns it into
 * a table data source, a chart data source and single-value fields for the page. prepareData calls
 * a stored procedure with the target name and type and checks its error outputs. It then passes
 * the procedure's cursors to populateAvilTxnPerfData, which groups metric rows by collector (the
 * target itself or each beacon) into lists of MetricData. populateTableData writes those groups
 * into table rows and copies the target's own values into fields that the getters return. Both
 * failure paths set a shared error flag that getErrorNode reports, so the getters are meaningful
 * only after prepareData has run.
 */
package oracle.sysman.eml.chronos.data;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TxnPerformanceDetails extends MetricBaseObject
{
  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * One hour in milliseconds; getNetworkLatency uses it as the window within which a collection
   * timestamp still counts as recent.
   */
  private static final long VALID_TIME_PERIOD_MS = 3600000; //(1 Hour)
  private static final String     WEBSITE_HP_CACHE_PREFIX           = "oem_website_homepage_";
  /**
   * Resolves to "oem_website_homepage_rep_txn_data"; the two-argument getCacheName uses it as the
   * first part of the cache name.
   */
  private static final String     REP_TXN_DATA_CACHE_NAME           = WEBSITE_HP_CACHE_PREFIX + "rep_txn_data";
  public  static final long       CACHE_TIMEOUT_MS                  = 300000;

  private static final int        AVAIL_CURR_METRICS_DS_CACHE       = 1;
  private static final int        AVAIL_CHART_DS_CACHE              = 2;

  /**
   * Anonymous PL/SQL block with ten bind markers: two IN values followed by eight OUT values. The
   * bind and read order in prepareData must match this parameter list exactly.
   */
  private static final String     GETWEBAPPAVAILTRANSACTIONDATA =
                                  "BEGIN " +
                                  "  EMD_MNTR_WEBSITE.GETWEBAPPAVAILTRANSACTIONDATA(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" +
                                  "END;";
  boolean isRepTxn = false;
  /**
   * txnName and txnId are overwritten by populateAvilTxnPerfData with the procedure's outputs,
   * replacing any name given to setTxnName; getMetricDetailLink reads txnId.
   */
  String txnName = null;
  String txnId = null;
  /**
   * Built by setTxnViewDest during population; it stays null if population stops before the cursor
   * check passes.
   */
  String txnViewDest = null;
  String imageWidth = null;
  String imageHeight = null;
  String imageURL = null;
  String allTxnPerfDetLink = null;

  /**
   * Stays null until population succeeds with data; initDataSource resets it, so a failed load
   * leaves the chart with no data source.
   */
  private SimpleChartDataSource repTxnPerfChartData = null;
  private HashMap metricData = null;
  private String avgRespTime;
  private String maxRespTime;
  private String totRespTime;
  private String status;
  private String avgRespTimeDest;
  private String maxRespTimeDest;
  private String totRespTimeDest;
  private String statusDest;
  private String statusDesc;
  private String connTime;
  private String firstByteTime;
  private String basePageTime;
  private String rate;
  private String collTimeStamp;
  /**
   * Set by both failure paths in populateAvilTxnPerfData and by getMainErrorData, and never
   * cleared in this class; getErrorNode turns it into "error" or "OK".
   */
  private boolean error;
  private String wAlerts;
  private String cAlerts;
  private String localAlertsLink;

  private TableUIDataSourceImpl repTxnDataSource = null;
  /**
   * One type code per table column, in the index order NAME_COL_IDX through COLLTM_COL_IDX. Its
   * length also sizes the header array in setupColNames, so adding a column means changing both
   * places.
   */
  private static final   int[]   txnTableColTypes =
  {
    107,
    107,
    107,
    107,
    102,
    107
  };

  /**
   * Constants defining the columns of the table
   */
  public static final int NAME_COL_IDX  = 0;
  public static final int TOTRESP_COL_IDX = 1;
  public static final int AVGRESP_COL_IDX = 2;
  public static final int MAXRESP_COL_IDX = 3;
  public static final int STATUS_COL_IDX  = 4;
  public static final int COLLTM_COL_IDX = 5;

  public TxnPerformanceDetails ()
  {
    initDataSource();
  }

  /**
   * Builds the six-column table from the type array and sets the alignment of the three
   * response-time columns and the status column. The one table instance is reused for the whole
   * page load.
   */
  private void initDataSource()
  {
    repTxnDataSource = new TableUIDataSourceImpl(txnTableColTypes);
    repTxnDataSource.setColumnAlignment(AVGRESP_COL_IDX, 202);
    repTxnDataSource.setColumnAlignment(MAXRESP_COL_IDX, 202);
    repTxnDataSource.setColumnAlignment(TOTRESP_COL_IDX, 202);
    repTxnDataSource.setColumnAlignment(STATUS_COL_IDX, 203);
    repTxnPerfChartData = null;
  }

  public void setRepTxnType()
  {
    isRepTxn = true;
  }

  /**
   * A null or empty name is ignored, so the earlier name is kept.
   */
  public void setTxnName(String inName)
  {
    if((inName != null) && (inName.length() > 0))
    {
      txnName = inName;
    }
  }

  public String getTxnName()
  {
    return txnName;
  }

  public String getTxnViewDest()
  {
    return txnViewDest;
  }

  public String getTxnId()
  {
    return txnId;
  }

  public String getTxnNameHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "AVAIL_TXN_HEADER")
      + txnName;
  }

  public String getTxnHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "AVAIL_TXN_HEADER");
  }
  public String getImageWidth()
  {
    return Integer.toString(600);
  }

  public String getImageHeight()
  {
    return Integer.toString(200);
  }

  public String getImageURL()
  {
    return imageURL;
  }

  public SimpleChartDataSource getRepTxnPerfChartData()
  {
    return repTxnPerfChartData;
  }
  public TableUIDataSourceImpl getRepTxnDataSource()
  {
    return repTxnDataSource;
  }

  /**
   * Loads the transaction performance data of the target named in the
   * page properties.
   *
   * @throws ServletException
   */
  public void prepareData(PageInfo pageInfo)
    throws ServletException
  {
    // The base object is initialized from the page before anything else. The column headers are
    // set before the database call, so the table keeps its headers even when the load fails.
    ControllerUtil.initialize(this, pageInfo);
    setupColNames();

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
    Map                properties = pageInfo.getProperties();
    // Target name and type come from the page properties and become the two IN binds; neither is
    // checked for null here.
    String tgt = (String) properties.get("target");
    String type = (String) properties.get("type");

    OracleCallableStatement stmt = null;
    ResultSet          metDataCur = null;
    ResultSet          sevDataCur = null;
    ResultSet          chartCur = null;
    int timeZoneDelta = 0;
    OracleConnection conn = null;

    try
    {
      conn = ControllerUtil.getConnection(pageInfo);
      stmt =
        (OracleCallableStatement)conn.prepareCall(GETWEBAPPAVAILTRANSACTIONDATA);

      // The bind counter walks the parameter list in order: positions 1 and 2 are IN, positions 3
      // to 10 are OUT.
      int iBind = 1;

      /* IN parameters
       * 1:  target name
       * 2:  target type
       */
      stmt.clearParameters();
      stmt.setString(iBind++, tgt);
      stmt.setString(iBind++, type);

      /* OUT parameters
       * 3: metric data Result Set
       * 4: severity data Result Set
       * 5: chart Result Set
       * 6: transaction id
       * 7: transaction name
       * 8: timezone_Delta in minutes
       * 9: ErrorNumber
       * 10: ErrorMessage
       */
      int firstOutParam = iBind;
      // Registration starts at firstOutParam, which is 3, so the reads after execution can restart
      // at the first OUT position.
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
      stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
      stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
      stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
      // The last registration does not increment, so iBind is left at 10, the position of the
      // error message read first below.
      stmt.registerOutParameter(iBind  , OracleTypes.VARCHAR);

      /***
       * Execute the pl/sql block.
       */
      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("PL/SQL statment :  " + GETWEBAPPAVAILTRANSACTIONDATA);
      }
      stmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis());
      // Elapsed wall time in seconds for the info log; for example, 1250 ms gives 1.25.
      float iElapsed = (dateEnd.getTime() - dateStart.getTime())/(float)1000.0;
      if (m_log.isInfoEnabled())
      {
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      /**
       * Get the out parameters.
       */
      int lastParam = iBind;

      // Reads the message at position 10, steps back to 9 for the error code, then resets to 3 so
      // the cursors and scalars can be read forward in declared order.
      String errMsg  = stmt.getString(iBind);   iBind--;
      int      errCode = stmt.getInt(iBind);    iBind = firstOutParam;

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Error Code " + errCode);
        m_log.debug("Error Message " + errMsg);
      }
      // A nonzero code from the procedure stops the load before any cursor is opened or read.
      if (errCode != 0)
      {
        throw ControllerUtil.getPrepareDataException(pageInfo, errCode, errMsg);
      }

      // Positions 3 to 5 are the metric, severity and chart cursors, and 6 and 7 are the
      // transaction id and name. These locals shadow the fields of the same name.
      metDataCur = stmt.getCursor(iBind);   iBind++;
      sevDataCur = stmt.getCursor(iBind);   iBind++;
      chartCur = stmt.getCursor(iBind);     iBind++;
      String txnId   = stmt.getString(iBind);    iBind++;
      String txnName = stmt.getString(iBind);    iBind++;
      // Read as BigDecimal so that SQL NULL shows up as null; in that case the delta stays at its
      // initial 0 minutes.
      BigDecimal tzDelta = stmt.getBigDecimal(iBind);
      if (tzDelta != null)
      {
        timeZoneDelta = tzDelta.intValue();
      }
      iBind++;

      // Success returns null, and a data or lookup failure returns an error table, which is turned
      // into the page exception below.
      Hashtable errTable = populateAvilTxnPerfData(context, request,metDataCur,
          sevDataCur,chartCur, txnName, txnId, timeZoneDelta);

      if ((errTable != null) && (errTable.size() > 0))
      {
        throw ControllerUtil.getPrepareDataException(pageInfo, errTable);
      }
    }
    catch (Exception ex)
    {
      // Any failure in the try block, including the exceptions thrown above, is logged and
      // converted into the page's prepare-data exception.
      m_log.error("Failed executing SQL.", ex);

      throw ControllerUtil.getPrepareDataException(pageInfo, ex);
    }
    finally
    {
      // The finally block runs on success and on failure, and closes the cursors, then the
      // statement, then the connection, in reverse order of opening.
      JDBCUtil.close(chartCur);
      JDBCUtil.close(sevDataCur);
      JDBCUtil.close(metDataCur);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Builds the View link to the manage-transactions page for the given transaction, carrying the
   * current target, type and context type. The only caller here passes null for tgtId.
   */
  private void setTxnViewDest(ServletContext context, HttpServletRequest request, String tgtId, String txnId)
  {
    String pageName = "monitoring/website/txn/manageTransactions";
    String pageLink = ServletUtil.getServletContextPath(request, pageName);
    HashMap params = new HashMap();
    params.put("target", getTargetName());
    params.put("type", getTargetType());
    params.put("ctxType", getContextType());
    params.put("event", "View");
    params.put("txnId", txnId);
    params.put("tgtId", tgtId);
    txnViewDest = URLUtil.getURL(pageLink, params);
  }


  /**
   * Needs all three cursors to be non-null; otherwise it returns an error table with the not-found
   * message and sets the error flag. It groups the metric rows into txnData and, if any group
   * exists, fills the table and builds the chart. It returns null on success, and the severity
   * cursor is not read.
   */
  public Hashtable populateAvilTxnPerfData(ServletContext context,
      HttpServletRequest request, ResultSet metDataCursor
      , ResultSet sevDataCursor, ResultSet chartCursor
      , String inTxnName
      , String inTxnId
      , int timeZoneDelta)
    throws Exception
  {

    if ((metDataCursor != null) && (chartCursor != null)
        && (sevDataCursor != null))
    {
      txnName = inTxnName;
      txnId = inTxnId;
      setTxnViewDest(context, request, null, txnId);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Executed query ");
      }

      // Pattern "####.###" prints every integer digit and up to three decimals; for example,
      // 12.34567 becomes "12.346" and 5.0 becomes "5".
      DecimalFormat fmt = new DecimalFormat("####" + ".###");
      metricData = new HashMap();
      // Maps a group key to its list of MetricData. The key is the target name plus
      // "THIS_TARGET_DATA" for the target's own rows and the beacon name for beacon rows, so each
      // collector forms one group.
      HashMap txnData = new HashMap();
      while (metDataCursor.next())
      {
        // Columns as read here: 1 collector name, 2 key value, 3 collection timestamp, 4 source
        // flag, 5 metric name, 6 numeric value, 7 text value, 8 current flag.
        String metName = metDataCursor.getString(5);
        // Only the four table metrics are kept. Rows with any other non-null metric name are
        // dropped, and rows with a null name go to the placeholder branch below.
        if (showMetricType(metName))
        {
          MetricData metData = new MetricData();
          metData.setMetricName(metName);
          String tgt = metDataCursor.getString(1);
          metData.setTgtName(tgt);

          String value = metDataCursor.getString(2);
          metData.setKeyValue(value);

          value = NLSUtil.getFormattedDate(context, request, metDataCursor.getTimestamp(3));

          metData.setCollTimeStamp(value);
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Collection Timestamp " + value +  " | " );
          }

          String key = null;
          value = metDataCursor.getString(4);
          // Source flag "0" marks the target's own data; any other flag value marks beacon data
          // typed as oracle_beacon.
          if (value.equals("0"))
          {
            key =  getTargetName() + "THIS_TARGET_DATA";
            metData.setIsTgtData(true);
            metData.setTgtType(getTargetType());
          }
          else
          {
            key = tgt;
            if (m_log.isDebugEnabled())
            {
              m_log.debug("Beacon Data  | " );
            }
            metData.setIsTgtData(false);
            metData.setTgtType("oracle_beacon");
          }

          if (m_log.isDebugEnabled())
          {
            m_log.debug("Key " + key  + " | " );
          }
          ArrayList data = null;
          // Gets or creates the group's list, so rows for one collector gather in cursor order.
          if (txnData.get(key) == null)
          {
            data = new ArrayList();
            txnData.put(key, data);
          }
          else
          {
            data = (ArrayList)txnData.get(key);
          }

          if (metName.equals("status_description"))
          {
            value = metDataCursor.getString(7);
          }
          else
          {
             try
             {
               BigDecimal bd = metDataCursor.getBigDecimal(6);
               // A SQL NULL number becomes an empty value, which the table then shows as a blank
               // cell.
               if (bd == null)
               {
                 value = "";
               }
               else
               if (metName.equals("status"))
               {
                 // Status codes become image paths under the context path: 0 gives down.gif, 1
                 // gives up.gif and 2 gives unknown.gif. Any other code leaves only the context
                 // path.
                 int val = bd.intValue();
                 value =  EMServletUtil.getContextPath(context);
                 switch (val)
                 {
                   case 0:
                     value =  value + "/" + "images/down.gif";
                      break;
                   case 1:
                     value =  value + "/" + "images/up.gif";
                     break;
                   case 2:
                     value =  value + "/" + "images/unknown.gif";
                      break;
                   default:
                     break;
                 }
               }
               else
               {
                 // Other metrics go through the three-decimal format above.
                 float val = bd.floatValue();
                 value = fmt.format(val);
               }
             }
             catch (NumberFormatException e)
             {
               value = "";
             }
          }

          m_log.debug("Metric value " + value + " | " );
          metData.setValue(value);
          // The current flag is true only when column 8 is exactly "N"; any other value makes it
          // false.
          value = metDataCursor.getString(8);

          if (value.equals("N"))
          {
            metData.setCurrent(true);
          }
          else
          {
            metData.setCurrent(false);
          }
          m_log.debug("Current " + value + " | " );

          data.add(metData);
          txnData.put(key, data);

        }
        else
        if (metName == null)
        {
          // A row with no metric name still creates a group for its collector, so a beacon with no
          // data keeps a table row. It is added only when no list exists yet for that key, and
          // rows with no collector name are skipped.
          MetricData metData = new MetricData();
          metData.setMetricName(metName);

          String tgt = metDataCursor.getString(1);
          if (tgt == null)
          {
            continue;
          }

          m_log.debug("Beacon with no data ****");
          metData.setTgtName(tgt);
          m_log.debug("Target " + tgt + " | " );

          String key = null;
          String value = metDataCursor.getString(4);
          if (value.equals("0"))
          {
            key =  getTargetName() + "THIS_TARGET_DATA";
            metData.setIsTgtData(true);
            metData.setTgtType(getTargetType());
          }
          else
          {
            key = tgt;

            metData.setIsTgtData(false);
            metData.setTgtType("oracle_beacon");
          }

          if (txnData.get(key) == null)
          {
            ArrayList data = new ArrayList();
            data.add(metData);
            txnData.put(key, data);
          }
        }
      }

      HashMap sevData = new HashMap();
      // If no group was built, the result is an error table with the literal text "No data
      // Available". Otherwise the table is filled first and the chart is built afterwards.
      if (txnData.size() > 0)
      {
        m_log.debug("populateTableData*******");
        populateTableData(context, request, txnData, timeZoneDelta, sevData);

        // The chart points come from the chart cursor, labelled with the target name and formatted
        // for the page locale.
        repTxnPerfChartData = new SimpleChartDataSource( TxnDataDisplay.retrieveChartData(chartCursor, getTargetName(), getLocale()) );

        return null;
      }
      else
      {
        error = true;
        m_log.debug("NO DATA AVAILABLE *******");
        return getMainErrorData("No data Available");
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Invalid result set ");
      }

      error = true;
      return getMainErrorData(getString(WebsiteResourceBundle.class.getName(),
        "TXN_NOT_FOUND_MSG"));
    }
  }

  /**
   * Link to the by-day metric detail page for the status column of http_response, narrowed to the
   * row's key value.
   */
  private String getStatusLink(ServletContext context, MetricData metData)
  {
    String alertsPage =
      EMServletUtil.getConsoleServletPath(context)
        + "/" + "monitoring/metricDetail";

    Hashtable params = new Hashtable();
    params.put("target", getTargetName());
    params.put("type", getTargetType());
    params.put("metric", "http_response");
    params.put("metricColumn", "status");
    params.put("pageType", "byDay");
    params.put("keyValue", metData.getKeyValue());

    Hashtable props = new Hashtable();
    props.put("event", "doLoad");

    return PageUtil.getDestination(alertsPage, params, props);
  }

  /**
   * Link to the current-status page for the http_response metric and the row's key value, opened
   * with the doLoad event.
   */
  private String getAlertsLink(ServletContext context, MetricData metData)
  {
    String alertsPage =
      EMServletUtil.getConsoleServletPath(context)
        + "/" + "monitoring/statusCurrent";

    Hashtable params = new Hashtable();
    params.put("target", getTargetName());
    params.put("type", getTargetType());
    params.put("metric", "http_response");
    params.put("keyValue", metData.getKeyValue());

    Hashtable props = new Hashtable();
    props.put("event", "doLoad");

    return PageUtil.getDestination(alertsPage, params, props);
  }


  /**
   * Row 0 is created first and holds the local header text and the target's own values; each
   * beacon group gets a new row from 1 on. bcnCurrRow keeps the next free beacon row across the
   * target group. For example, with keys beaconA then the target, beaconA fills row 1 and row
   * becomes 2, the target writes row 0, and row is restored to 2.
   */
  private void populateTableData(ServletContext context,
      HttpServletRequest request, HashMap txnData, int tzDelta, HashMap sevData)
  {
    if ((txnData == null) || (txnData.size() == 0))
    {
      return;
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside populateTableData*****");
    }

    /*
     * Describe the table
     */
    Iterator keys = txnData.keySet().iterator();
    String   key  = null;
    boolean addRow = false;
    // Creates row 0 up front, so the target group never adds a row.
    repTxnDataSource.addRows(1);
    /*
     * This is for displaying the header of the table
     */
    for (int colIndex = 0; colIndex <= COLLTM_COL_IDX; ++colIndex)
    {
      /*
      * setup the column styles
      */
      if (colIndex != STATUS_COL_IDX)
      {
        // The strong text style goes on every column of row 0 except the status column, which
        // shows an image.
        repTxnDataSource.setStyleClassAt(
          "OraInstructionTextStrong", 0, colIndex);
      }
    }
    /*
    * setup the column headers
    */

    repTxnDataSource.setDataAt(0, 0, getString( WebsiteResourceBundle.class.getName(), "LOCAL_HEADER"));

    int bcnCurrRow = 1;
    int row = 1;
    while(keys.hasNext())
    {
      key = (String)keys.next();
      ArrayList data = (ArrayList) txnData.get(key);
      addRow = false;
      bcnCurrRow = row;
      for(int i = 0; i < data.size(); i++)
      {
        MetricData metData = (MetricData) data.get(i);
        // Target data is also copied into the single-value fields, and row is forced to 0 so its
        // cells are written into the first row.
        if (metData.getIsTgtData())
        {
          row = 0;
          setMetricData(metData);
        }

        String url = null;

        // Only the first metric of a group sets up the row. For beacon rows this means the name,
        // the link to the beacon home page and the collection timestamp; row 0 keeps its header
        // text in column 0.
        if (!addRow)
        {
          /*
           * Href
           */
          HashMap params = new HashMap();
          params.put("target", metData.getTgtName());
          params.put("type",  "oracle_beacon");
          String bcnHomePage =  EMServletUtil.getConsoleServletPath(context)
              + "/" + BeaconIntegration.BEACON_HOMEPAGE;
          url = oracle.sysman.util.jdk.URLUtil.getDestination(bcnHomePage, params);
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Adding a new row");
            m_log.debug("Beacon " + metData.getTgtName());
            m_log.debug("Collection TS " + metData.getCollTimeStamp());
          }
          // A row is added only for a beacon group. The target group writes into row 0, which
          // already exists. For example, with the target and one beacon, rows 0 and 1 exist at the end.
          if (row != 0)
          {
            repTxnDataSource.addRows(1);
          }
          //row ==0 => the first row which should show the HOST data
          if (row != 0)
          {
            repTxnDataSource.setUrlAt(url, row, 0);
            repTxnDataSource.setDataAt(row, 0, metData.getTgtName());
          }
          repTxnDataSource.setDataAt(row, COLLTM_COL_IDX, metData.getCollTimeStamp());

          addRow = true;
        }


        url = getMetricDetailLink
          (request, metData.getTgtId(), metData.getMetricName());
        // A metric with no table column, such as the null-name placeholder, writes nothing more.
        // Its row has already been added, so a beacon with no data still shows its name and
        // timestamp.
        int colIndex = getColIndex (metData);
        if (colIndex == -1)
        {
          continue;
        }
        // The status cell shows the image path from population and links to the status detail page
        // instead of showing text.
        if (metData.getMetricName().equals("status"))
        {
          String image = metData.getValue();
          repTxnDataSource.setImageAt(image, row, colIndex);
          repTxnDataSource.setUrlAt(getStatusLink(context, metData), row, colIndex);
        }
        else
        {
          repTxnDataSource.setUrlAt(url, row, colIndex);
          repTxnDataSource.setDataAt(row, colIndex, metData.getValue());
        }
      }
      // After a target group, row goes back to the saved beacon row; after a beacon group, it
      // moves to the next row.
      if (addRow)
      {
        if (row == 0)
        {
          row = bcnCurrRow;
        }
        else
        {
          row++;
        }
      }
    }
  }

  /**
   * Returns null if the id or the metric column is missing. Target and type are added only when
   * set, and txnId comes from the field filled during population. The view is fixed to the last 24
   * hours with the beacon axis.
   */
  public String getMetricDetailLink(HttpServletRequest request, String bcnId, String metCol)
  {
    if ((bcnId == null) || (metCol == null))
    {
      return null;
    }
    HashMap params = new HashMap();
    if (getTargetName() != null)
    {
      params.put("target", getTargetName());
    }
    if (getTargetType() != null)
    {
      params.put("type", getTargetType());
    }
    params.put("bcnId", bcnId);
    params.put("txnId", txnId);
    params.put("metCol", metCol);
    params.put("period", "p24h");
    params.put("staticAxis", "bcn");
    params.put("metNm", "http_response");
    String path = request.getContextPath() + request.getServletPath() + "/" + "monitoring/website/txnDataDisplay";
    String url =  oracle.sysman.util.jdk.URLUtil.getDestination(path, params);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Link = " + url);
    }
    return url;
  }

  /**
   * Header names in column order, taken from the beacon and website bundles. The array length
   * follows the type array, so the two must stay in step.
   */
  private void setupColNames()
  {

    //Retrieve the beacon bundle to get the value for beacon ID from there
    String wsclass = WebsiteResourceBundle.class.getName();
    String bcnclass = BeaconResourceBundle.class.getName();
    String[] colNames = new String[txnTableColTypes.length];
    int index = 0;
    colNames[index++] = getString(bcnclass, "BEACON");
    colNames[index++] = getString(wsclass, "TOTAL_RESPONSE_TIME");
    colNames[index++] = getString(wsclass, "AVG_RESPONSE_TIME");
    colNames[index++] = getString(wsclass, "MAX_RESPONSE_TIME");
    colNames[index++] = getString(wsclass, "TRANSACTION_STATUS");
    colNames[index++] = getString(bcnclass, "COLLTIMESTAMP");

    repTxnDataSource.setColumnNames(colNames);

  }

  /**
   * Copies one of the target's metric values into the field for its name. A null name returns
   * before the timestamp is touched; any other unknown name changes only collTimeStamp.
   */
  private void setMetricData(MetricData metData)
  {
    String metName = metData.getMetricName();
    if (metName == null)
    {
      return;
    }
    String value = metData.getValue();
    if (metName.equals("avg_response_time"))
    {
      avgRespTime = value;
    }
    else
    if (metName.equals("max_response_time"))
    {
      maxRespTime = value;
    }
    else
    if (metName.equals("total_response_time"))
    {
      totRespTime = value;
    }
    else
    if (metName.equals("status"))
    {
      status = value;
    }
    else
    if (metName.equals("status_description"))
    {
      statusDesc = value;
    }
    else
    if (metName.equals("connect_time"))
    {
      connTime = value;
    }
    else
    if (metName.equals("first_byte_time"))
    {
      firstByteTime = value;
    }
    else
    if (metName.equals("rate"))
    {
      rate = value;
    }
    collTimeStamp = metData.getCollTimeStamp();
  }

  /**
   * Returns the beacon response time minus the local average response time as a string. It does so
   * only when both values parse as positive integers, the result is positive, and the local
   * timestamp is within an hour of now; every other case returns the localized not-available text.
   */
  private String getNetworkLatency(MetricData metData, int tzDelta)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside getNetworkLatency ****");
    }
    String value = metData.getValue();
    String retValue =
      getString(WebsiteResourceBundle.class.getName(), "NOT_AVAILABLE");
    if ((value == null) || (value.equals("")))
    {
      return retValue;
    }
    if ((collTimeStamp == null) || (collTimeStamp.equals("")))
    {
      return retValue;
    }
    if ((metData.getCollTimeStamp() == null) || (metData.getCollTimeStamp().equals("")))
    {
      return retValue;
    }

    /*
     * Check if Local Collection timestamp is less than
     * VALID_TIME_PERIOD_MS older
     */
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside getNetworkLatency ****");
      m_log.debug("Timezone in minutes " + tzDelta);
    }

    // Converts the minute delta to milliseconds; for example, -300 minutes becomes -18000000.
    int tzDeltaMS = tzDelta * 60 * 1000;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Timezone in MS " + tzDeltaMS);
    }

    // If no time zone has that offset, the result is not available.
    String[] tzIds = TimeZone.getAvailableIDs(tzDeltaMS);
    if ((tzIds == null) || (tzIds.length == 0))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Timezone in NULL ");
      }
      return retValue;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Timezone in MS " + tzDeltaMS);
    }

    SimpleTimeZone timeZone = new SimpleTimeZone(tzDelta,tzIds[0]);
    Calendar tgtTzCal = Calendar.getInstance(timeZone);
    long tgtCurrTime = tgtTzCal.getTime().getTime();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Target Current Time " + tgtCurrTime);
    }

    // Both timestamps are parsed with this pattern, so they must be strings in that form.
    SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
    ParsePosition pos = new ParsePosition(0);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Target Collection Timestamp " + collTimeStamp);
    }
    long localCollTimeMS = dateFmt.parse(collTimeStamp, pos).getTime();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Local Collection Timestamp " + localCollTimeMS);
    }

    /*
     * Check if the local collection time is
     * within VALID_TIME_PERIOD_MS of the target's current time.
     */
    if ((tgtCurrTime - localCollTimeMS) > VALID_TIME_PERIOD_MS)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Target Collection Timestamp is older ");
      }
      return retValue;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Beacon Collection Timestamp " + metData.getCollTimeStamp());
    }
    long bcnCollTimeMS = dateFmt.parse(metData.getCollTimeStamp(), new ParsePosition(0)).getTime();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Beacon Collection Timestamp " + bcnCollTimeMS);
    }

    /*
     * Compare the beacon and local collection times
     * against VALID_TIME_PERIOD_MS.
     */
    if (((localCollTimeMS - bcnCollTimeMS) <= VALID_TIME_PERIOD_MS)
        || ((bcnCollTimeMS - localCollTimeMS) <= VALID_TIME_PERIOD_MS))
    {
      int bcnRespTime = -1;

      try
      {
        // A value that does not parse, such as "12.5", leaves -1 and so fails the positive check
        // below.
        bcnRespTime = Integer.parseInt(value);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Beacon Response Time" + bcnRespTime);
        }
      }
      catch (NumberFormatException e)
      {
        // not a number: treated as unavailable
      }

      if (bcnRespTime > 0)
      {
        int locRespTime = -1;
        try
        {
          locRespTime = Integer.parseInt(avgRespTime);
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Local Response Time" + locRespTime);
          }
        }
        catch (NumberFormatException e)
        {
          // not a number: treated as unavailable
        }

        if (locRespTime > 0)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Return value = " + (bcnRespTime - locRespTime));
          }

          // For example, a beacon time of 450 and a local time of 300 return "150"; a zero or
          // negative difference returns the not-available text.
          long diff = bcnRespTime - locRespTime;
          if (diff > 0)
          {
            return Long.toString(diff) ;
          }
          else
          {
            return retValue;
          }
        }
      }
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Return value = " + retValue);
    }
    return retValue;
  }


  /**
   * Maps the four table metrics to their columns. Any other name, an empty name or a null name
   * gives -1, which populateTableData treats as no cell.
   */
  private int getColIndex(MetricData metData)
  {
    String metName = metData.getMetricName();
    if ((metName == null) || (metName.equals("")))
    {
      return -1;
    }
    if (metName.equals("avg_response_time"))
    {
      return AVGRESP_COL_IDX;
    }
    else
    if (metName.equals("max_response_time"))
    {
      return MAXRESP_COL_IDX;
    }
    else
    if (metName.equals("total_response_time"))
    {
      return TOTRESP_COL_IDX;
    }
    else
    if (metName.equals("status"))
    {
      return STATUS_COL_IDX;
    }
    return -1;
  }

  public String getAvgRespTimeDest()
  {
    return this.avgRespTimeDest;
  }
  public String getMaxRespTimeDest()
  {
    return this.maxRespTimeDest;
  }
  public String getTotRespTimeDest()
  {
    return this.totRespTimeDest;
  }
  public String getStatusDest()
  {
    return this.statusDest;
  }
  public String getCollTimeStamp()
  {
    return this.collTimeStamp;
  }
  public String getAvgRespTime()
  {
    return this.avgRespTime;
  }
  public String getMaxRespTime()
  {
    return this.maxRespTime;
  }
  public String getTotRespTime()
  {
    return this.totRespTime;
  }

  public String getStatus()
  {
    return this.status;
  }
  /**
   * Falls back to the literal "None" when no status description has been stored.
   */
  public String getStatusDesc()
  {
    if (statusDesc == null)
    {
      return "None";
    }
    return this.statusDesc;
  }
  public String getConnTime()
  {
    return this.connTime;
  }

  public String getFirstByteTime()
  {
    return this.firstByteTime;
  }

  public String getBasePageTime()
  {
    return this.basePageTime;
  }

  public String getRate()
  {
    return this.rate;
  }

 /**
  * Accepts the same four names that getColIndex maps to columns, so the two lists must change
  * together.
  */
 private boolean showMetricType(String metName)
 {
   if (metName == null)
   {
      return false;
   }
    if (metName.equals("avg_response_time")
     || metName.equals("max_response_time")
     || metName.equals("total_response_time")
     || metName.equals("status"))
    {
      return true;
    }
    return false;
 }


 public String getChartTitle()
  {
    return getString(UserMntrMsg.class.getName(), "RESPONSE_HEADER");
  }

  public String getAllTxnPerfDetText()
  {
    return getString(WebsiteResourceBundle.class.getName(), "ALL_TXN_PERF_DET_TEXT");
  }

  public String getAllTxnPerfDetLink()
  {
    return allTxnPerfDetLink;
  }

  public String getRepTxnPerfheader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "REP_TXN_PERF_HEADER");
  }

  /*
   *  Get method for Messages
   */
  public String getPerformanceHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "PERFORMANCE_HEADER");
  }

  public String getLocalHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "LOCAL_HEADER");
  }

  public String getResponseLabel()
  {
    return getString(BeaconResourceBundle.class.getName(), "RESPONSETIME");
  }

  public String getAvgRespLabel()
  {
    return getString(WebsiteResourceBundle.class.getName(), "AVG_RESPONSE_TIME");
  }

  public String getMaxRespLabel()
  {
    return getString(WebsiteResourceBundle.class.getName(), "MAX_RESPONSE_TIME");
  }

  public String getTotRespLabel()
  {
    return getString(WebsiteResourceBundle.class.getName(), "TOTAL_RESPONSE_TIME");
  }

  public String getStatusLabel()
  {
    return getString(BeaconResourceBundle.class.getName(), "STATUS");
  }

  public String getStatusDescLabel()
  {
    return getString(BeaconResourceBundle.class.getName(), "ERRORDESC");
  }

  public String getCollTimeStampLabel()
  {
    return getString(BeaconResourceBundle.class.getName(), "COLLTIMESTAMP");
  }

  public String getBeaconsHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "BEACONS_HEADER");
  }
  public String getEndUserHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(), "END_USER_HEADER");
  }

  public String getRepTxnRespChartTitle()
  {
    return getString(WebsiteResourceBundle.class.getName(), "REP_TXN_RESP_CHART_TITLE");
  }

  public String getWarnAlerts()
  {
    return wAlerts;
  }

  public String getCritAlerts()
  {
    return cAlerts;
  }

  public String getLocalAlertsDest()
  {
    return localAlertsLink;
  }

  public String getAlertsLabel()
  {
    return getString(BeaconResourceBundle.class.getName(), "SEVERITY");
  }


  /**
   * Reports "error" when either failure path in populateAvilTxnPerfData has set the flag, and "OK"
   * otherwise.
   */
  public String getErrorNode()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside getErrorNode***");
    }
    if (error)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Found Error ***error");
      }
      return "error";
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Found OK ***OK");
      }
      return "OK";
    }
  }

  /**
   * Builds the error table prepareData turns into an exception: titleText holds the localized
   * error title and mainText the given message. It also sets the error flag.
   */
  private Hashtable getMainErrorData(String msg)
  {
    error = true;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("ERROR " + msg);
    }

    Hashtable errors = new Hashtable();
    errors.put("titleText", getString(WebsiteResourceBundle.class.getName(),"ERROR_TEXT"));
    errors.put("mainText", msg);
    return errors;
  }

 /**
  * Uses the cache name constant as the first part, so target db1 of type host gives
  * "oem_website_homepage_rep_txn_data:db1:host".
  */
 public static String getCacheName(String tgt, String type)
  {
    return getCacheName(tgt, type, REP_TXN_DATA_CACHE_NAME);
  }

  /**
   * Returns null if either the target or the type is null; otherwise it joins the three parts with
   * colons.
   */
  public static String getCacheName(String tgt, String type, String txnName)
  {
    if ((tgt == null) || (type == null))
    {
      return null;
    }
    String prefix = txnName + ":" + tgt + ":" + type;
    return prefix;
  }

  /**
   * Holds one metric value from one collector, together with its timestamp, key value, current
   * flag and whether it is the target's own data. Name, type and id are kept in a TargetContext.
   * The name and type setters log an InvalidArgumentException instead of passing it on.
   */
  public class MetricData
  {
    private TargetContext tgt = new TargetContext();
    /**
     * Fields start as empty strings, so unset values read as "". The metric name can still be set
     * to null, and the rest of this file checks for that.
     */
    private String collTimeStamp = "";
    private String metricName = "";
    private String value = "";
    private boolean current = false;
    private boolean isTgtData = false;
    private String keyValue = "";

    public MetricData()
    {
    }

    public void setTgtName(String inName)
    {
      try
      {
        tgt.setTargetName(inName);
      }
      catch(InvalidArgumentException ex)
      {
        m_log.error("InvalidArgumentException!", ex);
      }
    }
    public String getTgtName()
    {
      return tgt.getTargetName();
    }

    public void setTgtType(String inType)
    {
      try
      {
        tgt.setTargetType(inType);
      }
      catch(InvalidArgumentException ex)
      {
        m_log.error("InvalidArgumentException!", ex);
      }
    }

    public String getTgtType()
    {
      return tgt.getTargetType();
    }

    public void setTgtId(String tgtId)
    {
      tgt.setTargetId(tgtId);
    }

    public String getTgtId()
    {
      return tgt.getTargetId();
    }

    public void setCollTimeStamp(String inTimeStamp)
    {
      this.collTimeStamp = inTimeStamp;
    }
    public String getCollTimeStamp()
    {
      return this.collTimeStamp;
    }

    public void setMetricName(String name)
    {
      this.metricName = name;
    }

    public String getMetricName()
    {
      return this.metricName;
    }

    public void setValue(String val)
    {
      this.value = val;
    }

    public String getValue()
    {
      return this.value;
    }

    public void setCurrent(boolean curr)
    {
      this.current = curr;
    }

    public boolean getCurrent()
    {
      return this.current;
    }

    public void setIsTgtData(boolean inIsTgtData)
    {
      this.isTgtData = inIsTgtData;
    }

    public boolean getIsTgtData()
    {
      return this.isTgtData;
    }

    public String getKeyValue()
    {
      return keyValue;
    }

    public void setKeyValue(String keyVal)
    {
      keyValue = keyVal;
    }
  }


}

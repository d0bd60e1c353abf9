/*
 * Builds the data dictionary for a filer performance summary page: CIFS and NFS call rates, CPU
 * busy percentage with chart image URLs and severity icons, and a paged, sortable table of network
 * interfaces. doSummaryRefresh handles the refresh event by storing the chosen period in the page
 * property "pageType" and the refresh mode in page state. getSummaryRefreshData later turns that
 * stored mode into a refresh rate and selection index. getFilerPerformanceSummary returns a
 * session-cached dictionary when one exists for the page, target and period; otherwise it reads
 * thresholds and severities through a stored procedure, queries live agent metrics for the
 * "current" period, fills network rows through _populateNetworkIOData and caches the result.
 */
package oracle.sysman.eml.target.filer;

import java.sql.ResultSet;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.DATE;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FilerSummaryDataObject implements FilerConstants, Constants {
  /**
   * Holds this class's Class object, loaded lazily through classForName the first time the logger
   * initialiser needs it.
   */
  static Class ownClass;
  /**
   * The class literal is resolved through the ownClass null check, so classForName runs at most
   * once and later reads reuse the cached value.
   */
  private static final Category m_log =
    Category.getInstance((ownClass == null) ? (ownClass = classForName(
      "oracle.sysman.eml.target.filer.FilerSummaryDataObject")) : ownClass);
  /**
   * Each of these Class fields starts null and is filled on first use by the same
   * null-check-then-classForName pattern used at each call site.
   */
  static Class servletContextClass;
  static Class filerResourceBundleClass;
  static Class connectionServiceClass;

  /**
   * Maps the "refChoice" parameter to a page type and refresh mode: "auto" gives pageType
   * "current" and mode "auto"; "manual" or a missing value gives "current" and "manual"; any other
   * value becomes the pageType itself with mode "manual". For example, "byWeek" yields pageType
   * "byWeek" and mode "manual".
   */
  public static EventResult doSummaryRefresh(BajaContext context, Page page,
                                             PageEvent event) {
    String refChoice = event.getParameter("refChoice");
    String refMode = "manual";

    if (refChoice != null && refChoice.equals("auto")) {
      refMode = "auto";
      page.setProperty("pageType", "current");
    } else if (refChoice != null && refChoice.equals("manual")) {
      page.setProperty("pageType", "current");
    } else if (refChoice != null) {
      page.setProperty("pageType", refChoice);
    } else {
      refMode = "manual";
      page.setProperty("pageType", "current");
    }

    // The mode goes into page state rather than a page property, so getSummaryRefreshData reads it
    // back from the same state on the next render.
    MutableState state =
      (MutableState)PageUtil.getPageState(context, page, true);
    state.putValue("refreshMode", refMode);

    // Returns an EventResult for the same page, so the page renders again with the new "pageType"
    // property.
    return new EventResult(page);
  }

  /**
   * Writes "refreshSelection" for every page type: "0" for current/auto, "1" for current/manual,
   * "2" for byDay, "3" for byWeek, "4" for byMonth, and "1" for any other value. "refreshRate" is
   * written only for "current": "30" in auto mode, "-1" otherwise.
   */
  private static void getSummaryRefreshData(BajaContext bajaContext,
                                            Page page, DictionaryData data,
                                            String pageType) {
    String selection = "1";

    if ("current".equals(pageType)) {
      MutableState state =
        (MutableState)PageUtil.getPageState(bajaContext, page, true);
      String mode = (String)state.getValue("refreshMode");
      String rate = "-1";

      // A null mode means no refresh event has been stored yet, so "manual" is written to state
      // and later renders see it. Any unrecognised mode string leaves the state alone and keeps
      // rate "-1" and selection "1".
      if (mode == null) {
        rate = "-1";
        state.putValue("refreshMode", "manual");
      } else if (mode.equals("auto")) {
        selection = "0";
        rate = "30";
        state.putValue("refreshMode", "auto");
      } else if (mode.equals("manual")) {
        selection = "1";
        rate = "-1";
        state.putValue("refreshMode", "manual");
      }

      data.put("refreshRate", rate);
    } else if ("byDay".equals(pageType)) {
      selection = "2";
    } else if ("byWeek".equals(pageType)) {
      selection = "3";
    } else if ("byMonth".equals(pageType)) {
      selection = "4";
    }

    data.put("refreshSelection", selection);
  }

  /**
   * Data provider for the summary page; namespaceURI and name are not read. The result holds chart
   * URLs, metric values, severity keys, refresh data, header, timestamp and the "node" switch
   * ("okNode" or "errNode"), or, on a cache hit, only what was cached earlier.
   */
  public static DataObject getFilerPerformanceSummary(RenderingContext context,
                                                      String namespaceURI,
                                                      String name) {
    if (m_log.isDebugEnabled())
      m_log.debug("FilerSummaryDataObject.getFilerPerformanceSummary: IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext)bajaContext.getService((servletContextClass == null) ?
                                             (servletContextClass =
                                              classForName("javax.servlet.ServletContext")) :
                                             servletContextClass,
                                             null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();
    String targetName = page.getProperty("target");
    String typeName = page.getProperty("type");
    String timePeriod = page.getProperty("pageType");
    EMDClient rc = null;
    String pageName = null;
    Exception ex = null;
    String errMsg = "";
    DATE lastLoadTimeDATE = null;
    Date lastLoadTime = null;
    String emd = null;

    // Starts as the type name and is replaced by the display name that the stored procedure
    // returns in out parameter 3.
    String typeDisplayName = typeName;
    // These three tables use keys of the form "metric|column", for example "CPU|PctBusy"; they
    // stay empty when the repository step is skipped, which leaves every hasXThreshold flag false
    // below.
    Hashtable severities = new Hashtable();
    Hashtable wThresholds = new Hashtable();
    Hashtable cThresholds = new Hashtable();
    // Receives the rows of all three card results in turn, so interfaces of every speed share one
    // table, one sort and one paging state.
    GenDataObjectList networkIOList =
      new GenDataObjectList(true, 10);
    MetricResult gigabitCardsRes = null;
    MetricResult hundredMbitCardsRes = null;
    MetricResult tenMbitCardsRes = null;

    String checkCIFSEnabled = "";

    ResourceBundle rb =
      NLSUtil.getBundle(((filerResourceBundleClass == null) ?
                         (filerResourceBundleClass =
                          classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) :
                         filerResourceBundleClass).getName(),
                        request);

    // Only the "current" period reads live agent metrics; every other period uses repository data
    // and historical charts.
    boolean realTime = "current".equals(timePeriod);

    // In single node mode the repository step below is skipped for the current period.
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

    boolean showByCIFS = false;
    boolean showByNFS = false;
    boolean showByNetworkIo = false;

    // Determine if CIFS i.e. Common Internet File Systems Protocol is enabled on this node
    checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
    page.setProperty("checkCIFSEnabled", checkCIFSEnabled);

    page.setProperty("pageType", timePeriod);

    // The template reads this value to decide whether the CIFS section is shown.
    data.put("checkCIFSEnabled", checkCIFSEnabled);

    /**
     * * Set Cache for Network  IO table
     * */
    CacheManager cacheManager =
      (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache key is page name, target name and period: each period has its own cached table.
    String cacheName =
      page.getName() + "_" + targetName + "_" + timePeriod;

    // The cache is scoped to the HTTP session, so each user session keeps its own copy of each
    // table.
    HttpSession session = bajaContext.getServletRequest().getSession();

    DictionaryData cacheData =
      (DictionaryData)cacheManager.getCachedObject(session, cacheName);

    // On a cache hit the method returns at once, skipping the repository, the agent and all chart
    // and severity steps; paging keys are rebuilt from the list, whose start may have moved since
    // caching.
    if (cacheData != null) {
      GenDataObjectList list =
        (GenDataObjectList)cacheData.selectValue(null, "row");
      // A cached dictionary without a "row" list is ignored and the full build runs instead.
      if (list != null) {
        cacheData.put("row", list);
        int maxValue = list.getMax();
        int blockSize = list.getBlockSize();

        // Paging keys are added only when getMax exceeds the block size; "value" is 1-based, so a
        // list start of 10 gives "11".
        if (maxValue > blockSize) {
          cacheData.put("blockSize", "" + blockSize);
          cacheData.put("maxValue", "" + maxValue);
          cacheData.put("value", "" + (list.getStart() + 1));
        }
        return cacheData;
      }
    } else {
      if (m_log.isDebugEnabled())
        m_log.debug("Network I/O table not in cache\n");
    }

    /*
     * Begin fetching stored last collected data
     * */
    if (!realTime || !isSingleNodeMode) {
      // The repository is read for every historical period, and for the current period except in
      // single node mode.
      ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(context,
                                                  ((connectionServiceClass ==
                                                    null) ?
                                                   (connectionServiceClass =
                                                    classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) :
                                                   connectionServiceClass).getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet sevResult = null;
      ResultSet thrResult = null;

      //fetch data for table
      String sql = "begin emd_mntr_filer.getFilerSummaryInfo(?,?,?,?,?,?,?); end;";
      if (m_log.isDebugEnabled())
        m_log.debug(">>> sql = " + sql);
      try {
        // A failure anywhere in this block, including getting the connection, is reported with the
        // agent-not-found message below.
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        // Parameters 1 and 2 are the target name and type; out parameters are 3 display name, 4
        // last load time, 5 agent name, 6 threshold cursor and 7 severity cursor.
        stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, typeName);
        stmt.registerOutParameter(3, Types.VARCHAR);
        stmt.registerOutParameter(4, Types.DATE);
        stmt.registerOutParameter(5, Types.VARCHAR);
        stmt.registerOutParameter(6, OracleTypes.CURSOR);
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        boolean ignore = stmt.execute();
        if (m_log.isDebugEnabled())
          m_log.debug("ignore: " + ignore);

        // Out parameters can be read only after execute; the returned boolean is only logged.
        typeDisplayName = stmt.getString(3);
        lastLoadTimeDATE = stmt.getDATE(4);
        emd = stmt.getString(5);
        thrResult = (ResultSet)stmt.getCursor(6);
        // Each threshold row is metric, column, warning, critical; a null warning or critical is
        // not stored, so a metric with neither gets no severity icon later.
        while (thrResult != null && thrResult.next()) {
          String metricN = thrResult.getString(1);
          String mcN = thrResult.getString(2);
          String wThr = thrResult.getString(3);
          if (wThr != null)
            wThresholds.put(metricN + "|" + mcN, wThr);
          String cThr = thrResult.getString(4);
          if (cThr != null)
            cThresholds.put(metricN + "|" + mcN, cThr);
          if (m_log.isDebugEnabled())
            m_log.debug("-" + mcN + "-" + wThr + "-" + cThr + "-");
        }
        sevResult = (ResultSet)stmt.getCursor(7);
        // Severity rows are metric, column, severity string; these are parsed to integers only
        // when a threshold exists for the same key.
        while (sevResult != null && sevResult.next()) {
          String metricN = sevResult.getString(1);
          String mcN = sevResult.getString(2);
          String sevStr = sevResult.getString(3);

          if (sevStr != null)
            severities.put(metricN + "|" + mcN, sevStr);
        }
        // The agent client is created here so the live step can reuse it; if this call fails, ex
        // is set and the live step is skipped.
        rc = FilerUtil.getEMDClient(targetName, typeName, bajaContext);

        if (m_log.isDebugEnabled())
          m_log.debug("Using EMD: " + emd);
      } catch (Exception e) {
        m_log.error(e.getMessage(), e);
        ex = e;
        // Any exception here sets ex, which skips the live step and later switches "node" to
        // "errNode".
        errMsg =
            MessageFormat.format(rb.getString("FILER_AGENT_NOT_FOUND"), new Object[] {
                                 targetName });
      } finally {
        JDBCUtil.close(sevResult); //result sets are closed before the connection
        JDBCUtil.close(thrResult);
        JDBCUtil.close(conn, stmt);
        pageName = "target/filer/filerPerformanceSummary";

        // This repository timestamp may be replaced by a live compute date in the final timestamp
        // step.
        if (lastLoadTimeDATE != null)
          data.put("timestamp",
                   NLSUtil.getFormattedDate(servletContext,
                                            request,
                                            lastLoadTimeDATE.timestampValue()));
      }
    }

    // The comparators name the keys that _populateNetworkIOData puts in each row, such as
    // "filerNetworkSent", so the key names on both sides must match for sorting to work.
    int sortableColSize = 8;
    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

    // Status sorts through AlertComparator; the string columns compare by the named row key and
    // the rate columns compare numerically.
    columnInfoArray[0] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_STATUS_COL"), new AlertComparator(),
                       false);

    columnInfoArray[1] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_INDEX_COL"), new NamedValueComparator("networkIndex"),
                       true);
    columnInfoArray[2] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_NAME_COL"), new NamedStringComparator("filerNetworkName"),
                       true);
    columnInfoArray[3] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_TYPE_COL"), new NamedStringComparator("filerNetworkType"),
                       true);
    columnInfoArray[4] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_IPADDRESS_COL"), new NamedStringComparator("filerNetworkIpAddress"),
                       true);
    columnInfoArray[5] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_BANDWIDTH_COL"), new NamedValueComparator("filerNetworkBandwidth"),
                       false);
    columnInfoArray[6] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_SENT_RATE_COL"), new NamedNumericComparator("filerNetworkSent"),
                       true);
    columnInfoArray[7] =
        new ColumnInfo(rb.getString("FILER_NETWORK_IO_RECD_RATE_COL"), new NamedNumericComparator("filerNetworkRecd"),
                       false);
    networkIOList.setColumnInfo(columnInfoArray);

    // Collect the computed metric data for Cifs Operations
    int cifsCallsRateInt = -1;
    // A value of -1 means no live value was read; the metric sections below add the value and
    // severity keys only when this changes.
    int cifsBadCallsRateInt = -1;
    String cifsCallsRate = "";
    String cifsBadCallsRate = "";

    int nfsCallsRateInt = -1;
    int nfsBadCallsRateInt = -1;
    String nfsCallsRate = "";
    String nfsBadCallsRate = "";

    int numberOfCPUsInt = -1;
    String numberOfCPUs = "";
    int cpuPercentBusyInt = -1;
    String cpuPercentBusy = "";

    // Live data is fetched only for the current period, and only when the repository step raised
    // nothing.
    if (realTime && ex == null) {
      if (m_log.isDebugEnabled())
        m_log.debug("Begin EMD Access..");

      Date collectingDate = null;
      // The query order fixes the result indexes: 0 CIFS, 1 NFS, 2 CPU, 3 gigabit, 4 hundred
      // megabit, 5 ten megabit cards; getResult calls below depend on it.
      Vector queries = new Vector();
      queries.addElement(new MetricQuery(typeName, targetName,
                                         "CifsOperations"));
      queries.addElement(new MetricQuery(typeName, targetName,
                                         "NfsOperations"));
      queries.addElement(new MetricQuery(typeName, targetName, "CPU"));
      queries.addElement(new MetricQuery(typeName, targetName, "GigabitCards"));
      queries.addElement(new MetricQuery(typeName, targetName, 
	  						"100_MegabitCards"));
      queries.addElement(new MetricQuery(typeName, targetName, 
	  						"10_MegabitCards"));


      MetricResultSet rsEMD = null;
      try {
        // rc is still null when the repository step was skipped in single node mode, so the client
        // is created here.
        if (rc == null)
          rc = FilerUtil.getEMDClient(targetName, typeName, bajaContext);
        rsEMD = rc.getMetrics(queries, false);
      } catch (Exception e) {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg =
            MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
                                 targetName, ex.toString() });
        // Outside single node mode the message also gets the resource text for switching to the 24
        // hour view, joined with a space.
        if (!isSingleNodeMode) {
          String tmpStr = "{0} {1}";
          errMsg =
              MessageFormat.format(tmpStr, new Object[] { errMsg, rb.getString("ERR_SWITCH_24H_VIEW") });
        }

        data.put("error", "true");
        data.put("errMsg", errMsg);
        // On failure the page falls back to the byDay period, so the charts below are built as
        // historical charts and the refresh selection becomes "2".
        timePeriod = "byDay";
        realTime = false;
      }

      if (ex == null) {

        try {

          // Get the Cifs data
          MetricResult cifsRes = null;

          // The CIFS result is read only when CIFS is enabled, but its query still occupies index
          // 0.
          if (checkCIFSEnabled.equalsIgnoreCase("true")) {
            cifsRes = rsEMD.getResult(0);

            // lastLoadTime is overwritten by each result read, so the final value comes from the
            // last result processed.
            lastLoadTime = cifsRes.getComputeDate();

            TypeHeader thCifs = cifsRes.getTypeHdr();
            Vector colHCifs = thCifs.getColTypes();
            int colSizeCifs = (colHCifs != null) ? colHCifs.size() : 0;
            int cifsCallsRateCol = -1;
            int cifsBadCallsRateCol = -1;
            // Columns are located by name; a column missing from the header keeps index -1.
            for (int i = 0; i < colSizeCifs; i++) {
              ColType ctypeCifs = (ColType)colHCifs.elementAt(i);
              String colName = ctypeCifs.getName();
              if (m_log.isDebugEnabled())
                m_log.debug("Col name : " + colName);

              if ("CifsCallsRate".equals(colName))
                cifsCallsRateCol = i;
              else if ("CifsPercentBadCalls".equals(colName))
                cifsBadCallsRateCol = i;
            }

            Vector rowsCifs = cifsRes.getValueRows();
            int size = rowsCifs.size();
            // Only the last row's values survive the loop; a null value becomes "0". With no rows
            // the rates stay "", parseDouble throws, and the catch below reports the error.
            for (int i = 0; i < size; i++) {
              ValueRow row = (ValueRow)rowsCifs.elementAt(i);
              cifsCallsRate = row.getValue(cifsCallsRateCol);
              if (cifsCallsRate == null)
                cifsCallsRate = "0";
              cifsBadCallsRate = row.getValue(cifsBadCallsRateCol);
              if (cifsBadCallsRate == null)
                cifsBadCallsRate = "0";
            }

            // The cast truncates toward zero, so "12.7" becomes 12.
            cifsCallsRateInt = (int)Double.parseDouble(cifsCallsRate);
            cifsBadCallsRateInt = (int)Double.parseDouble(cifsBadCallsRate);
        }
          // Get the Nfs data
          MetricResult nfsRes = rsEMD.getResult(1);

          lastLoadTime = nfsRes.getComputeDate();

          TypeHeader thNfs = nfsRes.getTypeHdr();
          Vector colHNfs = thNfs.getColTypes();
          int colSizeNfs = (colHNfs != null) ? colHNfs.size() : 0;
          int nfsCallsRateCol = -1;
          int nfsBadCallsRateCol = -1;
          // Same name lookup as for CIFS; NfsServPercentBadCalls supplies the bad-calls
          // percentage.
          for (int i = 0; i < colSizeNfs; i++) {
            ColType ctypeNfs = (ColType)colHNfs.elementAt(i);
            String colName = ctypeNfs.getName();
            if (m_log.isDebugEnabled())
              m_log.debug("Col name : " + colName);

            if ("NfsCallsRate".equals(colName))
              nfsCallsRateCol = i;
            else if ("NfsServPercentBadCalls".equals(colName))
              nfsBadCallsRateCol = i;
          }

          Vector rowsNfs = nfsRes.getValueRows();
          int size = rowsNfs.size();
          // As with CIFS, the last row wins and null values become "0".
          for (int i = 0; i < size; i++) {
            ValueRow row = (ValueRow)rowsNfs.elementAt(i);
            nfsCallsRate = row.getValue(nfsCallsRateCol);
            if (nfsCallsRate == null)
              nfsCallsRate = "0";
            nfsBadCallsRate = row.getValue(nfsBadCallsRateCol);
            if (nfsBadCallsRate == null)
              nfsBadCallsRate = "0";
          }

          nfsCallsRateInt = (int)Double.parseDouble(nfsCallsRate);
          nfsBadCallsRateInt = (int)Double.parseDouble(nfsBadCallsRate);


          // Get the CPU data
          MetricResult cpuRes = rsEMD.getResult(2);

          lastLoadTime = cpuRes.getComputeDate();

          TypeHeader thCpu = cpuRes.getTypeHdr();
          Vector colHCpu = thCpu.getColTypes();
          int colSizeCpu = (colHCpu != null) ? colHCpu.size() : 0;
          int numberOfCPUsCol = -1;
          int cpuPercentBusyCol = -1;
          // NumCpu and PctBusy are matched by name in the CPU result header.
          for (int i = 0; i < colSizeCpu; i++) {
            ColType ctypeCpu = (ColType)colHCpu.elementAt(i);
            String colName = ctypeCpu.getName();
            if (m_log.isDebugEnabled())
              m_log.debug("Col name : " + colName);

            if ("NumCpu".equals(colName))
              numberOfCPUsCol = i;
            else if ("PctBusy".equals(colName))
              cpuPercentBusyCol = i;
          }

          Vector rowsCpu = cpuRes.getValueRows();
          size = rowsCpu.size();
          // Each row overwrites both values, so only the last row is used.
          for (int i = 0; i < size; i++) {
            ValueRow row = (ValueRow)rowsCpu.elementAt(i);
            numberOfCPUs = row.getValue(numberOfCPUsCol);
            cpuPercentBusy = row.getValue(cpuPercentBusyCol);
            if (numberOfCPUs == null)
              numberOfCPUs = "";
            if (cpuPercentBusy == null)
              cpuPercentBusy = "0";
          }
          // Both values are truncated to int; a busy value of "45.9" gives 45.
          numberOfCPUsInt = (int)Double.parseDouble(numberOfCPUs);
          cpuPercentBusyInt = (int)Double.parseDouble(cpuPercentBusy);

          double thresholds[] = new double[2];

          if (rsEMD != null) {
          // Indexes 3 to 5 follow the query order built above.
          gigabitCardsRes = rsEMD.getResult(3);
          hundredMbitCardsRes =
              rsEMD.getResult(4);
          tenMbitCardsRes = rsEMD.getResult(5);
		}

          // Each populate call appends rows to the same list and returns that result's compute
          // date, which replaces lastLoadTime.
          if (gigabitCardsRes != null) {
            lastLoadTime =
                _populateNetworkIOData(context, bajaContext, request, rb, targetName,
                                       typeName, thresholds, false,
                                       "GigabitCardStats", gigabitCardsRes,
                                       networkIOList);
          }

          if (hundredMbitCardsRes != null) {
            lastLoadTime =
                _populateNetworkIOData(context, bajaContext, request, rb, targetName,
                                       typeName, thresholds, false,
                                       "100_MegabitCardStats",
                                       hundredMbitCardsRes, networkIOList);
          }

          if (tenMbitCardsRes != null) {
            lastLoadTime =
                _populateNetworkIOData(context, bajaContext, request, rb, targetName,
                                       typeName, thresholds, false,
                                       "10_MegabitCardStats",
                                       tenMbitCardsRes, networkIOList);
          }
          // Paging keys use the same rule as on the cache path; "value" again reports the 1-based
          // start.
          int maxValue = networkIOList.getMax();
          int blockSize = networkIOList.getBlockSize();

          if (maxValue > blockSize) {
            data.put("blockSize", "" + blockSize);
            data.put("maxValue", "" + maxValue);
            data.put("value", "" + (networkIOList.getStart() + 1));
          }
          data.put("column", networkIOList.getColumnData());
          // Column 6 is the sent-rate column in the array above, so rows default to the highest
          // sent rate first.
          FilerUtil.sort(page, networkIOList, 6, "descending");
          data.put("row", networkIOList);

          //cache result data
          cacheManager.setCachedObject(session, cacheName, data);
        } catch (Exception e) {
          // Any failure while reading results gets the same message, fallback to byDay and error
          // keys as an agent query failure.
          m_log.error(e.getMessage(), e);
          ex = e;
          errMsg =
              MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
                                   targetName, ex.toString() });
          if (!isSingleNodeMode) {
            String tmpStr = "{0} {1}";
            errMsg =
                MessageFormat.format(tmpStr, new Object[] { errMsg, rb.getString("ERR_SWITCH_24H_VIEW") });
          }
          data.put("error", "true");
          data.put("errMsg", errMsg);
          timePeriod = "byDay";
          realTime = false;
        }
      }
    }

    // This runs after the live step so that a fallback to byDay gives selection "2" and no refresh
    // rate.
    getSummaryRefreshData(bajaContext, page, data, timePeriod);


    // The CIFS chart, values and severities are produced only when the page property reads "true",
    // ignoring case.
    if (checkCIFSEnabled.equalsIgnoreCase("true")) {
      // CIFS Calls Rate chart
      boolean hasCifsCallsThreshold = false;
      // These entries become the query parameters of the chart image URL; warning and critical are
      // added only when the repository returned them.
      ArrayMap params = new ArrayMap(9);
      String warning =
        (String)wThresholds.get("CifsOperations|CifsCallsRate");
      if (warning != null) {
        params.put("warning", warning);
        hasCifsCallsThreshold = true;
      }
      String critical =
        (String)cThresholds.get("CifsOperations|CifsCallsRate");
      if (critical != null) {
        params.put("critical", critical);
        hasCifsCallsThreshold = true;
      }

      // Historical periods always get a chart URL; the current period gets one only when the page
      // is the filer performance summary page.
      if (!realTime ||
          page.getName().equals("target/filer/filerPerformanceSummary")) {
        params.put("type", typeName);
        params.put("target", targetName);
        params.put("pageType", timePeriod);
        params.put("imageName", "filerSummaryImage");
        params.put("selChoice", "filerCallsRateChart");

        // For live charts the current value and its compute time travel in the URL.
        if (realTime) {
          params.put("timestamp",
                     NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
          params.put("CifsCallsRate", new StringBuffer().append(cifsCallsRateInt).append("").toString());
        }

        // The URL is the image servlet path plus "/target/filer", with the params map appended by
        // PageUtil.getDestination.
        data.put("filerCallsRateChart",
                 PageUtil.getDestination(new StringBuffer().append(ImageUtil.getImageServletPath(servletContext,
                                                                                                                      bajaContext.getServletRequest())).append("/").append("target/filer").toString(),
                                                                             null,
                                                                             params));
      }
    
      data.put("filerCifsCallsRateUrl",
               FilerUtil.getMetricDetailUrl(context, "CifsOperations",
                                            "CifsCallsRate"));
      // The value and severity keys appear only after a successful live read.
      if (cifsCallsRateInt != -1) {
        data.put("CifsCallsRate",
                 new StringBuffer().append(cifsCallsRateInt).append("").toString());
        if (hasCifsCallsThreshold) {
          String sev =
            (String)severities.get("CifsOperations|CifsCallsRate");
          // Severity 15 is the default when no severity row exists or the stored string is not an
          // integer.
          int severityC = 15;

          if (sev != null) {
            try {
              severityC = Integer.parseInt(sev);
            } catch (Exception e) {
              // Eat this up.
              severityC = 15;
            }
          }
          data.put("filerCifsCallsRateSevKey",
                   MetricUtil.getSeverityIconDest(request, severityC));
          data.put("cifsCallsStatusContextHelp",
                   MetricUtil.getSeverityLabel(request, severityC));

          // A link to the metric status page is added only when the severity differs from the
          // default 15.
          if (severityC != 15) {
            data.put("filerCifsCallsRateSevDestKey",
                     FilerUtil.getMetricStatusDest(context, "CifsOperations",
                                                   "CifsCallsRate", null));
          }
        }
      }

      // CIFS Bad Calls Rate percentage
      boolean hasCifsBadCallsThreshold = false;
      params = new ArrayMap(9);
      // The bad-calls percentage has no chart; its threshold lookup still decides whether severity
      // keys are added.
      warning =
          (String)wThresholds.get("CifsOperations|CifsPercentBadCalls");
      if (warning != null) {
        params.put("warning", warning);
        hasCifsBadCallsThreshold = true;
      }
      critical =
          (String)cThresholds.get("CifsOperations|CifsPercentBadCalls");
      if (critical != null) {
        params.put("critical", critical);
        hasCifsBadCallsThreshold = true;
      }

      if (realTime) {
        params.put("timestamp",
                   NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
        params.put("CifsPercentBadCalls", new StringBuffer().append(cifsBadCallsRateInt).append("").toString());
      }

      data.put("filerCifsBadCallsRateUrl",
               FilerUtil.getMetricDetailUrl(context, "CifsOperations",
                                            "CifsPercentBadCalls"));
      // As for calls rate, nothing is added unless a live value was read.
      if (cifsBadCallsRateInt != -1) {
        data.put("CifsPercentBadCalls",
                 new StringBuffer().append(cifsBadCallsRateInt).append("").toString());

        if (hasCifsBadCallsThreshold) {
          String sev =
            (String)severities.get("CifsOperations|CifsPercentBadCalls");
          // Same default of 15 and same parse fallback as the calls-rate severity.
          int severityC = 15;

          if (sev != null) {
            try {
              severityC = Integer.parseInt(sev);
            } catch (Exception e) {
              // Eat this up.
              severityC = 15;
            }
          }
          data.put("filerCifsBadCallsRateSevKey",
                   MetricUtil.getSeverityIconDest(request, severityC));
          data.put("cifsBadCallsStatusContextHelp",
                   MetricUtil.getSeverityLabel(request, severityC));
          if (severityC != 15) {
            data.put("filerCifsBadCallsRateSevDestKey",
                     FilerUtil.getMetricStatusDest(context, "CifsOperations",
                                                   "CifsPercentBadCalls", null));
          }
        }
      }
    }
    // NFS Calls Rate chart
    boolean hasNfsCallsThreshold = false;
    // NFS sections are built whatever the CIFS setting is, using the same threshold, chart and
    // severity steps as CIFS.
    ArrayMap params = new ArrayMap(9);
    String warning =
      (String)wThresholds.get("NfsOperations|NfsCallsRate");
    if (warning != null) {
      params.put("warning", warning);
      hasNfsCallsThreshold = true;
    }
    String critical =
      (String)cThresholds.get("NfsOperations|NfsCallsRate");
    if (critical != null) {
      params.put("critical", critical);
      hasNfsCallsThreshold = true;
    }

    // Chart rule as for CIFS: always for historical periods, and for current only on the summary
    // page.
    if (!realTime ||
        page.getName().equals("target/filer/filerPerformanceSummary")) {
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
      params.put("imageName", "filerSummaryImage");
      params.put("selChoice", "filerNfsCallsRateChart");

      if (realTime) {
        params.put("timestamp",
                      NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
        params.put("NfsCallsRate",
                      new StringBuffer().append(nfsCallsRateInt).append("").toString());
      }

      data.put("filerNfsCallsRateChart",
               
               PageUtil.getDestination(new StringBuffer().append(ImageUtil.getImageServletPath(servletContext,
                                                                                              bajaContext.getServletRequest())).append("/").append("target/filer").toString(),
                                       null,
                                       params));
    }

    data.put("filerNfsCallsRateUrl",
             FilerUtil.getMetricDetailUrl(context, "NfsOperations",
                                          "NfsCallsRate"));

    // -1 here means the live step did not run or failed before the NFS values were read.
    if (nfsCallsRateInt != -1) {
      data.put("NfsCallsRate",
               new StringBuffer().append(nfsCallsRateInt).append("").toString());

      if (hasNfsCallsThreshold) {
        String sev =
          (String)severities.get("NfsOperations|NfsCallsRate");
        // Default severity 15 stands when the severity row is missing or unparsable.
        int severityC = 15;

        if (sev != null) {
          try {
            severityC = Integer.parseInt(sev);
          } catch (Exception e) {
            // Eat this up.
            severityC = 15;
          }
        }
        data.put("filerNfsCallsRateSevKey",
                 MetricUtil.getSeverityIconDest(request, severityC));
        data.put("nfsCallsStatusContextHelp",
                 MetricUtil.getSeverityLabel(request, severityC));

        if (severityC != 15) {
          data.put("filerNfsCallsRateSevDestKey",
                   FilerUtil.getMetricStatusDest(context, "NfsOperations",
                                                 "NfsCallsRate", null));
        }
      }
    }

    // NFS Bad Calls Rate percentage
    boolean hasNfsBadCallsThreshold = false;
    params = new ArrayMap(9);
    // Threshold keys use the column name NfsServPercentBadCalls, matching the column read from the
    // agent.
    warning =
        (String)wThresholds.get("NfsOperations|NfsServPercentBadCalls");
    if (warning != null) {
      params.put("warning", warning);
      hasNfsBadCallsThreshold = true;
    }
    critical =
        (String)cThresholds.get("NfsOperations|NfsServPercentBadCalls");
    if (critical != null) {
      params.put("critical", critical);
      hasNfsBadCallsThreshold = true;
    }

    if (realTime) {
      params.put("timestamp",
                 NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
      params.put("NfsServPercentBadCalls", new StringBuffer().append(nfsBadCallsRateInt).append("").toString());
    }

    data.put("filerNfsBadCallsRateUrl",
             FilerUtil.getMetricDetailUrl(context, "NfsOperations",
                                          "NfsServPercentBadCalls"));

    // The value is written only when the live step produced one.
    if (nfsBadCallsRateInt != -1) {
      data.put("NfsServPercentBadCalls",
               new StringBuffer().append(nfsBadCallsRateInt).append("").toString());

      if (hasNfsBadCallsThreshold) {
        String sev =
          (String)severities.get("NfsOperations|NfsServPercentBadCalls");
        // As elsewhere, a non-integer severity string falls back to 15.
        int severityC = 15;

        if (sev != null) {
          try {
            severityC = Integer.parseInt(sev);
          } catch (Exception e) {
            // Eat this up.
            severityC = 15;
          }
        }
        data.put("filerNfsBadCallsRateSevKey",
                 MetricUtil.getSeverityIconDest(request, severityC));
        data.put("nfsBadCallsStatusContextHelp",
                 MetricUtil.getSeverityLabel(request, severityC));
        if (severityC != 15) {
          data.put("filerNfsBadCallsRateSevDestKey",
                   FilerUtil.getMetricStatusDest(context, "NfsOperations",
                                                 "NfsServPercentBadCalls", null));
        }
      }
    }

    // CPU Percent Busy percentage chart
    boolean hasCpuPercentThreshold = false;
    // The CPU chart follows the same rule as the NFS and CIFS charts.
    params = new ArrayMap(9);
    warning = (String)wThresholds.get("CPU|PctBusy");
    if (warning != null) {
      params.put("warning", warning);
      hasCpuPercentThreshold = true;
    }
    critical = (String)cThresholds.get("CPU|PctBusy");
    if (critical != null) {
      params.put("critical", critical);
      hasCpuPercentThreshold = true;
    }

    if (!realTime ||
        page.getName().equals("target/filer/filerPerformanceSummary")) {
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
      params.put("imageName", "filerSummaryImage");
      params.put("selChoice", "filerCpuPercentChart");

      if (realTime) {
        params.put("timestamp",
                       NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
        params.put("PctBusy",
                       new StringBuffer().append(cpuPercentBusyInt).append("").toString());
      }
      data.put("filerCpuPercentChart",
               
               PageUtil.getDestination(new StringBuffer().append(ImageUtil.getImageServletPath(servletContext,
                                                                                               bajaContext.getServletRequest())).append("/").append("target/filer").toString(),
                                       null,
                                       params));
    }
    // CPU Percent Busy percentage
    data.put("filerNumberOfCPUs",
             new StringBuffer().append(numberOfCPUsInt).append("").toString());

    data.put("filerCpuPercentUrl",
             FilerUtil.getMetricDetailUrl(context, "CPU", "PctBusy"));

    // The busy value and severity keys appear only after a live read.
    if (cpuPercentBusyInt != -1) {
      data.put("PctBusy",
               new StringBuffer().append(cpuPercentBusyInt).append("").toString());

      if (hasCpuPercentThreshold) {
        String sev = (String)severities.get("CPU|PctBusy");
        // Default severity 15 applies when no usable severity string exists.
        int severityC = 15;

        if (sev != null) {
          try {
            severityC = Integer.parseInt(sev);
          } catch (Exception e) {
            // Eat this up.
            severityC = 15;
          }
        }

        data.put("filerCpuPercentSevKey",
                 MetricUtil.getSeverityIconDest(request, severityC));
        data.put("cpuStatusContextHelp",
                 MetricUtil.getSeverityLabel(request, severityC));
        if (severityC != 15)
          data.put("filerCpuPercentSevDestKey",
                   FilerUtil.getMetricStatusDest(context, "CPU", "PctBusy",
                                                 null));
      }
    }

    String header = "";
    // This loads the same resource bundle name as rb, for the page title.
    ResourceBundle filerBundle =
      NLSUtil.getBundle(((filerResourceBundleClass == null) ?
                         (filerResourceBundleClass =
                          classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) :
                         filerResourceBundleClass).getName(), request);

    data.put("header",
             FilerUtil.getHeaderString(request, targetName,
                                       filerBundle.getString("FILER_PERFORMANCE_TITLE")));
    // Written after any fallback, so a failed live read reports "false".
    data.put("realtime", new StringBuffer().append(realTime).append("").toString());

    // The live compute time is preferred over the repository load time; "showtime" is false only
    // when neither exists.
    if (lastLoadTime == null && lastLoadTimeDATE == null)
      data.put("showtime", "false");
    else {
      data.put("showtime", "true");
      if (lastLoadTime != null)
        data.put("timestamp",
                 NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
      else
        data.put("timestamp",
                 NLSUtil.getFormattedDate(servletContext, request,
                                          lastLoadTimeDATE.timestampValue()));
    }

    // Any caught exception from either step switches the page to the error node and repeats the
    // error keys.
    if (ex == null)
      data.put("node", "okNode");
    else {
      data.put("node", "errNode");
      data.put("error", "true");
      data.put("errMsg", errMsg);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("FilerSummaryDataObject.getFilerPerformanceSummary: OUT");

    return data;
  }

  /**
   * Reads one card result: finds columns by name, builds one row dictionary per value row and
   * appends every row whose type is not "24" to networkIOList, returning the result's compute
   * date. Any exception is logged and rethrown, so the caller's catch reports it and no further
   * card results are read.
   */
  private static Date _populateNetworkIOData(RenderingContext context,
                                             BajaContext bajaContext,
                                             HttpServletRequest request,
                                             ResourceBundle rb,
                                             String targetName,
                                             String targetType,
                                             double[] thresholds,
                                             boolean hasThreshold,
                                             String statsMetricName,
                                             MetricResult networkRes,
                                             GenDataObjectList networkIOList) throws Exception {
    Exception ex = null;
    String errMsg = "";

    double warning = thresholds[0];
    double critical = thresholds[1];
    Date lastLoadTime = null;

    // ex is only set in the catch below, so this block always runs.
    if (ex == null) {
      try {
        /**
         * Get the network IO data
         * */
        TypeHeader th = networkRes.getTypeHdr();
        Vector colH = th.getColTypes();
        // A missing header gives zero columns, leaving every index at -1.
        int colSize = (colH != null) ? colH.size() : 0;
        int networkIndexCol = -1;
        int networkNameCol = -1;
        int networkTypeCol = -1;
        int networkIpAddressCol = -1;
        int networkBandwidthCol = -1;
        int networkRecdRateCol = -1;
        int networkSentRateCol = -1;
        int networkDesiredStatusCol = -1;
        int networkActualStatusCol = -1;
        
        double networkSentRateInt = -1;
        double networkRecdRateInt = -1;
        double networkPercentBandwidthInt = -1;
        double networkBandwidthInt = -1;
        // Each name match records that column's position; later names do not reset earlier
        // matches.
        for (int i = 0; i < colSize; i++) {
          ColType ctype = (ColType)colH.elementAt(i);
          String colName = ctype.getName();
          if (m_log.isDebugEnabled())
            m_log.debug("Col name : " + colName);

          if ("Index".equals(colName))
            networkIndexCol = i;
          else if ("Name".equals(colName))
            networkNameCol = i;
          else if ("Type".equals(colName))
            networkTypeCol = i;
          else if ("IpAddress".equals(colName))
            networkIpAddressCol = i;
          else if ("Bandwidth".equals(colName))
            networkBandwidthCol = i;
          else if ("NetworkRecdRate".equals(colName))
            networkRecdRateCol = i;
          else if ("NetworkSentRate".equals(colName))
            networkSentRateCol = i;
          else if ("DesiredStatus".equals(colName))
            networkDesiredStatusCol = i;
          else if ("ActualStatus".equals(colName))
            networkActualStatusCol = i;
        }

        Vector rows = networkRes.getValueRows();
        DictionaryData oneRow = null;
        int size;
        // A null row vector is treated as empty, so the result adds no rows and still returns its
        // compute date.
        if (rows == null)
          size = 0;
        else
          size = rows.size();
       
        for (int i = 0; i < size; i++) {
          ValueRow row = (ValueRow)rows.elementAt(i);
          String networkIndex = row.getValue(networkIndexCol);
        
          // Missing text values become "", while missing rates become "0".
          if (networkIndex == null)
            networkIndex = "";
             
          String networkName = row.getValue(networkNameCol);
        
          if (networkName == null)
            networkName = "";
          String networkType = row.getValue(networkTypeCol);
        
          if (networkType == null)
            networkType = "";
                      
          String networkIpAddress = row.getValue(networkIpAddressCol);
           
          if (networkIpAddress == null)
            networkIpAddress = "";
                     
          String networkBandwidth = row.getValue(networkBandwidthCol);
           
          if (networkBandwidth == null)
            networkBandwidth = "";
                                  
          String networkRecdRate = row.getValue(networkRecdRateCol);
     
          if (networkRecdRate == null)
            networkRecdRate = "0";
                                
          String networkSentRate = row.getValue(networkSentRateCol);
          if (networkSentRate == null)
            networkSentRate = "0";
                                 
          String networkDesiredStatus =
            row.getValue(networkDesiredStatusCol);
         
          if (networkDesiredStatus == null)
            networkDesiredStatus = "";
                               
          String networkActualStatus =
            row.getValue(networkActualStatusCol);
         
          if (networkActualStatus == null)
            networkActualStatus = "";
        
     
          // Parsing only checks the numbers; the row keeps the original strings. A row whose
          // bandwidth is missing becomes "" and fails here, ending the whole table build.
          try {
            networkSentRateInt = Double.parseDouble(networkSentRate);
            networkRecdRateInt = Double.parseDouble(networkRecdRate);
            networkBandwidthInt = Double.parseDouble(networkBandwidth);
            
          } catch (NumberFormatException e) {
            if (m_log.isDebugEnabled())
              m_log.debug("Number format Exception" + e.getMessage());
            throw e;
          }
          oneRow = new DictionaryData();
          
          String severityImage = null;
          int severityCode = -1;
          
          // Severity 25 is chosen when the desired status is "1" or "3" and the actual status is
          // "2"; every other pair, such as desired "1" and actual "1", gives 15.
          if ((networkDesiredStatus.equals("1") && networkActualStatus.equals("2"))||
                (networkDesiredStatus.equals("3") && networkActualStatus.equals( "2"))){
                severityImage =
                  MetricUtil.getSeverityIconDest(request, 25);
                 severityCode = 25 ;
           }
           else {
               severityImage =
                    MetricUtil.getSeverityIconDest(request, 15);
              severityCode = 15 ;
            }
           
          //now fill row with required data
          String networkTypeIntL = new StringBuffer().append("FILER_").append("NetworkInterfaceStats".toUpperCase()).append("_").append("Type".toUpperCase()).append("_").append(networkType).toString();
                         
          oneRow.put("networkIndex", networkIndex);
          oneRow.put("filerNetworkStatus", severityImage);
          oneRow.put("statusContextHelp",
                     MetricUtil.getSeverityLabel(request, severityCode));
          oneRow.put("filerNetworkName", networkName);
          // The displayed type comes from FilerUtil using both the raw type code and the
          // bandwidth.
          oneRow.put("filerNetworkType", FilerUtil.getNetworkIntType(request, networkType, networkBandwidth));
          oneRow.put("filerNetworkBandwidth", networkBandwidth);
          oneRow.put("filerNetworkIpAddress", networkIpAddress);
          // Detail links open the byDay view for this interface index under the stats metric
          // passed in, such as "GigabitCardStats".
          oneRow.put("filerNetworkSentRateDest", FilerUtil.getMetricDetailUrl(context, statsMetricName, "NetworkSentRate", "byDay", networkIndex, true, false));
          oneRow.put("filerNetworkRecdRateDest", FilerUtil.getMetricDetailUrl(context, statsMetricName, "NetworkRecdRate", "byDay", networkIndex, true, false));
          oneRow.put("filerNetworkRecd", networkRecdRate);
          oneRow.put("filerNetworkSent", networkSentRate);
          
          //add row to list, but skip loopback interfaces (type 24)
          if (!networkType.equals("24"))
             networkIOList.addItem(oneRow);        
        }

        // The compute date is taken only after every row has been added.
        lastLoadTime = networkRes.getComputeDate();
      } catch (Exception e) {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg =
            MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
                                 targetName, ex.toString() });
        // Rethrowing lets the caller's catch set its own error state.
        throw e;
      }
    }
    return lastLoadTime;
  }
  
  
/**
 * Wraps Class.forName so the checked ClassNotFoundException becomes a NoClassDefFoundError, which
 * lets the lazy Class lookups above run inside field initialisers and ternary expressions.
 */
static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());    
      }
}
  
}

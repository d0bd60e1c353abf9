/*
 * Builds two table data sources for a beacon target's page, one for HTTP transactions and one for
 * ping transactions, either as plain definition lists or as per-transaction metric views. The
 * constructor picks the mode and column layout, and CreateTables must then be called with a
 * connection: it labels the columns and fills rows either from a two-branch SQL query or from a
 * PL/SQL call that returns six cursors. In metric mode those cursors pass through
 * createTgtBcnHTTPRspTbl and createTgtBcnPingTbl, which fold severity counts, host status images
 * and drill-down links into each row and leave a beacon sync flag for getBcnSyncStatus. The
 * remaining getters return localized labels and page destinations, several cached on first use.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.style.CSSStyle;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.util.BeaconDBErrorHandler;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class BeaconMetricTables extends MetricBaseObject {
  
  /**
   * Shared by all instances; most debug calls are wrapped in isDebugEnabled so their string
   * concatenation only runs when debug logging is on.
   */
  private final static Category m_log = Category.getInstance("console.csm.beacon");

  /**
   * Static and built lazily by getWarningStyle and getCriticalStyle, then reused for every alert
   * cell of every instance.
   */
  private static CSSStyle s_warningStyle = null;
  private static CSSStyle s_criticalStyle = null;

  // Column type codes of TableUIDataSourceImpl
  private static final int[] pingTableAdminColumnTypes = {
    105, 0, 0};

  /**
   * Admin tables have three columns: guid, transaction name, and URL or IP address.
   */
  private static final int[] httpRspTableAdminColumnTypes = {
    105, 0, 0};

  /**
   * Ten entries, one per ping header in setupPerfTableColumns, covering column indices 0 to 9.
   */
  private static final int[] pingTableColumnTypes = {
    105, 0, 0, 100, 100, 100, 103, 102, 0, 0};

  /**
   * Eleven entries, one per HTTP header in setupPerfTableColumns, covering column indices 0 to 10.
   */
  private static final int[] httpRspTableColumnTypes = {
      105, 0, 0, 100, 100, 100,
      100, 103, 102, 0, 0};
    
  /**
   * HTTP table column positions; 0 and 1 are shared with the ping table, and each index must line
   * up with the entries of httpRspTableColumnTypes and the HTTP header list.
   */
  private static final int TRANSGUIDCOLINDEX = 0;
  private static final int TRANSCOLINDEX = 1;
  private static final int URLINDEX = 2;      
  private static final int HTTPRSPINDEX = 3;
  private static final int CONNTIMEINDEX = 4;
  private static final int FIRSTBYTETIMEINDEX = 5;
  private static final int TRANSFERRATEINDEX = 6;
  private static final int URLALERTINDEX = 7;
  private static final int URLHOSTSTATUSINDEX = 8;
  private static final int URLERRORDESCINDEX = 9;
  private static final int URLCOLLTIMESTAMPINDEX = 10;
    
  /**
   * Ping table positions 2 to 9 reuse 0 and 1 from the constants above; IPADDRINDEX equals
   * URLINDEX, so in admin mode the host and the URL both sit in column 2 of their tables.
   */
  private static final int IPADDRINDEX = 2;
  private static final int AVGRSPTIMEINDEX = 3;
  private static final int NUMHOPSINDEX = 4;
  private static final int DROPRATEINDEX = 5;
  private static final int IPALERTINDEX = 6;
  private static final int IPHOSTSTATUSINDEX = 7;
  private static final int IPERRORDESCINDEX = 8;
  private static final int IPCOLLTIMESTAMPINDEX = 9;
    
  /**
   * Both tables are created in the constructor with the layout for the chosen mode and are then
   * filled in place; the getters and the builder methods return these same objects.
   */
  private TableUIDataSourceImpl tgtBcnPingTbl;
  private TableUIDataSourceImpl tgtBcnHTTPRspTbl;

  private String bcnTxnHttpRspStmt = null;
  /**
   * Label and destination caches: each getter that uses one of these fills it on first call and
   * returns the stored value afterwards.
   */
  private String mngBcnLnkStr = null;
  private String mngBcnLnkTgt = null;
  private String syncBtnStr = null;    
  private String hitNowBtnStr = null;
  private String bcnTxnPingStmt = null;
  /**
   * Overwritten by each builder; after a metric-mode CreateTables they hold the ping values
   * because the ping table is built second.
   */
  private String tblType = null;
  private String txnType = null;
  private String addIPButtonDestination = null;
  private String addURLButtonDestination = null;
  private String IPTableFormDestination = null;    
  private String URLTableFormDestination = null;    
  private String pingDataTableStr = null;
  private String httpRspDataTableStr = null;
  /**
   * Scratch values for the metric row being processed, kept as fields and overwritten row by row
   * by both builders.
   */
  private String metricName = null;
  private String metricColumn = null;
  private Double metricValue;
  private Double statusValue;
  private Double ping;
  private Double traceroute;
  private Double httpResponse;
  private int newTxn;
  
  private String pageType = "byDay";
  /**
   * Starts as "" and is replaced from column 7 of each metric row; shared by the HTTP and ping
   * builders.
   */
  private String keyValue = "";
  private String nmCol = "";
  private String txnTable = "";

  /**
   * Starts true and is cleared when any transaction list row carries status "0"; no shown code
   * sets it back to true.
   */
  private boolean bcnSyncStatus = true; 

  private static final String NAString = "";
  /**
   * Used as the last column index in initializetgtBcnPingTblRow, so columns 1 to 9 of the ping
   * table are initialized.
   */
  private static final int numPingTblRows = 9;
  /**
   * Used as the last column index in initializetgtBcnHttpRspTblRow, so columns 1 to 10 of the HTTP
   * table are initialized.
   */
  private static final int numHttpRspTblRows = 10;

  /**
   * Shared parameter map: the builders put target, type, bcnId, period, staticAxis and then metNm,
   * metCol and txnId, and the link getters encode whatever it holds at that moment; entries are
   * overwritten, never removed.
   */
  private HashMap mcParams = new HashMap();

  private TransactionData bcnTxnData;
  private HashMap beaconDataList = null;
  
  private String nextPage = null;

  /**
   * On first construction the beacon bundle class is loaded and cached in the static field; later
   * instances reuse it, and only its name is kept here for getString.
   */
  private String className = 
    (beaconResourceBundleClass == null 
     ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle"))
     : beaconResourceBundleClass).getName();

  private String metricDetailPageName = "monitoring/metricDetail";
  public static final int BEACON_TXN_METRIC_TABLES = 1;
  public static final int BEACON_TXN_ADMIN_TABLES = 2;   
   
  /**
   * Metric mode unless the constructor receives BEACON_TXN_ADMIN_TABLES; CreateTables branches on
   * this value.
   */
  private int txnTablesType = BEACON_TXN_METRIC_TABLES;
  
  /**
   * Matched against the txn_type column in createTxnDefnTables to route each row to the HTTP or
   * ping table.
   */
  private static final String HTTP_TXN_TYPE = "HTTP";
  private static final String PING_TXN_TYPE = "PING";    

  /**
   * Static caches for the bundle classes, filled on first use by the className initializer and by
   * getNoTransactionsText.
   */
  static Class beaconResourceBundleClass;
  static Class websiteResourceBundleClass;
  /**
   * Gives the admin tables their headers: a blank header over guid column 0, then name and URL or
   * IP address; column 0 of each table is tied to the form value name "TblForm".
   */
  private void setupAdminTableColumns() {
    String[] httpRspTblColNames = {
      "", 
      getString("TXNNAME"), 
      getString("URL")};
    tgtBcnHTTPRspTbl.setColumnNames(httpRspTblColNames);  
    tgtBcnHTTPRspTbl.setFormValueName(0, "TblForm"); 
    
    String[] pingTblColNames = {
      "", 
      getString("TXNNAME"),
      getString("IPADDR")};

    tgtBcnPingTbl.setColumnNames(pingTblColNames);
    tgtBcnPingTbl.setFormValueName(0, "TblForm");
  }

    
  /**
   * Chooses the column layout once: BEACON_TXN_ADMIN_TABLES gives three-column definition tables,
   * and any other value, such as 0 or BEACON_TXN_METRIC_TABLES, gives the full metric layout. The
   * same choice is stored in txnTablesType, so CreateTables later fills the tables with the logic
   * that matches their layout.
   */
  public BeaconMetricTables(int mode) {
    if(mode == BEACON_TXN_ADMIN_TABLES) {
      this.txnTablesType = BEACON_TXN_ADMIN_TABLES;
      this.tgtBcnPingTbl = new TableUIDataSourceImpl(pingTableAdminColumnTypes);
      this.tgtBcnHTTPRspTbl = new TableUIDataSourceImpl(httpRspTableAdminColumnTypes);
    }else {
      this.txnTablesType = BEACON_TXN_METRIC_TABLES;
      this.tgtBcnPingTbl = new TableUIDataSourceImpl(pingTableColumnTypes);
      this.tgtBcnHTTPRspTbl = new TableUIDataSourceImpl(httpRspTableColumnTypes);

      // The alert column holds two linked items: warning count (0) and critical count (1)
      this.tgtBcnPingTbl.setItemCount(IPALERTINDEX, 2);
      this.tgtBcnPingTbl.setItemType(IPALERTINDEX,
                                  0,
                                  107);

      this.tgtBcnPingTbl.setItemType(IPALERTINDEX,
                                  1,
                                  107);

      // The HTTP alert column gets the same two-item setup as the ping alert column, so both
      // builders can write the warning count to item 0 and the critical count to item 1.
      this.tgtBcnHTTPRspTbl.setItemCount(URLALERTINDEX, 2);
      this.tgtBcnHTTPRspTbl.setItemType(URLALERTINDEX,
                                  0,
                                  107);

      this.tgtBcnHTTPRspTbl.setItemType(URLALERTINDEX,
                                  1,
                                  107);
    }
  }
 
  /**
   * Defaults to metric mode.
   */
  public BeaconMetricTables() {
    this(BEACON_TXN_METRIC_TABLES);
  }
  
  /**
   * Gives the metric tables their localized headers; the 11 HTTP names and 10 ping names line up
   * with the column type arrays and the index constants, with a blank header over guid column 0.
   */
  private void setupPerfTableColumns() {
    String[] httpRspTblColNames = {
        "", 
        getString("TXNNAME"), 
        getString("URL"),         
        getString("RESPONSETIME"),
        getString("CONNECTTIME"),
        getString("FIRSTBYTETIME"),
        getString("TRANSFERRATE"),
        getString("SEVERITY"),
        getString("STATUS"),
        getString("ERRORDESC"),
        getString("COLLTIMESTAMP")};

    tgtBcnHTTPRspTbl.setColumnNames(httpRspTblColNames);  
    tgtBcnHTTPRspTbl.setFormValueName(0, "TblForm"); 

    String[] pingTblColNames = {
        "", 
        getString("TXNNAME"), 
        getString("IPADDR"),         
        getString("RESPONSETIME"),
        getString("NUMHOPS"),
        getString("DROPRATE"),
        getString("SEVERITY"),
        getString("STATUS"),
        getString("ERRORDESC"),
        getString("COLLTIMESTAMP")};
    tgtBcnPingTbl.setColumnNames(pingTblColNames);
    tgtBcnPingTbl.setFormValueName(0, "TblForm");
  }  

  /**
   * Must run after construction and before the table getters are used; headers are set first
   * because the fill methods only write data. The connection is handed on to the fill method,
   * whose finally block passes it to JDBCUtil.close together with the statement.
   */
  public void CreateTables(String contextPath, OracleConnection connection) {
    if(txnTablesType == BEACON_TXN_ADMIN_TABLES) {
      setupAdminTableColumns();
      createTxnDefnTables(contextPath, connection);      
    }else if(txnTablesType == BEACON_TXN_METRIC_TABLES) {
      setupPerfTableColumns();
      createTxnMetricTables(contextPath, connection);      
    }
  }
   
  /**
   * Fills the admin tables from a UNION of HTTP and ping definitions for the target given by
   * getTargetName and getTargetType. Each result row goes to at most one table according to its
   * type, and the two tables keep separate row counters because their rows interleave in the
   * result.
   */
  private void createTxnDefnTables(String contextPath,
                                   OracleConnection connection) {
    
    OraclePreparedStatement pStmt = null;
    ResultSet txnDefnData = null;


    try {

      // The HTTP branch joins only step 1 of each transaction, so one URL per HTTP transaction
      // appears; the ping branch takes the hostname, which lands in the IP address column. UNION
      // also drops exact duplicate rows.
      final String TXNDEFNSQL = 
          "SELECT defn.txn_guid, defn.txn_type, defn.name, http.url" +
          "    FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_http http" +
          "   WHERE defn.target_guid =" +
          "                (SELECT target_guid" +
          "                   FROM mgmt_targets" +
          "                   WHERE target_name=?" +
          "                     AND target_type= ? )" +
          "     AND defn.txn_guid = http.txn_guid" +
          "     AND http.step = 1" +
          "     AND defn.txn_type = 'HTTP'" +
          " UNION" +
          " SELECT defn.txn_guid, defn.txn_type, defn.name, ping.hostname" +
          "   FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_ping ping" +
          "   WHERE defn.target_guid =" +
          "                (SELECT target_guid" +
          "                   FROM mgmt_targets" +
          "                   WHERE target_name= ?" +
          "                     AND target_type=?)" +
          "     AND defn.txn_guid = ping.txn_guid" +
          "     AND defn.txn_type = 'PING' ";


      if (m_log.isDebugEnabled()) {
        m_log.debug(TXNDEFNSQL);
      }

      pStmt = (OraclePreparedStatement)connection.prepareStatement(TXNDEFNSQL);

      // Binds...
      if (m_log.isDebugEnabled()){
        m_log.debug("Target Name: " + getTargetName());
      }

      //Set the column value, which is Target Name
      pStmt.setString(1, getTargetName());

      if (m_log.isDebugEnabled()){
        m_log.debug("Target Type: " + getTargetType());
      }
        
      //Set the column value, which is the Target Type
      pStmt.setString(2, getTargetType());
      // Parameters 3 and 4 repeat the name and type because the ping branch repeats the target
      // subquery with its own placeholders.
      pStmt.setString(3, getTargetName());
      pStmt.setString(4, getTargetType());
      

      // set our start time
      Date dateStart = new Date(System.currentTimeMillis());


      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("PL/SQL stmt GET_BEACON_ADMIN_PG__DATA:");
      }

      // Execute statement
      txnDefnData = pStmt.executeQuery();


      // Elapsed time is only computed when info logging is on; for example a call of 1250 ms logs
      // 1.25 seconds.
      if(m_log.isInfoEnabled()) {
        Date dateEnd = new Date(System.currentTimeMillis());
        float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
        m_log.info("   Elapsed Time:  " + iElapsed
                  + " seconds");
        m_log.info("==================================");
      }
          
      // Each counter is the index of the row just added with addRows(1), which holds while the
      // table starts empty; for example results HTTP, PING, HTTP fill HTTP rows 0 and 1 and ping
      // row 0.
      int httpRow = 0;
      int pingRow = 0;
      // Process results
      while(txnDefnData.next()) {

        String txnId = txnDefnData.getString(1);
        String txnType = txnDefnData.getString(2);
        String txnName = txnDefnData.getString(3);
        String txnHostUrl = txnDefnData.getString(4);
    
        if(m_log.isDebugEnabled()){
          m_log.debug("TxnId: " + txnId);
          m_log.debug("txnType: " + txnType);
          m_log.debug("txnName: " + txnName);
          m_log.debug("txnHostUrl: " + txnHostUrl);         
        }
    
        // Rows with a null type, or a type other than HTTP or PING, add nothing to either table.
        if(txnType != null){
          if (txnType.equals(HTTP_TXN_TYPE)){
            //HTTP Transaction - add row to HTTP table
            if (m_log.isDebugEnabled()){
              m_log.debug("Adding row to http table: ");
            }
            
            tgtBcnHTTPRspTbl.addRows(1);
            tgtBcnHTTPRspTbl.setDataAt(httpRow,
                      TRANSGUIDCOLINDEX, 
                      txnId);
            tgtBcnHTTPRspTbl.setDataAt(httpRow, 
                      TRANSCOLINDEX, 
                      txnName);
            tgtBcnHTTPRspTbl.setDataAt(httpRow, 
                      URLINDEX, 
                      txnHostUrl);
            httpRow++;
          }else if (txnType.equals(PING_TXN_TYPE)){
            // Ping Transaction - add row to Ping table              
            if (m_log.isDebugEnabled()){m_log.debug("Adding row to ping table: ");}
            tgtBcnPingTbl.addRows(1);
            tgtBcnPingTbl.setDataAt(pingRow,
                      TRANSGUIDCOLINDEX, 
                      txnId);
            tgtBcnPingTbl.setDataAt(pingRow,
                      TRANSCOLINDEX, 
                      txnName);
            tgtBcnPingTbl.setDataAt(pingRow, 
                      IPADDRINDEX, 
                      txnHostUrl);
            pingRow++;
          }
        }
      }      
      
    }catch (SQLException ex){
      // An SQLException is logged and recorded through setInternalError rather than thrown, so the
      // tables keep whatever rows were added before the failure.
      m_log.error("SQLException", ex);
      this.setInternalError();
    }finally{
      // Cleanup sits in finally so the result set and statement are released on success and on
      // SQLException alike.
      JDBCUtil.close(txnDefnData);
      JDBCUtil.close(connection, pStmt);
    }    
    if(m_log.isDebugEnabled()){
      m_log.debug("Leaving getData()");
    }
    
  }

  /**
   * Fills the metric tables from one PL/SQL call returning six cursors: for each of HTTP and ping,
   * a transaction list, a severity list and the metric rows. A non-zero error code from the
   * procedure is reported through setErrorMsg but the tables are still built; an SQLException is
   * logged and marked with setInternalError.
   */
  private void createTxnMetricTables(String contextPath,
                                   OracleConnection connection) {
    
    OracleCallableStatement cStmt = null;
    ResultSet bcnListCursor = null;
    ResultSet txnListCursor = null;
    ResultSet txnSevListCursor = null;

    ResultSet pingTxnDataListCursor = null;
    ResultSet pingTxnListCursor = null;
    ResultSet pingTxnSevListCursor = null;

    try {

      // Ten placeholders: 1 target name, 2 target type, 3 to 8 cursors, 9 error code, 10 error
      // message; the registration order below must match the procedure's parameter list.
      final String TXNSQL = "BEGIN EMD_BCNTXN.EMD_BCN_GET_BCN_HOME_PG_DATA(?,?,?,?,?,?,?,?,?,?); END;"; 

      int iBind, firstOutParam;
      iBind = 1;

      String procString = TXNSQL;   
      if (m_log.isDebugEnabled()) {
        m_log.debug(procString);
      }
      cStmt = (OracleCallableStatement)connection.prepareCall(procString);
      
      cStmt.clearParameters();

      if (m_log.isDebugEnabled()){
        m_log.debug("Target Name: " + getTargetName());
      }

      //Set the column value, which is Target Name
      cStmt.setString(iBind++, getTargetName());

      if (m_log.isDebugEnabled()){
        m_log.debug("Target Type: " + getTargetType());
      }
        
      //Set the column value, which is the Target Type
      cStmt.setString(iBind++, getTargetType());

      // After the two input binds iBind is 3, the first cursor position.
      firstOutParam = iBind; // First bind var for the first out parameter      
      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);

      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
        
      // errcode 
      cStmt.registerOutParameter(iBind++, Types.INTEGER);  
        
      // errmsg
      cStmt.registerOutParameter(iBind, Types.VARCHAR);  
        
      // set our start time
      Date dateStart = new Date(System.currentTimeMillis());

      if (m_log.isInfoEnabled()) {
        m_log.info("==================================");
        m_log.info("PL/SQL stmt GET_BEACON_HOME_PG__DATA:");
      }

      //Execute the statement and get the result
      cStmt.execute();
            
      if(m_log.isInfoEnabled()) {
        Date dateEnd = new Date(System.currentTimeMillis());
        float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000;
        m_log.info("   Elapsed Time:  " + iElapsed
                  + " seconds");
        m_log.info("==================================");
      }
      
      // ************************************************
      // Pick up error code/msg from db call (if any)
      // ************************************************
      if(m_log.isDebugEnabled()){
        m_log.debug("iBind is: " + iBind);
      }
      // The two trailing out parameters are read from the last bind index backwards: the message
      // at index 10, then the error code at index 9, leaving iBind at 8 for the cursors.
      cStmt.getString(iBind--);
      int errCode = cStmt.getInt(iBind--);
        
      // A non-zero code is turned into a localized message by BeaconDBErrorHandler; the cursors
      // are still read and processed afterwards, so the page can show the message alongside
      // whatever the cursors hold.
      if(errCode != 0) {
        setErrorMsg(BeaconDBErrorHandler.getBCNTXN_NLSErrString(getLocale(),errCode));
      } else {
        if(m_log.isDebugEnabled()){
          m_log.debug("No error code from DB API.");
        } 
      }

      // Cursors are then read from index 8 down to 3: 8 HTTP severities, 7 ping severities, 6 HTTP
      // transaction list, 5 ping transaction list, 4 HTTP metric rows, 3 ping metric rows; each
      // assignment must stay paired with its position.
      if(m_log.isDebugEnabled()){
        m_log.debug("Final Bind: " + iBind);
      }
      //Retrieve the information thru the result set
      txnSevListCursor = cStmt.getCursor(iBind--);
      if (pingTxnDataListCursor == null) {
        m_log.warn("WARNING: bcnListCursor is NULL!");
      }
      pingTxnSevListCursor = cStmt.getCursor(iBind--);
      if (bcnListCursor == null) {
        m_log.warn("WARNING: bcnListCursor is NULL!");
      }
      txnListCursor = cStmt.getCursor(iBind--);
      if (pingTxnListCursor == null) {
        m_log.warn("WARNING: txnListCursor is NULL!");
      }
      pingTxnListCursor = cStmt.getCursor(iBind--);
      if (txnListCursor == null) {
          m_log.warn("WARNING: txnListCursor is NULL!");
      }
      bcnListCursor = cStmt.getCursor(iBind--);
      if (pingTxnSevListCursor == null) {
          m_log.warn("WARNING: txnListCursor is NULL!");
      }
      pingTxnDataListCursor = cStmt.getCursor(iBind--);
      if (txnSevListCursor == null) {
        m_log.warn("WARNING: txnListCursor is NULL!");
      }
      
      // HTTP is built before ping, so shared fields such as txnType, tblType and keyValue end with
      // ping values, and an SQLException in the HTTP builder skips the ping table entirely.
      createTgtBcnHTTPRspTbl(bcnListCursor, txnListCursor, txnSevListCursor, contextPath);
      createTgtBcnPingTbl(pingTxnDataListCursor, pingTxnListCursor, pingTxnSevListCursor, contextPath);

    }catch (SQLException ex){
      m_log.error("SQLException", ex);
      this.setInternalError();
    }finally{
      // Every cursor variable is passed to JDBCUtil.close in finally, whether or not the call got
      // far enough to assign it.
      JDBCUtil.close(bcnListCursor);
      JDBCUtil.close(txnListCursor);
      JDBCUtil.close(txnSevListCursor);
      JDBCUtil.close(pingTxnDataListCursor);
      JDBCUtil.close(pingTxnListCursor);
      JDBCUtil.close(pingTxnSevListCursor);      
      JDBCUtil.close(connection, cStmt);
    }    
    if(m_log.isDebugEnabled()){
      m_log.debug("Leaving getData()");
    }
    
  }

  /**
   * Resolves a key against the beacon resource bundle by passing the class name held in className
   * to the base class lookup; only getNoTransactionsText reads the website bundle.
   */
  public String getString(String key) {
    return super.getString(className, key);
  }

  
  /**
   * Returns the object CreateTables filled; before CreateTables runs it has headers from neither
   * setup method and no rows.
   */
  public TableUIDataSourceImpl getTgtBcnHTTPRspTbl() {
    return tgtBcnHTTPRspTbl;
  }
    
  public TableUIDataSourceImpl getTgtBcnPingTbl() {
    return tgtBcnPingTbl;
  }


  /**
   * Builds the HTTP metric table in three passes: it indexes the transaction list by guid, counts
   * warning and critical severities per guid, then walks the metric rows, starting a table row
   * whenever the guid changes and writing one metric column per cursor row. Transactions with no
   * metric rows are appended at the end with default cells. It returns the tgtBcnHTTPRspTbl field
   * itself.
   */
  public TableUIDataSourceImpl createTgtBcnHTTPRspTbl(ResultSet bcnListCursor, ResultSet txnListCursor, ResultSet txnSevListCursor, String contextPath) throws SQLException {

    // Guid-keyed maps: name, URL and status come from the transaction list, and the two severity
    // maps hold counts as decimal strings.
    HashMap txnNameHash = new HashMap();
    HashMap txnValueHash = new HashMap();
    HashMap txnStatusHash = new HashMap();           
    HashMap txnYellowSevHash = new HashMap();
    HashMap txnRedSevHash = new HashMap();        

    String txnName = "";      
    String URLName = "";      
    String txnStatus = "";    
    String txnAlert = "";
    String hashKey = "";
    String valString = "";
    String keyVal = "";
    String path = "";  
    String collectionTimeStamp = "";
    String prevCollTimeStamp = "";  
    String txnGuid = "";    
    String prevTxnGuid = "";
    String metricValName = "http_response";
          
    if(m_log.isDebugEnabled()) {m_log.debug("Entering getTgtBcnHTTPRspTbl()");}

    //Initialize the variables
    txnType = HTTP_TXN_TYPE;
    // Instance fields, so the later ping build overwrites these values.
    tblType = "http_response";

    //Add the HTTP Transactions and URLs
    while(txnListCursor.next()) {

      //Add the value to the hashtable
      keyVal = txnListCursor.getString(2);
      if(m_log.isDebugEnabled()) {m_log.debug("Key Value " + keyVal);}      
      // Transaction list columns: 1 guid, 2 name, 3 URL, 4 status; a guid repeated in the list
      // keeps its last row's values.
      txnNameHash.put(txnListCursor.getString(1), keyVal);
      
      keyVal = txnListCursor.getString(3);
      txnValueHash.put(txnListCursor.getString(1), keyVal);

      keyVal = txnListCursor.getString(4);
      // Any transaction whose status column is "0" clears bcnSyncStatus for the whole beacon, and
      // it stays cleared, so one such row in either builder makes getBcnSyncStatus report out of
      // sync.
      txnStatusHash.put(txnListCursor.getString(1), keyVal);                    

      //Set the in-sync status of the beacon
      if(keyVal.equals("0") && bcnSyncStatus){
        if(m_log.isDebugEnabled()){m_log.debug("Setting bcn out of sync (due to URL txn).");}
        bcnSyncStatus = false;
      }
      
    }         

    //Count the warning and critical severities per transaction
    while(txnSevListCursor.next()) {
                    
      //Get the Transaction Guid
      String key = txnSevListCursor.getString(1);
      int numYellowSevs, numRedSevs;

      numYellowSevs = 0;
      numRedSevs = 0;
      // Column 5 carries the severity code and must parse as an int; a null or non-numeric value
      // throws NumberFormatException, which is not an SQLException and so is not handled by the
      // catch in createTxnMetricTables.
      int intKeyVal = Integer.parseInt(txnSevListCursor.getString(5));

      // Only 20 (warning) and 25 (critical) are counted; other codes are skipped. For example,
      // rows for guid G with codes 20, 20, 25 and 15 leave warning count "2" and critical count
      // "1" for G.
      if (intKeyVal == 20){
      // WARNING  
        if(txnYellowSevHash.containsKey(key)) {
          //Transaction already exists in the hash
          //Get the current number of yellow sevs
          numYellowSevs = Integer.parseInt((String)txnYellowSevHash.get(key));
          if(m_log.isDebugEnabled()) {m_log.debug("YELLOW:" + numYellowSevs);}
        }else {
          numYellowSevs = 0;
        }
        if(m_log.isDebugEnabled()) {m_log.debug("Adding URL Yellow Sev");}
        //Increment the number of yellow sevs
        numYellowSevs++;
        txnYellowSevHash.put(key, String.valueOf(numYellowSevs));

      }else if (intKeyVal == 25){
      // CRITICAL
        if(txnRedSevHash.containsKey(key)) {
          //Transaction already exists in the hash
          //Get the current number of red sevs
          numRedSevs = Integer.parseInt((String)txnRedSevHash.get(key));
          if(m_log.isDebugEnabled()) {m_log.debug("RED:" + numRedSevs);}
        }else {
          numRedSevs = 0;
        }
        //Increment the number of red sevs
        if(m_log.isDebugEnabled()) {m_log.debug("Adding URL Red Sev");}
        numRedSevs++;
        txnRedSevHash.put(key, String.valueOf(numRedSevs));
      }
      
    }         


    // Starting at -1 makes the first metric row always open table row 0, even if its guid equals
    // the initial empty prevTxnGuid.
    int row = -1;
    prevCollTimeStamp = "";
    prevTxnGuid = "";

    // Metric rows must come grouped by transaction: a new table row starts only when the guid
    // differs from the previous row's, so a guid that reappears after another one gets a second
    // table row.
    while(bcnListCursor.next()) {

      // Metric row columns: 1 value, 2 collection timestamp, 3 guid, 4 transaction name, 5 metric
      // column, 6 metric name, 7 key value, 8 URL.
      txnGuid = bcnListCursor.getString(3);
      collectionTimeStamp = NLSUtil.getFormattedDate(getLocale(), 
              bcnListCursor.getTimestamp(2));
      
      // These page parameters go into the shared mcParams map that getBcnHttpRspTblLink encodes;
      // they are rewritten for every cursor row with the same values.
      mcParams.put("target", getTargetName());
      mcParams.put("type",getTargetType());
      mcParams.put("bcnId",getTargetId());
      mcParams.put("period", "p24h");
      mcParams.put("staticAxis", "bcn");

      if(m_log.isDebugEnabled()) {m_log.debug("TMSTMP:  "+collectionTimeStamp);}
      
      if(!txnGuid.equals(prevTxnGuid) || row == -1) {
         tgtBcnHTTPRspTbl.addRows(1);
         row++;
         // delete the row in hash.
        txnNameHash.remove(prevTxnGuid);
        // Dropping the transaction just finished from the lookup maps is what lets the final loop
        // find only transactions without metric rows; on the first row the key removed is "".
        txnValueHash.remove(prevTxnGuid);
        txnStatusHash.remove(prevTxnGuid);

        // Fills columns 1 to 10 with the NA label before the name, URL and metrics overwrite some
        // of them, so any column with no metric row keeps NA.
        initializetgtBcnHttpRspTblRow(row);
        if(m_log.isDebugEnabled()) {m_log.debug("inside add row");}
              
      //Get the TGT urlText and the name for the TGT txn
      prevTxnGuid = txnGuid;
      prevCollTimeStamp = collectionTimeStamp;
            
      // URL Name
      URLName = bcnListCursor.getString(8);
      if(m_log.isDebugEnabled()) {m_log.debug("Name:" + URLName);}
            
      // Set TxnGuid
      tgtBcnHTTPRspTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);

      // Name
      tgtBcnHTTPRspTbl.setDataAt(row, TRANSCOLINDEX,bcnListCursor.getString(4));

      // Description
      tgtBcnHTTPRspTbl.setDataAt(row, URLINDEX, URLName);
        
      }
      
          //Retrieve the information for
          //metric name, colmn name, metric value
          metricName = bcnListCursor.getString(6);
          metricColumn = bcnListCursor.getString(5);
          keyValue = bcnListCursor.getString(7);
        
          // Column 1 is tested through getString because getDouble returns 0 for SQL NULL; a
          // missing value stays null instead of being shown as 0.
          if(bcnListCursor.getString(1) != null) {
            metricValue = new Double(bcnListCursor.getDouble(1));
          }else {
            metricValue = null;
          }
         if(m_log.isDebugEnabled()) {m_log.debug(bcnListCursor.getString(8)+":"+bcnListCursor.getString(4)+":"+metricColumn+":"+metricValue);}            
     
         //Get the severity values for the TGT txn
         txnAlert = "0";
         // Alert counts are rewritten on every metric row of the transaction with the same
         // numbers; a transaction with no severity rows shows "0" in both items.
         if(txnYellowSevHash.containsKey(txnGuid)) {
           txnAlert = (String)txnYellowSevHash.get(txnGuid);
         }
         tgtBcnHTTPRspTbl.setDataAt(txnAlert, row, 
                                    URLALERTINDEX, 
                                    0);
            tgtBcnHTTPRspTbl.setInlineStyleAt(getWarningStyle(), row, 
                                              URLALERTINDEX,
                                              0);
         
         // Alert links go to the current status page with this row's key value; getAlertLink
         // builds its own parameter table, so these links carry none of the entries in the
         // mcParams field.
         tgtBcnHTTPRspTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, URLALERTINDEX, 0);
        
         txnAlert = "0";
         if(txnRedSevHash.containsKey(txnGuid)) {
           txnAlert = (String)txnRedSevHash.get(txnGuid);
         }
         tgtBcnHTTPRspTbl.setDataAt(txnAlert, row, 
                                    URLALERTINDEX, 
                                    1);
         tgtBcnHTTPRspTbl.setInlineStyleAt(getCriticalStyle(), row, 
                                           URLALERTINDEX, 
                                           1);
         tgtBcnHTTPRspTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, URLALERTINDEX, 1);
      
              
         //Get the status for the TGT txn
         txnStatus = (String)txnStatusHash.get(txnGuid);
              
          // Set the bcn and txn for the pop-up data panel and the metric details page.
          mcParams.put("metNm", metricName);
          // metNm, metCol and txnId must be put before the branches below, because each setUrlAt
          // there encodes mcParams as it stands at that moment.
          mcParams.put("metCol", metricColumn);
          mcParams.put("txnId", txnGuid);
        
          // The status metric picks an image: 0 down, 1 up, 2 unknown, any other value only
          // logged. The link and collection timestamp are written even when the value is null, so
          // the timestamp column shows the time of the row that carried status.
          if(metricColumn.equals( "status" )) {
                  
            if(metricValue != null){
              switch (metricValue.intValue()) {
                  case 0: 
                      path = contextPath + '/' + "images/down.gif";
                      tgtBcnHTTPRspTbl.setImageAt(path, row, URLHOSTSTATUSINDEX); 
                      break;
                  case 1: 
                      path = contextPath + '/' + "images/up.gif";
                      tgtBcnHTTPRspTbl.setImageAt(path, row, URLHOSTSTATUSINDEX); 
                      break;
                  case 2: 
                      path = contextPath + '/' + "images/unknown.gif";
                      tgtBcnHTTPRspTbl.setImageAt(path, row, URLHOSTSTATUSINDEX); 
                      break;
                  default:
                      m_log.error("Invalid data!");
                      break;
              }
            }
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, URLHOSTSTATUSINDEX);
              tgtBcnHTTPRspTbl.setDataAt(row, URLCOLLTIMESTAMPINDEX, collectionTimeStamp);
                  
          }else if(metricColumn.equals( "avg_response_time" )) {
                  
              // Numeric metrics are stored as the Double itself, which is null when the cursor
              // value was SQL NULL, each with a drill-down link to txnDataDisplay.
              tgtBcnHTTPRspTbl.setDataAt(row, HTTPRSPINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, HTTPRSPINDEX);
            
          }else if(metricColumn.equals( "connect_time" )) {
                
              tgtBcnHTTPRspTbl.setDataAt(row, CONNTIMEINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, CONNTIMEINDEX);
            
          }else if(metricColumn.equals( "first_byte_time" )) {
                
              tgtBcnHTTPRspTbl.setDataAt(row, FIRSTBYTETIMEINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, FIRSTBYTETIMEINDEX);
            
          }else if(metricColumn.equals( "rate" )) {
                
              tgtBcnHTTPRspTbl.setDataAt(row, TRANSFERRATEINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, TRANSFERRATEINDEX);
            
          }else if(metricColumn.equals( "status" )) {
                
              tgtBcnHTTPRspTbl.setDataAt(row, URLHOSTSTATUSINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, URLHOSTSTATUSINDEX);
            
          }else if(metricColumn.equals( "status_description" )) {
                
              tgtBcnHTTPRspTbl.setDataAt(row, URLERRORDESCINDEX, metricValue);
              tgtBcnHTTPRspTbl.setUrlAt(getBcnHttpRspTblLink(), row, URLERRORDESCINDEX);
                
          }          
      
    }                 

    if(row == 0) {
      m_log.error("No data retrieved!");
    }

    // The last transaction is never followed by a guid change, so it is removed here; afterwards
    // txnNameHash holds only transactions with no metric rows. For example, list A, B, C with
    // metric rows for A and B leaves only C.
    if(!prevTxnGuid.equals("")) {
      if(m_log.isDebugEnabled()) {m_log.debug("TXN:"+(String)txnNameHash.get(prevTxnGuid));}  
      //Remove the data from the hashtable
      txnNameHash.remove(prevTxnGuid);
    }
    
    // A fresh iterator is taken on each pass and the key it yields is removed inside the loop, so
    // the loop ends once every leftover transaction has a row. Each gets NA defaults plus guid,
    // name and URL, with no alert counts or links; the order follows HashMap iteration and is not
    // fixed.
    while(txnNameHash.keySet().iterator().hasNext()) {
                   
      //Get the transaction ID and URL from the hashtable and
      //populate the BCN table
      tgtBcnHTTPRspTbl.addRows(1);
      row++;
      initializetgtBcnHttpRspTblRow(row);
                    
      hashKey = (String)txnNameHash.keySet().iterator().next();
      //Set the Transaction name
      txnGuid = hashKey;
      prevTxnGuid = txnGuid;
      
      txnName = (String)txnNameHash.get(hashKey);
      if (m_log.isDebugEnabled()){m_log.debug("Adding Name: " + txnName);}    
      tgtBcnHTTPRspTbl.setDataAt(row, 1, txnName);
            
      //Set the URL
      URLName = (String)txnValueHash.get(hashKey);
      txnStatus = (String)txnStatusHash.get(hashKey);
      
      // Delete from hashtable.
      txnNameHash.remove(hashKey);
      txnValueHash.remove(hashKey);
      txnStatusHash.remove(hashKey);

      // Set TxnGuid
      tgtBcnHTTPRspTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);

      // Description
      tgtBcnHTTPRspTbl.setDataAt(row, URLINDEX, URLName);
                            
      // Alert
      statusValue = new Double(-1);
    }    

    if(m_log.isDebugEnabled()){m_log.debug("Leaving getTgtBcnTbl()");}
    return tgtBcnHTTPRspTbl;  
  }
  

  /**
   * Builds the ping metric table with the same three passes as the HTTP builder, differing in the
   * metric names it recognizes, in writing the host instead of a URL, and in gating the error
   * description on host status. It returns the tgtBcnPingTbl field itself.
   */
  public TableUIDataSourceImpl createTgtBcnPingTbl(ResultSet bcnListCursor, ResultSet txnListCursor, ResultSet txnSevListCursor, String contextPath) throws SQLException {

    HashMap txnNameHash = new HashMap();
    HashMap txnValueHash = new HashMap();
    HashMap txnStatusHash = new HashMap();           
    HashMap txnYellowSevHash = new HashMap();       
    HashMap txnRedSevHash = new HashMap();        

    String txnName = "";
    String txnStatus = "";    
    String txnAlert = "";
    String hashKey = "";
    String valString = "";
    String IPName = "";
    String keyVal = "";
    String collectionTimeStamp = "";
    String prevCollTimeStamp = "";   
    String txnGuid = "";    
    String prevTxnGuid = "";
    String metricValName = "ping";
          
    if(m_log.isDebugEnabled()){m_log.debug("Entering getTgtBcnPingTbl()");}

    //Initialize the variables
    txnType = PING_TXN_TYPE;
    // Overwrites the values the HTTP builder left in txnType and tblType.
    tblType = "ping";

    //Add the ping Transactions and URLs
    while(txnListCursor.next()) {

      //Add the value to the hashtable
      keyVal = txnListCursor.getString(2);
      if(m_log.isDebugEnabled()){m_log.debug("Key Value " + keyVal);}      
      txnNameHash.put(txnListCursor.getString(1), keyVal);
      
      keyVal = txnListCursor.getString(3);
      txnValueHash.put(txnListCursor.getString(1), keyVal);

      keyVal = txnListCursor.getString(4);
      // As in the HTTP builder, a status of "0" clears bcnSyncStatus for good.
      txnStatusHash.put(txnListCursor.getString(1), keyVal);                    

      //Set the in-sync status of the beacon
      if(keyVal.equals("0") && bcnSyncStatus){
        if(m_log.isDebugEnabled()){m_log.debug("Setting bcn out of sync (due to BCN txn).");}
        bcnSyncStatus = false;
      }            
    }            

    //Get the severity values for the ping transactions 
    while(txnSevListCursor.next()) {
                    
      //Get the Transaction Guid
      String key = txnSevListCursor.getString(1);
      int numYellowSevs, numRedSevs;

      numYellowSevs = 0;
      numRedSevs = 0;
      // Severity codes are counted as in the HTTP builder: 20 adds to the warning count, 25 to the
      // critical count, anything else is skipped.
      int intKeyVal = Integer.parseInt(txnSevListCursor.getString(5));

      if(m_log.isDebugEnabled()){m_log.debug("Key Value " + keyVal);}

      if (intKeyVal == 20){// WARNING
                
        if(txnYellowSevHash.containsKey(key)) {
          //Transaction already exists in the hash
          //Get the current number of yellow sevs
          numYellowSevs = Integer.parseInt((String)txnYellowSevHash.get(key));
          if(m_log.isDebugEnabled()) {m_log.debug("YELLOW:" + numYellowSevs);}
        }else {
          numYellowSevs = 0;
        }
        
        //Increment the number of yellow sevs
        numYellowSevs++;
        txnYellowSevHash.put(key, String.valueOf(numYellowSevs));
              
      }else if (intKeyVal == 25){// CRITICAL
            
        if(txnRedSevHash.containsKey(key)) {
          //Transaction already exists in the hash
          //Get the current number of red sevs
          numRedSevs = Integer.parseInt((String)txnRedSevHash.get(key));
          if(m_log.isDebugEnabled()) {m_log.debug("Red:" + numRedSevs);}
        }else {
          numRedSevs = 0;
        }

        //Increment the number of red sevs
        numRedSevs++;
        txnRedSevHash.put(key, String.valueOf(numRedSevs));
      }
            
    }            
    
    //populate the ping table
    int row = -1;

    // Rows must arrive grouped by guid, as in the HTTP builder; column 8 here is the host name
    // instead of a URL.
    while(bcnListCursor.next()) {

      txnGuid = bcnListCursor.getString(3);
      collectionTimeStamp = NLSUtil.getFormattedDate(getLocale(), 
              bcnListCursor.getTimestamp(2));

      mcParams.put("target", getTargetName());
      mcParams.put("type",getTargetType());
      mcParams.put("bcnId",getTargetId());
      mcParams.put("period", "p24h");
      mcParams.put("staticAxis", "bcn");
      
      //If the ping txn guid has changed since the last time through,
      //add a row to the ping table
      if(m_log.isDebugEnabled()){m_log.debug(txnGuid);}
      
      // row == -1 forces a new row for the first cursor row even when its guid matches the initial
      // empty prevTxnGuid.
      if(!txnGuid.equals(prevTxnGuid) || row == -1) {
        tgtBcnPingTbl.addRows(1);
                
        if(m_log.isDebugEnabled()){m_log.debug("PREV IP TXN: "+(String)txnNameHash.get(prevTxnGuid));}
        //Remove the data from the hashtable
        txnNameHash.remove(prevTxnGuid);
        // Removing the finished transaction keeps the final loop limited to transactions that had
        // no metric rows.
        txnValueHash.remove(prevTxnGuid);            
        txnStatusHash.remove(prevTxnGuid);                    

        //Initialize the most recent row
        row++;
        // Columns 1 to 9 get NA, except number of hops, which starts as NOT_COLLECTED.
        initializetgtBcnPingTblRow(row);
        //Get the TGT urlText and the name for the TGT txn
        prevTxnGuid = txnGuid;
        // statusValue is reset to -1 just below for each new transaction, so a host_status value
        // from the previous transaction cannot gate this one's error description.
        prevCollTimeStamp = collectionTimeStamp;

        //Set the pointer to the HOST Name
        IPName = bcnListCursor.getString(8);            
        
        //Set the Alert status to unknown
        statusValue = new Double(-1);
        
        //Set the transaction guid
        tgtBcnPingTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);

        //Set the Transaction name
        tgtBcnPingTbl.setDataAt(row, TRANSCOLINDEX,bcnListCursor.getString(4));
            
        //Set the host
        tgtBcnPingTbl.setDataAt(row, IPADDRINDEX, IPName);
      }

      //Get the severity values for the TGT txn
      txnAlert = "0";
      // Warning count into item 0 and critical count into item 1, "0" when the transaction has no
      // severity rows.
      if(txnYellowSevHash.containsKey(txnGuid)) {
        txnAlert = (String)txnYellowSevHash.get(txnGuid);
      }
      tgtBcnPingTbl.setDataAt(txnAlert, row, 
                              IPALERTINDEX, 
                              0);
      tgtBcnPingTbl.setInlineStyleAt(getWarningStyle(), row, 
                                     IPALERTINDEX, 
                                     0);
      tgtBcnPingTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, IPALERTINDEX, 0);

      txnAlert = "0";
      if(txnRedSevHash.containsKey(txnGuid)) {
        txnAlert = (String)txnRedSevHash.get(txnGuid);
      }
      tgtBcnPingTbl.setDataAt(txnAlert, row, 
                              IPALERTINDEX, 
                              1);
      tgtBcnPingTbl.setInlineStyleAt(getCriticalStyle(), row, 
                                     IPALERTINDEX, 
                                     1);

      tgtBcnPingTbl.setUrlAt(getAlertLink(keyValue, metricValName), row, IPALERTINDEX, 1);
      
      //Get the status for the TGT txn
      txnStatus = (String)txnStatusHash.get(txnGuid);
            
      //Retrieve the information for
      //metric name, colmn name, metric value
      metricName = bcnListCursor.getString(6);
      metricColumn = bcnListCursor.getString(5);
      keyValue = bcnListCursor.getString(7);
        
      // A null key value becomes "" before it stays in the shared keyValue field.
      if(keyValue == null){
        keyValue = "";
      }
        
      // Tested through getString for the same reason as in the HTTP builder: getDouble would turn
      // SQL NULL into 0.
      if (bcnListCursor.getString(1) != null){
        metricValue = new Double(bcnListCursor.getDouble(1));
      }else {
        metricValue = null;
      }
      
      if(m_log.isDebugEnabled()){m_log.debug(metricName +":"+metricColumn+":"+metricValue);}

      mcParams.put("metNm", metricName);
      mcParams.put("metCol", metricColumn);
      mcParams.put("txnId", txnGuid);
        
      // host_status sets statusValue for the later last host check and picks the image as 0 down,
      // 1 up, 2 unknown; unlike the HTTP table, the link and timestamp are written only when a
      // value is present.
      if(metricColumn.equals( "host_status" )) {
          
          statusValue = metricValue;
          String path = "";
          if(metricValue != null){
              switch (metricValue.intValue()) {
                  case 0: 
                      path = contextPath + '/' + "images/down.gif";
                      tgtBcnPingTbl.setImageAt(path, row, IPHOSTSTATUSINDEX); 
                      break;
                  case 1: 
                      path = contextPath + '/' + "images/up.gif";
                      tgtBcnPingTbl.setImageAt(path, row, IPHOSTSTATUSINDEX); 
                      break;
                  case 2: 
                      path = contextPath + '/' + "images/unknown.gif";
                      tgtBcnPingTbl.setImageAt(path, row, IPHOSTSTATUSINDEX); 
                      break;
                  default:
                      m_log.error("Invalid data!");
                      break;
              }         
              tgtBcnPingTbl.setUrlAt(getBcnPingTblLink(), row, IPHOSTSTATUSINDEX); 
              tgtBcnPingTbl.setDataAt(row, IPCOLLTIMESTAMPINDEX, collectionTimeStamp);
          }
          
      }else if(metricColumn.equals( "avg" )) {
          
          tgtBcnPingTbl.setDataAt(row, AVGRSPTIMEINDEX, metricValue);
          tgtBcnPingTbl.setUrlAt(getBcnPingTblLink(), row, AVGRSPTIMEINDEX);
        
      }else if(metricColumn.equals( "drop_rate" )) {
        
              tgtBcnPingTbl.setDataAt(row, DROPRATEINDEX, metricValue);
              tgtBcnPingTbl.setUrlAt(getBcnPingTblLink(), row, DROPRATEINDEX);
            
      }else if(metricColumn.equals( "last host" )) {
          
          // The error description is filled only when the host_status already seen for this
          // transaction was 0, so a last host row arriving before host_status, or for a host that
          // is up, leaves the cell as NA.
          if(statusValue != null && statusValue.intValue() == 0){
              tgtBcnPingTbl.setDataAt(row, IPERRORDESCINDEX, metricValue);
          }
          
      }else if(metricColumn.equals( "number_of_hops" )) {
          if(m_log.isDebugEnabled()) { m_log.debug ("TEST:" + txnGuid + "::"+ prevTxnGuid + "::" + collectionTimeStamp + "::" + prevCollTimeStamp);      }
        // A hops value replaces the NOT_COLLECTED default written when the row was initialized.
        tgtBcnPingTbl.setDataAt(row, NUMHOPSINDEX, metricValue);            
        tgtBcnPingTbl.setUrlAt(getBcnPingTblLink(), row, NUMHOPSINDEX);
        if(m_log.isDebugEnabled()) { m_log.debug ("Hops: " + getBcnPingTblLink());      }
      }                    
    }
    
            
    // Removes the last transaction, as in the HTTP builder, so the loop below adds only
    // transactions that had no metric rows.
    if(!prevTxnGuid.equals("")) {
      //Remove the data from the hashtable
      txnNameHash.remove(prevTxnGuid);
    }
    
    // Same drain loop as the HTTP builder: a new iterator each pass, the yielded key removed, and
    // a default row with guid, name and host added; the order is not fixed.
    while(txnNameHash.keySet().iterator().hasNext()) {
                   
      //Get the transaction ID and URL from the hashtable and
      //populate the BCN table
      tgtBcnPingTbl.addRows(1);
      row++;
      initializetgtBcnPingTblRow(row);
                    
      hashKey = (String)txnNameHash.keySet().iterator().next();
      txnGuid = hashKey;
      prevTxnGuid = txnGuid;
      
      txnName = (String)txnNameHash.get(hashKey);
      if (m_log.isDebugEnabled()){m_log.debug("IP TXN: " + txnName);}    
      tgtBcnPingTbl.setDataAt(row, 1, txnName);
            
      //Set the host
      IPName = (String)txnValueHash.get(hashKey);
      txnStatus = (String)txnStatusHash.get(hashKey);
      
      // Delete from hashtable.
      txnNameHash.remove(hashKey);
      txnValueHash.remove(hashKey);
      txnStatusHash.remove(hashKey);

      // Set TxnGuid
      tgtBcnPingTbl.setDataAt(row, TRANSGUIDCOLINDEX, txnGuid);

      // Host Name
      tgtBcnPingTbl.setDataAt(row, IPADDRINDEX, IPName);

      // Alert
      statusValue = new Double(-1);

    }

    if(row == 0) {
      m_log.error("No data retrieved!");
    }
            
    if(m_log.isDebugEnabled()){m_log.debug("Leaving getTgtBcnTbl()");}
    return tgtBcnPingTbl;  
  }

  /**
   * Fills on first call and returns the stored label afterwards, so every later call returns the
   * first value.
   */
  public String getMngBcnLnkStr() {
    if (mngBcnLnkStr == null) {
      mngBcnLnkStr = getString("MNGBCN");
    }
    return mngBcnLnkStr;
  }

  /**
   * Builds the manage-beacons URL once with target, type and the beacons page as prevpg; the
   * cached value keeps the target known at the first call.
   */
  public String getMngBcnLnkTgt() {
    if (mngBcnLnkTgt == null) {
      String path = getBasePath() +"monitoring/beacon/targetBeaconsManage";
      HashMap pgProp = new HashMap();
      pgProp.put("target", getTargetName());
      pgProp.put("type", getTargetType());
      pgProp.put("prevpg", getBasePath() +"monitoring/beacon/targetBeacons");
      
      mngBcnLnkTgt = URLUtil.getDestination(path, pgProp);
    }
    return mngBcnLnkTgt;
  }


  public String getSyncBtnStr() {
    if (syncBtnStr == null) {
      syncBtnStr = getString("SYNC");
    }
    return syncBtnStr;
  }


  /**
   * Looks the EDIT label up on every call; unlike the cached getters, nothing is stored.
   */
  public String getEditBtnStr() {
    String editBtnStr = null;
    if (editBtnStr == null) {
      editBtnStr = getString("EDIT");
    }
    return editBtnStr;
  }
    /**
     * Looks the DELETE label up on every call.
     */
    public String getDeleteBtnStr() {
	String deleteBtnStr = null;
	if (deleteBtnStr == null) {
	    deleteBtnStr = getString("DELETE");
	}
	return deleteBtnStr;
    }


  public String getHitNowBtnStr() {
    if (hitNowBtnStr == null) {
      hitNowBtnStr = getString("HIT_NOW_BUTTON_LABEL");
    }
    return hitNowBtnStr;
  }


  /**
   * Reads NO_TRANSACTIONS_TEXT from the website bundle rather than the beacon bundle, loading that
   * bundle class into its static field on first use.
   */
  public String getNoTransactionsText() {
    return getString((websiteResourceBundleClass == null 
                      ? (websiteResourceBundleClass = classForName("oracle.sysman.resources.website.WebsiteResourceBundle"))
                      : websiteResourceBundleClass).getName(), "NO_TRANSACTIONS_TEXT");

  }


  public String getPingDataTable() {
    if (pingDataTableStr == null) {
      pingDataTableStr = getString("PINGDATATABLENAME");
    }
    return pingDataTableStr;
  }          
  public String getHttpResponseDataTable() {
    if (httpRspDataTableStr == null) {
      httpRspDataTableStr = getString("HTTPRSPDATATABLENAME");
    }
    return httpRspDataTableStr;
  }          


  /**
   * Looks the ADD label up on every call.
   */
  public String getAddBtnStr() {
    String addBtnStr = null;
    if (addBtnStr == null) {
      addBtnStr = getString("ADD");
    }
    return addBtnStr;
  }
    
    /**
     * Both this and getCollectBtnStr return the TEST_RESPONSE label, looked up on each call.
     */
    public String getCollectPingBtnStr() {
	String collectPingBtnStr = null;
	if (collectPingBtnStr == null) {
	    collectPingBtnStr = getString("TEST_RESPONSE");
	}
	return collectPingBtnStr;
    }
  
    public String getCollectBtnStr() {
	String collectBtnStr = null;
	if (collectBtnStr == null) {
	    collectBtnStr = getString("TEST_RESPONSE");
	}
	return collectBtnStr;
    }
    
    /**
     * Returns the TEST_ROUTE label, looked up on each call.
     */
    public String getCollectTrcBtnStr() {
	String collectTrcBtnStr = null;
	if (collectTrcBtnStr == null) {
	    collectTrcBtnStr = getString("TEST_ROUTE");
	}
	return collectTrcBtnStr;
    }

  
  public String getNextPage() {
      return nextPage;
  }


    public void setNextPage(String newNextPage) {
        nextPage = newNextPage;
    }


    /**
     * numPingTblRows serves as the last column index, so columns 1 to 9 are written and guid
     * column 0 is left alone; i == 4 is NUMHOPSINDEX.
     */
    public void initializetgtBcnPingTblRow(int row) {
	for (int i = 1; i <= this.numPingTblRows; i++){
            if(i==4) {
		//Initialize the number of hops as not collected
		tgtBcnPingTbl.setDataAt(row, i, getString("NOT_COLLECTED"));
            } else {
		tgtBcnPingTbl.setDataAt(row, i, getString("NA"));
	    }
	}
    }
    
    /**
     * Writes NA to columns 1 to 10, everything but guid column 0.
     */
    public void initializetgtBcnHttpRspTblRow(int row) {
	for (int i = 1; i <= this.numHttpRspTblRows; i++){
	    tgtBcnHTTPRspTbl.setDataAt(row, i, getString("NA"));
	}
  }  


    
    /**
     * Encodes the current contents of the shared mcParams into a txnDataDisplay URL, so the result
     * depends on what the builders put last; getBcnHttpRspTblLink returns the same URL.
     */
    public String  getBcnPingTblLink(){
	String path = getBasePath() +"monitoring/website/txnDataDisplay";
        return URLUtil.getDestination(path, mcParams);        
    }

    public String  getBcnHttpRspTblLink(){
        String path = getBasePath() +"monitoring/website/txnDataDisplay";
        return URLUtil.getDestination(path, mcParams);        
    }


  
  /**
   * Only createTgtBcnHTTPRspTbl and createTgtBcnPingTbl can clear the flag, so before CreateTables
   * this returns true.
   */
  public boolean getBcnSyncStatusBool() {
    return bcnSyncStatus;
  }

  /**
   * Maps the flag to the INSYNC or NOTINSYNC label.
   */
  public String getBcnSyncStatus() {
    if(m_log.isDebugEnabled()) {
      m_log.debug("SYNC:" + bcnSyncStatus);
    }
    if(bcnSyncStatus){
      return getString("INSYNC");
    }else {
      return getString("NOTINSYNC");
    }
  }

  public String getBcnSyncStatusTitle() {
    String syncStatusTitle = getString("SYNCSTATUS");
    return syncStatusTitle;
  }

    /**
     * Builds a status page link for one key value and metric; the local table shadows the mcParams
     * field, and an empty event table is passed to PageUtil.getDestination.
     */
    public String getAlertLink(String keyValue, String metricValName) {

      String path = getBasePath() + "monitoring/statusCurrent";
      Hashtable mcParams = new Hashtable();
      Hashtable mcEventParams = new Hashtable();

      //Set the target name and type
      mcParams.put("target", getTargetName());
      mcParams.put("type", getTargetType());
      mcParams.put("keyValue", keyValue);
      mcParams.put("metric", metricValName);

      return PageUtil.getDestination(path, mcParams, mcEventParams);
    }

  /**
   * Builds the orange warning style once and shares it across all instances and every warning
   * cell.
   */
  public static CSSStyle getWarningStyle() {
    if (s_warningStyle == null) {
      CSSStyle s = new CSSStyle();
      s.setProperty("color", "#ff9900");
      s_warningStyle = s;
    }
    
    return s_warningStyle;
  }
  
  /**
   * Builds the red critical style once and shares it like the warning style.
   */
  public static CSSStyle getCriticalStyle() {
    if (s_criticalStyle == null) {
      CSSStyle s = new CSSStyle();
      s.setProperty("color", "#ff0000");
      s_criticalStyle = s;
    }
    
    return s_criticalStyle;
  }

    /**
     * Joins basePath and the page path with a '/', so "/em" gives
     * "/em/monitoring/beacon/IPtransaction"; a basePath ending in '/' yields a doubled slash.
     */
    public void setIPTableFormDestination(String basePath) {
        IPTableFormDestination = basePath + '/' +"monitoring/beacon/IPtransaction";
        if (m_log.isDebugEnabled()){
          m_log.debug("Set IPformDestination from BeaconMetricTables: " + IPTableFormDestination);          
        }
    }      
    
    /**
     * Same join as setIPTableFormDestination, for the URL transaction page.
     */
    public void setURLTableFormDestination(String basePath) {
        URLTableFormDestination = basePath + '/' +"monitoring/beacon/URLtransaction";
        if (m_log.isDebugEnabled()){
          m_log.debug("Set URLformDestination from BeaconMetricTables: " + URLTableFormDestination);          
        }
    }      
    
    /**
     * Returns null until setIPTableFormDestination has been called.
     */
    public String getIPTableFormDestination() {
        if (m_log.isDebugEnabled()){
          m_log.debug("get IPformDestination from BeaconMetricTables: " + IPTableFormDestination);
        }
             
        return IPTableFormDestination;
    }
    /**
     * Returns null until setURLTableFormDestination has been called.
     */
    public String getURLTableFormDestination() {
        if (m_log.isDebugEnabled()){
          m_log.debug("get URLformDestination: " + URLTableFormDestination);          
        }

        return URLTableFormDestination;
    }
             
    /**
     * Builds a create-mode link to the IP transaction page once; unlike setIPTableFormDestination
     * it appends the page path directly to getBasePath without adding '/'.
     */
    public String getAddIPButtonDestination() {
        if(addIPButtonDestination == null){
            String path = getBasePath() +"monitoring/beacon/IPtransaction";

            HashMap properties = new HashMap();
    
            // Set the other parameters for the next page.
            properties.put("target", getTargetName());
            properties.put("type",getTargetType());
            properties.put("mode", "create");
            m_log.debug("ADDIPPATH"+path);
            addIPButtonDestination = URLUtil.getDestination(path, properties);
        }
        return addIPButtonDestination;
    }


    /**
     * Same as getAddIPButtonDestination but for the URL transaction page.
     */
    public String getAddURLButtonDestination() {
        if(addURLButtonDestination == null){
            String path = getBasePath() +"monitoring/beacon/URLtransaction";

            HashMap properties = new HashMap();
    
            // Set the other parameters for the next page.
            properties.put("target", getTargetName());
            properties.put("type",getTargetType());
            properties.put("mode", "create");
            addURLButtonDestination = URLUtil.getDestination(path, properties);
       }
       return addURLButtonDestination;
    }

  // Loads a resource bundle class by name
  static Class classForName(String className) {
     try {
       return Class.forName(className);
     }
     catch(ClassNotFoundException e) {
       // The checked exception becomes NoClassDefFoundError, so a missing bundle surfaces as an
       // Error during field initialization or in getNoTransactionsText rather than as a checked
       // exception callers must declare.
       throw new NoClassDefFoundError(e.getMessage());
     }
  }
}

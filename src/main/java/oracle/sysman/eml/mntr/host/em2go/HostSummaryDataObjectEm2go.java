/*
 * Builds the data behind a set of mobile host monitoring pages (summary, CPU, memory and disk I/O
 * overviews) and handles their load and refresh events. doSummaryRefresh picks the target page and
 * refresh mode from the event, stores the mode in that page's state and then goes through doLoad,
 * which checks the required page properties. getHostSummary reads thresholds and severities from a
 * repository procedure unless it is a real-time single-node view. For real-time views it also
 * reads live Load and Processes metrics from an agent client. It then fills one DictionaryData
 * with values, chart image URLs, severity icons and top-process lists, and switches to the byDay
 * view if the live read fails. getSummaryRefreshData turns the final page type and the stored
 * refresh mode into the refresh controls' values.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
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
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members; each Class field below is resolved lazily through classForName the
 * first time its ternary is read.
 */
public class HostSummaryDataObjectEm2go
       implements Constants
{
   static Class hostSummaryClass;
   /**
    * The ternary fills hostSummaryClass on this first read, so the logger is keyed on this class's
    * name.
    */
   private static final Category m_log = Category.getInstance( (hostSummaryClass == null ? (hostSummaryClass = classForName("oracle.sysman.eml.mntr.host.em2go.HostSummaryDataObjectEm2go")) : hostSummaryClass) );
   /**
    * Each of these Class fields is set by a null-check-and-assign ternary where it is used in
    * getHostSummary, and that cached value is reused on later calls.
    */
   static Class servletContextClass;
   static Class mntrResourceBundleClass;
   static Class connectionServiceClass;
   static Class hostResourceBundleClass;

  /**
   * Returns the page's own EventResult when the target and type properties are present; otherwise
   * it returns an "error" page whose data is the messages collected by the parameter check.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug( "HostOverviewDataObject.doLoad: IN" );
    EventResult result  = null;
    String      []rqrParams = { "target" , "type" };
    MessageData msgData = new MessageData();
    // err is true when checkParams finds a required property missing; the messages it records in
    // msgData are what the error page displays.
    boolean err     = PageUtil.checkParams( page, rqrParams, msgData );
         
    if( err ) 
    {
      Page errorPage = new Page( "error");
      UIEventResult errResult = new UIEventResult( errorPage ); 
      // The error page gets its data from msgData, so the template shows the missing-parameter
      // messages rather than host data.
      errResult.setDataProvider( msgData.toDataProvider() ); 
      result = errResult; 
    }      
    else 
      result = new  EventResult( page );       
        
    m_log.debug( "HostOverviewDataObject.doLoad: OUT" );
    return result;
  }  
  /**
   * Maps sumryChoice to one of four pages and refChoice to a refresh mode or time period, then
   * validates the new page through doLoad. For example, sumryChoice "memoryOverviewOpt" with
   * refChoice "byWeek" gives hostMemoryOverview with overviewOption "2" and pageType "byWeek", and
   * stores refresh mode "manual".
   */
  public static EventResult doSummaryRefresh( BajaContext context, Page page, PageEvent event )
  {
    String hostChoice  = event.getParameter( "sumryChoice" );  
  
    //
    // See if they request Summary or Details page
    //
    Page newPage = null;
    // This test is a separate if rather than part of the chain below, but no later branch can
    // replace newPage on a match because none of them compares against "sumryOverviewOpt".
    if ( (hostChoice != null) && (hostChoice.equals("sumryOverviewOpt")) )
    {
      // Copying the current page's properties carries target and type over, which doLoad requires
      // on the new page.
      newPage = new Page( "monitoring/em2go/hostSummary", page.getProperties() );
      newPage.setProperty("overviewOption", "0");
    }
    if ( (hostChoice != null) && (hostChoice.equals("cpuOverviewOpt")) )
    {
      newPage = new Page( "monitoring/em2go/hostCPUOverview", page.getProperties() );
      newPage.setProperty("overviewOption", "1");
    }
    else if ( (hostChoice != null) && (hostChoice.equals("memoryOverviewOpt")) )
    {
      newPage = new Page( "monitoring/em2go/hostMemoryOverview", page.getProperties() );
      newPage.setProperty("overviewOption", "2");
    }
    else if ( (hostChoice != null) && (hostChoice.equals("diskIOOverviewOpt")) )
    {
      newPage = new Page( "monitoring/em2go/hostDiskIOOverview", page.getProperties() );
      newPage.setProperty("overviewOption", "3");
    }
    
    // When sumryChoice matched none of the four options, the current page is refreshed.
    if ( newPage == null )
      newPage = new Page( page.getName(), page.getProperties() );
    // Both "auto" and "manual" mean the live view (pageType "current"). Any other non-null value
    // is taken as a historical period and leaves refMode at "manual".
    String refChoice  = event.getParameter( "refChoice" ); 
    String refMode = "manual";
    if ( (refChoice != null) && (refChoice.equals("auto")) )
    {
      refMode = "auto";
      newPage.setProperty("pageType", "current");
    }
    else if ( (refChoice != null) && (refChoice.equals("manual")) )
    {
      refMode = "manual";
      newPage.setProperty("pageType","current");      
    }
    else if ( refChoice != null )
    {
      // The choice becomes the period as given; for example "byMonth" is later shown as refresh
      // selection 4 by getSummaryRefreshData.
      newPage.setProperty("pageType", refChoice );
    }
    else
    {
      refMode = "manual";
      newPage.setProperty("pageType","current");
      
    }
    
    // The mode goes into the new page's state, not the old one's, because getSummaryRefreshData
    // reads it back from the page being rendered.
    MutableState state = (MutableState) PageUtil.getPageState(context, newPage, true);
    state.putValue("refreshMode", refMode);


    // Running doLoad here means a refresh that lost target or type still lands on the error page.
    return doLoad( context, newPage, event );
  }

  /**
   * Sets refreshSelection to 0 for manual or unknown, 1 for auto, 2 for byDay, 3 for byWeek and 4
   * for byMonth. For the current view only, it also sets refreshRate: 30 for auto, otherwise -1.
   * For example, pageType "current" with stored mode "auto" gives refreshRate "30", selection "1"
   * and showRefreshTag "true".
   */
  private static void getSummaryRefreshData( BajaContext bcontext, Page page, DictionaryData data, String pageType )
  {
      String selection = "0";
      String rate = "-1";

      // Defaults to false; only the auto branch turns the refresh tag on.
      data.put( "showRefreshTag", "false" );

      if ( "current".equals(pageType) )
      {
          MutableState state = (MutableState) PageUtil.getPageState(bcontext, page, true);
          String mode = (String) state.getValue("refreshMode");

          // A page rendered before any refresh event has no stored mode, so manual is recorded and
          // later reads find it.
          if (mode == null)
          {
              state.putValue("refreshMode", "manual");
              rate = "-1";
              selection = "0";
          }
          else if (mode.equals("auto"))
          {
              rate = "30";
              selection = "1";
              data.put( "showRefreshTag", "true" );

          }
          else
          {
              rate = "-1";
              selection = "0";
          }

          // refreshRate is written only for the current view, so historical pages carry no rate
          // key at all.
          data.put( "refreshRate", rate );
      }
      else if ( "byDay".equals(pageType) )
              selection = "2";
      else if ( "byWeek".equals(pageType) )
              selection = "3";
      else if ( "byMonth".equals(pageType) )
              selection = "4";

      data.put( "refreshSelection", selection );
  }



  /**
   * Builds the whole data dictionary for the host pages. The order is: read repository thresholds,
   * severities and the agent location; read live metrics in real time; then build the value, chart
   * and severity entries for each metric; and finally add titles, refresh data, top-process lists
   * and links. An error at either fetch stage sets ex, which turns the result into the error node.
   * An error during the live read also switches the view to the byDay period.
   */
  public static DataObject getHostSummary( RenderingContext context, String namespaceURI, String name )
  {
    m_log.debug( "HostSummaryDataObjectEm2go.getHostSummary: IN" );
    BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
    ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass,null);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage( context );    
    // The navigation context map from the page is passed into every detail-page link built at the
    // end.
    Map map = ContextUtil.getContext(page);

    DictionaryData data = new DictionaryData();

    String targetName = page.getProperty( "target" );
    String typeName   = page.getProperty( "type" );
    // pageType decides live against historical data; a missing value counts as historical.
    String timePeriod = page.getProperty( "pageType" );
    ResourceBundle bundle  = NLSUtil.getBundle( (mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), servletRequest );

    // showBy picks which top-process list is built in real time; any value other than "Mem" means
    // CPU.
    String showBy = page.getProperty("showBy");
    if (showBy == null)
      showBy = "CPU";

    EMDClient rc = null;
    String pageName = null;
    GenDataObjectList memTopProcList = new GenDataObjectList(false);
    GenDataObjectList cpuTopProcList = new GenDataObjectList(false);

    Vector cpuList = new Vector();
    Vector memList = new Vector();

    Exception ex      = null;
    String    errMsg  = "";
    Date lastLoadTime = null;
    String emd = null;
    String typeDisplayName = typeName;
    // These three tables share keys of the form "metric|column", for example "Load|cpuUtil". A key
    // is present only when the repository returned a non-null value for it.
    Hashtable severities = new Hashtable();
    Hashtable wThresholds = new Hashtable();
    Hashtable cThresholds = new Hashtable();
    // Upper bound on top-process rows shown; it drops to the metric's row count when fewer than 10
    // rows come back.
    int procSize = 10;

    boolean realTime = "current".equals( timePeriod );

    boolean showByCPU = false;
    boolean showByMem = false;

    // In historical views both flags stay false, so the Processes metric is never queried and no
    // process lists are built.
    if (realTime)
    {
      showByMem = "Mem".equals(showBy);
      showByCPU = !showByMem;
    }

    data.put("showBy", showBy);

    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode( servletContext );
    // A real-time single-node view reads the local agent directly and skips the repository. The
    // threshold and severity tables then stay empty, so no warning or critical lines and no
    // severity icons appear.
    if( realTime && isSingleNodeMode )
    {
      rc = EMDClient.createLocalEMDClient( servletContext );
      pageName = "host/summary";
    }
    else
    {
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet sevResult = null;
      ResultSet thrResult = null;
      // Parameters 1 and 2 carry target and type. The outputs are: 3 the type display name, 4 the
      // last load time, 5 the agent location used to build the remote client, 6 a threshold cursor
      // and 7 a severity cursor.
      String sql = "begin emd_mntr_host.getHostSummaryInfo(?,?,?,?,?,?,?); end;";
        
      m_log.debug(">>> sql = " + sql);        
        
      try
      {
        conn = (OracleConnection) connSrv.getConnection( servletRequest );
        stmt = (OracleCallableStatement) conn.prepareCall(sql);
        stmt.clearParameters();
        stmt.setString(1, targetName );
        stmt.setString(2, typeName );
        stmt.registerOutParameter( 3, Types.VARCHAR );
        stmt.registerOutParameter( 4, Types.DATE    );
        stmt.registerOutParameter( 5, Types.VARCHAR ); 
        stmt.registerOutParameter( 6, OracleTypes.CURSOR   );
        stmt.registerOutParameter( 7, OracleTypes.CURSOR   );
    
        // The boolean from execute is only logged; the results are read from the output
        // parameters.
        boolean ignore = stmt.execute();
        m_log.debug("ignore: " + ignore);
        typeDisplayName = stmt.getString( 3 );
        // The DATE output is read as a Timestamp, which is a Date. It becomes the shown time
        // unless a live read replaces it with the metric's compute date.
        lastLoadTime = stmt.getTimestamp( 4 );
        emd = stmt.getString( 5 );
        
        thrResult = stmt.getCursor( 6 );
        // Threshold rows are metric, column, warning and critical. A null threshold is not stored,
        // so a later lookup returning null means that metric has no line of that kind.
        while( thrResult != null && thrResult.next() )
        {
          String metricN = thrResult.getString( 1 );
          String mcN = thrResult.getString( 2 );

          String wThr = thrResult.getString( 3 );
          if ( wThr != null )
            wThresholds.put( (metricN + "|" + mcN), wThr );

          String cThr = thrResult.getString( 4 );
          if ( cThr != null )
            cThresholds.put( (metricN + "|" + mcN), cThr );

          m_log.debug( "-" + mcN + "-" + wThr + "-" + cThr + "-" );
        }        

        sevResult = stmt.getCursor( 7 );        
        // Severity rows are metric, column and severity code, stored under the same
        // "metric|column" key as the thresholds.
        while( sevResult != null && sevResult.next() )
        {
          String metricN = sevResult.getString( 1 );
          String mcN = sevResult.getString( 2 );

          String sevStr = sevResult.getString( 3 );
          if ( sevStr != null )
            severities.put( (metricN + "|" + mcN), sevStr );
        }

        // The remote client is built only after every repository read succeeds. On an exception rc
        // stays null, but ex is set, so the live-metric block below does not run.
        rc = EMDClient.createRemoteEMDClient( emd );
        m_log.debug( "Using EMD: " + emd );
      }
      catch (Exception e)
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        // The message includes the exception text. It is shown through the error node at the end,
        // because ex is no longer null.
        errMsg = java.text.MessageFormat.format(bundle.getString( "ERR_GET_DATA"),
                                                new Object[] {targetName, ex.toString()} );
      }
      finally
      {
        // Both cursors are closed before the statement and connection that produced them.
        JDBCUtil.close( sevResult );
        JDBCUtil.close( thrResult );
        JDBCUtil.close( conn, stmt );
      }

      pageName = "monitoring/em2go/hostSummary";     
    }

    // -1 is the "no value" marker. Blocks below test it to leave a value out, but cpuUtil and
    // pgScanRate are written regardless; normalizeNumStr(-1) gives "-1" in historical views.
    double cpuIOWaitVal   = -1d, cpuLoadVal = -1, cpuUtilVal = -1, memUsedPctVal = -1, swapUtilVal  = -1, pgScanRateVal = -1, longestServVal = -1, totIOVal = -1;
    int noOfProcsVal = -1, noOfUsersVal = -1;
    // Live metrics are read only for the current view and only when the repository stage did not
    // fail.
    if( realTime && ex == null )
    {
      m_log.debug("Begin EMD Access..");
      Date collectingDate = null;
      Vector queries      = new Vector();

      // Query order fixes result indexes: Load is result 0 and Processes, when added, is result 1,
      // which the getResult calls below rely on.
      queries.addElement( new MetricQuery( typeName, targetName, "Load" ) );
      if (showByCPU || showByMem)
        queries.addElement( new MetricQuery( typeName, targetName, "Processes" ) );

      String cpuUtil         = "0",
             cpuIOWait       = "0",
             cpuLoad         = "0",
             memUsedPct      = "0",
             swapUtil        = "0",
             pgScanRate      = "0",
             longestServ     = "0",
             totIO            = "0";
      
      String noOfProcs = "-1";
      String noOfUsers = "-1"; 

      MetricResultSet rsEMD = null;
      
        
      try
      {
        rsEMD = rc.getMetrics( queries, false );
      }
      catch (Exception e)
      {
        m_log.error( e.getMessage(), e );
        ex = e;
        errMsg = java.text.MessageFormat.format(bundle.getString( "ERR_OBTAIN_EMD_DATA"), new Object[] {targetName} );
        if( !isSingleNodeMode )
          errMsg = errMsg + bundle.getString( "ERR_SWITCH_24H_VIEW" );
        
        data.put( "error", "true" );
        data.put("errMsg", errMsg );
        //change time period to be prov historical
        timePeriod = "byDay";        
        realTime   = false;
      }

      if( ex == null )
      {
        try
        {
          // Result 0 is the Load query; its compute date replaces any repository load time.
          MetricResult loadRes = rsEMD.getResult( 0 );
          lastLoadTime = loadRes.getComputeDate();

          //  Process the header row to get the column names
          TypeHeader th = loadRes.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = 0;

          if( colH != null )
            colSize = colH.size();        
  
          // Each index stays -1 when the header has no column of that name.
          int cpuUtilCol = -1, cpuIOWaitCol = -1, cpuLoadCol  = -1, memUsedPctCol = -1, swapUtilCol  = -1, pgScanRateCol = -1, longestServCol = -1, totIOCol = -1
                    , noOfProcsCol = -1, noOfUsersCol = -1;

          // Loop through and get the columns indexes
          for( int i = 0; i < colSize; i++ )
          {
            ColType ctype   = (ColType) colH.elementAt( i );
            String colName = ctype.getName();
            m_log.debug( "Col name : " + colName );

            if( "cpuUtil".equals( colName ) ) cpuUtilCol   =  i;
            else if( "cpuIOWait".equals( colName ) ) cpuIOWaitCol =  i;
            else if( "cpuLoad".equals( colName ) ) cpuLoadCol  =  i;
            else if( "memUsedPct".equals( colName ) ) memUsedPctCol  =  i;
            else if( "swapUtil".equals( colName ) ) swapUtilCol =  i;
            else if( "longestServ".equals( colName ) ) longestServCol =  i;
            else if( "pgScanRate".equals( colName ) ) pgScanRateCol =  i;
            else if( "totIO".equals( colName ) ) totIOCol     =  i;
            else if( "noOfProcs".equals( colName ) ) noOfProcsCol =  i;
            else if( "noOfUsers".equals( colName ) ) noOfUsersCol =  i;
          }

          // Each row overwrites the previous values, so with several rows the last one wins. A
          // null value becomes "0", or "-1" for the process and user counts.
          Vector rows = loadRes.getValueRows();
          int size = rows.size();

          for( int i = 0; i < size ; i++ )
          {
            ValueRow row = (ValueRow) rows.elementAt( i );
            cpuUtil   = row.getValue( cpuUtilCol );
            if( cpuUtil == null )
              cpuUtil   = "0";
            
            cpuIOWait = row.getValue( cpuIOWaitCol );
            if( cpuIOWait == null )
              cpuIOWait = "0";
            
            cpuLoad = row.getValue( cpuLoadCol );
            if( cpuLoad == null )
              cpuLoad = "0";
            
            memUsedPct = row.getValue( memUsedPctCol );
            if( memUsedPct == null )
              memUsedPct = "0";
            
            swapUtil = row.getValue( swapUtilCol );
            if( swapUtil == null )
              swapUtil = "0";
            
            pgScanRate = row.getValue( pgScanRateCol );
            if( pgScanRate == null )
              pgScanRate = "0";
            
            longestServ = row.getValue( longestServCol );
            if( longestServ == null )
              longestServ = "0";

            totIO = row.getValue( totIOCol );
            if( totIO == null )
                totIO = "0";
            
            noOfProcs = row.getValue(noOfProcsCol);
            if(noOfProcs == null)
                noOfProcs = "-1";
            
            noOfUsers = row.getValue( noOfUsersCol );
            if(noOfUsers == null)
                noOfUsers = "-1";
          }

          // One unparsable string resets all ten values to -1, so none of them is shown, not just
          // the bad one.
          try
          {
            cpuIOWaitVal   = Double.parseDouble(cpuIOWait);
            cpuUtilVal     = Double.parseDouble(cpuUtil);
            cpuLoadVal     = Double.parseDouble(cpuLoad);
            memUsedPctVal  = Double.parseDouble(memUsedPct);
            swapUtilVal    = Double.parseDouble(swapUtil);
            longestServVal = Double.parseDouble(longestServ);
            pgScanRateVal  = Double.parseDouble(pgScanRate);
            totIOVal        = Double.parseDouble(totIO);
            noOfProcsVal     = Integer.parseInt(noOfProcs);
            noOfUsersVal    = Integer.parseInt(noOfUsers);
          }
          catch (NumberFormatException e)
          {
            cpuIOWaitVal   = -1.0d;
            cpuUtilVal     = -1.0d;
            cpuLoadVal     = -1.0d;
            memUsedPctVal  = -1.0d;
            swapUtilVal    = -1.0d;
            longestServVal = -1.0d;
            pgScanRateVal  = -1.0d;
            totIOVal       = -1.0d;
            noOfProcsVal   = -1;
            noOfUsersVal   = -1;
          }

          // The Processes result is read only when a top-process list was requested, matching the
          // query added above.
          if (showByCPU || showByMem)
          {
            MetricResult topProcRes = rsEMD.getResult(1);
            //  Process the header row to get the column names
            th = topProcRes.getTypeHdr();
            colH = th.getColTypes();
            colSize = 0;

            if( colH != null )
              colSize = colH.size();

            int keyCol = -1, cpuCol = -1, memCol  = -1, sizeCol = -1, resCol  = -1, timeCol = -1;

            // Loop through and get the columns indexes
            for( int i = 0; i < colSize; i++ )
            {
              ColType ctype   = (ColType) colH.elementAt( i );
              String colName  = ctype.getName();
              m_log.debug( "Col name : " + colName );
              if( "pid".equals( colName ) ) keyCol     =  i;
              else if( "pcpu".equals( colName ) ) cpuCol     =  i;
              else if( "pmem".equals( colName ) ) memCol     =  i;
              else if( "pvmsize".equals( colName ) ) sizeCol    =  i;
              else if( "pressize".equals( colName ) ) resCol     =  i;
              else if( "tottime".equals( colName ) ) timeCol    =  i;
            }

            // All six process columns are required; the exception is caught below and turns the
            // page into the byDay error view.
            if( keyCol == -1 || memCol == -1 || cpuCol == -1 ||
                sizeCol == -1 || resCol == -1 ||
                timeCol == -1 )
                  throw new RuntimeException( "Required Columns not found in metric result." );

            rows = topProcRes.getValueRows();
            // procSize counts raw rows, including rows skipped later for a blank pid or blank
            // values.
            if (rows.size() < 10)
              procSize = rows.size();

            DictionaryData cpuRow = null;
            DictionaryData memRow = null;

            int size1 = rows.size();
            for(int i = 0; i < size1; i++)
            {
              ValueRow row = (ValueRow) rows.elementAt(i);
              String keyV = row.getValue( keyCol );
              //  If the key is empty, skip the row
              if( row == null || keyV == null || keyV.trim().equals("") )
                continue;

              boolean addRow = true;

              cpuRow = new DictionaryData();
              memRow = new DictionaryData();
              cpuRow.put("pid", keyV);
              memRow.put("pid", keyV);

              // Every non-key column is copied under its own header name into both row maps; one
              // blank value discards the whole row.
              for( int j = 0; j < colSize; j++ )
              {
                if( j != keyCol )
                {
                  String value = row.getValue(j);
                  //  If the value is empty, don't add the row
                  if ( value == null || value.trim().equals("") )
                  {
                    addRow = false;
                    break;
                  }

                  ColType  ctype   = (ColType) colH.elementAt(j);
                  String colName  = ctype.getName();
                  memRow.put(colName, value);
                  cpuRow.put(colName, value);

                }
              }  // end for j


              if( addRow )
              {
                // Each list gets its own row map and is kept ordered by pcpu or pmem as rows
                // arrive, so the first procSize entries form the top list.
                if ( showByCPU )
                  HostUtil.sortInsert(cpuList, cpuRow, "pcpu");
                if (showByMem)
                  HostUtil.sortInsert(memList, memRow, "pmem");
              }
              
            }  //end of for i
          }
        }
        catch (Exception e)
        {
          m_log.error( e.getMessage(), e );
          ex = e;
          errMsg = java.text.MessageFormat.format(bundle.getString( "ERR_GET_DATA"),
                                                      new Object[] {targetName, ex.toString()} );
          // Same fallback as a failed live read, but the message also carries the exception text.
          if( !isSingleNodeMode )
            errMsg = errMsg + bundle.getString( "ERR_SWITCH_24H_VIEW" );
          
          data.put( "error", "true" );
          data.put("errMsg", errMsg);
          //change time period to be prov historical
          timePeriod = "byDay";        
          realTime   = false;
        }        
      }      
    }

    //cpu charts
    ArrayMap params = new ArrayMap( 9 );

    params.put( "type",       typeName );
    params.put( "target",     targetName );
    params.put( "pageType", timePeriod );
    params.put( "imageName", "hostSummaryImage" );

    String cpuUtilChartType;
    // The CPU overview page uses the utilisation-only chart variant, and the data key is the
    // variant's own name.
    if ( page.getName().equals("monitoring/em2go/hostCPUOverview") )
    {     
        cpuUtilChartType = "hostSummaryCpuUtilOnly";
    }
    else
    {
        cpuUtilChartType = "hostSummaryCpuUtil";
    }
       
    params.put( "selChoice", cpuUtilChartType );

    if( realTime )
    {
      params.put( "timestamp",  NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
      params.put( "cpuUtil",     normalizeNumStr(cpuUtilVal) );
    }

    String warning = (String) wThresholds.get( "Load|cpuUtil" );
   
    if ( warning != null )
      params.put( "warning", warning );

    String critical = (String) cThresholds.get( "Load|cpuUtil" );
   
    if ( critical != null )
      params.put( "critical", critical );

    data.put( "cpuUtil",           normalizeNumStr(cpuUtilVal) );
    data.put( "cpuUtilUrl", HostUtil.getMetricDetailUrl(context, "Load", "cpuUtil") );

    // The template reads this URL under whichever of the two chart names was chosen above.
    data.put( cpuUtilChartType,        PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() )).append("/").append("monitoring/host").toString(), null, params ) );

    // warning and critical now hold cpuIOWait's thresholds, which decide below whether an I/O-wait
    // severity icon is shown.
    warning = (String) wThresholds.get( "Load|cpuIOWait" );
   
    if ( warning != null )
      params.put( "warning", warning );

    critical = (String) cThresholds.get( "Load|cpuIOWait" );

    if ( critical != null )
      params.put( "critical", critical );

    // I/O wait is shown only when a live value was parsed; historical and failed views leave these
    // keys out.
    if (cpuIOWaitVal != -1)
    {
      data.put( "cpuIOWait",        normalizeNumStr(cpuIOWaitVal) );
      
      data.put( "cpuIOWaitUrl", HostUtil.getMetricDetailUrl(context, "Load", "cpuIOWait") );
      
      if ( (warning != null) || (critical != null) )
      {
        String sev = (String) severities.get("Load|cpuIOWait");
        // 15 is the fallback code used when no severity is stored or it does not parse. Only a
        // code other than 15 adds a link to the metric's status page.
        int severityC = 15;
        if ( sev != null )
        {
          try
          {
            severityC = Integer.parseInt(sev);
          }
          catch( Exception e )
          {
            severityC = 15;
          }
        }             
        data.put( "cpuIOWaitSev",         MetricUtil.getSeverityIconDest(servletRequest, severityC) );
        data.put( "cpuIOWaitSevDesc",     MetricUtil.getSeverityLabel(servletRequest, severityC) );
                
        if ( severityC != 15 )
        {
          data.put( "cpuIOWaitSevDest",  HostUtil.getMetricStatusDest(context, "Load", "cpuIOWait", null) );
        }
      }
    }
                                                                                                               
    // The CPU overview page also gets its own I/O-wait chart, built on fresh parameters.
    if (page.getName().equals("monitoring/em2go/hostCPUOverview"))
    {
      params = new ArrayMap( 9 );

      params.put( "type",       typeName );
      params.put( "target",     targetName );
      params.put( "pageType", timePeriod );
      params.put( "imageName", "hostSummaryImage" );
      params.put( "selChoice", "hostSummaryCpuIOWait" );
      
      if( realTime )
      {
        params.put( "timestamp",  NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
        // Unlike the other charts, the raw double is appended here, so 2.5 gives "2.5" but the -1
        // marker gives "-1.0".
        params.put( "cpuIOWait",     cpuIOWaitVal+"" );
      }

      warning = (String) wThresholds.get( "Load|cpuIOWait" );
      if ( warning != null )
        params.put( "warning", warning );

      critical = (String) cThresholds.get( "Load|cpuIOWait" );
      if ( critical != null )
        params.put( "critical", critical );

      data.put("cpuIOWaitUrl", HostUtil.getMetricDetailUrl(context, "Load", "cpuIOWait") );

      data.put("hostSummaryCpuIOWait", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
    }

    // The load chart is built for every historical view, but in real time only on the CPU overview
    // page, where it also gets the current value.
    if ( !realTime)
    {
      params = new ArrayMap( 9 );

      params.put( "type",       typeName );
      params.put( "target",     targetName );
      params.put( "pageType", timePeriod );
      params.put( "imageName", "hostSummaryImage" );
      params.put( "selChoice", "hostSummaryCpuLoad" );

      warning = (String) wThresholds.get( "Load|cpuLoad" );
      if ( warning != null )
        params.put( "warning", warning );

      critical = (String) cThresholds.get( "Load|cpuLoad" );
      if ( critical != null )
        params.put( "critical", critical );

      data.put("hostSummaryCpuLoad", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
    }
    else if (page.getName().equals("monitoring/em2go/hostCPUOverview"))
    {
      params = new ArrayMap( 9 );

      params.put( "type",       typeName );
      params.put( "target",     targetName );
      params.put( "pageType", timePeriod );
      params.put( "imageName", "hostSummaryImage" );
      params.put( "selChoice", "hostSummaryCpuLoad" );

      params.put( "timestamp",  NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
      params.put( "cpuLoad",     normalizeNumStr(cpuLoadVal) );

      warning = (String) wThresholds.get( "Load|cpuLoad" );
      if ( warning != null )
        params.put( "warning", warning );

      critical = (String) cThresholds.get( "Load|cpuLoad" );
      if ( critical != null )
        params.put( "critical", critical );

      data.put("hostSummaryCpuLoad", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
    }

    // The cpuLoad thresholds are read afresh here so the severity test does not depend on whether
    // one of the two cpuLoad chart blocks ran.
    data.put( "avgLoadUrl", HostUtil.getMetricDetailUrl(context, "Load", "cpuLoad") );
    if (cpuLoadVal != -1)
    {
      data.put( "cpuLoad",           normalizeNumStr(cpuLoadVal) );

      warning = (String) wThresholds.get( "Load|cpuLoad" );
      critical = (String) cThresholds.get( "Load|cpuLoad" );

      if ( (warning != null) || (critical != null) )
      {
        String sev = (String) severities.get("Load|cpuLoad");
        int severityC = 15;
        if ( sev != null )
        {
          try
          {
            severityC = Integer.parseInt(sev);
          }
          catch( Exception e )
          {
            severityC = 15;
          }
        }
        
        data.put( "avgLoadSev",       MetricUtil.getSeverityIconDest(servletRequest, severityC) );
        data.put( "avgLoadSevDesc",   MetricUtil.getSeverityLabel(servletRequest, severityC) );
                
        if ( severityC != 15 )
        {
          data.put( "avgLoadSevDest",  HostUtil.getMetricStatusDest(context, "Load", "cpuLoad", null) );
        }
      }
    }

    // Set when memUsedPct has either threshold; it alone decides whether a memory severity icon is
    // shown.
    boolean hasMemUsedPctThreshold = false;
    
    params = new ArrayMap( 9 );

    params.put( "type",       typeName );
    params.put( "target",     targetName );
    params.put( "pageType", timePeriod );
    params.put( "imageName", "hostSummaryImage" );
    params.put( "selChoice", "hostSummaryMemUtilOnly" );

    if( realTime )
    {
      params.put( "timestamp",   NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
      params.put( "memUsedPct",  normalizeNumStr(memUsedPctVal) );
    }

    warning = (String) wThresholds.get( "Load|memUsedPct" );
    if ( warning != null )
    {
      params.put( "warning", warning );
      hasMemUsedPctThreshold = true;
    }

    critical = (String) cThresholds.get( "Load|memUsedPct" );
    if ( critical != null )
    {
      params.put( "critical", critical );
      hasMemUsedPctThreshold = true;
    }

    data.put( "memUtilUrl", HostUtil.getMetricDetailUrl(context, "Load", "memUsedPct") );

    data.put( "hostSummaryMemUtilOnly",        PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
    
    // On the summary page the memory thresholds are read again into fresh parameters; the full
    // memory chart is added only in historical views.
    if (page.getName().equals("monitoring/em2go/hostSummary"))
    {
      params = new ArrayMap( 9 );

      warning = (String) wThresholds.get( "Load|memUsedPct" );
      if ( warning != null )
      {
        params.put( "warning", warning );
        hasMemUsedPctThreshold = true;
      }

      critical = (String) cThresholds.get( "Load|memUsedPct" );
      if ( critical != null )
      {
        params.put( "critical", critical );
        hasMemUsedPctThreshold = true;
      }

      if ( !realTime)
      {
        params.put( "type",       typeName );
        params.put( "target",     targetName );
        params.put( "pageType", timePeriod );
        params.put( "imageName", "hostSummaryImage" );
        params.put( "selChoice", "hostSummaryMemUtil" );

        data.put("hostSummaryMemUtil", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
      }

      data.put( "memUtilUrl", HostUtil.getMetricDetailUrl(context, "Load", "memUsedPct") );
    }

    // Only the memory overview page gets a swap chart; the swap value and severity below are added
    // on any page with a live value.
    if ( page.getName().equals("monitoring/em2go/hostMemoryOverview") )
    {
      params = new ArrayMap( 9 );

      params.put( "type",       typeName );
      params.put( "target",     targetName );
      params.put( "pageType", timePeriod );
      params.put( "imageName", "hostSummaryImage" );
      params.put( "selChoice", "hostSummarySwapUtil" );

      if ( realTime )
      {
        params.put( "timestamp",  NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
        params.put( "swapUtil",    normalizeNumStr(swapUtilVal) );
      }

      warning = (String) wThresholds.get( "Load|swapUtil" );
      if ( warning != null )
        params.put( "warning", warning );

      critical = (String) cThresholds.get( "Load|swapUtil" );
      if ( critical != null )
        params.put( "critical", critical );

      data.put("swapUtilUrl", HostUtil.getMetricDetailUrl(context, "Load", "swapUtil") );

      data.put("hostSummarySwapUtil", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );

    }

    // The memory value and severity appear only when a live percentage was parsed.
    if (memUsedPctVal != -1)
    {
      data.put( "memUtil",                normalizeNumStr(memUsedPctVal) );
      
      if ( hasMemUsedPctThreshold )
      {
        String sev = (String) severities.get("Load|memUsedPct");
        int severityC = 15;
        if ( sev != null )
        {
          try
          {
            severityC = Integer.parseInt(sev);
          }
          catch( Exception e )
          {
            severityC = 15;
          }
        }

        data.put( "memUtilSev",        MetricUtil.getSeverityIconDest(servletRequest, severityC) );
        data.put( "memUtilSevDesc",    MetricUtil.getSeverityLabel(servletRequest, severityC) );
                
        if ( severityC != 15 )
        {
          data.put( "memUtilSevDest",  HostUtil.getMetricStatusDest(context, "Load", "memUsedPct", null) );
        }
      }
    }
    if (swapUtilVal != -1)
    {
      data.put( "swapUtil",               normalizeNumStr(swapUtilVal) );

      data.put( "swapUtilUrl", HostUtil.getMetricDetailUrl(context, "Load", "swapUtil") );

      warning = (String) wThresholds.get( "Load|swapUtil" );
      critical = (String) cThresholds.get( "Load|swapUtil" );
      
      if ( (warning != null) || (critical != null) )
      {
        String sev = (String) severities.get("Load|swapUtil");
        int severityC = 15;
        if ( sev != null )
        {
          try
          {
            severityC = Integer.parseInt(sev);
          }
          catch( Exception e )
          {
            severityC = 15;
          }
        }
  
        data.put( "swapUtilSev",        MetricUtil.getSeverityIconDest(servletRequest, severityC) );
        data.put( "swapUtilSevDesc",    MetricUtil.getSeverityLabel(servletRequest, severityC) );
                
        if ( severityC != 15 )
        {
          data.put( "swapUtilSevDest",  HostUtil.getMetricStatusDest(context, "Load", "swapUtil", null) );
        }
      }
    }

    // The page-scan chart and value are added on every page; pgScanRate is "-1" when no live value
    // exists.
    params = new ArrayMap( 9 );

    params.put( "type",       typeName );
    params.put( "target",     targetName );
    params.put( "pageType", timePeriod );
    params.put( "imageName", "hostSummaryImage" );
    params.put( "selChoice", "hostSummaryPgScanRate" );

    if( realTime )
    {
      params.put( "timestamp",     NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
      params.put( "pgScanRate",  normalizeNumStr(pgScanRateVal) );
    }

    warning = (String) wThresholds.get( "Load|pgScanRate" );
    if ( warning != null )
      params.put( "warning", warning );

    critical = (String) cThresholds.get( "Load|pgScanRate" );
    if ( critical != null )
      params.put( "critical", critical );

    data.put( "pgScanRate", normalizeNumStr(pgScanRateVal) );

    data.put( "pgScanRateUrl", HostUtil.getMetricDetailUrl(context, "Load", "pgScanRate") );
    
    data.put( "hostSummaryPgScanRate", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );

    // The longestServ thresholds are read before deciding whether to build the chart, so the
    // severity flag is set even when no chart is added.
    boolean hasLongestServThreshold = false;

    params = new ArrayMap( 9 );

    warning = (String) wThresholds.get( "Load|longestServ" );
    if ( warning != null )
    {
      params.put( "warning", warning );
      hasLongestServThreshold = true;
    }

    critical = (String) cThresholds.get( "Load|longestServ" );
    if ( critical != null )
    {
      params.put( "critical", critical );
      hasLongestServThreshold = true;
    }
    
    // The longest-service chart is built for historical views, and in real time only on the disk
    // I/O overview page.
    if (!realTime || page.getName().equals("monitoring/em2go/hostDiskIOOverview"))
    {
      params.put( "type",       typeName );
      params.put( "target",     targetName );
      params.put( "pageType", timePeriod );
      params.put( "imageName", "hostSummaryImage" );
      params.put( "selChoice", "hostSummaryLongestServ" );

      if ( realTime )
      {
        params.put( "timestamp",   NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
        params.put( "longestServ",  normalizeNumStr(longestServVal) );
      }

      data.put("hostSummaryLongestServ", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );
    }

    data.put( "longestServUrl", HostUtil.getMetricDetailUrl(context, "Load", "longestServ") );
    if (longestServVal != -1)
    {
      data.put( "longestServ",          normalizeNumStr(longestServVal) );

      if ( hasLongestServThreshold  )
      {
        String sev = (String) severities.get("Load|longestServ");
        int severityC = 15;
        if ( sev != null )
        {
          try
          {
            severityC = Integer.parseInt(sev);
          }
          catch( Exception e )
          {
            severityC = 15;
          }
        }

        data.put( "longestServSev",         MetricUtil.getSeverityIconDest(servletRequest, severityC) );
        data.put( "longestServSevDesc",     MetricUtil.getSeverityLabel(servletRequest, severityC) );
                
        if ( severityC != 15 )
        {
          data.put( "longestServSevDest",   HostUtil.getMetricStatusDest(context, "Load", "longestServ", null) );
        }
      }
    }

    params = new ArrayMap( 9 );

    params.put( "type",       typeName );
    params.put( "target",     targetName );
    params.put( "pageType", timePeriod );
    params.put( "imageName", "hostSummaryImage" );
    params.put( "selChoice", "hostSummaryTotIO" );

    // The totIO value is added to the data only in real time, while its chart is built on every
    // page.
    if( realTime )
    {
      params.put( "timestamp",  NLSUtil.getFormattedDate( bajaContext, lastLoadTime ) );
      params.put( "totIO",       normalizeNumStr(totIOVal) );

      data.put( "totIO",         normalizeNumStr(totIOVal) );
    }

    warning = (String) wThresholds.get( "Load|totIO" );
    if ( warning != null )
      params.put( "warning", warning );

    critical = (String) cThresholds.get( "Load|totIO" );
    if ( critical != null )
      params.put( "critical", critical );

    data.put( "totIOUrl", HostUtil.getMetricDetailUrl(context, "Load", "totIO") );
    
    data.put("hostSummaryTotIO", PageUtil.getDestination( new StringBuffer().append( ImageUtil.getImageServletPath( servletContext, bajaContext.getServletRequest() ) ).append("/").append("monitoring/host").toString(), null, params ) );

    // Process and user counts are live-only values and are left out when they did not parse.
    if( realTime )
    {
      if ( noOfProcsVal != -1 )
      {
        data.put( "noOfProcs", normalizeNumStr(noOfProcsVal) );
        data.put( "noOfProcsUrl", HostUtil.getMetricDetailUrl( context, "Load", "noOfProcs" ) );
      }

      if ( noOfUsersVal != -1 )
      {
        data.put( "noOfUsers", normalizeNumStr(noOfUsersVal) );
        data.put( "noOfUsersUrl", HostUtil.getMetricDetailUrl( context, "Load", "noOfUsers" ) );
      }
    }

    // The summary page has an empty header. The overview pages take a header from the host bundle,
    // which also becomes the title's second argument.
    if (page.getName().equals("monitoring/em2go/hostSummary"))
    {
      data.put( "header", "" );
      data.put("title", MntrUtil.getFormattedPageTitle( servletRequest, java.text.MessageFormat.format(bundle.getString( "HOST_SUMMARY"), new Object[] {targetName} ) ));    
    }
    else 
    {
      String header = "";
      ResourceBundle hostBundle  = NLSUtil.getBundle( (hostResourceBundleClass == null ? (hostResourceBundleClass = classForName("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), servletRequest );

      if ( page.getName().equals("monitoring/em2go/hostCPUOverview") )
      {
        header = hostBundle.getString("CPU_UTILIZATION");      
      }
      else if ( page.getName().equals("monitoring/em2go/hostMemoryOverview") )
      {
        header = hostBundle.getString("MEMORY_USAGE");    
      }
      else if ( page.getName().equals("monitoring/em2go/hostDiskIOOverview") )
      {
        header = hostBundle.getString("DISK_IO_USAGE");   
      }
      else if ( page.getName().equals(Em2goUtil.getEm2goPathForLink("monitoring/hostFilesystemOverview")))
      {
        header = hostBundle.getString("FILE_SYSTEM");
      }

      data.put("header", header);

      data.put("title", MntrUtil.getFormattedPageTitle( servletRequest, java.text.MessageFormat.format(bundle.getString( "HOST_OVERVIEW"), new Object[] {targetName, header} ) ));

    }

    // Reports the final mode, so it is "false" after a live read fell back to byDay.
    data.put( "realtime", realTime+"" );

    if (lastLoadTime == null)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate( bajaContext, lastLoadTime ));
    }

    // Uses the possibly adjusted period, so a fallback view shows refresh selection 2 (byDay) with
    // no refresh rate.
    getSummaryRefreshData( bajaContext, page, data, timePeriod );


    // The success node carries the lists and links; any exception from either fetch stage leads to
    // the error node instead.
    if (ex == null)
    {
      data.put("node", "okNode");

      data.put("showByCPU", "" + showByCPU);
      if (!showByCPU)
      {
        ArrayMap mdMap = new ArrayMap( 8 + map.size() );
        ContextUtil.setContext(mdMap, map);
	    	mdMap.put("type",       typeName);
	    	mdMap.put("target",     targetName);
	    	mdMap.put("pageType", timePeriod);
        mdMap.put("showBy", "CPU");
      }
      data.put("showByMem", "" + showByMem);
      if (!showByMem)
      {
        ArrayMap mdMap = new ArrayMap( 8 + map.size() );
        ContextUtil.setContext(mdMap, map);
	    	mdMap.put("type",       typeName);
	    	mdMap.put("target",     targetName);
	    	mdMap.put("pageType", timePeriod);
        mdMap.put("showBy", "Mem");
      }

      if (realTime)
      {
        // Lists are filled only in real time and stop at procSize entries; for example, 25 process
        // rows give at most the first 10 sorted entries.
        if (showByCPU)
        {
          for(int i = 0;i < procSize && i < cpuList.size(); i++)
            cpuTopProcList.addItem( (DictionaryData)cpuList.elementAt(i));

          data.put( "rowCPU",  cpuTopProcList);
        }

        if (showByMem)
        {
          for(int i = 0; i < procSize && i < memList.size(); i++)
            memTopProcList.addItem( (DictionaryData)memList.elementAt(i));

          data.put( "rowMEM", memTopProcList);
        }
      }

      data.put("diskActivityDest", TargetUtil.getDestination(  servletRequest, page, targetName, typeName, map, "monitoring/hostDiskDetail", null ));
      data.put("logonUserDest",   TargetUtil.getDestination(  servletRequest, page, targetName, typeName, map, "monitoring/hostUsers", null ));
      data.put("pagingActivityDest", TargetUtil.getDestination(  servletRequest, page, targetName, typeName, map, "monitoring/hostPagingActivity", null ));

      data.put("diskActivityDest", TargetUtil.getDestination(  servletRequest, page, targetName, typeName, map, "monitoring/hostDiskDetail", null ));

      data.put("cpuUsageDest", TargetUtil.getDestination( servletRequest, page, targetName, typeName, map, "monitoring/hostCPUUsage", null ));

      data.put("refreshIcon",   new StringBuffer().append( servletRequest.getContextPath() ).append("/").append("images/refresh.gif").toString() );

      // Maps the page name to the overview option index; the CPU, memory and disk I/O values match
      // those set in doSummaryRefresh.
      if ( page.getName().equals("monitoring/hostOverview") )
        data.put("overviewOption", "0");
      else if ( page.getName().equals("monitoring/em2go/hostCPUOverview") )
        data.put("overviewOption", "1");
      else if ( page.getName().equals("monitoring/em2go/hostMemoryOverview") )
        data.put("overviewOption", "2");
      else if ( page.getName().equals("monitoring/em2go/hostDiskIOOverview") )
        data.put("overviewOption", "3");
      else if ( page.getName().equals("monitoring/hostFilesystemOverview")) 
        data.put("overviewOption", "4");
    }
    else // exception
    {
      // The error flag and message are set again here, because a repository failure never set them
      // earlier.
      data.put("node", "errNode");
      data.put( "error", "true" );
      data.put("errMsg", errMsg);
      
    }
    m_log.debug( "HostSummaryDataObjectEm2go.getHostSummary: OUT" );
    return data;
  }

  /**
   * Truncates, without rounding, to at most two decimals, and drops the decimals for whole
   * numbers. For example, 12.0 gives "12", 3.456 gives 345 % 100 = 45 and so "3.45", and 3.004
   * gives 300 % 100 = 0 and so "3". The -1 marker gives "-1".
   */
  private static String normalizeNumStr(double num){
      int left = (int)(num * 100) % 100;
      if(left == 0)
        return Integer.toString((int)num);
      else
        return Double.toString( (int)(num * 100) / 100d);
    }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the caching ternaries
   * and the logger's static initializer need no try block.
   */
  static Class classForName(String className)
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
}

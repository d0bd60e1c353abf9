/*
 * Builds the data behind the host performance pages: the summary view and the CPU, memory, disk
 * I/O and filesystem views. The event handlers doLoad, doSummaryRefresh and handleTopProcsOrder
 * check the request, pick the target page and write the page properties pageType, showBy and
 * overviewOption, plus the page-state value refreshMode. When the page renders, getHostSummary
 * reads those values. It gets thresholds, severities, the EMD address and the OS platform from the
 * repository, or uses the local EMD in single node mode. It then pulls the current Load and
 * Processes metrics from the EMD and fills one DictionaryData. Each chart goes through
 * createSummaryChart, which loads its series from the repository through getSummaryQuery and its
 * helpers, appends the current point and keeps real-time series in a per-session cache.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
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
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* HostSummaryDataObject - generates back end data for the host summary overview 
* It provides methods for updating page related properties such as summary choice, 
* refresh choice, showBy choice on the page.
*/
public class HostSummaryDataObject implements Constants {

	/**
	 * Logger for the class; each debug message below is built only after an isDebugEnabled check.
	 */
	private static final Category m_log = Category.getInstance(HostSummaryDataObject.class);


	/**
	 * Compared with the OS platform string returned by the repository procedure. On a match, the
	 * cpuQLen, cpuIntr and pgTrnsfrRate columns take the place of cpuLoad, cpuIOWait and
	 * pgScanRate. In single node real-time mode the platform is never read, so the non-Windows
	 * columns are always used there.
	 */
	private static final String NT_PLATFORM = "Windows";

	/**
	 * Windows column ids that stand in for the cpuLoad, cpuIOWait and pgScanRate columns when the
	 * host platform equals NT_PLATFORM.
	 */
	private static final String NT_CPU_LOAD_COL_ID="cpuQLen";
	private static final String NT_CPU_IOWAIT_COL_ID="cpuIntr";
	private static final String NT_PAGE_SCAN_RATE_COL_ID="pgTrnsfrRate";
	/**
	 * Column names as they appear in the Load metric's type header from the EMD and in the
	 * metric_column values of the repository tables.
	 */
	private static final String CPU_UTIL_COL_ID="cpuUtil";
	private static final String TOT_IO_COL_ID="totIO";
	private static final String CPU_LOAD_COL_ID="cpuLoad";
	private static final String CPU_IOWAIT_COL_ID="cpuIOWait";
	private static final String MEM_UTIL_COL_ID="memUsedPct";
	private static final String SWAP_UTIL_COL_ID="swapUtil";
	private static final String NUM_USERS_COL_ID="noOfUsers";
	private static final String NUM_PROCS_COL_ID="noOfProcs";
	private static final String PAGE_SCAN_RATE_COL_ID="pgScanRate";
	private static final String LONGEST_SERV_COL_ID="longestServ";
	/**
	 * Name of the single EMD metric that supplies all summary columns; SEP joins it to a column
	 * name to form threshold and severity keys.
	 */
	private static final String LOAD_METRIC_ID="Load";
	private static final String SEP = "|";

	/**
	 * Threshold and severity keys have the form metric, SEP, column. For example,
	 * LOAD_METRIC_ID+SEP+CPU_UTIL_COL_ID gives "Load|cpuUtil", which is the same shape
	 * getHostSummary builds from each repository cursor row, so lookups match.
	 */
	private static final String NT_CPU_LOAD_MET_ID = LOAD_METRIC_ID+SEP+NT_CPU_LOAD_COL_ID;
	private static final String NT_CPU_IOWAIT_MET_ID=LOAD_METRIC_ID+SEP+NT_CPU_IOWAIT_COL_ID;
	private static final String NT_PAGE_SCAN_RATE_MET_ID=LOAD_METRIC_ID+SEP+NT_PAGE_SCAN_RATE_COL_ID;
	private static final String CPU_UTIL_MET_ID = LOAD_METRIC_ID+SEP+CPU_UTIL_COL_ID;
	private static final String TOT_IO_MET_ID=LOAD_METRIC_ID+SEP+TOT_IO_COL_ID;
	private static final String CPU_LOAD_MET_ID = LOAD_METRIC_ID+SEP+CPU_LOAD_COL_ID;
	private static final String CPU_IOWAIT_MET_ID = LOAD_METRIC_ID+SEP+CPU_IOWAIT_COL_ID;
	private static final String MEM_UTIL_MET_ID = LOAD_METRIC_ID+SEP+MEM_UTIL_COL_ID;
	private static final String SWAP_UTIL_MET_ID = LOAD_METRIC_ID+SEP+SWAP_UTIL_COL_ID;
	private static final String PAGE_SCAN_RATE_MET_ID=LOAD_METRIC_ID+SEP+PAGE_SCAN_RATE_COL_ID;
	private static final String LONGEST_SERV_MET_ID=LOAD_METRIC_ID+SEP+LONGEST_SERV_COL_ID;


/**
 * doLoad(), callback function.
 * Load the Host Summary page;
 * get from target, type parameters from the request page 
 */
  public static EventResult doLoad(BajaContext bajaContext, 
                                   Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())m_log.debug("HostOverviewDataObject.doLoad: IN");
    EventResult result = null;
	// Both page properties are required. When PageUtil.checkParams returns true, it is treated as
	// a failure and msgData holds the message to show.
	String[] params = {"target", "type"};

	MessageData msgData = new MessageData();
	boolean error = PageUtil.checkParams(page, params, msgData);
	if(error){
	   // On failure the requested page is not loaded; an "error" page is returned instead, with
	   // the collected messages as its data provider.
	   Page errorPage = new Page("error");
	   UIEventResult errResult = new UIEventResult(errorPage);
	   errResult.setDataProvider(msgData.toDataProvider());           
	   result = errResult;
	}
	else {

	  // The help topic is chosen by exact page name. Page names not listed here, such as
	  // monitoring/hostDiskgroupsOverview, leave the help topic unchanged.
	  if(("monitoring/hostSummary").equals(page.getName()))
		{
		 Help.setHelpTopic(bajaContext, "host_performance_page"); //HELP
		}else 
		if(("monitoring/hostDiskIOOverview").equals(page.getName()))
		{
		 Help.setHelpTopic(bajaContext, "host_common_cs_disk_details_page"); //HELP
		}else 
		if(("monitoring/hostFilesystemOverview").equals(page.getName()))
		{
		 Help.setHelpTopic(bajaContext, "host_common_cs_file_system_page"); //HELP
		}else 
		if(("monitoring/hostCPUOverview").equals(page.getName()))
		{
		 Help.setHelpTopic(bajaContext, "host_common_cs_cpu_details_page"); //HELP
		}else 
		if(("monitoring/hostMemoryOverview").equals(page.getName()))
		{
		 Help.setHelpTopic(bajaContext, "host_common_cs_memory_details_page"); //HELP
		}	  
	  // The page object itself is returned, so properties that callers such as doSummaryRefresh
	  // and handleTopProcsOrder set on it are still there when getHostSummary renders it.
	  result = new EventResult(page);
	}

   if(m_log.isDebugEnabled())
     m_log.debug("HostOverviewDataObject.doLoad: OUT");
    return result;
  }


	/**
	 * doSummaryRefresh(), callback function.
	 * Refresh page based on the new summary chose 
	 * and new refresh option chosen 
	 */
	public static EventResult doSummaryRefresh(BajaContext bajaContext, 
											   Page page, PageEvent event)
	{
		// 1. Handle summary chose 
		String sumryChoice = event.getParameter("sumryChoice");
		// Stays null until one of the summary options matches; the null check below then falls
		// back to reloading the current page.
		Page newPage =null;
	
		// This "if" is not chained to the ones below.
		if(sumryChoice != null && sumryChoice.equals("sumryOverviewOpt"))
		{
			// The new page copies the current properties, so target, type and showBy carry over.
			// overviewOption records which view was chosen: 0 summary, 1 CPU, 2 memory, 3 disk
			// I/O.
			newPage = new Page("monitoring/hostSummary",page.getProperties());
			newPage.setProperty("overviewOption","0");
		}
		if(sumryChoice != null && sumryChoice.equals("cpuOverviewOpt"))
		{
			newPage = new Page("monitoring/hostCPUOverview",page.getProperties());
			newPage.setProperty("overviewOption","1");
		}
		else if(sumryChoice != null && sumryChoice.equals("memoryOverviewOpt"))
		{
			newPage = new Page("monitoring/hostMemoryOverview",page.getProperties());
			newPage.setProperty("overviewOption","2");
		}
		else if(sumryChoice != null && sumryChoice.equals("diskIOOverviewOpt"))
		{
			newPage = new Page("monitoring/hostDiskIOOverview",page.getProperties());
			newPage.setProperty("overviewOption","3");
		}
		// When sumryChoice matched none of the four options, the current page is refreshed.
		if(newPage == null)
			newPage = new Page(page.getName(),page.getProperties());

		// 2. Handle refresh choice set 
		String refChoice = event.getParameter("refChoice");

		// Starts as manual so that every branch below leaves a defined mode to store in the page
		// state.
		String refMode = "manual";
		// Both "auto" and "manual" select the real-time view by setting pageType to "current". Any
		// other non-null value is used as the pageType itself, so "byWeek" gives a one-week view
		// with refreshMode left at "manual". A missing choice gives current/manual.
		if(refChoice != null && refChoice.equals("auto"))
		{
		    refMode = "auto";
			newPage.setProperty("pageType","current");
		} 
		else if(refChoice != null && refChoice.equals("manual"))
		{
		    refMode = "manual";
			newPage.setProperty("pageType","current");
		}
		else if(refChoice != null) {
			newPage.setProperty("pageType", refChoice);
		}
		else {
			refMode = "manual";
			newPage.setProperty("pageType","current");
		}

		// refreshMode is stored in the state of the new page, not the old one, because
		// getSummaryRefreshData later reads it from the page being rendered to decide between auto
		// and manual refresh.
		MutableState state = 
		 (MutableState)PageUtil.getPageState(bajaContext, newPage, true);
		state.putValue("refreshMode", refMode);

		// Going through doLoad checks target and type again on the new page and sets the help
		// topic for its name.
		return doLoad(bajaContext, newPage, event);
	}
  
       
	/**
	 * handleTopProcsOrder(), callback function.
	 * sort the top processes based on the order chose
	 */
  public static EventResult handleTopProcsOrder(BajaContext bajaContext, 
												Page page, PageEvent event)
  {
	  // orderChoice becomes showBy. getHostSummary shows the memory top-process list when it
	  // equals "Mem" and the CPU list for any other value. A null choice keeps the current showBy.
	  String orderChoice = event.getParameter("orderChoice");
	  if( orderChoice != null)
	  {
		 page.setProperty("showBy",orderChoice);
	  }
	  // The same page is reloaded, so only showBy changes and the time period stays as it was.
	  return doLoad(bajaContext, page, event);
  }


	/**
	 * getSummaryRefreshData()
	 * Helper function to set data related 
	 * to refresh choices in the dropdown menu : 
	 * Auto refresh(current) and manual refresh (current, 1 day, 1 week, 1 months )
	 */
  private static void getSummaryRefreshData(BajaContext bajaContext, Page page, 
											DictionaryData data, String pageType)
  {
     
	 // Dropdown index: 0 is manual current, 1 is auto current, 2 is byDay, 3 is byWeek and 4 is
	 // byMonth. A pageType that matches none of these, including null, keeps 0.
	 String selection = "0";
     // Defaults to false and turns true only in auto mode, so time-range views never show the
     // refresh tag.
     data.put("showRefreshTag","false");

	 if ("current".equals(pageType))
	 {
		 // Reads the mode that doSummaryRefresh stored in this page's state.
		 MutableState state=(MutableState)PageUtil.getPageState(bajaContext, page, true);
		 String mode=(String) state.getValue("refreshMode");
		 String rate= "-1";
		 
		 // On the first render no mode is stored yet, so manual is written back and later renders
		 // find a value.
		 if (mode == null)
		 {
		    state.putValue("refreshMode", "manual");
			selection = "0";
		 }else if ( mode.equals("auto")){
		 	rate = "30"; //hard coded for now
		 	selection = "1";
		 	data.put("showRefreshTag","true");
		 }
		 // refreshRate is written only for the current view; "30" in auto mode and "-1" otherwise.
		 data.put("refreshRate",rate);
	 }
	 else if (("byDay").equals(pageType))
	 {
		selection = "2";
	 }
	 else if(("byWeek").equals(pageType))
	 {
		selection = "3";
	 }
	 else if(("byMonth").equals(pageType))
	 {
		selection = "4";
	 }
	 data.put("refreshSelection",selection);
  } 

  
  
  /**
   * getHostSummary(), called from host summary page to 
   * retrieve data values.
   * In single node mode the current values are read directly from the local EMD;
   * otherwise emd_mntr_host.getHostSummaryInfo is called to retrieve metadata such as 
   * thresholds, severities, the EMD and the OS platform, and the EMD is then queried remotely. 
   *
   * There are several views available in this page 
   *   - Summary: cpuUtil cpuLoad cpuIOWait pgScanRate memUsedPct swapUtil longestServ totIO and noOfProcs and noOfUsers
   *   - CPUOverview: additionally a cpuIOWait chart and a cpuLoad chart
   *   - MemoryOverview: additionally a swapUtil chart
   *   - DiskIOOverview: additionally a longestServ chart
   * This function is called everytime when any refresh choice (default 'current') 
   * in the dropdown menu is chosen or clicked.
   */
  public static DataObject getHostSummary( RenderingContext context, 
                  String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())m_log.debug("HostSummaryDataObject.getHostSummary: IN");
	// The servlet context is needed for the single node check and for the services that
	// createSummaryChart looks up.
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context);
	ServletContext servletContext =
                     (ServletContext)bajaContext.getService(ServletContext.class, null);
	HttpServletRequest request = bajaContext.getServletRequest();

	Page page = BajaRenderingContext.getPage(context);
	Map map = ContextUtil.getContext(page);
	DictionaryData data = new DictionaryData();

	// target and type were already checked by doLoad. pageType decides between the real-time view
	// and the repository time ranges.
	String targetName = page.getProperty("target");
	String typeName = page.getProperty("type");
	String timePeriod = page.getProperty("pageType");

	ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
	String showBy = page.getProperty("showBy");
	// With no order chosen yet, the top-process table defaults to sorting by CPU.
	if(showBy == null) showBy = "CPU";

	EMDClient rc = null;
	String pageName = null; 
    // Top-process rows are first collected into cpuList and memList and copied into these lists
    // only when the data is finished.
    GenDataObjectList memTopProcList = new GenDataObjectList(false);
    GenDataObjectList cpuTopProcList = new GenDataObjectList(false);
    Vector cpuList = new Vector();
    Vector memList = new Vector();
	Exception ex = null;
	String errMsg="";

	Date lastLoadTime = null;
	String emd = null;
	String typeDisplayName = typeName;
	    
	// keys are "metric name|metric column", values are severity codes
	Hashtable severities = new Hashtable();
      
	// store thresholds as key, value pair
	// keys are "|" separated: 
	// after the last "|", it is metric column name 
	// and the item before is the metric name
	Hashtable wThresholds = new Hashtable();
	// Critical thresholds use the same keys as wThresholds. Only non-null cursor values are
	// stored, so a missing key means the column has no critical threshold.
	Hashtable cThresholds = new Hashtable();

	// Caps both top-process tables at 10 rows. It is lowered to the number of returned processes
	// when fewer than 10 come back.
	int procSize = 10;
	String osPlatform = null;

	// Only the exact value "current" means real-time. A missing pageType is treated as a
	// time-range view, and the helpers below then read it with raw data, a 1/24 window and HOUR
	// granularity.
	boolean realTime="current".equals(timePeriod);
	boolean showByCPU=false; 
    boolean showByMem=false;

    // Process lists exist only in real-time. Time-range views leave both flags false, so no
    // Processes query is added below and no table rows are built.
    if (realTime)
    {	
		showByMem = "Mem".equals(showBy);
		showByCPU = !showByMem;
    }
    data.put("showBy",showBy);

    // In single node mode the current values are read from the local emd directly,
    // no metadata is read from the repository
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

    // In single node real-time mode the local EMD is queried directly. No repository call is made,
    // so thresholds and severities stay empty and osPlatform stays null.
    if(realTime && isSingleNodeMode)
    {
    	rc = EMDClient.createLocalEMDClient(servletContext);
    	pageName = "host/summary";
    }
    else
    {
    	// Every time-range view, and real-time outside single node mode, first reads metadata from
    	// the repository.
    	ConnectionService connSrv = (ConnectionService)
    		ServiceUtil.getService(context, ConnectionService.class.getName());

    	OracleConnection conn = null;
    	OracleCallableStatement stmt = null;
    	ResultSet sevResult = null;
		ResultSet thrResult = null;

		// Procedure parameters: 1 target, 2 type, 3 display name, 4 last load date, 5 EMD, 6
		// threshold cursor, 7 severity cursor, 8 OS platform.
		String sql =   "begin emd_mntr_host.getHostSummaryInfo(?,?,?,?,?,?,?,?); end;";
		if (m_log.isDebugEnabled()) m_log.debug(">>> sql = " + sql);

		try{			
			// The connection comes from ConnectionService for this request and is handed back
			// through JDBCUtil in the finally block.
			conn = (OracleConnection)connSrv.getConnection(request);
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			// Prepare the callable statement for execution
			stmt.clearParameters();

			// specify parameters
			stmt.setString(1, targetName);
			stmt.setString(2, typeName);

			// register out parmas
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			// Outputs 3 to 8 must be registered before execute; the getters below read them by the
			// same positions.
			stmt.registerOutParameter(4,java.sql.Types.DATE);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,OracleTypes.CURSOR);
			stmt.registerOutParameter(7,OracleTypes.CURSOR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
                
			// The boolean from execute is only logged; all results come through the registered out
			// parameters.
			boolean ignore=stmt.execute();
			if (m_log.isDebugEnabled()) m_log.debug("ignore: "+ignore);
				// Output 4 gives lastLoadTime for time-range views. In real-time it is replaced by
				// the compute date of the EMD result.
				typeDisplayName = stmt.getString(3);
				lastLoadTime = stmt.getTimestamp(4);
				emd = stmt.getString(5);
				
				// Threshold cursor columns are metric, column, warning and critical. For example,
				// the row ("Load","cpuUtil","80","95") stores "80" under "Load|cpuUtil" in
				// wThresholds and "95" in cThresholds.
				thrResult = stmt.getCursor(6);
				while (thrResult != null && thrResult.next()){
				   	String metricN = thrResult.getString(1);
					String mcN = thrResult.getString(2);
					String wThr = thrResult.getString(3);
					if (wThr != null)
					wThresholds.put(metricN+SEP+mcN,wThr);
					String cThr = thrResult.getString(4);
					if (cThr != null)
					cThresholds.put(metricN+SEP+mcN,cThr);	
					
					if (m_log.isDebugEnabled()) 
			   		m_log.debug("-"+mcN+"-"+wThr+"-"+cThr+"-");		
				} 
		
				// Severity cursor columns are metric, column and severity code, keyed the same way
				// as the thresholds. Null codes are skipped.
				sevResult = stmt.getCursor(7);
				while (sevResult != null && sevResult.next()) {
					String metricN = sevResult.getString(1);
					String mcN = sevResult.getString(2);
					String sevStr = sevResult.getString(3);
					if (sevStr != null) 
					severities.put(metricN+SEP+mcN, sevStr);
				}
				osPlatform = stmt.getString(8); 
				// A remote client is built for the EMD named by output 5. If any earlier step
				// throws, rc stays null, but ex is then set and the real-time block below is
				// skipped.
				rc = EMDClient.createRemoteEMDClient(emd);
				if (m_log.isDebugEnabled()) m_log.debug("Using EMD: " + emd);
        } 
		catch(Exception e){
                 // The error is recorded but rendering continues. The charts still try the
                 // repository, and at the end the page switches to the error node with errMsg.
                 m_log.error( e.getMessage(), e );
                 ex = e ;
					errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
											targetName ,ex.toString());
        }
		finally {
  	    	// Both cursors are closed before the statement and connection are released.
  	    	JDBCUtil.close(sevResult);
  	    	JDBCUtil.close(thrResult);
            JDBCUtil.close(conn, stmt); //close stmt, recycle the connection.    		
		}
    	pageName = "monitoring/hostSummary";
    }//else

	// -1 marks "no value". Later it stops the value from being put into data and stops
	// createSummaryChart from adding a current point.
	double cpuIOWaitVal = -1.0;
	double cpuLoadVal= -1.0;
	double cpuUtilVal= -1 ;
	double memUsedPctVal= -1.0;
	double swapUtilVal =-1.0;
	double pgScanRateVal=-1;
	double longestServVal=-1;
	double totIOVal = -1;
	int noOfProcsVal = -1 ;
	int noOfUsersVal = -1 ;

	// non Windows platforms
	String cpuLoadMetricKey = "Load|cpuLoad";
	// Keys for the three platform-dependent columns; the Windows branch below replaces both the
	// threshold keys and the column names.
	String cpuIOWaitMetricKey = "Load|cpuIOWait";
	String pgScanRateMetricKey="Load|pgScanRate";
	String cpuLoadColumnKey="cpuLoad";
	String cpuIOWaitColumnKey="cpuIOWait";
	String pgScanRateColumnKey="pgScanRate";

	boolean isNT=false;
	// osPlatform is null in single node mode, so equals stays false there and ntHost is "false".
	if (NT_PLATFORM.equals(osPlatform)) {
		data.put("ntHost","true");
		isNT=true;
		cpuLoadMetricKey = "Load|cpuQLen";
		cpuIOWaitMetricKey = "Load|cpuIntr";
		pgScanRateMetricKey = "Load|pgTrnsfrRate"; 
		cpuLoadColumnKey="cpuQLen";
		cpuIOWaitColumnKey="cpuIntr";
		pgScanRateColumnKey="pgTrnsfrRate";
    } else {
		data.put("ntHost","false");
    }

	// Now that we have host summary info. (metric type info., emd), get info. from emd 	 
	if(realTime && ex==null) {
		// The EMD is contacted only in real-time and only when the repository step, if there was
		// one, succeeded.
		if(m_log.isDebugEnabled())	m_log.debug("Begin EMD Access..");

		Date collectingDate = null;
		Vector queries = new Vector();

		// The Load query is result 0. The Processes query is result 1 and is added only when a
		// process list is shown, and getResult(1) below relies on that order.
		queries.addElement(new MetricQuery(typeName, targetName, LOAD_METRIC_ID)); 

		if (showByCPU || showByMem){
		  queries.addElement(new MetricQuery(typeName, targetName, "Processes")); 
		}

		//host summary metrics
		String cpuUtil = "0";
		// Strings default to "0" for measurements and "-1" for the two counts, which are used when
		// the result has no rows.
		String cpuIOWait = "0";
		String cpuLoad = "0";
		String memUsedPct = "0";
		String swapUtil = "0";
		String pgScanRate = "0";
		String longestServ="0";
		String totIO = "0";
		String noOfProcs  = "-1";
		String noOfUsers = "-1";

		MetricResultSet rsEMD=null;
		try{
		  // One call fetches every queued metric; results come back in query order.
		  rsEMD = rc.getMetrics(queries, false); 
		}catch(Exception e){
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"),targetName);
			// The hint about the 24-hour view is added only outside single node mode, because only
			// there does a repository exist to supply it.
			if (!isSingleNodeMode) // offer switching to the 24 hour view
			errMsg += mntrBundle.getString("ERR_SWITCH_24H_VIEW");

			data.put("error","true");
			data.put("errMsg",errMsg);
			timePeriod = "byDay";
			realTime = false;
		}
   	  if (ex==null){
         try{
		  // Index 0 is the Load metric, queued first.
		  MetricResult loadRes = rsEMD.getResult(0);

		  // The EMD compute date replaces the repository load time and becomes the timestamp of
		  // the current chart points.
		  lastLoadTime = loadRes.getComputeDate();

		  TypeHeader th = loadRes.getTypeHdr();

		  Vector colH = th.getColTypes();
		  // A null header gives zero columns, so every column index stays -1.
		  int colSize = (colH!=null)?colH.size():0;		

		//    	first find out the index of required fields   
			int cpuUtilCol = -1;
			// Each index stays -1 when the header has no matching column.
			int cpuIOWaitCol = -1;
			int cpuLoadCol = -1;
			int memUsedPctCol = -1;
			int swapUtilCol = -1;
			int pgScanRateCol= -1;
			int longestServCol = -1;
			int totIOCol = -1;
			int noOfProcsCol = -1;
			int noOfUsersCol = -1;
			// Finds each needed column by name. The load, I/O wait and scan rate names depend on
			// the platform keys chosen above.
			for(int i=0; i<colSize; i++){
				ColType ctype = (ColType)colH.elementAt(i);
				String colName = ctype.getName();
					if (m_log.isDebugEnabled()) m_log.debug("Col name : " + colName);
				if (CPU_UTIL_COL_ID.equals(colName))
				cpuUtilCol = i;
				else if (cpuIOWaitColumnKey.equals(colName))
				cpuIOWaitCol = i;
				else if (cpuLoadColumnKey.equals(colName))
				cpuLoadCol = i;
				else if (MEM_UTIL_COL_ID.equals(colName))
				memUsedPctCol = i;	
				else if (SWAP_UTIL_COL_ID.equals(colName))
				swapUtilCol = i;	
				else if (LONGEST_SERV_COL_ID.equals(colName))
				longestServCol = i;	
				else if (pgScanRateColumnKey.equals(colName))
				pgScanRateCol = i;
				else if (TOT_IO_COL_ID.equals(colName))
				totIOCol = i;	
				else if (NUM_PROCS_COL_ID.equals(colName))
				noOfProcsCol = i;	
				else if (NUM_USERS_COL_ID.equals(colName))
				noOfUsersCol = i;
			}//for
					
		// Get rows
		Vector rows = loadRes.getValueRows();
			// Each row overwrites the values, so with several rows the last one wins. With no rows
			// the "0"/"-1" defaults stay.
			int size = rows.size();			
    	  for(int i=0; i<size;i++){
    		ValueRow row = (ValueRow)rows.elementAt(i);
    		cpuUtil = row.getValue(cpuUtilCol);
    		if(cpuUtil == null) cpuUtil = "0";
  		
    		cpuIOWait = row.getValue(cpuIOWaitCol);
    		if(cpuIOWait == null) cpuIOWait ="0";
  		
    		cpuLoad = row.getValue(cpuLoadCol); 
    		if(cpuLoad == null) cpuLoad ="0";
  		
    		memUsedPct = row.getValue(memUsedPctCol);
    		if (memUsedPct == null) memUsedPct = "0";

    		swapUtil = row.getValue(swapUtilCol);
    		if (swapUtil == null ) swapUtil= "0";
  		
    		pgScanRate = row.getValue(pgScanRateCol);
    		if (pgScanRate == null) pgScanRate = "0";
  		
    		longestServ = row.getValue(longestServCol);
    		if(longestServ == null) longestServ = "0" ;
    	
    		totIO = row.getValue(totIOCol); 
    		if(totIO == null) totIO = "0";
  		
    		noOfProcs = row.getValue(noOfProcsCol);
    		if(noOfProcs == null) noOfProcs = "-1";
  		
    		noOfUsers = row.getValue(noOfUsersCol);
    		if(noOfUsers == null) noOfUsers = "-1";		
		}//for

		try{
			// Parses all ten values in one block, so a single unparseable value sends every one of
			// them to -1 in the catch below.
			cpuIOWaitVal = Double.parseDouble(cpuIOWait);
			cpuUtilVal = Double.parseDouble(cpuUtil) ;
			cpuLoadVal = Double.parseDouble(cpuLoad);
			memUsedPctVal = Double.parseDouble(memUsedPct);
			swapUtilVal= Double.parseDouble(swapUtil); 
			longestServVal= Double.parseDouble(longestServ);
			pgScanRateVal =  Double.parseDouble(pgScanRate);
			totIOVal =  Double.parseDouble(totIO);
			noOfProcsVal =  Integer.parseInt(noOfProcs);
			noOfUsersVal =  Integer.parseInt(noOfUsers);
		}catch(NumberFormatException e){
				// After a parse failure all values are -1, which hides every number and current
				// chart point on the page.
				cpuIOWaitVal = -1.0; 
				cpuUtilVal = -1.0;
				cpuLoadVal = -1.0;
				memUsedPctVal = -1.0;
				swapUtilVal= -1.0;
				pgScanRateVal =  -1.0;
				longestServVal =  -1.0;
				totIOVal =  -1.0;
				noOfProcsVal =  -1;
				noOfUsersVal =  -1;
		}	// try..catch

		// top processes for CPU and memory
      if (showByCPU || showByMem) {
      			
		  // Index 1 is the Processes query, present because the same showBy condition added it.
		  MetricResult topProcRes = rsEMD.getResult(1);
		  
		 	th = topProcRes.getTypeHdr();
		  
		  	colH = th.getColTypes();
		  	colSize = (colH!=null)?colH.size():0;		

		  	// Indexes of the process columns pid, pcpu, pmem, pvmsize, pressize and tottime.
		  	int keyCol = -1;
		  	int cpuCol = -1;
			int memCol = -1;
			int sizeCol = -1;
			int resCol = -1;
			int timeCol = -1;
			
			//first find out the index of required fields   
			for(int i=0; i<colSize; i++){
				ColType ctype = (ColType)colH.elementAt(i);
				String colName = ctype.getName();
					if (m_log.isDebugEnabled()) m_log.debug("Col name : " + colName);
				if ("pid".equals(colName))
					keyCol = i;
				else if ("pcpu".equals(colName))
					cpuCol = i;
				else if ("pmem".equals(colName))	
					memCol = i;
				else if ("pvmsize".equals(colName))	
					sizeCol = i;
				else if ("pressize".equals(colName))	
					resCol = i;
				else if ("tottime".equals(colName))	
					timeCol = i;
			}//for	
			
			// All six columns are required. The exception is caught at the end of this try and
			// turns the page into the byDay error view.
			if (keyCol==-1 || memCol==-1 || cpuCol==-1 || 
				sizeCol==-1 || resCol==-1 || timeCol==-1){
				throw new RuntimeException("Required Columns not found in metric result.");
			}

			// Get rows
			rows = topProcRes.getValueRows();
			// If fewer than 10 processes are returned, the display limit shrinks to the returned
			// count.
			if(rows.size() < 10)
				procSize = rows.size();

			DictionaryData cpuRow = null;
			DictionaryData memRow = null;
			boolean addRow;
			int size1 = rows.size();
			for(int i=0; i<size1;i++){
				ValueRow row = (ValueRow)rows.elementAt(i);
				String keyV = row.getValue(keyCol);
				addRow = true;
				// Rows without a non-blank pid are skipped.
				if(row != null && keyV != null && !keyV.trim().equals("")){ 
					cpuRow = new DictionaryData();
					memRow = new DictionaryData();
					cpuRow.put("pid", keyV);
					memRow.put("pid", keyV);
    			// Every non-key column is copied into both maps under its column name. The first
    			// blank value stops the copy and drops the whole row, so only complete rows are
    			// listed.
    			for(int j=0; j<colSize; j++){
					if(j != keyCol){
						String value = row.getValue(j);
						if(value != null && !value.trim().equals("")){
							ColType ctype = (ColType)colH.elementAt(j);
							String colName = ctype.getName();
							memRow.put(colName, value);
							cpuRow.put(colName, value);
						}else{
							// rows with an empty column are skipped
							addRow = false;
							break;
						}// if
					}//if
    			}//for					
	    			if(addRow){
  				        	// Only the list for the active view is filled. It goes through
  				        	// HostUtil.sortInsert with "pcpu" or "pmem" as the key.
  				        	if(showByCPU) HostUtil.sortInsert(cpuList, cpuRow,"pcpu");
							if(showByMem) HostUtil.sortInsert(memList, memRow,"pmem");
				}//if
			}//if row null
		}//for
      } //if show by cpu/memory

		} catch ( Exception e ) {
			// Covers failures while reading the EMD results, including missing process columns. It
			// switches to the byDay view the same way as a failed EMD call.
			m_log.error( e.getMessage(), e );
			ex = e;
			errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
											targetName ,ex.toString());
			if (!isSingleNodeMode) // offer switching to the 24 hour view
			errMsg += mntrBundle.getString("ERR_SWITCH_24H_VIEW");
			data.put("error","true");
			data.put("errMsg",errMsg);
			timePeriod = "byDay";
			realTime = false;
		}
     } //if (ex==null)
   	}// if realtime 

        // params describe one chart for createSummaryChart: type, target, pageType and selChoice
        // as the chart type. Real-time adds timestamp and the current value, and thresholds are
        // added when they exist.
        HashMap params = new HashMap(9);

         params.put("type",typeName);            
         params.put("target",targetName);
         params.put("pageType",timePeriod);

		String cpuUtilChartType;

        // The CPU overview charts cpuUtil alone. Other pages use hostSummaryCpuUtil, which in a
        // non-Windows time range also plots the I/O wait column.
        if (page.getName().equals("monitoring/hostCPUOverview"))
        {		
			cpuUtilChartType="hostSummaryCpuUtilOnly";
		} else {
			cpuUtilChartType="hostSummaryCpuUtil";
		}
			
        params.put("selChoice", cpuUtilChartType);

		// 1. CPU Utilization 
        if (realTime)
        {
            // The timestamp is formatted here and parsed back in createSummaryChart to stamp the
            // current point.
            params.put("timestamp",NLSUtil.
		       getFormattedDate(bajaContext,lastLoadTime));
		    // An unavailable value becomes "-1", and createSummaryChart then adds no current
		    // point.
		    params.put("cpuUtil", normalizeNumStr(cpuUtilVal));  
        }

	    // Thresholds are looked up as "Load|cpuUtil".
	    String warning = (String)wThresholds.get(CPU_UTIL_MET_ID);
	    if(warning != null)	params.put("warning", warning);

	    String critical = (String)cThresholds.get(CPU_UTIL_MET_ID);
	    if(critical != null) params.put("critical", critical);

		// The number is shown only when a value was read; the detail link is always set.
		if (cpuUtilVal != -1.0)
			data.put("cpuUtil", normalizeNumStr(cpuUtilVal));
		data.put("cpuUtilUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, CPU_UTIL_COL_ID));

	    createSummaryChart(context, servletContext, request, data, params,isNT);

        // From here the warning and critical locals hold the I/O wait thresholds, which the
        // severity check below uses.
        warning = (String)wThresholds.get(cpuIOWaitMetricKey);
        if (warning != null) 
        params.put("warning", warning);
    
        critical = (String)cThresholds.get(cpuIOWaitMetricKey);
        if (critical != null) 
        params.put("critical", critical);

        if (cpuIOWaitVal != -1.0) {
			data.put("cpuIOWait", normalizeNumStr(cpuIOWaitVal));
	        data.put("cpuIOWaitUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuIOWaitColumnKey));
	        // A severity icon appears only when the column has a threshold. A missing or
	        // unparseable severity code falls back to 15.
	        if (warning != null || critical != null){
	         	String sev = (String)severities.get(cpuIOWaitMetricKey);
	  	        int severityC = 15;// 15 for warning
	         	if (sev != null){		    		
		             try{
			  	         severityC = Integer.parseInt(sev);
		             }catch(Exception e){
			  	         severityC =15;
		    		 }
	             }//if sev!=null
	    		 
	    		 data.put("cpuIOWaitSev", 
		                MetricUtil.getSeverityIconDest(request,severityC));
		         data.put("cpuIOWaitSevDesc", 
		  	        MetricUtil.getSeverityLabel(request,severityC));
		  	     // The status link is added only when the severity differs from 15.
		  	     if( severityC != 15){
	        	    data.put("cpuIOWaitSevDest",
	                 HostUtil.getMetricStatusDest(context, LOAD_METRIC_ID, cpuIOWaitColumnKey, null));
		         }
	         } //if warning != null || critical != null
        }

        // the CPU overview adds a cpu I/O wait chart
        if( page.getName().equals("monitoring/hostCPUOverview"))
        {	
             // A fresh map, so cpuUtil thresholds and values do not carry into the I/O wait chart.
             params = new HashMap(9);
    
             params.put("type",typeName);            
             params.put("target",targetName);
             params.put("pageType",timePeriod);
             params.put("selChoice","hostSummaryCpuIOWait");
            
             if (realTime)
             {	
	             params.put("timestamp",NLSUtil.
		  	  		getFormattedDate(bajaContext,lastLoadTime));
		         // The raw double string, for example "3.25", is used here instead of
		         // normalizeNumStr. createSummaryChart parses either form.
		         params.put("cpuIOWait", cpuIOWaitVal+"");
             }
             warning = (String)wThresholds.get(cpuIOWaitMetricKey);
             if (warning != null) 
             params.put("warning", warning);
    
             critical = (String)cThresholds.get(cpuIOWaitMetricKey);
	         if (critical != null) 
             params.put("critical", critical);
	
	         data.put("cpuIOWaitUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuIOWaitColumnKey));		
	         createSummaryChart(context, servletContext, request, data, params,isNT);
        } //if (page.getName...)	       

	
        // CPU load chart
        if(!realTime)
        {
 	        // Time-range views draw the CPU load chart on every page; real-time draws it only on
 	        // the CPU overview, in the branch below.
 	        params = new HashMap(9);
           
 	        params.put("type",typeName);            
 	        params.put("target",targetName);
 	        params.put("pageType",timePeriod);
            params.put("selChoice","hostSummaryCpuLoad");
            
		    warning = (String)wThresholds.get(cpuLoadMetricKey);
		    if (warning != null)
		    params.put("warning", warning);
		    
		    critical = (String)cThresholds.get(cpuLoadMetricKey);
		    if (critical != null)
		    params.put("critical", critical);	

		    createSummaryChart(context, servletContext, request, data, params,isNT);	
		}
        else if( page.getName().equals("monitoring/hostCPUOverview"))
        {	
		    // In real-time the load chart is shown only on the CPU overview and gets the current
		    // value as its last point.
		    params = new HashMap(9);
            params.put("type",typeName);            
            params.put("target",targetName);
            params.put("pageType",timePeriod);
            params.put("selChoice","hostSummaryCpuLoad");
   		    params.put("timestamp",NLSUtil.
				  		getFormattedDate(bajaContext,lastLoadTime));
		    
		    params.put("cpuLoad", normalizeNumStr(cpuLoadVal));
		    warning = (String)wThresholds.get(cpuLoadMetricKey);
    		if (warning != null)	    
		    params.put("warning", warning);
    
    		critical = (String)cThresholds.get(cpuLoadMetricKey);
    		if (critical != null)	    
		    params.put("critical", critical);
		    createSummaryChart(context,servletContext, request, data, params,isNT);
        }//else if

     	// The load thresholds are read again here, because the chart branches above may not have
     	// run.
     	data.put("avgLoadUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuLoadColumnKey));
        warning = (String)wThresholds.get(cpuLoadMetricKey);
        critical = (String)cThresholds.get(cpuLoadMetricKey);
        // Same severity rule as for I/O wait, under the avgLoad keys.
        if (cpuLoadVal != -1.0) {
            data.put("cpuLoad", normalizeNumStr(cpuLoadVal));
            // warning and critical hold the load thresholds read just above.
            if (warning != null || critical != null){
         		String sev = (String)severities.get(cpuLoadMetricKey);
  	    		int severityC =15;// 15 for warning
	     		if (sev != null){
		  	        try{
			        	severityC = Integer.parseInt(sev);
		        	}catch(Exception e){
			        	severityC =15;
	        		}
		        }	
                     
		    	data.put("avgLoadSev", 
		        	MetricUtil.getSeverityIconDest(request,severityC));
		    	data.put("avgLoadSevDesc", 
		        	MetricUtil.getSeverityLabel(request,severityC));
		        if( severityC != 15){
		            data.put("avgLoadSevDest", HostUtil.getMetricStatusDest(context,LOAD_METRIC_ID,cpuLoadColumnKey,null));
		        }
  	        }
        }

		//2. MEM_UTIL and SWAP_UTIL
    boolean hasMemUsedPctThreshold = false;

    // The memory-only chart is built on every page, in real-time and in time ranges.
    params = new HashMap(9);
    params.put("type",typeName);            
    params.put("target",targetName);
    params.put("pageType",timePeriod);
    params.put("selChoice","hostSummaryMemUtilOnly");
    
    if (realTime)
    {
         params.put("timestamp",NLSUtil.
		  	 			 getFormattedDate(bajaContext,lastLoadTime));
		 
         params.put("memUsedPct", normalizeNumStr(memUsedPctVal));        
    }
    warning = (String)wThresholds.get(MEM_UTIL_MET_ID);
    if (warning != null){
    params.put("warning", warning);
    // The flag records whether memUsedPct has any threshold, which decides later whether the
    // memory severity icon is shown.
    hasMemUsedPctThreshold=true;
    }
    critical = (String)cThresholds.get(MEM_UTIL_MET_ID);
    if (critical != null){
	params.put("critical", critical);
    hasMemUsedPctThreshold=true;
    }
	
    data.put("memUtilUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, MEM_UTIL_COL_ID));
    createSummaryChart(context, servletContext, request, data, params,isNT);

	// The summary page adds the combined memory and swap chart (hostSummaryMemUtil, two columns)
	// only for time ranges. Its thresholds are the memUsedPct ones.
	if( page.getName().equals("monitoring/hostSummary"))
	{
 	params = new HashMap(9);

  	  warning = (String)wThresholds.get(MEM_UTIL_MET_ID);
  	  if (warning != null) {
	        params.put("warning", warning);
  	        hasMemUsedPctThreshold = true;
		}  
  	  critical = (String)cThresholds.get(MEM_UTIL_MET_ID);
  	  if (critical != null) {
	        params.put("critical", critical);
  	        hasMemUsedPctThreshold = true;
  	  }
  	  if (!realTime) {	//Only show for time ranges
			params.put("type",typeName);            
			params.put("target",targetName);
			params.put("pageType",timePeriod);
  			params.put("selChoice","hostSummaryMemUtil");
     	    createSummaryChart(context, servletContext, request, data, params,isNT);
  	  }		

        data.put("memUtilUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, MEM_UTIL_COL_ID));
	} //if (page.getName()...)		

	// Only the memory overview draws a separate swap chart, in real-time and in time ranges.
	if( page.getName().equals("monitoring/hostMemoryOverview") ){
		
		// swap util, for both time range and current(realtime) view
		params = new HashMap(9);
		params.put("type",typeName);            
		params.put("target",targetName);
		params.put("pageType",timePeriod);
		params.put("selChoice","hostSummarySwapUtil");	
	                                                
	  if (realTime)
	  {
                 params.put("timestamp",NLSUtil.
		  	  getFormattedDate(bajaContext,lastLoadTime));
		
		 params.put("swapUtil", normalizeNumStr(swapUtilVal));
	  }
    	warning = (String)wThresholds.get(SWAP_UTIL_MET_ID);
    	if (warning != null)
    	    params.put("warning", warning);

    	critical = (String)cThresholds.get(SWAP_UTIL_MET_ID);
    	if (critical != null)
    		params.put("critical", critical);

        data.put("swapUtilUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, SWAP_UTIL_COL_ID));
	    createSummaryChart(context, servletContext, request, data, params,isNT);		
	}
	
	// The memory value and severity are shown only when a current value exists, so time-range
	// views never show them.
	if (memUsedPctVal != -1){
	       data.put("memUtil", normalizeNumStr(memUsedPctVal));
           if (hasMemUsedPctThreshold){
		   String sev = (String)severities.get(MEM_UTIL_MET_ID);
		   int severityS =15;// 15 for warning
		   if (sev != null){
		   	try{
		    	   severityS = Integer.parseInt(sev);
		    	}catch(Exception e){
		    	   severityS =15;
		    	}
		   }
	         data.put("memUtilSev", 
	              MetricUtil.getSeverityIconDest(request,severityS));
		 data.put("memUtilSevDesc", 
	              MetricUtil.getSeverityLabel(request,severityS));
		 if (severityS !=15)
	              data.put("memUtilSevDest", HostUtil.getMetricStatusDest(context,LOAD_METRIC_ID,MEM_UTIL_COL_ID,null));
	    }
	}
	// Swap shows its severity when either swap threshold exists. It uses the same code 15 fallback
	// as the other columns.
	if (swapUtilVal != -1){
		data.put("swapUtil", normalizeNumStr(swapUtilVal));
     	data.put("swapUtilUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, SWAP_UTIL_COL_ID));
		warning = (String)wThresholds.get(SWAP_UTIL_MET_ID);
     		critical = (String)cThresholds.get(SWAP_UTIL_MET_ID);
     		if (warning != null || critical != null){
   	    		String sev = (String)severities.get(SWAP_UTIL_MET_ID);
                int severityS =15;// 15 for warning
	    	 	if (sev != null){
                 try{
			   severityS = Integer.parseInt(sev);
                 }catch(Exception e){
			 severityS =15;
                 }
	    	 	}
		 data.put("swapUtilSev", 
			   MetricUtil.getSeverityIconDest(request,severityS));
		 data.put("swapUtilSevDesc", 
			   MetricUtil.getSeverityLabel(request,severityS));
			if (severityS !=15)
			 data.put("swapUtilSevDest", HostUtil.getMetricStatusDest(context,LOAD_METRIC_ID,SWAP_UTIL_COL_ID,null));
	    }	
	}
	
	// page scan rate
	params = new HashMap(9);
	// The page scan rate chart is built on every page. On Windows its key and column are
	// pgTrnsfrRate.
	params.put("type",typeName);            
	params.put("target",targetName);
	params.put("pageType",timePeriod);
	params.put("selChoice","hostSummaryPgScanRate");
                                                                                               
	if (realTime)
	{
		params.put("timestamp",NLSUtil.
		           getFormattedDate(bajaContext,lastLoadTime));
		params.put("pgScanRate", normalizeNumStr(pgScanRateVal));
	}
	warning = (String)wThresholds.get(pgScanRateMetricKey);
	if (warning != null) 
	    params.put("warning", warning);

	critical = (String)cThresholds.get(pgScanRateMetricKey);
	if (critical != null) 	
		params.put("critical", critical);
			
	if (pgScanRateVal != -1)
		data.put("pgScanRate", normalizeNumStr(pgScanRateVal));
	data.put("pgScanRateUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, pgScanRateColumnKey));
	// The chart is drawn whether or not a current value exists; the series then holds only
	// repository rows.
	createSummaryChart(context, servletContext, request, data, params,isNT);

	// Thresholds are read before deciding whether to draw the chart, because they also decide
	// below whether a severity icon is shown.
	boolean hasLongestServThreshold=false; 
    params = new HashMap(9);
    warning = (String)wThresholds.get(LONGEST_SERV_MET_ID);
    if (warning != null) {
     	params.put("warning", warning);
     	hasLongestServThreshold=true; //longest service has a threshold
    }

    critical = (String)cThresholds.get(LONGEST_SERV_MET_ID);
    if (critical != null) {
      	params.put("critical", critical);
     	hasLongestServThreshold=true;
    }
	// The longest service chart appears in time-range views and on the real-time disk I/O
	// overview.
	if(!realTime || page.getName().equals("monitoring/hostDiskIOOverview")){
		    params.put("type",typeName);            
		    params.put("target",targetName);
		    params.put("pageType",timePeriod);
	        params.put("selChoice","hostSummaryLongestServ");
                                                                                                   
	        if (realTime)
            {
                    params.put("timestamp",NLSUtil.
                            getFormattedDate(bajaContext,lastLoadTime));
				    params.put("longestServ", normalizeNumStr(longestServVal));
			}
			createSummaryChart(context, servletContext, request, data, params,isNT);
	}
	
	data.put("longestServUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, LONGEST_SERV_COL_ID));
	// The value and severity are shown only when a current value was read.
	if (longestServVal != -1){
		 data.put("longestServ", normalizeNumStr(longestServVal));
		 if (hasLongestServThreshold){		        
		     String sev = (String)severities.get(LONGEST_SERV_MET_ID);
			 int severityS =15;// 15 for warning
		     if (sev != null){
			    try{
			 	severityS = Integer.parseInt(sev);
			     }catch(Exception e){
			 	severityS =15;
			     }
		     }
	            data.put("longestServSev", 
		                MetricUtil.getSeverityIconDest(request,severityS));
		        data.put("longestServSevDesc", 
		                MetricUtil.getSeverityLabel(request,severityS));
	            if (severityS !=15)
                    data.put("longestServSevDest", HostUtil.getMetricStatusDest(context,LOAD_METRIC_ID,LONGEST_SERV_COL_ID,null));
           }
	}
	
	// total I/O
    params = new HashMap(9);
	// The total I/O chart is built on every page. Its number goes into data only in real-time,
	// unlike the other values, which are checked against -1.
	params.put("type",typeName);            
	params.put("target",targetName);
	params.put("pageType",timePeriod);
    params.put("selChoice","hostSummaryTotIO");

    if (realTime)
    {
         params.put("timestamp",NLSUtil.
                    getFormattedDate(bajaContext,lastLoadTime));
         params.put("totIO", normalizeNumStr(totIOVal));       		

         data.put("totIO", normalizeNumStr(totIOVal));       		
    }
    warning = (String)wThresholds.get(TOT_IO_MET_ID);
    if (warning != null) 
     	params.put("warning", warning);

    critical = (String)cThresholds.get(TOT_IO_MET_ID);
    if (critical != null)
     	params.put("critical", critical);
     
   	data.put("totIOUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, TOT_IO_COL_ID));
    createSummaryChart(context, servletContext, request, data, params,isNT);        
	// Process and user counts are real-time only and are left out when they are -1.
	if (realTime) { 
	   if (noOfProcsVal != -1){ 
	    data.put("noOfProcs", normalizeNumStr(noOfProcsVal));
        data.put("noOfProcsUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, NUM_PROCS_COL_ID));
	   }
	   if (noOfUsersVal != -1){ 
	    data.put("noOfUsers", normalizeNumStr(noOfUsersVal));
        data.put("noOfUsersUrl",HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, NUM_USERS_COL_ID));
	   }  
	}		

	// The filesystem and diskgroups pages use the HOST_OVERVIEW pattern with the target and a
	// section name; every other page uses HOST_SUMMARY with the target only.
	if( !page.getName().equals("monitoring/hostFilesystemOverview") && !page.getName().equals("monitoring/hostDiskgroupsOverview"))
	{
	        data.put("header",MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"), targetName));
	        data.put("title", MntrUtil.getFormattedPageTitle(request, 
					   MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"), 
                		   		   targetName)));
	}else
	{
        String header = "";
        ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
		if( page.getName().equals("monitoring/hostFilesystemOverview"))
		{
			header = hostBundle.getString("FILE_SYSTEM");
		}else
		if( page.getName().equals("monitoring/hostDiskgroupsOverview"))
		{
			header = hostBundle.getString("DISKGROUPS");
		}
		data.put("header", MessageFormat.
				 format(mntrBundle.getString("HOST_OVERVIEW"), 
										     targetName, header));
		data.put("title", MntrUtil.getFormattedPageTitle(request, 
					   MessageFormat.format(mntrBundle.getString("HOST_OVERVIEW"), 
                                targetName, header)));  
	}                

	// After a fallback this is "false", even when the page was asked for in real-time.
	data.put("realtime",realTime+"");			    		
	// The time line is hidden when neither the repository nor the EMD supplied a load time.
	if (lastLoadTime == null) {
		data.put("showtime", "false");
	} else {
		data.put("showtime", "true"); 
		data.put("timestamp",NLSUtil.
			getFormattedDate(bajaContext,lastLoadTime));
	}

    // Uses the possibly replaced timePeriod, so after a fallback to byDay the dropdown shows
    // selection 2.
    getSummaryRefreshData(bajaContext, page, data, timePeriod); 

	if(ex==null){
		// okNode and errNode tell the page which content to show; the else branch sets the error
		// pair again for failures on the repository path.
		data.put("node", "okNode");
        data.put("showByCPU",showByCPU+"");
        if(!showByCPU)
        {
            ArrayMap mdMap = new ArrayMap(8 + map.size());
            ContextUtil.setContext(mdMap, map);
		    mdMap.put("type",typeName);	
            mdMap.put("target",targetName);
            mdMap.put("pageType",timePeriod);
            mdMap.put("showBy","CPU");
        }
        data.put("showByMem",showByMem+"");
        if(!showByMem)
        {
            ArrayMap mdMap = new ArrayMap(8 + map.size());
            ContextUtil.setContext(mdMap, map);
		    mdMap.put("type",typeName);	
            mdMap.put("target",targetName);
            mdMap.put("pageType",timePeriod);
            mdMap.put("showBy","Mem");
        }
    
		// The top-process tables exist only for the active view, and only when no error occurred.
		if(realTime)
		{
            if(showByCPU)
            {
 				// Copies at most procSize entries, and never more than the list holds.
 				for(int i=0; i< procSize && i < cpuList.size();i++)
				     cpuTopProcList.addItem((DictionaryData)cpuList.elementAt(i));
    				data.put("rowCPU", cpuTopProcList); 
            }
            if(showByMem)
            {
 				for(int i=0; i< procSize && i < memList.size();i++)
				    memTopProcList.addItem((DictionaryData)memList.elementAt(i));
    				data.put("rowMEM", memTopProcList);
            }
        }

		// Set metric data links
		// 1. Paging Activity
		Map metricProp = null; 
		String dest = null;
			
		// Each link starts from its own copy of the navigation context, so adding metric, target
		// and type does not change the shared map.
		metricProp = new HashMap(map);
        metricProp.put("target",targetName);
        metricProp.put("type",typeName);
        metricProp.put("metric","PagingActivity"); 
        // Links point to "<servletPath>/metrics/metricData" with the context and metric as
        // properties.
        dest = URLUtil.getURL(request.getServletPath()+
            "/"+"metrics/metricData",metricProp);
        data.put("pagingActivityDest", dest);
			
		//2. user logon
		metricProp = new HashMap(map);
        metricProp.put("target",targetName);
        metricProp.put("type",typeName);
        metricProp.put("metric","Users"); 
        dest = URLUtil.getURL(request.getServletPath()+"/"+"metrics/metricData",metricProp);
        data.put("logonUserDest", dest);
			
		//3. Disk Activity 		
		metricProp = new HashMap(map);
        metricProp.put("target",targetName);
        metricProp.put("type",typeName);
        metricProp.put("metric","DiskActivity"); 
		dest = URLUtil.getURL(request.getServletPath()+
            "/"+"metrics/metricData",metricProp);
        data.put("diskActivityDest", dest);
			
		//4. CPU Usage		
		metricProp = new HashMap(map);
        metricProp.put("target",targetName);
        metricProp.put("type",typeName);
        metricProp.put("metric","CPUUsage"); 
        dest = URLUtil.getURL(request.getServletPath()+
            "/"+"metrics/metricData",metricProp);
        data.put("cpuUsageDest", dest);
	}else{
		// Any error recorded anywhere on the page, whether from the repository, the EMD or the
		// results, ends here.
		data.put("node", "errNode");
		data.put("error", "true");
		data.put("errMsg", errMsg);	
	}

	// Built from the context path, so the icon resolves under any deployment path.
	data.put("refreshIcon",
	 request.getContextPath()+"/"+"images/refresh.gif");


	// overviewOption is set by page name; names not listed here leave it unset.
	if( page.getName().equals("monitoring/hostOverview"))
	{		
		data.put("overviewOption","0");
	}
	else if( page.getName().equals("monitoring/hostCPUOverview"))
	{		
		data.put("overviewOption","1");
	}
	else if( page.getName().equals("monitoring/hostMemoryOverview"))
	{		
		data.put("overviewOption","2");
	}
	else if( page.getName().equals("monitoring/hostDiskIOOverview"))
	{		
		data.put("overviewOption","3");
	}
	else if( page.getName().equals("monitoring/hostFilesystemOverview"))
	{		
		data.put("overviewOption","4");
	}
    if(m_log.isDebugEnabled())m_log.debug("HostSummaryDataObject.getHostSummary: OUT");
     return data;
   }


  // Formats a number with at most two decimals, dropping them for whole values
  private static String normalizeNumStr(double num)
  {
	// Truncates rather than rounds. 12.349 gives (int)1234.9 = 1234, 34 != 0, so the result is
	// 1234/100.0 = "12.34". 5.004 gives 500 % 100 = 0, so the result is "5". -1.0 gives -100 % 100
	// = 0, so the result is "-1", which createSummaryChart reads as no value.
	int left = (int)(num * 100.0) % 100;
	if (left == 0)
		return Integer.toString((int)num);
	return Double.toString((int)(num * 100.0) / 100.0);
  }

  
/**
 * Fills data with one chart under keys prefixed by the chart type: chartDataSource,
 * timeGranularity, width, height, imapDataSource and optional thresholds. The series comes from
 * the session cache or the repository, and in real-time the current value from prop is added as
 * its last point.
 */
static private void createSummaryChart(RenderingContext context,
 ServletContext servletContext, HttpServletRequest request, DictionaryData data, 
  Map prop, boolean isNT)
{

   // Cached series belong to the HTTP session, so each user builds their own real-time history.
   HttpSession session = request.getSession();
   ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
   boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

   CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,
                                    CacheManager.class.getName());
   
   // Same platform switch as in getHostSummary; it gives the series labels and legend links of the
   // load, I/O wait and scan rate charts.
   String cpuLoadColumnKey="cpuLoad";
   String cpuIOWaitColumnKey="cpuIOWait";
   String pgScanRateColumnKey="pgScanRate";
   
   if (isNT)
   {
       cpuLoadColumnKey="cpuQLen";
       cpuIOWaitColumnKey="cpuIntr";
       pgScanRateColumnKey="pgTrnsfrRate";
   }

   String targetName = (String)prop.get("target");
   String targetType = (String)prop.get("type");
   String timePeriod = (String)prop.get("pageType");
   String chartType = (String)prop.get("selChoice");
   // Time-range callers put no timestamp into prop; the parsed date is used only for real-time
   // points.
   Date timeStamp = NLSUtil.parseDate(servletContext, request, 
                                      (String)prop.get("timestamp"), 
                                      new Date());
   String warningStr = (String)prop.get("warning");
   String criticalStr = (String)prop.get("critical");
   // This is the pageType that getHostSummary passed, so a fallback to byDay also turns off
   // real-time here.
   boolean realTime = "current".equals(timePeriod);
   
   double warning = -1.0;

   // A missing threshold gives parseDouble(null), which throws. It is caught like a non-numeric
   // string and leaves -1, so no threshold line is drawn.
   try{
       warning=Double.parseDouble(warningStr);
   }
   catch(Exception e)
   {
       warning=-1.0;
   }
   double critical = -1.0 ;
   try{
       critical= Double.parseDouble(criticalStr);
   }
   catch(Exception e)
   {
       critical=-1.0;
   }
   if(m_log.isDebugEnabled()){
       m_log.debug("Warning threshold: " + warning);
       m_log.debug("Critical threshold: " + critical);
   }

   // Key example:
   // "monitoring/hostSummary$targetName=h1$targetType=host$timePeriod=current$chartType=hostSummaryTotIO".
   // Each chart type and time period is cached separately.
   String cacheName =
       "monitoring/hostSummary"
       +"$targetName="+targetName
       +"$targetType="+targetType
       +"$timePeriod="+timePeriod
       +"$chartType="+chartType;

   if(m_log.isDebugEnabled()) m_log.debug("cacheName: " + cacheName);


   // In real-time the cached vector is reused, one current point is appended and the vector is
   // stored again. Refreshes within a session therefore extend the same series.
   Vector series = (Vector)cacheMgr.getCachedObject(session, cacheName);

   // An empty cached vector counts as a miss, so the repository is queried again.
   if(series == null || series.size() == 0)
   {
       series = new Vector();

      // Repository access on remote machine, local is accessed directly 
   if (!isSingleNodeMode)
   {		
       // In single node mode there is no repository, so a real-time chart holds only the points
       // built up in the cache.
       ConnectionService connSrv = (ConnectionService)
           ServiceUtil.getService(servletContext, ConnectionService.class.getName());

       // For "current" the query reads raw data from the last 1/24 of the window unit, which gives
       // the real-time chart its starting history.
       String sql = getSummaryQuery(timePeriod, chartType, isNT);

       if(m_log.isDebugEnabled()) m_log.debug(">>> sql = "+sql);

       Connection conn = null;
       PreparedStatement stmt = null;
       ResultSet result = null;

       try{
           conn = connSrv.getConnection(request);

           stmt = conn.prepareStatement(sql);

           // The two bind variables are the target name and type in the built SQL.
           stmt.setString(1,targetName);
           stmt.setString(2,targetType);

           result = stmt.executeQuery();

           // Each row becomes {metric column, timestamp, value string}, the same shape as the
           // real-time point added below.
           while(result.next()){
               Object[] tsE = new Object[3];
               tsE[0] = result.getString(1);
               tsE[1] = result.getTimestamp(2);
               tsE[2] = result.getString(3);	
               series.addElement(tsE);
           }
       }
       catch(SQLException e)
       {
           // Errors are logged only with debug on. The series keeps any rows read before the
           // failure and the chart is still drawn.
           if(m_log.isDebugEnabled())
           {
               m_log.error(e.getMessage(), e);
           }
       }
       catch(Exception e)
       {
           if(m_log.isDebugEnabled())
           {
               m_log.error(e.getMessage(), e);
           }
       }
       finally {
           JDBCUtil.close(conn, stmt, result);
       }					
   }// if not singleNodeMode	
   }// series is not obtained from cache               

   if(realTime)
   {		
	// One array per call. The chart types are distinct strings, so at most one branch adds it.
	Object[] tsE = new Object[3];
	if("hostSummaryCpuUtil".equals(chartType))	{
		// Real-time callers always put this chart's current value into prop. "-1" means
		// unavailable and adds nothing.
		double cpuUtil = Double.parseDouble((String)prop.
								get("cpuUtil"));	
				   
		if(cpuUtil != -1){
		    tsE[0] = "cpuUtil";
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = cpuUtil+"";
                    series.addElement(tsE);        	
		}		 
	}
	if("hostSummaryCpuUtilOnly".equals(chartType))	{
		double cpuUtil = Double.parseDouble((String)prop.
								get("cpuUtil"));	
                
		if(cpuUtil != -1){
		    tsE[0] = "cpuUtil";
		    tsE[1] = new Timestamp(timeStamp.getTime());
		    tsE[2] = cpuUtil+"";	
		    series.addElement(tsE);
		}          	
	}
	else if("hostSummaryCpuLoad".equals(chartType)){
		double cpuLoad = Double.parseDouble((String)prop.
										get("cpuLoad"));
                    if(cpuLoad != -1){
			// The label uses the platform column name, matching the metric_column values of the
			// repository rows in the same series.
			tsE[0] = cpuLoadColumnKey;
		        tsE[1] = new Timestamp(timeStamp.getTime());
		        tsE[2] = cpuLoad+"";
		        series.addElement(tsE);	         	
		    }
	}			
	else if("hostSummaryCpuIOWait".equals(chartType)) {
		double cpuIOWait = Double.parseDouble((String)prop.
										get("cpuIOWait"));
                    if(cpuIOWait != -1){
			tsE[0] = cpuIOWaitColumnKey;
		        tsE[1] = new Timestamp(timeStamp.getTime());
		        tsE[2] = cpuIOWait+"";
		        series.addElement(tsE);	         	
		    }
	}
	else if("hostSummaryPgScanRate".equals(chartType)){
                    double pgScanRate = Double.parseDouble((String)prop.
										get("pgScanRate"));
                    if(pgScanRate != -1){
			tsE[0] = pgScanRateColumnKey;
		        tsE[1] = new Timestamp(timeStamp.getTime());
		        tsE[2] = pgScanRate+"";
		        series.addElement(tsE);	         	
		    }
	}
	else if("hostSummaryMemUtilOnly".equals(chartType)){ // mem_used_pct
                    double memUtil = Double.parseDouble((String)prop.
								get("memUsedPct"));
                    if(memUtil != -1){
			tsE[0] = MEM_UTIL_COL_ID;
			tsE[1] = new Timestamp(timeStamp.getTime());
			tsE[2] = memUtil+"";
			series.addElement(tsE);
                    }
	    } 
	else if("hostSummarySwapUtil".equals(chartType)){
                    double swapUtil = Double.parseDouble((String)prop.
								get("swapUtil"));
                    if(swapUtil != -1){
                        tsE[0] = SWAP_UTIL_COL_ID;
                        tsE[1] = new Timestamp(timeStamp.getTime());
                        tsE[2] = swapUtil+"";
                        series.addElement(tsE);
                    }
                }
	else if("hostSummaryLongestServ".equals(chartType)){
                    double longestServ = Double.parseDouble((String)prop.
								get("longestServ"));
                    if(longestServ != -1){
                        tsE[0] = LONGEST_SERV_COL_ID;
                        tsE[1] = new Timestamp(timeStamp.getTime());
                        tsE[2] = longestServ+"";
                        series.addElement(tsE);	 
                    }
                }						
	else if("hostSummaryTotIO".equals(chartType)){
                    double totIO = Double.parseDouble((String)prop.
								get("totIO"));
                    if(totIO != -1){
                        tsE[0] = TOT_IO_COL_ID;
                        tsE[1] = new Timestamp(timeStamp.getTime());
                        tsE[2] = totIO+"";
                        series.addElement(tsE);	 
                    }
	}
     }//if realTime

		// The series may mix repository rows and one current point; the size is taken after both.
		int noOfElements = series.size();

		Object[][] twoDim =
		new Object[noOfElements][3];

		// Every element is an Object[3], so copyInto fills each row slot of twoDim with one point.
		series.copyInto(twoDim);
                  
                  // Only real-time series go back into the cache, with 1800000L passed to
                  // setCachedObject. Time-range series are read from the repository on every
                  // render.
                  if(realTime) //only cache current data, not time range
                    cacheMgr.setCachedObject(session, cacheName, series, 1800000L);
                  
		SimpleChartDataSource dataSource = new SimpleChartDataSource(twoDim);
		    
            data.put(chartType+"chartDataSource", dataSource);
            // Real-time points are plotted by SECOND, byDay by MINUTE, and byWeek, byMonth or any
            // other period by HOUR.
            if(realTime)
                data.put(chartType+"timeGranularity","SECOND");
            else if (("byDay").equals(timePeriod) )
                data.put(chartType+"timeGranularity","MINUTE");
            else data.put(chartType+"timeGranularity","HOUR");
            data.put(chartType+"width","300");
            data.put(chartType+"height","150");

            EmChartImageMapDataSource imageMapDataSource = new
		EmChartImageMapDataSource();

	EmChartImageMapItem[] legendItems=null;

	// Legend entries link to the metric detail pages and must match the series that the query
	// clause returns.
	if("hostSummaryCpuUtil".equals(chartType) || "hostSummaryCpuUtilOnly".equals(chartType)) {
		// The non-Windows time-range CPU chart has two series, I/O wait and utilization, matching
		// the IN clause of getSummaryMetricColumnClause. Windows and real-time have one.
		if("hostSummaryCpuUtil".equals(chartType) && !realTime){
			if (isNT) {
			    legendItems = new EmChartImageMapItem[1];
		   		legendItems[0] = new EmChartImageMapItem(
		   		hostBundle.getString("CPU_UTILIZATION"),
 		        HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, CPU_UTIL_COL_ID));	
			} else {
			    legendItems = new EmChartImageMapItem[2];
		   		legendItems[0] = new EmChartImageMapItem(
		   		hostBundle.getString("CPU_IO_WAIT"),
 		        HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuIOWaitColumnKey));
		   		
				legendItems[1] = new EmChartImageMapItem(
		   		hostBundle.getString("CPU_UTILIZATION"),
 		        HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, CPU_UTIL_COL_ID));
			}
		}else{
				legendItems = new EmChartImageMapItem[1];
				legendItems[0] = new EmChartImageMapItem(
									hostBundle.getString("CPU_UTILIZATION"),
		 		                    HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, CPU_UTIL_COL_ID));
		}
    } else if("hostSummaryCpuIOWait".equals(chartType)){
				legendItems = new EmChartImageMapItem[1];
                legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_IO_WAIT"),
                                    HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuIOWaitColumnKey));
	}else if("hostSummaryCpuLoad".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_LOAD"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, cpuLoadColumnKey));
	}else if("hostSummaryMemUtil".equals(chartType)){
               // Two legend entries match the memUsedPct and swapUtil series of the combined
               // memory chart.
               legendItems = new EmChartImageMapItem[2];
               legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_UTIL"),
                                   HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, MEM_UTIL_COL_ID));

               legendItems[1] = new EmChartImageMapItem(hostBundle.getString("SWAP_UTIL"),
                                   HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, SWAP_UTIL_COL_ID));
	}else if("hostSummaryMemUtilOnly".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_UTIL"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, MEM_UTIL_COL_ID));
        } else if("hostSummarySwapUtil".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("SWAP_UTIL"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, SWAP_UTIL_COL_ID));
	}else if("hostSummaryPgScanRate".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_SCAN_RATE"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, pgScanRateColumnKey));
	}else if("hostSummaryLongestServ".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("AVG_IO"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, LONGEST_SERV_COL_ID));
	}else if("hostSummaryTotIO".equals(chartType)){
                 legendItems = new EmChartImageMapItem[1];
                 legendItems[0] = new EmChartImageMapItem(hostBundle.getString("TOTAL_IO"),
                                     HostUtil.getMetricDetailUrl(context, LOAD_METRIC_ID, TOT_IO_COL_ID));
	}

        // A chart type with no branch above gets a null legend.
        imageMapDataSource.setLegendItems(legendItems);
        data.put(chartType+"imapDataSource", imageMapDataSource);

	// Add thresholds for the line
        if(warning != -1){
                  // The original threshold strings are used, so the line shows the exact
                  // repository value.
                  data.put(chartType+"warningThreshold", warningStr);
        }
        if(critical != -1){
                  data.put(chartType+"criticalThreshold", criticalStr);
        }
}


  /**
   * Example: byWeek with hostSummaryTotIO reads data.rollup_timestamp and data.value_average from
   * mgmt_metrics_1hour with metric_column 'totIO', limited to timestamps at or after the
   * timezone-adjusted current date minus 7, ordered by time.
   */
  private static String getSummaryQuery(String timePeriod, String chartType, boolean isNT){ 
	String table = getSummaryTableName(timePeriod);
	String tsCol = getSummaryTimestampColumnName(timePeriod);
	String valueCol = getSummaryValueColumnName(timePeriod);
	String timeDiff = getSummaryTimeDifference(timePeriod);
	String mcClause = getSummaryMetricColumnClause(timePeriod, chartType, isNT);

	StringBuffer sb=new StringBuffer();
	// An Oracle optimizer hint for join order, index and nested loops on the data table.
	sb.append("select /*+ ORDERED INDEX(data) USE_NL(data) */ ");
	sb.append("met.metric_column, " +tsCol + ", "+valueCol+ "\n");
	sb.append("from mgmt_targets tgt, mgmt_metrics met,"+table+" data\n");
	sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
	sb.append("met.target_type = tgt.target_type and\n"); 
	// Every summary chart reads columns of the Load metric only.
	sb.append("met.metric_name = 'Load' and\n");
	sb.append(mcClause+" and\n");
	sb.append("met.type_meta_ver = tgt.type_meta_ver AND\n");
	// A metric row matches when each category property equals the target's or is a single space.
	sb.append("(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND\n");
	sb.append("(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND\n");
	sb.append("(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND\n");
	sb.append("(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND\n");
	sb.append("(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') AND\n");	
	sb.append("data.target_guid = tgt.target_guid and\n");
	sb.append("data.metric_guid = met.metric_guid and\n");
	// The window is expressed as a subtraction from mgmt_global.SYSDATE_TZRGN for the target's
	// timezone region. Because timeDiff is inserted as SQL text, "1/24" is computed by the
	// database.
	sb.append(tsCol +" >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-"+
						timeDiff+" ");
	sb.append("order by "+tsCol);
	return sb.toString();
  }

  /**
   * "byWeek" reads the 1hour table and "byMonth" the 1day table; byDay, current and anything else
   * read raw data.
   */
  private static String getSummaryTableName(String timePeriod){
	String tableName = "mgmt_metrics_raw";
	if(("byWeek").equals(timePeriod)) 	
		tableName = "mgmt_metrics_1hour";
	else if(("byMonth").equals(timePeriod)) 
		tableName = "mgmt_metrics_1day";
	return tableName;
  }

  /**
   * The rollup tables store averages, so both rollup periods read value_average; raw data reads
   * value.
   */
  private static String getSummaryValueColumnName(String timePeriod){
	String valueCol = "data.value";
	if(("byWeek").equals(timePeriod)|| 
	   ("byMonth").equals(timePeriod))
		valueCol = "data.value_average";
	return valueCol;
  }

  /**
   * Rollup tables are filtered and ordered by rollup_timestamp, raw data by collection_timestamp.
   */
  private static String getSummaryTimestampColumnName(String timePeriod){
	String tsCol = "data.collection_timestamp";
	if(("byWeek").equals(timePeriod)|| 
	   ("byMonth").equals(timePeriod))
		tsCol = "data.rollup_timestamp";
	return tsCol;
  }
  /**
   * The window lengths are 7 for byWeek, 31 for byMonth and 1 for byDay; current and any other
   * period get "1/24".
   */
  private static String getSummaryTimeDifference(String timePeriod){
	if(("byWeek").equals(timePeriod))
		return "7";		
	if(("byMonth").equals(timePeriod))
		return "31";
	if(("byDay").equals(timePeriod))
		return "1";
	return "1/24";

  }
  // Some charts cover more than one metric column; those are matched with "IN". 
   private static String getSummaryMetricColumnClause(String timePeriod,String chartType, boolean isNT){
	
	// The same platform switch as in the other methods, so the clause names the columns the
	// repository holds for this host.
	String cpuLoadColumnKey = "cpuLoad";
    String cpuIOWaitColumnKey = "cpuIOWait";
    String pgScanRateColumnKey = "pgScanRate";
	if (isNT) {
		cpuLoadColumnKey = "cpuQLen";
		cpuIOWaitColumnKey = "cpuIntr";
		pgScanRateColumnKey = "pgTrnsfrRate";		
	}

	// Only the non-Windows time-range summary chart matches two columns; real-time and Windows
	// match cpuUtil alone.
	if("hostSummaryCpuUtil".equals(chartType)){
		if("current".equals(timePeriod))
			return "met.metric_column = 'cpuUtil'";
		if (isNT)
			return "met.metric_column = 'cpuUtil'";
		return "met.metric_column IN ('cpuUtil', '" + cpuIOWaitColumnKey + "')";	
	}
	if("hostSummaryCpuUtilOnly".equals(chartType))
		return "met.metric_column = 'cpuUtil'";

	if("hostSummaryCpuIOWait".equals(chartType))	
		return "met.metric_column = '" + cpuIOWaitColumnKey +"'";
	
       if("hostSummaryCpuLoad".equals(chartType))
		   return "met.metric_column = '" +cpuLoadColumnKey+"'";

		// The combined memory chart matches memUsedPct and swapUtil together.
		if("hostSummaryMemUtil".equals(chartType))	
			return "met.metric_column IN ('memUsedPct', 'swapUtil')";
	  if("hostSummaryPgScanRate".equals(chartType))
		return "met.metric_column = '" + pgScanRateColumnKey+"'";
	  if("hostSummaryMemUtilOnly".equals(chartType))
		return "met.metric_column = 'memUsedPct'";
	  if("hostSummarySwapUtil".equals(chartType))
		return "met.metric_column = 'swapUtil'";
	  if("hostSummaryLongestServ".equals(chartType))
		return "met.metric_column = 'longestServ'";
	  if("hostSummaryTotIO".equals(chartType))
		return "met.metric_column = 'totIO'";
      // return empty condition
	  return "met.metric_column = ' '";
  }
}

/*
 * Builds the DictionaryData objects that host monitoring pages render for disk activity, file
 * systems, top processes, CPU load, per-CPU usage, paging, logged-on users and ASM disk groups.
 * Each get...Info method reads the target and type page properties, gets an EMDClient (local in
 * single-node mode, otherwise one found by EMDLocator), may read warning and critical thresholds
 * over JDBC, fetches one metric, finds its columns by name and formats the rows. A local exception
 * and a localized message record the first failure, and later steps check it before they run.
 * doRefresh stores a refresh mode in page state that getRefreshData reads back, and doLoad
 * validates parameters.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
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
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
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
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * This class prepares the data objects for display in host current detail pages.
 */
public class HostCurDetailDataObject implements Constants
{
	/**
	 * Shared log4j category for the whole class. Every debug call below is wrapped in
	 * isDebugEnabled, so the string concatenations for target names, column counts and threshold
	 * values are only built when debug logging is on.
	 */
	private static final Category m_log = Category.getInstance (HostCurDetailDataObject.class);

	/**
	 * Checks the page parameters and sets the contextual help topic of the page.
	 */
	public static EventResult doLoad(
            BajaContext bajaCtx, 
            Page page, 
            PageEvent event
            ) 
             throws Throwable
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.doLoad: IN");
		}

        // result is assigned on both branches below. It is an error page result when the parameter
        // check fails, and otherwise an EventResult for the same page.
        EventResult result = null;
		// Both target and type are checked because every data method in this class reads them with
		// page.getProperty and builds its titles, EMD lookups and repository queries from them.
		String[] params=new String[2];
        params[0] = "target";
        params[1] = "type";
        MessageData msgData = new MessageData();
        // A true return from checkParams routes to a new error page, whose data provider is built
        // from msgData so the messages gathered by the check are what that page receives.
        boolean error = PageUtil.checkParams(page, params, msgData);
        
        if (error) 
        {
            Page errorPage =  new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        } 
        else 
        {
            // decodePageProperties runs only when both parameters passed the check, and the error
            // branch leaves the page untouched. Help topics are then matched on the exact page
            // name for four pages only: disk detail, file system, CPU detail and disk groups
            // overview. Any other page name, such as the CPU usage, paging, users or top process
            // pages, gets no topic set here.
            PageUtil.decodePageProperties(page);
            //setting contextual help topic for each page
	        if ("monitoring/hostDiskDetail".equals(page.getName())) 
	        {
	            Help.setHelpTopic(bajaCtx, "host_common_cs_disk_details_page");
	        } 
	        else if ("monitoring/hostFileSystemDetail".equals(page.getName())) 
	        {
	            Help.setHelpTopic(bajaCtx, "host_common_cs_file_system_page");
	        } 
	        else if ("monitoring/hostCPUDetail".equals(page.getName())) 
	        {
	            Help.setHelpTopic(bajaCtx, "host_common_cs_cpu_details_page");
	        } 
	        else if ("monitoring/hostDiskgroupsOverview".equals(page.getName())) 
	        {
	            Help.setHelpTopic(bajaCtx, "oemdba_cs_host_disk_groups_page");
	        }
    
            // On the valid path the same page is returned, so the load continues with this page
            // rather than redirecting anywhere else.
            result = new EventResult(page);
        }

		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.doLoad: OUT");
		}

        return result;
	}

    /**
     * Stores the chosen refresh mode in the page state and reloads the page.
     */
    public static EventResult doRefresh(
            BajaContext bajaCtx, 
            Page page, 
            PageEvent event) 
             throws Throwable
    {
        // refChoice is taken straight from the event. getRefreshData only treats the value auto
        // specially, so any other string, or a missing parameter stored as null, ends up behaving
        // like manual refresh on the next render.
        String refChoice = event.getParameter("refChoice");

        // Fetched with the same true flag that getRefreshData uses, so both methods read and write
        // the same refreshMode entry of this page's state.
        MutableState state = (MutableState) PageUtil.getPageState(bajaCtx, page, true);
        state.putValue("refreshMode", refChoice);

        // Delegates to doLoad, so a refresh goes through the same target and type check and the
        // same help topic selection as a normal load.
        return doLoad(bajaCtx, page, event);
    }
    
    /**
     * Returns the refresh rate and selection for the refresh mode of the page.
     */
    public static DataObject getRefreshData (
            RenderingContext context, 
            String namespaceURI, 
            String name
            )
        {   
            BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
            DictionaryData data = new DictionaryData();
    
            // Reads back the refreshMode that doRefresh stored for this page, or null when no
            // refresh has been chosen yet.
            MutableState state = (MutableState) PageUtil.getPageState(bajaCtx, page, true);
            String mode = (String) state.getValue("refreshMode");
            // The defaults describe manual refresh: rate -1 and selection 0. Only the mode auto
            // changes them, to rate 30 with selection 1. Traced: mode null returns -1 and 0 and
            // seeds manual; mode auto returns 30 and 1; mode manual, or any other string, returns
            // -1 and 0.
            String rate = "-1";
            String selection = "0";
    
            // On the first render no mode exists yet, so manual is stored in the state; the values
            // returned for this call are still the manual defaults.
            if (null == mode)
            {
                state.putValue("refreshMode", "manual");
            }
            else if (mode.equals("auto"))
            {
                rate = "30";
                selection = "1";
            }
                    
            // Both values are put as strings, the same form in which every other method here puts
            // its values.
            data.put("refreshRate", rate);
            data.put("refreshSelection", selection);
    
            return (data);
        }

	/*
	 * Page method for the "Disk Activity (Host Disk Detail) page" metric details
	 * page.
	 */
	public static DataObject getHostDiskDetailInfo (RenderingContext context, 
												 String namespaceURI, 
												 String name)
	{
		// Builds the disk activity table from the DiskActivity metric, colouring each device by
		// its busy value against repository thresholds, and truncates to ten rows when rendered
		// for the disk I/O overview page.
		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.getHostDiskDetailInfo: IN");
		}

		// Everything the method needs comes from the rendering context: the Baja context for
		// services and the request, the page for its target and type properties, and the page
		// context map that TargetUtil uses to build the refresh link.
		BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
		ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
		HttpServletRequest request = bajaCtx.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
                Map pageContext = ContextUtil.getContext(page);
		DictionaryData data = new DictionaryData ();
		String targetNamePage = page.getProperty ("target");
		String typeName = page.getProperty ("type");

		if (m_log.isDebugEnabled()) {
			m_log.debug ("target name: " + targetNamePage);
			m_log.debug ("target type: " + typeName);
		}

		// rc stays null when the EMD lookup fails. ex is then set, and every later EMD step is
		// guarded by ex == null, so rc is only used when a client was created.
		EMDClient rc = null;
		String pageName = null;
		// tmpDiskList collects formatted rows through HostUtil.sortInsert. Only after all rows are
		// processed are they copied, possibly truncated, into diskList, which is what the page
		// receives under the key row.
		Vector tmpDiskList = new Vector ();
		GenDataObjectList diskList = new GenDataObjectList (false);
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		ResourceBundle hostRB = NLSUtil.getBundle(HostResourceBundle.class.getName(), 
                    request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                    request);

                // Title and header are put before any remote call, so they are present even when
                // the method ends on the error node.
                data.put("title", MntrUtil.getFormattedPageTitle(request,
                    hostRB.getString("DISK_ACT_DETAIL")));
		data.put ("header", typeName + ": " + targetNamePage);

		// Single-node mode uses the local EMD and refreshes to host/diskDetail; otherwise the EMD
		// for this target is located and the refresh goes to monitoring/hostDiskDetail. The
		// singleNode flag records which branch ran.
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
		if (isSingleNodeMode) {
			rc = EMDClient.createLocalEMDClient(svltCtx);
			pageName = "host/diskDetail";
			data.put ("singleNode", "true");
		} else {
			String emd = null;
			data.put ("singleNode", "false");
			// A lookup or client creation failure is logged and recorded with ERR_OBTAIN_EMD_URL.
			// pageName is still assigned after the catch, so the refresh link can be built even in
			// this error case.
			try {
			        emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
				rc = EMDClient.createRemoteEMDClient(emd);
				if (m_log.isDebugEnabled()) {
					m_log.debug("Using EMD: " + emd);
				}
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
					new Object[]{targetNamePage});
			}
			pageName = "monitoring/hostDiskDetail";
		}

		// refreshUrl points back to the page chosen above and carries the target, type and page
		// context, so following it repeats this method for the same target.
		data.put ("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage,
                                                                         typeName, pageContext, pageName, null));
		data.put ("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

		// retrieve the thresholds for the metric
		boolean hasThreshold = false;
		// Thresholds default to 0.0, and hasThreshold becomes true only when both warning and
		// critical are nonzero. A zero in either one leaves every row with the unknown severity
		// image.
		double warning = 0.0;
		double critical = 0.0;
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (context, 
			"oracle.sysman.emSDK.svc.cache.CacheManager");
                // The cache key combines target, type and metric column, and the entry lives in
                // the HTTP session through CacheManager. A session therefore reads the repository
                // at most once per target for these thresholds, as long as the stored pair is
                // nonzero.
                String cacheName = targetNamePage + "_" + typeName + "_" +
                    "DiskActivity_DiskActivitybusy_theshlds";
                HttpSession session = bajaCtx.getServletRequest().getSession();
                Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session,
                    cacheName);
                // Cached values were stored with Double.toString and are parsed back here; for
                // example a warning of 80 is cached as the string 80.0 and parsed back to 80.0.
                // The same nonzero rule is applied again before enabling severity.
                if (cacheData != null) 
                {
                    warning = Double.parseDouble((String)cacheData.get("warning"));
                    critical = Double.parseDouble((String)cacheData.get("critical"));

                    if (warning != 0.0 && critical != 0.0) 
                    {
                        hasThreshold = true;
                    }
                } 
                else 
                {
                    // Cache miss: read the thresholds from the repository. Errors here are only
                    // logged and never set ex, so a repository problem leaves hasThreshold false
                    // while the page still shows metric data with unknown severity.
                    PreparedStatement stmt = null;
                    ResultSet result = null;
	
				ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (bajaCtx,
					ConnectionService.class.getName());
			try {
						Connection conn = connSrv.getConnection(bajaCtx.getServletRequest());

				// The join matches the target to its metric definition by type and type metadata
				// version. Each category_prop column must either equal the target's value or be a
				// single space in the metric row, which lets a metric row apply to any value.
				// Parameters 3 and 4 name the metric and its column.
				stmt = conn.prepareStatement ("select thr.warning_threshold, thr.critical_threshold, " +
					"thr.num_occurences " + 
					" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " + 
					" tgt.target_name= ? and tgt.target_type=? and " + 
					" tgt.target_type = met.target_type and " + 
					" met.metric_name = ? and met.metric_column = ? and " +
					" met.metric_guid = thr.metric_guid and " + 
					" tgt.target_guid = thr.target_guid   " +
					" AND met.type_meta_ver = tgt.type_meta_ver  " +
					" AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  "+
					" AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  "+
					" AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  "+
					" AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  "+
					" AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
				stmt.setString (1, targetNamePage);
				stmt.setString (2, typeName);
				stmt.setString (3, "DiskActivity");
				stmt.setString (4, "DiskActivitybusy");
				result = stmt.executeQuery();

				ResultSetMetaData metadata = result.getMetaData();
				int colcnt = metadata.getColumnCount();
				
				if ( m_log.isDebugEnabled () )
				{
					m_log.debug( " Column count : " + colcnt);
				}
			
				// Columns are located by name rather than position. Only the first returned row is
				// read, so when several threshold rows match, only the first one counts.
				int wIndx = result.findColumn ("warning_threshold");
				int cIndx = result.findColumn ("critical_threshold");
			
				if (result.next()) {
					warning = result.getDouble (wIndx);
					critical = result.getDouble (cIndx);
			
				  // Only a complete nonzero pair is cached. A result with a zero value is not
				  // stored, so the next render queries the repository again.
				  if (warning != 0.0 && critical != 0.0) {
					cacheData = new Hashtable ();
					cacheData.put ("warning", Double.toString(warning));
					cacheData.put ("critical", Double.toString(critical));
					cacheMgr.setCachedObject (session, cacheName, cacheData);
					hasThreshold = true;
				  }
				}
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
			} finally {
				// JDBCUtil.close releases the statement and result set whether the query
				// succeeded, returned no row or threw.
				JDBCUtil.close(stmt, result);
			}
		}

		// retrieve the metric data points
		if (ex == null) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Begin EMD Access..");
			}
			// getMetric is called with false as its second argument. A failure is recorded with
			// ERR_OBTAIN_EMD_DATA, and all row processing is skipped.
			MetricResult rs = null;
			try {
				rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "DiskActivity"),
					false);
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
					new Object[]{targetNamePage});
			}
			if (ex == null) {
				try {
					// Column positions are found by name in the metric's type header:
					// DiskActivitydevice is the row key and DiskActivitybusy drives severity. A
					// header without either column throws, which the catch at the end of this
					// block turns into ERR_GET_DATA.
					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					int colSize = (null != colH) ? colH.size() : 0;
					int keyCol = -1;
					int busyCol = -1;
					for (int i=0; i < colSize; i++) {
						ColType ctype = (ColType) colH.elementAt(i);
						if ("DiskActivitydevice"
							.equals(ctype.getName())) {
							keyCol = i;
						} else if (
							"DiskActivitybusy".equals(ctype.getName())) {
							busyCol = i;
						}
					}
	
			/* Check that column keywords for calculating Disk Activity(Host Disk Detail) in the page are found */
					if (keyCol == -1 ||
						busyCol == -1) {
						throw new RuntimeException("Key Name not found in metric result.");
					}
	
					// For each row, both the device and the busy value must be non-blank;
					// otherwise the row is dropped silently and the loop continues.
					Vector rows = rs.getValueRows();
					DictionaryData oneRow = null;
					ValueRow row;
					String keyV = null;
					String busyV = null;
					int size = rows.size();
					for (int i=0; i < size; i++) {
						row = (ValueRow) rows.elementAt(i);
						keyV = row.getValue(keyCol);
						busyV = row.getValue(busyCol);
						// XXX skip the rows where we don't have values for all columns for now.
						if ((row != null) && (keyV != null) &&
						  		(!keyV.trim().equals("")) &&
							(busyV != null) &&
							(!busyV.trim().equals(""))) {
		
							boolean addRow = true;

							oneRow = new DictionaryData ();
										
							// busy is parsed without a local catch. A non-numeric value throws
							// NumberFormatException out of the loop, and the outer catch reports
							// ERR_GET_DATA for the whole page rather than skipping that one row.
							double busy = Double.parseDouble(busyV);
							String severityImage = null;
							String severityImageDesc = null;

							// Severity bands use strict comparisons. With warning 60 and critical
							// 80, busy 85 gets code 25, busy 80 gets code 20 and busy 60 gets code
							// 15. Without thresholds the row gets the unknown.gif image and the
							// UNKNOWN_STATUS label.
							if (hasThreshold) {
							// determine the severity of the row (based on the busy value)
								if (busy > critical) {
							  severityImage = MetricUtil.getSeverityIconDest(
									request, 25);
							  severityImageDesc = MetricUtil.getSeverityLabel(
									request, 25);
								} else if (busy > warning) {
							  severityImage = MetricUtil.getSeverityIconDest(
									request, 20);
							  severityImageDesc = MetricUtil.getSeverityLabel(
									request, 20);
								} else {
							  severityImage = MetricUtil.getSeverityIconDest(
									request, 15);
							  severityImageDesc = MetricUtil.getSeverityLabel(
									request, 15);
								}
							} else {
								severityImage = BajaUtil.getContextPath(bajaCtx, "images/unknown.gif");
								severityImageDesc = mntrRB.getString("UNKNOWN_STATUS");
							}

							// The severity image is added to the row only when not in single-node
							// mode.
							if (!isSingleNodeMode) {
							  oneRow.put("severity", severityImage);
							}
							oneRow.put("diskName", keyV);
							// Every non-key column, busy included, is copied under its metric
							// column name, together with a colName plus Dest link to the metric
							// detail page. That is the current view on metrics/metricDetailCurrent
							// in single-node mode and the byDay view otherwise. A blank value in
							// any column stops the copy and drops the whole row.
							for (int j=0; j < colSize; j++) {
						  		if (j != keyCol) {
									String value = row.getValue(j);
									// XXX skip the rows where we don't have values for all columns for now.
									if (value == null ||
								  value.trim().equals("")) {
								  	addRow = false;
							  		break;
									}
									ColType ctype = (ColType)colH.elementAt(j);
									String colName = ctype.getName();
									oneRow.put(colName, value);
									if (isSingleNodeMode) {
										oneRow.put(colName + "Dest",
											HostUtil.getMetricDetailUrl(context,
											"DiskActivity",
											colName,
											"current",
											keyV,
											true, false, "metrics/metricDetailCurrent", false));
									} else {
										oneRow.put(colName + "Dest",
											HostUtil.getMetricDetailUrl(context,
											"DiskActivity",
											colName,
											"byDay",
											keyV,
											true, false));
									}
	
							  	}
							}

						 	// XXX skip the rows where we don't have values for all columns for now.
						    if (addRow) {
								// Rows are placed through HostUtil.sortInsert keyed on
								// DiskActivitybusy. The truncation below takes the first entries
								// of tmpDiskList in the order that helper produced.
								HostUtil.sortInsert(tmpDiskList, oneRow, "DiskActivitybusy");
							}
						}
					}
					// The metric's compute date becomes the page timestamp. It is only set when
					// every row was processed without an exception.
					lastLoadTime = rs.getComputeDate();
				} catch (Exception e) {
					m_log.error (e.getMessage(), e);
					ex = e;
					errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
						new Object[]{targetNamePage, ex.toString()});
				}
			}
		}

		// put page load time stamp
		if (lastLoadTime == null) {
			// showtime is false whenever the metric never loaded, for example after an EMD lookup
			// failure. Otherwise the compute date is formatted by NLSUtil with the Baja context.
			data.put ("showtime", "false");
		} else {
			data.put ("showtime", "true");
			data.put ("timestamp",
				NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
		}

		if (ex == null) {
			// Success path: node becomes okNode and the rows are published. On failure only errMsg
			// is added, so the row key is absent from the data.
			data.put ("node", "okNode");
			// the overview page shows at most 10 rows
			int numRow = tmpDiskList.size();
			// Only the overview page truncates. With 14 disks, numRow becomes 10 and a View All
			// link to monitoring/hostDiskDetail is added; with 7 disks all are shown and both link
			// keys are empty strings. Other pages get every row and no diskActivityDest or viewAll
			// key.
			if (page.getName().equals("monitoring/hostDiskIOOverview")) {
				if (numRow > 10) {
					numRow = 10;
					data.put ("diskActivityDest",
						TargetUtil.getDestination(request, page, targetNamePage, typeName,
                                                                    pageContext, "monitoring/hostDiskDetail", null));
                    data.put ("viewAll", hostRB.getString("VIEW_ALL"));
				} else {
					data.put ("diskActivityDest", "");
                    data.put ("viewAll", "");
				}
			}
			for (int i=0; i < numRow; i++) {
				diskList.addItem((DictionaryData)tmpDiskList.elementAt(i));
			}
			data.put ("row", diskList);
		} else {
			data.put ("node", "errNode");
			data.put ("errMsg", errMsg);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.getHostDiskDetailInfo: OUT");
		}

		return data;
	}

	/*
	 * Page method for the "File System" metric details
	 * page.
	 */
	public static DataObject getHostFileSystemInfo (RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.getHostFileSystemInfo: IN");
		}

		// Same context setup as the disk activity method. The differences are the Filesystems
		// metric, the pctAvailable threshold column, and the size and percentage formatting below.
		BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
		ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
		HttpServletRequest request = bajaCtx.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
                Map pageContext = ContextUtil.getContext(page);
		DictionaryData data = new DictionaryData ();
		String targetNamePage = page.getProperty ("target");
		String typeName = page.getProperty ("type");

		if (m_log.isDebugEnabled()) {
			m_log.debug ("target name: " + targetNamePage);
			m_log.debug ("target type: " + typeName);
		}

		EMDClient rc = null;
		String pageName = null;
		Vector tmpFSList = new Vector ();
		GenDataObjectList fsList = new GenDataObjectList (false);
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		ResourceBundle fsRB = NLSUtil.getBundle(HostResourceBundle.class.getName(), 
                    request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                    request);

                data.put("title", MntrUtil.getFormattedPageTitle(request,
                    fsRB.getString("ALL_FILESYSTEMS")));
		data.put ("header", typeName + ": " + targetNamePage);

		// Single-node refresh goes to host/fileSystemDetail, otherwise to
		// monitoring/hostFileSystemDetail. A failed EMD lookup is recorded with
		// ERR_OBTAIN_EMD_URL, and the metric steps are skipped.
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
		if (isSingleNodeMode) {
			rc = EMDClient.createLocalEMDClient(svltCtx);
			pageName = "host/fileSystemDetail";
			data.put ("singleNode", "true");
		} else {
			String emd = null;
			data.put ("singleNode", "false");
			try {
			        emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
				rc = EMDClient.createRemoteEMDClient(emd);
				if (m_log.isDebugEnabled()) {
					m_log.debug("Using EMD: " + emd);
				}
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
					new Object[]{targetNamePage});
			}
			pageName = "monitoring/hostFileSystemDetail";
		}

		data.put ("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage,
                                                                         typeName, pageContext, pageName, null));
		data.put ("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

		// retrieve the thresholds for the metric
		boolean hasThreshold = false;
		double warning = 0.0;
		double critical = 0.0;
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (context, 
			"oracle.sysman.emSDK.svc.cache.CacheManager");
                // This cache key is distinct from the disk activity key, so each metric column's
                // thresholds are cached separately within the session.
                String cacheName = targetNamePage + "_" + typeName + "_" +
                    "Filesystems_pctAvailable_thesholds";
                HttpSession session = bajaCtx.getServletRequest().getSession();
                Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session,
                    cacheName);
                if (cacheData != null) 
                {
                    warning = Double.parseDouble((String)cacheData.get("warning"));
                    critical = Double.parseDouble((String)cacheData.get("critical"));

                    if (warning != 0.0 && critical != 0.0) 
                    {
                        hasThreshold = true;
                    }
                } 
                else 
                {
                    // On a cache miss the repository is queried for metric Filesystems, column
                    // pctAvailable. Query errors are only logged and leave the page without
                    // severity icons.
                    PreparedStatement stmt = null;
                    ResultSet result = null;

			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (bajaCtx,
				ConnectionService.class.getName());

			try {
				Connection conn = connSrv.getConnection(bajaCtx.getServletRequest());

				stmt = conn.prepareStatement ("select thr.warning_threshold, thr.critical_threshold, " +
					"thr.num_occurences " + 
					" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " + 
					" tgt.target_name= ? and tgt.target_type=? and " + 
					" tgt.target_type = met.target_type and " + 
					" met.metric_name = ? and met.metric_column = ? and " +
					" met.metric_guid = thr.metric_guid and " + 
					" tgt.target_guid = thr.target_guid   " +
					" AND met.type_meta_ver = tgt.type_meta_ver  " +
					" AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  "+
					" AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  "+
					" AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  "+
					" AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  "+
					" AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
				stmt.setString (1, targetNamePage);
				stmt.setString (2, typeName);
				stmt.setString (3, "Filesystems");
				stmt.setString (4, "pctAvailable");
				result = stmt.executeQuery();

				ResultSetMetaData metadata = result.getMetaData();
				int colcnt = metadata.getColumnCount();
				
				if ( m_log.isDebugEnabled () )
				{
					m_log.debug( " Column count : " + colcnt);
				}
			
				int wIndx = result.findColumn ("warning_threshold");
				int cIndx = result.findColumn ("critical_threshold");
			
				// Only the first threshold row is used, and only a nonzero pair is cached and
				// enables severity.
				if (result.next()) {
					warning = result.getDouble (wIndx);
					critical = result.getDouble (cIndx);
			
				  if (warning != 0.0 && critical != 0.0) {
					cacheData = new Hashtable ();
					cacheData.put ("warning", Double.toString(warning));
					cacheData.put ("critical", Double.toString(critical));
					cacheMgr.setCachedObject (session, cacheName, cacheData);
					hasThreshold = true;
				  }
				}
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
			} finally {
				JDBCUtil.close(stmt, result);
			}
		}

		// retrieve the metric data points
		if (ex == null) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Begin EMD Access..");
			}
			// Fetch the current Filesystems metric; a failure here sets ERR_OBTAIN_EMD_DATA and
			// skips row processing.
			MetricResult rs = null;
			try {
				rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Filesystems"),
					false);
			} catch (Exception e) {
				m_log.error (e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
					new Object[]{targetNamePage});
			}
			if (ex == null) {
				try {
					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					// mountPoint is the row key, and size and pctAvailable are required by the
					// header check below; the used column is optional at that point.
					int colSize = (null != colH) ? colH.size() : 0;
					int keyCol = -1;
					int sizeCol = -1;
					int pctCol = -1;
					int usedCol = -1;
					for (int i=0; i < colSize; i++) {
						ColType ctype = (ColType) colH.elementAt(i);
						if ("mountPoint"
							.equals(ctype.getName())) {
							keyCol = i;
						} else if (("size".equals(ctype.getName()))) {
							sizeCol = i;
						} else if ("pctAvailable".equals(
										ctype.getName())) {
							pctCol = i;
						} else if (("used").equals(ctype.getName())) {
                                                        usedCol = i;
                                                }
					}

			/* Check that column keywords for calculating File System in the page are found */
					if (keyCol == -1 ||
						sizeCol == -1 ||
						pctCol == -1) {
						throw new RuntimeException("All required columns not found in metric result.");
					}

					Vector rows = rs.getValueRows();
					DictionaryData oneRow = null;
					ValueRow row;
					String keyV = null;
					String sizeV = null;
					String pctV = null;
					String usedV = null;
		
					int size = rows.size();

					for (int i=0; i < size; i++) {
						row = (ValueRow) rows.elementAt(i);

						// Null rows are skipped before any value is read from them.
						if (row != null) {
							keyV = row.getValue(keyCol);
							sizeV = row.getValue(sizeCol);
							pctV = row.getValue(pctCol);
							// used is read only when its column exists. When it does not, usedV
							// stays null and the filter below drops every row, so the page shows
							// an empty table rather than an error.
							usedV = (usedCol != -1) ? row.getValue(usedCol) : null;

							if ((keyV != null) &&
							  		(sizeV != null) &&
							(pctV != null) &&
							(usedV != null) &&
							(!keyV.trim().equals("")) &&
							(!sizeV.trim().equals("")) &&
							(!pctV.trim().equals(""))) {
								// XXX skip the rows where we don't have values for all columns for now.
								// round numbers to 2 decimal places
								double usedPctVal = -1.0;
								// All three numbers start at -1, which also serves as the
								// parse-failure marker checked after the try.
								double usedVal = -1.0;
								double sizeVal = -1.0;
								String usedPctV = "";
	
								try {
									// Size and used are rounded to two decimals with Math.rint;
									// size 512.6789 becomes 51267.89, rints to 51268, then 512.68.
									// The used percentage is 100 minus pctAvailable, rounded to a
									// whole number: 37.6 free gives 62.4 used, shown as 62, and
									// 97.5 free gives 2.5, shown as 2 because Math.rint rounds
									// halves to even.
									sizeVal = Double.parseDouble(sizeV);
									sizeV = (Math.rint(sizeVal * 100)/100) + "";
	
									usedVal =  Double.parseDouble(usedV);
									usedV =  (Math.rint(usedVal * 100)/100) + "";
								
									usedPctVal = 100 - Double.parseDouble(pctV);
									usedPctV = ((int)Math.rint(usedPctVal)) + "";
								} catch (NumberFormatException e) {
									// Any unparsable value resets all three to -1, so the row is
									// dropped. When the row survives, pctV has already parsed, so
									// the second parse below cannot fail.
									sizeVal = -1;
									usedPctVal = -1;
									usedVal = -1;
								}

								if (sizeVal != -1 && 
									usedPctVal != -1 &&
									 usedVal != -1) {

							 		oneRow = new DictionaryData ();
									
									// File system severity inverts the comparison because the
									// metric measures free space. With critical 5 and warning 15,
									// pctAvailable 3 gets code 25, 10 gets code 20 and 40 gets
									// code 15. Unlike disk activity, no thresholds means no icon
									// at all.
									double pctAvail = Double.parseDouble(pctV);
									String severityImage = null;
									String severityImageDesc = null;
	
									if (hasThreshold) {
								   		if (pctAvail < critical) {
									  		severityImage = MetricUtil.getSeverityIconDest(
													request, 25);
									  		severityImageDesc = MetricUtil.getSeverityLabel(
													request, 25);
										} else if (pctAvail < warning) {
									  		severityImage = MetricUtil.getSeverityIconDest(
													request, 20);
									  		severityImageDesc = MetricUtil.getSeverityLabel(
													request, 20);
										} else {
									  		severityImage = MetricUtil.getSeverityIconDest(
													request, 15);
									  		severityImageDesc = MetricUtil.getSeverityLabel(
													request, 15);
										}
							    	}	

									// Severity, its description and showIcon appear only outside
									// single-node mode, and only when thresholds produced an
									// image.
									if (!isSingleNodeMode && severityImage != null) {
								   		oneRow.put("severity", severityImage);
										oneRow.put("severityDesc", severityImageDesc);
										oneRow.put("showIcon", "true");
									}

									oneRow.put("filesystem", keyV);
									oneRow.put("used", usedV);
									oneRow.put("size", sizeV);

								 	// Links for the pctAvailable and size columns use the current
								 	// detail view in single-node mode and the byDay view
								 	// otherwise; the used column gets no link.
								 	if (isSingleNodeMode) {
										oneRow.put("availPctDest",
											HostUtil.getMetricDetailUrl(context,
											"Filesystems",
											"pctAvailable",
											"current",
											keyV,
										true, false, "metrics/metricDetailCurrent", false));
										oneRow.put("sizeDest",
											HostUtil.getMetricDetailUrl(context,
											"Filesystems",
											"size",
											"current",
											keyV,
											true, false, "metrics/metricDetailCurrent", false));
									} else {
										oneRow.put("availPctDest",
											HostUtil.getMetricDetailUrl(context,
											"Filesystems",
											"pctAvailable",
											"byDay",
											keyV,
											true, false));
										oneRow.put("sizeDest",
											HostUtil.getMetricDetailUrl(context,
											"Filesystems",
											"size", 
											"byDay",
											keyV,
											true, false));
									}
				
									// pctUsed holds the whole-number used percentage and is also
									// the key HostUtil.sortInsert uses. Cigar.getCigarData
									// receives the row together with the rounded used and size
									// strings.
									oneRow.put("pctUsed", usedPctV);
									Cigar.getCigarData(bajaCtx, oneRow, usedV, sizeV);
				        			HostUtil.sortInsert(tmpFSList, oneRow, "pctUsed");
								}
							}
						}
					}
					lastLoadTime = rs.getComputeDate();
				} catch (Exception e) {
					m_log.error (e.getMessage(), e);
					ex = e;
					errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
						new Object[]{targetNamePage, ex.toString()});
				}
			}
		}

		// put page load time stamp
		if (lastLoadTime == null) {
			data.put ("showtime", "false");
		} else {
			data.put ("showtime", "true");
			data.put ("timestamp",
				NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
		}

		// Unlike the disk activity method, every collected file system row is published, with no
		// truncation.
		if (ex == null) {
			data.put ("node", "okNode");

			int numRow = tmpFSList.size();

			for (int i=0; i < numRow; i++) {
				fsList.addItem((DictionaryData)tmpFSList.elementAt(i));
			}
			data.put ("row", fsList);
		} else {
			data.put ("node", "errNode");
			data.put ("errMsg", errMsg);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug ("HostCurDetailDataObject.getHostFileSystemInfo: OUT");
		}

		return data;
	}
	
	
    /*
     * Page method for the "Top Resource Consuming Processes" metric details
     * page.
     */
    public static DataObject getHostTopProcInfo (RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostTopProcInfo: IN");
        }
        
        // Same EMD selection as the other methods, but the Processes metric needs no thresholds,
        // so no repository query is made.
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
        ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
        HttpServletRequest request = bajaCtx.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData ();
        String targetNamePage = page.getProperty ("target");
        String typeName = page.getProperty ("type");
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("target name: " + targetNamePage);
            m_log.debug ("target type: " + typeName);
        }
        
        EMDClient rc = null;
        String pageName = null;
        GenDataObjectList memTopProcList = new GenDataObjectList (false);
        GenDataObjectList cpuTopProcList = new GenDataObjectList (false);
        Vector cpuList = new Vector ();
        Vector memList = new Vector ();
        Exception ex = null;
        String errMsg = "";
        Date lastLoadTime = null;
        // procSize caps each table at 10 processes. It is lowered below, first to the number of
        // metric rows and then to the number of rows that survived filtering.
        int procSize = 10;
        
        ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);
        ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        data.put("title", MntrUtil.getFormattedPageTitle(request,
            hostRB.getString("TOP_PROC")));
        data.put ("header", typeName + ": " + targetNamePage);
        
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
        if (isSingleNodeMode) 
        {
            rc = EMDClient.createLocalEMDClient(svltCtx);
            pageName = "host/topProcDetail";
        } 
        else 
        {
            String emd = null;
            
            try 
            {
                emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
                rc = EMDClient.createRemoteEMDClient(emd);
                if (m_log.isDebugEnabled()) {
                	m_log.debug("Using EMD: " + emd);
                }
            } 
            catch (Exception e) 
            {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
            new Object[]{targetNamePage});
            }
            pageName = "monitoring/hostTopProcDetail";
        }
        
        // The refresh link repeats the current request URL with its query string instead of a
        // TargetUtil destination, so the pageName chosen above is not used for it.
        data.put ("refreshUrl", request.getRequestURL().append("?").
            append(request.getQueryString()).toString());
        data.put ("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
        
        // retrieve the metric data points
        if (ex == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
            }
            MetricResult rs = null;
            try {
                // Query the current Processes metric; a failure records ERR_OBTAIN_EMD_DATA.
                rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Processes"),
                    false);
            } catch (Exception e) {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
                    new Object[]{targetNamePage});
            }
            if (ex == null) {
                try {
                     TypeHeader th = rs.getTypeHdr();
                     Vector colH = th.getColTypes();
                    int colSize = (null != colH) ? colH.size() : 0;
                     // All six columns, pid, pcpu, pmem, pvmsize, pressize and tottime, must be
                     // present in the header; a missing one throws and the method ends on
                     // ERR_GET_DATA.
                     int keyCol = -1;
                     int cpuCol = -1;
                     int memCol = -1;
                     int sizeCol = -1;
                     int resCol = -1;
                     int timeCol = -1;
                    ColType ctype;
                    String colName;
                    for (int i=0; i < colSize; i++) {
                        ctype = (ColType) colH.elementAt(i);
                        colName = ctype.getName();
                        if (m_log.isDebugEnabled()) 
                        {
                        	m_log.debug("Col name : " + colName);
                        }
                        if ("pid".equals(colName))
                        {
                            keyCol = i;
                        } 
                        else if ("pcpu".equals(colName)) 
                        {
                            cpuCol = i;
                        } 
                        else if ("pmem".equals(colName)) 
                        {
                            memCol = i;
                        }
                        else if ("pvmsize".equals(colName)) 
                        {
                            sizeCol = i;
                            if (m_log.isDebugEnabled()) 
                            {
                            	m_log.debug("pvmsize found");
                            }
                        } 
                        else if ("pressize".equals(colName)) 
                        {
                            resCol = i;
                            if (m_log.isDebugEnabled()) 
                            {
                                m_log.debug("pressize found");
                            }
                        } 
                        else if ("tottime".equals(colName)) 
                        {
                            timeCol = i;
                            if (m_log.isDebugEnabled()) 
                            {
                                m_log.debug("tottime found");
                            }
                        }
                    }

                     /* Check that column keywords for calculating Top Process in the page are found */
                     if (keyCol == -1 ||
                        memCol == -1 ||
                        cpuCol == -1 ||
                        sizeCol == -1 ||
                        resCol == -1 ||
                        timeCol == -1) {
                    throw new RuntimeException("Required Columns not found in metric result.");
                }
                  
                Vector rows = rs.getValueRows();
                    // With fewer than 10 metric rows, for example 6, procSize drops to 6 before
                    // any row is filtered.
                    if (rows.size() < 10) 
                    {
                        procSize = rows.size();
                    }

                    DictionaryData cpuRow = null;
                    DictionaryData memRow = null;
                    ValueRow row;
                    String keyV = null;
                    int size = rows.size();

                    // Each valid process produces two separate dictionaries holding the same
                    // values and links, one for the CPU table and one for the memory table,
                    // because each list is ordered on its own key.
                    for (int i=0; i < size; i++) {
						row = (ValueRow) rows.elementAt(i);
                        keyV = row.getValue(keyCol);
                        // XXX skip the rows where we don't have values for all columns for now.
                        if ((row != null) && (keyV != null) &&
                              (! keyV.trim().equals(""))) {

                            boolean addRow = true;

                            cpuRow = new DictionaryData ();
                            memRow = new DictionaryData ();
    
                            cpuRow.put("pid", keyV);
                            memRow.put("pid", keyV);
                            // Every non-key column is copied with a Dest link to the current
                            // metric detail view, whatever the single-node mode. One blank value
                            // drops the process from both tables.
                            for (int j=0; j < colSize; j++) {
                                if (j != keyCol) {
                                    String value = row.getValue(j);
                                    // XXX skip the rows where we don't have values for all columns for now.
                                    if (value == null ||
                                      value.trim().equals("")) {
                                        addRow = false;
                                        break;
                                    }
                                    ctype = (ColType)colH.elementAt(j);
                                    colName = ctype.getName();
                                    memRow.put(colName, value);
                                    memRow.put(colName + "Dest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "Processes", 
                                    colName, 
                                    "current", 
                                    keyV, 
                                    true, false, "metrics/metricDetailCurrent", false)); 
                                    cpuRow.put(colName, value);
                                    cpuRow.put(colName + "Dest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "Processes", 
                                    colName, 
                                    "current", 
                                    keyV, 
                                    true, false, "metrics/metricDetailCurrent", false)); 
                                }
                            }

                            // XXX skip the rows where we don't have values for all columns for now.
                            if (addRow) {
                                    // The CPU row is placed on pcpu and the memory row on pmem
                                    // through HostUtil.sortInsert. Both inserts happen together,
                                    // so cpuList and memList always have the same length.
                                    HostUtil.sortInsert(cpuList, cpuRow, "pcpu");
                                HostUtil.sortInsert(memList, memRow, "pmem");
                            }
                        }
                    }

                    lastLoadTime = rs.getComputeDate();
                } catch (Exception e) {
                    m_log.error (e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
                        new Object[]{targetNamePage, ex.toString()});
                }
            }
        }
        
        // put page load time stamp
        if (lastLoadTime == null) {
            data.put ("showtime", "false");
        } else {
            data.put ("showtime", "true");
            data.put ("timestamp",
                NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
        }
        
        if (ex == null) {
            data.put ("node", "okNode");
            // skipped rows can leave fewer processes than requested
            if (cpuList.size() < procSize) {
                procSize = cpuList.size();
            }
            // The headers state the actual count. With 25 metric rows of which 3 were dropped,
            // procSize stays 10; with 6 rows of which 2 were dropped, it falls to 6 and then 4,
            // and both headers show 4 between the localized TOP text and the table name.
            data.put("cpuHeader", hostRB.getString("TOP") + " " + procSize
       + " " + hostRB.getString("PROC_BY_CPU"));
            data.put("memHeader", hostRB.getString("TOP") + " " + procSize
       + " " + hostRB.getString("PROC_BY_MEM"));
            // ntHost is set from the platform reported by Platform.getCurPlatform, and only on the
            // success path of this method.
            if (Platform.getCurPlatform() != Platform.WINDOWS) 
            {
                data.put ("ntHost", "false");
            } 
            else 
            {
                data.put ("ntHost", "true");
            }
			// print out at most 10 rows
			for (int i=0; i < procSize; i++) {
        // Because both lists have equal length and procSize never exceeds cpuList.size(),
        // elementAt stays in range for both tables.
        memTopProcList.addItem((DictionaryData)memList.elementAt(i));
                cpuTopProcList.addItem((DictionaryData)cpuList.elementAt(i));
            }
            data.put ("rowMEM", memTopProcList);
            data.put ("rowCPU", cpuTopProcList);
        } 
        else 
        {
            data.put ("node", "errNode");
            data.put ("errMsg", errMsg);
        }
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostTopProcInfo: OUT");
        }
        return data;
    }  

    /*
     * Page method for the "CPU (Host CPU Detail) page - metric details page.
     */
    public static DataObject getHostCPUDetailInfo (RenderingContext context, 
        String namespaceURI, 
        String name)
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostCPUDetailInfo: IN");
        }
        
        // Builds a four-row CPU summary from the Load metric plus a chart image URL; only the
        // first metric row is read.
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
        ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
        HttpServletRequest request = bajaCtx.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData ();
        String targetNamePage = page.getProperty ("target");
        String typeName = page.getProperty ("type");
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("target name: " + targetNamePage);
            m_log.debug ("target type: " + typeName);
        }
        
        EMDClient rc = null;
        String pageName = null;
        GenDataObjectList curList = new GenDataObjectList (false);
        Exception ex = null;
        String errMsg = "";
        Date lastLoadTime = null;
        
        ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);
        ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        data.put("title", MntrUtil.getFormattedPageTitle(request,
            hostRB.getString("CPU_UTILIZATION")));
        data.put ("header", typeName + ": " +  targetNamePage);
        
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
        if (isSingleNodeMode) 
        {
            rc = EMDClient.createLocalEMDClient(svltCtx);
            pageName = "host/cpuDetail";
        } 
        else 
        {
            String emd = null;
            
            try 
            {
                emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
                rc = EMDClient.createRemoteEMDClient(emd);
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Using EMD: " + emd);
                }
            } 
            catch (Exception e) 
            {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
            new Object[]{targetNamePage});
            }
            pageName = "monitoring/hostCPUDetail";
        }

        // As in the top processes method, refresh reuses the current request URL and query string.
        data.put ("refreshUrl", request.getRequestURL().append("?").append(
            request.getQueryString()).toString());
        data.put ("refreshIcon",
            request.getContextPath() + "/" + "images/refresh.gif");
        
        // retrieve the metric data points
        if (ex == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
            }
            MetricResult rs = null;
            try 
            {
                // The Load metric supplies the kernel, user, I/O wait, interrupt and total
                // utilization columns.
                rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Load"),
                    false);
            } 
            catch (Exception e) 
            {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
            new Object[]{targetNamePage});
            }
            if (ex == null) 
            {
                try 
                {
                    TypeHeader th = rs.getTypeHdr();
                    Vector colH = th.getColTypes();
                    int colSize = (null != colH) ? colH.size() : 0;
                    // cpuKernel, cpuUser and cpuUtil are required, along with at least one of
                    // cpuIOWait and cpuIntr. For example, a header with cpuIntr but no cpuIOWait
                    // passes the check.
                    int cpuIOWaitCol = -1;
                    int cpuIntrCol = -1;
                    int cpuKernelCol = -1;
                    int cpuUserCol = -1;
                    int cpuUtilCol = -1;
                    for (int i=0; i < colSize; i++) 
                    {
                        ColType ctype = (ColType) colH.elementAt(i);
                        if ("cpuIOWait".equals(ctype.getName())) 
                        {
                            cpuIOWaitCol = i;
                        } 
                        else if ("cpuKernel".equals(ctype.getName())) 
                        {
                            cpuKernelCol = i;
                        } 
                        else if ("cpuUser".equals(ctype.getName())) 
                        {
                            cpuUserCol = i;
                        } 
                        else if ("cpuUtil".equals(ctype.getName())) 
                        {
                            cpuUtilCol = i;
                        }
                        else if ("cpuIntr".equals(ctype.getName())) 
                        {
                            cpuIntrCol = i;
                        }
                    }
                    
                    /* Check that column keywords for calculating CPU service time in the page are found */
                    if ((cpuIOWaitCol == -1 && cpuIntrCol == -1) ||
                        cpuKernelCol == -1 ||
                        cpuUserCol == -1 ||
                        cpuUtilCol == -1) 
                    {
                        throw new RuntimeException("All required columns not found in metric result.");
                    }
                    
                    // Values start as 0, so the platform column that is not read keeps a numeric
                    // value that passes the checks and parsing below.
                    String cpuIOWaitV = "0";
                    String cpuIntrV = "0";
                    String cpuKernelV = "0";
                    String cpuUserV = "0";
                    String cpuUtilV = "0";
                    
                    Vector rows = rs.getValueRows();
                    ValueRow row;
                    // An empty row vector makes elementAt(0) throw, which the outer catch reports
                    // as ERR_GET_DATA.
                    row = (ValueRow) rows.elementAt(0);	// the values are taken from the first record
                     
                    if (row != null) 
                    {
                        // Non-Windows reads I/O wait and Windows reads interrupt time; the other
                        // value stays 0.
                        if (Platform.getCurPlatform() != Platform.WINDOWS) 
                        {
                            cpuIOWaitV = row.getValue(cpuIOWaitCol);
                        } 
                        else 
                        {
                            cpuIntrV = row.getValue(cpuIntrCol);
                        }
                        cpuKernelV = row.getValue(cpuKernelCol);
                        cpuUserV = row.getValue(cpuUserCol);
                        cpuUtilV = row.getValue(cpuUtilCol);
                        // XXX skip the rows where we don't have values for all columns for now.
                        if (((cpuIntrV == null) || (cpuIOWaitV == null)) ||
                            (cpuKernelV == null) ||
                            (cpuUserV == null) ||
                            (cpuUtilV == null) ||
                            (cpuIOWaitV.trim().equals("")) ||
                            (cpuIntrV.trim().equals("")) ||
                            (cpuKernelV.trim().equals("")) ||
                            (cpuUserV.trim().equals("")) ||
                            (cpuUtilV.trim().equals(""))) 
                        {
                            // A null or blank value in any field zeroes all five, so the page
                            // shows 0 in every row rather than partial data.
                            cpuIntrV = "0";
                            cpuIOWaitV = "0";
                            cpuKernelV = "0";
                            cpuUserV = "0";
                            cpuUtilV = "0";
                        }
                    }

                    double cpuIntrVal = -1;
                    double cpuIOWaitVal = -1;
                    double cpuKernelVal = -1;
                    double cpuUserVal = -1;
                    double cpuUtilVal = -1;
                    
                    try 
                    {
                        // All five are parsed after the blank check. A failure sets every value to
                        // -1, and the block below is then skipped, leaving an empty row list, no
                        // chart and no timestamp while node is still okNode.
                        cpuIntrVal = Double.parseDouble(cpuIntrV);
                        cpuIOWaitVal = Double.parseDouble(cpuIOWaitV);
                        cpuKernelVal = Double.parseDouble(cpuKernelV);
                        cpuUserVal = Double.parseDouble(cpuUserV);
                        cpuUtilVal = Double.parseDouble(cpuUtilV);
                    } 
                    catch (NumberFormatException e) 
                    {
                        cpuIOWaitVal = -1;
                        cpuIntrVal = -1;
                        cpuKernelVal = -1;
                        cpuUserVal = -1;
                        cpuUtilVal = -1;
                    }

                    if (((cpuIOWaitVal != -1) || (cpuIntrVal != -1)) &&
                        (cpuKernelVal != -1) &&
                        (cpuUserVal != -1) &&
                        (cpuUtilVal != -1)) 
                    {						
                        // round numbers to 2 decimal places
                        if (Platform.getCurPlatform() != Platform.WINDOWS) 
                        {
                            // Rounded to two decimals: 12.3456 becomes 1234.56, rints to 1235,
                            // then 12.35. Only the platform's own wait or interrupt value is
                            // rounded.
                            cpuIOWaitV = (Math.rint(cpuIOWaitVal * 100)/100) +"";
                        } 
                        else 
                        {
                            cpuIntrV = (Math.rint(cpuIntrVal * 100)/100) +"";
                        }
                        
                        cpuKernelV = (Math.rint(cpuKernelVal* 100)/100) +"";
                        cpuUserV = (Math.rint(cpuUserVal * 100)/100) +"";
                        cpuUtilV = (Math.rint(cpuUtilVal * 100)/100) +"";
                        
                        DictionaryData oneRow = null;
                        // params gathers type, target, imageName, the formatted compute date and
                        // the rounded values in turn as each summary row is built; it becomes the
                        // query of the chart URL built at the end.
                        ArrayMap params = new ArrayMap(9);
                        params.put("type", typeName);
                        params.put("target", targetNamePage);
                        params.put("imageName", "cpuTimeSeries");
                        params.put("timeStamp",
                            NLSUtil.getFormattedDate(bajaCtx, rs.getComputeDate()));
                        params.put("cpuKernel", cpuKernelV);
                        
                        // Rows go into curList in a fixed order: the SYSTEM row from the kernel
                        // value, USER, then I/O wait or interrupt by platform, then TOTAL from
                        // utilization.
                        oneRow = new DictionaryData ();
                        oneRow.put("metricName", hostRB.getString("SYSTEM"));
                        oneRow.put("latestValue", cpuKernelV);
                        curList.addItem(oneRow);
                        
                        params.put("cpuUser", cpuUserV);
                        oneRow = new DictionaryData ();
                        oneRow.put("metricName", hostRB.getString("USER"));
                        oneRow.put("latestValue", cpuUserV);
                        curList.addItem(oneRow);
                        
                        if (Platform.getCurPlatform() != Platform.WINDOWS) 
                        {
                            params.put("cpuIOWait", cpuIOWaitV);
                            oneRow = new DictionaryData ();
                            oneRow.put("metricName", hostRB.getString("IO_WAIT"));
                            oneRow.put("latestValue", cpuIOWaitV);
                        } 
                        else 
                        {
                            params.put("cpuIntr", cpuIntrV);
                            oneRow = new DictionaryData ();
                            oneRow.put("metricName", hostRB.getString("CPU_INTERRUPT"));
                            oneRow.put("latestValue", cpuIntrV);
                        }
                        
                        // Adds whichever platform row was built in the branch above, keeping it
                        // third in the list.
                        curList.addItem(oneRow);
                        params.put("cpuUtil", cpuUtilV);
                        oneRow = new DictionaryData ();
                        oneRow.put("metricName", hostRB.getString("TOTAL"));
                        oneRow.put("latestValue", cpuUtilV);
                        curList.addItem(oneRow);
                        
                        // The timestamp is taken only when the values passed parsing, so a parse
                        // failure leaves showtime false.
                        lastLoadTime = rs.getComputeDate();
                        ServletContext svltCxt = (ServletContext)bajaCtx.getService(ServletContext.class, null);
                        
                        // The chart URL is the image servlet path plus monitoring/host, with
                        // params as its query values.
                        data.put("image", PageUtil.getDestination(
                        ImageUtil.getImageServletPath(svltCxt, bajaCtx.getServletRequest())
                        + "/" + "monitoring/host", null, params));
                    }
                } 
                catch (Exception e) 
                {
                    m_log.error (e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
            new Object[]{targetNamePage, ex.toString()});
        }
         }
        }
        
        // put page load time stamp
        if (lastLoadTime == null) 
        {
            data.put ("showtime", "false");
        } 
        else 
        {
            data.put ("showtime", "true");
            data.put ("timestamp",
                NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
        }
        if (ex == null) 
        {
            data.put ("node", "okNode");
            data.put ("row", curList);
        } 
        else 
        {
            data.put ("node", "errNode");
            data.put ("errMsg", errMsg);
        }
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostCPUDetailInfo: OUT");
        }
        
        return data;
    }
    
    /*
     * Page method for the CPU Utilization details.
     */
    public static DataObject getHostCPUUsageInfo (RenderingContext context, 
        String namespaceURI, 
        String name)
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostCPUUsageInfo: IN");
        }
        
        // Lists per-CPU time percentages from the CPUUsage metric, one row per CPU in metric
        // order, with no sorting and no thresholds.
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
        ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
        HttpServletRequest request = bajaCtx.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        Map pageContext = ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData ();
        String targetNamePage = page.getProperty ("target");
        String typeName = page.getProperty ("type");
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("target name: " + targetNamePage);
            m_log.debug ("target type: " + typeName);
        }
        
        EMDClient rc = null;
        String pageName = null;
        GenDataObjectList cpuList = new GenDataObjectList (false);
        Exception ex = null;
        String errMsg = "";
        Date lastLoadTime = null;
        
        ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);
        ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        data.put("title", MntrUtil.getFormattedPageTitle(request,
            hostRB.getString("CPU_USAGE")));
        data.put ("header", typeName + ": " +  targetNamePage);
        
        
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
        if (isSingleNodeMode) 
        {
            rc = EMDClient.createLocalEMDClient(svltCtx);
            pageName = "host/cpuUsage";
        } 
        else 
        {
            String emd = null;
            
            try 
            {
                emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
                rc = EMDClient.createRemoteEMDClient(emd);
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("Using EMD: " + emd);
                }
            } 
            catch (Exception e) 
            {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
            new Object[]{targetNamePage});
            }
            pageName = "monitoring/hostCPUUsage";
        }
        
        // Single-node refresh goes to host/cpuUsage, otherwise to monitoring/hostCPUUsage.
        data.put ("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage,
                                                                         typeName, pageContext, pageName, null));
        data.put ("refreshIcon",
            request.getContextPath() + "/" + "images/refresh.gif");
        
        // retrieve the metric data points
        if (ex == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
            }
            MetricResult rs = null;
            try 
            {
                rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "CPUUsage"),
                    false);
            } 
            catch (Exception e) 
            {
                m_log.error (e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
            new Object[]{targetNamePage});
            }
            if (ex == null) {
                try 
                {
                    TypeHeader th = rs.getTypeHdr();
                    Vector colH = th.getColTypes();
                    int colSize = (null != colH) ? colH.size() : 0;
                    // cpuNumber keys each row. User, system and idle are required, and at least
                    // one of wait and interrupt, which mirrors the platform split used when
                    // reading rows.
                    int keyCol = -1;
                    int userTCol = -1;
                    int systemTCol = -1;
                    int waitTCol = -1;
                    int idleTCol = -1;
                    int intrptTCol = -1;
                    for (int i=0; i < colSize; i++) 
                    {
                        ColType ctype = (ColType) colH.elementAt(i);
                        if ("cpuNumber".equals(ctype.getName())) 
                        {
                            keyCol = i;
                        } 
                        else if ("userTimePct".equals(ctype.getName())) 
                        {
                            userTCol = i;
                        } 
                        else if ("systemTimePct".equals(ctype.getName())) 
                        {
                            systemTCol = i;
                        } 
                        else if ("waitTimePct".equals(ctype.getName())) 
                        {
                            waitTCol = i;
                        } 
                        else if ("idleTimePct".equals(ctype.getName())) 
                        {
                            idleTCol = i;
                        } 
                        else if ("intrTimePct".equals(ctype.getName())) 
                        {
                            intrptTCol = i;
                        }
                    }
                    
                    /* Check that column keywords for calculating CPU Time in the page are found */
                    if (keyCol == -1 ||
                        userTCol == -1 ||
                        systemTCol == -1 ||
                        idleTCol == -1 ||
                        ((waitTCol == -1) && (intrptTCol == -1))) 
                    {
                        // The message lists every column index found, with -1 for a missing one,
                        // so the logged error shows which column the metric lacked.
                        throw new RuntimeException(
                                                "All required columns not found in metric result.  keycol=" +
                            keyCol + 
                            " userTCol=" + userTCol +
                            " systemTCol=" + systemTCol +
                            " idleTCol=" + idleTCol + 
                            " intrptTCol=" + intrptTCol +
                            " waitTCol=" + waitTCol);
                    }
                    
                    Vector rows = rs.getValueRows();
                    DictionaryData oneRow = null;
                    ValueRow row;
                    String keyV = null;
                    String userTV = null;
                    String systemTV = null;
                    // waitTV and intrptTV start empty. Each row reads only the one that matches
                    // the platform, and neither is part of the blank check below, so a missing
                    // wait or interrupt value still yields a row.
                    String waitTV = "";
                    String intrptTV = "";
                    String idleTV = null;
                    int size = rows.size();
                    for (int i=0; i < size; i++) 
                    {
                        row = (ValueRow) rows.elementAt(i);
                        
                        if (row != null) 
                        {
                            keyV = row.getValue(keyCol);
                            userTV = row.getValue(userTCol);
                            systemTV = row.getValue(systemTCol);
                            
                            if (Platform.getCurPlatform() != Platform.WINDOWS) 
                            {
                                waitTV = row.getValue(waitTCol);
                            } 
                            else 
                            {
                                intrptTV = row.getValue(intrptTCol);
                            }
                            idleTV = row.getValue(idleTCol);
                            // XXX skip the rows where we don't have values for all columns for now.
                            if ((keyV != null) &&
                                (userTV != null) &&
                                (systemTV != null) &&
					                	(idleTV != null) &&
                                (!keyV.trim().equals("")) &&
                                (!userTV.trim().equals("")) &&
                                (!systemTV.trim().equals("")) &&
                                (!idleTV.trim().equals(""))) 
                            {
                                // Each of the four time values gets a Dest link to the CPUUsage
                                // metric detail for this CPU number: the current view in
                                // single-node mode, byDay otherwise.
                                oneRow = new DictionaryData ();
                                oneRow.put("cpuNumber", keyV);
                                oneRow.put("userTime", userTV);
                                
                                if (isSingleNodeMode) 
                                {
                                    oneRow.put("userTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage",
                                    "userTimePct", 
                                    "current", 
                                    keyV, 
                                    true, false, "metrics/metricDetailCurrent", false));				    
                                } 
                                else 
                                {
                                    oneRow.put("userTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage",
                                    "userTimePct", 
                                    "byDay", 
                                    keyV, 
                                    true, false)); 
                                }
                                
                                oneRow.put("systemTime", systemTV);
                                
                                if (isSingleNodeMode) 
                                {
                                    oneRow.put("systemTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage",
                                    "systemTimePct", 
                                    "current", 
                                    keyV, 
                                    true, false, "metrics/metricDetailCurrent", false));				    
                                } 
                                else 
                                {
                                    oneRow.put("systemTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage",
                                    "systemTimePct", 
                                    "byDay", 
                                    keyV, 
                                    true, false)); 
                                }
                                
                                // Non-Windows rows carry waitTime and Windows rows carry cpuIntr;
                                // the ntHost flag set after the loop records which of the two the
                                // rows hold.
                                if (Platform.getCurPlatform() != Platform.WINDOWS) 
                                {
                                    oneRow.put("waitTime", waitTV);
                                    
                                    if (isSingleNodeMode) 
                                    {
                                        oneRow.put("waitTimeDest", 
                                        HostUtil.getMetricDetailUrl(
                                        context, 
                                        "CPUUsage", 
                                        "waitTimePct", 
                                        "current", 
                                        keyV, 
                                        true, false, "metrics/metricDetailCurrent", false));
                                    } 
                                    else 
                                    {
                                        oneRow.put("waitTimeDest", 
                                        HostUtil.getMetricDetailUrl(
                                        context, 
                                        "CPUUsage", 
                                        "waitTimePct", 
                                        "byDay", 
                                        keyV, 
                                        true, false)); 						
                                    }
                                }
                                else 
                                {
                                    oneRow.put("cpuIntr", intrptTV);
                                    
                                    if (isSingleNodeMode) 
                                    {
                                        oneRow.put("cpuIntrDest", 
                                        HostUtil.getMetricDetailUrl(
                                        context, 
                                        "CPUUsage", 
                                        "intrTimePct", 
                                        "current", 
                                        keyV, 
                                        true, false, "metrics/metricDetailCurrent", false));
                                    } 
                                    else 
                                    {
                                        oneRow.put("cpuIntrDest", 
                                        HostUtil.getMetricDetailUrl(
                                        context, 
                                        "CPUUsage", 
                                        "intrTimePct", 
                                        "byDay", 
                                        keyV, 
                                        true, false)); 						
                                    }
                                }
                                
                                oneRow.put("idleTime", idleTV);
                                
                                if (isSingleNodeMode) 
                                {
                                    oneRow.put("idleTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage", 
                                    "idleTimePct", 
                                    "current", 
                                    keyV, 
                                    true, false, "metrics/metricDetailCurrent", false));
                                } 
                                else 
                                {
                                    oneRow.put("idleTimeDest", 
                                    HostUtil.getMetricDetailUrl(
                                    context, 
                                    "CPUUsage", 
                                    "idleTimePct", 
                                    "byDay", 
                                    keyV, 
                                    true, false)); 
                                }
                                
                                // Rows are appended directly to cpuList in the order the metric
                                // returned them.
                                cpuList.addItem(oneRow);
                            }
                        }
                    }
                    lastLoadTime = rs.getComputeDate();
                } 
                catch (Exception e) 
                {
                    m_log.error (e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
                            new Object[]{targetNamePage, ex.toString()});
                }
            }
        }
        
        // put page load time stamp
        if (lastLoadTime == null) 
        {
            data.put ("showtime", "false");
        } 
        else 
        {
            data.put ("showtime", "true");
            data.put ("timestamp",
            NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
        }
				// Here ntHost is set on both the success and error paths, unlike the top processes
				// and paging methods.
				if (Platform.getCurPlatform() != Platform.WINDOWS) 
				{
				data.put ("ntHost", "false");
        } 
        else 
        {
            data.put ("ntHost", "true");
        }
        if (ex == null) 
        {
            data.put ("node", "okNode");
            data.put ("row", cpuList);
        } 
        else 
        {
            data.put ("node", "errNode");
            data.put ("errMsg", errMsg);
        }
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostCPUUsageInfo: OUT");
        }
        
        return data;
    }
    

/**
 * Page method for the "Paging Activity" metric details page
 */

public static DataObject getHostPagingActivityInfo(
        RenderingContext context,
        String namespaceURI,
        String name
        )
{
	if (m_log.isDebugEnabled())
	{
		m_log.debug("HostCurDetailDataObject.getHostPagingActivityInfo: IN");
	}

	BajaContext bajaCtx = BajaRenderingContext.getBajaContext (context);
	ServletContext svltCtx =(ServletContext) bajaCtx.getService
		(ServletContext.class, null);
	HttpServletRequest request = bajaCtx.getServletRequest();
	ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);
	// Localized placeholder put in place of any paging value that is missing or blank.
	String STRING_UNAVAILABLE = hostRB.getString("NOT_AVAILABLE");
	Page page = BajaRenderingContext.getPage (context);
        Map pageContext = ContextUtil.getContext(page);
	DictionaryData data = new DictionaryData();
	String targetNamePage = page.getProperty("target");
	String typeName = page.getProperty("type");

	if(m_log.isDebugEnabled())
	{
		m_log.debug("target name: " + targetNamePage);
		m_log.debug("target type: " + typeName);
	}

	EMDClient rc = null;
	String pageName = null;
	Exception ex = null;
	String errMsg ="";
	Date lastLoadTime = null;
	// Every paging field defaults to an empty string, so a column absent from the metric ends up
	// shown as the NOT_AVAILABLE text.
	String pgout = "";
	String ppgout = "";
	String pgfree = "";
	String pgscan = "";
	String ufsipf = "";
	String atch = "";
	String pgin = "";
	String ppgin = "";
	String pflt = "";
	String vflt = "";
	String slock = "";
    String cacheFlts = "";
    String writeCopyFlts = "";
    String transFlts = "";
    String PgFlts = "";
    String dZeroFlts = "";
	ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        data.put("title", MntrUtil.getFormattedPageTitle(request,
            hostRB.getString("PAGING_ACT_DETAIL")));
	data.put("header",typeName + ": " + targetNamePage);

	boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
	if (isSingleNodeMode)
	{
		rc = EMDClient.createLocalEMDClient(svltCtx);
		pageName = "host/pagingActivity";
	} else {
			String emd = null;

			try{
                emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
				rc = EMDClient.createRemoteEMDClient(emd);
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Using EMD: " + emd);
				}
			}
			catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(
					mntrRB.getString("ERR_OBTAIN_EMD_URL"),
					new Object[]{targetNamePage});
			}
		pageName = "monitoring/hostPagingActivity";
		}

	data.put("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage,
                                                                typeName, pageContext, pageName, null));
	data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

	if(ex == null)
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Begin EMD Access..");
		}

		MetricResult rs = null;
		try{
       		// Fetch the PagingActivity metric; a failure records ERR_OBTAIN_EMD_DATA and skips
       		// extraction.
       		rs=rc.getMetric(new MetricQuery(typeName, targetNamePage, "PagingActivity"),false);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(
					mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
					new Object[]{targetNamePage});
		}
		if(ex == null)
		{
			try{
				// A null result skips extraction: every field then shows the unavailable text and
				// no timestamp is set, but node is still okNode.
				if(rs !=null)
				{
					/* Create a hashtable of Column,Value pairs and get the value of required column keys */
	       			 Hashtable res  = HostUtil.getMetricColumnValues(rs);	
						// Non-Windows column names carry the PagingActivity prefix, and the
						// Windows names below do not. Page-in and page-out counts are read on
						// every platform.
						if(res.containsKey("PagingActivitypgout"))
						{
							pgout = (String)res.get("PagingActivitypgout");
						}
						if(res.containsKey("PagingActivityppgout"))
						{
							ppgout = (String)res.get("PagingActivityppgout");
						}	
						if(res.containsKey("PagingActivitypgin"))
                                                {
                                                        pgin = (String)res.get("PagingActivitypgin");
                                                }
						if(res.containsKey("PagingActivityppgin"))
                                                {
                                                        ppgin = (String)res.get("PagingActivityppgin");
                                                }
						// pgfree, pgscan, ufsipf, atch, pflt, vflt and slock are read only off
						// Windows; cacheFlts, dZeroFlts, PgFlts, transFlts and writeCopyFlts only
						// on Windows.
						if(Platform.getCurPlatform() != Platform.WINDOWS)
						{
							if(res.containsKey("PagingActivitypgfree"))
							{
								pgfree = (String)res.get("PagingActivitypgfree");
							}
							if(res.containsKey("PagingActivitypgscan"))
							{
								pgscan = (String)res.get("PagingActivitypgscan");
							}
							if(res.containsKey("PagingActivityufsipf"))
							{
								ufsipf = (String)res.get("PagingActivityufsipf");
							}
							if(res.containsKey("PagingActivityatch"))
							{
								atch = (String)res.get("PagingActivityatch");
							}
							if(res.containsKey("PagingActivitypflt"))
                                                	{
                                                        	pflt = (String)res.get("PagingActivitypflt");
                                                	}
							if(res.containsKey("PagingActivityvflt"))
                                                	{
                                                        	vflt = (String)res.get("PagingActivityvflt");
                                                	}
							if(res.containsKey("PagingActivityslock"))
                                                	{
                                                        	slock = (String)res.get("PagingActivityslock");
                                                	}
						}	
						else
						{
							if(res.containsKey("cacheFlts"))
                                                	{
                                                        	cacheFlts = (String)res.get("cacheFlts");
                                                	}
                                                	if(res.containsKey("dZeroFlts"))
                                                	{
                                                        	dZeroFlts = (String)res.get("dZeroFlts");
                                                	}
                                                	if(res.containsKey("PgFlts"))
                                                	{
                                                        	PgFlts = (String)res.get("PgFlts");
                                                	}
                                                	if(res.containsKey("transFlts"))
                                                	{
                                                        	transFlts = (String)res.get("transFlts");
                                                	}
                                                	if(res.containsKey("writeCopyFlts"))
                                                	{
                                                        	writeCopyFlts = (String)res.get("writeCopyFlts");
                                                	}
						}	

				//track last loaded timestamp
				lastLoadTime = rs.getComputeDate();
				}	

				// The eleven non-Windows keys are put on every platform, so on Windows the ones
				// never read show the unavailable text. The five Windows keys are put only on
				// Windows.
				if(pgout != null && !pgout.trim().equals(""))
				{
					data.put("pgout",pgout);
				}else{	
					data.put("pgout",STRING_UNAVAILABLE);	
				     }
				if(ppgout != null && !ppgout.trim().equals(""))
                                {
                                        data.put("ppgout",ppgout);
                                }else{
                                        data.put("ppgout",STRING_UNAVAILABLE);
                                     }
				if(pgfree != null && !pgfree.trim().equals(""))
                                {
                                        data.put("pgfree",pgfree);
                                }else{
                                        data.put("pgfree",STRING_UNAVAILABLE);
                                     }
				if(pgscan != null && !pgscan.trim().equals(""))
                                {
                                        data.put("pgscan",pgscan);
                                }else{
                                        data.put("pgscan",STRING_UNAVAILABLE);
                                     }
				if(ufsipf != null && !ufsipf.trim().equals(""))
                                {
                                        data.put("ufsipf",ufsipf);
                                }else{
                                        data.put("ufsipf",STRING_UNAVAILABLE);
                                     }
				if(atch != null && !atch.trim().equals(""))
                                {
                                        data.put("atch",atch);
                                }else{
                                        data.put("atch",STRING_UNAVAILABLE);
                                     }
				if(pgin != null && !pgin.trim().equals(""))
                                {
                                        data.put("pgin",pgin);
                                }else{
                                        data.put("pgin",STRING_UNAVAILABLE);
                                     }
				if(ppgin != null && !ppgin.trim().equals(""))
                                {
                                        data.put("ppgin",ppgin);
                                }else{
                                        data.put("ppgin",STRING_UNAVAILABLE);
                                     }
				if(pflt != null && !pflt.trim().equals(""))
                                {
                                        data.put("pflt",pflt);
                                }else{
                                        data.put("pflt",STRING_UNAVAILABLE);
                                     }
				if(vflt != null && !vflt.trim().equals(""))
                                {
                                        data.put("vflt",vflt);
                                }else{
                                        data.put("vflt",STRING_UNAVAILABLE);
                                     }
				if(slock != null && !slock.trim().equals(""))
                                {
                                        data.put("slock",slock);
                                }else{
                                        data.put("slock",STRING_UNAVAILABLE);
                                     }
						// Windows-only fault counters, each following the same rule of a blank or
						// null value becoming the unavailable text.
						if(Platform.getCurPlatform() == Platform.WINDOWS)
						{
	
							if(cacheFlts != null && !cacheFlts.trim().equals(""))
                                			{
                                        			data.put("cacheFlts",cacheFlts);
                                			}else{
                                        			data.put("cacheFlts",STRING_UNAVAILABLE);
                                     			}	
							if(writeCopyFlts != null && !writeCopyFlts.trim().equals(""))
                                			{
                                        			data.put("writeCopyFlts",writeCopyFlts);
                                			}else{
                                        			data.put("writeCopyFlts",STRING_UNAVAILABLE);
                                     			}
							if(transFlts != null && !transFlts.trim().equals(""))
                                			{
                                        			data.put("transFlts",transFlts);
                                			}else{
                                        			data.put("transFlts",STRING_UNAVAILABLE);
                                     			}
							if(PgFlts != null && !PgFlts.trim().equals(""))
                                			{
                                        			data.put("PgFlts",PgFlts);
                                			}else{
                                        			data.put("PgFlts",STRING_UNAVAILABLE);
                                     			}
							if(dZeroFlts != null && !dZeroFlts.trim().equals(""))
                                			{
                                        			data.put("dZeroFlts",dZeroFlts);
                                			}else{
                                        			data.put("dZeroFlts",STRING_UNAVAILABLE);
                                     			}
						}	
				
  			// ntHost is set only when extraction finishes without an exception; on the error path
  			// the key is absent.
  			if(Platform.getCurPlatform() != Platform.WINDOWS)
	  			{data.put("ntHost", "false");}
				else
				{data.put("ntHost", "true");}

		    }
			catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
					new Object[]{targetNamePage, ex.toString()});
			}
	 	}
	}

	// put page load time stamp
	if(lastLoadTime == null)
	{
		data.put("showtime", "false");
	}
	else
	{
		data.put( "showtime","true");
		data.put("timestamp",NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
	}

	// There is no row list here: the paging values are top-level keys of the dictionary, so only
	// the node and errMsg keys follow.
	if(ex == null)
	{
		data.put("node","okNode");
	}else{
		data.put("node","errNode");
		data.put("errMsg", errMsg);
	     }

	if(m_log.isDebugEnabled())
	{
		m_log.debug("HostCurDetailDataObject.getHostPagingActivityInfo: OUT");
	}
	return data;

}

/**
 * Page method for the "Logon Users" metric details page
 */

public static DataObject getHostUsersInfo(
        RenderingContext context,
        String namespaceURI,
        String name
        )
{
	if (m_log.isDebugEnabled())
	{
		m_log.debug("HostCurDetailDataObject.getHostUsersInfo: IN");
	}

	// Lists each user with its number of logons from the Users metric. There are no thresholds and
	// no links, and rows stay in metric order.
	BajaContext bajaCtx = BajaRenderingContext.getBajaContext (context);
	ServletContext svltCtx =(ServletContext) bajaCtx.getService
		(ServletContext.class, null);
	HttpServletRequest request = bajaCtx.getServletRequest();
	Page page = BajaRenderingContext.getPage (context);
        Map pageContext = ContextUtil.getContext(page);
	DictionaryData data = new DictionaryData();
	String targetNamePage = page.getProperty("target");
	String typeName = page.getProperty("type");

	if(m_log.isDebugEnabled())
	{
		m_log.debug("target name: " + targetNamePage);
		m_log.debug("target type: " + typeName);
	}

	EMDClient rc = null;
	String pageName = null;
	GenDataObjectList userList = new GenDataObjectList(false);
	Exception ex = null;
	String errMsg ="";
	Date lastLoadTime = null;
        ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);

	data.put( "title", MntrUtil.getFormattedPageTitle
                  (request, hostRB.getString("LOGON_USER")));
	data.put("header",typeName + ": " + targetNamePage);

	boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
	// Single-node refresh goes to host/users, otherwise to monitoring/hostUsers.
	if (isSingleNodeMode)
	{
		rc = EMDClient.createLocalEMDClient(svltCtx);
		pageName = "host/users";
	} else {
			String emd = null;

			try{
                emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
				rc = EMDClient.createRemoteEMDClient(emd);
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Using EMD: " + emd);
				}
			}
			catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(
					mntrRB.getString("ERR_OBTAIN_EMD_URL"),
					new Object[]{targetNamePage});
			}
		pageName = "monitoring/hostUsers";
	       }

	data.put("refreshUrl", TargetUtil.getDestination(request, page, targetNamePage,
                                                                typeName, pageContext, pageName, null));
	data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

	if(ex == null)
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Begin EMD Access..");
		}

		MetricResult rs = null;
		try{
       		rs=rc.getMetric(new MetricQuery(typeName, targetNamePage, "Users"),false);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(
					mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
					new Object[]{targetNamePage});
		}
		if(ex == null)
		{
			try{
				 TypeHeader th = rs.getTypeHdr();
                                 Vector colH = th.getColTypes();
                                 int colSize = (colH != null)?colH.size():0;
                                 // user is the key column and numLogons the count; both are
                                 // required by the header check.
                                 int keyCol = -1;
                                 int numLogonsCol = -1;
                                 for(int i=0;i<colSize;i++)
                                 {
                                        ColType ctype = (ColType)colH.elementAt(i);
                                        if("user".equals(ctype.getName()))
                                        {
                                                keyCol = i;
                                        }else if("numLogons".equals(ctype.getName()))
                                        {
                                                numLogonsCol = i;
                                         }
                                 }

				/* Check that column keywords for calculating Logon Users in the page are found */
                                 if(keyCol == -1 ||
                                       numLogonsCol == -1)
                                 {
                                         throw new RuntimeException("All required columns not found in metric result.");
                                 }


				Vector rows = rs.getValueRows();
                                DictionaryData oneRow = null;
				ValueRow row;
                                String keyV = null;
                                String numLogonsV = null;
                                // A null row vector is treated as zero rows, giving an empty list
                                // that still has a timestamp.
                                int size = (rows != null)?rows.size():0;
                                for(int i=0;i<size;i++)
                                {
                                        row=(ValueRow)rows.elementAt(i);
                                        if(row != null)
                                        {
                                                // Rows with a blank user or count are skipped. The
                                                // values are put as strings without parsing, so a
                                                // non-numeric count is shown as it came.
                                                keyV = row.getValue(keyCol);
                                                numLogonsV = row.getValue(numLogonsCol);
						// XXX skip the rows where we don't have values for all columns for now.
                                                if((keyV != null)  &&
                                                   	(numLogonsV!=null)  &&
							(!keyV.trim().equals(""))  &&
                                                   	(!numLogonsV.trim().equals(""))
						) {
                                                	oneRow = new DictionaryData();
                                                	oneRow.put("user",keyV);
                                                	oneRow.put("numLogons",numLogonsV);
                                                	userList.addItem(oneRow);
                                        	  	}
						}
						}
                                 //track last loaded timestamp
                                 lastLoadTime = rs.getComputeDate();

		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
				new Object[]{targetNamePage, ex.toString()});
		}
	 }
	}

	// put page load time stamp
	if(lastLoadTime == null)
	{
		data.put("showtime", "false");
	}
	else
	{
		data.put( "showtime","true");
		data.put("timestamp",NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
	}

	if(ex == null)
	{
		data.put("node","okNode");
		data.put("row",userList);
	}else{
		data.put("node","errNode");
		data.put("errMsg", errMsg);
	     }

	if(m_log.isDebugEnabled())
	{
		m_log.debug("HostCurDetailDataObject.getHostUsersInfo: OUT");
	}
	return data;

}
  	/**
     * Page method for the disk groups of the ASM instance on a host.
     */

public static DataObject getHostDiskgroupsInfo (RenderingContext context,
    String namespaceURI,
    String name)
    {

    	if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostDiskgroupsInfo: IN");
        }
    	
        // Reports ASM disk group usage for a host. It finds the ASM instance on the host in the
        // repository, reads that instance's thresholds and DiskGroup_Usage metric through the
        // host's EMD, and links each group to its ASM disk group page and its metric details.
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(context);
        ServletContext svltCtx = (ServletContext)bajaCtx.getService(ServletContext.class, null);
        HttpServletRequest request = bajaCtx.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData ();
        String targetNamePage = page.getProperty ("target");
        String typeName = page.getProperty ("type");
        
        if (m_log.isDebugEnabled()) {
        m_log.debug ("target name: " + targetNamePage);
        m_log.debug ("target type: " + typeName);
    	}
        // These start empty and stay so when no ASM instance row is found.
        String osmTargetName = "";
        String metadataVersion = "";
        String osmVersion = "";
        
        EMDClient rc = null;
        String pageName = null;
        Vector tmpFSList = new Vector ();
        GenDataObjectList fsList = new GenDataObjectList (false);
        Exception ex = null;
        String errMsg = "";
        Date lastLoadTime = null;
        ResourceBundle hostRB = NLSUtil.getBundle(
            HostResourceBundle.class.getName(), request);
        ResourceBundle mntrRB = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);
        
        data.put("title", MntrUtil.getFormattedPageTitle(request,
            hostRB.getString("ALL_DISKGROUPS")));
        data.put ("header", typeName + ": " + targetNamePage);
        
    	boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(svltCtx);
    	// EMD selection sits in a single try here. No refresh URL is built, and pageName is reused
    	// later for each row's disk group link.
    	try 
    	{
	    	if (isSingleNodeMode) 
	    	{
	            rc = EMDClient.createLocalEMDClient(svltCtx);
	            data.put ("singleNode", "true");
	        } 
	    	else 
	    	{
	            String emd = null;
	            data.put ("singleNode", "false");
                
	    		emd = EMDLocator.locateEMD(bajaCtx, targetNamePage, typeName);
	            rc = EMDClient.createRemoteEMDClient(emd);

	            if (m_log.isDebugEnabled()) 
	            {
	                m_log.debug("Using EMD: " + emd);
	            }
	    	}
    	} 
    	catch (Exception e) 
    	{
            m_log.error (e.getMessage(), e);
            ex = e;
            errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_URL"),
        		new Object[]{targetNamePage});
    	}

    	// Retrieve the ASM instance on this host with its metadata and ASM versions
    	PreparedStatement stmt = null;
	    ResultSet result = null;
	
    	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (bajaCtx,
			ConnectionService.class.getName());
        // conn is declared outside the try because the threshold query later reuses the same
        // connection.
        Connection conn = null;
    	
    	try 
		{
            conn = connSrv.getConnection(bajaCtx.getServletRequest());
			
            // Looks up osm_instance targets whose host_name equals this page's target name, joined
            // to their Version property of type INSTANCE or DYNAMICINSTANCE. The :1 placeholder is
            // bound by position 1, and only the first result is used.
            stmt = conn.prepareCall("SELECT target_name, type_meta_ver, property_value FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_type = 'osm_instance' AND t.host_name = :1 AND t.target_guid = p.target_guid AND p.property_name = 'Version' AND (p.property_type = 'INSTANCE' OR p.property_type = 'DYNAMICINSTANCE')");
			stmt.clearParameters();
			stmt.setString(1,targetNamePage);
			result = stmt.executeQuery();
			if (result.next()) 
			{
				osmTargetName = result.getString(1);
				metadataVersion = result.getString(2);
                osmVersion = result.getString(3);
				if(m_log.isDebugEnabled())
				{
					m_log.debug("ASM target : " + (osmTargetName != null ? osmTargetName : "<unknown>"));
					m_log.debug("metadataVersion : " + (metadataVersion != null ? metadataVersion : "<unknown>"));
					m_log.debug("    ASM version : " + (osmVersion != null ? osmVersion : "<unknown>"));
				}
			}
		}
		catch (Exception e) 
		{
		     // A repository failure here sets ex and uses the raw exception message as errMsg, so
		     // the page ends on the error node without a localized text.
		     m_log.error (e.getMessage(), e);
	         ex = e;
	         errMsg = e.getMessage();
		} finally {
			JDBCUtil.close(stmt, result);	
        }
    	
        boolean useSafe = false;
        
		// useSafe is true only when VersionUtil.compareVersion finds the instance metadata version
		// above 1.0 and the ASM version above 10.1. showUsableSpace records that choice.
		if ((VersionUtil.compareVersion(metadataVersion, "1.0") > 0) && (VersionUtil.compareVersion(osmVersion, "10.1") > 0))
		{	
			useSafe = true;
			data.put ("showUsableSpace", "true");
		} 
		else 
		{
			data.put ("showUsableSpace", "false");
		}
		
		
        // retrieve the thresholds for the metric
        boolean hasThreshold = false;
        // Unlike the disk activity and file system methods, thresholds here are read fresh on each
        // call, with no session cache.
        double warning = 0.0;
        double critical = 0.0;
        
        // The threshold query runs only when everything so far succeeded and an ASM instance name
        // was found. It reuses conn and the same stmt and result variables.
        if (ex == null && !osmTargetName.trim().equals(""))
        {
            bajaCtx.getServletRequest().getSession();

				try {	

	                stmt = conn.prepareStatement ("select thr.warning_threshold, thr.critical_threshold, " +
                        "thr.num_occurences " + 
                        " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " + 
                        " tgt.target_name= ? and tgt.target_type=? and " + 
                        " tgt.target_type = met.target_type and " + 
                        " met.metric_name = ? and met.metric_column = ? and " +
                        " met.metric_guid = thr.metric_guid and " + 
                        " tgt.target_guid = thr.target_guid   " +
                        " AND met.type_meta_ver = tgt.type_meta_ver  " +
                        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')  "+
                        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')  "+
                        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')  "+
                        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')  "+
                        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
                            
                            stmt.clearParameters();
                            stmt.setString(1, osmTargetName);
                            stmt.setString(2, "osm_instance");
                            // The threshold column follows useSafe, either safe_percent_used or
                            // percent_used, matching the usage column chosen from the metric
                            // below.
                            stmt.setString(3, "DiskGroup_Usage");
                            
                            if (useSafe) 
                            {
                            	stmt.setString(4, "safe_percent_used");
                            } 
                            else 
                            {
                            	stmt.setString(4, "percent_used");
                            }
                            
                            result = stmt.executeQuery();
                            
                            ResultSetMetaData metadata = result.getMetaData();
                            int colcnt = metadata.getColumnCount();
                            
                            if ( m_log.isDebugEnabled () )
                            {
                                m_log.debug( " Column count : " + colcnt);
                            }
                            
                            int wIndx = result.findColumn ("warning_threshold");
                            int cIndx = result.findColumn ("critical_threshold");
                            
                            if (result.next()) 
                            {
                            	warning = result.getDouble (wIndx);
                            	critical = result.getDouble (cIndx);
                                if (m_log.isDebugEnabled())
                                {
                                	m_log.debug("Warning : " + warning + " crit : " + critical);
                                }
                                if (warning != 0.0 && critical != 0.0) 
                                {
                                    hasThreshold = true;
                                }
                            }
                        } 
                    	catch (Exception e) 
                    	{
                    		// Threshold errors are only logged; the groups are still listed, with
                    		// the unknown severity image.
                    		m_log.error (e.getMessage(), e);
                    	} 
	                    finally 
	                    {
	                        JDBCUtil.close(stmt, result);
	                    }
                }
        
        // retrieve the metric data points
        if (ex == null) 
        {
        	if (m_log.isDebugEnabled())
        	{
                m_log.debug("Begin EMD Access..");
        	}
        	MetricResult rs = null;
        	try {
        		// The metric is fetched for the ASM instance, not for the host target, even though
        		// the EMD client was chosen for the host.
        		rs = rc.getMetric(new MetricQuery("osm_instance", osmTargetName, "DiskGroup_Usage"),false);
        	}
        	catch (Exception e) 
        	{
        		m_log.error (e.getMessage(), e);
        		ex = e;
        		errMsg = MessageFormat.format(mntrRB.getString("ERR_OBTAIN_EMD_DATA"),
                        new Object[]{targetNamePage});
            }
        	if (ex == null) {
                try {
                	TypeHeader th = rs.getTypeHdr();
                	Vector colH = th.getColTypes();
		    		int colSize = (null != colH) ? colH.size() : 0;
                    int keyCol = -1;
                    int sizeCol = -1;
                    int totalSizeCol = -1;
                    int pctCol = -1;
                    int freeCol = -1;
                    // Column choice depends on useSafe. total_mb is always the totalSize column,
                    // and also the size column when useSafe is false. With useSafe true, size,
                    // percent used and free come from usable_total_mb, safe_percent_used and
                    // usable_file_mb; otherwise from total_mb, percent_used and free_mb.
                    for (int i=0; i < colSize; i++) 
		    		{
		        		ColType ctype = (ColType) colH.elementAt(i);
		        		if ("dg_name".equals(ctype.getName())) 
		        		{
		            		keyCol = i;
		       			} 
		        		else if ("total_mb".equals(ctype.getName())) 
		        		{
		        			totalSizeCol = i;

		        			if (!useSafe)
		        				sizeCol = i;

		        		}
		        		else if (useSafe)
		        		{
		        			if ("usable_total_mb".equals(ctype.getName())) 
				        		sizeCol = i;
		        			else if ("safe_percent_used".equals(ctype.getName()))
				        		pctCol = i;
		        			else if ("usable_file_mb".equals(ctype.getName()))
				        		freeCol = i;
		                } 
		                else if ("percent_used".equals(ctype.getName())) 
		                {
		                    pctCol = i;
		                } 
		                else if ("free_mb".equals(ctype.getName())) 
		                {
		                    freeCol = i;
		                } 
		            }
		    			
		    		/* Check that column keywords for calculating the disk group usage in the page are found */
		    		if (keyCol == -1 ||
		        		sizeCol == -1 ||
		        		pctCol == -1) 
		    		{
		        		// The dg_name, size and percent columns are required; the free column is
		        		// checked per row instead.
		        		throw new RuntimeException("All required columns not found in metric result.");
		    		}
		
		    		Vector rows = rs.getValueRows();
		            DictionaryData oneRow = null;
		            ValueRow row;
		            String keyV = null;
		            String sizeV = null;
		            String pctV = null;
		            String usedV = null;
		            String freeV = null;
		            String totalSizeV = null;
		    	
		            int size = rows.size();
		            for (int i=0; i < size; i++) 
		            {
		        		row = (ValueRow) rows.elementAt(i);
		        		if (row != null) 
		        		{
		            		keyV = row.getValue(keyCol);
		            		sizeV = row.getValue(sizeCol);
		            		pctV = row.getValue(pctCol);
		            		// A missing free column gives a null freeV, which fails the row filter
		            		// below and drops every row.
		            		freeV = (freeCol != -1) ? row.getValue(freeCol) : null;
		            		usedV = "";
		            		totalSizeV = row.getValue(totalSizeCol);
		
		            		if ((keyV != null) &&
		              			(sizeV != null) &&
		                		(pctV != null) &&
		               			(!keyV.trim().equals("")) &&
		               			(!sizeV.trim().equals("")) &&
		                		(!pctV.trim().equals("")) &&
		                		(freeV != null) &&
		                		(!freeV.trim().equals(""))) {
		                    
		                    // XXX skip the rows where we don't have values for all columns for now.
		                    // round numbers to 2 decimal places
		                    double usedPctVal = -1;
		                    double usedVal = -1;
		                    double freeVal = -1;
		                    double sizeVal = -1;
		                    double totalSizeVal = -1;
		                    String usedPctV = "";
		    
		                    try 
		                    {
		                    	// Used space is derived as size minus free: size 1000.456 and free
		                    	// 250.1 give 750.356, shown as 750.36, while the size itself shows
		                    	// as 1000.46.
		                    	sizeVal = Double.parseDouble(sizeV);
		                    	sizeV = (Math.rint(sizeVal * 100)/100) + "";
		    
		                    	freeVal =  Double.parseDouble(freeV);
		                    	freeV =  (Math.rint(freeVal * 100)/100) + "";
		                    	usedVal = sizeVal - freeVal;
		                    	usedV =  (Math.rint(usedVal * 100)/100) + "";
		    
		                    	usedPctVal = Double.parseDouble(pctV);
		                    	// The percentage comes straight from the metric and is rounded to
		                    	// a whole number for pctUsed; for example 72.5 becomes 72 because
		                    	// Math.rint rounds halves to even.
		                    	usedPctV = ((int)Math.rint(usedPctVal)) + "";
		
		                    	totalSizeVal = Double.parseDouble(totalSizeV);
		                    	totalSizeV = (Math.rint(totalSizeVal * 100)/100) + "";
		                	} 
		                    catch (NumberFormatException e) 
		                    {
		                    	sizeVal = -1;
		                    	usedPctVal = -1;
		                    	usedVal = -1;
		                	}
		
		            		// A parse failure resets size, percent and used to -1, and the row is
		            		// dropped.
		            		if (sizeVal != -1 && 
		                		usedPctVal != -1 &&
		                		freeVal != -1) {
		            			
		            			oneRow = new DictionaryData ();
		            			String severityImage = null;
		            			String severityImageDesc = null;
		
		            			// Disk group bands are inclusive. With warning 80 and critical 90,
		            			// 90 percent used gets code 25, 80 gets code 20 and 79 gets code
		            			// 15. Without thresholds, the unknown image and the UNKNOWN_STATUS
		            			// label are used.
		            			if (hasThreshold)
		            			{
		            				if (usedPctVal >= critical)
		            				{
		            					severityImage = MetricUtil.getSeverityIconDest(request, 25);
		            					severityImageDesc = MetricUtil.getSeverityLabel(request, 25);
		            				}
		            				else if (usedPctVal >= warning)
		            				{
		            					severityImage = MetricUtil.getSeverityIconDest(request, 20);
		            					severityImageDesc = MetricUtil.getSeverityLabel(request, 20);
		            				}
		            				else
		            				{
		            					severityImage = MetricUtil.getSeverityIconDest(request, 15);
		            					severityImageDesc = MetricUtil.getSeverityLabel(request, 15);
		            				}
		            			}
		            			else
		            			{
		            				severityImage = BajaUtil.getContextPath(bajaCtx, "images/unknown.gif");
		            				severityImageDesc = mntrRB.getString("UNKNOWN_STATUS");
		            			}
		
		            			// The severity image and label are added only when not in
		            			// single-node mode.
		            			if (!isSingleNodeMode) 
		            			{
		            				oneRow.put("severity", severityImage);
		            				oneRow.put("severityDesc", severityImageDesc);
		            			}
		            			
		            			oneRow.put("diskgroup", keyV);
		                
		                        
		                        oneRow.put("free", freeV);
		                        oneRow.put("used", usedV);
		                    	oneRow.put("size", sizeV);
		                    	oneRow.put("totalSize", totalSizeV);
		                	
		                        // The disk group link targets the console's database/osm/diskGroup
		                        // page with event edit and oname set to the group name, for the
		                        // ASM instance target.
		                        HashMap params = new HashMap();
		                    	params.put("target",osmTargetName);
		                    	params.put("type","osm_instance");
		                        params.put("event","edit");
                            	params.put("oname",keyV); 
                            	pageName = URLUtil.getURL(EMServletUtil.getConsoleServletPath(svltCtx) + "/" + "database/osm/diskGroup",params);
		                        // props describe the metric details page for this group and the
		                        // chosen percent column over the byDay period, and are resolved
		                        // through IntegrationManager under METRIC_DETAILS.
		                        HashMap props = new HashMap();
		                        props.put("target",osmTargetName);
		                        props.put("type", "osm_instance");
		                        props.put("metric", "DiskGroup_Usage");
		                        
		                        if (useSafe) 
		                        {
		                        	props.put ("metricColumn", "safe_percent_used");
		                        } 
		                        else 
		                        {
		                        	props.put ("metricColumn", "percent_used");
		                        }
		                                
		                        if(keyV !=null)
		                        {
		                        	props.put("keyValue",keyV);
		                        }
		                        props.put("timePeriod", "byDay");
                                
		                    	oneRow.put("availPctDest", 
		                    				IntegrationManager.getPageURL(svltCtx, 
		                    						request, 
		                    						"METRIC_DETAILS", 
		                    						props));
		                    	oneRow.put ("diskgroupDest", pageName);
		                    	oneRow.put("pctUsed", usedPctV);
		                    	// Cigar.getCigarData receives the unrounded used value as a string
		                    	// and the rounded size. The row is then placed by
		                    	// HostUtil.sortInsert on pctUsed.
		                    	Cigar.getCigarData(bajaCtx, oneRow, Double.toString(usedVal),
		                    			sizeV);
		            			HostUtil.sortInsert(tmpFSList, oneRow, "pctUsed");
		                        
		                	}
		            	}
		        	}
		    		}
		        	lastLoadTime = rs.getComputeDate();
                } 
        	catch (Exception e) 
        	{
        		m_log.error (e.getMessage(), e);
        		ex = e;
        		errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
        				new Object[]{targetNamePage, ex.toString()});
        	}

        	}
        	
        	
         }
    	
        // put page load time stamp
        if (lastLoadTime == null) 
        {
            data.put ("showtime", "false");
        } 
        else 
        {
            data.put ("showtime", "true");
            data.put ("timestamp",
                NLSUtil.getFormattedDate(bajaCtx, lastLoadTime));
        }
        
        // The okNode branch also requires errMsg to be empty; every assignment of errMsg above
        // also sets ex.
        if (ex == null && (errMsg == null || errMsg.length() == 0)) 
        {
            data.put ("node", "okNode");

            // Every collected disk group row is published, with no truncation.
            int numRow = tmpFSList.size();
            
            for (int i=0; i < numRow; i++) 
            {
                fsList.addItem((DictionaryData)tmpFSList.elementAt(i));
            }
            data.put ("row", fsList);
        } 
        else 
        {
            data.put ("node", "errNode");
            data.put ("errMsg", errMsg);
        }
        
        if (m_log.isDebugEnabled()) {
            m_log.debug ("HostCurDetailDataObject.getHostDiskgroupsInfo: OUT");
        }
        
        return data;
    }        

}

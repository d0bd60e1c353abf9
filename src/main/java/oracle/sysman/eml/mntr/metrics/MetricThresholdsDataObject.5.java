package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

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
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import org.xml.sax.SAXException;

/**
 * Static event handlers and data providers for the metric thresholds pages. The copy thresholds
 * target table is kept per target name and type in a cached map under "tableDataKey".
 */
public class MetricThresholdsDataObject implements Constants
{
  /**
	* Keeps the selections the user has made in the selected targets table
	* (in copyTo mode) in the cache, stores the event in the session and
	* redirects to the targetSelection page.
	*/   
	public static EventResult addTargets(BajaContext context, Page page, PageEvent event)
	{
		HttpServletRequest request = context.getServletRequest();
		GenDataObjectList tableData = null;
		HashMap pageProperties = null;
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String copyMode = page.getProperty("copyMode");
		if (copyMode.equals("copyTo"))
		{
			String copyThresholdsCacheName = 
				getCopyThresholdsPageCacheName(targetName, targetType);

			HashMap copyThresholdsCacheData = 
				(HashMap)getCachedObject(context, copyThresholdsCacheName);
			if (copyThresholdsCacheData == null)
			{
				// first time in the page.
				copyThresholdsCacheData = new HashMap();
			}
			else
			{
				// We already have been in the page for the first time.
				tableData = (GenDataObjectList)copyThresholdsCacheData.get("tableDataKey");
			}
			
			// When we come to this page we want to keep the changes (if any) 
			// the user has made till now and revert back to the copyTo page
			if(tableData != null)
			{
				String tableLengthString = event.getParameter("selectedTargetsTable:length");

				if (tableLengthString != null && 
					tableLengthString.trim().length() > 0)
				{		
					int tableLength = Integer.parseInt(tableLengthString);
					// selectedInt is declared outside the loop and keeps its last parsed value. A
					// row is marked only when that value equals its own index, and rows are never
					// set to "false" here, so earlier selections stay.
					int selectedInt = -1;
					String selected = "";
					String radioButtonSelection = "";
					for(int i = 0; i < tableLength; i++)
					{
						selected = 
							request.getParameter("selectedTargetsTable:selected:"+i);
						radioButtonSelection = 
							event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
						DictionaryData rowData =
							(DictionaryData)tableData.getItem(i);
						// Getting checkbox selection from httpservlet Request						
						if (selected != null && selected.trim().length() > 0)
						{
							selectedInt = Integer.parseInt(selected);
						}
						
						// setting the check box selection appropritly.
						if (selectedInt == i)
						{
							rowData.updateValue(null, "selected", "true");
						}
						
						// setting the radio button selection appropritly.
						if (radioButtonSelection.equals("0"))
						{
							rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
							rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
						}
						else if (radioButtonSelection.equals("1"))
						{
							rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
							rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
						}								
					}
				}
				
				// The edited table is written back under the same cache key with the longest
				// lifetime, so the user's choices are still there after the round trip through the
				// target selection page.
				copyThresholdsCacheData.put("tableDataKey", tableData);
				setCachedObject(
					context, copyThresholdsCacheName, 
					copyThresholdsCacheData, Long.MAX_VALUE);
			}
			
			// Now we are forwarding the request to the targetSelection page from copyTo page
			pageProperties = new HashMap(3);
			pageProperties.put("target", targetName);
			pageProperties.put("type", targetType);
			pageProperties.put("copyMode", copyMode);
		}
		else if (copyMode.equals("copyFrom"))
		{
			String selectCopyOption = "";
			String copyRadioButton = event.getParameter("copyRadioButton");
			// A missing radio value counts as "0" (single target copy); any other value means copy
			// all.
			if (copyRadioButton == null)
			{
				copyRadioButton = "0";
			}
			if (copyRadioButton.equals("0"))
			{
				selectCopyOption = "singleTargetCopy";
			}
			else
			{
				selectCopyOption = "copyAll";
			}
			
			String searchString = event.getParameter("searchStringCopyFrom");
			
			pageProperties = new HashMap(5);
			pageProperties.put("target", targetName);
			pageProperties.put("type", targetType);
			pageProperties.put("copyMode", copyMode);
			pageProperties.put("selectCopyOption", selectCopyOption);
			pageProperties.put("searchStringCopyFrom", searchString);
		}

		HashMap eventParams = new HashMap(1);
		eventParams.put("event", "doLoad");

		String targetSelectionPageName = 
			BajaUtil.getServletContextPath(context, "monitoring/targetSelection");
		String targetSelectionPageURL = 
			URLUtil.getURL(targetSelectionPageName, pageProperties, eventParams);
			
		// The redirect starts a new request, so the current event is kept in the session under
		// "pageEvent" rather than in request attributes.
		HttpSession session = request.getSession();
		session.setAttribute("pageEvent", event);
		
		Page newPage = RedirectUtils.getRedirectPage(targetSelectionPageURL);
		return new UIEventResult(newPage);
	}

	/**
	 * Applies the posted checkbox and radio states to the cached table, drops the checked rows,
	 * stores the shorter list back in the cache and reloads the page.
	 */
	public static EventResult removeTargets(
		BajaContext bajaContext, Page page, PageEvent event)
	{
		GenDataObjectList tableData = null;
		ArrayList targetsInCache = null;
		int numberOfTargetsInCache = -1;
		int tableLength = -1;
		
		String currentTargetName = page.getProperty("target");
		String currentTargetType = page.getProperty("type");
		String cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);

		HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);
		if (cacheData != null)
		{
			tableData = 
				(GenDataObjectList)cacheData.get("tableDataKey");
		}

		// When we come to this page we want to keep the changes (if any) 
		// the user has made till now and then based on the user's selection
		// we want to remove all the selected targets.
		
		String tableLengthString = 
			event.getParameter("selectedTargetsTable:length");

		if (tableLengthString != null && 
			tableLengthString.trim().length() > 0)
		{
			String selectedString = "";
			String radioButtonSelection = "";
			int selected = -1;
			int counter = 0;
			tableLength = Integer.parseInt(tableLengthString);
			for(int i = 0; i < tableLength; i++)
			{
				selectedString = 
					event.getParameter("selectedTargetsTable:selected:"+i);
				radioButtonSelection = 
					event.getParameter("selectedTargetsTable:copyOptionRadioButton:"+i);
				DictionaryData rowData =
					(DictionaryData)tableData.getItem(i);

				// Putting a default value which means this is not selected 
				// for removing from the list.
				rowData.updateValue(null, "selected", "false");
					
				if (selectedString != null && 
					selectedString.trim().length() > 0)
				{
					selected = Integer.parseInt(selectedString);
					
					// Yes this checkbox is selected
					if (selected == i)
					{
						// This is the selected checkbox which means this record
						// will be selected for removal on the remove action.
						rowData.updateValue(null, "selected", "true");
					}
					// This checkbox is not selected
					else
					{
						rowData.updateValue(null, "selected", "false");
					}
				}
				else
				{
					rowData.updateValue(null, "selected", "false");
				}
								
				// setting the radio button selection appropritly.
				if (radioButtonSelection.equals("0"))
				{
					rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
					rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
				}
				else if (radioButtonSelection.equals("1"))
				{
					rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
					rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
				}								
			}
		}

		GenDataObjectList newList = 
			new GenDataObjectList(true, 3);
		// Keeps only rows whose "selected" value is "false". Each row must hold a String under
		// "selected", so rows not updated above must already carry one.
		for (int j = 0; j < tableData.getMax(); j++)
		{
			DictionaryData finalRowData =
				(DictionaryData)tableData.getActualItem(j);
				
			String selection = (String)finalRowData.selectValue(null, 
				"selected");
				
			if (selection.equals("false"))
			{
				newList.addItem(finalRowData);
			}
		}
		
		tableData = newList;
		cacheData.put("tableDataKey", tableData);
		setCachedObject(bajaContext, cacheName, 
				cacheData, Long.MAX_VALUE);

		// The page is reloaded so that the shortened list is rendered.
		return doLoad(bajaContext, page, event);
	}
	
	/**
	 * 	getSelectedTargetsData
	 * 
	 * 	return the target selected for coping the targets.
	 */
	public static DataObject getSelectedTargetsData(
			RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.getSelectedTargetsData(): IN");
		}

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);
		
		ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
			request);
		
		String targetName = URLUtil.decode(page.getProperty("target"));
		String targetType = URLUtil.decode(page.getProperty("type"));
		String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
		
		HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);
		
		// Column information
		ColumnInfo columnInfoArray[] =	new ColumnInfo[2];
		columnInfoArray[0] = 
				new ColumnInfo(
					mntrBundle.getString("NAME_COLHDR_LABEL"), 
					new NamedStringComparator("targetName"), true);
		columnInfoArray[1] = 
				new ColumnInfo(
					mntrBundle.getString("COPY_OPTIONS"), 
					null, false);
					
		if (cacheData == null)
		{
			//
			// View page is used by a user for the first time.
			// Populate the table with default values.
			//
			cacheData = new HashMap();
			list = new GenDataObjectList();
			list.setBlockSize(10);
			list.setColumnInfo(columnInfoArray);
			data.put("column", list.getColumnData());
			data.put("node", "okNode");
			data.put("row", list);
		}
		// We have data for the table in cache
		if (cacheData != null)
		{
			list = (GenDataObjectList)cacheData.get("tableDataKey");
			if (list != null)
			{
				list.setBlockSize(10);
				list.setColumnInfo(columnInfoArray);

				// get the column parameter and the sort value from page
				// so we know which column the user has clicked on.
				String sortValue = page.getProperty("value");
				String sortState = page.getProperty("state");

				if (sortValue != null)
				{
					int columnIndex = getSortColumn(sortValue);
					// The direction is the inverse of what getSortState reports for the page's
					// state. It is used only when a non-blank state was sent; a blank state uses
					// the list's default sort for that column.
					boolean ascending =  ! getSortState(sortState);
					if( sortState == null || "".equals( sortState.trim() ) )
					{
						list.sort(columnIndex);
					}
					else
					{
						list.sort(columnIndex, ascending);
					}					
				}
				else
				{
					// No sort parameter: mark the first column as sorted ascending.
					list.setSortState(0, true);
				}
				
				// Paging values are published only when the rows exceed the block size of 10. With
				// 25 rows and a start of 10, value is "11" and maxValue is "25", both 1-based.
				if (list.getMax() > list.getBlockSize())
				{
					data.put("blockSize", list.getBlockSize() + "");
					data.put("minValue", "1");
					data.put("maxValue", list.getMax() + "");
					data.put("value", (list.getStart() + 1) + "");
				}

				data.put("column", list.getColumnData());
				data.put("node", "okNode");
				data.put("row", list);				
			}
			else
			{
				// no old data
				list = new GenDataObjectList();
				list.setBlockSize(10);
				list.setColumnInfo(columnInfoArray);

				data.put("column", list.getColumnData());
				data.put("node", "okNode");
				data.put("row", list);	
			}
		}
			
		// This method is called after obtaining all the tabular data for
		// the table. Now, it's time to remove the target selection data
		// from cache.
		String targetSelectionCacheName = 
			TargetSelectionData.getCacheName(targetName, targetType);
		resetCachedObject(bajaContext, targetSelectionCacheName);

		return data;
	}

	/**
	 * Builds the header text, page title and subtab and change history links for the manage
	 * metrics page of the target given by the page properties.
	 */
	public static DataObject getManageMetricsHeaderData(
			RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): IN");
		}
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();

		ResourceBundle rb = null;
		NLSUtil.getBundle(
			CommonResourceBundle.class.getName(),
			request);
		rb = NLSUtil.getBundle(
			MntrResourceBundle.class.getName(),
			request);

		String temp = rb.getString("MANAGE_METRICS_HEADER");
		data.put("header", temp);
		data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
		
		ArrayMap eventParameters = new ArrayMap(1);
		eventParameters.put("event", "doLoad");

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		ArrayMap properties = new ArrayMap(2);
		properties.put("type", targetType);
		properties.put("target", targetName);

		String editMetricThresholdsPageName =
			BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
		String thresholdsSubtabDest = PageUtil.getDestination(editMetricThresholdsPageName, properties, eventParameters);
		data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));
		
		String manageMetricsPageName = 
			BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
		thresholdsSubtabDest = 
			PageUtil.getDestination(manageMetricsPageName, properties, eventParameters);
		data.put("thresholdsSubtabDest", thresholdsSubtabDest);
		
		data.put("baselinesSubtab", rb.getString("METRIC_BASELINES"));
		
		String baselinesPageName =
			BajaUtil.getServletContextPath(bajaContext, "monitoring/targetBaselines");
		// The baselines link is built without event parameters, unlike the other destinations, so
		// it carries no doLoad event.
		String baselinesSubtabDest = PageUtil.getDestination(baselinesPageName, properties, null);
		data.put("baselinesSubtabDest", baselinesSubtabDest);
		
		HashMap pageProperties = new HashMap(2);
		pageProperties.put("target", targetName);
		pageProperties.put("type", targetType);

		// The pending and past changes links share the same target properties and the doLoad
		// event.
		HashMap queryParams = new HashMap(1);
		queryParams.put("event", "doLoad");

		String metricThresholdsPendingChangesPageName =
			BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPendingChanges");
		String metricThresholdsPendingChangesPageURL =
			URLUtil.getURL(metricThresholdsPendingChangesPageName, pageProperties, queryParams);
		data.put("viewPendingChangesDest", metricThresholdsPendingChangesPageURL);

		String metricThresholdsPastChangesPageName =
			BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPastChanges");
		String metricThresholdsPastChangesPageURL =
			URLUtil.getURL(metricThresholdsPastChangesPageName, pageProperties, queryParams);
		data.put("viewPastChangesDest", metricThresholdsPastChangesPageURL);
				
		if (m_log.isDebugEnabled())
		{
			m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): OUT");
		}
		return data;
	}

	/**
	 * 	Saves the response action for the availability metric. 
	 *  The response action is stored both in database and EMD.
	 *  The EMD is contacted after the respone action is stored in database.
	 * 
	 * 	@param	context	BAJA Context
	 * 	@param	page	Page instance
	 * 	@param	event	PageEvent instance
	 * 
	 * 	@return	EventResult	Returns the EventResult
	 */
	public static EventResult updateAvailResponseAction(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = 
			(ServletContext)context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		
		Map map = ContextUtil.getContext(page);
		
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		
		Page newPage = null;
		
		boolean success = false;
		
		String eventName = event.getName();
		String responseAction = event.getParameter("responseAction");
		String collName = event.getParameter("cn");
		String returnUrl = event.getParameter("returnUrl");
		
		if (responseAction != null)
		{
			responseAction = responseAction.trim();
		}
	
		// Without a returnUrl the edit thresholds page is opened for the same target, carrying
		// over the navigation context. Otherwise the returnUrl is resolved under the servlet
		// context path and redirected to.
		if (returnUrl == null)
		{
			newPage = new Page("monitoring/editMetricThresholds");
			ContextUtil.setContext(newPage, map);
			newPage.setProperty("target", targetName);
			newPage.setProperty("type", targetType);
		}
		else
		{
			newPage = RedirectUtils.getRedirectPage(BajaUtil.getServletContextPath(context,
					returnUrl));
		}

		
		// Only the OK event saves anything. Any other event just navigates to the page chosen
		// above.
		if (eventName.equals("OK"))
		{
			success = updateAvailResponseAction(servletContext, request,
					targetName, targetType, collName, responseAction);
			if (!success)
			{
				// On failure the current page is shown again, with the error text already set by
				// the helper. A non-blank returnUrl is kept as a request attribute so that it
				// survives the redisplay.
				newPage = page;
				if (returnUrl != null && returnUrl.trim().length() > 0)
				{
					request.setAttribute("returnUrl", returnUrl);
				}
			}
		}
		return new EventResult(newPage);
	}
	

	/**
	 * 	Helper mehtod to save the response action to database and EMD								
	 * 
	 * 	@param	servletContext	Servlet Context
	 * 	@param	request	Http Servlet Request
	 * 	@param	targetName	Target name
	 * 	@param	targetType	Target type
	 * 	@param	collName	Collection name
	 * 	@param	responseAction	Response action
	 * 
	 * 	@return	boolean	Returns the boolean response, success of operation
	 */
	private static boolean updateAvailResponseAction(ServletContext servletContext,
			HttpServletRequest request, String targetName, String targetType,
			String collName, String responseAction)
	{
		ResourceBundle mntrRB = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), 
				request);
		boolean commit = false;
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(servletContext,
						ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		String query = "";
	 
		String errMsg = "";

		/**
		 * Store the response action in the database first and then
		 * contact the EMD.
		 */
		try {
			conn = (OracleConnection) connSrv.getConnection(request);
			/**
			 * Save the fixit job (i.e. response action) to database.
			 */
			query = " UPDATE mgmt_metric_thresholds "
					+ "   SET fixit_job = ? "
					+ " WHERE target_guid = (SELECT target_guid "
					+ "                        FROM mgmt_targets "
					+ "                       WHERE target_name = ? "
					+ "                         AND target_type = ?)"
					+ "   AND metric_guid = (SELECT DISTINCT metric_guid"
					+ "                        FROM mgmt_metrics"
					+ "                       WHERE target_type = ? "
					+ "                         AND metric_name = 'Response' "
					+ "                         AND metric_column = 'Status') "
					+ "   AND coll_name = ?";

			// The statement is executed before the EMD is contacted but is committed only after
			// the EMD accepts the change, so a failure on either side leaves the database row
			// unchanged.
			stmt = (OracleCallableStatement) conn
					.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, responseAction);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);
			// The target type is bound twice because both subqueries filter on it; the metric is
			// fixed to Response/Status, so only the availability threshold row for this collection
			// is touched.
			stmt.setString(4, targetType);
			stmt.setString(5, collName);
			stmt.execute();

			SetCollectionException[] scException = null;
			Exception ex = null;

			try {
				/**
				 * Save the status to EMD.
				 */
				scException = saveAvailResponseActionToEMD(servletContext,
						request, targetName, targetType, collName, responseAction);
				
				/**
				 * If the save to EMD encounters any errors !
				 */
				if ( scException != null && scException.length > 0 ) {
					// Failed item names are joined with single spaces and appended to the message,
					// so items "a" and "b" give the message followed by "a b".
					String itemNames = "";
					int count = scException.length;
					for ( int i = 0; i < count; ++i ) {
						itemNames += scException[i].getItemName();
						if ( i < (count-1) ) {
							itemNames += " ";
						}
					}
					errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG") + itemNames;
					m_log.error(errMsg);
				}
			} catch (CommException ce) {
				ex = ce;
				m_log.error(ce.getMessage(), ce);
				errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
			} catch (NoSuchTargetException nste) {
				ex = nste;
				m_log.error(nste.getMessage(), nste);
				errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
			} catch (NoSuchMetricException nsme) {
				ex = nsme;
				m_log.error(nsme.getMessage(), nsme);
				// This case takes its text from the exception itself instead of the resource
				// bundle.
				errMsg = nsme.getErrMsg();
			} catch (SAXException se) {
				ex = se;
				m_log.error(se.getMessage(), se);
				errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
			} catch (SQLException sqle) {
				ex = sqle;
				m_log.error(sqle.getMessage(), sqle);
				errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), sqle.getMessage());
			}
			
			/**
			 * If any exceptions are encountered or the EMD reports failed
			 * items, then the transaction is rolledback.
			 */
			if ( (scException != null && scException.length != 0) || (ex != null) ) {
				commit = false;
				request.setAttribute("updateFailedMessage", errMsg);
			} else {
				commit = true;
				conn.commit();
			}
		} catch (SQLException sqle){
			m_log.error(sqle.getMessage(), sqle);
			errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), sqle.getMessage());
			request.setAttribute("updateFailedMessage", errMsg);
		} finally {
			if (!commit) {
				JDBCUtil.forceTransactionRollback(conn);
			}

			JDBCUtil.close(conn, stmt);
		}
		
		return commit;
	}
}

package oracle.sysman.eml.mntr.metrics;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import javax.servlet.ServletContext;
import oracle.sql.RAW;
import oracle.sysman.util.jdk.StringUtil;
import java.sql.SQLException;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import org.xml.sax.SAXException;
import javax.servlet.http.HttpSession;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.BajaUtil;
import java.util.ArrayList;
import java.util.Map;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.sql.ResultSet;
import java.util.Vector;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import java.util.Iterator;
import java.util.StringTokenizer;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.Set;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import java.sql.Types;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.jdbc.OracleTypes;
import java.util.Enumeration;
import java.util.Hashtable;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emSDK.util.help.Help;

public class MetricThresholdsDataObject implements Constants
{
	/**
	 * Each thresholds row is an Object array of 22 slots: 17 fixed fields at indexes 0 to 16, then
	 * up to five key parts at 17 to 21 (17 + 5 = 22).
	 */
	public static final int METRIC_THR_DATA_OBJ_LENGTH = 22;
	public static final int METRIC_THR_DATA_OBJ_METRIC_NAME_IDX = 0;
	public static final int METRIC_THR_DATA_OBJ_METRIC_COLUMN_IDX = 1;
	public static final int METRIC_THR_DATA_OBJ_METRIC_TYPE_IDX = 2;
	public static final int METRIC_THR_DATA_OBJ_KEY_COLUMN_IDX = 3;
	public static final int METRIC_THR_DATA_OBJ_COLL_NAME_IDX = 4;
	public static final int METRIC_THR_DATA_OBJ_KEY_VALUE_IDX = 5;
	public static final int METRIC_THR_DATA_OBJ_EVAL_ORDER_IDX = 6;
	public static final int METRIC_THR_DATA_OBJ_NUM_OCC_IDX = 7;
	public static final int METRIC_THR_DATA_OBJ_FIXIT_JOB_IDX = 8;
	public static final int METRIC_THR_DATA_OBJ_WARN_THR_IDX = 9;
	public static final int METRIC_THR_DATA_OBJ_CRIT_THR_IDX = 10;
	public static final int METRIC_THR_DATA_OBJ_WARN_OP_IDX = 11;
	public static final int METRIC_THR_DATA_OBJ_CRIT_OP_IDX = 12;
	public static final int METRIC_THR_DATA_OBJ_HAS_KEY_COL_IDX = 13;
	public static final int METRIC_THR_DATA_OBJ_METRIC_GUID_IDX = 14;
	public static final int METRIC_THR_DATA_OBJ_TARGET_GUID_IDX = 15;
	public static final int METRIC_THR_DATA_OBJ_NUM_KEYS_IDX = 16;
	/**
	 * Key part slots are the last five indexes of a row, so a row holds at most five key parts;
	 * NUM_KEYS_IDX tells how many are used.
	 */
	public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = { 17, 18, 19, 20, 21 };

	// key used to cache metric thresholds defs
	private static final String METRIC_THR_DEFS_KEY = "METRIC_THR_DEFS_KEY";
	private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

	/**
	 * Sets the page properties that must be present for the page being shown, then routes to the
	 * error page or loads the page. The selectTarget branch leaves params null and only keeps
	 * targetEntered.
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
	{
		HttpServletRequest request = context.getServletRequest();
		EventResult result = null;

		String[] params = null;

		// Get current page to see what requirements exist
		String curPageName = page.getName();
		if (curPageName.equals("monitoring/editMetricThresholds"))
		{
			params = new String[] { "target", "type" };
		}
		else if (curPageName.equals("monitoring/editKeyColumn") || curPageName.equals("monitoring/rearrangeKeyColumns"))
		{
			// metricName and metricColumn are the metric being edited.
			params = new String[] { "target", "type", "metricName", "metricColumn" };
		}
		else if (curPageName.equals("monitoring/copyMetricThresholds"))
		{
			// copyMode identifies how the thresholds are being copied, copyTo or
			// copyFrom.
			params = new String[] { "target", "type", "copyMode" };
		}
		else if (curPageName.equals("monitoring/selectTarget"))
		{
			// Keep a non-empty targetEntered parameter as a page property.
			String targetEntered = event.getParameter("targetEntered");
			if (targetEntered != null && targetEntered.trim().length() > 0)
			{
				page.setProperty("targetEntered", targetEntered);
			}
		}
		else if (curPageName.equals("monitoring/copyMetricThresholdsSummary"))
		{
			params = new String[] { "target", "type", "copyMode" };
		}
		else if (curPageName.equals("monitoring/copyMetricThresholdsConf"))
		{
			params = new String[] { "target", "type", "selectedTarget", "copyMode" };
		}
		else if (curPageName.equals("monitoring/editAvailResponseAction"))
		{
			params = new String[] { "target", "type" };
			String returnUrl = event.getParameter("returnUrl");
			if (returnUrl != null && returnUrl.trim().length() > 0)
			{
				request.setAttribute("returnUrl", returnUrl);
			}
		}
		else
		{
			params = new String[] { "target", "type" };
		}

		// the check makes sure no page properties are missing and it doesn't
		// require
		// the BajaContext.
		MessageData msgData = new MessageData();
		// A true result means a required property is missing; msgData then holds the messages
		// shown on the error page.
		boolean error = PageUtil.checkParams(page, params, msgData);
		if (error)
		{
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
		else
		{
			setupHelp(context, page);
			// Properties are decoded only after the check passes, so the error page gets the raw
			// page.
			PageUtil.decodePageProperties(page);
			result = new EventResult(page);
		}
		return result;
	}
	public static EventResult addFilters(BajaContext context, Page page, PageEvent event)
	{
		m_log.debug("MetricThresholdsDataObject.addFilters(): IN");

		EventResult result = null;
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
		Page newPage = page;
		String selectedIndex = "";

		// Get target name and type.
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		selectedIndex = event.getParameter("emt:selected");

		// First get the cached metric thresholds data object from cache
		DictionaryData oldCacheData = (DictionaryData) getCachedObject(context, cacheName);
		// Each of the three lookups below returns null without saving anything, so the caller gets
		// no EventResult.
		if (oldCacheData == null)
		{
			m_log.error("No Metric Thresholds Definition Cache");
			m_log.error("Catastrophic internal error - not saving thresholds data to cache");

			return null;
		}

		// get the hashtable that contains metric thresholds def
		HashMap metricThrDefs = null;
		metricThrDefs = (HashMap) oldCacheData.selectValue(null, MetricThresholdsDataObject.METRIC_THR_DEFS_KEY);
		if (metricThrDefs == null)
		{
			m_log.error("No Metric Thresholds Definition Hashtable");
			m_log.error("Catastrophic internal error - not saving thresholds data to cache");

			return null;
		}
		// The selected row index picks the metric GUID parameter, e.g. index 3 reads "emt:mg:3".
		String metricGuid = event.getParameter("emt:mg:" + selectedIndex);
		MetricThrDefObj mThrDef = (MetricThrDefObj) metricThrDefs.get(metricGuid);
		if (mThrDef == null)
		{
			m_log.error("No Metric Thresholds Definition for: " + metricGuid);
			m_log.error("Catastrophic internal error - not saving thresholds data to cache");

			return null;
		}
		String metricName = mThrDef.metricName;
		String metricColumn = mThrDef.metricColumn;
		String metricType = mThrDef.metricType + "";
		String keyColumn = mThrDef.keyColumn;
		// Concatenation turns the boolean into "true" or "false", which the key column check
		// compares against.
		String hasColumn = mThrDef.hasColumn + "";
		String numOccurences = mThrDef.numOccurences + "";
		String metricLabel = event.getParameter("emt:ml:" + selectedIndex);

		if (metricLabel == null)
		{
			metricLabel = null;
		}

		// Nulls become empty strings so trim() and the page properties below get a value.
		if (metricName == null)
		{
			metricName = "";
		}

		if (metricColumn == null)
		{
			metricColumn = "";
		}

		if (keyColumn == null)
		{
			keyColumn = "";
		}

		// Do not add filters if the metric has a key column but the key column is empty.
		if (hasColumn.equals("true") && keyColumn.trim().length() == 0)
		{
			// Goes back to the edit page without saving the submitted thresholds to the cache.
			newPage = new Page("monitoring/editMetricThresholds");
			newPage.setProperty("target", targetName);
			newPage.setProperty("type", targetType);
			request.setAttribute("updateSucceeded", "false");
			request.setAttribute("updateMessage", MessageFormat.format(rb.getString("ADD_FILTERS_ERR_MSG"), metricLabel));
			request.setAttribute("updateFailedMessage", MessageFormat.format(rb.getString("CANNOT_ADD_FILTER_ERR_MSG"), metricLabel));

			return doLoad(context, newPage, event);
		}

		// Save the edited thresholds data to cache.
		saveThresholdsDataToCache(context, page, event, cacheName);

		// The thresholds were saved above so the edits are still there when the user returns.
		// doLoad requires metricName and metricColumn for editKeyColumn.
		newPage = new Page("monitoring/editKeyColumn");
		// Set edit page properties.
		newPage.setProperty("target", targetName);
		newPage.setProperty("type", targetType);
		newPage.setProperty("metricName", metricName);
		newPage.setProperty("metricColumn", metricColumn);
		// "no" carries the number of occurrences as a string.
		newPage.setProperty("no", numOccurences);

		m_log.debug("MetricThresholdsDataObject.addFilters(): OUT");

		return doLoad(context, newPage, event);
	}


	public static EventResult manageMetricsVia(BajaContext context, Page page, PageEvent event)
	{
		m_log.debug("MetricThresholdsDataObject.manageMetricsVia(): IN");

		EventResult result = null;
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		Page newPage = page;

		// Get target name and type.
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String eventName = event.getName();
		// isValidTarget results other than 0 or 1 keep the current page.
		int hasPrivileges = -1;

		if (eventName.equals("copyTo"))
		{
			hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);
			// A result of 1 sends the user to manageMetrics with the insufficient privilege text
			// shown as an information message, not as a failure.
			if (hasPrivileges == 1)
			{
				newPage = new Page("monitoring/manageMetrics");
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", cb.getString("INFORMATION"));
				request.setAttribute("updateSucceededMessage", rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
			}
			else if (hasPrivileges == 0)
			{
				newPage = new Page("monitoring/copyMetricThresholds");
				newPage.setProperty("copyMode", "copyTo");

				// Get the repository target thresholds data cache.
				getRepThrData(context, page, new DictionaryData(), new GenDataObjectList(false));

				// Cache the current thresholds in a temporary cache.
				String cacheName = MetricThresholdsDataObject.getEditThresholdsObjArrayCacheName(page);
				// The old array is dropped before the current thresholds are read and cached
				// again, so the copy page sees only this request's data.
				resetCachedObject(context, cacheName);
				// This runs after getRepThrData above has loaded the repository thresholds.
				Object[][] thresholdsDataObj = getThresholdsFromCache(context, page, event);
				DictionaryData cachedThrData = new DictionaryData();
				cachedThrData.put("editThresholdsObjArray", thresholdsDataObj);
				setCachedObject(context, cacheName, cachedThrData, Long.MAX_VALUE);
			}
		}
		else if (eventName.equals("editThresholds"))
		{
			hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);
			if (hasPrivileges == 0)
			{
				// Clear the cached edit thresholds page data.
				String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
				// Drops earlier edits cached for the edit page, so editing starts from a fresh
				// load.
				resetCachedObject(context, cacheName);
				newPage = new Page("monitoring/editMetricThresholds");
			}
			else if (hasPrivileges == 1)
			{
				newPage = new Page("monitoring/manageMetrics");
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateMessage", cb.getString("INFORMATION"));
				request.setAttribute("updateSucceededMessage", rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
			}
		}

		// Set edit page properties.
		newPage.setProperty("target", targetName);
		newPage.setProperty("type", targetType);

		m_log.debug("MetricThresholdsDataObject.manageMetricsVia(): OUT");

		return doLoad(context, newPage, event);
	}

	public static EventResult editThresholdsVia(BajaContext context, Page page, PageEvent event)
	{
		m_log.debug("MetricThresholdsDataObject.editThresholdsVia(): IN");

		EventResult result = null;
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		Page newPage = page;

		// Get target name and type.
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		// A copyFrom event without flattened thresholds data shows the edit
		// page again.
		PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");
		String eventName = event.getName();
		// With no submitted rows only copyFrom returns early; every other event still saves to the
		// cache below.
		if (dataSet == null || dataSet.getLength() == 0)
		{
			if (eventName.equals("copyFrom"))
			{
				// Show the same page again
				newPage = new Page("monitoring/editMetricThresholds");

				newPage.setProperty("target", targetName);
				newPage.setProperty("type", targetType);

				m_log.debug("MetricThresholdsDataObject.editThresholdsVia(): OUT");

				return doLoad(context, newPage, event);
			}
		}

		// Save data in session cache.
		String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
		// Saving comes before the copy array is built, so the array includes the edits just
		// submitted.
		saveThresholdsDataToCache(context, page, event, cacheName);

		int hasPrivileges = -1;

		if (eventName.equals("copyFrom"))
		{
			newPage = new Page("monitoring/copyMetricThresholds");
			newPage.setProperty("copyMode", "copyFrom");

			// Cache the current thresholds in a temporary cache.
			cacheName = MetricThresholdsDataObject.getEditThresholdsObjArrayCacheName(page);
			resetCachedObject(context, cacheName);
			Object[][] thresholdsDataObj = getThresholdsFromCache(context, page, event);
			DictionaryData cachedThrData = new DictionaryData();
			cachedThrData.put("editThresholdsObjArray", thresholdsDataObj);
			setCachedObject(context, cacheName, cachedThrData, Long.MAX_VALUE);
		}
		else if (eventName.equals("useBaseline"))
		{
			newPage = new Page("monitoring/copyMetricThresholdsFromBaseline");
		}

		// Set edit page properties.
		newPage.setProperty("target", targetName);
		newPage.setProperty("type", targetType);

		m_log.debug("MetricThresholdsDatamObject.editThresholdsVia(): OUT");

		return doLoad(context, newPage, event);
	}
     
     /**
      * Flattens the edit-thresholds cache into one 22-column row per non-dummy threshold row.
      * Static fields come from the metric's definition and the rest from the cached row. Returns
      * null if the cache, its definition map or its row list is missing, if any row's metric guid
      * has no definition, or if there are no real rows.
      */
     private static Object[][] getThresholdsFromCache(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): IN");

          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          String cacheName = getEditMetricThresholdsPageCacheName(page);
          DictionaryData cacheData = (DictionaryData) getCachedObject(context, cacheName);
          if(cacheData == null)
          {
               m_log.error("No Metric Thresholds Cache");
               m_log.error("Catastrophic internal error - failing copy to");
               return null;
          }
          
          // get metric thresh defs
          HashMap metricThrDefs = (HashMap)cacheData.selectValue(null, "METRIC_THR_DEFS_KEY");
          if(metricThrDefs == null)
          {
               m_log.error("No Metric Thresholds Definition Hashtable");
               m_log.error("Catastrophic internal error - failing copy to");
               return null;
          }
          
          
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
          if (list == null)
          {
               m_log.error("No Metric Thresholds List");
               m_log.error("Catastrophic internal error - failing copy to");
               return null;
          }

          int dataLength = list.getMax();
          
          long start=0;
          long end=0;

          start = System.currentTimeMillis();
          
          //Find no.of rows to create array
          int numDummyRows = 0;
          
          for (int i = 0; i < dataLength; i++)
          {
               DictionaryData dataRow = (DictionaryData) list.getItem(i);
               String value = (String) dataRow.selectValue(null, "dr");

               // A row counts as dummy when its "dr" flag is missing or "true". The test in the
               // second loop must stay the exact inverse of this one. Otherwise the array sized
               // from this count either overruns or ends with unfilled null rows.
               if(value == null || value.equals("true"))
               {
                    ++numDummyRows;
               }
          }

          if(m_log.isDebugEnabled()) m_log.debug("numDummyRows: " + numDummyRows);

          int result = dataLength - numDummyRows;
          // An empty list, or one holding only dummy rows, yields null rather than an empty array.
          // Null thus means both "nothing to copy" and the failures above.
          if(result <= 0)
               return null;
               
          if(m_log.isDebugEnabled()) m_log.debug("no.of rows: " + result);

          // 22 columns is 17 fixed fields plus 5 key parts. There is one row per non-dummy cache
          // row, so the count above must be exact.
          Object[][] thresholdsDataObject = new Object[result][22];
          
          RAW metricGuidRawValue = null;
          RAW targetGuidRawValue = null;
          String val1 = "";
          String val2 = "";
          int metricTypeIntVal = 0;
          int evalOrderIntVal = 0;
          int warningOpIntVal = 0;
          int criticalOpIntVal = 0;
          int numOccIntVal = 1;
          int hasColumnIntVal = 0;
          int numKeysIntVal = 0;
          
          int currentCount = 0;
          
          MetricThrDefObj mThrDef = null;

          for (int i = 0; i < dataLength; i++)
          {
               DictionaryData dataRow = (DictionaryData) list.getItem(i);
               
               // based on metric group, get metric threshold definition
               String metricGuid = (String) dataRow.selectValue(null, "mg");
               
               mThrDef = (MetricThrDefObj) metricThrDefs.get(metricGuid);
               
               // The definition lookup runs before the dummy check. So even a dummy row whose
               // metric guid has no definition aborts the whole copy with null.
               if(mThrDef == null)
               {
                    // must not happen, check caching
                    m_log.error("No Metric Thresholds Definition for: " + metricGuid);
                    m_log.error("Catastrophic internal error - failing copy to");
                    return null;
               }

               // get static data from metric threshold definition
               String metricName = mThrDef.metricName;
               String metricColumn = mThrDef.metricColumn;
               String keyColumn = mThrDef.keyColumn;
               String collName = mThrDef.collName;
               String targetGuid = mThrDef.targetGuid;
               metricTypeIntVal = mThrDef.metricType;
               // The definition's boolean is stored as 1 or 0 in column 13.
               hasColumnIntVal = ((mThrDef.hasColumn == true) ? 1 : 0);
               warningOpIntVal = mThrDef.warningOperator;
               criticalOpIntVal = mThrDef.criticalOperator;
               numOccIntVal = mThrDef.numOccurences;
               numKeysIntVal = mThrDef.numKeys;
               
               // get non-static / metric threshold specific data from cached row
               String keyValue = (String) dataRow.selectValue(null, "kv");
               String evalOrder = (String) dataRow.selectValue(null, "eo");
               String fixitJob = (String) dataRow.selectValue(null, "fj");
               String warningThr = (String) dataRow.selectValue(null, "wt");            
               String criticalThr = (String) dataRow.selectValue(null, "ct");
               
               String isChild = (String) dataRow.selectValue(null, "ic");
               String defaultKeyValueChildNode = (String) dataRow.selectValue(null, "dkc");
               String metricLabel = (String) dataRow.selectValue(null, "ml");
               
               if(metricName == null)
                    metricName = "";
               if(metricColumn == null)
                    metricColumn = "";
               if(keyColumn == null)
                    keyColumn = "";
               // This runs after metricName was defaulted. A missing collection name therefore
               // becomes the metric name, or "" if that is missing too.
               if(collName == null)
                    collName = metricName;
               // A blank or whitespace-only key value is stored as a single space, not an empty
               // string.
               if(keyValue == null || keyValue.trim().length() == 0)
                    keyValue = " ";
               if(evalOrder == null)
                    evalOrder = "";
               if(fixitJob == null)
                    fixitJob = "";
               if(warningThr == null)
                    warningThr = "";
               if(criticalThr == null)
                    criticalThr = "";               
               if(isChild == null)
                    isChild = "";
               if(defaultKeyValueChildNode == null)
                    defaultKeyValueChildNode = "";
               if(metricLabel == null)
                    metricLabel = "";
                    
               
               String [] keyValues = new String[5];
          
               // skip dummy rows
               val1 = (String) dataRow.selectValue(null, "dr");
               // This is the counting loop's dummy test, inverted. Only rows whose "dr" is present
               // and not "true" are written.
               if (val1 != null && !val1.equals("true"))
               {
                    try
                    {
                         // evalOrder defaults to "", so a missing or non-numeric order is stored
                         // as 0.
                         evalOrderIntVal = Integer.parseInt(evalOrder);
                    }
                    catch(Exception e)
                    {
                         evalOrderIntVal = 0;
                    }
                    
                    metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
                    targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
                    
                    
                    for(int j = 0; j < 5; j++)
                    {
                         keyValues[j] = "";
                    }

                    // Key parts are split out only for a child row that is not the default
                    // key-value node of a metric with more than one key. Every other row keeps
                    // five empty parts. numKeys must not exceed 5, because keyValues has five
                    // slots. For example, numKeys 3 fills slots 0..2 from parts 1..3 of
                    // metricLabel split on ";" and leaves slots 3 and 4 empty.
                    if(isChild.equals("true") && defaultKeyValueChildNode.equals("false") && numKeysIntVal > 1)
                    {
                         for(int j = 0; j < numKeysIntVal; j++)
                         {
                              // get each key part
                              keyValues[j] = getCompositeKeyPartValue(metricLabel, j+1, ";");
                         }
                    }
                    
                    // create row of thresholds data object.
                    
                    if(m_log.isDebugEnabled()) m_log.debug("creating thresholdsDataObj for index: " + currentCount);
                    
                    thresholdsDataObject[currentCount][0] = metricName;
                    thresholdsDataObject[currentCount][1] = metricColumn;
                    thresholdsDataObject[currentCount][2] = new Integer(metricTypeIntVal);
                    thresholdsDataObject[currentCount][3] = keyColumn;
                    thresholdsDataObject[currentCount][4] = collName;
                    thresholdsDataObject[currentCount][5] = keyValue;
                    thresholdsDataObject[currentCount][6] = new Integer(evalOrderIntVal);
                    thresholdsDataObject[currentCount][7] = new Integer(numOccIntVal);
                    thresholdsDataObject[currentCount][8] =fixitJob;
                    thresholdsDataObject[currentCount][9] = warningThr;
                    thresholdsDataObject[currentCount][10] = criticalThr;
                    thresholdsDataObject[currentCount][11] = new Integer(warningOpIntVal);
                    thresholdsDataObject[currentCount][12] = new Integer(criticalOpIntVal);
                    thresholdsDataObject[currentCount][13] = new Integer(hasColumnIntVal);
                    thresholdsDataObject[currentCount][14] = metricGuidRawValue;
                    thresholdsDataObject[currentCount][15] = targetGuidRawValue;
                    thresholdsDataObject[currentCount][16] = new Integer(numKeysIntVal);

                    for(int j = 0; j < 5; j++)
                    {
                         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
                    }

                    // This advances only on real rows. Written rows are therefore packed from
                    // index 0 and end at exactly result.
                    ++currentCount;
               }
               else
               {
                    if(m_log.isDebugEnabled()) m_log.debug("dummy row found at index: " + i + ", skipping this row in the construction of thresholds data object");
               }
          }
         
          if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): OUT");

          return thresholdsDataObject;
     }
     
     /**
      * Copies the current edit state for an added filter into a freshly reset key-column cache.
      * Then reloads the key-column page with the same target, metric, column and occurrence count.
      */
     public static EventResult addFilter(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): IN");
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          // The occurrence count defaults to "1" when the page carries none.
          if(numOccurences == null)
               numOccurences = "1";
               
          String cacheName = getEditKeyColumnPageCacheName(page);
          // The reset must come before the save, which fills the same cache name.
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForAddFilter(context, page, event, cacheName);

          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);
          
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): OUT");
          
          return doLoad(context, newPage, event);
     }
     
     /**
      * Same flow as addFilter, but the saved key-column data reflects a removed filter.
      */
     public static EventResult removeFilter(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.removeFilter(): IN");
          
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForRemoveFilter(context, page, event, cacheName);

          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.removeFilter(): OUT");

          return doLoad(context, newPage, event);
     }
     
     /**
      * Drops the key-column edit state and returns to the thresholds page. Only target and type
      * are carried over.
      */
     public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
               
          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          newPage = new Page("monitoring/editMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);

          return doLoad(context, newPage, event);
     }
     /**
      * Writes the key-column filters back into the edit-thresholds cache and returns to the
      * thresholds page. If that cache or its row list is gone, nothing is saved and the page shows
      * a failure message naming the column.
      */
     public static EventResult saveFilters(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): IN");

          ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
          ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");
          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";               
          
          MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request,
                                              targetName, targetType, metricName, metricColumn);

          String temp = "";
          String metricColumnLabel = "";
          if(metadata != null)
               temp = metadata.getLabel();
          // Messages name the column by its metadata label. They fall back to the raw column name
          // when metadata is missing or the label is blank.
          if(temp != null && temp.trim().length() != 0)
               metricColumnLabel = temp;
          else
               metricColumnLabel = metricColumn;

          String cacheName = getEditMetricThresholdsPageCacheName(page);
          DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
          GenDataObjectList cachedList=null;

          if(cachedThrData != null)
               cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
          
          if(cachedThrData == null || cachedList == null)
          {
               newPage = new Page("monitoring/editMetricThresholds");
               newPage.setProperty("target", targetName);
               newPage.setProperty("type", targetType);

               request.setAttribute("updateSucceeded", "false");
               request.setAttribute("updateMessage", MessageFormat.format(rb.getString("SAVE_FILTERS_ERR_MSG"), new Object[] { metricColumnLabel }));
               request.setAttribute("updateFailedMessage", MessageFormat.format(rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"), new Object[] { metricColumnLabel }));

               if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");

               return doLoad(context, newPage, event);
          }
          
          // load successfully - save data to other cache
          cacheName = getEditKeyColumnPageCacheName(page);
          // On success the key-column cache is cleared before the filters are copied. The
          // thresholds page then reloads with an informational message.
          resetCachedObject(context, cacheName);

          saveFiltersDataToCachedThresholdsData(context, page, event);

          newPage = new Page("monitoring/editMetricThresholds");

          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);

          request.setAttribute("updateSucceeded", "true");
          request.setAttribute("updateMessage", cb.getString("INFORMATION"));
          request.setAttribute("updateSucceededMessage", rb.getString("ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG"));

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");

          return doLoad(context, newPage, event);
     }
     /**
      * Snapshots key-column data into a reset cache and opens the rearrange page. It passes the
      * same properties the key-column page uses.
      */
     public static EventResult rearrangeFilters(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
          
          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForRearrangeFilters(context, page, event);
          
          // data has been copied to edit keycol page, reload the rearrange keycol page         
          newPage = new Page("monitoring/rearrangeKeyColumns");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          return doLoad(context, newPage, event);
     }

     /**
      * Applies the new order only if the key-column cache and its row list still exist. Otherwise
      * it returns to the thresholds page with a failure message. Unlike the other handlers, it
      * keeps the cache rather than resetting it before reloading the key-column page.
      */
     public static EventResult doRearrangeFilters(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");
          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          // The occurrence count defaults to "1" so the reloaded key-column page always gets a
          // value.
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          DictionaryData cachedKeyColData = (DictionaryData) getCachedObject(context, cacheName);
          GenDataObjectList cachedKeyColList=null;

          if(cachedKeyColData != null)
               cachedKeyColList = (GenDataObjectList) cachedKeyColData.selectValue(null, "row");
               
          if(cachedKeyColData == null || cachedKeyColList == null)
          {
               newPage = new Page("monitoring/editMetricThresholds");
               newPage.setProperty("target", targetName);
               newPage.setProperty("type", targetType);

               request.setAttribute("updateSucceeded", "false");
               request.setAttribute("updateMessage", rb.getString("SAVE_FILTERS_ERR_MSG"));
               request.setAttribute("updateFailedMessage", rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"));

               return doLoad(context, newPage, event);
          }
          
          // load successfully - save data to other cache
          saveRearrangeKeyColumnsDataToCache(context, page, event);
          
          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          return doLoad(context, newPage, event);
     }

    public static EventResult saveThresholds(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.saveThresholds(): IN");
        }

        EventResult     result = null;
        HttpServletRequest request = context.getServletRequest();
        request.getSession();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle      cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        Page            newPage = page;
        String          redirectUrl = "";
        String          targetName = (String) page.getProperty("target");
        String          targetType = (String) page.getProperty("type");
        String          eventName  = event.getName();

        String              cacheName = getEditMetricThresholdsPageCacheName(page); 
        
        // The edited values are cached before the back-end save so that, if the save fails, the
        // edit page reloaded below still shows what the user entered. The cache is cleared only on
        // success.
        saveThresholdsDataToCache(context, page, event, cacheName);

        // Failures come back as a returned exception rather than being thrown; null means the save
        // went through.
        Exception ex = saveThresholdsDataToBackEnd(context, page, event);

        if (ex == null) {
            // exception NOT occurred
            if (m_log.isDebugEnabled()) {
                m_log.debug("no exception occurred in save thresholds data ...");
            }

            resetCachedObject(context, cacheName);
            
            
            // set success message values in page error cache
            redirectUrl = getManageMetricsDest(context, page);
            // Success leaves by redirect, which starts a new request, so the confirmation text
            // cannot travel in request attributes and goes into the "pageErrorCache" entry
            // instead.
            newPage = RedirectUtils.getRedirectPage(redirectUrl);
            
            DictionaryData cacheData =  (DictionaryData) getCachedObject(context, "pageErrorCache");
            // An existing "pageErrorCache" entry is reused so keys already in it are kept; only
            // the three update keys are overwritten.
            if (cacheData == null) cacheData = new DictionaryData();
            cacheData.put("updateSucceeded", "true");
            cacheData.put("updateMessage", cb.getString("INFORMATION"));
            cacheData.put("updateSucceededMessage", rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
            setCachedObject(context, "pageErrorCache", (Object) cacheData, Long.MAX_VALUE);

            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            return new EventResult(newPage);
        }

        // exception occurred
        if (m_log.isDebugEnabled()) {
            m_log.debug("an exception occurred in save thresholds data ...");
        }


        String              updateMsgValue = rb.getString("EDIT_THRESHOLDS_ERR_MSG");
        String              updateFailedMsg = "";
        int                 sqlCode = 0;
        if (ex instanceof SQLException) {
            sqlCode = ((SQLException)ex).getErrorCode();
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("sqlCode: ").append(sqlCode).toString());
            }
            // SQL error 20206 is reported as a missing target, followed by the page's target name.
            // 20303 is reported as a privilege error. Any other code shows the generic internal
            // message, then the driver text on a new line.
            if (sqlCode == 20206) {
                updateFailedMsg = new StringBuffer().append(rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")).append(": ").append(targetName).toString();
            }
            else if (sqlCode == 20303) {
                updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
            }
            else {
                updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(((SQLException)ex).getMessage()).toString();
            }
        }
        else if (ex instanceof SetCollectionException) {
            String          scExErrMsg    = ((SetCollectionException)ex).getMessage();
            String          scExItemNames = ((SetCollectionException)ex).getItemName();
            // Message and item name are joined by one space, so "X" and "Y" give "X Y". A null
            // item name is appended as the text "null".
            updateFailedMsg = new StringBuffer().append(scExErrMsg).append(" ").append(scExItemNames).toString();
        }
        else if (ex instanceof CommException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
        }
        else if (ex instanceof NoSuchTargetException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
        }
        else if (ex instanceof SAXException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
        }
        else {
            updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(ex.getMessage()).toString();
        }

        // Only the Submit event goes to the separate error page, which also gets a return URL. Any
        // other event reloads the edit page itself with the failure message.
        if (eventName.equals("Submit")) {
            newPage = new Page("monitoring/editMetricThresholdsError");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);

            // URL the error page returns to
            redirectUrl = getEditMetThrSubmitButtonDest(context, page);

            request.setAttribute("returnUrl", redirectUrl);
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            // doLoad renders within this same request, which is why the request attributes set
            // above reach the page.
            return doLoad(context, newPage, event);
        }
        else {
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);

            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);            

            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }
    }
    
    /**
     * Leaves the edit page for the manage-metrics page and discards the cached, unsaved edits.
     */
    public static EventResult cancelSaveThresholds(BajaContext context, Page page, PageEvent event) {
        EventResult         result = null;
        HttpServletRequest      request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");

        newPage = new Page("monitoring/manageMetrics");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        String              cacheName = getEditMetricThresholdsPageCacheName(page);
        resetCachedObject(context, cacheName);

        return doLoad(context, newPage, event);
    }
   
    
    public static EventResult copyThresholds(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.copyThresholds(): IN");
        }

        EventResult         result = null;
        HttpServletRequest  request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              redirectUrl = "";
        Exception           ex = null;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");
        String              copyMode   = (String) page.getProperty("copyMode");
        String              selectedTargetName = event.getParameter("tgtChoice");
        String              selectedTargetType = targetType;
        String              selectCopyOption = "";

        String              copyRadioButton = (String) event.getParameter("copyRadioButton");
        // A missing radio value counts as "0". "0" copies only common metrics, and any other value
        // copies all.
        if (copyRadioButton == null) copyRadioButton = "0";

        if (copyRadioButton.equals("0")) 
            selectCopyOption = "copyCommon";
        else
            selectCopyOption = "copyAll";
        
        String              cacheName = getEditMetricThresholdsPageCacheName(page);
        DictionaryData      cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
        GenDataObjectList   cachedList = null;
        if (cachedThrData != null)
            cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");

        // Both the edit-page cache and the object-array cache must still be present. If either is
        // gone, the user goes back to the edit page with the cache-loss message instead of a
        // comparison.
        if (cachedThrData == null || cachedList == null) {
            // cache is LOST
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target",targetName);
            newPage.setProperty("type",targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
            request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }

        cacheName = getEditThresholdsObjArrayCacheName(page);
        cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
        Object[][]          thresholdsDataObj = null;
        if (cachedThrData != null)
            thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");

        if (cachedThrData == null || thresholdsDataObj == null) {
            // cache is LOST
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target",targetName);
            newPage.setProperty("type",targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
            request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }        

        DictionaryData diffData = new DictionaryData();
        ex = null;
        // Fills diffData with the source, destination and common metric lists; a returned
        // exception means the comparison failed.
        ex = getSourceDestTgtDiffMetrics(context, page, event, thresholdsDataObj, diffData);

        if (ex != null) {
            // exception occurred
            if (m_log.isDebugEnabled()) {
                m_log.debug("an exception occurred in copy thresholds data ...");
            }


            String              updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
            String              updateFailedMsg = "";
            int                 sqlCode = 0;
            if (ex instanceof SQLException) {
                sqlCode = ((SQLException)ex).getErrorCode();
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("sqlCode: ").append(sqlCode).toString());
                }
                // Unlike saving, only 20206 gets its own message here; every other SQL code falls
                // to the generic internal message.
                if (sqlCode == 20206) {
                    updateFailedMsg = new StringBuffer().append(rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")).append(": ").append(targetName).toString();
                }
                else {
                    updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(((SQLException)ex).getMessage()).toString();
                }
            }
            else {
                updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(ex.getMessage()).toString();
            }

            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);        
            
        }

        GenDataObjectList sourceMetricList = (GenDataObjectList) diffData.selectValue(null, "sourceMetricList");
        GenDataObjectList destMetricList   = (GenDataObjectList) diffData.selectValue(null, "destMetricList");
        GenDataObjectList commonMetricList = (GenDataObjectList) diffData.selectValue(null, "commonMetricList");
        // Absent lists become empty ones so the confirmation page always receives all three
        // attributes.
        if (sourceMetricList == null) sourceMetricList = new GenDataObjectList(false);
        if (destMetricList   == null) destMetricList   = new GenDataObjectList(false);
        if (commonMetricList == null) commonMetricList = new GenDataObjectList(false);

        
        newPage = new Page("monitoring/copyMetricThresholdsConf");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        // selectedTargetName is null when the request had no "tgtChoice"; redefineCopyThresholds
        // turns that into "".
        newPage.setProperty("selectedTarget", selectedTargetName);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        request.setAttribute("sourceMetricList", sourceMetricList);
        request.setAttribute("destMetricList",   destMetricList);
        request.setAttribute("commonMetricList", commonMetricList);
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
        }
        return doLoad(context, newPage, event);
        
    }

    
    /**
     * Returns from the confirmation page to the copy selection page, carrying the earlier target
     * and copy option back.
     */
    public static EventResult redefineCopyThresholds(BajaContext context, Page page, PageEvent event) {
        EventResult         result = null;
        HttpServletRequest      request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");
        String              copyMode   = (String) page.getProperty("copyMode");
        String              selectedTarget = (String) page.getProperty("selectedTarget");
        String              selectCopyOption = (String) page.getProperty("selectCopyOption");

        // Blank or whitespace-only values are normalised. No target becomes "", and the copy
        // option falls back to "copyCommon", the same default copyThresholds uses for a missing
        // radio value.
        if (selectedTarget == null || selectedTarget.trim().length() == 0) selectedTarget = "";
        if (selectCopyOption == null || selectCopyOption.trim().length() == 0) selectCopyOption = "copyCommon";
    
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectedTarget", selectedTarget);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        
        return doLoad(context, newPage, event);
    }
  // This method is used to copy all or just common thresholds from one target to another
  public static PageForward copyAllOrCommonOnly(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    pageInfo.getPath();
    pageInfo.getProperties();
    pageInfo.getQueryParams();
    Exception ex = null;
    String targetName = "";
    String returnPageURL = "";
    String editMetricThresholdsPageURL = "";
    HashMap pageProperties = null;
    // Every forward built here goes to the doLoad event of the target page.
    HashMap queryParameters = new HashMap(1); // we want to forward to the doLoad event
    queryParameters.put("event", "doLoad");
    // The trailing slash separates the servlet path from the relative UIX URL appended to it.
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
    String currentTargetName = request.getParameter("target");
    String currentTargetType = request.getParameter("type");
    String copyMode = request.getParameter("copyMode");
    String selectCopyOption = "";

    // Use the copyMode to determine what source target was chosen for the copy
    if (copyMode.equals("copyFrom"))
      selectCopyOption = request.getParameter("selectCopyOption");
    
    EventResult result = null;

    // rb holds the monitoring messages and cb the common ones, such as the INFORMATION header.
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    String messageBoxHeader = "";
    String redirectUrl = "";
    
    // The edit page cache must still hold its "row" list, which the copy from path later passes to
    // copyThresholdsFrom.
    String cacheName = getEditMetricThresholdsPageCacheName(currentTargetName, currentTargetType);
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, session, cacheName);

    GenDataObjectList cachedList = null;
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }
    
    if ((cachedThrData == null) || (cachedList == null)) {
      // The cache has been lost since the copy page was displayed - show error message
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }    

    // The copy also requires the thresholds array cached by the edit page; when it is missing, the
    // user gets the same cache loss error.
    cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
    cachedThrData = (DictionaryData) getCachedObject(context, session, cacheName);
    Object[][] thresholdsDataObj = null;
    if (cachedThrData != null)
    {
      thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");
    }
    
    if ((cachedThrData == null) || (thresholdsDataObj == null)) {
      // The cache has been lost since the copy page was displayed - show error message
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }    

    // The caches are available - proceed with the copy operation
    // Remove the cached list of diff results for current target - thresholds won't be same as the cached result anymore
    cacheName = MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
    // The diff counts are dropped before the copy starts, so they are gone even when the copy
    // fails and must be recomputed.
    resetCachedObject(context, session, cacheName);
   
    cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
    // In copy to mode this cache holds the selected targets under "tableDataKey"; in copy from
    // mode it holds the source target under "selectedTarget".
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    if (cacheData == null) {
      // The cache has been lost since the copy page was displayed - show error message
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }
    
    DictionaryData copyResultData = new DictionaryData();

    // If we are doing Copy To
    if (copyMode.equals("copyTo")) {
      GenDataObjectList selectedTargetsForCopyTo = null;
      if (cacheData != null) {
        selectedTargetsForCopyTo = (GenDataObjectList) cacheData.get("tableDataKey");
        selectedTargetsForCopyTo.getMax();
        ex = copyThresholdsTo(pageInfo, selectedTargetsForCopyTo, copyResultData);
        
        // Both copy caches are cleared whatever the outcome, so a retry starts from a freshly
        // loaded page.
        resetCachedObject(context, session, cacheName);
        cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
        resetCachedObject(context, session, cacheName);

        if (ex == null) {
          // It's possible for the target type to have zero metrics enabled, so check before accessing the list
          GenDataObjectList metricList = 
            (GenDataObjectList) copyResultData.selectValue(null, "metricList");
          // The summary page is shown only when some metrics were returned and at most one
          // destination was chosen; with several destinations, or no metrics, a plain success
          // message is shown instead.
          if (metricList != null && metricList.getLength() != 0 && selectedTargetsForCopyTo.getMax() <= 1) {
            if (selectedTargetsForCopyTo.getMax() == 1) { 
              pageProperties = new HashMap(3);
              pageProperties.put("target", currentTargetName);
              pageProperties.put("type", currentTargetType);
              pageProperties.put("copyMode", copyMode);

              // Safe to read item 0 because getMax() is exactly 1 here.
              DictionaryData row = (DictionaryData) selectedTargetsForCopyTo.getActualItem(0);
              String destTargetName = (String) row.selectValue(null, "targetName");
              
              DictionaryData pageErrorCacheData = (DictionaryData) getCachedObject(context, session, "pageErrorCache");

              if (pageErrorCacheData == null)
                pageErrorCacheData = new DictionaryData();
                            
              pageErrorCacheData.put("destTargetName", destTargetName);
              pageErrorCacheData.put("metricList", metricList);
              // Merges into any existing pageErrorCache rather than replacing it, and keeps it
              // with the largest possible lifetime so the summary page can still read it.
              setCachedObject(context, session, "pageErrorCache", pageErrorCacheData, Long.MAX_VALUE);
              String copyMetricThresholdsSummaryPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/copyMetricThresholdsSummary", pageProperties, queryParameters);
              
              if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
               
              return new PageForward(copyMetricThresholdsSummaryPageURL, true);
            }
            // Reached only when no destination target was selected; no forward is produced.
            return null;
          } 
          else 
          {
            if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"),
                                 rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
          }
        }
        else { 
            // An error occurred in the server - show an error message
            messageBoxHeader = rb.getString("COPY_THRESHOLDS_ERR_MSG");
          }

        String updateFailedMsg = ""; 
        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException) ex).getErrorCode();
          if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);
          // Error code 20206 is reported as a missing target and 20303 as missing privileges;
          // every other code shows the internal error text with the driver message.
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
          }
        }
        else if (ex instanceof SetCollectionException)
        {
          // The item names are appended so the user can see which collection items failed.
          String scExErrMsg = ((SetCollectionException) ex).getMessage();
          String scExItemNames = ((SetCollectionException) ex).getItemName();
          updateFailedMsg = scExErrMsg + " " + scExItemNames;
        }
        else if (ex instanceof CommException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
        }
        else if (ex instanceof NoSuchTargetException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG");
        }
        else if (ex instanceof SAXException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

        return forwardToPage(pageInfo, "false", messageBoxHeader, updateFailedMsg);
          
      }
      else { // the cache is not available - forward user to error page
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
    
        return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                             rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
      }
    }
    
    // If we are doing Copy From
    else {
      // In this branch cacheName still names the copy thresholds page cache from above, so both
      // resets below clear that cache and not the edit page caches.
      String sourceTargetName = (String) cacheData.get("selectedTarget");

      if (sourceTargetName == null) {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
        // The selected target was lost - display an error message
        return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                             rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
      }
      // Only the exact value "copyAll" copies every threshold; any other value, including the
      // empty default, copies the common thresholds only.
      boolean copyCommonOnly = true;
      // Determine whether the select copy option is all thresholds or just common thresholds
      if (selectCopyOption.equals("copyAll")) {
        copyCommonOnly = false;
      }
      
      // The copy operation is now starting - clear the copy thresholds page cache
      resetCachedObject(context, session, cacheName);
      // Method that does the actual copy from the source target to the current target
      ex = copyThresholdsFrom(pageInfo, currentTargetName, currentTargetType, sourceTargetName, 
                              copyCommonOnly, cachedList);

      // The copied from object is no longer needed in the cache; remove it so that
      // different copy (from) operations will not use the same cached object
      resetCachedObject(context, session, cacheName);   
      
      if (ex == null) {  
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
          return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("COPY_THRESHOLDS_FROM_PROMPT_MSG"));
      }
      else { 
        // An error occurred in the server - show an error message
        messageBoxHeader = rb.getString("COPY_THRESHOLDS_ERR_MSG");
      }     
      
      String updateFailedMsg = ""; 
      if (ex instanceof SQLException)
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }
      
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
      return forwardToPage(pageInfo, "false", messageBoxHeader, updateFailedMsg);

    } // end else (copy from)
    
  }
  
  // The cancel button has been pushed and the copy should be canceled. 
  // Go back to the regular edit metric threshold page and clean up the 
  // page cache for copy thresholds.
  public static EventResult cancelCopyThresholds(BajaContext context, Page page, PageEvent event)
  {
    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode"); 

    // For any other copy mode the current page is reloaded.
    if (copyMode.equals("copyTo")) { // Cancel from copy to page
        newPage = new Page("monitoring/manageMetrics");
    }
    else if (copyMode.equals("copyFrom")) // Cancel from copy from page
        newPage = new Page("monitoring/editMetricThresholds");
    
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);  
    
      // Remove the cached target thresholds list
    String cacheName = getEditThresholdsObjArrayCacheName(page);
    resetCachedObject(context, cacheName);  
    
    // Remove the cached list of target thresholds for current target - for copy thresholds to
    cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
    resetCachedObject(context, cacheName);  

    // Now that the cache is empty, call doLoad for the new page
    return doLoad(context, newPage, event);
  }
  
  
  public static EventResult getMetricDiffCounts(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): IN");

    HttpServletRequest request = context.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");  
    String copyMode = page.getProperty("copyMode");
    
    String updateFailedMsg = "";
    // If we are doing Copy To
    if (copyMode.equals("copyTo")) {
      // Determine whether or not any target were selected for copying
      String tableLengthString = event.getParameter("selectedTargetsTable:length");
      // A non-blank table length parameter is taken to mean at least one target was selected.
      if (tableLengthString != null && tableLengthString.trim().length() > 0) {
        HashMap pageProperties = new HashMap(3);
        pageProperties.put("target", targetName);
        pageProperties.put("type", targetType);
        pageProperties.put("copyMode", copyMode);

        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event", "doLoad");
        String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
        String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
        HttpSession session = request.getSession();
        // The event is kept in the session because the redirect starts a new request, and request
        // attributes would not reach the diff counts page.
        session.setAttribute("MetricDiffsPageEvent", event);
        newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        return new UIEventResult(newPage);
      }
      else {
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET");
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", updateFailedMsg); 
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        
        return doLoad(context, newPage, event);
      }

    }
    // If we are doing Copy From
    else if (copyMode.equals("copyFrom")) {
      String selectCopyOption = "";
      String copyRadioButton = event.getParameter("copyRadioButton");
      // A missing radio value counts as "0", the common-only option; any value other than "0"
      // selects copy all.
      if (copyRadioButton == null) copyRadioButton = "0";
      if (copyRadioButton.equals("0")) {
        selectCopyOption = "copyCommon";
      }
      else selectCopyOption = "copyAll";
      String selectedTargetName = event.getParameter("selectedTargetName");
      if (selectedTargetName != null && selectedTargetName.trim().length() > 0) {
        int result = 0;
        result = isValidTarget(selectedTargetName, targetType, context); 
        // The result codes are 0 for a valid target, 1 for insufficient privileges, 2 for a target
        // that does not exist and 3 for a query error; any other code leaves the message empty.
        if (result == 0) { // valid target

           HashMap pageProperties = new HashMap(3);
           pageProperties.put("target", targetName);
           pageProperties.put("type", targetType);
           pageProperties.put("copyMode", copyMode);

           HashMap queryParameters = new HashMap(2);
           queryParameters.put("event", "doLoad");
           // The chosen option travels as a query parameter because copyAllOrCommonOnly reads
           // selectCopyOption from the request.
           queryParameters.put("selectCopyOption", selectCopyOption);
           String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
           String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
           HttpSession session = request.getSession();
           session.setAttribute("MetricDiffsPageEvent", event);
           newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);
           if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
 
           return new UIEventResult(newPage);
         
        }
        else {
          // target selection was invalid; remember the selected target and display an error message
          String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
          // The invalid target is kept under "selectedTarget", the same key copyAllOrCommonOnly
          // reads, so the page can redisplay the choice.
          HashMap copyThresholdsCacheData = (HashMap) getCachedObject(context, copyThresholdsCacheName);
          if (copyThresholdsCacheData == null)
            copyThresholdsCacheData = new HashMap();
          copyThresholdsCacheData.put("selectedTarget", selectedTargetName);
          setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);

          newPage = new Page("monitoring/copyMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("copyMode", copyMode);
          newPage.setProperty("selectCopyOption", selectCopyOption);
          
          switch (result) {
            case 1 : {
              updateFailedMsg = MessageFormat.format(rb.getString("TARGET_INSUFFICIENT_PRIVILEGES"), 
                                                     selectedTargetName);
              break;
            }
            case 2 : {
              updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG");
              break;
            }
            case 3 : {
              updateFailedMsg = rb.getString("ERR_EXECUTING_QUERY");
              break;
            }
            default: {
              if (m_log.isDebugEnabled()) {
                m_log.debug("Invalid result code");
              } 
            }
          } // end switch(result)
          request.setAttribute("updateSucceeded", "false");
          request.setAttribute("updateFailedMessage", updateFailedMsg);
          request.setAttribute("selectCopyOption", selectCopyOption);

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
 
          return doLoad(context, newPage, event);
        
        } // end else (target validation error)   
      } // end if selectedTargetName != null
      else {
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectCopyOption", selectCopyOption);
        updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_ONE_TARGET");
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", updateFailedMsg);
        
        // Remove the cached result of selected copied from target thresholds
        String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
        // Clears any target remembered by an earlier invalid selection so it is not reused.
        resetCachedObject(context, cacheName);
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        return doLoad(context, newPage, event);
      }

    } // end else (copy from)
    else return null;
  
  }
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
    /**
     * Class references are looked up by name on first use and kept in these fields, so later calls
     * reuse the same Class object.
     */
    static Class class$oracle$sysman$resources$MntrResourceBundle;
    static Class class$javax$servlet$ServletContext;
    static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

    /**
     * Attaches an OS command response action to the Status condition of the target's Response
     * metric, then sends the whole target collection back to the agent that owns the target. Each
     * missing level (collection, item, Response metric, Status condition) raises
     * NoSuchMetricException with its own message. Save problems come back as the returned array.
     */
    private static SetCollectionException[] saveAvailResponseActionToEMD(final ServletContext ctx, final HttpServletRequest request, final String newTargetName, final String newTargetType, final String collName, final String responseAction) throws CommException, NoSuchTargetException, NoSuchMetricException, SAXException, SQLException {
        // The bundle is only used for the error messages below.
        final ResourceBundle mntrRB = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final String newEMDLocStr = EMDLocator.locateEMD(ctx, request, newTargetName, newTargetType);
        final EMDClient emdClient = EMDClient.createRemoteEMDClient(newEMDLocStr);
        final TargetCollection targetCollection = emdClient.getActiveTargetCollection(newTargetType, newTargetName);
        if (targetCollection == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_TARGET_COLLECTION_ERR"));
        }
        final CollectionItem collectionItem = targetCollection.getCollectionItem(collName);
        if (collectionItem == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_COLLECTION_ITEM_ERR"));
        }
        final MetricColl metricCollection = collectionItem.getMetricColl("Response");
        if (metricCollection == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_METRIC_COLLECTION_ERR"));
        }
        final Vector conditions = metricCollection.getConditions();
        Condition condition = null;
        if (conditions != null) {
            // The first condition on column Status wins; any later ones are left untouched.
            for (int i = 0; i < conditions.size(); ++i) {
                final Condition cond = (Condition)conditions.elementAt(i);
                if (cond.getColumnName().equals("Status")) {
                    condition = cond;
                    break;
                }
            }
        }
        if (condition == null) {
            throw new NoSuchMetricException(mntrRB.getString("NO_CONDITION_ERR"));
        }
        // The command text goes in unchanged as the COMMAND property of the job.
        final FixitJob fixitJob = new FixitJob("OSCommand");
        final Property property = new Property("COMMAND", 0);
        property.setContents(responseAction);
        fixitJob.addProperty(property);
        condition.setFixitJob(fixitJob);
        // The entire active collection is saved, not only the changed condition.
        return emdClient.saveTargetCollection(targetCollection);
    }

    /**
     * Builds the data for the availability response action page. Host and agent targets get only
     * explanatory text. Other types get privilege flags and the current action from the
     * repository, plus instance properties taken from the agent.
     */
    public static DataObject getAvailResponseAction(final RenderingContext context, final String namespaceuri, final String tagName) {
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final ServletContext servletContext = (ServletContext)bajaContext.getService((MetricThresholdsDataObject.class$javax$servlet$ServletContext == null) ? (MetricThresholdsDataObject.class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : MetricThresholdsDataObject.class$javax$servlet$ServletContext, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Page page = BajaRenderingContext.getPage(context);
        final ResourceBundle mntrRB = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");
        final DictionaryData data = new DictionaryData();
        data.put("title", MntrUtil.getFormattedPageTitle(request, mntrRB.getString("RESPONSE_TARGET_DOWN")));
        // These two types never reach the repository query. hasPriv is always false for them and
        // node is always okNode.
        if (targetType.equals("host") || targetType.equals("oracle_emd")) {
            data.put("showNormal", "false");
            data.put("node", "okNode");
            data.put("hasPriv", "false");
            if (targetType.equals("host")) {
                data.put("responseActionInfo", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST_INFO"));
                data.put("responseActionDesc1", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST1"));
                data.put("responseActionDesc2", mntrRB.getString("AVAIL_RESPONSE_ACTION_HOST2"));
            }
            else {
                data.put("responseActionInfo", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT_INFO"));
                data.put("responseActionDesc1", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT1"));
                data.put("responseActionDesc2", mntrRB.getString("AVAIL_RESPONSE_ACTION_AGENT2"));
            }
            return data;
        }
        data.put("showNormal", "true");
        // A non-null attribute marks the update as failed and its text is shown as is.
        final String errorMsg = (String)request.getAttribute("updateFailedMessage");
        if (errorMsg != null) {
            data.put("updateFailed", "true");
            data.put("updateFailedMessage", errorMsg);
        }
        else {
            data.put("updateFailed", "false");
        }
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ((MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) ? (MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : MetricThresholdsDataObject.class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        // Remembers a SQL failure so node stays errNode instead of being set to okNode afterwards.
        Exception ex = null;
        int hasPriv = 0;
        ResultSet metricThrCur = null;
        try {
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;");
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, "Response");
            stmt.setString(4, "Status");
            // Out types are VARCHAR, NUMERIC, VARCHAR and an Oracle cursor. Only 6 (privilege) and
            // 8 (cursor) are read back.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);
            stmt.execute();
            hasPriv = stmt.getInt(6);
            // Zero means no privilege; any other number grants it.
            if (hasPriv == 0) {
                data.put("hasPriv", "false");
            }
            else {
                data.put("hasPriv", "true");
            }
            String responseActionText = null;
            // The text chosen depends on super-user status, with the target name filling
            // placeholder {0}.
            if (LoginUtil.isUserPrivileged(context)) {
                data.put("hasSuperUserPriv", "true");
                responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT"), targetName);
            }
            else {
                data.put("hasSuperUserPriv", "false");
                responseActionText = MessageFormat.format(mntrRB.getString("AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT"), targetName);
            }
            metricThrCur = stmt.getCursor(8);
            final int collNameIdx = metricThrCur.findColumn("coll_name");
            final int respActIdx = metricThrCur.findColumn("fixit_job");
            // Every row writes the same keys, so only the last row's values remain. With no rows,
            // cn and responseAction are never set.
            while (metricThrCur != null && metricThrCur.next()) {
                String collName = metricThrCur.getString(collNameIdx);
                String responseAction = metricThrCur.getString(respActIdx);
                // A null collection name becomes an empty string. A null job becomes the not-set
                // text so the page always has something to show.
                if (collName == null) {
                    collName = "";
                }
                if (responseAction == null) {
                    responseAction = mntrRB.getString("FIXIT_JOB_NOT_SET_TEXT");
                }
                data.put("cn", collName);
                data.put("responseAction", responseAction);
                data.put("availResponseAction", responseActionText);
            }
        }
        catch (SQLException e) {
            ex = e;
            MetricThresholdsDataObject.m_log.error(e.getMessage(), e);
            data.put("node", "errNode");
            // The page message wraps the database error text.
            final String errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), e.getMessage());
            data.put("errMsg", errMsg);
        }
        finally {
            // The cursor is closed before its statement and connection.
            JDBCUtil.close(metricThrCur);
            JDBCUtil.close(conn, stmt);
        }
        if (ex == null) {
            data.put("node", "okNode");
        }
        final String returnUrl = (String)request.getAttribute("returnUrl");
        // A blank or whitespace-only return URL is ignored.
        if (returnUrl != null && returnUrl.trim().length() > 0) {
            data.put("returnUrl", returnUrl);
        }
        Vector prop = null;
        // A failure to reach the agent is only logged. prop then stays null and the properties
        // step below still runs.
        try {
            final String newEMDLocStr = EMDLocator.locateEMD(servletContext, request, targetName, targetType);
            final EMDClient emdClient = EMDClient.createRemoteEMDClient(newEMDLocStr);
            final TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
            if (tm != null) {
                prop = tm.getInstanceProperties();
            }
        }
        catch (Exception ex2) {
            MetricThresholdsDataObject.m_log.error(ex2.getMessage(), ex2);
        }
        UserDefinedMetricLauncherDataObject.getAvailableProperties(data, prop, mntrRB);
        return data;
    }

    /**
     * Header data for the edit thresholds page. header holds the plain resource text, while title
     * holds the same text after page-title formatting.
     */
    public static DataObject getEditMetricThresholdsHeaderData(final RenderingContext context, final String namespaceuri, final String tagName) {
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): IN");
        }
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final HttpServletRequest request = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);
        final DictionaryData data = new DictionaryData();
        final ResourceBundle rb = NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        String temp = rb.getString("EDIT_METRIC_THRESHOLDS_HEADER");
        data.put("header", temp);
        temp = MntrUtil.getFormattedPageTitle(request, temp);
        data.put("title", temp);
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsHeaderData(): OUT");
        }
        return data;
    }

    /**
     * Builds the edit thresholds page data. Status messages come from the request or the page
     * error cache. Rows come from the page cache when present, otherwise from the repository, with
     * any pending baseline data merged in.
     */
    public static DataObject getEditMetricThresholdsData(final RenderingContext context, final String namespaceuri, final String tagName) {
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): IN");
        }
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        final ServletContext servletContext = (ServletContext)bajaContext.getService((MetricThresholdsDataObject.class$javax$servlet$ServletContext == null) ? (MetricThresholdsDataObject.class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : MetricThresholdsDataObject.class$javax$servlet$ServletContext, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Page page = BajaRenderingContext.getPage(context);
        final Map map = ContextUtil.getContext(page);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");
        NLSUtil.getBundle(((MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle == null) ? (MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : MetricThresholdsDataObject.class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
        final DictionaryData data = new DictionaryData();
        GenDataObjectList list = new GenDataObjectList(false);
        int singleSelectionIndex = -1;
        boolean useCache = true;
        boolean bIsEmbeddedDB = false;
        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        // The stored value is the opposite of the embedded console check.
        data.put("isEmbeddedDB", bIsEmbeddedDB ? "false" : "true");
        boolean useErrorValuesFromCache = false;
        DictionaryData cachedErrorValueData = null;
        // With no updateSucceeded attribute on the request, status values are taken from the page
        // error cache.
        String updateSucceedVal = (String)request.getAttribute("updateSucceeded");
        if (updateSucceedVal == null) {
            useErrorValuesFromCache = true;
        }
        if (useErrorValuesFromCache) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("using cache to get the error values ...");
            }
            cachedErrorValueData = (DictionaryData)getCachedObject(bajaContext, "pageErrorCache");
            if (cachedErrorValueData != null) {
                updateSucceedVal = (String)cachedErrorValueData.selectValue(null, "updateSucceeded");
            }
        }
        // The value is compared after trimming; anything other than true or false leaves no status
        // on the page. Once used, the error cache is reset so the message appears only once.
        if (updateSucceedVal != null && updateSucceedVal.trim().equals("false")) {
            String updateMsgVal = "";
            String updateFailedVal = "";
            if (!useErrorValuesFromCache) {
                updateMsgVal = (String)request.getAttribute("updateMessage");
                updateFailedVal = (String)request.getAttribute("updateFailedMessage");
            }
            else if (cachedErrorValueData != null) {
                updateMsgVal = (String)cachedErrorValueData.selectValue(null, "updateMessage");
                updateFailedVal = (String)cachedErrorValueData.selectValue(null, "updateFailedMessage");
            }
            // Missing messages become empty strings, so the page never gets a null for these keys.
            if (updateMsgVal == null) {
                updateMsgVal = "";
            }
            if (updateFailedVal == null) {
                updateFailedVal = "";
            }
            data.put("updateSucceeded", "false");
            data.put("updateMessage", updateMsgVal);
            data.put("updateFailedMessage", updateFailedVal);
            resetCachedObject(bajaContext, "pageErrorCache");
        }
        else if (updateSucceedVal != null && updateSucceedVal.trim().equals("true")) {
            String updateMsgVal = "";
            String updateSucceededVal = "";
            if (!useErrorValuesFromCache) {
                updateMsgVal = (String)request.getAttribute("updateMessage");
                updateSucceededVal = (String)request.getAttribute("updateSucceededMessage");
            }
            else if (cachedErrorValueData != null) {
                updateMsgVal = (String)cachedErrorValueData.selectValue(null, "updateMessage");
                updateSucceededVal = (String)cachedErrorValueData.selectValue(null, "updateSucceededMessage");
            }
            if (updateMsgVal == null) {
                updateMsgVal = "";
            }
            if (updateSucceededVal == null) {
                updateSucceededVal = "";
            }
            data.put("updateSucceeded", "true");
            data.put("updateMessage", updateMsgVal);
            data.put("updateSucceededMessage", updateSucceededVal);
            resetCachedObject(bajaContext, "pageErrorCache");
        }
        // The object-array cache for this page is reset on every render here.
        String cacheName = getEditThresholdsObjArrayCacheName(page);
        resetCachedObject(bajaContext, cacheName);
        final String baselineCacheName = MetricBaselinesDataObject.getBaselineCacheName(page);
        boolean useCachedBaselineData = false;
        HashMap baselineDataMap = (HashMap)getCachedObject(bajaContext, baselineCacheName);
        if (baselineDataMap != null) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("baseline data cache is available ...");
            }
            useCachedBaselineData = true;
        }
        else if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("baseline data cache not available ...");
        }
        String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext);
        // The trailing slash lets the relative page path be appended directly.
        consoleServletPath = new StringBuffer().append(consoleServletPath).append("/").toString();
        final HashMap prop = new HashMap();
        ContextUtil.setContext(prop, map);
        prop.put("target", targetName);
        prop.put("type", targetType);
        final HashMap queryParam = new HashMap();
        // The response action page returns to this page with the same target, type and navigation
        // context.
        queryParam.put("returnUrl", URLUtil.getUixURL(bajaContext, "monitoring/editMetricThresholds", prop, null));
        data.put("availRespActDest", URLUtil.getUixURL(bajaContext, new StringBuffer().append(consoleServletPath).append("monitoring/editAvailResponseAction").toString(), prop, queryParam));
        boolean cachedThrDataAvailable = false;
        cacheName = getEditMetricThresholdsPageCacheName(page);
        final DictionaryData cData = (DictionaryData)getCachedObject(bajaContext, cacheName);
        GenDataObjectList cList = null;
        if (cData != null) {
            cList = (GenDataObjectList)cData.selectValue(null, "row");
        }
        // Cached data counts only if both the dictionary and its row list exist.
        if (cData != null && cList != null) {
            cachedThrDataAvailable = true;
        }
        if (cachedThrDataAvailable) {
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("cached thresholds data available ...");
            }
            // Pending baseline values are merged into the cached rows, then the baseline cache is
            // reset so they are applied only once.
            if (useCachedBaselineData) {
                addCachedSourceDataToCachedThrData(baselineDataMap, cList, false);
                if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                    MetricThresholdsDataObject.m_log.debug(new StringBuffer().append("resetting baseline cache: ").append(baselineCacheName).toString());
                }
                resetCachedObject(bajaContext, baselineCacheName);
            }
            data.put("node", "okNode");
            data.put("row", cList);
            String hasPriv = (String)cData.selectValue(null, "hasPriv");
            // A missing privilege flag in the cache defaults to false.
            if (hasPriv == null) {
                hasPriv = "false";
            }
            data.put("hasPriv", hasPriv);
            String hasSuperUserPriv = (String)cData.selectValue(null, "hasSuperUserPriv");
            if (hasSuperUserPriv == null) {
                hasSuperUserPriv = "false";
            }
            data.put("hasSuperUserPriv", hasSuperUserPriv);
            // -1 means no single selection, and then the key is left out. Otherwise the index is
            // stored as a string, e.g. 3 becomes "3".
            singleSelectionIndex = getSingleSelectionIndex(cList);
            if (singleSelectionIndex != -1) {
                data.put("singleSelectionIndex", new StringBuffer().append(singleSelectionIndex).append("").toString());
            }
            if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
                MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
            }
            return data;
        }
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("cached thresholds data not available and so getting the data from the repository ...");
        }
        // Without cached rows the data is loaded from the repository. The list passed in is still
        // empty, and the baseline cache details are passed along so that method can use them.
        getRepThrData(bajaContext, page, data, list, useCachedBaselineData, baselineDataMap, baselineCacheName);
        if (MetricThresholdsDataObject.m_log.isDebugEnabled()) {
            MetricThresholdsDataObject.m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsData(): OUT");
        }
        return data;
    }
    /**
     * Builds the manage-thresholds page data: the outcome of the last update, the threshold rows,
     * and the related links laid out three per row.
     */
    public static DataObject getManageMetricsData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): IN");

        final BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        final ServletContext servletCtx = (ServletContext) bctx.getService(ServletContext.class, null);
        final HttpServletRequest request = bctx.getServletRequest();
        final Page page = BajaRenderingContext.getPage(rc);
        final Map contextMap = ContextUtil.getContext(page);
        final String targetName = page.getProperty("target");
        final String targetType = page.getProperty("type");

        final String moduleName = MntrResourceBundle.class.getName();
        NLSUtil.getBundle(moduleName, request);

        final DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        int n = -1;
        boolean useCache = true;
        boolean bIsEmbeddedDB = false;

        bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletCtx);
        if (bIsEmbeddedDB)
        {
            data.put("isEmbeddedDB", "false");
        }
        else
        {
            data.put("isEmbeddedDB", "true");
        }

        boolean useErrorValuesFromCache = false;
        DictionaryData errorValuesFromCache = null;
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        String updateMsgVal = null;
        String updateFailedVal = null;
        // With no "updateSucceeded" attribute on the request, the outcome and messages are read
        // from the session-level "pageErrorCache" entry instead.
        if (updateSucceedVal == null) useErrorValuesFromCache = true;
        if (useErrorValuesFromCache)
        {
            if (m_log.isDebugEnabled()) m_log.debug("using cache to get the error values ...");
            errorValuesFromCache = (DictionaryData) MetricThresholdsDataObject.getCachedObject(bctx,
                "pageErrorCache");
            if (errorValuesFromCache != null) updateSucceedVal = (String) errorValuesFromCache.selectValue(null,
                "updateSucceeded");
        }

        if (m_log.isDebugEnabled()) m_log.debug("updateSucceedVal: " + updateSucceedVal);

        // Only "false" or "true", after trimming, is acted on. Any other value, or none, adds no
        // update keys and leaves "pageErrorCache" in place.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("false")))
        {
            updateMsgVal = "";
            updateFailedVal = "";
            if (!useErrorValuesFromCache)
            {
                updateMsgVal = (String) request.getAttribute("updateMessage");
                updateFailedVal = (String) request.getAttribute("updateFailedMessage");
            }
            else
            {
                if (errorValuesFromCache != null)
                {
                    updateMsgVal = (String) errorValuesFromCache.selectValue(null, "updateMessage");
                    updateFailedVal = (String) errorValuesFromCache.selectValue(null, "updateFailedMessage");
                }
            }
            // Missing messages become empty strings, so the page data never holds null for these
            // keys.
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedVal == null) updateFailedVal = "";
            data.put("updateSucceeded", "false");
            data.put("updateMessage", updateMsgVal);
            data.put("updateFailedMessage", updateFailedVal);
            //remove the cached items
            MetricThresholdsDataObject.resetCachedObject(bctx, "pageErrorCache");
        }
        else if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("true")))
        {
            updateMsgVal = "";
            String updateSucceededVal = "";
            if (!useErrorValuesFromCache)
            {
                updateMsgVal = (String) request.getAttribute("updateMessage");
                updateSucceededVal = (String) request.getAttribute("updateSucceededMessage");
            }
            else
            {
                if (errorValuesFromCache != null)
                {
                    updateMsgVal = (String) errorValuesFromCache.selectValue(null, "updateMessage");
                    updateSucceededVal = (String) errorValuesFromCache.selectValue(null, "updateSucceededMessage");
                }
            }
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateSucceededVal == null) updateSucceededVal = "";
            data.put("updateSucceeded", "true");
            data.put("updateMessage", updateMsgVal);
            data.put("updateSucceededMessage", updateSucceededVal);
            //remove the cached items
            MetricThresholdsDataObject.resetCachedObject(bctx, "pageErrorCache");
        }

        final String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);
        // The edit-thresholds cache for this page is discarded on every load of the manage page,
        // before the threshold data is gathered.
        MetricThresholdsDataObject.resetCachedObject(bctx, cacheName);

        getRepThrData(bctx, page, data, objList);

        //Related Links ...
        final Boolean isNotBaselineable = new Boolean((String) data.selectValue(rc, "isNotBaselineable"));
        // Any failure while building the links hides the related-links section instead of failing
        // the page. Everything put into data before this block is still returned.
        try
        {
            // Sized for the three entries added here on top of the copied context.
            final HashMap contextProperties = new HashMap(3 + contextMap.size());
            ContextUtil.setContext(contextProperties, contextMap);
            contextProperties.put("target", targetName);
            contextProperties.put("type", targetType);

            final Link[] dynamicLinks = IntegrationManager.getRelatedLinks(servletCtx, request,
                "MANAGE_THRESHOLDS", contextProperties);

            // A null result from getRelatedLinks is treated as no dynamic links.
            final int dynLinkC = (dynamicLinks == null) ? 0 : dynamicLinks.length;
            // The array is sized exactly: the dynamic links plus two fixed links, plus one more
            // when isNotBaselineable is true. For example, 4 dynamic links with isNotBaselineable
            // true give 4 + 3 = 7 slots. Every slot is filled, so the row loop below never reads a
            // null entry.
            final Link[] relatedLinks = new Link[dynLinkC + (isNotBaselineable.booleanValue() ? 3 : 2)];
            int linkI = 0;
            for (; linkI < dynLinkC; linkI++) relatedLinks[linkI] = dynamicLinks[linkI];

            final HashMap pageProperties = new HashMap(2);
            pageProperties.put("target", targetName);
            pageProperties.put("type", targetType);
            final HashMap queryParameters = new HashMap(1);
            queryParameters.put("event", "doLoad");

            Link link = new Link();
            link.setName("PAST_THRESHOLD_CHANGES");
            link.setText(NLSUtil.getBundle(moduleName, request).getString("PAST_CHANGES_LINK"));
            link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bctx,
                "monitoring/metricThresholdsPastChanges"), pageProperties, queryParameters));
            relatedLinks[linkI++] = link;

            link = new Link();
            link.setName("PENDING_THRESHOLD_CHANGES");
            link.setText(NLSUtil.getBundle(moduleName, request).getString("PENDING_CHANGES_LINK"));
            link.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bctx,
                "monitoring/metricThresholdsPendingChanges"), pageProperties, queryParameters));
            relatedLinks[linkI++] = link;

            if (isNotBaselineable.booleanValue())
            {
                link = new Link();
                link.setName("TARGET_BASELINES");
                link.setText(NLSUtil.getBundle(moduleName, request).getString("METRIC_BASELINES"));
                link.setDestination(EMServletUtil.getConsoleServletPath(servletCtx) + "/" +
                    URLUtil.getUixURL(bctx, "monitoring/targetBaselines", pageProperties, queryParameters));
                relatedLinks[linkI++] = link;
            }

            // Sorting runs after the array is filled, so the fixed links can end up anywhere among
            // the dynamic ones.
            IntegrationManager.sortRelatedLinks(servletCtx, request, relatedLinks);

            // links are laid out three per row
            final GenDataObjectList linksList = new GenDataObjectList(false);
            DictionaryData relatedLinksData = null;
            for (int i = 0; i < relatedLinks.length; i++)
            {
                int j = (i % 3);
                // A new row object is created every third link and added to the list at once,
                // before its second and third cells are filled. The puts for positions 1 and 2
                // land on the row already in the list. For example, 7 links give 3 rows holding 3,
                // 3 and 1 links.
                if (j == 0) relatedLinksData = new DictionaryData();
                relatedLinksData.put("text" + j, relatedLinks[i].getText());
                String dest = relatedLinks[i].getDestination();
                // With a null destination the "destination" key for that cell is left out, and
                // only the text is set.
                if (dest != null) relatedLinksData.put("destination" + j, dest);
                if (j == 0) linksList.addItem(relatedLinksData);
            }

            data.put("relatedLinks", linksList);
            data.put("showRelatedLinks", Boolean.TRUE.toString());
        }
        catch (Throwable e)
        {
            m_log.error(e.getMessage(), e);
            data.put("showRelatedLinks", Boolean.FALSE.toString());
        }

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getManageMetricsData(): OUT");

        return data;
    }

    /**
     * Builds the message page shown after an edit. When the request carries no message text, the
     * title and header fall back to bundle text.
     */
    public static DataObject getEditMetricThresholdsErrorData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): IN");

        final BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        final HttpServletRequest request = bctx.getServletRequest();
        BajaRenderingContext.getPage(rc);
        final String moduleName = MntrResourceBundle.class.getName();
        final ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        final DictionaryData data = new DictionaryData();
        String title = "";
        String tempStr = "";
        String errMsg = "";
        String returnUrl = "";
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        returnUrl = (String) request.getAttribute("returnUrl");

        // The check below is exact and untrimmed. Anything other than "false", including a missing
        // value, is shown as success with message type "info".
        if (updateSucceedVal == null) updateSucceedVal = "";
        if (returnUrl == null) returnUrl = "";
        if (updateSucceedVal.equals("false"))
        {
            tempStr = (String) request.getAttribute("updateFailedMessage");
            if (tempStr == null) tempStr = "";
            errMsg = tempStr;
            tempStr = (String) request.getAttribute("updateMessage");
            // A blank update message is replaced by the bundle text. The same text then serves as
            // both title and header.
            if ((tempStr == null) || (tempStr.trim().length() == 0))
            {
                title = rb.getString("UPDATE_FAILED_MESSAGE");
                tempStr = title;
            }
            else
            {
                title = tempStr;
            }
            data.put("messageType", "error");
        }
        else
        {
            data.put("messageType", "info");
            tempStr = (String) request.getAttribute("updateSucceededMessage");
            if (tempStr == null) tempStr = "";
            errMsg = tempStr;
            tempStr = (String) request.getAttribute("updateMessage");
            if ((tempStr == null) || (tempStr.trim().length() == 0))
            {
                title = rb.getString("UPDATE_SUCCEEDED_MESSAGE");
                tempStr = title;
            }
            else
            {
                title = tempStr;
            }
            data.put("messageType", "info");
        }

        data.put("title", MntrUtil.getFormattedPageTitle(request, title));
        data.put("header", tempStr);
        data.put("errMsg", errMsg);
        data.put("returnUrl", returnUrl);

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getEditMetricThresholdsErrorData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLDS WIZARD PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyMetricThresholdsHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // Only "copyTo" and "copyFrom" set a header, and any other mode leaves it empty. The
        // copyMode page property must be present, since equals is called on it directly.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String temp = "";
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String copyMode = page.getProperty("copyMode");

        if (copyMode.equals("copyTo"))
        {
            temp = rb.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP");
        }
        else if (copyMode.equals("copyFrom"))
        {
            temp = rb.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP");
        }
        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsHeaderData(): OUT");

        return data;
    }

    /**
     * Builds the copy wizard page data: the error state of a previous attempt, the chosen copy
     * option, and for "copyFrom" the source target remembered in the cache.
     */
    public static DataObject getCopyMetricThresholdsData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(rc);
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        boolean useCache = true;
        String selectedTarget = "";
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");
        String selectCopyOption = page.getProperty("selectCopyOption");
        String updateSucceedVal = (String) request.getAttribute("updateSucceeded");
        String updateFailedVal = "";

        // With a missing or blank outcome, "exceptionOccurred" is not set at all.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().length() > 0))
        {
            if (updateSucceedVal.equals("false"))
            {
                updateFailedVal = (String) request.getAttribute("updateFailedMessage");
                data.put("exceptionOccurred", "true");
                data.put("updateFailedMessage", updateFailedVal);
            }
            else
            {
                data.put("exceptionOccurred", "false");
            }
        }
        // With no option chosen, the wizard defaults to copying common thresholds.
        if ((selectCopyOption == null) || (selectCopyOption.trim().length() == 0))
        {
            selectCopyOption = "copyCommon";
        }
        data.put("copyMode", copyMode);
        // Any option other than "copyCommon" selects copy-all.
        if (selectCopyOption.equals("copyCommon"))
        {
            data.put("selectCopyCommon", "true");
            data.put("selectCopyAll", "false");
        }
        else
        {
            data.put("selectCopyCommon", "false");
            data.put("selectCopyAll", "true");
        }

        String headerMessage = "";
        // Only "copyFrom" reads the cached selection and writes the session attributes. Every
        // other mode takes the copy-to branch.
        if (copyMode.equals("copyFrom"))
        {
            String cacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(targetName, targetType);
            HashMap cacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(bctx, cacheName);
            if (cacheData != null)
            {
                selectedTarget = (String) cacheData.get("selectedTarget");
            }
            // A missing or blank cached selection is stored as an empty string.
            if ((selectedTarget == null) || (selectedTarget.trim().length() == 0))
            {
                selectedTarget = "";
            }
            // The current target name and type are kept in the session for later wizard steps.
            session.setAttribute("target", targetName);
            session.setAttribute("type", targetType);
            data.put("selectedTarget", selectedTarget);
            data.put("showCopyOptionsHeader", "true");
            data.put("showCopyOptionsDescription", "false");

            headerMessage = rb.getString("COPY_FROM_TARGET_HEADER_TXT");
        }
        else
        {
            data.put("showCopyOptionsHeader", "false");
            data.put("showCopyOptionsDescription", "true");
            headerMessage = rb.getString("COPY_TO_TARGET_HEADER_TXT");
        }
        data.put("headerMessage", headerMessage);
        data.put("thisTargetName", targetName);
        data.put("node", "okNode");

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyMetricThresholdsData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLDS SUMMARY PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyThresholdsSummaryHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // The header is the target name followed by the bundle text, for example "db1: " plus the
        // summary header text.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String temp = targetName + ": " + rb.getString("COPY_METRIC_THRESHOLDS_SUMMARY_HEADER");

        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryHeaderData(): OUT");

        return data;

    }

    /**
     * Shows the result of a copy as stored in "pageErrorCache". Unlike the manage page, this
     * method does not clear that cache.
     */
    public static DataObject getCopyThresholdsSummaryData(RenderingContext rc, String namespaceUri, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(rc);
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        DictionaryData data = new DictionaryData();
        GenDataObjectList objList = new GenDataObjectList(false);
        boolean useCache = true;
        String targetName = "";
        String targetType = "";
        String destTargetName = "";
        String copyMode = "";

        DictionaryData pageErrorCacheData = (DictionaryData) MetricThresholdsDataObject.getCachedObject(bctx,
            "pageErrorCache");
        // A missing cache entry is replaced by an empty dictionary, so the lookups below run on a
        // non-null object.
        if (pageErrorCacheData == null) pageErrorCacheData = new DictionaryData();
        destTargetName = (String) pageErrorCacheData.selectValue(rc, "destTargetName");
        targetName = page.getProperty("target");
        targetType = page.getProperty("type");
        copyMode = page.getProperty("copyMode");
        data.put("headerMessage", "");
        data.put("targetName", targetName);
        data.put("targetType", targetType);
        data.put("destTargetName", destTargetName);
        data.put("copyMode", copyMode);

        GenDataObjectList returnedtObjList = (GenDataObjectList) pageErrorCacheData
            .selectValue(rc, "metricList");
        // The page always receives a list, which is empty when the cache holds none.
        if (returnedtObjList != null)
        {
            data.put("metricList", returnedtObjList);
        }
        else
        {
            data.put("metricList", new GenDataObjectList(false));
        }

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsSummaryData(): OUT");

        return data;
    }

    /*  **********************************************************************
	COPY THRESHOLD CONFIRMATION PAGE
	********************************************************************** 
	 */

    public static DataObject getCopyThresholdsConfHeaderData(RenderingContext rc, String namespaceUri, String name)
    {
        // The header is the target name followed by the bundle text for the confirmation page.
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): IN");

        BajaContext bctx = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bctx.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        DictionaryData data = new DictionaryData();
        String moduleName = MntrResourceBundle.class.getName();
        ResourceBundle rb = NLSUtil.getBundle(moduleName, request);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String temp = targetName + ": " + rb.getString("COPY_METRIC_THRESHOLDS_CONF_HEADER");

        data.put("header", temp);
        data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfHeaderData(): OUT");

        return data;
    }
  /*
   * Return the data related for Copy Thresholds configuration page.
   */
  public static DataObject getCopyThresholdsConfData(
                                                     RenderingContext context,
                                                     String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(
        false);
    boolean fromCache = true;
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");
    String selectedTarget = page.getProperty("selectedTarget");
    String selectCopyOption = page.getProperty(
        "selectCopyOption"); // values = {copyCommon, copyAll}
    // populate radio buttons state
    if (selectedTarget == null || selectedTarget.trim().length() == 0)
      selectedTarget = "";
    // A blank or missing option falls back to copyCommon, so the source-only and destination-only
    // lists stay hidden unless the page asks for copyAll.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)
      selectCopyOption = "copyCommon";
    // populate data
    data.put("headerMessage", "");
    data.put("targetName", target);
    data.put("targetType", type);
    data.put("copyMode", copyMode);
    data.put("selectedTargetName", selectedTarget);
    data.put("selectCopyOption", selectCopyOption);
    // Get the labels of these lists.
    String srcTgtName = "";
    String destTgtName = "";
    // copyMode must be present. The value "copyTo" makes this page's target the source and the
    // selected target the destination; any other value swaps the two. The three messages below
    // follow this choice.
    if (copyMode.equals("copyTo"))
    {
      srcTgtName = target;
      destTgtName = selectedTarget;
    }
    else
    {
      srcTgtName = selectedTarget;
      destTgtName = target;
    }
    data.put("sourceTargetName", srcTgtName);
    data.put("destTargetName", destTgtName);
    // The source-only and common messages get the source name as {0} and the destination name as
    // {1}. The destination-only message gets only the destination name, as {0}.
    data.put(
        "srcTgtOnlyMetList",
        MessageFormat.format(rb.getString(
                "SOURCE_TARGET_ONLY_METRIC_LIST_MSG"),
                             new String[] { srcTgtName, destTgtName }));
    data.put(
        "destTgtOnlyMetList",
        MessageFormat.format(rb.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"),
                             new String[] { destTgtName }));
    data.put(
        "commonTgtOnlyMetList",
        MessageFormat.format(rb.getString("COMMON_METRIC_LIST_MSG"),
                             new String[] { srcTgtName, destTgtName }));
    // Get the data related to metric lists
    GenDataObjectList sourceMetricList = (GenDataObjectList) request.getAttribute(
        "sourceMetricList");
    GenDataObjectList destMetricList = (GenDataObjectList) request.getAttribute(
        "destMetricList");
    GenDataObjectList commonMetricList = (GenDataObjectList) request.getAttribute(
        "commonMetricList");
    // A missing request attribute counts as an empty list, so getLength() below can be called and
    // the matching show flag becomes "false".
    if (sourceMetricList == null)
      sourceMetricList = new GenDataObjectList(false);
    if (destMetricList == null)
      destMetricList = new GenDataObjectList(false);
    if (commonMetricList == null)
      commonMetricList = new GenDataObjectList(false);
    // Only "copyAll" shows the source-only and destination-only lists, and each one only when it
    // is non-empty. The common list further down is shown under either option. When a show flag is
    // "false", the matching list key is not put at all.
    if (selectCopyOption.equals("copyAll"))
    {
      // display source and destination target lists
      if (sourceMetricList.getLength() > 0)
      {
        data.put("showSourceTgtMetList", "true");
        data.put("sourceMetricList", sourceMetricList);
      }
      else
        data.put("showSourceTgtMetList", "false");
      if (destMetricList.getLength() > 0)
      {
        data.put("showDestTgtMetList", "true");
        data.put("destMetricList", destMetricList);
      }
      else
        data.put("showDestTgtMetList", "false");
    } // end if of displaying source and dest lists
    else
    {
      // don't display source and destination lists
      data.put("showSourceTgtMetList", "false");
      data.put("showDestTgtMetList", "false");
    }
    // display common target metric list
    if (commonMetricList.getLength() > 0)
    {
      data.put("showCommonTgtMetList", "true");
      data.put("commonMetricList", commonMetricList);
    }
    else
      data.put("showCommonTgtMetList", "false");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): OUT");
    }
    return data;
  }
 // end of method getCopyThresholdsConfData
  
  /**
   * Builds the edit key column page for one metric column: the child rows that hold key values,
   * plus one blank row for entering a new key. Rows come from this page's own cache when present,
   * otherwise from the edit thresholds cache.
   */
  public static DataObject getEditKeyColumnData(
                                                RenderingContext context,
                                                String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext) bajaContext.getService(
        ServletContext.class, null);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    DictionaryData parentNodeData = null;
    int parentNodeIndex = -1;
    GenDataObjectList list = new GenDataObjectList(
        false);
    int beginIndex = -1;
    int endIndex = -1;
    // check whther the user has super-user privilege
    if (LoginUtil.isUserPrivileged(context))
      data.put("hasSuperUserPriv", "true");
    else
      data.put("hasSuperUserPriv", "false");
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    // Blanks instead of nulls keep the equals() checks in the row scan from throwing.
    if (target == null)
      target = "";
    if (type == null)
      type = "";
    if (metricName == null)
      metricName = "";
    if (metricColumn == null)
      metricColumn = "";
    // check whether page load has an error
    boolean fromCache = false;
    DictionaryData cachedData = null;
    String updateSucceeded = (String) request.getAttribute("updateSucceeded");
    // Without an updateSucceeded attribute this request carries no update result, so the outcome
    // of an earlier update is read from pageErrorCache instead.
    if (updateSucceeded == null)
      fromCache = true;
    if (fromCache)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("using cache to get the error values ...");
      }
      cachedData = (DictionaryData) getCachedObject(bajaContext,
                                                    "pageErrorCache");
      if (cachedData != null)
        updateSucceeded = (String) cachedData.selectValue(null, "updateSucceeded");
    }
    // Only the exact value "false", after trimming, shows the error. The cache is reset
    // afterwards, so the error appears on one page load only.
    if (updateSucceeded != null
        && updateSucceeded.trim().equals("false"))
    {
      String updateMessage = "";
      String updateFailedMessage = "";
      if (!fromCache)
      {
        updateMessage = (String) request.getAttribute("updateMessage");
        updateFailedMessage = (String) request.getAttribute(
            "updateFailedMessage");
      }
      else
      {
        if (cachedData != null)
        {
          updateMessage = (String) cachedData.selectValue(null, "updateMessage");
          updateFailedMessage = (String) cachedData.selectValue(null,
                                                                "updateFailedMessage");
        }
      }
      if (updateMessage == null)
        updateMessage = "";
      if (updateFailedMessage == null)
        updateFailedMessage = "";
      data.put("exceptionOccurred", "true");
      data.put("updateMessage", updateMessage);
      data.put("updateFailedMessage", updateFailedMessage);
      resetCachedObject(bajaContext, "pageErrorCache");
    } // end if for loading page with an error
    // get data related to key column
    MetricColumnMetadata metricMetadata = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                                                                                   request,
                                                                                   target,
                                                                                   type,
                                                                                   metricName,
                                                                                   metricColumn);
    String keyColumn = metricMetadata.getKeyColumn();
    String keyColumnLabel = keyColumn;
    int numOfKeys = metricMetadata.getNumKeys();
    // get composite key columns
    StringBuffer compKeyLabelsRaw = new StringBuffer();
    StringBuffer compKeyLabels = new StringBuffer();
    StringBuffer compKeyLabelsInLowerCase = new StringBuffer();
    // Key positions run from 1 to numOfKeys. For keys labelled A and B this gives "A;B", "A + B"
    // and "a;b". The first becomes the key column label; the other two fill the composite key tip.
    for (int i = 1; i <= numOfKeys; i++)
    {
      MetricColumnMetadata colMetadata = metricMetadata.getKeyColumnMetadata(
          i);
      if (colMetadata != null)
      {
        if (i > 1)
        {
          compKeyLabelsRaw.append(";");
          compKeyLabels.append(" + ");
          compKeyLabelsInLowerCase.append(";");
        }
        compKeyLabelsRaw.append(colMetadata.getLabel());
        compKeyLabels.append(colMetadata.getLabel());
        String colLabel = colMetadata.getLabel();
        compKeyLabelsInLowerCase.append(colLabel.toLowerCase());
      }
    } // end for
    keyColumnLabel = compKeyLabelsRaw.toString();
    // When no key metadata is found the raw label stays empty, so the key column name is shown
    // instead.
    if (keyColumnLabel == null || keyColumnLabel.trim().length() == 0)
      keyColumnLabel = keyColumn;
    data.put("keyColumnLabel", keyColumnLabel);
    data.put("headerText",
             MessageFormat.format(rb.getString("EDIT_KEY_COLUMN_HEADER_TEXT"),
                                  new String[] { keyColumnLabel, target }));
    // display composite key column message if number of key columns is greater than 1
    if (numOfKeys > 1)
    {
      data.put("showCompKeyTip", "true");
      data.put("compKeyTipMsg",
               MessageFormat.format(rb.getString(
            "MANAGE_METRIC_INDEX_COMP_KEY_MSG"),
                                    new String[] {
                                      compKeyLabels.toString(), ";",
                                      compKeyLabelsInLowerCase.toString() }));
    }
    else
      data.put("showCompKeyTip", "false");
    String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
    // check the data present in the cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    DictionaryData cachedEditKeyColumnData = (DictionaryData) getCachedObject(
        bajaContext, cacheName);
    GenDataObjectList list1 = null;
    // The page's own cache wins. Its rows and stored indexes are returned, and the thresholds
    // cache is not read.
    if (cachedEditKeyColumnData != null)
    {
      list1 = (GenDataObjectList) cachedEditKeyColumnData.selectValue(null,
                                                                      "row");
      if (list1 == null)
        list1 = new GenDataObjectList();
      // get begin and end indexes
      String beginIndexStrVal = (String) cachedEditKeyColumnData.selectValue(
          null,
          "beginIndex");
      String endIndexStrVal = (String) cachedEditKeyColumnData.selectValue(null,
                                                                           "endIndex");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
        m_log.debug("endIndexStrVal: " + endIndexStrVal);
      }
      if (beginIndexStrVal != null)
        data.put("beginIndex", beginIndexStrVal);
      if (endIndexStrVal != null)
        data.put("endIndex", endIndexStrVal);
      // add an empty row to be able to add a row
      if (list1.getLength() > 0 && !hasEmptyRow(list1))
      {
        DictionaryData row = new DictionaryData();
        DictionaryData rowData = (DictionaryData) list1.getItem(0);
        String mn = (String) rowData.selectValue(null, "mn");
        String mc = (String) rowData.selectValue(null, "mc");
        String mt = (String) rowData.selectValue(null, "mt");
        String kc = (String) rowData.selectValue(null, "kc");
        String cn = (String) rowData.selectValue(null, "cn");
        String mg = (String) rowData.selectValue(null, "mg");
        String tg = (String) rowData.selectValue(null, "tg");
        String co = (String) rowData.selectValue(null, "co");
        String ov = (String) rowData.selectValue(null, "ov");
        String no = (String) rowData.selectValue(null, "no");
        String nk = (String) rowData.selectValue(null, "nk");
        // Missing fields default the same way as for the thresholds rows: mt and nk to "0", no to
        // "1", and the rest to blanks.
        if (mn == null)
          mn = "";
        if (mc == null)
          mc = "";
        if (mt == null)
          mt = "0";
        if (kc == null)
          kc = "";
        if (cn == null)
          cn = "";
        if (mg == null)
          mg = "";
        if (tg == null)
          tg = "";
        if (co == null)
          co = "";
        if (ov == null)
          ov = "";
        if (no == null)
          no = "1";
        if (nk == null)
          nk = "0";
        row.put("mn", mn);
        row.put("mc", mc);
        row.put("mt", mt);
        row.put("ml", "");
        row.put("metricLabelVal", "");
        row.put("kc", kc);
        row.put("kv", "");
        row.put("cn", cn);
        row.put("eo", "" + list1.getLength());
        row.put("mg", mg);
        row.put("tg", tg);
        row.put("co", co);
        row.put("ov", ov);
        row.put("wt", ""); // do not display this column
        row.put("ct", ""); // do not display this column
        row.put("no", no);
        row.put("fj", ""); // do not display this column
        row.put("sv", "true");
        row.put("ic", "true");
        row.put("hc", "true");
        row.put("ds", "true");
        row.put("dkc", "false");
        row.put("dr", "false");
        row.put("isTextInput", "true");
        row.put("nk", nk);
        list1.addItem(row);
      } // end if to add empty row
      data.put("node", "okNode");
      data.put("row", list1);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
      }
      // there is data for editKeyColumn page
      return data;
    } // end is for data present in the cache for editkeycolumn page
    // data not present in the cache for editkeycolumn page
    // get data from the cache for edit thresholds page
    cacheName = getEditMetricThresholdsPageCacheName(page);
    cachedData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    GenDataObjectList cachedRows = null;
    if (cachedData != null)
      cachedRows = (GenDataObjectList) cachedData.selectValue(null, "row");
    // Without cached threshold rows there is nothing to edit, so handleCachedDataLoss fills in the
    // error state and the method returns early.
    if (cachedData == null || cachedRows == null)
    {
      // can't get data from the cache, show error
      handleCachedDataLoss(bajaContext, page, data);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
      }
      return data;
    }
    // populate values from the cached data
    for (int i = 0; i < cachedRows.getLength(); i++)
    {
      // get string values
      DictionaryData row = (DictionaryData) cachedRows.getActualItem(
          i);
      String mn = (String) row.selectValue(null, "mn");
      String mc = (String) row.selectValue(null, "mc");
      String kc = (String) row.selectValue(null, "kc");
      String kv = (String) row.selectValue(null, "kv");
      String ic = (String) row.selectValue(null, "ic");
      String dkc = (String) row.selectValue(null, "dkc");
      if (mn == null)
        mn = "";
      if (mc == null)
        mc = "";
      if (kc == null)
        kc = "";
      if (kv == null)
        kv = "";
      if (ic == null)
        ic = "";
      if (dkc == null)
        dkc = "";
      // check whether parent node or key node
      if (metricName.equals(mn) && metricColumn.equals(mc)
          && keyColumn.equals(kc)
          && (kv.trim().length() == 0) && ic.equals("false"))
      {
        // copy the node
        if (m_log.isDebugEnabled())
        {
          m_log.debug("parent node key for this metric found, at index: "
                      + i + ", saving it ...");
        }
        parentNodeData = new DictionaryData();
        MetricThresholdsDataObject.copyNodeToNode(row, parentNodeData);
        parentNodeIndex = i;
      }
      if (metricName.equals(mn) && metricColumn.equals(mc)
          && keyColumn.equals(kc) && (kv.trim().length() > 0)
          && !dkc.equals("true"))
      {
        // nodeData is the cached row itself, so isTextInput "false" is also set in the cached
        // thresholds data, which is stored again at the end. beginIndex and endIndex are positions
        // in cachedRows, not in list.
        DictionaryData nodeData = row;
        nodeData.put("isTextInput", "false");
        // add child node to the list
        list.addItem(nodeData);
        if (beginIndex == -1)
          beginIndex = i;
        endIndex = i;
      }
    } // end for loop for populating values from the cached data
    // With no child rows, beginIndex points just after the parent (a parent at 4 gives 5), and
    // endIndex -1 marks an empty range.
    if (list.getLength() == 0)
    {
      if (beginIndex == -1)
        beginIndex = parentNodeIndex + 1;
      endIndex = -1;
    }
    // add a new row for adding a new key value for lookup metrics
    DictionaryData row = new DictionaryData();
    // The cached rows must include the parent row, because its fields are the template for the
    // blank row. parentNodeData is still null when no parent was found.
    String mn = (String) parentNodeData.selectValue(null, "mn");
    String mc = (String) parentNodeData.selectValue(null, "mc");
    String mt = (String) parentNodeData.selectValue(null, "mt");
    String kc = (String) parentNodeData.selectValue(null, "kc");
    String cn = (String) parentNodeData.selectValue(null, "cn");
    String mg = (String) parentNodeData.selectValue(null, "mg");
    String tg = (String) parentNodeData.selectValue(null, "tg");
    String co = (String) parentNodeData.selectValue(null, "co");
    String ov = (String) parentNodeData.selectValue(null, "ov");
    String noc = (String) parentNodeData.selectValue(null, "no");
    String nk = (String) parentNodeData.selectValue(null, "nk");
    if (mn == null)
      mn = "";
    if (mc == null)
      mc = "";
    if (mt == null)
      mt = "0";
    if (kc == null)
      kc = "";
    if (cn == null)
      cn = "";
    if (mg == null)
      mg = "";
    if (tg == null)
      tg = "";
    if (co == null)
      co = "";
    if (ov == null)
      ov = "";
    if (noc == null)
      noc = "1";
    if (nk == null)
      nk = "0";
    row.put("mn", mn);
    row.put("mc", mc);
    row.put("mt", mt);
    row.put("ml", "");
    row.put("metricLabelVal", "");
    row.put("kc", kc);
    row.put("kv", ""); // no key value is set by default here.
    row.put("cn", cn);
    // "eo" is the new row's position in list, which equals the number of child rows before it is
    // added.
    row.put("eo", "" + list.getLength());
    row.put("mg", mg);
    row.put("tg", tg);
    row.put("co", co);
    row.put("ov", ov);
    row.put("wt", ""); // no need to display it
    row.put("ct", ""); // no need to display it
    row.put("no", noc);
    row.put("fj", ""); // no need to display it
    row.put("sv", "true");
    row.put("ic", "true");
    row.put("hc", "true");
    row.put("ds", "true");
    row.put("dkc", "false");
    row.put("dr", "false");
    row.put("isTextInput", "true");
    row.put("nk", nk);
    list.addItem(row);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("begin index: " + beginIndex);
      m_log.debug("end index: " + endIndex);
    }
    data.put("beginIndex", "" + beginIndex);
    data.put("endIndex", "" + endIndex);
    data.put("node", "okNode"); // correct value is "okNode"
    data.put("row", list);
    setCachedObject(bajaContext, cacheName, cachedData, Long.MAX_VALUE);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
    }
    return data;
  }
 // end of method getEditKeyColumnData
  
  /**
   * Looks up the column label of the page's metric column in the cached
   * threshold definitions, falling back to the metric column name.
   */
  private static String getMetricLabel(BajaContext bajaContext, Page page)
  {
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String label = null;
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    DictionaryData cachedDictData = (DictionaryData) getCachedObject(
        bajaContext, cacheName);
    HashMap metricThrDefs = null;
    if (cachedDictData != null)
      metricThrDefs = (HashMap) cachedDictData.selectValue(null,
                                                           "METRIC_THR_DEFS_KEY");
    // When the threshold definitions are missing, the edit key column cache is cleared as well, so
    // the next load of that page rebuilds its rows.
    if (cachedDictData == null || metricThrDefs == null)
    {
      resetCachedObject(bajaContext, getEditKeyColumnPageCacheName(page));
      // display the metric column as the default column label
    }
    else
    {
      MetricThrDefObj metricThrDef = null;
      Iterator it = metricThrDefs.values().iterator();
      while (it.hasNext())
      {
        metricThrDef = (MetricThrDefObj) it.next();
        if (metricThrDef == null)
          continue;
        String metricNameStored = metricThrDef.metricName;
        String metricColumnStored = metricThrDef.metricColumn;
        boolean hasColumnStored = metricThrDef.hasColumn;
        // Only definitions with hasColumn set can match, and null entries are skipped. The first
        // match in HashMap iteration order wins.
        if (metricName.equals(metricNameStored)
            && metricColumn.equals(metricColumnStored) && hasColumnStored)
        {
          // get label
          label = metricThrDef.metricColumnLabel;
          break;
        }
      }
    } // end if for valid cached data
    // A missing or empty label falls back to the metric column name.
    if (label == null || label.equals(""))
      label = metricColumn;
    return label;
  }
   public static DataObject getEditKeyColumnHeaderData(RenderingContext rc, String ns, String name)
   {
      BajaContext   bc     = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request = bc.getServletRequest();
      Page         page    = BajaRenderingContext.getPage(rc);
      DictionaryData   data    = new DictionaryData();
      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String      temp;

      String metricLabel  = getMetricLabel(bc, page); 
      temp = rb.getString("ADD_FILTERS_HEADER") + ": " + metricLabel;
      data.put("header", temp);
      data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
      return data;
   }
   
   public static DataObject getRearrangeKeyColumnsHeaderData(RenderingContext rc, String ns, String name)
   {
      BajaContext   bc     = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request = bc.getServletRequest();
      Page         page    = BajaRenderingContext.getPage(rc);
      DictionaryData   data    = new DictionaryData();
      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String      temp;

      // Rearrange Filters
      String metricLabel  = getMetricLabel(bc, page); 
      temp = rb.getString("REARRANGE_FILTERS_HEADER") + ": " + metricLabel;
      data.put("header", temp);
      data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
      return data;
   }

   public static DataObject getRearrangeKeyColumnsData(RenderingContext rc, String ns, String name)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("MetricThresholdsDataObject.getRearrangeKeyColumnsData(): IN");
	  BajaContext   bc      = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request  = bc.getServletRequest();
      Page         page     = BajaRenderingContext.getPage(rc);
      DictionaryData   data     = new DictionaryData();
      GenDataObjectList   list     = new GenDataObjectList (false);
      // The bundle is not used below; it is only loaded
      // to make sure it is present.
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		
      String target       = page.getProperty ("target");     
      String type         = page.getProperty ("type");
      String metricName   = page.getProperty ("metricName");
      String metricColumn = page.getProperty ("metricColumn");
		if (target == null)
		{
			target = "";
		}
		if (type == null)
		{
			type = "";
		}
		if (metricName == null)
		{
			metricName = "";
		}
		if (metricColumn == null)
		{
			metricColumn = "";
		}
		String cancelButtonUrl   = getEditKeyColumnDest(bc, page);
		data.put ("cancelButtonUrl", cancelButtonUrl);
      
      // This key must be the one the edit-filters page used when it stored the rows, or the cache
      // lookup misses.
      String   cacheName = getEditKeyColumnPageCacheName(page);
      DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(bc, cacheName);
      if (cachedEditKeyColData != null)
      {
      	GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData.selectValue(null, "row");
		// A cache entry with no "row" list still produces an empty "rowitem" list, not the
		// cache-loss path.
		if (cachedEditKeyColList == null)
		{
			cachedEditKeyColList = new GenDataObjectList ();	
		}
      	for (int i = 0; i < cachedEditKeyColList.getLength (); i++)
      	{
      		DictionaryData tData    = (DictionaryData) cachedEditKeyColList.getActualItem(i);
      		String			  filterName	 = (String) tData.selectValue (null, "ml");
      		String 			  keyValue		 = (String) tData.selectValue (null, "kv");
      		String 			  numKeys		 = (String) tData.selectValue (null, "nk");
			// A missing or non-numeric "nk" counts as one key.
			int numKeysIntVal = 1;
			try
			{
				numKeysIntVal = Integer.parseInt (numKeys);
			}
			catch (Exception e)
			{
				numKeysIntVal = 1;
			}
			// Rows without a label are left out of the rearrange list.
			if (filterName == null || filterName.trim ().length () == 0)
      		{
      			continue;
      		}
			DictionaryData   fData	 = new DictionaryData();
		    // Multi-key rows are identified by their key value, while single-key rows use the
		    // label itself as the ID.
		    if (numKeysIntVal > 1)
		    {
				fData.put("available", filterName); 
				fData.put("availID", keyValue);
			  list.addItem (fData);
		    }
		    else
		    {
			  fData.put("available", filterName); 
			  fData.put("availID", filterName);
			  list.addItem (fData);
			}
		}
		data.put ("rowitem", list);	
      }
      else
      {
		// Reached when the session cache entry for the edit page is gone, for example after it
		// expired.
		handleCachedDataLossForRearrangeFilters (bc, page, data);        
      }
      return data;
   }


   public static String getOperatorUIString(int comparisionOperator, HttpServletRequest request)
    {
	      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
     	  String uiString = "";

     	  // Codes 5 and 7 are words and are localized. The rest are symbols. An unknown code gives
     	  // "".
     	  switch (comparisionOperator)
     	  {
         case 0:
                  uiString = ">";
                  break;
         case 1:
                  uiString = "=";
                  break;
         case 2:
                  uiString = "<";
                  break;
         case 3:
                  uiString = "<=";
                  break;
         case 4:
                  uiString = ">=";
                  break;
         case 5:
                  uiString = rb.getString ("METRIC_CONTAINS_COMPARISION_OP");
                  break;
         case 6:
                  uiString = "!=";
                  break;
         case 7:
                  uiString = rb.getString ("METRIC_MATCHES_COMPARISION_OP");
                  break;
         default:
                  uiString = "";
     	  }
     	  return uiString;
    }
	
	public static String getEditMetricThresholdsPageCacheName(Page page)
	{
		page.getName ();
		String target   = page.getProperty ("target");
		String type     = page.getProperty ("type");
		return getEditMetricThresholdsPageCacheName (target, type);
	}
	
	/**
	 * Builds "monitoring/editMetricThresholds|db1|host" for target "db1" and type "host". A null
	 * target or type is appended as "null". The Page overload must produce the same key.
	 */
	public static String getEditMetricThresholdsPageCacheName(String target, String type)
	{
		StringBuffer strBuff = new StringBuffer();
		return strBuff.append("monitoring/editMetricThresholds").append("|").append(target).append("|").append(type).toString();
	}

	public static String getEditThresholdsObjArrayCacheName(Page page)
	{
		String name     = "editThresholdsObjArray";
		String target   = page.getProperty ("target");
		String type     = page.getProperty ("type");
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}
	
	/**
	 * Must build the same key as the Page overload, because either form may store or read the same
	 * entry.
	 */
	public static String getEditThresholdsObjArrayCacheName(String target, String type)
	{
		String name     = "editThresholdsObjArray";
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}

         protected static String getCopyThresholdsPageCacheName(String target, String type)
	{
		String name     = "monitoring/copyMetricThresholds";
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}
	
	/**
	 * The match is exact and case-sensitive.
	 */
	protected static boolean isResponseStatusMetric(String metricName, String metricColumn)
	{
		if (metricName == null || metricColumn == null)
		{
			return false;
		}
		if (metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}	
		else
		{
			return false;
		}
	}

	// Only the metric name decides whether a metric is user defined.
	protected static boolean isUDMMetric(String metricName, String metricColumn)
	{
		return isUDMMetric(metricName);
	}
	protected static boolean isUDMMetric(String metricName)
	{
	  if (metricName == null)
	  {
		  return false;	
	  }
	  // Only these four exact names count as user defined.
	  if (metricName.equals("UDM") || metricName.equals("SQLUDM") || metricName.equals("SQLUDMSTR") || metricName.equals("SQLUDMNUM"))
	  {
		  return true;  
	  }	
	  return false;
	}

	
	
	/**
	 * A null argument means "not ignored", even for a user-defined metric name. Response/Status is
	 * skipped only within the "Response" collection.
	 */
	protected static boolean ignoreMetric(String collName, String metricName, String metricColumn)
	{
		if (collName == null || metricName == null || metricColumn == null)
		{
			return false;
		}
                if (collName.equals("Response") && metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}			
		if (isUDMMetric(metricName))
                {
			return true;
                }
		
		return false;
	}

	/**
	 * Unlike the three-argument form, Response/Status is skipped whatever collection it belongs
	 * to.
	 */
	protected static boolean ignoreMetric(String metricName, String metricColumn)
	{
		if (metricName == null || metricColumn == null)
		{
			return false;
		}
		if (metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}			
		if (isUDMMetric(metricName))
                {
			return true;
                }
		
		return false;
	}

	 /**
	  * Entries are scoped to the HTTP session. getSession() creates a session if the request has
	  * none, so a lookup can start a new one.
	  */
	 protected static Object getCachedObject(BajaContext bc, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc, 
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheNameToUse = (name);
			HttpSession session		= bc.getServletRequest ().getSession ();
			Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
			return obj;
	 }
	 protected static void setCachedObject(BajaContext bc, String name, Object cachedData)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.setCachedObject(session, name, cachedData);
	 }
	 
	 /**
	  * maxInactiveTime is passed through unchanged to the cache manager.
	  */
	 protected static void setCachedObject(BajaContext bc, String name, Object cachedData, long maxInactiveTime)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.setCachedObject(session, name, cachedData, maxInactiveTime);
	 }
	
	 protected static void resetCachedObject(BajaContext bc, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.resetCachedObject(session, name);
	 }

	 /**
	  * These overloads serve callers that have no BajaContext, only the servlet context and
	  * session.
	  */
	 protected static void resetCachedObject(ServletContext context, HttpSession session, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.resetCachedObject(session, name);
	 }
	
	 protected static Object getCachedObject(ServletContext context, HttpSession session, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheNameToUse = (name);
			Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
			return obj;
	 }
	 protected static void setCachedObject(ServletContext context, HttpSession session, String name, 
			 Object cachedData, long maxInactiveTime)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.setCachedObject(session, name, cachedData, maxInactiveTime);
	 }
	 
	/**
	  * Returns the keyPartNumber-th part (counting from 1) of a composite key label,
	  * or an empty string if there is none.
	  */
	 protected static String getCompositeKeyPartValue(String label, int keyPartNumber, String compKeySeperator)
		{
			if (label == null || label.trim ().length () == 0)
			{
				return "";
			}
			// StringTokenizer treats every character of compKeySeperator as a delimiter and skips
			// empty tokens, so in "a;;c" part 2 is "c", not "". For "a;b;c" with ";", part 2 is
			// "b".
			StringTokenizer tokens  = new StringTokenizer (label, compKeySeperator);
			String   keyPartVal = "";
			try
			{
				// A keyPartNumber of zero or less returns "". A number past the last part makes
				// nextElement throw, which also returns "".
				for (int i = 0; i < keyPartNumber; i++)
				{
					keyPartVal = (String)tokens.nextElement ();	
				}
			}
			catch (Exception e)
			{
				return "";
			}
			return keyPartVal;
		}
		
	 /**
	  * keyValues must hold at least five entries, and at least numKeys of them, or indexing
	  * throws. Blank or null entries are overwritten with "" in the caller's own array.
	  */
	 protected static String getLabelForKeyValue(int numKeys, String keyValue, String[] keyValues)
	  {
		if (keyValue == null || keyValue.trim ().length () == 0 )
		{
			keyValue = "";	
		}
		for (int i = 0; i < 5; i++)
		{
			if (keyValues[i] == null || keyValues[i].trim ().length () == 0)
			{
				keyValues[i] = "";
			}
		}
		
	  	// A single-key metric uses keyValue directly, which is "" when it was null or blank.
	  	if (numKeys == 1)
	  	{  
			return keyValue;        
	  	}
		else
		{
			int count = 0;
			String label = keyValues[0];
			// Joins the first numKeys parts with ";" and keeps blank positions, so {"a", "  ",
			// "c"} with numKeys 3 gives "a;;c". If every part is blank the result is "" rather
			// than ";;".
			for (int i = 0; i < numKeys; i++)
			{
				if (keyValues[i].trim ().length () == 0)
				{
					count++;
				}
				if (i != 0)
					label =  label + ";" + keyValues[i];
			}
			if (count == numKeys)
			{
				return  "";
			}
			return label;	
		}		
	  }

	 private static void getRepThrData(BajaContext bc, Page page, DictionaryData data, GenDataObjectList list)
	 {
			getRepThrData(bc, page, data, list, false, null, "");
	 }
  /**
   * Fills list with one parent row per metric and child rows per key value, then sets page flags
   * on data. Database errors are reported through data and are not thrown.
   */
  private static void getRepThrData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list, boolean useCachedBaselineData, HashMap baselineDataMap, String baselineCacheName) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): IN");
    }

    OracleConnection conn = null;

    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Exception ex = null;

    String errMsg = "";

    int hasPriv = 0;

    ResultSet result = null;

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    DictionaryData parentNode = null;

    DictionaryData childNode = null;

    DictionaryData savedDefaultKeyValueChildNode = null;

    String val = "";

    String savedMetricGuid = "";

    int defaultKeyValueChildNodeIndex = 0;

    int singleSelectionIndex = -1;

    int count = 0;

    long startTime = 0L;

    long endTime = 0L;

    int keyColumnCounter = 0;

    String targetGuid = null;

    String targetName = page.getProperty("target");

    String targetType = page.getProperty("type");

    HashMap metricThrDefs = new HashMap();

    String cacheName = getEditMetricThresholdsPageCacheName(page);

    DictionaryData cacheData = (DictionaryData)getCachedObject(bajaContext, cacheName);

    if (cacheData == null) {
      cacheData = new DictionaryData();
    }

    try {
      // Stays empty for every target type other than oracle_database.
      Set keyOnlyMetrics = Collections.EMPTY_SET;

      // For database targets, look up (once per cache) the metrics flagged for key-only thresholds
      if ("oracle_database".equals(targetType)) {
        keyOnlyMetrics = (Set)cacheData.selectValue(null, "keyOnlyMetricsList");

        // An empty set, whether cached from an empty result or from a failed lookup, counts as not
        // cached. The query is then run again on each load until it returns at least one metric.
        if (keyOnlyMetrics == null || keyOnlyMetrics == Collections.EMPTY_SET) {
          Connection cxn = null;

          PreparedStatement smt = null;

          ResultSet rst = null;

          try {
            HashSet metricGuids = new HashSet();

            cxn = connSrv.getConnection(request);

            // Selects the metrics flagged keyonly_thresholds whose metadata version matches the
            // target's type_meta_ver.
            String keyOnlyQuery = "  SELECT DISTINCT met.metric_guid              FROM mgmt_metrics_ext met,                   mgmt_targets tgt             WHERE met.keyonly_thresholds = 'Y'               AND tgt.target_name= ? and tgt.target_type= ?               AND met.meta_ver = tgt.type_meta_ver              AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')              AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')              AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')              AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')              AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')";

            smt = cxn.prepareStatement(keyOnlyQuery);

            smt.clearParameters();

            smt.setString(1, targetName);

            smt.setString(2, targetType);

            rst = smt.executeQuery();

            while (rst.next()) {
              metricGuids.add(rst.getString(1));
            }

            keyOnlyMetrics = metricGuids;
          } catch (Exception t) {
            m_log.error(t.getMessage());
          } finally {
            JDBCUtil.close(rst);

            // Closes the statement and the connection taken above.
            JDBCUtil.close(cxn, smt);
          }
        }

        // This covers a cache miss whose query failed, so the set put into the cache is never
        // null.
        if (keyOnlyMetrics == null) {
          keyOnlyMetrics = Collections.EMPTY_SET;
        }

        cacheData.put("keyOnlyMetricsList", keyOnlyMetrics);
      }

      startTime = System.currentTimeMillis();

      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();

      stmt.setString(1, targetName);

      stmt.setString(2, targetType);

      // Parameters 3 and 4 are passed as null.
      stmt.setString(3, null);

      stmt.setString(4, null);

      // These must match the procedure's out parameters in order.
      stmt.registerOutParameter(5, Types.VARCHAR);

      stmt.registerOutParameter(6, Types.NUMERIC);

      stmt.registerOutParameter(7, Types.VARCHAR);

      stmt.registerOutParameter(8, OracleTypes.CURSOR);

      stmt.execute();

      targetGuid = stmt.getString(5);

      hasPriv = stmt.getInt(6);

      // 0 means no privilege; any other value grants it.
      if (hasPriv == 0) {
        data.put("hasPriv", "false");

        cacheData.put("hasPriv", "false");
      } else {
        data.put("hasPriv", "true");

        cacheData.put("hasPriv", "true");
      }

      // Boolean(String) is true only for "true", ignoring case. Null or any other text makes the
      // target non-baselineable.
      boolean isBaselineable = new Boolean(stmt.getString(7)).booleanValue();

      data.put("isNotBaselineable", Boolean.valueOf(!isBaselineable).toString());

      if (LoginUtil.isUserPrivileged(bajaContext)) {
        data.put("hasSuperUserPriv", "true");

        cacheData.put("hasSuperUserPriv", "true");
      } else {
        data.put("hasSuperUserPriv", "false");

        cacheData.put("hasSuperUserPriv", "false");
      }

      result = stmt.getCursor(8);

      String bundleName = TargetMetricUtil.getGenResourceBundleName(request, targetType);

      ResourceBundle bundle = null;

      try {
        bundle = NLSUtil.getBundle(bundleName, request);
      } catch (MissingResourceException e) {
        if (m_log.isDebugEnabled()) {
          m_log.debug(e.toString());
        }
      }

      // If neither bundle exists, the raw column_label from the cursor is shown.
      if (bundle == null) {
        bundleName = TargetMetricUtil.getExtResourceBundleName(request, targetType);

        try {
          bundle = NLSUtil.getBundle(bundleName, request);
        } catch (MissingResourceException e) {
          if (m_log.isDebugEnabled()) {
            m_log.debug(e.toString());
          }
        }
      }

      MetricThrDefObj mThrDef = null;

      while (result != null && result.next()) {
        String metricGuid = result.getString(result.findColumn("metric_guid"));

        // Definitions are kept per metric guid, so the metadata columns are read only from the
        // first row of each metric.
        mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

        if (mThrDef == null) {
          mThrDef = new MetricThrDefObj();

          String metricName = result.getString(result.findColumn("metric_name"));

          // A user-defined metric is skipped before its definition is stored, so every row of that
          // metric is read and rejected again.
          if (isUDMMetric(metricName)) {
            continue;
          }

          String metricColumn = result.getString(result.findColumn("metric_column"));

          String keyColumn = result.getString(result.findColumn("key_column"));

          String metricColumnLabel = result.getString(result.findColumn("column_label"));

          int metricType = result.getInt(result.findColumn("metric_type"));

          String collName = result.getString(result.findColumn("coll_name"));

          int warningOperator = result.getInt(result.findColumn("warning_operator"));

          int criticalOperator = result.getInt(result.findColumn("critical_operator"));

          int numOccurences = result.getInt(result.findColumn("num_occurences"));

          int numKeys = result.getInt(result.findColumn("num_keys"));

          boolean keyOnly = false;

          if (keyOnlyMetrics != null) {
            keyOnly = keyOnlyMetrics.contains(metricGuid);
          }

          String metricLabel = "";

          String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));

          String localizedMetricColumnLabel = null;

          if (bundle != null) {
            if (metricColumnLabelNLSId != null) {
              try {
                localizedMetricColumnLabel = bundle.getString(metricColumnLabelNLSId);
              } catch (MissingResourceException e) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug(e.toString());
                }
              }
            }

            if (localizedMetricColumnLabel != null) {
              metricColumnLabel = localizedMetricColumnLabel;
            }
          }

          // After this the key column is never null, so the null checks further down only ever
          // test for blank text.
          if (keyColumn == null) {
            keyColumn = "";
          }

          String opString = getOperatorUIString(warningOperator, request);

          if (opString == null) {
            opString = "";
          }

          boolean hasColumn = false;

          if (keyColumn != null && keyColumn.trim().length() > 0) {
            hasColumn = true;
          }

          mThrDef.metricGuid = metricGuid;

          mThrDef.targetGuid = targetGuid;

          mThrDef.metricName = metricName;

          mThrDef.metricColumn = metricColumn;

          mThrDef.metricColumnLabel = metricColumnLabel;

          mThrDef.metricType = metricType;

          mThrDef.keyColumn = keyColumn;

          mThrDef.hasColumn = hasColumn;

          mThrDef.collName = collName;

          mThrDef.warningOperator = warningOperator;

          mThrDef.criticalOperator = criticalOperator;

          mThrDef.opString = opString;

          mThrDef.numOccurences = numOccurences;

          mThrDef.numKeys = numKeys;

          mThrDef.keyOnly = keyOnly;

          metricThrDefs.put(metricGuid, mThrDef);
        }

        String metricName = mThrDef.metricName;

        String metricColumn = mThrDef.metricColumn;

        String keyColumn = mThrDef.keyColumn;

        if (isUDMMetric(metricName, metricColumn)) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("udm metric found, so continuing ...");
          }

        } else if (isResponseStatusMetric(metricName, metricColumn)) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("response status metric found, so caching this metric and continuing ...");
          }

          // Response status metrics are cached and add no row to the list.
          cacheResponseStatusMetric(bajaContext, null, null, targetName, targetType, targetGuid, result);
        } else {
          String keyValue = result.getString(result.findColumn("key_value"));

          if (keyValue == null) {
            keyValue = "";
          }

          // Only rows that reach row building are counted; skipped metrics do not advance the
          // count.
          count++;

          // First row of a new metric
          if (!metricGuid.equals(savedMetricGuid)) {
            savedMetricGuid = metricGuid;

            boolean hasColumn = false;

            if (keyColumn != null && keyColumn.trim().length() > 0) {
              hasColumn = true;

              keyColumnCounter++;

              // This is a row count, not a list position. If two rows of a metric without a key
              // column come first, and the third row starts a keyed metric, the index is 2.
              if (singleSelectionIndex == -1) {
                singleSelectionIndex = count - 1;
              }
            }

            // keyValue can no longer be null here. A row whose key value is set, but whose metric
            // has no key column, adds nothing to the list.
            if (keyValue == null || keyValue.trim().length() <= 0) {
              parentNode = new DictionaryData();

              addRowData(0, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            } else if (hasColumn) {
              parentNode = new DictionaryData();

              addRowData(0, false, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);

              childNode = new DictionaryData();

              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
            }
          } else {
            if (parentNode == null) {
              parentNode = new DictionaryData();
            }

            // A "defaultKeyValueAdded" flag on the parent means a default key-value child was
            // already added at defaultKeyValueChildNodeIndex. It is taken out here and re-added
            // below, so it always stays after the parent's other rows.
            val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");

            if (val != null && val.equals("true")) {
              savedDefaultKeyValueChildNode = (DictionaryData)list.getActualItem(defaultKeyValueChildNodeIndex);

              list.removeActualItem(defaultKeyValueChildNodeIndex);
            }

            boolean modifySavedDefaultKeyValueChildNode = false;

            if (keyValue.trim().length() == 0) {
              if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("real parent node found at index: ").append(list.getLength()).toString());
              }

              modifySavedDefaultKeyValueChildNode = true;

              addRowData(0, false, 1, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            } else {
              childNode = new DictionaryData();

              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }

            if (m_log.isDebugEnabled()) {
              m_log.debug("setting showValKey for parent node to false");
            }

            // Per the log above, this turns off showValKey once a metric has more than one row.
            parentNode.put("sv", "false");

            if (savedDefaultKeyValueChildNode != null) {
              addRowData(2, true, 2, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, modifySavedDefaultKeyValueChildNode, false, mThrDef);

              defaultKeyValueChildNodeIndex = list.getLength() - 1;

              savedDefaultKeyValueChildNode = null;
            } else {
              // "dr" marks a dummy parent node, which gets no default key-value child.
              val = (String)parentNode.selectValue(null, "dr");

              if (val == null) {
                val = "false";
              }

              if (val.equals("true")) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
                }
              } else if (!mThrDef.keyOnly) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("parent node is not a dummy parent node and so creating a default key value child node ...");
                }

                addRowData(2, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);

                defaultKeyValueChildNodeIndex = list.getLength() - 1;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      ex = e;

      m_log.error(new StringBuffer().append("Error retrieving thresholds: ").append(e.getMessage()).toString(), e);

      // On error the page shows the error node. The method returns before the rows, the
      // definitions or the cache are stored.
      data.put("node", "errNode");

      errMsg = new StringBuffer().append(rb.getString("EDIT_METRIC_THRESHOLDS_DB_ERR")).append(e.getMessage()).toString();

      data.put("errMsg", errMsg);
    } finally {
      JDBCUtil.close(result);

      JDBCUtil.close(conn, stmt);
    }

    // This is taken even on failure; the elapsed time is logged only on success.
    endTime = System.currentTimeMillis();

    if (ex != null) {
      return;
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(endTime - startTime).toString());
    }

    // Single selection is offered only when at least one metric has a key column.
    if (keyColumnCounter > 0) {
      data.put("showSingleSelection", "true");
    } else {
      data.put("showSingleSelection", "false");
    }

    data.put("node", "okNode");

    data.put("row", list);

    cacheData.put("row", list);

    cacheData.put("METRIC_THR_DEFS_KEY", metricThrDefs);

    // Long.MAX_VALUE is passed as the last argument.
    setCachedObject(bajaContext, cacheName, cacheData, 9223372036854775807L);

    if (singleSelectionIndex != -1) {
      data.put("singleSelectionIndex", new StringBuffer().append(singleSelectionIndex).append("").toString());
    }

    // Baseline data taken from its cache is used once, then the cache is reset.
    if (useCachedBaselineData == true) {
      resetCachedObject(bajaContext, baselineCacheName);
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): OUT");
    }
  }
	/**
	 * Builds the threshold row for a metric's parent, child or default key
	 * value child node and adds it to the list.
	 * nodeType 0 is a parent node, 1 a child node and 2 the default key
	 * value ("all others") child node.
	 */
	private static void addRowData(int nodeType, boolean realNode, int opType,
			BajaContext bajaContext, ResultSet result,
			GenDataObjectList list, DictionaryData parentNode,
			DictionaryData childNode,
			DictionaryData savedDefaultKeyValueChildNode,
			boolean useCachedBaselineData, HashMap baselineDataMap,
			boolean modifySavedDefaultKeyValueChildNode, boolean printValues,
			MetricThrDefObj mThrDef) throws Exception {
		HttpServletRequest request = bajaContext.getServletRequest();
		// The bundle is resolved per request so the "all others" label further down comes out in
		// the caller's language.
		ResourceBundle rb = NLSUtil.getBundle(
				(class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle"))
						: class$oracle$sysman$resources$MntrResourceBundle).getName(), request);

		String val = "";
		String targetGuid = mThrDef.targetGuid;
		String metricName = mThrDef.metricName;
		String metricColumn = mThrDef.metricColumn;
		String metricColumnLabel = mThrDef.metricColumnLabel;
		int metricType = mThrDef.metricType;
		String keyColumn = mThrDef.keyColumn;
		boolean hasColumn = mThrDef.hasColumn;
		String collName = mThrDef.collName;
		int warningOperator = mThrDef.warningOperator;
		int criticalOperator = mThrDef.criticalOperator;
		String metricGuid = mThrDef.metricGuid;
		int numKeys = mThrDef.numKeys;
		int numOccurences = mThrDef.numOccurences;
		boolean keyOnly = mThrDef.keyOnly;
		String opString = mThrDef.opString;
		String keyValue = result.getString(result.findColumn("key_value"));
		int evalOrder = result.getInt(result.findColumn("eval_order"));
		String warningThreshold = result.getString(result
				.findColumn("warning_threshold"));
		String criticalThreshold = result.getString(result
				.findColumn("critical_threshold"));
		String fixitJob = result.getString(result.findColumn("fixit_job"));
		// Exactly five key part columns, key_part1_value through key_part5_value, are read; each
		// must exist in the result set or findColumn throws, and null parts become "" so they
		// never reach the label.
		String[] keyValues = new String[5];
		for (int i = 0; i < 5; i++) {
			keyValues[i] = result.getString(result
					.findColumn(new StringBuffer().append("key_part").append(
							i + 1).append("_value").toString()));
			if (keyValues[i] == null)
				keyValues[i] = "";
		}

		// This runs for every call before any branch, so parentNode must be non-null even when
		// only a child or saved node is being added.
		parentNode.put("keyOnly", new StringBuffer().append(keyOnly).append("")
				.toString());
		String metricLabel = "";
		// A blank or whitespace-only collection name falls back to the metric name.
		if (collName == null || collName.trim().length() == 0)
			collName = metricName;
		if (keyValue == null)
			keyValue = "";
		if (warningThreshold == null)
			warningThreshold = "";
		else
			warningThreshold = warningThreshold.trim();
		if (criticalThreshold == null)
			criticalThreshold = "";
		else
			criticalThreshold = criticalThreshold.trim();
		if (fixitJob == null)
			fixitJob = "";
		else
			fixitJob = fixitJob.trim();
		// The "NotDefined" marker is matched after trimming, so a stored " NotDefined " is also
		// cleared to an empty threshold.
		if (warningThreshold.equals("NotDefined"))
			warningThreshold = "";
		if (criticalThreshold.equals("NotDefined"))
			criticalThreshold = "";
		// Only six nodeType/realNode/opType combinations do anything; any other call leaves the
		// list unchanged and only sets keyOnly on the parent.
		if (nodeType == 0 && !realNode
				&& opType == 0) {
			metricLabel = metricColumnLabel;
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo","");
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			parentNode.put("wt", "");
			parentNode.put("ct", "");
			// The placeholder parent gets empty thresholds, an empty eval order and one
			// occurrence, not the values from the current row.
			parentNode.put("no", "1");
			parentNode.put("fj", "");
			parentNode.put("sv", "false");
			parentNode.put("ic", "false");
			parentNode.put("hc", "true");
			parentNode.put("ds", "false");
			parentNode.put("dkc", "false");
			// Setting dr to "true" here is what later stops a default key value child from being
			// built under this placeholder parent.
			parentNode.put("dr", "true");
			if (m_log.isDebugEnabled())
				m_log.debug("Adding dummy parent node first ... ");
			list.addItem(parentNode);
		} else if (nodeType == 0 && realNode
				&& opType == 0) {
			metricLabel = metricColumnLabel;
			// Parent rows and the "all others" row share the cache key metricGuid + ":" with an
			// empty key value, e.g. "G1:"; only wt and ct are taken from a hit, and a miss keeps
			// the row's values. baselineDataMap must be non-null when caching is on.
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append("").toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("wt", warningThreshold);
			parentNode.put("ct", criticalThreshold);
			parentNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			parentNode.put("fj", fixitJob);
			parentNode.put("sv", "true");
			parentNode.put("ic", "false");
			// hc and ds are always set to opposite values, chosen by whether the metric has a
			// column.
			if (hasColumn) {
				parentNode.put("hc", "true");
				parentNode.put("ds", "false");
			} else {
				parentNode.put("hc", "false");
				parentNode.put("ds", "true");
			}
			parentNode.put("dkc", "false");
			parentNode.put("dr", "false");
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer()
						.append("adding real parent node at index: ").append(
								list.getLength()).append(" ... ").toString());
			list.addItem(parentNode);
		} else if (nodeType == 0 && !realNode
				&& opType == 1) {
			metricLabel = metricColumnLabel;
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append("").toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("wt", warningThreshold);
			parentNode.put("ct", criticalThreshold);
			parentNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			parentNode.put("fj", fixitJob);
			parentNode.put("sv", "false");
			parentNode.put("ic", "false");
			// dkc is reset to "false" only while no default key value child has been recorded on
			// this parent, so an earlier "true" survives this refresh.
			val = (String) parentNode.selectValue(null,
					"defaultKeyValueAdded");
			if (val == null)
				parentNode.put("dkc", "false");
			parentNode.put("dr", "false");
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
		} else if (nodeType == 1 && realNode
				&& opType == 0) {
			// Child rows are cached under their own key value, e.g. metricGuid "G1" and key value
			// "x" give "G1:x", so they never pick up the parent's cached thresholds.
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append(keyValue).toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES OF CHILD NODE ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			// The label is built from the number of keys and the individual key parts rather than
			// shown as the raw key value.
			childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
			childNode.put("mn", metricName);
			childNode.put("mc", metricColumn);
			childNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			childNode.put("kc", keyColumn);
			childNode.put("kv", keyValue);
			childNode.put("cn", collName);
			childNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			childNode.put("mg", metricGuid);
			childNode.put("tg", targetGuid);
			childNode.put("co", opString);
			childNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			childNode.put("wt", warningThreshold);
			childNode.put("ct", criticalThreshold);
			childNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			childNode.put("fj", fixitJob);
			childNode.put("sv", "true");
			childNode.put("ic", "true");
			childNode.put("hc", "false");
			childNode.put("ds", "true");
			childNode.put("dkc", "false");
			childNode.put("dr", "false");
			childNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer().append(
						"adding real child node to parent node at index: ")
						.append(list.getLength()).append(" ... ").append(
								"parentNode==null: ").append(
								parentNode == null ? "true" : "false")
						.toString());
			list.addItem(childNode);
		} else if (nodeType == 2 && realNode
				&& opType == 0) {
			// A missing dr entry counts as "false", so a real parent that never set it still gets
			// a default child.
			val = (String) parentNode.selectValue(null, "dr");
			if (val == null)
				val = "false";
			if (val.equals("true")) {
				if (m_log.isDebugEnabled())
					m_log
							.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
			} else {
				String opStr = (String) parentNode.selectValue(null, "co");
				String opIntValKey = (String) parentNode
						.selectValue(null, "ov");
				String cnValue = (String) parentNode.selectValue(null, "cn");
				String eoValue = (String) parentNode.selectValue(null, "eo");
				String warnThr = (String) parentNode.selectValue(null, "wt");
				String critThr = (String) parentNode.selectValue(null, "ct");
				String numOcc = (String) parentNode.selectValue(null, "no");
				String fixitJb = (String) parentNode.selectValue(null, "fj");
				String numKeysVal = (String) parentNode
						.selectValue(null, "nk");
				// Missing parent entries get defaults: blank eval order becomes "0", occurrences
				// "1", key count "0", the rest "".
				if (opStr == null)
					opStr = "";
				if (opIntValKey == null)
					opIntValKey = "";
				if (cnValue == null)
					cnValue = metricName;
				if (eoValue == null || eoValue.trim().length() == 0)
					eoValue = "0";
				if (warnThr == null)
					warnThr = "";
				if (critThr == null)
					critThr = "";
				if (numOcc == null)
					numOcc = "1";
				if (fixitJb == null)
					fixitJb = "";
				if (numKeysVal == null)
					numKeysVal = "0";
				// A new node is built here; the childNode argument is not used by this branch.
				childNode = new DictionaryData();
				metricLabel = rb.getString("ALL_OTHERS_LABEL");
				// The cached lookup uses the parent's key, so the "all others" row takes the
				// parent's cached thresholds over the parent's current wt and ct.
				if (useCachedBaselineData) {
					String key = new StringBuffer().append(metricGuid).append(
							":").append("").toString();
					if (m_log.isDebugEnabled())
						m_log.debug(new StringBuffer().append("key: ").append(
								key).toString());
					DictionaryData valueData = (DictionaryData) baselineDataMap
							.get(key);
					if (valueData != null) {
						if (m_log.isDebugEnabled())
							m_log
									.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE \"ALL OTHERS\" ...");
						warnThr = (String) valueData
								.selectValue(null, "wt");
						critThr = (String) valueData
								.selectValue(null, "ct");
						if (warnThr == null)
							warnThr = "";
						if (critThr == null)
							critThr = "";
					}
				}
				childNode.put("ml", metricLabel);
				childNode.put("mn", metricName);
				childNode.put("mc", metricColumn);
				childNode.put("mt", new StringBuffer().append(metricType)
						.append("").toString());
				childNode.put("kc", keyColumn);
				childNode.put("kv", "");
				// The collection name comes from this call's metric definition, not from the
				// parent's cn entry.
				childNode.put("cn", collName);
				childNode.put("eo", eoValue);
				childNode.put("mg", metricGuid);
				childNode.put("tg", targetGuid);
				childNode.put("co", opStr);
				childNode.put("ov", opIntValKey);
				childNode.put("wt", warnThr);
				childNode.put("ct", critThr);
				childNode.put("no", numOcc);
				childNode.put("fj", fixitJb);
				childNode.put("sv", "true");
				childNode.put("ic", "true");
				childNode.put("hc", "false");
				childNode.put("ds", "true");
				childNode.put("dkc", "true");
				childNode.put("dr", "false");
				childNode.put("nk", numKeysVal);
				if (m_log.isDebugEnabled())
					m_log
							.debug(new StringBuffer()
									.append(
											"adding default key value child node to parent node at index: ")
									.append(list.getLength()).append(" ... ")
									.toString());
				list.addItem(childNode);
				// Marking the parent makes a second default child request for the same parent a
				// no-op, and defaultKeyValueAdded keeps a later opType 1 refresh from resetting
				// dkc.
				parentNode.put("dr", "true");
				parentNode.put("defaultKeyValueAdded", "true");
			}
		} else if (nodeType == 2 && realNode
				&& opType == 2) {
			// savedDefaultKeyValueChildNode must be non-null here; it is overwritten in place from
			// the parent's entries when asked, otherwise kept as it was.
			if (modifySavedDefaultKeyValueChildNode) {
				if (m_log.isDebugEnabled())
					m_log
							.debug("need to modify saved default key value child node ...");
				String opStr = (String) parentNode.selectValue(null, "co");
				String opIntValKey = (String) parentNode
						.selectValue(null, "ov");
				String cnValue = (String) parentNode.selectValue(null, "cn");
				String eoValue = (String) parentNode.selectValue(null, "eo");
				String warnThr = (String) parentNode.selectValue(null, "wt");
				String critThr = (String) parentNode.selectValue(null, "ct");
				String numOcc = (String) parentNode.selectValue(null, "no");
				String fixitJb = (String) parentNode.selectValue(null, "fj");
				String numKeysVal = (String) parentNode
						.selectValue(null, "nk");
				if (opStr == null)
					opStr = "";
				if (opIntValKey == null)
					opIntValKey = "";
				if (cnValue == null)
					cnValue = metricName;
				if (eoValue == null || eoValue.trim().length() == 0)
					eoValue = "0";
				if (warnThr == null)
					warnThr = "";
				if (critThr == null)
					critThr = "";
				if (numOcc == null)
					numOcc = "1";
				if (fixitJb == null)
					fixitJb = "";
				if (numKeysVal == null)
					numKeysVal = "0";
				metricLabel = rb.getString("ALL_OTHERS_LABEL");
				if (useCachedBaselineData) {
					String key = new StringBuffer().append(metricGuid).append(
							":").append("").toString();
					if (m_log.isDebugEnabled())
						m_log.debug(new StringBuffer().append("key: ").append(
								key).toString());
					DictionaryData valueData = (DictionaryData) baselineDataMap
							.get(key);
					if (valueData != null) {
						if (m_log.isDebugEnabled())
							m_log
									.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE \"ALL OTHERS\" ...");
						warnThr = (String) valueData
								.selectValue(null, "wt");
						critThr = (String) valueData
								.selectValue(null, "ct");
						if (warnThr == null)
							warnThr = "";
						if (critThr == null)
							critThr = "";
					}
				}
				savedDefaultKeyValueChildNode.put("ml", metricLabel);
				savedDefaultKeyValueChildNode.put("mn", metricName);
				savedDefaultKeyValueChildNode.put("mc", metricColumn);
				savedDefaultKeyValueChildNode.put("mt", new StringBuffer()
						.append(metricType).append("").toString());
				savedDefaultKeyValueChildNode.put("kc", keyColumn);
				savedDefaultKeyValueChildNode.put("kv", "");
				savedDefaultKeyValueChildNode.put("cn", collName);
				savedDefaultKeyValueChildNode.put("eo", eoValue);
				savedDefaultKeyValueChildNode.put("mg", metricGuid);
				savedDefaultKeyValueChildNode.put("tg", targetGuid);
				savedDefaultKeyValueChildNode.put("co", opStr);
				savedDefaultKeyValueChildNode.put("ov", opIntValKey);
				savedDefaultKeyValueChildNode.put("wt", warnThr);
				savedDefaultKeyValueChildNode.put("ct", critThr);
				savedDefaultKeyValueChildNode.put("no", numOcc);
				savedDefaultKeyValueChildNode.put("fj", fixitJb);
				savedDefaultKeyValueChildNode.put("sv", "true");
				savedDefaultKeyValueChildNode.put("ic", "true");
				savedDefaultKeyValueChildNode.put("hc", "false");
				savedDefaultKeyValueChildNode.put("ds", "true");
				savedDefaultKeyValueChildNode.put("dkc", "true");
				savedDefaultKeyValueChildNode.put("dr", "false");
				savedDefaultKeyValueChildNode.put("nk", numKeysVal);
			} else {
				if (m_log.isDebugEnabled())
					m_log
							.debug("no need to modify saved default key value child node ...");
			}
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer().append(
						"adding saved default key value child node to parent node at index: ")
						.append(list.getLength()).append(" ... ").append(
								"parentNode==null: ").append(
								parentNode == null ? "true" : "false")
						.toString());
			// The saved node is appended whether or not it was just modified, so the same instance
			// can appear in more than one list.
			list.addItem(savedDefaultKeyValueChildNode);
		}
	}

  /**
   * caches the response status metric row of the target as a thresholds data array
   */
  private static void cacheResponseStatusMetric(BajaContext bajaContext,
                                                ServletContext context,
                                                HttpSession session,
                                                String targetName,
                                                String targetType,
                                                String targetGuid,
                                                ResultSet result)
         throws SQLException
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): IN");

    if (result == null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("result == null, not caching response status metric");
      return;
    }

    String metricName, metricColumn, keyColumn, collName, keyValue,
           warningThreshold, criticalThreshold, fixitJob, metricGuid;
    int numKeys, evalOrder, numOccurences, metricType, warningOperator, criticalOperator;

    String keyValues[] = new String[5];

    // Slots 0 to 16 hold the fixed fields in the order below, and slots 17 to 21 hold the five key
    // part values. The 22 slots must match the key part index table.
    Object[] metricData = new Object[22];

    metricName       = result.getString(result.findColumn("metric_name"));
    metricColumn     = result.getString(result.findColumn("metric_column"));
    metricType       = result.getInt(result.findColumn("metric_type"));
    keyColumn        = result.getString(result.findColumn("key_column"));
    collName         = result.getString(result.findColumn("coll_name"));
    keyValue         = result.getString(result.findColumn("key_value"));
    evalOrder        = result.getInt(result.findColumn("eval_order"));
    warningThreshold = result.getString(result.findColumn("warning_threshold"));
    criticalThreshold= result.getString(result.findColumn("critical_threshold"));
    warningOperator  = result.getInt(result.findColumn("warning_operator"));
    criticalOperator = result.getInt(result.findColumn("critical_operator"));
    numOccurences    = result.getInt(result.findColumn("num_occurences"));
    fixitJob         = result.getString(result.findColumn("fixit_job"));
    metricGuid       = result.getString(result.findColumn("metric_guid"));
    numKeys          = result.getInt(result.findColumn("num_keys"));

    for (int i = 0; i < 5; i++)
    {
      // Reads columns key_part1_value through key_part5_value. A null value becomes an empty
      // string, so every key part slot is always a String.
      keyValues[i] = result.getString(result.findColumn("key_part"+(i+1)+"_value"));
      if (keyValues[i] == null) keyValues[i] = "";
    }

    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    if (keyColumn == null) keyColumn = "";

    // A blank collection name falls back to the metric name.
    if ((collName == null)||(collName.trim().length() == 0)) collName = metricName;

    if (keyValue == null) keyValue = "";
    if (warningThreshold == null)
      warningThreshold = "";
    else
      warningThreshold = warningThreshold.trim();
    if (criticalThreshold == null)
      criticalThreshold = "";
    else
      criticalThreshold = criticalThreshold.trim();
    if (fixitJob == null)
      fixitJob = "";
    else
      fixitJob = fixitJob.trim();
    if (metricGuid == null) metricGuid = "";
    if (targetGuid == null) targetGuid = "";
    // The check runs after trimming, so " NotDefined " also counts as no threshold and is stored
    // as empty.
    if (warningThreshold.equals("NotDefined")) warningThreshold = "";
    if (criticalThreshold.equals("NotDefined")) criticalThreshold = "";

    int hasColumnIntVal = 0;
    // The flag is 1 only when the key column is non-blank; a column of only spaces gives 0.
    if (keyColumn != null && keyColumn.trim().length() > 0) hasColumnIntVal = 1;

    int evalOrderIntVal = 0;

    metricData[0]  = metricName;
    metricData[1]  = metricColumn;
    metricData[2]  = new Integer(metricType);
    metricData[3]  = keyColumn;
    metricData[4]  = collName;
    metricData[5]  = keyValue;
    metricData[6]  = new Integer(evalOrder);
    metricData[7]  = new Integer(numOccurences);
    metricData[8]  = fixitJob;
    metricData[9]  = warningThreshold;
    metricData[10] = criticalThreshold;
    metricData[11] = new Integer(warningOperator);
    metricData[12] = new Integer(criticalOperator);
    metricData[13] = new Integer(hasColumnIntVal);
    // Both GUIDs go in as RAW, built from the bytes of their ASCII text.
    metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
    metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
    metricData[16] = new Integer(numKeys);

    for (int i = 0; i < 5; i++)
    {
      metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];
    }

    // For example, target "t1" of type "host" gives "ResponseStatusCache|t1|host".
    String cacheName = "ResponseStatusCache"+"|"+targetName+"|"+targetType;

    if (m_log.isDebugEnabled()) m_log.debug("caching response status metric ...");

    HashMap hashMap = new HashMap();
    hashMap.put("ResponseStatusData", metricData);

    // Without a Baja context, the servlet context and session overload stores the entry instead.
    if (bajaContext == null)
      setCachedObject(context, session, cacheName, hashMap, Long.MAX_VALUE);
    else
      setCachedObject(bajaContext, cacheName, hashMap, Long.MAX_VALUE);

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): OUT");
  }

  /**
   * Rebuilds the cached "row" list from the posted "emt" rows. Fields fixed by the metric
   * definition come from the cached map keyed by metric GUID, and user-editable fields come from
   * parameters named "emt:<field>:<row index>".
   */
  private static void saveThresholdsDataToCache(BajaContext context, Page page,
                                                PageEvent event, String cacheName)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): IN");

    GenDataObjectList list = new GenDataObjectList(false);

    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");

    if (dataSet == null || dataSet.getLength() == 0) return;

    String metricName,metricColumn, metricLabel, keyColumn,
           keyValue, collName, evalOrder, metricGuid, targetGuid,
           opString, warningThr, criticalThr, numOccurences,
           fixitJob, showValues, isChild, disabled, dkc,
           dummyRowFlag, operatorIntValue, hasColumn, numKeys;
    String metricType;
    MetricThrDefObj mThrDef = null;

    int dataLength = dataSet.getLength();

    DictionaryData saveToCacheData = (DictionaryData)getCachedObject(context, cacheName);

    // A newly created entry holds no definitions map, so the check below then returns without
    // caching anything.
    if (saveToCacheData == null)
    {
      saveToCacheData = new DictionaryData();
      saveToCacheData.put("hasPriv", "false");
    }

    HashMap metricThrDefs = (HashMap)saveToCacheData.selectValue(null, "METRIC_THR_DEFS_KEY");
    if (metricThrDefs == null)
    {
      m_log.error("No Metric Thresholds Definition Hashtable");
      m_log.error("Catastrophic internal error - not saving thresholds data to cache");
      return;
    }

    // Stops at the first row with an unknown metric GUID. The list is only stored after the loop,
    // so the rows already built are discarded and the previous cache stays unchanged.
    for (int i = 0; i < dataLength; i++)
    {
      metricGuid = event.getParameter("emt:mg:"+i);
      mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

      if (mThrDef == null) // should not happen
      {
        m_log.error("No Metric Thresholds Definition for: "+metricGuid);
        m_log.error("Catastrophic internal error - not saving thresholds data to cache");
        return;
      }

      targetGuid = mThrDef.targetGuid;
      metricName = mThrDef.metricName;
      metricColumn = mThrDef.metricColumn;
      metricType = mThrDef.metricType+"";
      keyColumn = mThrDef.keyColumn;
      collName = mThrDef.collName;
      opString = mThrDef.opString;
      // "ov" carries the critical operator as the row's operator value.
      operatorIntValue = mThrDef.criticalOperator+"";
      numOccurences = mThrDef.numOccurences+"";
      hasColumn = mThrDef.hasColumn+"";
      numKeys = mThrDef.numKeys+"";

      metricLabel    = event.getParameter("emt:ml:"+i);
      keyValue       = event.getParameter("emt:kv:"+i);
      evalOrder      = event.getParameter("emt:eo:"+i);
      warningThr     = event.getParameter("emt:wt:"+i);
      criticalThr    = event.getParameter("emt:ct:"+i);
      fixitJob       = event.getParameter("emt:fj:"+i);
      showValues     = event.getParameter("emt:sv:"+i);
      isChild        = event.getParameter("emt:ic:"+i);
      disabled       = event.getParameter("emt:ds:"+i);
      dkc            = event.getParameter("emt:dkc:"+i);
      dummyRowFlag   = event.getParameter("emt:dr:"+i);

      if (metricName == null) metricName = "";
      if (metricColumn == null) metricColumn = "";
      if (metricLabel == null) metricLabel = "";
      // Defaults to "0" for metric type, "1" for occurrences and "0" for key count; every other
      // missing field becomes an empty string.
      if (metricType == null) metricType = "0";
      if (keyColumn == null) keyColumn = "";
      if (keyValue == null) keyValue = "";
      if (collName == null) collName = "";
      if (evalOrder == null) evalOrder = "";
      if (metricGuid == null) metricGuid = "";
      if (targetGuid == null) targetGuid = "";
      if (opString == null) opString = "";
      if (operatorIntValue == null) operatorIntValue = "";
      if (warningThr == null) warningThr = "";
      if (criticalThr == null) criticalThr = "";
      if (numOccurences == null) numOccurences = "1";
      if (fixitJob == null) fixitJob = "";
      if (showValues == null) showValues = "";
      if (isChild == null) isChild = "";
      if (hasColumn == null) hasColumn = "";
      if (disabled == null) disabled = "";
      if (dkc == null) dkc = "";
      if (dummyRowFlag == null) dummyRowFlag = "";
      if (numKeys == null) numKeys = "0";

      DictionaryData rowData = new DictionaryData();
      rowData.put("mn", metricName);
      rowData.put("mc", metricColumn);
      rowData.put("ml", metricLabel);
      rowData.put("mt", metricType);
      rowData.put("kc", keyColumn);
      rowData.put("kv", keyValue);
      rowData.put("cn", collName);
      rowData.put("eo", evalOrder);
      rowData.put("mg", metricGuid);
      rowData.put("tg", targetGuid);
      rowData.put("co", opString);
      rowData.put("ov", operatorIntValue);
      rowData.put("wt", warningThr);
      rowData.put("ct", criticalThr);
      rowData.put("no", numOccurences);
      rowData.put("fj", fixitJob);
      rowData.put("sv", showValues);
      rowData.put("ic", isChild);
      rowData.put("hc", hasColumn);
      rowData.put("ds", disabled);
      rowData.put("dkc", dkc);
      rowData.put("dr", dummyRowFlag);
      rowData.put("nk", numKeys);

      list.addItem(rowData);
    }

    // Replaces any earlier row list in the same cache entry.
    saveToCacheData.put("row", list);

    setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): OUT");
  }

  /**
   * save to the MGMT repository and the EMD
   *
   * The cached thresholds data is saved into the repository; for multi-agent targets
   * the thresholds are also updated with the copy thresholds source target, and when
   * the target has an EMD URL the thresholds data is saved to the EMD as well.
   * The transaction is committed only if every step succeeded.
   *
   * @param      context the baja context
   * @param      page    the page holding the target name and type
   * @param      event   the page event
   * @return     the exception that occurred while saving, or null
   */
  private static Exception saveThresholdsDataToBackEnd(BajaContext context,
                                                       Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): IN");

    HttpServletRequest request = context.getServletRequest();
    HttpSession session        = request.getSession();

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Object[][] thresholdsDataObj = getThresholdsFromCache(context, page, event);

    // If nothing is cached there is nothing to save. No connection is opened, and null is returned
    // as if the save succeeded.
    if (thresholdsDataObj == null) return null;

    String targetName   = page.getProperty("target");
    String targetType   = page.getProperty("type");

    // Missing page properties throw instead of being returned, because this check runs outside the
    // try block.
    if ((targetName == null)||(targetType == null))
    {
      throw (new RuntimeException("insufficient data for save baseline ..."));
    }

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService(context, ConnectionService.class.getName());
    String errMsg = "";

    boolean transactionDone = false;
    String emdUrl = null;

    try
    {
      String query = "";
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      query = "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      ArrayDescriptor desc =
                   ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);

      // Each inner Object[] becomes one element of the database collection type, so its slot order
      // must match that type's attributes.
      ARRAY newArray = new ARRAY(desc, conn, thresholdsDataObj);
      stmt.setARRAY(3, newArray);
      stmt.registerOutParameter(4, Types.VARCHAR); // emd url
      stmt.registerOutParameter(5, Types.NUMERIC); // 1 if the target is multi-agent target

      boolean ignore = stmt.execute();

      // Out parameters can only be read after execute.
      emdUrl = stmt.getString(4);
      int isMultiAgentTarget = stmt.getInt(5);

      // if multi-agent target, save the thresholds and the copy thresholds choice
      if (isMultiAgentTarget == 1)
      {
        query = "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";
        stmt = (OracleCallableStatement)conn.prepareCall(query);

        // by default, the source is the target itself
        String realSourceTargeName = targetName;
        String realSourceTargetType  = targetType;
        String tempTargetName = null;
        String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);

        HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);

        if (copyThresholdsCacheData != null)
        {
          // A non-blank "selectedTarget" replaces only the source name. The source type stays the
          // target's own type.
          tempTargetName = (String)(copyThresholdsCacheData.get("selectedTarget"));
          if ((tempTargetName != null)&&(tempTargetName.trim().length() > 0))
            realSourceTargeName = tempTargetName;
        }

        // The copy choice is cleared whether or not one was made, so it applies to this save only.
        resetCachedObject(context, copyThresholdsCacheName);

        stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, realSourceTargeName);
        stmt.setString(4, realSourceTargetType);
        stmt.setARRAY(5, newArray);
        ignore = stmt.execute();
      }

      SetCollectionException retScException[] = null;
      CommException retCommException = null;
      NoSuchTargetException retNoSuchTargetException = null;
      SAXException saxException = null;
      SQLException sqlException = null;

      // Without an EMD URL all the exception holders stay null and the repository changes are
      // committed.
      if ((emdUrl != null)&&(emdUrl.length() > 0))
        // save the thresholds data to the EMD
        try
        {
        // The agent failures are caught into variables so that one check below decides between
        // commit and rollback. They are then rethrown, so the outer catch returns them.
        retScException = saveThresholdsDataToEmd(servletContext, request, session, targetName, targetType, thresholdsDataObj);
      }
      catch (CommException e1)
      {
        retCommException = e1;
      }
      catch (NoSuchTargetException e2)
      {
        retNoSuchTargetException = e2;
      }
      catch (SAXException e3)
      {
        saxException = e3;
      }
      catch (SQLException e4)
      {
        sqlException = e4;
      }

      // An empty set-collection array counts as success.
      if ((retScException == null || retScException.length == 0)&&
          (retCommException == null)&&(retNoSuchTargetException == null)&&
          (saxException == null)&&(sqlException == null))
      {
        // no exception when saving the thresholds data
        conn.commit();
        transactionDone = true;
      }
      else
      {
        transactionDone = false;
        if (retScException != null && retScException.length > 0)
        {
          String itemNames = "";
          int count = retScException.length;

          if (m_log.isDebugEnabled()) m_log.debug("scException.length: "+retScException.length);

          // Item names are joined with single spaces; for example three failed items give "a b c".
          for (int i = 0; i < count; i++)
          {
            itemNames += retScException[i].getItemName();
            if (i < count -1) itemNames += " ";
            if (m_log.isDebugEnabled())
              m_log.debug(i+": "+"errMsg: "+retScException[i].getMessage()+", "+
                          "item name: "+retScException[i].getItemName());
          }

          // The thrown exception uses the bundle message with the joined item names, not the
          // individual agent messages.
          errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");

          if (m_log.isDebugEnabled()) m_log.debug("set collection occurred: errMsg: "+ errMsg +", item names: "+itemNames);

          SetCollectionException exc = new SetCollectionException(itemNames, errMsg);
          throw(exc);
        }
        else if (retCommException != null)
          throw(retCommException);
        else if (retNoSuchTargetException != null)
          throw(retNoSuchTargetException);
        else if (saxException != null)
          throw(saxException);
        else if (sqlException != null)
          throw(sqlException);
      }
    }
    catch (Exception e)
    {
      // Every failure inside the try ends up here and is returned to the caller rather than
      // thrown.
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Rolls back whenever commit was not reached, which covers the agent failures and any
      // exception from the database calls.
      if (!transactionDone)
      {
        if (m_log.isDebugEnabled()) m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): OUT");
    return ex;
  }

  /**
   * Builds the source, destination and common metric lists for a threshold copy
   * between the page's target and the selected target.
   *
   * @param bctx        Context object
   * @param page        Page object
   * @param event       the event object
   * @param thrObjArray the threshold data object array of structures
   * @param diffData    the result dictionary of source, destination and common metrics for the selected target
   * @return the exception caught while reading the metrics, or null
   */
  static private Exception getSourceDestTgtDiffMetrics(BajaContext bctx, Page page,
                                                       PageEvent event, Object[][] thrObjArray,
                                                       DictionaryData diffData)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): IN");

    HttpServletRequest httpServReq = bctx.getServletRequest();

    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle==null?(class$oracle$sysman$resources$MntrResourceBundle=class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), httpServReq);

    String targetName     = page.getProperty("target");
    String targetType     = page.getProperty("type");
    String copyMode       = page.getProperty("copyMode");
    String destTargetName = event.getParameter("tgtChoice");
    // The destination always has the source's type, so thresholds are only compared between
    // targets of the same type.
    String destTargetType = targetType;
    DictionaryData result = diffData;

    // Missing page properties or a missing target choice fail fast with an unchecked exception.
    // That exception is thrown, not returned, and copyMode is not checked here.
    if(targetName == null || targetType == null || destTargetName == null)
    {
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    // Stays null only if all three lists were read and stored. Callers must check the return value
    // because errors here are returned, not thrown.
    Exception exception = null;

    OracleConnection conn = null;
    OracleCallableStatement cstmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bctx, (class$oracle$sysman$emSDK$svc$conn$ConnectionService==null?(class$oracle$sysman$emSDK$svc$conn$ConnectionService=class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    String sql = "";
    ARRAY thrArray = null;
    ResultSet rset1 = null;
    ResultSet rset2 = null;
    ResultSet rset3 = null;

    GenDataObjectList srcMetList    = new GenDataObjectList(false);
    GenDataObjectList destMetList   = new GenDataObjectList(false);
    GenDataObjectList commonMetList = new GenDataObjectList(false);

    try
    {
      // Get a connection.
      conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());
      // Nine bind positions: five strings, the threshold array at 6, then three output cursors at
      // 7, 8 and 9.
      sql  = "begin ";
      sql += "emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); ";
      sql += "end; ";

      cstmt = (OracleCallableStatement)conn.prepareCall(sql);
      cstmt.clearParameters();

      // Set input parameters.
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.setString(3, destTargetName);
      cstmt.setString(4, destTargetType);
      cstmt.setString(5, copyMode);

      // The type name must match the database collection type, and each row of thrObjArray must
      // match that type's element structure, or the descriptor or ARRAY construction fails.
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
      ARRAY thrArr = new ARRAY(arrayDesc, conn, thrObjArray);
      cstmt.setARRAY(6, thrArr);

      cstmt.registerOutParameter(7, OracleTypes.CURSOR);
      cstmt.registerOutParameter(8, OracleTypes.CURSOR);
      cstmt.registerOutParameter(9, OracleTypes.CURSOR);
      // After execute, cursor 7 holds the source metrics, 8 the destination metrics and 9 the
      // common metrics. Each is read in that order into its own list.
      cstmt.execute();

      rset1 = cstmt.getCursor(7);
      // A null cursor is treated as an empty list.
      while(rset1 != null && rset1.next())
      {
        String metricName = rset1.getString(rset1.findColumn("metric_name"));
        String metricColumnName = rset1.getString(rset1.findColumn("metric_column"));
        // Metrics that isUDMMetric accepts are left out of all three lists.
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset1.getString(rset1.findColumn("metric_label"));
        String metricColLbl  = rset1.getString(rset1.findColumn("column_label"));
        String key           = rset1.getString(rset1.findColumn("key_value"));
        int    numKeys       = rset1.getInt(rset1.findColumn("num_keys"));
        // Exactly five key part columns are read. Nulls become empty strings so the key label is
        // built from non-null parts.
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset1.getString(rset1.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset1.getString(rset1.findColumn("metric_guid"));
        String metricLblNLSID    = rset1.getString(rset1.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset1.getString(rset1.findColumn("column_label_nlsid"));

        // Labels are localized with the source target type. This is also correct for destination
        // rows because destTargetType equals targetType.
        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        // Null labels and keys become empty strings, so the concatenation below never yields the
        // text "null".
        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        // Each row holds a single entry: the column label, a space, then the key label. For
        // example, "Free Space" with key label "/u01" gives "Free Space /u01". An empty key label
        // leaves a trailing space.
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        srcMetList.addItem(rowData);
      }
      // The list is stored even when empty, so after success all three keys are present. A failure
      // in a later cursor leaves the earlier lists already in diffData.
      result.put("sourceMetricList", srcMetList);

      rset2 = cstmt.getCursor(8);
      while(rset2 != null && rset2.next())
      {
        String metricName = rset2.getString(rset2.findColumn("metric_name"));
        String metricColumnName = rset2.getString(rset2.findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset2.getString(rset2.findColumn("metric_label"));
        String metricColLbl  = rset2.getString(rset2.findColumn("column_label"));
        String key           = rset2.getString(rset2.findColumn("key_value"));
        int    numKeys       = rset2.getInt(rset2.findColumn("num_keys"));
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset2.getString(rset2.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset2.getString(rset2.findColumn("metric_guid"));
        String metricLblNLSID    = rset2.getString(rset2.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset2.getString(rset2.findColumn("column_label_nlsid"));

        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        destMetList.addItem(rowData);
      }
      result.put("destMetricList", destMetList);


      rset3 = cstmt.getCursor(9);
      while(rset3 != null && rset3.next())
      {
        String metricName = rset3.getString(rset3.findColumn("metric_name"));
        String metricColumnName = rset3.getString(rset3.findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset3.getString(rset3.findColumn("metric_label"));
        String metricColLbl  = rset3.getString(rset3.findColumn("column_label"));
        String key           = rset3.getString(rset3.findColumn("key_value"));
        int    numKeys       = rset3.getInt(rset3.findColumn("num_keys"));
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset3.getString(rset3.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset3.getString(rset3.findColumn("metric_guid"));
        String metricLblNLSID    = rset3.getString(rset3.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset3.getString(rset3.findColumn("column_label_nlsid"));

        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        commonMetList.addItem(rowData);
      }
      result.put("commonMetricList", commonMetList);
    }
    catch (Exception exc)
    {
      // Any failure, including SQL or array-binding errors, is logged and handed back to the
      // caller. diffData may then hold only part of the lists.
      exception = exc;
      m_log.error(exc.getMessage(),exc);
    }
    finally
    {
      // Close the connection, statement and cursors.
      JDBCUtil.close(conn, cstmt);
      JDBCUtil.close(rset1);
      JDBCUtil.close(rset2);
      JDBCUtil.close(rset3);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): OUT");

    return exception;
  }

	/**
	 * Database and agent failures are caught and handed back as the return value, with null
	 * meaning success. A missing source or destination name in the single-target path still
	 * throws.
	 */
	private static Exception copyThresholdsTo(PageInfo pageInfo, GenDataObjectList selectedTargetsForCopyTo, DictionaryData copyResultData) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): IN");
		}
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
		String cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
		DictionaryData cachedThrData = (DictionaryData)getCachedObject(context, session, cacheName);
		// The edited threshold rows come from a per-session cache keyed by target name and type;
		// without it there is nothing to copy, so a localized error is returned.
		if (cachedThrData == null) {
			return new Exception(rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
		}
		Object[][] thresholdsDataObj = (Object[][])cachedThrData.selectValue(null, "editThresholdsObjArray");
		// With no cached rows nothing is copied and the caller gets null, the same as on success.
		if (thresholdsDataObj == null) {
			return null;
		}
		int size = selectedTargetsForCopyTo.getMax();
		String[] destinationList = new String[size];
		int[] copyOptions = new int[size];
		String[][] jobTargetsList = new String[size][2];
		// 0 = copy all thresholds, 1 = copy only the common ones
		int copyCommonOnlyIntVal = -1;
		for (int i = 0; i < size; i++) {
			DictionaryData row = (DictionaryData)selectedTargetsForCopyTo.getActualItem(i);
			String selectedTargetName = (String)row.selectValue(null, "targetName");
			Boolean isCopyCommon = (Boolean)row.selectValue(null, "selectCopyCommon");
			Boolean isCopyAll = (Boolean)row.selectValue(null, "selectCopyAll");
			if (isCopyAll.equals(Boolean.TRUE) && isCopyCommon.equals(Boolean.FALSE)) {
				copyCommonOnlyIntVal = 0;
			} else if (isCopyAll.equals(Boolean.FALSE) && isCopyCommon.equals(Boolean.TRUE)) {
				copyCommonOnlyIntVal = 1;
			}
			destinationList[i] = selectedTargetName;
			copyOptions[i] = copyCommonOnlyIntVal;
			jobTargetsList[i][0] = selectedTargetName;
			jobTargetsList[i][1] = currentTargetType;
		}
		Exception ex = null;
		OracleCallableStatement stmt = null;
		ConnectionService connSrv = null;
		OracleConnection conn = null;
		String errMsg = "";
		boolean transactionDone = false;
		String query = "";
		ArrayDescriptor desc = null;
		ARRAY newArray = null;
		ArrayDescriptor jobTargetsArrayDesc = null;
		ARRAY jobTargetsArray = null;
		ArrayDescriptor integerArrayDesc = null;
		ARRAY integerArray = null;
		// One destination is copied directly, the returned rows are pushed to that target's agent,
		// and the result is reported per metric. Several destinations go only through the database
		// call with flag 1.
		if (size == 1) {
			String sourceTargetName = currentTargetName;
			String sourceTargetType = currentTargetType;
			String destinationTargetName = destinationList[0];
			String destinationTargetType = currentTargetType;
			if (sourceTargetName == null || sourceTargetType == null || destinationTargetName == null) {
				throw new RuntimeException("insufficient data for copy thresholds ...");
			}
			ARRAY array = null;
			ResultSet thrResult = null;
			GenDataObjectList list = new GenDataObjectList(false);
			try {
				connSrv = (ConnectionService)ServiceUtil.getService(context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
				conn = (OracleConnection)connSrv.getConnection(request);
				desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
				newArray = new ARRAY(desc, conn, thresholdsDataObj);
				jobTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				jobTargetsArray = new ARRAY(jobTargetsArrayDesc, conn, jobTargetsList);
				integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);
				query = "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
				stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
				stmt.setString(1, sourceTargetName);
				stmt.setString(2, sourceTargetType);
				stmt.setString(3, destinationTargetName);
				stmt.setString(4, destinationTargetType);
				stmt.setARRAY(5, newArray);
				// Only one destination exists here, so its single copy option is passed as a
				// scalar.
				stmt.setInt(6, copyOptions[0]);
				// The out positions must match the order used by getCursor, getARRAY and getInt
				// below.
				stmt.registerOutParameter(7, OracleTypes.CURSOR);
				stmt.registerOutParameter(8, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
				stmt.registerOutParameter(9, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
				stmt.registerOutParameter(10, Types.NUMERIC);
				boolean ignore = stmt.execute();
				thrResult = stmt.getCursor(7);
				Vector allData = new Vector();
				while (thrResult != null && thrResult.next()) {
					// Slots 0-16 hold the scalar fields and slots 17-21 hold the five key part
					// values, following METRIC_THR_DATA_OBJ_KEY_PART_IDX.
					Object[] rowData = new Object[22];
					String metricName = thrResult.getString(thrResult.findColumn("metric_name"));
					String metricColumn = thrResult.getString(thrResult.findColumn("metric_column"));
					int metricType = thrResult.getInt(thrResult.findColumn("metric_type"));
					String keyColumn = thrResult.getString(thrResult.findColumn("key_column"));
					String collName = thrResult.getString(thrResult.findColumn("coll_name"));
					String keyValue = thrResult.getString(thrResult.findColumn("key_value"));
					int evalOrder = thrResult.getInt(thrResult.findColumn("eval_order"));
					String warningThreshold = thrResult.getString(thrResult.findColumn("warning_threshold"));
					String criticalThreshold = thrResult.getString(thrResult.findColumn("critical_threshold"));
					int warningOperator = thrResult.getInt(thrResult.findColumn("warning_operator"));
					int criticalOperator = thrResult.getInt(thrResult.findColumn("critical_operator"));
					int numOccurences = thrResult.getInt(thrResult.findColumn("num_occurences"));
					String fixitJob = thrResult.getString(thrResult.findColumn("fixit_job"));
					int numKeys = thrResult.getInt(thrResult.findColumn("num_keys"));
					String[] keyValues = new String[5];
					for (int j = 0; j < 5; ++j) {
						keyValues[j] = thrResult.getString(thrResult.findColumn(new StringBuffer().append("key_part").append(j + 1).append("_value").toString()));
						if (keyValues[j] == null) {
							keyValues[j] = "";
						}
					}
					String metricGuid = thrResult.getString(thrResult.findColumn("metric_guid"));
					String targetGuid = thrResult.getString(thrResult.findColumn("target_guid"));
					// UDM rows are never sent to the agent. Response status rows are cached for
					// the current target instead of being sent.
					if (isUDMMetric(metricName, metricColumn)) {
						m_log.debug("udm metric found, so continuing ...");
						continue;
					}
					if (isResponseStatusMetric(metricName, metricColumn)) {
						if (m_log.isDebugEnabled()) {
							m_log.debug("response status metric found so continuing ...");
						}
						cacheResponseStatusMetric(null, context, session, currentTargetName, currentTargetType, targetGuid, thrResult);
						continue;
					}
					if (metricName == null) {
						metricName = "";
					}
					if (metricColumn == null) {
						metricColumn = "";
					}
					if (keyColumn == null) {
						keyColumn = "";
					}
					// A blank collection name falls back to the metric name, so the agent always
					// receives a non-empty collection.
					if (collName == null || collName.trim().length() == 0) {
						collName = metricName;
					}
					if (keyValue == null) {
						keyValue = "";
					}
					if (warningThreshold == null) {
						warningThreshold = "";
					}
					if (criticalThreshold == null) {
						criticalThreshold = "";
					}
					if (fixitJob == null) {
						fixitJob = "";
					}
					if (metricGuid == null) {
						metricGuid = "";
					}
					if (targetGuid == null) {
						targetGuid = "";
					}
					// The marker "NotDefined" is sent as an empty threshold.
					if (warningThreshold.equals("NotDefined")) {
						warningThreshold = "";
					}
					if (criticalThreshold.equals("NotDefined")) {
						criticalThreshold = "";
					}
					int hasColumnIntVal = 0;
					// keyColumn is non-null by now, so only whitespace decides this flag: "  "
					// gives 0 and "ORDER" gives 1.
					if (keyColumn != null && keyColumn.trim().length() > 0) {
						hasColumnIntVal = 1;
					}
					RAW metricGuidRawValue = null;
					RAW targetGuidRawValue = null;
					// The GUID text is turned into bytes as ASCII, one byte per character. An
					// empty GUID gives an empty RAW.
					metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
					targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
					rowData[0] = metricName;
					rowData[1] = metricColumn;
					rowData[2] = new Integer(metricType);
					rowData[3] = keyColumn;
					rowData[4] = collName;
					rowData[5] = keyValue;
					rowData[6] = new Integer(evalOrder);
					rowData[7] = new Integer(numOccurences);
					rowData[8] = fixitJob;
					rowData[9] = warningThreshold;
					rowData[10] = criticalThreshold;
					rowData[11] = new Integer(warningOperator);
					rowData[12] = new Integer(criticalOperator);
					rowData[13] = new Integer(hasColumnIntVal);
					rowData[14] = metricGuidRawValue;
					rowData[15] = targetGuidRawValue;
					rowData[16] = new Integer(numKeys);
					for (int j = 0; j < 5; ++j) {
						rowData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
					}
					allData.addElement(rowData);
				}
				// Each row is already a full 22-slot array and replaces the inner array allocated
				// here.
				Object[][] destThresholdsDataObj = new Object[allData.size()][22];
				for (int i = 0; i < allData.size(); i++) {
					destThresholdsDataObj[i] = (Object[])allData.elementAt(i);
				}
				array = stmt.getARRAY(8);
				String[] nonApplicableMetrics = (String[])array.getArray();
				array = stmt.getARRAY(9);
				String[] nonApplicableKeyValues = (String[])array.getArray();
				// Out arrays 8 and 9 are read as parallel lists. Entry i becomes "metric key", so
				// ("CPU", "") gives "CPU ".
				for (int i = 0; i < nonApplicableMetrics.length; i++) {
					DictionaryData rowData = new DictionaryData();
					String msg1 = nonApplicableMetrics[i];
					String msg2 = nonApplicableKeyValues[i];
					if (msg1 == null || msg1.trim().length() == 0) {
						msg1 = "";
					}
					if (msg2 == null || msg2.trim().length() == 0) {
						msg2 = "";
					}
					rowData.put("nonApplicableMetric", new StringBuffer().append(msg1).append(" ").append(msg2).toString());
					list.addItem(rowData);
				}
				copyResultData.put("metricList", list);
				// When out parameter 10 is 1, the same source rows are also submitted through the
				// job procedure with flag 0. This happens before the agent save, so it is rolled
				// back with everything else if that save fails.
				int isMultiAgentTarget = stmt.getInt(10);
				if (isMultiAgentTarget == 1) {
					query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
					stmt = (OracleCallableStatement)conn.prepareCall(query);
					stmt.clearParameters();
					stmt.setString(1, currentTargetName);
					stmt.setString(2, currentTargetType);
					stmt.setARRAY(3, newArray);
					stmt.setARRAY(4, jobTargetsArray);
					stmt.setARRAY(5, integerArray);
					stmt.setInt(6, 0);
					ignore = stmt.execute();
				}
				SetCollectionException[] scException = null;
				CommException commEx = null;
				NoSuchTargetException nstEx = null;
				SAXException saxEx = null;
				SQLException sqlEx = null;
				// Each agent failure is caught separately so all of them can be ranked below.
				// Set-collection failures win; then comm, no-such-target, SAX and SQL, in that
				// order.
				try {
					scException = saveThresholdsDataToEmd(context, request, session, destinationTargetName, destinationTargetType, destThresholdsDataObj);
				} catch (CommException e1) {
					commEx = e1;
				} catch (NoSuchTargetException e2) {
					nstEx = e2;
				} catch (SAXException e3) {
					saxEx = e3;
				} catch (SQLException e4) {
					sqlEx = e4;
				}
				if (scException != null && scException.length != 0 || commEx != null || nstEx != null || saxEx != null || sqlEx != null) {
					transactionDone = false;
					if (scException != null && scException.length > 0) {
						String itemNames = "";
						int count = scException.length;
						if (m_log.isDebugEnabled()) {
							m_log.debug(new StringBuffer().append("scException.length: ").append(scException.length).toString());
						}
						// Item names are joined by single spaces, with no trailing space: items
						// "a" and "b" give "a b".
						for (int i = 0; i < count; i++) {
							itemNames = new StringBuffer().append(itemNames).append(scException[i].getItemName()).toString();
							if (i < count - 1) {
								itemNames = new StringBuffer().append(itemNames).append(" ").toString();
							}
							if (m_log.isDebugEnabled()) {
								m_log.debug(new StringBuffer().append(i).append(": errMsg: ").append(scException[i].getMessage()).append(", item name: ").append(scException[i].getItemName()).toString());
							}
						}
						errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");
						if (m_log.isDebugEnabled()) {
							m_log.debug(new StringBuffer().append("set collection occurred: errMsg: ").append(errMsg).append(", item names: ").append(itemNames).toString());
						}
						// All per-item failures are folded into one SetCollectionException
						// carrying the localized message.
						SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
						throw retScException;
					}
					if (commEx != null) throw commEx;
					if (nstEx != null) throw nstEx;
					if (saxEx != null) throw saxEx;
					if (sqlEx != null) throw sqlEx;
				} else {
					// Commit happens only after the agent accepted every item. Any thrown path
					// leaves transactionDone false, so finally rolls back.
					conn.commit();
					transactionDone = true;
				}
			} catch (Exception e) {
				ex = e;
				m_log.error(e.getMessage(), e);
			} finally {
				// Covers both a caught exception and a failed agent save.
				if (!transactionDone) {
					m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
					JDBCUtil.forceTransactionRollback(conn);
				}
				JDBCUtil.close(conn, stmt);
				JDBCUtil.close(thrResult);
			}
		} else {
			try {
				connSrv = (ConnectionService)ServiceUtil.getService(context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
				conn = (OracleConnection)connSrv.getConnection(request);
				desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
				newArray = new ARRAY(desc, conn, thresholdsDataObj);
				jobTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				jobTargetsArray = new ARRAY(jobTargetsArrayDesc, conn, jobTargetsList);
				integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);
				query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
				stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
				stmt.setString(1, currentTargetName);
				stmt.setString(2, currentTargetType);
				stmt.setARRAY(3, newArray);
				stmt.setARRAY(4, jobTargetsArray);
				stmt.setARRAY(5, integerArray);
				// This path passes 1 in the last slot, where the multi-agent follow-up in the
				// single-target path passes 0.
				stmt.setInt(6, 1);
				stmt.execute();
				// Marked done before commit. If commit itself throws, finally will not force a
				// rollback.
				transactionDone = true;
				conn.commit();
			} catch (Exception e) {
				ex = e;
				m_log.error(e.getMessage(), e);
			} finally {
				if (!transactionDone) {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Exception occurred while submitting job, rolling back transaction");
					}
					JDBCUtil.forceTransactionRollback(conn);
				}
				JDBCUtil.close(conn, stmt);
			}
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): OUT");
		}
		return ex;
	}

    /**
     * Copies the thresholds of sourceTargetName into the cached list of the current target. With
     * copyCommonOnly it keys them by guid and key value; otherwise it builds one parent node per
     * metric with keyed child nodes. Null names throw, while database errors are logged and
     * returned rather than thrown.
     */
    private static Exception copyThresholdsFrom(PageInfo pageinfo, String currentTargetName, String currentTargetType, String sourceTargetName, boolean copyCommonOnly, GenDataObjectList cachedList)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): IN");
        HttpServletRequest request = pageinfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageinfo.getServletContext();
        NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        if(currentTargetName == null || currentTargetType == null || sourceTargetName == null)
            throw new RuntimeException("insufficient data for copy thresholds ...");
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Exception ex = null;
        String errMsg = "";
        ResultSet thrResult = null;
        HashMap selectedTgtMetThrData = new HashMap();
        HashMap selectedTgtMetThrDataForCopyAll = new HashMap();
        String key = "";
        DictionaryData value = null;
        DictionaryData parentNode = null;
        DictionaryData childNode = null;
        String savedMetricGuid = "";
        try
        {
            String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            // The source target is looked up under the current target's type. Parameters 3 and 4
            // are passed as SQL NULL.
            stmt.setString(1, sourceTargetName);
            stmt.setString(2, currentTargetType);
            stmt.setString(3, null);
            stmt.setString(4, null);
            // The threshold rows are read from the cursor in parameter 8.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);
            stmt.execute();
            for(thrResult = stmt.getCursor(8); thrResult != null && thrResult.next();)
            {
                String keyValue = thrResult.getString(thrResult.findColumn("key_value"));
                String keyColumn = thrResult.getString(thrResult.findColumn("key_column"));
                String warningThreshold = thrResult.getString(thrResult.findColumn("warning_threshold"));
                String criticalThreshold = thrResult.getString(thrResult.findColumn("critical_threshold"));
                String fixitJob = thrResult.getString(thrResult.findColumn("fixit_job"));
                String metricGuid = thrResult.getString(thrResult.findColumn("metric_guid"));
                int numKeys = thrResult.getInt(thrResult.findColumn("num_keys"));
                String keyValues[] = new String[5];
                // All five key-part columns must exist in the cursor, since findColumn throws
                // otherwise. Null values become "".
                for(int i = 0; i < 5; i++)
                {
                    keyValues[i] = thrResult.getString(thrResult.findColumn("key_part" + (i + 1) + "_value"));
                    if(keyValues[i] == null)
                        keyValues[i] = "";
                }

                // Whitespace-only key values become empty so the later trim checks treat them as
                // keyless.
                if(keyValue == null || keyValue.trim().length() == 0)
                    keyValue = "";
                if(keyColumn == null)
                    keyColumn = "";
                if(warningThreshold == null)
                    warningThreshold = "";
                if(criticalThreshold == null)
                    criticalThreshold = "";
                if(fixitJob == null)
                    fixitJob = "";
                if(metricGuid == null)
                    metricGuid = "";
                // The "NotDefined" marker is blanked like a null, so copied thresholds carry no
                // value for it.
                if(warningThreshold.equals("NotDefined"))
                    warningThreshold = "";
                if(criticalThreshold.equals("NotDefined"))
                    criticalThreshold = "";
                if(copyCommonOnly)
                {
                    // The key is guid plus key value, e.g. "G1:" for a keyless row or "G1:disk0"
                    // for a keyed one. A repeated pair keeps the later row.
                    key = metricGuid + ":" + keyValue;
                    value = new DictionaryData();
                    value.put("wt", warningThreshold);
                    value.put("ct", criticalThreshold);
                    value.put("fj", fixitJob);
                    value.put("mg", metricGuid);
                    value.put("kv", keyValue);
                    selectedTgtMetThrData.put(key, value);
                } else
                {
                    // A new parent starts whenever the guid differs from the previous row's, so
                    // rows of one metric must arrive together; a guid that reappears after another
                    // starts a fresh parent that replaces the earlier entry in
                    // selectedTgtMetThrDataForCopyAll.
                    if(!metricGuid.equals(savedMetricGuid))
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("this is a parent node");
                        savedMetricGuid = metricGuid;
                        boolean hasColumn = false;
                        if(keyColumn != null && keyColumn.trim().length() > 0)
                            hasColumn = true;
                        if(keyValue == null || keyValue.trim().length() <= 0)
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a real parent node ...");
                            parentNode = new DictionaryData();
                            parentNode.put("wt", warningThreshold);
                            parentNode.put("ct", criticalThreshold);
                            parentNode.put("fj", fixitJob);
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                            parentNode.put("childNodes", new Vector());
                        } else
                        if(hasColumn)
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a dummy parent node ...");
                            parentNode = new DictionaryData();
                            parentNode.put("wt", "");
                            parentNode.put("ct", "");
                            parentNode.put("fj", "");
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a child node ...");
                            childNode = new DictionaryData();
                            childNode.put("wt", warningThreshold);
                            childNode.put("ct", criticalThreshold);
                            childNode.put("fj", fixitJob);
                            childNode.put("mg", metricGuid);
                            childNode.put("kv", keyValue);
                            childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
                            if(m_log.isDebugEnabled())
                                m_log.debug("adding a child node to dummy parent node ...");
                            Vector childNodesVector = new Vector();
                            childNodesVector.addElement(childNode);
                            parentNode.put("childNodes", childNodesVector);
                        }
                        if(m_log.isDebugEnabled())
                            m_log.debug("add the parent node to selectedTgtMetThrDataForCopyAll hashmap ...");
                        selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
                    } else
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("this is a child node");
                        if(keyValue.trim().length() == 0)
                        {
                            // parentNode is still null if no parent has been built yet, for
                            // example when the first row's guid is empty and so matches the
                            // initial savedMetricGuid.
                            if(parentNode == null)
                            {
                                parentNode = new DictionaryData();
                                selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
                            }
                            // A keyless row that follows keyed rows of the same metric supplies
                            // the parent's own thresholds. It overwrites the blanks of a dummy
                            // parent and keeps its children.
                            parentNode.put("wt", warningThreshold);
                            parentNode.put("ct", criticalThreshold);
                            parentNode.put("fj", fixitJob);
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                        } else
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a child node ...");
                            childNode = new DictionaryData();
                            childNode.put("wt", warningThreshold);
                            childNode.put("ct", criticalThreshold);
                            childNode.put("fj", fixitJob);
                            childNode.put("mg", metricGuid);
                            childNode.put("kv", keyValue);
                            childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
                            Vector childNodesVector = (Vector)parentNode.selectValue(null, "childNodes");
                            // A parent created in the keyless-row branch above has no childNodes
                            // entry yet.
                            if(childNodesVector == null)
                                childNodesVector = new Vector();
                            parentNode.put("childNodes", childNodesVector);
                            childNodesVector.addElement(childNode);
                        }
                    }
                }
            }

        }
        catch(Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            // The cursor is closed before its statement and connection.
            JDBCUtil.close(thrResult);
            JDBCUtil.close(conn, stmt);
        }
        // This runs even when the query failed, so the cached list is merged with whatever rows
        // were read before the error, possibly none. The caught exception reaches the caller only
        // through the return value.
        if(copyCommonOnly)
            addCachedSourceDataToCachedThrData(selectedTgtMetThrData, cachedList, true);
        else
            processCachedThrDataForCopyAll(context, request, session, selectedTgtMetThrDataForCopyAll, cachedList, currentTargetName, currentTargetType, sourceTargetName);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): OUT");
        return ex;
    }

    /**
     * Returns the rows grouped by collection and metric name (columns 4 and 0), with an optional
     * response-status row added to the Response group. The inner arrays are the input rows
     * themselves. Empty input gives an empty array.
     */
    private static Object[][] processThresholdsDataObj(ServletContext context, HttpServletRequest request, HttpSession session, String targetName, String targetType, Object thresholdsDataObjUnsorted[][])
        throws SQLException
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): IN");
        String metricName = null;
        String collectionName = null;
        String key = null;
        Hashtable temporaryTable = new Hashtable();
        Vector vector = null;
        Object thresholdsDataObjSorted[][] = new Object[thresholdsDataObjUnsorted.length][22];
        boolean responseStatusMetricAdded = false;
        // e.g. target "db1" of type "oracle_database" gives
        // "ResponseStatusCache|db1|oracle_database".
        String cacheName = (new StringBuffer()).append("ResponseStatusCache|").append(targetName).append("|").append(targetType).toString();
        for(int i = 0; i < thresholdsDataObjUnsorted.length; i++)
        {
            metricName = (String)thresholdsDataObjUnsorted[i][0];
            collectionName = (String)thresholdsDataObjUnsorted[i][4];
            key = collectionName + ":" + metricName;
            vector = (Vector)temporaryTable.get(key);
            if(vector == null)
                vector = new Vector();
            if(metricName.equals("Response"))
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("this is a response metric, responseStatusMetricAdded: " + responseStatusMetricAdded);
                // The status row goes just ahead of the first Response row in its group, and is
                // never added for host targets.
                if(!responseStatusMetricAdded && !targetType.equals("host"))
                {
                    HashMap metricMap = (HashMap)getCachedObject(context, session, cacheName);
                    Object responseMetricThrData[] = null;
                    if(metricMap != null)
                        responseMetricThrData = (Object[])metricMap.get("ResponseStatusData");
                    if(metricMap == null || responseMetricThrData == null)
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("cached response status metric is not available, so getting data from backend");
                        responseMetricThrData = getResponseStatusMetricThrData(context, request, targetName, targetType);
                    }
                    if(responseMetricThrData != null)
                    {
                        vector.addElement(responseMetricThrData);
                        // Grows the result by one slot for the extra response-status row.
                        // Reallocating here loses nothing because the array is only filled after
                        // this loop.
                        thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length + 1][22];
                        if(m_log.isDebugEnabled())
                            m_log.debug("resetting the response status metric cache ...");
                        resetCachedObject(context, session, cacheName);
                    }
                    // Set even when no status data was found, so the lookup is tried at most once
                    // per call.
                    responseStatusMetricAdded = true;
                }
            }
            vector.addElement(thresholdsDataObjUnsorted[i]);
            temporaryTable.put(key, vector);
        }

        Enumeration keys = temporaryTable.keys();
        int count = 0;
        while(keys.hasMoreElements())
        {
            String tableKey = (String)keys.nextElement();
            Vector tableData = (Vector)temporaryTable.get(tableKey);
            if(tableData == null)
                continue;
            for(int j = 0; j < tableData.size(); j++)
            {
                // Groups come out in Hashtable enumeration order, not input order. Only rows
                // within one collection and metric keep their input order.
                thresholdsDataObjSorted[count] = (Object[])tableData.elementAt(j);
                count++;
            }
        }

        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): OUT");
        return thresholdsDataObjSorted;
    }

   private static SetCollectionException[] saveThresholdsDataToEmd(ServletContext context, HttpServletRequest request, HttpSession session, String targetName, String targetType, Object thresholdsDataObjUnsorted[][])
   throws CommException, NoSuchTargetException, SAXException, SQLException
   {
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): IN");
      SetCollectionException sc[] = null;
      EMDClient emd = null;
      TargetCollection tc = null;
      CollectionItem cItem = null;
      MetricColl mc = null;
      Condition condition = null;
      KeyColumn kc = null;
      HashMap messageMap = new HashMap();
      HashMap pushMap = new HashMap();
      HashMap messageNLSIDMap = new HashMap();
      HashMap generateInitClearMap = new HashMap();
      Object thresholdsDataObj[][] = null;
      if(thresholdsDataObjUnsorted == null)
         return null;
      if(targetName == null || targetType == null)
         throw new RuntimeException("insufficient data for save baseline ...");
      String emdLocStr = "";
      String savedCollName = "";
      String savedMetricName = "";
      emdLocStr = EMDLocator.locateEMD(context, request, targetName, targetType);
      emd = EMDClient.createRemoteEMDClient(emdLocStr);
      tc = emd.getActiveTargetCollection(targetType, targetName);
      if(m_log.isDebugEnabled())
         m_log.debug("processing thresholdsDataObj ...");
      thresholdsDataObj = processThresholdsDataObj(context, request, session, targetName, targetType, thresholdsDataObjUnsorted);
      for(int i = 0; i < thresholdsDataObj.length; i++)
      {
         String metricName = (String)thresholdsDataObj[i][0];
         String metricColumn = (String)thresholdsDataObj[i][1];
         int metricType = ((Integer)thresholdsDataObj[i][2]).intValue();
         String keyColumn = (String)thresholdsDataObj[i][3];
         String collName = (String)thresholdsDataObj[i][4];
         String keyValue = (String)thresholdsDataObj[i][5];
         int evalOrderIntVal = ((Integer)thresholdsDataObj[i][6]).intValue();
         int numOccIntVal = ((Integer)thresholdsDataObj[i][7]).intValue();
         String fixitJob = (String)thresholdsDataObj[i][8];
         String warningThr = (String)thresholdsDataObj[i][9];
         String criticalThr = (String)thresholdsDataObj[i][10];
         int opIntVal = ((Integer)thresholdsDataObj[i][11]).intValue();
         int difference = ((Integer)thresholdsDataObj[i][13]).intValue();
         String metricGuid = ((RAW)thresholdsDataObj[i][14]).stringValue();
         String targetGuid = ((RAW)thresholdsDataObj[i][15]).stringValue();
         int numKeys = ((Integer)thresholdsDataObj[i][16]).intValue();
         String keyValues[] = new String[5];
         for(int j = 0; j < 5; j++)
         {
            keyValues[j] = (String)thresholdsDataObj[i][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]];
            if(keyValues[j] == null)
               keyValues[j] = "";
         }

         if(metricType == 5)
         {
            if(m_log.isDebugEnabled())
               m_log.debug("found metric of type 5, so skipping this metric ... ");
            continue;
         }
         if(metricName == null)
            metricName = "";
         if(metricColumn == null)
            metricColumn = "";
         if(keyColumn == null)
            keyColumn = "";
         if(collName == null)
            collName = metricName;
         if(keyValue == null)
            keyValue = "";
         if(fixitJob == null)
            fixitJob = "";
         if(warningThr == null)
            warningThr = "";
         if(criticalThr == null)
            criticalThr = "";
         if(metricGuid == null)
            metricGuid = "";
         if(targetGuid == null)
            targetGuid = "";
         if(warningThr.trim().length() == 0)
            warningThr = "NotDefined";
         if(criticalThr.trim().length() == 0)
            criticalThr = "NotDefined";
         boolean collNameChanged = false;
         boolean metricNameChanged = false;
         if(!collName.equals(savedCollName))
         {
            collNameChanged = true;
            savedCollName = collName;
         }
         if(!metricName.equals(savedMetricName))
         {
            metricNameChanged = true;
            savedMetricName = metricName;
         }
         if(collNameChanged)
         {
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("new collection name so getting the collection item object for: ").append(collName).toString());
            cItem = null;
            cItem = tc.getCollectionItem(collName);
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("collectionItem==null: ").append(cItem == null ? "true" : "false").toString());
            if(isUDMMetric(metricName, metricColumn))
            {
               if(m_log.isDebugEnabled())
                  m_log.debug("udm metric found, so ignoring this metric ...");
                continue;
            }
         }
         if(metricNameChanged)
         {
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("new metric name so getting the metric collection object for: ").append(metricName).append(" and collName: ").append(collName).toString());
            mc = null;
            if(cItem != null)
            {
               mc = cItem.getMetricColl(metricName);
               if(m_log.isDebugEnabled())
                  m_log.debug((new StringBuffer()).append("metricCollection==null: ").append(mc == null ? "true" : "false").append(" for collectionItem.getCollName(): ").append(cItem.getCollName()).toString());
               if(mc != null)
               {
               if(m_log.isDebugEnabled())
                  m_log.debug((new StringBuffer()).append("saving the message value for all conditions for metricCollection: ").append(mc.getMetricName()).toString());
               Vector cVector = mc.getConditions();
               if(cVector == null)
                  cVector = new Vector();
               String messageToBeSaved = null;
               String messageNLSIDToBeSaved = null;
               String columnNameToBeUsed = null;
               String messageKey = null;
               Boolean pushToBeSaved = null;
               Boolean generateInitClearToBeSaved = null;
               for(int j = 0; j < cVector.size(); j++)
               {
                  Condition con = (Condition)cVector.elementAt(j);
                  messageToBeSaved = con.getMessage();
                  messageNLSIDToBeSaved = con.getMessageNLSID();
                  columnNameToBeUsed = con.getColumnName();
		            pushToBeSaved = new Boolean(con.isPushCondition());
		            generateInitClearToBeSaved = new Boolean(con.shouldGenerateInitClear());
                  if(messageToBeSaved == null || messageToBeSaved.trim().length() == 0)
                     messageToBeSaved = "";
                  if(columnNameToBeUsed == null || columnNameToBeUsed.trim().length() == 0)
                     columnNameToBeUsed = "";
                  messageKey = (new StringBuffer()).append(collName).append(":").append(metricName).append(":").append(columnNameToBeUsed).toString();
                  if(m_log.isDebugEnabled())
                     m_log.debug((new StringBuffer()).append("storing the message value: ").append(messageToBeSaved).append(" for key: ").append(messageKey).toString());
      		         if(!messageMap.containsKey(messageKey))
      			         messageMap.put(messageKey, messageToBeSaved);
      		         if(!pushMap.containsKey(messageKey))
      			         pushMap.put(messageKey, pushToBeSaved);
      		         if(!messageNLSIDMap.containsKey(messageKey))
      			         messageNLSIDMap.put(messageKey, messageNLSIDToBeSaved);
      		         if(!generateInitClearMap.containsKey(messageKey))
      			         generateInitClearMap.put(messageKey, generateInitClearToBeSaved);
               }

               if(m_log.isDebugEnabled())
                  m_log.debug("deleting the conditions ... ");
               mc.removeAllConditions();
               }
            } else
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("collectionItem==null: true for collName: ").append(collName).toString());
         }
         if(cItem != null && mc != null && m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("adding a condition object for collection item: ").append(cItem.getCollName()).append(", metricCollection: ").append(mc.getMetricName()).append(", condition: ").append(metricColumn).toString());
         String msgKey = (new StringBuffer()).append(collName).append(":").append(metricName).append(":").append(metricColumn).toString();
         String messageFromTable = (String)messageMap.get(msgKey);
         String messageNLSIDFromTable = (String)messageNLSIDMap.get(msgKey);
         if(messageNLSIDFromTable == null)
            messageNLSIDFromTable = "";
         Boolean pushFromTable = (Boolean)pushMap.get(msgKey);
         if(pushFromTable == null)
            pushFromTable = new Boolean(false);
         Boolean generateInitClearFromTable = (Boolean)generateInitClearMap.get(msgKey);
         if(generateInitClearFromTable == null)
            generateInitClearFromTable = new Boolean(false);
         FixitJob fJob = null;
         if(fixitJob != null && fixitJob.trim().length() > 0)
         {
            fJob = new FixitJob("OSCommand");
            Property property = new Property("COMMAND", 0);
            property.setContents(fixitJob);
            fJob.addProperty(property);
         }
         Condition newCondition;
         newCondition = new Condition();
         newCondition.setColumnName(metricColumn);
         newCondition.setWarning(warningThr);
         newCondition.setCritical(criticalThr);
         newCondition.setOperator(opIntVal);
         newCondition.setOccurrence(numOccIntVal);
         if(fJob != null)
            newCondition.setFixitJob(fJob);
         newCondition.setMessage(messageFromTable);
         newCondition.setMessageNLSID(messageNLSIDFromTable);
         newCondition.setIsPushCondition(pushFromTable);
         newCondition.setGenerateInitClear(generateInitClearFromTable);
         if(keyValue.trim().length() > 0)
            if(numKeys > 1)
            {
               for(int j = 0; j < numKeys; j++)
               {
                  KeyColumn kColObj = new KeyColumn();
                  String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, j + 1, ";");
                  kColObj.setName(keyColumnPartVal);
                  kColObj.setValue(keyValues[j]);
                  newCondition.addKeyColumn(kColObj);
               }

            } else
            {
               KeyColumn kColObj = new KeyColumn();
               kColObj.setName(keyColumn);
               kColObj.setValue(keyValue);
               newCondition.addKeyColumn(kColObj);
            }
         if(mc != null)
            mc.addCondition(newCondition);
      }

      sc = emd.saveTargetCollection(tc);
      if(m_log.isDebugEnabled())
      {
         m_log.debug((new StringBuffer()).append("scException==null: ").append(sc == null ? "true" : "false").toString());
         m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): OUT");
      }
      return sc;
   }

   private static void saveEditKeyColumnDataToCacheForAddFilter(BajaContext context, Page page, PageEvent pageEvent, String cacheName)
   {
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): IN");
      GenDataObjectList list = new GenDataObjectList(false);
      DictionaryData saveToCacheData = new DictionaryData();
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(pageEvent, "editKeyColumnTable");
      if(dataSet == null || dataSet.getLength() == 0)
         return;
      int dataLength = dataSet.getLength();
      String numOccurencesPgProp = page.getProperty("no");
      if(numOccurencesPgProp == null)
         numOccurencesPgProp = "1";
      if(cacheName == null)
         cacheName = getEditKeyColumnPageCacheName(page);
      String metricLabelVal;
      for(int i = 0; i < dataLength; i++)
      {
         String metricName = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mn:").append(i).toString());
         String metricColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mc:").append(i).toString());
         String metricType = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mt:").append(i).toString());
         String metricLabel = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ml:").append(i).toString());
         metricLabelVal = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:metricLabelVal:").append(i).toString());
         String keyColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:kc:").append(i).toString());
         String keyValue = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:kv:").append(i).toString());
         String collName = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:cn:").append(i).toString());
         String evalOrder = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:eo:").append(i).toString());
         String metricGuid = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mg:").append(i).toString());
         String targetGuid = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:tg:").append(i).toString());
         String comparisionOp = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:co:").append(i).toString());
         String operatorIntValue = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ov:").append(i).toString());
         String warningThr = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:wt:").append(i).toString());
         String criticalThr = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ct:").append(i).toString());
         String numOccurences = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:no:").append(i).toString());
         String fixitJob = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:fj:").append(i).toString());
         String showValues = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:sv:").append(i).toString());
         String isChild = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ic:").append(i).toString());
         String hasColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:hc:").append(i).toString());
         String disabled = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ds:").append(i).toString());
         String defaultKeyValueChildNode = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:dkc:").append(i).toString());
         String dummyRow = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:dr:").append(i).toString());
         String numKeys = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:nk:").append(i).toString());
         if(metricName == null)
            metricName = "";
         if(metricColumn == null)
            metricColumn = "";
         if(metricType == null)
            metricType = "0";
         if(metricLabel == null)
            metricLabel = "";
         if(metricLabelVal == null)
            metricLabelVal = "";
         if(keyColumn == null)
            keyColumn = "";
         if(keyValue == null)
            keyValue = "";
         if(collName == null)
            collName = "";
         if(evalOrder == null)
            evalOrder = "";
         if(metricGuid == null)
            metricGuid = "";
         if(targetGuid == null)
            targetGuid = "";
         if(comparisionOp == null)
            comparisionOp = "";
         if(operatorIntValue == null)
            operatorIntValue = "";
         if(warningThr == null)
            warningThr = "";
         if(criticalThr == null)
            criticalThr = "";
         if(numOccurences == null)
            numOccurences = "1";
         if(fixitJob == null)
            fixitJob = "";
         if(showValues == null)
            showValues = "";
         if(isChild == null)
            isChild = "";
         if(hasColumn == null)
            hasColumn = "";
         if(disabled == null)
            disabled = "";
         if(defaultKeyValueChildNode == null)
            defaultKeyValueChildNode = "";
         if(dummyRow == null)
            dummyRow = "";
         if(numKeys == null)
            numKeys = "";
         int numKeysIntVal = 1;
         try
         {
            numKeysIntVal = Integer.parseInt(numKeys);
         }
         catch(Exception ex)
         {
            numKeysIntVal = 1;
         }
         DictionaryData rowData = new DictionaryData();
         rowData.put("mn", metricName);
         rowData.put("mc", metricColumn);
         rowData.put("ml", metricLabel);
         rowData.put("metricLabelVal", metricLabelVal);
         rowData.put("mt", metricType);
         rowData.put("kc", keyColumn);
         rowData.put("kv", keyValue);
         rowData.put("cn", collName);
         rowData.put("eo", evalOrder);
         rowData.put("mg", metricGuid);
         rowData.put("tg", targetGuid);
         rowData.put("co", comparisionOp);
         rowData.put("ov", operatorIntValue);
         rowData.put("wt", warningThr);
         rowData.put("ct", criticalThr);
         rowData.put("no", numOccurences);
         rowData.put("fj", fixitJob);
         rowData.put("sv", showValues);
         rowData.put("ic", isChild);
         rowData.put("hc", hasColumn);
         rowData.put("ds", disabled);
         rowData.put("dkc", defaultKeyValueChildNode);
         rowData.put("dr", dummyRow);
         rowData.put("nk", numKeys);
         if(keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)
            rowData.put("isTextInput", "true");
         else
         {
            rowData.put("isTextInput", "false");
            if(numKeysIntVal > 1)
            {
               if(keyValue.trim().length() == 0)
               {
                  keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
                  rowData.put("ml", metricLabelVal);
                  rowData.put("kv", keyValue);
               }
            } else
            if(keyValue.trim().length() == 0)
            {
               rowData.put("ml", metricLabelVal);
               rowData.put("kv", metricLabelVal);
            }
         }
         list.addItem(rowData);
         // After the last row, append an empty row for adding a new filter
         if(i == dataLength - 1)
         {
            rowData = new DictionaryData();
            rowData.put("mn", metricName);
            rowData.put("mc", metricColumn);
            rowData.put("ml", "");
            rowData.put("mt", metricType);
            rowData.put("kc", keyColumn);
            rowData.put("kv", "");
            rowData.put("cn", collName);
            rowData.put("ov", (new StringBuffer()).append(dataLength).append("").toString());
            rowData.put("mg", metricGuid);
            rowData.put("tg", targetGuid);
            rowData.put("co", comparisionOp);
            rowData.put("ov", operatorIntValue);
            rowData.put("wt", "");
            rowData.put("ct", "");
            rowData.put("no", numOccurencesPgProp);
            rowData.put("fj", "");
            rowData.put("sv", "true");
            rowData.put("ic", "true");
            rowData.put("hc", "true");
            rowData.put("ds", "true");
            rowData.put("dkc", "false");
            rowData.put("dr", "false");
            rowData.put("isTextInput", "true");
            rowData.put("nk", numKeys);
            list.addItem(rowData);
         }
      }

      saveToCacheData.put("row", list);
      String beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String endIndexStrVal = pageEvent.getParameter("endIndex");
      if(m_log.isDebugEnabled())
      {
         m_log.debug((new StringBuffer()).append("beginIndexStrVal: ").append(beginIndexStrVal).toString());
         m_log.debug((new StringBuffer()).append("endIndexStrVal: ").append(endIndexStrVal).toString());
      }
      if(beginIndexStrVal != null)
         saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
         saveToCacheData.put("endIndex", endIndexStrVal);
      setCachedObject(context, cacheName, (saveToCacheData), 0x7fffffffffffffffL);
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): OUT");
   }

  /**
   * Rebuilds the edit key column table from the submitted request without the selected row and
   * stores it in the page cache. Each row's fields are read from parameters named
   * "editKeyColumnTable:<field>:<row>".
   */
  private static void saveEditKeyColumnDataToCacheForRemoveFilter(
    BajaContext     bajaContext, 
    Page            page, 
    PageEvent       pageEvent,
    String          cacheName
  )
  {
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): IN");
      // Rows are collected into a fresh list and replace the cached rows wholesale. No earlier
      // cached row survives this call.
      GenDataObjectList list            = new GenDataObjectList(false);
      DictionaryData    saveToCacheData = new DictionaryData();      
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(
                                                     pageEvent, "editKeyColumnTable");
      // An empty table returns before anything is cached, so the previous cache entry is left
      // untouched.
      if(dataSet == null || dataSet.getLength() == 0)
          return;
      
      int dataLength = dataSet.getLength();
      
      // A null cache name falls back to the page's edit-key-column cache, which is the only name
      // the rearrange method ever uses.
      if(cacheName == null)
      {
          cacheName  =  getEditKeyColumnPageCacheName
                                             (page);          
      }
      String selectedIndex     = pageEvent.getParameter("editKeyColumnTable:selected");
      int selectedIndexIntValue = -1;
      try{
          selectedIndexIntValue=Integer.parseInt(selectedIndex);
      } catch(Exception e){
          selectedIndexIntValue = -1;
      }

      // With a single row the selected index is never checked. The row is always replaced by a
      // blank one, so the table keeps at least one row even when its only row is removed.
      if(dataLength == 1)
      {
        /*
         * If there is only row in the table, then even if we remove the row, then
         * we push an empty row to the cache.
         * */
                   
                      String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:0");
                      String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:0");
                      String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:0");
                      String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:0");
                      String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:0");
                      String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:0");
                      String collName          = pageEvent.getParameter("editKeyColumnTable:cn:0");
                      String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:0");
                      String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:0");
                      String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:0");
                      String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:0");
                      String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:0");

                      String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:0");

                      // Missing fields default to "", except metric type, which defaults to "0",
                      // and occurrence count and key count, which default to "1". The rearrange
                      // method uses the same defaults.
                      if(metricName == null)
                        metricName = "";
                      if(metricColumn == null)
                        metricColumn  = "";
                      if(metricLabel == null)
                        metricLabel = "";
                      if(metricLabelVal == null)
                          metricLabelVal = "";
                      if(metricType == null)
                        metricType = "0";
                      if(keyColumn == null)
                        keyColumn = "";
                      if(collName == null)
                        collName = "";
                      if(metricGuid == null)
                        metricGuid = "";
                      if(targetGuid == null)
                        targetGuid = "";
                      if(numOccurences == null)
                        numOccurences = "1";
                      if(comparisionOp == null)
                        comparisionOp = "";
                      if(operatorIntValue == null)
                        operatorIntValue = "";
                      if(numKeys == null)
                          numKeys = "1";

            // The blank row keeps the metric, column, collection, GUIDs, operator and occurrence
            // count of row 0. It clears the key value, thresholds and fixit job and resets the
            // flags to their defaults.
            DictionaryData rowData = new DictionaryData();

            rowData.put("mn",  metricName);
            rowData.put("mc",  metricColumn);
            rowData.put("ml",  metricLabel);
            rowData.put("metricLabelVal",  metricLabelVal);
            rowData.put("mt",  metricType);
            rowData.put("kc",  keyColumn);
            rowData.put("kv",  "");
            rowData.put("cn",  collName);
            rowData.put("eo",  "0");
            rowData.put("mg",  metricGuid); 
            rowData.put("tg",  targetGuid); 
            rowData.put("co",  comparisionOp);
            rowData.put("ov",  operatorIntValue);
            rowData.put("wt",  "");
            rowData.put("ct",  "");
            rowData.put("no",  numOccurences);
            rowData.put("fj",  "");
            rowData.put("sv",  "true");
            rowData.put("ic",  "true");
            rowData.put("hc",  "true");
            rowData.put("ds",  "true");
            rowData.put("dkc", "false");
            rowData.put("dr",  "false");

            // A blank row always renders as text input, because its key value is cleared.
            rowData.put("isTextInput",  "true");

            rowData.put("nk",  numKeys);

            list.addItem(rowData);
      }
      else
      {
          // Evaluation order is renumbered from 0 over the rows that remain, so there are no gaps.
          // For example, with four rows and index 1 removed, old rows 0, 2 and 3 are stored with
          // "eo" 0, 1 and 2.
          int newEvalOrder = 0;
          for(int i=0; i < dataLength; i++ )
          {
              // A selected index of -1, from a missing or non-numeric parameter, matches no row,
              // so nothing is removed and every row is re-saved with its evaluation order
              // renumbered.
              if(i == selectedIndexIntValue)
                  continue;
              
              String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:"+i);
              String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:"+i);
              String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:"+i);
              String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:"+i);
              String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:"+i);
              String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:"+i);
              String keyValue          = pageEvent.getParameter("editKeyColumnTable:kv:"+i);
              String collName          = pageEvent.getParameter("editKeyColumnTable:cn:"+i);
              String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:"+i);
              String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:"+i);
              String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:"+i);
              String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:"+i);  
              String warningThr        = pageEvent.getParameter("editKeyColumnTable:wt:"+i);
              String criticalThr       = pageEvent.getParameter("editKeyColumnTable:ct:"+i);
              String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:"+i);
              String fixitJob          = pageEvent.getParameter("editKeyColumnTable:fj:"+i);  
              String showValues        = pageEvent.getParameter("editKeyColumnTable:sv:"+i);  
              String isChild           = pageEvent.getParameter("editKeyColumnTable:ic:"+i);  
              String hasColumn         = pageEvent.getParameter("editKeyColumnTable:hc:"+i);  
              String disabled          = pageEvent.getParameter("editKeyColumnTable:ds:"+i);  
              String defaultKeyValueChildNode = pageEvent.getParameter("editKeyColumnTable:dkc:"+i);  
              String dummyRow          = pageEvent.getParameter("editKeyColumnTable:dr:"+i);
              String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:"+i);

              if(metricName == null)
                metricName = "";
              if(metricColumn == null)
                metricColumn  = "";
              if(metricLabel == null)
                metricLabel = "";
              if(metricLabelVal == null)
                  metricLabelVal = "";
              if(metricType == null)
                metricType = "0";
              if(keyColumn == null)
                keyColumn = "";
              if(keyValue == null)
                keyValue = "";
              if(collName == null)
                collName = "";
              if(metricGuid == null)
                metricGuid = "";
              if(targetGuid == null)
                targetGuid = "";
              if(comparisionOp == null)
                comparisionOp = "";
              if(operatorIntValue == null)
                operatorIntValue = "";
              if(warningThr == null)
                warningThr = "";
              if(criticalThr == null)
                criticalThr = "";
              if(numOccurences == null)
                numOccurences = "1";
              if(fixitJob == null)
                fixitJob = "";
              if(showValues == null)
                showValues = "";
              if(isChild == null)
                isChild = "";
              if(hasColumn == null)
                hasColumn = "";
              if(disabled == null)
                disabled = "";
              if(defaultKeyValueChildNode == null)
                  defaultKeyValueChildNode = "";
              if(dummyRow == null)
                  dummyRow = "";

              if(numKeys == null)
                  numKeys = "1";

              // Missing or non-numeric key counts fall back to 1 for the branching below. Column
              // "nk" still stores the submitted text.
              int numKeysIntVal = 1;
              try{
                  numKeysIntVal=Integer.parseInt(numKeys);
              } catch(Exception e){
                  numKeysIntVal = 1;
              }

              DictionaryData rowData = new DictionaryData();

              rowData.put("mn",  metricName);
              rowData.put("mc",  metricColumn);
              rowData.put("ml",  metricLabel);
              rowData.put("metricLabelVal",  metricLabelVal);
              rowData.put("mt",  metricType);
              rowData.put("kc",  keyColumn);
              rowData.put("kv",  keyValue);
              rowData.put("cn",  collName);
              rowData.put("eo",  (newEvalOrder +"") ); 
              rowData.put("mg",  metricGuid); 
              rowData.put("tg",  targetGuid); 
              rowData.put("co",  comparisionOp);
              rowData.put("ov",  operatorIntValue);
              rowData.put("wt",  warningThr);
              rowData.put("ct",  criticalThr);
              rowData.put("no",  numOccurences);
              rowData.put("fj",  fixitJob);
              rowData.put("sv",  showValues);
              rowData.put("ic",  isChild);
              rowData.put("hc",  hasColumn);
              rowData.put("ds",  disabled);
              rowData.put("dkc", defaultKeyValueChildNode);
              rowData.put("dr",  dummyRow);

              // The raw key count string is stored, not the parsed number, so a non-numeric value
              // is passed through into the cache.
              rowData.put("nk",  numKeys);

              // A row is a text input only when both its key value and its label value are blank
              // after trimming. Either one being non-blank marks it as taken from label values.
              if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() == 0) ) // Text Input
              {
                  rowData.put("isTextInput",  "true");
              }
              else    // From MetricLabel Values
              {
                  rowData.put("isTextInput",  "false");
                  // Composite keys of more than one column get a key value built by getCompKeyGuid
                  // from the label value with ";" as the separator. That happens only when no key
                  // value was submitted.
                  if(numKeysIntVal > 1)
                  {
                      if(keyValue.trim().length() == 0)
                      {
                          keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal,";");
                          rowData.put("ml",   metricLabelVal);
                          rowData.put("kv",   keyValue);
                      }
                  }
                  else
                  {
                      // For a single key column the label value serves as both the label and the
                      // key value, but only when no key value was submitted.
                      if(keyValue.trim().length() == 0)
                      {
                          rowData.put("ml",  metricLabelVal);
                          rowData.put("kv",  metricLabelVal);
                      }
                  }
              }


              list.addItem(rowData);
              
              newEvalOrder = newEvalOrder + 1;          
          }  
      }
      
      //
      //After removing from page, re-set all the required values in Page Dictionary data.
      saveToCacheData.put("row", list);
      // The paging bounds are copied only when present. An absent parameter leaves that key out of
      // the cached data and does not store null.
      String  beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String  endIndexStrVal   = pageEvent.getParameter("endIndex");
      if(m_log.isDebugEnabled())
      {
          m_log.debug("beginIndexStrVal: "+ beginIndexStrVal);
          m_log.debug("endIndexStrVal: "+ endIndexStrVal);
      }
      if(beginIndexStrVal != null)
          saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
          saveToCacheData.put("endIndex", endIndexStrVal);
      
      // The whole dictionary, holding the rows and the optional paging bounds, is written under
      // one name. It overwrites whatever that name held before.
      setCachedObject(bajaContext, cacheName,
                      saveToCacheData, Long.MAX_VALUE);
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): OUT");
  }

  /**
   * Re-saves the submitted edit key column rows to the page cache. Rows with neither a key value
   * nor a label value are dropped, and label values are copied into the key value where none was
   * given.
   */
  private static void saveEditKeyColumnDataToCacheForRearrangeFilters(
    BajaContext     bajaContext, 
    Page            page, 
    PageEvent       pageEvent
  )
  {
      GenDataObjectList list            = new GenDataObjectList(false);
      DictionaryData    saveToCacheData = new DictionaryData();      
      DictionaryData    emptyRowData    = null;
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(
                                                     pageEvent, "editKeyColumnTable");
      if(dataSet == null || dataSet.getLength() == 0)
        return;
      
      int dataLength = dataSet.getLength();
      
        
      // The cache name is always derived from the page here. There is no override parameter as the
      // remove method has.
      String  cacheName  =  getEditKeyColumnPageCacheName
                                             (page);           
      for(int i=0; i < dataLength; i++ )
      {
          String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:"+i);
          String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:"+i);
          String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:"+i);
          String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:"+i);
          String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:"+i);
          String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:"+i);
          String keyValue          = pageEvent.getParameter("editKeyColumnTable:kv:"+i);

          String collName          = pageEvent.getParameter("editKeyColumnTable:cn:"+i);
          // Rearranging stores the submitted evaluation order as it is and does not renumber it.
          String evalOrder         = pageEvent.getParameter("editKeyColumnTable:eo:"+i);
          String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:"+i);
          String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:"+i);
          String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:"+i);
          String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:"+i);
          String warningThr        = pageEvent.getParameter("editKeyColumnTable:wt:"+i);
          String criticalThr       = pageEvent.getParameter("editKeyColumnTable:ct:"+i);
          String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:"+i);
          String fixitJob          = pageEvent.getParameter("editKeyColumnTable:fj:"+i);
          String showValues        = pageEvent.getParameter("editKeyColumnTable:sv:"+i);
          String isChild           = pageEvent.getParameter("editKeyColumnTable:ic:"+i);
          String hasColumn         = pageEvent.getParameter("editKeyColumnTable:hc:"+i);
          String disabled          = pageEvent.getParameter("editKeyColumnTable:ds:"+i);
          String defaultKeyValueChildNode = pageEvent.getParameter("editKeyColumnTable:dkc:"+i);
          String dummyRow          = pageEvent.getParameter("editKeyColumnTable:dr:"+i);
          String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:"+i);

          if(metricName == null)
            metricName = "";
          if(metricColumn == null)
            metricColumn  = "";
          if(metricLabel == null)
            metricLabel = "";
          if(metricLabelVal == null)
              metricLabelVal = "";
          if(metricType == null)
            metricType = "0";
          if(keyColumn == null)
            keyColumn = "";
          if(keyValue == null)
            keyValue = "";
          if(collName == null)
            collName = "";
          if(evalOrder == null)
            evalOrder = "";
          if(metricGuid == null)
            metricGuid = "";
          if(targetGuid == null)
            targetGuid = "";
          if(comparisionOp == null)
            comparisionOp = "";
          if(operatorIntValue == null)
            operatorIntValue = "";
          if(warningThr == null)
            warningThr = "";
          if(criticalThr == null)
            criticalThr = "";
          if(numOccurences == null)
            numOccurences = "1";

          if(fixitJob == null)
            fixitJob = "";
          if(showValues == null)
            showValues = "";
          if(isChild == null)
            isChild = "";
          if(hasColumn == null)
            hasColumn = "";
          if(disabled == null)
            disabled = "";
          if(defaultKeyValueChildNode == null)
              defaultKeyValueChildNode = "";
          if(dummyRow == null)
              dummyRow = "";
          if(numKeys == null)
              numKeys = "1";
          int numKeysIntVal = 1;
          try{
              numKeysIntVal=Integer.parseInt(numKeys);
          } catch(Exception e){
              numKeysIntVal = 1;
          }

          // This runs only on the first pass, so the fallback blank row is modelled on row 0,
          // including row 0's submitted evaluation order.
          if(emptyRowData == null)
          {
              emptyRowData = new DictionaryData();
              emptyRowData.put("mn",  metricName);
              emptyRowData.put("mc",  metricColumn);
              emptyRowData.put("ml",  "");
              emptyRowData.put("metricLabelVal",  "");
              emptyRowData.put("mt",  metricType);
              emptyRowData.put("kc",  keyColumn);
              emptyRowData.put("kv",  "");
              emptyRowData.put("cn",  collName);
              emptyRowData.put("eo",  evalOrder); 
              emptyRowData.put("mg",  metricGuid); 
              emptyRowData.put("tg",  targetGuid); 
              emptyRowData.put("co",  comparisionOp);
              emptyRowData.put("ov",  operatorIntValue);
              emptyRowData.put("wt",  "");
              emptyRowData.put("ct",  "");
              emptyRowData.put("no",  numOccurences);
              emptyRowData.put("fj",  "");
              emptyRowData.put("sv",  "true");
              emptyRowData.put("ic",  "true");
              emptyRowData.put("hc",  "true");
              emptyRowData.put("ds",  "true");
              emptyRowData.put("dkc", "false");
              emptyRowData.put("dr",  "false");

              emptyRowData.put("isTextInput",  "true");

              emptyRowData.put("nk",  numKeys);

          }

          // Unlike removal, which keeps blank rows as text inputs, rearranging drops rows that
          // have neither a key value nor a label value.
          if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() == 0) ) // Text Input
          {
              // Rows without key value and label value are dropped.
              continue;
          }
          else if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() > 0) )    // From MetricLabel Values 
          {
              if(numKeysIntVal > 1)
              {
                  if(keyValue.trim().length() == 0)
                      keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal,";");
                  metricLabel = metricLabelVal;
              }
              else
              {
                  metricLabel = metricLabelVal;
                  keyValue    = metricLabelVal;
              }
          }

          DictionaryData rowData = new DictionaryData();
          rowData.put("mn",  metricName);
          rowData.put("mc",  metricColumn);
          rowData.put("ml",  metricLabel);
          rowData.put("metricLabelVal",  metricLabelVal);
          rowData.put("mt",  metricType);
          rowData.put("kc",  keyColumn);
          rowData.put("kv",  keyValue);
          rowData.put("cn",  collName);
          rowData.put("eo",  evalOrder); 
          rowData.put("mg",  metricGuid); 
          rowData.put("tg",  targetGuid); 
          rowData.put("co",  comparisionOp);
          rowData.put("ov",  operatorIntValue);
          rowData.put("wt",  warningThr);
          rowData.put("ct",  criticalThr);
          rowData.put("no",  numOccurences);
          rowData.put("fj",  fixitJob);
          rowData.put("sv",  showValues);
          rowData.put("ic",  isChild);
          rowData.put("hc",  hasColumn);
          rowData.put("ds",  disabled);
          rowData.put("dkc", defaultKeyValueChildNode);
          rowData.put("dr",  dummyRow);

          // Every row that survives to this point has a key value or a label value, so it is
          // marked as not text input.
          rowData.put("isTextInput",  "false");

          rowData.put("nk",  numKeys);

          list.addItem(rowData);
      }
      
      // If every row was dropped as blank, the row 0 template is stored so the cache never holds
      // an empty row list. The template is never null here, because a table with at least one row
      // has already passed through the loop.
      if(list.getLength() == 0)
          list.addItem(emptyRowData);
      
      //
      //Re-set all the required values in Page Dictionary data.
      saveToCacheData.put("row", list);
      String  beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String  endIndexStrVal   = pageEvent.getParameter("endIndex");
      if(beginIndexStrVal != null)
          saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
          saveToCacheData.put("endIndex", endIndexStrVal);
      
      // The rows and paging bounds replace the existing cache entry in one write.
      setCachedObject(bajaContext, cacheName,
                      saveToCacheData, Long.MAX_VALUE);      
  }
   /**
    * Saves the filter rows of the edit key column table into the cached thresholds data
    *
    * @param bajaContext  -- page context
    * @param page         -- page whose element has fired the event
    * @param event        -- page event fired
    */
   private static void saveFiltersDataToCachedThresholdsData(BajaContext bajaContext, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): IN");

      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      GenDataObjectList newList = new GenDataObjectList(false);
      DictionaryData newRowData = null;

      String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
      PageEventFlattenedDataSet fds = new PageEventFlattenedDataSet(event, "editKeyColumnTable");
      // An empty submitted table saves nothing and leaves the cache as it was.
      if (fds == null || fds.getLength() == 0)
         return;

      int dataLength = fds.getLength();
      String editMetricThresholdsCacheName = getEditMetricThresholdsPageCacheName(page);
      DictionaryData cachedThrData = (DictionaryData)getCachedObject(bajaContext, editMetricThresholdsCacheName);

      GenDataObjectList cachedThrList = null;
      if (cachedThrData != null)
         cachedThrList = (GenDataObjectList)cachedThrData.selectValue(null, "row");

      // Without cached rows to merge into, nothing is saved.
      if (cachedThrData == null || cachedThrList == null)
         return;

      String beginIndexStrVal = (String)event.getParameter("beginIndex");
      String endIndexStrVal = (String)event.getParameter("endIndex");
      if (m_log.isDebugEnabled()) {
         m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
         m_log.debug("endIndexStrVal: " + endIndexStrVal);
      }

      int beginIndexIntVal = -1;
      int endIndexIntVal = -1;
      try {
         beginIndexIntVal = Integer.parseInt(beginIndexStrVal);
      }
      catch (Exception e) {
         beginIndexIntVal = -1;
      }
      try {
         endIndexIntVal = Integer.parseInt(endIndexStrVal);
      }
      catch (Exception e) {
         endIndexIntVal = -1;
      }

      // Unparsable or missing indexes become -1. If both are -1, the parent cannot be located and
      // the cache is left unchanged.
      if (beginIndexIntVal == -1 && endIndexIntVal == -1) {
         m_log.debug("both beginIndex and endIndex = -1, so returning ...");
         m_log.debug("MetricThresholdsDataObject.addFiltersDataToCachedThresholdsData(): OUT");
         return;
      }

      int cachedThrDataNumRows = cachedThrList.getLength();
      if (m_log.isDebugEnabled())
         m_log.debug("cachedThrDataNumRows: " + cachedThrDataNumRows);

      // This is used below as the count of the parent's original filter rows that follow it in the
      // cached list.
      int numOrigFilters = getNumKeys(beginIndexIntVal, endIndexIntVal);
      if (m_log.isDebugEnabled())
         m_log.debug("numOrigFilters: " + numOrigFilters);

      // copy the data from cached thresholds data table
      // upto and including parent node from where the event was fired
      if (m_log.isDebugEnabled())
         m_log.debug("copying data from cached thresholds data from index: 0 to: " + beginIndexIntVal);
      // Rows 0 to beginIndex - 1 are copied, so the parent node ends up last at index beginIndex -
      // 1.
      for (int i = 0; i < beginIndexIntVal; ++i)
      {
         newRowData = (DictionaryData)cachedThrList.getActualItem(i);
         newList.addItem(newRowData);
      }

      // This is checked against the cached list before it is replaced, because the result decides
      // below whether the parent is removed, changed or left alone.
      boolean hasDefaultChildNode = hasDefaultKeyValueChildNode(cachedThrList, beginIndexIntVal, numOrigFilters);
      if (m_log.isDebugEnabled())
         m_log.debug("hasDefaultKeyValueChildNode: " + hasDefaultChildNode);

      // now add the new filters added for the parent node
      int filtersAddedCount = 0;
      for (int i = 0; i < dataLength; ++i)
      {
         String metricName = (String)event.getParameter("editKeyColumnTable:mn:" + i);
         String metricColumn = (String)event.getParameter("editKeyColumnTable:mc:" + i);
         String metricLabel = (String)event.getParameter("editKeyColumnTable:ml:" + i);
         String metricLabelVal = (String)event.getParameter("editKeyColumnTable:metricLabelVal:" + i);
         String metricType = (String)event.getParameter("editKeyColumnTable:mt:" + i);
         String keyColumn = (String)event.getParameter("editKeyColumnTable:kc:" + i);
         String keyValue = (String)event.getParameter("editKeyColumnTable:kv:" + i);
         String collName = (String)event.getParameter("editKeyColumnTable:cn:" + i);
         String evalOrder = (String)event.getParameter("editKeyColumnTable:eo:" + i);
         String metricGuid = (String)event.getParameter("editKeyColumnTable:mg:" + i);
         String targetGuid = (String)event.getParameter("editKeyColumnTable:tg:" + i);
         String comparisionOp = (String)event.getParameter("editKeyColumnTable:co:" + i);
         String operatorIntValueStrVal = (String)event.getParameter("editKeyColumnTable:ov:" + i);
         String warningThr = (String)event.getParameter("editKeyColumnTable:wt:" + i);
         String criticalThr = (String)event.getParameter("editKeyColumnTable:ct:" + i);
         String occurences = (String)event.getParameter("editKeyColumnTable:no:" + i);
         String fixJob = (String)event.getParameter("editKeyColumnTable:fj:" + i);
         String showValues = (String)event.getParameter("editKeyColumnTable:sv:" + i);
         String isChild = (String)event.getParameter("editKeyColumnTable:ic:" + i);
         String hasColumn = (String)event.getParameter("editKeyColumnTable:hc:" + i);
         String disabled = (String)event.getParameter("editKeyColumnTable:ds:" + i);
         String defaultKeyValueChildNode = (String)event.getParameter("editKeyColumnTable:dkc:" + i);
         String dummyRow = (String)event.getParameter("editKeyColumnTable:dr:" + i);
         String numKeys = (String)event.getParameter("editKeyColumnTable:nk:" + i);

         if (metricName == null) metricName = "";
         if (metricColumn == null) metricColumn = "";
         if (metricLabel == null) metricLabel = "";
         if (metricLabelVal == null) metricLabelVal = "";
         // Unlike the other fields, which default to empty strings, type defaults to "0",
         // occurrences to "1" and key count to "1".
         if (metricType == null) metricType = "0";
         if (keyColumn == null) keyColumn = "";
         if (keyValue == null) keyValue = "";
         if (collName == null) collName = "";
         if (evalOrder == null) evalOrder = "";
         if (metricGuid == null) metricGuid = "";
         if (targetGuid == null) targetGuid = "";
         if (comparisionOp == null) comparisionOp = "";
         if (operatorIntValueStrVal == null) operatorIntValueStrVal = "";
         if (warningThr == null) warningThr = "";
         if (criticalThr == null) criticalThr = "";
         if (occurences == null) occurences = "1";
         if (fixJob == null) fixJob = "";
         if (showValues == null) showValues = "";
         if (isChild == null) isChild = "";
         if (hasColumn == null) hasColumn = "";
         if (disabled == null) disabled = "";
         if (defaultKeyValueChildNode == null) defaultKeyValueChildNode = "";
         if (dummyRow == null) dummyRow = "";
         if (numKeys == null) numKeys = "1";
         // An unparsable key count is treated as 1, so the row is handled as a single,
         // non-composite key.
         int numKeysIntVal = 1;
         try {
            numKeysIntVal = Integer.parseInt(numKeys);
         }
         catch (Exception e) {
            numKeysIntVal = 1;
         }

         // A row with neither a key value nor a typed label is dropped and does not advance
         // filtersAddedCount.
         if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0) {
            if (m_log.isDebugEnabled())
               m_log.debug("empty row found at index: " + i + ", so ignoring this row ...");
         }
         else {

         // A typed label with no key value supplies the key. A composite key (nk > 1) gets a guid
         // built from the ';'-separated label, while a single key uses the label text as the key
         // value.
         if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() > 0) {
            if (numKeysIntVal > 1) {
               if (m_log.isDebugEnabled())
                  m_log.debug("this is a composite key ...");
               if (keyValue.trim().length() == 0) {
                  if (m_log.isDebugEnabled())
                     m_log.debug("composite key guid not available, creating one ...");
                  keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
               }
               else {
                  if (m_log.isDebugEnabled())
                     m_log.debug("composite key guid already available -> " + keyValue);
               }
               metricLabel = metricLabelVal;
            }
            else {
               if (m_log.isDebugEnabled())
                  m_log.debug("this is not a composite key ...");
               metricLabel = metricLabelVal;
               keyValue = metricLabelVal;
            }
         }

         if (m_log.isDebugEnabled())
            m_log.debug("adding filters data at index: " + newList.getLength());
         newRowData = new DictionaryData();
         newRowData.put("mn", metricName);
         newRowData.put("mc", metricColumn);
         newRowData.put("ml", metricLabel);
         newRowData.put("metricLabelVal", metricLabelVal);
         newRowData.put("mt", metricType);
         newRowData.put("kc", keyColumn);
         newRowData.put("kv", keyValue);
         newRowData.put("cn", collName);
         // Evaluation order is renumbered from the kept rows (0, 1, 2, ...) and the submitted eo
         // is ignored. Skipped empty rows therefore leave no gaps.
         newRowData.put("eo", filtersAddedCount + "");
         newRowData.put("mg", metricGuid);
         newRowData.put("tg", targetGuid);
         newRowData.put("co", comparisionOp);
         newRowData.put("ov", operatorIntValueStrVal);
         newRowData.put("wt", warningThr);
         newRowData.put("ct", criticalThr);
         newRowData.put("no", occurences);
         newRowData.put("fj", fixJob);
         newRowData.put("sv", showValues);
         newRowData.put("ic", isChild);
         newRowData.put("hc", hasColumn);
         newRowData.put("ds", disabled);
         newRowData.put("dkc", defaultKeyValueChildNode);
         newRowData.put("dr", dummyRow);
         newRowData.put("nk", numKeys);
         newList.addItem(newRowData);

         ++filtersAddedCount;
         }
      }
      if (m_log.isDebugEnabled())
         m_log.debug("no.of filters added: " + filtersAddedCount);

      // handle the parent and child nodes
      if (filtersAddedCount == 0) {
         // no filters added for the parent
         if (numOrigFilters > 0 && !hasDefaultChildNode) {
            // we will remove the parent node
            if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0 for a parent node with numOrigFilters > 0 && no default key value child node, so deleting the parent node at index: " + (beginIndexIntVal - 1) + "...");
            // When no filters were added, newList holds exactly the rows before beginIndex, so
            // beginIndex - 1 is its last item, the parent node. It is dropped because its original
            // child filters are discarded and there is no default child to keep.
            newList.removeActualItem(beginIndexIntVal - 1);
         }
         else {
            // parent node has 0 child nodes, so modify the parent node so that its values
            // are shown on the same row
            if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0, so modifying parent node at index: " + (beginIndexIntVal - 1) + " so that values are shown next to it ...");
            // The parent is still the last item in newList here, so this index is valid. With no
            // children left, it shows its own values on its row and its evaluation order becomes
            // 0.
            DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
            parentNode.put("eo", "0");
            parentNode.put("sv", "true");
            parentNode.put("ic", "false");
            parentNode.put("hc", "true");
            parentNode.put("ds", "false");
            parentNode.put("dkc", "false");
            parentNode.put("dr", "false");
         }
      }
      else {
         // filters added for the parent

         if (numOrigFilters > 0 && !hasDefaultChildNode) {
            // parent has child nodes and none of them is a default child node
            // we will not touch the parent node
         }
         else {
            // parent node has no key value child nodes or has a default key value child node,
            // so modify the parent node so that its values are not shown on the same row
            DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
            // The parent gets the same evaluation order as its default child, one past the last
            // filter. With 3 filters numbered 0, 1 and 2, both get 3.
            parentNode.put("eo", filtersAddedCount + "");
            parentNode.put("sv", "false");
            parentNode.put("ic", "false");
            parentNode.put("hc", "true");
            parentNode.put("ds", "false");
            parentNode.put("dkc", "false");
            parentNode.put("dr", "true");

            // A parent with no earlier filters gets a new "All others" child copied from the
            // parent itself. It is appended after the new filters so it is evaluated last.
            if (numOrigFilters == 0) {
               // we need to create a default key value child node and append it after the new filters
               if (m_log.isDebugEnabled()) m_log.debug("creating default key value child node and adding it at index: " + newList.getLength());
               DictionaryData childNode = new DictionaryData();
               copyNodeToNode(parentNode, childNode);
               childNode.put("ml", allOthersLabel);
               childNode.put("eo", filtersAddedCount + "");
               childNode.put("sv", "true");
               childNode.put("ic", "true");
               childNode.put("hc", "true");
               childNode.put("ds", "true");
               childNode.put("dkc", "true");
               childNode.put("dr", "false");
               newList.addItem(childNode);
            }
            else {
               // we only need to change the eval order of the default key value child node and
               // we dont need to add the default key value child node again.
               int index = beginIndexIntVal + numOrigFilters;
               if (m_log.isDebugEnabled()) m_log.debug("default key value child node already added at index: " + index);
               DictionaryData dNode = (DictionaryData)cachedThrList.getActualItem(index);
               // do further check to see if the node is indeed a default key value child node
               if (  ((String)dNode.selectValue(null, "tg")).equals((String)parentNode.selectValue(null, "tg"))  &&
                     ((String)dNode.selectValue(null, "mg")).equals((String)parentNode.selectValue(null, "mg"))  &&
                     ((String)dNode.selectValue(null, "kc")).equals((String)parentNode.selectValue(null, "kc"))  &&
                     ((String)dNode.selectValue(null, "ml")).equals(allOthersLabel) && ((String)dNode.selectValue(null, "dkc")).equals("true")
                  )
               {
                  if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is default key value child node, changing its eval order ... ");
                  dNode.put("eo", filtersAddedCount + "");
               }
               else

                  if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is not a default key value child node and so not changing its eval order ... ");
            }
         }
      }

      // copy the rest of the data from cached thresholds data table,
      // skipping the default key value child node when no filters were added
      int start = beginIndexIntVal + numOrigFilters;
      int end = cachedThrDataNumRows;

      // With no new filters and an existing default child, the parent now shows its values itself,
      // so the default child at the resume position is also skipped (7 becomes 8 in the example
      // above).
      if (numOrigFilters > 0 && hasDefaultChildNode && filtersAddedCount == 0) {
         if (m_log.isDebugEnabled()) m_log.debug("skipping the default key value child node ...");
         ++start;
      }

      if (m_log.isDebugEnabled()) m_log.debug("finally copying data from cached thresholds data from index: " + start + " to: " + end);

      // The rest of the cached rows keep their relative order after the parent's new children.
      for (int i=start; i<end; ++i)
      {
         newRowData = new DictionaryData();
         newRowData = (DictionaryData)cachedThrList.getActualItem(i);
         newList.addItem(newRowData);
      }

      // The whole row list is replaced and written back under the same cache name.
      cachedThrData.put("row", newList);
      setCachedObject(bajaContext, editMetricThresholdsCacheName, cachedThrData, Long.MAX_VALUE);

      if (m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): OUT");
   }

   /**
    * Stores the key column rows in the order chosen by the user into the key column cache
    *
    * @param bajaContext  -- page context
    * @param page         -- page whose element has fired the event
    * @param event        -- page event fired
    */
   private static void saveRearrangeKeyColumnsDataToCache(BajaContext bajaContext, Page page, PageEvent event)
   {
      HttpServletRequest request = bajaContext.getServletRequest();
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      DictionaryData newCacheData = new DictionaryData();
      GenDataObjectList newList = new GenDataObjectList(false);
      DictionaryData newRowData = null;

      String targetName = (String)page.getProperty("target");
      String targetType = (String)page.getProperty("type");
      String metricName = (String)page.getProperty("metricName");
      String metricColumn = (String)page.getProperty("metricColumn");

      if (targetName == null)
         targetName = "";
      if (targetType == null)
         targetType = "";
      if (metricName == null)
         metricName = "";
      if (metricColumn == null)
         metricColumn = "";

      // With nothing submitted, the cached key column data is left unchanged.
      String availableFilters = (String)event.getParameter("isTextInput:leading:items");
      if (availableFilters == null || availableFilters.trim().length() == 0)
         return;

      String cacheName = getEditKeyColumnPageCacheName(page);
      DictionaryData cachedKeyColData = (DictionaryData)getCachedObject(bajaContext, cacheName);

      GenDataObjectList cachedKeyColList = null;
      if (cachedKeyColData != null)
         cachedKeyColList = (GenDataObjectList)cachedKeyColData.selectValue(null, "row");

      if (cachedKeyColData == null || cachedKeyColList == null)
         return;

      // The submitted value lists key values in the user's chosen order, separated by ';'. Each
      // matched row is moved into the new list and removed from the cached one, so a repeated key
      // cannot select the same row twice.
      StringTokenizer tokens = new StringTokenizer(availableFilters, ";");
      while (tokens != null && tokens.hasMoreElements()) {
         String keyVal = tokens.nextToken();
         int rowIndex = getRowDataIndex(cachedKeyColList, metricName, metricColumn, keyVal);
         // Keys with no matching row are skipped. Rows whose key was not submitted are left out of
         // the new cache.
         if (rowIndex == -1)
            continue;

         newRowData = new DictionaryData();
         newRowData = (DictionaryData)cachedKeyColList.getActualItem(rowIndex);
         newList.addItem(newRowData);

         cachedKeyColList.removeActualItem(rowIndex);
       }
       newCacheData.put("row", newList);

       // The beginIndex and endIndex entries are carried into the replacement data. Missing ones
       // stay missing.
       String beginIndexStrVal = (String)cachedKeyColData.selectValue(null,"beginIndex");
       String endIndexStrVal = (String)cachedKeyColData.selectValue(null,"endIndex");
       if (beginIndexStrVal != null)
           newCacheData.put("beginIndex",beginIndexStrVal);
       if (endIndexStrVal != null)
           newCacheData.put("endIndex",endIndexStrVal);
       // The old entry is cleared before the rebuilt data is stored under the same name.
       resetCachedObject(bajaContext, cacheName);
       setCachedObject(bajaContext, cacheName, newCacheData, Long.MAX_VALUE);
   }

  /**
   * Applies the cached thresholds data of the selected target to the cached
   * thresholds data of this target and stores the result in the page cache.
   *
   * @param servletContext
   * @param request
   * @param session
   * @param selectedTgtMetThrDataForCopyAll
   * @param cachedList
   * @param targetName
   * @param targetType
   * @param selectedTargetName
   */

  private static void processCachedThrDataForCopyAll(ServletContext servletContext, HttpServletRequest request, 
                                                     HttpSession  session              , 
                                                     HashMap      selectedTgtMetThrDataForCopyAll, 
                                                     GenDataObjectList cachedList,
                                                     String       targetName,
                                                     String       targetType,
                                                     String       selectedTargetName )
  {
    String fnName = "MetricThresholdsDataObject.processCachedThrDataForCopyAll()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");

    ResourceBundle rb        = NLSUtil.getBundle (MntrResourceBundle.class.getName(), request);
    String        allOthersLabel  = rb.getString ("ALL_OTHERS_LABEL");


    // Stops before any work if the input map, the list or the names are null.
    if (selectedTgtMetThrDataForCopyAll == null ||
        cachedList       == null ||
        targetName       == null ||
        selectedTargetName == null ||
        selectedTargetName == null )
      throw new RuntimeException ("insufficient data for processing cached thresholds data ...");
    
    DictionaryData  parentNode   = null;
    DictionaryData  childNode    = null;
    GenDataObjectList hierarchicalList = new GenDataObjectList(false);

    // Rows of one metric must be adjacent in cachedList: a new parent starts whenever "mg" differs
    // from the previous row's, so a metric split into two runs yields two parents. A row without
    // "mg" throws a NullPointerException at the comparison.
    String savedMetricGuid = "";


    /*
     * build the hierarchical structure and store the data into a new data list
     */
    for (int i = 0; i < cachedList.getLength(); i++)
    {
      DictionaryData  rowData      = (DictionaryData) cachedList.getActualItem (i);
      String          metricGuid   = (String)         rowData.selectValue (null, "mg");

      if (! metricGuid.equals (savedMetricGuid))
      {
        /**
         * new parent node
         */
        savedMetricGuid = metricGuid;
        parentNode      = new DictionaryData();

        //copy tag data from rowData to parentNode
        copyNodeToNode (rowData, parentNode);
        parentNode.put ("childNodes", new Vector());
        hierarchicalList.addItem( parentNode );
      }
      else
      {
        /**
         * process child data
         */

        /**
         * do not process default key value row
         */
        String defaultKeyValueChildNode = (String) rowData.selectValue(null, "dkc");
        // Default ("All Others") rows are left out here because flattening rebuilds one after each
        // metric's key rows.
        if (defaultKeyValueChildNode == null || ! defaultKeyValueChildNode.equals ("true"))
        {
          childNode = new DictionaryData();
          copyNodeToNode (rowData, childNode);
          Vector childNodesVector = (Vector) parentNode.selectValue (null, "childNodes");
          if (childNodesVector == null)
          {
            childNodesVector = new Vector();
          }
  
          parentNode.put ("childNodes" , childNodesVector);
          childNodesVector.addElement( childNode );
        }
      }
    }

    
    /*
     * added cached thresholds data for the selected target into the hierarchical structure; 
     */
    for (int i = 0; i < hierarchicalList.getLength(); i++)
    {
      DictionaryData  rowData           = (DictionaryData) hierarchicalList.getActualItem (i);
      String          metricGuid        = (String)         rowData.selectValue (null, "mg");
      

      // Metrics the selected target has no data for keep this target's thresholds and child rows
      // unchanged.
      DictionaryData  selectedTgtData = (DictionaryData) selectedTgtMetThrDataForCopyAll.get( metricGuid );
      if( selectedTgtData != null )
      {
        /*
         * add warning/critical thresholds/fix it job to the parent node
         */
        String warnThr = (String) selectedTgtData.selectValue(null, "wt");
        String critThr = (String) selectedTgtData.selectValue(null, "ct");
        String fixitJob = (String) selectedTgtData.selectValue(null, "fj");
        {
          // Copied even when null, so the selected target's missing values clear this target's
          // values.
          rowData.put( "wt", warnThr);
        }
        {
          rowData.put( "ct", critThr);
        }
        {
          rowData.put( "fj", fixitJob);
        }

        
        /*
         * add child rows for each default key 
         */
        Vector selectedTargetMetChildNodes = (Vector) selectedTgtData.selectValue(null, "childNodes");
        if (selectedTargetMetChildNodes == null)
        {
          selectedTargetMetChildNodes = new Vector();
        }
       
        // The selected target's key rows replace this target's child rows entirely. Each new child
        // starts as a copy of the parent's tags and then overrides the row-specific fields.
        Vector  thisTargetMetChildNodes = new Vector();
        for (int j = 0; j < selectedTargetMetChildNodes.size(); j++)
        {
          //copy tag data from rowData to the new child row
          DictionaryData  oneRowChildData    = new DictionaryData(); 
          copyNodeToNode (rowData, oneRowChildData);
  
          
          // get data for one row from the selected target child nodes
          DictionaryData selectedTgtMetChildNodeData = (DictionaryData) selectedTargetMetChildNodes.elementAt( j );
          String mLbl = (String) selectedTgtMetChildNodeData.selectValue(null, "ml");
          String kVal = (String) selectedTgtMetChildNodeData.selectValue(null, "kv");
          String wThr = (String) selectedTgtMetChildNodeData.selectValue(null, "wt");
          String cThr = (String) selectedTgtMetChildNodeData.selectValue(null, "ct");
          String fJob = (String) selectedTgtMetChildNodeData.selectValue(null, "fj");
          
          // process metric label
          // if metric label is null or empty we show the key value
          if (mLbl == null || mLbl.trim().length () == 0)
          {
            // An empty label falls back to the key value so the row still shows something.
            mLbl = kVal;
          }
          oneRowChildData.put( "ml", mLbl);
          oneRowChildData.put( "kv"   , kVal);
          // Evaluation order follows the position in the selected target's list: 0, 1, 2, ...
          oneRowChildData.put( "eo", j+""  );
          oneRowChildData.put( "wt", wThr);
          oneRowChildData.put( "ct", cThr);
          oneRowChildData.put( "fj", fJob);
          oneRowChildData.put( "sv", "true" );
          oneRowChildData.put( "ic", "true" );
          oneRowChildData.put( "hc", "false" );
          oneRowChildData.put( "ds", "true" );
          oneRowChildData.put( "dkc" , "false" );
          oneRowChildData.put( "dr", "false" );

          thisTargetMetChildNodes.addElement( oneRowChildData );
        }

        rowData.put("childNodes", thisTargetMetChildNodes );
      }
    }

    
   
    /*
     * flatten the hierarchical structure into a new data list
     */
    cachedList = new GenDataObjectList(false);
    // cachedList now refers to a new list, so the caller's list is untouched; the flattened rows
    // reach other code only through the page cache below.
    for (int i = 0; i < hierarchicalList.getLength(); i++)
    {
      DictionaryData sourceData = (DictionaryData) hierarchicalList.getActualItem (i);
      // add parent row 
      DictionaryData  rowData   = new DictionaryData(); 
      copyNodeToNode (sourceData, rowData);
      Vector childNodes = (Vector) sourceData.selectValue(null, "childNodes");
      if (childNodes == null)
      {
        childNodes = new Vector();
      }
      
      // if no children, just add the parent row
      if (childNodes.size() == 0)
      {
        rowData.put("eo"       , "0");
        rowData.put( "sv", "true" );
        rowData.put( "ic", "false" );
        rowData.put( "dkc", "false" );
        rowData.put("dr"               , "false");

        cachedList.addItem( rowData );
      }
      else
      {
        // add all user key value rows
        rowData.put("eo"  , childNodes.size()+"");
        rowData.put( "sv", "false" );
        rowData.put( "ic", "false" );
        rowData.put( "dkc"  , "false");
        rowData.put("dr"               , "true" );
        cachedList.addItem( rowData );
        for (int j = 0; j < childNodes.size(); j++)
        {
          DictionaryData childNodeData = (DictionaryData) childNodes.elementAt(j);
          cachedList.addItem( childNodeData );
        }
        
        // add default key value row
        DictionaryData  defaultKeyValueNodeData   = new DictionaryData(); 
        // Copies from the flattened parent after its dummy flags were set, so each flag that must
        // differ is overridden below.
        copyNodeToNode (rowData, defaultKeyValueNodeData);
        defaultKeyValueNodeData.put( "ml"       , allOthersLabel);
        defaultKeyValueNodeData.put( "eo"  , childNodes.size()+"");
        defaultKeyValueNodeData.put( "sv", "true" );
        defaultKeyValueNodeData.put( "ic", "true" );
        defaultKeyValueNodeData.put( "hc", "true" );
        defaultKeyValueNodeData.put( "ds", "true" );
        defaultKeyValueNodeData.put( "dkc"  , "true" );
        defaultKeyValueNodeData.put("dr"           , "false");
        cachedList.addItem( defaultKeyValueNodeData );        
      }
    }

    //get the cachedObj data map from session for this page
    String cacheName = getEditMetricThresholdsPageCacheName(targetName, targetType);
    // The page cache entry must already exist; its "row" list is replaced in place and stored
    // again.
    DictionaryData cacheData = (DictionaryData) getCachedObject(servletContext, session, cacheName);
    cacheData.put("row", cachedList);
    setCachedObject(servletContext, session, cacheName, cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");

    return;
  }

  /**
   * Copies warning and critical thresholds, and the fix-it job if copyFixitJob is set, from
   * sourceDataMap into each row whose "mg:kv" key has an entry. For example, guid "abc" and key
   * value "disk1" look up "abc:disk1". Null inputs return silently, and rows without a match or
   * without "mg" are left unchanged.
   */
  private static void addCachedSourceDataToCachedThrData(HashMap sourceDataMap, 
                                             GenDataObjectList thrList,
                                             boolean copyFixitJob)
  {
    final String fnName = "MetricThresholdsDataObject.addCachedSourceDataToCachedThrData()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");

    if (thrList == null || sourceDataMap == null)
      return;
    
    DictionaryData valueData = null;
    if (m_log.isDebugEnabled() )
      m_log.debug ("adding baseline data to cached threshold data ...");
    // look up source data by metric guid + ":" + key value and copy its threshold values into each row
    for (int i = 0; i < thrList.getLength(); i++)
    {
      DictionaryData  rowData   = (DictionaryData) thrList.getActualItem (i);
      if (rowData == null)
      {
        continue; // cannot proceed without valid row data 
      }
      String metricGuid = (String) rowData.selectValue(null, "mg");
      String keyValue   = (String) rowData.selectValue(null, "kv");
      if (metricGuid == null)
      {
        continue; // cannot proceed without valid metric guid
      }
      // A null or blank key value is looked up as "guid:", so every such row of a metric matches
      // the same entry.
      if (keyValue == null || keyValue.trim().length () == 0)
      {
        keyValue = "";
      }
      String key = metricGuid + ":" + keyValue;
      
      valueData = (DictionaryData) sourceDataMap.get( key );

      if( valueData != null )
      {
        /*
         * add warning/critical thresholds/fix it job to the row
         */
        String cachedWarningThresholdVal = (String) valueData.selectValue(null, "wt");
        String cachedCriticalThresholdVal = (String) valueData.selectValue(null, "ct");
        String cachedFixitJobVal = (String) valueData.selectValue(null, "fj");
        // Missing source values are written as empty strings, so a match always clears older
        // values rather than leaving them in place.
        if (cachedWarningThresholdVal == null)
        {
          cachedWarningThresholdVal="";
        }
        if (cachedCriticalThresholdVal == null)
        {
          cachedCriticalThresholdVal="";
        }
        if (cachedFixitJobVal == null)
        {
          cachedFixitJobVal="";
        }
        rowData.put( "wt",cachedWarningThresholdVal);
        rowData.put( "ct",cachedCriticalThresholdVal);
        if (copyFixitJob){
          rowData.put( "fj",cachedFixitJobVal);
        }
      }
    }

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");
    return;
  }

  /**
   * Returns metric thresholds data objects
   *
   * @param context
   * @param page
   * @param event
   * @return java.lang.Object[][]
   */
  private static Object[][] getThresholdsDataObj (BajaContext context, Page page, PageEvent event)
  {
    final String fnName = "MetricThresholdsDataObject.getThresholdsDataObj()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");


    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb        = NLSUtil.getBundle (MntrResourceBundle.class.getName(), request);

    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet( event, "emt" );

    rb.getString ("ALL_OTHERS_LABEL");
    if (dataSet != null && dataSet.getLength() != 0)
    {
      int dataLength = dataSet.getLength();
      int numDummyRows = getNumDummyRows( event , dataLength );

      // trailing dummy rows are not counted in the result
      int result = dataLength - numDummyRows;
      // This early return skips the closing debug log.
      if( result <= 0 )
      {
        return null;
      }
      // Only rows whose "dr" parameter is present and not "true" are written, packed from index 0.
      // Their count must not exceed result, or the write at currentCount goes out of bounds; if
      // there are fewer, the trailing rows stay null.
      Object[][] thresholdsDataObject = new Object[result][22];

      // values read from the event parameters for each row
      String metricName        = "";
      String metricColumn      = "";
      String metricType        = "";
      String metricLabel       = "";
      String keyColumn         = "";
      String collName          = "";
      String keyValue          = "";
      String evalOrder         = "";
      String numOccurences     = "";
      String fixitJob          = "";
      String warningThr        = "";
      String criticalThr       = ""; 
      String warningOp         = "";
      String criticalOp        = "";
      String metricGuid        = "";
      String isChild           = "";
      String defaultKeyValueChildNode = "";
      String numKeys           = "";
      String targetGuid        = "";

      RAW    metricGuidRawValue = null;
      RAW    targetGuidRawValue = null;
      
      String val1            = ""; 
      String val2            = ""; 
      int metricTypeIntVal   = 0;
      int evalOrderIntVal    = 0;
      int warningOpIntVal    = 0;
      int criticalOpIntVal   = 0;
      int numOccIntVal       = 1;
      int hasColumnIntVal    = 0;
      int numKeysIntVal      = 0;
      int currentCount       = 0;

      //populate the data row
      for (int i = 0; i < dataLength; i++)
      {
        metricName = (event.getParameter ("emt:mn:" + i));
        metricColumn = (event.getParameter ("emt:mc:" + i));
        metricType = (event.getParameter ("emt:mt:" + i));
        keyColumn = (event.getParameter ("emt:kc:" + i));
        collName = (event.getParameter ("emt:cn:" + i));
        keyValue = (event.getParameter ("emt:kv:" + i));
        evalOrder = (event.getParameter ("emt:eo:" + i));
        numOccurences = (event.getParameter ("emt:no:" + i));
        fixitJob = (event.getParameter ("emt:fj:" + i));
        warningThr = (event.getParameter ("emt:wt:" + i));
        criticalThr = (event.getParameter ("emt:ct:" + i));
        warningOp = (event.getParameter ("emt:ov:" + i));
        // Both operators are read from the same "emt:ov" parameter.
        criticalOp = (event.getParameter ("emt:ov:" + i));
        metricGuid = (event.getParameter ("emt:mg:" + i));
        targetGuid = (event.getParameter ("emt:tg:" + i));
        isChild = (event.getParameter ("emt:ic:" + i));
        defaultKeyValueChildNode = (event.getParameter ("emt:dkc:" + i ));
        numKeys = event.getParameter( "emt:nk:" + i );
        metricLabel = event.getParameter("emt:ml:"+i );
        
        //make sure null parameters during page load are substituted with defaults
        if (metricName == null)     metricName = "";
        if (metricColumn == null)   metricColumn = "";
        if (metricType == null)     metricType= "0";
        if (keyColumn == null)      keyColumn = "";
        // The collection name defaults to the metric name.
        if (collName == null)       collName = metricName;
        // A blank key value becomes a single space here, unlike the empty string used for cache
        // lookups.
        if (keyValue == null || keyValue.trim().length () == 0)     keyValue = " ";
        if (evalOrder == null)      evalOrder = "";
        if (numOccurences == null)  numOccurences = "1";
        if (fixitJob == null)       fixitJob = "";
        if (warningThr == null)     warningThr= "";
        if (criticalThr == null)    criticalThr= "";
        if (warningOp == null)      warningOp = "";
        if (criticalOp == null)     criticalOp = "";
        if (metricGuid == null)     metricGuid = "";
        if (targetGuid == null)     targetGuid = "";
        if (isChild == null)        isChild = "";
        if (defaultKeyValueChildNode == null)        defaultKeyValueChildNode = "";
        if (numKeys == null)        numKeys = "0";
        if (metricLabel == null)    metricLabel = "";

        //before processing the data rows; make sure we don't pick up the dummy row
        val1 = event.getParameter("emt:dr:"+i);
        if (val1 != null && !val1.equals( "true" ))
        {
          try
          {
            // Unparsable numbers fall back to 0, and the occurrence count falls back to 1.
            metricTypeIntVal = Integer.parseInt (metricType);
          }
          catch (Exception e)
          {
            metricTypeIntVal = 0;
          }
  
          try
          {
            evalOrderIntVal = Integer.parseInt (evalOrder);
          }
          catch (Exception e)
          {
            evalOrderIntVal = 0;
          }
  
          try
          {
            warningOpIntVal = Integer.parseInt (warningOp);
          }
          catch (Exception e)
          {
            warningOpIntVal = 0;
          }
  
          try
          {
            criticalOpIntVal = Integer.parseInt (criticalOp);
          }
          catch (Exception e)
          {
            criticalOpIntVal = 0;
          }
  
          try
          {
            numOccIntVal = Integer.parseInt (numOccurences);
          }
          catch (Exception e)
          {
            numOccIntVal = 1;
          }
  
          //based on keyColumn set the hasColumn variable
          if (keyColumn != null && keyColumn.trim().length () > 0)
          {
            hasColumnIntVal = 1;
          }
          else
          {
            hasColumnIntVal = 0;
          }
          
          // convert the guid strings to byte arrays
          metricGuidRawValue = new RAW( StringUtil.asciiStringToByteArray(metricGuid) );
          targetGuidRawValue = new RAW( StringUtil.asciiStringToByteArray(targetGuid) );
          
          try
          {
            numKeysIntVal = Integer.parseInt (numKeys);
          }
          catch (Exception e)
          {
            numKeysIntVal = 0;
          }

          // Key parts stay empty unless the row is a non-default child of a metric with more than
          // one key column. The key count must not exceed 5, the size of this array.
          String keyValues[] = new String[ 5 ]; 
          for( int j = 0; j < 5; j++)
          {
            keyValues[j] = "";
          }
          if( isChild.equals( "true" )           && 
              defaultKeyValueChildNode.equals("false") &&
              numKeysIntVal > 1
            )
          {
            for( int j = 0; j < numKeysIntVal; j++ )
            {
              // Parts are split from the ";"-separated label using 1-based positions.
              keyValues[j] = getCompositeKeyPartValue( metricLabel, j + 1,  ";");
            }
          }

          //put the values in 2-dim array
          thresholdsDataObject [currentCount][0 ]= metricName;
          thresholdsDataObject [currentCount][1 ]= metricColumn;
          thresholdsDataObject [currentCount][2 ]  = new Integer(metricTypeIntVal);
          thresholdsDataObject [currentCount][3]    = keyColumn;
          thresholdsDataObject [currentCount][4]= collName;
          thresholdsDataObject [currentCount][5 ]    = keyValue;
          thresholdsDataObject [currentCount][6]= new Integer(evalOrderIntVal);
          thresholdsDataObject [currentCount][7]= new Integer(numOccIntVal);
          thresholdsDataObject [currentCount][8      ] = fixitJob;
          thresholdsDataObject [currentCount][9]= warningThr;
          thresholdsDataObject [currentCount][10]= criticalThr;
          thresholdsDataObject [currentCount][11]  = new Integer(warningOpIntVal);
          thresholdsDataObject [currentCount][12] = new Integer(criticalOpIntVal);
          thresholdsDataObject [currentCount][13   ]     = new Integer(hasColumnIntVal);
          thresholdsDataObject [currentCount][14]    = metricGuidRawValue;
          thresholdsDataObject [currentCount][15]     = targetGuidRawValue;
          thresholdsDataObject [currentCount][16]    = new Integer( numKeysIntVal );
          for( int j = 0; j < 5; j++)
          {
            // Key parts go to columns 17 to 21 through the index table, not by position.
            thresholdsDataObject [currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
          }


          // increment current count
          currentCount++;
      }
    }

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");


    return thresholdsDataObject;
  }

  // Reached when the posted data set is empty.
  return null;
}

	/**
	 * Reads the threshold row of metric 'Response', column 'Status' for the given target and packs
	 * it into a 22-element array. Returns null when no row matches. SQLExceptions are logged and
	 * rethrown, and the connection, statement and result set are closed on every path.
	 */
	private static Object[] getResponseStatusMetricThrData(ServletContext servletContext,
			HttpServletRequest httpServletRequest, String targetName, String targetType)
			throws SQLException {
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): IN");
		}

		Object[] metricData = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
				ConnectionService.class.getName());

		PreparedStatement stmt = null;
		ResultSet result = null;
		Connection conn = null;
		try {
            // A metric category property of a single space matches any target value. Any other
            // value must equal the target's property.
            String sqlString =
                    " select /*+ INDEX(met) INDEX(thr) */ "
                    +"        met.metric_name, "
                    +"        met.metric_column, "
                    +"        met.metric_label, "
                    +"        met.column_label, "
                    +"        met.key_column, "
                    +"        met.metric_type,   "
                    +"        thr.coll_name, "
                    +"        thr.key_value, "
                    +"        thr.eval_order, "
                    +"        thr.warning_threshold, "
                    +"        thr.critical_threshold, "
                    +"        thr.warning_operator, "
                    +"        thr.critical_operator, "
                    +"        thr.num_occurences, "
                    +"        thr.fixit_job, "
                    +"        met.num_keys, "
                    +"        met.metric_guid, "
                    +"        tgt.target_guid "
                    +"   from mgmt_targets tgt, "
                    +"        mgmt_metrics met, "
                    +"        mgmt_metric_thresholds thr "
                    +"  where tgt.target_name=? "
                    +"    and tgt.target_type=? "
                    +"    and met.metric_name = 'Response' "
                    +"   and met.metric_column = 'Status' "
                    +"   and met.type_meta_ver = tgt.type_meta_ver "
                    +"   and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                    +"   and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                    +"   and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                    +"   and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                    +"   and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
                    +"   and tgt.target_guid=thr.target_guid "
                    +"    and tgt.target_type=met.target_type "
                    +"    and met.metric_guid=thr.metric_guid ";

			conn = (OracleConnection) connSrv.getConnection(httpServletRequest);
			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			result = stmt.executeQuery();

			// The query has no ORDER BY, so which matching row counts as first is up to the
			// database. Any further rows are ignored.
			int count = 0;

			// Only the first row is read
			while (result.next() && count < 1) {
				count++;
				metricData = new Object[22];

				String metricName = result.getString(result.findColumn("metric_name"));
				String metricColumn = result.getString(result.findColumn("metric_column"));
				int metricType = result.getInt(result.findColumn("metric_type"));
				String keyColumn = result.getString(result.findColumn("key_column"));
                String collName = result.getString(result.findColumn("coll_name"));
				String keyValue = result.getString(result.findColumn("key_value"));
				int evalOrder = result.getInt(result.findColumn("eval_order"));
				String warningThreshold = result.getString(result
						.findColumn("warning_threshold"));
				String criticalThreshold = result.getString(result
						.findColumn("critical_threshold"));
				int warningOperator = result.getInt(result.findColumn("warning_operator"));
				int criticalOperator = result.getInt(result.findColumn("critical_operator"));
				int numOccurences = result.getInt(result.findColumn("num_occurences"));
				String fixitJob = result.getString(result.findColumn("fixit_job"));
				String metricGuid = result.getString(result.findColumn("metric_guid"));
				String targetGuid = result.getString(result.findColumn("target_guid"));
				int numKeys = result.getInt(result.findColumn("num_keys"));

				if (metricName == null) {
					metricName = "";
				}

				if (metricColumn == null) {
					metricColumn = "";
				}

				if (keyColumn == null) {
					keyColumn = "";
				}

                // A blank collection name falls back to the metric name, so slot 4 is empty only
                // when the metric name is.
                if ((collName == null) || (collName.trim().length() == 0)) {
                    collName = metricName;
                }

				if (keyValue == null) {
					keyValue = "";
				}

				if (warningThreshold == null) {
					warningThreshold = "";
				}
				else {
					warningThreshold = warningThreshold.trim();
				}

				if (criticalThreshold == null) {
					criticalThreshold = "";
				}
				else {
					criticalThreshold = criticalThreshold.trim();
				}

				if (fixitJob == null) {
					fixitJob = "";
				}
				else {
					fixitJob = fixitJob.trim();
				}

				if (metricGuid == null) {
					metricGuid = "";
				}

				if (targetGuid == null) {
					targetGuid = "";
				}

				// A threshold stored as "NotDefined" is handled the same as no threshold. Both
				// become empty strings.
				if (warningThreshold.equals("NotDefined")) {
					warningThreshold = "";
				}

				if (criticalThreshold.equals("NotDefined")) {
					criticalThreshold = "";
				}

				// Slot 13 is 1 when the metric has a non-blank key column and 0 otherwise.
				int hasColumnIntVal = 0;
				if (keyColumn != null && keyColumn.trim().length() > 0) {
					hasColumnIntVal = 1;
				}

				int evalOrderIntVal = 0;
				metricData[0] = metricName;
				metricData[1] = metricColumn;
				metricData[2] = new Integer(metricType);
				metricData[3] = keyColumn;
                metricData[4] = collName;
				metricData[5] = keyValue;
				metricData[6] = new Integer(evalOrder);
				metricData[7] = new Integer(numOccurences);
				metricData[8] = fixitJob;
				metricData[9] = warningThreshold;
				metricData[10] = criticalThreshold;
				metricData[11] = new Integer(warningOperator);
				metricData[12] = new Integer(criticalOperator);
				metricData[13] = new Integer(hasColumnIntVal);
				// A missing GUID reaches the RAW conversion as an empty string, not null.
				metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
				metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
				metricData[16] = new Integer(numKeys);

				// Every key part slot starts empty; none is read from the query.
				for (int i = 0; i < METRIC_THR_DATA_OBJ_KEY_PART_IDX.length; i++) {
					metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = "";
				}
			}
		}
		catch (SQLException e) {
			m_log.error(e.getMessage(), e);
			throw e;
		}
		finally {
			JDBCUtil.close(conn, stmt, result);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): OUT");
		}

		return metricData;
	}

    /**
     * Copies every entry of fromNode into toNode. Null values are copied as empty strings.
     */
    private static void copyNodeToNode(DictionaryData fromNode, DictionaryData toNode) {
        if (fromNode == null || toNode == null) {
            return;
        }

        // Null values become empty strings, so toNode never receives null. Existing keys in toNode
        // are overwritten.
        Enumeration fromNodeKeys = fromNode.keys(null);
        while (fromNodeKeys != null && fromNodeKeys.hasMoreElements()) {
            Object key = fromNodeKeys.nextElement();
            Object value = fromNode.selectValue(null, key);
            if (value == null) {
                value = "";
            }

            toNode.put(key, value);
        }
    }

	/**
	 * Returns the index of the row matching metricName, metricColumn and keyValue, or -1 if no
	 * such row is found.
	 */
	private static int getRowDataIndex(GenDataObjectList list, String metricName,
			String metricColumn, String keyValue) {
		// A null argument means no match. Null row values compare as empty strings, so an empty
		// argument matches rows that lack the entry.
		if (list == null || metricName == null || metricColumn == null || keyValue == null) {
			return -1;
		}

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

			String mName = (String) rowData.selectValue(null, "mn");
			String mCol = (String) rowData.selectValue(null, "mc");
			String kVal = (String) rowData.selectValue(null, "kv");

			if (mName == null) {
				mName = "";
			}

			if (mCol == null) {
				mCol = "";
			}

			if (kVal == null) {
				kVal = "";
			}

			if (metricName.equals(mName) && metricColumn.equals(mCol) && keyValue.equals(kVal)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the number of dummy rows in the GUI
	 */
	private static int getNumDummyRows(PageEvent event, int dataLength) {
		// A row counts as dummy when its "emt:dr:<i>" parameter is missing or exactly "true". For
		// example, "true", "false" and missing for three rows gives 2.
		int count = 0;

		for (int i = 0; i < dataLength; i++) {
			String key = new StringBuffer().append("emt:dr:").append(i).toString();
			String value = event.getParameter(key);
			if (value == null || value.equals("true")) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Creates a key from the metric name and metric column name and maps it to whether a default
	 * key value child node exists for it. Returns the number of dummy rows in the list.
	 */
	private static int processDummyRows(PageEvent event, int dataLength, HashMap dummyRowsHashMap) {

		int count = 0;

		if (dummyRowsHashMap == null) {
			dummyRowsHashMap = new HashMap();
		}

		for (int i = 0; i < dataLength; i++) {
			String metricName = event.getParameter(new StringBuffer().append("emt:mn:").append(i)
					.toString());

			String metricColumn = event.getParameter(new StringBuffer().append("emt:mc:").append(i)
					.toString());

			String dummyRow = event.getParameter(new StringBuffer().append("emt:dr:").append(i)
					.toString());

			String defaultKeyValueChildNode = event.getParameter(new StringBuffer().append(
					"emt:dkc:").append(i).toString());

			if (dummyRow == null || dummyRow.equals("true")) {
				count++;
			}

			String key = new StringBuffer().append(metricName).append(":").append(metricColumn).toString();

			String value = (String) dummyRowsHashMap.get(key);

			// A "true" already stored for the key is never overwritten with "false"
			if (defaultKeyValueChildNode.equals("false")) {
				if (value == null || value.trim().length() == 0) {
					dummyRowsHashMap.put(key, "false");
				}
			}
			else {
				dummyRowsHashMap.put(key, "true");
			}
		}
		return count;
	}

	/**
	 * Returns the number of keys
	 */
	private static int getNumKeys(int beginIndex, int endIndex) {
		// Counts the inclusive range beginIndex..endIndex, where -1 marks an absent index. For
		// example, 3..7 gives 5, 4..4 gives 1, 7..3 gives 0, and any -1 gives 0.
		if (endIndex == -1 && beginIndex > 0) {
			return 0;
		}

		if (beginIndex == endIndex && (beginIndex != -1 && endIndex != -1)) {
			return 1;
		}

		if (beginIndex < endIndex && (beginIndex != -1 && endIndex != -1)) {
			return endIndex - beginIndex + 1;
		}

		return 0;
	}

	/**
	 * Returns true if list is null or empty, or it holds at least one text input row whose label,
	 * key value, thresholds and fixit job are all empty.
	 */
	private static boolean hasEmptyRow(GenDataObjectList list) {
		// An empty or null list is reported as having an empty row.
		if (list == null || list.getLength() == 0) {
			return true;
		}

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

            String metricLabel = (String) rowData.selectValue(null, "ml");
			String keyValue = (String) rowData.selectValue(null, "kv");
			String warnThr = (String) rowData.selectValue(null, "wt");
			String critThr = (String) rowData.selectValue(null, "ct");
			String fixitJob = (String) rowData.selectValue(null, "fj");
			String isTextInput = (String) rowData.selectValue(null, "isTextInput");

            if (metricLabel == null) {
                metricLabel = "";
            }

			if (keyValue == null) {
				keyValue = "";
			}

			if (warnThr == null) {
				warnThr = "";
			}

			if (critThr == null) {
				critThr = "";
			}

			if (fixitJob == null) {
				fixitJob = "";
			}

            // Only rows whose "isTextInput" is exactly "true" can count as empty. Whitespace-only
            // values count as empty.
            if (metricLabel.trim().length() == 0 && keyValue.trim().length() == 0
					&& warnThr.trim().length() == 0 && critThr.trim().length() == 0
					&& fixitJob.trim().length() == 0 && "true".equals(isTextInput)) {

				// Found that at least one text input field is empty
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the index of the first parent row that has a key column; Returns -1 otherwise
	 */
	private static int getSingleSelectionIndex(GenDataObjectList list) {
		// The list must not be null. "ic" must be exactly "false" and "hc" exactly "true", so rows
		// missing either flag never match.
		int singleSelectionIndex = -1;

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

			String isChild = (String) rowData.selectValue(null, "ic");
			String hasColumn = (String) rowData.selectValue(null, "hc");

			if (isChild == null) {
				isChild = "";
			}

			if (hasColumn == null) {
				hasColumn = "";
			}

			if (isChild.equals("false") && hasColumn.equals("true")) {

				// Located a row which is a 'parent' and has a key column
				return i;
			}
		}

		return singleSelectionIndex;
	}

	/**
	 * Hides the page contents behind the cache-loss messages. The restart link reloads
	 * editMetricThresholds for the same target with the doLoad event.
	 */
	private static void handleCachedDataLoss(BajaContext bajaContext, Page page, DictionaryData data) {
		if (data == null) {
			return;
		}

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		data.put(" + ", "true");
		data.put("showContents", "false");
		data.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
		data.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
		data.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));

		String continueDest = getEditMetricThresholdsDest(bajaContext, page);
		data.put("restartDest", continueDest);
	}

	/**
	 * Same as handleCachedDataLoss, but the restart link reloads editKeyColumn for the page's
	 * metric name and column.
	 */
	private static void handleCachedDataLossForRearrangeFilters(BajaContext bajaContext, Page page,
			DictionaryData data) {
		if (data == null) {
			return;
		}

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		data.put(" + ", "true");
		data.put("showContents", "false");
		data.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
		data.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
		data.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));

		String continueDest = getEditKeyColumnDest(bajaContext, page);
		data.put("restartDest", continueDest);
	}

	/**
	 * Returns the page cache name for the edit key column page
	 */
	private static String getEditKeyColumnPageCacheName(Page page) {
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		// The format is "monitoring/editKeyColumn|target|type|metricName|metricColumn". A missing
		// page property appears as "null", so pages differing in any of these four values get
		// separate cache names.
		return new StringBuffer().append("monitoring/editKeyColumn").append("|").append(targetName)
				.append("|").append(targetType).append("|").append(metricName).append("|").append(
						metricColumn).toString();
	}

	/**
	 * Returns the redirect destination of the page - monitoring/editMetricThresholds
	 */
	private static String getEditMetricThresholdsDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		// The doLoad event makes the destination page reload its data on arrival.
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		ArrayMap bMap = new ArrayMap(2);
		bMap.put("type", targetType);
		bMap.put("target", targetName);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/**
	 * Returns the redirect destination of the page - monitoring/manageMetrics
	 */
	private static String getManageMetricsDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		ArrayMap bMap = new ArrayMap(2);
		bMap.put("type", targetType);
		bMap.put("target", targetName);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/**
	 * Returns the redirect destination for the page - monitoring/editKeyColumn
	 */
	private static String getEditKeyColumnDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");

		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		// Only four entries are added, so the extra capacity is never used.
		ArrayMap bMap = new ArrayMap(5);
		bMap.put("type", targetType);
		bMap.put("target", targetName);
		bMap.put("metricName", metricName);
		bMap.put("metricColumn", metricColumn);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editKeyColumn");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/*
	 * Returns the redirect destination of the page pointed at by the 'Submit' button
	 */
	private static String getEditMetThrSubmitButtonDest(BajaContext bajaContext, Page page) {
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext = (ServletContext) bajaContext.getService(
				ServletContext.class, null);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		// The Submit button leads back to the target's own page as resolved by TargetUtil.
		String pageDest = TargetUtil.getTargetDest(servletContext, request, page, targetName,
				targetType, null);
		return pageDest;
	}

    /**
     * Returns the composite key GUID for the key part values in label, separated by
     * compKeySeperator. Missing key parts are taken as empty strings.
     */
    private static String getCompKeyGuid(String label, int numKeys, String compKeySeperator) {
        // StringTokenizer treats each character of compKeySeperator as a delimiter and skips empty
        // tokens, so adjacent separators yield no empty key part and later parts shift left. For
        // example, label "a,,b" with "," and numKeys 3 gives {"a", "b", ""}. Tokens beyond numKeys
        // are ignored.
        StringTokenizer tokens = new StringTokenizer(label, compKeySeperator);

        String[] keyPartValues = new String[numKeys];
        for (int i = 0; i < numKeys; i++) {
            String val = "";
            try {
                // Once the tokens run out, nextElement throws, and each remaining key part becomes
                // an empty string.
                val = (String) tokens.nextElement();
            }
            catch (Exception e) {
                val = "";
            }

            if (val == null) {
                val = "";
            }

            keyPartValues[i] = val;
        }

        String compKeyGuid = MetricUtil.getCompositeKeyGuid(keyPartValues);
        return compKeyGuid;
    }

    /**
     * Returns true if there are child nodes in the tree and if the default node with an empty key
     * column value node exists at the parent level or false otherwise
     */
    private static boolean hasDefaultKeyValueChildNode(GenDataObjectList cachedThrList,
            int beginIndexIntVal, int numOrigFilters) {
        // The first child is expected right after the numOrigFilters rows that follow the parent.
        // With no filters there is no child to test.
        if (numOrigFilters == 0) {
            return false;
        }

        DictionaryData pNode = null;
        DictionaryData cNode = null;

        // Obtain a reference to the parent node
        pNode = (DictionaryData) cachedThrList.getActualItem(beginIndexIntVal - 1);

        // Obtain a reference to the first child node
        try {
            cNode = (DictionaryData) cachedThrList
                    .getActualItem(beginIndexIntVal + numOrigFilters);
        }
        catch (Exception e) {
            return false;
        }

        if (pNode == null || cNode == null) {
            return false;
        }

        String pNodeMetricGuid = (String) pNode.selectValue(null, "mg");
        String pNodeKeyValue = (String) pNode.selectValue(null, "kv");
        String pNodeIsChild = (String) pNode.selectValue(null, "ic");
        String pNodeDefaultKeyValueChildNode = (String) pNode.selectValue(null, "dkc");
        String cNodeMetricGuid = (String) cNode.selectValue(null, "mg");
        String cNodeKeyValue = (String) cNode.selectValue(null, "kv");
        String cNodeIsChild = (String) cNode.selectValue(null, "ic");
        String cNodeDefaultKeyValueChildNode = (String) cNode.selectValue(null, "dkc");

        if (pNodeMetricGuid == null) {
            pNodeMetricGuid = "";
        }

        if (pNodeKeyValue == null) {
            pNodeKeyValue = "";
        }

        if (pNodeIsChild == null) {
            pNodeIsChild = "";
        }

        if (pNodeDefaultKeyValueChildNode == null) {
            pNodeDefaultKeyValueChildNode = "";
        }

        if (cNodeMetricGuid == null) {
            cNodeMetricGuid = "";
        }

        if (cNodeKeyValue == null) {
            cNodeKeyValue = "";
        }

        if (cNodeIsChild == null) {
            cNodeIsChild = "";
        }

        if (cNodeDefaultKeyValueChildNode == null) {
            cNodeDefaultKeyValueChildNode = "";
        }

        // True only when parent and child share a metric GUID, both key values are blank, the
        // parent is not a child and the child is, and their "dkc" flags are exactly "false" and
        // "true".
        if (pNodeMetricGuid.equals(cNodeMetricGuid) && pNodeKeyValue.trim().length() == 0
                && cNodeKeyValue.trim().length() == 0 && pNodeIsChild.equals("false")
                && cNodeIsChild.equals("true") && pNodeDefaultKeyValueChildNode.equals("false")
                && cNodeDefaultKeyValueChildNode.equals("true")) {
            return true;
        }
        else {
            return false;
        }
    }

    private static void printHierarchicalListContents(GenDataObjectList hierarchicalList) {
        if (hierarchicalList == null) {
            return;
        }

        for (int i = 0; i < hierarchicalList.getLength(); i++) {
            DictionaryData thisRowData = (DictionaryData) hierarchicalList.getActualItem(i);

            printNodeContents("PARENT NODE: ", thisRowData);

            // "childNodes" holds the child rows as a Vector. Rows without it are printed as
            // parents only.
            Vector childNodesForThisRow = (Vector) thisRowData.selectValue(null, "childNodes");

            if (childNodesForThisRow != null) {
                for (int j = 0; j < childNodesForThisRow.size(); j++) {
                    DictionaryData thisRowsChildData = (DictionaryData) childNodesForThisRow
                            .elementAt(j);

                    printNodeContents("CHILD NODE: ", thisRowsChildData);
                }
            }
        }
    }

   //   detailed debugging methods ...
   //----------------------------------------------------------
   private static void printNodeContents(String nodeType,
                                         DictionaryData nodeData)
   {
      // Nothing is logged for a null node.
      if (nodeData == null)
         return;

      // Logs the node's fields in this fixed order, joined by " - ".
      m_log.debug(nodeType + nodeData.selectValue(null, "mn")
                  + " - " + nodeData.selectValue(null, "mc")
                  + " - " + nodeData.selectValue(null, "ml")
                  + " - " + nodeData.selectValue(null, "kc")
                  + " - " + nodeData.selectValue(null, "kv")
                  + " - " + nodeData.selectValue(null, "eo")
                  + " - " + nodeData.selectValue(null, "wt")
                  + " - " + nodeData.selectValue(null, "ct")
                  + " - " + nodeData.selectValue(null, "fj")
                  + " - " + nodeData.selectValue(null, "sv")
                  + " - " + nodeData.selectValue(null, "ic")
                  + " - " + nodeData.selectValue(null, "hc")
                  + " - " + nodeData.selectValue(null, "dkc")
                  + " - " + nodeData.selectValue(null, "dr")
                  + " - " + nodeData.selectValue(null, "nk"));
   }


   //----------------------------------------------------------
   private static void printListContents(GenDataObjectList list)
   {
      DictionaryData rowData = null;
      String mLabel = null;
      String sValues = null;
      String isChild = null;

      if (list == null)
         return;

      m_log.debug("printing list contents ...");
      m_log.debug("list.getLength(): " + list.getLength());

      for(int i = 0; i < list.getLength(); i++)
      {
         rowData = (DictionaryData)list.getActualItem(i);
         mLabel = (String)rowData.selectValue(null, "ml");
         sValues = (String)rowData.selectValue(null, "sv");
         isChild = (String)rowData.selectValue(null, "ic");

         m_log.debug(mLabel + " - " + sValues + " - " + isChild);
      }
   }


   //----------------------------------------------------------
   public static void printThresholdsDataObj(Object thresholdsDataObj[][])
   {
      StringBuffer buffer = null;

      if (thresholdsDataObj == null)
         return;

      // Formatting every row is skipped unless debug logging is on.
      if (!m_log.isDebugEnabled())
         return;

      for(int i=0; i<thresholdsDataObj.length; ++i)
      {
         buffer = new StringBuffer();
         // Each row must have at least 22 entries; a non-RAW value at 14 or 15 fails the cast, and
         // a null there fails on stringValue.
         for(int j=0;j<22;++j)
         {
            // columns 14 and 15 hold RAW values
            if ((j == 14) || (j == 15))
               buffer.append(((RAW)thresholdsDataObj[i][j]).stringValue());
            else
               buffer.append(thresholdsDataObj[i][j]);

            // No separator after the last column, index 21.
            if (j < 21)
               buffer.append(" - ");
         }
         m_log.debug(buffer.toString());
      }
   }


   //----------------------------------------------------------
   public static void printTargetCollectionContents(TargetCollection targetCollection)
   {
      Enumeration collections = null;
      Enumeration metricColls = null;
      CollectionItem collectionItem = null;
      MetricColl metricColl = null;
      Vector conditions = null;
      String collName = null;
      String metricName = null;
      Condition condition = null;
      Vector keyColumns = null;
      KeyColumn keyColumn = null;
      Enumeration properties = null;
      Property property = null;
      String fixitJob = null;
      FixitJob fJob = null;

      if (targetCollection == null)
      {
         if (m_log.isDebugEnabled())
            m_log.debug("targetCollection == null, so returning ...");
         return;
      }

      // iterate through all of the CollectionItem objects
      collections = targetCollection.getCollections();

      // A null enumeration at any level is treated as empty.
      while (collections != null && collections.hasMoreElements())
      {
         collectionItem = (CollectionItem)collections.nextElement();
         collName = collectionItem.getCollName();

         if (m_log.isDebugEnabled())
            m_log.debug("found collection item: " + collName);

         // iterate through all the MetricColl objects
         metricColls = collectionItem.getMetricCollsEn();

         while (metricColls != null && metricColls.hasMoreElements())
         {
            metricColl = (MetricColl)metricColls.nextElement();
            metricName = metricColl.getMetricName();

            if (m_log.isDebugEnabled())
               m_log.debug("found metric collection: " + metricName);

            // iterate through all of the Condition objects
            conditions = metricColl.getConditions();

            if (conditions == null)
            {
               if (m_log.isDebugEnabled())
                  m_log.debug("no conditions found for: " + collName + " - " + metricName + ", so continuing ...");
               // Moves on to the next metric collection.
               continue;
            }

            for(int i=0; i<conditions.size(); ++i)
            {
               condition = (Condition)conditions.elementAt(i);
               // Reset for each condition, so a condition without a fixit job logs "" instead of
               // the previous condition's job.
               fixitJob = "";

               // get the fixit job of the condition
               fJob = condition.getFixitJob();
               if (fJob != null)
               {
                  // iterate through all the properties
                  properties = fJob.getProperties();
                  // Each property overwrites fixitJob, so only the last property's contents are
                  // logged.
                  while(properties != null && properties.hasMoreElements())
                  {
                     property = (Property)properties.nextElement();
                     fixitJob = property.getContents();
                  }
               }

               if (m_log.isDebugEnabled())
                  m_log.debug("found condition: " + condition.getColumnName() + " - " + condition.getWarning() + " - " + condition.getCritical() + " - "
                              + condition.getOperator() + " - " +  condition.getOccurrence() + " - " + condition.getMessage() + " - " + fixitJob);

               // iterate through all of the KeyColumn objects
               keyColumns = condition.getKeyColumns();

               if (keyColumns == null)
               {
                  if (m_log.isDebugEnabled())
                     m_log.debug("no key column objects for this condition ...");
                  // Skips only this condition's key columns; the loop goes on with the next
                  // condition.
                  continue;
               }

               for(int j=0; j<keyColumns.size(); ++j)
               {
                  keyColumn = (KeyColumn)keyColumns.elementAt(j);
                  if (m_log.isDebugEnabled())
                     m_log.debug("found key column: "
                                 + keyColumn.getName() + " - " + keyColumn.getValue());
               }
            }
         }
      }
   }


   //----------------------------------------------------------
   private static void setupHelp(BajaContext context, Page page)
   {
      String helpID = null;
      String curPageName = page.getName();

      // Maps each page name to its help topic; any other page leaves helpID null, and that null is
      // passed to Help.setHelpTopic.
      if (curPageName.equals("monitoring/manageMetrics"))
         helpID = "alert_cs_manage_metrics_page";
      else if (curPageName.equals("monitoring/editMetricThresholds"))
         helpID = "alert_cs_edit_metric_thresholds_page";
      else if (curPageName.equals("monitoring/editKeyColumn"))
         helpID = "alert_cs_manage_metric_indexes_page";
      else if (curPageName.equals("monitoring/rearrangeKeyColumns"))
         helpID = "alert_cs_reorder_metric_indexes_page";
      else if (curPageName.equals("monitoring/copyMetricThresholds"))
         helpID = "alert_cs_copy_metric_thresholds_page";
      else if (curPageName.equals("monitoring/copyMetricThresholdsConf"))
         helpID = "alert_cs_copy_metric_thresholds_confirmation_page";
      else if (curPageName.equals("monitoring/targetBaselines"))
         helpID = "alert_cs_use_baseline_page";
      else if (curPageName.equals("monitoring/editAvailResponseAction"))
         helpID = "alert_cs_response_to_target_down_page";
      else if (curPageName.equals("monitoring/selectTarget"))
         helpID = "alert_cs_select_target_page";

      Help.setHelpTopic(context, helpID);
   }


   /* report methods */

   public static DataObject getTargetListData(RenderingContext context,
            String namespaceURI,
            String name)
   {
      ArrayMap oneRow = null;
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      DictionaryData rowData = null;
      DictionaryData data = new DictionaryData();
      String availableTargetName = null;
      Exception m_exception = null;

      GenDataObjectList list = new GenDataObjectList(true);

      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = bajaContext.getServletRequest().getSession();
      Page page = BajaRenderingContext.getPage(context);

      CacheManager cacheMgr =
         (CacheManager)ServiceUtil.getService(bajaContext,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get cached version of the data object for this page
      DictionaryData cachedData =
         (DictionaryData)cacheMgr.getCachedObject(session, page.getName());

      // the search criteria for the target list
      String searchClause = "";
      // The session's target is left out of the list, and the session's type selects which targets
      // are read.
      String targetName = (String)session.getAttribute("target");
      String targetType = (String)session.getAttribute("type");

      // get the target name entered
      String targetEntered = page.getProperty("targetEntered");

      // if we've entered a target, construct the search clause
      if (targetEntered != null && targetEntered.trim().length() > 0)
      {
         // The entered text is bound as a parameter and wrapped in '%' by SQL, so it matches
         // anywhere in the name; a '%' or '_' in the entry acts as a LIKE wildcard. A non-blank
         // entry also bypasses the cached result below.
         searchClause = " and target_name like '%' || ? || '%'";
         data.put("targetEntered", targetEntered);
      }

      // only return cached data if we haven't entered a new target name
      if (cachedData != null && searchClause.equals(""))
         return cachedData;

      // the connection, statement and result set
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;

      // get the connection service for connecting to the repository
      ConnectionService connSrv =
         (ConnectionService)ServiceUtil.getService(bajaContext,
                  (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

      try
      {
         // build the query based on the existence of the target substring
         String query = "select target_name from mgmt_targets where target_type=?";
         query += searchClause;

         // build prepared statement
         conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
         stmt = (OracleCallableStatement)conn.prepareCall(query);
         stmt.clearParameters();
         // Parameter 1 is always the type. Parameter 2 is bound only when the search clause, and
         // with it the second placeholder, was appended.
         stmt.setString(1, targetType);
         if (searchClause.length() > 0)
            stmt.setString(2, targetEntered);

         // execute the query and store the results
         result = stmt.executeQuery();

         // the list of targets of this type, without the current target
         while (result.next())
         {
            availableTargetName = result.getString(result.findColumn("target_name"));
            oneRow = new ArrayMap(1, 1);

            if (!availableTargetName.equals(targetName))
            {
               oneRow.put("targetName", availableTargetName);

               rowData = new DictionaryData(oneRow);
               list.addItem(rowData);
            }
         }
      }
      catch(SQLException e)
      {
         // The error is kept so the result gets errNode and no row list; rows read before the
         // failure are not shown.
         m_exception = e;
         m_log.error("SQLException: Unable to get list of targets from repository");
         m_log.error(e.getMessage(), e);
      }
      finally
      {
         // The statement and result set are closed in finally, whether or not the query failed.
         JDBCUtil.close(stmt, result);
      }

      // Default node, replaced by errNode below if the query failed.
      data.put("node", "okNode");

      // set up columns
      ColumnInfo[] columnInfoArray = new ColumnInfo[1];

            NamedStringComparator m_targetComparator =
               new NamedStringComparator("targetName");
      ResourceBundle	     mntrBundle = NLSUtil.getBundle(
            (class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);

      // The only column, compared on each row's targetName value.
      columnInfoArray[0] =
         new ColumnInfo(mntrBundle.getString("NAME"), m_targetComparator, true);

      list.setColumnInfo(columnInfoArray);

      // now get sorting information, if any exists
      String sortValue =
         page.getProperty("value");
      String sortState =
         page.getProperty("state");
      String tableName =
         page.getProperty("source");

      // doSort sets these page properties when no cached data existed, so a sort chosen before
      // caching is applied here on the next build.
      if (sortValue != null && tableName.equals("targetSearchTable"))
      {
         int columnIndex = getSortColumn(sortValue);
         // Inverted as in doSort: a state of "ascending" sorts with ascending false, so the sort
         // icon shows correctly.
         boolean ascending = !getSortState(sortState);

         // A blank or missing state uses the list's one-argument sort, with no explicit direction.
         if (sortState != null && !"".equals(sortState.trim()))
            list.sort(columnIndex, ascending);
         else
            list.sort(columnIndex);
      }
      else
      {
         // Without sort input, the list is sorted by the name column, ascending.
         list.sort(0, true);
      }

      data.put("column", list.getColumnData());

      if (m_exception != null)
      {
         data.put("node", "errNode");
      }
      else
      {
         // add the entire list of target objects to the data object
         data.put("row", list);

         // The data object is cached only when the list spans more than one block, and that cached
         // entry is what doGoto and doSort look up. A list that fits in one block, or an error
         // result, is rebuilt on every render.
         if (list.getMax() > list.getBlockSize())
         {
            data.put("blockSize", "" + list.getBlockSize());
            data.put("minValue", "1");

            data.put("maxValue", "" + list.getMax());

            // The page control value is 1-based: start 0 shows "1" and start 25 shows "26".
            data.put("value", "" + (list.getStart() + 1));

            // set the dataobject so we don't have to retrieve again
            cacheMgr.setCachedObject(session, page.getName(), data);
         }
      }

      return data;
   }


   /**
    * Return the column number based on the string value passed in the event
    * parameter list for the value attribute.
    *
    *
    */
   private static int getSortColumn(String sortValue)
   {
      // A null or non-numeric value falls back to column 0, since parseInt throws
      // NumberFormatException for both.
      int columnIndex = 0;

      try
      {
         columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException nfe)
      {
         columnIndex = 0;
      }

      return columnIndex;
   }

   /**
    * Return whether the sort state passed in the event parameter list
    * is "ascending".
    *
    *
    */
   private static boolean getSortState(String sortState)
   {
      // Only the exact, case-sensitive string "ascending" yields true; null and anything else
      // yield false.
      boolean ascending = false;

      if (sortState == null)
         return false;

      if ("ascending".equals(sortState))
      {
         ascending = true;
      }

      return ascending;
   }


   /**
    * Store the entered target name on the page for the substring search.
    */
   public static EventResult selectTarget(BajaContext context,
                                          Page page,
                                          PageEvent event)
   {
      HttpServletRequest request = context.getServletRequest();

         // get the target name that has been entered
         String targetName =
                  event.getParameter("targetName");

         // A missing parameter becomes "", which getTargetListData treats as no search, so the
         // full and possibly cached list is shown again.
         if (targetName == null)
            targetName = "";

         // set the property to the target that has been entered, to indicate
         // that we need to do a substring search, and not return all of the
         // targets
         page.setProperty("targetEntered", targetName);

         return new EventResult(page);
   }


   /**
    * Move the cached table of this page to the selected record set.
    */
   public static EventResult doGoto(BajaContext context,
                                    Page page,
                                    PageEvent event)
         throws Throwable
   {
      EventResult result = null;

            // Parsed outside the try, so a missing or non-numeric value leaves this method as a
            // NumberFormatException and is not logged here.
            int start = Integer.parseInt(event.getParameter("value"));

      try
      {
         // get the cache manager service
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

         // get the version of the data object we've stashed for the given sub page
         String cacheName = page.getName();
         HttpSession session = context.getServletRequest().getSession();
         DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

         // if the cached data exists
         if (cachedData != null)
         {
            // get the table data from the cache
            GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");

            // start is 1-based; zero or negative values leave the offset unchanged.
            if (list != null && start > 0)
            {
               list.setStart(start - 1);

               cachedData.put("blockSize", "" + list.getBlockSize());
               cachedData.put("minValue", "1");
               cachedData.put("maxValue", "" + list.getMax());
               cachedData.put("value", "" + (list.getStart() + 1));
            }
         }
      }
      catch (Throwable t)
      {
         // Any failure while moving the offset is logged, and the page is still returned.
         m_log.error(t.getMessage(), t);
      }

      // for this event, the result is always the page itself
      result = new EventResult(page);

      return result;
   }


         public static EventResult doGoto1(BajaContext context,
               Page page,
               PageEvent event)
      throws Throwable
   {
      HttpServletRequest request = context.getServletRequest();
      int start = 0;
      String value = event.getParameter("value");
      boolean showAll = false;

      // "all" switches to showing every row. Any other value is a 1-based start, and a missing or
      // non-numeric one becomes 0, which moves nothing.
      if (value != null && value.equals("all"))
         showAll = true;
      else
      {
         try
         {
            start = Integer.parseInt(value);
         }
         catch (NumberFormatException nfe)
         {
            start = 0;
         }
      }

      // get the cache manager service
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get the version of the data object we've stashed for the given sub page
      HttpSession session = context.getServletRequest().getSession();
      String currentTargetName = page.getProperty("target");
      String currentTargetType = page.getProperty("type");

      // This cache entry is keyed by the page's target and type properties, not by the page name
      // as in doGoto.
      String cacheName =
         getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
      HashMap cacheData = (HashMap)getCachedObject(context, cacheName);

      // if the cached data exists
      if (cacheData != null)
      {
         // get the table data from the cache
         GenDataObjectList list = (GenDataObjectList)
                                  cacheData.get("tableDataKey");

         if (list != null)
         {
            String selectedTargetsTableLengthString =
               null;

            // if there any records on the current page
            selectedTargetsTableLengthString =
               request.getParameter("selectedTargetsTable:length");

            String selected = "";
            String radioButtonSelection = "";
            DictionaryData rowData = null;
            int selectedTargetsTableLengthInt = 0;
            int selectedInt = -1;

            // Row state is read back only when the request carries the table length.
            if (selectedTargetsTableLengthString != null
                && selectedTargetsTableLengthString.trim().length() > 0)
            {
               selectedTargetsTableLengthInt = Integer.parseInt(
                     selectedTargetsTableLengthString);

               // iterate through all of the selected information
               for(int i=0; i<selectedTargetsTableLengthInt; ++i)
               {
                  selected = request.getParameter(
                     "selectedTargetsTable:selected:" + i);
                  radioButtonSelection = (String)event.getParameter(
                     "selectedTargetsTable:copyOptionRadioButton:" + i);

                  rowData = (DictionaryData)list.getItem(i);
                  // Every row on the page is reset to "false" first, so at most the row matched
                  // below ends up "true".
                  rowData.updateValue(null, "selected", "false");

                  // selectedInt is parsed again only when a row's selected parameter is non-blank,
                  // and otherwise keeps its value from an earlier row; a row is marked selected
                  // only when that value equals its own index i.
                  if (selected != null && selected.trim().length() > 0)
                     selectedInt = Integer.parseInt(selected);

                  if (selectedInt == i)
                     rowData.updateValue(null, "selected", "true");

                  // "0" sets selectCopyCommon and "1" sets selectCopyAll, each clearing the other;
                  // any other value leaves both flags as they were.
                  if (radioButtonSelection.equals("0"))
                  {
                     rowData.updateValue(null,
                           "selectCopyCommon", new Boolean("true"));
                     rowData.updateValue(null,
                           "selectCopyAll", new Boolean("false"));
                  }
                  else if (radioButtonSelection.equals("1"))
                  {
                     rowData.updateValue(null,
                           "selectCopyCommon", new Boolean("false"));
                     rowData.updateValue(null,
                           "selectCopyAll", new Boolean("true"));
                  }

                  // The row read with index i is written back at i plus the list's start offset,
                  // so this must run before setStart moves the offset further down.
                  list.setItem(rowData, i+list.getStart());
               }
            }

            // set the new list into the cache
            cacheData.put("tableDataKey", list);

            // The page's edits were saved above under the old offset; only now does the offset
            // move. A 1-based start of 26 gives setStart(25) and value "26". A start of 0 leaves
            // paging alone unless "all" was chosen.
            if (start > 0)
            {
               list.setStart(start - 1);
               list.setPieceMeal(true);

               cacheData.put("blockSize", list.getBlockSize() + "");
               cacheData.put("minValue", "1");
               cacheData.put("maxValue", list.getMax() + "");
               cacheData.put("value", (list.getStart() + 1) + "");
            }
            else
            {
               if (showAll)
               {
                  list.setStart(0);
                  // Showing all rows turns off block paging and rewinds to the first row.
                  list.setPieceMeal(false);
               }
            }
         }
      }

      // for this event, the result is always the page itself
      return new EventResult(page);
   }


         /**
    * Sorts the cached table data of this page.  Without cached data, the
    * sort parameters are stored on the page, so that the table is sorted
    * when its data is next built.
    *
    *
    */
   public static EventResult doSort(BajaContext context,
                                    Page page,
                                    PageEvent event)
         throws Throwable
   {
      DictionaryData cacheData = null;

      // get the cache manager service
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get the current session object
      HttpSession session = context.getServletRequest().getSession();

      String sortValue =
         event.getParameter("value");
      String sortState =
         event.getParameter("state");
      String tableName =
         event.getParameter("source");

      boolean sortIt = false;

      // get the version of the data object we've stashed for the given sub page
      DictionaryData cachedData =
         (DictionaryData)cacheMgr.getCachedObject(session, page.getName());

      // With cached data the sort is applied at once; without it, the parameters are kept on the
      // page for getTargetListData.
      if (cachedData != null)
      {
         // get the correct column integer value
         int columnIndex = getSortColumn(sortValue);

         // to make the direction of sorting correct --
         // if the sortState is ascending, then ascending should be false
         // to properly display the sort icon
         boolean ascending = !getSortState(sortState);

         // get the table data from the cache
         GenDataObjectList list =
            (GenDataObjectList)cachedData.selectValue(null, "row");

         if (sortState != null && !"".equals(sortState.trim()))
            list.sort(columnIndex, ascending);
         else
            list.sort(columnIndex);

         // set the start (offset) for the table rows
         list.setStart(0);

         // The sort rewinds to the first block, so the control value becomes "1".
         cachedData.put("value", "" + (list.getStart() + 1));

         // Column data is refreshed so the headers reflect the new sort column and direction.
         cachedData.put("column", list.getColumnData());
      }
      else
      {
         // Stored under the same property names that getTargetListData reads back on the next
         // build.
         page.setProperty("value", sortValue);
         page.setProperty("state", sortState);
         page.setProperty("source", tableName);
      }

      // for this event, the result is always the page itself
      EventResult result = new EventResult(page);

      return result;
   }

    /**
     * doSort1: Sort the data.
     *
     * @param context A BajaContext
     * @param page A Page
     * @param event A PageEvent
     *
     * @throws Throwable
     */
    public static EventResult doSort1(BajaContext context, Page page, PageEvent event) throws Throwable {

       	//	Get current context data.
    	String currentTargetName = page.getProperty("target");
    	String currentTargetType = page.getProperty("type");

    	//	Get sort data.
    	String sortValue = event.getParameter("value");
    	String sortState = event.getParameter("state");

    	// Retrieve cached data.
    	String cacheName = getCopyThresholdsPageCacheName(currentTargetName,
    													  currentTargetType);
    	// The cache is keyed by target name and type, so each target's copy-thresholds table keeps
    	// its own selection and sort.
    	HashMap cacheData = (HashMap) getCachedObject(context, cacheName);

    	//	If cache data exists, get data list object.
    	if (cacheData != null)
    	{
    		GenDataObjectList list =
    			(GenDataObjectList) cacheData.get("tableDataKey");

            //	Get selected row parameter.
            String tableLengthString =
                event.getParameter("selectedTargetsTable:length");

            // Selection and radio state are copied into the cache only when the table length was
            // submitted. A non-numeric length makes parseInt throw.
            if (tableLengthString != null &&
                tableLengthString.trim().length() > 0)
            {
                //	Mark selected row.
                String selectedString = "";
                String radioButtonSelection = "";
                int selected = -1;
                int counter = 0;
                int tableLength = Integer.parseInt(tableLengthString);

                // Rows are looked up by the submitted index before the new sort is applied, so
                // index i must still match the order the table was rendered in. The list must hold
                // at least tableLength rows.
                for (int i = 0; i < tableLength; i++)
                {
                    selectedString =
                        event.getParameter("selectedTargetsTable:" +
                                           "selected:" +
                                           i);
                    radioButtonSelection =
                        event.getParameter("selectedTargetsTable:" +
                                           "copyOptionRadioButton:" +
                                           i);

                    // Each row's selected flag is reset to "false" first, so rows absent from the
                    // request never stay marked.
                    DictionaryData rowData =
                        (DictionaryData) list.getItem(i);

                    //  Initialize the selected row flag.
                    rowData.updateValue(null,
                                        "selected",
                                        "false");

                    //  Mark the selected row.
                    if (selectedString != null &&
                        selectedString.trim().length() > 0)
                    {
                        // A row is marked only when its own selected parameter carries its own
                        // index.
                        selected = Integer.parseInt(selectedString);

                        //  Mark the selected row.
                        if (selected == i)
                        {
                            rowData.updateValue(null,
                                                "selected",
                                                "true");
                        }
                        else
                        {
                            rowData.updateValue(null,
                                                "selected",
                                                "false");
                        }
                    }
                    else
                    {
                        //  No row selected.
                        rowData.updateValue(null,
                                            "selected",
                                            "false");
                    }

                    //	If radio button selection exists, reset corresponding
                    //	radio button selection in cache.
                    if (radioButtonSelection.equals("0"))
                    {
                        // "0" chooses copying common settings and "1" copying all. Any other value
                        // keeps the row's previous choice.
                        rowData.updateValue(null,
                                            "selectCopyCommon",
                                            new Boolean("true"));
                        rowData.updateValue(null,
                                            "selectCopyAll",
                                            new Boolean("false"));
                    }
                    else if (radioButtonSelection.equals("1"))
                    {
                        rowData.updateValue(null,
                                            "selectCopyCommon",
                                            new Boolean("false"));
                        rowData.updateValue(null,
                                            "selectCopyAll",
                                            new Boolean("true"));
                    }
                }
            }

    		//	Do the sort.
            int columnIndex = getSortColumn(sortValue);
            //	Get reverse order value.
            boolean	ascending = !getSortState(sortState);

            // A non-blank state sorts in the opposite direction of getSortState. A blank or
            // missing state falls back to the list's default order for that column.
            if ((sortState != null) &&
                (!"".equals(sortState.trim())))
                //	If toggle state is reverse order.
            {
                list.sort(columnIndex, ascending);
            }
            else
            {
            	//	else use default sort order.
                list.sort(columnIndex);
            }

			//	Set data list to beginning of list.
        	list.setStart(0);

        	//  Check the maximum value.
        	if (list.getMax() > list.getBlockSize())
        	{
        		// Paging fields are written only when the list holds more rows than one block. For
        		// example, max 45 and block size 20 store blockSize "20", minValue "1", maxValue
        		// "45" and value "1" (start 0 plus 1). A list that fits one block leaves any
        		// earlier values in the cache untouched.
        		cacheData.put("blockSize", list.getBlockSize() + "");
	        	cacheData.put("minValue", "1");
	        	cacheData.put("maxValue", list.getMax() + "");
	        	cacheData.put("value", (list.getStart() + 1) + "");
        	}

        	// Column data is stored after sorting, so the header reflects the new sort column and
        	// direction.
        	cacheData.put("column", list.getColumnData());
            //	Put modifed list data object back in cache data object.
            cacheData.put("tableDataKey", list);
    	}
    	else
    	{
    		// With no cached table, the sort request is handed to doLoad through page properties
    		// instead.
    		page.setProperty("value", sortValue);
    		page.setProperty("state", sortState);
    	}

    	//	Finally, run doLoad handler code.
        return doLoad(context,
                      page,
                      event);
    }

    /**
     * Builds the pending-changes summary for the current target. The "node" key is "okNode" or
     * "errNode" and selects which branch renders. On error, errMsg carries the SQL exception
     * message.
     */
    public static DataObject getPendingChangesData(RenderingContext context,
        String namespaceURI, String name)
     {

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): IN");


        //Get the objects needed
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletContext = (ServletContext)bajaContext.getService(
            ServletContext.class, null);
        HttpServletRequest request =
            bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        //Get the current target properties
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        //Get the resource bundle
        ResourceBundle rb;
        rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

        DictionaryData data = new DictionaryData();

        new GenDataObjectList(true);


        //Get the number of pending changes
        int numberOfPendingChanges = 0;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        // A non-null ex after the call switches the result to the error branch.
        Exception ex = null;

        ResultSet result = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        try
        {
            String query =
                "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); " +
                "end; ";

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,
                           targetName);
            stmt.setString(2,
                           targetType);
            stmt.registerOutParameter(3,
                                      java.sql.Types.NUMERIC);
            stmt.execute();

            // getInt returns 0 when the procedure leaves the out parameter as SQL NULL.
            numberOfPendingChanges = stmt.getInt(3);



        } catch (SQLException e) {
            ex = e;
            m_log.error("Error while getting number of pending changes");
            m_log.error(e.getMessage(),
                        e);
        }
        finally
        {
            JDBCUtil.close(stmt,
                           result);
        }

        if (ex == null)
        {
           data.put("node",
                    "okNode");
           data.put("numberOfPendingChanges",
                    (new Integer(numberOfPendingChanges)).toString());
           data.put("numberOfPendingChangesText",
                    rb.getString("NUMBER_OF_PENDING_CHANGES"));

          //Set the hyperlink for looking at the details of the pending changes
           HashMap pageProperties = new HashMap(2);
           pageProperties.put("target",
                              targetName);
           pageProperties.put("type",
                              targetType);
           HashMap queryParams = new HashMap(1);
           queryParams.put("event",
                           "doLoad");
           // The link reopens the pending changes page for the same target with event=doLoad, so
           // that page loads its own data.
           String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPendingChanges");
           String metricThresholdsPendingChangesPageURL = URLUtil.getURL(metricThresholdsPendingChangesPageName,
                                                                                           pageProperties,
                                                                                           queryParams);
           data.put("numberOfPendingChangesDestination",
                    metricThresholdsPendingChangesPageURL);
        }
        else
        {
           data.put("node",
                    "errNode");
           data.put("errMsg",
                    (ex.getMessage()));
        }


        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): OUT");
        return data;
     }



     /**
      * Builds the threshold-update details view for one operation, identified by the page's
      * operationGuid. The page property mode is required.
      */
     public static DataObject getThresholdData(RenderingContext context,
        String namespaceURI, String name)
     {

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getThresholdData(): IN");


        //Get the objects needed
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletContext = (ServletContext)bajaContext.getService(
            ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        //Get the resource bundle
        ResourceBundle rb;
        rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

        DictionaryData data = new DictionaryData();

        //Create an empty data object list for the table data
        GenDataObjectList list = new GenDataObjectList(false);

        //Get the return page name and destination
        String returnPageName = "";
        String returnPagePath = "";
        String returnPageDestination = "";

        //Get the current target properties
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        //Get the operation Guid
        String operationGuid = page.getProperty("operationGuid");

        //Get the agent name
        String agent = page.getProperty("agent");

        //Get the mode
        String mode = page.getProperty("mode");

        //Get the page header
        String header = rb.getString("VIEW_DETAILS_HEADER");

        //Set the page header
        data.put("header", header);

        //Set the page title
        data.put("title", MntrUtil.getFormattedPageTitle(request, header));

        //Set the header message and return page name depending on the mode we are in
        String text = "";
        String updateTargetName = "";
        // Only pendingChangesFrom, pendingChangesTo and pastChanges are handled. Any other mode
        // leaves the header message and return page name empty.
        if (mode.equals("pendingChangesFrom")) {
          updateTargetName = page.getProperty("destinationTargetName");
          // The message arguments are the agent, then a target name. Only this mode uses the
          // destination target in the text.
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_FROM_TEXT"), new Object[]{agent, updateTargetName});
        }
        else if (mode.equals("pendingChangesTo")) {
          updateTargetName = page.getProperty("sourceTargetName");
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_TO_TEXT"), new Object[]{agent, targetName});
        }
        else if (mode.equals("pastChanges")) {
          updateTargetName = page.getProperty("sourceTargetName");
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PAST_TEXT"), new Object[]{agent, targetName});
        }
        data.put("headerMessage",
                  text);

        //Set the url of the "Return" button
        HashMap pageProperties = new HashMap(2);
        pageProperties.put("target",
                           targetName);
        pageProperties.put("type",
                           targetType);
        HashMap queryParams = new HashMap(1);
        queryParams.put("event",
                        "doLoad");
        // Both pending modes return to the pending changes list, and pastChanges returns to the
        // past changes list.
        if (mode.equals("pendingChangesFrom") || mode.equals("pendingChangesTo")) {
          returnPageName = "monitoring/metricThresholdsPendingChanges";
        }
        else if (mode.equals("pastChanges")) {
          returnPageName = "monitoring/metricThresholdsPastChanges";
        }
        returnPagePath = BajaUtil.getServletContextPath(bajaContext, returnPageName);
        returnPageDestination = URLUtil.getURL(returnPagePath,
                                               pageProperties,
                                               queryParams);
        data.put("okButtonDestination",
                 returnPageDestination);

        //Get the threshold information for the table data
        OracleConnection        conn     = null;
        OracleCallableStatement stmt     = null;
        Exception               ex       = null;

        ResultSet thresholdData = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        try
        {
            String query =
                "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); " +
                "end; ";

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,
                           operationGuid);
            stmt.setString(2,
                           targetType);
            stmt.registerOutParameter(3,
                                      oracle.jdbc.driver.OracleTypes.CURSOR);
            stmt.execute();

            thresholdData = stmt.getCursor(3);

        } catch (SQLException e) {
            ex = e;
            m_log.error("Error while getting threshold data");
            m_log.error(e.getMessage(),
                        e);
        }
        finally
        {
            // The cursor is closed here, before getRepThrData runs, and it is not passed on. The
            // procedure call's success or failure only picks okNode or errNode.
            JDBCUtil.close(conn,
                           stmt);
            JDBCUtil.close(thresholdData);
        }

        // Table rows are filled only after the procedure call completed without a SQLException.
        if (ex == null)
        {
           data.put("node",
                    "okNode");

          getRepThrData(bajaContext, page, data, list);
        }
        else
        {
           data.put("node",
                    "errNode");
           data.put("errMsg",
                    (ex.getMessage()));
        }

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getThresholdData(): OUT");
        return data;
    }


    /**
     * Builds the redirect after a copy operation from the request's target, type and copyMode
     * parameters. copyMode must be present. With no message and copyTo, it goes straight to the
     * manage metrics page and leaves the session cache alone. Otherwise the outcome is stored
     * under "pageErrorCache" with a Long.MAX_VALUE lifetime, so the next page can display it.
     */
    private static PageForward forwardToPage(
        PageInfo pageInfo,
        String updateSucceeded,
        String messageBoxHeader,
        String messageBoxText)
    {
    	HttpServletRequest request = pageInfo.getServletRequest();
    	HttpSession session = request.getSession();
    	ServletContext context = pageInfo.getServletContext();
    	DictionaryData cacheData = null;
    	String returnPageURL = "";
    	HashMap pageProperties = new HashMap(2);
        HashMap queryParameters = new HashMap(1);

        queryParameters.put("event", "doLoad");
        // The trailing slash joins the console servlet path to the relative UIX URL built below.
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) +
          "/";

    	//	Get target name, type and copy mode.
    	String currentTargetName =
    		request.getParameter("target");
    	String currentTargetType =
    		request.getParameter("type");
    	String copyMode =
    		request.getParameter("copyMode");

    	//	Set return page target name and type.
    	pageProperties.put("target", currentTargetName);
    	pageProperties.put("type", currentTargetType);

    	//	If there is no message to show and the mode is copy to.
    	if (messageBoxHeader == null &&
    		messageBoxText == null &&
    		copyMode.equals("copyTo"))
        {
    		//	Forward to manage metrics page.
            returnPageURL =
                consoleServletPath +
                URLUtil.getUixURL(request,
                                  pageInfo.getServletResponse(),
                                  context,
                                  "monitoring/manageMetrics",
                                  pageProperties,
                                  queryParameters);
            return new PageForward(returnPageURL, true);
        }
    	else
    	{
    		//	Get page error message data from cache.
    		//	If null, create data object to hold values.
    		cacheData = (DictionaryData) getCachedObject(context,
                                                         session,
                                                         "pageErrorCache");
            // An existing cache entry is reused, so keys set by earlier requests survive alongside
            // the new status.
            if (cacheData == null)
            {
                cacheData = new DictionaryData();
            }

    		//	Update cache with success/failure message.
    		cacheData.put("updateSucceeded", updateSucceeded);

    		// updateSucceeded must be non-null. Only "true" or "false" add message keys. Any other
    		// value stores just the flag.
    		if (updateSucceeded.equals("true"))
    		{
    			cacheData.put("updateMessage", messageBoxHeader);
    			cacheData.put("updateSucceededMessage", messageBoxText);
    		}
    		else if (updateSucceeded.equals("false"))
    		{
    			cacheData.put("updateMessage", messageBoxHeader);
    			cacheData.put("updateFailedMessage", messageBoxText);
    		}

            //	Update session cache.
            setCachedObject(context, session, "pageErrorCache",
                            cacheData,
                            Long.MAX_VALUE);
    	}

        //  If copy to, then return to manage metrics table.
        if (copyMode.equals("copyTo"))
        {
        	// copyTo returns to the manage metrics table and copyFrom to the edit thresholds page.
        	// Any other copyMode leaves the URL empty.
        	returnPageURL =
        		consoleServletPath +
        		URLUtil.getUixURL(request,
                              	  pageInfo.getServletResponse(),
                              	  context,
                                  "monitoring/manageMetrics",
                                  pageProperties,
                                  queryParameters);
        }
        else if (copyMode.equals("copyFrom"))
        {
        	returnPageURL =
        		consoleServletPath +
        		URLUtil.getUixURL(request,
                              	  pageInfo.getServletResponse(),
                              	  context,
                                  "monitoring/editMetricThresholds",
                                  pageProperties,
                                  queryParameters);
        }

        return new PageForward(returnPageURL, true);
    }


   /**
    * isValidTarget()
    * Procedure that determines if the user has privileges on the target selected.
    *
    * @param targetName    The target name
    * @param targetType    The target type
    * @param bajaContext   The base context
    * @return int
    */
   public static int isValidTarget(String           targetName,
                                    String           targetType,
                                    BajaContext      bajaContext)
   {
       if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.isValidTarget(): IN");

       // -1 is returned only if neither the call nor the error path assigns a value. In practice
       // one of them always does.
       int isValidTarget = -1;

       OracleConnection        conn     = null;
       OracleCallableStatement stmt     = null;
       Exception               ex       = null;
       ResultSet               result   = null;

       ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

       try
       {
           String query =
                 "begin emd_mntr_baseline.is_valid_target(?,?,?); " +
                 "end; ";


           conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
           stmt = (OracleCallableStatement) conn.prepareCall(query);

           stmt.clearParameters();
           stmt.setString(1,
              targetName);
           stmt.setString(2,
              targetType);
           stmt.registerOutParameter(3,
              java.sql.Types.NUMERIC);
           stmt.execute();

           // A SQL NULL result is read as 0.
           isValidTarget = stmt.getInt(3);

       } catch (SQLException e) {
           ex = e;
           m_log.error("Error while checking for target/privileges validity");
           m_log.error(e.getMessage(),
                       e);
           // On a database error this returns 3 instead of throwing. The exception is only logged.
           // Any other exception type propagates to the caller.
           isValidTarget = 3;
       }
       finally
       {
           JDBCUtil.close(stmt,
                          result);
       }

       if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.isValidTarget(): OUT");

       return(isValidTarget);
   }

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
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

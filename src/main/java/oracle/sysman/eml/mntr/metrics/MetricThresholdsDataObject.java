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
}

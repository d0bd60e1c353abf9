package oracle.sysman.eml.mntr.metrics;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdk.StringUtil;

public class MetricBaselinesDataObject 
    implements Constants
{

    /**
     * Returns one 22-column row for each non-dummy item, or null when the list is null or holds
     * only dummy rows. The array is sized before the loop, so a null item leaves one trailing slot
     * unfilled.
     */
    private static Object[][] getCachedThrDataObj(GenDataObjectList thrList)
    {
	m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): IN");
	if(thrList == null)
	    return (Object[][])null;
	int numDummyRows = getNumDummyRows(thrList);
	m_log.debug("numDummyRows: " + numDummyRows);
	int listLength = thrList.getLength();
	// For example, 10 items of which 3 are dummy rows give 7 rows.
	int result = listLength - numDummyRows;
	m_log.debug("result: " + result);
	if(result <= 0)
	    return (Object[][])null;
	// Columns 0-16 are set directly below. Key-part values go only to the columns listed in
	// METRIC_THR_DATA_OBJ_KEY_PART_IDX.
	Object thrDataObject[][] = new Object[result][22];
	int currentCount = 0;
	for(int i = 0; i < listLength; i++)
	{
	    DictionaryData rowData = (DictionaryData)thrList.getActualItem(i);
	    if(rowData == null)
		continue;
	    String dummyRowValue = (String)rowData.selectValue(null, "dr");
	    if(dummyRowValue != null && dummyRowValue.equals("true"))
	    {
		m_log.debug("dummy row found at index: " + i + ", so continuing ...");
		continue;
	    }
	    String metricName = (String)rowData.selectValue(null, "metricName");
	    String metricColumn = (String)rowData.selectValue(null, "metricColumn");
	    String metricType = (String)rowData.selectValue(null, "metricType");
	    String keyColumn = (String)rowData.selectValue(null, "kc");
	    String metricLabel = (String)rowData.selectValue(null, "ml");
	    String collName = (String)rowData.selectValue(null, "cn");
	    String keyValue = (String)rowData.selectValue(null, "kv");
	    String evalOrder = (String)rowData.selectValue(null, "eo");
	    String numOccurences = (String)rowData.selectValue(null, "no");
	    String warningThreshold = (String)rowData.selectValue(null, "wt");
	    String criticalThreshold = (String)rowData.selectValue(null, "ct");
	    String warningOperator = (String)rowData.selectValue(null, "ov");
	    String criticalOperator = (String)rowData.selectValue(null, "ov");
	    String metricGuid = (String)rowData.selectValue(null, "mg");
	    String targetGuid = (String)rowData.selectValue(null, "targetGuid");
	    String isChild = (String)rowData.selectValue(null, "ic");
	    String defaultKeyValueChildNodeValue = (String)rowData.selectValue(null, "dkc");
	    String numKeys = (String)rowData.selectValue(null, "nk");
	    if(metricName == null)
		metricName = "";
	    if(metricColumn == null)
		metricColumn = "";
	    if(metricType == null)
		metricType = "0";
	    if(keyColumn == null)
		keyColumn = "";
	    // A missing or blank collection name falls back to the metric name.
	    if(collName == null || collName.trim().length() == 0)
		collName = metricName;
	    if(keyValue == null)
		keyValue = "";
	    if(evalOrder == null)
		evalOrder = "";
	    if(numOccurences == null)
		numOccurences = "1";
	    if(warningThreshold == null)
		warningThreshold = "";
	    if(criticalThreshold == null)
		criticalThreshold = "";
	    if(warningOperator == null)
		warningOperator = "";
	    if(criticalOperator == null)
		criticalOperator = "";
	    if(metricGuid == null)
		metricGuid = "";
	    if(targetGuid == null)
		targetGuid = "";
	    if(isChild == null)
		isChild = "false";
	    if(defaultKeyValueChildNodeValue == null)
		defaultKeyValueChildNodeValue = "false";
	    if(metricLabel == null)
		metricLabel = "";
	    if(numKeys == null)
		numKeys = "0";
	    int metricTypeIntVal = 0;
	    int evalOrderIntVal = 0;
	    int warningOperatorIntVal = 0;
	    int criticalOperatorIntVal = 0;
	    int numOccIntVal = 1;
	    int numKeysIntVal = 0;
	    // A value that does not parse falls back to its default: 0 for most fields, 1 for the
	    // occurrence count, matching the string defaults above.
	    try
	    {
		metricTypeIntVal = Integer.parseInt(metricType);
	    }
	    catch(NumberFormatException e)
	    {
		metricTypeIntVal = 0;
	    }
	    try
	    {
		evalOrderIntVal = Integer.parseInt(evalOrder);
	    }
	    catch(NumberFormatException e)
	    {
		evalOrderIntVal = 0;
	    }
	    try
	    {
		warningOperatorIntVal = Integer.parseInt(warningOperator);
	    }
	    catch(NumberFormatException e)
	    {
		warningOperatorIntVal = 0;
	    }
	    try
	    {
		criticalOperatorIntVal = Integer.parseInt(criticalOperator);
	    }
	    catch(NumberFormatException e)
	    {
		criticalOperatorIntVal = 0;
	    }
	    try
	    {
		numOccIntVal = Integer.parseInt(numOccurences);
	    }
	    catch(NumberFormatException e)
	    {
		numOccIntVal = 1;
	    }
	    try
	    {
		numKeysIntVal = Integer.parseInt(numKeys);
	    }
	    catch(Exception e)
	    {
		numKeysIntVal = 0;
	    }
	    // Non-child rows and default-key child rows get a single space as key value. Single-key
	    // child rows use the label, or a space if it is blank. Composite-key child rows (nk of 2
	    // or more) keep the submitted kv.
	    if(isChild.equals("true"))
	    {
		if(defaultKeyValueChildNodeValue.equals("true"))
		    keyValue = " ";
		else
		if(numKeysIntVal < 2)
		{
		    keyValue = metricLabel;
		    if(keyValue.trim().length() == 0)
			keyValue = " ";
		}
	    } else
	    {
		keyValue = " ";
	    }
	    // Five key-part slots, all empty unless the composite branch fills them. numKeys must be
	    // at most 5 for that loop to stay inside the array.
	    String keyValues[] = new String[5];
	    for(int j = 0; j < 5; j++)
		keyValues[j] = "";

	    // composite keys: split the label into its separate key parts
	    if(isChild.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
	    {
		// Part numbers passed to getCompositeKeyPartValue are 1-based, and part j+1 of the
		// ";"-separated label lands in slot j.
		for(int j = 0; j < numKeysIntVal; j++)
		    keyValues[j] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabel, j + 1, ";");

	    }
	    m_log.debug((new StringBuffer("***** ")).append(evalOrder).append(" - ").append(collName).append(" - ").append(metricName).append(" - ").append(keyValue).append(" - ").append(metricLabel).append(" - ").append(metricColumn).append(" - ").append(metricTypeIntVal).append(" - ").append(keyColumn).append(" - ").append(evalOrderIntVal).append(" - ").append(numOccIntVal).append(" - ").append(warningThreshold).append(" - ").append(criticalThreshold).append(" - ").append(warningOperator).append(" - ").append(criticalOperator).append(" - ").append(isChild).append(" - ").append(defaultKeyValueChildNodeValue).append(" - ").append(metricGuid).append(" - ").append(targetGuid).append(" - ").append(numKeys).toString());
	    RAW metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
	    RAW targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
	    thrDataObject[currentCount][0] = metricName;
	    thrDataObject[currentCount][1] = metricColumn;
	    thrDataObject[currentCount][2] = new Integer(metricTypeIntVal);
	    thrDataObject[currentCount][3] = keyColumn;
	    thrDataObject[currentCount][4] = collName;
	    thrDataObject[currentCount][5] = keyValue;
	    thrDataObject[currentCount][6] = new Integer(evalOrderIntVal);
	    thrDataObject[currentCount][7] = new Integer(numOccIntVal);
	    thrDataObject[currentCount][8] = " ";
	    thrDataObject[currentCount][9] = warningThreshold;
	    thrDataObject[currentCount][10] = criticalThreshold;
	    thrDataObject[currentCount][11] = new Integer(warningOperatorIntVal);
	    thrDataObject[currentCount][12] = new Integer(criticalOperatorIntVal);
	    thrDataObject[currentCount][13] = new Integer(0);
	    thrDataObject[currentCount][14] = metricGuidRawValue;
	    thrDataObject[currentCount][15] = targetGuidRawValue;
	    thrDataObject[currentCount][16] = new Integer(numKeysIntVal);
	    // METRIC_THR_DATA_OBJ_KEY_PART_IDX must hold at least 5 column indices, each below 22.
	    for(int j = 0; j < 5; j++)
		thrDataObject[currentCount][MetricThresholdsDataObject.METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];

	    currentCount++;
	}

	m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): OUT");
	return thrDataObject;
    }

    /**
     * Merges the checkbox state of each editBaselineTable row into the per-page cache map. A
     * missing "selected" parameter means unchecked, and any value present means checked. Child
     * rows ignore their own checkbox.
     */
    private static void updateSelectBaselineMetricsCache(BajaContext bajaContext, Page page, PageEvent event)
    {
	PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
	if(dataSet == null || dataSet.getLength() == 0)
	{
	    m_log.debug("no baseline metrics data available ...");
	    return;
	}
	String cacheName = getSelectBaselineMetricsCacheName(page);
	m_log.debug("cacheName: " + cacheName);
	HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);
	if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
	{
	    m_log.debug("no baseline metrics cached, creating a new one ...");
	    selectBaselineMetMap = new HashMap();
	}
	m_log.debug("updating the select baseline metrics cache based on the values from the event parameters");
	for(int i = 0; i < dataSet.getLength(); i++)
	{
	    String metricGuidValue = event.getParameter((new StringBuffer("editBaselineTable:mg:")).append(i).toString());
	    String metricLabelValue = event.getParameter((new StringBuffer("editBaselineTable:ml:")).append(i).toString());
	    String isChildValue = event.getParameter((new StringBuffer("editBaselineTable:ic:")).append(i).toString());
	    String defaultKeyValueChildNodeValue = event.getParameter((new StringBuffer("editBaselineTable:dkc:")).append(i).toString());
	    String isSelectedValue = event.getParameter((new StringBuffer("editBaselineTable:selected:")).append(i).toString());
	    String keyValue = event.getParameter((new StringBuffer("editBaselineTable:kv:")).append(i).toString());
	    String numKeys = event.getParameter((new StringBuffer("editBaselineTable:nk:")).append(i).toString());
	    int numKeysIntVal = 0;
	    try
	    {
		numKeysIntVal = Integer.parseInt(numKeys);
	    }
	    catch(Exception e)
	    {
		numKeysIntVal = 0;
	    }
	    if(isSelectedValue == null)
		isSelectedValue = "false";
	    else
		isSelectedValue = "true";
	    // Every row must carry an ic parameter, and child rows a dkc parameter. If one is missing,
	    // equals throws NullPointerException.
	    if(isChildValue.equals("true"))
	    {
		if(defaultKeyValueChildNodeValue.equals("true"))
		{
		    keyValue = "";
		} else
		if(numKeysIntVal < 2)
		    keyValue = metricLabelValue;
	    } else
	    {
		keyValue = "";
	    }
	    // This "metricGuid:keyValue" key must be built exactly as in getNumRowsToIgnore, or cached
	    // selections will not be found there. Non-child rows and default-key child rows get an
	    // empty key value, so their key is the same "guid:" form used as parentKey below.
	    String key = (new StringBuffer(String.valueOf(metricGuidValue))).append(":").append(keyValue).toString();
	    // child rows take the selection state of their parent metric
	    if(isChildValue.equals("true"))
	    {
		// The parent entry is read from the map as it stands during this loop, so a parent row
		// must come before its children for this request's checkbox state to reach them. A parent
		// with no entry yet counts as selected.
		String parentKey = (new StringBuffer(String.valueOf(metricGuidValue))).append(":").append("").toString();
		String parentValue = (String)selectBaselineMetMap.get(parentKey);
		if(parentValue == null)
		    parentValue = "true";
		isSelectedValue = parentValue;
	    }
	    m_log.debug((new StringBuffer(String.valueOf(metricGuidValue))).append(":").append(keyValue).append(" -> selected property is: ").append(isSelectedValue).toString());
	    selectBaselineMetMap.put(key, isSelectedValue);
	}

	m_log.debug("set the updated select baseline metrics cache data back to cache");
	MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, selectBaselineMetMap, 0x7fffffffffffffffL);
    }

    /**
     * Only non-child rows are considered. Returns true if none of them has a "selected" parameter,
     * and also for an empty table.
     */
    private static boolean noMetricsSelected(PageEvent event)
    {
	PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
	if(dataSet == null || dataSet.getLength() == 0)
	{
	    m_log.debug("no baseline metrics data available ...");
	    m_log.debug("no metrics selected: true");
	    return true;
	}
	String isSelectedKey = "editBaselineTable:selected";
	String isChildKey = "editBaselineTable:ic";
	for(int i = 0; i < dataSet.getLength(); i++)
	{
	    String isSelectedValue = event.getParameter((new StringBuffer(String.valueOf(isSelectedKey))).append(":").append(i).toString());
	    String isChildValue = event.getParameter((new StringBuffer(String.valueOf(isChildKey))).append(":").append(i).toString());
	    if(isChildValue != null && isChildValue.equals("true"))
		continue;
	    if(isSelectedValue == null)
		isSelectedValue = "false";
	    else
		isSelectedValue = "true";
	    if(isSelectedValue.equals("true"))
	    {
		m_log.debug("no metrics selected: false");
		return false;
	    }
	}

	m_log.debug("no metrics selected: true");
	return true;
    }

    /**
     * Returns 1 for view mode, for edit on a first visit, and for an edit revisit whose date is
     * unchanged and whose warning and critical percentages are both 0 or less. Every other case
     * returns 0, including null mode, create mode, and a null baselineDate.
     */
    private static int getQueryMode(String mode, boolean isRevisit, String baselineDate, String baselineOrigDate, int baselineWarnPctIntVal, int baselineCritPctIntVal)
    {
	if(mode == null)
	    return 0;
	if(mode.equals("create"))
	    return 0;
	if(mode.equals("view"))
	    return 1;
	if(mode.equals("edit") && !isRevisit)
	    return 1;
	if(baselineDate == null)
	    return 0;
	if(baselineOrigDate == null)
	    baselineOrigDate = "";
	if(mode.equals("edit") && isRevisit)
	{
	    if(baselineDate.equals(baselineOrigDate) && baselineWarnPctIntVal <= 0 && baselineCritPctIntVal <= 0)
		return 1;
	    else
		return 0;
	} else
	{
	    return 0;
	}
    }

    /**
     * Counts rows to leave out: those cached as "false", plus dummy rows (dr is "true" or absent).
     * If there is no cache, or a key is not in it, the row counts as selected.
     */
    private static int getNumRowsToIgnore(BajaContext context, Page page, PageEvent event, int dataLength)
    {
	int count = 0;
	boolean selectBaselineMetCacheAvailable = true;
	String cacheName = getSelectBaselineMetricsCacheName(page);
	m_log.debug((new StringBuffer("cacheName: ")).append(cacheName).toString());
	HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(context, cacheName);
	if(selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
	    selectBaselineMetCacheAvailable = false;
	m_log.debug((new StringBuffer("selectBaselineMetCacheAvailable: ")).append(selectBaselineMetCacheAvailable).toString());
	for(int i = 0; i < dataLength; i++)
	{
	    String metricGuidValue = event.getParameter((new StringBuffer("editBaselineTable:mg:")).append(i).toString());
	    String metricLabelValue = event.getParameter((new StringBuffer("editBaselineTable:ml:")).append(i).toString());
	    String isChildValue = event.getParameter((new StringBuffer("editBaselineTable:ic:")).append(i).toString());
	    String defaultKeyValueChildNodeValue = event.getParameter((new StringBuffer("editBaselineTable:dkc:")).append(i).toString());
	    String dummyRowValue = event.getParameter((new StringBuffer("editBaselineTable:dr:")).append(i).toString());
	    String keyValue = event.getParameter((new StringBuffer("editBaselineTable:kv:")).append(i).toString());
	    String numKeys = event.getParameter((new StringBuffer("editBaselineTable:nk:")).append(i).toString());
	    int numKeysIntVal = 0;
	    try
	    {
		numKeysIntVal = Integer.parseInt(numKeys);
	    }
	    catch(Exception e)
	    {
		numKeysIntVal = 0;
	    }
	    if(isChildValue.equals("true"))
	    {
		if(defaultKeyValueChildNodeValue.equals("true"))
		{
		    keyValue = "";
		} else
		if(numKeysIntVal < 2)
		    keyValue = metricLabelValue;
	    } else
	    {
		keyValue = "";
	    }
	    String key = (new StringBuffer(String.valueOf(metricGuidValue))).append(":").append(keyValue).toString();
	    String isSelectedValue = "true";
	    if(selectBaselineMetCacheAvailable)
	    {
		isSelectedValue = (String)selectBaselineMetMap.get(key);
		if(isSelectedValue == null)
		    isSelectedValue = "true";
	    }
	    // A deselected dummy row is counted once, not twice.
	    if(isSelectedValue.equals("false"))
		count++;
	    else
	    if(dummyRowValue == null || dummyRowValue.equals("true"))
		count++;
	}

	return count;
    }

    /**
     * A row with no dr parameter counts as a dummy row here. The list overload below counts only
     * an explicit "true".
     */
    private static int getNumDummyRows(PageEvent event, int dataLength)
    {
	int count = 0;
	for(int i = 0; i < dataLength; i++)
	{
	    String key = (new StringBuffer("editBaselineTable:dr:")).append(i).toString();
	    String value = event.getParameter(key);
	    if(value == null || value.equals("true"))
		count++;
	}

	return count;
    }

    private static int getNumDummyRows(GenDataObjectList list)
    {
	if(list == null)
	    return 0;
	int count = 0;
	for(int i = 0; i < list.getLength(); i++)
	{
	    DictionaryData rowData = (DictionaryData)list.getActualItem(i);
	    if(rowData == null)
		continue;
	    String dummyRowValue = (String)rowData.selectValue(null, "dr");
	    if(dummyRowValue != null && dummyRowValue.equals("true"))
		count++;
	}

	return count;
    }

    private static void printBaselineData(Page page, PageEvent event, Object baselineDataObj[][])
    {
	StringBuffer buffer = null;
	if(baselineDataObj == null)
	    return;
	String mode = page.getProperty("mode");
	if(mode == null)
	{
	    m_log.debug("mode is empty for edit baseline page");
	    return;
	}
	if(mode.equals("create"))
	    m_log.debug("creating baseline ...");
	else
	if(mode.equals("edit"))
	    m_log.debug("editing baseline ...");
	m_log.debug((new StringBuffer("baseline name: ")).append(event.getParameter("baselineName")).toString());
	m_log.debug((new StringBuffer("baseline date: ")).append(event.getParameter("baselineDate")).toString());
	m_log.debug((new StringBuffer("baseline warn pct: ")).append(event.getParameter("baselineWarnPct")).toString());
	m_log.debug((new StringBuffer("baseline crit pct: ")).append(event.getParameter("baselineCritPct")).toString());
	m_log.debug((new StringBuffer("baseline active: ")).append(event.getParameter("activeCheckBox")).toString());
	m_log.debug("Printing baselineDataObj ...");
	for(int i = 0; i < baselineDataObj.length; i++)
	{
	    buffer = new StringBuffer();
	    // Only columns 0-14 are printed. Column 0 must hold a RAW, or the cast throws
	    // ClassCastException.
	    for(int j = 0; j < 15; j++)
		if(j == 0)
		    buffer.append((new StringBuffer(String.valueOf(((RAW)baselineDataObj[i][j]).stringValue()))).append(" - ").toString());
		else
		    buffer.append((new StringBuffer(String.valueOf(baselineDataObj[i][j]))).append(" - ").toString());

	    m_log.debug(buffer.toString());
	}

    }

    private static Date getProcessedDate(String dateStr, String dateFormat)
    {
	// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing,
	// and text after a matched prefix is ignored. Only a ParseException yields null.
	SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
	java.util.Date temp_date = null;
	try
	{
	    temp_date = sdf.parse(dateStr);
	}
	catch(ParseException e)
	{
	    return null;
	}
	Date bDate = new Date(temp_date.getTime());
	return bDate;
    }

    // strips a midnight time part; a "00:00:01" time is turned into " 00:00:00"
    private static String getProcessedDate(String dateStr)
    {
	if(dateStr == null || dateStr.trim().length() == 0)
	    return "";
	// The index - 1 also drops the separator before the time, so "D 00:00:00" becomes "D".
	int index = dateStr.indexOf("00:00:00");
	if(index != -1)
	    return dateStr.substring(0, index - 1);
	index = dateStr.indexOf("00:00:01");
	if(index != -1)
	{
	    String sub = dateStr.substring(0, index - 1);
	    return (new StringBuffer(String.valueOf(sub))).append(" 00:00:00").toString();
	} else
	{
	    return dateStr;
	}
    }

    private static String getBaselineDateAsStringValue(Timestamp bTimestamp, HttpServletRequest request)
    {
	if(bTimestamp == null)
	    return "";
	String processedDate = "";
	// Style 2 is DateFormat.MEDIUM, formatted in the client's locale.
	DateFormat dateFormat = DateFormat.getDateInstance(2, NLSUtil.getClientLocale(request));
	processedDate = dateFormat.format(bTimestamp);
	return processedDate;
    }

    private static String getBaselineDateAsStringValue(Timestamp bTimestamp)
    {
	if(bTimestamp == null)
	    return "";
	Calendar cal = Calendar.getInstance();
	cal.setTime(bTimestamp);
	// Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH (0-based) and YEAR, read in the default
	// time zone. The result is day-month-year with the day and month zero-padded and the year
	// unpadded. For example, day 7 of month index 2 gives "07-03-" followed by the year.
	int day = cal.get(5);
	int month = cal.get(2);
	int year = cal.get(1);
	String processedDay = "";
	if(day < 10)
	    processedDay = (new StringBuffer("0")).append(day).toString();
	else
	    processedDay = (new StringBuffer("")).append(day).toString();
	String processedMonth = "";
	// Turns the 0-based month into its two-digit 1-based form, so 0 gives "01" and 11 gives "12".
	if(month == 0)
	    processedMonth = "01";
	else
	if(month == 1)
	    processedMonth = "02";
	else
	if(month == 2)
	    processedMonth = "03";
	else
	if(month == 3)
	    processedMonth = "04";
	else
	if(month == 4)
	    processedMonth = "05";
	else
	if(month == 5)
	    processedMonth = "06";
	else
	if(month == 6)
	    processedMonth = "07";
	else
	if(month == 7)
	    processedMonth = "08";
	else
	if(month == 8)
	    processedMonth = "09";
	else
	if(month == 9)
	    processedMonth = "10";
	else
	if(month == 10)
	    processedMonth = "11";
	else
	if(month == 11)
	    processedMonth = "12";
	return (new StringBuffer(String.valueOf(processedDay))).append("-").append(processedMonth).append("-").append(year).toString();
    }

}

package oracle.sysman.eml.mntr.metrics;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class MetricBaselinesDataObject implements Constants
{
  private static NamedStringComparator m_nameComparator = null;
  private static TimestampComparator m_timestampComparator = null;
  private static NamedStringComparator m_activeComparator = null;
  
  /**
   * Builds the inline error entries for the baseline form fields and stores them under "errorData"
   * and "errorOccurred". A null data object is a no-op.
   */
  private static void getBaselineErrorData(RenderingContext renderingContext,
      DictionaryData data)
  {
    /*************************************
     * Adds the following to the data object:
     * "errorData"
     * "errorOccurred"
     *************************************/
    
    if (data == null)
    {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.
        getBajaContext(renderingContext);
    HttpServletRequest request = bajaContext.getServletRequest();
    
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);
    NLSUtil.getBundle(SDKUIMsg.class.getName(),
        request);
    
    // Keys and errorDataObj entries are paired by index, so both arrays must keep the same length
    // and order.
    String[] errorPropertyKeyArray = {
        "showEmptyBaselineNameError",
        "showEmptyBaselineDateError",
        "showEmptyBaselineHourError",
        "showEmptyBaselineWarnPctError",
        "showEmptyBaselineCritPctError",
        "showEmptyBaselineDataError"
    };
    // Sized for the six keys above; adding a key needs a matching entry here.
    ErrorData[] errorDataObj = new ErrorData[6];
    
    String errName = rb.getString("BASELINE_NAME");
    String errMsg = rb.getString("BASELINE_NAME_ERR_MSG");
    String errAction = rb.getString("BASELINE_NAME_ERR_ACTION");
    errorDataObj[0] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineNameAnchor",
        "baselinename",
        "baselineNameInlineMsg",
        errAction,
        "baselineNameMsgType");
    
    errName = rb.getString("BASELINE_DATE");
    errMsg = rb.getString("BASELINE_DATE_ERR_MSG");
    errAction = rb.getString("BASELINE_DATE_FORMAT_MSG");
    errorDataObj[1] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineDateAnchor",
        "baselinedate",
        "baselineDateInlineMsg",
        errAction,
        "baselineDateMsgType");
    
    errName = rb.getString("BASELINE_HOUR");
    errMsg = rb.getString("BASELINE_HOUR_ERR_MSG");
    errAction = rb.getString("BASELINE_HOUR_ERR_ACTION");
    errorDataObj[2] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineHourAnchor",
        "baselinehour",
        "baselineHourInlineMsg",
        errAction,
        "baselineHourMsgType");
    
    errName = rb.getString("BASELINE_WARN_PCT");
    errMsg = rb.getString("BASELINE_WARN_PCT_ERR_MSG");
    errAction = rb.getString("BASELINE_WARN_PCT_ERR_ACTION");
    errorDataObj[3] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineWarnPctAnchor",
        "baselinewarnpct",
        "baselineWarnPctInlineMsg",
        errAction,
        "baselineWarnPctMsgType");
    
    errName = rb.getString("BASELINE_CRIT_PCT");
    errMsg = rb.getString("BASELINE_CRIT_PCT_ERR_MSG");
    errAction = rb.getString("BASELINE_CRIT_PCT_ERR_ACTION");  
    errorDataObj[4] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineCritPctAnchor",
        "baselinecritpct",
        "baselineCritPctInlineMsg",
        errAction,
        "baselineCritPctMsgType");
    
    errName = rb.getString("BASELINE_EMPTY_DATA");
    errMsg = rb.getString("BASELINE_EMPTY_DATA_ERR_MSG");
    errAction = rb.getString("BASELINE_EMPTY_DATA_ERR_ACTION");
    errorDataObj[5] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineEmptyDataAnchor",
        "baselineemptydata",
        "baselineEmptyDataInlineMsg",
        errAction,
        "baselineEmptyDataMsgType");
    
    ErrorUtil.getErrorData(
      data,
      request,
      errorPropertyKeyArray,
      errorDataObj,
      "errorData", 
      "errorOccurred");
  }
  
  private static void getDuplicateBaselineErrorData(RenderingContext renderingContext,
      DictionaryData data)
  {
    /*************************************
     * Adds the following to the data object:
     * "errorData"
     * "errorOccurred"
     *************************************/
    
    if (data == null)
    {
      return;
    }
    
    BajaContext bajaContext = BajaRenderingContext.
        getBajaContext(renderingContext);
    HttpServletRequest request = bajaContext.getServletRequest();
    // The attribute name is the only key passed to ErrorUtil below, which pairs the duplicate-name
    // error with it.
    request.setAttribute("SHOW_DUP_BASELINE_ERROR", Boolean.TRUE);
    
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);
    
    String[] errorPropertyKeyArray = {
        "SHOW_DUP_BASELINE_ERROR"
    };
    // Reuses the baseline name field's anchor and message ids, so the duplicate error is shown at
    // the same place as the empty-name error.
    ErrorData[] errorDataObj = new ErrorData[1];
    
    String errName = rb.getString("BASELINE_NAME");
    String errMsg = rb.getString("DUPLICATE_BASELINE_NAME_ERR_MSG");
    String errAction = rb.getString("DUPLICATE_BASELINE_NAME_ERR_ACTION");
    errorDataObj[0] = new ErrorData(
        false,
        errName,
        errMsg,
        "baselineNameAnchor",
        "baselinename",
        "baselineNameInlineMsg",
        errAction,
        "baselineNameMsgType");
    
    ErrorUtil.getErrorData(
      data,
      request,
      errorPropertyKeyArray,
      errorDataObj,
      "errorData", 
      "errorOccurred");
  }
  
  private static String getBaselineViewUrl(RenderingContext renderingContext,
      String baselineName)
  {
    // A null name yields an empty link rather than a URL without a baseline.
    if (baselineName == null)
    {
      return "";
    }
    
    BajaContext bajaContext = BajaRenderingContext.
      getBajaContext(renderingContext);
    Page page = BajaRenderingContext.getPage(renderingContext);
    String name = page.getName();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("PAGE NAME = " + name);
    }
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    
    ArrayMap bMap = new ArrayMap(4);
    bMap.put("mode", "view");
    bMap.put("baselineName", baselineName);
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    // pageName is added only for these two pages; from any other page the view URL carries no
    // pageName.
    if (name.equals("monitoring/targetBaselines"))
    {
      bMap.put("pageName", "targetBaselines");
    }
    else if (name.equals("monitoring/copyMetricThresholdsFromBaseline"))
    {
      bMap.put("pageName", "copyMetricThresholdsFromBaseline");
    }
    
    String pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/baselineDefView");
    String pageDest = PageUtil.getDestination(
      pageName,
      bMap,
      eventParams);
    return pageDest;
  }
  
  private static String getTargetBaselineCreateButtonUrl(
      RenderingContext renderingContext)
  {
    BajaContext bajaContext = BajaRenderingContext.
      getBajaContext(renderingContext);
    Page page = BajaRenderingContext.getPage(renderingContext);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    
    // Create mode carries no baselineName, only the target identity from the current page.
    ArrayMap bMap = new ArrayMap(3);
    bMap.put("mode", "create");
    bMap.put("type", targetType);
    bMap.put("target", targetName);
    
    String pageName = BajaUtil.getServletContextPath(bajaContext,
      "monitoring/editBaseline");
    String pageDest = PageUtil.getDestination(
      pageName,
      bMap,
      eventParams);
    return pageDest;
  }
  
  private static String getTargetBaselineCancelButtonUrl(
      RenderingContext renderingContext)
    {
      BajaContext bajaContext = BajaRenderingContext.
        getBajaContext(renderingContext);
      Page page = BajaRenderingContext.getPage(renderingContext);
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
      
      // Cancel returns to the thresholds page for the same target with no mode.
      ArrayMap bMap = new ArrayMap(2);
      bMap.put("type", targetType);
      bMap.put("target", targetName);
      
      String pageName = BajaUtil.getServletContextPath(bajaContext,
        "monitoring/editMetricThresholds");
      String pageDest = PageUtil.getDestination(
        pageName,
        bMap,
        eventParams);
      return pageDest;
    }
  
  private static void addSortData(BajaContext bc, Page page, 
      DictionaryData data, GenDataObjectList genData)
  {    
    m_log.debug("MetricBaselinesDataObject.addSortData(): IN");
    m_log.debug("page.getName(): " + page.getName());
    
    HttpServletRequest request = bc.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);
    
    // The bundle lookup above already ran, so a null data or genData only skips the sort and
    // column output.
    if ((data == null) || (genData == null))
    {
        return;
    }
        
    // get the column header labels from the resource bundle
    String nameColumnLabel = rb.getString("NAME_COLHDR_LABEL");
    String dateColumnLabel = rb.getString("DATE_COLHDR_LABEL");
    String activeColumnLabel = rb.getString("ACTIVE_COLHDR_LABEL");
    
    // create comparators and column info objects
    m_nameComparator = new NamedStringComparator(
        "baselineName");
    m_timestampComparator = new TimestampComparator();
    m_activeComparator = new NamedStringComparator(
        "baselineActive");
    // The array order fixes the sort indices: 0 name, 1 date, 2 active. It must match what
    // getSortColumn returns.
    ColumnInfo[] columns =  new ColumnInfo[]{
      new ColumnInfo(
          nameColumnLabel,
          m_nameComparator,
          true),
      new ColumnInfo(
          dateColumnLabel,
          m_timestampComparator,
          true),
      new ColumnInfo(
          activeColumnLabel,
          m_activeComparator,
          true),
    };
    genData.setColumnInfo(columns);
    
    String sortValue = PageUtil.getDecodedProperty(page, "value");
    String sortState = PageUtil.getDecodedProperty(page, "state");        
    if (sortValue != null)
    {
        int column = getSortColumn(sortValue);
        // A state of exactly "ascending" sorts descending, and any other non-blank state sorts
        // ascending.
        boolean ascending = !getSortState(sortState);
        // With a blank or missing state, the one-argument sort is used and GenDataObjectList picks
        // the direction.
        if ((sortState == null) || "".equals(sortState.trim()))
        {
            genData.sort(column);
        }
        else
        {
            genData.sort(column, ascending);            				
        }
    }
    else
    {
        // default sort - sort on the first column (ascending)
        genData.sort(0, true);
    }
    
    // add the sorted column data to the data object
    data.put("column", genData.getColumnData());    
    m_log.debug("MetricBaselinesDataObject.addSortData(): OUT");
  }
  
  private static int getSortColumn(String sortValue)
  {
      int column = 0;
      // Covers null too, since Integer.parseInt(null) throws NumberFormatException. Any
      // unparseable value falls back to the name column. A numeric value is not range-checked
      // here.
      try { column = Integer.parseInt(sortValue); }
      catch (NumberFormatException nfe) { column = 0; }
      return column;
  }
  
  private static boolean getSortState(String sortState)
  {
      boolean ascending = false;
      // Anything other than the exact, case-sensitive "ascending" counts as false.
      if (sortState == null) return false;            
      if ("ascending".equals(sortState)) ascending = true;
      return ascending;
  }
  
  /**
   * Pads day and month of a day-month-year string split on "-".
   */
  private static String processBaselineDate(String baselineDate)
  {
    // pad the day and month to two digits
    StringTokenizer tokens;
    String dayValue = "", monthValue = "", yearValue = "";
    String tokenValue = "";
    int intVal = 0;
    
    // Expects at least three "-"-separated tokens; fewer makes nextElement throw
    // NoSuchElementException, which is not caught here. Since "-" is only a delimiter, no token
    // can carry a minus sign.
    tokens = new StringTokenizer(baselineDate, "-");
    tokenValue = (String)tokens.nextElement();
    try
    {
      intVal = Integer.parseInt(tokenValue);
      m_log.debug("day value: " + intVal);
      // Only values below 10 get a leading zero, so "5-3-2004" becomes "05-03-2004". A token that
      // does not parse as an int is kept exactly as typed.
      if (intVal < 10)
      {
        dayValue = "0" + intVal;
      }
      else
      {
        dayValue = "" + intVal;
      }
    }
    catch (Exception e)
    {
      dayValue = tokenValue;
    }
    
    tokenValue = (String)tokens.nextElement();
    try
    {
      intVal = Integer.parseInt(tokenValue);
      m_log.debug("month value: " + intVal);
      if (intVal < 10)
      {
        monthValue = "0" + intVal;
      }
      else
      {
        monthValue = "" + intVal;
      }
    }
    catch (Exception e)
    {
      monthValue = tokenValue;
    }
    
    tokenValue = (String)tokens.nextElement();
    // The year token is passed through unchanged and unpadded, and any tokens after the third are
    // dropped.
    yearValue = tokenValue;
    
    String processedDate = dayValue + "-" + monthValue + "-" + yearValue;
    m_log.debug("processed date: " + processedDate);
    return processedDate;
  }
  
  /**
   * Reads the date in the client locale's MEDIUM style and rewrites it as dd-MM-yyyy. This is the
   * same layout the single-argument overload pads toward.
   */
  private static String processBaselineDate(String baselineDate, 
      HttpServletRequest request)
  {
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
        NLSUtil.getClientLocale(request));
    String processedDate = "";
    try
    {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
      Date dateObj = df.parse(baselineDate);
      processedDate = sdf.format(dateObj);
    }
    catch (ParseException p)
    {
      // Unparseable input yields null, never the empty string, so callers must test for null.
      processedDate = null;
    }
    
    return processedDate;
  }
  
  private static void setupHelp(BajaContext bajaContext, Page page)
  {
    String helpID = "";
    String curPageName = page.getName();
    m_log.debug("setting help for page: " + curPageName);
    if (curPageName.equals("monitoring/targetBaselines"))
    {
      helpID = "alert_cs_use_baseline_page";
    }
    else if (curPageName.equals("monitoring/editBaseline"))
    {
      String mode = page.getProperty("mode");
      // A missing or blank mode on the edit page is treated as create.
      if ((mode == null) || (mode.trim().length() == 0))
      {
        mode = "create";
      }
      if (mode.equals("create"))
      {
        helpID = "alert_cs_create_baseline_page";
      }
      else
      {
        helpID = "alert_cs_edit_baseline_page";
      }
    }
    else if (curPageName.equals("monitoring/baselineDefView"))
    {
      helpID = "alert_cs_view_baseline_page";
    }
    else if (curPageName.equals("monitoring/editMetricThresholds"))
    {
      helpID = "alert_cs_edit_metric_thresholds_page";
    }
    // Pages not listed above get an empty help id.
    Help.setHelpTopic(bajaContext, helpID);
  }
}

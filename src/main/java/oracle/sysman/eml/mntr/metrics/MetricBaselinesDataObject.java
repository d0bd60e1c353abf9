/*
 * Serves the pages that list, create, edit, view, delete and apply metric baselines for one
 * monitored target. Event handlers read the posted form, validate it, record problems as request
 * attributes, and always finish through doLoad, which checks the required page properties and sets
 * help. Data providers read those same attributes and page properties, call stored procedures over
 * a ConnectionService connection, and turn cursor rows into GenDataObjectList rows of parent,
 * child and "all others" nodes. State is shared across requests through
 * MetricThresholdsDataObject's named cache, under names built from target name, type and baseline
 * name. Saves, deletes and cancels reset the entries they invalidate.
 */
package oracle.sysman.eml.mntr.metrics;
import java.util.Dictionary;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import java.text.MessageFormat;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.resources.MntrResourceBundle;
import java.sql.ResultSet;
import java.sql.Timestamp;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.util.HashMap;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sql.RAW;
import oracle.sysman.util.jdk.StringUtil;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import java.util.Date;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;

/**
 * Every member is static, so the three comparator fields and the lazily set Class fields are
 * shared by all requests and all threads that run these handlers.
 */
public class MetricBaselinesDataObject implements Constants
{

    /**
     * Common exit of every handler here. It picks the page properties that must be present for the
     * page name; when PageUtil.checkParams reports one missing, it swaps in an "error" page whose
     * data provider is the collected message list. Example: editBaseline needs target, type and
     * mode, so a page built without mode ends on the error page instead.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent pageevent)
    {
        EventResult eventresult = null;

        String requiredParams[] = null;
        m_log.debug("page: " + page.getName());

        String curPageName = page.getName();
        if(curPageName.equals("monitoring/targetBaselines") ||
                curPageName.equals("monitoring/editBaselines"))
        {
            requiredParams = new String[] { "target", "type" };
        } else if(curPageName.equals("monitoring/editBaseline"))
        {
            requiredParams = new String[]
            {
                "target", "type", "mode"
            };
        } else if(curPageName.equals("monitoring/baselineDefView"))
        {
            requiredParams = new String[]
            {
                "target", "type", "baselineName", "mode"
            };
        } else
        {
            // Default for every other page name that reaches doLoad from this class, such as
            // editMetricThresholds, baselineDelConfirm and copyMetricThresholdsFromBaseline, which
            // need only target and type.
            requiredParams = new String[] { "target", "type" };
        }

        MessageData msgData = new MessageData();
        // checkParams returns true when any listed property is missing and fills msgData with the
        // messages the error page shows.
        boolean error = PageUtil.checkParams(page, requiredParams, msgData);
        if(error)
        {
            // The error page replaces the requested page entirely, so none of the requested page's
            // data providers run on this request.
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            eventresult = errResult;
        } else
        {
            // On success the same page object is returned after setupHelp chooses a help topic
            // from its name and mode and PageUtil decodes its properties.
            setupHelp(context, page);
            PageUtil.decodePageProperties(page);
            eventresult = new EventResult(page);
        }

        return eventresult;
    }

    /**
     * Handles a sort click on the target baselines table. When the table is cached, the cached
     * list is sorted in place and moved back to its first row; otherwise the column and state are
     * stored as page properties so addSortData applies them when getTargetBaselinesData next
     * builds the table. getTargetBaselinesData caches only tables longer than one block, so short
     * tables always take the second path.
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent pageevent) throws Throwable
    {

        m_log.debug("MetricBaselinesDataObject.doSort(): IN");

        DictionaryData cacheData = null;
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);

        // value carries the column index as text and state the direction currently shown;
        // getSortColumn turns a missing or non-numeric value into column 0.
        String colValue = pageevent.getParameter("value");
        String colState = pageevent.getParameter("state");

        // The cached entry is the whole DictionaryData built by getTargetBaselinesData, so sorting
        // its row list changes what the next render returns straight from cache.
        cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);

        if(cacheData != null)
        {
            m_log.debug("Cached data for target baselines table found. Sorting based on cached data ...");

            int whichCol = getSortColumn(colValue);
            // The direction is inverted: getSortState is true only for "ascending", so a column
            // shown ascending is re-sorted descending, and any other non-empty state sorts
            // ascending.
            boolean colStateBool = !getSortState(colState);
            //      sort data
            GenDataObjectList dataList = (GenDataObjectList)cacheData.selectValue(null, "row");
            // With no state at all the list's one-argument sort picks the order, the same rule
            // addSortData follows.
            if(colState != null && !"".equals(colState.trim()))
            {
                dataList.sort(whichCol, colStateBool);
            } else
            {
                dataList.sort(whichCol);
            }

            //      get the new data
            dataList.setStart(0);
            // After a sort the view returns to the first row; value is the 1-based start read by
            // the navigation control, so it becomes "1".
            cacheData.put("value", (new StringBuffer(""))
                    .append(dataList.getStart() + 1).toString());
            // column is refreshed so the table header reflects the new sort column and direction.
            cacheData.put("column", dataList.getColumnData());
        } else
        {
            m_log.debug("Cached data for target baselines table not found. Setting values to page property ...");

            // Without a cache the sort survives only in these two properties, which addSortData
            // reads with PageUtil.getDecodedProperty on the next data request.
            page.setProperty("value", colValue);
            page.setProperty("state", colState);
        }

        m_log.debug("page: " + page);

        m_log.debug("MetricBaselinesDataObject.doSort(): OUT");
        // The incoming page is reloaded, so in the uncached case the properties set above travel
        // with it.
        return doLoad(context, page, pageevent);
    }

    /**
     * Handles a navigation click on the cached target baselines table by moving the cached list to
     * the chosen block and refreshing the range keys the navigation control reads. Nothing changes
     * when no cache exists or when value is not positive; a non-numeric value makes parseInt
     * throw.
     */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent pageevent) throws Throwable
    {
        m_log.debug("MetricBaselinesDataObject.doGoto");
        m_log.debug("page: " + page);
        EventResult eventresult = null;
        // value is 1-based, so a value of 11 moves the list start to index 10.
        int start = Integer.parseInt(pageevent.getParameter("value"));
        m_log.debug("start: " + start);
        //    get private cache data
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        DictionaryData cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);

        if(cacheData != null)
        {
            GenDataObjectList dataList = (GenDataObjectList)cacheData.selectValue(null, "row");
            // A start of zero or less leaves the current block in place.
            if(dataList != null && start > 0)
            {
                m_log.debug("list.getBlockSize(): " + dataList.getBlockSize());
                m_log.debug("list.getMax(): " + dataList.getMax());
                m_log.debug("list.getStart(): " + dataList.getStart());
                dataList.setStart(start - 1);
                // blockSize, minValue, maxValue and value use the same keys getTargetBaselinesData
                // writes when it first caches the table, so both paths feed one control.
                cacheData.put("blockSize", (new StringBuffer(""))
                        .append(dataList.getBlockSize()).toString());
                cacheData.put("minValue", "1");
                cacheData.put("maxValue", (new StringBuffer(""))
                        .append(dataList.getMax()).toString());
                cacheData.put("value", (new StringBuffer(""))
                        .append(dataList.getStart() + 1).toString());
            }
        }
        // The response reloads the same page; its render finds the moved list through
        // getTargetBaselinesData's cache lookup.
        return doLoad(context, page, pageevent);
    }

    /**
     * Rebuilds the edit baseline page from the posted form without saving anything. It stores the
     * current metric selection, runs the same field checks as saveBaseline and sets the same
     * request error flags, copies the entered values into page properties, and marks the page
     * revisited. That mark makes getBaselineData query with the entered date and percentages
     * instead of treating the render as a first visit.
     */
    public static EventResult getBaselines(BajaContext context, Page page, PageEvent pageevent)
    {

        m_log.debug("MetricBaselinesDataObject.getBaselines(): IN");
        EventResult eventresult = null;

        // The duplicate name flag is dropped from the property dictionary handed to the new page,
        // so an earlier duplicate name error is not shown again on this render.
        Dictionary tempDict = page.getProperties();
        if(tempDict.get("SHOW_DUP_BASELINE_ERROR") != null)
        {
            tempDict.remove("SHOW_DUP_BASELINE_ERROR");
        }
        // The new editBaseline page is built over the current property dictionary, so target, type
        // and mode carry over to it.
        Page editPage = new Page("monitoring/editBaseline", tempDict);

        String baselineName = "";
        String baselineDate = "";
        String hourTypeChoice = "";
        String hourRadioButton = "0";
        String baselineHour = "";
        String baselineOrigDate = "";
        String baselineWarnPct = "";
        String baselineCritPct = "";
        String revisitProp = "";
        boolean doRevisit = false;

        // Saves which metric rows were checked before the page is rebuilt, because
        // getRepBaselineData reads each row's isSelected state back from that cache.
        updateSelectBaselineMetricsCache(context, page, pageevent);

        String mode = page.getProperty("mode");
        m_log.debug("mode: " + mode);
        if(mode == null || mode.trim().length() == 0)
        {
            // An empty mode means the page itself was built wrongly rather than bad user input, so
            // the request fails outright.
            throw new RuntimeException("mode is empty for edit baseline page");
        } else
        {
            baselineName = pageevent.getParameter("baselineName");
            baselineDate = pageevent.getParameter("baselineDate");
            hourTypeChoice = pageevent.getParameter("hourTypeChoice");
            hourRadioButton = pageevent.getParameter("hourRadioButton");
            baselineOrigDate = pageevent.getParameter("baselineOrigDate");
            baselineWarnPct = pageevent.getParameter("baselineWarnPct");
            baselineCritPct = pageevent.getParameter("baselineCritPct");
            revisitProp = pageevent.getParameter("revisit");

            // Only create mode defaults a missing name; the empty default lets the trim check
            // below flag it instead of failing on null.
            if(mode.equals("create") && baselineName == null)
            {
                baselineName = "";
            }
            if(baselineDate == null)
            {
                baselineDate = "";
            }
            if(hourTypeChoice == null)
            {
                hourTypeChoice = "";
            } else
            {
                hourTypeChoice = hourTypeChoice.trim();
            }
            if(baselineOrigDate == null)
            {
                baselineOrigDate = "";
            }
            if(baselineWarnPct == null)
            {
                baselineWarnPct = "";
            } else
            {
                baselineWarnPct = baselineWarnPct.trim();
            }
            if(baselineCritPct == null)
            {
                baselineCritPct = "";
            } else
            {
                baselineCritPct = baselineCritPct.trim();
            }

            // Converts the 1 to 12 hour and the AM/PM radio value to a 0 to 23 hour string; an
            // empty hour stays empty and an hour outside 1 to 12 throws. Example: 12 with AM gives
            // "0", 3 with PM gives "15".
            baselineHour = getBaselineHour(hourTypeChoice, hourRadioButton);
            m_log.debug("baselineName: " + baselineName);
            m_log.debug("baselineDate: " + baselineDate);
            m_log.debug("baselineHourValue: " + hourTypeChoice);
            m_log.debug("baselineHourAmPm: " + hourRadioButton);
            m_log.debug("baselineHour: " + baselineHour);
            m_log.debug("baselineOrigDate: " + baselineOrigDate);
            m_log.debug("baselineWarnPct: " + baselineWarnPct);
            m_log.debug("baselineCritPct: " + baselineCritPct);
            m_log.debug("revisitProp: " + revisitProp);

            if(revisitProp != null && revisitProp.trim().equals("true"))
            {
                doRevisit = true;
            }

            //    validate user input
            HttpServletRequest httpServletRequest = context.getServletRequest();
            m_log.debug("Checking for the baseline error properties to be set to http servlet request ...");
            // These checks only set request attributes; unlike saveBaseline this method never
            // stops on them and always rebuilds the form.
            if(mode.equals("create") && baselineName.trim().length() == 0)
            {
                m_log.debug("Setting the empty baseline name error property to http servlet request ...");
                baselineName = "";
                httpServletRequest.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
            }

            // The date check applies in every mode; the text must parse as the client locale's
            // medium date, so the empty default for a missing date also counts as an error.
            if(hasBaselineDateErrorOccurred(baselineDate, httpServletRequest))
            {
                m_log.debug("Setting the empty baseline date error property to http servlet request ...");
                httpServletRequest.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
            }

            // Percentages may be left blank, but a non-blank value must be a non-negative integer.
            if(hasBaselineWarnPctErrorOccurred(baselineWarnPct))
            {
                m_log.debug("Setting the empty baseline warning percentage error property to http servlet request ...");
                httpServletRequest.setAttribute("showEmptyBaselineWarnPctError", Boolean.TRUE);
            }

            if(hasBaselineCritPctErrorOccurred(baselineCritPct))
            {
                m_log.debug("Setting the empty baseline critical percentage error property to http servlet request ...");
                httpServletRequest.setAttribute("showEmptyBaselineCritPctError", Boolean.TRUE);
            }

            // These properties are what getBaselineData reads back on the next render, while the
            // request attributes set above make it draw the error block.
            editPage.setProperty("baselineName", baselineName);
            editPage.setProperty("baselineDate", baselineDate);
            editPage.setProperty("baselineHour", baselineHour);
            // Only edit mode keeps the original date, which getBaselineData converts and hands to
            // getQueryMode for its unchanged-date test.
            if(mode.equals("edit"))
            {
                m_log.debug((new StringBuffer("Setting baselineOrigDate to: ")).append(baselineOrigDate).toString());
                editPage.setProperty("baselineOrigDate", baselineOrigDate);
            }
            editPage.setProperty("baselineWarnPct", baselineWarnPct);
            editPage.setProperty("baselineCritPct", baselineCritPct);
            // Marking revisit makes getBaselineData treat the render as a repeat, so create mode
            // queries the entered date and a revisited edit may recompute rather than reread the
            // stored baseline.
            editPage.setProperty("revisit", "true");

            m_log.debug("MetricBaselinesDataObject.getBaselines(): OUT");
            // The rebuilt page, not the incoming one, is loaded, so doLoad checks that it still
            // carries target, type and mode.
            return doLoad(context, editPage, pageevent);
        }
    }

    /**
     * Width of each row of the object array sent to the edit_baseline procedure;
     * getBaselineDataObj allocates rows of the same width, 15, and fills them by the indexes
     * below.
     */
    private static final int BASELINE_DATA_OBJ_LENGTH = 15;

    // fields indexes for the baseline data object
    private static final int BASELINE_DATA_OBJ_METRIC_GUID_IDX = 0;
    /**
     * Index layout as getBaselineDataObj fills it: 0 the metric GUID as a RAW, 1 the key value, 2
     * to 4 average, minimum and maximum, 5 and 7 the operators, 6 and 8 the warning and critical
     * thresholds, 9 the key count.
     */
    private static final int BASELINE_DATA_OBJ_KEY_VALUE_IDX = 1;
    private static final int BASELINE_DATA_OBJ_VALUE_AVG_IDX = 2;
    private static final int BASELINE_DATA_OBJ_VALUE_MIN_IDX = 3;
    private static final int BASELINE_DATA_OBJ_VALUE_MAX_IDX = 4;
    private static final int BASELINE_DATA_OBJ_WARN_OP_IDX = 5;
    private static final int BASELINE_DATA_OBJ_WARN_THR_IDX = 6;
    private static final int BASELINE_DATA_OBJ_CRIT_OP_IDX = 7;
    private static final int BASELINE_DATA_OBJ_CRIT_THR_IDX = 8;
    private static final int BASELINE_DATA_OBJ_NUM_KEYS_IDX = 9;
    /**
     * Positions 10 to 14 hold up to five composite key parts, filled in part order; unused parts
     * hold empty strings.
     */
    private static final int BASELINE_DATA_OBJ_KEY_PART_IDX[] =
    { 10, 11, 12, 13, 14 };

    // comparator values
    private static final int COMPARATOR_GT_KEY = 0;
    /**
     * Same values addRowData compares warning operators with: 0 raises computed thresholds above
     * the maximum, 2 lowers them below the minimum.
     */
    private static final int COMPARATOR_LT_KEY = 2;

    /**
     * Database error numbers read with SQLException.getErrorCode: the first sends a create back to
     * the form with a duplicate name error, the second becomes a baseline-not-found message.
     */
    private static final int DUPLICATE_BASELINE_NAME_ERR_CODE = 20234;
    private static final int BASELINE_DOES_NOT_EXIST_ERR_CODE = 20235;

    /**
     * Both are -1, the value addRowData treats as an unavailable minimum or maximum and as an
     * unset threshold.
     */
    private static final int IGNORE_VALUE_KEY = -1;
    private static final int DATA_NOT_AVAILABLE_KEY = -1;

    /**
     * USE_BASELINE_NAME and HOUR_ROLLUP_MODE share the value 1 that getQueryMode returns for
     * rereading a stored baseline and getBaselineData sends as rollupMode when an hour is chosen;
     * the others mirror the value 0.
     */
    private static final int USE_DATE_KEY = 0;
    private static final int USE_BASELINE_NAME_KEY = 1;
    private static final int DAY_ROLLUP_MODE_KEY = 0;
    private static final int HOUR_ROLLUP_MODE_KEY = 1;

    /**
     * Static and shared by every request: addSortData replaces all three each time it runs, so
     * they hold only the comparators built most recently.
     */
    private static NamedStringComparator m_nameComparator =
        null;
    private static TimestampComparator m_timestampComparator =
        null;
    private static NamedStringComparator m_activeComparator =
        null;

    /**
     * Filled lazily with the Class object on first use; the null check beside each use loads it
     * through class$ only once.
     */
    static Class class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject;
    /**
     * Logger named after this class, obtained once when the class loads; all debug and error
     * output in this class goes through it.
     */
    private static final Category m_log =
        Category.getInstance(
                (class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject == null ? (class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject = class$("oracle.sysman.eml.mntr.metrics.MetricBaselinesDataObject")) : class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject));
    /**
     * Lazily filled Class objects whose getName() results are the bundle and service names passed
     * to NLSUtil.getBundle and ServiceUtil.getService.
     */
    static Class class$oracle$sysman$resources$MntrResourceBundle;
    static Class class$oracle$sysman$resources$CommonResourceBundle;
    static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;
    static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;
    
  /**
   * Called when the OK button is clicked on the edit baseline or create baseline page.
   * This method will validate the input form data. Then check whether a baseline name
   * exists for create baseline, and in edit baseline mode, update the baseline.
   */
  public static EventResult saveBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): IN");
    EventResult result = null;
  
    HttpServletRequest request = context.getServletRequest();
    // Loads the monitoring message bundle for the request's locale; the Class field is filled on
    // first use.
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);  
  
  
    // newPage starts as the incoming page and is replaced on each outcome branch below.
    Page newPage = page;
      
    String baselineName="";
    String baselineDate="";
    String baselineHourValue="";
    String baselineHourAmPm="0";
    String baselineHour="";
    String baselineOrigDate="";
    String baselineWarnPct="";
    String baselineCritPct="";
       
    // Target and type come from the page while the form values come from the event; both are
    // needed to build whichever page comes next.
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");
  
    m_log.debug("mode: " + mode);
  
    // An empty mode throws instead of returning an error page, the same rule getBaselines follows.
    if (mode == null || mode.trim().length()==0 )
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }     
    else
    {
      // Any form field may be absent from the event; each is defaulted to empty below except the
      // name in edit mode.
      baselineName = event.getParameter("baselineName");
      baselineDate = event.getParameter("baselineDate");
      baselineHourValue = event.getParameter("hourTypeChoice");
      baselineHourAmPm = event.getParameter("hourRadioButton");
      baselineOrigDate =  event.getParameter("baselineOrigDate");
      baselineWarnPct =  event.getParameter("baselineWarnPct");
      baselineCritPct =  event.getParameter("baselineCritPct");
        
      if (mode.equals("create") && baselineName == null)
        baselineName = "";
  
      if (baselineDate == null)
        baselineDate = "";
  
      if (baselineHourValue == null)
        baselineHourValue = "";
      else 
        baselineHourValue=baselineHourValue.trim();
  
      if (baselineOrigDate == null)
        baselineOrigDate = "";
        
      if (baselineWarnPct== null)
        baselineWarnPct= "";
      else
        baselineWarnPct = baselineWarnPct.trim();
  
      if (baselineCritPct== null)
        baselineCritPct= "";
      else
        baselineCritPct = baselineCritPct.trim();
  
  
      // Same conversion as getBaselines: 11 with PM gives "23", 12 with AM gives "0", and a blank
      // hour stays blank.
      baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
        
      m_log.debug("baselineName: " + baselineName);
      m_log.debug("baselineDate: " + baselineDate);
      m_log.debug("baselineHourValue: " + baselineHourValue);
      m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
      m_log.debug("baselineHour: " + baselineHour);
      m_log.debug("baselineOrigDate: " + baselineOrigDate);
      m_log.debug("baselineWarnPct: " + baselineWarnPct);
      m_log.debug("baselineCritPct: " + baselineCritPct);
        
        
      HttpServletRequest req = context.getServletRequest();
      // errorOccurred gathers every failed check, so all the problems are flagged together before
      // the form is redrawn.
      boolean errorOccurred = false;
      m_log.debug("Setting the baseline error properties to http servlet request ...");
  
      // The name is checked only when creating; a blank name is reset to empty so the form redraws
      // an empty field.
      if (mode.equals("create"))
      {
        if (baselineName.trim().length() == 0)
        {
          m_log.debug("Setting the empty baseline name error property to http servlet request ...");
          baselineName = "";
          req.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
          errorOccurred = true;
        }
      }
  
  
      if (hasBaselineDateErrorOccurred( baselineDate, req))
      {
        m_log.debug("Setting the empty baseline date error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
        errorOccurred = true;
      }
       
        
      if (hasBaselineWarnPctErrorOccurred (baselineWarnPct))
      {
        m_log.debug("Setting the empty baseline warning percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineWarnPctError", Boolean.TRUE);
        errorOccurred = true;
      }
  
  
      if (hasBaselineCritPctErrorOccurred (baselineCritPct))
      {
        m_log.debug("Setting the empty baseline critical percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineCritPctError", Boolean.TRUE);
        errorOccurred = true;
      }
  
  
      // Table rows are checked only after the field checks pass, so a missing row set is reported
      // on its own rather than next to field errors.
      if (!errorOccurred)
      {
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
        // The form must post at least one editBaselineTable row and at least one checked parent
        // row; noMetricsSelected ignores child rows.
        if (dataSet  == null  || dataSet.getLength()==0 || noMetricsSelected(event))
        {
          m_log.debug("no data to update or no metrics selected ...");
          m_log.debug("Setting the empty baseline data to http servlet request ...");
          req.setAttribute("showEmptyBaselineDataError", Boolean.TRUE);
          errorOccurred = true;
        }      
      }
        
        
      // error(s) found in input, reload the page properties
      if (errorOccurred)
      {
        // Writes the entered values back to the same page and marks it revisited, so
        // getBaselineData redraws them with the error block driven by the request attributes.
        newPage.setProperty("baselineName", baselineName);      
        newPage.setProperty("baselineDate", baselineDate);
        newPage.setProperty("baselineHour", baselineHour);
        if (mode.equals("edit"))
        {
          m_log.debug("Setting baselineOrigDate to: " + baselineOrigDate);
          newPage.setProperty("baselineOrigDate", baselineOrigDate);
        }
  
        newPage.setProperty("baselineWarnPct", baselineWarnPct);      
        newPage.setProperty("baselineCritPct", baselineCritPct);      
        newPage.setProperty("revisit", "true");
        m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
        return doLoad(context, newPage, event);
      }
  
      // when code reaches here, it means there is no error in input
      m_log.debug("Saving the baseline data ...");
  
      // Read before saving because saveBaselineData also branches on the event name to decide
      // whether to rebuild the per-baseline threshold cache.
      String eventName = event.getName();
      m_log.debug("event name: " + eventName);
  
      // saveBaselineData returns the exception instead of throwing it, so this method can map the
      // database error code to a message.
      Exception ex = saveBaselineData(context, page, event);
      String cacheName = getSelectBaselineMetricsCacheName(page);
      m_log.debug("cacheName: " + cacheName);
      // The selection cache is cleared whether or not the save succeeded, so the next form starts
      // with every metric selected.
      MetricThresholdsDataObject.resetCachedObject(context, cacheName); 
        
      if (ex == null)
      {
        m_log.debug("no exception occurred in save baseline data ...");
        // Only a successful save clears the cached baselines list, so the list page queries again
        // and shows the new or changed baseline.
        cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);   
        // The "Save" event returns to the target baselines page. Any other event name opens the
        // edit thresholds page with the saved baseline.
        if (eventName.equals("Save"))
        {
          newPage = new Page("monitoring/targetBaselines");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
  
          m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
          return doLoad(context, newPage, event);
        }
        else
        {
          // Any other event continues to threshold editing with the saved baseline named on the
          // page; only target, type and baseline name are carried over.
          newPage = new Page("monitoring/editMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("baselineName", baselineName);
  
          // Request attributes carry the outcome text to the next render, since the page built
          // here holds only target, type and baseline name.
          request.setAttribute("updateSucceeded", "true");
          request.setAttribute("updateMessage", rb.getString("USE_BASELINE"));
          request.setAttribute("updateSucceededMessage", rb.getString("USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG"));
          m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
          return doLoad(context, newPage, event);
  
        }
      }
      else
      {
        m_log.debug("an exception occurred in save baseline data ...");
        // The headline text depends only on mode; the detail text below depends on the error code.
        String updateMsgValue = rb.getString("BASELINE_CREATE_ERR_MSG");
        if (mode.equals("edit"))
          updateMsgValue = rb.getString("BASELINE_EDIT_ERR_MSG");
  
  
        String updateFailedMsg = "";
        int sqlCode = 0;
        // A duplicate name gives a detail text only in create mode and a missing baseline only in
        // edit mode; in the other mode the detail stays empty.
        if (ex instanceof SQLException) 
        {
          // getErrorCode yields the database error number, compared with the inline-explained
          // codes and the two constants.
          sqlCode = ((SQLException)ex).getErrorCode();
          m_log.debug("sqlCode: " +  sqlCode);
          if (sqlCode == 20206 /*Pl/Sql contraints code, target does not exist*/)
            updateFailedMsg= rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
          else if (sqlCode == 20303 /* pl/sql constraint code for no privilege */)
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          // database unique constraint violation, duplicate baseline name
          else if (sqlCode == DUPLICATE_BASELINE_NAME_ERR_CODE )
          { // in create, duplicate baseline name
            if (mode.equals("create"))
              updateFailedMsg = rb.getString("DUPLICATE_BASELINE_NAME_ERROR_MSG");
          }
          // database constraint violation, baseline does not exist in edit mode
          else if (sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE )
          {
            if (mode.equals("edit"))
              updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG") + ": " + baselineName;
          }
          else
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
        }
        else
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
  
        // A duplicate name on create goes back to the form rather than to a list page, so the user
        // can choose another name.
        if (sqlCode == DUPLICATE_BASELINE_NAME_ERR_CODE)
        {
          if (mode.equals("create"))
          {/* duplicate baseline name error, back to edit baseline page to let user correct this error.*/
            // A fresh editBaseline page; doLoad will require target, type and mode, all of which
            // are copied from the old page below.
            newPage = new Page("monitoring/editBaseline");
  
            Dictionary props = page.getProperties();
            Enumeration keys = props.keys();
            // Every property value is cast to String, so the page properties are expected to hold
            // only strings; the duplicate flag set afterwards is read by getBaselineData.
            while (keys!=null && keys.hasMoreElements())
            {
              String pagePropKey = (String) keys.nextElement();
              String pagePropValue = (String) props.get(pagePropKey);
              newPage.setProperty(pagePropKey, pagePropValue);
            }
  
            newPage.setProperty("SHOW_DUP_BASELINE_ERROR", "true");
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
        }
        else
        {
          // Any other failure goes to the page a success would have reached, with updateSucceeded
          // "false" and both texts, which getTargetBaselinesData shows as an exception block.
          if (eventName.equals("Save"))
          {
            newPage = new Page("monitoring/targetBaselines");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
  
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
          else
          {
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            newPage.setProperty("baselineName", baselineName);
  
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
  
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
        }
      }
    }
  
    // Reached on a duplicate code in edit mode. The current page object is reloaded.
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  

  /**
   * Cancels saving a baseline and goes back to the target baselines page.
   */
  public static EventResult cancelSaveBaseline(BajaContext context, Page page, PageEvent event) {
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): IN");
  
    Page newPage = page;
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
  
    // Clearing the selection cache means a later create or edit starts with all metrics selected
    // again.
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    MetricThresholdsDataObject.resetCachedObject(context, cacheName); 
    
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // go back to target baselines page
    newPage = new Page("monitoring/targetBaselines");
    // Only target and type are carried over; the cached baselines list is left as it is, since no
    // database call was made.
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
  
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * cancel the copy thresholds from baseline
   */
  public static EventResult cancelCopyThresholdsFromBaseline(BajaContext context, Page page, PageEvent event) {
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    context.getServletRequest();
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // go back to edit metric thresholds page
    newPage = new Page("monitoring/editMetricThresholds");
    // Returns to threshold editing with only target and type, so no baseline name reaches that
    // page.
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
  
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when a baseline is chosen for viewing on the target baselines page.
   * This initiates viewing of the selected baseline.
   */
  public static EventResult viewBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): IN");
  
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    Page newPage = page;
      
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // The table posts the selected row index in tgtBaselineTable:selected, and each row's name
    // under that key plus the index, e.g. index 2 is read from tgtBaselineTable:baselineName:2.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
    String pageName = event.getParameter("pageName");
    System.out.println("in view baseline event, pageName = " + pageName);
  
  
    // A missing name means no row was selected or the index matched no row; the request fails
    // instead of showing an empty view.
    if (baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
  
    m_log.debug("baselineName: " + baselineName);
  
    // mode view makes getQueryMode return 1, so getRepBaselineData rereads the stored baseline and
    // shows read-only values.
    newPage = new Page("monitoring/baselineDefView");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "view");
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when the create baseline button is clicked on the target baselines page.
   * This initiates creating of a new empty baseline.
   */
  public static EventResult createBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.createBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    ResourceBundle cb = NLSUtil.getBundle((class$oracle$sysman$resources$CommonResourceBundle != null) ? class$oracle$sysman$resources$CommonResourceBundle.getName()
                                    : (class$oracle$sysman$resources$CommonResourceBundle =
                                       class$("oracle.sysman.resources.CommonResourceBundle")).getName(), request);
    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // check if the target has specific metric thresholds privileges for the target,
    // redirect to target baseline page if no privileges
    int  hasPrivileges=-1;
    // A result of 1 is treated as insufficient privilege and sends the user back to the baselines
    // list with an information message; any other result lets creation proceed.
    hasPrivileges=MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);   
  
      // updateFailed is read by getTargetBaselinesData, which shows updateMessage and
      // updateFailedMessage only when it equals "true".
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage",rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
  
    // Create mode starts with no baseline name; getBaselineData then draws an empty form without
    // any query until the page is revisited.
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("mode", "create");
    m_log.debug("MetricBaselinesDataObject.createBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when an edit icon is clicked on a particular row in the target baselines page.
   * This initiates editing of the selected baseline.
   */
  public static EventResult editBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.editBaseline(): IN");
  
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    ResourceBundle cb = NLSUtil.getBundle((class$oracle$sysman$resources$CommonResourceBundle != null) ? class$oracle$sysman$resources$CommonResourceBundle.getName()
                                    : (class$oracle$sysman$resources$CommonResourceBundle =
                                       class$("oracle.sysman.resources.CommonResourceBundle")).getName(), request);
  
  
    Page newPage = page;
      
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // check the privileges on the target before editing,
    // redirect to target baselines page if no privileges
    int  hasPrivileges=-1;
    // Same privilege rule as createBaseline, checked before the selected row is even read.
    hasPrivileges= MetricThresholdsDataObject.isValidTarget(targetName, targetType,context);
    if (hasPrivileges ==1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
  
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage",rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
  
    // The row name is read from the posted table the same way viewBaseline reads it.
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
  
  
    if (baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
  
    m_log.debug("baselineName: " + baselineName);
  
    // Edit mode without revisit makes getQueryMode return 1, so the first render reads the stored
    // baseline by name.
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    newPage.setProperty("mode", "edit");
    m_log.debug("MetricBaselinesDataObject.editBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }

  /**
   * Method to handle the event when user clicks on 'Use Baseline To Edit Thresholds' button.
   * It will initialize all the data which is required for editing
   * metric thresholds to those of a baseline
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult useBaseline(BajaContext context, 
                                        Page page,
                                        PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.useBaseline(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    ResourceBundle cb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle :
                                                                                                          (MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.CommonResourceBundle"))).getName(), request);
    // Default destination; it is replaced only when privileges are insufficient.
    Page newPage = new Page("monitoring/editMetricThresholds");
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"+selectedIndex);

    m_log.debug("baselineName: "+baselineName);

    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    // With no row selected the edit thresholds page is loaded without a baseline name and no data
    // is fetched.
    if((baselineName != null) && (baselineName.trim().length() != 0))
    {
      int hasPrivileges = -1;
      hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);

      if(hasPrivileges == 1)
      {    
        // Insufficient privileges: go back to the 'View Baselines' page
        // and show the error message

        newPage = new Page("monitoring/targetBaselines");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        
        request.setAttribute("updateFailed", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateFailedMessage", 
                             rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));      
        
        return doLoad(context, newPage, event);
        
      }            

      // The name travels as a page property, while the thresholds themselves are put in the named
      // cache by getUseBaselineData under target|type|baseline.
      newPage.setProperty("baselineName",baselineName);
      m_log.debug("Getting the data for use for thresholds for baseline: "+baselineName);
      // Get the baseline Data
      Exception ex = getUseBaselineData(context, page, event);
      if(ex == null)
      {
        m_log.debug("no exception occurred in getting data for use baseline ...");
        // Success and the prompt text reach the edit thresholds page through request attributes.
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateSucceededMessage", 
                             rb.getString("USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG"));      
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        return doLoad(context, newPage, event);
      }
      else // some exception occured in getting Baseline data
      {
        // The use operation has failed
        m_log.debug("an exception occurred in getting data for use baseline ...");
        String updateMsgValue = rb.getString("EDIT_BASELINES_DB_ERR");
        String updateFailedMsg = ""; // this will be the detailed error message
        int sqlCode = 0;
        // Codes map as in saveBaseline, except that a missing baseline is reported whatever the
        // mode.
        if (ex instanceof SQLException)
        {
          sqlCode = ((SQLException)ex).getErrorCode();
          m_log.debug("sqlCode: "+sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                              +": "+targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                              +": "+baselineName;
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                              +"\n"+((SQLException)ex).getMessage();
          }
        }
        else // some other sort of error
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                            +"\n"+ex.getMessage();
        }

        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);      
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        return doLoad(context, newPage, event);
      }

    } 
    else // baseline name is not valid
    {
      // nothing selected: load the edit thresholds page as it is
      return doLoad(context, newPage, event);
    }

  }

  /**
   * Method to return the confirm page for deletion of baseline selected
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult confirmDelete(BajaContext context, 
                                          Page page,
                                          PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    ResourceBundle cb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle :
                                                                                                          (MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.CommonResourceBundle"))).getName(), request);

    Page newPage = page; 
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    int hasPrivileges = -1;
    // Same privilege rule as createBaseline; a denied user sees the message on the baselines list
    // instead of a confirmation page.
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);

    if(hasPrivileges == 1)
    {    
      // Insufficient privileges: go back to the 'View Baselines' page
      // and show the error message

      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", 
                           rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));      
      
      return doLoad(context, newPage, event);
      
    }            

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"+selectedIndex);

      // Check if the baseline name is null which we dont expect
    if(baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: "+baselineName);

    // The confirmation page keeps the name as a property; deleteBaseline reads it from there, not
    // from the table selection.
    newPage = new Page("monitoring/baselineDelConfirm");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName",baselineName);

    m_log.debug("MetricBaselinesDataObject.confirmDelete(): OUT");
    return doLoad(context, newPage, event);
  }


  /**
   * Method to delete the baseline when the deletion was confirmed,
   * and to return to the target baselines page
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult deleteBaseline(BajaContext context, 
                                           Page page,
                                           PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");


    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);    

    // The name comes from the confirmation page's property set by confirmDelete; the selected
    // index read above is only logged.
    baselineName = page.getProperty("baselineName");
    m_log.debug("baselineName: "+baselineName);    

    //Check if the baseline name is null which we dont expect 
    if(baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }

    Page newPage = new Page("monitoring/targetBaselines"); 
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType); 


    // The event name is compared with the localized YES_BUTTON text, so only a yes answer deletes;
    // any other answer returns to the list with nothing changed.
    if(event.getName().equals(rb.getString("YES_BUTTON")))
    {
      //Delete the Baseline data and reset the cache for Target Baselines
      Exception ex = deleteBaselineData(context, page, event);

      // On failure the cached list is kept and the error texts go to request attributes read by
      // getTargetBaselinesData.
      if (ex != null)
      {
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", rb.getString("DELETE_BASELINES_DB_ERR"));

         String updateFailedMsg = "";

        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException)ex).getErrorCode();

          m_log.debug("sqlCode: "+sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                              +": "+targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                              +": "+baselineName;
          }
          else 
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                              +"\n"+((SQLException)ex).getMessage();
          }
        } 
        else 
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                            +"\n"+ex.getMessage();
        }

        request.setAttribute("updateFailedMessage", updateFailedMsg);      
      } 
      else 
      {
        // A successful delete clears the cached list so the next render queries again without the
        // deleted baseline.
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: "+cacheName);

        MetricThresholdsDataObject.resetCachedObject(context,cacheName);
      }
    }

    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Method to return the data object containing the header data
   * for a baseline page.
   *
   * @param renderingContext   Rendering context.
   * @param namespaceURI       String representing name space
   * @param name               String representing the name of Dictionary
   *
   * @return DataObject
   */
  public static DataObject getBaselineHeaderData(RenderingContext renderingContext,
                                                 String namespaceURI, String name)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest request = bajaContext.getServletRequest();

    // The page being rendered supplies target, type, mode and the optional name and pageName read
    // below.
    Page page = BajaRenderingContext.getPage(renderingContext);
    DictionaryData data = new DictionaryData();
    
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    m_log.debug("targetName: "+targetName);
    m_log.debug("targetType: "+targetType);
    m_log.debug("mode: "+mode);
    // A null mode fails the render, while any unknown non-null mode falls through to the create
    // header below.
    if (mode == null)
    {
            throw new RuntimeException("mode property for edit baseline page is null");
    }

    // _outerMap is for making the event type as 'doLoad'
    ArrayMap _outerMap = new ArrayMap(1);
    _outerMap.put("event", "doLoad");

    // _innerMap is for making the query-string properties 'type' and 'target'
    ArrayMap _innerMap = new ArrayMap(2);
    _innerMap.put("type", targetType);
    _innerMap.put("target", targetName);

    // Add the above properties for Thresholds Sub Tab data
    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));

    String manageMetricsPageName = BajaUtil.getServletContextPath(
      bajaContext, "monitoring/manageMetrics");
    // The thresholds subtab links to manageMetrics with the same target and type and a doLoad
    // event.
    String thresholdsSubtabDest = PageUtil.getDestination(manageMetricsPageName, _innerMap, _outerMap);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // put the baseline subtab data
    data.put("baselinesSubtab", rb.getString("BASELINES"));

    String pageName = page.getProperty("pageName");

    String baselinesPageName = null;

    // The OK button returns to whichever list page opened the view, as recorded in pageName by
    // getBaselineViewUrl; a missing pageName means the target baselines list.
    if ( (pageName == null) || (pageName.equals("targetBaselines")) )
    {
      baselinesPageName = BajaUtil.getServletContextPath( 
        bajaContext, "monitoring/targetBaselines");
    }
    else if(pageName.equals("copyMetricThresholdsFromBaseline"))
    {
      baselinesPageName = BajaUtil.getServletContextPath(
        bajaContext, "monitoring/copyMetricThresholdsFromBaseline");   
    }

    // put the ok button destination
    String okButtonDest = PageUtil.getDestination(baselinesPageName, _innerMap, _outerMap);
    data.put("okButtonDestination", okButtonDest);

    // header and header text depend on the mode of the page
    String msg1="";
    String msg2="";

    // Edit and view headers append ": " and the name when the name is non-blank; any other mode
    // gets the create header and text.
    if (mode.equals("edit"))
    {
      msg1 = rb.getString("EDIT_BASELINE_HEADER");
      // If the 'baselineName' Property is present in the page, display
      // should look as 'Edit Baseline : <baseline name>'
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: "+baselineName);
      if( (baselineName != null) && (baselineName.trim().length()!=0 ) )
      {
        msg1 = msg1+": "+baselineName;
      }      
      msg2 = rb.getString("EDIT_BASELINE_HEADER_TEXT");
    }
    else if(mode.equals("view"))
    {
      msg1 = rb.getString("VIEW_BASELINE_HEADER");
      // If the 'baselineName' Property is present in the page, display
      // should look as 'View Baseline : <baseline name>'
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: "+baselineName);
      if( (baselineName != null) && (baselineName.trim().length()!=0 ) )
      {
        msg1 = msg1+": "+baselineName;
      }
      msg2 = rb.getString("VIEW_BASELINE_HEADER_TEXT");
    }
    else
    {
      msg1 = rb.getString("CREATE_BASELINE_HEADER");
      msg2 = rb.getString("CREATE_BASELINE_HEADER_TEXT");
    }

    data.put("header", msg1);
    // The window title is formatted by MntrUtil from the same header text.
    data.put("title", MntrUtil.getFormattedPageTitle(request, msg1));
    data.put("baselineHeader", msg2);

    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): OUT");
    return data;


  }

    /**
     * Data provider for the create, edit and view baseline page. It reads the form values back
     * from page properties, adds column headers and the date tip, then takes one of three exits:
     * redraw with errors when a request error flag is set, redraw an empty form on the first
     * create visit, or fill rows through getRepBaselineData with a query mode from getQueryMode.
     * When rows are recomputed and the edit thresholds page has cached rows, those thresholds are
     * sent along.
     */
    public static DataObject getBaselineData (RenderingContext context, String namespaceURI, String name)
    {
      // The one method to handle all the various conditions - page load for View,
      // Create or Edit Baseline, values in error, or even new renders.

      m_log.debug("MetricBaselinesDataObject.getBaselineData(): IN");

      BajaContext     bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest      request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      // The DataObject being created and returned
      DictionaryData data = new DictionaryData();

      // The list of row data objects (the baselines metrics)
      GenDataObjectList list = new GenDataObjectList(false);

      // Get parameters

      String baselineName = "";
      String baselineDate = "";
      String baselineHour = "";
      String baselineOrigDate = "";
      String baselineWarnPct = "";
      String baselineCritPct = "";
      String baselineActive = "false";
      int baselineWarnPctIntVal = 0;
      int baselineCritPctIntVal = 0;
      int rollupMode = 0;
      // Format literal passed to the stored procedure together with the date; it gains a time part
      // when an hour is chosen.
      String sqlFormat = "'dd-MM-yyyy'";
      String hdrString = "";
      boolean useCachedThrData = false;

      DictionaryData cachedThrData = null;
      GenDataObjectList cachedThrList = null;

      Object[][] cachedThrDataObj = null;

      // Two bundles: monitoring texts, and the SDK bundle that supplies the date input tip
      // pattern.
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

      // createBaseline, editBaseline and viewBaseline set mode; getBaselines and the error path of
      // saveBaseline set revisit.
      String mode = page.getProperty("mode");
      String revisit = page.getProperty("revisit");

      boolean isRevisit = false;
      // revisit is "true" only on pages rebuilt from a submitted form.
      if (revisit != null && revisit.equals("true")) isRevisit = true;

      m_log.debug("mode: " + mode);
      m_log.debug("isRevisit: " + isRevisit);

      if ((mode != null) && (mode.trim().length() != 0))
      {
        // Inline message showing the date format, same for View, Edit and Create
        data.put("baselineDateInlineMsg", rb.getString("BASELINE_DATE_FORMAT_MSG"));

        // Edit Baseline Page Tip for date format
        String tip = MessageFormat.format(sdkBundle.getString("DATE_INPUT_TIP_CUSTOM"),
                                           new Object[] {MntrUtil.getStandardNLSDate(request)  });
        // The tip shows the expected input format, filled with MntrUtil's standard date for the
        // request.
        data.put("baselineDateTip", tip);

        baselineName = page.getProperty("baselineName");
        baselineDate = page.getProperty("baselineDate");
        baselineHour = page.getProperty("baselineHour");
        baselineOrigDate = page.getProperty("baselineOrigDate");
        baselineWarnPct = page.getProperty("baselineWarnPct");
        baselineCritPct = page.getProperty("baselineCritPct");
        baselineActive = page.getProperty("baselineActive");

        // Edit mode needs a name because the stored baseline is looked up by it.
        if (mode.equals("edit"))
        {
          // We're in edit mode (display a baseline)

          if (baselineName == null || baselineName.trim().length() == 0)
          {
            throw new RuntimeException("baseline name is empty for edit mode for edit baseline page");
          }
        }

        if (baselineName == null) baselineName = "";
        if (baselineDate == null)
        {
          baselineDate = "";
        }
        else
        {
          baselineDate = baselineDate.trim();
        }
        if (baselineHour == null)
        {
          baselineHour = "";
        }
        else
        {
          baselineHour = baselineHour.trim();
        }
        if (baselineOrigDate == null) baselineOrigDate = "";
        if (baselineWarnPct == null) baselineWarnPct = "";
        if (baselineCritPct == null) baselineCritPct = "";
        if (baselineActive == null) baselineActive = "false";

        // The stored 0 to 23 hour is split back into the 1 to 12 value and AM/PM flag the form
        // shows: "15" gives "3" with PM ("1"), "0" gives "12" with AM ("0").
        String baselineHourValue = getHour(baselineHour);
        String baselineHourAmPm = getBaselineHourAmPm(baselineHour);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Baseline date before processing = " + baselineDate);
        }

        // Process the entered baseline dates, empty dates stay empty

        String processedBaselineDate = "";
        // Converts the locale medium date into dd-MM-yyyy; text that does not parse yields null.
        if (baselineDate != null && !baselineDate.equals(""))
          processedBaselineDate = processBaselineDate(baselineDate, request);

        // The original date goes through the same conversion so getQueryMode compares both in one
        // format.
        String processedBaselineOrigDate = "";
        if (baselineOrigDate != null && !baselineOrigDate.equals(""))
          processedBaselineOrigDate = processBaselineDate(baselineOrigDate, request);

        m_log.debug("baselineName: " + baselineName);
        m_log.debug("baselineDate: " + baselineDate);
        m_log.debug("processedBaselineDate: " + processedBaselineDate);
        m_log.debug("baselineHourValue: " + baselineHourValue);
        m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
        m_log.debug("baselineHour: " + baselineHour);
        m_log.debug("baselineOrigDate: " + baselineOrigDate);
        m_log.debug("processedBaselineOrigDate: " + processedBaselineOrigDate);
        m_log.debug("baselineWarnPct: " + baselineWarnPct);
        m_log.debug("baselineCritPct: " + baselineCritPct);
        m_log.debug("baselineActive: " + baselineActive);

        // Hour List dropdown data
        GenDataObjectList hourList = getHourList(baselineHourValue);


        // AM is selected whenever no hour is set.
        if (baselineHourAmPm.equals("0"))
        {
          data.put("selectAM", "true");
          data.put("selectPM", "false");
        }
        else
        {
          data.put("selectAM", "false");
          data.put("selectPM", "true");
        }

        // Put in the column headers
        addColumnHeaders(bajaContext, page, data, list, baselineWarnPct, baselineCritPct, mode);

        // Default sub header
        data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));

        // createmode and editmode select form variants; view mode also takes the edit branch here.
        if (mode.equals("create"))
        {
          data.put("createmode", "true");
          data.put("ds", "false");
        }
        else
        {
          data.put("editmode", "true");
          data.put("ds", "true"); // Delete Button - only shown for Edit Mode
        }

        // Any error flag set on the request by getBaselines or saveBaseline stops the query: the
        // form is redrawn with the entered values.
        boolean errorOccurred = hasBaselineErrorOccurred(request, mode);

        if (errorOccurred)
        {
          // Show the error and redraw the entered values

          getBaselineErrorData(context, data);

          // Put this stuff in so it redraws
          data.put("baselineName", baselineName);
          data.put("baselineDate", baselineDate);
          data.put("hourList", hourList);
          data.put("baselineOrigDate", baselineOrigDate);
          data.put("baselineWarnPct", baselineWarnPct);
          data.put("baselineCritPct", baselineCritPct);
          data.put("baselineActive", baselineActive);

          // Metric rows
          data.put("node", "okNode");
          // The row list holds only column headers here, so the table is drawn empty while the
          // errors show.
          data.put("row", list);

          return data;
        }

        if (mode.equals("create") && (!isRevisit))
        {
          // First visit in create mode: nothing is queried, only the entered values are redrawn

          // Put this stuff in so it redraws
          data.put("baselineName", baselineName);
          data.put("baselineDate", baselineDate);
          data.put("hourList", hourList);
          data.put("baselineOrigDate", baselineOrigDate);
          data.put("baselineWarnPct", baselineWarnPct);
          data.put("baselineCritPct", baselineCritPct);

          // Metric rows
          data.put("node", "okNode");
          data.put("row", list);

          return data;
        }

        // saveBaseline sets this flag only after a duplicate name on create; the form is then
        // queried and redrawn with that error.
        if (mode.equals("create"))
        {
          String dupBaselineErrorOccurred = page.getProperty("SHOW_DUP_BASELINE_ERROR");
          if (dupBaselineErrorOccurred != null && dupBaselineErrorOccurred.trim().equals("true"))
          {
            getDuplicateBaselineErrorData(context, data);
          }
        }

        // Headers for Create, Edit or View

        if (mode.equals("view") || (mode.equals("create") && !isRevisit))
        {
          data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
        }
        else
        if (mode.equals("create") && isRevisit)
        {
          // On a revisited create the sub-header states the chosen date and hour, e.g. the "from"
          // text followed by that day at 3:00 PM in the client locale's medium style for hour 15.
          hdrString =  getBaselineTableDateString(request, baselineDate, baselineHour);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);
        }
        else
        {
          data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("HEADER 2 = " + hdrString);
        }

        // Put this stuff in so it redraws even if the page mode is edit or view
        // the text fields need to redraw
        data.put("baselineName", baselineName);
        // These redraw values may be replaced by getRepBaselineData when it reads a stored
        // baseline.
        data.put("baselineDate", baselineDate);
        data.put("hourList", hourList);
        data.put("baselineOrigDate", baselineOrigDate);
        data.put("baselineWarnPct", baselineWarnPct);
        data.put("baselineCritPct", baselineCritPct);
        data.put("baselineActive", baselineActive);

        // Percentages as ints, invalid or negative values count as 0

        try {
            // Blank, non-numeric or negative percentages become 0, which getQueryMode and
            // addRowData treat as no percentage.
            baselineWarnPctIntVal  = Integer.parseInt(baselineWarnPct);
        }  catch( NumberFormatException e ) {
            baselineWarnPctIntVal = 0;
        }
        if (baselineWarnPctIntVal < 0) baselineWarnPctIntVal = 0;

        try {
            baselineCritPctIntVal  = Integer.parseInt(baselineCritPct);
        }  catch( NumberFormatException e ){
            baselineCritPctIntVal = 0;
        }
        if (baselineCritPctIntVal < 0) baselineCritPctIntVal = 0;

        // An hour switches the procedure to hourly rollup (1) and appends the 24-hour value, so
        // the date becomes dd-MM-yyyy, a space and 15 for hour 15.
        int baselineHourIntVal = getBaselineHourIntVal(baselineHour);
        if (baselineHourIntVal != -1)
        {
          // We may be doing rollup by this hour
          rollupMode = 1;
          sqlFormat = "'dd-MM-yyyy HH24:mi:ss'";
          processedBaselineDate = processedBaselineDate + " " + baselineHour;
        }

        m_log.debug("rollupMode: " + rollupMode);

        m_log.debug("sqlFormat: " + sqlFormat);

        m_log.debug("processedBaselineDate: " + processedBaselineDate);

        int queryMode = 0;

        // Query mode 1 rereads a stored baseline by name; 0 computes rows for a date, optionally
        // against cached thresholds.
        queryMode = getQueryMode(mode,
                                           isRevisit,
                                           processedBaselineDate,
                                           processedBaselineOrigDate,
                                           baselineWarnPctIntVal,
                                           baselineCritPctIntVal);

        m_log.debug("queryMode: " + queryMode);

        // Cached thresholds are considered only when computing; they are the rows the edit metric
        // thresholds page cached for this page.
        if (queryMode == 0)
        {
          String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);

          if (cacheName == null) cacheName = "";

          cachedThrData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);
          cachedThrList = null;
          if (cachedThrData!=null)
          {
            cachedThrList =  (GenDataObjectList)cachedThrData.selectValue(null, "row");
          }

          if (cachedThrData!=null && cachedThrList!=null)
          {
            // We do have a cached threshold data object that was saved by the edit metric
            // threshold page ... if we have one, create an array and use it,
            // otherwise just invoke the method normally (send null)

            m_log.debug("cached thresholds data available ... ");

            useCachedThrData = true;
            // getCachedThrDataObj returns null when every cached row is a dummy row, and the plain
            // date query then runs instead.
            cachedThrDataObj = getCachedThrDataObj(cachedThrList);
            if (cachedThrDataObj == null)
            {
              m_log.debug("cached thr data obj is null, so setting useCachedThrData to false ...");
              useCachedThrData = false;
            }
            m_log.debug("sending the following cached thresholds data to the pl/sql ...");
            MetricThresholdsDataObject.printThresholdsDataObj(cachedThrDataObj);
          }

        }

        // A recomputed edit shows the entered date in the sub-header; a reread edit gets it from
        // the stored timestamp inside getRepBaselineData.
        if (mode.equals("edit") && queryMode == 0)
        {
          hdrString =  getBaselineTableDateString(request, baselineDate, baselineHour);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Getting baseline date from rep with processedBaselineDate = " + processedBaselineDate);
          m_log.debug("Getting baseline date from rep with processedBaselineOrigDate = " + processedBaselineOrigDate);
        }

        // getRepBaselineData adds rows, redraw values and errors to data and list; on failure it
        // leaves node as errNode with errMsg instead of throwing.
        getRepBaselineData( bajaContext,  page,  data,  list, useCachedThrData, cachedThrDataObj, sqlFormat, rollupMode, mode, queryMode, baselineName, processedBaselineDate, baselineHour , processedBaselineOrigDate, baselineWarnPct, baselineCritPct, baselineActive, baselineWarnPctIntVal, baselineCritPctIntVal);


      } else {
        throw new RuntimeException("mode is empty for edit baseline page");
      }

      m_log.debug("MetricBaselinesDataObject.getBaselineData(): OUT");
      return data;
    }

    /**
     * Supplies only the header and title of the copy thresholds from baseline page; target, type
     * and name are read for logging only.
     */
    public static DataObject getCopyMetricThresholdsFromBaselineData(RenderingContext context, String namespaceURI, String name)
    {
      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String baselineName = page.getProperty("baselineName");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("baselineName: " + baselineName);

      String header = rb.getString("COPY_THRESHOLDS_FROM_BASELINE");
      data.put("header", header);
      data.put("title", MntrUtil.getFormattedPageTitle(request, header));

      return data;
    }

    /**
     * Supplies the delete confirmation page: header, title, the name, and CONFIRMATION_MSG_1
     * formatted by MessageFormat with the name as its first argument.
     */
    public static DataObject getDeleteBaselineData(RenderingContext context, String namespaceURI, String name)
    {
      m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): IN");

      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String baselineName = page.getProperty("baselineName");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("baselineName: " + baselineName);


      String confMsg =  rb.getString("CONFIRMATION_MSG");
      data.put("header", confMsg);
      data.put("title",  MntrUtil.getFormattedPageTitle(request, confMsg));
      data.put("baselineName", baselineName);

      String delConfMsg =  rb.getString("CONFIRMATION_MSG_1");
      String message = MessageFormat.format(delConfMsg , new Object[] { baselineName });
      data.put("confirmationMsg", message);

      m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): OUT");
      return data;
    }

    /**
     * Builds the list page header as the target name, ": " and the localized header text, and
     * derives the window title from it.
     */
    public static DataObject getTargetBaselinesHeaderData(RenderingContext context, String namespaceURI, String name)
    {
      m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): IN");

      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);

      String temp = targetName + ": " + rb.getString("USE_BASELINE_HEADER");

      data.put("header", temp );

      data.put("title",  MntrUtil.getFormattedPageTitle(request, temp));

      m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): OUT");
      return data;
    }
	/**
	 * get all baselines data for current target
	 * @param context RenderingContext
	 * @param namespaceURI String
	 * @param name String
	 * @return DataObject
	 */
	public static DataObject getTargetBaselinesData(RenderingContext context, String namespaceURI, String name)
	{
		if ( m_log.isDebugEnabled() )
			m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): IN");

		DataObject target = null;
		// get baja context
		BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
		HttpServletRequest request = bajaContext.getServletRequest();
   	Page page = BajaRenderingContext.getPage( context );

   	DictionaryData data = new DictionaryData();

		// initiate data list
   	GenDataObjectList list = new GenDataObjectList(true);

		// get resource bundle for the request
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// Get the target name and type
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		if ( m_log.isDebugEnabled() )
		{
			m_log.debug("targetName: " + targetName);
			m_log.debug("targetType: " + targetType);
		}

		// this is used for "Create Target Baseline"
		String createButtonUrl = getTargetBaselineCreateButtonUrl(context);
		// A URL that could not be built is stored as an empty string rather than null.
		if(createButtonUrl == null)
		{
			createButtonUrl = "";
		} // end of if block
		data.put("createButtonUrl", createButtonUrl);

		// this is used for "Cancel" button
		String cancelButtonUrl = getTargetBaselineCancelButtonUrl(context);
		if(cancelButtonUrl == null)
		{
			cancelButtonUrl = "";
		} // end of if block
		data.put("cancelButtonUrl", cancelButtonUrl);

		// Two outcome channels are read: updateFailed "true" from the handlers' privilege checks,
		// and updateSucceeded "false" from a failed save or delete; each copies its texts into
		// data under its own flag key.
		String updateFailedVal = (String)request.getAttribute("updateFailed");
		m_log.debug("updateFailedVal: " + updateFailedVal);
		String updateMsgVal = null;
		String updateFailedMessage = null;
		if( updateFailedVal != null && updateFailedVal.trim().equals("true") )
		{
			updateMsgVal = (String)request.getAttribute("updateMessage");
			updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("updateMsgVal: " + updateMsgVal);
				m_log.debug("updateFailedMessage: " + updateFailedMessage);
			}
			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedMessage == null)
				updateFailedMessage = "";
			data.put("updateFailed", updateFailedVal);
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedMessage);
		}

		String updateSucceedVal = (String)request.getAttribute("updateSucceeded");
		m_log.debug("updateSucceedVal: " + updateSucceedVal);
		if( updateSucceedVal != null && updateSucceedVal.trim().equals("false") )
		{
			updateMsgVal = (String)request.getAttribute("updateMessage");
			updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedMessage == null)
				updateFailedMessage = "";
			data.put("exceptionOccurred", "true");
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedMessage);
		}

		// The cache is used unless the page property is exactly "false".
		boolean useCache = true;
		String useCacheVal = page.getProperty("useCache");
		if ( useCacheVal != null && useCacheVal.equals("false") )
			useCache = false;

		// Check if the information is already in the cache
		// and if this is the case return it
		String cacheName = "";
		if ( useCache )
		{
			cacheName = getTargetBaselinesCacheName( page );
			target = (DataObject)MetricThresholdsDataObject.getCachedObject( bajaContext, cacheName );
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug( "OBJECT CACHE: in MetricBaselinesDataObject.getTargetBaselinesData(), "+
					cacheName + ", " + target );
			}
			// A hit returns the stored object as it is, skipping the query; the cache is filled
			// below only for tables longer than one block, so short tables are always queried
			// again.
			if ( target != null )
			{
				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("\n\t\t\tObject found in cache ...\n");
				}
				return target;
			}
			else
			{
				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("\n\t\t\tObject not found in cache ...\n");
				}
			}
		}// end of if useCache

		// some variables
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		// get connection service
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,
			ConnectionService.class.getName());

		//dummy exception, used for error handling
    	Exception ex = null;

		String errMsg = "";
		long   startTime = 0;
		long   endTime = 0;
		ResultSet result = null; // pointer to result set

		String savedMetricGuid = "";

		int count = 0;

		try
		{
			startTime = System.currentTimeMillis();
			// The procedure takes target name and type and returns the baselines as a cursor in
			// its third parameter.
			String query = "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";

			if ( m_log.isDebugEnabled() )
				m_log.debug("Query: " + query);

			// The connection comes from ConnectionService for this request; JDBCUtil.close in
			// finally closes it whether or not the query failed.
			conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			// execute's return value is only logged; the rows come from the cursor out parameter.
			boolean ignore = stmt.execute();

			if ( m_log.isDebugEnabled() )
				m_log.debug("ignore: " + ignore);

			result = stmt.getCursor(3);
			// Column positions are looked up once by name before the loop.
			int bnIndex = result.findColumn("baseline_name" );
			int bdIndex = result.findColumn("baseline_date" );
			int bdsIndex = result.findColumn("baseline_date_string" );
			int iaIndex = result.findColumn("is_active" );
			int tgIndex = result.findColumn("target_guid" );

			while( result!=null && result.next() )
			{
				count++;

	   		DictionaryData oneRow = new DictionaryData();

				String baselineName = result.getString( bnIndex );
				// baseline_date is read twice: as date text for logging and as a timestamp for
				// display and for timeStampDate.
				String baselineDate = result.getDate( bdIndex ).toString();
				Timestamp tStamp = result.getTimestamp( bdIndex );
				String baselineDateStringVal = result.getString( bdsIndex );
				int isActive = result.getInt( iaIndex );
				String targetGuid = result.getString( tgIndex );

				if ( baselineName == null )
					baselineName = "";
				if ( baselineDate == null )
					baselineDate = "";
				if ( baselineDateStringVal == null )
					baselineDateStringVal = "";
				if ( targetGuid == null )
					targetGuid = "";
				// is_active 1 maps to "Yes", any other value to "No"; the text is plain, not from
				// the bundle.
				String isActiveStr = "No";
				if(isActive == 1)
				{
					isActiveStr = "Yes";
				}

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug(baselineName + " - " + baselineDate + " - "+ baselineDateStringVal +
							" - " + tStamp + " - " + isActiveStr + " - " + targetGuid);
				}

				// get baseline url
				String baselineViewUrl = getBaselineViewUrl(context, baselineName);
				if(baselineViewUrl == null)
				{
					baselineViewUrl = "";
				} // end of if block

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("baselineViewUrl: " + baselineViewUrl);
				} // end of if block

				String processedDate = getProcessedDate(baselineDateStringVal);

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("processedDate: " + processedDate);
				} // end of if block

				oneRow.put("baselineName", baselineName);
				oneRow.put("baselineViewUrl", baselineViewUrl);
				// The shown date is formatted by NLSUtil for the user's locale, while the raw
				// timestamp is kept separately as timeStampDate.
				oneRow.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, tStamp));
				if ( tStamp != null )
					oneRow.put("timeStampDate", tStamp);
				oneRow.put("isActive", isActiveStr);
				oneRow.put("targetGuid", targetGuid);

		      // add oneRow data to the GenDataObjectList list
		      list.addItem(oneRow);
			} // end of while

			endTime = System.currentTimeMillis();
		} 	// end of try
		catch(Exception e)
		{
			ex = e;
			m_log.error(e.getMessage(), e);
			// On failure the table shows errNode with errMsg and disabled buttons, and nothing is
			// cached; the finally block still runs after this return.
			data.put("node", "errNode");
			data.put("disableButtons", "true");
			if ( e instanceof SQLException )
			{
				int sqlCode = ((SQLException)e).getErrorCode();
				m_log.debug("sqlCode: " + sqlCode);
				// if the target does not exists
				if ( sqlCode == 20206 )
				{
					errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName + " of type: " + targetType;
				}
				else
					errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)e).getMessage();
			}
			else
				errMsg = rb.getString("INTERNAL_ERR_MSG")+"\n"+e.getMessage();
			data.put("errMsg", errMsg);

			JDBCUtil.close(conn, stmt, result);

			return data;
		}
		finally
		{ // close the result set, conn and stmt
			JDBCUtil.close(conn, stmt, result);
		} // end of finally block

		if ( m_log.isDebugEnabled() )
		{
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		}

		// Sorting happens before caching, so a cached table keeps the order chosen from page
		// properties and later doSort calls reorder that same list.
		addSortData(bajaContext, page, data, list);
		// mark data row as OK if there is no error
		data.put("node", "okNode");
		// add list to data object
		data.put("row", list);

		// Cache the data
		if ( list.getMax() > list.getBlockSize() )
		{
			// append starting block index
			data.put("blockSize", (list.getBlockSize()) + "");
			data.put("minValue", "1");
			data.put("maxValue", (list.getMax()) + "");
			data.put("value", (list.getStart()+1) + "" );
			// Caching ties doGoto and doSort to this object: both find it under the same name and
			// change its start, sort order and range keys.
			cacheName = getTargetBaselinesCacheName( page );
			MetricThresholdsDataObject.setCachedObject( bajaContext, cacheName, data );
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("OBJECT CACHE: set cache"+cacheName+", "+data );
			}
		}
		else
		{
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
			}
		}

		String anchor = "";
		anchor = "#table_top";
		// The table destination is the same page name and properties with the #table_top anchor
		// appended.
		data.put("anchor", "table_top");

		data.put( "tableDestination", BajaUtil.getServletContextPath(
			bajaContext, PageUtil.getDestination( page.getName(), page.getProperties(), null)) +
			anchor );

		if ( m_log.isDebugEnabled() )
			m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): OUT");
		return data;
	}
 // end of getTargetBaselinesData

	/*
	************************ BEGIN: Cache helper methods ****************************
	cacheName: monitoring/targetBaselines|target_name|target_type
	cacheName: selectBaselineMetrics|target_name|target_type
	cacheName: target_name|target_type|baseline_name
	*/

	public static String getTargetBaselinesCacheName(Page page)
	{
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		// The name ignores the page name, so the list page and the edit and delete handlers
		// address one entry; target t1 of type ty gives monitoring/targetBaselines|t1|ty.
		return "monitoring/targetBaselines"+"|"+targetName+"|"+targetType;
	}
 // end of getTargetBaselinesCacheName


	/**
	 * cache name of a single baseline of the target
	 * @param page Page
	 * @return String
	 */
	public static String getBaselineCacheName(Page page)
	{
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String baselineName = page.getProperty("baselineName");
		// Same format getUseBaselineData builds by hand, so both address one entry; a missing
		// property appears as the text "null" in its part.
		return targetName+"|"+targetType+"|"+baselineName;
	}
 // end of getBaselineCacheName


	/**
	 * cache name of the baseline metrics selection of the target
	 * @param page Page
	 * @return String
	 */
	public static String getSelectBaselineMetricsCacheName(Page page)
	{
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		// Holds the per-row selection map, whose keys are the metric GUID, ":" and the key value,
		// with an empty key value for parent rows.
		return "selectBaselineMetrics"+"|"+targetName+"|"+targetType;
	}
    /**
     * Get baseline data from the repository and add it to the specified data object
     */
    private static void getRepBaselineData( BajaContext bajaContext, Page page, DictionaryData data,
            GenDataObjectList list, boolean useCachedThrData, Object[][] cachedThrDataObj, String sqlFormat,
            int rollupMode, String mode, int queryMode, String baselineName, String baselineDate, String baselineHour,
            String baselineOrigDate, String baselineWarnPct, String baselineCritPct, String baselineActive,
            int baselineWarnPctIntVal, int baselineCritPctIntVal )
    {
        // Runs one of three stored procedures and turns its cursor into table rows. Query mode 1
        // reads a stored baseline by name and also returns its timestamp, text date and active
        // flag; mode 0 computes rows for a date, either plain or against an array of cached
        // thresholds. Rows are grouped by metric GUID into parent, child and "all others" nodes
        // through addRowData.
        m_log.debug( "MetricBaselinesDataObject.getRepBaselineData(): IN" );

        HttpServletRequest request = bajaContext.getServletRequest();
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = ( ConnectionService ) ServiceUtil.getService(
                bajaContext, ConnectionService.class.getName() );
        String errMsg = "";
        ResourceBundle rb = NLSUtil.getBundle( MntrResourceBundle.class.getName(), request );
        long startTime = 0;
        long endTime = 0;
        ResultSet result = null;
        String savedMetricGuid = "";
        int defaultKeyValueChildNodeIndex = 0;
        int count = 0;
        int baselineActiveIntVal = 0;
        String val = "";
        DictionaryData parentNode = null;
        DictionaryData childNode = null;
        DictionaryData savedDefaultKeyValueChildNode = null;
        Timestamp bTimestamp = null;
        String bTimestampString = "";

        String notAvailableMsg = rb.getString( "NOT_AVAILABLE_MSG" );
        String hdrString = "";
        String targetName = page.getProperty( "target" );
        String targetType = page.getProperty( "type" );
        m_log.debug( "targetName: " + targetName );
        m_log.debug( "targetType: " + targetType );

        // check whether cached select baseline metrics are available
        boolean selectBaselineMetCacheAvailable = true;
        String cacheName = getSelectBaselineMetricsCacheName( page );
        m_log.debug( "cacheName: " + cacheName );
        // The selection map lives in the cache across requests; addRowData adds missing keys to
        // this same map object.
        HashMap selectBaselineMetMap = ( HashMap ) MetricThresholdsDataObject.getCachedObject( bajaContext, cacheName );

        if ( ( selectBaselineMetMap == null ) || ( selectBaselineMetMap.size() == 0 ) )
        {
            selectBaselineMetCacheAvailable = false;
        }

        // in view mode, cache is not required and so reset this to false
        if ( mode.equals( "view" ) )
        {
            selectBaselineMetCacheAvailable = false;
        }

        m_log.debug( "selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable );

        try
        {
            startTime = System.currentTimeMillis();

            String query = "";

            // get_baseline_data and get_baseline_data_for_thr take seven parameters and
            // get_baseline_data_for_date six, with the cursor always last.
            if ( queryMode == 1 )
            {
                query = "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
            }
            else
            {
                if ( useCachedThrData )
                {
                    query = "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";
                }
                else
                {
                    query = "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";
                }
            }

            m_log.debug( "Query: " + query );
            conn = ( OracleConnection ) connSrv.getConnection( bajaContext.getServletRequest() );
            stmt = ( OracleCallableStatement ) conn.prepareCall( query );
            stmt.clearParameters();
            stmt.setString( 1, targetName );
            stmt.setString( 2, targetType );

            if ( queryMode == 1 )
            {
                stmt.setString( 3, baselineName );
                // Mode 1 outputs: 4 the baseline timestamp, 5 its text date, 6 the active flag, 7
                // the metric cursor.
                stmt.registerOutParameter( 4, java.sql.Types.DATE );
                stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
                stmt.registerOutParameter( 6, java.sql.Types.INTEGER );
                stmt.registerOutParameter( 7, OracleTypes.CURSOR );
            }
            else
            {
                // Pads day and month to two digits, so 7-3 followed by the year becomes 07-03
                // followed by the year; any time part stays attached to the year token.
                baselineDate = processBaselineDate( baselineDate );
                // Mode 0 inputs: 3 the date text, 4 its format literal, 5 the rollup mode; the
                // cursor is 6, or 7 when the thresholds array takes 6.
                stmt.setString( 3, baselineDate );
                stmt.setString( 4, sqlFormat );
                stmt.setInt( 5, rollupMode );

                if ( useCachedThrData )
                {
                    // The cached thresholds become a database array of the named object type; each
                    // row must have the 22 fields getCachedThrDataObj lays out.
                    ArrayDescriptor desc = ArrayDescriptor.createDescriptor( "MGMT_METRIC_THR_OBJ_ARRAY", conn );
                    ARRAY newArray = new ARRAY( desc, conn, cachedThrDataObj );
                    stmt.setARRAY( 6, newArray );
                    stmt.registerOutParameter( 7, OracleTypes.CURSOR );
                }
                else
                {
                    stmt.registerOutParameter( 6, OracleTypes.CURSOR );
                }
            }

            boolean ignore = stmt.execute();
            m_log.debug( "ignore: " + ignore );

            if ( queryMode == 1 )
            {
                // Output parameters can be read only after execute.
                bTimestamp = stmt.getTimestamp( 4 );
                bTimestampString = stmt.getString( 5 );
                m_log.debug( "bTimestamp: " + bTimestamp );
                baselineActiveIntVal = stmt.getInt( 6 );

                // if we get here and the date is null, it means that the baseline does not exist.
                // display error message appropriately
                if ( bTimestamp == null )
                {
                    // A null timestamp means no stored baseline was found; this plain Exception
                    // lands in the catch below and becomes an internal error text.
                    throw new Exception( rb.getString( "EDIT_BASELINES_DB_ERR" ) );
                }

                if ( mode.equals( "edit" ) )
                {
                    // Edit mode keeps "true"/"false" for the form; view mode below uses localized
                    // Yes/No text instead.
                    if ( baselineActiveIntVal == 0 )
                    {
                        baselineActive = "false";
                    }
                    else
                    {
                        baselineActive = "true";
                    }

                    // The stored timestamp is shown as a locale medium date, the format
                    // processBaselineDate(String, request) parses back on the next submit.
                    baselineDate = getBaselineDateAsStringValue( bTimestamp, request );
                    data.put( "baselineDate", baselineDate );

                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug( "Processed date for EDIT = " + baselineDate );
                    }

                    // saveBaselineData stores an explicit hour 0 as 00:00:01, so
                    // getBaselineHourAsStringValue can tell it from a date without hour at
                    // 00:00:00, which becomes empty.
                    baselineHour = getBaselineHourAsStringValue( bTimestamp );

                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug( "Processed hour for EDIT = " + baselineHour );
                    }

                    int baselineHourIntVal = getBaselineHourIntVal( baselineHour );

                    // The sub-header shows the stored timestamp formatted for the user's locale.
                    hdrString = NLSUtil.getFormattedDate( bajaContext, bTimestamp );
                    hdrString = rb.getString( "BASELINES_SUBHEADER2_FROM_TEXT" ) + " " + hdrString;
                    m_log.debug( "hdrString: " + hdrString );
                    data.put( "baselinesSubHdr2Txt", hdrString );

                    // initialize baselineOrigDate
                    baselineOrigDate = baselineDate;

                    // The original date, with the hour appended when set, is written to data and
                    // later handed back through page properties for getQueryMode's unchanged-date
                    // test.
                    if ( baselineHourIntVal != -1 )
                    {
                        baselineOrigDate = baselineDate + " " + baselineHour;
                    }
                }
                else if ( mode.equals( "view" ) )
                {
                    // set baseline active variable
                    if ( baselineActiveIntVal == 0 )
                    {
                        baselineActive = rb.getString( "NO_MSG" );
                    }
                    else
                    {
                        baselineActive = rb.getString( "YES_MSG" );
                    }

                    data.put( "baselineDate", NLSUtil.getFormattedDate( bajaContext, bTimestamp ) );

                    // View shows the stored text date with a midnight time part removed by
                    // getProcessedDate, and no hour or original date.
                    baselineDate = getProcessedDate( bTimestampString );

                    // set time
                    baselineHour = "";

                    // set  this to blank. The original date is only used while editing
                    baselineOrigDate = "";
                }

                // The hour list and AM/PM flags built here replace the ones getBaselineData put in
                // data from page properties.
                String baselineHourValue = getHour( baselineHour );
                GenDataObjectList hourList = getHourList( baselineHourValue );

                // set variables for AM/PM
                String baselineHourAmPm = getBaselineHourAmPm( baselineHour );

                // 0 => AM, 1 => PM
                if ( baselineHourAmPm.equals( "0" ) )
                {
                    data.put( "selectAM", "true" );
                    data.put( "selectPM", "false" );
                }
                else
                {
                    data.put( "selectAM", "false" );
                    data.put( "selectPM", "true" );
                }

                data.put( "hourList", hourList );

                data.put( "baselineOrigDate", baselineOrigDate );
                data.put( "baselineActive", baselineActive );

                m_log.debug( "obtained the following values for baseline: " + baselineName );
                m_log.debug( "baselineDate: " + baselineDate );
                m_log.debug( "baselineHourValue: " + baselineHourValue );
                m_log.debug( "baselineHourAmPm: " + baselineHourAmPm );
                m_log.debug( "baselineHour: " + baselineHour );
                m_log.debug( "baselineOrigDate: " + baselineOrigDate );
                m_log.debug( "baselineActive: " + baselineActive );

                result = stmt.getCursor( 7 );
            }
            else
            {
                if ( useCachedThrData )
                {
                    result = stmt.getCursor( 7 );
                }
                else
                {
                    result = stmt.getCursor( 6 );
                }
            }

            // The loop relies on rows of one metric GUID arriving together: the first row of a
            // GUID starts a group and later rows add children to it.
            while ( ( result != null ) && ( result.next() ) )
            {
                // Only the grouping columns are read here; addRowData reads the rest from the same
                // cursor row.
                String metricName = result.getString( result.findColumn( "metric_name" ) );
                String metricColumn = result.getString( result.findColumn( "metric_column" ) );
                String keyColumn = result.getString( result.findColumn( "key_column" ) );
                String keyValue = result.getString( result.findColumn( "key_value" ) );
                String metricGuid = result.getString( result.findColumn( "metric_guid" ) );

                // if metricName is null, set it to the blank string
                if ( metricName == null )
                {
                    metricName = "";
                }

                if ( metricColumn == null )
                {
                    metricColumn = "";
                }

                if ( keyColumn == null )
                {
                    keyColumn = "";
                }

                if ( keyValue == null )
                {
                    keyValue = "";
                }

                if ( metricGuid == null )
                {
                    metricGuid = "";
                }

                // ignore response status
                // don't display udm metrics
                if ( MetricThresholdsDataObject.ignoreMetric( metricName, metricColumn ) )
                {
                    m_log.debug( "response status or udm metric found, so continuing ..." );

                    continue;
                }

                count++;

                // New GUID: a row without key value becomes a real parent; a row with key value
                // and key column becomes a dummy parent plus its first child. A row with key value
                // but no key column adds no row.
                if ( !metricGuid.equals( savedMetricGuid ) )
                {
                    // if key column exists, its parent node is a dummy node and
                    // we first need to add a dummy node (which is the real parent node)
                    // and one child node (which is a real child node)
                    // also need to display and add the default key value node (which is a real child node)
                    // NOTE: default key value node MUST be display and added last
                    // if no key column, then parent node is the real parent node and
                    // we need to display and add default key value node (which is a real child node)

                    savedMetricGuid = metricGuid;

                    boolean hasColumn = false;

                    if ( ( keyColumn != null ) && ( keyColumn.trim().length() > 0 ) )
                    {
                        hasColumn = true;
                    }

                    if ( ( keyValue == null ) || ( keyValue.trim().length() == 0 ) )
                    //if no key value, from the query it means that there is no key column
                    {
                        // real parent node refers to itself
                        parentNode = new DictionaryData();
                        // Real parent: the first row of a keyless metric, added with its values
                        // and logged (printValues true).
                        addRowData( 0, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }
                    else
                    //if key value is specified
                    {
                        if ( hasColumn )
                        {
                            // key column exists
                            // first display and add dummy parent node
                            // this dummy parent row is a dummy node and does not really exist and hence
                            // should not contain default key value column data
                            parentNode = new DictionaryData();
                            // The dummy parent is added with dr "true" and no values, followed by
                            // the real child built from the same cursor row.
                            addRowData( 0, false, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                    savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                    true, selectBaselineMetCacheAvailable, selectBaselineMetMap );

                            // now display and add real child node
                            childNode = new DictionaryData();
                            addRowData( 1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                    savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                    false, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                        }
                    }
                }
                else
                {
                    // if the parent node is null, initialize it again
                    if ( parentNode == null )
                    {
                        parentNode = new DictionaryData();
                    }

                    // When the group's "all others" row was already added, it is taken out so the
                    // new row lands before it; it is re-added last. Example: [P, C1, D] then row
                    // k2 gives [P, C1], then [P, C1, C2], then [P, C1, C2, D].
                    val = ( String ) parentNode.selectValue( null, "defaultKeyValueAdded" );

                    if ( ( val != null ) && ( val.equals( "true" ) ) )
                    //default key value node already displayed and added
                    {
                        m_log.debug( "obtaining saved default key value child node at index: "
                                + defaultKeyValueChildNodeIndex );
                        savedDefaultKeyValueChildNode = ( DictionaryData ) list
                                .getActualItem( defaultKeyValueChildNodeIndex );

                        m_log.debug( "removing saved default key value child node at index: "
                                + defaultKeyValueChildNodeIndex + " for list of length: " + list.getLength() );

                        // now remove the default key value node from the list and the same
                        // after the real child node has been added (to reflect correct order of
                        // display)
                        list.removeActualItem( defaultKeyValueChildNodeIndex );
                    }

                    boolean modifySavedDefaultKeyValueChildNode = false;

                    // A keyless row in a running group is the metric's own row: opType 1 copies
                    // its values into the parent already in the list and sets dr "false", turning
                    // a dummy parent into a real one.
                    if ( keyValue.trim().length() == 0 )
                    {
                        m_log.debug( "real parent node found at index: " + list.getLength() );

                        // real parent node found
                        modifySavedDefaultKeyValueChildNode = true;
                        addRowData( 0, false, 1, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }
                    else
                    {
                    	childNode = new DictionaryData();
                        addRowData( 1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }

                    m_log.debug( "setting showValKey for parent node to false" );

                    // since at least one child node exists, no key will be displayed
                    parentNode.put( "sv", "false" );

                    // now, if default key value child node available, display and add it as a child node
                    if ( savedDefaultKeyValueChildNode != null )
                    {
                        // Re-adds the removed "all others" row at the end; when the parent was
                        // just refilled it is refreshed from the parent's new values first (opType
                        // 2).
                        addRowData( 2, true, 2, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, modifySavedDefaultKeyValueChildNode,
                                baselineWarnPctIntVal, baselineCritPctIntVal, false, selectBaselineMetCacheAvailable,
                                selectBaselineMetMap );

                        // Remembers where the "all others" row sits so the next child of the group
                        // can remove and re-add it.
                        defaultKeyValueChildNodeIndex = list.getLength() - 1;

                        // the defaultKeyValueNode has now been displayed and set to null
                        savedDefaultKeyValueChildNode = null;
                    }
                    else
                    {
                        // default key value child node is not added to dummy parent nodes
                        val = ( String ) parentNode.selectValue( null, "dr" );

                        if ( val == null )
                        //not a dummy parent node, the default value is false
                        {
                            val = "false";
                        }

                        // A parent still marked dummy gets no "all others" row; once addRowData
                        // builds one, it marks the parent dr "true" and defaultKeyValueAdded, so
                        // later rows take the branch above.
                        if ( val.equals( "true" ) )
                        //dummy parent node
                        {
                            m_log
                                    .debug( "parent node is a dummy parent node and so not creating a default key value child node ..." );

                            continue;
                        }

                        m_log
                                .debug( "parent node is a not a dummy parent node and so creating a default key value child node ..." );

                        // new parent node found with old savedDefaultValueChildNode set to null
                        // now display and add this node
                        addRowData( 2, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                false, selectBaselineMetCacheAvailable, selectBaselineMetMap );

                        // Index of the new "all others" row, used when the next row of the same
                        // GUID arrives.
                        defaultKeyValueChildNodeIndex = list.getLength() - 1;
                    }
                }
            }

            endTime = System.currentTimeMillis();
        }
        catch ( Exception ex )
        {
            m_log.error( ex.getMessage(), ex );

            data.put( "node", "errNode" );

            // exceptionOccurred is flagged only when reading a stored baseline, e.g. one that no
            // longer exists.
            if ( queryMode == 1 )
            {
                data.put( "exceptionOccurred", "true" );
            }

            // disable buttons if any exception occurs
            data.put( "disableButtons", "true" );

            if ( ex instanceof SQLException )
            {
                int sqlCode = ( ( SQLException ) ex ).getErrorCode();
                m_log.debug( "sqlCode: " + sqlCode );

                // A missing baseline sets a text only in query mode 1; in mode 0 errMsg stays
                // empty.
                if ( sqlCode == 20206 )
                {
                    errMsg = rb.getString( "TARGET_DOES_NOT_EXIST_ERR_MSG" ) + ": " + targetName;
                }
                else if ( sqlCode == BASELINE_DOES_NOT_EXIST_ERR_CODE )
                {
                    // the baseline error message is only set for query mode 1
                    if ( queryMode == 1 )
                    {
                        errMsg = rb.getString( "BASELINE_DOES_NOT_EXIST_ERR_MSG" ) + ": " + baselineName;
                    }
                }
                else
                {
                    errMsg = rb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ( ( SQLException ) ex ).getMessage();
                }
            }
            else
            {
                errMsg = rb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
            }

            data.put( "errMsg", errMsg );

            // Returns early so node stays errNode; the finally block still closes the statement,
            // cursor and connection.
            return;
        }
        finally
        {
            JDBCUtil.close( conn, stmt, result );
        }

        m_log.debug( "No.of milliseconds for executing query: " + ( endTime - startTime ) );

        // Success overwrites node and row, so data holds the rows built above.
        data.put( "node", "okNode" );
        data.put( "row", list );

        String anchor = "";

        anchor = "#table_top";
        data.put( "anchor", "table_top" );

        data.put( "tableDestination", BajaUtil.getServletContextPath( bajaContext, PageUtil.getDestination(
                page.getName(), page.getProperties(), null ) )
                + anchor );

        m_log.debug( "MetricBaselinesDataObject.getRepBaselineData(): OUT" );
    }

  // Adds a row of metric baseline data to the list as a parent or child node,
  // by node type and operation.
  private static void addRowData(int nodeType, boolean realNode, int opType,
                                 String mode, int queryMode,
                                 BajaContext bajaContext,
                                 ResultSet result, GenDataObjectList list,
                                 DictionaryData parentNode,
                                 DictionaryData childNode,
                                 DictionaryData savedDefaultKeyValueChildNode,
                                 boolean modifySavedDefaultKeyValueChildNode,
                                 int baselineWarnPctIntVal,
                                 int baselineCritPctIntVal,
                                 boolean printValues,
                                 boolean selectBaselineMetCacheAvailable,
                                 HashMap selectBaselineMetMap)
    throws Exception
  {
    // Returns without adding anything when there is no cursor to read from.
    if (result == null)
    {
      m_log.debug("result is null for addRowData ...");
      return;
    }
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
    String notAvialMsg = rb.getString("NOT_AVAILABLE_MSG");
    String val = "";
    String metricLabel = "";

    // Every column is read from the current cursor row by name; the caller positions the cursor
    // and keeps it open.
    String metricName = result.getString(result.findColumn("metric_name"));
    String metricColumn = result.getString(result.findColumn("metric_column"));
    String metricNameLabel = result.getString(result.findColumn("metric_label"));
    String metricColumnLabel = result.getString(result.findColumn("column_label"));
    int metricType = result.getInt(result.findColumn("metric_type"));
    String keyColumn = result.getString(result.findColumn("key_column"));
    String keyValue = result.getString(result.findColumn("key_value"));

    // Values are read as ints, and -1 is treated as no value: the branches below turn a -1 minimum
    // and maximum into the not-available text.
    int avgMetricValue = result.getInt(result.findColumn("value_average"));
    int minMetricValue = result.getInt(result.findColumn("value_minimum"));
    int maxMetricValue = result.getInt(result.findColumn("value_maximum"));

    String warningThreshold = result.getString(result.findColumn("warning_threshold"));
    String criticalThreshold = result.getString(result.findColumn("critical_threshold"));

    int warningOperator = result.getInt(result.findColumn("warning_operator"));
    result.getInt(result.findColumn("critical_operator"));

    String metricGuid = result.getString(result.findColumn("metric_guid"));
    String targetGuid = result.getString(result.findColumn("target_guid"));
    int numKeys = result.getInt(result.findColumn("num_keys"));
    String[] keyValues = new String[5];
    for (int i=0; i<5; i++)
    {
      // Composite key parts key_part1_value to key_part5_value; null parts become empty strings.
      keyValues[i] = result.getString(result.findColumn("key_part" + (i+1) + "_value"));
      if (keyValues[i] == null)
      {
        keyValues[i] = "";
      }
    }

    String metricNameLabelNLSId = result.getString(result.findColumn("metric_label_nlsid"));
    String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
    String tType = result.getString(result.findColumn("target_type"));
    // Labels are localized through their NLS ids; a null label falls back to the metric name or
    // column name below.
    metricNameLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricNameLabel, metricNameLabelNLSId);
    metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricColumnLabel, metricColumnLabelNLSId);

    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    if (metricNameLabel == null) metricNameLabel = metricName;
    if (metricColumnLabel == null) metricColumnLabel = metricColumn;
    if (keyColumn == null) keyColumn = "";
    if (keyValue == null) keyValue = "";
    if (warningThreshold == null) warningThreshold = "";
    if (criticalThreshold == null) criticalThreshold = "";
    if (metricGuid == null) metricGuid = "";
    if (targetGuid == null) targetGuid = "";

    // The operator's display text goes to co, while the numeric operator is kept under ov for the
    // save path.
    String opString = MetricThresholdsDataObject.getOperatorUIString(warningOperator, request);
    if (opString == null) opString = "";

    // set threshold values
    int warnThrIntVal = -1;
    int critThrIntVal = -1;

    // Viewing or rereading a stored baseline shows the stored thresholds; text that does not parse
    // leaves -1, shown as empty.
    if (mode.equals("view") || (mode.equals("edit") && queryMode == 1))
    {
      try { warnThrIntVal = Integer.parseInt(warningThreshold); } catch (NumberFormatException ne) { warnThrIntVal = -1; }
      try { critThrIntVal = Integer.parseInt(criticalThreshold); } catch (NumberFormatException ne) { critThrIntVal = -1; }
    }

    // Computed thresholds apply only to metric type 0 with a positive percentage. Operator 0
    // raises the maximum: max 200 with 10% gives (int)(200*1.10) = 220. Operator 2 lowers the
    // minimum, floored at 0: min 50 with 20% gives 40. A -1 min or max leaves the threshold unset.
    if (mode.equals("create") || (mode.equals("edit") && queryMode == 0))
    {
      // set warning threshold
      if (baselineWarnPctIntVal > 0 && metricType == 0)
      {
        if (warningOperator == 0)
        {
          if (maxMetricValue != -1)
          {
            warnThrIntVal = (int)((maxMetricValue) * (1 + ((double)baselineWarnPctIntVal/100)));
          }
        }
        else if (warningOperator == 2)
        {
          if (minMetricValue != -1)
          {
            warnThrIntVal = (int)((minMetricValue) * (1 - ((double)baselineWarnPctIntVal/100)));
            if (warnThrIntVal < 0)
            {
              warnThrIntVal = 0;
            }
          }
        }
      }

      // set critical threshold
      if (baselineCritPctIntVal > 0 && metricType == 0)
      {
        // The critical threshold follows the same operator test and formula with the critical
        // percentage: max 200 with 25% gives 250.
        if (warningOperator == 0)
        {
          if (maxMetricValue != -1)
          {
            critThrIntVal = (int)((maxMetricValue) * (1 + ((double)baselineCritPctIntVal/100)));
          }
        }
        else if (warningOperator == 2)
        {
          if (minMetricValue != -1)
          {
            critThrIntVal = (int)((minMetricValue) * (1 - ((double)baselineCritPctIntVal/100)));
            if (critThrIntVal < 0)
            {
              critThrIntVal = 0;
            }
          }
        }
      }
    }

    boolean hasColumn = false;
    if (keyColumn != null && keyColumn.trim().length() > 0) hasColumn = true;

    if (printValues)
    {
      String nodeTypeVal = "PARENT NODE";
      if (nodeType != 0)
        nodeTypeVal = "CHILD NODE";

      m_log.debug(nodeTypeVal + " - " + metricName + " - " + metricColumn + " - " +
                  metricNameLabel + " - " + metricColumnLabel + " - " +
                  metricType + " - " + keyColumn + " - " + keyValue + " - " +
                  avgMetricValue + " - " + minMetricValue + " - " + maxMetricValue + " - " +
                  warningThreshold + " - " + criticalThreshold + " - " +
                  metricGuid + " - " + targetGuid + " - " + numKeys);
    }

    m_log.debug("No.of rows already added: " + list.getLength());

    // Dummy parent (type 0, not real, op 0): only label, GUID, operator and key count are set;
    // values are "-1" shown as not available, and dr "true" keeps it out of the saved baseline.
    if (nodeType == 0 && realNode == false && opType == 0)
    {
      metricLabel = metricColumnLabel;

      // Short keys (ml label, mg GUID, co operator text, ov operator, wt and ct thresholds, kv key
      // value, nk key count, dr, ic, dkc) are the names getBaselineDataObj reads back as
      // editBaselineTable:key:row.
      parentNode.put("ml", metricLabel);
      parentNode.put("minMetricValueForUi", notAvialMsg);
      parentNode.put("maxMetricValueForUi", notAvialMsg);
      parentNode.put("avgMetricValue", "-1");
      parentNode.put("minMetricValue", "-1");
      parentNode.put("maxMetricValue", "-1");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", "");
      parentNode.put("ct", "");
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "false");              // if metric setting visible for ui or not
      parentNode.put("dkc", "false");             // if metric is a default key column
      parentNode.put("dr", "true");               // if it is a dummy parent node
      parentNode.put("ds", "false");
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      // Without a selection map every row starts selected; with one, a parent looks up its GUID
      // plus ":" and, when missing, stores "true" in the shared map.
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of dummy parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of dummy parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of dummy parent node to: " + value);
        parentNode.put("isSelected", value);
      }

      m_log.debug("Adding dummy parent node first ... ");
      // Added at once; if the metric's keyless row arrives later, opType 1 fills this same node in
      // place.
      list.addItem(parentNode);
    }
    else if (nodeType == 0 && realNode == true && opType == 0)
    {
      // Real parent from a keyless first row: the value shows as "min - max", or not available
      // when both are -1; unset thresholds show empty.
      metricLabel = metricColumnLabel;

      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      parentNode.put("ml", metricLabel);
      parentNode.put("metricValue", metricValue);
      parentNode.put("minMetricValueForUi", minValue);
      parentNode.put("maxMetricValueForUi", maxValue);
      parentNode.put("avgMetricValue", avgMetricValue+"");
      parentNode.put("minMetricValue", minMetricValue+"");
      parentNode.put("maxMetricValue", maxMetricValue+"");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", warnValue);
      parentNode.put("ct", critValue);
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "true");               // if metric setting visible for ui or not
      parentNode.put("dkc", "false");             // if metric is a default key column
      parentNode.put("dr", "false");               // if it is a dummy parent node
      parentNode.put("ds", "false");               // is disabled for slider
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of real parent node to: " + value);
        parentNode.put("isSelected", value);
      }

      m_log.debug("Adding real parent node ... ");
      list.addItem(parentNode);
    }
    else if (nodeType == 0 && realNode == false && opType == 1)
    {
      // Keyless row arriving after children: fills the parent already in the list without adding
      // it again and clears its dummy mark so an "all others" row can be built from it. dkc is set
      // only when no default row was added yet.
      metricLabel = metricColumnLabel;

      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      parentNode.put("ml", metricLabel);
      parentNode.put("metricValue", metricValue);
      parentNode.put("minMetricValueForUi", minValue);
      parentNode.put("maxMetricValueForUi", maxValue);
      parentNode.put("avgMetricValue", avgMetricValue+"");
      parentNode.put("minMetricValue", minMetricValue+"");
      parentNode.put("maxMetricValue", maxMetricValue+"");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", warnValue);
      parentNode.put("ct", critValue);
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "false");              // if metric setting visible for ui or not
      val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");
      if (val == null) parentNode.put("dkc", "false");  // if metric is a default key column
      parentNode.put("dr", "false");               // if it is a dummy parent node
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of real parent node to: " + value);
        parentNode.put("isSelected", value);
      }
    }
    else if (nodeType == 1 && realNode == true && opType == 0)
    {
      // Real child: labelled from its key value or composite key parts by getLabelForKeyValue;
      // checkbox and slider are disabled (ic, ds) and kv keeps the key value.
      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      metricLabel = MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues);

      childNode.put("ml", metricLabel);
      childNode.put("metricValue", metricValue);
      childNode.put("minMetricValueForUi", minValue);
      childNode.put("maxMetricValueForUi", maxValue);
      childNode.put("avgMetricValue", avgMetricValue+"");
      childNode.put("minMetricValue", minMetricValue+"");
      childNode.put("maxMetricValue", maxMetricValue+"");
      childNode.put("mg", metricGuid);
      childNode.put("co", opString);
      childNode.put("ov", warningOperator+"");
      childNode.put("wt", warnValue);
      childNode.put("ct", critValue);
      childNode.put("ic", "true");                // isCheckboxDisabled
      childNode.put("sv", "true");                // if metric setting visible for ui or not
      childNode.put("dkc", "false");              // if metric is a default key column
      childNode.put("dr", "false");               // if it is a dummy parent node
      childNode.put("ds", "true");                // is disabled for slider
      childNode.put("kv", keyValue);
      childNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real child node to true");
        childNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real child node to true");
        childNode.put("isSelected", "true");
      }
      else
      {
        // Children follow their parent's selection: the value under GUID plus ":" is copied to the
        // child's own key, GUID plus ":" plus key value.
        String parentKey = metricGuid + ":" + "";
        String childKey = metricGuid + ":" + keyValue;
        String parentValue = (String)selectBaselineMetMap.get(parentKey);
        m_log.debug("isSelected(parentValue): " + parentValue);
        if (parentValue == null)
        {
          parentValue = "true";
          selectBaselineMetMap.put(parentKey, parentValue);
        }
        selectBaselineMetMap.put(childKey, parentValue);
        m_log.debug("setting is selected of real child node to: " + parentValue);
        childNode.put("isSelected", parentValue);
      }

      m_log.debug("adding real child node to parent node at index: " + list.getLength() + " ... "+
                  "parentNode==null: " + (parentNode==null?"true":"false"));
      // Appended after whatever the caller left at the end of the list; the caller removes and
      // re-adds the "all others" row around it.
      list.addItem(childNode);
    }
    else if (nodeType == 2 && realNode == true && opType == 0)
    {
      // Default "all others" child (op 0): built only under a real parent, copying the parent's
      // values; the label comes from ALL_OTHERS_LABEL and dkc marks it as the default key row.
      val = (String)parentNode.selectValue(null, "dr");
      if (val == null)
      {
        val = "false";
      }
      if (val.equals("true"))
      {
        m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
      }
      else
      {
        m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
        String metVal = (String)parentNode.selectValue(null, "metricValue");
        String avgMetVal = (String)parentNode.selectValue(null, "avgMetricValue");
        String minMetVal = (String)parentNode.selectValue(null, "minMetricValue");
        String maxMetVal = (String)parentNode.selectValue(null, "maxMetricValue");
        String metGuidVal = (String)parentNode.selectValue(null, "mg");
        String opStr = (String)parentNode.selectValue(null, "co");
        String opIntValKey = (String)parentNode.selectValue(null, "ov");
        String warnThr = (String)parentNode.selectValue(null, "wt");
        String critThr = (String)parentNode.selectValue(null, "ct");

        if (metVal == null) metVal = "";
        if (avgMetVal == null) avgMetVal = "";
        if (minMetVal == null) minMetVal = "";
        if (maxMetVal == null) maxMetVal = "";
        if (metGuidVal == null) metGuidVal = "";
        if (opStr == null) opStr = "";
        if (opIntValKey == null) opIntValKey = "";
        if (warnThr == null) warnThr = "";
        if (critThr == null) critThr = "";

        // A new node even though childNode was passed in; the caller's childNode reference is
        // unaffected.
        childNode = new DictionaryData();

        metricLabel = rb.getString("ALL_OTHERS_LABEL");
        String minValue = minMetVal;
        String maxValue = maxMetVal;
        String metricValue = metVal;
        // Not available when the parent's min and max are both "-1"; the values are the parent's
        // stored strings, not the current row's.
        if (minMetVal.equals("-1") && maxMetVal.equals("-1"))
        {
          metricValue = notAvialMsg;
          minValue = notAvialMsg;
          maxValue = notAvialMsg;
        }

        childNode.put("ml", metricLabel);
        childNode.put("metricValue", metricValue);
        childNode.put("minMetricValueForUi", minValue);
        childNode.put("maxMetricValueForUi", maxValue);
        childNode.put("avgMetricValue", avgMetVal);
        childNode.put("minMetricValue", minMetVal);
        childNode.put("maxMetricValue", maxMetVal);
        childNode.put("mg", metricGuid);
        childNode.put("co", opStr);
        childNode.put("ov", opIntValKey);
        childNode.put("wt", warnThr);
        childNode.put("ct", critThr);
        childNode.put("ic", "true");                // isCheckboxDisabled
        childNode.put("sv", "true");                // if metric setting visible for ui or not
        childNode.put("dkc", "true");               // if metric is a default key column
        childNode.put("dr", "false");               // if it is a dummy parent node
        childNode.put("ds", "true");                // is disabled for slider
        childNode.put("kv", "");
        childNode.put("nk", numKeys+"");
        if (selectBaselineMetCacheAvailable == false)
        {
          m_log.debug("setting is selected of default key value child node to true");
          childNode.put("isSelected", "true");
        }
        else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of default key value child node to true");
          childNode.put("isSelected", "true");
        }
        else
        {
          // The default row has no key value, so its key equals the parent's and the put below
          // leaves the map unchanged.
          String parentKey = metricGuid + ":" + "";
          String childKey = metricGuid + ":" + "";
          String parentValue = (String)selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected(parentValue): " + parentValue);
          if (parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }
          selectBaselineMetMap.put(childKey, parentValue);
          m_log.debug("setting is selected of default key value child node to: " + parentValue);
          childNode.put("isSelected", parentValue);
        }

        m_log.debug("adding default key value child node to parent node at index: " + list.getLength() + " ... ");
        list.addItem(childNode);
        parentNode.put("dr", "true");                    // set the attr to true so that it is not processed again
        parentNode.put("defaultKeyValueAdded", "true");  // marks that the default key value child node was added
      }
    }
    else if (nodeType == 2 && realNode == true && opType == 2)
    {
      // add the saved default key value child node to the list
      if (modifySavedDefaultKeyValueChildNode == true)
      {
        // When the parent was just refilled from its own keyless row, the saved default row is
        // refreshed from the parent's new values before it is re-added.
        m_log.debug("need to modify saved default key value child node ...");
        String metVal = (String)parentNode.selectValue(null, "metricValue");
        String avgMetVal = (String)parentNode.selectValue(null, "avgMetricValue");
        String minMetVal = (String)parentNode.selectValue(null, "minMetricValue");
        String maxMetVal = (String)parentNode.selectValue(null, "maxMetricValue");
        String metGuidVal = (String)parentNode.selectValue(null, "mg");
        String opStr = (String)parentNode.selectValue(null, "co");
        String opIntValKey = (String)parentNode.selectValue(null, "ov");
        String warnThr = (String)parentNode.selectValue(null, "wt");
        String critThr = (String)parentNode.selectValue(null, "ct");

        if (metVal == null) metVal = "";
        if (avgMetVal == null) avgMetVal = "";
        if (minMetVal == null) minMetVal = "";
        if (maxMetVal == null) maxMetVal = "";
        if (metGuidVal == null) metGuidVal = "";
        if (opStr == null) opStr = "";
        if (opIntValKey == null) opIntValKey = "";
        if (warnThr == null) warnThr = "";
        if (critThr == null) critThr = "";

        metricLabel = rb.getString("ALL_OTHERS_LABEL");
        String minValue = minMetVal;
        String maxValue = maxMetVal;
        String metricValue = metVal;
        if (minMetVal.equals("-1") && maxMetVal.equals("-1"))
        {
          metricValue = notAvialMsg;
          minValue = notAvialMsg;
          maxValue = notAvialMsg;
        }

        savedDefaultKeyValueChildNode.put("ml", metricLabel);
        savedDefaultKeyValueChildNode.put("metricValue", metricValue);
        savedDefaultKeyValueChildNode.put("minMetricValueForUi", minValue);
        savedDefaultKeyValueChildNode.put("maxMetricValueForUi", maxValue);
        savedDefaultKeyValueChildNode.put("avgMetricValue", avgMetVal);
        savedDefaultKeyValueChildNode.put("minMetricValue", minMetVal);
        savedDefaultKeyValueChildNode.put("maxMetricValue", maxMetVal);
        savedDefaultKeyValueChildNode.put("mg", metricGuid);
        savedDefaultKeyValueChildNode.put("co", opStr);
        savedDefaultKeyValueChildNode.put("ov", opIntValKey);
        savedDefaultKeyValueChildNode.put("wt", warnThr);
        savedDefaultKeyValueChildNode.put("ct", critThr);
        savedDefaultKeyValueChildNode.put("ic", "true");         // isCheckboxDisabled
        savedDefaultKeyValueChildNode.put("sv", "true");         // if metric setting visible for ui or not
        savedDefaultKeyValueChildNode.put("dkc", "true");        // if metric is a default key column
        savedDefaultKeyValueChildNode.put("dr", "false");        // if it is a dummy parent node
        savedDefaultKeyValueChildNode.put("ds", "true");         // is disabled for slider
        savedDefaultKeyValueChildNode.put("kv", "");
        savedDefaultKeyValueChildNode.put("nk", numKeys+"");
        if (selectBaselineMetCacheAvailable == false)
        {
          m_log.debug("setting is selected of default key value child node to true");
          savedDefaultKeyValueChildNode.put("isSelected", "true");
        }
        else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of default key value child node to true");
          savedDefaultKeyValueChildNode.put("isSelected", "true");
        }
        else
        {
          String parentKey = metricGuid + ":" + "";
          String childKey = metricGuid + ":" + "";
          String parentValue = (String)selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected(parentValue): " + parentValue);
          if (parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }
          selectBaselineMetMap.put(childKey, parentValue);
          m_log.debug("setting is selected of default key value child node to: " + parentValue);
          savedDefaultKeyValueChildNode.put("isSelected", parentValue);
        }
      }
      else
      {
        m_log.debug("no need to modify saved default key value child node ...");
      }

      m_log.debug("adding saved default key value child node to parent node at index: " + list.getLength() + " ... "+
                  "parentNode==null: " + (parentNode==null?"true":"false"));
      // Re-added at the end, after the child the caller has just added.
      list.addItem(savedDefaultKeyValueChildNode);
    }
  }

  /**
   * Writes the posted rows to the repository with one call to edit_baseline: it refreshes the
   * selection cache, builds the object array, converts the date to dd-MM-yyyy with an optional
   * time, and sends create or edit mode. It commits on success and rolls back otherwise, then
   * returns the exception rather than throwing it. After a successful Save event it also caches
   * the saved thresholds under target|type|baseline.
   */
  private static Exception saveBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    // The selection must be refreshed first, because getBaselineDataObj skips rows the map marks
    // unselected.
    updateSelectBaselineMetricsCache(bajaContext, page, event);

    Object baselineDataObj[][] = getBaselineDataObj(bajaContext, page, event);
    printBaselineData(page, event, baselineDataObj);
    // With no rows to save the method returns null, which saveBaseline treats as success without
    // any database call.
    if (baselineDataObj == null) 
			return null;
   
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    String baselineName = event.getParameter("baselineName");

    String baselineDate = event.getParameter("baselineDate");
    String baselineHourValue = event.getParameter("hourTypeChoice");
    String baselineHourAmPm = event.getParameter("hourRadioButton");

    String dateFormat = "'dd-MM-yyyy'";

    // Missing target, type, name or mode means the page was built wrongly; this throws instead of
    // returning an exception.
    if(targetName == null || targetType == null ||
       baselineName == null ||mode == null)
    {
      throw new RuntimeException("insufficient data for save baseline ...");
    }

    if(baselineDate == null)
    {
      baselineDate = "";
    }
    else
    {
      baselineDate = baselineDate.trim();
    }

    if(baselineHourValue == null)
    {
      baselineHourValue = "";
    }
    else
    {
      baselineHourValue = baselineHourValue.trim();
    }

    int modeIntVal = 0;
    int baselineHourIntVal = -1;
    // Converts the locale medium date to dd-MM-yyyy; text that does not parse yields null.
    baselineDate = processBaselineDate(baselineDate, request);
    String baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
    int activeCheckBoxIntVal = -1;

    // Procedure mode: 1 edits, and any mode other than edit counts as create (0).
    if(mode.equals("edit"))
    {
      modeIntVal = 1;
    }

  	baselineHourIntVal = getBaselineHourIntVal(baselineHour);
	
	// With an hour the date gains a time part and the format gains HH24:mi:ss. Hour 0 becomes "
	// 00:00:01" so it reads back as an explicit midnight; hour 15 becomes " 15".
	if(baselineHourIntVal != -1)
	{
		if(baselineHourIntVal == 0)
		{
			baselineDate = baselineDate + " 00:00:01";
		}
		else
		{
			baselineDate = baselineDate + " " + baselineHourIntVal;
		}

		dateFormat = "'dd-MM-yyyy HH24:mi:ss'";
	}

    // debug statements
    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);
    m_log.debug("modeIntVal: " + modeIntVal);
    m_log.debug("baselineName: " + baselineName);
    m_log.debug("baselineDate: " + baselineDate);
    m_log.debug("baselineHourValue: " + baselineHourValue);
    m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
    m_log.debug("baselineHour: " + baselineHour);
    m_log.debug("dateFormat: " + dateFormat);
    m_log.debug("activeCheckBoxIntVal: " + activeCheckBoxIntVal);

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    String errMsg = "";
    boolean transactionDone = false;
    long startTime = 0;
    long endTime = 0;

    try
    {
      String query = "";

      // get repository  connection
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      query = "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      m_log.debug("Query: " + query);
			stmt.clearParameters();

      // set data to insert/update to database
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.setString(4, baselineDate);
      stmt.setString(5, dateFormat);
      stmt.setInt(6, activeCheckBoxIntVal);
      // set array for data object in 7th parameter
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_BASELINE_OBJ_ARRAY",conn) ;
      ARRAY newArray = new ARRAY(desc, conn, baselineDataObj) ;

      stmt.setARRAY(7, newArray);
      stmt.setInt(8, modeIntVal);

      stmt.execute();

      // commit the transaction
      conn.commit();
      endTime = System.currentTimeMillis();
      // Set only after commit, so finally rolls back on any failure before it, including a failed
      // commit.
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!transactionDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // update cache
    if((ex == null) && (event.getName().equals("Save")))
    {
      // Only a successful Save event rebuilds the per-baseline threshold cache from the rows just
      // written.
      cacheBaselineData(bajaContext, page, event, baselineDataObj);
    }

    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): OUT");

    return ex;
  }

  /**
   * Reads the selected baseline's stored thresholds and caches them as a map from GUID plus ":"
   * plus key value to a DictionaryData holding wt and ct, under target|type|baseline. Errors are
   * returned, not thrown, for useBaseline to report.
   */
  private static Exception getUseBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): IN");

    String baselineName = "";
    String selectedIndex = "";
    String baselineCacheName = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    // Reads the same selected row as useBaseline, so both refer to one baseline.
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);

    // get use baseline data requested
    baselineCacheName = targetName + "|" + targetType + "|" + baselineName;
    m_log.debug("baselineCacheName: " + baselineCacheName);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    long startTime = 0;
    long endTime = 0;
    ResultSet result = null;
    int count = 0;

    try
    {
        startTime = System.currentTimeMillis();
        String query = 	"begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
        m_log.debug("Query: " + query);

        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, baselineName);
        stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.DATE);
        stmt.registerOutParameter(5, oracle.jdbc.OracleTypes.VARCHAR);
        stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.INTEGER);
		stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.CURSOR);

        boolean ignore = stmt.execute();
        m_log.debug("ignore: " + ignore);

        // Only the cursor is read; the other out parameters must still be registered for the call
        // to execute.
        result = stmt.getCursor(7);
        int kvIndex = result.findColumn("key_value");
        int wtIndex = result.findColumn("warning_threshold"); 
        int ctIndex = result.findColumn("critical_threshold"); 
        int mgIndex = result.findColumn("metric_guid"); 

        HashMap <String,DictionaryData> baselineCache = new HashMap <String,DictionaryData> ();
        String key = "";
        DictionaryData dictObj = null;

        while((result != null) && (result.next()))
        {
          count++;

          String keyValue = result.getString(kvIndex);
          String warningThreshold = result.getString(wtIndex);
          String criticalThreshold = result.getString(ctIndex);
          String metricGuid = result.getString(mgIndex);

          // Nulls become empty strings and a blank key value becomes empty, so a parent row's key
          // is its GUID plus ":".
          if((keyValue == null) || (keyValue.trim().length() == 0) || (warningThreshold == null) || (criticalThreshold == null) || (metricGuid == null))
          {
            if(keyValue == null)
              keyValue = "";    
            if(keyValue.trim().length() == 0)
              keyValue = "";    

            if(warningThreshold == null)
              warningThreshold = "";

            if(criticalThreshold == null)
              criticalThreshold = "";

            if(metricGuid == null)
              metricGuid = "";
          }

          m_log.debug(keyValue + " - " + warningThreshold + " - " + criticalThreshold + " - " + metricGuid);

          // A later row with the same GUID and key overwrites the earlier entry.
          key = metricGuid + ":" + keyValue;
          dictObj = new DictionaryData();
          dictObj.put("wt", warningThreshold);
          dictObj.put("ct", criticalThreshold);

          baselineCache.put(key, dictObj);
        }

        endTime = System.currentTimeMillis();

        // delete previous cache for this new targetName|type|baselineName data
        MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

        // set the use baseline data to cache
        m_log.debug("setting baseline data to cache ... ");
        // The reset and set happen only after the whole cursor was read; a failing query returns
        // before them and leaves the old entry in place.
        MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
     }
    catch(Exception ex)
    {
       m_log.error(ex.getMessage(), ex);
       JDBCUtil.close(conn, stmt, result);
       return ex;
    }
    finally 
    { 
		JDBCUtil.close(conn, stmt, result);
    }
    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): OUT");

    return null;
  }

  /**
   * Builds the same key to wt/ct map as getUseBaselineData, but from the rows just saved instead
   * of from a query.
   */
  private static void cacheBaselineData(BajaContext bajaContext, Page page, PageEvent event, Object baselineDataObj[][])
  {
    String baselineCacheName = getBaselineCacheName(page);

    m_log.debug("baselineCacheName: " + baselineCacheName);

    // A blank name would address no baseline, so it fails the request.
    if((baselineCacheName == null) || (baselineCacheName.trim().length() == 0))
    {
      throw new RuntimeException("baseline cache name is empty ...");
    }

    // delete existing cache corresponding to this baseline name
    MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

    // The old entry is reset before this check, so saving no rows leaves no entry at all.
    if((baselineDataObj == null) || (baselineDataObj.length == 0))
    {
      m_log.debug("baseline data obj is null or empty, no baseline cache to construct ...");
      return;
    }

    HashMap <String,DictionaryData> baselineCache = new HashMap <String,DictionaryData> ();
    String key = "";
    DictionaryData dictObj = null;

    for(int i = 0; i < baselineDataObj.length; i++)
    {
      // Index 0 holds the GUID as a RAW and index 1 the key value; 6 and 8 are the warning and
      // critical thresholds.
      String metricGuid = ((RAW)baselineDataObj[i][0]).stringValue();
      // A blank key value, including the single space, becomes empty below, so parent and default
      // rows map to GUID plus ":".
      String keyValue = baselineDataObj[i][1].toString();

      String warningThreshold = baselineDataObj[i][6].toString();
      String criticalThreshold = baselineDataObj[i][8].toString();

      if(keyValue == null)
      {
        keyValue = "";
      }
      if(keyValue.trim().length() == 0)
      {
        keyValue = "";
      }
      if(warningThreshold == null)
      {
        warningThreshold = "";
      }
      if(criticalThreshold == null)
      {
        criticalThreshold = "";
      }
      
      key = metricGuid + ":" + keyValue; 
      dictObj = new DictionaryData();
      dictObj.put("wt", warningThreshold);
      dictObj.put("ct", criticalThreshold);

      baselineCache.put(key, dictObj);
    }

    // set the constructed baseline data to cache
    m_log.debug("setting baseline data to cache ... ");
    MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
  }

  /**
   * Deletes the baseline named by the page property through delete_baseline, committing on success
   * and rolling back otherwise; the exception, if any, is returned for deleteBaseline to report.
   */
  private static Exception deleteBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): IN");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String baselineName = page.getProperty("baselineName");
    long startTime = 0;
    long endTime = 0;

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    Exception ex = null;
    String errMsg = "";
    boolean transactionDone = false;

    try
    {
        String query = "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";

        // get repository  connection
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        startTime = System.currentTimeMillis();

        stmt = (OracleCallableStatement)conn.prepareCall(query);
        m_log.debug("Query: " + query);

				stmt.clearParameters();
        // set the baseline to delete
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, baselineName);

        stmt.execute();

        // commit the transaction
        conn.commit();
        endTime = System.currentTimeMillis();
        transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!transactionDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): OUT ");

    return ex;
  }

  /**
   * Turns the posted editBaselineTable rows into the 15-field rows sent to edit_baseline. Rows the
   * selection map marks "false" and dummy rows are skipped; getNumRowsToIgnore counts the same
   * rows first so the array is allocated at the exact size. Returns null when there are no rows or
   * every row is skipped.
   */
  private static Object[][] getBaselineDataObj(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): IN");
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");

    if(dataSet == null)
    {
      m_log.debug("dataSet is null");
      return null;
    }

    int dataLength = dataSet.getLength();
    m_log.debug("dataLength: " + dataLength);

    if (dataLength == 0)
    {
      m_log.debug("no data to update ...");
      return null;
    }

    // Must apply the same skip rules as the loop below, or the array ends up with unfilled rows or
    // too few rows.
    int numRowsToIgnore = getNumRowsToIgnore(context, page, event, dataLength);
    
    m_log.debug("numRowsToIgnore: " + numRowsToIgnore);

    // Example: 10 posted rows with 2 dummy parents and 1 unselected row give an array of 7 rows.
    int result = dataLength - numRowsToIgnore;
    if (result <= 0)
    {
      return null;
    }

    m_log.debug("result: " + result);

    // Rows use width 15, matching BASELINE_DATA_OBJ_LENGTH and the 15 fields printBaselineData
    // logs.
    Object baselineDataObject[][] = new Object[result][15];

	boolean selectBaselineMetCacheAvailable = true;
    String cacheName = getSelectBaselineMetricsCacheName(page);

    m_log.debug("cacheName: " + cacheName);

    HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(context, cacheName);

    if((selectBaselineMetMap == null) || (selectBaselineMetMap.size() == 0)) 
    {
	  selectBaselineMetCacheAvailable = false;
    }

    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

    // temp variables
    String metricGuidValue = "";
    String metricLabelValue = "";
    String avgMetricValueValue = "";
    String minMetricValueValue = "";
    String maxMetricValueValue = "";
    String operatorValue = "";
    String warningThrValue = "";
    String criticalThrValue = "";
    String keyValue = "";
    String numKeys = "";
    String isChildValue = "";
    String defaultKeyValueChildNodeValue = "";

    // temp int values
    RAW metricGuidRawValue = null;
    int avgMetricValueIntValue = 0;
    int minMetricValueIntValue = 0;
    int maxMetricValueIntValue = 0;
    int opIntVal = 0;
    int numKeysIntVal = 0;
    
    int currentCount = 0;

    // Each posted row's fields are read by the names addRowData put on the rows,
    // editBaselineTable, the key, and the row index.
    for(int i = 0; i < dataLength; i++)
    {
      metricGuidValue = event.getParameter("editBaselineTable:mg:" + i);
      metricLabelValue = event.getParameter("editBaselineTable:ml:" + i);
      avgMetricValueValue = event.getParameter("editBaselineTable:avgMetricValue:" + i);
      minMetricValueValue = event.getParameter("editBaselineTable:minMetricValue:" + i);
      maxMetricValueValue = event.getParameter("editBaselineTable:maxMetricValue:" + i);
      operatorValue = event.getParameter("editBaselineTable:ov:" + i);
      warningThrValue = event.getParameter("editBaselineTable:wt:" + i);
      criticalThrValue = event.getParameter("editBaselineTable:ct:" + i);
      isChildValue = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue = event.getParameter("editBaselineTable:dkc:" + i);
      keyValue = event.getParameter("editBaselineTable:kv:" + i); 
      numKeys = event.getParameter("editBaselineTable:nk:" + i);

      if(metricGuidValue == null)
        metricGuidValue = "";

      if(metricLabelValue == null)
        metricLabelValue = "";

      // A "-1" for a missing value parses and is kept; missing or non-numeric text becomes 0.
      try
      {
        avgMetricValueIntValue = Integer.parseInt(avgMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        avgMetricValueIntValue = 0;
      }

      try
      {
        minMetricValueIntValue = Integer.parseInt(minMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        minMetricValueIntValue = 0;
      }
      
      try
      {
        maxMetricValueIntValue = Integer.parseInt(maxMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        maxMetricValueIntValue = 0;
      }

      try
      {
        opIntVal = Integer.parseInt(operatorValue);
      }
      catch(NumberFormatException e)
      {
        opIntVal = 0;
      }

      if(warningThrValue == null)
      {
        warningThrValue = "";
      }

      if(criticalThrValue == null)
      {
        criticalThrValue = "";
      }

      if(isChildValue == null)
      {
        isChildValue = "false";
      }

      if(defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }

      metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuidValue));
      if (keyValue == null || keyValue.trim().length() == 0)
      {
       // a blank key value is kept as a single space
       keyValue = " ";
      }

      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);    
      }
      catch(Exception e)
      {
        numKeysIntVal = 0;
      }

      // a default child and a non-child row get an empty key value;
      // a child with fewer than two key parts uses its label as key value
      if(isChildValue.equals("true"))
      {
        if(defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if(numKeysIntVal < 2) 
          {
            // if number of keys is less than 2, then we assume that this is the only key part
            keyValue = metricLabelValue;
          }
        }
      }
      else
      {
        keyValue = "";
      }

      String keyValues[] = new String[5];

      for(int k = 0; k < 5; k++)
      {
        keyValues[k] = "";
      }

      // For a regular child with two or more key parts, each part k is taken from the label by
      // getCompositeKeyPartValue with ";" as separator; other rows leave all five parts empty.
      if(isChildValue.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for(int k = 0; k < numKeysIntVal; k++)
        {
          keyValues[k] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabelValue, k+1, ";");
        }
      }

      // check if the metric is selected in the select baseline metrics cache
      String isSelectedKey = metricGuidValue + ":" + keyValue; 
      // A row counts as selected unless the selection map holds "false" under its GUID and key
      // value.
      String isSelectedValue = "true";

      if(selectBaselineMetCacheAvailable)
      {
        isSelectedValue = (String)selectBaselineMetMap.get(isSelectedKey);

        if(isSelectedValue == null)
          isSelectedValue = "true";
      }

      if (isSelectedValue.equals("false"))
      {
        m_log.debug("skipping a not selected metric in the construction of baseline data object");
        continue;
      }
      else
      {
        // rows without a dr flag or with dr set to true are skipped
        String val = event.getParameter("editBaselineTable:dr:" + i);
        if (val == null || val.equals("true")) 
        {
          m_log.debug("skipping a dummy row in the construction of baseline data object");
          continue;
        }

        // Indexes 5 and 7 both take the row's ov value, so warning and critical share one
        // operator.
        baselineDataObject[currentCount][0] = metricGuidRawValue;
        baselineDataObject[currentCount][1] = keyValue; 
        baselineDataObject[currentCount][2] = new Integer(avgMetricValueIntValue);
        baselineDataObject[currentCount][3] = new Integer(minMetricValueIntValue);
        baselineDataObject[currentCount][4] = new Integer(maxMetricValueIntValue);
        baselineDataObject[currentCount][5] = new Integer(opIntVal);
        baselineDataObject[currentCount][6] = warningThrValue;
        baselineDataObject[currentCount][7] = new Integer(opIntVal);
        baselineDataObject[currentCount][8] = criticalThrValue;
        baselineDataObject[currentCount][9] = new Integer(numKeysIntVal);
 
        // set the key values
        for(int k = 0; k < 5; k++)
        {
          baselineDataObject[currentCount][BASELINE_DATA_OBJ_KEY_PART_IDX[k]] = keyValues[k];
        }

        // currentCount advances only on kept rows, so kept rows pack at the front in posted order.
        currentCount++;
      }
    }

    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): OUT");

    return baselineDataObject;
  }

    /**
     * Converts the edit thresholds page's cached rows into the 22-field threshold objects sent to
     * get_baseline_data_for_thr, skipping rows with dr "true". Returns null for a null list or
     * when every row is a dummy.
     */
    private static Object[][] getCachedThrDataObj(GenDataObjectList thrList)
    {
	m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): IN");
	if(thrList == null)
	    return null;
	int numDummyRows = getNumDummyRows(thrList);
	m_log.debug("numDummyRows: " + numDummyRows);
	int listLength = thrList.getLength();
	int result = listLength - numDummyRows;
	m_log.debug("result: " + result);
	if(result <= 0)
	    return null;
	// Rows have 22 fields in the order of the threshold object type; currentCount packs the
	// non-dummy rows at the front.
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
	    // The critical operator is read from the same ov key as the warning operator.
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
	    // A blank collection name falls back to the metric name.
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
	    // Key values here use a single space where getBaselineDataObj uses an empty string:
	    // default children and parent rows send " ", and a child with one key sends its label, or
	    // " " when that is blank.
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
	    String keyValues[] = new String[5];
	    for(int j = 0; j < 5; j++)
		keyValues[j] = "";

	    // composite keys: split the label into its separate key parts
	    if(isChild.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
	    {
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
	    // Fields 8 and 13 are fixed (a space and 0); the key parts go to the positions listed in
	    // METRIC_THR_DATA_OBJ_KEY_PART_IDX.
	    thrDataObject[currentCount][8] = " ";
	    thrDataObject[currentCount][9] = warningThreshold;
	    thrDataObject[currentCount][10] = criticalThreshold;
	    thrDataObject[currentCount][11] = new Integer(warningOperatorIntVal);
	    thrDataObject[currentCount][12] = new Integer(criticalOperatorIntVal);
	    thrDataObject[currentCount][13] = new Integer(0);
	    thrDataObject[currentCount][14] = metricGuidRawValue;
	    thrDataObject[currentCount][15] = targetGuidRawValue;
	    thrDataObject[currentCount][16] = new Integer(numKeysIntVal);
	    for(int j = 0; j < 5; j++)
		thrDataObject[currentCount][MetricThresholdsDataObject.METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];

	    currentCount++;
	}

	m_log.debug("MetricBaselinesDataObject.getCachedThrDataObj(): OUT");
	return thrDataObject;
    }

    /**
     * Records each posted row's checkbox state in the selection map under GUID plus ":" plus key
     * value and writes the map back to the cache. Parent rows take their own checkbox; child rows
     * copy the parent's current entry, defaulting to "true", so a parent handled earlier in the
     * same loop decides its children.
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
	    // A missing selected parameter counts as unchecked, a present one as checked, whatever its
	    // text.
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
	    // Key derivation matches getNumRowsToIgnore: default children and non-child rows use an
	    // empty key, a child with fewer than two keys its label, and composite children the posted
	    // kv.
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
	    // child rows take the selection state of their parent metric
	    if(isChildValue.equals("true"))
	    {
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
	// Passes Long.MAX_VALUE as the fourth argument, unlike the three-argument setCachedObject
	// calls used elsewhere in this class.
	MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName, selectBaselineMetMap, 0x7fffffffffffffffL);
    }

    /**
     * True when no non-child editBaselineTable row posts its selected parameter; child rows never
     * count, since addRowData marks their checkboxes disabled through ic.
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
     * Decides whether the edit page rereads the stored baseline (1) or recomputes rows for a date
     * (0). Create always recomputes, view always rereads, and a first edit visit rereads. A
     * revisited edit rereads only when the date equals the original date and both percentages are
     * 0 or less; the same date with a 10% warning recomputes.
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
     * Counts posted rows that getBaselineDataObj will skip: rows marked "false" in the selection
     * map, and rows whose dr flag is missing or "true". A row matching both is counted once.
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
	    if(isSelectedValue.equals("false"))
		count++;
	    else
	    if(dummyRowValue == null || dummyRowValue.equals("true"))
		count++;
	}

	return count;
    }

    /**
     * Counts posted rows whose dr parameter is missing or "true", the same dummy test
     * getBaselineDataObj applies.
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

    /**
     * Counts list rows with dr "true"; unlike the event version a missing dr does not count,
     * matching getCachedThrDataObj's skip rule.
     */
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

    /**
     * Logs the form fields and each object row; index 0 is printed through its RAW string value,
     * so every row must hold a RAW there.
     */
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
	    for(int j = 0; j < 15; j++)
		if(j == 0)
		    buffer.append((new StringBuffer(String.valueOf(((RAW)baselineDataObj[i][j]).stringValue()))).append(" - ").toString());
		else
		    buffer.append((new StringBuffer(String.valueOf(baselineDataObj[i][j]))).append(" - ").toString());

	    m_log.debug(buffer.toString());
	}

    }

    /**
     * Parses with the given SimpleDateFormat pattern into a java.sql.Date, or returns null when
     * the text does not parse.
     */
    private static java.sql.Date getProcessedDate(String dateStr, String dateFormat)
    {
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
	java.sql.Date bDate = new java.sql.Date(temp_date.getTime());
	return bDate;
    }

    // strips a midnight time part; a "00:00:01" time is turned into " 00:00:00"
    private static String getProcessedDate(String dateStr)
    {
	if(dateStr == null || dateStr.trim().length() == 0)
	    return "";
	// A date followed by a space and 00:00:00 loses the time part; a time of 00:00:01 is shown as
	// 00:00:00; any other text is returned unchanged.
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

    /**
     * Formats the timestamp as the client locale's medium date, the same format
     * hasBaselineDateErrorOccurred and processBaselineDate(String, request) parse back.
     */
    private static String getBaselineDateAsStringValue(Timestamp bTimestamp, HttpServletRequest request)
    {
	if(bTimestamp == null)
	    return "";
	String processedDate = "";
	// Formatted in the client's locale.
	DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
	processedDate = dateFormat.format(bTimestamp);
	return processedDate;
    }

    /**
     * Builds dd-MM-yyyy text from the timestamp's calendar fields instead of a date formatter.
     */
    private static String getBaselineDateAsStringValue(Timestamp bTimestamp)
    {
	if(bTimestamp == null)
	    return "";
	Calendar cal = Calendar.getInstance();
	cal.setTime(bTimestamp);
	// The fields are read in the default time zone, and MONTH is 0-based.
	// The result is day-month-year with the day and month zero-padded and the year
	// unpadded. For example, day 7 of month index 2 gives "07-03-" followed by the year.
	int day = cal.get(Calendar.DAY_OF_MONTH);
	int month = cal.get(Calendar.MONTH);
	int year = cal.get(Calendar.YEAR);
	String processedDay = "";
	if(day < 10)
	    processedDay = (new StringBuffer("0")).append(day).toString();
	else
	    processedDay = (new StringBuffer("")).append(day).toString();
	String processedMonth = "";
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

    /**
     * Returns the hour of day of the given timestamp as a string. Midnight
     * (0:00:00) means no hour was set and yields an empty string; 0:00:01
     * marks an explicit hour of 0.
     *
     * @param bTimestamp the stored baseline timestamp
     * @return the hour of day, or an empty string
     */
    private static String getBaselineHourAsStringValue(
                                                      Timestamp bTimestamp)
    {
        if (bTimestamp == null)
            return "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(bTimestamp);

        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        m_log.debug("hourOfDay: " + hourOfDay);
        m_log.debug("minute: " + minute);
        m_log.debug("seconds: " + seconds);
        // Examples: 15:00:00 gives "15", 00:00:01 gives "0", and 00:30:00 also gives "0" because
        // only exact midnight counts as no hour.
        if (hourOfDay == 0 && minute == 0 && seconds == 0)
            return "";
        else if (hourOfDay == 0 && minute == 0 && seconds == 1)
            return "0";
        else
            return hourOfDay + "";
    }

    /**
     * Returns the hour of day (0 to 23) for an hour from 1 to 12 and an
     * AM ("0") or PM marker.
     */

    private static String getBaselineHour(String baselineHourValue,
                                          String baselineHourAmPm)
    {
        String baselineHour = "";

        if (baselineHourValue
                        ==
                        null || baselineHourValue.trim().length() == 0)
        {
            return "";
        }

        int baselineHourIntValue = 0;

        try
        {
            baselineHourIntValue = Integer.parseInt(baselineHourValue);
        }
        catch (Exception e)
        {
            baselineHourIntValue = -1;
        }

        if (!(baselineHourIntValue
                        >=
                        1 && baselineHourIntValue
                        <=
                        12))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // AM 12 maps to 0 and PM 12 stays 12; other PM hours add 12, so 7 PM gives 19. Any AM/PM
        // value other than "0" counts as PM.
        if (baselineHourAmPm.equals("0"))
        {
            if (baselineHourIntValue == 12)
                baselineHour = "0";
            else
                baselineHour = baselineHourIntValue + "";
        }
        else
        {

            if (baselineHourIntValue == 12)
                baselineHour = "12";
            else
                baselineHour =
                                (baselineHourIntValue + 12) + "";
        }

        return baselineHour;

    }


    /**
     * Returns the baseline hour from the stored baseline hour in the format of selected the hour from 1 to 12.
     */

    private static String getHour(String baselineHour)
    {
        int baselineHourIntVal = 0;

        if (baselineHour
                        ==
                        null || baselineHour.trim().length() == 0)
        {
            return "";
        }

        try
        {
            baselineHourIntVal = Integer.parseInt(baselineHour);
        }
        catch (Exception e)
        {
            baselineHourIntVal = -1;
        }

        if (!(baselineHourIntVal
                        >=
                        0 && baselineHourIntVal
                        <=
                        23))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // 0 and 12 both show as 12, and 13 to 23 lose 12: "0" gives "12", "9" gives "9", "21"
        // gives "9".
        if ((baselineHourIntVal
                        !=
                        0) && (baselineHourIntVal
                        !=
                        12))
        {

            if (baselineHourIntVal >= 1 && baselineHourIntVal <= 11)
            {
                return baselineHourIntVal + "";
            }
            else if (baselineHourIntVal >= 13 && baselineHourIntVal <= 23)
            {
                return (baselineHourIntVal - 12) + "";
            }
            else
            {
                return "";
            }

        }
        else
            return "12";
    }


    /**
     * Returns the baseline hour from the stored baseline hour in the format of AM ("0") or PM ("1").
     */
    private static String getBaselineHourAmPm(String baselineHour)
    {
        int baselineHourIntVal = 0;

        if (baselineHour
                        ==
                        null || baselineHour.trim().length() == 0)
        {
            return "0";
        }

        try
        {
            baselineHourIntVal = Integer.parseInt(baselineHour);
        }
        catch (Exception e)
        {
            baselineHourIntVal = -1;
        }

        if (!(baselineHourIntVal
                        >=
                        0 && baselineHourIntVal
                        <=
                        23))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // 0 to 11 are AM ("0") and 12 to 23 PM ("1"); an empty hour counts as AM.
        if (baselineHourIntVal >= 0 && baselineHourIntVal <= 11)
        {
            return "0";
        }
        else if (baselineHourIntVal >= 12 && baselineHourIntVal <= 23)
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }


    /**
     * Builds a GenDataObjectList with an empty entry and the hours 1 to 12,
     * marking the given hour as selected. This information can be used to
     * populate a Select List.
     *
     */

    private static GenDataObjectList getHourList(String baselineHourValue)
    {
        GenDataObjectList list = new GenDataObjectList(false);

        if (baselineHourValue == null)
            baselineHourValue = "";

        DictionaryData firstData = new DictionaryData();
        firstData.put("available", "");
        firstData.put("availID", "");
        // The empty first entry is selected only when no hour is set; otherwise the entry whose
        // text equals the given value is selected.
        if (baselineHourValue.trim().length() > 0)
        {
            firstData.put("selected", "false");
        }
        else
        {
            firstData.put("selected", "true");
        }

        list.addItem(firstData);

        for (int i = 1; i <= 12; i++)
        {
            // Pack the hour into a DictionaryData class,
            // which is a key/value pair:

            DictionaryData rowData = new DictionaryData();

            rowData.put("available", i + "");
            rowData.put("availID", i + "");

            if (baselineHourValue.equals(i + ""))
            {
                rowData.put("selected", "true");
            }
            else
            {
                rowData.put("selected", "false");
            }

            list.addItem(rowData);
        }


        return list;
    }

    /**
     * Returns 0 to 23 for a valid hour string and -1 for null, blank, non-numeric or out-of-range
     * input; callers take -1 to mean no hour and daily rollup.
     */
    private static int getBaselineHourIntVal(String baselineHour)
    {
        int intVal = -1;

        if (baselineHour
                        !=
                        null && baselineHour.trim().length() != 0)
        {
            boolean errorOccurred = false;
            try
            {
                intVal = Integer.parseInt(baselineHour);
            }
            catch (Exception e)
            {
                errorOccurred = true;
            }

            if (errorOccurred)
                return -1;

            if (intVal >= 0 && intVal <= 23)
                return intVal;
            else
                return -1;
        }
        else
            return -1;

    }


    /**
     * Builds the sub-header date: parses the locale medium date, sets the hour (0 when none) with
     * zero minutes and seconds, and formats date and time in the client locale's medium style.
     * Returns empty for a null or unparsable date.
     */
    private static String getBaselineTableDateString(
                                                    HttpServletRequest request,
                                                    String baselineDate,
                                                    String baselineHour)
    {
        if (baselineDate == null)
            return "";

        Calendar calendar = Calendar.getInstance();

        java.util.Date date = null;
        int hours = -1;
        if (baselineHour
                        ==
                        null || baselineHour.equals(""))
            baselineHour = "0";

        DateFormat dateFormat =
                        DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                   NLSUtil.getClientLocale(request));
        try
        {
            date = dateFormat.parse(baselineDate);
            hours = Integer.parseInt(baselineHour);
        }
        catch (ParseException e)
        {
            return "";
        }

        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);


        DateFormat dateTimeFormat =
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                       DateFormat.MEDIUM,
                                                       NLSUtil.getClientLocale(request));

        return dateTimeFormat.format(calendar.getTime());

    }

    /**
     * Builds the date from dd-MM-yyyy text as the localized month name, ". ", day, ", " and year,
     * then appends a localized hour label for a valid 0 to 23 hour; day 7, month 03, hour 15 gives
     * the March name, ". 7, ", the year and the 3 PM label.
     */
    private static String getBaselineTableDateString(
                                                    BajaContext bajaContext,
                                                    String baselineDate,
                                                    String baselineHour)
    {
        if (baselineDate == null)
            return "";

        String processedDateString = "";

        HttpServletRequest request = bajaContext.getServletRequest();

        ResourceBundle rb =
                        NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle ==
                                                                    null
                                                                    ? class$oracle$sysman$resources$MntrResourceBundle =
                                                                                              class$(
                                                                                                          "oracle.sysman.resources.MntrResourceBundle")
                                                                    : class$oracle$sysman$resources$MntrResourceBundle).getName(),
                                          request);

        baselineDate = baselineDate.trim();
        baselineHour = baselineHour.trim();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date temp_date = null;
        try
        {
            temp_date = sdf.parse(baselineDate);
        }
        catch (ParseException e)
        {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(temp_date);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        String processedMonth = "";
        if (month == 0)
            processedMonth = rb.getString("JANUARY_MONTH");
        else if (month == 1)
            processedMonth = rb.getString("FEBRUARY_MONTH");
        else if (month == 2)
            processedMonth = rb.getString("MARCH_MONTH");
        else if (month == 3)
            processedMonth = rb.getString("APRIL_MONTH");
        else if (month == 4)
            processedMonth = rb.getString("MAY_MONTH");
        else if (month == 5)
            processedMonth = rb.getString("JUNE_MONTH");
        else if (month == 6)
            processedMonth = rb.getString("JULY_MONTH");
        else if (month == 7)
            processedMonth = rb.getString("AUGUST_MONTH");
        else if (month == 8)
            processedMonth = rb.getString("SEPTEMBER_MONTH");
        else if (month == 9)
            processedMonth = rb.getString("OCTOBER_MONTH");
        else if (month == 10)
            processedMonth = rb.getString("NOVEMBER_MONTH");
        else if (month == 11)
            processedMonth = rb.getString("DECEMBER_MONTH");

        // The day is not zero-padded here, unlike the dd-MM-yyyy text it was parsed from.
        processedDateString =
                        processedMonth + ". " + day + ", " + year;

        int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

        if (baselineHourIntVal != -1)
        {
            String processedHour = "";

            if (baselineHourIntVal == 0)
                processedHour = rb.getString("HOUR_12AM");
            else if (baselineHourIntVal == 1)
                processedHour = rb.getString("HOUR_1AM");
            else if (baselineHourIntVal == 2)
                processedHour = rb.getString("HOUR_2AM");
            else if (baselineHourIntVal == 3)
                processedHour = rb.getString("HOUR_3AM");
            else if (baselineHourIntVal == 4)
                processedHour = rb.getString("HOUR_4AM");
            else if (baselineHourIntVal == 5)
                processedHour = rb.getString("HOUR_5AM");
            else if (baselineHourIntVal == 6)
                processedHour = rb.getString("HOUR_6AM");
            else if (baselineHourIntVal == 7)
                processedHour = rb.getString("HOUR_7AM");
            else if (baselineHourIntVal == 8)
                processedHour = rb.getString("HOUR_8AM");
            else if (baselineHourIntVal == 9)
                processedHour = rb.getString("HOUR_9AM");
            else if (baselineHourIntVal == 10)
                processedHour = rb.getString("HOUR_10AM");
            else if (baselineHourIntVal == 11)
                processedHour = rb.getString("HOUR_11AM");
            else if (baselineHourIntVal == 12)
                processedHour = rb.getString("HOUR_12PM");
            else if (baselineHourIntVal == 13)
                processedHour = rb.getString("HOUR_1PM");
            else if (baselineHourIntVal == 14)
                processedHour = rb.getString("HOUR_2PM");
            else if (baselineHourIntVal == 15)
                processedHour = rb.getString("HOUR_3PM");
            else if (baselineHourIntVal == 16)
                processedHour = rb.getString("HOUR_4PM");
            else if (baselineHourIntVal == 17)
                processedHour = rb.getString("HOUR_5PM");
            else if (baselineHourIntVal == 18)
                processedHour = rb.getString("HOUR_6PM");
            else if (baselineHourIntVal == 19)
                processedHour = rb.getString("HOUR_7PM");
            else if (baselineHourIntVal == 20)
                processedHour = rb.getString("HOUR_8PM");
            else if (baselineHourIntVal == 21)
                processedHour = rb.getString("HOUR_9PM");
            else if (baselineHourIntVal == 22)
                processedHour = rb.getString("HOUR_10PM");
            else if (baselineHourIntVal == 23)
                processedHour = rb.getString("HOUR_11PM");


            processedDateString =
                            processedDateString + " " + processedHour;
        }

        return processedDateString;
    }


    /**
     * Sets six fixed column headers on list and copies them into data. The threshold columns read
     * "calculated" when a valid non-blank percentage was entered and no request error flag is set;
     * otherwise the plain threshold labels appear.
     */
    private static void addColumnHeaders(final BajaContext bajaContext,
                                         final Page page,
                                         DictionaryData data,
                                         GenDataObjectList list,
                                         String warnPct,
                                         String critPct,
                                         String mode)
    {
        // Retrieves the request

        HttpServletRequest request = bajaContext.getServletRequest();

        ResourceBundle rb =
                        NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle ==
                                                                    null
                                                                    ? class$oracle$sysman$resources$MntrResourceBundle =
                                                                                              class$(
                                                                                                          "oracle.sysman.resources.MntrResourceBundle")
                                                                    : class$oracle$sysman$resources$MntrResourceBundle).getName(),
                                          request);

        String warnPctColLabel = "";
        String critPctColLabel = "";

        if (warnPct != null && warnPct.trim().length() != 0 &&
                        !hasBaselineWarnPctErrorOccurred(warnPct) &&
                        !hasBaselineErrorOccurred(request, mode))
        {
            warnPctColLabel =
                            rb.getString("CALCULATED_WARN_THR_COLHDR_LABEL");
        }
        else
            warnPctColLabel =
                            rb.getString("WARNING_THRESHOLD_COLHDR_LABEL");

        if (critPct != null && critPct.trim().length() != 0 &&
                        !hasBaselineCritPctErrorOccurred(critPct) &&
                        !hasBaselineErrorOccurred(request, mode))
        {
            critPctColLabel =
                            rb.getString("CALCULATED_CRIT_THR_COLHDR_LABEL");
        }
        else
            critPctColLabel =
                            rb.getString("CRITICAL_THRESHOLD_COLHDR_LABEL");

        // Set up the column heading information for the table:

        ColumnInfo[] columnInfoArray = new ColumnInfo[6];

        columnInfoArray[0] =
                        new ColumnInfo(rb.getString("METRIC_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[1] =
                        new ColumnInfo(rb.getString("LOW_VALUE_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[2] =
                        new ColumnInfo(rb.getString("HIGH_VALUE_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[3] =
                        new ColumnInfo(rb.getString("COMPARISION_OP_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[4] =
                        new ColumnInfo(warnPctColLabel, null, false);

        columnInfoArray[5] =
                        new ColumnInfo(critPctColLabel, null, false);

        list.setColumnInfo(columnInfoArray);

        data.put("columnHeaders", list.getColumnData());
    }

    /**
     * True when the text does not parse as the client locale's medium date; DateFormat.parse
     * accepts a valid leading date and ignores any trailing text.
     */
    private static boolean hasBaselineDateErrorOccurred(
                                                       String baselineDate,
                                                       HttpServletRequest request)
    {
        if (baselineDate == null)
            return true;

        java.util.Date date = null;

        DateFormat dateFormat =
                        DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                   NLSUtil.getClientLocale(request));
        ParseException parseException = null;

        try
        {
            date = dateFormat.parse(baselineDate);
        }
        catch (ParseException e)
        {
            parseException = e;
        }

        if (parseException
                        ==
                        null)
        {
            m_log.debug("NO PARSE EXCEPTION");
            return false;
        }
        else
        {
            m_log.debug("PARSE EXCEPTION");
            return true;
        }

    }

    /**
     * Checks day-month-year text split on "-": exactly three numeric parts with day 1 to 31, month
     * 1 to 12 and year 1000 to 9999. Days are not checked per month, so day 31 of month 02 passes.
     */
    private static boolean hasBaselineDateErrorOccurred(
                                                       String baselineDate,
                                                       String dateFormat)
    {

        if (!(baselineDate != null && dateFormat != null))
            return true;

        StringTokenizer tokens =
            new StringTokenizer(baselineDate, "-");

        if (tokens
                        ==
                        null)
            return true;

        int numTokens = tokens.countTokens();
        if (numTokens
                        !=
                        3)
            return true;

        boolean parseExceptionOccurred = false;
        String stringVal = null;
        int intVal = 0;

        // Retrieving the day field of the string date.

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("day field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        if (!(intVal > 0 && intVal <= 31))
            return true;

        // Retrieving the month field of the string date.

        parseExceptionOccurred = false;

        stringVal = null;
        intVal = 0;

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("month field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        if (!(intVal > 0 && intVal <= 12))
            return true;

        // Retrieving the year field of the string date.

        parseExceptionOccurred = false;

        stringVal = null;
        intVal = 0;

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("year field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        if (!(intVal > 999 && intVal <= 9999))
            return true;

        return false;
    }


    /**
     * Null is an error, blank is allowed, and any other text must be an integer from 0 to 23.
     */
    private static boolean hasBaselineHourErrorOccurred(String baselineHour)
    {
        // Checking the hour value.

        if (baselineHour == null)
            return true;

        if (baselineHour.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineHour);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        if (!(intVal >= 0 && intVal <= 23))
            return true;

        return false;
    }

    /**
     * Null is an error and blank is allowed; otherwise any integer 0 or above passes with no upper
     * limit, so "150" is valid while "-5" and "1.5" are not.
     */
    private static boolean hasBaselineWarnPctErrorOccurred(
                                                          String baselineWarnPct)
    {
        if (baselineWarnPct == null)
            return true;

        if (baselineWarnPct.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineWarnPct);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        if (!(intVal >= 0))
            return true;

        return false;
    }


    /**
     * Same rule as the warning percentage: null fails, blank passes, otherwise a non-negative
     * integer.
     */
    private static boolean hasBaselineCritPctErrorOccurred(
                                                          String baselineCritPct)
    {
        if (baselineCritPct == null)
            return true;

        if (baselineCritPct.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineCritPct);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        if (!(intVal >= 0))
            return true;

        return false;
    }

    /**
     * Reads the Boolean flags getBaselines and saveBaseline put on the request and returns true at
     * the first one set. The name flag counts only in create mode; a null request means no errors,
     * while an empty mode throws.
     */
    private static boolean hasBaselineErrorOccurred(
                                                   HttpServletRequest request,
                                                   String mode)
    {

        if (request == null)
            return false;

        if (mode == null || mode.trim().length() == 0)
            throw new RuntimeException("mode is empty for checking the baseline errors");

        if (mode.equals("create"))
        // Fetches the error for empty baseline name.
        {
            Boolean showEmptyBaselineNameError =
                (Boolean)request.getAttribute("showEmptyBaselineNameError");
            m_log.debug("showEmptyBaselineNameError: " +
                        showEmptyBaselineNameError);
            if (showEmptyBaselineNameError != null &&
                showEmptyBaselineNameError)
                return true;
        }

        // Fetches the error for empty baseline date.
        Boolean showEmptyBaselineDateError =
            (Boolean)request.getAttribute("showEmptyBaselineDateError");
        m_log.debug("showEmptyBaselineDateError: " +
                    showEmptyBaselineDateError);
        if (showEmptyBaselineDateError != null &&
            showEmptyBaselineDateError)
            return true;

        // Fetches the error for empty baseline hour.
        Boolean showEmptyBaselineHourError =
            (Boolean)request.getAttribute("showEmptyBaselineHourError");
        m_log.debug("showEmptyBaselineHourError: " +
                    showEmptyBaselineHourError);
        if (showEmptyBaselineHourError != null &&
            showEmptyBaselineHourError)
            return true;

        // Fetches the error for empty baseline warn thr pct.
        Boolean showEmptyBaselineWarnPctError =
            (Boolean)request.getAttribute("showEmptyBaselineWarnPctError");
        m_log.debug("showEmptyBaselineWarnPctError: " +
                    showEmptyBaselineWarnPctError);
        if (showEmptyBaselineWarnPctError != null &&
            showEmptyBaselineWarnPctError)
            return true;

        // Fetches the error for empty baseline crit thr pct.
        Boolean showEmptyBaselineCritPctError =
            (Boolean)request.getAttribute("showEmptyBaselineCritPctError");
        m_log.debug("showEmptyBaselineCritPctError: " +
                    showEmptyBaselineCritPctError);
        if (showEmptyBaselineCritPctError != null &&
            showEmptyBaselineCritPctError)
            return true;

        // Fetches the error for empty baseline data.
        Boolean showEmptyBaselineDataError =
            (Boolean)request.getAttribute("showEmptyBaselineDataError");
        m_log.debug("showEmptyBaselineDataError: " +
                    showEmptyBaselineDataError);
        if (showEmptyBaselineDataError != null &&
            showEmptyBaselineDataError)
            return true;

        return false;
    }
  
  /**
   * Pairs each request flag name with an ErrorData built from bundle texts and field anchors, so
   * ErrorUtil can write errorData and errorOccurred into data for whichever flags are set.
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
    
    // Order must match errorDataObj below: flag name i is described by errorDataObj[i].
    String[] errorPropertyKeyArray = {
        "showEmptyBaselineNameError",
        "showEmptyBaselineDateError",
        "showEmptyBaselineHourError",
        "showEmptyBaselineWarnPctError",
        "showEmptyBaselineCritPctError",
        "showEmptyBaselineDataError"
    };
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
  
  /**
   * Reports the duplicate name error on the name field through the same ErrorUtil mechanism, with
   * a single flag.
   */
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
    // The flag is set on the request here, since saveBaseline passed it only as a page property,
    // so ErrorUtil finds it.
    request.setAttribute("SHOW_DUP_BASELINE_ERROR", Boolean.TRUE);
    
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);
    
    String[] errorPropertyKeyArray = {
        "SHOW_DUP_BASELINE_ERROR"
    };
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
  
  /**
   * Builds a doLoad link to the view page with mode view, the name, type and target, and records
   * the current list page in pageName so getBaselineHeaderData can point OK back to it.
   */
  private static String getBaselineViewUrl(RenderingContext renderingContext,
      String baselineName)
  {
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
    // Other page names add no pageName, which the header then treats as the target baselines list.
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
  
  /**
   * Link that opens editBaseline in create mode for the page's target and type.
   */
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
  
  /**
   * Link back to editMetricThresholds for the same target and type, used by the list page's Cancel
   * button.
   */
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
  
  /**
   * Installs name, date and active comparators on the list and sorts it from the page's value and
   * state properties, defaulting to ascending on the first column; the comparators are stored in
   * the shared static fields on every call.
   */
  private static void addSortData(BajaContext bc, Page page, 
      DictionaryData data, GenDataObjectList genData)
  {    
    m_log.debug("MetricBaselinesDataObject.addSortData(): IN");
    m_log.debug("page.getName(): " + page.getName());
    
    HttpServletRequest request = bc.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);
    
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
        // Inverted as in doSort, so a column recorded as "ascending" sorts descending.
        boolean ascending = !getSortState(sortState);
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
  
  /**
   * Missing or non-numeric values select column 0, the name column.
   */
  private static int getSortColumn(String sortValue)
  {
      int column = 0;
      try { column = Integer.parseInt(sortValue); }
      catch (NumberFormatException nfe) { column = 0; }
      return column;
  }
  
  /**
   * Only the exact text "ascending" gives true; null and anything else give false.
   */
  private static boolean getSortState(String sortState)
  {
      boolean ascending = false;
      if (sortState == null) return false;            
      if ("ascending".equals(sortState)) ascending = true;
      return ascending;
  }
  
  /**
   * Zero-pads day and month of a day-month-year string split on "-": 7-3 followed by the year
   * becomes 07-03 followed by the year. Non-numeric parts are kept as they are; fewer than three
   * parts make nextElement throw.
   */
  private static String processBaselineDate(String baselineDate)
  {
    // pad the day and month to two digits
    StringTokenizer tokens;
    String dayValue = "", monthValue = "", yearValue = "";
    String tokenValue = "";
    int intVal = 0;
    
    tokens = new StringTokenizer(baselineDate, "-");
    tokenValue = (String)tokens.nextElement();
    try
    {
      intVal = Integer.parseInt(tokenValue);
      m_log.debug("day value: " + intVal);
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
    yearValue = tokenValue;
    
    String processedDate = dayValue + "-" + monthValue + "-" + yearValue;
    m_log.debug("processed date: " + processedDate);
    return processedDate;
  }
  
  /**
   * Converts a client-locale medium date to dd-MM-yyyy text, returning null when it does not
   * parse.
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
      processedDate = null;
    }
    
    return processedDate;
  }
  
  /**
   * Maps the page name, and for editBaseline the mode, to a help topic id; an empty mode counts as
   * create, and any other page sets an empty id.
   */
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
    Help.setHelpTopic(bajaContext, helpID);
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

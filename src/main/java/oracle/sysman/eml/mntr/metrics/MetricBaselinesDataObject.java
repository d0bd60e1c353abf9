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

public class MetricBaselinesDataObject implements Constants
{

    /**
     * Picks the required request parameters by page name and shows the "error" page with the
     * collected messages if any are missing. Unknown page names fall back to needing only target
     * and type.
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
            requiredParams = new String[] { "target", "type" };
        }

        MessageData msgData = new MessageData();
        // A true result means at least one required parameter is absent.
        boolean error = PageUtil.checkParams(page, requiredParams, msgData);
        if(error)
        {
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            eventresult = errResult;
        } else
        {
            // Help is set up and page properties decoded only when every required parameter is
            // present.
            setupHelp(context, page);
            PageUtil.decodePageProperties(page);
            eventresult = new EventResult(page);
        }

        return eventresult;
    }

    public static EventResult doSort(BajaContext context, Page page, PageEvent pageevent) throws Throwable
    {

        m_log.debug("MetricBaselinesDataObject.doSort(): IN");

        DictionaryData cacheData = null;
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);

        String colValue = pageevent.getParameter("value");
        String colState = pageevent.getParameter("state");

        cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);

        if(cacheData != null)
        {
            m_log.debug("Cached data for target baselines table found. Sorting based on cached data ...");

            // The direction passed is the opposite of what getSortState returns for the submitted
            // state. A blank or missing state uses the list's single-argument sort instead.
            int whichCol = getSortColumn(colValue);
            boolean colStateBool = !getSortState(colState);
            //      sort data
            GenDataObjectList dataList = (GenDataObjectList)cacheData.selectValue(null, "row");
            if(colState != null && !"".equals(colState.trim()))
            {
                dataList.sort(whichCol, colStateBool);
            } else
            {
                dataList.sort(whichCol);
            }

            //      get the new data
            dataList.setStart(0);
            cacheData.put("value", (new StringBuffer(""))
                    .append(dataList.getStart() + 1).toString());
            cacheData.put("column", dataList.getColumnData());
        } else
        {
            // With no cached table, the requested column and state are kept as page properties for
            // the reload.
            m_log.debug("Cached data for target baselines table not found. Setting values to page property ...");

            page.setProperty("value", colValue);
            page.setProperty("state", colState);
        }

        m_log.debug("page: " + page);

        m_log.debug("MetricBaselinesDataObject.doSort(): OUT");
        // Every path ends in doLoad, so the page's required parameters are still checked after
        // sorting.
        return doLoad(context, page, pageevent);
    }

    public static EventResult doGoto(BajaContext context, Page page, PageEvent pageevent) throws Throwable
    {
        m_log.debug("MetricBaselinesDataObject.doGoto");
        m_log.debug("page: " + page);
        EventResult eventresult = null;
        // The "value" parameter must be a decimal integer, or parseInt throws before the cache is
        // touched. It is one-based.
        int start = Integer.parseInt(pageevent.getParameter("value"));
        m_log.debug("start: " + start);
        //    get private cache data
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        DictionaryData cacheData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(context, cacheName);

        if(cacheData != null)
        {
            GenDataObjectList dataList = (GenDataObjectList)cacheData.selectValue(null, "row");
            // A start of zero or less leaves the cached paging values as they were.
            if(dataList != null && start > 0)
            {
                m_log.debug("list.getBlockSize(): " + dataList.getBlockSize());
                m_log.debug("list.getMax(): " + dataList.getMax());
                m_log.debug("list.getStart(): " + dataList.getStart());
                // Converts to the list's zero-based start: a value of 11 becomes setStart(10).
                dataList.setStart(start - 1);
                cacheData.put("blockSize", (new StringBuffer(""))
                        .append(dataList.getBlockSize()).toString());
                cacheData.put("minValue", "1");
                cacheData.put("maxValue", (new StringBuffer(""))
                        .append(dataList.getMax()).toString());
                // This is read back from the list, so it reflects the start the list actually
                // holds, plus one.
                cacheData.put("value", (new StringBuffer(""))
                        .append(dataList.getStart() + 1).toString());
            }
        }
        return doLoad(context, page, pageevent);
    }

    public static EventResult getBaselines(BajaContext context, Page page, PageEvent pageevent)
    {

        m_log.debug("MetricBaselinesDataObject.getBaselines(): IN");
        EventResult eventresult = null;

        // The duplicate-name flag is dropped so an error from an earlier submit is not shown again
        // on the edit page.
        Dictionary tempDict = page.getProperties();
        if(tempDict.get("SHOW_DUP_BASELINE_ERROR") != null)
        {
            tempDict.remove("SHOW_DUP_BASELINE_ERROR");
        }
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

        updateSelectBaselineMetricsCache(context, page, pageevent);

        String mode = page.getProperty("mode");
        m_log.debug("mode: " + mode);
        // An empty mode is not recoverable here; the request fails with a RuntimeException.
        if(mode == null || mode.trim().length() == 0)
        {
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

            // Missing parameters become "" so the trim and length checks below cannot meet null.
            // In edit mode baselineName is left as received.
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
            if(mode.equals("create") && baselineName.trim().length() == 0)
            {
                m_log.debug("Setting the empty baseline name error property to http servlet request ...");
                baselineName = "";
                httpServletRequest.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
            }

            if(hasBaselineDateErrorOccurred(baselineDate, httpServletRequest))
            {
                m_log.debug("Setting the empty baseline date error property to http servlet request ...");
                httpServletRequest.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
            }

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

            editPage.setProperty("baselineName", baselineName);
            editPage.setProperty("baselineDate", baselineDate);
            editPage.setProperty("baselineHour", baselineHour);
            // The original date is carried only in edit mode. Create mode has no earlier date.
            if(mode.equals("edit"))
            {
                m_log.debug((new StringBuffer("Setting baselineOrigDate to: ")).append(baselineOrigDate).toString());
                editPage.setProperty("baselineOrigDate", baselineOrigDate);
            }
            editPage.setProperty("baselineWarnPct", baselineWarnPct);
            editPage.setProperty("baselineCritPct", baselineCritPct);
            // Always set, so the reloaded edit page is marked as a revisit whatever came in.
            editPage.setProperty("revisit", "true");

            m_log.debug("MetricBaselinesDataObject.getBaselines(): OUT");
            return doLoad(context, editPage, pageevent);
        }
    }

    /**
     * 10 fixed fields (indexes 0 to 9) plus 5 key parts (indexes 10 to 14) give 15 slots.
     */
    private static final int BASELINE_DATA_OBJ_LENGTH = 15;

    // fields indexes for the baseline data object
    private static final int BASELINE_DATA_OBJ_METRIC_GUID_IDX = 0;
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
     * Key part i is stored at index 10 + i. The number of parts in use is held at
     * BASELINE_DATA_OBJ_NUM_KEYS_IDX.
     */
    private static final int BASELINE_DATA_OBJ_KEY_PART_IDX[] =
    { 10, 11, 12, 13, 14 };

    // comparator values
    private static final int COMPARATOR_GT_KEY = 0;
    private static final int COMPARATOR_LT_KEY = 2;

    private static final int DUPLICATE_BASELINE_NAME_ERR_CODE = 20234;
    private static final int BASELINE_DOES_NOT_EXIST_ERR_CODE = 20235;

    private static final int IGNORE_VALUE_KEY = -1;
    /**
     * Both markers are -1, so an ignored value and an unavailable one cannot be told apart by
     * value.
     */
    private static final int DATA_NOT_AVAILABLE_KEY = -1;

    private static final int USE_DATE_KEY = 0;
    private static final int USE_BASELINE_NAME_KEY = 1;
    private static final int DAY_ROLLUP_MODE_KEY = 0;
    private static final int HOUR_ROLLUP_MODE_KEY = 1;

    private static NamedStringComparator m_nameComparator =
        null;
    private static TimestampComparator m_timestampComparator =
        null;
    private static NamedStringComparator m_activeComparator =
        null;

    static Class class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject;
    /**
     * The log category is named after this class's fully qualified name.
     */
    private static final Category m_log =
        Category.getInstance(
                (class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject == null ? (class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject = class$("oracle.sysman.eml.mntr.metrics.MetricBaselinesDataObject")) : class$oracle$sysman$eml$mntr$metrics$MetricBaselinesDataObject));
    static Class class$oracle$sysman$resources$MntrResourceBundle;
    static Class class$oracle$sysman$resources$CommonResourceBundle;
    static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;
    static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

}

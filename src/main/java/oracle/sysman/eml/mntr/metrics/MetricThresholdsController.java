package oracle.sysman.eml.mntr.metrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Page handler for copying metric thresholds between targets and for viewing
 * pending and past metric threshold changes.
 */
public class MetricThresholdsController extends PageHandler {

    private static final Category m_log = Category.getInstance(MetricThresholdsController.class);

    private static final String SEARCH_TARGETS_FIELD =
        "searchTargets";
    private static final String AVAILABLE_TARGETS_TABLE =
        "availableTargetsTable";
    private static final String COPY_OPTION_RADIO_BUTTON =
        "copyOptionRadioButton";
    private static final String PENDING_JOBS_FROM_TARGET_TABLE =
        "pendingJobsFromTargetTable";
    private static final String PENDING_JOBS_TO_TARGET_TABLE =
        "pendingJobsToTargetTable";
    private static final String PAST_CHANGES_TABLE =
        "pastChangesTable";

    /**
     * The handleEvent() method is responsible for handling events sent to the application. If no event is found to handle, the super's version of the method is called.
     *
     * @param pageInfo The initialized data object containing event, forward, request/response, and query/property information.
     *
     * @return PageForward The PageForward to proceed to.
     *
     * @throws IOException
     * @throws ServletException
     */
    @SuppressWarnings("unchecked")
    public PageForward handleEvent(
        PageInfo pageInfo)
        throws IOException, ServletException {

        m_log.debug("MetricThresholdsController.handleEvent: IN");
        try {
            PageForward pageForward = null;
            String selectedPage = null;

            // Get needed variables from the pageInfo object.
            String path = pageInfo.getPath();
            Map properties = pageInfo.getProperties();
            Map queryParams = pageInfo.getQueryParams();

            // Get the event value from the query parameters.
            String eventName = (String) queryParams.get("event");

            // Each path accepts its own set of events; paging and sorting re-enter the same
            // loader, which reads the cached state.
            if (path.equals("monitoring/targetSelection")) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("IN METRIC THRESHOLDS CONTROLLER, loading selection page");
                    m_log.debug("IN METRIC THRESHOLDS CONTROLLER, eventName = " + eventName);
                }
                // Any other event on this path leaves pageForward null, so the request falls
                // through to the superclass handler after the request attributes are set.
                if (eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad") || eventName.equals("search") || eventName.equals("sort") || eventName.equals("goto") || eventName.equals("cancel")) {
                    // if this is a search or a doLoad event, perform the search
                    // right away and display the results in the available targets table
                    pageForward = handleTargetSearch(pageInfo);
                }
                else if (eventName.equals("Add")) {
                    pageForward = handleAddEvent(pageInfo);
                }
            }
            else if (path.equals("monitoring/copyMetricThresholdsDiffCounts")) {
                if (eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad") || eventName.equals("sort") || eventName.equals("goto") || eventName.equals("prev")) {
                    pageForward = handleGetMetricDiffCounts(pageInfo);
                }
                else if (eventName.equals("cancel")) {
                    pageForward = handleCancelEvent(pageInfo);
                }
                else if (eventName.equals("Submit")) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Diff Counts page, Submit event");
                    }
                    pageForward = handleCopyThresholds(pageInfo);
                }
            }
            else if (path.equals("monitoring/copyMetricThresholdsDiffDetails")) {
                if (eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad")) {
                    pageForward = handleGetMetricDiffDetails(pageInfo);
                }
                else if (eventName.equals("cancel")) {
                    pageForward = handleCancelEvent(pageInfo);
                }
                else if (eventName.equals("Submit")) {
                    pageForward = handleCopyThresholds(pageInfo);
                }
            }
            else if (path.equals("monitoring/metricThresholdsPendingChanges")) {
                if (eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad") || eventName.equals("sort") || eventName.equals("goto") || eventName.equals("Refresh") || eventName.equals("prev")) {
                    pageForward = handleViewPendingChanges(pageInfo);
                }
            }
            else if (path.equals("monitoring/metricThresholdsPastChanges")) {
                if (eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad") || eventName.equals("sort") || eventName.equals("goto") || eventName.equals("prev") || eventName.equals("Refresh") || eventName.equals("Delete")) {
                    pageForward = handleViewPastChanges(pageInfo);
                }
            }
            else {
                m_log.error("Invalid URL: No controller for corresponding path \"" + path + "\"");
                throw new ServletException("Invalid URL: No controller for corresponding path \"" + path + "\"");
            }

            // Set needed attributes for the JSP page to use.
            setRequestAttributes(pageInfo);

            // If we have a PageForward, send it. Otherwise let the super's version of the method handle it!
            if (pageForward != null) {
                return pageForward;
            }

            // We have no PageForward to proceed to; let the super's version of the method handle it!
            return super.handleEvent(pageInfo);
        }
        catch (Throwable exception) {
            m_log.error("Fatal Error! Caught unexpected exception", exception);
            String message = "error!";
            throw new ServletException(message);
        }

    }

    /**
     * Sets the resource bundles and the help topic for the current page on the request.
     *
     * @param pageInfo
     */
    protected void setRequestAttributes(PageInfo pageInfo) {
        // All the attributes that are set on the request here can be accessed
        // directly from the JSP.
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(
            "mntrResourceBundle",
            new BundleDataObject(
            NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request)));
        request.setAttribute(
            "commonResourceBundle",
            new BundleDataObject(
            NLSUtil.getBundle(
            CommonResourceBundle.class.getName(), request)));

        String path = pageInfo.getPath();
        String copyMode = request.getParameter("copyMode");
        String isSingleTargetCopy = request.getParameter("singleTargetCopy");

        // Set help topic ID
        if (path.equals("monitoring/copyMetricThresholdsDiffCounts")) {
            // copyMode is required on this path; a missing parameter throws NullPointerException
            // here.
            if (copyMode.equals("copyTo")) {
                Help.setHelpTopic(request, "alert_cs_copy_thresholds_from_current_target_review_page");
            }
            else if (copyMode.equals("copyFrom")) {
                Help.setHelpTopic(request, "alert_cs_copy_thresholds_to_current_target_review_page");
            }
        }
        else if (path.equals("monitoring/copyMetricThresholdsDiffDetails")) {
            // Constant-first equals keeps this branch null-safe when either parameter is missing,
            // leaving no help topic set.
            if ("copyFrom".equals(copyMode) && "true".equals(isSingleTargetCopy)) {
                Help.setHelpTopic(request, "alert_cs_copy_thresholds_to_current_target_review_page");
            }
            else if ("copyTo".equals(copyMode) && "true".equals(isSingleTargetCopy)) {
                Help.setHelpTopic(request, "alert_cs_copy_thresholds_from_current_target_review_page");
            }
            else if ("false".equals(isSingleTargetCopy)) {
                Help.setHelpTopic(request, "alert_cs_view_details_page");
            }
        }
        else if (path.equals("monitoring/thresholdDataDetails")) {
            Help.setHelpTopic(request, "alert_cs_view_details_page");
        }
        else if (path.equals("monitoring/metricThresholdsPendingChanges")) {
            Help.setHelpTopic(request, "alert_cs_metric_thresholds_pending_changes_page");
        }
        else if (path.equals("monitoring/metricThresholdsPastChanges")) {
            Help.setHelpTopic(request, "alert_cs_metric_thresholds_past_changes_page");
        }
        else if (path.equals("monitoring/targetSelection")) {
            Help.setHelpTopic(request, "alert_cs_select_targets_when_copy_thresholds_page");
        }

    }

    /**
     * Determines the header of the current page and stores it on the request.
     *
     * @param pageInfo
     *
     * @return the page header
     */
    protected String getPageHeader(
        PageInfo pageInfo)

        {
        m_log.debug("MetricThresholdsController.getPageHeader: IN");
        HttpServletRequest request = pageInfo.getServletRequest();
        String path = pageInfo.getPath();
        String pageHeader = "";
        String copyMode = request.getParameter("copyMode");
        // Get Resource Bundle
        ResourceBundle mntrBundle = NLSUtil.getBundle(
            MntrResourceBundle.class.getName(), request);

        // Set page header
        if (path.equals("monitoring/targetSelection")) {
            pageHeader = mntrBundle.getString("SELECT_TARGETS_HEADER");
        }
        else if (path.equals("monitoring/copyMetricThresholdsDiffCounts")) {
            // copyMode must be present on this path, unlike the null-checked details page below.
            if (copyMode.equals("copyTo")) {
                pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
            }
            else if (copyMode.equals("copyFrom")) {
                pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
            }
        }
        else if (path.equals("monitoring/copyMetricThresholdsDiffDetails")) {
            String isSingleTargetCopy = request.getParameter("singleTargetCopy");
            // A missing singleTargetCopy parameter is treated like a multi-target view and shows
            // the details header.
            if (isSingleTargetCopy == null) {
                pageHeader = mntrBundle.getString("VIEW_DETAILS_HEADER");
            }
            else if (isSingleTargetCopy.equals("true")) {
                if (copyMode == null) {
                    pageHeader = "";
                }
                else if (copyMode.equals("copyTo")) {
                    pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
                }
                else if (copyMode.equals("copyFrom")) {
                    pageHeader = mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
                }
            }
            else if (isSingleTargetCopy.equals("false")) {
                pageHeader = mntrBundle.getString("VIEW_DETAILS_HEADER");
            }
        }
        else if (path.equals("monitoring/metricThresholdsPendingChanges")) {
            pageHeader = mntrBundle.getString("METRIC_THRESHOLDS_PENDING_CHANGES_HEADER");
        }
        else if (path.equals("monitoring/metricThresholdsPastChanges")) {
            pageHeader = mntrBundle.getString("METRIC_THRESHOLDS_PAST_CHANGES_HEADER");
        }
        request.setAttribute("pageHeader", pageHeader);
        m_log.debug("MetricThresholdsController.getPageHeader: OUT");
        return pageHeader;
    }

    /**
     * This method handles the target search.
     *
     * @param pageInfo
     *
     * @return pf
     *
     * @throws IOException, ServletException
     */
    private PageForward handleTargetSearch(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleTargetSearch: IN");
        }
        PageForward pf = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();

        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HashMap props = null;
        HashMap qparams = null;
        String searchQuery = "";
        String searchString = "";
        String currentTargetName = "";
        String currentTargetType = "";
        String copyMode = "";
        String copyOption = "";
        String eventName = "";
        String tableLengthString = "";
        int tableLength = -1;
        ArrayList selectedTargetsFromCopyPage = null;
        GenDataObjectList tableData = null;

        traceParams(pageInfo);

        currentTargetName = request.getParameter("target");
        currentTargetType = request.getParameter("type");
        copyMode = request.getParameter("copyMode");
        copyOption = request.getParameter("selectCopyOption");
        eventName = request.getParameter("event");
        if (eventName == null || eventName.trim().length() == 0) {
            eventName = "doLoad";
        }

        // get the cache data for the Copy Metric Thresholds page since that contains which targets the user has selected
        // on the target selection page
        String copyPageCacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
        HashMap copyPageCache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, copyPageCacheName);

        if (copyPageCache == null) {
            // create new object
            copyPageCache = new HashMap();
        }

        // The available targets for a particular target are cached as the user's search for available targets already
        // on the first select targets page is remembered
        String cacheName = TargetSelectionData.getCacheName(currentTargetName, currentTargetType);

        if (m_log.isDebugEnabled()) {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
            m_log.debug("copyMode: " + copyMode);
            m_log.debug("copyOption: " + copyOption);
            m_log.debug("eventName: " + eventName);
        }

        // set the query string properties to use if the user selects Cancel on the second page
        qparams = new HashMap(1);
        qparams.put("event", "doLoad");
        if (copyMode.equals("copyTo")) {
            props = new HashMap(3);
            props.put("target", currentTargetName);
            props.put("type", currentTargetType);
            props.put("copyMode", copyMode);
        }
        else if (copyMode.equals("copyFrom")) {
            if (copyOption == null) {
                // this is first time to this page, set default option
                copyOption = "copyCommon";
            }
            props = new HashMap(5);
            props.put("target", currentTargetName);
            props.put("type", currentTargetType);
            props.put("copyMode", copyMode);
            props.put("selectCopyOption", copyOption);
        }

        // copyMode is dereferenced directly, so that request parameter is required on this
        // path or a NullPointerException follows; a missing event is handled as doLoad.
        if (eventName.equals("doLoad")) {
            // this is an event to load the page the first time, check if the user has
            // pages currently cached
            if (copyMode.equals("copyTo")) {
                // retrieve the selected targets from the second copy page
                if (copyPageCache != null) {
                    tableData = (GenDataObjectList) copyPageCache.get("tableDataKey");
                }

                // set search query here so the user does not have to click the search button when
                // they get to the page
                searchQuery = "begin ? := mgmt_user.get_targets(?,?); end; ";
                if (m_log.isDebugEnabled()) {
                    m_log.debug("In controller, event is doLoad, mode is copyTo, search query = " + searchQuery);
                }
            }
            else if (copyMode.equals("copyFrom")) {
                // only need to get the target name
                searchString = request.getParameter("selectedTargetName");
                searchQuery = "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";
                if (searchString != null && searchString.trim().length() != 0) {
                    copyPageCache.put("selectedTarget", searchString);
                    // Long.MAX_VALUE is passed as the cache lifetime so the selection outlives the
                    // page flow until it is reset explicitly.
                    MetricThresholdsDataObject.setCachedObject(context, session, copyPageCacheName, copyPageCache, Long.MAX_VALUE);
                    // remove available targets cache for this target
                    MetricThresholdsDataObject.resetCachedObject(context, session, cacheName);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("In controller, event is searchCopyFrom, search query = " + searchQuery);
                        m_log.debug("In controller, searchString = " + searchString);
                    }
                }
                else {
                    // no target selected yet
                    copyPageCache.put("selectedTarget", "");
                    MetricThresholdsDataObject.setCachedObject(context, session, copyPageCacheName, copyPageCache, Long.MAX_VALUE);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("In controller, event is searchCopyFrom, search query = " + searchQuery);
                    }
                }
            }
        }
        else if (eventName.equals("search")) {
            // clean out the current cached object which contains the current search results
            MetricThresholdsDataObject.resetCachedObject(context, session, cacheName);

            // get the search string
            searchString = request.getParameter("searchTargets");

            // perform the search
            if (copyMode.equals("copyTo")) {
                // retrieve the targets already selected on the copy page
                if (copyPageCache != null) {
                    tableData = (GenDataObjectList) copyPageCache.get("tableDataKey");
                }
                searchQuery = "begin ? := mgmt_user.get_targets(?,?); end; ";
            }
            else if (copyMode.equals("copyFrom")) {
                searchQuery = "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";
            }
        } // end of event is "search"

        // This is a separate if rather than else-if, so sort, goto and cancel are checked after
        // the doLoad and search branches have run.
        if (eventName.equals("sort")) {
            // Set the cache value using "value" and "state"
            // get needed variables of sorting
            String sortValue = request.getParameter("value");
            String sortState = request.getParameter("state");
            HashMap cache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, cacheName);
            if (cache != null) {
                if (sortValue != null && sortValue.trim().length() > 0) {
                    cache.put("value", sortValue);
                }
                else {
                    cache.put("value", null);
                }
                if (sortState != null && sortState.trim().length() > 0) {
                    cache.put("state", sortState);
                }
                else {
                    cache.put("state", null);
                }
            }
        } // end of checking if the event is a sort event
        else if (eventName.equals("goto")) {
            // get needed variables of the goto
            int start = -1;
            try {
                // A missing or non-numeric value makes parseInt throw, which is caught and turned
                // into -1.
                start = Integer.parseInt(request.getParameter("value"));
            }
            catch (Exception ex) {
                start = -1;
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug("start: " + start);
            }

            HashMap cache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, cacheName);
            if (cache != null) {
                GenDataObjectList list = (GenDataObjectList) cache.get("row");
                // Paging only runs for a valid positive start; unparsable or missing values were
                // mapped to -1 above and are ignored.
                if (list != null && start > 0) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                        m_log.debug("list.getMax(): " + list.getMax());
                        m_log.debug("list.getStart(): " + list.getStart());
                    }

                    // get the state info of the available targets table
                    String availableTargetsTableLengthString = request.getParameter(AVAILABLE_TARGETS_TABLE + ":length");
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("available targets table length: " + availableTargetsTableLengthString);
                    }
                    int selectedInt = -1;
                    if (availableTargetsTableLengthString != null && availableTargetsTableLengthString.trim().length() > 0) {
                        int availableTargetsTableLengthInt = Integer.parseInt(availableTargetsTableLengthString);
                        for (int i = 0; i < availableTargetsTableLengthInt; i++) {
                            // update the "selected" value (selection state) in the table row
                            String selected = request.getParameter(AVAILABLE_TARGETS_TABLE + ":selected:" + i);
                            if (selected != null && selected.trim().length() > 0) {
                                // selectedInt carries over between rows when a row sends no
                                // selection, so one parsed index drives the whole loop; rows not
                                // equal to it are marked unselected.
                                selectedInt = Integer.parseInt(selected);
                            }

                            if (selectedInt == i) {
                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("selected index = " + selectedInt);
                                }
                                // get the corresponding row from the table
                                DictionaryData rowData = (DictionaryData) list.getItem(i);

                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("selected index target name = " + rowData.selectValue(null, "targetName"));
                                    m_log.debug("selected index selection value = " + rowData.selectValue(null, "selected"));
                                }

                                // update value
                                rowData.updateValue(null, "selected", "true");

                                // update the entire list
                                list.setItem(rowData, (i + list.getStart()));
                            }
                            else {
                                // get the corresponding row from the table
                                DictionaryData rowData = (DictionaryData) list.getItem(i);

                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("selected index target name = " + rowData.selectValue(null, "targetName"));
                                    m_log.debug("selected index selection value = " + rowData.selectValue(null, "selected"));
                                }

                                // update value
                                rowData.updateValue(null, "selected", "false");

                                // update the entire list
                                list.setItem(rowData, (i + list.getStart()));
                            }
                        } // end of for loop
                    }
                    // set a new start value so that the table is displayed from the value selected by the user
                    list.setStart(start - 1);
                    cache.put("row", list);
                } // end of checking if start is > 0
            }
        } // end of checking if the event is a goto (start) event
        else if (eventName.equals("cancel")) {
            //clean out cached object for the current target
            MetricThresholdsDataObject.resetCachedObject(context, session, cacheName);
            // pass the current target info back to the copy page
            String consolePath = EMServletUtil.getConsoleServletPath(context);
            consolePath = consolePath + "/";
            if (copyMode.equals("copyFrom")) {
                // get the selected target that was selected from the first selection page
                searchString = (String) copyPageCache.get("selectedTarget");
                if (searchString != null && searchString.trim().length() > 0) {
                    // props was only built for copyTo or copyFrom; any other copy mode leaves it
                    // null and this put or the URL build fails.
                    props.put("selectedTarget", searchString);
                }
                else {
                    // set it to empty so the Copy Thresholds page can detect it
                    props.put("selectedTarget", "");
                }
            }
            // Cancel returns to the copy page with event doLoad so it rebuilds from the cache that
            // still holds the prior selection.
            String url = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context, "monitoring/copyMetricThresholds", props, qparams);
            if (m_log.isDebugEnabled()) {
                m_log.debug("Return URL to Copy page = " + url);
                m_log.debug("MetricThresholdsController.handleTargetSearch: OUT");
            }
            // The search below runs only when no forward was returned; searchString stays empty
            // for sort and goto, so the search string box is cleared.
            return new PageForward(url, true);
        }  // end of checking if the event is a cancel event

        // -------------------- Perform the search of available targets, gets the candidate targets
        TargetSelectionData targetSelectionData = new TargetSelectionData(pageInfo);
        targetSelectionData.setSearchString(searchString);
        // tableData is passed so targets already picked on the copy page can be taken into
        // account; it is null outside copyTo.
        targetSelectionData.getAvailableTargets(searchQuery, searchString, tableData, currentTargetName);

        request.setAttribute("defaultBean", targetSelectionData);  // Return data back to the jsp.
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleTargetSearch: OUT");
        }
        return null;
    }

    /**
     * This method handles the add targets event after an Add button is clicked from the select targets page
     *
     * @param pageInfo
     *
     * @return pf
     *
     * @throws IOException, ServletException
     */
    private PageForward handleAddEvent(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleAddEvent: IN");
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HashMap cacheData = null;
        GenDataObjectList tableData = null;
        String cacheName = "";
        String targetName = "";
        String tableLengthString = "";
        String selectedString = "";
        int tableLength = -1;
        int selected = -1;
        String consolePath = EMServletUtil.getConsoleServletPath(context);
        consolePath = consolePath + "/";
        String URL = "";

        String copyFromMetricThresholdsPageTargetName = request.getParameter("target");
        String copyFromMetricThresholdsPageTargetType = request.getParameter("type");
        String copyMode = request.getParameter("copyMode");
        String copyOption = request.getParameter("selectCopyOption");

        // -------------------- Build the cache name based on target and type to see if any data exists
        cacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(copyFromMetricThresholdsPageTargetName, copyFromMetricThresholdsPageTargetType);
        cacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, cacheName);

        if (cacheData == null) {
            cacheData = new HashMap();
            // Only copyTo keeps a table of destination targets; copyFrom stores a single
            // "selectedTarget" string instead.
            if (copyMode.equals("copyTo")) {
                tableData = new GenDataObjectList();
            }
        }
        else if (copyMode.equals("copyTo")) {
            // we already have the cache, check if we have the table data from before
            tableData = (GenDataObjectList) cacheData.get("tableDataKey");
            if (tableData == null) {
                tableData = new GenDataObjectList();
            }
        }

        // In case of copy to operation, check which of the targets on the last page were selected and add them to the table as selected targets
        GenDataObjectList list = null;
        String targetSelectionCacheName = TargetSelectionData.getCacheName(copyFromMetricThresholdsPageTargetName, copyFromMetricThresholdsPageTargetType);
        HashMap targetSelectionCacheData = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, targetSelectionCacheName);
        if (targetSelectionCacheData != null) {
            // In copyTo mode this list is used below without a null check, so the target selection
            // cache must exist or the Add fails.
            list = (GenDataObjectList) targetSelectionCacheData.get("row");
            if (m_log.isDebugEnabled()) {
                m_log.debug("targetSelectionCacheData is NOT NULL");
                m_log.debug("targetSelectionList start = " + list.getStart());
                m_log.debug("targetSelectionList max = " + list.getMax());
                // Debug-only walk over every cached row with getActualItem, which takes absolute
                // indexes unlike getItem.
                for (int k = 0; k < list.getMax(); k++) {
                    // get data values in the corresponding row
                    DictionaryData row = (DictionaryData) list.getActualItem(k);
                    String tName = (String) row.selectValue(null, "targetName");
                    String tselected = (String) row.selectValue(null, "selected");
                    m_log.debug("tName = " + tName);
                    m_log.debug("tselected = " + tselected);
                }
            }
        }

        HashMap props = new HashMap(4);
        props.put("target", copyFromMetricThresholdsPageTargetName);
        props.put("type", copyFromMetricThresholdsPageTargetType);
        props.put("copyMode", copyMode);
        if (copyMode.equals("copyFrom")) {
            props.put("selectCopyOption", copyOption);
        }

        HashMap qparams = new HashMap(1);
        qparams.put("event", "doLoad");

        if (m_log.isDebugEnabled()) {
            m_log.debug("copyFromTargetName: " + copyFromMetricThresholdsPageTargetName);
            m_log.debug("copyFromTargetType: " + copyFromMetricThresholdsPageTargetType);
            m_log.debug("copyMode: " + copyMode);
            m_log.debug("copyOption: " + copyOption);
        }

        traceParams(pageInfo);

        // get the state info of the table (to retrieve the values that the user might have entered)
        tableLengthString = (String) queryParams.get(AVAILABLE_TARGETS_TABLE + ":length");
        if (tableLengthString != null && tableLengthString.trim().length() > 0) {
            // With no length parameter tableLength stays -1 and the row loop below does not run.
            tableLength = Integer.parseInt(tableLengthString);
        }

        if (copyMode.equals("copyFrom")) {
            selectedString = (String) queryParams.get(AVAILABLE_TARGETS_TABLE + ":selected");
            if (m_log.isDebugEnabled()) {
                if (copyMode.equals("copyFrom")) {
                    m_log.debug("selectedString, COPY_FROM_MODE: " + selectedString);
                }
            }

            if (selectedString != null && selectedString.trim().length() > 0) {
                // In copyFrom mode the table uses a single selection parameter holding the chosen
                // row index, unlike the per-row parameters in copyTo.
                selected = Integer.parseInt(selectedString);
            }
        }
        for (int i = 0; i < tableLength; i++) {
            // retrieve the targetName from table
            targetName = (String) queryParams.get(AVAILABLE_TARGETS_TABLE + ":targetName:" + i);
            if (m_log.isDebugEnabled()) {
                m_log.debug("targetName: " + targetName);
            }

            if (copyMode.equals("copyTo")) {
                // go through the list of targets from the page to see which ones have "selected" value as true
                selectedString = (String) queryParams.get(AVAILABLE_TARGETS_TABLE + ":selected:" + i);
                if (selectedString != null && selectedString.trim().length() > 0) {
                    selected = Integer.parseInt(selectedString);
                }

                // selected persists across rows, so one parsed index can match only its own row;
                // rows not matched are marked unselected.
                if (selected == i) {
                    // get the corresponding row from the table, and update value
                    DictionaryData rowData = (DictionaryData) list.getItem(i);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("selected index target name = " + rowData.selectValue(null, "targetName"));
                        m_log.debug("selected index selection value = " + rowData.selectValue(null, "selected"));
                    }
                    rowData.updateValue(null, "selected", "true");
                } // end of checking if it is selected
                else {
                    DictionaryData rowData = (DictionaryData) list.getItem(i);
                    rowData.updateValue(null, "selected", "false");
                }
            } // end of checking if in copy to mode
            else if (copyMode.equals("copyFrom")) {
                if (selected == i) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("copy from, selected targetName: " + targetName);
                    }
                    cacheData.put("selectedTarget", targetName);
                    // Only one source target is allowed in copyFrom mode, so the loop stops at the
                    // first match.
                    break;
                } // end of checking if it is selected
            } // end of checking if in copy from mode
        } // end of looping through the list of available targets

        if (copyMode.equals("copyTo")) {
            // finally, fill in the column values for each row that needs to be added to the table on the second page
            for (int j = 0; j < list.getMax(); j++) {
                // get data values in the corresponding row
                DictionaryData row = (DictionaryData) list.getActualItem(j);
                // get the "Selected" column value
                String isSelected = (String) row.selectValue(null, "selected");
                // A row without a "selected" value throws NullPointerException here; the goto
                // handler sets it on every displayed row.
                if (isSelected.equals("true")) {
                    // add this row to the data source for the next (copy to) page
                    DictionaryData rowForCopyPage = new DictionaryData();
                    String name = (String) row.selectValue(null, "targetName");
                    rowForCopyPage.put("targetName", name);
                    // set default copy all and common only
                    rowForCopyPage.put("selectCopyCommon", new Boolean("true"));
                    rowForCopyPage.put("selectCopyAll", new Boolean("false"));
                    rowForCopyPage.put("selected", "false");
                    // Rows are appended without checking for the name already in tableData, so
                    // adding the same target twice gives duplicate rows.
                    tableData.addItem(rowForCopyPage);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Added " + name + " as a selected target");
                        m_log.debug("selectCopyCommon is " + rowForCopyPage.selectValue(null, "selectCopyCommon"));
                        m_log.debug("selectCopyAll is " + rowForCopyPage.selectValue(null, "selectCopyAll"));
                    }
                }
            } // end of looping through the rows of the available targets table

            // show three rows per page on the copy page
            tableData.setBlockSize(3);

            // put the data for the table in the Copy Metric Thresholds page cache
            cacheData.put("tableDataKey", tableData);

        } // end of checking if in copy mode
        // put the cache info (cache data) for the Copy Metric Thresholds page cache
        MetricThresholdsDataObject.setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);

        // go to the second metric copy thresholds page
        URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context, "monitoring/copyMetricThresholds", props, qparams);
        if (m_log.isDebugEnabled()) {
            m_log.debug("Return URL to Copy page = " + URL);
            m_log.debug("MetricThresholdsController.handleAddEvent: OUT");
        }
        return new PageForward(URL, true);
    }

    /**
     * Handles the diff counts page: paging, sorting and going back in copy to mode,
     * and forwarding to the diff details page when only one target is involved.
     *
     * @param pageInfo
     *
     * @return the page to forward to, or null to show the diff counts page
     *
     * @throws IOException, ServletException
     */
    private PageForward handleGetMetricDiffCounts(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: IN");
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HashMap props = null;
        HashMap qparams = null;
        HashMap copyPageCache;
        GenDataObjectList tableData = null;
        ArrayList selectedTargetsCopyCommon = new ArrayList();
        ArrayList selectedTargetsCopyAll = new ArrayList();
        String targetName = "";
        String sourceTargetName = "";		// the target whose thresholds are copied
        String sourceTargetType = "";		// the type of the target whose thresholds are copied
        String URL = "";
        String copyMode = "";
        String copyOption = "";

        traceParams(pageInfo);

        //get URL
        String consolePath = EMServletUtil.getConsoleServletPath(context);
        consolePath = consolePath + "/";

        String currentTargetName = request.getParameter("target");
        String currentTargetType = request.getParameter("type");
        copyMode = request.getParameter("copyMode");
        copyOption = request.getParameter("selectCopyOption");
        String eventName = request.getParameter("event");

        // get some needed parameters
        if (m_log.isDebugEnabled()) {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
            m_log.debug("copy mode: " + copyMode);
            m_log.debug("copy option: " + copyOption);
        }
        // get the cache data for the Copy Metric Thresholds page since that contains which targets the user has selected
        // on the target selection page
        String copyPageCacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
        copyPageCache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, copyPageCacheName);

        if (copyPageCache == null) {
            // create new object
            copyPageCache = new HashMap();
        }

        // the page event holding the parameters submitted from the copy page
        PageEvent event = (PageEvent) session.getAttribute("MetricDiffsPageEvent");
        // event is read from the session without a null check, so a diff counts load needs
        // MetricDiffsPageEvent stored by the copy page first.
        if (copyMode.equals("copyTo")) {
            // get the diff counts page cached data
            String metricDiffCountsCacheName = MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
            HashMap metricDiffCountsCache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, metricDiffCountsCacheName);

            if ("goto".equals(eventName)) {
                // get needed variables of the goto
                int start = -1;
                try {
                    start = Integer.parseInt(request.getParameter("value"));
                }
                catch (Exception ex) {
                    start = -1;
                }

                if (m_log.isDebugEnabled()) {
                    m_log.debug("start: " + start);
                }

                if (metricDiffCountsCache != null) {
                    GenDataObjectList list = (GenDataObjectList) metricDiffCountsCache.get("row");
                    if (list != null && start > 0) {
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                            m_log.debug("list.getMax(): " + list.getMax());
                            m_log.debug("list.getStart(): " + list.getStart());
                        }

                        // set a new start value so that the table is displayed from the value selected by the user
                        list.setStart(start - 1);
                        metricDiffCountsCache.put("row", list);
                    }
                } // end of checking if metricDiffCountsCache is not null
            } // end of checking if the event is a goto (start) event

            if ("sort".equals(eventName)) {

                // Set the cache value using "value" and "state"
                // get needed variables of sorting
                String sortValue = request.getParameter("value");
                String sortState = request.getParameter("state");

                if (metricDiffCountsCache != null) {
                    if (sortValue != null && sortValue.trim().length() > 0) {
                        metricDiffCountsCache.put("value", sortValue);
                    }
                    else {
                        metricDiffCountsCache.put("value", null);
                    }
                    if (sortState != null && sortState.trim().length() > 0) {
                        metricDiffCountsCache.put("state", sortState);
                    }
                    else {
                        metricDiffCountsCache.put("state", null);
                    }
                }
            }
            // prev drops the diff counts cache so a later visit recomputes counts for a possibly
            // changed selection.
            if ("prev".equals(eventName)) {
                // clean the cache, return back to the "Copy Metric Thresholds" page where there is list of targets selected for cross target metric thresholds copy
                MetricThresholdsDataObject.resetCachedObject(context, session, metricDiffCountsCacheName);

                props = new HashMap(3);
                props.put("target", currentTargetName);
                props.put("type", currentTargetType);
                props.put("copyMode", copyMode);

                qparams = new HashMap(1);
                qparams.put("event", "doLoad");
                URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context, "monitoring/copyMetricThresholds", props, qparams);
                return new PageForward(URL, true);
            }

            // find whose thresholds are to be copied
            sourceTargetName = currentTargetName;
            sourceTargetType = currentTargetType;

            // retrieve the selected targets from the last page
            // 1. user has came here by clicking the Submit button on the second copy page
            String tableLengthString = event.getParameter("selectedTargetsTable:length");
            if (m_log.isDebugEnabled()) {
                m_log.debug("selected targets table length: " + tableLengthString);
            }
            int tableLength = -1;
            if (tableLengthString != null && tableLengthString.trim().length() > 0) {
                tableLength = Integer.parseInt(tableLengthString);
                String selectedTargetName = "";
                String radioButtonSelection = "";
                // get the list of targets and their corresponding copy options
                tableData = (GenDataObjectList) copyPageCache.get("tableDataKey");
                // Counted before the loop so the single-target shortcut below uses the full
                // selection, not just the displayed page.
                int numberOfSelectedTargets = tableData.getMax();
                for (int i = 0; i < tableLength; i++) {
                    //get copy option selected for the corresponding row
                    selectedTargetName = event.getParameter("selectedTargetsTable:targetName:" + i);
                    radioButtonSelection = event.getParameter("selectedTargetsTable:" + COPY_OPTION_RADIO_BUTTON + ":" + i);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("radioButtonSelection = " + radioButtonSelection);
                    }
                    // get the corresponding row from the table
                    DictionaryData rowData = (DictionaryData) tableData.getItem(i);
                    // Radio value "0" means copy common and "1" copy all; any other value, or
                    // none, leaves the row's option unchanged, and a null throws.
                    if (radioButtonSelection.equals("0")) {
                        // user selected copy common
                        rowData.updateValue(null, "selectCopyCommon", new Boolean("true"));
                        rowData.updateValue(null, "selectCopyAll", new Boolean("false"));
                    }
                    else if (radioButtonSelection.equals("1")) {
                        rowData.updateValue(null, "selectCopyCommon", new Boolean("false"));
                        rowData.updateValue(null, "selectCopyAll", new Boolean("true"));
                    }
                }

                if (m_log.isDebugEnabled()) {
                    m_log.debug("tableData.getMax() = " + tableData.getMax());
                }

                // sort the selected targets by their copy option
                for (int j = 0; j < tableData.getMax(); j++) {
                    // get data values in the corresponding row
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("j = " + j);
                    }
                    DictionaryData finalRowData = (DictionaryData) tableData.getActualItem(j);
                    // get the selected Target Name column value
                    selectedTargetName = (String) finalRowData.selectValue(null,
                        "targetName");
                    // get the "Copy Common" column value
                    Boolean copyCommon = (Boolean) finalRowData.selectValue(null,
                        "selectCopyCommon");
                    // get the "Copy All" column value
                    Boolean copyAll = (Boolean) finalRowData.selectValue(null,
                        "selectCopyAll");
                    // Rows whose two flags do not form exactly one choice are placed in neither
                    // list and get no diff count.
                    if (copyCommon.equals(Boolean.TRUE) && copyAll.equals(Boolean.FALSE)) {
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Adding to selectedTargetsCopyCommon " + selectedTargetName);
                        }
                        // user has selected copy common thresholds for this target
                        selectedTargetsCopyCommon.add(selectedTargetName);
                    }
                    else if (copyCommon.equals(Boolean.FALSE) && copyAll.equals(Boolean.TRUE)) {
                        // user has selected copy all thresholds for this target
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Adding to selectedTargetsCopyAll " + selectedTargetName);
                        }
                        selectedTargetsCopyAll.add(selectedTargetName);
                    }
                } // end of looping through the rows of the selected targets
                // store the table data, to be used when user selects Cancel from the second page
                copyPageCache.put("tableDataKey", tableData);
                MetricThresholdsDataObject.setCachedObject(context, session, copyPageCacheName, copyPageCache, Long.MAX_VALUE);

                // a single selected target goes straight to the diff details page
                if (numberOfSelectedTargets == 1) {
                    qparams = new HashMap(7);
                    qparams.put("event", "doLoad");
                    qparams.put("destinationTargetName", selectedTargetName);
                    qparams.put("destinationTargetType", currentTargetType);
                    qparams.put("sourceTargetName", currentTargetName);
                    qparams.put("sourceTargetType", currentTargetType);
                    qparams.put("singleTargetCopy", "true");
                    if (radioButtonSelection.equals("0")) {
                        qparams.put("selectCopyOption", "copyCommon");
                    }
                    else if (radioButtonSelection.equals("1")) {
                        qparams.put("selectCopyOption", "copyAll");
                    }

                    // Set props - current target info back
                    props = new HashMap(3);
                    props.put("target", currentTargetName);
                    props.put("type", currentTargetType);
                    props.put("copyMode", copyMode);

                    // The diff details page is reached with the source as the current target and
                    // the single destination chosen above.
                    URL = consolePath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails",
                        props, qparams);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
                    }
                    return new PageForward(URL, true);
                }

                // retrieve the diff counts for the selected targets
                MetricDiffCountsData metricDiffCountsData = new MetricDiffCountsData(pageInfo);
                metricDiffCountsData.getMetricDiffCounts(currentTargetName, currentTargetType,
                    selectedTargetsCopyCommon, selectedTargetsCopyAll, copyMode);

                request.setAttribute("defaultBean", metricDiffCountsData);
            } // end of checking the table length
        }
        // 2. copy from mode: the source target was selected on the copy from page
        else if (copyMode.equals("copyFrom")) {
            // In copyFrom mode the current target is the destination and the target picked on the
            // copy page is the source.
            targetName = (String) event.getParameter("selectedTargetName");
            if (m_log.isDebugEnabled()) {
                m_log.debug("copy from, targetName = " + targetName);
            }
            // find whose thresholds are to be copied
            if (targetName != null && targetName.trim().length() != 0) {
                sourceTargetName = targetName;
                // With no target picked, the source name and type stay empty strings and are still
                // passed on.
                sourceTargetType = currentTargetType;
            }

            if (targetName != null && targetName.trim().length() != 0) {
                // store the selected target, to be used when user selects Cancel from the second page
                copyPageCache.put("selectedTarget", targetName);
                MetricThresholdsDataObject.setCachedObject(context, session, copyPageCacheName, copyPageCache, Long.MAX_VALUE);
            }

            // set the query string parameters for the diff details page
            qparams = new HashMap(7);
            qparams.put("event", "doLoad");
            qparams.put("destinationTargetName", currentTargetName);
            qparams.put("destinationTargetType", currentTargetType);
            qparams.put("sourceTargetName", sourceTargetName);
            qparams.put("sourceTargetType", sourceTargetType);
            // copyOption comes from the request and may be null if the copy page did not send it.
            qparams.put("selectCopyOption", copyOption);
            qparams.put("singleTargetCopy", "true");

            // Set props - current target info back
            props = new HashMap(3);
            props.put("target", currentTargetName);
            props.put("type", currentTargetType);
            props.put("copyMode", copyMode);

            URL = consolePath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails", props, qparams);
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
            }
            return new PageForward(URL, true);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleGetMetricDiffCounts: OUT");
        }
        return null;
    }

    /**
     * Clears the copy page cache and returns to the page the copy was started from.
     *
     * @param pageInfo
     *
     * @return the page to forward to
     *
     * @throws IOException, ServletException
     */
    private PageForward handleCancelEvent(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleCancelDiffCountsEvent: IN");
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HashMap props = null;
        HashMap qparams = null;
        String targetName = "";
        String URL = "";

        //get URL
        String consolePath = EMServletUtil.getConsoleServletPath(context);
        consolePath = consolePath + "/";

        String currentTargetName = request.getParameter("target");
        String currentTargetType = request.getParameter("type");
        String copyMode = request.getParameter("copyMode");

        // Set props - current target info back
        props = new HashMap(2);
        props.put("target", currentTargetName);
        props.put("type", currentTargetType);
        // Set query params
        qparams = new HashMap(1);
        qparams.put("event", "doLoad");

        if (m_log.isDebugEnabled()) {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
        }

        traceParams(pageInfo);

        // clean the cache
        String copyPageCacheName = MetricThresholdsDataObject.getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
        // The copy page cache is cleared before leaving, so starting a copy again shows no earlier
        // selection.
        MetricThresholdsDataObject.resetCachedObject(context, session, copyPageCacheName);
        // Go back to the page originally from where the copy was started
        if (copyMode.equals("copyTo")) {
            URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context,
                "monitoring/manageMetrics", props, qparams);
        }
        else if (copyMode.equals("copyFrom")) {
            URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context,
                "monitoring/editMetricThresholds", props, qparams);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleCancelDiffCountsEvent: IN");
        }
        return new PageForward(URL, true);
    }

    /**
     * The method handles all or common-only copy of metric thresholds from source target to destination target
     *
     * the copy is performed based on the copy mode which can be copy to or copy from mode
     *
     * for the case of copy to mode, in which case, the source target is the current target being viewed or edited
     * user can select all or common-only copy option for each selected destination target or over all.
     *
     * For the copy from mode, source target is one of the targets chosen by user in the first metric thresholds
     * copy page, the destination target is the current target being viewed or edited
     *
     * @param pageInfo
     *
     * @return PageForward
     *
     * @throws IOException, ServletException
     */
    private PageForward handleCopyThresholds(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleCopyThresholds: IN");
        }

        PageForward pg = null;

        traceParams(pageInfo);

        pg = MetricThresholdsDataObject.copyAllOrCommonOnly(pageInfo);

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleCopyThresholds: OUT");
        }

        return pg;
    }

    /**
     * Loads the metric diff details for the diff details page.
     *
     * @param pageInfo
     *
     * @return null, to show the diff details page
     *
     * @throws IOException, ServletException
     */
    private PageForward handleGetMetricDiffDetails(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleGetMetricDiffDetails: IN");
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        // for debugging only
        traceParams(pageInfo);

        // find the diff details for this target
        MetricDiffDetailsData metricDiffDetailsData = new MetricDiffDetailsData(pageInfo);
        metricDiffDetailsData.getMetricDiffDetails();

        request.setAttribute("defaultBean", metricDiffDetailsData);
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleGetMetricDiffDetails: OUT");
        }
        return null;
    }

    /**
     * Handles the pending changes page: going back, refreshing, sorting and paging of both tables.
     *
     * @param pageInfo
     *
     * @return the page to forward to, or null to show the pending changes page
     *
     * @throws IOException, ServletException
     */
    private PageForward handleViewPendingChanges(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleViewPendingChanges: IN");
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        GenDataObjectList list = null;
        String eventSource = "";

        traceParams(pageInfo);

        String currentTargetName = request.getParameter("target");
        String currentTargetType = request.getParameter("type");
        String eventName = request.getParameter("event");
        if (eventName == null || eventName.trim().length() == 0) {
            eventName = "doLoad";
        }

        // get the cache data for the Metric Pending Changes page, it contains information about pending changes
        String pageCacheName = MetricThresholdsPendingChangesData.getCacheName(currentTargetName, currentTargetType);
        HashMap pageCache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, pageCacheName);

        if (m_log.isDebugEnabled()) {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
            m_log.debug("pendingChangesCacheName: " + pageCacheName);
        }

        // A missing "event" parameter was handled as doLoad above, since handleEvent
        // accepts a null event for this path.
        if (eventName.equals("prev")) {
            // clean the cache
            MetricThresholdsDataObject.resetCachedObject(context, session, pageCacheName);

            String consolePath = EMServletUtil.getConsoleServletPath(context);
            consolePath = consolePath + "/";

            // Set props - current target info back
            HashMap props = new HashMap(2);
            props.put("target", currentTargetName);
            props.put("type", currentTargetType);

            // Set query params
            HashMap qparams = new HashMap(1);
            qparams.put("event", "doLoad");

            // go back to the metric thresholds page
            String URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context,
                "monitoring/manageMetrics", props, qparams);
            return new PageForward(URL, true);
        }

        // Non-short-circuit | evaluates both sides; eventName is never null here because a
        // missing event parameter was set to doLoad above.
        if (eventName.equals("Refresh") | "doLoad".equals(eventName)) {
            // clean out the current cached objects
            MetricThresholdsDataObject.resetCachedObject(context, session, pageCacheName);
        }

        if (eventName.equals("sort")) {
            // get needed variables of sorting
            eventSource = request.getParameter("source");
            String sortValue = request.getParameter("value");
            String sortState = request.getParameter("state");
            if (m_log.isDebugEnabled()) {
                m_log.debug("eventSource: " + eventSource);
                m_log.debug("sortValue: " + sortValue);
                m_log.debug("sortState: " + sortState);
            }
            if (pageCache != null) {
                if (sortValue != null && sortValue.trim().length() > 0) {
                    // The sort source decides which table's sort key is set; a source naming
                    // neither pending jobs table changes nothing.
                    if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                        m_log.debug("setting non null sort value for from table");
                        pageCache.put("sortValueFrom", sortValue);
                    }
                    else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                        m_log.debug("setting non null sort value for to table");
                        pageCache.put("sortValueTo", sortValue);
                    }
                }
                else {
                    if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                        m_log.debug("setting null sort value for from table");
                        pageCache.put("sortValueFrom", null);
                    }
                    else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                        m_log.debug("setting null sort value for to table");
                        pageCache.put("sortValueTo", null);
                    }
                }

                if (sortState != null && sortState.trim().length() > 0) {
                    if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                        m_log.debug("setting non null sort state for from table");
                        pageCache.put("sortStateFrom", sortState);
                    }
                    else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                        m_log.debug("setting non null sort state for to table");
                        pageCache.put("sortStateTo", sortState);
                    }
                }
                else {
                    if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                        m_log.debug("setting null sort state for from table");
                        pageCache.put("sortStateFrom", null);
                    }
                    else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                        m_log.debug("setting null sort state for to table");
                        pageCache.put("sortStateTo", null);
                    }
                }
            }
        } // end of checking if the event is a sort event
        if (eventName.equals("goto")) {
            eventSource = request.getParameter("source");
            if (pageCache != null) {
                list = null;
                if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                    list = (GenDataObjectList) pageCache.get("pendingJobsFromTarget");
                    if (list == null && m_log.isDebugEnabled()) {
                        m_log.debug("list for fromTargetTable is null!!");
                    }
                }
                else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                    list = (GenDataObjectList) pageCache.get("pendingJobsToTarget");
                    if (list == null && m_log.isDebugEnabled()) {
                        m_log.debug("list for toTargetTable is null!!");
                    }
                }
                if (list != null) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                        m_log.debug("list.getMax(): " + list.getMax());
                        m_log.debug("list.getStart(): " + list.getStart());
                    }
                    String value = request.getParameter("value");
                    // "all" switches off block loading and shows every row from the top. A missing
                    // value parameter throws NullPointerException here.
                    if (value.equals("all")) {
                        // show all rows from the first one
                        list.setStart(0);
                        list.setPieceMeal(false);
                    }
                    else {
                        int start = -1;
                        try {
                            start = Integer.parseInt(value);
                        }
                        catch (Exception ex) {
                            start = -1;
                        }

                        if (m_log.isDebugEnabled()) {
                            m_log.debug("start: " + start);
                        }

                        if (start > 0) {
                            // Converts the 1-based goto value to a 0-based start; values below 1
                            // or unparsable leave the start unchanged.
                            list.setStart(start - 1);
                        }
                    }
                    // put it back in the cache
                    if (eventSource.equals(PENDING_JOBS_FROM_TARGET_TABLE)) {
                        pageCache.put("pendingJobsFromTarget", list);
                    }
                    else if (eventSource.equals(PENDING_JOBS_TO_TARGET_TABLE)) {
                        pageCache.put("pendingJobsToTarget", list);
                    }
                }
            }
            // cache pending changes back because the new start row value must be saved
            MetricThresholdsDataObject.setCachedObject(context, session, pageCacheName, pageCache, Long.MAX_VALUE);
        } // end of checking if the event is a goto (start) event

        // -------------------- Perform the search of Pending Changes
        MetricThresholdsPendingChangesData pendingChanges = new MetricThresholdsPendingChangesData(pageInfo);
        // Both tables are loaded after the cache has been reset, sorted or paged above, so they
        // read the updated cache state.
        pendingChanges.getPendingJobsToTarget(currentTargetName, currentTargetType);
        pendingChanges.getPendingJobsFromTarget(currentTargetName, currentTargetType);

        request.setAttribute("defaultBean", pendingChanges);  // Return data back to the jsp.
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleViewPendingChanges: OUT");
        }
        return null;
    }

    /**
     * Handles the past changes page: going back, refreshing, sorting, paging and deleting selected changes.
     *
     * @param pageInfo
     *
     * @return the page to forward to, or null to show the past changes page
     *
     * @throws IOException, ServletException
     */
    private PageForward handleViewPastChanges(
        PageInfo pageInfo)
        throws ServletException, IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleViewPastChanges: IN");
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        GenDataObjectList list = null;
        String eventSource = "";
        String pastChangesTableLengthString = "";
        String selectedString = "";
        int pastChangesTableLengthInt = -1;
        int selectedInt = -1;

        traceParams(pageInfo);

        // Get info about the target
        String currentTargetName = request.getParameter("target");
        String currentTargetType = request.getParameter("type");
        String eventName = request.getParameter("event");
        if (eventName == null || eventName.trim().length() == 0) {
            eventName = "doLoad";
        }

        // get the cache data for the Metric Thresholds Past Changes page, it contains information about past changes
        String pageCacheName = MetricThresholdsPastChangesData.getCacheName(currentTargetName, currentTargetType);
        HashMap pageCache = (HashMap) MetricThresholdsDataObject.getCachedObject(context, session, pageCacheName);
        MetricThresholdsPastChangesData pastChanges = new MetricThresholdsPastChangesData(pageInfo);

        if (m_log.isDebugEnabled()) {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
            m_log.debug("pastChangesCacheName: " + pageCacheName);
        }

        // The event parameter is dereferenced directly here; a request with no "event"
        // parameter was handled as doLoad above.
        if (eventName.equals("prev")) {
            // clean the cache
            MetricThresholdsDataObject.resetCachedObject(context, session, pageCacheName);

            String consolePath = EMServletUtil.getConsoleServletPath(context);
            consolePath = consolePath + "/";

            // Set props - current target info back
            HashMap props = new HashMap(2);
            props.put("target", currentTargetName);
            props.put("type", currentTargetType);

            // Set query params
            HashMap qparams = new HashMap(1);
            qparams.put("event", "doLoad");

            // go back to the metric thresholds page
            String URL = consolePath + URLUtil.getUixURL(request, pageInfo.getServletResponse(), context,
                "monitoring/manageMetrics", props, qparams);
            return new PageForward(URL, true);
        }

        // Both Refresh and a fresh load discard cached rows so the table is re-read; this reset
        // runs before sort and goto, which then find no cache.
        if (eventName.equals("Refresh") || "doLoad".equals(eventName)) {
            // clean out the current cached objects
            MetricThresholdsDataObject.resetCachedObject(context, session, pageCacheName);
        }

        if (eventName.equals("sort")) {
            // get needed variables of sorting
            String sortValue = request.getParameter("value");
            String sortState = request.getParameter("state");
            if (m_log.isDebugEnabled()) {
                m_log.debug("eventSource: " + eventSource);
                m_log.debug("sortValue: " + sortValue);
                m_log.debug("sortState: " + sortState);
            }
            if (pageCache != null) {
                if (sortValue != null && sortValue.trim().length() > 0) {
                    m_log.debug("setting non null sort value for table");
                    pageCache.put("sortValuePast", sortValue);
                }
                else {
                    m_log.debug("setting null sort value for table");
                    pageCache.put("sortValuePast", null);
                }

                if (sortState != null && sortState.trim().length() > 0) {
                    m_log.debug("setting non null sort state for table");
                    pageCache.put("sortStatePast", sortState);
                }
                else {
                    m_log.debug("setting null sort state for table");
                    pageCache.put("sortStatePast", null);
                }
            }
        } // end of checking if the event is a sort event
        if (eventName.equals("goto")) {
            // get needed variables of the goto
            int start = -1;
            try {
                start = Integer.parseInt(request.getParameter("value"));
            }
            catch (Exception ex) {
                start = -1;
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug("start: " + start);
            }
            if (pageCache != null) {
                list = (GenDataObjectList) pageCache.get("pastChanges");
                if (list == null && m_log.isDebugEnabled()) {
                    m_log.debug("list for table is null!!");
                }
                if (list != null && start > 0) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                        m_log.debug("list.getMax(): " + list.getMax());
                        m_log.debug("list.getStart(): " + list.getStart());
                    }

                    // get the state info of the table (to retrieve the values that the user might have entered)
                    pastChangesTableLengthString = request.getParameter(PAST_CHANGES_TABLE + ":length");
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Past changes table length: " + pastChangesTableLengthString);
                    }
                    //Now get and check the values of selected objects
                    if (pastChangesTableLengthString != null && pastChangesTableLengthString.trim().length() > 0) {
                        pastChangesTableLengthInt = Integer.parseInt(pastChangesTableLengthString);
                        for (int i = 0; i < pastChangesTableLengthInt; i++) {
                            selectedString = request.getParameter(PAST_CHANGES_TABLE + ":selected:" + i);
                            // selectedInt keeps its last parsed value across iterations, so a
                            // missing selection parameter for a row reuses the previous one; it
                            // only matches when it equals the current index.
                            if (selectedString != null && selectedString.trim().length() > 0) {
                                selectedInt = Integer.parseInt(selectedString);
                            }
                            // get the corresponding row from the table, and update value based on whether it is selected
                            DictionaryData rowData = (DictionaryData) list.getItem(i);
                            if (selectedInt == i) {
                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("selected index = " + selectedInt);
                                }
                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("selected index target name = " + rowData.selectValue(
                                        null, "targetName"));
                                    m_log.debug("selected index selection value = " + rowData.selectValue(
                                        null, "selected"));
                                }
                                rowData.updateValue(null, "selected", "true");
                                // update the entire list
                                list.setItem(rowData, (i + list.getStart()));
                            }
                            else {
                                rowData.updateValue(null, "selected", "false");
                                // update the entire list
                                list.setItem(rowData, (i + list.getStart()));
                            }
                        } // end of for loop ranging over existing table entries
                    }

                    // set a new start value so that the table is displayed from the value selected by the user
                    list.setStart(start - 1);
                    //set updated list in the cache
                    pageCache.put("pastChanges", list);
                } // end of checking if start is > 0
                //update cache
                MetricThresholdsDataObject.setCachedObject(context, session, pageCacheName, pageCache, Long.MAX_VALUE);
            } // end of checking the cache is not null
        } // end of checking if the event is a goto (start) event

        // on a delete event, find the selected rows and delete them
        if (eventName.equals("Delete") && pageCache != null) {
            // When the cache holds no "pastChanges" list, the loops below dereference null and
            // fail.
            list = (GenDataObjectList) pageCache.get("pastChanges");
            if (list == null && m_log.isDebugEnabled()) {
                m_log.debug("list for table is null!!");
            }
            // get the state info of the table (to retrieve the values that the user might have entered)
            pastChangesTableLengthString = request.getParameter(PAST_CHANGES_TABLE + ":length");
            if (m_log.isDebugEnabled()) {
                m_log.debug("Past changes table length: " + pastChangesTableLengthString);
            }
            //Now get and check the values of selected objects
            if (pastChangesTableLengthString != null && pastChangesTableLengthString.trim().length() > 0) {
                pastChangesTableLengthInt = Integer.parseInt(pastChangesTableLengthString);
                for (int i = 0; i < pastChangesTableLengthInt; i++) {
                    selectedString = request.getParameter(PAST_CHANGES_TABLE + ":selected:" + i);
                    if (selectedString != null && selectedString.trim().length() > 0) {
                        selectedInt = Integer.parseInt(selectedString);
                    }
                    // get the corresponding row from the table
                    DictionaryData rowData = (DictionaryData) list.getItem(i);
                    // update value based on whether it is selected
                    if (selectedInt == i) {
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("selected index = " + selectedInt);
                        }
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("selected index target name = " + rowData.selectValue(null,
                                "targetName"));
                            m_log.debug("selected index selection value = " + rowData.selectValue(null,
                                "selected"));
                        }
                        rowData.updateValue(null, "selected", "true");
                    }
                    else {
                        rowData.updateValue(null, "selected", "false");
                    }
                } // end of for loop ranging over existing table entries
            }

            ArrayList operationGuidsList = new ArrayList();
            ArrayList agentsList = new ArrayList();
            for (int j = 0; j < list.getMax(); j++) {
                // get the corresponding row
                DictionaryData row = (DictionaryData) list.getActualItem(j);
                // get the "selected" column value for this row
                String isSelected = (String) row.selectValue(null, "selected");
                // index is reset to 0 for every row, so each selected row is inserted at the
                // front: selected rows in list order A, B end up as [B, A]. The two lists stay
                // aligned because both use the same index.
                int index = 0;
                if (isSelected != null && isSelected.equals("true")) {

                    // found a row that is selected, get the operation guid and agent name
                    String operationGuid = (String) row.selectValue(null, "operationGuid");
                    String agent = (String) row.selectValue(null, "agent");

                    // operationGuidsList and agentsList must stay parallel, entry k of one pairing
                    // with entry k of the other, since both go to deletePastChanges together.
                    operationGuidsList.add(index, operationGuid);
                    agentsList.add(index, agent);
                    index++;
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("added operationGuid " + operationGuid);
                        m_log.debug("added agent " + agent);
                    }

                }
            } // end of looping through the rows of the past changes table
            pastChanges.deletePastChanges(operationGuidsList, agentsList);
        }
        // load the past changes for the page
        pastChanges.getPastChanges(currentTargetName, currentTargetType);
        request.setAttribute("defaultBean", pastChanges);  // Return data back to the jsp.

        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsController.handleViewPastChanges: OUT");
        }
        return null;
    }

    /**
     * Utility method for debugging purposes.  This method calls the getServletRequest() and getQueryParams() methods and prints out the values found in each.
     *
     * @param pageInfo The initialized data object containing event, forward, request/response, and query/property information.
     */
    @SuppressWarnings("unchecked")
    public static void traceParams(
        PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("Entering ControllerUtil.traceParams()");
        }

        // Get the request
        HttpServletRequest request = pageInfo.getServletRequest();

        // Iterate through all of the requests and print their values!
        Enumeration reqEnum = request.getParameterNames();
        while (reqEnum.hasMoreElements()) {
            String paramName = (String) reqEnum.nextElement();

            if (m_log.isDebugEnabled()) {
                m_log.debug(
                    "Request parameter: " + paramName + " Value: " + request.getParameter(paramName));
            }
        }

        // Get the query parameters
        Map queryParams = pageInfo.getQueryParams();
        if (queryParams != null) {
            // Iterate through all of the query parameters and print their values!
            Iterator keySetIter = queryParams.keySet().iterator();
            while (keySetIter.hasNext()) {
                String element = (String) keySetIter.next();

                if (m_log.isDebugEnabled()) {
                    m_log.debug(
                        "Query parameter: " + element + ", " + " value: " + queryParams.get(
                        element));
                }
            }
        }
        else {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Query param is NULL");
            }
        }

        // Get the properties
        Map properties = pageInfo.getProperties();
        if (properties != null) {
            // Iterate through all of the properties and print their values!
            Iterator keySetIter = properties.keySet().iterator();
            while (keySetIter.hasNext()) {
                String element = (String) keySetIter.next();

                if (m_log.isDebugEnabled()) {
                    m_log.debug(
                        "Property: " + element + ", " + " value: " + properties.get(element));
                }
            }
        }
        else {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Properties is NULL");
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving traceParams()");
        }
    }
}

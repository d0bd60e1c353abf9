/*
 * Builds a paged, sortable and searchable table over the system error log, and deletes selected
 * rows or truncates the log on request. getData reads query parameters and page properties, and
 * restores the last sort column, direction and search text from a per-session cache entry. It then
 * runs any delete or purge, reloads and filters the log, sorts it and cuts one page of at most 25
 * rows. The page, column headers and action URLs go into request attributes, and the shown rows
 * are cached so a later delete can map row positions back to rowids.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthSystemErrorBeanInfo extends SystemHealthBeanBase implements
        Constants, HealthConstants {

    /**
     * Holds this class's Class object, looked up lazily through classForName the first time the
     * logger is created, so the log category is named after this class.
     */
    static Class healthSystemErrorBeanInfoClass;

    /** the log channel for this class */
    private static final Category m_log = Category
            .getInstance(healthSystemErrorBeanInfoClass == null ? (healthSystemErrorBeanInfoClass = classForName("oracle.sysman.eml.health.data.HealthSystemErrorBeanInfo"))
                    : healthSystemErrorBeanInfoClass);

    /**
     * Start row of the current page as a 1-based string; getData sets it from startIndex after
     * paging.
     */
    private String errorValue = "1";

    /**
     * Page size as a string; getData always sets it to 25, matching the fixed page length used
     * when cutting rows.
     */
    private String errorBlockSize = "25";

    /**
     * Number of rows left after filtering, as a string; geterrorMaxValueInt parses it, so it must
     * stay numeric. Before getData runs it reads as 1.
     */
    private String errorMaxValue = "1";

    private String thisUrl;

    /**
     * Holds "true" when the filtered result has no rows and "false" otherwise; it stays null until
     * getData has run.
     */
    private String disabled;

    private String errorTableLabel = "";

    /**
     * Filtered rows from the last query, each an eight-element String array: selected flag,
     * component, agent, formatted time, localized level, message, time in milliseconds and rowid.
     * Purge replaces it with an empty vector.
     */
    private Vector errorDataVector = new Vector();

    /**
     * Time of the last query attempt in milliseconds; it is reset to 0 when the query throws or
     * yields no result set.
     */
    private long errorGetTime = 0l;

    /**
     * Lazily resolved Class of the health resource bundle; only its name is used, to load the
     * localized bundle for the request's locale.
     */
    static Class healthResourceBundleClass;

    /**
     * Sets the localized page header and keeps the request; the errors table itself is only filled
     * in by getData.
     */
    public HealthSystemErrorBeanInfo(HttpServletRequest request) {
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        ResourceBundle rb = NLSUtil.getBundle(
                (healthResourceBundleClass == null ? (healthResourceBundleClass = classForName("oracle.sysman.resources.health.HealthResourceBundle"))
                        : healthResourceBundleClass).getName(),
                request);

        this.header = rb.getString("OMS_AND_REP");
        this.description = "";
        this.m_request = request;
        selectedTab = 0;
    }

    /**
     * Runs once per page request. Every statement it prepares is closed in a finally block, while
     * the connection itself is left open for the caller. Number format and SQL errors are logged
     * and stored in errorMessage rather than thrown, so the page still renders with whatever rows
     * were built.
     */
    public void getData(HttpServletRequest request, ServletContext context,
            Connection conn, PageInfo pageInfo) {


        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        //start extracting the parameters
        Map queryParams = pageInfo.getQueryParams();
        // Copied into a Hashtable to walk its keys with an Enumeration; a Hashtable rejects null
        // keys and values, so a map holding either would make this copy throw.
        Hashtable params = new Hashtable(queryParams);
        Object errorTableData = null;
        ListDataObjectList errorDataObjectList = new ListDataObjectList();
        ListDataObjectList errorHeaderObjectList = new ListDataObjectList();
        Object errorTableHeaderData = null;
        String eventName = "";
        String sizeParm = "";
        String valueParm = "";
        String sourceParm = "";
        String stateParm = "";
        String oldSortIndex = "";
        String oldSortValue = "";
        String searchName = "";
        String searchString = "";
        // startIndex is the 1-based first row of the page, and sortIndex is the header column, 0
        // to 4, to sort by; column 2, the timestamp, is the default.
        int startIndex = 1;
        int endIndex = 1;
        int i = 0;
        int sortIndex = 2;
        boolean ascending = true;
        boolean refresh = false;
        boolean search = false;
        boolean delete = false;
        boolean purge = false;
        boolean ignore = false;
        // Collects the row positions, as strings, taken from the names of the table's
        // selected-checkbox parameters.
        Vector deleteRow = new Vector();
        faintTab = HealthConstants.ERRORS_TAB;
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The cached Hashtable carries state between requests of the same session: the previous
        // sort column and direction, the search text and the rows of the last page shown.
        Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session,
                "systemError");
        if (cacheData == null) {
            cacheData = new Hashtable();
        }

        oldSortIndex = (String) cacheData.get("oldSortIndex");
        oldSortValue = (String) cacheData.get("oldSortValue");
        searchString = (String) cacheData.get("searchString");
        // Marks the errors tab in the session for the tab bar.
        session.setAttribute("faintTab", faintTab);

        ResourceBundle rb = NLSUtil.getBundle(
                (healthResourceBundleClass == null ? (healthResourceBundleClass = classForName("oracle.sysman.resources.health.HealthResourceBundle"))
                        : healthResourceBundleClass).getName(),
                request);

        // localized labels for the log levels
        String errString = rb.getString("ERROR");
        String warnString = rb.getString("WARN");
        String infoString = rb.getString("INFO");
        String debugString = rb.getString("DEBUG");

        // Get the default parms
        Enumeration keys = params.keys();
        // Each parameter value may be a single String or a String array; any other type is
        // skipped. Null or blank entries are ignored after trimming, so an empty value never
        // overwrites a default.
        while (keys.hasMoreElements()) {
            String parm = (String) keys.nextElement();
            if (m_log.isInfoEnabled()) {
                m_log.info("Parm=" + parm);
            }
            String[] valArray = new String[0];
            Object val = params.get(parm);
            if (val instanceof java.lang.String) {
                valArray = new String[] { (String) val };
            } else if (val instanceof java.lang.String[]) {
                valArray = (String[]) val;
            } else {

                continue;
            }
            if (m_log.isInfoEnabled()) {
                m_log.info("valArray.length=" + valArray.length);
            }

            for (i = 0; i < valArray.length; i++) {

                if ((valArray[i] != null)) {
                    valArray[i] = valArray[i].trim();
                    if (valArray[i].length() > 0) {
                        if (m_log.isInfoEnabled()) {
                            m_log.info("valArray[" + i + "]=" + valArray[i]);
                        }
                        // A parameter named errorsTable:selected:3, for example, yields the row
                        // position "3"; the position is relative to the page shown last, not to
                        // the whole log.
                        if (parm.startsWith("errorsTable:selected:")) {
                            String dindex = parm.substring(new String(
                                    "errorsTable:selected:").length());
                            if (m_log.isInfoEnabled()) {
                                m_log.info("Found row " + dindex
                                        + " to be deleted");
                            }

                            deleteRow.addElement(dindex);

                        } else if (parm.equals("event")) {
                            if (m_log.isInfoEnabled()) {
                                m_log.info("Event parameter found: value="
                                        + valArray[i]);
                            }
                            eventName = valArray[i];
                        } else if (parm.equals("size")) {
                            sizeParm = valArray[i];
                        } else if (parm.equals("value")) {
                            valueParm = valArray[i];
                        } else if (parm.equals("source")) {
                            sourceParm = valArray[i];
                        } else if (parm.equals("state")) {
                            stateParm = valArray[i];
                        } else if (parm.equals("searchName")) {
                            searchName = valArray[i];
                        } else if (parm.equals("searchString")) {
                            searchString = valArray[i];
                        } else if (parm.equals("Delete")) {
                            // A Delete button parameter turns on delete just as the Delete event
                            // does.
                            delete = true;
                        }

                    } else {
                        if (m_log.isInfoEnabled()) {
                            m_log.info("valArry[" + i + "] length is 0");
                        }
                    }
                } else {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("valArry[" + i + "] length is null");
                    }
                }

            }

        }// end of the while loop for the single parms - these are used when the
         // buttons are pushed

        // Now look at the page properties; a searchString property is used
        // unless this is a search event
        Map properties = pageInfo.getProperties();
        Hashtable props = new Hashtable(properties);
        keys = props.keys();
        while (keys.hasMoreElements()) {
            String prop = (String) keys.nextElement();
            String val = (String) props.get(prop);
            if (m_log.isInfoEnabled()) {
                m_log.info("property =" + prop + " value=" + val);

            } else if (prop.equals("searchString")) {
                if (!eventName.equals("search"))
                    searchString = val;
            }
        }

        // A sort event takes the clicked column from value. Clicking the column already sorted
        // flips its direction, while a different column starts ascending; either way paging
        // restarts at row 1.
        if (eventName.equals("sort")) {
            try {
                sortIndex = Integer.parseInt(valueParm);
                if (m_log.isInfoEnabled()) {
                    m_log.info("Set sortIndex to " + sortIndex);
                }
            } catch (NumberFormatException e) {
                m_log
                        .error("Table index value is illegal - must be numeric - received: "
                                + valueParm);
                this.errorMessage = rb.getString("ERROR_INVALID_NUMBER");
            }
            // Column numbers of 6 and above are rejected with a message and fall back to the
            // timestamp column 2; negative numbers are clamped to 0. If value is not a number,
            // sortIndex keeps its default of 2.
            if (sortIndex >= 6) {
                m_log
                        .error("Table index value is illegal - must be less than 6: received: "
                                + valueParm);
                this.errorMessage = rb.getString("SORT") + valueParm + " "
                        + rb.getString("ERROR_INVALID_NUMBER");
                sortIndex = 2;
            }
            if (sortIndex < 0) {
                sortIndex = 0;
            }
            startIndex = 1;
            if ((oldSortIndex != null)
                    && (oldSortIndex.equals((new Integer(sortIndex)).toString()))) {
                if (m_log.isInfoEnabled()) {
                    m_log.info("flipping the ascending bit");
                }
                // Example: the cache holds oldSortIndex "2" and oldSortValue "true"; a sort on
                // column 2 makes ascending false, and the next click on it turns it back to true.
                if (oldSortValue.equals((new Boolean(true)).toString())) { // old
                    // sort
                    // true -
                    // flip
                    ascending = false;
                } else {
                    ascending = true;
                }
            } else {
                ascending = true;
            }

        } // end of if sort

        else {
            // Without a sort event the previous direction and column stay in force, read back from
            // the cache.
            if (oldSortValue != null) {
                if (oldSortValue.equals((new Boolean(true)).toString())) {
                    ascending = true;
                } else {
                    ascending = false;
                }
            } else {
                ascending = true; // default ascending
            }

            if (eventName.equals("Delete")) {
                delete = true;
            } // end of delete
            else if (eventName.equals("confirm")) {
                purge = true;
            } else {
                if (eventName.equals("Refresh")) {
                    refresh = true;
                }

                // For paging, value carries the 1-based row to start at, e.g. 26 for the second
                // page of 25; an unparsable value leaves startIndex at 1.
                if (valueParm.length() > 0) {
                    try {
                        startIndex = Integer.parseInt(valueParm);
                    } catch (NumberFormatException e) {
                        m_log
                                .error("Table index value is illegal - must be numeric - received: "
                                        + valueParm);
                        this.errorMessage = rb.getString("ERROR_INVALID_NUMBER");
                    }
                }

            }
            // Keeps the start row at least 1 so the page slice below never begins at a negative
            // array index.
            if (startIndex < 1) {
                startIndex = 1;
            }

            // The cached column is reused; an unparsable one falls back to 2 with an error
            // message.
            if ((oldSortIndex != null) && (oldSortIndex.length() > 0)) {
                try {
                    sortIndex = Integer.parseInt(oldSortIndex);
                } catch (NumberFormatException e) {
                    m_log
                            .error("oldSortIndex index value is illegal - must be numeric - received: "
                                    + valueParm);
                    sortIndex = 2;
                    this.errorMessage = rb.getString("SORT")
                            + rb.getString("ERROR_INVALID_NUMBER");
                }
            } else {
                sortIndex = 2;
            }
        } // end else - not sort

        // now we have sortIndex, ascending and startIndex
        if ((eventName.equals("search") && searchName != null)) {
            if (m_log.isInfoEnabled()) {
                m_log.info("Setting search true - '" + searchName + "'");
            }
            // searchName starts empty and is only replaced by a non-blank value, so it is never
            // null here; a search with a blank field sets searchString to "" and so shows every
            // row.
            searchString = searchName;
            search = true;
        }

        errorTableLabel = rb.getString("HOME_ERROR_LABEL");
        OraclePreparedStatement stmt = null;
        ResultSet result = null;
        // If delete => remove the selected rows of the cached table
        if (delete) {
            // After a delete the page restarts at row 1.
            startIndex = 1; // standard behavior
            valueParm = null;
            // The rows cached by the previous request are the only link from on-screen positions
            // to database rowids; with no cached rows nothing is deleted.
            errorDataObjectList = (ListDataObjectList) cacheData
                    .get("errorsTableData");
            if (errorDataObjectList != null) { // there is something there!
                int count = deleteRow.size();
                int errorCt = errorDataObjectList.getLength();
                if (m_log.isInfoEnabled()) {
                    m_log
                            .info("errorDataObjectList.getLength() = "
                                    + errorCt);
                }
                int index = 0;
                try {
                    stmt = (OraclePreparedStatement) conn
                            .prepareStatement("DELETE FROM"
                                    + " mgmt_system_error_log "
                                    + " WHERE rowid = ?");

                    // Each selected position is checked against the cached row count and deleted
                    // by its rowid through one reused statement. A failure on one row is logged
                    // and stored as the message, and the loop goes on with the next row.
                    for (i = 0; i < count; i++) {
                        try {
                            index = new Integer(
                                    (String) (deleteRow.elementAt(i)))
                                    .intValue();
                            if (index < errorCt) {
                                MapDataObject errorrow = (MapDataObject) (errorDataObjectList
                                        .getItem(index));
                                String rowid = (String) errorrow.get("rowid");
                                if (m_log.isInfoEnabled()) {
                                    m_log.info("Deleting row " + index
                                            + " with rowid " + rowid);
                                }
                                if ((rowid != null) && (rowid.length() > 0)) {
                                    stmt.clearParameters();
                                    stmt.setString(1, rowid);
                                    ignore = stmt.execute();

                                }
                            }

                        } catch (Exception e) {
                            m_log.warn(e.getMessage());
                            this.errorMessage = e.getMessage();

                        }
                    } //end of for

                } catch (Exception e) {
                    m_log.error(e.getMessage(), e);
                    this.errorMessage = e.getMessage();

                } finally {
                    if (stmt != null) {
                        JDBCUtil.close(stmt);
                        stmt = null;
                    }
                }
            } else {
                if (m_log.isInfoEnabled()) {
                    m_log.info("errorDataObjectList is null");
                }
            } //end of then !=null
            // Replaced by an empty list so the page rows built below start fresh instead of
            // extending the stale cached list.
            errorDataObjectList = new ListDataObjectList();

        } // end of if delete

        long thisTime = System.currentTimeMillis();

        // The confirm event truncates the whole table and skips the query, so the page shows no
        // rows.
        if (purge) {
            try {
                stmt = (OraclePreparedStatement) conn
                        .prepareStatement("TRUNCATE TABLE "
                                + "mgmt_system_error_log ");

                ignore = stmt.execute();

                if (m_log.isInfoEnabled()) {
                    m_log.info("mgmt_system_error_log purged");
                }

            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                this.errorMessage = e.getMessage();
            } finally {
                if (stmt != null) {
                    JDBCUtil.close(stmt);
                    stmt = null;
                }
            }
            errorDataVector = new Vector();
        } // end of purge
        else {

            // In every other case the log is reloaded, including right after a delete, so deleted
            // rows drop out of the result.
            errorGetTime = thisTime;

            try {

                // Only log entries whose module name matches a job name in the performance names
                // table appear. The display name falls back to the job name and the agent URL to
                // N/A, and rows come newest first.
                stmt = (OraclePreparedStatement) conn
                        .prepareStatement("SELECT NVL(a.display_name,a.job_name), "
                                + "b.error_msg, b.occur_date, NVL(b.emd_url,'N/A'), "
                                + "b.rowid,  b.log_level "
                                + "FROM mgmt_performance_names a, mgmt_system_error_log b "
                                + "WHERE a.job_name = b.module_name  "
                                + "  ORDER BY b.occur_date DESC");
                result = stmt.executeQuery();

                int index = 0;
                int count = 0;
                errorDataVector = new Vector();
                if (result != null) {
                    while (result.next()) {
                        String component = result.getString(1);
                        String message = result.getString(2); // may be null
                        Timestamp rawtimestamp = result.getTimestamp(3); // may
                        // be
                        // null
                        String timestamp = NLSUtil.getFormattedDate(context,
                                request, new Date(rawtimestamp.getTime()));
                        String agent = result.getString(4); // may be null
                        String rowid = result.getString(5);
                        String level = result.getString(6);
                        // Stored level names are mapped to localized labels; null or any other
                        // value, such as DEBUG, shows as the debug label. The search below matches
                        // against the localized label.
                        if (level != null) {
                            if (level.equals("ERROR")) {
                                level = errString;
                            } else if (level.equals("WARN")) {
                                level = warnString;
                            } else if (level.equals("INFO")) {
                                level = infoString;
                            } else {
                                level = debugString;
                            }
                        } else {
                            level = debugString;
                        }

                        // keep the row if there is no search string or any column matches it
                        if ((searchString == null) || (searchString.length() <= 0)
                                || ((component != null)
                                        && (component.indexOf(searchString) >= 0)) || ((message != null)
                                        && (message.indexOf(searchString) >= 0)) || ((timestamp != null)
                                        && (timestamp.indexOf(searchString) >= 0)) || ((agent != null)
                                        && (agent.indexOf(searchString) >= 0)) || ((level != null)
                                        && (level.indexOf(searchString) >= 0))) {
                            // Matching is a case-sensitive substring test over component, message,
                            // formatted timestamp, agent and localized level. Each kept row starts
                            // unselected and also keeps the raw time in milliseconds at index 6
                            // and the rowid at index 7, for sorting and deleting.
                            errorDataVector
                                    .addElement(new String[] {
                                            "false",
                                            component,
                                            agent,
                                            timestamp,
                                            level,
                                            message,
                                            new Long(rawtimestamp.getTime())
                                                    .toString(), rowid });
                        }
                    } //end of while

                } //end of if !=null
                else {
                    // A null result set is treated like a failed query, so the last fetch time is
                    // cleared.
                    errorGetTime = 0;
                }
                if (m_log.isInfoEnabled()) {
                    m_log.info("added " + errorDataVector.size()
                            + " rows to errorDataVector ");
                }
            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                errorGetTime = 0;
                this.errorMessage = e.getMessage();
            } finally {
                if (stmt != null) {
                    JDBCUtil.close(stmt, result);
                }
            }
        } // end of else - not purge
        // Each row is copied into an eight-column array so it can be sorted by column index.
        String[][] errorArray = new String[errorDataVector.size()][8];
        errorDataVector.copyInto(errorArray);
        // Header column n maps to array index n + 1, since index 0 holds the selected flag. The
        // timestamp column 2 instead sorts on index 6, the milliseconds text, rather than the
        // localized date string. Example: sortIndex 0 sorts on component at index 1.
        int sortArrayIndex = sortIndex + 1;
        if (sortIndex == 2) {
            sortArrayIndex = 6;
        }
        if (m_log.isInfoEnabled()) {
            m_log.info("Sorting on index " + sortArrayIndex);
        }
        errorArray = sortArray(errorArray, sortArrayIndex, ascending);
        // Builds the five column headers from HOME_ERRORS_HEADER_1 to HOME_ERRORS_HEADER_5; the
        // sorted column shows its direction and the others are marked sortable with "yes".
        for (i = 0; i < 5; i++) {
            MapDataObject errorColumn = new MapDataObject();
            errorColumn
                    .put(UIConstants.TEXT_ATTR.getAttributeName(), rb
                            .getString("HOME_ERRORS_HEADER_"
                                    + (new Integer(i + 1)).toString()));
            if (i == sortIndex) {
                if (ascending) { //ascending
                    errorColumn.put(UIConstants.SORTABLE_ATTR
                            .getAttributeName(), "ascending");
                } else { //descending
                    errorColumn.put(UIConstants.SORTABLE_ATTR
                            .getAttributeName(), "descending");

                }
            } else {
                errorColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),
                        "yes");
            }
            errorHeaderObjectList.addItem(errorColumn);

        } // end of i loop

        errorTableHeaderData = errorHeaderObjectList;

        if (m_log.isInfoEnabled()) {
            m_log.info("startindex=" + startIndex);
        }
        if ((errorArray != null) && (errorArray.length > 0)) {
            disabled = "false";
            // now get 25 elements from start, stop at end if not 25
            if (startIndex > errorArray.length) {
                // A start row past the end, e.g. after a delete or a narrower search, drops back
                // to row 1.
                startIndex = 1;
            }
            // endIndex is the 1-based last row, inclusive. Example: 60 rows and start 26 give 26 +
            // 25 = 51, not above 60, so endIndex is 50 and array rows 25 to 49 are shown; start 51
            // gives 76 > 60, so endIndex is 60 and only 10 rows are shown.
            if ((startIndex + 25) > errorArray.length) {
                endIndex = errorArray.length;
            } else {
                endIndex = startIndex + 25 - 1;
            }
            if (m_log.isInfoEnabled()) {
                m_log.info("startindex=" + startIndex + " endIndex="
                        + endIndex);
            }
            // The milliseconds at index 6 are left out of the page rows; rowid is kept so a later
            // delete can find the row in the database.
            for (i = startIndex - 1; i < endIndex; i++) {
                MapDataObject errorrow = new MapDataObject();
                errorrow.put("selected", errorArray[i][0]);
                errorrow.put("component", errorArray[i][1]);
                errorrow.put("agent", errorArray[i][2]);
                errorrow.put("error_timestamp", errorArray[i][3]); //just a
                // formated
                // string
                errorrow.put("level", errorArray[i][4]);
                errorrow.put("message", errorArray[i][5]);
                errorrow.put("rowid", errorArray[i][7]);
                errorDataObjectList.addItem(errorrow);
            }
        } //end of !=null
        else {
            // With no rows, the table is flagged as disabled.
            disabled = "true";
        }
        if (m_log.isInfoEnabled()) {
            m_log.info("added rows " + startIndex + "-1 to " + endIndex
                    + "-1 to errorTableData ");
        }
        errorTableData = errorDataObjectList;
        errorBlockSize = "25";

        // errorMaxValue counts all filtered rows, not only the page shown.
        errorMaxValue = (new Integer(errorArray.length)).toString();

        //if newly sorted -startIndex ahs been set to 1 automatically
        errorValue = (new Integer(startIndex)).toString();
        // Storing the page rows is what lets the next request's delete turn selected positions
        // into rowids.
        cacheData.put("errorsTableData", errorTableData);
        cacheMgr
                .setCachedObject(session, "systemError", cacheData, Long.MAX_VALUE);

        // The page rows, headers, start row and active search text are handed to the page as
        // request attributes.
        request.setAttribute("errorsTableData", errorTableData);
        request.setAttribute("errorsTableHeaderData", errorTableHeaderData);
        request
                .setAttribute("errorsTableValue", new Integer(startIndex));
        request.setAttribute("searchString", searchString);

        // The duplicate-target and metric-error counters come from the base class; each link is
        // published only when its count is positive.
        if (m_dupTargets > 0) {
            request.setAttribute("dupTargets",
                    (new Integer(m_dupTargets)).toString());
            request.setAttribute("dupTargetsdestination", dupTargetLink);
            if (m_log.isDebugEnabled()) {
                m_log.debug("Set dup targets link");
            }
        }
        if (m_metricErrCount > 0) {
            request.setAttribute("metricErrors", (new Integer(m_metricErrCount))
                    .toString());
            request.setAttribute("metricErrorsdestination", metricErrorLink);

            if (m_log.isDebugEnabled()) {
                m_log.info("Set metric error link");
            }
        }

        // set the destination
        String pageName = EMServletUtil.getConsoleServletPath(context) + "/"
                + "health/healthSystemError";
        // The search text travels in every action URL built from this map, so refresh, search and
        // delete keep the current filter.
        HashMap map = new HashMap();
        map.put("searchString", searchString);

        //keep sort going (if not already)
        cacheData.put("oldSortIndex", (new Integer(sortIndex)).toString());
        // Saved so the next request can tell whether a sort click hits the same column and flip
        // its direction; a null search text leaves the previously cached one in place.
        cacheData.put("oldSortValue", (new Boolean(ascending)).toString());
        if (searchString != null) {
            cacheData.put("searchString", searchString);
        }
        cacheMgr
                .setCachedObject(session, "systemError", cacheData, Long.MAX_VALUE);

        String destination = URLUtil.getURL(pageName, map);
        request.setAttribute("destination", destination);
        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context,
                request, new Date()));
        if (m_log.isInfoEnabled()) {
            m_log.info("Key destination is " + destination);
        }
        // Each action URL is the same page with a different event parameter; these event names are
        // the ones getData checks at the top.
        HashMap event = new HashMap();
        event.put("event", "Refresh");
        destination = URLUtil.getURL(pageName, map, event);
        request.setAttribute("refreshDestination", destination);
        event = new HashMap();
        event.put("event", "search");
        destination = URLUtil.getURL(pageName, map, event);

        request.setAttribute("searchDestination", destination);
        if (m_log.isDebugEnabled()) {
            m_log.debug("Key searchDestination is " + destination);
        }
        event = new HashMap();
        event.put("event", "Delete");

        destination = URLUtil.getURL(pageName, map, event);
        request.setAttribute("deleteDestination", destination);
        if (m_log.isDebugEnabled()) {
            m_log.debug("Key deleteDestination is " + destination);
        }

        map = new HashMap();

        event = new HashMap();

        // The purge and confirm-delete links go to a separate confirmation page, whose value
        // parameter names the action being confirmed.
        pageName = EMServletUtil.getConsoleServletPath(context) + "/"
                + "health/healthConfirm";

        map.put("value", "purgeErrors");
        destination = URLUtil.getURL(pageName, map, event);

        request.setAttribute("purgeErrorsdestination", destination);
        if (m_log.isDebugEnabled()) {
            m_log.debug("Key purgeErrorsdestination is " + destination);
        }

        event = new HashMap();
        // The same map is reused, so this put replaces purgeErrors with systemError for the second
        // link.
        map.put("value", "systemError");

        destination = URLUtil.getURL(pageName, map, event);
        request.setAttribute("Deletedestination", destination);

    }

    public String geterrorTableLabel() {
        return errorTableLabel;
    }

    public String getdisabled() {
        return disabled;
    }

    /**
     * Parses the stored total; before getData runs this returns 1.
     */
    public int geterrorMaxValueInt() {
        return  (new Integer(errorMaxValue)).intValue();
    }


    /**
     * Turns a missing class into NoClassDefFoundError, which needs no throws clause, so the static
     * logger initializer can call it; callers keep the result in static fields so the lookup is
     * done once.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw  new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Builds the data for a health page about repository jobs and notification delivery. The
 * constructor loads the localized header and description. getData then takes two metric tables
 * from a per-session cache, or fetches them when they are missing or a Refresh event arrives. It
 * queries the last error time and next run time of each job and merges them into the job rows,
 * rewrites notification delivery averages into readable units, and puts the table and page URLs on
 * the request. The getters read fields that getData fills, so they return row values only after
 * getData has run.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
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

public class HealthRepOpsBeanInfo extends SystemHealthBeanBase implements 
        Constants, HealthConstants {
    /**
     * Holds this class's Class object, resolved by name through class$ on first use; it only
     * serves to name the logger category.
     */
    static Class classHealthRepOpsBeanInfo;
    /**
     * The ternary fills classHealthRepOpsBeanInfo the first time the class initializes, so the
     * logger category is keyed by this class.
     */
    private static final Category m_log = Category
            .getInstance(((classHealthRepOpsBeanInfo == null)
                    ? (classHealthRepOpsBeanInfo = class$("oracle.sysman.eml.health.data.HealthRepOpsBeanInfo"))
                    : classHealthRepOpsBeanInfo));
    /**
     * Six localized column labels for the job table, filled by getData from bundle keys
     * JOBS_TABLE_HEADER_1 to JOBS_TABLE_HEADER_6; stays null until getData runs.
     */
    private String[] tableHeaders;
    private String[] tableHeaders1;
    public Object errorTableData;
    /**
     * The DBMS_Job_Status rows as a ListDataObjectList, taken from the session cache or from
     * getMetricData; getData edits these rows in place, so the edits also reach the cached copy.
     */
    public Object tableData;
    /**
     * The Notification_Performance rows; every getter that uses them reads only the first row.
     */
    public Object tableData1;
    public String totalErrors = "0";
    private String errorValue = "1";
    private String errorBlockSize = "10";
    /**
     * Parsed as a decimal integer by geterrorMaxValueInt, which throws NumberFormatException if
     * this holds anything else.
     */
    private String errorMaxValue = "1";
    private String errorTableLabel = "";
    /**
     * Holds the health resource bundle's Class object, resolved lazily through class$; each bundle
     * lookup uses its name.
     */
    static Class classHealthResourceBundle;

    /**
     * Sets only the header text, the description and tab 1 from the health bundle in the request's
     * locale; table data is not loaded until getData is called.
     */
    public HealthRepOpsBeanInfo(HttpServletRequest request) {
        if (m_log.isInfoEnabled())
            m_log.info("Entry");
        ResourceBundle rb = NLSUtil
                .getBundle(((classHealthResourceBundle == null)
                        ? (classHealthResourceBundle = class$("oracle.sysman.resources.health.HealthResourceBundle"))
                        : classHealthResourceBundle).getName(), request);
        this.header = rb.getString("OMS_AND_REP");
        this.description = rb.getString("REP_OPS_DESCRIPTION");
        this.selectedTab = 1;
    }

    /**
     * Steps run in a fixed order: cache lookup, request parameters, headers, metric fetch, cache
     * write, two SQL passes, merge into the job rows, delivery-average conversion, then request
     * attributes. A failed SQL pass is logged and its message kept in errorMessage, and the page
     * is still built.
     */
    public void getData(HttpServletRequest request, ServletContext context,
            Connection conn, PageInfo pageInfo) {
        String eventName;
        String valueParm;
        String sourceParm;
        String targetName;
        ResultSet result;
        Vector errorVector;
        Vector scheduleVector;
        NumberFormat numFormat;
        boolean setCache;
        if (m_log.isInfoEnabled())
            m_log.info("Entry");
        // The target name is only logged here.
        targetName = getTargetName(conn, request);
        if (m_log.isInfoEnabled())
            m_log.info("targetname=" + targetName);
        this.tableHeaders = new String[6];

        Map queryParams = pageInfo.getQueryParams();
        // The copy into a Hashtable gives an Enumeration; Hashtable throws NullPointerException if
        // the source map holds a null key or value.
        Hashtable params = new Hashtable(queryParams);
        Enumeration keys = params.keys();
        eventName = "";
        valueParm = "";
        sourceParm = "";
        boolean refresh = false;
        String name = null;
        OraclePreparedStatement stmt = null;
        result = null;

        int i = 0;
        int j = 0;
        errorVector = new Vector();
        scheduleVector = new Vector();
        numFormat = null;
        setCache = false;
        // The same tab value is also stored in the session a few lines below.
        this.faintTab = HealthConstants.REP_OP_TAB;
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Hashtable cacheData = null;
        // Any failure while reading the cache, including a ClassCastException from an object of
        // the wrong type, is treated as a miss, and an empty Hashtable replaces it.
        try {
            cacheData = (Hashtable) cacheMgr.getCachedObject(session, "repOps");
        } catch (Exception e) {
            cacheData = null;
        }
        if (cacheData == null) {
            cacheData = new Hashtable();
        }
        // Each table is read on its own, so a missing key leaves only that table null, and only
        // that table is fetched again below.
        try {
            this.tableData = cacheData.get("DBMS_Job_Status");
        } catch (Exception e) {
            this.tableData = null;
        }
        try {
            this.tableData1 = cacheData.get("Notification_Performance");
        } catch (Exception e) {
            this.tableData1 = null;
        }

        session.setAttribute("faintTab", this.faintTab);

        // A two-decimal formatter in the default locale; it parses the raw delivery averages and
        // also formats the converted values.
        numFormat = NumberFormat.getNumberInstance();
        numFormat.setMinimumFractionDigits(2);
        numFormat.setMaximumFractionDigits(2);
        String parm;
        String val;
        // Only the keys event, value and source are read; other parameters are just logged, and
        // each key appears once because Hashtable keys are unique.
        while (keys.hasMoreElements()) {
            parm = (String) keys.nextElement();
            val = (String) params.get(parm);
            if (m_log.isInfoEnabled())
                m_log.info("parameter =" + parm + " value=" + val);
            if (parm.equals("event")) {
                if (m_log.isInfoEnabled())
                    m_log.info("Event parameter found: value=" + val);
                eventName = val;
            } else {
                if (parm.equals("value")) {
                    valueParm = val;
                    continue;
                }
                if (parm.equals("source")) {
                    sourceParm = val;
                }
            }
        }
        // Page properties are only logged.
        Map properties = pageInfo.getProperties();
        Hashtable props = new Hashtable(properties);
        keys = props.keys();
        String prop;
        while (keys.hasMoreElements()) {
            prop = (String) keys.nextElement();
            val = (String) props.get(prop);
            if (m_log.isInfoEnabled())
                m_log.info("property =" + prop + " value=" + val);
        }

        // Only the exact, case-sensitive event name Refresh forces both tables to be fetched
        // again.
        if (eventName.equals("Refresh")) {
            refresh = true;
        }

        ResourceBundle rb = NLSUtil
                .getBundle(((classHealthResourceBundle == null)
                        ? (classHealthResourceBundle = class$("oracle.sysman.resources.health.HealthResourceBundle"))
                        : classHealthResourceBundle).getName(), request);
        // Builds keys JOBS_TABLE_HEADER_1 to JOBS_TABLE_HEADER_6 from i + 1; a key missing from
        // the bundle makes getString throw MissingResourceException.
        for (i = 0; i < 6; i++) {
            this.tableHeaders[i] = rb.getString("JOBS_TABLE_HEADER_"
                    + new Integer(i + 1).toString());
            if (m_log.isInfoEnabled())
                m_log.info("Header " + i + " = " + this.tableHeaders[i]);
        }
        // A table is fetched on a cache miss or on refresh, and the refresh flag is passed on to
        // getMetricData.
        if ((this.tableData == null) || (refresh)) {
            this.tableData = getMetricData(request, context, conn,
                    "DBMS_Job_Status", refresh);
            setCache = true;
        }
        if ((this.tableData1 == null) || (refresh)) {
            this.tableData1 = getMetricData(request, context, conn,
                    "Notification_Performance", refresh);
            setCache = true;
        }
        // Both entries are written back even when only one was fetched, so the cached repOps
        // Hashtable keeps the pair together, stored with the value 300000L as its lifetime.
        if (setCache) {
            cacheData.put("DBMS_Job_Status", this.tableData);
            cacheData.put("Notification_Performance", this.tableData1);
            cacheMgr.setCachedObject(session, "repOps", cacheData, 300000L);
        }
        //get last error time (pass 0) and next scheduled time (pass 1) per job
        for (i = 0; i < 2; i++) {
            // Pass 0 gets the latest ERROR log date for each DBMS job display name. Pass 1 gets
            // each job's next run date from user_jobs, matched by job text prefix, with the
            // display name falling back to the job name.
            try {
                if (i == 0)
                    stmt = (OraclePreparedStatement) conn
                            .prepareStatement("SELECT a.display_name, MAX(b.occur_date) FROM mgmt_performance_names a, mgmt_system_error_log b WHERE a.job_name = b.module_name AND b.log_level='ERROR'  AND a.is_dbmsjob = 'Y' GROUP BY a.display_name");
                else
                    stmt = (OraclePreparedStatement) conn
                            .prepareStatement("SELECT NVL(a.display_name,a.job_name), b.next_date FROM mgmt_performance_names a, user_jobs b WHERE a.is_dbmsjob = 'Y'  AND b.what LIKE (a.dbms_jobname||'%')");

                // Each result row becomes a pair of name and locale-formatted date, added to
                // errorVector on pass 0 and to scheduleVector on pass 1.
                result = stmt.executeQuery();
                if (result != null) {
                    while (result.next()) {
                        name = result.getString(1);
                        // A null date makes getTime throw, which ends the current pass through the
                        // catch below; rows already added stay in the vector.
                        Timestamp rawtimestamp = result.getTimestamp(2);
                        String timestamp = NLSUtil
                                .getFormattedDate(context, request, new Date(
                                        rawtimestamp.getTime()));
                        String[] entry = { name, timestamp };
                        if (i == 0) {
                            errorVector.addElement(entry);
                            if (m_log.isDebugEnabled())
                                m_log.debug("Added  error for " + name + " "
                                        + timestamp);
                        } else {
                            scheduleVector.addElement(entry);
                            if (m_log.isDebugEnabled())
                                m_log.debug("Added schedule for " + name + " "
                                        + timestamp);
                        }
                    }
                }
            } catch (Exception e) {
                // The exception message is kept for the page and the loop goes on to the next
                // pass.
                m_log.error(e.getMessage(), e);
                this.errorMessage = e.getMessage();
            } finally {
                // The statement is closed and reset after each pass so pass 1 starts with a fresh
                // one.
                if (stmt != null) {
                    JDBCUtil.close(stmt);
                    stmt = null;
                }
            }
        }

        //Process JOBS_TABLE
        int tableSize = ((ListDataObjectList) this.tableData).getLength();
        if (m_log.isInfoEnabled()) {
            m_log.info("REP_OPS_JOBS_METRIC size=" + tableSize);
        }
        // Row key for the link to the system errors page, set on jobs whose metric reports errors.
        String destName = "lasterrordestination";
        // An empty job table gets one placeholder row so the page shows a not-available line
        // instead of nothing.
        if (tableSize > 0)
            for (i = 0; i < tableSize; i++) {
                MapDataObject row = (MapDataObject) ((ListDataObjectList) this.tableData)
                        .getItem(i);
                if (row != null) {
                    String jobname = null;
                    try {
                        jobname = (String) row.get("jobName");
                    } catch (Exception e) {
                        jobname = null;
                        m_log.error(e.getMessage());
                    }
                    // Known English job names are replaced by localized labels. The translated
                    // name is then compared with the names from the two queries, so a match needs
                    // the label to equal the display name the queries return. Names not in this
                    // list stay as they are.
                    if ((jobname != null) && (jobname.length() >= 1)) {
                        if (jobname.equals("Maintenance (Analysis)"))
                            jobname = rb.getString("ANALYZE");
                        else if (jobname.equals("Rollup"))
                            jobname = rb.getString("ROLLUP");
                        else if (jobname.equals("Beacon Availability Computation"))
                            jobname = rb.getString("BCN_AVAIL");
                        else if (jobname.equals("Chronos Rollup"))
                            jobname = rb.getString("RTROLLUP");
                        else if (jobname.equals("Repository Metrics"))
                            jobname = rb.getString("EMD_COLLECTION");
                        else if (jobname.equals("Job Purge"))
                            jobname = rb.getString("JOB_PURGE");
                        else if (jobname.equals("Notification Check"))
                            jobname = rb
                                    .getString("EMD_NOTIFICATION_SEVERITIES");
                        else if (jobname.equals("Severity Evaluation Sub system"))
                            jobname = rb.getString("SEV_EVAL");
                        else if (jobname.equals("Agent Ping"))
                            jobname = rb.getString("AGENT_STATUS_MARKER");
                        else if (jobname.equals("SQL Evaluation")) {
                            jobname = rb.getString("SQL_EVAL");
                        }
                        String errortime;
                        try {
                            errortime = (String) row.get("lasterror");
                            // When the metric says No errors, the first error-log pair with the
                            // same name supplies lasterror and is removed from errorVector, so it
                            // cannot match another row. Any other value adds the error link
                            // instead. A null lasterror throws, and the catch writes the
                            // not-available text.
                            if (errortime.equals("No errors")) {
                                for (j = 0; j < errorVector.size(); ++j) {
                                    String[] entry = (String[]) errorVector
                                            .elementAt(j);
                                    if (jobname.equals(entry[0])) {
                                        errorVector.removeElementAt(j);
                                        if (m_log.isDebugEnabled()) {
                                            m_log.debug("Found job for "
                                                    + entry[0] + " " + entry[1]);
                                        }
                                        row.remove("lasterror");
                                        row.put("lasterror", entry[1]);
                                        break;
                                    }
                                }
                            } else {
                                row.put(destName, this.systemErrorsLink);
                                if (m_log.isInfoEnabled())
                                    m_log.info("Added error link");
                            }
                        } catch (Exception e) {
                            row.put("lasterror", rb
                                    .getString("METRIC_NOT_AVAILABLE"));
                            m_log.error(e.getMessage());
                        }
                        try {
                            // Only the exact string UP gets the up image; any other value gets the
                            // down image, and a null status is just logged.
                            String status = (String) row.get("jobUpDown");
                            if (status.equals("UP"))
                                row.put("jobUpDownImage", this.upImage);
                            else
                                row.put("jobUpDownImage", this.downImage);
                        } catch (Exception e) {
                            m_log.error(e.getMessage());
                        }
                        try {
                            // Same match-and-remove as for errors: the first schedule pair with
                            // this job's name replaces scheduled, and rows with no match keep the
                            // metric's value.
                            for (j = 0; j < scheduleVector.size(); ++j) {
                                String[] entry = (String[]) scheduleVector
                                        .elementAt(j);
                                if (jobname.equals(entry[0])) {
                                    scheduleVector.removeElementAt(j);
                                    if (m_log.isDebugEnabled())
                                        m_log.debug("Found job for " + entry[0]
                                                + " " + entry[1]);
                                    row.remove("scheduled");
                                    row.put("scheduled", entry[1]);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            m_log.error(e.getMessage());
                        }
                    } else {
                        if (m_log.isInfoEnabled())
                            m_log.info("jobname is null"
                                    + " - generating unknown row replacing item "
                                    + i);
                        // The nameless row is removed and a placeholder is appended at the end of
                        // the list, so the list length stays at tableSize.
                        row.put("jobName", rb.getString("METRIC_NOT_AVAILABLE"));
                        ((ListDataObjectList) this.tableData).removeItem(i);
                        ((ListDataObjectList) this.tableData)
                                .addItem(getDummyRow(rb));
                    }
                } else {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("row is null");
                    }
                    ((ListDataObjectList) this.tableData).addItem(
                            getDummyRow(rb));
                }
            }
        else {
            if (m_log.isInfoEnabled())
                m_log.info("tableSize is 0");
            ((ListDataObjectList) this.tableData).addItem(getDummyRow(rb));
        }
        //Process NOTIFICATION_DELIVERY

        tableSize = ((ListDataObjectList) this.tableData1).getLength();
        if (m_log.isInfoEnabled()) {
            m_log.info("NOTIFICATION_DELIVERY size=" + tableSize);
        }
        // Rows that already have delivery_avg_string are skipped. The table is cached and edited
        // in place, so this keeps a later request from converting an already converted value a
        // second time.
        for (i = 0; i < tableSize; i++) {
            MapDataObject row = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(i);
            if ((row != null) && (row.get("delivery_avg_string") == null)) {
                // delivery_avg comes in as milliseconds. It is turned into seconds, then shown in
                // the largest unit below its limit. For example, 90000 gives 90 s, shown as "1.50"
                // minutes, and 7200000 gives 2 h, shown as "2.00" hours. Under 60 s, the value is
                // shown in seconds.
                String delivery_avg = (String) row.get("delivery_avg");
                String delivery_avgString = "";
                if ((delivery_avg != null) && (delivery_avg.length() > 0)) {
                    double seconds = 0.0D;
                    try {
                        // Parsing uses the default-locale formatter, so in an English locale 1,500
                        // parses to 1500 ms, which becomes 1.5 s and shows as 1.50 seconds. A
                        // value that cannot be parsed counts as 0 seconds and shows as 0.00
                        // seconds.
                        seconds = numFormat.parse(delivery_avg).doubleValue() / 1000.0D;
                    } catch (ParseException e) {
                        m_log.error("Invorrect delivery average received: "
                                + delivery_avg + " error=" + e.getMessage());
                        seconds = 0.0D;
                    }
                    // The limits are strict: exactly 60 s shows as 1.00 minutes, and exactly 3600
                    // s shows as 1.00 hours.
                    if (seconds < 60.0D) {
                        delivery_avg = numFormat.format(seconds);
                        delivery_avgString = rb.getString("SECONDS");
                    } else if (seconds < 3600.0D) {
                        delivery_avg = numFormat.format(seconds / 60.0D);
                        delivery_avgString = rb.getString("MINUTES");
                    } else {
                        delivery_avg = numFormat.format(seconds / 3600.0D);
                        delivery_avgString = rb.getString("HOURS");
                    }

                    row.put("delivery_avg", delivery_avg);
                    row.put("delivery_avg_string", delivery_avgString);
                    if (m_log.isInfoEnabled()) {
                        m_log.info("end: delivery_avg=" + delivery_avg
                                + " units=" + delivery_avgString);
                    }
                }
            }
        }
        // Builds the page URL with an empty parameter map and a second URL with event=Refresh,
        // which is the event that forces the refetch above.
        String pageName = EMServletUtil.getConsoleServletPath(context)
                + "/health/healthRepOp";
        HashMap map = new HashMap();
        String destination = URLUtil.getURL(pageName, map);
        request.setAttribute("destination", destination);
        HashMap event = new HashMap();
        event.put("event", "Refresh");
        destination = URLUtil.getURL(pageName, map, event);
        request.setAttribute("refreshDestination", destination);
        // Only the job table goes on the request; the notification values are reached through the
        // getters below.
        request.setAttribute("tableData", this.tableData);

        // The time the page was built, formatted for the request's locale.
        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context,
                request, new Date()));
    }

    /**
     * Returns null before getData has run.
     */
    public String[] gettableHeaders() {
        return this.tableHeaders;
    }

    public Object gettableData() {
        return this.tableData;
    }

    /**
     * Returns the waiting value of the first notification row, or the localized not-available text
     * when the table is null or empty; it is null if that row has no waiting entry.
     */
    public String getnotificationBacklog(HttpServletRequest request) {
        String backlog = NLSUtil.getBundle(
                ((classHealthResourceBundle == null)
                        ? (classHealthResourceBundle = class$("oracle.sysman.resources.health.HealthResourceBundle"))
                        : classHealthResourceBundle).getName(), request).getString("METRIC_NOT_AVAILABLE");
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            backlog = (String) thisRow.get("waiting");
        }
        return backlog;
    }

    /**
     * Returns null, not an empty string, when the table is null or empty.
     */
    public String getnotificationBacklogImage() {
        String backlogImage = "";
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            backlogImage = (String) thisRow.get("waitingimage");
            return backlogImage;
        }
        return null;
    }

    /**
     * Returns an empty string, not null, when the table is null or empty.
     */
    public String getnotificationBacklogdestination() {
        String backlogdestination = "";
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            backlogdestination = (String) thisRow.get("waitingdestination");
        }
        return backlogdestination;
    }

    /**
     * Returns the unit label set during the conversion in getData, or the not-available text when
     * there are no rows.
     */
    public String getdelivery_avgString(HttpServletRequest request) {
        String delivery_avg_string = NLSUtil.getBundle(
                ((classHealthResourceBundle == null)
                        ? (classHealthResourceBundle = class$("oracle.sysman.resources.health.HealthResourceBundle"))
                        : classHealthResourceBundle).getName(), request).getString("METRIC_NOT_AVAILABLE");
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            delivery_avg_string = (String) thisRow.get("delivery_avg_string");
        }
        return delivery_avg_string;
    }

    /**
     * Returns the converted two-decimal average set in getData, or the not-available text when
     * there are no rows; rows skipped by the conversion keep their raw millisecond string.
     */
    public String getdelivery_avg(HttpServletRequest request) {
        String delivery_avg = NLSUtil.getBundle(
                ((classHealthResourceBundle == null)
                        ? (classHealthResourceBundle = class$("oracle.sysman.resources.health.HealthResourceBundle"))
                        : classHealthResourceBundle).getName(), request).getString("METRIC_NOT_AVAILABLE");
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            delivery_avg = (String) thisRow.get("delivery_avg");
        }
        return delivery_avg;
    }

    /**
     * Maps the row's critical, warning or OK image to its non-clickable form; any other non-empty
     * value gives the metric error image. Returns null when there are no rows or the image is
     * empty.
     */
    public String getdelivery_avgImage() {
        String delivery_avgImage = "";
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            delivery_avgImage = (String) thisRow.get("delivery_avgimage");
            if ((delivery_avgImage != null) && (delivery_avgImage.length() > 0)) {
                if (delivery_avgImage.equals(this.criticalImage))
                    return this.criticalImageNoClick;
                if (delivery_avgImage.equals(this.warningImage))
                    return this.warningImageNoClick;
                if (delivery_avgImage.equals(this.okImage))
                    return this.okImageNoClick;
                return this.metricErrorImage;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when the table is null or empty.
     */
    public String getdelivery_avgdestination() {
        String delivery_avgdestination = "";
        if ((this.tableData1 != null)
                && (((ListDataObjectList) this.tableData1).getLength() > 0)) {
            MapDataObject thisRow = (MapDataObject) ((ListDataObjectList) this.tableData1)
                    .getItem(0);
            delivery_avgdestination = (String) thisRow
                    .get("delivery_avgdestination");
        }
        return delivery_avgdestination;
    }

    /**
     * With the default errorMaxValue of 1 this returns 1.
     */
    public int geterrorMaxValueInt() {
        return new Integer(this.errorMaxValue).intValue();
    }

    /**
     * Placeholder row filling all six keys the job table reads: jobName gets the localized
     * not-available text and the other five are empty, so the row shows without missing values.
     */
    private MapDataObject getDummyRow(ResourceBundle rb) {
        if (m_log.isInfoEnabled())
            m_log.info("adding dummy row");
        MapDataObject row = new MapDataObject();
        row.put("jobName", rb.getString("METRIC_NOT_AVAILABLE"));
        row.put("jobUpDown", "");
        row.put("lasterror", "");
        row.put("jobthroughput", "");
        row.put("jobprocessing", "");
        row.put("scheduled", "");
        return row;
    }

    /**
     * Loads a class by name for the cached Class fields and turns a ClassNotFoundException into a
     * NoClassDefFoundError with the same message.
     */
    static Class class$(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}

/*
 * Builds the data for a page that compares metric thresholds between a source target and a
 * destination target. The constructor copies request parameters and page query parameters into
 * fields. The page then calls getMetricDiffDetails, which reads cached threshold rows from the
 * session cache and sends them, with the target names, to a database procedure. It turns the
 * returned cursors into row lists through createDetailsTable. The table getters, getNodeValue and
 * getErrorMessage only have values after that call; the other getters build headers, texts and
 * navigation URLs from the same fields.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
This class provides the data needed to view the difference between metric thresholds
for the target being copied from and the target being copied to.
*/
public class MetricDiffDetailsData implements Constants {
    //get logger
    private static final Category m_log =
        Category.getInstance(MetricDiffDetailsData.metricDiffDetailsDataClass == null ?
                             (metricDiffDetailsDataClass =
                              loadClass("oracle.sysman.eml.mntr.metrics.MetricDiffDetailsData")) :
                             MetricDiffDetailsData.metricDiffDetailsDataClass);

    //variables
    private HttpServletRequest m_request = null;
    /**
     * Every field below is per instance and filled from the PageInfo given to the constructor or
     * by later getter calls; nothing is shared between requests except the static Class caches at
     * the end.
     */
    private ServletContext m_context = null;
    private HttpServletResponse m_response = null;
    private HttpSession m_session = null;
    private String m_consoleServletPath = null;
    private Map m_properties = null;
    private Map m_queryParams = null;
    private Map m_map = null;
    private ResourceBundle m_mntrBundle = null;
    private ResourceBundle m_commonBundle = null;
    private String m_currentTargetName = null;
    private String m_currentTargetType = null;
    private String m_sourceTargetName = null;
    private String m_sourceTargetType = null;
    private String m_destinationTargetName = null;
    private String m_destinationTargetType = null;
    private String m_copyMode = null;
    private String m_copyOption = null;
    private String m_isSingleTargetCopy = null;
    private String m_additionsTableText = null;
    private String m_deletionsTableText = null;
    private String m_commonTableText = null;
    private String m_additionsTableHeader = null;
    private String m_deletionsTableHeader = null;
    private String m_commonTableHeader = null;
    /**
     * Holds "okNode" after a successful load or "errNode" once any database or cursor step fails.
     * It stays null until getMetricDiffDetails runs.
     */
    private String m_nodeValue = null;
    /**
     * Set only on failure, from a localized pattern; it is null when the load succeeds.
     */
    private String m_errorMessage = null;
    private String m_okButtonDestination = null;
    /**
     * The three table fields are null until getMetricDiffDetails runs. The additions and deletions
     * tables are filled only when the copy option is "copyAll"; the common table is filled
     * whenever the procedure call succeeds.
     */
    private DataObject m_additionsDetailsTableData = null;
    private DataObject m_deletionsDetailsTableData = null;
    private DataObject m_commonDetailsTableData = null;
    /**
     * Built lazily by getColumnFormats and reused on later calls.
     */
    private GenDataObjectList m_columnFormatsData = null;

    //constructor
    public MetricDiffDetailsData(PageInfo pageInfo) {
        // The request must not be null, since the session is read from it. The query parameter map
        // must also be non-null, because get is called on it for every copy setting below.
        m_request = pageInfo.getServletRequest();
        m_context = pageInfo.getServletContext();
        m_response = pageInfo.getServletResponse();
        m_session = m_request.getSession(); //get session from request
        m_properties = pageInfo.getProperties();
        m_queryParams = pageInfo.getQueryParams();
        m_map = ContextUtil.getContext(m_properties);
        //get the console servlet path
        m_consoleServletPath =
                new StringBuffer().append(EMServletUtil.getConsoleServletPath(m_context)).append("/").toString();
        //get the message bundle for this application
        m_mntrBundle =
                NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass =
                        loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(),
                                  m_request);
        // Both bundles are looked up by class name for the current request through NLSUtil; the
        // class objects are cached in the static fields at the end of the class.
        m_commonBundle =
                NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass =
                        loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(),
                                  m_request);
        //get the current target name
        m_currentTargetName = m_request.getParameter("target");
        //get the current target type
        m_currentTargetType = m_request.getParameter("type");
        //get the source target
        m_sourceTargetName = (String) m_queryParams.get("sourceTargetName");
        // Source and destination come from the page query parameters, not from the raw request
        // parameters. An absent key leaves the field null, which the getters turn into "".
        m_sourceTargetType = (String) m_queryParams.get("sourceTargetType");
        //get the destination target
        m_destinationTargetName = (String) m_queryParams.get("destinationTargetName");
        m_destinationTargetType = (String) m_queryParams.get("destinationTargetType");
        //get the copy mode (copy from or copy to)
        m_copyMode = (String) m_queryParams.get("copyMode");
        //get the copy option
        m_copyOption = (String) m_queryParams.get("selectCopyOption");
        //get the information if the copy is single target copy
        m_isSingleTargetCopy = (String) m_queryParams.get("singleTargetCopy");
        //log the parameters if debug is on
        if (m_log.isDebugEnabled()) {
            // The debug lines are guarded so the StringBuffer concatenations are skipped when
            // debug logging is off.
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - m_currentTargetName = ").append(m_currentTargetName).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - m_currentTargetType = ").append(m_currentTargetType).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - source target name = ").append(m_sourceTargetName).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - source target type = ").append(m_sourceTargetType).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - destination target name = ").append(m_destinationTargetName).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - destination target type = ").append(m_destinationTargetType).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - copy mode = ").append(m_copyMode).toString());
            m_log.debug(new StringBuffer().append("METRIC DIFF DETAILS PAGE - copy option = ").append(m_copyOption).toString());
        }
    }

    /**
     * Read by the page after getMetricDiffDetails to choose between the normal and the error
     * display.
     */
    public String getNodeValue() {
        return m_nodeValue;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }

    public String getHeader() {
        // Example trace: a null flag gives VIEW_DETAILS_HEADER. A flag of "true" with copy mode
        // "copyTo" gives the FROM_CURRENT_TARGET step header, and with "copyFrom" it gives the
        // TO_CURRENT_TARGET one. A flag of "true" with any other mode, or with a null mode,
        // returns "". A flag of "false" gives VIEW_DETAILS_HEADER again, and any other flag text
        // returns "".
        String a_header="";
        if(m_isSingleTargetCopy==null){
            a_header=m_mntrBundle.getString("VIEW_DETAILS_HEADER");
        } else if(m_isSingleTargetCopy.equals("true")) {
            if(m_copyMode==null) {
                return a_header;
            }
            if(m_copyMode.equals("copyTo")) {
                a_header=m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
            }
            else if(m_copyMode.equals("copyFrom")) {
                a_header=m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
            }
        } else if(m_isSingleTargetCopy.equals("false")) {
                  a_header=m_mntrBundle.getString("VIEW_DETAILS_HEADER");
              }
        return a_header;
    }

    public String getCurrentTargetName() {
        // This getter and the ones after it return "" instead of null, so the page always receives
        // a string.
        if (m_currentTargetName == null) {
            return "";
        }
        return m_currentTargetName;
    }

    public String getCurrentTargetType() {
        if (m_currentTargetType == null) {
            return "";
        }
        return m_currentTargetType;
    }

    public String getSourceTargetName() {
        if (m_sourceTargetName == null) {
            return "";
        }
        return m_sourceTargetName;
    }

    public String getSourceTargetType() {
        if (m_sourceTargetType == null) {
            return "";
        }
        return m_sourceTargetType;
    }

    public String getDestinationTargetName() {
        if (m_destinationTargetName == null) {
            return "";
        }
        return m_destinationTargetName;
    }

    public String getDestinationTargetType() {
        if (m_destinationTargetType == null) {
            return "";
        }
        return m_destinationTargetType;
    }

    public String getCopyMode() {
        if (m_copyMode == null) {
            return "";
        }
        return m_copyMode;
    }

    public String getCopyOption() {
        if (m_copyOption == null) {
            return "";
        }
        return m_copyOption;
    }

    public Boolean getIsSingleTargetCopy() {
        // A missing flag counts as false. Otherwise Boolean(String) yields true only for "true" in
        // any letter case, so "TRUE" gives true and "yes" gives false.
        Boolean isSingleTargetCopy=null;
        if(m_isSingleTargetCopy==null) {
            isSingleTargetCopy=new Boolean("false");
        } else {
            isSingleTargetCopy=new Boolean(m_isSingleTargetCopy);
        }
        return isSingleTargetCopy;
    }

    public Boolean getShowAdditionDeletionData() {
        //if the selected copy option is "copyAll" then show the additions/deletions data
        if (m_copyOption.equals("copyCommon")) {
            return new Boolean("false");
        } else if (m_copyOption.equals("copyAll")) {
            return new Boolean("true");
        }
        return null;
    }

    public String getBackButtonDestination() {
        String backButtonDestination = "";
        // These are the page properties that the copy page reads when it reloads; the "doLoad"
        // event below makes it load its data again.
        HashMap pageProperties = new HashMap(4);
        pageProperties.put("target", m_currentTargetName);
        pageProperties.put("type", m_currentTargetType);
        pageProperties.put("copyMode", m_copyMode);
        // The copy option goes into the back URL only when the copy mode text equals "additions";
        // for "copyTo" or "copyFrom" it is left out.
        if(m_copyMode.equals("additions")) {
            pageProperties.put("selectCopyOption", m_copyOption);
        }
        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event", "doLoad");
        // The console servlet path already ends with "/", so the relative URL from getUixURL is
        // appended directly. The request, response and context are passed along for building the
        // URL.
        backButtonDestination =
                new StringBuffer().append(m_consoleServletPath).append(URLUtil.getUixURL(m_request, m_response, m_context,
                                                                                         "monitoring/copyMetricThresholds",
                                                                                         pageProperties,
                                                                                         queryParameters)).toString();
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("In MetricDiffDetailsData, backButtonDestination = ").append(backButtonDestination).toString());
        }
        return backButtonDestination;
    }

    public String getOKButtonDestination() {
        // Unlike the back URL, this one is built with getURL without request or response objects.
        // It points at the diff counts page.
        HashMap pageProperties = new HashMap(4);
        pageProperties.put("target", m_currentTargetName);
        pageProperties.put("type", m_currentTargetType);
        pageProperties.put("copyMode", m_copyMode);
        // The copy option is included only when the copy mode is "copyFrom".
        if(m_copyMode.equals("copyFrom")) {
            pageProperties.put("selectCopyOption", m_copyOption);
        }
        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event", "doLoad");
        // The result is also kept in m_okButtonDestination, and it is rebuilt on each call.
        m_okButtonDestination =
                new StringBuffer().append(m_consoleServletPath).append(URLUtil.getURL("monitoring/copyMetricThresholdsDiffCounts",
                                                                                      pageProperties, queryParameters)).toString();
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("In MetricDiffDetailsData, m_okButtonDestination = ").append(m_okButtonDestination).toString());
        }
        return m_okButtonDestination;
    }

    public String getAdditionsTableHeader() {
        // Each header is read from the bundle on every call; the field only mirrors the last value
        // returned.
        m_additionsTableHeader = m_mntrBundle.getString("METRIC_INDEX_ADDITIONS_HEADER");
        return m_additionsTableHeader;
    }

    public String getDeletionsTableHeader() {
        m_deletionsTableHeader = m_mntrBundle.getString("METRIC_INDEX_DELETIONS_HEADER");
        return m_deletionsTableHeader;
    }

    public String getCommonTableHeader() {
        m_commonTableHeader = m_mntrBundle.getString("COMMON_METRIC_INDEXES_HEADER");
        return m_commonTableHeader;
    }

    public String getAdditionsTableText() {
        // In the pattern, {0} receives the source target name and {1} the destination name. A null
        // name is formatted by MessageFormat as the text "null".
        m_additionsTableText =
                MessageFormat.format(m_mntrBundle.getString("SOURCE_TARGET_ONLY_METRIC_LIST_MSG"), m_sourceTargetName,
                                     m_destinationTargetName);
        return m_additionsTableText;
    }

    public String getDeletionsTableText() {
        m_deletionsTableText =
                MessageFormat.format(m_mntrBundle.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"), m_destinationTargetName,
                                     m_destinationTargetName);
        return m_deletionsTableText;
    }

    public String getCommonTableText() {
        // Same argument order as the additions text: source first, destination second.
        m_commonTableText =
                MessageFormat.format(m_mntrBundle.getString("COMMON_METRIC_LIST_MSG"), m_sourceTargetName,
                                     m_destinationTargetName);
        return m_commonTableText;
    }

    public DataObjectList getColumnFormats() {
        // The single "textFormat" entry matches the single column that getColumnHeaderData
        // describes, so both lists must keep the same number of entries.
        if (m_columnFormatsData == null) {
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
        }
        return m_columnFormatsData;
    }

    public DataObjectList getColumnHeaderData() {
        // A new one-column header list is built on each call. "cellNoWrapFormat" set to "false"
        // lets the METRIC header wrap.
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData column = new DictionaryData();
        String header = m_mntrBundle.getString("METRIC");
        column.put("cellNoWrapFormat", "false");
        column.put("text", header);
        list.addItem(column);
        return list;
    }

    public DataObject getAdditionsDetailsTableData() {
        // These three getters return whatever createDetailsTable stored, wrapped under the key
        // "tableDataKey", or null if it never ran for that mode.
        return m_additionsDetailsTableData;
    }

    public DataObject getDeletionsDetailsTableData() {
        return m_deletionsDetailsTableData;
    }

    public DataObject getCommonDetailsTableData() {
        return m_commonDetailsTableData;
    }

    public void getMetricDiffDetails() {
        m_log.debug("MetricDiffDetailsData.getMetricDiffDetails: IN");
        // The cache service is looked up by its class name as a string, not through the cached
        // Class fields.
        CacheManager cacheManager =
            (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // get connection
        m_log.debug("Calling getMetricDiffDetails with DB connection");
        // The key joins a fixed prefix with the current target name and type. For target "web01"
        // of type "host", the key is "editThresholdsObjArray|web01|host". A null target or type is
        // appended as the text "null".
        String cacheName =
            new StringBuffer().append("editThresholdsObjArray").append("|").append(m_currentTargetName).append("|").append(m_currentTargetType).toString();
        if( cacheName == null ){
            cacheName = "";
        }
        if(m_log.isDebugEnabled()){
            m_log.debug(new StringBuffer().append("cacheName: ").append(cacheName).toString());
        }
        //this variable stores the threshold data used to show threshold details
        DictionaryData cachedThresholdData =
            (DictionaryData) cacheManager.getCachedObject(m_session, cacheName);
        // It stays null when the session holds no cached entry, and it is still handed to the
        // ARRAY constructor below.
        Object[][] thresholdsDataObj = null;
        if( cachedThresholdData == null ) {
            if( m_log.isDebugEnabled() ){
                m_log.debug("cachedThresholdData is null!!");
            }
        } else {
            // The cached dictionary stores the two-dimensional threshold array under the same name
            // used as the cache key prefix.
            thresholdsDataObj =
                (Object[][]) cachedThresholdData.selectValue(null,
                                            "editThresholdsObjArray");
        }
        OracleConnection connection = null;
        OracleCallableStatement stmt = null;
        ConnectionService connectionService =
            (ConnectionService) ServiceUtil.getService(m_context,
                                                       (connectionServiceClass == null ? (connectionServiceClass =
                                                                                          loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        Exception ex = null;
        //set the node value to "okNode". This is overwritten if an error occurs
        m_nodeValue = "okNode";
        try {
            // The connection is obtained for this request, and the finally block below closes it
            // on every path.
            connection = (OracleConnection) connectionService.getConnection(m_request);
            //convert the cached threshold data to an ARRAY for the DB package
            ArrayDescriptor thresholdDataDesc =
                ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", connection);
            // The descriptor is resolved by SQL type name on this connection. That type must exist
            // in the schema the connection sees, or an exception sends control to the catch block.
            ARRAY thresholdDataArray = new ARRAY(thresholdDataDesc, connection, thresholdsDataObj);
            //call the PL/SQL procedure that computes the diff
            String query = "begin emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement) connection.prepareCall(query);
            stmt.clearParameters();
            //enable logging if debug is on
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("m_sourceTargetName: ").append(m_sourceTargetName).toString());
                m_log.debug(new StringBuffer().append("m_sourceTargetType: ").append(m_sourceTargetType).toString());
                m_log.debug(new StringBuffer().append("m_destinationTargetName: ").append(m_destinationTargetName).toString());
                m_log.debug(new StringBuffer().append("m_destinationTargetType: ").append(m_destinationTargetType).toString());
                m_log.debug(new StringBuffer().append("m_copyMode: ").append(m_copyMode).toString());
            }
            //the order of the source and destination targets depends on the copy mode
            if (m_copyMode.equals("copyTo")) {
                stmt.setString(1, m_sourceTargetName);
                stmt.setString(2, m_sourceTargetType);
                stmt.setString(3, m_destinationTargetName);
                stmt.setString(4, m_destinationTargetType);
            } else if(m_copyMode.equals("copyFrom")) {
                stmt.setString(1, m_destinationTargetName);
                stmt.setString(2, m_destinationTargetType);
                stmt.setString(3, m_sourceTargetName);
                stmt.setString(4, m_sourceTargetType);
            }
            stmt.setString(5, m_copyMode);
            // The threshold array is bound as a collection of the named SQL type, not as
            // individual values.
            stmt.setARRAY(6, thresholdDataArray);
            // All three cursors are registered even when only the common one is read, because the
            // procedure signature always has nine parameters.
            stmt.registerOutParameter(7, OracleTypes.CURSOR);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);
            stmt.registerOutParameter(9, OracleTypes.CURSOR);
            // After execute succeeds, each cursor is read once. createDetailsTable closes each one
            // as it finishes.
            stmt.execute();
            //create and add tables with the results depending on the copy option selected.
            //If the copy option is copyAll, then create tables of additions, deletions and common rows data. The cursor
            //containing the additions table data is parameter 7, the deletions table data cursor is parameter 8.
            if (m_copyOption.equals("copyAll")) {
                // With "copyAll" the three tables are filled in the order additions, deletions,
                // common. With "copyCommon" only the common table is filled and the other two stay
                // null.
                createDetailsTable(stmt.getCursor(7), "additions");
                createDetailsTable(stmt.getCursor(8), "deletions");
            }
            //The common table data cursor is parameter 9
            createDetailsTable(stmt.getCursor(9), "noDiffs");
        } catch (Exception e) {
            // Any exception from the lookup, binding, execution or table building ends up here.
            // The pattern receives the destination target name as {0} and the exception message as
            // {1}.
            m_nodeValue = "errNode"; //change the node value to "errNode" to indicate an error occurred
            String errorMessage = e.getMessage();
            m_log.error(errorMessage, e);
            m_errorMessage =
                    MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), m_destinationTargetName,
                                         errorMessage);
        } finally {
            // The connection and the statement are closed together whether the call succeeded or
            // failed.
            JDBCUtil.close(connection, stmt);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricDiffDetailsData.getMetricDiffDetails: OUT");
        }
    }

    //creates a details table from the diff data for the given mode,
    //adding a "metricLabel" key to every row. User defined metrics and metrics of type 5 are skipped.
    private void createDetailsTable(ResultSet diffData, String mode) {
        // The result set may be null, in which case the loop never runs and an empty table is
        // still stored for the mode.
        if(m_log.isDebugEnabled()) {
            m_log.debug("MetricDiffDetailsData.createDetailsTable: IN");
            m_log.debug(new StringBuffer().append("mode is: ").append(mode).toString());
        }
        GenDataObjectList tableData = new GenDataObjectList(false);
        try {
            // Rows are consumed forward only; the cursor cannot be read again after this loop.
            while (diffData != null && diffData.next()) {
                //metric column data
                DictionaryData rowData = new DictionaryData();
                // Each column is located by name with findColumn on every row, so the column order
                // inside the cursor does not matter, but the column names must match.
                String metricName = diffData.getString(diffData.findColumn("metric_name"));
                String metricColumn = diffData.getString(diffData.findColumn("metric_column"));
                //if the metric is a user defined metric, then don't include it in the display
                int metricType=diffData.getInt(diffData.findColumn("metric_type"));
                // Rows are filtered before any label column is read, so a skipped row adds nothing
                // and costs no further column lookups.
                if (MetricThresholdsDataObject.isUDMMetric(metricName, metricColumn)) {
                    if(m_log.isDebugEnabled()) {
                        m_log.debug("udm metric found, so continuing ...");
                    }
                    continue;
                }
                //if the metric type is of type 5, then ignore it
                else if(metricType==5) {
                    if(m_log.isDebugEnabled()) {
                        m_log.debug("found metric of type 5, so skipping this metric ... ");
                    }
                    continue;
                }
                String metricLabel = diffData.getString(diffData.findColumn("metric_label"));
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("metric label: ").append(metricLabel).toString());
                }
                String columnLabel = diffData.getString(diffData.findColumn("column_label"));
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("columnLabel: ").append(columnLabel).toString());
                }
                String keyValue = diffData.getString(diffData.findColumn("key_value"));
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("keyValue: ").append(keyValue).toString());
                }
                int numKeys = diffData.getInt(diffData.findColumn("num_keys"));
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("numKeys: ").append(numKeys).toString());
                }
                // Five key parts are read from the columns key_part1_value to key_part5_value.
                // Null parts become "", so the label builder always gets five non-null strings.
                String keyValues[] = new String[5];
                for(int i=0;i<5;i++) {
                    keyValues[i] = diffData.getString(diffData.findColumn(new StringBuffer().append("key_part").append(i+1).append("_value").toString()));
                    if(keyValues[i]==null) {
                        keyValues[i]="";
                    }
                }
                String metricGuid = diffData.getString(diffData.findColumn("metric_guid"));
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("metricGuid: ").append(metricGuid).toString());
                }
                // Nulls are replaced with "", so the concatenation below never inserts the text
                // "null".
                if( metricLabel==null ) {
                    metricLabel="";
                }
                if( columnLabel==null ) {
                    columnLabel="";
                }
                if( keyValue==null ) {
                    keyValue="";
                }
                if( metricGuid==null ) {
                    metricGuid="";
                }
                // numKeys, the single key value and the five key parts are passed together. The
                // returned label is appended after the column label with one space between them.
                String labelForKeyValue = MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues);
                if(m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("metric label: ").append(columnLabel).append(" ").append(labelForKeyValue).toString());
                }
                // Example: a column label of "Response Time" with an empty key label gives
                // "Response Time " with a trailing space. That value is stored under
                // "metricLabel", the only key in each row.
                putData(rowData, "metricLabel", new StringBuffer().append(columnLabel).append(" ").append(labelForKeyValue).toString());
                //now add the row to the table
                tableData.addItem(rowData);
            }
        } catch (SQLException e) {
            // A failure in the middle of the loop keeps the rows added so far. The partial list is
            // still stored below, while the page is switched to the error node.
            m_nodeValue = "errNode"; //change the node value to "errNode" to indicate an error occurred
            String errorMessage = e.getMessage();
            m_log.error(errorMessage, e);
            m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_QUERY_RESULTS"), errorMessage);
        } finally {
            // The cursor is closed whether the loop finished or failed.
            JDBCUtil.close(diffData);
        }
        // The mode text selects which table field receives the list. Any mode other than the three
        // listed drops the list without storing it.
        if (mode.equals("additions")) {
            m_additionsDetailsTableData = new DictionaryData("tableDataKey", tableData);
        } else if (mode.equals("deletions")) {
            m_deletionsDetailsTableData = new DictionaryData("tableDataKey", tableData);
        } else if (mode.equals("noDiffs")) {
            m_commonDetailsTableData = new DictionaryData("tableDataKey", tableData);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricDiffDetailsData.createDetailsTable: OUT");
        }
    }

    /**
     * Does nothing when the row or the key is null. A null value is stored as "", although the
     * debug line still prints "null".
     */
    void putData(DictionaryData data, String key, Object value)
    {
        if (data == null || key == null)
            return;
        if (value == null)
            data.put(key, "");
        else
            data.put(key, value);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append(key).append(" = ").append(value).toString());
        }
    }

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError. Because that is an Error, a
	 * missing class during static setup or in the constructor stops the class from being used at
	 * all.
	 */
	static Class loadClass(String s)
	{
		try {
			return Class.forName(s);
		} catch(ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

    /**
     * These Class caches are filled on first use by the ternary lookups above. They are declared
     * without initializers, so the value assigned during m_log's static setup is not reset when
     * this declaration is reached.
     */
    static Class metricDiffDetailsDataClass;
    static Class mntrResourceBundleClass;
    static Class commonResourceBundleClass;
    static Class connectionServiceClass;
}

/*
 * Builds the paged summary table of patch staging or apply results for one job execution.
 * prepareData calls init, which resolves the servlet context, paths and resource bundle and then
 * runs initPatchSummaryData. That method reads the summary rows through getTableResults, picks the
 * column set, sorts the whole list, slices out one 10-row page and sets the paging request
 * attributes. handleEvent only records the sort and page parameters from the request into fields
 * that initPatchSummaryData reads later. The getters expose the table, its headers, the render
 * flags and either the success status or the error texts.
 */
package oracle.sysman.eml.ecm.patch.summary;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.PatchStageResults;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;

import org.apache.log4j.Category;

/**
 * PatchSummaryBean
 * This is the class that drives the stage patch result.
 */
public class PatchSummaryBean extends IncludedPageHandler {
    // Members
    private ServletContext m_context = null;
    private HttpServletRequest m_request = null;
    private String m_consoleServletPath = null;
    private String m_contextPath = null;
    private String m_targetType = null;
    private String m_tableHdr = null;
    private String m_sortValue = null;
    private String m_sortState = null;
    /**
     * First row of the page to show, counted from 1 and kept as a string from the request.
     * initPatchSummaryData parses it, and a value that cannot be parsed falls back to row 1.
     */
    private String m_value = "1";
    private String m_statusValue = null;
    private String m_errMsg = null;
    private String m_errHdr = null;
    /**
     * Set in getTableResults from the target type of the last result row. It stays null when there
     * are no rows, and initPatchSummaryData then uses the targets column set.
     */
    private String[][] m_stageResultsTableColumns = null;
    /**
     * After a successful initPatchSummaryData this holds only the rows of the current page, and
     * init wraps it in m_stageResultsTable.
     */
    private Vector m_tableResultsData = new Vector();
    private SimpleDataObjectList m_columnHeaders;
    private SimpleDataObjectList m_stageResultsTable;
    /**
     * Cleared by getTableResults when no result row lists database targets.
     */
    private Boolean m_renderDBTargets = Boolean.TRUE;      // true always render database targets
    private Boolean m_renderListenerTargets = Boolean.TRUE;  // true always render listener targets for database targets
    private ColumnInfo m_columnInfo = null;
    private static final Category m_log = Category.getInstance(PatchSummaryBean.class);
    // SortGroup events
    public static final String GOTO = "goto";
    public static final String SORT = "sort";
    // The bean name. Used as the request attribute name for this bean
  public static final String PATCH_SUMMARY_BEAN = "patchSummaryBean";
    private ResourceBundle m_patchRB = null;

    /**
     * The two column sets differ only in the header key of the addTargets column: SUM_TARGETS
     * here, and SUM_AGENTS in the set below, which is chosen when the target type is oracle_emd.
     */
    private static final String[][] m_stageResultsTableColumns_targets = {
        // id, header, keyName, sortable
        {"stageLoc", PatchResourceBundle.class.getName(),
                         "SUM_STAGELOC", "no"},
        {"hostName", PatchResourceBundle.class.getName(), 
                             "SUM_HOSTNAME", "no"},
        {"addTargets", PatchResourceBundle.class.getName(),
           "SUM_TARGETS", "no"},
       {"addListeners", PatchResourceBundle.class.getName(),
           "SUM_LISTENERS", "no"},
        {"sevStatus", PatchResourceBundle.class.getName(),
                           "SUM_STATUS", "no"},
        {"telnetImage", PatchResourceBundle.class.getName(), 
                           "SUM_TELNET", "no"}
    };

    private static final String[][] m_stageResultsTableColumns_agents = {
            // id, header, keyName, sortable
            {"stageLoc", PatchResourceBundle.class.getName(),
                             "SUM_STAGELOC", "no"},
            {"hostName", PatchResourceBundle.class.getName(), 
                                 "SUM_HOSTNAME", "no"},
            {"addTargets", PatchResourceBundle.class.getName(),
               "SUM_AGENTS", "no"},
           {"addListeners", PatchResourceBundle.class.getName(),
               "SUM_LISTENERS", "no"},
            {"sevStatus", PatchResourceBundle.class.getName(),
                               "SUM_STATUS", "no"},
            {"telnetImage", PatchResourceBundle.class.getName(), 
                               "SUM_TELNET", "no"}
        };

    /**
     * Initialize the bean: context, resource bundle and table data
     */
    private void init (PageInfo pageInfo) {

        // context retrieval
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        // A slash is appended to both paths, so the image paths built later start with this
        // prefix.
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_contextPath = EMServletUtil.getContextPath(m_context) + "/";

        m_patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), m_request);

        // This has to run before the table is built, because it fills m_tableResultsData and
        // m_columnInfo, which the next statement wraps.
        initPatchSummaryData(pageInfo);

        m_stageResultsTable = new SimpleDataObjectList(
            m_tableResultsData, m_columnInfo, 10);

        // m_columnInfo stays null when retrieval failed before the column set was built, so
        // headers are fetched only when that step succeeded.
        if(null != m_columnInfo){
            m_columnHeaders = m_stageResultsTable.getColumnInfo().getColumnDetails(m_request);
        }
    }

    /**
     * Data retrieval
     */
    public boolean prepareData(PageInfo pageInfo) {
        init(pageInfo);
        // Stores this bean under PATCH_SUMMARY_BEAN so that later code handling the same request
        // can find it.
        m_request.setAttribute(PATCH_SUMMARY_BEAN, this);
        return true;
    }

    /**
     * Event handling
     */
    public PageForward handleEvent(
        PageInfo pageInfo, PageForward parentPageForward) {

        // context retrieval
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();

        // Only the sort or page parameters are recorded here. They take effect when prepareData
        // rebuilds the table, so they matter only if this runs before that call on the same bean.
        String event = m_request.getParameter("event");
        if (event != null) {
            if (event.equals(SORT))
                handleSort();
            else if (event.equals(GOTO))
                handleGoto();
        }

        return parentPageForward;
    }

    /**
     * Assumes data has been refreshed
     */
    public SimpleDataObjectList getColumnHeaders(){
        return m_columnHeaders;
    }


    /**
     * Return the status of the data retrieval
     */
    public String getStatus() {
        return m_statusValue;
    }

    /**
    * Return the patch heading
    */
    public String getTableHdr() {
        return m_tableHdr;
    }

    /**
    * Return the error message
    */
    public String getErrMsg() {
        return m_errMsg;
    }
    /**
    * Return the error patch heading
    */
    public String getErrHdr() {
        return m_errHdr;
    }

    public SimpleDataObjectList getTableResultsData() {
        return m_stageResultsTable;
    }

    public Boolean getRenderDBTargets() {
        return m_renderDBTargets;
    }

    public Boolean getRenderListenerTargets() {
        return m_renderListenerTargets;
    }

    /**
     * Private method that sorts the table based on the sort value
     * in the HttpServletRequest — parameter 'value'. If sorting is
     * ascending or descending depends on the current state.
     */
    private void doSort(SimpleDataObjectList uiTable) {
        // Before using this method, verify that this bean's data and
    // instance members have already been initialized.
        if (m_sortValue != null && m_sortState != null &&
            !m_sortState.trim().equals("") && uiTable != null){
            // The sort reverses the current state: a state of "ascending" gives a descending sort,
            // and any other non-blank state gives an ascending one.
            boolean isAscending = !(m_sortState.equals("ascending"));
            uiTable.sort(m_sortValue, isAscending);
        }
    }

    /**
     * Private method that goes to the requested page based on the
     * goto value in the HttpServletRequest — parameter 'value'
     */
    private void handleGoto(){
        // Stores null when the parameter is absent. parseInt then throws NumberFormatException,
        // which is caught, so paging starts at row 1.
        m_value = m_request.getParameter("value");
    }

    /**
     * Private method that obtains the sort field and order
     * values from the current HttpServletRequest event, resets
     * the row parameter to 1.
     */
    private void handleSort() {
        m_sortValue = m_request.getParameter("value");
        m_sortState = m_request.getParameter("state");
        // A new sort restarts paging at the first row.
        if (m_sortValue != null && m_sortValue.trim().length() > 0)
            m_value = "1";
    }

    /**
     * Retrieve the stage results summary from the repository and format it
     * for display to be passed to the UITable object
     */
    private Vector getTableResults(OracleConnection conn, String jobId, String executionId)
                                    throws Throwable {

        final String S_HOSTNAME = "hostName";
        final String S_STAGELOC = "stageLoc";
        final String S_DATABASEIMG = "databaseImage";
        final String S_ADDTARGETS = "addTargets";
        final String S_LISTENERIMG = "listenerImage";
        final String S_ADDLISTENERS = "addListeners";
        final String S_SEVERITYIMG = "severityImage";
        final String S_SEVSTATUS = "sevStatus";
        final String S_TELNETIMG = "telnetImage";
        final String S_TELNETDEST = "telnetDest";

        ArrayList resultData = new ArrayList();
        Vector tableResults = new Vector();

        // Each summary entry is read as a list of seven strings: host, stage location, target
        // type, database targets, listeners, status image path and status text.
        resultData = PatchStageResults.getSummary(m_request, m_patchRB, conn, jobId, executionId);
        boolean isTargets = false;
        boolean isListeners = false;
        String targetType = null;

        if (resultData != null && resultData.size() > 0) {
          int i = 0;
          for (i=0; i< resultData.size(); i++) {
            ArrayList s_item = (ArrayList)resultData.get(i);
            String hostName = (String)s_item.get(0);
            String stageLoc = (String)s_item.get(1);
            targetType = (String)s_item.get(2);
            String dbTargets = (String)s_item.get(3);
            String listeners = (String)s_item.get(4);
            String statusImg = (String)s_item.get(5);
            String status = (String)s_item.get(6);

            Hashtable row = new Hashtable();
            row.put(S_HOSTNAME, hostName);
            row.put(S_STAGELOC, stageLoc);

            // isTargets and isListeners become true if any row has such entries; they drive the
            // render flags set after the loop.
            if (dbTargets != null && dbTargets.length() > 0) {  // db targets exist  
              isTargets = true;
              row.put(S_DATABASEIMG, m_contextPath + "/ecm/images/oracle_sysman_database.gif");
              row.put(S_ADDTARGETS, dbTargets);
            }
            if (listeners != null && listeners.length() > 0) {  // listeners exist
              isListeners = true;
              row.put(S_LISTENERIMG, m_contextPath + "/ecm/images/oracle_sysman_listener.gif");
              row.put(S_ADDLISTENERS, listeners);
            }

            if (statusImg != null && statusImg.length() > 0) {
              row.put(S_SEVERITYIMG, m_contextPath + statusImg);
            }

            if (status != null) {
              row.put(S_SEVSTATUS, status);
            }

            // Every row gets a telnet link to its host, whatever its status.
            String telnetDest = "telnet://" + hostName;
            row.put(S_TELNETIMG, m_contextPath + "/ecm/images/telnet.gif");
            row.put(S_TELNETDEST, telnetDest);

            KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
            tableResults.addElement(displayItem);
          }

          String targetHdr = "";
          // The column set follows the target type of the last row only. oracle_emd selects the
          // agent headers, any other non-blank type the target headers, and a blank type leaves
          // the field unset so the default applies.
          if ( targetType.trim().length() > 0) {
            if ( targetType.equals("oracle_emd")) {
              m_stageResultsTableColumns = m_stageResultsTableColumns_agents;
            } else {
              m_stageResultsTableColumns = m_stageResultsTableColumns_targets;
            }
          }
        }

        if (!isTargets){
          m_renderDBTargets = Boolean.FALSE;
        }

        // Listener columns are hidden for any target type other than oracle_database, and also
        // when no row lists listeners, which covers an empty result.
        if ((targetType != null && !targetType.equals("oracle_database")) || !isListeners){
          m_renderListenerTargets = Boolean.FALSE;  
        }

        
        return tableResults;
    }

    /**
     * Initialize the patch data except the session and session
     * object, which should have been done already
     */
    private void initPatchSummaryData(PageInfo pageInfo) {

        String S_JOBNAME ="jobName";
        String S_JOBID = "jobId";
        String S_EXECID = "execId";
        final String S_TABLEHDR = "tableHdr";
        final String S_TABLERESULTSDATA = "tableResultsData";
        final String S_STATUS = "status";

        m_request.getSession();

        try {

            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                    ConnectionService.class.getName());
            OracleConnection conn = null;
            conn = (OracleConnection)connSrv.getConnection(m_request);
 
            String executionId = JobUtil.getProperty(pageInfo, S_EXECID);
            String jobName = JobUtil.getProperty(pageInfo, S_JOBNAME);

            String jobType = JobUtil.getProperty(pageInfo, "jobType");
            String jobId = JobUtil.getProperty(pageInfo, S_JOBID);

            // The job type is looked up in the repository only when a job id is given and the page
            // supplied no type.
            if ((jobId != null) && (jobType == null)) { 
                    jobType = PatchStageResults.getJobType(conn, jobId);
            }

            String tableHdr = "";
            // Apply jobs, PatchAgentTargets or PatchDatabaseTargets, get the apply-results
            // heading; any other type, or no type, gets the stage-results heading.
            if ( ( jobType != null) && (jobType.equals("PatchAgentTargets") || 
            	   jobType.equals("PatchDatabaseTargets")) ) {

              m_tableHdr = m_patchRB.getString("SUM_APPLYRESULTS");

            } else {

              m_tableHdr = m_patchRB.getString("SUM_STAGERESULTS");
            }

            int startIdx = 0;
            int blockSize = 10;
            int startRow = 1;

            Vector tableResults = getTableResults(conn, jobId, executionId);

            if (m_stageResultsTableColumns == null) {
                m_stageResultsTableColumns = m_stageResultsTableColumns_targets;
            }
            m_columnInfo = ColumnInfo.createColumnInfo(m_stageResultsTableColumns);
            SimpleDataObjectList uiTable = new SimpleDataObjectList(tableResults, m_columnInfo, 10);
            

            // Sort
            doSort(uiTable);

            if ((tableResults != null) && (tableResults.size() > 0)) {
                try {
                    startRow = Integer.parseInt(m_value);
                } catch(NumberFormatException e) {
                    // initial startRow value = 1
                }
                startIdx = startRow-1;
            }

            // Extract required rows only
            Object job;
            Vector jobsTable = new Vector();

            // With startRow 11 and 23 results, startIdx is 10 and end is min(20, 23) = 20, so rows
            // 11 to 20 are shown. Starting at row 21, only the three remaining rows are shown.
            int end = Math.min(startIdx + blockSize, tableResults.size());
            for (int i = startIdx; i < end; i++) {
                job = uiTable.getItem(i);
                jobsTable.addElement(job);
            }

            m_tableResultsData = jobsTable;

            // Set up the request attributes
            m_request.setAttribute(UIConstants.VALUE_ATTR.getAttributeName(),
                new Integer(startRow));
            // Together with the start row set just above, these attributes give the page
            // navigation its page size and total row count.
            m_request.setAttribute(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),
                new Integer(blockSize));
            m_request.setAttribute(UIConstants.MAX_VALUE_ATTR.getAttributeName(),
                    new Integer(tableResults.size()));

            m_statusValue = "success";
        }
        catch (Throwable t) {
            // Any failure, including errors from getTableResults, sets the status to "failure" and
            // appends the exception message to both the error message and the heading. In that
            // case the page rows are not stored in m_tableResultsData.
            m_log.error(t.getMessage(), t);
            m_statusValue = "failure";
            m_errMsg = m_patchRB.getString("ERRMSG_POPULATESTAGERESULTS") + " " + t.getMessage();
            m_errHdr = m_patchRB.getString("ERRHDR_POPULATESTAGERESULTS") + " " + t.getMessage();
        }
    }

}

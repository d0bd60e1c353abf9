package oracle.sysman.eml.ecm.cloneHome.summary;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.PatchStageResults;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;

import org.apache.log4j.Category;

/**
 * This class is the backing bean for Clone Summary screens.
 */
public class CloneSummaryBean extends IncludedPageHandler
{

    /**  Servlet context **/
    private ServletContext m_context = null;

    /**  Http request **/
    private HttpServletRequest m_request = null;

    /** Path of the console servlet **/
    private String m_consoleServletPath = null;

    /** Context path for images in this application **/
    private  String m_contextPath = null;

    /** target type **/
    private String m_targetType = null;

    /** Segmented List Data */
    private Vector m_sourceHostInfo = new Vector();

    /** Source host **/
    private String m_sourceHostName = null;
    private String m_sourceHostLoc = null;

    private String m_sortValue = null;
    private String m_sortState = null;
    /**
     * The first row to display, held as 1-based text from the request; "1" shows the first block.
     */
    private String m_value     = "1";

    /** error messages **/
    private String m_statusValue     = null;
    private String m_errMsg          = null;
    private String m_errHdr          = null;

    /** result data **/
    private Vector  m_tableResultsData      = new Vector();
    private SimpleDataObjectList m_columnHeaders;
    private SimpleDataObjectList m_stageResultsTable;

    /** Diplay parameters **/
    private Boolean m_renderDBTargets          = Boolean.TRUE;
    private Boolean m_renderListenerTargets = Boolean.TRUE;

    private ColumnInfo m_columnInfo = null;

    /** a Category instance for logging purposes */
   	private static final Category m_log = Category.getInstance(CloneSummaryBean.class);

    public static final String GOTO = "goto";
    public static final String SORT = "sort";

    /** Request attribute name under which this bean is stored */
    public static final String CLONE_SUMMARY_BEAN = "cloneSummaryBean";

    /** Resource bundles */
    private ResourceBundle m_patchRB = null;
    private ResourceBundle m_cloneRB = null;

    /** Column definitions for the clone results table **/
     private static final String[][] m_cloneResultsTableColumns =  {
        {"stageLoc",
            CloneHomeResourceBundle.class.getName(),
            "HDR_LOCHOME",
            "no"
        },
        {"hostName",
            CloneHomeResourceBundle.class.getName(),
            "HDR_HOST",
            "no"
        },
        {"sevStatus",
            CloneHomeResourceBundle.class.getName(),
            "LBL_STATUS",
            "no"
        },
        {"telnetImage", CloneHomeResourceBundle.class.getName(), "LBL_TELNET", "no"}
    };

    /**
     * Initializes internal state
     * @param pageInfo PageInfo
     */
    private void init(PageInfo pageInfo)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();

        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_contextPath = EMServletUtil.getContextPath(m_context) + "/";

        m_sourceHostInfo.clear();

        // Localized resources
        m_patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), m_request);
        m_cloneRB = NLSUtil.getBundle(CloneHomeResourceBundle.class.getName(), m_request);

        // Any failure while loading is caught inside this call and reported through m_statusValue,
        // m_errMsg and m_errHdr instead of being thrown, so init always goes on to build the
        // table.
        initCloneSummaryData(pageInfo);

        // m_columnInfo and m_tableResultsData are set by initCloneSummaryData, so that call must
        // come first. If it failed early, m_columnInfo may still be null here, and no headers are set.
        m_stageResultsTable = new SimpleDataObjectList(m_tableResultsData, m_columnInfo, 10);
        if (m_columnInfo != null)
        {
            // Headers come from the page-sized table, but the column definitions are the same as
            // those of the full table that was sorted.
            m_columnHeaders = m_stageResultsTable.getColumnInfo().getColumnDetails(m_request);
        }

    }

    // ========================================================================
    // Implementation of PageHandler
    // ========================================================================

    /** Load case called before handleEvent
     * @param pageInfo Current page's runtime info.
     * @return true when successfule
     */
    public boolean prepareData(PageInfo pageInfo)
    {
        init(pageInfo);
        // The bean is published under CLONE_SUMMARY_BEAN so the page can reach its accessors.
        m_request.setAttribute(CLONE_SUMMARY_BEAN, this);
        return true;
    }


    /** Handle user events
     * @param pageInfo PageInfo
     * @param parentPageForward PageForward
     * @return the parent page forward
     */
    public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();

        // Only the "sort" and "goto" events change state; any other or missing event leaves the
        // sort and position unchanged.
        String event = m_request.getParameter("event");
        if ( event != null)
        {
           if ( event.equals(SORT))
               handleSort();
           else if ( event.equals(GOTO))
               handleGoto();
        }
        return parentPageForward;
    }


    /// --------------------------- Object Accessors -----------------------------


    public SimpleDataObjectList getColumnHeaders()
    {
        return this.m_columnHeaders;
    }

    /**
     * Returns a row data object representing the given label/value.
     * Used for the segmented list.
     *
     * @param label The label for the information.
     * @param value The value for the information.
     * @return The row data.
     */
    private DictionaryData getRowData(String label, String value)
    {
        DictionaryData rowData = new DictionaryData();
        rowData.put("label", label);
        rowData.put("text", value);
        return rowData;
    }

    public Vector getSourceHostInfo()
    {
        return this.m_sourceHostInfo;
    }

    public String  getStatus()
    {
        return this.m_statusValue;
    }

    public String  getErrMsg()
    {
        return this.m_errMsg;
    }

    public String getErrHdr()
    {
        return this.m_errHdr;
    }

    public SimpleDataObjectList  getTableResultsData()
    {
        return this.m_stageResultsTable;
    }

    public Boolean getRenderDBTargets()
    {
        return this.m_renderDBTargets;
    }

    public Boolean getRenderListenerTargets()
    {
        return this.m_renderListenerTargets;
    }

    /// --------------------------- Events (User Actions) ------------------------

    /**
     * Sort the table by the specified value and state.
     */
    private void doSort(SimpleDataObjectList uiTable)
    {

        // A missing column, a missing or blank state, or no table leaves the rows in the order the
        // query returned them.
        if( m_sortValue == null ||
            m_sortState == null ||
            m_sortState.trim().equals("") ||
            uiTable == null)
        {
            return;
        }

        // The state names the current order, so the new sort goes the other way: "ascending"
        // yields a descending sort, and any other non-blank state yields an ascending one.
        boolean isAscending =  (m_sortState.equals("ascending") ? false : true);
        // Sort the table according to the page's value and state.
        uiTable.sort(m_sortValue, isAscending);

    }

    /**
     * Handle movement to a new position within the table
     */
    private void handleGoto()
    {
        // The raw parameter is kept as is; it is parsed only when the next data load pages the
        // table.
        m_value = m_request.getParameter("value");

    }

    /**
     * Handles a sort request.
     * The table will be sorted by the given column that was clicked.
     * In addition, the "sort value" (i.e. the column name) and "sort state" (affects sort order)
     * are saved for use on subsequent sorts.
     */
    private void handleSort()
    {
       m_sortValue = m_request.getParameter("value");     //see stageResultsTable definition
       m_sortState = m_request.getParameter("state");

       //whenever new sort value, navigate to page 1
       if ( m_sortValue != null && m_sortValue.trim().length()> 0)
       {
           // A new sort column resets the view to the first row. handleEvent runs after
           // prepareData, so the reset and the new sort take effect on the next prepareData.
           m_value = "1";
       }
    }

    /**
     * Get Source Stage
     * @param conn OracleConnection
     * @param jobId String
     * @param executionId String
     * @exception Throwable
     */
    private void getCloneSource(OracleConnection conn,
                                String jobId,
                                String executionId)
    throws Throwable

    {

        ArrayList resultData = null;
        resultData = PatchStageResults.getCloneSummarySource(conn,
                                                            jobId, executionId);

        if ( resultData != null && resultData.size()>0)
        {
          for (int i =0; i < resultData.size(); i++)
          {
               // Only the first two elements are ever read, so every pass assigns the same host
               // name and location; an empty or null result leaves both as they were, and the two
               // rows are still added with those values.
               m_sourceHostName = (String) resultData.get(0);
               m_sourceHostLoc = (String) resultData.get(1);
          }
        }
        // The source host rows are appended; init clears m_sourceHostInfo first so a repeated
        // prepareData does not list the source twice.
        m_sourceHostInfo.add(
                getRowData(m_cloneRB.getString("LBL_SRCHOST"), m_sourceHostName));
        m_sourceHostInfo.add(
                getRowData(m_cloneRB.getString("LBL_SRCLOC"), m_sourceHostLoc));
    }


    /**
     * Get Table Results
     * @param conn OracleConnection
     * @param jobId String
     * @param executionId String
     * @return Vector
     * @exception Throwable
     */
    private Vector getTableResults(
                                           OracleConnection conn,
                                           String jobId,
                                           String executionId) throws Throwable
    {
       final String S_HOSTNAME           = "hostName";
       final String S_STAGELOC           = "stageLoc";
       final String S_SEVERITYIMG        = "severityImage";
       final String S_SEVSTATUS          = "sevStatus";
       final String S_TELNETIMG          = "telnetImage";
       final String S_TELNETDEST         = "telnetDest";

       ArrayList resultData = new ArrayList();
       Vector tableResults = new Vector();

       resultData = null;

       //get results data
        resultData = PatchStageResults.getCloneSummaryDest(m_patchRB,
                                                          m_request,
                                                          conn,
                                                          jobId,
                                                          executionId);

        boolean isTargets   = false;
        boolean isListeners = false;
        String targetType = null;

        if ( resultData != null && resultData.size() > 0)
        {
            ArrayList s_item;
            int i = 0;
            for (i =0; i < resultData.size(); i++)
            {
                // Each destination row is a list whose first four elements are the host, home
                // location, status image path and status text, in that order.
                s_item = (ArrayList) resultData.get(i);
                String destHost =  (String) s_item.get(0);
                String destHomeLoc = (String) s_item.get(1);
                String statusImg = (String) s_item.get(2);
                String status = (String) s_item.get(3);
                String destHostName = "";

                Hashtable row = new Hashtable();
                row.put(S_HOSTNAME,  destHost);
                row.put(S_STAGELOC,   destHomeLoc);
                // The image key is set only for a non-empty path, and the status only when
                // present, so display code must accept rows that lack these keys.
                if(statusImg != null && statusImg.length() > 0)
                  row.put(S_SEVERITYIMG, m_contextPath + statusImg);
                if(status != null)
                  row.put(S_SEVSTATUS, status);
                // Each row carries a telnet link built from the destination host name and a fixed
                // telnet icon under the context path.
                String telnetDest = "telnet://" + destHost;
                row.put(S_TELNETIMG, m_contextPath + "/ecm/images/telnet.gif");
                row.put(S_TELNETDEST, telnetDest);
                KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
                tableResults.addElement(displayItem);
            }
       }
       return tableResults;
    }

    private void initCloneSummaryData(PageInfo pageInfo)
    {

        m_request.getSession();

        final String S_JOBNAME  = "jobName";
        final String S_JOBID    = "jobId";
        final String S_EXECID   = "execId";
        final String S_TABLEHDR = "tableHdr";
        final String S_TABLERESULTSDATA = "tableResultsData";
        final String S_STATUS = "status";

        try
        {
            ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
            OracleConnection conn = null;
            conn = (OracleConnection)connSrv.getConnection(m_request);

            // Get job information
            String executionId =
                    JobUtil.getProperty(pageInfo, S_EXECID);

            JobUtil.getProperty(pageInfo, S_JOBNAME);

            String jobType =
                    JobUtil.getProperty(pageInfo, "jobType");

            String jobId =
                    JobUtil.getProperty(pageInfo, S_JOBID);

            // The job type is looked up from the job id only when the page did not supply one.
            if (jobId != null && jobType == null)  {
              jobType = PatchStageResults.getJobType(conn, jobId);
            }

            getCloneSource(conn, jobId, executionId);

            int startIdx        = 0;
            int blockSize = 10;
            int startRow = 1;

            // ---- Prepare data for data page
            // Get all the data
            //sort the data in a consistent way before chop it up for display
            Vector tableResults = getTableResults(conn, jobId, executionId);
            //createsummary results data and columns
            m_columnInfo = ColumnInfo.createColumnInfo(m_cloneResultsTableColumns);
            //send to simpleDataObject for sorting
            SimpleDataObjectList uiTable =
                new SimpleDataObjectList(tableResults, m_columnInfo, 10);
            //sort the table per user selected columns
            doSort(uiTable);

            // With no rows the requested position is ignored and the table starts at row 1.
            if( tableResults != null && tableResults.size() > 0)
            {
                try
                {
                    // m_value is the first row number (1-based), not a page number; a non-numeric
                    // value leaves startRow at 1. With blockSize 10, a value of "11" gives
                    // startIdx 10 and shows rows 11 to 20.
                    startRow = Integer.parseInt(m_value);
                } catch( NumberFormatException e ){}
                startIdx = (startRow - 1);
              }

            // Get only the data being shown on this page
            Vector jobsTable = new Vector();
            // The end index is clamped to the row count so the last page may hold fewer than
            // blockSize rows. If startIdx is already at or past the row count, the loop does not
            // run and the page is empty.
            int end = Math.min(startIdx + blockSize, tableResults.size());
            for ( int i = startIdx; i < end; i++ )
            {
                // Rows are read from uiTable rather than tableResults so that the order set by
                // doSort is the one that gets paged.
                Object job = uiTable.getItem(i);
                jobsTable.addElement(job);
            }
            m_tableResultsData = jobsTable;

            // Set the required request attributes
            m_request.setAttribute(
                    UIConstants.VALUE_ATTR.getAttributeName(),
                    new Integer(startRow));
            m_request.setAttribute(
                    UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),
                    new Integer(blockSize));
            m_request.setAttribute(
                    UIConstants.MAX_VALUE_ATTR.getAttributeName(),
                    new Integer(tableResults.size()));

            m_statusValue = "success";

        }
        catch (Throwable t)
        {
            // The exception message is appended to both the error text and the header, so the user
            // sees the same cause in each.
            m_log.error(t.getMessage(), t);
            m_statusValue = "failure";
            m_errMsg = m_cloneRB.getString("ERRMSG_POPULATESUMMARYRESULTS")
                       + " " +t.getMessage();
            m_errHdr =  m_cloneRB.getString("ERRHDR_POPULATESUMMARYRESULTS")
                       + " " +t.getMessage();

        }
    }
}

package oracle.sysman.eml.ecm.track.compare;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  The Summary Page Bean (java) associated with the Multi Hosts Comparison Summary Page (jsp).
 */

public class MultiHostsComparisonSummaryBean extends IncludedPageHandler
{

  private static final Category m_log = Category.getInstance(MultiHostsComparisonSummaryBean.class);
  private static final String BEAN_NAME = "multiHostsComparisonSummaryBean";

  private String m_comparedHostName;
  private String m_comparedFileGUID;
  private String m_comparedHostNameLabel; // Compared Host
  private String m_pageHeader;
  private SimpleDataObjectList m_multiHostsComparisonSummaryTable;
  private SimpleDataObjectList m_multiHostsComparisonSummaryTableColumnHeaders;


  /**
   * Each entry pairs a result code with the resource bundle class that holds its message.
   */
  private static final String[][] s_comparisonResultResourceBundleInfo =
  {
    { "STATUS_SCHEDULED", JobSDKMsg.class.getName() },
    { "STATUS_ABORTED", JobSDKMsg.class.getName() },
    { "STATUS_FAILED", JobSDKMsg.class.getName() },
    { "BEING_COMPUTED_RESULT", TrackResourceBundle.class.getName() },
    { "ERROR_IN_COMPARISON", TrackResourceBundle.class.getName() },
    { "SAME_INSTALLED_VERSIONS_RESULT", TrackResourceBundle.class.getName() },
    { "DIFFERENT_INSTALLED_VERSIONS_RESULT", TrackResourceBundle.class.getName() },
    { "COW_RESULT_SAME", TrackResourceBundle.class.getName() },
    { "COW_RESULT_DIFFERENT", TrackResourceBundle.class.getName() },
    { "HW_COMPARISON_ERROR", TrackResourceBundle.class.getName() },
    { "OS_COMPARISON_ERROR", TrackResourceBundle.class.getName() },
    { "ORACLE_COMPARISON_ERROR", TrackResourceBundle.class.getName() },
    { "OS_REGISTERED_SW_COMPARISON_ERROR", TrackResourceBundle.class.getName() },
  };

  private static HashMap s_comparisonResultResourceBundleInfoHashMap = new HashMap();
  static
  {
    // The map makes each code a key with its bundle class as the value, and it is filled once when
    // the class loads.
    SnapshotComparisonUtil.putEntriesIntoHashMap(s_comparisonResultResourceBundleInfoHashMap, s_comparisonResultResourceBundleInfo, false);
  }

  /**
   * The column order here sets the index for sort("0"), so the first column, "result", is the
   * default sort column.
   */
  private static final String[][] s_multiHostsComparisonSummaryUITableColumns =
  {
    // { column key, Name of ResourceBundleClass, ResourceKey, isSortable }
      { "result", HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT", "yes" },
      { "hostName", TrackResourceBundle.class.getName(), "COW_COMPARE_HOSTS_HEADER", "yes" },
      { "hwResult", TrackResourceBundle.class.getName(), "ENTERPRISE_HARDWARE", "yes" },
      { "osResult", HCResourceBundle.class.getName(), "FIRST_OS", "yes" },
      { "oracleResult", TrackResourceBundle.class.getName(), "ORACLE_INSTALLED_SOFTWARE", "yes" },
      { "osRegisteredSwResult", HCResourceBundle.class.getName(), "VENDOR_SNAPSHOT_COMPONENT_NAME", "yes" },
  };


  public boolean prepareData(
    PageInfo pageInfo)
  {
    int start = 1;
    String sortColumnIndex = null;
    boolean isAscending = true;
    HttpServletRequest request = pageInfo.getServletRequest();

    // Set the data needed for the page UI control before processing it
    // We must set the page data for rendering even if an exception occurs in the 'try' block
    request.setAttribute(BEAN_NAME, this);

    // Compute the user input values before (re)preparing the table
    if( m_multiHostsComparisonSummaryTable !=null )
    {
      sortColumnIndex = m_multiHostsComparisonSummaryTable.getSortedColumnIndex();
      isAscending = m_multiHostsComparisonSummaryTable.getSortState();
      // The "start" kept by the table is read back here, and the refresh step below subtracts one
      // before setStart. That assumes selectValue reports a 1-based position; a null value would
      // fail when unboxed.
      start = (Integer) m_multiHostsComparisonSummaryTable.selectValue(null, "start");
      m_multiHostsComparisonSummaryTableColumnHeaders = ((m_multiHostsComparisonSummaryTable.getColumnInfo()).getColumnDetails(request));
    }

    ServletContext context = pageInfo.getServletContext();
    // Id of the multi hosts comparison job
    JobUtil.getProperty(pageInfo, "jobId");
    // Execution id of the multi hosts comparison job
    String jobExecGUID = JobUtil.getProperty(pageInfo, "execId");

    ResultSet rset = null;
    try
    {
      // Get a database connection
      ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection connection = (OracleConnection) connectionService.getConnection(request);

      // Call the database library method to fetch multi hosts comparison summary details
      String getDetailsSql = "begin host_config_comparison.get_multi_hosts_comp_summary( ?, ? ); end;"; // two args: jobExecGUID, storeRef

      // The input parameter: execution id
      Object[] argVals = { jobExecGUID };
      int[] inBindVals = { 1  /* jobExecGUID */ };
      // Out position 1 carries the ref cursor, which is read through the return binding at
      // parameter 2 (storeRef).
      int[] outBindVals = { 1 };
      // The result set is returned through the second parameter
      int[] returnBindVals =
      { 2 /* storeRef */};
      rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(connection, getDetailsSql, argVals, inBindVals, outBindVals, returnBindVals);

      // The table is replaced only when the fetch and row building succeed. On failure the
      // previous table, if any, stays in place, and the post-processing below re-sorts it with its
      // saved settings.
      m_multiHostsComparisonSummaryTable = _setMultiHostsComparisonSummaryPageData(request, rset);
    }
    catch( Exception e )
    {
      // Save the error message and associated stack trace to display in the compare details
      // page
      String errorMsg = e.getMessage();
      // Some exceptions carry no message, so toString at least supplies the exception class name.
      if( errorMsg == null )
      {
        errorMsg = e.toString();
      }

      // Print the stack trace to the error message string
      StringBuffer
              errorMsgStringBuffer =
              new StringBuffer
              (
                errorMsg
              );
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      e.printStackTrace(pw);
      errorMsgStringBuffer.append
      (
        "\n" +
        sw.toString()
      );

      // Add the error message to the error stack, so that this error can be carried across multiple page contexts
      Hashtable currentErrors = JobUtil.getHashtable(request, "errors");
      // The fixed key means a later failure in the same request replaces this entry instead of
      // adding another.
      currentErrors.put("exception encountered: ", errorMsgStringBuffer.toString());

      m_log.error(errorMsgStringBuffer.toString());
    }
    finally
    {
      // Close the resultset as part of cursor cleanup.
      JDBCUtil.close(rset);
    }

    // Post-processing data: set-up new page info wrt page-UI-control, should be done after operating on the resultset
    if( m_multiHostsComparisonSummaryTable !=null )
    {
      // Headers are still null only on the first load, when no earlier table existed. That case
      // gets the default sort on column "0" ascending; later loads reapply the user's saved sort
      // column, direction and start row instead.
      if( m_multiHostsComparisonSummaryTableColumnHeaders == null )
      {
        m_multiHostsComparisonSummaryTable.sort("0", true);
        m_multiHostsComparisonSummaryTableColumnHeaders = ((m_multiHostsComparisonSummaryTable.getColumnInfo()).getColumnDetails(request));
      }
      // Preserve the sort order selected by the user when the table is refreshed
      else if( m_multiHostsComparisonSummaryTable !=null )
      {
        m_multiHostsComparisonSummaryTable.sort(sortColumnIndex, isAscending);
        // Paging is restored after sorting because sort may reset the table's current start row.
        m_multiHostsComparisonSummaryTable.setStart(start - 1);
      }
    }

    return true;
  }

  public PageForward handleEvent(
    PageInfo pageInfo,
    PageForward parentPageForward)
  {
    String eventName = JobUtil.getProperty(pageInfo, "event");
    if (eventName != null && eventName.equals("goto"))
    {
      String start = JobUtil.getProperty(pageInfo, UIConstants.VALUE_ATTR.getAttributeName());
      if ( m_multiHostsComparisonSummaryTable != null )
      {
        // The "goto" value is 1-based and setStart takes a 0-based index, so page value 11 becomes
        // start 10. A non-numeric or missing value throws NumberFormatException.
        m_multiHostsComparisonSummaryTable.setStart(Integer.parseInt(start) - 1);
      }
    }
    else
    {
      if (eventName != null && eventName.equals("sort"))
      {
        String value = (String) pageInfo.getQueryParams().get("value");
        String state = (String) pageInfo.getQueryParams().get("state");
        // Inverted on purpose: the state parameter holds the table's current state, so a column
        // shown as "ascending" is re-sorted descending. A missing state parameter throws
        // NullPointerException here.
        boolean isAscending = !(state.equals("ascending"));
        if ( m_multiHostsComparisonSummaryTable != null )
        {
          m_multiHostsComparisonSummaryTable.sort(value, isAscending);
        }
      }

    }
    return parentPageForward;

  }

  public SimpleDataObjectList getMultiHostsComparisonSummaryInfo()
  {
    return m_multiHostsComparisonSummaryTable;
  }

  public SimpleDataObjectList getMultiHostsComparisonSummaryColumnHeaders()
  {
    return m_multiHostsComparisonSummaryTableColumnHeaders;
  }

  public String getComparedHostName()
  {
    return m_comparedHostName;
  }

  public String getComparedHostNameLabel()
  {
    return m_comparedHostNameLabel;
  }

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  private static String _getComparisonResultDisplayString(
    HttpServletRequest request,
    String resourceBundleString)
  {
    // Use the string itself as the display string, if an associated resource bundle
    // does not exist
    String result = resourceBundleString;

    // Only result codes listed in s_comparisonResultResourceBundleInfo are translated. Any other
    // code, including a host name or free text from the database, is shown unchanged. A null code
    // maps to no bundle and stays null.
    String resourceBundleClassName = (String) s_comparisonResultResourceBundleInfoHashMap.get(resourceBundleString);
    if( resourceBundleClassName !=null )
    {
      result =
              EcmUIUtil.getResourceString(request, resourceBundleClassName, resourceBundleString, null);
    }

    return result;
  }

  private static void _setUrlDestinations(
    HttpServletRequest request,
    Hashtable row,
    String m_comparedFileGUID,
    String lhsHostName,
    String rhsHostName,
    String comparisonGUID,
    String hwResult,
    String[][] hwResultErrorPageProperties,
    String osResult,
    String[][] osResultErrorPageProperties,
    String oracleResult,
    String osRegisteredSwResult)
  {
    String pageName = null;
    String[][] pageProperties =
    {
      { "compGUID", comparisonGUID },
      { "fguid", m_comparedFileGUID },
      { "firstCompareTarget", lhsHostName },
      { "secondCompareTarget", rhsHostName }
    };

    String[][] eventProperty = null;
    String[][] errorEventProperty =
    {
      { "event", "displayError" },
    };

    // Hardware
    String hwResultURL = null;
    // hwResult and osResult must be non-null here, and the caller already calls equals on both. A
    // null component result from the database throws NullPointerException during row building.
    if( hwResult.equals("HW_COMPARISON_ERROR") )
    {
      // Error links go to the summary page with the error-specific properties and the
      // "displayError" event. Other links use pageProperties to open the component's detail page.
      hwResultURL =
              SnapshotComparisonUtil.getUrlDestination(request, "ecm/track/compare/snapshotComparisonSummaryPage", hwResultErrorPageProperties,
                                                       errorEventProperty);
    }
    else // no error
    {
      hwResultURL =
              SnapshotComparisonUtil.getUrlDestination
              (request, "ecm/track/hc/compare/hardware", pageProperties, new String[][]
               { { "event", "showHardwareComparisonDetails" }
              });
    }
    row.put("hwResultURL", hwResultURL);

    // Operating System
    String osResultURL = null;
    if( osResult.equals("OS_COMPARISON_ERROR") )
    {
      osResultURL =
              SnapshotComparisonUtil.getUrlDestination(request, "ecm/track/compare/snapshotComparisonSummaryPage", osResultErrorPageProperties,
                                                       errorEventProperty);
    }
    else // no error
    {
      osResultURL =
              SnapshotComparisonUtil.getUrlDestination
              (request, "ecm/track/hc/compare/osGeneral", pageProperties, new String[][]
               { { "event", "showOSComparisonStaticTabDetails" }
              });
    }
    row.put("osResultURL", osResultURL);

    // set all current defaults to an existing page
    String comparisonSummaryResultURL = SnapshotComparisonUtil.getUrlDestination
    (request, "ecm/track/compare/snapshotComparisonSummaryPage", pageProperties, new String[][]{
     { "event", "compareSnapshots" } });
    // The result, Oracle software and OS-registered software columns have no dedicated detail
    // page. All three link to the snapshot comparison summary for this comparison GUID.
    row.put("resultURL", comparisonSummaryResultURL);
    row.put("oracleResultURL", comparisonSummaryResultURL);
    row.put("osRegisteredSwResultURL", comparisonSummaryResultURL);
  }

  private SimpleDataObjectList _setMultiHostsComparisonSummaryPageData(
    HttpServletRequest request,
    ResultSet rset)
    throws SQLException
  {
    // Set the page header and the label for the host that is compared against (LHS)
    m_pageHeader =
            (EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER",
                                         null));

    m_comparedHostNameLabel =
            (EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), "COMPARED_HOST_LABEL", null));


    // Create an empty Vector first
    Vector list = new Vector();
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(MultiHostsComparisonSummaryBean.s_multiHostsComparisonSummaryUITableColumns);
    // The list is handed over before it is filled, so rows added below show up in the table. 10 is
    // passed as the table's row count setting.
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10);

    // Declare temps
    final String COMPARISON_GUID_COLUMN_NAME = "DELTA_COMP_GUID";
    final String LHS_FILE_GUID_COLUMN_NAME = "LHS_FILE_GUID";
    final String LHS_TARGET_NAME_COLUMN_NAME = "LHS_TARGET_NAME";
    final String RHS_HOST_NAME_COLUMN_NAME = "RHS_HOST_NAME";
    final String COMPARISON_RESULT_COLUMN_NAME = "RESULT";

    // Hardware Component
    final String HW_COMPARISON_RESULT_COLUMN_NAME = "HW_RESULT";

    // Operating System (OS) Component
    final String OS_COMPARISON_RESULT_COLUMN_NAME = "OS_RESULT";

    // Oracle Software Component
    final String ORACLE_COMPARISON_RESULT_COLUMN_NAME = "ORACLE_RESULT";

    // Operating Registered Software Component
    final String OS_REGISTERED_SW_COMPARISON_RESULT_COLUMN_NAME = "OS_REGISTERED_SW_RESULT";

    try
    {
      int i = 0;
      while( rset.next() )
      {
        // Get the bytes for the comparison guid
        byte[] comparisonGUIDBytes = rset.getBytes(COMPARISON_GUID_COLUMN_NAME);
        RAW comparisonGUID = null;
        if( comparisonGUIDBytes !=null )
        {
          comparisonGUID = new RAW(comparisonGUIDBytes);
        }
        // Get the name of the compared host, only once from the source
        if( i == 0 )
        {
          m_comparedHostName = rset.getString(LHS_TARGET_NAME_COLUMN_NAME);
          m_comparedFileGUID = rset.getString(LHS_FILE_GUID_COLUMN_NAME);
          ++i;
        }

        String[][] hwResultErrorPagePropertiesIfAny = null;
        String[][] osResultErrorPagePropertiesIfAny = null;
        String rhsHostName = rset.getString(RHS_HOST_NAME_COLUMN_NAME);

        // General
        String result = rset.getString(COMPARISON_RESULT_COLUMN_NAME);
        String resultDisplayString = MultiHostsComparisonSummaryBean._getComparisonResultDisplayString(request, result);

        // Hardware Component
        String hwResult = rset.getString(HW_COMPARISON_RESULT_COLUMN_NAME);
        String hwResultDisplayString = MultiHostsComparisonSummaryBean._getComparisonResultDisplayString(request, hwResult);

        // OS Component
        String osResult = rset.getString(OS_COMPARISON_RESULT_COLUMN_NAME);
        String osResultDisplayString = MultiHostsComparisonSummaryBean._getComparisonResultDisplayString(request, osResult);

        // Oracle Installed Software
        String oracleResult = rset.getString(ORACLE_COMPARISON_RESULT_COLUMN_NAME);
        String oracleResultDisplayString = MultiHostsComparisonSummaryBean._getComparisonResultDisplayString(request, oracleResult);

        // OS Registered Software
        String osRegisteredSwResult = rset.getString(OS_REGISTERED_SW_COMPARISON_RESULT_COLUMN_NAME);
        String osRegisteredSwResultDisplayString = MultiHostsComparisonSummaryBean._getComparisonResultDisplayString(request, osRegisteredSwResult);

        // prepare page request parameter(s) for an error event, if applicable
        if( hwResult.equals("HW_COMPARISON_ERROR") )
        {
          hwResultErrorPagePropertiesIfAny =
                  new String[][]
                  {
            { "compGUID", comparisonGUID.stringValue() },
            { "errorMessageHeader", hwResultDisplayString },
            { "comparisonErrorComponent", "0" }, };
        }

        if( osResult.equals("OS_COMPARISON_ERROR") )
        {
          osResultErrorPagePropertiesIfAny =
                  new String[][]
                  {
            { "compGUID", comparisonGUID.stringValue() },
            { "errorMessageHeader", osResultDisplayString },
            { "comparisonErrorComponent", "1" }, };
        }
        Hashtable row = new Hashtable();
        // These keys must match the column keys in s_multiHostsComparisonSummaryUITableColumns, or
        // the cells render empty.
        row.put("result", resultDisplayString);
        row.put("hostName", rhsHostName);
        row.put("hwResult", hwResultDisplayString);
        row.put("osResult", osResultDisplayString);
        row.put("oracleResult", oracleResultDisplayString);
        row.put("osRegisteredSwResult", osRegisteredSwResultDisplayString);

        // Set the url destinations for all columns, iff comparison has occurred
        if( comparisonGUID !=null )
        {
          // m_comparedHostName is the left-hand side and the row's RHS host is the right-hand side
          // of the compare links.
          MultiHostsComparisonSummaryBean._setUrlDestinations(request, row, m_comparedFileGUID, m_comparedHostName, rhsHostName,
                                                              comparisonGUID.stringValue(), hwResult, hwResultErrorPagePropertiesIfAny,
                                                              osResult, osResultErrorPagePropertiesIfAny, oracleResult, osRegisteredSwResult);
        }

        KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
        list.add(displayItem);
      }
    }
    finally
    {
      // It's important to close the rset as part of cursor cleanup.
      // it's good to do so, even though the rset is closed by the caller.
      // It doesn't hurt to close it once more
      JDBCUtil.close
      (
        rset
      );
    }

    return uiTable;
  }

}

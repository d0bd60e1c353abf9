/*
 * Builds the data for a page that compares the hardware of two hosts, taken from a stored snapshot
 * comparison. The one public handler opens a repository connection and wraps the request in a
 * SnapshotComparisonPageInfo. It fills a single DictionaryData, registered in the session under a
 * page-specific key, with a back link, the common comparison header and four tables. The
 * system-details table is built in this class from a PL/SQL procedure's result set, one row per
 * compared attribute. The CPU, IO card and network card tables are built by a shared utility from
 * three other procedures. Static arrays map repository column names to resource keys and are
 * loaded into lookup maps once, when the class initializes.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * All members are static, so no state is kept per request. The only shared state is the four
 * lookup maps, which the static block fills once and which are then only read.
 */
public class HardwareComparisonDetailsEventHandler
{
  /**
   * Builds the data for the hardware comparison details page
   **/
  public static EventResult showHardwareComparisonDetails(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // Never assigned, so a successful run returns null, and only the catch branch returns a real
    // EventResult.
    EventResult uiEventResult = null;
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(context);
      // The page info supplies the comparison GUID and the two target names that every table below
      // depends on, so it must exist before any table is built.
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page, event);

      // store the result of this handler in this datahandler; differentiate with other datahandlers in the same page 
      // by appending the page name
      DictionaryData data = new DictionaryData();
      // The session entry is set before any content is added. Every later step writes into this
      // same dictionary.
      CommonUtility.setSessionData(context,  "dataHandlerResult" + page.getName(),
              data);

      // set the url to calledFromUrl for the back button
      String calledFromURL = EcmSessionUtil.getPreviousPageURL(context, page);
      // The back button on the page reads this value, so it is stored before any table step that
      // might fail.
      data.put("calledFrom", calledFromURL);

      // add the common page header for all subpages of snapshot compare
      SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context, snapshotComparisonPageInfo, data);

      // append the comparison result details corresponding to hardware comparisions between hosts
      _appendUITableForHardwareComparisonSystemDetails(context, connection, snapshotComparisonPageInfo, data);

      // CPU
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, connection,
                                                             snapshotComparisonPageInfo,
                                                             "begin host_config_comparison.get_cpu_comparison_dtls( ?, ? ); end;",
                                                             10,
                                                             "hwComparisonCPUDetailsTable",
                                                             s_cpuComparisonDetailsColumnInfo,
                                                             s_cpuColumnNamesAndResourceBundleInfoTable, 
                                                             data);
      
      // IO Cards
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, connection,
                                                             snapshotComparisonPageInfo,
                                                             "begin host_config_comparison.get_iocard_comparison_dtls( ?, ? ); end;",
                                                              10,
                                                             "hwComparisonIOCardDetailsTable",
                                                             s_iocardComparisonDetailsColumnInfo,
                                                             s_iocardColumnNamesAndResourceBundleInfoTable, 
                                                             data);
      
      // Network Interface Cards
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, connection,
                                                             snapshotComparisonPageInfo,
                                                             "begin host_config_comparison.get_nic_comparison_dtls( ?, ? ); end;",
                                                             10,
                                                             "hwComparisonNICDetailsTable",
                                                             s_nicComparisonDetailsColumnInfo,
                                                             s_nicColumnNamesAndResourceBundleInfoTable, 
                                                             data);

      // Reached only when the header and all four tables were appended without an exception. The
      // three utility calls above differ only in procedure name, table key, column layout and
      // name-to-resource map.
      OnlineHelp.setHelpTopic(context, page);
    }
    catch (Exception e)
    {

      // Catching Exception means SQL errors, repository errors and runtime failures such as a
      // missing lookup entry or a null row value all end here. A Throwable that is not an
      // Exception escapes through the throws clause.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      // The error result is tied to the previous page, so the user is sent back to where they came
      // from, with the localized ERROR_SHOWING_COMPARISON_DETAILS message and the exception.
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                  EcmSessionUtil.getPreviousPage(context, page), 
                                  e,
                                  context.getServletRequest());
    }
    // Null on success, because uiEventResult is never changed after its declaration.
    return uiEventResult;
  }

  /**
   * Constructs and returns the SimpleDataObjectList for UI Table containing the 
   * hardware system details
   **/  
  private static SimpleDataObjectList _constructUITableForHardwareComparisonSystemDetails
                                        (BajaContext context, 
                                         OracleConnection connection, 
                                         SnapshotComparisonPageInfo snapshotComparisonPageInfo) 
                                          throws SQLException, 
                                                 RepositoryOperationException
  {
    // This Vector is handed to the table object below and is filled afterwards, one
    // KeyedDisplayItem per result-set row.
    Vector list = new Vector();
  
    // The column layout comes from a shared constant. Its entries at positions 1 and 2 are later
    // relabeled with the host names by the append method.
    ColumnInfo columnInfo = 
        ColumnInfo.createColumnInfo(SnapshotComparisonConstants.GENERAL_IMAGE_BASED_DIFF_UI_TABLE_COLUMNS);
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10 );
    
    //-- get the  raw hwcomparison_guid
    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();

    // Setup the parameters for the CallableStatement:
    // host_config_comparison.get_hw_master_comparison_dtls
    String callStmtStr = "begin host_config_comparison.get_hw_master_comparison_dtls( ?, ? ); end;";
    // The comparison GUID is the only input. The output is declared at position 1, so the call
    // string's two placeholders are one output and one input.
    Object inParams[] = new Object[] { comparisonGUID};
    int inParamTypes[] = new int[] { 5 };
    int outParam1Position = 1;
    int outParam1Type = 2;

    // Now, call the JDBC method:
    ResultSet rset = 
      SnapshotComparisonUtil.getResultSetFromCallableStatement(connection, 
                                                               callStmtStr, 
                                                               inParams, 
                                                               inParamTypes, 
                                                               new int[] { outParam1Position },
                                                               new int[] { outParam1Type } );

    // The try block exists only so the finally can close the result set, even when a row throws
    // partway through the loop.
    try
    { 
      // Add a new row for every entry in the result set:
      while (rset.next())
      {
        // Columns are read by position: 1 is the result code, 2 the attribute name, 3 the first
        // host's value and 4 the second host's. The procedure's column order must match this.
        int i = 1;
        String result = rset.getString(  i++);
        String name = rset.getString(  i++);
        String lhs  = rset.getString(  i++);
        String rhs  = rset.getString(  i);

        // The name is lowercased before lookup. For example, VENDOR_NAME becomes vendor_name. A
        // name with no entry in the map yields null, and the indexing on the next line then
        // throws, which the handler's catch reports as an error.
        String resourceBundleInfo[] = (String[])s_hwMasterColumnNamesAndResourceBundleInfoTable.get(name.toLowerCase());
        // The stored value is read with the resource key at index 0 and the bundle class name at
        // index 1, so the map's values must hold them in that order.
        String resourceBundleString = resourceBundleInfo[0];
        String resourceBundleClassName = resourceBundleInfo[1];
        String nameDisplay = EcmUIUtil.getResourceString(context, resourceBundleClassName, resourceBundleString, null);

        // Hashtable rejects null values. A SQL NULL in the lhs or rhs column, or a null display
        // string, throws NullPointerException on put, and the handler's catch turns that into the
        // error page.
        Hashtable row = new Hashtable();
        row.put("columnName", nameDisplay);
        
        //--- for support of the result column image
        String resultInfo[] = SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage
                                                           (context, 
                                                                    result, 
                                                                    snapshotComparisonPageInfo.getFirstTargetName(),
                                                                    snapshotComparisonPageInfo.getSecondTargetName(),
                                                                    /* bIsObjectPresentComparison */ false);
        // The helper's array holds the display text at index 0, the image at index 1 and the
        // tooltip at index 2. The false flag above selects value comparison rather than presence
        // comparison.
        row.put("result", resultInfo[0]);
        row.put("resultImage", resultInfo[1]);
        row.put("resultImageToolTip", resultInfo[2]);
        row.put("lhs", lhs);
        row.put("rhs", rhs);

        // Rows are appended in the order the procedure returns them. No sorting happens here.
        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    }
    finally
    {  // Close the result set: 
      // Runs on both normal and exceptional exit from the loop.
      JDBCUtil.close(rset);
    }

    // The returned table still carries the generic column headers. The caller replaces the host
    // columns' labels.
    return uiTable;
  }

  /**
   * Builds the UITable for the hardware comparison system details and appends it to the data dictionary
   **/
  private static void _appendUITableForHardwareComparisonSystemDetails
                                     (BajaContext context,
                                      OracleConnection connection,
                                      SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                      DictionaryData data) 
                                       throws SQLException, 
                                              RepositoryOperationException
  {   
      // Any SQLException or RepositoryOperationException passes straight through to the handler's
      // catch, and no partial table is stored.
      SimpleDataObjectList uiTable = _constructUITableForHardwareComparisonSystemDetails(context, connection, snapshotComparisonPageInfo); 

      //-- set the target names as the column headers in the UI Table
      SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                               snapshotComparisonPageInfo.getSecondTargetName(),
                                               uiTable.getColumnInfo(), 
                                               HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_FIRST_HOST_INDEX, 
                                               HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_SECOND_HOST_INDEX);
     
      // The table is stored only after its headers are set. The page reads it under this key.
      data.put("hwComparisonSystemDetailsTable", uiTable);
  }

  // these are the column names and the resource bundle information about the concatenated program details table.
  private static final String s_cpuComparisonDetailsColumnInfo[][] = new String[][] 
  {
      { "concatenatedKeysColumnName",  
        HCResourceBundle.class.getName(), 
        "SUBCOMPONENT.CPU", 
        "yes" } , //$NON-NLS-1$ 

      { "lhs", 
        HCResourceBundle.class.getName(),
        "DIFF_FIRST_HOST", 
        "no"} ,//$NON-NLS-1$ //$NON-NLS-2$ 
      
      { "rhs", 
        HCResourceBundle.class.getName(),
        "DIFF_SECOND_HOST", 
        "no"} //$NON-NLS-1$ //$NON-NLS-2$
  };

      /**
       * Same shape as the CPU array above. Each row holds a table column key, a bundle class, a
       * resource key and a yes/no flag. The concatenated-key column comes first, followed by the
       * first host and second host columns.
       */
      private static final String s_iocardComparisonDetailsColumnInfo[][] = new String[][] 
      {
          { "concatenatedKeysColumnName",  
            HCResourceBundle.class.getName(), 
            "SUBCOMPONENT.IO_DEVICES", 
            "yes" } , //$NON-NLS-1$ 
          
          { "lhs",  
            HCResourceBundle.class.getName(), 
            "DIFF_FIRST_HOST", 
            "no"} ,//$NON-NLS-1$ //$NON-NLS-2$ 
          
          { "rhs", 
            HCResourceBundle.class.getName(), 
            "DIFF_SECOND_HOST", 
            "no"} //$NON-NLS-1$ //$NON-NLS-2$
      };
      
      /**
       * Built like the IO card layout. Only the resource key of the concatenated-key column
       * differs.
       */
      private static final String s_nicComparisonDetailsColumnInfo[][] = new String[][] 
      {
          { "concatenatedKeysColumnName",  
            HCResourceBundle.class.getName(), 
            "SUBCOMPONENT.NETWORK_INTERFACE_CARD", 
            "yes" } , //$NON-NLS-1$ 
          
          { "lhs", 
            HCResourceBundle.class.getName(),
            "DIFF_FIRST_HOST", 
            "no"} ,//$NON-NLS-1$ //$NON-NLS-2$ 
              
              
          { "rhs",
            HCResourceBundle.class.getName(),
            "DIFF_SECOND_HOST", 
            "no"} //$NON-NLS-1$ //$NON-NLS-2$
      };

  /**
   * Each row is {repository column name, resource key, bundle class}. The static block turns these
   * rows into the CPU lookup map used by the shared table utility.
   */
  private static String[][] s_cpuColumnNamesAndResourceBundleInfo =
    new String [][]
  {
    { "VENDOR_NAME", 
      "CPU.VENDOR", 
      HCResourceBundle.class.getName() }, 
    { "FREQ_IN_MHZ",
      "CPU.CPU_SPEED_IN_MHZ", 
      HCResourceBundle.class.getName() }, 
    { "ECACHE_IN_MB",
      "CPU.ECACHE_IN_MB",
      HCResourceBundle.class.getName() }, 
    { "IMPL", 
      "CPU.CPU_IMPLEMENTATION", 
      HCResourceBundle.class.getName() }, 
    { "REVISION", 
      "CPU.REVISION", 
      HCResourceBundle.class.getName() }, 
    { "MASK", "CPU.MASK",
      HCResourceBundle.class.getName()}
      
  } ;  

  /**
   * The REVISION row reuses the CPU.REVISION resource key, so IO card and CPU revisions show the
   * same label.
   */
  private static String[][] s_iocardColumnNamesAndResourceBundleInfo =
    new String [][]
    {
      { "NAME", 
        "IO_DEVICES.NAME",
        HCResourceBundle.class.getName() }, 
      { "VENDOR_NAME", 
        "IO_DEVICES.VENDOR",
        HCResourceBundle.class.getName() }, 
      { "FREQ_IN_MHZ", 
        "IO_DEVICES.FREQUENCY_IN_MHZ", 
        HCResourceBundle.class.getName() }, 
      { "BUS", 
        "IO_DEVICES.BUS_TYPE", 
        HCResourceBundle.class.getName()},
      { "REVISION", 
        "CPU.REVISION", 
        HCResourceBundle.class.getName() }
      
    } ;  
  
  /**
   * Read by the system-details loop. Every attribute name that get_hw_master_comparison_dtls
   * returns must appear here, ignoring case, or building the row throws.
   */
  private static String[][] s_hwMasterColumnNamesAndResourceBundleInfo =
    new String [][]
    {
      { "VENDOR_NAME", 
        "HARDWARE_DETAILS.HARDWARE_PROVIDER",
        HCResourceBundle.class.getName() }, 
      
      { "SYSTEM_CONFIG", 
        "HARDWARE_DETAILS.SYSTEM_CONFIGURATION", 
        HCResourceBundle.class.getName() }, 
      
      { "MACHINE_ARCHITECTURE", 
        "HARDWARE_DETAILS.MACHINE_ARCHITECTURE",
        HCResourceBundle.class.getName() }, 
      
      { "CLOCK_FREQ_IN_MHZ", 
        "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ",
        HCResourceBundle.class.getName()},
      
      { "MEMORY_SIZE_IN_MB", 
        "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", 
        HCResourceBundle.class.getName() },
      
      { "CPU_COUNT", 
        "HARDWARE_DETAILS.NUMBER_OF_CPUS", 
        HCResourceBundle.class.getName() },
      
      { "CPU_BOARD_COUNT", 
        "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS",
        HCResourceBundle.class.getName() }, 
      
      { "IOCARD_COUNT", 
        "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES",
        HCResourceBundle.class.getName() }, 
      
      { "LOCAL_DISK_SPACE_IN_GB",
        "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB",
        HCResourceBundle.class.getName() }, 
      
      { "FAN_COUNT", 
        "HARDWARE_DETAILS.NUMBER_OF_FANS",
        HCResourceBundle.class.getName() }, 
      
      { "POWER_SUPPLY_COUNT", 
        "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES",
        HCResourceBundle.class.getName()}
      
    } ;    
    /**
     * Gives the network card table its display labels for name, MTU, mask and flags.
     */
    private static String[][] s_nicColumnNamesAndResourceBundleInfo =
      new String [][]
      {
      { "NAME", 
        "NETWORK_INTERFACE_CARD.NAME", 
        HCResourceBundle.class.getName() }, 
              
      { "MAX_TRANSFER_UNIT", 
        "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", 
        HCResourceBundle.class.getName() },
              
        { "MASK", 
          "NETWORK_INTERFACE_CARD.MASK",
          HCResourceBundle.class.getName()},

        { "FLAGS", 
          "NETWORK_INTERFACE_CARD.FLAGS",
          HCResourceBundle.class.getName()}
          
      } ;  

      /**
       * Empty until the static block runs. These maps are the only structures read at request
       * time, while the arrays above are used only to fill them.
       */
      private static HashMap s_hwMasterColumnNamesAndResourceBundleInfoTable = new HashMap();
      private static HashMap s_cpuColumnNamesAndResourceBundleInfoTable = new HashMap();
      private static HashMap s_iocardColumnNamesAndResourceBundleInfoTable = new HashMap();   
      private static HashMap s_nicColumnNamesAndResourceBundleInfoTable = new HashMap();   
      
      /**
       * Static initializers run in textual order, so the arrays and maps declared above already
       * exist here. Moving this block above those declarations would pass nulls to the helper.
       */
      static
      {
        // initialize the mapping of column names to resource keys into a hashmap once, outside the handler method
        SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_hwMasterColumnNamesAndResourceBundleInfoTable, s_hwMasterColumnNamesAndResourceBundleInfo);
        // Each map is paired only with the array of the same component, so a wrong pairing would
        // mislabel or fail lookups for that table alone.
        SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_cpuColumnNamesAndResourceBundleInfoTable, s_cpuColumnNamesAndResourceBundleInfo);
        SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_iocardColumnNamesAndResourceBundleInfoTable, s_iocardColumnNamesAndResourceBundleInfo);
        SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_nicColumnNamesAndResourceBundleInfoTable, s_nicColumnNamesAndResourceBundleInfo);
      }
      
      /**
       * Positions in the system-details column layout that receive the first target name (1) and
       * the second target name (2) as headers.
       */
      private static final int HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_FIRST_HOST_INDEX = 1;
      private static final int HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_SECOND_HOST_INDEX = 2;
}

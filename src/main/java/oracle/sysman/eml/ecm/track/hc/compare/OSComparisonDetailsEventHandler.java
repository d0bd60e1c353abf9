/*
 * Builds the page data for comparing the operating-system snapshots of two hosts: a general page
 * with a summary table, general OS information and OS property differences, a file-systems tab,
 * and one tab per recorded OS component type. Each public handler opens a repository connection,
 * wraps the request in a SnapshotComparisonPageInfo, stores a fresh DictionaryData in the session
 * under "dataHandlerResult" plus the page name, and then fills that object. Every handler first
 * calls the common helper, which adds the subtab bar, the page header and both OS summaries; the
 * subtab selection step reads that bar back, so it must come after. The private helpers each run a
 * host_config_comparison PL/SQL procedure through SnapshotComparisonUtil, turn every result row
 * into a Hashtable-backed KeyedDisplayItem and store the finished table under a fixed data key.
 * Any Exception in a handler becomes an error page result that points back to the previous page.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.SubTabInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.KeyedNumericalComparator;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds no instance state; the handlers share only the static column, subtab and mapping tables
 * declared below.
 */
public class OSComparisonDetailsEventHandler
{
  //*************************************************************************************************
  // CONSTANTS.                                                                                     *
  //*************************************************************************************************

  //
  // Table indexes.
  //
  private static final int OS_GENERAL_INFORMATION_UI_TABLE_FIRST_HOST_INDEX = 1;
  private static final int OS_GENERAL_INFORMATION_UI_TABLE_SECOND_HOST_INDEX = 2;
  /**
   * Column positions whose headers are replaced with the two target names; 3 and 4 are the lhs and
   * rhs rows of s_osPropertiesDiffUITableColumns (result 0, source 1, name 2), so reordering that
   * array means changing these values too.
   */
  private static final int OS_PROPERTIES_DIFF_UI_TABLE_FIRST_HOST_INDEX = 3;
  private static final int OS_PROPERTIES_DIFF_UI_TABLE_SECOND_HOST_INDEX = 4;
  /**
   * In the summary table positions 1 and 2 are notFoundInLhs and notFoundInRhs; their headers
   * become ONLY_ON_HOST strings rather than bare target names.
   */
  private static final int OS_COMPARISON_SUMMARY_UI_TABLE_FIRST_HOST_INDEX = 1;
  private static final int OS_COMPARISON_SUMMARY_UI_TABLE_SECOND_HOST_INDEX = 2;
  /**
   * Positions 1 and 2 of s_osComponentsVersionDiffTableColumns, the lhs and rhs version columns
   * after name at position 0.
   */
  private static final int OS_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX = 1;
  private static final int OS_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX = 2;

  //
  // Attributes to use in the tables.
  //
  private static final String SOURCE = "source";
  /**
   * Row key shared by property rows and component version rows; the component column definitions
   * spell it as the literal "name", which must stay equal to this value.
   */
  private static final String NAME = "name";
  
  //
  // FILE_SYSTEMS tab attributes
  //
  private static final String FILE_SYSTEMS_RESOURCE_NAME    = "resource_name";
  /**
   * The rows for these keys are built inside SnapshotComparisonUtil from the file-system
   * procedure, not in this class.
   */
  private static final String FILE_SYSTEMS_TYPE             = "type";
  private static final String FILE_SYSTEMS_MOUNT_LOCATION   = "mount_location";
  private static final String FILE_SYSTEMS_MOUNT_OPTIONS    = "mount_options";

  /**
   * Each column row holds the row key, the resource bundle class name, a resource key and a yes/no
   * flag, all handed to ColumnInfo.createColumnInfo as they stand.
   */
  private static final String[][] s_osFileSystemsComparisonDetailsColumns =
  {
    { "result", 
        HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT", "yes" },
    { FILE_SYSTEMS_RESOURCE_NAME, 
        HCResourceBundle.class.getName(), "FILE_SYSTEM.RESOURCE_NAME", "yes" },
    { FILE_SYSTEMS_TYPE, 
        HCResourceBundle.class.getName(), "FILE_SYSTEM.TYPE", "yes" },
    { FILE_SYSTEMS_MOUNT_LOCATION, 
        HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_LOCATION", "yes" },
    { FILE_SYSTEMS_MOUNT_OPTIONS, 
        HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_OPTIONS", "yes" }
  };

  /**
   * The index constants 3 and 4 depend on this order: result, source, name, then lhs and rhs,
   * whose headers are replaced by the target names.
   */
  private static final String[][] s_osPropertiesDiffUITableColumns =
  {
    { "result", HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT", "yes" },
    { SOURCE, HCResourceBundle.class.getName(), "OS_PROPERTY.SOURCE", "yes" },
    { NAME, HCResourceBundle.class.getName(), "OS_PROPERTY.NAME", "yes" },
    { "lhs", HCResourceBundle.class.getName(), 
        "DIFF_FIRST_HOST", "no" },
    { "rhs", HCResourceBundle.class.getName(),
        "DIFF_SECOND_HOST", "no" }
  };

  /**
   * Counts are held as strings; _constructUiTableForOSComparisonSummary attaches numeric
   * comparators to positions 0 to 2, so the column order here must match those indexes and names.
   */
  private static final String[][] s_osComparisonSummaryUITableColumns =
  {
    {
      "different", HCResourceBundle.class.getName(),
      "DIFFERENT", "yes"
    },
    {
      "notFoundInLhs", 
        HCResourceBundle.class.getName(),
      "DIFF_FIRST_HOST", "no"
    },
    {
      "notFoundInRhs", 
        HCResourceBundle.class.getName(),
      "DIFF_SECOND_HOST", "no"
    }
  };

  /**
   * Internal names sit in element 0 of each subtab row; component-type tabs added at run time
   * carry their type value in the same element, which _appendOSSubTabData forwards as
   * osComponentType.
   */
  private static final String GENERAL_SUBTAB_INTERNAL_NAME = "GENERAL";
  private static final String FILE_SYSTEM_SUBTAB_INTERNAL_NAME = "FILE_SYSTEMS";
  private static final String PATCH_SUBTAB_INTERNAL_NAME = "PATCH";

  /**
   * Positions inside a subtab row: element 0 is the internal name and element 3 the destination
   * page path, as laid out in s_osStaticSubTabs.
   */
  private static final int SUBTAB_DESTINATION_PAGE_NAME_INDEX = 3;
  private static final int SUBTAB_INTERNAL_NAME_INDEX = 0;
  
  /**
   * Positions of the three count columns in s_osComparisonSummaryUITableColumns, used to attach
   * numeric comparators.
   */
  private static final int OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_INDEX = 0;
  private static final int OS_COMPARISON_SUMMARY_ONLY_ON_LHS_ENTRY_INDEX = 1;
  private static final int OS_COMPARISON_SUMMARY_ONLY_ON_RHS_ENTRY_INDEX = 2;

  //
  // Subtabs
  //
  private static final String[][] s_osStaticSubTabs =
  {
    {
      GENERAL_SUBTAB_INTERNAL_NAME,
      HCResourceBundle.class.getName(),
      "HC_OS_GENERAL_SUBTAB",
      "ecm/track/hc/compare/osGeneral"
    },
    {
      FILE_SYSTEM_SUBTAB_INTERNAL_NAME,
      HCResourceBundle.class.getName(),
      "HC_FILE_SYSTEM_SUBTAB",
      "ecm/track/hc/compare/osFileSystems"
    }
  };
  
  //
  // Some messages.
  //
  private static final String NO_DIFFERENCE_FOUND = "noDifferenceFound";

  /**
   * Data keys for localized headers; the two only-on-one-host headers are stored only when their
   * list has entries, while the version-table header is stored for every non-Patch type.
   */
  private static final String OS_COMPONENTS_ONLY_ON_LHS_HEADER = "osComponentsOnlyOnLHS";
  private static final String OS_COMPONENTS_ONLY_ON_RHS_HEADER = "osComponentsOnlyOnRHS";
  private static final String OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER =
          "osComponentsWithDifferentVersionsHeader";

  //
  // Table column definitions
  //
  private static final String[][] s_osComponentsVersionDiffTableColumns =
  {
    {
      "name",
      HCResourceBundle.class.getName( ),
      "OS_COMPONENT.NAME",
      "yes"
    },
    {
      "lhs",
      HCResourceBundle.class.getName( ),
      "DIFF_FIRST_HOST",
      "no"
    },
    {
      "rhs",
      HCResourceBundle.class.getName( ),
      "DIFF_SECOND_HOST",
      "no"
    }
  };


  //
  // DictionaryData attributes.
  //
  private static final String LHS_OS = "lhsOS";
  private static final String RHS_OS = "rhsOS";

  //
  // Hash table mapping summary component table names to OS components resource bundles.
  //
  private static HashMap s_osSummaryTableNameToResourceBundleMappingTable = new HashMap();
  /**
   * Each row maps a repository table name, as it comes back in the summary result set, to a
   * resource key and a bundle class name used to label that summary row.
   */
  private static String[][]
    s_osSummaryTableNameToResourceBundleMapping =
    {
      {
        "ECM$OS_PROPERTIES",
        "OS_PROPERTIES",
        HCResourceBundle.class.getName( )
      },
      {
        "ECM$FS_MOUNT_DETAILS",
        "FILE_SYSTEM",
        HCResourceBundle.class.getName( )
      }
    };

  /**
   * Runs once at class load, before any handler reads the mapping. The summary lookup lower-cases
   * the type before get, so entries must be keyed in lower case; ECM$FS_MOUNT_DETAILS from the
   * result set is looked up as ecm$fs_mount_details.
   */
  static
  {
    SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_osSummaryTableNameToResourceBundleMappingTable,
                                                                  s_osSummaryTableNameToResourceBundleMapping);
  }

  //*************************************************************************************************
  // EVENT HANDLERS.                                                                                *
  //*************************************************************************************************

  //
  // General subtab page display event handler:
  //
  public static EventResult showOSComparisonDetails(BajaContext context, Page page,
                                                    PageEvent event) throws
          Throwable
  {
    // Fills the general page: common data, then the summary counts, the general OS information and
    // the OS property differences, each under its own data key. On success null is returned; on
    // any Exception the error page result is returned instead.
    EventResult uiEventResult = null;
    try
    {
      //
      // Display the data that is common to this page.
      //

      OracleConnection connection = TrackUtilities.getConnection(context);
      // The page info supplies the comparison GUID and the first and second target names that
      // every helper below uses.
      SnapshotComparisonPageInfo
        snapshotComparisonPageInfo =
        new SnapshotComparisonPageInfo(connection, context, page, event);
      DictionaryData data = new DictionaryData();
      // The data object is put into the session before it is filled; the calls below add their
      // entries to this same object.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      // Must come first: it adds the subtab bar, page header and OS summaries shared by all
      // subtabs.
      _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo,
                                                data);
      _appendUITableForOSComparisonSummary(context, connection, snapshotComparisonPageInfo, data);
      _appendUITableForOSGeneralInformation(context, connection, snapshotComparisonPageInfo, data);
      _appendUITableForOSPropertiesComparisonResults(context, connection,
                                                       snapshotComparisonPageInfo, data);

      OnlineHelp.setHelpTopic(context, page);

    }
    catch (Exception e)
    {
      // Only Exception is caught, so Errors still propagate through the declared Throwable; the
      // message comes from the tracking bundle and the previous page is taken from EcmSessionUtil.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());

    }

    return uiEventResult;
  }


  /**
   * Builds a component-type subtab from the osComponentType event parameter. Each row comes back
   * as DIFFERENT, LEFT_ONLY or another result and goes to the version table, the first-host list
   * or the second-host list. The Patch type uses a separate procedure without version columns and
   * shows no version table.
   */
  public static EventResult showOSComparisonComponentsSubTabDetails(BajaContext context, Page page,
                                                                    PageEvent event) throws Throwable
  {
    EventResult uiEventResult = null;
    try
    {
      //
      // Display the data that is common to this page.
      //

      OracleConnection connection = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo
        snapshotComparisonPageInfo =
        new SnapshotComparisonPageInfo(connection, context, page, event);
      DictionaryData data = new DictionaryData();
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo,
                                                data);

      // Set by _appendOSSubTabData from element 0 of the subtab row, so it holds a type value
      // rather than a display label.
      String
        osComponentType = EcmUtil.getEventParameterString(event,
                                                   "osComponentType");
      // Only the exact, case-sensitive string Patch selects the patch path.
      boolean
        patchOrEquivalentOSComponentType =
        osComponentType.equals("Patch");

      //
      // Populate the UI table that displays the difference information.
      //
      RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
      // The type is upper-cased to form the resource key, so Patch is looked up as PATCH; this
      // label is used in every header built below.
      String
        nlsizedOSComponentType =
        EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                                    osComponentType.toUpperCase(), null);

      // Each entry is a two-element array of name and version, later rendered to text by
      // HCUIUtil.generateWernersViewString.
      ArrayList lhsOnlyComponents = new ArrayList();
      ArrayList rhsOnlyComponents = new ArrayList();

      //
      // Retrieve the comparison details for the OS components of the requested type.
      //
      ResultSet rset = null;

      // The non-patch call binds the comparison GUID and the type, the patch call binds only the
      // GUID; the integer arrays are passed to SnapshotComparisonUtil as they stand.
      if (!patchOrEquivalentOSComponentType)
      {
        rset =
          SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                                   "begin host_config_comparison.get_os_comp_comparison_dtls( ?, ?, ? ); end;",
                                                                   new Object []
                                                                   { comparisonGUID, osComponentType },
                                                                   new int []
                                                                   { 5, 1 }
                                                                   , new int []
                                                                   { 1, 2 }
                                                                   , new int []
                                                                   { 3 }
          );
      }
      else
      {
        rset =
          SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                                   "begin host_config_comparison.get_os_patch_comparison_dtls( ?, ? ); end;",
                                                                   new Object []
                                                                   { comparisonGUID }
                                                                   , new int []
                                                                   { 5 }
                                                                   , new int []
                                                                   { 1 }
                                                                   , new int []
                                                                   { 2 }
          );
      }

      //
      // Populate the UI table.
      //
      Vector list = new Vector();
      // Declared outside the loop and not reset per row; on the Patch path the version columns are
      // never read, so lhsVersion and rhsVersion stay null for every row.
      String rhsVersion = null;
      String lhsVersion = null;
      String versionColName = null;
      String name = null;
      String nameColName = null;
      String result = null;

      try
      {
        while (rset.next())
        {
          // Column order is result, name column name, name, and for non-patch types also version
          // column name, first-host version and second-host version; i advances one column per
          // read.
          int i = 1;
          result = rset.getString(i++);
          nameColName = rset.getString(i++);
          name = rset.getString(i++);

          if (!patchOrEquivalentOSComponentType)
          {
            versionColName = rset.getString(i++);
            lhsVersion = rset.getString(i++);
            rhsVersion = rset.getString(i++);
          }

          // Any result other than DIFFERENT or LEFT_ONLY is treated as present only on the second
          // host.
          if (result.equals("DIFFERENT"))
          {
            _appendDiffRowForNonPatchOSComponents(context, name, lhsVersion, rhsVersion, list);
          }
          else if (result.equals("LEFT_ONLY"))
          {
            lhsOnlyComponents.add(new String[]
            { name, lhsVersion });
          }
          else
          {
            rhsOnlyComponents.add(new String[]
            { name, rhsVersion });
          }

        }
      }
      finally
      {
        // The result set is closed even when a read or a row build throws.
        JDBCUtil.close(rset);
      }

      // The version table is built only for non-Patch types; on the Patch path DIFFERENT rows
      // still enter list, which counts in the no-difference check below.
      if (!patchOrEquivalentOSComponentType)
      {
        ColumnInfo
          columnInfo =
          ColumnInfo.createColumnInfo(s_osComponentsVersionDiffTableColumns);
        SimpleDataObjectList
          uiTable =
          new SimpleDataObjectList(list, columnInfo,
                                   10);
        // Replaces the headers at positions 1 and 2, the lhs and rhs version columns, with the
        // first and second target names.
        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.
          getFirstTargetName(), snapshotComparisonPageInfo.getSecondTargetName(),
                                                             uiTable.getColumnInfo(),
                                                             OS_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX,
                                                             OS_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);
        data.put("osComponentsWithDifferentVersions",
                 uiTable);
        uiTable.sort("0",
                     true);
        data.put(OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER,
                 EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                                             "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER",
                                             new String []
                                             { nlsizedOSComponentType }));
      }

      // Both lists are rendered to strings and stored under onlyOnLHS and onlyOnRHS, with
      // NO_ITEMS_FOUND from TrackResourceBundle passed along as the message key.
      EcmUIUtil.appendStringToDataObject(context,
                                         HCUIUtil.generateWernersViewString(lhsOnlyComponents),
                                         "onlyOnLHS",
                                         TrackResourceBundle.class.getName( ),
                                         "NO_ITEMS_FOUND", data);
      EcmUIUtil.appendStringToDataObject(context,
                                         HCUIUtil.generateWernersViewString(rhsOnlyComponents),
                                         "onlyOnRHS",
                                         TrackResourceBundle.class.getName( ),
                                         "NO_ITEMS_FOUND", data);

      // Stored as the string true or false, made by concatenating the boolean with an empty
      // string.
      data.put("isComponentTypePatchOrEquivalentFlag",
               patchOrEquivalentOSComponentType + "");

      // The header names the type and the host, for example the localized PATCH label with the
      // first target name; with no entries the header key stays unset.
      if (lhsOnlyComponents.size() > 0)
      {
        data.put(OS_COMPONENTS_ONLY_ON_LHS_HEADER,
                 EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                                             "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER",
                                             new String []
                                             { nlsizedOSComponentType,
                                             snapshotComparisonPageInfo.getFirstTargetName() }));
      }

      if (rhsOnlyComponents.size() > 0)
      {
        data.put(OS_COMPONENTS_ONLY_ON_RHS_HEADER,
                 EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                                             "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER",
                                             new String []
                                             { nlsizedOSComponentType,
                                             snapshotComparisonPageInfo.getSecondTargetName() }));
      }

      // If the lhs, rhs and version-difference lists are all empty then no differences found.
      if (rhsOnlyComponents.size() == 0 && lhsOnlyComponents.size() == 0 && list.size() == 0)
      {
        // Set only when all three collections are empty; otherwise NO_DIFFERENCE_FOUND is absent
        // from data.
        data.put(NO_DIFFERENCE_FOUND,
                 EcmUIUtil.getResourceString(context,
                                             TrackResourceBundle.class.getName( ),
                                             "NO_DIFFERENCES_FOUND",
                                             null));
      }
      // Must follow _appendDataCommonToAllOSComparisonSubTabs, because it reads the subtab bar
      // back from data.
      _setSubTabBarBeanSelectedIndex(event, data);
      OnlineHelp.setHelpTopic(context, page);

    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page), e,
                                  context.getServletRequest());

    }

    return uiEventResult;
  }


  /**
   * Builds the file-systems subtab. Row building is left to SnapshotComparisonUtil, which is given
   * the get_fs_comparison_dtls call, the data key osComparisonFileSystemsTable and the five
   * file-system column definitions; the numeric arguments are passed as they stand.
   */
  public static EventResult showOSComparisonFileSystemsDetails(BajaContext context, Page page,
                                                               PageEvent event) throws Throwable
  {
    EventResult uiEventResult = null;

    try
    {
      //
      // Display the data that is common to this page.
      //
      OracleConnection connection = TrackUtilities.getConnection(context);

      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(
          connection, context, page, event);
      DictionaryData             data                       = new DictionaryData();
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo, data);

      SnapshotComparisonUtil.appendUITableForReferenceConfigStyleDiffCase(context, connection,
                                                                          snapshotComparisonPageInfo,
                                                                          "begin host_config_comparison.get_fs_comparison_dtls( ?, ? ); end;",
                                                                          25,
                                                                          "osComparisonFileSystemsTable",
                                                                          s_osFileSystemsComparisonDetailsColumns,
                                                                          3,
                                                                          data);

      _setSubTabBarBeanSelectedIndex(event, data);

      OnlineHelp.setHelpTopic(context, page);
    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());

    }

    return (uiEventResult);
  }

  //*************************************************************************************************
  // PRIVATE HELPER METHODS.                                                                        *
  //*************************************************************************************************

  private static void _appendDataCommonToAllOSComparisonSubTabs(BajaContext context,
                                                                OracleConnection connection,
                                                                SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                DictionaryData data) throws
          SQLException, RepositoryOperationException
  {
    // Populate the subtabs
    _appendOSSubTabData(context, connection, snapshotComparisonPageInfo, data);
    // Display details about the Page name and comparison status.
    SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context,
                                                                    snapshotComparisonPageInfo,
                                                                    data);

    // For the OS details display the OS information.
    data.put(LHS_OS, snapshotComparisonPageInfo.getFirstTargetOsSummary());
    // After the subtab bar and page header, both target OS summaries are stored under lhsOS and
    // rhsOS, so every subtab receives them.
    data.put(RHS_OS, snapshotComparisonPageInfo.getSecondTargetOsSummary());
  }


  //
  // Retrieve subtabs for this page, sort them in the appropriate order and store them into
  // dictionary data.
  //
  private static void _appendOSSubTabData(BajaContext context, OracleConnection connection,
                                          SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                          DictionaryData data) throws SQLException,
          RepositoryOperationException
  {
    // Builds one tab per static tab and per OS component type recorded for this comparison, gives
    // each a URL carrying its event, and stores the bar under subTabBarData for
    // _setSubTabBarBeanSelectedIndex.
    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
    String[][]
      osComparisonDetailsSubTab =
      _getOSComponentTypesInCorrectOrder(context, connection, comparisonGUID);

    // Merges the two static rows with the component-type rows, giving component tabs the
    // osComponents destination; the loop below assumes the static rows come first.
    osComparisonDetailsSubTab =
        HCUIUtil.constructDataForOSPageSubTabs(s_osStaticSubTabs, osComparisonDetailsSubTab,
                                               "ecm/track/hc/compare/osComponents");

    SubTabInfo subTabInfo = SubTabInfo.createSubTabInfo(osComparisonDetailsSubTab);
    int numberOfSubTabs = subTabInfo.getNumberOfSubTabs();
    // Each tab first gets the static-tab event URL; tabs from index two onward then replace it.
    for (int i = 0; i < numberOfSubTabs; i++)
    {
      String destinationPage = osComparisonDetailsSubTab[i][3];
      String finalDestination = null;
      HashMap eventParams = new HashMap();
      String eventName;

      eventName = "showOSComparisonStaticTabDetails";
      eventParams.put("event", eventName);

      finalDestination =
          snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
              destinationPage, null, eventParams);

      // Indexes from s_osStaticSubTabs.length, which is 2, onward are component tabs. For example
      // a row at index 2 whose element 0 is Patch gets the event
      // showOSComparisonComponentsSubTabDetails with osComponentType=Patch, which takes the patch
      // path of that handler.
      if (i >= s_osStaticSubTabs.length)
      {
        // A fresh map keeps the component URL to its own event and type parameters.
        eventParams = new HashMap();
        eventName =
            "showOSComparisonComponentsSubTabDetails";

        eventParams.put("event", eventName);
        eventParams.put("osComponentType",
                        osComparisonDetailsSubTab[i][0]);
        finalDestination =
            snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                destinationPage, null, eventParams);
      }

      // URLs are set by row index, so the tab order in SubTabInfo is taken to be the row order.
      subTabInfo.setSubTabURL(i, finalDestination);
    }

    SubTabBarBean subTabBarBean = subTabInfo.getSubTabBar(context.getServletRequest());
    data.put("subTabBarData", subTabBarBean);
  }

  /**
   * Adds one version-difference row keyed by name, lhs and rhs, the keys of
   * s_osComponentsVersionDiffTableColumns.
   */
  private static void _appendDiffRowForNonPatchOSComponents(BajaContext context, String name,
                                                            String lhsVersion, String rhsVersion,
                                                            Vector list)
  {
    Hashtable row = new Hashtable();
    row.put(NAME, name);
    row.put("lhs",
            lhsVersion);
    row.put("rhs",
            rhsVersion);
    KeyedDisplayItem item = new KeyedDisplayItem(row);
    list.add(item);


  }


  /**
   * Builds the OS property difference table, puts the target names over columns 3 and 4, sorts it
   * and stores it under osPropertiesDiffTable.
   */
  private static void _appendUITableForOSPropertiesComparisonResults(BajaContext context,
                                                                     OracleConnection connection,
                                                                     SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                     DictionaryData data) throws
          SQLException, RepositoryOperationException
  {
    SimpleDataObjectList
      uiTableForOsPopertiesDiff =
      _constructUiTableForOSPropertiesDiffList(context, connection, snapshotComparisonPageInfo);

    //
    // Set the target names in the column headers.
    //
    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                         snapshotComparisonPageInfo.getSecondTargetName( ), uiTableForOsPopertiesDiff.getColumnInfo(),
                                                         OS_PROPERTIES_DIFF_UI_TABLE_FIRST_HOST_INDEX,
                                                         OS_PROPERTIES_DIFF_UI_TABLE_SECOND_HOST_INDEX);

    //
    // The default sorting is by the first column.
    //
    uiTableForOsPopertiesDiff.sort("0", true);

    data.put("osPropertiesDiffTable", uiTableForOsPopertiesDiff);
  }


  /**
   * Same steps for general OS information, stored under osGeneralInformationTable; its columns
   * come from the shared GENERAL_DIFF_UI_TABLE_COLUMNS, so indexes 1 and 2 refer to that
   * definition.
   */
  private static void _appendUITableForOSGeneralInformation(BajaContext context,
                                                            OracleConnection connection,
                                                            SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                            DictionaryData data) throws SQLException,
          RepositoryOperationException
  {
    SimpleDataObjectList
      uiTableForOSGeneralInformation =
      _constructUiTableForOSGeneralInformation(context, connection, snapshotComparisonPageInfo);

    //
    // Set the target names in the column headers.
    //
    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                         snapshotComparisonPageInfo.getSecondTargetName( ), uiTableForOSGeneralInformation.getColumnInfo(),
                                                         OS_GENERAL_INFORMATION_UI_TABLE_FIRST_HOST_INDEX,
                                                         OS_GENERAL_INFORMATION_UI_TABLE_SECOND_HOST_INDEX);

    //
    // The default sorting is by the first column.
    //
    uiTableForOSGeneralInformation.sort("0", true);

    data.put("osGeneralInformationTable", uiTableForOSGeneralInformation);
  }


  /**
   * Must run after the bar has been stored under subTabBarData, since it reads the bean back from
   * data.
   */
  private static void _setSubTabBarBeanSelectedIndex(PageEvent event, DictionaryData data)
  {
    SubTabBarBean subTabBarBean =
      (SubTabBarBean)data.selectValue(null,
                                      "subTabBarData");
    int selectedIndex = 0;
    try
    {
      // A missing or non-numeric selectedTabIndex, or any other Exception from the lookup, leaves
      // index 0 selected.
      selectedIndex = EcmUtil.getEventParameterAsInt(event, "selectedTabIndex");
    }
    catch (Exception e)
    {
      // Set the selected to default.
    }

    subTabBarBean.setSelectedIndex(selectedIndex);
  }

  /**
   * Builds the summary counts table, replaces the headers at positions 1 and 2 with ONLY_ON_HOST
   * strings naming the first and second targets, and stores it under osComparisonSummaryTable.
   */
  private static void _appendUITableForOSComparisonSummary(BajaContext context,
                                                           OracleConnection connection,
                                                           SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                           DictionaryData data) throws SQLException, RepositoryOperationException,
          SnapshotStaleException
  {
    SimpleDataObjectList
      uiTableForOSComparisonSummary =
      _constructUiTableForOSComparisonSummary(context, connection, snapshotComparisonPageInfo);

    //
    // Set the target names in the column headers.
    //
    String
      onlyOnFirstTargetNameString =
      EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName( ),
                                  "ONLY_ON_HOST",
                                  new String []
                                  { snapshotComparisonPageInfo.getFirstTargetName() });

    String
      onlyOnSecondTargetNameString =
      EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                                  "ONLY_ON_HOST",
                                  new String []
                                  { snapshotComparisonPageInfo.getSecondTargetName() });

    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(onlyOnFirstTargetNameString,
                                                         onlyOnSecondTargetNameString,
                                                         uiTableForOSComparisonSummary.getColumnInfo(),
                                                         OS_COMPARISON_SUMMARY_UI_TABLE_FIRST_HOST_INDEX,
                                                         OS_COMPARISON_SUMMARY_UI_TABLE_SECOND_HOST_INDEX);

    data.put("osComparisonSummaryTable", uiTableForOSComparisonSummary);
  }

  //*************************************************************************************************
  // GRAB BAG METHODS.                                                                              *
  //*************************************************************************************************

  private static SimpleDataObjectList _constructUiTableForOSGeneralInformation(BajaContext context,
                                                                               OracleConnection connection,
                                                                               SnapshotComparisonPageInfo snapshotComparisonPageInfo) throws
          SQLException, RepositoryOperationException
  {
    // Builds the general OS information table from get_os_general_info; each row holds a result
    // code, the first-host summary and the second-host summary.
    Vector list = new Vector();
    ColumnInfo
      columnInfo =
      ColumnInfo.createColumnInfo(SnapshotComparisonConstants.GENERAL_DIFF_UI_TABLE_COLUMNS);

    SimpleDataObjectList uiTableForOSGeneralInformation =  new SimpleDataObjectList(list, columnInfo,
                                     10);

    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
    ResultSet
      rset =
      SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                               "begin host_config_comparison.get_os_general_info( ?, ? ); end;",
                                                               new Object []
                                                               { comparisonGUID }, new int []
                                                               { 5 }
                                                               , new int []
                                                               { 1 }
                                                               , new int []
                                                               { 2 }
      );

    //
    // Populate the UI table.
    //
    try
    {
      while (rset.next())
      {
        int i = 1;
        String result = rset.getString(i++);
        String lhsOSSummary = rset.getString(i++);
        String rhsOSSummary = rset.getString(i++);

        Hashtable row = new Hashtable();
        String rowName = "";
        // Turns the raw result code into three values used below: element 0 the display text,
        // element 1 the image and element 2 its tooltip; the final false is passed as it stands.
        String[]
          resultInfo =
          SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage(context, result,
                                                                          snapshotComparisonPageInfo.getFirstTargetName( ),
                                                                          snapshotComparisonPageInfo.getSecondTargetName( ), false);
        row.put("result", resultInfo[0]);
        row.put("resultImage", resultInfo[1]);
        row.put("resultImageToolTip", resultInfo[2]);
        row.put("lhs",
                lhsOSSummary);
        row.put("rhs",
                rhsOSSummary);
        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    }
    finally
    {
      JDBCUtil.close(rset);
    }

    return uiTableForOSGeneralInformation;

  }

  /**
   * Gives each listed column a KeyedNumericalComparator keyed by the matching name. The arrays are
   * paired by position, so columnNames needs at least as many entries as columnIndexes; for the
   * summary, index 0 pairs with different, 1 with notFoundInLhs and 2 with notFoundInRhs.
   */
  private static void _setComparatorToNumericForColumns(ColumnInfo columnInfo, int []columnIndexes, String []columnNames)
  {
    for (int i = 0; i < columnIndexes.length; ++i)
    {
      KeyedNumericalComparator numericComparator =
        new KeyedNumericalComparator(columnNames[i]);
      columnInfo.setColumnComparator(columnIndexes[i], numericComparator);
    }

  }

  /**
   * Builds the summary table from get_os_comparison_summary: one row per compared area with a
   * count of differing items and two one-side counts. The label depends on the indicator column: a
   * mapped repository table, a non-patch component type, or otherwise the patch label.
   */
  private static SimpleDataObjectList _constructUiTableForOSComparisonSummary(BajaContext context,
                                                                              OracleConnection connection,
                                                                              SnapshotComparisonPageInfo snapshotComparisonPageInfo) throws
          SQLException, RepositoryOperationException, SnapshotStaleException
  {
    Vector        list          = new Vector();
    ColumnInfo
      columnInfo =
      ColumnInfo.createColumnInfo(s_osComparisonSummaryUITableColumns);

    //
    // Set comparator for these columns as numeric so that they get compared as numbers
    //
    int[] numericComparatorColumnIndices =
            {
                OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_INDEX,
                OS_COMPARISON_SUMMARY_ONLY_ON_LHS_ENTRY_INDEX,
                OS_COMPARISON_SUMMARY_ONLY_ON_RHS_ENTRY_INDEX
            };

    // Must follow the order of the index array above, since the two are paired by position.
    String[] numericComparatorColumnNames =
            {
                "different",
                "notFoundInLhs",
                "notFoundInRhs"
            };

    _setComparatorToNumericForColumns( columnInfo, numericComparatorColumnIndices, numericComparatorColumnNames );

    SimpleDataObjectList uiTableForOSComparisonSummary =  new SimpleDataObjectList( list, columnInfo,
                10 );

    RAW        comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
    ResultSet
      rset =
      SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                               "begin host_config_comparison.get_os_comparison_summary( ?, ? ); end;",
                                                               new Object []
                                                               { comparisonGUID }, new int []
                                                               { 5 }
                                                               , new int []
                                                               { 1 }
                                                               , new int []
                                                               { 2 }
      );

    //
    // Populate the UI table.
    //
    try
    {
      while (rset.next())
      {
        // Five columns: indicator, type, count of differing items, lhsCount and rhsCount; the last
        // read uses i without incrementing.
        int    i                            = 1;
        String osComponentTypeRowIndicator  = rset.getString(i++);
        String type                         = rset.getString(i++);
        int    differentCount               = rset.getInt(i++);
        int    lhsCount                     = rset.getInt(i++);
        int    rhsCount                     = rset.getInt(i);

        Hashtable row                       = new Hashtable();
        String rowName                      = "";
        // Table rows look up the lower-cased type in the static mapping, so ECM$OS_PROPERTIES is
        // found as ecm$os_properties; element 1 of the stored array is used as the bundle name and
        // element 0 as the resource key.
        if (osComponentTypeRowIndicator.equals("NON_OS_COMPONENT_TYPE"))
        {
          String[]
            resourceBundleInfo =
            (String[])s_osSummaryTableNameToResourceBundleMappingTable.get(type.toLowerCase( ));
          rowName            =
              EcmUIUtil.getResourceString(context,
                                          resourceBundleInfo[1],
                                          resourceBundleInfo[0],
                                          null);
        }
        else if (osComponentTypeRowIndicator.equals("OS_COMPONENT_NON_PATCH_TYPE"))
        {
          // Component types take their label from CommonUtility.getTypeFromBundle; (s) is appended
          // only to a non-empty label, so a label Package becomes Package(s), while a null or
          // empty label is kept as is.
          rowName = CommonUtility.getTypeFromBundle(type, context.getServletRequest());
          if((rowName != null) && (rowName.length() > 0))
            rowName += "(s)";
        }
        else
        {
          // Any other indicator value gets the fixed PATCH label from HCResourceBundle.
          rowName =
              EcmUIUtil.getResourceString(context,
                                          HCResourceBundle.class.getName( ),
                                          "PATCH",
                                          null);
        }

        row.put("columnName", rowName);
        // Counts are stored as strings, and the numeric comparators attached earlier keep sorting
        // numeric, so 10 sorts after 9. lhsCount goes under notFoundInRhs and rhsCount under
        // notFoundInLhs.
        row.put("different", differentCount + "");
        row.put("notFoundInRhs",
                lhsCount + "");
        row.put("notFoundInLhs",
                rhsCount + "");

        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    }
    finally
    {
      JDBCUtil.close(rset);
    }
    return (uiTableForOSComparisonSummary);
  }

  //
  // Construct the list to be displayed in the table for differences from the result set.
  //
  private static SimpleDataObjectList _constructUiTableForOSPropertiesDiffList(BajaContext context,
                                          OracleConnection connection, SnapshotComparisonPageInfo
                                          snapshotComparisonPageInfo) throws SQLException,
          RepositoryOperationException
  {
    // Builds the property difference table from get_os_prop_comparison_dtls; each row carries a
    // result, name, source and the two host values.
    Vector                 list                = new Vector();
    ColumnInfo
      columnInfo =
      ColumnInfo.createColumnInfo(s_osPropertiesDiffUITableColumns);

    SimpleDataObjectList uiTableForOsPopertiesDiff =
          new SimpleDataObjectList(list, columnInfo,
                                   10);

    RAW                          comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
    ResultSet
      rset =
      SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                               "begin host_config_comparison.get_os_prop_comparison_dtls( ?, ? ); end;",
                                                               new Object []
                                                               { comparisonGUID }, new int []
                                                               { 5 }
                                                               , new int []
                                                               { 1 }
                                                               , new int []
                                                               { 2 }
      );
    //
    // Populate the UI table.
    //
    try
    {
      while (rset.next())
      {
        int    i           = 1;
        // Reads come in the order result, name, source, lhs, rhs, while the table shows source
        // before name; rows are keyed, so the read order and the column order are independent.
        String result      = rset.getString(i++);
        String name        = rset.getString(i++);
        String source      = rset.getString(i++);
        String lhs = rset.getString(i++);
        String rhs    = rset.getString(i);

        Hashtable         row    = new Hashtable();
        // The result-related keys of the row are filled by the shared helper from the raw result
        // code and the page info.
        SnapshotComparisonUtil.addResultColumnValuesToDiffRow(context, result,
                                                              snapshotComparisonPageInfo, row);
        row.put(SOURCE, source);
        row.put(NAME, name);
        row.put("lhs",
                lhs);
        row.put("rhs",
                rhs);
        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    }
    finally
    {
      JDBCUtil.close(rset);
    }
    return (uiTableForOsPopertiesDiff);
  }

  // Get a list of OS component types which have comparison details.
  private static String[][] _getOSComponentTypesInCorrectOrder(BajaContext context,
                                                               OracleConnection connection,
                                                               RAW comparisonGUID) throws
          SQLException, RepositoryOperationException
  {
    // Reads the OsComponentType comparison property as key-value rows and lets
    // HCUIUtil.getCorrectOrderOfTypes turn them into ordered subtab rows, passing null as its
    // second argument.
    ResultSet
      rset =
      SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                                                               "begin host_config_comparison.get_comparison_property( ?, ?, ? ); end;",
                                                               new Object []
                                                               { comparisonGUID,
                                                               "OsComponentType" },
                                                               new int []
                                                               { 5, 1 }
                                                               , new int []
                                                               { 1, 2 }
                                                               , new int []
                                                               { 3 }
      );

    HttpServletRequest request = context.getServletRequest();
    // A Hashtable keeps no row order and rejects null keys or values; a repeated key keeps the
    // last value read.
    Hashtable          table   = new Hashtable();
    try
    {
      while (rset.next())
      {
        String key   = rset.getString(1);
        String value = rset.getString(2);
        table.put(key, value);
      }
    }
    finally
    {
      JDBCUtil.close(rset);
    }
    return (HCUIUtil.getCorrectOrderOfTypes(table, null, request));
  }
}

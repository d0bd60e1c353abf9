package oracle.sysman.eml.ecm.track.compare;

/**
 * This is a holder for shared string and int constants. The private constructor below means it is
 * never instantiated; every member is used statically.
 */
public class SnapshotComparisonConstants
{
  /**
   * private constructor
   */
  private SnapshotComparisonConstants() {}

  /**
   * These are event name strings. Each value is compared as exact, case-sensitive text, so a
   * change here must match wherever the same event string is raised.
   */
  public static final String DISPLAY_ERROR_EVENT_NAME = "displayError";
  public static final String DO_DELETE_EVENT = "doDelete";
  public static final String INITIALISE_COMPARISON_EVENT_NAME = "initialiseComparison";
  public static final String GET_LIST_OF_HOST_TARGETS_EVENT_NAME = "getListOfHostTargets";
  public static final String GET_MULTI_HOSTS_COMPARISON_SUMMARY_EVENT_NAME = "getMultiHostsComparisonSummary";
  public static final String UPLOAD_FILE_EVENT_NAME = "uploadFile";
  public static final String GO_TO_COMPARE_SNAPSHOTS_EVENT_NAME = "goToPageForComparingSnapshots";
  public static final String COMPARE_SNAPSHOTS_EVENT_NAME = "compareSnapshots";
  public static final String COMPARE_SELECTED_ORACLE_COMPONENTS_EVENT_NAME = "compareSelectedOracleComponents";
  /**
   * The constant name says components, but the value says OracleProducts. Match on the value, not
   * the name.
   */
  public static final String GO_TO_PAGE_FOR_COMPARING_SELECTED_ORACLE_COMPONENTS_EVENT_NAME = "goToPageForComparingSelectedOracleProducts";
  /**
   * The value has a lowercase "l" in "forlisting". It is matched exactly as written.
   */
  public static final String GO_TO_PAGE_FOR_LISTING_ORACLE_PRODUCTS_FOR_BOTH_HOSTS_EVENT_NAME = "goToPageForlistingOracleProductsForBothHosts";
  public static final String GET_ORACLE_PRODUCTS_FOR_HOSTS_BEING_COMPARED_EVENT_NAME = "getOracleProductsForBothHostsBeingCompared";
  public static final String COMPARE_SELECTED_VENDOR_SOFTWARE_EVENT_NAME = "compareSelectedVendorSoftware";
  public static final String OS_COMPARISON_STATIC_SUBTAB_EVENT_NAME = "showOSComparisonStaticTabDetails";
  public static final String OS_COMPARISON_OS_COMPONENTS_SUBTAB_EVENT_NAME = "showOSComparisonComponentsSubTabDetails";
  /**
   * This event name is package-private, unlike the other event names. Only classes in
   * oracle.sysman.eml.ecm.track.compare can refer to it.
   */
  static final String HARDWARE_COMPARISON_EVENT_NAME = "showHardwareComparisonDetails";

  /**
   * These ECM$ strings are the keys for the snapshot sections compared: hardware, CPU, IO card,
   * NIC, and the OS and Oracle areas. Each value is matched as exact text, so renaming one changes
   * what it identifies.
   */
  public static final String HARDWARE_MASTER = "ECM$HARDWARE_MASTER";
  public static final String IOCARD_DETAILS = "ECM$IOCARD_DETAILS";
  public static final String CPU_DETAILS = "ECM$CPU_DETAILS";
  public static final String NIC_DETAILS = "ECM$NIC_DETAILS";
  public static final String OS_SUMMARY = "ECM$OS_SUMMARY";
  /**
   * Unlike its neighbours, this key has no ECM$ prefix, so it cannot be built by prefixing a short
   * name.
   */
  public static final String OS_GENERAL_INFORMATION = "OS_GENERAL_INFORMATION";
  public static final String OS_COMPONENTS = "ECM$OS_COMPONENTS";
  public static final String OS_PATCHES = "ECM$OS_PATCHES";
  /**
   * The value is ECM$FS_MOUNT_DETAILS, not a name derived from the constant name. Code looking for
   * the file system key must use this constant, not a guessed literal.
   */
  public static final String OS_FILE_SYSTEMS = "ECM$FS_MOUNT_DETAILS";
  public static final String OS_PROPERTIES = "ECM$OS_PROPERTIES";
  public static final String ORACLE_TOP_LEVEL = "ECM$ORACLE_TOPLEVEL";
  public static final String OS_REGISTERED_SW = "ECM$OS_REGISTERED_SW";
  /**
   * This aliases OS_REGISTERED_SW rather than holding its own literal. Vendor software components
   * and OS registered software therefore always resolve to the same ECM$OS_REGISTERED_SW key.
   * Changing OS_REGISTERED_SW changes both.
   */
  public static final String VENDOR_SOFTWARE_COMPONENTS = OS_REGISTERED_SW;

  /**
   * These are UI table names. Each value is used as an identifier, so two tables must not share
   * one value.
   */
  public static final String MULTI_HOSTS_COMPARISON_SUMMARY_UI_TABLE_NAME = "multiHostsComparisonSummaryTable";
  public static final String FIRST_HOST_VENDOR_SOFTWARE_PRODUCTS_LIST_UI_TABLE_NAME = "firstHostVendorSoftwareProductsListTable";
  public static final String SECOND_HOST_VENDOR_SOFTWARE_PRODUCTS_LIST_UI_TABLE_NAME = "secondHostVendorSoftwareProductsListTable";
  public static final String LIST_OF_HOST_TARGETS_UI_TABLE_NAME = "listOfHostTargetsTable";
  public static final String HARDWARE_OS_COMPARISON_SUMMARY_UI_TABLE_NAME = "hwOSComparisonSummaryTable";
  public static final String HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_NAME = "hwComparisonSystemDetailsTable";
  public static final String HARDWARE_COMPARISON_CPU_DETAILS_UI_TABLE_NAME = "hwComparisonCPUDetailsTable";
  public static final String HARDWARE_COMPARISON_IOCARD_DETAILS_UI_TABLE_NAME = "hwComparisonIOCardDetailsTable";
  public static final String HARDWARE_COMPARISON_NIC_DETAILS_UI_TABLE_NAME = "hwComparisonNICDetailsTable";
  public static final String ORACLE_COMPARISON_SUMMARY_UI_TABLE_NAME = "oracleProductsComparisonSummaryTable";
  public static final String ORACLE_COMPONENTS_COMPARISON_UI_TABLE_NAME = "oracleComponentsComparisonsListTable";
  public static final String ORACLE_PATCHSETS_COMPARISON_UI_TABLE_NAME = "oraclePatchSetsComparisonsListTable";
  public static final String ORACLE_LHS_ONLY_INTERIM_PATCHES_COMPARISON_UI_TABLE_NAME = "oracleLHSOnlyInterimPatchesTable";
  public static final String ORACLE_RHS_ONLY_INTERIM_PATCHES_COMPARISON_UI_TABLE_NAME = "oracleRHSOnlyInterimPatchesTable";
  public static final String VENDOR_SOFTWARE_COMPARISON_SUMMARY_UI_TABLE_NAME = "vendorSoftwareProductsComparisonSummaryTable";
  public static final String OS_PROPERTIES_DIFF_UI_TABLE_NAME = "osPropertiesDiffTable";
  public static final String OS_COMPARISON_SUMMARY_UI_TABLE_NAME = "osComparisonSummaryTable";
  public static final String OS_GENERAL_INFORMATION_UI_TABLE_NAME = "osGeneralInformationTable";
  /**
   * Unlike most table names here, this value does not end in "Table". Use it exactly as written.
   */
  public static final String OS_COMPARISON_OS_COMPONENTS_DIFF_UI_TABLE_NAME = "osComponentsWithDifferentVersions";
  public static final String OS_COMPARISON_FILE_SYSTEMS_DIFF_UI_TABLE_NAME = "osComparisonFileSystemsTable";
  public static final String VENDOR_SOFTWARE_COMPONENTS_DIFF_UI_TABLE_NAME = "vendorSoftwareComponentsDiffTable";
  public static final String FIRST_HOST_ORACLE_SOFTWARE_LIST_UI_TABLE_NAME = "firstHostOracleSoftwareProductsListTable";
  public static final String SECOND_HOST_ORACLE_SOFTWARE_LIST_UI_TABLE_NAME = "secondHostOracleSoftwareProductsListTable";


  /**
   * These are image keys, one per comparison outcome: exists, LHS only, RHS only, different
   * (clickable or not), and same. Each value equals its constant name.
   */
  public static final String EXISTS_IMAGE_KEY                  = "EXISTS_IMAGE_KEY";
  public static final String LHS_ONLY_IMAGE_KEY                = "LHS_ONLY_IMAGE_KEY";
  public static final String RHS_ONLY_IMAGE_KEY                = "RHS_ONLY_IMAGE_KEY";
  public static final String DIFFERENT_CLICKABLE_IMAGE_KEY     = "DIFFERENT_CLICKABLE_IMAGE_KEY";
  public static final String DIFFERENT_NOT_CLICKABLE_IMAGE_KEY = "DIFFERENT_NOT_CLICKABLE_IMAGE_KEY";
  public static final String SAME_IMAGE_KEY                    = "SAME_IMAGE_KEY";

  /**
   * This is the snapshot type string for host configuration snapshots. It is compared as exact
   * text.
   */
  public static final String HOST_CONFIG_SNAPSHOT_TYPE = "HOST_CONFIGURATION";


  /**
   * This is the target type string for hosts. It is lowercase, unlike HOST_CONFIG_SNAPSHOT_TYPE.
   */
  public static final String HOST_TARGET_TYPE           = "host";
  public static final String FIRST_HOST_OR_FILE_LABEL   = "firstHostOrFileLabel";
  public static final String SECOND_HOST_OR_FILE_LABEL  = "secondHostOrFileLabel";
  /**
   * These keys come in first/second pairs, one per side of a two-way comparison. A change to one
   * side's key usually needs the matching change on the other side.
   */
  public static final String FIRST_TARGET_NAME          = "firstCompareTarget";
  public static final String SECOND_TARGET_NAME         = "secondCompareTarget";
  public static final String FIRST_FILE_NAME            = "firstCompareFile";
  public static final String SECOND_FILE_NAME           = "secondCompareFile";
  public static final String FILE_COMPARISON_CASE       = "fileComparisonCase";
  /**
   * FIRST_TARGET_TYPE and SECOND_TARGET_TYPE are package-private, so they are visible only within
   * this package. The other first/second keys are public.
   */
  static final String FIRST_TARGET_TYPE              = "firstCompareType";
  static final String  SECOND_TARGET_TYPE         = "secondCompareType";
  public static final String FIRST_TARGET_TIMESTAMP     = "firstTargetTimeStamp";
  public static final String SECOND_TARGET_TIMESTAMP    = "secondTargetTimeStamp";
  /**
   * This is the flag value for the case where both sides of the comparison are files.
   */
  public static final String FILE_TO_FILE_COMPARISON_CASE_FLAG = "fileToFile";
  public static final String SESSION_ID                 = "sessionID";
  public static final String NO_PRODUCT_EXISTS_FLAG     = "noProductExists";
  /**
   * LEFT_ONLY_RESULT through SAME_RESULT are the four textual outcome codes. Their values are
   * uppercase and differ from the IMAGE_KEY strings, so the two sets cannot be used
   * interchangeably.
   */
  public static final String LEFT_ONLY_RESULT           = "LEFT_ONLY";

  public static final String RIGHT_ONLY_RESULT          = "RIGHT_ONLY";

  public static final String DIFFERENT_RESULT           = "DIFFERENT";

  public static final String SAME_RESULT                = "SAME";

  /**
   * These keys hold the selected row index of the table tied to each target.
   */
  public static final String  FIRST_TARGET_RELATED_TABLE_SELECTED_INDEX = "firstTargetRelatedTableSelectedIndex";
  public static final String  SECOND_TARGET_RELATED_TABLE_SELECTED_INDEX = "secondTargetRelatedTableSelectedIndex";

  /**
   * These GUID keys are short strings ("compGUID", "fileGUID", "fguid", "sguid"). The first/second
   * snapshot keys are the shortest and differ only in their first letter.
   */
  public static final String SAVED_COMPARISON_GUID = "compGUID";
  public static final String FILE_CONTENTS_GUID = "fileGUID";
  /**
   * "fguid" is the first side and "sguid" is the second. Swapping them swaps the sides of the
   * comparison.
   */
  public static final String FIRST_TARGET_SNAPSHOT_GUID    = "fguid";
  public static final String  SECOND_TARGET_SNAPSHOT_GUID = "sguid";


  /**
   * key to retrieve the destination url for the cancel button on compare wizard host information tab
   */
  public static String SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO = "cancelButtonDestinationInfo";

  /**
   * key to retrieve the destination url for the back button on compare wizard host information tab
   */
  public static String SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO = "backButtonDestinationInfo";

  /**
   * key to retrieve the destination url for the cancel button to be used while creating a comparison (on compare wizard pages)
   */
  public static String COMPARISON_WIZARD_CANCEL_BUTTON_DESTINATION_URL = "cancelButtonDestinationURL";

  /**
   * key to retrieve the destination url for the back button to navigate back to the Select Objects page (on the Options page)
   * of the compare wizard
   */
  public static String COMPARISON_WIZARD_BACK_BUTTON_DESTINATION_URL = "backButtonDestinationURL";

  /**
   * comparison error component name
   */
  public static final String COMPARISON_ERROR_COMPONENT_KEY = "comparisonErrorComponent";

  /**
   * Key to retrieve the ResultURL (from the HostCompWizardTargetBean or HostCompWizardFileBean object, corresponding
   * to one unique/duplicate target selection)
   */
  public static final String COMPARISON_RESULT_URL_KEY = "resultURL";

  /**
   * Key to retrieve the HWComparisonResultURL (from the HostCompWizardTargetBean or HostCompWizardFileBean object, corresponding
   * to many target selections)
   */
  public static final String HW_COMPARISON_RESULT_URL_KEY = "hwResultURL";


  /**
   * Key to retrieve the OSComparisonResultURL (from the HostCompWizardTargetBean or HostCompWizardFileBean object, corresponding
   * to many target selections)
   */
  public static final String OS_COMPARISON_RESULT_URL_KEY = "osResultURL";

  /**
   * Key to retrieve the OracleComparisonResultURL (from the HostCompWizardTargetBean or HostCompWizardFileBean object, corresponding
   * to many target selections)
   */
  public static final String ORACLE_COMPARISON_RESULT_URL_KEY = "oracleResultURL";

  /**
   * Key to retrieve the OSRegisteredSwComparisonResultURL (from the HostCompWizardTargetBean or HostCompWizardFileBean object, corresponding
   * to many target selections)
   */
  public static final String OS_REGISTERED_SW_COMPARISON_RESULT_URL_KEY = "osRegisteredSwResultURL";


  /**
   * Key to retrieve cancel_to URL attribute from JSP pages
   */
  public static final String CANCEL_TO_URL = "cancelTo";

  /**
   * Comparison results table associated constants
   */

  /**
   * String containing name of the host target
   */
  public static final String HOST_NAME_COLUMN_NAME  = "hostName";

  /**
   * String containing abbreviation (image URL) of the hardware comparison results of all hardware components of the host configuration snapshot
   */
  public static final String HW_RESULT_COLUMN_NAME  = "hwResult";

  /**
   * String containing abbreviation (image URL) of the OS comparison results of all OS information of the host configuration snapshot
   */
  public static final String OS_RESULT_COLUMN_NAME  = "osResult";

  /**
   * String containing abbreviation (image URL) of the oracle comparison results of all Oracle information of the host configuration snapshot
   */
  public static final String ORACLE_RESULT_COLUMN_NAME  = "oracleResult";

  /**
   * String containing abbreviation (image URL) of the OS registered software comparison results of all OS registered information of the host
   * configuration snapshot
   */
  public static final String OS_REGISTERED_SW_RESULT_COLUMN_NAME  = "osRegisteredSwResult";

  /**
   * Name of the column containing the comparison result
   */
  public static final String COMPARISON_RESULT_COLUMN_NAME  = "result";

  /**
   * Name of the column containing the comparison result image (URI)
   */
  public static final String COMPARISON_RESULT_IMAGE_COLUMN_NAME  = "resultImage";

  /**
   * Name of the column containing the comparison result image tool tip
   */
  public static final String COMPARISON_RESULT_IMAGE_TOOL_TIP_COLUMN_NAME  = "resultImageToolTip";

  /**
   * Name of the column containing hardware component name
   */
  public static final String NAME = "name";

  /**
   * Name of the result summary table
   */
  public static final String MULTI_HOSTS_COMPARISON_SUMMARY = "multiHostsComparisonSummary";

  /**
   * Name of the display name table column
   */
  public static final String DISPLAY_NAME = "displayName";

  /**
   * Name of the remove table column
   */
  public static final String REMOVE = "remove";

  /**
   * Name of the remove URL table column
   */
  public static final String REMOVE_URL = "removeURL";

  /**
   * Name of the column storing the Left Hand Side Host/File GUID
   */
  public static final String LHS_COLUMN_NAME = "lhs";

  /**
   * Name of the column storing the Right Hand Side Host/File GUID
   */
  public static final String RHS_COLUMN_NAME = "rhs";

  /**
   * Name of the column storing the Diff Summary
   */
  public static final String DIFF_COLUMN_NAME = "diff_col_name";

  /**
   * Name of the column storing the LHS Total count
   */
  public static final String LHS_COUNT_COLUMN_NAME = "lhsCount";

  /**
   * Name of the column storing the RHS Total count
   */
  public static final String RHS_COUNT_COLUMN_NAME = "rhsCount";

  /**
   * Key used to get the Default LHS Count value from NLS properties
   */
  public static final String LHS_COUNT_DEFAULT_CASE_KEY = "lhsCountDefaultCase";

  /**
   * Key used to get the Default RHS Count value from NLS properties
   */
  public static final String RHS_COUNT_DEFAULT_CASE_KEY = "rhsCountDefaultCase";

  /**
   * Key used to get Different value from NLS properties
   */
  public static final String DIFFERENT = "different";

  /**
   * Name of the column storing whether  the Value for the Property not Found in LHS
   */
  public static final String NOT_FOUND_IN_LHS_COLUMN_NAME = "notFoundInLhs";

  /**
   * Name of the column storing whether  the Value for the Property not Found in RHS
   */
  public static final String NOT_FOUND_IN_RHS_COLUMN_NAME = "notFoundInRhs";

  /**
   * Name of the column storing whether Value for the Property Found only on LHS
   */
  public static final String ONLY_ON_LHS_COLUMN_NAME = "onlyOnLHS";

  /**
   * Name of the column storing whether Value for the Property Found only on RHS
   */
  public static final String ONLY_ON_RHS_COLUMN_NAME = "onlyOnRHS";

  /**
   * Name of the column holding a column name
   */
  public static final String COLUMN_NAME = "columnName";

  /**
   * Name of the column with the list of concatenated column names
   */
  public static final String CONCATENATED_KEYS_COLUMN_NAME = "concatenatedKeysColumnName";

  /**
   * Name of the column with the installation location
   */
  public static final String INSTALLED_LOCATION = "installedLocation";

  /**
   * Name of the column with the installation time
   */
  public static final String INSTALLATION_TIME = "installationTime";

  /**
   * This column is not shown in the page; it is used for diff summary handling
   */
  public static final String HIDDEN_GUID = "hiddenGUID";

  /**
   * This column is intended only for diff summary handling
   */
  public static final String HIDDEN_ORACLE_COMPONENT_CONTAINER_LOCATION = "hiddenOracleComponentContainerLocation";

  /**
   * This column is intended only for diff summary handling
   */
  public static final String HIDDEN_ORACLE_COMPONENT_NAME = "hiddenOracleComponentName";

  /**
   * This column is intended only for diff summary handling
   */
  public static final String HIDDEN_ORACLE_COMPONENT_VERSION = "hiddenOracleComponentVersion";

  /**
   * This column is intended only for diff summary handling
   */
  public static final String LHS_ONLY_PATCH_LIST = "lhsOnlyPatchList";

  /**
   * This column is intended only for diff summary handling
   */
  public static final String RHS_ONLY_PATCH_LIST = "rhsOnlyPatchList";

  /**
   * This is the header key paired with LHS_ONLY_PATCH_LIST.
   */
  public static final String LHS_ONLY_PATCH_LIST_HEADER = "lhsOnlyPatchListHeader";

  /**
   * This is the header key paired with RHS_ONLY_PATCH_LIST.
   */
  public static final String RHS_ONLY_PATCH_LIST_HEADER = "rhsOnlyPatchListHeader";

  /**
   * First host header
   */
  public static final String FIRST_HOST_HEADER = "firstHostHeader";

  /**
   * Second host header
   */
  public static final String SECOND_HOST_HEADER = "secondHostHeader";

  /**
   * Comparison Set-specific constants
   */
  public static final String SELECTED_VENDOR_SOFTWARE_PRODUCTS_COMPARISON_SET_ID = "selectedVendorSoftwareProductsComparisonSet";
  /**
   * These are comparison set identifiers. Each must stay distinct from the others.
   */
  public static final String ORACLE_COMPONENTS_COMPARISON_SET_ID = "oracleComponentsComparisonSet";
  /**
   * Patch sets and interim patches share this one set id.
   */
  public static final String ORACLE_PATCHSETS_AND_INTERIM_PATCHES_COMPARISON_SET_ID  = "oraclePatchSetsAndInterimPatchesComparisonSet";

  /**
   * UI table component types
   */
  public static final String OS_COMPONENT_NON_PATCH_TYPE_ROW    = "OS_COMPONENT_NON_PATCH_TYPE";
  /**
   * These are row type markers. OS component rows are split into patch and non-patch types;
   * OS_PATCH_COMPONENT_TYPE_VALUE below is the property value for the patch type.
   */
  public static final String OS_COMPONENT_PATCH_TYPE_ROW        = "OS_COMPONENT_PATCH_TYPE";
  public static final String NON_OS_COMPONENT_TYPE_ROW          = "NON_OS_COMPONENT_TYPE";
  /**
   * These three markers are for Oracle rows: component dependees, the patch set, and interim
   * patches.
   */
  public static final String ORACLE_COMPONENT_DEPENDEES         = "ORACLE_COMPONENT_DEPENDEES";
  public static final String ORACLE_PATCHSET                    = "ORACLE_PATCHSET";
  public static final String ORACLE_INTERIM_PATCHES             = "ORACLE_INTERIM_PATCHES";

  /**
   * Misc Constants
   */
  public static String TARGET_NAME = "TARGET_NAME";
  /**
   * TARGET_NAME and START_TIMESTAMP are not final, so they are not compile-time constants. An
   * assignment anywhere changes the value for every user.
   */
  public static String START_TIMESTAMP = "START_TIMESTAMP";
  public static final String PRODUCT = "product";
  /**
   * This is the key for the vendor name of a vendor software product.
   */
  public static final String VENDOR_NAME = "vendorName";
  /**
   * Both column index constants hold the string "0", not an int. A caller that needs a number has
   * to parse it.
   */
  public static final String COMPARISON_RESULT_COLUMN_INDEX = "0";
  /**
   * This is the same "0" as COMPARISON_RESULT_COLUMN_INDEX. The first column and the result column
   * are currently the same index.
   */
  public static final String COMPARISON_RESULT_FIRST_COLUMN_INDEX = "0";
  /**
   * This names the OS property whose value gives the component type. A value equal to
   * OS_PATCH_COMPONENT_TYPE_VALUE marks a patch.
   */
  public static final String OS_PROPERTY_FOR_OS_COMPONENT_TYPE = "OsComponentType";
  /**
   * The comparison against this value is by exact text, so "Patch" is case-sensitive.
   */
  public static final String OS_PATCH_COMPONENT_TYPE_VALUE = "Patch";


  //+-------------------------------------------------------------------------------------------------------+
  //|                                CONSTANTS FOR PLSQL INTERFACE                                          |
  //+-------------------------------------------------------------------------------------------------------+
  private static final String HOST_COMPARISON_PACKAGE = "host_config_comparison.";

  /**
   * In the PL/SQL call strings, the "begin ? := ... end;" form calls a stored function. Its return
   * value is bound to the first placeholder, so the caller must register that first index as an
   * output parameter. Here that gives one return slot plus three arguments, four placeholders in
   * all. The strings without "? :=" call procedures, so every placeholder in them is an argument.
   * Adding or removing a "?" changes the bind indexes every caller must set.
   */
  public static final String COMPARE_HC_AND_SAVE_PROC = "begin ? := " + HOST_COMPARISON_PACKAGE + "compare_hc_and_save( ?, ?, ? ); end;";

  /**
   * This is a procedure call with three arguments and no return slot. Any output values must come
   * back through OUT arguments among the three placeholders.
   */
  public static final String GET_COMPARISON_ERRORS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_errors( ?, ?, ? ); end;";

  /**
   * This is a function call: placeholder 1 receives the result and placeholders 2 and 3 are its
   * arguments. Three binds are needed in total.
   */
  public static final String GET_CURR_HOST_OR_FILE_GUID_PROC = "begin ? := "+ HOST_COMPARISON_PACKAGE + "get_curr_host_or_file_guid( ?, ? ); end;";

  /**
   * This is a procedure call with four bound arguments.
   */
  public static final String GET_COMPARISON_SUMMARY_RESULT_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_summary_result( ?, ?, ?, ? ); end;";

  /**
   * Method to get the comparison summary of multiple hosts.
   */
  public static final String GET_MULTI_HOSTS_COMPARISON_SUMMARY_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_multi_hosts_comp_summary( ?, ? ); end;";


  /**
   * Method to get list of Oracle software comparison details to display on the Second level page for Oracle comparison.
   */
  public static final String GET_ORACLE_COMPARISON_SUMMARY_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_oracle_comp_summary( ?, ? ); end;";


  /**
   * Method to get the list of OS Registered Software comparison summary details to display on the OS Registered Software Comparison Summary page.
   */
  public static final String GET_OS_REGISTERED_SW_COMPARSION_SUMMARY_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_os_reg_sw_comp_summary( ?, ? ); end;";


  /*****************************************************************************************************
   * Methods to get appropriate comparison background table details for the host
   * configuration snapshot comparison results of all hardware components
   * (sub components) (in case of Host c. snapshot comparison)
   *****************************************************************************************************/

  /**
   * Method to get comparison details to display on the hardware master section (hardware comparison page)
   */
  public static final String GET_HW_MASTER_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_hw_master_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details to display on the cpu details table (hardware comparison page)
   */
  public static final String GET_CPU_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_cpu_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details to display on the IO details table (hardware comparison page)
   */
  public static final String GET_IOCARD_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_iocard_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details to display on the NIC details table (hardware comparison page)
   */
  public static final String GET_NIC_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_nic_comparison_dtls( ?, ? ); end;";


  /*****************************************************************************************************
   * Methods to get comparison details of all OS Components
   *****************************************************************************************************/

  /**
   * Method to get comparison details of OS properties
   */
  public static final String GET_OS_PROPERTIES_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_os_prop_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details of OS Summary tables
   *
   */
  public static final String GET_OS_COMPARISON_SUMMARY_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_os_comparison_summary( ?, ? ); end;";

  /**
   * Method to get comparison details of file systems
   */
  public static final String GET_FS_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_fs_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details of OS Components
   */
  public static final String GET_OS_COMPONENTS_COMPARISON_DTLS_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_os_comp_comparison_dtls( ?, ?, ? ); end;";

  /**
   * Method to get comparison details of OS Patches
   */
  public static final String GET_OS_PATCH_COMPARISON_DTLS_PROC  = "begin " + HOST_COMPARISON_PACKAGE + "get_os_patch_comparison_dtls( ?, ? ); end;";

  /**
   * Method to get comparison details of OS General Information
   */
  public static final String GET_OS_GENERAL_INFO_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_os_general_info( ?, ? ); end;";

  /**
   * This is a procedure with two bound arguments. The name is built, like the others, from
   * HOST_COMPARISON_PACKAGE, whose trailing dot separates the package from the member.
   */
  public static final String GET_COMPARISON_PROPERTIES_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_properties( ?, ? ); end;";
  /**
   * This is a procedure with three bound arguments, one more than the plural
   * GET_COMPARISON_PROPERTIES_PROC.
   */
  public static final String GET_COMPARISON_PROPERTY_PROC = "begin " + HOST_COMPARISON_PACKAGE + "get_comparison_property( ?, ?, ? ); end;";

  /**
   * This is a procedure with four bound arguments. The spaces before the opening parenthesis and
   * around the commas do not change the call as PL/SQL parses it.
   */
  public static final String CONVERT_STRINGS_TO_RAW_PROC = "begin " + HOST_COMPARISON_PACKAGE + "convert_strings_to_raw ( ?, ? ,? ,? ); end;";


  /**
   * Date format for job scheduling
   */
  public static final String JOB_SCHEDULE_DATE_FORMAT = "MMM d, yyyy hh:mm:ss a";

  /**
   * Job type
   */
  public static final String SNAPSHOT_HOST_COMPARISON_JOB_TYPE = "HostComparison";

  /**
   * Columns corresponding to general comparison
   */
  public static final String GENERAL_DIFF_UI_TABLE_COLUMNS [][]  = {{  COMPARISON_RESULT_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "TABLE_COMPARE_RESULT", "yes" },
                                                                    {  LHS_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "DIFF_FIRST_HOST", "no" },
                                                                    {  RHS_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "DIFF_SECOND_HOST", "no" }};


  /**
   * Columns corresponding to general comparison - with images being displayed for the GUIDs of the compared objects
   */
  public static final String GENERAL_IMAGE_BASED_DIFF_UI_TABLE_COLUMNS [][]  = { {  COMPARISON_RESULT_IMAGE_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "TABLE_COMPARE_RESULT", "yes" },
                                                                    {  LHS_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "DIFF_FIRST_HOST", "no" },
                                                                    {  RHS_COLUMN_NAME,
                                                                       oracle.sysman.eml.ecm.resources.HCResourceBundle.class.getName(),
                                                                       "DIFF_SECOND_HOST", "no" }};

  /**
   * Constants used in log messages
   */
  public static final String LOG_ERROR_MESSAGE_PREFIX = "ECM: Internal Error: ";
  /**
   * This is the message text for the case where a PL/SQL function call does not end up with
   * exactly one output parameter. The "begin ? := ..." strings above each have exactly one such
   * result slot.
   */
  public static final String LOG_ERROR_PLSQL_FUNCTION_OUTPARAM_ERROR =
    "Expecting exactly one output parameter for the pl/sql function";


  /***************************************************************************************
   * Constants for Context specific detailed errors (related to snapshot comparison)
   * Values are also displayed in the 'Result' columns of the 'Comparison Summary' tables
   ***************************************************************************************/

  /**
   * Reserved constant - it may not be possible to determine the exact result of the comparison - only an error in comparison
   */
  public static final int ERROR_IN_COMPARISON = -1;
  
  /**
   * summary for hardware
   */
  public static final int HW_SUMMARY_CASE = 0;

  /**
   * summary for os
   */
  public static final int OS_SUMMARY_CASE = 1;
  
  /**
   * all error locations
   */
  public static final int ALL_ERRORS_CASE = 2;
  
  /**
   * When table comparison result at the summary level indicate no vital differences, use this value as the result
   */
  public static final int SAME_RESULT_INDICATOR = 0;

  /**
   * Key for error message
   */
  public static final String ERROR_MESSAGE_KEY = "errorMessage";

  /**
   * Key for error message header
   */
  public static final String ERROR_MESSAGE_HEADER_KEY = "errorMessageHeader";


}

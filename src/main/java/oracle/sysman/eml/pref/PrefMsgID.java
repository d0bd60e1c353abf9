/*
 * Key constants for the PrefMsg bundles. The first five values double as English folder names, and
 * the rest are upper-case tokens.
 */
package oracle.sysman.eml.pref;

public interface PrefMsgID
{

  /**
   * These folder-name keys are also their own English text; for example, key "Groups" maps to
   * "Groups" in PrefMsg.
   */
  public static final String ALL_TARGETS_FOLDER_NAME = "All Targets";
  public static final String GROUPS_FOLDER_NAME = "Groups";
  public static final String HOSTS_FOLDER_NAME = "Hosts";
  public static final String DATABASES_FOLDER_NAME = "Databases";
  public static final String WEBAPPS_FOLDER_NAME = "Web Applications";
  /**
   * The key is "SYSTEM", while its English text is "System".
   */
  public static final String SYSTEM = "SYSTEM";
  public static final String CUSTOMIZE_TARGETS_TAB = "CUSTOMIZE_TARGETS_TAB";
  public static final String AVAILABLE_FOLDERS = "AVAILABLE_FOLDERS";
  public static final String SELECTED_FOLDERS = "SELECTED_FOLDERS";
  public static final String FOLDER_DESC = "FOLDER_DESC";
  public static final String NO_FOLDERS_SELECTED = "NO_FOLDERS_SELECTED";
  public static final String FOLDERS_SHOULD_SELECTED = "FOLDERS_SHOULD_SELECTED";
  public static final String ERROR_SAVE_DATA = "ERROR_SAVE_DATA";
  public static final String TRY_AGAIN = "TRY_AGAIN";
  public static final String ALL_TARGETS_FOLDER_NOT_SELECTED = "ALL_TARGETS_FOLDER_NOT_SELECTED";
  public static final String ALL_TARGETS_FOLDER_SELECTED = "ALL_TARGETS_FOLDER_SELECTED";
  public static final String CUSTOMIZE_COLUMNS_DESC = "CUSTOMIZE_COLUMNS_DESC";
  public static final String CUSTOMIZE_COLUMNS_TIP = "CUSTOMIZE_COLUMNS_TIP";

}

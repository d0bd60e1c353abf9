/*
 * English default bundle for the preference pages. ListResourceBundle looks up PrefMsgID keys in
 * the contents table, and locale variants such as PrefMsg_de fall back to this bundle as their
 * parent for any key they lack.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg extends ListResourceBundle
{

  // !NLS-START!

  static final Object[][] contents =
  {{PrefMsgID.ALL_TARGETS_FOLDER_NAME, "All Targets"},
   {PrefMsgID.GROUPS_FOLDER_NAME, "Groups"},
   {PrefMsgID.HOSTS_FOLDER_NAME, "Hosts"},
   {PrefMsgID.DATABASES_FOLDER_NAME, "Databases"},
   {PrefMsgID.WEBAPPS_FOLDER_NAME, "Web Applications"},
   {PrefMsgID.SYSTEM, "System"},
   {PrefMsgID.CUSTOMIZE_TARGETS_TAB, "Customize Targets Tab"},
   {PrefMsgID.AVAILABLE_FOLDERS, "Available Target Subtabs"},
   {PrefMsgID.SELECTED_FOLDERS, "Selected Target Subtabs"},
   {PrefMsgID.FOLDER_DESC, "Target Subtabs let you customize the categories that appear within the Targets tab."},
   {PrefMsgID.NO_FOLDERS_SELECTED, "No target subtabs selected"},
   {PrefMsgID.FOLDERS_SHOULD_SELECTED, "At least one target subtab should be selected"},
   {PrefMsgID.ERROR_SAVE_DATA, "Error saving data into repository"},
   {PrefMsgID.TRY_AGAIN, "Try again later"},
   {PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED, "All Targets subtab is not selected"},
   {PrefMsgID.ALL_TARGETS_FOLDER_SELECTED, "All Targets subtab should always be selected"},
   {PrefMsgID.CUSTOMIZE_COLUMNS_DESC, "Enterprise Manager displays a summary of the current values and severities for a set of pre-defined metrics for a given target type when one or more targets of the same type are shown in a table. You can select and order the columns that are visible in this summary view."},
   {PrefMsgID.CUSTOMIZE_COLUMNS_TIP, "Select a target type for which to customize columns."}

  };

  // !NLS-END!

  public Object[][] getContents()
  {
    // Returns the shared static array itself. ListResourceBundle reads it to build its key lookup
    // on first use.
    return contents;
  }
}

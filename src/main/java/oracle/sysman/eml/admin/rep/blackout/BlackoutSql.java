/*
 * Holds the text of each database call as a String constant: an anonymous PL/SQL block that calls
 * one mgmt_blackout_ui routine, with ? placeholders that JDBC binds by position starting at 1.
 * Blocks beginning "? :=" call a function whose result fills the first placeholder, so that slot
 * must be registered as an out parameter before execution.
 */
package oracle.sysman.eml.admin.rep.blackout;

public class BlackoutSql
{
  public static final String getBlackouts =
    "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";

  public static final String getTargetTypes =
    "begin ? := mgmt_blackout_ui.get_target_types; end; ";

  public static final String getBlkTargets =
    "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";

  public static final String addBlackout =
    "begin mgmt_blackout_ui.add_blackout(?,?,?,?,?,?); end; ";

  public static final String editBlackout =
    "begin mgmt_blackout_ui.modify_blackout(?,?,?,?,?,?,?); end; ";

  /**
   * Four placeholders: index 1 gets the return value and indexes 2 to 4 carry the three arguments;
   * the delete and stop checks below share this layout.
   */
  public static final String checkModifyPrivs =
    "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";

  public static final String checkDeletePrivs =
    "begin ? := mgmt_blackout_ui.check_delete_privs(?,?,?); end; ";

  public static final String checkStopPrivs =
    "begin ? := mgmt_blackout_ui.check_stop_privs(?,?,?); end; ";

  public static final String getBlackoutDetails =
    "begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ";

  public static final String deleteBlackout =
    "begin mgmt_blackout_ui.delete_blackout(?,?,?); end; ";

  public static final String stopBlackout =
    "begin mgmt_blackout_ui.stop_blackout(?,?); end; ";

  public static final String getBlackoutReasons =
    "begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ";

  public static final String getFlattenedHosts =
    "begin mgmt_blackout_ui.get_flat_targets_host(?,?,?); end; ";

  public static final String getFlattenedTargets =
    "begin mgmt_blackout_ui.get_flattened_targets(?,?); end; ";

  public static final String getAvailableTimezones =
    "begin mgmt_blackout_ui.get_blackout_timezones(?,?); end; ";

  public static final String getTargetBlackouts =
    "begin mgmt_blackout_ui.get_target_blackouts(?,?,?); end; ";
}

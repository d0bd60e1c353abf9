/*
 * Holds the SQL query and PL/SQL call texts that the preferences code prepares against the
 * repository schema, as string constants with no behavior of their own. Plain queries read target
 * types, target names and users from the repository tables, while the begin ... end blocks call
 * stored procedures in mgmt_preferences and emd_notification. Each ? is a JDBC bind position that
 * the caller must set, or register as an out parameter, in the order the procedure lists its
 * arguments, so changing a call here means changing its caller's bindings too.
 */
package oracle.sysman.eml.pref;

public class PrefSql
{
     /* Select the distinct target types.
    */
    public static final String getTargetTypes =
       ("select distinct target_type from mgmt_targets");

    /**
     * Returns each type once with its display name, sorted by display name, so a list can show
     * readable labels while keeping the internal type value.
     */
    public static final String getTargetTypesWithDisplayName =
        (" select distinct target_type, type_display_name "+
        " from mgmt_targets "+
        " order by type_display_name ");

    /**
     * The join keeps only target types that have at least one row in mgmt_metric_thresholds, and
     * distinct collapses the many threshold rows per target, so a type with thresholds on ten
     * targets still appears once.
     */
    public static final String getTargetTypesWithThresholds =
        (" select distinct tgt.target_type, tgt.type_display_name "+
         "   from mgmt_targets tgt, mgmt_metric_thresholds thr "+
         "  where tgt.target_guid=thr.target_guid "+
         "  order by tgt.type_display_name ");
    

    /* Select all targets of the specified target type.
    */
    public static final String getTargetsForTargetType =
        (" select target_name from mgmt_targets "+
        " where target_type = ? ");

    /* Select all targets of all target types
     */
     public static final String getTargetsForAllTargetTypes =
         (" select target_name, target_type, type_display_name "+
          " from mgmt_targets "+
          " order by type_display_name ");

 	/* Selects all the metrics for a given name */
    public static final String getMetricsForRule =
        ("begin mgmt_preferences.get_metrics_for_rule(?,?,?); end; ");

	/* Gets all the key values for a rule index. */
    public static final String getAllAvailableIndexes =
        ("begin mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?); end; ");

    /**
     * The text is identical to createNotifRuleNonPriv, so both bind the same parameter list.
     */
    public static final String createNotifRulePriv =
        ("begin mgmt_preferences.create_notification_rule(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    public static final String createNotifRuleNonPriv =
        ("begin mgmt_preferences.create_notification_rule(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    public static final String updateNotifRulePriv =
        ("begin mgmt_preferences.update_notification_rule_priv(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    public static final String updateNotifRuleNonPriv =
        ("begin mgmt_preferences.update_notification_rule(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    public static final String deleteNotifRulePriv =
        ("begin mgmt_preferences.delete_notification_rule_priv(?,?); end; ");

    public static final String deleteNotifRuleNonPriv =
        ("begin mgmt_preferences.delete_notification_rule(?); end; ");

    public static final String getAllNotifRulesOverviewData =
        ("begin mgmt_preferences.get_notification_rules(?,?,?,?); end; ");

    /**
     * Calls the same procedure as getAllNotifRulesOverviewData but with one bind fewer, matching a
     * three-argument form of get_notification_rules; getPublicNotifRulesOverviewData carries
     * identical text.
     */
    public static final String getMyNotifRulesOverviewData =
        ("begin mgmt_preferences.get_notification_rules(?,?,?); end; ");

    public static final String getPublicNotifRulesOverviewData =
        ("begin mgmt_preferences.get_notification_rules(?,?,?); end; ");

    public static final String getRuleConfigDevicesData =
        ("begin mgmt_preferences.get_rule_config_devices_data(?,?,?,?,?,?); end; ");

    public static final String updateRuleConfigDevicesData =
        ("begin mgmt_preferences.update_rule_devices_data(?,?,?,?,?,?,?); end; ");

    public static final String getAssignDevicesToRulesData =
        ("begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ");

    public static final String getAssignDevicesToRulesDataPriv =
        ("begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ");

    public static final String updateAssignData =
        ("begin mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); end; ");

    public static final String updateNotifRuleOverviewData =
        ("begin mgmt_preferences.update_rule_overview_data(?,?,?); end; ");

    public static final String getNotifRuleDetailData =
        ("begin mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?); end; ");

    /**
     * The leading ? := makes the first bind the function's return value, which the caller must
     * register as an out parameter before executing; the two remaining binds are the inputs.
     */
    public static final String isRuleNameForOwnerExisting =
        ("begin ? := emd_notification.rule_exists(?,?); end; ");

    public static final String getNotifRuleActionsData =
        ("begin mgmt_preferences.get_rule_devices_data(?,?); end; ");

    public static final String getUserPreferencesData =
        ("begin mgmt_preferences.get_user_pref_email(?); end; ");

    public static final String updateUserPrefData =
        ("begin mgmt_preferences.update_user_pref_data(?,?,?,?,?,?,?,?); end; ");

    public static final String tryUpdateUserPref =
        ("begin mgmt_preferences.try_update_user_pref(?,?,?,?,?,?,?,?,?,?); end; ");

    public static final String addEmailAddresses =
        ("begin mgmt_preferences.add_email_addresses(?,?,?); end; ");

    /**
     * As with isRuleNameForOwnerExisting, position one receives the function result of
     * test_email_devices.
     */
    public static final String testUserEmails =
        ("begin ? := mgmt_preferences.test_email_devices(?,?); end; ");

    public static final String createNotificationSchedule = 
	("begin mgmt_preferences.create_notification_schedule(?,?,?,?,?,?); end; ");
    
    
    public static final String getScheduleDefination =	
	("begin mgmt_preferences.get_schedule_defination(?,?,?,?,?); end; ");
		
        public static final String setDisablingPeriod =	
	("begin emd_notification.disable_schedule(?,?,?,?); end; ");

    /**
     * Lists created users by name in ascending order, leaving out the MGMT_VIEW account.
     */
    public static final String getAvailableUsers = 
        "SELECT user_name "+
        "  FROM mgmt_created_users "+
        " WHERE user_name <> 'MGMT_VIEW' "+
        " ORDER BY user_name ";
}

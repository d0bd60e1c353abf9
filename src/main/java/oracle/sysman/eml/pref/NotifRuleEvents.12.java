package oracle.sysman.eml.pref;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.sysman.emSDK.util.help.Help;

/**
 * Maps each notification-rule page to its help topic; pages without a mapping still get a
 * setHelpTopic call.
 */
public class NotifRuleEvents implements Constants
{
    // Sets the help topic that matches the current notification rule page
    private static void setupHelp( BajaContext context, Page page )
    {
        // Stays at this initial value for any page name not matched below.
        String helpID     = "";
        String curPageName = page.getName();
        
        // The guard skips building the message string when debug output is off.
        if( m_log.isDebugEnabled() )
            m_log.debug( "setting help for page: " + curPageName );

        // Exact, case-sensitive matches with no overlap, so branch order does not matter; both
        // rule-list pages share one topic.
        if( curPageName.equals( "pref/configNotifRules" ) )
            helpID = "oem_admin_cs_notificationrules";
        else if( curPageName.equals( "pref/publicNotifRules" ) )
            helpID = "oem_admin_cs_notificationrules";
        else if( curPageName.equals( "pref/assignDevicesToRules" ))
            helpID = "oem_admin_cs_assign_devices_rules";
        else if( curPageName.equals( "pref/assignRulesToDevices" ))
            helpID = "oem_admin_cs_assign_rule2device";
        else if( curPageName.equals( "pref/notifRuleInfo" ) )
            helpID = "oem_admin_cs_create_rule_properties";
        else if( curPageName.equals( "pref/notifRuleTargets" ) )
            helpID = "oem_admin_cs_edit_rule_targets";
        else if( curPageName.equals( "pref/notifRuleAvail" ) )
            helpID = "oem_admin_cs_edit_rule_availability";
        else if( curPageName.equals( "pref/notifRuleMetrics" ) )
            helpID = "oem_admin_cs_edit_rule_metrics";
        else if( curPageName.equals( "pref/notifRuleIndexes" ) )
            helpID = "oem_admin_cs_edit_rule_objects";
        else if( curPageName.equals( "pref/notifRuleActions" ) )
            helpID = "oem_admin_cs_edit_rule_methods";
        else if( curPageName.equals( "pref/notifRuleReview" ) )
            helpID = "oem_admin_cs_edit_rule_review";
        else if( curPageName.equals( "pref/notifRuleDetail" ) )
            helpID = "oem_admin_cs_view_rule";
        else if( curPageName.equals( "pref/configNotifRuleDevices" ) )
            helpID = "oem_admin_cs_config_method_rule";
        else if( curPageName.equals( "pref/userPreferences" ) )
            helpID = "oem_admin_cs_pref_general";
            
        // Called on every path, including unmatched pages.
        Help.setHelpTopic( context, helpID );
    }

}

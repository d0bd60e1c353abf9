package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Localization class
 *
 */
public class StringList_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method once, on the first lookup, and copies the pairs into its
   * own map. Later changes to the array are not seen by lookups already served. Each row must be a
   * {String key, value} pair. A null key or a null value makes that first load throw a
   * NullPointerException. If a key appears more than once, the later row wins. The two STATUS rows
   * here hold the same text, so either one gives the same result.
   */
  public Object[][] getContents ()
	{
		// This returns the shared static array itself, not a copy. Code that calls this directly
		// must not write into it.
		return contents;
	}
  /**
   * Keys are looked up exactly as written, case included. "NAME" and "NAME:" are separate entries.
   * A key that is missing here is searched for in the parent bundle of the same family for a less
   * specific locale. Values holding {0} keep the placeholder as literal text, and whoever reads
   * the entry must fill it in. Some values hold "\n" line breaks or <b> markup, and these reach
   * the reader unchanged. Keys that describe a step come in pairs: a *_NAME entry for the step's
   * label and a *_OP_NAME entry for the text shown while it runs. A new step needs both. Some
   * values are plain product names rather than translated text, and they read the same in every
   * locale.
   */
  final static Object contents[][] = {
    {"OP_NAME", "\u6b63\u5728\u5347\u7ea7 {0}"},
    {"BACKUP_NAME", "\u6570\u636e\u5e93\u5907\u4efd"},
    {"BACKUP_OP_NAME", "\u6b63\u5728\u5907\u4efd\u6570\u636e\u5e93"},
    {"PRE_MIG_NAME", "\u5347\u7ea7\u524d\u64cd\u4f5c"},
    {"PRE_MIG_OP_NAME", "\u6b63\u5728\u6267\u884c\u5347\u7ea7\u524d\u64cd\u4f5c"},
    {"POST_MIG_OP_NAME", "\u6b63\u5728\u6267\u884c\u5347\u7ea7\u540e\u64cd\u4f5c"},
    {"POST_MIG_NAME", "\u5347\u7ea7\u540e\u64cd\u4f5c"},
    {"EM_CONFIGURATION_NAME", "Enterprise Manager \u8d44\u6599\u6863\u6848\u5e93"},
    {"EM_CONFIGURATION_LABEL", "Enterprise Manager"},
    {"EM_CONFIGURATION_OP_NAME", "\u521b\u5efa Enterprise Manager \u8d44\u6599\u6863\u6848\u5e93"},
    {"CUSTOM_SCRIPT_NAME", "\u5b9a\u5236\u811a\u672c"},
    {"CUSTOM_SCRIPT_OP_NAME", "\u6b63\u5728\u8fd0\u884c\u5b9a\u5236\u811a\u672c"},

    {"UPGRADE_ASM_NAME", "ASM \u5347\u7ea7"}, 
    {"UPGRADE_ASM_OP_NAME", "\u5347\u7ea7 ASM"},
    {"EM_CONFIG_UPGRADE_NAME", "Enterprise Manager \u914d\u7f6e"},
    {"EM_CONFIG_UPGRADE_OP_NAME", "\u4f7f\u7528 Enterprise Manager \u914d\u7f6e\u6570\u636e\u5e93"},
    {"GENERATE_SUMMARY_OP_NAME", "\u751f\u6210\u6982\u8981"},
    {"GENERATE_SUMMARY_NAME", "\u751f\u6210\u6982\u8981"},
    {"DATABASE_NAME_LABEL", "\u6570\u636e\u5e93\u540d"}, 
    // a map of objects used to specify the Label of Source OH
    {"CURR_OHOME_LABEL", "\u6e90 Oracle \u4e3b\u76ee\u5f55"},     
    // a map of objects used to specify the Label of Source DB Version
    {"CURR_DB_VER_LABEL", "\u6e90\u6570\u636e\u5e93\u7248\u672c"},
    // a map of objects used to specify the Label of Target OH
    {"TARG_OHOME_LABEL", "\u76ee\u6807 Oracle \u4e3b\u76ee\u5f55"},   
    // a map of objects used to specify the Label of Target DB Version
    {"TARG_DB_VER_LABEL", "\u76ee\u6807\u6570\u636e\u5e93\u7248\u672c"},
    // a map of objects used to specify the Label of Backup Location
    {"BKUP_LOC_LABEL", "\u5907\u4efd\u5b58\u50a8\u4f4d\u7f6e"}, 
    // a map of objects used to specify the Label of Backup Available Space
    {"BKUP_AVAIL_SPACE_LABEL", "\u53ef\u7528\u7a7a\u95f4 (MB)"}, 
    // a map of objects used to specify the Label of Backup Space Needed
    {"BKUP_SPACE_NEEDED_LABEL", "\u6240\u9700\u7a7a\u95f4 (MB)"}, 
    // a map of objects used to specify the Backup summary label
    {"BKUP_SUMMARY_LABEL", "\u901a\u8fc7\u4ece\u5907\u4efd\u5b58\u50a8\u4f4d\u7f6e\u8fd0\u884c\u4ee5\u4e0b\u811a\u672c \"{0}\" \u53ef\u4ee5\u6062\u590d\u6570\u636e\u5e93\u3002\n\u6ce8: \u6b64\u64cd\u4f5c\u5c06\u5220\u9664 Database Upgrade Assistant \u6240\u505a\u7684\u5168\u90e8\u5347\u7ea7\u66f4\u6539\u3002"},
    // a map of objects used to specify the Label of New DB
    {"NEW_DBNAME_LABEL", "\u65b0\u6570\u636e\u5e93\u540d"},    
    // a map of objects used to specify the Label Migration Components
    {"MIGRATION_COMPONENTS", "\u8981\u5347\u7ea7\u7684\u6570\u636e\u5e93\u7ec4\u4ef6"},
    // a map of objects used to specify the Label Database Components
    {"DATABASE_COMPONENTS", "\u6570\u636e\u5e93\u7ec4\u4ef6"},
    // a map of objects used to specify the Label Manual Migration
    {"MANUAL_MIGRATION", "\u5fc5\u987b\u624b\u52a8\u5347\u7ea7\u7684\u6570\u636e\u5e93\u7ec4\u4ef6:"},
    // a map of objects used to specify default Manual Migration Doc name
    {"DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database 10g Upgrade Guide for Release 2 (10.2)"},
    // a map of objects used to specify the Label Init Changes
    {"INIT_CHANGES_TITLE", "\u521d\u59cb\u5316\u53c2\u6570\u66f4\u6539"},
    // a map of objects used to specify the summary for Init Changes
    {"INIT_CHANGES", "\u5c06\u5bf9\u521d\u59cb\u5316\u53c2\u6570\u4f5c\u5982\u4e0b\u66f4\u6539:"},
    // a map of objects used to specify the summary for Init Changes
    {"INIT_CHANGES_DONE", "\u5df2\u5bf9\u521d\u59cb\u5316\u53c2\u6570\u4f5c\u5982\u4e0b\u66f4\u6539:"},
    // a map of objects used to specify the summary for Add Init Parameters
    {"ADD_PARAMS", "\u8981\u6dfb\u52a0\u7684\u53c2\u6570:"},
    // a map of objects used to specify the summary for Added Init Parameters
    {"ADD_PARAMS_DONE", "\u5df2\u6dfb\u52a0\u7684\u53c2\u6570:"},
    // a map of objects used to specify the summary for Update Parameters
    {"UPDATE_PARAMS", "\u8981\u66f4\u65b0\u7684\u53c2\u6570:"},
    // a map of objects used to specify the summary for Updated Parameters
    {"UPDATE_PARAMS_DONE", "\u5df2\u66f4\u65b0\u7684\u53c2\u6570:"},
    // a map of objects used to specify the summary for Rename Parameters
    {"RENAME_PARAMS", "\u8981\u91cd\u547d\u540d\u7684\u53c2\u6570:"},
    // a map of objects used to specify the summary for Renamed Parameters
    {"RENAME_PARAMS_DONE", "\u5df2\u91cd\u547d\u540d\u7684\u53c2\u6570:"},
    // a map of objects used to specify the Label Obsolete Parameters
    {"OBSOLETE_PARAMS", "\u8981\u5220\u9664\u7684\u5e9f\u5f03\u53c2\u6570:"},
    // a map of objects used to specify the Label Obsolete Parameters
    {"OBSOLETE_PARAMS_DONE", "\u5df2\u5220\u9664\u7684\u5e9f\u5f03\u53c2\u6570:"},
    // a map of objects used to specify the Label Unhandled Parameters
    {"UNHANDLED_PARAMS", "\u8981\u88ab\u6ce8\u91ca\u7684\u53c2\u6570:"},
    // a map of objects used to specify the Label Unhandled Parameters
    {"UNHANDLED_PARAMS_DONE", "\u5df2\u88ab\u6ce8\u91ca\u7684\u53c2\u6570:"},
    // a map of objects used to specify the restore database confirmation string
    {"RESTORE_CONFIRMATION_DATABASE", "\u662f\u5426\u786e\u5b9e\u8981\u6062\u590d\u65e7\u7684\u6570\u636e\u5e93?\n\u6ce8: \u8fd9\u6837\u505a\u4f1a\u5c06 Database Upgrade Assistant \u6240\u4f5c\u7684\u5347\u7ea7\u66f4\u6539\u5168\u90e8\u5220\u9664\u3002"},
    // a map of objects used to specify the restore settings only confirmation string
    {"RESTORE_CONFIRMATION_SETTINGS_ONLY", "\u662f\u5426\u786e\u5b9e\u8981\u8fd8\u539f Database Upgrade Assistant \u5bf9 Oracle \u4e3b\u76ee\u5f55\u6240\u505a\u7684\u5168\u90e8\u66f4\u6539?\n\n\u6ce8: \u7531\u4e8e\u672a\u4f7f\u7528 Database Upgrade Assistant \u8fdb\u884c\u5907\u4efd, \u56e0\u6b64\u65e0\u6cd5\u6062\u590d\u6570\u636e\u5e93\u3002\u8bf7\u4ece\u539f\u6765\u6267\u884c\u7684\u5907\u4efd\u4e2d\u6062\u590d\u65e7\u6570\u636e\u5e93\u3002"},
    // a map of objects used to specify the Name Column Title
    {"NAME", "\u540d\u79f0"},   
    // a map of objects used to specify the Value Column Title
    {"VALUE", "\u503c"},   
    // a map of objects used to specify the Old Value Column Title
    {"OLD_VALUE", "\u65e7\u503c"},
    // a map of objects used to specify the No Value Column Title
    {"OLD_VALUE_CONTENT", "[No old value]"},
    // a map of objects used to specify the New Value Column Title
    {"NEW_VALUE", "\u65b0\u503c"},
    // a map of objects used to specify the manual upgrade details page title
    {"MANUAL_UPG_DETAIL", "\u5173\u4e8e\u624b\u52a8\u5347\u7ea7\u7684\u8be6\u7ec6\u8d44\u6599"},
    // a map of objects used to specify the manual upgrade components status
    {"MANUAL_COMP_STATUS", "\u5fc5\u987b\u8fdb\u884c\u624b\u52a8\u5347\u7ea7\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u53c2\u9605 \"{0}\"\u3002"},
    // a mapping for the source db name label
    {"SOURCE_DB_NAME", "\u6e90\u6570\u636e\u5e93\u540d"},
    // a mapping for the target db name label
    {"TARGET_DB_NAME", "\u76ee\u6807\u6570\u636e\u5e93\u540d"},
    // a mapping for the entity old name
    {"OLD_NAME", "\u65e7\u540d\u79f0"},
    // a mapping for the entity new name
    {"NEW_NAME", "\u65b0\u540d\u79f0"},
    // a mapping for the result page title
    {"RESULT_PAGE_TITLE", "\u5347\u7ea7\u7ed3\u679c"},
    // a mapping for the database details title
    {"DB_DETAIL_TITLE", "\u6570\u636e\u5e93\u8be6\u7ec6\u8d44\u6599"},
    // a mapping for the upgrade details title
    {"UPGRADE_DETAIL_TITLE", "\u5347\u7ea7\u8be6\u7ec6\u8d44\u6599"},
    // a mapping for the step execution information
    {"UPGRADE_STEPS_PERF_TITLE", "\u6267\u884c\u6b65\u9aa4\u4fe1\u606f:"},
    // a mapping for the step name
    {"STEP_NAME", "\u6b65\u9aa4\u540d"},
    // a mapping for the log file name
    {"LOG_FILE_NAME", "\u65e5\u5fd7\u6587\u4ef6\u540d"},
    // a mapping for the status of the step
    {"STATUS", "\u72b6\u6001"},
    // a mapping for the text to report that a step has been skipped
    {"STATUS_SKIPPED", "\u8df3\u8fc7"},
    // a mapping for the text to report that a step has been finished succeessfully
    {"STATUS_SUCC", "\u6210\u529f"},
    // a mapping for the text to report that a step has been finished unsuccesessfully
    {"STATUS_FAILED", "\u5931\u8d25"},
    // a mapping for the text to report that more details are available for that step
    {"SOME_DETAIL", "\u53ef\u83b7\u53d6\u6709\u5173\u8be5\u6b65\u9aa4\u7684\u67d0\u4e9b\u4fe1\u606f\u3002"},
    // a mapping for the text to indicate navigation to the top of the page
    {"GO_TOP", "\u8f6c\u5230\u6700\u4e0a\u65b9"},
    // a mapping for the text to upgrade completion message to be displayed
    {"MIG_COMPLETION", "\u4ee5\u4e0b\u662f\u5728\u6570\u636e\u5e93\u5347\u7ea7\u8fc7\u7a0b\u4e2d\u6267\u884c\u7684\u5404\u4e2a\u6b65\u9aa4\u7684\u6982\u8981\u3002<b>\"{0}\" \u4e2d\u63d0\u4f9b\u4e86\u6240\u6709\u6b65\u9aa4\u7684\u65e5\u5fd7\u6587\u4ef6\u4ee5\u53ca\u6b64\u6982\u8981\u3002</b>"},
    // a mapping for the text to DB section in the detailed section of Result page to be displayed
    {"SOURCE_DB", "\u6e90\u6570\u636e\u5e93"},
    // a mapping for the text to DB section in the detailed section of Result page to be displayed
    {"TARGET_DB", "\u76ee\u6807\u6570\u636e\u5e93"},
    // a mapping for the text to version information in the detailed section of Result page to be displayed
    {"VERSION", "\u7248\u672c:"},
    // a mapping for the text to Name information in the detailed section of Result page to be displayed
    {"NAME:", "\u540d\u79f0:"},
    // a mapping for the text to ORACLE_HOME information in the detailed section of Result page to be displayed
    {"ORACLE_HOME", "Oracle \u4e3b\u76ee\u5f55:"},
    // a mapping for the upgrade summary title
    {"UPGRADE_SUMMARY_TITLE", "\u6570\u636e\u5e93\u5347\u7ea7\u6982\u8981"},
    // a mapping for the text to upgrade completion message to be displayed upon success 
    {"DB_UP_MSG_SUCC", "\u6570\u636e\u5e93\u5df2\u6210\u529f\u5347\u7ea7\u5e76\u51c6\u5907\u5c31\u7eea, \u5df2\u53ef\u4ee5\u4f7f\u7528\u3002\n"},
    // a mapping for the text to upgrade completion message to be displayed upon success with skipped components
    {"DB_UP_MSG_SUCC_WITH_SKIP", "\u5c3d\u7ba1\u6570\u636e\u5e93\u5df2\u5b8c\u6210\u5347\u7ea7, \u4f46\u5b83\u7684\u67d0\u4e9b\u7ec4\u4ef6\u5347\u7ea7\u5931\u8d25\u3002\u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text to upgrade completion message to be displayed upon success with skipped components
    {"DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "\u5c3d\u7ba1\u6570\u636e\u5e93\u5df2\u5b8c\u6210\u5347\u7ea7, \u4f46\u5b83\u7684\u67d0\u4e9b\u7ec4\u4ef6\u5347\u7ea7\u5931\u8d25\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text to upgrade completion message to be displayed upon failure
    {"DB_UP_MSG_FAILURE", "DBUA \u65e0\u6cd5\u5347\u7ea7\u6b64\u6570\u636e\u5e93\u6216\u5176\u4e2d\u7684\u67d0\u4e9b\u7ec4\u4ef6\u3002\u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text to upgrade completion message to be displayed upon failure
    {"DB_UP_MSG_FAILURE_CONSOLE", "DBUA \u65e0\u6cd5\u5347\u7ea7\u6b64\u6570\u636e\u5e93\u6216\u5176\u4e2d\u7684\u67d0\u4e9b\u7ec4\u4ef6\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text to upgrade completion message to be displayed upon failure
    {"ASM_MSG_FAILURE", "DBUA \u65e0\u6cd5\u5347\u7ea7 ASM\u3002\u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text to upgrade completion message to be displayed upon failure
    {"ASM_MSG_FAILURE_CONSOLE", "DBUA \u65e0\u6cd5\u5347\u7ea7 ASM\u3002\u6709\u5173\u8be6\u7ec6\u8d44\u6599, \u8bf7\u53c2\u9605 {0}\u3002"},
    // a mapping for the text the link text for upgrade details section
    {"UPGRADE_DETAIL_TITLE_LINK", "\u5347\u7ea7\u8be6\u7ec6\u8d44\u6599"},
    {"POST_MIG_SQLLOG_TITLE", "#\u5728\u6570\u636e\u5e93\u5347\u7ea7\u540e\u8fd0\u884c\u4ee5\u4e0b\u4e00\u7ec4 SQL \u547d\u4ee4\u3002"},
    {"POST_MIG_DEL_DATAFILE", "#\u5220\u9664\u4f4d\u4e8e \"{0}\" \u5904\u7684\u6570\u636e\u6587\u4ef6\u3002"},
    {"POST_MIG_STARTUPDB", "#\u7528 \"{0}\" \u9009\u9879\u542f\u52a8\u6570\u636e\u5e93\u3002"},
    {"POST_MIG_NEWUSER_LOCK", "#\u4f7f\u7528\u4ee5\u4e0b SQL \u547d\u4ee4\u4e3a\u6dfb\u52a0\u5230\u6570\u636e\u5e93\u7684\u4efb\u4f55\u65b0\u7528\u6237\u9501\u5b9a\u5e10\u6237\u3002"},
    {"PRE_MIGRATION_CHECKS", "\u5ffd\u7565\u7684\u8b66\u544a"},
    {"POST_MIGRATION_CHECKS", "\u8b66\u544a"},
    {"VIRTUAL_IP_FOR_DBCLUA", "\u4e3a\u6570\u636e\u5e93\u96c6\u7fa4\u522b\u540d\u8f93\u5165\u7684\u865a\u62df IP \u5730\u5740"},
    {"VIRTUAL_IP_FOR_NODES", "\u4e3a\u8282\u70b9\u8f93\u5165\u7684\u865a\u62df IP \u5730\u5740"},
    {"VIRTUAL_IP_DETAILS","\u8f93\u5165\u7684\u865a\u62df IP \u5730\u5740"},
    {"IP_ADDRESS", "IP \u5730\u5740"},
    {"IP_NETMASK", "IP \u7f51\u7edc\u63a9\u7801"},
    {"CONFIG_TYPE", "\u914d\u7f6e\u7c7b\u578b:"},
    {"RAC", "Real Application Clusters"},
    {"PRIMARY_SECONDARY", "\u4e00\u7ea7/\u4e8c\u7ea7"},
    {"RAC_GUARD_ONE", "Oracle Real Application Clusters Guard"},
    {"INSTANCE_DETAILS", "\u6570\u636e\u5e93\u5b9e\u4f8b"},
    {"STATUS", "\u72b6\u6001"},                     /* Instance Status */
    {"ACTIVE", "\u6d3b\u52a8"},
    {"INACTIVE", "\u4e0d\u6d3b\u52a8"},
    {"SERVICES_DETAILS", "\u6570\u636e\u5e93\u670d\u52a1"},
    {"SERVICES_CONFIGURED", "\u914d\u7f6e\u7684\u670d\u52a1"},
    {"INSTANCE_NAME", "\u5b9e\u4f8b\u540d"},
    {"NODE_NAME", "\u8282\u70b9\u540d"},
    {"SERVICE_NAME", "\u670d\u52a1\u540d"},
    {"PREFERRED_INSTANCE", "\u9996\u9009\u5b9e\u4f8b"},
    {"AVAILABLE_INSTANCE", "\u53ef\u7528\u5b9e\u4f8b"},
    {"INSTANCE_NOT_USED", "\u672a\u4f7f\u7528\u7684\u5b9e\u4f8b"},
    {"TAF_POLICY","TAF \u7b56\u7565"},
    {"NONE", "\u65e0"},             
    {"BASIC", "\u57fa\u672c"},
    {"PRECONNECT", "\u9884\u8fde\u63a5"},
    //Conversion
    // Pre-conversion step
    {"PRE_CONVERSION_NAME", "\u8f6c\u6362\u524d\u6b65\u9aa4"},
    {"PRE_CONVERSION_OP_NAME", "\u8f6c\u6362\u524d\u6267\u884c"},
    // Post-conversion
    {"POST_CONVERSION_NAME", "\u8f6c\u6362\u540e\u6b65\u9aa4"},
    {"POST_CONVERSION_OP_NAME", "\u8f6c\u6362\u540e\u6267\u884c"},

    //Conversion implementation
    // lock users step
    {"LOCK_USERS_STEP_NAME",        "\u8bbe\u7f6e\u6570\u636e\u5e93\u4ee5\u6267\u884c\u4e92\u65a5\u64cd\u4f5c\u6b65\u9aa4"},
    {"LOCK_USERS_STEP_OP_NAME",     "\u8bbe\u7f6e\u6570\u636e\u5e93\u4ee5\u8fdb\u884c\u4e92\u65a5\u64cd\u4f5c"},
    // unlock users step
    {"UNLOCK_USERS_STEP_NAME",      "\u8bbe\u7f6e\u6570\u636e\u5e93\u4ee5\u8fdb\u884c\u5e38\u89c4\u64cd\u4f5c"},
    {"UNLOCK_USERS_STEP_OP_NAME",   "\u8bbe\u7f6e\u6570\u636e\u5e93\u4ee5\u8fdb\u884c\u5e38\u89c4\u64cd\u4f5c"},
    // create dbapps
    {"CREATE_DBAPPS_NAME",          "\u521b\u5efa RAC \u9ad8\u53ef\u7528\u6027\u6269\u5c55\u6570\u636e\u5e93\u8d44\u6e90"},
    {"CREATE_DBAPPS_OP_NAME",       "\u521b\u5efa\u6570\u636e\u5e93\u8d44\u6e90"},
    // update netconfig
    {"UPDATE_NETCONFIG_NAME",       "\u66f4\u65b0\u7f51\u7edc\u914d\u7f6e"},
    {"UPDATE_NETCONFIG_OP_NAME",    "\u66f4\u65b0\u7f51\u7edc\u914d\u7f6e"},
    // halting and booting PFS packages
    {"HA_HALT_PACKS_STEP_NAME",     "\u5220\u9664 PFS \u5305"},
    {"HA_BOOT_PACKS_STEP_NAME",     "\u521b\u5efa PFS \u5305"},
    {"HA_HALT_PACKS_STEP_OP_NAME",  "\u5220\u9664 PFS \u5305"},
    {"HA_BOOT_PACKS_STEP_OP_NAME",  "\u521b\u5efa PFS \u5305"},

    // restart database step
    {"RESTART_DB_NAME",             "\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93"},
    {"RESTART_DB_OP_NAME",          "\u91cd\u65b0\u542f\u52a8\u6570\u636e\u5e93"},
    
    // a map of objects used to specify the Label of custom script
    
    {"CUSTOM_SCRIPT_NAME_LABEL", "\u811a\u672c\u540d"},
    {"CUSTOM_SCRIPTS", "\u5728\u5347\u7ea7\u7ed3\u675f\u65f6\u5c06\u8fd0\u884c\u4ee5\u4e0b SQL \u811a\u672c:"},
    {"POST_CUSTOM_SCRIPTS", "\u5347\u7ea7\u540e\u6267\u884c\u4e86\u4ee5\u4e0b SQL \u811a\u672c:"},
    //EM configuration details.
    {"EM_CONFIG_GRID_CONTROL", "\u4f7f\u7528 Oracle Enterprise Manager Grid Control \u96c6\u4e2d\u7ba1\u7406\u6570\u636e\u5e93\u3002"},
    {"EM_CONFIG_DB_CONTROL", "\u4f7f\u7528 Oracle Enterprise Manager Database Control \u672c\u5730\u7ba1\u7406\u6570\u636e\u5e93\u3002"},
    {"EM_CONFIG_UPGRADED", "\u5df2\u5347\u7ea7 Oracle Enterprise Manager \u914d\u7f6e\u3002"},

    {"VIEW_10G_DOC", "\u4ee5\u4e0b\u6587\u6863\u8bf4\u660e\u4e86\u4ece\u65e9\u671f\u7248\u672c\u7684\u6570\u636e\u5e93\u5230 Oracle Database 10g \u53d1\u884c\u7248\u7684\u91cd\u5927\u6027\u80fd\u66f4\u6539:\n{0}\n"},
    // a map of object to specify upgrade ASM page title
    {"UPGRADE_ASM_SUMMARY_TITLE", "ASM \u5347\u7ea7\u6982\u8981"},
    // a map of object to specify SOURCE information
    {"SOURCE", "\u6e90"},
    // a map of object to specify TARGET information
    {"TARGET", "\u76ee\u6807"},
    // a mapping for the text to upgrade completion message to be displayed upon success 
    {"ASM_UPG_MSG_SUCC", "ASM \u5df2\u6210\u529f\u5347\u7ea7\u5e76\u53ef\u4ee5\u4f7f\u7528\u3002\n"},
    // a map of object to specify the listener registration step and labels
    {"LISTENER_REGISTRATION_NAME", "\u76d1\u542c\u7a0b\u5e8f\u6ce8\u518c"},
    {"LISTENER_REGISTRATION_NAME_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u540d"},
    {"LISTENER_REGISTRATION", "\u4ee5\u4e0b\u76d1\u542c\u7a0b\u5e8f\u5c06\u6ce8\u518c\u5230\u6570\u636e\u5e93:"},
    {"POST_LISTENER_REGISTRATION", "\u4ee5\u4e0b\u76d1\u542c\u7a0b\u5e8f\u5df2\u6ce8\u518c\u5230\u6570\u636e\u5e93:"},

    {"TABLESPACE_CREATION_LABEL", "\u8981\u521b\u5efa\u7684\u8868\u7a7a\u95f4"},
    {"DATAFILE", "\u6570\u636e\u6587\u4ef6"},
    {"SIZE", "\u5927\u5c0f"},
    {"TABLESPACE_CREATION_DESC", "\u5c06\u521b\u5efa\u4ee5\u4e0b\u8868\u7a7a\u95f4:"},
    {"POST_TABLESPACE_CREATION_DESC", "\u5df2\u521b\u5efa\u4ee5\u4e0b\u8868\u7a7a\u95f4:"},
  };
}

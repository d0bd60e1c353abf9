/*
 * Supplies a second key-to-text table through ListResourceBundle, with messages and labels for
 * cloning, credential checks, patch search and policy violations. Callers fetch values by key and
 * fill any {n} placeholders themselves; rows without placeholders are used as they stand.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Its class name carries no locale suffix, so it is the base bundle for this base name.
 */
public class EcmEnglishMessages extends ListResourceBundle {

  /**
   * Returns the shared static array itself; ListResourceBundle turns it into its key lookup on
   * first use, where a repeated key would override the earlier row.
   */
  public Object[][] getContents()
  {
    return(contents);
  }

  /**
   * Long values are split across lines with +, which the language joins into one constant string.
   * ERRMSG_HOMENOTREADABLE uses {1} three times, so a single home path fills each spot; with
   * /u01/h, {1}/inventory reads /u01/h/inventory. IGNORED_CT_INDICATOR turns 3 into (3 ignored).
   * INSTANCES_PAGE and INSTALLATION_PAGE wrap {0} in <b> markup, so the argument lands inside the
   * bold tags. The 72 hours in NO_CURRENT_JOB is fixed text, not a placeholder, so it does not
   * follow any value passed in.
   */
  static final Object[][] contents =
  {
    {"ERRMSG_HOMENOTREADABLE", "The following directories and file were scanned to see if user {0} has read access to the Oracle home: {1} and {1}/inventory and {1}/install.platform.  At least one of these is not readable.  All of the files " +
    "to be cloned in the Oracle home must be readable."},
    {"INSTR_ONEDEST", "Cloning from a RAC home is restricted to one destination. To clone to more than one destination, you will have to submit multiple jobs. All fields are required for the destination. The location must " +
    "be an empty directory or one that does not exist on the host."},
    {"ERRMSG_SEARCHHOMETIP", "The base version is the version number of the product when it was installed."},
    {"LBL_BASEVERSION", "Base Version"},
    {"LBL_SOURCE", "Source"},
    {"ERRMSG_SKIPTARGETS", "Only valid credentials are saved. Click Back to modify any missing or invalid credentials and re-validate. Click OK to exclude the targets listed below."},
    {"ERRMSG_ALLCREDSFAILED", "All credentials failed validation. You must supply at least one set of valid credentials to continue. Check to ensure Caps Lock is not set and re-enter all credentials."},
    {"WARNMSG_CONTCREDSSAVE", "New credentials that have been added but not validated will be cleared. Continue?"},
    {"ERRMSG_SAXERROR", "The data returned from Oracle MetaLink is not valid. It is possible that the Oracle MetaLink site is temporarily down."},
    {"ERRMSG_PARSEERROR", "Failed to parse the data returned from the Oracle MetaLink."},
    {"ERR_GETSEARCHURL", "The Patch Search URL is missing or invalid. Verify that the Patch Search URL and Oracle MetaLink Credentials are correctly defined in Patching Setup."},
    {"ERR_MISSINGCREDS", "You have not set the Oracle MetaLink credentials.  Click Patching Setup and supply the missing credentials."},
    {"ERRMSG_ARUCONNECTSETUP", "Failed to communicate with Oracle MetaLink. Verify that the Patch Search URL and Oracle MetaLink Credentials are correct. It is also possible that the Oracle MetaLink site is temporarily down."},
    {"ERRMSG_SEARCHURL", "You have not set the Patch Search URL.  This is required to download patches from MetaLink."},
    {"LIBRARY_HEADER", "Manage Policy Library"},
    {"DISABLE", "Disable"},
    {"DISABLED_BY", "Disabled By"},
    {"POLICY_RULE_ID", "Policy Rule Id"},
    {"IGNORED_CT_INDICATOR", "({0} ignored)"},
    {"MISSING_CREDENTIALS", "Patch Advisory information may be stale.  Oracle MetaLink credentials are not configured."},
    {"NO_CURRENT_JOB", "Patch Advisory information may be stale. Oracle MetaLink refresh job has not run successfully in 72 hours."},
    {"CPA_CRED_LBL", "Oracle MetaLink Credentials"},
    {"CPA_CRED_NOT_CONFIGURED", "Not Configured"},
    {"CPA_JOB_LBL", "Job"},
    {"CPA_JOB_LINK", "RefreshFromMetalink"},
    {"FUNC_POLICY_HDR","Policy"},
    {"MANAGE_POLICY_VIOLATIONS_HDR", "Manage Policy Violations"},
    {"VIOLATION_NAME", "Violation Name"},
    {"VIOLATION_VALUE", "Violation Value"},
    {"GROUP_HINT_FOR_ANY_TARGETTYPE", "Specify groups that contain targets"},
    {"INCLUDE_IGNORED_VIOLATIONS", "Include Ignored Violations"},
    {"MARK_ALL_IGNORED", "Mark All Ignored"},
    {"UNMARK_ALL_IGNORED", "Clear All Ignored"},
    {"MANAGE_POLICY_VIOLATIONSPAGE_HELP", "This page shows existing policy violations for your enterprise.  You can ignore existing policy violations so that they are not included on summary pages that display violation counts.  Ignoring an existing policy violation does not prevent future violations for other targets.  You can completely disable a policy on the {0} page."},
    {"MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "To ignore a policy violation, check Ignore and then click Apply.  You can check Ignore or uncheck Ignore for all of the violations in the search results table using Mark All Ignored and Clear All Ignored."},
    {"FUNC_INVENTORY_HOSTS_REFRESHED", "All {0} hosts are included."},
    {"INSTANCES_PAGE", "This table lists the target instances of <b>{0}</b>"},
    {"INSTALLATION_PAGE", "This table lists the installations of <b>{0}</b>"},
    {"OCS_LABEL", "Collaboration Suite Component Installations"},
    {"DB_TYPE_LABEL", "Database Installations"},
    {"IAS_LABEL", "Application Server Installations"},
    {"TARGETS_NOT_INCL", "Targets without software inventory:"},
    {"OS_DETAILS", "Operating System Details"},
    {"HW_DETAILS", "Hardware Details"}
};
}

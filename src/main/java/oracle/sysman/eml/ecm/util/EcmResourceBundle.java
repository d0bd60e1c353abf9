/*
 * Supplies the default English display text for the ECM pages and jobs as a list-based Java
 * resource bundle. All text lives in the static contents table of key and value pairs. getContents
 * hands that table to ListResourceBundle, which builds its key lookup from it on first use and
 * then serves getString and getObject calls. Callers get the bundle through
 * ResourceBundle.getBundle, using this class's fully qualified name as the base name. A key absent
 * from the table makes getString throw MissingResourceException.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * Because the bundle is found and created by class name, it needs a public no-argument
 * constructor, which the implicit default constructor supplies. Text for other locales would come
 * from sibling classes whose names add a locale suffix, such as EcmResourceBundle_fr. This class
 * serves as the fallback for any key those classes omit.
 */
public class EcmResourceBundle extends ListResourceBundle
{
  /**
   * Each row must be a two-element array whose first element is a String key and whose second is
   * the value. A null key or value makes ListResourceBundle throw NullPointerException when it
   * loads the table. Keys are case-sensitive and grouped by prefix. Values containing {0} or {1}
   * are patterns that getString returns unfilled, so callers must format them. For example,
   * FUNC_INTRO_TITLE with arguments A and B becomes "A (B) - ". Rows ending in "*" are labels that
   * the FUNC_UNIMPL_TXT footnote explains. UNIMPL_DEST holds a path rather than display text.
   */
  static final Object [][] contents =
    {
      //Page and Job Lables/Messages
      {"ECM_YES", "Yes"},
      {"ECM_NO", "No"},
      {"ECM_FUNCTIONS", "Hardware & Software"},
      {"ECM_JOBSUMMARY", "Job Summary"},


      {"ECM_PATCHCACHE",    "Patch Cache"},
      {"ECM_PATCHCACHEADD", "Add Patch File to Patch Cache"},
      {"ECM_VIEWPATCHDETAILS", "View Patch Details: {0}"},
      {"ECM_PATCHREADME",   "Patch ReadMe"},
      {"ECM_HISTORYOSCOMP", "History of Packages"},
      {"ECM_HISTORYOSKERNEL",  "History of Operating System Properties"},
      {"ECM_HISTORYOSPATCHES", "History of Patches"},
      {"ECM_HISTORYFILESYSTEMS",  "History of File Systems"},
      {"ECM_HISTORYHOSTCONFIG", "History of Host Configurations"},
      {"ECM_OSSUMMARY", "Operating System Summary"},

  // Functional Content Area Strings
  {"FUNC_INTRO_TITLE",       "{0} ({1}) - "},
  {"FUNC_INTRO_HDR",         "Deployments"},
  {"FUNC_INVENTORY_INSTALL_HDR",   "{0}"},
  {"FUNC_INSTALLED_SOFTWARE_LBL",   "Databases & Application Servers"},
  {"FUNC_INSTANCES_LBL",       "Targets"},
  {"FUNC_INSTALLATIONS_LBL",   "Installations"},
  {"FUNC_INVENTORY_TABLE_SUMMARY",  "Table of enterprise configuration of installed Oracle software"},
  {"FUNC_INVENTORY_TABLE_ALTERNATE",  "(No data found.)"},
  {"FUNC_CONTENT_HDR",    "Overview"},
  {"FUNC_CONTENT_TXT",    "Enterprise Manager maintains detailed information about hosts and their " +
                           "operating systems, as well as software installations. The Deployments " +
                           "Summary table provides a high level view of this information, as well " +
                           "as allowing you to explore the details by selecting the individual " +
                           "components. This information is also available on the Configuration page " +
                           "for a host. Using the Deployments tools, you can: "},
  {"FUNC_BULLET_TXT1",    "Perform searches on the detailed information."},
  {"FUNC_BULLET_TXT2",    "Compare the detailed information of hosts and databases."},
  {"FUNC_BULLET_TXT3",    "Search Oracle MetaLink for patches, and subsequently manage their deployment."},
  {"FUNC_BULLET_TXT4",    "Clone a database or Oracle home to an alternative location."},
  {"FUNC_BULLET_TXT5",    "Manage the configuration collection process."},

  {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "All "},
  {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " of "},
  {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " hosts are included."},
  {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " hosts are not included."},
  {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3",  " Refresh Configuration "},
  {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4",  "to include other hosts or to update the inventory."},

  {"FUNC_PATCHING_HDR", "Patching"},
  {"FUNC_PATCHING_APPLY", "Patch"},
  {"FUNC_PATCHING_VIEW", "View Patch Cache"},

  {"FUNC_CLONING_HDR", "Cloning"},
  {"FUNC_CLONING_HOME", "Clone Oracle Home"},
  {"FUNC_CLONING_INSTANCE", "Clone Application Server Instance*"},

  {"FUNC_INVENTORY_TRACKING_HDR", "Configuration"},
  {"FUNC_INVENTORY_TRACKING_SEARCH", "Search Configurations*"},
  {"FUNC_INVENTORY_TRACKING_CAPTURE", "Capture Snapshot"},
  {"FUNC_INVENTORY_TRACKING_VIEW", "View Snapshot List"},
  {"FUNC_INVENTORY_TRACKING_COMPARE", "Compare Inventories"},

  {"FUNC_CONFIG_HDR", "Certified Configurations"},
  {"FUNC_CONFIG_CHECK", "Check Certified Configuration*"},
  {"FUNC_CONFIG_VIEW", "View Certified Configuration Definitions*"},

  {"FUNC_UNIMPL_TXT",     "*Not yet implemented"},

  {"HOST_INVENTORY_TBL_OS_LBL", "Operating System"},
  {"HOST_INVENTORY_TBL_COUNT_LBL", "Count"},
  {"HOST_INVENTORY_TBL_HDR", "Host Configuration Page Information"},
  {"HOST_INVENTORY_TBL_TTL", "Host Configuration Page"},

  {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "Hosts"},
  {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "Hardware Summary"},
  {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "O/S Details"},
  {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "Installed Software"},
  {"HOST_INVENTORY_SUM_TBL_HDR", "Host Configuration Summary Page Information"},
  {"HOST_INVENTORY_SUM_TBL_TTL", "Host Configuration Summary Page"},

  {"UNIMPL_DEST", "/console/unimpl"},

  // patch download job messages
  // PDL stands for Patch download job.
  {"PDL_METALINK_AUTH", "Checking Oracle MetaLink authorization."},
  {"PDL_ENSURE_DOWNLOAD", "Ensuring that the patch file for patch " +
                          "with Oracle MetaLink id {0} has been downloaded."},
  {"PDL_METALINK_AUTH_FAILED", "Oracle MetaLink authorization failed." },
  {"PDL_REP_ACCESS_ERROR", "Exception trying to access the repository. {0}" },
  {"PDL_DATA_PARSE_ERROR", "Error encountered when parsing patch data. {0}"  },
  {"PDL_URL_EXCEPTION", "Problem with url. Check any url properties," +
                        " or patch_url for this patch in the repository. {0}" },
  {"UNEXPECTED_IO_EXCEPTION", "Unexpected IO exception. Can't process IO stream. {0}"},
  {"UNEXPECTED_EXCEPTION", "Unexpected exception:  {0}"},
  {"OS_DETAILS", "O/S Details"},
  {"TASKS", "Tasks"},

  // release table download job messages
  {"ARU_DATA_PARSE_ERROR", "Error encountered when parsing release table data. {0}"},
  {"ARU_DOWNLOADING_DATA", "Updating OEM repository with latest release table data from Oracle MetaLink."},
  {"ARU_URL_EXCEPTION", "Problem with url. Check any url properties for this table data " +
                        "in the repository. {0}"},
  {"ARU_MISSING_CREDENTIALS", "Oracle MetaLink credentials are incorrect or missing. Click " +
                             "Patching Setup to set required parameters."},

  // SQL query messages
  {"SQL_NO_QUERY", "(Enter a SQL SELECT statement, then click Search for results)"},
  {"SQL_RESULT", "Result"},
  {"SQL_AUTHORIZATION_ERROR", "Authorization Error"},
  {"SQL_NOT_AUTHORIZED", "You are not authorized to perform that SQL operation."},
  {"SQL_DATABASE_ERROR", "Database Error"},

  // common error strings
  {"ERRPREFIX", "Error:"},
  {"ERRHDR_INVDATE", "Invalid Date"},
  {"ERR_INVTIME", "Invalid Time specified."},
  {"ERR_INVYEAR", "Invalid Year specified."},
  {"ERR_INVMONTH", "Invalid Month specified."},
  {"ERR_INVDAY", "Invalid Day specified."},
  {"ERR_INVDATETIME", "{0}  You must supply a valid date and time."},
  {"ERR_INVDATE", "{0}  You must supply a valid date."},
  {"ERR_INVDATEFORMAT", "Error in date format. < {0} > is not valid. Use format mm/dd/yyyy"},
  {"ERR_INVTIMEFORMAT", "Error in time format. < {0} > is not valid. Use format HH:MM:SS AM"},
  {"ERR_DATEFUTURE", "Date must be some time in the future. Please select a new date."},
  {"ERR_NODATE", "The date field is missing. Please supply a valid date."},
  {"XERR_INVDATEFORMAT", "Error in date format. < {0} > is not valid. {1}"},
  {"XERR_INVTIMEFORMAT", "Error in time format. < {0} > is not valid. {1}"},
  // Clone Related
  {"FUNC_CLONING_DATABASE", "Clone Database"},
  // Job Submission Confirmation
  {"HDR_JOBCONFIRM", "<b> {0} </b> has been submitted." },
  {"HDR_JOBCONFHEADER", "Click View Job to view the current status of "
   + "your {0} job in the jobs table." },

  {"BTN_JOBCONFIRM", "View Job" },
  {"HDR_CONFIRMATION" , "Confirmation"},
  {"BTN_RETURN"   , "Return"},

  // Not Valid Page
  {"MSGHDR_PAGEINVALID" , "Page no longer valid"},
  {"MSG_PAGEINVALID"    , "The page you selected is no longer valid. Click " +
                          "OK below to go to the Deployments Page."},

  // Scheduling Job Error
  {"ERRHDR_SCHEDERR", "Schedule Error" },
  {"ERRMSG_SCHEDERR", "Failed to scheduled job. Please try again later."},

  // submit job error
  {"ERRHDR_SUBMITERR", "Job execute error" },
  {"ERRMSG_SUBMITERR", "Failed to submit job."},

  // used by schedules
  {"OPT_IMMED", "Immediately"},
  {"OPT_LATER", "Later"},
  {"LBL_DATE", "Date"},
  {"LBL_TIME", "Time"},
  {"LBL_AM", "AM"},
  {"LBL_PM", "PM"},
  {"LBL_TIMEZONE", "Time Zone"},
  {"TIP_DATE", "(Example: {0})"},

  {"ERRHDR_LOADDATETIME", "Load Error" },
  {"ERRMSG_LOADDATETIME", "Error occurred populating the schedule date information."},
  {"ERRHDR_FAILEDSAVE", "Save Data Failed" },
  {"ERRMSG_FAILEDSAVE", "Error occurred saving page data."},
  {"ERRHDR_SETDATE", "Set Date Error"},
  {"ERRMSG_SETDATE", "Failed to set schedule date for submit."},

  // used by comparison wizards
  {"COMP_INSTR_SCHED", "Specify when you would like to begin the comparison job. "
      + "You can begin now or schedule a future date and time."},

  // directory and temporary file errors
  {"ERRMSG_INVALIDDIR", "Not a valid directory."},
  {"ERRMSG_NOTEMPFILE", "Could not create temporary file."} ,

  };
  /**
   * ListResourceBundle calls this once per bundle instance, when it first builds its lookup table,
   * so changes to the array after that first lookup are not seen. If two rows shared a key, the
   * later row would replace the earlier one in that table; here every key appears once.
   */
  public Object[][] getContents() {
    // Returns the same static array object on every call. Some values are fragments whose leading
    // and trailing spaces matter when joined. For example, 3 + " of " + 5 + " hosts are included."
    // gives "3 of 5 hosts are included.", and "All " + 5 gives "All 5". Trimming these values
    // would run the words together.
    return contents;
  }
}

/*
 * Supplies the English display text for a multi-step clone wizard as a ListResourceBundle. The
 * text sits in one static table of key/value string pairs covering step titles, instructions,
 * labels, buttons, tips, and error headers with their messages. ResourceBundle lookup calls
 * getContents, which hands back that table, and resolves a key such as BTN_NEXT to its string; an
 * absent key makes getString throw MissingResourceException. Many values hold numbered
 * placeholders like {0} and {1} that the caller must fill. Many of these entries have a preceding
 * comment naming what goes in each slot.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * CloneHomeResourceBundle contains resource keys and their associated values.
 * Any resources that are used to build views, as well as any messages that use
 * format strings, will have keys in this file.
 */
public class CloneHomeResourceBundle extends ListResourceBundle {

  /**
   * Returns the resource keys and their associated values.
   *
   * @return - resource key and its associated values.
   */
  public Object[][] getContents() {
    // Returns the static contents table itself, not a copy, so every instance of this class and of
    // its locale subclass serves the same pairs. ListResourceBundle reads these pairs into a
    // lookup map, so where a key appears twice the later entry is the one returned. For example,
    // INSTR_SELECTSOURCE resolves to the question about the type of source, and INSTR_UNAMEPW to
    // the wording about the home to be cloned, not to their earlier texts.
    return CloneHomeResourceBundle.contents;
  }

  // Holds the resource keys and their associated values.
  static final Object[][] contents =
  {
    // PAGE HEADER
    {"PAGE_HDR_CLONEWIZARD", "Clone Oracle Home"},

    // STEP PAGE HEADERS
    {"STEP_PAGE_SOURCESELECT", "Source Type"},
    {"STEP_PAGE_SOURCEHOME", "Source Home"},
    {"STEP_PAGE_SOURCESETTINGS", "Source Settings"},
    {"STEP_PAGE_WORKINGDIRECTORY", "Working Directory"},
    {"STEP_PAGE_DESTINATION", "Destination"},
    {"STEP_PAGE_CUSTOMIZEPARAMS", "Parameters"},
    {"STEP_PAGE_SCHEDULE", "Schedule"},
    {"STEP_PAGE_REVIEW", "Review"},

    // INSTRUCTIONS
    {"INSTR_INTRO", "This tool steps you through the process of cloning an Oracle home to " +
                    "one or more destinations."},
    {"INSTR_SELECTSOURCE", "Select the Oracle home you want to clone."},

    // HEADERS
    {"HDR_LOCHOME", "Location (Oracle Home)"},
    {"HDR_HOST", "Host"},
    {"HDR_PLATFORM", "Platform"},
    {"HDR_TARGETS", "Enterprise Management Targets"},
    {"HDR_PRODUCTS", "Products"},
    {"HDR_HOMETOCLONE", "Home to Clone"},

    // DESCRIPTIONS
    {"DESC_SELHOME", "Select Home to Clone"},

    // TIPS
    {"TIP_CUSTPARAM", "The Parameters step will be skipped if the home selected does not have " +
                      "required parameters."},

    // HEADERS
    {"HDR_HOSTCRED", "Host Credentials"},
    {"INSTR_UNAMEPW", "Provide the username and password of the source host to be cloned."},

    {"LBL_UNAME", "Username"},
    {"LBL_PW", "Password"},
    {"LBL_WORKINGDIR", "Working Directory Location"},
    {"HDR_WORKINGDIR", "Working Directory"},
    {"LBL_EXCLUDEFILES", "Files to Exclude"},
    {"TIP_EXCLUDEFILES", "(Example: *.log, *.dbf)"},

    // APPLICATION SERVER
    {"APP_SERVER_NAME", "Application Server Name"},
    {"DB_NAME", "Database Name"},
    {"HOST_NAME", "Host Name"},
    {"LOCATION", "Location"},
    {"OCS_NAME", "Oracle Collaboration Suite Name"},
    {"ORACLE_HOME", "Oracle Home"},
    {"PLATFORM", "Platform"},
    {"PRODUCT_NAME", "Product Name"},
    {"ALT_NOHOMES", "No Homes Found"},

    // DESTINATION
    {"INSTR_DEST", "Enter one or more destinations for the clone operation. All fields are " +
                   "required for each destination. The location must be an empty directory " +
                   "or one that does not exist on the host."},
    {"LBL_SRCHOST", "Source Host"},
    {"LBL_SRCLOC", "Source Location"},
    {"HDR_LOC", "New Oracle Home Location"},
    {"HDR_HOME", "New Oracle Home Name"},
    {"HDR_UNAME", "Host Username"},
    {"HDR_PW", "Host Password"},
    {"DESC_DIR", "Enter Home Directory"},
    {"DESC_HOME", "Enter Oracle Home"},
    {"DESC_HOST", "Click to lookup a host"},
    {"DESC_UNAME", "Enter host username"},
    {"DESC_PW", "Enter host password"},
    {"DESC_WORKINGDIR", "Enter a working directory location"},
    {"ALT_NOHOST", "No Hosts Found"},

    // TIPS
    {"TIP_WORKINGDIR", "A working directory for staging temporary files, is required for " +
                       "each destination host. {0}"},

    {"INSTR_WORKINGDIR", "A working directory on the source host, is required to stage files " +
                         "for cloning. {0}"},
    {"MSG_CREATE_WORKINGDIR", "If the directory does not exist, it will be created. " +
                              "If created, the directory will not automatically be deleted " +
                              "by the Clone Home Job. "},
    {"MSG_EXISTS_WORKINGDIR", "Supply the name of an existing directory on the host. "},

    // PARAMETERS
    {"INSTR_CUST", "Specify the parameter values for the destination home(s). The same " +
                   "values will be set for each destination home. The initial values of " +
                   "the parameters below are the default values set for the source home."},

    {"TIP_STRINGLIST", "Separate list of values with a comma."},

    // SCHEDULE
    {"INSTR_SCHEDULE", "A CloneHome job will be submitted with the following default " +
                       "job name and description. This name can be referenced in the Jobs " +
                       "table. You can optionally change the default values."},

    {"LBL_JOBNAME", "Job Name"},
    {"LBL_DESC", "Description"},
    {"DESC_JOBNAME", "Enter job name"},
    {"DESC_DESC", "Enter job description"},
    {"HDR_SCHED", "Schedule Job"},
    {"INSTR_SCHED", "Specify when you would like to begin the CloneHome job. You can " +
                    "begin now or schedule a future date and time."},

    // varargs: {0} - Oracle home Name
    {"NAME_JOBNAME", "CloneHome {0}"},

    // varargs: {0} - home being cloned, {1} - space separated list of destination Oracle homes
    {"NAME_JOBDESC", "Clone source: {0} to destinations: {1}"},

    // varargs: {0} - new Oracle home name, {1} - Oracle home being cloned,
    //          {2} - destination host name
    {"NAME_HOMEONHOST", "{0} ({1}) on {2}"},

    {"OPT_IMMED", "Immediately"},
    {"OPT_LATER", "Later"},
    {"LBL_DATE", "Date"},
    {"LBL_TIME", "Time"},
    {"LBL_AM", "AM"},
    {"LBL_PM", "PM"},
    {"LBL_TIMEZONE", "Time Zone"},

    // varargs: {0} date format example
    {"TIP_DATE", "(Example: {0})"},

    // REVIEW
    {"INSTR_REV", "Clone the Oracle home <b>{0}</b> from host <b>{1}</b> to the " +
                  "destinations listed below."},

    {"LBL_INBYTES", "{0} bytes"},
    {"LBL_INMEG", "{0} MB"},

    {"LBL_ARCHSPACE", "Estimated space needed for working directory"},
    {"LBL_SPACE", "Estimated space needed for new home"},

    {"HDR_USERNAME", "Username"},
    {"HDR_AVAIL", "Space Available for New Home (MB)"},
    {"HDR_WDIRAVAIL", "Space Available for Working Directory (MB)"},
    {"HDR_WARN", "Warnings"},
    {"HDR_JOB", "Job"},
    {"HDR_CLONE", "Clone"},
    {"LBL_SCHED", "Scheduled"},
    {"LBL_PLATFORM", "Platform"},

    // varargs: {0} - numeric value
    {"SPACE_MB", "{0} MB"},
    {"MSG_UNKNOWN", "Unknown"},

    // SELECT DESTINATION
    {"HDR_SEARCH_AND_SELECT", "Search and Select: "},
    {"HDR_HOSTS", "Hosts"},
    {"HDR_HOMES", "Oracle Homes"},
    {"HDR_ERROR", "Error"},

    // varargs: {0} - source host's platform, {1} - source host name
    {"INSTR_SEARCHSELECT", "Select a destination host. Only hosts matching the " +
                           "platform <b>{0}</b> of the selected source host <b>{1}</b> are " +
                           "listed in the results table."},

    {"DESC_SEARCHHOSTNAME", "Enter the host to search on"},

    {"HDR_SEARCH", "Search"},
    {"HDR_RESULTS", "Results"},

    // BUTTONS
    {"BTN_BACK", "Back"},
    {"BTN_CANCEL", "Cancel"},
    {"BTN_NEXT", "Next"},
    {"BTN_FINISH", "Finish"},
    {"BTN_SELECT", "Select"},
    {"BTN_OK", "OK"},
    {"BTN_GO", "Go"},
    {"BTN_ADDROW", "Add Another Row"},

    // ERROR MESSAGES
    {"ERRHDR_SQLERROR", "SQL error"},
    {"ERRHDR_INVALIDSESSION", "Invalid Session"},
    {"ERRMSG_INVALIDSESSION", "The session has expired or is invalid. Cannot retrieve data."},
    {"ERRHDR_MISSINGDATA", "Missing Data"},

    // varargs: {0} - table row, {1} - list of fields
    {"ERRMSG_MISSINGDATA", "Row {0} has missing data. The following fields are empty : {1} " +
                           " Either supply the missing information, or remove all data from " +
                           "the row."},

    {"ERRMSG_WORKDIRREQD", "Please supply a working directory to be used during cloning."},
    {"ERRMSG_HOSTREQD", "Host was not supplied."},
    {"ERRHDR_NODEST", "No Destination Specified"},
    {"ERRMSG_NODEST", "You must specify at least one destination to clone to."},
    {"ERRHDR_UNKNOWNHOST", "Unknown Host"},

    // varargs: {0} - host name
    {"ERRMSG_UNKNOWNHOST", "Host {0} is not a valid host. Please specify a valid host. " +
                           "You may select a host by clicking the icon in the table."},

    {"ERRHDR_INVPLATFORM", "Invalid Platform Specified"},

    // varargs: {0} - dest host's platform, {1} - source host's platform
    {"ERRMSG_INVPLATFORM", "Destination host platform {0} does not match source " +
                           "host platform {1}. You cannot clone to a different platform."},

    {"ERRHDR_POPULATECLONESRCTABLE", "Error during load Source"},
    {"ERRMSG_POPULATECLONESRCTABLE", "Error occurred loading Clone Source table: "},
    {"ERRHDR_POPULATESOURCESETTINGS", "Error during load Source Settings"},
    {"ERRMSG_POPULATESOURCESETTINGS", "Error occurred loading Clone Source Settings: "},
    {"ERRHDR_POPULATECLONEDESTTABLE", "Error during load Destination"},
    {"ERRMSG_POPULATECLONEDESTTABLE", "Error occurred loading Clone Destination table: "},
    {"ERRHDR_POPULATESCHEDULEDATA", "Error during load Schedule"},
    {"ERRMSG_POPULATEDATEDATA", "Error occurred loading Schedule Job information: "},
    {"ERRMSG_LOADTIMEZONES", "Error occurred loading Time Zones: "},
    {"ERRMSG_POPULATESCHEDULEDATA", "Error occurred loading Job Name information: "},
    {"ERRHDR_POPULATEREVIEWDATA", "Error during load Review"},
    {"ERRMSG_POPULATEREVIEWDATA", "Error occurred loading Review information: "},
    {"ERRHDR_POPULATERESULTSDATA", "Error during load Results"},
    {"ERRMSG_POPULATERESULTSDATA", "Error occurred loading the Results table: "},
    {"ERRHDR_RETURNCALLER", "Error returning to caller"},
    {"ERRMSG_RETURNCALLER", "Error occurred attempting to return to caller:"},
    {"ERRHDR_GETTITLE", "Error during get title"},
    {"ERRMSG_GETTITLE", "Error occurred setting page title: "},
    {"ERRHDR_DIRPARSE", "Directory Parse Error"},

    // varargs: {0} - directory value
    {"ERRMSG_DIRPARSEDRIVE", "Drive not specified for {0}. (ex. C:\\temp)"},
    {"ERRMSG_DIRPARSESUBDIR", "Subdirectory not specified for {0}. (ex. C:\\temp)"},
    {"ERRMSG_DIRPARSEWINDEF", "Invalid directory specified for {0}. Format should be C:\\temp."},
    {"ERRMSG_DIRPARSEUNIXDEF", "Invalid directory specified for {0}. Format should be /tmp."},
    {"ERRMSG_DIRPARSELOC", "Invalid location specified for {0}. (ex. /tmp)"},

    {"ERRHDR_SELSOURCE", "Source Not Selected"},
    {"ERRMSG_SELSOURCE", "You must select a source to be cloned."},
    {"ERRHDR_MISSINGCRED", "Host Credentials not supplied"},
    {"ERRMSG_MISSINGCRED", "Supply a valid username and password below."},
    {"ERRHDR_INVNUMBER", "Invalid Number"},
    {"ERRMSG_INVNUMBER", "Enter a numeric value for: {0}"},
    {"ERRHDR_INVDATE", "Invalid Date"},
    {"ERRMSG_INVDATE", "Specify a valid date. Click the calendar icon for valid date selection."},
    {"ERRHDR_GETCUSTOMIZEPARAMS", "Error during get custom parameters."},
    {"ERRMSG_GETCUSTOMIZEPARAMS", "An error occurred loading the custom parameters. " +
                                  "The parameters cannot be displayed."},

    {"ERRHDR_SETCRED", "Update Error"},

    // varargs: {0} - host name
    {"ERRMSG_SETCRED", "Failed to set host credentials for {0}"},

    {"ERRHDR_STEPNEXT", "Error During Navigation"},
    {"ERRMSG_STEPNEXT", "Could not navigate to next step."},

    // varargs: {0} - new home name value
    {"ERRMSG_HOMENAMEINVALID", "The home name {0} is not valid. " +
                               "The Oracle home name must be unique. " +
                               "Specify a name that is less than 128 characters " +
                               "and contains only alphanumeric characters and underscores."},

    {"ERRHDR_CANTWRITE", "Read-Write Error"},

    // varargs: {0} - working directory path
    {"ERRMSG_CANTWRITEWDIR", "The working directory {0} is not read-writable. This directory " +
                             "must be set as read-writable for the user specified in the Select " +
                             "Destination table for this host. Either change the username and " +
                             "password to someone with access, or update the access rights for " +
                             "the working directory."},

    // varargs: {0} - host name
    {"ERRMSG_CANTWRITEOUI", "The central OUI inventory on host {0} is not read-writable. " +
                            "This directory must be set as read-writable before you submit " +
                            "the clone job."},

    {"ERRHDR_PREREQ", "Host validation error."},
    {"ERRMSG_PREREQ", "Host {0} failed validation : {1}"},
    {"ERRHDR_DUPENTRY", "Duplicate entry found."},

    // varargs: {0} - home being cloned, {1} - source Oracle home, {2} - destination host name
    {"ERRMSG_DUPENTRY", "The same home {0} ({1}) has been specified for host {2}. Remove the duplicate entry."},

    {"ERRHDR_ONEHOMEPERHOST", "Multiple homes on host."},
    {"ERRMSG_ONEHOMEPERHOST", "More than one home has been specified for host {0}. Only one home per host " +
                              "can be updated during this job. To clone to more than one home on a host, you must submit " +
                              "a new job for each home. To avoid errors during cloning, the new job must be executed after " +
                              "this job completes. Remove all but one home specified for host {0} to continue."},

    {"ERRMSG_SPACEUNKNOWN", "Could not check available space on {0}"},

    // varargs: {0} - host name
    {"ERRMSG_INSUFSPACE", "Insufficient space on {0}. Either specify a different location, or free some space."},

    {"ERRHDR_FAILEDVALIDATE", "Validation Criteria"},
    {"ERRMSG_WARNVALIDATE", "Review the following warnings before continuing. The issues below must " +
                            "be addressed before submitting the Clone Home job."},
    {"ERRMSG_ERRVALIDATE", "Review the following errors that occurred during validation. You must " +
                           "correct the problem identified before continuing."},

    // varargs: {0} - Oracle home name, {1} - Oracle host name
    {"ERRHDR_HOMELOC", "{0} ({1})"},
    {"ERRMSG_IS_FILE", "A file already exists by this name. Specify another location."},
    {"ERRMSG_CANNOT_CREATE", "Failed to create the new directory. The parent directory must be set as read-writable " +
                             "for the user specified in the Select Destination table for this host."},
    {"ERRMSG_NOT_EMPTY", "The existing directory is not empty. Specify another location."},
    {"ERRMSG_NOT_RW", "Can not read-write into the existing directory. " +
                      "The directory location must be set as read-writable."},
    {"ERRMSG_UNKNOWN", "Unknown error occurred checking the destination location."},

    // EXTENDED DESCRIPTIONS
    {"INSTR_SELECTSOURCE", "What type of source to you want to use for the clone operation?"},
    {"OPT_HOME", "An existing Oracle home"},
    {"OPT_WORKINGDIR", "A saved working directory from a previous clone operation"},
    {"BTN_CONTINUE", "Continue"},
    {"INSTR_SELECTHOME", "Select the Oracle home you want to clone."},
    {"LBL_SRCHOST", "Source Host"},
    {"LBL_SRCLOCHOME", "Source Oracle Home"},
    {"HDR_WORKINGDIR", "Working Directory"},
    {"ERRHDR_DESTSAME", "Invalid Destination"},
    {"ERRMSG_DESTSAME", "You cannot clone to the same destination as the source.  " +
      "Remove or change the table entry that includes Host: {0} and Location: {1}"},
    {"LBL_ESTDISKREQ", "Estimated Disk Space Required (MB)"},
    {"OPT_DELWDIR", "Delete working directory after the clone operation"},
    {"OPT_RETAINWDIR", "Retain working directory after the clone operation"},
    {"HDR_FILESTOEXCLUDE", "Files to Exclude"},
    {"INSTR_FILESTOEXCLUDE", "Specify the files that you do not want to clone. Separate files using a comma. " +
                              "Use * for wildcarding."},
    {"HDR_HOSTCRED", "Host Credentials"},
    {"INSTR_UNAMEPW", "Provide the host username and password for the home to be cloned."},
    {"INSTR_PREVWORKINGDIR", "Specify the host and working directory from a previous clone operation. " +
                              "A saved working directory can be used to improve the performance of the " +
      "clone operation."},
    {"LBL_ORACLEHOME", "Oracle Home"},
    {"LBL_STATUS", "Status"},
     {"LBL_TELNET", "Telnet"},
    {"SUMMARY_STAGERESULTSTABLE", "This table displays clone job summary information."},
    {"ERR_OCCUR", "An error has occurred."},

    {"SUM_TBLALT", "No Targets"},
    {"ERRMSG_POPULATESUMMARYRESULTS", "Failed to populate clone Oracle home summary results."},
    {"ERRHDR_POPULATESUMMARYRESULTS", "Error getting job summary data"},
    {"SUM_TBLHDR", "Clone Oracle Home Results"},

    {"ERRMSG_CLONERSTAGE", "The support files required to clone this product on this operating " +
                           "system platform are not installed.\n\nAdditional clone support files " +
                           "can be installed from the kit used when EM was originally installed. " +
                           " See the release notes of the installation kit.  Also, there may be " +
                           "a more recent version of clone support files available.  Check Oracle " +
                           "Metalink for Enterprise Manager patches having the phrase \"clone " +
                           "support files\" in the description."},

    {"ERRMSG_SUPPLEMENT", "Additional Information: {0}"},
    {"HDR_CONFCREATE", "Confirm Create"},
    {"MSG_CREATEFILE", "Create File {0} "},
    {"MSG_CREATEDIR", "Create Directory {0} "}
};
}

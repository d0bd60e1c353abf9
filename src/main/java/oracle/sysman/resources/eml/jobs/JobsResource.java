/*
 * Supplies the English text shown on the job pages, each entry keyed by a constant string. This
 * covers table headers, buttons, tips, confirmation prompts, schedule choices, credential fields
 * and error messages. The class extends ListResourceBundle, so the standard ResourceBundle lookup
 * calls getContents, which returns the static contents table of key and value pairs. If a key is
 * missing here and from any parent bundle, getString throws MissingResourceException. Values
 * containing {0}, {1} and so on are MessageFormat patterns, and the caller must pass the arguments
 * in index order.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * The class is public and has only the implicit no-argument constructor, so
 * ResourceBundle.getBundle can create it by its class name. A translated variant would be found as
 * a class with the same name plus a locale suffix, and keys it lacks fall back to this class.
 */
public class JobsResource extends ListResourceBundle {
/**
 * ListResourceBundle calls this to build its key lookup. Every row must be a two-element array
 * holding a non-null String key followed by a non-null value, or loading the bundle fails with an
 * exception.
 */
public Object[][] getContents()
{
  // Returns the static array directly, with no copy made here, so every call hands back the same
  // rows.
  return contents;
}

/**
 * Rows are grouped by page area under the inline headers. Keys are matched exactly, including
 * case, so callers must use each key as spelled here, whatever its capitalisation. In
 * MessageFormat patterns a doubled quote prints one quote, so "Create ''{0}'' Job" with argument
 * Backup yields "Create 'Backup' Job". The elapsed-time patterns take seconds as argument 0, then
 * minutes, hours and days. For example, {5, 2} fed to the two-argument pattern gives "2 minutes, 5
 * seconds". The ORA- keys are plain strings, so a lookup succeeds only when the caller builds
 * exactly that text.
 */
static final Object[][] contents =
  {
    {"JOBS_ADMINISTRATORS_AND_ROLES", "Administrators or Roles"},

    // Tables
    {"JOBS_TABLE_HEADER",               "Jobs"},
    {"JOBS_TABLE_HEADER_ALL",           "Job Activity"},
    {"JOBS_TABLE_HEADER_ACTIVE",        "Active Jobs"},
    {"JOBS_TABLE_HEADER_HISTORY",       "Job History"},
    {"JOBS_TABLE_HEADER_LIBRARY",       "Job Library"},

    {"JOBS_ADV_SEARCH_HEADER",          "Search"},
    {"JOBS_ADV_RESULTS_HEADER",         "Results"},

    // SubTabs
    {"JOBS_SUBTAB_ALL",                 "Activity"},
    {"JOBS_SUBTAB_ACTIVE",              "Active"},
    {"JOBS_SUBTAB_HISTORY",             "History"},
    {"JOBS_SUBTAB_LIBRARY",             "Library"},

    {"JOBS_TABLE_HEADER_TYPE_FMT",      "{0} Jobs"},
    {"JOBS_TABLE_ALL_TYPE",             "All"},

    {"JOBS_TABLE_NO_JOBS",              "No Jobs"},
    {"JOBS_TABLE_NO_TYPE_JOBS_FMT",     "No {0} Jobs"},

    {"JOBS_TABLE_FILTER",               "Search"},
    {"JOBS_TABLE_CREATE",               "Create Job"},

    //Buttons
    {"JOBS_TABLE_GO_BUTTON",            "Go"},
    {"JOBS_TABLE_ADV_SEARCH_BUTTON",    "Advanced Search"},
    {"JOBS_TABLE_SEARCH_BUTTON",        "Search"},
    {"JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "Simple Search"},
    {"JOBS_TABLE_DELETE_BUTTON",        "Delete"},
    {"JOBS_TABLE_DELETE_ALL_BUTTON",    "Delete All Occurrences"},
    {"JOBS_TABLE_STOP_BUTTON",          "Stop"},
    {"JOBS_TABLE_SUSPEND_BUTTON",       "Suspend"},
    {"JOBS_TABLE_RESUME_BUTTON",        "Resume"},  
    {"JOBS_TABLE_RETRY_BUTTON",         "Retry"},
    {"JOBS_TABLE_CREATE_LIKE_BUTTON",   "Create Like"},
    {"JOBS_TABLE_VIEW_BUTTON",          "View Definition"},
    {"JOBS_TABLE_EDIT_BUTTON",          "Edit"},  
    {"JOBS_TABLE_DETALS_BUTTON",        "View"},
    {"JOBS_TABLE_DELETE_RUN_BUTTON",    "Delete Run"},
    {"JOBS_TABLE_SUSPEND_All_BUTTON",   "Suspend Job"},
    {"JOBS_TABLE_STOP_ALL_BUTTON",      "Stop All Executions"},
  
    // Filters
    {"JOBS_TABLE_FILTER_TYPE",          "Type"},
    {"JOBS_TABLE_FILTER_NAME",          "Name"},
    {"JOBS_TABLE_FILTER_OWNER",         "Owner"},
    {"JOBS_TABLE_FILTER_STATUS",        "Status"},
    {"JOBS_TABLE_FILTER_TIMEFRAME",     "Scheduled Start"},
    {"JOBS_TABLE_FILTER_TARGET_TYPE",   "Target Type"},
    {"JOBS_TABLE_FILTER_TARGET_NAME",   "Target Name"},

    // DataPump Operations Messages
    {"DATAPUMP_JOB_STATUS_TIP",           "If an Import or Export job for a 10g database is suspended, the status on this page will be shown as \"Failed\".  See Help for more information."},
    
    // Job Runs Or Executions
    {"JOBS_TABLE_RUNS_OR_EXEC",           "View"},
    {"JOBS_TABLE_RUNS",           "Runs"},
    {"JOBS_TABLE_EXECUTIONS",     "Executions"},
    
    // Status Labels
    {"JOBS_STATUS_BUCKET_PROBLEM",        "Problem"},
    {"JOBS_STATUS_BUCKET_SUSPENDED",      "Suspended"},
    {"JOBS_STATUS_BUCKET_RUNNING",        "Running"},
    {"JOBS_STATUS_BUCKET_SUCCEEDED",      "Succeeded"},
    {"JOBS_STATUS_BUCKET_SCHEDULED",      "Scheduled"},
    
    // Job Status Messages
    {"FAILED_RETRY_TIP",                  "The Retry operation will run immediately and may skip steps that are already completed successfully."},    
    {"EXECUTING_STOP_AND_SUSPEND_TIP",    "The Stop and Suspend operations will wait for the current step to complete.  A suspended job can be resumed later, at the next step."},
    {"SCHEDULED_SUSPEND_TIP",             "The Suspend operation will prevent the job from running at its scheduled time.  A suspended job can be resumed later."},
    {"RUN_DETAILS_OPERATION_TIP",         "A job run is made up of one or more executions.  An execution has zero or more targets.  The Retry operation will run immediately and may skip steps that are already completed successfully.  The Stop and Suspend operations will wait for the current step of a running execution to complete.  The Suspend operation will prevent a scheduled execution from running at its scheduled time.  A suspended job can be resumed later."},

    {"JOBS_TABLE_TIMEFRAME_DAY",           "Last 24 hours"},   
    {"JOBS_TABLE_TIMEFRAME_WEEK",           "Last 7 days"},   
    {"JOBS_TABLE_TIMEFRAME_MONTH",           "Last 31 days"},

    {"JOBS_TABLE_JOB_CREATED",          "The job was created successfully"},
    {"JOBS_TABLE_JOB_MODIFIED",         "The job was modified successfully"},
    {"JOBS_TABLE_JOB_RETRIED",          "The job was retried successfully"},
    {"JOBS_TABLE_JOB_RETRIED_SUM",      "The job was retried successfully.  Click on the 'Next Try' link below to view the Summary for the retried instance of this job.  From that page, click 'Previous Try' to come back to this Summary."},
    {"JOBS_TABLE_JOB_SUSPENDED",        "The job was suspended successfully"},
    {"JOBS_TABLE_JOB_RESUMED",          "The job was resumed successfully"},
    {"JOBS_TABLE_JOB_STOPPED",          "The job was stopped successfully"},
    {"JOBS_TABLE_JOB_DELETED",          "The job was deleted successfully"},
    {"JOBS_TABLE_JOB_ALL_DELETED",      "All occurances of the job were deleted successfully"},
    
    {"JOBS_TABLE_NO_JOBS_ERROR",        "Unable to retrieve jobs list.  Check log file for error details."},

    // Column Names
    {"JOBS_TABLE_HEADER_NAME",          "Name"},
    {"JOBS_TABLE_HEADER_JOB_TYPE",      "Job Type"},
    {"JOBS_TABLE_HEADER_STATUS",        "Status"},
    {"JOBS_TABLE_HEADER_OWNER",         "Owner"},
    {"JOBS_TABLE_HEADER_SCHEDULED",     "Scheduled"},
    {"JOBS_TABLE_HEADER_ENDED",         "Ended"},
    {"JOBS_TABLE_HEADER_TARGET",        "Targets"},
    {"JOBS_TABLE_HEADER_TARGET_TYPE",   "Target Type"},
    {"JOBS_TABLE_HEADER_REPEATING",     "Repeating"},
    {"JOBS_TABLE_HEADER_SUBMITTED_TO",  "Submitted To"},
    {"JOBS_TABLE_HEADER_NEXT_SCHEDULED", "Next Scheduled"},
    
  // Run Details
    {"RUN_DETAILS_SUMMARY",             "Run Summary"},
    {"RUN_DETAILS_EXEC_LIST",           "Executions"},
    {"RUN_DETAILS_NO_EXECS",            "No executions found"},

  // Summary Page
    {"SUMMARY_RESULTS_LINK",            "Results"},
    {"SUMMARY_SUMMARY_LINK",            "Summary"},
    {"SUMMARY_LOGS_LINK",               "Logs"},

    {"SUMMARY_JOB",                     "Job"},
    {"SUMMARY_JOB_TYPE",                "Type"},
    {"SUMMARY_JOB_OWNER",               "Owner"},
    {"SUMMARY_JOB_DESC",                "Description"},
    {"SUMMARY_JOB_RETRY_PREV_EXEC",     "Previous Try"},
    {"SUMMARY_JOB_RETRY_NEXT_EXEC",     "Next Try"},
    {"SUMMARY_JOB_TARGETS",             "Targets"},
    {"SUMMARY_JOB_N_TARGETS_FMT",       "{0} targets"},
    {"SUMMARY_JOB_N_STEPS_FMT",         "{0} steps"},

    {"SUMMARY_STATUS",                  "Status"},
    {"SUMMARY_SCHEDULED",               "Scheduled"},
    {"SUMMARY_REPEATING",               "Repeating"},
    {"SUMMARY_START_DELAYED",           "Start Delayed"},
    {"SUMMARY_RUNNING_TIME",            "Elapsed Time"},
    {"SUMMARY_SEC_DELAY_FMT",           "[{0} seconds delayed]"},
    {"SUMMARY_SEC_DURATION_FMT",        "[{0} seconds]"},
   
    // Elapsed time formats
    {"SUMMARY_SECONDS_FMT",             "{0} seconds"},
    {"SUMMARY_MINS_AND_SECS_FMT2",      "{1} minutes, {0} seconds"},
    {"SUMMARY_HRS_MINS_SECS_FMT3",      "{2} hours, {1} minutes, {0} seconds"},
    {"SUMMARY_DAYS_HRS_MINS_SECS_FMT4", "{3} days, {2} hours, {1} minutes, {0} seconds"},
    {"SUMMARY_STARTED",                 "Started"},
    {"SUMMARY_FAILED",                  "Failed"},
    {"SUMMARY_STEPS_COMPLETED",         "Steps Completed"},
    {"SUMMARY_N_STEPS_OF_TOTAL_FMT",    "{0} of {1}"},
    {"SUMMARY_IN_STATUS_STEPS_FMT",     "{0} Steps"},

    {"SUMMARY_PARAMETERS_HEADER",       "Parameters"},

  // Logs Table
    {"LOG_TABLE_TITLE",                     "Step Log"},
    {"LOG_TABLE_NAME_COLUMN",               "Name"},
    {"LOG_TABLE_TARGETS_COLUMN",            "Targets"},
    {"LOG_TABLE_STATUS_COLUMN",             "Status"},
    {"LOG_TABLE_STARTED_COLUMN",            "Started"},
    {"LOG_TABLE_RUNNING_TIME_COLUMN",       "Elapsed Time (seconds)"},
    {"LOG_TABLE_NO_LOGS",                   "No logs found"},

  // Step Log
    {"STEP_LOG_STEPSET_HEADER_FMT",         "{0} Info"},
    {"STEP_LOG_STEP_ID",                    "Step ID"},

    {"STEP_LOG_ITERATE_PARAM",              "Iterate Param"},
    {"STEP_LOG_ITERATE_PARAM_INDEX",        "Iterate Param Index"},

    {"STEP_LOG_COMMAND",                    "Command"},
    {"STEP_LOG_COMMAND_BLOCKS",             "Command Blocks"},

    {"STEP_LOG_SHOW_MORE",                  "Show more"},
    {"FIRST_N_LINES_NOT_SHOWN",             "----- First {0} lines not shown -----"},
    {"STEP_LOG_NO_OUTPUT",                  "No Output for this step"},
    {"STEP_LOG_NO_OUTPUT_YET",              "Waiting for Output"},
    {"STEP_LOG_OUTPUT_HEADER",              "Output Log"},
    {"STEP_LOG_ERROR_HEADER",               "Error Log"},

    {"COMMAND_BLOCK_COMMAND_BLOCK",         "Command Block"},

    {"COMMAND_BLOCK_STATUS",                "Command Block Status"},
    {"COMMAND_BLOCK_TEXT_ID",               "Command Text ID"},
    {"COMMAND_BLOCK_TEXT_HEADER",           "Command Text"},
    {"COMMAND_BLOCK_ERROR_HEADER",          "Error Message"},
    
  // Links
    {"LINK_JOB_JOB_LINK_FMT2",             "Job: {0} at {1}"},
    {"LINK_JOB_RUN_DETAILS_LINK_FMT2",     "Job Run: {0} at {1}"},
    {"LINK_JOB_RESULTS_LINK_FMT",          "Execution: {0}"},
    {"LINK_JOB_RESULTS_LINK",              "Execution"},
    {"LINK_JOB_SUMMARY_LINK_FMT",          "{0} : Summary"},
    {"LINK_JOB_LOG_LINK_FMT",              "{0} : Logs"},
    {"LINK_STEP_LOG_FMT",                  "Step: {0}"},
    {"LINK_COMMAND_BLOCK_FMT",             "Command Block: {0}"},

  // Create Jobs Page or View Jobs Pages
    {"LINK_CREATE_JOB_FMT",                "Create ''{0}'' Job"},
    {"LINK_CREATE_JOB_SCHEDULE_FMT",       "Create ''{0}'' Job : Schedule"},
    {"LINK_CREATE_JOB_ACCESS_FMT",         "Create ''{0}'' Job : Access"},
    {"LINK_CREATE_JOB_ADD_ACCESS_FMT",     "Create ''{0}'' Job : Add Administrators and Roles"},

    {"LINK_VIEW_JOB_FMT",                "View Job {0}"},
    {"LINK_VIEW_JOB_SCHEDULE_FMT",       "View Job {0} : Schedule"},
    {"LINK_VIEW_JOB_ACCESS_FMT",         "View Job {0} : Access"},
    {"LINK_VIEW_JOB_ADD_ACCESS_FMT",     "View Job {0} : Add Administrators and Roles"},

    {"LINK_EDIT_JOB_FMT",                "Edit Job {0}"},
    {"LINK_EDIT_JOB_SCHEDULE_FMT",       "Edit Job {0} : Schedule"},
    {"LINK_EDIT_JOB_ACCESS_FMT",         "Edit Job {0} : Access"},
    {"LINK_EDIT_JOB_ADD_ACCESS_FMT",     "Edit Job {0} : Add Administrators and Roles"},

    {"CREATE_JOB_CLOSE_BUTTON",         "Close"},
    {"CREATE_JOB_CANCEL_BUTTON",        "Cancel"},
    {"CREATE_JOB_OK_BUTTON",            "OK"},

    {"CREATE_JOB_DEFINITION_LINK",      "General"},
    {"CREATE_JOB_PARAMETERS_LINK",      "Parameters"},
    {"CREATE_JOB_SCHEDULE_LINK",        "Schedule"},
    {"CREATE_JOB_ACCESS_LINK",          "Access"},

    {"CREATE_JOB_SQL_SCRIPT",           "SQL Script"},
    {"CREATE_JOB_SQL_SCRIPT_TIP",       "Enter SQL or a fully qualified script name on the remote hosts, for example, \"@script\""},
    {"CREATE_JOB_SQL_PARAMETERS_TIP",           "Enter optional parameters to SQL*Plus."},

    {"CREATE_JOB_DB_GROUP_TARGET",      "Database Group"},
    {"CREATE_JOB_RAC_TARGET",           "Cluster Databases"},
    {"CREATE_JOB_DB_TARGET",            "Databases"},

    {"CREATE_JOB_DB_TARGET_TIP",        "Add or Remove databases on which to run this job.  All listed databases will be used for this job.  To remove a database select it and press 'Remove'."},

    {"CREATE_JOB_NAME",                 "Job Name"},
    {"CREATE_JOB_DESCRIPTION",          "Description"},
    {"CREATE_JOB_IMPORT",               "Import"},
    {"CREATE_JOB_PARAMETERS",           "Parameters"},

    {"CREATE_JOB_HOST_CREDENTIALS",     "Host Credentials"},
    {"CREATE_JOB_HOST_CREDENTIALS_TIP", "These credentials will be used for all hosts"},
    {"CREATE_JOB_DB_CREDENTIALS",       "Database Credentials"},
    {"CREATE_JOB_DB_CREDENTIALS_TIP",   "These credentials will be used for all databases"},
    {"CREATE_JOB_USERNAME",             "Username"},
    {"CREATE_JOB_PASSWORD",             "Password"},
    {"CREATE_JOB_ROLE",                 "Role"},

    {"CREATE_JOB_OS_COMMAND",           "Command"},
    {"CREATE_JOB_OS_COMMAND_TIP",       "Enter the full command, including parameters."},
    {"CREATE_JOB_OS_PARAMETERS_TIP",       "Optional command parameters, separated by comma(,)"},
    
    {"CREATE_JOB_HOST_GROUP_TARGET",      "Host Group"},
    {"CREATE_JOB_CLUSTER_TARGET",      "Clusters"},
    {"CREATE_JOB_HOST_TARGET",      "Hosts"},
    {"CREATE_JOB_TARGET",               "Targets"},
    {"CREATE_JOB_TARGET_TIP",           "Add or Remove targets on which to run this job.  All listed targets will be used for this job.  To remove a target select it and press 'Remove'."},
 
    {"CREATE_JOB_HEADER_TARGET_NAME",   "Target Name"},
    {"CREATE_JOB_HEADER_TARGET_TYPE",   "Target Type"},
    {"CREATE_JOB_HEADER_TARGET_HOST",   "Host"},
    {"CREATE_JOB_NO_TARGETS_SELECTED",  "No targets are currently selected for this job"},

    {"CREATE_JOB_OS_SCRIPT",            "OS Script"},
    {"CREATE_JOB_OS_SCRIPT_TIP",        "Enter Script for use with the command above."},

    {"CREATE_JOB_ADD_TARGETS",          "Add Targets"},
    {"CREATE_JOB_ADD_GROUP",            "Add Group"},

    {"CREATE_JOB_TARGETS_OR_GROUP",     "Either select a single group or a set of targets as the destination for this job.  If a group is the destination of the job, it must be the only destination."},


   // Error Strings used for Create Jobs and modify jobs
    {"CREATE_JOB_NO_SELECTION_ERROR", "No job selected"},

    {"CREATE_JOB_MAYBE_MORE_EXECS", "The job is currently executing.  If this is the last execution, edits will be ignored."},
    {"CREATE_JOB_NO_MORE_EXECS", "No scheduled executions - this job can not be modified."},
    {"CREATE_JOB_RETRY_IGNORES_CHGS", "If this job is retried, the changes made will be ignored and the original parameters of the job will be used.  Create like and run the job again to use new parameters."},
    {"CREATE_JOB_NO_JOB_DATA_ERROR", "Unable to get data for this job.  "},
    
    // Schedule Screen Strings

    {"SCHEDULE_JOB_PAGE_TIP",             "The default schedule for a job is immediate, but a custom schedule may be used for delayed or repeating jobs"},

    {"SCHEDULE_JOB_IMMEDIATE_CHOICE",   "Run Immediately"},
    {"SCHEDULE_JOB_IMMEDIATE_TIP",      "Custom Schedule fields will be ignored"},

    {"SCHEDULE_JOB_CUSTOM_CHOICE",      "Custom Schedule"},
    {"SCHEDULE_JOB_CUSTOM_TIP",         "For one time jobs, use just the Start fields, for repeating jobs, also use the Repeat fields"},

    {"SCHEDULE_JOB_START_DATE",         "Start Date"},
    {"SCHEDULE_JOB_START_TIME",         "Start Time"},
    {"SCHEDULE_JOB_REPEAT",             "Repeat Every"},
    {"SCHEDULE_JOB_REPEAT_TIP",         "Leave blank for a one time job"},
    {"SCHEDULE_JOB_UNTIL_DATE",         "Repeat Until Date"},
    {"SCHEDULE_JOB_UNTIL_TIME",         "Repeat Until Time"},
    {"SCHEDULE_JOB_UNTIL_TIME_TIP",     "Ignored except for repeating by minutes or hours"},

    {"SCHEDULE_JOB_IMMEDIATE",          "immediate"},
    {"SCHEDULE_JOB_MINUTES",            "minutes"},
    {"SCHEDULE_JOB_HOURS",              "hours"},
    {"SCHEDULE_JOB_DAYS",               "days"},
    {"SCHEDULE_JOB_WEEKS",              "weeks"},
    {"SCHEDULE_JOB_MONTHS",             "months"},
    {"SCHEDULE_JOB_YEARS",              "years"},

    // Confirm Messages

   {"RETRY_CONFIRM_WARN_FMT",               "Are you sure you want to retry this execution of job: {0}?"},
   {"RETRY_CONFIRM_WARN2",                  "The Retry job will run immediately.  Successfully completed steps are normally skipped."},
   {"STOP_DELETE_CONFIRM_WARN_FMT",         "Are you sure you want to stop and delete job: {0}"},
   {"STOP_DELETE_CONFIRM_WARN2",            "This job is scheduled, still running or suspended and will be stopped if you delete it."},
   
   {"DELETE_CONFIRM_FMT",          "Are you sure you want to delete job: {0}"},
   {"DELETE_ALL_CONFIRM_FMT",          "Do you want to delete just this run or delete all runs of job: {0}"},
   {"DELETE_ALL_REPEAT_CONFIRM",          "This job has a repeating schedule."},
   {"DELETE_ALL_RETRY_CONFIRM",          "This execution is part of a larger run or it has been retried and there are multiple executions."},

   {"STOP_CONFIRM_FMT",          "Are you sure you want to stop all executions in this job: {0}?"},
   {"SUSPEND_CONFIRM_FMT",          "Are you sure you want to suspend job: {0}"},
   
   {"RETRY_JOB_TITLE_FMT",    "Retry Job {0}"},
   {"DELETE_JOB_TITLE_FMT",   "Delete Job {0}"},
   {"STOP_JOB_TITLE_FMT",   "Stop Job {0}"},
   {"SUSPEND_JOB_TITLE_FMT",   "Suspend Job {0}"},

    {"DELETE_JOB_GENERIC_ERROR", "An error occurred suspending, stopping or deleting the job"},
    {"RETRY_JOB_GENERIC_ERROR", "An error occurred retrying the job"},

   {"SUSPEND_CONFIRM2",          "If the entire job is suspended, any new executions will also be suspended"},


   {"STOP_ONE_EXEC_CONFIRM_FMT",          "Do you want to stop just this execution or stop all executions of job: {0}?"},
   {"DELETE_RUN_CONFIRM_FMT",          "Are you sure you want to delete this run of job: {0}"},
   {"RETRY_All_CONFIRM_WARN_FMT",          "Retry just this execution, or all failed executions in this run of job: {0}?"},
   {"SUSPEND_ALL_CONFIRM_FMT",          "Suspend the entire job, or just this execution of job: {0}?"},


   // Create Job Messages
   {"CREATE_UNSUPPORTED_ERROR",       "Create is not supported for this job type"},
   {"CREATE_LIKE_UNSUPPORTED_ERROR",       "Create Like is not supported for this job type"},
   
   {"EDIT_UNSUPPORTED_WARNING",         "Edit is not supported for this job type, only general information about the job can be updated"},
   {"VIEW_UNSUPPORTED_WARNING",         "View is not supported for this job type, only general information about the job can be viewed"},

   {"NO_SUCH_JOB_ERROR",                "The job no longer exists or you are not granted access to it."},

    // View/accessErrors

    {"EDIT_UNSUPPORTED_ERROR",          "Edit is not supported for this job type."},
    {"RETRY_UNSUPPORTED_ERROR",         "Retry is not supported for this job type."},
    {"SUSPEND_UNSUPPORTED_ERROR",       "Suspend and Resume are not supported for this job type."},

    // Restrictions on allowable Targets, and Groups
    {"ONE_TYPE_RESTRICTION",            "Databases and Real Application Clusters may be added or Hosts and Clusters may be added, but targets of all four types can not be selected together.  To select targets of this type, remove all currently selected targets."},
    {"ONE_GROUP_RESTRICTION",           "Either a single group, or a set of individual targets may be added.  To select a different group or individual targets, remove the currently selected group."},

  // Links for Library Jobs

    {"LINK_CREATE_JOB_ACCESS_LIB_FMT",     "Create ''{0}'' Library Job : Access"},
    {"LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT", "Create ''{0}'' Library Job : Add Administrators and Roles"},
    {"LINK_VIEW_JOB_ACCESS_LIB_FMT",       "View Library Job {0} : Access"},
    {"LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT",   "View Library Job {0} : Add Administrators and Roles"},
    {"LINK_EDIT_JOB_ACCESS_LIB_FMT",       "Edit Library Job {0} : Access"},
    {"LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT",   "Edit Library Job {0} : Add Administrators and Roles"},

    {"SEARCHTEXT_ADDACCESSPAGE", "To find your item, enter a word in the text field and/or select from type field, then select the Go button. To see a list of all items, clear the search box and click the Go button."},
    {"TIP_ACCESS_PAGE", "The Full access level can be granted to an administrator only if that administrator has at least view access to all targets."},
    {"TIP_ACCESS_PAGE1", "This table contains Administrators and Roles that have access to this job."},
    
    { "NAME", "Name"},
    { "TYPE", "Type"},
    { "ACCESS_TO_ALL_TARGETS", "Access To All Targets"},
    { "ADD", "Add"},
    { "ACCESS_LEVEL", "Access Level"},
    { "VIEW", "View"},
    { "FULL", "Full"},
    { "SUPERADMINISTRATOR", "Super Administrator"},
    { "ADMINISTRATOR", "Administrator"},
    { "ROLE", "Role"},
    { "OWNER", "Owner"},
    { "ALL", "Administrator and Role"},
    { "SEARCH", "Search"},
    { "RESULTS", "Results"},
    { "ACCESS_USER_LIST_SPECIFIED", "Please specify list of users to add separated by semicolon"},
    { "NEW", "New"},
    { "REMOVE", "Remove"},
    { "REMOVE_ALL", "Remove All"},
  	{ "ADD_BUTTON", "Add"},
    { "NO_ITEMS_FOUND", "No items found"},
    { "DUPLICATE_ROWS", "Some Administrators or roles were not added because they were already in the table."},
    { "NO_SELECTION_ADD", "Please make a selection and press add or press cancel"},
    { "ZERO_SELECTION", "To add administrators or roles, enter search criteria, click GO, select one or more administrators or roles from the results, then click Add."},
    { "WARNING", "Information"},
    { "ERROR", "Error"},

    { "CREATE_JOB_SUBMIT_BUTTON",          "Submit"},    
    { "SAVE_TO_LIBRARY_BUTTON",          "Save to Library"},    
    { "CREATE_JOB_SAVE_TO_LIBRARY_BUTTON",          "Submit and Save"},

	{"LIB_JOBS_TABLE_ACCESS",             "Access"},	    
 	{"JOBS_TABLE_NO_LIB_JOBS",           "No Library Jobs"},
    {"LIB_JOBS_TABLE_CREATE",               "Create Library Job"},


  // Library Jobs Page or Library View Jobs Pages
    {"LINK_CREATE_LIB_JOB_FMT",                "Create ''{0}'' Library Job"},
    {"LINK_CREATE_LIB_JOB_SCHEDULE_FMT",       "Create ''{0}'' Library Job : Schedule"},

    {"LINK_VIEW_LIB_JOB_FMT",                "View Library Job {0}"},
    {"LINK_VIEW_LIB_JOB_SCHEDULE_FMT",       "View Library Job {0} : Schedule"},

    {"LINK_EDIT_LIB_JOB_FMT",                "Edit Library Job {0}"},
    {"LINK_EDIT_LIB_JOB_SCHEDULE_FMT",       "Edit Library Job {0} : Schedule"},
    {"DELETE_LIB_JOB_TITLE_FMT",   "Delete Library Job {0}"},
    {"LIB_DELETE_CONFIRM_FMT",   "Are you sure you want to delete library job: {0}"},
 
    {"LIB_SUBMIT_CONFIRM_FMT",   "Are you sure you want to submit library job: {0}"},
    {"LIB_SUBMIT_JOB_TITLE_FMT",   "Submit Library Job {0}"},
    {"LIB_SUBMIT_JOB_NAME_TIP",   "Provide a unique name for the job to be submitted."},
    {"LIB_JOB_CREATED",   "The library job was created successfully"},
    {"LIB_JOB_MODIFIED",   "The library job was modified successfully"},
    {"LIB_JOB_DELETED",   "The library job was deleted successfully"},
    {"LIB_JOB_SUBMITTED",   "The job was submitted successfully from library"},
    {"SEARCH_TIP_TEXT",   "Entering \"backup\" will return all jobs with a name starting with \"backup\" (case sensitive)."},
    {"LIB_JOB_INTRO",   "Library jobs are job definition templates that can be re-used among administrators."},

	{"PRIVILEGE_VIOLATION",        "The current user does not have sufficient privileges to perform this operation "},

    // Misc Job Messages start here
	{"GROUP_NAME_NOT_UNIQUE",        "You must specify exactly one Group, Cluster or Cluster Database."},

    // Messages for Oracle errors
    {"ORA-20200",                  "Invalid user name - must be less than 31 characters, begin with alpha and contain only alphanumeric or underscore"},
    {"ORA-20201",                  "Invalid password - must  be less than 31 characters, begin with alpha and contain only alphanumeric or underscore"},
    {"ORA-20203",                  "Invalid role name - must  be less than 26 characters, begin with alpha and contain only alphanumeric or underscore"},
    {"ORA-20207",                  "Invalid description - can be no longer than 64 characters"},
    {"ORA-20217",                  "Failed to modify"},
    {"ORA-20219",                  "Failed to grant"},
    {"ORA-20221",                  "You do not have sufficient access to perform this operation."},
    {"ORA-20401",                  "A job with the specified name already exists"},
    {"ORA-20400",                  "The specified job type does not exist."},
    {"ORA-20402",                  "One or more required job paramters are missing."},
    {"ORA-20403",                  "The specified job does not exist."},
    {"ORA-20404",                  "One or more source parameters for the specified job are missing or invalid."},
    {"ORA-20405",                  "The SQL parameter source encountered an error while executing a SQL statement."},
    {"ORA-20406",                  "One or more targets are invalid while submitting a job."},
    {"ORA-20407",                  "There are one or more incorrect parameter values."},
    {"ORA-20408",                  "The specified job has already finished execution and can not be suspended."},
    {"ORA-20409",                  "The specified job can not be re-submitted.  It either has active executions, or it has no failed executions."},
    {"ORA-20410",                  "The specified schedule for the job is invalid."},
    {"ORA-20411",                  "One or more job parameters are incorrectly specified."},
    {"ORA-20413",                  "One or more security parameters for the job are invalid."},
    {"ORA-20414",                  "The specified job, job run or execution is still active.  It must finish running, or be stopped before it can be deleted.  Filter on status 'Active' to see active executions."},
    {"ORA-20415",                  "The specified execution does not exist or is a source for one or more executions."},
    {"ORA-20418",                  "One or more parameters are invalid for the specified event."},
    {"ORA-20419",                  "Can not acquire global or exclusive locks for the specified execution."},
    {"ORA-20422",                  "The specified job has been suspended."},
    {"ORA-20451",                  "A Group must be the only target in the list."},

	// Library Errors
	{"LIB_ORA_20233",            "No targets are currently selected for library job {0}.  Please either edit the library job and select at least one target, or use Create Like library job."},
    
    // Preferred Credentials

    //// Tool tips
    {"CREATE_JOB_HOST_PREFCRED_TIP",  "Specify the Host credentials to be used for the job.  You can use preferred credentials, or override them for all targets."},
    {"CREATE_JOB_HOSTDB_PREFCRED_TIP",  "Specify the Host and Database credentials to be used for the job.  You can use preferred credentials, or override them for all targets."},

    //// Cred Fields
	{"HOST_DATABASE_CREDENTIALS",    "Host and Database Credentials"},
	{"USE_PREF_CRED",        "Use Preferred Credentials"},	
	{"OVERRIDE_PREF_CRED",        "Override Preferred Credentials"},
	{"PREF_CRED_TYPE",        "Credential Type"},	
	{"PREF_CRED_LEVEL_NORMAL",               "Normal"},
	{"PREF_CRED_LEVEL_PRIV",               "Privileged"},
	{"HOST_USERNAME",                 "Host User Name"},
	{"HOST_PASSWORD",                 "Host Password"},
    {"DATABASE_USERNAME",             "Database User Name"},
	{"DATABASE_PASSWORD",             "Database Password"},
	{"DATABASE_ROLE",                 "Database Role"},
    {"REENTER_HOST_PASSWORD",        "Confirm Host Password"},
	{"REENTER_DB_PASSWORD",          "Confirm Database Password"},

	{"SHOW_LINK",        "Show"},
	{"RELATED_LINK",        "Related Links"},
	{"SHOW_PREF_CREDS",        "Show Preferred Credentials"},
	{"PREFERRED_CREDENTIALS",        "Preferred Credentials"},

    //// Validation Message
    {"INVALID_CREDS",                            "Invalid Credentials."},

    {"INVALID_HOST_CREDS_USERNAME",                 "Host user name must be specified."},
    {"INVALID_HOST_CREDS_PASSWORD",                 "Host password must be specified."},
    {"INVALID_HOST_PASSWORD_REENTER",               "Re-entered host password does not match the original."},

    {"INVALID_DB_CREDS_USERNAME",            "Database user name must be specified."},
	{"INVALID_DB_CREDS_PASSWORD",            "Database password must be specified."},
	{"INVALID_DB_PASSWORD_REENTER",          "Re-entered database password does not match the original."},

    {"PREF_CRED_UNSUPPORTED",            "Using preferred credentials is not supported for this job."},
    {"PREF_CRED_UNSUPPORTED_KEY",            "Preferred Credentials Not Supported"},

    {"TARGET_PREF_CRED_NOTSET",            "Preferred credentials are not set for the following targets:"},
    {"TARGET_PREF_CRED_NOTSET_COUNT",            "Preferred credentials are not set for {0} targets."},
    {"PREF_CRED_NOTSET_INSTRUCTION",            "Either set preferred credentials for all selected targets, or use Override Preferred Credentials."},

    {"SHOW_ONLY_ACCESS",  "Show jobs to which I have not been granted view access"},
    {"SHOW_ONLY_ONECKBOX_TIP",  "Can only be checked if exactly one target is selected."},
    {"SHOW_ONLY_CKBOX_TIP",  "A single Group, Cluster or Cluster Database must be specified"},

	{"OBSOLETE_AVAILABLE_PROPERTIES" ,"OBSOLETE_Available Properties"},

    { "SHOW_AVAILABLE_PROPERTIES" , "Show Available Target Properties"},
    { "HIDE_AVAILABLE_PROPERTIES" , "Hide Available Target Properties"},
	
    {"AVAILABLE_PROPERTIES_SUMMARY",  "This table lists the properties that can be specified for the job."},
    {"PROP_NAME",  "Name"},
    {"PROP_DESC",  "Description"},

    {"PROP_EMD_ROOT_DESC",  "location of Agent"},
    {"PROP_PERLBIN_DESC",  "location of perl binary used by Agent"},
    {"PROP_SCRIPTSDIR_DESC",  "location of scripts used by Agent"},
    {"PROP_NAME_DESC",  "target name"},
    {"PROP_TYPE_DESC",  "target type"},
    {"PROP_OS_DESC",  "operating system"},
    {"PROP_VERSION_DESC",  "operating system version"},
    {"PROP_PLATFORM_DESC",  "host hardware platform"},
    {"PROP_MACHINENAME_DESC",  "name of host"},
    {"PROP_MACHINELIST_DESC",  "list of hosts in cluster"},
    {"PROP_PORT_DESC",  "listener port"},
    {"PROP_SID_DESC",  "Oracle SID"},
    {"PROP_INSTANCENAME_DESC",  "database instance name"},
    {"PROP_ORACLEHOME_DESC",  "directory where database is installed"},
    {"PROP_DBVERSION_DESC",  "database version"},
    {"PROP_RACOPTION_DESC",  "indicates if the database is clustered"},
    {"PROP_CONNECTSTRING_DESC",  "full address list for connecting to the Clustered Database"},
    {"PROP_CLUSTER_DESC",  "cluster name"},
    {"PROP_DATABASE_DESC",  "database name"},

	{"PROPS_TIP", "Property names are case sensitive."},
	{"INVALID_PROPERTY_ERROR", "The following property is incorrectly specified. Please verify that property names are spelled correctly, are in the proper case and are enclosed in percent signs. {0}"},
	{"INVALID_PROPERTY_LINK", "Invalid Property"},

    {"DEFAULT_FILTER_JOB_TYPES" ,"All Job Types"},

    {"NO_SEARCH_CONDUCTED" ,"(No search conducted)"},

    // Unique Resources for Add Admin Page    
    {"ADD_ADMIN_AND_ROLES" ,"Add Administrators and Roles"},

    {"JOBS_TABLE_HEADER_STATUS_EXEC",          "Status (Executions)"},    

    {"ALL_TARGETS" , "All Targets"},
    {"ALL_GROUPS" , "All Groups"},
    {"ALL_TARGET_IN_GROUP" , "All Member Targets of the Target Named Below"},
    {"ALL_TARGETLESS" ,"System"}, 
    {"AGENT_TIMEZONE" , "Agent"},
    {"SHOW_ONLY_ACCESS_TIP" , "The jobs will be listed, but their results cannot be viewed."},


    {"AVAILABLE_PROPERTIES_OSCOMMAND_HINT" , "Target Properties can be used in Command"},
    {"AVAILABLE_PROPERTIES_SQLSCRIPT_HINT" , "Target Properties can be used in Parameters"},



    {"DELETE_ALL_RUN_CONFIRM",          "This job is part of a run and there are multiple executions."},
    {"WITHIN_24_HOURS",                 "Within 24 hours."},
    {"WITHIN_7_DAYS",                   "Within 7 days."},
    {"WITHIN_31_DAYS",                  "Within 31 days."},
    {"NOT_ALL_ITEMS_DISPLAYED_TIP",      "Only the first {0} items are displayed. You may want to use different search criteria to refine the results."},

    {"TYPE_LIMITTED_TIP",                       "Types are limited to those for which you have access to at least one target"},    

    {"MEMBER_TYPE",                     "Member Type"},
    {"MEMBER_NAME",                     "Member Name"},
    {"MEMBER_TYPE_TIP",                 "Filters results to groups having at least one target of the selected member type"},
    {"MEMBER_NAME_TIP",                 "Filters results to groups having at least one target of the specified member name"},
       
    {"SCHEDULED_START_LAST_WEEK_HINT",        "Jobs scheduled to start no more than 7 days ago"},
    {"SCHEDULED_START_FILTER_HINT",        "Show jobs scheduled to start at the above time or afterwards"},

    {"SUMMARY_SUSPENDED_LAST_WEEK",        "Suspended Executions (last 7 days)"},

    // end of STRINGS used in the Jobs pages

  };
}

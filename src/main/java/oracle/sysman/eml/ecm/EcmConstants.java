package oracle.sysman.eml.ecm;

/**
 * Shared constants; the strings are keys in URLs, job parameters and page names, so changing a
 * value breaks whatever matches on the old text.
 */
public interface EcmConstants {
  //   UNKNOWN
  /**
   *@key ECM_Unknown_Value The is a value in the database that is set to indicate that it is UNKNOWN
   */
  public final static long    UNKNOWN_ID = -1L;
  /**
   * All unknown markers use -1, so -1 cannot serve as a real id or count where these are checked.
   */
  public final static short   UNKNOWN_SHORT = -1;
  public final static int     UNKNOWN_INT = -1;
  public final static long    UNKNOWN_LONG = -1L;
  public final static String  UNKNOWN_STRING = "UNKNOWN";


  /**
   * Target type names; they must match the type strings used elsewhere exactly.
   */
  public final static String DATABASE_TYPE = "oracle_database";
  public final static String EMD_TYPE = "oracle_emd";
  public final static String IAS_TYPE = "oracle_ias";

  /*****************************************************************
   * Nagivation actions
   *****************************************************************/
  /**
   *@key ECM_STATUS a key token used in the URL to tell the ECM page if it is being redirected
   */
  public final static String  S_STATUS = "status";
  /**
   *@key ECM_FAILURE failure page
   */
  public final static String  S_FAILURE = "failure";
  /**
   *@key ECM_SUCCESS success page
   */
  public final static String  S_SUCCESS = "success";
  /**
   *@key ECM_TRUE a key token used in the URL to tell the ECM page to that an operation was true
   */
  public final static String  S_TRUE = "true";
  /**
   *@key ECM_FALSE a key token used in the URL to tell the ECM page to that an operation was false
   */
  public final static String  S_FALSE = "false";
  /**
   *@key ECM_JOBTYPE configuration job parameter
   */
  public final static String  S_JOBTYPE = "jobType";
  /**
   *@key ECM_STAGEJOBTYPE staging job parameter
   */
  public final static String  S_STAGEJOBTYPE = "StageDatabasePatchTargets";
  /**
   *@key ECM_PATCHJOBTYPE patching job parameter
   */
  public final static String  S_EMDPATCHJOBTYPE = "PatchAgentTargets";
  /**
   * Database patch job type; sits with the agent patch type under the same key comment.
   */
  public final static String  S_DBPATCHJOBTYPE = "PatchDatabaseTargets";
  /**
   *@key ECM_PJOBNAMEDT job parameter
   */
  public final static String  S_JOBNAME = "jobName";
  /**
   *@key ECM_JOBDESC job parameter
   */
  public final static String  S_JOBDESC = "jobDesc";
  /**
   *@key ECM_OWNER job parameter
   */
  public final static String  S_OWNER = "owner";
  /**
   *@key ECM_SCHEDDATE job parameter
   */
  public final static String  S_SCHEDDATE = "schedDate";
  /**
   *@key ECM_COMPDATE job parameter
   */
  public final static String  S_COMPDATE = "compDate";
  /**
   *@key ECM_JOBSTATUS job parameter
   */
  public final static String  S_JOBSTATUS = "jobStatus";
  /**
   *@key ECM_STEPNUMBER job parameter
   */
  public final static String  S_STEPNUMBER = "stepNumber";
  /**
   *@key ECM_SUBTASKID job parameter
   */
  public final static String  S_SUBTASKID = "subTaskId";
  /**
   *@key ECM_DESTINATION job parameter
   */
  public final static String  S_DESTINATION = "destination";
  /**
   *@key ECM_TARGETNAME job parameter
   */
  public final static String  S_TARGETNAME = "targetName";
  /**
   *@key ECM_TARGETSTATUS job parameter
   */
  public final static String  S_TARGETSTATUS = "targetStatus";
  /**
   *@key ECM_STEPNUM job parameter
   */
  public final static String  S_STEPNUM = "stepNum";
  /**
   *@key ECM_DESC job parameter
   */
  public final static String  S_DESC = "desc";
  /**
   *@key ECM_START job parameter
   */
  public final static String  S_START = "start";
  /**
   *@key ECM_END job parameter
   */
  public final static String  S_END = "end";
  /**
   *@key ECM_ROWNUM job parameter
   */
  public final static String  S_ROWNUM = "rowNum";

  /**
   *@key ECM_ECMJOBSUMMARY page name
   */
  public final static String  S_PAGE_ECMJOBSUMMARY = "ecmJobSummary";
  /**
   *@key ECM_ECMERRORPAGE page name
   */
  public final static String  S_PAGE_ECMERRORPAGE = "ecmErrorPage";
  /**
   *@key ECM_ECMSTEPTABLE page name
   */
  public final static String  S_PAGE_ECMSTEPTABLE = "ecmStepTable";
  /**
   *@key ECM_ECMSTEPLOG page name
   */
  public final static String  S_PAGE_ECMSTEPLOG = "ecmStepLog";
  /**
   *@key ECM_ECMJOBSTABLE page name
   */
  public final static String  S_PAGE_ECMJOBSTABLE = "ecmJobsTable";
  /**
   *@key ECM_TESTJOBTYPE page name
   */
  public final static String   S_PAGE_TESTJOB = "ecmTestJobType";
  /**
   *@key ECM_CONFJOBMSG page name
   */
  public final static String  S_PAGE_CONFJOBMSG = "ecm/ecmConfirmJobMsg";
  /**
   *@key ECM_IMG_CONFIRM Confirmation icon
   */
  public final static String  S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";
  /**
   *@key ECM_IMG_WARNING Warning icon
   */
  public final static String  S_IMG_WARNING = "/ecm/images/warningind_status.gif";
  /**
   *@key ECM_IMG_ERROR error icon
   */
  public final static String  S_IMG_ERROR = "/ecm/images/criticalind_status.gif";
  /**
   *@key ECM_IMG_OK Ok icon
   */
  public final static String  S_IMG_OK = "/ecm/images/okind_status.gif";



  public final static String  S_ECMPREFIX = "ECM_";
  /**
   *@key ECM_FILTERJOBTYPE jobType table parameter
   */
  public final static String  S_FILTERJOBTYPE = "filterJobBy";
  /**
   *@key ECM_ORDERBY sort parameter for jobTypes table
   */
  public final static String  S_ORDERBY = "orderJobBy";
  /**
   *@key ECM_ORDERFORMAT sort format parameter for jobTypes table
   */
  public final static String  S_ORDERFORMAT = "orderFormat";
  /**
   *@key ECM_STEPSTABLE step table parameter
   */
  public final static String  S_STEPSTABLE = "stepsTable";
  /**
   *@key ECM_SELECTEDJOB selected Job table parameter
   */
  public final static String  S_SELECTEDJOB = "selectedJob";
  /**
   *@key ECM_SELECTEDJOBNAME selected Job Name table parameter
   */
  public final static String  S_SELECTEDJOBNAME = "selectedJobName";
  /**
   *@key ECM_SELECTEDTASKID selected TaskId table parameter
   */
  public final static String  S_SELECTEDTASKID = "selectedTaskId";
  /**
   *@key ECM_SELECTEDHISTORYID selected historyId table parameter
   */
  public final static String  S_SELECTEDHISTORYID = "selectedHistoryId";
  /**
   *@key ECM_STEPJOBNAME Step Job Name table parameter
   */
  public final static String  S_STEPJOBNAME = "stepJobName";
  /**
   *@key ECM_STEPSUBTASKID step tastid table parameter
   */
  public final static String  S_STEPSUBTASKID = "stepSubTaskId";
  /**
   *@key ECM_STEPTARGETNAME step target table parameter
   */
  public final static String  S_STEPTARGETNAME = "stepTargetName";
  /**
   *@key ECM_RULESTABLE configuration rules table parameter
   */
  public final static String  S_RULESTABLE = "rulesTable";

  /**
   *@key ECM_dateFilterSelectedValue selected date filter value
   */
  public final static String  S_DATE_FILTER_SELECT_VALUE = "dateFilterSelectedValue";

  /**
   *@key ECM_dateFilterList selected date filter value
   */
  public final static String  S_DATE_FILTER_LIST = "dateFilterList";

    /**
   *@key ECM_filterName date filter name
   */
  public final static String  S_DATE_FILTER_NAME = "filterName";

    /**
   *@key ECM_filterValue date filter value
   */
  public final static String  S_DATE_FILTER_VALUE = "filterValue";


    /**
   *@key ECM_dateFilter date filter value
   */
  public final static String  S_DATE_FILTER = "dateFilter";

}

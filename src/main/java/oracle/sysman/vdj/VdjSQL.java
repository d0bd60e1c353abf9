package oracle.sysman.vdj;

/**
 * DEV NOTE:  NEVER MODIFY THIS FILE MANUALLY, unless fully aware
 * ========== of the consequences!
 *
 *
 *  Definition : Container class for several SQL statements used in Job System.
 *               SQL statement strings are prefixed with:
 *                 VdjSQL_  : SQL statements or statement fragments
 *
 */


public final class VdjSQL
{

/**
 *  SQL: Insert a row to table SMP_VDJ_JOB.
 *
 *        FIXED-ORDER BIND VARIABLES:
 *
 * job_id       : NUMBER(22)
 * job_name     : VARCHAR(100)
 * owner        : VARCHAR(50)
 * description  : VARCHAR(1024)
 * app_name     : VARCHAR(50)
 * target_type  : VARCHAR(64)
 * schedule     : CLOB
 * submit_time  : NUMBER(22)
 * is_fixit     : NUMBER(22)
 * is_lib       : NUMBER(22)
 * last_mod_by  : VARCHAR(50)
 * last_mod_time  : NUMBER(22)
 * time_zone      : VARCHAR(64)
 * incomplete     : NUMBER(22)
 * overriding_node_creds     : NUMBER(22)
 *
 */

    public static final String VdjSQL_Insert_SMP_VDJ_JOB =
  "INSERT into SMP_VDJ_JOB " +
  " (job_id, "    +
  "  job_name, "  +
  "  owner, "     +
  "  description, " +
  "  app_name, "  +
  "  target_type, "  +
  "  schedule, "  +
  "  submit_time, " +
  "  is_fixit, "  +
  "  is_lib, "    +
  "  last_mod_by, " +
  "  last_mod_time, " +
  "  time_zone, " +
  "  incomplete, " +
  "  overriding_node_creds )" +
  "  values " +
  "  (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/**
 *  Delete a row from table SMP_VDJ_JOB.
 *
 * job_id : NUMBER(22)
 *
 */
   public static final String VdjSQL_Delete_SMP_VDJ_JOB =
  "DELETE from SMP_VDJ_JOB job " +
  "WHERE                   " +
  "  job.job_id = ?   AND " +
  "job.job_id not in " +
  "    (select distinct job_id from smp_vdj_job_log) ";

/**
 *  Row-level lock on a row in SMP_VDJ_JOB. */
 public static final String VdjSQL_RowLock_SMP_VDJ_JOB =
  "SELECT " +
  "     job_name, " +
  "     owner "  +
  "FROM SMP_VDJ_JOB WHERE " +
  "    job_id = ? FOR UPDATE";

/**
 *  Update owner, description, modification data and time zone of a job.
 *
 *       FIXED-ORDER BIND VARIABLES:
 *
 * owner 		: VARCHAR(50)
 * description 		: VARCHAR(1024)
 * last_mod_by 		: VARCHAR(50)
 * last_mod_time        : NUMBER(22)
 * time_zone            : NUMBER(22)
 * job_id 		: NUMBER(22)
 *
 */
   public static final String VdjSQL_ActiveUpdate_SMP_VDJ_JOB =
  "UPDATE SMP_VDJ_JOB set " +
  "  owner            = ?, " +
  "  description      = ?, " +
  "  last_mod_by      = ?, " +
  "  last_mod_time    = ?, " +
  "  time_zone     = ? " +
  "  WHERE " +
  "             job_id = ? ";


/**
 *  Update old library with new data.
 *
 *       FIXED-ORDER BIND VARIABLES:
 *
 * job_name     : VARCHAR(100)
 * owner        : VARCHAR(50)
 * description  : VARCHAR(1024)
 * target_type  : VARCHAR(64)
 * schedule     : CLOB
 * is_fixit     : NUMBER(22)
 * last_mod_by  : VARCHAR(50)
 * last_mod_time  : NUMBER(22)
 * time_zone    : NUMBER(22)
 * incomplete   : NUMBER(22)
 * overriding_node_creds  : NUMBER(22)
 * job_id       : NUMBER(22)
 *
 */
   public static final String VdjSQL_LibraryUpdate_SMP_VDJ_JOB =
  "UPDATE SMP_VDJ_JOB set " +
  "  job_name      = ?, " +
  "  owner         = ?, " +
  "  description   = ?, " +
  "  target_type   = ?, " +
  "  schedule      = ?, " +
  "  is_fixit      = ?, " +
  "  last_mod_by   = ?, " +
  "  last_mod_time = ?, " +
  "  time_zone     = ?, "   +
  "  incomplete    = ?, "   +
  "  overriding_node_creds    = ? "   +
  "  WHERE " +
  "             job_id = ? ";



/**
 *  Get values from table SMP_VDJ_JOB for given job_id.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * time_zone    : OUT VARCHAR(64)
 * job_name   : OUT VARCHAR(100)
 * owner      : OUT VARCHAR(50)
 * description : OUT VARCHAR(1024); defaults to single space ' ' if null
 * app_name   : OUT VARCHAR(50)
 * target_type  : OUT VARCHAR(64)
 * schedule   : OUT CLOB
 * submit_time  : OUT NUMBER(22)
 * is_fixit   : OUT NUMBER(22)
 * is_lib     : OUT NUMBER(22)
 * last_mod_by : OUT VARCHAR(50)
 * last_mod_time : OUT NUMBER(22)
 * incomplete   : OUT NUMBER(22)
 * overriding_node_creds   : OUT NUMBER(22)
 *
 *
 */
   public static final String VdjSQL_Retrieve_SMP_VDJ_JOB =
 "SELECT " +

 "                        "+
        "                 time_zone, "               +
        "                 job_name, "                +
        "                 owner, "                    +
        "                NVL(description, ' ') \"description\", "    +
        "                 app_name, "                   +
        "                 target_type, "                 +
        "                 schedule, "                +
        "                 submit_time, "             +
        "                 is_fixit, "                +
        "                 is_lib, "                  +
        "                 last_mod_by, "             +
        "                 last_mod_time, "           +
        "                 incomplete, "              +
        "                 overriding_node_creds " +

 " from SMP_VDJ_JOB  "          +

 "           WHERE job_id = ?             ";



   /**
    * 1-based column positions in the select list of VdjSQL_Retrieve_SMP_VDJ_JOB. time_zone comes
    * first here, although it is the 13th insert column. Reordering the select list requires
    * renumbering all 14 constants.
    */
   public static final int retrieve_SMP_VDJ_JOB_timeZoneIndex = 1;
   public static final int retrieve_SMP_VDJ_JOB_jobNameIndex = 2;
   public static final int retrieve_SMP_VDJ_JOB_ownerIndex = 3;
   /**
    * NVL makes this column never null: a missing description comes back as a single space, and the
    * column is aliased "description".
    */
   public static final int retrieve_SMP_VDJ_JOB_descriptionIndex = 4;
   public static final int retrieve_SMP_VDJ_JOB_appNameIndex = 5;
   public static final int retrieve_SMP_VDJ_JOB_targetTypeIndex = 6;
   public static final int retrieve_SMP_VDJ_JOB_scheduleIndex = 7;
   public static final int retrieve_SMP_VDJ_JOB_submitTimeIndex = 8;
   public static final int retrieve_SMP_VDJ_JOB_isFixitIndex = 9;
   public static final int retrieve_SMP_VDJ_JOB_isLibIndex = 10;
   public static final int retrieve_SMP_VDJ_JOB_lastModByIndex = 11;
   public static final int retrieve_SMP_VDJ_JOB_lastModTimeIndex = 12;
   public static final int retrieve_SMP_VDJ_JOB_incompleteIndex = 13;
   /**
    * 14 is the last of the 14 selected columns.
    */
   public static final int retrieve_SMP_VDJ_JOB_overrideNodeCredsIndex = 14;



/**
 *    Get target_name, target_type and node of the active targets
 *    of a job in SMP_VDJ_JOB_PER_TARGET.
 *
 *       FIXED-ORDER BIND VARIABLES:
 *
 * job_id         : NUMBER(22)
 * is_fixit       : NUMBER(22)
 *
 */   public static final String VdjSQL_Retrieve_Active_Job_Targets =
  "SELECT t.target_name  \"TARGET_NAME\", " +
  "       t.target_type \"TARGET_TYPE\",  " +
  "       t.node_name  \"NODE_NAME\"      " +
  " FROM SMP_VDJ_JOB_PER_TARGET t,   " +
  "    SMP_VDJ_JOB j  " +
  "WHERE ( t.job_id = j.job_id )  " +
  " AND ( j.job_id = ? )  " +
  " AND ( j.is_fixit = ? )  " +
  " AND ( t.status NOT IN ( 14, 1, 13, 15 ) ) ";


   /**
    * Four columns in this order: target_type, schedule, is_fixit, overriding_node_creds. The only
    * bind is job_id.
    */
   public static final String VdjSQL_Retrieve_JobInfoForSubmit =
 "SELECT " +
        "                 target_type, "                 +
        "                 schedule, "                +
        "                 is_fixit, "                +
        "                 overriding_node_creds " +

 " from SMP_VDJ_JOB "          +

 "           WHERE job_id = ? ";



/**
 *  Get times--last_mod_time and submit_time--from table SMP_VDJ_JOB
 *  for given job_id.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * time_zone      : OUT string
 * submit_time    : OUT NUMBER(22)
 * last_mod_time  : OUT NUMBER(22)
 *
 */
   public static final String VdjSQL_Retrieve_Times =
 "SELECT " +

 "                        "+
        "                 time_zone, "           +
        "                 submit_time, "             +
        "                 last_mod_time "           +

 " from SMP_VDJ_JOB "          +

 "           WHERE job_id = ? ";

   /**
    * Positions in VdjSQL_Retrieve_Times, with time_zone first.
    */
   public static final int retrieve_Times_timeZoneIndex = 1;
   public static final int retrieve_Times_submitTimeIndex = 2;
   public static final int retrieve_Times_lastModTimeIndex = 3;


/** Get job_id of job given its job_name and owner;

 *
 *     SELECTED BIND VARIABLES
 *
 * job_id : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_JobID_Given_NameAndOwner =
 " SELECT " +

 "                 job_id " +

 " from SMP_VDJ_JOB " +

 "  WHERE lower(job_name) = ? and lower(owner)   = ? ";


/** Get job_name, owner and is_fixit values of job given job_id;

 *
 *     SELECTED BIND VARIABLES
 *
 * job_name : OUT string
 * owner    : OUT string
 * is_fixit : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_JobInfo_Given_JobID =
 " SELECT " +

 "                 job_name, " +
 "                 owner, " +
 "                 is_fixit " +

 " from SMP_VDJ_JOB " +

 "  WHERE job_id = ? ";



/** Get job_id of all jobs with given owner;

 *
 *     SELECTED BIND VARIABLES
 *
 * job_id : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_JobIDs_Given_Owner =
 " SELECT " +

 "                 job_id " +

 " from SMP_VDJ_JOB " +

 "  WHERE owner = ? ";



/** Get all jobs with given owner;

 *
 *     SELECTED BIND VARIABLES
 *
 * job_id   : OUT NUMBER(22)
 * job_name : OUT string
 * job_id   : OUT NUMBER(22)
 * is_lib   : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_Jobs_Given_Owner =
 " SELECT " +

 "                 job_id, " +
 "                 job_name, " +
 "                 job_id, " +
 "                 is_lib " +

 " from SMP_VDJ_JOB " +

 "  WHERE owner = ? ";


/** Get all job libraries;

 *
 *     SELECTED BIND VARIABLES
 *
 *
 * libId : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_Get_All_Job_Libs =
 " SELECT " +

 "                 job_id, " +
 "                 job_name, " +
 "                 owner " +

 " from SMP_VDJ_JOB " +

 "  WHERE is_lib = 1   " ;

/** Get job_id of fixit jobs within the given id list;

 *
 *        INSERTED IN RUNTIME IN FOLLOWING ORDER
 *               1) id list
 *
 *     SELECTED BIND VARIABLES
 *
 *
 * libId : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_Get_All_Fixit_Jobs =
 " SELECT " +

 "                 job_id, " +
 "                 job_name, " +
 "                 owner " +

 " FROM SMP_VDJ_JOB " +

 "  WHERE                " +
 "       job_id IN (%s)      " +
 "   AND is_fixit = 1 " ;


 /**
  * Package-private template with four %s slots, filled in this order: the job table or view, a
  * restricting clause, an expected count, and a filter on the JT rows. The first slot is a table
  * name and cannot be a bind variable, since SQL identifiers cannot be bound. The only bind is the
  * target type, and it is compared case-insensitively. A job qualifies only when the number of its
  * per-target rows with status outside 14, 1, 13 and 15 that also pass the fourth slot equals the
  * third slot. For example, with 3 and a JT.target_name IN list of three names, only jobs having
  * all three such rows are returned.
  */
 static final String VdjSQL_Get_Distinct_Fixit_Jobs =
 "select all_jobs.job_id \"JOB_ID\", all_jobs.job_name \"JOB_NAME\", " +
 "    all_jobs.owner \"OWNER\" " +
 "FROM %s all_jobs " +
 " WHERE  " +
 "    is_fixit = 1 AND " +
 "    is_lib = 0 " +
 "AND  " +
 "  (%s) " +
 "AND  " +
 "    lower(target_type) = lower(?) " +
 "AND  " +
 "    (%s = (select count(*) from SMP_VDJ_JOB_PER_TARGET JT " +
 "      where JT.job_id = all_jobs.job_id AND " +
 "            JT.status NOT IN (14,1,13,15) AND (%s))) ";


 // Name of the special filter column for Distinct_Fixit jobs using fixit target list
 static final String VdjSQL_Get_Distinct_Fixit_Jobs_JTTargetName =
 "JT.target_name";


// returned columns
  public static final int get_Distinct_Fixit_Jobs_with_Targets_jobIdIndex = 1;
  /**
   * Positions follow the select order JOB_ID, JOB_NAME, OWNER of VdjSQL_Get_Distinct_Fixit_Jobs.
   */
  public static final int get_Distinct_Fixit_Jobs_with_Targets_jobNameIndex = 2;
  public static final int get_Distinct_Fixit_Jobs_with_Targets_ownerIndex = 3;


/** Get all job libraries with given owner;

 *
 *     SELECTED BIND VARIABLES
 *
 *
 * libId : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_Get_Job_Libs_Of_Owner =
 " SELECT " +

 "                 job_id, " +
 "                 job_name, " +
 "                 owner " +

 " from SMP_VDJ_JOB " +

 "  WHERE  is_lib = 1  and owner  = ?  ";



/** Get job_id of job lib using its name and owner;

 *
 *     SELECTED BIND VARIABLES
 *
 * libId : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_Get_Job_Libs_Of_Owner_and_Name =
 " SELECT " +

 "                 job_id " +

 " from SMP_VDJ_JOB " +

 "  WHERE  is_lib = 1  and lower(job_name) = ? and lower(owner)  = ? ";

 /**
  * Position 1 of VdjSQL_Get_Job_Libs_Of_Owner_and_Name. Both binds there are compared with
  * lower(...), so they must be passed in lower case; mixed-case input never matches.
  */
 public static final int get_Job_Libs_Of_Owner_and_Name_jobIdIndex = 1;


/**
   * SELECT setup for JobLibrary retrieval from SMP. These values are
   * (respectively) job_name, owner, description, job_id
   *
   *   FORMATTED BIND VARIABLES, in SQL-Fragment order:
   *
   * smpTableName : ( use SMP_VDJ_JOB )
   * SMP table containing jobs for clients (VdjSQL_jobs_suTable or VdjSQL_jobs_userTable)
   *
   * { In order to be cursor-friendly, please append any clause-fragment after
   *   the where statement  }
      */  public static final String VdjSQL_getJobLibResultSet =
 "SELECT "+
        "                  job_name, "+
        "                 Owner, "+
        "                NVL(description, ' ') \"description\", "+
        "                 job_id "+

 " from %s "+

 "            WHERE "+

 "                           is_lib = 1 "+
 "           AND (%s) " ;

 /**
  * Same name as the job_id column of SMP_VDJ_JOB, which is the fourth column of
  * VdjSQL_getJobLibResultSet.
  */
 public static final String VdjSQL_job_id_Cname = "job_id";


/**
   * SELECT submitted jobs from SMP; the restricting clause is appended
   * by the caller. These values are (respectively)
   * job_name, owner, job_id
   *
   * { In order to be cursor-friendly, please append any clause-fragment after
   *   the where statement  }
      */  public static final String VdjSQL_getSubmittedJobList =
 "SELECT "+
        "                  job_name, "+
        "                 Owner, "+
        "                 job_id "+

 " from SMP_VDJ_JOB "+

 "            WHERE "+

 "                           is_lib = 0 "+
 "         AND  " ;


/**
   * SELECT all submitted jobs from SMP.
   * These values are (respectively)
   * job_name, owner, job_id
   */  public static final String VdjSQL_getAllSubmittedJobs =
 "SELECT "+
        "                  job_name, "+
        "                 Owner, "+
        "                 job_id "+

 " from SMP_VDJ_JOB "+

 "            WHERE "+

 "                           is_lib = 0 " ;


/** Get is_lib value for a job;

 *
 *     SELECTED BIND VARIABLES
 *
 *  is_lib : OUT NUMBER(22)
 *
 *
 */

  public static final String VdjSQL_getIsLib =
 " SELECT " +

 "                 is_lib " +

 " from SMP_VDJ_JOB  " +

 "  WHERE job_id = ? ";



/****************************************************************************
 * SMP_VDJ_JOB Table SQL end
 ****************************************************************************/



/**
 *  Get target type from job id---assuming that all set of targets involved
 *  are of the same type.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * target_type : OUT VARCHAR(64)
 *
 */

  public static final String VdjSQL_TargetType_Given_JobID =
 "SELECT " +

 "                 target_type " +

 " from SMP_VDJ_JOB " +

 "  WHERE job_id = ? ";



/***************************************************************/


/* SMP_VDJ_JOB AND JOB LIB SQL BEGINS HERE */


/********************** LOCK SETUP ********************************/
/**
 *   Lock SMP_VDJ_JOB_LOCK table prior to making modification on virtual
 *   job data, including SMP_VDJ_JOB and SMP_VDJ_JOB_PER_TARGET.
 *
 */
  public static final String VdjSQL_LockTable_SMP_VDJ_JOB =
  "LOCK TABLE SMP_VDJ_JOB_LOCK IN EXCLUSIVE MODE";
/**************************************************************/



/****************************************************************************
 * SMP_VDJ_JOB TABLE SQL end
 ****************************************************************************/

/****************************************************************************
 * Structured data routines begin
 ****************************************************************************/

/**
 *   Call SMP_VDJ.insertJob.
 *
 *   The function result is bound at index 1, followed by 25 parameters;
 *   see the index constants below.
 *
 */                   static final String VdjSQL_insertJob =
   " begin "+ "? := SMP_VDJ.insertJob"+ "("+ "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ","+
                                                     "?"+
     ");"+
     " end; ";


  /**
   * The function result takes placeholder 1, so the procedure's nth argument sits at index n+1.
   * For example, index 23 is its 22nd argument. Index 26 is the last of the 26 placeholders in
   * VdjSQL_insertJob.
   */
  static final int VdjSQL_insertJob_jobIdIndex                    = 1;
  static final int VdjSQL_insertJob_targetsWithoutCredIndex         = 23;
  static final int VdjSQL_insertJob_nodesWithoutCredIndex           = 24;
  static final int VdjSQL_insertJob_numTargetsIndex                 = 25;
  static final int VdjSQL_insertJob_targetsWithoutAgentsIndex         = 26;


/**
 *   Call SMP_VDJ.insertNotifications.
 *
 */ static final String VdjSQL_insertNotifs =
  "begin "+
     "SMP_VDJ.insertNotifications"+
        "("+
        "?"+
        ","+
                 "?"+
        ","+
                 "?"+
        ","+
                 "?"+
        ","+
                 "?"+
        ","+
                 "?"+
        ","+
                 "?"+
        ");"+
     " end; ";



 /**
  * Binds: the new OVERRIDING_NODE_CREDS value, then job_id. Unquoted identifiers are
  * case-insensitive in Oracle, so this is the same column as overriding_node_creds.
  */
 static final String VdjSQL_updateNodeCreds =
    " update SMP_VDJ_JOB set OVERRIDING_NODE_CREDS = ? where job_id=?" ;




/****************************************************************************
 * SMP_VDJ_JOB_PER_TARGET Table SQL begin
 ****************************************************************************/

/**
 *  Insert a row to SMP_VDJ_JOB_PER_TARGET table.
 *
 *    FIXED-ORDER BIND VARIABLES:
 *
 * job_id              : NUMBER(22)
 * target_name         : VARCHAR(250)
 * job_name            : VARCHAR(100)
 * target_type         : VARCHAR(64)
 * node_name           : VARCHAR(100)
 * occur_time          : NUMBER(22)
 * time_zone           : VARCHAR(64)
 *
 * exec_num is fixed to 0 and status to 1.
 *
 */
   public static final String VdjSQL_Insert_SMP_VDJ_JOB_PER_TARGET =
  "INSERT into SMP_VDJ_JOB_PER_TARGET " +
  " (job_id,  "   +
  "  target_name, " +
  "  job_name,    " +
  "  target_type, " +
  "  node_name,   " +
  "  exec_num,    " +
  "  occur_time,  " +
  "  time_zone,   " +
  "  status)      " +
  "  values " +
  "  (?, ?, ?, ?, ?, 0, ?, ?, 1)";


/**
 *  Update table SMP_VDJ_JOB_PER_TARGET for input job_id and the targets
 *  selected by the inserted target clause. occur_time is taken from the
 *  database (SYSDATE).
 *
 *
 *  FORMATTED BIND VARIABLES, in SQL fragment order.
 *
 * TargetClause  :  restriction on the targets to update
 *
 *    FIXED-ORDER BIND VARIABLES:
 *
 * time_zone = ?
 * job_id = ?
 *
 * { In order to be cursor-friendly, please append any clause-fragment after
 *   the where statement  }
 *
 */
 public static final String VdjSQL_Update_SMP_VDJ_JOB_PER_TARGET =
 "update SMP_VDJ_JOB_PER_TARGET set " +
 "  occur_time = SYSDATE, "  +
 "  exec_num       = exec_num + 1, " +
 "  time_zone = ?, " +
 "  status = 1 where job_id = ? and %s ";



   /**
    * Binds job_id, and %s takes a complete condition; "1=1" keeps every row. It returns only rows
    * with status 14 or 15, the rows that the "active" queries in this class exclude.
    */
   public static final String VdjSQL_GetDeregPerId_SMP_VDJ_JOB_PER_TARGET =
      "select target_name, target_type, node_name " +
    " from SMP_VDJ_JOB_PER_TARGET " +
    " where job_id = ? and %s" +
    " and ( status = 15 or " +
    "   status = 14 ) ";

/**
 *    Get values from table SMP_VDJ_JOB_PER_TARGET for given job_id
 *    and target_name.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * time_zone           : OUT VARCHAR(64)
 * job_name            : OUT VARCHAR(100)
 * target_name         : OUT VARCHAR(250)
 * node_name           : OUT VARCHAR(100)
 * target_type         : OUT VARCHAR(64)
 * deliver_time        : OUT NUMBER(22)
 * exec_num            : OUT NUMBER(22)
 * start_time          : OUT NUMBER(22)
 * finish_time         : OUT NUMBER(22)
 * next_exec_time      : OUT NUMBER(22)
 * occur_time          : OUT NUMBER(22)
 * status              : OUT NUMBER(22)
 *
 */
   public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET =
 "SELECT " +

         "                  time_zone,         "+
         "                 job_name,          "+
         "                 target_name,        "+
         "                 node_name,         "+
         "                 target_type,       "+
         "                 deliver_time,      "+
         "                 exec_num,           "+
         "                 start_time,        "+
         "                 finish_time,       "+
         "                 next_exec_time,    "+
         "                 occur_time,        "+
         "                 status "+
 "from SMP_VDJ_JOB_PER_TARGET "          +

 " WHERE                  "+
 "      job_id      = ? and target_name = ? " ;


   /**
    * Same columns and binds as VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET, but rows with status 14 or
    * 15 are skipped. No row means the target has no instance outside those statuses.
    */
   public static final String VdjSQL_RetrieveActive_SMP_VDJ_JOB_PER_TARGET =
  "SELECT " +

          "                  time_zone,        "+
          "                 job_name,         "+
          "                 target_name,       "+
          "                 node_name,        "+
          "                 target_type,      "+
          "                 deliver_time,     "+
          "                 exec_num,          "+
          "                 start_time,       "+
          "                 finish_time,      "+
          "                 next_exec_time,   "+
          "                 occur_time,       "+
          "                 status "+
  "from SMP_VDJ_JOB_PER_TARGET "          +

  " WHERE                  "+
  "      job_id      = ? and target_name = ? and status != 14 AND status != 15";

//Used internally to retrieve all active jobs on a node
   public static final String VdjSQL_RetrieveAllActiveJobsOnTarget =
  "SELECT " +
  "   job_id, target_name, target_type " +
  "from SMP_VDJ_JOB_PER_TARGET "          +
  " where node_name = ? " +
  " AND status != 14 AND status != 15";

/**
 *    Delete a row from SMP_VDJ_JOB_PER_TARGET for given job_id
 *    and target_name.
 *
 */
 public static final String VdjSQL_Delete_SMP_VDJ_JOB_PER_TARGET =
 "DELETE from SMP_VDJ_JOB_PER_TARGET " +
 "WHERE                    " +
 "  job_id      = ? and "   +
 " target_name = ? ";
 /**
  * Removes every per-target row of the job whatever its status or logs, unlike the nonactive-list
  * delete, which keeps rows still referenced in SMP_VDJ_JOB_LOG.
  */
 public static final String VdjSQL_Delete_SMP_VDJ_JOB_PER_TARGET_jobId =
 "DELETE from SMP_VDJ_JOB_PER_TARGET " +
 "WHERE                    " +
 "  job_id      = ?";


/**
 *  Delete all rows with status 14 or 15 that have no associated logs.
 **/

   public static final String VdjSQL_Delete_SMP_VDJ_JOB_PER_TARGET_nonactive_list =
 "DELETE from SMP_VDJ_JOB_PER_TARGET " +
 "WHERE                    " +
 "  ( status = 15 or " +
 "   status = 14 ) " +
 "  AND " +
  "(job_id, target_name) not in " +
  "    (select distinct job_id, target_name from smp_vdj_job_log) ";


/**
 *    Calls to the SMP_VDJ job log clearing procedures.
 */
   static final String VdjSQL_removeAllJobLogs =
                           "begin SMP_VDJ.removeAllJobLogs(?,?,?); end;";


   static final String VdjSQL_processClearHistoryTrunc =
                           "begin SMP_VDJ.processClearHistoryAfterTrunc(?); end;";


   static final String VdjSQL_processClearHistoryMark =
                           "begin SMP_VDJ.processClearHistoryAfterMark(?); end;";

/** START: COMPOSITE SQL */

/**
 *    Get status entries for a given job_id from
 *    SMP_VDJ_JOB_PER_TARGET table.
 *    This query typically follows a retrieval of SMP_VDJ_JOB data.
 *    This structured query assembles a result set containing
 *                                 {status, targetName, nodeName} rows
 *    for the associated job instances.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * status               : OUT NUMBER(22)
 * target_name           : OUT VARCHAR(250)
 * node_name            : OUT VARCHAR(100)
 *
 */
   public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET_info =
 "SELECT " +

         "                   status, "     +
         "                 target_name, "   +
         "                 node_name    "   +

 "from SMP_VDJ_JOB_PER_TARGET "          +

 " WHERE                  "+
 "job_id = ? ";

  /**
   * Only status 14 is excluded here. Rows with status 15 are returned, unlike
   * VdjSQL_CountGivenIdActive_SMP_VDJ_JOB_PER_TARGET and
   * VdjSQL_RetrieveActive_SMP_VDJ_JOB_PER_TARGET.
   */
  public static final String VdjSQL_RetrieveActive_SMP_VDJ_JOB_PER_TARGET_info =
  "SELECT " +

          "                   status, "     +
          "                 target_name, "   +
          "                 node_name    "   +

  "from SMP_VDJ_JOB_PER_TARGET "          +

  " WHERE                  "+
  "job_id = ? "  +
  " AND status != 14";


    /**
     * Shared by both _info queries, which select status, target_name and node_name in the same
     * order.
     */
    public static final int retrieve_SMP_VDJ_JOB_PER_TARGET_info_statusIndex       = 1;
    public static final int retrieve_SMP_VDJ_JOB_PER_TARGET_info_targetNameIndex    = 2;
    public static final int retrieve_SMP_VDJ_JOB_PER_TARGET_info_nodeNameIndex    = 3;


/**
 *    Get status and node (agent) entries for a given job_id and
 *    a given target from table
 *    SMP_VDJ_JOB_PER_TARGET.
 *    This query typically follows a retrieval of SMP_VDJ_JOB data.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * status               : OUT NUMBER(22)
 * node_name            : OUT VARCHAR(100)
 * target_type          : OUT VARCHAR(64)
 *
 */
   public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET_info_with_target =
 "SELECT " +

         "                   status, "     +
          "                 node_name, "   +
          "                 target_type    "   +

 "from SMP_VDJ_JOB_PER_TARGET "          +

 " WHERE                  "+
 "job_id = ? and target_name = ? " ;


/**
 *  Get active job instances of a job of the given owner and name
 *  against the given target type and target names.
 *
 *    FIXED-ORDER BIND VARIABLES:
 *  ##     owner                 : VARCHAR (lower case)
 *  ##     job_name              : VARCHAR (lower case)
 *  ##     targetType            : VARCHAR
 *
 *    FORMATTED BIND VARIABLES, in SQL-Fragment order:
 *  ##     target name list
 *
 *     SELECTED BIND VARIABLES:
 *
 * job_id             : OUT NUMBER
 * status             : OUT NUMBER
 * target_name        : OUT VARCHAR
 *
 */
  public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET_active_job =
 "SELECT " +
 "  AllJobs.job_id \"job_id\", status, " +
 "    target_name "+

 "from SMP_VDJ_JOB_PER_TARGET AllJobs, "+
 "    SMP_VDJ_JOB JobList " +
 "            WHERE lower(JobList.owner) = ? " +
 "               and JobList.job_id = AllJobs.job_id " +
 " and lower(AllJobs.job_name) = ?" +
 "            and  JobList.target_type = ? " +
 " and  AllJobs.target_name in (%s) and AllJobs.status != 15 and AllJobs.status != 14";


 /**
  * Like VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET_active_job, but with no target-type or target-name
  * filter. Only two binds: owner and job_name, both lower case. job_name is matched on the
  * per-target table, not on SMP_VDJ_JOB.
  */
 public static final String VdjSQL_RetrieveOwnedActiveJobs =
"SELECT " +
"  AllJobs.job_id \"job_id\", status, " +
"    target_name "+

"from SMP_VDJ_JOB_PER_TARGET AllJobs, "+
"    SMP_VDJ_JOB JobList " +
"            WHERE lower(JobList.owner) = ? " +
   "               and JobList.job_id = AllJobs.job_id " +
" and lower(AllJobs.job_name) = ?" +
 "            and AllJobs.status != 15 and AllJobs.status != 14";


/****************************************************************************
 * LOG PER TARGET END
 ****************************************************************************/

  /* CRS integration */

  static final String VdjSQL_CrsUserClause      = "upper(principal_name)=upper(?)";
  /**
   * Always-true clause for the "AND (%s)" slots; it has no bind. VdjSQL_CrsUserClause has one
   * bind, so the bind count depends on which clause is inserted.
   */
  static final String VdjSQL_CrsSuperUserClause = "1=1";

  /**
   * The superuser path queries the base table directly. principal_name is not among the
   * SMP_VDJ_JOB insert columns, so VdjSQL_CrsUserClause only fits VdjSQL_jobs_userTable, not this
   * table.
   */
  static final String VdjSQL_jobs_suTable = "SMP_VDJ_JOB";
  /**
   * Used with VdjSQL_CrsUserClause, whose principal_name column this view has to provide.
   */
  static final String VdjSQL_jobs_userTable = "SMP_VIEW_VDJ_PRIV_JOB";


/**
 * SQL fragment
 *
 * DEV NOTE : RETURNED COLUMN  ORDER MUST BE JOB_NAME, TARGET_TYPE, JOB_ID
 */
public static final String VdjSQL_getActiveJobs = ""
     + "SELECT "
     + "                                                         "
     + " AllJobs.job_name \"JOB_NAME\",                            "
     + " AllJobs.target_name,                                              "
     + "AllJobs.target_type \"TARGET_TYPE\",                      "
     + "JobList.owner \"OWNER\",                                  "
     + "decode(   status,   2,   decode(   JobList.is_fixit,   1,3,   status   ), "
     + "  4,   decode(   JobList.is_fixit,   1,5,   status   ), "
     + "  6,   decode(   JobList.is_fixit,   1,7,   status   ), "
     + "  9,   decode(   JobList.is_fixit,   1,10,   status   ), "
     + "  11,   decode(   JobList.is_fixit,   1,12,   status   ), "
     + "  18,   decode(   JobList.is_fixit,   1,19,   status   ), "
     + "  20,   decode(   JobList.is_fixit,   1,21,   status   ), "
     + "  22,   decode(   JobList.is_fixit,   1,23,   status   ), "
     + "  status   ) \"STATUS\", "
     + " exec_num,                                                 "
     + " start_time,                                             "
     + "decode(   status,   1,   to_date(NULL),   2,   decode(   JobList.is_fixit,   1,   to_date(NULL),   next_exec_time   ), "
     +          "13,   to_date(NULL),   4,   start_time,   18,   finish_time,  20,   finish_time,   22,   finish_time,   next_exec_time   ) \"TIME_STAMP\", "
     + " AllJobs.job_id \"JOB_ID\",                                "
     + " AllJobs.time_zone \"TIME_ZONE\",                          "
     + " JobList.is_fixit  \"IS_FIXIT\"                            "
     +    "FROM SMP_VDJ_JOB_PER_TARGET AllJobs,                             "
     +    "%s JobList                                        " //escapeout
     +    "WHERE                                                          "
     +    "AllJobs.job_id = JobList.job_id                       "
                 + "AND AllJobs.status !=    15   AND AllJobs.status != 14 "
                           + "AND (%s) "
                           + "ORDER BY AllJobs.occur_time desc";


/**
 *  SQL fragment
 */

 public static final String VdjSQL_getNormActiveJobs =
           " SELECT unique " +
           "  JobList.job_name \"JOB_NAME\",                            "
           + "JobList.target_type \"TARGET_TYPE\",                      "
           + "JobList.owner \"OWNER\",                                  "
           + "JobList.job_id \"JOB_ID\"                                 "
           + " FROM SMP_VDJ_JOB_PER_TARGET AllJobs,                               "
           + "   %s JobList                                          " //escapeout
           + " WHERE                                                             "
           + "  AllJobs.job_id = JobList.job_id                          "
           + " AND AllJobs.status !=    15   AND AllJobs.status != 14 "
           + "AND (%s) ";




    /**
     * Same statement text as VdjSQL_Delete_SMP_VDJ_JOB_PER_TARGET_jobId; removes all rows of the
     * job.
     */
    public static final String VdjSQL_DeleteJob_SMP_VDJ_JOB_PER_TARGET =
 "DELETE from SMP_VDJ_JOB_PER_TARGET " +
 "WHERE         job_id = ? ";



   /**
    * Binds in order: next_exec_time, time_zone, status, job_id, target_name. Each execution adds
    * one to exec_num. A row inserted with exec_num 0 therefore reads 1 after the first run.
    * VdjSQL_Update_SMP_VDJ_JOB_PER_TARGET also adds one, so running both on the same row raises it
    * by 2.
    */
   public static final String VdjSQL_SMP_VDJ_JOB_PER_TARGET_scheduled =
 "UPDATE SMP_VDJ_JOB_PER_TARGET set " +
 "  exec_num       = exec_num + 1, " +
 "  next_exec_time = ?, " +
 "  time_zone      = ?, " +
 "  status         = ? WHERE " +
 "                       job_id         = ? and "  +
 " target_name    = ? ";

   /**
    * Binds in order: start_time, time_zone, status, job_id, target_name. exec_num is left
    * unchanged, so the run keeps the number set when it was scheduled.
    */
   public static final String VdjSQL_SMP_VDJ_JOB_PER_TARGET_update_start_time =
 "UPDATE SMP_VDJ_JOB_PER_TARGET set " +
 "  start_time  = ?, "  +
 "  time_zone   = ?, "  +
 "  status      = ? WHERE "  +
 "                      job_id      = ? and " +
 "   target_name = ? ";


   /**
    * Same bind order as the start-time update, with finish_time first. exec_num is not touched.
    */
   public static final String VdjSQL_SMP_VDJ_JOB_PER_TARGET_update_finish_time =
 "UPDATE SMP_VDJ_JOB_PER_TARGET set " +
 "  finish_time = ?, "  +
 "  time_zone   = ?, "  +
 "  status      = ? WHERE "  +
 "                      job_id      = ? and " +
 "   target_name = ? ";


   /**
    * Same bind order as the start-time update, with occur_time first. exec_num is not touched.
    */
   public static final String VdjSQL_SMP_VDJ_JOB_PER_TARGET_update_occur_time =
 "UPDATE SMP_VDJ_JOB_PER_TARGET set " +
 "  occur_time   = ?, "  +
 "  time_zone    = ?, "  +
 "  status       = ? WHERE "  +
 "                      job_id       = ? and " +
 "  target_name  = ? ";


/**
 *    Get the number of rows for a given job_id in
 *    SMP_VDJ_JOB_PER_TARGET table.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * count                : OUT NUMBER(22)
 *
 */

  public static final String VdjSQL_CountGivenId_SMP_VDJ_JOB_PER_TARGET =
 " SELECT " +

 "                 COUNT(*) " +

 " from SMP_VDJ_JOB_PER_TARGET " +

 "  WHERE         job_id = ? ";

  /**
   * Excludes statuses 14 and 15. A count of 0 means the job has no instance outside those
   * statuses.
   */
  public static final String VdjSQL_CountGivenIdActive_SMP_VDJ_JOB_PER_TARGET =
  " SELECT " +

  "                 COUNT(*) " +

  " from SMP_VDJ_JOB_PER_TARGET " +

  "  WHERE         job_id = ? " +
     " AND status != 14 AND status != 15";


/**
 *    Get status entries for a given job_id and target_name from
 *    SMP_VDJ_JOB_PER_TARGET table, locking the row.
 *    This query typically follows a retrieval of SMP_VDJ_JOB data.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * status               : OUT NUMBER(22)
 * node_name            : OUT VARCHAR(100)
 * exec_num             : OUT NUMBER(22)
 * target_type          : OUT VARCHAR(64)
 *
 */
   public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_PER_TARGET_info_with_rowlock =
 "SELECT " +

         "                   status, "     +
          "                 node_name, "   +
                  "                 exec_num, "   +
                   "                 target_type    "   +

 "from SMP_VDJ_JOB_PER_TARGET "          +

 " WHERE                  "+
 "job_id = ? and target_name = ? FOR UPDATE " ;


/**
 *  Update all active jobs on node_name to
 *  STATUS = 14
 *
 *    FIXED-ORDER BIND VARIABLES:
 *
 *  node_name : VARCHAR
 */
 public static final String VdjSQL_DeleteAllActiveJobsOnNode =
 "UPDATE SMP_VDJ_JOB_PER_TARGET  " +
 " set STATUS = 14 " +
 " where NODE_NAME = ? "  +
 " AND STATUS != 14 " +
 " AND STATUS != 15 ";

/********************************************************************/
/*                                                                  */
/*                        SMP_VDJ_JOB_TARGET                        */
/*                                                                  */
/********************************************************************/


  public static final String VdjSQL_Insert_SMP_VDJ_JOB_TARGET =
 "INSERT into SMP_VDJ_JOB_TARGET " +
 " (job_id,       " +
 "  target_name,  " +
 "  target_type)  " +
 " values          " +
 " (?, ?, ?) ";


  public static final String VdjSQL_Delete_SMP_VDJ_JOB_TARGET =
 "DELETE from SMP_VDJ_JOB_TARGET " +
 "WHERE                  " +
 " job_id       = ? and  " +
 " job_name     = ? and  " +
 " target_type  = ? ";

    /**
     * Procedure call with no result slot, so placeholder n is argument n. It has 13 placeholders.
     */
    public static final String VdjSQL_DeleteJobAgainstTargets =
    " begin "+ "SMP_VDJ.deleteJobsAgainstTargets" +
    "(" + "?," + "?," + "?," + "?," + "?," + "?," + "?,"
          + "?," + "?," + "?," + "?," + "?," + "?" + ");" +
    " end; ";


    /**
     * Removes all target rows of the job in one statement.
     */
    public static final String VdjSQL_DeleteJob_SMP_VDJ_JOB_TARGET =
 "DELETE from SMP_VDJ_JOB_TARGET " +
 "WHERE         job_id = ? ";



  /**
   * Counts all rows of the job; 0 means none are recorded.
   */
  public static final String VdjSQL_CountGivenId_SMP_VDJ_JOB_TARGET =
 " SELECT " +

 "                 COUNT(*) " +

 " from SMP_VDJ_JOB_TARGET " +

 "  WHERE         job_id = ? ";





/**
 * Retrieves target names and target types of a job
 * PARAMETERS IN STATEMENT ORDER:
 *  job id
 */

   public static final String VdjSQL_RetrieveJob_SMP_VDJ_JOB_TARGET =
  "SELECT " +

  "                  target_name, "+

  "                  target_type "+
  "from SMP_VDJ_JOB_TARGET "+

  " WHERE job_id = ? ";




/********************************************************************/
/*                                                                  */
/*                        SMP_VDJ_JOB_LOG                        */
/*                                                                  */
/********************************************************************/

/**
 *  Check values for a given job from table SMP_VDJ_JOB_LOG.
 *
 *    FIXED-ORDER BIND VARIABLES,
 *
 * job_id   : NUMBER(22)
 * target_name : VARCHAR(64)
 * time_stamp  : NUMBER(22)
 * time_zone   : VARCHAR(64)
 * status      : NUMBER(22)
 *
 */
  public static final String VdjSQL_Check_SMP_VDJ_JOB_LOG =
 "SELECT job_id, target_name, time_stamp, time_zone, status "  +
 "  FROM SMP_VDJ_JOB_LOG "  +
 " WHERE job_id = ? "  +
 "   AND target_name = ? "  +
 "   AND time_stamp = ? "  +
 "   AND time_zone = ? "  +
 "   AND status = ? ";



/**
 *  Insert a row to SMP_VDJ_JOB_LOG table.
 *
 *    FIXED-ORDER BIND VARIABLES,
 *
 * job_id              : NUMBER(22)
 * target_name         : VARCHAR(64)
 * exec_num            : NUMBER(22)
 * status              : NUMBER(22)
 * time_stamp          : NUMBER(22)
 * time_zone           : VARCHAR(64)
 * output_id           : NUMBER(22)
 *
 */
  public static final String VdjSQL_Insert_SMP_VDJ_JOB_LOG =
 "INSERT into SMP_VDJ_JOB_LOG  " +
 " (job_id,              "  +
 "  target_name,         "  +
 "  exec_num,            "  +
 "  status,              "  +
 "  time_stamp,          "  +
 "  time_zone,           "  +
 "  output_id)           "  +
 " values              "  +
 " (?, ?, ?, ?, ?, ?, ?)";



    /**
     * Insert-select with nine binds in this order: job_id, target_name, status, time_stamp,
     * time_zone, output_id, then job_id, target_name and target_type again for the WHERE clause,
     * so job_id and target_name are bound twice. exec_num copies the highest exec_num already
     * logged for that job and target and does not increment it. For example, existing rows with
     * exec_num 1, 2 and 3 give the new row 3. Because max() runs without GROUP BY, the select
     * always returns exactly one row. When nothing matches, including a target_type that differs
     * from the job's, max() is NULL, decode turns it into 1, and a row is still inserted.
     */
    public static final String VdjSQL_Insert_SMP_VDJ_JOB_LOG_LatestExecNum =
   "INSERT into SMP_VDJ_JOB_LOG  " +
   " (job_id,               " +
   "  target_name,          " +
   "  exec_num,             " +
   "  status,               " +
   "  time_stamp,           " +
   "  time_zone,            " +
   "  output_id)            " +
   " (select ?, ?, decode(max(Log.exec_num), null, 1, max(Log.exec_num)),  ?, ?, ?, ? from " +
   "    SMP_VDJ_JOB_LOG Log, SMP_VDJ_JOB Job "
  + "where " +
   "    Job.job_id=Log.job_id and Log.job_id = ? " +
   "    and Log.target_name = ? and Job.target_type = ?) ";

   /**
    * Function result at index 1, with the six arguments at indexes 2 to 7.
    */
   public static final String removeJobLogs =
                   "begin ? := SMP_VDJ.removeJobLogs(?,?,?,?,?,?); end;";

/**
 * Removes every status logged for one execution of one target, not a single row.
 */
public static final String VdjSQL_Delete_SMP_VDJ_JOB_LOG =
  "DELETE from SMP_VDJ_JOB_LOG  " +
  "WHERE  "  +
  "                 job_id      = ?  and target_name = ?  and exec_num    = ?      ";

   /**
    * Prefix only. Run without an appended condition, it ends at WHERE and is not valid SQL.
    */
   public static final String VdjSQL_Delete_SMP_VDJ_JOB_LOG_list =
  "DELETE from SMP_VDJ_JOB_LOG  " +
  "WHERE  ";

   /**
    * TRUNCATE is DDL in Oracle: it commits implicitly and cannot be rolled back. It removes every
    * row whatever its status, unlike the status-17 mark-and-delete path.
    */
   public static final String VdjSQL_Truncate_SMP_VDJ_JOB_LOG =
  "TRUNCATE table SMP_VDJ_JOB_LOG "  ;

   /**
    * Prefix only; the caller appends the condition after WHERE. Status 17 rows are skipped by
    * VdjSQL_getJobProgress and removed by VdjSQL_DeleteMarked_SMP_VDJ_JOB_LOG.
    */
   public static final String VdjSQL_MarkForDeletion_SMP_VDJ_JOB_LOG =
  "UPDATE SMP_VDJ_JOB_LOG " +  "SET status= 17 " + "WHERE   ";

   /**
    * ROWNUM <= ? caps one execution at the bound number of rows, so clearing every status-17 row
    * takes repeated executions until the update count is 0. For example, with 2500 marked rows and
    * a bind of 1000, three runs delete 1000, 1000 and 500.
    */
   public static final String VdjSQL_DeleteMarked_SMP_VDJ_JOB_LOG =
  "DELETE from SMP_VDJ_JOB_LOG where status= 17 AND ROWNUM <= ?  " + "  ";

/**
 *    Get status,time_stamp,time_zone,output_id fields from table SMP_VDJ_JOB_LOG
 *    for given job_id, target_name, execution #, and for status 11 or 9.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * status      : OUT NUMBER(22)
 * time_stamp  : OUT NUMBER(22)
 * time_zone   : OUT VARCHAR(64)
 * output_id   : OUT NUMBER(22)
 *
 */
  public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_LOG =
 "SELECT " +

         "                   status, "              +
         "                 time_stamp, "          +
         "                 time_zone, "           +
         "                 output_id "           +

 "from SMP_VDJ_JOB_LOG "    +

 " WHERE "                  +
 "                  job_id      = ?  and target_name = ?  and exec_num    = ? "+
 " and ( status = 11 or "+
 "    status = 9 ) " ;



  /**
   * Positions in VdjSQL_Retrieve_SMP_VDJ_JOB_LOG. If one execution logged both status 9 and status
   * 11, that query returns two rows.
   */
  public static final int retrieve_SMP_VDJ_JOB_LOG_statusIndex         = 1 ;
  public static final int retrieve_SMP_VDJ_JOB_LOG_timeStampIndex      = 2 ;
  public static final int retrieve_SMP_VDJ_JOB_LOG_timeZoneIndex       = 3 ;
  public static final int retrieve_SMP_VDJ_JOB_LOG_outputIdIndex       = 4 ;



/**
 *    Get the output_id from table SMP_VDJ_JOB_LOG for
 *    given job_id, target_name, execution #, and the status field.
 *
 *
 *    SELECTED BIND VARIABLES:
 *
 * output_id   : OUT NUMBER(22)
 *
 */
  public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_LOG_for_timestamp =
 "SELECT " +

         "                   output_id "           +

 "from SMP_VDJ_JOB_LOG "    +

 " WHERE "                  +
 "                  job_id      = ?  and target_name = ?  and exec_num    = ? "+
 " and time_stamp  = ? " +
 " and time_zone   = ? " +
 " and status      = ?";


  /**
   * output_id is the only selected column.
   */
  public static final int retrieve_SMP_VDJ_JOB_LOG_for_timestamp_outputIdIndex       = 1 ;


/**
 *    Job history: select prefixes followed by the history query bodies,
 *    used to build a result set with history information for jobs.
 *
 */
  public static final String VdjSQL_jobHistorySelectForUser = "SELECT  ";

  /**
   * The ALL_ROWS hint is placed in the prefix because a hint must follow SELECT directly, before
   * the history column list. The trailing space lets the body be appended as-is.
   */
  public static final String VdjSQL_jobHistorySelectForSuperUser =
                                      "SELECT /*+ ALL_ROWS */ ";

  /**
   * Body only: it has no SELECT keyword and must follow VdjSQL_jobHistorySelectForUser or
   * VdjSQL_jobHistorySelectForSuperUser. The %s slots are the job table or view and a restricting
   * clause. An end row (status 9, 18, 20, 22 or 11) is paired with the status-4 row that has the
   * same job_id, target_name and exec_num. An execution with no status-4 row is left out, and
   * several status-4 rows for one execution repeat the end row. For a job with is_fixit 1, STATUS
   * reports end status 9 as 10, 11 as 12, 18 as 19, 20 as 21 and 22 as 23.
   */
  public static final String VdjSQL_getJobHistory =
   "JobLogEnd.time_zone, "+
   "Job.job_name, "+
   "JobLogEnd.target_name, "+
   "Job.target_type \"TARGET_TYPE\", "+
   "Job.owner, "+
   "decode(   JobLogEnd.status,   9,   decode(   Job.is_fixit,   1,10,   JobLogEnd.status   ), "+
   "  11,   decode(   Job.is_fixit,   1,12,   JobLogEnd.status   ), "+
   "  18,   decode(   Job.is_fixit,   1,19,   JobLogEnd.status   ), "+
   "  20,   decode(   Job.is_fixit,   1,21,   JobLogEnd.status   ), "+
   "  22,   decode(   Job.is_fixit,   1,23,   JobLogEnd.status   ), "+
   "  JobLogEnd.status   ) \"STATUS\", "+
   "JobLogStart.time_stamp  \"START_TIME\", "+
   "JobLogEnd.time_stamp    \"FINISH_TIME\", "+
   "JobLogEnd.job_id, "+
   "JobLogEnd.exec_num, "+
   "JobLogEnd.output_id "+
   "FROM "+
   "SMP_VDJ_JOB_LOG JobLogStart, "+
   "%s Job, " + // escapeout
   "SMP_VDJ_JOB_LOG JobLogEnd "+
   "WHERE "+
   "JobLogEnd.status in ( " +
           "9 , " +
           "18 , " +
            "20 , " +
   "22 , " +
   "11) "+
   "  AND JobLogStart.status = 4 AND Job.job_id  = JobLogEnd.job_id "+
    "AND JobLogStart.job_id = JobLogEnd.Job_id " +
    "                   AND JobLogStart.target_name = JobLogEnd.target_name " +
    "        AND JobLogStart.exec_num = JobLogEnd.exec_num  AND (%s) "+
    "ORDER BY JobLogEnd.time_stamp desc ";



  /**
   * Same as VdjSQL_getJobHistory but without the status-4 join, so executions with no start row
   * are also listed. With START_TIME gone, every later column moves up one position: FINISH_TIME
   * is 7 here versus 8, job_id 8 versus 9, exec_num 9 versus 10, and output_id 10 versus 11.
   */
  public static final String VdjSQL_getJobHistoryWithoutStartInfo =
   "JobLogEnd.time_zone, "+
   "Job.job_name, "+
   "JobLogEnd.target_name, "+
   "Job.target_type \"TARGET_TYPE\", "+
   "Job.owner, "+
   "decode(   JobLogEnd.status,   9,   decode(   Job.is_fixit,   1,10,   JobLogEnd.status   ), "+
   "  11,   decode(   Job.is_fixit,   1,12,   JobLogEnd.status   ), "+
   "  18,   decode(   Job.is_fixit,   1,19,   JobLogEnd.status   ), "+
   "  20,   decode(   Job.is_fixit,   1,21,   JobLogEnd.status   ), "+
   "  22,   decode(   Job.is_fixit,   1,23,   JobLogEnd.status   ), "+
   "  JobLogEnd.status   ) \"STATUS\", "+
   "JobLogEnd.time_stamp    \"FINISH_TIME\", "+
   "JobLogEnd.job_id, "+
   "JobLogEnd.exec_num, "+
   "JobLogEnd.output_id "+
   "FROM "+
   "%s Job, " + // escapeout
   "SMP_VDJ_JOB_LOG JobLogEnd "+
   "WHERE "+
   "JobLogEnd.status in ( " +
           "9 , " +
           "18 , " +
            "20 , " +
   "22 , " +
   "11) "+
   "AND Job.job_id  = JobLogEnd.job_id "+
    "AND (%s) "+
    "ORDER BY JobLogEnd.time_stamp desc ";




/**
 *    Get job_progress data from SMP_VDJ_JOB_LOG;
 *
 *    Note: The Data-model for SMP_VDJ_JOB is as follows;
 *    TimeZone, <Run State, targetName, timeStamp, output_id>
 *
 *
 *    BIND VARIABLES (Runtime PREMATURE-BINDING):
 *
 * job_id  : String
 *
 *
 */
public static final String VdjSQL_getJobProgress = ""
    + "SELECT   "
    + "Log.time_zone, "
    + " decode(   Log.status,   2,   decode(   Job.is_fixit,   1,3,   Log.status   ), "
    + "   4,   decode(   Job.is_fixit,   1,5,   Log.status   ), "
    + "   6,   decode(   Job.is_fixit,   1,7,   Log.status   ), "
    + "   9,   decode(   Job.is_fixit,   1,10,   Log.status   ), "
    + "   11,   decode(   Job.is_fixit,   1,12,   Log.status   ), "
    + "   18,   decode(   Job.is_fixit,   1,19,   Log.status   ), "
    + "   20,   decode(   Job.is_fixit,   1,21,   Log.status   ), "
    + "   22,   decode(   Job.is_fixit,   1,23,   Log.status   ), "
    + "   Log.status   ) \"STATUS\", "
    + "Log.target_name, "
    + " decode(   Log.status,   1,   to_date(NULL),   2,   decode(   Job.is_fixit,   1,   to_date(NULL),   Log.time_stamp   ), "
    +             "   Log.time_stamp   ) \"TIME_STAMP\", "
    + "Log.output_id "
    + "FROM "
    + "   smp_vdj_job_log Log, "
    + "   smp_vdj_job Job "
    + "WHERE Log.job_id = %s " //escapeout: (One space after job ID number) //Number
    + "   AND Log.target_name like('%s') " //escapeout: (One space after Target_Name) //String
    + "   AND Log.exec_num like ('%s') " //escapeout: (One space after exec_num) //Number
    + "   AND Log.job_id = Job.job_id "
    + "   AND Log.status != 17 "
    + "  ORDER BY Log.time_stamp desc, Log.status desc";




/**
 *    Get time_zone, time_stamp, exec_num for a job_id and target_name
 *    from SMP_VDJ_JOB_LOG for log entries with status 4, 18, 20 or 22.
 *
 *    SELECTED BIND VARIABLES:
 *
 * time_zone      : OUT VARCHAR(64)
 * time_stamp     : OUT NUMBER(22)
 * exec_num       : OUT NUMBER(22)
 *
 */
 public static final String VdjSQL_getJobStartInfo =
 "SELECT time_zone, time_stamp, exec_num " +
 "                        FROM smp_vdj_job_log log " +
 "                      WHERE log.job_id = ? " +
 "                             AND log.target_name like (?) " +
 "                             AND log.status in ( " +
      "4" +
     " , " +
      "18" +
     " , " +
      "20" +
     " , " +
      "22" +
    ") " +
 "  order by time_stamp " +
 "                           ";



   /**
    * Positions in VdjSQL_getJobStartInfo. Rows are ordered by ascending time_stamp, so the first
    * row is the earliest. target_name there is matched with LIKE, so % and _ in the bound value
    * act as wildcards.
    */
   public static final int getJobStartInfo_timeZoneIndex         = 1 ;
   public static final int getJobStartInfo_timeStampIndex      = 2 ;
   public static final int getJobStartInfo_execNumIndex       = 3 ;



/**
 *    Get a count from SMP_VDJ_JOB_LOG for a job_id.
 * RESULT TABLE CONTENTS
 *
 *    SELECTED BIND VARIABLES:
 *
 * count      : OUT NUMBER(22)
 *
 */

  public static final String VdjSQL_CountGivenId_SMP_VDJ_JOB_LOG =
 "SELECT COUNT(*) " +
 "FROM smp_vdj_job_log  " +
 "WHERE         job_id = ? ";



/**
 *    Get a count from SMP_VDJ_JOB_LOG for a set of job_id s.
 *    The restricting clause is appended by the caller.
 *
 *    SELECTED BIND VARIABLES:
 *
 * count      : OUT NUMBER(22)
 *
 */

  public static final String VdjSQL_CountGivenIdList_SMP_VDJ_JOB_LOG =
 "SELECT COUNT(*) " +
 "FROM smp_vdj_job_log  " +
 "WHERE         ";


/**
 *  Get list of jobs active on target
 *
 */
  public static final String VdjSQL_ActiveJobsOnTarget =
  "SELECT JOB_NAME, OWNER FROM SMP_VDJ_JOB WHERE " +
  "IS_LIB = 0 AND " +
  "JOB_ID IN (SELECT JOB_ID FROM SMP_VDJ_JOB_PER_TARGET WHERE " +
  "TARGET_TYPE = ? AND  TARGET_NAME = ? AND " +
  "STATUS IN (1,4,2,13,9,11,18,20,22,8))";


/*BEGIN: SQL statements for SMP_VDJ_JOB_OUTPUT**************************************/
public static final String VdjSQL_Insert_SMP_VDJ_JOB_OUTPUT =
 "INSERT into SMP_VDJ_JOB_OUTPUT " +
 " (blob_id, "   +
 "  length, "    +
 "  data) "      +
 " values "      +
 " (?, ?, ?)";


 // SELF INSERT: Insert an empty blob in the output table,
 //              denoted by blob_id 0 (no bind variables).
  public static final String VdjSQL_Insert_SMP_VDJ_JOB_OUTPUT_Initial =
 "INSERT into SMP_VDJ_JOB_OUTPUT " +
 " (blob_id, "   +
 "  length, "    +
 "  data) "      +
 " values "      +
 " (0, 0, '')";

  /**
   * blob_id 0 is the row created by VdjSQL_Insert_SMP_VDJ_JOB_OUTPUT_Initial, so binding 0 deletes
   * it.
   */
  public static final String VdjSQL_Delete_SMP_VDJ_JOB_OUTPUT =
 "DELETE from SMP_VDJ_JOB_OUTPUT " +
 "WHERE                   " +
 " blob_id = ? ";

 /**
  * Also removes the blob_id 0 row written by VdjSQL_Insert_SMP_VDJ_JOB_OUTPUT_Initial. As DDL it
  * commits implicitly and cannot be rolled back.
  */
 public static final String VdjSQL_Truncate_SMP_VDJ_JOB_OUTPUT =
     "TRUNCATE table SMP_VDJ_JOB_OUTPUT "  ;




  public static final String VdjSQL_Retrieve_SMP_VDJ_JOB_OUTPUT  =
  "SELECT " +

          "             length, " +
          "             data    " +

  "from SMP_VDJ_JOB_OUTPUT " +

  " WHERE " +
  "            blob_id = ?  ";



   /**
    * Positions in VdjSQL_Retrieve_SMP_VDJ_JOB_OUTPUT: length, then data.
    */
   public static final int retrieve_SMP_VDJ_JOB_OUTPUT_lengthIndex          = 1 ;
   public static final int retrieve_SMP_VDJ_JOB_OUTPUT_dataIndex          = 2 ;


/***************************************************************/
/* SMP_VDJ_JOB_OUTPUT TABLEend.  */
/***************************************************************/


/**
 *     MISCELLANEOUS FIELDS
 *
 */
   public static final String VdjSQL_ReassignObject =
   " UPDATE SMP_VDJ_JOB SET owner = upper(?) WHERE job_id = ?";

   /**
    * Each execution consumes a sequence value even if the transaction later rolls back, so job ids
    * can have gaps but are not handed out twice.
    */
   public static final String VdjSQL_NextJobID = "" +
      "SELECT SMP_VDJ_JOB_ID_SEQ.nextval from dual";
   /**
    * Same sequence behavior as VdjSQL_NextJobID: values used by a rolled-back insert are not
    * handed out again.
    */
   public static final String VdjSQL_NextBlobID = "" +
      "SELECT SMP_VDJ_JOB_OUTPUT_SEQ.nextval from dual";


    /**
     *   Returns the distinct time zones logged with status 9
     *   for the given target.
     */
     public static final String VdjSQL_AgentTimeZone =
     " SELECT /*+ FIRST_ROWS */ " +
     " DISTINCT TIME_ZONE " +
     "FROM SMP_VDJ_JOB_LOG  " +
     "WHERE  TARGET_NAME = ?" +
     " AND STATUS = 9";
}

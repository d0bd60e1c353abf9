package oracle.sysman.emdrep.dbjava.sqleval;

public interface SqlMetricEvaluatorSql
{
	/**
	 * Both DATE_FORMAT and the SQL below use the same 'YYYY-MM-DD HH24:MI:SS' mask; timestamps
	 * read out with TO_CHAR are bound back in through TO_DATE with that mask.
	 */
	public static final String OEM_COMPONENT = "Metric Evaluator";
	public static final String DATE_FORMAT = "'YYYY-MM-DD HH24:MI:SS'";
	
	// Determines the last evaluation time as well as SYSDATE.
	// Parameter 1: String eval_type	SQL Evaluation type (new or bindvar)
   public static final String LAST_EVAL_TIME_COMMAND =
      "SELECT TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS'), " +
      "TO_CHAR(MAX(eval_timestamp), 'YYYY-MM-DD HH24:MI:SS') " +
      "FROM mgmt_sql_evaluation " +
      "WHERE eval_type = :1";

	// Determines the timestamps of the last evaluated collection of each monitored database.
	// 
	// Rows:
	//    Database target guid:   Target GUID.
	//    Max collection time:    Last time the SQLs were collected from this database.
	//
   // Parameter 1: String eval_type	SQL Evaluation type (new or bindvar)
   public static final String LAST_COLLECTION_TIMES_COMMAND =
      "SELECT target_guid, MAX(collection_timestamp) " +
		"FROM mgmt_sql_evaluation " +
		"WHERE eval_type = :1 " +
		"GROUP BY target_guid";

	// Determines the target GUIDs of monitored databases that are available in the 
	// mgmt_sql_summary table for evaluation.
	//
	// Rows:
	//    Database target guid:   Target GUID.
	//
   public static final String GET_KNOWN_TARGETS_FOR_SQL_EVAL_COMMAND =
      "SELECT distinct target_guid " +
      "FROM mgmt_sql_summary";

	// Determines the target GUIDs of monitored databases that are available in the 
	// mgmt_sql_reuse table for bind variable evaluation.
	//
	// Rows:
	//    Database target guid:   Target GUID.
	//
   public static final String GET_KNOWN_TARGETS_FOR_BIND_EVAL_COMMAND =
      "SELECT distinct target_guid " +
      "FROM mgmt_sql_reuse";
   	
	// Search through the mgmt_sql_summary table to determine what new collection times have been detected in
	// the summary table.
	//
	// Rows:
	//    Database target guid:   Target GUID.
	//    Max collection time:    Last time the SQLs were collected from this database.
	//    Max snap id:            Latest snapshot id of this database.
   public static final String NEW_COLLECTION_TIMES_FOR_SQL_EVAL_COMMAND =
      "SELECT s.target_guid, " +
		"TO_CHAR(MAX(s.collection_timestamp), 'YYYY-MM-DD HH24:MI:SS'), " +
		"MAX(snap_id) " +
		"FROM mgmt_sql_summary s " +
		"GROUP BY s.target_guid";
   
	//
	// Show the collection time that the SQL Reuse (or new SQL since last evaluation)
	// was collected.
	//
	// Rows:
	//    Database target guid:   Target GUID.
	//    Max collection time:    Last time the SQLs were collected from this database.
  public static final String NEW_COLLECTION_TIMES_FOR_SQL_REUSE_COMMAND =
      "SELECT s.target_guid, " +
      "TO_CHAR(MAX(s.collection_timestamp), 'YYYY-MM-DD HH24:MI:SS')  " +
		"FROM mgmt_sql_reuse s " +
		"GROUP BY s.target_guid";

	// Sets the module and action fields of the application info
	// Parameter 1: User Module
	// Parameter 2: User Action
	public static final String REGISTER_APPLICATION_MODULE_COMMAND =
      "CALL DBMS_APPLICATION_INFO.SET_MODULE(:1, :2)";
   
	// Parameter numbers for the getSqlEntities methods.
	public static final int PARAM_TARGETGUID_GETSQLENTITIES = 1;
	/**
	 * Bind positions of GET_SQL_ENTITIES_COMMAND, whose second bind is the snapshot id even though
	 * this name says collect time.
	 */
	public static final int PARAM_COLLECTTIME_GETSQLENTITIES = 2;

	// Column numbers for the getSqlEntities methods (reading values from the getResultSet()).
	public static final int COLUMN_ADDRESS_GETSQLENTITIES = 1;
	/**
	 * These positions must follow the select list of GET_SQL_ENTITIES_COMMAND; column 4 there is
	 * plan_hash_value, not a child number.
	 */
	public static final int COLUMN_HASH_VALUE_GETSQLENTITIES = 2;
	public static final int COLUMN_SQL_TEXT_GETSQLENTITIES = 3;
	public static final int COLUMN_CHILDNUM_GETSQLENTITIES = 4;
	public static final int COLUMN_SHARABLEMEM_GETSQLENTITIES = 5;
	public static final int COLUMN_EXECUTIONS_GETSQLENTITIES = 6;
	public static final int COLUMN_PARSECALLS_GETSQLENTITIES = 7;
	public static final int COLUMN_VERSIONS_GETSQLENTITIES = 8;
	public static final int COLUMN_DISKREADS_GETSQLENTITIES = 9;
	public static final int COLUMN_BUFFERGETS_GETSQLENTITIES = 10;
	public static final int COLUMN_ROWSPROCESSED_GETSQLENTITIES = 11;
	public static final int COLUMN_SORTS_GETSQLENTITIES = 12;
	public static final int COLUMN_APPLICATION_GETSQLENTITIES = 13;
	public static final int COLUMN_MODULE_GETSQLENTITIES = 14;
	public static final int COLUMN_PARSINGUSER_GETSQLENTITIES = 15;
    
	// Collects all the SQL statements from a particular snapshot.
   //
   // Rows:
   //    1 - Cursor Address:     Address of cursor within SGA
   //    2 - Statement Hash:     Hash to identify the SQL statement
   //    3 - SQL Text:           The actual text of the SQL Statement
   //    4 - Plan Hash Value:    Hash to identify the execution plan
   //    5 - Sharable Memory:    Amount of memory cursor acquires within the SGA
   //    6 - Executions:         Number of times the statement has been executed
   //    7 - Parse Calls:        Number of parse calls for this cursor (should be low in most cases)
   //    8 - Version Count:      Number of cursors sharing the same hash value and number.
   //    9 - Disk Reads:         Total amount of disk reads by all executions of this cursor.
   //    10 - Buffer Gets:       The number of buffers gotten to execute this statement
   //    11 - Rows Processed:    Total number of rows retrieved by this cursor
   //    12 - Sorts:             Number of sorts
   //    13 - Application Info:   The Application Info of the statement
   //    14 - Module Info:        The Module information of the statement
   //    15 - Parsing User:       The user that parsed the statement
   //
	// Parameter 1 of type String: Database target guid
	// Parameter 2: Snapshot id of particular collection
	public static final String GET_SQL_ENTITIES_COMMAND =
		"SELECT " +
		"q.address, " +
		"q.hash_value, " +
		"q.sql_text, " +
		"q.plan_hash_value, " +
		"q.sharable_mem, " +
		"q.executions, " +
		"q.parse_calls, " +
		"q.version_count, " +
		"q.disk_reads, " +
		"q.buffer_gets, " +
		"q.rows_processed, " +
		"q.sorts, " +
		"q.application, " +
		"q.module, " +
		"q.parsing_user " +
		"FROM mgmt_sql_summary q " +
		"WHERE q.target_guid = HEXTORAW(:1) " +
		"AND q.snap_id = :2 " +
		"AND q.piece = 0";
      
	// Retrieves all the plan entities of a specific SQL statement.
   //
   // Rows:
   //    1 - id: The step of the current id.  Automatically set by Oracle.
   //    2 - parent_id:          The parent of the step.  Defined by hierarchy of query.
   //    3 - operation:          The actual plan operation of this step
   //    4 - options:            Further description of the operation
   //    5 - cost:               Estimated cost of step
   //    6 - cardinality:        Estimated cardinality from this step
   //    7 - bytes:              Estimated bytes used in step (used for joins)
   //    8 - object_owner:       If object owned by another user, then this will be set.
   //    9 - object_name:        Name of the object
   //    10 - optimizer:         Optimizer mode of the step
   //    11 - position:          Order of the step among its siblings
   //
   // For TOP level ID.
	// Parameter 1 of type String:  Target guid
	// Parameter 2:                 Snapshot id
	// Parameter 3 of type Integer: MGMT_SQL_SUMMARY address pointer
	// Parameter 4 of type Integer: MGMT_SQL_SUMMARY hash_value
	// Parameter 5 of type Integer: Plan Hash Value
   //
	// Note: NO_MERGE hint makes sure Oracle doesn't attempt to merge the
	// view back into outer query, before applying CONNECT BY.
	public static final String GET_PLAN_ENTITIES_COMMAND =
		"SELECT /*+ NO_MERGE */ " +
		"id, " +
		"parent_id, " +
		"operation, " +
		"options, " +
		"cost, " +
		"cardinality, " +
		"bytes, " +
		"object_owner, " +
		"object_name, " +
		"optimizer, " +
		"position " +
		"FROM (" +
			"SELECT " +
				"p.id, " +
				"p.parent_id, " +
				"p.operation, " +
				"p.options, " +
				"p.cost, " +
				"p.cardinality, " +
				"p.bytes, " +
				"p.object_owner, " +
				"p.object_name, " +
				"p.optimizer, " +
				"p.position " +
			"FROM mgmt_sql_plan p " +
			"WHERE p.target_guid = HEXTORAW(:1) " +
			"AND p.snap_id = :2 " +
			"AND p.address = :3 " +
			"AND p.hash_value = :4 " +
			"AND p.plan_hash_value = :5" +
		") " +
		"START WITH id = 0 " +
		"CONNECT BY PRIOR id = parent_id " +
		"ORDER BY id, position";
		
	// Inserts a new evaluation.
	// Parameter 1 of type String (target_guid)
	// Parameter 2 of type String (Collection timestamp)
	// Parameter 3 of type String (Evaluation timestamp)
	// Parameter 4 of type Integer (snap_id)
	// Parameter 5 of type Integer (address)
	// Parameter 6 of type Integer (hash_value)
	// Parameter 7 of type Integer (plan hash value)
	// Parameter 8 of type Integer (reason_code)
	// Parameter 9 of type Float (derived_metric)
	// Parameter 10 of type Integer (severity)
	// Parameter 11 of type String (sql text)
	// Parameter 12 of type String (eval type)
	public static final String INSERT_SQL_EVALUATION_COMMAND =
		"INSERT INTO mgmt_sql_evaluation " +
		"(target_guid, collection_timestamp, eval_timestamp, snap_id, " +
		"address, hash_value, plan_hash_value, reason_code, derived_metric, " +
		"severity, sql_text, eval_type) " +
		"VALUES " +
		"(HEXTORAW(:1), TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), " +
		"TO_DATE(:3, 'YYYY-MM-DD HH24:MI:SS'), :4, :5, :6, :7, :8, :9, :10, :11, :12)";
		
	// Inserts a new factor into mgmt_sqlproblem_factors
	// Parameter 1 of type String (target_guid)
	// Parameter 2 of type String (Evaluation timestamp)
	// Parameter 3 of type Integer (address)
	// Parameter 4 of type Integer (hash_value)
	// Parameter 5 of type Integer (plan hash value)	
	// Parameter 6 of type Integer (reason_code)
	// Parameter 7 of type String (attribute) 
	// Parameter 8 of type Integer (importance)
	// Parameter 9 of type Integer (confidence)
	public static final String INSERT_SQL_PROBLEM_FACTOR_COMMAND =
		"INSERT INTO mgmt_sqlproblem_factors " +
		"(target_guid, eval_timestamp, address, hash_value, plan_hash_value, " +
		"reason_code, attribute, importance, confidence) " +
		"VALUES " +
		"(HEXTORAW(:1), TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), :3, :4, :5, :6, :7, :8, :9)";

	// Inserts a new plan factor into mgmt_planproblem_factors
	// Parameter 1 of type String (target_guid)
	// Parameter 2 of type String (Evaluation timestamp)
	// Parameter 3 of type Integer (address)
	// Parameter 4 of type Integer (hash_value)
	// Parameter 5 of type Integer (plan hash value)
	// Parameter 6 of type Integer (plan id)
	// Parameter 7 of type Integer (reason_code)
	// Parameter 8 of type String (attribute)
	// Parameter 9 of type Integer (importance)
	// Parameter 10 of type Integer (confidence)	
	public static final String INSERT_PLAN_PROBLEM_FACTOR_COMMAND =
		"INSERT INTO mgmt_planproblem_factors " +
		"(target_guid, eval_timestamp, address, hash_value, plan_hash_value, id, " +
		"reason_code, attribute, importance, confidence) " +
		"VALUES " +
		"(HEXTORAW(:1), TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), :3, :4, :5, :6, :7, :8, :9, :10)";
		
	// Counts number of times a normalized SQL value displays for a specific timestamp
	// when called on the mgmt_sql_reuse table.
	//
	// Returns (in this order):
	//    Number of occurrences of the normalized SQL
	//    The normalized statement.
	//
	// Parameter 1 of type String: Database target guid
	// Parameter 2 of type String: Timestamp of particular collection		
	public static final String BIND_VARIABLES_METRIC_CMD =
		"SELECT COUNT(*), normalized_sql " + 
		"FROM mgmt_sql_reuse " +
		"WHERE target_guid = HEXTORAW(:1) " +
		"AND collection_timestamp = TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS') " +
		"GROUP BY target_guid, collection_timestamp, normalized_sql";
		
	// Deletes evaluations collected before the given timestamp.
	// @param	target_guid, timestamp, eval_type
	public static final String DELETE_OLD_ENTRY_IN_SQL_EVAL = 
		"DELETE FROM mgmt_sql_evaluation " +
		"WHERE target_guid = HEXTORAW(:1) and collection_timestamp < TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS') and eval_type = :3";

	// Deletes SQL summaries collected before the given timestamp.
	// @param	target_guid, timestamp
	public static final String DELETE_OLD_ENTRY_IN_SQL_SUMMARY = 
		"DELETE FROM mgmt_sql_summary " +
		"WHERE target_guid = HEXTORAW(:1) and collection_timestamp < TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')";

	// Deletes SQL plans collected before the given timestamp.
	// @param	target_guid, timestamp
	public static final String DELETE_OLD_ENTRY_IN_SQL_PLAN = 
		"DELETE FROM mgmt_sql_plan " +
		"WHERE target_guid = HEXTORAW(:1) and collection_timestamp < TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')";

	// Deletes SQL reuse entries collected before the given timestamp.
	// @param	target_guid, timestamp
	public static final String DELETE_OLD_ENTRY_IN_SQL_REUSE = 
		"DELETE FROM mgmt_sql_reuse " +
		"WHERE target_guid = HEXTORAW(:1) and collection_timestamp < TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')";
		
	// Get target guids for which sql advisor not setup..
	public static final String GET_EVALUATION_TARGETS_COMMAND = 
	"SELECT t.target_guid FROM mgmt_targets t,  mgmt_target_properties p WHERE t.target_type = 'oracle_database' and t.target_guid = p.target_guid and p.property_name =  'MCSpInst' and p.property_value = '1'  and not exists (select 1 from mgmt_sql_evaluation e where e.target_guid = t.target_guid)";
		
}

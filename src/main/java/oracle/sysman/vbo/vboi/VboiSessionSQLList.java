/*
 * Registers, under string keys, the SQL text used for sessions: detail queries on v$session, kill
 * and disconnect commands, long-operation queries on v$session_longops, SQL text lookup and
 * resumable statement info. Statements with %s take values placed into the text, while those with
 * ? are written for bind parameters.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

/**
 *  Stores all SQL statements for Session class.
 */
public class VboiSessionSQLList extends VdbSQLList
{
  // The %s are args for: sid.
  static final String GET_SESSION_DETAILS_815     =  "GetSessionDetails815";
  static final String GET_SESSION_DETAILS_804     =  "GetSessionDetails804";
  static final String GET_SESSION_DETAILS         =  "GetSessionDetails";
  // The %s are args for: sid, serial
  static final String KILL_SESSION       =  "KillSession";
  static final String GET_LONG_OP        =  "GetLongOpInfo";
  static final String GET_LONG_OP_HISTORY =  "GetLongOpHistoryInfo";
  static final String GET_IF_ANY_LONG_OP =  "GetIfAnyLongOp";
  static final String GET_SESSION_SQL    =  "GetSessionSQL";
  static final String KILL_SESSION_POST_TX   = "KillSessionPostTx";
  static final String GET_SESSION_SQL_ADDRESS_PRE816 =  "GetSessionSQLAddress_pre816";
  static final String GET_SESSION_SQL_ADDRESS_POST825 =  "GetSessionSQLAddress";
  static final String GET_RESUMABLE_INFO = "GetResumableInfo";

  /**
   *  Constructor.
   */
  public VboiSessionSQLList()
  {
    super();

    // add the SQL statements to the list
    addSQLItem(GET_SESSION_DETAILS_815,
      "SELECT serial#, username, schemaname, osuser, terminal, " +
	""+
      "machine, program, status," +
	"type,saddr,logon_time," +
      "sysdate - last_call_et / 86400," +
	" resource_consumer_group " +
      " FROM v$session WHERE sid = %s");

    // Same columns as the query above minus the final resource_consumer_group. last_call_et counts
    // seconds, so dividing by 86400 turns it into days to subtract from sysdate; e.g. 3600 seconds
    // gives sysdate minus 1/24, one hour earlier.
    addSQLItem(GET_SESSION_DETAILS_804,
      "SELECT serial#, username, schemaname, osuser, terminal, " +
	""+
      "machine, program, status," +
	"type,saddr,logon_time," +
      "sysdate - last_call_et / 86400 " +
      " FROM v$session WHERE sid = %s");

    // Only ten columns: no logon_time, no computed last-activity value and no consumer group.
    addSQLItem(GET_SESSION_DETAILS,
      "SELECT serial#, username, schemaname, osuser, terminal, " +
      "machine, program, status," +
      "type,saddr " +
      " FROM v$session WHERE sid = %s");

    // Both %s slots sit inside one quoted string, sid then serial, e.g. '12, 345'.
    addSQLItem(KILL_SESSION, "ALTER SYSTEM KILL SESSION '%s, %s'");

    // The first column joins opname with target_desc after ' : ' and target after ' - ', leaving
    // out whichever is null. The last column estimates seconds remaining as
    // elapsed*(totalwork-sofar)/sofar, set to 0 when sofar is 0 to avoid dividing by zero; e.g. 30
    // seconds for 25 of 100 units gives 30*75/25 = 90.
    addSQLItem(GET_LONG_OP,
      "SELECT " +
      " decode(target_desc," +
      "NULL,decode(target," +
      "NULL,opname," +
      " concat(opname, concat (' - ',target))" +
      ")," +
      "decode(target," +
      "NULL,concat(opname, concat (' : ',target_desc))," +
      "concat(opname, concat (' : ',concat(target_desc,concat (' - ',target))))" +
      ")" +
      ")," +
      "sofar," +
      "totalwork," +
      "units," +
      " start_time," +
      "TO_CHAR(elapsed_seconds,'99999990.00'), " +
	"decode(sofar, 0, 0, round(elapsed_seconds*(totalwork-sofar)/sofar))" +
      "  FROM v$session_longops WHERE sid = %s AND serial# = %s and sofar< totalWork");


    // Same columns as GET_LONG_OP except the last is raw elapsed_seconds, and its filter sofar >=
    // totalWork is the complement of that query's sofar < totalWork.
    addSQLItem(GET_LONG_OP_HISTORY,
      "SELECT " +
      " decode(target_desc," +
      "NULL,decode(target," +
      "NULL,opname," +
      " concat(opname, concat (' - ',target))" +
      ")," +
      "decode(target," +
      "NULL,concat(opname, concat (' : ',target_desc))," +
      "concat(opname, concat (' : ',concat(target_desc,concat (' - ',target))))" +
      ")" +
      ")," +
      "sofar," +
      "totalwork," +
      "units," +
      " start_time," +
      "TO_CHAR(elapsed_seconds,'99999990.00'), " +
      "elapsed_seconds" +
      " FROM v$session_longops WHERE sid = %s AND serial# = %s and sofar >= totalWork");

    addSQLItem(GET_IF_ANY_LONG_OP, "SELECT  opname FROM v$session_longops WHERE sid = %s AND serial# = %s");

    // Text is stored in pieces; ordering by piece ascending lets the rows be joined back into the
    // full statement. The address is matched as hex text through rawtohex.
    addSQLItem(GET_SESSION_SQL, "select distinct piece, " + "" +
		"sql_text, command_type from v$sqltext_with_newlines " +
                "where rawtohex(address)=? and hash_value=? order by piece ASC");

	addSQLItem(KILL_SESSION_POST_TX, "ALTER SYSTEM DISCONNECT SESSION '%s, %s' POST_TRANSACTION");

	addSQLItem(GET_SESSION_SQL_ADDRESS_PRE816, "select "+
""+
	"sql_address,sql_hash_value from v$session  where sid =?");

	// When the session has no current statement (address '00', hash 0), decode falls back to the
	// previous statement's address and hash.
	addSQLItem(GET_SESSION_SQL_ADDRESS_POST825, "select "+
""+
" decode(sql_address,'00',prev_sql_addr,sql_address) sql_address,"+
"decode(sql_hash_value,0,prev_hash_value,sql_hash_value) sql_hash_value "+
"from v$session  where sid =?");

	// Resumable rows come from dba_resumable for the session id placed into %s.
	addSQLItem(GET_RESUMABLE_INFO, "select status, " +
		   "start_time, suspend_time, "+
		   "resume_time, timeout, "  +
		   "sql_text,error_msg, " +
		   "error_number " +
		   "from dba_resumable where session_id =%s");

  }
}

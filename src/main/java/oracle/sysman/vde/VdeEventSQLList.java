/*
 * Builds a catalogue of Oracle SQL and PL/SQL text covering events, their per-target rows,
 * acknowledgements, work queues and metric thresholds. As the constructor runs, it hands each
 * statement to the inherited addSQLItem under a string key. Most texts use ? bind markers, counted
 * from one in JDBC order. Texts with %s slots hold table names, conditions or lists that must be
 * spliced in before the statement can be prepared, since %s is not a bind marker. Many statements
 * share literal agent_status values, so a value one statement writes is the one another later
 * filters on. The row locks taken by FOR UPDATE last until the surrounding transaction ends.
 */
package oracle.sysman.vde;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Has no per-instance state: the constructor's addSQLItem calls and the package-visible constants
 * are all it contributes.
 */
public class VdeEventSQLList extends VdbSQLList {

  /**
   * Names the base event table, which statements such as GetEvent and GetOwnedObjects read
   * directly.
   */
  static final String suTable = "SMP_VDE_EVENT";
  /**
   * Names a second relation over events; no statement text in this class spells it out.
   */
  static final String userTable = "SMP_VIEW_VDE_PRIV_EVENT";
  /**
   * Always-true condition, so a WHERE clause made of it keeps every row.
   */
  static final String crsSuperUserClause = "1=1";
  /**
   * One bind marker, compared to principal_name ignoring case, so 'Admin' matches 'ADMIN'; the
   * surrounding spaces keep it apart from text it is joined to.
   */
  static final String crsUserClause = " upper(principal_name)=upper(?) ";

  /**
   * 7 and 8 are the last two of the eight ? markers in the GetTargetEventState call, in JDBC's
   * one-based counting.
   */
  static final int targetEventState_targetStateIndex = 7;
  static final int targetEventState_groupStateIndex = 8;

  /**
   * 5 through 9 are the last five of the nine markers in GetGroupEventState; the two state
   * positions sit one later than in the target call (8 and 9 against 7 and 8), matching its one
   * extra marker.
   */
  static final int groupEventState_targetNamesIndex = 5;
  static final int groupEventState_targetTypesIndex = 6;
  static final int groupEventState_groupNamesIndex = 7;
  static final int groupEventState_targetStateIndex = 8;
  static final int groupEventState_groupStateIndex = 9;


  /**
   * Does nothing but register statements, so every key is available as soon as an instance exists.
   */
  public VdeEventSQLList() {
    // Each NEXTVAL gives a new number, but Oracle sequences may skip values, so event ids need not
    // be consecutive.
    addSQLItem(
      "GetNewEventID",
      "SELECT smp_vde_event_seq.NEXTVAL FROM DUAL");

    // Compares with exact-case literals, whereas IsUpDownRegistered and
    // GetEventsForNodeUpDownOccur uppercase product and filename first, so a row holding 'FAULT'
    // matches those two but not this.
    addSQLItem(
      "GetUpdownTestID",
      "SELECT DISTINCT event_test_id from " +
      "SMP_VDE_EVENT_TARGET_DETAILS where  event_id = ?" +
      " AND COMPANY='oracle' AND  ORGANIZATION='host' AND "+
      "PRODUCT='fault' AND  FILENAME='updown' ");

    // Binds name, owner and target_type, then whatever markers fill the IN (%s) slot; filled with
    // '?, ?', it takes five binds. Rows with agent_status 208 are ignored here.
    addSQLItem(
      "CheckDuplicateEventName",
      "SELECT id " +
      "FROM smp_vde_event e, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND " +
      "(e.name = ?) AND (e.owner = ?) AND " +
      "      (e.is_library = 'N') AND " +
      "(t.agent_status != 208) AND e.target_type = ?  "+
      "AND t.target_name in (%s)");

    // Unlike CheckDuplicateEventName, this has no target join, so a library name is unique per
    // owner alone.
    addSQLItem(
      "CheckDuplicateEventLibraryName",
      "SELECT id " +
      "FROM smp_vde_event " +
      "WHERE (name = ?) AND (owner = ?) AND " +
      "(is_library = 'Y')");

    // The leading ? receives the function's return value and must be registered as an out
    // parameter, so argument markers start at index 2.
    addSQLItem(
      "InsertEvent",
      "begin ? := SMP_VDE.insertEvent(" +
      "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
      "?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    // A plain procedure call with no return marker, so all seven markers are arguments.
    addSQLItem(
        "InsertNotifs",
        "begin SMP_VDE.insertNotifications(?,?,?,?,?,?,?); end; ");

  // The column list fixes the bind order regardless of the table's column order.
  addSQLItem(
    "InsertEventDetails",
    "INSERT INTO smp_vde_event_details " +
    "(event_id, test_id, company, organization, product, filename) " +
    "VALUES (?, ?, ?, ?, ?, ?)");

    // Seven binds in column-list order; timestamp and timezone are supplied by the caller, not by
    // the database.
    addSQLItem(
      "InsertEventTargetInfo",
      "INSERT INTO smp_vde_event_target_info " +
      "(event_id, target_name, target_type, node_name, agent_status, " +
      "timestamp, timezone) " +
      "VALUES (?, ?, ?, ?, ?, ?, ?)");

    // agent_severity and node_state are fixed at 15 and 302, so only four values are bound.
    addSQLItem(
      "InsertEventTargetState",
      "INSERT INTO smp_vde_event_target_state " +
      "(event_id, target_name, target_type, node_name, agent_severity, node_state) " +
      "VALUES (?, ?, ?, ?, 15, 302)");

    // Severity is the literal 15, the same starting value InsertEventTargetState writes, which
    // leaves eleven binds.
    addSQLItem(
      "InsertEventTargetDetails",
      // 1          2            3            4         5
      // event_id   event_test_id target_name target_type node_name
      //
      // 6         7            8              9           10        11
      // company  organization  product         filename   test_name  operation
      "INSERT INTO smp_vde_event_target_details "+
      "(event_id, event_test_id, target_name, target_type, node_name, company, "+
      "organization, product, filename, test_name, severity, operation) " +
      "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
      "15, ? )");

    // Only owner and description change; name, target and schedule columns are left as they are.
    addSQLItem(
      "UpdateOneEvent",
      "UPDATE smp_vde_event " +
      "SET owner = ?, description = ? " +
      "WHERE id = ?");

    // The eight %s slots form the SET list, so at least one must hold an assignment or the text
    // reads "SET  WHERE" and fails to parse; the id and is_library binds follow whatever markers
    // the slots add.
    addSQLItem(
      "UpdateOneEventLibrary",
      "UPDATE smp_vde_event SET %s%s%s%s%s%s%s%s " +
      "WHERE id = ? AND IS_LIBRARY = ?");

    // Removes every test row of the event, unlike the next statement, which removes one test_id.
    addSQLItem(
      "RemoveEventTestsForOneEvent",
      "DELETE FROM smp_vde_event_details WHERE event_id = ?");

    addSQLItem(
      "RemoveEventTestForOneEvent",
      "DELETE FROM smp_vde_event_details WHERE event_id = ? and test_id = ?");


    addSQLItem(
      "RemoveEventTargetInfoForOneEvent",
      "DELETE FROM smp_vde_event_target_info WHERE event_id = ?");

    // The subquery joins target details to details across all events, so a test row survives when
    // any target-details row anywhere carries its id as event_test_id.
    addSQLItem(
      "RemoveEventTestModForOneEvent",
      "DELETE FROM smp_vde_event_details WHERE event_id = ? and test_id not in ( " +
        "select d.test_id from smp_vde_event_target_details t, smp_vde_event_details " +
        "d where t.event_test_id = d.test_id)"
      );

    // All four conditions must match, so rows for the same target with another operation value
    // stay.
    addSQLItem(
      "RemoveEventTargetInfoModForOneEvent",
      "DELETE FROM smp_vde_event_target_details " +
      "WHERE (event_id = ?)  and (target_name = ?)  AND " +
      "(target_type = ?) and (operation = ? )");

    // The %s slot is ANDed after event_id and must be a complete condition.
    addSQLItem(
      "RemoveEventTargetDetailsForOneEvent",
      "DELETE FROM smp_vde_event_target_details " +
      "WHERE (event_id = ?) and %s");

    // Fifteen argument markers and no return marker.
    addSQLItem(
      "RemoveEventsAgainstTargets",
      "begin SMP_VDE.deleteEventsAgainstTargets(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

    // Binds four SET values, then nine WHERE values, so event_id is bind 5 and filename bind 13.
    addSQLItem(
      "UpdateEventTargetDetails",
      "UPDATE smp_vde_event_target_details " +
      "SET severity = ?, occur_date = ?, timezone = ?, " +
      "message = ? " +
      "WHERE (event_id = ?) AND " +
      "(event_test_id = ?) AND (target_name = ?) AND " +
      "(target_type = ?) AND " +
      "      (node_name = ?) AND (company = ?) AND " +
      "(organization = ?) AND " +
      "      (product = ?) AND (filename = ?)");

    // agent_status is bind 1 and event_id bind 2; the slot narrows which targets change.
    addSQLItem(
      "UpdateEventTargetInfo",
      "UPDATE smp_vde_event_target_info " +
      "SET agent_status = ? " +
      "WHERE (event_id = ?) AND %s");

    // Two %s slots, each a full condition, follow the operation and event_id binds.
    addSQLItem(
      "UpdateEventModDetails",
      "UPDATE smp_vde_event_target_details " +
      "SET operation = ? where (event_id = ?) and %s and %s");

    // One row per user per event target, so acknowledging twice inserts a second row unless a
    // table constraint prevents it.
    addSQLItem(
      "AcknowledgeOneUser",
      "INSERT INTO smp_vde_event_target_ack " +
      "(event_id, target_name, target_type, node_name, userid) " +
      "VALUES (?, ?, ?, ?, ?)");

    // Unlike UnAcknowledgeAllUsers, this also filters on userid, so other users' rows remain.
    addSQLItem(
      "UnAcknowledgeOneUser",
      "DELETE FROM smp_vde_event_target_ack " +
      "WHERE event_id = ? AND target_name = ? AND target_type = ? AND userid = ?");

    addSQLItem(
      "UnAcknowledgeAllUsers",
      "DELETE FROM smp_vde_event_target_ack " +
      "WHERE event_id = ? AND target_name = ? AND target_type = ?");

    // The slot is wrapped in parentheses, so an OR list of targets stays scoped under the userid
    // test.
    addSQLItem(
      "UnAcknowledgeOneUserInBulk",
      "DELETE FROM smp_vde_event_target_ack " +
      "WHERE (userid = ?) AND (%s)");

    // The slot is the whole WHERE clause, so its content alone limits what is deleted.
    addSQLItem(
      "UnAcknowledgeAllUsersInBulk",
      "DELETE FROM smp_vde_event_target_ack " +
      "WHERE %s");

    // Returns twelve columns in the listed order for one id; a missing id yields no row.
    addSQLItem(
      "GetEvent",
      "SELECT name, description, target_type, schedule, " +
      "is_library, fixit_job_id, fixit_job_name, fixit_job_owner, " +
      "is_unsolicited, incomplete, snmp_trap_attribute, last_modified " +
      "FROM smp_vde_event " +
      "WHERE (id = ?)");

    // The id list is spliced into the text, so each distinct list gives a distinct statement.
    addSQLItem(
      "GetEventInfo",
      "SELECT name, owner, description, id " +
      "FROM smp_vde_event " +
       "WHERE id in (%s)");

    // The constant 'Unknown' aliased AGENT_VERSION keeps the column set the same as
    // GetEventTargetInfoActiveEvents, which reads the real agent_version from its view.
    addSQLItem(
      "GetEventTargetInfo",
      "SELECT target_name, target_type, node_name, agent_status, " +
      "timestamp, error_code, error_message, timezone, " +
      "'Unknown' \"AGENT_VERSION\" " +
      "FROM smp_vde_event_target_info WHERE event_id = ? ");

    addSQLItem(
      "GetEventTargetInfoActiveEvents",
      "SELECT target_name, target_type, node_name, agent_status, " +
      "timestamp, error_code, error_message, timezone, agent_version " +
      "FROM smp_view_vde_active_event_info WHERE event_id = ? ");

    // Ascending test_id order gives callers a stable sequence across calls.
    addSQLItem(
      "GetEventTests",
      "SELECT test_id FROM smp_vde_event_details " +
      "WHERE event_id = ? ORDER BY test_id ASC");

    // Keeps only targets whose status is 208, then applies the spliced condition.
    addSQLItem(
      "GetDeregEventTargetInfo",
      "SELECT target_name FROM smp_vde_event_target_info " +
      "WHERE (event_id = ?) AND (agent_status = " +
      "208" +
      " )  AND %s");

    // Yields no row when the id is missing.
    addSQLItem(
      "PrepareRemoveStep1",
      "SELECT owner FROM smp_vde_event WHERE (id = ?)");

    // Over three targets with statuses 205, 208, 208 it returns NUM_TARGETS 3 and NUM_DEREGISTERED
    // 2; with no targets, COUNT gives 0 but SUM gives NULL.
    addSQLItem(
      "PrepareRemoveStep2",
      "SELECT COUNT(target_name) \"NUM_TARGETS\", " +
      "       SUM(DECODE(agent_status, 208, 1, 0)) \"NUM_DEREGISTERED\" " +
      "FROM smp_vde_event_target_info " +
      "WHERE (event_id = ?)");

    // Removes only the event row; child rows are handled by other statements or by the schema.
    addSQLItem(
      "RemoveOneEvent", "DELETE FROM smp_vde_event WHERE id = ?");

    // Takes agent_status as the fourth bind, while ExtractEventInfoForDeRegistration fixes it at
    // 207.
    addSQLItem(
      "ExtractEventInfoForRegistration",
      "SELECT t.agent_status, name, owner, schedule, fixit_job_id, " +
      "fixit_job_name, e.snmp_trap_attribute \"SNMP_TRAP_ATTRIBUTE\"  " +
      "FROM smp_vde_event e, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND (e.id = ?) AND (t.target_name = ?) " +
      "AND (t.target_type = ?) AND " +
      "      (t.agent_status = ? )");

    // Sets five columns from binds 1 to 5; the row is chosen by binds 6 to 8.
    addSQLItem(
      "UpdateTargetStatus",
      "UPDATE smp_vde_event_target_info " +
      "SET timestamp = ?, timezone = ?, agent_status = ?, error_code = ? , " +
      "error_message = ? " +
      "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?)");

    // Writes 207 and clears timestamp and error columns, so later reads see no stale error for
    // that target.
    addSQLItem(
      "MarkAnEventTargetAsPendingDeregister",
      "UPDATE smp_vde_event_target_info " +
      "SET agent_status = 207, " +
      "    timestamp = NULL, error_code = NULL, error_message = NULL " +
      "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?)");

    // Has no status filter, so targets in every status come back.
    addSQLItem(
      "GetTargetsToDeregister",
      "SELECT target_name, target_type, node_name, agent_status " +
      "FROM smp_vde_event_target_info " +
      "WHERE (event_id = ?)");

    // The multi-column IN needs the slot to hold parenthesized pairs such as (?, ?), (?, ?), one
    // per target.
    addSQLItem(
      "MarkTargetsAsPendingDeregister",
      "UPDATE smp_vde_event_target_info " +
      "SET agent_status = 207, " +
      "    timestamp = NULL, error_code = NULL, error_message = NULL " +
      "WHERE (event_id = ?) AND (target_name, target_type) IN (%s)");

    // Writes 208 and takes a timestamp and timezone, where the pending form clears them; event_id
    // is bind 3.
    addSQLItem(
      "MarkTargetsAsDeregisterSucceed",
      "UPDATE smp_vde_event_target_info " +
      "SET agent_status = 208, " +
      "    timestamp = ?, timezone = ?, error_code = NULL, error_message = NULL " +
      "WHERE (event_id = ?) AND (target_name, target_type) IN (%s)");

    // Only rows already at 207 match, the value the pending-deregister statements write.
    addSQLItem(
      "ExtractEventInfoForDeRegistration",
      "SELECT t.agent_status, name, owner " +
      "FROM smp_vde_event e, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND (e.id = ?) AND (t.target_name = ?) " +
      "AND (t.target_type = ?) AND " +
      "      (t.agent_status = 207)");
    // eventid    target_name target_type
    addSQLItem(
      "ExtractEventOperations",
      "SELECT event_test_id, operation from SMP_VDE_EVENT_TARGET_DETAILS "+
      "WHERE (event_id = ?) and (target_name = ?)  and (operation >=0) "+
      "order by event_test_id");

    // The first slot is the table aliased e and the second the filter; library events and status
    // 208 rows are dropped.
    addSQLItem(
      "GetRegisteredEventSummary",
      "SELECT id, name, target_name, e.target_type \"TARGET_TYPE\", " +
      "agent_status, owner " +
      "FROM %s e, smp_vde_event_target_info t " +
      "WHERE (%s) AND (e.is_library = 'N') AND (t.agent_status != 208) AND (e.id = t.event_id)");

    // UNIQUE collapses the per-target rows, so an event on three targets appears once.
    addSQLItem(
        "GetNormRegisteredEventSummary",
        "SELECT unique e.id, e.name, e.target_type \"TARGET_TYPE\", e.owner " +
        "FROM %s e, smp_vde_event_target_info i " +
        "WHERE (%s) AND (e.is_library = 'N') AND (i.agent_status != 208) AND (e.id = i.event_id)");

    // Joins on event id and filters node, library flag and status 208 in one pass.
    addSQLItem(
      "GetRegisteredEventsOnNode",
      "SELECT event_id, target_name, e.target_type \"TARGET_TYPE\", " +
      "e.owner \"OWNER\" " +
      " FROM smp_vde_event_target_info t, smp_vde_event e " +
      "WHERE (node_name = ?) AND (e.is_library = 'N') AND (t.agent_status != 208) AND " +
      "(e.id = t.event_id)");

    // The status list covers 204 to 212 but skips 208.
    addSQLItem(
      "GetActiveEventsForTarget",
      "SELECT NAME, OWNER " +
      "FROM SMP_VDE_EVENT " +
      "WHERE IS_LIBRARY = 'N' AND " +
      "ID IN (SELECT EVENT_ID FROM SMP_VDE_EVENT_TARGET_INFO " +
      "WHERE TARGET_TYPE = ? AND " +
      "TARGET_NAME = ? AND " +
      "AGENT_STATUS IN (204,205,206,207,209,210,211,212)" + ")");

    // Same two-slot shape as GetRegisteredEventSummary, but keeps only library rows.
    addSQLItem(
      "GetEventLibrarySummary",
      "SELECT name, owner, description, id FROM %s " +
      "WHERE (is_library = 'Y') and (%s) ");

    // Matches case-insensitively and has no DISTINCT, so an event with two matching detail rows is
    // returned twice.
    addSQLItem(
      "GetEventsForNodeUpDownOccur",
      "SELECT id, target_name, t.target_type FROM smp_vde_event e, " +
      "smp_vde_event_details d, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND (t.event_id = d.event_id) AND " +
      "(t.node_name = ?) AND " +
      "      (t.agent_status IN (205, 211 ) ) AND " +
      "      (UPPER(d.product) = 'FAULT') AND (UPPER(d.filename) = 'UPDOWN')");

    // NOWAIT makes the lock on the state rows fail at once with an error if another session holds
    // them, instead of blocking.
    addSQLItem(
      "ExtractEventInfoForNotification",
      "SELECT i.agent_status, name, owner, e.target_type \"TARGET_TYPE\", " +
      "t.agent_severity, t.node_state " +
      "FROM smp_vde_event e, smp_vde_event_target_info i, " +
      "smp_vde_event_target_state t " +
      "WHERE (e.id = t.event_id) AND (t.event_id = i.event_id) AND " +
      "(t.target_name = i.target_name) AND (t.target_type = i.target_type) AND " +
      "      (e.id = ?) AND (t.target_name = ?) AND (t.node_name = ?) " +
      "FOR UPDATE OF t.event_id NOWAIT");

    // Same text as UpdateEventStateOnAgentNotify; the two keys differ only in name.
    addSQLItem(
      "UpdateEventStateOnNodeUpDownNotify",
      "UPDATE smp_vde_event_target_state " +
      "SET agent_severity = ?, node_state = ? " +
      "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?)");

    addSQLItem(
      "UpdateEventStateOnAgentNotify",
      "UPDATE smp_vde_event_target_state " +
      "SET agent_severity = ?, node_state = ? " +
      "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?)");

    // Leaves node_state untouched and changes only agent_severity.
    addSQLItem(
      "UpdateEventStateOnOccurrenceDelete",
      "UPDATE smp_vde_event_target_state " +
      "SET agent_severity = ? " +
      "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?)");

    // The slot selects the targets; severity and state are binds 1 and 2.
    addSQLItem(
      "UpdateEventStates",
      "UPDATE smp_vde_event_target_state " +
      "SET agent_severity = ?, node_state = ? " +
      "WHERE (event_id = ?) AND %s");

    // Returns both library and non-library events for the owner, told apart by is_library.
    addSQLItem(
      "GetOwnedObjects",
      "SELECT id, name, is_library " +
      "FROM smp_vde_event " +
      "WHERE owner = ?");

    // Changes only the owner, so id and name stay the same.
    addSQLItem(
      "ReassignObject",
      "UPDATE smp_vde_event SET owner = ? WHERE id = ?");

    // Procedure call with eight markers; the position constants above fall on its last two.
    addSQLItem(
      "GetTargetEventState",
      "begin SMP_VDE.getTargetEventStates(?,?,?,?,?,?,?,?); end;");

    // Nine markers, one more than GetTargetEventState.
    addSQLItem(
      "GetGroupEventState",
      "begin SMP_VDE.getGroupTargetEventStates(?,?,?,?,?,?,?,?,?); end;");

    // DISTINCT keeps one row per event even when the job serves several targets; rows with status
    // 208 do not count.
    addSQLItem(
      "IsFixitJobInUse",
      "SELECT DISTINCT name, owner " +
      "FROM smp_vde_event e, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND (e.fixit_job_id = ?) AND " +
      "      (t.agent_status != 208)");

     // Given a target, check for usage of a fixit job
     addSQLItem(
      "IsFixitJobInUse2",
      "SELECT DISTINCT name, owner " +
      "FROM smp_vde_event e, smp_vde_event_target_info t " +
      "WHERE (e.id = t.event_id) AND (t.target_name = ?) AND " +
      "(t.target_type = ?) AND " +
      "      (e.fixit_job_id = ?) AND " +
      "      (t.agent_status != 208)");
    // targetname, targettype, fixitjobid

    addSQLItem(
      "GetIDs",
      "SELECT id FROM smp_vde_event WHERE (name = ?) AND (owner = ?)");

    // count(*) always returns one row; zero means no matching detail.
    addSQLItem(
      "IsUpDownRegistered",
      "SELECT count(*) FROM smp_vde_event_details WHERE " +
      "(event_id = ?) AND (UPPER(product) = 'FAULT') AND " +
      "(UPPER(filename) = 'UPDOWN')");

    // Returns one row per test for the target, each with its current severity.
    addSQLItem(
      "GetEventTestsWithSvrtyForEventTarget",
      "SELECT event_test_id, " +
      "severity " +
      "     FROM smp_vde_event_target_details " +
      " WHERE (event_id = ?) AND " +
      "       (target_name = ?) AND " +
      "       (target_type = ?) AND " +
      "       (node_name = ?) ");

    // Locks the whole lock table, so other sessions running this block until commit or rollback.
    addSQLItem(
        "LockEventTable",
        "LOCK TABLE smp_vde_event_lock_tab IN EXCLUSIVE MODE");

    // Maps an occurrence to its event's owner and id; an unknown occurrence gives no row.
    addSQLItem(
        "GetEventForOccurrence",
        "SELECT owner, id FROM smp_vde_event e, smp_vde_event_occurrence o " +
        "WHERE (e.id = o.event_id) AND (event_occurrence_id = ?)");

    // Both values are spliced into the text, and the target name goes through LIKE, so % and _ in
    // it act as wildcards; TIMESTAMP is NULL when status is 204.
    addSQLItem(
        "GetEventStatus",
        "SELECT event_id, " +
        "agent_status \"ERROR_CODE\", target_name \"TARGET_NAME\", " +
        "error_message \"ERROR_MESSAGE\", " +
        "decode(agent_status, 204" +
        ", to_date(NULL), timestamp ) \"TIMESTAMP\", timezone FROM smp_vde_event_target_info " +
        "WHERE (event_id = %s) AND target_name like ('%s')");



    // SELECT * returns every column; callers can test only whether any row comes back.
    addSQLItem(
        "IsAcknowledgedStep1",
        "SELECT * FROM smp_vde_event_target_ack a " +
        "WHERE (a.event_id = ?) AND (a.target_name = ?) AND " +
        "      (a.target_type = ?) AND (a.userid = ?)");
    // event_id target_name target_type user

    addSQLItem(
        "IsAcknowledgedStep2",
        "SELECT t.agent_status FROM smp_vde_event_target_info t " +
        "WHERE (t.event_id = ?) AND (t.target_name = ?) AND (t.target_type = ?)");
    // event   target   type

    addSQLItem(
        "LockOneEvent", "SELECT id FROM smp_vde_event " +
        "WHERE (id = ?) FOR UPDATE");

    // Waits for a conflicting lock, unlike the NOWAIT form below, which fails at once.
    addSQLItem(
        "LockOneTargetInfo",
        "SELECT event_id FROM smp_vde_event_target_info " +
        "WHERE (event_id = ?) AND " +
        "(target_name = ?) AND (target_type = ?) FOR UPDATE");

    addSQLItem(
        "LockOneTargetInfoNoWait",
        "SELECT event_id FROM smp_vde_event_target_info " +
        "WHERE (event_id = ?) AND " +
        "(target_name = ?) AND (target_type = ?) FOR UPDATE NOWAIT");

    // Locks state rows rather than info rows, for the same key.
    addSQLItem(
        "LockOneTargetState",
        "SELECT event_id FROM smp_vde_event_target_state " +
        "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?) FOR UPDATE");

    // Locks every target row of the event in one statement.
    addSQLItem(
        "LockAllTargetInfo",
        "SELECT event_id FROM smp_vde_event_target_info WHERE (event_id = ?) FOR UPDATE");

    // VALUES lists no columns, so the order must match the table's columns: sequence first, then
    // the event id.
    addSQLItem(
        "TryRemoveEventQueueEnqueue",
        "INSERT INTO smp_vde_try_remove_event_queue VALUES " +
        "(smp_vde_try_remove_event_seq.NEXTVAL, ?)");

    // FOR UPDATE holds the queued rows, and sequence order returns them oldest first.
    addSQLItem(
        "TryRemoveEventQueueDequeue",
        "SELECT sequence_num FROM smp_vde_try_remove_event_queue " +
        "WHERE event_id = ? ORDER BY sequence_num FOR UPDATE");

    // The slot is the whole WHERE clause.
    addSQLItem(
        "TryRemoveEventQueueCleanUp",
        "DELETE FROM smp_vde_try_remove_event_queue WHERE %s");

    // The sequence fills the first column; four binds follow in table order.
    addSQLItem(
        "NodeUpDownQueueEnqueue",
        "INSERT INTO smp_vde_node_updown_queue VALUES " +
        "(smp_vde_node_updown_seq.NEXTVAL, ?, ?, ?, ?)");

    // Orders by timestamp rather than sequence_num, so rows with equal timestamps come back in no
    // fixed order.
    addSQLItem(
        "NodeUpDownQueueDequeue",
        "SELECT sequence_num, updown, timestamp, timezone FROM smp_vde_node_updown_queue " +
        "WHERE node = ? ORDER BY timestamp FOR UPDATE");

    // The slot is the whole WHERE clause.
    addSQLItem(
        "NodeUpDownQueueCleanUp",
        "DELETE FROM smp_vde_node_updown_queue WHERE %s");

    // The caller supplies all seven values, including the sequence number.
    addSQLItem(
        "EventUpDownQueueEnqueue",
        "INSERT INTO smp_vde_event_updown_queue VALUES (?, ?, ?, ?, ?, ?, ?)");
//        the second one is used when we want the database to generate a sequence_num.
    addSQLItem(
        "EventUpDownQueueEnqueue2",
        "INSERT INTO smp_vde_event_updown_queue VALUES " +
        "(smp_vde_node_updown_seq.NEXTVAL, ?, ?, ?, ?, ?, ?)");


    // Filters by event and target, takes row locks, and returns rows oldest timestamp first.
    addSQLItem(
        "EventUpDownQueueDequeue",
        "SELECT sequence_num, updown, timestamp, timezone FROM smp_vde_event_updown_queue " +
        "WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?) " +
        "ORDER BY timestamp FOR UPDATE");

    // The slot is the whole WHERE clause.
    addSQLItem(
        "EventUpDownQueueCleanUp",
        "DELETE FROM smp_vde_event_updown_queue WHERE %s");

    // Only status 1 rows with a non-null assignee count, plus the spliced condition.
    addSQLItem("FindUniqueAssignee",
               "SELECT UNIQUE(assignee) from SMP_VDE_EVENT_OCCURRENCE WHERE event_id = ? " +
               " AND status = 1 AND assignee IS NOT NULL  AND %s");

    // Eleven binds in column-list order; the id is usually taken from getNewThresholdID first.
    addSQLItem("InsertDiagThreshold",
               "INSERT into SMP_VDE_METRIC_THRESHOLDS "+
               "(ID, METRIC_ID, TARGET_NAME, TARGET_TYPE, DATASOURCE, "+
               "WARNING_THRESHOLD, ALERT_THRESHOLD, COMP_OPERATION, STATE, "+
               "EVENT_ID, TEST_ID) " +
               "VALUES (?,?,?,?,?,?,?,?,?,?,?)");
    // id, metric_id, target_name, target_type, datasource,
    // warning_threshold, alert_threshold, comp_operation, state
    // event_id, test_id

    addSQLItem("UpdateDiagThreshold",
               "UPDATE SMP_VDE_METRIC_THRESHOLDS "+
               "SET WARNING_THRESHOLD=?, ALERT_THRESHOLD=?, COMP_OPERATION=?, STATE=? "+
               "WHERE EVENT_ID=? AND TEST_ID=? AND ID=?");

    // warning_threshold, alert_threshold, comp_operation, state
	// event_id, test_id, primary_key

    addSQLItem("UpdateThresholdState",
               "UPDATE SMP_VDE_METRIC_THRESHOLDS "+
    		   "SET STATE=? "+
               "WHERE EVENT_ID=? AND lower(TARGET_NAME) = lower(?)");

    // The principal subquery must return at most one row or the statement fails; the trailing %s
    // appends an extra condition and may be empty.
    addSQLItem("getThresholdIDAssoc",
               "select e.ID, e.Event_ID, e.State, e.DataSource "+
               "from SMP_VDE_METRIC_THRESHOLDS e, SMP_VDE_THRESHOLD_ASSOC a "+
               "where a.ID = e.ID and e.Metric_ID = ? and e.State = ? " +
               "and e.Datasource = ? and lower(e.Target_name) = lower(?) and " +
               "lower(e.Target_type) = lower(?) and a.Principal_ID = "+
               "(select PRINCIPAL_ID from SMP_VDU_PRINCIPALS_TABLE where "+
               "lower(PRINCIPAL_NAME) = lower(?)) %s");

    // The datasource test matches either the bound value or a row stored as '*'.
    addSQLItem("getThresholdID",
    		   "select e.ID, e.DataSource "+
    		   "from SMP_VDE_METRIC_THRESHOLDS e "+
    		   "where e.Metric_ID = ? and e.State = ? and e.Datasource in (?, '*') "+
    		   "and lower(e.Target_name) = lower(?) and "+
    		   "lower(e.Target_type) = lower(?) and e.Event_ID=? and e.Test_ID=? ");


    // No column list, so the three binds follow table column order.
    addSQLItem("insertThresholdAssoc",
    		   "insert into SMP_VDE_THRESHOLD_ASSOC values (?,?,?)");

    // Gives the next threshold id, with the same possible gaps as any sequence.
    addSQLItem("getNewThresholdID",
    		   "select SMP_VDE_METRIC_THRESHOLDS_SEQ.NEXTVAL from DUAL");

    // The event id is spliced in, not bound.
    addSQLItem("getEventThresholds",
    		   "select e.ID, e.Metric_ID, e.DataSource, e.Target_name, e.Target_type "+
    		   "from SMP_VDE_METRIC_THRESHOLDS e "+
    		   "where e.Event_ID=%s");


    // Changes one threshold by primary key, unlike UpdateThresholdState, which matches by event
    // and target name.
    addSQLItem("UpdateThresholdStateMetric",
    		   "UPDATE SMP_VDE_METRIC_THRESHOLDS "+
    		   "SET STATE=? WHERE ID=?");
    // Delete the thresholds of a removed target
    addSQLItem("deleteThresholdsOnTargetRemove",
    		   "delete from SMP_VDE_METRIC_THRESHOLDS where target_name = ? AND target_type=?");

    // MINUS keeps thresholds in the listed states that no association row references; only those
    // are deleted.
    addSQLItem("cleanupThresholdRepository",
    			"delete from SMP_VDE_METRIC_THRESHOLDS where ID IN " +
    			"(Select ID from SMP_VDE_METRIC_THRESHOLDS  where state IN ( " +
    			"256,2048,4096,512,128,1024" +
    			") MINUS " +
    			"Select ID from SMP_VDE_THRESHOLD_ASSOC)");

    // Deletes associations only; the thresholds they pointed to stay until
    // cleanupThresholdRepository removes any whose state is in its list.
    addSQLItem("cleanupThresholdsOnPrincipalDelete",
    		"delete from SMP_VDE_THRESHOLD_ASSOC where Principal_ID IN "+
    		"(select PRINCIPAL_ID from SMP_VDU_PRINCIPALS_TABLE where lower(PRINCIPAL_NAME) = lower(?))");
  }
  
}

package oracle.sysman.vde;

import oracle.sysman.vdb.VdbSQLList;

//VdeEventOccurrenceSQLList is a subclass of VdbSQLList holding the
//statements used for event occurrences
public class VdeEventOccurrenceSQLList extends VdbSQLList
  {
    //methods
    //constructor
    public VdeEventOccurrenceSQLList()
      {
        super();

        //set up the list...        
        //prepare the statement: Get the event occurrence with the given id
        addSQLItem( "GetEventOccurrence", "SELECT event_id, name, owner, target_name, o.target_type \"TARGET_TYPE\", node_name, status, occur_date, severity, assignee, timezone FROM smp_vde_event e, smp_vde_event_occurrence o WHERE (id = event_id) AND (event_occurrence_id = ?) FOR UPDATE OF o.event_id");
        //prepare the statement: Remove the event occurrence with the given id
        addSQLItem( "RemoveOneEventOccurrence", "DELETE FROM smp_vde_event_occurrence WHERE event_occurrence_id = ?" );
        //prepare the statement:  Update the event occurrence with the given id
        addSQLItem( "UpdateOneOccurrence", 
                    "UPDATE smp_vde_event_occurrence SET %s%s WHERE event_occurrence_id = ?");
        //prepare the statment: Lock a single event occurrence
        addSQLItem( "LockOneEventOccurrence",
                    "SELECT event_occurrence_id FROM smp_vde_event_occurrence WHERE (event_occurrence_id = ?) FOR UPDATE" );
        //prepare the statement: get event occurrence details for an event occurrence
        addSQLItem( "SelectOccurrenceDetails",
                    "SELECT event_occurrence_id, company, organization, product, filename, test_name, severity, occur_date, timezone, message FROM smp_vde_event_occur_details WHERE (event_occurrence_id = ?) " );
        //prepare the statement: insert event occurrence details for an event occurrence
        addSQLItem( "InsertOccurrenceDetails",
                    "INSERT INTO smp_vde_event_occur_details (event_occurrence_id, company, organization, product, filename,test_name, severity, occur_date, timezone, message, event_test_id) SELECT %s, company, organization, product, filename, test_name,severity, occur_date, timezone, message, event_test_id FROM smp_vde_event_target_details WHERE (event_id = ?) AND (target_name = ?) AND (target_type = ?) AND (node_name = ?)");
        //prepare the statement: insert event occurrence details for a single test
        addSQLItem( "InsertOccurrenceDetailsTest",
                    "INSERT INTO smp_vde_event_occur_details (event_occurrence_id, company, organization, product, filename,test_name, severity, occur_date, timezone, message, event_test_id) VALUES (?, ?, ?, ?, ?, ?, 15, to_date(null), ?, '', ?)");        
        //prepare the statement: update event occurrence details for an event occurrence
        addSQLItem( "UpdateOccurrenceDetails",
                    "UPDATE smp_vde_event_occur_details SET severity = ?, occur_date = ?, timezone = ?, message = ?, test_name=? WHERE (event_occurrence_id = ?) AND (event_test_id = ?) AND (company = ?) AND (organization = ?) AND       (product = ?) AND (filename = ?)" );
        //prepare the statement: delete event occurrence details for an event occurrence
        addSQLItem( "DeleteOccurrenceDetails", 
                    "delete from smp_vde_event_occur_details WHERE (event_occurrence_id = ?) AND %s " );
        //prepare the statement: get all event log entries for the given occurrence 
        addSQLItem( "GetLogEntries",
                    "SELECT entry, author, timestamp, timezone FROM smp_vde_event_log WHERE event_occurrence_id = ?" );
        //prepare the statement: get all event log entries for the given occurrence from CRS
        addSQLItem( "GetLogEntriesCRS",
                    "SELECT entry, author, timestamp, timezone FROM smp_vde_event_log WHERE event_occurrence_id = %s" );        
        //prepare the statement: get a single log entry for an occurrence...
        addSQLItem( "GetLogEntryWithOccIDTime",
                    "SELECT event_occurrence_id, timestamp, timezone FROM smp_vde_event_log WHERE event_occurrence_id = ?  AND timestamp = ?  AND timezone = ?" );
        //prepare the statement: insert a single log entry
        addSQLItem( "InsertLogEntry", "INSERT INTO smp_vde_event_log (event_occurrence_id, entry, author, timestamp, timezone) VALUES (?, ?, ?, ?, ?)" );
        //prepare the statement: insert a single log entry with the test severity
        addSQLItem( "InsertLogEntryWithSeverity",
                    "INSERT INTO smp_vde_event_log (event_occurrence_id, entry, author, timestamp, timezone, severity, event_test_id, event_test_severity)  select ?, ?, ?, ?, ?, ?,  Details.event_test_id, Details.severity  FROM   smp_vde_event_occur_details Details   where Details.event_occurrence_id = ? AND    Details.event_test_id = ? " );
         //prepare the statement: get the details of an event occurrence
        addSQLItem("GetEventOccurrenceDetails",
                   "SELECT test_name \"EVENT_NAME\", severity, occur_date, message, timezone, company, organization, product, filename, event_test_id FROM smp_vde_event_occur_details WHERE event_occurrence_id = %s");
        //prepare the statement: summary of the open event occurrences
        addSQLItem( "GetEventOccurrenceSummary", 
                    "SELECT event_occurrence_id, severity, name \"EVENT_NAME\", target_name, occur_date, NVL(assignee, ' ') \"ASSIGNEE\", owner, o.target_type \"TARGET_TYPE\", o.event_id, timezone FROM smp_vde_event_occurrence o, %s e WHERE o.markedForDelete=0 AND (%s) AND (e.id = o.event_id) AND (status = 1)");
        //for the console
        addSQLItem("GetEventOccurrenceSummaryForConsole",
                   "SELECT event_occurrence_id,        DECODE(o.severity, 303, 402, 25, 401, 20, 400, 18, 403, o.severity) \"SEVERITY\",        name \"EVENT_NAME\", o.target_name, o.target_type \"TARGET_TYPE\", occur_date, NVL(assignee, '%s') \"ASSIGNEE\", owner, o.event_id, timezone FROM smp_vde_event_occurrence o, %s e WHERE o.markedForDelete=0 AND (%s) AND (e.id = o.event_id) AND (status = 1) AND       (o.event_id, o.target_name, o.target_type) IN       (SELECT a.event_id, a.target_name, a.target_type        FROM smp_vde_event_target_ack a        WHERE a.userid = '%s')  UNION ALL SELECT event_occurrence_id,        o.severity \"SEVERITY\",        name \"EVENT_NAME\", o.target_name, o.target_type \"TARGET_TYPE\", occur_date, NVL(assignee, '%s') \"ASSIGNEE\", owner, o.event_id, timezone FROM smp_vde_event_occurrence o, %s e WHERE o.markedForDelete=0 AND (%s) AND (e.id = o.event_id) AND (status = 1) AND       (o.event_id, o.target_name, o.target_type) NOT IN       (SELECT a.event_id, a.target_name, a.target_type        FROM smp_vde_event_target_ack a        WHERE a.userid = '%s')");
        
        //prepare the statement: summary of the event history entries
        addSQLItem( "GetEventHistorySummary", 
                    "SELECT event_occurrence_id, name \"EVENT_NAME\", target_name, o.target_type, severity, occur_date, NVL(assignee, '%s') \"ASSIGNEE\", owner, timezone, event_id FROM smp_vde_event_occurrence o, %s e WHERE o.markedForDelete=0 AND (%s) AND (e.id = o.event_id) AND (status = 0) ORDER BY occur_date DESC");
        //prepare the statement: removes a list of event occurrences as given by the WHERE clause
        addSQLItem( "RemoveEventOccurrences", "DELETE FROM smp_vde_event_occurrence WHERE %s");
        //prepare the statement: moves the given event occurrences to history
        addSQLItem( "MoveOccurrencesToHistory", 
                    "UPDATE smp_vde_event_occurrence SET status = 0, assignee = ? WHERE %s");
        //prepare the statement: assigns all the specified occurrences to the specified user
        addSQLItem( "AssignOccurrences",
                    "UPDATE smp_vde_event_occurrence SET assignee = ? WHERE %s");
        //prepare the statement: get a new event occurrence id
        addSQLItem( "GetNewEventOccurrenceID", "SELECT smp_vde_event_occurrence_seq.NEXTVAL FROM DUAL");
        //prepare the statement: retrieve the outstanding occurrence (if it exists) for this event 
        addSQLItem( "GetOutstandingOccurrence",
                    "SELECT event_occurrence_id, status, severity, assignee FROM smp_vde_event_occurrence WHERE (markedForDelete=0) AND (event_id = ?) AND (target_name = ?) AND (target_type = ?) AND (node_name = ?) AND (severity != 15) FOR UPDATE" );
        //prepare the statement: gets the rows from event_occurrence_details
        addSQLItem( "GetOutstandingOccurrenceWithTestIds",
                    "SELECT event_test_id, severity  FROM smp_vde_event_occur_details details WHERE (event_occurrence_id = ?) AND (severity != 15) AND %s ");
        //prepare the statement: inserts a new event occurrence into the database
        addSQLItem( "NewOccurrence", "INSERT INTO smp_vde_event_occurrence (event_occurrence_id, event_id, target_name, target_type, node_name, status, occur_date, timezone, severity) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)" );
        //prepare the statement: updates the given event occurrence in the database
        addSQLItem( "UpdateExistingOccurrence", 
                    "UPDATE smp_vde_event_occurrence SET status = ?, occur_date = ?, timezone = ?, severity = ? WHERE event_occurrence_id = ?" );
        //prepare the statement: gets the events of the open occurrences to assign
        addSQLItem( "GetEventsForAssignOccurrences", 
                    "SELECT id, name, owner, event_occurrence_id, o.target_name, o.target_type, o.node_name, o.severity FROM smp_vde_event e, smp_vde_event_occurrence o WHERE (o.markedForDelete=0) AND (e.id = o.event_id) AND (o.status = 1) AND       (%s)" );
        //prepare the statement: gets the events of the open occurrences to move to history
        addSQLItem( "GetEventsForMoveOccurrencesToHistory", 
                    "SELECT id, owner, event_occurrence_id, target_name, o.target_type FROM smp_vde_event e, smp_vde_event_occurrence o WHERE (o.markedForDelete=0) AND (e.id = o.event_id) AND (o.status = 1) AND       (%s)" );
        //prepare the statement: locks the open occurrences that can be acknowledged
        addSQLItem( "GetAcknowledgeable", 
                    "SELECT event_id, target_name, target_type, node_name FROM smp_vde_event_occurrence o WHERE (o.markedForDelete=0) AND (status = 1) AND       (%s) FOR UPDATE" );
        //prepare the statement: retrieves the ids of the open occurrences for this event and target
        addSQLItem( "GetOpenOccurrenceIds", 
                    "SELECT event_occurrence_id FROM smp_vde_event_occurrence WHERE event_id = ? AND  markedForDelete = 0 AND status = 1 AND lower(target_name) = lower(?) and lower(target_type) = lower(?) " );
        //prepare the statement: retrieves the ids and event name of the open occurrences for this event and target
        addSQLItem( "GetOpenOccurrenceIdsWithEventName", 
                    "SELECT Event.name \"NAME\",  Occurrence.event_occurrence_id \"EVENT_OCCURRENCE_ID\" FROM smp_vde_event_occurrence Occurrence,    smp_vde_event Event WHERE Occurrence.event_id = ? AND Occurrence.markedForDelete=0 AND Occurrence.status = 1 AND Occurrence.target_name = ? and Occurrence.target_type = ? AND Event.id = Occurrence.event_id" );
        //prepare the statement: computes the occurrence state for the event at the target
        addSQLItem( "ComputeOccurrenceState", 
                    " SELECT SUM(DECODE(severity, 25, 1, 0)) \"ALERT\",        SUM(DECODE(severity, 20, 1, 0)) \"WARNING\",        SUM(DECODE(severity, 18, 1, 0)) \"ERROR\" FROM smp_vde_event_occurrence WHERE (markedForDelete=0) AND (event_id = ?) AND (target_name = ?) AND (target_type = ?) " ); 
        
        // The %s is a condition joined with AND. Rows with severity 15 never appear among the
        // returned ids.
        addSQLItem( "GetEventOccurrenceSubset", 
                    " SELECT EVENT_OCCURRENCE_ID from SMP_VDE_EVENT_OCCURRENCE WHERE EVENT_id = ?  AND markedForDelete=0 AND SEVERITY != 15 AND %s ");
       
        // The first %s goes between single quotes as the message text, and the second is the row
        // condition. occur_date takes the database server's clock, not the client's.
        addSQLItem( "UpdateOccurrenceDetailsSubset",
                    "UPDATE smp_vde_event_occur_details SET severity = ?, occur_date = SYSDATE, message = '%s' WHERE (SEVERITY != 15) AND %s " );

        // Returns no row when the id does not exist. A null assignee comes back as null, unlike
        // the summary queries, which substitute a default with NVL.
        addSQLItem( "GetOccurrenceAssignee",
                    "select assignee from smp_vde_event_occurrence where  event_occurrence_id=? " );

        // Newest log entry first.
        addSQLItem( "GetOccurrenceOutput",
                    "select entry, author, timestamp from smp_vde_event_log where  event_occurrence_id=? order by timestamp desc " );

        // PL/SQL block: the first ? receives the function's return value and must be registered as
        // an output parameter. The remaining six are its inputs in order.
        addSQLItem( "RemoveEventOccs", 
                    "begin ? := SMP_VDE.removeEventLogs(?,?,?,?,?,?); end;");
        // Same layout, with five inputs after the returned value.
        addSQLItem( "RemoveEventHistory",
                    "begin ? := SMP_VDE.clearEventHistory(?,?,?,?,?); end;");
        // Procedure call with one input and no return value.
        addSQLItem( "ProcessEventHistoryRemoval",
                "begin SMP_VDE.processClearHistory(?); end;");

        
      }
  }

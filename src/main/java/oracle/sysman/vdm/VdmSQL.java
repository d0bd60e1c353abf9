/*
 * Holds the SQL and PL/SQL texts for the notification package: notifications, their addresses and
 * name-value pairs, global properties, notification details, service IORs and paging carriers.
 * Most statements use JDBC "?" placeholders bound by position, but the forms with "%s" markers
 * must have text substituted in (a where clause, an IN list or literal values) before they can be
 * prepared. Several SELECT ... FOR UPDATE statements lock rows, so that a later update or delete
 * in the same transaction works on values no other session changed meanwhile. A notification's
 * num_clients count is changed only through the set, increment and decrement statements keyed by
 * sequence_num.
 */
package oracle.sysman.vdm;

final public class VdmSQL {

  /**
   * One row per notification, keyed by sequence_num; address and name-value rows point back to it
   * by the same number, as the joins below show.
   */
  static final String                  s_sNotificationTable              ="SMP_VDM_NOTIFICATION";
  static final String                  s_sAddressTable                   ="SMP_VDM_ADDRESS";  
  /**
   * Properties keyed by service type, service name and property name, read and written by the
   * Global Info statements.
   */
  static final String                  s_sGlobalInfoTable                ="SMP_VDM_GLOBAL_INFO";
  /**
   * Detail records, selected and deleted through where clauses that callers supply.
   */
  static final String                  s_sNotificationDetailsTable       ="SMP_VDM_NOTIFICATION_DETAILS";
  /**
   * Name-value rows keyed by sequence_num; the insert and select statements below write the table
   * name out instead of using this constant.
   */
  static final String                  s_sNotificationNVPairs            ="SMP_VDM_NOTIFICATION_NVPAIRS";
  /**
   * Lowercase unlike the other names, but Oracle folds unquoted identifiers to upper case, so it
   * names the table all the same.
   */
  static final String                  s_sServiceIORTable                ="smp_vdm_notification_services";
  /**
   * One row per paging carrier; the select, update and delete statements below find a carrier by
   * paging_carrier_name.
   */
  static final String                  s_sPagingCarriersTable            ="SMP_VDM_PAGING_CARRIER_INFO";
  /**
   * Pairs of session_id and notification_type, joined in s_sSelectSequenceIdForSession to limit a
   * user's notifications to the types a session asked for.
   */
  static final String                  s_sSessionNotifTypePairTable      = "SMP_VDM_SESSION_NOTIFTYPE_PAIR";
  static final String                  s_sUINotificationView             = "SMP_VIEW_SESSION_NOTIF_MAP";

  /**
   * Oracle sequence whose NEXTVAL, read through s_sSelectSeqnum, supplies the sequence_num that
   * ties a notification to its addresses and name-value pairs.
   */
  static final String                  s_sNotificationSequenceNum        ="SMP_VDM_SEQUENCE_NUM";
  /**
   * Sequence read by s_sNextPagingCarrierID to number new paging carriers.
   */
  static final String                  s_sPagingCarrierSeq               ="SMP_VDM_PAGING_CRR_ID_SEQ";

  /**
    * The notification name-value pairs rows are identified by a sequence number.
    * Statement to insert a name and value in the database.
    */
  static final String s_sInsertNameValuePair =
                                "INSERT INTO SMP_VDM_NOTIFICATION_NVPAIRS " +
                                "(sequence_num, name, " +
                                  "value_length, value) " +
                                  " values (?, ?, ?, ?)";

  /**
   * The same insert as s_sInsertNameValuePair, but with sequence number, name and length written
   * into the text, and only the value left as a bind variable. The name marker is already wrapped
   * in quotes; for example, substituting 42, SENDER and 5 yields values (42, 'SENDER', 5, ?).
   */
  static final String s_sInsertNameValuePair2 =
                                "INSERT INTO SMP_VDM_NOTIFICATION_NVPAIRS " +
                                "(sequence_num, name, " +
                                  "value_length, value) " +
                                  " values (%s, '%s', %s, ?)";

  /**
    * The notification name-value pairs rows are identified by a sequence number.
    * Statement to select the s_sNotificationNVPairs in the database.
    */
  static final String s_sSelectNameValuePair =
                                "SELECT name, "             +
                                       "value_length, value " +
                                  "from SMP_VDM_NOTIFICATION_NVPAIRS " +
                                  "WHERE sequence_num = ?";

  /**
    * Statement to insert a notification into the database.
    */
  static final String s_sInsertNotfnStmt =
                                "INSERT INTO SMP_VDM_NOTIFICATION " +
                                "(sequence_num, notification_id, " +
                                  "notification_type,   subtype, " +
                                  "node_name, service_name, " +
                                  "service_type,   time_stamp, " +
                                  "time_zone, verbose,   " +
                                  "domain, num_clients)  " +
                                  "VALUES ( ?, ?, ?, ?, " +
                                  "?, ?, ?, " +
                                  "?, ?, ?, " +
                                  "?, ?) ";

  /**
   * Literal form of s_sInsertNotfnStmt: twelve markers fill the twelve listed columns in order,
   * and no bind variable remains. Only node_name, service_name, service_type and domain are
   * wrapped in quotes, so the text given for the other eight must already be valid SQL for its
   * column.
   */
  static final String s_sInsertNotfnStmt2 =
                                "INSERT INTO SMP_VDM_NOTIFICATION " +
                                "(sequence_num, notification_id, " +
                                  "notification_type,   subtype, " +
                                  "node_name, service_name, " +
                                  "service_type,   time_stamp, " +
                                  "time_zone, verbose,   " +
                                  "domain, num_clients)  " +
                                  "VALUES ( %s, %s, %s, %s, " +
                                  "'%s', '%s', '%s', " +
                                  "%s, %s, %s, " +
                                  "'%s', %s) ";

  /**
    * Statement to insert a notification address into the database.
    */
  static final String s_sInsertAddrStmt =
                                "INSERT INTO SMP_VDM_ADDRESS " +
                                  "(sequence_num, username, " +
                                  "app_name, enhanced_notification, " +
                                  "proxy, slotRetrievalTime) "+
                                  "VALUES ( ?, ?, " +
                                  "?, ?, " +
                                  "?, ?) ";

  /**
    * Statement to get a sequence number from the database.
    */
  static final String s_sSelectSeqnum =
                                "SELECT "+
                                s_sNotificationSequenceNum+
                                ".NEXTVAL  " +
                                "FROM SYS.DUAL";

  /**
    * Statement to set the number of clients waiting for notification.
    */
  static final String s_sUpdateCounter =
                                " UPDATE SMP_VDM_NOTIFICATION " +
                                "SET num_clients = ? "        +
                                " WHERE sequence_num = ?";

  /**
    * Statement to query notification data.
    */
  static final String s_sSelectNotification =
                                "SELECT sequence_num, " +
                                  "notification_id, " +
                                  "notification_type, " +
                                  "       subtype, "         +
                                  "node_name, " +
                                  "service_name, " +
                                  "       service_type, " +
                                  "time_stamp, " +
                                  "time_zone, "       +
                                  "       verbose, " +
                                  "domain " +
                                  " FROM SMP_VDM_NOTIFICATION " +
                                "WHERE sequence_num = ? ";

  /**
   * Reads a notification's recipients without locking them, and without the proxy or
   * slotRetrievalTime columns that s_sGetOwnerEntries returns.
   */
  static final String s_sSelectAddress =
                                "SELECT username, " +
                                  "app_name, " +
                                  "enhanced_notification " +
                                  " FROM SMP_VDM_ADDRESS " +
                                "WHERE sequence_num = ? ";

 /**
  * Returns every notification number addressed to the user, whatever its type;
  * s_sSelectSequenceIdForSession narrows this to the types a session has registered.
  */
 static final String s_sSelectSequenceIdForUser =
                                  "SELECT sequence_num"   +
                                  " FROM SMP_VDM_ADDRESS" +
                                  " WHERE username = ? ";

 /**
  * The user's queued notifications of the types the session registered interest in.
  */
 static final String s_sSelectSequenceIdForSession =
                                  "SELECT a.sequence_num"   +
                                  " FROM SMP_VDM_ADDRESS a, SMP_VDM_NOTIFICATION n, " +
                                  s_sSessionNotifTypePairTable + " p" +
                                  " WHERE a.username = ? AND n.sequence_num = a.sequence_num" +
                                  " AND p.notification_type = n.notification_type AND p.session_id = ? ";

  /**
   * Locks the notification row while reading its id and client count, so the count can be changed,
   * or the row deleted, in the same transaction with no concurrent write between the read and the
   * write.
   */
  static final String s_sSelectForUpdate =
                                "SELECT notification_id, " +
                                  "num_clients"        +
                                " FROM SMP_VDM_NOTIFICATION" +
                                " WHERE sequence_num = ? "    +
                                " FOR UPDATE";

  /**
   * Oracle accepts DELETE without FROM. The statement removes only the notification row, and
   * address or name-value rows with the same number stay unless deleted separately.
   */
  static final String s_sDeleteNotification =
                                "DELETE SMP_VDM_NOTIFICATION "   +
                                "WHERE sequence_num = ?";



  // Global Info table definitions
  static final String s_sInsertGlobalInfo =
      "INSERT INTO "+s_sGlobalInfoTable+" "+
          "(service_type, service_name, "+
           "property_name, property_value ) "+
           "VALUES ( ?, ?, "+
           "?, ?) ";

  /**
   * Binds in the order service_type, service_name, property_name; these three columns identify a
   * property, and the query returns no row when none was stored.
   */
  static final String s_sSelectGobalInfo =
      "SELECT property_value "+
        "FROM "+s_sGlobalInfoTable+
        " WHERE service_type = ? "+
        " AND service_name = ? "+
        " AND property_name = ?";

  /**
   * The same lookup as s_sSelectGobalInfo, but the matching row is locked until commit, so a
   * following s_sUpdateGlobalInfo overwrites a value no other session changed meanwhile. When no
   * row matches, nothing is locked.
   */
  static final String s_sSelectGobalInfoForUpdate =
      "SELECT property_value "+
        "FROM "+s_sGlobalInfoTable+
        " WHERE service_type = ? "+
        " AND service_name = ? "+
        " AND property_name = ?"+
        "  FOR UPDATE";

  /**
   * The new value is the first bind variable, ahead of the three key columns, whereas in the
   * select and delete statements the key comes first.
   */
  static final String s_sUpdateGlobalInfo =
      "UPDATE "+s_sGlobalInfoTable+
      " SET property_value = ? "+
      "WHERE service_type = ? "+
      " AND service_name = ? "+
      " AND property_name = ?";

  /**
   * The key is bound in the same order as in the select statements: type, name, property.
   */
  static final String s_sDeleteGlobalInfo =
      "DELETE FROM "+s_sGlobalInfoTable+
      " WHERE service_type = ? "+
      "AND service_name = ? "+
      "AND property_name = ?";


  

  // Notification details definitions

  /**
    * Statement to insert a notification details record into the database.
    */
  static final String s_sInsertNotfnDetailsStmt =
                                "INSERT INTO " + s_sNotificationDetailsTable + " " +
                                  "(name, type,   " +
                                  "target, execNum, owner,  " +
                                  "time_stamp, time_zone, method, status,   " +
                                  "message, operation_status)  " +
                                  "VALUES ( ?, ?, " +
                                  "?, ?, ?, " +
                                  "?, ?, ?, ?, " +
                                  "?, ?) ";

  /**
    * Statement to query notification details records.  The "%s" field holds
    * the where clause.
    */
  static final String s_sSelectNotfnDetailsStmt =
                                "SELECT operation_status, owner, time_stamp, "+
                                  " method, status, time_zone, message" +
                                  " FROM " + s_sNotificationDetailsTable + " " +
                                  "WHERE %s";

  /**
   * 1-based position of time_zone in the select list of s_sSelectNotfnDetailsStmt:
   * operation_status 1, owner 2, time_stamp 3, method 4, status 5, time_zone 6. This index has to
   * follow any change to that list.
   */
  static final int s_sSelectNotfnDetailsStmtTZCol = 6;

  /**
    * Statement to query notification details records.
    * This statement returns all relevant records in the database.  The "%s"
    * field can be replaced with another where clause "AND  owner = 'ABC'" so
    * records pertaining to a certain owner only are queried.  The where clause
    * furthermore may be a where clause over all notification details table fields,
    * such as "operation_status > 0".
    */
  static final String s_sSelectAllNotfnDetailsStmt =
                                "SELECT operation_status, target, type, owner, time_stamp, "+
                                  " method, status, time_zone, name, message" +
                                  " FROM " + s_sNotificationDetailsTable + " " +
                                  "WHERE %s ORDER BY NAME, TARGET, OPERATION_STATUS, TIME_STAMP ";

  /**
    * Statement to delete the notification details records matching the
    * where clause given for "%s".
    */
  static final String s_sDeleteNotfnDetailsStmt =
                                "DELETE FROM " + s_sNotificationDetailsTable + " " +
                                  "WHERE %s ";
  /**
   * Locks and returns at most the number of rows given by the second bind, taken from addresses
   * whose proxy equals the first bind. The view groups by sequence_num so each number appears
   * once, and the join then brings back every address row of that number, including rows whose
   * proxy differs. Because rownum counts joined rows, a notification with three addresses uses
   * three of the limit's slots, and the cut can fall partway through one notification's addresses.
   * NOWAIT makes the statement fail at once, rather than block, when another session holds any of
   * these rows.
   */
  static final String s_sGetOwnerEntries =
                                "SELECT /*+ ORDERED USE_NL(a) INDEX(a smp_vdm_address_seq_index) */ "+
                                "       a.sequence_num, a.username, a.app_name, "+
                                "       a.enhanced_notification, a.slotretrievaltime "+
                                " FROM (SELECT sequence_num "+
                                "       FROM SMP_VDM_ADDRESS ia "+
                                "       WHERE ia.proxy = ? "+
                                "       GROUP BY ia.sequence_num) v, "+
                                "    SMP_VDM_ADDRESS a "+
                                " WHERE a.sequence_num=v.sequence_num AND "+
                                "       rownum <= ? "+
                                " FOR UPDATE OF a.sequence_num NOWAIT ";
  /**
   * Identical to s_sGetOwnerEntries except that the view sorts sequence numbers instead of
   * grouping them. A number is therefore not collapsed to one row before the join, and it appears
   * once for each of its addresses that match the proxy.
   */
  static final String s_sGetOwnerEntriesOrderBy =
                                "SELECT /*+ ORDERED USE_NL(a) INDEX(a smp_vdm_address_seq_index) */ "+
                                "       a.sequence_num, a.username, a.app_name, "+
                                "       a.enhanced_notification, a.slotretrievaltime "+
                                " FROM (SELECT sequence_num "+
                                "       FROM SMP_VDM_ADDRESS ia "+
                                "       WHERE ia.proxy = ? "+
                                "       ORDER BY ia.sequence_num) v, "+
                                "    SMP_VDM_ADDRESS a "+
                                " WHERE a.sequence_num=v.sequence_num AND "+
                                "       rownum <= ? "+
                                " FOR UPDATE OF a.sequence_num NOWAIT ";

  // deletes only the addresses the user holds as its own proxy
  static final String s_sDeleteUserAddresses =
                                "DELETE FROM " + s_sAddressTable + " WHERE " +
                                "username = ? AND proxy = username AND sequence_num in (%s)";

  /**
   * Removes one recipient of a notification, identified in bind order by user, proxy and sequence
   * number; the other recipients keep their rows.
   */
  static final String s_sDeleteAddress =
                                "DELETE FROM " + s_sAddressTable + " WHERE " +
                                "username = ? " +
                                " AND proxy = ? "+
                                " AND sequence_num = ?";

  /**
   * Locks the notification row before its client count changes. Without NOWAIT, a second session
   * running this on the same row blocks until the first commits or rolls back.
   */
  static final String s_sLockNotification =
                                "SELECT num_clients " +
                                  " FROM SMP_VDM_NOTIFICATION " +
                                  "WHERE sequence_num = ? "+
                                  " FOR UPDATE ";

  /**
   * The marker takes a comma-separated list of numbers, for example "3,7,9"; an empty substitution
   * would leave "in ()", which Oracle rejects.
   */
  static final String s_sDeleteNotifications =
                                "DELETE FROM SMP_VDM_NOTIFICATION " +
                                "WHERE sequence_num in (%s)";

  /**
   * Adds one inside the database, so two concurrent increments both count, which a read-then-write
   * in the caller would not guarantee.
   */
  static final String s_sIncrementNotification =
                                " UPDATE SMP_VDM_NOTIFICATION " +
                                  "SET num_clients = num_clients + " +
                                  "  1 " +
                                  " WHERE sequence_num = ?";

  /**
   * The statement sets no lower bound on num_clients: from 1 it gives 0, and from 0 it gives -1.
   */
  static final String s_sDecrementNotification =
                                " UPDATE SMP_VDM_NOTIFICATION " +
                                  "SET num_clients = num_clients - 1 " +
                                  " WHERE sequence_num = ?";

  /**
   * Locks and returns the IOR and time stamp recorded for a service type on a node. When no row
   * comes back, nothing is locked, and s_sInsertServiceIOR is the statement that creates the row.
   */
  static final String s_sSelectServiceIOR =
                                " SELECT ior " +
                                      ", time_stamp " +
                                  " FROM "+s_sServiceIORTable +
                                  " WHERE service_type = ? " +
                                  "and nodename = ? " +
                                  " FOR UPDATE";

  /**
   * The time stamp comes from the database clock through SYSDATE rather than from a bind, so every
   * IOR stamp uses the server's time.
   */
  static final String s_sUpdateServiceIOR =
                                " UPDATE "+s_sServiceIORTable+
                                " SET ior = ? , time_stamp = SYSDATE " +
                                " WHERE service_type = ? " +
                                "and nodename = ? ";

  /**
   * Binds in the order service type, node name, IOR; the time stamp again comes from SYSDATE.
   */
  static final String s_sInsertServiceIOR =
                                " INSERT INTO "+s_sServiceIORTable +
                                " (service_type, nodename, ior, time_stamp) " +
                                " VALUES ( ?, ?, ?, SYSDATE)" ;

  /**
   * The same lookup as s_sSelectServiceIOR, but without the lock and without the time stamp.
   */
  static final String s_sGetServiceIOR =
                                " SELECT ior " +
                                  " FROM "+s_sServiceIORTable+
                                  " WHERE  service_type = ? " +
                                  "and nodename = ? ";

  /**
   * The key is bound in the same order as in the other IOR statements: service type, then node
   * name.
   */
  static final String s_sDeleteServiceIOR =
                                " DELETE FROM "+s_sServiceIORTable+
                                " WHERE service_type = ? " +
                                "and nodename = ? ";

  /**
   * Lists the node of every row in the IOR table with no filter on service_type, so a node stored
   * under two service types appears twice.
   */
  static final String s_sSelectPagingServers =
                                "SELECT nodename " +
                                  " from "      + s_sServiceIORTable;




  /**
   * All carriers ordered by server name; the column list matches s_sSelectPagingCarrier, so one
   * row reader can handle the results of both.
   */
  static final String s_sSelectPagingCarriers =
                                "SELECT paging_server_name, paging_carrier_id, paging_carrier_name, "+
                                  " paging_carrier_type, paging_carrier_timeout, paging_carrier_conn_delay, "+
                                  " paging_carrier_protocol, phone_country_code, phone_area_code, "+
                                  " phone_number, phone_number_suffix "+
                                  " from "+s_sPagingCarriersTable +
                                  " order by paging_server_name ";

  /**
   * dual is Oracle's one-row table, so each execution draws exactly one new carrier id from the
   * sequence.
   */
  static final String s_sNextPagingCarrierID =
                                "SELECT "+s_sPagingCarrierSeq+".nextval from dual";

  /**
   * Finds carriers by name, the key that the update and delete statements also use; if several
   * rows share a name, all of them are returned.
   */
  static final String s_sSelectPagingCarrier =
                                "SELECT paging_server_name, paging_carrier_id, paging_carrier_name, "+
                                  " paging_carrier_type, paging_carrier_timeout, paging_carrier_conn_delay, "+
                                  " paging_carrier_protocol, phone_country_code, phone_area_code, "+
                                  " phone_number, phone_number_suffix "+
                                  " from "+s_sPagingCarriersTable +
                                  " where paging_carrier_name = ? ";

  /**
   * Eleven bind variables in the same column order as the carrier select lists. The id is bound
   * like any other value, and s_sNextPagingCarrierID is the statement here that draws a fresh one.
   */
  static final String s_sInsertPagingCarrierInfo =
                                " INSERT INTO "+s_sPagingCarriersTable +
                                " (paging_server_name, paging_carrier_id, paging_carrier_name, "+
                                  " paging_carrier_type, paging_carrier_timeout, paging_carrier_conn_delay, "+
                                  " paging_carrier_protocol, phone_country_code, phone_area_code, "+
                                  " phone_number, phone_number_suffix) "+
                                  " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

  /**
   * Deletes by name, so every carrier row with that name is removed.
   */
  static final String s_sDeletePagingCarrierInfo =
                                " DELETE FROM "+s_sPagingCarriersTable +
                                " WHERE paging_carrier_name = ?";

  /**
   * Nine new values are bound in SET order, then the carrier name is bound tenth for the WHERE
   * clause; the statement never changes the carrier id or name.
   */
  static final String s_sUpdatePagingCarrierInfo =
                                " UPDATE "+s_sPagingCarriersTable +
                                " SET paging_server_name = ?, "+
                                  "     paging_carrier_type = ?, "+
                                  "     paging_carrier_timeout = ?, "+
                                  "     paging_carrier_conn_delay = ?, "+
                                  "     paging_carrier_protocol = ?, "+
                                  "     phone_country_code = ?, "+
                                  "     phone_area_code = ?, "+
                                  "     phone_number = ?, "+
                                  "     phone_number_suffix = ? "+
                                  " WHERE paging_carrier_name = ? ";

  /**
   * Anonymous PL/SQL block for a callable statement: the first placeholder receives the function's
   * return value and must be registered as an out parameter, and the next four are the function's
   * arguments in order.
   */
  public final static String s_sFetchJobState =
		  " BEGIN "+
		  " ? := smp_vdm_notification_pkg.fetch_notifications(?, ?, ?, ?); "+
		  " END;";   

  /**
   * Both placeholders are passed by position as the procedure's two arguments; the block returns
   * no value of its own.
   */
  public final static String Register_Notif_Interest = 
          " BEGIN " +
          " smp_vdm_notification_pkg.reg_notif_interest (?, ?); " +
          " END;";
  
  /**
   * Same two-argument shape as Register_Notif_Interest, passed by position.
   */
  public final static String DeRegister_Notif_Interest = 
          " BEGIN " +
          " smp_vdm_notification_pkg.dereg_notif_interest (?, ?); " +
          " END;";

  /**
   * Thirteen placeholders passed by position, so their count and order must match the procedure's
   * parameter list.
   */
  public final static String InsertUINotification = 
          "BEGIN "+
          " smp_vdm_notification_pkg.insert_uinotifications( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

  /**
   * Five positional placeholders; which of them are in or out parameters depends on the
   * procedure's signature and on how the caller registers them.
   */
  public final static String s_sFetchUINotifications = 		  
          "BEGIN "+
          " smp_vdm_notification_pkg.fetch_uinotifications(?, ?, ?, ?, ?); END;";
  

  /**
   * Takes no arguments, so it can be executed without binding anything.
   */
  public final static String s_sPurgeNotification =
          " BEGIN "+
          " smp_vdm_notification_pkg.purge_ui_notification; END;";   
}

package oracle.sysman.util.jdbc;

/**
 * SQL statements used by the connection classes.
 */

class ConnectionSQLList 
{
    private ConnectionSQLList ()
    {
    } //

    // Set of useful SQL to query or manage the session's data.
    static final String getInitoraSql =
          "select value, isses_modifiable, issys_modifiable"
        + " from v$parameter"
        + " where name = ?";
    
    /**
     * Used only to check that the session still responds; the columns are not read.
     */
    static final String refreshTestSql = 
        "select * from dual";
    
    static final String bannerSql = 
        "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'";

    static final String getDBIDSql =
        "select dbid from v$database";

    static final String getInstanceInfoSql =
        "select instance_number, instance_name, thread#, version from v$instance";

    static final String getSysdate =
        "select sysdate from dual";
    
    
    /**
     * Columns are 1-based in JDBC, so the offset is the first and only column.
     */
    static final int TZOFFSET_MILLIS_COLUMN  = 1;
    
    /**
     * Sql that returns the timezone offset of the current session in
     * milliseconds, in column number TZOFFSET_MILLIS_COLUMN.
     */
    static final String getCurrentRawTimezoneOffset =
        //The offset has the form of a sign, hours and minutes;
        //the minutes take the sign of the hours.
        "SELECT " + 
        "60*1000*(hours*60 + minutes*DECODE(SIGN(hours), -1, -1, 1)) milliseconds " + 
        "FROM " + 
        "(SELECT TO_NUMBER(TO_CHAR(ts, 'TZH')) hours, TO_NUMBER(TO_CHAR(ts, 'TZM')) minutes " +
        "FROM " + 
        "(SELECT systimestamp ts FROM dual))";
    
    static final String getActiveInstances =
        "select instance_name, thread# from gv$instance";

    static final String getSqlTypes = "SELECT action, name FROM audit_actions";

    static final String getDBTimeZone = "SELECT to_char(SYSTIMESTAMP, 'TZH:TZM') FROM DUAL";

 /**
  * This variant has three binds, with no client identifier, because dbms_session.set_identifier is
  * left out.
  */
 static
  final String set_e2e_8i =
      "begin dbms_application_info.set_module(?, ?); dbms_application_info.set_client_info(?); end;";
  /**
   * Binds, in order: module, action, client info, client identifier.
   */
  static
  final String set_e2e =
      "begin dbms_application_info.set_module(?, ?); dbms_application_info.set_client_info(?); dbms_session.set_identifier(?); end;";
}

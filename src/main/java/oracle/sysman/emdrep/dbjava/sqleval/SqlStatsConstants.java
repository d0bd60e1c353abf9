/*
 * Column positions, select expressions and a query used to collect aggregate SQL statistics. The
 * column indices start at 1, in JDBC style.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

public interface SqlStatsConstants
{

  static final int SNAPID_COLUMN      = 1;
  static final int DBID_COLUMN        = 2;
  static final int INSTANCENUMBER_COLUMN = 3;

  static final int TOTALSQL_COLUMN              = 4;
  static final int SHARABLEMEM_COLUMN           = 5;
  static final int SINGLEEXECSQL_COLUMN         = 6;
  static final int SINGLEEXEC_COLUMNSHARABLEMEM = 7;
  static final int EXECUTIONS_COLUMN            = 8;

  /**
   * The fifth entry of SQLSTATSCURSOR_COLUMNNAMES holds two expressions separated by a comma. Its
   * seven strings therefore supply the eight columns counted here.
   */
  static final int SQLSTATS_COLUMNCOUNT        = 8;

  /**
   * Nested aggregates such as SUM(SUM(...)) are valid only in a grouped query, so these
   * expressions need a GROUP BY in the statement that uses them.
   */
  static final String[] SQLSTATSCURSOR_COLUMNNAMES =
  {
    "TO_CHAR(SYSDATE,'SSSSS')",                                 // SNAP_ID
    "MAX(MAX(vd.dbid))",                                        // DBID
    "MAX(MAX(vi.instance_number))",                             // INSTANCE_NUMBER
    "COUNT(1)",                                                 // TOTAL_SQL
    "SUM(SUM(sharable_mem)),SUM(DECODE(SUM(executions),1,1,0))", // SHARABLE_MEM, SINGLE_EXEC_SQL
    "SUM(DECODE(SUM(executions),1,SUM(sharable_mem)))",         // SINGLE_EXEC_SHARABLE_MEM
    "SUM(SUM(executions))"                                      // EXECUTIONS
  };

  /**
   * Lists seven indices, every column except EXECUTIONS_COLUMN.
   */
  static final int[] SQLSTATSMETRIC_COLUMNS =
  {
    SNAPID_COLUMN,              // SNAP_ID
    DBID_COLUMN,                // DBID
    INSTANCENUMBER_COLUMN,      // INSTANCE_NUMBER
    TOTALSQL_COLUMN,            // TOTAL_SQL
    SHARABLEMEM_COLUMN,         // SHARABLE_MEM
    SINGLEEXECSQL_COLUMN,       // SINGLE_EXEC_SQL
    SINGLEEXEC_COLUMNSHARABLEMEM // SINGLE_EXEC_SHARABLE_MEM
  };


  /**
   * Sorts by executions in descending order, so the first row returned has the highest execution
   * count.
   */
  static final String GET_EXECUTIONS_CMD =
                                            "SELECT executions " +
                                              "FROM v$sql " +
                                              "ORDER BY executions DESC";

}

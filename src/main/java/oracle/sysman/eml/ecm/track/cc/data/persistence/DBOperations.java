/*
 * Writes a snapshot's rows into the repository tables and runs a few single-value queries: a
 * sequence value, the GMT offset of a snapshot's target and a snapshot id used by the test driver.
 * carryOutInsertOperations visits tables in SchemaMapping's insertion order and hands each table's
 * InsertStatement list to _insertAllRowsInOneTable. That method gets batched prepared statements
 * from a per-thread cache keyed by table and SQL text, and closes and empties that table's cache
 * when it finishes. A row with a CLOB is flushed before _updateClobColumnWithAppropriateValue
 * selects its locator and streams the value in, because the select must find the row.
 */
package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBOperations
{
  /**
   * stmts maps table name to a Vector of InsertStatement; tables with no entry are skipped, and an
   * InsertFailureException from one table stops all later tables while rows already sent stay
   * sent, since nothing here commits or rolls back.
   */
  static void carryOutInsertOperations(OracleConnection connection, Hashtable stmts) throws InsertFailureException
  {
    int totalNumberOfTablesInSchema = SchemaMapping.getTotalNumberOfSubcomponents();
    
    for(int i=0;i<totalNumberOfTablesInSchema;i++)
    {
      String tableName = SchemaMapping.getTableNameAsPerInsertionOrder(i);
      Vector listOfStmts = (Vector) stmts.get(tableName);
      if (listOfStmts != null)
        _insertAllRowsInOneTable(connection,tableName,listOfStmts);
    }
  }

  /**
   * The query is "Select <sequenceStr> from dual"; column 1 is defined as RAW so getBytes returns
   * the raw bytes, and a SQLException is rethrown as QueryFailureException whose message includes
   * the query text.
   */
  static RAW getSequenceValue(OracleConnection conn, String sequenceStr) throws QueryFailureException
  {
    ResultSet rset = null;
    Statement stmt = null;
    RAW sequenceValue = null;
    String selectStmt = "Select " + sequenceStr +" from dual" ;
    
    try
    {
      stmt = conn.createStatement();
      ((OracleStatement)stmt).defineColumnType(1,OracleTypes.RAW);
      rset = stmt.executeQuery(selectStmt);
      rset.next();
      sequenceValue = new RAW(rset.getBytes(1));
    }
    catch (SQLException e)
    {
      String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_EXECUTING_QUERY");
      msg = EcmUtil.formatMessage(msg,new String[]{selectStmt});
      throw new QueryFailureException(msg, e);
    }
    finally
    {
      JDBCUtil.close(stmt,rset);
    }
    
    return sequenceValue;
  }

  /**
   * Returns the GMT offset of the target's timezone region for the given
   * snapshot, in the form "GMT+hh:mm", or null if it cannot be determined.
   */
  public static String getGMToffset(OracleConnection conn, RAW snapshotID) 
  {
    OraclePreparedStatement stmt = null;
    OracleResultSet rset = null;

    String GMToffset = null;
    String GMTtimezone = null;

    // selectStmt: Get the time offset as a string
    String selectStmt =
        "SELECT TZ_OFFSET(t.timezone_region) " +
        " FROM mgmt_ecm_snapshot s, mgmt_targets t " +
        " WHERE (s.snapshot_guid = ?) " +
        "   AND (s.target_name = t.target_name) " +
        "   AND (s.target_type = t.target_type) ";

    try
    {
      stmt = (OraclePreparedStatement) conn.prepareStatement(selectStmt);
      stmt.setRAW(1, snapshotID);
      stmt.defineColumnType(1,OracleTypes.VARCHAR);
      rset = (OracleResultSet) stmt.executeQuery();
      // A query that fails leaves GMTtimezone null and a failure after the offset is read keeps
      // it, since the catch below swallows every Throwable.
      if (rset != null)
      {
          rset.next();
          GMToffset = rset.getString(1);

          if ((GMToffset != null) && (GMToffset.length() > 0))
          {
              // The returned string may be NUL padded; strip the trailing NUL.
              int offsetLen = GMToffset.length() - 1;
              if (GMToffset.charAt(offsetLen) == '\0')
                  GMToffset = GMToffset.substring(0, offsetLen);

            // For example TZ_OFFSET returning "-05:00" gives "GMT-05:00".
            GMTtimezone = "GMT" + GMToffset;
          }
      }
    }
    catch (Throwable t)
    {
      // Errors are ignored; whatever was determined so far is returned.
    } 
    finally
    {
      JDBCUtil.close(stmt,rset);
    }

    return GMTtimezone;
  }

  /**
   * Returns the snapshot_guid of the first row the query yields; SQL errors propagate unwrapped to
   * the caller.
   */
  public static RAW getTestingSnapshotID(OracleConnection connection) throws Exception
  {
    ResultSet rset = null;
    Statement stmt = null;
    RAW snapshotID = null;
    String selectStmt = "Select snapshot_guid from mgmt_hc_system_summary";
    
    try
    {
      stmt = connection.createStatement();
      ((OracleStatement)stmt).defineColumnType(1,OracleTypes.RAW);
      rset = stmt.executeQuery(selectStmt);
      rset.next();
      snapshotID = new RAW(rset.getBytes(1));
    }
    finally
    {
      JDBCUtil.close(stmt,rset);
    }
    
    return snapshotID;
  }

  /**
   * Chunk size, in characters, used when streaming a value into a CLOB.
   */
  private static int CLOB_UPDATE_BUFFER_SIZE = 1024;
  /**
   * Per thread, maps a table name to a Hashtable from insert SQL text to its prepared statement,
   * so each thread keeps its own statements.
   */
  private static ThreadLocal _listOfOraclePreparedStatements  = new ThreadLocal()
  {
    protected synchronized Object initialValue() 
    {
      return new Hashtable();
    }
  };
  /**
   * Oracle update batching: queued rows go to the database once 30 are pending or when sendBatch
   * is called.
   */
  private static int BATCH_SIZE = 30;
  
  /**
   * Writes the CLOB value of a just-inserted row by selecting the row's locator and streaming the
   * value's characters into it in 1024-character chunks.
   */
  private static void  _updateClobColumnWithAppropriateValue(
    OracleConnection connection,
    InsertStatement stmt)
      throws CLOBUpdateFailureException
  {
    // This query must return the CLOB locator of the row just inserted, which is why the caller
    // flushes the batch before calling here.
    String clobSelectStmt = stmt.getClobSelectionQuery();
    Statement statement = null;
    ResultSet rset = null;
    
    try
    {
      statement = connection.createStatement();
      ((OracleStatement)statement).defineColumnType(1,OracleTypes.CLOB);
      rset = statement.executeQuery(clobSelectStmt);
      // If the row is not found nothing is written and no error is raised.
      if (rset.next())
      {
        CLOB clob = ((OracleResultSet)rset).getCLOB(1);
        // The value is read as characters and written through the CLOB's character stream.
        StringReader istream = new StringReader(stmt.getClobColumnValue());
        Writer ostream = clob.getCharacterOutputStream();
        char[] buffer = new char[CLOB_UPDATE_BUFFER_SIZE];
        int length = 0;
        
        // A 2500-character value is written as chunks of 1024, 1024 and 452 characters; closing
        // the writer afterwards completes the write.
        while((length=istream.read(buffer))!=-1)
          ostream.write(buffer,0,length);
        
        istream.close();
        ostream.close();
      }
    }
    catch (SQLException e)
    {
      // A failed locator query and a failed stream write are told apart by message key, but both
      // reach the caller as CLOBUpdateFailureException.
      String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_EXECUTING_QUERY");
      msg = EcmUtil.formatMessage(msg,new String[]{clobSelectStmt});
      throw new CLOBUpdateFailureException(msg,e);
    }
    catch(IOException e)
    {
      String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_UPDATING_CLOB");
      msg = EcmUtil.formatMessage(msg,new String[]{clobSelectStmt});
      throw new CLOBUpdateFailureException(msg,e);
    }
    finally
    {
      JDBCUtil.close(statement,rset);
    }
  }
  
  /**
   * Two InsertStatements with the same SQL text for the same table share one statement, so their
   * rows queue in the same batch; a new statement is given the batch size when created.
   */
  private static OraclePreparedStatement _getOraclePreparedStatement(
    OracleConnection connection,
    String tableName,
    String insertStmtString) throws SQLException
  {
    OraclePreparedStatement oraclePreparedStmt = null;
    Hashtable tableWiseOraclePreparedStmts = (Hashtable)((Hashtable)_listOfOraclePreparedStatements.get()).get(tableName);
    if (tableWiseOraclePreparedStmts == null)
    {
      tableWiseOraclePreparedStmts = new Hashtable();
      ((Hashtable)_listOfOraclePreparedStatements.get()).put(tableName,tableWiseOraclePreparedStmts);
    }
    
    oraclePreparedStmt = (OraclePreparedStatement)tableWiseOraclePreparedStmts.get(insertStmtString);
    if (oraclePreparedStmt ==  null)
    {
      oraclePreparedStmt = (OraclePreparedStatement)connection.prepareStatement(insertStmtString);
      oraclePreparedStmt.setExecuteBatch(BATCH_SIZE);
      tableWiseOraclePreparedStmts.put(insertStmtString,oraclePreparedStmt);
    }
    return oraclePreparedStmt;
  }
  
  private static void _insertAllRowsInOneTable(
    OracleConnection connection,
    String tableName,
    Vector listOfStmts) throws InsertFailureException
  {
    int numOfStmts = listOfStmts.size();
    // An empty list returns before the statement cache is touched.
    if (numOfStmts == 0)
      return;
    int numberOfStatementsExecuted = 0;
    InsertStatement stmt = null;
    OraclePreparedStatement oraclePreparedStmt = null;
    
    try
    {
      for(int i =0;i<numOfStmts;i++)
      {
        stmt = (InsertStatement)listOfStmts.elementAt(i);
				String insertStmtString = stmt.getInsertStatementString();
        oraclePreparedStmt = _getOraclePreparedStatement(connection, tableName, insertStmtString);
        stmt.setValuesInOraclePreparedStatement(connection,oraclePreparedStmt);

        // With batching on, executeUpdate mostly just queues the row and returns 0, returning a
        // count only when a batch is actually sent.
        numberOfStatementsExecuted += oraclePreparedStmt.executeUpdate();
        
        // The pending batch is flushed first so the row exists when its CLOB locator is selected.
        if (stmt.isClobInsertionCase())
        {
          numberOfStatementsExecuted += oraclePreparedStmt.sendBatch();
          _updateClobColumnWithAppropriateValue(connection,stmt);
        }
      }
      // Sends whatever is still queued on the last statement used.
      numberOfStatementsExecuted += oraclePreparedStmt.sendBatch();
    }
    catch (SQLException e)
    {
       // The message names the SQL of the statement being processed when the error occurred and
       // appends the Oracle error code and message.
       String[] msgArr = new String[1];
       msgArr[0] = stmt.getInsertStatementString();
       String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_REPOSITORY_OPERATION");
       msg = EcmUtil.formatMessage(msg, msgArr);
       msg = msg + "->" + "Error Code: " + e.getErrorCode() + " Error Message: "+ e.getMessage();
       throw new InsertFailureException(msg, e);
     }
    catch (CLOBUpdateFailureException e)
    {
       String[] msgArr = new String[1];
       msgArr[0] = stmt.getInsertStatementString();
       String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_UPDATING_CLOB");
       msg = EcmUtil.formatMessage(msg, msgArr);
       throw new InsertFailureException(msg, e);
     }
    finally
    {
      // Runs on success and failure alike: every cached statement for this table is closed and the
      // table's map emptied, so the next call prepares new ones.
      Hashtable tableWiseOraclePreparedStmts = (Hashtable)((Hashtable)_listOfOraclePreparedStatements.get()).get(tableName);
      if (tableWiseOraclePreparedStmts != null)
      {
        Enumeration enumeration =  tableWiseOraclePreparedStmts.elements();
        if (enumeration != null)
        {
          while(enumeration.hasMoreElements())
          {
            oraclePreparedStmt = (OraclePreparedStatement)enumeration.nextElement();
            JDBCUtil.close(oraclePreparedStmt);
          }
        }
        tableWiseOraclePreparedStmts.clear();
      }
    }
  }
}

package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * Represents a COMMIT found in a SQL script. The statement text is fixed, whatever the line
 * contained.
 */
class VdbCommitStatement extends VdbSQLStatementType
{
  /**
   * Consumes the whole line, so anything else on it is dropped.
   */
  void extractSQLStatement(VxxSQLScriptReader sql_reader) throws IOException
  {
    // Swallow the line.
    sql_reader.readLine();
    
    // Set the SQL statement to indicate commit.
    setSQLStatement("COMMIT");
  }

  /**
   * The session already commits each statement automatically, so there is nothing to do here.
   */
  void execute(VdbAutoCommitSession session)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Nothing to do on an auto-commit session.
  }
  
  public String toString()
  {
    return ("COMMIT Statement");
  }
}

package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * This class is used for parsing CONNECT statement. CONNECT is not
 * supported yet.
 */
class VdbConnectStatement extends VdbSQLStatementType
{
  /**
   * extracts the connect statement from the SQL script
   * @param sqlScriptReader   Contains the SQL script to be parsed
   */
  void extractSQLStatement(VxxSQLScriptReader sqlScriptReader) throws IOException
  {
    // Throwing here stops parsing at the CONNECT statement, so no CONNECT text is ever consumed or
    // stored for execution.
    throw new IOException("CONNECT statement not yet supported");
  }

  /**
   * prints a notice that CONNECT is not supported.
   * @param vdbACSess   session the statement would run on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    // Only prints a notice; nothing is sent to the session and no exception reaches the caller.
    System.out.println(">>>CONNECT NOT YET SUPPORTED");
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "CONNECT Statement"; }
}

package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * This class is used for parsing DISCONNECT statements. DISCONNECT is
 * not supported yet.
 */
class VdbDisconnectStatement extends VdbSQLStatementType
{
  /**
   * extracts the statement from the SQL script
   * @param sqlScriptReader   Contains the SQL script to be parsed
   */
  void extractSQLStatement(VxxSQLScriptReader sqlScriptReader) throws IOException
  {
   // Parsing stops at a DISCONNECT statement because no text is extracted for it.
   throw new IOException("DISCONNECT not yet supported");
  }

  /**
   * prints a notice that DISCONNECT is not supported
   * @param vdbACSess   session the statement would run on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    // Only a notice is printed; the session stays connected and no exception is raised.
    System.out.println(">>>DISCONNECT NOT YET SUPPORTED");
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "DISCONNECT Statement"; }
}

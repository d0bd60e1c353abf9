package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * This class is used for parsing Data Definition Language(DDL) statements.
 */
class VdbDDLStatement extends VdbSQLStatementType
{
  /**
   * extracts the DDL statements from the SQL script
   * @param sqlScriptReader   Contains the SQL script to be parsed
   */
  void extractSQLStatement(VxxSQLScriptReader sqlScriptReader) throws IOException
  {
    // The semicolon must be found before cleaning, since the cleaned SQL text is taken from what
    // the reader has consumed up to it.
    super.findTerminatingSemicolon(sqlScriptReader);
    super.setCleanedSQLString(sqlScriptReader);
  }

  /**
   * executes the DDL statement
   * @param vdbACSess   session the statement runs on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    // The statement is kept in the shared field only for the length of this call; it is cleared
    // again once closed.
    m_statement = vdbACSess.createStatement(getSQLStatement());
    vdbACSess.executeDDL(m_statement);
    // If executeDDL throws, close is skipped and m_statement keeps the open statement.
    m_statement.close();
    m_statement = null;
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "DDL Statement"; }
}

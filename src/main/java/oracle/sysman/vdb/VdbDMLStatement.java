package oracle.sysman.vdb;

import java.io.IOException;

import oracle.sysman.vxx.VxxSQLScriptReader;

/**
 * This class is used for parsing Data Manipulation Language(DML)
 * statements.
 */
class VdbDMLStatement extends VdbSQLStatementType
{
  /**
   * extracts the DML statements from the SQL script
   * @param sqlScriptReader   Contains the SQL script to be parsed
   */
  void extractSQLStatement(VxxSQLScriptReader sqlScriptReader) throws IOException
  {
    // The terminating semicolon is located first so the cleaned SQL string covers exactly one DML
    // statement.
    super.findTerminatingSemicolon(sqlScriptReader);
    super.setCleanedSQLString(sqlScriptReader);
  }

  /**
   * executes the DML statement
   * @param vdbACSess   session the statement runs on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    // Created per call and dropped after closing, so each execute uses a fresh statement.
    m_statement = vdbACSess.createStatement(getSQLStatement());
    vdbACSess.executeDML(m_statement);
    // Not reached when executeDML throws; the statement then stays open and referenced in
    // m_statement.
    m_statement.close();
    m_statement = null;
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "DML Statement"; }
}

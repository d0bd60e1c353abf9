package oracle.sysman.vdb;

import java.io.PrintWriter;

/**
 * This class is used for executing the DELETE statement.
 */
class VdbDeleteStatement extends VdbDMLStatement
{
  /**
   * Held from the constructor but not used by execute.
   */
  private PrintWriter m_error;

  VdbDeleteStatement(PrintWriter error)
  {
    m_error = error;
  }

  /**
   * runs the DML statement. SQL errors are ignored; the statement
   * is always closed afterwards.
   * @param vdbACSess   session the statement runs on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    try{
    m_statement = vdbACSess.createStatement(getSQLStatement());
    vdbACSess.executeDML(m_statement);
    }
    catch(VdbSQLException vsex)
    {
      // A SQL error is swallowed, so a DELETE that fails behaves like one that succeeded; the
      // finally block still closes the statement.
      return;
    }
    finally{

      // If createStatement threw, m_statement may still be null here.
      if (m_statement != null)
      {
        m_statement.close();
        m_statement = null;
      }
    }
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "DELETE Statement"; }
}

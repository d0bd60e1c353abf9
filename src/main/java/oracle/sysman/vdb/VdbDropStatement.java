package oracle.sysman.vdb;

import java.io.PrintWriter;

/**
 * This class is used for executing the DROP statement.
 */
class VdbDropStatement extends VdbDDLStatement
{
  /**
   * Stored by the constructor, but execute does not read it.
   */
  private PrintWriter m_error;

  VdbDropStatement(PrintWriter error)
  {
    m_error = error;
  }

  /**
   * runs the DDL statement. SQL errors are ignored; the statement
   * is always closed afterwards.
   * @param vdbACSess   session the statement runs on
   */
  void execute(VdbAutoCommitSession vdbACSess) throws VdbSQLException,
      VdbLostConnectionException
  {
    try{
    m_statement = vdbACSess.createStatement(getSQLStatement());
    vdbACSess.executeDDL(m_statement);
    }
    catch(VdbSQLException vsex)
    {

      // A failing DROP is ignored, so for example dropping an object that is absent does not stop
      // the script.
      return;
    }
    finally
    {
         // Runs on success, on a swallowed SQL error and on a lost connection alike.
         if (m_statement != null)
           m_statement.close();
         m_statement = null;
    }
  }

  /**
   * Name for this type of SQL statement
   */
  public String toString() { return "DROP Statement"; }
}

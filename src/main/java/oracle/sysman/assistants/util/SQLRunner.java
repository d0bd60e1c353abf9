package oracle.sysman.assistants.util;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * A batch of SQL statements with the errors it may ignore and those that end it; it can be run
 * again (e.g. each time a database is started during an upgrade).
 */
public class SQLRunner
{
  private String[] m_statements;
  private String[] m_ignorableErrors;
  private String[] m_fatalErrors;

  /**
   * Null error lists become empty ones. The statements must not be null, because runSQL loops over
   * them.
   */
  public SQLRunner(String[] statements, String[] ignorableErrors, String[] fatalErrors)
  {
    m_statements = statements;
    m_ignorableErrors = (ignorableErrors != null) ? ignorableErrors : new String[0];
    m_fatalErrors = (fatalErrors != null) ? fatalErrors : new String[0];
  }

  public String[] getStatements()
  {
    return m_statements;
  }

  /**
   * Runs the statements with the errors of the batch given to the handler, then the handler's
   * own errors back.
   */
  public void runSQL(StepSQLInterface engine, StepErrorHandler errHandler) throws SQLFatalErrorException, InterruptedException
  {
    // Added before the handler is set, so they apply from the first statement on.
    for (int i = 0; i < m_ignorableErrors.length; i++)
      errHandler.addIgnorableError(m_ignorableErrors[i]);
    for (int i = 0; i < m_fatalErrors.length; i++)
      errHandler.addFatalError(m_fatalErrors[i]);
    try
    {
      engine.setSQLErrorHandler(errHandler);
      for (int i = 0; i < m_statements.length; i++)
        if (m_statements[i] != null)
          engine.executeSql(m_statements[i]);
    }
    finally
    {
      // Runs even when a statement throws. Only the ignorable errors are taken off again; the
      // fatal ones stay on the handler.
      for (int i = 0; i < m_ignorableErrors.length; i++)
        errHandler.removeIgnorableError(m_ignorableErrors[i]);
    }
  }
}

package oracle.sysman.assistants.util.sqlEngine;

/**
 * Told of each error that a SQL engine meets; it answers whether the engine goes on.
 */
public interface SQLErrorHandler
{
  /**
   * @return true to go on, false to fail the statement with a SQLFatalErrorException
   */
  public boolean handleError(String error);

  /**
   * The lines of one error (e.g. "ERROR at line 1:" and "ORA-00942: ...").
   * @return true to go on, false to fail the statement with a SQLFatalErrorException
   */
  public boolean handleError(String[] error);

  /**
   * Told that a sub-step has ended, with its skipped status; the engine's answer does not depend
   * on it.
   */
  public void handleSubStep(boolean skippedStatus);
}

package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;

/**
 * Runs SQL against a database instance.
 */
public interface SQLInterface
{
  /**
   * Connects as the user without a role.
   */
  public void connect(String user, String password) throws SQLFatalErrorException, InterruptedException;

  /**
   * @param role e.g. SYSDBA, or null
   */
  public void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException;

  public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException;

  /**
   * Runs each statement of the array in turn.
   */
  public void executeSql(String[] sqls) throws SQLFatalErrorException, InterruptedException;

  /**
   * The rows of the query's result, one line a row, the columns separated by blanks.
   */
  public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException;

  /**
   * Runs a script (its path, optionally followed by its arguments).
   */
  public void executeScript(String script) throws SQLFatalErrorException, InterruptedException;

  /**
   * The handler decides, for each error the engine meets, whether the statement goes on; without
   * one the engine's own rule applies.
   */
  public void setSQLErrorHandler(SQLErrorHandler handler);

  public void setEchoOn() throws SQLFatalErrorException, InterruptedException;

  public void setEchoOff() throws SQLFatalErrorException, InterruptedException;

  /**
   * From here on the output goes to the file. Without append an existing file is replaced, as
   * SPOOL does.
   */
  public void setSpool(String file) throws InterruptedException;

  /**
   * With append true the output is added to the end of an existing file instead of replacing it.
   */
  public void setSpool(String file, boolean append) throws InterruptedException;

  /**
   * Stops spooling and closes the spool file.
   */
  public void spoolOff() throws SQLFatalErrorException, InterruptedException, java.io.IOException;

  public void startup() throws SQLFatalErrorException, InterruptedException;

  /**
   * @param options what follows STARTUP, e.g. "nomount pfile=..."
   */
  public void startup(String options) throws SQLFatalErrorException, InterruptedException;

  /**
   * The NORMAL mode.
   */
  public void shutdown() throws SQLFatalErrorException, InterruptedException;

  /**
   * @param mode one of SQLEngine.NORMAL, IMMEDIATE, ABORT, TRANSACTIONAL
   */
  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException;

  /**
   * Ends the session.
   */
  public void done() throws IOException;
}

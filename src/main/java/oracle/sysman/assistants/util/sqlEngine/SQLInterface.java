package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;

/**
 * Runs SQL against a database instance.
 */
public interface SQLInterface
{
  public void connect(String user, String password) throws SQLFatalErrorException, IOException;

  /**
   * @param role e.g. SYSDBA, or null
   */
  public void connect(String user, String password, String role) throws SQLFatalErrorException, IOException;

  public void executeSql(String sql) throws SQLFatalErrorException, IOException;

  public void executeSql(String[] sqls) throws SQLFatalErrorException, IOException;

  /**
   * The rows of the query's result, one line a row, the columns separated by blanks.
   */
  public String[] executeQuery(String sql) throws SQLFatalErrorException, IOException;

  /**
   * Runs a script (its path, optionally followed by its arguments).
   */
  public void executeScript(String script) throws SQLFatalErrorException, IOException;

  public void setSQLErrorHandler(SQLErrorHandler handler);

  public void setEchoOn() throws SQLFatalErrorException, IOException;

  public void setEchoOff() throws SQLFatalErrorException, IOException;

  public void setSpool(String file) throws SQLFatalErrorException, IOException;

  public void setSpool(String file, boolean append) throws SQLFatalErrorException, IOException;

  public void spoolOff() throws SQLFatalErrorException, IOException;

  public void startup() throws SQLFatalErrorException, IOException;

  /**
   * @param options what follows STARTUP, e.g. "nomount pfile=..."
   */
  public void startup(String options) throws SQLFatalErrorException, IOException;

  public void shutdown() throws SQLFatalErrorException, IOException;

  /**
   * @param mode one of SQLEngine.NORMAL, IMMEDIATE, ABORT, TRANSACTIONAL
   */
  public void shutdown(int mode) throws SQLFatalErrorException, IOException;

  /**
   * Ends the session.
   */
  public void done() throws SQLFatalErrorException, IOException;
}

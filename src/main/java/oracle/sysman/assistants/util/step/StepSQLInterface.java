package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;

/**
 * The SQL interface that the steps use: it runs their SQL (StepSQLPlusEngine) or writes it into
 * scripts (SQLScript).
 */
public interface StepSQLInterface extends SQLInterface
{
  /**
   * The step whose SQL follows logs into this file (name only, in the logging folder).
   */
  public void setSqlStepLogging(String stepLogFileName);

  /**
   * The folder where scripts are written.
   */
  public void setScriptsWorkDirectory(String dir);

  /**
   * The file now spooled to, or null.
   */
  public String getSpoolFileName();

  /**
   * Runs a script with its output spooled to the given file.
   */
  public void executeScript(String script, String spoolFile) throws SQLFatalErrorException, InterruptedException;
}

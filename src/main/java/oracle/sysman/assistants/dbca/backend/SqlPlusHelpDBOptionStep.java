package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * A step for installing the SQL*Plus HELP
 * scripts into the database.
 */
public final class SqlPlusHelpDBOptionStep extends BasicStep
{
  /**
   * The progress unit for installing the SQL*Plus HELP.
   */
  private static final int PROGRESS_UNIT = 200;

  /**
   * A list of fatal SQL errors for installing the SQL*Plus HELP.
   */
  private final static String[] FATAL_ERRORS = new String[0];

  /**
   * A list of ignorable (i.e., non-fatal) SQL errors for 
   * installing the SQL*Plus HELP.
   */
  private final static String[] IGNORABLE_ERRORS = new String[0];

  /**
   * The name of the log file.
   */
  private final static String LOG_FILE_NAME = "sqlPlusHelp.log";

  /**
   * Creates a SqlPlus help step.
   */
  public SqlPlusHelpDBOptionStep()
  {
    super(DBCAStepID.SQL_PLUS_HELP);
  }

  /**
   * Runs the SQL*Plus HELP install script as SYSTEM.
   * @param context The host running this step
   * @throws StepExecutionException it happens when execution failed
   * @throws InterruptedException if it is interrupted
   */
   protected void executeImpl(StepContext context)
           throws StepExecutionException, InterruptedException
   {
     try
       {

         Host host = (Host)context;
         CommonAttributes comnAtr = host.getCommonAttributes();

         String home = comnAtr.getOracleHome();

         SQLInterface engine = host.getStepSQLInterface();
         StepErrorHandler errHandler = host.getStepErrorHandler();

         // The step registers itself as listener before the handler is given to the engine, so SQL
         // errors from connect onward reach this step.
         errHandler.setErrorListener(this);

         engine.setSQLErrorHandler(errHandler);

         engine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));
         engine.setEchoOn();
         engine.setSpool(getStepLogFile());

         // Marks 20% as soon as the connection and spool are in place, before the long-running
         // help script.
         progressByPercentage(20); 

         // execute HLPBLD.sql on helpus.sql
         engine.executeScript(home + CommonAttributes.FILE_SEPARATOR
                                         + "sqlplus" + CommonAttributes.FILE_SEPARATOR
                                         + "admin" + CommonAttributes.FILE_SEPARATOR
                                         + "help"+ CommonAttributes.FILE_SEPARATOR
                                         + "hlpbld.sql helpus.sql");

         engine.spoolOff();

       }
     catch (SQLFatalErrorException e)
       {
         // Both failure kinds are printed to stdout and then rethrown as StepExecutionException,
         // which is the only error type this step declares.
         System.out.println("ERROR :"+e);

         throw new StepExecutionException(e.getMessage());
       }
     catch (IOException e)
       {
         System.out.println("ERROR :"+e);
         throw new StepExecutionException(e.getMessage());
       }
   }

  /**
   * Undo method for this step.
   * @throws StepExecutionException if execution step fails
   */
  public void undo()
    throws StepExecutionException
  {
  }

  /**
   * Checks to see if the step is feasible.
   * @param oracleHome the Oracle home to look for the help script in
   * @return true if sqlplus help is found
   */
  public boolean feasible(String oracleHome)
  {
    // Feasibility only checks that hlpbld.sql exists under the given home; helpus.sql is not
    // checked.
    String sqlScript = oracleHome + CommonAttributes.FILE_SEPARATOR
                                         + "sqlplus" + CommonAttributes.FILE_SEPARATOR
                                         + "admin" + CommonAttributes.FILE_SEPARATOR
                                         + "help"+ CommonAttributes.FILE_SEPARATOR
                                         + "hlpbld.sql";

    File installFile = new File(sqlScript);
    return installFile.exists();
  }

  /**
   * Always false, so this step never reports itself as already done.
   */
  public boolean done() { return false; }

  /**
   * Returns the name of the log file.
   * @return the step log file name
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}

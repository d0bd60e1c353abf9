/*
 * Runs five scripts from the Oracle home's rdbms/admin directory as SYSDBA, then pupbld.sql as
 * SYSTEM, then the SQL*Plus help step as a sub-step. The constructor registers fatal and ignorable
 * error codes with the Step superclass. executeImpl wires the host's SQL engine to the error
 * handler with this step as listener, and gotError turns a count of errors into progress.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class DBCatalogStep extends Step
{
  protected static final int PROGRESS_UNIT = 300;
  private static final String LOG_FILE_NAME = "CreateDBCatalog.log";

  // fatal errors
  private final String[] FATAL_ERRORS =
  {
  };

  // ignorable errors of the catalog scripts
  private final String[] IGNORABLE_ERRORS =
  {
    "ORA-00942", "ORA-00955", "ORA-01432", "ORA-01434",
    "ORA-01918", "ORA-01919", "ORA-01921", "ORA-02289",
    "ORA-04043", "ORA-29807"
  };

  /**
   * Counts errors since the last progress tick; gotError keeps it in the range 0 to 5.
   */
  private int nErrors = 0;

  public DBCatalogStep()
  {
    super(DBCAStepID.DB_CATALOG, DBCAStepID.getString("DB_CATALOG_NAME"), PROGRESS_UNIT);

    // setup errors based on above arrays
    Vector errors = new Vector();

    // FATAL_ERRORS is empty, so this loop adds nothing and the superclass gets an empty fatal
    // list.
    for (int i = 0; i < FATAL_ERRORS.length; i++)
    {
      errors.addElement(FATAL_ERRORS[i]);
    }

    super.setFatalErrors(errors);

    // The same Vector is then cleared and refilled with the ten ignorable codes for
    // setIgnorableErrors.
    errors.removeAllElements();

    for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      errors.addElement(IGNORABLE_ERRORS[i]);
    }

    super.setIgnorableErrors(errors);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      String home = comnAtr.getOracleHome();

      StepSQLInterface engine = host.getStepSQLInterface();
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // run catalog.sql, catblock.sql, catproc.sql, catoctk.sql, owminst.plb

      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

      // The SYSDBA connection is opened before any script runs, and all five rdbms/admin scripts
      // run on it.
      progressByPercentage(10);

      // spool output to the step log file
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      // Each path is home, rdbms, admin and the script name joined with the platform file
      // separator; for example, home /u01/app gives /u01/app/rdbms/admin/catalog.sql on Unix.
      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("rdbms").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("catalog.sql").toString());

      // The percentages passed between the scripts add up to 70, and another 10 goes to the help
      // step below.
      progressByPercentage(10);

      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("rdbms").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("catblock.sql").toString());

      progressByPercentage(10);

      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("rdbms").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("catproc.sql").toString());

      progressByPercentage(20);

      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("rdbms").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("catoctk.sql").toString());

      progressByPercentage(10);

      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("rdbms").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("owminst.plb").toString());

      // run pupbld.sql
      engine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));
      // pupbld.sql runs on a new SYSTEM connection rather than SYSDBA, and comes from the
      // sqlplus/admin directory.
      engine.executeScript(new StringBuffer().append(home).append(CommonAttributes.FILE_SEPARATOR)
        .append("sqlplus").append(CommonAttributes.FILE_SEPARATOR)
        .append("admin").append(CommonAttributes.FILE_SEPARATOR)
        .append("pupbld.sql").toString());

      progressByPercentage(10);

      // run the SQL*Plus help step
      BasicStep preStep = null;
      preStep = StepFactory.getBasicStep(DBCAStepID.SQL_PLUS_HELP);
      // The help step is built by the step factory from its ID and run as a sub-step with 10 as
      // its share of progress; spoolOff comes after it, so the spool is still open while it runs.
      callStep(preStep, host, 10);

      engine.spoolOff();
    }
    catch (SQLFatalErrorException e)
    {
      e.printStackTrace();
      // Only SQL fatal errors print a stack trace; both exception types are rethrown keeping only
      // the message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("DBEntryStrp.undo()...");
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  // advance progress by one unit for every six errors
  public void gotError()
  {
    // The pre-increment tests the new count: errors one to five only add to it, and the sixth
    // resets it to zero and advances one unit, so 13 errors give two units with one left over.
    if (++nErrors == 6)
    {
      nErrors = 0;
      super.progress(1);
    }
  }
}

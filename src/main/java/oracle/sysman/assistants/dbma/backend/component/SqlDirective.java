package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** A Directive subclass for executing sql.
 */

class SqlDirective implements Directive
{
  private String m_sql;

  /**
   * Constructor.
   * @param sql the sql to be executed.
   */
  public SqlDirective(String sql)
  {
    m_sql = sql;
  }

  /**
   * Process the directive to execute the sql that has been
   * identified for the instance.
   *
   * @param  stepContext the context within which the directive is carried out
   */
  public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
    // Echo is on only while the SQL runs; an exception from executeSql leaves it on.
    stepSQLInterface.setEchoOn();
    stepSQLInterface.executeSql(m_sql);
    stepSQLInterface.setEchoOff();
    // Always 0, so the caller's loop continues with the next directive.
    return(Directive.SUCCESSFUL);
  }
}

package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** sys as sysdba user connection to the database
 */

class SYSDBAUserDirective implements Directive
{
  /**
   * Constructor..
   */
  public SYSDBAUserDirective()
  {
  }

  /**
   * Process Directive to connect to the database using
   * SYSDBA user.
   *
   * @param  stepContext the context within which the directive is carried out
   */
  public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
    CommonAttributes commAttr = stepContext.getCommonAttributes();
    // Connects as the fixed SYSDBA user with the SYSDBA role, taking the password from the common
    // attributes; always returns 0 so the directive loop treats it as successful and moves on.
    stepSQLInterface.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
    return(Directive.SUCCESSFUL);
  }
}

package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** A Directive subclass for connecting to the database.
 */

class UserDirective implements Directive
{
  private String m_user;

  /**
   * Constructor.
   * @param user the user to connect as
   */
  public UserDirective(String user)
  {
    m_user = user;
  }

  /**
   * Process the directive to connect to the database as the
   * given user.
   *
   * @param  stepContext the context within which the directive is carried out
   */
  public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
    CommonAttributes commAttr = stepContext.getCommonAttributes();
    // Unlike the SYSDBA directive, this connects without a role, using the password held for that
    // user name.
    stepSQLInterface.connect(m_user, commAttr.getPassword(m_user));
    return(Directive.SUCCESSFUL);
  }
}

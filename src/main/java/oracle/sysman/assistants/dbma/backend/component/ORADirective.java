/*
 * Applies an action to the step's error handler for one error code: ignore it, stop ignoring it,
 * clear the error lists or mark it fatal. The constructor adds the prefix when the code starts
 * with a digit.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;

/**
 * This implements the directive for the ORA error
 * @see     oracle.sysman.assistants.dbma.backend.component.Directive
 */
class ORADirective implements Directive
{
  // ///////////////////////////////////////////////////////////////////////
  // STATIC
  // ///////////////////////////////////////////////////////////////////////

  public static final String ORA_ERROR_PREFIX = "ORA-";

  /**
   * Prefix for PL/SQL error codes, the alternative to the ORA prefix.
   */
  public static final String PLS_ERROR_PREFIX = "PLS-";

  // ///////////////////////////////////////////////////////////////////////
  // FIELDS - Private
  // ///////////////////////////////////////////////////////////////////////

  private String m_oraError;

  /**
   * Expected to be one of the constants below; any other value matches no case, so
   * processDirective changes nothing.
   */
  private int m_oraFlag;

  // ///////////////////////////////////////////////////////////////////////
  // CONSTANT VALUES
  // ///////////////////////////////////////////////////////////////////////

  public static final int IGNORE = 0;

  public static final int ACCEPT = 1;

  public static final int CLEAR = 2;

  public static final int FATAL = 3;

  public static final int RECOVER_TBS = 4;

  /**
   * C'tor
   */
  public ORADirective(String oraError, int flag, String perfix)
  {
    // Prefix it with the given prefix in case the user had missed it
    if (Character.isDigit(oraError.charAt(0)))
      oraError = perfix + oraError.trim();

    // Only a leading digit triggers prefixing: "01555" with prefix "ORA-" becomes "ORA-01555".
    // Input like " 01555" starts with a space, so it is stored unchanged and untrimmed.
    m_oraError = oraError;
    m_oraFlag = flag;
  }// c'tor

  public int processDirective(StepContext stepContext, Step step)
      throws SQLFatalErrorException, InterruptedException, IOException
  {
    StepErrorHandler errHandler = stepContext.getStepErrorHandler();

    // Every flag, known or not, ends in Directive.SUCCESSFUL.
    switch (m_oraFlag)
    {
    case IGNORE:
      Trace.out("Add the error in the ignore list:=" + m_oraError);
      errHandler.addIgnorableError(m_oraError);
      break;

    case ACCEPT:
      // Takes the code off the ignore list so it is reported again.
      errHandler.removeIgnorableError(m_oraError);
      break;

    case CLEAR:
      errHandler.clearErrors();
      break;

    case FATAL:
      Trace.out("Add the error in the fatal list:=" + m_oraError);
      errHandler.addFatalError(m_oraError);
      break;

    // Recover-tablespace only writes a trace line here; the error handler is not changed.
    case RECOVER_TBS:
      Trace.out("Add the error in the Recover list:=" + m_oraError);
      break;
    }// SWITCH

    // Return the value
    return Directive.SUCCESSFUL;
  }// processDirective

}// ORADirective

/*
 * Defines the contract every directive implements, with three status codes a directive returns.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

interface Directive
{

  public final static int SUCCESSFUL = 0;

  public final static int RERUN_MIGRATION = 1;

  public final static int RERUN_DIRECTIVE = 2;

  /**
   * Runs one action in the given step context and returns SUCCESSFUL, RERUN_MIGRATION or
   * RERUN_DIRECTIVE.
   */
  int processDirective(StepContext stepContext, Step step)
       throws SQLFatalErrorException, InterruptedException, IOException, NetAPIException;
}

/*
 * Restarts the database during migration with a stored startup clause, as one directive a
 * component runs from its directive list. When built with the second argument true, it first asks
 * whether the database is started and, if it is, returns without restarting.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

class BounceDatabaseDirective implements Directive
{
   private String m_startupClause;
   private boolean m_bounceIfdbDown;

   public BounceDatabaseDirective(String startupClause)
   {
      m_startupClause = startupClause;
      m_bounceIfdbDown = false;
   }

   public BounceDatabaseDirective(String startupClause, boolean bounceIfdbDown)
   {
      m_startupClause = startupClause;
      m_bounceIfdbDown = bounceIfdbDown;
   }

   public int processDirective(StepContext stepContext, Step step)
      throws SQLFatalErrorException, InterruptedException, IOException
   {
      // Both paths return SUCCESSFUL, and the cast requires the step context to be a CompManager.
      if (    m_bounceIfdbDown
           && ((CompManager)stepContext).getDatabase().isDBStarted(stepContext.getStepSQLInterface(), stepContext.getStepErrorHandler())
         )
         return Directive.SUCCESSFUL;

      ((CompManager)stepContext).getDatabase().bounceDBDuringMigration(stepContext, m_startupClause);
      return Directive.SUCCESSFUL;
   }
}

/*
 * Runs the pre-upgrade step of a database upgrade against the context's Database. It clears
 * earlier errors and sets up the SQL engine to log and spool to the step log. For an OPS database
 * it shuts the database down, retrying through a dialog while instances stay active. It then
 * writes init.ora and returns early in demo mode. Otherwise it bounces the database, applies any
 * migration settings, alters redo logs (asking the user on failure), unlocks users and copies
 * context files. SQL, I/O and configuration exceptions are traced and rethrown as
 * StepExecutionException with the same message.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PreMigration extends SummarizableStep
{
   public static final int PROGRESS_UNIT = 100;

   public static final String LOG_FILENAME = "PreUpgrade.log";

   /**
    * Create a new instance of the PreMigration step.
    *
    */
   public PreMigration()
   {
      // The progress unit of 100 matches the progressByPercentage(20) call made later in the step.
      super(DBMAStepID.PRE_MIG, DBMAStepID.getString("PRE_MIG_NAME"), DBMAStepID.getString("PRE_MIG_OP_NAME"), PROGRESS_UNIT);
   }

   public String getStepLogFileName()
   {
      // Returns the same literal as LOG_FILENAME; the SQL engine's step logging is set to this
      // name.
      return "PreUpgrade.log";
   }

   protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
   {
      try
      {
         // Remove all errors if any
         StepErrorHandler errHandler = stepContext.getStepErrorHandler();
         Trace.out("PreMigration:: clear all errors");
         // Errors already held by the shared handler are cleared before this step registers itself
         // as the listener, so only this run's errors reach it.
         errHandler.clearErrors();
         errHandler.setErrorListener (this);
         StepSQLInterface engine = stepContext.getStepSQLInterface();

         // initialze the engine
         engine.setSqlStepLogging(getStepLogFileName());
         engine.setEchoOn();
         engine.setSpool(getStepLogFile());

        // Shut down the DB for OPS
        CompManager compManager  = (CompManager) stepContext;
        // The step context must also be a CompManager; the cast above throws ClassCastException
        // otherwise.
        Database database = compManager.getDatabase();
		ResourceBundle msgBundle =
			BackendResource.getBackendResource().getMessageResource();
        if (database.isOPS())
        {
           // The loop ends when the shutdown succeeds, when no instances are reported active, or
           // when an exception is thrown (OCR unreadable or user abort). Otherwise it retries the
           // shutdown after each dialog.
           boolean bLoop = true;
           short nTries = 0;

           while(true == bLoop)
           {
              try
              {
                 Trace.out("Bounce the database in pre Upgrade");
                 database.shutdownOPSDuringMigration();
                 bLoop = false;
              }
              catch (ConfigurationException ce)
              {
                 Trace.out("Shutdown of OPS database has failed");
                 String[] activeInsts = null;
                 //Check OCR to see what instances are active                  
                 try
                 {
                    // If the active instances can't be read, bLoop is cleared and the original
                    // shutdown exception is rethrown just below.
                    activeInsts = database.getActiveInstances(compManager.
                                                              getCommonAttributes().getGDBName());
                 }
                 catch (ConfigurationException cce)
                 {
                    Trace.out("Error accessing OCR");
                    bLoop = false;
                 }

                 String[] args = new String[1];
                 String msgString = null;

                 if (bLoop!=true)
                 {
                    throw ce;
                 }

                 // With no instances active, the loop ends and the step goes on even though the
                 // shutdown call failed.
                 if ((activeInsts == null) || (activeInsts.length == 0))
                 {
                    bLoop = false; 
                    //  No active instances, stop retrying
                    break;
                 }
                 else 
                 {
                    //  Create a message string, delimited by commas, showing all 
                    //  currently active instances
                    args[0] = activeInsts[0];
                    // Instances inst1, inst2 and inst3 produce the argument "inst1, inst2, inst3".
                    for (int i = 1; i < activeInsts.length; i++)
                       args[0] += ", " + activeInsts[i];

                    //  Determine which message to use
                    if (nTries > 0)
                       msgString = MessageFormat.format(msgBundle.
                          getString("RAC_INSTANCES_ACTIVE"), args);
                    else
                       msgString = MessageFormat.format(msgBundle.
                          getString("RAC_SHUTDOWN_FAILED"), args);
                    // The shutdown error's own text is appended on a new line below the formatted
                    // message.
                    msgString += "\n" + ce.getMessage(); 

                    //  Display a WaitDialog with the message, asking for command
                    //  Also add an "abort" button
                    WaitDialogAlertHelper waitDlg =
                       new WaitDialogAlertHelper(compManager.getMessageHandler(), 
                          msgString,
                          1,
                          4,
                          3);
                    WaitDialogAlertHelper.displayMessage(waitDlg, 
                       1);
                    // A result of 3 rethrows the shutdown failure, which the outer catch turns
                    // into a StepExecutionException. Any other result loops back and tries the
                    // shutdown again.
                    if (waitDlg.getResultValue() == 3)
                    {
                       //  Exit with StepExecutionException
                       Trace.out("Abortiung upgrade");
                       throw ce;
                    }
                 }
              }
           }
        }

        Trace.out("Create init.ora in pre Upgrade");
        // init.ora is written before the demo-mode check, so demo runs create it too.
        database.createInitOra();

        if (compManager.isModeSet(CompManager.UPGRADE_DEMO_MODE))
        {
           Trace.out("Pre UPGRADE :: Dummy Upgrade .....................");
           // Demo mode skips the bounce, migration settings, redo log changes, user unlock and
           // context file copy.
           return;
        }

        if (database.isOPS())
        {
           // For OPS the reset-SQL flag is set only around the bounce and cleared right after it.
           database.setResetSQL(true);
        }

        progressByPercentage(20);

        // Bounce the database, in upgrade mode for an in-place upgrade
        if (!compManager.isInplaceUpgrade())
        {
           // A non-in-place upgrade bounces with an empty mode string; an in-place upgrade passes
           // "UPGRADE".
           database.bounceDBDuringMigration(stepContext,"");
        }
        else
        {
           database.bounceDBDuringMigration(stepContext,"UPGRADE");
        }

        if (database.isOPS())
          database.setResetSQL(false);

//  Execute any instance specific changes to the new spfile

	if (compManager.getMigSettings() != null)
           {
	    // Instance-specific migration settings run only when the manager has them.
	    compManager.getMigSettings().execute(stepContext);
           }

       try
          {
              // A redo log failure doesn't end the step by itself. The user sees a dialog, a
              // result of 3 aborts with StepExecutionException, and any other result continues to
              // the user unlock.
              database.alterRedologs();
          }
       catch (SQLFatalErrorException e)
          {
             String msgString;
   
             msgString = msgBundle.getString("COULD_NOT_DROP_REDOLOG");
   
             Trace.out(e);
   
             WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(getMessageHandler(),msgString,
                                      1,
                                      8,
                                      3);
   
          WaitDialogAlertHelper.displayMessage(waitDlg,
                                1);
   
   
            if (waitDlg.getResultValue() == 3)
                throw new StepExecutionException(e.getMessage());
          }

      // Unlock user names
      database.unlockUsers();
		// Context files are copied last, only after users were unlocked without error.
		compManager.copyContextFiles();
      return;
   }
   catch (SQLFatalErrorException e)
   {
      // All three catches trace the cause and keep only its message in the StepExecutionException.
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
   }
   catch (IOException e)
   {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
   }
   catch (ConfigurationException e)
   {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
   }
}
}

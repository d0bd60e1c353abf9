/*
 * Performs the database backup step when a backup location is configured, and records the outcome
 * on the Database object and in the step summary. executeStepImpl first resets the shared step
 * error handler and registers this step as its listener. It then points the SQL engine's logging,
 * echo and spool at this step's log before handing the work to BackupDatabase. A failed backup
 * marks the step skipped and FAILED and asks the user through the message handler whether to stop.
 * A successful one puts the restore script in the summary.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Backup Step class will be running if user requested for backup
 */
public class BackupStep extends SummarizableStep
{
 /**
  * Constructor for the BackupStep Class.
  */
  public BackupStep()
  {
    // Step names come from the StringList bundle through DBMAStepID, so a missing key makes this
    // constructor fail.
    super(DBMAStepID.BACKUP,
          DBMAStepID.getString("BACKUP_NAME"),
          DBMAStepID.getString("BACKUP_OP_NAME"), PROGRESS_UNIT);

  }

  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    ResourceBundle    msgBundle    = BackendResource.getBackendResource().getMessageResource();
    ResourceBundle    strBundle    = BackendResource.getBackendResource().getStringResource();
    // The context must be a CompManager; any other StepContext makes this cast throw
    // ClassCastException.
    CompManager       compManager  = (CompManager)stepContext;
    Database          database     = compManager.getDatabase();
    MessageHandler    messgHandler = compManager.getMessageHandler();
    boolean bkupStatus = false;

    try
    {
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      Trace.out("clear all errors before backup operation");
      // Errors left by earlier steps are cleared so that only failures raised during the backup
      // reach this step as listener.
      errHandler.clearErrors();
      errHandler.setErrorListener(this);

      StepSQLInterface engine = stepContext.getStepSQLInterface();
      engine.setSqlStepLogging(this.getStepLogFileName());
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      String bkupLocation = database.getBackupLocation();

      // A null or blank location (for example "  ", which trims to empty) ends the step quietly,
      // without calling setBackupStatus.
      if(bkupLocation == null || bkupLocation.trim().equals(""))
         return;

      BackupDatabase bkup = new BackupDatabase(stepContext,this);
      bkupStatus = bkup.takeBackup();

      // If the backup is unsuccessful skip this step

      if(!bkupStatus)
      {
         database.setBackupStatus(false);
         setStepSkipped(); //skipped status message

         setUpgradeStatus(FAILED);

        try {
               addDetail(msgBundle.getString("BACKUP_FAILURE"));
         }
         catch(Exception e)
         {
             Trace.out(e);
         }
         //show a msg box saying that backup is failed
         int result = messgHandler.showMessage(msgBundle.getString("BACKUP_FAILURE"), 2, 2, 3);

         // A reply of 3 stops the run with an exception naming the logging folder; any other reply
         // lets the run go on without a backup.
         switch (result)
         {
           case 3:
             String msgs[] = new String[1];
             msgs[0] = compManager.getLoggingFolder();
             throw new StepExecutionException(MessageFormat.format(strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE"), msgs));
           default:
             break;
         }
      }
      else
      {
        database.setBackupStatus(true);
        String msgs[] = new String[1];
        msgs[0] = database.getRestoreFile();

        Trace.out("Restore script:"+msgs[0]);

        // The restore-script line is added to the summary only when the Database reports a
        // non-empty restore file name.
        if(msgs[0] != null && !msgs[0].equals(""))
            addDetail(MessageFormat.format(strBundle.getString("BKUP_SUMMARY_LABEL"), msgs));
      }
    }
    //real sql error including a system call
    catch (SQLFatalErrorException e)
    {
      // SQL fatal and configuration errors are not shown to the user here; they end the step as
      // StepExecutionException carrying the original message.
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (ConfigurationException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      Trace.out(e);
      // An I/O failure gets the same prompt and the same choice as an unsuccessful backup, but the
      // status setters of the failure branch are not run on this path.
      int result = messgHandler.showMessage(msgBundle.getString("BACKUP_FAILURE"), 2, 2, 3);

      switch (result)
       {
         case 3:
           String msgs[] = new String[1];
           msgs[0] = compManager.getLoggingFolder();
           throw new StepExecutionException(MessageFormat.format(strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE"), msgs));
         default:
           break;
       }
    }
  }

  /**
   * Returns the step log file name
   *
   * @return  step specific log file name
   */
  public String getStepLogFileName() { return LOG_FILENAME; }

  //--------------------
  // constants
  //--------------------

  public static final int PROGRESS_UNIT = 100;
  public static final String LOG_FILENAME = "Backup.log";
}

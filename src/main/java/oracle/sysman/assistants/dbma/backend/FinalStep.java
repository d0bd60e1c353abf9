package oracle.sysman.assistants.dbma.backend;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.BrowserControl;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Final step of migration. Removes the backup files of a cluster database, deletes the welcome file and opens the behavior changes
 * document in the browser.
 */
public class FinalStep extends BasicStep
{
  /**
   * The log file name.
   */
  public static final String LOG_FILENAME = "FinalStep.log";

  /**
   * Builds a FinalStep object.
   */
  public FinalStep()
  {
    super(DBMAStepID.FINAL_STEP);
  }

  /**
   * Name of the file where the log of the contents of the step execution is stored.
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /**
   * Cleans up the files created during migration. Runs only in migrate mode.
   * 
   * @param stepContext
   *                The step context
   * @exception StepExecutionException
   * @see oracle.sysman.assistants.util.step.BasicStep#executeImpl
   */
  public void executeImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    BasicStep preStep = null;

    try
    {
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();

      errHandler.clearErrors();
      errHandler.setErrorListener(this);

      CompManager compManager = (CompManager)stepContext;
      if (!compManager.isModeSet(CompManager.DB_UPGRADE_MODE))
        return;
      Database database = compManager.getDatabase();
      database.getOldOracleHome();

      CommonAttributes comnAtr = compManager.getCommonAttributes();
      if (comnAtr.isOPS())
      {
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        comnAtr.getDBName();
        String gdbName = comnAtr.getGDBName();
        opsAttr.getNodeNames();
        opsAttr.getInstanceNames();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        // A ClusterDatabaseUtils is built when none is cached, but it is not used after this
        // point.
        if (cdbUtils == null)
        {
          Trace.out("Constructing cdbUtils");
          cdbUtils = new ClusterDatabaseUtils(gdbName, stepContext.getClusterUtils());
        }
        compManager.removeBackupFiles();
      }

      File welcomeFile = new File(compManager.getWelcomeTo10gPath());
      // The delete result is not checked, so a file that cannot be deleted is left in place
      // without notice.
      if (welcomeFile.exists())
      {
        welcomeFile.delete();
      }

      // The document is shown only in interactive runs when the database is not already on 10g.
      if (!compManager.isSilentMode() && !compManager.getDatabase().isDBon10g())
      {
        try
        {
          Trace.out("Open the URL with default browser.");
          String url = compManager.getDefaultBehaviorChangesDocLocation();
          // When the browser cannot be launched, a dialog shows the URL instead. Failures from
          // either are ignored.
          if (!BrowserControl.displayURL(url))
            new BrowserControl().displayDialog(url);
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (Exception e)
    {
      Trace.out("ERROR: " + e);
    }
  }

}

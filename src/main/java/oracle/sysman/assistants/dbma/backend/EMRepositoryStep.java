package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;

/**
 * This class responsible to execute the EM repository creation step
 */
public class EMRepositoryStep extends SummarizableStep
{
  /** The Progress units associated with this step. */
  public static final int              PROGRESS_UNIT   = 100;

  /**
   * The log file name.
   */
  public static final String           LOG_FILENAME    = "emRepository.log";

  /**
   * Constructor for <code>EMRepositoryStep</code>
   */
  public EMRepositoryStep()
  {
    super(DBMAStepID.EM_REPOSITORY, DBMAStepID.getString("EM_CONFIGURATION_NAME"), DBMAStepID.getString("EM_CONFIGURATION_OP_NAME"),
        PROGRESS_UNIT);
  }

  /**
   * Name of the file where the log of the contents of the step execution is stored.
   * 
   * @return EM Repository step log file path
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /**
   * Creates the EM repository.
   * 
   * @param stepContext
   *                step context
   */
  protected void executeStepImpl(StepContext stepContext) throws InterruptedException
  {
    // The context is cast to CompManager, so this step only runs under a CompManager context. The
    // getDatabase() result is not used.
    CompManager compManager = (CompManager)stepContext;
    compManager.getDatabase();
    BasicStep preStep = null;

    BackendResource.getBackendResource().getMessageResource();
    CommonAttributes comnAtr = stepContext.getCommonAttributes();

    // The error handler is cleared and this step is made its listener before any work, so errors
    // reported by the called step come back to this class.
    try
    {
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      errHandler.clearErrors();
      errHandler.setErrorListener(this);

      // dummy flow mode
      if (compManager.isModeSet(CompManager.UPGRADE_DEMO_MODE))
      {
        Trace.out("EM Repository :: Dummy Upgrade .....................");
        return;
      }

      Trace.out("Creating EM Repository");

      preStep = StepFactory.getStep(StepID.EM_REPOSITORY);
      // The repository creation is delegated to the generic EM_REPOSITORY step. A failure there
      // comes back as StepExecutionException and is handled below.
      callStep(preStep, stepContext, 10);
      progressByPercentage(30);

      setUpgradeStatus(SUCCESSFUL);

      // This flag is set only after the called step returns without an exception.
      compManager.setEMRepositoryCreated(true);
    }
    catch (StepExecutionException e)
    {
      // On failure the step is marked skipped and EM configuration is switched off, so later steps
      // do not depend on a repository that was not created.
      setStepSkipped();
      setUpgradeStatus(FAILED);
      comnAtr.setEMConfigSelected(false);
      ResourceBundle utilMsgBundle = UtilResource.getUtilResource().getMessageResource();

      String errMessage = utilMsgBundle.getString("EM_REPOSITORY_FAILURE");
      Trace.out(errMessage);

      e.printStackTrace();

      // The four entries are, in order: the exception text, the failure message, the repository
      // script suggestion and the emca suggestion.
      String[] error = new String[4];
      error[0] = e.getMessage();
      error[1] = errMessage;
      String[] values = new String[1];
      values[0] = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "sysman" + CommonAttributes.FILE_SEPARATOR + "admin"
          + CommonAttributes.FILE_SEPARATOR + "emdrep" + CommonAttributes.FILE_SEPARATOR + "sql" + CommonAttributes.FILE_SEPARATOR
          + "emreposcre.sql";

      error[2] = MessageFormat.format(utilMsgBundle.getString("EMCA_REPOSITORY_SUGGESTION"), values);
      // The values array is reused, so the repository script path must be formatted into error[2]
      // before it is overwritten here.
      values[0] = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "bin" + CommonAttributes.FILE_SEPARATOR + "emca";
      error[3] = MessageFormat.format(utilMsgBundle.getString("EMCA_SCRIPT_SUGGESTION"), values);

      handleNonIgnorableError(error);
    }
  }

  /**
   * This method is called when a non-ignorable error has been found. Shows the errors and adds them to the step details.
   * 
   * @param error
   *                Error array containing errors
   */
  public boolean handleNonIgnorableError(String[] error)
  {
    StringBuffer msg = new StringBuffer();

    for (int i = 0; i < error.length; i++)
    {
      msg.append(error[i] + "\n");
    }

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    getMessageHandler().showMessage(msg.toString() + "\n" + msgBundle.getString("POST_STEP_ERROR"), 1, 1, 1);

    String[] msgs = new String[1];
    msgs[0] = msg.toString();
    try
    {
      String summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
      addDetail(summMsg);
    }
    catch (Exception e)
    {
    }

    return true;
  }
}

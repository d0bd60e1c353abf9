/*
 * Runs the Enterprise Manager configuration as a child of this summarizable step and records the
 * result in the summary. executeStepImpl removes the SQL_LOG_FILE system property and runs the
 * shared EM_CONFIG basic step obtained from StepFactory. It then adds a summary line chosen from
 * CommonAttributes, puts the property back, advances progress and marks the step SUCCESSFUL. Any
 * exception along the way marks the step skipped and FAILED and is reported through
 * handleNonIgnorableError with the EM_CONFIG_INCOMPLETE text.
 */
package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;

/**
 * This class runs the Enterprise Manager configuration step
 */
public class EMConfigStep extends SummarizableStep
{

/**
 * Constructor for the EMConfigStep Class.
 */
    public EMConfigStep()
    {
        super(DBMAStepID.EM_REPOSITORY,
        DBMAStepID.getString("EM_CONFIG_UPGRADE_NAME"),
        DBMAStepID.getString("EM_CONFIG_UPGRADE_OP_NAME"), PROGRESS_UNIT);

    }

    protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
    {
        CompManager   compManager   = (CompManager)stepContext;
        compManager.getDatabase();
        BasicStep preStep = null;
        BackendResource.getBackendResource().getMessageResource();
        CommonAttributes   comnAtr = stepContext.getCommonAttributes();

        try
        {
           // The current SQL_LOG_FILE value is kept before removal so it can be put back after the
           // EM step. The removal acts on the live system properties, so any other code reading
           // this property sees it gone in the meantime.
           String sqlLogProperty = System.getProperty("SQL_LOG_FILE");
           Trace.out("Turn of sql logging for :="+sqlLogProperty);
           Properties prop = System.getProperties();
           prop.remove("SQL_LOG_FILE");
           Trace.out("Executing EM Configuration");
           preStep = StepFactory.getBasicStep(StepID.EM_CONFIG);
           // The EM_CONFIG step runs through callStep with this step's own context, so it works on
           // the same CompManager and CommonAttributes.
           callStep(preStep, stepContext, 10);
           ResourceBundle sbundle  = BackendResource.getBackendResource().getStringResource();
           String summMsg = null;

           // An existing EM setup gives EM_CONFIG_UPGRADED; otherwise central mode gives
           // EM_CONFIG_GRID_CONTROL and any other mode EM_CONFIG_DB_CONTROL.
           if(!comnAtr.isOldEMConfigured())
           {
             if(comnAtr.isEMCentralMode())
               summMsg = sbundle.getString("EM_CONFIG_GRID_CONTROL");
             else
               summMsg = sbundle.getString("EM_CONFIG_DB_CONTROL");
           }
           else
           {
               summMsg = sbundle.getString("EM_CONFIG_UPGRADED");
           }

           addDetail(summMsg);
           // The extra completion message is added only in the EM_CONFIG_DB_CONTROL case, that is,
           // when EM is neither in central mode nor previously configured.
           if(!comnAtr.isEMCentralMode() && !comnAtr.isOldEMConfigured())
           {
              addDetail(comnAtr.getEMCompletionMessage());
           }

           // restore the sql logging property removed above
           if(sqlLogProperty != null && !sqlLogProperty.trim().equals(""))
               prop.put("SQL_LOG_FILE", sqlLogProperty);

           progressByPercentage(10);
           setUpgradeStatus(SUCCESSFUL);

        }
        catch(Exception e)
        {
            // Catching Exception means any failure, including one from the child step, is reported
            // here and not rethrown.
            setStepSkipped(); //skipped status message
            setUpgradeStatus(FAILED);

            ResourceBundle utilMsgBundle = UtilResource.getUtilResource().getMessageResource();
            String errMessage = utilMsgBundle.getString("EM_CONFIG_INCOMPLETE");
            e.printStackTrace();

            // Two lines are reported: the localized incomplete-configuration text first, then the
            // exception's own message.
            String error[]  = new String[2];
            error[0] = errMessage;
            error[1]        = e.getMessage();
            handleNonIgnorableError(error);
        }

       Trace.out("EM Configuration Step Complete..");
    }


    /**
     * Returns the step log file name
     *
     * @return  step specific log file name
     */
    public String getStepLogFileName() { return LOG_FILENAME; }

    /**
     * Joins the lines with newlines and shows them with the POST_STEP_ERROR text. It then traces
     * and adds the formatted summary detail and always returns true, ignoring any failure while
     * formatting or adding the summary.
     */
    public  boolean handleNonIgnorableError(String error[])
    {
       StringBuffer msg = new StringBuffer();

       for(int i=0; i < error.length; i++)
           msg.append(error[i]+"\n");

        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

        getMessageHandler().showMessage(msg.toString()+"\n"+
             msgBundle.getString("POST_STEP_ERROR"), 1, 1, 1);


        String msgs[] = new String[1];
        msgs[0] = msg.toString();
        try {
                String summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
                addDetail(summMsg);
                Trace.out("EMConfig Error:="+summMsg);
           }
        catch(Exception e){};

        return true;
     }

  //--------------------
  // constants
  //--------------------

  public static final int PROGRESS_UNIT = 100;
  public static final String LOG_FILENAME = "emConfigUpgrade.log";
}

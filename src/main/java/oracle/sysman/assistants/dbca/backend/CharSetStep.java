package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class CharSetStep extends BasicStep
{
    private static final int PROGRESS_UNIT = 100;

    private static final String[] FATAL_ERRORS = new String[0];

    /**
     * ORA-12712 is ignored so the character set statements do not fail the step for this error.
     */
    private static final String[] IGNORABLE_ERRORS = new String[] {
            "ORA-12712",
    };

    private static final String LOG_FILE_NAME = "characterSet.log";

    private boolean m_bDone = false;

    // parameters left out of the temporary pfile the database is
    // started with while the character set is changed
    private static final String[] DEF_CHANGE_CHARSET_PARAMS = new String[] { "JOB_QUEUE_PROCESSES", "AQ_TM_PROCESSES" };

    /**
     * constructor
     */
    public CharSetStep()

    {
        super(DBCAStepID.CHARACTER_SET);
        //set up ignorable errors
        Vector ignorableErrors = new Vector(IGNORABLE_ERRORS.length);
        for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
        {
            ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
        }
        super.setIgnorableErrors(ignorableErrors);
    }

    /**
     * execution of the character set step
     */

    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
    {
        try
        {
            // get reference to the host
            Host host = (Host) context;

            // get reference to common attributes
            CommonAttributes comnAtr = host.getCommonAttributes();

            // get reference to sql engine
            StepSQLInterface engine = host.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            StepErrorHandler errHandler = host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");
            engine.setEchoOn();

            engine.setSpool(getStepLogFile());
            // The database must be down so it can be restarted with the temporary pfile.
            engine.shutdown();
            progressByPercentage(20);

            InitParamAttributes initParamAttr = host.getInitParamAttributes();
            InitParameterFile pfile = initParamAttr.getInitParameterFile();
            //clone the pfile to tempPfile and then remove parameters
            //temp pfile and its file would be removed after done with this step

            InitParameterFile tempPfile = (InitParameterFile) pfile.clone();
            for (int i = 0; i < DEF_CHANGE_CHARSET_PARAMS.length; i++)
            {
               tempPfile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[i]);
            }

            // Example: SID orcl gives <logging folder>/initorclTemp.ora.
            tempPfile.setName(host.getLoggingFolder() +
                    CommonAttributes.FILE_SEPARATOR + "init" +
                    host.getCommonAttributes().getSID() + "Temp.ora");
            tempPfile.save();
            engine.startup("mount pfile=\"" + tempPfile.getName() + "\"");
            progressByPercentage(20);

            // Restricted session keeps other users out while the character set is changed.
            engine.executeSql("alter system enable restricted session");
            engine.executeSql("alter database open");
            String defCharSet = initParamAttr.getCharacterSet();

            // An empty or null setting skips the change, and likewise for the national character
            // set.
            if ((defCharSet != null) && !defCharSet.equals(""))
            {
               engine.executeSql("alter database character set INTERNAL_CONVERT " + defCharSet);
            }

            progressByPercentage(10);

            defCharSet = initParamAttr.getNationalCharacterSet();

            if ((defCharSet != null) && !defCharSet.equals(""))
            {
                engine.executeSql(
                        "alter database national character set INTERNAL_CONVERT " +
                        defCharSet);
            }
            engine.shutdown();
            progressByPercentage(20);
            // Restart with the original pfile restores the removed parameters; the temp file is
            // deleted only after this succeeds.
            engine.startup("pfile=\"" + pfile.getName() + "\"");
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            osUtil.deleteFile(tempPfile.getName());			

            engine.spoolOff();
            // we're done only if we're not in progressOnly mode
            // (if we're still in progressOnly mode it means parent step
            // is not yet finished)
            if (host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
            {
                m_bDone = true;
            }
        } catch (SQLFatalErrorException e)
        {
            System.out.println("ERROR :" + e);
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e)
        {
            System.out.println("ERROR :" + e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * cancel the character set step
     */

    public void cancel(StepContext context) throws StepExecutionException
    {
        // Cancelling only clears the done flag; the character set change is not reversed.
        m_bDone = false;
    }

    /**
     * undo becomes a no-op for this step
     */

    public void undo() throws StepExecutionException
    {
    }

    /**
     * interface implementation
     */

    public boolean done()
    {
        return m_bDone;
    }

    /**
     * get the log file name of this step
     */

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

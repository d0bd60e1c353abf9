package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Locks accounts through PasswordConfiguration while the step's SQL output is spooled to
 * lockAccount.log.
 */
public final class AccountLockStep extends BasicStep
{
    /**
     * PROGRESS_UNIT, FATAL_ERRORS and IGNORABLE_ERRORS are not passed to the base class by this
     * step.
     */
    private static final int PROGRESS_UNIT = 20;

    private static final String[] FATAL_ERRORS = new String[0];

    private static final String[] IGNORABLE_ERRORS = new String[0];

    private static final String LOG_FILE_NAME = "lockAccount.log";

    private boolean m_bDone = false;


    /**
     * constructor
     */
    public AccountLockStep()

    {
        super(DBCAStepID.ACCOUNT_LOCK);
    }

    /**
     * execution of the account lock step
     */

    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
    {
        try
        {
            // get reference to the host
            Host host = (Host) context;

            CommonAttributes comnAtr = host.getCommonAttributes();
            comnAtr.getOracleHome();
            PasswordConfiguration passConfig = new PasswordConfiguration(host);

            StepSQLInterface engine = null;
            engine = host.getStepSQLInterface();
            // Logging, error handler, echo and spool are set before lockAccounts so its SQL is
            // captured in the step log.
            engine.setSqlStepLogging(getStepLogFileName());
            StepErrorHandler errHandler = host.getStepErrorHandler();
            engine.setSQLErrorHandler(errHandler);
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());

            passConfig.lockAccounts();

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
            // Both SQL and IO failures are printed and rethrown with only the message, so the
            // original stack trace is not kept.
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e)
        {
            System.out.println("ERROR :" + e);
            throw new StepExecutionException(e.getMessage());
        }
    }
    
    /**
     * cancel the account lock step
     */

    public void cancel(StepContext context) throws StepExecutionException
    {
        // Cancelling only clears the done flag; locked accounts stay locked.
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

/*
 * Stops a cluster database, starts it again and then starts its HA services. executeStepImpl, and
 * cancel on the undo path, first bind the step context as the CompManager and cache its message
 * handler and message bundle in fields. shutdownDatabase, startDatabase and startHAServices read
 * those fields, so they must not run before one of those entry points has. Each helper catches its
 * own database or service exception, shows it to the user and adds it as a step detail, so a
 * failed shutdown still leads on to the start and to the service start.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/*
 * Restarts the given database and starts its HA services
 */
public class HABounceDatabaseStep extends SummarizableStep
{
    // 100 units for progress part1 (progress is in percents 100%)
    public final static int PROGRESS_UNIT = 100;
    /**
     * Returned by getStepLogFileName. The field is static and not final, so assigning it changes
     * the log name for every instance of this step.
     */
    public static String LOG_FILENAME = "startResources.log";

    /**
     * Set from the step context by executeStepImpl or cancel. The shutdown, start and service
     * helpers use it without a null check.
     */
    private CompManager m_compManager;
    private MessageHandler m_msgHandler = null;
    private ResourceBundle m_msgBundle = null;

    public HABounceDatabaseStep()
    {
        // Registers the step with its ID and localized names from DBMAStepID, and passes
        // PROGRESS_UNIT as its progress weight.
        super(DBMAStepID.HA_BOUNCE_DB_STEP,
              DBMAStepID.getString("RESTART_DB_NAME"),
              DBMAStepID.getString("RESTART_DB_OP_NAME"),
              PROGRESS_UNIT);
    }

    public String getStepLogFileName()
    {
        return LOG_FILENAME;
    }

    protected void executeStepImpl(StepContext stepContext)
    {
        Trace.out("Rebouncing the database and its reosurces.");

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

        // The context must be a CompManager, or the cast throws ClassCastException.
        m_compManager = (CompManager)stepContext;
        m_msgHandler = m_compManager.getMessageHandler();

        String dbName = m_compManager.getCommonAttributes().getDBName();

        try
        {
            Trace.out("Start of START DB Step -------------->");

            // Earlier errors are cleared and this step is registered as the error listener before
            // any database work starts.
            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            Trace.out("clear all errors");
            errHandler.clearErrors();
            errHandler.setErrorListener(this);

            Trace.out("Step is part of conversion operation");

            // Shutdown, start and service start run in this fixed order. Each helper catches its
            // own DatabaseException, so a failure in one does not skip the next.
            shutdownDatabase();

            startDatabase();


            Trace.out("updating INIT.ora parameters");

            // startHAServices also starts the database itself if it finds it not running.
            startHAServices();
        }
        catch (StepExecutionException e)
        {
            Trace.out("Step execution has failed");
            Trace.out(e);

            // The exception is shown and recorded twice in the details: first its own message,
            // then the generic bounce message from the bundle. It is not rethrown, so the step
            // returns normally.
            m_msgHandler.showMessage(e.getMessage(), 1);
            addDetail(e.getMessage());

            addDetail(m_msgBundle.getString("BOUNCE_DATABASE_MSG"));
        }

        Trace.out("Start of START DB Step -------------->");
    }

    /**
     * Undo path. It binds the fields from the given context itself rather than relying on
     * executeStepImpl, then stops and restarts the database without starting any HA services.
     */
    public void cancel(StepContext context)
        throws StepExecutionException
    {
        Trace.out("HA database shutdown cancel called");
        // Bounce the database
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

        m_compManager = (CompManager)context;
        m_msgHandler = m_compManager.getMessageHandler();

        String dbName = m_compManager.getCommonAttributes().getDBName();

        try
        {
            Trace.out("Step is part of conversion cancel operation");
            shutdownDatabase();
            startDatabase();
        }
        catch (StepExecutionException e)
        {
            Trace.out("Error performing cancel operation");
            Trace.out(e);

            // Errors on the cancel path are only shown, not added as step details.
            m_msgHandler.showMessage(e.getMessage(), 1);
        }
    }

    /**
     * Stops the database through the ClusterDatabaseUtils held by the OPS attributes. A
     * DatabaseException is shown and added as a detail, and the method then returns normally.
     */
    public void shutdownDatabase() throws StepExecutionException
    {
        Trace.out("Shutting down the database");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();

        try
        {
            Trace.out("Shutting down the database: " + dbName);
            cdbUtils.stop();
            Trace.out("Database " + dbName + " is successfully shutdown");
        }
        catch(DatabaseException e)
        {
            Trace.out("Error shutting down the database:" + dbName);
            Trace.out(e);

            m_msgHandler.showMessage(e.getMessage(), 1);

            addDetail(e.getMessage());
        }

    }

    public void startDatabase() throws StepExecutionException
    {
        Trace.out("Starting the database");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();

        try
        {
            Trace.out("Starting the database: " + dbName);
            // A false result from start() counts as failure, as a DatabaseException does.
            if(!cdbUtils.start())
                throw new DatabaseException("Error starting the database: " + dbName);
            // Errors are reported the same way as in shutdownDatabase, so callers see no exception
            // for a failed start.
            Trace.out("Database " + dbName + " is successfully started");
        }
        catch(DatabaseException de)
        {
            Trace.out("Error starting the database: " + dbName);
            Trace.out(de);

            m_msgHandler.showMessage(de.getMessage(), 1);
            addDetail(de.getMessage());
        }
    }

    /**
     * Updates the three parameters in turn and ANDs their boolean results. If the first update
     * throws, bStatus stays false and the result is false whatever follows. If a later update
     * throws, its result is simply left out. Example: LOCAL true, REMOTE throws, SERVICE true
     * gives true; LOCAL true, REMOTE false, SERVICE true gives false.
     */
    private boolean updateINITParams()
    {
        Trace.out("Updating LOCAL_LISTENER, REMOTE_LISTENER, and SERVICE_NAMES  parameter of INIT.ORA");

        boolean bStatus = false;

        // collect information for SQL commands
        HASQLCommands haSQLCommands = new HASQLCommands(m_compManager);

        Trace.out("Updating LOCAL_LISTENER parameter");
        try
        {
            bStatus = haSQLCommands.updateLOCAL_LISTENER();
        }
        catch(SQLFatalErrorException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(InterruptedException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(IOException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }

        Trace.out("Updating REMOTE_LISTENER parameter");
        try
        {
            bStatus &= haSQLCommands.updateREMOTE_LISTENER();
        }
        catch(SQLFatalErrorException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(InterruptedException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(IOException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }

        Trace.out("Updating SERVICE_NAMES parameter");
        try
        {
            bStatus &= haSQLCommands.updateSERVICE_NAMES();
        }
        catch(SQLFatalErrorException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(InterruptedException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }
        catch(IOException e)
        {
            Trace.out("Error updating LOCAL_LISTENER parameter");
            Trace.out(e);

            addDetail(e.getMessage());
        }


        return bStatus;
    }

    public void startHAServices() throws StepExecutionException
    {
        Trace.out("Starting the HA services");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();


        boolean status = true;

        // First make sure that database is started before starting the HA services
        try
        {
            // The database is started only when isRunning reports it down, so one that the bounce
            // already started is not started again.
            if(!cdbUtils.isRunning())
            {
                status = cdbUtils.start();
                Trace.out(dbName + " is successfully started");
            }
        }
        catch(DatabaseException de)
        {
            Trace.out("Error starting the database: " + dbName);
            Trace.out(de);

            m_msgHandler.showMessage(de.getMessage(), 1);
            addDetail(de.getMessage());
        }

        // Services are looked up by the plain database name, not the global one.
        HAService[] haServices = m_compManager.getServices(dbName);


        Vector haServicesToStart = new Vector(0);

        Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

        // Example: with three services, one of them in STATE_DELETE, the array passed to
        // startHAServices has two entries. If every service is in that state, an empty array is
        // still passed.
        for(int i = 0; i < haServices.length; i++)
        {
            // Collect the services that are not in state 400
            if(haServices[i].getState() != HAService.STATE_DELETE)
            {
                haServicesToStart.addElement(haServices[i]);
            }
        }

        // copyInto keeps the order in which getServices returned the services.
        HAService[] servicesToStart = new HAService[haServicesToStart.size()];
        haServicesToStart.copyInto(servicesToStart);

        if(servicesToStart != null)
        {
            Trace.out("No of HA Services to start = " + servicesToStart.length);

            try
            {
                // A ServiceException is shown and recorded as a detail, and it does not propagate
                // to the caller.
                cdbUtils.startHAServices(servicesToStart);
            }
            catch(ServiceException e)
            {
                Trace.out("Error starting HA Services");
                Trace.out(e);

                m_msgHandler.showMessage(e.getMessage(), 1);
                addDetail(e.getMessage());
            }
        }


    }


}

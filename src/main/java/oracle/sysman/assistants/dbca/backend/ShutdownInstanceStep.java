/*
 * Deletes a database instance. For a cluster it first stops the HA services and the cluster
 * database and disables it, then works on the local instance name; otherwise it uses the
 * single-instance SID. It connects as SYSDBA, probes whether the instance answers a query and
 * starts it if not, then stores every redo, data, temp and control file path on the host. For a
 * cluster it also turns cluster_database off in the spfile or pfile. A finally block removes the
 * Enterprise Manager configuration and, if the instance is up, shuts it down, mounts it in
 * restricted mode and drops the database.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

public final class ShutdownInstanceStep extends Step
{
  /**
   * Step weight handed to the superclass; on an error-free run the progressByPercentage calls add
   * up to 60 for a single instance and 90 for a cluster.
   */
  protected static final int PROGRESS_UNIT = 100;

  private static final String LOG_FILE_NAME = "ShutdownInst.log";

  /**
   * Literal selected from dual; getting the same text back proves the instance answers queries.
   */
  private static final String DB_RUNNING = "database_running";

  public ShutdownInstanceStep()
  {
    super(DBCAStepID.SHUTDOWN_INSTANCE, DBCAStepID.getString("SHUTDOWN_INSTANCE"),
    		PROGRESS_UNIT);
  }

  /**
   * @see oracle.sysman.assistants.util.step.Step#done()
   */
  public boolean done()
  {
    // Returns false unconditionally, so the step never reports itself as already complete.
    return false;
  }

  /**
   *  @see oracle.sysman.assistants.util.step.Step#executeImpl(StepContext)
   */
  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    // The context must be a Host, otherwise the cast throws ClassCastException before any work is
    // done.
    Host host = (Host) context;
    SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
    CommonAttributes comnAttr = host.getCommonAttributes();

    String sid;

    if (host.isOPS())
    {
      // Stop the HA services and the cluster database.
      ClusterDatabaseUtils clustdbUtils =
          comnAttr.getOPSAttributes().getClustdbUtils();
	  
	  Trace.out("Shutting down the HA services");
      try
      {
        // Credentials are set before any cluster call so that stopping services and the database
        // runs as SYSDBA.
        clustdbUtils.setCredentials(host.getCredUser(), 
	                            host.getCredPw(), 
	                            "SYSDBA");
										
	    // Failures here are only reported; the step still goes on to stop the cluster database.
	    boolean status = clustdbUtils.stopHAServices(context.getServices(
	                               comnAttr.getGlobalDBUniqueName()));
        progressByPercentage(10);
	    Trace.out("Shutdown HA services status = " + status);
									
      }
      catch (DatabaseException ce)
      {
          Trace.out(ce);
          host.getMessageHandler().showMessage(ce.getMessage());
      }
      catch (ServiceException se)
      {
          host.getMessageHandler().showMessage(se.getMessage());
      }

  	  Trace.out("Shutting down the database");
      try
      {
        // The database is disabled only if stop returns without throwing; a DatabaseException
        // skips the disable and is only shown to the user.
        boolean status = clustdbUtils.stop("immediate");
        progressByPercentage(20);
	    Trace.out("Shutdown database status = " + status);
														
	    clustdbUtils.setEnableDisable(false);
        Trace.out("Disabled database");
      
      }					
      catch (DatabaseException de)
      {
          Trace.out(de);
          host.getMessageHandler().showMessage(de.getMessage());
      }	

      // This local instance name is used below for the OS service, the EM lookup and the error
      // messages.
      sid = comnAttr.getOPSAttributes().getLocalInstanceName();
    }
    else
      sid = comnAttr.getSID();

    Trace.out("ShutdownInstanceStep: Local instance SID=" + sid);

    // A null or blank SID returns at once, skipping the connection, the EM deconfiguration and the
    // drop.
    if ((sid == null) || (sid.trim().length() == 0))
      return;

    // make sure the service is started
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    // The OS service for the SID is started if it is not already running, before the SQL
    // connection is attempted.
    if (osUtil.isSidServiceStarted(sid) == false)
      osUtil.startSidService(sid);

    progressByPercentage(10);

    boolean bDBRunning = false;

    StepErrorHandler errHandler = host.getStepErrorHandler();
    // Routes SQL errors raised during connect through the step's error handler with this step as
    // listener.
    errHandler.setErrorListener(this);
    engine.setSQLErrorHandler(errHandler);

     try {
       Trace.out("Trying to connect to database instance ="
                 + engine.getSID());
       engine.connect(host.getCredUser(), host.getCredPw(),
                      "SYSDBA");
       Trace.out("Connected to the database");
     }
     catch (oracle.sysman.assistants.util.sqlEngine.
            SQLFatalErrorException e) {
      // A fatal connect error becomes an invalid user/password failure; it is thrown before the
      // main try, so no drop or EM cleanup happens.
      ResourceBundle msgBundle = BackendResource.getBackendResource().
                                 getMessageResource();
      throw new StepExecutionException(msgBundle.getString(
          "INVALID_USERIDPWD"));
     }

     progressByPercentage(10);

    try
    {
      // Check if database is running
      engine.setEchoOn();
      // Spooling is turned off so the probe is not logged, and the handler is removed so a failed
      // probe surfaces as SQLFatalErrorException and leaves bDBRunning false.
      engine.spoolOff(); // turn off logging to avoid the checking to be logged

      // Disable errorhandling to avoid getting error
      engine.setSQLErrorHandler(null);

      String[] value = engine.executeQuery("select '" + DB_RUNNING + "' from dual;");
      // A result of {"database_running"} sets the flag; an empty array or any other first value
      // leaves it false.
      if ((value.length > 0) && (value[0].equals(DB_RUNNING)))
        bDBRunning = true;
    }
    catch (SQLFatalErrorException e)
    {
      // ok to ignore this
    }
    catch (IOException e)
    {
      // An I/O failure here also ends the step before the main try, so the finally cleanup does
      // not run.
      throw new StepExecutionException(e.getMessage());
    }

    progressByPercentage(10);

    try
    {

        if (bDBRunning == false)
        {
          Trace.out("Trying to startup the database instance = "
              + engine.getSID());
          // Startup happens only when the probe failed; the flag is set after startup returns, so
          // the finally block will drop this instance.
          engine.startup();
          Trace.out("Started the database instance = "
              + engine.getSID());
            bDBRunning = true;
        }
        progressByPercentage(10);

        InitParamAttributes initAttributes = host.getInitParamAttributes();
        // Reads the parameters from the running instance, so it must follow the startup above.
        initAttributes.loadDBParams(engine, host.isOPS());

        host.getVerifier().setDatafileType();

        // Obtain a list of datafiles
        engine.setEchoOn();
        // Logging is turned back on into the step log file for the file-list query.
        engine.setSpool(getStepLogFile());

        progressByPercentage(10);

        // UNION drops duplicate paths; each returned row is one file path.
        String[] files = engine.executeQuery("select member from v$logfile union " +
            "select file_name from dba_data_files union " +
            "select file_name from dba_temp_files union " +
            "select name from v$controlfile");

        // Replaces any earlier list held by the host, sized to the query result.
        host.m_datafilesList = new Vector(files.length);
         for (int i = 0; i < files.length; i++)
         {
          host.m_datafilesList.addElement(files[i]);
        }

        progressByPercentage(10);

        //  db is RAC, need to turn off cluster_database

        if (host.isOPS())
        {
          DBParameter param = initAttributes.getDBParameter(
              "cluster_database");

          // With an spfile the parameter is switched off for the next start; otherwise the pfile
          // is edited.
          if (initAttributes.useSPFile())
            engine.executeSql("ALTER SYSTEM SET "+param.getName() + " = false SCOPE = SPFILE");
          else
          {
            InitParameterFile paramFile = initAttributes.getInitParameterFile();
            
            // If no pfile is loaded, the path from the attributes is resolved through variable
            // replacement and then loaded if it exists or created if not; replaceVariables may
            // raise the variable exceptions caught below.
            if(paramFile == null)
            {
                //we need to load the parameter file
                Trace.out("Reloading parameter file...");
                String file = comnAttr.replaceVariables(initAttributes.getInitFile());
                if(new File(file).exists())
                {
                    Trace.out("loading existing pfile...");
                    initAttributes.loadInitFile(file);
                }
                else
                {
                    Trace.out("creating a new pfile");
                    initAttributes.createInitFile(file, comnAttr);
                }
                
                paramFile = initAttributes.getInitParameterFile();
            }
            Trace.out("pfile ="+paramFile.getName());
            // The parameter is commented out in the pfile rather than set to false, and the file
            // is saved right away.
            paramFile.commentParameter(param.getName());
            paramFile.save();
          }
        }
    }
    catch (SQLFatalErrorException e)
    {
      // Any SQL failure in the main block asks the user whether to delete without shutting down;
      // the cluster message takes the unique name and SID, the single-instance one only the SID.
      ResourceBundle msgBundle = BackendResource.getBackendResource().
                                 getMessageResource();

      String[] values = new String[2];
      String message = null;

      if (host.isOPS())
      {
          values[0] = comnAttr.getDBUniqueName();
          values[1] = sid;
          message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS");
      }
      else {
        values[0] = sid;
        message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB");
      }
      // A reply of 1 cancels: the flag is cleared so the finally block skips the drop, then
      // CANCEL_DELETE is thrown after it runs. Any other reply continues with the flag unchanged.
      if (host.getMessageHandler().showMessage(
					  MessageFormat.format(message, values),
                                            1,
					    0,
					    0) == 1)
      {
        bDBRunning = false;
        throw new StepExecutionException(msgBundle.getString("CANCEL_DELETE"));
      }
    }
    catch(IOException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableNotFoundException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableFormatException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
      // Any error during EM deconfiguration is traced and swallowed so that the shutdown and drop
      // below are still attempted.
      try
      {
          // Deconfigure EM for DB only
          boolean bEMConfigured = false;
          EMConfig emConfig = new EMConfig();
          // Parameters are cleared first so flags from an earlier EM call do not carry over.
          ParamsManager.clearParams();
          ParamsManager.setFlag("-cluster", host.isOPS());
          ParamsManager.setFlag("db", true);

          // A cluster is looked up by its unique database name, a single instance by its SID.
          if(host.isOPS())
            bEMConfigured = emConfig.isEMConfigured(comnAttr.getDBUniqueName());
          else
            bEMConfigured = emConfig.isEMConfigured(sid);

          Trace.out("bEMConfigured = " + bEMConfigured);

          // remove the EM entry for the instance
          if(bEMConfigured)
          {
            Trace.out("Removing EM Config: " + comnAttr.getDBUniqueName() + " sid: " + sid);
            if(host.isOPS())
            {
              ParamsManager.setDeconfigureRACDB(comnAttr.getDBUniqueName());
            }
            else
              ParamsManager.setDeconfigureDB(comnAttr.getDBUniqueName(), sid);

            emConfig.perform();
          }
      }
      catch(Exception ec)
      {
          Trace.out(ec);
      }
      Trace.out("ShutdownInstanceStep: bDBRunning=" + bDBRunning);
      try
      {
        if (bDBRunning)
        {
          // Runs when the instance was found up or was started above and the delete was not
          // cancelled, even if the try block failed and the user chose to go on; the instance is
          // shut down, remounted and dropped,
          // and this finally block runs before any StepExecutionException from above reaches the
          // caller.
          engine.shutdown(0);
          // A new SYSDBA connection is made before mounting; DROP DATABASE requires a mounted
          // database with restricted session enabled.
          engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
          engine.startup("mount");

          Trace.out("Enabling restricted session.");

          engine.executeSql("alter system enable restricted session;");

          Trace.out("DROPPING DATABASE");

          // drop database using SQL
          engine.executeSql("DROP DATABASE");
        }
        // The engine is finished whether or not the drop ran.
        engine.done();
      }
      catch (SQLFatalErrorException e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
        try
        {
          // After a SQL failure the message is shown and a forced shutdown is tried; its own
          // errors are ignored.
          engine.shutdown(1);            // [ shutdown forcely]
        }
        catch (Exception sqle1)
        {
          /* ignored; the error has already been reported */
        }
      }
      catch (InterruptedException ie)
      {
        // Interruption and I/O errors are only traced; a StepExecutionException thrown earlier
        // still reaches the caller.
        Trace.out(ie);
      }
      catch (IOException ie)
      {
        Trace.out(ie);
      }
    }
  }

  public void undo() throws StepExecutionException
  {
      // Only prints a message; nothing shut down or dropped is restored.
      System.out.println("ShutdownInstanceStep.undo()...");
  }

  public String getStepLogFileName()
  {
    // Returns the fixed log file name for this step.
    return LOG_FILE_NAME;
  }
}

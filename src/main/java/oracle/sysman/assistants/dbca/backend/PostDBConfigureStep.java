/*
 * Runs the post-creation configuration of a database as one step of a step framework, driven
 * through the Host passed as context. executeImpl sets up SQL logging and error routing,
 * optionally runs the iSearch and EM sub-steps, and locks the LBACSYS account for OMS. Under a
 * SYSDBA connection, with output spooled to the step log, it runs the XDB and object-recompile
 * scripts. It sets maximum sizes for auto-extend files on raw devices and, for a cluster database
 * that is bounced, starts the database and its services on all nodes. IO and fatal SQL errors are
 * rethrown as StepExecutionException, while cluster start failures are only reported.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class PostDBConfigureStep extends Step
{
  protected static final int PROGRESS_UNIT = 50;
  private static final String LOG_FILE_NAME = "postDBConfigure.log";

  public PostDBConfigureStep()
  {
    super(DBCAStepID.POST_DB_CONFIGURE,
          DBCAStepID.getString("POST_DB_CONFIGURE_NAME"),
          PROGRESS_UNIT);
  }

  /**
   * Always reports not done.
   */
  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host) context;
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      CommonAttributes comnAtr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // The step registers itself as the error listener before the handler is attached to the
      // engine, so SQL errors raised by any statement below are reported against this step.
      engine.setSqlStepLogging(getStepLogFileName());
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      BasicStep preStep = null;
      // Sub-steps run only when an option is selected but not already configured; the same test
      // guards the OMS block below.
      if(!host.getDBOptionAttributes().isCfgOptionSelected(StepID.ISEARCH) &&
         host.getDBOptionAttributes().isOptionSelected(StepID.ISEARCH))
      {
        preStep = StepFactory.getBasicStep(StepID.ISEARCH_CONFIG);
        callStep(preStep, host,10 );
      }

      if(!host.getDBOptionAttributes().isCfgOptionSelected(StepID.OMS) &&
         host.getDBOptionAttributes().isOptionSelected(StepID.OMS))
      {
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                       host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                       "SYSDBA");
        engine.executeSql("alter user LBACSYS password expire account lock");
      }
      // This connection is made whatever the OMS branch did, so the rest of the step runs as
      // SYSDBA; the LBACSYS statement above runs before echo and spooling are turned on.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                     "SYSDBA");

      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      // The XDB script runs only when the current selection differs from the old configuration,
      // with the FTP and HTTP ports passed as script arguments; a missing script is skipped
      // without error.
      if (comnAtr.isOldXDBConfiguration() != comnAtr.isXDBConfigSelected())
      {
        String script = comnAtr.getOracleHome() +
                        CommonAttributes.FILE_SEPARATOR + "rdbms" +
                        CommonAttributes.FILE_SEPARATOR + "admin" +
                        CommonAttributes.FILE_SEPARATOR + "catxdbdbca.sql";

        File scriptFile = new File(script);
        if (scriptFile.exists())
        {
          engine.executeScript(script + " " + comnAtr.getXDBFtpPort() + " " + comnAtr.getXDBHttpPort());
        }
      }

      // For raw devices, the host fills the two vectors with auto-extend datafiles and tempfiles,
      // which are copied into arrays for setMaxSize.
      if (host.useRawDevices())
      {
        Vector dfList = new Vector();
        Vector tfList = new Vector();
        host.getAutoExtendDatafiles(dfList, tfList);
        String[] datafiles = new String[dfList.size()];
        String[] tempfiles = new String[tfList.size()];
        dfList.copyInto(datafiles);
        tfList.copyInto(tempfiles);
        host.setMaxSize(datafiles, tempfiles);
      }

      if (!comnAtr.isOldEMConfigured() && comnAtr.isEMConfigSelected())
      {
        preStep = StepFactory.getBasicStep(StepID.EM_CONFIG);
        callStep(preStep, host,10);
      }

      if(host.getDBOptionAttributes().isModified())
      {
         Trace.out("Running utlrp");
         // Recompilation runs only when the first query value is not the string 0, that is, when
         // at least one invalid object exists; an empty result skips it.
         String[] result = engine.executeQuery("select count(*) from all_objects where status='INVALID';");
         if (result.length > 0 && !result[0].equals("0")) {
             String script = comnAtr.getOracleHome() +
                        CommonAttributes.FILE_SEPARATOR + "rdbms" +
                        CommonAttributes.FILE_SEPARATOR + "admin" +
                        CommonAttributes.FILE_SEPARATOR + "utlrp.sql";
            engine.executeScript(script );
        }
      }

      if (host.isOPS() && host.bounceDatabase())
      {
        CommonOPSAttributes opsAttr =
          comnAtr.getOPSAttributes();

        // With an SPFILE no copy is made; otherwise the init parameter file is copied to every
        // node before the database starts.
        if (!initAtributes.useSPFile())
        {
          String [] nodeNames = opsAttr.getNodeNames();
          OsUtilsOPS osUtilsOPS =
            OsUtilsBaseOPS.getOsUtilsOPS();
          //copy the init parameter file to all the nodes
          osUtilsOPS.copyFileToNodes(nodeNames,
                                     initAtributes.getInitParameterFile().getName());
        }
        ClusterDatabaseUtils clustdbUtils =
          opsAttr.getClustdbUtils();

        // Separate try blocks let service startup be attempted even when starting the database
        // fails; both failures are traced and shown to the user without failing the step.
        try
        {
          clustdbUtils.start();
        }
        catch (DatabaseException e)
        {
          oracle.ops.mgmt.trace.Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage());
        }
        try
        {
          //Start the services on all the instances
          clustdbUtils.startHAServices(host.getServices(comnAtr.getDBName()));
        }
        catch(ServiceException se)
        {
          oracle.ops.mgmt.trace.Trace.out(se);
          host.getMessageHandler().showMessage(se.getMessage());
        }
      }

    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Undo only prints a message; nothing done by executeImpl is reversed.
   */
  public void undo() throws StepExecutionException
  {
    System.out.println("DBEntryStrp.undo()...");
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    // do nothing
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}

package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/*
**<BR>    The Step class for gathering clone data from the source database.<BR>
*/
public final class CloneDataGatheringStep extends Step
{
  protected static final int PROGRESS_UNIT =100;

  private static final String LOG_FILE_NAME = "CloneDataGathering.log";

  private static final String DB_RUNNING = "database_running";

  private boolean m_bDBShutdown;
  private boolean m_bDBStarted;

  private static final int NAME = 0;
  private static final int PATH = 1;

  /**
  ** Constructs an instance of this class.
  */
  public CloneDataGatheringStep()
  {
    super(DBCAStepID.CLONE_DATA_GATHERING, DBCAStepID.getString("CLONE_DATA_GATHERING"), PROGRESS_UNIT);
  }



  /**
  ** This method is to check whether the step has been completed.
  ** This step is never reported as completed.
  ** @return boolean indicating whether this step has been completed.
  */
  public boolean done()
  {
    return false;
  }

  /**
   * Gathers clone data from the source database: database options, redo log
   * groups, init parameters, control files, datafiles, tempfiles and spfile,
   * and shuts the database down afterwards.
   */
  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host) context;
      m_bDBShutdown = false;
      m_bDBStarted = false;
      CloneAttributes cloneAttr = host.getCloneAttributes();
      DBOptionAttributes optionAttr = host.getDBOptionAttributes();
      String[] names;
      String[] sizes;
      StorageAttributes storageAttr = host.getStorageAtributes();

      /*|
       |  Clear all vector values in case of retry
       \*/
      cloneAttr.m_redoLogGrps.removeAllElements();
      cloneAttr.m_datafiles.removeAllElements();
      cloneAttr.m_tempfiles.removeAllElements();
      cloneAttr.m_controlfiles.removeAllElements();
      optionAttr.clear();

      // Connect the database
      SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
      CommonAttributes comnAttr = host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();

      // The SID service is started before connecting, since the connect below needs it.
      if (!osUtil.isSidServiceStarted(comnAttr.getSID()))
        osUtil.startSidService(comnAttr.getSID());


      // Specify the error handler
      StepErrorHandler errHandler = host.getStepErrorHandler();

      errHandler.setErrorListener(this);

      engine.setSQLErrorHandler(errHandler);

      // Connect the database as SYSDBA
      engine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword,
                     "SYSDBA");
      engine.setEchoOn();
      engine.spoolOff();
      // The handler is removed during the running check, so a failed probe raises
      // SQLFatalErrorException instead of going to the step's error listener.
      engine.setSQLErrorHandler(null);

      /*
       *  Check whether the database is already running.
       *  In that case we do not need to start the database.
       *  Sql query result is DB_RUNNING if it is running.
       */
      boolean bDBRunning = false;
      // This probe runs with no error handler attached, so an error from a database that is not
      // open is caught and ignored here, and bDBRunning stays false.
      try
      {
        // A running database echoes the literal back as the first row, so only that exact text
        // counts as running.
        String[] value = engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");
        if (value.length > 0 && value[0].equals(DB_RUNNING))
        {
          bDBRunning = true;
        }
      }
      catch (SQLFatalErrorException bDbCheckActive)
      {
        /* Do not want to do anything in this case */
      }
      // Specify the error handler
      engine.setSQLErrorHandler(errHandler);
      // Spool the output to the step log file
      engine.setSpool(getStepLogFile());

      // The instance is started only when the probe failed, and m_bDBStarted records this so
      // cancel() knows it must shut the database down again.
      if (!bDBRunning)
      {
        // Execute startup on database
        Trace.out("Starting instance=" + comnAttr.getSID());

        engine.startup();

        m_bDBStarted = true;
      }

      InitParamAttributes initAtributes = host.getInitParamAttributes();

      /*
       * Detect RAC if not yet known, then detect the installed database options
       */
      if (!host.isOPS ())
        host.detectRAC (engine);
      
      DBOptionStep[] dbOptions = (DBOptionStep [])host.getStepManager().getAllOptions();

      // Specify the error handler
      engine.setSQLErrorHandler(errHandler);


      // Each option installs its own ignorable and fatal error lists before its detect query, and
      // errors are cleared afterwards so that one option's errors do not carry over to the next.
      for (int i = 0; i < dbOptions.length; i++)
      {
          /*
           * Set the errors based on the selected Option
           */
          errHandler.setIgnorableErrors (dbOptions[i].getIgnorableErrors());
          errHandler.setFatalErrors (dbOptions[i].getFatalErrors());          
          
          // check if the option is already installed/enabled
          String[] value = engine.executeQuery(dbOptions[i].generateDetectOption());
          // Any first value other than "0" marks the option as selected; an empty result marks it
          // as not selected.
          if (value.length > 0 && !value[0].equals("0"))
          {
            optionAttr.setOptionSelected(true, dbOptions[i].getID());        
          }
          else
          {
            optionAttr.setOptionSelected(false, dbOptions[i].getID());
          }

          /* Clear any errors from the previous run */
          errHandler.clearErrors();
      }

      // No error handler is attached from here on, so query errors surface as
      // SQLFatalErrorException and end the step.
      engine.setSQLErrorHandler(null);

      // collect all redo log group files
      String[] groups = engine.executeQuery(
          "select distinct group# from v$logfile order by group#;");

      for (int i = 0; i < groups.length; i++)
      {
        /*
         * collect information for each redo log group:
         * its thread (for RAC), its member files and its size
         */
        VbogRedoLogGroupAttributes redoAttr = new VbogRedoLogGroupAttributes();
        redoAttr.name = groups[i];

        /* For RAC, to get the thread num for this log group */
        if (comnAttr.isOPS())
        {
          // On RAC each group is assumed to have a row in v$log; an empty result fails on
          // threadNum[0], and a non-numeric value fails in parseInt.
          String[] threadNum = engine.executeQuery(
              "select thread# from v$log where group#='" + groups[i] +
              "';");
          Trace.out("group#=" + groups[i] + " belongs to thread#=" + threadNum[0]);
          redoAttr.threadNum = Integer.parseInt(threadNum[0]);
        }

        names = engine.executeQuery(
            "select member from v$logfile where group#='" + groups[i] + "';");
        for (int j = 0; j < names.length; j++)
        {
          // Index 0 holds the file name and index 1 holds the parent directory with a trailing
          // separator.
          String[] namePath = getNamePath(names[j]);
          VbogRedoLogMember member = new VbogRedoLogMember();
          member.filepath = namePath[PATH];
          member.memberName = namePath[NAME];
          member.isNew = false; // existing member
          redoAttr.members.addMember(member);
        }
        /* Get the logfile size from v$log table */
        sizes = engine.executeQuery("select bytes from v$log where group#='" + groups[i] + "';");
        // v$log.bytes is divided by 1024, so a 52428800-byte group gives 51200; if the value is
        // missing or not a plain integer the size falls back to 2.
        if(sizes.length > 0)
        {
          try
          {
            redoAttr.fileSize = new Integer(sizes[0]).intValue() / 1024;
          }
          catch (NumberFormatException nfe)
          {
            redoAttr.fileSize = 2;
          }
        }
        else
        {
          redoAttr.fileSize = 2;
        }
        // The unit code is always 2, whatever path set fileSize above.
        redoAttr.fileSizeUnit = 2;
        storageAttr.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                 redoAttr.name, redoAttr);
      }
      // Each of the five calls adds 20, so the step reports 100 in total, which matches
      // PROGRESS_UNIT.
      progressByPercentage(20);

      // collect all init parameters and its initial values
      initAtributes.setLocalListenerEntry(false);

      // Only parameters changed from their defaults are collected. The listed names are skipped
      // because the clone sets them itself.
      String paramSql =  "select name from v$parameter where isdefault='FALSE' and "
                        + "name!='local_listener' and name!='ifile' "
                        + "and name!='spfile' "
                        /*
                         *  Control files and the database/instance identity
                         *  parameters are not taken over from the source database
                         */
                        + "and name!='control_files' "
                        + "and name!='db_name' "
                        + "and name!='instance_name' "
                        + "and name!='service_names' "
                        + "and name!='db_domain' "
                        + "and name!='db_unique_name' "
                        + "and name!='event' "
                        ;

      // the remote listener is excluded only for clustered environment
      if (host.isOPS ())
      {
        // The string above ends with a trailing space, so this clause joins on correctly.
        paramSql += "and name!='remote_listener'" ;
      }

      paramSql += ";";

      Trace.out("paramSql =" + paramSql);

      String initParamNames[] = engine.executeQuery(paramSql);

      /*
       * if OFA is enabled we must make the path for parameters where we can use OFA variables
       */
      boolean bOFAEnabled = host.isOFAInTemplateEnabed();

      for (int i = 0; i < initParamNames.length; i++)
      {

        String initParamValue[] = engine.executeQuery(
          "select value from v$parameter where name='" + initParamNames[i] + "';");


        DBParameter storedParam = initAtributes.getDBParameter(initParamNames[i]);

        // Parameters that InitParamAttributes does not already know are skipped. A missing or
        // multi-row value is stored as an empty string.
        if (storedParam != null)
        {
          // Parse and validate the value and set the appropriate amount and unit
          if (initParamValue.length == 1)
            storedParam.parseNsetValue(initParamValue[0]);
          else
            storedParam.parseNsetValue("");

          // With OFA, the dump and audit folders are replaced with their variable forms, so the
          // clone does not reuse the source database's paths.
          if(bOFAEnabled)
          {
            if (initParamNames[i].equalsIgnoreCase("user_dump_dest"))
            {
              storedParam.setValue(comnAttr.getUDumpFolderInVars());
            }
            else if (initParamNames[i].equalsIgnoreCase("background_dump_dest"))
            {
              storedParam.setValue(comnAttr.getBDumpFolderInVars());
            }
            else if (initParamNames[i].equalsIgnoreCase("core_dump_dest"))
            {
              storedParam.setValue(comnAttr.getCDumpFolderInVars());
            }
            else if (initParamNames[i].equalsIgnoreCase("audit_file_dest"))
            {
              storedParam.setValue(comnAttr.getADumpFolderInVars());
            }
          }

        }

      }
      DBParameter param = initAtributes.getDBParameter(
          "db_block_buffers");

      // Modify db_block_buffers to db_cache_size



      if (param.isInclude())
      {
        int buffCache = initAtributes.getBufferCacheInMB();
        param.setInclude(false);
        param = initAtributes.getDBParameter("db_cache_size");
        param.setUnit(DBParameter.UNIT_MB);

        param.setValue(buffCache);
        param.setInclude(true);

      }

      // For MTS: setting the dispatchers to its form in variables
      if (initAtributes.isMTSForXDBConfigured())
      {
        DBParameter storedParam = initAtributes.getDBParameter("dispatchers");
        String varDisp = comnAttr.getXDBDispatcherInVars(
            storedParam.getStringValue());
        storedParam.setValue(varDisp);
      }

      /*
       * While restoring location we have to strip off the directory from <archiveDest>=<Dir>
       */
      if( bOFAEnabled)
      {
        /*
         * Here we have to consider other archive destination params like
         * log_archive_dest_1, log_archive_dest_2,.....
         *  InitParamAttributes.m_nTotalArchiveDests
         *  holds the total archive destinations that is set in parameter
         */
        for (int i = 0; i < initAtributes.m_nTotalArchiveDests; i++)
        {
          param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
          if (param != null && param.isInclude())
          {
            String value = InitParamAttributes.getArchDestinationFromParam(param.getStringValue());
            if (value != null)
            {
              File dir = new File(value);
              param.setValue("'LOCATION="+ comnAttr.getDatafileFolderInVars() + dir.getName() + "'");
            }
          }
        }

        // Unlike the numbered destinations, this value is used as a plain path, with no LOCATION=
        // wrapper.
        param = initAtributes.getDBParameter("log_archive_dest");
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }

        param = initAtributes.getDBParameter("log_archive_duplex_dest");
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }
        /*
         * While cloning, we have to restore the database area folder parameter
         * with CommonAttributes#getDatabaseAreaInVars()
         */
        param = initAtributes.getDBParameter("db_create_file_dest");
        if (param != null && param.isInclude() )
        {
          new File(param.getStringValue());
          param.setValue(comnAttr.getDatabaseAreaInVars());
        }
        /*
         * While cloning, we have to restore the recovery area folder parameter
         * with CommonAttributes#getRecoveryAreaInVars()
         */
        param = initAtributes.getDBParameter("db_recovery_file_dest");
        if (param != null && param.isInclude() )
        {
          new File(param.getStringValue());
          param.setValue(comnAttr.getRecoveryAreaInVars());
        }

      }

      // collect mode of the database
      String[] result = engine.executeQuery(
          "select LOG_MODE from v$database");
      boolean bArchMode = false;
      for (int i = 0; i < result.length; i++)
      {
        // Archive mode is set only when v$database reports ARCHIVELOG. An empty result leaves
        // archive mode off.
        if (result[i].equals("ARCHIVELOG"))
        {
          bArchMode = true;
        }
      }
      initAtributes.setArchiveMode(bArchMode);
      progressByPercentage(20);

      // collect all control info
      String[] controlFiles = engine.executeQuery(
          "select name from v$controlfile;");
      VbogControlfileAttributes ctlAttr = new VbogControlfileAttributes();
      ctlAttr.name = StorageAttributes.CONTROL_FILE_NAME;

      String fileDestination = comnAttr.getDatafileFolderInVars();
      for (int i = 0; i < controlFiles.length; i++)
      {
        String[] namePath = getNamePath(controlFiles[i]);
        VbogControlfileImage image = new VbogControlfileImage();
        // With OFA, every control file copy is placed in the datafile folder in variables, and
        // only its file name is kept.
        image.filepath = bOFAEnabled?fileDestination:namePath[PATH];
        image.name = namePath[NAME];
        image.status = "";
        ctlAttr.images.addImage(image);
      }

      ctlAttr.maxDatafiles = cloneAttr.m_maxdatafiles;
      ctlAttr.maxInstances = cloneAttr.m_maxinstances;
      ctlAttr.maxLogHistory = cloneAttr.m_maxloghistory;
      ctlAttr.maxLogfiles = cloneAttr.m_maxlogfiles;
      ctlAttr.maxLogMembers = cloneAttr.m_maxlogmembers;
      storageAttr.setAttribute(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
          ctlAttr.name, ctlAttr);

      InitParamAttributes initAttr = host.getInitParamAttributes();
      param = initAttr.getDBParameter("control_files");
      // control_files must be filled in after the control file attribute has been stored, because
      // its value comes from storageAttr.
      param.setValue(storageAttr.getControlFiles(), true);

      progressByPercentage(20);

      // collect db name
      String[] dbName = engine.executeQuery(
          "select value from v$parameter where name='db_name'");
      if (dbName.length > 0)
      {
        cloneAttr.m_sourceDBName = dbName[0];
      }

      // collect all datafiles

      String[] dataFiles = engine.executeQuery(
          "select file_name FROM sys.dba_data_files order by file_id;");
      String[] dataFileIds = engine.executeQuery(
          "select file_id FROM sys.dba_data_files order by file_id;");
      String[] size = engine.executeQuery(
          "select bytes/(1024*1024) FROM sys.dba_data_files order by file_id;");      
      String[] tablespace = engine.executeQuery(
          "select tablespace_name FROM sys.dba_data_files order by file_id;");
      String[] autoextend = engine.executeQuery(
          "select autoextensible FROM sys.dba_data_files order by file_id;");
      String[] blocksize = engine.executeQuery(
          "select block_size FROM sys.dba_tablespaces, sys.dba_data_files where sys.dba_tablespaces.tablespace_name = sys.dba_data_files.tablespace_name order by file_id;");
      String[] tablespaceContents = null;

      for (int i = 0; i < dataFiles.length; i++)
      {
        // Each tablespace must return a CONTENTS row, because only the first row is read.
        tablespaceContents = engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='" + tablespace[i] + "';");

        boolean b_autoextend = false;
        if (autoextend[i].equalsIgnoreCase("YES"))
        {
          b_autoextend = true;
        }

        cloneAttr.m_datafiles.addElement(new CloneDatafileAttributes(
            dataFiles[i], tablespace[i], dataFileIds[i],
            size[i], tablespaceContents[0], b_autoextend, blocksize[i]));
      }
      // collect all temp info
      int currIndex = dataFiles.length;

      String[] tempFiles = engine.executeQuery(
          "select file_name FROM sys.dba_temp_files order by file_id;");
      String[] tempFileIds = engine.executeQuery(
          "select file_id FROM sys.dba_temp_files order by file_id;");
      String[] tempsize = engine.executeQuery(
          "select bytes/(1024*1024) FROM sys.dba_temp_files order by file_id;");
      String[] tempTblSpaces = engine.executeQuery(
          "select tablespace_name from dba_temp_files order by file_id;");

      for (int j = 0; j < tempFiles.length; j++)
      {
        tablespaceContents = engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='" + tempTblSpaces[j] + "';");

        cloneAttr.m_tempfiles.addElement(new CloneTempfileAttributes(tempFiles[
            j], tempTblSpaces[j], tempFileIds[j], tempsize[j], tablespaceContents[0]));

      }

      progressByPercentage(20);

      boolean bUseSpFile = false;
      String[] spfileName = engine.executeQuery(
               "select value from v$parameter where name='spfile'");
      // A blank spfile value means the instance was started with a pfile, so the spfile stays off.
      if(spfileName.length>0 && spfileName[0].trim().length()>0)
      {
        String name = DatabaseAttributes.getSpFile(spfileName[0], comnAttr, bOFAEnabled);
        if (name != null)
        {
          initAttr.setSPFile(name);
          bUseSpFile = true;
        }
      }
      initAttr.setUseSPFile(bUseSpFile);
      
      // Shutdown the database
      if(!comnAttr.isOPS())
      {
        engine.shutdown(0);
      }
      else
      {
        ClusterDatabaseUtils clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();

        //shutdown the HA services on the database
        Trace.out("Shutting down the HA services");
        // Failures to stop the HA services are only shown to the user, and the database shutdown
        // still goes ahead.
        try
        {
          boolean status;
          //Set the credentials of the privileged user
          clustdbUtils.setCredentials( host.getCredUser(),
                                       host.getCredPw(),
                                       "SYSDBA"
                                       );
          status = clustdbUtils.stopHAServices(context.getServices(comnAttr.getDBName()));
          Trace.out("Shutdown HA services status = " + status);

        }
        catch (DatabaseException ce)
        {
          Trace.out(ce);
          //Show the error and log the same
          host.getMessageHandler().showMessage (ce.getMessage ());
        }
        catch (ServiceException se)
        {
          host.getMessageHandler().showMessage (se.getMessage ());
        }

        Trace.out("Shutting down the database");
        try
        {
          boolean status = clustdbUtils.stop("immediate");
          Trace.out("Shutdown database status = " + status);

          // detach the oracle engine object associated with this instance.
          engine.done ();

        }
        catch (DatabaseException e)
        {
          Trace.out(e);
          // A failed cluster shutdown fails the step.
          throw new StepExecutionException(e.getMessage());
        }
      }

      // initialize the init.ora file
      initAttr.setInitFile(comnAttr.getOFAPFileLocationInVars() +
                           CommonAttributes.FILE_SEPARATOR + "init.ora");

      // After a successful shutdown, these flags tell cancel() to reconnect but not to shut down
      // again.
      m_bDBStarted = false;
      m_bDBShutdown = true;

    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }

  }

  /**
   * For a name with no parent directory, getParent() returns null, so the path becomes "null"
   * followed by the separator.
   */
  private String[] getNamePath(String fullName)
  {
    String[] namePath = new String[2];
    File file = new File(fullName);

    namePath[NAME] = file.getName();
    namePath[PATH] = file.getParent() + CommonAttributes.FILE_SEPARATOR;

    return namePath;
  }

  /**
   *  The call to rollback command for completing the cancel operation.
   */
  public void undo() throws StepExecutionException
  {
    System.out.println("CloneDataGatheringStep.undo()...");
  }

  /**
   *  A method to process the cancel command.
   *  If the database was started by this step and not yet shut down,
   *  the database is shut down.
   */
  public void cancel(StepContext context)
      throws StepExecutionException
  {
    StepSQLInterface sqlEngine = null;

    Host host = (Host) context;

    try
    {
      CloneAttributes cloneAttr = host.getCloneAttributes();
      sqlEngine = host.getStepSQLInterface();
      if (sqlEngine != null)
      {
        // Reconnect if the step started or shut down the database
        if (m_bDBShutdown || m_bDBStarted)
          sqlEngine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword,
                            "SYSDBA");
        // The database is shut down only if this step started it and the normal shutdown did not
        // already run. Both flags are then reset, so a second cancel does nothing.
        if (!m_bDBShutdown && m_bDBStarted)
          sqlEngine.shutdown();
      }
      m_bDBShutdown = false;
      m_bDBStarted = false;

    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (InterruptedException ie)
    {
    }
  }

  /*
   *  This returns the step specific log filename
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}

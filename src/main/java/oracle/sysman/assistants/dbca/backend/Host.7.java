package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * Shared state for a run: the active mode flags, the single current mode, connection credentials,
 * log and script folders, and the SQL interface that the detection and startup helpers create and
 * keep.
 */
public abstract class Host extends StepContext
{
  protected CommandLineArguments m_cmdArgs;
  protected DBOptionAttributes m_dbOptionAttr;
  private String m_loggingFolder;
  private ResourceBundle m_msgBundle;
  private StepSQLInterface m_sqlInterface;
  private TemplateManager m_templateManager;

  /**
   * Bit set of modes that can be active together. By contrast, m_currentMode holds a single value
   * that is compared with == in getCompletionMessage and createStepSQLInterface.
   */
  private int m_modes = 0;

  private int m_currentMode;

  private String m_scriptsDest;
  private String m_scriptsLocation;
  private String m_templateName;
  private String m_templateDesc;
  private boolean m_bOPS = false;
  private String m_user;
  private String m_password;
  private String m_service;
  private boolean m_bUseOFAInTemplate;
  private boolean m_bBounceDB = false;


  public void setScriptsLocation(String dest)
  {
    m_scriptsLocation = dest;
  }

  public void setTemplateDesc(String desc)
  {
    m_templateDesc = desc;
  }

  public void setModes(int mode)
  {
    m_modes = mode;
  }

  public int getCurrentMode()
  {
    return m_currentMode;
  }

  void setCurrentMode(int mode)
  {
    m_currentMode = mode;
  }

  public void setDBCreationMode(boolean state)
  {
    // Creating from a clone template records flag 128 instead of 1. Callers test both through
    // isDBCreationMode, never one of them alone.
    if (getTemplateManager().getCurrentTemplate().isClone())
    {
      setMode(128, state);
    }
    else
    {
      setMode(1, state);
    }
  }

  public boolean isDBCreationMode()
  {
    return isModeSet(1) || isModeSet(128);
  }

  public void setMode(int mode, boolean status)
  {
    if (status)
      m_modes |= mode;
    else
      if (isModeSet(mode))
        m_modes ^= mode;
  }

  public boolean isModeSet(int mode)
  {
    return ((m_modes & mode) > 0);
  }

  public void setLoggingFolder(String folder)
  {
    m_loggingFolder = folder;
  }

  public String getLoggingFolder()
  {
    // Precedence is the command-line log directory, then a folder set explicitly, then the
    // default. For example, home /u01/oh gives /u01/oh/cfgtoollogs/dbca.
    if (m_cmdArgs != null && m_cmdArgs.m_logDir != null)
      return m_cmdArgs.m_logDir;

    if (m_loggingFolder != null)
      return m_loggingFolder;

    return getDefaultLoggingFolder();
  }

  public String getDefaultLoggingFolder()
  {
    return (new StringBuffer()
        .append(m_commonAttr.getOracleHome()).append(CommonAttributes.FILE_SEPARATOR)
        .append("cfgtoollogs").append(CommonAttributes.FILE_SEPARATOR).
        append("dbca")).toString();
  }

  public String getDBSpecificLoggingFolder()
  {
    if(m_cmdArgs.m_logDir != null)
    {
      return m_cmdArgs.m_logDir;
    }
    // Same default path plus the DB unique name, e.g. /u01/oh/cfgtoollogs/dbca/orcl. The name must
    // already be set, which detectOption does before it asks for this folder.
    return (new StringBuffer().append(m_commonAttr.getOracleHome()).append(CommonAttributes.FILE_SEPARATOR)
           .append("cfgtoollogs").append(CommonAttributes.FILE_SEPARATOR).append("dbca")
           .append(CommonAttributes.FILE_SEPARATOR).append(m_commonAttr.getDBUniqueName())).toString();
  }


  public void setCredUser(String user)
  {
    m_user = user;
  }

  public void setCredPw(String password)
  {
    m_password = password;
  }

  public void setCredService(String service)
  {
    m_service = service;
  }

  public String getCredUser()
  {
    // Null credentials become empty strings, so connect always receives non-null user, password
    // and service values.
    if (m_user == null)
      return "";
    else
      return m_user;
  }

  public String getCredPw()
  {
    if (m_password == null)
      return "";
    else
      return m_password;
  }

  public String getCredService()
  {
    if (m_service == null)
      return "";
    else
      return m_service;
  }


  /**
   * Connects as SYSDBA, starting the instance if needed, and records what the existing database
   * has: tablespaces, options, ASM storage and EM configuration. Returns true only when every step
   * completes. A failure outside the inner catches propagates, and the engine is still closed.
   */
  public boolean detectOption() throws IOException, SQLFatalErrorException, InterruptedException
  {
    m_storageAtributes.initialize();
    boolean rc = false;

    String sid = m_commonAttr.getSID();
    Trace.out("detectOption: sid=" + sid);

    OsUtils osUtil = OsUtilsBase.getOsUtils();

    // The SID's OS service must be running before a local SYSDBA connection is attempted.
    if (!osUtil.isSidServiceStarted(sid))
    {
      osUtil.startSidService(sid);
    }


    SQLEngine engine = null;
    try {

      m_sqlInterface = new StepSQLPlusEngine(m_commonAttr.getOracleHomeObject(), m_commonAttr.getSID());
      engine = (SQLEngine) getStepSQLInterface();
      engine.setSQLErrorHandler(null);

      engine.connect(getCredUser(), getCredPw(), "SYSDBA");


      //make sure the database is started
     boolean bDBRunning = false;

     try
     {
       final String DB_RUNNING = "DB_RUNNING";
       engine.setEchoOn();
       engine.spoolOff();
       // A query that needs an open database. If it fails fatally or returns nothing else, the
       // database is treated as down and started.
       String[] value = engine.executeQuery(
      		   "select 'DB_RUNNING' from dual;");

       if (value.length > 0 && value[0].equals(DB_RUNNING))
       {
    	 bDBRunning = true;
       }
     }
     catch (SQLFatalErrorException e)
     {
    	 bDBRunning = false;
     }
     //start db in open
     if(!bDBRunning)
     {
       engine.startup();
     }
     // Parameters are loaded from the running database. The DB name and unique name taken from
     // them must be set before the database-specific log folder is built below.
     m_initParamAttributes.loadDBParams( engine , m_bOPS );

     // set db name and db unique name
     m_commonAttr.setVariable("DB_NAME",  m_initParamAttributes.getDBName());
     m_commonAttr.setVariable("DB_UNIQUE_NAME", m_initParamAttributes.getDBUniqueName());

      engine.setEchoOn();

      //spool the detection output into the database specific logging folder
      File dir = new File(getDBSpecificLoggingFolder());
      if (!dir.isDirectory())
      {
        // Both an existing directory and a successful mkdirs are accepted. Anything else aborts
        // detection with a localized error naming the path.
        if (!dir.mkdirs())
        {
          String[] values = new String[1];
          values[0] = dir.getPath();
          throw new IOException(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
        }
      }

      engine.setSpool(new StringBuffer().append(dir).append(File.separator).append(
          "DetectOption.log").toString());

      // Registration is only checked when a directory service is installed. Oracle Label Security
      // OID configuration is requested exactly when the database is not already registered.
      if (isDirServiceInstalled() && m_networkUtils.isDBRegistered(m_commonAttr.getDBName()))
      {
        setDSRegistered(true);
        setConfigureOLSOID(false);
      }
      else
      {
        setDSRegistered(false);
        setConfigureOLSOID(true);
      }
      setRegenerateSecretPassword(false);

      // Detect Tablespaces
      String sqlQuery = "SELECT tablespace_name FROM sys.dba_tablespaces where contents !='TEMPORARY'"
          + " ORDER BY 1";
      String[] result = engine.executeQuery(sqlQuery);

      // An empty result leaves any tablespace names stored earlier unchanged.
      if (result.length > 0)
      {
        m_dbOptionAttr.setTablespaceNames(result);
      }

      // Next, detect db options
      DatabaseOption[] dbOptions = getStepManager().getAllOptions();

      for (int i = 0; i < dbOptions.length; i++)
      {
        sqlQuery = new StringBuffer().append(dbOptions[i].generateDetectOption()).append(";").toString();
        if (sqlQuery != null)
        {
          try
          {
            result = engine.executeQuery(sqlQuery);

            boolean selected = false;
            // An option counts as selected when the first value of its detection query is not "0".
            // An empty result also means not selected.
            if (result.length > 0 && !(result[0]).equals("0")) //not equals to 0
            {
              selected = true;
            }
            Trace.out("Option: " + dbOptions[i].getID() + " selected: " + selected);
            m_dbOptionAttr.setOptionSelected(selected, dbOptions[i].getID());
            m_dbOptionAttr.setCfgOptionSelected(selected, dbOptions[i].getID());

            if (selected)
            {
              sqlQuery = dbOptions[i].getTablespaceNameSQLQuery();
              if (sqlQuery != null)
              {
                result = engine.executeQuery(sqlQuery);
                // The tablespace is recorded only for selected options, and only when the query
                // returns a row.
                if (result != null && result.length > 0)
                  m_storageAtributes.setOptionTablespace(dbOptions[i].getID(), result[0]);
              }
            }

          }
          catch (SQLFatalErrorException e)
          {
            // A failing detection query marks the option unselected. The cfg selection flag is not
            // touched on this path.
            m_dbOptionAttr.setOptionSelected(false, dbOptions[i].getID());
          } //end of catch
        } // end of if (sqlQuery != null)
      } // end of for (int i = 0; i < dbOptions.length; i++) {

      // ASM Configuration
      try
      {
        result = engine.executeQuery("select count(*) from v$asm_client");
        // Any ASM client means the database uses ASM, storage type 1. Otherwise, or if the view
        // cannot be queried, it is type 0.
        if (result.length > 0 && !(result[0]).equals("0")) //not equals to 0
        {
   	      setStorageType(1);

          String dgName = null;
          if(!m_initParamAttributes.isOMFMode())
          {
            result = engine.executeQuery("select file_name from dba_data_files where tablespace_name='SYSAUX'");
            // Without OMF, the disk group is the SYSAUX file path up to its first "/". For
            // example, "+DATA/orcl/sysaux01.dbf" gives "+DATA". A path not starting with "+"
            // leaves the name null.
            if(result.length > 0 && result[0].startsWith("+") && result[0].indexOf("/")>0)
            {
              dgName = result[0].substring(0, result[0].indexOf("/"));
            }
          }else
          {
            dgName = m_initParamAttributes.getDBParameter("db_create_file_dest").getStringValue();
          }

          Trace.out("Setting CurrentDiskGroupName "+ dgName);
          ASMInstance.getInstance(this).setCurrentDiskGroupName(dgName);

        }
        else
        {
     	  setStorageType(0);
        }
      }
      catch (SQLFatalErrorException e)
      {
      	 setStorageType(0);
      }
      /*
       * Detect whether EM is already configured for this database.
       */

      boolean bEMConfigured = false;
      try
      {
        EMConfig emConfig = new EMConfig();

        String targetDB = sid;
        // For a cluster database the EM target is the DB unique name rather than the SID.
        if (isOPS())
        {
          targetDB = m_commonAttr.getDBUniqueName();
          ParamsManager.setFlag("-cluster", true);
        }
        ParamsManager.setFlag("db", true);
        bEMConfigured = emConfig.isEMConfigured(targetDB);
      }
      catch (Exception eme)
      {
        Trace.out(eme);
      }
      m_commonAttr.setOldEMConfigured(bEMConfigured);
      Trace.out("Is EM configured = " + m_commonAttr.isOldEMConfigured());


      rc = true;
    }
    finally
    {
      if (engine != null)
      {
        try
        {
          engine.done();
        }
        catch (IOException ioe)
        {
        }
      }
    }
    return rc;
  }

  public boolean isOFAInTemplateEnabed()
  {
    return m_bUseOFAInTemplate;
  }

  public void setOFAInTemplate(boolean state)
  {
    m_bUseOFAInTemplate = state;
  }


  public String getCompletionMessage()
  {
    String message = "";

    // At most one branch below matches, because each compares the single current mode. An
    // unmatched mode yields an empty message.
    if (m_bOPS && m_currentMode == 32768)
    {
      message = m_msgBundle.getString("SERVICES_CONFIG_COMPLETE");

    }
    if (m_currentMode == 8)
    {
      String[] values = new String[1];
      values[0] = m_templateName;
      message = MessageFormat.format(m_msgBundle.getString("CLONE_TEMPLATE_GEN_COMPLETE"), values);
    }

    if (m_currentMode == 16 || m_currentMode == 4 ||
        m_currentMode == 32)
    {
      String[] values = new String[1];
      values[0] = m_templateName;
      message = MessageFormat.format(m_msgBundle.getString("TEMPLATE_CREATION_COMPLETE"), values);
    }
    if (m_currentMode == 64)
    {
      String[] values = new String[1];
      values[0] = getTemplateManager().getCurrentTemplate().getName();
      message = MessageFormat.format(m_msgBundle.getString("TEMPLATE_DELETION_COMPLETE"), values);
    }
    if (m_currentMode == 2)
    {
      String[] values = new String[1];
      values[0] = m_scriptsDest;
      message = MessageFormat.format(m_msgBundle.getString("SCRIPT_GEN_COMPLETE"), values);
    }
    if (m_currentMode == 128 || m_currentMode == 1)
    {
      String[] values = new String[1];
      values[0] = getLoggingFolder();

      StringBuffer msgBuf = new StringBuffer(
          MessageFormat.format(m_msgBundle.getString("COMPLETION_TEXT"), values));
      msgBuf.append("\n");
      msgBuf.append(m_msgBundle.getString("COMPLETION_INFO"));
      msgBuf.append("\n");
      msgBuf.append(m_msgBundle.getString("GDB_INFO"));
      msgBuf.append(m_commonAttr.getGlobalDBUniqueName());
      msgBuf.append("\n");

      if(isOPS())
      {
    	msgBuf.append(m_msgBundle.getString("SID_PREFIX_INFO"));
    	msgBuf.append(m_commonAttr.getOPSAttributes().getSidPrefix());
      }else
      {
    	msgBuf.append(m_msgBundle.getString("SID_INFO"));
    	msgBuf.append(m_commonAttr.getSID());
      }

      if (m_commonAttr.isEMConfigSelected() && m_commonAttr.getEMCompletionMessage() != null &&
          m_commonAttr.getEMCompletionMessage().length() > 0)
      {
        msgBuf.append(m_commonAttr.getEMCompletionMessage());
      }

      message = msgBuf.toString();
    }

    if (m_currentMode == 8192)
    {
      message = m_msgBundle.getString("DELETE_COMPLETE");
    }

    if (m_currentMode == 256)
    {
      message = m_msgBundle.getString("CONFIG_DB_COMPLETE");
      // For configure mode, EM output is appended only when EM was not already configured before
      // the run.
      if (!m_commonAttr.isOldEMConfigured() && m_commonAttr.isEMConfigSelected() &&
          m_commonAttr.getEMCompletionMessage() != null &&
          m_commonAttr.getEMCompletionMessage().length() > 0)
      {
        message = new StringBuffer(message).append("\n").append(
            m_commonAttr.getEMCompletionMessage()).append("\n").toString();
      }

    }
    return message;
  }

  public void showCompletionMessage()
  {
    getMessageHandler().showMessage(getCompletionMessage(), 0, 1, 0);
  }


  public StepSQLInterface createStepSQLInterface() throws IOException
  {
    StepSQLInterface sqlInterface = null;
    String sid = null;
    boolean bScript = false;
    if (m_currentMode == 2)
      bScript = true;

    // Cluster script generation and creation run singleton work on the first listed instance.
    // Modes 4096 and 2048 use the local instance, and anything else uses the SID.
    if (m_bOPS &&
        (m_currentMode == 2 || isDBCreationMode()))
    {
      //use the first instance in the list to perform any singleton operation
      //(including scripts generation)
      String[] instanceNames = m_commonAttr.getOPSAttributes().getInstanceNames();
      sid = instanceNames[0];
    }
    else
      if( isModeSet(4096) || isModeSet(2048) )
      {
    	sid = m_commonAttr.getOPSAttributes().getLocalInstanceName();
      }
      else
    	sid = m_commonAttr.getSID();

    Trace.out("sid =" + sid);
    m_sqlInterface = createStepSQLInterface(sid, bScript);

    if (getScriptsLocation() != null && getStepSQLInterface() != null)
    {
      getStepSQLInterface().setScriptsWorkDirectory(getScriptsLocation());
    }
    return m_sqlInterface;
  }


  /**
   * Maps each datafile ID to its name. In a cluster, datafiles already marked cloned are left out.
   */
  public Hashtable getClonejarFiles()
  {
    CloneAttributes cloneAttr = getCloneAttributes();
    Vector datafiles = cloneAttr.m_datafiles;
    Vector tempfiles = cloneAttr.m_tempfiles;

    Hashtable idNameMapping = new Hashtable();
    CloneDatafileAttributes datafile;
    // first add datafiles
    for (int i = 0; i < datafiles.size(); i++)
    {
      datafile = (CloneDatafileAttributes) datafiles.elementAt(i);

      Trace.out("" + i + " th element has m_ID=" + datafile.m_ID + " name ="
          + datafile.getName());

      if(isOPS() && datafile.isCloned() )
                continue;

      idNameMapping.put(datafile.m_ID, datafile.getName());

    }

    return idNameMapping;
  }

  /**
   * Groups datafile IDs by the compressed archive that holds them. The archive name is derived
   * from the jar path and the file's block size.
   */
  public Hashtable getClonejarFileMapping() throws VariableNotFoundException, VariableFormatException
  {

    CloneAttributes cloneAttr = getCloneAttributes();

    Vector datafiles = cloneAttr.m_datafiles;

    Hashtable jarFileMapping = new Hashtable();


    String jarFile = m_commonAttr.replaceVariables(new StringBuffer().append(cloneAttr.m_jarFileLocation).append(
        cloneAttr.m_jarFileName).toString());

    CloneDatafileAttributes datafile;

    int i = 0;

    for (i = 0; i < datafiles.size(); i++)
    {
      datafile = (CloneDatafileAttributes) datafiles.elementAt(i);

      Trace.out("" + i + " th element has m_ID=" + datafile.m_ID + " name =" +
          datafile.getName() + "blocksize=" + datafile.m_blocksize);

      if(isOPS() && datafile.isCloned() )
          continue;

      // Files without their own block size fall back to the database default. A non-numeric block
      // size raises NumberFormatException.
      int blockSize = m_initParamAttributes.getDefaultBlockSize();
      if (datafile.m_blocksize != null)
      {
        blockSize = (new Integer(datafile.m_blocksize)).intValue();
      }
      String jarFilename = CloneAttributes.getCompressedFileName(jarFile, blockSize, this);
      Vector ids = (Vector) jarFileMapping.get(jarFilename);
      if (ids == null)
      {
        ids = new Vector(5);
      }
      ids.addElement(datafile.m_ID);
      jarFileMapping.put(jarFilename, ids);

    }

    return jarFileMapping;
  }


  /**
   * True when a SYSDBA connection with empty credentials succeeds for the SID, i.e. the OS user is
   * accepted through OS authentication. Any exception gives false.
   */
  public boolean isUserInOraDBAGroup(String sid)
  {
    boolean rc = false;
    SQLEngine engine = null;

    boolean isPrivUser = false;

    Trace.out("isUserInOraDBAGroup:sid=" +sid);

    try
    {
      /*
       * On windows, without OS authentication the user is not privileged;
       * with NTS authentication services the user is taken as privileged
       * without trying to connect.
       */
      if(OsUtilsBase.isWindows())
      {
        try
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
           if(!osUtils.isOSAuthentication(sid)  )
           {
             return false;
           }

           String sqlNetAuthServices = m_networkUtils.getSQLNetAuthenticationServices();
           // On Windows, NTS in the authentication services is taken as privileged without
           // connecting.
           if(sqlNetAuthServices != null && sqlNetAuthServices.toUpperCase().indexOf("NTS") >0)
           {
             return true;
           }

           if(!osUtils.isSidServiceStarted(sid))
           {
             return false;
           }
        }catch(NetAPIException nae)
        {
        }
      } //end of check for windows

      m_sqlInterface = new StepSQLPlusEngine(m_commonAttr.getOracleHomeObject(), sid);
      engine = (SQLEngine) getStepSQLInterface();

      engine.connect("", "", "SYSDBA");


      engine.done();
      rc = true;
    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      if (engine != null)
      {
        try
        {
          engine.done();
        }catch(IOException ioe)
        {
        }
      }
    }
    return rc;
  }

  public boolean bounceDatabase()
  {
    return m_bBounceDB;
  }

  public void setBounceDatabase(boolean bounce)
  {
    m_bBounceDB = bounce;
  }

  public void reinitialize()
  {
    // Attributes are rebuilt before the default logging folder is computed, since that path reads
    // the Oracle home from them.
    super.reinitialize();
    cleanup();
    initializeAttributes();

    m_loggingFolder = getDefaultLoggingFolder();
    m_templateManager = new TemplateManager(m_commonAttr.getOracleHome(), m_cmdArgs);

    m_scriptsDest = null;
    m_scriptsLocation = null;
    m_storageType = 0;
    m_currentMode = 0;

    setUseRawDevices(false);
  }

  public void startupDBWithApprInitFile(String spfile, StepSQLInterface engine)
      throws IOException, SQLFatalErrorException, InterruptedException
  {
    // Defaults to opening the database rather than only mounting it.
    startupDBWithApprInitFile(spfile, engine, true);
  }

  /*
   * spfile can be null; then the init parameter file of the attributes
   * is used as pfile. When configuring a database with a non-default
   * spfile, a temporary pfile pointing to it is created for the startup.
   */

  public void startupDBWithApprInitFile(String spfile, StepSQLInterface engine, boolean bOpen)
      throws IOException, SQLFatalErrorException, InterruptedException
  {
    String spInitFileName = null;
    String startupInitFileClause = "";
    if (spfile != null)
    {
      // On raw devices during creation, the given file is passed directly as the pfile.
      if (useRawDevices() && isDBCreationMode())
      {
        startupInitFileClause = new StringBuffer().append("pfile=\"").append(spfile).append("\"").
            toString();
      }
      else
        if (getCurrentMode() == 256 &&
            !isDefaultSpfile(spfile, m_commonAttr.getSID(), m_commonAttr.getOracleHome()))
        {
          spInitFileName = OsUtilsBase.getOsUtils().getUniqueFileName(new StringBuffer().append(
              getLoggingFolder()).append(CommonAttributes.FILE_SEPARATOR).append("pfile").toString());
          InitParameterFile spInitFile =
              new InitParameterFile(spInitFileName);

          spInitFile.addParameter("SPFILE", spfile);
          spInitFile.save();
          startupInitFileClause = new StringBuffer().append("pfile=\"").append(spInitFileName).append(
              "\"").toString();
        }
        else
        {
          // A default spfile needs no clause, and the instance finds it on its own.
          startupInitFileClause = "";
        }
    }
    else
    {
      // Without an spfile, the attributes' init parameter file is used as the pfile.
      InitParameterFile paramFile = m_initParamAttributes.getInitParameterFile();
      startupInitFileClause = new StringBuffer().append("pfile=\"").append(paramFile.getName()).
          append("\"").toString();

    }

    Trace.out("startDBWithApp: startup clause=" +startupInitFileClause);
    if(bOpen)
    {
      engine.startup(startupInitFileClause);
    }
    else
    {
      engine.startup("mount " + startupInitFileClause);
    }

    // The temporary pfile is removed once startup returns.
    if (spInitFileName != null)
    {
      OsUtilsBase.getOsUtils().deleteFile(spInitFileName);
    }
  } //end of startupDBWithApprInitFile

}

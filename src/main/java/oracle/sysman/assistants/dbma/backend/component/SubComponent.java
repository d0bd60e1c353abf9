package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.dbma.backend.SupportedVersions;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/** The SubComponent class is used to group together all the migration
 *  information needed to manage one of possibly many migration actions
 *  associated with a component.
 */

public class SubComponent extends SummarizableStep
{
  protected Vector m_updateParams;
  protected String m_manual;
  protected String m_compoentID;
  protected String m_componentScript;
  protected SupportedVersions m_supportedVersions;
  protected String m_cepFile, m_version, m_cepFileLogFile;
  // public types
  public final static int INSTALLED = 0;
  public final static int NO_CEP = 1;
  public final static int MANUAL = 2;
  public final static int NEED_MIGRATION = 3;
  public final static int NOT_INSTALLED = 4;

  /**
   * Type codes for m_type; SERVER_COMP gets its own log file name and is never offered skip on a
   * directive error.
   */
  public final static int SERVER_COMP = 0;
  public final static int COMMON_COMP = 1; // component common to top level and server comp....
  public final static int TOP_LEVEL_COMP = 2;

  // protected types
  protected int m_state = NOT_INSTALLED;
  protected int m_type = TOP_LEVEL_COMP;
  // Directives filled in from the CEP log
  protected Vector m_directives;
  // To set run mig sys resources as successful only when database is
  // open
  private boolean m_bRunMigSysResources = false;
  // error table
  private final String FATAL_ERRORS[] =
  {"ORA-00600", "ORA-01031", "ORA-01034", "ORA-01078", "ORA-01089", "ORA-01092", "ORA-01119", "ORA-01722", "ORA-03113", "ORA-03114"};
  private final String IGNORABLE_ERRORS[] =
  {""};

  /**
   * Shared log name used unless the type is SERVER_COMP, which gets a name derived from the step
   * name.
   */
  private String m_singleLogFileName = "Oracle_Server.log";

  public SubComponent(String name, String opname, int progressUnit)
  {

    super(new StepID(name, "oracle.sysman.assistants.dbma.backend.component.SubComponent"), name, opname, progressUnit);
  }

  public SubComponent(StepID id, String name, String opname, int progressUnit)
  {

    super(id, name, opname, progressUnit);
  }

  public void setCEP(String cep)
  {
    m_cepFile = cep;
  }

  public String getCEP()
  {
    return m_cepFile;
  }

  public void setSupportedVers(SupportedVersions supportedVers)
  {
    m_supportedVersions = supportedVers;
  }

  public SupportedVersions getSupportedVers()
  {
    return m_supportedVersions;
  }

  public void setUpdateParams(Vector updateParams)
  {
    m_updateParams = updateParams;
  }

  public UpdateParameter[] getUpdateParams()
  {
    // Returns null unless the state is NEED_MIGRATION, so callers must handle null even when
    // parameters were set.
    if ((m_state == NEED_MIGRATION) && (m_updateParams != null))
    {
      UpdateParameter[] params = new UpdateParameter[m_updateParams.size()];

      m_updateParams.copyInto(params);
      return(params);
    }
    return(null);
  }

  public void setManual(String manualName)
  {
    m_manual = manualName;
  }

  public String getManual()
  {
    return m_manual;
  }

  /** Runs the CEP file as SYSDBA, spooling its output to a log file,
   *  and parses that log to set up the directives of this step.
   */

  private void execCEPImpl(CompManager compManager) throws SQLFatalErrorException, InterruptedException, IOException
  {
    // A missing CEP file is not an error: the state becomes NO_CEP and no directives are built.
    if (!(new File(m_cepFile)).exists())
    {
      Trace.out("NO CEP found: " + m_cepFile);
      setState(NO_CEP);
      return;
    }

    m_cepFileLogFile = compManager.getLoggingFolder() + compManager.FILE_SEPARATOR + getStepLogFileName();

    CommonAttributes commonAttr = compManager.getCommonAttributes();
    String sysdbaUser = CommonAttributes.SYSDBA_USER_NAME;
    SQLEngine sqlEngine;
    Database db = compManager.getDatabase();
    sqlEngine = db.getSQLEngine();


    // Step1: We connect as SYSDBA user to run the CEP
    Trace.out("Connect as SYSDBA USER: " + sysdbaUser);

    // The CEP is run as SYSDBA with output spooled, because the parser reads that spooled log to
    // decide the directives and version.
    sqlEngine.connect(sysdbaUser, compManager.getCommonAttributes().getPassword(sysdbaUser), "SYSDBA");
    sqlEngine.setSpool(m_cepFileLogFile);
    Trace.out("Execute CEP :" + m_cepFile);
    sqlEngine.executeScript(m_cepFile);
    sqlEngine.spoolOff();

    // Step2: We need to add a directive to run the CEP
    // as a step in the migration process
    // Along with sysdba user directive
    if (null == m_directives)
    {
      // Created lazily so addDirective below never sees a null vector.
      m_directives = new Vector(); // add a vector
    }
    // The SYSDBA connect directive is added first so later directives from the log run under that
    // connection.
    addDirective(new SYSDBAUserDirective());


    // This call will cause a directive to be added to run the
    // scripts etc or do any other thing.
    CEPLogParser cepParser = new CEPLogParser(this, db);
    cepParser.parseCEPLog();

    OsUtils osUtil = OsUtilsBase.getOsUtils();
    // The spool log is deleted once parsed; getCEPLogFile still returns its path afterwards.
    osUtil.deleteFile(m_cepFileLogFile);
  }// end execCEPImpl

  public String getVersion(CompManager compManager) throws SQLFatalErrorException, InterruptedException, IOException
  {
    // Resets before and after so asking for the version leaves no directives or state behind from
    // this CEP run.
    reInit();
    execCEPImpl(compManager);
    String version = getVersion();

    reInit();
    return version;
  }

  public void executeCEP(CompManager compManager) throws SQLFatalErrorException, InterruptedException, IOException
  {
    Trace.out("TO RUN CEP of :" + getName() + " for version:" + compManager.getDatabase().getDBVersion());
    // Do all inits ...
    reInit();

    // check version from lower stack to see if the component is supported...
    String dbVersion = compManager.getDatabase().getDBVersion();

    // Process it only for required Oracle Versions!!!
    String currVersion = compManager.getCurrentOracleVersion();
    // The CEP runs for the current Oracle version or a version listed as supported; otherwise the
    // step keeps its reset NOT_INSTALLED state.
    if (dbVersion.startsWith(currVersion) ||
        ((null != m_supportedVersions) && m_supportedVersions.isVersionSupported(dbVersion)))
    {
      execCEPImpl(compManager);
    }
    else
    {
      Trace.out("VERSION NOT SUPPORTED");
    }
  }

  public void reInit()
  {
    // Clears directives, version, state and the mig sys flag so a fresh CEP run starts empty.
    super.reInit();

    if (null != m_directives)
    {
      m_directives.removeAllElements();
    }
    m_version = null;
    m_state = NOT_INSTALLED;
    m_bRunMigSysResources = false;
  }

  String getCEPLogFile()
  {
    return m_cepFileLogFile;
  }

  /**Adds a <code>Directive</code> to this Step.
   * @param directive The <code>Directive</code> to be added
   */

  void addDirective(Directive directive)
  {
    // Needs m_directives to exist; execCEPImpl creates it before any directive is added.
    m_directives.addElement(directive);
  }

  public void setType(int type)
  {
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  public void setState(int state)
  {
    m_state = state;
  }

  public int getState()
  {
    return m_state;
  }

  void setVersion(String version)
  {
    m_version = version;
  }

  public String getVersion()
  {
    return m_version;
  }

  /** Executes the Component directives. */

  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    if (NEED_MIGRATION == m_state)
    {
      executeSubStepImpl(stepContext, getOperationName());
    }
  }

  protected void executeSubStepImpl(StepContext stepContext, String opName) throws StepExecutionException, InterruptedException
  {
    if (NEED_MIGRATION != m_state)
    {
      return;
    }

    // A step already marked done is not rerun, so directives never execute twice.
    if (isDone())
    {
      Trace.out("The step:" + getName() + " for opName:" + opName + " is already done");
      return;
    }
    else
    {
      // Getting the no migration ..should be a passed condition
      // through tests earlier..so stop here
      if (null == m_directives)
      {
        Trace.out("Exiting, No Directives from CEP");
        return;
      }

      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

      CompManager compManager = (CompManager) stepContext;
      Database db = compManager.getDatabase();
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      Trace.out("Clear and Set Error Listener in SubComponent...");
      // This step becomes the error listener with its own fatal and ignorable ORA lists before any
      // directive runs.
      errHandler.clearErrors();
      errHandler.setErrorListener(this);
      Trace.out("**Execute Component Upgrade : " + getName());
      Vector errors = new Vector();


      for (int i = 0; i < FATAL_ERRORS.length; i++)
      {
        errors.addElement(FATAL_ERRORS[i]);
      }
      errHandler.setFatalErrors(errors);

      // The same vector is reused for the ignorable list after being handed to setFatalErrors.
      errors.removeAllElements();

      for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
      {
        errors.addElement(IGNORABLE_ERRORS[i]);
      }
      errHandler.setIgnorableErrors(errors);


      for (int i = 0; i < m_directives.size(); i++)
      {
        try
        {
          // Check and Run mig sys resources here
          Trace.out("Check if to run mig sys resources:=" + getRunMigSysResourcesStatus());
          // A directive may ask for mig sys resources; they run before the next directive, only on
          // a first run with the database open, and the flag is cleared either way.
          if (getRunMigSysResourcesStatus()) // needs a rerun
          {
            if (!compManager.isUpgradeRerun())
            {
              if (db.isDBOpen(stepContext.getStepSQLInterface(), errHandler))
              {
                Trace.out("DB is open, Running <<mig sys>> resources");
                compManager.getMigSystemResource().execute(stepContext);
              }
            }
            resetRunMigSysResourcesStatus();
          }
          else
          {
            Trace.out("NO NEED to run <<mig sys>> resources");
          }

          Trace.out("Executing Directive" + m_directives.elementAt(i));
          int status = ((Directive) m_directives.elementAt(i)).processDirective(stepContext, this);
          switch (status)
          {
            case Directive.SUCCESSFUL:
              // Required for usability of backend messages
              Trace.out("process Directive status: SUCCESSFUL");
              break;
            case Directive.RERUN_MIGRATION:
              // Required for usability of backend messages
              Trace.out("process Directive status: RERUN_MIGRATION");
              // Return code 1 sets i to 0, and the loop increment then resumes at index 1, so the
              // SYSDBA connect directive at index 0 is not repeated.
              i = 0; // needs a rerun
              break;
              /* re-run an individual directive */
            case Directive.RERUN_DIRECTIVE:
              // Required for usability of backend messages
              Trace.out("process Directive status: RERUN_DIRECTIVE");
              // Return code 2 cancels the coming increment so the same directive runs again; other
              // codes fall through as success.
              i--;
              break;
          }
        }
        catch (InterruptedException e)
        {
          Trace.out("process Directive: InterruptedException thrown");
          Trace.out(e);
          throw e;
        }
        catch (SQLFatalErrorException e)
        {
          String[] msgArgs = new String[1];

          msgArgs[0] = opName;

          StringBuffer msg = new StringBuffer();

          if (null != e.getMessage())
          {
            msg.append(e.getMessage() + "\n");
          }
          Trace.out("process Directive: SQLFatalErrorException thrown");
          Trace.out(e);

          // A step the user chose to skip ends quietly on a fatal SQL error instead of failing.
          if (isStepSkipped())
          {
            return;
          }
          msg.append(MessageFormat.format(msgBundle.getString("MIGRATION_FAILED_DUE_TO"), msgArgs));
          throw new StepExecutionException(msg.toString());
        }
        catch (IOException e)
        {
          Trace.out("process Directive: IOException thrown");
          Trace.out(e);
          // On I/O or network errors the user may skip the step; either way the remaining
          // directives do not run and the step is not marked done.
          if (!handleDirectiveError(e.getMessage()))
          {
            throw new StepExecutionException(e.getMessage());
          }
          return;
        }
        catch (NetAPIException e)
        {
          Trace.out("process Directive: NetAPIException thrown");
          Trace.out(e);
          if (!handleDirectiveError(e.getMessage()))
          {
            throw new StepExecutionException(e.getMessage());
          }
          return;
        }
      }
      // Only reached when every directive completed without an early return.
      setDone();
    }
  } // end protected void executeSubStepImpl(StepContext stepContext)

  /**
   * this routine shows a dialog asking the user what to do if a directive fails. The possibile
   * actions are: skip or abort.
   *
   * @param errMessage : the directive error message
   */
  private boolean handleDirectiveError(String errMessage)
  {

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    boolean m_bRet = false; //default : if directive error we always abort
    int result = -1;
    if (getType() == SERVER_COMP)
    {
      // Server components always abort on a directive error, with no prompt.
      return false;
    }

    // put in the exception text the name of the step that errors
    Trace.out("Errors occured while upgrading: " + getOperationName());

    String[] msgArgs = new String[1];

    msgArgs[0] = getOperationName();

    // The answer code 3 means abort and 7 means skip; any other value keeps the default false.
    result = getMessageHandler().showMessage(errMessage + "\n" +
                                             MessageFormat.format(msgBundle.getString("STEP_DIRECTIVE_ERROR"),
                                                                  msgArgs), 1,
                                             11,
                                             7);

    // store the msg detail in summary frame
    String[] msgs = new String[1];

    msgs[0] = errMessage;

    String summMsg = null;
    switch (result)
    {
      case 3:
        summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_ABORT"), msgs);
        m_bRet = false;
        break;
      case 7:
        setStepSkipped(); // set the step skip
        summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_SKIPPED"), msgs);
        m_bRet = true;
        break;
    }
    try
    {
      // If recording the summary fails the result becomes abort even after a skip choice.
      addDetail(summMsg);
    }
    catch (Exception e)
    {
      m_bRet = false; //err
    }
    return m_bRet;
  } // endprivate boolean handleDirectiveError(errMessage)


  public String getStepLogFileName()
  {
    if (getType() == SubComponent.SERVER_COMP)
    {
      // Spaces become underscores, e.g. "Oracle Server" gives Oracle_Server.log.
      m_singleLogFileName = getName().replace(' ', '_') + ".log";
    }
    return m_singleLogFileName;
  }

  /**
   * Set this flag after directive that should run mig sys resources
   * has been successfully executed
   */
  public void runMigSysResourcesWhenOpen()
  {
    m_bRunMigSysResources = true;
  } // end void setRunMigSysResources()

  /**
   * get the status of the flag indicating whether directive
   * has been set to run mig sys resources
   */
  public boolean getRunMigSysResourcesStatus()
  {
    return m_bRunMigSysResources;
  } // end boolean getRunMigSysResourcesStatus()

  /**
   * Clear flag indicating whether directive
   * has been set to run mig sys resources
   */
  public void resetRunMigSysResourcesStatus()
  {
    m_bRunMigSysResources = false;
  } // end void resetRunMigSysResourcesStatus()

  /**
   * Sets the component id of this step.
   * @param compID the component id of this step.
   */
  public void setComponentID(String compID)
  {
    m_compoentID = compID;
  }

  /**
   * Obatins the component id of this step.
   * @return the component id of this step.
   */
  public String getComponentID()
  {
    return m_compoentID;
  }

  /**
   * Sets the component script of this step
   * param script - the component script of this
   * step
   */
  public void setComponentScript(String script)
  {
    m_componentScript = script;
  }

  /**
   * Obtains the component script of this step.
   * @return the component script of this step
   */
  public String getComponentScript()
  {
    return m_componentScript;
  }


}

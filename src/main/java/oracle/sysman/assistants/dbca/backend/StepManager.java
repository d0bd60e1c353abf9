package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * Manages the steps involved in database creation, option selection & deletion
 */
public class StepManager
{

  private String m_oracleHome;

  // Name of the file containing the standard options settings
  private final String STANDARD_OPTIONS_CONFIG_FILE = "oracle/sysman/assistants/dbca/backend/standardOptions.config";

  /**
   * Option ids offered on every platform; getOptionID only recognises names in this list (or the
   * Windows list), so an option missing here can never be marked standard from the config file.
   */
  private final static StepID[] OPTION_IDS =
    new StepID[] {StepID.JSERVER, StepID.ODM, StepID.ORACLE_TEXT,
      StepID.XDB_PROTOCOLS, StepID.IMEDIA, StepID.CWMLITE, StepID.SPATIAL,
      StepID.ISEARCH, StepID.OMS, StepID.SAMPLE_SCHEMA,
      StepID.EM_REPOSITORY};

  /**
   * Same ids as OPTION_IDS plus NET_EXTENSIONS, which is offered only when OsUtilsBase reports
   * Windows.
   */
  private final static StepID[] OPTION_IDS_WINDOWS =
    new StepID[] {StepID.JSERVER, StepID.ODM, StepID.ORACLE_TEXT,
      StepID.XDB_PROTOCOLS, StepID.IMEDIA, StepID.CWMLITE, StepID.SPATIAL,
      StepID.ISEARCH, StepID.OMS, StepID.SAMPLE_SCHEMA,
      StepID.EM_REPOSITORY, StepID.NET_EXTENSIONS};

  /**
   * Loads the standard options file from the system class path and flags each option whose value
   * is "true" as a standard option. A missing file only prints a message and an IOException only
   * prints a stack trace, so construction still succeeds with no option flagged.
   */
  public StepManager(String oracleHome)
  {
    m_oracleHome = oracleHome;

    // Read in the standard options settings from the stdOptions file
    // These values will be used to update the DatabaseOption instance
    Properties stdOptions = new Properties();
    
    try
    {
      // Retrieve the settings file
      InputStream in =
        ClassLoader.getSystemResourceAsStream(STANDARD_OPTIONS_CONFIG_FILE);
      
      // getSystemResourceAsStream returns null when the resource is absent from the system class
      // path, which is treated as "no standard options" rather than an error.
      if(in != null)
      {
        stdOptions.load(in);
        in.close();
  
        // Iterate through each option and set it's defaultness 
        String stdOption = null;
        // Keys are matched case-insensitively against the option ids; a key that names no known
        // option yields a null id and is skipped. Any value other than "true" (ignoring case)
        // leaves the option unchanged.
        for(Enumeration e = stdOptions.propertyNames(); e.hasMoreElements();)
        {
          stdOption = (String)e.nextElement();
          String value = stdOptions.getProperty(stdOption);
          
          if(value.equalsIgnoreCase("true"))
          {  
            StepID id=getOptionID(stdOption);
            if(id !=null)
            {
              // The flag is set on the object StepFactory returns, so it only persists if
              // StepFactory hands back the same instance on later calls for this id.
              getOption(getOptionID(stdOption)).setAsStandardOption(true);
            }
          }
        }
      }
      else
      {
      	System.out.println(STANDARD_OPTIONS_CONFIG_FILE+" not found");
      }
    }
    catch(IOException e)
    {
      e.printStackTrace();  
    }
  }

  /**
   * Returns the steps to run for the specified mode
   * 
   * @param mode operation mode
   * @param host host holding the operation attributes
   * @return the steps for the mode
   * @throws StepCreationException
   */
  public Step[] getSteps(int mode, Host host) throws StepCreationException
  {
    DBOptionAttributes attr = host.getDBOptionAttributes();

    Vector allSteps = new Vector();
    // Defaults to true; only modes 32 and 16 switch it off.
    host.setIsSqlIntReq(true);
    if(mode == Host.CREATION_MODE
      ||
      ((mode == Host.SCRIPT_GEN_MODE)
      && !(host.getTemplateManager().getCurrentTemplate().isClone())))
    {
      // Creation order matters: instance entry, files and catalog must precede the option steps,
      // and the cluster and service steps run before post-creation and custom scripts.
      StepID[] selOptions = attr.getSelectedOptionIds();
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_ENTRY));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CATALOG));

      for(int i=0;i< selOptions.length;i++)
      {
        allSteps.addElement(StepFactory.getStep(selOptions[i]));
      }

      if(host.isOPS())
      {
        allSteps.addElement(StepFactory.getStep(StepID.PARALLEL_SERVER));
        // Services are configured only when at least one service exists for the database's unique
        // name.
        if(host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0)
        {
          allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
        }
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CREATION));

      if(attr.runCustomScripts() == true)
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));
    }
    
    if(mode == Host.FROM_TEMPLATE_GEN_MODE)
    {
      host.setIsSqlIntReq(false);
      allSteps.addElement(StepFactory.getStep(DBCAStepID.COPY_JAR));
      host.setIsSqlIntReq(false);
    }

    if(mode == Host.CLONE_TEMPLATE_GEN_MODE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DATA_GATHERING));
      // The RMAN flag picks between jarring and RMAN backup of datafiles when generating a clone
      // template; the same flag picks unjar or RMAN restore in clone creation below.
      if(!host.getCommandLineArguments().useRMAN())
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DATA_JARRING));
      }
      else
      {
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_RMAN_COMPRESSION));
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_TEMPLATE_GEN));
    }

    if(mode == Host.CLONE_DB_CREATION_MODE
      || 
      ((mode == Host.SCRIPT_GEN_MODE) && 
            (host.getTemplateManager().getCurrentTemplate().isClone())))
    {
      if(!host.getCommandLineArguments().useRMAN())
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION_UNJAR));
      else
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE));

      allSteps.addElement(StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION));
      
      if(host.isOPS())
      {
        allSteps.addElement(StepFactory.getStep(StepID.PARALLEL_SERVER));
        if(host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0)
        {
          allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
        }
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CREATION));
      if(attr.runCustomScripts() == true)
        allSteps.addElement(StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));

    }

    if(mode == Host.FROM_DB_TEMPLATE_GEN_MODE)
    {
      // Database template creation from an existing database
      host.setIsSqlIntReq(false);
      allSteps.addElement(StepFactory.getStep(DBCAStepID.GEN_TEMPLATE_FROM_DB));
      host.setIsSqlIntReq(false);
    }

    if(mode == Host.DELETE_DATABASE_MODE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.SHUTDOWN_INSTANCE));
      if(host.isOPS())
      {
        allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES_OPS));
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES_OPS));
      }
      else
      {
        allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES));
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES));
      }
    }

    if(mode == Host.CONFIG_DATABASE_MODE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.PRE_DB_CONFIGURE));
      
      // Check for the tablespace section, if there is any tablespace ,db create files will be called
      if (host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace").length != 0)
        allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));
      
      StepID[] selOptions = attr.getSelectedOptionIds();
      for(int i=0;i< selOptions.length;i++)
      {  
        // In configure mode only options not already configured in the database are added, and
        // adding any of them marks the option attributes as modified.
        if(!attr.isCfgOptionSelected(selOptions[i]))
        {
          allSteps.addElement(StepFactory.getStep(selOptions[i]));
          attr.setModified(true);
        }
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_DB_CONFIGURE));
    }

    if(mode == Host.SERVICES_CONFIG_MODE)
    {
      allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
    }

    if(mode == Host.ADD_INSTANCE_MODE)
    {
      allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_ADDITION_OPS));
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));
      if(host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0)
      {
        allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
      }
    }

    if(mode == Host.DELETE_INSTANCE_MODE)
    {        
      allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_DELETION_OPS));
      // For instance deletion, services are reconfigured before post-instance management, the
      // reverse of the instance addition order.
      if(host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0)
      {
        allSteps.addElement(StepFactory.getStep(StepID.CONFIGURE_SERVICES));
      }
      allSteps.addElement(StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));
    }


    // Return the steps defined
    Step[] steps = new Step[allSteps.size()];
    // Every step is reinitialised before being returned, so steps reused from a previous run start
    // fresh.
    for(int i=0; i<steps.length; i++)
    {
      Step step = (Step)allSteps.elementAt(i);
      step.reInit();
      steps[i] = step;
    }

    return steps;
  }

  /**
   * This method returns all options present in the system.
   * 
   * @return DatabaseOption[] all options available in the system.
   */
  public DatabaseOption[] getAllOptions() throws StepCreationException
  {
    // Returns one DBOptionStep per id from getAllOptionIDs; the cast fails with ClassCastException
    // if StepFactory returns another step type for an option id.
    StepID[] allOptionIDs = getAllOptionIDs();
    DBOptionStep[] steps = new DBOptionStep[allOptionIDs.length];
    for(int i=0; i<allOptionIDs.length; i++)
    {
      Step step = StepFactory.getStep(allOptionIDs[i]);
      steps[i] = (DBOptionStep)step;
    }
    return steps;
  }

  /**
   * Returns all option Step IDs
   */
  public static StepID[] getAllOptionIDs()
  {
    if (OsUtilsBase.isWindows())
      return OPTION_IDS_WINDOWS;
    else
      return OPTION_IDS;
  }

  /**
   * Returns a base Database Option object corresponding to the specified
   * step id
   * 
   * @param id step id of the option
   */
  public DatabaseOption getOption(StepID id)
    throws StepCreationException
  {
    return (DatabaseOption) StepFactory.getStep(id);
  }

  /**
   * Checks whether all option dependents of the specified option are feasible.
   * 
   * @param id unique id of operation
   */
  public boolean areDependentsFeasible(StepID id)
  {
    DatabaseOption option = getOption(id);
    Trace.out("StepManager ->areDependentsFeasible " + id.toString());
    if (option != null)
    {
      // Get the dependents of this option
      StepID[] dependents = option.getDependents();

      // Check to ensure all dependent options are feasible
      boolean bDependentsFeasible = true;
      DatabaseOption dep;
      for (int i = 0; i < dependents.length; i++)
      {
        dep = getOption(dependents[i]);
        if (!dep.feasible(m_oracleHome)
                || !areDependentsFeasible(dependents[i]))
        {
          bDependentsFeasible = false;
          break;
        }
      }
      return bDependentsFeasible;
    }
    else
    {
      return false; // default is false, so if something goes wrong we do not
      // select this wrong option.
    }
  }

  /**
   * Checks whether all option dependents of the specified option are selected.
   * 
   * @param id unique id of operation
   * @param attr option attributes holding the selection
   */
  public boolean areDependentsSelected(StepID id, DBOptionAttributes attr)
  {
    DatabaseOption option = getOption(id);
    if (option != null)
    {
      // Get the dependents of this option
      StepID[] dependents = option.getDependents();

      // Check to ensure all dependent options are Selected
      boolean bDependentsSelected = true;
      for (int i = 0; i < dependents.length; i++)
      {
        if (!attr.isOptionSelected(dependents[i])
                || !areDependentsSelected(dependents[i], attr))
        {
          bDependentsSelected = false;
          break;
        }
      }
      return bDependentsSelected;
    }
    else
    {
      return false; // default is false, so if something goes wrong we do not
      // select this wrong option.
    }
  }

  /**
   * Case-insensitive lookup over the platform's option ids; returns null when the name matches
   * none, including on a null name.
   */
  public StepID getOptionID(String name)
  {
    StepID[] allOptionIDs = getAllOptionIDs();
    for(int i=0; i<allOptionIDs.length; i++)
    {
      if(allOptionIDs[i].toString().equalsIgnoreCase(name))
        return allOptionIDs[i];
    }

    return null;
  }
}

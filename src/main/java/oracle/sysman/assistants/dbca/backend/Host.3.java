package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.assistants.util.ha.HAVirtualIP;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Holds the command-line driven setup shared by all operations; subclasses supply initialize and
 * performOperation, and startOperation calls performOperation once setup is done.
 */
public abstract class Host extends StepContext
{
  protected CommandLineArguments                 m_cmdArgs;

  protected CloneAttributes                      m_cloneAttr;
  protected StepManager                          m_stepManager;

  private ResourceBundle                         m_msgBundle;
  private String                                 m_templateName;
  private boolean                                m_noOratabEntry = false;

  private boolean                                m_bOPS          = false;
  private String                                 m_user;
  private String                                 m_password;

  private String                                 m_service;

  private boolean                                m_bOPSDemo      = false;

  protected DBOptionAttributes                   m_dbOptionAttr;

  private boolean                                m_bsysPasswordSet    = false;
  private boolean                                m_bsystemPasswordSet = false;
  private boolean                                m_bOUINodeList       = true;

  /**
   * check for cluster existence, cluster install.
   */
  public void checkOPS()
  {
    Trace.out("Inside checkOPS");
    String[] installedNodeList = null;

    // The demo flag is recomputed from mode 131072 on every call, never carried over from a
    // previous call.
    if (isModeSet(131072))
    {
      m_bOPSDemo = true;
    }
    else
    {
      m_bOPSDemo = false;
    }

    Trace.out("Trying to check cluster existence");
    m_clusterUtils = ClusterUtils.getInstance();
    m_bOPS = m_clusterUtils.isCluster();
    Trace.out("cluster existence:" + m_bOPS);

    if (m_bOPS)
    {
      // if Cluster Utils successfully discovered a cluster, we assume
      // Cluster is also installed, unless the Oracle inventory says
      // otherwise.

      // Check to see if the nodelist can be obtained through the ouiapi
      // i.e. is cluster software actually INSTALLED, not just configured
      // (which is determined by cluster utils)
      try
      {
        // If OUI has nodelist entries, that is proof that the clusterware
        // was installed.
        m_bOPS = m_commonAttr.getOracleHomeObject().isClusterInstalled(
                m_cmdArgs.m_inventoryLoc);
        // Node names are read from the inventory only after isClusterInstalled succeeded; if
        // either call throws, the node list and the cluster flag both come from cluster utils
        // instead.
        installedNodeList = m_commonAttr.getOracleHomeObject().getNodeNames(
                m_cmdArgs.m_inventoryLoc);
      }
      catch (Exception e)
      {
        // could not access info through OUI. Get it from cluster utils
        try
        {
          installedNodeList = m_clusterUtils.getNodes();
          m_bOPS = installedNodeList.length > 0;
          // Records that the node list came from cluster utils rather than the inventory.
          m_bOUINodeList = false;
        }
        catch (ClusterException ce)
        {
          Trace.out(ce);
          // An empty list keeps later length checks and setNodeNames off null; m_bOPS stays as
          // isCluster reported it.
          installedNodeList = new String[0];
        }
      }
    }

    // In silent mode the command line decides whether this is a cluster operation.
    if (!m_cmdArgs.isInteractive())
    {
      // In silent mode the command line overrides discovery: mode 2048 forces cluster handling
      // even when isCluster returned false, otherwise the -ops style flag decides.
      if (isModeSet(2048))
      {
        m_bOPS = true;
      }
      else
      {
        m_bOPS = m_cmdArgs.isOPS();
      }
    }

    Trace.out("Cluster installed=" + m_bOPS);
    if (m_bOPS)
    {
      String[] nodeNames;
      CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
      String localNodeName;
      try
      {

        // A ClusterException from any call in this try, including getLocalNode, turns cluster
        // handling off for the whole operation, even when silent mode forced it on.
        localNodeName = m_clusterUtils.getLocalNode();
        Trace.out("Local node name =" + localNodeName);

        opsAttr.setLocalNodeName(localNodeName);

        if (!m_cmdArgs.isInteractive())
        {
          nodeNames = m_cmdArgs.getNodeinfo();
          if (nodeNames != null)
          {
            int num = nodeNames.length;
            for (int i = 0; i < num; i++)
            {
              Trace.out("nodeNames[i] = " + nodeNames[i]);
            }

            // In this mode only the first given node is the one being modified.
            if (isModeSet(4096)
                    && nodeNames.length > 0)
            {
              // Only the first given node is recorded as the modified node; the rest are traced
              // and not stored in the attributes.
              opsAttr.setModifiedNodeName(nodeNames[0]);
            }
            else
            {
              Trace.out("Setting nodenames in ops attributes!!");
              opsAttr.setNodeNames(nodeNames);
            }

            // Make sure node objects exist for all installed nodes.
            setNodeNames(installedNodeList);

          } // if (nodeNames != null)
          else
          {
            // Without node names, the installed list is used only in mode 2048 and only when it is
            // non-empty; every other case drops cluster handling.
            if (isModeSet(2048) && nodeNames == null
                    && installedNodeList.length > 0)
            {
              // Without node names, default to the list of installed nodes.
              Trace.out("Silent mode, delete instance: setting host.nodeNames to installedNodeList");
              setNodeNames(installedNodeList);
            }
            else
            {
              // Silent mode needs at least one node to be passed in.
              Trace.out("Nodeinfo was null, setting m_bops false");
              m_bOPS = false;
            }
          }

        } // if silent mode
        else
        {
          // Interactive mode
          // Now we will load the list of all nodes in the cluster
          setNodeNames(installedNodeList);
        } // interactive mode

      } // try
      catch (ClusterException e)
      {
        // getLocalNode was unable to get the requested info through cluster utils.
        m_bOPS = false;

      } // catch

    } // if (m_bOps)

    if (m_bOPS)
    {
      // A virtual IP helper exists only when cluster handling is finally on.
      super.m_haVirtualIP = new HAVirtualIP();
    }

    // Common attributes get the final decision, after discovery, command line and node checks have
    // all had their say.
    m_commonAttr.setOPS(m_bOPS);

  }

  /**
   * Check if CRS active version is higher or equal than 10.2
   * 
   * @return true if crs version is ok else false
   */
  public boolean checkCRSActiveVersion()
  {
    String crsVersion = m_clusterUtils.getCRSActiveVersion();
    boolean crsVersOK = true;
    Trace.out("CRS active version = " + crsVersion);
    if (crsVersion != null)
    {
      if (InstallUtils.compareVersion(crsVersion, "10.2") < 0)
      {
        crsVersOK = false;
      }
    }
    else
    {
      crsVersOK = false;
    }

    if (!crsVersOK)
    {
      ResourceBundle rbundle = UtilResource.getUtilResource()
              .getMessageResource();
      String[] args =
      { crsVersion };
      this.getMessageHandler().showMessage(
              MessageFormat.format(rbundle
                      .getString("INVALID_CRS_ACTIVE_VERSION"), args));
      return false;
    }
    else
    {
      return true;
    }
  }

  public abstract void initialize();

  /**
   * Resets the storage type to 0; if listeners cannot be listed, the failure is only traced and
   * the listener list is left as it was.
   */
  public void initializeAttributes()
  {
    m_initParamAttributes.initialize();
    m_storageAtributes.initialize();
    m_dbOptionAttr.initOptions(m_stepManager.getAllOptions());

    m_storageType = 0;

    try
    {
      setListenersToUpdate(m_networkUtils.getListeners());
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
    }
  }

  /**
   * Modes must be set first, because every isModeSet check below reads them; checkOPS must run
   * before the template steps, since m_bOPS drives the SID prefix and the DB name choice.
   */
  public void startOperation() throws InvalidCmdLineArgException
  {
    // To start the operation with proper default values
    setModes(m_cmdArgs.m_operationType);

    // setting ldap_directory_access if it is set through command line
    if (m_cmdArgs.m_ldapDirAccess != null)
    {
      DBParameter param = m_initParamAttributes
              .getDBParameter("ldap_directory_access");

      param.setValue(m_cmdArgs.m_ldapDirAccess);
    }

    // If this flag is set, we will use all user specified directories
    if (m_cmdArgs.m_bMaintainFileLocations)
    {
      setOFAInTemplate(false);
    }

    // If specified, set the template location to the user specified directory
    if (m_cmdArgs.m_templateLocation != null)
    {
      if (!m_cmdArgs.m_templateLocation.endsWith(CommonAttributes.FILE_SEPARATOR))
      {
        // Ensures the location ends with a separator, e.g. "/tmp/t" becomes "/tmp/t/".
        m_cmdArgs.m_templateLocation = m_cmdArgs.m_templateLocation + CommonAttributes.FILE_SEPARATOR;
      }
      getTemplateManager().setDefaultTemplateLocation(m_cmdArgs.m_templateLocation);
    }
    
    // The service user is applied only when both name and password are given.
    if(m_cmdArgs.m_serviceUserName!=null && m_cmdArgs.m_serviceUserPassword!=null)
    {
      m_commonAttr.setOsServiceUserName(m_cmdArgs.m_serviceUserName);
      m_commonAttr.setOsServicePassword(m_cmdArgs.m_serviceUserPassword);
    }

    // First we will find out if it is OPS or not.
    checkOPS();

    // for ASM only mode set up EM parameters
    if (isModeSet(65536))
    {
      // Same disk group defaults as in the template branch: "DATA", and for recovery either the
      // data group or "RECOVERY" when recovery disks are listed.
      if (m_cmdArgs.m_diskGroupName == null)
      {
        // If diskgroup name is not specified, we will provide the default name "DATA".
        m_cmdArgs.m_diskGroupName = "DATA";
      }
      if (m_cmdArgs.m_recoveryGroupName == null)
      {
        if (m_cmdArgs.m_recoveryDiskList == null)
        {
          // If no recovery group has been specified, then we will use the Data Files diskgroup.
          m_cmdArgs.m_recoveryGroupName = m_cmdArgs.m_diskGroupName;
        }
        else
        {
          // If no recovery group other then ASM Diskgroup has been specified.
          // we will provide the default name for recovery disk group "RECOVERY".
          m_cmdArgs.m_recoveryGroupName = "RECOVERY";
        }
      }
      Trace.out("Set up EM Parameters for ASM only");
      setupEMCommandlineParameters();
    }

    if (isModeSet(1)
            || isModeSet(2))
    {
      if (m_cmdArgs.m_storageType != null)
      {
        // check to see if a valid file has specified in the templates section
        if (m_cmdArgs.m_storageType.equalsIgnoreCase("OSM")
                || m_cmdArgs.m_storageType.equalsIgnoreCase("ASM"))
        {
          Trace.out("Storage type is ASM.");
          setStorageType(1);
        }
        else if (m_cmdArgs.m_storageType.equalsIgnoreCase("RAW"))
        {
          Trace.out("Storage type is RAW.");
          setStorageType(2);
        }
      }

      // If the index of '.' is -1, then we know, only the path/name of Template/Seed would
      // have been passed. In Case of Template Files, only '.dbc' will be passed. Hence if
      // index > -1 then it is a definitely a template file with path/name

      boolean success = false;
      // A name without '.' is resolved as a template name; with a '.', it is a file, split at the
      // last File.separator. Example: "/u01/tmpl/My.dbc" gives location "/u01/tmpl/" (separator
      // kept) and file "My.dbc".
      if (m_cmdArgs.m_templateName.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_templateName, m_cmdArgs.m_isCloneTemplate);
      }
      else
      {
        int index = m_cmdArgs.m_templateName
                .lastIndexOf(File.separator);

        if (index == -1)
        {
          success = getTemplateManager().setCurrentTemplateFile(
                  m_cmdArgs.m_templateName);
        }
        else
        {
          getTemplateManager().setDefaultTemplateLocation(
                  m_cmdArgs.m_templateName.substring(0, index + 1));
          success = getTemplateManager().setCurrentTemplateFile(
                  m_cmdArgs.m_templateName.substring(index + 1));
        }
      }

      // A template that cannot be found stops the operation here, before anything is loaded.
      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_templateName;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      // We will set the Default Operation Mode to Clone if the template being used is clone.
      if (getTemplateManager().getCurrentTemplate().isClone())
      {
        // Keep the current mode when mode 2 is set.
        if (!isModeSet(2))
        {
          // Later isModeSet checks in this method run against the modes set here, not against the
          // modes derived from the command line at the start.
          setModes(128);
        }

        if (m_cmdArgs.m_datafilejarLoc != null)
        {
          // URL locations get "/" appended, file paths the platform separator; for file paths the
          // test uses the trimmed text but the stored value keeps any surrounding spaces.
          if (CloneAttributes.isURL(m_cmdArgs.m_datafilejarLoc))
          {
            if (m_cmdArgs.m_datafilejarLoc.endsWith("/"))
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
            }
            else
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc + "/";
            }
          }
          else
          {
            if (m_cmdArgs.m_datafilejarLoc.trim().endsWith(
                    CommonAttributes.FILE_SEPARATOR))
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
            }
            else
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc
                      + CommonAttributes.FILE_SEPARATOR;
            }
          }
        }
      }

      m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);

      if (m_cmdArgs.m_sid != null)
      {
        m_commonAttr.setSID(m_cmdArgs.m_sid);
      }
      else
      {
        // Without -sid, the SID defaults to the DB name only when the template does not include
        // instance_name.
        if (!(m_initParamAttributes.getDBParameter("instance_name")
                .isInclude()))
        {
          m_commonAttr.setSID(m_commonAttr.getDBName());
        }
      }

      if (m_cmdArgs.m_sysPassword != null)
      {
        m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.m_sysPassword);
        // These flags record that the passwords came from the command line.
        m_bsysPasswordSet = true;
      }

      if (m_cmdArgs.m_systemPassword != null)
      {
        m_commonAttr.setPassword("SYSTEM", m_cmdArgs.m_systemPassword);
        m_bsystemPasswordSet = true;
      }

      if (m_bOPS)
      {
        // The cluster SID prefix copies the SID resolved above, so this must stay after SID
        // resolution.
        m_commonAttr.getOPSAttributes().setSidPrefix(m_commonAttr.getSID());
      }

      if (isModeSet(2))
        this.setScriptsDestination(m_cmdArgs.m_scriptsDest);

      // Listeners given on the command line replace the default list.
      if (m_cmdArgs.m_listeners != null)
      {
        // Listeners given on the command line replace the list set in initializeAttributes.
        setListenersToUpdate(m_cmdArgs.m_listeners);
      }
      setupEMCommandlineParameters();
      setupOIDCommandlineParameters();
      if (m_cmdArgs.m_characterSet != null)
      {
        // An unknown character set aborts the operation before performOperation runs.
        if (!m_initParamAttributes.setCharacterSet(m_cmdArgs.m_characterSet))
        {
          throw new InvalidCmdLineArgException(m_msgBundle
                  .getString("INVALID_CHARCTER_SET"));
        }
      }
      if (m_cmdArgs.m_nCharacterSet != null)
      {
        if (!m_initParamAttributes
                .setNationalCharacterSet(m_cmdArgs.m_nCharacterSet))
        {
          throw new InvalidCmdLineArgException(m_msgBundle
                  .getString("INVALID_N_CHARCTER_SET"));
        }
      }

      if (m_cmdArgs.m_scriptsLocation != null)
        setScriptsLocation(m_cmdArgs.m_scriptsLocation);
      if (m_cmdArgs.m_noOratabEntry)
      {
        m_noOratabEntry = true;
      }

      if (m_cmdArgs.m_diskGroupName == null)
      {
        // If diskgroup name is not specified, we will provide the default name "DATA".
        m_cmdArgs.m_diskGroupName = "DATA";
      }

      if (m_cmdArgs.m_recoveryGroupName == null)
      {
        if (m_cmdArgs.m_recoveryDiskList == null)
        {
          // If no recovery group has been specified, then we will use the Data Files diskgroup.
          m_cmdArgs.m_recoveryGroupName = m_cmdArgs.m_diskGroupName;
        }
        else
        {
          // If no recovery group other then ASM Diskgroup has been specified.
          // we will provide the default name for recovery disk group "RECOVERY".
          m_cmdArgs.m_recoveryGroupName = "RECOVERY";
        }
      }
      
      
      //Variables may be submitted via the -variables_file.. or they may be in the -variables parameter
      //Here we will check for the file and inject the content into the gathered variables.

      loadVariables(m_cmdArgs.m_variablesFile);
      
      // Command-line variables are added after those from the variables file.
      if (m_cmdArgs.m_variables.size() > 0)
      {
        Enumeration enumeration = m_cmdArgs.m_variables.keys();
        while (enumeration.hasMoreElements())
        {
          String name = (String) enumeration.nextElement();
          String value = (String) m_cmdArgs.m_variables.get(name);
          Trace.out("Adding variable: " + name + "=" + value);
          m_commonAttr.addVariable(name, value);
        }
      }

      //Init parameters given on the command line
      if (m_cmdArgs.m_initParams.size() > 0)
      {
        Enumeration enumeration = m_cmdArgs.m_initParams.keys();
        while (enumeration.hasMoreElements())
        {
          String name = (String) enumeration.nextElement();
          String value = (String) m_cmdArgs.m_initParams.get(name);
          Trace.out("Adding init param: " + name + "=" + value);          
          // Init parameters are applied after the template was loaded, so they take precedence
          // over its values.
          DBParameter dbparam = m_initParamAttributes.getDBParameter(name);
          dbparam.setValue(value);
      
        }
      }
    }
    else if (isModeSet(8))
    {
      // Strip the ".dbc" extension from the template name
      if (m_cmdArgs.m_templateName.indexOf(".dbc") == -1)
      {
        // Everything from the first ".dbc" on is dropped: "Gen.dbc" becomes "Gen", and "a.dbc.bak"
        // becomes "a".
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf(".dbc"));
      }

      // The jar file name is derived from the stripped template name.
      m_cloneAttr.m_jarFileName = CloneAttributes.getJarFileName(m_templateName);

      if (m_cmdArgs.m_datafilejarLoc != null)
      {
        if (m_cmdArgs.m_datafilejarLoc.trim().endsWith(
                CommonAttributes.FILE_SEPARATOR))
        {
          m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
        }
        else
        {
          m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc
                  + CommonAttributes.FILE_SEPARATOR;
        }
      }

      m_cloneAttr.m_sourceDB_SID = m_cmdArgs.m_sourceDB;
      if (m_cmdArgs.m_sourceDB != null)
      {
        getDatabaseSid(m_cmdArgs.m_sourceDB);
      }

      if (m_clusterUtils == null)
      {
        m_clusterUtils = ClusterUtils.getInstance();
      }

      m_cloneAttr.m_sysUserName = m_cmdArgs.m_sysDBAUserName;
      m_cloneAttr.m_sysPassword = m_cmdArgs.m_sysDBAPassword;
    }
    else if (isModeSet(16))
    {
      // Strip the ".dbt" extension from the template name
      if (m_cmdArgs.m_templateName.indexOf(".dbt") == -1)
      {
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf(".dbt"));
      }

      m_user = m_cmdArgs.m_sysDBAUserName;
      m_password = m_cmdArgs.m_sysDBAPassword;
      m_service = m_cmdArgs.m_sourceDB;
    }

    if (isModeSet(8192)
            || isModeSet(256))
    {

      // Resolve the SID of the source database
      if (m_clusterUtils == null)
      {
        m_clusterUtils = ClusterUtils.getInstance();
      }
      if (m_cmdArgs.m_sid != null)
      {
        // A -sid that differs from the source DB name is taken to mean a cluster database.
        if (!m_cmdArgs.m_sid.equals(m_cmdArgs.m_sourceDB))
        {
          Trace.out("local sid was specified, sourceDB is RAC");
          setOPS(true);
        }

        getDatabaseSid(m_cmdArgs.m_sourceDB);
        // If no SID could be resolved from the source DB, the given -sid is used instead.
        if (m_commonAttr.getSID() == null
                || m_commonAttr.getSID().trim().equals(""))
        {
          Trace.out("defaulting to SID=" + m_cmdArgs.m_sid);
          m_commonAttr.setSID(m_cmdArgs.m_sid);
        }
      }
      else
      {
        if (m_cmdArgs.m_sourceDB != null)
        {
          getDatabaseSid(m_cmdArgs.m_sourceDB);
        }
      }

      m_user = m_cmdArgs.m_sysDBAUserName;
      m_password = m_cmdArgs.m_sysDBAPassword;

      // This overwrites the static SYSDBA_USER_NAME, so every later use in the process sees the
      // -sysDBAUserName value, including the setPassword call on the sys password path.
      CommonAttributes.SYSDBA_USER_NAME = m_user;

      m_commonAttr.setPassword(m_user, m_password);

      // The DB name is taken from the source DB only outside a cluster.
      if (!m_bOPS)
        getInitParamAttributes().setDBName(m_cmdArgs.m_sourceDB);

      if ((isDirServiceInstalled() == true)
              && (m_networkUtils.isDBRegistered(m_cmdArgs.m_sourceDB)))
      {
        Trace.out("delete: db is registered with dir service");
        setDSRegistered(true);
      }
      else
        setDSRegistered(false);
      setupOIDCommandlineParameters();

    }

    if (isModeSet(256))
    {
      try
      {
        // Any failure while detecting options is reported as a command-line error carrying the
        // same message.
        detectOption();
      }
      catch (Exception e)
      {
        Trace.out(e);
        throw new InvalidCmdLineArgException(e.getMessage());
      }

      // If any options have been specified by user.
      if ((m_cmdArgs.m_dboptions != null)
              && (m_cmdArgs.m_dboptions.length > 0))
      {
        for (int i = 0; i < m_cmdArgs.m_dboptions.length; i++)
        {
          StepID stepID = StepID.getStepID((m_cmdArgs.m_dboptions[i]));
          // Option names that map to no StepID are skipped without error.
          if (stepID != null)
          {
            m_dbOptionAttr.setOptionSelected(true, stepID);
          }
        }
      }
      setupEMCommandlineParameters();
      setupOIDCommandlineParameters();
    }

    if (isModeSet(4))
    {
      boolean success = false;
      // The seed template is loaded first and the target template is then loaded on top of it; a
      // target file name is cut at its first '.', so "New.dbt" gives "New".
      if (m_cmdArgs.m_sourceSeedTemplate.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_sourceSeedTemplate, true);
      }
      else
      {
        success = getTemplateManager().setCurrentTemplateFile(
                m_cmdArgs.m_sourceSeedTemplate);
      }

      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_sourceSeedTemplate;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      if (m_cmdArgs.m_templateName.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_templateName, true);
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        success = getTemplateManager().setCurrentTemplateFile(
                m_cmdArgs.m_templateName);
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf('.'));
      }

      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_templateName;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      // The result is always treated as a clone template; every tempfile size is set to the string
      // "20".
      getTemplateManager().getCurrentTemplate().setClone(true);

      // Set the size of tempfiles to 20
      for (int i = 0; i < m_cloneAttr.m_tempfiles.size(); i++)
      {
        CloneTempfileAttributes tempAttr = (CloneTempfileAttributes) m_cloneAttr.m_tempfiles
                .elementAt(i);
        tempAttr.m_size = "20";

      }

      // disable sample schema
      m_dbOptionAttr.setOptionSelected(false, StepID.SAMPLE_SCHEMA);

    }

    if ((isModeSet(4096))
            || (isModeSet(2048)))
    {
      // for add/delete instance operation, check if the managed database is
      // registered with the directory server.
      if ((isDirServiceInstalled() == true)
              && (m_networkUtils.isDBRegistered(m_cmdArgs.m_gdbname)))
      {
        Trace.out("add/delete instance: db is registered with dir service");
        setDSRegistered(true);
      }
      else
        setDSRegistered(false);
      setupOIDCommandlineParameters();
    }

    // Runs last, once every attribute from the command line and templates is in place.
    performOperation();

  }

  // Internal methods

  // Loads variables from a properties file: editable known variables are
  // updated, unknown ones are added. Errors are ignored.

  private void loadVariables(String varFileName)
  {

    // A missing file name or a file that does not exist is not an error.
    if (varFileName == null)
    {
      return;
    }

    File varFile = new File(varFileName);
    if (!varFile.exists())
    {
      return;
    }

    Properties vars = new Properties();
    try
    {
      vars.load(new FileInputStream(varFile));

      Enumeration varEnum = vars.propertyNames();
      while (varEnum.hasMoreElements())
      {
        String name = (String) varEnum.nextElement();
        String value = vars.getProperty(name);

        // Exact-name match against the known variables; a known but non-editable variable keeps
        // its value and is still not added again.
        Vector variables = m_commonAttr.getVariables();
        boolean b_variableFound = false;

        for (int i = 0; i < variables.size(); i++)
        {
          Variable var = (Variable) variables.elementAt(i);
          if (var.m_name.equals(name))
          {
            if (var.m_canEdit)
            {
              var.m_value = value;
            }
            b_variableFound = true;
            break;
          }

        }

        if (!b_variableFound)
        {
          m_commonAttr.addVariable(name, value);
        }

      }
    }
    catch (IOException e)
    {
      // Any failure ends the load quietly; variables applied before the failure stay applied.
      return;
    }
    catch (Exception e)
    {
      return;
    }

  }

  protected abstract void performOperation();
}

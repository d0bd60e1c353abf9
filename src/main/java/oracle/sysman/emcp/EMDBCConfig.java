package oracle.sysman.emcp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.exception.FileUtilException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.PortManager;

/**
 *  Provides DBControl Configuration Functionality for EMCA.
 *  Some key functionality provided by this class
 *  <ul>
 *  <li>Configure OC4J for DBControl; copies base files </li>
 *  <li>Update EMOMS properties file with configuration parameters.</li>
 *  <li>Performs a Reconfig or Deconfig of OC4J for DBControl</li>
 *  </ul>
 */
public class EMDBCConfig
{
  // Member variables

  /**
   *  The log file to write information to
   */
  private static Logger m_logger = EMCALogManager.getLogger();


  /**
   *  The default constructor for EMDBCConfig.
   */
  public EMDBCConfig()
  {
    this(null);
  }


  /**
   *  The constructor for EMDBCConfig; does nothing.
   *
   *  @param devNull  A Meaningless PlaceHolder Parameter
   */
  public EMDBCConfig(Object devNull) { }


  /**
   *  Returns the Weight of the Configuration
   *
   *  @return  int  DBControl Config Weight 
   */
  public int getWeight()
  {
    return 0;
  }



  /**
   *  Aborts the EM Configuration; does nothing.
   */
  public void abort() {  }


  /**
   *  Invokes the DBControl configuration with default arguments
   *
   *  @return boolean Indicates success or failure of invoke
   *  @exception Exception If a configuration exception occurs
   */
  public boolean invoke()
    throws Exception
  {
    return invoke(null, 0, 0, null);
  }


  /**
   *  Invokes the configuration operation selected by the flags
   *
   *  @param actionID   The ActionID to Configure 
   *  @param stepIndex  The step index 
   *  @param microIndex The micro step index 
   *  @param argv       Additional argument 
   *  @return boolean Indicates success or failure of invoke
   *  @exception Exception If a configuration exception occurs
   */
  public boolean invoke(String actionID, int stepIndex, int microIndex, String argv)
    throws Exception
  {
    EMCALogManager.logMetrics("EM Database Control Config START");

    
    // Every mode is skipped unless dbcontrol is requested or already configured; when several mode
    // flags are set, only the first in this order runs.
    if (ParamsManager.getFlag("dbcontrol") || ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"))
    {
      if (ParamsManager.getFlag("-deleteInst"))
        performDeleteInstConfiguration();

      else if (ParamsManager.getFlag("-addInst")) 
        performAddInstConfiguration();

      else if (ParamsManager.getFlag("-deconfig")) 
        performDeconfiguration();

      else if (ParamsManager.getFlag("-config"))
        performConfiguration();

      else if (ParamsManager.getFlag("-reconfig")) 
        performReconfiguration();

      else if (ParamsManager.getFlag("-upgrade")) 
        performUpgrade();

      else if (ParamsManager.getFlag("-restore")) 
        performRestore();
    }

    EMCALogManager.logMetrics("EM Database Control Config END");

    // always reports success; failures are thrown as exceptions
    return true;
  }



  /**
   * Configuration an existing database for DBControl with a change in topology
   * e.g. Adding a new node to the cluster
   *
   */
  void performAddInstConfiguration()
    throws EMConfigException
  {

    if (ParamsManager.getFlag("dbcontrol"))
    {
      String oracleHome = ParamsManager.getParam("EM_HOME");
      String[] nodeList = ParamsManager.getDBCNodeList();
      String[] sidList  = ParamsManager.getDBCSIDList();

      String modifyNode = ParamsManager.getParam("MODIFY_NODE");
      String modifySid  = ParamsManager.getParam("MODIFY_SID");
    
      // In delete-instance mode the node and SID from DEL_ADD_INST_* override
      // MODIFY_NODE/MODIFY_SID, but the error raised when reading the existing configuration fails
      // still names MODIFY_NODE.
      if ( ParamsManager.getFlag("-deleteInstMode") ) 
      {
        // del addinst mode takes the node and sid from its own parameters
        modifyNode = ParamsManager.getParam("DEL_ADD_INST_NODE");
        modifySid = ParamsManager.getParam("DEL_ADD_INST_SID");
      }

      if (!getExistingConfiguration(oracleHome))
      {
        m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_VALUES"));
          String errmsg = ResourceBundleManager.getString("ERROR_UPDATE_NODE",
                         new String[]{ParamsManager.getParam("MODIFY_NODE")});
          throw new EMConfigException(errmsg);
      }

      // With several instances per node, the new node's state directories come from the
      // configuration pass below instead of being copied here.
      if (!ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES"))
      {
        // copy all the other state directories to new node 
        m_logger.log(Level.CONFIG, "Copying existing state dirs to new node");
        // nodeList and sidList are indexed together, so they must be the same length and in the
        // same order.
        for (int i=0; i<nodeList.length; i++)
        {
          String hostname = ClusterUtil.getHostName(nodeList[i]);
          String oc4jconfigdirpath = FileUtil.getOC4JDir(oracleHome, 
                                            hostname, nodeList[i], sidList[i]); 
          File   oc4jconfigdir  = new File(oc4jconfigdirpath);
          if (!oc4jconfigdir.exists()) 
          {
            m_logger.log(Level.CONFIG, 
                    ResourceBundleManager.getString("FILE_NOT_EXIST", 
                          new String[]{oc4jconfigdirpath}));
          }
          else
            ClusterUtil.copyDirs(oc4jconfigdirpath, modifyNode, nodeList);
        }
      }
    
      try 
      {
        // The original failure is logged and replaced by a node-specific message, so callers see
        // ERROR_UPDATE_NODE and not the inner cause.
        performConfiguration();
      }
      catch (EMConfigException emce)
      {
        m_logger.log(Level.SEVERE, emce.getLocalizedMessage());
        String errmsg = 
          ResourceBundleManager.getString("ERROR_UPDATE_NODE", 
                       new String[]{modifyNode});
        throw new EMConfigException(errmsg);
      }        
    }
  }


  /**
   * Upgrades an existing DBControl configuration from the source Oracle home
   *
   */
  void performUpgrade()
    throws EMConfigException
  {
  
    String oracleHome = ParamsManager.getParam("SRC_OH");
    if (ParamsManager.getFlag("dbcontrol") 
     && ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"))
    {
      if (!getExistingConfiguration(oracleHome))
      {
        m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_VALUES"));
        throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPGRADE_EM_CONFIG"));
      }

      // In place upgrading; backup existing state dir as *.upgrade
      if (ParamsManager.isInPlaceUpgrade())
      {
        boolean    success;
        String[] nodeList = null;
        String[] sidList  = null;
        
        success = true;
        if (ParamsManager.getFlag("-cluster"))
        {
          nodeList = ParamsManager.getDBCNodeList();
          sidList = ParamsManager.getDBCSIDList();
        }
        else
        {
          // Outside a cluster there is one entry: the local host with the local SID, and the node
          // name is resolved separately in the loop.
          nodeList = new String[]{ParamsManager.getLocalHost()};
          sidList  = new String[]{ParamsManager.getLocalSID(false)};
        }       
        
        for (int i=0; i<nodeList.length; i++)
        {
          String hostName = null;
          String nodeName = null;
          if (ParamsManager.getFlag("-cluster"))
          {
            hostName = ClusterUtil.getHostName(nodeList[i]);
            nodeName = nodeList[i];
          }
          else
          {
            hostName = nodeList[i];
            nodeName = ClusterUtil.getLocalNode(false);
          }
          
          String stateDir = FileUtil.getOC4JDir(oracleHome, hostName, nodeName, sidList[i]);
          String destDir  = new StringBuffer().append(stateDir).append(".upgrade").toString();
          
          // success is never reset, so the first failed move throws at once and later directories
          // are left unmoved.
          if (ParamsManager.getFlag("-cluster"))
          {
            if (!ClusterUtil.moveFileOnNodes(nodeList, stateDir, destDir))
              success = false;
          }
          else if (!FileUtil.rename(stateDir, destDir))
              success = false;
          
          // throw exception if fail
          if (!success) 
            throw new EMConfigException(ResourceBundleManager.getString(
                                   "BACKUP_ERROR",
                                   new String[]{stateDir}));
        }
      }

      // If an error occurs we should throw an unique exception
      try 
      {
        performConfiguration();
      }
      catch (EMConfigException emce)
      {
        m_logger.log(Level.SEVERE, emce.getLocalizedMessage());
        throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPGRADE_EM_CONFIG"));
      }        
    }
  }


  /**
   * Restores DBControl by deconfiguring the current state directories
   *
   */
  void performRestore()
    throws EMConfigException
  {

    if (ParamsManager.getFlag("dbcontrol") && 
        ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"))
    {
      // need to clean up destination
      // If an error occurs we should throw an unique exception
      try 
      {
        performDeconfiguration();
      }
      catch (EMConfigException emce)
      {
        m_logger.log(Level.SEVERE, emce.getLocalizedMessage());
        throw new EMConfigException(ResourceBundleManager.getString("ERROR_RESTORE_EM_CONFIG"));
      }        
    }
  }  


  /**
   * Performs the Configuration of the DBConsole:
   * updates the EMOMS properties, instantiates the OC4J state directories
   * and deploys the non EM applications
   *
   */
  void performConfiguration()
    throws EMConfigException
  {

    boolean dbControl = ParamsManager.getFlag("dbcontrol");
    boolean isDbc = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
    boolean isCentralReconfig = ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");
    // Reconfiguration means a central-agent reconfig or an already configured dbcontrol; only then
    // are old state directories removed before new ones are made.
    boolean reconfig = (isCentralReconfig || (dbControl && isDbc));
    boolean addInst = (ParamsManager.getFlag("-addInst") || 
                       ParamsManager.getFlag("-deleteInstMode"));

    // Configure DBConsole only for dbcontrol, or for a central agent
    // reconfiguration of an already configured dbcontrol
    if (dbControl || (isDbc && isCentralReconfig))
    {
      // Update EMOMS properties file
      String fileName = new StringBuffer().append(ParamsManager.getParam("EM_HOME")).
              append(File.separator).append(IEMCAConstants.EMOMS_PROPS).toString();
      if (!updateEmomsProps())
      {
        String errorMessage = ResourceBundleManager.getString(
                                "ERROR_UPDATE", new String[]{fileName});
        throw new EMConfigException(errorMessage);
      }

      // on reconfiguration remove the existing OC4J state directories first
      if (!addInst && reconfig)
      {
        deleteOC4JDir();
      }

      if (!instantiateOC4JConfigFiles())
      {
        String errorMessage = ResourceBundleManager.getString(
                                "ERROR_INSTANTIATING_OC4J_CONFIG");
        throw new EMConfigException(errorMessage);
      }
    }

    // Deployment runs only for dbcontrol, unlike the block above, which can also run for a
    // central-agent reconfig.
    if (ParamsManager.getFlag("dbcontrol"))
    {
      // deploy
      if (!deployNonEMApps())
      {
        String errorMessage = ResourceBundleManager.getString(
                                "ERROR_DEPLOY_CLASSES");
        throw new EMConfigException(errorMessage);
      }
    }
  }



  /**
   * Performs for the purpose of RAC delete instance.
   * In del add inst mode first performs an add instance configuration.
   * Removes the state directory of the modified instance from the cluster
   * and the other state directories from the deleted node.
   * 
   */
  void performDeleteInstConfiguration()
    throws EMConfigException
  {

    //this is only for rac
    if (ParamsManager.getFlag("dbcontrol"))
    {
    
      // Delete-instance mode first configures the surviving instance and only then removes the old
      // state directories.
      if ( ParamsManager.getFlag("-deleteInstMode") )
      {
        String node = ParamsManager.getParam("DEL_ADD_INST_NODE");
        String sid = ParamsManager.getParam("DEL_ADD_INST_SID");
        m_logger.log(Level.CONFIG, "Performing del add inst operation for Node: " + node + " Sid: " + sid);
                            
        performAddInstConfiguration();
      }

      m_logger.log(Level.CONFIG, "Removing state directories");
    
      String hostname = ClusterUtil.getHostName(ParamsManager.getParam("MODIFY_NODE"));
      String[]  nodeList = ParamsManager.getDBCNodeList();
      String[]  sidList  = ParamsManager.getDBCSIDList();
      String oracleHome = ParamsManager.getParam("EM_HOME");

      // this will remove the modify_node/sid dbc state dir from everywhere
      String oc4jconfigdirpath = FileUtil.getOC4JDir(oracleHome, hostname, 
                            ParamsManager.getParam(
                            "MODIFY_NODE"), 
                            ParamsManager.getParam("MODIFY_SID"));
      File   oc4jconfigdir  = new File(oc4jconfigdirpath);
      
      if (!oc4jconfigdir.exists())
      {
        m_logger.log(Level.CONFIG, 
                    ResourceBundleManager.getString("FILE_NOT_EXIST", 
                          new String[]{oc4jconfigdirpath}));
      }
      else
      {
        // The modified node/SID directory is removed from every node in the DBC node list, not
        // just the node being deleted.
        if (!ClusterUtil.removeDirsFromCluster(oc4jconfigdirpath, nodeList))
        {
          String errmsg = ResourceBundleManager.getString(
                "ERROR_UPDATE_NODE",
                new String[]{ParamsManager.getParam("MODIFY_NODE")});
          throw new EMConfigException(errmsg);
        }
      }

      if ( !ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES") )
      {
        m_logger.log(Level.CONFIG, "Removing other state directories on the deleted node");

        // remove all the other state dirs on the modified node 
        for (int i=0; i<nodeList.length; i++)
        {
          // just remove from the node
          if ( !(sidList[i].equals(ParamsManager.getParam("MODIFY_SID"))) )
          {
            hostname = ClusterUtil.getHostName(nodeList[i]);
            oc4jconfigdirpath = FileUtil.getOC4JDir(oracleHome, hostname, 
                                nodeList[i], sidList[i]);
            oc4jconfigdir  = new File(oc4jconfigdirpath);
            if (!oc4jconfigdir.exists()) 
            {
            m_logger.log(Level.CONFIG, 
                    ResourceBundleManager.getString("FILE_NOT_EXIST", 
                          new String[]{oc4jconfigdirpath}));
            }
            else
            {
              ClusterUtil.removeDirsFromNodeIfNotCFS(oc4jconfigdirpath, ParamsManager.getParam("MODIFY_NODE"),
                                            nodeList);
            }
          }
        }
      }
    }
  }

  /**
   * Performs the Deconfiguration of the DBConsole
   * Currently the deletion of the State Directories.
   * Deletes files from all the nodes
   *
   */
  void performDeconfiguration() throws EMConfigException
  {
    if (ParamsManager.getFlag("dbcontrol"))
    {
      // delete OC4J DBC Dir
      // Delete all files inside here
      String db = null;
      // The database named in the error is the unique name for a cluster and the SID for a single
      // instance.
      if (ParamsManager.getFlag("-cluster"))
        db = ParamsManager.getParam("DB_UNIQUE_NAME");
      else
        db = ParamsManager.getParam("SID");

      // The deletion flag covers all nodes, so a partial failure is still reported as a
      // deconfigure error for the whole database.
      if (!deleteOC4JDir())
      {
        String errmsg = ResourceBundleManager.getString(
                         "ERROR_DECONFIGURE_DB",
                         new String[]{db});
        throw new EMConfigException(errmsg);
      }
    }
  }
  



  /**
  * If in cluster mode, removes base directory and all subdirectories
  * from every node in cluster. Else removes local directory
  *
  */
  boolean deleteOC4JDir()
  {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    boolean success = true; // success is default

    m_logger.log(Level.CONFIG, "Deleting state directories");

    if (ParamsManager.getFlag("-cluster"))
    {
      // This uses the full node and SID lists, not the DBC lists used elsewhere, so every
      // instance's directory is targeted.
      String[]  nodeList = ParamsManager.getNodeList();
      String[]  sidList  = ParamsManager.getSIDList();
      for (int i=0; i<nodeList.length; i++)
      {
        String hostname = ClusterUtil.getHostName(nodeList[i]);
        String oc4jconfigdirpath = FileUtil.getOC4JDir(oracleHome, hostname, 
                                           nodeList[i], sidList[i]);
        File   oc4jconfigdir  = new File(oc4jconfigdirpath);
        if (!oc4jconfigdir.exists()) 
        {
          m_logger.log(Level.CONFIG, 
                    ResourceBundleManager.getString("FILE_NOT_EXIST", 
                          new String[]{oc4jconfigdirpath}));
        } 
        else
        {
          // A failure on one node is recorded and the loop goes on, so the remaining directories
          // are still attempted.
          if (!ClusterUtil.removeDirsFromCluster(oc4jconfigdirpath, nodeList))
          {
            m_logger.log(Level.CONFIG, "Unable to delete: " + oc4jconfigdir.getAbsolutePath());
            success = false;
          }
        }
      }
    }
    else
    {
      String oc4jconfigdir = 
        FileUtil.getOC4JDir(oracleHome, 
                            ParamsManager.getLocalHost(),
              ClusterUtil.getLocalNode(false), 
              ParamsManager.getLocalSID(false));
      File oc4jconfigdirFile = new File(oc4jconfigdir);
      try
      {
        if (oc4jconfigdirFile.exists())
        {
          FileUtil.deleteDirectory(oc4jconfigdir);
        }
        else
        {
          m_logger.log(Level.CONFIG, 
                    ResourceBundleManager.getString("FILE_NOT_EXIST", 
                          new String[]{oc4jconfigdir}));
        }
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, "Unable to delete " + oc4jconfigdirFile.getAbsolutePath());
        success = false;
      }
    }
    return success;
  }

  /**
  * Reconfigures the ports of the OC4J state directories; does nothing for DBControl
  *
  */  
  void performReconfiguration() throws EMConfigException
  {
    // The port manager is made even for dbcontrol, where the method otherwise does nothing.
    PortManager pm = new PortManager();
    // only done when not dbcontrol
    if (!ParamsManager.getFlag("dbcontrol"))
    {
      String oracleHome = ParamsManager.getParam("ORACLE_HOME");

      String[] nodeList  = null;
      String[] sidList   = null;
      if (ParamsManager.getFlag("-cluster"))
      {
        nodeList = ParamsManager.getDBCNodeList();
        sidList  = ParamsManager.getDBCSIDList();
      }
      else
      {
        nodeList = new String[]{ParamsManager.getLocalHost()};
        sidList  = new String[]{ParamsManager.getLocalSID(false)};
      }

      for (int cntr=0; cntr<nodeList.length; cntr++)
      {
        String hostName = null;
        String nodeName = null;
        
        if (ParamsManager.getFlag("-cluster"))
        {
          hostName = ClusterUtil.getHostName(nodeList[cntr]);
          nodeName = nodeList[cntr];
        }
        else
        {
          hostName = nodeList[cntr];
          nodeName = ClusterUtil.getLocalNode(false);
        }

        String emcfgDir = FileUtil.getStateDir(oracleHome, hostName, nodeName, sidList[cntr]);
        String oc4jDir = FileUtil.getOC4JDir(oracleHome, hostName, nodeName, sidList[cntr]);

        String emomsProps = new StringBuffer().append(emcfgDir).append(File.separator).
             append(IEMCAConstants.EMOMS_PROPS).toString();
        String httpSiteXml = new StringBuffer().append(oc4jDir).append(File.separator).
             append(IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString();
        String jmsXml = new StringBuffer().append(oc4jDir).append(File.separator).
             append(IEMCAConstants.JMS_XML_RELATIVE_PATH).toString();
        String rmiXml = new StringBuffer().append(oc4jDir).append(File.separator).
             append(IEMCAConstants.RMI_XML_RELATIVE_PATH).toString();
        
        String fileList[] = null;
        List list = new ArrayList();
        Properties props = new Properties();

        // Compare the current port with the requested port;
        // if they differ replace it with the requested port
        
        // Configure DBCONSOLE Ports
        String curPort = pm.findUsedPortsFromXML(httpSiteXml, "web-site", "port");
        
        String port = ParamsManager.getParam(
                          new StringBuffer().append("DBCONTROL_HTTP_PORT_").append(sidList[cntr]).toString());
        // The previous HTTP port is saved as DBCONTROL_HTTP_PORT_<sid>_OLD before any change, even
        // when no new port is requested.
        ParamsManager.setParam(
                          new StringBuffer().append("DBCONTROL_HTTP_PORT_").append(sidList[cntr]).append("_OLD").toString(), curPort);
        // A port is changed only when both the requested and current values are non-empty and
        // differ; an empty or missing value leaves the files untouched.
        if (port != null && port.length() != 0 &&
            curPort != null && curPort.length() != 0)
        {
          if (!port.equals(curPort))
          {
            props.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort", port);
            // The HTTP and HTTPS console ports are both set to the same requested port.
            props.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort", port);
            
            if (!FileUtil.setProperties(emomsProps, props))
            {
              String errorMessage = ResourceBundleManager.getString(
                                      "ERROR_UPDATE", new String[]{emomsProps});
              throw new EMConfigException(errorMessage);
            }
            list.add(emomsProps);
            
            if (!FileUtil.modifyPortValuesInXML(httpSiteXml, "web-site", "port", port))
            {
              String errorMessage = ResourceBundleManager.getString(
                                      "ERROR_UPDATE", new String[]{httpSiteXml});
              throw new EMConfigException(errorMessage);
            }
            list.add(httpSiteXml);
          }
        }

        // Configure RMI Ports
        curPort = pm.findUsedPortsFromXML(rmiXml, "rmi-server", "port");
        port = ParamsManager.getParam(
                          new StringBuffer().append("RMI_PORT_").append(sidList[cntr]).toString());
        
        if (port != null && port.length() != 0 &&
            curPort != null && curPort.length() != 0)
        {
          if (!port.equals(curPort))
          {
            if (!FileUtil.modifyPortValuesInXML(rmiXml, "rmi-server", "port", port))
            {
              String errorMessage = ResourceBundleManager.getString(
                                        "ERROR_UPDATE", new String[]{rmiXml});
              throw new EMConfigException(errorMessage);
            }
            list.add(rmiXml);
          }
        }

        // Configure JMS Ports
        curPort = pm.findUsedPortsFromXML(jmsXml, "jms-server", "port");
        port = ParamsManager.getParam(new StringBuffer().append("JMS_PORT_").append(sidList[cntr]).toString());
        
        if (port != null && port.length() != 0 &&
            curPort != null && curPort.length() != 0)
        {
          if (!port.equals(curPort))
          {
            if (!FileUtil.modifyPortValuesInXML(jmsXml, "jms-server", "port", port))
            {
              String errorMessage = ResourceBundleManager.getString(
                                      "ERROR_UPDATE", new String[]{jmsXml});
              throw new EMConfigException(errorMessage);
            }
            list.add(jmsXml);
          }
        }

        // Only files that were actually changed are propagated, and only in cluster mode; an
        // unchanged instance copies nothing.
        if (ParamsManager.getFlag("-cluster") && list.size() > 0)
        {
          fileList = new String[list.size()];
          list.toArray(fileList);
        
          m_logger.log(Level.INFO, 
                       ResourceBundleManager.getString("PROPAGATE_FILES", 
                          new String[]{GeneralUtil.convertArrayToString(fileList)}));
          if (!ClusterUtil.copyFilesToCluster(fileList, nodeList))
          {
            String errorMessage = ResourceBundleManager.getString(
                                     "ERROR_UPDATE", new String[]{GeneralUtil.convertArrayToString(fileList)});
            throw new EMConfigException(errorMessage);
          }
        }
      }
    }
  }  

  /**
   *  Updates the emoms properties file under EM_HOME with config parameters,
   *  using the .emca template.
   *
   *  @return boolean - whether properties updated successfully
   */
  boolean updateEmomsProps()
  {

    // Delete-instance mode is treated as add-instance mode here, so the existing password,
    // encryption flag and seed are reused.
    boolean addInstMode = (ParamsManager.getFlag("-addInst") || ParamsManager.getFlag("-deleteInstMode"));
    
    String emoms_prop = new StringBuffer().append(ParamsManager.getParam("EM_HOME")).
            append(File.separator).append(IEMCAConstants.EMOMS_PROPS).toString();

    // Check if the template file exist.
    String emoms_prop_template = new StringBuffer().append(emoms_prop).append(".emca").toString();
    File emoms = new File(emoms_prop_template);
    // The .emca template is the source of every run; the live file is overwritten from it below,
    // so its edits never reach the template.
    if (!emoms.exists())
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("FILE_NOT_EXIST", 
                           new String[]{emoms_prop_template}));
      return false;
    }
 
    // To create a valid Connection Descriptor if we're in RAC Mode.
    String rep_Desc = null;
    if (ParamsManager.getFlag("-cluster"))
    {
      rep_Desc = ClusterUtil.getClusterDesc(ParamsManager.getNodeList(), 
                                            ParamsManager.getParam("PORT"), 
                                            ParamsManager.getParam("SERVICE_NAME"));
    }
    else
    {
      rep_Desc = GeneralUtil.getConnectDesc(ParamsManager.getParam("HOST"),
                                            ParamsManager.getParam("PORT"),
                                            ParamsManager.getParam("SERVICE_NAME"),
                                            ParamsManager.getLocalSID(false));
    }

    // update the files
    m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_FILE", 
                                                               new String[]{emoms_prop}));
    
    Properties emomsProps = FileUtil.getProperties(emoms_prop_template);
    if (emomsProps == null)
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_READ_FILE", 
                           new String[]{emoms_prop_template}));
      return false;
    }
    
    // Add or Update the properties 
    //     Use SYSMAN as the username for EM repository
    //     Update the PORT with the new port value
    //     Update the Connection Descriptor for EM Repository usage
    
    emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPort", ParamsManager.getParam("PORT"));
    emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", rep_Desc);
    emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepDBName", ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME"));

    if (ParamsManager.getFlag("-cluster"))
    {
      // For RAC the SID is left as a marker for later substitution, since each instance has its
      // own SID.
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepSID", "%EM_REPOS_SID%");
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepRAC", "TRUE");
    }
    else
    {
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepSID", ParamsManager.getLocalSID(false));
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepRAC", "FALSE");
    }

    emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepUser", "SYSMAN");

    // in add instance mode the sysman password, key and encrypted flag
    // are taken from the params.
    
    String sysman_pwd = ParamsManager.getParam("SYSMAN_PWD");
    if ((sysman_pwd == null) || (sysman_pwd.length() == 0))
      sysman_pwd = "";

    if (addInstMode)
    {
      String encrypted = ParamsManager.getParam("SYSMAN_PWD_ENCRYPTED");
      if ((encrypted == null) || (encrypted.length() <= 0))
        encrypted = "";
      
      String seed = ParamsManager.getParam("SYSMAN_PWD_KEY");
      if ((seed == null) || (seed.length() <= 0))
        seed = "";

      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwd", sysman_pwd);
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", encrypted);
      // The seed is written only when non-empty, so an absent key keeps whatever seed the template
      // holds.
      if (seed != null && seed.length() != 0 && !seed.equals(""))
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwdSeed", seed);
    }

    // Upgrade marks the password as unencrypted because getExistingConfiguration stored the clear
    // password in SYSMAN_PWD.
    if (ParamsManager.getFlag("-upgrade"))
    {
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "FALSE");
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwd",sysman_pwd);
    }

    String localhost = ParamsManager.getLocalHost();
    HashMap map = new HashMap();
    // Both host markers resolve to the local host even in cluster mode.
    map.put("%EM_REPOS_HOST%", localhost);
    map.put("%HOSTNAME%", localhost);

    // add the dbid
    String dbid = ParamsManager.getParam("DBID");
    if (dbid != null && dbid.length() > 0)
      emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepDBID", dbid);

    try
    {
      // copy files
      FileUtil.copyFile(emoms_prop_template, emoms_prop, null, false);
    }
    catch (FileUtilException fue)
    {
      m_logger.log(Level.CONFIG, fue.getLocalizedMessage());
      return false;
    }    

    // set the properties and replace the host markers
    if (!FileUtil.setPropsReplaceMarkers(emoms_prop, emomsProps, map))
      return false;

    // The console password is set only on a fresh configuration; add-instance keeps the one
    // already in place.
    if (!addInstMode)
    {
      // set the console password
      ConfigManager.setEmConsolePwd(ParamsManager.getParam("EM_HOME"), sysman_pwd);
    }

    return true;
  }
  

  /**
   *  Instantiate the OC4J files in the sub-directories
   *  copy the OC4J files and create the log and persistence directories
   *
   *  @return boolean - whether OC4J files instantiated successfully
   */  
  boolean instantiateOC4JConfigFiles()
  {

    String nodeList[] = null;
    String copyDirNodeList[] = null;
    String sidList[]  = null;
    String hostname   = null;
    String oracleHome = ParamsManager.getParam("EM_HOME");
    String localhost = ParamsManager.getLocalHost();

    // If it is a RAC Database - find the full set of individual configuration parameters
    if (ParamsManager.getFlag("-cluster"))
    {
      nodeList = ParamsManager.getDBCNodeList();
      sidList  = ParamsManager.getDBCSIDList();

      // Every instance's directory is propagated to the full DBC node list, even when only one
      // instance is instantiated.
      copyDirNodeList = nodeList;
      
      // Add and delete-instance modes instantiate only the single affected instance.
      if (ParamsManager.getFlag("-addInst"))
      {
        nodeList = new String[1];
        sidList  = new String[1];
        nodeList[0] = ParamsManager.getParam("MODIFY_NODE");
        sidList[0] = ParamsManager.getParam("MODIFY_SID");
      }
      else if (ParamsManager.getFlag("-deleteInstMode"))
      {
        nodeList = new String[1];
        sidList  = new String[1];
        nodeList[0] = ParamsManager.getParam("DEL_ADD_INST_NODE");
        sidList[0] = ParamsManager.getParam("DEL_ADD_INST_SID");
      }
    }
    else
    {
      nodeList = new String[1];
      sidList  = new String[1];
      nodeList[0] = localhost;
      sidList = (new String[] {ParamsManager.getLocalSID(false)});
    }    
    
    // source location of OC4J files
    String srcdir = new StringBuffer().append(oracleHome).append(File.separator).
                append(IEMCAConstants.OC4J_RELATIVE_PATH).append(File.separator).
                append("OC4J_DBConsole").toString();

    // mark localhost as admin in server.xml
    if (!FileUtil.setAttributeInXML(new StringBuffer().append(srcdir).append(File.separator).
                                       append(IEMCAConstants.SERVER_XML_RELATIVE_PATH).toString(), 
                                         "application-server","localhostIsAdmin","true"))
    {
      m_logger.log(Level.CONFIG, "Failed to set value in server.xml for application-server tag");
      return false;
    }
    
    // loop for each instance in the cluster
    for (int i=0; i<nodeList.length; i++)
    {
      String nodeName = null;
      if (ParamsManager.getFlag("-cluster"))
      {
        hostname = ClusterUtil.getHostName(nodeList[i]);
        nodeName = nodeList[i];
      }
      else
      {
        hostname = localhost;
        nodeName = ClusterUtil.getLocalNode(false);
      }
      
      if (hostname == null)
      {
        return false;
      }

      // destination location for the state directory of this instance
      String destdir = FileUtil.getOC4JDir(oracleHome, hostname, nodeName, sidList[i]);

      // copy the OC4J files
      if (!copyOC4JDir(srcdir, destdir))
        return false;
       
      // set the jms, rmi and http ports
      if (!FileUtil.modifyPortValuesInXML(
           new StringBuffer().append(destdir).append(File.separator).append(IEMCAConstants.JMS_XML_RELATIVE_PATH).toString(), 
           "jms-server", "port", 
           ParamsManager.getParam(new StringBuffer().append("JMS_PORT_").append(sidList[i]).toString())) ||
          !FileUtil.modifyPortValuesInXML(
             new StringBuffer().append(destdir).append(File.separator).append(IEMCAConstants.RMI_XML_RELATIVE_PATH).toString(), 
             "rmi-server", "port", 
             ParamsManager.getParam(new StringBuffer().append("RMI_PORT_").append(sidList[i]).toString())) ||
          !FileUtil.modifyPortValuesInXML(
            new StringBuffer().append(destdir).append(File.separator).append(IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString(),
            "web-site", "port",
            ParamsManager.getParam(new StringBuffer().append("DBCONTROL_HTTP_PORT_").append(sidList[i]).toString())))
      {
        return false;
      }
      
      // Check for upgrade and modify the web-site.xml file for secure port and secure ssl-config settings
      boolean isUpgrade = (ParamsManager.getFlag("-upgrade") && !ParamsManager.getFlag("-config"));
      if (isUpgrade)
      {
        String srcHome = ParamsManager.getParam("SRC_OH");
        String oc4jDir = destdir; // directory owned by target instance
        String oc4jDirSrc = FileUtil.getOC4JDir(srcHome, hostname, nodeName, sidList[i]);
        copySecureDBCFiles(oc4jDir, oc4jDirSrc, nodeName);
      }  
        
      // If this is a cluster propagate the directory to the listed nodes
      
      if (ParamsManager.getFlag("-cluster"))
      {
        m_logger.log(Level.INFO, 
                     ResourceBundleManager.getString("PROPAGATE_FILES", 
                       new String[]{destdir}));
        // A non-zero result from the cluster copy counts as failure.
        if (ClusterUtil.copyDirsToCluster(destdir, copyDirNodeList) != 0)
          return false;
      }
    }

    return true;
  }


  // deploy iSQL*Plus and OC4J_Search
  boolean deployNonEMApps()
  {  
    // Outside a cluster nothing is deployed and the method reports success.
    if ( !ParamsManager.getFlag("-cluster") )
      return true;

    String nodeList[] = ParamsManager.getNodeList();
    String copyDirNodeList[] = nodeList;
    String hostname   = null;
    String oracleHome = ParamsManager.getParam("EM_HOME");

    // In add-instance mode only the new node gets per-host copies, but those copies still go to
    // every node.
    if ( ParamsManager.getFlag("-addInst") )
    {
      nodeList = new String[1];
      nodeList[0] = ParamsManager.getParam("MODIFY_NODE");
    } 
    
    String isqlplusBaseDir = new StringBuffer().append(oracleHome).append(File.separator).
    append(IEMCAConstants.OC4J_RELATIVE_PATH).append(File.separator).
    append("isqlplus").toString();

    String searchBaseDir = new StringBuffer().append(oracleHome).append(File.separator).
    append(IEMCAConstants.OC4J_RELATIVE_PATH).append(File.separator).
    append("OC4J_SEARCH").toString();

    // loop for each instance in the cluster
    for (int i=0; i<nodeList.length; i++)
    {
      hostname = ClusterUtil.getHostName(nodeList[i]);
      
      if (hostname == null)
      {
        return false;
      }
      
      //  copy isqlplus base dir to a per host location
      //  copy OC4J search base dir to a per host location
        
      if (!copyAndPropagateOC4JDir(isqlplusBaseDir, hostname, copyDirNodeList))
        m_logger.log(Level.CONFIG, "Failed to copy isqlplus directory");

      if (!copyAndPropagateOC4JDir(searchBaseDir, hostname, copyDirNodeList))
        m_logger.log(Level.CONFIG, "Failed to copy OC4J_SEARCH directory");
    }

    return true;
  }

  // destination is based on host name
  boolean copyAndPropagateOC4JDir(String srcdir, String hostname, String
                                  copyDirNodeList[])
  {         
    // skip the copy if the dir has already been created
    // if not created then create it      

    String destdir = new StringBuffer().append(srcdir).append("_").append(hostname).toString();
    File dirCreated = new File(new StringBuffer().append(destdir).append(File.separator).
      append("succ.emca").toString());
    File dest = new File(destdir);
    
    // The succ.emca marker file records a completed copy; a directory without it is copied again.
    if (dest.exists() && dirCreated.exists())
      return true; // already there

    m_logger.log(Level.CONFIG, "Directory '" + destdir +
        "' not previously created; it will be copied now.");

    // copy the OC4J files in the directory
    if (!copyOC4JDir(srcdir, destdir))
      return false;

    m_logger.log(Level.INFO, 
                 ResourceBundleManager.getString("PROPAGATE_FILES", 
                 new String[]{destdir}));

    // A null node list fails after the local copy but before the marker is written, so the next
    // run copies again.
    if (copyDirNodeList == null)
    {
      return false;
    }

    // The marker is written before propagation, so it travels to the other nodes with the
    // directory.
    try { dirCreated.createNewFile(); }
    catch (Exception e) {m_logger.log(Level.CONFIG, "Could not create '" + dirCreated + "'");}

    if (ClusterUtil.copyDirsToCluster(destdir, copyDirNodeList) != 0)
      return false;

    return true;
  }
  
  /**
   *  Copy the OC4J files - config, META-INF and application-deployments only;
   *  create the log and persistence directories
   *  @param srcdir Source Directory to pick files to 
   *         be copied from; must be an existing directory
   *  @param destdir Destination Directory where files to be copied
   *  @return boolean - false if the source directory does not exist, else true
   */   
  boolean copyOC4JDir(String srcdir, String destdir)
  {
    // if this is not a directory then return;
    if (!new File(srcdir).isDirectory())
    {
      m_logger.log(Level.CONFIG,
             "Source directory: " + srcdir + " does not exists. ");
      return false;
    }
    
    m_logger.log(Level.CONFIG, 
                 ResourceBundleManager.getString("COPY_OC4J_FILES_START", 
                 new String[]{srcdir, destdir}));

    String subdir = null;
    // only some of the sub directories are copied
    try
    {
      subdir = "config";
      FileUtil.copyFile(new StringBuffer().append(srcdir).append(File.separator).append(subdir).toString(),
                        new StringBuffer().append(destdir).append(File.separator).append(subdir).toString(), null, true);
    }
    catch (Exception e)
    {
      m_logger.log(Level.WARNING, 
                   ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES", 
                   new String[]{srcdir, destdir}));        
    }
    
    try
    {
      subdir = "META-INF";
      FileUtil.copyFile(new StringBuffer().append(srcdir).append(File.separator).append(subdir).toString(),
                        new StringBuffer().append(destdir).append(File.separator).append(subdir).toString(), null, true);
    }
    catch (Exception e)
    {
      m_logger.log(Level.WARNING, 
             ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES",
             new String[]{srcdir, destdir}));
    }

    try
    {
      subdir = "application-deployments";
      FileUtil.copyFile(new StringBuffer().append(srcdir).append(File.separator).append(subdir).toString(),
                        new StringBuffer().append(destdir).append(File.separator).append(subdir).toString(), null, true);
    }
    catch (Exception e)
    {
      m_logger.log(Level.WARNING, 
             ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES", 
           new String[]{srcdir, destdir}));
    }

    m_logger.log(Level.CONFIG, 
                 ResourceBundleManager.getString("COPY_OC4J_FILES_FINISH"));

    // log and persistence are created empty and are never copied from the source.
    try
    {
      File f;
      subdir = "log";
      f = new File(new StringBuffer().append(destdir).append(File.separator).append(subdir).toString());
      if (!f.exists())
        f.mkdirs();
      
      subdir = "persistence";
      f = new File(new StringBuffer().append(destdir).append(File.separator).append(subdir).toString());
      if (!f.exists())
        f.mkdirs();
    }
    catch (Exception e)
    {
      m_logger.log(Level.SEVERE, 
                   ResourceBundleManager.getString("ERROR_CREATE_OC4J_SUBIDRS", 
                   new String[]{destdir}));
    }
    
    return true;
  }


  boolean getExistingConfiguration(String oracleHome)
  {
    boolean clusterConfig = ParamsManager.getFlag("-cluster");

    String sid = ParamsManager.getParam("CONFIG_SID");
    // The local SID is computed even when CONFIG_SID is set, because the service name lookup
    // further down always uses the local SID.
    String localSid   = ParamsManager.getLocalSID(clusterConfig, 
                          ParamsManager.getParam("MODIFY_SID"));
    if ((sid == null) || (sid.length() == 0))
      sid = localSid;

    String node = ParamsManager.getParam("CONFIG_NODE");
    String host = null;
    if ((node == null) || (node.length() == 0))
    {
      host = ParamsManager.getLocalHost();
      node = ClusterUtil.getLocalNode(clusterConfig);
    }
    else
    {
      host = ClusterUtil.getHostName(node);
    }

    m_logger.log(Level.CONFIG, "Examining existing configuration");

    String emoms = new StringBuffer().append(FileUtil.getStateDir(oracleHome, host, node, sid)).
                     append(File.separator).append(IEMCAConstants.EMOMS_PROPS).toString();

    // The result is dereferenced without a null check, so a missing or unreadable emoms file
    // raises an exception here instead of returning false.
    Properties emomsProps = FileUtil.getProperties(emoms);

    String dbid = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepDBID");
    if (dbid != null && dbid.length() > 0)
      ParamsManager.setParam("DBID", dbid);

    String sysman_pwd = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwd");

    String sysman_pwd_clear = null;
    // The clear-text password is read from the decrypted view of the same file, while the raw
    // property read above keeps whatever form is stored on disk; both are recorded so later steps
    // can choose.
    Properties decryptedProps = ConfigManager.processProperties(emoms, null);
    sysman_pwd_clear = decryptedProps.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
    ParamsManager.setParam("SYSMAN_PWD_CLEAR", sysman_pwd_clear);

    if (ParamsManager.getFlag("-upgrade"))
    {
      // On upgrade the clear password replaces the stored value, so updateEmomsProps writes it
      // with emdRepPwdEncrypted set to FALSE.
      sysman_pwd = sysman_pwd_clear; // upgrade gets unencrypted password
    }
    ParamsManager.setParam("SYSMAN_PWD", sysman_pwd);
      
    // set the encrypted key to true or false
    String encrypted = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted");
    // Any value other than a case-insensitive TRUE, including a missing property, is recorded as
    // FALSE.
    if ("TRUE".equalsIgnoreCase(encrypted))
      ParamsManager.setParam("SYSMAN_PWD_ENCRYPTED", "TRUE");
    else
      ParamsManager.setParam("SYSMAN_PWD_ENCRYPTED", "FALSE");

    String sysman_key = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwdSeed");
    if ((sysman_key != null) && (sysman_key.length()>0))
      ParamsManager.setParam("SYSMAN_PWD_KEY", sysman_key);

    String db_port = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPort");
    if ((db_port != null) && (GeneralUtil.isANumber(db_port)))
    {
      // On upgrade a numeric PORT already supplied by the caller wins over the port found in the
      // old file; in every other mode the file's port overwrites PORT.
      if (ParamsManager.getFlag("-upgrade"))
      {
        String setDBPort = ParamsManager.getParam("PORT");
        if (!GeneralUtil.isANumber(setDBPort))
          ParamsManager.setParam("PORT", db_port);
      }
      else
      {
        ParamsManager.setParam("PORT", db_port);
      }
    }

    // attempt to get the serviceName
    String serviceName = null;
    try
    {
      String oh = oracleHome;
      
      if (ParamsManager.getFlag("-upgrade"))
        oh = ParamsManager.getParam("ORACLE_HOME");
      
      // The service name lookup is best effort; a failure is only logged, and the
      // required-parameter check below decides whether that is fatal.
      serviceName = new DatabaseChecks(oh, localSid, ParamsManager.getParam("SYS_PWD"))
                .getDbServiceName();
      if (serviceName != null)
        ParamsManager.setParam("SERVICE_NAME", serviceName);
    }
    catch (Exception ex)
    {
      m_logger.log(Level.CONFIG, "Unable to get the serviceName", ex);
    }

    // verify all the required params exist
    String[] params = null;

    // In modes other than add/delete instance and upgrade, params stays null and only the PORT
    // check below applies.
    if (ParamsManager.getFlag("-addInst") || ParamsManager.getFlag("-deleteInstMode"))
    {
      params = new String[]{"SYSMAN_PWD", "DBID", "SERVICE_NAME"};
    }
    else if (ParamsManager.getFlag("-upgrade"))
    {
      params = new String[]{"SYSMAN_PWD", "SERVICE_NAME"};
    }
    try
    {
      ParamsManager.checkParams(params);
      ParamsManager.checkParam("PORT", 7, true);
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Failed to retrieve all the required parameters");
      return false;
    }

    m_logger.log(Level.CONFIG, "Completed retrieval of existing configuration values");
        
    return true;
  }


  // oc4j dir is the destination directory
  // oc4jDirSrc is the source directory
  // nodeName is the node from which files will be copied from (cluster case)
  boolean copySecureDBCFiles(String oc4jDir, String oc4jDirSrc, String nodeName)
  {
    String oc4jServerDir = new StringBuffer().append(oc4jDir).append(File.separator).
                              append(IEMCAConstants.OC4J_DBCONSOLE_SERVER_DIR).toString();
    String oc4jServerDirSrc = new StringBuffer().append(oc4jDirSrc).append(File.separator).
                              append(IEMCAConstants.OC4J_DBCONSOLE_SERVER_DIR).toString();
    String httpFile  = new StringBuffer().append(oc4jDir).append(File.separator).
                              append(IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString();
    String httpFileSrc  = new StringBuffer().append(oc4jDirSrc).append(File.separator).
                              append(IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString();
      
    boolean isCluster = ParamsManager.getFlag("-cluster");

    // check whether the source OC4J server directory exists
    boolean exists = false;
    // In a cluster the source directory is checked and fetched on nodeName, because the old state
    // can be on that node alone.
    if (isCluster)
      exists = ClusterUtil.isDir(nodeName, oc4jServerDirSrc);
    else 
      exists = (new File(oc4jServerDirSrc)).isDirectory();

    if (exists)
    {
      if (isCluster)
      {
        if (ClusterUtil.copyDirFromNode(oc4jServerDirSrc, nodeName))
        {
          m_logger.log(Level.CONFIG,
                       "Successfully copied all files under dir: " + oc4jServerDirSrc + 
                       " from node: " + nodeName);
        }
        else
        {
          m_logger.log(Level.CONFIG,"Error copying all the files under dir: "+ oc4jDirSrc + 
                       " from node: " + nodeName);
        }
      }
      
      try
      {
        // copy the source OC4J server files to the destination
        FileUtil.copyFile(oc4jServerDirSrc, oc4jServerDir, null, true);
      }
      catch(FileUtilException fue)
      {
        m_logger.log(Level.CONFIG,
                     "Failed to copy dir: " + oc4jServerDirSrc + " to: " + oc4jServerDir, fue);
      }
            
      
      if (isCluster)
      {
        // The source web-site.xml is fetched from the node to the same path locally, so the
        // attribute copy below reads the local copy.
        if (ClusterUtil.copyFileFromNode(nodeName, httpFileSrc, httpFileSrc))
        {
          m_logger.log(Level.CONFIG,
                       "Successfully copied file: " + httpFileSrc + " from node: " + nodeName);
        }
        else
        {
          m_logger.log(Level.CONFIG,
                       "Error copying file: " + httpFileSrc + " from node: " + nodeName);
        }
      }

      // copy needed sections of web-site xml file into httpFile
      // NB: we only copy the secure attribute and ssl config elements
      //     since the non-secure port is set elsewhere
      FileUtil.copyAttributeFromXml(httpFileSrc, httpFile, 
          "web-site", 
          "secure");
      FileUtil.copyNodeFromXml(httpFileSrc, httpFile,
          "web-site",
          "ssl-config");
    }

    // Copy failures are only logged, so the method always returns true.
    return true;
  }
}

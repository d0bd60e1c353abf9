/*
 * Holds the process-wide configuration state in static fields: a Properties map of named
 * parameters, a map of Boolean mode flags, and cached node and SID arrays for cluster databases
 * and storage instances. Callers fill this state through load, setParam and the set...Mode
 * helpers. validateFlags then checks that the chosen flags form an allowed combination, and
 * getEMCAScript turns the flags and parameters into a command line. Node and SID lists are read
 * lazily: first from parameters such as NODE_LIST and SID_LIST, then from the cluster
 * configuration. Unreachable nodes are dropped, and paired arrays are kept aligned by position.
 * clearParams wipes all of it and reseeds the flags through resetFlags.
 */
package oracle.sysman.emcp;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.ListenerTargetDiscovery;
import oracle.sysman.emcp.target.TargetManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.OUIInventoryUtil;
import oracle.sysman.emcp.util.PlatformInterface;
import oracle.sysman.emcp.util.PortManager;

/**
   Maintains parameters needed by emca. 
*/

public class ParamsManager
{

  // since all the methods here are static, keep static
  // copies of the parameters around
  private static Properties m_params           = new Properties();
  
  // temporary props list to update DBC configuration
  private static Properties s_propsToUpdate = new Properties();

  /**
   * Mode flags keyed by name, each stored as a Boolean. getFlag treats a name that is not in the
   * map as false and logs a warning, which is why resetFlags seeds the known names.
   */
  private static HashMap m_flags              = new HashMap();
  private static Logger  m_logger             = EMCALogManager.getLogger();

  /**
   * Cached node and SID arrays. Each node array is paired index by index with its SID array
   * (m_RACNodes[i] runs m_RACSIDs[i]), so any filtering must shrink both arrays together. Null
   * means not yet computed, and the getters fill them on first use.
   */
  private static String[] m_RACNodes          = null;
  private static String[] m_RACSIDs           = null;
  private static String[] m_RACASMNodes       = null;
  private static String[] m_RACASMSIDs        = null;
  /**
   * Filled only by queryInventoryForNodeList, from the inventory entry for ORACLE_HOME.
   */
  private static String[] m_RACOHNodes        = null;
  private static String[] m_lsnrNodes         = null;
  /**
   * Agent and database-control node/SID pairs are kept exactly as their setters receive them, with
   * no reachability filtering and no mirroring into parameters.
   */
  private static String[] m_agentNodes        = null;
  private static String[] m_agentSIDs         = null;
  private static String[] m_dbcNodes          = null;
  private static String[] m_dbcSIDs           = null;

  private static HashMap m_dbcAgentMap           = null;
  /**
   * Result of getListenerList, one listener per node in node-list order, reused while its length
   * still matches the cached database node list.
   */
  private static ListenerTargetDiscovery.ListenerTarget[] m_lsnrNames = null;

  static
  {
    // Seeds every known flag with false without logging, so the first getFlag on any of them
    // returns false silently instead of warning.
    resetFlags();
  }

  
  /**
   * Merges a properties file into the parameters: keys in the file overwrite existing values, and
   * all other keys stay. A null or empty path only logs a message. Any read error is logged and
   * rethrown, and the stream is closed in both cases.
   */
  public static synchronized void load(String paramFile) throws Exception
  {
    m_logger.log(Level.CONFIG, "initialize ParamManager");
    if(paramFile != null && paramFile.length() != 0)
    {
      m_logger.log(Level.CONFIG, 
                   "Loading parameter file " + paramFile);
      
      // load the parameter file
      FileInputStream iStream = null;
      try
      {
        iStream       = new FileInputStream(paramFile);
        Properties params = new Properties();
        // The file is loaded into a separate Properties first, so a failure while parsing leaves
        // m_params untouched.
        params.load(iStream);
        
        // set the loaded values
        m_params.putAll(params);
      }
      catch(Exception ex)
      {
        m_logger.log(Level.WARNING, ex.getMessage());
        m_logger.log(Level.CONFIG, "Stack trace: ", ex);
        throw ex;
      }
      finally
      {
        // Close errors are swallowed so they cannot replace an exception already propagating from
        // the try block.
        try
        {
          if(iStream != null)
            iStream.close();
        }
        catch(Exception e) {}
      }
    }
    else
    {
      m_logger.log(Level.CONFIG, 
                   "No parameter file. Default parameters will not be available");
    }
  }

  /**
   * Convenience form that logs a notice when the key has no value.
   */
  public static String getParam(String key) { return getParam(key, true); }

  /**
  @param key The key for the parameter asked for
  @param log if set to true then log the value
  @return The parameter value, null if there's no parameter with the given key
  */
  public static String getParam(String key, boolean log)
  {
    // Resolution order: HOST comes from getLocalHost when that is non-empty, otherwise from the
    // stored value, and an empty string counts as missing. A missing ORACLE_HOME falls back to the
    // ORACLE_HOME system property and caches it. A missing EM_HOME copies ORACLE_HOME (stored
    // value, then system property) and caches it. Other missing keys log a notice only when log is
    // true.
    String value = null;
    
    if("HOST".equals(key))
    {
      value = getLocalHost();
      if(value != null && value.length() > 0) return value;
    }
    
    value = m_params.getProperty(key);
    
    if(value == null || value.length() == 0)
    {   
      if("ORACLE_HOME".equals(key))
      {
        value = System.getProperty("ORACLE_HOME");
        if(value != null && value.length() > 0)
        {
          setParam(key, value);
        }
      }
      else if("EM_HOME".equals(key))
      {
        value = m_params.getProperty("ORACLE_HOME");
        
        // If nothing has been set, check ORACLE_HOME system property
        if(value == null || value.length() == 0)
        {
          value = System.getProperty("ORACLE_HOME");
        }
        
        if(value != null && value.length() > 0)
          setParam(key, value);
      }
      else if(log)
      {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("NO_PARAM_VALUE", new String[]{key}));
      }
    }
    else
    {
      // A stored EM_HOME is not returned as is; the result is whatever ORACLE_HOME resolves to.
      // For example, EM_HOME=/a with ORACLE_HOME=/b yields /b.
      if("EM_HOME".equals(key))
      {
        value = ParamsManager.getParam("ORACLE_HOME");
      }
    }

    return value;
  }

  /**
     Set a parameter to the param list.
     @param key The key to the parameter
     @param value The value for the parameter
  */
  public static void setParam(String key, String value)
  {
    // Values of the password keys named here are kept out of the CONFIG log; every other key is
    // logged together with its value.
    if (key != null && !key.equals("SYS_PWD") && !key.equals("SYSMAN_PWD") && !key.equals("SYSMAN_PWD_CLEAR") && !key.equals("DBSNMP_PWD") && !key.equals("ASM_USER_PWD") && !key.equals("HOST_USER_PWD")) {
        m_logger.log(Level.CONFIG, "Setting param: " + key + " value: " + value);
    }
    // A null value only adds a warning; the store below is still attempted.
    if (value == null){
        m_logger.log(Level.WARNING, ResourceBundleManager.getString("SET_NULL_VALUE", new String[] {key}));
    }
    m_params.setProperty(key, value);
  }

  /**
   * Copies every entry into the parameters, overwriting keys of the same name; unlike setParam,
   * nothing is logged.
   */
  public static void addParams(Map params)
  {
    m_params.putAll(params);
  }

  public static void clearParams()
  {
    // Drops every parameter and every cached list so the next getters recompute from scratch.
    // Flags are emptied and then reseeded to false, and the pending update properties are cleared.
    m_params.clear();
    m_RACNodes    = null;
    m_RACSIDs     = null;
    m_lsnrNames   = null;
    m_lsnrNodes   = null;
    m_RACASMNodes = null;
    m_RACASMSIDs  = null;
    m_RACOHNodes  = null;
    m_agentNodes  = null;
    m_agentSIDs   = null;
    m_dbcNodes    = null;
    m_dbcSIDs     = null;
    m_dbcAgentMap = null;
    m_flags.clear();
    resetFlags();
    if (s_propsToUpdate != null)
      s_propsToUpdate.clear();
  }

  // This routine has 3 parameters. The parameter log enables us to
  // control whether to set the logging of the parameter being set or not.
  static void setFlag(String name, boolean flag, boolean log)
  {
    // resetFlags passes false here to seed flags without a log line per flag.
    if (log)
    {
      m_logger.log(Level.CONFIG, "Flag '" + name + "' set to " + flag); 
    }
    m_flags.put(name, new Boolean(flag));
  }

  public static void setFlag(String name, boolean flag)
  {
    setFlag(name, flag, true);
  }

  public static boolean getFlag(String name)
  {
    // A name that was never set (for example "all" or "recreate", which resetFlags does not seed)
    // yields false after a warning; a set flag yields its stored Boolean.
    Object value = m_flags.get(name);
    if(value == null)
    {
      String errmsg = ResourceBundleManager.getString("FLAG_NOT_SET", new String[] {name});
      m_logger.log(Level.WARNING, errmsg);
      return false;
    }
    else
    {
      return ((Boolean) value).booleanValue();
    }
  }

  public static void setAddDBInst(String dbName, String sid, String nodeName)
  {
    // Puts the state into add-instance mode for a database: sets the -addInst and db flags and
    // records the node, the database unique name and the SID of the new instance.
    m_logger.log(Level.CONFIG, "set add database instance on node '" + nodeName + "' " + "to RAC DB '" + dbName + "' with SID '" + sid + "'");

    setFlag("-addInst", true);
    setFlag("db", true);
    setParam("MODIFY_NODE", nodeName);
    setParam("DB_UNIQUE_NAME", dbName);
    setParam("MODIFY_SID",  sid);
  }

  public static void setAddASMInst(String sid, String nodeName)
  {
    // Storage-instance variant of add-instance mode: sets -addInst and asm and records only the
    // node and SID, with no database unique name.
    m_logger.log(Level.CONFIG, "set add asm instatnce on node '" + nodeName + "' with SID '" + sid + "'");

    setFlag("-addInst", true);
    setFlag("asm", true);
    setParam("MODIFY_NODE", nodeName);
    setParam("MODIFY_SID",  sid);
  }

  public static void setDeleteDBInst(String dbName, String sid, String nodeName)
  {
    // Mirror of setAddDBInst for removal: sets -deleteInst and db and records the same three
    // parameters.
    m_logger.log(Level.CONFIG, "set delete database instance on node '" + nodeName + "' " + "from RAC DB '" + dbName + "' with SID '" + sid + "'");

    setFlag("-deleteInst", true);
    setFlag("db", true);
    setParam("MODIFY_NODE", nodeName);
    setParam("DB_UNIQUE_NAME", dbName);
    setParam("MODIFY_SID",  sid);
  }

  public static void setDeleteASMInst(String sid, String nodeName)
  {
    // Storage-instance removal: sets -deleteInst and asm and records only the node and SID.
    m_logger.log(Level.CONFIG, "set delete asm instance on node '" + nodeName + "' with SID '" + sid + "'");

    setFlag("-deleteInst", true);
    setFlag("asm", true);
    setParam("MODIFY_NODE", nodeName);
    setParam("MODIFY_SID",  sid);
  }

  public static void setDeconfigureDB(String db, String sid)
  {
    // DB_UNIQUE_NAME is overwritten only when db is non-empty, so an earlier value survives a null
    // or empty argument; SID is written unconditionally.
    m_logger.log(Level.CONFIG, "set to deconfigure sid: " + sid);
    if(db != null && db.length() != 0) setParam("DB_UNIQUE_NAME", db);
    setParam("SID",  sid);

    setFlag("db",
            true);
    setFlag("dbcontrol",
            true);
    setFlag("centralAgent",
            true);
    setFlag("-deconfig",
            true);
  }

  public static void setDeconfigureRACDB(String db)
  {
    // Cluster variant: the database is identified by unique name only, and -cluster is added on
    // top of the single-instance flag set.
    setParam("DB_UNIQUE_NAME", db);

    setFlag("db",
            true);
    setFlag("dbcontrol",
            true);
    setFlag("centralAgent",
            true);
    setFlag("-deconfig",
            true);
    setFlag("-cluster",
            true);
  }

  public static void setDeconfigureASM(String sid)
  {
    // Single storage instance deconfiguration records ASM_SID and sets asm, centralAgent and
    // -deconfig, without dbcontrol.
    m_logger.log(Level.CONFIG, "set to deconfigure asm sid: " + sid);
    setParam("ASM_SID",  sid);

    setFlag("asm",
            true);
    setFlag("centralAgent",
            true);
    setFlag("-deconfig",
            true);
  }

  public static void setDeconfigureRACASM()
  {
    // Cluster storage variant: sets asm, centralAgent and -cluster but not -deconfig, and records
    // no SID.
    m_logger.log(Level.CONFIG, "set to deconfigure cluster asm");
    
    setFlag("asm",
            true);
    setFlag("centralAgent",
            true);
    setFlag("-cluster",
            true);
  }

  public static void setStopDBControlMode(String oracleHome, String sid, String dbUniqueName, boolean isCluster)
  {
    // Cluster mode identifies the database by DB_UNIQUE_NAME and single-instance mode by SID. A
    // null or empty identifier for the chosen mode leaves the earlier parameter value in place.
    m_logger.log(Level.CONFIG, "Set stop dbcontrol mode: " +
                 "oracleHome: " + oracleHome + " sid: " + sid +
                 " dbUniqueName: " + dbUniqueName +
                 " isCluster: " + isCluster);
    setFlag("-stopDBControl",
            true);
    setFlag("db",
            true);
    setFlag("-cluster",
            isCluster);
    
    setParam("ORACLE_HOME",  oracleHome);

    /* Set SID if isCluster is false and DB_UNIQUE_NAME if isCluster is true */
    if(isCluster)
    {
      if(dbUniqueName != null && dbUniqueName.length() != 0)
        setParam("DB_UNIQUE_NAME",  dbUniqueName);
    }
    else
    {
      if(sid != null && sid.length() != 0)
        setParam("SID", sid);
    }
  }

  public static void setStartDBControlMode(String oracleHome, String sid, String dbUniqueName, boolean isCluster)
  {
    // Same parameter rules as setStopDBControlMode, but sets -startDBControl instead.
    m_logger.log(Level.CONFIG, "Set start dbcontrol mode: " +
                 "oracleHome: " + oracleHome + " sid: " + sid +
                 " dbUniqueName: " + dbUniqueName +
                 " isCluster: " + isCluster);
    setFlag("-startDBControl",
            true);
    setFlag("db",
            true);
    setFlag("-cluster",
            isCluster);
    
    setParam("ORACLE_HOME",  oracleHome);

    /* Set SID if isCluster is false and DB_UNIQUE_NAME if isCluster is true */
    if(isCluster)
    {
      if(dbUniqueName != null && dbUniqueName.length() != 0)
        setParam("DB_UNIQUE_NAME",  dbUniqueName);
    }
    else
    {
      if(sid != null && sid.length() != 0)
        setParam("SID", sid);
    }
  }

  public static void setUpdatePropsMode(String oracleHome, String fileName, String db, Properties props, boolean isCluster)
  {
    // set update-props mode globally
    setFlag("-updateProps", true);
    
    // set RAC mode global flag
    setFlag("-cluster", isCluster);
    
    // set ORACLE_HOME
    setParam("ORACLE_HOME", oracleHome);
    
    // set properties file name
    setParam("UPDATE_FILE", fileName);
    
    if(db != null && db.length() > 0)
    {
      // A leading '+' marks a storage instance name. For example, "+ASM1" outside cluster mode
      // sets the asm flag and ASM_SID, while "db1" sets the db flag and SID. In cluster mode,
      // either kind goes to DB_UNIQUE_NAME.
      boolean isAsm = db.startsWith("+");
      if(isAsm)
      {
        setFlag("asm", true);
        if(isCluster)
          // set DB_UNIQUE_NAME param
          setParam("DB_UNIQUE_NAME", db);
        else
          // set ASM_SID param
          setParam("ASM_SID", db);
      }
      else
      {
        setFlag("db", true);
        if(isCluster)
          // set DB_UNIQUE_NAME param
          setParam("DB_UNIQUE_NAME", db);
        else
          // set SID param
          setParam("SID", db);
      }
    }
    
    // set the properties list
    setPropsToUpdate(props);
  }

  public static void setUpdateListenerTargetMode(String lsnrName, String origHome, String tnsHome,
                                                 String tnsAdmin, boolean isCluster, String[] nodeList)
  {
    // set update-targets mode globally
    setFlag("-updateTargets", true);
    
    // set listener update mode global flag
    setFlag("lsnr", true);
    setFlag("-cluster", isCluster);
    
    // set listener name
    setParam("LISTENER", lsnrName);
    
    // set source ORACLE_HOME
    setParam("SRC_OH", origHome);
    
    // set new ORACLE_HOME
    setParam("ORACLE_HOME", tnsHome);
    
    // set TNS_ADMIN directory
    String tnsAdminEnv = System.getProperty("TNS_ADMIN");
    // TNS_ADMIN precedence: the TNS_ADMIN system property, then the TNS_ADMIN environment
    // variable, then the tnsAdmin argument, and finally tnsHome followed by the separator and
    // IEMCAConstants.LISTENER_DIR. With no property, no variable and a null argument, the last
    // form is used.
    if(tnsAdminEnv != null && tnsAdminEnv.length() != 0)
    {
      tnsAdmin = tnsAdminEnv;
      m_logger.log(Level.CONFIG, "Using system property " + "TNS_ADMIN: " + tnsAdmin);
    }
    else
    {
      tnsAdminEnv = PlatformInterface.getEnvVar("TNS_ADMIN");
      if (tnsAdminEnv != null && tnsAdminEnv.length() != 0)
      {
        tnsAdmin = tnsAdminEnv;
        m_logger.log(Level.CONFIG, "Using env variable " + "TNS_ADMIN: " + tnsAdmin);
      }
    }

    if (tnsAdmin != null && tnsAdmin.length() != 0)
    {
      m_logger.log(Level.CONFIG, "Using passed param " + "TNS_ADMIN: " + tnsAdmin);
    }
    else
    {
      tnsAdmin = tnsHome + File.separator + IEMCAConstants.LISTENER_DIR;
      m_logger.log(Level.CONFIG, "Using TNS_ADMIN: " + tnsAdmin);
    }
    // The chosen directory is stored as TNS_ADMIN. The listener node list is replaced only in
    // cluster mode with a non-empty list; otherwise m_lsnrNodes keeps its earlier value.
    setParam("TNS_ADMIN", tnsAdmin);
    
    // set listener node list
    if (isCluster && nodeList != null && nodeList.length > 0)
      setLsnrNodeList(nodeList);
  }

  public static void setLsnrNodeList(String[] lsnrNodes)
  {
    m_lsnrNodes = lsnrNodes;
  }

  public static String[] getLsnrNodeList()
  { return m_lsnrNodes; }

  /**
   * A null argument is rejected with a warning and the previous properties object is kept.
   * Otherwise the caller's object itself is held by reference, so later changes by the caller are
   * visible here.
   */
  public static void setPropsToUpdate(Properties props)
  {
    if(props == null)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("UPDATE_PROPS_NOT_SET"));
    }
    else
      s_propsToUpdate = props;
  }

  public static Properties getPropsToUpdate()
  {
    // Never returns null: a missing object is replaced by an empty Properties after a warning.
    if(s_propsToUpdate == null)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("UPDATE_PROPS_NOT_SET"));
      s_propsToUpdate = new Properties();
    }
    return s_propsToUpdate;
  }
  
  public static void setConsoleLogging(boolean consoleLogging)
  {
    // Only console handlers on the parent logger change level: INFO when console logging is on,
    // OFF otherwise. Other handlers and the logger's own level are left unchanged.
    Handler[] handlers = m_logger.getParent().getHandlers();
    for (int i = 0; i < handlers.length; i++)
      {
        if (handlers[i] instanceof ConsoleHandler)
          {
            if (consoleLogging)
              handlers[i].setLevel(Level.INFO);
            else
              handlers[i].setLevel(Level.OFF);
          }
      }
  }

  public static ListenerTargetDiscovery.ListenerTarget[] getListenerList()
  { 
    // The cached array is reused only while it has one entry per cached database node; otherwise
    // discovery reruns over the current node list.
    if (m_lsnrNames != null && m_RACNodes != null
        && m_lsnrNames.length == m_RACNodes.length)
      return m_lsnrNames;

    String[] nodeList = getNodeList();
    if(nodeList == null)
      return null;

    m_lsnrNames = new ListenerTargetDiscovery.ListenerTarget[nodeList.length];
  
    String lsnrHome = getListenerHome();
    String tns_admin = getListenerOraDir(lsnrHome);
    // PORT is preferred, and ASM_PORT is used when PORT is empty, so storage-only setups still get
    // a port.
    String port = getParam("PORT");    
    if (port == null || port.length() == 0)
      port = getParam("ASM_PORT");
         
    // When the listener configuration directory is shared across the nodes, it is read in place.
    // Otherwise each node's listener.ora is first copied to a single temporary path under the
    // listener home, and that copy is read.
    boolean isShared = ClusterUtil.isShared(tns_admin, nodeList);
    ListenerTargetDiscovery.ListenerTarget listener = null;
    String listener_tmp = lsnrHome + File.separator + 
                          IEMCAConstants.LISTENER_TMP_DIR + File.separator + 
                          "listener.ora";
    for(int i = 0; i < nodeList.length; i++)
    {
      String hostName = ClusterUtil.getHostName(nodeList[i]);
      String vip = ClusterUtil.getVIP(nodeList[i]);
      String listener_dir = "";
     
      //if Not shared get a copy of the listner.ora file on the node in a tmp location
      if (!isShared)
      {
        // A failed copy skips discovery for that node and uses the default name plus the node. For
        // example, LISTENER_node1 is used when the LISTENER parameter is unset.
        if (!ClusterUtil.copyFileFromNode(nodeList[i], tns_admin+File.separator+"listener.ora", listener_tmp))
        {
          m_logger.log(Level.CONFIG, "Error copying remote listener.ora file from node '"+nodeList[i]+"' with TNS_ADMIN '"+tns_admin+"'; using default listener name.");
          m_lsnrNames[i] = new ListenerTargetDiscovery.ListenerTarget(getListenerName()+"_"+nodeList[i], hostName, hostName, lsnrHome, port);
          continue;
        }
        listener_dir = lsnrHome + File.separator + IEMCAConstants.LISTENER_TMP_DIR; 
      }
      else
        listener_dir = tns_admin;

      try     
      {
        // Discovery uses the port, configuration directory, home, host name and virtual address. A
        // null result or any exception yields the same default name as a failed copy.
        listener = ListenerTargetDiscovery.getListenerTarget(port, listener_dir, lsnrHome, hostName, vip);
  
        if (listener != null)
        {
          m_logger.log(Level.CONFIG, "Found RAC listener named: "+listener.getListenerName());
          m_lsnrNames[i] = listener; 
        }
        else
        {
          m_logger.log(Level.CONFIG, "No RAC listener found.  Using default listener name.");
          m_lsnrNames[i] = new ListenerTargetDiscovery.ListenerTarget(getListenerName()+"_"+nodeList[i], hostName, hostName, lsnrHome, port);

        }
      }
      catch (Exception e)
      {
         m_logger.log(Level.CONFIG, "Error retrieving listener name for node '"+nodeList[i]+"' using static discovery mechanism. Default listener name will be used.", e);        
         m_lsnrNames[i] = new ListenerTargetDiscovery.ListenerTarget(getListenerName()+"_"+nodeList[i], hostName, hostName, lsnrHome, port);
      }

      //as soon as we know the listener name delete the temp file
      File tmp = new File(listener_tmp);
      // The temporary copy is removed after each node's discovery; deletion errors are only logged
      // and do not stop the loop.
      try
      {
        if (tmp.exists())
          tmp.delete();
      }
      catch (Exception e)
      {
        m_logger.log(Level.CONFIG, "Error deleting "+listener_tmp);
      }
    }

   return m_lsnrNames;   
  }

  public static String getListenerName()
  {
    // Defaults to "LISTENER" and stores that default, so later getParam("LISTENER") calls see it
    // too.
    String lsnr = getParam("LISTENER");
    
    if(lsnr == null || lsnr.length() == 0)
    {
      lsnr = "LISTENER";
      setParam("LISTENER", lsnr);
    }

    return lsnr;
  }

  public static ListenerTargetDiscovery.ListenerTarget getLocalListener()
  {
    ListenerTargetDiscovery.ListenerTarget listener = null;
    
    String lsnrName = getParam("LISTENER");
    String lsnrHome = getListenerHome();
    String tns_admin = getListenerOraDir(getListenerHome());
    String lsnrHost = getParam("HOST");
    String lsnrPort = getParam("PORT");    
    if (lsnrPort == null || lsnrPort.length() == 0)
      lsnrPort = getParam("ASM_PORT");

    // An explicit LISTENER parameter is used as is, without discovery; host and port come from
    // HOST and from PORT or ASM_PORT. Unlike getListenerName, no default is stored here.
    if(lsnrName != null && lsnrName.length() != 0)
    {
      m_logger.log(Level.CONFIG, "Using specified listener name: " + lsnrName);
      listener = new ListenerTargetDiscovery.ListenerTarget(lsnrName,
                                      lsnrHost, lsnrHost, lsnrHome, lsnrPort);
    }
    else
    {
      try
      {
         listener = ListenerTargetDiscovery.getListenerTarget(lsnrPort, tns_admin, lsnrHome, lsnrHost);
         m_logger.log(Level.CONFIG, "Found listener named: "+listener.getListenerName());
      }
      catch (Exception e)
      {
         m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_RETRIEVING_LISTENER", new String[]{getParam("HOST")}));
         m_logger.log(Level.CONFIG, "Stack trace: ", e);        
      }
    }
 
     // Reached when discovery threw or produced nothing; falls back to the name LISTENER with the
     // same host, home and port.
     if (listener == null)
     {
       m_logger.log(Level.CONFIG, "Using default listener name");
       listener = new ListenerTargetDiscovery.ListenerTarget("LISTENER",
                                      lsnrHost, lsnrHost, lsnrHome, lsnrPort);
     }

    return listener;
  }

  static String getListenerHome()
  {
    // LISTENER_OH wins, else ORACLE_HOME. In cluster mode the home is also passed to
    // ClusterUtil.isShared together with the current node list.
    String lsnrHome = getParam("LISTENER_OH");
 
    if(lsnrHome == null || lsnrHome.length() == 0) 
    {
      m_logger.log(Level.CONFIG, 
                   "LISTENER_OH not set. Using ORACLE_HOME as listener's home.");
      lsnrHome = getParam("ORACLE_HOME");
    }

    if(getFlag("-cluster"))
    {
      String[] nodeList = getNodeList();
      if(nodeList != null && nodeList.length > 0)
        ClusterUtil.isShared(lsnrHome, nodeList, true);
    }

    return lsnrHome;
  }

  public static String getListenerOraDir(String oracleHome)
  {

    // Same precedence as in setUpdateListenerTargetMode but without a caller-supplied value:
    // property, then environment variable, then oracleHome plus the listener directory constant.
    String tns_admin = System.getProperty("TNS_ADMIN");

    if (tns_admin == null || tns_admin.length()==0)
       tns_admin = PlatformInterface.getEnvVar("TNS_ADMIN");
    
    if (tns_admin == null || tns_admin.length()==0)
    {
       tns_admin = oracleHome + File.separator + IEMCAConstants.LISTENER_DIR;     
    }

    return tns_admin;
  }

  public static boolean isInPlaceRestore()
  {
    // True when SRC_OH and ORACLE_HOME name the same path as judged by FileUtil.arePathSame;
    // isInPlaceUpgrade below applies the identical test.
    return FileUtil.arePathSame(getParam("SRC_OH"), getParam("ORACLE_HOME"));
  }

  public static boolean isInPlaceUpgrade()
  {
    return FileUtil.arePathSame(getParam("SRC_OH"), getParam("ORACLE_HOME"));
  }

  /**
    return the local host where emca is being run
    @return hostname
  */
  public static String getLocalHost()
  {
    // In cluster mode, the host name of the local node wins when both node and host name are
    // non-empty. Otherwise ORACLE_HOSTNAME is used and copied into the ORACLE_HOSTNAME system
    // property if that differs, so property readers see the same name. With no parameter, the
    // installer's local host is returned.
    String hostName = null;
    
    if(getFlag("-cluster"))
    {
      // get node name
      String localNode = ClusterUtil.getLocalNode();
      if(localNode != null && localNode.length() != 0)
      {
        // then get the hostname for this node
        hostName = ClusterUtil.getHostName(localNode);
        if(hostName != null && hostName.length() != 0)
          // nodeapps has the hostname, return that
          return hostName;
      }
    }
    
    hostName = getParam("ORACLE_HOSTNAME");

    // If nothing from the params list, return the hostname from the TargetInstaller
    if(hostName == null || hostName.length() == 0)
    {
      // find out from the target installer
      hostName = TargetInstaller.getLocalHost();
    }
    else
    {
      /* Set the ORACLE_HOSTNAME to the one passed as param */
      String value = System.getProperty("ORACLE_HOSTNAME");

      if(!hostName.equals(value))
      {
        m_logger.log(Level.CONFIG, "Value for parameter ORACLE_HOSTNAME: " + hostName);
        m_logger.log(Level.CONFIG, "Current value for env variable ORACLE_HOSTNAME: " + value);
        m_logger.log(Level.CONFIG, "Setting the env variable ORACLE_HOSTNAME to " + hostName);
        System.setProperty("ORACLE_HOSTNAME", hostName);
      }
    }
 
    return hostName;
  }

  public static String getLocalSID(boolean isCluster, String ignoreSID)
  {
    // Cluster mode looks up the local node in the paired node/SID lists. Otherwise the db flag
    // selects SID; without it, the storage SID is used.
    if(isCluster)
    {
      String localNode = ClusterUtil.getLocalNode();
      if(localNode != null && localNode.length() != 0)
        return getClusterSID(localNode, ignoreSID);
      else
      {
        m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_LOCALNODE"));
        return null;
      }
    }
    else if(getFlag("db"))
    {
      return getParam("SID");
    }
    else
    {
      // The storage SID defaults to +ASM and that default is stored, so later readers of ASM_SID
      // agree.
      String asm_sid = getParam("ASM_SID");
    
      if (asm_sid == null || asm_sid.length()==0)
      {
        asm_sid = "+ASM";
        setParam("ASM_SID", asm_sid);
      }
    
      return asm_sid;
    }
  }

  public static String getLocalSID(boolean isCluster) { return getLocalSID(isCluster, null); }

  static String getClusterSID(String node, String ignoreSID)
  {
    String[] nodeList = getNodeList();
    if(nodeList == null || nodeList.length == 0)
      return null;

    String[] sidList = getSIDList();
    if(sidList == null || sidList.length == 0)
      return null;

    // Relies on the two lists being aligned by index: returns the first SID whose node equals node
    // and which differs from ignoreSID. Example: nodes [n1,n1,n2], SIDs [a,b,c], node n1, ignoring
    // a gives b.
    for(int i = 0; i < nodeList.length; i++)
    {
      if(!nodeList[i].equals(node)) continue;
      // return the SID on localnode except 'ignoreSID'
      if (ignoreSID != null && ignoreSID.length() > 0 && ignoreSID.equals(sidList[i]))
        continue;
      return sidList[i];
    }

    return null;
  }

  public static String[] getLocalSids() { return getLocalSids(null); }
  public static String[] getLocalSids(String ignoreSid)
  {
    // Outside cluster mode, returns a one-element array holding the single local SID; in cluster
    // mode, returns every SID on the local node except ignoreSid.
    if (!getFlag("-cluster"))
      return new String[] { getLocalSID(false) };

    return getSids(ClusterUtil.getLocalNode(), ignoreSid);
  }
  
  public static String getNode(String sid)
  {
    return getNode(sid, getNodeList(), getSIDList());
  }
  
  public static String getNode(String sid, String[] nodeList, String[] sidList)
  {
    // Reverse lookup returning the node of the first matching SID. Null is returned for an empty
    // SID, missing lists, or lists of different length.
    if(sid == null || sid.length() == 0  || nodeList == null ||
       sidList == null || nodeList.length == 0 || nodeList.length != sidList.length)
      return null;

    for(int i = 0; i < sidList.length; i++)
    {
      if(sidList[i].equals(sid))
        return nodeList[i];
    }
    return null;
  }
  
  public static String[] getSids(String node) { return getSids(node, null); }
  public static String[] getSids(String node, String ignoreSid)
  {
    return getSids(node, ignoreSid, getNodeList(), getSIDList());
  }
  
  public static String[] getSids(String node, String[] nodeList, String[] sidList) { return getSids(node, null, nodeList, sidList); }
  public static String[] getSids(String node, String ignoreSid, String[] nodeList, String[] sidList)
  {
    // Null signals unusable input (null node, or empty or mismatched lists); a node with no
    // matching SIDs gives an empty array rather than null. Example: nodes [n1,n2,n1], SIDs
    // [a,b,c], node n1 gives [a,c]; with ignoreSid c it gives [a].
    if(node == null || nodeList == null || nodeList.length == 0 || sidList == null || sidList.length != nodeList.length)
      return null;
    
    ArrayList list = new ArrayList();
    
    for(int i = 0; i < nodeList.length; i++)
      if (node.equals(nodeList[i]))
        if (ignoreSid == null || !ignoreSid.equals(sidList[i]))
          list.add(sidList[i]);
    
    String[] sidArr = new String[list.size()];
    list.toArray(sidArr);
    return sidArr;
  }

  public static void setNodeList(String[] nodeList)
  {
    ArrayList ndList = new ArrayList();
    // Unreachable nodes are removed before storing; if every node answers, the list is kept as
    // passed. A null or empty result leaves the cached nodes and NODE_LIST as they were.
    String[] downNodeList = getInaccessibleNodeList(nodeList, ndList);

    if ( (downNodeList != null) && (downNodeList.length != 0) )
    {
       nodeList = new String[ndList.size()];
       ndList.toArray(nodeList);
    }

    if (nodeList != null && nodeList.length != 0)
    {

      m_RACNodes = nodeList;

      String nlString = GeneralUtil.convertArrayToString(m_RACNodes);
      setParam("NODE_LIST",  nlString);
      m_logger.log(Level.CONFIG, "Node list set to " + nlString);
    }
    
    // The cached SIDs are dropped because they were paired with the old node order; getDBSIDList
    // rebuilds them on demand.
    m_RACSIDs = null;
  }

  public static void setNodeList(String[] nodeList, String[] sidList)
  {
    ArrayList ndList = new ArrayList();
    ArrayList sdList = new ArrayList();
    // Nodes and SIDs are filtered together, so an instance on an unreachable node leaves along
    // with its node and the pairs stay aligned. Each list is stored and mirrored to NODE_LIST or
    // SID_LIST only when non-empty.
    String[] downSidList = getInaccessibleSidList(nodeList, sidList, ndList, sdList);

    if ( (downSidList != null) && (downSidList.length != 0) ) 
    {
      nodeList = new String[ndList.size()];
      sidList = new String[sdList.size()];
      ndList.toArray(nodeList);
      sdList.toArray(sidList);
    }

    if (nodeList != null && nodeList.length != 0)
    {

      m_RACNodes = nodeList;

      String nlString = GeneralUtil.convertArrayToString(m_RACNodes);
      setParam("NODE_LIST",  nlString);
      m_logger.log(Level.CONFIG, "Node list set to " + nlString);

    }

    if (sidList != null && sidList.length != 0)
    {

      m_RACSIDs = sidList;

      String slString = GeneralUtil.convertArrayToString(m_RACSIDs);
      setParam("SID_LIST",  slString);
      m_logger.log(Level.CONFIG, "SID list set to " + slString);
    }
  }

  public static void setASMNodeList(String[] asmNodeList, String[] asmSidList)
  {
    ArrayList ndList = new ArrayList();
    ArrayList sdList = new ArrayList();
    // Same filtering and mirroring as setNodeList, but into the storage caches and the
    // ASM_NODE_LIST and ASM_SID_LIST parameters.
    String[] downSidList = getInaccessibleSidList(asmNodeList, asmSidList, ndList, sdList);

    if ( (downSidList != null) && (downSidList.length != 0) )
    {
      asmNodeList = new String[ndList.size()];
      asmSidList = new String[sdList.size()];
      ndList.toArray(asmNodeList);
      sdList.toArray(asmSidList);
    }

    if (asmNodeList != null && asmNodeList.length != 0)
    {

    m_RACASMNodes = asmNodeList;

    String nlString = GeneralUtil.convertArrayToString(m_RACASMNodes);
    setParam("ASM_NODE_LIST",  nlString);
    m_logger.log(Level.CONFIG, "ASM Node list set to " + nlString);
    }

    if (asmSidList != null && asmSidList.length != 0)
    {

    m_RACASMSIDs = asmSidList;

    String slString = GeneralUtil.convertArrayToString(m_RACASMSIDs);
    setParam("ASM_SID_LIST",  slString);
    m_logger.log(Level.CONFIG, "ASM SID list set to " + slString);
    }
  }

  /**
   * Set a sid list
   * @param sidList sid list
   */
  static void setSIDList(String[] sidList)
  {
      // Replaces the cached SIDs directly, with no reachability filter and no SID_LIST update, so
      // the caller must keep the array aligned with the node list.
      m_RACSIDs = sidList;
  }

  public static String[] getNodeList()
  {
    // The db flag selects the database lists; otherwise the storage instance lists are used.
    // getSIDList applies the same choice.
    if(getFlag("db"))
      return getDBNodeList();
    else
      return getASMNodeList();
  }


  public static String[] getSIDList()
  {
    if(getFlag("db"))
      return getDBSIDList();
    else
      return getASMSIDList();
  }

  public static String[] getDBNodeList()
  {
    // Cached after the first success. Otherwise NODE_LIST is parsed, unreachable nodes are dropped
    // with only a CONFIG-level message, and if still nothing is known the cluster configuration is
    // queried, which fills both nodes and SIDs.
    if (m_RACNodes != null) return m_RACNodes;

    m_RACNodes = GeneralUtil.convertStringToArray(getParam("NODE_LIST"));
    ArrayList ndList = new ArrayList();
    String[] downNodeList = getInaccessibleNodeList(m_RACNodes, ndList, false);
  
    if ( (downNodeList != null) && (downNodeList.length != 0) )
    {
      m_RACNodes = new String[ndList.size()];
      ndList.toArray(m_RACNodes);
    }
      
    if (m_RACNodes == null)
    {
        queryDBForNodeList();
    }

    return m_RACNodes;
  }


  public static String[] getDBSIDList()
  {
    // With no cached nodes, the cluster query is the only source. Otherwise SID_LIST and NODE_LIST
    // are parsed and filtered together, and when any node is down the cached nodes are replaced by
    // the reachable ones so both arrays stay aligned.
    if (m_RACNodes == null)
    {
        queryDBForNodeList();
    }
    else
    {
      if (m_RACSIDs == null)
      {
        m_RACSIDs = GeneralUtil.convertStringToArray(getParam("SID_LIST"));
        String[] nodeList = GeneralUtil.convertStringToArray(getParam("NODE_LIST"));
        
        ArrayList ndList = new ArrayList();
        ArrayList sdList = new ArrayList();
        String[] downSidList = getInaccessibleSidList(nodeList, m_RACSIDs, ndList, sdList);

        if ( (downSidList != null) && (downSidList.length != 0) ) 
        {
          m_RACNodes = new String[ndList.size()];
          m_RACSIDs = new String[sdList.size()];
          ndList.toArray(m_RACNodes);
          sdList.toArray(m_RACSIDs);
        }
      }

      if (m_RACSIDs == null)
      {
        // If the cluster query also gives no SIDs, one SID per node is derived by appending the
        // 1-based position to SID: SID db with three nodes gives db1, db2, db3. Without SID
        // nothing is derived and null is returned.
        queryDBForNodeList();
        if (m_RACSIDs == null && m_RACNodes != null && m_RACNodes.length !=0)
        {
          // construct a SID list from the base SID, one per node
          String baseSID = getParam("SID");

          if (baseSID != null && baseSID.length() != 0)
          {
              m_RACSIDs = new String[m_RACNodes.length];
              
              for (int i = 0; i < m_RACNodes.length; i++)
              {
                  m_RACSIDs[i] = baseSID + (i+1);
              }
          }
        }
      }
    }
    
    return m_RACSIDs;

  }

  public static void setAgentNodeList(String[] nodeList, String[] sidList)
  {
    // Stored as given, without filtering; the two arrays are expected to be aligned by index like
    // the other node/SID pairs.
    m_agentNodes = nodeList;
    m_agentSIDs = sidList;
  }
    
  public static String[] getAgentNodeList()
  { return m_agentNodes; }

  public static String[] getAgentSIDList()
  { return m_agentSIDs; }

  public static void setDBCNodeList(String[] nodeList, String[] sidList)
  {
    m_dbcNodes = nodeList;
    m_dbcSIDs = sidList;
  }

  public static String[] getDBCNodeList()
  { return m_dbcNodes; }

  public static String[] getDBCSIDList()
  { return m_dbcSIDs; }

  public static HashMap getDBCAgentMapping()
  {
    return m_dbcAgentMap;
  }

  public static void setDBCAgentMapping(HashMap dbcAgentMap)
  {
    m_dbcAgentMap = dbcAgentMap;
  }

  public static String[] getASMNodeList()
  {
    // Same lookup order as getDBNodeList, using ASM_NODE_LIST and the cluster storage query.
    if (m_RACASMNodes != null) return m_RACASMNodes;
    m_RACASMNodes = GeneralUtil.convertStringToArray(getParam("ASM_NODE_LIST"));

    ArrayList ndList = new ArrayList();
    String[] downNodeList = getInaccessibleNodeList(m_RACASMNodes, ndList, false);
  
    if ( (downNodeList != null) && (downNodeList.length != 0) )
    {
      m_RACASMNodes = new String[ndList.size()];
      ndList.toArray(m_RACASMNodes);
    }
      
    if (m_RACASMNodes == null)
        queryDBForASMNodeList();

    return m_RACASMNodes;
  }

  public static String[] getOHNodeList()
  {
     // The inventory is consulted until it yields a non-null list; after that the cached list is
     // returned.
     if (m_RACOHNodes == null)
         queryInventoryForNodeList();
     return m_RACOHNodes;
  }

  public static String[] getASMSIDList()
  {
    // Mirrors getDBSIDList for storage instances, reading ASM_SID_LIST and ASM_NODE_LIST and
    // filtering them as pairs.
    if (m_RACASMNodes == null)
    {
        queryDBForASMNodeList();
    }
    else
    {
      if (m_RACASMSIDs == null)
      {
        m_RACASMSIDs = GeneralUtil.convertStringToArray(getParam("ASM_SID_LIST"));
        String[] nodeList = GeneralUtil.convertStringToArray(getParam("ASM_NODE_LIST"));
        
        ArrayList ndList = new ArrayList();
        ArrayList sdList = new ArrayList();
        String[] downSidList = getInaccessibleSidList(nodeList, m_RACASMSIDs, ndList, sdList);

        if ( (downSidList != null) && (downSidList.length != 0) ) 
        {
          m_RACASMNodes = new String[ndList.size()];
          m_RACASMSIDs = new String[sdList.size()];
          ndList.toArray(m_RACASMNodes);
          sdList.toArray(m_RACASMSIDs);
        }
      }

      if (m_RACASMSIDs == null)
      {
        queryDBForASMNodeList();
        if (m_RACASMSIDs == null && m_RACASMNodes != null && m_RACASMNodes.length !=0)
        {
          // construct a SID list from the base ASM SID, one per node
          String baseSID = getParam("ASM_SID");

          // Unlike the database case, a base name is available here whenever nodes are known:
          // ASM_SID or else +ASM, so two nodes give +ASM1 and +ASM2.
          if (baseSID == null || baseSID.length() == 0)
                baseSID = "+ASM";

          m_RACASMSIDs = new String[m_RACASMNodes.length];
              
          for (int i = 0; i < m_RACASMNodes.length; i++)
          {
              m_RACASMSIDs[i] = baseSID + (i+1);
          }
        }
      }
    }

    return m_RACASMSIDs;
  }

  //-------------------------------------------------------
  // methods to get information from the database 
  //once it is configured.
  //-------------------------------------------------------

  /** 
      will query the database for the nodes it has on which
      the database is running and will save this information
      under node list and sid list parameters
  */
  static void queryDBForNodeList()
  {

   // Without DB_UNIQUE_NAME there is nothing to look up, and the caches stay as they were.
   String dbName  = getParam("DB_UNIQUE_NAME");
   if (dbName == null || dbName.length() == 0)
   {
        return;
   }
    
    try
    {
        ParallelServer pServer = null;
        ParallelServerConfig pConfig = null;
        // The configuration is read with the default Version first, and on ConfigurationException
        // it is retried with Version.get101Version, then Version.get92Version. A failure of the
        // last attempt reaches the outer catch, which logs a warning and leaves the lists
        // unchanged. A null server at any step returns without changes.
        try {
        pServer = Cluster.getParallelServer(dbName);
        if (pServer == null){
           m_logger.log(Level.CONFIG,"Failed to get the parallel server.");
           return;
        }       
        pConfig = pServer.getConfiguration();
        }
        catch (ConfigurationException ce1)
        {
           m_logger.log(Level.CONFIG, "Failed to get configuration using version 102. Try 101 version", ce1);
           try {
            pServer = Cluster.getParallelServer(dbName, null, Version.get101Version());
            if (pServer == null) {
               m_logger.log(Level.CONFIG, "Failed to get the parallel server.");
               return;
            }
            pConfig = pServer.getConfiguration();
           } catch (ConfigurationException ce2)
           {
              m_logger.log(Level.CONFIG, "Failed to get configuration using 101 version Try 92 version", ce2);
              pServer = Cluster.getParallelServer(dbName, null, Version.get92Version());
              if (pServer == null) {
                 m_logger.log(Level.CONFIG, "Failed to get the parallel server.");
                 return;
              }
              pConfig = pServer.getConfiguration();
           }
        }

        // Each instance name is paired with the node the configuration reports for it, producing
        // aligned arrays before reachability filtering.
        m_RACSIDs  = pConfig.enumerateInstances();
        m_RACNodes = new String[m_RACSIDs.length];
        
        for (int i = 0; i < m_RACSIDs.length; i++)
        {
            m_RACNodes[i] = pConfig.getNode(m_RACSIDs[i]);
        }

        ArrayList nodeList = new ArrayList();
        ArrayList sidList = new ArrayList();
        String[] downSidList = getInaccessibleSidList(m_RACNodes, m_RACSIDs, nodeList, sidList);

        if ( (downSidList != null) && (downSidList.length != 0)) 
        {
          m_RACNodes = new String[nodeList.size()];
          m_RACSIDs = new String[sidList.size()];
          nodeList.toArray(m_RACNodes);
          sidList.toArray(m_RACSIDs);
        }

        //Set the value only if we are able to find the sid list

        if (m_RACSIDs != null && m_RACSIDs.length != 0)
        {
            // Parameters are written only for non-empty lists, so a cluster whose nodes are all
            // unreachable does not blank NODE_LIST or SID_LIST.
            String value = GeneralUtil.convertArrayToString(m_RACSIDs);
            setParam("SID_LIST",  value);
        }
        
        if (m_RACNodes != null && m_RACNodes.length != 0) 
        { 
           String value = GeneralUtil.convertArrayToString(m_RACNodes);
           setParam("NODE_LIST", value);
        }
    }
    catch (ConfigurationException e)
    {
       m_logger.log(Level.WARNING, e.getLocalizedMessage());
       m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_DETERMINING_NODELIST", new String[]{dbName}));
       m_logger.log(Level.CONFIG,"Stack trace: ", e);
       return;
    }
    
  }


     
    /** 
        will query the cluster for the nodes on which
        the asm instances are running and will save this information
        in the ASM node and SID lists, leaving out inaccessible nodes.
    */
  static void queryDBForASMNodeList()
  {
      
    try
    {
        // Only the first instance reported on each node is kept, giving exactly one SID per node,
        // aligned with the node array.
        m_RACASMNodes = ASM.getNodes(new Version());
        if (m_RACASMNodes != null && m_RACASMNodes.length != 0)
        {
           m_RACASMSIDs = new String[m_RACASMNodes.length];
           for (int i = 0; i < m_RACASMNodes.length; i++) {
              m_RACASMSIDs[i] = ASM.getInstances(m_RACASMNodes[i], new Version())[0];
           }
        }
        ArrayList nodeList = new ArrayList();
        ArrayList sidList = new ArrayList();
        // Down nodes are removed from both arrays together; if the query returned no nodes, the
        // filter does nothing and the caches keep what the query returned.
        String[] downSidList = getInaccessibleSidList(m_RACASMNodes, m_RACASMSIDs, nodeList, sidList);
        if ((downSidList != null) && (downSidList.length != 0))
        {
          m_RACASMNodes = new String[nodeList.size()];
          m_RACASMSIDs = new String[sidList.size()];
          nodeList.toArray(m_RACASMNodes);
          sidList.toArray(m_RACASMSIDs);
        }
    }

    catch (ASMConfigurationException e)
    {
       m_logger.log(Level.WARNING, e.getLocalizedMessage());
       m_logger.log(Level.WARNING,ResourceBundleManager.getString("ERROR_DETERMINING_NODELIST", new String[] {"for ASM"}));
       m_logger.log(Level.CONFIG,"Stack trace: ", e);
       return;
    }
  }    


  /**
      this routine is used to find the nodes that the oracle home
      is installed on using the inventory.
  */

  static void queryInventoryForNodeList()
  {
      String oh = getParam("ORACLE_HOME");
      // The same ORACLE_HOME value is passed as both arguments of the inventory lookup.
      m_RACOHNodes = OUIInventoryUtil.getNodeList(oh, oh);
  }    
    
  
  public static void resetFlags()
  {
    // Every mode, target and state flag listed here starts false without logging. Flags read
    // elsewhere but not seeded, such as all and recreate, read as false with a warning until
    // something sets them.
    setFlag("-config",false, false);
    setFlag("-deconfig",false, false);
    setFlag("-upgrade", false, false);
    setFlag("-restore",false, false);
    setFlag("-reconfig",false, false);
    setFlag("-addInst", false, false);
    setFlag("-deleteInst", false, false);
    setFlag("-deleteInstMode", false, false);
    setFlag("ADD_RAC_INST_TARGET_MODE", false, false);
    setFlag("DEL_RAC_INST_TARGET_MODE", false, false);
    setFlag("-repos",false, false);
    setFlag("-updateProps", false, false);
    setFlag("-updateTargets", false, false);
    setFlag("-stopDBControl", false, false);
    setFlag("-startDBControl", false, false);
    setFlag("-displayConfig", false, false);
    setFlag("dbcontrol",false, false);
    setFlag("centralAgent",false, false);
    setFlag("ports",false, false);
    setFlag("db",false, false);
    setFlag("asm",false, false);
    setFlag("asm_db",false, false);
    setFlag("db_asm",false, false);    

    setFlag("lsnr",false, false);
    setFlag("create",false, false);
    setFlag("drop",false, false);
    setFlag("-cluster",false, false);
    setFlag("-backup",false, false);
    setFlag("-silent",false, false);
    setFlag("-view",false, false);
    setFlag("UPDATE_EMAIL", false, false);
    setFlag("CHECK_CONFIG", false, false);
    setFlag("IS_CENTRAL_AGENT_CONFIGURED", false, false);
    setFlag("IS_CENTRAL_AGENT_RECONFIG", false, false);
    setFlag("IS_DBCONTROL_CONFIGURED", false, false);
    setFlag("IS_DBCONSOLE_SECURED", false, false);
  }

   /**
     @throws EMConfigException if this is not a valid combination
   */
   public static void validateFlags() throws EMConfigException
   {
      boolean configMode      = getFlag("-config");
      boolean deconfigMode    = getFlag("-deconfig");
      boolean upgradeMode     = getFlag("-upgrade");
      boolean restoreMode     = getFlag("-restore");
      boolean reconfigMode    = getFlag("-reconfig");
      boolean addInstMode     = getFlag("-addInst");
      boolean deleteInstMode  = getFlag("-deleteInst");
      getFlag("-deleteInstMode");
      getFlag("ADD_RAC_INST_TARGET_MODE");
      getFlag("DEL_RAC_INST_TARGET_MODE");
      boolean reposMode       = getFlag("-repos");
      boolean updatePropsMode = getFlag("-updateProps");
      boolean updateTargetsMode = getFlag("-updateTargets");
      boolean stopDBControlMode = getFlag("-stopDBControl");
      boolean startDBControlMode = getFlag("-startDBControl");
      boolean displayConfigMode = getFlag("-displayConfig");
      boolean dbcontrolConfig = getFlag("dbcontrol");
      boolean centralAgentConfig = getFlag("centralAgent");
      boolean reconfigPorts     = getFlag("ports");
      boolean configDB        = getFlag("db");
      boolean configASM       = getFlag("asm");
      boolean createRepos     = getFlag("create");
      boolean dropRepos       = getFlag("drop");
      boolean clusterConfig   = getFlag("-cluster");
      boolean backup          = getFlag("-backup");
      getFlag("-silent");
      boolean viewMode        = getFlag("-view");
      boolean updateEMDEmail  = getFlag("UPDATE_EMAIL");

      String  errMsg          = ResourceBundleManager.getString("INCORRECT_USAGE");

      // -config needs dbcontrol or centralAgent, and needs db or asm. It rejects asm without db
      // when dbcontrol is set. drop needs create, create needs dbcontrol, and an email update or
      // backup needs dbcontrol. Example: -config with dbcontrol and asm only is rejected.
      if(configMode)
      {
        if(!dbcontrolConfig && !centralAgentConfig)
          throw new EMConfigException(errMsg);
        
        if(!configDB && !configASM)
            throw new EMConfigException(errMsg);

        if(configASM && !configDB && dbcontrolConfig)
          throw new EMConfigException(errMsg);

        if(dropRepos && !createRepos)
          throw new EMConfigException(errMsg);

        if(createRepos &&  !dbcontrolConfig)
          throw new EMConfigException(errMsg);

        if((updateEMDEmail || backup) && !dbcontrolConfig)
          throw new EMConfigException(errMsg);

      }
      else if(deconfigMode)
      {
          // -deconfig forbids view, backup and email update, and needs dbcontrol or centralAgent
          // plus db or asm. It rejects asm alone with dbcontrol, forbids create, and allows drop
          // only with dbcontrol.
          if(viewMode || backup || updateEMDEmail)
            throw new EMConfigException(errMsg);
          else if(!dbcontrolConfig && !centralAgentConfig)
            throw new EMConfigException(errMsg);
          if(!configDB && !configASM)
            throw new EMConfigException(errMsg);
          if(configASM && !configDB && dbcontrolConfig)
            throw new EMConfigException(errMsg);
          if(createRepos) 
            throw new EMConfigException(errMsg);

          if(dropRepos && !dbcontrolConfig)
            throw new EMConfigException(errMsg);
      }
      else if (!addInstMode && !deleteInstMode && !upgradeMode && !restoreMode)
      {
         // Reached when none of the add-instance, delete-instance, upgrade or restore modes is
         // set. Only the first set mode among reconfig, repos, updateProps, updateTargets,
         // stopDBControl, startDBControl and displayConfig is checked, and with none of them set
         // the call fails.
         if(reconfigMode) 
         {
           if(!dbcontrolConfig && !reconfigPorts)
               throw new EMConfigException(errMsg);

            if(viewMode || backup  || updateEMDEmail)
               throw new EMConfigException(errMsg);
            else if(createRepos || dropRepos)
              throw new EMConfigException(errMsg);
         }
         else if(reposMode)
         {
             // all other options should be false
           if(viewMode || backup || updateEMDEmail)
              throw new EMConfigException(errMsg);
           else if(!createRepos && ! dropRepos)
              throw new EMConfigException(errMsg);
         }
         else if (updatePropsMode)
         {
           //no op
         }
         else if (updateTargetsMode)
         {
           //no op
         }
         else if (stopDBControlMode)
         {
           //no op
         }
         else if (startDBControlMode)
         {
           //no op
         }
         else {   
            // Display mode is accepted only with dbcontrol and only in cluster mode.
            if(displayConfigMode)
            {
              if(!dbcontrolConfig)
                 throw new EMConfigException(errMsg);
              // display configuration works only in cluster mode
              else if(!clusterConfig)
                 throw new EMConfigException(errMsg);
            }
            else
              throw new EMConfigException(errMsg);
         }
      }
      else
      {
           // Add-instance, delete-instance, upgrade and restore share one rule set: no view,
           // backup or email update; db or asm required; no repository create or drop.
           if(viewMode || backup || updateEMDEmail)
              throw new EMConfigException(errMsg);
           else if (!configDB && !configASM)
              throw new EMConfigException(errMsg);
           else if(createRepos || dropRepos) 
              throw new EMConfigException(errMsg);
      }
   }

  public static String getEMCAScript()
  {
    // The first set mode in this order picks the mode arguments. With no mode set, the empty
    // string is returned and no executable or parameters are added.
    String script = "";
    
    // -config
    if(getFlag("-config"))
      script = getConfigModeScript();
    // -deconfig
    else if(getFlag("-deconfig"))
      script = getDeconfigModeScript();
    // -addInst
    else if(getFlag("-addInst"))
      script = getAddInstModeScript();
    // -deleteInst
    else if(getFlag("-deleteInst"))
      script = getDelInstModeScript();
    // -repos
    else if(getFlag("-repos"))
      script = getReposModeScript();
    // -reconfig
    else if(getFlag("-reconfig"))
      script = getReconfigModeScript();
    // -upgrade
    else if(getFlag("-upgrade"))
      script = getUpgradeModeScript();
    // -restore
    else if(getFlag("-restore"))
    {
       script = getRestoreModeScript();
       // Restore mode also refreshes the port, service and storage home parameters from the source
       // home. This must happen before getParamsAsString serializes the parameters below.
       setSrcDBASMValues(); // Set the src db/asm param values
    }
    // -displayConfig
    else if(getFlag("-displayConfig"))
      script = getDisplayConfigModeScript();
  
    if(script != null && script.length() > 0)
    {
      // Resulting shape: the executable, then the mode arguments, flags and parameters. For
      // example: ORACLE_HOME, separator and IEMCAConstants.EMCA_UNIX, followed by "-config all db
      // -repos create -silent -cluster -SID db1 ...".
      script = script + " " + getFlagsAsString() + " " + getParamsAsString();
      
      String emcaExec = getParam("ORACLE_HOME") + File.separator;

      // The executable name is the only platform-dependent part; all arguments are identical on
      // every platform.
      if (Platform.getCurPlatform() != Platform.WINDOWS) 
        {
          emcaExec += IEMCAConstants.EMCA_UNIX;
      }
      else
        {
          emcaExec += IEMCAConstants.EMCA_WINDOWS;
      }
         
      script = emcaExec + " " + script;
    }
    
    return script;
  }

  public static void setSrcDBASMValues()
  {
      // Reads connection details for the database and storage instance recorded under the source
      // home and stores them as PORT, SERVICE_NAME, ASM_PORT and ASM_OH. A missing value is stored
      // as an empty string, so a stale earlier value does not reach the command line.
      boolean isCluster = getFlag("-cluster");
      boolean isDB      = getFlag("db");
      boolean isASM     = getFlag("asm");

      String   srcHome   = ParamsManager.getParam("SRC_OH");
      String   localHost = ParamsManager.getLocalHost();
      String localNode   = ClusterUtil.getLocalNode(isCluster); // Get local node for cluster mode
      String  curOh      = ParamsManager.getParam("ORACLE_HOME");
    
      // In cluster mode the host name is taken from the local node rather than from getLocalHost.
      if (isCluster) // Get hostname accordingly
      {
          localHost = ClusterUtil.getHostName(localNode);
      } // if

      // Find the agent homes
      Vector agtHomeVec = OUIInventoryUtil.getAllAgentHomeLoc(curOh);
      
      // Only the first agent home is checked. That entry is removed when it is the source home,
      // and the source home is then placed first.
      Iterator it = agtHomeVec.iterator();
      if (it.hasNext())
      {
          String ohLoc = (String) it.next();
          if (FileUtil.arePathSame(ohLoc, srcHome))
              agtHomeVec.remove(ohLoc);
      }
      agtHomeVec.add(0, srcHome); // Insert at first

        String[] dbNodeList = null, dbSidList = null, asmNodeList = null, asmSidList = null;
        String[] dbSids     = null;
        String   asmSid     = null;
        // Cluster mode takes the local node's SIDs from the aligned node/SID lists, plus the first
        // storage SID on that node. Single-instance mode uses SID and ASM_SID, defaulting the
        // latter to +ASM without storing it.
        if (isCluster)
        {
            dbNodeList  = ParamsManager.getDBNodeList(); // Get the nodelist for DB
            dbSidList   = ParamsManager.getDBSIDList(); // Get the SIDList for DB
            asmNodeList = ParamsManager.getASMNodeList(); // Get the nodelist for ASM
            asmSidList  = ParamsManager.getASMSIDList(); // Get the SIDList for ASM
            
            dbSids = ParamsManager.getSids(localNode, dbNodeList, dbSidList);
            String[] asmSids = ParamsManager.getSids(localNode, asmNodeList, asmSidList);
            if (null != asmSids && asmSids.length > 0) asmSid = asmSids[0];
        } // if
        else 
        {
            dbSids = new String[1];
            dbSids[0] = ParamsManager.getParam("SID");
            asmSid = ParamsManager.getParam("ASM_SID");
            if (asmSid == null || asmSid.length() == 0)
                asmSid = "+ASM";
        } // else

        HashMap dbAsmValues = null;
        // Nothing is queried unless db or asm is set, and a null result leaves every parameter
        // untouched.
        if (isDB || isASM)
        {
            dbAsmValues = TargetManager.getDBASMValues(agtHomeVec, localNode, localHost, 
                                                       isDB, dbSids, 
                                                       isASM, asmSid, 
                                                       isCluster);
        } // if
    
        //Set DB ASM properties
        if (null != dbAsmValues)
        {
            if (isDB)
            {
                String dbPort = (String) dbAsmValues.get("PORT");
                if (dbPort != null && dbPort.length() > 0)
                {
                    ParamsManager.setParam("PORT", dbPort);
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Unable to get dbPort");
                    ParamsManager.setParam("PORT", "");
                }
            
                String dbService = (String) dbAsmValues.get("SERVICE_NAME");
                if (dbService != null && dbService.length() > 0)
                {
                    ParamsManager.setParam("SERVICE_NAME", dbService);
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Unable to get dbService");
                    ParamsManager.setParam("SERVICE_NAME", "");
                }
            } // if
                                            
            if (isASM)
            {                    
                String asmPort = (String) dbAsmValues.get("ASM_PORT");
                if (asmPort != null && asmPort.length() > 0)
                {
                    ParamsManager.setParam("ASM_PORT", asmPort);
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Unable to get asmPort");
                    ParamsManager.setParam("ASM_PORT", "");
                }
            
                String asmHome = (String) dbAsmValues.get("ASM_OH");
                if (asmHome != null && asmHome.length() > 0)
                {
                    ParamsManager.setParam("ASM_OH", asmHome);
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Unable to get asmHome");
                    ParamsManager.setParam("ASM_OH", "");
                }                                            
            } // if isASM
        } // if dbAsmValues not null
    
  }



  
  static String getConfigModeScript()
  {
    // Mode arguments are the operation type, the target type, then an optional repository clause,
    // e.g. "-config all db_asm -repos create".
    String script = "-config";

    script += " " + getOperType() + " " + getDBType();

    // add repos mode here if it is set to true
    String reposScript = getReposModeScript();
    if(reposScript != null && reposScript.length() > 0)
      script += " " + reposScript;
    
    return script;
  }

  static String getDeconfigModeScript()
  {
    String script = "-deconfig";

    script += " " + getOperType() + " " + getDBType();

    // add repos mode here if it is set to true
    String reposScript = getReposModeScript();
    if(reposScript != null && reposScript.length() > 0)
      script += " " + reposScript;
    
    return script;
  }

  static String getAddInstModeScript()
  {
    // Instance modes, like upgrade and restore, carry only the target type, e.g. "-addInst db".
    String script = "-addInst";
    script += " " + getDBType();
    
    return script;
  }

  static String getDelInstModeScript()
  {
    String script = "-deleteInst";
    script += " " + getDBType();
    return script;
  }

  static String getReconfigModeScript()
  {
    String script = "-reconfig";
    script += " " + getOperType();
    return script;
  }

   static String getUpgradeModeScript()
  {
    String script = "-upgrade";
    script += " " + getDBType();

    return script;
   }
   
  static String getRestoreModeScript()
  {
    String script = "-restore";
    script += " " + getDBType();

    return script;
  }

  static String getDisplayConfigModeScript()
  {
    String script = "-displayConfig";
    script += " " + getOperType();
    return script;
  }

  static String getReposModeScript()
  {
    // The first set flag among create, recreate and drop wins. With none set, the result stays
    // empty and callers append nothing.
    String script = "";
    
    if(getFlag("create"))
      script = "create";
    else if(getFlag("recreate"))
      script = "recreate";
    else if(getFlag("drop"))
      script = "drop";

    if(script != null && script.length() > 0)
      script = "-repos " + script;

    return script;
  }

  static String getOperType()
  {
    // dbcontrol together with centralAgent counts as all, which is why that test comes before
    // either flag alone; ports is chosen only when neither dbcontrol nor centralAgent is set.
    String type = null;
    
    // order is important
    if(getFlag("all") || 
       (getFlag("dbcontrol") &&
        getFlag("centralAgent")))
    {
      type = "all";
    }
    else if(getFlag("dbcontrol"))
    {
      type = "dbcontrol";
    }
    else if(getFlag("centralAgent"))
    {
      type = "centralAgent";
    }
    else if(getFlag("ports"))
    {
      type = "ports";
    }

    return type;
  }

  static String getDBType()
  {
    // db with asm gives db_asm, db alone gives db, and asm alone gives asm; with neither flag the
    // result is null.
    String dbType = null;

    if(getFlag("db"))
    {
      if(getFlag("asm"))
        dbType = "db_asm";
      else
        dbType = "db";
    }
    else if(getFlag("asm"))
    {
      dbType = "asm";
    }

    return dbType;
  }

  static String getFlagsAsString()
  {
    // -silent is always emitted. -backup is dropped in restore mode even when its flag is set.
    String flags =  "-silent";

    if(getFlag("-cluster"))
      flags = flags + " -cluster";

    if(getFlag("-backup") && !getFlag("-restore"))
      flags = flags + " -backup";

    return flags;
  }

  static String getParamsAsString()
  {
    String params = "";

    if(m_params != null)
    {
      // Each parameter with a non-empty value becomes -KEY value, in the Properties enumeration
      // order. In restore mode, password keys are skipped entirely. An entry with an empty value
      // contributes only a separator space, and no space follows the last enumerated entry.
      Enumeration enumeration = m_params.propertyNames();
      while(enumeration.hasMoreElements())
      {
        String key   = (String) enumeration.nextElement();
        String value = m_params.getProperty(key);
        
        if(getFlag("-restore") && 
           (key.equals("SYS_PWD") ||
            key.equals("DBSNMP_PWD") ||
            key.equals("SYSMAN_PWD") ||
            key.equals("SYSMAN_PWD_CLEAR") ||
            key.equals("ASM_USER_PWD") ||
            key.equals("HOST_USER_PWD")))
          continue;
        
        if(value!= null && value.length() > 0)
        {
          params += "-" + key + " " + value;
        }
        
        
        if (enumeration.hasMoreElements())
        {
          params = params + " ";
        }
      }
    }
    
    return params;
  }

  static boolean checkPort(String port)
  {
    // Validity is decided entirely by PortManager.isPortValid.
    PortManager mgr = new PortManager();
    return mgr.isPortValid(port);

  }

  static boolean checkTimeFormat(String time)
  {
    // Accepts H:M split at the first colon, with hour 0–23 and minute 0–59, each part also passing
    // GeneralUtil.isANumber. For example, "9:05" passes, "24:00" fails on the hour, and "12" fails
    // for lacking a colon.
    if(time == null || time.length() == 0)
      return false;

    int idx = time.indexOf(":");

    // check for hours
    if(idx == -1) 
      return false;

    String hour = time.substring(0, idx);
    if(GeneralUtil.isANumber(hour))
    {
      int hr = Integer.parseInt(hour);
      if(hr < 0 || hr > 23) return false;
    }
    else
      return false;

    // check for minutes
    String minute = time.substring(idx + 1, time.length());
    if(GeneralUtil.isANumber(minute))
    {
      int min = Integer.parseInt(minute);
      if(min < 0 || min > 59) return false;
    }
    else
      return false;

    return true;
  }

  static boolean checkNumber(String number)
  {
    return GeneralUtil.isANumber(number);
  }

  static boolean checkValidEmail(String email)
  {
    // Check for a email address string.
    // A valid email has no whitespace, exactly one '@' and a '.' in the domain part
    
    if(email == null || email.length() == 0)
      return false;

    if(email.matches(".*\\s.*"))
      return false; // email has spaces
    StringTokenizer token = new StringTokenizer(email, "@");
    
    if (token.countTokens() != 2)
      return false;
    token.nextToken();
    String secondToken = token.nextToken();
    token = new StringTokenizer(secondToken, ".");
    if (token.countTokens() < 2)
      return false;

    return true;
  }

  static boolean checkValidMailGateway(String gateway)
  {
    // Accepts any gateway value, including null or empty.
    return true;
  }

  static boolean checkValidOracleHome(String oh)
  {
    if(oh == null || oh.length() == 0) return false;
    // A home counts as valid only when it has a bin subdirectory; nothing else inside it is
    // checked.
    File oh_dir = new File(oh + File.separator + "bin");
    if(oh_dir.isDirectory() == false) return false;
    
    return true;
  }

  /**
     Given a list of params, check if all of them have values.
     @param params array of parameters to check
     @throws EMConfigException if any of the parameters is invalid
  */
  static void checkParams(String[] params) throws EMConfigException
  {
    // Each name is checked as type 0, which falls to the default non-empty test, and the first
    // failure throws.
    if(params == null || params.length == 0) return;

    for(int i = 0; i < params.length; i++)
    {
      checkParam(params[i], 0, true);
    }
  }

  /**
     Check if the param has a meaningful value.
     @param paramName The name of the parameter
     @param paramType The type of the parameter
     @param severe if true, throw the exception else just log a warning
     @throws EMConfigException if this parameter is invalid and severe is true
  */
  static void checkParam(String paramName, int paramType, boolean severe)
    throws EMConfigException
  {
    if(paramName == null || paramName.length() == 0) return;

    String paramValue = getParam(paramName);
    String errMsg = null;
    boolean valid = true;
    
    String value = getParam(paramName);
    
    // paramType picks the check: 7 port, 8 time, 3 email, 4 mail gateway, 2 number, 6 home
    // directory; any other type only requires a non-empty value.
    switch(paramType)
      {
      case 7:
        if(checkPort(paramValue) == false) valid = false;
        break;
        
      case 8:
        if(checkTimeFormat(paramValue) == false) valid = false;
        break;
        
      case 3:
        if(checkValidEmail(paramValue) == false) valid = false;
        break;

      case 4:
        if(checkValidMailGateway(paramValue) == false) valid = false;
        break;
        
      case 2:
        if(checkNumber(paramValue) == false) valid = false;
        break;
        
      case 6:
        if(checkValidOracleHome(paramValue) == false) valid = false;
        break;
        
      default:
        if(paramValue == null || paramValue.length() == 0) 
          valid = false;
        break;
      }
    
    if(valid == false)
    {
      // The message distinguishes a missing value from one that is present but invalid; severe
      // then decides between throwing and logging a warning.
      if(value == null || value.length() == 0)
        errMsg = ResourceBundleManager.getString("NO_PARAM_VALUE", new String[] {paramName});
      else
        errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] {paramValue, paramName});

      if(severe)
      {
        throw new EMConfigException(errMsg);
      }
      else
      {
        m_logger.log(Level.WARNING,errMsg);
      }
    }
  }

  /*
    Validates the password for the user that belongs to the given key.
    @param key is the name of the parameter
    @param pwd is the value of the parameter
    @return True if the password is valid
  */
  static boolean validatePassword(String key, String pwd, boolean isCluster)
  {
    // The key picks the account. ASM_USER_PWD uses ASM_USER_NAME (default SYS) against the storage
    // instance SID. SYS_PWD, SYSMAN_PWD and DBSNMP_PWD use SYS, SYSMAN and DBSNMP against the
    // local database SID. HOST_USER_PWD is accepted without a check, as is SYSMAN_PWD while create
    // or drop is set.
    String sid  = getLocalSID(isCluster);
    String user = null;

    if (key.equals("HOST_USER_PWD")) return true;
    
    if(key.equals("ASM_USER_PWD"))
    {
      user = getParam("ASM_USER_NAME");
      
      if(user == null || user.length() == 0)
        user = "SYS";
      
      if(isCluster)
      {
        // In cluster mode, the storage SID is the first one paired with the local node; if none is
        // found, the SID from getLocalSID is kept.
        String[] sids = getSids(ClusterUtil.getLocalNode(), getASMNodeList(), getASMSIDList());
        if(sids != null && sids.length != 0) sid = sids[0];
      }
      else
      {
        sid = getParam("ASM_SID");
        if(sid == null || sid.length() == 0) 
          sid = "+ASM";
      }
    }
    else if(key.equals("SYS_PWD")) // check for default user name, SYS
    {
      user = "SYS";
    }
    else if(key.equals("SYSMAN_PWD"))
    {
      if(getFlag("create") || getFlag("drop"))
        return true;
      
      user = "SYSMAN";
    }
    else if(key.equals("DBSNMP_PWD")) 
    {
      user = "DBSNMP";
    }
      
    // The credential check receives the SYS_PWD parameter alongside the account's own password and
    // the home and SID chosen above.
    return DatabaseChecks.validateUserCredentials(getParam("ORACLE_HOME"),
                                                  sid,
                                                  user,
                                                  pwd,
                                                  getParam("SYS_PWD")
                                                  );
  }

  // Call the other definition of getInaccessibleNodeList with log flag set to true
  static String[] getInaccessibleNodeList(String[] nodeList, ArrayList accessibleNodeList)
  {
    // Warnings are on by default; the list getters pass false to log unreachable nodes at CONFIG
    // level instead.
    return getInaccessibleNodeList(nodeList, accessibleNodeList, true);
  }

  // Logs the unavailable nodes at the level given by the log flag: WARNING if set, CONFIG otherwise
  static String[] getInaccessibleNodeList(String[] nodeList, ArrayList accessibleNodeList, boolean log)
  {
    // Returns null when the input is empty or every node answers. Otherwise it appends the
    // reachable nodes to accessibleNodeList in input order and returns the down nodes. Example:
    // [n1,n2,n3] with n2 down adds n1 and n3 and returns [n2]. Callers rebuild their arrays only
    // on a non-null, non-empty result.
    if (nodeList == null || nodeList.length == 0)
      {
        m_logger.log(Level.CONFIG, "Invalid Node/Sid List specified.");
        return null;
      }

    String[] downNodeList = ClusterUtil.areNodesAlive(nodeList);
    boolean areAllNodesUp = ((downNodeList == null) || (downNodeList.length == 0) );
    
    if (areAllNodesUp)
      {
        m_logger.log(Level.CONFIG, "All nodes are up. Nodes: " + (GeneralUtil.convertArrayToList(nodeList)));
        return null;
      }

    for (int i = 0; i < nodeList.length; i++)
    {
        if (!GeneralUtil.isElemInList(nodeList[i], downNodeList, true))
        { 
            accessibleNodeList.add(nodeList[i]);
        }
     }
 
     m_logger.log(Level.CONFIG, "Accessible Nodes: " + (accessibleNodeList.toString()));
     String msg = ResourceBundleManager.getString("NODES_UNAVAILABLE", new String[]{GeneralUtil.convertArrayToList(downNodeList).toString()});
     m_logger.log(log ? Level.WARNING : Level.CONFIG, msg);

     return downNodeList;
  }

  // Call the overloaded getInaccessibleSidList() with log flag set to true
  static String[] getInaccessibleSidList(String[] nodeList, String[] sidList, ArrayList accessibleNodeList, ArrayList accessibleSidList)
  { 
    return getInaccessibleSidList(nodeList, sidList, accessibleNodeList, accessibleSidList, true); 
  }
  
  // Logs the unavailable instances at the level given by the log flag: WARNING if set, CONFIG otherwise
  static String[] getInaccessibleSidList(String[] nodeList, String[] sidList, ArrayList accessibleNodeList, ArrayList accessibleSidList, boolean log)
  {
    // Nodes and SIDs must be non-empty and of equal length, or null is returned with nothing
    // added. Example: nodes [n1,n2,n3], SIDs [a,b,c] with n2 down: the accessible lists get n1,n3
    // and a,c, and [b] is returned.
    if (nodeList == null || nodeList.length == 0 || 
        sidList == null || sidList.length == 0 || nodeList.length != sidList.length)
      {
        m_logger.log(Level.CONFIG, "Invalid Node/Sid List specified.");
        return null;
      }

    // Reachability comes from getInaccessibleNodeList with a throwaway list, so its
    // unreachable-node message is also logged here at the same level.
    String[] downNodeList = getInaccessibleNodeList(nodeList, (new ArrayList()), log);
    boolean areAllNodesUp = ((downNodeList == null) || (downNodeList.length == 0) );
    ArrayList downSidList = new ArrayList();
    
    if (areAllNodesUp)
      {
        m_logger.log(Level.CONFIG, 
                     "All nodes are up. Nodes: " + (GeneralUtil.convertArrayToList(nodeList)) + " Sids: " + (GeneralUtil.convertArrayToList(sidList)));
        return null;
      }
    
    for (int i = 0; i < nodeList.length; i++)
    {
        if (!GeneralUtil.isElemInList(nodeList[i], downNodeList, true))
        { 
             accessibleNodeList.add(nodeList[i]);
             accessibleSidList.add(sidList[i]);
        }
        else
        {
            downSidList.add(sidList[i]);
        }
     }
 
     m_logger.log(Level.CONFIG, "Accessible Nodes: " + (accessibleNodeList.toString()) + " Sids: " + (accessibleSidList.toString()));

     String[] sidArray = null;
     String msg = ResourceBundleManager.getString("NO_PERFORM_OP_ON_INSTS", new String[]{downSidList.toString()});
     // The result stays null when no SID sat on a down node; otherwise the SIDs that cannot be
     // worked on are returned in node-list order.
     if (downSidList.size() != 0)
     {
        m_logger.log(log ? Level.WARNING : Level.CONFIG, msg);
        sidArray = new String[downSidList.size()];
        downSidList.toArray(sidArray);
     }

     return sidArray;
  }

}

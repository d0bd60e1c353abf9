/*
 * Tracks cluster-database state for one assistant run and registers a database, its instances and
 * its HA services in OCR through ClusterDatabaseUtils. Preflight checks confirm that the CRS
 * active version is at least CURRENT_VERSION and that GSD runs on the local node and on every
 * remote node. Each failed check reports through the MessageHandler and returns false.
 * addDatabaseToOCR loads, repairs or creates the configuration, adds any missing instances, then
 * calls setConfigExistsInOCR(true), which also raises the oratab-update flag. The remaining
 * members are setter/getter pairs over plain fields: listener tables, local SIDs, environment
 * values, PFS packs and mode flags, all filled in by other backend steps.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * Fields are plain and unsynchronized, so every caller holding this instance sees the others'
 * updates through the setter/getter pairs.
 */
public class  HACompManager
{


  /**
   * Type codes stored by setDatabaseType; m_databaseType starts at -1, which matches none of them
   * until a caller sets one.
   */
  public static final int RAC = 1;
  public static final int PRIMARY_SECONDARY = 2 ;
  public static final int RAC_GUARD_ONE = 3;
  public static final int UNDECIDED = 4 ;


  private CompManager            m_compManager    = null;
  private MessageHandler         m_msgHandler     = null;
  private ResourceBundle         m_msgBundle      = null;
  private ResourceBundle         m_strBundle      = null;

  private String                 m_dbName         = null;
  /**
   * Maps database name to local SID; it is created lazily by setLocalSid, so getLocalSid returns
   * null both before any set and for a name never stored.
   */
  private Hashtable              m_sidHash        = null;
  private boolean                m_bLocalSidReqd  = false;
  private boolean                m_bHACheckDone   = false;
  private boolean                m_bOPSDatabase   = false;
  private int                    m_databaseType   = -1;
  private String                 m_lockNameSpace  = null;
  /**
   * Starts true; setConfigExistsInOCR(true) also sets m_bUpdateOratab, and nothing in this class
   * clears that flag again.
   */
  private boolean                m_bConfigExists  = true;
  private boolean                m_bUpdateOratab  = false;

  /**
   * Lazily built tables: SID and HA listeners are keyed by instance name, all listeners by node
   * name.
   */
  private Hashtable              m_sidListeners   = null;
  private Hashtable              m_haListeners    = null;
  private Hashtable              m_allListeners   = null;

  private boolean                m_bWarnedToDelPFS= false;
  /**
   * Filled by setEnv, which isOracleBaseReqd also calls when it finds an existing pfs admin
   * directory.
   */
  private String                 m_oracleBase     = null;
  private String                 m_envDB_NAME     = null;
  private String                 m_envORACLE_SERVICE = null;

  private boolean                m_bPfsHaltStatus = false;
  private boolean                m_bPfsDeleteStatus = false;

  private PfsPack[]              m_pfsPacks       = null;
  private boolean                m_bRACHAMode    = false;
  private boolean                m_bNewSPFile   = false;

/**
 * Minimum CRS active version accepted by checkCRSActiveVersion.
 */
private static final String   CURRENT_VERSION         = "10.2";


/**
 * Constructor
 *
 * @param compMgr Reference to the CompManager
 */
public HACompManager(CompManager compMgr)
{
  m_compManager = compMgr;
  // Only a non-null CompManager fills the handler, both bundles and the starting database name
  // that setHACheckFlag later compares against.
  if (m_compManager != null)
  {
    m_msgHandler   = m_compManager.getMessageHandler();
    m_msgBundle    = BackendResource.getBackendResource().getMessageResource();
    m_strBundle    = BackendResource.getBackendResource().getStringResource();
    m_dbName       = m_compManager.getCommonAttributes().getDBName();
  }
  m_bWarnedToDelPFS = false;
}

/**
 * This method checks if the active version of CRS software on the cluster
 * is at least 10.2 .
 * @return boolean value indicating whether 10.2 CRS's available.
 */
public boolean checkCRSActiveVersion()
{
  // A null version from ClusterUtils counts as a failure, just like an older one.
  ClusterUtils     cUtils         = ClusterUtils.getInstance();
  String           crsVersion     = cUtils.getCRSActiveVersion();
  boolean          crsVersOK      = true;


  Trace.out("CRS active version = " + crsVersion);
  if(crsVersion != null)
  {
    // A negative comparison against CURRENT_VERSION marks the cluster as running an older CRS,
    // which rejects it.
    if(InstallUtils.compareVersion(crsVersion, CURRENT_VERSION) < 0)
      crsVersOK = false;
  }

  else
    crsVersOK = false;


    if (!crsVersOK)
    {
      ResourceBundle rbundle = UtilResource.getUtilResource().getMessageResource();
      // The message comes from the utility bundle rather than m_msgBundle; a null version is
      // rendered by MessageFormat as the text "null".
      String args [] = {crsVersion};
      m_msgHandler.showMessage (MessageFormat.format (rbundle.getString ("INVALID_CRS_ACTIVE_VERSION"),
                                                                   args),
                                                                   2);
      return false;
    }

  return true;
}



/**
 * validate if gsd is running in local(GSD is in local Node)
 *
 * @return true if gsd is running under local node
 */

public boolean isLocalGSDRunning()
{
	Trace.out("Checking if GSD is running on local node");

	String      localNode    = null;
	boolean     bRunStatus  = true;
    ClusterUtils clusterUtils = ClusterUtils.getInstance();


	// A ClusterException from either lookup shows the exception text instead of the localized
	// message and returns false at once.
	try
	{
		localNode    = clusterUtils.getLocalNode();
		Trace.out("local Node = " + localNode);

		bRunStatus = clusterUtils.isGsdRunning(localNode, true);
	}
    catch (ClusterException ce)
      {
        Trace.out("GSD resource is not running on local node");
        Trace.out("Start GSD on local node to continue operation");
        m_msgHandler.showMessage(ce.getMessage(),
                                                         2);
        return false;
      }

	// A plain false result shows LOCAl_GSD_NOT_RUNNING with the node name; the key is looked up
	// exactly as spelled, so it must match the bundle.
	if (bRunStatus)
      Trace.out("GSD is running on local node.");
	else
	  {
        Trace.out("GSD is not running on local node.");
        String args [] = {localNode};

        m_msgHandler.showMessage(MessageFormat
                                 .format(m_msgBundle.getString ("LOCAl_GSD_NOT_RUNNING"),
                                         args),
                                 2);
	  }
	return bRunStatus;
}

/**
 * validate if gsd is running in remote nodes
 *
 * @return true if gsd is running under all remote nodes
 */
public boolean isRemoteGSDRunning()
{
        WaitDialogAlertHelper waitDlg;
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        String[] nodes = opsAttr.getRemoteNodeNames();
        commAttr.getOracleHome();

        commAttr.getSID();

        boolean uChanged = false;
        StringBuffer errorNodes = new StringBuffer();
        boolean bGsdRunning = true;

        ClusterUtils clusterUtils = ClusterUtils.getInstance();
          // Every remote node is checked; a failure does not stop the loop, and each failing node
          // is appended to a comma-separated list. For example, nodes n1, n2 and n3 with n2 and n3
          // failing give "n2, n3". An empty node array skips the loop and returns true.
          for(int i = 0; i < nodes.length; i++)
          {
           try
            {
                 if(!clusterUtils.isGsdRunning(nodes[i], true))
                  {
                      bGsdRunning = false;
                      if(errorNodes.length() != 0)
                        errorNodes.append(", ");
                      errorNodes.append(nodes[i]);
                  }
            }
           catch(ClusterException ce)
            {
               // An exception for one node shows its own message right away, and that node still
               // joins the list reported after the loop.
               m_msgHandler.showMessage( ce.getMessage(),
                                                                  2);
                if(errorNodes.length() != 0)
                  errorNodes.append(", ");
                errorNodes.append(nodes[i]);
                bGsdRunning = false;

            }
           catch(Exception e)
            {
               m_msgHandler.showMessage( e.getMessage(),
                                                                 2);
                 if(errorNodes.length() != 0)
                   errorNodes.append(", ");
                errorNodes.append(nodes[i]);
                bGsdRunning = false;
            }
          }

          if(!bGsdRunning)
          {
            String[] msgs = new String[1];
            msgs[0] = errorNodes.toString();

            String errMsg;
            // A comma in the list chooses the plural message key: "n2" uses
            // REMOTE_GSD_NOT_RUNNING, while "n2, n3" uses REMOTE_GSDS_NOT_RUNNING.
            if(msgs[0].indexOf(",") != -1)
              {

                             errMsg = MessageFormat.format(m_msgBundle.getString("REMOTE_GSDS_NOT_RUNNING"), msgs );
              }
            else
              errMsg = MessageFormat.format(m_msgBundle.getString("REMOTE_GSD_NOT_RUNNING"), msgs );

            // One summary dialog is shown after all nodes are checked, in addition to any per-node
            // exception messages.
            waitDlg = new WaitDialogAlertHelper(m_msgHandler, errMsg, 1);

            WaitDialogAlertHelper.displayMessage(waitDlg);
            bGsdRunning = false;
          }
            return bGsdRunning;
}

/**
 * Get the local sid for the given database.
 *
 * @param dbName Name of the database
 * @return  Local sid of the database
 */
public String getLocalSid(String dbName)
{
  Trace.out("Getting the local sid for database: " + dbName);
  if (m_sidHash == null)
  {
    return null;
  }
  return (String)m_sidHash.get(dbName);
}

/**
 * Set the local sid for the given database.
 *
 * @param dbName Name of the database
 * @param localSid Local sid of the database
 */
public void setLocalSid(String dbName, String localSid)
{
  Trace.out("Setting the local sid for database: " + dbName);
  if (m_sidHash == null)
  {
    m_sidHash = new Hashtable();
  }
  m_sidHash.put(dbName, localSid);
}

/**
 * Set the local sid required flag for the given database.
 *
 * @param bReqd true if local sid is required
 */
public void setLocalSidRequired(boolean bReqd)
{
  m_bLocalSidReqd = bReqd;
}

/**
 * Check if the local sid is reqd for the database.
 *
 * @return true if local sid is required
 */
public boolean isLocalSidRequired()
{
  return m_bLocalSidReqd;
}

/**
 * Set the HA check flag to false if the database name is different from the
 * current one
 *
 * @param dbName The database name
 */
public void setHACheckFlag(String dbName)
{
  // A null on either side always clears the done flag and adopts the new name. A differing name
  // does the same: "db1" then "db2" clears it, while "db1" then "db1" keeps the current flag.
  if ((m_dbName == null) || (dbName == null))
  {
    m_bHACheckDone = false;
    m_dbName = dbName;
  }
  else if (!m_dbName.equals(dbName))
  {
    m_bHACheckDone = false;
    m_dbName = dbName;
  }
}

/**
 * Set HA check to be done to the given value
 *
 * @param bDone true if done else false
 */
public void setHACheckDone(boolean bDone)
{
  m_bHACheckDone = bDone;
}

/**
 * Check if HA check is done or not
 *
 * @return true if check is done else false
 */
public boolean isHACheckDone()
{
  return m_bHACheckDone;
}

/**
 * Set the HA database type
 *
 * @param type Type of the database
 */
public void setDatabaseType(int type)
{
  m_databaseType = type;
}

/**
 * Get the HA database type
 *
 * @return Type of the database
 */
public int getDatabaseType()
{
  return m_databaseType;
}

/**
 * Set the lock name space
 *
 * @param lockNameSpace Lock name space
 */
public void setLockNameSpace(String lockNameSpace)
{
  m_lockNameSpace = lockNameSpace;
}

/**
 * Get the lock name space
 *
 * @return Lock name space
 */
public String getLockNameSpace()
{
  return m_lockNameSpace;
}

/**
 * Set if the database config exists in OCR
 *
 * @param bConfigExists true if config exists
 */
public void setConfigExistsInOCR(boolean bConfigExists)
{
  m_bConfigExists = bConfigExists;
  // Only true raises the oratab flag; passing false leaves an earlier true in place.
  if(bConfigExists)
    m_bUpdateOratab = true;
}

/**
 * Check if the database config exists in OCR
 *
 * @return true if config exists
 */
public boolean isConfigExistsInOCR()
{
  return m_bConfigExists;
}

/**
 * Check if we need to update the ORATAB
 *
 * @return true if the ORATAB needs to be updated
 */
public boolean isOratabUpdateRequired()
{
  return m_bUpdateOratab;
}


/**
 * Set the required env. variable using this method.
 *
 * @param envName Name of the environment variable
 * @param envValue Value of the environment variable
 */

public void setEnv(String envName, String envValue)
{
  // Only three names are stored; any other is traced and ignored, and a null envName throws
  // NullPointerException at equals.
  if(envName.equals("ORACLE_BASE"))
    m_oracleBase = envValue;
  else if(envName.equals("DB_NAME"))
    m_envDB_NAME = envValue;
  else if(envName.equals("ORACLE_SERVICE"))
    m_envORACLE_SERVICE = envValue;
  else
    Trace.out("Invalid envName : " + envName);
}

/**
 * Get the required env. variable using this method.
 *
 * @param envName Name of the environment variable
 * @return env. variable value
 */
public String getEnv(String envName)
{
  // Unknown names return null, the same result as a known name that was never set.
  if(envName.equals("ORACLE_BASE"))
    return m_oracleBase;
  else if(envName.equals("DB_NAME"))
    return m_envDB_NAME;
  else if(envName.equals("ORACLE_SERVICE"))
    return m_envORACLE_SERVICE;
  else
  {
    Trace.out("Invalid envName : " + envName);
    return null;
  }

}

/**
 * Add the database configuration to OCR. This method will
 * add the database name, oracle home, spfile, database service
 * name, instance and node mappings.
 *
 * @return false, if cannot determine oracle home, or cannot add
 *         database, or cannot add instance
 */
public boolean addDatabaseToOCR()
{
  /*Check version 10g*/
  boolean bIsDBOn10g = m_compManager.getDatabase().isDBon10g();
  // All names, paths and instance lists come from the shared attribute objects, so callers must
  // fill them before this runs.
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
  CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
  String oracleHome = commAttr.getOracleHome();
  String dbName = commAttr.getDBUniqueName();
  String gdbName = commAttr.getGlobalDBUniqueName();
  String domain = commAttr.getDBDomain();
  String SPFileName = null;
  boolean bHASConfig = false, bHASConfigWithoutDomain = false;
  HAService[] haServices = null;
  int i, rst;
  boolean bIsDBOn102 = m_compManager.getDatabase().isDBon102();


  WaitDialogAlertHelper waitDlg;
  VIPAddress dbCluVIPAddr = null;

  Trace.out("Adding the database: " + gdbName + " to the OCR if not existing");
  Trace.out("oracleHome = " + oracleHome);
  Trace.out("isDBOn10g = " + bIsDBOn10g);

  // Version selection repeats at every ClusterDatabaseUtils construction: pre-10g gets the 92
  // version, 10g but not 10.2 gets 101, and 10.2 keeps the default of ClusterDatabaseUtils.
  ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(gdbName);
    if(!bIsDBOn10g)
    {
      Trace.out("Setting configuration version to 92 for database:" + gdbName);
      cdbUtils.setVersion(Version.get92Version());
    }
    else if (!bIsDBOn102)
    {
      Trace.out("Setting configuration version to 101 for database:" + gdbName);

      cdbUtils.setVersion(Version.get101Version());
    }
    // The first load uses the global unique name. If it fails and the plain unique name differs
    // (for example "db1.dom" against "db1"), a second load tries "db1". When the two names are
    // equal there is no retry.
    try
    {
      cdbUtils.load();
      Trace.out("cdbUtils is loaded");
      Trace.out("cdbUtils.getInstances().length = " + cdbUtils.getInstances(false).length);
      bHASConfig = true;
    }
    catch (ConfigurationException e)
    {
      Trace.out("cdbUtils.load(with Domain (" + domain + ")) has failed");
      Trace.out("Database "+ gdbName+" does not exist in OCR");
      bHASConfig = false;
      if(!gdbName.equals(dbName))
      {
        Trace.out("Trying to load using dbName "+dbName);
        cdbUtils = new ClusterDatabaseUtils(dbName);
        if(!bIsDBOn10g)
        {
          Trace.out("Setting cdbUtils version to 92");
          cdbUtils.setVersion(Version.get92Version());
        }
        else if (!bIsDBOn102)
        {
          Trace.out("Setting cdbUtils version to 101");
          cdbUtils.setVersion(Version.get101Version());
        }
        try
        {
          cdbUtils.load();
          Trace.out("cdbUtils is loaded");
          bHASConfigWithoutDomain = true;
        }
        catch (ConfigurationException ce)
        {
          Trace.out("cdbUtils.load(without domain) has failed");
          Trace.out("Database "+ dbName+" does not exist in OCR");
           bHASConfigWithoutDomain = false;
        }
      }
   }

  // Found under the global name: nothing is created. Found only without the domain: on 10g the
  // domain is added to that config and it is reused, while before 10g the config is deleted and
  // rebuilt. Not found at all: it is built fresh.
  if(!bHASConfig)
  {
      if(bHASConfigWithoutDomain)
      {
        if(bIsDBOn10g)
        {
          Trace.out("Adding db domain (" +domain+") to the configuration");
          try
          {
            // A failed domain change is only traced; the existing config is still reused below.
            cdbUtils.modifyDomain(domain);
            Trace.out("domain modified");
          }
          catch (ConfigurationException ce)
          {
            Trace.out("Error when modify dbdomain");
            Trace.out(ce);
          }
        }
        else
        {
          Trace.out("Deleting OCR config to recreate it with DBDoamin");
          try
          {
            // A failed delete is only traced, and creation under the global name still proceeds.
            cdbUtils.delete();
            Trace.out("Database + "+ dbName + " is removed");
          }

          catch (ConfigurationException e)
          {
          Trace.out("Error removing the database");
          Trace.out(e);
          }
        }
      }
      if (!bIsDBOn10g || !bHASConfigWithoutDomain)
      {
        Trace.out("Creating configuration for the database using " + gdbName);
        cdbUtils = new ClusterDatabaseUtils(gdbName);


        if(!bIsDBOn10g)
        {
          Trace.out("Setting configuration to 92");
          cdbUtils.setVersion(Version.get92Version());
        }
        else
        {
          if (!bIsDBOn102)
          {

            Trace.out("Setting cdbUtils version to 101");
            cdbUtils.setVersion(Version.get101Version());
          }

          // remove stale resource before creation
          String dbn = commAttr.getDBName();
          // The stale-resource check runs only on 10g, and only when db_unique_name differs from
          // db_name, since only then could a resource exist under the other name.
          if(!dbName.equals(dbn))
          {
            ClusterDatabaseUtils cdbutl = new ClusterDatabaseUtils(dbn);

            // No 92 branch is needed here because this code is already inside the 10g path.
            if(!bIsDBOn102)
              cdbutl.setVersion(Version.get101Version());

            // A failed load means no stale resource exists; the empty outer catch lets creation
            // continue normally.
            try
            {
              cdbutl.load();
              Trace.out("CRS resource doesn't exist for db_unique_name ("+ dbName +
                        ") but exists for db_name ("+dbn+"), give user a warning of this.");

              String msg = m_msgBundle.getString("CHANGE_RSC_NAME_MSG");
              msg = MessageFormat.format(msg, new String[]{dbName, dbn});
              waitDlg = new WaitDialogAlertHelper(
                                                 m_msgHandler,
                                                 msg,
                                                 1,
                                                 13,
                                                 3
                                                 );
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);
              rst = waitDlg.getResultValue();

              // Once a stale resource is found, silent mode always aborts, as does a dialog result
              // of 3. A result of 4 removes the resource. Any other result falls through to
              // creation and leaves the old resource in place.
              if(m_compManager.isSilentMode() || (rst == 3)) return false;

              if(rst == 4)
              {
                try
                {
                  Trace.out("Shutdown db before removing");
                  m_compManager.getDatabase().setCredentialsToCDBUtils(cdbutl);
                  cdbutl.stop("immediate");
                  // Services of the old resource are captured before it is deleted, so they can be
                  // recreated under the new configuration after instances are added.
                  haServices = cdbutl.getHAServices();
                  if(haServices != null && haServices.length > 0)
                  {
                     Trace.out("HA services found for the database");
                     for(i = 0; i < haServices.length; i++)
                        Trace.out((i+1) + ". " + haServices[i].getString());
                  }
                  try{
                      // The cluster alias VIP is read before deletion and passed into create
                      // below, so the new configuration keeps it; on failure it stays null and
                      // create receives null.
                      dbCluVIPAddr = cdbutl.getDBClusterAliasAddress();
                      if (dbCluVIPAddr != null){
                        String[] ifs = dbCluVIPAddr.getInterfaces();
                        String ifstr = "";
                        if(ifs != null) {
                          for(i = 0; i<ifs.length; i++)
                            ifstr = ifstr + "|" + ifs[i];
                        }
                        Trace.out("db cluster alias exists: name="+
                                  dbCluVIPAddr.getVIPName()+
                                  " "+dbCluVIPAddr.getAddressAsString()+"/"+
                                  dbCluVIPAddr.getNetmask()+
                                  ifstr);
                      }
                  }catch(ConfigurationException e){
                    Trace.out("Failed to get db cluster alias");
                    Trace.out(e);
                  }

                  // The loop waits up to 30 times for 10000 ms each, so at most 300 seconds.
                  // isRunning is first checked after the initial 10-second wait.
                  final int MAX_POLL = 30;
                  final int WAIT_MINI_SEC = 10000;
                  boolean stopped = false;
                  Object waitMonitor = new Object();
                  for(i=0; i<MAX_POLL; i++) {
                    // Nothing notifies this private monitor, so each wait is simply a timed pause;
                    // interruptions and any other exceptions are swallowed.
                    synchronized(waitMonitor) {
                      try {
                        waitMonitor.wait(WAIT_MINI_SEC);
                      } catch (Exception e) {
                      }
                    }
                    if(!cdbutl.isRunning())
                    {
                      stopped = true;
                      Trace.out("RAC DB is down after "+(i+1)+" poll");
                      break;
                    }
                    Trace.out("RAC DB is still up after "+(i+1)+" poll");
                  }
                  // If the database is still up after the last poll, the user is told and the
                  // method returns false before anything is deleted.
                  if(!stopped) {
                    msg = m_msgBundle.getString("UNABLE_STOP_DB_TO_DEL");
                    waitDlg = new WaitDialogAlertHelper(
                                            m_msgHandler,
                                            msg,
                                            2);
                    WaitDialogAlertHelper.displayMessage(waitDlg);
                        return false;
                  }
                  // Service attractors and HA services are removed before the resource itself is
                  // deleted.
                  if(haServices != null && haServices.length > 0) {
                    Trace.out("Removing service attractors if any");
                    cdbutl.removeServiceAttractors();
                    Trace.out("Service attractors removed");
                    if(cdbutl.deleteHAServices())
                       Trace.out("Database HA services are deleted successfully");
                  }

                  cdbutl.delete();
                  Trace.out("Database "+dbn+" is removed");
                }catch(ConfigurationException e)
                {
                  // Any of the three failures in the removal sequence shows its message and
                  // aborts, so no new configuration is created.
                  Trace.out("Error removing the database rsc "+dbn);
                  Trace.out(e);
                    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2);
                    WaitDialogAlertHelper.displayMessage(waitDlg);
                    return false;
                }
                catch (DatabaseException e)
                {
                  Trace.out("Error shutting down database " +dbn);
                  Trace.out(e);
                    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2);
                    WaitDialogAlertHelper.displayMessage(waitDlg);
                    return false;
                }
                catch(ServiceException e)
                {
                 Trace.out(e);
                    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2);
                    WaitDialogAlertHelper.displayMessage(waitDlg);
                    return false;
                }
              }
            }catch(ConfigurationException e){ /* not an error */}
          }
        }

        try
        {
          // An SPFile is passed to create only when the init parameters use one, after variables
          // in its path are replaced; otherwise create receives null.
          if(initAttr.useSPFile())
          {
            SPFileName = initAttr.getSPFile();

            Trace.out("SP File name = " + SPFileName);
            SPFileName = commAttr.replaceVariables(SPFileName);
          }
          Trace.out("SP File name = " + SPFileName);
          Trace.out("Creating configuration for the database");
          if(SPFileName != null)
          {
               cdbUtils.create(oracleHome, SPFileName, dbCluVIPAddr);
          }
          else
          {
                cdbUtils.create(oracleHome, null, dbCluVIPAddr);
          }
          Trace.out("Configuration is created");
        }
        catch (Exception e)
        {
          // Any exception during creation shows its message and returns false before instances are
          // touched.
          Trace.out("Failed to create configuration for the database: " + gdbName);

          waitDlg = new WaitDialogAlertHelper(
                                              m_msgHandler,
                                              e.getMessage(),
                                              2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;
        }
      }
  }

  String[] configuredInsts = null;
  boolean bWindows = OsUtilsBase.isWindows();

  Trace.out("Adding instances of the database : " + gdbName);
  String[] instances = opsAttr.getInstanceNames();
  String[] nodes = opsAttr.getNodeNames();
  try
  {
    // Oracle homes are compared only when an existing config is reused. On Windows case is
    // ignored, so "C:\db" and "c:\DB" match there but not elsewhere. A mismatch aborts with
    // RAC_OH_MISMATCH and deletes nothing.
    if (bHASConfig || (bHASConfigWithoutDomain && bIsDBOn10g))
    {
      String confOH = cdbUtils.getOracleHome();
      if(!oracleHome.equals(confOH))
      {
        if( !OsUtilsBase.isWindows() ||
            !oracleHome.equalsIgnoreCase(confOH))
        {

          String[] msg = {confOH, oracleHome, dbName};
          waitDlg = new WaitDialogAlertHelper(
                                              m_msgHandler,
                                              MessageFormat.format(
                                                                   m_msgBundle.getString("RAC_OH_MISMATCH"),
                                                                   msg),
                                              2
                                              );
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;
        }
      }
      // For a freshly created config this stays null, so existsInArray returns false and every
      // instance is added.
      configuredInsts = cdbUtils.getInstances();
    }
    // Instance and node arrays are paired by index: instance i is added on node i. The
    // existing-instance check ignores case only on Windows.
    for (i = 0; i < instances.length; i++)
    {
      if ((bWindows && !existsInArray(configuredInsts, instances[i], true)) ||
          (!bWindows && !existsInArray(configuredInsts, instances[i], false)))
      {
        Trace.out("Adding instance: " + instances[i] + " running on node: " + nodes[i] + " to OCR");
        cdbUtils.addInstance(instances[i], nodes[i]);
      }
      else
      {
        Trace.out("Instance " + instances[i] + " already exists in OCR");
      }
    }
    // haServices is non-null only when a stale resource was removed above, so only then are its
    // services recreated here.
    if(haServices != null && haServices.length > 0)
    {
       Trace.out("Re-create the ha services..");
       cdbUtils.createHAServices(haServices);
       Trace.out("ha services created.");
    }
  }
  catch(ConfigurationException e)
  {
    // Any failure while adding instances or services deletes the configuration under the current
    // cdbUtils name, even one that existed before this call. Errors from that delete are only
    // traced.
    Trace.out("Failed to add instances for the database: " + gdbName);

    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2
                                                );
    WaitDialogAlertHelper.displayMessage(waitDlg);
    try
    {
      Trace.out("Removing the database : " + gdbName);
      cdbUtils.delete();
    }
    catch(ConfigurationException ce)
    {
      Trace.out(ce);
    }
    return false;
  } catch(DatabaseException e)
  {
    Trace.out("Failed to add instances for the database: " + gdbName);

    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2
                                                );
    WaitDialogAlertHelper.displayMessage(waitDlg);

    try
    {
      Trace.out("Removing the database : " + gdbName);
      cdbUtils.delete();
    }
    catch(ConfigurationException ce)
    {
      Trace.out(ce);
    }
    return false;
  } catch (ServiceException e)
  {
    Trace.out("Failed to add services for the database: " + gdbName);

    waitDlg = new WaitDialogAlertHelper(
                                                m_msgHandler,
                                                e.getMessage(),
                                                2
                                                );
    WaitDialogAlertHelper.displayMessage(waitDlg);

    try
    {
      Trace.out("Removing the database : " + gdbName);
      cdbUtils.delete();
    }
    catch(ConfigurationException ce)
    {
      Trace.out(ce);
    }
    return false;
  }
  // On success the OCR flag and the oratab flag are both set, and the loaded configuration is
  // copied into the OPS attributes.
  setConfigExistsInOCR(true);
  opsAttr.setConfiguredAttributes(cdbUtils);
  return true;
}

/**
 * Check if the given entry exists in the array.
 *
 * @param ary String array
 * @param s String to compare
 * @param ignoreCase true for case-insensitive comparison
 * @return true if the string exists in the array
 */
protected boolean existsInArray(String[] ary, String s, boolean ignoreCase)
{
  int i;
  // A null array means nothing is configured yet. With a non-empty array, a null s throws
  // NullPointerException.
  if(ary == null) return false;
  for(i=0; i< ary.length; i++)
  {
    if(ignoreCase)
    {
      if(s.equalsIgnoreCase(ary[i])) return true;
    }
    else
    {
      if(s.equals(ary[i])) return true;
    }
  }
  return false;
}

/**
 * Set the ops attributes for the database in this method
 *
 * @return false, if an error occurred
 */
public boolean setDatabaseAttributes()
{
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
  String gdbName = commAttr.getGlobalDBUniqueName();

  Trace.out("Setting OPS attributes for the database: " + gdbName);
  ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(gdbName);
  if(!m_compManager.getDatabase().isDBon10g())
  {
    cdbUtils.setVersion(Version.get92Version());
  }
  else if (!m_compManager.getDatabase().isDBon102())
  {
  cdbUtils.setVersion(Version.get101Version());
  }
  // A failed load is only traced; the configured attributes are still copied from the unloaded
  // cdbUtils, and the method returns true in every case.
  try
  {
    cdbUtils.load();
    Trace.out("cdbUtils is loaded");
    Trace.out("cdbUtils.getInstances().length = " + cdbUtils.getInstances(false).length);
  }
  catch (ConfigurationException e)
  {
    Trace.out("cdbUtils9iR2.load() has failed");
    Trace.out("Database "+ gdbName+" does not exist in OCR");
  }
  opsAttr.setConfiguredAttributes(cdbUtils);
  // Copies the flag stored by setOPSDatabase into the OPS attributes.
  if(isOPSDatabase())
    opsAttr.setOPSDatabase(true);
  else
    opsAttr.setOPSDatabase(false);

  return true;
}

/**
 * set the wanted sid listeners for the given instance
 *
 * @param instance Name of the instance
 * @param listeners Requested sid listeners
 */
public void setSidListeners(String instance, String[] listeners)
{
  // The instance count gives only an initial capacity; later puts grow the table as needed. A null
  // listener array throws NullPointerException from Hashtable.put.
  if(m_sidListeners == null)
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    String[] sids = opsAttr.getInstanceNames();
    m_sidListeners = new Hashtable(sids.length);
  }

  m_sidListeners.put(instance, listeners);
}

/**
 * get the wanted sid listeners for the given instance
 *
 * @param instance Name of the instance
 * @return Requested sid listeners
 */
public String[] getSidListeners(String instance)
{
  if(m_sidListeners == null) return null;
  return (String[])m_sidListeners.get(instance);
}

/**
 * set the all wanted database listeners for the given node.
 *
 * @param node Name of the node
 * @param listeners all wanted listeners in the node
 */
public void setListeners(String node, String[] listeners)
{
  // Keyed by node name and sized from the node count on first use; the same null-value rule
  // applies.
  if(m_allListeners == null)
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    String[] nodes = opsAttr.getNodeNames();
    m_allListeners = new Hashtable(nodes.length);
  }
  m_allListeners.put(node, listeners);
}

/**
 * get all wanted database listeners for the given node.
 *
 * @param node Name of the node
 * @return all wanted listeners in the node
 */
public String[] getListeners(String node)
{
  if(m_allListeners == null) return null;
  return (String[])m_allListeners.get(node);
}

/**
 * set the wanted ha listeners for the given instance
 *
 * @param instance Name of the instance
 * @param listeners Requested ha listeners
 */
public void setHAListeners(String instance, String[] listeners)
{
  // Same lazy pattern as setSidListeners, but it fills a separate table, so SID and HA listeners
  // for one instance are stored independently.
  if(m_haListeners == null)
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    String[] sids = opsAttr.getInstanceNames();
    m_haListeners = new Hashtable(sids.length);
  }

  m_haListeners.put(instance, listeners);
}

/**
 * get the wanted ha listeners for the given instance
 *
 * @param  instance Name of the instance
 * @return Requested ha listeners
 */
public String[] getHAListeners(String instance)
{
  if(m_haListeners == null) return null;
  return (String[])m_haListeners.get(instance);
}


/**
 * returns boolean value to indicate whether oracle_base
 * is required, i.e. not set for this oracle home.
 *
 * @param dbName database name
 * @return boolean
 */
public boolean isOracleBaseReqd(String dbName)
{
  // Despite its name, this local holds the return value: true means ORACLE_BASE still has to be
  // supplied.
  boolean  bOracleBaseSet = false;
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  String oracleHome = commAttr.getOracleHome();
  OsUtils osUtils   = OsUtilsBase.getOsUtils();

  String oracleBase = osUtils.getOracleBase(oracleHome);
  String fileSep = CompManager.FILE_SEPARATOR;

  Trace.out("ORACLE_BASE = " + oracleBase + " & ORACLE_HOME = " + oracleHome);
  // Equal base and home (after trimming) means no separate base, so the answer is false.
  if(!oracleBase.trim().equals(oracleHome.trim()))
  {
    // With base "/u01/app", home "/u01/app/db" and dbName "orcl", this checks
    // "/u01/app/admin/orcl/pfs". If the directory is present, the base is recorded through setEnv
    // and the method returns false; if it is absent, it returns true.
    String pfsDir = oracleBase+fileSep+"admin"+fileSep+(dbName.trim())+fileSep+"pfs";
    OsUtilsBase base = (OsUtilsBase)osUtils;
    if((OsUtilsBase.isDirPresent(pfsDir)))
    {
      Trace.out("ORACLE_BASE is set and its value = " + oracleBase);
      setEnv("ORACLE_BASE", oracleBase);
      bOracleBaseSet = false;
    }
    else
    {
      Trace.out("ORACLE_BASE is NOT set for this OracleHome");
      bOracleBaseSet = true;
    }
  }
  else //oracle base is same as oracle home
    bOracleBaseSet = false;

  return bOracleBaseSet;
}

public void setPfsHaltStatus(boolean bPfsHaltStatus )
{
  m_bPfsHaltStatus = bPfsHaltStatus;
}

public boolean getPfsHaltStatus()
{
  return  m_bPfsHaltStatus;
}

public void setPfsDeleteStatus(boolean bPfsDeleteStatus )
{
  m_bPfsDeleteStatus = bPfsDeleteStatus;
}

public boolean getPfsDeleteStatus()
{
  return  m_bPfsDeleteStatus;
}

public void setPfsPack(PfsPack[] pfsPacks)
{
  // Copies the slots into a new array so later changes to the caller's array do not reach this
  // one; the PfsPack objects themselves are shared. A null argument throws NullPointerException.
  m_pfsPacks = new PfsPack[pfsPacks.length];
  for(int i=0; i<pfsPacks.length; i++)
    m_pfsPacks[i] = pfsPacks[i];
}

public PfsPack getPfsPack(String instance)
{
  if(m_pfsPacks == null) return null;

  PfsPack pfsPack = null;
  // The loop does not break, so with duplicate instance names the last match wins. A null instance
  // throws NullPointerException once the array is non-empty.
  for(int i=0; i<m_pfsPacks.length; i++)
  {
    if(instance.equals(m_pfsPacks[i].getInstanceName()))
    {
      pfsPack = m_pfsPacks[i];
    }
  }
  return pfsPack;
}

public void setRACHAMode(boolean bRACHAMode)
{
  m_bRACHAMode = bRACHAMode;
}

public boolean isRACHAMode()
{
  return m_bRACHAMode;
}


/**
 * Backed by m_bWarnedToDelPFS, which the constructor clears.
 */
public void setRACGWarned(boolean warn)
{
  m_bWarnedToDelPFS = warn;
}

public boolean isRACGWarned()
{
  return m_bWarnedToDelPFS;
}

public String getPFSCTLCmd()
{
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  String oracleHome = commAttr.getOracleHome();
  String fileSep = CompManager.FILE_SEPARATOR;
  // Builds ORACLE_HOME/pfs/bin/pfsctl with the platform separator, e.g.
  // "/u01/app/db/pfs/bin/pfsctl". The two methods below build paths the same way under pfs/setup.
  String pfsctlCmd =
  oracleHome+fileSep+"pfs"+fileSep+"bin"+fileSep+"pfsctl";

  return pfsctlCmd;
}

public String getDeletePFSCmd() {
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  String oracleHome = commAttr.getOracleHome();
  String fileSep = CompManager.FILE_SEPARATOR;
  String delPackCmd =
  oracleHome+fileSep+"pfs"+fileSep+"setup"+fileSep+"deletepacks";

  return delPackCmd;
}

public String getCreatePFSCmd() {
  CommonAttributes commAttr = m_compManager.getCommonAttributes();
  String oracleHome = commAttr.getOracleHome();
  String fileSep = CompManager.FILE_SEPARATOR;
  String crPackCmd =
  oracleHome+fileSep+"pfs"+fileSep+"setup"+fileSep+"createpacks";

  return crPackCmd;
}

 /**
  * Read by setDatabaseAttributes, which copies it into the OPS attributes.
  */
 public void setOPSDatabase(boolean bOPS)
 {
   m_bOPSDatabase = bOPS;
 }

 public boolean isOPSDatabase()
 {
   return m_bOPSDatabase;
 }

 /**
  * Records whether an SPFile was entered; this class only stores the flag and never reads it
  * itself.
  */
 public void setNewSPFile(boolean bSPFileEntered)
 {
   m_bNewSPFile = bSPFileEntered;
 }

 public boolean isNewSPFile()
 {
   return m_bNewSPFile;
 }
}

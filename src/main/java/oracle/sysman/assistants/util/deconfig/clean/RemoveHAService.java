package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.DeconfigClusterDatabaseUtils;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * Stops and deletes the HA services and cluster configuration of a database; every step is best
 * effort.
 */
public class RemoveHAService implements CleanAction
  {
  /**
   * interface used to remove the HA Service
   */
  /**
   * removed HA Service added for the database.
   * It retuns true on success or even if the HAService operation fails as its task is best effort;
   * false only if the database configuration still exists afterwards.
   * @param dbProperties Properties containing collected database and
   *                     cluster configuration
   * @param dbName name of the database to clean up.
   * @return true if HAService of the db is removed successfully 
   */
  public boolean clean(Properties dbProperties, String dbName)
  {
    Trace.out("Remove HA " + dbName);

    VIPAddress dbCluVIPAddr = null;
    String gdbUniqueName = null;
    
    // Null when the database is not part of the current cluster, which counts as nothing to
    // remove.
    DeconfigClusterDatabaseUtils dcfgUtil = CheckConfig.getDeconfigClusterDatabaseUtils(null, dbName);
    
    String nodeList = dbProperties.getProperty("NODE_LIST." + dbName);
    String sidList = dbProperties.getProperty("SID_LIST." + dbName);
    String oracleHome = dbProperties.getProperty("ORACLE_HOME" + dbName);

    ClusterDatabaseUtils cdbUtils = null;

    // We could get DeconfigClusterDatabaseUtils object if the db is part of the current cluster.
    if (dcfgUtil != null)
    {
      cdbUtils = dcfgUtil.getClusterDatabaseUtils();
    }
    
    if (cdbUtils == null)
    {
      // no cluster database object available, nothing to remove.
    	return true;
    }
    else
    {
    	HAService[] haService = null;
    	
    	try
    	{
      haService = cdbUtils.getHAServices();
    	}
    	catch(ServiceException se)
    	  {
        Trace.out("Failed to get HAServices");
        Trace.out(se);
      }

      // A failed lookup leaves haService null, and stopping services is then skipped.
      if (haService != null && haService.length > 0)
      {
        Trace.out("HA services found for the database");
        for (int i=0;i< haService.length;++i)
        {
          Trace.out((i+1) + ". " + haService[i].getString());
        }
      	try
      	{
      	  Trace.out("Stopping HA services");
      	  cdbUtils.stopHAServices(haService);
          Trace.out("Stopped HA services");        
      	}
      	catch(ServiceException se)
      	  {
          Trace.out("Exception during stopping HA Services");
          Trace.out(se);
      	}
      }
      
      // The database is stopped before its configuration is deleted; a second attempt runs only if
      // it still reports running.
      stopDatabase(cdbUtils, 1, 2); // attempt 1 of 2
      // Starts as true so that a failing isRunning check is treated as still running and leads to
      // the second stop.
      boolean statusAfterStop=true;
      
      try
      {
      	Trace.out("Checking isRunning");
        statusAfterStop = cdbUtils.isRunning();
        Trace.out("Done isRunning");
      }        
      catch(DatabaseException de)
      {
      	Trace.out("Checking isRunning exception");
        Trace.out(de);
      }      
      Trace.out("Status of isRunning after first stop attempt " + statusAfterStop);
      if(statusAfterStop)
      {
       	// we will try stopping db again only if isRunning says its still running after first stop
      	stopDatabase(cdbUtils, 2, 2); // attempt 2 of 2
      }
      try
        {
        // The alias and unique name are read before deleteHAServices and delete remove the
        // configuration they come from.
        dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
        }
      catch(ConfigurationException ce)
        {
        Trace.out("Failed to get db cluster alias");
        Trace.out(ce);
        }
      gdbUniqueName=cdbUtils.getGDBUniqueName();
   
      try
      {
      if(cdbUtils.deleteHAServices())
        Trace.out("Database HA services are deleted successfully");
      else
        Trace.out("Database HA services not deleted successfully, deleteHAServices returns false");
      } 
      catch(ServiceException se)
      {
        Trace.out("Error deleting database configuration");
        Trace.out(se);
      }
    // we will try deleting db instances even in case of errors    
      try
      {
      	Trace.out("Trying Database deletion");
        // Runs even when the HA service deletion failed or threw.
        cdbUtils.delete();
        Trace.out("Database deleted successfully");
      }
      catch(ConfigurationException ce)
      {
      	Trace.out("Error deleting database configuration");
        Trace.out(ce);
      }
      
      // The only failure result: the configuration still exists after every step.
      if(cdbUtils.isExists())
      	return false;
    }
    return true;
  }

  /**
   * Tries a normal stop, then "abort", then "none", moving on only when the previous mode throws;
   * never throws itself.
   */
  public void stopDatabase( ClusterDatabaseUtils cdbUtils, int attempt, int totalAttempts )
  {
    try {
      Trace.out("Trying nice stop of database, Attempt " + attempt + " of " + totalAttempts );
      cdbUtils.stop();
      Trace.out("Stopped nice stop of database, Attempt " + attempt + " of " + totalAttempts );
    }
    catch(DatabaseException de1) {
      Trace.out("Exception while stopping DB nicely, Attempt " + attempt + " of " + totalAttempts);
      Trace.out(de1);
      try {
        Trace.out("Trying abort stop of database, Attempt " + attempt + " of " + totalAttempts);
        cdbUtils.stop("abort");
        Trace.out("Stopped abort stop of database, Attempt " + attempt + " of " + totalAttempts);
      }
      catch(DatabaseException de2) {
        Trace.out("Exception while stopping DB using Shutdown abort, Attempt " + attempt
          + " of " + totalAttempts);
        Trace.out(de2);
        try {
          Trace.out("Trying none stop of database, Attempt " + attempt + " of " + totalAttempts);
          cdbUtils.stop("none");
          Trace.out("Stopped none stop of database, Attempt " + attempt + " of " + totalAttempts);
        }
        catch(DatabaseException de3) {
          Trace.out("None Option Stop failed for DB, Attempt " + attempt + " of " + totalAttempts);
          Trace.out(de3);
          // If None option stop is also failed, the caller goes on with the deletion anyway
        }
      }
    }
  }

  }

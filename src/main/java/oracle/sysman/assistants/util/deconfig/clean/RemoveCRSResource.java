/*
 * Stops a database's cluster resource and deletes it together with its HA services. Before
 * deleting, it saves the services, the cluster alias VIP and the unique name into the shared
 * properties. ReCreateCRSResource reads those values back when the old binaries are not available.
 */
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

public class RemoveCRSResource implements CleanAction
{

  public boolean clean(
    Properties props,
    String dbName)
  {
    // A null helper means there is no resource to remove; the method then returns true once the
    // four per-database properties are present, and false if any is missing.
    DeconfigClusterDatabaseUtils dcfgUtil = CheckConfig.getDeconfigClusterDatabaseUtils(null, dbName);
    String oldDbVer = props.getProperty("DBUA.OLD_DB_VERSION." + dbName);
    String hsts = props.getProperty("NODE_LIST." + dbName);
    String insts = props.getProperty("SID_LIST." + dbName);
    String oldOH = props.getProperty("DBUA.OLD_OH." + dbName);

    if (oldDbVer == null || hsts == null || insts == null || oldOH == null)
    {
      return false;
    }

    Trace.out("after properties check");
    if (dcfgUtil != null)
    {
      Trace.out("enter remove old resource");
      
      ClusterDatabaseUtils cdbUtils = dcfgUtil.getClusterDatabaseUtils();
      HAService[] haServices = null;
      VIPAddress dbCluVIPAddr = null;
      Trace.out("after getClusterDatabaseUtils");

      // The stop falls back from normal to abort and then to the none option, only tracing
      // failures; the isRunning check decides whether to continue.
      try
	  {
	    Trace.out("Trying nice stop of database");
	    cdbUtils.stop();
	  }
	catch (DatabaseException e)
	  {
	    Trace.out("Exception while stopping DB nicely");
	    Trace.out(e);

	    /*
	     * Fall back to Shutdown Abort
           */
	    try
          {
            cdbUtils.stop("abort");
          }
	    catch (DatabaseException e1)
        	{
	      Trace.out("Exception while stopping DB using Shutdown abort");
	      Trace.out(e1);

	      try
      	{
	            cdbUtils.stop("none");
	          }
	      catch (DatabaseException e2)
          {
		Trace.out("None Option Stop failed for DB " + dbName);
		Trace.out(e2);
	          }
	    }
	  }

	Trace.out("after stop db");
      try
      {
        // A resource still running ends the method with false before anything is saved or deleted,
        // while an exception from the check is traced and work continues.
        if (cdbUtils.isRunning())
        {
          Trace.out("CRS database resource did not stop isRunning returns true");
          return false;
        }
      }
      catch (DatabaseException e)
      {
        Trace.out("Check is Database running");
        Trace.out(e);
      }
      Trace.out("after stop db checking");

      try
      {
        // Services are read before deletion so they can be recreated later under the old
        // configuration.
        haServices = cdbUtils.getHAServices();
        if (haServices != null && haServices.length > 0)
        {
          Trace.out("HA services found for the database");
          for (int i = 0; i < haServices.length; i++)
          {
            Trace.out(i + 1 + ". " + haServices[i].getString());
          }
        }
      }
      catch (ServiceException e)
      {
        Trace.out("Failed to get HAServices");
        Trace.out(e);
      }
      // Values are put only when non-null because Properties, being a Hashtable, rejects null
      // values; keys left absent read back as null in ReCreateCRSResource.
      if (haServices != null)
      {
        props.put("HA_SERVICES", haServices);
        Trace.out("after put service");
      }

      try
      {
        dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
      }
      catch (ConfigurationException e)
      {
        Trace.out("Failed to get db cluster alias");
        Trace.out(e);
      }

      if (dbCluVIPAddr != null)
      {
        props.put("VIP_ADDRESS", dbCluVIPAddr);
        Trace.out("after put vip " + dbCluVIPAddr.getVIPName());
      }

      String gdbName = null;
      // The unique name is saved so that the recreated resource can be built under the same name.
      gdbName = cdbUtils.getGDBUniqueName();
      if (gdbName != null)
      {
        props.put("G_DB_NAME", gdbName);
        Trace.out("after put gdbName " + gdbName);
      }

      try
      {
        if (cdbUtils.deleteHAServices())
        {
          Trace.out("Database HA services are deleted successfully");
        }
      }
      catch (ServiceException se)
      {
        Trace.out("Error deleting database HA services");
        Trace.out(se);
      }

      try
      {
        // Errors from deleting the services and the configuration are only traced; the isExists
        // check below alone decides between false and true.
        cdbUtils.delete();
      }
      catch (ConfigurationException ce)
      {
        Trace.out("Error deleting database configuration");
        Trace.out(ce);
      }
	  Trace.out("after old resource deleting");
      if (cdbUtils.isExists())
      {
        Trace.out("Error deleting database configuration, db exists after deletion");
        return false;
      }
	  Trace.out("after check old resource deleting");
    }
	return true;
  }
}

/*
 * Rebuilds the cluster registry entry for a database at its old release. The version check in
 * clean decides whether anything happens at all. When the old Oracle binaries are reported
 * present, the current resource is stopped, and its HA services, cluster alias VIP and unique name
 * are read from it before it is deleted. Otherwise those three values come from the properties
 * that RemoveCRSResource saved. A fresh resource is then created under the old home, one instance
 * is added per node and the captured services are recreated.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.CleanConfig;
import oracle.sysman.assistants.util.deconfig.DeconfigClusterDatabaseUtils;
import oracle.sysman.assistants.util.ha.HAService;

public class ReCreateCRSResource implements CleanAction
{

  /**
   * Returns false when a required property is missing, when the current resource keeps running or
   * survives deletion, or when instances or services cannot be added; it returns true when nothing
   * needed doing or the rebuild finished.
   */
  public boolean clean(
    Properties props,
    String dbName)
  {
    DeconfigClusterDatabaseUtils dcfgUtil = CheckConfig.getDeconfigClusterDatabaseUtils(null, dbName);
    Trace.out("dcfgUtil " + dcfgUtil);
    if (dcfgUtil != null)
    {
      Trace.out("dcfgUtil.getVer() " + dcfgUtil.getVer());
    }

    // only a 10.2 or unversioned configuration is recreated; anything else is left alone
    if (dcfgUtil == null || ("10.2".equals(dcfgUtil.getVer()) || dcfgUtil.getVer() == null || "".equals(dcfgUtil.getVer().trim())))
    {
      Trace.out("after version checking");
      // All four per-database keys end with the database name, and a missing one returns false
      // before anything is touched.
      String oldDbVer = props.getProperty("DBUA.OLD_DB_VERSION." + dbName);
      String hsts = props.getProperty("NODE_LIST." + dbName);
      String insts = props.getProperty("SID_LIST." + dbName);
      String oldOH = props.getProperty("DBUA.OLD_OH." + dbName);
      if (oldDbVer == null || hsts == null || insts == null || oldOH == null)
      {
        return false;
      }

      Trace.out("before dcfg null checking");
      // With no current helper the properties are still validated, but nothing is stopped or
      // recreated and the method returns true.
      if (dcfgUtil != null)
      {
        Trace.out("enter dcfg is not null");
        
        ClusterDatabaseUtils cdbUtils = dcfgUtil.getClusterDatabaseUtils();
        HAService[] haServices = null;
        VIPAddress dbCluVIPAddr = null;
        String gdbName = null;

	Trace.out("after get cdbUtils");

        // Only the exact value "true" selects the path that reads live values from the current
        // resource; any other value, or no value, uses the values saved earlier in props.
        if ("true".equals(props.getProperty("ORACLE_BINARY_OK")))
        {
          Trace.out("enter home existing case");
          try
          {
            Trace.out("Trying nice stop of database");
            // Stopping falls back from a normal stop to abort and then to the none option, and
            // each failure is only traced; the isRunning check that follows decides whether to
            // give up.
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

          // A resource still running after all stop attempts ends the method with false, while an
          // exception from the check itself is only traced and work carries on.
          try
          {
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

          try
          {
            // Services, the cluster alias address and the unique name are read before deletion
            // because the rebuild below needs them.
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

          try
          {
            dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
          }
          catch (ConfigurationException e)
          {
            Trace.out("Failed to get db cluster alias");
            Trace.out(e);
          }

          gdbName = cdbUtils.getGDBUniqueName();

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
            cdbUtils.delete();

          }
          catch (ConfigurationException ce)
          {
            Trace.out("Error deleting database configuration");
            Trace.out(ce);
          }

          // Deletion errors above are only traced, so this existence check is what decides whether
          // deletion actually worked.
          if (cdbUtils.isExists())
          {
            Trace.out("Error deleting database configuration, db exists after deletion");
            return false;
          }
        }
        else
        {
          Trace.out("enter homeless case");
          // RemoveCRSResource stores each of these keys only when its value is non-null, so any of
          // them may be absent here and then stays null.
          haServices = (HAService[]) props.get("HA_SERVICES");
          dbCluVIPAddr = (VIPAddress) props.get("VIP_ADDRESS");
          if (dbCluVIPAddr != null)
          {
            Trace.out("dbCluVIPAddress " + dbCluVIPAddr.getVIPName());
          }

          gdbName = (String) props.get("G_DB_NAME");
          Trace.out("gdbName " + gdbName);
        }

        cdbUtils = new ClusterDatabaseUtils(gdbName, ClusterUtils.getInstance());
        Trace.out("after cdbUtils again");
        if (oldDbVer.startsWith("9"))
        {
          Trace.out("Setting configuration version to 92");
          cdbUtils.setVersion(Version.get92Version());
        }
        else
        {
          Trace.out("Setting configuration version to 10.1");
          cdbUtils.setVersion(Version.get101Version());
        }

        try
        {
          // A failure to create the resource is only traced, and the method still goes on to add
          // instances.
          cdbUtils.create(oldOH, null, dbCluVIPAddr);
        }
        catch (ConfigurationException ce)
        {
          Trace.out("Error creating old database configuration");
          Trace.out(ce);
        }

        Trace.out("after create resource");
        String nodeList[] = CleanConfig.toStringArray(hsts);
        String sidList[] = CleanConfig.toStringArray(insts);

        try
        {
          // Nodes and SIDs are paired by position, so the SID list needs at least as many entries
          // as the node list; the first failed addition returns false and leaves later nodes
          // unadded.
          for (int i = 0; i < nodeList.length; i++)
          {
            cdbUtils.addInstance(sidList[i], nodeList[i]);
          }
        }
        catch (ConfigurationException ce)
        {
          Trace.out("Error adding instance to database configuration");
          Trace.out(ce);
          return false;
        }
        catch (DatabaseException de)
        {
          Trace.out("Error adding instance to database configuration");
          Trace.out(de);
          return false;
        }
        Trace.out("after add instance");

        try
        {
          // Services are recreated only when some were captured, and either exception type ends
          // the method with false.
          if (haServices != null && haServices.length > 0)
          {
            cdbUtils.createHAServices(haServices);
          }
        }
        catch (ConfigurationException e)
        {
          Trace.out("Failed to add services for the database: " + gdbName);
          return false;
        }
        catch (ServiceException e)
        {
          Trace.out("Failed to add services for the database: " + gdbName);
          return false;
        }

        Trace.out("after create service");
      }
      return true;
    }
    else
    {
      return true;
    }
  }
}

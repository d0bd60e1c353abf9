/*
 * Names a cluster database and looks up its instance list in the cluster registry on each call to
 * getConfiguration. The release is used only in the error message.
 */
package oracle.ops.mgmt.database;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.cluster.Version;

/**
 * A cluster database registered in the cluster registry.
 */
public class ParallelServer
{
   private final String m_dbName;
   private final Version m_version;

   public ParallelServer(String dbName, Version version)
   {
      m_dbName = dbName;
      m_version = version;
   }

   public String getName()
   {
      return m_dbName;
   }

   /** The registered instances and their nodes ("database.NAME.instances" = inst:node,...). */
   public ParallelServerConfig getConfiguration() throws ConfigurationException
   {
      // Read fresh on each call, so later registry changes show on the next call.
      String value = ClusterConfig.getRegistryValue("database." + m_dbName + ".instances");
      if (value == null)
         throw new ConfigurationException("Database " + m_dbName + " is not registered for release " + m_version);
      return new ParallelServerConfig(value);
   }
}

package oracle.ops.mgmt.has;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * Facts about the clusterware (high availability services) on this machine.
 */
public class Util
{
   /**
    * The clusterware home: the setting oracle.ops.mgmt.crsHome, else the crs_home entry of
    * /etc/oracle/olr.loc, else the "crs.home" entry of the cluster registry.
    */
   public String getCRSHome() throws UtilException
   {
      String home = System.getProperty("oracle.ops.mgmt.crsHome");
      // An empty setting is returned as is; only an absent one falls through.
      if (home == null)
      {
         File loc = new File("/etc/oracle/olr.loc");
         // A missing file is skipped and the registry is tried; an unreadable one fails.
         if (loc.isFile())
         {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(loc))
            {
               // Read as a properties file, so a line "crs_home=X" gives X.
               p.load(in);
               home = p.getProperty("crs_home");
            }
            catch (IOException ioe)
            {
               throw new UtilException("Cannot read " + loc + ": " + ioe.getMessage());
            }
         }
      }
      // Also reached when olr.loc exists but has no crs_home entry.
      if (home == null)
         home = ClusterConfig.getRegistryValue("crs.home");
      if (home == null)
         throw new UtilException("No clusterware home is configured on this host");
      return home;
   }
}

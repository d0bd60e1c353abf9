/*
 * Declares Windows service and registry operations on a cluster node. Each one validates its
 * arguments and then calls check. check first confirms that the node is a cluster member, then
 * calls checkWindows. checkWindows throws in both of its branches: one message when os.name does
 * not start with "Windows", and a native-library message otherwise. So callers never receive the
 * false or null these methods declare as their results.
 */
package oracle.ops.mgmt.cluster;

/**
 * Windows services and registry on cluster nodes. They exist only where the nodes run Windows:
 * on any other platform each operation fails with ClusterException.
 */
public class ClusterWindows
{
   private final int m_version;

   public ClusterWindows(int version) throws ClusterException
   {
      m_version = version;
   }

   /** A service name must be given and may not contain path separators. */
   public static void assertService(String serviceName) throws ClusterException
   {
      // The name is trimmed before the check, so a blank name is refused.
      if (serviceName == null || serviceName.trim().length() == 0)
         throw new ClusterException("Service name is empty");
      // Either separator makes the name invalid, for example "a/b" or "a\b".
      if (serviceName.indexOf('/') >= 0 || serviceName.indexOf('\\') >= 0)
         throw new ClusterException("Service name \"" + serviceName + "\" is not valid");
   }

   static void checkWindows(String what) throws ClusterException
   {
      // The platform is tested first, so the message names the operating system actually found.
      if (!System.getProperty("os.name").startsWith("Windows"))
         throw new ClusterException("Windows services and registry are not available on "
                                    + System.getProperty("os.name") + " (" + what + ")");
      // Reached when the platform is Windows.
      throw new ClusterException("Windows cluster operations need the cluster's native library (" + what + ")");
   }

   private void check(String what, String node) throws ClusterException
   {
      // The node is checked before the platform, so a bad node name is reported as such on any
      // platform.
      ClusterCmd.assertNode(node);
      checkWindows(what);
   }

   public boolean createServiceOnNode(String service, String exe, int mode, String node) throws ClusterException
   {
      // Only this operation checks the form of the service name. The others pass the name to check
      // only as text for the message.
      assertService(service);
      check(service, node);
      return false;
   }

   public boolean startServiceOnNode(String service, String node) throws ClusterException
   {
      check(service, node);
      return false;
   }

   public boolean stopServiceOnNode(String service, String node) throws ClusterException
   {
      check(service, node);
      return false;
   }

   public boolean deleteServiceOnNode(String service, String node) throws ClusterException
   {
      check(service, node);
      return false;
   }

   public void createServiceDepOnNode(String dependent, String[] dependees, String node) throws ClusterException
   {
      check(dependent, node);
   }

   public void removeServiceDepOnNode(String dependent, String[] dependees, String node) throws ClusterException
   {
      check(dependent, node);
   }

   public void createRegKeyOnNode(String key, String subKey, String node) throws ClusterException
   {
      check(key, node);
   }

   public void setRegValueOnNode(String key, String value, String data, String node) throws ClusterException
   {
      check(key, node);
   }

   public void setRegValueOnNode(String key, String value, Integer data, String node) throws ClusterException
   {
      check(key, node);
   }

   public String getRegStringDataOnNode(String key, String value, String node) throws ClusterException
   {
      check(key, node);
      return null;
   }

   public void deleteRegKeyOnNode(String key, String subKey, String node) throws ClusterException
   {
      check(key, node);
   }

   public String[] getRegSubKey(String key, String node) throws ClusterException
   {
      check(key, node);
      return null;
   }
}

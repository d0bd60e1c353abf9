/*
 * Every cluster operation here throws at once, before any node is contacted. The exception is an
 * OiipgRemoteOpsException whose cause is the OiilNativeException that OiipwWin32NativeCalls builds
 * for the same call name. A caller that catches it per call, as the home registry setup does per
 * value, logs one failure for each value.
 */
package oracle.sysman.oii.oiip.osd.win32;

import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;

/**
 * Registry, environment and permission changes on Windows cluster nodes. They need Windows
 * nodes: elsewhere each call fails with OiipgRemoteOpsException.
 */
public class OiipwClusterWindowsOps
{
   private static OiipgRemoteOpsException unavailable(String call)
   {
      // The message names the call, and the cause's message adds the running system's os.name.
      return new OiipgRemoteOpsException(call + " needs Windows nodes", OiipwWin32NativeCalls.unavailable(call));
   }

   public static void registrySetValue(String key, String subKey, String name, String data, boolean expand,
                                       String[] nodes) throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
   {
      // No parameter is read, and only OiipgRemoteOpsException is thrown, never the declared
      // OiipgRemoteFileOperationException.
      throw unavailable("registrySetValue");
   }

   public static void updateEnv(String[] nodes, String srcNode) throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
   {
      throw unavailable("updateEnv");
   }

   public static String getRegStringDataOnNode(String key, String name, String node) throws OiipgRemoteOpsException
   {
      throw unavailable("getRegStringDataOnNode");
   }

   public static void setPermissions(String[] nodes, String path, boolean recursive)
      throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
   {
      throw unavailable("setPermissions");
   }
}

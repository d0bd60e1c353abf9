/*
 * Declares static native entry points for Windows cluster management: copying, moving and removing
 * files and directories on cluster nodes, checking free space and node reachability, reading and
 * changing registry keys and values, creating, starting, stopping, querying and deleting services,
 * running remote commands, rebooting, setting ACLs and reading library versions. None of the
 * methods has a Java body, so every call goes to a native library that must already be linked into
 * the JVM, or the call fails with UnsatisfiedLinkError. Results come back either as the return
 * value or through a NativeResult argument that the native side fills in.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.command.registry.RegistryKeyData;

public class WindowsNative
{
  public static native String initializeClusterThread();

  public static native String copyFileCluster(String sourceFile, String destination);

  public static native String removeFileCluster(String remoteFile);

  public static native String createDirCluster(String remoteDir);

  /**
   * Unlike the other file helpers here, this one both takes a NativeResult and returns a String,
   * so callers may need to check both for the outcome.
   */
  public static native String removeDirCluster(NativeResult nr, String remoteDir, boolean recursive);

  public static native String moveFileCluster(String sourceFile, String destination);

  public static native void getFreeSpace(String drive, NativeResult nr);

  public static native String isNodeAccessible(String nodeName);

  public static native int RegCopyKey(String fromKey, String toKey, String dontKnow1, String dontKnow2, String value);

  public static native void RegCreateKey(String arg0, String arg1, NativeResult arg2, String arg3);

  public static native void RegDeleteKey(String nodeName, String keyName, NativeResult result, String s);

  public static native int RegDeleteEmptyKey(String arg0, String arg1, String arg2);

  public static native void RegSetValueDataObject(String arg0, String arg1, String arg2, RegistryKeyData arg3,
      NativeResult arg4, String arg5);

  public static native void RegGetDataObject(String arg0, String arg1, String arg2, RegistryKeyData arg3,
      NativeResult arg4, String arg5);

  public static native void RegGetSubKey(String arg0, String arg1, String arg2, RegistryKeyData arg3, NativeResult arg4);

  public static native void RegDeleteValue(String arg0, String arg1, String arg2, NativeResult arg3, String arg4);

  public static native int RegQueryKey(String arg0, String arg1, String arg2);

  public static native boolean RegKeyExists(String arg0, String arg1, NativeResult arg2, String arg3);

  public static native String ntCreateService(String arg0, String arg1, String arg2);

  /**
   * The access, service-type, start-type and error-control settings and the delayed-auto flag are
   * all plain ints, so callers supply the numeric values the native code expects rather than Java
   * booleans or enums.
   */
  public static native String ntCreateServiceAdvanced(String driver_name, String service_name,
      int desired_access, int service_type, int start_type,
      int error_control, String filename, String loadordergroup,
      String dependencies, int isdelayedauto, String login, String password );

  public static native String ntCreateServiceDep(String arg0, String arg1, String arg2);

  public static native String ntUpdateServiceDep(String arg0, String arg1, String arg2);

  public static native String ntQueryServiceDep(String arg0, String arg1);

  public static native String ntDeleteService(String arg0, String arg1);

  public static native String ntDeleteService2(String arg0, String arg1, boolean arg2);

  public static native String ntMarkServiceDelete(String arg0, String arg1);

  public static native String ntStartService(String arg0, String arg1, boolean arg2);

  public static native String ntStopService(String arg0, String arg1);

  public static native String ntQueryService(String service, String node);

  public static native String ntStartDaemon(String serviceName, String documentation, String libInstall, String libInterfaceDll);

  public static native void isCFS(String arg0, NativeResult arg1);

  public static native void validateRawDevice(String arg0, NativeResult arg1);

  /**
   * The environment and the command words travel as two separate arrays, and since the method
   * returns void, any output comes back only through nr.
   */
  public static native void runRemoteExecCmd(String remoteMachineName, String[] cmd_env, String[] cmdArray,
      String protocol, NativeResult nr);

  public static native void updateEnv(NativeResult nr);

  public static native void registerOCX(String action, String ocxfilepath, String osname, NativeResult ret);

  public static native void rebootNode(NativeResult nr);

  /**
   * This method and the next have no public modifier, so only classes in the
   * oracle.ops.mgmt.nativesystem package can call them.
   */
  static native void setACLs(String sync_dir, boolean isForGLNM, NativeResult nr);

  static native void getLibraryVersion(String libraryName, NativeResult result);

}

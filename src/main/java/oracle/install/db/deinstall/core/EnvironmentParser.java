/*
 * Reads and writes environment variables, either locally through OiipgEnvironment or on cluster
 * nodes through the machine-wide Environment key under HKEY_LOCAL_MACHINE. Each local write is
 * followed by a broadcast of the settings change. A remote write sets one registry value on a
 * single node, then calls updateEnv for that node with the source node. A remote read returns an
 * empty string rather than null when no value is found.
 */
package oracle.install.db.deinstall.core;

import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiip.osd.win32.OiipwClusterWindowsOps;
import oracle.sysman.oii.oiix.OiixPlatform;

public class EnvironmentParser
{
  private static String key = "HKEY_LOCAL_MACHINE";
  private static String subKey = 
    "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

  /**
   * Joins key and subKey with a backslash into one full registry path, the form
   * getRegStringDataOnNode takes.
   */
  private static String S_KEY = "HKEY_LOCAL_MACHINE" + 
                 "\\" + 
                 "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

  // platform group -3 is Windows
  private static boolean s_bIsWindows = 
    -3 == 
      OiixPlatform.getPlatGroup( OiixPlatform.getCurrentPlatform());

  public EnvironmentParser() {}
  
  public void setLocalEnvironment(String sErase, String sTest)
  {
    OiipgEnvironment.setEnv(sErase, sTest); 
    // broadcast the settings change
    OiipgEnvironment.SendIniChangeMessage(); 
    return; 
  }

  public String getLocalEnvironment(String sErase)
  {
    return OiipgEnvironment.getEnv(sErase); 
  }

  public void setRemoteSystemEnvironment(String sKey, String sData, String srcNode, 
                                         String rmtNode)
  throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
  {
    // Wraps the single target node in a one-element array, the form that registrySetValue and
    // updateEnv accept.
    String[] arNodes = new String[1];
    arNodes[0] = rmtNode;
    OiipwClusterWindowsOps.registrySetValue(key, subKey, sKey, 
                                            sData, true, arNodes);        
    OiipwClusterWindowsOps.updateEnv(arNodes, srcNode);
  }

  public String getRemoteSystemEnvironment(String sKey, String rmtNode)
                  throws oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException
  {
    String sOHome = OiipwClusterWindowsOps.getRegStringDataOnNode(S_KEY, sKey, rmtNode); 
    // A missing value comes back as an empty string, so the result is never null.
    if (sOHome == null) 
      sOHome = ""; 
    return sOHome; 
  }
}

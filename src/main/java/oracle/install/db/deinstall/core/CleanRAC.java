/*
 * Removes a cluster database product during deinstall. removeProduct first runs cleanEnvironments,
 * which reads the local and remote node system properties and splits the remote list on commas. It
 * then runs cleanRACInstall, which does nothing on other platforms. On Windows, that step calls
 * cleanRegistry and then the selecthome script of the previously active home.
 */
package oracle.install.db.deinstall.core;

import java.util.Properties;

import oracle.sysman.oii.oiix.OiixPlatform;

public class CleanRAC
{
  // platform group -3 is Windows
  private static boolean s_bIsWindows = 
    -3 == 
      OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());


  private void cleanEnvironments()
  {
    EnvironmentParser env = new EnvironmentParser();
    String sRemoteNodes = System.getProperty(InstallConstants.S_REMOTENODES);
    String sLocalNode =   System.getProperty(InstallConstants.S_LOCALNODE);
    String[] arNodes = sRemoteNodes.split(","); 
    return;
  }

  private void cleanRegistry() 
  {
    
  }
  public void removeProduct(Properties properties)
  {
    cleanEnvironments(); 
    cleanRACInstall(); 
    return; 
  }  

  private void cleanRACInstall()
  {
    OiixPlatform platform;
    platform = new OiixPlatform();
    OiixPlatform.getCurrentPlatform();
    if (s_bIsWindows)
      cleanRACInstallWin();
  }

  private void cleanRACInstallWin()
  {
    cleanRegistry();
    InstallHelper helper = new InstallHelper();
    String sPrevHome = ""; 
    sPrevHome =
      System.getProperty(InstallConstants.S_OLDACTIVEHOME);
    if (sPrevHome != null)
      sPrevHome = sPrevHome.trim(); 
    // Goes on only when OLD_ACTIVE_ORACLE_HOME is set and not blank after trimming. The script
    // path is that home plus \bin\selecthome.bat, and the script runs only if that file exists.
    if(sPrevHome != null && !sPrevHome.equals(""))
    {
      String sCmd = sPrevHome + "\\bin\\selecthome.bat";
      if(helper.fileExists(sCmd))
        helper.executeCmdLine(sCmd, false, true);
    }
  }
}

package oracle.sysman.oii.oiip.oiipg;

import java.io.File;

/**
 * The add-node session's root script: the instantiated HOME/install/rootaddnode.sh (.bat on
 * Windows) of the session's product home, null when there is none.
 */
public class OiipgAddNodeInstantiate
{
   public static String getAddNodeScript()
   {
      String home = OiipgEnvironment.getEnv("ORACLE_HOME");
      // The oracle.installer.oracleHome property is used only when ORACLE_HOME gives null.
      if (home == null)
         home = System.getProperty("oracle.installer.oracleHome");
      if (home == null)
         return null;
      // A backslash as file separator marks Windows.
      String name = File.separatorChar == '\\' ? "rootaddnode.bat" : "rootaddnode.sh";
      File f = new File(new File(home, "install"), name);
      return f.isFile() ? f.getPath() : null;
   }
}

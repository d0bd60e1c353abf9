package oracle.sysman.assistants.util;

import oracle.ops.mgmt.trace.Trace;

/**
 * The nodes of a cluster of Windows machines: the Oracle home key of a node is read from the
 * node's registry (reg query \\NODE\...).
 */
public class OsUtilsWindowsOPS extends OsUtilsBaseOPS
{
  protected OsUtilsWindowsOPS()
  {
  }

  /**
   * The registry key of the Oracle home on the node, or null.
   */
  public String getOracleHomeKey(String node, String oracleHome)
  {
    // This class is created only on Windows, where getOsUtils is expected to give OsUtilsWindows,
    // so the cast holds there.
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
    try
    {
      // Used only in the trace message below.
      String root = "\\\\" + node + "\\" + OsUtilsWindows.ORACLE_KEY.substring("HKEY_LOCAL_MACHINE\\".length());
      String out = osw.execProgNReturnOutput(new String[] {"reg", "query", "\\\\" + node + "\\HKLM\\SOFTWARE\\ORACLE"}, null);
      String[] lines = out.split("\r?\n");
      for (int i = 0; i < lines.length; i++)
      {
        String key = lines[i].trim();
        // Only lines naming a KEY_ subkey, somewhere past the start of the line, are checked
        // against the home.
        if (key.indexOf("\\KEY_") > 0 && osw.isSamePath(oracleHome, osw.getRegistryEntry(key, "ORACLE_HOME")))
          return key;
      }
      Trace.out("No key of " + oracleHome + " under " + root);
    }
    catch (java.io.IOException e)
    {
      Trace.out(e);
    }
    // Null both when no key matches and when reg fails.
    return null;
  }
}

package oracle.sysman.assistants.util;

/**
 * Gives the instance entries of this platform: Oradim on Windows, Oratab elsewhere.
 */
public class InstanceEntryManager
{
  public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome)
  {
    // Both implement InstanceEntryManipulator, so callers needn't know the platform.
    if (OsUtilsBase.isWindows())
      return new Oradim(oracleHome);
    return new Oratab(oracleHome);
  }
}

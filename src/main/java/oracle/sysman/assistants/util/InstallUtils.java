package oracle.sysman.assistants.util;

import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

/**
 * What the installer asks of the assistants: comparing release numbers, and removing the
 * services of the instances of an Oracle home before the home is removed (-deinstall).
 */
public class InstallUtils
{
  /**
   * Compares dotted release numbers field by field (a missing field counts as 0).
   *
   * @return less than 0, 0 or more than 0 as version1 is lower than, equal to or higher than
   *         version2
   */
  public static int compareVersion(String version1, String version2)
  {
    StringTokenizer t1 = new StringTokenizer(version1.trim(), ".");
    StringTokenizer t2 = new StringTokenizer(version2.trim(), ".");
    while (t1.hasMoreTokens() || t2.hasMoreTokens())
    {
      int v1 = t1.hasMoreTokens() ? number(t1.nextToken()) : 0;
      int v2 = t2.hasMoreTokens() ? number(t2.nextToken()) : 0;
      if (v1 != v2)
        return (v1 < v2) ? -1 : 1;
    }
    return 0;
  }

  private static int number(String field)
  {
    int end = 0;
    while (end < field.length() && Character.isDigit(field.charAt(end)))
      end++;
    // Only leading digits count: "2beta" is 2, "beta" is 0.
    return (end == 0) ? 0 : Integer.parseInt(field.substring(0, end));
  }

  /**
   * Deletes the service of each instance of the Oracle home. Only Windows instances have
   * services; elsewhere there is nothing to remove.
   */
  public static void deinstallOracleServices(String oracleHome)
  {
    if (!OsUtilsBase.isWindows())
    {
      Trace.out("No instance services to remove on this platform");
      return;
    }
    String[] sids = OsUtilsBase.getOsUtils().enumerateSIDs(oracleHome);
    Oradim oradim = new Oradim(oracleHome);
    for (int i = 0; i < sids.length; i++)
    {
      // A failure on one instance is traced and the remaining instances are still processed; the
      // service is stopped before its entry is removed.
      try
      {
        OsUtilsBase.getOsUtils().stopSidService(sids[i]);
        oradim.removeEntry(sids[i]);
      }
      catch (InstanceAccessException e)
      {
        Trace.out(e);
      }
    }
  }
}

package oracle.sysman.util.jdk;

import java.util.StringTokenizer;

/**
 * Utility class for comparing dotted version strings.
 *
 */
public class VersionUtil
{
  /**
   * Compare two versions of a component.  Each version includes an
   * unspecified number of digits separated by periods, such as:
   *     v1: 10.2.0.5.0
   *     v2: 10.2.0.2.0
   *
   * Only the components present in both versions are compared.
   *
   * @param v1 First version to compare.
   * @param v2 Second version to compare.
   *
   * @return
   *   0 - If v1 and v2 are equal.
   *   -1 - If v1 < v2.
   *   1 - If v1 > v2.
   */
  public static int
  compareVersion(String v1, String v2)
  {
    int compareValue = 0;

    String separator = new String(".");
    StringTokenizer version1 = new StringTokenizer(v1.trim(), separator);
    StringTokenizer version2 = new StringTokenizer(v2.trim(), separator);

    // The loop stops at the shorter version, and any extra components are ignored. A non-numeric
    // component throws NumberFormatException. A null argument throws NullPointerException.
    while(version1.hasMoreTokens() && version2.hasMoreTokens())
    {
      int value1 = Integer.parseInt(version1.nextToken());
      int value2 = Integer.parseInt(version2.nextToken());

      if(value1 < value2)
      {
        compareValue = -1;
        break;
      }
      else if(value1 > value2)
      {
        compareValue = 1;
        break;
      }
    }

    return compareValue;
  }

  private VersionUtil()
  {
  }
}

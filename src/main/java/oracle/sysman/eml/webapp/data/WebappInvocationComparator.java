/*
 * Orders J2EE URL components, or their invocations, by time per hit with the highest first. The
 * type passed to the constructor decides which cast and which accessor compare uses. Nulls sort
 * before non-null values, and an unknown type treats all pairs as equal.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Comparator;

/**
 * The comparator is dedicated to sort both J2eeUrlComponent
 * and J2eeUrlComponentInvocation
 *
 * The sorting is all descending
 */
class WebappInvocationComparator
        implements Comparator
{

  /**
   * Values for the constructor's type argument.
   */
  public static int COMPONENT_COMPARATOR = 1;
  public static int INVOCATION_COMPARATOR = 2;

  public static int EXCLUSIVE_TIME_PER_HIT = 1;

  public WebappInvocationComparator(int type_p, int column_p)
  {
    type = type_p;
    column = column_p;
  }

  /**
   * Both objects must be of the class that type expects, or the cast throws ClassCastException.
   */
  public int compare(Object o1, Object o2) {
    if (o1 == null && o2 == null) return 0;
    if (o1 == null && o2 != null) return -1;
    if (o1 != null && o2 == null) return 1;

    if (type == COMPONENT_COMPARATOR)
      return compareComponents((WebappJ2eeUrlComponent)o1, (WebappJ2eeUrlComponent)o2);
    else if (type == INVOCATION_COMPARATOR)
      return compareInvocations((WebappJ2eeUrlComponentInvocation)o1,
                                (WebappJ2eeUrlComponentInvocation)o2);
    else
      return 0;
  }


  /**
   *
   * @param o1 WebappJ2eeUrlComponent
   * @param o2 WebappJ2eeUrlComponent
   */
  private static int compareComponents(WebappJ2eeUrlComponent o1, WebappJ2eeUrlComponent o2)
  {
    double res = 0.0;

    res = o1.getComponentTimePerHit() - o2.getComponentTimePerHit();

    // A positive difference means o1 takes longer per hit, so the method returns -1 and o1 sorts
    // first; for example, 0.8 against 0.3 gives -1.
    if (res == 0.0)
      return 0;
    else if (res > 0.0)
      return -1;
    else
      return 1;
  }


  /**
   *
   * @param o1 WebappJ2eeUrlComponentInvocation
   * @param o2 WebappJ2eeUrlComponentInvocation
   */
  private static int compareInvocations(WebappJ2eeUrlComponentInvocation o1,
                                WebappJ2eeUrlComponentInvocation o2) {

    double res = 0.0;

     res = o1.getAvgComponentTimePerHit() - o2.getAvgComponentTimePerHit();

    // Same descending rule as compareComponents, applied to the average component time per hit.
    if (res == 0.0)
      return 0;
    else if (res > 0.0)
      return -1;
    else
      return 1;

  }


  /**
   * Selects between COMPONENT_COMPARATOR and INVOCATION_COMPARATOR in compare.
   */
  private int type;

  private int column;

}

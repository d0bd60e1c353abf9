// A stand-in for the desktop widget toolkit's DateComparator (Dates by time), written from its callers here.
package oracle.bali.share.sort;

import java.util.Date;

public class DateComparator implements Comparator
{
  private static final DateComparator _INSTANCE = new DateComparator();

  protected DateComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _INSTANCE;
  }

  public int compare(Object o1, Object o2)
  {
    if (o1 == o2)
      return 0;
    if (o1 == null)
      return -1;
    if (o2 == null)
      return 1;
    long t1 = ((Date)o1).getTime();
    long t2 = ((Date)o2).getTime();
    return (t1 < t2) ? -1 : ((t1 == t2) ? 0 : 1);
  }
}

// A stand-in for the desktop widget toolkit's NumberComparator (Numbers by value), written from its callers here.
package oracle.bali.share.sort;

import java.math.BigDecimal;

public class NumberComparator implements Comparator
{
  private static final NumberComparator _INSTANCE = new NumberComparator();

  protected NumberComparator()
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
    return _value(o1).compareTo(_value(o2));
  }

  private static BigDecimal _value(Object o)
  {
    if (o instanceof BigDecimal)
      return (BigDecimal)o;
    try
    {
      return new BigDecimal(o.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return BigDecimal.ZERO;
    }
  }
}

// A stand-in for the desktop widget toolkit's Sort (an in-place quick sort), written from its callers here.
package oracle.bali.share.sort;

public final class Sort
{
  private Sort()
  {
  }

  /**
   * Sorts the first count items of the array in place.
   */
  public static void qSort(Object[] items, int count, Comparator comparator)
  {
    if (items != null && count > 1)
      _qSort(items, 0, count - 1, comparator);
  }

  private static void _qSort(Object[] a, int lo, int hi, Comparator c)
  {
    while (lo < hi)
    {
      Object pivot = a[(lo + hi) >>> 1];
      int i = lo;
      int j = hi;
      while (i <= j)
      {
        while (c.compare(a[i], pivot) < 0)
          i++;
        while (c.compare(a[j], pivot) > 0)
          j--;
        if (i <= j)
        {
          Object t = a[i];
          a[i] = a[j];
          a[j] = t;
          i++;
          j--;
        }
      }
      if (j - lo < hi - i)
      {
        _qSort(a, lo, j, c);
        lo = i;
      }
      else
      {
        _qSort(a, i, hi, c);
        hi = j;
      }
    }
  }
}

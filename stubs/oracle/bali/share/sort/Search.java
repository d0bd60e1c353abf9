// A stand-in for the desktop widget toolkit's Search (binary search in a sorted array), written from its callers here.
package oracle.bali.share.sort;

public final class Search
{
  private Search()
  {
  }

  /**
   * The index of an item equal to key among the first count sorted items, or -1.
   */
  public static int bSearch(Object key, Object[] items, int count, Comparator comparator)
  {
    int lo = 0;
    int hi = count - 1;
    while (lo <= hi)
    {
      int mid = (lo + hi) >>> 1;
      int c = comparator.compare(items[mid], key);
      if (c < 0)
        lo = mid + 1;
      else if (c > 0)
        hi = mid - 1;
      else
        return mid;
    }
    return -1;
  }

  /**
   * Inserts item at its sorted place among the first count items (the array must have room for one more)
   * and returns that place.
   */
  public static int bSearchAndInsert(Object item, Object[] items, int count, Comparator comparator)
  {
    int lo = 0;
    int hi = count - 1;
    while (lo <= hi)
    {
      int mid = (lo + hi) >>> 1;
      if (comparator.compare(items[mid], item) <= 0)
        lo = mid + 1;
      else
        hi = mid - 1;
    }
    System.arraycopy(items, lo, items, lo + 1, count - lo);
    items[lo] = item;
    return lo;
  }
}

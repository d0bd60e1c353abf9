package oracle.sysman.vxx;

import java.util.Vector;

/**
 * A Vector kept in order by a comparison that subclasses define over the fields their key mask
 * selects. insertElement puts an element at its place, search finds it by key, and diff compares
 * two lists: elements whose key is only in one list, and elements with the same key whose other
 * fields (those of the given mask) differ.
 */
public abstract class VxxSortedList extends Vector implements Cloneable
{
  /** Compares every field a subclass knows. */
  public static final int ALL_FIELDS = -1;

  private int m_keyMask;

  public VxxSortedList(int keyMask)
  {
    super();
    m_keyMask = keyMask;
  }

  /** Compares two elements on the fields that mask selects: negative, 0 or positive. */
  public abstract int compareWithMask(Object object1, Object object2, int mask);

  /** Throws ClassCastException when object is not of the element type. */
  public abstract void checkInstanceOf(Object object) throws ClassCastException;

  public int getKeyMask()
  {
    return m_keyMask;
  }

  public void setKeyMask(int keyMask)
  {
    m_keyMask = keyMask;
  }

  /** false sorts before true. */
  public static int compareBool(boolean b1, boolean b2)
  {
    return b1 == b2 ? 0 : (b1 ? 1 : -1);
  }

  /**
   * Inserts object after the elements whose key sorts before or equal to it.
   * @return the index it was put at
   */
  public synchronized int insertElement(Object object) throws ClassCastException
  {
    checkInstanceOf(object);
    int lo = 0, hi = size();
    while (lo < hi)
    {
      int mid = (lo + hi) >>> 1;
      if (compareWithMask(elementAt(mid), object, m_keyMask) <= 0)
        lo = mid + 1;
      else
        hi = mid;
    }
    insertElementAt(object, lo);
    return lo;
  }

  /** @return the index of an element with the key of object, or -1 */
  public int search(Object object)
  {
    return searchByKey(object, m_keyMask);
  }

  /** @return the index of an element with the key of object, or -1 */
  public int searchByKey(Object object)
  {
    return searchByKey(object, m_keyMask);
  }

  /** Puts the elements in key order (elements added with addElement may be out of it). */
  public synchronized void sort()
  {
    Object[] items = toArray();
    java.util.Arrays.sort(items, (a, b) -> compareWithMask(a, b, m_keyMask));
    for (int i = 0; i < items.length; i++)
      setElementAt(items[i], i);
  }

  /** @return the index of an element equal to object on the fields of mask, or -1 */
  public synchronized int searchByKey(Object object, int mask)
  {
    if (mask == m_keyMask)
    {
      int lo = 0, hi = size() - 1;
      while (lo <= hi)
      {
        int mid = (lo + hi) >>> 1;
        int c = compareWithMask(elementAt(mid), object, mask);
        if (c == 0)
          return mid;
        if (c < 0)
          lo = mid + 1;
        else
          hi = mid - 1;
      }
      return -1;
    }
    for (int i = 0; i < size(); i++)
      if (compareWithMask(elementAt(i), object, mask) == 0)
        return i;
    return -1;
  }

  /**
   * Adds to missing each element of this list whose key is not in other.
   */
  public void diff(VxxSortedList other, VxxSortedList missing)
  {
    for (int i = 0; i < size(); i++)
    {
      Object o = elementAt(i);
      if (other.search(o) < 0)
        missing.insertElement(o);
    }
  }

  /**
   * Compares original with current by the key of original. Elements only in original go to
   * orphans, elements only in current to lonely; for elements in both that differ on the fields
   * of compareMask (ALL_FIELDS for all), the original goes to changedOriginal and the current
   * one to changedCurrent. Any of the result lists may be the same list.
   */
  public static void diff(VxxSortedList original, VxxSortedList current,
                          VxxSortedList orphans, VxxSortedList lonely,
                          VxxSortedList changedOriginal, VxxSortedList changedCurrent,
                          int compareMask)
  {
    int keyMask = original.getKeyMask();
    for (int i = 0; i < original.size(); i++)
    {
      Object o = original.elementAt(i);
      int j = current.search(o);
      if (j < 0)
      {
        orphans.insertElement(o);
      }
      else
      {
        Object c = current.elementAt(j);
        if (compareMask != keyMask && original.compareWithMask(o, c, compareMask) != 0)
        {
          changedOriginal.insertElement(o);
          changedCurrent.insertElement(c);
        }
      }
    }
    for (int i = 0; i < current.size(); i++)
    {
      Object c = current.elementAt(i);
      if (original.search(c) < 0)
        lonely.insertElement(c);
    }
  }

  public synchronized Object clone()
  {
    VxxSortedList copy = (VxxSortedList) super.clone();
    copy.m_keyMask = m_keyMask;
    return copy;
  }
}

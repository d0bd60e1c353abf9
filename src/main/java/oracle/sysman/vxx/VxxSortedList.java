package oracle.sysman.vxx;

import java.util.Vector;

/**
 * A Vector kept in order by a comparison that subclasses define over the fields a mask selects.
 * The key mask names the fields that identify an element: the list holds one element a key
 * (insertElement replaces an element of the same key), and searchByKey and removeKey find
 * elements by it. The compare mask, the key mask unless sortWithMask changed it, is the order
 * the list is kept in. diff compares two lists: elements whose key is only in one of them, and
 * elements with the same key whose other fields (those of a given mask) differ.
 */
public abstract class VxxSortedList extends Vector implements Cloneable
{
  /** Compares every field a subclass knows. */
  public static final int ALL_FIELDS = -1;
  /**
   * 0xffffffff is the int -1, the same value as ALL_FIELDS.
   */
  public static final int ALL_MASK = 0xffffffff;

  /** The fields that identify an element. */
  protected int keyMask;
  /** The fields the list is ordered by. */
  protected int compareMask;

  public VxxSortedList(int keyMask)
  {
    super();
    this.keyMask = keyMask;
    // The list starts ordered by its key, so key searches are binary until sortWithMask changes
    // the order.
    this.compareMask = keyMask;
  }

  /** Compares two elements on the fields that mask selects: negative, 0 or positive. */
  public abstract int compareWithMask(Object object1, Object object2, int mask);

  /** Throws ClassCastException when object is not of the element type. */
  public abstract void checkInstanceOf(Object object) throws ClassCastException;

  public int getKeyMask()
  {
    return keyMask;
  }

  /** Changes the key; the list is then ordered by it. */
  public synchronized void setKeyMask(int keyMask)
  {
    this.keyMask = keyMask;
    // The compare mask becomes the new key as well, so isSortedByKey is true afterwards.
    sortWithMask(keyMask);
  }

  /** The fields the list is ordered by. */
  public int getMask()
  {
    return compareMask;
  }

  public boolean isSortedByKey()
  {
    return keyMask == compareMask;
  }

  /** Whether the elements are in the order of the compare mask. */
  public boolean isSorted()
  {
    return isSorted(compareMask);
  }

  public synchronized boolean isSorted(int mask)
  {
    // Equal neighbours are allowed; only a decrease means unsorted.
    for (int i = 1; i < elementCount; i++)
      if (compareWithMask(elementData[i - 1], elementData[i], mask) > 0)
        return false;
    return true;
  }

  /** Compares two elements on the fields the list is ordered by. */
  public int compare(Object object1, Object object2)
  {
    return compareWithMask(object1, object2, compareMask);
  }

  /** false sorts before true. */
  public static int compareBool(boolean b1, boolean b2)
  {
    return b1 == b2 ? 0 : (b1 ? 1 : -1);
  }

  /** The index of the element equal to object on the compare mask (binary search), or -1. */
  public synchronized int search(Object object)
  {
    int lo = 0, hi = elementCount - 1;
    while (lo <= hi)
    {
      int mid = (lo + hi) >>> 1;
      // Correct only while the list is in compare-mask order; among equal elements any one of them
      // may be found.
      int c = compareWithMask(elementData[mid], object, compareMask);
      if (c == 0)
        return mid;
      if (c < 0)
        lo = mid + 1;
      else
        hi = mid - 1;
    }
    return -1;
  }

  /** The index of the element with the key of object, or -1. */
  public int searchByKey(Object object)
  {
    return searchByKey(object, keyMask);
  }

  /** The index of an element equal to object on the fields of mask, or -1. */
  public synchronized int searchByKey(Object object, int mask)
  {
    // Only the compare mask gets a binary search; any other mask scans every element.
    if (mask == compareMask)
      return search(object);
    for (int i = 0; i < elementCount; i++)
      if (compareWithMask(elementData[i], object, mask) == 0)
        return i;
    return -1;
  }

  /** Puts the elements in the order of the compare mask (addElement may have put them out of it). */
  public synchronized void sort()
  {
    Object[] items = toArray();
    final int mask = compareMask;
    // Arrays.sort is stable, so elements that compare equal keep their relative order.
    java.util.Arrays.sort(items, (a, b) -> compareWithMask(a, b, mask));
    for (int i = 0; i < items.length; i++)
      elementData[i] = items[i];
  }

  /** Orders the list by the fields of mask from now on (0 only records the mask). */
  public synchronized void sortWithMask(int mask)
  {
    compareMask = mask;
    if (elementCount > 0 && mask != 0)
      sort();
  }

  /**
   * Puts object in the list: in place of the element of the same key, else at its place in the
   * order.
   *
   * @return the index it was put at
   */
  public synchronized int insertElement(Object object) throws ClassCastException
  {
    checkInstanceOf(object);
    // When the compare mask is the key mask, the replacing element compares equal to the one it
    // replaces, so the order holds.
    int at = searchByKey(object, keyMask);
    if (at >= 0)
    {
      elementData[at] = object;
      return at;
    }
    int lo = 0, hi = elementCount;
    while (lo < hi)
    {
      int mid = (lo + hi) >>> 1;
      // "<= 0" places object after the elements equal to it, so equal elements stay in insertion
      // order.
      if (compareWithMask(elementData[mid], object, compareMask) <= 0)
        lo = mid + 1;
      else
        hi = mid;
    }
    insertElementAt(object, lo);
    return lo;
  }

  /**
   * Removes the element with the key of key.
   *
   * @return the element removed, or null
   */
  public synchronized Object removeKey(Object key)
  {
    int at = searchByKey(key, keyMask);
    if (at < 0)
      return null;
    Object removed = elementData[at];
    removeElementAt(at);
    return removed;
  }

  /** Adds to missing each element of this list whose key is not in other. */
  public void diff(VxxSortedList other, VxxSortedList missing)
  {
    for (int i = 0; i < size(); i++)
    {
      Object o = elementAt(i);
      // Insertion uses missing's own key mask, so elements that share its key collapse into one.
      if (other.searchByKey(o, keyMask) < 0)
        missing.insertElement(o);
    }
  }

  /** diff with the elements compared on the fields of mask instead of the key. */
  public void diffWithMask(VxxSortedList other, VxxSortedList missing, int mask)
  {
    for (int i = 0; i < size(); i++)
    {
      Object o = elementAt(i);
      if (other.searchByKey(o, mask) < 0)
        missing.insertElement(o);
    }
  }

  /**
   * Compares original with current by the key of original. The result lists (any may be null,
   * several may be the same list) are emptied first. Elements only in original go to orphans,
   * elements only in current to lonely; for elements in both that differ on the key and the
   * fields of compareMask (ALL_FIELDS for all), the original goes to changedOriginal and the
   * current one to changedCurrent.
   */
  public static void diff(VxxSortedList original, VxxSortedList current,
                          VxxSortedList orphans, VxxSortedList lonely,
                          VxxSortedList changedOriginal, VxxSortedList changedCurrent,
                          int compareMask)
  {
    // These are emptied before anything is compared, so passing original or current as a result
    // list empties it first.
    VxxSortedList[] results = {orphans, lonely, changedOriginal, changedCurrent};
    for (int i = 0; i < results.length; i++)
      if (results[i] != null)
        results[i].removeAllElements();
    int key = original.getKeyMask();
    // For example key 0x1 and compareMask 0x6 give 0x7; ALL_FIELDS (-1) gives -1.
    int superMask = key | compareMask;
    for (int i = 0; i < original.size(); i++)
    {
      Object o = original.elementAt(i);
      int j = current.searchByKey(o, key);
      if (j < 0)
      {
        if (orphans != null)
          orphans.insertElement(o);
      }
      else
      {
        Object c = current.elementAt(j);
        // When superMask equals the key, no field beyond the key is asked for, and elements
        // matched by key count as unchanged without comparing them.
        if (superMask != key && original.compareWithMask(o, c, superMask) != 0)
        {
          if (changedOriginal != null)
            changedOriginal.insertElement(o);
          if (changedCurrent != null)
            changedCurrent.insertElement(c);
        }
      }
    }
    if (lonely != null)
      for (int i = 0; i < current.size(); i++)
      {
        Object c = current.elementAt(i);
        // Searched with original's key mask, as in the first pass, so both passes agree on what
        // counts as the same element.
        if (original.searchByKey(c, key) < 0)
          lonely.insertElement(c);
      }
  }

  public synchronized Object clone()
  {
    // Vector.clone gives the copy its own element array but shares the elements themselves.
    VxxSortedList copy = (VxxSortedList) super.clone();
    copy.keyMask = keyMask;
    copy.compareMask = compareMask;
    return copy;
  }
}

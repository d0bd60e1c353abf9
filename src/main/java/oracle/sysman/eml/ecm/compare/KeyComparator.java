/*
 * Orders DiffEntry objects by their key lists. It walks the first m_depth positions and compares
 * each key's name, then its left value, then its right value, stopping at the first difference. If
 * every compared position ties, the entry with fewer keys sorts first: with depth 1, keys [a(x)]
 * against [a(x), b(y)] tie at position 0, so the result is 1 - 2 = -1.
 */
package oracle.sysman.eml.ecm.compare;

import java.util.Comparator;

/**
 * Comparator for DiffEntry based on key values in entry. Compare by name.
 */

public class KeyComparator implements Comparator
{
  public KeyComparator (int depth)
  {
    m_depth = depth;
  }

  public KeyComparator ()
  {
    m_depth = 1;
  }

  public int compare (Object o1, Object o2)
  {
    DiffEntry de1 = (DiffEntry) o1;
    DiffEntry de2 = (DiffEntry) o2;
    NameValueValue keys1[] = de1.getKeyList();
    NameValueValue keys2[] = de2.getKeyList();
    int cmp = 0;
    
    for (int i = 0; i < m_depth &&
            i < keys1.length && i < keys2.length &&
            cmp == 0; i++)
    {
      cmp = keys1[i].getName().compareTo (keys2[i].getName());
      if (cmp == 0)
      {
        cmp = compareString (keys1[i].getLeftValue(),
                             keys2[i].getLeftValue());
        if (cmp == 0)
          cmp = compareString (keys1[i].getRightValue(),
                              keys2[i].getRightValue());
      }
    }
    if ( cmp == 0)
      cmp = keys1.length - keys2.length;
    return cmp;
  }

  /**
   * Treats a null value as an empty string, so null and "" compare as equal.
   */
  private int compareString (String name1, String name2)
  {
    if (name1 == null)
      name1 = "";
    if (name2 == null)
      name2 = "";
    return name1.compareTo(name2);
  }

  private int m_depth = 1;
} // KeyComparator

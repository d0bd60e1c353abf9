/*
 * Orders KeyedDisplayItem objects by the String each holds under one key, ignoring case. An item
 * with no value sorts before one with a value, and two missing values compare equal. A non-String
 * value or a non-KeyedDisplayItem argument raises a ClassCastException.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.Comparator;

/**
 * The KeyedLexicalComparator object is comparator implementation for comparing
 * lexicographically-ordered string objects.
 *
 */

public class KeyedLexicalComparator implements Comparator
{

  private String m_key;
  
  /**
   * Creates a comparator for the values stored under the given key.
   */

  public KeyedLexicalComparator (String key)
  {
    m_key = key;
  }

  public int compare(Object o1, Object o2)
  {
    // These fixed strings only supply a result sign: "a" against "a" gives 0, "a" against "b"
    // negative, "b" against "a" positive.
    final String strFirst = "a";
    final String strSecond = "b";
    
    KeyedDisplayItem kdi1, kdi2;
    kdi1 = (KeyedDisplayItem)o1;
    kdi2 = (KeyedDisplayItem)o2;

    String str1, str2;
    str1 = (String)kdi1.selectValue(null, m_key);
    str2 = (String)kdi2.selectValue(null, m_key);

    if (str1 == null && str2 == null)
      return(strFirst.compareToIgnoreCase(strFirst));

    if (str1 == null && str2 != null)
      return(strFirst.compareToIgnoreCase(strSecond));

    if (str1 != null && str2 == null)
      return(strSecond.compareToIgnoreCase(strFirst));

    return(str1.compareToIgnoreCase(str2));

  }

  public boolean equals (Object obj)
  {
    return super.equals(obj);
  }

  public String getKey()
  {
    return m_key;
  }
}

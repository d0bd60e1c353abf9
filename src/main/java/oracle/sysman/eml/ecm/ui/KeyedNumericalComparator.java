package oracle.sysman.eml.ecm.ui;

import java.util.Comparator;

/**
 * Comparator for numeric string values stored in KeyedDisplayItem
 * objects under a given key.
 *
 */
public class KeyedNumericalComparator implements Comparator
{

  private String m_key;

  /**
   * Creates a comparator for the values stored under the given key.
   */
  public KeyedNumericalComparator (String key)
  {
    m_key = key;
  }

  public int compare (Object o1, Object o2)
  {

    KeyedDisplayItem kdi1, kdi2;
    kdi1 = (KeyedDisplayItem) o1;
    kdi2 = (KeyedDisplayItem) o2;

    String str1, str2;
    str1 = (String)kdi1.selectValue(null,m_key);
    str2 = (String)kdi2.selectValue(null,m_key);

    // Each value must parse as a number; a null value gives a NullPointerException and text such
    // as "abc" gives a NumberFormatException.
    Double d1 = new Double(str1);
    Double d2 = new Double(str2);
        
    // Double.compareTo puts NaN after every other value and -0.0 before 0.0.
    return(d1.compareTo(d2));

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

/*
 * Orders DataObject rows for the target list by comparing their string values under an ordered
 * list of keys with a locale Collator, stopping at the first key that differs and breaking full
 * ties on TARGET_GUID.
 */
package oracle.sysman.eml.jobs;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;

class TargetSearchComparator implements Comparator
{

  static Class targetListUIBeanClass;
  /**
   * The logger is named after TargetListUIBean, not this class.
   */
  private static final Category m_log                         = Category.getInstance(targetListUIBeanClass == null ? (targetListUIBeanClass = classForName("oracle.sysman.eml.jobs.TargetListUIBean")) : targetListUIBeanClass);
  private String[] m_sortKeys                     = null;
  private Collator  m_collator                     = null;

  public TargetSearchComparator(Locale locale)
  {
    init(locale, null);
  }

  public TargetSearchComparator(Locale locale, String sortKey)
  {
    // A null sortKey here yields an array holding null, so the default keys in init do not apply.
    init(locale, new String[]{sortKey});
  }

  public TargetSearchComparator(Locale locale, String[] sortKeys)
  {
    init(locale, sortKeys);
  }

  private void init(Locale locale, String[] sortKeys)
  {
    // Keys default to type display name, then display name, when none are given.
    if(sortKeys == null)
      sortKeys = new String[] {
        "TYPE_DISPLAY_NAME", "DISPLAY_NAME"
      };
    m_collator = Collator.getInstance(locale);
    m_sortKeys = sortKeys;
  }

  public int compare(Object o1, Object o2)
  {
    DataObject do1 = (DataObject)o1;
    DataObject do2 = (DataObject)o2;
    int        cmp = 0;
    // Example: with keys {TYPE_DISPLAY_NAME, DISPLAY_NAME}, two hosts of the same type are ordered
    // by their display names.
    for(int i = 0; i < m_sortKeys.length; i++)
    {
      cmp = compare(do1, do2, m_sortKeys[i]);
      if(cmp != 0)
        return cmp;
    }

    if(cmp == 0)
      cmp = compare(do1, do2, "TARGET_GUID");
    return cmp;
  }

  private int compare(DataObject do1, DataObject do2, String sortKey)
  {
    String v1 = (String)do1.selectValue(null, sortKey);
    String v2 = (String)do2.selectValue(null, sortKey);
    // Collator comparison follows the locale's collation rules rather than raw char codes.
    return m_collator.compare(v1, v2);
  }

  /**
   * Two comparators are equal when their key arrays match element by element; the locale is not
   * compared.
   */
  public boolean equals(Object obj)
  {
    if(obj instanceof TargetSearchComparator)
    {
      TargetSearchComparator search = (TargetSearchComparator)obj;
      if(search.m_sortKeys.length == m_sortKeys.length)
      {
        for(int i = 0; i < m_sortKeys.length; i++)
          if(!m_sortKeys[i].equals(search.m_sortKeys[i]))
            return false;

        return true;
      }
    }
    return false;
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}

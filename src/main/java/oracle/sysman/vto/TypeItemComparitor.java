/*
 * Provides one shared comparator, created on first request, that sorts TypeItem objects through a
 * locale-aware StringComparator keyed on typeDisplayName.
 */
package oracle.sysman.vto;

import java.text.Collator;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.StringComparator;

/* Orders TypeItems by their display names using the default locale collator. */
class TypeItemComparitor implements Comparator
{
  static TypeItemComparitor singleton = null;
  private StringComparator  strCmprtr = null;

  private TypeItemComparitor()
  {
    strCmprtr = new StringComparator(Collator.getInstance());
  }

  /**
   * The first call fixes the instance and its collator locale; later calls return that same
   * object.
   */
  static TypeItemComparitor getInstance()
  {
    if (singleton == null)
    {
      singleton = new TypeItemComparitor();
    }
    return singleton;
  }

  /**
   * Both arguments are cast to TypeItem, so any other type throws ClassCastException.
   */
  public int compare(Object o1, Object o2)
  {
    return strCmprtr.compare(((TypeItem)o1).typeDisplayName
                            ,((TypeItem)o2).typeDisplayName);
  }
}

// A stand-in for the desktop widget toolkit's StringComparator (strings by a Collator), written from its callers here.
package oracle.bali.share.sort;

import java.text.Collator;

public class StringComparator implements Comparator
{
  private final Collator _collator;

  public StringComparator(Collator collator)
  {
    _collator = collator;
  }

  public int compare(Object o1, Object o2)
  {
    String s1 = (o1 == null) ? "" : o1.toString();
    String s2 = (o2 == null) ? "" : o2.toString();
    return (_collator == null) ? s1.compareTo(s2) : _collator.compare(s1, s2);
  }
}

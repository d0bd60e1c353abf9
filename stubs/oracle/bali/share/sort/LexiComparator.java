// A stand-in for the desktop widget toolkit's LexiComparator (objects by their text, code point order), written from its callers here.
package oracle.bali.share.sort;

public class LexiComparator implements Comparator
{
  private static final LexiComparator _INSTANCE = new LexiComparator();

  protected LexiComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _INSTANCE;
  }

  public int compare(Object o1, Object o2)
  {
    if (o1 == o2)
      return 0;
    if (o1 == null)
      return -1;
    if (o2 == null)
      return 1;
    return o1.toString().compareTo(o2.toString());
  }
}

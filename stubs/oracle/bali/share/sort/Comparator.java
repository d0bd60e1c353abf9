// A stand-in for the desktop widget toolkit's sort Comparator, written from its callers here.
package oracle.bali.share.sort;

public interface Comparator
{
  /**
   * Less than, equal to or greater than zero as the first object sorts before, with or after the second.
   */
  int compare(Object o1, Object o2);
}

// A stand-in for the desktop widget toolkit's util Comparator, written from its callers here.
package oracle.ewt.util;

public interface Comparator
{
  int compare(Object o1, Object o2);
}

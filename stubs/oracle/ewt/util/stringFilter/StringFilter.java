// A stand-in for the desktop widget toolkit's StringFilter (turns one string into another), written from its callers here.
package oracle.ewt.util.stringFilter;

public interface StringFilter
{
  String convertString(String s);
}

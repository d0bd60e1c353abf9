// A stand-in for the desktop widget toolkit's CharEchoFilter (shows each character as one echo character), written from its callers here.
package oracle.ewt.lwAWT.lwText.displayFilter;

import oracle.ewt.util.stringFilter.StringFilter;

public class CharEchoFilter implements StringFilter
{
  private final char _echo;

  public CharEchoFilter(char echo)
  {
    _echo = echo;
  }

  public char getEchoChar()
  {
    return _echo;
  }

  public String convertString(String s)
  {
    char[] c = new char[(s == null) ? 0 : s.length()];
    java.util.Arrays.fill(c, _echo);
    return new String(c);
  }
}

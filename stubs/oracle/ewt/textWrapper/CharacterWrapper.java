// A stand-in for the desktop widget toolkit's CharacterWrapper (breaks text between any characters), written from its callers here.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.List;

public class CharacterWrapper extends TextWrapper
{
  private static final CharacterWrapper _INSTANCE = new CharacterWrapper();

  protected CharacterWrapper()
  {
  }

  public static CharacterWrapper getTextWrapper()
  {
    return _INSTANCE;
  }

  protected void wrapLine(String p, FontMetrics fm, int width, List lines)
  {
    int start = 0;
    do
    {
      int end = start + 1;
      while (end < p.length() && fm.stringWidth(p.substring(start, end + 1)) <= width)
        end++;
      end = Math.min(end, p.length());
      lines.add(p.substring(start, end));
      start = end;
    }
    while (start < p.length());
  }
}

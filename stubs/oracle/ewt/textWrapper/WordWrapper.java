// A stand-in for the desktop widget toolkit's WordWrapper (breaks text between words), written from its callers here.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.List;

public class WordWrapper extends TextWrapper
{
  private static final WordWrapper _INSTANCE = new WordWrapper();

  protected WordWrapper()
  {
  }

  public static WordWrapper getTextWrapper()
  {
    return _INSTANCE;
  }

  protected void wrapLine(String p, FontMetrics fm, int width, List lines)
  {
    int start = 0;
    while (start < p.length())
    {
      if (fm.stringWidth(p.substring(start)) <= width)
        break;
      int end = start;
      int lastSpace = -1;
      // a space may end the line when the text before it fits, even if the space itself does not
      while (end < p.length())
      {
        if (Character.isWhitespace(p.charAt(end)))
          lastSpace = end;
        if (fm.stringWidth(p.substring(start, end + 1)) > width)
          break;
        end++;
      }
      if (lastSpace > start)
        end = lastSpace;
      else
      {
        // a word longer than the line stays whole, up to the next space
        int sp = p.indexOf(' ', Math.max(end, start + 1));
        end = (sp < 0) ? p.length() : sp;
      }
      lines.add(p.substring(start, end));
      start = end;
      while (start < p.length() && Character.isWhitespace(p.charAt(start)))
        start++;
    }
    if (start < p.length() || lines.isEmpty() || p.length() == 0)
      lines.add(p.substring(Math.min(start, p.length())));
  }
}

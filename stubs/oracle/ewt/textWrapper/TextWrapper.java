// A stand-in for the desktop widget toolkit's TextWrapper (breaks text into lines of a width), written from its callers here.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public abstract class TextWrapper
{
  protected TextWrapper()
  {
  }

  /** The lines of the text no wider than width (where a break allows); '\n' always breaks. */
  public String[] wrapText(String text, FontMetrics metrics, int width)
  {
    List lines = new ArrayList();
    if (text != null)
    {
      String[] paragraphs = text.split("\r?\n", -1);
      for (int i = 0; i < paragraphs.length; i++)
        wrapLine(paragraphs[i], metrics, width, lines);
    }
    return (String[])lines.toArray(new String[lines.size()]);
  }

  /** Adds the lines of one paragraph to the list. */
  protected abstract void wrapLine(String paragraph, FontMetrics metrics, int width, List lines);
}

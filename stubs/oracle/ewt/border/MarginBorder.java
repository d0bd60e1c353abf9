// A stand-in for the desktop widget toolkit's MarginBorder (an empty margin), written from its callers here.
package oracle.ewt.border;

import javax.swing.border.EmptyBorder;

public class MarginBorder extends EmptyBorder
{
  public MarginBorder(int top, int left, int bottom, int right)
  {
    super(top, left, bottom, right);
  }
}

// A stand-in for the desktop widget toolkit's ImmInsets (insets that do not change), written from its callers here.
package oracle.ewt.util;

import java.awt.Insets;

public final class ImmInsets
{
  public final int top;
  public final int left;
  public final int bottom;
  public final int right;

  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public Insets toInsets()
  {
    return new Insets(top, left, bottom, right);
  }
}

// A stand-in for the desktop widget toolkit's grid CheckPainter (a Boolean value as a check box), written from its callers here.
package oracle.ewt.grid;

import javax.swing.JCheckBox;

import oracle.ewt.painter.Painter;

public class CheckPainter extends ToggleIconPainter
{
  private static final CheckPainter _INSTANCE = new CheckPainter();

  protected CheckPainter()
  {
    super(new JCheckBox());
  }

  public static Painter getPainter()
  {
    return _INSTANCE;
  }
}

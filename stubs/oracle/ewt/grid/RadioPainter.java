// A stand-in for the desktop widget toolkit's grid RadioPainter (a Boolean value as a radio button), written from its callers here.
package oracle.ewt.grid;

import javax.swing.JRadioButton;

import oracle.ewt.painter.Painter;

public class RadioPainter extends ToggleIconPainter
{
  private static final RadioPainter _INSTANCE = new RadioPainter();

  protected RadioPainter()
  {
    super(new JRadioButton());
  }

  public static Painter getPainter()
  {
    return _INSTANCE;
  }
}

// A stand-in for the desktop widget toolkit's LabelToolTip (a tip shown as one line of text), written from its callers here.
package oracle.ewt.popup;

public class LabelToolTip extends oracle.ewt.lwAWT.LWComponent
{
  private static final LabelToolTip _INSTANCE = new LabelToolTip();

  protected LabelToolTip()
  {
  }

  public static LabelToolTip getToolTip()
  {
    return _INSTANCE;
  }

  /** The font of the tips (of all the tool tips shown). */
  public void setFont(java.awt.Font font)
  {
    super.setFont(font);
    if (font != null)
      javax.swing.UIManager.put("ToolTip.font", font);
  }

  /** The tip text for the value (as the Swing tool tip shows it). */
  public String getText(Object value)
  {
    return (value == null) ? null : value.toString();
  }
}

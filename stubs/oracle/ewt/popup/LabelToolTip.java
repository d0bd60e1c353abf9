// A stand-in for the desktop widget toolkit's LabelToolTip (a tip shown as one line of text), written from its callers here.
package oracle.ewt.popup;

public class LabelToolTip
{
  private static final LabelToolTip _INSTANCE = new LabelToolTip();

  protected LabelToolTip()
  {
  }

  public static LabelToolTip getToolTip()
  {
    return _INSTANCE;
  }

  /** The tip text for the value (as the Swing tool tip shows it). */
  public String getText(Object value)
  {
    return (value == null) ? null : value.toString();
  }
}

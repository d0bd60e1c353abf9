// A stand-in for the desktop widget toolkit's MLLabelToolTip (a tip shown as several lines), written from its callers here.
package oracle.ewt.popup;

public class MLLabelToolTip extends LabelToolTip
{
  private static final MLLabelToolTip _INSTANCE = new MLLabelToolTip();

  protected MLLabelToolTip()
  {
  }

  public static LabelToolTip getToolTip()
  {
    return _INSTANCE;
  }

  /** The lines of the value's text, as HTML lines. */
  public String getText(Object value)
  {
    if (value == null)
      return null;
    String s = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>");
    return "<html>" + s + "</html>";
  }
}

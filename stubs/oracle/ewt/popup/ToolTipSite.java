// A stand-in for the desktop widget toolkit's ToolTipSite (a tool tip's value, the area it belongs to and how it shows), written from its callers here.
package oracle.ewt.popup;

import java.awt.Point;
import java.awt.Rectangle;

public class ToolTipSite
{
  private final Object _value;
  private final Rectangle _bounds;
  private final Point _location;
  private final LabelToolTip _toolTip;

  /**
   * @param location where the tip shows (null: by the pointer)
   */
  public ToolTipSite(Object value, Rectangle bounds, Point location, LabelToolTip toolTip)
  {
    _value = value;
    _bounds = bounds;
    _location = location;
    _toolTip = toolTip;
  }

  public Object getValue()
  {
    return _value;
  }

  public Rectangle getBounds()
  {
    return _bounds;
  }

  public Point getLocation()
  {
    return _location;
  }

  public LabelToolTip getToolTip()
  {
    return _toolTip;
  }
}

// A stand-in for the desktop widget toolkit's paint contexts: a context over a component, its value and state.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

public class ComponentPaintContext implements PaintContext
{
  private final Component _component;
  private Object _data;
  private int _state;
  private Font _font;
  private float _alignX;
  private float _alignY = 0.5f;

  public ComponentPaintContext(Component component)
  {
    _component = component;
  }

  /** Sets what the next paint shows; returns this context. */
  public ComponentPaintContext set(Object data, int state, Font font, float alignX)
  {
    _data = data;
    _state = state;
    _font = font;
    _alignX = alignX;
    return this;
  }

  public Object getPaintData(Object key)
  {
    if (key == null || key == LABEL_KEY)
      return _data;
    return null;
  }

  public int getPaintState()
  {
    int state = _state;
    if (_component != null && !_component.isEnabled())
      state |= STATE_DISABLED;
    return state;
  }

  public Font getPaintFont()
  {
    if (_font != null)
      return _font;
    Font f = (_component == null) ? null : _component.getFont();
    return (f != null) ? f : new Font("Dialog", Font.PLAIN, 12);
  }

  public FontMetrics getFontMetrics(Font font)
  {
    if (_component != null)
      return _component.getFontMetrics(font);
    return java.awt.Toolkit.getDefaultToolkit().getFontMetrics(font);
  }

  public ImageObserver getImageObserver()
  {
    return _component;
  }

  public float getInteriorAlignmentX()
  {
    return _alignX;
  }

  public float getInteriorAlignmentY()
  {
    return _alignY;
  }
}

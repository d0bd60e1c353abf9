// A stand-in for the web page framework's DefaultingBoundValue, written from its callers here.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A bound value that falls back to a default when the wrapped value is null.
 */
public class DefaultingBoundValue implements BoundValue
{
  public DefaultingBoundValue(BoundValue value, Object defaultValue)
  {
    _value = value;
    _default = defaultValue;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = (_value == null) ? null : _value.getValue(context);
    return (value == null) ? _default : value;
  }

  private final BoundValue _value;
  private final Object _default;
}

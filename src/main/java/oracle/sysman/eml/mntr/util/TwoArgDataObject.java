package oracle.sysman.eml.mntr.util;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public abstract class TwoArgDataObject implements DataObject
{
  protected abstract Object selectValue(
    RenderingContext  rc,
    Object      key1,
    Object      key2);

  // the first call stores its key and returns this object; the second call
  // completes the pair and evaluates the two-argument selectValue
  public Object selectValue(
    RenderingContext  context,
    Object      key)
  {
    // A null stored key marks the first call; a null key passed in keeps the object waiting for
    // the first key again.
    Object key1 = context.getLocalProperty(0, _propKey, null);
    if (key1 == null)
    {
      context.setLocalProperty(_propKey, key);
      return this;
    }
    // Cleared before evaluating so the next pair starts fresh.
    context.setLocalProperty(_propKey, null);
    return selectValue(context, key1, key);
  }

  private final Object _propKey = new Object();

}

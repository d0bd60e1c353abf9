// A stand-in for the web page framework's EventResult, written from its callers here.
package oracle.cabo.servlet.event;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * What an event handler decided: the page to show next, and properties that the page's data
 * can read while it renders.
 */
public class EventResult
{
  /** The BajaContext property under which the current request's result is kept. */
  public static final String RESULT_PROPERTY = "eventResult";

  public EventResult(Page page)
  {
    _result = page;
  }

  /** The result of the event handled in this request, or null. */
  public static EventResult getEventResult(BajaContext context)
  {
    return (EventResult) context.getProperty(BajaContext.BAJA_NAMESPACE, RESULT_PROPERTY);
  }

  /** The page to show: the result itself. */
  public Object getResult()
  {
    return _result;
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  public void setProperty(Object key, Object value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  private final Object _result;
  private final Map _properties = new HashMap();
}

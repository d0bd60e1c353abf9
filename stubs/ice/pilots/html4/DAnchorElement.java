// A stand-in for the HTML viewer's html4 DAnchorElement (a link in a document; clicks on it go to its listeners), written from its callers here.
package ice.pilots.html4;

import java.util.ArrayList;
import java.util.List;

import ice.w3c.dom.Node;
import ice.w3c.dom.events.Event;
import ice.w3c.dom.events.EventListener;
import ice.w3c.dom.events.EventTarget;

public class DAnchorElement implements Node, EventTarget
{
  private final String _href;
  private final Object _element;
  private final List _listeners = new ArrayList();

  DAnchorElement(String href, Object element)
  {
    _href = href;
    _element = element;
  }

  public String getHref()
  {
    return _href;
  }

  Object getElement()
  {
    return _element;
  }

  public Node getParentNode()
  {
    return null;
  }

  /**
   * Keeps only click listeners and ignores useCapture, whereas a DOM EventTarget registers
   * listeners of every event type.
   */
  public void addEventListener(String type, EventListener listener, boolean useCapture)
  {
    if ("click".equals(type) && !_listeners.contains(listener))
      _listeners.add(listener);
  }

  public void removeEventListener(String type, EventListener listener, boolean useCapture)
  {
    _listeners.remove(listener);
  }

  /** Tells the listeners of a click; true when one prevented the default (following the link). */
  boolean click()
  {
    final boolean[] prevented = { false };
    Event e = new Event()
    {
      public String getType()
      {
        return "click";
      }

      public EventTarget getTarget()
      {
        return DAnchorElement.this;
      }

      public void preventDefault()
      {
        prevented[0] = true;
      }
    };
    Object[] ls = _listeners.toArray();
    for (int i = 0; i < ls.length; i++)
      ((EventListener)ls[i]).handleEvent(e);
    return prevented[0];
  }
}

// A stand-in for the HTML viewer's DOM EventTarget, written from its callers here.
package ice.w3c.dom.events;

public interface EventTarget
{
  void addEventListener(String type, EventListener listener, boolean useCapture);

  void removeEventListener(String type, EventListener listener, boolean useCapture);
}

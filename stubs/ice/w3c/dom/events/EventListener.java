// A stand-in for the HTML viewer's DOM EventListener, written from its callers here.
package ice.w3c.dom.events;

public interface EventListener
{
  void handleEvent(Event e);
}

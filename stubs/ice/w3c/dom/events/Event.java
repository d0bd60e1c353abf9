// A stand-in for the HTML viewer's DOM Event (a click on a document node), written from its callers here.
package ice.w3c.dom.events;

public interface Event
{
  String getType();

  EventTarget getTarget();

  /** Keeps the viewer from following the link. */
  void preventDefault();
}

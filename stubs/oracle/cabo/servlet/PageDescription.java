// A stand-in for the web page framework's PageDescription, written from its callers here.
package oracle.cabo.servlet;

import oracle.cabo.servlet.event.EventHandler;

/**
 * What the page broker knows of one page: how to render it and who handles its events.
 */
public interface PageDescription
{
  public PageRenderer getPageRenderer(BajaContext context);

  public EventHandler getEventHandler(BajaContext context);

  public Object getProperty(String namespaceURI, Object key);
}

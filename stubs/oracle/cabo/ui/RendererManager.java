// Part of the stand-in for the web page framework: its RendererManager, written from its callers here.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The renderer factories of a look and feel, one per node namespace.
 */
public class RendererManager
{
  public synchronized void registerFactory(String namespaceURI, RendererFactory factory)
  {
    _factories.put(namespaceURI, factory);
  }

  public synchronized RendererFactory getFactory(String namespaceURI)
  {
    return (RendererFactory) _factories.get(namespaceURI);
  }

  public Renderer getRenderer(String namespaceURI, String localName)
  {
    RendererFactory factory = getFactory(namespaceURI);
    return (factory == null) ? null : factory.getRenderer(localName);
  }

  private final Map _factories = new HashMap();
}

// A stand-in for the web page framework's RendererFactoryImpl, written from its callers here.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * A renderer factory filled by name: a renderer given by class name is made when it is first
 * asked for.
 */
public class RendererFactoryImpl implements RendererFactory
{
  public synchronized void registerRenderer(String localName, String className)
  {
    _renderers.put(localName, className);
  }

  public synchronized void registerRenderer(String localName, Renderer renderer)
  {
    _renderers.put(localName, renderer);
  }

  public synchronized Renderer getRenderer(String localName)
  {
    Object o = _renderers.get(localName);
    if (o instanceof String)
    {
      try
      {
        o = Class.forName((String) o).getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot create the renderer " + o + ": " + e);
      }
      _renderers.put(localName, o);
    }
    return (Renderer) o;
  }

  private final Map _renderers = new HashMap();
}

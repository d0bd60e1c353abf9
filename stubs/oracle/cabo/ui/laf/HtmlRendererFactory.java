// Part of the stand-in for the web page framework: the plain HTML renderers of its own nodes.
package oracle.cabo.ui.laf;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;

public class HtmlRendererFactory implements RendererFactory
{
  public Renderer getRenderer(String localName)
  {
    return null;
  }
}

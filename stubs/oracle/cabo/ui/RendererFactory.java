// A stand-in for the web page framework's RendererFactory, written from its callers here.
package oracle.cabo.ui;

/**
 * Gives the renderer of each node name of one namespace.
 */
public interface RendererFactory
{
  public Renderer getRenderer(String localName);
}

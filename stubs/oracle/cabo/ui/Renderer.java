// A stand-in for the web page framework's Renderer, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;

/**
 * Writes one kind of node as HTML.
 */
public interface Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException;
}

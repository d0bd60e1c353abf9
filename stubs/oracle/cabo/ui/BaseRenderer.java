// A stand-in for the web page framework's BaseRenderer, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;

/**
 * A renderer whose content is the node's indexed children; subclasses replace renderContent.
 */
public class BaseRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    renderContent(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderChildren(context, node);
  }

  /** Renders each indexed child of the node in turn. */
  public static void renderChildren(RenderingContext context, UINode node) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child != null)
        child.render(context);
    }
  }
}

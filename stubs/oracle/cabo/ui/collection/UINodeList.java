// A stand-in for the web page framework's UINodeList, written from its callers here.
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The indexed children of a node.
 */
public interface UINodeList
{
  public int size(RenderingContext context);

  public UINode getUINode(RenderingContext context, int index);

  /** A plain list of nodes, the same in every rendering context. */
  public static class Nodes extends java.util.ArrayList implements UINodeList
  {
    public int size(RenderingContext context)
    {
      return size();
    }

    public UINode getUINode(RenderingContext context, int index)
    {
      return (UINode) get(index);
    }
  }
}

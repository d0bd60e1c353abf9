// A stand-in for the web page framework's UINode, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A node of a page's user interface tree: a named element with attributes, indexed and named
 * children, rendered as HTML.
 */
public interface UINode
{
  public String getNamespaceURI();

  public String getLocalName();

  public String getID();

  public Object getAttributeValue(RenderingContext context, AttributeKey key);

  public Enumeration getAttributeNames(RenderingContext context);

  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int index);

  public UINode getNamedChild(RenderingContext context, String name);

  public void render(RenderingContext context) throws IOException;

  public void render(RenderingContext context, UINode node) throws IOException;
}

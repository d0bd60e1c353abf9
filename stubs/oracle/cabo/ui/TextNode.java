// A stand-in for the web page framework's TextNode, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

import oracle.cabo.ui.data.BoundValue;

/**
 * A node that renders a text, escaped for HTML.
 */
public class TextNode implements UINode
{
  public TextNode(String text)
  {
    _text = text;
    _binding = null;
  }

  public TextNode(BoundValue binding)
  {
    _text = null;
    _binding = binding;
  }

  public String getText(RenderingContext context)
  {
    Object o = (_binding == null) ? _text : _binding.getValue(context);
    return (o == null) ? null : o.toString();
  }

  public String getNamespaceURI()
  {
    return null;
  }

  public String getLocalName()
  {
    return null;
  }

  public String getID()
  {
    return null;
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    return (key == UIConstants.TEXT_ATTR) ? getText(context) : null;
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    return Collections.enumeration(Collections.singletonList(UIConstants.TEXT_ATTR));
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return 0;
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    throw new IndexOutOfBoundsException(String.valueOf(index));
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return null;
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    String text = getText(context);
    if (text != null)
      context.getOutputMethod().writeText(text);
  }

  public String toString()
  {
    return "TextNode[" + ((_binding == null) ? _text : _binding.toString()) + "]";
  }

  private final String _text;
  private final BoundValue _binding;
}

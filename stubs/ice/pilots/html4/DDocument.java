// A stand-in for the HTML viewer's html4 DDocument (a shown HTML document), written from its callers here.
package ice.pilots.html4;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import ice.w3c.dom.Node;
import ice.w3c.dom.html.HTMLCollection;

public class DDocument implements Node
{
  private final List _links = new ArrayList();

  DDocument(HTMLDocument doc)
  {
    for (HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A); it.isValid(); it.next())
    {
      AttributeSet a = it.getAttributes();
      Object href = a.getAttribute(HTML.Attribute.HREF);
      if (href != null)
        _links.add(new DAnchorElement(href.toString(), a));
    }
  }

  public Node getParentNode()
  {
    return null;
  }

  /** The document's links. */
  public HTMLCollection getLinks()
  {
    return new HTMLCollection()
    {
      public int getLength()
      {
        return _links.size();
      }

      // An index out of range throws here, whereas a DOM HTMLCollection's item answers null.
      public Node item(int index)
      {
        return (Node)_links.get(index);
      }
    };
  }

  /** The link of the element's anchor attributes, or null. */
  DAnchorElement findLink(AttributeSet anchor)
  {
    for (int i = 0; i < _links.size(); i++)
    {
      DAnchorElement a = (DAnchorElement)_links.get(i);
      if (a.getElement() == anchor || (anchor != null && anchor.isEqual((AttributeSet)a.getElement())))
        return a;
    }
    return null;
  }
}

// A stand-in for the HTML viewer's html4 DImageElement (an image in a document), written from its callers here.
package ice.pilots.html4;

import ice.w3c.dom.Node;

public class DImageElement implements Node
{
  private final Node _parent;

  public DImageElement(Node parent)
  {
    _parent = parent;
  }

  public Node getParentNode()
  {
    return _parent;
  }
}

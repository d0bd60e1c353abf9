// A stand-in for the HTML viewer's html4 DTextNode (text in a document), written from its callers here.
package ice.pilots.html4;

import ice.w3c.dom.Node;

public class DTextNode implements Node
{
  private final Node _parent;

  public DTextNode(Node parent)
  {
    _parent = parent;
  }

  public Node getParentNode()
  {
    return _parent;
  }
}

// A stand-in for the HTML viewer's DOM Node, written from its callers here.
package ice.w3c.dom;

public interface Node
{
  Node getParentNode();
}

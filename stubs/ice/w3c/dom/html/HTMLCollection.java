// A stand-in for the HTML viewer's DOM HTMLCollection (a list of document nodes), written from its callers here.
package ice.w3c.dom.html;

import ice.w3c.dom.Node;

public interface HTMLCollection
{
  int getLength();

  Node item(int index);
}

// A stand-in for the web page framework's DataTextNode, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.TextNode;

/**
 * A text node whose text is selected by key from the current data object.
 */
public class DataTextNode extends TextNode
{
  public DataTextNode(Object select)
  {
    super(new DataBoundValue(select));
  }
}

// A stand-in for the web page framework's TableTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.UIConstants;

/**
 * The tag of a table node; the subclass makes the node.
 */
public abstract class TableTag extends BaseUINodeTag
{
  /** Binds the destination of the table's navigation and sorting links ("key@name"). */
  public void setDestinationBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBoundValue(binding));
  }
}

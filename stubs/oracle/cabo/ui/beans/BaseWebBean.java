// A stand-in for the web page framework's BaseWebBean, written from its callers here.
package oracle.cabo.ui.beans;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * The base of the typed nodes ("beans"): each setter stores one attribute; a setXBinding method
 * stores a binding that reads the value from the current data object when the node renders.
 */
public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  public BaseWebBean(String namespaceURI, String localName, String id)
  {
    super(namespaceURI, localName);
    setID(id);
  }

  public void setInlineStyle(CSSStyle value)
  {
    setAttributeValue(INLINE_STYLE_ATTR, value);
  }

  /**
   * A bound value stays as it is; any other value is a key to select from the current data
   * object.
   */
  protected static BoundValue bindingOf(Object select)
  {
    if (select == null || select instanceof BoundValue)
      return (BoundValue) select;
    return new DataBoundValue(select);
  }
}

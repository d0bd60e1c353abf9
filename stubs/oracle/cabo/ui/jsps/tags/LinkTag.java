// A stand-in for the web page framework's LinkTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.LinkBean;

/**
 * The tag of a link.
 */
public class LinkTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new LinkBean();
  }

  public void setOnClick(String onClick)
  {
    setAttributeValue(UIConstants.ON_CLICK_ATTR, onClick);
  }
}

/*
 * Supplies a PageButtonBarBean to the inherited MutableUINodeTag lifecycle; nested tags are added
 * to it as indexed children, in the order they close.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;

/** 
 * Implements a pageButtonBar tag.
 *
 *@see         oracle.cabo.ui.beans.nav.PageButtonBarBean
 */

public class PageButtonBarTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    PageButtonBarBean b = new PageButtonBarBean();
    return b;
  }
}

/*
 * Creates a PageLayoutBean and sets its title and quick-links flag from tag attributes when the
 * inherited end-tag step applies properties. Nested tags become indexed children, while
 * named-child tags such as pageHeader attach to it by name.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.PageLayoutBean;

/** 
 * Implements a pageLayout tag.
 *
 *@see         oracle.cabo.ui.beans.layout.PageLayoutBean
 */

public class PageLayoutTag extends MutableUINodeTag
{
  String title;
  String quickLinksShown;

  public UINode createBean()
  {
    PageLayoutBean b = new PageLayoutBean();
    return b;
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String newTitle)
  {
    title = newTitle;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    PageLayoutBean bean = (PageLayoutBean)getBean();
    if (title != null) bean.setTitle(title);
    // Only "true", in any case, shows quick links; any other text hides them.
    if( quickLinksShown != null ) bean.setQuickLinksShown( quickLinksShown.equalsIgnoreCase( "true" ) );
  }

  public String getQuickLinksShown()
  {
    return quickLinksShown;
  }

  public void setQuickLinksShown( String newQuickLinksShown )
  {
    quickLinksShown = newQuickLinksShown;
  }

  public void releaseBean()
  {
    super.releaseBean();
    title = null;
    quickLinksShown = null;
  }
}

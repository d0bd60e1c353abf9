/*
 * Inherits all behavior from LinkTag and only changes the bean it creates to a ButtonBean.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 *
 * Handles &lt;BUTTON&gt; &lt;/BUTTON&gt; elements.
 * 
 */

public class ButtonTag extends LinkTag
{

  public UINode createBean()
  {
    ButtonBean bean = new ButtonBean();
    return bean;
  }

}

package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.ColumnBean;

/**
 * 
 * Handles &lt;COLUMN&gt; &lt;/COLUMN&gt; elements.
 * 
 */

public class ColumnTag extends UINodeTag
{
  /**
   * Create a ColumnBean.
   * @return the ColumnBean
   */
  public UINode createBean()
  {
    ColumnBean bean = new ColumnBean();
    return bean;
  }

  /**
   * Initializes properties and stores the bean as a request attribute
   * under this tag's id.
   */
  public void initializeProperties()
  {
    super.initializeProperties();
    // The bean is stored in request scope under the tag id, so other tags can look the column up
    // by that id.
    pageContext.setAttribute(getId(), getBean(), PageContext.REQUEST_SCOPE);
  }
}

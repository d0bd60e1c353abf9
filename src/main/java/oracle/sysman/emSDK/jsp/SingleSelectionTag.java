/*
 * Creates a SingleSelectionBean for a table. At the end tag, it binds the bean's disabled state to
 * a SelectKey for SELECT_ROW_UNSELECTABLE that has no column or item index.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;

public class SingleSelectionTag extends oracle.cabo.ui.jsps.tags.SingleSelectionTag 
{
  private SingleSelectionBean singleSelectionBean;

  protected void init() {
    singleSelectionBean = null;
  }
  
  public SingleSelectionTag() {
    super();
    init();
  }
  
  public void release() {
    super.release();
    init();
  }
  
  protected MutableUINode createUINode() 
  {
    singleSelectionBean = new SingleSelectionBean();
    return singleSelectionBean;
  }

  
  /** Sets the disabledBinding "SELECT_ROW_UNSELECTABLE"
   */
  public int doEndTag() throws JspException 
  {
      // createUINode must already have run, because the bean field stays null until then.
      singleSelectionBean.setDisabledBinding(new SelectKey(SelectKey.SELECT_ROW_UNSELECTABLE));
      
      return super.doEndTag(); 
  }
  
}

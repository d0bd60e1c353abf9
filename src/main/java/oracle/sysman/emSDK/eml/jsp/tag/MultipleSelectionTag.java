/*
 * Builds a multiple-selection control for a table. initializeProperties copies the attributes onto
 * a MultipleSelectionBean. The overridden doEndTag then installs that bean as the table selection
 * of the nearest enclosing TableTag, or renders it on its own when no such tag encloses it.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;

/** 
 * Implements a MultipleSelectionTag Tag
 *
 *@see         oracle.cabo.ui.beans.table.MultipleSelectionBean
 */

public class MultipleSelectionTag extends MutableUINodeTag
{
  public UINode createBean()
  {
    MultipleSelectionBean m = new MultipleSelectionBean();
    return m;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    MultipleSelectionBean bean = (MultipleSelectionBean) getBean();

    if (text != null) bean.setText(text);
    // disabled and selected become true only for "true" in any case; "false", "on" or "1" all give
    // false.
    if (disabled != null) bean.setDisabled(disabled.equalsIgnoreCase("true"));
    if (selected != null) bean.setSelected(selected.equalsIgnoreCase("true"));
  }


  public String getText()
  {
    return text; 
  }


  public void setText(String newText)
  {
    text = newText; 
  }


  public String getDisabled()
  {
    return disabled; 
  }


  public void setDisabled(String newDisabled)
  {
    disabled = newDisabled; 
  }


  public String getSelected()
  {
    return selected; 
  }


  public void setSelected(String newSelected)
  {
    selected = newSelected; 
  }

  public int doEndTag() throws JspException
  {
    try
    {
      initializeProperties();
      // Only a TableTag ancestor is looked for, so unlike the inherited doEndTag the bean is never
      // added as a child of some other enclosing MutableUINodeTag.
      TableTag parent =
              (TableTag) findAncestorWithClass(this, TableTag.class);
      if (parent != null)
      {
        TableBean table = (TableBean) parent.getBean();
        table.setTableSelection(getBean());
      }
      else
      {
        RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
        getContainer().render(rctx);
      }
    }
    catch (Exception ex)
    {
      // Only the localized message is carried into the JspException; the caught exception is not
      // attached as its cause.
      throw new JspException(ex.getLocalizedMessage());
    }
    return EVAL_PAGE;

  }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    disabled = null;
    selected = null;
  }


  String text;
  String disabled;
  String selected;
}

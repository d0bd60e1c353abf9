/*
 * Base class for JSP body tags that each own one mutable UI node. doStartTag asks the subclass for
 * a new node through createBean and keeps it in container. doEndTag applies attributes through
 * initializeProperties, then attaches the node to the nearest enclosing MutableUINodeTag or
 * renders it when the tag is outermost. Subclasses extend initializeProperties and releaseBean.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/** 
 * Implements a corresponding tag class for a MutableUINode
 *
 *@see         oracle.cabo.ui.MutableUINode
 */

public abstract class MutableUINodeTag
  extends BodyTagSupport
  implements CaboBeanTagInterface
{
  protected MutableUINode container = null;
  String sName;
  private String rendered = null;

  public abstract UINode createBean();

  /**
   * The name argument is ignored here: every child is appended as an indexed child in the order
   * the child tags close.
   */
  public void addChildNode(String sName, UINode uinode)
  {
    MutableUINode parent = getContainer();
    parent.addIndexedChild(uinode);
  }


  public String getRendered()
  {
    return rendered; 
  }

  public void setRendered(String r)
  {
    rendered = r; 
  }

  public void setName(String sName)
  {
    this.sName = sName;
  }

  public String getName()
  {
    return sName;
  }

  public MutableUINode getContainer()
  {
    return container;
  }

  public UINode getBean()
  {
    return container;
  }

  public int doEndTag() throws JspException
  {
    try
    {
      // Properties are applied before the node is handed up or rendered, since both steps use the
      // bean as it stands at that moment.
      initializeProperties();
      MutableUINodeTag parent =
              (MutableUINodeTag) findAncestorWithClass(this, 
                                                       MutableUINodeTag.class);
      if (parent != null)
      {
        parent.addChildNode(getName(), getBean());
      }
      else
      {
        RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
        getContainer().render(rctx);
      }
    }
    catch (Exception ex)
    {
      throw new JspException(ex.getLocalizedMessage());
    }
    return super.doEndTag();
  }

  public void release()
  {
    releaseBean();
    super.release();
  }


  public void initializeProperties()
  {

    // A null container or a node that is not a BaseMutableUINode skips this; "TRUE" makes the node
    // rendered, and any other text makes it not rendered.
    if (rendered != null && container instanceof BaseMutableUINode)
      ((BaseMutableUINode) container).setRendered(Boolean.valueOf(rendered));

  }


 public void releaseBean()
 {
   container = null;
   sName = null;
   rendered = null;
 }

  public int doStartTag() throws JspException
  {
    // createBean must return a MutableUINode or null; any other UINode makes this cast throw
    // ClassCastException.
    container = (MutableUINode) createBean();
    return super.doStartTag();
  }
}

package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

/** 
 * Implements a NameChildContainer tag that defines the name for the child
 * Bean which will be rendered using the name defined in it
 */

public class NameChildContainerTag extends MutableUINodeTag
{
  /**
   * Holds no bean of its own; children are placed on an ancestor's container.
   */
  public UINode createBean()
  {
    return null;
  }

  /**
   * Sets the node as a named child of the enclosing container, using
   * this tag's name.
   */
  public void addChildNode(String sName, UINode uinode)
  {
    // Initializes here, so subclasses can set their fixed name before it is used.
    initializeProperties();
    // set it on closest MutableUINode that is not NameChildContainerTag
    // this can be nested, so we need to find the MutableUINodeTag parent
    MutableUINodeTag parent =
            (MutableUINodeTag) findAncestorWithClass(this, 
                                                     MutableUINodeTag.class);
    // get its container.
    parent.getContainer().setNamedChild(getName(), uinode);
  }

  /**
   * Does nothing at the end tag, because the children have already been attached through
   * addChildNode.
   */
  public int doEndTag() throws JspException
  {
    return EVAL_PAGE;
  }

  /**
   * Get the container for this container (and this tag).
   *
   * @return MutableUINode wrapper.
   */
  public MutableUINode getContainer()
  {
    // We need to get the parents uinode.

    MutableUINodeTag parent =
            (MutableUINodeTag) findAncestorWithClass(this, 
                                                     MutableUINodeTag.class);
    // Uses the nearest MutableUINodeTag ancestor's container. Only a top-level tag falls back to
    // its own, which is null because createBean returns null.
    if (parent != null)
    {
      return parent.getContainer();
    }
    else
    {
      return super.getContainer();
    }
  }
}

package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.UINode;

/**
 * Handles &lt;BUILDTREE&gt; &lt;/BUILDTREE&gt; tags.
 */
public class BuildTreeTag extends FlowLayoutTag
{
	// ------ Instance Attribute Fields -------------------------------------
	String nodeID;

	/**
	 * Called when this tag pair has been fully processed, so I take care of
	 * my post-child processing here.
	 * @throws JspException
	 */
	public int doEndTag() throws JspException
	{
		try
		{
			// The bean is configured before it is published, so readers of the attribute see its
			// final properties.
			initializeProperties();

			// Set the newly-built UINode Bean as a request attribute under the nodeID name.
			pageContext.setAttribute(nodeID, getBean(),      PageContext.REQUEST_SCOPE);
		}
		catch (Exception ex)
		{
			throw new JspException(ex.getLocalizedMessage());
		}
		return EVAL_PAGE;
	}

 /**
   * get the ID for the Node.
   */
  public String getNodeID()
  {
    return nodeID;
  }

  /**
   * set the ID for the node.
   * @param newNodeID
   */
  public void setNodeID (String newNodeID)
  {
    nodeID = newNodeID;
  }

}

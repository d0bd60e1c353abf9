package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;

/**
  This class is used to create and add a RenderingContext object to the current page. The scope of the RenderingContext object is expanded to 'request'.
*/

public class RenderingContextTag extends TagSupport
{
  protected RenderingContext context = null;

  /**
    creates a RenderingContext object and adds it to the current page
  */

  public int doStartTag() throws JspException
  {
    // Stored in request scope under the tag id, so included pages in the same request can reach
    // the same context.
    context = CaboUtil.getCaboRenderingContext(pageContext, this);
    pageContext.setAttribute(getId(), context, PageContext.REQUEST_SCOPE);
    return super.doStartTag();
  }

  public void release()
  {
    context = null;
    super.release();
  }
}

package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyleSheetBean;

/**
  This class is used to select the style sheet for the page.
*/

public class SelectStyleSheetTag extends TagSupport
{
  /**
    renders a StyleSheetBean instance

    @exception JspException if rendering fails
  */

  public int doStartTag() throws JspException
  {
     try
     {
       ServletRenderingContext rctx = new ServletRenderingContext(pageContext);
       // Stored under "cabo_context" in page scope so later tags on the same page can share this
       // rendering context.
       pageContext.setAttribute("cabo_context", rctx);

       UINode styleBean = StyleSheetBean.sharedInstance();
       // The style sheet is written out as the tag starts, so it must come before content that
       // depends on it.
       styleBean.render(rctx);
     }
     catch (Exception ex)
     {
        throw  new JspException(ex.getLocalizedMessage());
     }
     return super.doStartTag();
  }
}

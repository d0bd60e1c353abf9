/*
 * Writes the shared style sheet node into the page when the start tag is reached, using the
 * rendering context that CaboUtil builds from the page context and this tag. Any failure is
 * rethrown as a JspException that carries only the localized message.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyleSheetBean;

public class StyleSheetTag extends TagSupport {
  public int doStartTag() throws JspException {
    try {
      RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext, this);
      UINode sheet = StyleSheetBean.sharedInstance();
      sheet.render(rctx);
    } catch (Exception e) {
      throw new JspException(e.getLocalizedMessage());
    }
    return super.doStartTag();
  }
}

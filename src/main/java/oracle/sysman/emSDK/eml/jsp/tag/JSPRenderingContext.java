/*
 * Adapts a JSP PageContext into a ServletRenderingContext. It keeps the page context and a MIME
 * type that defaults to "text/html". Both constructors finish by calling initializeCaboContext.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.ServletRenderingContext;

public class JSPRenderingContext extends ServletRenderingContext
{
  PageContext pageContext;
  String mimeType = "text/html";

  public JSPRenderingContext(PageContext jspPageContext)
  {
    super(jspPageContext);
    pageContext = jspPageContext;

    initializeCaboContext();
  }

  public JSPRenderingContext(PageContext jspPageContext, String mimeType)
  {
    super(jspPageContext);
    pageContext = jspPageContext;
    this.mimeType = mimeType;

    initializeCaboContext();
  }

  /**
   * Empty hook that is called during construction, so an override runs before subclass field
   * initializers.
   */
  protected void initializeCaboContext()
  {

  }
}

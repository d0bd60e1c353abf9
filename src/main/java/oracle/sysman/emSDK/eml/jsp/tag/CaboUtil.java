package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.PrintWriter;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * Static utility functions for Cabo JSP work.
 */

public class CaboUtil
{
    /**
     * Checks the page context to see if it has a Cabo Rendering Context defined.
     */
    public static boolean isRenderingContextDefinied(PageContext pageContext)
    {
        // Only page scope is checked, so a context stored in another scope is not found.
        ServletRenderingContext caboContext = (ServletRenderingContext)pageContext.getAttribute("cabo_context", PageContext.PAGE_SCOPE);

        if (caboContext == null)
                return false;
        else
                return true;
    }

    /**
     * Return a Cabo Rendering Context.
     * If the intended receiver has a parent tag, the context is wrapped in a
     * JSPRenderingContextProxy that writes to the current JspWriter.
     */
    public static RenderingContext getCaboRenderingContext(PageContext pageContext, TagSupport intendedReceiver)
      {
        // Find an existing Cabo Rendering Context in page scope
        RenderingContext context = (RenderingContext)pageContext.getAttribute("cabo_context", PageContext.PAGE_SCOPE);

        // Or create one if one isn't there
        if (context == null)
        {
          // Created once per page and cached in page scope, so later tags on the page share it.
          context = new JSPRenderingContext(pageContext);
          setupCaboRenderingContext(pageContext, context);

          // Rendering context needs to have the URL Encoder set, if one is
          // available in request scope
          URLEncoder encoder = (URLEncoder)pageContext.getAttribute(URLEncoder.class.getName(), PageContext.REQUEST_SCOPE);
          // Without an encoder in request scope the context keeps whatever encoder it has by
          // default.
          if( encoder != null )
            ((ServletRenderingContext)context).setURLEncoder(encoder);
        }

        // Nested tags get a proxy that writes to the current JspWriter, which may be a body
        // buffer; a top-level tag uses the shared context directly.
        if (intendedReceiver.getParent() != null)
        {
          // Grab the current writer
          JspWriter jspWriter = pageContext.getOut();
          PrintWriter writer = new PrintWriter(jspWriter);
          context = new JSPRenderingContextProxy(context, writer);
        }

        return context;
      }

      /**
       * Put a Cabo Rendering Context into the Page Context.
       */
      public static void setupCaboRenderingContext(PageContext pageContext, RenderingContext caboContext)
      {
        // The "cabo_context" key must match the lookups above, or each tag would build a new
        // context.
        pageContext.setAttribute("cabo_context", caboContext, PageContext.PAGE_SCOPE);
      }
    
}

package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * This object saves a reference to the pageContext and
 * returns a specialized URLEncoder.
 *
 */
public class EMServletRenderingContext extends ServletRenderingContext
{
   public EMServletRenderingContext(PageContext pageContext)
   {
      super(pageContext);
      this.pageContext = pageContext;
      // An empty destination until setDefaultDestination is called; a new encoder is built on each
      // getURLEncoder call, so later changes to the destination take effect.
      defaultDestination = "";
   }

   public void setDefaultDestination(String target)
   {
      defaultDestination = target;
   }

   /**
    * Get the URLEncoder for this context.
    */
   public URLEncoder getURLEncoder()
   {
      return new EMUrlEncoder((HttpServletResponse)pageContext.getResponse(), defaultDestination);
   }
   
   protected PageContext pageContext;
   protected String defaultDestination;
}

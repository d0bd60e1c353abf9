/*
 * Servlet URL encoder that keeps its parent's response and default-target handling.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.url.ServletURLEncoder;

public class EMUrlEncoder extends ServletURLEncoder
{
   public EMUrlEncoder(HttpServletResponse response, String defaultTarget)
   {
      super(response, defaultTarget);
   }
   
   /**
    * Returns parameters exactly as given, with no escaping.
    */
   public String encodeParameter(String param)
   {
      return param;
   }
}

/*
 * Handles a page event by redirecting the browser to the URL saved in the session under
 * EM_redirectURL, falling back to the login adapter's home URL when none is stored; the redirect
 * is sent directly on the response and the handler returns null.
 */
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

public class IncompatibleData
{
  private IncompatibleData() { 
  }
  public static EventResult doContinue(BajaContext pContext,
                                       Page  pPage,
                                       PageEvent pPageEvent) throws Throwable
  {
     // Resolves the ServletContext Class once and caches it in servletContextClass, so later calls
     // skip Class.forName.
     ServletContext  scontext = (ServletContext) pContext.getService( servletContextClass == null ? ( servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
     HttpServletRequest request  = pContext.getServletRequest();

     // redirect to the URL requested
     String redirectURL = (String) request.getSession().getAttribute("EM_redirectURL");
     HttpServletResponse response = pContext.getServletResponse();

     //redirect to the requested url
     EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();
     if (redirectURL == null)
        redirectURL = ladapter.getHomeUrl(request);
     // encodeRedirectURL may append the session id when cookies are not in use.
     response.sendRedirect(response.encodeRedirectURL(redirectURL));
     return null;
  }
  static Class servletContextClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException e)
    {
      // Turns the checked lookup failure into an unchecked error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

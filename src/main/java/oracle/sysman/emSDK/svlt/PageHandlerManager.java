/*
 * Keeps the page handlers registered per path and resolves a request path to the handler of its
 * nearest registered ancestor path. It is stored as a context service under SERVICE_NAME.
 */
package oracle.sysman.emSDK.svlt;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

public class PageHandlerManager implements Service
{
  public static final String SERVICE_NAME = "oracle.sysman.emSDK.svlt.PageHandlerManager" ;
  
  private HashMap handlers = new HashMap();

  public PageHandlerManager()
  {
  }

  public PageHandler getPageHandler(String path)
  {
   PageHandler handler = null;
   handler = (PageHandler)handlers.get(path);
   // Walks up one segment at a time: "/a/b/c" tries "/a/b/c", "/a/b", then "/a". Cutting "/a"
   // finds the slash at index 0, so path becomes null and the result is null without trying "/".
   while(handler == null && path != null)
   {
     int idx = path.lastIndexOf("/");
     if(idx > 0)
        path = path.substring(0,idx);
     else 
        path = null;
     if(path != null)
        handler = (PageHandler)handlers.get(path);
   }
   return handler;
  }

  public void setPageHandler(String path,PageHandler handler) 
  {
    // A later registration for the same path replaces the earlier one.
    handlers.put(path,handler);
  }

  /**
   * Inits the service.
   *
   * @param context the servlet context.
   * @throws Exception - any general exception.
   */
  public void init(ServletContext context) throws Exception
  {
    
  }

  /**
   * Destroys(cleans) the service created.
   */
  public void destroy()
  {
        this.handlers.clear();
  }
  
  
  public static PageHandlerManager getInstance(ServletContext svltCtx)
    {
        return (PageHandlerManager) ServiceUtil.getService(
                                                                   svltCtx,
                                                                   SERVICE_NAME);
    }
}

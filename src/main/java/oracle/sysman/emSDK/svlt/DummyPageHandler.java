package oracle.sysman.emSDK.svlt;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * Validates requests which correspond to actual jsp files on the server side.
 * This is necessary since Cabo uses a wildcard URL mapping to its servlet
 * which prevents any request from being forwarded by the RequestDispatcher
 * since it will continuously call itself.  Additionally, Cabo returns 404
 * for page not found so other mechanisms of detecting a missing page
 * (checking return code from request dispatcher) do not provide any
 * functionality.
 *
 */

class DummyPageHandler extends PageHandler
{

   private HashMap         handledMap = null;
   private ServletContext  context = null;

   DummyPageHandler(ServletContext context)
   {
      super();
      handledMap = new HashMap();
      this.context = context;
   }

   /**
    * Synchronized because the HashMap cache is shared by all request threads.
    */
   synchronized boolean canHandle(String path)
   {
      Boolean checked = (Boolean)handledMap.get(path);
      
      // Each path is checked on disk once, and both hits and misses are cached, so a jsp file
      // added later is not seen for a path already cached as missing.
      if (checked == null)
      {
         String filename = path;
         if (File.separatorChar != '/')
            filename = filename.replace('/', File.separatorChar);

         // Example: a root of "/app" and path "a/b" give "/app/a/b.jsp"; if the root already ends
         // in a separator, no second one is added.
         String baseDir = context.getRealPath("/");
         if (!baseDir.endsWith(File.separator))
            filename = baseDir + File.separator + filename + ".jsp"; 
         else 
            filename = baseDir + filename + ".jsp";
                      
         File file = new File(filename);

         if (file.exists())
            checked = Boolean.TRUE;
         else
            checked = Boolean.FALSE;

         handledMap.put(path, checked);                  
      }

      return checked.booleanValue();
   }

   protected PageForward prepareData(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      // Returns no forward.
      return null;
   }

}

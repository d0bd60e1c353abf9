/*
 * Servlet filter that, when configured, wraps each response in an EMResponseWrapper so redirects
 * are rebuilt against a configured protocol, host and port prefix. The static initialize must run
 * first: it reads the prefix and enabled flag from ConfigManager into static fields shared by all
 * filter instances and sets up EMResponseWrapper's static template; until then s_enabled is false
 * and requests pass through unwrapped.
 */
package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;

public class EMRedirectFilter implements Filter
{
   private static String s_redirectPrefix = null;
   private static boolean s_enabled = false;

   private static final String REDIRECT_PREFIX_PARAM =
      "oracle.sysman.redirectFilter.redirectPrefix";

   private static final String REDIRECT_ENABLED_PARAM =
      "oracle.sysman.redirectFilter.enabled";
   static final Category s_log=Category.getInstance("em.redirectFilter");
   public static void initialize(ConfigManager mgr)
      throws ServletException
   {
      s_redirectPrefix = mgr.getProperty(REDIRECT_PREFIX_PARAM);
      String s = mgr.getProperty(REDIRECT_ENABLED_PARAM);
               
      // A missing enabled property leaves s_enabled as it was, false on first load; any value
      // other than "true", in any case, disables the filter.
      if (s != null)
         s_enabled = s.equalsIgnoreCase("true");

      // The prefix template is parsed only when enabled, so a malformed prefix fails
      // initialization only in that case; a disabled filter leaves the request's own prefix.
      if (s_enabled)
         EMResponseWrapper.init(s_redirectPrefix);
      else
         EMResponseWrapper.clear();

      s_log.info("EMRedirectFilter: enabled: " + s_enabled);
      s_log.info("EMRedirectFilter: redirect prefix: " + s_redirectPrefix);
   }

   public void doFilter(ServletRequest req,
                        ServletResponse res,
                        FilterChain  chain)
      throws IOException, ServletException
   {
      try
      {
         ServletResponse l_res = res;
         
         // Wrapping needs both the flag and a prefix; otherwise the original response goes down
         // the chain. The casts assume an HTTP request and response.
         if (s_enabled && s_redirectPrefix != null)
            l_res = new EMResponseWrapper((HttpServletRequest)req, 
                       (HttpServletResponse)res);

         chain.doFilter(req, l_res);
      }
      // restart the console on out of memory
      catch(OutOfMemoryError e) 
      {
         // An OutOfMemoryError anywhere further down the chain is caught here and passed to
         // HealthMonitor as a console restart; other errors and exceptions propagate to the
         // container.
         HealthMonitor.restartOnOutOfMemory("Console");
      }      
   }

   /**
    * Nothing is read from FilterConfig; all setup comes through the static initialize call.
    */
   public void init(FilterConfig cfg) {}
   public void destroy() {}
}

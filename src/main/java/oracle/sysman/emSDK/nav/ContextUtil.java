package oracle.sysman.emSDK.nav;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

/**
 * A container for utility methods for context manipulation. The context
 * is represented in the following format:
 * <table>
 *  <tr>
 *   <td>ctxType             </td>
 *   <td>type of context     </td>
 *  </tr>
 *  <tr>
 *   <td>ctxName1,ctxName2...</td>
 *   <td>name of context     </td>
 *  </tr>
 *  <tr>
 *   <td>ctxType1,ctxType2...</td>
 *   <td>type of context     </td>
 *  </tr>
 * </table>
 * 
 */
public class ContextUtil
{
    // context properties
    static public final String CONTEXT_TARGET_PROPERTY = "ctxName";
    /**
     * Numbered pairs use these names with a suffix starting at 1, e.g. ctxName1 and ctxType1, next
     * to the unnumbered ctxType.
     */
    static public final String CONTEXT_TYPE_PROPERTY = "ctxType";

    // Name of the URL parameter that holds the console URL
    static public final String OEM_CONSOLE_URL_PARAM_NAME = "oemConsoleURL";
    
    /**
     * @param    page a <code>Page</code> instance.
     *
     * @return   The context in a <code>Map</code> instance.
     *
     */
    static public Map getContext(Page page)
    {
        // A null page gives an empty map, never null.
        HashMap ctxMap = new HashMap(); 

        if (page != null)
        {
            // get target info in context
            String name, type;
            for (int i=0; i<_contextArray.length; i++)
            {
                String value = PageUtil.getDecodedProperty(page, _contextArray[i]);
                if (value != null)
                {
                    ctxMap.put(_contextArray[i], value);
                }
            }

            // Pairs are read from index 1 upward and stop at the first index missing either its
            // name or its type, so a gap (e.g. pair 2 missing) drops every later pair, and a lone
            // name or type at that index is left out.
            for (int i=1;;i++)
            {
                name = PageUtil.getDecodedProperty(page, (CONTEXT_TARGET_PROPERTY + i));
                type = PageUtil.getDecodedProperty(page, (CONTEXT_TYPE_PROPERTY + i));
                if ((name == null) || (type == null))
                {
                    break;
                }
                else
                {
                    ctxMap.put((CONTEXT_TARGET_PROPERTY + i), name);
                    ctxMap.put((CONTEXT_TYPE_PROPERTY + i), type);
                }
            }
        }

        return ctxMap;
    }

    /**
     * @param    link a <code>Link</code> instance.
     *
     * @return   The context in a <code>Map</code> instance.
     *
     */
    static public Map getContext(Link link)
    {
        // A null link gives an empty map, never null.
        HashMap ctxMap = new HashMap(); 

        if (link != null)
        {
            // get target info in context
            String name, type;
            for (int i=0; i<_contextArray.length; i++)
            {
                String value = link.getProperty(_contextArray[i]);
                if (value != null)
                {
                    ctxMap.put(_contextArray[i], value);
                }
            }

            // Stops at the first index missing either the name or the type, so pairs after a gap
            // are dropped.
            for (int i=1;;i++)
            {
                name = link.getProperty((CONTEXT_TARGET_PROPERTY + i));
                type = link.getProperty((CONTEXT_TYPE_PROPERTY + i));
                if ((name == null) || (type == null))
                {
                    break;
                }
                else
                {
                    ctxMap.put((CONTEXT_TARGET_PROPERTY + i), name);
                    ctxMap.put((CONTEXT_TYPE_PROPERTY + i), type);
                }
            }
        }

        return ctxMap;
    }

    /**
     * @param    map a <code>Map</code> instance.
     *
     * @return   The context in a <code>Map</code> instance.
     *
     */
    static public Map getContext(Map map)
    {
        // A null map gives an empty map; the values are cast to String, so a context value of
        // another type throws ClassCastException.
        HashMap ctxMap = new HashMap(); 

        if (map != null)
        {
            // get target info in context
            String name, type;
            for (int i=0; i<_contextArray.length; i++)
            {
                String value = (String)map.get(_contextArray[i]);
                if (value != null)
                {
                    ctxMap.put(_contextArray[i], value);
                }
            }

            // Stops at the first index missing either the name or the type, so pairs after a gap
            // are dropped.
            for (int i=1;;i++)
            {
                name = (String)map.get((CONTEXT_TARGET_PROPERTY + i));
                type = (String)map.get((CONTEXT_TYPE_PROPERTY + i));
                if ((name == null) || (type == null))
                {
                    break;
                }
                else
                {
                    ctxMap.put((CONTEXT_TARGET_PROPERTY + i), name);
                    ctxMap.put((CONTEXT_TYPE_PROPERTY + i), type);
                }
            }
        }

        return ctxMap;
    }

    /**
     * @param    page a <code>Page</code> instance.
     *
     * @return   a String with the context values, each as "$name=value"
     *
     */
    static public String getContextString(Page page)
    {
        // Each entry is written as "$key=value" with nothing between entries; e.g. ctxType "host"
        // and pair 1 ("db1", "database") give "$ctxType=host$ctxName1=db1$ctxType1=database".
        // Values are not encoded, so a value holding "$" or "=" can't be told apart from a
        // separator.
        String contextString = "";
        if (page != null)
        {
            // get target info in context
            String name, type;
            for (int i=0; i<_contextArray.length; i++)
            {
                String value = PageUtil.getDecodedProperty(page, _contextArray[i]);
                if (value != null)
                {
                    contextString += "$" + _contextArray[i] + "=" + value;
                }
            }

            // The numbered pairs follow the same stop rule as getContext: the first index missing
            // either part ends the list.
            for (int i=1;;i++)
            {
                name = PageUtil.getDecodedProperty(page, CONTEXT_TARGET_PROPERTY + i);
                type = PageUtil.getDecodedProperty(page, CONTEXT_TYPE_PROPERTY + i);
                if ((name == null) || (type == null))
                {
                    break;
                }
                else
                {
                    contextString += "$" + CONTEXT_TARGET_PROPERTY + i + "=" + name;
                    contextString += "$" + CONTEXT_TYPE_PROPERTY + i + "=" + type;
                }
            }
        }

        return (contextString);
    }


    /**
     * @param    map a <code>Map</code> instance.
     *
     * @return   a String with the context values, each as "$name=value"
     *
     */
    static public String getContextString(Map map)
    {
        // Same layout and stop rule as the Page form; a null map gives the empty string.
        String contextString = "";
        if (map != null)
        {
            // get target info in context
            String name, type;
            for (int i=0; i<_contextArray.length; i++)
            {
                String value = (String)map.get(_contextArray[i]);
                if (value != null)
                {
                    contextString += "$" + _contextArray[i] + "=" + value;
                }
            }

            for (int i=1;;i++)
            {
                name = (String)map.get((CONTEXT_TARGET_PROPERTY + i));
                type = (String)map.get((CONTEXT_TYPE_PROPERTY + i));
                if ((name == null) || (type == null))
                {
                    break;
                }
                else
                {
                    contextString += "$" + CONTEXT_TARGET_PROPERTY + i + "=" + name;
                    contextString += "$" + CONTEXT_TYPE_PROPERTY + i + "=" + type;
                }
            }
        }

        return (contextString);
    }

    /**
     * 
     * @param prop  the destination
     * @param ctxMap the context map
     */
    static public void setContext(Dictionary prop, Map ctxMap)
    {
        setContext(prop, ctxMap, false);
    }

    /**
     * 
     * @param prop  the destination
     * @param ctxMap the context map
     * @param encoded is true if the values should be URL-encoded
     */
    static public void setContext(Dictionary prop, Map ctxMap, boolean encoded)
    {
        if ((prop != null) && (ctxMap != null))
        {
            // Every entry of ctxMap is copied, not just the context keys, and existing entries in
            // the destination with the same keys are overwritten. Keys and values are cast to
            // String.
            Iterator it = ctxMap.keySet().iterator();
            while (it.hasNext())
            {
               String s = (String)it.next();
               String value = (String)ctxMap.get(s);
               if (encoded)
               {
                   // A Dictionary such as a Hashtable rejects null values, so the ctxMap entries
                   // need non-null values.
                   prop.put(s, URLUtil.encode(value));
               }
               else
               {
                   prop.put(s, value);
               }
            }
        }
    }

    /**
     * 
     * @param prop  the destination
     * @param ctxMap the context map
     */
    static public void setContext(Map prop, Map ctxMap)
    {
        setContext(prop, ctxMap, false);
    }

    /**
     * 
     * @param prop  the destination
     * @param ctxMap the context map
     * @param encoded is true if the values should be URL-encoded
     */
    static public void setContext(Map prop, Map ctxMap, boolean encoded)
    {
        if ((prop != null) && (ctxMap != null))
        {
            // Every entry of ctxMap is copied, and same-named keys already in the destination are
            // overwritten.
            Iterator it = ctxMap.keySet().iterator();
            while (it.hasNext())
            {
               String s = (String)it.next();
               String value = (String)ctxMap.get(s);
               if (encoded)
               {
                   prop.put(s, URLUtil.encode(value));
               }
               else
               {
                   prop.put(s, value);
               }
            }
        }
    }


    /**
     * 
     * @param page  the destination
     * @param ctxMap the context map
     */
    static public void setContext(Page page, Map ctxMap)
    {
        setContext(page, ctxMap, false);
    }

    /**
     * 
     * @param page  the destination
     * @param ctxMap the context map
     * @param encoded is true if the values should be URL-encoded
     */
    static public void setContext(Page page, Map ctxMap, boolean encoded)
    {
        if ((page != null) && (ctxMap != null))
        {
            // Every entry of ctxMap becomes a page property, replacing any property of the same
            // name.
            Iterator it = ctxMap.keySet().iterator();
            while (it.hasNext())
            {
               String s = (String)it.next();
               String value = (String)ctxMap.get(s);
               if (encoded)
               {
                   page.setProperty(s, URLUtil.encode(value));
               }
               else
               {
                   page.setProperty(s, value);
               }
            }
        }
    }


    static public int getNumCtxTarget(Map ctx)
    {
        // Counts consecutive pairs from index 1 by key presence alone, so a key mapped to null
        // still counts here, though getContext would stop at it.
        int numTarget = 0;
        if (ctx != null)
        {
            for (int i=1;;i++)
            {
                if ((ctx.containsKey(ContextUtil.CONTEXT_TARGET_PROPERTY + i)) &&
                    (ctx.containsKey(ContextUtil.CONTEXT_TYPE_PROPERTY +  i)))
                {
                    numTarget++;
                }
                else
                {
                    break;
                }
            }
        }

        return (numTarget);
    }
 
    /**
     * Append the console URL of the current request, encoded, to an existing URL
     * as the oemConsoleURL parameter. The servlet context and request are taken
     * from the given rendering context.
     * 
     * @param url is a String to append the console URL to
     * @param rCtx is a RenderingContext from which the servlet context and
     *   request are gotten
     */
    static public String appendConsoleURL(String url, RenderingContext rCtx)
    {
      BajaContext bajaCtx    = BajaRenderingContext.getBajaContext(rCtx);
      // The ServletContext class is resolved once and cached in servletContextClass to be used as
      // the service key; the check-then-set is not synchronized, but a second load only yields the
      // same class.
      ServletContext sCtx    = 
          (ServletContext)bajaCtx.getService((servletContextClass==null?(servletContextClass=loadClass("javax.servlet.ServletContext")):servletContextClass), null);
      HttpServletRequest req = bajaCtx.getServletRequest();
        
      return (appendConsoleURL(url, req, sCtx));
    }

    /**
     * Appends the console URL, encoded, to an URL as the oemConsoleURL parameter.
     * @param url is a String to append the console URL to
     * @param req is a HttpServletRequest
     * @param ctx is a ServletContext
     */
    static public String appendConsoleURL(String url,
                                           HttpServletRequest req,
                                           ServletContext ctx)
    {
      String cnslURL = getConsoleURL(req, ctx);
      // With no console URL the input comes back unchanged.
      if (cnslURL != null)
      {
        cnslURL = oracle.sysman.emSDK.util.jdk.URLUtil.encode(cnslURL);
        // The choice between "?" and "&" depends only on whether the URL already has a query
        // string; a fragment after "#" is not taken into account.
        if (url.indexOf("?") >= 0)
        {
          url = url + "&" + OEM_CONSOLE_URL_PARAM_NAME + "=" + cnslURL;
        }
        else
        {
          url = url + "?" + OEM_CONSOLE_URL_PARAM_NAME + "=" + cnslURL;
        }
      }
      return (url);
    }

    /**
     * Returns the web listener URL in the form scheme://host[:port]. Scheme,
     * host and port are taken from the configuration if set, otherwise from
     * the request. The port is left out when it is the default for the scheme.
     * @param req is a HttpServletRequest, may be null
     * @param ctx is a ServletContext
     */
    public static String getWebListenerURL(HttpServletRequest req, ServletContext ctx)
    {
        
        // get scheme
        StringBuffer url = new StringBuffer();
        String scheme = null, host = null;
        // 80 is only the fallback when neither the configuration nor a request supplies a port.
        int port = 80;
       
        // get the scheme from the intialization parameter, else from the 
        // HttpServletRequest object
        scheme = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerScheme");
        if (scheme == null && req != null)
        {
            scheme = req.getScheme();
        }
        if (scheme == null)
        {
            // no configured scheme and no request: use http, matching the default port 80
            scheme = "http";
        }
        
        // try to get the host from the configuration file, else from the HttpServletRequest.
        ConfigManager mgr;
        mgr = ConfigManager.getInstance(ctx);
        host = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        // if there was no configuration entry, use the server name of the request
        if (host == null && req != null)
        {
            host = req.getServerName();
        }
            
        // try to get port from the built configuration values
        String tmp = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort"); 
        if (tmp != null)
        {
            // A port setting that is not a number throws NumberFormatException.
            port = Integer.parseInt(tmp);
        }
        else if (req !=  null)
        {
            port = req.getServerPort();
        }
        
        url.append(scheme);
        url.append("://");
        url.append(host);
          // append the port unless it is the default one for the scheme
        if ((scheme.equals("http") && port != 80) || (scheme.equals("https") && port != 443))
        {
          url.append(':');
          url.append(port);
        }
        
        return(url.toString());
                                
    }
    
    /**
     * Returns the console URL: the web listener URL followed by the request
     * URI and query string, or by the console servlet path when the request
     * has no URI.
     * @param req is a HttpServletRequest, may be null
     * @param ctx is a ServletContext
     */
    static public String getConsoleURL(HttpServletRequest req, ServletContext ctx)
    {
        // Must start with http(s)://hostname:port
        StringBuffer url = new StringBuffer(getWebListenerURL(req, ctx));

        String tmp;
        // if req is not null, we have a HttpServletRequest and we try to get the RequestURI from it
        if (req != null)
        {
            // With a null request the result is the listener URL alone, with no path.
            tmp = req.getRequestURI();
            // The RequestURI is valid.  
            if (tmp != null)
            {
                // append the request URI
                url.append(tmp);
              
                // append the query string, if any
                tmp = req.getQueryString();
                if (tmp != null && tmp.length() > 0)
                {
                    // An empty query string is left out, so no lone "?" is added.
                    url.append( "?" + tmp);
                }
            }
            else
            {           
        
                // else we get the console servlet path from the configuration properties.
                tmp = EMServletUtil.getConsoleServletPath(ctx);
        
                if (tmp != null)
                {
                    url.append(tmp);
                }
            }
        }
        return(url.toString());
    }
   
    /* This method converts a String that represents a class name to a Class object
     * which can be used for class comparisons.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Only ctxType is copied unnumbered; the ctxName key without a number is not part of the
     * context.
     */
    public static final String _contextArray[]   = {CONTEXT_TYPE_PROPERTY};

    static Class servletContextClass;
}

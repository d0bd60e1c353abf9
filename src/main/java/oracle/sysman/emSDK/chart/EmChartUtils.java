package oracle.sysman.emSDK.chart;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.sysman.util.jdk.StringUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * Utility methods for various tasks
 */
public class EmChartUtils implements EmChartConstants
{
  private static final Category m_log = Category.getInstance(
                                                "emSDK.chart");
  /**
   * Instance of object to digest messages
   */
  private static MessageDigest s_md = null;
  /**
   * Session attribute key under which the SVG plugin check is cached.
   */
  private static String _sHAS_PLUGIN_KEY = "EmChartUtil.hasSvgPlugin";

  /**
   * Gets a digest instance (lazily initializes it)
   */
  private static MessageDigest s_getDigest()
  {
    // Not synchronized, so two threads may each create a digest; one of them simply replaces the
    // other.
    if ( s_md == null )
    {
      try
      {
        s_md = MessageDigest.getInstance("MD5");
      }
      catch(NoSuchAlgorithmException nsae)
      {
        // If MD5 is unavailable the failure is only logged at debug level and null is returned.
        if (m_log.isDebugEnabled())
        {
          m_log.debug(nsae, nsae);
        }     
      }
    }

    return s_md;
  }

  /**
   * Returns the ServletContext given either a BaseRenderingContext
   * or one of its subclasses.
   *
   * @param context The rendering context
   * @return ServletContext associated with the rendering context,
   *         or null if one can't be found.
   */
  protected static ServletContext getServletContext(RenderingContext context)
  {
    if (context instanceof BajaRenderingContext)
    {
      // Baja contexts supply the servlet objects through their BajaContext; other contexts expose
      // them as properties in the UIX namespace.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      return (ServletContext)bajaContext.getService(ServletContext.class,
                                                    null);
    }
    else
    {
      return (ServletContext)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                                 "ServletContext");
    }
  }

  /**
   * Returns the HttpServletRequest given either a BaseRenderingContext
   * or one of its subclasses.  If an HttpServletRequest can't be determined 
   * or if it isn't a subinterface of HttpServletRequest, a null is returned.
   *
   * @param context The rendering context
   * @return ServletRequest associated with the rendering context,
   *         or null if one can't be found.
   */
  protected static HttpServletRequest getServletRequest(RenderingContext context)
  {
    if (context instanceof BajaRenderingContext)
    {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      return bajaContext.getServletRequest();
    }
    else
    {
      ServletRequest sr = (ServletRequest)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                                              "ServletRequest");
      // A non-HTTP request, or a missing property, falls through to return null.
      if (sr instanceof HttpServletRequest)
      {
        return (HttpServletRequest)sr;
      }
    }

    return null;
  }

  /**
   * Returns the HttpServletResponse given either a BaseRenderingContext
   * or one of its subclasses.  If an HttpServletResponse can't be determined 
   * or if it isn't a subinterface of HttpServletResponse, a null is returned.
   *
   * @param context The rendering context
   * @return ServletResponse associated with the rendering context,
   *         or null if one can't be found.
   */
  protected static HttpServletResponse getServletResponse(RenderingContext context)
  {
    if (context instanceof BajaRenderingContext)
    {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      return bajaContext.getServletResponse();
    }
    else
    {      
      ServletResponse sr = (ServletResponse)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                                                "ServletResponse");
      // A non-HTTP response, or a missing property, falls through to return null.
      if (sr instanceof HttpServletResponse)
      {
        return (HttpServletResponse)sr;
      }
    }

    return null;
  }

    /**
     * Returns true if the user agent has the Adobe SVG Viewer 3.0 or greater
     * plugin installed.
     */
    public static boolean hasSvgPlugin(HttpSession sess)
    {
        // The answer is computed once per session and stored, so a later change to "svgVersion"
        // has no effect.
        Boolean hasPlugin = (Boolean)sess.getAttribute(_sHAS_PLUGIN_KEY);
        if (hasPlugin == null)
        {
            String version = (String)sess.getAttribute("svgVersion");

            hasPlugin = isSupportedVersion(version) ? Boolean.TRUE : Boolean.FALSE;
            sess.setAttribute(_sHAS_PLUGIN_KEY, hasPlugin);
        }

        return hasPlugin.booleanValue();
    }
    /**
     * Returns true if the given SVG viewer version string denotes the
     * Adobe SVG Viewer 3.0 or greater.
     */
    public static boolean isSupportedVersion(String svgViewerVersion)
    {
        boolean isSupported = false;
        /*
         * If it's null or not an Adobe viewer, treat it as
         * if there's not a plugin
         */
        if ((svgViewerVersion != null) && (svgViewerVersion.indexOf("Adobe") != -1))
        {
            int tokenIdx = 0;
            // Splits on both semicolon and space; the second token is taken as the version. For
            // "Adobe SVG Viewer; 3.0" the tokens are "Adobe", "SVG", ... so the test depends on
            // the exact layout of the string.
            StringTokenizer tokenizer = new StringTokenizer(svgViewerVersion, "; ");
            while (tokenizer.hasMoreTokens())
            {
                String token = tokenizer.nextToken();
                if (tokenIdx == 1)
                {
                    if (VersionUtil.compareVersion(token, "3.0") >= 0)
                    {
                        isSupported = true;
                  }

                    // Only the second token is examined; the loop stops after it whatever the
                    // result.
                    break;
              }

                tokenIdx++;
            }
        }

        return isSupported;
    }     

  /**
   * Digests the given message.
   * 
   * @param message The message to digest
   *
   * @return The digested message (as an ASCII string).
   *         If the message passed is null, a null is returned.
   */
  protected static String digestMessage(String message)
  {
    if (message == null)
    {
      return null;
    }
    MessageDigest md = s_getDigest();
    byte[] byteArray = null;
    
    String retVal = null;
    // A MessageDigest keeps internal state, so the shared instance is locked while digest runs.
    synchronized (md)
    {
      // Uses the platform default charset, so the same message can digest differently under
      // different defaults.
      byteArray = md.digest(message.getBytes());
    } 
 
    if (byteArray != null)
    {    
      // The converted digest is upper-cased so equal messages always give the same string.
      retVal = StringUtil.byteArrayToAsciiString(byteArray).toUpperCase();
    }

    return retVal;
  }

 
  /**
   * Will copy a base UINode to a Bean
   *
   * @param type the bean class name
   * @param src the UINode
   * @param context the rendering context
   *
   * @return a copied bean
   */
  protected static UINode copyUINodeToBean(String type, UINode src,
                                           RenderingContext context)
    throws Exception
  {
    // Resolves attributes by default, though the four-argument form does not use the flag.
    return copyUINodeToBean(type, src, context, true);
  }  // copyUINodeToBean
  
  /**
   * Will copy a base UINode to a Bean
   *
   * @param type the bean class name
   * @param src the UINode
   * @param context the rendering context
   * @param resolveAttr flag if should resolve attribute values or not
   *
   * @return a copied bean
   */
  protected static UINode copyUINodeToBean(String type, UINode src,
                                           RenderingContext context, boolean resolveAttr)
    throws Exception
  {
    // The class named by type must have a public no-argument constructor and extend
    // BaseMutableUINode, or this throws.
    BaseMutableUINode out = (BaseMutableUINode)
                               Class.forName(type).newInstance();
    BaseMutableUINode in = (BaseMutableUINode) src;
    // The child map, node list and attribute map are handed over as returned, not rebuilt, so the
    // copy shares them with the source.
    out.setNamedChildMap(in.getNamedChildMap());
    out.setIndexedNodeList(in.getIndexedNodeList());
    out.setAttributeMap(in.getAttributeMap());
    out.setNodeID(in.getNodeID());
    return out;
  }  // copyUINodeToBean

  /**
   * Will resolve any unresolved attribute values
   *
   * @param in the UINode
   * @param context the rendering context
   *
   * @return an updated UINode
   */
  protected static UINode resolveAttributeValues(UINode in,
                                                 RenderingContext context)
    throws Exception
  {

    BaseMutableUINode node = (BaseMutableUINode) in;
    Object value = null;
    // Each attribute is read through the context and written back, so bound values are replaced by
    // their current results.
    if ( node.getAttributeNames(context) != null )
    {
      Enumeration e = node.getAttributeNames(context);
      while ( e.hasMoreElements() )
      {
        AttributeKey key = (AttributeKey) e.nextElement();
        value = node.getAttributeValue(context, key);
        node.setAttributeValue(key ,value);
      }
    }

    return node;
    
  }  // resolveAttributeValues
  
  /**
   * Will get the resolved attribute values
   *
   * @param in the UINode
   * @param context the rendering context
   *
   * @return map of attributes
   */
  protected static HashMap getResolvedAttributeValues(UINode in,
                                                      RenderingContext context)
    throws Exception
  {

    HashMap resolvedAttributes = null;
    
    BaseMutableUINode node = (BaseMutableUINode) in;
    Object value = null;
    // Returns null, not an empty map, when the node has no attribute names.
    if ( node.getAttributeNames(context) != null )
    {
      resolvedAttributes = new HashMap();
      Enumeration e = node.getAttributeNames(context);
      while ( e.hasMoreElements() )
      {
        AttributeKey key = (AttributeKey) e.nextElement();
        value = node.getAttributeValue(context, key);
        resolvedAttributes.put(key, value);
      }
    }

    return resolvedAttributes;
    
  }  // getResolvedAttributeValues
  
}

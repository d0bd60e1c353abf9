/*
 * Static helpers for image requests: one copies a servlet request's parameters into a Properties
 * object for image factories, and the other builds the image servlet's URL path from the request
 * context path and a context init parameter.
 */
package oracle.sysman.emSDK.img;

import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/** Image Utility.
*/
public class ImageUtil 
{
     public static Properties extractImageProperties(HttpServletRequest httpServletRequest)
     {
    	    Properties imageProperties = new Properties();

        for (Enumeration e = httpServletRequest.getParameterNames();
            e.hasMoreElements(); )
            {
            String paramName = (String) e.nextElement();
            // getParameter returns only the first value of a parameter given more than once, so
            // any later values are dropped.
            imageProperties.put(paramName, httpServletRequest.getParameter(paramName) );
            }

    	    return imageProperties;
    }

    /** Get URL path of dynamic image servlet.
     *
     * @param servletContext The servlet context
     * @param httpServletRequest The servlet request
     */
    public static String getImageServletPath(ServletContext servletContext,
                                             HttpServletRequest httpServletRequest)
     {
         return httpServletRequest.getContextPath()
             + "/"
             + servletContext.getInitParameter("oracle.sysman.emSDK.svlt.ImageServletPath");
     }
}

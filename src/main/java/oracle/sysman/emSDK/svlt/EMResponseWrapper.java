/*
 * Rewrites redirect locations so the browser goes to a protocol, host and port prefix built from a
 * static template, with the request's own values filling any part left open. EMRedirectFilter sets
 * the template once through init or clear; each wrapper computes its prefix from the request URL
 * when constructed, and sendRedirect joins that prefix with the path of the given location.
 */
package oracle.sysman.emSDK.svlt;

import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import oracle.sysman.util.jdk.URLUtil;

public class EMResponseWrapper extends HttpServletResponseWrapper
{
   /**
    * Template parts set by parsePrefixTemplate or clear; null means that part is taken from the
    * request URL.
    */
   private static String s_hostName = null;
   private static String s_port     = null;
   private static String s_protocol = null;

   private String m_redirectPrefix = null;
   private String m_requestURI = null;
 
   // protocol:hostname:port, where "%" as protocol or hostname means the one of the request
   
   private static void parsePrefixTemplate(String prefix)
      throws ServletException
   {
      StringTokenizer  stok = new StringTokenizer(prefix, ":");

      try
      {
         s_protocol = stok.nextToken();
         s_hostName = stok.nextToken("/:");
         s_port     = stok.nextToken(":");

         if (s_hostName.equals("%"))
            s_hostName = null;

         if (s_protocol.equals("%"))
            s_protocol = null;
      }
      catch (NoSuchElementException e)
      {
         e.printStackTrace();
         throw new ServletException(e.getMessage());
      }
   }

   public static String computeRedirectPrefix(HttpServletRequest req)
      throws ServletException
   {
      try
      {
         URL url = URLUtil.getURL(req.getRequestURL().toString());

         return new StringBuffer().append((s_protocol == null) 
            ? url.getProtocol() : s_protocol).append("://")
            .append((s_hostName == null) ? url.getHost() : s_hostName)
            .append(":")
            .append((s_port == null) ? Integer.toString(url.getPort()) : s_port)
            .toString();
      }
      catch (MalformedURLException e)
      {
         throw new ServletException(e.getMessage());
      }
      catch (ProtocolNotSuppException e)
      {
         throw new ServletException(e.getMessage());
      }
    }
    
    static void init(String prefixTemplate)
       throws ServletException
    {
       parsePrefixTemplate(prefixTemplate);
    }

    /** No prefix template: the prefix is the request's own protocol, host and port. */
    static void clear()
    {
       s_protocol = null;
       s_hostName = null;
       s_port = null;
    }

    public EMResponseWrapper(HttpServletRequest request,
                             HttpServletResponse response)
      throws ServletException
   {
      super(response);
      // The prefix is fixed when the wrapper is built, so a later init or clear affects only
      // wrappers made afterwards.
      m_redirectPrefix = computeRedirectPrefix(request);
      m_requestURI = request.getRequestURI();
   }

   public void sendRedirect(String location)
      throws IOException   
   {
      URL url = null;
      String redirectLocation = null;

      try
      {
         url = URLUtil.getURL(location);
         redirectLocation = 
            new StringBuffer().append(m_redirectPrefix).append(url.getFile()).toString();
      }
      catch (MalformedURLException e)
      {
         // A location that cannot be parsed, such as a relative one, is appended to the prefix;
         // one without a leading slash is first placed under the request's directory.
         if (!location.startsWith("/") && m_requestURI != null)
            location = m_requestURI.substring(0, m_requestURI.lastIndexOf('/') + 1) + location;
         redirectLocation = 
            new StringBuffer().append(m_redirectPrefix).append(location).toString();
      }

      super.sendRedirect(redirectLocation);
   }
}

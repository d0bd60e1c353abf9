package oracle.sysman.util.servlet;

import javax.servlet.http.HttpServletRequest;

/**
 * ServletUtil class provides the handy routines that work
 * with any subclass of HttpServletRequest.
 */
public class ServletUtil 
{

  /** Gets a String of the URL relative to the root of the local
  *   web server.  Starts with a / on up.  Not related to Java
  *   Servlets in anyway.
  *   @param request an HttpServletRequest object
  *   @param path string giving the relative path name from
  *   the HttpServletRequest to the desired URL destination.
  *   @return String representing the relative URL name.
  */
  public static String getContextPath(HttpServletRequest request,
				      String path) 
  {
    // Nothing is trimmed, so a path beginning with "/" yields a double slash; context path "/app"
    // and path "img/a.gif" give "/app/img/a.gif".
    return new StringBuffer().append(request.getContextPath())
      .append("/")
      .append(path).toString();
  }

  /** Gets a String of the URL relative to the default context 
  *   path defined at the root of the web app.  Starts with a / 
  *   on up.  Not related to Java Servlets in anyway.
  *   @param request an HttpServletRequest object
  *   @param path string giving the relative path name from
  *   the HttpServletRequest to the desired URL destination.
  *   @return String representing the relative URL name.
  */
  public static String getServletContextPath(HttpServletRequest request,
          String path)
  {
      // Servlet path comes between context and path, so "/app", "/svc" and "x" give "/app/svc/x";
      // an empty servlet path gives the same result as getContextPath.
      return new StringBuffer().append(request.getContextPath())
      .append(request.getServletPath())
      .append("/")
      .append(path).toString();
  }

  /**
   * Only static helpers, so no instances.
   */
  private ServletUtil() {}

}

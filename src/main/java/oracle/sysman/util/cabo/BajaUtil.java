package oracle.sysman.util.cabo;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * Utility methods related to the BAJA User Interface Toolkit.
 */
public class BajaUtil
{
    /**
     * Returns the init parameter value for the specified context and name.
     * @param bajaContext
     * @param key
     * @return String
     */
    public static String getInitParameter(BajaContext bajaContext, String key)
    {
    	// The servlet is looked up as a service of the context by its class; a null result makes
    	// the next line throw NullPointerException.
    	Servlet servlet =
        (Servlet) bajaContext.getService(SVLT==null?SVLT= loadClass("javax.servlet.Servlet"):SVLT, null);
    	ServletConfig servletConfig = servlet.getServletConfig();
    	return servletConfig.getInitParameter(key);
    }

    /**
     * This method returns the URL of the specified servlet context file. 
     * @param bajaContext
     * @param filename The name of the servlet context file, which is assumed to be located in the context root.
     */
    public static String getContextPath(BajaContext bajaContext, String filename)
    {
        // The result is relative to the server root, e.g. context "/em" and file "a.gif" give
        // "/em/a.gif"; no check is made for a leading slash in filename.
        HttpServletRequest req = bajaContext.getServletRequest();
        return req.getContextPath() + "/" + filename;
    }

    /**
     * This method returns the URL of the specified file below the servlet path. 
     * @param bajaContext
     * @param filename The name of the file, which is assumed to be located below the servlet path.
     */
    public static String getServletContextPath(BajaContext bajaContext,
                                               String filename)
    {
        HttpServletRequest req = bajaContext.getServletRequest();
        // The servlet path is inserted between context and file, e.g. "/em" + "/console" + "/" +
        // "p" gives "/em/console/p".
        return req.getContextPath() + req.getServletPath() + "/" + filename;
    }

    /**
     * Private constructor.
     */
    private BajaUtil()
    {
    }

    // ====================================================================================================================
// Support for class forName  BEGIN
// ====================================================================================================================
  
  private static Class SVLT;
  
  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError so the lookup can sit inside an
   * expression without a try block.
   */
  static Class loadClass( String className )
  {
      try
      {
          return Class.forName( className );
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError( e.getMessage() );
      }
  }
  
// ====================================================================================================================
// Support for class forName
// END
// ====================================================================================================================

}

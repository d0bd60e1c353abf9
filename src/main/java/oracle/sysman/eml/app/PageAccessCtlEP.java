package oracle.sysman.eml.app;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;

public class PageAccessCtlEP
{
  private static final String BASE_URI_PROP       = "oracle.sysman.signon.baseURI";
  private static final String REDIRECT_PORT_PROP  = "oracle.sysman.signon.redirectPort";

  // Page paths (without leading slash) that only privileged users may access
  private static String privilegedPages[] = { "admin/rep/main", "admin/rep/rolePrivsAdmin", "admin/rep/userAdmin",
                                  "admin/rep/editUserChoice", "admin/rep/userUpdate",
                                  "admin/rep/confirmUser", "admin/rep/targetView",
                                  "admin/rep/roleAdmin", "admin/rep/editRole", "admin/rep/editRoleUsers",
                                  "admin/rep/roleUpdate", "admin/rep/roleUserUpdate",
                                  "admin/rep/editAllRoles", "admin/rep/confirmRole",
                                  "admin/rep/notifDevicesSetup", "admin/rep/programDeviceSetup",
                                  "admin/rep/plsqlDeviceSetup", "admin/rep/snmpDeviceSetup",
                                  "admin/rep/notifDeviceDetail", "ecm/patch/patchConfigParams",
                                  "admin/rep/licenseSetup",
                                  "admin/rpw/rpwAdmin", "admin/rpw/rpwAdd",
                                  "admin/rpw/rpwEdit", "admin/rpw/rpwDeleteConfirm"
  }; 


  // Redirects unprivileged users to the error page when the requested page
  // is a privileged one. Pages can also call 'hasPageAccess' directly.
  static boolean handlePageAccess(HttpServletRequest request,
                            HttpServletResponse response) throws IOException
  {
    String finalPathInfo = request.getPathInfo();
    // Normalised so it matches the privilegedPages entries, which have no leading slash.
    finalPathInfo = filterPath(finalPathInfo);

    boolean isUserPrivileged = LoginUtil.isUserPrivileged(request);

    if (!isUserPrivileged) 
    {
      // check pages allowed
       
      if (!hasPageAccess(request, finalPathInfo))
      {
        // The error page is addressed through the same servlet, as servletPath/pageError.
        String errorPageUrl = request.getContextPath() + request.getServletPath() + "/" + "pageError";
        
        response.sendRedirect(response.encodeRedirectURL(errorPageUrl));
        return false;
      }
    } 

    return true;
  }

  // Required to check access via RenderContext.
  public static boolean hasPageAccess(RenderingContext context, 
                                      String pageName)
  {
    // A null context denies access rather than throwing.
    if (context == null)
      return false;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    return hasPageAccess(bajaContext, pageName);
  }

  // Required to check access within a PageHandler and when using 'hooks' in a PageHandler.
  public static boolean hasPageAccess(BajaContext bajaContext, 
                                      String pageName)
  { 
    // A null context denies access.
    if (bajaContext == null)
      return false;

    HttpServletRequest request = bajaContext.getServletRequest(); 

    return hasPageAccess(request, pageName);
  }

  // Checks access directly against the servlet request
  public static boolean hasPageAccess(HttpServletRequest request, 
                                      String pageName)
  {  
    boolean isUserPrivileged = LoginUtil.isUserPrivileged(request);

    if (isUserPrivileged)
      return true;

    // restricted user, check pages allowed
    for (int i=0; i<privilegedPages.length; i++)
    {
      if (privilegedPages[i].equalsIgnoreCase(pageName))
        return false;

    }
 
    return true;
  }

  /**
   * Example: "/admin/rep/main$x" becomes "admin/rep/main"; a path without '$' only loses its
   * leading slash, and null stays null.
   */
  private static String filterPath(String pathInfo)
  {     
    // Strip the leading slash and cut the path at the first '$'
    if (pathInfo == null)
      return null;

    int begin = 0;
    int end = 0;


    if (pathInfo.startsWith("/"))
      pathInfo = pathInfo.substring(1, pathInfo.length());

    end = pathInfo.indexOf("$", 0);

    if (end == -1)
      return pathInfo;


    pathInfo = pathInfo.substring(begin, end);

    return pathInfo;
  }

}

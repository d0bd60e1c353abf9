/*
 * Supplies the add, modify and delete page URLs for host targets on top of TargetConfigHandler,
 * whose constructor options it passes through unchanged. Each URL joins the request's context
 * path, servlet path and a fixed page path, then hands it to URLUtil.getURL with the caller's
 * properties.
 */
package oracle.sysman.eml.config;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This class provides an ultimate view of how a page will display and the
 * operations that are allowed by the page
 */
public class HostTargetConfigHandler extends TargetConfigHandler {

   /**
    * Relative page paths, appended after a "/" to the context and servlet path of each request.
    */
   private static String CONFIG_PAGE = "admin/rep/emdConfig/targetConfig"; 
   private static String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";

  // Constructor
  
  public HostTargetConfigHandler( boolean useHomePage ) {
    super( useHomePage );
  }

  public HostTargetConfigHandler( String docName ) {
    super( docName );
  }

  public HostTargetConfigHandler( boolean useHomePage,
                                  boolean disableAdd,
                                  boolean disableModify,
                                  boolean disableDelete) {
    super( useHomePage, disableAdd, disableModify, disableDelete );
  }

  public HostTargetConfigHandler( boolean useHomePage,
                                  boolean disableAdd,
                                  boolean disableModify,
                                  boolean disableDelete,
                                  String docName ) {
    super( useHomePage, disableAdd, disableModify, disableDelete, docName);
  }


  public String getAddURL( ServletContext context, ServletRequest request, Map properties ) {
      // The cast requires an HttpServletRequest; any other request type throws ClassCastException.
      HttpServletRequest req = (HttpServletRequest) request;
      // The add page path is written inline rather than taken from a constant. Example: context
      // "/em" and servlet "/console" give "/em/console/admin/rep/emdConfig/addHostInstruction"
      // before the properties are applied.
      return URLUtil.getURL( req.getContextPath() + req.getServletPath() +"/"+"admin/rep/emdConfig/addHostInstruction", properties, null ,true);
  }

  public String getModifyURL( ServletContext context, ServletRequest request, Map properties ) {
      HttpServletRequest req = (HttpServletRequest) request;
      return URLUtil.getURL( req.getContextPath() + req.getServletPath() +"/"+ CONFIG_PAGE ,properties, null ,true);
  }

  public String getDeleteURL( ServletContext context, ServletRequest request, Map properties ) {
      HttpServletRequest req = (HttpServletRequest) request;
      return URLUtil.getURL( req.getContextPath() + req.getServletPath() +"/"+DELETE_PAGE,
                             properties, null ,true);
  }
}

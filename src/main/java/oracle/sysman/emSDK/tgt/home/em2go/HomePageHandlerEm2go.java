package oracle.sysman.emSDK.tgt.home.em2go;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * This class is a custom extension of HomePageHandler for em2go.
 */
public class HomePageHandlerEm2go extends HomePageHandler
{
  //  0. Private constants


  //  0.1 For Debugging
  private final static Category s_log = Category.getInstance((HomePageHandlerEm2go.homePageHandlerEm2goClass == null) ? (homePageHandlerEm2goClass = loadClass("oracle.sysman.emSDK.tgt.home.em2go.HomePageHandlerEm2go")) : HomePageHandlerEm2go.homePageHandlerEm2goClass);



  //  1. Abstract Method Implementations


  static Class  homePageHandlerEm2goClass;
  /**
   * Return the HomePageModel instance that should be SET as a PageInfo attribute
   * with "viewModel" as its key.
   * @param pageInfo   The pageInfo object which identifies the current request.
   * @return  A HomePageModel instance, set in the PageInfo object as "viewModel"
   *          attribute.
   */
  protected HomePageModel getHomePageModel( PageInfo pageInfo )
  {
    return new HomePageModel( pageInfo ); 
  }


  /**
   * Returns the page header to be displayed on every Home page.
   * By default, the target display name is displayed.
   * Derived classes can override this to provide headers containing additional
   * information.
   * @param pageInfo   The pageInfo object which identifies the current request.
   * @return  String representing the page header to show.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HomePageModel model = (HomePageModel)pageInfo.getServletRequest().getAttribute("viewModel");
    String title = model.getTargetDisplayName();
    return title;
  }



  //  2. Overriden Hooks


  /**
   * Handles the "goto" event, which shows alerts from a particular page,
   * and then passes the request on to the base handler.
   * @param pageInfo   The pageInfo object which identifies the current request.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName   = request.getParameter("event");
    // Compared from the variable side, so a null "event" parameter needs the explicit null check
    // before equals.
    if (eventName != null && eventName.equals("goto"))
    {
      handleGotoEventEm2go( pageInfo );
    }
    // Runs for every event, including "goto", so the base handler still processes the request
    // after the alert list has been repositioned.
    return super.handleEvent( pageInfo ); 
  }


  /**
   * Handles "goto" event for Home pages.
   * A "goto" event only requires a change in alert table block.
   * <pre>
   * The cached alert list is positioned at the block given by the "value"
   * request parameter, or set to show all alerts when the value is "all".
   *</pre>
   * @param pageInfo   The pageInfo object which identifies the current request.
   */
  private void handleGotoEventEm2go( PageInfo pageInfo )
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    Map attrs = pageInfo.getProperties();
    String targetName = (String )attrs.get("target");
    String targetType = (String )attrs.get("type");
    String tableName = request.getParameter("source");
    CacheManager cacheMgr = (CacheManager )ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    String cacheName = 
      HomeUtil.getAlertsTableCacheName(pageInfo.getPath(), targetName, targetType, tableName);
    // The cache entry is keyed by page path, target name, target type and the "source" table, so a
    // goto only affects the alert table named in the request.
    Map cacheData = (Map )cacheMgr.getCachedObject(session, cacheName);
    // Nothing is cached yet for this table, so the goto is ignored and the page renders as usual.
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList )cacheData.get("alertList");
      if (list != null)
      {
        String value = request.getParameter("value");
        int intValue = 0;
        boolean showAll = false;
        if (value != null && value.equals("all"))
          showAll = true;
        else
          intValue = Integer.parseInt(value);
  
        // Zero or a negative value falls through both branches and leaves the list untouched.
        if (intValue > 0)
        {
          // The request value is one-based and the list start is zero-based, so value 3 sets the
          // start to 2.
          list.setStart(intValue - 1);
          list.setPieceMeal(true);
  
          cacheData.put( "blockSize", new Integer(list.getBlockSize()) );
          cacheData.put( "minValue", new Integer(1) );
          cacheData.put( "maxValue", new Integer(list.getMax()) );
          // Converted back to one-based for the page: a list start of 2 is stored as 3.
          cacheData.put( "start", new Integer(list.getStart() + 1) );
        }
        else if (showAll)
        {
          // Showing all resets the start to the first row and turns off block paging; the cached
          // paging keys are left as they were.
          list.setStart(0);
          list.setPieceMeal(false);
        }
      }
    }
  }


  /**
   * Validates the page for correct parameter values.
   * If the "target" or "type" property is missing, the error page and
   * message are set before the base validation runs.
   * @param pageInfo  Current HTTP Request info
   * @return Result of the base class validation
   */
  protected PageForward validate( PageInfo pageInfo )
    throws IOException, ServletException
  {
    // The return value is discarded, so this call has no effect on validation.
    pageInfo.getServletContext();
    Map attrs = pageInfo.getProperties();
    if (attrs == null || !attrs.containsKey("target") || !attrs.containsKey("type"))
    {
      // The error page and message are set here, but the base validation below still runs and its
      // result is returned.
      setErrorMessage(pageInfo, NLSUtil.getBundle((sdkUIMsgClass==null?(sdkUIMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("11")); /*EMLANG*/
    }

    return super.validate( pageInfo );
  }



  //	3. Navigation


 
  /**
   * Builds the page navigator for the home page.
   * @return  A set of Link objects wrapping the page's navigation hierarchy.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Link[] path = null;
    Vector vect = new Vector();
    // Link for the Home Page
    Link link = new Link();
    link.setName( pageInfo.getPath() );

    // Add target info, if any
    Map attrs = pageInfo.getProperties();
    if (attrs != null)
    {
      Iterator it = attrs.keySet().iterator();
      while (it.hasNext())
      {
        String key = (String )it.next();
        // Every page property is copied onto the home link as a string, so a non-string property
        // value throws ClassCastException.
        link.setProperty(key, (String )attrs.get(key));
      }
    }
    // The home link is passed in but addTargetLinks never adds it, so the returned path holds only
    // the root and "targets" links.
    addTargetLinks(context, request, link, vect);
    path = new Link[ vect.size() ];
    vect.copyInto(path);
    return path;
  }



  //  4. Miscellaneous helper methods


  private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    Link[] parentPath = null;

    // The looked-up LinkFactoryManager is not used by the rest of this method.
    LinkFactoryManager lfm = (LinkFactoryManager )ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager" );
    Link tmpLink = null;

    // parentPath is always null here, so only this branch runs and the loop below is never
    // reached.
    if (parentPath == null || parentPath.length == 0)
    {
      tmpLink = new Link();
      tmpLink.setName( "/" );
      vect.addElement( tmpLink );

      tmpLink = new Link();
      tmpLink.setName( "targets" );
      vect.addElement( tmpLink );
    }
    else
      for (int i = 0; i < parentPath.length; ++i)
        vect.addElement( parentPath[i] );
  }




  /**
   * Set the error page and the message to display when 
   * validation fails.
   *
   * @param pageInfo The PageInfo object representing the request URI.
   * @param msg The error message to display
   */
  private void setErrorMessage(PageInfo pageInfo, String msg)
  {
    /* set the destination page to the error page */
    pageInfo.setFileName( "error" );

    /* get the hash table ready */
    HashMap errorTable = new HashMap();

    /* fill in the entries in the hash table */
    errorTable.put( "titleText", NLSUtil.getBundle((sdkUIMsgClass==null?(sdkUIMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("ERROR") );
    // msg is shown as the main text of the error page, beneath the localized "ERROR" title.
    errorTable.put( "mainText", msg );

    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute( "errorTable", errorTable );
  }

  /**
   * Converts a missing class into NoClassDefFoundError, an unchecked error, so the static field
   * initializers that call it need no try block.
   */
  static Class loadClass (String className)
  {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
  static Class sdkUIMsgClass;
}

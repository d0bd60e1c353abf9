/*
 * Builds breadcrumb links and page titles for web application and beacon monitoring pages in a
 * servlet UI. addTargetLinks and addCSMTargetLinks append Link objects to a Vector supplied by the
 * caller. Each link's URL comes from getTargetDest, which combines a target name and type with a
 * numbered context of previously visited targets (ctxName1/ctxType1, ...). When the user moves to
 * another target, getTargetDest also records the request's current target as the next context
 * entry, so the trail can be rebuilt on the next page. Resource bundle classes are resolved lazily
 * through classForName and cached in static fields that all callers share.
 */
package oracle.sysman.util.chronos;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.chronos.ChronosIntegration;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class ChronosLinkUtil
{

  /**
   * Resolved the first time addManageTxnLink runs and reused after that; only its name is used, to
   * look up the bundle that supplies the link text.
   */
  static Class websiteResourceBundleClass = null;
  /**
   * Resolved and cached the same way, by getPageTitle, for the common bundle that holds the title
   * pattern.
   */
  static Class commonResourceBundleClass = null;

  /**
   * Adds breadcrumbs for all the target menu links.
   */
  public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link,
                             Vector vect, boolean showTargetLinks,
                             String linkName)
  {
    // Initialize
    Link tmpLink = null;
    Map map = ContextUtil.getContext(link);
    String targetName = link.getProperty("target");
    String targetType = link.getProperty("type");
    String ctxType = link.getProperty("ctxType");
    
    //
    // Add a link for this trail
    //
    tmpLink = new Link();
    tmpLink.setName(link.getName());
    
    String pageType = link.getProperty("pageType");
    // The destination is computed before the loop below removes context entries, so the current
    // target's link carries the full context trail.
    tmpLink.setDestination(getTargetDest(context, request, targetName, targetType, ctxType, map, pageType, linkName));

    //
    // Handle context links
    // Make sure the context is in descending order
    //
    int num = ContextUtil.getNumCtxTarget(map);
    if (num > 0)
    {
      tmpLink.setText(TargetUtil.getTypeName(context, request, targetName, targetType) + ": " +
                      targetName);
      vect.addElement(tmpLink);
      // Each context link is inserted at this position, which pushes the earlier inserts and the
      // current link to the right. Looping from num down to 1 therefore leaves the order ctx1,
      // ctx2, ..., ctxN, current. For num = 2, [cur] becomes [ctx2, cur] and then [ctx1, ctx2,
      // cur].
      int index = vect.size() - 1;

      //
      // Loop thru the ctx targets
      //
      for (int i = num; i > 0; i--)
      {
        // Context entries are keyed ctxName<i>/ctxType<i> and numbered from 1; an entry with no
        // type is shown by its name alone.
        String target = (String)map.get("ctxName" +
                                                         i);
        String type = (String)map.get("ctxType" +
                                                 i);
        // The destination for context target i is built after entries i..num are removed from map,
        // so it carries only entries 1..i-1, the trail that led to it. The map returned for the
        // link is modified in place.
        tmpLink = new Link();

        // Create the link with the target number included
        if (type != null && type.length() > 0)
          tmpLink.setText(TargetUtil.getTypeName(context, request, target, type) + ": " + target);
        else
          tmpLink.setText(target);

        // Don't need the context any more
        map.remove("ctxName" + i);
        map.remove("ctxType" + i);

        // Set the destination
        tmpLink.setDestination(getTargetDest(context, request,  target, type, map, null, linkName));

        // Add the link to the set
        vect.insertElementAt(tmpLink, index);
      }
    }
    else if (showTargetLinks)
    {
      // Without context targets, the current target appears only when showTargetLinks is set;
      // otherwise nothing is added.
      tmpLink.setText(TargetUtil.getTypeName(context, request, targetName, targetType) + ": " +
          targetName);
      vect.addElement(tmpLink); // Add this to the breadcrum list since there are no ctx targets.
    }
  }

  /**
   * Get the destination for the target link (used by all the apis).
   */
  @SuppressWarnings("unchecked") //$NON-NLS-1$
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName,
      Map map, String pageType, String linkName)
  {
    // Delegates with a null ctxType, so no ctxType parameter is added to the URL.
    return getTargetDest(context, request, targetName, typeName, null, map, pageType, linkName);
  }

  /**
   * Get the destination for the target link (used by the api).
   */
  @SuppressWarnings("unchecked") //$NON-NLS-1$
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName,
      String ctxType, Map map, String pageType, String linkName)
  {
    // Declarations
    String page;

    // Verify parameters
    if ((context == null) || (request == null) || (targetName == null)
        || (typeName == null))
      return null;

    // Build the map of parameters for the URL
    HashMap paramsMap = new HashMap(3);
    // The carried-over context is copied first, so the target and type keys written after it
    // always name the new target.
    if (map != null)
      ContextUtil.setContext(paramsMap, map);
    paramsMap.put("target", targetName); //$NON-NLS-1$
    paramsMap.put("type", typeName); //$NON-NLS-1$
    
    if (ctxType != null) 
      paramsMap.put("ctxType", ctxType); //$NON-NLS-1$
    
    // pageType is URL-encoded here, like the ctx values below, while target and type are put in as
    // given.
    if(pageType != null)
      paramsMap.put("pageType", URLUtil.encode(pageType)); //$NON-NLS-1$
    
    // Now add the previous target to the context
    String tgt = request.getParameter("target"); //$NON-NLS-1$
    String tgtType = request.getParameter("type"); //$NON-NLS-1$
    // When the request is for a different target or type, that target is appended as the next
    // context entry, so the destination page can link back to it. Example: map holds two entries,
    // the request shows target A of type website, and the link is to B; ctxName3 = A and ctxType3
    // = website are added. The same target and type adds nothing.
    if ((tgt != null) && (tgtType != null))
    {
      if ((!tgt.equals(targetName)) || (!tgtType.equals(typeName)))
      {
        int index = ContextUtil.getNumCtxTarget(map) + 1;
        paramsMap.put("ctxName" + index, URLUtil
            .encode(tgt));
        paramsMap.put("ctxType" + index, URLUtil
            .encode(tgtType));
      }
    }

    // set proper home page path depending on the type
    page="";
     
    // Only the website and oracle_beacon types get a home page from their integration class,
    // chosen by linkName; other types get no page path before the parameters are attached.
    if(typeName.equals("website"))
    {
      page = ChronosIntegration.getWebappHomepage(linkName);
    }
    else if(typeName.equals("oracle_beacon"))
    {
      page = BeaconIntegration.getBeaconHomepage(linkName);
    }
    // The parameters are attached to page first, and the result is then resolved against the
    // servlet context path of the request.
    return  oracle.sysman.util.servlet.ServletUtil.getServletContextPath(request, URLUtil.getDestination(page, paramsMap)); 
  }

  /**
   * Add the Manage Transactions link to the breadcrumb trail.
   */
  public static void addManageTxnLink(ServletContext context,
                              HttpServletRequest request, Link link, Vector vect)
  {
    // Declarations
    String linkName = link.getName();
    Map map = ContextUtil.getContext(link);

    // Create the Manage Transactions link
    Link tmpLink = new Link();
    // Unlike getTargetDest, the path here is fixed and the link keeps the caller's link name;
    // event=doLoad is passed along with the context, target and type.
    String manageTxnPage = ServletUtil.getServletContextPath(request, "monitoring/website/txn/manageTransactions");
    HashMap params = new HashMap();
    ContextUtil.setContext(params, map);
    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));
    params.put("event", "doLoad");
    tmpLink.setDestination(URLUtil.getDestination(manageTxnPage, params));
    tmpLink.setName(linkName);
    // get the web app res bundle from the request
    ResourceBundle rb = NLSUtil.getBundle(
        (websiteResourceBundleClass == null ? 
            (websiteResourceBundleClass = classForName("oracle.sysman.resources.website.WebsiteResourceBundle")):
            websiteResourceBundleClass
        ).getName(), 
    request);
    // The visible text comes from the website bundle, looked up by the cached class's name
    // together with the request.
    tmpLink.setText(rb.getString("MANAGE_TXN_TEXT")); //$NON-NLS-1$
    vect.addElement(tmpLink);
  }
  
  /**
   * Returns the title of the page viz. <user_name>: page_name
   * @param HttpServletRequest - servlet request object
   * @param String - page name
   * @return String - title of the page
   */
  public static String getPageTitle(HttpServletRequest servletRequest, String header) 
  {
     
    // The title pattern TITLE_WITH_USER receives the logged-in user name as argument 0 and the
    // header as argument 1.
    ResourceBundle crb = NLSUtil.getBundle(
        (commonResourceBundleClass == null ? 
            (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")):
              commonResourceBundleClass
          ).getName(), 
        servletRequest);
     
    String userName = LoginUtil.getUserName(servletRequest);
    return MessageFormat.format(crb.getString("TITLE_WITH_USER"),
        new String[] {userName, header});
  }
  
  /**
  * Returns the title of the page viz. <user_name>: page_name
  * @param PageInfo - servlet page info containing request information.
  * @param String - page name
  * @return String - title of the page
  */
  public static String getPageTitle(PageInfo pageInfo, String header)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Delegates using the request held by pageInfo.
    return getPageTitle(request,header);
  }

  /**
   * Adds breadcrumbs for all the target menu links for CSM pages.
   */
  public static void addCSMTargetLinks(ServletContext context, HttpServletRequest request,
                                Link link, Vector vect, boolean showTargetLinks,
                                String linkName)
  {
    // Initialize
    Link tmpLink = null;
    Link[] parentPath = null;

    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(
      context, "oracle.sysman.emSDK.nav.LinkFactoryManager");

    // With no parent path, the trail starts with three fixed selection links (root, targets and
    // pref), followed by the target links that addTargetLinks appends.
    if ((parentPath != null) && (parentPath.length != 0))
    {
      for (int i = 0; i < parentPath.length; i++)
        vect.addElement(parentPath[i]);
    }
    else
    {
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
      vect.addElement(new SelectionLink("pref"));
    }

    // call addTargetLinks
    addTargetLinks(context, request, link, vect,
                   showTargetLinks, linkName);
  }
  
  /**
   * Helper method used to get the current page Link and construct a Link Object based on 
   * the properties found in the PageInfo.
   * @param pageInfo
   * @return Link - representing the current page
   */
  public static Link getCurrentLink(PageInfo pageInfo)
  {   
    Link link = new Link(); 
    // The page path becomes the link name, and each page property is copied as a link property.
    // Keys and values are cast to String, so a non-string entry throws ClassCastException.
    link.setName(pageInfo.getPath());  

    if (pageInfo.getProperties() != null)
    {
      Iterator iter = pageInfo.getProperties().keySet().iterator();
      String name;
      String value;
   
      while (iter.hasNext())
      {
        name = (String) iter.next();
        value = (String) pageInfo.getProperties().get(name);
        link.setProperty(name, value);
      }
    }
    return link;
  }
  
  /*
   * Utility method to get the java class for the given class name
   * @param String - javaclass name as string
   * @return Class - java Class object for the class name
   */
  static Class classForName(String className)
  {
    try
    {
      // ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so the
      // lazy lookups inside expressions need no try block.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

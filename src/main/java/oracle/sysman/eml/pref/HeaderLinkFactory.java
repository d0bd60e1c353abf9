/*
 * Builds the breadcrumb header paths shown above the preference pages, as arrays of Link objects
 * returned to the navigation framework. getNavigatorPath picks a builder by the exact name of the
 * current link. Each private add method appends entries to a shared Vector, which is then copied
 * into the returned array in insertion order. getIntegratedLinks instead passes the upper-cased
 * parent link name to SubtabPref for global headers. Titles come from the NotifMsg or PrefCredsMsg
 * resource bundles fetched for the request, and the request attributes userShown, showUser and
 * displayType change link text or destinations.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryIntegration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Preference subtab header link factory
 *
 */

public final class HeaderLinkFactory extends BaseLinkFactory
          implements LinkFactoryIntegration
{

  /**
   * Logging facility
   */
  private static final Category m_log = Category.getInstance(HeaderLinkFactory.headerLinkFactoryClass == null
      ? (HeaderLinkFactory.headerLinkFactoryClass = classForName("oracle.sysman.eml.pref.HeaderLinkFactory"))
      : HeaderLinkFactory.headerLinkFactoryClass);

  /**
   * Class objects cached by classForName on first use. These fields have no initializer, so the
   * value stored while m_log is being initialized is kept rather than being reset to null
   * afterwards.
   */
  static Class headerLinkFactoryClass;
  static Class notifMsgClass;
  static Class prefCredsMsgClass;


  /**
   * Constructor
   */
  public HeaderLinkFactory()
  {
    // Uses "pref" as the factory name; every link name that getNavigatorPath handles starts with
    // "pref/".
    setName("pref");
  }

  /**
   * getIntegratedLinks
   * @param context ServletContext
   * @param request Servlet request
   * @param parentLink parent link
   * @return Link[]
   */
  public Link[] getIntegratedLinks( ServletContext context,
                                    HttpServletRequest request,
                                    Link parentLink )
  {
    LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");

    String prntLinkName = parentLink.getName();

    // The name is upper-cased before the lookup, so a parent named "pref" is looked up as "PREF".
    prntLinkName = prntLinkName.toUpperCase();

    // The array from SubtabPref is returned as is, with no entries added or removed here.
    Link[] path = SubtabPref.getGlobalHeaders(context, request, prntLinkName);
    
    return path;    
  }




  /**
   * getNavigatorPath
   * @param context ServletContext
   * @param request Servlet request
   * @param link current link
   * @return Link[]
   */
  public Link[] getNavigatorPath( ServletContext context,
                                  HttpServletRequest request,
                                  Link link )
  {
    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.getNavigatorPath(): IN");

    Link[] path = null;
    Link tmpLink;

    // Entries are appended in breadcrumb order, root first and current page last; at the end the
    // Vector is turned into the returned array.
    Vector vect = new Vector();

    String linkName = link.getName();
    if (m_log.isDebugEnabled()) m_log.debug("linkName: " + linkName);

    // The NotifMsg class is resolved once through classForName, and the bundle is looked up by its
    // name for this request. Only the schedule branches use this bundle, because each add method
    // fetches its own.
    ResourceBundle nrb = NLSUtil.getBundle((notifMsgClass == null
        ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg"))
      : notifMsgClass)
       .getName(), request);

    // Names are compared exactly and case-sensitively. A name that matches none of the branches
    // leaves the Vector empty, so a zero-length array is returned.
    if (linkName.equals("pref/notifRuleDetail"))
    {
      addRuleLinks( context, request, link, vect );
    }
    else if (linkName.equals("pref/viewTab"))
    {
      addTargetListViewsLink( context, request, link, vect );
    }
    else if (linkName.equals("pref/scheduleView"))
    {
      // Each schedule branch adds the four shared schedule entries first. It then adds one entry
      // for the current page, named after the link and without a destination, whose title differs
      // between branches only by its bundle key.
      addScheduleLink( context, request, link, vect );
      tmpLink = new Link();
      tmpLink.setName( link.getName() );

      String title = nrb.getString("VIEW_NOTIFICATION_SCHEDULE");
      // append the shown user when requested
      String userShown = (String) request.getAttribute("userShown");
      // If showUser is set, it must be a Boolean; any other type makes this cast throw
      // ClassCastException.
      Boolean showUser = (Boolean) request.getAttribute("showUser");
      // The suffix is added only when showUser is true and userShown has non-blank text. For
      // example, title "T" with userShown "admin1" becomes "T - admin1".
      if(showUser != null && showUser.booleanValue() == true)
      {
        if(userShown != null && userShown.trim().length() > 0)
        {
          title += " - " + userShown;
        }
      }      
      tmpLink.setText(title);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("pref/scheduleEmails"))
    {
      addScheduleLink( context, request, link, vect );
      tmpLink = new Link();
      tmpLink.setName( link.getName() );

      // Same title-and-suffix pattern as pref/scheduleView, using the EMAIL_ADDRESSES key.
      String title = nrb.getString("EMAIL_ADDRESSES");
      // append the shown user when requested
      String userShown = (String) request.getAttribute("userShown");
      Boolean showUser = (Boolean) request.getAttribute("showUser");
      if(showUser != null && showUser.booleanValue() == true)
      {
        if(userShown != null && userShown.trim().length() > 0)
        {
          title += " - " + userShown;
        }
      }      
      tmpLink.setText(title);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("pref/scheduleEx"))
    {
      addScheduleLink( context, request, link, vect );
      tmpLink = new Link();
      tmpLink.setName( link.getName() );

      // Same pattern, using the EDIT_SUSPENDED_NOTIF key.
      String title = nrb.getString("EDIT_SUSPENDED_NOTIF");
      // append the shown user when requested
      String userShown = (String) request.getAttribute("userShown");
      Boolean showUser = (Boolean) request.getAttribute("showUser");
      if(showUser != null && showUser.booleanValue() == true)
      {
        if(userShown != null && userShown.trim().length() > 0)
        {
          title += " - " + userShown;
        }
      }      
      tmpLink.setText(title);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("pref/scheduleInfo"))
    {
      addScheduleLink( context, request, link, vect );
      tmpLink = new Link();
      tmpLink.setName( link.getName() );

      // Same pattern, using the EDIT_SCHEDULE_TIME_PERIOD key.
      String title = nrb.getString("EDIT_SCHEDULE_TIME_PERIOD");
      // append the shown user when requested
      String userShown = (String) request.getAttribute("userShown");
      Boolean showUser = (Boolean) request.getAttribute("showUser");
      if(showUser != null && showUser.booleanValue() == true)
      {
        if(userShown != null && userShown.trim().length() > 0)
        {
          title += " - " + userShown;
        }
      }      
      tmpLink.setText(title);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("pref/scheduleDetails"))
    {
      addScheduleLink( context, request, link, vect );
      tmpLink = new Link();
      tmpLink.setName( link.getName() );

      // Same pattern, using the EDIT_SCHEDULE_EMAIL_ADDR key.
      String title = nrb.getString("EDIT_SCHEDULE_EMAIL_ADDR");
      // append the shown user when requested
      String userShown = (String) request.getAttribute("userShown");
      Boolean showUser = (Boolean) request.getAttribute("showUser");
      if(showUser != null && showUser.booleanValue() == true)
      {
        if(userShown != null && userShown.trim().length() > 0)
        {
          title += " - " + userShown;
        }
      }      
      tmpLink.setText(title);

      vect.addElement(tmpLink);
    }
    else if (linkName.equals("pref/setCredentials"))
    {
      addPrefCredLink( context, request, link, vect );
    }

    // The array is sized exactly to the collected entries, which is five for every recognized link
    // name.
    path = new Link[vect.size()];
    vect.copyInto(path);
  
    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.getNavigatorPath(): OUT");

    return path;
  }




  /**
   * addRuleLinks
   * @param context ServletContext
   * @param request Servlet request
   * @param link current link
   * @param vect collected links
   */
  private void addRuleLinks( ServletContext context, 
                             HttpServletRequest request, 
                             Link link,
                             Vector vect )
  {
    // Appends five entries for the rule detail page: three named root entries, a back link whose
    // text depends on the page the user came from, and a final VIEW_NOTIF_RULE_MSG entry for the
    // current page.
    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addRuleLinks(): IN");

    Link[] parentPath = null;
    
    Link tmpLink = null;

    ResourceBundle nrb = NLSUtil.getBundle((notifMsgClass == null
        ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg"))
      : notifMsgClass)
       .getName(), request);
    // This is only done if there are no parent links to contend with.

    if (parentPath == null || parentPath.length == 0)
    {
        // The three leading entries carry only names, with no text or destination.
        tmpLink = new Link();
        tmpLink.setName("/");
        vect.addElement(tmpLink);

        tmpLink = new Link();
        tmpLink.setName("configuration");
        vect.addElement(tmpLink);

        tmpLink = new Link();
        tmpLink.setName("dummy");
        vect.addElement(tmpLink);
    }


    // returnUrl is read from the current link's properties and is reused unchanged as the back
    // link's destination.
    String retUrl = link.getProperty("returnUrl");
    if (m_log.isDebugEnabled()) m_log.debug("retUrl: " + retUrl);

    String backLinkName = "";

    // With no returnUrl, the back link reads "Back" and its destination is null.
    if (retUrl == null)
    {
      backLinkName = "Back";
    }
    else if (retUrl.equals(request.getContextPath() + 
                           request.getServletPath() + "/" + 
                           "pref/configNotifRules"))
    {
      // Privileged users get a different header text

      if (LoginUtil.isUserPrivileged( request ))
      {
        // The return URL is compared as a full path. With context path "/em" and servlet path
        // "/console" it must equal "/em/console/pref/configNotifRules". The privilege check then
        // picks between the two header keys.
        backLinkName = nrb.getString("NOTIF_RULES_HDR");
      }
      else
      {
        backLinkName = nrb.getString("MY_NOTIF_RULES_HDR");
      }
    }
    else if (retUrl.equals(request.getContextPath() + 
                           request.getServletPath() + "/" + 
                           "pref/publicNotifRules"))
    {
      // Matched the same way against the pref/publicNotifRules path.
      backLinkName = nrb.getString("PUBLIC_NOTIF_RULES_HDR");
    }

    // Any other non-null return URL leaves the text empty but still uses that URL as the
    // destination.
    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(backLinkName);
    tmpLink.setDestination(retUrl);
    
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("link2");
    tmpLink.setText(nrb.getString("VIEW_NOTIF_RULE_MSG"));
    
    vect.addElement(tmpLink);

    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addRuleLinks(): OUT");
  }



  /**
   * addTargetListViewsLink
   * @param context ServletContext
   * @param request Servlet request
   * @param link current link
   * @param vect collected links
   */
  private void addTargetListViewsLink( ServletContext context, 
                                       HttpServletRequest request, 
                                       Link link,
                                       Vector vect )
  {
    // Builds the same five-entry shape as addRuleLinks, but under a "pref" entry and with fixed
    // English texts instead of bundle lookups. The back link points at pref/customTab under the
    // request's context and servlet path.
    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addTargetListViewsLink(): IN");

    Link[] parentPath = null;
    
    Link tmpLink = null;

    // This is only done if there are no parent links to contend with.

    if (parentPath == null || parentPath.length == 0)
    {
        tmpLink = new Link();
        tmpLink.setName("/");
        vect.addElement(tmpLink);

        tmpLink = new Link();
        tmpLink.setName("pref");
        vect.addElement(tmpLink);

        tmpLink = new Link();
        tmpLink.setName("dummy");
        vect.addElement(tmpLink);
    }


    tmpLink = new Link();
    tmpLink.setName("link1");
    String customTabName = "Target List Views";
    tmpLink.setText(customTabName);
    tmpLink.setDestination(request.getContextPath() + 
                           request.getServletPath() + "/" + 
                           "pref/customTab");
    
    vect.addElement(tmpLink);
  
    tmpLink = new Link();
    tmpLink.setName("link2");
    tmpLink.setText("View Target List View");
    vect.addElement(tmpLink);

    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addTargetListViewsLink(): OUT");
  }



  /**
   * addScheduleLink
   * @param context ServletContext
   * @param request Servlet request
   * @param link current link
   * @param vect collected links
   */
  private void addScheduleLink( ServletContext context, 
                                HttpServletRequest request, 
                                Link link,
                                Vector vect )
  {
    // Appends the four entries shared by every schedule page: three named root entries and a
    // NOTIFICATION_SCHEDULE link back to pref/schedule. Callers then add the fifth entry for their
    // own page.
    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addScheduleLink(): IN");

    ResourceBundle nrb = NLSUtil.getBundle((notifMsgClass == null
        ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg"))
      : notifMsgClass)
       .getName(), request);

    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("configuration");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("dummy");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(nrb.getString("NOTIFICATION_SCHEDULE"));
    // Pass the shown user on to the schedule page
    String userShown = (String) request.getAttribute("userShown");
    // userShown goes into the parameters only when it has non-blank text, so that the schedule
    // page keeps showing the same user. Otherwise an empty Hashtable is passed.
    java.util.Hashtable params = new Hashtable();
    if(userShown != null && userShown.trim().length() > 0)
    {
      params.put("userShown", userShown);
    }
    // The destination is built by ServletUtil and PageUtil from the pref/schedule page path and
    // these parameters.
    String pageName = ServletUtil.getServletContextPath(request, "pref/schedule");
    tmpLink.setDestination(PageUtil.getDestination(pageName, params, null));
    vect.addElement(tmpLink);

    if (m_log.isDebugEnabled())
        m_log.debug("HeaderLinkFactory.addScheduleLink(): OUT");
  }


  
  /**
   * addPrefCredLink
   * @param context ServletContext
   * @param request Servlet request
   * @param link current link
   * @param vect collected links
   */
  private void addPrefCredLink( ServletContext context, 
				HttpServletRequest request, 
				Link link,
				Vector vect )
  {
    // Appends three root entries, a PREF_CREDS_TITLE link to pref/prefCredentials, and a
    // SET_CREDS_TITLE entry for the current page, using the PrefCredsMsg bundle.
    if (m_log.isDebugEnabled())
       m_log.debug("HeaderLinkFactory.addPrefCredLink(): IN");

     ResourceBundle nrb = NLSUtil.getBundle
                              ((prefCredsMsgClass == null
                                  ? (prefCredsMsgClass =
                                     classForName
                                      ("oracle.sysman.resources.eml.creds.PrefCredsMsg"))
                                  :
                                    prefCredsMsgClass).getName(),
                                      request);
     Link tmpLink = new Link();
     tmpLink.setName("/");
     vect.addElement(tmpLink);

     tmpLink = new Link();
     tmpLink.setName("configuration");
     vect.addElement(tmpLink);

     tmpLink = new Link();
     tmpLink.setName("dummy");
     vect.addElement(tmpLink);

     tmpLink = new Link();
     tmpLink.setName("link1");
     tmpLink.setText(nrb.getString("PREF_CREDS_TITLE"));
     tmpLink.setDestination(request.getContextPath() + 
		                request.getServletPath() + "/" + 
		                "pref/prefCredentials");
     vect.addElement(tmpLink);

     tmpLink = new Link();
     tmpLink.setName("link2");
     // Display type inserted into the title; empty when absent
     String type = (String) request.getAttribute("displayType");

     // A missing displayType becomes an empty string, so the placeholder is filled with empty text
     // instead of "null".
     if (type == null)
     {
       type = "";
     }

     Object[] args = {type};
     String link2msg = nrb.getString("SET_CREDS_TITLE");

     // MessageFormat replaces {0} in the SET_CREDS_TITLE text with the type; for example,
     // displayType "Host" fills {0} with "Host". Single quotes in that bundle text are read as
     // MessageFormat quoting.
     tmpLink.setText(MessageFormat.format(link2msg,args));
     vect.addElement(tmpLink);

     if (m_log.isDebugEnabled())
         m_log.debug("HeaderLinkFactory.addPrefCredsLink(): OUT");
  }



  /**
   * classForName
   * @param className String
   * @return Class
   */
  static Class classForName( String className )
  {
    // Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
    // so the lookup can run inside static initializers and ternary expressions. A missing class
    // makes the caller fail rather than return null.
    Class ret;

    try
    {
      ret = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw  new NoClassDefFoundError(e.getMessage());
    }

    return ret;
  }
}

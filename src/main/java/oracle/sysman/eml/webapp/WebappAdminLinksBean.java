/*
 * Builds the administration links for a web application page and publishes them on the servlet
 * request. setAdminLinksBean creates the bean and stores it under the caller's key. The
 * constructor adds each link to one RelatedLinks list and also stores each returned link map as
 * its own request attribute. getEditWebappLink builds a UIX link that carries an encoded return
 * URL made from the current page's target, type, optional context type and optional component
 * type. The getters expose the whole list or single link maps to the view.
 */
package oracle.sysman.eml.webapp;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class WebappAdminLinksBean
{

  /**
   * Holds every link added in the constructor; each m_*Link field is the map returned for one of
   * those additions.
   */
  private RelatedLinks m_adminLinks;

  private Map m_editWebappPropertiesLink;
  private Map m_changeChronosStateLink;
  private Map m_editWatchListLink;
  private Map m_manageBeaconsLink;
  private Map m_manageTransactionsLink;
  private Map m_defineAvailabilityLink;
  private Map m_manageRegionsLink;
  private Map m_configOC4JLink;
  private Map m_configWebcacheLink;

  /**
   * Must run before the view reads newKey or any per-link attribute, since all of them are set
   * only while this bean is built.
   */
  public static void setAdminLinksBean(String newKey, PageInfo pageInfo)
  {
    WebappAdminLinksBean bean =
      new WebappAdminLinksBean(pageInfo);

    pageInfo.getServletRequest().setAttribute(newKey, bean);
  }

  private WebappAdminLinksBean(PageInfo pageInfo)
  {
    // Shared by several links and cleared before each new set of parameters, so entries meant for
    // one link are not sent with the next.
    HashMap params = new HashMap();
    HttpServletRequest httpRequest = pageInfo.getServletRequest();
    pageInfo.getProperties();
    
    m_adminLinks = new RelatedLinks(pageInfo);
    
    // Define Availability
    m_defineAvailabilityLink = m_adminLinks.addRelatedLink( 
       WebappStr.getMessage(pageInfo, "DEFINE_AVAILABILITY"),
       WebappStr.getMessage(pageInfo, "DEFINE_AVAILABILITY"),
       HomeUtil.getPageLink("monitoring/website/defineAvailability", 
                 pageInfo));
    
    // Each link is also a separate request attribute, so a page can place one link without walking
    // the whole list.
    pageInfo.getServletRequest().setAttribute("defineAvailabilityLink", 
                                               m_defineAvailabilityLink);
    
    //Manage Transactions
    params.clear();
    params.put("event", "doLoad");
    m_manageTransactionsLink = m_adminLinks.addRelatedLink(
                 WebappStr.getMessage(pageInfo, "MANAGE_TRANSACTIONS"),
                 WebappStr.getMessage(pageInfo, "MANAGE_TRANSACTIONS"),
                 HomeUtil.getPageLink("monitoring/website/txn/manageTransactions", pageInfo, params));
    pageInfo.getServletRequest().setAttribute("manageTransactionsLink", m_manageTransactionsLink);
    
    //Manage Beacons
    m_manageBeaconsLink = m_adminLinks.addRelatedLink(
          WebappStr.getMessage(pageInfo, "MANAGE_BEACONS"),
          WebappStr.getMessage(pageInfo, "MANAGE_BEACONS"),
          HomeUtil.getPageLink("webapp/manageBeacons", pageInfo));
    pageInfo.getServletRequest().setAttribute("manageBeaconsLink", m_manageBeaconsLink);

    //Edit Watchlist
    params.clear();
    // The watchlist opens in the by-day latency view; this link and the regions link go through
    // getUIXPageLink, which also takes an events map, passed as null here.
    params.put("pageType", "byDay");
    params.put("metric", "latency");

    m_editWatchListLink = m_adminLinks.addRelatedLink(
          WebappStr.getMessage(pageInfo, "EDIT_WATCHLIST"),
          WebappStr.getMessage(pageInfo, "EDIT_WATCHLIST"),
          HomeUtil.getUIXPageLink("monitoring/watchlistmain", pageInfo, params, null));
    pageInfo.getServletRequest().setAttribute("editWatchListLink", m_editWatchListLink);

    m_changeChronosStateLink = m_adminLinks.addRelatedLink(
         WebappStr.getMessage(pageInfo, "TOGGLE_CHRONOS_STATE"),
         WebappStr.getMessage(pageInfo, "TOGGLE_CHRONOS_STATE"),
      HomeUtil.getPageLink("webapp/toggleChronos", pageInfo));
    pageInfo.getServletRequest().setAttribute("changeChronosStateLink", m_changeChronosStateLink);

    //Manage Regions
    HashMap evts = new HashMap();
    params.clear();
    // Regions repeat the watchlist's byDay and latency settings, add objType=byReg, and send
    // event=doLoad through a separate events map.
    params.put("pageType", "byDay");
    params.put("metric", "latency");
    params.put("objType", "byReg");

    evts.clear();
    evts.put("event", "doLoad");

    m_manageRegionsLink = m_adminLinks.addRelatedLink(
            WebappStr.getMessage(pageInfo, "MANAGE_REGIONS"),
            WebappStr.getMessage(pageInfo, "MANAGE_REGIONS"),
            HomeUtil.getUIXPageLink("monitoring/regionmain", pageInfo, params, evts));
    pageInfo.getServletRequest().setAttribute("manageRegionsLink", m_manageRegionsLink);

    //Edit Webapp Properties
    String linkText = null;
    // A null start page selects the default web site admin page, and the returnUrl points back to
    // webapp/webappAdministration.
    String link = getEditWebappLink(pageInfo, null, "webapp/webappAdministration");
    m_editWebappPropertiesLink = m_adminLinks.addRelatedLink(WebappStr.getMessage(pageInfo, "EDIT_WEBAPP_PROPERTIES"),
            WebappStr.getMessage(pageInfo, "EDIT_WEBAPP_PROPERTIES"), link );
    pageInfo.getServletRequest().setAttribute("editWebappPropertiesLink", 
            m_editWebappPropertiesLink);

    linkText = WebappStr.getMessage(pageInfo, "CONF_WEBAPP_OC4J");
    params.clear();
    // The OC4J and Web Cache links go to the same webappURLConf page and differ only in compType.
    params.put("compType", WebappConstants.OC4J);
    link = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
    m_configOC4JLink = m_adminLinks.addRelatedLink(linkText, linkText, link);
    // These two attributes are named confOC4JLink and confWebcacheLink, which differ from the
    // field and getter names the view may expect.
    httpRequest.setAttribute("confOC4JLink",m_configOC4JLink);
 
    linkText = WebappStr.getMessage(pageInfo, "CONF_WEBAPP_WEBCACHE");
    params.clear();
    params.put("compType", WebappConstants.WEBCACHE);
    link = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
    m_configWebcacheLink = m_adminLinks.addRelatedLink(linkText, linkText, link);
    httpRequest.setAttribute("confWebcacheLink",m_configWebcacheLink);

  }


  

  /**
   * Convenience form that sets edit=true and event=edit before delegating to the full form.
   */
  public static String getEditWebappLink(PageInfo pageInfo,
                                         String startPage,
                                         String returnPage)
  {
    HashMap params = new HashMap();
    params.put("edit", "true");
    HashMap evts = new HashMap();
    evts.put("event", "edit");
    return getEditWebappLink(pageInfo, startPage, returnPage, params, evts);
  }

  /**
   * Appends the returnUrl with "&", which assumes the UIX link already has a query string. The
   * return URL is encoded as a query value so its own parameters stay inside the one value.
   */
  public static String getEditWebappLink(PageInfo pageInfo,
                                         String startPage,
                                         String returnPage, 
                                         HashMap params,
                                         HashMap evts)
  {
     // The return URL depends only on the current page's properties and returnPage, not on
     // startPage.
     String returnUrl = buildReturnUrl(pageInfo, returnPage);
    
     if ( startPage == null)
        startPage = "webapp/admin/websiteMain";
 
     String editLink = new StringBuffer()
        .append(HomeUtil.getUIXPageLink(startPage, pageInfo, params, evts))
        .append("&")
        .append("returnUrl")
        .append("=")
        .append(URLUtil.encode(returnUrl, "UTF-8"))
        .toString();
     
     return editLink;
  }


  /**
   * Builds the URL for returnPage so the edit flow can come back to the same target.
   */
  private static String buildReturnUrl(PageInfo pageInfo, String returnPage)
  {
    Map props = pageInfo.getProperties();
    pageInfo.getServletRequest();

    HashMap properties = new HashMap();
        
    // ctxType is copied only when present, while target and type below are put even when their
    // values are null.
    String ctx = (String) props.get("ctxType");
    if (ctx != null)
        properties.put("ctxType" , ctx);

    properties.put("target" , (String) props.get("target"));
    properties.put("type" , (String) props.get("type"));
    
    HashMap queryParams = null;
    
    // compType is carried over as a query parameter only when the current request has it;
    // otherwise queryParams stays null.
    if(((pageInfo.getQueryParams()).get(WebappConstants.COMP_TYPE_PROPERTY)) != null)
    {    
      queryParams = new HashMap();
      queryParams.put(WebappConstants.COMP_TYPE_PROPERTY,
                      (pageInfo.getQueryParams()).get(WebappConstants.COMP_TYPE_PROPERTY));
    }    

    String returnUrl = URLUtil.getURL(returnPage, properties, queryParams);

    return returnUrl;
  }


  /**
   * Returns the full list for rendering all admin links together; the other getters return single
   * entries from it.
   */
  public RelatedLinks getAdminLinks()
  {
    return m_adminLinks;
  }


  public Map getEditWebappPropertiesLink()
  {
    return m_editWebappPropertiesLink;
  }

  public Map getChangeChronosStateLink()
  {
    return m_changeChronosStateLink;
  }

  public Map getEditWatchListLink()
  {
    return m_editWatchListLink;
  }

  public Map getManageBeaconsLink()
  {
    return m_manageBeaconsLink;
  }

  public Map getManageTransactionsLink()
  {
    return m_manageTransactionsLink;
  }

  public Map getDefineAvailabilityLink()
  {
    return m_defineAvailabilityLink;
  }

  public Map getManageRegionsLink()
  {
    return m_manageRegionsLink;
  }

  public Map getConfigOC4JLink()
  {
    return m_configOC4JLink;
  }

  public Map getConfigWebcacheLink()
  {
    return m_configWebcacheLink;
  }

}

package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.util.help.Help;

/**
 * This class provides functions to implements xml dictionaries for XTML. 
 * Each function supplies data to a dictionary, for example, the "breadcrumbs" 
 * data is associated with the "global-links-breadcrumbs.xml" dictionary
 * in "/html/framework/" folder and the "global-links-globaltabs.xml" dictionary.
 * The "data" attribute of a dictionary specifies which function is used in
 * this dictionary. For example, in XML file of the "breadcrumb" dictionary, the 
 * line contains 'data attr="global/breadCrumbs"'">' specifies the "getBreadCrumbs()" 
 * one of these functions should be used. The Link class defines the properties
 * and attributes supplied to the dictionaries.
 *
 */

public class NavData 
{
  /**
   * The class is never instantiated; only its static data functions are called.
   */
  private NavData() 
  {
  }

  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * <pre>
   * Example: 
   * End-user uses this function to get properties of the product branding link.
   * 
   * &lt;forEach data="global/productBranding" var="pbLink"&gt;
   *   &lt;link destination="\${pbLink.destination}"&gt;
   *   &lt;if test="&quot;\${pbLink.renderStyle}&quot; eq &quot;img&quot;"&gt;
   *     &lt;showImage source="/console/images/oemem/logo_product.gif" altTextId="LOGO_PRODUCT_EM"&gt;
   *   &lt;/if&gt;
   *   &lt;if test="&quot;\${pbLink.renderStyle}&quot; eq &quot;text&quot;"&gt;
   *     &lt;showText id="PRODUCT_NAME" alternativeContent="Oracle Enteprise Manager"&gt;
   *   &lt;/if&gt;
   *   &lt;/link&gt;
   * &lt;/forEach&gt;
   * </pre>
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namespace URI.
   * @param namespacePrefix Default namespace prefix.
   *
   * @return ProductBranding data.
   */
  public static DataObject getProductBranding(RenderingContext renderingContext,
                                              String namespaceURI,
                                              String namespacePrefix) 
  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    // The Class object is resolved once, on first use, and cached in servletContextClass.
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Link productBranding = LinkUtil.getProductBranding(servletContext, request);
    DataObject data = productBranding.toDataObject();
    return data;

  }
  
  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * End-user uses this function to get properties of the global button links.
   * The help button gets the destination of the current help topic, the
   * configuration and preferences buttons get their "selected" property.
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namespace URI.
   * @param namespacePrefix Default namespace prefix.
   *
   * @return GlobalButtons data.
   */
  public static DataObject getGlobalButtons(RenderingContext renderingContext,
                                              String namespaceURI,
                                              String namespacePrefix) 
  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    // The return value is discarded here; the page passed in later is what drives the
    // highlighting.
    LinkUtil.getLinkForPage(page);

    Link[] tLinks = LinkUtil.getGlobalButtons(servletContext, request, bajaContext.getServletResponse());

    //This part is to set the destination for Help and
    //the selected property for Config and Userprefs
    Configuration config = (Configuration) servletContext.getAttribute("ORACLE_HELP");
    // This assumes an "ORACLE_HELP" Configuration is present in the servlet context. If it is
    // missing, config is null and this line throws. A missing provider, by contrast, only leaves
    // the help destination unchanged.
    OracleHelpProvider rh = (OracleHelpProvider) config.getProperty(Configuration.HELP_PROVIDER);
    
    // The button names for configuration and preferences are built from the console servlet path.
    // For example, "/em" gives "/em/admin/rep/main" and "/em/pref/userPreferences".
    String configName = 
      new StringBuffer().append((String)servletContext.getAttribute("oracle.sysman.emSDK." + "svlt.ConsoleServletPath")).append("/admin/rep/main").toString();
    String prefName = 
      new StringBuffer().append((String)servletContext.getAttribute("oracle.sysman.emSDK." + "svlt.ConsoleServletPath")).append("/pref/userPreferences").toString();
    
    Link tmpLink = null;
    
    for(int k=0; k<tLinks.length; k++){
      tmpLink = tLinks[k];
      if(tmpLink.getName().equals("help")){
        // When the request has a topic, the help button points at that topic; otherwise it points
        // at the help system front page.
        String helpID = Help.getHelpTopic(request);
        if(rh != null)
        {
          String destination = null;
          if ( helpID != null )
          {
            destination = (String)rh.selectHelpTopicsValue(renderingContext, helpID);
          } 
          else 
          {
            destination = (String)rh.selectHelpSystemValue(renderingContext, "frontPage");
          }
          // When no destination resolves, the link keeps its configured destination.
          if(destination != null)
          {
            tmpLink.setDestination(destination);
          }
        }
      } else if (tmpLink.getName().equals(configName))
      {
        setConfiguration(tmpLink, page);
      } else if (tmpLink.getName().equals(prefName))
      {
        setPreferences(tmpLink, page);
      }
    }
    
    DictionaryData data = new DictionaryData();

    data.put("globalButtons", LinkUtil.toDataObjectList(tLinks));


    return data;

  }

  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * <pre>
   * Example: 
   * End-user uses this function to get properties of the gloabla tab links.
   * 
   * &lt;if test="\${globalTabs eq 'Y'}"&gt;
   *   &lt;forEach items="\${globalTabs}" var="tab"&gt;
   *     &lt;link destination="${tab.destination}"&gt;
   *    &lt;/forEach&gt;
   * &lt;/if&gt;
   * </pre>
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namesapce URI.
   * @param namespacePrefix Default namesapce prefix. 
   *
   * @return Global tab links.
   */
  public static DataObject getGlobalTabs(RenderingContext renderingContext, 
                                         String namespaceURI, 
                                         String namespacePrefix) {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    Link l = LinkUtil.getLinkForPage(page);

    // The tab matching the current page's breadcrumb path is marked as selected. An empty path
    // leaves every tab as configured.
    Link[] tLinks = LinkUtil.getGlobalTabs(servletContext, request);
    Link[] bl = LinkUtil.getBreadCrumbs(servletContext, request, l);
    //Select the global tab according to the bread crumb links.
    if ((bl != null) && (bl.length > 0))
      LinkUtil.selectGlobalTab(tLinks, bl);

    DictionaryData data = new DictionaryData();
    data.put("globalTabs", LinkUtil.toDataObjectList(tLinks));
    return data;
  }

  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * <pre>
   * Example: 
   * End-user uses this function to get properties of the product logo link.
   * 
   * &lt;forEach items="\${productLogo}" var="logo"&gt;
   *   &lt;link destination="\${logo.destination}"&gt;
   *     &lt;if test="&quot;${logo.renderStyle}&quot; eq &quot;img&quot;"&gt;
   *       &lt;showImage source="${logo.image}" altTextId="productLogoAltText"&gt;
   *      &lt;/if&gt;
   *      &lt;if test="&quot;${logo.renderStyle}&quot; eq &quot;text&quot;"&gt;       
   *        &lt;showText id="productLogoText"&gt;
   *      &lt;/if&gt;
   *   &lt;/link&gt;
   * &lt;/forEach&gt;
   * </pre>
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namespace URI. 
   * @param namespacePrefix Default namespace prefix.
   *
   * @return The global header links.
   */
  public static DataObject getGlobalHeaders(RenderingContext renderingContext, 
                                            String namespaceURI, 
                                            String namespacePrefix) {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);

    //The link of the current page.
    Link l = LinkUtil.getLinkForPage(page);

    Link[] logos = LinkUtil.getGlobalHeaders(servletContext, request, l);
    DictionaryData data = new DictionaryData();
    data.put("globalHeader", LinkUtil.toDataObjectList(logos));
    return data;

  }

  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * <pre>
   * Example: 
   * End-user uses this function to get properties of a bread crumb link.
   * 
   * &lt;forEach data="global/breadCrumbs" var="breadCrumb"&gt;
   *   &lt;link inlineDestination="\${breadCrumb.destination}"&gt;
   *     &lt;showText id="breadCrumbDest"/&gt;
   *   &lt;/link&gt;
   *   &lt;if test="\"${breadCrumb.selected}\" eq \"false\""&;
   *     &lt;arrow&gt;
   *   &lt;/if&gt;
   * &lt;/forEach&gt;
   * </pre>
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namespace URI. 
   * @param namespacePrefix Default namespace prefix.
   *
   * @return The bread crumb links. 
   */
  public static DataObject getBreadCrumbs(RenderingContext renderingContext, 
                                          String namespaceURI, 
                                          String namespacePrefix) {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(renderingContext);
    Link l = LinkUtil.getLinkForPage(page);

    Link[] bl = LinkUtil.getBreadCrumbs(servletContext, request, l);
    DictionaryData data = new DictionaryData();

    // look for the last selection link
    int indexSelection = -1;
    // If several selection links occur, the last one wins. Only the links after it are shown, so
    // the selection itself is excluded.
    for (int i=0; bl != null && i<bl.length; ++i)
      if (bl[i] instanceof SelectionLink)
        indexSelection = i;

    // For example, with 6 crumbs and a selection at index 2, crumbs 3 to 5 are shown (count 6-2-1
    // = 3).
    if (indexSelection >= 0)
      data.put("breadCrumbs", LinkUtil.toDataObjectList(bl, indexSelection+1, bl.length-indexSelection-1));
    else
      // without a selection link, skip the first three links
      if (bl != null && bl.length > 3)
        data.put("breadCrumbs", LinkUtil.toDataObjectList(bl, 3, bl.length-3));

    return data;
  }

  /**
   * The data xml-dictionary-ref to a data function.
   * 
   * <pre>
   * Example: 
   * End-user uses this function to get properties of the aboout application link.
   * 
   * &lt;forEach data="global/aboutApplication" var="link"&gt;
   *   &lt;link destination="\${link.destination}"&gt;
   *     &lt;if test="&quot;\${link.renderStyle}&quot; eq &quot;img&quot;"&gt;
   *       &lt;showImage source="\${link.image}" altTextId="tooltip.help" /&gt;
   *     &lt;/if&gt;
   *     &lt;if test="&quot;\${link.renderStyle}&quot; eq &quot;text&quot;"&gt;
   *       &lt;showText id="link.about"/&gt;
   *     &lt;/if&gt;
   *   &lt;/link&gt;
   * &lt;/forEach&gt;
   * </pre>
   *
   * @param renderingContext Rendering context.
   * @param namespaceURI Default namespace URI.
   * @param namespacePrefix Default namespace prefix.
   *
   * @return A link to the about application document.
   */
  public static DataObject getAboutApplication(RenderingContext renderingContext, 
                                               String namespaceURI, 
                                               String namespacePrefix) {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    ServletContext servletContext = 
      (ServletContext)(bajaContext.getService(servletContextClass == null ? (servletContextClass =
                                                                              classForName("javax.servlet." +
                                                                                           "ServletContext")) : servletContextClass,
                                              null));
    HttpServletRequest request = bajaContext.getServletRequest();
    Link aboutApp = LinkUtil.getAboutApplication(servletContext, request);
    DataObject data = aboutApp.toDataObject();
    return data;
  }
 
  /**
   * xmlv3 filter to turn on/off highlighting of
   * configuration link
   *
   * @param link Link
   * @param page Page
   */
  public static void setConfiguration(Link link, Page page) {
    // Get the page names in upper case.
    String pageName = page.getName().toUpperCase();

    // The search uses the upper-cased name, so these literals must stay upper case.
    int adminIndex = pageName.indexOf("ADMIN");
    int repIndex = pageName.indexOf("REP");
    int emdIndex = pageName.indexOf("EMD");
    int compIndex = pageName.indexOf("COMP");

    // A difference of 6 means "REP" starts six characters after "ADMIN", as in
    // "EUSER/ADMIN/REP/...": ADMIN at index 6, REP at 12. When neither is found the difference is
    // 0, so the test fails. Any name containing "EMD" or "COMP" is never highlighted.
    if ((((repIndex - adminIndex) == 6)||(pageName.equalsIgnoreCase("euser/admin/sslSetup")
     ||(pageName.equalsIgnoreCase("euser/admin/ldapSetup"))))&&
        (emdIndex < 0) && 
        (compIndex < 0)) {
      link.setProperty("selected", "true"); 
    } else {
      link.setProperty("selected", "false"); 
    }
  }

  /**
   * xmlv3 filter to turn on/off highlighting of
   * preferences link
   *
   * @param link Link
   * @param page Page
   */
  public static void setPreferences(Link link, Page page) {
    // Get the page name.
    String pageName = page.getName();

    // This check is case-sensitive and matches "pref/" anywhere in the name, not only at the
    // start.
    int prefIndex = pageName.indexOf("pref/");

    if (prefIndex != -1) {
      link.setProperty("selected", "true");
    } else {
      link.setProperty("selected", "false");
    }
  }

    static Class servletContextClass;

    static Class classForName(String className) 
   {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, so callers see no checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


  public static final String PRODUCT_BRANDING = "productBranding";
  public static final String GLOBAL_TABS = "globalTabs";
  public static final String GLOBAL_HEADER = "globalHeader";
  public static final String GLOBAL_BUTTONS = "globalButtons";
  public static final String BREAD_CRUMBS = "breadCrumbs";
  public static final String SELECTED = "selected";

}

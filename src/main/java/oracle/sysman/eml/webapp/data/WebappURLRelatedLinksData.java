/*
 * Builds the link URLs and Boolean display flags for a web application's URL-related links region,
 * computing every value once in a constructor and exposing it through getters. Each constructor
 * runs prepareLinks first, which derives the correlation and processing-details links and their
 * flags from the URL object, correlation provider and call-stack choice. prepareOC4JLinks then
 * adds the OC4J performance page link and the top servlets and top JSPs links for the given Webapp
 * target. The two-argument constructor is for callers without a URL object or correlation
 * provider, so the URL comes from the request's "url" query parameter and the performance header
 * stays off.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;

import org.apache.log4j.Category;

public class WebappURLRelatedLinksData implements WebappConstants
{
  /**
   * The class reference is looked up by name through loadClass on first use and cached in
   * webappURLRelatedLinksDataClass, which is still null when this initializer runs.
   */
  private static final Category s_log = Category
      .getInstance((WebappURLRelatedLinksData.webappURLRelatedLinksDataClass == null
          ? (WebappURLRelatedLinksData.webappURLRelatedLinksDataClass = loadClass("oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData"))
          : WebappURLRelatedLinksData.webappURLRelatedLinksDataClass));

  private String       correlateLink;
  private String       timeSummaryLink;
  private String       processingDetailsLink;
  private String       viewOC4JPerfLink;
  private String       topServletsLink;
  private String       topJSPsLink;
  private String       currentUrl;
  private Boolean      showPerfHeader;
  private Boolean      showCorrelateLink;
  private Boolean      showProcessingDetails;
  private Boolean      showEndUserLinks;

  
  public static final String URL_RELATED_LINKS_DATA = "urlRelatedLinksData";

  /**
   * Delegates with showCallStack true, so the performance header and processing-details link are
   * always produced, even when corrProvider is null.
   */
  public WebappURLRelatedLinksData(PageInfo pageInfo, WebappJ2eeUrl urlObject,
      WebappCorrelateChartDataProvider corrProvider,
      WebappCorrelateChartData chartData) throws IOException, ServletException
  {
    this(pageInfo, urlObject, corrProvider, chartData, true);
  }

  public WebappURLRelatedLinksData(PageInfo pageInfo, WebappJ2eeUrl urlObject,
      WebappCorrelateChartDataProvider corrProvider,
      WebappCorrelateChartData chartData, boolean showCallStack)
      throws IOException, ServletException
  {
    // The Webapp is resolved from the page only to supply target name and type to
    // prepareOC4JLinks.
    Webapp webapp = Webapp.getWebapp(pageInfo);
    prepareLinks(pageInfo, urlObject, corrProvider, chartData, showCallStack);
    prepareOC4JLinks(pageInfo, webapp);
  }
  
  public WebappURLRelatedLinksData (PageInfo pageInfo, Webapp webapp) throws IOException, ServletException
  {
    // With no provider and showCallStack false, prepareLinks leaves processingDetailsLink and
    // correlateLink null and sets every show flag to FALSE.
    prepareLinks(pageInfo, null, null, null, false);
    prepareOC4JLinks(pageInfo, webapp);
  }

  /**
   * Both top-N links point at the same console servlet page and differ only in the compType value,
   * servlet or jsp.
   */
  private void prepareOC4JLinks(PageInfo pageInfo, Webapp webapp)
      throws ServletException, IOException
  {
    String params;
    HashMap properties = new HashMap();
    properties.put("memType", "oc4j");
    viewOC4JPerfLink = HomeUtil.getPageLink("webapp/webappComponents", pageInfo,
        properties);
    String consoleSvltPath = EMServletUtil.getConsoleServletPath(pageInfo
        .getServletContext());
    // A fresh map keeps memType=oc4j out of the top servlets and JSPs URLs.
    properties = new HashMap();
    properties.put("compType", "servlet");
    properties.put("target", webapp.getName());
    properties.put("type", webapp.getType());
    // Display URL to top Servlets
    params = consoleSvltPath + "/" + "webapp/topServletsJsps";
    topServletsLink = URLUtil.getURL(params, properties, null);
    // Overwrites the servlet value in the same map; target and type carry over to the JSP link
    // unchanged.
    properties.put("compType", "jsp");
    topJSPsLink = URLUtil.getURL(params, properties, null);

  }

  /**
   * Only the "url" entry goes into the processing-details link parameters; a supplied url object
   * takes precedence over the request's query parameter.
   */
  private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url,
      WebappCorrelateChartDataProvider corrProvider,
      WebappCorrelateChartData chartData, boolean showCallStack)
      throws ServletException
  {
    HashMap params = new HashMap();
    if (url != null)
    {
      params.put("url", url.getURL());
    }
    else
    {
      params.put("url", pageInfo.getQueryParams().get("url"));
    }

    if (corrProvider != null)
    {
      showCorrelateLink = Boolean.TRUE;
      correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(
          pageInfo, corrProvider);
    }
    else
    {
      showCorrelateLink = Boolean.FALSE;
    }
    // Only the case with no call stack and no provider hides the header; e.g. showCallStack false
    // with a provider still builds processingDetailsLink and sets showPerfHeader TRUE.
    if (showCallStack == false && corrProvider == null)
    {
      showPerfHeader = Boolean.FALSE;
    }
    else
    {
      processingDetailsLink = HomeUtil.getPageLink(
          "webapp/webappURLCallStack", pageInfo, params);
      showPerfHeader = Boolean.TRUE;
    }
    if (showCallStack)
    {
      showProcessingDetails = Boolean.TRUE;
    }
    else
    {
      showProcessingDetails = Boolean.FALSE;
    }

    // Always FALSE whichever constructor runs.
    showEndUserLinks = Boolean.FALSE;
  }

  public String getCorrelateLink()
  {
    return correlateLink;
  }

  public String getTimeSummaryLink()
  {
    return timeSummaryLink;
  }

  public String getProcessingDetailsLink()
  {
    return processingDetailsLink;
  }

  public String getViewOC4JPerfLink()
  {
    return viewOC4JPerfLink;
  }

  public String getTopServletsLink()
  {
    return topServletsLink;
  }

  public String getTopJSPsLink()
  {
    return topJSPsLink;
  }

  public Boolean getShowPerfHeader()
  {
    return showPerfHeader;
  }

  public Boolean getShowCorrelateLink()
  {
    return showCorrelateLink;
  }

  public Boolean getShowProcessingDetails()
  {
    return showProcessingDetails;
  }

  public Boolean getShowEndUserLinks()
  {
    return showEndUserLinks;
  }

  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
   * called from static field initializers.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  static Class webappURLRelatedLinksDataClass;
}

/*
 * Prepares a URL's processing call stack page. handleEvent stores the grid state asked for by an
 * expand, expand all, collapse all or focus event in the session cache, where the
 * WebappProcessingDetailsData built in prepareData reads it back. After the view privilege check,
 * prepareData decodes the url parameter and loads the URL's J2EE data for the time context. It
 * stores the URL, its display string, the page level error, the call stack data and the related
 * links as request attributes. The refresh state comes from the URL's details load time.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappProcessingDetailsData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

/**
 * The processing call stack page of a URL (the "url" parameter): the tree of its component
 * invocations, whose grid events this handler applies.
 */
public class WebappProcessingDetailsHandler extends PageHandler implements WebappConstants
{
  /**
   * The url property is required besides target and type, since the page shows one URL's call
   * stack.
   */
  private static String[] _properties = new String[] { "target", "type", "url" };

  protected String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "URL_PROCESSING_CALL_STACK");
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // The grid event is recorded before the base class handles the event.
    WebappProcessingDetailsData.handleProcessingDetailsEvent(pageInfo);
    return super.handleEvent(pageInfo);
  }

  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    WebappUtil.validateProperties(pageInfo, _properties);
    return super.validate(pageInfo);
  }

  protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
      return new PageForward("error");
    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

    HttpServletRequest request = pageInfo.getServletRequest();
    // The refresh flag is read once and passed to getJ2eeUrl as forceRefresh.
    boolean forceRefresh = WebappTimeContext.isRefreshFlag(pageInfo);
    Webapp webapp = Webapp.getWebapp(pageInfo);
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    // The url parameter is decoded before lookup; the same decoded text is what the page displays.
    String url = URLUtil.decode(WebappUtil.getQueryParam(pageInfo, "url"));
    // The URL object may be null, which the later steps allow for: the page error, call stack and
    // related links each receive it as is.
    WebappJ2eeUrl j2eeUrl = webapp.getJ2eeUrl(pageInfo, timeContext, url, forceRefresh);
    request.setAttribute("url", j2eeUrl);
    request.setAttribute("urlDisplayString", url);
    // The page level error is stored under the shared PAGE_ERROR attribute from WebappConstants.
    request.setAttribute(PAGE_ERROR, new WebappPageLevelError(pageInfo, j2eeUrl));

    request.setAttribute(WebappProcessingDetailsData.PROCESSING_DETAILS_DATA,
                         new WebappProcessingDetailsData(pageInfo, j2eeUrl, timeContext));
    // the related links, without the call stack link of this page
    request.setAttribute("urlRelatedLinksData", new WebappURLRelatedLinksData(pageInfo, j2eeUrl, null, null, false));

    WebappUtil.setCurrentUrlAttribute(pageInfo);
    // With no URL, or no details load time, the refresh state falls back to the current time.
    Date loaded = (j2eeUrl != null) ? j2eeUrl.getDetailsLoadTime(pageInfo, timeContext) : null;
    timeContext.setRefreshState(pageInfo, (loaded != null) ? loaded : new Date(), true, true);
    return super.prepareData(pageInfo);
  }

  /**
   * The breadcrumb puts the target links from WebappLinkFactory first and this page's link last;
   * ctxType is copied only when the page properties have it.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Map properties = pageInfo.getProperties();
    Vector vect = new Vector();
    Link link = new Link();
    link.setName(pageInfo.getFileName());
    link.setText(getPageHeader(pageInfo));
    link.setProperty("target", (String)properties.get("target"));
    link.setProperty("type", (String)properties.get("type"));
    if (properties.get("ctxType") != null)
      link.setProperty("ctxType", (String)properties.get("ctxType"));
    WebappLinkFactory.addJSPTargetLinks(pageInfo.getServletContext(), pageInfo.getServletRequest(), link, vect,
                                        true, pageInfo.getFileName());
    vect.addElement(link);
    Link[] path = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

  public static final PageForward preparePage(PageInfo pageInfo) throws ServletException, IOException
  {
    return null;
  }
}

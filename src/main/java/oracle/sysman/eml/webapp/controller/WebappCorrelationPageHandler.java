/*
 * Serves the correlate performance page, which charts the item of a registered provider beside
 * other metrics. Providers live in a static name map that every access locks. addCorrelateProvider
 * fills it, and getCorrelatePageLink finds a provider's name by identity to put it, with the
 * provider's context query values, into the page link. prepareData maps the link's corrProvider
 * parameter back to the provider and stores the correlate item, page data, chart data and summary
 * as request attributes. It forwards to the error page when the viewer lacks view privilege or the
 * name is missing or unknown, so a provider must register before either link building or page
 * preparation.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappPageNames;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappCorrelatePageData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

/**
 * The correlate performance page: the chart of the page that links to it (a correlate chart
 * provider, named in the link) beside the charts of the metrics chosen on the page. The providers
 * register here under their name as their pages are prepared.
 */
public class WebappCorrelationPageHandler extends PageHandler implements WebappConstants
{
  /** The query parameter that names the provider. */
  private static final String PROVIDER_PARAM = "corrProvider";

  /**
   * The page properties that validate hands to WebappUtil.validateProperties before the base class
   * validates.
   */
  private static String[] _properties = new String[] { "target", "type" };

  /** The providers by name. */
  private static final HashMap s_providers = new HashMap();

  /**
   * A second registration under the same name replaces the first; the lock is needed because
   * HashMap is not synchronized and the map is shared by all requests.
   */
  public static void addCorrelateProvider(String name, WebappCorrelateChartDataProvider provider)
  {
    synchronized (s_providers)
    {
      s_providers.put(name, provider);
    }
  }

  static WebappCorrelateChartDataProvider getCorrelateProvider(String name)
  {
    synchronized (s_providers)
    {
      // A null name yields null without a map lookup, which prepareData turns into the error
      // forward.
      return (name == null) ? null : (WebappCorrelateChartDataProvider)s_providers.get(name);
    }
  }

  /**
   * Reverse lookup by reference (==), not equals, scanning every entry under the lock; if one
   * provider is registered under two names, whichever HashMap iteration meets first wins, and an
   * unregistered provider gives null.
   */
  private static String getProviderName(WebappCorrelateChartDataProvider provider)
  {
    synchronized (s_providers)
    {
      Iterator iter = s_providers.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry)iter.next();
        if (entry.getValue() == provider)
          return (String)entry.getKey();
      }
    }
    return null;
  }

  /**
   * The link to the correlate page for the provider's item: the provider's name and its context
   * parameters as the current page has them. The provider must be registered.
   */
  public static String getCorrelatePageLink(PageInfo pageInfo, WebappCorrelateChartDataProvider provider)
    throws ServletException
  {
    String name = getProviderName(provider);
    // Links can only be built for registered providers, since prepareData resolves the provider
    // from this name alone.
    if (name == null)
      throw new ServletException("no correlate chart provider registered as " + provider);
    HashMap params = new HashMap();
    params.put(PROVIDER_PARAM, name);
    try
    {
      Webapp webapp = Webapp.getWebapp(pageInfo);
      String[] contextParams = provider.getCorrelateContextParameters(pageInfo, webapp,
                                 WebappTimeContext.getTimeContext(pageInfo, webapp));
      // A null parameter array leaves the link with just the provider name; parameters absent from
      // the current request are left out rather than sent empty.
      for (int i = 0; contextParams != null && i < contextParams.length; i++)
      {
        String value = WebappUtil.getQueryParam(pageInfo, contextParams[i]);
        if (value != null)
          params.put(contextParams[i], value);
      }
    }
    catch (IOException e)
    {
      // Only the IOException's message survives the wrap into ServletException.
      throw new ServletException(e.getMessage());
    }
    return HomeUtil.getPageLink(WebappPageNames.WEBAPP_CORRELATE_PAGE, pageInfo, params);
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "CORRELATE_PERF");
  }

  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    WebappUtil.validateProperties(pageInfo, _properties);
    return super.validate(pageInfo);
  }

  protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // The privilege check comes before any provider or data lookup, so unprivileged viewers cause
    // no data loading.
    if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
      return new PageForward("error");
    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

    WebappCorrelateChartDataProvider provider =
      getCorrelateProvider(WebappUtil.getQueryParam(pageInfo, PROVIDER_PARAM));
    if (provider == null)
      return new PageForward("error");

    HttpServletRequest request = pageInfo.getServletRequest();
    boolean forceRefresh = WebappTimeContext.isRefreshFlag(pageInfo);
    Webapp webapp = Webapp.getWebapp(pageInfo);
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    // the page data keeps its settings while the item stays the same
    request.setAttribute("correlateId", provider.getCorrelateItem(pageInfo, webapp, timeContext));

    // the time selector link keeps the target, the provider and the provider's item
    String[] contextParams = provider.getCorrelateContextParameters(pageInfo, webapp, timeContext);
    // A provider with no context parameters counts as zero extra names.
    int n = (contextParams == null) ? 0 : contextParams.length;
    // The three fixed names come first, then the context names; with context parameters p1 and p2
    // the array is {target, type, corrProvider, p1, p2}, length 5.
    String[] reqParams = new String[n + 3];
    reqParams[0] = "target";
    reqParams[1] = "type";
    reqParams[2] = PROVIDER_PARAM;
    // arraycopy is skipped when there is nothing to copy, which also avoids passing a null source.
    if (n > 0)
      System.arraycopy(contextParams, 0, reqParams, 3, n);

    // The page data gets the parameter names its time selector link must keep; its destination is
    // then handed to the provider for the chart's time selection.
    WebappCorrelatePageData pageData = new WebappCorrelatePageData(pageInfo, webapp, reqParams);
    request.setAttribute(WebappCorrelatePageData.CORRELATE_PAGE_DATA, pageData);

    WebappCorrelateChartData chartData =
      provider.getCorrelateChartData(pageInfo, webapp, timeContext, pageData.getTimeSelectorDestination(), forceRefresh);
    // Without chart data no chart or summary attributes are set and the refresh state is left as
    // it was.
    if (chartData != null)
    {
      request.setAttribute("correlateChartData", chartData);
      // the provider's values at the selected time
      Date selected = chartData.getSelectionTime();
      // getSelectionTime falls back to the chart's default selection time, so a chart with neither
      // shows no summary.
      if (selected != null)
      {
        request.setAttribute("correlateSummaryData", chartData.getSummaryData(pageInfo, selected));
        request.setAttribute("correlateSummaryTitle", chartData.getSummaryDataTitle(pageInfo));
      }
      // The refresh state shows when the provider's chart data was loaded, which is now unless the
      // chart overrides getLoadTime.
      timeContext.setRefreshState(pageInfo, chartData.getLoadTime(pageInfo, timeContext), true, true);
    }
    WebappUtil.setCurrentUrlAttribute(pageInfo);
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

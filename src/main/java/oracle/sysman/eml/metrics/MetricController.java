package oracle.sysman.eml.metrics;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

/**
 * Sets properties that will be passed to the various JSP
 * pages in metrics.
 */
public class MetricController extends PageHandler
{
  // Logger.
  private static final Category m_log = Category.getInstance
                                          (MetricController.class);

  /**
   * Filters out the HTTP parameters from the candidate properties for the
   * given path.
   *
   * @param path The page to filter properties for.
   * @param candidates The list of candidate properties.
   *
   * @return The page properties obtained from the list of candidate
   * properties.
   *
   * @throws IllegalArgumentException if this page does not accept specific
   * properties.
   */
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
    // Only the metric data page keeps the extra "metric" property; every other page uses the
    // default filtering.
    if (path.equals("metrics/metricData"))
    {
      return filterMetricDataPageProperties(path, candidates);
    }
    else
    {
      return super.filterPageProperties(path, candidates);
    }
  }

  /**
   * Validates the page input by delegating to the parent class.
   *
   * @param pi Contains the page input.
   *
   * @return intermediate page forward
   * @exception ServletException If page validation fails by server rules.
   * @exception IOException      If page validation fails by server rules.
   */
  protected PageForward validate(PageInfo pi)
    throws IOException, ServletException
  {
    return super.validate(pi);
  }

  /**
   * Receives any page events and handles those event accordingly.
   *
   * @param pi Contains the page input.
   *
   * @return intermediate page forward
   * @exception ServletException If event processing fails by server rules.
   * @exception IOException      If event processing fails by server rules.
   */
  protected PageForward handleEvent(PageInfo pi)
    throws ServletException, IOException
  {
    HttpServletRequest request = pi.getServletRequest();
    String fileName = pi.getFileName();

    // HGrid events are turned into a request attribute before the default handling, so the JSP
    // finds "proxy" when it is rendered.
    if (fileName.equals("metrics/allMetrics"))
    {
      handleAllMetricsEvent(request);
    }

    return super.handleEvent(pi);
  }

  /**
   * Prepares data for the specific destination.  Creates the bean for the
   * destination page and sets it as a request attribute.
   *
   * @param pi Contains the page input.
   *
   * @return intermediate page forward
   * @exception ServletException If data will not be prepared correctly.
   * @exception IOException      If data will not be prepared correctly.
   */
  protected PageForward prepareData(PageInfo pi)
    throws ServletException, IOException
  {
    HttpServletRequest request = pi.getServletRequest();
    String fileName = pi.getFileName();
    Map prop = pi.getProperties();
    // type may be null; it is used only to build the help topic for the metric data page.
    String type = (String)prop.get("type");

    if (fileName.equals("metrics/allMetrics"))
    {
      // Create the bean.
      AllMetrics allMetrics = new AllMetrics(pi);

      // Set bean as a request attribute to be used by JSP page.
      request.setAttribute("allMetrics", allMetrics);

      // Determine whether to add Related Links.
      addIntegratedRelatedLinks(pi, "ALL_METRICS");
      
      // Set the help tag.
      Help.setHelpTopic(request, "oemtop_cs_all_metrics_page");
    }
    else if (fileName.equals("metrics/metricData"))
    {
      // Set the help tag.
      if (type != null)
      {
        String metric = (String)prop.get("metric");

        if (metric != null)
        {
          String helpID = type + "_" + metric;
          // For example, type "host" and metric "Load Average" become the help topic
          // "host_load_average".
          helpID = helpID.replace(' ', '_').toLowerCase();
          Help.setHelpTopic(request, helpID);
        }
      }

      // Create the bean.
      MetricData metricData = new MetricData(pi);

      // Set bean as a request attribute to be used by JSP page.
      request.setAttribute("metricData", metricData);
    }

    return super.prepareData(pi);
  }

  /**
   * Defines the page header.
   *
   * @param pi Contains the page input.
   *
   * @return The header.
   */
  protected String getPageHeader(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    String fileName = pi.getFileName();
    String header = null;

    if (fileName.equals("metrics/allMetrics"))
    {
      // This requires prepareData to have stored the bean on the same request first; otherwise
      // allMetrics is null and getHeader fails.
      AllMetrics allMetrics = (AllMetrics)request.getAttribute("allMetrics");
      header = allMetrics.getHeader();
      request.setAttribute("header", header);
    }
    else if (fileName.equals("metrics/metricData"))
    {
      MetricData metricData = (MetricData)request.getAttribute("metricData");
      header = metricData.getHeader();
      request.setAttribute("header", header);
    }

    return header;
  }

  /**
   * Handles an event in the AllMetrics page.
   *
   * @param request  The ServletRequest interface.
   */
  private void handleAllMetricsEvent(HttpServletRequest request)
  {
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");

    if (root == null)
    {
      // Some requests send the root as "_root"; that name is used only when "root" is missing.
      root = request.getParameter("_root");
    }

    HGridDataProxy proxy;

    if ("expand".equals(event))
    {
      // Replicate client state locally within the HGridDataProxy object.
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event))
    {
      // Replicate client state locally within the HGridDataProxy object.
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event))
    {
      // Replicate client state locally within the HGridDataProxy object.
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      // Replicate client state locally within the HGridDataProxy object.
      proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    {
      // Make an empty HGridDataProxy object.
      proxy = new ClientStateHGridDataProxy();
    }

    // Disable breadcrumbs in the HGrid.
    ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);

    // Set the bean with the proxy object so it can be used by the JSP pages.
    request.setAttribute("proxy", proxy);
  }

  /**
   * Custom filterPageProperties method for Metric Details pages.
   *
   * @param path The page to filter properties for.
   * @param candidates The list of candidate properties.
   *
   * @return The page properties obtained from the list of candidate
   * properties.
   *
   * @throws IllegalArgumentException if this page does not accept specific
   * properties.
   */
  private Map filterMetricDataPageProperties(String path, Map candidates)
    throws IllegalArgumentException
  {
    // The default filtering runs first and drops "metric", so it is copied back from the
    // candidates when it is non-empty; an empty value is left out.
    Map props = super.filterPageProperties(path, candidates);

    // Add custom properties to Metric Details page
    String value = (String)candidates.get("metric");

    if ((value != null) && (value.length() > 0))
    {
      props.put("metric", value);
    }

    return props;
  }
  
}

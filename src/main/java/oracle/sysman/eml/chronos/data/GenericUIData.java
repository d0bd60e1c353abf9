package oracle.sysman.eml.chronos.data;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

/**
 * UI data for the performance metrics pages. Builds the links to the
 * performance detail pages and supplies the texts shown for them.
 * This class inherits from the MetricBaseObject, which holds the
 * following information.<br>
 * <UL>
 * <LI><B>Target Name:</B> The name of the target to perform logic around.
 * <LI><B>Target Type:</B> The type of target to perform logic around.
 * <LI><B>Metric:</B> The metric for which you are performing the logic.
 * <LI><B>Time period:</B> A high level period of time for which to gather data from the repository
 * </UL>
 */

public class GenericUIData extends MetricBaseObject
{

  private static final org.apache.log4j.Category m_log =
  org.apache.log4j.Category.getInstance("console.csm.target");
  /**
   * Holds the chart title for the chart
   */
  String chartTitle = null;

  /**
   * Hold the links to the performance details pages
   */
  private String urlMetricsLink           = null;
  private String domainMetricsLink        = null;
  private String regionMetricsLink        = null;
  private String ipMetricsLink            = null;
  private String webserverMetricsLink     = null;

  /** The Constructor **/
  public GenericUIData()
  {
  }

  /** The Constructor to initialize the required variables.
   * @param targetName target name
   * @param targetType target type
   * @exception InvalidArgumentException invalid agrument passed.
   */
  public GenericUIData(String targetName, String targetType)
  throws InvalidArgumentException
  {
    super(targetName, targetType);
  }


  /**
   * Create the links to each of the performance details page
   */
  public void preparePerformaceMetricsLinks(HttpServletRequest req)
  {
    String path = null;
    Hashtable params = new Hashtable();

    // When either value is missing no link is built and every link field keeps its previous value,
    // which may be null.
    if ( (getTargetName() == null) || (getTargetType() == null) )
    {
      // Not enough data to build page
      return;
    }

    params.put("target", getTargetName());
    params.put("type",   getTargetType());


    // Default the metric when none is set.
    String reqMetric = getMetricName();
    if (reqMetric == null)
    {
      // Set the metric to be latency
      setMetricName("latency");
    }
    params.put("metric",getMetricName());

    // Ensure a valid time period on the next page
    String reqTimePeriod = getTimePeriod();
    if  (reqTimePeriod == null)
    {
      // Set to a safe default
      setTimePeriod("byDay");
    }
    params.put("pageType", getTimePeriod());

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Servlet Path " + req.getServletPath());
      m_log.debug("Request Context Path " + req.getContextPath());
    }
    
    // The links are rooted at the context path plus the servlet path, so they still work when the
    // application is deployed under a different context.
    path = new StringBuffer().append(req.getContextPath()).append
           (req.getServletPath()).append("/").append
           ("monitoring/userPerfBy").toString();

    // One Hashtable is reused for all the links. Each put replaces the one objType value, so only
    // that parameter differs between the four breakdown links.
    params.put("objType","byUrl");
    urlMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType","byDom");
    domainMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType","byReg");
    regionMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType","byIp");
    ipMetricsLink = PageUtil.getDestination(path, params, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Servlet Path " + req.getContextPath() + req.getServletPath());
    }
    // The webserver page takes no objType, so it is removed; otherwise the last value, byIp, would
    // be carried into that link.
    params.remove("objType");
    path = new StringBuffer().append(req.getContextPath()).append
           (req.getServletPath()).append("/").append
           ("monitoring/userPerfWebserver").toString();
    webserverMetricsLink = PageUtil.getDestination(path, params, null);
  }



  // JSP STUFF
  /**
   * Get the link to the Current Performance metrics (DET_BY_URL).
   */
  public String getUrlMetricsLink()
  {
    return urlMetricsLink;
  }

  /**
   * Set the link to the Current Performance metrics (DET_BY_URL).
   *
   * @param inUrlMetricsLink Performance URL link
   */
  public void setUrlMetricsLink(String inUrlMetricsLink)
  {
    urlMetricsLink = inUrlMetricsLink;
  }

  /**
   * Get the link to the Current Performance metrics (DET_BY_DOMAIN).
   */
  public String getDomainMetricsLink()
  {
    return domainMetricsLink;
  }

  /**
   * Set the link to the Current Performance metrics (DET_BY_DOMAIN)
   *
   * @param inDomainMetricsLink Performance domain link
   */
  public void setDomainMetricsLink(String inDomainMetricsLink)
  {
    domainMetricsLink = inDomainMetricsLink;
  }


  /**
   * Get the link to the Current Performance metrics (DET_BY_VISITOR).
   */
  public String getIpMetricsLink()
  {
    return ipMetricsLink;
  }

  /**
   * Set the link to the Current Performance metrics (DET_BY_VISITOR)
   *
   * @param inIpMetricsLink Performance IP link
   */
  public void setIpMetricsLink(String inIpMetricsLink)
  {
    ipMetricsLink = inIpMetricsLink;
  }

  /**
   * Get the link to the Current Performance metrics (DET_BY_REGION).
   */
  public String getRegionMetricsLink()
  {
    return regionMetricsLink;
  }

  /**
   * Set the link to the Current Performance metrics (DET_BY_REGION)
   *
   * @param inRegionMetricsLink Performance region link
   */
  public void setRegionMetricsLink(String inRegionMetricsLink)
  {
    regionMetricsLink = inRegionMetricsLink;
  }

  /**
   * Get the link to the Current Performance metrics (DET_BY_WEBSERVER).
   */
  public String getWebserverMetricsLink()
  {
    return webserverMetricsLink;
  }

  /**
   * Set the link to the Current Performance metrics (DET_BY_WEBSERVER)
   *
   * @param inWebserverMetricsLink Performance webserver link
   */
  public void setwebserverMetricsLink(String inWebserverMetricsLink)
  {
    // The lower-case 'w' in this setter's name breaks the bean naming pattern, so property-based
    // tools will not pair it with getWebserverMetricsLink.
    webserverMetricsLink = inWebserverMetricsLink;
  }

  /**
   * Gets the text string for the URL metric detail link.
   * @return String the text to put for the detail link.
   */
  public String getUrlMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_URL");
  }

  /**
   * Gets the text string for the domain metric detail link.
   * @return String the text to put for the detail link.
   */
  public String getDomainMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_DOMAIN");
  }

  /**
   * Gets the text string for the region metric detail link.
   * @return String the text to put for the detail link.
   */
  public String getRegionMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_REGION");
  }

  /**
   * Gets the text string for the ip address metric detail link.
   * @return String the text to put for the detail link.
   */
  public String getIpMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_VISITOR");
  }

  /**
   * Gets the text string for the webserver metric detail link.
   * @return String the text to put for the detail link.
   */
  public String getWebserverMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_WEBSERVER");
  }

  /**
   * Nothing in this class sets chartTitle, so it stays null unless it is assigned from within the
   * package.
   */
  public String getChartTitle()
  {
    return chartTitle;
  }

  public String getMetricsHeader()
  {
    return getString(WebsiteResourceBundle.class.getName(),
                    "METRICS_HEADER");
  }

  public String getShowDetailsStr()
  {
    return getString(WebsiteResourceBundle.class.getName(),
                    "SHOW_DETAILS_BY");
  }

  public String getGoBtnStr()
  {
    return getString(WebsiteResourceBundle.class.getName(),
                    "GO");
  }

  public String getFormDest()
  {
    String path = getBasePath() + "monitoring/website/websiteRedirect";
    return path;
  }
}

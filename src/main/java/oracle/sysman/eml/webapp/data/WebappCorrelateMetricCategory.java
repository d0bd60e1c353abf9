package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

/**
 * A group of correlate metrics under one header of the correlate page. The id is the message key
 * of the header (with its arguments); the type (COMMON, SUMMARY) is the category choice that
 * lists it.
 */
public class WebappCorrelateMetricCategory
{
  private String id;
  private Object[] args;
  private String type;
  /**
   * Metrics stay in the order they were added; the page lists them that way.
   */
  private ArrayList metrics = new ArrayList();

  public WebappCorrelateMetricCategory(String id, String type)
  {
    // Null args make getLabel read the message without arguments.
    this(id, null, type);
  }

  public WebappCorrelateMetricCategory(String id, String[] args, String type)
  {
    this.id = id;
    this.args = args;
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  public String getLabel(PageInfo pageInfo)
  {
    return (args == null) ? WebappStr.getMessage(pageInfo, id) : WebappStr.getMessage(pageInfo, id, args);
  }

  public void addMetric(WebappCorrelateMetric metric)
  {
    metrics.add(metric);
  }

  public ArrayList getCorrelateMetrics(PageInfo pageInfo)
  {
    // The category's own list, the same for any pageInfo, so adding to it adds metrics to the
    // cached category.
    return metrics;
  }
}

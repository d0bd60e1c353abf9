package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;

/**
 * A metric that the correlate page can chart beside the web application's own chart. The
 * factory builds one of each per webapp and caches it, so the enabled and split states last as
 * long as the cached categories.
 */
public abstract class WebappCorrelateMetric implements WebappConstants
{
  /** Checked on the correlate page; the page data sets it from the request or its cache. */
  protected boolean enabled = true;

  /** One sub-chart per series instead of all series on one chart. */
  protected boolean split = false;

  /** Whether the page offers the separate/combine lines link for this metric. */
  protected Boolean showSplitCombine = Boolean.FALSE;

  /**
   * Null until prepareSplitLabel runs.
   */
  private String splitLabel;

  public abstract String getId();

  public abstract String getLabel(PageInfo pageInfo);

  public abstract String getDescription(PageInfo pageInfo);

  /**
   * The chart data of this metric over the time context; timeSelectorDestination is the link a
   * time selection on the chart goes to.
   */
  public abstract WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext,
                                                        String timeSelectorDestination)
    throws WebappDataAccessException;

  /** An external metric is listed and enabled on the page, but charts no data of its own. */
  public boolean isExternal()
  {
    return false;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public boolean isSplit()
  {
    return split;
  }

  public Boolean getShowSplitCombine()
  {
    return showSplitCombine;
  }

  /** The text of the link that switches between split and combined lines. */
  public String getSplitLabel()
  {
    return splitLabel;
  }

  /**
   * A request that sends this metric's id with the value SPLITCOMBINE switches it between split
   * and combined lines; the link then offers the other choice. The request parameter is read, as
   * the page data takes the metric ids out of the query parameters before the charts are made.
   */
  protected void prepareSplitLabel(PageInfo pageInfo)
  {
    // Split only toggles when the metric offers the link. The state is cached with the metric, so
    // each request carrying SPLITCOMBINE flips it, and a second call in one request flips it back.
    if (Boolean.TRUE.equals(showSplitCombine)
        && SPLIT_COMBINE_METRIC.equals(pageInfo.getServletRequest().getParameter(getId())))
      split = !split;
    // The label names the choice not in effect: COMBINE_LINES while split, SPLIT_LINES while
    // combined.
    splitLabel = WebappStr.getMessage(pageInfo, split ? "COMBINE_LINES" : "SPLIT_LINES");
  }
}

package oracle.sysman.eml.webapp.data;

/**
 * A correlated metric with the chart prepared for it; the correlate page finds it as a request
 * attribute under its data key.
 */
public class WebappCorrelateMetricData
{
  private WebappCorrelateMetric metric;
  private WebappCorrelateChartData chartData;

  public WebappCorrelateMetric getMetric()
  {
    return metric;
  }

  public void setMetric(WebappCorrelateMetric metric)
  {
    this.metric = metric;
  }

  public WebappCorrelateChartData getChartData()
  {
    return chartData;
  }

  public void setChartData(WebappCorrelateChartData chartData)
  {
    this.chartData = chartData;
  }

  /** The request attribute of this data: one per metric. */
  public String getDataKey()
  {
    // The metric must be set first, or this throws NullPointerException. Metric id CPU gives
    // "correlateMetricDataCPU"; a second data object for one metric takes the same attribute and
    // replaces the first.
    return "correlateMetricData" + metric.getId();
  }
}

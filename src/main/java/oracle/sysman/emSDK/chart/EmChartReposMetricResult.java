/*
 * A MetricResult subtype that adds no state or behavior of its own.
 */
package oracle.sysman.emSDK.chart;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

public class EmChartReposMetricResult extends MetricResult
{
  public EmChartReposMetricResult()
  {
    super();
  }
}

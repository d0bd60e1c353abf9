/*
 * Holds one metric value for one component, stamped with the time the object was created. The
 * severity is kept only when the metric has a threshold; otherwise it is null. getTargetMetricId
 * joins the component id and the metric id: component "c1" and metric id "m:col" give "c1.m:col",
 * the key WebappKeyMetricList uses for lookups.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetricData implements WebappConstants
{
  private WebappKeyMetric metric;
  private WebappGenericComponent component;
  private double value;
  private Integer severity;
  private java.util.Date loaded;

  /*
   * Create a new Data object.
   */
  public WebappKeyMetricData(WebappGenericComponent component, WebappKeyMetric metric,
                             double value, boolean hasThreshold, int severityValue)
  {
    this.component = component;
    this.metric = metric;
    this.value = value;
    if (hasThreshold)
      severity = new Integer(severityValue);
    else
      severity = null;
    loaded = new java.util.Date();
  }

  public String
    getTargetMetricId()
  { return getTargetMetricId(component, metric); }

  public static String
    getTargetMetricId(WebappGenericComponent component, WebappKeyMetric metric)
  { return component.getComponentId() + "." + metric.getMetricId(); }

  public WebappGenericComponent
    getComponent()
  { return component; }

  public WebappKeyMetric
    getMetric()
  { return metric; }

  public double
    getValue()
  { return value; }

  public Integer
    getSeverity()
  { return severity; }

  public java.util.Date
    getLoaded()
  { return loaded; }

  /**
   * No field has a setter, so the value never goes stale relative to its own load time.
   */
  public boolean
    isCurrent()
  {
    // immutable instances are always current
    return true;
  }

}

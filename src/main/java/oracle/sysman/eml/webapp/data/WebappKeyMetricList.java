/*
 * Collects key-metric values for one webapp at a time context and granularity. Each added value is
 * indexed three ways: in insertion order, grouped by component id, and by component-plus-metric
 * id. addData writes all three indexes together.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetricList implements WebappConstants
{
  private Webapp webapp;
  private HashMap dataByTarget;
  private HashMap dataByTargetMetric;
  private ArrayList dataList;
  private java.util.Date timeContext;
  private String timeGran;

  public WebappKeyMetricList(Webapp webapp, java.util.Date timeContext, String timeGran)
  {
    this.webapp = webapp;
    this.timeContext = timeContext;
    this.timeGran = timeGran;

    dataByTarget = new HashMap();
    dataByTargetMetric = new HashMap();
    dataList = new ArrayList();
  }

  public Webapp
    getWebapp()
  { return webapp; }

  public void
    addData(WebappKeyMetricData data)
  {
    // add the data
    dataList.add(data);

    // map into target lookup
    ArrayList targetData = (ArrayList)dataByTarget.get(data.getComponent().getComponentId());
    // The first value for a component creates its list.
    if (targetData == null)
    {
      targetData = new ArrayList();
      dataByTarget.put(data.getComponent().getComponentId(), targetData);
    }
    targetData.add(data);

    // add it to the metric lookup map
    dataByTargetMetric.put(data.getTargetMetricId(), data);
  }

  /**
   * Returns null, not an empty list, for a component with no data.
   */
  public ArrayList
    getDataForTarget(WebappGenericComponent component)
  { return (ArrayList)dataByTarget.get(component.getComponentId()); }

  /**
   * A second value for the same component and metric replaces the first in this map, but both stay
   * in the ordered list and the component group. Returns null when nothing matches.
   */
  public WebappKeyMetricData
    getDataForTargetMetric(WebappGenericComponent component, WebappKeyMetric metric)
  { return (WebappKeyMetricData)dataByTargetMetric.get(WebappKeyMetricData.getTargetMetricId(component, metric)); }

}

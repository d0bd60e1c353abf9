/*
 * Sets up a chart data source that reads metric history for one or more targets over a chosen time
 * span. The attribute getters read through m_rCtx, which is set only while initDataSource runs and
 * is cleared in its finally block. initDataSource checks the target and time context, then builds
 * a MetricHistoryDataSource from the target list, the time context and the grouping flag.
 */
package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;

public class EmChartMetricHistoryDataSourceBean extends EmChartDataSourceBean
{
  
  private RenderingContext m_rCtx;

  
  public EmChartMetricHistoryDataSourceBean() throws Exception
  {
    super("metricHistoryDataSource");
  }

  public void initDataSource(RenderingContext context) throws Exception
  {
    try
    {
      m_rCtx = context;

      // a target, target type or target list is required
      if (getTarget() == null && getTargetType() == null && getTargetList() == null)
      {
        // Thrown when none of the three target attributes is set; the message is the name of the
        // missing attribute.
        throw new IllegalArgumentException("target");
      }
      // time context must be one of the supported values
      if (!"by2hr".equals(getTimeContext()) &&
          !"byDay".equals(getTimeContext()) && 
          !"byWeek".equals(getTimeContext()) &&
          !"byMonth".equals(getTimeContext()) &&
          !"current".equals(getTimeContext()))
      {
        // An unset time context defaults to byDay and passes this check, so only an explicit value
        // outside these five names fails.
        throw new IllegalArgumentException("timeContext");
      }

      // create dataSource
      MetricHistoryDataSource dataSource =
          new MetricHistoryDataSource(getTargetList(), getTimeContext(), isGroupByTarget());
 
      // set dataSource in this data source provider
      setChartDataSource(dataSource);
    }
    finally
    {
      m_rCtx = null;
    }
  }

  public void setTargetList(ArrayList val)
  {
     setAttributeValue(EmChartConstants.TARGETLIST_ATTR, val);
  }


  public ArrayList getTargetList()
  {
    // A stored ArrayList wins; a value of any other type falls through to the single-target
    // fallback.
    Object value = getAttributeValue(m_rCtx, EmChartConstants.TARGETLIST_ATTR);
    if ( value instanceof ArrayList ) 
    {
      return (ArrayList) value;
    }
    
    // try to use the single target attributes as the target list
    if (getTarget() != null && getTargetType() != null)
    {
       // For example, target "host1" with type "host" gives a new one-element list holding
       // ChartTarget("host1", "host") on each call.
       ArrayList list = new ArrayList();
       list.add(new ChartTarget(getTarget(), getTargetType()));
       return list;
    }
    
    return null;
  }

  public void setTimeContext(String val)
  {
     setAttributeValue(EmChartConstants.TIMECONTEXT_ATTR, val);
  }
  
  public String getTimeContext()
  {
    String timeCtx = (String) getAttributeValue(m_rCtx, EmChartConstants.TIMECONTEXT_ATTR);
    if (timeCtx == null) 
    {
      timeCtx = "byDay";
    }
    return timeCtx;
  }
  
  public void setGroupByTarget(String val)
  {
     setAttributeValue(EmChartConstants.GROUPBYTARGET_ATTR, val);
  }

  public boolean isGroupByTarget()
  {
    String grpTgt = (String) getAttributeValue(m_rCtx, EmChartConstants.GROUPBYTARGET_ATTR);
    if (grpTgt == null)
    {
      return false;
    }
    // Boolean.valueOf is true only for "true" in any case, so values such as "yes" or "1" give
    // false.
    return Boolean.valueOf(grpTgt);
  }
}

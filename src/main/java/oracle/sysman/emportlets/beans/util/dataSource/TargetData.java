/*
 * Holds one target's display row: open critical and warning counts, occurrence counts, current and
 * average response, availability, type and display type, all as strings. It also owns a HashMap of
 * MetricColumnData keyed by each metric's getKey(). addMetric creates the map on first use. The
 * containsMetric overloads all end in the key lookup and return false before any metric is added.
 * getMetric needs a prior addMetric.
 */
package oracle.sysman.emportlets.beans.util.dataSource;

import java.util.HashMap;

/**
 * Container for target data that will be used to create one display row.
 */
public class TargetData extends BaseData
{
  public TargetData()
 {
   // Status 6 here, while MetricColumnData starts at 15.
   setCurStatus(6);
 }

  public TargetData(String name)
 {
   super(name);
   setCurStatus(6);
 }

  public HashMap getMetrics()
  {
    return this.m_metrics;
  }

  public boolean containsMetric(String c)
  {
    // The metrics map is created on the first addMetric; before that no metric is
    // contained.
    return this.m_metrics != null && this.m_metrics.containsKey(c);
  }

  public boolean containsMetric(String c, String m)
  {
    // Builds m followed by c, e.g. m "Load" and c "cpu" give "Loadcpu", which matches
    // MetricColumnData.getKey() only when that metric's key value is empty.
    return containsMetric(new StringBuffer().append(m).append(c).toString());
  }

  public boolean containsMetric(MetricColumnData mcd)
  {
    return containsMetric(mcd.getKey());
  }

  public MetricColumnData getMetric(String c)
  {
    // Throws NullPointerException until addMetric has created the map;
    // TargetTwoDDataSource.getMetric checks getMetrics() for null before calling this.
    return (MetricColumnData)this.m_metrics.get(c);
  }

  public void addMetric(MetricColumnData md)
  {
    if (this.m_metrics == null) 
    {
      this.m_metrics = new HashMap();
    }
    // A metric with the same key replaces the earlier entry, so the last one added wins.
    this.m_metrics.put(md.getKey(), md);
  }

  public void setOpenCriticals(String c)
  {
    this.m_openCrit = c;
  }

  public String getOpenCriticals()
  {
    return this.m_openCrit;
  }

  public void setOpenWarnings(String w)
  {
    this.m_openWarn = w;
  }

  public String getOpenWarnings()
  {
    return this.m_openWarn;
  }

  public void setCriticalOccurrences(String c)
  {
    this.m_critOcc = c;
  }

  public String getCriticalOccurrences()
  {
    return this.m_critOcc;
  }

  public void setWarningOccurrences(String w)
  {
    this.m_warnOcc = w;
  }

  public String getWarningOccurrences()
  {
    return this.m_warnOcc;
  }

  public void setCurrentResponse(String r)
  {
    this.m_respCur = r;
  }

  public String getCurrentResponse()
  {
    return this.m_respCur;
  }

  public void setAverageResponse(String r)
  {
    this.m_respAvg = r;
  }

  public String getAverageResponse()
  {
    return this.m_respAvg;
  }

  public void setAvailability(String avail)
  {
    this.m_avail = avail;
  }

  public String getAvailability()
  {
    return this.m_avail;
  }

  public String getType()
  {
    return this.m_type;
  }

  public void setType(String type)
  {
    // A null type is stored as "", so getType never returns null; setDisplayType does the same.
    this.m_type = "";
    if(type != null)
    {
      this.m_type = type;
    }
  }
  public String getDisplayType()
  {
    return this.m_disptype;
  }

  public void setDisplayType(String type)
  {
    this.m_disptype = "";
    if(type != null)
    {
      this.m_disptype = type;
    }
  }
  
  /**
   * Availability and both response values start null, while the four counters start at "0".
   */
  private String m_avail;
  private String m_openCrit = "0";
  private String m_openWarn = "0";
  private String m_critOcc = "0";
  private String m_warnOcc = "0";
  private String m_respCur;
  private String m_respAvg;
  private String m_type = "";
  private String m_disptype = "";
  private HashMap m_metrics;
}

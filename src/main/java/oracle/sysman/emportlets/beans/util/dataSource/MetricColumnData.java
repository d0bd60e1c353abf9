/*
 * Holds one metric's values for a display row: its label, name, current value, thresholds, message
 * and key value, all kept as strings. Every field starts as "", so a getter returns null only
 * after a setter is passed null. getKey() builds the map key under which TargetData stores this
 * object. isThresholdSet() reports whether either threshold has non-blank text.
 */
package oracle.sysman.emportlets.beans.util.dataSource;

public class MetricColumnData extends BaseData {

  public MetricColumnData ()
  {
    // Both constructors start the status at 15, where TargetData starts at 6.
    setCurStatus(15);
  }

  public MetricColumnData (String name)
  {
    super(name);
    setCurStatus(15);
  }

  public String getKey()
  {
    // Joins the metric name, the inherited name and the key value with no separator, e.g. "Load",
    // "cpu" and "" give "Loadcpu"; a null part is appended as "null".
    return new StringBuffer().append(getMetricName()).append(getName()).append(getMetricKeyValue()).toString();
  }

  /**
   * False only when each threshold is null or blank after trimming.
   */
  public boolean isThresholdSet()
  {
	 // Example: warning "  " with critical null passes this test but fails the next and returns
	 // false, while warning "80" returns true.
	 if((getWarningThreshold() == null) && (getCriticalThreshold() == null))
     	return false;

	 // Reached when at least one threshold is non-null; a null threshold counts as blank.
	 if(((getWarningThreshold() == null) || getWarningThreshold().trim().equals("")) && ((getCriticalThreshold() == null) || getCriticalThreshold().trim().equals("")))
	   	return false;
         else
            return true;
  }

  public void setCurValue (String cv)
  {
    this.m_currentValue = cv;
  }

  public void setCurValue (int cv)
  {
    // Stores the decimal text of the number, e.g. 42 becomes "42".
    this.m_currentValue = String.valueOf(cv);
  }

  public String getCurValue ()
  {
    return this.m_currentValue;
  }

  public void setMetricDisplayName (String ml)
  {
    this.m_metricLabel = ml;
  }

  public String getMetricDisplayName ()
  {
    return this.m_metricLabel;
  }

  public void setMetricName (String mn)
  {
    this.m_metricName = mn;
  }

  public String getMetricName ()
  {
    return this.m_metricName;
  }

  public void setShortName (String mn)
  {
    this.m_shortName = mn;
  }

  public String getShortName ()
  {
    return this.m_shortName;
  }

  public void setIsForSummary (String mn)
  {
    this.m_isForSummary = mn;
  }

  public String getIsForSummary ()
  {
    return this.m_isForSummary;
  }

  public void setCriticalThreshold (String ct)
  {
    this.m_critThresh = ct;
  }

  public String getCriticalThreshold ()
  {
    return this.m_critThresh;
  }

  public void setWarningThreshold (String wt)
  {
    this.m_warnThresh = wt;
  }

  public String getWarningThreshold ()
  {
    return this.m_warnThresh;
  }

  public void setMessage (String m)
  {
    this.m_message = m;
  }

  public String getMessage ()
  {
    return this.m_message;
  }

  public void setMetricKeyValue (String k)
  {
    this.m_metricKeyValue = k;
  }

  public String getMetricKeyValue ()
  {
    return this.m_metricKeyValue;
  }

  private String m_metricLabel = "";
  private String m_metricName = "";
  private String m_currentValue = "";
  private String m_shortName = "";
  private String m_isForSummary = "";
  private String m_critThresh = "";
  private String m_warnThresh = "";
  private String m_message = "";
  private String m_metricKeyValue = "";
}

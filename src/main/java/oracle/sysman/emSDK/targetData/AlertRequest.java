package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;

/**
 * Request for the alerts of a target
 */
public class AlertRequest
{

    /**
     * The list is kept by reference; duplicates in it are not removed, unlike addSeverity.
     */
    public AlertRequest(ArrayList severity)
  {
    m_severities = severity;
  }

  public AlertRequest()
  {
  } // AlertRequest

  public void setType(Integer t)
  {
    m_type = t;
  }

  public Integer getType()
  {
    return m_type;
  }

  public void setSeverity(int sev)
  {
    // Delegates to addSeverity, so this appends to the list instead of replacing it.
    addSeverity(sev);
  }

  public void setSeverities(ArrayList sev)
  {
    m_severities = sev;
  }

  public ArrayList getSeverities()
  {
    return m_severities;
  }

  public void addSeverity(int sev)
  {
    if ( m_severities == null )
      m_severities = new ArrayList();
    
    // Keeps the list free of duplicates; Integer.equals compares by value.
    if ( !m_severities.contains(new Integer(sev)))
    {
      m_severities.add(new Integer(sev));
    }
  }

  public void removeSeverity(int sev)
  {
    if ( m_severities == null )
      return;

    if ( m_severities.contains(new Integer(sev)) )
    {
      // Removes by index, so only the first matching entry goes.
      m_severities.remove(m_severities.indexOf(new Integer(sev)));
    }
  }


  public void addAlert(Alert a)
  {
    if ( m_alerts == null )
      m_alerts = new ArrayList();
    m_alerts.add(a);
  }
  
  public ArrayList getAlerts()
  {
    return m_alerts;
  }
 
  /** list of severities needed */
  private ArrayList m_severities = null;

  /** list of alerts */
  private ArrayList m_alerts = null;

  /** The type of the alerts request */
  /** 0 general alerts, 1 metric alerts **/
  private Integer m_type = GENERAL_ALERTS;

  /** Integer type for the general severities request */
  public static final Integer GENERAL_ALERTS = new Integer(0);
  
  /** Integer type for the metric alert request */

  public static final Integer METRIC_ERRORS = new Integer(1);

}

/*
 * Collects the per-target requests and time settings for one data fetch. Target requests are kept
 * in a map keyed by TargetKey, which query generators read through getTargetRequests.
 */
package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

public class DataRequest
{

  public void setTimeProperties( TimeProperties tp )
  {
    m_timeProperties = tp;
  } // setTimeProperties

  public TimeProperties getTimeProperties()
  {
    return m_timeProperties;
  } // getTimeProperties

  public void addTargetRequest(TargetRequest tr)
  {
    if ( m_targetRequests == null )
    {
      m_targetRequests = new HashMap();
    }

    // Adding a request whose TargetKey equals an existing one replaces the earlier request.
    m_targetRequests.put(tr.getTargetKey(),tr);

  } // addTargetRequest

  public void removeTargetRequest(TargetRequest tr)
  {
    removeTargetRequest(tr.getTargetKey());
  } // removeTargetRequest

  public void removeTargetRequest(TargetKey tk)
  {
    if ( m_targetRequests == null )
      return;

    m_targetRequests.remove(tk);
  } // removeTargetRequest
   

  public TargetRequest getTargetRequest(TargetKey tk)
  {
    // This returns null both when no request has been added yet and when the key is absent.
    if ( m_targetRequests != null && m_targetRequests.get(tk) != null )
    {
      return (TargetRequest) m_targetRequests.get(tk);
    } else {
      return null;
    }
  } // getTargetRequest

  public HashMap getTargetRequests()
  {
    // The map is null until the first add; AlertsQueryGenerator treats null or empty as a request
    // for all alerts.
    return m_targetRequests;
  } // getTargetRequests

  /** The timeProperties property */
  private TimeProperties   m_timeProperties     = null;

  /** The targetRequests property */
  private HashMap          m_targetRequests     = null;


} // DataRequest

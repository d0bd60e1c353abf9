package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

/**
 * This class contains all the information needed in a request for a
 * TargetData object.  For example, 
 * super class defines the target it self.
 */
public class TargetRequest extends Target
{
    private TimeProperties m_timeProperties = null;
    private HashMap        m_metricRequests = null;
    private AlertRequest   m_alertReq       = null;
    private int[]          m_statusIDs      = null;

    /**
     * Construct TargetRequest for the given target name and type
     * @param target_name 
     * @param target_type 
     */
    public TargetRequest(String target_name, String target_type)
    {
        super(target_name, target_type);
    }
 
    /**
     * Construct TargetRequest based on the TargetKey passed in
     * @param tKey 
     */
    public TargetRequest(TargetKey tKey)
    {
        super(tKey);
    }

    /**
     * Set the alert request. Use null if no alerts requested
     * @param ar 
     */
    public void setAlertRequest(AlertRequest ar)
    {
        m_alertReq = ar;
    }

    /**
     * Get the alert request.
     * @return AlertRequest
     */
    public AlertRequest getAlertRequest()
    {
        return m_alertReq;
    }

    /**
     * Set the time properties for this request
     * @param tp 
     */
    public void setTimeProperties(TimeProperties tp)
    {
        m_timeProperties = tp;
    }

    /**
     * Get the current time properties for this request.
     * @return TimeProperties
     */
    public TimeProperties getTimeProperties()
    {
        return m_timeProperties;
    }

    /**
     * Add a MetricRequest to this TargetRequest
     * @param mr
     */
    public void addMetricRequest(MetricRequest mr)
    {
        if (m_metricRequests == null)
        {
            m_metricRequests = new HashMap();
        }
        // Requests are keyed by metric name, so adding a second request with the same name
        // replaces the first.
        m_metricRequests.put(mr.getMetricName(), mr);
    }

    /**
     * Remove a MetricRequest from this TargetRequest
     * @param mr  
     */
    public void removeMetricRequest(MetricRequest mr)
    {
        // This goes through the name-based overload in this class.
        removeMetricRequest(mr.getMetricName());
    }

    /**
     * Remove a MetricRequest by name from this TargetRequest
     * @param metricName  
     */
    public void removeMetricRequest(String metricName)
    {
        // No request has been added yet, so there is nothing to remove.
        if (m_metricRequests == null)
        {
            return;
        }

        m_metricRequests.remove(metricName);
    }

    /**
     * Get the MetricRequest by metricName from this TargetRequest 
     * @param metricName 
     * @return MetricRequest MetricRequest object found OR null
     */
    public MetricRequest getMetricRequest(String metricName)
    {
        // Returns null both when no request was ever added and when the name is unknown.
        if ((m_metricRequests == null) || (m_metricRequests.get(metricName)
                                                   == null))
        {
            return null;
        }
        else
        {
            return (MetricRequest) m_metricRequests.get(metricName);
        }
    }

    /**
     * Get all the MetricRequests
     * @return HashMap 
     */
    public HashMap getMetricRequests()
    {
        // Returns the live map, not a copy; it is null until the first addMetricRequest call.
        return (m_metricRequests);
    }

	/**
     * Get Status IDs for this target request
     * @return int[] 
     */
    public int[] getStatusIDs() 
    { 
        return m_statusIDs; 
    }
    
    /**
     * Set Status IDs for inclusion in the target request
     * @param ids 
     */
	public void setStatusIDs(int[] ids) 
	{ 
		// Stores the caller's array itself, so later changes to that array show up in this
		// request.
		m_statusIDs = ids; 
	}
	
	/**
	 * Add Status IDs for inclusion in the target request
	 * @param ids 
	 */
	public void addStatusIDs(int[] ids)
	{
		// The first call copies the ids into a new array rather than keeping the caller's array.
		if (m_statusIDs == null)
		{
			m_statusIDs = new int[ids.length];
			for (int i = 0; i < ids.length; i++)
			{
				m_statusIDs[i] = ids[i];
			}
		}
		else
		{
			int tmpIds[] = m_statusIDs;
			// The old length is the offset at which the new ids start, e.g. 3 existing plus 2 new
			// gives indexes 3 and 4 for the new ones.
			int skew = tmpIds.length;
			// The array grows by exactly the number of new ids; duplicates are kept.
			m_statusIDs = new int[tmpIds.length + ids.length];
			for (int i = 0; i < skew; i++)
			{
				m_statusIDs[i] = tmpIds[i];
			}
			for (int j = 0; j < ids.length; j++)
			{
				m_statusIDs[j + skew] = ids[j];
			}
		}
	}
	
	/**
	 * Add Status ID for inclusion in the target request
	 * @param id 
	 */
	public void addStatusID(int id)
	{
		// Wraps the single id in an array so that appending goes through addStatusIDs.
		int[] t = new int[1];
		t[0] = id;
		this.addStatusIDs(t);
	}
}

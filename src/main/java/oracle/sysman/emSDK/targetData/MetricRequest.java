package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

/**
 * Wrapper for the operations and logic built around a Metric on a 
 * Target before it is queried.  
 * Objects in this wrapper represent a single Metric (or instance 
 * of a metric collected).  
 */


public class MetricRequest extends Metric {
	
	/**
	 * Constructor
	 *
	 * @param  name		Name of the metric
	 */
	public MetricRequest(String name) {
		super(name);
	}
	

	/**
	 * Sets the TimeProperties Object for 
	 * this MetricRequest.  
	 * If the Time Properties are not set for this
	 * MetricRequest, the parent TargetRequest settings will be
	 * used.  
	 * If the Time Properties are not set for the TargetRequest,
	 * the parent DataRequest settings will be used.  
	 *
	 * @param  tp
	 */
	public void setTimeProperties(TimeProperties tp) {
		m_timeProperties = tp;
	}
	
	
	/**
	 * Gets the current TimeProperties object for this Metric.  
	 * If null is returned, then
	 * the TimeProperties object can be found on 
	 * the parent <code>Target</code> object.
	 *
	 * @return TimeProperties
	 *
	 * @see oracle.sysman.emSDK.targetData.TimeProperties
	 */
	public TimeProperties getTimeProperties() {
		return m_timeProperties;
	}
	
	
	/**
	 * Add a MetricColumnRequest to this Metric Request object. 
	 * If a MetricColumnRequest with the given key already exists 
	 * in this Metric Request, the older instance will be overwritten.
	 *
	 * @param  mcr
	 */
	public void addColumnRequest(MetricColumnRequest mcr) {
		// The map is created lazily, so getColumnRequests returns null until a request is added.
		if (m_columnRequests == null) 
			m_columnRequests = new HashMap();
		m_columnRequests.put(mcr.getColumnName(), mcr);
	}
	
	
	/**
	 * Removes the given MetricColumnRequest from this Metric Request.  
	 * If the MetricColumnRequest does not
	 * exists in this Metric, nothing is removed.
	 *
	 * @param  mcr  A MetricColumnRequest object
	 */
	public void removeColumnRequest(MetricColumnRequest mcr) {
		removeColumnRequest(mcr.getColumnName());
	}
	

	/**
	 * Removes the MetricColumnRequest from this Metric matching the given key.  
	 * If the MetricColumnRequest does not
	 * exists in this Metric, nothing is removed.
	 *
	 * @param  columnName
	 */
	public void removeColumnRequest(String columnName) {
		if (m_columnRequests == null) {
			return;
		}
		m_columnRequests.remove(columnName);
	}
	
	
	/**
	 * Returns a MetricColumnRequest from this metric matching the given key.  
	 * If the MetricColumnRequest does not
	 * exists in this Metric, null is returned.
	 *
	 * @param  columnName
	 */
	public MetricColumnRequest getColumnRequest(String columnName) {
		if ((m_columnRequests != null) && (m_columnRequests.get(columnName)!=null)) {
			return (MetricColumnRequest)m_columnRequests.get(columnName);
		}
		return null;
	}
	
	
	/**
	 * Returns a HashMap of all the MetricColumnRequest objects currently known by this
	 * Metric Request object.  
	 * This object is the internal storage for this Metric Request
	 * object and should be used carefully.
	 *
	 * @return  HashMap
	 */
	public HashMap getColumnRequests() {
		return m_columnRequests;
	}
	
	
	private TimeProperties m_timeProperties = null;	
	private HashMap m_columnRequests = null;
}

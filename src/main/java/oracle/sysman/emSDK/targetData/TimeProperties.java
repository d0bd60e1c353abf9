package oracle.sysman.emSDK.targetData;

import java.util.Date;

/**
 * This class contains the time properties of
 * a particular target request.
 */ 
public class TimeProperties {
	
    private Date m_begintime;
    private Date m_endtime;
 
	// Constants for time granularity 

	public static final Integer EM_RAW = new Integer(0);
	public static final Integer EM_HOUR = new Integer(1);
	public static final Integer EM_DAY = new Integer(2);
	public static final Integer EM_MONTH = new Integer(3);

	// Granularity for the values 
	private Integer m_granularity = TimeProperties.EM_RAW;

	/**
	 * Default TimeProperties constructor
     * @param begintime - Date used as the begin time in the interval
     * @param endtime - Date used as the end time in the interval
     * @param granularity - Integer value used as granularity
	 */
	public TimeProperties(Date begintime, Date endtime, Integer granularity) {
		// The Date objects are stored as given, so changes the caller makes to them later show up
		// here.
		m_begintime = begintime;
		m_endtime = endtime;
		// The constructor overwrites the EM_RAW default with whatever is passed, including null.
		m_granularity = granularity;
	}
	
	/**
     * Get the date used as the begin time in the interval
	 * @return Date generated begin time
     */
    public Date getBeginTime() {
        return m_begintime;
    }

	/**
     * Get the date used as the end time in the interval
	 * @return Date generated end time
     */
    public Date getEndTime() {
        return m_endtime;
    }

	/**
	 * Get integer value for data granularity
	 * @return Integer granularity
	 */
	public Integer getGranularity() {
		return m_granularity;
	}
	
}

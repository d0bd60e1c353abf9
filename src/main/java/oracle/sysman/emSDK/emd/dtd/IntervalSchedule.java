package oracle.sysman.emSDK.emd.dtd;

/**
 * A repeating schedule whose period is the TimeUnit length, used by getFirstTime and getNextTime
 * in milliseconds.
 */
public class IntervalSchedule extends TimeUnit implements Scheduleable
{
	static final String TAGNAME = "IntervalSchedule";
	private static final String ATTR_INTERVAL = "INTERVAL";

	String getTagName()
	{
		return TAGNAME;
	}

	String getLengthAttrName()
	{
		return ATTR_INTERVAL;
	}

	public int getScheduleType()
	{
		return 0;
	}

	/**
	 * With start 1000, now 8500 and a 3 s length, the remainder is 1500, so the first run is at
	 * 10000.
	 */
	public long getFirstTime( long startTime, long now ) 
	{
		// no start time given, run now
		if( startTime == 0)
		{
			return now;
		}

		if (startTime >= now)
			return startTime;

		long module_remain = ( now - startTime ) % ( getLengthInSec() *1000 );	

		// Now is just on schedule, no need to wait the length.
		if( module_remain == 0)
			return now;

		return now + ( getLengthInSec() * 1000 - module_remain);
	}

	public long getNextTime( long lastTime ) 
	{		
		return lastTime + getLengthInSec() * 1000;
	}

}

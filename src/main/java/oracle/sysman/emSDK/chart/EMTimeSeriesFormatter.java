/*
 * Turns numeric chart values into label text: when the x-axis flag is set, a value is read as
 * seconds since the epoch and rendered through a DateFormat; otherwise it becomes a plain double
 * string. The DateFormat is either passed to a constructor or built on the first getTimeString
 * call from the granularity given as a Calendar field constant, and is then reused.
 */
package oracle.sysman.emSDK.chart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EMTimeSeriesFormatter
{
    private boolean             m_isXaxis = false;
    
    public EMTimeSeriesFormatter(int granularity)
    {
	m_granularity = granularity;
    }
    public EMTimeSeriesFormatter(DateFormat format)
    {
	m_dateFormatter = format;
    }

    public String toString(double dVal)
    {

	if (m_isXaxis)
	{

	    // convert to date
	    Date dt = new Date((long)dVal*1000);
	    // The cast to long binds before the multiply, so fractional seconds are dropped: 1.9
	    // becomes 1 and then 1000 ms.
	    String str = getTimeString(dt);
	    return str;
	}
	else
	{
	    //  go with default behaviour
	    return Double.toString(dVal);
	}
    }
    
    public String getTimeString(Date dt)
    {
	if (dt == null) {
	    return new String("");
	}
	// The formatter is built on first use and then kept, so a formatter passed to the constructor
	// is never replaced.
	if(m_dateFormatter == null)
	    initm_dateFormatter();
	return m_dateFormatter.format(dt);
    }
    
    // picks the date format from the granularity code
    private void initm_dateFormatter()
    {
	// HOUR and MINUTE give a short time, and DATE and DAY_OF_YEAR a short date; any other code,
	// including a granularity that was never set, falls through to a short date-time.
	switch(m_granularity)  {
	case Calendar.HOUR:
	case Calendar.MINUTE:
	    m_dateFormatter = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
	    break; 
	case Calendar.MONTH:
	    m_dateFormatter = new SimpleDateFormat("MMM");
	    break;
	case Calendar.DATE:
	case Calendar.DAY_OF_YEAR:
	    m_dateFormatter = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
	    break;
	case Calendar.DAY_OF_WEEK:
	    m_dateFormatter = new SimpleDateFormat("EEE");
	    break;
	case Calendar.YEAR:
	    m_dateFormatter = new SimpleDateFormat("yyyy");
	    break;
	default:
	    m_dateFormatter = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT,java.text.DateFormat.SHORT);
	    break;
	}
	// Only a formatter built here gets the default zone; one passed to the constructor keeps its
	// own zone.
	m_dateFormatter.setTimeZone(TimeZone.getDefault());
    }

    // data formatting related things
    private DateFormat m_dateFormatter = null;
    private int m_granularity;
}

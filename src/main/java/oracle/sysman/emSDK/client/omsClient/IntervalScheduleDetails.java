package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs from the start time on, every so many hours, minutes and seconds, until the end time.
 */
public class IntervalScheduleDetails extends ScheduleDetails
{
    private final int m_hours;
    private final int m_minutes;
    private final int m_seconds;

    public IntervalScheduleDetails(Calendar start, Calendar end, int hours, int minutes, int seconds, int timeZone)
        throws BadParameterException
    {
        super(start, end, timeZone);
        // Hours have no upper bound, but minutes and seconds must stay within 0..59. An all-zero
        // interval is refused because it would never advance.
        if (hours < 0 || minutes < 0 || seconds < 0 || minutes > 59 || seconds > 59 || hours + minutes + seconds == 0)
            throw new BadParameterException(ScheduleDetails.MSG.getMessage("2042", false));
        checkRange(start, end);
        m_hours = hours;
        m_minutes = minutes;
        m_seconds = seconds;
    }

    public int getHours()
    {
        return m_hours;
    }

    /** The minutes past the hours. */
    public int getMinutes()
    {
        return m_minutes;
    }

    /** The whole interval in seconds. */
    public int getInterval()
    {
        // E.g. 1 h 30 min 15 s gives (60 + 30) * 60 + 15 = 5415.
        return (m_hours * 60 + m_minutes) * 60 + m_seconds;
    }

    /**
     * Returns the widget's status; Schedule.toVta treats any nonzero value as a bad schedule.
     */
    int writeTo(VtaSchedule s)
    {
        return s.InitOnHoursMinutesInterval(start(), end(), hasEnd(), m_hours, m_minutes, m_seconds, isGMT(), getTimeZone());
    }
}

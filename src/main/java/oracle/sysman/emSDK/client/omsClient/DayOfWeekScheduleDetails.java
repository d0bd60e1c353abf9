package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs at the start time of day on the days of the week (Calendar.SUNDAY 1 to Calendar.SATURDAY
 * 7), until the end time.
 */
public class DayOfWeekScheduleDetails extends ScheduleDetails
{
    private final boolean[] m_on;

    public DayOfWeekScheduleDetails(Calendar start, Calendar end, int[] daysOfWeek, int timeZone)
        throws BadParameterException
    {
        super(start, end, timeZone);
        // Runs before the flags are built, so a bad start or end throws first.
        checkRange(start, end);
        // Seven flags, one for each weekday from Calendar.SUNDAY to Calendar.SATURDAY.
        m_on = toFlags(daysOfWeek, 7);
    }

    public int[] getDaysOfWeek()
    {
        return toNumbers(m_on);
    }

    int writeTo(VtaSchedule s)
    {
        return s.InitOnDaysOfWeek(start(), end(), hasEnd(), m_on, isGMT(), getTimeZone());
    }
}

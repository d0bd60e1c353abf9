package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs at the start time of day on the dates of the month (1 to 31), until the end time.
 */
public class DateOfMonthScheduleDetails extends ScheduleDetails
{
    private final boolean[] m_on;

    public DateOfMonthScheduleDetails(Calendar start, Calendar end, int[] datesOfMonth, int timeZone)
        throws BadParameterException
    {
        super(start, end, timeZone);
        // Runs before the flags are built, so a bad start or end throws first.
        checkRange(start, end);
        // The dates are held as 31 flags rather than as the numbers passed in.
        m_on = toFlags(datesOfMonth, 31);
    }

    public int[] getDatesOfMonth()
    {
        return toNumbers(m_on);
    }

    int writeTo(VtaSchedule s)
    {
        return s.InitOnDaysOfMonth(start(), end(), hasEnd(), m_on, isGMT(), getTimeZone());
    }
}

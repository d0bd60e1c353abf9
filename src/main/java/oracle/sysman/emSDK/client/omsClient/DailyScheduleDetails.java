package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs at the start time of day, every so many days, until the end time.
 */
public class DailyScheduleDetails extends ScheduleDetails
{
    private final int m_days;

    public DailyScheduleDetails(Calendar start, Calendar end, int days, int timeZone)
    {
        super(start, end, timeZone);
        m_days = days;
    }

    public int getDays()
    {
        return m_days;
    }

    int writeTo(VtaSchedule s)
    {
        // With fewer than one day the widget is left untouched and 1 is returned; otherwise the
        // widget's own result is.
        return (m_days < 1) ? 1 : s.InitOnDaysInterval(start(), end(), hasEnd(), m_days, isGMT(), getTimeZone());
    }
}

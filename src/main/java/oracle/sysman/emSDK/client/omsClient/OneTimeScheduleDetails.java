/*
 * A start-only schedule: the base class is given a null end, so hasEnd is false.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs once, at the start time.
 */
public class OneTimeScheduleDetails extends ScheduleDetails
{
    public OneTimeScheduleDetails(Calendar start, int timeZone)
    {
        super(start, null, timeZone);
    }

    int writeTo(VtaSchedule s)
    {
        // A null start becomes VtaSchedule's default start date, and isGMT holds for any nonzero
        // time zone.
        return s.InitOnce(start(), isGMT(), getTimeZone());
    }
}

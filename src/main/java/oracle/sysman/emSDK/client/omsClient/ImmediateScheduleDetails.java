package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * Runs once, as soon as it is submitted.
 */
public class ImmediateScheduleDetails extends ScheduleDetails
{
    public ImmediateScheduleDetails()
    {
        // No start, no end, time zone 0.
        super(null, null, 0);
    }

    int writeTo(VtaSchedule s)
    {
        return s.InitImmediate();
    }
}

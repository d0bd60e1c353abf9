/*
 * Sets the default time zone to UTC before each test and restores it afterwards. Each test builds
 * a schedule through one of its Init methods, then reads back either the GMT offset or the next
 * run time after a given earliest moment. Times are checked in yyyy-MM-dd HH:mm form.
 */
package oracle.sysman.vtaGallery.VtaScheduleWidget;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Schedule strings as the job and event schedules write them, read back: the GMT offset and the
 * next run of a weekly and a monthly schedule that started in the past.
 */
public class VtaScheduleTest
{
    /**
     * Holds the default zone from before the test so restoreZone can put it back.
     */
    private TimeZone m_zone;

    @Before
    public void utc()
    {
        m_zone = TimeZone.getDefault();
        // Fixing UTC makes the formatted run times the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone()
    {
        TimeZone.setDefault(m_zone);
    }

    @Test
    public void negativeHalfHourOffsetReadsBack() throws Exception
    {
        VtaSchedule s = new VtaSchedule();
        s.InitOnce(new VtaCalendar(2030, 0, 6, 10, 0, 0), true, -210);
        // A one-element array acts as the out parameter that getGMTOffset fills.
        int[] offset = new int[1];
        s.getGMTOffset(offset);
        assertEquals(-210, offset[0]);
    }

    @Test
    public void weeklyRunIsFirstSelectedDayFromEarliest() throws Exception
    {
        boolean[] on = new boolean[7];
        // Index 3 is Wednesday, so the array counts from Sunday at index 0.
        on[3] = true; // Wednesday
        VtaSchedule s = new VtaSchedule();
        // from Monday, 6 January 2020, 10:00
        s.InitOnDaysOfWeek(new VtaCalendar(2020, 0, 6, 10, 0, 0), null, false, on, false, 0);
        // Months count from zero, so month 2 is March.
        VtaCalendar earliest = new VtaCalendar(2024, 2, 4, 9, 0, 0); // Monday, 4 March 2024
        VtaCalendar cal = new VtaCalendar();
        // From Monday 4 March at 09:00, the next Wednesday is 6 March, and the run keeps the 10:00
        // time of day from the 2020 start.
        s.getNextScheduledTime(cal, earliest);
        assertEquals("2024-03-06 10:00", String.format("%tF %<tR", cal));
        // The overload with the default start and end dates must give the same run as the
        // two-argument form.
        s.getNextScheduledTime(cal, earliest, VtaSchedule.getDefaultStartDate(), VtaSchedule.getDefaultEndDate());
        assertEquals("2024-03-06 10:00", String.format("%tF %<tR", cal));
    }

    @Test
    public void monthlyRunKeepsItsDay() throws Exception
    {
        boolean[] on = new boolean[31];
        // Days of the month count from zero, so index 14 is the 15th.
        on[14] = true; // the 15th
        VtaSchedule s = new VtaSchedule();
        s.InitOnDaysOfMonth(new VtaCalendar(2020, 0, 1, 10, 0, 0), null, false, on, false, 0);
        VtaCalendar cal = new VtaCalendar();
        // The earliest moment is 4 March 2024, before the 15th, so the run falls on 15 March at
        // the start's 10:00.
        s.getNextScheduledTime(cal, new VtaCalendar(2024, 2, 4, 9, 0, 0), VtaSchedule.getDefaultStartDate(),
                               VtaSchedule.getDefaultEndDate());
        assertEquals("2024-03-15 10:00", String.format("%tF %<tR", cal));
    }
}

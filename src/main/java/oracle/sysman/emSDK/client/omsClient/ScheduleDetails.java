package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaCalendar;
import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;
import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaScheduleErrorException;

/**
 * When a job, an event or a blackout runs: immediately, once, or repeated between a start and an
 * optional end. Times are wall-clock times; the time zone is 0 for the target's own time zone,
 * otherwise the offset from GMT in minutes. A schedule's token is the schedule string that
 * VtaSchedule writes and reads (e.g. "/SD=05/21/2004 /ST=21:23 /R=H /F=01:30:00 /ED=...").
 */
public abstract class ScheduleDetails
{
    static final MessageBundle MSG = MessageBundle.getMessageBundle("EmSDK");

    private final Calendar m_start;
    private final Calendar m_end;
    private final int m_timeZone;

    ScheduleDetails(Calendar start, Calendar end, int timeZone)
    {
        // Copies of the calendars are kept, so a caller changing its Calendar later does not
        // change this schedule.
        m_start = (start == null) ? null : (Calendar)start.clone();
        m_end = (end == null) ? null : (Calendar)end.clone();
        m_timeZone = timeZone;
    }

    public Calendar getStartTime()
    {
        // Hands out a copy for the same reason; null when no start was given.
        return (m_start == null) ? null : (Calendar)m_start.clone();
    }

    /** The last time the schedule may run; null when it has no end. */
    public Calendar getEndTime()
    {
        return (m_end == null) ? null : (Calendar)m_end.clone();
    }

    public int getTimeZone()
    {
        return m_timeZone;
    }

    /** Writes this schedule into s; 0 when s took it. */
    abstract int writeTo(VtaSchedule s);

    VtaCalendar start()
    {
        // With no start, VtaSchedule's default start date is written.
        return new VtaCalendar((m_start == null) ? VtaSchedule.getDefaultStartDate() : m_start);
    }

    VtaCalendar end()
    {
        // With no end, VtaSchedule's default end date is written; hasEnd tells whether the end is
        // real.
        return new VtaCalendar((m_end == null) ? VtaSchedule.getDefaultEndDate() : m_end);
    }

    boolean hasEnd()
    {
        return m_end != null;
    }

    boolean isGMT()
    {
        // Time zone 0 means the target's own time zone; any other value is a GMT offset in
        // minutes.
        return m_timeZone != 0;
    }

    static void checkRange(Calendar start, Calendar end) throws BadParameterException
    {
        // Equal start and end pass; only a start after the end is refused. A null bound skips the
        // check.
        if (start != null && end != null && start.after(end))
            throw new BadParameterException(MSG.getMessage("2040", false));
    }

    /** The schedule that s holds. */
    static ScheduleDetails readFrom(VtaSchedule s) throws VtaScheduleErrorException, BadParameterException
    {
        // VtaSchedule hands values back through one-element arrays.
        int[] repeat = new int[1];
        s.getRepeat(repeat);
        // An immediate schedule has no start, end or time zone, so nothing more is read.
        if (repeat[0] == VtaSchedule.frImmediately)
            return new ImmediateScheduleDetails();
        int timeZone = 0;
        if (s.IsGMT())
        {
            int[] offset = new int[1];
            s.getGMTOffset(offset);
            timeZone = offset[0];
        }
        VtaCalendar start = new VtaCalendar();
        s.getStartDateTime(start);
        // Milliseconds are set to 0 so the start holds only the date and time the schedule gives.
        start.set(Calendar.MILLISECOND, 0);
        // A one-time schedule has no end, so the end date is not read.
        if (repeat[0] == VtaSchedule.frOnce)
            return new OneTimeScheduleDetails(start, timeZone);
        VtaCalendar end = null;
        // When s has no end date, end stays null, which means no end.
        if (s.IsEndDate())
        {
            end = new VtaCalendar();
            s.getEndDateTime(end);
            end.set(Calendar.MILLISECOND, 0);
        }
        switch (repeat[0])
        {
            case VtaSchedule.frHHMMSS:
            {
                VtaCalendar freq = new VtaCalendar();
                s.getHHMMSSFreq(freq);
                return new IntervalScheduleDetails(start, end, freq.getHours(), freq.getMinutes(), freq.getSeconds(), timeZone);
            }
            case VtaSchedule.frDaily:
            {
                VtaCalendar freq = new VtaCalendar();
                s.getDailyFreq(freq);
                return new DailyScheduleDetails(start, end, freq.getMinutes(), timeZone);
            }
            case VtaSchedule.frWeekly:
            {
                // Seven flags, one per weekday, turned into day numbers from 1.
                boolean[] on = new boolean[7];
                s.getOnWeekly(on);
                return new DayOfWeekScheduleDetails(start, end, toNumbers(on), timeZone);
            }
            // Any repeat not matched above is read as monthly, with flags for days 1 to 31.
            default:
            {
                boolean[] on = new boolean[31];
                s.getOnMonthly(on);
                return new DateOfMonthScheduleDetails(start, end, toNumbers(on), timeZone);
            }
        }
    }

    /** The numbers (from 1) of the flags that are set. */
    static int[] toNumbers(boolean[] on)
    {
        // Counts first so the result has exactly the right size; e.g. {false, true, true} gives
        // {2, 3}.
        int n = 0;
        for (int i = 0; i < on.length; i++)
            if (on[i])
                n++;
        int[] res = new int[n];
        n = 0;
        for (int i = 0; i < on.length; i++)
            if (on[i])
                res[n++] = i + 1;
        return res;
    }

    /** Flags for the numbers (from 1) in a range of size; a number out of it is refused. */
    static boolean[] toFlags(int[] numbers, int size) throws BadParameterException
    {
        // Null or empty is refused like an out-of-range number. A duplicate number just sets the
        // same flag again.
        if (numbers == null || numbers.length == 0)
            throw new BadParameterException(MSG.getMessage("2041", false));
        boolean[] on = new boolean[size];
        for (int i = 0; i < numbers.length; i++)
        {
            if (numbers[i] < 1 || numbers[i] > size)
                throw new BadParameterException(MSG.getMessage("2041", false));
            on[numbers[i] - 1] = true;
        }
        return on;
    }
}

package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.sysman.vtaGallery.VtaScheduleWidget.VtaSchedule;

/**
 * How long each blackout of a schedule lasts: until an end time (calendar mode), a length in
 * units (hours 0, minutes 1, days 2, weeks 3), or with no end (indefinite).
 */
public class Duration
{
    public static final int MODE_CALENDAR = 0;
    public static final int MODE_UNITS = 1;
    public static final int MODE_INDEFINITE = 2;

    /** Minutes of each unit: hours, minutes, days, weeks. */
    private static final int[] UNIT_MINUTES = { 60, 1, 60 * 24, 60 * 24 * 7 };

    /**
     * Until setStartTime is called, the start is the moment the Duration was made.
     */
    private Calendar m_start = new GregorianCalendar();
    private Calendar m_end = null;
    private int m_length = 0;
    private int m_units = 0;
    private int m_mode = MODE_UNITS;

    public static Duration getInstance()
    {
        return new Duration();
    }

    public void setStartTime(Calendar start) throws BadParameterException
    {
        if (start == null)
            throw new BadParameterException();
        // Stored and handed out as clones, so a caller changing its own Calendar never moves this
        // one.
        m_start = (Calendar)start.clone();
    }

    public Calendar getStartTime()
    {
        return (Calendar)m_start.clone();
    }

    public void setEndTime(Calendar end) throws BadParameterException
    {
        if (end == null)
            throw new BadParameterException();
        m_end = (Calendar)end.clone();
    }

    /**
     * The end of the blackout: the end time in calendar mode, the start plus the length in units
     * mode, and the farthest date the schedules know (VtaSchedule's default end) when indefinite.
     */
    public Calendar getEndTime()
    {
        if (m_mode == MODE_INDEFINITE)
            return VtaSchedule.getDefaultEndDate();
        // Calendar mode with no end time set falls back to the start plus the length.
        if (m_mode == MODE_CALENDAR && m_end != null)
            return (Calendar)m_end.clone();
        Calendar end = (Calendar)m_start.clone();
        // Example: length 2 in days (units 2) adds 2 * 1440 = 2880 minutes.
        end.add(Calendar.MINUTE, m_length * UNIT_MINUTES[m_units]);
        return end;
    }

    public void setLength(int length) throws BadParameterException
    {
        if (length < 0)
            throw new BadParameterException();
        m_length = length;
    }

    /** The length in the units; in calendar mode the whole units from the start to the end time. */
    public int getLength()
    {
        if (m_mode == MODE_CALENDAR && m_end != null)
            return (int)((m_end.getTime().getTime() - m_start.getTime().getTime()) / 60000L / UNIT_MINUTES[m_units]);
        return m_length;
    }

    public void setUnits(int units) throws BadParameterException
    {
        // Units must index UNIT_MINUTES, so only 0 to 3 pass.
        if (units < 0 || units >= UNIT_MINUTES.length)
            throw new BadParameterException();
        m_units = units;
    }

    public int getUnits()
    {
        return m_units;
    }

    public void setPreferredMode(int mode) throws BadParameterException
    {
        if (mode != MODE_CALENDAR && mode != MODE_UNITS && mode != MODE_INDEFINITE)
            throw new BadParameterException();
        m_mode = mode;
    }

    public int getPreferredMode()
    {
        return m_mode;
    }
}

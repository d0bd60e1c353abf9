package oracle.sysman.emSDK.client.omsClient;

import java.util.GregorianCalendar;

import oracle.sysman.emSDK.common.target.Target;

/**
 * One named schedule of a target's blackout period: when the blackouts start (its schedule) and
 * how long each lasts (its duration). commit() hands it to its period, whose commit() saves it.
 */
public class BlackoutSchedule
{
    private final BlackoutPeriod m_period;
    private final String m_name;
    private final boolean m_inherited;
    /**
     * A new schedule starts immediately with the default duration until it is set.
     */
    private EMSchedule m_schedule = new EMSchedule(new ImmediateScheduleDetails());
    private Duration m_duration = Duration.getInstance();
    private boolean m_active = true;

    BlackoutSchedule(BlackoutPeriod period, String name, boolean inherited)
    {
        m_period = period;
        m_name = name;
        m_inherited = inherited;
    }

    /** The schedule the management server keeps: one blackout from start to end. */
    BlackoutSchedule(BlackoutPeriod period, String name, long start, long end)
    {
        this(period, name, false);
        GregorianCalendar from = new GregorianCalendar();
        from.setTimeInMillis(start);
        GregorianCalendar to = new GregorianCalendar();
        to.setTimeInMillis(end);
        // The server's blackout becomes a one-time schedule at its start; the duration carries its
        // end.
        m_schedule = new EMSchedule(new OneTimeScheduleDetails(from, 0));
        try
        {
            m_duration.setStartTime(from);
            m_duration.setEndTime(to);
            m_duration.setPreferredMode(Duration.MODE_CALENDAR);
        }
        catch (BadParameterException e)
        {
            // both times are set
        }
    }

    public String getName()
    {
        return m_name;
    }

    public Target getTarget()
    {
        return m_period.getTarget();
    }

    /** Whether the schedule comes from a group or node of the target (it is then read only). */
    public boolean isInherited()
    {
        return m_inherited;
    }

    public boolean isActive()
    {
        return m_active;
    }

    public void setActive(boolean active) throws AttrNotModifyableException
    {
        _modifiable();
        m_active = active;
    }

    public EMSchedule getSchedule()
    {
        return m_schedule;
    }

    public void setSchedule(EMSchedule schedule) throws AttrNotModifyableException, BadParameterException
    {
        _modifiable();
        if (schedule == null || schedule.getDetails() == null)
            throw new BadParameterException();
        m_schedule = schedule;
    }

    public Duration getDuration()
    {
        return m_duration;
    }

    public void setDuration(Duration duration) throws AttrNotModifyableException, BadParameterException
    {
        _modifiable();
        if (duration == null)
            throw new BadParameterException();
        m_duration = duration;
    }

    /** Hands the schedule to its period; the period's commit() saves it. */
    public void commit() throws BadAttributeException, InternalException
    {
        try
        {
            // Building the token checks the schedule; a bad schedule is reported as a bad
            // attribute.
            m_schedule.getScheduleToken();
        }
        catch (BadParameterException e)
        {
            throw new BadAttributeException(e.getMessage());
        }
        // Start after end is rejected; equal start and end pass.
        if (m_duration.getStartTime().after(m_duration.getEndTime()))
            throw new BadAttributeException(m_name);
        // Nothing reaches the server here; the period's commit() saves the queued schedule.
        m_period.scheduleCommitted(this);
    }

    /** The first blackout of the schedule: its start, and its end from the duration. */
    long getStart()
    {
        // Milliseconds since the epoch, as the server's struct takes them.
        return m_duration.getStartTime().getTime().getTime();
    }

    long getEnd()
    {
        return m_duration.getEndTime().getTime().getTime();
    }

    private void _modifiable() throws AttrNotModifyableException
    {
        // Inherited schedules refuse every change; a new schedule's name cannot be changed at all.
        if (m_inherited)
            throw new AttrNotModifyableException(m_name);
    }
}

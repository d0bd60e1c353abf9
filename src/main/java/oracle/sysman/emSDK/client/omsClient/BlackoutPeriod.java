package oracle.sysman.emSDK.client.omsClient;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdn.BlackoutPeriodStruct;
import oracle.sysman.vdn.VdnTargetNamingService;

/**
 * The blackouts of one target: its named schedules and whether it is under total blackout. The
 * management server keeps each schedule as one blackout window named by the schedule
 * (BlackoutPeriodStruct); TargetManager.getBlackoutPeriod gives a period for each. Changes are
 * made on the schedules and saved by commit().
 */
public class BlackoutPeriod
{
    private final TargetManager m_manager;
    private final Target m_target;
    private final Vector m_schedules = new Vector();
    private final Vector m_committed = new Vector();
    /** The schedules removed, saved by commit() in the server's removed state. */
    private final Vector m_removed = new Vector();
    private Boolean m_totalBlackout = null;
    private BlackoutSchedule m_current = null;

    BlackoutPeriod(TargetManager manager, BlackoutPeriodStruct period)
    {
        m_manager = manager;
        m_target = new Target(period.targetName, period.targetType);
        // A period without a comment, which is the schedule's name, gives no schedule.
        if (period.comment != null && period.comment.length() > 0)
            m_schedules.addElement(new BlackoutSchedule(this, period.comment, period.startTime, period.endTime));
    }

    public Target getTarget()
    {
        return m_target;
    }

    /** The schedules (BlackoutSchedule) of the period. */
    public Enumeration getSchedules()
    {
        // A copy is enumerated, so adding or removing schedules later does not disturb the caller.
        return ((Vector)m_schedules.clone()).elements();
    }

    /** A new schedule of that name, saved by its commit() and the period's commit(). */
    public BlackoutSchedule createSchedule(String name) throws DuplicateScheduleException, BadParameterException
    {
        // Blank names are rejected, as well as null.
        if (name == null || name.trim().length() == 0)
            throw new BadParameterException();
        // This also asks the server, so a name used in another of the target's periods counts as
        // taken; the copy found is added to this period.
        if (getExistingSchedule(name) != null)
            throw new DuplicateScheduleException(name);
        BlackoutSchedule s = new BlackoutSchedule(this, name, false);
        m_schedules.addElement(s);
        return s;
    }

    /**
     * The schedule of that name, also among the target's other periods on the management server;
     * null when there is none.
     */
    public BlackoutSchedule getExistingSchedule(String name)
    {
        // Names match ignoring case, so "Weekly" finds "weekly".
        BlackoutSchedule s = _find(m_schedules, name);
        if (s != null)
            return s;
        try
        {
            BlackoutPeriod[] others = m_manager.getBlackoutPeriod(new Target(m_target.name, m_target.type));
            for (int i = 0; i < others.length; i++)
            {
                BlackoutSchedule o = _find(others[i].m_schedules, name);
                if (o != null)
                {
                    // A copy made from the other period's start and end is kept here, so later
                    // look-ups find it without asking the server.
                    s = new BlackoutSchedule(this, o.getName(), o.getStart(), o.getEnd());
                    m_schedules.addElement(s);
                    return s;
                }
            }
        }
        catch (OmsClientException e)
        {
            // the target's periods cannot be read: there is no such schedule here
        }
        return null;
    }

    /**
     * Drops the schedule from the period; commit() removes it on the management server, also
     * when another of the target's periods holds it.
     */
    public void removeExistingSchedule(String name)
    {
        BlackoutSchedule s = _find(m_schedules, name);
        if (s != null)
        {
            m_schedules.removeElement(s);
            m_committed.removeElement(s);
        }
        // A new schedule of the name is queued, so a schedule that only the server or another
        // period holds is removed as well.
        m_removed.addElement(new BlackoutSchedule(this, name, false));
    }

    private static BlackoutSchedule _find(Vector schedules, String name)
    {
        for (int i = 0; i < schedules.size(); i++)
        {
            BlackoutSchedule s = (BlackoutSchedule)schedules.elementAt(i);
            // A null name equals no schedule, so it finds nothing.
            if (s.getName().equalsIgnoreCase(name))
                return s;
        }
        return null;
    }

    void scheduleCommitted(BlackoutSchedule s)
    {
        // Committing a schedule twice queues it once.
        if (!m_committed.contains(s))
            m_committed.addElement(s);
    }

    public boolean underTotalBlackout()
    {
        // Cached after the first successful read; a failed read answers false and is asked again
        // next time.
        if (m_totalBlackout == null)
        {
            try
            {
                m_totalBlackout = Boolean.valueOf(m_manager.isTotalBlackout(m_target));
            }
            catch (OmsClientException e)
            {
                return false;
            }
        }
        return m_totalBlackout.booleanValue();
    }

    /** Whether the node of the target is under total blackout. */
    public boolean isParentTotalBlackout()
    {
        try
        {
            Target node = m_manager.getNode(m_target);
            // A target that is its own node, compared ignoring case, has no parent to be blacked
            // out by.
            if (node == null || (node.name.equalsIgnoreCase(m_target.name) && node.type.equalsIgnoreCase(m_target.type)))
                return false;
            return m_manager.isTotalBlackout(node);
        }
        catch (OmsClientException e)
        {
            return false;
        }
    }

    /** Puts the target under total blackout or takes it out, on commit(). */
    public void setTotalBlackout(boolean total)
    {
        underTotalBlackout();
        m_totalBlackout = Boolean.valueOf(total);
    }

    /** The management server's form of the schedule being saved. */
    BlackoutPeriodStruct getBlackoutPeriodStruct() throws BadParameterException
    {
        // Only called during save(), which sets the schedule being saved.
        if (m_current == null)
            throw new BadParameterException();
        BlackoutPeriodStruct period = new BlackoutPeriodStruct(m_target.name, m_target.type, m_current.getStart(),
                                                               m_current.getEnd(), m_current.getName());
        // The queued element itself is m_current while save(m_removed) runs, so the struct then
        // carries the removed state.
        if (m_removed.contains(m_current))
            period.scheduleState = VdnTargetNamingService.REMOVED_STATE;
        return period;
    }

    /** Saves the total blackout and the removed and committed schedules on the management server. */
    public void commit() throws NotFoundException, AuthorizationException, UpdateFailException, InternalException
    {
        // The server is only called when a value was set or read and it differs from the server's;
        // null sends nothing.
        if (m_totalBlackout != null && m_totalBlackout.booleanValue() != m_manager.isTotalBlackout(m_target))
            m_manager.setTotalBlackout(m_target, m_totalBlackout.booleanValue());
        // Removals go before saves, so a schedule removed and then created again under the same
        // name is sent removed first, then saved.
        save(m_removed);
        save(m_committed);
    }

    private void save(Vector schedules) throws NotFoundException, AuthorizationException, UpdateFailException, InternalException
    {
        while (!schedules.isEmpty())
        {
            // The schedule is taken off the queue only after the server accepted it; one that
            // failed stays at the head for the next commit().
            m_current = (BlackoutSchedule)schedules.elementAt(0);
            try
            {
                m_manager.setBlackoutPeriod(m_target, this);
            }
            finally
            {
                // Cleared even on failure, so getBlackoutPeriodStruct outside a save throws.
                m_current = null;
            }
            schedules.removeElementAt(0);
        }
    }
}

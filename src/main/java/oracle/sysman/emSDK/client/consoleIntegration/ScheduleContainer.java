package oracle.sysman.emSDK.client.consoleIntegration;

import oracle.sysman.emSDK.client.omsClient.BlackoutSchedule;

/**
 * A blackout schedule as the dialog edits it: its own copy of the UI item, its state (11 added,
 * 12 loaded, 13 deleted, 14 modified, 15 not validated), the key of its blackout period, and the
 * schedule it was loaded from (by whose name it is saved).
 */
class ScheduleContainer
{
    private final BlackoutUIItem m_item;
    private final String m_bpHashKey;
    private int m_state;
    private BlackoutSchedule m_schedule = null;

    ScheduleContainer(BlackoutUIItem item, int state, String bpHashKey)
    {
        // Keeps a new BlackoutUIItem made from the given one, not the caller's object.
        m_item = new BlackoutUIItem(item);
        m_state = state;
        m_bpHashKey = bpHashKey;
    }

    /** The id of the UI item, under which the dialog keeps the container. */
    int getID()
    {
        return m_item.getID();
    }

    BlackoutUIItem getUIItem()
    {
        return m_item;
    }

    String getBPHashKey()
    {
        return m_bpHashKey;
    }

    int getScheduleState()
    {
        return m_state;
    }

    /** A schedule not yet saved stays added when it is modified. */
    void setScheduleState(int state)
    {
        // For example, added (11) then modified (14) stays 11, so the schedule still counts as
        // added. Every other change is taken, including 11 to 13.
        if (!(m_state == 11 && state == 14))
            m_state = state;
    }

    BlackoutSchedule getScheduleItem()
    {
        return m_schedule;
    }

    void setScheduleItem(BlackoutSchedule schedule)
    {
        m_schedule = schedule;
    }
}

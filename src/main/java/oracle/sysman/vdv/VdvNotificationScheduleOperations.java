package oracle.sysman.vdv;

import oracle.sysman.vxx.vxxSchedule.VxxSchedule;

/**
 * Interface definition: VdvNotificationSchedule.
 * <p>
 * @see            <code>VdvNotificationScheduleImpl</code>
 */

public interface VdvNotificationScheduleOperations
{
    /**
     * Both accessors go through the serialized notification schedule held by the implementation.
     */
    VxxSchedule getSchedule();
    void setSchedule(VxxSchedule instance);

    /**
     * Saves the current schedule for the given user name.
     */
    void save(String username);

}

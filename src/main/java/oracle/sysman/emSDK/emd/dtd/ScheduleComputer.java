package oracle.sysman.emSDK.emd.dtd;

/**
 * The clock the schedules are computed against.
 */
public class ScheduleComputer
{
    /**
     * The class has only static members and is never instantiated.
     */
    private ScheduleComputer()
    {
    }

    /**
     * The current time in milliseconds.
     */
    public static long getCurTime()
    {
        // This is wall-clock time, so it jumps when the system clock is set.
        return System.currentTimeMillis();
    }
}

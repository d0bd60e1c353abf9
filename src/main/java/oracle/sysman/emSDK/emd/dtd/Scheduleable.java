package oracle.sysman.emSDK.emd.dtd;

/**
 * The recurrence of a Schedule.
 */
public interface Scheduleable
{
    /**
     * One of Schedule.INTERVAL, DAYOFWEEK, DAYOFMONTH, DAYOFYEAR or SKIP.
     */
    public int getScheduleType();

    /**
     * The first time at or after the start (0 for none) that is not before now.
     */
    public long getFirstTime(long startTime, long now);

    /**
     * The time after the last one.
     */
    public long getNextTime(long lastTime);
}

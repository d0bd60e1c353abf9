package oracle.sysman.eml.jobs;

/**
 * Constants of the job pages. The timeframes are the "days back" values of the job list filter
 * (0 is all, which the list widens to 100000 days).
 */
public interface JobConstants
{
    public static final Integer JOB_TIMEFRAME_DAY = new Integer(1);
    public static final Integer JOB_TIMEFRAME_WEEK = new Integer(7);
    /**
     * A month is a fixed 31 days back, not a calendar month.
     */
    public static final Integer JOB_TIMEFRAME_MONTH = new Integer(31);
}

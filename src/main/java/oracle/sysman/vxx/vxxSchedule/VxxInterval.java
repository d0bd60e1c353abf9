package oracle.sysman.vxx.vxxSchedule;

import java.io.Serializable;

/**
 * An interval of the weekly notification schedule, in minutes from the start of the week (Sunday
 * 00:00): start inclusive, end exclusive. VALUE says what is sent during the interval (for the
 * user notification schedule 101 paging, 102 email, 103 both).
 */
public class VxxInterval implements Serializable
{
    /**
     * Fixed, so schedules stored as serialized VxxSchedule bytes still deserialize after the class
     * changes.
     */
    static final long serialVersionUID = 4150218836254530491L;

    /** Minutes in a week; interval bounds lie in [0, WEEK]. */
    public static final int WEEK = 7 * 24 * 60;

    public int start;
    public int end;
    public int VALUE;

    public VxxInterval(int start, int end, int value)
    {
        this.start = start;
        this.end = end;
        this.VALUE = value;
    }

    /** Whether the minute of the week lies in this interval. */
    public boolean contains(int minuteOfWeek)
    {
        // End is exclusive: [0, 60) holds minutes 0 to 59. After a shift, end may exceed WEEK.
        return start <= minuteOfWeek && minuteOfWeek < end;
    }
}

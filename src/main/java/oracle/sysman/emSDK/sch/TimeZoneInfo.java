package oracle.sysman.emSDK.sch;

import java.util.TimeZone;

/**
 * The time zone of a job schedule, as the repository keeps it: its type (TIMEZONE_TARGET, the
 * time zone of each target; TIMEZONE_SPECIFIC_TARGET, of the target at the index; TIMEZONE_OFFSET,
 * a fixed offset in minutes from UTC; TIMEZONE_REGION, a named region), the target index, the
 * offset and the region.
 */
public class TimeZoneInfo
{
    public static final int TIMEZONE_TARGET = 1;
    public static final int TIMEZONE_SPECIFIC_TARGET = 2;
    public static final int TIMEZONE_OFFSET = 3;
    public static final int TIMEZONE_REGION = 4;

    private int m_type;
    /**
     * The two-argument constructor leaves the index at 0 and the region null.
     */
    private int m_targetIndex = 0;
    private int m_offset = 0;
    private String m_region = null;

    /**
     * The offset of this machine's time zone now.
     */
    public TimeZoneInfo()
    {
        // getOffset answers milliseconds at the given instant, daylight saving included, so the
        // offset is fixed as of now and later changes are not followed. For example, UTC+5:30 is
        // 19,800,000 ms, which divides to 330 minutes.
        this(TIMEZONE_OFFSET, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }

    /**
     * A type with its offset (minutes from UTC).
     */
    public TimeZoneInfo(int type, int offset)
    {
        m_type = type;
        m_offset = offset;
    }

    public TimeZoneInfo(int type, int targetIndex, int offset, String region)
    {
        this(type, offset);
        m_targetIndex = targetIndex;
        m_region = region;
    }

    /**
     * The time zone of a schedule read from the repository.
     */
    public static TimeZoneInfo getTimeZoneInfo(int type, int targetIndex, int offset)
    {
        // Always has a null region, so a TIMEZONE_REGION schedule read this way has no region
        // name.
        return new TimeZoneInfo(type, targetIndex, offset, null);
    }

    public int getTimezoneType()
    {
        return m_type;
    }

    public int getTimezoneTargetIndex()
    {
        return m_targetIndex;
    }

    public int getTimezoneOffset()
    {
        return m_offset;
    }

    public String getTimezoneRegion()
    {
        return m_region;
    }
}

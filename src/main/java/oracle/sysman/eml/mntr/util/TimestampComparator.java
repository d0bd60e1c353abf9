package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders DataObject rows by a date (a java.util.Date or java.sql.Timestamp) stored under a key,
 * "timeStampDate" unless the constructor names another. A row without a date compares equal, as
 * in FormattedTimestampComparator.
 */
public class TimestampComparator implements Comparator, Serializable
{
    private String m_keyName = "timeStampDate";

    public TimestampComparator()
    {
    }

    /**
     * @param keyName the key under which each row holds its date
     */
    public TimestampComparator(String keyName)
    {
        // A null key keeps the default "timeStampDate" rather than looking rows up under null.
        if (keyName != null)
            m_keyName = keyName;
    }

    public int compare(Object o1, Object o2)
    {
        Object date1 = ((DataObject)o1).selectValue(null, m_keyName);
        Object date2 = ((DataObject)o2).selectValue(null, m_keyName);
        // Times are compared only when both values are Dates; a null or a value of another type on
        // either side makes the rows compare equal.
        if ((date1 instanceof Date) && (date2 instanceof Date))
        {
            long t1 = ((Date)date1).getTime();
            long t2 = ((Date)date2).getTime();
            // The comparison is explicit because casting the difference of two millisecond times
            // to an int could overflow and flip the sign.
            return (t1 < t2) ? -1 : ((t1 == t2) ? 0 : 1);
        }
        return 0;
    }
}

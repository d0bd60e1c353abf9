/*
 * Holds a weekly list of VxxInterval minute ranges and converts it to and from the byte array of a
 * VxxSchedule by Java serialization. Reading goes through a class whitelist and an array-length
 * filter. The intervals are held in GMT: adjustIntervalToCurrentTZ shifts them in place to local
 * time and records the total in m_shift, and adjustIntervalToGMTZ undoes exactly that total.
 * getIntervalAt matches by minute of the week, so a local calendar needs the local shift applied
 * first. All public methods synchronize on the instance because they share the list and the shift.
 */
package oracle.sysman.vxx.vxxSchedule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * A weekly notification schedule: a list of VxxInterval, kept in GMT. It travels and is stored as
 * a VxxSchedule holding its serialized interval list. To look up the interval of a local time, the
 * intervals are shifted to the current time zone (adjustIntervalToCurrentTZ) and back afterwards
 * (adjustIntervalToGMTZ).
 */
public class VxxNotificationSchedule
{
    private Vector m_intervals = new Vector();

    /** The shift (minutes) applied by adjustIntervalToCurrentTZ and not yet undone. */
    private int m_shift = 0;

    public VxxNotificationSchedule()
    {
    }

    public synchronized void setSchedule(VxxSchedule schedule) throws ClassNotFoundException, IOException
    {
        // Null or empty bytes leave an empty list.
        Vector intervals = new Vector();
        byte[] bytes = schedule.notificationSchedule;
        if (bytes != null && bytes.length > 0)
        {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))
            {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                {
                    String name = desc.getName();
                    // Only the Vector, its serialized Object[] element array and VxxInterval may
                    // be resolved. Any other class stops the read with an exception.
                    if (!name.equals(Vector.class.getName()) && !name.equals(VxxInterval.class.getName())
                        && !name.equals(Object[].class.getName()))
                        throw new InvalidClassException(name, "class not allowed in a notification schedule");
                    return super.resolveClass(desc);
                }
            };
            // every element of an array takes at least one byte of the stream
            in.setObjectInputFilter(info -> info.arrayLength() > bytes.length
                ? ObjectInputFilter.Status.REJECTED : ObjectInputFilter.Status.UNDECIDED);
            try
            {
                intervals = (Vector) in.readObject();
            }
            finally
            {
                in.close();
            }
        }
        m_intervals = intervals;
        // Freshly read intervals are in GMT, so no shift is pending.
        m_shift = 0;
    }

    public synchronized VxxSchedule getSchedule() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Writes the list as it stands, so a shift that has not been undone is stored too.
        out.writeObject(m_intervals);
        out.close();
        return new VxxSchedule(bytes.toByteArray());
    }

    /** Shifts the intervals from GMT to the current time zone. */
    public synchronized void adjustIntervalToCurrentTZ()
    {
        // The current offset in minutes, daylight saving included. For example, GMT+5:30 gives
        // 330.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        shift(offset);
        // Shifts add up, so two calls are both undone by one adjustIntervalToGMTZ.
        m_shift += offset;
    }

    /** Undoes adjustIntervalToCurrentTZ. */
    public synchronized void adjustIntervalToGMTZ()
    {
        shift(-m_shift);
        m_shift = 0;
    }

    /**
     * The interval the calendar's time (day of week, hour, minute) falls in, or null.
     */
    public synchronized VxxInterval getIntervalAt(Calendar when)
    {
        // Minute of the week counted from Sunday 00:00. For example, Monday 09:30 gives 1*1440 +
        // 570 = 2010.
        int minute = (when.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) * 24 * 60
                     + when.get(Calendar.HOUR_OF_DAY) * 60 + when.get(Calendar.MINUTE);
        for (int i = 0; i < m_intervals.size(); i++)
        {
            VxxInterval interval = (VxxInterval) m_intervals.elementAt(i);
            // Also trying the same minute one week later matches an interval whose end shift
            // pushed past the week's end.
            if (interval.contains(minute) || interval.contains(minute + VxxInterval.WEEK))
                return interval;
        }
        return null;
    }

    /**
     * Moves every interval by the given minutes, keeping its start within the week; an interval
     * may then end after the week's end, which getIntervalAt allows for.
     */
    private void shift(int minutes)
    {
        for (int i = 0; i < m_intervals.size(); i++)
        {
            VxxInterval interval = (VxxInterval) m_intervals.elementAt(i);
            int length = interval.end - interval.start;
            // Adding WEEK before the second modulo keeps negative shifts in range. For example, a
            // start of 30 shifted by -60 becomes WEEK - 30.
            interval.start = ((interval.start + minutes) % VxxInterval.WEEK + VxxInterval.WEEK) % VxxInterval.WEEK;
            interval.end = interval.start + length;
        }
    }
}

package oracle.sysman.emportlets.beans.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility to keep track of millisecond times. Typically used to show time spent
 * to run various portions of a program.
 */
public class StopWatch {

    ////////////////////////// MEMBER VARIABLES ////////////////////////////
    protected long m_begin = 0;
    /**
     * Zero means not stopped; getTime then measures up to the current time.
     */
    protected long m_end = 0;

    ////////////////////////// MEMBER FUNCTIONS ////////////////////////////

    /**
     * public constructor
     */
    public StopWatch() {
    }

    /**
     * Starts stop watch
     */
    public void start() {
        m_begin = System.currentTimeMillis();
    }

    /**
     * Stops stop watch
     */
    public void stop() {
        m_end = System.currentTimeMillis();
    }

    /**
     * Resets stop watch
     */
    public void reset() {
        // After reset, getTime returns time since the epoch until start is called again.
        m_begin = 0;
        m_end = 0;
    }

    /**
     * Clears stop watch
     */
    public void clear() {
        reset();
    }

    /*
     * Gets start time
     * @return The start date
     */
    public String getStartDate() {
        SimpleDateFormat formatter;
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");
        return formatter.format(new Date(m_begin));
    }

    /*
     * Gets end time
     * @return The end date
     */
    public String getEndDate() {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");
        return formatter.format(new Date(m_end));
    }

    /**
     * Gets time between (in milliseconds)
     * @return Elapsed time in milliseconds.
     */
    public long getTime() {
        // Only a stop later than the start counts; otherwise the watch is treated as still
        // running. A stop in the same millisecond as start therefore reads as running.
        if (m_end > m_begin) {
            return (m_end - m_begin);
        }
        else {
            return (System.currentTimeMillis() - m_begin);
        }
    }

    /**
     * Gets time elapsed since start
     * @return elapsed time in milliseconds.
     */
    public long getCurrentTime() {
        long now = System.currentTimeMillis();
        // Guards against a wall clock moved backwards, which would otherwise give a negative
        // elapsed time.
        if (now > m_begin) {
            return (now - m_begin);
        }
        else {
            return 0;
        }
    }

    /**
     * Finalizes object
     */
    protected void finalize() throws Throwable {
        m_begin = 0;
        m_end = 0;
        super.finalize();
    }

}

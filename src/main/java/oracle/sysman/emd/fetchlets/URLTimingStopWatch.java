package oracle.sysman.emd.fetchlets;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A class that keeps track of the time between two user defined points
 * Returns several representations of this time
 *
 */
public class URLTimingStopWatch
{
  /**
   * Zero in m_begin or m_end means start or stop has not been called since construction or reset.
   */
  protected long m_begin; //the millis value at start time
  protected long m_end; //the millis value at stop time

  /**
   * CONSTRUCTOR - Creates a stopwatch with cleared start and stop times
   */
  public URLTimingStopWatch()
  {
    m_begin = 0;
    m_end = 0;

  }

  public void start()
  {
    //save the millisecond value at start time
    m_begin = System.currentTimeMillis();
  }

  public void stop()
  {
    //save the millisecond value at stop time
    m_end = System.currentTimeMillis();
  }

  public void reset()
  {
    m_begin = 0;
    m_end = 0;
  }

  public void clear()
  {
    reset();
  }

  /**
   * Get the start date
   * @return start date
   */
  public String getStartDate()
  {
    // A new SimpleDateFormat is made per call because the class is not thread safe; the output
    // uses the default time zone and locale. Before start() this formats the epoch.
    SimpleDateFormat x = new SimpleDateFormat(
        "EEE MMM dd HH:mm:ss yyyy");
    return x.format(new Date(m_begin));
  }

  /**
   * Returns a SimpleDateFormat String representing the end date.
   *
   * @return end date
   */
  public String getEndDate()
  {
    SimpleDateFormat x = new SimpleDateFormat(
        "EEE MMM dd HH:mm:ss yyyy");
    return x.format(new Date(m_end));
  }

  /**
   * Returns the time between the start and stop function calls
   * or the current function call and the start function call
   *
   * @return    time in millis spent
   */
  public long getTime()
  {
    // Only a stop later than the start counts as finished; otherwise the watch is treated as still
    // running and elapsed time is measured up to now. Before start() this returns the whole
    // current epoch time.
    if (m_end > m_begin)
    {
      return m_end - m_begin;
    }
    return (System.currentTimeMillis() - m_begin);
  }

  /**
   * Gets the current time to a potential stop point
   *
   * @return current time in millis
   */
  public long getCurrentTime()
  {
    long now = System.currentTimeMillis();
    // Guards against a clock stepping backwards: never returns a negative value.
    if (now > m_begin)
    {
      return now - m_begin;
    }
    return 0;
  }

  protected void finalize() throws Throwable
  {
    m_begin = 0;
    m_end = 0;
    super.finalize();
  }

}

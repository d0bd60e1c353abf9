package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * This class is used to store an individual data point in the 
 * cache that we use to create a line or bar chart column 
 * of data.
 *
 */
public class ChartDataPoint
{
  private Object m_value;
  private Date m_time;

  /**
   * Constructor - pass the time and value
   *
   * @param t  the date of the point
   * @param v  the value of the point
   */
  public ChartDataPoint(Date t, Object v)
  {
    setTime(t);
    setValue(v);
  }

  /**
   * Set the time of the data point
   *
   * @param t the time of the data point
   */
  public void setTime(Date t)
  {
    m_time = t;
  }

  /**
   * Get the time of the data point
   *
   * @return the time of the data point
   */
  public Date getTime()
  {
    return m_time;
  }

  /**
   * Set the value of the data point
   *
   * @param v the value of the data point - typically Number or String
   */
  public void setValue(Object v)
  {
    m_value = v;
  }

  /**
   * Get the value of the data point
   *
   * @return the value of the data point - typically Number or String
   */
  public Object getValue()
  {
    return m_value;
  }

  /**
   * Return a string representation of this object
   *
   * @return String representation of this object
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("ChartDataPoint[");
    buf.append((getTime()));
    buf.append(",");
    // A null value throws NullPointerException here, while a null time prints as "null".
    buf.append(getValue().toString());
    buf.append("]");
    return buf.toString();
  }
}

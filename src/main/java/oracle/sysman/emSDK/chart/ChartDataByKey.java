package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * This class is utilized when creating a chart. It caches the 
 * data points associated with the key.
 *
 */
public class ChartDataByKey
{
  private Object m_key;
  private Object[] m_data;
  private ArrayList m_timeRows = new ArrayList();
  private HashMap m_timeRowMap = new HashMap();

  /**
   * Constructor
   *
   * @param key the key for this data set
   */
  public ChartDataByKey(Object key)
  {
    m_key = key;
  }

  /**
   * Add a time row to this data set
   *
   * @param ctr the ChartTimeRow
   */
  public void addTimeRow(ChartTimeRow ctr)
  {
    // Rows are kept both in insertion order and by time. A second row with an equal time is still
    // added to the list, but it replaces the earlier row in the map.
    m_timeRows.add(ctr);
    m_timeRowMap.put(ctr.getTime(), ctr);
  }

  /**
   * Get the ArrayList of time rows associated with this data set
   *
   * @return the ArrayList of time rows
   */
  public ArrayList getTimeRows()
  {
    return m_timeRows;
  }

  /**
   * Get the entry associated with the Date specified
   *
   * @param date the date to get the ctr for
   * @return the ChartTimeRow, or null if not found
   */
  public ChartTimeRow getTimeRow(Date date)
  {
    // The map is created with the object and never cleared, so an unknown date gives null.
    if (m_timeRowMap != null)
      return (ChartTimeRow)m_timeRowMap.get(date);
    else
      return null;
  }

  /**
   * Set the array of data entries that correspond to the X axis
   * in a From-To type chart.
   *
   * @param data the array of data values
   */
  public void setData(Object[] data)
  {
    m_data = data;
  }

  /**
   * Get the array of data entries that correspond to the X axis
   * in a From-To type chart.
   *
   * @return the array of data values
   */
  public Object[] getData()
  {
    return m_data;
  }

  /**
   * Set the key for this key name
   *
   * @param key the key for this key name
   */
  public void setKey(Object key)
  {
    m_key = key;
  }

  /**
   * Get the key for this key name
   *
   * @return the key for this key name
   */
  public Object getKey()
  {
    return m_key;
  }

  /**
   * Return a new array with only the minimum values for this key
   * with the chartCol of that chart time row.
   *
   * @param columnIndex the index of the column to get min data from
   *
   * @return the array of minimum values
   */
  public Object[] getMinDataByColumn(int columnIndex)
  {
    // The result has one entry per time row, in insertion order. Every row's min array must be
    // longer than columnIndex, or the call throws.
    Object[] min = new Object[m_timeRows.size()];
    for (int i = 0; i < m_timeRows.size(); i++)
    {
      ChartTimeRow row = (ChartTimeRow)m_timeRows.get(i);
      Object[] mins = row.getMin();
      min[i] = mins[columnIndex];
    }
    return min;
  }

  /**
   * Return a new array with only the maximum values for this key
   * with the chartCol of that chart time row.
   *
   * @param columnIndex the index of the column to get max data from
   *
   * @return the array of maximum values
   */
  public Object[] getMaxDataByColumn(int columnIndex)
  {
    // Same contract as getMinDataByColumn, applied to each row's max array.
    Object[] max = new Object[m_timeRows.size()];
    for (int i = 0; i < m_timeRows.size(); i++)
    {
      ChartTimeRow row = (ChartTimeRow)m_timeRows.get(i);
      Object[] maxs = row.getMax();
      max[i] = maxs[columnIndex];
    }
    return max;
  }
}

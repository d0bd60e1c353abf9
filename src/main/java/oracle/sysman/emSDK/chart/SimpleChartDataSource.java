package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * SimpleChartDataSource is the most basic chart data source.  It extends
 * ChartDataSource to pass in data from a direct data source, allowing data
 * to be passed in directly from the calling object, rather than obtained
 * from some data source such as a file or SQL query results.
 */
public class SimpleChartDataSource extends ChartDataSource 
{
  /**
   * Constructor for a data source from an array of arrays of Objects,
   * where the outer array holds the rows and each inner array holds
   * the column values of one row
   */
  public SimpleChartDataSource(Object[][] data)
  {
    m_dataArray = data;
  }
  /**
   * As an ArrayList, either an ArrayList of Object[], where each Object[] is a
   * row of data, or an ArrayList of ArrayLists of Object.  Elements are 
   * arranged as data.get(0) as row 0, data.get(1) as row 1, and so on.
   */
  public SimpleChartDataSource(ArrayList data) throws Exception
  {
    // A null or empty list leaves m_dataArray null, and getData then returns null.
    if (data == null || data.size() == 0)
    {
      // we don't have any data?
      return;
    }
    boolean vecOfArrayList = false;
    // Only the first element decides the row type; a later element of the other type causes
    // ClassCastException in the copy loop.
    Object el = data.get(0);
    if (el instanceof ArrayList)
    {
      vecOfArrayList = true;
      ArrayList elVec = (ArrayList) el;
    }
    else if (el instanceof Object[])
    {
      vecOfArrayList = false;
    }
    else
    {
      throw (new Exception("SimpleChartDataSource.<init>(ArrayList) ArrayList passed does not contain either Object[] or ArrayList of Object"));
    }

    if (vecOfArrayList)
    {
      // Each ArrayList row is turned into its own Object[], so rows may have different lengths.
      Object[] dataArray = new Object[data.size()][];
      int n = 0;
      for (Iterator i = data.iterator(); i.hasNext(); n++)
      {
        ArrayList row = (ArrayList) i.next();
        dataArray[n] = row.toArray();
      }
      m_dataArray = (Object[][]) dataArray;
    }
    else
    {
      m_dataArray = new Object[data.size()][];
      int n = 0;
      for (Iterator i = data.iterator(); i.hasNext(); n++)
      {
        Object[] row = (Object[]) i.next();
        // Object[] rows are kept by reference, not copied, so later changes by the caller show up
        // in the chart.
        m_dataArray[n] = row;
      }
    }
  }

  /**
   * As a Vector, this is either a Vector of Vector of Objects where
   * each inner Vector represents a row, or a Vector of 
   * Object[] so that each Object[] 
   * represents a row.  The elements are arranged such that data.elementAt(0)
   * is "row" 0, data.elementAt(1) is "row" 1, and so on.
   */
  public SimpleChartDataSource(Vector data) throws Exception
  {
    setData(data);
  }

  /**
   * Set the chart data - calls same method that constructor does
   * @param data           Vector of data; see constructor
   */
  public void setData(Vector data) throws Exception
  {
    // Null or empty input returns before the cache is cleared, so the previous data and cache stay
    // in place.
    if (data == null || data.size() == 0)
    {
      // we don't have any data?
      return;
    }
    // Clearing the cache makes the next getData rebuild from the new array even without a refresh
    // request.
    setCachedData(null); // force reload of data
    boolean vecOfVector = false;
    Object el = data.elementAt(0);
    if (el instanceof Vector)
    {
      vecOfVector = true;
      Vector elVec = (Vector) el;
    }
    else if (el instanceof Object[])
    {
      vecOfVector = false;
    }
    else
    {
      throw (new Exception("SimpleChartDataSource.<init>(Vector) Vector passed does not contain either Object[] or Vector of Object"));
    }

    if (vecOfVector)
    {
      Vector firstRow = (Vector) data.elementAt(0);
      // The row width comes from the first inner Vector; a longer later row throws
      // ArrayIndexOutOfBoundsException, while a shorter one leaves trailing nulls.
      m_dataArray = new Object[data.size()][firstRow.size()];
      for (int i = 0; i < data.size(); i++)
      {
        Vector vec = (Vector) data.elementAt(i);
        for (int j = 0; j < vec.size(); j++)
        {
          m_dataArray[i][j] = vec.elementAt(j);
        }
      }
    }
    else
    {
      Object[] firstRow = (Object[]) data.elementAt(0);
      m_dataArray = new Object[data.size()][firstRow.length];
      for (int i = 0; i < data.size(); i++)
      {
        // These assignments replace the preallocated inner arrays with the caller's own arrays, so
        // the width from the first row does not bind later rows.
        m_dataArray[i] = (Object[]) data.elementAt(i);
      }
    }
  }

  /**
   * The only method required for subclasses to implement.  The returned Vector is to contain
   * one element for each key found in the data source.  Each of these is a Vector of data
   * rows, where each row is of the type used by the requesting chart - that is, a ChartRow
   * for a non-time series chart or ChartTimeRow for a time series chart.
   */
  protected synchronized Vector getData(boolean doRefresh, ServletContext servContext, 
                                        HttpServletRequest servRequest)
    throws Exception
  {
    if (!doRefresh && (getCachedData() != null))
      return (getCachedData());
    Vector data = new Vector();
    setFirstDate(null);
    setLastDate(null);
    boolean createKey = false;
    if (getKey() == null)
      createKey = true;
    // Dates have already been reset before this null check.
    if (m_dataArray == null)
      return (null);
    for (int n = 0; n < m_dataArray.length; n++)
    {
      ChartTimeRow timeRow = null;
      ChartDataByKey entry = null;

      // Unlike the SQL source, indexes here are zero-based array positions, with no +1 offset.
      Object[] row = m_dataArray[n];

      if (createKey)
      {
        if (isTimeSeries())
          entry = getDataForKey("", data);
        else
          entry = getDataForKey(Integer.toString(n), data);
      }
      else
      {
        Object keyObj = row[getKey().getSourceColumnIndex()];
        // The raw key object is used as is, so keys may be any type getDataForKey accepts.
        entry = getDataForKey(keyObj, data);
      }

      if (isTimeSeries())
      {
        // The time column must hold a java.util.Date; any other type throws ClassCastException,
        // and null throws NullPointerException at before().
        Date date = (Date) row[getTimeSeriesColumn().getSourceColumnIndex()];
        if (getFirstDate() == null || date.before(getFirstDate()))
          setFirstDate(date);
        if (getLastDate() == null || date.after(getLastDate()))
          setLastDate(date);
        timeRow = new ChartTimeRow(date);
      }
      Object data1[] = new Object[getColumnTable().size()];

      Object min[] = null;
      Object max[] = null;
      for (Enumeration e = getColumnTable().elements(); e.hasMoreElements(); )
      {
        ChartColumn col = (ChartColumn) e.nextElement();
        data1[col.getChartColumnIndex()] = row[col.getSourceColumnIndex()];

        // Get min and max values if get showMinMax() is true:
        if (col.showMinMax())
        {
          // Initialize the arrays:
          if (min == null)
          {
            min = new Object[getColumnTable().size()];
            max = new Object[getColumnTable().size()];
          }
          min[col.getChartColumnIndex()] = row[col.getMinColIndex()];
          max[col.getChartColumnIndex()] = row[col.getMaxColIndex()];
        }
      }
      if (isTimeSeries())
      {
        timeRow.setData(data1, min, max);
        entry.addTimeRow(timeRow);
      }
      else
        entry.setData(data1);
    }
    setCachedData(data);
    return (data);
  }
  
  static Class classForName(String className)
  {
    try
    {
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final Category s_log = Category.getInstance((SimpleChartDataSource.simpleChartDataSourceClass == null ?
    (SimpleChartDataSource.simpleChartDataSourceClass = classForName("oracle.sysman.emSDK.chart.SimpleChartDataSource")) : SimpleChartDataSource.simpleChartDataSourceClass));
  
  private Object[][] m_dataArray;

  // cached Class object looked up by name
  static Class simpleChartDataSourceClass;
}

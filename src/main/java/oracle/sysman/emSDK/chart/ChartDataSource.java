package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

// ----------------------------------------------------------------------
/**
 *     The abstract data model for charts.  This is the base class for
 *     chart data models.
**/
// ----------------------------------------------------------------------
public abstract class ChartDataSource
{
    private static final Category s_log = Category.getInstance(ChartDataSource.class);

    private Vector              m_cachedData;
    private ChartTarget         m_target;
    private Hashtable                m_columns = new Hashtable();
    private HashMap                  m_indexedColumns = new HashMap();
    private ChartColumn      m_key;
    private Double                   m_minYAxisValue = null;
    private Double                   m_maxYAxisValue = null;
    private ChartColumn      m_timeColumn;
    private DateFormat          m_timeColumnFormat;
    private Date                m_firstDate;
    private Date                m_lastDate;
    private boolean                  m_defaultKey = false;
    
    /**
     * Clears cached data, key, time column and both column maps. Target, Y-axis range, first/last
     * dates and the time format are left as they were.
     */
    protected void init()
    {
        m_cachedData = null;
        m_key = null;
        m_timeColumn = null;
        m_columns = new Hashtable();
        m_indexedColumns = new HashMap();
    }

    public void setTarget(ChartTarget target)
    {
        m_target = target;
    }

    public ChartTarget getTarget()
    {
        return m_target;
    }

    /**
     * Transposes per-key rows into [column][key], keeping nulls as null. The first dimension is
     * the column table size, so a row with more values than defined columns throws
     * ArrayIndexOutOfBoundsException; missing trailing values stay null.
     */
    public Double [][] getDataByObjectsColumn(Vector dataByKey)
    {
        Double [][] dataByCol = new Double[getColumnTable().size()][dataByKey.size()];
        
        for (int i = 0; i < dataByKey.size(); i++)
        {
            ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
            Object [] data = dbk.getData();

            for (int j=0; j < data.length; j++)
                dataByCol[j][i] = getDouble(data[j]);
        }

        return dataByCol;
    }

    /**
     * Same transpose as getDataByObjectsColumn, but over ChartTimeRow entries in an ArrayList; the
     * boolean parameter is not read and only separates the overload.
     */
    public Double [][] getDataObjectsByColumn(ArrayList timeRows, boolean time)
    {
        Double [][] dataByCol = new Double[getColumnTable().size()][timeRows.size()];
        
        for (int i = 0; i < timeRows.size(); i++)
        {
            ChartTimeRow dbk = (ChartTimeRow)timeRows.get(i);
            Object [] data = dbk.getData();
            for (int j=0; j < data.length; j++)
            {
                dataByCol[j][i] = getDouble(data[j]);
            }
        }

        return dataByCol;
     }


    protected double [][] getDataByColumn(Vector dataByKey)
    {
        double [][] dataByCol = new double[getColumnTable().size()][dataByKey.size()];
        
        for (int i = 0; i < dataByKey.size(); i++)
        {
            ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
            Object [] data = dbk.getData();

            for (int j=0; j < data.length; j++)
                dataByCol[j][i] = toDouble(data[j]);
        }

        return dataByCol;
    }

    protected Double [][] getDataObjectsByColumn(Vector dataByKey)
    {
        Double [][] dataByCol = new Double[getColumnTable().size()][dataByKey.size()];

        for (int i = 0; i < dataByKey.size(); i++)
        {
            ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
            Object [] data = dbk.getData();

            for (int j=0; j < data.length; j++)
                dataByCol[j][i] = getDouble(data[j]);
        }

        return dataByCol;
    }

    
    /**
     *  Get data value as Double Object, preserving nulls.
     */
    private Double getDouble(Object data)
    {
        if ( data == null || data instanceof Double ) 
        {
            return (Double)data;
        }
        
        if ( data instanceof Number )
        {
            return new Double(((Number)data).doubleValue());
        }
        else if (data instanceof String)
        {
            Double dbl = null;
            try {
                dbl = new Double((String)data);
            } catch (NumberFormatException e) {
                
                s_log.error("ChartDataSource.getDouble: unable to convert String to Double: "+e.toString(), e);
                return null;
            }
            return dbl;
        }

        s_log.error("ChartDataSource.getDouble: data is not Number or String!");
        return null;
    }

    /**
     * Primitive counterpart of getDataObjectsByColumn for a Vector of time rows; the boolean
     * parameter is not read.
     */
    protected double [][] getDataByColumn(Vector timeRows, boolean time)
    {
        double [][] dataByCol = new double[getColumnTable().size()][timeRows.size()];
        
        for (int i = 0; i < timeRows.size(); i++)
        {
            ChartTimeRow dbk = (ChartTimeRow)timeRows.elementAt(i);
            Object [] data = dbk.getData();
            for (int j=0; j < data.length; j++)
            {
                dataByCol[j][i] = toDouble(data[j]);
            }
        }

        return dataByCol;
     }


    /**
     * Merges the time rows of every key into one list sorted by time, with one row per distinct
     * time. Each merged row is nColumnsPerKey * keys wide, and key k's values go in the slice
     * starting at k * nColumnsPerKey. Example: 3 columns and 2 keys give 6 slots, with key 1 in
     * slots 3 to 5. Slots for a key with no row at that time stay null. Returns null for a null or
     * empty input.
     */
    public ArrayList get2DTimeSeries(Vector dataByKey)
    {
        if ( dataByKey == null || dataByKey.size()==0 ) return null;

        ArrayList data = new ArrayList();
        int nColumnsPerKey = getColumnTable().size();
        int nColumns = nColumnsPerKey * dataByKey.size();

        // Capacity comes from the first key's row count only; the list still grows as needed.
        ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(0);
        if( dbk.getTimeRows() != null && dbk.getTimeRows().size() > 0 )
            data.ensureCapacity( dbk.getTimeRows().size() );  // make sure the list is big enough to begin with

        int pos, lastPos;


        for (int k=0; k < dataByKey.size(); k++)
        {
            dbk = (ChartDataByKey)dataByKey.elementAt(k);
            ArrayList timeRows = dbk.getTimeRows();

            if (timeRows != null)
            {
                // Restarted for each key. Within one key the scan resumes at the previous match,
                // so each key's rows must be in ascending time order. An earlier time seen later
                // in the same key would be inserted at lastPos, out of order.
                lastPos = 0;

                for (int i=0; i < timeRows.size(); i++)
                {
                    ChartTimeRow row = (ChartTimeRow)timeRows.get(i);
                    ChartTimeRow dataRow=null;
                    boolean foundPos = false;
                    // When data is empty the loop does not run, pos stays at lastPos (0), and a
                    // new row is inserted there.
                    for (pos = lastPos; pos < data.size(); pos++)
                    {
                        dataRow = (ChartTimeRow)data.get(pos);
                        
                        int comp = dataRow.getTime().compareTo(row.getTime());
                        if (comp > 0)
                        {
                            // this record is in the wrong chronological order;
                            // insert it before subsequent records.
                            dataRow = null;
                            break;
                        }
                        else if (comp == 0 )
                        {
                            break;
                        }

                        // Reached only when every remaining merged row is earlier; pos++ makes the
                        // insert append at the end.
                        if ( pos == data.size()-1 )
                        {
                            // this row is a later date, it belongs
                            // at the end of the list
                            dataRow = null;
                            pos++;
                            break;
                        }
                    }

                    // pos now points at either the matching row or the insert position, and both
                    // become the start of the next search.
                    lastPos = pos;

                    if( dataRow==null)
                    {
                        dataRow = new ChartTimeRow(row.getTime());
                        dataRow.setData(new Object[nColumns]);
                        data.add(pos,dataRow);
                    }

                    // Take the data from "row," and put it into
                    // the correct positions in "dataRow"
                    int insertPos = k * nColumnsPerKey;
                    Object[] rowData = row.getData();
                    Object[] dat = dataRow.getData();
                    // No bounds check: if a row has more than nColumnsPerKey values it spills into
                    // the next key's slice, or past the end for the last key.
                    for (int d=0; d < rowData.length; d++)
                    {   
                       dat[insertPos] = rowData[d];
                       insertPos++;
                    }
                }
            }
        }        
        return data;
    }

    /**
     *  Organize dates into a Date[], regardless of how they were grouped.
     */
    public Date [] getTimes(ArrayList timeRows)
    {
        // Array order follows the list order, which is chronological when the list comes from
        // get2DTimeSeries.
        Date [] times = new Date[timeRows.size()];
    
        for (int i=0; i < times.length; i++)
        {
            ChartTimeRow row = (ChartTimeRow)timeRows.get(i);
            times[i] = row.getTime();
        }
        
        return times;
    }

    
    // ----------------------------------------------------------------------
    /**
     *     'Abstract' method for getting data from the actual provider
     *     of data for the chart.
     *     
     *     @return Vector - of ChartDataByKey objects
     */
    // ----------------------------------------------------------------------
    protected abstract Vector getData(boolean refresh, ServletContext context, HttpServletRequest request) throws Exception;

    // ----------------------------------------------------------------------
    /**
     *     Retrieve the data without a servlet context or request.
     *     
     *     @return Vector - of ChartDataByKey objects
     */
    // ----------------------------------------------------------------------
    public Vector getData() throws Exception
    {
        return getData(false, null, null);
    }

    // ----------------------------------------------------------------------
    /**
     *     Retrieve the data for the given servlet context and request.
     */
    // ----------------------------------------------------------------------
    protected Vector getData(ServletContext context, HttpServletRequest request) throws Exception
    {
        return getData(false, context, request);
    }

    // ----------------------------------------------------------------------
    /**
     *     Get cached copy of data for reloading without going to the data 
     *     source a second time.
     */
    // ----------------------------------------------------------------------
    protected Vector getCachedData()
    {
        return m_cachedData;
    }

    // ----------------------------------------------------------------------
    /**
     *     Store a copy of the data in the cache.
     */
    // ----------------------------------------------------------------------
    protected void setCachedData(Vector data)
    {
        m_cachedData = data;
    }

    // ----------------------------------------------------------------------
    /**
     *     Locate or create a ChartDataByKey object in a Vector.  For time
     *     series data an existing entry with the same key is reused;
     *     otherwise a new entry is appended.
     */
    // ----------------------------------------------------------------------
    protected ChartDataByKey getDataForKey(Object key, Vector dataByKey)
    {
        ChartDataByKey dbk = null;

        if (isTimeSeries())
        {
            for (int i=0; i < dataByKey.size(); i++)
            {
                ChartDataByKey d = (ChartDataByKey)dataByKey.elementAt(i);
                if ((((String)d.getKey())).compareTo(((String)key)) == 0)
                {
                    dbk = d;
                    break;
                }

            }
        }

        if (dbk == null)
        {
            dbk = new ChartDataByKey(key);
            dataByKey.addElement(dbk);
        }

        return dbk;
    }

    // ----------------------------------------------------------------------
    /**
     *     Denotes the column used for time series data
     */
    // ----------------------------------------------------------------------
    public void setTimeSeriesColumn(
                    int sourceColIndex, 
                    String name,
                    String type,
                    DateFormat dateFormat)
    {
        // Chart index -1 marks the time column as outside the indexed data columns; it is not
        // added to the column tables.
        setTimeSeriesColumn(new ChartColumn(-1, sourceColIndex, name, type, false), dateFormat);
    }

    // ----------------------------------------------------------------------
    /**
     *     Denotes the column used for time series data
     */
    // ----------------------------------------------------------------------
    public void setTimeSeriesColumn(
                    String sourceColumnName, 
                    String name,
                    String type,
                    DateFormat dateFormat)
    {
        setTimeSeriesColumn(new ChartColumn(-1, sourceColumnName, name, type, false), dateFormat);
    }

    // ----------------------------------------------------------------------
    /**
     *     Define the column used for time series data
     */
    // ----------------------------------------------------------------------
    public void setTimeSeriesColumn(ChartColumn column, DateFormat dateFormat)
    {
        m_timeColumn = column;
        m_timeColumnFormat = dateFormat;
    }

    // ----------------------------------------------------------------------
    /**
     *     Access column object used to describe the time series.
     */
    // ----------------------------------------------------------------------
    public ChartColumn getTimeSeriesColumn()
    {
        return m_timeColumn;
    }

    // ----------------------------------------------------------------------
    /**
     *     Access the DateFormat field for time series data
     */
    // ----------------------------------------------------------------------
    public DateFormat getTimeSeriesFormat()
    {
        return m_timeColumnFormat;
    }

    // ----------------------------------------------------------------------
    /**
     *     Determine if this is a time series data set (look for marked date column).
     */
    // ----------------------------------------------------------------------
    public boolean isTimeSeries()
    {
        return m_timeColumn != null;
    }

    // ----------------------------------------------------------------------
    /**
     *     Gets oldest time found in data set.
     */
    // ----------------------------------------------------------------------
    public Date getFirstDate()
    {
        return m_firstDate;
    }

    // ----------------------------------------------------------------------
    /**
     *     Get newest time found in data set.
     */
    // ----------------------------------------------------------------------
    public Date getLastDate()
    {
        return m_lastDate;
    }
    
    // ----------------------------------------------------------------------
    /**
     *     Records oldest time found in data set.
     */
    // ----------------------------------------------------------------------
    public void setFirstDate(Date t)
    {
        m_firstDate = t;
    }

    // ----------------------------------------------------------------------
    /**
     *     Records newest time found in data set.
     */
    // ----------------------------------------------------------------------
    public void setLastDate(Date t)
    {
        m_lastDate = t;
    }

    // ----------------------------------------------------------------------
    /**
     *     Use this method to determine the range of values in the chart.
     *     This is done to support autoscaling for chart formats that use
     *     a single Y-Axis range.
     */
    // ----------------------------------------------------------------------
    public void setYAxisValue(String strVal)
    {
        if (strVal == null) return;

        try {
            Double dbl = new Double(strVal);

            if (m_maxYAxisValue == null)
            {
                m_maxYAxisValue = dbl;
            }
            else if (dbl.floatValue() > m_maxYAxisValue.floatValue())
            {
                m_maxYAxisValue = dbl;
            }

            if (m_minYAxisValue == null)
            {
                m_minYAxisValue = dbl;
            }
            else if (dbl.floatValue() < m_minYAxisValue.floatValue())
            {
                m_minYAxisValue = dbl;
            }
        } catch (NumberFormatException e){/* not a number; just disregard */}
    }

    // ----------------------------------------------------------------------
    /**
     *     Returns the lowest data value; useful if autoscaling needs to be done
     *     (prior to making the data over to the plot controller.
     *     <br><b>WARNING</b> this will only work for charts with all the same units;
     * otherwise, the values will be skewed in odd ways.
     */
    // ----------------------------------------------------------------------
    public Double getMinYAxisValue()
    {
        return m_minYAxisValue;
    }
    
    // ----------------------------------------------------------------------
    /**
     *     Returns the highest value of a data set.  <b>See warning in <nobr>getMinYAxisValue</nobr> for urgent information</b>
     */
    // ----------------------------------------------------------------------
    public Double getMaxYAxisValue()
    {
        return m_maxYAxisValue;
    }
    

    // ----------------------------------------------------------------------
    /**
     *     Convert generic column values to double.
     *     This is useful for populating time series columns.
     */
    // ----------------------------------------------------------------------
    protected static double toDouble(Object data)
    {
        double dbl = 0;
        
        if ( data instanceof Number  )
            dbl = ((Number)data).doubleValue();
        else if (data instanceof String)
        {
            try {
                dbl = new Double((String)data).doubleValue();
            } catch (NumberFormatException e) {
                s_log.error("ChartDataSource.toDouble: unable to convert String to Double: "+e.toString(), e);
                return dbl;
            }
        }
        else
        {
            s_log.error("ChartDataSource.toDouble: data is not Number or String!");
        }
        
        return dbl;
    }

    // ----------------------------------------------------------------------
    /**
     *     Iterate down the whole list and return a double[] of the array.
     *     The data type is always assumed to be double here.
     */
    // ----------------------------------------------------------------------
    public static double [] toDouble(Object [] data)
    {
        // Empty input returns null rather than an empty array, so callers must check for null.
        if (data == null || data.length == 0)
            return null;

        double [] dbls = new double[data.length];
        
        for (int i=0; i < data.length; i++)
        {
            dbls[i] = toDouble(data[i]);
        }
        
        return dbls;
    }

    // ----------------------------------------------------------------------
    /**
     *     Iterate down the whole list and return a String[] of the array
     */
    // ----------------------------------------------------------------------
    public static String [] toStrings(Object [] data)
    {
        // Only the first element's type is checked. A later non-String element throws
        // ClassCastException; a null element is copied as null.
        if (data == null || data.length == 0 || !(data[0] instanceof String))
        {
            s_log.error("ChartDataSource.toStrings: data is NOT instanceof String: "+data);
            return null;
        }
        
        String [] strs = new String[data.length];
        
        for (int i=0; i < data.length; i++)
        {
            strs[i] = (String)data[i];
        }
        
        return strs;
    }

    // ----------------------------------------------------------------------
    /**
     *     Get an array of data all for the same column.
     *     
     *     @return Object[]
     */
    // ----------------------------------------------------------------------
    public static Object [] getColumnData(Object [][] data, int colIndex)
    {
        // Assumes every row has at least colIndex+1 entries; a null row or a short row throws.
        if (data == null || data.length == 0)
            return null;
        
        Object [] colData = new Object[data.length];
        
        for (int i=0; i < data.length; i++)
        {
            colData[i] = data[i][colIndex];
        }
        
        return colData;
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source.  
     *     Only the source column index and data
     *     class type is needed if you do not care what its order is in the final result.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(
                    int sourceColIndex, 
                    String name,
                    String type)
    {
        // The chart index is the current column count, so columns get consecutive indices 0, 1,
        // 2... only while names are unique. A repeated name replaces the name entry without
        // shrinking the count, so later indices skip a number.
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColIndex, name, type, false);

        return addColumn(column);
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source. Only the source column index 
     *     and data class type is needed if you do not care what its order is in the final result.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(
                    String sourceColumnName, 
                    String name,
                    String type)
    {
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColumnName, name, type, false);

        return addColumn(column);
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source.  Only the source column index 
     *     and data class type is needed if you do not care what its order is in the final result.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(
                    int sourceColIndex, 
                    String name,
                    String type,
                    Color  color)
    {
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColIndex, name, type, color);

        return addColumn(column);
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source. Only the source column index 
     *     and data class type is needed if you do not care what its order is in the final result.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(
                    String sourceColumnName, 
                    String name,
                    String type,
                    Color  color)
    {
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColumnName, name, type, color);

        return addColumn(column);
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source, identified by
     *        source metric name and source column name.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(String sourceMetricName, 
                                 String sourceColumnName, 
                                 String name, 
                                 String type, 
                                 Color  color)
    {
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceMetricName, sourceColumnName, name, type, color);

        return addColumn(column);
    }

    // ----------------------------------------------------------------------
    /**
     *     <p>Convenience method. AddColumn to the data source, identified by
     *        source metric name, source column name and source target type.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(String sourceMetricName, 
                                 String sourceColumnName, 
                                 String sourceTargetType, 
                                 String name, 
                                 String type, 
                                 Color  color)
    {
        ChartColumn column = new ChartColumn(getColumnTable().size(), sourceMetricName, sourceColumnName, sourceTargetType, name, type, color);

        return addColumn(column);
    }
    
    // ----------------------------------------------------------------------
    /**
     *     <p>Add a column to the data source, indexed both by name and by
     *     chart column index.</p>
     */
    // ----------------------------------------------------------------------
    public ChartColumn addColumn(ChartColumn column)
    {
        m_columns.put(column.getName(), column);
        m_indexedColumns.put(new Integer(column.getChartColumnIndex()), column);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("ChartDataSource.addColumn: "+column.toString());
        }

        return column;
    }

    // ----------------------------------------------------------------------
    /**
     *     Identify which column is the group key for grouping.
     */
    // ----------------------------------------------------------------------
    public ChartColumn setKey(int sourceColIndex, 
                     String name,
                     String type)
    {
        // Key columns use chart index -1 and are flagged as key; they are stored apart from the
        // data column tables.
        return setKey(new ChartColumn(-1, sourceColIndex, name, type, true));
    }

    // ----------------------------------------------------------------------
    /**
     *     Identify which column is the group key for grouping.
     */
    // ----------------------------------------------------------------------
    public ChartColumn setKey(String sourceColumnName, 
                     String name,
                     String type)
    {
        return setKey(new ChartColumn(-1, sourceColumnName, name, type, true));
    }

    // ----------------------------------------------------------------------
    /**
     *     Set the values used for the key from a list of source columns.
     *     @param sourceColumnList
     *     @param name
     *     @param type the datatype of the key column
     *     @see ChartColumn#ChartColumn
     */
    // ----------------------------------------------------------------------
    public ChartColumn setKey(ArrayList sourceColumnList,
                              String name,
                              String type)
    {
        return setKey(new ChartColumn(sourceColumnList, name, type, true));
    }

    // ----------------------------------------------------------------------
    /**
     *     Identify which column is the group key for grouping.  This is the
     *     value used to break out the series.
     */
    // ----------------------------------------------------------------------
    public ChartColumn setKey(ChartColumn key)
    {
        // key.toString() runs when debug is enabled, so a null key throws there.
        if (s_log.isDebugEnabled())
        {
            s_log.debug("ChartDataSource.setKey: "+key.toString());
        }

        m_key = key;

        return m_key;
    }

    // ----------------------------------------------------------------------
    /**
     *     Returns key column for grouping.
     */
    // ----------------------------------------------------------------------
    public ChartColumn getKey()
    {
        return m_key;
    }

    // ----------------------------------------------------------------------
    /**
     *     Access master column table of source data.
     */
    // ----------------------------------------------------------------------
    public Hashtable getColumnTable()
    {
        // Returns the live table, not a copy; its size sets the width of every column-major array
        // produced here.
        return m_columns;
    }

    // ----------------------------------------------------------------------
    /**
     *     Locating a column by the chart column index.
     */
    // ----------------------------------------------------------------------
    public ChartColumn getColumn(int index)
    {
        return (ChartColumn)m_indexedColumns.get(new Integer(index));
    }

    // ----------------------------------------------------------------------
    /**
     *     Locating a column by name.
     */
    // ----------------------------------------------------------------------
    public ChartColumn getColumn(String name)
    {
        return (ChartColumn)m_columns.get(name);
    }

    // ----------------------------------------------------------------------
    /**
     *     How many columns are defined?
     */
    // ----------------------------------------------------------------------
    public int getColumnCount()
    {
        // Counts only columns added by name; key and time columns are not included.
        return m_columns.size();
    }
}

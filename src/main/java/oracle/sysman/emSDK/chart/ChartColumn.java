package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * 
 * Structure containing information and format for a column in the CHART table.
 * 
 * Example:
 * 
 * SourceTargetType = "VirtualServer"; SourceMetricName = "VSTATS";
 * SourceColumnName = "cpuUtilization"; Name = "Utilized";
 * 
 * If this column is to be used as a key column, then users must not specify sourceColumnName. Alternately, they should
 * specify a sourceColumnNameList. In this case, the code will join the Strings in SourceColumnNameList to form a key.
 * For example if sourceColumnNameList was {diskName,TotalCapacity}, a key would look like myDisk.300.
 *  
 */
public class ChartColumn
{
  /**
   * Cache for the class literal, filled on first use by the logger initialiser below; it stays
   * null until then.
   */
  static Class class$oracle$sysman$emSDK$chart$ChartColumn;
  /**
   * The logger is looked up by this class, so it must be initialised after the class cache field
   * above it.
   */
  private static final Category s_log = Category.getInstance(
    (class$oracle$sysman$emSDK$chart$ChartColumn == null ? (class$oracle$sysman$emSDK$chart$ChartColumn = loadClass(
      "oracle.sysman.emSDK.chart.ChartColumn")) : class$oracle$sysman$emSDK$chart$ChartColumn));
  private String m_sourceColumnName = null;
  private String m_sourceMetricName = null;
  private String m_sourceTargetType;
  private int m_sourceColumnIndex = -1;
  private int m_chartColumnIndex;
  private String m_name;
  private boolean m_isKey;
  private boolean m_isYAxis2 = false;
  private int m_minColIndex = -1;
  private int m_maxColIndex = -1;
  private String m_type;
  private Color m_color;
  private String m_subchart = "";
  public static final String TYPE_STRING = "String";
  public static final String TYPE_NUMBER = "Number";
  public static final String DEFAULT_SUBCHART = "";
  public static final String COMPOSITE_KEY_SEPARATOR = ".";
  public String m_nameInMap = null;
  public Class m_indexSourceClass;
  public ArrayList m_sourceColumnNameList;
  public ArrayList m_keyValueList;

  /**
   * Constructor - Specify the sourceMetricName
   * 
   * @param chartColumnIndex       index of this entry
   * @param sourceMetricName       source metric name
   * @param sourceColumnName       source column name
   * @param name                   chart column name
   * @param type                   type return value
   * @param isKey                  Is this used as a key column?
   */
  public ChartColumn(int chartColumnIndex, String sourceMetricName, String sourceColumnName, String name, String type,
      boolean isKey)
  {
    setChartColumnIndex(chartColumnIndex);
    setSourceColumnName(sourceColumnName);
    setSourceMetricName(sourceMetricName);
    setName(name);
    setType(type);
    setIsKey(isKey);
  }

  /**
   * Constructor - specify the source column name
   * 
   * @param chartColumnIndex       index of this entry
   * @param sourceColumnName       source column name
   * @param name                   chart column name
   * @param type                   type of the return value
   * @param isKey                  Is this used as a key column?
   */
  public ChartColumn(int chartColumnIndex, String sourceColumnName, String name, String type, boolean isKey)
  {
    setChartColumnIndex(chartColumnIndex);
    setSourceColumnName(sourceColumnName);
    setName(name);
    setType(type);
    setIsKey(isKey);
  }

  /**
   * Constructor - specify the chart column index, source column index, name, type
   * and key indicator
   * 
   * @param chartColumnIndex       index of this entry
   * @param sourceColumnIndex      index of the source
   * @param name                   chart column name
   * @param type                   type of the return value
   * @param isKey                  Is this used as a key column?
   */
  public ChartColumn(int chartColumnIndex, int sourceColumnIndex, String name, String type, boolean isKey)
  {
    setChartColumnIndex(chartColumnIndex);
    setSourceColumnIndex(sourceColumnIndex);
    setName(name);
    setType(type);
    setIsKey(isKey);
  }

  /**
   * Composite key constructor
   * 
   * @param sourceColumnNameList   The list of column source names that make up this key.
   * @param name                   The name for this key.
   * @param type                   The type of the key.
   * @param isKey                  Unused; a composite column is always a key.
   */
  public ChartColumn(ArrayList sourceColumnNameList, String name, String type, boolean isKey)
  {
    // A composite column has no chart index (-1) and no single source column name, and it is
    // always a key whatever isKey says. The name list is set after delegation because the
    // delegated constructor never touches it.
    this(-1, null, name, type, true);
    setSourceColumnNameList(sourceColumnNameList);
  }

  /**
   * Constructor - specify source column name and color
   * 
   * @param chartColumnIndex       index of the chart column
   * @param sourceColumnName       source column name
   * @param name                   chart column name
   * @param type                   type of the value
   * @param color                  color of the value
   */
  public ChartColumn(int chartColumnIndex, String sourceColumnName, String name, String type, Color color)
  {
    // Columns built with a color are never keys; the key flag is fixed to false here.
    this(chartColumnIndex, sourceColumnName, name, type, false);
    setColor(color);
  }

  /**
   * Constructor - specify source Metric Name
   * 
   * @param chartColumnIndex       index of the chart column
   * @param sourceMetricName       source metric name
   * @param sourceColumnName       source column name
   * @param name                   chart column name
   * @param type                   type of the value
   * @param color                  color of the value
   */
  public ChartColumn(int chartColumnIndex, String sourceMetricName, String sourceColumnName, String name, String type,
      Color color)
  {
    this(chartColumnIndex, sourceMetricName, sourceColumnName, name, type, false);
    setColor(color);
  }

  /**
   * Constructor - specify sourceTargetType and SourceMetricName
   * 
   * @param chartColumnIndex       index of the chart column
   * @param sourceMetricName       source metric name
   * @param sourceColumnName       source column name
   * @param sourceTargetType       source target type
   * @param name                   chart column name
   * @param type                   type of the value
   * @param color                  color of the value
   */
  public ChartColumn(int chartColumnIndex, String sourceMetricName, String sourceColumnName, String sourceTargetType,
      String name, String type, Color color)
  {
    this(chartColumnIndex, sourceMetricName, sourceColumnName, name, type, false);
    setColor(color);
    // The target type is set last; the delegated constructor leaves it null.
    setSourceTargetType(sourceTargetType);
  }

  /**
   * Constructor - specify the source column index
   * 
   * @param chartColumnIndex       index of the chart column
   * @param sourceColumnIndex      source column index
   * @param name                   chart column name
   * @param type                   type of the value
   * @param color                  color of the value
   */
  public ChartColumn(int chartColumnIndex, int sourceColumnIndex, String name, String type, Color color)
  {
    this(chartColumnIndex, sourceColumnIndex, name, type, false);
    setColor(color);
  }

  /**
   * Set the name of the column
   * 
   * @param name the name of the column
   */
  public void setName(String name)
  {
    m_name = name;
    // Clears the cached map name so that getNameInMap rebuilds it from the new name.
    m_nameInMap = null;
  }

  /**
   * Get the name of the column
   * 
   * @return the name of the column
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Get the name to be used in the map (replace blanks with _).
   * 
   * @return String as in name but with any spaces replaced by _. 
   *   null if name is null or empty
   */
  public String getNameInMap()
  {
    // The result is cached, and setName clears the cache, so a rename is picked up on the next
    // call. A null or empty name is never cached and returns null each time.
    if (m_nameInMap == null && m_name != null && m_name.length() > 0)
    {
      StringBuffer buf = new StringBuffer();
      // The tokenizer splits on runs of whitespace (space, tab, newline), so leading and trailing
      // blanks are dropped and repeated blanks give a single underscore; for example "  Disk  Used
      // " becomes "Disk_Used".
      StringTokenizer tok = new StringTokenizer(m_name);
      while (tok.hasMoreTokens())
      {
        buf.append(tok.nextToken());
        if (tok.hasMoreTokens())
          buf.append("_");
      }
      m_nameInMap = new String(buf);
    }
    return m_nameInMap;
  }

  /**
   * Set the Chart column index
   * 
   * @param index index of the column
   */
  public void setChartColumnIndex(int index)
  {
    m_chartColumnIndex = index;
  }

  /**
   * Get the Chart column index
   * 
   * @return index of the column
   */
  public int getChartColumnIndex()
  {
    return m_chartColumnIndex;
  }

  /**
   * Set whether this is a key column
   * 
   * @param b  true if this is a key column
   */
  public void setIsKey(boolean b)
  {
    m_isKey = b;
  }

  /**
   * Is this a key column?
   * 
   * @return true value  this is a key column
   */
  public boolean isKey()
  {
    return m_isKey;
  }

  /**
   * Show the upper and lower table columns for this entry
   * 
   * @return true if each of these entries is non-negative
   */
  public boolean showMinMax()
  {
    // Both the min and the max column index must be set (non-negative) before a range is shown;
    // either one at -1 turns the range off.
    if (m_maxColIndex >= 0 && m_minColIndex >= 0)
      return true;
    return false;
  }

  /**
   * Get the column number of the MAX column for this entry
   * 
   * @return the column number of the MAX column
   */
  public int getMaxColIndex()
  {
    return m_maxColIndex;
  }

  /**
   * Set the column number of the MAX column for this entry
   * 
   * @param i column number of the MAX column
   */
  public void setMaxColIndex(int i)
  {
    m_maxColIndex = i;
  }

  /**
   * Set the column number of the MAX column for this entry
   * 
   * @param s the column number of the MAX column
   */
  public void setMaxColIndex(String s)
  {
    // A value that cannot be parsed, null included, is logged and turns the max column off (-1)
    // rather than throwing.
    try
    {
      m_maxColIndex = Integer.parseInt(s);
    }
    catch (Exception e)
    {
      s_log.error("ChartColumn.setMaxColIndex(" + s + ") ERROR converting to int: " + e.toString());
      m_maxColIndex = -1;
    }
  }

  /**
   * Get the column number of the MIN column for this entry
   * 
   * @return the column number of the MIN column
   */
  public int getMinColIndex()
  {
    return m_minColIndex;
  }

  /**
   * Set the column number of the MIN column for this entry
   * 
   * @param i column number of the MIN column
   */
  public void setMinColIndex(int i)
  {
    m_minColIndex = i;
  }

  /**
   * Set the column number of the MIN column for this entry
   * 
   * @param s the column number of the MIN column
   */
  public void setMinColIndex(String s)
  {
    // Same rule as setMaxColIndex: a bad value is logged and leaves the min column off (-1).
    try
    {
      m_minColIndex = Integer.parseInt(s);
    }
    catch (Exception e)
    {
      s_log.error("ChartColumn.setMinColIndex(" + s + ") ERROR converting to int: " + e.toString());
      m_minColIndex = -1;
    }
  }

  /**
   * Set the type of the column (Number, String)
   * 
   * @param type the  value type returned
   */
  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * Get the type of the column
   *  
   * @return the type of the column
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * Set the index of the column from the JavaRowList at which to find the column
   * 
   * @param columnIndex the index of the column
   */
  public void setSourceColumnIndex(int columnIndex)
  {
    m_sourceColumnIndex = columnIndex;
  }

  /**
   * Get the index of the column at which to find the value of the source
   * 
   * @return the index of the column for the source
   */
  public int getSourceColumnIndex()
  {
    return m_sourceColumnIndex;
  }

  /**
   * Set the name of the data series used as the source for data for this column
   * 
   * @param sourceMetricName the name of the source metric
   */
  public void setSourceMetricName(String sourceMetricName)
  {
    m_sourceMetricName = sourceMetricName;
  }

  /**
   * Get the name of the data series used as the source for data for this column
   * 
   * @return the name of the source metric
   */
  public String getSourceMetricName()
  {
    return m_sourceMetricName;
  }

  /**
   * Set the name of the target type used as the source for data for this column
   * 
   * @param sourceTargetType the source target type
   */
  public void setSourceTargetType(String sourceTargetType)
  {
    m_sourceTargetType = sourceTargetType;
  }

  /**
   * Get the name of the target type used as the source for data for this column
   * 
   * @return the source target type
   */
  public String getSourceTargetType()
  {
    return m_sourceTargetType;
  }

  /**
   * Set the name of the column used as the source for data for this column
   * 
   * @param sourceColumnName the column name (from the JavaRowList)
   */
  public void setSourceColumnName(String sourceColumnName)
  {
    m_sourceColumnName = sourceColumnName;
  }

  /**
   * Get the name of the column used as the source for data for this column
   * 
   * @return the column name
   */
  public String getSourceColumnName()
  {
    return m_sourceColumnName;
  }

  /**
   * Set the list of names of source columns for this chart column.
   * This is used for composite keys, where one series may require input
   * data drawn from several different columns.
   * 
   * @param sourceColumnNameList the array list of column names 
   */
  public void setSourceColumnNameList(ArrayList sourceColumnNameList)
  {
    m_sourceColumnNameList = sourceColumnNameList;
  }

  /**
   * Get the list of names of source columns for this chart column.
   * This is used for composite keys, where one series may require input
   * data drawn from several different columns.
   * 
   * @return the array list of column names 
   */
  public ArrayList getSourceColumnNameList()
  {
    return m_sourceColumnNameList;
  }

  /**
   * Set the values of this key. For non-composite keys, it has
   * one value. For composite keys, it has multiple.
   *
   * @param keyValueList the values of the key. Each entry is either a String or an ArrayList.
   */
  public void setKeyValueList(ArrayList keyValueList)
  {
    ArrayList keyList = keyValueList;
    // Only the first entry is checked. If it is a list, every entry is cast to ArrayList and
    // folded into a composite key string, so mixing Strings and lists in one input throws
    // ClassCastException. Otherwise the list is stored as given, without copying.
    if (keyValueList != null && keyValueList.size() > 0 && keyValueList.get(0) instanceof ArrayList)
    {
      // convert each list of key values into a composite key string
      keyList = new ArrayList();
      for (int i = 0; i < keyValueList.size(); i++)
      {
        ArrayList vals = (ArrayList)keyValueList.get(i);
        keyList.add(ChartColumn.getCompositeKey(vals));
      }
    }
    m_keyValueList = keyList;
  }

  /**
   * Common method for creating a composite key from a group of key values
   * if there are more than one. The key is constructed as a String with
   * COMPOSITE_KEY_SEPARATOR separating the component values.
   *
   * @param keyValues the list of key values to use in the key
   * @return the formatted key
   */
  protected static String getCompositeKey(ArrayList keyValues)
  {
    // A null or empty list yields null. A single value is returned as is, with no separator, and
    // must be a String or the cast fails.
    if (keyValues == null || keyValues.size() == 0)
    {
      return null;
    }
    else if (keyValues.size() == 1)
    {
      return (String)keyValues.get(0);
    }

    // Values are joined in list order with COMPOSITE_KEY_SEPARATOR; for example ["myDisk", 300]
    // gives "myDisk.300". Non-String values go through their toString, and a null value appears as
    // "null".
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < keyValues.size(); i++)
    {
      buf.append(keyValues.get(i));
      if (i + 1 < keyValues.size())
        buf.append(COMPOSITE_KEY_SEPARATOR);
    }
    return buf.toString();
  }

  /**
   * Get the values of this key. For non-composite keys, it has
   * one value. For composite keys, it has multiple.
   *
   * @return the list of values
   */
  public ArrayList getKeyValueList()
  {
    return m_keyValueList;
  }

  /**
   * Set the color of the column
   * 
   * @param color the color for the column
   */
  public void setColor(Color color)
  {
    m_color = color;
  }

  /**
   * Get the color of the column
   * 
   * @return the color for the column
   */
  public Color getColor()
  {
    return m_color;
  }

  /**
   * Return a string representation of this object
   *
   * @return String representing this object - does not use prefix or suffix
   */
  public String toString()
  {
    StringBuffer str = new StringBuffer();
    str.append("ChartColumn[");
    str.append(m_name + ",");
    str.append(m_type + ",");
    // A column defined by name shows that name; otherwise it shows the source index, which is -1
    // if none was set.
    if (m_sourceColumnName != null)
      str.append(m_sourceColumnName + ",");
    else
      str.append(m_sourceColumnIndex + ",");
    str.append(m_minColIndex + ",");
    str.append(m_maxColIndex + ",");
    str.append(m_color);
    str.append("]");
    return str.toString();
  }

  /**
   * Set the name of the defined sub-chart that this objects data 
   * corresponds to. Default is DEFAULT_SUBCHART.
   *
   * @param subchart the name of the sub-chart (if no name is set,
   *  assume the default)
   */
  public void setSubChart(String subchart)
  {
    m_subchart = subchart;
  }

  /**
   * Get the name of the defined sub-chart
   * @see #setSubChart
   * 
   * @return the name of the sub-chart
   */
  public String getSubChart()
  {
    return m_subchart;
  }

  /**
   * Set whether this data should be plotted on the second chart Y-axis
   * in dual axis mode
   *
   * @param b indicates that this data should be included on Y axis 2
   */
  public void setIsYAxis2(boolean b)
  {
    m_isYAxis2 = b;
  }

  /**
   * Is this data plotted on the second chart Y-axis?
   * 
   * @return true if this data is included on Y axis 2
   */
  public boolean isYAxis2()
  {
    return m_isYAxis2;
  }

  /**
   * Record the class of the object used to index entries for this 
   * series.
   * 
   * @param obj the object used to index entries for this series
   */
  protected void setIndexSourceClass(Object obj)
  {
    // A null argument throws NullPointerException here.
    m_indexSourceClass = obj.getClass();
  }

  /**
   * Get the class of the object used to index entries for this 
   * series.
   * 
   * @return the class used to index entries for this series
   */
  protected Class getIndexSourceClass()
  {
    return m_indexSourceClass;
  }

  /**
   * Return whether the class of the parameter object is the
   * same as the recorded index class of this series. A null
   * object is always accepted.
   * 
   * @return true if this class is acceptable, false if different
   */
  protected boolean sameIndexSourceClass(Object obj)
  {
    // Null always matches. If no class has been recorded yet, any non-null object fails the check,
    // because equals(null) is false.
    if (obj == null)
      return true;
    else if (obj.getClass().equals(m_indexSourceClass))
      return true;
    return false;
  }

  /**
   * Looks up a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class loadClass(String s)
  {
    try
    {
      // A missing class is rethrown as an Error, so a failure during static initialisation stops
      // the class from loading.
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

}

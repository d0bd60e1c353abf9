package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One column of data. Its samples are grouped by granularity key, and within each granularity they
 * stay in the order they were added.
 */
public class Column
{
  /**
   * Constructor
   */
  public Column( String columnName )
  {
    setColumnName(columnName);
  } // constructor
  
  /**
   * set the column name
   */
  public void setColumnName( String cn )
  {
    m_columnName = cn;
  }

  /**
   * get the column name
   */
  public String getColumnName()
  {
    return m_columnName;
  }

  /**
   * Set the name of the Column to be displayed
   */
  public void setColumnDisplayName(String cn)
  {
    m_columnDispName = cn;
  }

  /**
   * Get the name of the Column to be displayed
   */
  public String getColumnDisplayName()
  {
    return m_columnDispName;
  }

  /**
   * Add a sample to the values of the given granularity
   */
  public void addColumnValue(Integer gran, Sample s)
  {
    if ( m_values == null )
      m_values = new HashMap();

    // Lists are made on demand for each granularity; putting the list back after adding is
    // harmless.
    ArrayList al = (ArrayList) m_values.get(gran);

    if ( al == null )
    {
      al = new ArrayList();
    }

    al.add(s);
    m_values.put(gran,al);
  }

  public Sample[] getColumnValues(Integer gran)
  {
    // Returns null, not an empty array, when there are no samples for a granularity.
    if ( m_values == null)
      return null;

    ArrayList samples = (ArrayList) m_values.get(gran);

    if ( samples == null )
      return null;

    Sample s[] = new Sample[samples.size()];
    return (Sample[]) samples.toArray(s);
  }
 
  /**
   * Returns the live map, so changes the caller makes to it affect this column.
   */
  public HashMap getAllColumnValues()
  {
    return m_values;
  }

  /** Hashmap of data values for this column */
  private HashMap m_values = null;

  /**
   * name of the Column
   */
  private String m_columnName;

  /**
   * name of the Column to be displayed
   */
  private String m_columnDispName;

} // class Column

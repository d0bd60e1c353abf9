package oracle.sysman.emSDK.targetData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Objects in this wrapper represent a metric.
 */

public class Metric {
  
  /**
   * Constructor
   *
   * @param  name	      Name of the metric 
   */
  public Metric(String name) {
    setMetricName(name);
  }

    /**
     * Sets the metric name
     *
     * @param  mn
     */
  public void setMetricName(String mn) {
    m_metricName = mn;
  }

    /**
     * Returns the metric name
     *
     * @return  String
     */
  public String getMetricName() {
    return m_metricName;
  }
  
    /**
     * Sets the metric display name
     *
     * @param  mn
     */
  public void setMetricDisplayName(String mn) {
    m_metricDispName = mn;
  }
  
    /**
     * Returns the metric display name
     *
     * @return  String
     */
  public String getMetricDisplayName() {
    return m_metricDispName;
  }
    
    /**
     * Add a Column to this metric object.  If a column with the 
     * given key already exists in this metric, the older instance
     * will be overwritten.
     * 
     *
     * @param  c
     */
  public void addColumn(Column c) {
    if (m_columns == null) 
      m_columns = new HashMap();
    // Columns are keyed by name, so a later column with the same name replaces the earlier one.
    m_columns.put(c.getColumnName(), c);
  }

    /**
     * Merges the Column Values list from the given column into this metric
     * for a Column matching the given key if there already is one.
     * Otherwise this is the same as addColumn
     * 
     *
     * @param  c
     */
  public void mergeColumn(Column c) {
    // A metric with no columns yet falls through to addColumn, which creates the column map.
    if (m_columns != null && m_columns.get(c.getColumnName())!=null) {
      //merge it
      Column oldC = (Column)m_columns.get(c.getColumnName());
      HashMap colVals = c.getAllColumnValues();
      Set valKeys = colVals.keySet();
      Iterator valIter = valKeys.iterator();
      while (valIter.hasNext()) {
	Integer gran = (Integer)valIter.next();
	// Samples are appended per granularity key, so a column that holds hourly and daily values
	// keeps both sets after the merge.
	Sample[] samples = c.getColumnValues(gran);
	if (samples == null) continue;
	for (int i=0; i<samples.length; i++) {
	  oldC.addColumnValue(gran, samples[i]);
	}
      }
      m_columns.put(oldC.getColumnName(), oldC);
    }
    else {
      addColumn(c);
    }
  }
  
    /**
     * Removes the given Column from this Metric.  
     * If the Column does not
     * exists in this Metric, nothing is removed.
     *
     * @param  c
     */
  public void removeColumn(Column c) {
    removeColumn(c.getColumnName());
  }

    /**
     * Removes the Column from this Metric matching the given key.  
     * If the Column does not
     * exists in this Metric, nothing is removed.
     *
     * @param  columnName
     */
  public void removeColumn(String columnName) {
    if (m_columns == null) {
      return;
    }
    m_columns.remove(columnName);
  }
  
    /**
     * Returns a Column from this metric matching the given key.  
     * If the Column does not
     * exists in this Metric, null is returned.
     *
     * @param  columnName
     *
     * @return  Column
     */
  public Column getColumn(String columnName) {
    if ((m_columns != null) && (m_columns.get(columnName)!=null)) {
      return (Column)m_columns.get(columnName);
    }
    return null;
  }

    /**
     * Returns a HashMap of all the columns currently known by this
     * Metric object.  
     * This object is the internal storage for this Metric
     * object and should be used carefully.
     *
     * @return  HashMap
     */
  public HashMap getColumns() {
    return m_columns;
  }

  private HashMap m_columns = null;
  private String m_metricName;
  private String m_metricDispName;
}

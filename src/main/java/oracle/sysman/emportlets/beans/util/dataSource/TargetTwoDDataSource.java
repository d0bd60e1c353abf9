package oracle.sysman.emportlets.beans.util.dataSource;

import java.util.HashMap;

/**
 *  Container class which holds the data for all the rows in the display.
 */
public class TargetTwoDDataSource
{
  /**
   * Constructor.
   */
  public TargetTwoDDataSource()
  {
      this.m_table = new HashMap();
  }

  /**
   *  Returns the target hashmap
   *
   *  @return HashMap of Targets
   */
  public HashMap getTargets()
  {
    return m_table;
  }

  /**
   *  Adds a target to the dataset
   *
   *  @param data target to add
   */
  public void addTarget(TargetData data)
  {
    this.addRow(data);
  }

  /**
   *  Adds a target to the dataset, keyed by its guid
   *
   *  @param data target to add
   */
  public void addRow(TargetData data)
  {
    // A second target with the same guid replaces the first; a null guid is allowed by HashMap.
    this.m_table.put(data.getGuid(), data);
  }

  /**
   * Returns a target.
   *
   * @param guid target guid
   * @return TargetData object. null if it doesn't exist
   */
  public TargetData getTarget(String guid)
  {
    return getRow(guid);
  }

  /**
   * Returns a target.
   *
   * @param guid target guid
   * @return TargetData object. null if it doesn't exist
   */
  public TargetData getRow(String guid)
  {
    return ((TargetData) this.m_table.get(guid));
  }

   /**
   * Returns the number of rows in this table.
   * @return number of rows
   */
  public int getTargetCount()
  {
    return getRowCount();
  }

  /**
   * Returns the number of rows in this table.
   * @return number of rows
   */
  public int getRowCount()
  {
    return this.m_table.size();
  }

   /**
    *  Adds a metric to a target in the dataset
    *
    *  @param tguid target guid
    *  @param data metric to add
    */
  public void addMetric(String tguid, MetricColumnData data)
  {
    TargetData td = (TargetData) this.m_table.get(tguid);
    // Metrics for unknown targets are dropped without notice.
    if (td != null) 
    {
      td.addMetric(data);
    }
  }

    
  /**
   * Returns metric data from a target.
   *
   * @param tguid target guid
   * @param mcd MetricColumnData object to lookup
   * @return MetricColumnData object. null if it doesn't exist
   */
  public MetricColumnData getMetric(String tguid, MetricColumnData mcd)
  {
    return getMetric(tguid, mcd.getKey());
  }
  
  /**
   * Returns metric data from a target.
   *
   * @param tguid target guid
   * @param m metric name
   * @param c metric key
   * @return MetricColumnData object. null if it doesn't exist
   */
  public MetricColumnData getMetric(String tguid, String m, String c)
  {
    // The key is the metric name then the column name with no separator, the same order
    // MetricColumnData.getKey starts with.
    return getMetric(tguid, new StringBuffer().append(m).append(c).toString());
  }

  /**
   * Returns metric data from a target.
   *
   * @param tguid target guid
   * @param key metric key
   * @return MetricColumnData object. null if it doesn't exist
   */
  public MetricColumnData getMetric(String tguid, String key)
  {
    // Returns null if the target is absent or has no metrics yet.
    TargetData td = getTarget(tguid);
    if (td == null || td.getMetrics() == null)
    {
      return null;
    }
    return td.getMetric(key);
  }

  /**
   * Does this table contain the key
   *
   * @param guid target guid
   * @return true if contained.
   */
  public boolean containsTarget(String guid)
  {
      return this.m_table.containsKey(guid);
  }

  /**
   * Does this table contain the key
   *
   * @param tguid target guid
   * @param mc metric column
   * @param mn metric name
   * @return true if contained.
   */
  public boolean containsMetric(String tguid, String mc, String mn)
  {
    return containsMetric(tguid, new StringBuffer().append(mn).append(mc).toString());
  }

  /**
   * Does this table contain the key
   *
   * @param tguid target guid
   * @param mkey metric key
   * @return true if contained.
   */
  public boolean containsMetric(String tguid, String mkey)
  {
    // Returns false for an unknown target, or one with no metrics added.
    if (containsTarget(tguid)) 
    {
      return getTarget(tguid).containsMetric(mkey);
    }
    return false;
  }
        
  protected void finalize() throws Throwable
  {
      m_table = null;
      
      super.finalize();
  }

  protected HashMap m_table = null;

}

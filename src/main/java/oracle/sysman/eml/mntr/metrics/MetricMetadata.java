/*
 * Holds the metadata for one metric: its name, label, label NLS id, short name, type, key count
 * and key column. It also holds per-column MetricColumnMetadata objects in two maps: key columns
 * keyed by their number as a string ("1" to "5"), and other columns keyed by column name. Setting
 * the label, the label NLS id or the metric type pushes the value into every column object already
 * in either map. Columns added later do not receive it unless that setter is called again, so
 * callers should add columns before setting these values.
 */
package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;

public class MetricMetadata
{
  private String targetName           = null;
  private String targetType           = null;
  private String metricName           = null;
  private int  numKeys                = 0;

  // in case of a scalar metric, the name of the key  column
  private String keyColumn            = null;

  private String metricLabel;
  private String metricLabelNLSId;

  /**
   * Metric type defaults to 0 until setMetricType is called; the same value is copied into the
   * column objects.
   */
  private int metricType              = 0;

  private String shortName;
  private String shortNameNLSId;

  // in case of TABULAR metric, the metadata objects for key columns, keyed by key column number
  private HashMap keyColumns          = new HashMap();

  // in case of TABULAR metric, the metadata objects for columns, keyed by column name
  private HashMap columns             = new HashMap();


  public MetricMetadata(String target, String type, String metric)
  {
  }

  public String getMetricName()
  {
    return metricName;
  }

  public void setMetricName(String metricName)
  {
    this.metricName = metricName;
  }

  public String getMetricLabel()
  {
    // Falls back to the metric name when no label has been set, so callers get a non-null label
    // whenever a metric name exists.
    if(metricLabel == null)
      return metricName;
    else
      return metricLabel;
  }

  public void setMetricLabel(String metricLabel)
  {
    this.metricLabel = metricLabel;

    //propagate the label to the column metadata objects

    MetricColumnMetadata kmd;
    // Null entries in either map are skipped during propagation, so a missing column object does
    // not stop the update.
    Iterator se= keyColumns.values().iterator();
    while (se.hasNext())
    {
      kmd = (MetricColumnMetadata)se.next();
      if (kmd != null)
        kmd.setMetricLabel(metricLabel);
    }

    MetricColumnMetadata col;
    se= columns.values().iterator();
    while (se.hasNext())
    {
      col = (MetricColumnMetadata)se.next();
      if (col != null)
        col.setMetricLabel(metricLabel);
    }

  }

  public String getMetricLabelNLSId()
  {
    if(metricLabelNLSId == null)
      return null;
    else
      return metricLabelNLSId;
  }

  public void setMetricLabelNLSId(String metricLabelNLSId)
  {
    this.metricLabelNLSId = metricLabelNLSId;
    //propagate the NLSId to the column metadata objects

    MetricColumnMetadata kmd;
    Iterator se= keyColumns.values().iterator();
    while (se.hasNext())
    {
      kmd = (MetricColumnMetadata)se.next();
      if (kmd != null)
        kmd.setMetricLabelNLSId(metricLabelNLSId);
    }

    MetricColumnMetadata col;
    se= columns.values().iterator();
    while (se.hasNext())
    {
      col = (MetricColumnMetadata)se.next();
      if (col != null)
        col.setMetricLabelNLSId(metricLabelNLSId);
    }
  }

  public String getKeyColumn()
  {
    return keyColumn;
  }

  public void setKeyColumn(String keyColumn)
  {
    this.keyColumn = keyColumn;
  }

  public int getMetricType()
  {
      return this.metricType;
  }

  public void setMetricType(int metricType)
  {
      this.metricType = metricType;

      //propagate the type to the column metadata objects

      MetricColumnMetadata kmd;
      Iterator se= keyColumns.values().iterator();
      while (se.hasNext())
      {
        kmd = (MetricColumnMetadata)se.next();
        if (kmd != null)
          kmd.setMetricType(metricType);
      }

      MetricColumnMetadata col;
      se= columns.values().iterator();
      while (se.hasNext())
      {
        col = (MetricColumnMetadata)se.next();
        if (col != null)
          col.setMetricType(metricType);
      }
  }

  public int getNumKeys()
  {
    return numKeys;
  }

  public void setNumKeys(int numKeys)
  {
    this.numKeys = numKeys;
  }

  public String getShortName()
  {
    return shortName;
  }

  public void setShortName(String shortName)
  {
    this.shortName = shortName;
  }

  public String getShortNameNLSId()
  {
    return shortNameNLSId;
  }

  public void setShortNameNLSId(String shortNameNLSId)
  {
    this.shortNameNLSId = shortNameNLSId;
  }

  //-----------------------------------------------------------------------------------
   public HashMap getKeyColumnMetadata ()
   {
     // Returns the live map, not a copy, so callers that change it change this object's key
     // columns directly.
     return keyColumns;
   }

   public MetricColumnMetadata getKeyColumnMetadata (int keyCol)
   {
     if (keyColumns == null)
       return null;

     // Numbers outside 1 to 5 return null rather than throwing, unlike addKeyColumnMetadata.
     if ((keyCol < 1)||(keyCol > 5))
       return null;

     // The map is keyed by the number's string form, so keyCol 3 is looked up as "3"; this must
     // match how addKeyColumnMetadata stores entries.
     return ((MetricColumnMetadata)keyColumns.get(keyCol+""));
   }

   public void addKeyColumnMetadata (MetricColumnMetadata kmd,int keyCol)
   {
     // Rejects numbers outside 1 to 5 and null metadata with IllegalArgumentException; adding a
     // second object under the same number replaces the first.
     if ((keyCol < 1)||(keyCol > 5))
       throw new IllegalArgumentException ("Key Column number has to between 1 & 5");

     if(kmd == null)
       throw new IllegalArgumentException ("Key Column Metadata is null");

     if (keyColumns == null)
       keyColumns   = new HashMap();

     keyColumns.put(keyCol+"",kmd);

   }
//-----------------------------------------------------------------------------------
  public HashMap getColumnMetadata ()
  {
    return columns;
  }

  public MetricColumnMetadata getColumnMetadata (String metCol)
  {
    if (columns == null)
      return null;

    // A null or blank column name returns null; any other name needs an exact match with the key
    // used in addColumnMetadata.
    if ((metCol == null)||(metCol.trim().length() ==0))
      return null;

    return ((MetricColumnMetadata)columns.get(metCol));
  }

  public void addColumnMetadata (MetricColumnMetadata kmd,String metCol)
  {
    if(kmd == null)
      throw new IllegalArgumentException ("Column Metadata is null");

    if(columns == null)
      columns   = new HashMap();

    // The column name is stored as given, without a null or blank check, and a repeated name
    // replaces the earlier entry.
    columns.put(metCol,kmd);

  }
//-----------------------------------------------------------------------------------

}

/*
 * Holds the metadata for one metric column: names, display labels, NLS ids, type codes, the key
 * count and up to five key column metadata objects stored by index 1–5. The label getters fall
 * back to the raw names when no label is set. The metric label, metric label NLS id and metric
 * type setters push their value down to every key column object stored at that moment.
 * KeyListForMetricDetailsData reads numKeys, the labels and the key column metadata to build its
 * combined key label.
 */
package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.Iterator;

public class MetricColumnMetadata
{
  /**
   * Numbers and strings start at zero and null, and keyColumns starts as an empty map, so key
   * lookups work before any key is added.
   */
  public MetricColumnMetadata(String targetType, String metricName, String metricColumnName)
  {
    this.targetType = null;
    this.metricName = null;
    this.metricColumnName = null;
    numKeys = 0;
    keyColumn = null;
    type = 0;
    metricType = 0;
    isForSummary = 0;
    keyOrder = 0;
    keyColumns = new HashMap();
    this.targetType = targetType;
    this.metricName = metricName;
    this.metricColumnName = metricColumnName;
  }

  public String getMetricName()
  {
    return metricName;
  }

  public void setMetricName(String metricName)
  {
    this.metricName = metricName;
  }

  public String getName()
  {
    return metricColumnName;
  }

  public void setName(String metricColumnName)
  {
    this.metricColumnName = metricColumnName;
  }

  /**
   * With no label set, the column name is returned; for column "usage" with no label, getLabel
   * gives "usage".
   */
  public String getLabel()
  {
    if (label == null)
      return metricColumnName;
    else
      return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getLabelNLSId()
  {
    if (labelNLSId == null)
      return metricColumnName;
    else
      return labelNLSId;
  }

  public void setLabelNLSId(String labelNLSId)
  {
    this.labelNLSId = labelNLSId;
  }

  /**
   * Falls back to metricName. getMetricLabelNLSId below has no fallback and returns null when
   * unset.
   */
  public String getMetricLabel()
  {
    if (metricLabel == null)
      return metricName;
    else
      return metricLabel;
  }

  /**
   * Only key columns already added receive the label, so add key columns before calling this; null
   * map values are skipped. The call recurses into each child's own key columns.
   */
  public void setMetricLabel(String metricLabel)
  {
    this.metricLabel = metricLabel;
    if (keyColumns == null)
    {
      return;
    }
    MetricColumnMetadata kmd;
    for (Iterator se = keyColumns.values().iterator(); se.hasNext();)
      if ((kmd = (MetricColumnMetadata) se.next()) != null)
      {
          kmd.setMetricLabel(metricLabel);
      }
  }

  public String getMetricLabelNLSId()
  {
    if (metricLabelNLSId == null)
      return null;
    else
      return metricLabelNLSId;
  }

  public void setMetricLabelNLSId(String metricLabelNLSId)
  {
    this.metricLabelNLSId = metricLabelNLSId;
    if (keyColumns == null)
    {
      return;
    }
    MetricColumnMetadata kmd;
    for (Iterator se = keyColumns.values().iterator(); se.hasNext();)
      if ((kmd = (MetricColumnMetadata) se.next()) != null)
      {
          kmd.setMetricLabelNLSId(metricLabelNLSId);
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

  public int getType()
  {
    return type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public int getMetricType()
  {
    return metricType;
  }

  /**
   * Propagates like setMetricLabel, so the key columns report the same metric type as their
   * parent.
   */
  public void setMetricType(int type)
  {
    metricType = type;
    if (keyColumns == null)
    {
      return;
    }
    MetricColumnMetadata kmd;
    for (Iterator se = keyColumns.values().iterator(); se.hasNext();)
      if ((kmd = (MetricColumnMetadata) se.next()) != null)
      {
          kmd.setMetricType(type);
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

  public int isForSummary()
  {
    isForSummary = 1;
    return 1;
  }

  public void setIsForSummary(int isForSummary)
  {
    this.isForSummary = isForSummary;
  }

  public int getKeyOrder()
  {
    return keyOrder;
  }

  public void setKeyOrder(int keyOrder)
  {
    this.keyOrder = keyOrder;
  }

  /**
   * Indexes outside 1–5 give null. The map keys are decimal strings, so i + "" turns 2 into "2".
   */
  public MetricColumnMetadata getKeyColumnMetadata(int i)
  {
    if (keyColumns == null)
      return null;
    if (i < 1 || i > 5)
      return null;
    else
      return (MetricColumnMetadata) keyColumns.get(i + "");
  }

  /**
   * Rejects an index outside 1–5 or a null metadata with IllegalArgumentException; adding at a
   * used index replaces the earlier entry.
   */
  public void addKeyColumnMetadata(MetricColumnMetadata kmcMetadata, int index)
  {
    if (index < 1 || index > 5)
      throw new IllegalArgumentException("Key Column number has to between 1 & 5");
    if (kmcMetadata == null)
      throw new IllegalArgumentException("Key Column Metadata is null");
    if (keyColumns == null)
      keyColumns = new HashMap();
    keyColumns.put(index + "", kmcMetadata);
  }

  private String targetType;
  private String metricName;
  private String metricColumnName;
  private int numKeys;
  private String keyColumn;
  private String label;
  private String labelNLSId;
  private String metricLabel;
  private String metricLabelNLSId;
  private int type;
  private int metricType;
  private String shortName;
  private String shortNameNLSId;
  private int isForSummary;
  private int keyOrder;
  /**
   * Maps a key index written as a string ("1" to "5") to that key column's metadata.
   */
  private HashMap keyColumns;
}

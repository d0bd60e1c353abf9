/*
 * Describes one key metric by target type, metric name and column name, and resolves its localized
 * label and description. The constructor builds two identifiers once: an id of the form
 * metric:column and a key of the form type:metric:column. For example, type "t", metric "load" and
 * column "avg" give "load:avg" and "t:load:avg". Label and description resource ids start null and
 * are set only through the protected setters. Display labels fall back through those ids and end
 * at the raw id when none is set.
 */
package oracle.sysman.eml.webapp.data;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetric
  implements WebappConstants
{
  /**
   * Returned by both getId and getMetricId, so neither of them gives the bare metric name.
   */
  private String internalId;
  private String internalKey;
  private String guid;
  private String targetType;
  private String metricId;
  private String columnId;
  private String metricLabelId;
  private String columnLabelId;
  private String shortNameId;
  private String descriptionId;
  private String category;
  private boolean componentSummary;

  /**
   * Default category
   */
  public WebappKeyMetric(String type, String metricName, String columnName)
  {
    // Leaves the category null and componentSummary false.
    this(type, metricName, columnName, null);
  }

  public WebappKeyMetric(String type, String metricName, String columnName,
                         String categoryName)
  {
    this(type, metricName, columnName, categoryName, false);
  }

  public WebappKeyMetric(String type, String metricName, String columnName,
                         String categoryName, boolean componentSummaryFlag)
  {
    targetType = type;
    metricId = metricName;
    columnId = columnName;
    category = categoryName;
    componentSummary = componentSummaryFlag;
    // No setter changes the type, metric or column, so the id and key computed here stay
    // consistent with them.
    internalId = getMetricId(metricId, columnId);
    internalKey = getMetricKey(targetType, metricId, columnId);
  }


  /*
   * ID Stuff
   *---------------*/
  public String
    getId()
    { return internalId; }

  /*
   * Metric ID mapping
   *---------------*/
  public String getMetricLabelId() { return metricLabelId; }
  protected void setMetricLabelId(String id) { metricLabelId = id; }

  public String getColumnLabelId() { return columnLabelId; }
  protected void setColumnLabelId(String id) { columnLabelId = id; }

  public String getShortNameId() { return shortNameId; }
  protected void setShortNameId(String id) { shortNameId = id; }

  public String getDescriptionId() { return descriptionId; }
  protected void setDescriptionId(String id) { descriptionId = id; }

  /*
   * Metric Label Stuff
   *---------------*/
  public String
    getDisplayLabel(HttpServletRequest servletRequest, boolean showLong)
  {
    // handle case that we're looking for the longer name...
    if (showLong)
    {
      // ...and we have a column label, use that
      if (columnLabelId != null)
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, columnLabelId,
                                                columnLabelId);

      // ...and there's no column label, fall back to the short name
      if (shortNameId != null)
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, getMetricId(), 
                                                shortNameId);

      // fall back to internal id
      return getMetricId();
    }

    // we're looking for the short name...
    // ...and we have a short name, use that
    if (shortNameId != null)
      return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, getMetricId(), shortNameId);

    // ...and there's no short name, fall back to the column label
    if (columnLabelId != null)
      return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, columnLabelId, columnLabelId);

    // fall back to internal id
    return getMetricId();
  }

  /**
   * Delegates to the request overload. The long form tries the column label, then the short name,
   * then the raw metric:column id; the short form tries the short name first, then the column
   * label.
   */
  public String
    getDisplayLabel(PageInfo pageInfo, boolean longName)
  {
    return getDisplayLabel(pageInfo.getServletRequest(), longName);
  }


  /**
   * Looks up the description under the metric:column id, passing descriptionId even when no setter
   * has filled it.
   */
  public String
    getDescription(HttpServletRequest servletRequest)
  { return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, 
                                             getMetricId(), descriptionId); }

  /*
   * Metric Stuff
   *---------------*/
  public String
    getMetricId() 
    { return internalId; }

  protected String
    getMetricKey()
    { return internalKey; }

  /**
   * Kept private, so the key that includes the target type is reachable only through the protected
   * getMetricKey.
   */
  private static String
    getMetricKey(String targetType, String metricName, String columnName)
  {
    return targetType + ":" + metricName + ":" + columnName;
  }

  /**
   * Static so an id comparable with getId can be built without an instance. Metric "cpu" and
   * column "load" give "cpu:load"; a null part becomes the text "null".
   */
  public static String
    getMetricId(String metricName, String columnName)
  {
    return metricName + ":" + columnName;
  }

  /**
   * Unlike getMetricId, returns the bare metric name given to the constructor.
   */
  public String
    getMetricName()
    { return metricId; }

  public String
    getColumnName()
    { return columnId; }

  public String
    getTargetType()
    { return targetType; }

  public String
    getCategory()
  { return category; }
  public void
    setCategory(String value)
    { category = value; }

  public boolean
    isComponentSummary()
  { return componentSummary; }
  public void
    setComponentSummary(boolean value)
    { componentSummary = value; }

  /**
   * The constructors leave this null; it is set only through setGuid.
   */
  public String
    getGuid()
    { return guid; }
  public void
    setGuid(String value)
    { guid = value; }
  
}

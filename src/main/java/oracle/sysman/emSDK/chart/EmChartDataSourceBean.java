package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

import org.apache.log4j.Category;

/**
 * Abstract class for specifying and fetching data for the EmChartBean.
 * Users of EM Chart tag library can create a subclass of this bean and
 * provide any implementation for initDataSource.  They can either use
 * the data source (ChartDataSource) to specify data, or they can create their
 * own ChartDataSource subclass and provide it in the EmChartDataSourceBean:
 *
 *      setChartDataSource(ds)
 *
 * See the ChartDataSource class for details about data set-up.
 * @see ChartDataSource
 */
public abstract class EmChartDataSourceBean
  extends BaseWebBean
  implements EmChartConstants
{
  /**
   * The class is designed to be created in an EM Chart tag library XML document
   * therefore it's default constructor is public
   */
  public EmChartDataSourceBean()
  {
    // Delegates with a null id, so a bean made from the tag library XML carries no id until one is
    // set later.
    this(null);
  }

  /**
   * Creates the bean with the given id.
   * @param id  the id reference for this bean
   */
  public EmChartDataSourceBean(String id)
  {
    // Every chart bean in this package uses this namespace, which is what lets attribute lookups
    // on the tag library nodes find their values.
    super("http://emchart.us.oracle.com/ui", id, null);
  }

  /**
   * Initializer for the data source.  This entry point from the
   * EmChartBean is provided to allow the developer the ability to
   * build the data source in code.  Implementations can either
   * use binding statements or initialize the data directly.
   *
   * @param rCtx rendering context
   *
   * @exception Exception any exception
   *
   * @see ChartDataSource
   */
  public abstract void initDataSource(RenderingContext rCtx)
    throws Exception;

  /**
   * The following method adds a column to the chart data source from
   * the data source XML node
   *
   * @param context rendering context
   * @param columnNode column XML node
   */
  public void addColumn(RenderingContext context,UINode columnNode)
  {
    // Every attribute is read as a String except the source name list and the key value list,
    // which may be bound to any object and are only used further on when they are ArrayLists.
    addColumn((String)columnNode.getAttributeValue(context,ISKEYCOLUMN_ATTR),
              (String)columnNode.getAttributeValue(context,ISTIMECOLUMN_ATTR),
              (String)columnNode.getAttributeValue(context,ITEMCOLOR_ATTR),
              (String)columnNode.getAttributeValue(context,DISPLAYLABEL_ATTR),
              (String)columnNode.getAttributeValue(context,SOURCEINDEX_ATTR),
              (String)columnNode.getAttributeValue(context,METRICNAME_ATTR),
              (String)columnNode.getAttributeValue(context,SOURCENAME_ATTR),
              (String)columnNode.getAttributeValue(context,TARGETTYPE_ATTR),
              (String)columnNode.getAttributeValue(context,MINCOLINDEX_ATTR),
              (String)columnNode.getAttributeValue(context,MAXCOLINDEX_ATTR),
              (String)columnNode.getAttributeValue(context,ISSUBCHART_ATTR),
              columnNode.getAttributeValue(context,SOURCENAMELIST_ATTR),
              columnNode.getAttributeValue(context,KEYVALUELIST_ATTR),
              (String)columnNode.getAttributeValue(context,ISYAXIS2_ATTR));
  }

  /**
   * The following method is called to add a column to the chart's data source:
   * a key column, a time series column or a value column.
   * @param isKeyAttr  "true" if the column is a key column
   * @param isYAxis2Attr  "true" if the column is plotted against the second y axis
   */
  private void addColumn(String isKeyAttr,
                         String isTimeColumnAttr,
                         String colorAttr,
                         String displayLabel,
                         String sourceIndexAttr,
                         String sourceMetricName,
                         String sourceColumnName,
                         String sourceTargetType,
                         String minColIndexAttr,
                         String maxColIndexAttr,
                         String isSubchartAttr,
                         Object sourceColumnList,
                         Object keyValueList, 
                         String isYAxis2Attr
                         )
  {
    // Defaults used when an attribute is absent: not a key column, not a time column, left y axis,
    // no color, no source index, numeric data.
    boolean  isKey = false;
    boolean  isTimeColumn = false;
    boolean  isYAxis2=false;
    Color    color = null;
    int      sourceIndex = -1;
    String   dataType = "Number";

    // A missing label becomes the empty string, so the data source never receives a null display
    // label.
    if(displayLabel == null)
      displayLabel = "";
    ChartColumn chartColumn = null;

    // Set up column properties from the attribute values
    isKey = Boolean.valueOf(isKeyAttr).booleanValue();
    // Boolean.valueOf treats null and anything other than a case-insensitive "true" as false, so
    // no null check is needed here.
    isYAxis2 = Boolean.valueOf(isYAxis2Attr).booleanValue();
    // A column marked as both key and time is treated only as a key column, because the key branch
    // is tested first.
    if(isTimeColumnAttr != null)
      isTimeColumn = Boolean.valueOf(isTimeColumnAttr).booleanValue();
    // The color is only passed on for value columns; key and time columns ignore it.
    color = ChartColorTable.getColorFromString(colorAttr);

    // A non-numeric index throws NumberFormatException out of this method, and the column is not
    // added. A negative index counts as absent, so the name based source is used.
    if(sourceIndexAttr != null)
      sourceIndex = Integer.parseInt(sourceIndexAttr);


    // Process the column
    if(isKey)
    {
      // process a key column
      if(sourceIndex >= 0)
      {
        // The column object returned for an index based key is not kept, so a key value list and
        // the second y axis flag are never applied to it.
        getChartDataSource().setKey(sourceIndex,
                                                displayLabel,
                                                "String");
      }
      else
      {
        // Source precedence for a key column is: index, then a single column name, then a list of
        // source names.
        if(sourceColumnName != null)
        {
          chartColumn = getChartDataSource().setKey(sourceColumnName,
                                                                displayLabel,
                                                                "String");
        }
        else if(sourceColumnList != null &&
                sourceColumnList instanceof ArrayList)
        {
          // Only an ArrayList is accepted as a source name list; any other collection type is
          // logged as an error below, the same as no source.
          chartColumn = getChartDataSource().setKey((ArrayList)sourceColumnList,
                                                                displayLabel,
                                                                "String");
        }
        else
          s_log.error("EmChartDataSourceBean.addColumn: " +
                      "KEY COLUMN DECLARED WITH NO SOURCE SPECIFIED!!!");

        // The key value list is applied only to a key column built by name or from a list, and
        // only when it is an ArrayList.
        if(chartColumn != null &&
           keyValueList != null &&
           keyValueList instanceof ArrayList)
        {
          chartColumn.setKeyValueList((ArrayList)keyValueList);
        }
      }
    }
    else if(isTimeColumn)
    {
      // With no valid index, the time column is set by name even when the name is null.
      if(sourceIndex >= 0)
        getChartDataSource().setTimeSeriesColumn(sourceIndex,
                                                 displayLabel,
                                                 "String",
                                                 null);
      else
        getChartDataSource().setTimeSeriesColumn(sourceColumnName,
                                                 displayLabel,
                                                 "String",
                                                 null);
      // Read back from the data source so the second y axis flag below can be applied to the time
      // column as well.
      chartColumn = getChartDataSource().getTimeSeriesColumn();
    }
    else
    {
      // Process the column as comprising a value
      if(sourceIndex >= 0)
        chartColumn = getChartDataSource().addColumn(sourceIndex,
                                                         displayLabel,
                                                         dataType,
                                                         color);
      else
        chartColumn = getChartDataSource().addColumn(sourceMetricName,
                                                         sourceColumnName,
                                                         sourceTargetType,
                                                         displayLabel,
                                                         dataType,
                                                         color);

      // "line" selects the line subchart, "true" and "bar" select the default subchart, and any
      // other value is used as the subchart name as it stands. The comparison ignores case, so
      // "LINE" also matches.
      if(isSubchartAttr != null)
      {
        // Get the subchart name; "true" and "bar" map to the default subchart
        if ((isSubchartAttr.compareToIgnoreCase("line") == 0))
          chartColumn.setSubChart("TaglibSubchartLine");
        else
        {
          // If the data source returned no column, the subchart and range setters below throw a
          // NullPointerException.
          if((isSubchartAttr.compareToIgnoreCase("true") == 0) ||
             (isSubchartAttr.compareToIgnoreCase("bar") == 0))
            chartColumn.setSubChart("TaglibSubchart");
          else
	      if (isSubchartAttr != null)
		  chartColumn.setSubChart(isSubchartAttr);
        }
      }

      // Set the metric column range specification
      if (minColIndexAttr != null && maxColIndexAttr != null)
      {
        // The range is applied only when both bounds are given; a single bound is ignored. The
        // values stay strings.
        chartColumn.setMinColIndex(minColIndexAttr);
        chartColumn.setMaxColIndex(maxColIndexAttr);
      }
    }
    // The flag is only ever set to true here, so a column already on the second axis is never
    // moved back.
    if( chartColumn != null && isYAxis2 )
      chartColumn.setIsYAxis2(isYAxis2);
  }

  /**
   * Set the EmChartDataSourceBean's ChartDataSource.
   * @param ds ChartDataSource to set for this EmChartDataSourceBean
   */
  public void setChartDataSource(ChartDataSource ds)
  {
    m_chartDataSource = ds;
  }

  /**
   * Get the EmChartDataSourceBean's ChartDataSource.
   * @return  the data source for this EmChartDataSourceBean
   */
  public ChartDataSource getChartDataSource()
  {
    return m_chartDataSource;
  }

  /**
   * Set the parent EmChartBean for this EmChartDataSourceBean.
   * @param chartbean EmChartBean this EmChartDataSourceBean is associated with
   */
  protected void setChartBean(EmChartBean chartbean)
  {
    m_chartBean = chartbean;
  }

  /**
   * Get the EmChartBean associated with this EmChartDataSourceBean
   * @return the EmChartBean associated with this EmChartDataSourceBean
   */
  protected EmChartBean getChartBean()
  {
    return(m_chartBean);
  }
  
  /**
   * Set the target name.
   * @param target  target name
   */
  public void setTarget(String target)
  {
    setAttributeValue(TARGET_ATTR, target);
  }

  /**
   * Get the target name.
   * @return  target name
   */
  public String getTarget()
  {
    return (String) getAttributeValue(TARGET_ATTR);
  }

  /**
   * Get the target name.<p>
   *
   * @param rCtx  rendering context
   *
   * @return  target name
   */
  protected String getTarget(RenderingContext rCtx)
  {
    return (String) getAttributeValue(rCtx, TARGET_ATTR);
  }

  /**
   * Set the target type.
   *
   * @param type  target type
   */
  public void setTargetType(String type)
  {
    setAttributeValue(TARGETTYPE_ATTR, type);
  }

  /**
   * Get the target type.
   *
   * @return  target type
   */
  public String getTargetType()
  {
    return (String) getAttributeValue(TARGETTYPE_ATTR);
  }

  /**
   * Get the target type.<p>
   * @param rCtx  rendering context
   *
   * @return  target type
   */
  protected String getTargetType(RenderingContext rCtx)
  {
    return (String) getAttributeValue(rCtx, TARGETTYPE_ATTR);
  }

  /**
   * Method to load a class, throwing NoClassDefFoundError if there are any errors
   * @param className  name of the class to load
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Turns the checked exception into an error so that it can be thrown from the static field
      // initializer.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  // Attributes
  private EmChartBean      m_chartBean;
  private ChartDataSource  m_chartDataSource;
   
  // Static variables
  static Class s_class;
  /**
   * The logger class is loaded lazily and kept in s_class; a missing class surfaces as
   * NoClassDefFoundError while the class initializes.
   */
  static private final Category  s_log = Category.getInstance(s_class == null ? (s_class = loadClass("oracle.sysman.emSDK.chart.EmChartDataSourceBean")) : s_class);
}

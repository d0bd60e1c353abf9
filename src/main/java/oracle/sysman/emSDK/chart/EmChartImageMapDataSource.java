package oracle.sysman.emSDK.chart;

/**
 * Class for specifying image map items for a chart: items for the
 * data points, for the legend entries and for the axis labels.
 */
public class EmChartImageMapDataSource
{
  /**
   * Constructor.<p>
   */
  public EmChartImageMapDataSource()
  {
    // Nothing special here
  }

  /**
   * Constructor.<p>
   * @param dataItems 2-dimensional array of items associated with the
   *   items in the chart data. Where each dataItems[i] equals the
   *   array of items for data[i], and dataItems[i][j] equals the item
   *   associated with data[i, j].
   */
  public EmChartImageMapDataSource(EmChartImageMapItem dataItems[][])
  {
    // Legend and axis items stay null with this constructor.
    setDataItems(dataItems);
  }
  
  /**
   * Constructor.<p>
   * @param dataItems 2-dimensional array of items associated with the
   *   items in the chart data. Where each dataItems[i] equals the
   *   array of items for data[i], and dataItems[i][j] equals the item
   *   associated with data[i, j].
   * @param legendItems 1-dimensional array of items, used for assigning
   *   hyperlinks to series in the legend
   * @param axisItems 1-dimensional array of items, used for assigning
   *   hyperlinks to tick labels on the axis
   */
  public EmChartImageMapDataSource(EmChartImageMapItem dataItems[][],
                           EmChartImageMapItem legendItems[],
                           EmChartImageMapItem axisItems[])
  {
    setDataItems(dataItems);
    setLegendItems(legendItems);
    setAxisItems(axisItems);
  }
  
  /**
   * Optionally define an image map for the chart's legend
   * Provide an array of EmChartImageMapItem objects, with the same
   * number of elements as series defined for the chart.
   * @param legendItems 1-dimensional array of items, used for assigning
   *   hyperlinks to series in the legend
   */
  public void setLegendItems(EmChartImageMapItem[] legendItems)
  {
    m_legendItems        = legendItems;
    // Setting items explicitly clears the derived flag, so whichever of the two setters is called
    // last decides the flag.
    m_legendItemsDerived = false;
  }

  /**
   * Set the image map items for the chart's legend and mark them
   * as derived rather than provided explicitly.
   * @param legendItems   image map items for the plot's legend
   */
  public void setLegendItemsDerived(EmChartImageMapItem[] legendItems)
  {
    m_legendItems = legendItems;
    // Marks the legend items as derived rather than supplied by the caller.
    m_legendItemsDerived = true;
  }

  /**
   * Get EmChartImageMapItem objects for legend elements to enable
   * hyperlinks in the legend.
   * Should correspond to the number of series defined in the chart.
   * @return  image map items for the plot's legend
   */
  public EmChartImageMapItem[] getLegendItems()
  {
    return m_legendItems;
  }
  
  /**
   * Optionally define an image map for the chart's axis labels.
   * Provide an array of EmChartImageMapItems, one for each unique labeled
   * tick on the axis.
   * @param axisItems image map items for the plot's axis labels
   */
  public void setAxisItems(EmChartImageMapItem[] axisItems)
  {
    m_axisItems=axisItems;
  }

  /**
   * Get EmChartImageMapItem objects for axis elements to enable
   * hyperlinks on the axis labels.
   * @return  image map items for the plot's axis labels
   */
  public EmChartImageMapItem[] getAxisItems()
  {
    return m_axisItems;
  }

  /**
   * Set 2D optionally defined image map items of data-points.
   * Provide a 2-dimensional array of EmChartImageMapItem, nested [rows][columns],
   * following the same organizational assumption as the data[rows][columns]
   * 2D chart data array. For a given data[i][j] value, dataItems[i][j] 
   * denotes the same index as used on chart's data array.
   * @param dataItems 2D array of image map items for each data point in the data flow
   */  
  public void setDataItems(EmChartImageMapItem[][] dataItems)
  {
    m_dataItems = dataItems;
  }

  /**
   * Get optionally defined image map items for each data point in the
   * chart. This is a 2-D array of EmChartImageMapItem objects, where
   * dataItems[i][j] denotes the image map item for data[i][j].
   * @return Image map item of data at the same data flow index
   */
  public EmChartImageMapItem[][] getDataItems()
  {
    return m_dataItems;
  }

  /**
   * Have the imageMap legend values been derived, or provided explicitly?
   * Default is false.
   * @return boolean true if the legend items were set through setLegendItemsDerived
   */
  public boolean isLegendItemsDerived()
  {
    return m_legendItemsDerived;
  }

  // Legend Items
  private EmChartImageMapItem  m_legendItems[];

  // Tick labels
  private EmChartImageMapItem  m_axisItems[];

  // Data Items
  private EmChartImageMapItem  m_dataItems[][];

  // Extended attribute
  private boolean  m_legendItemsDerived = false;

}

package oracle.sysman.emSDK.chart;

/**
 * A data source for a set of time band data items.
 */
public class EmChartTimebandDataSource
{
  private EmChartTimebandItem[] m_dataItems;

  /**
   * Standard constructor.
   */
  public EmChartTimebandDataSource()
  {
  }

  /**
   * Constructor accepting all items from which to generate data bands.
   * @param dataItems an array of EmChartTimebandItem objects, each representing one data band
   */
  public EmChartTimebandDataSource(EmChartTimebandItem[] dataItems)
  {
    // The array is kept as given, not copied.
    setDataItems(dataItems);
  }

  /**
   * Sets all data source items for this data source.
   * @param dataItems an array of data source items, each of which represents a data band
   */
  public void setDataItems(EmChartTimebandItem[] dataItems)
  {
    m_dataItems = dataItems;
  }

  /**
   * Returns the array of data source items for this data source.
   * @return an array of EmChartTimebandItem which represents all of the data bands for this data source
   */
  public EmChartTimebandItem[] getDataItems()
  {
    return m_dataItems;
  }

}

/*
 * Holds the array of annotation items for a chart, set at construction or later through the
 * setter; the array is stored and returned as given, without a copy, and may be null.
 */
package oracle.sysman.emSDK.chart;

public class EmChartAnnotationDataSource 
{

  public EmChartAnnotationDataSource()
  {
  }
  
  public EmChartAnnotationDataSource(EmChartAnnotationItem[] dataItems)
  {
    setDataItems(dataItems);
  }
  

  public void setDataItems(EmChartAnnotationItem[] dataItems)
  {
    m_dataItems = dataItems;
  }
  
  public EmChartAnnotationItem[] getDataItems()
  { 
    return m_dataItems;
  }
  
   // Instance Variables
   private EmChartAnnotationItem[] m_dataItems;
}

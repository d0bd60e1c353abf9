/*
 * Chart data source tag that creates an EmChartBoundDataSourceBean. On top of the inherited target
 * settings, it passes the data class, data method and chart data source to the bean as literals or
 * parsed bindings.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartBoundDataSourceTag extends EmChartDataSourceTag
{
  protected EmChartBoundDataSourceBean bean = null;

  public EmChartBoundDataSourceTag()
  {
    // do nothing
  }

  protected MutableUINode createUINode()
  {
    try
    {
      bean = new EmChartBoundDataSourceBean();
      return bean;
    }
    catch(Exception e)
    {
      // very bad.  There should not be an exception here
      e.printStackTrace();
      return null;
    }
  }

  public void setDataClass(String s)
  {
    setAttributeValue(EmChartConstants.CHARTDATACLASS_ATTR, s);
  }

  public void setDataClassBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATACLASS_ATTR, parseBoundValue(s));
  }

  public void setDataMethod(String s)
  {
    setAttributeValue(EmChartConstants.CHARTDATAMETHOD_ATTR, s);
  }

  public void setDataMethodBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATAMETHOD_ATTR, parseBoundValue(s));
  }

  /**
   * Unlike the other setters, this one takes a ChartDataSource object and stores it as the
   * attribute value without change.
   */
  public void setChartDataSource(ChartDataSource s)
  {
    setAttributeValue(EmChartConstants.CHARTDATASOURCE_ATTR, s);
  }

  public void setChartDataSourceBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATASOURCE_ATTR, parseBoundValue(s));
  }// setChartDataSourceBinding()
  
}

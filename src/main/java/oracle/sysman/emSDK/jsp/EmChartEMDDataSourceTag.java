/*
 * Chart data source tag that creates an EmChartEMDDataSourceBean. Besides the inherited target
 * settings, it forwards the metric id, EMD URL and EMD location to the bean. Each value has a
 * literal setter and a Binding setter that stores a parsed bound value under the same key, so
 * either form reaches the bean through the same attribute.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean;

public class EmChartEMDDataSourceTag extends EmChartDataSourceTag
{
  protected EmChartEMDDataSourceBean bean = null;

  public EmChartEMDDataSourceTag()
  {
    // do nothing
  }

  protected MutableUINode createUINode()
  {
    try
    {
      bean = new EmChartEMDDataSourceBean();
      return bean;
    }
    catch(Exception e)
    {
      // very bad.  There should not be an exception here
      e.printStackTrace();
      return null;
    }
  }

  public void setMetricId(String s)
  {
    setAttributeValue(EmChartConstants.METRICID_ATTR, s);
  }

  public void setMetricIdBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.METRICID_ATTR, parseBoundValue(s));
  }

  public void setEmdUrl(String s)
  {
    setAttributeValue(EmChartConstants.EMDURL_ATTR, s);
  }

  public void setEmdUrlBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.EMDURL_ATTR, parseBoundValue(s));
  }

  public void setEmdLocation(String s)
  {
    setAttributeValue(EmChartConstants.EMDLOCATION_ATTR, s);
  }

  public void setEmdLocationBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.EMDLOCATION_ATTR, parseBoundValue(s));
  }

}

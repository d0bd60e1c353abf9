/*
 * Abstract base for chart data source tags that supplies the target and target type attributes, as
 * literals or parsed bindings; subclasses create the bean that receives them.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;

public abstract class EmChartDataSourceTag extends BaseUINodeTag
{
  public EmChartDataSourceTag()
  {
    // do nothing
  }

  public void setTarget(String s)
  {
    setAttributeValue(EmChartConstants.TARGET_ATTR, s);
  }

  public void setTargetBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.TARGET_ATTR, parseBoundValue(s));
  }

  public void setTargetType(String s)
  {
    setAttributeValue(EmChartConstants.TARGETTYPE_ATTR, s);
  }

  public void setTargetTypeBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.TARGETTYPE_ATTR, parseBoundValue(s));
  }

}

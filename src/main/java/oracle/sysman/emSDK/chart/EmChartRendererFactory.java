/*
 * Provides one eagerly built shared factory that registers the renderer class
 * oracle.sysman.emSDK.chart.EMChartRenderer under the name emChart.
 */
package oracle.sysman.emSDK.chart;

import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;

public class EmChartRendererFactory extends RendererFactoryImpl 
    implements EmChartConstants
{
  private static final RendererFactory _sInstance = new EmChartRendererFactory();

  public EmChartRendererFactory()
  { 
    registerRenderer("emChart", "oracle.sysman.emSDK.chart.EMChartRenderer");
  }
  
  public static RendererFactory sharedInstance()
  {
    return _sInstance;
  }
 
}

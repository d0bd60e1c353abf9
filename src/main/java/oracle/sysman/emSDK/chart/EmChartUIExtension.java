package oracle.sysman.emSDK.chart;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * EmChartUIExtension implementation class.
 */
public class EmChartUIExtension implements UIExtension, EmChartConstants
{
  public EmChartUIExtension()
  {
    super();
    }

  /**
   * Will register the renderer factory for the emChart beans namespace
   *
   */
  public void registerSelf(LookAndFeel laf)
  {
    // Currently, only register the renderer factory
    RendererFactory factory = EmChartRendererFactory.sharedInstance();
    // The namespace string must match the one the parser factory registers, or parsed nodes get no
    // renderer.
    laf.getRendererManager().registerFactory("http://emchart.us.oracle.com/ui",
                                             factory);
  }

  /**
   * Will register the UINodeParserFactory
   */
  public void registerSelf(ParserManager manager)
  {
    // A new parser factory is built on every call; it registers its own node types with the
    // manager.
    EmChartUINodeParserFactory factory = new EmChartUINodeParserFactory();
    factory.registerSelf(manager);
  }

}

// A stand-in for the web page framework's LookAndFeel, written from its callers here.
package oracle.cabo.ui.laf;

import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;

/**
 * How pages look: the renderers of each node namespace. The framework's own nodes render as
 * plain HTML.
 */
public class LookAndFeel
{
  public LookAndFeel()
  {
    _rendererManager.registerFactory(UIConstants.MARLIN_NAMESPACE, new HtmlRendererFactory());
  }

  public RendererManager getRendererManager()
  {
    return _rendererManager;
  }

  private final RendererManager _rendererManager = new RendererManager();
}

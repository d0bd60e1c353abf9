// A stand-in for the desktop widget toolkit's ToolTipClient (gives a component's tool tip at a point), written from its callers here.
package oracle.ewt.popup;

import java.awt.Component;

public interface ToolTipClient
{
  /** The tip for the point of the component, or null for none. */
  ToolTipSite getToolTipSite(Component client, int x, int y);
}

// A stand-in for the desktop widget toolkit's ToolBarToolTip (a tool bar item's help text as its tip), written from its callers here.
package oracle.ewt.toolBar;

import java.awt.Component;

import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

public class ToolBarToolTip implements ToolTipClient
{
  private final ToolBar _bar;

  public ToolBarToolTip(ToolBar bar)
  {
    _bar = bar;
  }

  public ToolTipSite getToolTipSite(Component client, int x, int y)
  {
    Component c = _bar.getComponentAt(x, y);
    if (!(c instanceof ToolBarItem) || ((ToolBarItem)c).getHelpText() == null)
      return null;
    return new ToolTipSite(((ToolBarItem)c).getHelpText(), c.getBounds(), null, LabelToolTip.getToolTip());
  }
}

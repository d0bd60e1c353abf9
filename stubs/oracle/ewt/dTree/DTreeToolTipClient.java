// A stand-in for the desktop widget toolkit's DTreeToolTipClient (an item's label as its tip, where the tree cuts it short), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Component;
import java.awt.Rectangle;

import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

public class DTreeToolTipClient implements ToolTipClient
{
  private static final DTreeToolTipClient _INSTANCE = new DTreeToolTipClient();

  protected DTreeToolTipClient()
  {
  }

  public static ToolTipClient getToolTipClient()
  {
    return _INSTANCE;
  }

  public ToolTipSite getToolTipSite(Component client, int x, int y)
  {
    if (!(client instanceof DTree))
      return null;
    DTree tree = (DTree)client;
    DTreeItem item = tree.getItemAt(x, y);
    Rectangle r = (item == null) ? null : tree.getItemBounds(item);
    if (r == null || r.x + r.width <= tree.getVisibleRect().x + tree.getVisibleRect().width)
      return null;
    String label = (item instanceof AbstractItem) ? ((AbstractItem)item).getLabel() : item.toString();
    return new ToolTipSite(label, r, null, LabelToolTip.getToolTip());
  }
}

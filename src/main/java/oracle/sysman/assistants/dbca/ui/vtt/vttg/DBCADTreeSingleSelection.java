/*
 * Defers a single-item tree selection until the tree has focus. With focus it selects at once;
 * otherwise it registers a one-shot focus listener that selects the item and then removes itself.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;

public class DBCADTreeSingleSelection
  extends DTreeSingleSelection
{

  public boolean selectItem(final DTreeItem item)
  {
    if (getTree().hasFocus())
    {
      return super.selectItem(item);
    }
    else
    {
      // Defer the selection until the tree gains focus
      getTree().addFocusListener(new FocusAdapter()
      {
        public void focusGained(FocusEvent e)
        {
          DBCADTreeSingleSelection.super.selectItem(item);
          // Here this is the anonymous adapter, so only this listener is removed.
          getTree().removeFocusListener(this);
        }
      });
      // Returns true before the deferred selection has happened. Each unfocused call adds its own
      // listener, and all of them fire on the next focus gain.
      return true;
    }
  }
}

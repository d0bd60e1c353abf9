// A stand-in for the desktop widget toolkit's ToMultiItemPicker (one side of a shuttle: items that can be picked and moved), written from its callers here.
package oracle.ewt.shuttle;

import java.awt.ItemSelectable;
import java.awt.datatransfer.Transferable;
import java.awt.event.ItemListener;

/** Its item events name the picker as their source. */
public interface ToMultiItemPicker extends ItemSelectable
{
  Transferable[] getSelectedItems();

  Transferable[] getAllSelectableItems();

  /** Takes the items in; false when it took none. */
  boolean addSelectedItems(Transferable[] items);

  void removeSelectedItems();

  void removeAllSelectableItems();

  boolean isItemSelected();

  boolean isSelectableItemPresent();

  /** Item events tell of the picker's selection changing. */
  void addItemListener(ItemListener l);

  void removeItemListener(ItemListener l);
}

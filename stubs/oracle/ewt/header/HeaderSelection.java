// A stand-in for the desktop widget toolkit's HeaderSelection (which header items are selected), written from its callers here.
package oracle.ewt.header;

public interface HeaderSelection
{
  boolean isItemSelected(int item);

  void setItemSelected(int item, boolean selected);

  /** The selected items, or null when none. */
  int[] getSelectedItems();
}

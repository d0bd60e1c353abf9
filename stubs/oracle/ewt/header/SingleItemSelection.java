// A stand-in for the desktop widget toolkit's SingleItemSelection (one header item selected at a time), written from its callers here.
package oracle.ewt.header;

public class SingleItemSelection implements HeaderSelection
{
  private int _selected = -1;

  public SingleItemSelection()
  {
  }

  public boolean isItemSelected(int item)
  {
    return item >= 0 && item == _selected;
  }

  public void setItemSelected(int item, boolean selected)
  {
    if (selected)
      _selected = item;
    else if (item == _selected)
      _selected = -1;
  }

  public int[] getSelectedItems()
  {
    return (_selected < 0) ? null : new int[] { _selected };
  }
}

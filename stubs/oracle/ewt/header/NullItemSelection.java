// A stand-in for the desktop widget toolkit's NullItemSelection (header items cannot be selected), written from its callers here.
package oracle.ewt.header;

public class NullItemSelection implements HeaderSelection
{
  private static final NullItemSelection _INSTANCE = new NullItemSelection();

  private NullItemSelection()
  {
  }

  public static HeaderSelection getHeaderSelection()
  {
    return _INSTANCE;
  }

  public boolean isItemSelected(int item)
  {
    return false;
  }

  public void setItemSelected(int item, boolean selected)
  {
  }

  public int[] getSelectedItems()
  {
    return null;
  }
}

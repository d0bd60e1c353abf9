// A stand-in for the web page framework's ListDataObjectList, written from its callers here.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A growable list of data objects.
 */
public class ListDataObjectList implements DataObjectList
{
  public int getLength()
  {
    return _items.size();
  }

  public DataObject getItem(int index)
  {
    return (DataObject) _items.get(index);
  }

  public void addItem(DataObject item)
  {
    _items.add(item);
  }

  public void removeItem(int index)
  {
    _items.remove(index);
  }

  private final List _items = new ArrayList();
}

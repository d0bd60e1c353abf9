// A stand-in for the web page framework's PagedDataObjectList, written from its callers here.
package oracle.cabo.ui.data;

/**
 * One block of another list: blockSize items from the (zero-based) start index on, fewer at the
 * end of the list.
 */
public class PagedDataObjectList implements DataObjectList
{
  public PagedDataObjectList(DataObjectList list, int blockSize, int start)
  {
    _list = list;
    _blockSize = blockSize;
    _start = Math.max(0, start);
  }

  public int getLength()
  {
    int left = _list.getLength() - _start;
    return Math.max(0, Math.min(_blockSize, left));
  }

  public DataObject getItem(int index)
  {
    if (index < 0 || index >= getLength())
      throw new IndexOutOfBoundsException(String.valueOf(index));
    return _list.getItem(_start + index);
  }

  private final DataObjectList _list;
  private final int _blockSize;
  private final int _start;
}

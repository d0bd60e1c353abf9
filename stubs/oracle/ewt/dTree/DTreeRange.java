// A stand-in for the desktop widget toolkit's DTreeRange (count siblings under a parent from a start index), written from its callers here.
package oracle.ewt.dTree;

public class DTreeRange
{
  private final DTreeItem _parent;
  private final int _start;
  private final int _count;

  public DTreeRange(DTreeItem parent, int startIndex, int count)
  {
    _parent = parent;
    _start = startIndex;
    _count = count;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getCount()
  {
    return _count;
  }

  public boolean contains(DTreeItem parent, int index)
  {
    return parent == _parent && index >= _start && index < _start + _count;
  }
}

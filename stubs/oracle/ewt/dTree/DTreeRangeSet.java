// A stand-in for the desktop widget toolkit's DTreeRangeSet (a list of ranges of tree items), written from its callers here.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

public class DTreeRangeSet
{
  private final List _ranges = new ArrayList();

  public DTreeRangeSet()
  {
  }

  public void addRange(DTreeRange range)
  {
    _ranges.add(range);
  }

  public int getCount()
  {
    return _ranges.size();
  }

  /** The first item of the first range, or null. */
  public DTreeItem getFirstItem()
  {
    if (_ranges.isEmpty())
      return null;
    DTreeRange r = (DTreeRange)_ranges.get(0);
    return (r.getCount() > 0) ? r.getParent().getItem(r.getStartIndex()) : null;
  }

  public DTreeRange getRange(int index)
  {
    return (DTreeRange)_ranges.get(index);
  }
}

// A stand-in for the desktop widget toolkit's DTreeSingleSelection (at most one item selected), written from its callers here.
package oracle.ewt.dTree;

public class DTreeSingleSelection implements DTreeSelection
{
  private DTree _tree;
  private DTreeItem _selected;

  public DTreeSingleSelection()
  {
  }

  public void setTree(DTree tree)
  {
    _tree = tree;
  }

  public DTree getTree()
  {
    return _tree;
  }

  public boolean isSelected(DTreeItem item)
  {
    return item != null && item == _selected;
  }

  public boolean selectItem(DTreeItem item)
  {
    if (item == _selected)
      return true;
    if (_tree != null && !_tree.fireSelection(true))
      return false;
    DTreeItem old = _selected;
    _selected = item;
    if (_tree != null)
    {
      _tree.repaintItem(old);
      _tree.repaintItem(item);
      _tree.fireSelection(false);
    }
    return true;
  }

  public void toggleItem(DTreeItem item)
  {
    selectItem(isSelected(item) ? null : item);
  }

  public boolean getHasSelection()
  {
    return _selected != null;
  }

  public DTreeRangeSet getSelectionRanges()
  {
    DTreeRangeSet set = new DTreeRangeSet();
    DTreeItem s = _selected;
    if (s != null && s.getParent() != null)
    {
      DTreeItem p = s.getParent();
      for (int i = 0; i < p.getItemCount(); i++)
      {
        if (p.getItem(i) == s)
        {
          set.addRange(new DTreeRange(p, i, 1));
          break;
        }
      }
    }
    return set;
  }

  /** Selects the first item of the ranges (none when they are empty). */
  public void setSelectionRanges(DTreeRangeSet ranges)
  {
    DTreeItem item = null;
    if (ranges != null && ranges.getCount() > 0 && ranges.getRange(0).getCount() > 0)
    {
      DTreeRange r = ranges.getRange(0);
      item = r.getParent().getItem(r.getStartIndex());
    }
    selectItem(item);
  }

  public void itemsRemoved(DTreeItem parent, int firstIndex, int count)
  {
    for (DTreeItem p = _selected; p != null; p = p.getParent())
    {
      if (p.getParent() == parent && p.getTree() == null)
      {
        selectItem(null);
        return;
      }
    }
    if (_selected != null && _selected.getTree() == null)
      selectItem(null);
  }
}

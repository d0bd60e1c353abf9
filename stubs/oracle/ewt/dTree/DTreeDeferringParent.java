// A stand-in for the desktop widget toolkit's DTreeDeferringParent (a node whose children come from a data source, made when first needed), written from its callers here.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * One child a data source item; the item factory makes the child from the item when it is first
 * asked for. The children follow the data source's changes.
 */
public abstract class DTreeDeferringParent extends AbstractItem
{
  private OneDDataSource _dataSource;
  private DTreeItemFactory _factory;
  private final List _items = new ArrayList();
  private final OneDDataSourceListener _listener = new OneDDataSourceListener()
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      for (int i = 0; i < e.getCount(); i++)
        _items.add(Math.min(e.getStartIndex() + i, _items.size()), null);
      if (getTree() != null)
        getTree().itemsAdded(DTreeDeferringParent.this, e.getStartIndex(), e.getCount());
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      for (int i = 0; i < e.getCount() && e.getStartIndex() < _items.size(); i++)
      {
        DTreeItem old = (DTreeItem)_items.remove(e.getStartIndex());
        if (old != null)
          old.setParent(null, null);
      }
      if (getTree() != null)
        getTree().itemsRemoved(DTreeDeferringParent.this, e.getStartIndex(), e.getCount());
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      if (getTree() != null)
        getTree().itemsInvalidated(DTreeDeferringParent.this, e.getStartIndex(), e.getCount());
    }
  };

  protected DTreeDeferringParent(OneDDataSource dataSource)
  {
    this(dataSource, (dataSource instanceof DTreeItemFactory) ? (DTreeItemFactory)dataSource : null);
  }

  protected DTreeDeferringParent(OneDDataSource dataSource, DTreeItemFactory factory)
  {
    _factory = factory;
    setDataSource(dataSource);
  }

  public OneDDataSource getDataSource()
  {
    return _dataSource;
  }

  public void setDataSource(OneDDataSource dataSource)
  {
    if (_dataSource != null)
      _dataSource.removeDataSourceListener(_listener);
    for (int i = 0; i < _items.size(); i++)
    {
      if (_items.get(i) != null)
        ((DTreeItem)_items.get(i)).setParent(null, null);
    }
    _items.clear();
    _dataSource = dataSource;
    if (dataSource != null)
    {
      dataSource.addDataSourceListener(_listener);
      for (int i = 0; i < dataSource.getItemCount(); i++)
        _items.add(null);
    }
    if (getTree() != null)
      getTree().itemsChanged();
  }

  public DTreeItemFactory getItemFactory()
  {
    return _factory;
  }

  /** The data of the child at the index. */
  public Object getChildData(int index)
  {
    return _dataSource.getData(index);
  }

  public int getItemCount()
  {
    return (_dataSource == null) ? 0 : Math.min(_items.size(), _dataSource.getItemCount());
  }

  public DTreeItem getItem(int index)
  {
    DTreeItem item = (DTreeItem)_items.get(index);
    if (item == null)
    {
      DTreeItemFactory f = getItemFactory();
      item = (f != null) ? f.createItem(this, index) : null;
      if (item != null)
      {
        _items.set(index, item);
        item.setParent(this, getTree());
      }
    }
    return item;
  }

  int loadedCount()
  {
    return _items.size();
  }

  DTreeItem loadedItem(int index)
  {
    return (DTreeItem)_items.get(index);
  }

  public boolean isExpandable()
  {
    return _dataSource != null && _dataSource.getItemCount() > 0;
  }
}

// A stand-in for the desktop widget toolkit's DTreeDeferredParent (a deferred child that is itself a deferring parent; its label is its data), written from its callers here.
package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;

public class DTreeDeferredParent extends DTreeDeferringParent
{
  public DTreeDeferredParent(OneDDataSource dataSource)
  {
    super(dataSource);
  }

  /** The parent whose data source made this item, or null. */
  public DTreeDeferringParent getDeferringParent()
  {
    return (getParent() instanceof DTreeDeferringParent) ? (DTreeDeferringParent)getParent() : null;
  }

  /** The parent's data for this item, as text. */
  public String getLabel()
  {
    DTreeDeferringParent p = getDeferringParent();
    int i = getIndex();
    Object data = (p == null || i < 0) ? null : p.getChildData(i);
    return (data == null) ? "" : data.toString();
  }
}

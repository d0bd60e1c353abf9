// A stand-in for the desktop widget toolkit's DTreeDeferringRoot (a tree root whose children come from a data source), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Image;

import oracle.ewt.dataSource.OneDDataSource;

public class DTreeDeferringRoot extends DTreeDeferringParent implements DTreeRootItem
{
  private final String _label;
  private final Image _icon;

  public DTreeDeferringRoot(String label, Image icon, OneDDataSource dataSource, DTreeItemFactory factory)
  {
    super(dataSource, factory);
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public Image getIcon()
  {
    return _icon;
  }

  public void setTree(DTree tree)
  {
    setParent(null, tree);
  }
}

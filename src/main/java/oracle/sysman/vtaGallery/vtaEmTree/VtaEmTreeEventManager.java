package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

public class VtaEmTreeEventManager 
{
  private VtaEmTree m_tree = null;

  public  VtaEmTreeEventManager() 
  {  
  }

  public void setEmTree(VtaEmTree emTree) 
  {
    m_tree = emTree;
  }
    
  public VtaEmTree getEmTree() 
  {
    return m_tree;
  }

  // Returns the tree item at the given point, but only if the point
  // lies within the item's bounds.
  private TreeItem getItemAt(int x, int y)
  {
    DTreeItem item = m_tree.getItemAt(x, y);
    if (item == null || !(item instanceof TreeItem))
      return null;
      
    // Coordinates are made relative to the item's origin; a point 5 left of it gives itemX of -5
    // and no item.
    int   itemX      = x - item.getX();
    int   itemY      = y - item.getY();

    // Boundary check against the item's size.
    if (itemX < 0)
      return null;
    else if (itemY < 0)
      return null;
    else if (itemX >= item.getSize().width)
      return null;
    else if (itemY >= item.getSize().height)
      return null;

    return (TreeItem)item;
  }
}

/*
 * Holds a forest of items under a hidden root item that carries no data. Top-level items are
 * children of that root, and the root-level getters delegate to it.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vtx.VtxAssert;

class VdiTree 
{
	private VdiTreeItem m_root;

    public VdiTree() 
	{
		// The root gets its tree before any child is added, because addChild copies the parent's
		// tree onto each new child.
		m_root = new VdiTreeItem(null);
		m_root.setTree(this);
	}
    

	public void addItem(VdiTreeItem aParentItem, VdiTreeItem aChildItem)
	{
		VtxAssert.notNull(aChildItem, "Item to be added cannot be null");
		
		//if the parent is null, add the aChildItem to the root
		if (aParentItem == null)
		{
			aChildItem.setTree(this);
			m_root.addChild(aChildItem);
			return;
		}
		
		//otherwise add it to the parent specified
		VtxAssert.notNull(aParentItem.getTree(), "Parent item should belong to a tree");
		// Rejects a parent from another tree, since addChild would otherwise give the child that
		// other tree.
		VtxAssert.notFalse(aParentItem.getTree() == this, "Parent item should belong to this tree");

		aParentItem.addChild(aChildItem);
	}

    
	public VdiTreeItem[] getRootChildren()
	{
		return m_root.getChildren();
	}
	
	public VdiTreeItem getFirstRootItem()
	{
		return m_root.getFirstChild();
	}
	
	public VdiTreeItem getLastRootItem()
	{
		return m_root.getLastChild();
	}
	public int getRootItemCount()
	{
		return m_root.getChildCount();
	}
}

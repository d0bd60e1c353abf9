package oracle.sysman.vdiBaseComps;

import java.util.Vector;

import oracle.sysman.vtx.VtxAssert;

/**
 * Tree node kept as a doubly linked list of siblings, with first and last child pointers and a
 * count.
 */
class VdiTreeItem
{
    private VdiTreeItem m_prev, m_next, m_parent;
    private Object m_data;
    private VdiTreeItem m_firstChild, m_lastChild;
	/**
	 * Must always equal the number of items reachable from m_firstChild through getNext.
	 */
	int m_childCount;
	private VdiTree m_tree;
    

    public VdiTreeItem(Object aData) 
	{
		m_data = aData;
    }


    // This method returns the data held by the VdiTree item.
    public Object getData() 
	{
		return m_data;
    }

    
	// This method returns the count of children
	public int getChildCount()
	{
		return m_childCount;
	}
	
	// This method returns true if element has childen nodes
    public boolean hasChildren() 
	{
		return getChildCount() > 0;
    }
    
	// returns the first child of this tree item.
    public VdiTreeItem getFirstChild() 
	{
		return m_firstChild;
    }

	// returns the last child of this tree item
    public VdiTreeItem getLastChild() 
	{
		return m_lastChild;
    }

    // returns the next sibling of the current item
    public VdiTreeItem getNext() 
	{
		return m_next;
    }

    
	// returns the parent of this tree item
    public VdiTreeItem getParent() 
	{
		return m_parent;
    }
    
	// returns the previous sibling of the current item
    public VdiTreeItem getPrevious() 
	{
		return m_prev;
    }

    
	// returns the children of a tree item
	// returns an empty VdiTreeItem array if there are none
    public VdiTreeItem[] getChildren() 
	{
		// Walks the sibling chain from the first child; with no children the result is an empty
		// array, never null.
		Vector lChildrenList = new Vector();
		VdiTreeItem lCurrentChild = getFirstChild();
		VdiTreeItem[] lRetVal = null;
		
		//If first child is not null
		if (lCurrentChild != null)
		{
			//insert into list
			lChildrenList.addElement(lCurrentChild);
			
			//figure out the next child
			lCurrentChild = lCurrentChild.getNext();
		
			//loop though all the rest of the children
			while (lCurrentChild != null)
			{
				lChildrenList.addElement(lCurrentChild);
				lCurrentChild = lCurrentChild.getNext();
			}
		}

		//copy children list into the array
		lRetVal = new VdiTreeItem[lChildrenList.size()];
		lChildrenList.copyInto(lRetVal);		

		// Catches a count that has drifted from the linked list, for example after sibling links
		// were set from outside addChild.
		VtxAssert.notFalse( (lChildrenList.size() == getChildCount()), "The number of children should be the same as the size of the array");
		return lRetVal;
    }
    

	// This method returns the string form of the item's data.
    public String toString() 
	{
		Object lData = getData();
		// Throws NullPointerException when the item holds null data, as the root item does.
		return  lData.toString();
    }

    public VdiTree getTree()
    {
    	return m_tree;
    }
    
    void setTree(VdiTree aTree)
    {
    	// An item can only be moved onto a real tree, never detached by passing null.
    	VtxAssert.notNull(aTree);
    	m_tree = aTree;
    }
    
	void setNext(VdiTreeItem aNext)
	{
		m_next = aNext;
	}
	
	void setPrev(VdiTreeItem aPrev)
	{
		m_prev = aPrev;
	}
	
	void setParent(VdiTreeItem aParent)
	{
		// Null is rejected, so a parent link once set is never cleared.
		VtxAssert.notNull(aParent);
		m_parent = aParent;
	}
	
	/**
	 * Appends at the end in O(1) by way of m_lastChild; synchronized so concurrent appends cannot
	 * break the links or the count.
	 */
	synchronized void addChild(VdiTreeItem aChild)
	{
		VtxAssert.notNull(aChild, "Item to be added cannot be null");
		
		//if we do not have any children
		if (getFirstChild() == null)
		{
			// First and last child and the count must be empty together; a mismatch means the list
			// is corrupt.
			VtxAssert.notFalse(getLastChild() == null);
			VtxAssert.notFalse(getChildCount() == 0); 
			
			m_firstChild = aChild;
			m_lastChild = aChild;
			
			//child doesn't have a prev
			aChild.setPrev(null);
		}
		else
		{
			VtxAssert.notFalse(getLastChild() != null);
			VtxAssert.notFalse(getChildCount() != 0 );
			
			//associate with current last child
			getLastChild().setNext(aChild);
			// Link back to the old last child before m_lastChild is replaced, or the old tail is
			// lost.
			aChild.setPrev(getLastChild());
				
			m_lastChild = aChild;
		}
		
		//doesn't have a next in any case
		aChild.setNext(null);
		
		//associate parent
		aChild.setParent(this);
		
		//associate tree
		aChild.setTree(getTree());
		
		//increase child count
		m_childCount++;
		
		//verify
		VtxAssert.notNull(getFirstChild(), "Fist child cannot be null");
		VtxAssert.notNull(getLastChild(), "Last child cannot be null");
		VtxAssert.notFalse(getLastChild().equals(aChild), "Last child is the new item that was added");
		VtxAssert.notFalse(getChildCount() > 0, "Child count cannot be null because we just added a new child node");
		VtxAssert.notFalse(aChild.getParent() == this, "Parent of newly added child must be the current item");
		VtxAssert.notFalse(aChild.getTree() == this.getTree(), "Both items belong to the same tree");
	}
	
}

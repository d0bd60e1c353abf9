/*
 * An interior node of VbzuBtree that holds up to NODE_SIZE children in key order, and whose own
 * key is the key of its first child. get, remove and put pick a child the same way: the first
 * child i whose successor slot is empty or holds a larger key than the search key, and they
 * delegate to it. When a child split overflows this node, put returns a new sibling, which the
 * caller must place beside this node. setLeafLinks walks the children left to right to chain the
 * leaves.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

// Body node containing an array of nodes
class VbzuBtreeBodyNode extends VbzuBtreeNode implements Serializable
{
    static final long serialVersionUID = 5533190543970298878L;
    
    /**
     * The node is full when the last usable slot, NODE_SIZE-1, holds a child. The extra slot
     * beyond it always stays null.
     */
    protected boolean nodeFull()
    {
        return m_children[VbzuBtree.NODE_SIZE-1] != null;
    }
   
    public VbzuComparableObject getKey()  
    { 
        return m_key; 
    }

    protected void setKey(VbzuComparableObject key)  
    { 
        m_key = key; 
    }

    public VbzuBtreeBodyNode()
    {
        // one extra slot so that m_children[i+1] can be read for the last child
        m_children = new VbzuBtreeNode[VbzuBtree.NODE_SIZE + 1];
        setKey(null);
    }
    public Object   get(VbzuComparableObject key)
    {
        Object                      value = null;
        // Example with NODE_SIZE 3 and child keys 10, 20, 30: key 25 is not below 20 at i=0 but is
        // below 30 at i=1, so child 1 is searched; key 35 reaches i=2, where the next slot is
        // null. A key below 10 still goes to child 0.
        for (int i = 0; i < VbzuBtree.NODE_SIZE && m_children[i] != null; i++)
        {
            if ((m_children[i+1] == null) ||
                (key.compareTo(m_children[i+1].getKey()) < 0))
            {
                value = m_children[i].get(key);          
                // dropthru to return
                break;                  
            }
        }
        return value;
    }
    public Object   remove(VbzuComparableObject key)
    {
        Object                      ret = null;
        for (int i = 0; i < VbzuBtree.NODE_SIZE && m_children[i] != null; i++)
        {
            if ((m_children[i+1] == null) ||
                (key.compareTo(m_children[i+1].getKey()) < 0))
            {
                ret = m_children[i].remove(key);          
                if (ret != null)
                {
                    // When a child has become empty, the later children shift left one slot and
                    // the last slot is cleared, which keeps the children packed from index 0.
                    if (m_children[i].getKey() == null)
                    {
                        //  removed last entry from this node 
                        //  make an empty node
                        for (int jj = i + 1; jj < VbzuBtree.NODE_SIZE; jj++)
                            m_children[jj - 1] = m_children[jj];
                        m_children[VbzuBtree.NODE_SIZE-1] = null;

                    }
                    // This node's key is refreshed from its new first child, or set to null when
                    // no children remain; VbzuBtree.remove checks for that null to rebuild an
                    // empty root.
                    if (m_children[0] == null)
                        m_key = null;
                    else
                        m_key = m_children[0].getKey();
                }
                break;                  // drop thru and return
            }
        }
        return ret;
    }
    public VbzuBtreeNode   put(VbzuBtreeElement element, boolean unique) 
        throws VbzuUniquenessException
    {
        VbzuBtreeNode                     ret = null;
        for (int i = 0; i < VbzuBtree.NODE_SIZE && m_children[i] != null; i++)
        {
            if ((m_children[i+1] == null) ||
                (element.getKey().compareTo(m_children[i+1].getKey()) < 0))
            {
                VbzuBtreeNode             ret2;
                ret2 = m_children[i].put(element, unique);
                // Only an insert into the first child can lower this node's smallest key, so only
                // then is m_key refreshed.
                if (i == 0)
                {
                    m_key = m_children[i].getKey();
                }
                // A non-null result is a new right sibling of child i, so it goes at slot i+1. If
                // that overflows this node too, the sibling from that split is returned upward.
                if (ret2 != null)
                {
                    // new node to be added in this body
                    ret = insertAt(ret2, i+1);
                }
                break;                  // drop out and return
            }
        }
        return ret;
    }
    public VbzuBtreeNode   insertAt(VbzuBtreeNode node, int loc)
    {
        VbzuBtreeNode                 ret = null;
        int                       originalLocation = loc;
        if (nodeFull())
        {
            ret = splitNode(node, loc);
        }
        else
        {
            VbzuBtreeNode             next = null;
            VbzuBtreeNode             cur = node;
            // Shifts the children from loc one slot right. The value pushed out of slot
            // NODE_SIZE-1 is null because the node is not full.
            for (int i = loc; i < VbzuBtree.NODE_SIZE; i++)
            {
                next = m_children[i];
                m_children[i] = cur;
                cur = next;
            }
            //  if new entry put at 0, then set key
            if (loc == 0)
            {
                m_key = m_children[0].getKey();
            }
        }
        return ret;
    }
    // utility
    private VbzuBtreeNode splitNode(VbzuBtreeNode node, int loc)
    {
        int                   mid;
        int                   originalLoc = loc;
        mid = VbzuBtree.NODE_SIZE - 1;
        loc = originalLoc - mid;
        VbzuBtreeBodyNode             newNode = new VbzuBtreeBodyNode();
        // When the new child belongs left of mid, one extra child moves to the new node. Example
        // with NODE_SIZE 3 and loc 1: children 1 and 2 move, and the new child is inserted at slot
        // 1 here, leaving two children on each side.
        if (originalLoc < mid )
        {
             mid = mid -1;
        }
        for (int i = mid; i < VbzuBtree.NODE_SIZE; i++)
        {
            newNode.m_children[i-mid] = m_children[i];
            m_children[i] = null;
        }
        // Set before any insert into the new node, because its first child is the first child
        // moved over.
        newNode.m_key = newNode.m_children[0].getKey();
        if (originalLoc <= mid)
        {
            insertAt(node, originalLoc);
        }
        else
        {
            // This branch is reached only when originalLoc is above NODE_SIZE-1, so loc is at
            // least 1 and the new node's first child and key stay as set above.
            newNode.insertAt(node, loc);
        }
        return newNode;
    }
    /**
     * Passes the rightmost leaf seen so far through each child in order and returns the last leaf
     * reached, so the caller can continue the chain. VbzuBtree.readObject starts it with null
     * after deserialization.
     */
    protected VbzuBtreeLeafNode setLeafLinks(VbzuBtreeLeafNode left)
    {
        VbzuBtreeLeafNode right = left;
        for (int i=0; i < VbzuBtree.NODE_SIZE && m_children[i] != null; i++)
        {
            right = m_children[i].setLeafLinks(right);
        }
        return right;
    }
    private VbzuComparableObject     m_key = null;
    private VbzuBtreeNode[]            m_children;
}

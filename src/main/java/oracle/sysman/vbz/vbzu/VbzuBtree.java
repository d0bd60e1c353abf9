package oracle.sysman.vbz.vbzu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A "B-Tree" implementation.
 *
 * The data is ordered by the VbzuComparableObject objects that are used
 * as keys into a VbzuBtree object. See the VbzuComparableObject class
 * for more details.
 */

public class VbzuBtree implements Serializable
{

    /**
     * Body nodes hold at most NODE_SIZE children; LEAF_SIZE is used by the leaf node class.
     */
    public static final int    NODE_SIZE = 3;
    public static final int    LEAF_SIZE = 5;

    static final long serialVersionUID = 6445085651118242032L;
    
    public VbzuBtree()
    {
        init();
    }

    // protected:
    protected VbzuBtreeLeafNode getFirst()
    {
        return  m_first;
    }

    public int      count()
    {
        return  m_count;
    }

    public void     setUnique(boolean uniqueness) 
    { 
        m_unique = uniqueness; 
    }

    public boolean  getUnique()
    {
        return m_unique;
    }

    /**
     * Test for emptiness.
     *
     * @return true if there are no elements in the btree; otherwise false
     */
    public boolean  isEmpty()
    {
        return m_count == 0;
    }

    /**
     * Remove all elements from the btree.
     */
    public void     removeAll() 
    { 
        init(); 
    }

    /**
     * Return an enumeration of the elements in the btree
     *
     * @return VbzuBtreeEnum
     */
    public VbzuBtreeEnum     elements() 
    {
        return new VbzuBtreeEnum(this);
    }

    /**
     * Find the object value with the key that matches the specified
     * VbzuComparableObject.
     *
     * @param    key the VbzuComparableObject of the key to search for
     * @return   the associated object if found, else a null
     */

    public Object   get(VbzuComparableObject key)
    {
        return  m_root.get(key);
    }

    /**
     * Add an object to the btree with the VbzuComparableObject key object.
     *
     * @param key the VbzuComparableObject of the key's object
     * @param object the object to put
     * @exception VbzuUniquenessException
     */

    public void     put(VbzuComparableObject key, Object object)
        throws VbzuUniquenessException
    {
        VbzuBtreeElement    e = new VbzuBtreeElement();
        e.init(key, object);
        // A non-null result is a sibling split off from the root, so the tree grows one level at
        // the top.
        VbzuBtreeNode   node = m_root.put(e, m_unique);
        if (node != null)
        {
            //  promote a new root node
            VbzuBtreeBodyNode   pre = new VbzuBtreeBodyNode();
            pre.insertAt(m_root, 0);
            pre.insertAt(node, 1);
            m_root = pre;
        }
        // Counted only after put returns normally; a uniqueness failure leaves the count
        // unchanged.
        m_count++;
    }

    /**
     * Remove an object from the btree keyed by a VbzuComparableObject object
     *
     * @param key the VbzuComparableObject object to be removed
     * @return the removed object, or null if not found
     */

    public Object   remove(VbzuComparableObject key)
    {
        // A null result means not found, so stored values of null cannot be told apart from
        // missing keys.
        Object ret = m_root.remove(key);
        if (ret != null)
        {
            -- m_count;
            // A keyless root means the tree is empty; a fresh leaf is hung under it so get and put
            // always have a child to reach.
            if (m_root.getKey() == null)
            {
                //  removed the last entry - leave an empty root, 
                //  and an empty leaf
                m_first = new VbzuBtreeLeafNode(this); 
                m_root.insertAt(m_first, 0);
            }
        }
        return  ret;
    }

    // private members
    private void init()
    {
        m_count = 0;
        m_root = new VbzuBtreeBodyNode();
        m_first = new VbzuBtreeLeafNode(this);
        m_root.insertAt(m_first, 0);
    }

    /**
     * Leaf sibling links are rebuilt after deserialization by walking the tree from the left.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();

        // re-hook up the linked leaf nodes 
        if (m_root != null)
            m_root.setLeafLinks(null);
    }

    private int             m_count;
    private boolean         m_unique = true;
    private VbzuBtreeBodyNode  m_root = null;
    /**
     * Package-visible so the enumeration can start from the first leaf.
     */
    VbzuBtreeLeafNode   m_first = null;
}

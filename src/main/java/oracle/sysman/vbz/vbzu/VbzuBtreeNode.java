/*
 * Abstract contract for Vbzu B-tree nodes keyed by VbzuComparableObject; the leaf subclass keeps
 * its elements in a fixed array and links to its neighbouring leaves.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The Vbzu B-Tree Node Abstract Class
 */

abstract class VbzuBtreeNode implements Serializable
{
    static final long serialVersionUID = 1117812578786362893L;
    
    /** Find the entry with for the key */

    public abstract Object get(VbzuComparableObject key);

    public abstract Object remove(VbzuComparableObject key);   
    
    /**
     * In the leaf implementation this returns the new sibling made when a full node splits, or
     * null; checkUnique makes an equal key throw.
     */
    public abstract VbzuBtreeNode put(VbzuBtreeElement elem,
                              boolean checkUnique)
            throws VbzuUniquenessException;
                 
    public abstract VbzuComparableObject getKey();
    
    protected abstract boolean nodeFull();
    
    protected abstract VbzuBtreeLeafNode setLeafLinks(VbzuBtreeLeafNode prevNode);
}

/*
 * Presents a Vector of TargetsSql rows as a cabo DataObjectList. Each row becomes a
 * TargetDataObject only when it is first read, and the result is cached in a parallel array.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.ecm.patch.TargetDataObject;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;

public class TargetsVectorDOL
implements DataObjectList
{
    //-----------
    // Fields
    //-----------
    private Vector m_inputVector = null;
    private TargetDataObject[] m_objects = null;


    //-----------------
    // Constructor
    //----------------
    
    public TargetsVectorDOL(Vector list)
    {
        m_inputVector = list;
        // The cache is sized once from the vector's size at construction. A null slot marks a row
        // that has not been converted yet.
        m_objects = new TargetDataObject[list.size()];
    }


    //-------------------
    // Public Methods
    //------------------
    
    /**
     * Returns the item at the given index, creating and caching its
     * data object on first access.
     */
    public DataObject getItem(int index)
    {
        if(m_objects[index] == null)
        {
            TargetDataObject item = null;
            // Elements must be TargetsSql, or this cast throws ClassCastException.
            TargetsSql obj = (TargetsSql)m_inputVector.elementAt(index);
            item = new TargetDataObject(obj);
            m_objects[index] = item;
        }

        return m_objects[index];
    }


    public int getLength()
    {
        // The length comes from the vector itself, not from the cache array.
        return m_inputVector.size();
    }
    
   
}

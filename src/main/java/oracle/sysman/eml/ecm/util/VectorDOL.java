/*
 * Wraps a Vector as an unpaged DataObjectList: addItem appends items, getItem reads them by
 * absolute index, getLength counts every item, and contains and clear act directly on the vector.
 */
package oracle.sysman.eml.ecm.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class VectorDOL implements DataObjectList {
    private Vector m_vectorList = null;
    
    public VectorDOL(int size)
    {
        m_vectorList = new Vector(size);
    }

    public VectorDOL()
    {
        m_vectorList = new Vector();
    }
    
    public DataObject getItem(int index)
    {
        return(DataObject)(m_vectorList.elementAt(index));
    }       
    
    public void addItem(DataObject obj)
    {
        m_vectorList.addElement(obj);
    }

    public int getLength()
    {
        return m_vectorList.size();
    }
    
    public boolean contains(Object obj)
    {
        return m_vectorList.contains(obj);
    }
    
    public void clear()
    {
        m_vectorList.clear();
    }        
}

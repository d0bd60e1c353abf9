/*
 * Pairs a comparable key with a stored value as one tree entry. VbzuBtree.put builds one of these
 * for each insertion and calls init, which sets both fields at once.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/*
 * Class used by VbzuBtree as an object entry.
 */
public class VbzuBtreeElement implements Serializable
{

    static final long serialVersionUID = -34855467628097017L;

    /** public: **/

    public VbzuComparableObject getKey() 
    { 
        return m_key; 
    }

    public Object getValue() 
    { 
        return m_value; 
    }

    public void setKey(VbzuComparableObject key)  
    { 
        m_key = key; 
    }

    public void setValue(Object value)  
    { 
        m_value = value; 
    }

    public void init(VbzuComparableObject key, Object value)
    {
        m_value = value;
        m_key = key;
    }

    // private members
    private VbzuComparableObject     m_key;
    private Object                   m_value;
}

/*
 * Orders DataObject rows by their "typeName" value, ignoring case. Ties are broken by a
 * TargetNameComparator given the same two objects.
 */
package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class TargetTypeComparator implements Comparator,Serializable
{
    /**
     * Kept as a field so each tie reuses one instance.
     */
    private TargetNameComparator m_nameComparator = new TargetNameComparator();

    public int compare(Object o1,Object o2)
    {
        int retVal;
        DataObject obj1   = (DataObject)o1;
        DataObject obj2   = (DataObject)o2;
        String     type1  = (String)obj1.selectValue(null,"typeName");
        String     type2  = (String)obj2.selectValue(null,"typeName");

        retVal = String.CASE_INSENSITIVE_ORDER.compare(type1,type2);

        if (retVal==0)
        {
            retVal = m_nameComparator.compare(o1,o2);
        }
        return retVal;
    }
}

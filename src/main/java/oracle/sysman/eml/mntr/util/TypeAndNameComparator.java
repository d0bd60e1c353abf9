/*
 * Orders DataObject rows by "typeName" and then by "targetName", comparing both without regard to
 * case.
 */
package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class TypeAndNameComparator implements Comparator,Serializable
{
    public int compare(Object o1,Object o2)
    {
        DataObject obj1  = (DataObject)o1;
        DataObject obj2  = (DataObject)o2;
        String name1     = (String)obj1.selectValue(null,"typeName");
        String name2     = (String)obj2.selectValue(null,"typeName");
        int    cmp;

        cmp = String.CASE_INSENSITIVE_ORDER.compare(name1,name2);
        // The target names are read and compared only when the type names tie, ignoring case.
        if (cmp==0)
        {
            name1 = (String)obj1.selectValue(null,"targetName");
            name2 = (String)obj2.selectValue(null,"targetName");
            return String.CASE_INSENSITIVE_ORDER.compare(name1,name2);
        }
        return cmp;
    }
}

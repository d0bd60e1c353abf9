package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders DataObject rows by their target name ("targetName"), ignoring case. The other target
 * comparators of this package fall back to it to break their ties; a missing name sorts first.
 */
public class TargetNameComparator implements Comparator, Serializable
{
    public int compare(Object o1, Object o2)
    {
        String name1 = (String)((DataObject)o1).selectValue(null, "targetName");
        String name2 = (String)((DataObject)o2).selectValue(null, "targetName");
        // A null name counts as the empty string, so rows without a name sort before every named
        // row instead of throwing.
        return String.CASE_INSENSITIVE_ORDER.compare(name1 == null ? "" : name1,
                                                     name2 == null ? "" : name2);
    }
}

/*
 * Orders objects for the sorting and search helpers: nulls come first, two OiixComparable objects
 * use their own compare, and any other pair compares by toString text.
 */
package oracle.sysman.oii.oiix;

import oracle.bali.share.sort.Comparator;

/**
 * Orders OiixComparable objects by their own compare; other objects by their text.
 */
public class OiixObjectComparator implements Comparator
{
    /**
     * One shared instance serves every caller, since compare keeps no state.
     */
    private static final OiixObjectComparator s_instance = new OiixObjectComparator();

    public static Comparator getComparator()
    {
        return s_instance;
    }

    public int compare(Object o1, Object o2)
    {
        if (o1 == o2)
            return 0;
        if (o1 == null)
            return -1;
        if (o2 == null)
            return 1;
        if (o1 instanceof OiixComparable && o2 instanceof OiixComparable)
            return ((OiixComparable) o1).compare((OiixComparable) o2);
        return o1.toString().compareTo(o2.toString());
    }
}

package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;

/**
 * Binary search over a vector kept sorted by a comparator.
 */
public class OiixSearch
{
    /** Index of an element the comparator orders equal to o, -1 when none. */
    public static int bSearch(Object o, Vector v, Comparator cmp)
    {
        // v must already be sorted by cmp; an empty vector gives hi = -1, so the loop is skipped
        // and -1 returned.
        int lo = 0, hi = v.size() - 1;
        while (lo <= hi)
        {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int c = cmp.compare(v.elementAt(mid), o);
            if (c == 0)
                return mid;
            if (c < 0)
                lo = mid + 1;
            else
                hi = mid - 1;
        }
        return -1;
    }

    /**
     * Index of an element equal to o; when there is none, o is inserted where the order keeps and
     * its index returned. With bAllowDuplicates, o is inserted even beside an equal element.
     */
    public static int bSearchAndInsert(Object o, Vector v, Comparator cmp, boolean bAllowDuplicates)
    {
        int lo = 0, hi = v.size() - 1;
        while (lo <= hi)
        {
            int mid = (lo + hi) >>> 1;
            int c = cmp.compare(v.elementAt(mid), o);
            if (c == 0 && !bAllowDuplicates)
                return mid;
            // Equal elements are passed over to the right, so with duplicates allowed o goes after
            // the last equal one: inserting 3 into [1, 3, 3, 5] puts it at index 3.
            if (c <= 0)
                lo = mid + 1;
            else
                hi = mid - 1;
        }
        // lo is now the first index whose element orders after o, or the size when there is none.
        v.insertElementAt(o, lo);
        return lo;
    }
}

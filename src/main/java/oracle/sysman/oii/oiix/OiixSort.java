/*
 * Sorts a vector in place with quick sort around a middle pivot; the order of equal elements is
 * not kept.
 */
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;

/**
 * Sorts a vector in place by a comparator (quick sort).
 */
public class OiixSort
{
    public static void qSort(Vector v, Comparator cmp)
    {
        qSort(v, cmp, 0, v.size() - 1);
    }

    private static void qSort(Vector v, Comparator cmp, int lo, int hi)
    {
        // Recursing into the smaller part and looping on the larger keeps the stack depth
        // logarithmic; an empty vector gives hi = -1 and skips the loop.
        while (lo < hi)
        {
            Object pivot = v.elementAt((lo + hi) >>> 1);
            int i = lo, j = hi;
            while (i <= j)
            {
                // The scans cannot run past the range, because the pivot value, or an element
                // already swapped, stops each one.
                while (cmp.compare(v.elementAt(i), pivot) < 0)
                    i++;
                while (cmp.compare(v.elementAt(j), pivot) > 0)
                    j--;
                if (i <= j)
                {
                    Object t = v.elementAt(i);
                    v.setElementAt(v.elementAt(j), i);
                    v.setElementAt(t, j);
                    i++;
                    j--;
                }
            }
            if (j - lo < hi - i)
            {
                qSort(v, cmp, lo, j);
                lo = i;
            }
            else
            {
                qSort(v, cmp, i, hi);
                hi = j;
            }
        }
    }
}

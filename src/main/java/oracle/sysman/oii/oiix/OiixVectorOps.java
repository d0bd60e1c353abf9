package oracle.sysman.oii.oiix;

import java.util.List;
import java.util.Vector;

/**
 * Vector and array helpers of the installer.
 */
public class OiixVectorOps
{
    /** Index of the first element equal to obj (equals), -1 when none. */
    public static int vectIndexOf(List v, Object obj)
    {
        // A null list gives -1.
        for (int i = 0; v != null && i < v.size(); i++)
        {
            Object o = v.get(i);
            // The identity test lets a null obj match a null element.
            if (o == obj || (o != null && o.equals(obj)))
                return i;
        }
        return -1;
    }

    /**
     * Index of the first element from start on that the comparator says equals obj (or that
     * equals it, without a comparator), -1 when none.
     */
    public static int vectIndexOf(List v, Object obj, int start, OiixEqualityComparator cmp)
    {
        // A negative start makes get throw IndexOutOfBoundsException; a null list gives -1.
        for (int i = start; v != null && i < v.size(); i++)
        {
            Object o = v.get(i);
            // Null elements are handed to the comparator as they are.
            if (cmp != null ? cmp.equals(o, obj) : (o == obj || (o != null && o.equals(obj))))
                return i;
        }
        return -1;
    }

    /** The elements, each by its toString, in brackets: "[a, b]"; "null" for null. */
    public static String objToString(Object[] arr)
    {
        if (arr == null)
            return "null";
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < arr.length; i++)
        {
            if (i > 0)
                sb.append(", ");
            // A null element appends "null".
            sb.append(arr[i]);
        }
        return sb.append(']').toString();
    }

    /** The strings of the list as an array. */
    public static String[] list2StrArr(List l)
    {
        // A null list gives an empty array, never null.
        if (l == null)
            return new String[0];
        String[] out = new String[l.size()];
        for (int i = 0; i < out.length; i++)
            out[i] = (String) l.get(i);
        return out;
    }

    /** The array as a vector. */
    public static Vector strArr2Vect(String[] arr)
    {
        Vector v = new Vector();
        // A null array gives an empty vector; null elements are kept.
        for (int i = 0; arr != null && i < arr.length; i++)
            v.addElement(arr[i]);
        return v;
    }

    /** Whether every element of sub is in sup. */
    public static boolean vectorSubset(List sub, List sup)
    {
        // Counts are not compared: [a, a] is a subset of [a]. A null sub always passes; a null sup
        // fails any non-empty sub.
        for (int i = 0; sub != null && i < sub.size(); i++)
            if (vectIndexOf(sup, sub.get(i)) == -1)
                return false;
        return true;
    }

    /** Whether both hold equal elements in the same order (both null counts as equal). */
    public static boolean vectorsEqual(List a, List b)
    {
        if (a == null || b == null)
            return a == b;
        // List.equals compares elements in order across implementations, so a Vector equals an
        // ArrayList of equal elements.
        return a.equals(b);
    }
}

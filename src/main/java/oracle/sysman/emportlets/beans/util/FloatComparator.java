package oracle.sysman.emportlets.beans.util;

import oracle.sysman.emSDK.data.Cell;

/**
 * Comparator for float values
 */
public class FloatComparator extends BaseComparator {

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     * @param ascending   Sort ascending if true, descending otherwise
     */
    public FloatComparator(int columnIndex, boolean ascending) {
        super(columnIndex, ascending);
    }

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     */
    public FloatComparator(int columnIndex) {
        super(columnIndex, true);
    }

    public void setAscending(boolean value) {
        ascending = value;
    }

    public int compare(Object first, Object second) {
        Cell[] cells1 = (Cell[]) first;
        Cell[] cells2 = (Cell[]) second;

        // Both rows must hold a Cell at columnIndex; a null cell throws NullPointerException,
        // which the catch below does not guard.
        Cell c1 = cells1[columnIndex];
        Cell c2 = cells2[columnIndex];

        // If the comparison fails, do the string comparison
        try {
            // Both values must parse; if either is null or not numeric the whole pair falls back
            // to string order, so "10" vs "abc" sorts as text.
            Float f1 = Float.valueOf((String) c1.data);
            Float f2 = Float.valueOf((String) c2.data);

            // Descending order swaps the operands rather than negating the result, so the two
            // parses are simply repeated with the cells exchanged.
            if (!ascending) {
                f2 = Float.valueOf((String) c1.data);
                f1 = Float.valueOf((String) c2.data);
            }

            return f1.compareTo(f2);
        } catch (Exception e) {
            String s1 = (String) c1.data;
            String s2 = (String) c2.data;

            if (!ascending) {
                s2 = (String) c1.data;
                s1 = (String) c2.data;
            }

            // Fallback order is lexicographic, so "9" sorts after "10"; a null data value throws
            // here, outside the try.
            return s1.compareTo(s2);
        }
    }

}

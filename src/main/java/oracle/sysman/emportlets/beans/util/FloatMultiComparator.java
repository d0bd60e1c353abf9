package oracle.sysman.emportlets.beans.util;

import oracle.sysman.emSDK.data.Cell;

/**
 * Comparator for float values in a multi cell.
 */
public class FloatMultiComparator extends BaseComparator {

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     * @param ascending   Sort ascending if true, descending otherwise
     */
    public FloatMultiComparator(int columnIndex, boolean ascending) {
        super(columnIndex, ascending);
    }

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     */
    public FloatMultiComparator(int columnIndex) {
        super(columnIndex, true);
    }

    public void setAscending(boolean value) {
        ascending = value;
    }

    public int compare(Object first, Object second) {
        Cell[] cells1 = (Cell[]) first;
        Cell[] cells2 = (Cell[]) second;

        // Only the first item of each multi cell is used as the sort key; later items never affect
        // order.
        Cell c1 = cells1[columnIndex];
        Cell c2 = cells2[columnIndex];

        // If the comparison fails, do the string comparison
        try {
            // Any failure, including a non-string or unparseable first item, drops the pair to
            // string comparison.
            Float f1 = Float.valueOf((String) c1.getItemAt(0));
            Float f2 = Float.valueOf((String) c2.getItemAt(0));

            // Descending order swaps operands instead of negating compareTo, which keeps the sign
            // correct for every result.
            if (!ascending) {
                f2 = Float.valueOf((String) c1.getItemAt(0));
                f1 = Float.valueOf((String) c2.getItemAt(0));
            }

            return f1.compareTo(f2);
        } catch (Exception e) {
            String s1 = (String) c1.getItemAt(0);
            String s2 = (String) c2.getItemAt(0);

            if (!ascending) {
                s2 = (String) c1.getItemAt(0);
                s1 = (String) c2.getItemAt(0);
            }

            // Lexicographic fallback: "9" sorts after "10". A null first item throws here,
            // uncaught.
            return s1.compareTo(s2);
        }
    }

}

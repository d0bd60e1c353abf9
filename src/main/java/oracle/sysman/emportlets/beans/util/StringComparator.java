package oracle.sysman.emportlets.beans.util;

import oracle.sysman.emSDK.data.Cell;

/**
 * Comparator for string values
 */
public class StringComparator extends BaseComparator {

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     * @param ascending   Sort ascending if true, descending otherwise
     */
    public StringComparator(int columnIndex, boolean ascending) {
        super(columnIndex, ascending);
    }

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     */
    public StringComparator(int columnIndex) {
        super(columnIndex, true);
    }

    public void setAscending(boolean value) {
        ascending = value;
    }

    public int compare(Object first, Object second) {
        Cell[] cells1 = (Cell[]) first;
        Cell[] cells2 = (Cell[]) second;

        Cell c1 = cells1[columnIndex];
        Cell c2 = cells2[columnIndex];

        String s1 = (String) c1.data;
        String s2 = (String) c2.data;

        if (!ascending) {
            s2 = (String) c1.data;
            s1 = (String) c2.data;
        }

        return s1.compareTo(s2);
    }

}

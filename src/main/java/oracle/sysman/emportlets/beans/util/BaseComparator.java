package oracle.sysman.emportlets.beans.util;

import java.util.Comparator;

/**
 * Base comparator
 */
public abstract class BaseComparator implements Comparator {

    /**
     * Index into each Cell[] row being compared; an index past a row's length throws
     * ArrayIndexOutOfBoundsException from compare.
     */
    protected int     columnIndex;
    protected boolean ascending;

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     * @param ascending   Sort ascending if true, descending otherwise
     */
    public BaseComparator(int columnIndex, boolean ascending) {
        this.columnIndex = columnIndex;
        this.ascending = ascending;
    }

    /**
     * Constructor
     *
     * @param columnIndex The column index into the "cells" to sort on
     */
    public BaseComparator(int columnIndex) {
        this(columnIndex, true);
    }

    /**
     * Takes effect on the next compare call, so set it before starting a sort, not during one.
     */
    public void setAscending(boolean value) {
        ascending = value;
    }

    public abstract int compare(Object first, Object second);

}

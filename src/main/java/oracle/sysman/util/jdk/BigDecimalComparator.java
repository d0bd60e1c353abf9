package oracle.sysman.util.jdk;

import java.math.BigDecimal;

import oracle.bali.share.sort.Comparator;

/**
 * Comparator for values of type BigDecimal
 */
public class  BigDecimalComparator implements Comparator {

    /**
     * Singleton
     */
    private static BigDecimalComparator _sComparator;

    /**
     * Returns a Comparator implement the "natural ordering" of the
     * key values.
     */
    public static Comparator getComparator() {
	// Lazy creation is unsynchronized, so concurrent first calls may build more than one instance.
	// That is harmless here because the comparator has no state.
	if (_sComparator == null) {
	    _sComparator = new BigDecimalComparator();
	}
	
	return _sComparator;
    }
    
    /**
     * Implements the "natural ordering" for the Comparator's keys:
     * <UL>
     * <LI> null null -> 0
     * <LI> null key2 -> -1
     * <LI> key1 null -> 1
     * <LI> otherwise -> calls key1.compareTo(key2)  (assumes Comparable methods)
     *
     * @param key1    The first key to be compared.
     * @param key2    The second key to be compared.
     * @return int
     * @exception ClassCastException    If key1 and key2 are not of the same type (the
     *                                  type for which this Comparator is defined).
     */
    public int compare(Object key1, Object key2) {
	// Nulls sort before every non-null value, and two nulls compare equal.
	if ((key1 == null) || (key2 == null)) {
	    if (key1 == key2) {
		// both keys are null :
		return 0;
	    }
	    if (key1 != null) {
		// key1 is the greater :
		return 1;
	    } else {
		// key2 is the greater :
		return -1;
	    }
	}
	
	// no null's
	return ((BigDecimal) key1).compareTo ((BigDecimal) key2);
    }

    /**
     * Singleton
     */
    private BigDecimalComparator() {
    
    }
}

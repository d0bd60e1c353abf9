package oracle.sysman.oii.oiix;

/**
 * Tells whether two objects count as the same element (for sets that are not sorted).
 */
public interface OiixEqualityComparator
{
    /**
     * Compares the two given objects; neither has to be this object.
     */
    public boolean equals(Object o1, Object o2);
}

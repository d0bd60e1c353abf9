package oracle.sysman.oii.oiix;

/**
 * An object that orders itself against another of its kind: negative, 0 or positive.
 */
public interface OiixComparable
{
    /**
     * Only the sign of the result has meaning.
     */
    public int compare(OiixComparable o);
}

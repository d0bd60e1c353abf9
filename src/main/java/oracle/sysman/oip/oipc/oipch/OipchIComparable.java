package oracle.sysman.oip.oipc.oipch;

/**
 * Compares host facts: 1 equal, 2 less, 4 greater, 8 not comparable (error).
 */
public interface OipchIComparable
{
   /**
    * Returns one of the codes 1, 2, 4 or 8, not a signed Comparable result.
    */
   public int compare(Object other);
}

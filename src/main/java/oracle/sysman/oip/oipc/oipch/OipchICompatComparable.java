package oracle.sysman.oip.oipc.oipch;

/**
 * A host fact that is compatible with another when equal or later.
 */
public interface OipchICompatComparable
{
   /**
    * Gives only a yes or no, unlike the four codes of compare.
    */
   public boolean isCompatible(Object other);
}

package oracle.sysman.oip.oipc.oipch;

/**
 * A host fact with a name to show in results.
 */
public interface OipchIDisplayable
{
   /**
    * Only for showing; matching facts goes through compare, not this text.
    */
   public String getDisplayName();
}

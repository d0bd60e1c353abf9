package oracle.sysman.resources;

/**
 * The message ids of the "VtaDB" facility; its bundles (VtaDBMsg) are keyed by the numbers
 * themselves.
 */
public interface VtaDBMsgID
{
    /**
     * Interface fields are implicitly public static final, so VtaDBMsg inherits this constant by
     * implementing the interface.
     */
    final String facility = "VtaDB";
}

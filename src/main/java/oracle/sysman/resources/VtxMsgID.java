package oracle.sysman.resources;

/**
 * The message ids of the "Vtx" facility; its bundles (VtxMsg) are keyed by the numbers
 * themselves.
 */
public interface VtxMsgID
{
    /**
     * Interface fields are implicitly public static final. This names the facility of the VtxMsg
     * bundles.
     */
    final String facility = "Vtx";
}

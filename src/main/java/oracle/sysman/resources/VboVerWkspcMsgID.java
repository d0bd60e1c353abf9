package oracle.sysman.resources;

/**
 * The message ids of the "VboVerWkspc" facility (versioned workspaces); its bundle (VboVerWkspcMsg)
 * is keyed by the numbers themselves.
 */
public interface VboVerWkspcMsgID
{
    /**
     * Interface fields are implicitly public static final, so VboVerWkspcMsg inherits this
     * constant by implementing the interface.
     */
    final String facility = "VboVerWkspc";
}

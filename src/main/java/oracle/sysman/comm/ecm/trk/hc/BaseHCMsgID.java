package oracle.sysman.comm.ecm.trk.hc;

/**
 * This class provides the list of Message Identifiers used by the hardware collection framework to
 * serve snapshot types.
 */
public final class BaseHCMsgID
{
    /**
     * These are keys into the base hardware collector bundle, not display text.
     */
    public static final String HW_SNAPSHOT_COMPONENT_NAME="HW_SNAPSHOT_COMPONENT_NAME";
    public static final String HW_SNAPSHOT_COMPONENT_DESCRIPTION="HW_SNAPSHOT_COMPONENT_DESCRIPTION";
    public static final String OS_SNAPSHOT_COMPONENT_NAME="OS_SNAPSHOT_COMPONENT_NAME";
    public static final String OS_SNAPSHOT_COMPONENT_DESCRIPTION="OS_SNAPSHOT_COMPONENT_DESCRIPTION";
    public static final String VENDOR_SNAPSHOT_COMPONENT_NAME="VENDOR_SNAPSHOT_COMPONENT_NAME";
    public static final String VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION="VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION";
    
    // Prevents instantiation
    private BaseHCMsgID()
    {
    }
}

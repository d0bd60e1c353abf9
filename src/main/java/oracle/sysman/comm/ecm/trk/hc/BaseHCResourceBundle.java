/*
 * Provides the English display names and descriptions of the hardware, operating-system and
 * registered-software component types of a host configuration snapshot, looked up by BaseHCMsgID
 * key through ListResourceBundle.
 */
package oracle.sysman.comm.ecm.trk.hc;

import java.util.ListResourceBundle;

/**
 * The names and descriptions of the host configuration's snapshot component types (BaseHCMsgID).
 */
public class BaseHCResourceBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The rows are {key, text} pairs, a name and a description for each of the three component
     * types; getContents hands out this one array, not a copy.
     */
    static final Object[][] contents =
    {
        { BaseHCMsgID.HW_SNAPSHOT_COMPONENT_NAME, "Hardware" },
        { BaseHCMsgID.HW_SNAPSHOT_COMPONENT_DESCRIPTION, "The hardware of the host" },
        { BaseHCMsgID.OS_SNAPSHOT_COMPONENT_NAME, "Operating System" },
        { BaseHCMsgID.OS_SNAPSHOT_COMPONENT_DESCRIPTION, "The operating system of the host" },
        { BaseHCMsgID.VENDOR_SNAPSHOT_COMPONENT_NAME, "Software Registered with the Operating System" },
        { BaseHCMsgID.VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION, "The software registered with the operating system of the host" },
    };
}

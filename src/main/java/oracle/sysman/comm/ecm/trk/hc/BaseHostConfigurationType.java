/*
 * Builds the one host-configuration snapshot type. Its external name and description come from the
 * base tracking message bundle, and it lists by internal name the four component types that such a
 * snapshot holds.
 */
package oracle.sysman.comm.ecm.trk.hc;

import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.BaseTrkMsgID;
import oracle.sysman.comm.ecm.trk.SnapshotType;

/**
 * The snapshot type of a host's configuration ("host_configuration"): its Oracle inventory, its
 * hardware, its operating system and the software registered with it.
 */
public class BaseHostConfigurationType extends SnapshotType
{
    public static final String INTERNAL_NAME_STR = "host_configuration";

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static BaseHostConfigurationType s_type = null;

    private BaseHostConfigurationType()
    {
        super(INTERNAL_NAME_STR,
              BaseTrackUtilities.getBaseTrkMsgBundle().getString(BaseTrkMsgID.HC_SNAPSHOT_EXTERNAL_NAME),
              BaseTrackUtilities.getBaseTrkMsgBundle().getString(BaseTrkMsgID.HC_SNAPSHOT_DESCRIPTION),
              new String[] { BaseInventorySnapshotComponentType.INTERNAL_NAME_STR,
                             BaseHardwareComponentType.INTERNAL_NAME_STR,
                             BaseOSComponentType.INTERNAL_NAME_STR,
                             BaseVendorComponentType.INTERNAL_NAME_STR });
    }

    /**
     * Synchronized so that two concurrent first calls cannot each construct an instance; the
     * private constructor leaves this method as the only way to get one.
     */
    public static synchronized BaseHostConfigurationType getInstance()
    {
        if (s_type == null)
            s_type = new BaseHostConfigurationType();
        return s_type;
    }
}

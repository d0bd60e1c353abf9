package oracle.sysman.comm.ecm.trk;

/**
 * The snapshot component type of the Oracle inventory of a host (the Oracle homes, their
 * components and patches): the agent collects it, the console reads it from the repository.
 */
public class BaseInventorySnapshotComponentType extends Type
{
    /** The internal name, as the repository keeps the component. */
    public static final String INTERNAL_NAME_STR = "oracle.oracle_inventory";

    /**
     * The external name is the localized ORACLE_INSTALLED_SOFTWARE message of the base tracking
     * bundle. Only subclasses and the package create it.
     */
    protected BaseInventorySnapshotComponentType()
    {
        super(INTERNAL_NAME_STR,
              BaseTrackUtilities.getBaseTrkMsgBundle().getString(BaseTrkMsgID.ORACLE_INSTALLED_SOFTWARE));
    }
}

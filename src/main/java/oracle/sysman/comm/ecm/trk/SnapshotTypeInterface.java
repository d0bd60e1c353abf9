package oracle.sysman.comm.ecm.trk;

/**
 * A type of snapshot: the internal names of the component types a snapshot of it holds.
 */
public interface SnapshotTypeInterface extends TypeInterface
{
    /**
     * These are internal names, as each component type's INTERNAL_NAME_STR gives them.
     */
    public String[] getComponentTypes();
}

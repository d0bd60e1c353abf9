package oracle.sysman.comm.ecm.trk;

/**
 * A snapshot of a target's configuration: its type and its components.
 */
public interface BaseSnapshotInterface extends CommonSnapshotInterface
{
    public SnapshotTypeInterface getType();

    /**
     * The components that write themselves into the snapshot's XML.
     */
    public SnapshotComponentExporterInterface[] getBaseComponents();
}

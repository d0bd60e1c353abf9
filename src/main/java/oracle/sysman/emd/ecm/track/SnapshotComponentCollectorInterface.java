package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.TypeInterface;

/**
 * A snapshot component type that the agent collects live on its host (inventory, hardware, OS,
 * vendor software). TypeRegistry keeps the component types in arrays of this type, and
 * SnapshotFactory calls each of them for a snapshot.
 */
public interface SnapshotComponentCollectorInterface extends TypeInterface
{
  /**
   * Collects this component for a target.
   *
   * @param targetInfo the target the snapshot is for
   * @param parameters the scripts directory, the perl location, the additional inventories file,
   *                   the agent's root and its home (SnapshotFactory's order)
   * @return the component (a SnapshotComponentExporterInterface, null when not found) and a
   *         warning message (null or empty when none)
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] parameters)
    throws GettingComponentException;
}

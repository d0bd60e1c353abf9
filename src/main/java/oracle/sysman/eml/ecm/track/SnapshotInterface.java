/*
 * Snapshot view that adds access to its components, as an array or one by index.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseSnapshotInterface;

public abstract interface SnapshotInterface extends BaseSnapshotInterface
{
  public abstract SnapshotComponentInterface[] getComponents();

  public abstract SnapshotComponentInterface getComponent(int index);
}

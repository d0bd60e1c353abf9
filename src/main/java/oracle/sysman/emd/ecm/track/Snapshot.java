/*
 * Ties the shared snapshot behavior to this package's registry: construction goes straight to the
 * base class, and getTypeRegistry supplies the TypeRegistry singleton.
 */
package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;

// Class definition
public class Snapshot extends BaseSnapshot
{
  // Instantiation methods
  public Snapshot(SnapshotTypeInterface type, String targetName, String targetType)
  {
    super(type, targetName, targetType);
  }

  protected BaseTypeRegistry getTypeRegistry()
  {
    return TypeRegistry.getInstance();
  }
}

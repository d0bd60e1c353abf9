/*
 * Holds the single registry of snapshot and component types for this package. getInstance creates
 * it on first call under the class lock and fills it through populateRegistry. That method
 * registers the inventory, hardware, OS and vendor component types with true and the base host
 * configuration type with false.
 */
package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.TypeInterface;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emd.ecm.track.hc.HardwareComponentType;
import oracle.sysman.emd.ecm.track.hc.OSComponentType;
import oracle.sysman.emd.ecm.track.hc.VendorComponentType;

// Class definition
public class TypeRegistry extends BaseTypeRegistry
{
  // Creation methods
  private TypeRegistry()
  {
  }

  public static synchronized TypeRegistry getInstance()
  {
    if (s_registry == null)
    {
      s_registry = new TypeRegistry();
      ((TypeRegistry) s_registry).populateRegistry();
    }
    return (TypeRegistry) s_registry;
  }

  protected TypeInterface[] createSnapshotComponentTypeArray(int size)
  {
    // Returning a SnapshotComponentCollectorInterface array gives registry arrays the runtime type
    // that SnapshotFactory casts to.
    return new SnapshotComponentCollectorInterface[size];
  }

  // Registration Methods
  protected void populateRegistry()
  {
    // Stops a repeated call from registering the types twice.
    if (m_populatedRegistry)
      return;
    register(InventorySnapshotComponentType.getInstance(), true);
    register(HardwareComponentType.getInstance(), true);
    register(OSComponentType.getInstance(), true);
    register(VendorComponentType.getInstance(), true);
    register(BaseHostConfigurationType.getInstance(), false);
    m_populatedRegistry = true;
  }
}

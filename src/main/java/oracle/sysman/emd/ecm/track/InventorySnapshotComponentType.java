/*
 * Provides one shared component type that collects Oracle inventory data for a snapshot by handing
 * each request to a new OracleInventory. getInstance creates the instance on first call under the
 * class lock. createLiveSnapshotComponent turns a NoClassDefFoundError, raised when the inventory
 * classes cannot be loaded, into a GettingComponentException with a localized message.
 */
package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.TargetInfo;

import org.apache.log4j.Category;

// Class definition
public class InventorySnapshotComponentType extends BaseInventorySnapshotComponentType
  implements SnapshotComponentCollectorInterface
{
  // Data Members
  static Class inventoryClass;

  /**
   * The class object is looked up by name once, cached in inventoryClass, and its name labels this
   * logger.
   */
  private static final Category s_log = Category.getInstance(((inventoryClass == null) ? (inventoryClass = loadClass("oracle.sysman.emd.ecm.track.InventorySnapshotComponentType")) : inventoryClass).getName());

  // Static Data Members
  private static InventorySnapshotComponentType s_type = null;

  // Creation methods

  private InventorySnapshotComponentType()
  {
  }

  /**
   * Synchronized so that concurrent first calls cannot create two instances.
   */
  public static synchronized InventorySnapshotComponentType getInstance()
  {
    if (s_type == null)
      s_type = new InventorySnapshotComponentType();
    return s_type;
  }

  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] parameters) throws GettingComponentException
  {
    try
    {
      OracleInventory oInv = new OracleInventory();
      // Each call uses a fresh OracleInventory and returns its result array to the caller as is.
      return oInv.createLiveSnapshotComponent(targetInfo, parameters);
    }
    catch (NoClassDefFoundError e)
    {
      String message = "Cannot find required OUI class libraries: ";
      s_log.error("ECM: " + message + BaseTrackUtilities.getMessageAndStackTrace(e));
      // The thrown message is the bundle text followed directly by the error message, while the
      // log entry also keeps the stack trace.
      throw new GettingComponentException(SnapshotFactory.getTrkMsgBundle().getString("OUI_CLASSNOTFOUND_EXCEPTION") + e.getMessage());
    }
  }

  // Loads a class by name, turning a missing class into NoClassDefFoundError
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}

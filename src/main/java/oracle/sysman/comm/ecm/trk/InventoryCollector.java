package oracle.sysman.comm.ecm.trk;

/**
 * This interface defines the methods that must be implemented by the plugin that actually collects the
 * Inventory Information
 *
 */
public interface InventoryCollector
{
   /**
    * This method must be implemented by the plugin that actually collects the Inventory Information
    * into the passed in inventory object
    */
   void collectInventory(InventoryInterface inventory);
}

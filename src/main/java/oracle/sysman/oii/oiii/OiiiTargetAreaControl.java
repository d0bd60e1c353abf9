package oracle.sysman.oii.oiii;

/**
 * A directory the installer keeps an inventory in (the central inventory, a stage), and that
 * inventory.
 */
public abstract class OiiiTargetAreaControl
{
   /** The directories under an area that hold the installer's libraries. */
   public static final String[] LIBS_LOC = { "oui/lib", "oui/jlib", "lib" };

   /**
    * The area's root directory; the LIBS_LOC paths lie under it.
    */
   public abstract String getAreaRoot();

   /** The inventory of the area. */
   public abstract OiiiAreaInventory getAreaInventory();
}

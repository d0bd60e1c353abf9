package oracle.sysman.oii.oiii;

/**
 * Checks on what is to be written into the inventory.
 */
public class OiiiInventoryHelper
{
   private OiiiInventoryHelper()
   {
   }

   /**
    * A home name must be usable as a name in the inventory and on the file system: 1 to 128
    * characters, letters, digits and underscores, not starting with a digit.
    */
   public static boolean isValidHomeName(String name)
   {
      return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]{0,127}");
   }
}

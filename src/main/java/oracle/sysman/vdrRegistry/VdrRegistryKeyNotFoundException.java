/*
 * Checked exception with an optional message; VdrObjectRegistry turns it into
 * VdrInvalidRegKeyException when a registry lookup fails.
 */
package oracle.sysman.vdrRegistry;

  public class VdrRegistryKeyNotFoundException extends Exception
  {
      public VdrRegistryKeyNotFoundException()
      {
          super();
      }

      public VdrRegistryKeyNotFoundException( String s )
      {
          super(s);
      }
  }

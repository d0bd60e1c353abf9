/*
 * Passes registry reads through to the Windows native calls, returning a named value under a key
 * and subkey as text or as an int.
 */
package oracle.sysman.oii.oiix;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;

/**
 * Windows registry reads of the installer (see OiipwWin32NativeCalls).
 */
public class OiixRegistryOps
{
   public static String RegGetValue(String key, String subKey, String value) throws OiilNativeException
   {
      return OiipwWin32NativeCalls.RegGetValue(key, subKey, value);
   }

   public static int RegGetNumValuew32(String key, String subKey, String value) throws OiilNativeException
   {
      // Text that is not a decimal int makes parseInt throw NumberFormatException.
      return Integer.parseInt(OiipwWin32NativeCalls.RegGetValue(key, subKey, value));
   }
}

/*
 * Maps the running JVM to an installer platform id and looks ids up in a fixed table for their
 * group and library directory name. getCurrentPlatform reads os.name and os.arch, and the other
 * methods pass its id, or a caller's, through find.
 */
package oracle.sysman.oii.oiix;

import java.util.Vector;

/**
 * Installer platform ids and groups. Group -1 is Unix, -3 is Windows. The current platform is
 * worked out from os.name and os.arch.
 */
public class OiixPlatform
{
   public static final int UNIX_GROUP = -1;
   public static final int WINDOWS_GROUP = -3;

   // id, group, library directory name
   private static final Object[][] PLATFORMS = {
      { Integer.valueOf(46), Integer.valueOf(UNIX_GROUP), "linux" },
      { Integer.valueOf(227), Integer.valueOf(UNIX_GROUP), "linux64" },
      { Integer.valueOf(453), Integer.valueOf(UNIX_GROUP), "solaris" },
      { Integer.valueOf(2), Integer.valueOf(UNIX_GROUP), "hpux" },
      { Integer.valueOf(610), Integer.valueOf(UNIX_GROUP), "aix" },
      { Integer.valueOf(198), Integer.valueOf(UNIX_GROUP), "aix64" },
      { Integer.valueOf(87), Integer.valueOf(UNIX_GROUP), "tru64" },
      { Integer.valueOf(912), Integer.valueOf(WINDOWS_GROUP), "win32" },
      { Integer.valueOf(208), Integer.valueOf(WINDOWS_GROUP), "win64" },
      { Integer.valueOf(233), Integer.valueOf(WINDOWS_GROUP), "winx64" } };

   /**
    * A "64" anywhere in os.arch picks the 64-bit id: os.name "Windows 10" with os.arch "amd64"
    * gives 233, and with "x86" gives 912. An os.name matching none of these prefixes gets 87.
    */
   public static int getCurrentPlatform()
   {
      String os = System.getProperty("os.name").toLowerCase();
      boolean b64 = System.getProperty("os.arch").indexOf("64") >= 0;
      if (os.startsWith("win"))
         return b64 ? 233 : 912;
      if (os.startsWith("linux"))
         return b64 ? 227 : 46;
      if (os.startsWith("sunos") || os.startsWith("solaris"))
         return 453;
      if (os.startsWith("hp-ux"))
         return 2;
      if (os.startsWith("aix"))
         return b64 ? 198 : 610;
      return 87;
   }

   /**
    * Scans the table row by row for the id and gives null when no row has it.
    */
   private static Object[] find(int platId)
   {
      for (int i = 0; i < PLATFORMS.length; i++)
         if (((Integer)PLATFORMS[i][0]).intValue() == platId)
            return PLATFORMS[i];
      return null;
   }

   /** The group of a platform id, or 0 for an unknown id. */
   public static int getPlatGroup(int platId)
   {
      Object[] p = find(platId);
      return p == null ? 0 : ((Integer)p[1]).intValue();
   }

   /**
    * An unknown id has group 0, so it is in neither UNIX_GROUP nor WINDOWS_GROUP.
    */
   public static boolean isPlatInGroup(int group, int platId)
   {
      return getPlatGroup(platId) == group;
   }

   public static String getCurrentPlatformDirectoryName()
   {
      // Every id getCurrentPlatform can return has a row, so find never gives null here; on 64-bit
      // Linux the result is "linux64".
      return (String)find(getCurrentPlatform())[2];
   }

   /** The platform ids a component built for this platform runs on: this one. */
   public static Vector getCurrentPlatformVector()
   {
      Vector v = new Vector();
      v.addElement(Integer.valueOf(getCurrentPlatform()));
      return v;
   }

   /**
    * Throws for any id that has no row in the table.
    */
   public static void validatePlatform(int platId)
   {
      if (find(platId) == null)
         throw new IllegalArgumentException("Unknown platform id " + platId);
   }
}

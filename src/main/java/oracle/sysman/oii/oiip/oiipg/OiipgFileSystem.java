package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;

import oracle.ewt.dialog.directory.DirectoryDrive;

/**
 * File system checks of the installer: comparing and nesting paths, writability, the drives a
 * directory chooser offers.
 */
public class OiipgFileSystem
{
   /**
    * Falls back to the absolute path when the canonical one cannot be resolved; null stays null.
    */
   private static String canon(String path)
   {
      if (path == null)
         return null;
      File f = new File(path);
      try
      {
         return f.getCanonicalPath();
      }
      catch (IOException e)
      {
         return f.getAbsolutePath();
      }
   }

   /** Whether the two paths name the same file (case ignored on Windows). */
   public static boolean equalPathStrs(String p1, String p2)
   {
      // Both null counts as equal; only one null counts as different.
      if (p1 == null || p2 == null)
         return p1 == p2;
      String c1 = canon(p1), c2 = canon(p2);
      return File.separatorChar == '\\' ? c1.equalsIgnoreCase(c2) : c1.equals(c2);
   }

   public boolean areLocsSame(String loc1, String loc2)
   {
      return equalPathStrs(loc1, loc2);
   }

   /** Whether child lies under parent (or is it). */
   public static boolean isParentDirOf(File parent, File child)
   {
      if (parent == null || child == null)
         return false;
      String p = canon(parent.getPath()), c = canon(child.getPath());
      // The trailing separator keeps /u01/app from counting as the parent of /u01/application; a
      // root already ends with one.
      if (!p.endsWith(File.separator))
         p += File.separator;
      // Adding the separator to the child makes a path count as lying under itself.
      return (c + File.separator).startsWith(p);
   }

   /**
    * Fails unless a file can be written at the path: the nearest existing directory on it must
    * be writable.
    */
   public static void checkWritablePath(String path) throws IOException
   {
      File f = new File(path).getAbsoluteFile();
      // Walks up to the nearest existing ancestor; if that is a file, the path is not writable.
      while (f != null && !f.exists())
         f = f.getParentFile();
      if (f == null || !f.isDirectory() || !f.canWrite())
         throw new IOException("The location " + path + " is not writable");
   }

   /** The drives of the host (Windows); null where the file system has one root. */
   public DirectoryDrive[] getDirectoryDrives()
   {
      File[] roots = File.listRoots();
      // One root, as on Unix, gives null rather than a one-element array.
      if (roots == null || roots.length <= 1)
         return null;
      DirectoryDrive[] drives = new DirectoryDrive[roots.length];
      for (int i = 0; i < roots.length; i++)
         drives[i] = new DirectoryDrive(roots[i].getPath(), "");
      return drives;
   }
}

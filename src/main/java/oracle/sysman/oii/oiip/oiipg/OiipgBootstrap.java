package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

/**
 * Setting up the installer's own files on this host: the inventory pointer and its permissions.
 */
public class OiipgBootstrap
{
   /** Sets the Unix permission bits (e.g. 0644) of the file. */
   public static void setUnixPermissions(String file, int mode) throws IOException
   {
      PosixFilePermission[] bits = {
         PosixFilePermission.OTHERS_EXECUTE, PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_READ,
         PosixFilePermission.GROUP_EXECUTE, PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ,
         PosixFilePermission.OWNER_EXECUTE, PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_READ };
      Set perms = new HashSet();
      for (int i = 0; i < bits.length; i++)
         if ((mode & (1 << i)) != 0)
            perms.add(bits[i]);
      Files.setPosixFilePermissions(new File(file).toPath(), perms);
   }
}

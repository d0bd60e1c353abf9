package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Setting up the installer's own files on this host: the inventory pointer and its permissions.
 */
public class OiipgBootstrap
{
   /** Sets the Unix permission bits (e.g. 0644) of the file. */
   public static void setUnixPermissions(String file, int mode) throws IOException
   {
      // Index i holds the permission of bit i: 0644 sets bits 8, 7, 5 and 2, giving owner read and
      // write, group read and others read.
      PosixFilePermission[] bits = {
         PosixFilePermission.OTHERS_EXECUTE, PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_READ,
         PosixFilePermission.GROUP_EXECUTE, PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ,
         PosixFilePermission.OWNER_EXECUTE, PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_READ };
      // Only the low nine bits are read; setuid, setgid and sticky bits in mode are ignored.
      Set perms = new HashSet();
      for (int i = 0; i < bits.length; i++)
         if ((mode & (1 << i)) != 0)
            perms.add(bits[i]);
      // Throws UnsupportedOperationException on a file system without POSIX permissions.
      Files.setPosixFilePermissions(new File(file).toPath(), perms);
   }

   /** The installer's start program under the installer home (bin/runInstaller, setup.exe on Windows). */
   public static String getOUIExecLoc(String ouiHome)
   {
      String exe = OiixPlatform.isPlatInGroup(OiixPlatform.WINDOWS_GROUP, OiixPlatform.getCurrentPlatform())
                   ? "setup.exe" : "runInstaller";
      // ouiHome H gives H/bin/runInstaller, or H/bin/setup.exe on Windows, in native form.
      return OiixPathOps.getNativeForm(OiixPathOps.concatPath(OiixPathOps.concatPath(ouiHome, "bin"), exe));
   }

   /** The message asking to run the inventory's root script (its location fills {0}). */
   public static String getInstRootSHNeededMsg()
   {
      return OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_NEEDED");
   }

   /** Whether inventory locations are taken without the write checks (oracle.installer.ignoreLocChecks). */
   public boolean ignoreLocChecks()
   {
      return Boolean.getBoolean("oracle.installer.ignoreLocChecks");
   }

   /** On Unix the inventory belongs to a group, which the installer asks for. */
   public boolean isUnixGroupNeeded()
   {
      return OiixPlatform.isPlatInGroup(OiixPlatform.UNIX_GROUP, OiixPlatform.getCurrentPlatform());
   }

   /** The default location of the inventory: oraInventory beside the user's base directory, else in the home directory. */
   public String getDefaultLocationFileLoc()
   {
      String base = OiipgEnvironment.getEnv("ORACLE_BASE");
      // A blank ORACLE_BASE counts as unset.
      if (base == null || base.trim().length() == 0)
         base = System.getProperty("user.home");
      else
         base = new File(base).getAbsoluteFile().getParent();
      return OiixPathOps.concatPath(base, "oraInventory");
   }

   /**
    * Whether the dialog that asks for the inventory location set the platform. No dialog is
    * shown for a valid inventory, so the caller writes the platform file itself.
    */
   public boolean showInventoryLocationDialog(Object session)
   {
      return false;
   }

   /**
    * Writes the root script (orainstRoot.sh) into the inventory: it creates the inventory pointer
    * file ptrLoc naming the inventory and its group, and gives the inventory to that group.
    */
   public void writeRootScript(String ptrLoc, String invLoc) throws IOException
   {
      // The script is put in the inventory directory itself.
      String script = OiixPathOps.directorify(invLoc) + "orainstRoot.sh";
      String group = System.getProperty("oracle.installer.unixGroup");
      // oracle.installer.unixGroup comes first, then the first of the user's groups, then an empty
      // group.
      if (group == null)
      {
         String[] groups = OiipgEnvironment.getUnixGroups();
         // With an empty group the pointer still gets its group entry, written empty, but no chgrp
         // line is written.
         group = (groups != null && groups.length > 0) ? groups[0] : "";
      }
      // FileWriter replaces an earlier script of the same name.
      PrintWriter pw = new PrintWriter(new FileWriter(script));
      try
      {
         pw.println("#!/bin/sh");
         pw.println(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_INV_DIR_COM"));
         pw.println("if [ ! -d \"" + invLoc + "\" ]; then");
         pw.println("  echo \"" + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_INV_DIR") + invLoc + "\"");
         // mkdir -p also makes missing parent directories and does nothing for one that exists.
         pw.println("  mkdir -p \"" + invLoc + "\"");
         pw.println("fi");
         pw.println(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_INV_LOC_COM"));
         pw.println("echo \"" + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_INV_LOC") + ptrLoc + "\"");
         pw.println("mkdir -p \"`dirname \"" + ptrLoc + "\"`\"");
         // > starts the pointer file afresh; the group line below uses >> so both entries stay.
         pw.println("echo \"" + OiipgPropertyLoader.UNIX_LOCATION_FILE_LOC + "=" + invLoc + "\" > \"" + ptrLoc + "\"");
         pw.println("echo \"" + OiipgPropertyLoader.UNIX_GROUP_PTR + "=" + group + "\" >> \"" + ptrLoc + "\"");
         // The pointer is made readable by all users.
         pw.println("chmod 644 \"" + ptrLoc + "\"");
         if (group.length() > 0)
         {
            pw.println("echo \"" + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_CHGRP") + invLoc
                       + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_TO") + group + ".\"");
            pw.println("chgrp -R " + group + " \"" + invLoc + "\" || echo \""
                       + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_CHGRP_ERR") + invLoc
                       + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_TO") + group
                       + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_FAILED") + "\"");
         }
         // Written with or without a group, giving the group read and write on the whole
         // inventory.
         pw.println("chmod -R g+rw \"" + invLoc + "\"");
         pw.println("echo \"" + OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ROOTSH_COMPLETE") + "\"");
      }
      finally
      {
         pw.close();
      }
      // setExecutable(true, false) gives execute to every user, not only the owner; its result is
      // not checked.
      new File(script).setExecutable(true, false);
   }
}

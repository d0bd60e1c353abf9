package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.osd.win32.OiipwClusterWindowsOps;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * The product homes the operating system knows of: on Unix those of the oratab file
 * (/etc/oratab, or the oracle.installer.oratab setting: SID:HOME:FLAG lines), on Windows those of
 * the registry.
 */
public class OiipgOracleHomes
{
   private static boolean isWindows()
   {
      return OiixPlatform.isPlatInGroup(OiixPlatform.WINDOWS_GROUP, OiixPlatform.getCurrentPlatform());
   }

   /**
    * A missing oratab gives an empty list, not an error; only a read failure throws.
    */
   private static List readOratab() throws OiilNativeException
   {
      List out = new ArrayList();
      File f = new File(System.getProperty("oracle.installer.oratab", "/etc/oratab"));
      if (!f.isFile())
         return out;
      try (BufferedReader br = new BufferedReader(new FileReader(f)))
      {
         String line;
         while ((line = br.readLine()) != null)
         {
            line = line.trim();
            // Blank lines and lines starting with # (after trimming) are skipped.
            if (line.length() == 0 || line.startsWith("#"))
               continue;
            // Only SID and HOME are kept. A line needs a non-empty HOME; the SID may be empty. For
            // example, "orcl:/u01/db:N" gives {orcl, /u01/db}.
            String[] p = line.split(":");
            if (p.length >= 2 && p[1].length() > 0)
               out.add(new String[] { p[0], p[1] });
         }
      }
      catch (IOException e)
      {
         throw new OiilNativeException("Cannot read " + f + ": " + e.getMessage());
      }
      return out;
   }

   /** The homes the operating system records, as OiiiOracleHomeInfo (index -1: not from the inventory). */
   public static Vector getOsdOracleHomeInfo() throws OiilNativeException
   {
      Vector v = new Vector();
      // Registry homes are named OraHome1, OraHome2 and so on, after their KEY_OraHome number.
      if (isWindows())
      {
         String[] locs = getHomesFromRegistry();
         for (int i = 0; locs != null && i < locs.length; i++)
            v.addElement(new OiiiOracleHomeInfo("OraHome" + (i + 1), locs[i], -1));
         return v;
      }
      List tab = readOratab();
      List seen = new ArrayList();
      for (int i = 0; i < tab.size(); i++)
      {
         String[] e = (String[]) tab.get(i);
         // A home listed under several SIDs is kept once, with its first SID.
         if (seen.contains(e[1]))
            continue;
         seen.add(e[1]);
         v.addElement(new OiiiOracleHomeInfo(e[0], e[1], -1));
      }
      return v;
   }

   /** The locations of all homes of this host: those of the central inventory and those the operating system records. */
   public static String[] getAllHomes() throws OiilNativeException
   {
      List out = new ArrayList();
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      if (iac != null)
      {
         try
         {
            OiiiInstallInventory inv = iac.getInstallInventory();
            Vector homes = inv.getHomes();
            for (int i = 0; i < homes.size(); i++)
               out.add(((OiiiOracleHomeInfo) homes.elementAt(i)).getLocation());
         }
         catch (Exception e)
         {
            // an unreadable inventory adds no homes
         }
      }
      // Inventory homes come first. An operating system home is added only when no equal string is
      // listed already, so one path written in two forms (e.g. with a trailing separator) appears
      // twice.
      Vector osd = getOsdOracleHomeInfo();
      for (int i = 0; i < osd.size(); i++)
      {
         String loc = ((OiiiOracleHomeInfo) osd.elementAt(i)).getLocation();
         if (!out.contains(loc))
            out.add(loc);
      }
      return (String[]) out.toArray(new String[out.size()]);
   }

   /** The home locations in the registry (HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE\KEY_*\ORACLE_HOME; Windows). */
   public static String[] getHomesFromRegistry() throws OiilNativeException
   {
      List out = new ArrayList();
      // Keys are read in order from KEY_OraHome1. The first missing number ends the list, so homes
      // after a gap are not found.
      for (int i = 0; ; i++)
      {
         String key = OiipgPropertyLoader.ORACLE_KEY + "\\KEY_OraHome" + (i + 1);
         // On platforms other than Windows this throws OiilNativeException, which reaches the
         // caller.
         if (!OiipwWin32NativeCalls.RegKeyExists(OiipgPropertyLoader.HKEY_LOCAL_MACHINE, key))
            break;
         out.add(OiipwWin32NativeCalls.RegGetValue(OiipgPropertyLoader.HKEY_LOCAL_MACHINE, key, "ORACLE_HOME"));
      }
      return (String[]) out.toArray(new String[out.size()]);
   }

   /**
    * Writes the home's registry values (the 10g layout, under homeKey) on the nodes (Windows); a
    * value that cannot be written is logged and the others are written still.
    */
   public static void setup10gStyleRegEntriesOnNodes(String homeKey, String[] names, String[] values, String[] nodes)
   {
      // values is read at the same index as names and must be at least as long.
      for (int i = 0; names != null && i < names.length; i++)
      {
         try
         {
            OiipwClusterWindowsOps.registrySetValue(OiipgPropertyLoader.HKEY_LOCAL_MACHINE, homeKey, names[i], values[i],
                                                    false, nodes);
         }
         catch (OiipgRemoteOpsException | OiipgRemoteFileOperationException e)
         {
            OiiolTextLogger.appendText("Cannot set " + homeKey + "\\" + names[i] + " on the nodes: " + e.getMessage());
         }
      }
   }
}

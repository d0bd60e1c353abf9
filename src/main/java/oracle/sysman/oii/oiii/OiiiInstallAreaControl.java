package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The central inventory directory (the inventory_loc of oraInst.loc) and its inventory.
 */
public class OiiiInstallAreaControl extends OiiiTargetAreaControl
{
   private static final String PLATFORM_FILE = "ContentsXML" + File.separator + "oui-platform.txt";
   /**
    * Process-wide; it is read and set only under the class lock.
    */
   private static OiiiInstallAreaControl s_current;

   private final String m_areaRoot;
   private OiiiInstallInventory m_inventory;

   public OiiiInstallAreaControl(String areaRoot)
   {
      m_areaRoot = areaRoot;
   }

   /** The central inventory of the current inventory session (see OiicStandardInventorySession). */
   public static synchronized OiiiInstallAreaControl getInstallAreaControl()
   {
      return s_current;
   }

   /** Same as getInstallAreaControl. */
   public static OiiiTargetAreaControl getInventoryAreaControl()
   {
      return getInstallAreaControl();
   }

   /** Makes this the central inventory of the session. */
   public static synchronized void setInstallAreaControl(OiiiInstallAreaControl iac)
   {
      s_current = iac;
   }

   public OiiiAreaInventory getAreaInventory()
   {
      return getInstallInventory();
   }

   /** The inventory file of the inventory at invLoc. */
   public String getInventoryFileLoc(String invLoc)
   {
      return new File(invLoc, "ContentsXML" + File.separator + "inventory.xml").getPath();
   }

   /** The directory of a home's make configuration (HOME/inventory/make). */
   public static String getMakeDirForHome(String oracleHome)
   {
      return new File(oracleHome, "inventory" + File.separator + "make").getPath();
   }

   /** The name of the configuration aggregate that holds the installer's own variables. */
   public static String getOuiConfigVariablesXMLFileName()
   {
      return "oui-config-variables";
   }

   /**
    * Whether the inventory at invLoc was made on this platform: its platform file names the
    * current platform, or it has none yet.
    */
   public static boolean readPlatformFile(String invLoc)
   {
      File f = new File(invLoc, PLATFORM_FILE);
      // An inventory without a platform file is accepted on any platform.
      if (!f.isFile())
         return true;
      try
      {
         // The trim drops the newline that writePlatformFile appends. The bytes are decoded with
         // the default charset.
         String id = new String(java.nio.file.Files.readAllBytes(f.toPath())).trim();
         return id.equals(String.valueOf(oracle.sysman.oii.oiix.OiixPlatform.getCurrentPlatform()));
      }
      catch (IOException e)
      {
         // A platform file that cannot be read counts as a different platform.
         return false;
      }
   }

   /** Records the current platform in the inventory at invLoc; false when it cannot be written. */
   public static boolean writePlatformFile(String invLoc)
   {
      File f = new File(invLoc, PLATFORM_FILE);
      // Creates ContentsXML when it is missing. If that fails, the writer's IOException reports
      // it.
      f.getParentFile().mkdirs();
      try (Writer w = new FileWriter(f))
      {
         w.write(oracle.sysman.oii.oiix.OiixPlatform.getCurrentPlatform() + "\n");
         return true;
      }
      catch (IOException e)
      {
         return false;
      }
   }

   public String getAreaRoot()
   {
      return m_areaRoot;
   }

   private File inventoryFile()
   {
      return new File(m_areaRoot, "ContentsXML" + File.separator + "inventory.xml");
   }

   /** A clean machine has no central inventory yet (none is open, or it has no inventory file). */
   public static boolean isCleanMachine()
   {
      OiiiInstallAreaControl iac = getInstallAreaControl();
      // Only the file counts: an existing inventory directory without inventory.xml is still a
      // clean machine.
      return iac == null || !iac.inventoryFile().isFile();
   }

   /** The inventory, read when first asked for; an inventory file that cannot be read is an IllegalStateException. */
   public synchronized OiiiInstallInventory getInstallInventory()
   {
      // Cached after the first success, including an empty inventory when there is no file. A
      // failed read leaves the field null, so the next call tries again.
      if (m_inventory == null)
      {
         OiiiInstallInventory inv = new OiiiInstallInventory();
         if (inventoryFile().isFile())
         {
            try
            {
               inv.read(inventoryFile());
            }
            catch (Exception e)
            {
               throw new IllegalStateException("Cannot read " + inventoryFile() + ": " + e.getMessage(), e);
            }
         }
         m_inventory = inv;
      }
      return m_inventory;
   }

   public synchronized void saveInstallInventory() throws IOException
   {
      // Nothing is written until the inventory has been read once.
      if (m_inventory == null)
         return;
      inventoryFile().getParentFile().mkdirs();
      // The file is truncated and rewritten in place, with the default charset.
      try (Writer w = new FileWriter(inventoryFile()))
      {
         w.write(m_inventory.write());
      }
   }
}

package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The central inventory directory (the inventory_loc of oraInst.loc) and its inventory.
 */
public class OiiiInstallAreaControl
{
   private final String m_areaRoot;
   private OiiiInstallInventory m_inventory;

   public OiiiInstallAreaControl(String areaRoot)
   {
      m_areaRoot = areaRoot;
   }

   public String getAreaRoot()
   {
      return m_areaRoot;
   }

   private File inventoryFile()
   {
      return new File(m_areaRoot, "ContentsXML" + File.separator + "inventory.xml");
   }

   /** A clean machine has no inventory yet. */
   public boolean isCleanMachine()
   {
      return !inventoryFile().isFile();
   }

   public synchronized OiiiInstallInventory getInstallInventory() throws OiiiInstallInventoryReadException
   {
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
               throw new OiiiInstallInventoryReadException("Cannot read " + inventoryFile() + ": " + e.getMessage());
            }
         }
         m_inventory = inv;
      }
      return m_inventory;
   }

   public synchronized void saveInstallInventory() throws IOException
   {
      if (m_inventory == null)
         return;
      inventoryFile().getParentFile().mkdirs();
      try (Writer w = new FileWriter(inventoryFile()))
      {
         w.write(m_inventory.write());
      }
   }
}

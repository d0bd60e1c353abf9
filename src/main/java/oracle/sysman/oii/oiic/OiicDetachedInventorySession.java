package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiInstallInventory;

/**
 * A session on no central inventory: it hands out an empty inventory into which the caller
 * loads homes and components from streams (copies of other nodes' or other inventories' files,
 * see OiiiInstallInventory.loadHomesFromStream); it takes no lock.
 */
public class OiicDetachedInventorySession
{
   private final String m_appName;
   private final String m_appVersion;
   /**
    * False until initSession and again after endSession. createInstallInventory refuses while it
    * is false.
    */
   private boolean m_bActive;

   public OiicDetachedInventorySession(String appName, String appVersion)
   {
      m_appName = appName;
      m_appVersion = appVersion;
   }

   public void initSession()
   {
      m_bActive = true;
   }

   /** A new, empty inventory of this session. */
   public OiiiInstallInventory createInstallInventory()
   {
      if (!m_bActive)
         throw new IllegalStateException("The session " + this + " is not initialized");
      // Each call gives a separate inventory, and nothing is shared between calls.
      return new OiiiInstallInventory();
   }

   public void endSession()
   {
      m_bActive = false;
   }

   public String toString()
   {
      // This text names the session in the not-initialized message.
      return m_appName + " " + m_appVersion;
   }
}

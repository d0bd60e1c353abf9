package oracle.sysman.oii.oiii;

/**
 * A file of a product home as the inventory records it, relative to the home; a member of an
 * archive (an object in a library) has the archive's entry as its owner.
 */
public class OiiiFileMapFileEntry
{
   private final String m_path;
   /**
    * Null for a file that is not inside an archive. Owners can chain when archives nest.
    */
   private final OiiiFileMapFileEntry m_owner;

   public OiiiFileMapFileEntry(String path, OiiiFileMapFileEntry owner)
   {
      m_path = path;
      m_owner = owner;
   }

   public String getFilePath()
   {
      return m_path;
   }

   public OiiiFileMapFileEntry getOwnerFileEntry()
   {
      return m_owner;
   }
}

package oracle.sysman.oii.oiii;

/**
 * An interim patch and the index of the product home it is applied to.
 */
public class OiiiOneoffIdOhPair
{
   private final OiiiOneoffInstallID m_id;
   private final int m_ohIndex;

   public OiiiOneoffIdOhPair(OiiiOneoffInstallID id, int ohIndex)
   {
      m_id = id;
      m_ohIndex = ohIndex;
   }

   public OiiiOneoffInstallID getOneoffID()
   {
      return m_id;
   }

   public int getOHIndex()
   {
      return m_ohIndex;
   }

   /**
    * The patch id must not be null. The same patch on two homes gives two distinct pairs.
    */
   public boolean equals(Object o)
   {
      return o instanceof OiiiOneoffIdOhPair && ((OiiiOneoffIdOhPair)o).m_id.equals(m_id)
         && ((OiiiOneoffIdOhPair)o).m_ohIndex == m_ohIndex;
   }

   /**
    * Patch id hash plus home index; consistent with equals, which needs both to match.
    */
   public int hashCode()
   {
      return m_id.hashCode() + m_ohIndex;
   }
}

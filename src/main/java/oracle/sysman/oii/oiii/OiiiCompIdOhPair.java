package oracle.sysman.oii.oiii;

/**
 * A component and the index of the product home it is (or is to be) installed in, with the kind of
 * installation the session plans for it (NEW 0, UPGRADE 1, REINSTALL 2, DOWNGRADE 3).
 */
public class OiiiCompIdOhPair
{
   public static final int NEW = 0;
   public static final int UPGRADE = 1;
   public static final int REINSTALL = 2;
   public static final int DOWNGRADE = 3;

   private final OiiiCompInstallID m_compID;
   private final int m_ohIndex;
   /**
    * Stays NEW when the two-argument constructor is used.
    */
   private int m_installType = NEW;

   public OiiiCompIdOhPair(OiiiCompInstallID compID, int ohIndex)
   {
      m_compID = compID;
      m_ohIndex = ohIndex;
   }

   public OiiiCompIdOhPair(OiiiCompInstallID compID, int ohIndex, int installType)
   {
      this(compID, ohIndex);
      m_installType = installType;
   }

   public OiiiCompInstallID getCompID()
   {
      return m_compID;
   }

   public int getOHIndex()
   {
      return m_ohIndex;
   }

   public int getCompInstallType()
   {
      return m_installType;
   }

   /**
    * Only the component and the home index count. The install type is ignored, so a pair planned
    * as UPGRADE equals the same pair planned as NEW, and sets keep whichever was added first.
    */
   public boolean equals(Object o)
   {
      return o instanceof OiiiCompIdOhPair && ((OiiiCompIdOhPair)o).m_compID.equals(m_compID)
         && ((OiiiCompIdOhPair)o).m_ohIndex == m_ohIndex;
   }

   public int hashCode()
   {
      return m_compID.hashCode() + m_ohIndex;
   }

   public String toString()
   {
      return m_compID + " (home " + m_ohIndex + ")";
   }
}
